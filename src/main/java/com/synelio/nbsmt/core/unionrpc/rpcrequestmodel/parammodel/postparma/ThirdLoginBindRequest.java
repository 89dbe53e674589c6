/*
 * Combines SmsLoginRequest's three fields with ThirdBindRequest's uniqueId and source in one flat
 * holder.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class ThirdLoginBindRequest {
    public String mobile;
    public String smsCode;
    public String jPushChannelId;
    public String uniqueId;
    public String source;

}
