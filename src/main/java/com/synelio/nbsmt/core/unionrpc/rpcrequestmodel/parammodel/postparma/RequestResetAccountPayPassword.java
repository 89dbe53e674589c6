/*
 * Carries smsCode, idCardNum and newpwd; it has no oldpwd field, unlike
 * RequestUpdateAccountPayPassword.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestResetAccountPayPassword {
    public String smsCode;
    public String idCardNum;
    public String newpwd;

}
