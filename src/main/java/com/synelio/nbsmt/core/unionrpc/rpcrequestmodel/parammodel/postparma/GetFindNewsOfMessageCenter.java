/*
 * Holds one page value preset to the string "-1" instead of null.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class GetFindNewsOfMessageCenter {
    /**
     * page : -1
     */
    public String page = "-1";

}
