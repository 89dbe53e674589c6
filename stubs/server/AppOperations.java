/*
 * The backend replacement's application (inner app) operations. The "apps" records are the
 * service entries (innerAppId, title, picUrl, labelUrl, canDel, category, type "H5"/"Native"/
 * "Custom_Code", url, needLogin, needRealname, available). "My apps" are the signed-in user's
 * myApps ids, or the apps marked home for everyone else.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AppOperations {

    static void register(BackendServer server) {
        // Groups of apps: "index" (my apps) first; type "more" adds every category.
        server.register("com.synelio.smt.application.innerAppList", call -> {
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            groups.put("index", new JSONArray());
            for (String id : myAppIds(call)) {
                JSONObject app = call.store.find("apps", "innerAppId", id);
                if (app != null) {
                    groups.get("index").add(member(call, app));
                }
            }
            if ("more".equals(call.body.getString("type"))) {
                for (Object record : call.store.list("apps")) {
                    JSONObject app = (JSONObject) record;
                    groups.computeIfAbsent(app.getString("category"), name -> new JSONArray()).add(member(call, app));
                }
            }
            JSONArray result = new JSONArray();
            groups.forEach((name, members) -> result.add(new JSONObject(true).fluentPut("groupName", name).fluentPut("members", members)));
            return result;
        });
        // Saves the signed-in user's apps ("a;b;"), keeping those that may not be removed.
        server.register("com.synelio.smt.application.editMyApp", call -> {
            JSONObject user = call.store.find("users", "mobile", call.user());
            List<String> ids = new ArrayList<>();
            for (String id : call.body.getString("innerAppIds").split(";")) {
                JSONObject app = call.store.find("apps", "innerAppId", id);
                if (app == null) {
                    throw new BackendServer.Fail("2001", "应用不存在");
                }
                ids.add(id);
            }
            for (String id : myAppIds(call)) {
                JSONObject app = call.store.find("apps", "innerAppId", id);
                if (app != null && !app.getBooleanValue("canDel") && !ids.contains(id)) {
                    throw new BackendServer.Fail("2002", app.getString("title") + "不可移除");
                }
            }
            user.put("myApps", String.join(";", ids));
            return null;
        });
        // Where an app leads: app://Unavailable, app://NeedLogin, app://NeedRealname gates, else
        // the app's own type and url.
        server.register("com.synelio.smt.application.invokeInnerApp", call -> forward(call, call.body.getString("innerAppId")));
    }

    /** Where the app leads (type, url, h5Info) for the caller. */
    static JSONObject forward(BackendServer.Call call, String innerAppId) throws BackendServer.Fail {
        JSONObject app = call.store.find("apps", "innerAppId", innerAppId);
        if (app == null) {
            throw new BackendServer.Fail("2001", "应用不存在");
        }
        String mobile = call.token == null ? null : call.store.sessions.get(call.token);
        JSONObject user = mobile == null ? null : call.store.find("users", "mobile", mobile);
        JSONObject forward = new JSONObject(true);
        forward.put("type", app.getString("type"));
        if (!app.getBooleanValue("available")) {
            forward.put("url", "app://Unavailable");
        } else if (app.getBooleanValue("needLogin") && user == null) {
            forward.put("url", "app://NeedLogin");
        } else if (app.getBooleanValue("needRealname") && (user == null || user.getIntValue("realNameLevel") < 1)) {
            forward.put("url", "app://NeedRealname");
        } else {
            forward.put("url", call.server.absolute(app.getString("url")));
            forward.put("h5Info", new JSONObject().fluentPut("title", app.getString("title")));
        }
        return forward;
    }

    /** The signed-in user's app ids, or the apps marked home. */
    private static List<String> myAppIds(BackendServer.Call call) {
        String mobile = call.token == null ? null : call.store.sessions.get(call.token);
        JSONObject user = mobile == null ? null : call.store.find("users", "mobile", mobile);
        if (user != null && user.getString("myApps") != null) {
            return Arrays.asList(user.getString("myApps").split(";"));
        }
        List<String> ids = new ArrayList<>();
        for (Object record : call.store.list("apps")) {
            if (((JSONObject) record).getBooleanValue("home")) {
                ids.add(((JSONObject) record).getString("innerAppId"));
            }
        }
        return ids;
    }

    private static JSONObject member(BackendServer.Call call, JSONObject app) {
        JSONObject member = new JSONObject(true);
        for (String field : new String[]{"innerAppId", "title", "labelUrl", "canDel"}) {
            member.put(field, app.get(field));
        }
        member.put("picUrl", call.server.absolute(app.getString("picUrl")));
        return member;
    }
}
