package com.synelio.nbsmt.usercenter.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.synelio.nbsmt.base.entity.UserInfo;

/**
 * The logged-in user's session and the app's per-user settings, kept in the app's
 * SharedPreferences, so every instance reads what another one stored. Texts not stored yet read
 * as "".
 */
public class UserSession {

    private final SharedPreferences preferences;

    public UserSession(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("userSession", Context.MODE_PRIVATE);
    }

    /**
     * Stores the profile; the fields a new UserInfo leaves empty clear the stored ones.
     */
    public void setUserInfo(UserInfo userInfo) {
        preferences.edit()
                .putString("pubUserId", userInfo.getPubUserId())
                .putString("loginName", userInfo.getLoginName())
                .putString("nickName", userInfo.getNickName())
                .putString("tel", userInfo.getTel())
                .putString("email", userInfo.getEmail())
                .putString("gender", userInfo.getGender())
                .putString("userType", userInfo.getUserType())
                .putString("realName", userInfo.getRealName())
                .putString("realNameState", userInfo.getRealNameState())
                .putString("appAtchId", userInfo.getAppAtchId())
                .apply();
    }

    /**
     * The account name the green account, card and bike services are asked with: the login name.
     */
    public String getUsername() {
        return getString("loginName");
    }

    /**
     * Registration id of the push service; empty until one is stored.
     */
    public String getPushId() {
        return getString("pushId");
    }

    public void setPushId(String value) {
        putString("pushId", value);
    }

    /**
     * The account's login name (its phone number).
     */
    public String getLoginName() {
        return getString("loginName");
    }

    public void setLoginName(String value) {
        putString("loginName", value);
    }

    public String getNickName() {
        return getString("nickName");
    }

    public void setNickName(String value) {
        putString("nickName", value);
    }

    /**
     * The server's id of the user, which the message box is kept under.
     */
    public String getPubUserId() {
        return getString("pubUserId");
    }

    public void setPubUserId(String value) {
        putString("pubUserId", value);
    }

    public String getTelphone() {
        return getString("tel");
    }

    public void setTelphone(String value) {
        putString("tel", value);
    }

    /**
     * "M" once the real name is verified, "N" before.
     */
    public String getRealNameState() {
        return getString("realNameState");
    }

    public void setRealNameState(String value) {
        putString("realNameState", value);
    }

    /**
     * Attachment id of the avatar image; empty when there is none.
     */
    public String getAppAtchId() {
        return getString("appAtchId");
    }

    public void setAppAtchId(String value) {
        putString("appAtchId", value);
    }

    public String getGender() {
        return getString("gender");
    }

    public void setGender(String value) {
        putString("gender", value);
    }

    public String getEmail() {
        return getString("email");
    }

    public void setEmail(String value) {
        putString("email", value);
    }

    /**
     * "00" once the green account is activated.
     */
    public String getGreenAccountStatus() {
        return getString("greenAccountStatus");
    }

    public void setGreenAccountStatus(String value) {
        putString("greenAccountStatus", value);
    }

    /**
     * Identity check status of the green account ("00" and "02" count as verified).
     */
    public String getIdentityStatus() {
        return getString("identityStatus");
    }

    public void setIdentityStatus(String value) {
        putString("identityStatus", value);
    }

    /**
     * Bike rental status: "00" opened, "01" renting, "02" closed, empty when unknown.
     */
    public String getRentStatus() {
        return getString("rentStatus");
    }

    public void setRentStatus(String value) {
        putString("rentStatus", value);
    }

    /**
     * "1" while automatic payment is on, "0" when it is off.
     */
    public String getAutoPayStatus() {
        return getString("autoPayStatus");
    }

    public void setAutoPayStatus(String value) {
        putString("autoPayStatus", value);
    }

    /**
     * Amount of the automatic payment.
     */
    public String getAutoPayAmt() {
        return getString("autoPayAmt");
    }

    public void setAutoPayAmt(String value) {
        putString("autoPayAmt", value);
    }

    /**
     * What the user set out to do when the pay password was asked for, e.g. "cardrecharge".
     */
    public String getUserAction() {
        return getString("userAction");
    }

    public void setUserAction(String value) {
        putString("userAction", value);
    }

    public void setRealname(String value) {
        putString("realName", value);
    }

    public void setUserType(String value) {
        putString("userType", value);
    }

    /**
     * The verified certificate number.
     */
    public void setIdnum(String value) {
        putString("idNum", value);
    }

    /**
     * The bank card number used for the real-name check.
     */
    public void setBankCardNbr(String value) {
        putString("bankCardNbr", value);
    }

    /**
     * Whether a user is logged in.
     */
    public boolean getLogin() {
        return preferences.getBoolean("login", false);
    }

    public void setLogin(boolean value) {
        preferences.edit().putBoolean("login", value).apply();
    }

    /**
     * Whether push messages are switched on.
     */
    public boolean getPushStatus() {
        return preferences.getBoolean("pushStatus", false);
    }

    public void setPushStatus(boolean value) {
        preferences.edit().putBoolean("pushStatus", value).apply();
    }

    /**
     * Whether the user has edited the home page's columns.
     */
    public boolean getModeStatus() {
        return preferences.getBoolean("modeStatus", false);
    }

    public void setModeStatus(boolean value) {
        preferences.edit().putBoolean("modeStatus", value).apply();
    }

    /**
     * True until the app has been opened once.
     */
    public boolean isFirstOpen() {
        return preferences.getBoolean("firstOpen", true);
    }

    public void setIsFirstOpen(boolean value) {
        preferences.edit().putBoolean("firstOpen", value).apply();
    }

    /**
     * True until the bike map has been shown once.
     */
    public boolean isFirstBikeMap() {
        return preferences.getBoolean("firstBikeMap", true);
    }

    public void setIsFirstBikeMap(boolean value) {
        preferences.edit().putBoolean("firstBikeMap", value).apply();
    }

    private String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * A null value removes the key, so it reads as "" again.
     */
    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
