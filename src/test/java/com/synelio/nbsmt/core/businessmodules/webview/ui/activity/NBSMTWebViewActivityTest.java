/*
 * Tests the web container by opening the city news page through the routing helper, then playing
 * the page's JS bridge without a real engine. send builds a message with handlerName, callbackId
 * and optional data and passes it to the NativeBridge interface the app registered. answer polls
 * the script the app last evaluated for that callback id and returns its responseData, and call
 * chains send and answer. Started screens are taken from the intent queue with startedIntent. Scan
 * and payment flows are completed by building the started activity with the extras a real result
 * would carry.
 */
package com.synelio.nbsmt.core.businessmodules.webview.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.scan.scanwidget.CustomScanActivity;
import com.synelio.nbsmt.wxapi.WXPayEntryActivity;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.repository.webview.jsbridge.BridgeWebView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

/**
 * The web container: a page of the backend opened through the app's routing, and the page's
 * calls to the app over the JS bridge, played as the page's script sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class NBSMTWebViewActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pageReadsTheUserAndOpensAppServices() throws Exception {
        // The stored user gets the open id the page sends below, so the auth-code request matches
        // the logged-in user.
        server.store.find("users", "mobile", TestApp.MOBILE).put("openId", "oAlice");
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        NBSMTWebViewActivity page = openNews();
        // With null data, send leaves the data key out of the message.
        assertEquals("{\"isLogin\":true}", call(page, "isUserLogin", null));
        assertEquals("Alice", new JSONObject(call(page, "getUserInfo", "{\"clientId\":\"news\"}")).getString("nickName"));

        // Only send is used here, because the redirect reaches the page as a javascript: URL load
        // rather than as an evaluated callback.
        send(page, "getH5AuthRedirectUrl", "{\"userOpenId\":\"oAlice\",\"code\":\"news\"}");
        ShadowWebView web = shadowOf(page.webViewFragment.getWebView());
        TestApp.waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:try{ onGetRedirectUrl("));
        String script = web.getLastLoadedUrl();
        // The text between the first '(' and the next ')' is parsed as a one-element JSON array,
        // which strips the quotes from the URL argument.
        String redirect = new JSONArray("[" + script.substring(script.indexOf('(') + 1, script.indexOf(')')) + "]").getString(0);
        assertTrue(redirect, redirect.startsWith(server.getUrl() + "/h5/news.html?authCode="));

        send(page, "innerAppForward", "{\"innerAppId\":\"busCode\"}");
        // Routing by innerAppId starts the bus code hub. Only the intent is checked; that activity
        // is not built.
        startedIntent(page, BusCodeMainActivity.class);
    }

    @Test
    public void frameworkHandlersAnswerThePage() throws Exception {
        NBSMTWebViewActivity page = openNews();
        send(page, "framework_setTitle", "{\"title\":\"停车缴费\"}");
        // The title changes on the main thread after the handler runs, so the test waits for it.
        TestApp.waitFor(() -> "停车缴费".equals(((TextView) page.findViewById(R.id.pageTitle)).getText().toString()));
        assertEquals("宁波市", new JSONObject(call(page, "framework_getLocation", null)).getString("city"));
        assertEquals("Android", new JSONObject(call(page, "framework_getAppInfo", null)).getString("system"));
    }

    @Test
    public void refusedCallsAnswerThePage() throws Exception {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        NBSMTWebViewActivity page = openNews();
        // Another user's open id may not ask for an auth code.
        send(page, "getH5AuthRedirectUrl", "{\"userOpenId\":\"oMallory\",\"code\":\"news\"}");
        TestApp.waitFor(() -> "非法操作!".equals(ShadowToast.getTextOfLatestToast()));
        // Payments through Alipay and UnionPay come back cancelled.
        assertEquals("{\"result\":\"cancel\"}", call(page, "framework_payWithAli", "{\"data\":\"order=1\"}"));
        assertEquals("{\"result\":\"cancel\"}", call(page, "framework_unionPay", "{\"orderInfo\":\"tn1\"}"));
    }

    @Test
    public void scanHandsTheCodeOfThePagesRuleBack() throws Exception {
        NBSMTWebViewActivity page = openNews();
        // The callback id is kept, because the answer comes only after the scan activity returns.
        String scan = send(page, "scan", "{\"goBackDirectly\":false,\"ruleId\":\"bikeLock\"}");
        Intent camera = startedIntent(page, CustomScanActivity.class);
        assertEquals("二维码/条码", camera.getStringExtra("title"));
        // The camera decodes a bike lock's code.
        Robolectric.buildActivity(CustomScanActivity.class, camera.putExtra(CustomScanActivity.SCANRESULT, "nbpi#bike:B1024")).setup();
        // Only the part after the bike rule's prefix is handed back: "nbpi#bike:B1024" gives
        // "B1024".
        assertEquals("{\"result\":\"B1024\"}", answer(page, scan));
    }

    @Test
    public void weChatPayResultReachesThePage() throws Exception {
        NBSMTWebViewActivity page = openNews();
        String pay = send(page, "framework_payWithWX", "{\"appId\":\"wx0000000000000000\",\"prepayId\":\"wx201\",\"partnerId\":\"1900000109\",\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"s1\"}");
        // WeChat hands the app's pay page its answer through the SDK's channel: cancelled.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.prepayId = "wx201";
        Bundle response = new Bundle();
        cancelled.toBundle(response);
        // The SDK channel delivers the bundle to the named pay entry activity. content carries the
        // app id the response claims to come from.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = page.getPackageName();
        args.targetClassName = page.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.bundle = response;
        MMessageActV2.send(page, args);
        // The token extra is added to the captured intent before the pay entry activity is built
        // from it.
        Intent answer = startedIntent(page, WXPayEntryActivity.class).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The pay entry activity finishes once it has handled the response.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get().isFinishing());
        // The cancellation reaches the page as the answer to the original framework_payWithWX call
        // id.
        assertEquals("{\"result\":\"cancel\"}", answer(page, pay));
    }

    /** The city news page, opened as its app tile does, loaded from the backend. */
    private static NBSMTWebViewActivity openNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second after any earlier tap: the routing drops a repeat within one second.
        Thread.sleep(1000);
        InnerAppForwardHelper.getInstance().requestForwardApp("cityNews", null, main);
        // The page is built from the intent the main activity queued, as the system would start
        // it.
        NBSMTWebViewActivity page = Robolectric.buildActivity(NBSMTWebViewActivity.class, startedIntent(main, NBSMTWebViewActivity.class)).setup().get();
        BridgeWebView webView = page.webViewFragment.getWebView();
        // On setup the fragment loads the page, so the last loaded URL must be the backend's news
        // page.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.getUrl() + "/h5/news.html", url);
        // The page is fetched directly to confirm that its script calls the handlers these tests
        // play.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("callHandler('isUserLogin'") && html.contains("callHandler('scan'"));
        }
        // The engine starts and finishes the page: the bridge script goes in.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        return page;
    }

    /**
     * The counter is static and never reset, so every call in a run gets its own callback id, and
     * each answer is matched to its call by that id.
     */
    private static int callbacks = 0;

    /** Sends a call and returns the answer the app hands back to the page. */
    private static String call(NBSMTWebViewActivity page, String handler, String data) throws Exception {
        return answer(page, send(page, handler, data));
    }

    /**
     * Sends a call to handler as the page's bridge script does, through the "NativeBridge"
     * interface, lets the app take it and returns its callback id.
     */
    private static String send(NBSMTWebViewActivity page, String handler, String data) throws Exception {
        // Ids run cb_1, cb_2 and so on across the whole class.
        String callbackId = "cb_" + (++callbacks);
        JSONObject message = new JSONObject().put("handlerName", handler).put("callbackId", callbackId);
        if (data != null) {
            message.put("data", data);
        }
        // The interface object is looked up on the shadow WebView, where the app registered it
        // under that name.
        Object bridge = shadowOf(page.webViewFragment.getWebView()).getJavascriptInterface("NativeBridge");
        Method send = bridge.getClass().getMethod("send", String.class);
        // setAccessible lets the reflective call reach send even if the interface's class is not
        // public.
        send.setAccessible(true);
        send.invoke(bridge, message.toString());
        // Idling runs the handler's main-thread work before the caller starts waiting for an
        // answer.
        shadowOf(Looper.getMainLooper()).idle();
        return callbackId;
    }

    /** The answer to the call callbackId that the app hands to the page's script. */
    private static String answer(NBSMTWebViewActivity page, String callbackId) throws Exception {
        ShadowWebView web = shadowOf(page.webViewFragment.getWebView());
        String[] answer = new String[1];
        TestApp.waitFor(() -> {
            String script = web.getLastEvaluatedJavascript();
            // Only the last evaluated script is examined, so an answer must be read before another
            // call replaces it. The JSON message is the text between the first '(' and the last
            // ')'; for f({"responseId":"cb_3",...}) that is the braces part.
            if (script != null && script.contains("\"responseId\":\"" + callbackId + "\"")) {
                answer[0] = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
            }
            return answer[0] != null;
        });
        // optString with a null fallback returns null when the answer has no responseData.
        return new JSONObject(answer[0]).optString("responseData", null);
    }

    /** The intent of the activity that from started. */
    private static Intent startedIntent(Activity from, Class<?> expected) {
        Intent[] intent = new Intent[1];
        // Once polled, the intent leaves the queue, so the array keeps it between polls of the
        // wait.
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }
}
