/*
 * Holds the phone number and SMS code sent together as public request fields.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest;

/**
 * 根据手机审查码更新新密码接口   --- 请求model
 *
 */

public class ForgetpwdverifycodeGetReq {
    public String mobile;       //手机号码

    public String smsCode;      //手机读取短信的验证码

}
