/*
 * A single Robolectric test that opens the discover tab of MainActivity against a BackendServer
 * shared by the class and walks the feed: first page, load more by pulling up, refresh by pulling
 * down after an article is added to the server's store, and a tapped item opening the web
 * container. layout gives the RecyclerView a fixed size so its children exist to inspect, started
 * turns the recorded intent into a running activity, and pull synthesizes a drag gesture.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The discover tab: the feed's pages from the backend, pull to refresh, load more, and a tapped
 * article opening in the web container.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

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
    public void feedPagesRefreshesAndOpensAnArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_find).performClick();
        // Runs posted work so the tab's fragment is attached before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.findRecyclerView);
        // The backend's first feed page holds five items.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // RecyclerView creates child views only when laid out; without this, getChildAt returns
        // null.
        layout(list);
        assertEquals("地铁3号线北延段今日开通", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.threeImageContainer).getVisibility());

        PullToRefreshLayout pull = main.findViewById(R.id.pullToRefreshLayout);
        // Pulling up loads the next page, taking the count from 5 to 7.
        pull(pull, -200);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 7);
        // An article published meanwhile shows at the top after a refresh, counted in the tip.
        server.store.list("articles").add(JSON.parseObject("{'mId':'a8','type':'oneSmall','title':'新开通两条定制公交','imgUrls':['/static/banner-home.png'],'author':'交通局','time':'2026-12-08','link':'/h5/article.html?id=a8'}"));
        pull(pull, 200);
        // A refresh replaces the list with the first page again, so the count returns to 5, with
        // the new article on top.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("宁波市民通推荐引擎有1条更新", ((TextView) main.findViewById(R.id.updateInfoTip)).getText().toString());
        layout(list);
        assertEquals("新开通两条定制公交", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // The third item; its link is relative, so the intent carries it after the server's
        // address.
        list.getChildAt(2).performClick();
        NBSMTWebViewActivity page = started(main, NBSMTWebViewActivity.class);
        assertEquals(server.getUrl() + "/h5/article.html?id=a2", page.getIntent().getStringExtra(NBSmtConstants.ORIGINALURL));
        assertEquals("乘车码", ((TextView) page.findViewById(R.id.pageTitle)).getText().toString());
    }

    private static void layout(View view) {
        // 480 by 4000 pixels, exact, so every item of a page fits and gets a child view.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /** The activity that from started, created as the system would. */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        // The one-slot array lets the lambda keep the intent once found; the first test
        // short-circuits so later polls don't consume further started intents.
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        // Building the activity from the recorded intent runs its creation with the intent's
        // extras, as a real launch would.
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** A finger drag of dy pixels over the layout, as a pull down (dy > 0) or up. */
    private static void pull(View layout, float dy) {
        // All events share one down time and are spaced 10 ms apart, the up 200 ms after the down.
        long time = SystemClock.uptimeMillis();
        float y = 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten even steps from y = 300: for dy = -200 the moves reach 280, 260 and so on to
            // 100, and the up lands on 300 + dy.
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 100, y + dy * step / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }
}
