/*
 * Groups four feedback strings, text, contact, picture address and contact method, each null until
 * set.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class FeedbackRequest {
    /**
     * 反馈内容
     */
    public String content;
    /**
     * 联系人
     */
    public String contact;
    /**
     * 图片地址
     */
    public String picUrl;
    /**
     * 联系方式
     */
    public String contactWay;

}
