/*
 * Holds one type string with no default, the same shape as RequestAppType.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestBannerType {
    /**
     * 轮播图类型
     */
    public String type;
}
