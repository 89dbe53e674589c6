/*
 * Checks two things: how the scan parser sorts scanned texts, and where InnerAppForwardHelper
 * sends a code after asking the local BackendServer. Texts of the two recognised forms go to the
 * caller's callback, other texts open QRCodeResultShowActivity, and failed or empty scans start
 * nothing. The helper tests read started intents from the main activity's shadow, where each read
 * consumes the intent, and count scanQr requests in the server log.
 */
package com.synelio.nbsmt.core.businessmodules.scan.scanresultparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.qr.QRCodeResultShowActivity;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * What a scan hands back: the parser's sorting of scanned texts, and where the backend's scanQr
 * sends a scanned code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanResultParserTest {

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
    public void parserSortsScannedTexts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> codes = new ArrayList<>();
        ScanResultParser parser = ScanResultParser.getInstance();
        // Both recognised texts reach the callback unchanged and in call order, and neither starts
        // a page.
        parser.parseQRCode(main, true, new Intent().setData(Uri.parse("nbpi#app=busCode")), "", codes::add);
        parser.parseQRCode(main, true, new Intent().setData(Uri.parse("https://example.org/bus")), "", codes::add);
        assertEquals("[nbpi#app=busCode, https://example.org/bus]", codes.toString());
        // Any other text is only shown.
        parser.parseQRCode(main, true, new Intent().setData(Uri.parse("WIFI:S:guest;;")), "", codes::add);
        assertEquals("WIFI:S:guest;;", shownText(shadowOf(main).getNextStartedActivity()));
        // A cancelled scan does nothing; a scan without a text asks to try again.
        parser.parseQRCode(main, false, null, "", codes::add);
        parser.parseQRCode(main, true, new Intent(), "", codes::add);
        assertEquals("扫码失败,请重试!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, codes.size());
        // Reading the next started intent consumes it, so null here means neither call after the
        // show page started anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scannedCodesLeadWhereTheBackendSays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InnerAppForwardHelper forward = InnerAppForwardHelper.getInstance();
        // The first argument names the page's rule; empty means no rule applies.
        forward.requestParseQRCode("", "nbpi#app=busCode", null, main);
        assertEquals(BusCodeMainActivity.class.getName(), started(main).getComponent().getClassName());
        forward.requestParseQRCode("", server.getUrl() + "/h5/article.html?id=a1", null, main);
        assertEquals(NBSMTWebViewActivity.class.getName(), started(main).getComponent().getClassName());
        // A code of the page's rule, with no page waiting for it, is shown.
        forward.requestParseQRCode("bikeLock", "nbpi#bike:B1024", null, main);
        assertEquals("B1024", shownText(started(main)));
        // Codes the backend cannot read, or not of the page's rule, lead nowhere.
        forward.requestParseQRCode("", "nbpi#unknown", null, main);
        forward.requestParseQRCode("bikeLock", "nbpi#app=busCode", null, main);
        // These calls start nothing to wait for, so the test waits on the server log instead and
        // then idles the main looper, letting any late reply run before the check.
        TestApp.waitFor(() -> server.getLog().stream().filter(line -> line.contains("scanQr")).count() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static String shownText(Intent intent) {
        assertEquals(QRCodeResultShowActivity.class.getName(), intent.getComponent().getClassName());
        // Building the show page from the intent lets the test read the text it displays.
        QRCodeResultShowActivity page = Robolectric.buildActivity(QRCodeResultShowActivity.class, intent).setup().get();
        return ((TextView) page.findViewById(R.id.qrCodeResult)).getText().toString();
    }

    private static Intent started(Activity from) {
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] intent = new Intent[1];
        // The null check short-circuits once an intent is held, so polling never consumes a second
        // started intent.
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }
}
