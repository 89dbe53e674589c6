/*
 * Drives CityWebActivity under Robolectric against one BackendServer shared by the class. openCity
 * builds MainActivity, calls CLConfigure.startUnionView with a home page id, waits for the intent
 * that call starts and builds the CityWebActivity it names. The tests then read the shadow
 * WebView's last loaded url or HTML, and call the page's "csi" JavaScript interface (an
 * AndroidToJs) directly, as a page script would.
 */
package com.fenvator.citylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvator.citylib.base.CLConfigure;
import com.fenvator.citylib.utils.Config;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.BackendServer;

/**
 * A union city's pages: CLConfigure opens the city's home page, the library asks the backend
 * (encrypted) where it is, and the page reads the visiting user through the "csi" interface.
 */
@RunWith(RobolectricTestRunner.class)
public class CityWebActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, so the url is only known after start.
        server = BackendServer.start(0);
        // The library reads its server address once; this JVM's servers change port per class.
        Config.URL = server.getUrl() + "/citylib";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void cityHomePageReadsTheVisitingUser() throws Exception {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // Id 301 is expected to load a url, while 401 and 999 in the next test lead to inline HTML
        // and to no page.
        CityWebActivity page = openCity(301);
        ShadowWebView web = shadowOf(page.mWebView);
        // The url is loaded only after the backend answers on a network thread, so the looper is
        // run until it matches.
        TestApp.waitFor(() -> (server.getUrl() + "/h5/city.html?city=330300").equals(web.getLastLoadedUrl()));
        // The page's script asks for the user.
        JSONObject user = new JSONObject(((AndroidToJs) web.getJavascriptInterface("csi")).getUser());
        assertEquals(TestApp.MOBILE, user.getString("username"));
        assertEquals("wz2026", user.getString("password"));
        assertEquals("Alice", user.getString("nickname"));
    }

    @Test
    public void pageContentOrItsAbsence() {
        ShadowWebView content = shadowOf(openCity(401).mWebView);
        // Both null checks are needed: until the HTML arrives, the last load data is null.
        TestApp.waitFor(() -> content.getLastLoadDataWithBaseURL() != null && content.getLastLoadDataWithBaseURL().data.contains("嘉兴市民服务"));
        // The activity returned is not checked; the test only waits for the toast that an id with
        // no page gives.
        openCity(999);
        TestApp.waitFor(() -> "页面不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pageOpenedByAPageKeepsItsContentAndTitle() {
        CityWebActivity city = openCity(401);
        String content = "<p style=\"color:#c00\">100% 嘉兴</p>";
        ((AndroidToJs) shadowOf(city.mWebView).getJavascriptInterface("csi"))
                .openNewHtml(content, false, "", "{\"isShow\":true,\"isRightTextShow\":false}");
        // openNewHtml starts a new CityWebActivity from city; that intent is built here, its right
        // layout must be hidden, as the option JSON's isRightTextShow false asks, and the raw
        // content, quotes, hash and percent sign included, must be loaded unchanged.
        CityWebActivity page = Robolectric.buildActivity(CityWebActivity.class, shadowOf(city).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.right_layout).getVisibility());
        assertEquals(content, shadowOf(page.mWebView).getLastLoadDataWithBaseURL().data);
    }

    /** A city's home page, opened as the home tab's city switch does. */
    private static CityWebActivity openCity(int homePageId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CLConfigure.startUnionView(main, "330300", homePageId, AppSpecializedInfoStoreManager.getUserName(), NBSmtConstants.UNIONCITYKEY, "Alice");
        Intent[] intent = new Intent[1];
        // The array keeps the intent across lambda calls: getNextStartedActivity removes what it
        // returns, so once an intent is found it is not asked for again.
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf((Activity) main).getNextStartedActivity()) != null);
        assertTrue(intent[0].getComponent().getClassName().equals(CityWebActivity.class.getName()));
        return Robolectric.buildActivity(CityWebActivity.class, intent[0]).setup().get();
    }
}
