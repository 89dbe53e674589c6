/*
 * Groups mobile, smsCode and jPushChannelId as strings, null by default.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class SmsLoginRequest {
    public String mobile;
    public String smsCode;
    public String jPushChannelId;

}
