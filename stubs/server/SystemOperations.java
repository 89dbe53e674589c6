/*
 * The backend replacement's system and advert operations.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class SystemOperations {

    static void register(BackendServer server) {
        // Banners of the requested type (openApp, home, busCode ...), in seed order.
        server.register("com.synelio.smt.advert.getBanner", call -> {
            JSONArray banners = new JSONArray();
            for (Object banner : call.store.list("banners")) {
                JSONObject record = (JSONObject) banner;
                if (record.getString("type").equals(call.body.getString("type"))) {
                    JSONObject copy = (JSONObject) record.clone();
                    copy.put("picUrl", call.server.absolute(record.getString("picUrl")));
                    banners.add(copy);
                }
            }
            return banners;
        });
    }
}
