/*
 * Pairs a client id with an open id as public request fields.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest;

/**
 * 根据openID获取用户的信息   --- 请求model
 *
 */

public class GetUserInfoGetReq {

    public String clientId;

    public String openId;

}
