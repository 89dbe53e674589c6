/*
 * Formats bike-rental durations and timestamp strings for display, and turns dates into
 * millisecond strings. The duration helpers take second or millisecond counts as decimal strings
 * and split them into hours, minutes and seconds by integer division. The pay-time helpers slice a
 * fixed-position digit string laid out the way getCurrentDetailTime builds it. Every method is
 * static and keeps no state, so calls can come in any order.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BikeRentTimeConvertUtil {
    /**
     * 换算骑车时长
     */
    public static String getRentTime(String startime, String endtime) {
        // Only an empty start string gets the placeholder. A null start, or an end that is not a
        // number, throws from the parse calls below.
        if (startime.isEmpty()) {
            return "-- : -- : --";
        } else {
            // Both arguments are millisecond counts, so the difference divided by 1000 is whole
            // seconds, cast to int.
            int s1 = (int) ((Long.parseLong(endtime) - Long.parseLong(startime)) / 1000);
            // No field is zero-padded here. A start of "0" and an end of "3725000" give 3725 s,
            // which is 1 h with 125 s left, so the result is "1:2:5".
            String time =
                s1 / 3600 + ":" + (s1 - s1 / 3600 * 3600) / 60 + ":" + (s1 - s1 / 3600 * 3600) % 60;
            return time;
        }
    }

    /**
     * 秒转时分秒,小于10用0补齐
     */
    public static String getTimeBySec(String MM) {
        String time = "";
        // Only null gets the placeholder; a string that is not a number throws
        // NumberFormatException from parseInt.
        if (MM == null) {
            time = "-- : -- : --";
        } else {
            // A field is padded to two digits only when it is below 10, so hours of 100 or more
            // keep all their digits. For "3725": hours 1 gives "01", minutes (3725 − 3600) / 60 =
            // 2 gives "02", seconds 125 − 120 = 5 gives "05", joined with full-width colons as
            // "01：02：05".
            String hh = (Integer.parseInt(MM) / 3600) < 10 ? "0" + (Integer.parseInt(MM) / 3600)
                    : "" + (Integer.parseInt(MM) / 3600);//小于10则在前面添加个0
            String mm =
                (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60 < 10 ? "0"
                        + (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60
                        : "" + (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60;
            String ss =
                Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600) - (Integer.parseInt(MM)
                        - 3600 * (Integer.parseInt(MM) / 3600)) / 60 * 60 < 10 ? "0"
                        + (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)
                        - (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60 * 60)
                        : "" + (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)
                                - (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60
                                        * 60);
            time = hh + "：" + mm + "：" + ss;
        }
        return time;
    }

    /**
     * 秒转时分秒,小于10用0补齐
     */
    public static String getTimeBySec_order2(String MM) {
        String time = "";
        if (MM == null) {
            time = "-- 时 -- 分 -- 秒";
        } else {
            // Uses the same split and padding as getTimeBySec, but puts a unit character after
            // each field instead of separators, so "59" becomes "00时00分59秒".
            String hh = (Integer.parseInt(MM) / 3600) < 10
                ? "0" + (Integer.parseInt(MM) / 3600) + "时" : (Integer.parseInt(MM) / 3600) + "时";
            String mm =
                (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60 < 10 ? "0"
                        + (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60 + "分"
                        : (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60 + "分";
            String ss =
                Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600) - (Integer.parseInt(MM)
                        - 3600 * (Integer.parseInt(MM) / 3600)) / 60 * 60 < 10 ? "0"
                        + (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)
                        - (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60 * 60)
                        + "秒"
                        : (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)
                                - (Integer.parseInt(MM) - 3600 * (Integer.parseInt(MM) / 3600)) / 60
                                        * 60)
                                + "秒";
            time = hh + mm + ss;
        }
        return time;
    }

    public static String parsePayTime(String time) {
        // Expects at least 12 characters: month at indexes 4–5, day at 6–7, hour at 8–9 and minute
        // at 10–11. The four leading characters are dropped, and a shorter string throws
        // StringIndexOutOfBoundsException.
        time = time.substring(4, 6) + "月" + time.substring(6, 8) + "日" + "    "
                + time.substring(8, 10) + "：" + time.substring(10, 12);
        return time;
    }

    public static String parsePayTime_order(String time) {
        // Needs at least 14 characters in the yyyyMMddHHmmss layout. Hour and minute are joined by
        // a full-width colon, while the seconds follow ": ".
        time = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + "    "
                + time.substring(8, 10) + "：" + time.substring(10, 12) + ": "
                + time.substring(12, 14);
        return time;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDetailTime() {
        // SimpleDateFormat built this way uses the device's default time zone and locale, so the
        // digits are local wall-clock time.
        long time = System.currentTimeMillis();
        // "HH" is the 0-23 hour field, so midnight comes out as 00. The result is 14
        // digits in the layout parsePayTime_order slices.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d1 = new Date(time);
        return format.format(d1);
    }

    /**
     * 日期字符串按给定格式转换成时间戳,失败返回空串
     */
    public static String date2TimeStamp(String date_str, String format) {
        // A bad pattern and a null or unparsable date all land in the catch and yield an empty
        // string. On success the value is epoch milliseconds, the same unit getRentTime subtracts.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date_str).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
