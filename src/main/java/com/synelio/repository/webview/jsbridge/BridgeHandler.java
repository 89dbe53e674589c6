package com.synelio.repository.webview.jsbridge;

/**
 * Answers a call the page makes to a handler name registered on a {@link BridgeWebView}.
 */
public interface BridgeHandler {

    /**
     * @param data     the data the page sent (usually JSON text), or null
     * @param function answers the page's callback
     */
    void handler(String data, CallBackFunction function);
}
