/*
 * Tests the map screen opened from home's travel guide tile. Markers are read from the static
 * SetMarkers.mMap through titles(). returningUser() resets that static, creates the database,
 * grants location and audio, and posts a first location. fix() posts later locations with times 10
 * s apart. openMap() starts home offline, restores the network before tapping the tile, and waits
 * for the server's event markers. Speech tests feed results through the shadow recognizer, call
 * the shadow TextToSpeech's init listener by hand, and read what it last spoke.
 */
package com.cynerel.highwaysaathi.travel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.MapsActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.SpeechActivity;
import com.cynerel.highwaysaathi.VehicleAccountActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.model.mapMarker.EventList;
import com.cynerel.highwaysaathi.utility.SetMarkers;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import standin.Standin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel guide map from the home tile: events, places, the filter drawer, search and spoken warnings. */
public class TravelMapTest extends AppTestBase {

    /**
     * Assigned in returningUser() and used by fix() to deliver locations to registered listeners.
     */
    private ShadowLocationManager locations;
    /**
     * Each fix() adds 10000 ms before use, so every update carries a later time than the previous
     * one.
     */
    private long fixTime = System.currentTimeMillis();

    @Before
    public void returningUser() {
        ShadowChoreographer.setPaused(false); // frames run at once: the home screen opens offline here, without its endless ad
        SetMarkers.mMap = null; // static: the last test's map would answer openMap before this one's events arrive
        // The database is created before any screen opens. Later tests read its user settings and
        // insert a location into it.
        new DbHelper(context()).createDb(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        locations = shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE));
        // Gives the screens a last known location before anything starts.
        fix(28.4595, 77.0266);
    }

    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(fixTime += 10000);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(l);
    }

    /** Home opens offline (its ad animation never ends under the test looper), then the network comes back for the tile. */
    private MapsActivity openMap() throws Exception {
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE));
        // The current network info is saved before being cleared, so that the same network is
        // restored once home has started.
        NetworkInfo online = ((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        Activity home = start(EventsLogActivity.class, new Intent());
        net.setActiveNetworkInfo(online);
        home.findViewById(R.id.travel_guide).performClick();
        MapsActivity map = (MapsActivity) nextStarted(home);
        // Each round posts the location again, so a listener registered after the first update
        // still receives one. The round ends when the server's "Accidents" marker is on the map,
        // with a bound of 300.
        assertTrue(idleUntil(() -> {
            fix(28.4595, 77.0266);
            return titles().contains("Accidents");
        }, 300));
        return map;
    }

    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Returns an empty list while no map has been set, so waits can poll before the map is
        // ready.
        if (SetMarkers.mMap != null) for (Marker m : SetMarkers.mMap.getMarkers()) titles.add(m.getOptions().getTitle());
        return titles;
    }

    @Test
    public void mapShowsServerEventsAndNearbyPlaces() throws Exception {
        openMap();
        assertNotNull(Standin.last("/api/EventData"));
        boolean placesShown = idleUntil(() -> {
            // Each round advances the clock by six seconds and moves the device slightly, until
            // the nearby-places marker "City Care Hospital" shows up.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            fix(28.4596, 77.0267);
            return titles().contains("City Care Hospital");
        }, 100);
        // The failure message carries the titles and recorded requests so that a timeout shows
        // what did arrive.
        assertTrue(titles() + " " + Standin.requests(), placesShown);
        List<String> shown = titles();
        assertEquals(shown.toString(), 5, new HashSet<>(shown).size()); // each answer of the places service adds its places again
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Accidents", "Public Feedbacks", "BottleNeck", "Highway Dhaba")));
        // The places search lists its types separated by '|', with hospital among them.
        assertTrue(Standin.last("/maps/api/place/nearbysearch/json").param("types").contains("hospital|"));
    }

    @Test
    public void filterShowsOnlySwitchedOnTypes() throws Exception {
        MapsActivity map = openMap();
        RecyclerView rows = map.findViewById(R.id.filter_list);
        // Measured unbounded, then laid out in a 600×300 box, so only the rows that fit are bound
        // as children.
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 300); // a few rows at a time: scrolling binds their views to other types
        View bottleneck = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row is found by its displayed title "Bottleneck", which is spelt differently
            // from the marker title "BottleNeck".
            if (((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Bottleneck")) bottleneck = rows.getChildAt(i);
        }
        View filter = map.findViewById(R.id.filter);
        // The apply button stays hidden until a toggle changes.
        assertEquals(View.GONE, filter.getVisibility());
        bottleneck.findViewById(R.id.toggleButton).performClick();
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Scrolling far down and back rebinds the row views before applying, so the applied
        // setting must not come from a view that was reused.
        rows.scrollBy(0, 3000);
        rows.scrollBy(0, -3000);
        filter.performClick();
        // Because the condition is always false, this just runs the looper for the full bound of
        // 20.
        idleUntil(() -> false, 20);
        assertFalse(titles().toString(), titles().contains("BottleNeck"));
        assertTrue(titles().contains("Accidents"));
        // Every stored type must end with setting 1, except BottleNeck, which is 0.
        for (EventList type : DbHelper.getSetting("userSetting")) {
            assertEquals(type.getEventName(), type.getEventName().equals("BottleNeck") ? 0 : 1, DbHelper.getSetting(type.getEventName(), "userSetting"));
        }
    }

    @Test
    public void spokenKeywordMarksNearestPlaceOnMap() throws Exception {
        // Registering en-IN as an available language lets the spoken answer proceed.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "IN"));
        MapsActivity map = openMap();
        map.findViewById(R.id.search_place).performClick();
        // The search button starts the speech screen for a result. The test starts it from that
        // intent and later returns the result by hand.
        Intent asked = shadowOf(map).getNextStartedActivityForResult().intent;
        SpeechActivity speech = start(SpeechActivity.class, asked);
        speech.findViewById(R.id.input_speech_button).performClick();
        Bundle heard = new Bundle();
        // Two recognition candidates are given. The request sends "hospital" as the type.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("Nearest Hospital please", "hospital")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        assertTrue(idleUntil(speech::isFinishing, 300));
        Standin.Request sent = Standin.last("/api/Places");
        assertEquals("hospital", sent.param("type"));
        // The latitude sent starts with 28.459, the value of the location posted in
        // returningUser().
        assertTrue(sent.param("Latitude").startsWith("28.459"));

        shadowOf(map).receiveResult(asked, Activity.RESULT_OK, shadowOf(speech).getResultIntent());
        assertTrue(titles().contains("City Care Hospital"));
        // After the result, the camera is centred on the found place's latitude, 28.4651, within
        // 1e-6.
        assertEquals(28.4651, SetMarkers.mMap.getCameraPosition().target.latitude, 1e-6);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not initialise the engine itself, so the init listener is called by hand
        // before anything is spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idleUntil(() -> false, 5);
        assertTrue(shadowOf(tts).getLastSpokenText(), shadowOf(tts).getLastSpokenText().startsWith("The nearest hospital is City Care Hospital"));
    }

    @Test
    public void typedKeywordThatFindsNothingShowsTheServersAnswer() throws Exception {
        MapsActivity map = openMap();
        map.findViewById(R.id.search_place).performClick();
        SpeechActivity speech = start(SpeechActivity.class, shadowOf(map).getNextStartedActivityForResult().intent);
        speech.findViewById(R.id.open_pop).performClick();
        ListView keywords = speech.findViewById(R.id.listView);
        // Row 7 of the keyword list is the one sent as the type "Parking".
        keywords.performItemClick(null, 7, 7);
        assertTrue(idleUntil(() -> Standin.last("/api/Places") != null, 300));
        assertEquals("Parking", Standin.last("/api/Places").param("type"));
        assertTrue(idleUntil(() -> visibleTexts(speech).contains("No Parking found near you"), 100));
        // When nothing is found, the speech screen shows the server's answer and stays open.
        assertFalse(speech.isFinishing());
    }

    @Test
    public void nearbyEventsAreSpokenAtMostTwice() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        // Stores the current last known location in the database before the map opens.
        DbHelper.insertLocation(((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER));
        openMap();
        List<String> spoken = new ArrayList<>();
        for (int tick = 0; tick < 4; tick++) {
            // The first tick advances the clock by 30 s and the next three by 60 s each, 210 s in
            // all.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(tick == 0 ? 30 : 60));
            TextToSpeech tts;
            // Each pass initialises the newest engine and idles. If it then has spoken text, that
            // text is collected, and the loop continues only while a newer engine with nothing
            // spoken yet exists.
            while ((tts = ShadowTextToSpeech.getLastTextToSpeechInstance()) != null && shadowOf(tts).getLastSpokenText() == null) {
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
                shadowOf(getMainLooper()).idle();
                if (shadowOf(tts).getLastSpokenText() == null) break;
                spoken.add(shadowOf(tts).getLastSpokenText());
            }
        }
        // Six utterances in four ticks is the number this test asserts.
        assertEquals(spoken.toString(), 6, spoken.size());
        // The first utterance ends with the Hindi accident warning, matching the hi-IN language
        // registered above.
        assertTrue(spoken.get(0), spoken.get(0).endsWith("मीटर आगे एक्सीडेंट हुआ है कृपया धीरे चलें"));
    }

    @Test
    public void spokenTollBalanceTellsTheTripsOrAsksToLogIn() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        prefs().edit().putString("user_tool_login", "Login").putString("VehicleNumber", "HR26AB1234")
                .putString("VehicleUserType", "monthly").putString("plaza_id", "101").putString("plaza_name", "Kherki Daula").commit();
        SpeechActivity speech = say("what is my tag balance");
        // The speech screen starts its next screen only after the TollGeoFencing reply, so the
        // test waits for it.
        assertTrue(idleUntil(() -> shadowOf(speech).peekNextStartedActivity() != null, 300));
        assertEquals("HR26AB1234", Standin.last("/api/TollGeoFencing").param("vehicle"));
        assertEquals(VehicleAccountActivity.class.getName(), shadowOf(speech).getNextStartedActivity().getComponent().getClassName());
        // The spoken reply includes the trip count from that reply.
        assertTrue(spokenNow().contains("12 Trip"));

        prefs().edit().putString("user_tool_login", "").commit();
        SpeechActivity loggedOut = say("balance");
        // Logged out, the login screen is started without waiting for any request.
        assertEquals(VehicleLoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(spokenNow().contains("Login"));
    }

    private static SpeechActivity say(String words) {
        // Started with an empty intent, not for a result. The tap starts listening, and the words
        // are delivered as a single recognition result.
        SpeechActivity speech = start(SpeechActivity.class, new Intent());
        speech.findViewById(R.id.input_speech_button).performClick();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        return speech;
    }

    private static String spokenNow() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Idles the looper for a bound of 5 so the speech queued by onInit runs. String.valueOf
        // turns a missing text into "null" instead of throwing.
        idleUntil(() -> false, 5);
        return String.valueOf(shadowOf(tts).getLastSpokenText());
    }
}
