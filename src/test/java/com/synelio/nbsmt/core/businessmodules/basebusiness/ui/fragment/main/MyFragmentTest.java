/*
 * One Robolectric test of the "my" tab of MainActivity for a signed-in user. Before the activity
 * starts, a system message for the user is recorded through MessagePushProcessor so the tab has
 * something unread. The test then checks the shown user and the unread dot, that the balance
 * request reached the server's log, and that each item starts its page. A BackendServer on a free
 * port is shared by the class, and closeAll runs after the test.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.start;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.FeedbackActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.PersonalInfoActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.SettingsActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenterActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.util.MessagePushProcessor;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The "my" tab of a signed-in user: who is signed in, the balance asked with the session, the
 * unread dot, and the pages it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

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
    public void closeActivities() {
        LoginActivityTest.closeAll();
    }

    @Test
    public void myTabShowsTheUserAndOpensThePersonalPages() throws Exception {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        MessagePushProcessor.getInstance().recordMessageFromPush(new JSONObject()
                .put("type", "systemMessage").put("phoneNumber", TestApp.MOBILE).put("detail", "客服助手"));
        // Recording is asynchronous; waiting ensures the message is stored before the tab reads
        // it.
        TestApp.waitFor(() -> MessagePushProcessor.getInstance().readUserMessage(TestApp.MOBILE) != null);
        MainActivity main = start(MainActivity.class, null).get();
        tap(main.findViewById(R.id.ll_main_my));
        // The tab's fragment is looked up by its "my" tag, which exists only after the tap has
        // added it.
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("my");

        assertEquals("Alice", my.nickName.getText().toString());
        assertEquals(TestApp.MOBILE, my.userName.getText().toString());
        assertEquals(View.VISIBLE, my.accountArea.getVisibility());
        TestApp.waitFor(() -> my.messageRedPoint.getVisibility() == View.VISIBLE);
        // The server logs each request starting with its method name; matching by prefix ignores
        // what follows it on the line.
        TestApp.waitFor(() -> server.getLog().stream().anyMatch(line -> line.startsWith("com.synelio.nbcard.greenAccountAmt")));
        View[] items = {my.userInfoArea, my.accountArea, my.messageItem, my.feedbackItem, my.settingItem};
        Class<?>[] pages = {PersonalInfoActivity.class, AccountMainActivity.class, MessageCenterActivity.class, FeedbackActivity.class, SettingsActivity.class};
        // items and pages are paired by index; each tap records one started intent, taken in order
        // by getNextStartedActivity, so the two arrays must stay in the same order.
        for (int i = 0; i < items.length; i++) {
            tap(items[i]);
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
