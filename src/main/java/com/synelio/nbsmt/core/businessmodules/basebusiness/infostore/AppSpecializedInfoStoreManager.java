/*
 * Stores app-wide flags, user profile fields and cached lists through the AppConfig singleton.
 * Each value is reached through a static setter and getter pair bound to one fixed key string.
 * Getters supply a default when a key is absent: the first-visit flags read true, while consent,
 * login and merchant flags read false. Lists are stored as fastjson text and parsed back into a
 * caller-given class. setUserInfoData copies a server JSON object into the profile keys, and
 * resetStoredUserRelatedInfo blanks them. Both first drop the primaryFirst and columnAbout lists.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.infostore;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.IdentificationCardNumberDecryptUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.repository.base.store.AppConfig;
import com.synelio.repository.base.utils.CookieUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * App专有信息存储，结合程序需要，合理的操作信息存储
 */

public class AppSpecializedInfoStoreManager {

    public static void setFirstUseApp(boolean isFirstUseApp) {
        AppConfig.getInstance().setBooleanConfig("firstUseApp", isFirstUseApp);
    }

    /**
     * Reads true while the key has never been written, so a fresh store counts as first use. For
     * example, it returns true until setFirstUseApp(false) is called, then false.
     */
    public static boolean isFirstUseApp() {
        return AppConfig.getInstance().getBooleanConfig("firstUseApp", Boolean.valueOf(true));
    }

    public static void setLastFindNewsPointShowTime(String time) {
        AppConfig.getInstance().setStringConfig("lastFindNewsPointShowTime", time);
    }

    public static String getLastFindNewsPointShowTime() {
        // Returns an empty string, not null, when nothing is stored. The time is kept as whatever
        // text the caller passed, with no parsing.
        return AppConfig.getInstance().getStringConfig("lastFindNewsPointShowTime", "");
    }

    public static void setDeviceID(String deviceID) {
        AppConfig.getInstance().setStringConfig("deviceID", deviceID);
    }

    /**
     * An empty string means no device id has been stored. resetStoredUserRelatedInfo does not
     * clear this key.
     */
    public static String getDeviceID() {
        return AppConfig.getInstance().getStringConfig("deviceID", "");
    }


    public static void setUserOpenID(String openID) {
        AppConfig.getInstance().setStringConfig("userOpenID", openID);
    }

    /**
     * Written from the server field openId by setUserInfoData and blanked by
     * resetStoredUserRelatedInfo.
     */
    public static String getUserOpenID() {
        return AppConfig.getInstance().getStringConfig("userOpenID", "");
    }

    // 是否允许调用城市统一化的对话框
    public static void setCanInvokeCityUnionDialog(boolean canInvokeCityUnionDialog) {
        AppConfig.getInstance().setBooleanConfig("canInvokeCityUnionDialog", canInvokeCityUnionDialog);
    }

    public static boolean isCanInvokeCityUnionDialog() {
        // Defaults to true, so the dialog counts as allowed until this is explicitly set false.
        return AppConfig.getInstance().getBooleanConfig("canInvokeCityUnionDialog", Boolean.valueOf(true));
    }

    //是否第一次进首页
    public static void setFirstOpenHomePage(boolean isFirstOpen) {
        AppConfig.getInstance().setBooleanConfig("firstOpenHomePage", isFirstOpen);
    }

    public static boolean isFirstOpenHomePage() {
        return AppConfig.getInstance().getBooleanConfig("firstOpenHomePage", Boolean.valueOf(true));
    }

    public static void setGrantedUserPrivacyPolicy(boolean grantedUserPrivacyPolicy) {
        AppConfig.getInstance().setBooleanConfig("grantedUserPrivacyPolicy", grantedUserPrivacyPolicy);
    }

    public static boolean isGrantedUserPrivacyPolicy() {
        // Defaults to false, so this reads true only after setGrantedUserPrivacyPolicy(true) has
        // been called.
        return AppConfig.getInstance().getBooleanConfig("grantedUserPrivacyPolicy", Boolean.valueOf(false));
    }

    public static void setFirstEnterBikeMap(boolean isFirst) {
        AppConfig.getInstance().setBooleanConfig("firstEnterBikeMap", isFirst);
    }

    public static boolean isFirstEnterBikeMap() {
        return AppConfig.getInstance().getBooleanConfig("firstEnterBikeMap", Boolean.valueOf(true));
    }


    public static void setFirstEnterChooseBikePage(boolean isFirst) {
        AppConfig.getInstance().setBooleanConfig("firstEnterChooseBikePage", isFirst);
    }

    public static boolean isFirstEnterChooseBikePage() {
        return AppConfig.getInstance().getBooleanConfig("firstEnterChooseBikePage", Boolean.valueOf(true));
    }

    public static void setLastLoginAccount(String lastLoginAccount) {
        AppConfig.getInstance().setStringConfig("lastLoginAccount", lastLoginAccount);
    }

    /**
     * Not touched by resetStoredUserRelatedInfo, so the last account survives the profile reset.
     */
    public static String getLastLoginAccount() {
        return AppConfig.getInstance().getStringConfig("lastLoginAccount", "");
    }

    /**
     * The history is one opaque string whose format belongs to the caller; this class neither
     * parses nor trims it.
     */
    public static void setSelectedCityLocationHistoryInfo(String historyInfo) {
        AppConfig.getInstance().setStringConfig("selectedCityLocationHistoryInfo", historyInfo);
    }

    public static String getSelectedCityLocationHistoryInfo() {
        return AppConfig.getInstance().getStringConfig("selectedCityLocationHistoryInfo", "");
    }

    public static void setSearchContentHistoryInfo(String searchContentHistoryInfo) {
        AppConfig.getInstance().setStringConfig("searchContentHistoryInfo", searchContentHistoryInfo);
    }

    public static String getSearchContentHistoryInfo() {
        return AppConfig.getInstance().getStringConfig("searchContentHistoryInfo", "");
    }

    public static void setEnablePopWindowOnHomePage(boolean enablePopWindow) {
        AppConfig.getInstance().setBooleanConfig("enablePopWindowOnHomePage", enablePopWindow);
    }

    public static boolean isEnablePopWindowOnHomePage() {
        return AppConfig.getInstance().getBooleanConfig("enablePopWindowOnHomePage", Boolean.valueOf(true));
    }

    public static void setEnablePushMessage(boolean enablePushMessage) {
        AppConfig.getInstance().setBooleanConfig("enablePushMessage", enablePushMessage);
    }

    public static boolean isEnablePushMessage() {
        return AppConfig.getInstance().getBooleanConfig("enablePushMessage", Boolean.valueOf(true));
    }

    public static void setEnableRecommend(boolean enableRecommend) {
        AppConfig.getInstance().setBooleanConfig("enableRecommend", enableRecommend);
    }

    public static boolean isEnableRecommend() {
        return AppConfig.getInstance().getBooleanConfig("enableRecommend", Boolean.valueOf(true));
    }

    /**
     * Stored under the key popWindowIDs rather than a key matching the method name. Code reading
     * AppConfig directly must use that key.
     */
    public static void setPopWindowIDsOnHomePage(String popWindowIDs) {
        AppConfig.getInstance().setStringConfig("popWindowIDs", popWindowIDs);
    }

    public static String getPopWindowIDsOnHomePage() {
        return AppConfig.getInstance().getStringConfig("popWindowIDs", "");
    }

    /**
     * Uses the separate key usedPopWindowIDs, so the full and used id strings never overwrite each
     * other.
     */
    public static void setUsedPopWindowIDsOnHomePage(String usedPopWindowIDs) {
        AppConfig.getInstance().setStringConfig("usedPopWindowIDs", usedPopWindowIDs);
    }


    public static String getUsedPopWindowIDsOnHomePage() {
        return AppConfig.getInstance().getStringConfig("usedPopWindowIDs", "");
    }


    public static void setAutoShowXSWebPage(boolean isAutoShowXSWebPage) {
        AppConfig.getInstance().setBooleanConfig("autoShowXSWebPage", isAutoShowXSWebPage);
    }


    public static boolean isAutoShowXSWebPage() {
        return AppConfig.getInstance().getBooleanConfig("autoShowXSWebPage", Boolean.valueOf(false));
    }


    public static void setVoiceAIRecognizerToken(String token) {
        AppConfig.getInstance().setStringConfig("voiceAIRecognizerToken", token);
    }


    public static String getVoiceAIRecognizerToken() {
        return AppConfig.getInstance().getStringConfig("voiceAIRecognizerToken", "");
    }


    /**
     * Written with the long overload, so it must be read back with getLongConfig, as the getter
     * does.
     */
    public static void setVoiceAIRecognizerTokenExpireTime(long expireTime) {
        AppConfig.getInstance().setLongConfig("voiceAIRecognizerTokenExpireTime", expireTime);
    }


    public static long getVoiceAIRecognizerTokenExpireTime() {
        // Returns 0 when no expiry has ever been stored.
        return AppConfig.getInstance().getLongConfig("voiceAIRecognizerTokenExpireTime", Long.valueOf(0L));
    }


    public static void setDigitalBusCardCodeType(String busCardCodeType) {
        AppConfig.getInstance().setStringConfig("digitalBusCardCodeType", busCardCodeType);
    }


    public static String getDigitalBusCardCodeType() {
        return AppConfig.getInstance().getStringConfig("digitalBusCardCodeType", "");
    }


    public static void setZhiFuBaoRefundEnable(boolean enableZhiFuBaoRefund) {
        AppConfig.getInstance().setBooleanConfig("zhiFuBaoRefundEnable", enableZhiFuBaoRefund);
    }


    public static boolean isZhiFuBaoRefundEnable() {
        return AppConfig.getInstance().getBooleanConfig("zhiFuBaoRefundEnable", Boolean.valueOf(false));
    }


    public static void setCustomerServiceTelephoneNumber(String customerServiceTelephoneNumber) {
        AppConfig.getInstance().setStringConfig("customerServiceTelephoneNumber", customerServiceTelephoneNumber);
    }


    public static String getCustomerServiceTelephoneNumber() {
        return AppConfig.getInstance().getStringConfig("customerServiceTelephoneNumber", "");
    }


    public static void setCustomerServiceTelephoneNumberTime(String customerServiceTelephoneNumberTime) {
        AppConfig.getInstance().setStringConfig("customerServiceTelephoneNumberTime", customerServiceTelephoneNumberTime);
    }


    public static String getCustomerServiceTelephoneNumberTime() {
        return AppConfig.getInstance().getStringConfig("customerServiceTelephoneNumberTime", "");
    }


    public static void setShareItemTipInMyFragment(String shareItemTipInMyFragment) {
        AppConfig.getInstance().setStringConfig("shareItemTipInMyFragment", shareItemTipInMyFragment);
    }


    public static String getShareItemTipInMyFragment() {
        return AppConfig.getInstance().getStringConfig("shareItemTipInMyFragment", "");
    }


    /**
     * Stored under the short key autoPay; the getter reads the same key with a false default.
     */
    public static void setAutoPayEnable(boolean enableAutoPay) {
        AppConfig.getInstance().setBooleanConfig("autoPay", enableAutoPay);
    }


    public static boolean getAutoPayEnable() {
        return AppConfig.getInstance().getBooleanConfig("autoPay", Boolean.valueOf(false));
    }


    public static void setThirdLoginEnable(boolean enableThirdLogin) {
        AppConfig.getInstance().setBooleanConfig("enableThirdLogin", enableThirdLogin);
    }


    /**
     * Defaults to true, unlike autoPay, so third-party login counts as enabled until disabled.
     */
    public static boolean getThirdLoginEnable() {
        return AppConfig.getInstance().getBooleanConfig("enableThirdLogin", Boolean.valueOf(true));
    }

    public static void setFindBrillianceInfoTimestamp(String findBrillianceInfoTimestamp) {
        AppConfig.getInstance().setStringConfig("findBrillianceInfoTimestamp", findBrillianceInfoTimestamp);
    }

    public static String getFindBrillianceInfoTimestamp() {
        return AppConfig.getInstance().getStringConfig("findBrillianceInfoTimestamp", "");
    }

    /**
     * The key isMerchant is shared by this setter, isMerchantAccount and the server field of the
     * same name in setUserInfoData.
     */
    public static void setMerchantType(boolean isMerchant) {
        AppConfig.getInstance().setBooleanConfig("isMerchant", isMerchant);
    }

    public static boolean isMerchantAccount() {
        return AppConfig.getInstance().getBooleanConfig("isMerchant", Boolean.valueOf(false));
    }

    public static void setFeedbackInfo(String feedbackInfo) {
        AppConfig.getInstance().setStringConfig("feedbackInfo", feedbackInfo);
    }

    public static String getFeedbackInfo() {
        return AppConfig.getInstance().getStringConfig("feedbackInfo", "");
    }

    public static void setUserNickName(String nickName) {
        AppConfig.getInstance().setStringConfig("userNickName", nickName);
    }

    public static String getUserNickName() {
        return AppConfig.getInstance().getStringConfig("userNickName", "");
    }

    public static void setUserRealName(String realName) {
        AppConfig.getInstance().setStringConfig("userRealName", realName);
    }

    public static String getUserRealName() {
        return AppConfig.getInstance().getStringConfig("userRealName", "");
    }

    /**
     * No separate user name key exists; the stored mobile number is returned, or an empty string
     * when none is stored.
     */
    public static String getUserName() {
        return getUserMobileNumber();
    }

    public static void setUserMobileNumber(String mobileNumber) {
        AppConfig.getInstance().setStringConfig("userMobileNumber", mobileNumber);
    }

    public static String getUserMobileNumber() {
        return AppConfig.getInstance().getStringConfig("userMobileNumber", "");
    }

    public static void setUserSex(String sex) {
        AppConfig.getInstance().setStringConfig("userSex", sex);
    }

    public static String getUserSex() {
        return AppConfig.getInstance().getStringConfig("userSex", "");
    }

    /**
     * Stores the value exactly as given, with no encryption. The getter accepts either an
     * 18-character plain value or an encrypted one.
     */
    public static void setIdentificationCardNumber(String identificationCardNumber) {
        AppConfig.getInstance().setStringConfig("identificationCardNumber", identificationCardNumber);
    }

    public static String getIdentificationCardNumber() {
        // Read without a default, unlike the other getters, so a missing key yields whatever
        // AppConfig's one-argument overload returns.
        String id = AppConfig.getInstance().getStringConfig("identificationCardNumber");
        // Null, empty and the literal text null, in any letter case, skip decryption and are
        // returned unchanged.
        if (!TextUtils.isEmpty(id) && !"null".equalsIgnoreCase(id)) {
            // Length alone selects the path. An 18-character value is returned as is; a value of
            // any other length, for example 24 characters, is passed to decryptAES.
            if (id.length() != 18) {
                try {
                    // 非18位的数据为AES加密后的数据，需要解密
                    id = IdentificationCardNumberDecryptUtil.decryptAES(id, "AES_KEY_16_CHARS");
                } catch (Exception e) {
                    // On a decryption failure the trace is printed and the stored text is returned
                    // undecrypted, because id is only reassigned when decryptAES returns.
                    e.printStackTrace();
                }
            }
        }
        return id;
    }

    public static void setUserHeadIconUrl(String headIconUrl) {
        AppConfig.getInstance().setStringConfig("headIconUrl", headIconUrl);
    }

    public static String getUserHeadIconUrl() {
        return AppConfig.getInstance().getStringConfig("headIconUrl", "");
    }

    public static void setUserAuthorization(String authorization) {
        AppConfig.getInstance().setStringConfig("userAuthorization", authorization);
    }

    /**
     * Returns an empty string when not logged in or after a reset, so callers cannot tell a
     * blanked value from one that was never set.
     */
    public static String getUserAuthorization() {
        return AppConfig.getInstance().getStringConfig("userAuthorization", "");
    }

    public static void setUserLoginStatus(boolean isLogin) {
        AppConfig.getInstance().setBooleanConfig("userLogin", isLogin);
    }

    public static boolean isUserLogin() {
        // Defaults to false, so a fresh store reads as logged out.
        return AppConfig.getInstance().getBooleanConfig("userLogin", Boolean.valueOf(false));
    }

    /**
     * 实名认证级别
     *
     * @param realNameLevel 0为未实名认证
     */
    public static void setRealNameLevel(int realNameLevel) {
        // Stored with the int overload; both the getter and isRealNameActive read it back with a
        // default of 0.
        AppConfig.getInstance().setIntConfig("realNameLevel", realNameLevel);
    }

    /**
     * 实名认证级别
     */
    public static int getRealNameLevel() {
        return AppConfig.getInstance().getIntConfig("realNameLevel", Integer.valueOf(0));
    }

    public static boolean isRealNameActive() {
        // True for any nonzero level, including negative values. For example, level 2 gives true,
        // and an unset key reads 0 and gives false.
        return AppConfig.getInstance().getIntConfig("realNameLevel", Integer.valueOf(0)).intValue() != 0;
    }


    public static <T> List<T> getSubregionList(Class<T> clazz) {
        // Reads the districtList key, and returns null rather than an empty list when nothing is
        // stored.
        return getDataList("districtList", clazz);
    }


    public static <T> void setSubregionList(List<T> list) {
        // A null or empty list writes nothing, so the previously stored districts remain.
        setDataList("districtList", list);
    }


    public static String getSelectedDistrict() {
        return AppConfig.getInstance().getStringConfig("selectedDistrict", "");
    }


    public static void setSelectedDistrict(String district) {
        AppConfig.getInstance().setStringConfig("selectedDistrict", district);
    }

    public static void setWhiteCardList(List<WhiteCardInfo> list) {
        // Uses the whiteCard key, and the getter parses it back into WhiteCardInfo instances.
        setDataList("whiteCard", list);
    }

    public static List<WhiteCardInfo> getWhiteCardList() {
        return getDataList("whiteCard", WhiteCardInfo.class);
    }

    public static void setOneKeyStatus(boolean isInit) {
        // Shares the key isInit with isOneKeyInit. resetStoredUserRelatedInfoOnAppLaunch writes
        // false here.
        AppConfig.getInstance().setBooleanConfig("isInit", isInit);
    }

    public static boolean isOneKeyInit() {
        return AppConfig.getInstance().getBooleanConfig("isInit", Boolean.valueOf(false));
    }

    public static <T> void setDataList(String key, List<T> list) {
        // A null or empty list writes nothing, so an earlier list is kept. Use clearDataList to
        // remove it.
        if (list != null && !list.isEmpty()) {
            // The whole list becomes one JSON array string stored under the key.
            String strList = JSON.toJSONString(list);
            AppConfig.getInstance().setStringConfig(key, strList);
        }
    }

    public static <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = AppConfig.getInstance().getStringConfig(key, "");
        // Missing or empty text yields null instead of an empty list, so callers must null-check.
        // Otherwise fastjson parses the array into instances of clazz.
        if (TextUtils.isEmpty(json)) return null;
        return JSON.parseArray(json, clazz);
    }

    public static void clearDataList(String key) {
        // Deletes the key outright, so a later getDataList on it finds an empty string and returns
        // null.
        AppConfig.getInstance().deleteConfig(key);
    }


    public static void setUserInfoData(JSONObject userInfoData) {

        // A null object changes nothing, including the login flag and the cached lists.
        if (userInfoData != null) {
            //登录成功数据初始化
            clearAppPrimaryfirstAndcolumnaboutData();

            // The login flag is set before the profile fields. Each opt call falls back to an
            // empty string, false or 0 when the server omits a field. For example, a response
            // without headPic stores an empty head icon url over any earlier one.
            setUserLoginStatus(true);
            setUserAuthorization(userInfoData.optString("authorization", ""));
            setUserNickName(userInfoData.optString("nickName", ""));
            setUserMobileNumber(userInfoData.optString("mobile", ""));
            setMerchantType(userInfoData.optBoolean("isMerchant", false));
            // The server level written here is what isRealNameActive later tests against 0.
            setRealNameLevel(userInfoData.optInt("realNameLevel", 0));
            setUserOpenID(userInfoData.optString("openId", ""));
            setUserSex(userInfoData.optString("sex", ""));
            setUserHeadIconUrl(userInfoData.optString("headPic", ""));
            setUserRealName(userInfoData.optString("realName", ""));
        }
    }

    /**
     * Deletes both list keys outright. Both setUserInfoData and resetStoredUserRelatedInfo call
     * it, so these lists never carry over between sign-ins.
     */
    public static void clearAppPrimaryfirstAndcolumnaboutData() {
        AppSpecializedInfoStoreManager.clearDataList("primaryFirst");
        AppSpecializedInfoStoreManager.clearDataList("columnAbout");
    }


    /**
     * 清除已存储的用户相关信息
     */
    public static void resetStoredUserRelatedInfo(Context context) {
        // Blanks the entry whose key is the string returned by ClutteredUtil.getCurrentDate(), so
        // only that one date-named entry is cleared.
        AppConfig.getInstance().setStringConfig(ClutteredUtil.getCurrentDate(), "");
        // Removes the cookies reachable through the given context before the stored fields are
        // reset.
        CookieUtil.removeCookie(context);

        clearAppPrimaryfirstAndcolumnaboutData();

        // Every field written by setUserInfoData is blanked, plus the identification card number.
        // Afterward isUserLogin and isRealNameActive read false, and getIdentificationCardNumber
        // returns an empty string without attempting decryption. Device id, last login account and
        // app flags are left as they are.
        setUserLoginStatus(false);
        setUserRealName("");
        setUserSex("");
        setUserNickName("");
        setUserHeadIconUrl("");
        setUserMobileNumber("");
        setIdentificationCardNumber("");
        setRealNameLevel(0);
        setMerchantType(false);
        setUserOpenID("");
        setUserAuthorization("");
    }

    /**
     * App每次启动会初始化的配置
     */
    public static void resetStoredUserRelatedInfoOnAppLaunch() {
        // Only the isInit flag is reset, so isOneKeyInit reads false until setOneKeyStatus(true)
        // is called again.
        setOneKeyStatus(false);
    }
}
