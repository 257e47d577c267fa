package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Toll routes, plazas and fares, highway advisories, favourite routes and vehicle positions (seed-highway.json). */
final class RoutesHighway {

    private static final Gson GSON = new Gson();

    /** What this part keeps: the seed file's lists, and the favourite routes saved since. */
    static final class HighwayState {
        List<Map<String, Object>> routes = new ArrayList<>(), advisories = new ArrayList<>(), vehicles = new ArrayList<>();
        List<Map<String, Object>> favourites = new ArrayList<>();
        int nextFavourite = 1;

        static HighwayState load() {
            try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-highway.json"), StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, HighwayState.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private RoutesHighway() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            HighwayState h = s.part(HighwayState.class, HighwayState::load);
            if (path.equals("/api/route/getallroute")) {
                List<Map<String, Object>> routes = new ArrayList<>();
                for (Map<String, Object> route : h.routes) routes.add(Routes.map("id", route.get("id"), "Roughtdetails", route.get("Roughtdetails")));
                return reply(!routes.isEmpty(), routes.size() + " routes", routes);
            }
            if (path.equals("/api/route/routedetails")) {
                Map<String, Object> route = find(h.routes, "id", r.param("plazaID"));
                return route == null ? reply(false, "No such route", null) : reply(true, route.get("Roughtdetails").toString(), plazas(route));
            }
            if (path.equals("/api/route/faredetails")) {
                for (Map<String, Object> route : h.routes) {
                    Map<String, Object> plaza = find(list(route.get("plazas")), "plazaID", r.param("plazaID"));
                    if (plaza != null) return reply(true, plaza.get("ROUTE").toString(), plaza.get("fares"));
                }
                return reply(false, "No such plaza", null);
            }
            if (path.equals("/api/advisory")) return advisories(r, h);
            if (path.equals("/api/trackvehicle")) return track(r, s, h);
            if (path.equals("/api/favouriteroute")) return favourite(r, h);
            if (path.startsWith("/api/favouriteroute/") && r.method.equals("DELETE")) {
                Map<String, Object> fav = find(h.favourites, "Id", path.substring("/api/favouriteroute/".length()));
                if (fav == null) return reply(false, "No such favourite route", null);
                h.favourites.remove(fav);
                return reply(true, "Favourite route deleted", null);
            }
            return null;
        }
    }

    /** "amount" is how many advisories to send, the latest first; all of them when it is not a number. */
    private static Standin.Reply advisories(Standin.Request r, HighwayState h) {
        List<Map<String, Object>> latest = new ArrayList<>(h.advisories);
        java.util.Collections.reverse(latest);
        String amount = r.param("amount");
        if (amount != null && amount.matches("\\d+")) latest = latest.subList(0, Math.min(latest.size(), Integer.parseInt(amount)));
        return reply(!latest.isEmpty(), latest.size() + " advisories", latest);
    }

    /** The vehicle's last position as the app sent it to /api/UpdateTracking, else as seeded. */
    private static Standin.Reply track(Standin.Request r, State s, HighwayState h) {
        String vehicle = r.param("VehicleNumber");
        for (int i = s.tracks.size() - 1; i >= 0; i--) {
            Map<String, String> t = s.tracks.get(i);
            if (t.get("VehicleNumber") != null && t.get("VehicleNumber").equalsIgnoreCase(vehicle)) {
                return reply(true, "Last position of " + vehicle, Routes.map("VehicleNumber", vehicle, "Latitude", t.get("Latitude"), "Longitude", t.get("Longitude")));
            }
        }
        Map<String, Object> seeded = find(h.vehicles, "VehicleNumber", vehicle);
        return seeded == null ? reply(false, "No position for vehicle " + vehicle, null) : reply(true, "Last position of " + vehicle, seeded);
    }

    /** Mode "Get" lists the device's routes; Mode "Add" saves one. */
    private static Standin.Reply favourite(Standin.Request r, HighwayState h) {
        String gcm = r.param("GcmId");
        if (gcm == null || gcm.isEmpty() || gcm.equals("0")) return reply(false, "Device is not registered", null);
        if ("Get".equalsIgnoreCase(r.param("Mode"))) {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> fav : h.favourites) if (gcm.equals(fav.get("GcmId"))) mine.add(fav);
            return reply(true, mine.size() + " favourite routes", mine);
        }
        if (!"Add".equalsIgnoreCase(r.param("Mode"))) return reply(false, "Unknown mode " + r.param("Mode"), null);
        if (text(r.param("SourceName")).isEmpty() || text(r.param("DestinationName")).isEmpty()) return reply(false, "Source and destination are required", null);
        Map<String, Object> fav = Routes.map("Id", h.nextFavourite++, "GcmId", gcm, "DeviceId", r.param("DeviceId"));
        for (String k : new String[]{"SourceName", "SourceLat", "SourceLong", "DestinationName", "DestinationLat", "DestinationLong"}) fav.put(k, r.param(k));
        h.favourites.add(fav);
        return reply(true, "Favourite route saved", null);
    }

    private static List<Map<String, Object>> plazas(Map<String, Object> route) {
        List<Map<String, Object>> plazas = new ArrayList<>();
        for (Map<String, Object> p : list(route.get("plazas"))) plazas.add(Routes.map("plazaID", p.get("plazaID"), "ROUTE", p.get("ROUTE"), "RouteDescription", p.get("RouteDescription")));
        return plazas;
    }

    /** The entry whose field (a number or text in the seed) reads as the given text. */
    private static Map<String, Object> find(List<Map<String, Object>> items, String field, String value) {
        for (Map<String, Object> item : items) {
            Object v = item.get(field);
            String text = v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
            if (text.equalsIgnoreCase(String.valueOf(value))) return item;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    private static String text(String v) {
        return v == null ? "" : v.trim();
    }

    private static Standin.Reply reply(boolean success, String message, Object data) {
        Map<String, Object> m = Routes.map("success", success, "message", message);
        if (data != null) m.put("data", data);
        return Routes.json(m);
    }
}
