/*
 * Groups mobile, password and jPushChannelId; SmsLoginRequest swaps password for smsCode and is
 * otherwise the same.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class PasswordLoginRequest {
    /**
     * 用户名
     */
    public String mobile;
    /**
     * 密码
     */
    public String password;
    /**
     * 通道码
     */
    public String jPushChannelId;


}
