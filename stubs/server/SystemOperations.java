/*
 * The backend replacement's system, advert and home-page operations: banners ("banners": mId,
 * type, picUrl, innerAppId, h5Info, label), the home page's blocks, play list, notices and
 * weather, the app's global settings, the identity-code tip ("introduces"), the agreement and version checks, districts, pop-up ads
 * (each shown once to a device), share-for-prize codes (each prize once per person), and the
 * union-cities list of the citylib library (GET /citylib/city/unionCitys).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;

class SystemOperations {

    static void register(BackendServer server) {
        // Banners of the requested type (openApp, primaryPageUp, primaryPageCenter ...), in seed order.
        server.register("com.synelio.smt.advert.getBanner", call -> banners(call, call.body.getString("type")));
        // The home page's top background: the "background" banners.
        server.register("com.synelio.smt.advert.getBackground", call -> banners(call, "background"));
        // Counts a click on a banner, pop-up ad or prize.
        server.register("com.synelio.smt.banner.setClick", call -> {
            String mId = call.body.getString("mId");
            for (String list : new String[]{"banners", "popups", "shares"}) {
                JSONObject record = call.store.find(list, "mId", mId);
                if (record != null) {
                    synchronized (record) {
                        record.put("clicks", record.getIntValue("clicks") + 1);
                    }
                    return null;
                }
            }
            throw new BackendServer.Fail("2001", "广告不存在");
        });
        // The pop-up ads this device has not been shown yet; they count as shown once answered.
        server.register("com.synelio.smt.advert.getPopupBanner", call -> {
            String device = String.valueOf(call.headers.getFirst("DeviceId"));
            JSONArray popups = new JSONArray();
            for (Object record : call.store.list("popups")) {
                JSONObject popup = (JSONObject) record;
                synchronized (popup) {
                    JSONArray shownTo = popup.getJSONArray("shownTo");
                    if (shownTo == null) {
                        popup.put("shownTo", shownTo = new JSONArray());
                    }
                    if (!shownTo.contains(device)) {
                        shownTo.add(device);
                        popups.add(copy(call, popup, "mId", "imageUrl", "innerAppId", "h5Info"));
                    }
                }
            }
            return popups;
        });
        // Share for prize: a share code (found in the copied text) of someone else gives its prize
        // once to each caller; anything else answers no prize (no imageUrl).
        server.register("com.synelio.smt.share.appShare", call -> {
            String tel = call.body.getString("tel");
            String text = call.body.getString("code");
            if (tel == null || tel.isEmpty() || text == null) {
                return new JSONObject();
            }
            for (Object record : call.store.list("shares")) {
                JSONObject share = (JSONObject) record;
                synchronized (share) {
                    JSONArray claimedBy = share.getJSONArray("claimedBy");
                    if (text.contains(share.getString("code")) && !tel.equals(share.getString("sharer")) && !claimedBy.contains(tel)) {
                        claimedBy.add(tel);
                        server.log("prize " + share.getString("mId") + " to " + tel);
                        return copy(call, share, "mId", "imageUrl", "innerAppId", "h5Info");
                    }
                }
            }
            return new JSONObject();
        });
        // Home notices, newest first.
        server.register("com.synelio.smt.notice.getHomeNotice", call -> {
            JSONArray notices = new JSONArray();
            notices.addAll(call.store.list("homeNotices"));
            notices.sort(Comparator.comparing((Object notice) -> ((JSONObject) notice).getString("timeDate")).reversed());
            return notices;
        });
        // Home page blocks: title, style, "more" button and their entries.
        server.register("com.synelio.smt.home.homePage", call -> {
            JSONArray blocks = new JSONArray();
            for (Object record : call.store.list("homeBlocks")) {
                JSONObject block = (JSONObject) ((JSONObject) record).clone();
                JSONArray entries = new JSONArray();
                for (Object entry : block.getJSONArray("data")) {
                    entries.add(copy(call, (JSONObject) entry, "imageUrl", "innerAppId", "h5Info"));
                }
                block.put("data", entries);
                blocks.add(block);
            }
            return blocks;
        });
        // The play block: title, "more" button, its first item as the big banner, the others as the list.
        server.register("com.synelio.smt.home.getPlay", call -> {
            JSONArray blocks = call.store.list("homePlay");
            if (blocks.isEmpty() || blocks.getJSONObject(0).getJSONArray("items").isEmpty()) {
                return null;
            }
            JSONArray items = blocks.getJSONObject(0).getJSONArray("items");
            JSONObject play = new JSONObject(true);
            play.put("title", blocks.getJSONObject(0).getString("title"));
            play.put("more", blocks.getJSONObject(0).getJSONObject("more"));
            play.put("play", copy(call, items.getJSONObject(0), "imageUrl", "title", "innerAppId", "h5Info"));
            JSONArray list = new JSONArray();
            for (int i = 1; i < items.size(); i++) {
                list.add(copy(call, items.getJSONObject(i), "imageUrl", "title", "innerAppId", "h5Info"));
            }
            play.put("playList", list);
            return play;
        });
        // The weather of the stored city nearest to the caller's App-Location ("lat,lng").
        server.register("com.synelio.smt.system.weather", call -> {
            double[] at = location(call);
            JSONObject nearest = null;
            for (Object record : call.store.list("weather")) {
                JSONObject city = (JSONObject) record;
                if (nearest == null || at != null && distance(city, at) < distance(nearest, at)) {
                    nearest = city;
                }
            }
            if (nearest == null) {
                throw new BackendServer.Fail("2001", "暂无天气信息");
            }
            return copy(call, nearest, "city", "temperature", "weatherCoin");
        });
        // The districts; innerAppId is the district's page, empty for none.
        server.register("com.synelio.smt.system.districtList", call -> {
            JSONArray districts = new JSONArray();
            for (Object record : call.store.list("districts")) {
                districts.add(copy(call, (JSONObject) record, "name", "innerAppId"));
            }
            return districts;
        });
        server.register("com.synelio.smt.system.globalConfig", call -> call.store.list("globalConfig").getJSONObject(0));
        // The ride-code hub's identity-code tip: its title and the app or page it links to.
        server.register("com.synelio.smt.overall.getIntroduce", call -> copy(call, call.store.list("introduces").getJSONObject(0), "title", "innerAppId", "h5Info"));
        // Whether the signed-in user has agreed to the latest agreement.
        server.register("com.synelio.smt.system.agreementCheck", call -> {
            JSONObject user = call.store.find("users", "mobile", call.user());
            return new JSONObject().fluentPut("latestVersion", user.getIntValue("agreedVersion") >= latestAgreement(call));
        });
        server.register("com.synelio.smt.system.agreementUpdate", call -> {
            JSONObject user = call.store.find("users", "mobile", call.user());
            user.put("agreedVersion", latestAgreement(call));
            return null;
        });
        // The newest stored version when it is newer than the caller's App-Version, else nothing
        // newer ({}).
        server.register("com.synelio.smt.system.versionSearch", call -> {
            String current = call.headers.getFirst("App-Version");
            JSONObject latest = null;
            for (Object record : call.store.list("versions")) {
                JSONObject version = (JSONObject) record;
                if (latest == null || compareVersions(version.getString("versionNumber"), latest.getString("versionNumber")) > 0) {
                    latest = version;
                }
            }
            if (latest == null || compareVersions(latest.getString("versionNumber"), current) <= 0) {
                return new JSONObject();
            }
            return copy(call, latest, "versionNumber", "versionContent", "appUpdatePath", "force");
        });
        // The update packages of the stored versions (/download/<versionNumber>.apk).
        server.route("/download/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/download/".length());
            JSONObject version = server.store.find("versions", "versionNumber", name.replaceAll("\\.apk$", ""));
            byte[] body = version == null ? new byte[0] : ("update package " + name).getBytes(StandardCharsets.UTF_8);
            BackendServer.send(exchange, version == null ? 404 : 200, "application/vnd.android.package-archive", body);
        });
        // The citylib library's union cities (plain JSON).
        server.route("/citylib/city/unionCitys", exchange -> {
            JSONArray cities = new JSONArray();
            for (Object record : server.store.list("unionCities")) {
                if (((JSONObject) record).getBooleanValue("open")) {
                    JSONObject city = (JSONObject) ((JSONObject) record).clone();
                    city.remove("open");
                    cities.add(city);
                }
            }
            BackendServer.send(exchange, 200, "application/json;charset=utf-8",
                    new JSONObject().fluentPut("unionCitysList", cities).toJSONString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JSONArray banners(BackendServer.Call call, String type) {
        JSONArray banners = new JSONArray();
        for (Object banner : call.store.list("banners")) {
            JSONObject record = (JSONObject) banner;
            if (record.getString("type").equals(type)) {
                banners.add(copy(call, record, "mId", "type", "picUrl", "innerAppId", "h5Info", "label"));
            }
        }
        return banners;
    }

    /** The record's fields, with this server's paths as full URLs. */
    private static JSONObject copy(BackendServer.Call call, JSONObject record, String... fields) {
        JSONObject copy = new JSONObject(true);
        for (String field : fields) {
            Object value = record.get(field);
            copy.put(field, value instanceof String ? call.server.absolute((String) value) : value);
        }
        return copy;
    }

    private static int latestAgreement(BackendServer.Call call) {
        int latest = 0;
        for (Object record : call.store.list("agreements")) {
            latest = Math.max(latest, ((JSONObject) record).getIntValue("version"));
        }
        return latest;
    }

    /** Compares dotted version numbers part by part as numbers; a missing one is the oldest. */
    static int compareVersions(String a, String b) {
        if (a == null || a.isEmpty() || b == null || b.isEmpty()) {
            return (a == null || a.isEmpty() ? 0 : 1) - (b == null || b.isEmpty() ? 0 : 1);
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    /** The caller's "lat,lng", or null before its first fix (0,0) or without one. */
    private static double[] location(BackendServer.Call call) {
        try {
            String[] parts = call.headers.getFirst("App-Location").split(",");
            double[] at = {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
            return at[0] == 0 && at[1] == 0 ? null : at;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double distance(JSONObject city, double[] at) {
        return Math.hypot(city.getDoubleValue("lat") - at[0], city.getDoubleValue("lng") - at[1]);
    }
}
