package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

/**
 * Both times are eight-digit yyyyMMdd strings; nothing here checks that the start precedes the
 * end.
 */
public class RequestAccountTradeRecord {
    /**
     * page : 1
     * tradeType : 0
     * createTime : 20181201
     * endTime : 20190101
     */
    /**
     * 页码
     */
    public String page;
    /**
     * 交易类型
     */
    public String tradeType;
    /**
     * 交易开始时间  yyyyMMdd
     */
    public String createTime;
    /**
     * 交易结束时间 yyyyMMdd
     */
    public String endTime;

}
