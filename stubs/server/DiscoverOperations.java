/*
 * The backend replacement's discover, search, message-centre, QR-scan and H5-auth operations.
 * "articles" are the discover feed (mId, type, title, imgUrls, label1, label2, author, time, link,
 * h5Info, notice: also listed in the message centre's discover tab); "hotSearch" the hot words;
 * "notices" the system notices (title, content, updateTime, type "U" update / "N" news);
 * "replies" the customer assistant's answers to a user's questions; "qrRules" the scan rules of
 * the web pages (ruleId, prefix); "h5Clients" the web pages that may ask for an auth code.
 * The union-cities library's pages are served under /citylib/page/ and /citylib/user/: requests
 * are forms (AuthorCode, Data: the JSON parameters AES encrypted with the app's key, Md5) from
 * the "cityAuthors" (authorCode, key); "cityPages" (pageId, pageType 0 content / 1 address,
 * pageUrl, pageContent) and "cityUsers" (cityCode, username, pwd) answer them.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class DiscoverOperations {

    /** Articles in one page of the discover feed. */
    static final int FEED_PAGE_SIZE = 5;
    /** Articles in one page of search results. */
    static final int SEARCH_PAGE_SIZE = 10;

    static void register(BackendServer server) {
        // One page of the discover feed, newest first.
        server.register("com.synelio.smt.article.getArticle", call -> {
            List<JSONObject> articles = page(articles(call, article -> true), call.body.getString("page"), FEED_PAGE_SIZE);
            return feedCells(call, articles);
        });
        // Articles whose title holds the keyword ("fields"); a blank keyword finds nothing.
        server.register("com.synelio.smt.article.searchArticle", call -> {
            String key = trimmed(call.body.getString("fields"));
            List<JSONObject> found = articles(call, article -> !key.isEmpty() && article.getString("title").contains(key));
            return feedCells(call, page(found, call.body.getString("page"), SEARCH_PAGE_SIZE));
        });
        // Apps whose title holds the key, paged by pageNum and pageSize.
        server.register("com.synelio.smt.application.searchApp", call -> {
            String key = trimmed(call.body.getString("key"));
            List<JSONObject> found = new ArrayList<>();
            for (Object record : call.store.list("apps")) {
                JSONObject app = (JSONObject) record;
                if (!key.isEmpty() && app.getString("title").contains(key)) {
                    found.add(app);
                }
            }
            JSONArray result = new JSONArray();
            for (JSONObject app : page(found, call.body.getString("pageNum"), number(call.body.getString("pageSize"), SEARCH_PAGE_SIZE))) {
                result.add(new JSONObject(true).fluentPut("innerAppId", app.getString("innerAppId"))
                        .fluentPut("title", app.getString("title")).fluentPut("picUrl", call.server.absolute(app.getString("picUrl"))));
            }
            return result;
        });
        server.register("com.synelio.smt.system.hotSearch", call -> {
            JSONArray result = new JSONArray();
            for (Object record : call.store.list("hotSearch")) {
                JSONObject word = (JSONObject) record;
                result.add(new JSONObject(true).fluentPut("searchKey", word.getString("searchKey"))
                        .fluentPut("picUrl", call.server.absolute(word.getString("picUrl"))));
            }
            return result;
        });
        // The message centre's discover tab: the articles marked notice; page "-1" is all of them.
        server.register("com.synelio.smt.notice.getNoticeArticle", call -> {
            List<JSONObject> notices = articles(call, article -> article.getBooleanValue("notice"));
            String page = call.body.getString("page");
            JSONArray result = new JSONArray();
            for (JSONObject article : "-1".equals(page) ? notices : page(notices, page, FEED_PAGE_SIZE)) {
                JSONObject cell = new JSONObject(true);
                cell.put("title", article.getString("title"));
                cell.put("author", article.getString("author"));
                cell.put("updateTime", article.getString("time"));
                cell.put("content", article.getString("summary"));
                cell.put("imgUrls", call.server.absolute(article.getJSONArray("imgUrls").getString(0)));
                cell.put("innerAppId", call.server.absolute(article.getString("link")));
                cell.put("h5Info", article.getString("h5Info"));
                result.add(cell);
            }
            return result;
        });
        // The message tab's rows: the latest system notice and the latest answer to the user.
        server.register("com.synelio.smt.notice.listSystem", call -> {
            JSONArray result = new JSONArray();
            List<JSONObject> notices = notices(call);
            if (!notices.isEmpty()) {
                result.add(messageRow("系统公告", notices.get(0).getString("title"), notices.get(0).getString("updateTime")));
            }
            List<JSONObject> replies = replies(call);
            if (!replies.isEmpty()) {
                result.add(messageRow("客服助手", replies.get(0).getString("replyContent"), replies.get(0).getString("updateTime")));
            }
            return result;
        });
        server.register("com.synelio.smt.notice.listSystemInfo", call -> {
            call.user();
            return new JSONArray(new ArrayList<>(notices(call)));
        });
        server.register("com.synelio.smt.notice.listReplyInfo", call -> {
            JSONArray result = new JSONArray();
            for (JSONObject reply : replies(call)) {
                JSONObject cell = (JSONObject) reply.clone();
                cell.remove("mobile");
                result.add(cell);
            }
            return result;
        });
        // A scanned code: "nbpi#app=<innerAppId>" leads to that app; with a page's ruleId, a code
        // of that rule's prefix is handed back to the page (Custom_Code) without it.
        server.register("com.synelio.system.scanQr", call -> {
            String qr = call.body.getString("qrString");
            if (qr == null || !qr.startsWith("nbpi#")) {
                throw new BackendServer.Fail("2101", "无法识别的二维码");
            }
            String payload = qr.substring("nbpi#".length());
            String ruleId = call.body.getString("ruleId");
            if (ruleId != null && !ruleId.isEmpty()) {
                JSONObject rule = call.store.find("qrRules", "ruleId", ruleId);
                if (rule == null || !payload.startsWith(rule.getString("prefix"))) {
                    throw new BackendServer.Fail("2102", "二维码与当前业务不符");
                }
                return new JSONObject(true).fluentPut("type", "Custom_Code").fluentPut("url", payload.substring(rule.getString("prefix").length()));
            }
            if (payload.startsWith("app=")) {
                return AppOperations.forward(call, payload.substring("app=".length()));
            }
            throw new BackendServer.Fail("2101", "无法识别的二维码");
        });
        // A web page's auth request: the page's client code gives its address, with a one-time
        // auth code for the signed-in user.
        server.register("com.synelio.gateway.code", call -> {
            String mobile = call.user();
            JSONObject client = call.store.find("h5Clients", "code", call.body.getString("code"));
            if (client == null) {
                throw new BackendServer.Fail("2201", "未授权的应用");
            }
            String authCode = UUID.randomUUID().toString().replace("-", "");
            call.store.list("authCodes").add(new JSONObject().fluentPut("authCode", authCode).fluentPut("mobile", mobile));
            return call.server.absolute(client.getString("redirectUrl")) + "?authCode=" + authCode;
        });
        server.route("/citylib/page/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/error.html")) {
                BackendServer.send(exchange, 200, "text/html;charset=utf-8", "<html><body>页面走丢了</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            cityAnswer(server, exchange, params -> {
                JSONObject page = server.store.find("cityPages", "pageId", params.getString("pageID"));
                if (page == null) {
                    return null;
                }
                return new JSONObject(true).fluentPut("pageType", page.getIntValue("pageType"))
                        .fluentPut("pageUrl", server.absolute(page.getString("pageUrl"))).fluentPut("pageContent", page.getString("pageContent"));
            }, "页面不存在");
        });
        // A user's password for one city, asked by MD5(cityCode + username).
        server.route("/citylib/user/", exchange -> cityAnswer(server, exchange, params -> {
            for (Object record : server.store.list("cityUsers")) {
                JSONObject user = (JSONObject) record;
                if (BackendServer.md5(user.getString("cityCode") + user.getString("username")).equals(params.getString("uid"))) {
                    return new JSONObject().fluentPut("pwd", user.getString("pwd"));
                }
            }
            return null;
        }, "用户未设置密码"));
    }

    /**
     * Answers a union-cities request: {"success", "message", "data": the answer AES encrypted}, or
     * success false with the message when the signature is wrong or there is no answer.
     */
    private static void cityAnswer(BackendServer server, HttpExchange exchange, java.util.function.Function<JSONObject, JSONObject> answer, String none) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery() : BackendServer.readBody(exchange);
        for (String pair : (query == null ? "" : query).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        JSONObject author = server.store.find("cityAuthors", "authorCode", form.get("AuthorCode"));
        JSONObject result = new JSONObject(true).fluentPut("success", false);
        try {
            String data = form.getOrDefault("Data", "");
            if (author == null || !BackendServer.md5(author.getString("authorCode") + author.getString("key") + data).equalsIgnoreCase(form.get("Md5"))) {
                result.put("message", "签名错误");
            } else {
                JSONObject params = JSON.parseObject(data.isEmpty() ? "{}" : aes(Cipher.DECRYPT_MODE, author.getString("key"), data));
                JSONObject data1 = answer.apply(params == null ? new JSONObject() : params);
                if (data1 == null) {
                    result.put("message", none);
                } else {
                    result.put("success", true);
                    result.put("message", "成功");
                    result.put("data", aes(Cipher.ENCRYPT_MODE, author.getString("key"), data1.toJSONString()));
                }
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            result.put("message", "数据错误");
        }
        server.log(exchange.getRequestURI().getPath() + " -> " + result.getBooleanValue("success"));
        BackendServer.send(exchange, 200, "application/json;charset=utf-8", result.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** AES/ECB/PKCS5Padding with the MD5 digest of key, Base64 text, as the library does. */
    private static String aes(int mode, String key, String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static List<JSONObject> articles(BackendServer.Call call, Predicate<JSONObject> filter) {
        List<JSONObject> result = new ArrayList<>();
        JSONArray articles = call.store.list("articles");
        synchronized (articles) {
            for (Object record : articles) {
                if (filter.test((JSONObject) record)) {
                    result.add((JSONObject) record);
                }
            }
        }
        result.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return result;
    }

    /** Articles as the feed's cells: image and link addresses of this server. */
    private static JSONArray feedCells(BackendServer.Call call, List<JSONObject> articles) {
        JSONArray result = new JSONArray();
        for (JSONObject article : articles) {
            JSONObject cell = new JSONObject(true);
            for (String field : new String[]{"mId", "type", "title", "label1", "label2", "author", "time", "h5Info"}) {
                cell.put(field, article.get(field));
            }
            JSONArray imgUrls = new JSONArray();
            for (Object url : article.getJSONArray("imgUrls")) {
                imgUrls.add(call.server.absolute((String) url));
            }
            cell.put("imgUrls", imgUrls);
            cell.put("innerAppId", call.server.absolute(article.getString("link")));
            result.add(cell);
        }
        return result;
    }

    /** The signed-in user's answered questions, newest first. */
    private static List<JSONObject> replies(BackendServer.Call call) throws BackendServer.GatewayException {
        String mobile = call.user();
        List<JSONObject> result = new ArrayList<>();
        for (Object record : call.store.list("replies")) {
            if (mobile.equals(((JSONObject) record).getString("mobile"))) {
                result.add((JSONObject) record);
            }
        }
        result.sort((a, b) -> b.getString("updateTime").compareTo(a.getString("updateTime")));
        return result;
    }

    private static List<JSONObject> notices(BackendServer.Call call) {
        List<JSONObject> result = new ArrayList<>();
        for (Object record : call.store.list("notices")) {
            result.add((JSONObject) record);
        }
        result.sort((a, b) -> b.getString("updateTime").compareTo(a.getString("updateTime")));
        return result;
    }

    private static JSONObject messageRow(String name, String content, String updateTime) {
        return new JSONObject(true).fluentPut("name", name).fluentPut("content", content).fluentPut("updateTime", updateTime);
    }

    /** Page pageNo (from 1) of size records; none for a page past the end or a bad number. */
    static <T> List<T> page(List<T> records, String pageNo, int size) {
        int from = (number(pageNo, 1) - 1) * size;
        if (from < 0 || from >= records.size()) {
            return new ArrayList<>();
        }
        return records.subList(from, Math.min(records.size(), from + size));
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }
}
