/*
 * Pairs payType with amout, both strings with no default; the sample pairs SJ50 with 50.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class GetDepositAccountFee {
    /**
     * payType : SJ50
     * amout : 50
     */

    /**
     * 支付方式
     */
    public String payType;
    /**
     * 充值金额
     */
    public String amout;
}
