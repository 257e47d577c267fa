package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Travel guide: road events for the map and the places web service (nearby search), from seed-travel.json. */
final class RoutesTravel {

    private static final Gson GSON = new Gson();

    /** Road events as the app reads them (Id, EventName, GroupName, OrigLat, OrigLong, Description) and places. */
    static final class TravelState {
        List<Map<String, Object>> events = new ArrayList<>();
        List<Place> places = new ArrayList<>();
        /** Places by the app's search keyword ("type": hospital, Toll Plaza, PetrolPump, ...) with Name, Latitude, Longitude. */
        List<Map<String, Object>> highwayPlaces = new ArrayList<>();
        /** Trips left on each vehicle's pass at a plaza: vehicle, PlazaId, user_type, trip. */
        List<Map<String, String>> tollTrips = new ArrayList<>();

        static TravelState load() {
            try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-travel.json"), StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, TravelState.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    static final class Place {
        String name, vicinity;
        List<String> types;
        double lat, lng;
    }

    private RoutesTravel() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            TravelState t = s.part(TravelState.class, TravelState::load);
            switch (path) {
                case "/api/eventdata":
                    return Routes.json(Routes.map("success", true, "data", t.events));
                case "/maps/api/place/nearbysearch/json":
                    return nearby(r, t);
                case "/api/places":
                    return nearest(r, t);
                case "/api/tollgeofencing":
                    return trips(r, t);
                default:
                    return null;
            }
        }
    }

    /** Places within radius (metres) of location "lat,lng" having one of the types joined by "|". */
    private static Standin.Reply nearby(Standin.Request r, TravelState t) {
        String[] at = String.valueOf(r.param("location")).split(",");
        // This stub never checks a key parameter, unlike Google's Places Nearby Search, which
        // answers REQUEST_DENIED when the request has no valid API key.
        if (at.length != 2 || r.param("types") == null) return Routes.json(Routes.map("status", "INVALID_REQUEST", "results", new ArrayList<>()));
        double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
        // A missing radius falls back to 50000 metres here, unlike Google's Nearby Search, which
        // rejects a request that gives neither radius nor rankby=distance.
        double radius = Double.parseDouble(r.params.getOrDefault("radius", "50000"));
        List<String> wanted = Arrays.asList(r.param("types").split("\\|"));
        List<Object> results = new ArrayList<>();
        for (Place p : t.places) {
            if (distance(lat, lng, p.lat, p.lng) <= radius && p.types.stream().anyMatch(wanted::contains)) {
                // Each result carries only name, vicinity, types and geometry, unlike Google's
                // results, which also carry fields such as place_id.
                results.add(Routes.map("name", p.name, "vicinity", p.vicinity, "types", p.types,
                        "geometry", Routes.map("location", Routes.map("lat", p.lat, "lng", p.lng))));
            }
        }
        return Routes.json(Routes.map("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results));
    }

    /** The nearest place of the keyword's type to Latitude, Longitude, with its distance in km. */
    private static Standin.Reply nearest(Standin.Request r, TravelState t) {
        double lat = Double.parseDouble(r.params.getOrDefault("Latitude", "0")), lng = Double.parseDouble(r.params.getOrDefault("Longitude", "0"));
        Map<String, Object> best = null;
        double bestKm = 0;
        for (Map<String, Object> p : t.highwayPlaces) {
            double km = distance(lat, lng, (Double) p.get("Latitude"), (Double) p.get("Longitude")) / 1000;
            if (String.valueOf(r.param("type")).equalsIgnoreCase((String) p.get("type")) && (best == null || km < bestKm)) {
                best = p;
                bestKm = km;
            }
        }
        if (best == null) return Routes.json(Routes.map("Status", false, "Error", "No " + r.param("type") + " found near you", "Data", new ArrayList<>()));
        double km = Math.round(bestKm * 100) / 100.0;
        return Routes.json(Routes.map("Status", true, "Error", "", "Data", List.of(Routes.map("Latitude", best.get("Latitude"), "Longitude", best.get("Longitude"),
                "Name", best.get("Name"), "Message", "The nearest " + r.param("type") + " is " + best.get("Name") + ", " + km + " km away", "Distance", km))));
    }

    /** The trips left for the vehicle's pass at the plaza. */
    private static Standin.Reply trips(Standin.Request r, TravelState t) {
        for (Map<String, String> pass : t.tollTrips) {
            if (pass.get("vehicle").equalsIgnoreCase(String.valueOf(r.param("vehicle"))) && pass.get("PlazaId").equals(r.param("PlazaId"))) {
                return Routes.json(Routes.map("Status", true, "Data", pass));
            }
        }
        return Routes.json(Routes.map("Status", false, "Data", null));
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
