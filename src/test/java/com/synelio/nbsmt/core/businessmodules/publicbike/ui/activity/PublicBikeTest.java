/*
 * Exercises the public-bike screens under Robolectric against one BackendServer whose store holds
 * stations, locks, bike users, orders and green accounts. Most tests first add a fresh user with
 * signIn, then walk the screens by clicking and following the started activities with
 * TestApp.next, checking texts and the store. A bike being docked does not come from the app, so
 * returnBike posts it straight to the server over HTTP. BikeOperations.billing is static state
 * shared by all tests: ordersAndPayment lets payments through and sets it back in a finally block.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import static com.synelio.nbsmt.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountDepositPayActivity;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import server.BackendServer;
import server.BikeOperations;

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
        // Marks the log so only this page's station queries are counted below.
        long logged = server.getLog().size();
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView apps = main.findViewById(R.id.appsRecyclerView);
        // The entry appears once the home page has loaded its apps; its text's parent, the item
        // holding it, is clicked.
        TestApp.waitFor(() -> find(apps, "公共自行车") != null);
        click((View) find(apps, "公共自行车").getParent());
        BikeMainActivity bike = next(main, BikeMainActivity.class);
        ListView list = bike.findViewById(R.id.bikelist);
        // Three stations are near the location, one row each and one marker each.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("A.天一广场站", rowText(list, 0, R.id.tv_sitename));
        assertEquals(3, markers(bike).size());
        // The page asks on resume and again for each of the two map moves its location fix makes;
        // those answers must not overtake the search's.
        TestApp.waitFor(() -> server.getLog().stream().skip(logged).filter(line -> line.startsWith("com.synelio.nbcard.bike.bikeSiteList ")).count() == 3);

        EditText search = bike.findViewById(R.id.idnumEdt);
        search.setText("东部");
        // Sends the keyboard's search action to the field, which runs the name search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the one station whose name contains the searched word remains.
        TestApp.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("A.东部新城站", rowText(list, 0, R.id.tv_sitename));
    }

    /** Station detail → a lock's bike → the SMS code → rented: the lock is empty, an order is open. */
    @Test
    public void rentABike() {
        // Bike state "00": the service is open.
        signIn("13800000102", "00");
        BikeDetailActivity detail = stationDetail(bikeMain(), 0);
        assertEquals("2", text(detail, R.id.tv_enableBike));
        // Row 1 is lock 02, shown as "已选02号".
        click(((RecyclerView) detail.findViewById(R.id.recycRv)).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("已选02号", text(detail, R.id.chosenTv));
        click(detail, R.id.rentConfirmBtn);
        RentVerifyCodeActivity verify = next(detail, RentVerifyCodeActivity.class);
        // The last SMS line for this mobile, so an older code is never used; its last four
        // characters are the code.
        String sms = server.getLog().stream().filter(line -> line.startsWith("SMS to 13800000102")).reduce((a, b) -> b).get();
        ((EditText) verify.findViewById(R.id.et_input_verifycode)).setText(sms.substring(sms.length() - 4));
        click(verify, R.id.bt_confirm);
        RentSuccessInfoActivity success = next(verify, RentSuccessInfoActivity.class);
        assertEquals("天一广场站", text(success, R.id.tv_rent_area));
        assertEquals("01001712300002", text(success, R.id.tv_bicycle_num));
        // Lock 1 at the station is empty after the rent, and an order with rentStatus "00" exists
        // for the user.
        assertEquals(null, server.store.find("bikeStations", "stationCode", "0574000101").getJSONArray("locks").getJSONObject(1).getString("bikeId"));
        assertEquals("00", server.store.find("bikeOrders", "phonenum", "13800000102").getString("rentStatus"));
    }

    /** Renting needs the opened service (else the way to open it) and no unfinished order. */
    @Test
    public void rentingNeedsTheServiceAndNoUnfinishedOrder() {
        // Bike state "01": the service is not open, so renting asks to open it first.
        signIn("13800000104", "01");
        BikeDetailActivity detail = stationDetail(bikeMain(), 0);
        click(((RecyclerView) detail.findViewById(R.id.recycRv)).findViewHolderForAdapterPosition(0).itemView);
        click(detail, R.id.rentConfirmBtn);
        TestApp.waitFor(() -> "请先开通自行车".equals(dialogTitle()));
        clickDialog("去开通");
        next(detail, RentOpenActivity.class);

        // Opens the service in the store and adds a riding order begun 600 s ago; the same detail
        // page then refuses the rent with a toast.
        server.store.find("bikeUsers", "mobile", "13800000104").put("state", "00");
        server.store.list("bikeOrders").add(order("13800000104", "2024060100000104", 600).fluentPut("rentStatus", "00"));
        click(detail, R.id.rentConfirmBtn);
        TestApp.waitFor(() -> "您有未完成的订单，请先还车支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Station detail: the star adds the station to the user's collection, which lists it. */
    @Test
    public void collectAStation() {
        signIn("13800000105", "00");
        BikeMainActivity main = bikeMain();
        BikeDetailActivity detail = stationDetail(main, 2);
        ImageView star = detail.findViewById(R.id.pageRightImageButton1);
        click(star);
        // The star's image turns into the collected drawable once the backend has stored the
        // station.
        TestApp.waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collected);
        click(main, R.id.ib_collection);
        BikeCollectionActivity collection = next(main, BikeCollectionActivity.class);
        RecyclerView sites = collection.findViewById(R.id.collectionRecyclerView);
        // The user's collection holds exactly the one station.
        TestApp.waitFor(() -> sites.getAdapter() != null && sites.getAdapter().getItemCount() == 1);
        assertNotNull(find(sites, "月湖公园站"));
    }

    /** A collected station → walking route on the map → an installed map app takes the trip. */
    @Test
    public void walkingGuide() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // Only the Baidu map app is installed, so choosing 高德地图 shows the not-installed dialog and
        // choosing 百度地图 starts its direction link.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        BikeCollectionActivity collection = Robolectric.buildActivity(BikeCollectionActivity.class).setup().get();
        RecyclerView sites = collection.findViewById(R.id.collectionRecyclerView);
        TestApp.waitFor(() -> find(sites, "鼓楼站") != null);
        click(sites.findViewHolderForAdapterPosition(0).itemView);
        BikeGuideActivity guide = next(collection, BikeGuideActivity.class);
        // Waits until the route overlays are on the guide's map.
        TestApp.waitFor(() -> !overlays(guide).isEmpty());

        click(guide, R.id.tv_startnavigation);
        click(find(latestPopup(), "高德地图"));
        assertEquals("您手机上未安装导航软件", dialogTitle());
        click(guide, R.id.tv_startnavigation);
        click(find(latestPopup(), "百度地图"));
        String uri = shadowOf(guide).getNextStartedActivity().getDataString();
        // The link starts at the user's located position and ends at the station.
        assertTrue(uri, uri.startsWith("baidumap://map/direction?origin=name:我的位置|latlng:29.8683,121.544&destination=name:鼓楼站|latlng:29.8725,121.5431"));
    }

    /** Rent management → the returned ride's fee → pay: unpaid while billing says so, then paid. */
    @Test
    public void ordersAndPayment() throws Exception {
        signIn("13800000106", "00");
        // Begun 9000 s ago, 2 h 30 min: after the free first hour 1 h 30 min remain, two hours
        // begun, so the fee is 2 yuan.
        server.store.list("bikeOrders").add(order("13800000106", "2024060100000106", 9000).fluentPut("rentStatus", "00"));
        returnBike("0574000103", "00003001", "01001712300106");
        BikeMainActivity main = bikeMain();
        TestApp.waitFor(() -> "你有未完成的订单".equals(dialogTitle()));
        clickDialog("前去查看");
        BikeManagerActivity manager = next(main, BikeManagerActivity.class);
        TestApp.waitFor(() -> find(manager.findViewById(R.id.fl_rent_task_container), " ￥2.0") != null);
        assertEquals("月湖公园站", text(manager, R.id.tv_revert_area));
        // The riding time started at 2:30:0x; a few seconds may pass, so only the prefix is
        // checked.
        assertTrue(text(manager, R.id.tv_using_time).startsWith("02：30：0"));
        click(manager, R.id.payBtn);
        RentPayActivity pay = next(manager, RentPayActivity.class);
        assertEquals("确定支付￥2.0", text(pay, R.id.confirmButton));
        assertEquals("月湖公园站", text(pay, R.id.tv_revert_area));
        click(pay, R.id.confirmButton);
        enterPayPassword();
        // billing refuses by default, so the payment fails and the order stays "02", returned and
        // unpaid.
        TestApp.waitFor(() -> "支付未完成，请稍后再试".equals(dialogTitle()));
        assertEquals("02", server.store.find("bikeOrders", "tradeId", "2024060100000106").getString("rentStatus"));

        BikeOperations.billing = order -> true; // test only: the account payment goes through
        try {
            click(pay, R.id.confirmButton);
            enterPayPassword("654321");
            // A wrong password leaves the order unpaid too.
            TestApp.waitFor(() -> "支付密码错误".equals(dialogTitle()));
            assertEquals("02", server.store.find("bikeOrders", "tradeId", "2024060100000106").getString("rentStatus"));
            click(pay, R.id.confirmButton);
            enterPayPassword();
            assertEquals(" ￥2.0", text(next(pay, RentPayResultActivity.class), R.id.tv_trade_amt));
        } finally {
            BikeOperations.billing = order -> false;
        }
        // Paid, the order moves to "01".
        assertEquals("01", server.store.find("bikeOrders", "tradeId", "2024060100000106").getString("rentStatus"));
    }

    /** The pay page: 充值 opens the top-up, and coming back from it shows the new balance. */
    @Test
    public void payPageTopUpAndBalance() {
        signIn("13800000112", "00");
        BikeOrderBean order = new BikeOrderBean();
        order.setTradeSum("200");
        // The pay page gets its order as a list in the "bean" extra; trade sum "200" is in fen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentPayActivity.class).putExtra("bean", new ArrayList<>(List.of(order)));
        ActivityController<RentPayActivity> controller = Robolectric.buildActivity(RentPayActivity.class, intent).setup();
        RentPayActivity pay = controller.get();
        TestApp.waitFor(() -> "账户余额：￥ 0.0".equals(text(pay, R.id.tv_green_account_balance)));
        click(pay, R.id.pageRightTextButton1);
        assertEquals(AccountMainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // 500 fen in the account; pausing and resuming the page queries it again and shows 5.0.
        server.store.find("greenAccounts", "mobile", "13800000112").put("amt", 500);
        controller.pause().resume();
        TestApp.waitFor(() -> "账户余额：￥ 5.0".equals(text(pay, R.id.tv_green_account_balance)));
    }

    /** Finished orders are listed; one opens with its stations, duration and fee. */
    @Test
    public void finishedOrderDetail() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        BikeManagerActivity manager = Robolectric.buildActivity(BikeManagerActivity.class).setup().get();
        // Switches the manager to the finished orders.
        click(manager, R.id.ar_finished);
        TestApp.waitFor(() -> find(manager.findViewById(R.id.fl_rent_task_container), "鼓楼站") != null);
        RecyclerView orders = manager.findViewById(R.id.finishOrderRecyclerView);
        click(orders.findViewHolderForAdapterPosition(0).itemView);
        BikeOrderInfoActivity info = next(manager, BikeOrderInfoActivity.class);
        assertEquals("00000017", text(info, R.id.tv_order_num));
        assertEquals("00时50分15秒", text(info, R.id.tv_duration));
        assertEquals(" ￥0.0", text(info, R.id.tv_rent_sum));
    }

    /** The fee: the first hour is free (the order finishes), then 1 yuan per hour begun. */
    @Test
    public void tripFee() throws Exception {
        // 3500 s is within the free first hour: fee 0 and the order finishes at once ("01").
        server.store.list("bikeOrders").add(order("13800000109", "2024060100000109", 3500).fluentPut("rentStatus", "00"));
        // 3 h 1 min: after the free hour 2 h 1 min remain, three hours begun, so 300 fen and the
        // order waits for payment ("02").
        server.store.list("bikeOrders").add(order("13800000110", "2024060100000110", 3 * 3600 + 60).fluentPut("rentStatus", "00"));
        JSONObject free = returnBike("0574000102", "00002002", "01001712300109");
        assertEquals("0", free.getString("tradeSum"));
        assertEquals("01", free.getString("rentStatus"));
        JSONObject paid = returnBike("0574000103", "00003002", "01001712300110");
        assertEquals("300", paid.getString("tradeSum"));
        assertEquals("02", paid.getString("rentStatus"));
    }

    /** Rent management without the service → open it with a card number and the pay password. */
    @Test
    public void openTheService() {
        signIn("13800000107", "01");
        BikeMainActivity main = bikeMain();
        click(main, R.id.pageRightTextButton1);
        TestApp.waitFor(() -> "请先开通自行车".equals(dialogTitle()));
        clickDialog("去开通");
        RentOpenActivity open = next(main, RentOpenActivity.class);
        click(open, R.id.cardLay);
        ((EditText) open.findViewById(R.id.et_cardNo)).setText("3150123456789012");
        click(open, R.id.protocolTxt);
        Dialog protocol = ShadowDialog.getLatestDialog();
        // The agreement dialog's web view loads the backend's agreement page.
        assertEquals(server.getUrl() + "/h5/bikeProtocol.html", shadowOf((WebView) protocol.findViewById(R.id.webview)).getLastLoadedUrl());
        // Agreeing closes the dialog so the confirm button can go on.
        click(find(protocol.getWindow().getDecorView(), "已同意并确认"));
        click(open, R.id.confirmBtn);
        enterPayPassword();
        TestApp.waitFor(() -> "开通成功".equals(dialogTitle()));
        assertEquals("123456789012", server.store.find("bikeUsers", "mobile", "13800000107").getString("cardNo"));
    }

    /** Without a card number the deposit is needed: the balance is short, so the deposit page opens. */
    @Test
    public void cardlessOpeningNeedsTheDeposit() {
        signIn("13800000111", "01");
        RentOpenActivity open = Robolectric.buildActivity(RentOpenActivity.class).setup().get();
        click(open, R.id.checkImg);
        click(open, R.id.confirmBtn);
        enterPayPassword();
        // With a zero balance the deposit cannot be paid, so the deposit pay page opens and the
        // service stays closed ("01").
        assertEquals(AccountDepositPayActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertEquals("01", server.store.find("bikeUsers", "mobile", "13800000111").getString("state"));
    }

    /** Rent management → 服务 → close the service after the confirmation and the pay password. */
    @Test
    public void closeTheService() {
        signIn("13800000108", "00");
        BikeManagerActivity manager = Robolectric.buildActivity(BikeManagerActivity.class).setup().get();
        click(manager, R.id.pageRightTextButton1);
        RentManagerMoreActivity more = next(manager, RentManagerMoreActivity.class);
        // The close button is enabled only after the page has loaded the service's data.
        TestApp.waitFor(() -> more.findViewById(R.id.autoPayButton).isEnabled());
        click(more, R.id.autoPayButton);
        clickDialog("确定");
        enterPayPassword();
        next(more, BikeCloseResultActivity.class);
        // State "01": the service is closed again.
        assertEquals("01", server.store.find("bikeUsers", "mobile", "13800000108").getString("state"));
    }

    /** The bike page as the home page opens it: after the app has located the user. */
    private static BikeMainActivity bikeMain() {
        // Asks for location updates on the main looper and waits for a fix with a nonzero
        // latitude, since the page looks up stations around it.
        BaiduLocationManager.getInstance().requestLocationUpdates(new Handler(Looper.getMainLooper()));
        TestApp.waitFor(() -> BaiduLocationManager.getInstance().getLatLocation() != 0);
        return Robolectric.buildActivity(BikeMainActivity.class).setup().get();
    }

    private static BikeDetailActivity stationDetail(BikeMainActivity main, int row) {
        ListView list = main.findViewById(R.id.bikelist);
        // The three stations must be listed before a row is clicked.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        click(list.getAdapter().getView(row, null, list));
        return next(main, BikeDetailActivity.class);
    }

    /** A riding order of the user, begun the given seconds ago on a bike named after the user. */
    private static JSONObject order(String mobile, String tradeId, int seconds) {
        JSONObject order = new JSONObject();
        order.put("tradeId", tradeId);
        order.put("phonenum", mobile);
        // rentTime is local time in yyyyMMddHHmmss, that many seconds before now; seconds * 1000L
        // is computed in long.
        order.put("rentTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - seconds * 1000L)));
        order.put("rentSiteCode", "0574000101");
        order.put("rentSite", "天一广场站");
        order.put("rentLockId", "00001003");
        // The bike id ends with the mobile's digits from index 8: 13800000106 gives
        // 01001712300106, the bike that returnBike docks.
        order.put("bikeId", "01001712300" + mobile.substring(8));
        return order;
    }

    /** The station's lock reports the bike docked; answers the closed order. */
    private static JSONObject returnBike(String stationCode, String lockId, String bikeId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + "/bike/lock/return").openConnection();
        // Writing a body makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(new JSONObject().fluentPut("stationCode", stationCode).fluentPut("lockId", lockId)
                .fluentPut("bikeId", bikeId).toJSONString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        // The server answers with the order the return has closed, fee and state included.
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A tap; ButterKnife takes taps again once the main looper has run (one tap a frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void enterPayPassword() {
        // The password that the account records made by signIn expect.
        enterPayPassword("123456");
    }

    private static void enterPayPassword(String password) {
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.passwordInputEditText)).setText(password);
        // Uses the idling click, so the pop-up's confirmation runs before the test goes on.
        click(popup.findViewById(R.id.passwordInputConfirmButton));
    }

    /** The title of the newest showing message dialog, or null. */
    private static String dialogTitle() {
        Dialog dialog = messageDialog();
        // Message dialogs have a tv_title view; its text is read from the newest one.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void clickDialog(String button) {
        // Clicks the button with that text in the newest message dialog.
        click(find(messageDialog().getWindow().getDecorView(), button));
    }

    private static Dialog messageDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog back, skipping hidden ones and any without a
        // tv_title view.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.tv_title) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * A signed-in user of the backend with the bike service in the given state ("00" opened) and
     * an active account (pay password 123456).
     */
    private static void signIn(String mobile, String bikeState) {
        // Each test passes its own mobile, so these appended records do not duplicate earlier
        // ones.
        server.store.list("users").add(new JSONObject().fluentPut("mobile", mobile).fluentPut("password", "e14fcd72fc01736928c70c08a0328de5").fluentPut("nickName", mobile));
        server.store.list("bikeUsers").add(new JSONObject().fluentPut("mobile", mobile).fluentPut("state", bikeState));
        server.store.list("greenAccounts").add(new JSONObject().fluentPut("mobile", mobile).fluentPut("status", "Actived")
                .fluentPut("amt", 0).fluentPut("payPwd", "e14fcd72fc01736928c70c08a0328de5"));
        TestApp.login(mobile, TestApp.PASSWORD);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    private static String rowText(ListView list, int position, int id) {
        // Builds the row's view afresh from the adapter and reads one of its texts.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** The overlays the page's map holds (the stand-in keeps them as the SDK's map does). */
    private static List<?> overlays(Activity activity) {
        try {
            // Wraps the reflection's checked exceptions, so waitFor's lambda can call it.
            return markers(activity);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<?> markers(Activity bike) throws Exception {
        BaiduMap map = ((MapView) bike.findViewById(R.id.bmapView)).getMap();
        // BaiduMap keeps its overlays in a private "overlays" field, read here by reflection.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        return (List<?>) overlays.get(map);
    }

    /** The visible text view under root whose text is the given one, or null. */
    private static TextView find(View root, String text) {
        // Depth first, the first TextView whose text equals the given one exactly.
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
