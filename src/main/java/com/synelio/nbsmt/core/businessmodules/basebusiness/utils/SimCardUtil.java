package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM card checks.
 */
public class SimCardUtil {

    /**
     * Whether a SIM card is inserted; one-key login needs one.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        int simState = telephonyManager.getSimState();
        return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
