/*
 * Groups refund bank, account, pay password and withdrawal amount as strings, so the amount stays
 * unparsed.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestAccountRefund {
    /**
     * 退款银行
     */
    public String refundBank;
    /**
     * 退款账号
     */
    public String refundAccount;
    /**
     * 支付密码
     */
    public String payPwd;
    /**
     * 退款金额
     */
    public String withdrawAmt;

}
