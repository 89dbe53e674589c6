/*
 * Drives bus-card management against a local backend. The card holder opens the hub, goes to the
 * manage page and then the ride records. The records load once for the default month and show
 * nothing. Picking March 2024 on the date dialog's wheels fills the first page. The test then
 * closes the card from the manage page and checks that a newly opened hub offers activation again.
 * A second test uses the record adapter directly, to show a recycled row clears the previous
 * ride's price. The hub helpers come from BusCodeMainActivityTest.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.CARD_HOLDER;
import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.click;
import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.dialogTitle;
import static com.synelio.nbsmt.TestApp.next;
import static com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivityTest.openHub;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.entity.BusCodeRecordBean;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.adapter.BusCodeRecordAdpter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

/**
 * Managing the bus card from the hub: the ride records of a month picked on the date picker, a
 * page at a time, and closing the card, after which the hub offers to open one again.
 */
@RunWith(RobolectricTestRunner.class)
public class BusCodeManageActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Each test class starts its own backend, so the card closed here does not affect other
        // classes' seed data.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void idle() {
        // Runs what the app posted last before Robolectric resets the looper between tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds the view itself if it matches, then recurses into its children, giving the matches in
     * pre-order.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Turns a wheel of the picker to the value, as a user's swipe does. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // NumberPicker.setValue does not call the value-change listener, so the next line calls it
        // with the old and new values as a swipe would.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void recordsOfPickedMonthArePagedAndClosedCardMustBeOpenedAgain() {
        BusCodeMainActivity hub = openHub(CARD_HOLDER);
        TestApp.waitFor(() -> hub.findViewById(R.id.pageRightTextButton1).isShown());
        click(hub.findViewById(R.id.pageRightTextButton1));
        BusCodeManageActivity manage = next(hub, BusCodeManageActivity.class);
        click(manage.findViewById(R.id.queryBusCodeRecordItem));
        BusCodeRecordActivity records = next(manage, BusCodeRecordActivity.class);
        ListView list = records.listView;
        // Exactly one records call must have been answered: the page's first load for its default
        // month.
        TestApp.waitFor(() -> BusCodeMainActivityTest.answered(server, "com.synelio.nbcard.increatorGetRidingRecord") == 1);
        // The seed has no rides in the default month, so the list starts empty.
        assertEquals(0, list.getAdapter().getCount());

        // The seed's 12 rides are in March 2024; the first page holds 10.
        click(records.findViewById(R.id.ll_choose_date));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(picker, NumberPicker.class, views);
        // The first wheel found in pre-order is taken as the year and the second as the month,
        // following the dialog's layout order.
        turn((NumberPicker) views.get(0), 2024);
        turn((NumberPicker) views.get(1), 3);
        views.clear();
        collect(picker, TextView.class, views);
        // Every TextView reading the confirm label is clicked, so the test needs no id for the
        // dialog's button.
        for (View view : views) {
            if ("确定".contentEquals(((TextView) view).getText())) {
                click(view);
            }
        }
        // Ten of the twelve March rides make the first page, since the page size is ten.
        TestApp.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("2024年3月", ((TextView) records.findViewById(R.id.tv_choose_date)).getText().toString());

        // Finishing the records page returns to the manage page, where the close button lives.
        records.finish();
        click(manage.findViewById(R.id.confirmButton));
        assertEquals("是否确定关闭交通云卡功能?", dialogTitle());
        // Confirming the dialog sends the close request, and the manage page finishes once it is
        // answered.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        TestApp.waitFor(manage::isFinishing);

        // A new hub reads the card state again from the backend, which now has the card closed.
        BusCodeMainActivity again = openHub(CARD_HOLDER);
        TestApp.waitFor(() -> again.findViewById(R.id.busCodeActivedUIContainer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.needBusCodeActiveUIContainer).getVisibility());
    }

    @Test
    public void recycledRecordRowShowsNoPriceOfTheRideBefore() {
        BusCodeRecordBean paid = new BusCodeRecordBean();
        // The price is given in cents, so "250" must show as 2.50 followed by the currency sign.
        paid.price = "250";
        // This bean has no price set, which stands for a free ride.
        BusCodeRecordBean free = new BusCodeRecordBean();
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        BusCodeRecordAdpter adapter = new BusCodeRecordAdpter(RuntimeEnvironment.getApplication(), Arrays.asList(paid, free));
        View row = adapter.getView(0, null, parent);
        assertEquals("2.50元", ((TextView) row.findViewById(R.id.tv_buscode_itemcost)).getText().toString());
        // The first row is passed back as convertView. The adapter must clear the cost field, or
        // the paid ride's 2.50 would remain.
        row = adapter.getView(1, row, parent);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_buscode_itemcost)).getText().toString());
    }
}
