package com.synelio.repository.webview.jsbridge;

/**
 * Carries an answer back across the bridge: to the page's callback for a call the page made, or
 * to native code for a call made to the page.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
