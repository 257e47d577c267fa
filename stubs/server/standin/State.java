package standin;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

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
import java.util.function.Supplier;

/** What the stand-in server knows: the seed file (-Dstandin.seed, default stubs/server/seed.json) and what it was sent since. */
public final class State {

    public static final class User {
        public String userId, firstName, lastName = "", email, password, mobile, dob, gender, bloodGroup, diabetes, otherInfo;
    }

    public static final class Ad {
        @SerializedName("ID")
        public int id;
        @SerializedName("LargeImageUrl")
        public String largeImageUrl;
        @SerializedName("SmallImageUrl")
        public String smallImageUrl;
        @SerializedName("RedirectUrl")
        public String redirectUrl;
        public transient int views, clicks;
    }

    public static final class Device {
        public String registration, deviceId, gcmId, userId;
    }

    /** App version check: AppMinVersion, Appversion, updatemessage. */
    public int minVersion, latestVersion;
    public String updateMessage;
    /** Emergency contacts as sent: PhoneNumber, EmailID. */
    public List<Map<String, String>> emergency = new ArrayList<>();
    public String speedLimit;
    public List<Ad> ads = new ArrayList<>();
    /** Users by mobile number. */
    public Map<String, User> users = new LinkedHashMap<>();
    /** The last OTP generated for each mobile number. */
    public Map<String, String> otps = new LinkedHashMap<>();
    /** Device registrations by DeviceID. */
    public Map<String, Device> devices = new LinkedHashMap<>();
    /** Tracking points as sent: VehicleNumber, Latitude, Longitude. */
    public List<Map<String, String>> tracks = new ArrayList<>();
    public int nextId = 1001;
    /** Paths (lower case) that get no usable answer (503), as when the server is down. */
    public transient java.util.Set<String> unanswered = new java.util.HashSet<>();
    /** The state of each part's routes (one object per part, made on first use), cleared with the rest on reset. */
    public transient Map<Class<?>, Object> parts = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T part(Class<T> type, Supplier<T> make) {
        if (parts == null) parts = new LinkedHashMap<>();
        return (T) parts.computeIfAbsent(type, k -> make.get());
    }

    static State load() {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }
}
