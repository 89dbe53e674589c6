/*
 * The backend replacement's citizen-card (green) account operations. Each user's account is a
 * "greenAccounts" record: mobile, status ("Actived", "needActive", "needBind"; a user without a
 * record has yet to open one, "needActive"), amt (balance in fen), payPwd (MD5 hex of the 6-digit
 * pay password), autoPay ("0"/"1"); a pay-password reset asks for the owner's real-name ID
 * (the user's idCard). "greenTrades" are its records (mobile, type code
 * 2001 bike rent, 2002 payment, 2003 top-up, 2004 reversal, 2008 refund; amt signed fen; status;
 * time yyyyMMddHHmmss), "greenRechargeOrders" the top-up orders (paid only by Alipay, which the
 * stand-in never does), "greenRefunds" the refund requests. "nbcardDictionaries" holds the texts
 * and limits the screens ask for (scene, value), "nbcardPayFees" the fee of each pay type (fee
 * rate, feeCut: the most fen waived). SMS codes for card business go to the signed-in user and
 * are written to the log as "SMS to <mobile>: nbcard code <code>". Other domains charging the
 * account use activeAccount, checkPayPassword and addTrade.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountOperations {

    static final int PAGE_SIZE = 10;
    private static final Map<String, String> TRADE_NAMES = Map.of("2001", "租车", "2002", "扣款",
            "2003", "账户充值", "2004", "冲正", "2008", "退款");
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        server.register("com.synelio.nbcard.greenAccountAmt", call -> {
            JSONObject account = account(call.store, call.user());
            return new JSONObject().fluentPut("amt", String.valueOf(account == null ? 0 : account.getLongValue("amt")));
        });
        server.register("com.synelio.nbcard.selectGreenAccountStatus", call -> {
            JSONObject account = account(call.store, call.user());
            return new JSONObject().fluentPut("greenAccountStatus", account == null ? "needActive" : account.getString("status"));
        });
        // "needActive" opens the account with the pay password; "needBind" links the card the
        // user already holds.
        server.register("com.synelio.nbcard.activationGreenAccount", call -> {
            String mobile = call.user();
            JSONObject account = account(call.store, mobile);
            String status = account == null ? "needActive" : account.getString("status");
            String type = call.body.getString("type");
            if ("Actived".equals(status)) {
                throw new BackendServer.Fail("3001", "绿色账户已激活");
            }
            if (!status.equals(type)) {
                throw new BackendServer.Fail("3002", "账户状态不符");
            }
            if ("needActive".equals(type)) {
                String password = call.body.getString("greenpwd");
                if (password == null || !password.matches("\\d{6}")) {
                    throw new BackendServer.Fail("3003", "支付密码为6位数字");
                }
                if (account == null) {
                    account = new JSONObject(true).fluentPut("mobile", mobile).fluentPut("amt", 0).fluentPut("autoPay", "0");
                    JSONArray accounts = call.store.list("greenAccounts");
                    synchronized (accounts) {
                        accounts.add(account);
                    }
                }
                account.put("payPwd", BackendServer.md5(password));
            }
            account.put("status", "Actived");
            return null;
        });
        server.register("com.synelio.nbcard.payFeeInfoSearch", call -> {
            long fee = fee(call, amount(call.body.getString("amout")));
            JSONObject data = new JSONObject(true);
            data.put("payFee", String.valueOf(fee));
            data.put("payFeeCut", String.valueOf(feeCut(call, fee)));
            return data;
        });
        // A top-up order waits for its Alipay payment; only a paid order adds to the balance.
        server.register("com.synelio.nbcard.greenAccountRecharge", call -> {
            String mobile = call.user();
            JSONObject account = activeAccount(call.store, mobile);
            long amt = amount(call.body.getString("amt"));
            long fee = fee(call, amt);
            long payAmt = amt + fee - feeCut(call, fee);
            if (!String.valueOf(payAmt).equals(call.body.getString("payAmt"))) {
                throw new BackendServer.Fail("4003", "支付金额有误");
            }
            long max = Long.parseLong(dictionary(call.store, "maxDepositValue"));
            if (account.getLongValue("amt") + amt > max) {
                throw new BackendServer.Fail("4004", "总金额上限不能超过" + max / 100 + "元");
            }
            String orderNo = "GR" + System.currentTimeMillis() + RANDOM.nextInt(10);
            JSONObject order = new JSONObject(true);
            order.put("orderNo", orderNo);
            order.put("mobile", mobile);
            order.put("amt", amt);
            order.put("payAmt", payAmt);
            order.put("payType", call.body.getString("payType"));
            order.put("status", "unpaid");
            order.put("time", now());
            JSONArray orders = call.store.list("greenRechargeOrders");
            synchronized (orders) {
                orders.add(order);
            }
            String orderInfo = "out_trade_no=" + orderNo + "&subject=green_account_recharge&total_amount="
                    + String.format("%.2f", payAmt / 100.0);
            return new JSONObject(true).fluentPut("orderNo", orderNo)
                    .fluentPut("alipayMap", new JSONObject().fluentPut("data", orderInfo));
        });
        // The user's records of the type (empty: all) traded from createTime to endTime
        // (yyyyMMdd, both included), newest first, PAGE_SIZE a page from page 1.
        server.register("com.synelio.nbcard.tradeInfo", call -> {
            String mobile = call.user();
            String type = call.body.getString("tradeType");
            String from = call.body.getString("createTime");
            String to = call.body.getString("endTime");
            List<JSONObject> matches = new ArrayList<>();
            JSONArray trades = call.store.list("greenTrades");
            synchronized (trades) {
                for (Object record : trades) {
                    JSONObject trade = (JSONObject) record;
                    String day = trade.getString("time").substring(0, 8);
                    if (mobile.equals(trade.getString("mobile")) && (type == null || type.isEmpty() || type.equals(trade.getString("type")))
                            && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                        matches.add(trade);
                    }
                }
            }
            matches.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
            int page = Math.max(1, Integer.parseInt(call.body.getString("page") == null ? "1" : call.body.getString("page")));
            JSONArray result = new JSONArray();
            for (JSONObject trade : matches.subList(Math.min(matches.size(), (page - 1) * PAGE_SIZE), Math.min(matches.size(), page * PAGE_SIZE))) {
                long amt = trade.getLongValue("amt");
                JSONObject item = new JSONObject(true);
                item.put("tradeType", TRADE_NAMES.getOrDefault(trade.getString("type"), trade.getString("type")));
                item.put("tradeAmout", (amt > 0 ? "+" : "") + amt);
                item.put("transStatus", trade.getString("status"));
                item.put("tradeTime", trade.getString("time"));
                item.put("capital_origin", trade.getString("origin"));
                result.add(item);
            }
            return result;
        });
        // A refund request takes the amount off the balance at once and waits for review.
        server.register("com.synelio.nbcard.refund", call -> {
            String mobile = call.user();
            JSONObject account = activeAccount(call.store, mobile);
            checkPayPassword(account, call.body.getString("payPwd"));
            long amt = amount(call.body.getString("withdrawAmt"));
            String refundAccount = call.body.getString("refundAccount");
            if (refundAccount == null || refundAccount.isEmpty() || call.body.getString("refundBank") == null) {
                throw new BackendServer.Fail("5001", "退款账户不能为空");
            }
            synchronized (account) {
                if (amt > account.getLongValue("amt")) {
                    throw new BackendServer.Fail("5002", "金额超过绿色账户余额");
                }
                account.put("amt", account.getLongValue("amt") - amt);
            }
            String time = now();
            JSONObject refund = new JSONObject(true);
            refund.put("id", UUID.randomUUID().toString());
            refund.put("mobile", mobile);
            refund.put("refundBank", call.body.getString("refundBank"));
            refund.put("refundAccount", refundAccount);
            refund.put("amt", amt);
            refund.put("status", "审核中");
            refund.put("time", time);
            JSONArray refunds = call.store.list("greenRefunds");
            synchronized (refunds) {
                refunds.add(refund);
            }
            addTrade(call.store, mobile, "2008", -amt, "审核中", "alipay".equals(refund.getString("refundBank")) ? "支付宝" : "银行卡", time);
            return null;
        });
        server.register("com.synelio.nbcard.sendVerifyCode", call -> {
            String mobile = call.user();
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JSONArray codes = call.store.list("nbcardSmsCodes");
            synchronized (codes) {
                codes.removeIf(record -> mobile.equals(((JSONObject) record).getString("mobile")));
                codes.add(new JSONObject(true).fluentPut("mobile", mobile).fluentPut("code", code));
            }
            call.server.log("SMS to " + mobile + ": nbcard code " + code);
            return null;
        });
        server.register("com.synelio.nbcard.updatePayPwd", call -> {
            String mobile = call.user();
            JSONObject account = activeAccount(call.store, mobile);
            checkSmsCode(call.store, mobile, call.body.getString("smsCode"));
            checkPayPassword(account, call.body.getString("oldpwd"));
            setPayPassword(account, call.body.getString("newpwd"));
            return null;
        });
        server.register("com.synelio.nbcard.resetPayPwd", call -> {
            String mobile = call.user();
            JSONObject account = activeAccount(call.store, mobile);
            checkSmsCode(call.store, mobile, call.body.getString("smsCode"));
            String idCardNum = call.body.getString("idCardNum");
            if (idCardNum == null || !idCardNum.equalsIgnoreCase(call.store.find("users", "mobile", mobile).getString("idCard"))) {
                throw new BackendServer.Fail("6003", "证件号码与账户不符");
            }
            setPayPassword(account, call.body.getString("newpwd"));
            return null;
        });
        // Auto-pay (password-free payment) is switched with the pay password.
        server.register("com.synelio.nbcard.autoPay", call -> {
            JSONObject account = activeAccount(call.store, call.user());
            checkPayPassword(account, call.body.getString("payPwd"));
            String autoPay = call.body.getString("autoPay");
            if (!"0".equals(autoPay) && !"1".equals(autoPay)) {
                throw new BackendServer.Fail("6004", "参数错误");
            }
            account.put("autoPay", autoPay);
            return null;
        });
        server.register("com.synelio.nbcard.selectGreenAccountAuto", call -> {
            JSONObject account = account(call.store, call.user());
            return new JSONObject().fluentPut("autoPay", account == null ? "0" : account.getString("autoPay"));
        });
        // A text or limit of the card business by scene; an unknown scene has an empty value.
        server.register("com.synelio.nbcard.dictionariesList", call -> dictionary(call.store, call.body.getString("scene")));
    }

    /** The user's green account record, or null when none was opened. */
    static JSONObject account(Store store, String mobile) {
        return store.find("greenAccounts", "mobile", mobile);
    }

    /** The user's account, which must be active. */
    static JSONObject activeAccount(Store store, String mobile) throws BackendServer.Fail {
        JSONObject account = account(store, mobile);
        if (account == null || !"Actived".equals(account.getString("status"))) {
            throw new BackendServer.Fail("3000", "请先激活绿色账户");
        }
        return account;
    }

    /** Adds a record to the user's trades. */
    static void addTrade(Store store, String mobile, String type, long amt, String status, String origin, String time) {
        JSONObject trade = new JSONObject(true);
        trade.put("mobile", mobile);
        trade.put("type", type);
        trade.put("amt", amt);
        trade.put("status", status);
        trade.put("origin", origin);
        trade.put("time", time);
        JSONArray trades = store.list("greenTrades");
        synchronized (trades) {
            trades.add(trade);
        }
    }

    static void checkPayPassword(JSONObject account, String password) throws BackendServer.Fail {
        if (password == null || !BackendServer.md5(password).equalsIgnoreCase(account.getString("payPwd"))) {
            throw new BackendServer.Fail("6001", "支付密码错误");
        }
    }

    private static void setPayPassword(JSONObject account, String password) throws BackendServer.Fail {
        if (password == null || !password.matches("\\d{6}")) {
            throw new BackendServer.Fail("3003", "支付密码为6位数字");
        }
        account.put("payPwd", BackendServer.md5(password));
    }

    /** The code last sent to the user; it is used up by a match. */
    private static void checkSmsCode(Store store, String mobile, String code) throws BackendServer.Fail {
        JSONArray codes = store.list("nbcardSmsCodes");
        synchronized (codes) {
            if (code == null || !codes.removeIf(record -> mobile.equals(((JSONObject) record).getString("mobile"))
                    && code.equals(((JSONObject) record).getString("code")))) {
                throw new BackendServer.Fail("6002", "验证码错误");
            }
        }
    }

    private static String dictionary(Store store, String scene) {
        JSONObject entry = store.find("nbcardDictionaries", "scene", scene);
        return entry == null ? "" : entry.getString("value");
    }

    /** A positive amount in whole fen. */
    private static long amount(String value) throws BackendServer.Fail {
        if (value == null || !value.matches("\\d{1,9}") || Long.parseLong(value) == 0) {
            throw new BackendServer.Fail("4001", "金额有误");
        }
        return Long.parseLong(value);
    }

    private static JSONObject payType(BackendServer.Call call) throws BackendServer.Fail {
        JSONObject payType = call.store.find("nbcardPayFees", "payType", call.body.getString("payType"));
        if (payType == null) {
            throw new BackendServer.Fail("4002", "不支持的支付方式");
        }
        return payType;
    }

    private static long fee(BackendServer.Call call, long amt) throws BackendServer.Fail {
        return Math.round(amt * payType(call).getDoubleValue("feeRate"));
    }

    private static long feeCut(BackendServer.Call call, long fee) throws BackendServer.Fail {
        return Math.min(fee, payType(call).getLongValue("feeCut"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
