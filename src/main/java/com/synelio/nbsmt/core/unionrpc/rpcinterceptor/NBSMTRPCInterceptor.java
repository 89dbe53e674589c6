/*
 * Hooks into RPC calls. Before sending, it logs the operation name from the OperationType
 * annotation; on failure, it logs the error code and message. A failure with the login-required
 * code, while a login is still stored, clears the stored user data and opens MainActivity with a
 * re-login flag. All three hooks return true; postHandle does nothing else.
 */
package com.synelio.nbsmt.core.unionrpc.rpcinterceptor;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * rpc拦截器：记录每次rpc请求的操作名与结果，异常交回调用方（NetworkRequestManager）处理；
 * 登录失效（网关结果码2000）时清除登录信息，由首页弹出重新登录提示
 */
public class NBSMTRPCInterceptor implements RpcInterceptor {

    private static final String TAG = NBSMTRPCInterceptor.class.getSimpleName();

    /** The gateway's result code for a call that needs a valid login. */
    private static final int LOGIN_REQUIRED = 2000;

    @Override
    public boolean preHandle(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation) {
        // The cast expects the annotation to be an OperationType; any other annotation type throws
        // ClassCastException here.
        Log.d(TAG, "request " + ((OperationType) annotation).value());
        return true;
    }

    @Override
    public boolean postHandle(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation, String result) {
        return true;
    }

    @Override
    public boolean handleException(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation, RpcException exception) {
        Log.w(TAG, ((OperationType) annotation).value() + " failed: " + exception.getCode() + " " + exception.getMsg());
        // When no login is stored, the isUserLogin check skips both the reset and the restart, so
        // a logged-out user is not sent to the home page again.
        if (exception.getCode() == LOGIN_REQUIRED && AppSpecializedInfoStoreManager.isUserLogin()) {
            // The session is gone: the stored login is dropped and the home page asks the user to
            // log in again, as the screens that restart MainActivity do.
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(context);
            // The restart is posted to the main looper, so it runs on the main thread whatever
            // thread reported the failure. FLAG_ACTIVITY_NEW_TASK is required because the context
            // is the application context, not an Activity.
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent(context, MainActivity.class);
                // Extras for MainActivity: fragment position 0, and the flag asking for a new
                // login.
                intent.putExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, 0);
                intent.putExtra(NBSmtConstants.NEEDRELOGIN, true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        }
        return true;
    }
}
