/*
 * Carries smsCode with new and old pay passwords, all strings null until set.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestUpdateAccountPayPassword {
    public String smsCode;
    public String newpwd;
    public String oldpwd;

}
