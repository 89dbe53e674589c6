/*
 * The backend replacement's in-memory state, seeded from seed.json (a class-path resource beside
 * this file): named lists of records, and the signed-in sessions.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    private final JSONObject data;
    /** Session token → mobile number of the signed-in user. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();

    private Store(JSONObject data) {
        this.data = data;
    }

    static Store seeded() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("server/seed.json is not on the class path");
            }
            return new Store(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** The named list (created empty when the seed has none); lock on it to change it. */
    public synchronized JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The first record of the list whose field equals the value, or null. */
    public JSONObject find(String list, String field, Object value) {
        JSONArray records = list(list);
        synchronized (records) {
            for (Object record : records) {
                if (value != null && value.toString().equals(((JSONObject) record).getString(field))) {
                    return (JSONObject) record;
                }
            }
        }
        return null;
    }
}
