/*
 * Drives the citizen-card green account screens under Robolectric against a local backend server
 * shared by the class. Before each test the seeded pay password hash is written back onto the
 * account record. After each test the main screen is destroyed and PageManager's page stack is
 * emptied. Most tests sign in, open the account hub from MainActivity and follow its items to
 * deposit, records, refund, password and auto-pay screens. They take each new screen with
 * TestApp.next. Each outcome is checked twice: in the text the screens show, and in the server
 * store's records (greenAccounts, greenRechargeOrders, greenRefunds, users). SMS codes are read
 * from the server's log.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import static com.synelio.nbsmt.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.repository.base.page.manager.PageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import server.BackendServer;

/**
 * The citizen-card (green) account jobs, from MainActivity (its home services or its "my" tab) to
 * the account hub and the screens it leads to, against the backend replacement's accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMainActivityTest {

    /** The seeded pay password of TestApp.MOBILE's account. */
    private static final String PAY_PASSWORD = "135790";
    /** A seeded user without a green account. */
    private static final String NEW_USER = "13800000002";

    /**
     * The hashed form that the store's payPwd field holds and that the password tests compare
     * against.
     */
    private static final String PAY_PASSWORD_MD5 = MD5Util.encrypt(PAY_PASSWORD);

    private static BackendServer server;
    /**
     * Set only by startApp, so it stays null in tests that build a screen directly, and closeApp
     * then skips it.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts from the seeded pay password. */
    @Before
    public void seedPayPassword() {
        // Undoes any password change made by an earlier test, since the server and its store
        // outlive each test.
        account(TestApp.MOBILE).put("payPwd", PAY_PASSWORD_MD5);
    }

    @After
    public void closeApp() {
        if (main != null) {
            // The main screen is taken through pause, stop and destroy in lifecycle order.
            main.pause().stop().destroy();
        }
        // Pops the top page until PageManager reports none, so pages from this test are never the
        // top activity in the next.
        for (Activity page; (page = PageManager.getInstance().getTopActivity()) != null; ) {
            PageManager.getInstance().removeActivity(page);
        }
    }

    /** Signs in and starts the main screen. */
    private MainActivity startApp(String mobile) {
        TestApp.login(mobile, TestApp.PASSWORD);
        // Kept in the field so that closeApp can tear it down.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** Signs in, opens the "my" tab and its account area: the hub, once it shows the status. */
    private AccountMainActivity openHub(String mobile) {
        MainActivity app = startApp(mobile);
        click(app, R.id.ll_main_my);
        click(app, R.id.accountArea);
        // The hub is taken from the intent the main screen started, and is returned only after it
        // shows a status.
        return hubShown(next(app, AccountMainActivity.class));
    }

    private static AccountMainActivity hubShown(AccountMainActivity hub) {
        // A non-empty status text is the sign that the hub has received the account from the
        // server.
        TestApp.waitFor(() -> text(hub, R.id.accountStatus).length() > 0);
        return hub;
    }


    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JSONObject account(String mobile) {
        return server.store.find("greenAccounts", "mobile", mobile);
    }

    @Test
    public void hubOpensFromTheHomeServicesWithBalanceAndStatus() {
        MainActivity app = startApp(TestApp.MOBILE);
        RecyclerView services = app.findViewById(R.id.appsRecyclerView);
        View[] entry = new View[1];
        // The services list may still be loading, so each poll searches again; the one-slot array
        // carries the found cell out of the lambda.
        TestApp.waitFor(() -> (entry[0] = cellWithTitle(services, "市民卡账户")) != null);
        entry[0].performClick();
        AccountMainActivity hub = hubShown(next(app, AccountMainActivity.class));
        // The store keeps amt in fen and the hub shows yuan; for example, an amt of 12345 must
        // show as "123.45".
        TestApp.waitFor(() -> text(hub, R.id.accountMoney).equals(yuan(account(TestApp.MOBILE).getLongValue("amt"))));
        assertEquals("已激活", text(hub, R.id.accountStatus));

        click(hub, R.id.modifyPayPasswordItem);
        // Only that the item opens the change screen is checked here; the change itself is covered
        // by later tests.
        next(hub, ModifyAccountPayPasswordActivity.class);
    }

    @Test
    public void inactiveAccountIsGatedThenActivatedWithPayPassword() {
        // NEW_USER has no green account, so the hub shows the not-activated status.
        AccountMainActivity hub = openHub(NEW_USER);
        assertEquals("未激活，去激活", text(hub, R.id.accountStatus));

        click(hub, R.id.depositItem);
        TestApp.waitFor(() -> "请先激活绿色账户".equals(dialogTitle()));
        // While the account is inactive, the deposit item only shows a dialog; peek checks that no
        // screen was started, without consuming any intent.
        assertNull(shadowOf(hub).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The latest dialog is looked up again after the confirm, and the register link is taken
        // from whichever dialog is latest then.
        ShadowDialog.getLatestDialog().findViewById(R.id.registerTxt).performClick();
        AccountPayPasswordSettingActivity setting = next(hub, AccountPayPasswordSettingActivity.class);
        ((EditText) setting.findViewById(R.id.payPasswordEditText)).setText("246810");
        click(setting, R.id.finishButton);
        TestApp.waitFor(setting::isFinishing);
        // The activation must reach the server, which marks the new account "Actived".
        assertEquals("Actived", account(NEW_USER).getString("status"));

        // With the account now active, the same item opens the deposit screen.
        click(hub, R.id.depositItem);
        next(hub, AccountDepositMainActivity.class);
    }

    @Test
    public void topUpLeftUnpaidKeepsTheBalance() {
        long balance = account(TestApp.MOBILE).getLongValue("amt");
        AccountMainActivity hub = openHub(TestApp.MOBILE);
        click(hub, R.id.depositItem);
        AccountDepositMainActivity deposit = next(hub, AccountDepositMainActivity.class);
        // The deposit tip text appears once the screen has loaded its data, after which the amount
        // buttons are used.
        TestApp.waitFor(() -> text(deposit, R.id.depositTip).length() > 0);
        click(deposit, R.id.tweentyButton);
        click(deposit, R.id.confirmButton);
        AccountDepositPayActivity pay = next(deposit, AccountDepositPayActivity.class);
        // 20 yuan with a fee of 0.12, of which 0.10 is waived.
        TestApp.waitFor(() -> text(pay, R.id.confirmButton).equals("确认支付￥20.02元"));
        assertEquals("0.12元", text(pay, R.id.feeNumber));

        // Confirming without completing payment is expected to end with the cancel toast and the
        // page closing.
        click(pay, R.id.confirmButton);
        TestApp.waitFor(pay::isFinishing);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        JSONObject order = (JSONObject) last(server.store.list("greenRechargeOrders"));
        assertEquals("unpaid", order.getString("status"));
        // The amounts are in fen: 2000 + 12 - 10 = 2002, that is the 20.02 yuan shown on the
        // button.
        assertEquals(2002, order.getLongValue("payAmt"));
        // An unpaid order must leave the account balance untouched.
        assertEquals(balance, account(TestApp.MOBILE).getLongValue("amt"));
    }

    @Test
    public void recordsArePagedWithLoadMore() {
        AccountMainActivity hub = openHub(TestApp.MOBILE);
        click(hub, R.id.recordItem);
        AccountDepositRecordActivity records = next(hub, AccountDepositRecordActivity.class);
        ListView list = records.findViewById(R.id.recordLv);
        // The first page is expected to hold ten records.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);

        // Scrolls to the last row so that the pull-up counts as reaching the end of the list.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(records.findViewById(R.id.pullToRefreshLayout));
        TestApp.waitFor(() -> list.getAdapter().getCount() > 10);
        // The oldest seeded record comes last.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("账户充值", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("+50.00元", ((TextView) row.findViewById(R.id.amterTv)).getText().toString());
        assertEquals("2025-01-10    09:30:00", ((TextView) row.findViewById(R.id.tradetimeTv)).getText().toString());
    }

    @Test
    public void refundIsRequestedWithThePayPasswordAndShownInRecords() {
        long balance = account(TestApp.MOBILE).getLongValue("amt");
        AccountMainActivity hub = openHub(TestApp.MOBILE);
        // "10.00" yuan is checked below as 1000 fen, both on the refund request and as the drop in
        // the balance.
        AccountRefundMainActivity refund = fillBankRefund(hub, "10.00");
        enterPayPassword(refund, PAY_PASSWORD);
        TestApp.waitFor(refund::isFinishing);
        JSONObject request = (JSONObject) last(server.store.list("greenRefunds"));
        assertEquals("6217000010001234567", request.getString("refundAccount"));
        assertEquals(1000, request.getLongValue("amt"));
        assertEquals(balance - 1000, account(TestApp.MOBILE).getLongValue("amt"));

        click(hub, R.id.recordItem);
        AccountDepositRecordActivity records = next(hub, AccountDepositRecordActivity.class);
        ListView list = records.findViewById(R.id.recordLv);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The newest record comes first, so row 0 is the refund just made, still under review.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("退款", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.statusTv)).getText().toString());
    }

    @Test
    public void refundOfABarePointIsRefused() {
        // A lone decimal point is expected to be rejected with a dialog before any password is
        // asked.
        fillBankRefund(openHub(TestApp.MOBILE), ".");
        TestApp.waitFor(() -> "请输入正确的退款金额".equals(dialogTitle()));
    }

    @Test
    public void wholeBalanceIsRefundedUnderACommaLocale() {
        long balance = account(TestApp.MOBILE).getLongValue("amt");
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma, so the whole-balance amount must still
        // turn back into the full fen value.
        Locale.setDefault(Locale.GERMANY);
        try {
            AccountMainActivity hub = openHub(TestApp.MOBILE);
            click(hub, R.id.refundItem);
            AccountRefundMainActivity refund = next(hub, AccountRefundMainActivity.class);
            TestApp.waitFor(() -> ((EditText) refund.findViewById(R.id.bankRefundAmount)).getHint() != null);
            click(refund, R.id.bankTab);
            ((EditText) refund.findViewById(R.id.bankCardnum)).setText("6217000010001234567");
            // Fills the amount field with the whole balance.
            click(refund, R.id.bankRefundAllButton);
            click(refund, R.id.bankRefundConfirmButton);
            enterPayPassword(refund, PAY_PASSWORD);
            TestApp.waitFor(refund::isFinishing);
        } finally {
            Locale.setDefault(locale);
            // The refund lowers the stored amt, so the balance is put back together with the
            // locale.
            account(TestApp.MOBILE).put("amt", balance);
        }
        // The request must carry the full balance, in fen, that was read before the test.
        assertEquals(balance, ((JSONObject) last(server.store.list("greenRefunds"))).getLongValue("amt"));
    }

    @Test
    public void cardTopUpThatTheBalanceJustCoversCostsNoFee() {
        // Only the sign-in is needed; the pay screen is built directly, so main stays null.
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // The extras NFCRechargeFragment sends: 20 yuan, with exactly 20 yuan in the account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDepositPayActivity.class)
                .putExtra("depositPurpose", "nfc").putExtra("depositAmount", 2000f).putExtra("accountMoney", 2000f);
        AccountDepositPayActivity pay = Robolectric.buildActivity(AccountDepositPayActivity.class, intent).setup().get();
        TestApp.waitFor(() -> text(pay, R.id.confirmButton).contains("￥"));
        // When the balance exactly covers the amount, no fee is added, unlike the 20.02 of the hub
        // top-up.
        assertEquals("确认支付￥20.00元", text(pay, R.id.confirmButton));
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        long balance = account(TestApp.MOBILE).getLongValue("amt");
        AccountMainActivity hub = openHub(TestApp.MOBILE);
        AccountRefundMainActivity refund = fillBankRefund(hub, "1.00");
        // A wrong password must show the error dialog and leave the balance unchanged.
        enterPayPassword(refund, "000000");
        TestApp.waitFor(() -> "支付密码错误".equals(dialogTitle()));
        assertEquals(balance, account(TestApp.MOBILE).getLongValue("amt"));

        // The same wrong old password on the change screen must also be refused, leaving the
        // seeded hash in place.
        openModify(hub, "000000", "112233");
        TestApp.waitFor(() -> "支付密码错误".equals(dialogTitle()));
        assertEquals(PAY_PASSWORD_MD5, account(TestApp.MOBILE).getString("payPwd"));
    }

    @Test
    public void payPasswordIsModifiedWithSmsCode() {
        AccountMainActivity hub = openHub(TestApp.MOBILE);
        ModifyAccountPayPasswordActivity modify = openModify(hub, PAY_PASSWORD, "112233");
        TestApp.waitFor(modify::isFinishing);
        // The store must hold the hash of the new password.
        assertEquals(MD5Util.encrypt("112233"), account(TestApp.MOBILE).getString("payPwd"));
    }

    @Test
    public void autoPayIsSwitchedWithThePayPassword() {
        AccountMainActivity hub = openHub(TestApp.MOBILE);
        // Auto-pay starts switched off for the seeded account.
        TestApp.waitFor(() -> "未开启".equals(text(hub, R.id.autoPayStatus)));
        click(hub, R.id.autoPayItem);
        // The password prompt opens in a PopupWindow, reached through the application's shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.passwordInputEditText)).setText(PAY_PASSWORD);
        popup.findViewById(R.id.passwordInputConfirmButton).performClick();
        TestApp.waitFor(() -> "已开启".equals(text(hub, R.id.autoPayStatus)));
        // The store records auto-pay as the string "1".
        assertEquals("1", account(TestApp.MOBILE).getString("autoPay"));
    }

    @Test
    public void payPasswordIsResetWithSmsCodeAndIdCard() {
        // The owner's real-name ID; the account itself records none, as one opened in the app.
        server.store.find("users", "mobile", TestApp.MOBILE).put("idCard", "330203199001011236");
        AccountMainActivity hub = openHub(TestApp.MOBILE);
        click(hub, R.id.resetPayPasswordItem);
        ResetAccountPayPasswordActivity reset = next(hub, ResetAccountPayPasswordActivity.class);
        // The screen shows the user's number masked.
        assertEquals("138****0001", text(reset, R.id.phoneNum));
        // The code is read from the server's log rather than known in advance.
        String code = smsCode(reset);
        ((EditText) reset.findViewById(R.id.smsCodeContent)).setText(code);
        ((EditText) reset.findViewById(R.id.idCard)).setText("330203199001011236");
        ((EditText) reset.findViewById(R.id.newPassword)).setText("445566");
        ((EditText) reset.findViewById(R.id.confirmPassword)).setText("445566");
        click(reset, R.id.confirmButton);
        TestApp.waitFor(reset::isFinishing);
        assertEquals(MD5Util.encrypt("445566"), account(TestApp.MOBILE).getString("payPwd"));
    }

    /** Opens the pay-password change from the hub and submits it with a fresh SMS code. */
    private ModifyAccountPayPasswordActivity openModify(AccountMainActivity hub, String oldPassword, String newPassword) {
        click(hub, R.id.modifyPayPasswordItem);
        // The code is requested before the fields are filled, so each call uses a fresh code.
        ModifyAccountPayPasswordActivity modify = next(hub, ModifyAccountPayPasswordActivity.class);
        ((EditText) modify.findViewById(R.id.smsCodeContent)).setText(smsCode(modify));
        ((EditText) modify.findViewById(R.id.originalPassword)).setText(oldPassword);
        ((EditText) modify.findViewById(R.id.newPassword)).setText(newPassword);
        ((EditText) modify.findViewById(R.id.confirmPassword)).setText(newPassword);
        click(modify, R.id.confirmButton);
        return modify;
    }

    /** Opens the refund from the hub and confirms a bank refund of the amount, once the balance is known. */
    private AccountRefundMainActivity fillBankRefund(AccountMainActivity hub, String amount) {
        click(hub, R.id.refundItem);
        AccountRefundMainActivity refund = next(hub, AccountRefundMainActivity.class);
        EditText amountText = refund.findViewById(R.id.bankRefundAmount);
        // The amount hint is set only once the balance is known, so the tab and fields are used
        // after that.
        TestApp.waitFor(() -> amountText.getHint() != null);
        click(refund, R.id.bankTab);
        ((EditText) refund.findViewById(R.id.bankCardnum)).setText("6217000010001234567");
        amountText.setText(amount);
        click(refund, R.id.bankRefundConfirmButton);
        return refund;
    }

    /** Types the password into the pay-password dialog the page shows. */
    private static void enterPayPassword(AccountRefundMainActivity page, String password) {
        // The dialog is a fragment tagged "Pay". The tests only type the password into it and then
        // wait, without any separate confirm tap.
        TestApp.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        Fragment input = page.getSupportFragmentManager().findFragmentByTag("Pay");
        ((EditText) input.getView().findViewById(R.id.payPasswordInput)).setText(password);
    }

    /** Taps the page's get-code button and returns the code the server sent. */
    private static String smsCode(Activity page) {
        // Counts the log lines already there, so only lines logged after the tap are searched.
        int sent = server.getLog().size();
        click(page, R.id.getSMScodeButton);
        String[] code = new String[1];
        TestApp.waitFor(() -> {
            server.getLog().stream().skip(sent).filter(line -> line.startsWith("SMS to " + TestApp.MOBILE + ": nbcard code "))
                    .forEach(line -> code[0] = line.substring(line.length() - 6));
            return code[0] != null;
        });
        return code[0];
    }

    /** Drags the content up past the load-more distance and lets go. */
    private static void pullUp(View layout) {
        long time = SystemClock.uptimeMillis();
        // Down at y 400, then moves to 380 and 150, then up at 150: a 250 pixel drag upward.
        int[] ys = {400, 380, 150};
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            // Each move is 10 ms after the previous one, and the release comes 50 ms after the
            // press.
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }

    /** Clicks the view and lets the click debouncing of the bindings reset. */
    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Idling runs the posted work that resets the debouncing, so the next click is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cellWithTitle(RecyclerView list, String title) {
        // Only rows currently laid out are searched; cells without a title view are skipped, and
        // null is returned when none match.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_recyler);
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string stands for no dialog, a hidden dialog or no title view, so waits on a
        // title keep polling until it shows.
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_title);
        return title == null ? "" : title.getText().toString();
    }

    private static String yuan(long fen) {
        // The default locale's decimal separator is used; for example, 2002 fen gives "20.02", and
        // under Germany's locale "20,02".
        return String.format("%.2f", fen / 100.0);
    }

    private static Object last(List<Object> list) {
        // Throws IndexOutOfBoundsException on an empty list; otherwise the newest record added is
        // returned.
        return list.get(list.size() - 1);
    }
}
