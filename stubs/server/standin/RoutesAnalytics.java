package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * The analytics server of com.elvevio.analytics (POST /analytics-event/...): keeps the events it is sent (add, update,
 * upsert; an event is known by productName and eventTxnId) and computes the query, count, funnel and dashboard reports.
 */
final class RoutesAnalytics {

    private static final Gson GSON = new Gson();

    /** The events kept, in the order first posted, with the time each was last posted. */
    static final class AnalyticsState {
        final List<JsonObject> events = new ArrayList<>();
        final List<Long> postedAt = new ArrayList<>();
    }

    private RoutesAnalytics() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        if (!path.startsWith("/analytics-event/")) return null;
        if (blank(r.headers.get("x-api-key")) || blank(r.headers.get("x-api-user"))) return error(401, "x-api-key and x-api-user are required");
        JsonElement parsed = new JsonParser().parse(r.body);
        if (!parsed.isJsonObject()) return error(400, "a JSON object is required");
        JsonObject body = parsed.getAsJsonObject();
        synchronized (s) {
            AnalyticsState a = s.part(AnalyticsState.class, AnalyticsState::new);
            switch (path.substring("/analytics-event/".length())) {
                case "add":
                    return post(a, body, true, false);
                case "update":
                    return post(a, body, false, true);
                case "upsert":
                    return post(a, body, true, true);
                case "query":
                    return query(a, body);
                case "count-mis":
                    return new Standin.Reply(200, "text/plain", String.valueOf(matching(a, body, 0).size()).getBytes(StandardCharsets.UTF_8));
                case "funnel-mis":
                    return funnel(a, body);
                case "dash":
                    return dash(a, body, r.headers.get("x-time"), "true".equalsIgnoreCase(r.headers.get("x-detail-req")));
                default:
                    return null;
            }
        }
    }

    private static Standin.Reply post(AnalyticsState a, JsonObject event, boolean mayAdd, boolean mayUpdate) {
        if (blank(text(event, "productName")) || blank(text(event, "eventTxnId"))) return error(400, "productName and eventTxnId are required");
        for (int i = 0; i < a.events.size(); i++) {
            JsonObject kept = a.events.get(i);
            if (text(kept, "productName").equals(text(event, "productName")) && text(kept, "eventTxnId").equals(text(event, "eventTxnId"))) {
                if (!mayUpdate) return error(409, "event " + text(event, "eventTxnId") + " exists");
                for (Map.Entry<String, JsonElement> field : event.entrySet()) kept.add(field.getKey(), field.getValue());
                a.postedAt.set(i, System.currentTimeMillis());
                return Routes.json(kept);
            }
        }
        if (!mayAdd) return error(404, "no event " + text(event, "eventTxnId"));
        a.events.add(event);
        a.postedAt.add(System.currentTimeMillis());
        return Routes.json(event);
    }

    /** The kept events of the query's product that equal it in each field it sets, posted at or after {@code since}. */
    private static List<JsonObject> matching(AnalyticsState a, JsonObject query, long since) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < a.events.size(); i++) {
            JsonObject e = a.events.get(i);
            boolean match = a.postedAt.get(i) >= since;
            for (String field : new String[]{"productName", "eventName", "eventTxnId", "funnelId"}) {
                match &= !query.has(field) || text(query, field).equals(text(e, field));
            }
            if (match) found.add(e);
        }
        return found;
    }

    private static Standin.Reply query(AnalyticsState a, JsonObject q) {
        List<JsonObject> found = matching(a, q, 0);
        int offset = Math.min(q.has("offset") ? q.get("offset").getAsInt() : 0, found.size());
        int limit = q.has("limit") && q.get("limit").getAsInt() > 0 ? q.get("limit").getAsInt() : found.size();
        return Routes.json(found.subList(offset, Math.min(found.size(), offset + limit)));
    }

    /** Per step of the funnel, in step order: the events that reached it and how many of them succeeded. */
    private static Standin.Reply funnel(AnalyticsState a, JsonObject q) {
        if (!q.has("funnelId")) return error(400, "funnelId is required");
        Map<Integer, Map<String, Object>> steps = new TreeMap<>();
        for (JsonObject e : matching(a, q, 0)) {
            if (!e.has("funnelStepId")) continue;
            int step = e.get("funnelStepId").getAsInt();
            Map<String, Object> row = steps.computeIfAbsent(step, k -> Routes.map("funnelId", text(q, "funnelId"), "funnelStepId", k,
                    "eventName", text(e, "eventName"), "count", 0L, "successCount", 0L));
            row.put("count", (Long) row.get("count") + 1);
            if (success(e)) row.put("successCount", (Long) row.get("successCount") + 1);
        }
        return Routes.json(new ArrayList<>(steps.values()));
    }

    /** Totals over the events posted within the last {@code time} ("30m", "24h", "7d"), and per event name if asked. */
    private static Standin.Reply dash(AnalyticsState a, JsonObject q, String time, boolean detail) {
        if (time == null || !time.matches("\\d+[mhd]")) return error(400, "X-Time must be minutes, hours or days, as 30m, 24h or 7d");
        long n = Long.parseLong(time.substring(0, time.length() - 1));
        TimeUnit unit = time.endsWith("m") ? TimeUnit.MINUTES : time.endsWith("h") ? TimeUnit.HOURS : TimeUnit.DAYS;
        List<JsonObject> found = matching(a, q, System.currentTimeMillis() - unit.toMillis(n));
        long success = 0;
        Map<String, Long> byEvent = new LinkedHashMap<>();
        for (JsonObject e : found) {
            if (success(e)) success++;
            byEvent.merge(text(e, "eventName"), 1L, Long::sum);
        }
        return Routes.json(Routes.map("total", found.size(), "success", success, "failed", found.size() - success, "byEvent", detail ? byEvent : null));
    }

    private static boolean success(JsonObject e) {
        return e.has("status") && e.get("status").getAsBoolean();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Standin.Reply error(int code, String message) {
        return new Standin.Reply(code, "application/json", GSON.toJson(Routes.map("error", message)).getBytes(StandardCharsets.UTF_8));
    }
}
