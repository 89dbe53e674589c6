package com.selsarel.sdk;

public class Constant {

    /**
     * Base server address. It is kept with a trailing slash.
     */
    public static final String SERVER_URL_UCITY = serverUrl();

    /**
     * The server address from the app's "nbsmt.server" setting, read at each call, with a trailing
     * slash.
     */
    public static String serverUrl() {
        return System.getProperty("nbsmt.server", "http://127.0.0.1:18080") + "/";
    }

}
