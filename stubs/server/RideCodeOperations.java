/*
 * The backend replacement's ride-code operations (bus and metro codes, identity code): virtual bus
 * cards ("virtualCards": mobile, cardNo, status active/closed) and their rides ("busRides": mobile,
 * busline, dealtime yyyyMMddHHmmss, price in fen ...); the identity code and its websocket end
 * (WSManager's format: a request carries "requestId", its answer "responseId", the init answer
 * also "socketId"; pushes carry "actionType", "content" and "date"); and the transit QR SDK's
 * server (routes under /itps/api/qrcodesdk/, answers {"Code","Message","Data"}), where metro users
 * enrol ("metroUsers") and sign bank contracts ("metroContracts") with the bank, a billing service
 * that never signs: a contract stays unsigned, so no pay card is bound and no metro code is built.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class RideCodeOperations {

    /** A code older than this is expired (the app refreshes its codes every 60 s). */
    static final long CODE_LIFETIME_MILLIS = 60_000;

    static void register(BackendServer server) {
        SocketEnd socketEnd = new SocketEnd(server);
        socketEnd.start();
        server.onStop(socketEnd::close);

        // The bus QR code of the user's active virtual card: card number, time and a check sum.
        server.register("com.synelio.nbcard.increatorCreateQcode", call -> {
            JSONObject card = activeCard(call.store, call.user());
            String time = String.valueOf(System.currentTimeMillis());
            JSONObject data = new JSONObject(true);
            data.put("qrcode", "NBBUS:" + card.getString("cardNo") + ":" + time + ":" + sign(card.getString("cardNo") + time));
            return data;
        });
        server.register("com.synelio.nbcard.increatorApplyVirtualCard", call -> {
            JSONObject user = realNamedUser(call.store, call.user());
            JSONObject card = call.store.find("virtualCards", "mobile", user.getString("mobile"));
            if (card != null && "active".equals(card.getString("status"))) {
                throw new BackendServer.Fail("9710", "您已开通交通云卡");
            }
            if (card == null) {
                card = new JSONObject(true);
                card.put("mobile", user.getString("mobile"));
                card.put("cardNo", "3302" + user.getString("mobile").substring(3));
                call.store.list("virtualCards").add(card);
            }
            card.put("status", "active");
            return null;
        });
        server.register("com.synelio.nbcard.closeVirtualCard", call -> {
            activeCard(call.store, call.user()).put("status", "closed");
            return null;
        });
        // The user's rides between startdate and enddate (yyyyMMdd), of one bus line if given,
        // newest first, one page of pagesize.
        server.register("com.synelio.nbcard.increatorGetRidingRecord", call -> {
            String mobile = call.user();
            String start = call.body.getString("startdate");
            String end = call.body.getString("enddate");
            String busline = call.body.getString("busline");
            List<JSONObject> rides = new ArrayList<>();
            JSONArray all = call.store.list("busRides");
            synchronized (all) {
                for (Object item : all) {
                    JSONObject ride = (JSONObject) item;
                    String day = ride.getString("dealtime").substring(0, 8);
                    if (mobile.equals(ride.getString("mobile")) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0
                            && (busline == null || busline.isEmpty() || busline.equals(ride.getString("busline")))) {
                        rides.add(ride);
                    }
                }
            }
            rides.sort(Comparator.comparing((JSONObject ride) -> ride.getString("dealtime")).reversed());
            int size = Math.max(1, call.body.getIntValue("pagesize"));
            int from = Math.max(0, call.body.getIntValue("pageindex") - 1) * size;
            JSONArray page = new JSONArray();
            for (JSONObject ride : rides.subList(Math.min(from, rides.size()), Math.min(from + size, rides.size()))) {
                JSONObject copy = (JSONObject) ride.clone();
                copy.remove("mobile");
                page.add(copy);
            }
            return page;
        });

        // The websocket's address and a one-time token for its init message.
        server.register("com.synelio.system.askSocket", call -> {
            String token = UUID.randomUUID().toString();
            socketEnd.tokens.put(token, call.user());
            JSONObject data = new JSONObject(true);
            data.put("token", token);
            data.put("addr", "ws://127.0.0.1:" + socketEnd.getPort() + "/ws");
            return data;
        });
        // The identity code: the user, the time, the socket that gets the check result and a
        // check sum; each code issued is kept for the readers' check (POST /idcode/check).
        server.register("com.synelio.smt.user.getUserQr", call -> {
            JSONObject user = realNamedUser(call.store, call.user());
            String time = String.valueOf(System.currentTimeMillis());
            String socketId = call.body.getString("socketId") == null ? "" : call.body.getString("socketId");
            String code = "NBSMTID:" + sign(user.getString("mobile")).substring(0, 12) + ":" + time + ":" + sign(user.getString("mobile") + time + socketId);
            JSONObject issued = new JSONObject(true);
            issued.put("code", code);
            issued.put("mobile", user.getString("mobile"));
            issued.put("socketId", socketId);
            issued.put("time", Long.parseLong(time));
            call.store.list("userQrCodes").add(issued);
            return code;
        });
        // A reader checks a shown identity code; a valid one is pushed to the app's socket.
        server.route("/idcode/check", exchange -> {
            JSONObject request = JSON.parseObject(BackendServer.readBody(exchange));
            JSONObject issued = request == null ? null : server.store.find("userQrCodes", "code", request.getString("code"));
            String result;
            if (issued == null || System.currentTimeMillis() - issued.getLongValue("time") > CODE_LIFETIME_MILLIS) {
                result = "invalid";
            } else {
                JSONObject push = new JSONObject(true);
                push.put("actionType", "CheckTicket");
                push.put("content", new JSONObject(true).fluentPut("innerAppId", request.getString("innerAppId")).fluentPut("h5Info", ""));
                push.put("date", System.currentTimeMillis());
                result = socketEnd.push(issued.getString("socketId"), push.toJSONString()) ? "pushed" : "valid";
            }
            sendJson(exchange, new JSONObject().fluentPut("result", result));
        });

        // Metro code: the SDK's parameters, the user's data for enrolment and for a bank contract.
        server.register("com.synelio.nbcard.subway.getInitParams", call -> {
            String mobile = call.user();
            JSONObject data = new JSONObject(true);
            data.put("appId", "nbsmt");
            data.put("userId", metroUserId(mobile));
            data.put("appScheme", "nbsmt");
            data.put("sign", sign("nbsmt" + metroUserId(mobile)));
            return data;
        });
        server.register("com.synelio.nbcard.subway.getRegParams", call -> {
            JSONObject user = realNamedUser(call.store, call.user());
            JSONObject data = new JSONObject(true);
            data.put("userId", metroUserId(user.getString("mobile")));
            data.put("userName", user.getString("realName"));
            data.put("certificateType", "1");
            data.put("certificateNo", user.getString("idCard"));
            data.put("mobilePhone", user.getString("mobile"));
            return data;
        });
        server.register("com.synelio.nbcard.subway.getPayContractParams", call -> {
            JSONObject user = realNamedUser(call.store, call.user());
            JSONObject data = new JSONObject(true);
            data.put("accountNumber", call.body.getString("accountNumber"));
            data.put("certifiTp", "1");
            data.put("certifiId", user.getString("idCard"));
            data.put("phoneNumber", call.body.getString("phoneNumber"));
            data.put("customerName", user.getString("realName"));
            return data;
        });
        server.register("com.synelio.nbcard.subway.addOperationLog", call -> {
            JSONObject log = (JSONObject) call.body.clone();
            log.put("mobile", call.user());
            call.store.list("metroOperationLogs").add(log);
            return null;
        });

        server.route("/itps/api/qrcodesdk/", exchange -> transitSdk(server, exchange));
    }

    /** The transit QR SDK's server: one route per SDK call, the user found by ACCESS-TOKEN. */
    private static void transitSdk(BackendServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/itps/api/qrcodesdk/".length());
        JSONObject body = JSON.parseObject(BackendServer.readBody(exchange));
        body = body == null ? new JSONObject() : body;
        Store store = server.store;
        JSONObject metroUser = store.find("metroUsers", "token", exchange.getRequestHeaders().getFirst("ACCESS-TOKEN"));
        int code = 200;
        String message = "OK";
        Object data = null;
        if (path.equals("init")) {
            JSONObject user = store.find("metroUsers", "userID", body.getString("userID"));
            data = new JSONObject().fluentPut("AccessToken", user == null ? "" : user.getString("token"));
        } else if (path.equals("user/auth")) {
            JSONObject user = store.find("metroUsers", "userID", body.getString("userID"));
            if (user == null) {
                user = new JSONObject(true);
                user.put("userID", body.getString("userID"));
                user.put("guidUser", UUID.randomUUID().toString());
                store.list("metroUsers").add(user);
            }
            user.put("userName", body.getString("userName"));
            user.put("certificateNo", body.getString("certificateNo"));
            user.put("mobilePhone", body.getString("mobilePhone"));
            user.put("token", UUID.randomUUID().toString());
            data = new JSONObject(true).fluentPut("GuidUser", user.getString("guidUser")).fluentPut("AccessToken", user.getString("token"));
        } else if (path.equals("announcement")) {
            data = new JSONObject().fluentPut("Url", server.getUrl() + "/h5/subwayUserAgreement.html");
        } else if (metroUser == null) {
            code = 9030;
            message = "USER NOT AUTHORIZED";
        } else if (path.equals("user/queryreginfo")) {
            data = new JSONObject(true).fluentPut("GuidUser", metroUser.getString("guidUser")).fluentPut("UserName", metroUser.getString("userName"));
        } else if (path.equals("user/revoke")) {
            store.list("metroUsers").remove(metroUser);
        } else if (path.equals("pay/list")) {
            // Only contracts the bank has signed are pay cards; the bank signs none.
            JSONArray payList = new JSONArray();
            for (Object item : store.list("metroContracts")) {
                JSONObject contract = (JSONObject) item;
                if (contract.getString("guidUser").equals(metroUser.getString("guidUser")) && contract.getBooleanValue("signed")) {
                    payList.add(contract.getJSONObject("payCell"));
                }
            }
            data = new JSONObject().fluentPut("PayList", payList);
        } else if (path.equals("pay/open")) {
            JSONObject payInfo = JSON.parseObject(body.getString("payInfo"));
            String account = payInfo == null ? null : payInfo.getString("AccountNumber");
            if (account == null || !account.matches("\\d{12,19}")) {
                code = 9010;
                message = "AUTOPAYOPEN FAILD!CARD NOT SUPPORT";
            } else {
                JSONObject contract = new JSONObject(true);
                contract.put("guid", UUID.randomUUID().toString());
                contract.put("guidUser", metroUser.getString("guidUser"));
                contract.put("payChannel", body.getString("payChannel"));
                contract.put("returnUrl", body.getString("returnUrl"));
                contract.put("signed", false);
                contract.put("payCell", new JSONObject(true).fluentPut("Guid", contract.getString("guid")).fluentPut("PayChannel", body.getString("payChannel"))
                        .fluentPut("IsMaster", 0).fluentPut("ExtendJson", new JSONObject(true).fluentPut("BankName", "银行卡")
                                .fluentPut("CardName", "借记卡").fluentPut("EndCardCode", account.substring(account.length() - 4)).toJSONString()));
                store.list("metroContracts").add(contract);
                // The bank's contract page, opened by a form the web view submits.
                String page = server.getUrl() + "/h5/subwayBankContract.html";
                data = new JSONObject(true).fluentPut("OpenRecordGuid", contract.getString("guid")).fluentPut("PayContext",
                        "<html><body onload=\"document.forms[0].submit()\"><form method=\"get\" action=\"" + page + "\">"
                                + "<input type=\"hidden\" name=\"openRecordGuid\" value=\"" + contract.getString("guid") + "\"/></form></body></html>");
            }
        } else if (path.equals("pay/query") || path.equals("pay/revoke") || path.equals("pay/setmaster")) {
            JSONObject contract = store.find("metroContracts", "guid", body.getString("openRecordGuid"));
            if (contract == null || !contract.getString("guidUser").equals(metroUser.getString("guidUser")) || !contract.getBooleanValue("signed")) {
                code = 9010;
                message = "CONTRACT NOT SIGNED";
            } else if (path.equals("pay/revoke")) {
                store.list("metroContracts").remove(contract);
            } else if (path.equals("pay/setmaster")) {
                for (Object item : store.list("metroContracts")) {
                    JSONObject other = (JSONObject) item;
                    if (other.getString("guidUser").equals(metroUser.getString("guidUser"))) {
                        other.getJSONObject("payCell").put("IsMaster", other == contract ? 1 : 0);
                    }
                }
            }
        } else if (path.equals("qr/build")) {
            code = 9010;
            message = "NO PAY CONTRACT";
            for (Object item : store.list("metroContracts")) {
                JSONObject contract = (JSONObject) item;
                if (contract.getString("guidUser").equals(metroUser.getString("guidUser")) && contract.getBooleanValue("signed")) {
                    code = 200;
                    message = "OK";
                    String time = String.valueOf(System.currentTimeMillis());
                    JSONObject detail = new JSONObject(true).fluentPut("Content", "NBMETRO:" + metroUser.getString("guidUser") + ":" + time + ":" + sign(metroUser.getString("guidUser") + time))
                            .fluentPut("TimeInvalid", String.valueOf(Long.parseLong(time) + CODE_LIFETIME_MILLIS));
                    data = new JSONObject(true).fluentPut("EffectiveSeconds", CODE_LIFETIME_MILLIS / 1000).fluentPut("ListQRCodeDetail", new JSONArray().fluentAdd(detail));
                    break;
                }
            }
        } else if (path.startsWith("qr/") || path.equals("instruction")) {
            // Order, gate, application and supplement lists and the instructions are web pages.
            data = new JSONObject().fluentPut("Url", server.getUrl() + "/h5/subwayRecords.html?type=" + path.replace("qr/", "") + "&guidUser=" + metroUser.getString("guidUser"));
        } else {
            code = 404;
            message = "NO SUCH API";
        }
        JSONObject answer = new JSONObject(true);
        answer.put("Code", code);
        answer.put("Message", message);
        answer.put("Data", data);
        sendJson(exchange, answer);
    }

    /** The user's active virtual card, or the "not opened" failure that routes to the open page. */
    private static JSONObject activeCard(Store store, String mobile) throws BackendServer.Fail {
        JSONObject card = store.find("virtualCards", "mobile", mobile);
        if (card == null || !"active".equals(card.getString("status"))) {
            throw new BackendServer.Fail("9720", "您还未开通交通云卡");
        }
        return card;
    }

    private static JSONObject realNamedUser(Store store, String mobile) throws BackendServer.Fail {
        JSONObject user = store.find("users", "mobile", mobile);
        if (user.getIntValue("realNameLevel") == 0) {
            throw new BackendServer.Fail("9730", "请先完成实名认证");
        }
        return user;
    }

    private static String metroUserId(String mobile) {
        return "NBSMT" + sign(mobile).substring(0, 16);
    }

    static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sendJson(HttpExchange exchange, JSONObject answer) throws IOException {
        BackendServer.send(exchange, 200, "application/json;charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The websocket end on a free port of 127.0.0.1, answering WSManager's requests. */
    static class SocketEnd extends WebSocketServer {
        private final BackendServer server;
        /** askSocket token → mobile of the user who asked. */
        final Map<String, String> tokens = new ConcurrentHashMap<>();
        private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

        SocketEnd(BackendServer server) {
            super(new InetSocketAddress("127.0.0.1", freePort()));
            this.server = server;
            setReuseAddr(true);
        }

        private static int freePort() {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                return socket.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        boolean push(String socketId, String message) {
            WebSocket socket = socketId == null ? null : sockets.get(socketId);
            if (socket == null || !socket.isOpen()) {
                return false;
            }
            socket.send(message);
            return true;
        }

        void close() {
            try {
                stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            sockets.values().remove(conn);
        }

        /**
         * The one request the app sends is "init" with an askSocket token: its answer carries a
         * socket id when the token is valid. Other messages get no answer.
         */
        @Override
        public void onMessage(WebSocket conn, String message) {
            JSONObject request = JSON.parseObject(message);
            server.log("websocket " + request.getString("type"));
            if ("init".equals(request.getString("type"))) {
                JSONObject answer = new JSONObject(true);
                answer.put("responseId", request.getLongValue("requestId"));
                String mobile = tokens.remove(String.valueOf(request.getString("data")));
                if (mobile != null) {
                    String socketId = UUID.randomUUID().toString();
                    sockets.put(socketId, conn);
                    answer.put("socketId", socketId);
                }
                conn.send(answer.toJSONString());
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            server.log("websocket error " + ex);
        }

        @Override
        public void onStart() {
        }
    }
}
