/*
 * Holds a search key plus page number and page size, all kept as strings.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest;

/**
 * 动态获取查询应用   --- 请求model
 *
 */

public class SearchAppGetReq {

    public String key;

    public String pageNum;

    public String pageSize;

}
