package com.cynerel.highwaysaathi.sos;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;

import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

/** A returning user (stored id, name, email, number) on the home screen, with location and call permissions. */
abstract class SosTestBase extends AppTestBase {

    private long fixTime = System.currentTimeMillis();

    @Before
    public void returningUser() {
        prefs().edit().putString("UserId", "1001").putString("user_name", "Asha").putString("user_email", "asha@mail.example")
                .putString("mobile_number", "9811111111").commit();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Puts the device at lat/lng: the last known fix, and a new fix for the listeners. */
    protected void moveTo(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(fixTime += 10000);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Taps a view; returns the screen it started. */
    protected static Activity tap(Activity a, int id) throws ClassNotFoundException {
        click(a.findViewById(id));
        return nextStarted(a);
    }

    /** Opens the home screen and taps a tile; returns the screen the tile started. */
    protected static Activity fromHomeTile(int tile) throws ClassNotFoundException {
        return tap(start(EventsLogActivity.class, new Intent()), tile);
    }
}
