package com.synelio.nbsmt.usercenter.service;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ServerConfig;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.Callback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.usercenter.bean.BindCardInfo;
import com.synelio.nbsmt.usercenter.bean.CardTradeRecord;
import com.synelio.nbsmt.usercenter.bean.CheckCardInfo;
import com.synelio.nbsmt.usercenter.bean.GaInfoBean;
import com.synelio.nbsmt.usercenter.bean.GaPayBean;
import com.synelio.nbsmt.usercenter.bean.PayFeeInfo;
import com.synelio.nbsmt.usercenter.bean.ProxyInfoBean;
import com.unionpay.UPPayAssistEx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The green account's requests. Each one posts a JSON body to the platform bridge of the green
 * account server (ServerConfig): the bridge's transaction code (transCode), the user's phone
 * number and the request's own values. The bridge answers errorCode "000000" with the result in
 * resultData, or another code with the reason in errorMsg. Results go to the handler: what 0
 * carries the error text; on success what is the request's own code (see each method) and obj its
 * result.
 */
public class GreenAccountService {

    /**
     * The bridge's transaction codes of these requests.
     */
    private static final String QUERY_GA_INFO = "1001";
    private static final String ACTIVE_GA = "1002";
    private static final String AUTO_PAY_GA = "1003";
    private static final String MODIFY_GA_PWD = "1004";
    private static final String RESET_GA_PWD = "1005";
    private static final String GET_VALI_CODE = "1006";
    private static final String USER_PHONE_VALI = "1007";
    private static final String GA_RECHARGE_ORDER = "1008";
    private static final String RECHARGE_FEE_LIST = "1009";
    private static final String BIND_CARD_CHECK = "1010";
    private static final String BIND_CARD_QUERY = "1011";
    private static final String CARD_RECORD_QUERY = "1012";
    private static final String PROXY_INFO_QUERY = "1013";
    private static final String QUERY_BIND_CARDS = "1014";
    private static final String UNBIND_CARD = "1015";

    private static final String SUCCESS = "000000";

    private final Context context;
    private final Handler handler;
    private final Gson gson = new Gson();

    public GreenAccountService(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * The account's state and balance: what 51, a GaInfoBean.
     */
    public void queryGaInfo(String phonenum) {
        send(QUERY_GA_INFO, body(phonenum), 51, GaInfoBean.class);
    }

    /**
     * Activates the green account with the new pay password: what 48.
     */
    public void activeGa(String phonenum, String payPwd) {
        Map<String, String> body = body(phonenum);
        body.put("payPwd", payPwd);
        send(ACTIVE_GA, body, 48, null);
    }

    /**
     * Turns automatic payment on (status "1", what 56) or off (what 57) for up to amount.
     */
    public void autoPayGa(String phonenum, String status, String amount, String payPwd) {
        Map<String, String> body = body(phonenum);
        body.put("autoPayStatus", status);
        body.put("autoPayAmt", amount);
        body.put("payPwd", payPwd);
        send(AUTO_PAY_GA, body, "1".equals(status) ? 56 : 57, null);
    }

    /**
     * Changes the pay password: what 49.
     */
    public void modifyGaPwd(String phonenum, String oldPwd, String newPwd) {
        Map<String, String> body = body(phonenum);
        body.put("oldPwd", oldPwd);
        body.put("newPwd", newPwd);
        send(MODIFY_GA_PWD, body, 49, null);
    }

    /**
     * Sets a new pay password after the phone was verified: what 98.
     */
    public void resetGaPwd(String phonenum, String newPwd) {
        Map<String, String> body = body(phonenum);
        body.put("newPwd", newPwd);
        send(RESET_GA_PWD, body, 98, null);
    }

    /**
     * Sends a verification code of the given type to the phone by SMS: what 31.
     */
    public void getValiCode(String phonenum, String type) {
        Map<String, String> body = body(phonenum);
        body.put("type", type);
        send(GET_VALI_CODE, body, 31, null);
    }

    /**
     * Checks the code the user received: what 20, the list the bridge returns.
     */
    public void userPhoneVali(String phonenum, String valiCode) {
        Map<String, String> body = body(phonenum);
        body.put("valiCode", valiCode);
        send(USER_PHONE_VALI, body, 20, ArrayList.class);
    }

    /**
     * Orders a recharge of amt (fen) through a pay channel ("01" UnionPay, "02" bank, "05" Alipay),
     * totalAmt with the fee: what 52, a GaPayBean.
     */
    public void gaRechargeOrder(String phonenum, String amt, String totalAmt, String payChannel) {
        Map<String, String> body = body(phonenum);
        body.put("amt", amt);
        body.put("totalAmt", totalAmt);
        body.put("payChannel", payChannel);
        send(GA_RECHARGE_ORDER, body, 52, GaPayBean.class);
    }

    /**
     * The fees of a pay channel per amount: what 63, an ArrayList of PayFeeInfo.
     */
    public void getRechargeFeeList(String payChannel) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("payChannel", payChannel);
        send(RECHARGE_FEE_LIST, body, 63, new TypeToken<ArrayList<PayFeeInfo>>() {
        }.getType());
    }

    /**
     * Applies for binding a card that needs a manual check: what 71.
     */
    public void bindCardCheck(String phonenum, String cardNo) {
        Map<String, String> body = body(phonenum);
        body.put("cardNo", cardNo);
        send(BIND_CARD_CHECK, body, 71, null);
    }

    /**
     * The user's binding checks: what 72, an ArrayList of CheckCardInfo.
     */
    public void bindCardQuery(String phonenum) {
        send(BIND_CARD_QUERY, body(phonenum), 72, new TypeToken<ArrayList<CheckCardInfo>>() {
        }.getType());
    }

    /**
     * The cards bound to the account: what 73, an ArrayList of BindCardInfo.
     */
    public void queryBindCards(String phonenum) {
        send(QUERY_BIND_CARDS, body(phonenum), 73, new TypeToken<ArrayList<BindCardInfo>>() {
        }.getType());
    }

    /**
     * Unbinds a card from the account: what 74.
     */
    public void unbindCard(String phonenum, String cardNo) {
        Map<String, String> body = body(phonenum);
        body.put("cardNo", cardNo);
        send(UNBIND_CARD, body, 74, null);
    }

    /**
     * A card's trade records of one type between two dates (yyyyMMdd): what 70, an ArrayList of
     * CardTradeRecord.
     */
    public void cardRecordQuery(String phonenum, String cardNo, String typeCode, String startDate, String endDate) {
        Map<String, String> body = body(phonenum);
        body.put("cardNo", cardNo);
        body.put("typeCode", typeCode);
        body.put("startDate", startDate);
        body.put("endDate", endDate);
        send(CARD_RECORD_QUERY, body, 70, new TypeToken<ArrayList<CardTradeRecord>>() {
        }.getType());
    }

    /**
     * The user's agent (commission) state: what 36, a ProxyInfoBean.
     */
    public void proxyInfoQuery(String phonenum) {
        send(PROXY_INFO_QUERY, body(phonenum), 36, ProxyInfoBean.class);
    }

    /**
     * Pays an ordered recharge in the UnionPay plug-in, whose answer comes back to the activity's
     * onActivityResult ("pay_result").
     */
    public void queryPay(String payId, Context activity) {
        UPPayAssistEx.startPay(activity, null, null, payId, "00");
    }

    private Map<String, String> body(String phonenum) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("phonenum", phonenum);
        return body;
    }

    /**
     * Posts the request and hands the answer to the handler; resultType null leaves obj empty.
     */
    private void send(String transCode, Map<String, String> values, final int what, final Type resultType) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("transCode", transCode);
        body.putAll(values);
        String url = ServerConfig.scheme + "://" + ServerConfig.host + ":" + ServerConfig.port
                + "/pispWeb/Business/platformbridge";
        Callback<String> callback = new GenericsCallback<String>(null) {
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.obtainMessage(0, context.getString(R.string.no_network_message2)).sendToTarget();
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject reply;
                try {
                    reply = gson.fromJson(response, JsonObject.class);
                } catch (JsonParseException e) {
                    reply = null;
                }
                if (reply == null || !reply.has("errorCode") || !SUCCESS.equals(reply.get("errorCode").getAsString())) {
                    JsonElement errorMsg = reply == null ? null : reply.get("errorMsg");
                    handler.obtainMessage(0, errorMsg == null || errorMsg.isJsonNull() ? "操作失败，请稍后再试"
                            : errorMsg.getAsString()).sendToTarget();
                    return;
                }
                Object result = resultType == null ? null : gson.fromJson(reply.get("resultData"), resultType);
                handler.obtainMessage(what, result).sendToTarget();
            }
        };
        OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(gson.toJson(body))
                .tag(context)
                .build()
                .execute(callback);
    }
}
