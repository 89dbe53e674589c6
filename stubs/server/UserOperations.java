/*
 * The backend replacement's user operations: accounts are the "users" records (mobile, password
 * as the MD5 hex the app sends, profile fields); a login opens a session whose token the app
 * sends back in the Authorization header.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class UserOperations {

    static void register(BackendServer server) {
        server.register("com.synelio.smt.user.passwordLogin", call -> {
            JSONObject user = call.store.find("users", "mobile", call.body.getString("mobile"));
            if (user == null || !user.getString("password").equalsIgnoreCase(call.body.getString("password"))) {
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
}
