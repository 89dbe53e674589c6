/*
 * Serializable holder for nine string fields: amounts, card and merchant ids, payment and record
 * ids, a card code, and field63 and field58, which the sample leaves empty.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class NFCRecharge implements Serializable {

    /**
     * amt : 100000
     * cardNum : 000000000001
     * payId : 1114434772231221248
     * field63 :
     * field58 :
     * merId : 04360320182100400
     * currentAmt : 100000
     * cardCode : 01
     * rechargeRecordId : 2018091214354299862349
     */

    public String amt;
    public String cardNum;
    public String payId;
    /**
     * field63 and field58 have no default, so they are null, not empty, unless a caller sets them.
     */
    public String field63;
    public String field58;
    public String merId;
    public String currentAmt;
    public String cardCode;
    public String rechargeRecordId;

}
