/*
 * Bundles name, mobile, ID card and return address strings; none has a default, so unset ones stay
 * null.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class GetAuthenticationUrl {
    /**
     * 姓名
     */
    public String name;
    /**
     * 电话
     */
    public String mobile;
    /**
     * 身份证
     */
    public String idCard;
    /**
     * 回调地址
     */
    public String returnUrl;

}
