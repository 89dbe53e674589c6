/*
 * Pairs a session id with content text, both null until a caller sets them.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class SemanticRequest {

    /**
     * sessionId : sessioId
     * content : sadasf
     */
    public String sessionId;
    public String content;

}
