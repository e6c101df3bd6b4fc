// Stands in for the app's backend (the API server behind ReqEnv's hosts): a plain HTTP server on
// 127.0.0.1 that answers the API paths the app calls with {"errno","errmsg","data"} replies from its
// data file (data.json beside this file, or the one a run names; "${host}" in it reads as this
// server's url) and from what earlier requests changed: the online status, published travels, taken
// orders, moved departures and the uploads it keeps. An unknown id, and an API it doesn't serve, get
// errno 404; the POI paths are PoiBackend's, over the data's places; voice/* answers the bytes of its path.
package com.peltelin.driver.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStub {
    /** The data file of a run that names none (system property driver.backend.data names one). */
    public static final String DATA = "stubs/com/peltelin/driver/backend/data.json";
    /** Messages a page of dGetHomeMsgList holds. */
    static final int PAGE = 10;

    private final HttpServer server;
    private JsonObject data;
    private PoiBackend poi;
    private final List<String> uploads = new CopyOnWriteArrayList<>();

    private BackendStub(HttpServer server) {
        this.server = server;
    }

    public static BackendStub start() throws IOException {
        return start(Paths.get(System.getProperty("driver.backend.data", DATA)));
    }

    /** Starts on a free port of 127.0.0.1 with the data file's data and points the app's hosts at it (system property driver.backend.host). */
    public static BackendStub start(Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BackendStub stub = new BackendStub(server);
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("${host}", stub.url());
        stub.data = JsonParser.parseString(text).getAsJsonObject();
        stub.poi = new PoiBackend(stub.data.getAsJsonArray("pois"));
        server.createContext("/", stub::answer);
        server.start();
        System.setProperty("driver.backend.host", stub.url());
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bodies posted to the upload path (sdk/log/upload), as the server keeps them. */
    public List<String> uploads() {
        return uploads;
    }

    private void answer(HttpExchange ex) throws IOException {
        String api = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if (api.startsWith("voice/")) { // voice message files: the bytes of their name
            byte[] voice = api.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, voice.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(voice);
            }
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        if (api.equals("sdk/log/upload")) uploads.add(body);
        else parse(body, params);
        Object reply = poi.answer(api, params);
        if (reply == null) {
            try {
                reply = reply(api, params);
            } catch (Refusal r) {
                reply = error(r.errno, r.getMessage());
            }
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private JsonObject reply(String api, Map<String, String> p) {
        JsonObject travels = data.getAsJsonObject("travels");
        JsonObject answer = new JsonObject();
        switch (api) {
            case "dGetHomePageInfo":
                return ok(data.get("home"));
            case "dGetHomeMsgList":
                return ok(messages(p.get("tab_type"), Integer.parseInt(p.getOrDefault("page", "1"))));
            case "dSetOnlineStatus": // a start off that the data intercepts answers its reply and stays off
                String status = p.getOrDefault("status", "0");
                if (status.equals("1") && data.get("startOff") instanceof JsonObject) return data.getAsJsonObject("startOff");
                data.getAsJsonObject("onlineStatus").addProperty("isOnline", Integer.parseInt(status));
                return ok(null);
            case "dGetOnlineStatus":
                return ok(data.get("onlineStatus"));
            case "dGetSfcIndex":
                answer = city(p).getAsJsonObject("sfcIndex").deepCopy();
                answer.addProperty("city_id", p.get("city_id"));
                return ok(answer);
            case "dGetSfcActs":
                return ok(city(p).get("sfcActs"));
            case "dGetBusinessArea":
                answer.add("list", city(p).get("businessAreas"));
                return ok(answer);
            case "dGetDestCounty":
                answer.add("list", city(p).get("destCounties"));
                return ok(answer);
            case "dGetTravelList":
                JsonArray list = new JsonArray();
                for (String id : travels.keySet()) list.add(travel(id, "status"));
                answer.add("list", list);
                return ok(answer);
            case "dPublishTravel":
                int n = travels.size();
                String travelId;
                do travelId = "T" + ++n; while (travels.has(travelId));
                JsonObject published = new JsonObject();
                published.add("status", data.get("publishedTravelStatus"));
                travels.add(travelId, published);
                answer.addProperty("travel_id", travelId);
                return ok(answer);
            case "dCheckTravelStatus":
                return ok(travel(p.get("travel_id"), "status"));
            case "dQueryRoute":
                return ok(travel(p.get("travel_id"), "title", "content"));
            case "dQueryRoutePlanning":
                JsonElement route = find(travels, p.get("travel_id"), "travel").getAsJsonObject().get("route");
                answer.add("list", route != null ? route : new JsonArray());
                return ok(answer);
            case "dGetSfcOrderList":
                JsonArray orders = new JsonArray();
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("orders").entrySet()) {
                    if (!e.getValue().getAsJsonObject().get("list_type").getAsString().equals(p.get("list_type"))) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("oid", e.getKey());
                    item.add("travel_id", e.getValue().getAsJsonObject().get("travel_id"));
                    orders.add(item);
                }
                answer.add("list", orders);
                return ok(answer);
            case "dCheckStriveOrder":
                JsonObject order = order(p);
                if (order.has("taken") && order.get("taken").getAsBoolean()) throw new Refusal(409, "order taken: " + p.get("oid"));
                order.addProperty("taken", true);
                return ok(null);
            case "dApplyArrived":
                return ok(order(p).get("arrived"));
            case "dGetSceneCard":
                JsonElement card = order(p).get("sceneCard");
                if (card == null) return ok(null);
                answer = card.getAsJsonObject().deepCopy();
                answer.addProperty("oid", p.get("oid"));
                return ok(answer);
            case "dUpdateDeparture":
                order(p).addProperty("update_id", p.get("update_id"));
                answer.addProperty("update_id", p.get("update_id"));
                answer.addProperty("oid", p.get("oid"));
                return ok(answer);
            case "gulfstream/pay/v1/client/getPayInfo":
                return ok(find(data.getAsJsonObject("payInfo"), p.get("oid"), "order"));
            case "sdk/log/upload":
                return ok(null);
            default:
                throw new Refusal(404, "no such api: " + api);
        }
    }

    /** One page of a tab's messages, with the tabs; tab -9999 asks for the tabs alone. */
    private JsonObject messages(String tab, int page) {
        JsonArray all = "-9999".equals(tab) ? new JsonArray() : find(data.getAsJsonObject("messages"), tab, "tab").getAsJsonArray();
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE); i < Math.min(all.size(), page * PAGE); i++) list.add(all.get(i));
        JsonObject pager = new JsonObject();
        pager.add("mList", list);
        pager.add("mTabDatas", data.get("messageTabs"));
        return pager;
    }

    private JsonObject city(Map<String, String> p) {
        return find(data.getAsJsonObject("cities"), p.get("city_id"), "city").getAsJsonObject();
    }

    private JsonObject order(Map<String, String> p) {
        return find(data.getAsJsonObject("orders"), p.get("oid"), "order").getAsJsonObject();
    }

    /** The travel's id and the named fields of it. */
    private JsonObject travel(String id, String... fields) {
        JsonObject travel = find(data.getAsJsonObject("travels"), id, "travel").getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("travel_id", id);
        for (String f : fields) answer.add(f, travel.get(f));
        return answer;
    }

    private static JsonElement find(JsonObject map, String id, String what) {
        JsonElement found = id == null ? null : map.get(id);
        if (found == null) throw new Refusal(404, "no such " + what + ": " + id);
        return found;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = error(0, "ok");
        if (data != null && !data.isJsonNull()) reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int errno, String errmsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errno", errno);
        reply.addProperty("errmsg", errmsg);
        return reply;
    }

    /** A request the data refuses: its errno and message. */
    private static class Refusal extends RuntimeException {
        final int errno;

        Refusal(int errno, String errmsg) {
            super(errmsg);
            this.errno = errno;
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
