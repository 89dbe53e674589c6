/*
 * Holds one innerAppId, null by default, unlike CheckGreenAccountStatus, which starts it empty.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestInvokeInnerApp {
    /**
     * innerAppId :
     */
    //应用ID
    public String innerAppId;
}
