/*
 * Drives opening a bus card for a seeded rider who has a real name but no card. The rider opens
 * the hub and ticks the protocol. The first confirm is refused until password-free payment is on.
 * The test enables it with the pay password in the popup, then confirms again and checks the
 * backend's virtual card record is active. The citizen-card account the payment switch needs is
 * seeded straight into the backend store once for the class.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.click;
import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.dialogTitle;
import static com.synelio.nbsmt.TestApp.next;
import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.openHub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import server.BackendServer;

/**
 * Opening the bus card from the hub: the protocol, password-free payment switched on with the
 * pay password, then the virtual card.
 */
@RunWith(RobolectricTestRunner.class)
public class BusCodeOpenActivityTest {

    /** A seed user with a real name and no bus card. */
    private static final String NEW_RIDER = "13800000012";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The account can only be seeded after the server starts, since the store belongs to it.
        server = BackendServer.start(0);
        // The rider's active citizen-card account (pay password 123456), as the account
        // operations (stubs/server/AccountOperations) keep it.
        server.store.list("greenAccounts").add(new JSONObject(true).fluentPut("mobile", NEW_RIDER).fluentPut("status", "Actived")
                .fluentPut("amt", 0).fluentPut("payPwd", "e10adc3949ba59abbe56e057f20f883e").fluentPut("autoPay", "0"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void idle() {
        // Runs pending main-looper work left by the test before Robolectric resets it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingTurnsOnPasswordFreePaymentThenOpensTheCard() {
        BusCodeMainActivity hub = openHub(NEW_RIDER);
        // Waiting for the active-code area to hide confirms the hub has found no card for this
        // rider.
        TestApp.waitFor(() -> hub.findViewById(R.id.busCodeActivedUIContainer).getVisibility() == View.GONE);
        click(hub.findViewById(R.id.activeBusCodeButton));
        BusCodeOpenActivity open = next(hub, BusCodeOpenActivity.class);
        // Without the protocol ticked, confirm does not go on to the payment check.
        click(open.findViewById(R.id.protocolCheckBoxClickArea));
        // This first confirm leads to the dialog requiring password-free payment, not to opening
        // the card.
        click(open.findViewById(R.id.confirmButton));
        TestApp.waitFor(() -> "使用交通云卡必须开通免密支付".equals(dialogTitle()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The password entry is a PopupWindow rather than a dialog, so it is taken from the
        // application's latest popup.
        PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) password.getContentView().findViewById(R.id.passwordInputEditText)).setText("123456");
        click(password.getContentView().findViewById(R.id.passwordInputConfirmButton));
        // The stored auto-pay flag turns true only after the backend accepts the password.
        TestApp.waitFor(AppSpecializedInfoStoreManager::getAutoPayEnable);

        // The second confirm, with auto-pay now on, opens the virtual card.
        click(open.findViewById(R.id.confirmButton));
        TestApp.waitFor(open::isFinishing);
        // The record is looked up by mobile in the backend's virtualCards list.
        assertEquals("active", server.store.find("virtualCards", "mobile", NEW_RIDER).getString("status"));
    }
}
