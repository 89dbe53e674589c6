/*
 * Turns a millisecond timestamp into a relative Chinese label by taking the gap to the current
 * clock in whole seconds and picking the first matching band: under a minute, minutes, hours,
 * days, 30-day months or 360-day years.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

/**
 * 日期格式化工具类
 */
public class DateFormatUtil {

    /**
     * 转换显示时间类型 1.刚刚 2.5分钟前 3.1小时前 4.1天前 5.1个月前 6.1年前
     *
     * @param dateTime 时间戳
     * @return String 显示时间
     */
    public static String convertTimeToFormat(long dateTime) {
        try {
            long paramTime = dateTime / 1000;
            long curMillTime = System.currentTimeMillis();

            // Both sides are cut to whole seconds before subtracting, so a future timestamp gives
            // a negative gap; it matches no band, falls to the final else and also reads 刚刚.
            long dstTime = curMillTime / 1000 - paramTime;// / 1000 转换为秒

            if (dstTime < 60 && dstTime >= 0) {
                return "刚刚";
            } else if (dstTime >= 60 && dstTime < 3600) {
                return dstTime / 60 + "分钟前";
            } else if (dstTime >= 3600 && dstTime < 24 * 3600) {
                return dstTime / 3600 + "小时前";
            } else if (dstTime >= 24 * 3600 && dstTime < 24 * 3600 * 30) {
                return dstTime / 3600 / 24 + "天前";
            } else if (dstTime >= 24 * 3600 * 30 && dstTime < 12 * 3600 * 30 * 24) {
                return dstTime / 3600 / 24 / 30 + "个月前";
            } else if (dstTime >= 12 * 3600 * 30 * 24) {
                return dstTime / 3600 / 24 / 30 / 12 + "年前";
            } else {
                return "刚刚";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "刚刚";
        }
    }

}
