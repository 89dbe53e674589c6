/*
 * Drives real-name verification end to end against a local BackendServer seeded with two users,
 * one for the bank-card route and one for the carrier route. Tests log in, enter a name and ID
 * number, pick a route on the type selection page, and then check the verified state in
 * AppSpecializedInfoStoreManager and on the profile page. Each test waits on background work with
 * TestApp.waitFor before asserting. Pages left open are closed after every test, while the server
 * lives for the whole class.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.ensureDialogTitle;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.next;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.start;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.PersonalInfoActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.BackendServer;

/**
 * Real-name verification from the profile page: name and ID number, then the bank card, the
 * carrier or Alipay route, checked by the backend against the registry it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameByBankActivityTest {

    private static final String BANK_USER = "13700000003";
    private static final String CARRIER_USER = "13700000002";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server is shared by all tests in the class and stopped in stopServer.
        server = BackendServer.start(0);
        for (String mobile : new String[]{BANK_USER, CARRIER_USER}) {
            // Both users get the MD5 of the same password that every TestApp.login call in this
            // class sends.
            server.store.list("users").add(new JSONObject().fluentPut("mobile", mobile).fluentPut("password", MD5Util.encrypt("abc12345")));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        // Runs after every test, so pages one test opened are not left behind for the next.
        LoginActivityTest.closeAll();
    }

    /** The type selection page for the name and ID number, reached from the profile page. */
    private static RealNameTypeSelectActivity selectType(String mobile, String name, String idCard) {
        TestApp.login(mobile, "abc12345");
        PersonalInfoActivity profile = start(PersonalInfoActivity.class, null).get();
        tap(profile.findViewById(R.id.personal_layout7));
        PreProcessRealNameActivity pre = next(profile, PreProcessRealNameActivity.class);
        pre.edit_realman.setText(name);
        pre.edit_realmancard.setText(idCard);
        tap(pre.findViewById(R.id.realman_btn));
        return next(pre, RealNameTypeSelectActivity.class);
    }

    /** The bank card page as the type selection page opens it for the name and ID number. */
    private static RealNameByBankActivity bankPage(String name, String idCard) {
        // Builds the page straight from an intent with the two extras, so a refusal test needs no
        // walk through the profile and type pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameByBankActivity.class).putExtra("name", name).putExtra("card", idCard);
        return start(RealNameByBankActivity.class, intent).get();
    }

    /**
     * Returns the dialog title shown after submitting the card, then confirms the dialog so the
     * next submit starts clean.
     */
    private static String submitCard(RealNameByBankActivity bank, String card) {
        bank.ed_realname_cardno.setText(card);
        tap(bank.findViewById(R.id.realname_commit));
        // The title is read before the confirm button is tapped, so the returned message belongs
        // to this submit.
        String message = ensureDialogTitle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        return message;
    }

    @Test
    public void bankCardVerificationShowsOnTheDonePage() {
        RealNameTypeSelectActivity select = selectType(BANK_USER, "张三", "330203199003071232");
        tap(select.findViewById(R.id.rl_realnamebybank));
        // The bank page is opened for a result, and Robolectric does not launch it, so the test
        // takes the fired intent and starts the page itself.
        ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
        RealNameByBankActivity bank = start(RealNameByBankActivity.class, request.intent).get();
        bank.ed_realname_cardno.setText("6217001234567890122");
        tap(bank.findViewById(R.id.realname_commit));
        // Verification goes through the backend, so the test waits until the stored state turns
        // active.
        TestApp.waitFor(() -> AppSpecializedInfoStoreManager.isRealNameActive());
        // Runs main-thread tasks posted up to a second ahead, so a delayed result is in place
        // before the result code is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        // Robolectric does not pass results between activities, so the bank page's result is fed
        // back by hand.
        shadowOf(select).receiveResult(request.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertTrue(select.isFinishing());

        // A fresh profile page is built so it reads the new verified state.
        PersonalInfoActivity profile = start(PersonalInfoActivity.class, null).get();
        assertEquals("已认证", ((TextView) profile.findViewById(R.id.certification)).getText().toString());
        tap(profile.findViewById(R.id.personal_layout7));
        RealNameDoneActivity done = next(profile, RealNameDoneActivity.class);
        TestApp.waitFor(() -> "张三".contentEquals(done.realname_name_text.getText()));
        // The 18-character ID keeps its first four and last four characters, with ten stars
        // between them.
        assertEquals("3302**********1232", done.realname_idumber_text.getText().toString());
    }

    @Test
    public void badIdNumberCardOrNameIsRefused() {
        TestApp.login(BANK_USER, "abc12345");
        PreProcessRealNameActivity pre = start(PreProcessRealNameActivity.class, null).get();
        pre.edit_realman.setText("张三");
        // This ID differs from the accepted one only in its last digit, and it is refused before
        // any route is offered.
        pre.edit_realmancard.setText("330203199003071231");
        tap(pre.findViewById(R.id.realman_btn));
        assertEquals("请检查您的姓名和身份证是否正确", ensureDialogTitle());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        // The card differs from the accepted one only in its last digit; on the next line only the
        // name differs.
        assertEquals("银行卡号不正确", submitCard(bankPage("张三", "330203199003071232"), "6217001234567890123"));
        assertEquals("姓名、身份证号与银行卡信息不一致", submitCard(bankPage("张四", "330203199003071232"), "6217001234567890122"));
        // None of the three refusals raised the verification level above zero.
        assertEquals(0, AppSpecializedInfoStoreManager.getRealNameLevel());
    }

    @Test
    public void carrierRouteVerifiesAndAlipayRouteEndsUnverified() {
        RealNameTypeSelectActivity select = selectType(CARRIER_USER, "李四", "330204198506122048");
        tap(select.findViewById(R.id.rl_realnamebyoperation));
        // The carrier route asks for nothing more, so the test only waits for level 1.
        TestApp.waitFor(() -> AppSpecializedInfoStoreManager.getRealNameLevel() == 1);
        assertEquals("李四", server.store.find("users", "mobile", CARRIER_USER).getString("realName"));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installing a package of this name lets the selection page treat the app as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // A new selection page is started with the same intent, so it carries the same name and ID
        // extras.
        ActivityController<RealNameTypeSelectActivity> controller = start(RealNameTypeSelectActivity.class, select.getIntent());
        tap(controller.get().findViewById(R.id.rl_realnamebyzfb));
        TestApp.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        // The route hands off by starting a URI with this scheme and path, not an activity of this
        // app.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getDataString().startsWith("alipays://platformapi/startapp"));
        // Pausing and resuming mimics the user coming back without finishing, which shows the
        // unfinished dialog and leaves the level at 0.
        controller.pause().resume();
        assertEquals("支付宝认证未完成", ensureDialogTitle());
        assertEquals(0, AppSpecializedInfoStoreManager.getRealNameLevel());
    }
}
