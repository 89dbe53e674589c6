/*
 * Drives InnerAppForwardHelper from a real MainActivity against the class's BackendServer.
 * requestForwardApp sends a code to the server, and the answer decides whether an activity starts,
 * a dialog shows or the WeChat provider is queried. Outcomes are read through Robolectric shadows:
 * the next started intent, the texts of the latest showing dialog, or what the provider recorded.
 * Login state and server data change within a test, so the order of its steps matters.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.appforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.PersonalIDcardCodeActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.qr.QRCodeResultShowActivity;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenterActivity;
import com.synelio.nbsmt.core.businessmodules.moreapps.ui.activity.MoreAppsActivity;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.SwipingCardMainActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeMainActivity;
import com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity.PreProcessRealNameActivity;
import com.synelio.nbsmt.core.businessmodules.voiceai.ui.activity.VoiceAIActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;

import org.json.JSONObject;

import java.lang.reflect.Field;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * In-app routing: invokeInnerApp's answers (native codes, web pages, custom codes, WeChat mini
 * programs) open their targets, and its gates (unavailable, login, real name) show their dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerAppForwardHelperTest {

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
    public void answersOpenTheirScreens() throws Exception {
        // Signing in first keeps the login gate from stopping routes such as publicBike.
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pair is a code and the activity its answer must start; the routes are requested in
        // this order.
        Object[][] routes = {{"busCode", BusCodeMainActivity.class}, {"nfcRecharge", SwipingCardMainActivity.class},
                {"publicBike", BikeMainActivity.class}, {"citizenCard", AccountMainActivity.class}, {"voiceAI", VoiceAIActivity.class},
                {"messageBox", MessageCenterActivity.class}, {"realName", PreProcessRealNameActivity.class},
                {"moreLife", MoreAppsActivity.class}, {"cityNews", NBSMTWebViewActivity.class}, {"cityCode", QRCodeResultShowActivity.class}};
        // Waits out the one-second repeat drop before the first request; the codes in the loop all
        // differ, so no wait is needed between them.
        aSecondLater();
        for (Object[] route : routes) {
            InnerAppForwardHelper.getInstance().requestForwardApp((String) route[0], null, main);
            // started consumes the intent, so each route's check sees only its own activity.
            Intent intent = started(main, (Class<?>) route[1]);
            // Two routes have extras worth checking: the group name for the more-apps screen, and
            // the web page's url, built on the server's own address, and its title.
            if (route[1] == MoreAppsActivity.class) {
                assertEquals("生活", intent.getStringExtra(NBSmtConstants.INITAPPGROUPNAME));
            } else if (route[1] == NBSMTWebViewActivity.class) {
                assertEquals(server.getUrl() + "/h5/news.html", intent.getStringExtra(NBSmtConstants.ORIGINALURL));
                assertEquals("城市资讯", intent.getStringExtra(NBSmtConstants.ORIGINALTITLE));
            }
        }
        InnerAppForwardHelper.getInstance().processForwardApp(new JSONObject().put("type", "Native").put("url", "app://Login"));
        started(main, LoginActivity.class);
    }

    @Test
    public void gatesStopWhatTheUserMayNotOpen() throws Exception {
        // This test signs in only after the unavailable and login gates have been checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        aSecondLater();
        // parking must stop at the unavailable gate.
        InnerAppForwardHelper.getInstance().requestForwardApp("parking", null, main);
        TestApp.waitFor(() -> dialogText().contains("该应用暂不可用"));
        InnerAppForwardHelper.getInstance().requestForwardApp("publicBike", null, main);
        TestApp.waitFor(() -> dialogText().contains("请先登录市民通"));
        // Confirming the login dialog must lead to LoginActivity.
        button(ShadowDialog.getLatestDialog(), "确认").performClick();
        started(main, LoginActivity.class);

        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // Signed in but without a real name, identityCode must stop at the real-name dialog.
        InnerAppForwardHelper.getInstance().requestForwardApp("identityCode", null, main);
        TestApp.waitFor(() -> dialogText().contains("你没有实名认证"));
        // Setting realNameLevel to 1 in the server's store changes the next answer; the second
        // wait lets the same code be asked again past the repeat drop.
        server.store.find("users", "mobile", TestApp.MOBILE).put("realNameLevel", 1);
        aSecondLater();
        InnerAppForwardHelper.getInstance().requestForwardApp("identityCode", null, main);
        started(main, PersonalIDcardCodeActivity.class);
    }

    @Test
    public void miniProgramLaunchesInWeChat() throws Exception {
        // install runs before routing, so the package and its provider exist when the request is
        // made.
        WeChat weChat = WeChat.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InnerAppForwardHelper.getInstance().requestForwardApp("busMini", null, main);
        TestApp.waitFor(() -> weChat.launched != null);
        assertEquals("/launchWXMiniprogram", weChat.launched.getPath());
        // Indexes 1 to 3 of the selection arguments are checked; index 0 is not.
        assertEquals("gh_0a1b2c3d4e5f", weChat.args[1]);
        assertEquals("pages/index", weChat.args[2]);
        assertEquals("0", weChat.args[3]);
    }

    /**
     * Stands in for WeChat: a package signed as WeChat is, whose provider records the mini program
     * the SDK asks it to launch.
     */
    public static class WeChat extends ContentProvider {
        /**
         * Set by query and read by the test; null until the provider is queried.
         */
        Uri launched;
        String[] args;

        static WeChat install() throws Exception {
            // The expected signature is read from the SDK's private constant by reflection, so the
            // package carries the same signature the SDK holds.
            Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            certificate.setAccessible(true);
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
            weChat.applicationInfo = new ApplicationInfo();
            weChat.applicationInfo.packageName = weChat.packageName;
            // Installed through the shadow package manager, so the app sees this package as
            // present.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
            // The provider is registered under that authority, and the instance returned is the
            // one whose fields the test reads.
            return Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            launched = uri;
            args = selectionArgs;
            // Returning null is enough; only the recorded uri and arguments matter.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A second later: the routing drops a repeat of the last request within one second. */
    private static void aSecondLater() throws InterruptedException {
        Thread.sleep(1000);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        // A dismissed dialog gives an empty string, so waitFor keeps polling.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Every text view adds its text and a bar, hidden ones too, since visibility is not
        // checked here.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View button(Dialog dialog, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Fails, naming the text, when no view in the dialog contains it; findViewsWithText
        // matches by case-insensitive containment, and the first match is returned.
        assertTrue(text, !found.isEmpty());
        return found.get(0);
    }

    /** The intent of the activity that from started. */
    private static Intent started(Activity from, Class<?> expected) {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes what it returns, so the array keeps the intent once found
        // instead of asking again.
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }
}
