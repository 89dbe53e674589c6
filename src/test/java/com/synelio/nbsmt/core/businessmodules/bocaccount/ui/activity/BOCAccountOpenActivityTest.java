/*
 * Drives the bank-account screens under Robolectric against a local backend that all tests in the
 * class share. The main test follows one application from the open screen through the card form to
 * the web page. It reads what the form hands the page through its JavaScript bridge, then fetches
 * the page over HTTP. The page's getResult argument is fed back into the bridge, and the test
 * checks the failure screen that follows. The other tests cover the form's refusals, the SMS
 * page's code cells and countdown, and the links between account pages. All of them share the
 * click, fill, call, find and texts helpers at the end.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import static com.synelio.nbsmt.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer;

/**
 * The bank-account screens, started as declared (nothing in the app opens them yet). The bank's
 * own page is the backend replacement's /h5/bocAccountOpen.html, which answers "not opened".
 */
@RunWith(RobolectricTestRunner.class)
public class BOCAccountOpenActivityTest {

    /**
     * Static so that the class-level setup and teardown methods can reach it; every test talks to
     * this one instance.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The test reads the base address back through server.getUrl, so no fixed port is written
        // into it.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void openingHandsTheFormToTheBankPageWhichAnswersNotOpened() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the first click.
        BOCAccountOpenActivity open = Robolectric.buildActivity(BOCAccountOpenActivity.class).setup().get();
        click(open.findViewById(R.id.openBOCAccountButton));
        BOCAddBankActivity form = next(open, BOCAddBankActivity.class);
        // These four values pass every check that formRefusesEachMissingOrWrongField exercises, so
        // the form moves on to the web page.
        fill(form, "6222021234567890", "张三", "11010519491231002X", "13800000001");
        click(form.findViewById(R.id.confirmButton));

        BOCWebviewActivity web = next(form, BOCWebviewActivity.class);
        // The WebView is found by a depth-first search of the window's views, so the test needs no
        // view id for it.
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(webView).getLastLoadedUrl();
        // startsWith leaves room for a query string after the page path.
        assertTrue(url, url.startsWith(server.getUrl() + "/h5/bocAccountOpen.html"));
        // The test calls the client's onPageStarted itself, as a real page load would, before it
        // asks for the bridge object.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        // This returns the object registered under the name the page's script uses.
        Object bridge = shadowOf(webView).getJavascriptInterface("BocBridge");
        // fixedinfo returns a JSON string, and the card number and name typed into the form must
        // come back unchanged.
        JSONObject handedOver = new JSONObject((String) call(bridge, "fixedinfo"));
        assertEquals("6222021234567890", handedOver.getString("f_creditno"));
        assertEquals("张三", handedOver.getString("f_name"));
        // The page's script answers through BocBridge.getResult; the host runs no JavaScript.
        String page;
        // The same URL the WebView was given is fetched over HTTP, to read the script the host
        // will not run.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // '.' does not match a newline, so the greedy group takes everything from the first quote
        // after getResult( to the last "')" on that line. For example,
        // BocBridge.getResult('{"a":1}') yields {"a":1}.
        Matcher answer = Pattern.compile("BocBridge\\.getResult\\('(.*)'\\)").matcher(page);
        assertTrue(answer.find());
        // The extracted answer is passed in as the page's script would pass it, which makes the
        // web screen move on.
        call(bridge, "getResult", answer.group(1));

        BOCAccountOpenFailActivity fail = next(web, BOCAccountOpenFailActivity.class);
        // The web screen finishes itself once it hands over to the failure screen.
        assertTrue(web.isFinishing());
        assertEquals("账户未开通：银行暂不受理线上开户", ((TextView) fail.findViewById(R.id.failInfo)).getText().toString());
        click(fail.findViewById(R.id.retryButton));
        // Retry closes the failure screen rather than opening a new one.
        assertTrue(fail.isFinishing());
    }

    @Test
    public void formRefusesEachMissingOrWrongField() {
        BOCAddBankActivity form = Robolectric.buildActivity(BOCAddBankActivity.class).setup().get();
        // Each row holds the card, name, ID, mobile and the expected dialog text. Each row spoils
        // one field of the valid set, so the message shows which check fired. The ID row differs
        // from the valid ID only in its last character.
        String[][] cases = {
                {"", "张三", "11010519491231002X", "13800000001", "银行卡号不能为空"},
                {"6222 02AB", "张三", "11010519491231002X", "13800000001", "请输入正确的银行卡号"},
                {"6222021234567890", "", "11010519491231002X", "13800000001", "持卡人姓名不能为空"},
                {"6222021234567890", "张三", "110105194912310021", "13800000001", "请输入正确的证件号码"},
                {"6222021234567890", "张三", "11010519491231002X", "1380000", "请输入正确的手机号"},
        };
        // The same form is reused, and fill overwrites all four fields on each pass.
        for (String[] values : cases) {
            fill(form, values[0], values[1], values[2], values[3]);
            click(form.findViewById(R.id.confirmButton));
            // texts joins every TextView in the dialog, so the check needs no dialog layout ids.
            assertTrue(values[4], texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(values[4]));
            // The dialog is dismissed before the next row. Every row's message differs, so if a
            // row raised no dialog, this stale one would fail the next assertion.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // None of the refused submissions may start an activity.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void smsPageShowsTheCodeInItsCellsAndOffersResendAfterAMinute() {
        // The number is stored before the page is built. The page keeps its first three and last
        // four digits: 13812345678 shows as 138****5678.
        AppSpecializedInfoStoreManager.setUserMobileNumber("13812345678");
        BOCSMSActivity sms = Robolectric.buildActivity(BOCSMSActivity.class).setup().get();
        assertEquals("短信验证码已发送至  138****5678", ((TextView) sms.findViewById(R.id.phone)).getText().toString());
        ((EditText) sms.findViewById(R.id.input)).setText("47");
        // texts adds "|" after each TextView. Cells holding "4", "7", "" and "" therefore give
        // "4|7|||".
        assertEquals("4|7|||", texts(sms.findViewById(R.id.sms_1_text)) + texts(sms.findViewById(R.id.sms_2_text))
                + texts(sms.findViewById(R.id.sms_3_text)) + texts(sms.findViewById(R.id.sms_4_text)));
        assertEquals(" 秒后可重新获取|", texts(sms.findViewById(R.id.timeTip)));
        // Advancing the main looper's clock past 60 seconds lets the countdown run out.
        shadowOf(sms.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送|", texts(sms.findViewById(R.id.timeTip)));
    }

    @Test
    public void accountPagesLeadToEachOther() {
        BOCAccountConsumeRecordActivity records = Robolectric.buildActivity(BOCAccountConsumeRecordActivity.class).setup().get();
        click(records.findViewById(R.id.pageRightTextButton1));
        BOCManagementActivity management = next(records, BOCManagementActivity.class);
        assertEquals("管理", ((TextView) management.findViewById(R.id.pageTitle)).getText().toString());

        BOCAccountCloseDuringActivity during = Robolectric.buildActivity(BOCAccountCloseDuringActivity.class).setup().get();
        // The closing-in-progress page fills its container with exactly three cells.
        assertEquals(3, ((ViewGroup) during.findViewById(R.id.cellContainer)).getChildCount());

        BOCAccountCloseSuccessActivity closed = Robolectric.buildActivity(BOCAccountCloseSuccessActivity.class).setup().get();
        click(closed.findViewById(R.id.openAccount));
        next(closed, BOCAccountOpenActivity.class);
        // Opening an account from the success page also finishes that page.
        assertTrue(closed.isFinishing());

        BOCLicensePayActivity license = Robolectric.buildActivity(BOCLicensePayActivity.class).setup().get();
        click(license.findViewById(R.id.licenseAgreeButton));
        // The shadow drawable records which resource it was made from, so this shows the agree
        // image switched to the done drawable.
        assertEquals(R.drawable.app_adddone, shadowOf(license.findViewById(R.id.licenseAgreeImage).getBackground()).getCreatedFromResId());
    }

    /** Clicks as a user does: ButterKnife's click listeners take the next click only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(view.getContext().getMainLooper()).idle();
    }

    private static void fill(BOCAddBankActivity form, String card, String name, String idNo, String mobile) {
        ((EditText) form.findViewById(R.id.bankNum)).setText(card);
        ((EditText) form.findViewById(R.id.realName)).setText(name);
        ((EditText) form.findViewById(R.id.certificateNum)).setText(idNo);
        ((EditText) form.findViewById(R.id.mobile)).setText(mobile);
    }


    /** Calls a method of a page's JS interface object, as the page's script does. */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        // getMethods lists public methods, inherited ones included. The first method with a
        // matching name wins, so overloads are not told apart.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                // This lets invoke reach a public method declared on a class that is not itself
                // public.
                method.setAccessible(true);
                // The cast spreads the strings as separate arguments; with none given, a
                // no-argument method such as fixedinfo is called.
                return method.invoke(bridge, (Object[]) args);
            }
        }
        // A misspelt or absent bridge method fails the test with its name.
        throw new AssertionError(name);
    }

    /**
     * Searches in pre-order and returns the view itself if it matches, else the first match below
     * it, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check in the loop condition makes a leaf view run the loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // A TextView adds its text plus "|"; any other view starts with nothing.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        // Children are appended in order after the parent, so the result follows the on-screen
        // tree in pre-order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
