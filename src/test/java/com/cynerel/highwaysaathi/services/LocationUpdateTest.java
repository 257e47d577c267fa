/*
 * Exercises the background location service under Robolectric. The service is started the way the
 * splash screen starts it, then fed simulated GPS fixes through the shadow location manager while
 * preferences switch its features on and off. Each test checks one outcome: a warning notification
 * and speech for over-speeding, tracking posts to the server, stopping on request, device
 * registration followed by binding to a user, and a toll plaza crossing that leads to a spoken
 * trip count. The requests the app sends are read back through Standin by path.
 */
package com.cynerel.highwaysaathi.services;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.SplashActivity;
import com.cynerel.highwaysaathi.geofence.GeofenceTransitionsIntentService;
import com.google.android.gms.location.GeofencingEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import standin.Standin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background service that the splash starts: over-speed warning, live tracking, device registration, toll plaza fences. */
public class LocationUpdateTest extends AppTestBase {

    /** Starts the app, then runs the service that the splash started. */
    private static ServiceController<LocationUpdate> startFromSplash() {
        // The splash screen must start the service, and the intent it used is taken from the
        // application shadow rather than built here.
        start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationUpdate.class.getName(), started.getComponent().getClassName());
        // Location permission is granted before the service is created and given its first command
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The first command uses start id 1; the stop test later sends id 2 through the same
        // controller.
        return Robolectric.buildService(LocationUpdate.class, started).create().startCommand(0, 1);
    }

    private static void drive(double lat, double lng, float metresPerSecond) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(metresPerSecond);
        // Each call sends one fix, after moving the main looper clock forward by 3 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the service takes a fix every 3 s at most
        // The timestamps are set after the clock moves, so each fix carries the advanced wall and
        // elapsed time.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs whatever the fix queued on the main looper before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static Notification notification(int id) {
        // The notification posted under the given id, or null if none is showing.
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void overSpeedingSpeaksAndNotifiesOnlyWithTheAlertOn() {
        // Makes Hindi for India available to the shadow speech engine, so the service can speak in
        // that locale.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        startFromSplash();
        drive(18.5000, 73.8000, 30);
        drive(18.5020, 73.8000, 30); // 222 m on at 108 km/h, alert off
        // With the alert preference unset, no warning is posted even at 108 km/h.
        assertNull(notification(1));
        prefs().edit().putString("overspeeding", "enable").apply();
        drive(18.5040, 73.8000, 20); // 72 km/h
        // At 72 km/h with the alert on, there is still no warning.
        assertNull(notification(1));
        drive(18.50475, 73.8000, 28); // 83 m on at 101 km/h, 3 s after the last fix
        Notification warning = notification(1);
        assertNotNull(warning);
        assertEquals(EventsLogActivity.class.getName(),
                shadowOf(shadowOf(warning.contentIntent).getSavedIntent()).getIntentClass().getName());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow never calls onInit by itself, so success is delivered by hand before any
        // speech is expected.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(idleUntil(() -> shadowOf(tts).getLastSpokenText() != null, 100));
    }

    @Test
    public void trackingPostsEachFixOnlyWhenOnAndLoggedIn() {
        startFromSplash();
        // Tracking is switched on but the user is not yet logged in, so this first fix must not be
        // posted.
        prefs().edit().putString("update_tracking", "true").putString("VehicleNumber", "MH12AB1234").apply();
        drive(18.5, 73.8, 10);
        prefs().edit().putString("user_tool_login", "Login").apply();
        drive(18.51, 73.8, 10);
        assertTrue(idleUntil(() -> Standin.last("/api/UpdateTracking") != null, 200));
        // Exactly one post shows that the fix taken before login was dropped rather than sent
        // later.
        assertEquals(1, Standin.requests().stream().filter(r -> r.path.equalsIgnoreCase("/api/UpdateTracking")).count());
        assertEquals("MH12AB1234", Standin.last("/api/UpdateTracking").param("VehicleNumber"));
        // The post carries the second fix's latitude, 18.51.
        assertEquals("18.51", Standin.last("/api/UpdateTracking").param("Latitude"));
    }

    @Test
    public void aStopRequestEndsTrackingAndTheService() {
        ServiceController<LocationUpdate> service = startFromSplash();
        prefs().edit().putString("update_tracking", "true").putString("user_tool_login", "Login").apply();
        // A second start command with the stopservice extra, at start id 2, must make the service
        // stop itself.
        service.withIntent(new Intent().putExtra("stopservice", true)).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Fixes after the stop must produce no tracking post, even though tracking and login are
        // both set.
        drive(18.5, 73.8, 10);
        drive(18.51, 73.8, 10);
        assertNull(Standin.last("/api/UpdateTracking"));
    }

    @Test
    public void registersTheDeviceThenBindsItToTheUserOnTheNextStart() {
        startFromSplash();
        // Registration counts as done once gcmKey no longer holds its default of "0"; the wait is
        // bounded at 300.
        assertTrue(idleUntil(() -> !prefs().getString("gcmKey", "0").equals("0"), 300));
        Standin.Request register = Standin.last("/api/DeviceRegister");
        // The id sent on registration is checked to be 32 characters long.
        assertEquals(32, register.param("gcmID").length());
        // No user id is stored yet, so the first start must not send a device update.
        assertNull(Standin.last("/Api/DeviceUpdate"));
        String key = prefs().getString("gcmKey", "0");
        prefs().edit().putString("UserId", "77").apply();
        // A second service creation, now with a user id stored, must send the device update
        // carrying the key that registration saved.
        Robolectric.buildService(LocationUpdate.class).create();
        assertTrue(idleUntil(() -> prefs().getBoolean("isUpdatedOnServer", false), 300));
        assertEquals(key, Standin.last("/Api/DeviceUpdate").param("GsmID"));
        assertEquals("77", Standin.last("/Api/DeviceUpdate").param("UserId"));
    }

    /** The next started crossing service, skipping other services; null if none. */
    private static Intent crossing() {
        Intent started;
        // The loop has no body: each check of the condition takes one started service off the
        // queue, and anything other than the crossing service is discarded.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(GeofenceTransitionsIntentService.class.getName())) {
        }
        return started;
    }

    @Test
    public void enteringATollPlazaSpeaksTheTripsLeftOnTheTag() {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        startFromSplash();
        prefs().edit().putString("user_tool_login", "Login").putString("VehicleNumber", "HR26AB1234")
                .putString("VehicleUserType", "monthly").putString("plaza_id", "101").putString("plaza_name", "Kherki Daula").apply();
        // The running tasks are set to a single task whose base is the events log screen before
        // the crossing is handled.
        ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
        home.baseActivity = new ComponentName(context(), EventsLogActivity.class);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(home));
        drive(28.6000, 77.1000, 20); // 25 km away: the fences are registered
        drive(28.5000, 77.0500, 20); // 13 km away
        // At 13 km out, no crossing service has been started yet.
        assertNull(crossing());
        drive(28.4100, 76.9900, 20); // 1.7 km from the plaza
        Intent crossing = crossing();
        assertNotNull(crossing);
        // The fence that fired has, as its request id, the plaza id stored above.
        assertEquals("101", GeofencingEvent.fromIntent(crossing).getTriggeringGeofences().get(0).getRequestId());
        // The crossing intent is delivered to the transition service by hand, because Robolectric
        // only records started services.
        Robolectric.buildService(GeofenceTransitionsIntentService.class, crossing).create().startCommand(0, 1);
        assertTrue(idleUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null, 300));
        Standin.Request asked = Standin.last("/api/TollGeoFencing");
        assertEquals("HR26AB1234", asked.param("vehicle"));
        assertEquals("101", asked.param("PlazaId"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(idleUntil(() -> shadowOf(tts).getLastSpokenText() != null, 100));
        // The spoken message must include a count of 12 trips.
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().contains(" 12 Trip"));
    }
}
