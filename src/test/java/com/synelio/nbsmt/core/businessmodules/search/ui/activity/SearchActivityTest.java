/*
 * Drives the search screen under Robolectric against one BackendServer shared by the whole class.
 * Each test reaches the screen through openSearch: it builds MainActivity, taps the discover tab
 * and then the search container, and builds SearchActivity from the intent the main activity
 * queued. Tests then act on the hot-word list, the search box's IME action or the stored history.
 * Results arrive asynchronously from the server, so assertions wait on view state with
 * TestApp.waitFor instead of reading it at once.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Search, opened from the discover tab's search box: hot words, and app and article results
 * with the keyword highlighted.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class, so its request log and store carry over from
        // test to test.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void hotWordSearchesAppsAndArticles() {
        SearchActivity search = openSearch();
        ViewGroup hotWords = search.findViewById(R.id.hotSearchFlowViewGroup);
        // The test waits for exactly three hot words before reading one. Index 1 is the word used
        // as the keyword below.
        TestApp.waitFor(() -> hotWords.getChildCount() == 3);
        assertEquals("乘车码", ((TextView) hotWords.getChildAt(1).findViewById(R.id.label)).getText().toString());

        // Clicking a hot word runs the search for it, so nothing is typed. The result scroll view
        // becomes visible only once results have come back.
        hotWords.getChildAt(1).performClick();
        View results = search.findViewById(R.id.searchResultScrollView);
        TestApp.waitFor(() -> results.getVisibility() == View.VISIBLE);
        // The scroll view's single child holds one section per kind of result: apps at index 0,
        // articles at index 1. Two children means both kinds matched.
        ViewGroup sections = (ViewGroup) ((ViewGroup) results).getChildAt(0);
        assertEquals(2, sections.getChildCount());
        TextView app = sections.getChildAt(0).findViewById(R.id.item_name);
        assertEquals("乘车码", app.getText().toString());
        // The app name is the keyword itself, so one colour span over characters 0 to 3 covers the
        // whole name.
        assertEquals(1, ((Spanned) app.getText()).getSpans(0, 3, ForegroundColorSpan.class).length);
        TextView article = sections.getChildAt(1).findViewById(R.id.title);
        assertEquals("乘车码支持全部公交线路", article.getText().toString());
        // In the article title the keyword is the first three characters. The single span must run
        // from 0 to 3 and leave the rest of the title uncoloured.
        ForegroundColorSpan[] spans = ((Spanned) article.getText()).getSpans(0, article.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, ((Spanned) article.getText()).getSpanStart(spans[0]));
        assertEquals(3, ((Spanned) article.getText()).getSpanEnd(spans[0]));
    }

    @Test
    public void blankOrUnknownKeywordFindsNothing() {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.searchView);
        // An empty box: the search key is consumed and nothing is asked.
        int asked = server.getLog().size();
        // Only log lines written after the size taken just above are counted, because the log is
        // shared with earlier tests.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling runs whatever the action posted before the log is checked. A search would have
        // added a line containing searchApp.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.getLog().stream().skip(asked).anyMatch(line -> line.contains("searchApp")));
        // Only spaces: the trimmed key is blank and nothing matches.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View noResult = search.findViewById(R.id.noSearchResultView);
        TestApp.waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        // A keyword nothing matches: the no-result view names it.
        box.setText("火星基地");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait is on the keyword text, not on visibility, because the no-result view is
        // already visible from the blank search before it.
        TestApp.waitFor(() -> "火星基地".equals(((TextView) search.findViewById(R.id.searchFailKeyWord)).getText().toString()));
        assertEquals(View.VISIBLE, noResult.getVisibility());
    }

    @Test
    public void keyEndingAnOlderKeyLeavesThatKeyWhole() {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.searchView);
        box.setText("公交乘车码");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.setText("乘车码");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // History is stored newest first, with '^' after each key. Storing "公交乘车码" gives "公交乘车码^",
        // and prepending "乘车码" then gives the expected string. The newer key is a suffix of the
        // older one, yet the older entry must stay whole.
        assertEquals("乘车码^公交乘车码^", AppSpecializedInfoStoreManager.getSearchContentHistoryInfo());
    }

    private static SearchActivity openSearch() {
        // setup() runs MainActivity through to resumed. After the tab click, the main looper is
        // idled so the fragment tagged "find" exists before its view is searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("find").getView().findViewById(R.id.seachContainer).performClick();
        return started(main, SearchActivity.class);
    }

    /** The activity that from started, created as the system would. */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        // Once getNextStartedActivity returns an intent, that intent leaves the queue. The array
        // holds it across polls, and the short-circuit stops a later poll from replacing it with
        // null.
        TestApp.waitFor(() -> intent[0] != null || (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        // Building from the captured intent hands the new activity the extras that the starting
        // screen put into it.
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }
}
