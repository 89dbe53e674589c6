package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

/**
 * The sample source is "wechat"; all three fields start null.
 */
public class ThirdLoginRequest {
    /**
     * uniqueId : abcded
     * source : wechat
     * jPushChannelId : 12ed
     */

    public String uniqueId;
    public String source;
    public String jPushChannelId;

}
