package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home screen's routes: customer-care contacts and each user's notifications (seed-home.json). */
public final class RoutesHome {

    private static final Gson GSON = new Gson();

    /** Support contacts as sent: Name, PhoneNumber, EmailID; notifications by UserID as sent (NotificationID, Title, ...). */
    public static final class HomeState {
        public List<Map<String, String>> support = new ArrayList<>();
        public Map<String, List<Map<String, Object>>> notifications = new LinkedHashMap<>();

        public static HomeState load() {
            try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-home.json"), StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, HomeState.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private RoutesHome() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            HomeState h = s.part(HomeState.class, HomeState::load);
            switch (path) {
                case "/api/customercare/support":
                    return Routes.json(Routes.map("success", !h.support.isEmpty(), "message", h.support.size() + " support contacts", "data", h.support));
                case "/api/notification":
                    List<Map<String, Object>> list = h.notifications.getOrDefault(String.valueOf(r.param("UserID")), new ArrayList<>());
                    return Routes.json(Routes.map("success", !list.isEmpty(), "message", list.isEmpty() ? "No notifications" : list.size() + " notifications", "data", list));
                default:
                    return null;
            }
        }
    }
}
