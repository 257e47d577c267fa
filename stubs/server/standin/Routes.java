package standin;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/** Answers each request from the request and the state; the app's own hosts are routed on the path alone. */
final class Routes {

    private static final Gson GSON = new Gson();
    /**
     * Used only by newOtp.
     */
    private static final Random RANDOM = new Random();

    private Routes() {
    }

    /**
     * Matching is case-insensitive because every router and case below sees the lowercased path:
     * "/API/AppVersion" is handled as "/api/appversion".
     */
    static Standin.Reply handle(Standin.Request r, State s) {
        String path = r.path.toLowerCase(Locale.ROOT);
        // Entries must be lowercase to match, since they are compared with the lowered path; a
        // listed path gets an empty 503 before any router runs, and a null set means none is
        // blocked.
        if (s.unanswered != null && s.unanswered.contains(path)) return new Standin.Reply(503, "text/plain", new byte[0]);
        // each part of the app adds its routes here: Standin.Reply x = RoutesPart.handle(r, s, path); if (x != null) return x;
        Standin.Reply amazonPay = RoutesAmazonPay.handle(r, s, path); if (amazonPay != null) return amazonPay;
        // Routers are tried in this order, so a path an earlier router answers never reaches a
        // later one or the switch below.
        Standin.Reply highway = RoutesHighway.handle(r, s, path); if (highway != null) return highway;
        Standin.Reply fastag = RoutesFastag.handle(r, s, path); if (fastag != null) return fastag;
        Standin.Reply fastagPay = RoutesFastagPay.handle(r, s, path); if (fastagPay != null) return fastagPay;
        Standin.Reply toll = RoutesToll.handle(r, s, path); if (toll != null) return toll;
        Standin.Reply tollPay = RoutesTollPay.handle(r, s, path); if (tollPay != null) return tollPay;
        Standin.Reply home = RoutesHome.handle(r, s, path); if (home != null) return home;
        Standin.Reply sos = RoutesSos.handle(r, s, path); if (sos != null) return sos;
        Standin.Reply analytics = RoutesAnalytics.handle(r, s, path); if (analytics != null) return analytics;
        Standin.Reply signIn = RoutesSignIn.handle(r, s, path); if (signIn != null) return signIn;
        Standin.Reply travel = RoutesTravel.handle(r, s, path); if (travel != null) return travel;
        Standin.Reply printer = RoutesPrinter.handle(r, s, path); if (printer != null) return printer;
        Standin.Reply gateways = RoutesGateways.handle(r, s, path); if (gateways != null) return gateways;
        Standin.Reply zomato = RoutesZomato.handle(r, s, path); if (zomato != null) return zomato;
        Standin.Reply freecharge = RoutesFreecharge.handle(r, s, path); if (freecharge != null) return freecharge;
        Standin.Reply wallets = RoutesWallets.handle(r, s, path); if (wallets != null) return wallets;
        Standin.Reply payQwik = RoutesPayQwik.handle(r, s, path); if (payQwik != null) return payQwik;
        // The lock covers only the core routes, which change State's users, devices, otps, tracks
        // and ad counters; the routers above are called outside it.
        synchronized (s) {
            switch (path) {
                case "/api/appversion":
                    return json(map("success", true, "message", "App version", "AppMinVersion", s.minVersion,
                            "Appversion", s.latestVersion, "updatemessage", s.updateMessage));
                case "/api/accountcheckonmobile":
                    return checkMobile(r, s);
                case "/api/accountcheck":
                    return register(r, s);
                case "/api/generateotp":
                    // A missing or empty mobile fails; otherwise a fresh OTP replaces any earlier
                    // one for that number and is returned in the reply itself.
                    return r.param("mobile") == null || r.param("mobile").isEmpty() ? result(false, "Mobile number is required")
                            : json(map("success", true, "message", "OTP sent", "otp", newOtp(s, r.param("mobile"))));
                case "/api/updateuseraccount":
                    return medical(r, s);
                case "/api/updateuser/profile":
                    return profile(r, s);
                case "/api/emergency":
                    // An empty contact list still answers 200 and the list, with success false.
                    return json(map("success", !s.emergency.isEmpty(), "message", s.emergency.size() + " emergency contacts", "data", s.emergency));
                case "/api/speedlimit":
                    // Status is false and Data null when no speed limit is set.
                    return json(map("Status", s.speedLimit != null, "Data", s.speedLimit));
                case "/api/advertisement":
                    return ads(r, s);
                case "/api/deviceregister":
                    return deviceRegister(r, s);
                case "/api/deviceupdate":
                    return deviceUpdate(r, s);
                case "/api/updatetracking":
                    // The params are copied, so each stored track is a snapshot of that request.
                    s.tracks.add(new LinkedHashMap<>(r.params));
                    return result(true, "Location saved");
                default:
            }
        }
        // String.matches needs the whole path to end in the extension; "jpe?g" takes both jpg and
        // jpeg.
        if (path.matches(".*\\.(png|jpe?g|gif)")) return image(path);
        // The message uses r.path in its original case, not the lowered one.
        return new Standin.Reply(404, "application/json", GSON.toJson(map("success", false, "message", "No route for " + r.method + " " + r.host + r.path)).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An unknown mobile gets a new OTP and no profile; a known one gets its profile with an empty
     * OTP. Missing text fields become "", and IsDiabetes is "True" only for yes or true.
     */
    private static Standin.Reply checkMobile(Standin.Request r, State s) {
        String mobile = r.param("MobileNo");
        if (mobile == null || mobile.isEmpty()) return json(map("success", false, "message", "Mobile number is required", "data", map()));
        State.User u = s.users.get(mobile);
        if (u == null) return json(map("success", true, "message", "OTP sent", "data", map("OTP", newOtp(s, mobile), "Mobile", mobile)));
        return json(map("success", true, "message", "Welcome back", "data", map("UserID", u.userId, "OTP", "", "EmailID", u.email,
                "FullName", (u.firstName + " " + u.lastName).trim(), "Mobile", u.mobile, "DOB", text(u.dob), "Gender", text(u.gender),
                "BloodGoup", text(u.bloodGroup), "IsDiabetes", yes(u.diabetes) ? "True" : "False", "OtherMedicalinfo", text(u.otherInfo))));
    }

    /**
     * An email held by another mobile (case-insensitive) is refused. Registering a mobile again
     * keeps its UserID but overwrites names, email and password. A null EmailID never conflicts,
     * because equalsIgnoreCase(null) is false.
     */
    private static Standin.Reply register(Standin.Request r, State s) {
        String mobile = r.param("MobileNo"), email = r.param("EmailID");
        if (mobile == null || mobile.isEmpty()) return json(map("success", false, "message", "Mobile number is required", "data", map("IsRegister", false)));
        for (State.User o : s.users.values()) {
            // Example: with 1111 holding a@x, registering 2222 with A@X is refused, while
            // registering 1111 again with a@x passes.
            if (!o.mobile.equals(mobile) && o.email != null && o.email.equalsIgnoreCase(email)) {
                return json(map("success", false, "message", "This email ID is already registered", "data", map("IsRegister", false)));
            }
        }
        State.User u = s.users.get(mobile);
        if (u == null) {
            u = new State.User();
            u.userId = s.newId();
            u.mobile = mobile;
            s.users.put(mobile, u);
        }
        u.firstName = r.param("FirstName");
        u.lastName = text(r.param("LastName"));
        u.email = email;
        u.password = r.param("Password");
        // Links the user only to a device already known from /api/deviceregister; an unknown
        // DeviceID changes nothing.
        bind(s, r.param("DeviceID"), u.userId);
        return json(map("success", true, "message", "Registered", "data", map("IsRegister", true, "UserID", u.userId)));
    }

    /**
     * The first user, in map order, whose email matches case-insensitively is updated. FirstName
     * and LastName keep their old values when the param is absent; the medical fields are
     * overwritten and become null when absent.
     */
    private static Standin.Reply medical(Standin.Request r, State s) {
        for (State.User u : s.users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(r.param("Email"))) {
                u.firstName = r.params.getOrDefault("FirstName", u.firstName);
                u.lastName = r.params.getOrDefault("LastName", u.lastName);
                u.dob = r.param("DOB");
                u.gender = r.param("Gender");
                u.bloodGroup = r.param("BloodGoup");
                u.diabetes = r.param("IsDiabetes");
                u.otherInfo = r.param("OtherMedicalinfo");
                return result(true, "Medical details saved");
            }
        }
        return result(false, "No account with this email ID");
    }

    private static Standin.Reply profile(Standin.Request r, State s) {
        for (State.User u : s.users.values()) {
            if (u.userId.equals(r.param("UserID"))) {
                // holder is u itself when the mobile does not change, which is allowed.
                State.User holder = s.users.get(r.param("MobileNo"));
                if (holder != null && holder != u) {
                    return result(false, "This mobile number is registered to another account");
                }
                // The old key has to be removed before u.mobile changes, or the map would keep the
                // user under the old number as well.
                s.users.remove(u.mobile);
                u.firstName = r.param("FirstName");
                u.lastName = text(r.param("LastName"));
                u.email = r.param("Email");
                u.mobile = r.param("MobileNo");
                s.users.put(u.mobile, u);
                return result(true, "Profile updated");
            }
        }
        return result(false, "User not found");
    }

    /**
     * With no mode the whole list is returned. The mode "click" counts a click and any other mode
     * counts a view; the id is compared as text.
     */
    private static Standin.Reply ads(Standin.Request r, State s) {
        String mode = r.param("mode");
        if (mode == null) return json(map("success", true, "message", s.ads.size() + " advertisements", "data", s.ads));
        for (State.Ad ad : s.ads) {
            if (String.valueOf(ad.id).equals(r.param("id"))) {
                if (mode.equals("click")) ad.clicks++;
                else ad.views++;
                return result(true, "Advertisement " + mode + " counted");
            }
        }
        return result(false, "No such advertisement");
    }

    /**
     * A missing deviceId is stored under "". A repeat registration keeps its registration id and
     * only replaces gcmId.
     */
    private static Standin.Reply deviceRegister(Standin.Request r, State s) {
        String deviceId = text(r.param("deviceId"));
        State.Device d = s.devices.get(deviceId);
        if (d == null) {
            d = new State.Device();
            d.registration = s.newId();
            d.deviceId = deviceId;
            s.devices.put(deviceId, d);
        }
        d.gcmId = r.param("gcmID");
        return json(map("success", true, "message", "Device registered", "data", map("Value", d.registration)));
    }

    /**
     * GsmID is matched against the registration id that deviceRegister returned as Value, not
     * against gcmID.
     */
    private static Standin.Reply deviceUpdate(Standin.Request r, State s) {
        for (State.Device d : s.devices.values()) {
            if (d.registration.equals(r.param("GsmID"))) {
                d.userId = r.param("UserId");
                return result(true, "Device updated");
            }
        }
        return result(false, "Device not registered");
    }

    private static void bind(State s, String deviceId, String userId) {
        State.Device d = s.devices.get(text(deviceId));
        if (d != null) d.userId = userId;
    }

    private static String newOtp(State s, String mobile) {
        // Zero-padded to four digits, 0000 to 9999: 42 becomes "0042".
        String otp = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        s.otps.put(mobile, otp);
        return otp;
    }

    /**
     * Draws a 320x100 gradient. Its hue comes from the low 8 bits of the path's hash, so a path
     * always gets the same colour. Brightness runs from 0.4 at the left edge to just under 1.0 at
     * the right; at x=160 it is 0.4+0.6*160/320=0.7.
     */
    private static Standin.Reply image(String path) {
        BufferedImage img = new BufferedImage(320, 100, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.4f + 0.6f * x / img.getWidth()));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Writes to memory, and any IOException is rethrown unchecked.
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Standin.Reply(200, "image/png", out.toByteArray());
    }

    /**
     * A null value gives false.
     */
    private static boolean yes(String v) {
        return "yes".equalsIgnoreCase(v) || "true".equalsIgnoreCase(v);
    }

    private static String text(String v) {
        return v == null ? "" : v;
    }

    static Standin.Reply result(boolean success, String message) {
        return json(map("success", success, "message", message));
    }

    /**
     * Always status 200; failures are marked by success false in the body.
     */
    static Standin.Reply json(Object o) {
        return new Standin.Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Arguments alternate key and value, and each key must be a String. An odd count throws on the
     * last key. The LinkedHashMap keeps the JSON fields in argument order, and no arguments give
     * an empty object.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
