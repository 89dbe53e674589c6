/*
 * Broadcast receiver that dispatches push intents by their action. Custom messages, arriving
 * notifications and tapped notifications each go to their own handler, and the other actions do
 * nothing. A custom message of type forceLogout clears the stored user data and reopens the main
 * screen with a logout notice. An arriving notification of a known message type is recorded and,
 * for the matching logged-in user, announced through EventBus. A tapped notification, while the
 * app process is alive, forwards to the inner app named in its click data. Each handler catches
 * and logs its own exceptions, so malformed payloads are logged rather than thrown out of
 * onReceive.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.OnGetNewAppMessageEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.OnGetNewMessageEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.util.MessagePushProcessor;
import com.synelio.repository.base.page.manager.PageManager;
import com.synelio.repository.base.utils.AppStatusUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class AppJPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context mContext, Intent intent) {
        try {
            Bundle mBundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                // 注册 Registration Id
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                // 自定义消息
                processCustomMessage(mContext, mBundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                // 通知到达
                processReceivedNotificationMessage(mContext, mBundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // 通知点击
                processClickNotificationMessage(mContext, mBundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                // H5通知
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // 网络变更
            } else {
                // 其他情况
            }
        } catch (Exception mException) {
            mException.printStackTrace();
        }
    }

    private void processCustomMessage(Context mContext, Bundle mBundle) {
        // The message text is expected to be a JSON object with a "type" field and an optional
        // "data" tip.
        final String messageString = mBundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extraString = mBundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d("customMessage", "message=" + messageString);
        Log.d("customMessage", "extras=" + extraString);
        try {
            if (!TextUtils.isEmpty(messageString)) {
                JSONObject mSpecificDataS = new JSONObject(messageString);
                // The type is compared without regard to case, so "FORCELOGOUT" also triggers the
                // logout.
                if (mSpecificDataS.optString("type", "").equalsIgnoreCase("forceLogout")) {
                    // Stored user data is cleared right away on the receiver's thread, before the
                    // screen change is queued.
                    AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(LauncherApplicationAgent.getInstance().getApplicationContext());
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    // The launch is posted to the main looper. FLAG_ACTIVITY_NEW_TASK below is
                    // required because the activity is started from the application context, not
                    // from an activity.
                    mHandler.post(() -> {
                        Intent mIntent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), MainActivity.class);
                        // Opens the main screen at fragment position 0 with the force-logout flag.
                        // The tip text comes from "data", or from the built-in notice when that
                        // field is absent.
                        mIntent.putExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, 0);
                        mIntent.putExtra(NBSmtConstants.FORCELOGOUT, true);
                        mIntent.putExtra(NBSmtConstants.FORCELOGOUTTIP, mSpecificDataS.optString("data", "您的账号在另一台设备中登录"));
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(mIntent);
                    });
                }
            }
        } catch (Exception mException) {
            mException.printStackTrace();
        }

    }

    private void processReceivedNotificationMessage(Context mContext, Bundle mBundle) {
        String notificationTitle = mBundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String extraAlert = mBundle.getString(JPushInterface.EXTRA_ALERT);
        String extraExtra = mBundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d("receivedNotification", "notificationTitle=" + notificationTitle);
        Log.d("receivedNotification", "extraAlert=" + extraAlert);
        Log.d("receivedNotification", "extraExtra=" + extraExtra);
        try {
            if (!TextUtils.isEmpty(extraExtra)) {
                // The payload's "params" object carries type and phoneNumber. If it is missing,
                // the next line throws, the catch logs it, and nothing is recorded.
                JSONObject mSpecificDataS = new JSONObject(extraExtra).optJSONObject("params");
                String messageType = mSpecificDataS.optString("type", "");
                String phoneNumber = mSpecificDataS.optString("phoneNumber", "");
                // Only discoverMessage, systemMessage and appMessage, matched without regard to
                // case, are handled; other types are ignored.
                if ("discoverMessage".equalsIgnoreCase(messageType) || "systemMessage".equalsIgnoreCase(messageType) || "appMessage".equalsIgnoreCase(messageType)) {
                    // The message is recorded even when no user is logged in, or when it is
                    // addressed to another number.
                    MessagePushProcessor.getInstance().recordMessageFromPush(mSpecificDataS);
                    // Events fire only for a logged-in user whose stored mobile number equals
                    // phoneNumber, or when phoneNumber is "all". For example, a logged-in user
                    // receives "all" and both events post for an appMessage, while another user's
                    // number posts nothing.
                    if (AppSpecializedInfoStoreManager.isUserLogin() && (phoneNumber.equals(AppSpecializedInfoStoreManager.getUserMobileNumber()) || "all".equals(phoneNumber))) {
                        EventBus.getDefault().post(new OnGetNewMessageEvent());
                        if ("appMessage".equalsIgnoreCase(messageType)) {
                            EventBus.getDefault().post(new OnGetNewAppMessageEvent());
                        }
                    }
                }
            }
        } catch (Exception mException) {
            mException.printStackTrace();
        }
    }

    private void processClickNotificationMessage(Context mContext, Bundle mBundle) {
        String notificationTitle = mBundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String extraAlert = mBundle.getString(JPushInterface.EXTRA_ALERT);
        String extraExtra = mBundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d("clickNotification", "notificationTitle=" + notificationTitle);
        Log.d("clickNotification", "extraAlert=" + extraAlert);
        Log.d("clickNotification", "extraExtra=" + extraExtra);
        try {
            if (!TextUtils.isEmpty(extraExtra)) {
                JSONObject mSpecificDataS = new JSONObject(extraExtra).optJSONObject("params");
                // Forwarding happens only while the app's process is alive. Otherwise the tap is
                // not acted on here.
                if (AppStatusUtil.isAppAlive(mContext, "com.synelio.nbsmt")) {
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    // The forward runs on the main thread and targets the current top activity.
                    mHandler.post(() -> {
                        try {
                            // A missing clickData makes this line throw, and the inner catch logs
                            // it, so no forward happens.
                            String appId = mSpecificDataS.optJSONObject("clickData").optString("innerAppId");
                            String h5InfoString = mSpecificDataS.optJSONObject("clickData").optString("h5Info");
                            JSONObject callBackH5Info = null;
                            // h5Info arrives as a JSON string. When it is empty, callBackH5Info
                            // stays null.
                            if (!TextUtils.isEmpty(h5InfoString)) {
                                callBackH5Info = new JSONObject(h5InfoString);
                            }
                            InnerAppForwardHelper.getInstance().requestForwardApp(appId, callBackH5Info, PageManager.getInstance().getTopActivity());
                        } catch (Exception mException) {
                            mException.printStackTrace();
                        }
                    });
                }
            }
        } catch (Exception mException) {
            mException.printStackTrace();
        }
    }
}
