/*
 * The backend replacement's user operations: accounts are the "users" records (mobile, password
 * as the MD5 hex the app sends, profile fields, "bindings" of third-party sign-ins, real-name
 * data); a login opens a session whose token the app sends back in the Authorization header.
 * SMS codes ("smsCodes": mobile, code, expires) are written to the log instead of being sent and
 * hold for five minutes; the real-name checks match what the "citizens" registry records (name,
 * idCard, mobile, bankCard). Feedback goes to "feedbacks" in the customer-assistant thread's shape
 * (questionTime, questionContent, updateTime, replyContent). Uploads go to the OSS bucket
 * /nbsmt/ of this server with an STS token handed out for the object.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

class UserOperations {

    private static final long SMS_CODE_LIFE = 5 * 60 * 1000;
    private static final String BUCKET = "nbsmt";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    static void register(BackendServer server) {
        Map<String, String> stsObjects = new ConcurrentHashMap<>();
        Map<String, byte[]> objects = new ConcurrentHashMap<>();
        server.register("com.synelio.smt.user.passwordLogin", call -> {
            JSONObject user = call.store.find("users", "mobile", call.body.getString("mobile"));
            if (user == null || user.getString("password") == null || !user.getString("password").equalsIgnoreCase(call.body.getString("password"))) {
                throw new BackendServer.Fail("1001", "手机号或密码错误");
            }
            return login(call, user);
        });
        // The signed-in user's profile for the web pages' JS API.
        server.register("com.synelio.smt.user.jsapiUserInfo", call -> {
            JSONObject user = call.store.find("users", "mobile", call.user());
            JSONObject info = new JSONObject(true);
            info.put("mobile", user.getString("mobile"));
            info.put("nickName", user.getString("nickName"));
            return info;
        });
        server.register("com.synelio.smt.user.sendVerifyCode", call -> {
            String mobile = call.body.getString("mobile");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                throw new BackendServer.Fail("1002", "手机号格式不正确");
            }
            String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
            synchronized (call.store.list("smsCodes")) {
                call.store.list("smsCodes").remove(call.store.find("smsCodes", "mobile", mobile));
                call.store.list("smsCodes").add(new JSONObject(true).fluentPut("mobile", mobile).fluentPut("code", code)
                        .fluentPut("expires", System.currentTimeMillis() + SMS_CODE_LIFE));
            }
            call.server.log("SMS to " + mobile + ": " + code);
            return null;
        });
        // The first SMS login of a number registers it.
        server.register("com.synelio.smt.user.smsLogin", call -> {
            String mobile = checkSmsCode(call, true);
            JSONObject user = call.store.find("users", "mobile", mobile);
            if (user == null) {
                user = new JSONObject(true).fluentPut("mobile", mobile).fluentPut("nickName", "");
                call.store.list("users").add(user);
            }
            return login(call, user);
        });
        server.register("com.synelio.smt.user.forgetPwdVerifyCode", call -> {
            registeredUser(call, checkSmsCode(call, false));
            return null;
        });
        server.register("com.synelio.smt.user.modifyPwdBySms", call -> {
            JSONObject user = registeredUser(call, call.body.getString("mobile"));
            checkSmsCode(call, true);
            user.put("password", call.body.getString("nowPassword"));
            return null;
        });
        server.register("com.synelio.smt.user.modifyPwdByOldPwd", call -> {
            JSONObject user = registeredUser(call, call.body.getString("mobile"));
            if (user.getString("password") == null || !user.getString("password").equalsIgnoreCase(call.body.getString("oldPassword"))) {
                throw new BackendServer.Fail("1005", "原密码错误");
            }
            user.put("password", call.body.getString("nowPassword"));
            return null;
        });
        // Changes the fields the request carries (nickName, sex, headPic).
        server.register("com.synelio.smt.user.editUser", call -> {
            JSONObject user = call.store.find("users", "mobile", call.user());
            String nickName = call.body.getString("nickName");
            if (nickName != null && (nickName.trim().isEmpty() || nickName.length() > 20)) {
                throw new BackendServer.Fail("1006", "昵称为1-20个字符");
            }
            for (String field : new String[]{"nickName", "sex", "headPic"}) {
                if (call.body.getString(field) != null) {
                    user.put(field, call.body.getString(field));
                }
            }
            return null;
        });
        server.register("com.synelio.smt.user.logout", call -> {
            call.user();
            call.store.sessions.remove(call.token);
            return null;
        });
        server.register("com.synelio.smt.user.canclellation", call -> {
            String mobile = call.user();
            call.store.list("users").remove(call.store.find("users", "mobile", mobile));
            call.store.sessions.values().removeIf(mobile::equals);
            return null;
        });
        // The verified name and the ID number with its middle ten characters hidden.
        server.register("com.synelio.smt.user.realNameInfo", call -> {
            JSONObject user = call.store.find("users", "mobile", call.user());
            if (user.getIntValue("realNameLevel") < 1) {
                throw new BackendServer.Fail("1010", "请先完成实名认证");
            }
            String idCard = user.getString("idCard");
            return new JSONObject(true).fluentPut("realName", user.getString("realName"))
                    .fluentPut("idCard", idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4));
        });
        // Carrier check: name, ID number and the account's mobile as the registry holds them.
        server.register("com.synelio.smt.user.threeEleAuth", call -> realName(call, "mobile", call.user(), 1));
        // Bank check: name, ID number and the user's own bank card as the registry holds them.
        server.register("com.synelio.smt.user.bankCardAuth", call -> {
            String bankCard = call.body.getString("bankCard");
            if (bankCard == null || !luhn(bankCard)) {
                throw new BackendServer.Fail("1011", "银行卡号不正确");
            }
            return realName(call, "bankCard", bankCard, 2);
        });
        // Alipay's certification page cannot be reached (a sign-in service): the return page is the
        // whole trip, and the result is never certified.
        server.register("com.synelio.usercenter.alipayRealNameInit", call -> {
            call.user();
            return new JSONObject(true).fluentPut("bizNo", UUID.randomUUID().toString().replace("-", ""))
                    .fluentPut("createUrl", call.body.getString("returnUrl"));
        });
        server.register("com.synelio.usercenter.alipayRealNameReuslt", call -> {
            call.user();
            throw new BackendServer.Fail("1012", "支付宝认证未完成");
        });
        // Third-party sign-in: a bound account logs in; otherwise oftenUsed false asks for a phone.
        server.register("com.synelio.smt.user.thirdPartyLogin", call -> {
            JSONObject user = boundUser(call);
            return user == null ? new JSONObject().fluentPut("oftenUsed", false) : login(call, user);
        });
        server.register("com.synelio.smt.user.thirdPartyLoginBind", call -> {
            String mobile = checkSmsCode(call, true);
            JSONObject user = call.store.find("users", "mobile", mobile);
            if (user == null) {
                user = new JSONObject(true).fluentPut("mobile", mobile).fluentPut("nickName", "");
                call.store.list("users").add(user);
            }
            bind(call, user);
            return login(call, user);
        });
        server.register("com.synelio.smt.user.bindThirdParty", call -> {
            bind(call, call.store.find("users", "mobile", call.user()));
            return null;
        });
        server.register("com.synelio.smt.user.unbindThirdPartyLogin", call -> {
            JSONObject bindings = call.store.find("users", "mobile", call.user()).getJSONObject("bindings");
            if (bindings == null || bindings.remove(call.body.getString("source")) == null) {
                throw new BackendServer.Fail("1013", "该账号未绑定");
            }
            return null;
        });
        server.register("com.synelio.smt.user.thirdPartyBindList", call -> {
            JSONObject bindings = call.store.find("users", "mobile", call.user()).getJSONObject("bindings");
            return new JSONObject().fluentPut("thirdLoginBindType", bindings == null ? "" : String.join(";", bindings.keySet()));
        });
        server.register("com.synelio.smt.user.aliPayAuthInfo", call -> new JSONObject().fluentPut("authInfo",
                "apiname=com.alipay.account.auth&app_id=nbsmt&auth_type=AUTHACCOUNT&target_id=" + UUID.randomUUID()));
        server.register("com.synelio.smt.system.feedback", call -> {
            String mobile = call.user();
            String content = call.body.getString("content");
            if (content == null || content.trim().isEmpty() || content.length() > 100) {
                throw new BackendServer.Fail("1020", "意见或建议为1-100字");
            }
            JSONObject feedback = new JSONObject(true).fluentPut("mobile", mobile)
                    .fluentPut("questionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .fluentPut("questionContent", content).fluentPut("picUrl", call.body.getString("picUrl"))
                    .fluentPut("contactWay", call.body.getString("contactWay")).fluentPut("contact", call.body.getString("contact"))
                    .fluentPut("updateTime", "").fluentPut("replyContent", "");
            call.store.list("feedbacks").add(feedback);
            return null;
        });
        // A temporary key for one object of the bucket, named after the upload's type and file.
        server.register("com.synelio.smt.message.ossSts", call -> {
            String objectName = call.body.getString("type") + "/" + call.body.getString("fileName");
            String token = UUID.randomUUID().toString();
            stsObjects.put(token, objectName);
            JSONObject sts = new JSONObject(true);
            sts.put("accessKeyId", "STS." + token.substring(0, 8));
            sts.put("accessKeySecret", UUID.randomUUID().toString());
            sts.put("stsToken", token);
            sts.put("region", "oss-cn-hangzhou");
            sts.put("bucket", BUCKET);
            sts.put("objectName", objectName);
            sts.put("sourceDomain", call.server.getUrl() + "/" + BUCKET + "/" + objectName);
            return sts;
        });
        // The bucket: PUT stores an object when its STS token was handed out for it, GET serves it.
        server.route("/" + BUCKET + "/", exchange -> {
            String objectName = exchange.getRequestURI().getPath().substring(BUCKET.length() + 2);
            if ("PUT".equals(exchange.getRequestMethod())) {
                if (!objectName.equals(stsObjects.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token"))))) {
                    BackendServer.send(exchange, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] body = exchange.getRequestBody().readAllBytes();
                objects.put(objectName, body);
                server.log("OSS put " + objectName + " (" + body.length + " bytes)");
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                BackendServer.send(exchange, 200, "application/xml", new byte[0]);
            } else {
                byte[] object = objects.get(objectName);
                BackendServer.send(exchange, object == null ? 404 : 200, "image/png", object == null ? new byte[0] : object);
            }
        });
    }

    /** Opens a session for the user: the login data the app stores (setUserInfoData). */
    static JSONObject login(BackendServer.Call call, JSONObject user) {
        String token = UUID.randomUUID().toString();
        call.store.sessions.put(token, user.getString("mobile"));
        JSONObject data = new JSONObject(true);
        data.put("authorization", token);
        data.put("oftenUsed", true);
        for (String field : new String[]{"mobile", "nickName", "sex", "headPic", "realName", "realNameLevel", "openId"}) {
            if (user.containsKey(field)) {
                data.put(field, user.get(field));
            }
        }
        return data;
    }

    /** The request's mobile when its smsCode is the one last sent there and not expired; used up if asked. */
    private static String checkSmsCode(BackendServer.Call call, boolean useUp) throws BackendServer.Fail {
        String mobile = call.body.getString("mobile");
        JSONObject sent = call.store.find("smsCodes", "mobile", mobile);
        if (sent == null || !sent.getString("code").equals(call.body.getString("smsCode"))) {
            throw new BackendServer.Fail("1003", "验证码错误");
        }
        if (sent.getLongValue("expires") < System.currentTimeMillis()) {
            throw new BackendServer.Fail("1004", "验证码已过期，请重新获取");
        }
        if (useUp) {
            call.store.list("smsCodes").remove(sent);
        }
        return mobile;
    }

    private static JSONObject registeredUser(BackendServer.Call call, String mobile) throws BackendServer.Fail {
        JSONObject user = call.store.find("users", "mobile", mobile);
        if (user == null) {
            throw new BackendServer.Fail("1007", "该手机号未注册");
        }
        return user;
    }

    /**
     * Marks the signed-in user verified at the level when the name and ID number are valid, held by
     * no other account, and match the registry's record found by the field's value.
     */
    private static JSONObject realName(BackendServer.Call call, String field, String value, int level) throws BackendServer.GatewayException {
        JSONObject user = call.store.find("users", "mobile", call.user());
        String name = call.body.getString("name");
        String idCard = call.body.getString("idCard") == null ? "" : call.body.getString("idCard").toUpperCase();
        if (!idCard.matches("\\d{17}[0-9X]") || checkChar(idCard) != idCard.charAt(17)) {
            throw new BackendServer.Fail("1014", "身份证号码不正确");
        }
        JSONObject holder = call.store.find("users", "idCard", idCard);
        if (holder != null && holder != user) {
            throw new BackendServer.Fail("1015", "该身份证已被其他账号实名认证");
        }
        JSONObject citizen = call.store.find("citizens", field, value);
        if (citizen == null || !idCard.equals(citizen.getString("idCard")) || !citizen.getString("name").equals(name)) {
            throw new BackendServer.Fail("1016", "姓名、身份证号与" + ("mobile".equals(field) ? "手机号" : "银行卡") + "信息不一致");
        }
        user.put("realName", name);
        user.put("idCard", idCard);
        user.put("realNameLevel", Math.max(level, user.getIntValue("realNameLevel")));
        return new JSONObject(true).fluentPut("realName", name).fluentPut("realNameLevel", user.getIntValue("realNameLevel"));
    }

    /** The ID number's check character (GB 11643) from its first 17 digits. */
    private static char checkChar(String idCard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11);
    }

    /** A 12 to 19 digit card number whose Luhn sum is a multiple of ten. */
    private static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int digit = card.charAt(card.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 % 10 + digit * 2 / 10;
        }
        return sum % 10 == 0;
    }

    /** The user whose bindings hold the request's source and uniqueId, or null. */
    private static JSONObject boundUser(BackendServer.Call call) {
        for (Object record : call.store.list("users")) {
            JSONObject bindings = ((JSONObject) record).getJSONObject("bindings");
            if (bindings != null && call.body.getString("uniqueId") != null && call.body.getString("uniqueId").equals(bindings.getString(call.body.getString("source")))) {
                return (JSONObject) record;
            }
        }
        return null;
    }

    private static void bind(BackendServer.Call call, JSONObject user) throws BackendServer.Fail {
        JSONObject holder = boundUser(call);
        if (holder != null && holder != user) {
            throw new BackendServer.Fail("1017", "该第三方账号已绑定其他手机号");
        }
        if (user.getJSONObject("bindings") == null) {
            user.put("bindings", new JSONObject(true));
        }
        user.getJSONObject("bindings").put(call.body.getString("source"), call.body.getString("uniqueId"));
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
