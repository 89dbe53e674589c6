/*
 * Drives MainActivity: switching tabs, what signed-out users get instead of the my tab and the
 * ride-code button, the dialogs for a pushed logout and an expired login, and the ad shown when
 * the app comes back to the foreground. The helpers keep the checks in step with the main looper:
 * shown() and click() idle it first, started() waits for and keeps the next started intent, and
 * texts() flattens a dialog's views into one string to search. Controllers from startMain() are
 * destroyed after each test. Tests sign in through TestApp and change the shared server's sessions
 * and request log.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.ad.ADActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main.FindFragment;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main.MyFragment;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main.PrimaryFragment;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The tab shell: home, discover, my and the ride-code button; pushed logout and re-login; the
 * open-app ad shown again when the app comes back to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One server for the class; a test clears its sessions and log, which later tests see.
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

    /**
     * Per test, since JUnit builds a new instance for each; lets destroyPages end every page the
     * test started.
     */
    private final List<ActivityController<MainActivity>> pages = new ArrayList<>();

    private ActivityController<MainActivity> startMain() {
        pages.add(Robolectric.buildActivity(MainActivity.class).setup());
        return pages.get(pages.size() - 1);
    }

    /** Ends the test's pages, so they stop hearing the app's events. */
    @After
    public void destroyPages() {
        pages.forEach(ActivityController::destroy);
    }

    /**
     * Takes a ContextWrapper so it serves both pages and the application, which starts the page
     * after an expired login.
     */
    private static Intent started(android.content.ContextWrapper from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps it once found
        // and the short-circuit stops further polls.
        TestApp.waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Fragment shown(MainActivity main) {
        // Fragment show and hide run on the main looper, so idling first makes isHidden reflect
        // the last tab click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (String tag : new String[]{"primary", "find", "my"}) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && !fragment.isHidden()) {
                // Fails if two of the three tabs are visible at once.
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        // Null when none of the three fragments exists or all are hidden.
        return shown;
    }

    /** Clicks as a user would, after the previous click's debounce has passed. */
    private static void click(Activity activity, int id) {
        // The click debounce is lifted by a main-looper task, so idling first lets a click that
        // follows another one go through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Each text ends with "|" so text from two views cannot join into a false match: views
            // "请先" and "登录" give "请先|登录|", which does not contain "请先登录".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // Views that are neither TextView nor ViewGroup add nothing, since the loop condition
        // fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void tabsSwitchAndGateOnLogin() {
        MainActivity main = startMain().get();
        assertTrue(shown(main) instanceof PrimaryFragment);

        click(main, R.id.ll_main_find);
        assertTrue(shown(main) instanceof FindFragment);
        click(main, R.id.ll_main_my);
        // Signed out, the my tab opens LoginActivity instead of switching.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.rl_main_center);
        // Signed out, the centre button shows a dialog asking the user to sign in.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先登录"));

        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        click(main, R.id.ll_main_my);
        assertTrue(shown(main) instanceof MyFragment);
        click(main, R.id.rl_main_center);
        // Signed in, the centre button opens the ride-code page.
        assertEquals(BusCodeMainActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.ll_main_home);
        assertTrue(shown(main) instanceof PrimaryFragment);
    }

    @Test
    public void pushedLogoutAndExpiredLoginShowTheirDialogs() {
        // The backend dropped the session: the app's first call answers "login required".
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // With the session gone, the app's first backend call is refused.
        server.store.sessions.clear();
        ActivityController<MainActivity> controller = startMain();
        // The reaction to the refused call is started from the application; the intent is kept and
        // handed to the page later.
        Intent expired = started(controller.get().getApplication());
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());

        // Stands in for what the push receiver sends: tab 0, the forced-logout flag and the reason
        // to show.
        controller.newIntent(new Intent().putExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, 0)
                .putExtra(NBSmtConstants.FORCELOGOUT, true).putExtra(NBSmtConstants.FORCELOGOUTTIP, "账号已在别处登录"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号已在别处登录"));

        // Handing over the saved intent raises the re-login dialog.
        controller.newIntent(expired);
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(texts(relogin.getWindow().getDecorView()).contains("登录超时，请重新登录"));
        // Confirming the dialog opens LoginActivity.
        relogin.findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), started(controller.get()).getComponent().getClassName());
    }

    @Test
    public void returningToTheForegroundShowsTheOpenAppAdAgain() {
        ActivityController<MainActivity> controller = startMain();
        // Pausing and stopping send the page to the background; a non-empty log proves the start
        // made backend calls.
        controller.pause().stop();
        assertFalse(server.getLog().isEmpty());
        server.getLog().clear();

        // Restarting and resuming bring the app back to the foreground, which starts the ad page
        // again.
        controller.restart().resume();
        Intent ad = started(controller.get());
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getBooleanExtra("restoreADCheck", false));
        // The log must hold a banner request sent after the return.
        assertTrue(server.getLog().contains("com.synelio.smt.advert.getBanner -> 1000"));
    }
}
