/*
 * Walks the app's start-up page by page: a test builds one activity, started() waits for the
 * intent it starts, and open() asserts that intent's class and builds it, so each flow advances
 * one hand-off at a time. laterRun() sets the two stored flags that make a start count as a later
 * one. The shared backend server's request log and in-memory store are read and edited to shape
 * each run, and whatever a test changes on it is put back in a finally block. Pages built through
 * open() are destroyed after every test.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.mpaasmocklauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.BannerInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.ad.ADActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.guide.GuidePageActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.userpolicy.RequestUserPrivacyPolicyGrantActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The app's start: the launcher, the privacy consent, the guide pages and the open-screen ad.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLauncherActivityTest {

    /**
     * Shared by the class; tests clear its log and edit its store, so changes must be undone
     * before the next test reads them.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The intent of the activity that `from` starts, once it is started. */
    private static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps it
        // once found and the short-circuit stops further polls.
        Intent[] next = new Intent[1];
        // The next page may be started after background work such as backend calls, so a single
        // check could come too early; waitFor repeats it.
        TestApp.waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * An instance field, so each test gets a fresh list; only pages opened through open() are
     * destroyed after the test.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    /** Opens the started page as the system would. */
    private <T extends Activity> T open(Intent intent, Class<T> expected) {
        // Fails at once when the flow reached a different page than the test expects.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building with the started intent gives the new page the extras the previous page put on
        // it.
        pages.add(Robolectric.buildActivity(expected, intent).setup());
        return expected.cast(pages.get(pages.size() - 1).get());
    }

    /** Ends the test's pages, so they stop hearing the app's events. */
    @After
    public void destroyPages() {
        pages.forEach(ActivityController::destroy);
    }

    private static void laterRun() {
        // With both flags set, the launcher's next page is MainActivity, not the consent page, as
        // the later-run tests show.
        AppSpecializedInfoStoreManager.setFirstUseApp(false);
        AppSpecializedInfoStoreManager.setGrantedUserPrivacyPolicy(true);
    }

    @Test
    public void firstRunAgreeingOpensTheGuide() {
        // Cleared so the final check sees only the requests this start made.
        server.getLog().clear();
        Activity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        RequestUserPrivacyPolicyGrantActivity consent = open(started(launcher), RequestUserPrivacyPolicyGrantActivity.class);

        // The consent page shows a dialog; its commit button is the agreeing tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.commitButton).performClick();

        assertTrue(AppSpecializedInfoStoreManager.isGrantedUserPrivacyPolicy());
        // Agreeing also initialises the Umeng SDK, whose isInit flag turns true.
        assertTrue(com.umeng.commonsdk.UMConfigure.isInit);
        open(started(consent), GuidePageActivity.class);
        // A first run goes to the guide without asking the backend for the open-app banner.
        assertTrue(server.getLog().stream().noneMatch(line -> line.contains("getBanner")));
    }

    @Test
    public void decliningForgetsTheUserAndEndsTheApp() {
        // Signed in first, so the test can show that declining signs the user out.
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        RequestUserPrivacyPolicyGrantActivity consent = Robolectric.buildActivity(RequestUserPrivacyPolicyGrantActivity.class).setup().get();
        // Turns System.exit into a SecurityException the test can catch; checkPermission is left
        // empty so every other check passes while it is installed.
        SecurityManager exitRefused = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can check that the app exits with
                // 0.
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exitRefused);
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.closeButton).performClick();
            // Reached only when the click made no exit attempt.
            fail("the app did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removed in finally, so later tests and the runner run without it even when an
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertFalse(AppSpecializedInfoStoreManager.isGrantedUserPrivacyPolicy());
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
        // No page was started before the exit.
        assertNull(shadowOf(consent).getNextStartedActivity());
    }

    @Test
    public void lastGuidePageOpensHome() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewPager);
        // Three guide pages, the last at index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms and 2 px apart form a tap on the last page, which is what moves
        // the guide on to home here.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 500, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 502, 500, 0));

        open(started(guide), MainActivity.class);
        assertFalse(AppSpecializedInfoStoreManager.isFirstUseApp());
        // The guide finishes itself after starting home.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunShowsTheOpenAppAdThenGoesOn() {
        laterRun();
        Activity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        Intent main = started(launcher);
        // The launcher hands the open-app banner to MainActivity as a BannerInfoBean under
        // "ADDataTransfer"; ad-open-1 is the id of the banner the server holds.
        BannerInfoBean ad = main.getParcelableExtra("ADDataTransfer");
        assertEquals("ad-open-1", ad.mId);

        // MainActivity then starts the ad page.
        Intent adPage = started(open(main, MainActivity.class));
        // False here, for the start-up ad; MainActivityTest checks that it is true when the app
        // returns to the foreground.
        assertFalse(adPage.getBooleanExtra("restoreADCheck", true));
        ADActivity adActivity = open(adPage, ADActivity.class);
        assertEquals("广告", ((android.widget.TextView) adActivity.findViewById(R.id.adLabel)).getText().toString());
        android.widget.ImageView adImage = adActivity.findViewById(R.id.adImage);
        // The ad's picture loads from the server, so the page waits until it is drawn.
        TestApp.waitFor(() -> adImage.getDrawable() != null);
        // Cleared so the search below sees only requests sent after the skip.
        server.getLog().clear();
        adActivity.findViewById(R.id.adSkip).performClick();

        // ADPageFinishEvent lets the home page start its dialog chain.
        TestApp.waitFor(() -> server.getLog().stream().anyMatch(line -> line.startsWith("com.synelio.smt.system.versionSearch")));
    }

    /** The launcher's next page, which must be the home page without an ad. */
    private static void goesStraightToHome() {
        // A new launcher on each call, so each case starts from the store and property as they are
        // at that moment.
        Intent next = started(Robolectric.buildActivity(MyLauncherActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("ADDataTransfer"));
    }

    @Test
    public void withoutAdOrBackendTheLauncherGoesStraightToHome() {
        laterRun();
        // find returns the live record, so editing it changes what the server hands out.
        JSONObject openAppAd = server.store.find("banners", "type", "openApp");
        String picture = openAppAd.getString("picUrl");
        try {
            // First case: a banner whose picture cannot be fetched.
            openAppAd.put("picUrl", "/static/missing.png");
            goesStraightToHome();
            // Second case: no open-app banner at all.
            server.store.list("banners").remove(openAppAd);
            goesStraightToHome();
            // Third case: the app's backend property points at an address with no backend, so its
            // calls fail.
            System.setProperty("nbsmt.server", "http://127.0.0.1:1");
            goesStraightToHome();
        } finally {
            openAppAd.put("picUrl", picture);
            // Re-added only if it was removed, so a failure before the removal leaves no
            // duplicate; index 0 puts it back at the front.
            if (!server.store.list("banners").contains(openAppAd)) {
                server.store.list("banners").add(0, openAppAd);
            }
            // Points the app back at this class's server for later tests.
            System.setProperty("nbsmt.server", server.getUrl());
        }
    }
}
