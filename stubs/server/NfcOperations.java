/*
 * The backend replacement's NFC transit-card top-up operations. "nfcWhiteList" records are the card
 * types the app may read and top up (name, mainType, childType, partType, orgNum, areaCode, payTag,
 * queryTag, payTop in yuan; since: the date from which the type is listed). "nfcRecharges" records
 * are the users' top-up orders, newest first: paid from the user's green account (stepState 02,
 * rechState S), load issued for the card (03/S), then confirmed: 05/YS when the card's TAC proves
 * the load, 04/S when the user says it went through, 04/F when the user asks for the refund.
 * The load follows the PBOC scheme: the card's MAC1 is checked and MAC2 issued with the card key
 * derived from the card number and the issuer's load key, which the card stand-in (device.NfcCard)
 * shares; a MAC is the first 4 bytes of an HMAC-SHA256, upper-case hex.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class NfcOperations {

    private static final String PREFIX = "com.synelio.nbcard.nfc.";
    private static final String LOAD_KEY = "nbsmt-issuer-load-key";
    private static final int PAGE_SIZE = 10;
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    static void register(BackendServer server) {
        // The card types listed on the given day (yyyyMMdd).
        server.register(PREFIX + "nfcWhiteList", call -> {
            String day = call.body.getString("updateTime");
            if (day == null || !day.matches("\\d{8}")) {
                throw new BackendServer.Fail("2101", "日期有误");
            }
            JSONArray list = new JSONArray();
            for (Object type : call.store.list("nfcWhiteList")) {
                if (((JSONObject) type).getString("since").compareTo(day) <= 0) {
                    list.add(type);
                }
            }
            return new JSONObject().fluentPut("list", list);
        });
        // "01" when the signed-in user has a paid order not yet confirmed.
        server.register(PREFIX + "nfcUndoneRechConfirm", call -> {
            String mobile = call.token == null ? null : call.store.sessions.get(call.token);
            boolean undone = false;
            for (Object record : call.store.list("nfcRecharges")) {
                JSONObject order = (JSONObject) record;
                undone |= order.getString("mobile").equals(mobile) && "S".equals(order.getString("rechState"))
                        && ("02".equals(order.getString("stepState")) || "03".equals(order.getString("stepState")));
            }
            return new JSONObject().fluentPut("status", undone ? "01" : "00");
        });
        // The signed-in user's orders, newest first, 10 a page.
        server.register(PREFIX + "nfcRechargeQuery", call -> {
            String mobile = call.user();
            String page = call.body.getString("pageNum");
            if (page == null || !page.matches("[1-9]\\d{0,5}")) {
                throw new BackendServer.Fail("2101", "页码有误");
            }
            int skip = (Integer.parseInt(page) - 1) * PAGE_SIZE;
            JSONArray records = new JSONArray();
            for (Object record : call.store.list("nfcRecharges")) {
                JSONObject order = (JSONObject) record;
                if (order.getString("mobile").equals(mobile) && skip-- <= 0 && records.size() < PAGE_SIZE) {
                    JSONObject row = new JSONObject(true);
                    for (String field : new String[]{"rechargeRecordId", "amt", "cardNo", "cardType", "mainCardType", "childCardType",
                            "tradeTime", "stepState", "rechState", "orderState", "beforeRechAmt", "afterRechAmt"}) {
                        row.put(field, order.get(field));
                    }
                    records.add(row);
                }
            }
            return new JSONObject().fluentPut("records", records);
        });
        // The payment step: a top-up order paid from the green account with the pay password.
        server.register(PREFIX + "nfcRechargePay", call -> {
            String mobile = call.user();
            JSONObject body = call.body;
            long amt = fen(body.getString("amt"));
            long current = fen(body.getString("currentAmt"));
            JSONObject type = null;
            for (Object record : call.store.list("nfcWhiteList")) {
                JSONObject t = (JSONObject) record;
                if (t.getString("mainType").equalsIgnoreCase(body.getString("mainCardCode"))
                        && t.getString("childType").equalsIgnoreCase(body.getString("childCardCode"))) {
                    type = t;
                }
            }
            if (type == null || !"01".equals(type.getString("payTag"))) {
                throw new BackendServer.Fail("2102", "不支持该卡片充值");
            }
            if (amt == 0 || current + amt > type.getLongValue("payTop") * 100) {
                throw new BackendServer.Fail("2103", "超过卡片" + type.getString("payTop") + "元充值上限");
            }
            String cardNo = body.getString("cardNum");
            if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
                throw new BackendServer.Fail("2104", "卡号有误");
            }
            payFromGreenAccount(call, mobile, amt, body.getString("payPwd"));
            String now = now();
            JSONObject order = new JSONObject(true);
            order.put("rechargeRecordId", "NFC" + now + String.format("%04d", SEQUENCE.incrementAndGet()));
            order.put("mobile", mobile);
            order.put("amt", String.valueOf(amt));
            order.put("cardNo", cardNo);
            order.put("cardType", body.getString("cardCode"));
            order.put("mainCardType", body.getString("mainCardCode"));
            order.put("childCardType", body.getString("childCardCode"));
            order.put("areaCode", body.getString("areaCode"));
            order.put("tradeTime", now);
            order.put("stepState", "02");
            order.put("rechState", "S");
            order.put("beforeRechAmt", String.valueOf(current));
            JSONArray orders = call.store.list("nfcRecharges");
            synchronized (orders) {
                orders.add(0, order);
            }
            return new JSONObject().fluentPut("rechargeRecordId", order.getString("rechargeRecordId"));
        });
        // Issues the load for a paid order: checks the card's MAC1 in the request's field58 and
        // answers field58 with the load date, time and MAC2 at [50, 72).
        server.register(PREFIX + "nfcRecharge", call -> {
            JSONObject order = order(call);
            JSONObject body = call.body;
            if (!"02".equals(order.getString("stepState")) || !"S".equals(order.getString("rechState"))) {
                throw new BackendServer.Fail("2105", "订单状态不可充值");
            }
            if (!"02".equals(body.getString("cardCode"))) {
                throw new BackendServer.Fail("2102", "不支持该卡片充值");
            }
            String field58 = String.valueOf(body.getString("field58")).toUpperCase(Locale.ROOT);
            int tail = field58.length() - 62;
            long amt = Long.parseLong(order.getString("amt"));
            if (tail < 16 || !field58.substring(0, tail).equals(order.getString("cardNo")) || !order.getString("cardNo").equals(body.getString("cardNum"))
                    || !field58.substring(tail).matches("[0-9A-F]{62}") || fen(body.getString("amt")) != amt
                    || Long.parseLong(field58.substring(tail + 18, tail + 26)) != amt) {
                throw new BackendServer.Fail("2106", "充值数据有误");
            }
            String challenge = field58.substring(tail, tail + 12);
            String balance = hex(Long.parseLong(field58.substring(tail + 12, tail + 18)));
            String terminal = field58.substring(tail + 28, tail + 40);
            String mac1 = field58.substring(tail + 40, tail + 48);
            byte[] key = cardKey(order.getString("cardNo"));
            if (!mac(key, challenge + balance + hex(amt) + terminal).equals(mac1)) {
                throw new BackendServer.Fail("2107", "MAC1校验失败");
            }
            String now = now();
            String load = challenge + hex(amt) + terminal;
            order.put("load", load);
            order.put("loadTime", now);
            order.put("stepState", "03");
            order.put("beforeRechAmt", String.valueOf(Long.parseLong(field58.substring(tail + 12, tail + 18))));
            String answer = challenge + hex(amt) + balance + "02" + terminal + mac1 + now + mac(key, load + now);
            return new JSONObject(true).fluentPut("field58", answer).fluentPut("rechargeRecordId", order.getString("rechargeRecordId"));
        });
        // The outcome of an order: retCode "200000" (loaded) or "100000" (not loaded: refund).
        server.register(PREFIX + "nfcRechargeConfirm", call -> {
            JSONObject order = order(call);
            String retCode = call.body.getString("retCode");
            String step = order.getString("stepState");
            if (!"S".equals(order.getString("rechState")) || !("02".equals(step) || "03".equals(step))) {
                throw new BackendServer.Fail("2108", "订单已处理");
            }
            if ("200000".equals(retCode)) {
                String load = order.getString("load");
                boolean proved = load != null && mac(cardKey(order.getString("cardNo")), "TAC" + load + order.getString("loadTime"))
                        .equalsIgnoreCase(String.valueOf(call.body.getString("tac")));
                order.put("stepState", proved ? "05" : "04");
                if (proved) {
                    order.put("rechState", "YS");
                    order.put("orderState", "200000");
                    order.put("afterRechAmt", String.valueOf(fen(call.body.getString("currentAmt"))));
                }
            } else if ("100000".equals(retCode)) {
                order.put("stepState", "04");
                order.put("rechState", "F");
            } else {
                throw new BackendServer.Fail("2101", "结果码有误");
            }
            return new JSONObject().fluentPut("rechargeRecordId", order.getString("rechargeRecordId"));
        });
    }

    /** The signed-in user's order named by the request's rechargeRecordId. */
    private static JSONObject order(BackendServer.Call call) throws BackendServer.GatewayException {
        String mobile = call.user();
        JSONObject order = call.store.find("nfcRecharges", "rechargeRecordId", call.body.getString("rechargeRecordId"));
        if (order == null || !mobile.equals(order.getString("mobile"))) {
            throw new BackendServer.Fail("2109", "充值订单不存在");
        }
        return order;
    }

    /** Pays from the user's green account and records the payment (see AccountOperations). */
    private static void payFromGreenAccount(BackendServer.Call call, String mobile, long amt, String payPwd) throws BackendServer.Fail {
        JSONObject account = AccountOperations.activeAccount(call.store, mobile);
        AccountOperations.checkPayPassword(account, payPwd);
        synchronized (account) {
            if (account.getLongValue("amt") < amt) {
                throw new BackendServer.Fail("6003", "账户余额不足");
            }
            account.put("amt", account.getLongValue("amt") - amt);
        }
        AccountOperations.addTrade(call.store, mobile, "2002", -amt, "成功", "绿色账户", now());
    }

    /** An amount of 1 to 12 decimal digits in fen. */
    private static long fen(String value) throws BackendServer.Fail {
        if (value == null || !value.matches("\\d{1,12}")) {
            throw new BackendServer.Fail("2101", "金额有误");
        }
        return Long.parseLong(value);
    }

    private static String hex(long fen) {
        return String.format("%08X", fen);
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** The card's load key: derived from the card number with the issuer's load key. */
    private static byte[] cardKey(String cardNo) {
        return hmac(LOAD_KEY.getBytes(StandardCharsets.UTF_8), cardNo);
    }

    private static String mac(byte[] key, String data) {
        byte[] h = hmac(key, data.toUpperCase(Locale.ROOT));
        return String.format("%02X%02X%02X%02X", h[0], h[1], h[2], h[3]);
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
