package com.synelio.nbsmt.core.businessmodules.basebusiness.constants;

import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * App-wide constants: intent-extra keys, delays, storage paths and the addresses of the H5 pages
 * (agreements, help pages) that the app's server serves. The server address comes from the
 * nbsmt.server system property.
 */
public class NBSmtConstants {

    /**
     * Base address of the app's server.
     */
    private static final String SERVER = System.getProperty("nbsmt.server", "http://127.0.0.1:18080");

    //-----------------------------H5 pages-----------------------------
    // User agreement
    public static final String USERPOLICY = SERVER + "/h5/userPolicy.html";
    // Privacy policy
    public static final String USERPRIVACYPOLICY = SERVER + "/h5/userPrivacyPolicy.html";
    // Green account user authorization agreement
    public static final String GREENACCOUTGRANTEDPOLICY = SERVER + "/h5/greenAccountGrantedPolicy.html";
    // Green account opening agreement
    public static final String GREENACCOUTOPENPOLICY = SERVER + "/h5/greenAccountOpenPolicy.html";
    // Transit cloud card opening and use agreement
    public static final String DIGITALBUSCARDPOLICY = SERVER + "/h5/digitalBusCardPolicy.html";
    // Bus lines where the transit cloud card works
    public static final String DIGITALBUSCARDOPENLINE = SERVER + "/h5/digitalBusCardOpenLine.html";
    // Transit cloud card FAQ
    public static final String DIGITALBUSCARDOFENQUESTION = SERVER + "/h5/digitalBusCardOftenQuestion.html";
    // Page Alipay returns to after real-name verification
    public static final String ALIPAYREALNAMERETURNURL = SERVER + "/h5/alipayRealNameReturn.html";
    /**
     * Return address for opening subway pay; null until the server's reply sets it.
     */
    public static String SUBWAYOPENRETURNURL;

    //-----------------------------Intent extra keys-----------------------------
    // Tab MainActivity should show (int)
    public static final String REQUESTFRAGMENTPOSITION = "requestFragmentPosition";
    // Whether the user must log in again (boolean)
    public static final String NEEDRELOGIN = "needReLogin";
    // Whether the user was logged out by force (boolean)
    public static final String FORCELOGOUT = "forceLogout";
    // Message shown for a forced logout (String)
    public static final String FORCELOGOUTTIP = "forceLogoutTip";
    // Whether the app must exit (boolean)
    public static final String FORCEEXITAPP = "forceExitApp";
    // Web page address, title, and whether the address is HTML text
    public static final String ORIGINALURL = "originalUrl";
    public static final String ORIGINALTITLE = "originalTitle";
    public static final String ISRAWDATA = "isRawData";
    // Web page share information
    public static final String SHAREURL = "shareUrl";
    public static final String SHAREIMAGEURL = "shareImageUrl";
    public static final String SHARETITLE = "shareTitle";
    public static final String SHAREDESC = "shareDesc";
    // Right-hand button of the web page's title bar
    public static final String HEADRIGHTTEXT = "headRightText";
    public static final String HEADRIGHTIMAGEURL = "headRightImageUrl";
    // App group the more-apps page shows first
    public static final String INITAPPGROUPNAME = "initAppGroupName";
    // Action to run after login, and the open-union-city action with its parameters
    public static final String FORWARDACTIONTYPE = "forwardActionType";
    public static final String OPENUNIONCITYUIREQUEST = "openUnionCityUIRequest";
    public static final String UNIONCITYCODE = "unionCityCode";
    public static final String UNIONCITYHOMEPAGEID = "unionCityHomePageId";

    /**
     * This app's key on the union-cities server; the union requests are encrypted with it.
     */
    public static final String UNIONCITYKEY = "nbsmtUnionCityKey";

    /**
     * Message type of the first websocket message, which sends the askSocket token.
     */
    public static final String NBSMTIDCODEWEBSOCKETINIT = "init";

    /**
     * Delay in milliseconds before a pull-to-refresh or load-more request starts.
     */
    public static final int PULLDOWNUPDELAY = 500;

    /**
     * Directory, ending with a separator, for downloaded packages and picked or cropped images.
     */
    public static final String STORE_PATH = Environment.getExternalStorageDirectory().getPath() + "/nbsmt/";

    /**
     * Cached image of the app-opening ad, set once it is downloaded.
     */
    public static File APPOPENADCACHEFILE;

    /**
     * Example phrases of the voice assistant, set from the server's reply; null until then.
     */
    public static List<String> VOICEAIGUIDEITEMLABELS;
}
