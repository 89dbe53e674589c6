package com.synelio.nbsmt.base.config;

import java.net.URI;

/**
 * Address of the platform bridge server (bike and green-account business), taken apart from the
 * nbsmt.server setting as the app's other server addresses are. protocol and scheme are the same
 * value under the two names the screens use.
 */
public class ServerConfig {

    private static final URI SERVER = URI.create(System.getProperty("nbsmt.server", "http://127.0.0.1:18080"));

    public static final String scheme = SERVER.getScheme();

    public static final String protocol = scheme;

    public static final String host = SERVER.getHost();

    /**
     * The setting's port, or the scheme's default port when the address names none.
     */
    public static final int port = SERVER.getPort() != -1 ? SERVER.getPort() : ("https".equals(scheme) ? 443 : 80);
}
