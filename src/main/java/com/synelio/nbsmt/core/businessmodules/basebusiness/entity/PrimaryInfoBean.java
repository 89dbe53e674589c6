package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * One image entry of a home page block.
 */
public class PrimaryInfoBean {
    public String imageUrl;
    public String innerAppId;
    public String h5Info;
}
