/*
 * Drives login from a logged-out app against a local backend, with users seeded for each case.
 * Every activity is started through start or next, so the controllers land in STARTED, and the
 * @After hook destroys them all. openLogin gets a ready login page, and passwordLogin fills and
 * submits it. smsCode reads codes from the backend's log. The tests cover a stored session, bad
 * input messages, SMS registration, refused or expired codes, cancelled third-party sign-ins, a
 * forced reset of a too-simple password, and a reset by SMS. All waiting goes through
 * TestApp.waitFor.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.PasswordLoginRequest;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Login jobs from the "my" tab of a logged-out app: password and SMS login, the sign-in services
 * that are not at hand, and the checks the login rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A seeded user whose password is accepted without a reset prompt.
     */
    private static final String STRONG_USER = "13700000009";
    /**
     * A seeded user whose old password the reset test later proves no longer works.
     */
    private static final String FORGETFUL_USER = "13700000008";
    /**
     * Every controller built through start is kept here until closeAll destroys it.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        // Passwords are stored hashed with the same MD5Util the test uses when it calls the login
        // operation directly.
        server.store.list("users").add(new JSONObject()
                .fluentPut("mobile", STRONG_USER).fluentPut("password", MD5Util.encrypt("abc12345")).fluentPut("nickName", "Bob"));
        server.store.list("users").add(new JSONObject()
                .fluentPut("mobile", FORGETFUL_USER).fluentPut("password", MD5Util.encrypt("old12345")));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        // Without this, activities from one test would stay alive and react to the next test's
        // events.
        closeAll();
    }

    /** Starts the activity as the system would (a plain intent when none is given); closeAll ends it. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // With a null intent, an explicit intent for the type is built, as a plain launch of that
        // activity would have.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        STARTED.add(controller);
        return controller;
    }

    /** Destroys the activities a test started, as leaving them would, so none hears a later test's events. */
    public static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            // The lifecycle runs in the system's order before destroy.
            controller.pause().stop().destroy();
        }
        // Clearing keeps a later test from destroying the controllers a second time.
        STARTED.clear();
    }

    /** A user's tap: ButterKnife takes one tap per frame, so the main looper runs before and after it. */
    public static void tap(View view) {
        // Idling first lets an earlier tap's posted re-enable run, so this tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title of the ensure dialog the app shows (waiting for it). */
    public static String ensureDialogTitle() {
        // The dialog must carry a title view, so a shown dialog without one does not count.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    /** The activity that `from` started, created and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps it
        // across polls once it has been seen.
        Intent[] started = new Intent[1];
        TestApp.waitFor(() -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Compares class names, so starting the wrong screen fails here rather than later.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // Goes through start, so the new activity is tracked and destroyed after the test.
        return start(expected, started[0]).get();
    }

    /**
     * The login page as the "my" tab of a logged-out app opens it (from the tab itself, or with the
     * intent the tab builds), shown once one-key login answers, the agreement ticked.
     */
    static LoginActivity openLogin(boolean fromTab) {
        LoginActivity login;
        if (fromTab) {
            MainActivity main = start(MainActivity.class, null).get();
            tap(main.findViewById(R.id.ll_main_my));
            login = next(main, LoginActivity.class);
        } else {
            login = start(LoginActivity.class, null).get();
        }
        // The page stays hidden until one-key login answers, so filling it earlier could be lost.
        TestApp.waitFor(() -> login.globalContainer.getVisibility() == View.VISIBLE);
        // The agreement is ticked directly, so login is not held up by it.
        login.agreeButton.setChecked(true);
        return login;
    }

    static void passwordLogin(LoginActivity login, String mobile, String password) {
        login.username.getEditText().setText(mobile);
        // Switches to password mode only while the password frame is hidden, so a second call on
        // the same page leaves the mode unchanged.
        if (login.passowordFrame.getVisibility() != View.VISIBLE) {
            tap(login.findViewById(R.id.login_usepassword));
        }
        login.password.getEditText().setText(password);
        tap(login.findViewById(R.id.log_login_btn));
    }

    /** The code last sent to the number, as the backend's log shows it. */
    public static String smsCode(BackendServer server, String mobile) {
        String[] code = new String[1];
        TestApp.waitFor(() -> {
            // Scans the whole log and keeps the last matching line, so a resent code replaces an
            // earlier one.
            for (String line : server.getLog()) {
                if (line.startsWith("SMS to " + mobile + ": ")) {
                    // The code is the line's last four characters: "SMS to 13900000001: 1234"
                    // gives "1234".
                    code[0] = line.substring(line.length() - 4);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    @Test
    public void passwordLoginStoresTheSessionForLaterCalls() {
        LoginActivity login = openLogin(true);
        passwordLogin(login, STRONG_USER, "abc12345");

        TestApp.waitFor(login::isFinishing);
        assertTrue(AppSpecializedInfoStoreManager.isUserLogin());
        assertEquals("Bob", AppSpecializedInfoStoreManager.getUserNickName());
        // A synchronous call through the shared request manager succeeds only if the session from
        // the login was stored.
        org.json.JSONObject info = NetworkRequestManager.getInstance().requestMpaasRPCSync("com.synelio.smt.user.jsapiUserInfo", null, RuntimeEnvironment.getApplication());
        assertTrue(RPCResultHelper.isSuccess(info));
    }

    @Test
    public void badPhoneAndWrongPasswordShowTheirMessages() {
        LoginActivity login = openLogin(false);
        passwordLogin(login, "12800000009", "abc12345");
        // The 128 prefix is refused on the page itself, so the error shows at once without a wait.
        assertEquals(View.VISIBLE, login.user_name_error.getVisibility());

        passwordLogin(login, STRONG_USER, "abc99999");
        TestApp.waitFor(() -> login.password_error.getVisibility() == View.VISIBLE);
        assertEquals("手机号或密码错误", login.password_error_tip.getText().toString());
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
    }

    @Test
    public void firstSmsLoginRegistersTheNumber() {
        LoginActivity login = openLogin(false);
        login.username.getEditText().setText("13900000001");
        // The login button in SMS mode, with no password, leads to the SMS page.
        tap(login.findViewById(R.id.log_login_btn));
        SMSLoginActivity sms = next(login, SMSLoginActivity.class);
        // Entering the code submits it without a button; a new number is registered on first
        // login.
        sms.input.setText(smsCode(server, "13900000001"));

        TestApp.waitFor(login::isFinishing);
        assertTrue(sms.isFinishing());
        assertEquals("13900000001", AppSpecializedInfoStoreManager.getUserMobileNumber());
        assertNotNull(server.store.find("users", "mobile", "13900000001"));
    }

    @Test
    public void wrongOrExpiredSmsCodeIsRefused() {
        LoginActivity login = openLogin(false);
        login.username.getEditText().setText("13900000002");
        tap(login.findViewById(R.id.log_login_btn));
        SMSLoginActivity sms = next(login, SMSLoginActivity.class);
        String code = smsCode(server, "13900000002");
        // Picks a code different from the one sent, whatever that code is.
        sms.input.setText(code.equals("0000") ? "1111" : "0000");
        TestApp.waitFor(() -> sms.errorTipFrame.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", sms.errorTip.getText().toString());

        // Setting the stored expiry to 0 puts it in the past, so the right code now counts as
        // expired.
        server.store.find("smsCodes", "mobile", "13900000002").put("expires", 0L);
        sms.input.setText(code);
        TestApp.waitFor(() -> sms.errorTipFrame.getVisibility() == View.VISIBLE);
        assertEquals("验证码已过期，请重新获取", sms.errorTip.getText().toString());
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
        // Neither refusal may create the user.
        assertNull(server.store.find("users", "mobile", "13900000002"));
    }

    @Test
    public void qqWeChatAndAlipaySignInsAreCancelled() {
        LoginActivity login = openLogin(false);
        for (int id : new int[]{R.id.login_btn_qq, R.id.login_btn_wx, R.id.login_btn_zfb}) {
            // Reset on each pass, so the latest toast comes from this button's tap.
            ShadowToast.reset();
            tap(login.findViewById(id));
            TestApp.waitFor(() -> "取消授权".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void tooSimplePasswordIsReplacedAfterTheOldOneIsChecked() {
        LoginActivity login = openLogin(false);
        // The default test user's password triggers the too-simple check after the backend accepts
        // it.
        passwordLogin(login, TestApp.MOBILE, TestApp.PASSWORD);
        assertEquals("系统检测您的登录密码过于简单，请重置后再登录", ensureDialogTitle());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        PasswordReGetConfirmActivity confirm = next(login, PasswordReGetConfirmActivity.class);
        confirm.edit_newPassword.getEditText().setText("new12345");
        confirm.edit_confirmNewPassword.getEditText().setText("new12345");
        tap(confirm.findViewById(R.id.confirm_btn));

        TestApp.waitFor(confirm::isFinishing);
        assertEquals(MD5Util.encrypt("new12345"), server.store.find("users", "mobile", TestApp.MOBILE).getString("password"));
        // The reset stores the new password but does not leave the user logged in.
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        LoginActivity login = openLogin(false);
        login.username.getEditText().setText(FORGETFUL_USER);
        tap(login.findViewById(R.id.passwordReget));
        PasswordReGetActivity reget = next(login, PasswordReGetActivity.class);
        tap(reget.next_btn);
        SMSLoginActivity sms = next(reget, SMSLoginActivity.class);
        sms.input.setText(smsCode(server, FORGETFUL_USER));
        PasswordReGetConfirmActivity confirm = next(sms, PasswordReGetConfirmActivity.class);
        confirm.edit_newPassword.getEditText().setText("new12345");
        confirm.edit_confirmNewPassword.getEditText().setText("new12345");
        tap(confirm.findViewById(R.id.confirm_btn));

        // The whole reset chain of screens closes once the new password is saved.
        TestApp.waitFor(() -> confirm.isFinishing() && sms.isFinishing() && reget.isFinishing());
        PasswordLoginRequest old = new PasswordLoginRequest();
        old.mobile = FORGETFUL_USER;
        old.password = MD5Util.encrypt("old12345");
        // Logging in with the old hash must now fail at the backend.
        assertFalse(RPCResultHelper.isSuccess(NetworkRequestManager.getInstance().requestMpaasRPCSync("com.synelio.smt.user.passwordLogin", old, RuntimeEnvironment.getApplication())));
        // Signing in with the new password proves the reset took effect.
        TestApp.login(FORGETFUL_USER, "new12345");
    }
}
