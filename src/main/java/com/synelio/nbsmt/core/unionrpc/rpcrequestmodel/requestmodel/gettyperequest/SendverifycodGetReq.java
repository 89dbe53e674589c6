/*
 * Carries one phone number string as the only request field.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest;

/**
 * 发送修改密码验证短信    ----   请求model
 *
 */

public class SendverifycodGetReq {

    public String mobile;      //手机号码

}
