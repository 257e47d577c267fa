/*
 * Answers requests to the restaurant API host from seed data held as one part of the shared State,
 * filtering each list by the request's parameters and shaping rows into the API's wrapped JSON.
 */
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for the restaurant API (developers.zomato.com/api/v2.1): answers from stubs/server/seed-zomato.json, filtered by the query. */
final class RoutesZomato {

    static final String HOST = "developers.zomato.com";
    /** Nearby search radius in km. */
    static final double RADIUS = 10;

    /** The seed data (read again after each reset). */
    static final class Data {
        List<Map<String, Object>> categories, locations, cuisines, establishments, collections, restaurants, reviews, daily_menus;
    }

    private RoutesZomato() {
    }

    static Data seed() {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-zomato.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        if (!HOST.equals(r.host) || !path.startsWith("/api/v2.1/")) return null;
        String key = r.headers.get("user-key");
        // Any non-empty user-key is accepted here; the real API answers 403 only for keys it does
        // not know, not just for missing ones.
        if (key == null || key.isEmpty()) {
            return new Standin.Reply(403, "application/json", new Gson().toJson(Routes.map("code", 403, "status", "Forbidden", "message", "Invalid API Key"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        synchronized (s) {
            Data d = s.part(Data.class, RoutesZomato::seed);
            switch (path.substring("/api/v2.1/".length())) {
                case "categories":
                    return Routes.json(Routes.map("categories", wrap("categories", d.categories, m -> true, "id", "name")));
                case "locations":
                    return locations(r, d);
                case "cuisines":
                    return Routes.json(Routes.map("cuisines", wrap("cuisine", d.cuisines, inCity(r), "cuisine_id", "cuisine_name")));
                case "establishments":
                    return Routes.json(Routes.map("establishments", wrap("establishment", d.establishments, inCity(r), "id", "name")));
                case "collections":
                    return Routes.json(Routes.map("collections", wrap("collection", d.collections, inCity(r), "collection_id", "title", "description"),
                            "has_more", 0, "share_url", "", "display_text", "", "has_total", 0));
                case "search":
                    return search(r, d);
                case "reviews":
                    return reviews(r, d);
                case "dailymenu":
                    return dailyMenu(r, d);
                default:
                    return null;
            }
        }
    }

    private static Standin.Reply locations(Standin.Request r, Data d) {
        String q = text(r.param("query")).trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> l : d.locations) {
            if (!q.isEmpty() && (String.valueOf(l.get("title")).toLowerCase(Locale.ROOT).contains(q)
                    || String.valueOf(l.get("city_name")).toLowerCase(Locale.ROOT).contains(q))) found.add(l);
        }
        return Routes.json(Routes.map("location_suggestions", found, "status", "success", "has_more", 0, "has_total", 0, "user_has_addresses", true));
    }

    /**
     * Only the filters read below are applied; parameters such as q, sort, order, radius, start
     * and count are ignored, and a lat/lon search always uses the fixed RADIUS of 10 km.
     */
    private static Standin.Reply search(Standin.Request r, Data d) {
        String entityId = given(r, "entity_id"), entityType = given(r, "entity_type"), cuisines = given(r, "cuisines"),
                category = given(r, "category"), establishment = given(r, "establishment_id"), collection = given(r, "collection_id");
        Double lat = number(given(r, "lat")), lon = number(given(r, "lon"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : d.restaurants) {
            if (entityId != null && !entityId.equals(id(m.get("subzone".equals(entityType) ? "subzone_id" : "city_id")))) continue;
            if (cuisines != null && !anyIn(m.get("cuisine_ids"), cuisines.split(","))) continue;
            if (category != null && !anyIn(m.get("categories"), category)) continue;
            if (establishment != null && !establishment.equals(id(m.get("establishment_id")))) continue;
            if (collection != null && !anyIn(m.get("collections"), collection)) continue;
            if (lat != null && lon != null && km(lat, lon, m) > RADIUS) continue;
            found.add(m);
        }
        if (lat != null && lon != null) found.sort(Comparator.comparingDouble(m -> km(lat, lon, m)));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : found) {
            list.add(Routes.map("restaurant", Routes.map("id", m.get("id"), "name", m.get("name"), "url", m.get("url"),
                    "location", Routes.map("address", m.get("address"), "latitude", String.valueOf(m.get("latitude")),
                            "longitude", String.valueOf(m.get("longitude")), "city_id", m.get("city_id")),
                    "cuisines", m.get("cuisines"), "currency", m.get("currency"), "featured_image", m.get("featured_image"),
                    "user_rating", Routes.map("aggregate_rating", m.get("aggregate_rating"), "rating_text", m.get("rating_text"),
                            "rating_color", m.get("rating_color")))));
        }
        // Every match is returned in one reply with results_start 0, unlike the real API, which
        // pages results by start and count.
        return Routes.json(Routes.map("results_found", list.size(), "results_start", 0, "results_shown", list.size(), "restaurants", list));
    }

    private static Standin.Reply reviews(Standin.Request r, Data d) {
        String resId = given(r, "res_id");
        if (resId == null) return error("res_id is required");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : d.reviews) {
            if (resId.equals(m.get("res_id"))) {
                list.add(Routes.map("review", Routes.map("rating", m.get("rating"), "review_text", m.get("review_text"),
                        "rating_color", m.get("rating_color"), "review_time_friendly", m.get("review_time_friendly"))));
            }
        }
        // Reviews are not paged either: every review for res_id comes back at once, whatever start
        // or count says.
        return Routes.json(Routes.map("reviews_count", list.size(), "reviews_start", 0, "reviews_shown", list.size(), "user_reviews", list));
    }

    private static Standin.Reply dailyMenu(Standin.Request r, Data d) {
        String resId = given(r, "res_id");
        if (resId == null) return error("res_id is required");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : d.daily_menus) {
            if (!resId.equals(m.get("res_id"))) continue;
            List<Object> dishes = new ArrayList<>();
            for (Object dish : (List<?>) m.get("dishes")) dishes.add(Routes.map("dish", dish));
            list.add(Routes.map("daily_menu", Routes.map("daily_menu_id", m.get("daily_menu_id"), "name", m.get("name"),
                    "start_date", m.get("start_date"), "end_date", m.get("end_date"), "dishes", dishes)));
        }
        if (list.isEmpty()) return error("No Daily Menu Available");
        return Routes.json(Routes.map("daily_menus", list, "status", "success"));
    }

    /** [{wrapper: {field: value, ...}}, ...] of the rows that pass. */
    private static List<Object> wrap(String wrapper, List<Map<String, Object>> rows, Predicate<Map<String, Object>> keep, String... fields) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (!keep.test(row)) continue;
            Map<String, Object> inner = Routes.map();
            for (String f : fields) inner.put(f, row.get(f) instanceof Double ? ((Double) row.get(f)).longValue() : row.get(f));
            list.add(Routes.map(wrapper, inner));
        }
        return list;
    }

    private static Predicate<Map<String, Object>> inCity(Standin.Request r) {
        String city = given(r, "city_id");
        return m -> city == null || city.equals(id(m.get("city_id")));
    }

    private static Standin.Reply error(String message) {
        return new Standin.Reply(400, "application/json", new Gson().toJson(Routes.map("code", 400, "status", "Bad Request", "message", message))
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The parameter's value, or null when it is absent, empty or the text "null". */
    private static String given(Standin.Request r, String name) {
        String v = r.param(name);
        return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
    }

    /** A seed number (Gson reads it as a double) in the form the app sends it: 16.0 -> "16". */
    private static String id(Object v) {
        return v instanceof Double ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    private static boolean anyIn(Object seedList, String... ids) {
        for (Object o : (List<?>) seedList) {
            for (String i : ids) {
                if (id(o).equals(i.trim())) return true;
            }
        }
        return false;
    }

    private static Double number(String v) {
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double lat, double lon, Map<String, Object> m) {
        double la = Math.toRadians((Double) m.get("latitude")), lo = Math.toRadians((Double) m.get("longitude"));
        double dLat = la - Math.toRadians(lat), dLon = lo - Math.toRadians(lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(la) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static String text(String v) {
        return v == null ? "" : v;
    }
}
