package com.synelio.nbsmt.usercenter.bean;

/**
 * One entry of the green account menu: its icon and its title. The screen tells entries apart by
 * title.
 */
public class AccountMenuObj {

    private int imgId;

    private String title;

    public AccountMenuObj(int imgId, String title) {
        this.imgId = imgId;
        this.title = title;
    }

    /**
     * A drawable resource id.
     */
    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }
}
