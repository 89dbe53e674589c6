package com.synelio.repository.base.constants;

/**
 * Intent extra keys of the web container pages.
 */
public class FrameworkWebConstants {

    /**
     * The url the web page opens with.
     */
    public static final String ORIGINALURL = "originalUrl";

    /**
     * The title shown in the page head before the web page sets its own.
     */
    public static final String ORIGINALTITLE = "originalTitle";

    /**
     * True when ORIGINALURL holds HTML text to show instead of an address to load.
     */
    public static final String ISRAWDATA = "isRawData";
}
