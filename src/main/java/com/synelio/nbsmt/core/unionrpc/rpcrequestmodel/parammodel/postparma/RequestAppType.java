/*
 * Holds one type string, null until a caller sets it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestAppType {
    /**
     * 应用类型
     */
    public String type;
}
