package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * One pop-up ad of the home page.
 */
public class CommercialPublicityDialogInfoBean {
    // Ad id, reported on click
    public String mId;
    // Image address; a ".gif" address is shown animated
    public String imageUrl;
    public String innerAppId;
    public String h5Info;
}
