/*
 * Serializable holder for nine strings: amounts, card number and card codes, an id, an area code
 * and payPwd, which the sample above leaves out.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class NFCRechargePay implements Serializable {

    /**
     * amt : 50000
     * cardNum : 000000000001
     * id : 1111358408869736448
     * areaCode : 3302
     * currentAmt : 990000
     * cardCode : 01
     * mainCardCode : 01
     * childCardCode :
     */

    public String amt;
    public String cardNum;
    public String id;
    public String areaCode;
    public String payPwd;
    public String currentAmt;
    public String cardCode;
    public String mainCardCode;
    /**
     * Null unless set; the sample shows it empty while mainCardCode is 01.
     */
    public String childCardCode;

}
