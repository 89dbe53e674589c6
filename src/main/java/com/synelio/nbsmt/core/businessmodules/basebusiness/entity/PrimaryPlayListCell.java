package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * One item of the home page's play list.
 */
public class PrimaryPlayListCell {
    public String imageUrl;
    public String title;
    public String innerAppId;
    public String h5Info;
}
