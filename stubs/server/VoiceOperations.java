/*
 * The backend replacement's voice-assistant operations. The assistant answers the recognised
 * text: apps whose title (or else whose category) the text names are listed (style 3, a
 * ListStyleModel; the app opens at once when it is the only one), else the first "voiceAnswers"
 * record whose keyword the text holds is said (style 1, a TextStyleModel), else a default line.
 * "voiceGuides" are the examples the screen shows; a conversation keeps the sessionId it was given.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class VoiceOperations {

    /** Style ids of VoiceResponseData. */
    private static final int TEXT = 1;
    private static final int LIST = 3;

    static void register(BackendServer server) {
        server.register("com.synelio.semantics.index", call -> call.store.list("voiceGuides"));
        // A token for the speech service, valid for a day (expireTime in seconds).
        server.register("com.synelio.semantics.recognizerToken", call -> new JSONObject(true)
                .fluentPut("token", UUID.randomUUID().toString().replace("-", ""))
                .fluentPut("expireTime", System.currentTimeMillis() / 1000 + 24 * 3600));
        server.register("com.synelio.semantics.analysis", call -> {
            String content = call.body.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Fail("3001", "请说出您要办理的事情");
            }
            String sessionId = call.body.getString("sessionId");
            JSONObject answer = new JSONObject(true);
            answer.put("sessionId", sessionId == null || sessionId.isEmpty() ? UUID.randomUUID().toString() : sessionId);
            List<JSONObject> apps = appsNamed(call, content, "title");
            if (apps.isEmpty()) {
                apps = appsNamed(call, content, "category");
            }
            JSONObject element = new JSONObject(true);
            if (!apps.isEmpty()) {
                JSONArray list = new JSONArray();
                for (JSONObject app : apps) {
                    JSONObject entry = new JSONObject(true).fluentPut("name", app.getString("title")).fluentPut("innerAppId", app.getString("innerAppId"));
                    if ("H5".equals(app.getString("type"))) {
                        entry.put("h5Info", new JSONObject().fluentPut("title", app.getString("title")).toJSONString());
                    }
                    list.add(entry);
                }
                element.put("list", list);
            } else {
                element.put("content", "抱歉，我还不会这个，您可以说说想用的服务");
                for (Object record : call.store.list("voiceAnswers")) {
                    if (content.contains(((JSONObject) record).getString("keyword"))) {
                        element.put("content", ((JSONObject) record).getString("answer"));
                        break;
                    }
                }
            }
            answer.put("styleId", new JSONArray().fluentAdd(apps.isEmpty() ? TEXT : LIST));
            answer.put("content", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("element", element).toJSONString()));
            return answer;
        });
    }

    /** The available apps whose field (title or category) the text names. */
    private static List<JSONObject> appsNamed(BackendServer.Call call, String content, String field) {
        List<JSONObject> apps = new ArrayList<>();
        for (Object record : call.store.list("apps")) {
            JSONObject app = (JSONObject) record;
            if (app.getBooleanValue("available") && content.contains(app.getString(field))) {
                apps.add(app);
            }
        }
        return apps;
    }
}
