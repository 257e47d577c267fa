/*
 * Taps each home tile and checks which screen it opens, using open() so that each opened screen is
 * also set up and drawn. The toll and FasTag tiles go to their login screens until preferences
 * mark the user as logged in. After that they go to the account and dashboard screens. A second
 * test removes UserId and expects the incident tile to start the LocationUpdate service instead of
 * any activity.
 */
package com.cynerel.highwaysaathi.home;

import android.app.Activity;

import com.cynerel.highwaysaathi.CustomerHighwaySaathiActivity;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.IncidentReportActivity;
import com.cynerel.highwaysaathi.MapsActivity;
import com.cynerel.highwaysaathi.QuickPaymentActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.SOSActivity;
import com.cynerel.highwaysaathi.VehicleAccountActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoMainActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagDashboardActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagLoginActivity;
import com.cynerel.highwaysaathi.services.LocationUpdate;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TilesTest extends HomeTestBase {

    /** Taps a tile and sets up the screen it opened (a crash there fails the test). */
    private static Class<?> tap(EventsLogActivity home, int tile) throws Exception {
        home.findViewById(tile).performClick();
        Activity next = open(home);
        // Returns null when the tap started no activity, so the assertEquals fails and shows the
        // expected class.
        return next == null ? null : next.getClass();
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        EventsLogActivity home = home();
        assertEquals(MapsActivity.class, tap(home, R.id.travel_guide));
        assertEquals(SOSActivity.class, tap(home, R.id.emergency_services));
        assertEquals(QuickPaymentActivity.class, tap(home, R.id.singleclickpay));
        assertEquals(VehicleLoginActivity.class, tap(home, R.id.toll_services));
        assertEquals(IncidentReportActivity.class, tap(home, R.id.incident_report));
        assertEquals(ZomatoMainActivity.class, tap(home, R.id.zomato));
        assertEquals(FasTagLoginActivity.class, tap(home, R.id.btn_fasTag));
        assertEquals(CustomerHighwaySaathiActivity.class, tap(home, R.id.contactus));
        // Setting user_tool_login to "Login" and fastagloginstatus to true switches the toll and
        // FasTag tiles to their logged-in screens.
        prefs().edit().putString("user_tool_login", "Login").putBoolean("fastagloginstatus", true).commit();
        assertEquals(VehicleAccountActivity.class, tap(home, R.id.toll_services));
        assertEquals(FasTagDashboardActivity.class, tap(home, R.id.btn_fasTag));
    }

    @Test
    public void withoutUserIdTilesStartTheLocationServiceInstead() throws Exception {
        EventsLogActivity home = home();
        prefs().edit().remove("UserId").commit();
        // Clears activities already queued on home, so the null check below covers only this tap.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.incident_report).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // With no UserId, the tap starts the LocationUpdate service and no screen.
        assertEquals(LocationUpdate.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
    }
}
