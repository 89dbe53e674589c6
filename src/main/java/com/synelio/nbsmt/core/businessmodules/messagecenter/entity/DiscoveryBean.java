/*
 * Plain data for one discovery item, holding an in-app id and H5 info alongside its text fields.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity;

public class DiscoveryBean {
    public String imgUrls;//图片地址

    public String title;
    public String author;
    public String updateTime;
    public String content;
    public String innerAppId;
    public String h5Info;
}
