/*
 * Groups mobile, nowPassword and smsCode; unlike ModifyPwdByOldPwd it carries no oldPassword
 * field.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class ModifyPwdRequest {
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 密码
     */
    public String nowPassword;
    /**
     * 短信验证码
     */
    public String smsCode;

}
