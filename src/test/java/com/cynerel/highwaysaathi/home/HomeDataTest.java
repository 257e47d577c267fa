/*
 * Checks two things the home screen does once a returning user reaches it. It copies the emergency
 * contact and the speed limit that the server returns into shared preferences. It counts an ad tap
 * as a click when the ad dialog opens, and counts a view only when the banner's link is followed.
 * Each test seeds Standin's state before home() runs the splash-to-home flow. Each then polls with
 * frames(), because the requests and the UI changes land on later looper frames.
 */
package com.cynerel.highwaysaathi.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.alertDialog.AdsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.Standin;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeDataTest extends HomeTestBase {

    @Test
    public void homeStoresEmergencyContactAndSpeedLimitFromTheServer() throws Exception {
        Map<String, String> contact = new LinkedHashMap<>();
        contact.put("PhoneNumber", "18005550999");
        contact.put("EmailID", "help@roads.example");
        // Put at index 0 so that this contact heads the emergency list the server returns.
        Standin.state().emergency.add(0, contact);
        Standin.state().speedLimit = "100";
        home();
        // Waits on both keys because the two answers come from separate requests; waiting only for
        // overspeed could read Emailid before it is written.
        assertTrue(frames(() -> "100".equals(prefs().getString("overspeed", null)) && prefs().contains("Emailid")));
        assertEquals("18005550999", prefs().getString("Phoneno1", null));
        assertEquals("help@roads.example", prefs().getString("Emailid", null));
        // Both calls go to the same host, though one path starts with "/API" and the other with
        // "/api".
        assertEquals("www.roadservice.example", Standin.last("/API/Emergency").host);
        assertEquals("www.roadservice.example", Standin.last("/api/SpeedLimit").host);
    }

    @Test
    public void adIsShownAndItsClickAndViewAreReportedBeforeItsLinkOpens() throws Exception {
        EventsLogActivity home = home();
        // Waits until the ads layout has been set to GONE before ads_view is tapped.
        assertTrue(frames(() -> home.findViewById(R.id.ads_layout).getVisibility() == View.GONE));
        State.Ad ad = Standin.state().ads.get(0);
        home.findViewById(R.id.ads_view).performClick();
        assertTrue(frames(() -> ShadowDialog.getLatestDialog() instanceof AdsDialog && ShadowDialog.getLatestDialog().isShowing()));
        // Opening the ad counts one click and no view yet.
        assertEquals(1, ad.clicks);
        assertEquals(0, ad.views);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.large_banner).performClick();
        assertTrue(frames(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(ad.redirectUrl, link.getDataString());
        // The view is counted only after the dialog's banner is tapped, and the last Advertisement
        // request carries mode=view.
        assertEquals(1, ad.views);
        assertEquals("view", Standin.last("/api/Advertisement").param("mode"));
    }
}
