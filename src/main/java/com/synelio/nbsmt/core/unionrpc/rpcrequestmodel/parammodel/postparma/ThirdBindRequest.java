/*
 * Pairs uniqueId with source, the same pair ThirdLoginBindRequest also carries.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class ThirdBindRequest {
    public String uniqueId;
    public String source;

}
