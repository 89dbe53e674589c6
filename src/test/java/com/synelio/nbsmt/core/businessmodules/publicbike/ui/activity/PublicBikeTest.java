package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import server.BackendServer;

/**
 * The public-bike jobs from the home page against the stations, locks and orders of the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicBikeTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Home page → 公共自行车: the stations near the location as markers and rows; search by name. */
    @Test
    public void stationMapAndSearch() throws Exception {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView apps = main.findViewById(R.id.appsRecyclerView);
        TestApp.waitFor(() -> find(apps, "公共自行车") != null);
        ((View) find(apps, "公共自行车").getParent()).performClick();
        BikeMainActivity bike = next(main, BikeMainActivity.class);
        ListView list = bike.findViewById(R.id.bikelist);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("A.天一广场站", rowText(list, 0, R.id.tv_sitename));
        assertEquals(3, markers(bike).size());

        EditText search = bike.findViewById(R.id.idnumEdt);
        search.setText("东部");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("A.东部新城站", rowText(list, 0, R.id.tv_sitename));
    }

    /**
     * The activity that `from` started, created and resumed. (TestApp.next asks its condition
     * twice and so loses the intent it took.)
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static List<?> markers(BikeMainActivity bike) throws Exception {
        BaiduMap map = ((MapView) bike.findViewById(R.id.bmapView)).getMap();
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        return (List<?>) overlays.get(map);
    }

    /** The visible text view under root whose text is the given one, or null. */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
