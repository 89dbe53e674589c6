/*
 * Holds a single token string, null until a caller sets it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class FlashLoginModel {
    /**
     * token :
     */
    /**
     * 授权token
     */
    public String token;
}
