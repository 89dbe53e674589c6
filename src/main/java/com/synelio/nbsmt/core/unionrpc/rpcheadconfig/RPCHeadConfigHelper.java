/*
 * Fills an RPC call's request headers with client, user and device details. Each call builds a new
 * map from the stored authorization, device id, OS release, app version, device model, package
 * name and current location, then hands it to the RpcInvokeContext. The method is synchronized on
 * the class, so concurrent calls run one after another.
 */
package com.synelio.nbsmt.core.unionrpc.rpcheadconfig;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.DeviceUtil;

import java.util.HashMap;

/**
 * rpc基础协议头辅助工具
 */
public class RPCHeadConfigHelper {

    /**
     * 统一rpc请求头设置api
     *
     * @param rpcInvokeContext 需要设置请求头的rpc调用上下文
     * @param context          应用上下文
     */
    public synchronized static void setRPCHeadParams(RpcInvokeContext rpcInvokeContext, Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ClientId", "YOUR_CLIENT_ID");
        headers.put("Authorization", AppSpecializedInfoStoreManager.getUserAuthorization());
        headers.put("DeviceId", DeviceUtil.getInstance(context).getDeviceID());
        // Formed as "Android/" plus the OS release, e.g. "Android/13".
        headers.put("App-Platform", "Android" + "/" + android.os.Build.VERSION.RELEASE);
        headers.put("App-Version", AppStatusUtil.getVersionName(context));
        headers.put("App-Model", Build.MODEL);
        headers.put("ApplicationId", context.getPackageName());
        // Latitude then longitude joined by a comma, e.g. "31.2,121.5".
        headers.put("App-Location", BaiduLocationManager.getInstance().getLatLocation() + "," + BaiduLocationManager.getInstance().getLngLocation());
        rpcInvokeContext.setRequestHeaders(headers);
    }

}
