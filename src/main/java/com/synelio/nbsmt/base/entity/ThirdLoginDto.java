/*
 * Holds whether an account exists and, under the name json, a UserInfoResult. isExist reads false
 * when never set.
 */
package com.synelio.nbsmt.base.entity;

public class ThirdLoginDto {
    private boolean isExist;
    private UserInfoResult json;

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public UserInfoResult getJson() {
        return json;
    }

    public void setJson(UserInfoResult json) {
        this.json = json;
    }
}
