/*
 * Carries one code string as the single public field of a request.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest;

/**
 * 获取H5授权跳转code接口   --- 请求model
 *
 */

public class GetH5AuthRedirectCodeGetReq {
    public String code;
}
