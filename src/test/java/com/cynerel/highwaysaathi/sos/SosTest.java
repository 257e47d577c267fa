/*
 * Tests the emergency screens reached from the home tile. The SOS map shows nearby responders from
 * the server, refreshes them on a timer and on a new position, and dials the one tapped. Live
 * assistance sends the position and calls the helpline. A device that grants location only at the
 * map still finds responders, and it sends no more requests once the screen is destroyed. map()
 * obtains the map asynchronously, titles() reads marker titles, and count() counts recorded
 * requests to a path; comparing counts before and after the clock moves shows whether a refresh
 * happened.
 */
package com.cynerel.highwaysaathi.sos;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.SOSActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Standin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SosTest extends SosTestBase {

    private static GoogleMap map(Activity sos) {
        // The callback fills a one-slot array, so the map can be returned after idleUntil has run
        // it; the result is null if it never arrives within the bound of 10.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((SOSActivity) sos).getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idleUntil(() -> map[0] != null, 10);
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) titles.add(m.getOptions().getTitle());
        return titles;
    }

    @Test
    public void sosShowsNearbyRespondersRefreshesAndDialsTheOneTapped() throws Exception {
        moveTo(18.76, 73.40);
        Activity sos = fromHomeTile(R.id.emergency_services);
        GoogleMap map = map(sos);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first fix comes after the first refresh tick
        moveTo(18.7601, 73.4001);
        // Five markers appear once the fix has been posted and the nearby list has returned.
        assertTrue(idleUntil(() -> map.getMarkers().size() == 5, 200));
        assertEquals("18.7601", Standin.last("/api/AmbLocationApi").param("latitude"));
        assertTrue(titles(map).contains("Khandala Highway Police"));
        // Responders far from this position are left off the map.
        assertTrue(!titles(map).contains("Delhi Ambulance") && !titles(map).contains("Expressway Food Court"));

        // Keeps the first set of markers, so the check below can show that a refresh replaced them
        // with new marker objects.
        List<Marker> first = map.getMarkers();
        int asked = count("/api/AmbLocationApi");
        // Advances the clock 41 s, after which the next assertion requires at least one new nearby
        // request.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertTrue(idleUntil(() -> count("/api/AmbLocationApi") > asked && !first.containsAll(map.getMarkers()), 200));
        assertEquals(5, map.getMarkers().size());

        // After the move, the next refresh must show only the responder near the new position.
        moveTo(28.6139, 77.2090);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertTrue(idleUntil(() -> titles(map).contains("Delhi Ambulance"), 200));
        assertEquals(List.of("Delhi Ambulance"), titles(map));

        // Tapping the marker fills the bottom sheet with that responder's number.
        map.clickMarker(map.getMarkers().get(0));
        assertTrue(visibleTexts(sos).contains("9800000107"));
        // The button must log the call to the server, close the screen and open the dialer for
        // that number.
        click(sos.findViewById(R.id.bottom_sheet_fab));
        assertTrue(idleUntil(sos::isFinishing, 200));
        Standin.Request call = Standin.last("/api/SOSTracking");
        assertEquals("SOS", call.param("typeOfCall"));
        assertEquals("9800000107", call.param("receiverPhoneNumber"));
        assertEquals("asha@mail.example", call.param("EmailId"));
        Intent dial = shadowOf(sos).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so this part of the flow does not depend on call
        // permission.
        assertEquals("tel:9800000107", dial.getDataString());
    }

    @Test
    public void liveAssistanceFromTheSosScreenSendsThePositionAndCallsTheHelpNumber() throws Exception {
        Map<String, String> helpline = new LinkedHashMap<>();
        helpline.put("PhoneNumber", "18002091234");
        helpline.put("EmailID", "help@roads.example");
        // Inserting at index 0 puts this helpline first in the emergency list, and it is the
        // number live assistance must call.
        Standin.state().emergency.add(0, helpline);
        moveTo(18.76, 73.40);
        Activity sos = fromHomeTile(R.id.emergency_services);
        assertTrue(idleUntil(() -> prefs().contains("Phoneno1"), 300)); // the home screen's emergency numbers
        Menu toolbar = ((Toolbar) sos.findViewById(R.id.toolbar)).getMenu();
        assertTrue(idleUntil(() -> toolbar.findItem(R.id.live_assistance) != null, 50));
        assertEquals("Live Assistance", toolbar.findItem(R.id.live_assistance).getTitle().toString());
        toolbar.performIdentifierAction(R.id.live_assistance, 0);
        Activity la = nextStarted(sos);
        // The clock moves 1 s before the fix is sent, as on the SOS screen above.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        moveTo(18.5204, 73.8567);
        assertTrue(idleUntil(la::isFinishing, 200));
        Standin.Request call = Standin.last("/api/SOSTracking");
        assertEquals("LA", call.param("typeOfCall"));
        assertEquals("18002091234", call.param("receiverPhoneNumber"));
        // The latitude is that of the fix sent after the screen opened, not the earlier one.
        assertEquals("18.5204", call.param("Latitude"));
        Intent dial = shadowOf(la).getNextStartedActivity();
        // Live assistance places the call with ACTION_CALL, unlike the SOS dial.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:18002091234", dial.getDataString());
    }

    @Test
    public void aFreshDeviceGrantingLocationAtTheMapFindsRespondersAndDialsWithoutCallPermission() throws Exception {
        // Both permissions start out denied, as on a fresh install.
        shadowOf((Application) context()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        Activity home = start(EventsLogActivity.class, new Intent());
        click(home.findViewById(R.id.emergency_services));
        // The SOS screen is built through a controller from the intent the home screen fired, so
        // its lifecycle can be driven below.
        ActivityController<SOSActivity> screen = Robolectric.buildActivity(SOSActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        SOSActivity sos = screen.get();
        GoogleMap map = map(sos);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is delivered by calling the result callback directly, with request code 9 and
        // a granted result.
        sos.onRequestPermissionsResult(9, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        screen.pause().resume(); // the prompt covered the screen; no fix is cached yet
        moveTo(18.7601, 73.4001);
        assertTrue(idleUntil(() -> map.getMarkers().size() == 5, 200));

        map.clickMarker(map.getMarkers().get(0));
        click(sos.findViewById(R.id.bottom_sheet_fab));
        assertTrue(idleUntil(sos::isFinishing, 200));
        Intent dial = shadowOf(sos).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        // Once the screen is destroyed, no new nearby request may appear even after 81 s of looper
        // time.
        screen.pause().stop().destroy();
        int asked = count("/api/AmbLocationApi");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(81));
        assertFalse(idleUntil(() -> count("/api/AmbLocationApi") > asked, 100));
    }

    /**
     * Counts the recorded requests whose path matches, ignoring case.
     */
    private static int count(String path) {
        int n = 0;
        for (Standin.Request r : Standin.requests()) if (r.path.equalsIgnoreCase(path)) n++;
        return n;
    }
}
