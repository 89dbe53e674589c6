package com.synelio.nbsmt.rent.service;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ServerConfig;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.RentInfoBean;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.Callback;
import com.synelio.nbsmt.rent.entity.BillBean;
import com.synelio.nbsmt.rent.entity.RentRecord;
import com.synelio.nbsmt.rent.entity.Station;
import com.synelio.nbsmt.rent.entity.StationInfoQueryBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * The bike requests of the older screens. Each posts a JSON body to the platform bridge
 * (ServerConfig), as GreenAccountService does: the bridge's transaction code (transCode), the
 * user's phone number and the request's own values. The bridge answers errorCode "000000" with the
 * result in resultData, or another code with the reason in errorMsg. Results go to the handler:
 * what 0 carries the error text; on success what is the request's own code (6 station list, 7
 * station details, 9 rental, 11 bill, 12 bill paid, 13 rent records, 14 deposit refunded, 25 end
 * of the free overnight time) and obj its result.
 */
public class RentRecordService {

    /**
     * The bridge's transaction codes of these requests.
     */
    private static final String STATION_LIST = "2001";
    private static final String STATION_INFO = "2002";
    private static final String CHOOSE_LOCK = "2003";
    private static final String RENT_BIKE = "2004";
    private static final String BILL_CONFIRM = "2005";
    private static final String RENT_RECORD = "2006";
    private static final String RETURN_DELAY = "2007";
    private static final String BILL_OBTAIN = "2008";
    private static final String EARNESTMONEY_BACK = "2009";

    private static final String SUCCESS = "000000";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Context context;
    private Handler handler;
    private Gson gson = new Gson();

    public RentRecordService(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Stations around a point, nearest first. keyword narrows them by name or address ("" for
     * none); the user's own position gives their distances.
     */
    public void queryStationList(String phonenum, String longitude, String latitude, String keyword,
                                 String userLongitude, String userLatitude) {
        Map<String, String> body = body(STATION_LIST, phonenum);
        body.put("longitude", longitude);
        body.put("latitude", latitude);
        body.put("keyword", keyword);
        body.put("userLongitude", userLongitude);
        body.put("userLatitude", userLatitude);
        send(body, 6, read(new TypeToken<ArrayList<Station>>() {}.getType()));
    }

    /**
     * One station with its locks. position comes back in the Station, so the caller finds the
     * list entry it asked for.
     */
    public void queryStationInfo(StationInfoQueryBean queryBean, final int position) {
        Map<String, String> body = body(STATION_INFO, queryBean.getPhonenum());
        body.put("locationCode", queryBean.getLocationCode());
        send(body, 7, new DataReader() {
            @Override
            public Object read(JsonElement data) {
                Station station = gson.fromJson(data, Station.class);
                station.setPosition(position);
                return station;
            }
        });
    }

    /**
     * Reserves a lock for a rental paid from the green account; the server sends the user the
     * verification code that rentWithGAccount needs. Only a failure reaches the handler.
     */
    public void chooseWithGAccount(String phonenum, String stationCode, String lockId) {
        Map<String, String> body = body(CHOOSE_LOCK, phonenum);
        body.put("stationCode", stationCode);
        body.put("lockId", lockId);
        send(body, -1, null);
    }

    /**
     * Rents the reserved bike with the verification code; the reply tells the rental time.
     */
    public void rentWithGAccount(String phonenum, String stationCode, String lockId, String verifyCode,
                                 String orderNo, String tradeId, String bikeId) {
        Map<String, String> body = body(RENT_BIKE, phonenum);
        body.put("stationCode", stationCode);
        body.put("lockId", lockId);
        body.put("verifyCode", verifyCode);
        body.put("orderNo", orderNo);
        body.put("tradeId", tradeId);
        body.put("bikeId", bikeId);
        send(body, 9, read(RentInfoBean.class));
    }

    /**
     * Pays the bill of a returned bike from the green account.
     */
    public void billConfirm(String phonenum, RentRecord record, String payPassword) {
        Map<String, String> body = body(BILL_CONFIRM, phonenum);
        body.put("tradeId", record.getTradeId());
        body.put("tradeSum", record.getTradeSum());
        body.put("payPassword", payPassword);
        send(body, 12, null);
    }

    /**
     * The user's rentals, one page (from "1") at a time, newest first.
     */
    public void rentRecordQuery(String phonenum, String page) {
        Map<String, String> body = body(RENT_RECORD, phonenum);
        body.put("page", page);
        send(body, 13, read(new TypeToken<ArrayList<RentRecord>>() {}.getType()));
    }

    /**
     * Asks for the free overnight time of a running rental at the user's position; the reply is
     * the time it ends (yyyyMMddHHmmss).
     */
    public void returnDelay(String tradeId, String phonenum, String longitude, String latitude) {
        Map<String, String> body = body(RETURN_DELAY, phonenum);
        body.put("tradeId", tradeId);
        body.put("longitude", longitude);
        body.put("latitude", latitude);
        send(body, 25, read(String.class));
    }

    /**
     * The bill of the user's latest rental: its state and, once returned, time, station and sum.
     */
    public void billObtainException(String phonenum) {
        send(body(BILL_OBTAIN, phonenum), 11, read(BillBean.class));
    }

    /**
     * Closes the bike service and refunds the deposit to the given account.
     */
    public void earnestmoneyBack(String phonenum, String name, String bank, String account) {
        Map<String, String> body = body(EARNESTMONEY_BACK, phonenum);
        body.put("name", name);
        body.put("bank", bank);
        body.put("account", account);
        send(body, 14, null);
    }

    private Map<String, String> body(String transCode, String phonenum) {
        Map<String, String> body = new HashMap<String, String>();
        body.put("transCode", transCode);
        body.put("phonenum", phonenum);
        return body;
    }

    /**
     * Reads a successful reply's resultData into what the handler gets.
     */
    private interface DataReader {
        Object read(JsonElement data);
    }

    private DataReader read(final Type type) {
        return new DataReader() {
            @Override
            public Object read(JsonElement data) {
                return gson.fromJson(data, type);
            }
        };
    }

    /**
     * what -1 sends nothing on success; a null reader sends no data.
     */
    private void send(Map<String, String> body, final int what, final DataReader reader) {
        String url = ServerConfig.protocol + "://" + ServerConfig.host + ":" + ServerConfig.port
                + "/pispWeb/Business/platformbridge";
        OkHttpUtils.postString()
                .url(url)
                .mediaType(JSON)
                .content(gson.toJson(body))
                .tag(context)
                .build()
                .execute(new Callback<JsonObject>() {
                    @Override
                    public JsonObject parseNetworkResponse(Response response, int id) throws Exception {
                        return new JsonParser().parse(response.body().string()).getAsJsonObject();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handler.obtainMessage(0, context.getString(R.string.no_network_message2)).sendToTarget();
                    }

                    @Override
                    public void onResponse(JsonObject reply, int id) {
                        JsonElement code = reply.get("errorCode");
                        if (code == null || !SUCCESS.equals(code.getAsString())) {
                            JsonElement errorMsg = reply.get("errorMsg");
                            handler.obtainMessage(0, errorMsg == null || errorMsg.isJsonNull() ? "操作失败，请稍后再试"
                                    : errorMsg.getAsString()).sendToTarget();
                        } else if (what != -1) {
                            JsonElement data = reply.get("resultData");
                            Object result = reader == null || data == null || data.isJsonNull() ? null : reader.read(data);
                            handler.obtainMessage(what, result).sendToTarget();
                        }
                    }
                });
    }
}
