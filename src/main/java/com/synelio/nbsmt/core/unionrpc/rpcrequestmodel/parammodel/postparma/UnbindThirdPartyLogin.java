/*
 * Holds only a source string, without the uniqueId that ThirdBindRequest carries.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class UnbindThirdPartyLogin {
    public String source;

}
