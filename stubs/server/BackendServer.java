/*
 * The backend replacement: a small working stand-in for the app's servers, on the JDK's
 * HttpServer at 127.0.0.1. It serves the mPaaS RPC gateway (POST /mgw.htm, the operation named by
 * the "Operation-Type" header, see RpcService in stubs/com/alipay) and other HTTP endpoints the
 * jobs call. State lives in memory (Store), seeded from seed.json beside this file. Each domain's
 * operations are registered by its own class (UserOperations, ...). Messages an outside carrier
 * would deliver (SMS codes) are written to the log (getLog()).
 * Run alone: java server.BackendServer [port]; the app finds it through the "nbsmt.server"
 * system property (default http://127.0.0.1:18080).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The gateway's result codes (the "Result-Status" header). */
    public static final int SUCCESS = 1000;
    public static final int LOGIN_REQUIRED = 2000;
    public static final int NO_SUCH_OPERATION = 3000;
    public static final int SERVER_ERROR = 6000;

    /** One gateway operation: answers the request's body with the data of a success result. */
    public interface Operation {
        Object handle(Call call) throws GatewayException;
    }

    /** A gateway-level failure: the call gets an RpcException with this code and message. */
    public static class GatewayException extends Exception {
        final int code;

        public GatewayException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A business failure: the call succeeds with {"success": false, "code": code, "msg": message}. */
    public static class Fail extends GatewayException {
        final String resultCode;

        public Fail(String resultCode, String message) {
            super(SUCCESS, message);
            this.resultCode = resultCode;
        }
    }

    /** One gateway request. */
    public static class Call {
        public final BackendServer server;
        public final Store store;
        /** The request model: the RPCUnionRequest's _requestBody, or the GET model itself. */
        public final JSONObject body;
        public final String token;
        /** The request's headers (App-Version, DeviceId, App-Location ... of RPCHeadConfigHelper). */
        public final Headers headers;

        Call(BackendServer server, JSONObject body, Headers headers) {
            this.server = server;
            this.store = server.store;
            this.body = body;
            this.token = headers.getFirst("Authorization");
            this.headers = headers;
        }

        /** The mobile number of the signed-in user, or LOGIN_REQUIRED. */
        public String user() throws GatewayException {
            String mobile = token == null ? null : store.sessions.get(token);
            if (mobile == null) {
                throw new GatewayException(LOGIN_REQUIRED, "请先登录");
            }
            return mobile;
        }
    }

    private final HttpServer http;
    public final Store store;
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final List<Runnable> stopActions = new CopyOnWriteArrayList<>();

    private BackendServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/mgw.htm", this::gateway);
        http.createContext("/static/", this::staticFile);
        http.createContext("/h5/", this::staticFile);
        SystemOperations.register(this);
        UserOperations.register(this);
        AppOperations.register(this);
        DiscoverOperations.register(this);
        AccountOperations.register(this);
        RideCodeOperations.register(this);
        NfcOperations.register(this);
        BikeOperations.register(this);
        VoiceOperations.register(this);
        BankOperations.register(this);
    }

    /** Starts a server on the port (0: any free port) and points the app's setting at it. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        System.setProperty("nbsmt.server", server.getUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        System.out.println("backend replacement at " + start(port).getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        stopActions.forEach(Runnable::run);
    }

    /** Runs the action when the server stops (other servers a domain class started). */
    public void onStop(Runnable action) {
        stopActions.add(action);
    }

    public void register(String operationType, Operation operation) {
        operations.put(operationType, operation);
    }

    /** Serves other paths (pages, uploads) with a plain handler. */
    public void route(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** A path of this server ("/static/x.png") as a full URL; other values stay as they are. */
    public String absolute(String url) {
        return url != null && url.startsWith("/") ? getUrl() + url : url;
    }

    /** Files under server/static/ (placeholder images) and server/h5/ (web pages) on the class path. */
    private void staticFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        try (InputStream in = name.contains("..") ? null : BackendServer.class.getResourceAsStream(name)) {
            if (in == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, name.endsWith(".png") ? "image/png" : "text/html;charset=utf-8", in.readAllBytes());
            }
        }
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public List<String> getLog() {
        return log;
    }

    private void gateway(HttpExchange exchange) throws IOException {
        String operationType = exchange.getRequestHeaders().getFirst("Operation-Type");
        int status = SUCCESS;
        String answer;
        try {
            Operation operation = operationType == null ? null : operations.get(operationType);
            if (operation == null) {
                throw new GatewayException(NO_SUCH_OPERATION, "no operation " + operationType);
            }
            JSONObject request = JSON.parseObject(readBody(exchange));
            JSONObject body = request == null ? new JSONObject() : request;
            if (body.containsKey("_requestBody")) {
                Object requestBody = body.get("_requestBody");
                body = requestBody instanceof JSONObject ? (JSONObject) requestBody : new JSONObject();
            }
            Object data = operation.handle(new Call(this, body, exchange.getRequestHeaders()));
            answer = result(true, "0", "成功", data);
        } catch (Fail fail) {
            answer = result(false, fail.resultCode, fail.getMessage(), null);
        } catch (GatewayException e) {
            status = e.code;
            answer = new JSONObject().fluentPut("memo", e.getMessage()).toJSONString();
        } catch (RuntimeException e) {
            status = SERVER_ERROR;
            answer = new JSONObject().fluentPut("memo", String.valueOf(e)).toJSONString();
        }
        log(operationType + " -> " + status);
        exchange.getResponseHeaders().set("Result-Status", String.valueOf(status));
        send(exchange, 200, "application/json;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static String result(boolean success, String code, String msg, Object data) {
        JSONObject result = new JSONObject(true);
        result.put("success", success);
        result.put("code", code);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        return JSON.toJSONString(result, SerializerFeature.WriteMapNullValue);
    }

    public static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes (stored passwords, request signatures). */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
