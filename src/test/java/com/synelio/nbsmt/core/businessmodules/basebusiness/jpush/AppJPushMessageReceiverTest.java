/*
 * Drives the app's push receiver the way the push SDK would, by broadcasting its intents, and then
 * checks what the app did: login state, the started pages, the home page's message dot and the
 * stored messages. Each test signs in or builds MainActivity first, then calls push(), which
 * broadcasts and then idles the main looper so the receiver and the UI work it posts have run
 * before the assertions. One backend server serves the whole class, so the server's state and the
 * app's stored data can carry from one test to the next.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.util.MessagePushProcessor;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer;

/**
 * Pushes, sent as the broadcasts the push SDK delivers to the app's receiver: a forced logout, a
 * message recorded for the message centre, and a tapped notification opening its target.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJPushMessageReceiverTest {

    /**
     * Started before the first test and stopped after the last, so what it holds is shared by all
     * three tests.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed in, and the address actually served is read back through getUrl(), as
        // the tapped-notification test does.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void forcedLogoutSignsOutAndTellsWhy() {
        // Signing in before the page is built makes the forced logout have a session to end, which
        // the first assertion relies on.
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A forced logout comes as a custom message (ACTION_MESSAGE_RECEIVED) whose JSON sits in
        // EXTRA_MESSAGE; its data field is the reason that must later appear in the dialog.
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "{\"type\":\"forceLogout\",\"data\":\"账号已在另一台手机登录\"}"));
        assertFalse(AppSpecializedInfoStoreManager.isUserLogin());
        // The receiver starts MainActivity through the application, so the started intent is read
        // from the application's shadow rather than the activity's.
        Intent back = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra(NBSmtConstants.FORCELOGOUT, false));
        // The receiver only starts the page; handing its intent to the running activity is what
        // raises the dialog.
        main.newIntent(back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> tip = new ArrayList<>();
        // Exactly one matching view means the dialog shows the pushed reason once.
        dialog.getWindow().getDecorView().findViewsWithText(tip, "账号已在另一台手机登录", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tip.size());
    }

    @Test
    public void appMessageIsRecordedAndLightsTheMessageDot() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // Everything read so far (the message store outlives a test in this JVM).
        MessagePushProcessor.getInstance().writeUserMessageInner(TestApp.MOBILE, JSON.toJSONString(new MessagePushGroup()));
        // Built after the store is reset, so the dot starts hidden and only the push below can
        // show it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.myMessagePoint).getVisibility());
        // The message is a notification with its JSON in EXTRA_EXTRA; phoneNumber matches the
        // signed-in user, and data.name is the key the stored group is read back by.
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"params\":{\"type\":\"appMessage\",\"phoneNumber\":\"" + TestApp.MOBILE + "\",\"data\":{\"name\":\"乘车码\",\"content\":\"您乘坐的公交已扣费2元\",\"time\":\"2026-12-07 08:10\"}}}"));
        // The dot is already visible once push() returns, but the write to the store may finish
        // later, hence the wait that follows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.myMessagePoint).getVisibility());
        TestApp.waitFor(() -> {
            MessagePushGroup stored = MessagePushProcessor.getInstance().readUserMessage(TestApp.MOBILE);
            // The wait ends once the user's group holds cells under the pushed name and
            // requestAppMessageReaded() returns false.
            return stored != null && stored.getCorrespondingCells("乘车码") != null && !stored.requestAppMessageReaded();
        });
        assertEquals("您乘坐的公交已扣费2元", MessagePushProcessor.getInstance().readUserMessage(TestApp.MOBILE).getCorrespondingCells("乘车码").get(0).content);
    }

    @Test
    public void tappedNotificationOpensItsTarget() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second after any earlier tap: the routing drops a repeat within one second.
        Thread.sleep(1000);
        // The push names only the inner app (cityNews, with an empty h5Info); the URL asserted
        // below is the one the app resolves against the test server.
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"params\":{\"clickData\":{\"innerAppId\":\"cityNews\",\"h5Info\":\"\"}}}"));
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps it
        // once found, and the check short-circuits so it is not polled again.
        TestApp.waitFor(() -> opened[0] != null || (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(NBSMTWebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        // ORIGINALURL holds the full page address built from the server's URL.
        assertEquals(server.getUrl() + "/h5/news.html", opened[0].getStringExtra(NBSmtConstants.ORIGINALURL));
    }

    /** Delivers a push as the push SDK does: a broadcast the app's receiver handles. */
    private static void push(Intent intent) {
        app().sendBroadcast(intent);
        // The broadcast is dispatched on the main looper, and idling it runs the receiver and what
        // it posts before push() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
