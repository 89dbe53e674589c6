/*
 * Pairs accessToken with jPushChannelId, both null until a caller sets them.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class FlashLoginRequest {

    public String accessToken;
    public String jPushChannelId;
}
