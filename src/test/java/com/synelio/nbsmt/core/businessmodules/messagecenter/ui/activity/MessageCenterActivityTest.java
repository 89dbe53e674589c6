/*
 * Runs the message centre under Robolectric against a local backend server that is started once
 * for the class and stopped after all its tests. Each test signs in through TestApp and calls
 * allRead to overwrite the shared message store with an empty group. It then drives the UI by
 * clicks: MainActivity's "my" tab, then MessageCenterActivity and its two tabs, then a detail
 * screen. The started helper takes each screen from the intent the previous screen launched and
 * builds it, so the chain of screens follows real navigation. All asynchronous results are polled
 * with TestApp.waitFor.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment.DiscoverFragment;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment.SystemMessageFragment;
import com.synelio.nbsmt.core.businessmodules.messagecenter.util.MessagePushProcessor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer;

/**
 * The message centre, opened from the "my" tab: its discover and message tabs from the backend,
 * the unread dot of a pushed notice and its read state after the notice is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * Shared by every test in the class, so data a test writes to its store is visible to later
     * tests.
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

    @Test
    public void pushedNoticeIsUnreadUntilOpened() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // Reset before the broadcast so that the unread state awaited below can only come from
        // this push.
        allRead();
        // The extra is JSON whose params give the message type, the signed-in number and the
        // detail text; the number must equal TestApp.MOBILE because stored() reads that user's
        // entry.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"params\":{\"type\":\"systemMessage\",\"phoneNumber\":\"" + TestApp.MOBILE + "\",\"detail\":\"系统公告\"}}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Polls until the receiver has stored a group for the user with the system notice still
        // unread; stored() is read afresh on each poll.
        TestApp.waitFor(() -> stored() != null && !stored().isSystemNoticeReaded);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The red dot on the main screen is expected to show the stored unread notice.
        TestApp.waitFor(() -> main.findViewById(R.id.myMessagePoint).getVisibility() == View.VISIBLE);
        MessageCenterActivity centre = openCentre(main);
        RecyclerView articles = list(centre, DiscoverFragment.class);
        // The discover tab must have loaded its two backend articles before the message tab is
        // opened.
        TestApp.waitFor(() -> articles.getAdapter().getItemCount() == 2);

        centre.findViewById(R.id.messageContainer).performClick();
        RecyclerView rows = list(centre, SystemMessageFragment.class);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its row views only once measured and laid out; without this
        // getChildAt(0) returns null.
        layout(rows);
        assertEquals("系统公告", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("新版本上线", ((TextView) rows.getChildAt(0).findViewById(R.id.content)).getText().toString());
        rows.getChildAt(0).performClick();
        // Tapping the first row (the system notice) must start the notice detail screen; started
        // checks the class.
        MessageCenter_SystemNoticeDetailActivity notices = started(centre, MessageCenter_SystemNoticeDetailActivity.class);
        RecyclerView noticeList = notices.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> noticeList.getAdapter().getItemCount() == 2);
        // Both read flags are expected to be set in the store once the detail screen has loaded
        // its list.
        TestApp.waitFor(() -> stored().isSystemNoticeReaded && stored().isDiscoverMessageReaded);

        // The pause and resume give the main screen a chance to refresh its dot, which is then
        // expected to be hidden.
        controller.pause().resume();
        TestApp.waitFor(() -> main.findViewById(R.id.myMessagePoint).getVisibility() == View.GONE);
    }

    @Test
    public void customerAssistantShowsTheUsersAnswers() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        allRead();
        MessageCenterActivity centre = openCentre(Robolectric.buildActivity(MainActivity.class).setup().get());
        centre.findViewById(R.id.messageContainer).performClick();
        RecyclerView rows = list(centre, SystemMessageFragment.class);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // The second row is expected to lead to the customer assistant screen, whose list holds
        // the user's one answer.
        rows.getChildAt(1).performClick();
        MessageCenter_CustomerAssistantDetailActivity answers = started(centre, MessageCenter_CustomerAssistantDetailActivity.class);
        RecyclerView answerList = answers.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> answerList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tabTappedWhileTheStoreIsStillReadDoesNotCrash() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        allRead();
        MessageCenterActivity centre;
        // Holding the store's lock keeps the screen's background read from finishing.
        synchronized (MessagePushProcessor.getInstance()) {
            // Building with setup() and the tab click both run while the lock is held, so the
            // click lands before the background read of the store can finish.
            centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
            centre.findViewById(R.id.messageContainer).performClick();
        }
        // Passes once the message tab is attached after the lock is released, rather than the
        // click throwing.
        TestApp.waitFor(() -> centre.getSupportFragmentManager().getFragments().stream().anyMatch(tab -> tab instanceof SystemMessageFragment));
    }

    /** The user has read every message so far (the message store outlives a test in this JVM). */
    private static void allRead() {
        // Stores an empty MessagePushGroup, serialised with fastjson, as this user's messages.
        MessagePushProcessor.getInstance().writeUserMessageInner(TestApp.MOBILE, JSON.toJSONString(new MessagePushGroup()));
    }

    private static MessagePushGroup stored() {
        // May return null before anything is stored, which is why the wait in
        // pushedNoticeIsUnreadUntilOpened checks for null first.
        return MessagePushProcessor.getInstance().readUserMessage(TestApp.MOBILE);
    }

    private static MessageCenterActivity openCentre(MainActivity main) {
        main.findViewById(R.id.ll_main_my).performClick();
        // Runs the pending main-looper work so the "my" fragment is committed and has a view
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.messageItem).performClick();
        MessageCenterActivity centre = started(main, MessageCenterActivity.class);
        // Both tabs must be attached before list can find either of them.
        TestApp.waitFor(() -> centre.getSupportFragmentManager().getFragments().stream().filter(tab -> tab instanceof DiscoverFragment || tab instanceof SystemMessageFragment).count() == 2);
        return centre;
    }

    private static RecyclerView list(MessageCenterActivity centre, Class<? extends Fragment> tab) {
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            // The first fragment of the requested type is used; if none matches, an AssertionError
            // is thrown below.
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static void layout(View view) {
        // A fixed 480 by 2000 pixel size, large enough for the rows the tests read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    /** The activity that from started, created as the system would. */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        // A one-slot array lets the lambda keep what it found. Once set, the short-circuit stops
        // further polling, because getNextStartedActivity removes the intent it returns.
        Intent[] intent = new Intent[1];
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        // Built from the captured intent, so the new screen receives the extras the caller put in
        // it.
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }
}
