/*
 * Wraps an object of any type as the body of a shared request model.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.posttyperequest;

/**
 * rpc的公共请求参数model
 *          _requestBody   请求参数body对象
 *
 */

public class RPCUnionRequest {

    public Object _requestBody;

}
