package com.synelio.nbsmt.base.map;

import android.os.Handler;
import android.os.Message;

import com.synelio.repository.baidulocation.manager.BaiduLocationManager;

/**
 * The location for the older screens, from the app's BaiduLocationManager: while updates are on,
 * each fix goes to the set handler as what 31 with the BDLocation as obj, a failed one as what 8.
 * Each request brings one fix; a screen asks again for the next.
 */
public class LocationHelper {

    private static Handler msgHandler;
    private static boolean updating;

    private static final Handler FIX_HANDLER = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (updating && msgHandler != null) {
                msgHandler.obtainMessage(msg.what == 0 ? 31 : 8, msg.obj).sendToTarget();
            }
        }
    };

    /**
     * The handler the fixes go to; null sends them nowhere.
     */
    public static void setMsgHandler(Handler handler) {
        msgHandler = handler;
    }

    public static void requestLocationUpdates() {
        updating = true;
        BaiduLocationManager.getInstance().requestLocationUpdates(FIX_HANDLER);
    }

    /**
     * Fixes still on their way are no longer passed on.
     */
    public static void stopLocationUpdates() {
        updating = false;
    }
}
