/*
 * Tests the position page that the home tab's landmark view opens: its union cities, whose switch
 * opens citylib's portal, and its districts. One BackendServer serves the class; every page is
 * built through open, which records its controller so destroyPages destroys it after each test.
 * started waits for the intent a page launches, and tests confirm switches with the dialog's sure
 * button before checking the intent, citylib's static Config and the stored district.
 */
package com.synelio.nbsmt.core.businessmodules.position.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenvator.citylib.CityWebActivity;
import com.fenvator.citylib.utils.Config;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The city and district switch: the position page opened from the home tab's landmark, its
 * districts and the union cities, whose portal opens through citylib.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        // citylib reads the server's address once per JVM; this class's server has its own port.
        Config.URL = server.getUrl() + "/citylib";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Every controller a test opens, destroyed after it in opening order.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void destroyPages() {
        pages.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> page, Intent intent) {
        pages.add(Robolectric.buildActivity(page, intent).setup());
        // The controller just added is the last one in the list.
        return page.cast(pages.get(pages.size() - 1).get());
    }

    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        // The array keeps a found intent across waitFor's retries, since getNextStartedActivity
        // takes it and would not return it twice.
        TestApp.waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the position page from the home tab's landmark, once its lists have loaded. */
    private PositionActivity openFromHome(MainActivity[] home) {
        home[0] = open(MainActivity.class, null);
        // Runs the home page's posted work before its landmark is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home[0].findViewById(R.id.landmarkTV).performClick();
        Intent intent = started(home[0]);
        assertEquals(PositionActivity.class.getName(), intent.getComponent().getClassName());
        PositionActivity position = open(PositionActivity.class, intent);
        AdapterView<?> cities = position.findViewById(R.id.unionCitiesListView);
        AdapterView<?> districts = position.findViewById(R.id.subregionGridView);
        // Items are counted and clicked only after both lists have adapters from the backend's
        // answers.
        TestApp.waitFor(() -> cities.getAdapter() != null && districts.getAdapter() != null);
        return position;
    }

    private static void clickItem(AdapterView<?> list, int position) {
        // Clicks with a freshly built item view, using the position as the id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void switchingToAUnionCityOpensItsPortal() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        PositionActivity position = openFromHome(new MainActivity[1]);
        AdapterView<?> cities = position.findViewById(R.id.unionCitiesListView);
        assertEquals(2, cities.getAdapter().getCount());

        clickItem(cities, 0);
        assertEquals("确认切换到温州市?", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        Intent portal = started(position);
        assertEquals(CityWebActivity.class.getName(), portal.getComponent().getClassName());
        assertEquals("301", portal.getStringExtra("pageId"));
        assertEquals("温州", portal.getStringExtra("title"));
        // Confirming a union city also writes its city code and the user name into citylib's
        // static Config.
        assertEquals("330300", Config.CITYCODE);
        assertEquals(AppSpecializedInfoStoreManager.getUserName(), Config.USERNAME);
    }

    @Test
    public void districtsGoBackHomeOrOpenTheirPage() {
        MainActivity[] home = new MainActivity[1];
        PositionActivity position = openFromHome(home);
        AdapterView<?> districts = position.findViewById(R.id.subregionGridView);
        assertEquals(3, districts.getAdapter().getCount());

        clickItem(districts, 1);
        assertEquals("确认切换到江北区", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent page = started(position);
        assertEquals(NBSMTWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The chosen district is stored as its name and its page's URL joined by ';'.
        assertEquals("江北区;" + server.getUrl() + "/h5/district.html", AppSpecializedInfoStoreManager.getSelectedDistrict());

        // Choosing this district finishes the page instead of opening one.
        clickItem(districts, 2);
        assertTrue(position.isFinishing());
        // Delivers the finished page's result code and intent to the home page as the system
        // would, so the landmark can show the new district.
        shadowOf(home[0]).receiveResult(new Intent(home[0], PositionActivity.class), shadowOf(position).getResultCode(), shadowOf(position).getResultIntent());
        assertEquals("鄞州区", ((TextView) home[0].findViewById(R.id.landmarkTV)).getText().toString());
    }
}
