/*
 * Groups bizNo with name, ID card and mobile strings, each null until set.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class OauthResult {

    public String bizNo;
    public String name;
    public String idCard;
    public String mobile;
}
