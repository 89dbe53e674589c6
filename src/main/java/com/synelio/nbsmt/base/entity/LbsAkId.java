package com.synelio.nbsmt.base.entity;

/**
 * One Baidu LBS table: its type ("F" the service points) and its geotable id.
 */
public class LbsAkId {

    private String tabType;
    private String lbsId;

    public String getTabType() {
        return tabType;
    }

    public String getLbsId() {
        return lbsId;
    }
}
