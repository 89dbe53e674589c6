/*
 * Holds four public string fields, each null until a caller sets it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcmodel;

public class GetMsgList {
    /**
     * type : 1  1 为获取资讯消息；2为获取活动消息 ，系统消息为3
     */

    public String appId;
    public String type;
    public String method;
    public String page;


}
