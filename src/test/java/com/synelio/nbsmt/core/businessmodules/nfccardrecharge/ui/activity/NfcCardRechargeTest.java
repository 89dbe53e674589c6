/*
 * Drives the NFC card recharge screens end to end under Robolectric against one in-process
 * BackendServer, handing simulated cards to whichever screen holds the NFC foreground dispatch.
 * Each test moves from screen to screen by taking the intent the current screen started (follow),
 * taps the card where a read or write is due (tap), and then checks screen texts, the card's
 * balance and the orders and accounts in the server's store. The server and its request log are
 * shared by every test, so awaitAnswer and removedDuringLoad count only log lines after a size
 * remembered beforehand. ShadowCardIsoDep sends IsoDep traffic to the tag's service, which is how
 * card exchanges reach the simulated card.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountDepositPayActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.NFCRechargePay;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.IOException;

import device.NfcCard;
import server.BackendServer;

/**
 * The NFC card jobs from the app's entry (routing code NFCCardRecharge) with simulated cards
 * (device.NfcCard) handed to the screens as the system's foreground dispatch does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcCardRechargeTest.ShadowCardIsoDep.class)
public class NfcCardRechargeTest {

    /**
     * greenAccount stores this value hashed, enterPayPassword types it and paidOrder sends it as
     * is, so all three must agree.
     */
    private static final String PAY_PASSWORD = "135790";
    /**
     * Started once for the whole class, so records written by one test stay in the store; each
     * test uses its own card number, which keeps the cardNo lookups from colliding.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // The card screens' looping animations end at once, as with animations off in the settings.
        ValueAnimator.setDurationScale(0);
        // Robolectric must report NFC hardware, the NFC feature and an enabled adapter; without
        // them getDefaultAdapter may return no adapter, and tap would find no registered dispatch
        // to copy.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    @Test
    public void readsTransitCard() {
        // The last argument is the balance in fen: 1234 fen is the "￥12.34" asserted below.
        NfcCard card = NfcCard.transit("3104330000012345678", "80", "a4", "02", 1234);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Enters through in-app forwarding from the home page, so the card app is whatever
        // activity the home page starts.
        InnerAppForwardHelper.getInstance().requestForwardApp("nfcRecharge", null, home);
        // Waits for the white list before the card is tapped.
        ActivityController<SwipingCardMainActivity> main = ready(follow(home, SwipingCardMainActivity.class));
        tap(main, card);
        NFCCardOperationActivity operation = follow(main.get(), NFCCardOperationActivity.class).get();
        assertEquals("￥12.34", text(operation, R.id.tv_balance));
        assertEquals("2099.12.31", text(operation, R.id.tv_invalid));
        assertEquals("甬城通特惠学生卡", text(operation, R.id.tv_card_type));
        // The 19 digits are shown in groups of four with the middle ones masked: 3104 3300 0001
        // 2345 678 becomes 3104 3300 0*** ***5 678.
        assertEquals("3104  3300  0***  ***5  678", text(operation, R.id.tv_card_num));
        // texts ends every TextView's text with '|', so the expected string keeps a trailing '|'.
        assertEquals("自行车|公交车|地铁|", texts(operation.getSupportFragmentManager().getFragments().get(1).getView()));
    }

    @Test
    public void topUpPaidFromGreenAccountLoadsCard() {
        // Card 1000 fen and account 10000 fen; after a 20-yuan top-up the card holds 1000 + 2000 =
        // 3000 and the account 10000 − 2000 = 8000, as asserted below.
        NfcCard card = NfcCard.transit("3104330000056789012", "80", "a4", "02", 1000);
        JSONObject account = greenAccount(10000);
        ActivityController<SwipingCardMainActivity> main = openCardApp();
        tap(main, card);
        // Marks the log before the operation screen starts, so awaitAnswer below matches only the
        // balance query that this screen sends.
        int seen = server.getLog().size();
        NFCCardOperationActivity operation = follow(main.get(), NFCCardOperationActivity.class).get();
        awaitAnswer("com.synelio.nbcard.greenAccountAmt", seen);
        // The 20-yuan button, matching the "¥20.0" shown on the result screen.
        click(operation, R.id.tweentyButton);
        click(operation, R.id.confirmButton);
        AccountDepositPayActivity pay = follow(operation, AccountDepositPayActivity.class).get();
        click(pay, R.id.confirmButton);
        enterPayPassword();
        ActivityController<SwipingToRechargeActivity> swipe = follow(pay, SwipingToRechargeActivity.class);
        // The write screen registers its own foreground dispatch, so the card is tapped again here
        // for the load.
        tap(swipe, card);
        NFCRechargeResultActivity result = follow(swipe.get(), NFCRechargeResultActivity.class).get();
        assertEquals("¥20.0", text(result, R.id.tv_recharge_amt));
        assertEquals("¥30.0", text(result, R.id.tv_balance));
        assertEquals(3000, card.balance());
        assertEquals(8000, account.getLongValue("amt"));
        JSONObject order = server.store.find("nfcRecharges", "cardNo", card.number());
        // Only the stepState/rechState pair is checked, here the pair stored after a paid and
        // loaded top-up.
        assertEquals("05/YS", order.getString("stepState") + "/" + order.getString("rechState"));
    }

    @Test
    public void unpaidTopUpStopsBeforeTheCard() {
        NfcCard card = NfcCard.transit("3104330000011112222", "80", "a4", "02", 800);
        // An empty account makes the pay step fail.
        JSONObject account = greenAccount(0);
        ActivityController<SwipingCardMainActivity> main = openCardApp();
        tap(main, card);
        int seen = server.getLog().size();
        NFCCardOperationActivity operation = follow(main.get(), NFCCardOperationActivity.class).get();
        awaitAnswer("com.synelio.nbcard.greenAccountAmt", seen);
        // Confirms the operation screen without choosing an amount.
        click(operation, R.id.confirmButton);
        // The mark is moved before each step so every awaitAnswer sees only requests made after
        // it.
        seen = server.getLog().size();
        AccountDepositPayActivity pay = follow(operation, AccountDepositPayActivity.class).get();
        awaitAnswer("com.synelio.nbcard.payFeeInfoSearch", seen);
        seen = server.getLog().size();
        click(pay, R.id.confirmButton);
        enterPayPassword();
        awaitAnswer("com.synelio.nbcard.greenAccountRecharge", seen);
        // No screen is started after the failed payment, so the write screen is never reached:
        // card, account and store stay unchanged.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(800, card.balance());
        assertEquals(0, account.getLongValue("amt"));
        assertNull(server.store.find("nfcRecharges", "cardNo", card.number()));
    }

    @Test
    public void unfinishedTopUpIsResumedFromHistory() {
        NfcCard card = NfcCard.transit("3104330000033334444", "80", "a4", "02", 500);
        // A paid order whose card write never happened; the card app reports it in a dialog as
        // soon as it opens.
        paidOrder(card, 2000);
        ActivityController<SwipingCardMainActivity> main = openCardApp();
        TestApp.waitFor(() -> dialogText().contains("存在未完结的充值订单，请及时处理"));
        clickDialog("查看");
        NFCHistoryRecordActivity history = follow(main.get(), NFCHistoryRecordActivity.class).get();
        // historyRow returns null until row 0 is bound, and waitFor keeps asking until it is.
        TestApp.waitFor(() -> "待充值".equals(historyRow(history, R.id.tv_rechargeState)));
        // The 2000-fen order is listed as "20.00".
        assertEquals("20.00", historyRow(history, R.id.tv_amt));
        ((RecyclerView) history.findViewById(R.id.finishOrderRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        clickDialog("去充值");
        ActivityController<SwipingToRechargeActivity> swipe = follow(history, SwipingToRechargeActivity.class);
        tap(swipe, card);
        NFCRechargeResultActivity result = follow(swipe.get(), NFCRechargeResultActivity.class).get();
        // 500 + 2000 fen on the card gives ¥25.0.
        assertEquals("¥25.0", text(result, R.id.tv_balance));
        assertEquals(2500, card.balance());
        // The result screen's right title button opens the history again, where the same order now
        // shows the success state.
        click(result, R.id.pageRightTextButton1);
        NFCHistoryRecordActivity after = follow(result, NFCHistoryRecordActivity.class).get();
        TestApp.waitFor(() -> "成功".equals(historyRow(after, R.id.tv_rechargeState)));
    }

    @Test
    public void cardRemovedDuringTopUpEndsAsRefund() throws InterruptedException {
        NfcCard card = NfcCard.transit("3104330000055556666", "80", "a4", "02", 1500);
        // A 1000-fen order against a card holding 1500 fen.
        String id = paidOrder(card, 1000);
        openCardApp();
        TestApp.waitFor(() -> dialogText().contains("存在未完结的充值订单，请及时处理"));
        // Dismisses the dialog without opening the history; the write screen is then opened
        // directly by removedDuringLoad.
        clickDialog("忽略");
        ActivityController<SwipingToRechargeActivity> swipe = removedDuringLoad(card, id);
        // Losing the card mid-load leaves the order at step "03", between paid and finished.
        assertEquals("03", server.store.find("nfcRecharges", "rechargeRecordId", id).getString("stepState"));
        tap(swipe, card);
        NFCRechargeResultActivity result = follow(swipe.get(), NFCRechargeResultActivity.class).get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.al_recharge_failed).getVisibility());
        // The card never took the load, so its balance is still 1500 and the order ends as "04/F"
        // with the failure view shown.
        assertEquals(1500, card.balance());
        JSONObject order = server.store.find("nfcRecharges", "rechargeRecordId", id);
        assertEquals("04/F", order.getString("stepState") + "/" + order.getString("rechState"));
    }

    @Test
    public void loadThatReachedTheCardIsConfirmedOnRetap() throws InterruptedException {
        // 112 fen plus the 1000-fen load gives 1112 fen, the "¥11.12" expected after the retap.
        NfcCard card = NfcCard.transit("3104330000077778888", "80", "a4", "02", 112);
        String id = paidOrder(card, 1000);
        openCardApp();
        ActivityController<SwipingToRechargeActivity> swipe = removedDuringLoad(card, id);
        // The card took the load, but its answer was lost with the card: 1.12 + 10 yuan on the card.
        card.load(1000, "20250301", "120000");
        tap(swipe, card);
        NFCRechargeResultActivity result = follow(swipe.get(), NFCRechargeResultActivity.class).get();
        assertEquals("¥11.12", text(result, R.id.tv_balance));
        JSONObject order = server.store.find("nfcRecharges", "rechargeRecordId", id);
        // On retap the load is found on the card and the order ends as "04/S".
        assertEquals("04/S", order.getString("stepState") + "/" + order.getString("rechState"));
    }

    @Test
    public void showsTradeRecordsReadFromCard() {
        // Balance 0, then a 5000-fen load and payments of 200 and 350: 5000 − 200 − 350 = 4450
        // fen, shown as "￥44.5".
        NfcCard card = NfcCard.wallet("3320000000002222", "80", "01", "01", 0).load(5000, "20250228", "120000")
                .payment(true, 200, "20250301", "081500").payment(false, 350, "20250302", "180000");
        ActivityController<SwipingCardMainActivity> main = openCardApp();
        tap(main, card);
        NFCCardOperationActivity operation = follow(main.get(), NFCCardOperationActivity.class).get();
        assertEquals("￥44.5", text(operation, R.id.tv_balance));
        // The right title button opens the trade records read from the card.
        click(operation, R.id.pageRightTextButton1);
        NFCTradeActivity trade = follow(operation, NFCTradeActivity.class).get();
        // The first page lists the two payments, each as date, time and signed amount, in the
        // order shown.
        assertEquals("25.03.01 08:15:00 -2.00|25.03.02 18:00:00 -3.50|", rows(trade));
        // Switches the pager to the load records, where only the 50-yuan load appears.
        click(trade, R.id.ar_recharge_record);
        assertEquals("25.02.28 12:00:00 +50.00|", rows(trade));
    }

    @Test
    public void cardOutsideWhiteListIsRefused() {
        // Child code "b5", where the accepted cards above use "a4" or "01"; the screen refuses it
        // with a dialog and starts nothing.
        NfcCard card = NfcCard.wallet("3320000000003333", "80", "b5", "01", 1000);
        ActivityController<SwipingCardMainActivity> main = openCardApp();
        tap(main, card);
        TestApp.waitFor(() -> dialogText().contains("抱歉，此卡未开通查询充值功能"));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /** Opens the card app with the intent its entry (NFCCardRecharge) builds. */
    private static ActivityController<SwipingCardMainActivity> openCardApp() {
        // setup creates, starts and resumes the screen, so it registers its foreground dispatch
        // before ready returns.
        return ready(Robolectric.buildActivity(SwipingCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SwipingCardMainActivity.class)).setup());
    }

    /** The card app once its white list has arrived (its loading dialog closes). */
    private static ActivityController<SwipingCardMainActivity> ready(ActivityController<SwipingCardMainActivity> app) {
        // The white list sits in the app's info store once the backend has answered.
        TestApp.waitFor(() -> AppSpecializedInfoStoreManager.getWhiteCardList() != null);
        return app;
    }

    /**
     * Hands a paid 10-yuan order to the card write, as the payment screen does, taps the card and
     * takes it away once the load is requested, before the screen has the answer.
     */
    private static ActivityController<SwipingToRechargeActivity> removedDuringLoad(NfcCard card, String id) throws InterruptedException {
        // The extras the write screen reads: card number, amount "10.0" matching the 1000-fen
        // order, card type and the order id that paidOrder returned.
        Bundle extras = new Bundle();
        extras.putString("cardNum", card.number());
        extras.putString("amt", "10.0");
        extras.putString("cardType", "03");
        extras.putString("rechargeRecordId", id);
        ActivityController<SwipingToRechargeActivity> swipe = Robolectric.buildActivity(SwipingToRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SwipingToRechargeActivity.class).putExtras(extras)).setup();
        // Marks the log so only this screen's load request is looked for.
        int seen = server.getLog().size();
        tap(swipe, card);
        // Polls for up to 500 × 10 ms, about five seconds, for the request line of nfcRecharge
        // (name plus a space); answer lines carry " -> " instead and are matched by awaitAnswer.
        for (int i = 0; i < 500 && server.getLog().stream().skip(seen).noneMatch(line -> line.startsWith("com.synelio.nbcard.nfc.nfcRecharge ")); i++) {
            Thread.sleep(10);
        }
        // The card goes away after the load has been requested, so the screen's exchange with it
        // fails.
        card.remove();
        // Then waits for the backend's answer and a quiet log, so the order's step is settled
        // before the test reads it.
        awaitAnswer("com.synelio.nbcard.nfc.nfcRecharge", seen);
        return swipe;
    }

    /** The activity that `from` started, created and resumed as the system would. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // The next screen can be started from a callback on another thread, so this waits; peek
        // leaves the intent in place for getNextStartedActivity to take.
        TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        // A screen other than the expected one fails here instead of being built with the wrong
        // class.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup builds the activity from the very intent that was started, extras included, and
        // runs it to resumed.
        return Robolectric.buildActivity(type, started).setup();
    }

    /** Holds the card to the phone: the screen's foreground dispatch gets the tag. */
    private static void tap(ActivityController<?> screen, NfcCard card) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(screen.get());
        // Only the screen that holds the foreground dispatch gets the card, so a tap on any other
        // screen fails here.
        assertEquals(screen.get(), shadowOf(adapter).getEnabledActivity());
        // The PendingIntent that screen registered; its saved intent is copied, given the
        // tech-discovered action and the tag, and delivered through newIntent, as the system
        // delivers a dispatched tag.
        PendingIntent dispatch = shadowOf(adapter).getIntent();
        screen.newIntent(new Intent(shadowOf(dispatch).getSavedIntent()).setAction(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, card.tag()));
    }

    /**
     * The user's green account with the given balance and the pay password: the top-up paid in
     * (Alipay is billing).
     */
    private static JSONObject greenAccount(long fen) {
        // Reuses this mobile's record when an earlier test made one, so there is one account per
        // mobile and its amount is overwritten.
        JSONObject account = server.store.find("greenAccounts", "mobile", TestApp.MOBILE);
        if (account == null) {
            account = new JSONObject();
            server.store.list("greenAccounts").add(account);
        }
        account.fluentPut("mobile", TestApp.MOBILE).fluentPut("status", "Actived").fluentPut("amt", fen)
                .fluentPut("payPwd", MD5Util.encrypt(PAY_PASSWORD));
        return account;
    }

    /** A top-up of the transit card paid with the app's payment step, its card write still to come. */
    private static String paidOrder(NfcCard card, long fen) {
        // Funds the account with exactly the order's amount before paying.
        greenAccount(fen);
        NFCRechargePay pay = new NFCRechargePay();
        // fen / 100.0 turns fen into yuan, e.g. 2000 into 20.0, before formatting.
        pay.amt = ClutteredUtil.moneyTo12String(fen / 100.0, 12);
        pay.currentAmt = ClutteredUtil.moneyTo12String(card.balance() / 100.0, 12);
        pay.cardNum = card.number();
        pay.cardCode = "02";
        pay.mainCardCode = "80";
        pay.childCardCode = "a4";
        pay.areaCode = "3302";
        pay.payPwd = PAY_PASSWORD;
        // A synchronous call, so the order exists in the store before the card app opens and looks
        // for unfinished orders.
        org.json.JSONObject result = NetworkRequestManager.getInstance().requestMpaasRPCSync("com.synelio.nbcard.nfc.nfcRechargePay", pay, RuntimeEnvironment.getApplication());
        // On failure the assertion message is the whole RPC result.
        assertTrue(String.valueOf(result), RPCResultHelper.isSuccess(result));
        // The record id is what removedDuringLoad hands to the write screen and what the tests use
        // to find the order.
        return RPCResultHelper.getRPCResultDataJSON(result, org.json.JSONObject.class).optString("rechargeRecordId");
    }

    /** A text of the history's newest row. */
    private static String historyRow(NFCHistoryRecordActivity history, int id) {
        // Row 0 is the newest order; the view holder is null until the list has laid it out.
        RecyclerView.ViewHolder row = ((RecyclerView) history.findViewById(R.id.finishOrderRecyclerView)).findViewHolderForAdapterPosition(0);
        return row == null ? null : text(row.itemView, id);
    }

    /** Clicks the showing dialog's button with the text. */
    private static void clickDialog(String button) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        assertNotNull(button, found);
        found.performClick();
        // Runs the work the click posted to the main thread, such as dismissing the dialog or
        // starting a screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth first, returns the first TextView (buttons included) whose text equals the given one,
     * else null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen has the backend's answer to the operation (after the first `seen` log lines). */
    private static void awaitAnswer(String operation, int seen) {
        // Answer lines start with the operation name followed by " -> "; only lines after the
        // first seen are searched.
        TestApp.waitFor(() -> server.getLog().stream().skip(seen).anyMatch(line -> line.startsWith(operation + " -> ")));
        // Then until the backend has been quiet for half a second while the main thread ran.
        long[] quiet = {server.getLog().size(), System.nanoTime()};
        TestApp.waitFor(() -> {
            if (server.getLog().size() != quiet[0]) {
                quiet[0] = server.getLog().size();
                quiet[1] = System.nanoTime();
            }
            return System.nanoTime() - quiet[1] > 500_000_000L;
        });
    }

    /** Types the pay password into the screen's password pop-up and confirms it. */
    private static void enterPayPassword() {
        // The password pop-up is the newest popup window of the application.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.passwordInputEditText)).setText(PAY_PASSWORD);
        popup.findViewById(R.id.passwordInputConfirmButton).performClick();
    }

    /** The rows of the trade screen's current page: date, time and amount. */
    private static String rows(NFCTradeActivity trade) {
        ViewPager pager = trade.findViewById(R.id.vp_trade_record);
        // The fragment at the pager's current index, whose view is the list of rows.
        ListView list = (ListView) trade.getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built fresh from the adapter, so rows not on screen are read as
            // well.
            View row = list.getAdapter().getView(i, null, list);
            rows.append(text(row, R.id.tv_data)).append(' ').append(text(row, R.id.tv_time)).append(' ').append(text(row, R.id.tv_amt)).append('|');
        }
        return rows.toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string when no dialog is showing, so contains() checks fail and waitFor tries
        // again.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Buttons are TextViews too, so their labels are collected along with plain texts.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the screen's view, then lets the main thread run (taps are debounced until it does). */
    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** IsoDep as the framework implements it: connect, transceive and close go to the tag's service. */
    @Implements(IsoDep.class)
    public static class ShadowCardIsoDep extends ShadowIsoDep {
        /**
         * The tag given to the IsoDep constructor; all calls go to its service handle.
         */
        private Tag tag;
        private boolean connected;

        @Implementation
        protected void __constructor__(Tag tag) {
            this.tag = tag;
        }

        @Implementation
        protected void connect() throws IOException {
            try {
                // A nonzero status from the tag service is treated as a failed connect.
                if (tag.getTagService().connect(tag.getServiceHandle(), TagTechnology.ISO_DEP) != 0) {
                    throw new IOException();
                }
            } catch (RemoteException e) {
                throw new IOException(e);
            }
            // Set only after a successful connect; transceive refuses to run until then.
            connected = true;
        }

        @Implementation
        protected boolean isConnected() {
            return connected;
        }

        @Implementation
        protected void close() {
            // Only clears the flag; nothing is sent to the tag service.
            connected = false;
        }

        @Implementation
        protected byte[] transceive(byte[] data) throws IOException {
            if (!connected) {
                throw new IllegalStateException("Call connect() first!");
            }
            try {
                // getResponseOrThrow turns a failed exchange into an IOException, and that is what
                // the screen sees.
                return tag.getTagService().transceive(tag.getServiceHandle(), data, false).getResponseOrThrow();
            } catch (RemoteException e) {
                throw new IOException(e);
            }
        }
    }
}
