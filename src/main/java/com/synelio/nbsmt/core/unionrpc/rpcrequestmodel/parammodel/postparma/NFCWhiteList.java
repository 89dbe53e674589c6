/*
 * Fills updateTime with the current date as yyyyMMdd when an instance is constructed, using
 * getTime for the formatting.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NFCWhiteList implements Serializable {

    /**
     * updateTime : 20080808
     */

    public String updateTime;


    /**
     * Formats the current date in the default locale, then parses it to int and turns it back into
     * a string.
     */
    public static String getTime(){
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());//设置日期格式
        Date d=new Date();
        // The int round-trip drops leading zeros, but for any four-digit year the value keeps all
        // eight digits.
        int v = Integer.parseInt(df.format(d));
        return ""+ v;

    }

    /**
     * Stamps updateTime once at construction, so an instance kept until a later day still carries
     * its creation date.
     */
    public NFCWhiteList() {
        this.updateTime = getTime();
    }
}
