package com.synelio.nbsmt.nfc_recharge.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.nfc_recharge.bean.CardRechargeRequest;
import com.synelio.nbsmt.nfc_recharge.bean.NfcPrePayRequest;
import com.synelio.nbsmt.nfc_recharge.bean.NfcRechargeResult;
import com.synelio.nbsmt.nfc_recharge.bean.PhoneNumRequest;
import com.synelio.nbsmt.nfc_recharge.bean.Request;
import com.synelio.nbsmt.nfc_recharge.bean.RequestHead;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.repository.base.utils.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The card top-up service's requests. Each one posts a request package (Request: a header with
 * the operation code, and the operation's body) as JSON to the service. The callback hears
 * onReqStart(opt) before the request goes out, then onReqSucceeded(opt, url, reply) when the
 * service answers retCode "0000", or onReqError(opt, url, message) with its retMsg or a network
 * error. opt is the operation code as a number, e.g. 501 for "0501".
 */
public class RechargeApi {

    private static final String URL = ApiConfig.SERVER_URL + "api/nfcRecharge.json";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final String SUCCESS = "0000";
    private static final Gson GSON = new Gson();

    /**
     * The white list of card types (opt 501); time is the day the stored list was fetched. The
     * reply's "list" holds the card types.
     */
    public static void cardTypeQuery(String time, Context context, RequestCallback callback) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("time", time);
        send("0501", body, context, callback);
    }

    /**
     * Whether the user has a paid order not yet loaded onto the card (opt 202): reply "status"
     * "01" when there is one.
     */
    public static void unfinishedOrderRequest(String phoneNum, Context context, RequestCallback callback) {
        send("0202", new PhoneNumRequest(phoneNum), context, callback);
    }

    /**
     * Page pageIndex (from 1) of the user's top-ups (opt 504): reply "records".
     */
    public static void userTradeRecordRequest(String pageIndex, String userType, Context context, RequestCallback callback) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("pageIndex", pageIndex);
        body.put("userType", userType);
        send("0504", body, context, callback);
    }

    /**
     * Pays a top-up order from the green account with the pay password (opt 201): reply
     * "rechargeRecordId" of the order and "rspnMsg" of the payment.
     */
    public static void nfcPrePayRequest(String cardCode, String payPwd, String phoneNum, String cardNum, String amt,
                                        String areaCode, String mainCardCode, String childCardCode, String currentAmt,
                                        Context context, RequestCallback callback) {
        send("0201", new NfcPrePayRequest(cardCode, payPwd, phoneNum, cardNum, amt, areaCode, mainCardCode,
                childCardCode, currentAmt), context, callback);
    }

    /**
     * The online load request of a paid order (opt 502), sent at once on the calling thread, which
     * must not be the main one: returns the reply (with "field62" for the card), or "error:" and
     * the reason.
     */
    public static String cardRecharge(String phoneNum, String cardNum, String rechargeRecordId, String currentAmt,
                                      String field58, String field63, String amt, String cardCode,
                                      Context context, RequestCallback callback) {
        callback.onReqStart(502);
        String json = GSON.toJson(request("0502", new CardRechargeRequest(phoneNum, cardNum, rechargeRecordId,
                currentAmt, field58, field63, amt, cardCode)));
        okhttp3.Request request = new okhttp3.Request.Builder().url(URL).post(RequestBody.create(JSON_TYPE, json)).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return "error:" + context.getString(R.string.no_network_message2);
            }
            String reply = response.body().string();
            String error = error(reply);
            return error == null ? reply : "error:" + error;
        } catch (Exception e) {
            return "error:" + context.getString(R.string.no_network_message2);
        }
    }

    /**
     * The outcome of loading an electronic cash card (opt 503): retCode "200000" loaded,
     * "100000" not; isAmtDiff "01" when the balance changed.
     */
    public static void nfcRechargeResult_cash(String retCode, String isAmtDiff, String phoneNum, String cardNum,
                                              String rechargeRecordId, String amt, String currentAmt, String field58,
                                              String cardCode, Context context, RequestCallback callback) {
        send("0503", new NfcRechargeResult(retCode, isAmtDiff, phoneNum, cardNum, rechargeRecordId, amt, currentAmt,
                field58, cardCode), context, callback);
    }

    /**
     * The outcome of loading a transit card (opt 503), with the card's TAC and online trade number
     * and this device's id.
     */
    public static void nfcRechargeResult(String retCode, String isAmtDiff, String phoneNum, String cardNum,
                                         String rechargeRecordId, String amt, String currentAmt, String cardCode,
                                         String tac, String onlineTradeNum, Context context, RequestCallback callback) {
        send("0503", new NfcRechargeResult(retCode, isAmtDiff, phoneNum, cardNum, rechargeRecordId, amt, currentAmt,
                "", cardCode, DeviceUtil.getInstance(context).getDeviceID(), tac, onlineTradeNum), context, callback);
    }

    /**
     * As above, with the load's field63 (in the result's test field).
     */
    public static void nfcRechargeResult(String retCode, String isAmtDiff, String phoneNum, String cardNum,
                                         String rechargeRecordId, String amt, String currentAmt, String cardCode,
                                         String tac, String onlineTradeNum, String field63,
                                         Context context, RequestCallback callback) {
        send("0503", new NfcRechargeResult(retCode, isAmtDiff, phoneNum, cardNum, rechargeRecordId, amt, currentAmt,
                "", cardCode, DeviceUtil.getInstance(context).getDeviceID(), tac, onlineTradeNum, field63),
                context, callback);
    }

    private static Request request(String transCode, Object body) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        return new Request(new RequestHead(transCode, time), body);
    }

    /**
     * The reply's retMsg when it does not answer retCode "0000" (a reply that is no JSON object
     * gets a general message), else null.
     */
    private static String error(String reply) {
        JsonObject object;
        try {
            object = GSON.fromJson(reply, JsonObject.class);
        } catch (JsonParseException e) {
            object = null;
        }
        JsonElement retCode = object == null ? null : object.get("retCode");
        if (retCode != null && !retCode.isJsonNull() && SUCCESS.equals(retCode.getAsString())) {
            return null;
        }
        JsonElement retMsg = object == null ? null : object.get("retMsg");
        return retMsg == null || retMsg.isJsonNull() ? "处理失败，请稍后再试" : retMsg.getAsString();
    }

    private static void send(String transCode, Object body, final Context context, final RequestCallback callback) {
        final int opt = Integer.parseInt(transCode);
        callback.onReqStart(opt);
        OkHttpUtils.postString()
                .url(URL)
                .mediaType(JSON_TYPE)
                .content(GSON.toJson(request(transCode, body)))
                .tag(context)
                .build()
                .execute(new GenericsCallback<String>(null) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onReqError(opt, URL, context.getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String error = error(response);
                        if (error == null) {
                            callback.onReqSucceeded(opt, URL, response);
                        } else {
                            callback.onReqError(opt, URL, error);
                        }
                    }
                });
    }
}
