/*
 * Serializable holder for payId, payPwd, tradeSum and tradeId, all strings, so even an amount like
 * tradeSum 2 is kept as text; payPwd is the one field the sample omits.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class bikeBillPayment implements Serializable {

    /**
     * payId : 1112349680625393665
     * tradeSum : 2
     * tradeId : 2018081801882
     */

    public String payId;

    public String payPwd;

    public String tradeSum;

    public String tradeId;


}
