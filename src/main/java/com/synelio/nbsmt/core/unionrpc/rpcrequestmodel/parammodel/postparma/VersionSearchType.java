/*
 * Holds one type string, null until a caller assigns it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class VersionSearchType {
    /**
     * type : 1
     */
    public String type;
}
