/*
 * Handles messages on the main thread and acts only on what code -9999, where it closes the
 * loading dialog of the page that created it and logs the message; other codes are ignored.
 */
package com.synelio.nbsmt.core.unionrpc.rpcresultprocess;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

import java.lang.ref.WeakReference;

public class NBSMTRPCResultBaseHandler extends Handler {

    /**
     * The reference is weak so queued messages do not keep a closed page alive; the null check
     * covers that case.
     */
    private WeakReference<NBSMTPageBaseActivity> pageBaseActivityWeakReference;

    public NBSMTRPCResultBaseHandler(NBSMTPageBaseActivity pageBaseActivity) {
        // The main looper keeps the dialog call on the UI thread, whatever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.pageBaseActivityWeakReference = new WeakReference<>(pageBaseActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case -9999:
                try {
                    NBSMTPageBaseActivity currentPageBaseActivity = pageBaseActivityWeakReference.get();
                    if (currentPageBaseActivity != null) {
                        currentPageBaseActivity.cancelLoadingDialog();
                    }
                    Log.e("RPCExceptionCode", msg.toString());
                } catch (Exception ex) {
                }
                break;
            default:
                break;
        }

    }

}
