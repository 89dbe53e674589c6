package com.selsarel.sdk;

public class Constant {

    /**
     * Base server address. It is kept with a trailing slash.
     */
    public static final String SERVER_URL_UCITY = "https://qrcode-server.example/";

}
