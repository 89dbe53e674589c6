/*
 * Groups mobile, nowPassword and oldPassword as three strings, each null until set.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class ModifyPwdByOldPwd {
    public String mobile;
    public String nowPassword;
    public String oldPassword;

}
