package com.synelio.nbsmt.base.entity;

/**
 * A user's profile as the server sends it. A new instance holds no values; storing it clears the
 * stored profile.
 */
public class UserInfo {

    private String pubUserId;
    private String loginName;
    private String nickName;
    private String tel;
    private String email;
    private String gender;
    private String userType;
    private String realName;
    private String certNbr;
    /**
     * "M" once the real name is verified, "N" before.
     */
    private String realNameState;
    /**
     * Attachment id of the avatar image, empty when the user has none.
     */
    private String appAtchId;

    public String getPubUserId() {
        return pubUserId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getUserType() {
        return userType;
    }

    public String getRealName() {
        return realName;
    }

    public String getCertNbr() {
        return certNbr;
    }

    public String getRealNameState() {
        return realNameState;
    }

    public String getAppAtchId() {
        return appAtchId;
    }
}
