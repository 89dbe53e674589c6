package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import static com.synelio.nbsmt.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.BackendServer;

/**
 * The ride-code hub, opened by the main page's centre button: the bus code, the identity code with
 * its websocket and the metro tab, the code's renewal, and the routes for guests and for users
 * without a card or a real name.
 */
@RunWith(RobolectricTestRunner.class)
public class BusCodeMainActivityTest {

    /** Seed users: with a real name and a bus card; without either (TestApp.MOBILE). */
    public static final String CARD_HOLDER = "13800000011";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs what the app posted last (ButterKnife re-enables clicks so) before Robolectric drops it. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user does, one tap at a time (ButterKnife drops a second tap in the same frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and taps the main page's centre button, as a user opens the hub. */
    public static BusCodeMainActivity openHub(String mobile) {
        TestApp.login(mobile, TestApp.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_main_center));
        return next(main, BusCodeMainActivity.class);
    }


    public static long answered(BackendServer server, String operation) {
        return server.getLog().stream().filter(line -> line.equals(operation + " -> 1000")).count();
    }

    /** The title of the app's dialog on screen, or null. */
    public static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.tv_title) : null;
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void hubShowsBusCodeIdCodeAndMetroTab() {
        BusCodeMainActivity hub = openHub(CARD_HOLDER);
        ImageView busCode = hub.findViewById(R.id.busCodeQRImageView);
        TestApp.waitFor(() -> busCode.getDrawable() != null);
        assertEquals(View.GONE, hub.findViewById(R.id.needBusCodeActiveUIContainer).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.pageRightTextButton1).getVisibility());
        // The hub's banner: its picture and link on the page's background.
        TestApp.waitFor(() -> hub.findViewById(R.id.contentArea).hasOnClickListeners());

        // The identity tab connects the websocket; its init answer's socket id goes into a new code.
        click(hub.findViewById(R.id.switchToNBSMTIDButton));
        TestApp.waitFor(() -> server.store.list("userQrCodes").stream()
                .anyMatch(code -> !((JSONObject) code).getString("socketId").isEmpty()));
        TestApp.waitFor(() -> ((ImageView) hub.findViewById(R.id.NBSMTIdCodeQRImageView)).getDrawable() != null);
        TestApp.waitFor(() -> "身份码使用说明".equals(((TextView) hub.findViewById(R.id.NBSMTIdCodeUseLink)).getText().toString()));

        // The metro tab asks the transit QR server, which knows no enrolment yet.
        click(hub.findViewById(R.id.switchToSubwayButton));
        TestApp.waitFor(() -> hub.findViewById(R.id.subwayActivedUIContainer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.needSubwayActiveUIContainer).getVisibility());
    }

    @Test
    public void expiredBusCodeIsRenewed() {
        BusCodeMainActivity hub = openHub(CARD_HOLDER);
        ImageView busCode = hub.findViewById(R.id.busCodeQRImageView);
        TestApp.waitFor(() -> busCode.getDrawable() != null);
        Drawable first = busCode.getDrawable();
        long codes = answered(server, "com.synelio.nbcard.increatorCreateQcode");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TestApp.waitFor(() -> busCode.getDrawable() != first);
        TestApp.waitFor(() -> answered(server, "com.synelio.nbcard.increatorCreateQcode") > codes);
    }

    @Test
    public void guestsAreAskedToLoginAndUsersWithoutCardOrRealNameToOpenOne() {
        AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_main_center));
        assertEquals("请先登录市民通", dialogTitle());
        assertNull(shadowOf(main).getNextStartedActivity());

        BusCodeMainActivity hub = openHub(TestApp.MOBILE);
        TestApp.waitFor(() -> hub.findViewById(R.id.busCodeActivedUIContainer).getVisibility() == View.GONE);
        click(hub.findViewById(R.id.switchToNBSMTIDButton));
        assertEquals(View.GONE, hub.findViewById(R.id.NBSMTIDActivedUIContainer).getVisibility());
        click(hub.findViewById(R.id.activeBusCodeButton));
        assertNotNull(next(hub, BusCodeOpenActivity.class));
        assertTrue(hub.findViewById(R.id.needNBSMTIDActiveUIContainer).isShown());
    }
}
