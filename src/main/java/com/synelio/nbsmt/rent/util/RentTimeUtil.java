package com.synelio.nbsmt.rent.util;

/**
 * Riding time of a running rental. The rent screens keep the rental start as epoch milliseconds
 * (MainApplication.userAgent); the other time texts come from ClutteredUtil.
 */
public class RentTimeUtil {

    /**
     * Time from startTime to endTime, both epoch milliseconds as strings, as hours and minutes,
     * e.g. 5400 seconds gives "1时30分". An unknown start (null or empty) gives "--时--分".
     */
    public static String getRentTime(String startTime, String endTime) {
        if (startTime == null || startTime.isEmpty()) {
            return "--时--分";
        }
        int totalS = (int) ((Long.parseLong(endTime) - Long.parseLong(startTime)) / 1000);
        int hour = totalS / 3600;
        return hour + "时" + (totalS - hour * 3600) / 60 + "分";
    }
}
