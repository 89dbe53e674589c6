package com.synelio.nbsmt.base.config;

/**
 * Addresses of the app's server for the REST calls. The server comes from the nbsmt.server system
 * property, as the main version's addresses do; both addresses end with '/', so callers append
 * paths such as "api/login.json".
 */
public class ApiConfig {

    private static final String SERVER = System.getProperty("nbsmt.server", "http://127.0.0.1:18080") + "/";

    /**
     * Address of the app's pages, columns, adverts and images.
     */
    public static final String BASE_URL = SERVER;

    /**
     * Address of the user services: login, registration, collections and messages.
     */
    public static final String SERVER_URL = SERVER;
}
