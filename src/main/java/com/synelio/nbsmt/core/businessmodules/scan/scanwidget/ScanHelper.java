/*
 * Opens CustomScanActivity for a scan and passes its outcome back to the caller. scan stores the
 * caller's callback on the one shared instance and then starts the activity. notifyScanResult
 * later hands the result to that stored callback. Only the latest callback is kept, so a new scan
 * replaces the previous caller's callback.
 */
package com.synelio.nbsmt.core.businessmodules.scan.scanwidget;

import android.content.Context;
import android.content.Intent;

public class ScanHelper {

    public void scan(Context context, ScanCallback callback){
        if (context == null){
            return;
        }
        Intent intent = new Intent(context, CustomScanActivity.class);
        scanCallback = callback;
        context.startActivity(intent);
    }

    public void scan(Context context, ScanCallback callback, String title,
                     String info, boolean isShowFlashLight, boolean isShowLocalImg){
        if (context == null){
            return;
        }
        Intent intent = new Intent(context, CustomScanActivity.class);
        // The short overload puts none of these four extras on the intent.
        intent.putExtra("title", title);
        intent.putExtra("infoTip", info);
        intent.putExtra("torchVisible", isShowFlashLight);
        intent.putExtra("galleryVisible", isShowLocalImg);
        scanCallback = callback;
        context.startActivity(intent);
    }

    void notifyScanResult(boolean isSuccess, Intent data){
        // If no scan has stored a callback yet, the result is dropped.
        if (this.scanCallback != null){
            scanCallback.onScanResult(isSuccess, data);
        }
    }


    public interface ScanCallback{
        void onScanResult(boolean isSuccess, Intent data);
    }

    private static class Holder{
        private static ScanHelper instance = new ScanHelper();
    }

    private ScanHelper(){}

    public static ScanHelper getInstance(){
        return Holder.instance;
    }

    private ScanHelper.ScanCallback scanCallback;
}
