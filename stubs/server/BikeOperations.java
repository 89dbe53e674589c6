/*
 * The backend replacement's public-bike operations. "bikeStations" records are the stations
 * (stationCode, stationName, siteAddr, latitude, longitude as bd09ll text, locks: lockId and the
 * bikeId docked there, null when empty); "bikeUsers" records are each user's service (state "00"
 * opened, "01" not, cardNo, collections: station codes, the pending selection, monthly closes);
 * "bikeOrders" records are the orders as the app reads them (BikeOrderBean fields, phonenum is
 * the owner): rentStatus "00" riding, "02" returned and unpaid, "01" finished. Renting takes a
 * lock's bike after the SMS code sent on selection; the lock reports a return (POST
 * /bike/lock/return {stationCode, lockId, bikeId}), which closes the order with its fee: the first
 * hour is free, then 1 yuan per hour begun, registered overnight time excepted. Payment is billing:
 * the account hand-off (billing) answers unpaid.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.BikeRentTimeConvertUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

public class BikeOperations {

    /** The account payment of an order (billing): the stand-in answers unpaid. */
    public static Predicate<JSONObject> billing = order -> false;

    private static final String TIME = "yyyyMMddHHmmss";
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        // Stations near the point (within 3 km), or those whose name holds stationName; nearest
        // first, at most 10 (the map's marker icons).
        register(server, "com.synelio.nbcard.bike.bikeSiteList", call -> {
            double lat = Double.parseDouble(call.body.getString("latitudeP"));
            double lng = Double.parseDouble(call.body.getString("longitudeP"));
            String name = call.body.getString("stationName") == null ? "" : call.body.getString("stationName").trim();
            JSONObject user = optionalUser(call);
            List<JSONObject> sites = new ArrayList<>();
            for (Object record : call.store.list("bikeStations")) {
                JSONObject station = (JSONObject) record;
                long distance = Math.round(distance(lat, lng, station.getDoubleValue("latitude"), station.getDoubleValue("longitude")));
                if (name.isEmpty() ? distance <= 3000 : station.getString("stationName").contains(name)) {
                    sites.add(site(station, user).fluentPut("distance", String.valueOf(distance)));
                }
            }
            sites.sort(Comparator.comparingLong(site -> site.getLongValue("distance")));
            return new JSONObject().fluentPut("bikeSites", sites.subList(0, Math.min(10, sites.size())));
        });
        // A station's locks: state "1" when a bike is docked there and can be rented.
        register(server, "com.synelio.nbcard.bike.bikeSiteDetails", call -> {
            JSONArray locks = new JSONArray();
            for (Object record : station(call, call.body.getString("stationCode")).getJSONArray("locks")) {
                JSONObject lock = (JSONObject) record;
                String state = lock.getString("bikeId") == null ? "0" : "1";
                locks.add(new JSONObject(true).fluentPut("lockId", lock.getString("lockId")).fluentPut("bikeId", lock.getString("bikeId"))
                        .fluentPut("lockState", state).fluentPut("canRend", state));
            }
            return new JSONObject().fluentPut("bikeLocks", locks);
        });
        register(server, "com.synelio.nbcard.bike.userBikeOpen", call -> {
            JSONObject user = bikeUser(call);
            return new JSONObject(true).fluentPut("state", user.getString("state")).fluentPut("cardNo", user.getString("cardNo"));
        });
        // Reserves a docked bike for the signed-in user and sends the rent code by SMS; asked
        // again for the same bike it keeps the order numbers and sends a new code.
        register(server, "com.synelio.nbcard.bike.bikeCarSelection", call -> {
            JSONObject user = bikeUser(call);
            if (!"00".equals(user.getString("state"))) {
                throw new BackendServer.Fail("3201", "请先开通自行车");
            }
            if (unfinishedOrder(call) != null) {
                throw new BackendServer.Fail("3202", "您有未完成的订单，请先还车支付");
            }
            JSONObject lock = dockedLock(call, call.body.getString("stationCode"), call.body.getString("lockId"), call.body.getString("bikeId"));
            JSONObject selection = user.getJSONObject("selection");
            if (selection == null || !lock.getString("bikeId").equals(selection.getString("bikeId"))) {
                String now = new SimpleDateFormat(TIME).format(new Date());
                selection = new JSONObject(true);
                selection.put("stationCode", call.body.getString("stationCode"));
                selection.put("lockId", lock.getString("lockId"));
                selection.put("bikeId", lock.getString("bikeId"));
                selection.put("orderNo", now + String.format("%010d", RANDOM.nextInt(1000000000)));
                selection.put("tradeId", now.substring(0, 8) + String.format("%08d", RANDOM.nextInt(100000000)));
                user.put("selection", selection);
            }
            selection.put("captcha", String.format("%04d", RANDOM.nextInt(10000)));
            call.server.log("SMS to " + user.getString("mobile") + ": 租车验证码 " + selection.getString("captcha"));
            return new JSONObject(true).fluentPut("orderNo", selection.getString("orderNo")).fluentPut("tradeId", selection.getString("tradeId"));
        });
        // Takes the reserved bike off its lock with the SMS code and opens the order.
        register(server, "com.synelio.nbcard.bike.bikeRentCar", call -> {
            JSONObject user = bikeUser(call);
            JSONObject selection = user.getJSONObject("selection");
            if (selection == null || !selection.getString("orderNo").equals(call.body.getString("orderNo"))
                    || !selection.getString("bikeId").equals(call.body.getString("bikeId"))) {
                throw new BackendServer.Fail("3204", "租车信息已失效，请重新选车");
            }
            if (!selection.getString("captcha").equals(call.body.getString("captcha"))) {
                throw new BackendServer.Fail("3205", "验证码错误");
            }
            JSONObject station = station(call, selection.getString("stationCode"));
            JSONObject lock = dockedLock(call, selection.getString("stationCode"), selection.getString("lockId"), selection.getString("bikeId"));
            lock.put("bikeId", null);
            user.remove("selection");
            JSONObject order = new JSONObject(true);
            order.put("tradeId", selection.getString("tradeId"));
            order.put("orderNo", selection.getString("orderNo"));
            order.put("phonenum", user.getString("mobile"));
            order.put("rentStatus", "00");
            order.put("rentTime", new SimpleDateFormat(TIME).format(new Date()));
            order.put("rentSiteCode", station.getString("stationCode"));
            order.put("rentSite", station.getString("stationName"));
            order.put("rentLockId", selection.getString("lockId"));
            order.put("bikeId", selection.getString("bikeId"));
            call.store.list("bikeOrders").add(order);
            return new JSONObject().fluentPut("time", order.getString("rentTime"));
        });
        // rentStatus "00": the unfinished orders (riding or unpaid); otherwise the finished ones,
        // newest first, 10 a page (currentNumber from 1).
        register(server, "com.synelio.nbcard.bike.bikeOrderList", call -> {
            boolean unfinished = "00".equals(call.body.getString("rentStatus"));
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : orders(call)) {
                if (unfinished == !"01".equals(order.getString("rentStatus"))) {
                    orders.add((JSONObject) order.clone());
                }
            }
            int page = Math.max(1, call.body.getIntValue("currentNumber"));
            return new JSONArray(new ArrayList<>(orders.subList(Math.min(orders.size(), (page - 1) * 10), Math.min(orders.size(), page * 10))));
        });
        // The state of the user's latest order.
        register(server, "com.synelio.nbcard.bike.abnormalBikeOrder", call -> {
            List<JSONObject> orders = orders(call);
            if (orders.isEmpty()) {
                throw new BackendServer.Fail("3301", "没有租车订单");
            }
            return orders.get(0).clone();
        });
        // Overnight return (21:00 to 07:00): the ride is free until 07:00.
        register(server, "com.synelio.nbcard.bike.overnightReturnCar", call -> {
            JSONObject order = unfinishedOrder(call);
            if (order == null || !"00".equals(order.getString("rentStatus")) || !order.getString("tradeId").equals(call.body.getString("tradeId"))) {
                throw new BackendServer.Fail("3401", "订单不存在或已还车");
            }
            if (order.getString("onrStatus") != null) {
                throw new BackendServer.Fail("3402", "已登记隔夜还车");
            }
            Calendar end = Calendar.getInstance();
            int hour = end.get(Calendar.HOUR_OF_DAY);
            if (hour >= 7 && hour < 21) {
                throw new BackendServer.Fail("3403", "请在21:00至次日07:00之间登记");
            }
            if (hour >= 21) {
                end.add(Calendar.DATE, 1);
            }
            end.set(Calendar.HOUR_OF_DAY, 7);
            end.set(Calendar.MINUTE, 0);
            end.set(Calendar.SECOND, 0);
            order.put("onrStatus", "1");
            order.put("overNightStartTime", new SimpleDateFormat(TIME).format(new Date()));
            order.put("overNightEndTime", new SimpleDateFormat(TIME).format(end.getTime()));
            return new JSONObject().fluentPut("overNightEndTime", order.getString("overNightEndTime"));
        });
        // Pays a returned order's fee from the account (the pay password checked); billing decides
        // whether it went through.
        register(server, "com.synelio.nbcard.bike.bikeBillPayment", call -> {
            JSONObject order = unfinishedOrder(call);
            if (order == null || !"02".equals(order.getString("rentStatus")) || !order.getString("tradeId").equals(call.body.getString("tradeId"))) {
                throw new BackendServer.Fail("3501", "订单无需支付");
            }
            if (!order.getString("tradeSum").equals(call.body.getString("tradeSum"))) {
                throw new BackendServer.Fail("3502", "支付金额有误");
            }
            AccountOperations.checkPayPassword(AccountOperations.activeAccount(call.store, call.user()), call.body.getString("payPwd"));
            if (!billing.test(order)) {
                throw new BackendServer.Fail("3503", "支付未完成，请稍后再试");
            }
            order.put("rentStatus", "01");
            return null;
        });
        // Opens the service (the account's pay password checked), with a card number or
        // (card-less) against a paid deposit; more than two closes in a month bar opening for the
        // rest of it.
        register(server, "com.synelio.nbcard.bike.confirmBikeOpen", call -> {
            JSONObject user = bikeUser(call);
            String cardNo = call.body.getString("cardNo") == null ? "" : call.body.getString("cardNo");
            if ("00".equals(user.getString("state"))) {
                throw new BackendServer.Fail("3601", "已开通自行车服务");
            }
            AccountOperations.checkPayPassword(AccountOperations.activeAccount(call.store, call.user()), call.body.getString("payPwd"));
            if (thisMonth().equals(user.getString("closeMonth")) && user.getIntValue("closeCount") > 2) {
                throw new BackendServer.Fail("3602", "本月开通关闭已超过两次，本月无法开通");
            }
            if (cardNo.isEmpty() ? !user.getBooleanValue("depositPaid") : !cardNo.matches("\\d{4,19}")) {
                throw new BackendServer.Fail("3603", cardNo.isEmpty() ? "请先缴纳押金" : "卡号有误");
            }
            user.put("state", "00");
            user.put("cardNo", cardNo);
            return null;
        });
        register(server, "com.synelio.nbcard.bike.closeBike", call -> {
            JSONObject user = bikeUser(call);
            if (!"00".equals(user.getString("state"))) {
                throw new BackendServer.Fail("3701", "未开通自行车服务");
            }
            AccountOperations.checkPayPassword(AccountOperations.activeAccount(call.store, call.user()), call.body.getString("payPwd"));
            if (unfinishedOrder(call) != null) {
                throw new BackendServer.Fail("3702", "您有未完成的订单，请先还车支付");
            }
            user.put("closeCount", thisMonth().equals(user.getString("closeMonth")) ? user.getIntValue("closeCount") + 1 : 1);
            user.put("closeMonth", thisMonth());
            user.put("state", "01");
            user.put("cardNo", null);
            return null;
        });
        // Adds the station to the user's collection, or removes it when already there.
        register(server, "com.synelio.nbcard.bike.bikeCollection", call -> {
            JSONObject station = station(call, call.body.getString("siteId"));
            JSONArray collections = collections(bikeUser(call));
            boolean collected = collections.remove(station.getString("stationCode"));
            if (!collected) {
                collections.add(station.getString("stationCode"));
            }
            return new JSONObject().fluentPut("collection", collected ? "00" : "01");
        });
        register(server, "com.synelio.nbcard.bike.userBikeCollectionList", call -> {
            JSONObject user = bikeUser(call);
            JSONArray collections = collections(user);
            int size = Math.max(1, call.body.getIntValue("pageSize"));
            int from = (Math.max(1, call.body.getIntValue("currentPage")) - 1) * size;
            JSONArray sites = new JSONArray();
            for (int i = from; i < Math.min(collections.size(), from + size); i++) {
                sites.add(site(station(call, collections.getString(i)), user));
            }
            return new JSONObject().fluentPut("bikeSiteDtoList", sites);
        });
        // The station's lock reports a docked bike: the open order of that bike is closed.
        server.route("/bike/lock/return", exchange -> {
            JSONObject body = JSON.parseObject(BackendServer.readBody(exchange));
            String answer;
            int status = 200;
            synchronized (server.store) {
                JSONObject station = server.store.find("bikeStations", "stationCode", body.getString("stationCode"));
                JSONObject lock = station == null ? null : lock(station, body.getString("lockId"));
                JSONObject order = null;
                for (Object record : server.store.list("bikeOrders")) {
                    if (body.getString("bikeId").equals(((JSONObject) record).getString("bikeId")) && "00".equals(((JSONObject) record).getString("rentStatus"))) {
                        order = (JSONObject) record;
                    }
                }
                if (lock == null || lock.getString("bikeId") != null || order == null) {
                    status = 409;
                    answer = "{\"msg\":\"no such empty lock or riding bike\"}";
                } else {
                    lock.put("bikeId", body.getString("bikeId"));
                    order.put("returnTime", new SimpleDateFormat(TIME).format(new Date()));
                    order.put("returnSiteCode", station.getString("stationCode"));
                    order.put("returnSite", station.getString("stationName"));
                    order.put("returnLockId", lock.getString("lockId"));
                    long seconds = seconds(order.getString("rentTime"), order.getString("returnTime"));
                    long charged = seconds - overlap(order, order.getString("rentTime"), order.getString("returnTime"));
                    long fee = charged <= 3600 ? 0 : (charged - 3600 + 3599) / 3600 * 100;
                    order.put("durationTime", String.valueOf(seconds));
                    order.put("tradeSum", String.valueOf(fee));
                    order.put("rentStatus", fee > 0 ? "02" : "01");
                    server.log("bike " + body.getString("bikeId") + " returned, fee " + fee);
                    answer = order.toJSONString();
                }
            }
            BackendServer.send(exchange, status, "application/json;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Registers an operation that runs alone on the store (the bike records change together). */
    private static void register(BackendServer server, String operationType, BackendServer.Operation operation) {
        server.register(operationType, call -> {
            synchronized (call.store) {
                return operation.handle(call);
            }
        });
    }

    /** Seconds between two order times (yyyyMMddHHmmss). */
    private static long seconds(String from, String to) {
        return (Long.parseLong(BikeRentTimeConvertUtil.date2TimeStamp(to, TIME)) - Long.parseLong(BikeRentTimeConvertUtil.date2TimeStamp(from, TIME))) / 1000;
    }

    /** Seconds of the ride that fall in its registered overnight time. */
    private static long overlap(JSONObject order, String rentTime, String returnTime) {
        if (order.getString("overNightEndTime") == null) {
            return 0;
        }
        String start = order.getString("overNightStartTime").compareTo(rentTime) > 0 ? order.getString("overNightStartTime") : rentTime;
        String end = order.getString("overNightEndTime").compareTo(returnTime) < 0 ? order.getString("overNightEndTime") : returnTime;
        return Math.max(0, seconds(start, end));
    }

    private static String thisMonth() {
        return new SimpleDateFormat("yyyyMM").format(new Date());
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static JSONObject site(JSONObject station, JSONObject user) {
        JSONObject site = new JSONObject(true);
        for (String field : new String[]{"stationCode", "stationName", "siteAddr", "latitude", "longitude"}) {
            site.put(field, station.getString(field));
        }
        site.put("collection", user != null && collections(user).contains(station.getString("stationCode")) ? "01" : "00");
        return site;
    }

    private static JSONObject station(BackendServer.Call call, String stationCode) throws BackendServer.Fail {
        JSONObject station = call.store.find("bikeStations", "stationCode", stationCode);
        if (station == null) {
            throw new BackendServer.Fail("3101", "站点不存在");
        }
        return station;
    }

    private static JSONObject lock(JSONObject station, String lockId) {
        for (Object lock : station.getJSONArray("locks")) {
            if (((JSONObject) lock).getString("lockId").equals(lockId)) {
                return (JSONObject) lock;
            }
        }
        return null;
    }

    /** The lock of the station holding that bike, or a failure. */
    private static JSONObject dockedLock(BackendServer.Call call, String stationCode, String lockId, String bikeId) throws BackendServer.Fail {
        JSONObject lock = lock(station(call, stationCode), lockId);
        if (lock == null || lock.getString("bikeId") == null || !lock.getString("bikeId").equals(bikeId)) {
            throw new BackendServer.Fail("3203", "该车辆不可租用，请重新选车");
        }
        return lock;
    }

    private static JSONArray collections(JSONObject user) {
        if (user.getJSONArray("collections") == null) {
            user.put("collections", new JSONArray());
        }
        return user.getJSONArray("collections");
    }

    /** The signed-in user's bike record, made (service not opened) on first use. */
    private static JSONObject bikeUser(BackendServer.Call call) throws BackendServer.GatewayException {
        String mobile = call.user();
        JSONArray users = call.store.list("bikeUsers");
        synchronized (users) {
            JSONObject user = call.store.find("bikeUsers", "mobile", mobile);
            if (user == null) {
                user = new JSONObject(true).fluentPut("mobile", mobile).fluentPut("state", "01");
                users.add(user);
            }
            return user;
        }
    }

    private static JSONObject optionalUser(BackendServer.Call call) throws BackendServer.GatewayException {
        return call.token == null || !call.store.sessions.containsKey(call.token) ? null : bikeUser(call);
    }

    /** The signed-in user's orders, newest first. */
    private static List<JSONObject> orders(BackendServer.Call call) throws BackendServer.GatewayException {
        String mobile = call.user();
        List<JSONObject> orders = new ArrayList<>();
        for (Object record : call.store.list("bikeOrders")) {
            if (mobile.equals(((JSONObject) record).getString("phonenum"))) {
                orders.add((JSONObject) record);
            }
        }
        orders.sort(Comparator.comparing((JSONObject order) -> order.getString("rentTime")).reversed());
        return orders;
    }

    /** The signed-in user's order still riding or unpaid, or null. */
    private static JSONObject unfinishedOrder(BackendServer.Call call) throws BackendServer.GatewayException {
        for (JSONObject order : orders(call)) {
            if (!"01".equals(order.getString("rentStatus"))) {
                return order;
            }
        }
        return null;
    }
}
