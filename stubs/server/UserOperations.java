/*
 * The backend replacement's user operations.
 */
package server;

import com.alibaba.fastjson.JSONObject;

class UserOperations {

    static void register(BackendServer server) {
        // The signed-in user's profile for the web pages' JS API.
        server.register("com.synelio.smt.user.jsapiUserInfo", call -> {
            JSONObject user = call.store.find("users", "mobile", call.user());
            JSONObject info = new JSONObject(true);
            info.put("mobile", user.getString("mobile"));
            info.put("nickName", user.getString("nickName"));
            return info;
        });
    }
}
