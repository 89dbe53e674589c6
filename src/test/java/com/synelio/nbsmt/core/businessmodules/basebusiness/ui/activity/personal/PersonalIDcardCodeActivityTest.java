/*
 * Opens the identity-code page the way the app routes the identityCode inner app from
 * MainActivity, signed in as the card holder. It then waits for the page's code image, the
 * real-name line and the socket id the server records for the shown code. Next it acts as a code
 * reader, posting that code to the server's check endpoint with busCode as the target app. The
 * server pushes the check to the page, which then starts BusCodeMainActivity.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.CARD_HOLDER;
import static com.synelio.nbsmt.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

/**
 * The identity code, opened as the app routes its inner app: the code and the real name show, the
 * websocket gets its socket id, and a reader's check of the shown code is pushed to the screen,
 * which opens the app the push names.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalIDcardCodeActivityTest {

    /**
     * One server per class; it keeps the issued codes and their socket ids in its store.
     */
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
        // Runs pending main-looper work after the test, so none of it is left for the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void identityCodeShowsAndReaderCheckIsPushed() throws Exception {
        // The card holder is a user with a real name, which the page shows as 王明.
        TestApp.login(CARD_HOLDER, TestApp.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InnerAppForwardHelper.getInstance().requestForwardApp("identityCode", null, main);
        PersonalIDcardCodeActivity idCode = next(main, PersonalIDcardCodeActivity.class);
        TestApp.waitFor(() -> ((ImageView) idCode.findViewById(R.id.idCodeImageView)).getDrawable() != null);
        TestApp.waitFor(() -> "实名认证：王明".contentEquals(((TextView) idCode.findViewById(R.id.login_realnamestate)).getText()));
        // A non-empty socketId marks a code whose page has joined the websocket, so the check
        // below can be pushed back to it.
        TestApp.waitFor(() -> server.store.list("userQrCodes").stream().anyMatch(code -> !((JSONObject) code).getString("socketId").isEmpty()));

        // Takes the first code bound to a socket, which is the one on the screen.
        JSONObject shown = (JSONObject) server.store.list("userQrCodes").stream()
                .filter(code -> !((JSONObject) code).getString("socketId").isEmpty()).findFirst().get();
        HttpURLConnection reader = (HttpURLConnection) new URL(server.getUrl() + "/idcode/check").openConnection();
        reader.setRequestMethod("POST");
        reader.setDoOutput(true);
        // The body names the shown code and the inner app the push should open.
        reader.getOutputStream().write(new JSONObject().fluentPut("code", shown.getString("code")).fluentPut("innerAppId", "busCode")
                .toJSONString().getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request; try-with-resources closes the stream.
        try (InputStream in = reader.getInputStream()) {
            // "pushed" is the server's answer when it delivered the check to the page's socket.
            assertEquals("pushed", JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("result"));
        }
        // The push makes the identity-code page start the app named in the check, here the
        // ride-code page.
        next(idCode, BusCodeMainActivity.class);
    }
}
