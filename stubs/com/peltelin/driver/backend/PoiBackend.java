// Stands in for the POI server behind ReqEnv's host (part of the backend stand-in): keeps each
// user's home (type 3), company (type 4) and backup switch in memory and answers the POI SDK's
// paths with replies of the shape of its models (errno, errmsg, home_poi, company_poi,
// homeCompanySwitch, commonAddresses); a text search lists the places of the backend's data
// ("pois") whose name or address holds the query (poi_list). A request without a uid gets errno 401.
package com.peltelin.driver.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PoiBackend {
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** The places a text search finds, each in the shape of a POI's base_info. */
    private final JsonArray pois;

    PoiBackend(JsonArray pois) {
        this.pois = pois != null ? pois : new JsonArray();
    }

    /** The reply of a POI path, or null for a path this isn't. */
    Map<String, Object> answer(String api, Map<String, String> params) {
        if (!api.startsWith("poi/") && !api.startsWith("address/common/")) return null;
        Map<String, Object> reply = new LinkedHashMap<>();
        String uid = params.get("uid");
        if (uid == null || uid.isEmpty()) return error(reply, 401, "not signed in");
        Map<String, Object> user = users.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        switch (api) {
            case "poi/textsearch":
                String query = params.get("query");
                if (query == null || query.isEmpty()) return error(reply, 400, "query required");
                List<Map<String, Object>> found = new ArrayList<>();
                for (JsonElement poi : pois) {
                    String text = poi.getAsJsonObject().get("displayname").getAsString() + " " + poi.getAsJsonObject().get("address").getAsString();
                    if (text.toLowerCase().contains(query.toLowerCase())) found.add(Map.of("base_info", poi));
                }
                reply.put("poi_list", found);
                // fall through: a search answers like a suggestion
            case "poi/sug":
            case "poi/recommend":
            case "poi/poirec":
                error(reply, 0, "ok");
                putPoi(reply, "home_poi", user.get("3"));
                putPoi(reply, "company_poi", user.get("4"));
                return reply;
            case "poi/submit":
                return error(reply, 0, "ok");
            case "address/common/update":
                String type = params.get("address_type");
                if (!"3".equals(type) && !"4".equals(type)) return error(reply, 400, "bad address_type");
                if (params.containsKey("poi_id")) user.put(type, new LinkedHashMap<>(params));
                else user.remove(type);
                return common(reply, user);
            case "address/common/switch":
                user.put("switch", Integer.parseInt(params.getOrDefault("switch", "0")));
                return common(reply, user);
            case "address/common/get":
                return common(reply, user);
            default:
                return error(reply, 404, "no such api: " + api);
        }
    }

    private static Map<String, Object> error(Map<String, Object> reply, int errno, String errmsg) {
        reply.put("errno", errno);
        reply.put("errmsg", errmsg);
        return reply;
    }

    @SuppressWarnings("unchecked")
    private static void putPoi(Map<String, Object> reply, String key, Object saved) {
        if (saved == null) return;
        Map<String, String> p = (Map<String, String>) saved;
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("poi_id", p.get("poi_id"));
        base.put("displayname", p.get("displayname"));
        base.put("address", p.get("address"));
        base.put("lat", Double.parseDouble(p.getOrDefault("poi_lat", "0")));
        base.put("lng", Double.parseDouble(p.getOrDefault("poi_lng", "0")));
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("base_info", base);
        reply.put(key, poi);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> common(Map<String, Object> reply, Map<String, Object> user) {
        error(reply, 0, "ok");
        reply.put("homeCompanySwitch", user.getOrDefault("switch", 0));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String type : new String[]{"3", "4"}) {
            Map<String, String> p = (Map<String, String>) user.get(type);
            if (p == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", Integer.parseInt(type));
            item.put("poi_id", p.get("poi_id"));
            item.put("displayName", p.get("displayname"));
            item.put("address", p.get("address"));
            item.put("latitude", Double.parseDouble(p.getOrDefault("poi_lat", "0")));
            item.put("longitude", Double.parseDouble(p.getOrDefault("poi_lng", "0")));
            list.add(item);
        }
        reply.put("commonAddresses", list);
        return reply;
    }
}
