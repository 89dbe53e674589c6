/*
 * Runs the more-apps screen under Robolectric against a local backend server that lives for the
 * whole class. The single test signs in and opens MoreAppsActivity through the in-app routing. It
 * edits the "my apps" grid by adding, moving and removing apps, and confirms the edit. It then
 * checks two things: the order saved on the server's user record, and the tiles of a freshly built
 * main screen. The helpers find views by title, count visible grid apps and lay views out so that
 * RecyclerView children exist.
 */
package com.synelio.nbsmt.core.businessmodules.moreapps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.moreapps.ui.callback.MoreAppsItemDragHelperCallback;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * More apps: every app by category, and the signed-in user's own apps edited (added, dragged,
 * removed), saved and shown on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    /**
     * Also read directly by the test through server.store to check what the confirm saved.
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
    public void editsMyAppsAndShowsThemAtHome() throws Exception {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A tile leading to app://MoreApps with the group to show first (a second after any
        // earlier tap: the routing drops a repeat within one second).
        Thread.sleep(1000);
        // The routing is asked for the "moreLife" entry with main as the screen that starts the
        // next one; started then collects that intent.
        InnerAppForwardHelper.getInstance().requestForwardApp("moreLife", null, main);
        MoreAppsActivity more = started(main, MoreAppsActivity.class);
        ViewGroup groups = more.findViewById(R.id.allAppsContainer);
        // Three category groups are expected once the apps load, the first carrying the group name
        // asserted next.
        TestApp.waitFor(() -> groups.getChildCount() == 3);
        assertEquals("生活", ((TextView) groups.getChildAt(0).findViewById(R.id.groupName)).getText().toString());

        ((ViewGroup) more.findViewById(R.id.myAppInfoArea)).findViewById(R.id.editButton).performClick();
        RecyclerView grid = more.findViewById(R.id.mySelectedAppRecyclerView);
        // In edit mode, tapping an item of the all-apps area adds it to the grid.
        app(groups, "语音助手").performClick();
        // Laying out creates the grid's row views, and idling the looper runs any pending adapter
        // updates before they are read.
        layout(grid);
        // Five visible apps are expected after the addition; empty slots are not counted.
        assertEquals(5, count(grid));
        // Calls the drag callback directly, as a drag from position 4 to position 0 would. This
        // puts the newly added app first, matching the first id saved below.
        new MoreAppsItemDragHelperCallback().onMove(grid, grid.findViewHolderForAdapterPosition(4), grid.findViewHolderForAdapterPosition(0));
        layout(grid);
        // Tapping the app area at position 2 in edit mode removes it, which leaves four apps.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.appArea).performClick();
        more.findViewById(R.id.editTypeHeadConfirmButton).performClick();
        // The server keeps the user's apps as one string of ids joined by semicolons, in grid
        // order.
        TestApp.waitFor(() -> "voiceAI;busCode;publicBike;citizenCard".equals(server.store.find("users", "mobile", TestApp.MOBILE).getString("myApps")));

        // A new main screen loads the saved apps from the server; its first tile must be the app
        // that was moved to the front.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.appsRecyclerView);
        TestApp.waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 4);
        layout(tiles);
        assertEquals("语音助手", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_recyler)).getText().toString());
    }

    /** The item of the all-apps area showing title. */
    private static View app(ViewGroup groups, String title) {
        for (int g = 0; g < groups.getChildCount(); g++) {
            // Each group's apps sit in its autoWrapViewGroup. The clickable appArea of the first
            // item whose name matches is returned, and if none matches an AssertionError is
            // thrown.
            ViewGroup items = groups.getChildAt(g).findViewById(R.id.autoWrapViewGroup);
            for (int i = 0; i < items.getChildCount(); i++) {
                if (title.equals(((TextView) items.getChildAt(i).findViewById(R.id.appName)).getText().toString())) {
                    return items.getChildAt(i).findViewById(R.id.appArea);
                }
            }
        }
        throw new AssertionError("no app " + title);
    }

    /** Apps (not empty slots) in the my-apps grid. */
    private static int count(RecyclerView grid) {
        int apps = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only rows that are currently laid out are counted; a slot counts when its appArea is
            // visible.
            apps += grid.getChildAt(i).findViewById(R.id.appArea).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return apps;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        // Unlike a bare layout, this also idles the main looper so that updates posted during
        // layout have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that from started, created as the system would. */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        // Once an intent is found, the short-circuit keeps it, because getNextStartedActivity
        // removes each intent it returns.
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }
}
