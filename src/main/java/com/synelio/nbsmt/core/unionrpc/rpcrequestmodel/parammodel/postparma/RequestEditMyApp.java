/*
 * Holds all app ids in one comma-joined string rather than a list, so several ids must be joined
 * first.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestEditMyApp {
    /**
     * innerAppIds : cdsfjysd231,cdsfjysd231,cdsfjysd231,cdsfjysd231
     */
    /**
     * 应用ID逗号分割
     */
    public String innerAppIds;
}
