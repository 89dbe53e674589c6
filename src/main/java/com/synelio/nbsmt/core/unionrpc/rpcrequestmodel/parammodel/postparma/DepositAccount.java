package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

/**
 * amt and payAmt are separate fields; the sample sets both to 10, but nothing here ties them
 * together.
 */
public class DepositAccount {
    /**
     * amt : 10
     * payType : SJ40
     * payAmt : 10
     */

    /**
     * 本次充值金额
     */
    public String amt;
    /**
     * 支付方式
     */
    public String payType;
    /**
     * 本次应缴金额
     */
    public String payAmt;

}
