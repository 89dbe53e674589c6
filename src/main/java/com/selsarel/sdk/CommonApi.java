/*
 * Exposes the SDK's operations as static calls and delegates each one to a module class:
 * Initialize for setup, Register for announcements, registration and session, PaySign for
 * transit-card signing and contacts, CreateCode for the QR code, TripOrder for gate and order
 * records, and GuestComplain for applications, supplements and complaint instructions. Every
 * method forwards its arguments unchanged, holds no state and returns nothing, handing the
 * caller's listener on to the module.
 */
package com.selsarel.sdk;

import com.selsarel.sdk.module.CreateCode;
import com.selsarel.sdk.module.GuestComplain;
import com.selsarel.sdk.module.Initialize;
import com.selsarel.sdk.module.PaySign;
import com.selsarel.sdk.module.Register;
import com.selsarel.sdk.module.TripOrder;
import com.selsarel.sdk.util.http.Request;

public class CommonApi {

    /**
     * 初始化
     */
    public static void InitSDK(String appId, String appKey, String channel, String uuid, Request.onRequestFinishListener listener) {
        // Arguments pass through in this order, and appId, appKey, channel and uuid are all
        // String, so a swap here or in Initialize.InitSDK still compiles.
        Initialize.InitSDK(appId,appKey, channel, uuid, listener);
    }

    /**
     * 取公告数据
     */
    public static void GetAnnouncement(Request.onRequestFinishListener listener) {
        Register.GetAnnouncement(listener);
    }

    /**
     * 注册
     */
    public static void UserRegister(String userName, String phoneNumber, String validityCode, String passWord, String nickName, Request.onRequestFinishListener listener) {
        // All five values are String and forwarded by position, so the compiler does not catch a
        // reordering here or in Register.UserRegister.
        Register.UserRegister(userName, phoneNumber, validityCode, passWord, nickName, listener);
    }

    /**
     * 登陆
     */
    public static void QueryRegInfo(Request.onRequestFinishListener listener) {
        // Takes no credentials; only the listener reaches Register.QueryRegInfo.
        Register.QueryRegInfo(listener);
    }

    /**
     * 登出
     */
    public static void UserLogOut(Request.onRequestFinishListener listener) {
        Register.UserLogOut(listener);
    }

    /**
     * 取交通卡签约列表
     */
    public static void GetPayList(Request.onRequestFinishListener listener) {
        PaySign.GetPayList(listener);
    }

    /**
     * 签约联系人
     */
    public static void SetPayContact(String contactId, String phoneNumber, String nickName, Request.onRequestFinishListener listener) {
        // contactId, phoneNumber and nickName go to PaySign in this order, while SetPayRevoke and
        // SetMaster take only a contactId.
        PaySign.SetPayContact(contactId, phoneNumber, nickName, listener);
    }

    /**
     * 取签约联系人
     */
    public static void QueryPayContactSuccess(String phoneNumber, Request.onRequestFinishListener listener) {
        PaySign.QueryPayContactSuccess(phoneNumber, listener);
    }

    /**
     * 解约联系人
     */
    public static void SetPayRevoke(String contactId, Request.onRequestFinishListener listener) {
        PaySign.SetPayRevoke(contactId, listener);
    }

    /**
     * 代理缴费设置
     */
    public static void SetMaster(String contactId, Request.onRequestFinishListener listener) {
        PaySign.SetMaster(contactId, listener);
    }

    /**
     * 取二维码
     */
    public static void GetQRCode(Request.onRequestFinishListener listener) {
        CreateCode.GetQRCode(listener);
    }

    /**
     * 取过闸流水信息
     */
    public static void GetAcrossList(Request.onRequestFinishListener listener) {
        TripOrder.GetAcrossList(listener);
    }

    /**
     * 取用户订单信息
     */
    public static void GetOrderList(Request.onRequestFinishListener listener) {
        TripOrder.GetOrderList(listener);
    }

    /**
     * 取申请列表
     */
    public static void GetApplyList(Request.onRequestFinishListener listener) {
        GuestComplain.GetApplyList(listener);
    }

    /**
     * 取补登记录
     */
    public static void GetSupplementList(Request.onRequestFinishListener listener) {
        GuestComplain.GetSupplementList(listener);
    }

    /**
     * 投诉须知
     */
    public static void GetInstruction(Request.onRequestFinishListener listener) {
        GuestComplain.GetInstruction(listener);
    }
}
