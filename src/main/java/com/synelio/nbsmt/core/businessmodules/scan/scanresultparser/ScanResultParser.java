/*
 * Singleton that reads the data URI from a scanner's returned Intent and routes it. Results
 * starting with nbpi# or http go to the caller's callback; any other non-empty result opens
 * QRCodeResultShowActivity. A holder class creates the instance on the first getInstance call.
 */
package com.synelio.nbsmt.core.businessmodules.scan.scanresultparser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.qr.QRCodeResultShowActivity;
import com.synelio.repository.base.utils.ToastUtil;

/**
 * <h1>扫描结果解析工具类</h1>
 * <p>该工具类的 存在主要是对扫描结果进行标准化处理
 * <p/>
 */
public class ScanResultParser {

    private ScanResultParser() {
    }

    public static ScanResultParser getInstance() {
        return ScanResultParserInner.instance;
    }

    /**
     * <p>处理特定活动返回的扫码结果
     * <p/>
     */
    public void parseQRCode(final Context context, boolean success, Intent data, String packageName, final ScanResultCallback callback) {
        // A failed scan or a null Intent returns silently. Only a success whose Intent has a null
        // data URI shows the retry toast.
        if (success && data != null) {
            Uri ur = data.getData();
            if (ur == null) {
                ToastUtil.showToast(context, "扫码失败,请重试!");
                return;
            }
            String codeInfo = ur.toString();
            // An empty URI string is ignored without any toast.
            if (!TextUtils.isEmpty(codeInfo)) {
                // Only "nbpi#" or "http" prefixes reach the callback ("http" also matches
                // "https"). Every other non-empty result opens the result page, which shows it.
                if (codeInfo.startsWith("nbpi#") || codeInfo.startsWith("http")) { // 匹配二维码信息
                    // With a null callback, nbpi# and http results are dropped.
                    if (callback != null) {
                        callback.onReceiveQRCode(codeInfo);
                    }
                } else {
                    Intent intent = new Intent(context, QRCodeResultShowActivity.class);
                    intent.putExtra(QRCodeResultShowActivity.QRCODE_RESULT, codeInfo);
                    //打开二维码结果展示页面
                    context.startActivity(intent);
                }

            }
        }
    }

    /**
     * The JVM initializes this holder class once, on first access, which creates the single
     * instance lazily without explicit locking.
     */
    private static class ScanResultParserInner {
        private static ScanResultParser instance = new ScanResultParser();
    }


}
