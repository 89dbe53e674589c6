package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * The big banner of the home page's play block.
 */
public class PrimaryBigPlayCell {
    public String imageUrl;
    public String title;
    public String innerAppId;
    public String h5Info;
}
