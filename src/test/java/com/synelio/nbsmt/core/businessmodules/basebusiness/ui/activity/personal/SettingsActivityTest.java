/*
 * Robolectric tests of SettingsActivity and the pages under it, against one BackendServer shared
 * by the class. startServer seeds three extra users with a known password and a QQ binding, one
 * each for the tests that change or remove an account (password change, unbinding, cancellation),
 * so those tests leave TestApp.MOBILE and one another untouched. Each test signs in through
 * openSettings, reaches pages by tapping rows and following them with next, then checks the local
 * store, toasts, started intents and the server's store. Activities are closed after each test.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.ensureDialogTitle;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.next;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.smsCode;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.start;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer;

/**
 * Settings as the "my" tab opens them for a signed-in user, and the pages under them: logout,
 * cache, switches, account safety (password, quick-login bindings, consent, cancellation), about.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        // Passwords are stored as MD5 digests, the same form the password test later reads back
        // from the server; the QQ entry is the binding QuickLoginBindActivity later shows as
        // bound.
        for (String mobile : new String[]{"13700000011", "13700000012", "13700000013"}) {
            server.store.list("users").add(new JSONObject().fluentPut("mobile", mobile).fluentPut("password", MD5Util.encrypt("abc12345"))
                    .fluentPut("bindings", new JSONObject().fluentPut("QQ", "qq-" + mobile)));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        LoginActivityTest.closeAll();
    }

    /** Settings opened as the "my" tab opens them, signed in as the user. */
    private static SettingsActivity openSettings(String mobile) {
        // TestApp.MOBILE keeps its own password; every user seeded in startServer uses abc12345.
        TestApp.login(mobile, mobile.equals(TestApp.MOBILE) ? TestApp.PASSWORD : "abc12345");
        return start(SettingsActivity.class, null).get();
    }

    /**
     * Reaches the account safety page through its row in settings, as a user would.
     */
    private static SafeSettingsActivity openSafeSettings(String mobile) {
        SettingsActivity settings = openSettings(mobile);
        tap(settings.findViewById(R.id.setting_layout_aq));
        return next(settings, SafeSettingsActivity.class);
    }

    /**
     * Clicks the confirm button of the most recently shown dialog; if no dialog was shown,
     * getLatestDialog gives nothing to search and the call fails.
     */
    private static void confirmDialog() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    @Test
    public void logoutEndsTheSessionAndShowsHome() {
        SettingsActivity settings = openSettings(TestApp.MOBILE);
        // Read before logout so the server's session map can be checked for this exact token
        // afterwards.
        String token = AppSpecializedInfoStoreManager.getUserAuthorization();
        tap(settings.findViewById(R.id.log_out_btn));

        TestApp.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
        assertFalse(server.store.sessions.containsKey(token));
        // Logout starts the home page with fragment position 0, the first tab; the default of -1
        // makes a missing extra fail the check.
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, -1));
    }

    @Test
    public void clearingTheCacheShowsItsNewSize() {
        SettingsActivity settings = openSettings(TestApp.MOBILE);
        tap(settings.findViewById(R.id.setting_layout_clear));
        // The cleanup's result is posted on the main looper; idling for one second of simulated
        // time runs it, so the toast and the size label are updated before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0MB", settings.totalCache.getText().toString());
    }

    @Test
    public void privacyAndPushSwitchesAreKeptAndStopPush() {
        SettingsActivity settings = openSettings(TestApp.MOBILE);
        tap(settings.findViewById(R.id.privacy_layout));
        PrivacySettingsActivity privacy = next(settings, PrivacySettingsActivity.class);
        // performClick toggles the switch; the check expects recommendation to be off after one
        // click.
        privacy.recommend_switch_button.performClick();
        assertFalse(AppSpecializedInfoStoreManager.isEnableRecommend());

        tap(settings.findViewById(R.id.messageandpush_layout));
        MessagePushSettingsActivity push = next(settings, MessagePushSettingsActivity.class);
        // Clicking twice shows the switch both stops and resumes push; both checks read JPush's
        // own state, not the app's store.
        push.messagepushSwitchButton.performClick();
        assertTrue(JPushInterface.isPushStopped(push));
        push.messagepushSwitchButton.performClick();
        assertFalse(JPushInterface.isPushStopped(push));
        push.popSwitchButton.performClick();
        assertFalse(AppSpecializedInfoStoreManager.isEnablePopWindowOnHomePage());
    }

    @Test
    public void passwordIsChangedWithAnSmsCode() {
        SafeSettingsActivity safe = openSafeSettings("13700000011");
        tap(safe.findViewById(R.id.personal_layout1));
        ModifyPasswordActivity modify = next(safe, ModifyPasswordActivity.class);
        // Requesting the code makes the server create one for this mobile; smsCode reads it back
        // from the server.
        tap(modify.get_teccode_btn);
        modify.smsContent.setText(smsCode(server, "13700000011"));
        modify.newPwd.setText("new12345");
        modify.crmNewPwd.setText("new12345");
        tap(modify.findViewById(R.id.save_pwd_btn));

        // The page finishes only after the change is accepted, so waiting on isFinishing orders
        // the check of the server's password after the request.
        TestApp.waitFor(modify::isFinishing);
        assertEquals(MD5Util.encrypt("new12345"), server.store.find("users", "mobile", "13700000011").getString("password"));
    }

    @Test
    public void quickLoginBindingIsUnboundAndNewSignInsAreCancelled() {
        SafeSettingsActivity safe = openSafeSettings("13700000012");
        tap(safe.findViewById(R.id.bind_layout));
        QuickLoginBindActivity bind = next(safe, QuickLoginBindActivity.class);
        // Binding state is loaded from the server asynchronously: QQ shows bound from the seeded
        // record, WeChat's row shows unbound.
        TestApp.waitFor(() -> "已绑定".contentEquals(bind.qqBindView.getText()));
        assertEquals("未绑定", bind.wxBindView.getText().toString());

        tap(bind.findViewById(R.id.personal_layout1));
        assertEquals("是否需要解除快捷登录绑定", ensureDialogTitle());
        confirmDialog();
        TestApp.waitFor(() -> "未绑定".contentEquals(bind.qqBindView.getText()));
        // Unbinding must empty the bindings object on the server, not only change the label.
        assertTrue(server.store.find("users", "mobile", "13700000012").getJSONObject("bindings").isEmpty());
        tap(bind.findViewById(R.id.personal_layout2));
        // The second row starts a new authorization, which here ends cancelled and is reported by
        // a toast.
        TestApp.waitFor(() -> "取消授权".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawingConsentSignsOutAndExits() {
        SafeSettingsActivity safe = openSafeSettings(TestApp.MOBILE);
        tap(safe.findViewById(R.id.userPrivacyPolicyManage));
        UserPrivacyPolicyManageActivity policy = next(safe, UserPrivacyPolicyManageActivity.class);
        tap(policy.findViewById(R.id.cancelUserPrivacyPolicy));
        confirmDialog();

        // Checked with no wait: sign-out and the exit intent are expected to happen within the
        // confirm click.
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
        assertFalse(AppSpecializedInfoStoreManager.isGrantedUserPrivacyPolicy());
        assertTrue(shadowOf(policy).getNextStartedActivity().getBooleanExtra(NBSmtConstants.FORCEEXITAPP, false));
    }

    @Test
    public void cancelledAccountIsRemoved() {
        SafeSettingsActivity safe = openSafeSettings("13700000013");
        tap(safe.findViewById(R.id.unreigster_layout));
        UnregisterAccountActivity unregister = next(safe, UnregisterAccountActivity.class);
        tap(unregister.findViewById(R.id.commitButton));
        assertEquals("确认是否注销账号？", ensureDialogTitle());
        confirmDialog();
        // The first confirm asks the server to delete the account; once the record is gone a
        // second dialog appears, and confirming it signs out and sends the user home.
        TestApp.waitFor(() -> server.store.find("users", "mobile", "13700000013") == null);
        ensureDialogTitle();
        confirmDialog();

        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(unregister).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.store.find("users", "mobile", "13700000013"));
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingsActivity settings = openSettings(TestApp.MOBILE);
        tap(settings.findViewById(R.id.setting_layout_about));
        AboutActivity about = next(settings, AboutActivity.class);

        // The about page shows the version name with a V prefix.
        assertEquals("V1.0.0", about.version_text.getText().toString());
    }
}
