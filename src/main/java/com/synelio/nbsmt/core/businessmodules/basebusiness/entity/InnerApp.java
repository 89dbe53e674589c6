package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * One inner app (a service entry) as the server lists it.
 */
public class InnerApp {
    public String innerAppId;
    public String title;
    // Icon address
    public String picUrl;
    // Address of the corner label image, empty for none
    public String labelUrl;
    // Whether the user may remove the app from "my apps"
    public boolean canDel;

    /**
     * Everything that shows on screen for this app, so two apps with the same code render alike.
     */
    public String getUniqueCode() {
        return innerAppId + "|" + title + "|" + picUrl + "|" + labelUrl + "|" + canDel;
    }
}
