// Stands in for the app's backend (the API server behind ReqEnv's hosts): a plain HTTP server on
// 127.0.0.1 that answers the API paths the app calls with {"errno","errmsg","data"} replies whose
// data echoes the request's params (the home page APIs answer with home data; dGetOnlineStatus: the status the last
// dSetOnlineStatus asked for); voice/* answers the bytes of its path; an API it doesn't serve gets errno 404.
package com.peltelin.driver.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendStub {
    /** The API names the app's requests use. */
    static final Set<String> APIS = new HashSet<>(Arrays.asList(
            "gulfstream/pay/v1/client/getPayInfo", "dBeginTravel", "dChangeRoutePlanning", "dGetTravelDetail", "dInviteDetail",
            "dQueryRoute", "dUpdateDeparture", "dGetSceneCard",
            "dSetOnlineStatus", "dGetOnlineStatus", "dConfigApiCallback", "sdk/log/upload"));
    /** Carpool and serving APIs; the list ones answer data {"list":[request params]}. */
    static final Set<String> SFC_APIS = new HashSet<>(Arrays.asList(
            "dGetSfcIndex", "dGetSfcActs", "dGetTravelList", "dCheckStriveOrder", "dCheckTravelStatus"));
    static final Set<String> LIST_APIS = new HashSet<>(Arrays.asList(
            "dGetBusinessArea", "dGetDestCounty", "dGetSfcOrderList", "dQueryRoutePlanning"));
    /** Published travels by travel id; dCheckTravelStatus answers status 1 (published) for them. */
    private final Map<String, Map<String, String>> travels = new java.util.concurrent.ConcurrentHashMap<>();

    /** The home page's APIs, answered with home data instead of the echo. */
    static final Set<String> HOME_APIS = new HashSet<>(Arrays.asList("dGetHomePageInfo", "dGetHomeMsgList"));

    private final HttpServer server;
    /** The status the last dSetOnlineStatus asked for; dGetOnlineStatus answers with it. */
    private volatile String onlineStatus = "0";

    private BackendStub(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1 and points the app's hosts at it (system property driver.backend.host). */
    public static BackendStub start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BackendStub stub = new BackendStub(server);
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
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Map<String, Object> reply = new LinkedHashMap<>();
        Object data = APIS.contains(api) || SFC_APIS.contains(api) ? params : null;
        if (LIST_APIS.contains(api)) data = java.util.Collections.singletonMap("list", java.util.Collections.singletonList(params));
        if (api.equals("dPublishTravel")) {
            String id = "T" + (travels.size() + 1);
            travels.put(id, params);
            data = java.util.Collections.singletonMap("travel_id", id);
        }
        if (api.equals("dCheckTravelStatus") && travels.containsKey(params.get("travel_id"))) {
            data = java.util.Collections.singletonMap("status", 1);
        }
        if (api.equals("dApplyArrived")) data = arrivedIntercept(params.get("oid"));
        if (HOME_APIS.contains(api)) {
            reply.put("errno", 0);
            reply.put("errmsg", "ok");
            reply.put("data", "dGetHomePageInfo".equals(api) ? homePage() : homeMessages(params));
        } else if (data != null) {
            reply.put("errno", 0);
            reply.put("errmsg", "ok");
            if (api.equals("dSetOnlineStatus")) onlineStatus = params.getOrDefault("status", "0");
            reply.put("data", api.equals("dGetOnlineStatus") ? onlineState() : data);
        } else {
            reply.put("errno", 404);
            reply.put("errmsg", "no such api: " + api);
        }
        Map<String, Object> poi = PoiBackend.answer(api, params);
        if (poi != null) reply = poi; // the POI server's paths
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> onlineState() {
        Map<String, String> state = new LinkedHashMap<>();
        state.put("isOnline", onlineStatus);
        state.put("needOffline", "0");
        state.put("isRecordPermission", "0");
        return state;
    }

    /** The arrival answer: a one-button intercept dialog (type 1) naming the order. */
    private static Map<String, Object> arrivedIntercept(String oid) {
        Map<String, Object> button = new LinkedHashMap<>();
        button.put("text", "OK");
        button.put("highlight", 1);
        Map<String, Object> dialog = new LinkedHashMap<>();
        dialog.put("title", "Arrived");
        dialog.put("content", "Order " + oid);
        dialog.put("buttons", java.util.Collections.singletonList(button));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("intercept_type", 1);
        data.put("dialog", dialog);
        return data;
    }

    /** The home page: two marketing banners (H5 pages on this server) and an order-boom activity's privileges. */
    private Map<String, Object> homePage() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bannerInfo", Map.of("flipInterval", 3000, "banners", List.of(
                Map.of("activityId", "1", "title", "Peak-hour reward", "content", "Finish 10 orders today", "jumpUrlType", "h5", "jumpUrl", url() + "/h5/reward"),
                Map.of("activityId", "2", "title", "Invite a driver", "content", "Both of you get a bonus", "jumpUrlType", "h5", "jumpUrl", url() + "/h5/invite"))));
        data.put("privilege", Map.of("actId", "boom-1", "boomDate", "today", "boomRange", "city", "privileges", List.of(
                Map.of("title", "Order boom", "subtitle", "Orders up <b>30%</b> near you", "value", "<b>+5</b> per order", "jumpUrl", url() + "/h5/boom"))));
        return data;
    }

    /** One page of the home messages of a tab: a normal and a weak card on page 1, none after. */
    private Map<String, Object> homeMessages(Map<String, String> params) {
        Map<String, Object> data = new LinkedHashMap<>();
        boolean first = "1".equals(params.getOrDefault("page", "1"));
        data.put("mList", !first ? List.of() : List.of(
                Map.of("mType", 3, "mTitle", "Service score updated", "mText", "Your score this week is 98", "mPushTimeInSeconds", 1765800000L,
                        "mUrl", url() + "/h5/score", "mActionButton", Map.of("mText", "View", "mUrl", url() + "/h5/score")),
                Map.of("mType", 20, "mTitle", "New rules", "mText", "Night orders pay more from Monday", "mUrl", url() + "/h5/rules",
                        "mBottom", Map.of("mText", "Read", "mUrl", url() + "/h5/rules"))));
        data.put("mTabDatas", List.of(Map.of("mType", 1, "mName", "Home")));
        return data;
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
