/*
 * Pairs an autoPay switch value with a pay password, both plain strings.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestAutoPayChange {
    /**
     * 开关
     */
    public String autoPay;
    /**
     * 支付密码
     */
    public String payPwd;

}
