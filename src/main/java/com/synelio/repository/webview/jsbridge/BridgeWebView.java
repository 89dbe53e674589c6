package com.synelio.repository.webview.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a two-way bridge to its page.
 * <p>
 * Each page of the origin (scheme, host and port) that the app itself loaded gets a small
 * script, {@code window.WebViewJavascriptBridge}, once it has loaded. The page calls native
 * handlers registered here with
 * {@code WebViewJavascriptBridge.callHandler(name, data, function(responseData) {...})} and
 * registers its own handlers with {@code WebViewJavascriptBridge.registerHandler(name,
 * function(data, responseCallback) {...})}, which native code calls with
 * {@link #callHandler(String, String, CallBackFunction)}. Messages go to native code as JSON text
 * through the JavaScript interface "NativeBridge" and come back through evaluateJavascript.
 * Native handlers and callbacks run on the main thread.
 */
public class BridgeWebView extends WebView {

    private static final String JS_INTERFACE_NAME = "NativeBridge";

    /** The page side of the bridge; injected when a page has finished loading. */
    private static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var callbacks = {}; var handlers = {}; var defaultHandler = null; var uniqueId = 1;"
            + "function toText(data) { return (data === undefined || data === null || typeof data === 'string') ? data : JSON.stringify(data); }"
            + "function send(message) { window." + JS_INTERFACE_NAME + ".send(JSON.stringify(message)); }"
            + "function callHandler(handlerName, data, responseCallback) {"
            + "  var message = { handlerName: handlerName, data: toText(data) };"
            + "  if (responseCallback) { var id = 'cb_' + (uniqueId++) + '_' + new Date().getTime(); callbacks[id] = responseCallback; message.callbackId = id; }"
            + "  send(message);"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  init: function(handler) { defaultHandler = handler; },"
            + "  registerHandler: function(handlerName, handler) { handlers[handlerName] = handler; },"
            + "  callHandler: callHandler,"
            + "  send: function(data, responseCallback) { callHandler(null, data, responseCallback); },"
            + "  _handleMessageFromNative: function(message) {"
            + "    if (message.responseId) {"
            + "      var callback = callbacks[message.responseId];"
            + "      if (callback) { delete callbacks[message.responseId]; callback(message.responseData); }"
            + "      return;"
            + "    }"
            + "    var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;"
            + "    var responseCallback = function(responseData) {"
            + "      if (message.callbackId) { send({ responseId: message.callbackId, responseData: toText(responseData) }); }"
            + "    };"
            + "    if (handler) { handler(message.data, responseCallback); }"
            + "  }"
            + "};"
            + "var readyEvent = document.createEvent('Events');"
            + "readyEvent.initEvent('WebViewJavascriptBridgeReady');"
            + "readyEvent.bridge = window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(readyEvent);"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /** Scripts waiting for the bridge of the loading page; null once it is in place. */
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;
    /** The url of the page in the view, as its load started; read from the JavaScript threads. */
    private volatile String pageUrl;
    /** The url that the app itself last loaded; pages of another origin get no bridge. */
    private volatile String loadedUrl;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new NativeBridgeInterface(), JS_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient());
    }

    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) {
            loadedUrl = url;
        }
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        loadedUrl = baseUrl == null ? "about:blank" : baseUrl;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * Whether url has the origin of the url that the app itself last loaded.
     */
    public boolean isLoadedOrigin(String url) {
        Uri loaded = Uri.parse(String.valueOf(loadedUrl));
        Uri shown = Uri.parse(String.valueOf(url));
        return TextUtils.equals(loaded.getScheme(), shown.getScheme()) && TextUtils.equals(loaded.getAuthority(), shown.getAuthority());
    }

    /**
     * Lets the page call handler by handlerName.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Calls the handler the page registered as handlerName; callBack (may be null) gets its
     * answer.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchToPage(message);
    }

    /**
     * Sends data to the page's default handler (the one given to WebViewJavascriptBridge.init).
     */
    public void send(String data) {
        callHandler(null, data, null);
    }

    private void dispatchToPage(JSONObject message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
        mainHandler.post(() -> {
            if (startupMessages != null) {
                startupMessages.add(script);
            } else {
                evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Handles one message from the page: an answer to a native call, or a call to a native
     * handler. A page of another origin than the app loaded gets nothing. Runs on the main thread.
     */
    private void handleMessageFromPage(String messageText) {
        if (!isLoadedOrigin(pageUrl)) {
            return;
        }
        try {
            JSONObject message = new JSONObject(messageText);
            String responseId = optText(message, "responseId");
            if (responseId != null) {
                CallBackFunction callBack = responseCallbacks.remove(responseId);
                if (callBack != null) {
                    callBack.onCallBack(optText(message, "responseData"));
                }
                return;
            }
            final String callbackId = optText(message, "callbackId");
            String handlerName = optText(message, "handlerName");
            BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
            if (handler == null) {
                return;
            }
            handler.handler(optText(message, "data"), data -> {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dispatchToPage(response);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String optText(JSONObject message, String key) {
        return message.isNull(key) ? null : message.optString(key);
    }

    /**
     * Called by the page's script, on a JavaScript thread.
     */
    private class NativeBridgeInterface {
        @JavascriptInterface
        public void send(final String messageText) {
            mainHandler.post(() -> handleMessageFromPage(messageText));
        }
    }

    /**
     * Puts the bridge script into each page of the loaded origin once it has loaded, then delivers
     * the messages that waited for it.
     */
    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageUrl = url;
            if (startupMessages == null) {
                startupMessages = new ArrayList<>();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isLoadedOrigin(url)) {
                return;
            }
            evaluateJavascript(BRIDGE_JS, null);
            List<String> waiting = startupMessages;
            startupMessages = null;
            if (waiting != null) {
                for (String script : waiting) {
                    evaluateJavascript(script, null);
                }
            }
        }
    }
}
