/*
 * Robolectric tests of MainActivity's home tab against a BackendServer shared by the class; tests
 * add agreements, versions, pop-ups or a clipboard share code to set off the start-up dialogs.
 * texts flattens the visible text of a view tree, started keeps each controller so destroyPages
 * can end them, dialogOf finds the newest showing dialog that belongs to a given page and holds a
 * visible view, and logged checks the server's request log, whose lines read "method -> code".
 * After each test every version other than 1.0.0 is removed, so an update offered in one test is
 * not offered in the next.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvator.citylib.CityWebActivity;
import com.fenvator.citylib.utils.Config;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.SwipingCardMainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The home tab: its portal filled from the backend, a tile opening its app, and the start-up
 * dialog chain (agreement, version update, pop-up ad, share prize).
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryFragmentTest {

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
     * Depth-first, each visible TextView's text followed by "|"; hidden subtrees and views that
     * are neither text nor group give "". A visible layout holding labels A and B gives "A|B|".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof test sits in the loop condition, so views that are not groups skip the
        // loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's pages.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity startMain() {
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /** Ends the test's pages, so they stop hearing the app's events, and withdraws the updates offered. */
    @After
    public void destroyPages() {
        started.forEach(ActivityController::destroy);
        // Store lists hold fastjson objects, hence the cast; only the base 1.0.0 version survives.
        server.store.list("versions").removeIf(version -> !"1.0.0".equals(((JSONObject) version).getString("versionNumber")));
    }

    /** The latest dialog of the page that shows the view, or null. */
    private static Dialog dialogOf(Activity page, int id) {
        // The list keeps dialogs already dismissed too, so the search runs from the newest and
        // checks isShowing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            // Unwraps context wrappers until it reaches the page or a non-wrapper; a dialog of
            // another MainActivity ends at a different context and is skipped, which matters when
            // one test starts two pages.
            while (context instanceof ContextWrapper && context != page) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            View view = dialogs.get(i).findViewById(id);
            if (context == page && dialogs.get(i).isShowing() && view != null && view.getVisibility() == View.VISIBLE) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Waits for the page's dialog showing the view, and clicks the view. */
    private static Dialog clickInDialog(Activity page, int id) {
        Dialog[] dialog = new Dialog[1];
        // The assignment inside the condition keeps the dialog that was found for the click below.
        TestApp.waitFor(() -> (dialog[0] = dialogOf(page, id)) != null);
        dialog[0].findViewById(id).performClick();
        return dialog[0];
    }

    private static boolean logged(String line) {
        // Whole-line match, so the line must include the result code as logged.
        return server.getLog().contains(line);
    }

    @Test
    public void homeShowsThePortalAndATileOpensItsApp() {
        MainActivity main = startMain();
        View home = main.findViewById(R.id.scroll);
        String[] expected = {"18℃", "老外滩夜游", "公共自行车", "乘车码", "NFC充值", "市民卡账户", "地铁3号线今晚延长运营", "城市生活", "周末去哪玩", "月湖音乐节", "活动", "海曙区"};
        // Each part of the home page comes with its own request; wait until all have answered.
        TestApp.waitFor(() -> java.util.Arrays.stream(expected).allMatch(texts(home)::contains));

        // Read once more so a failed check can show all the text found.
        String shown = texts(home);
        for (String text : expected) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.firstBannerContainer).getVisibility());
        TestApp.waitFor(() -> ((ImageView) main.findViewById(R.id.primaryPageTopImage)).getDrawable() != null);

        RecyclerView apps = main.findViewById(R.id.appsRecyclerView);
        // The second tile; it is expected to open the NFC recharge page.
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> next[0] != null || (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SwipingCardMainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void startUpDialogsShowOnceInOrder() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // Agreement version 2 brings up the agreement dialog; the new version's content is split
        // on "#", which the dialog shows as a line break, as checked below.
        server.store.list("agreements").add(new JSONObject().fluentPut("version", 2));
        server.store.list("versions").add(new JSONObject().fluentPut("versionNumber", "1.1.0").fluentPut("versionContent", "新增城市切换#修复问题").fluentPut("appUpdatePath", "/download/1.1.0.apk"));
        server.store.list("popups").add(new JSONObject().fluentPut("mId", "popup-9").fluentPut("imageUrl", "/static/banner-home.png").fluentPut("innerAppId", "cityNews"));
        ClipboardManager clipboard = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The share code in the clipboard is what leads to the prize dialog at start-up.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "快来领金币 SHARE8866"));
        MainActivity main = startMain();

        // The dialogs are clicked in chain order (agreement, update, pop-up ad, prize), each
        // waited for, since each appears only after the one before it is closed.
        clickInDialog(main, R.id.commitButton);
        TestApp.waitFor(() -> logged("com.synelio.smt.system.agreementUpdate -> 1000"));
        // Agreeing is stored on the server as the user's agreed version.
        assertEquals(2, server.store.find("users", "mobile", TestApp.MOBILE).getIntValue("agreedVersion"));
        Dialog update = clickInDialog(main, R.id.img_close_update);
        // texts gives the version label then the content, "#" turned into a line break.
        assertTrue(texts(update.getWindow().getDecorView()).contains("V1.1.0|新增城市切换\n修复问题"));
        clickInDialog(main, R.id.closeButton);
        assertTrue(logged("com.synelio.smt.advert.getPopupBanner -> 1000"));
        clickInDialog(main, R.id.prizesImage);
        TestApp.waitFor(() -> logged("com.synelio.smt.banner.setClick -> 1000"));
        // The prize click adds one to the share record's click count.
        assertEquals(1, server.store.find("shares", "mId", "prize-1").getIntValue("clicks"));

        // The next start finds the agreement agreed, the ad shown and the prize claimed: only the
        // update is offered again (a dialog waiting in the chain would hold back the prize check).
        server.getLog().clear();
        // A second MainActivity; dialogOf limits the search to it, so the first page's dialogs are
        // ignored.
        clickInDialog(startMain(), R.id.img_close_update);
        TestApp.waitFor(() -> logged("com.synelio.smt.share.appShare -> 1000"));
        // No log line starting with "prize" means the claimed prize was not asked for again.
        assertTrue(server.getLog().stream().noneMatch(line -> line.startsWith("prize")));
    }

    @Test
    public void versionUpdateDownloadsAndInstallsThePackage() throws Exception {
        server.store.list("versions").add(new JSONObject().fluentPut("versionNumber", "1.1.0").fluentPut("appUpdatePath", "/download/1.1.0.apk"));
        // The app took its storage folder when it started; the device keeps it for this run.
        ShadowEnvironment.setExternalStorageDirectory(new File(NBSmtConstants.STORE_PATH).getParentFile().toPath());
        MainActivity main = startMain();
        // Confirming the update starts the download.
        clickInDialog(main, R.id.commitTxt);

        Intent[] install = new Intent[1];
        // The install intent is started only after the package has been written.
        TestApp.waitFor(() -> install[0] != null || (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package is handed over as a content URI from the app's file provider.
        assertEquals("com.synelio.nbsmt.provider", install[0].getData().getAuthority());
        // The server's package body is saved as citizent.apk under STORE_PATH.
        assertEquals("update package 1.1.0.apk", new String(Files.readAllBytes(new File(NBSmtConstants.STORE_PATH, "citizent.apk").toPath()), "UTF-8"));
    }

    @Test
    public void locatedInAUnionCityHomeOffersItsPortal() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // Sets the located city for the run; cleared in finally so no other test sees a location.
        System.setProperty("nbsmt.location.city", "温州市");
        try {
            MainActivity main = startMain();
            Dialog offer = clickInDialog(main, R.id.tv_sure);
            assertEquals("当前定位为温州市，\n是否切换为当前城市", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());

            Intent[] portal = new Intent[1];
            TestApp.waitFor(() -> portal[0] != null || (portal[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(CityWebActivity.class.getName(), portal[0].getComponent().getClassName());
            // The portal opened for that city is asked for by page id.
            assertEquals("301", portal[0].getStringExtra("pageId"));
        } finally {
            System.clearProperty("nbsmt.location.city");
        }
    }
}
