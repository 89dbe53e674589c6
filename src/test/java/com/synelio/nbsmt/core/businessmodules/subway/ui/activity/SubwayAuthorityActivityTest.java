/*
 * Walks metro enrolment from the bus-code hub: switch to the metro tab, open authorisation and
 * confirm, then fill in the add-bank page and confirm again. Each step uses helpers from
 * BusCodeMainActivityTest (openHub, click, CARD_HOLDER) together with TestApp.next, which returns
 * the activity the previous screen started. Assertions check both the screens and the server's
 * store, whose metroUsers and metroContracts lists record what the app sent.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.CARD_HOLDER;
import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.click;
import static com.synelio.nbsmt.TestApp.next;
import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.openHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Metro code enrolment from the hub's metro tab: authorisation registers the user with the transit
 * QR server, then a bank card is offered for a contract on the bank's page; the bank signs none,
 * so no metro code can be built.
 */
@RunWith(RobolectricTestRunner.class)
public class SubwayAuthorityActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void idle() {
        // Runs any main-looper work a test left queued, so it does not carry into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enrolmentLeadsToTheBankContractPage() {
        BusCodeMainActivity hub = openHub(CARD_HOLDER);
        click(hub.findViewById(R.id.switchToSubwayButton));
        // The enrolled container is hidden for a user who is not yet enrolled. Waiting for GONE
        // confirms the tab has shown that state before the activation button is pressed.
        TestApp.waitFor(() -> hub.findViewById(R.id.subwayActivedUIContainer).getVisibility() == View.GONE);
        click(hub.findViewById(R.id.activeSubwayButton));
        SubwayAuthorityActivity authority = next(hub, SubwayAuthorityActivity.class);
        click(authority.findViewById(R.id.confirmButton));
        SubwayAddBankActivity addBank = next(authority, SubwayAddBankActivity.class);
        // Authorisation finishes itself when it hands over to the bank page, and registration has
        // left exactly one metro user in the store.
        assertTrue(authority.isFinishing());
        assertEquals(1, server.store.list("metroUsers").size());
        // The real name reaches the page from the server only after the page opens, so the test
        // waits for it instead of reading it at once.
        TestApp.waitFor(() -> "王明".contentEquals(((TextView) addBank.findViewById(R.id.realName)).getText()));

        ((EditText) addBank.findViewById(R.id.bankNum)).setText("6222020200112233445");
        ((EditText) addBank.findViewById(R.id.mobile)).setText(CARD_HOLDER);
        click(addBank.findViewById(R.id.confirmButton));
        // peek leaves the intent in the queue, so getNextStartedActivity can take it on the next
        // line.
        TestApp.waitFor(() -> shadowOf(addBank).peekNextStartedActivity() != null);
        Intent page = shadowOf(addBank).getNextStartedActivity();
        assertEquals(NBSMTWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the contract page address has to appear; contains allows anything appended to the
        // URL.
        assertTrue(page.getStringExtra(NBSmtConstants.ORIGINALURL).contains(server.getUrl() + "/h5/subwayBankContract.html"));
        JSONObject contract = (JSONObject) server.store.list("metroContracts").get(0);
        // fastjson's getBooleanValue reads a missing flag as false, so this holds whether signed
        // is absent or set to false.
        assertFalse(contract.getBooleanValue("signed"));
    }
}
