package standin;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** Emergency help and incident reports: responders near a point, SOS / live-assistance calls, reports with photos and their history. */
final class RoutesSos {

    /** Responders farther than this from the caller are not sent. */
    private static final double RADIUS_KM = 50;
    private static final Gson GSON = new Gson();

    /** Responders from seed-sos.json (Latitude, Longitude, Type, Mobile, Username) and what the app sent since. */
    static final class SosState {
        List<Map<String, Object>> responders = new ArrayList<>();
        /** SOSTracking calls as sent. */
        final List<Map<String, String>> calls = new ArrayList<>();
        /** SpotEventLog reports: the text parts, plus "photo" (the file part's name, type and size) and "id". */
        final List<Map<String, String>> reports = new ArrayList<>();

        static SosState load() {
            Path seed = Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")).resolveSibling("seed-sos.json");
            try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, SosState.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private RoutesSos() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            SosState sos = s.part(SosState.class, SosState::load);
            if (r.host.equals("www.images.example") && path.startsWith("/eventimage/")) return photo(sos, path);
            switch (path) {
                case "/api/amblocationapi":
                    return responders(r, sos);
                case "/api/sostracking":
                    return call(r, sos);
                case "/api/spoteventlog":
                    return report(r, sos);
                case "/api/devicedata":
                    return history(r, sos);
                default:
                    return null;
            }
        }
    }

    private static Standin.Reply responders(Standin.Request r, SosState sos) {
        Double lat = number(r.param("latitude")), lng = number(r.param("longitude"));
        if (lat == null || lng == null) return Routes.json(Routes.map("success", false, "data", new ArrayList<>()));
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> p : sos.responders) {
            if (km(lat, lng, (Double) p.get("Latitude"), (Double) p.get("Longitude")) <= RADIUS_KM) near.add(p);
        }
        return Routes.json(Routes.map("success", true, "data", near));
    }

    private static Standin.Reply call(Standin.Request r, SosState sos) {
        boolean ok = number(r.param("Latitude")) != null && number(r.param("Longitude")) != null
                && ("SOS".equals(r.param("typeOfCall")) || "LA".equals(r.param("typeOfCall")))
                && !text(r.param("receiverPhoneNumber")).isEmpty() && !text(r.param("EmailId")).isEmpty();
        if (ok) sos.calls.add(new LinkedHashMap<>(r.params));
        return Routes.json(Routes.map("success", ok));
    }

    private static Standin.Reply report(Standin.Request r, SosState sos) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = text(r.headers.get("content-type"));
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            for (String part : r.body.split("--" + type.substring(b + 9).replace("\"", ""))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end), content = part.substring(end + 4).replaceFirst("\r\n$", "");
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    parts.put("photo", head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") + " " + content.length());
                } else {
                    parts.put(name, content);
                }
            }
        }
        boolean ok = parts.containsKey("photo") && number(parts.get("origLat")) != null && number(parts.get("origLong")) != null
                && !text(parts.get("eventName")).isEmpty() && !text(parts.get("device_id")).isEmpty();
        if (ok) {
            parts.put("id", String.valueOf(sos.reports.size() + 1));
            parts.put("created", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
            sos.reports.add(parts);
        }
        return Routes.json(Routes.map("success", ok));
    }

    private static Standin.Reply history(Standin.Request r, SosState sos) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, String> p : sos.reports) {
            if (p.get("device_id").equals(r.param("DeviceId"))) {
                data.add(Routes.map("EventName", p.get("eventName"), "CreatedDateTime", p.get("created"), "eventImage", "event" + p.get("id") + ".jpg",
                        "user_remedial_suggestion", text(p.get("user_remedial_suggestion")), "status", "Reported"));
            }
        }
        if (data.isEmpty()) return Routes.json(Routes.map("Status", false, "Error", "No reports from this device yet", "Data", data));
        return Routes.json(Routes.map("Status", true, "Error", "", "Data", data));
    }

    /** The picture of a report that was received, drawn with its size and report number; 404 for any other name. */
    private static Standin.Reply photo(SosState sos, String path) {
        for (Map<String, String> p : sos.reports) {
            if (path.equals("/eventimage/event" + p.get("id") + ".jpg")) {
                BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < 300; y++) {
                    for (int x = 0; x < 300; x++) img.setRGB(x, y, Color.HSBtoRGB(Integer.parseInt(p.get("id")) / 7f, 0.6f, 0.3f + 0.7f * y / 300));
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(img, "jpg", out);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return new Standin.Reply(200, "image/jpeg", out.toByteArray());
            }
        }
        return new Standin.Reply(404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Double number(String v) {
        try {
            return v == null ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(String v) {
        return v == null ? "" : v;
    }
}
