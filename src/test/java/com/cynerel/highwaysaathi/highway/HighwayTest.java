/*
 * Checks the highway screens reached from the home screen's drawer: toll information, tracking,
 * advisories and favourite routes, plus the login map reached from the vehicle login screen.
 * fromDrawer stores a returning user with vehicle MH12AB1234, starts the home screen offline, lays
 * out the drawer and taps the given row. Tests then wait through idleUntil for visible texts,
 * check the parameters and methods of the requests Standin recorded, and read markers and camera
 * position from the screen's map through map(). Row 9 opens tracking and row 10 opens toll
 * information.
 */
package com.cynerel.highwaysaathi.highway;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AdvisoryActivity;
import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.FavouriteRootActivity;
import com.cynerel.highwaysaathi.LoginMapActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.tollInformation.TollInformationActivity;
import com.cynerel.highwaysaathi.tracking.TrackingActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HighwayTest extends AppTestBase {

    /** The home screen as a returning, registered user with a vehicle login sees it, drawer row {@code row} tapped. */
    private static Activity fromDrawer(int row) throws Exception {
        // The gcmKey is later sent as GcmId when a favourite route is added, and VehicleNumber is
        // the vehicle that tracking asks the server about.
        prefs().edit().putString("UserId", "1000").putString("gcmKey", "1001").putString("VehicleNumber", "MH12AB1234")
                .putString("user_tool_login", "Login").putString("languageset", "").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Opened offline: online, the home screen's ad fades in again each time it has faded in, without end.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored once the home screen has started.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        EventsLogActivity home = start(EventsLogActivity.class, new Intent());
        // Restored before any tap, so the screens opened from the drawer make their requests
        // online.
        shadowOf(network).setActiveNetworkInfo(online);
        RecyclerView drawer = home.findViewById(R.id.recycler_view);
        drawer.scrollToPosition(row);
        // Robolectric does not lay out views by itself; measuring and laying out the drawer
        // creates a view holder for the scrolled-to row, which findViewHolderForAdapterPosition
        // needs.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 2000);
        drawer.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.navigation_relative).performClick();
        return nextStarted(home);
    }

    private static boolean shows(Activity a, String text) {
        // Matches substrings and does not wait, so callers wrap it in idleUntil when the text
        // comes from a response.
        return visibleTexts(a).stream().anyMatch(t -> t.contains(text));
    }

    private static void tapItem(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares each item's toString by substring, so a partial label such as a route's
            // name picks its row.
            if (list.getAdapter().getItem(i).toString().contains(text)) list.performItemClick(list.getChildAt(i), i, i);
        }
    }

    private static GoogleMap map(FragmentActivity a) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        // The wait is bounded by 10; if the map is never ready, null is returned.
        idleUntil(() -> map.get() != null, 10);
        return map.get();
    }

    @Test
    public void tollInformationListsRoutesPlazasAndFares() throws Exception {
        Activity toll = fromDrawer(10);
        assertTrue(toll instanceof TollInformationActivity);
        assertTrue(idleUntil(() -> shows(toll, "Mumbai - Pune Expressway"), 200));
        tapItem(toll.findViewById(R.id.toll_route_list), "Delhi - Jaipur");
        assertTrue(idleUntil(() -> shows(toll, "Shahjahanpur (Alwar district, km 112)"), 200));
        // Choosing a route requests its plazas with the route's id in the plazaID parameter.
        assertEquals("1", Standin.last("/api/Route/RouteDetails").param("plazaID"));
        tapItem(toll.findViewById(R.id.toll_plaza_list), "Kherki Daula");
        assertTrue(idleUntil(() -> shows(toll, "Bus/Truck: single ₹275, return ₹410, monthly pass ₹9150"), 200));
        // Choosing a plaza requests its fares with that plaza's id.
        assertEquals("101", Standin.last("/api/Route/FareDetails").param("plazaID"));
    }

    @Test
    public void trackingShowsTheVehiclesLastPosition() throws Exception {
        Activity tracking = fromDrawer(9);
        assertTrue(tracking instanceof TrackingActivity);
        assertTrue(idleUntil(() -> shows(tracking, "Last seen at 18.7480, 73.4070"), 200));
        // The vehicle asked about is the one stored in preferences by fromDrawer.
        assertEquals("MH12AB1234", Standin.last("/api/TrackVehicle").param("VehicleNumber"));
        GoogleMap map = map((FragmentActivity) tracking);
        assertEquals(1, map.getMarkers().size());
        // The one marker and the camera sit on the last position that the text reports.
        assertEquals(new LatLng(18.748, 73.407), map.getCameraPosition().target);
    }

    @Test
    public void trackingAVehicleNeverSeenShowsTheServersAnswerAndNoMarker() {
        // A vehicle the server has no position for, tracked by starting the screen directly rather
        // than from the drawer.
        prefs().edit().putString("VehicleNumber", "DL01CA4321").commit();
        TrackingActivity tracking = start(TrackingActivity.class, new Intent());
        assertTrue(idleUntil(() -> shows(tracking, "No position for vehicle DL01CA4321"), 200));
        // The server's message is shown, and no marker is placed.
        assertTrue(map(tracking).getMarkers().isEmpty());
    }

    @Test
    public void advisoriesListTheLatestAndShowTheFullText() throws Exception {
        Activity toll = fromDrawer(10);
        toll.findViewById(R.id.btn_toll_advisories).performClick();
        Activity advisories = nextStarted(toll);
        assertTrue(advisories instanceof AdvisoryActivity);
        assertTrue(idleUntil(() -> shows(advisories, "2 advisories") && shows(advisories, "Dense fog in the ghat section"), 200));
        // The advisory request asks for 50 entries.
        assertEquals("50", Standin.last("/api/Advisory").param("amount"));
        RecyclerView cards = advisories.findViewById(R.id.advisory_list);
        assertEquals("Mumbai - Pune Expressway", ((TextView) cards.getChildAt(0).findViewById(R.id.advisory_routename)).getText().toString());
        // The first card's more button opens a dialog with the advisory's full text.
        cards.getChildAt(0).findViewById(R.id.advisory_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        assertEquals("Dense fog in the ghat section", ((TextView) more.findViewById(R.id.txt_home_sitting_message)).getText().toString());
    }

    @Test
    public void favouriteRoutesAreSavedListedAndDeleted() throws Exception {
        Activity toll = fromDrawer(10);
        toll.findViewById(R.id.btn_toll_favourites).performClick();
        Activity favourites = nextStarted(toll);
        assertTrue(favourites instanceof FavouriteRootActivity);
        // The list starts empty, so the saved route is the only one afterwards.
        assertTrue(idleUntil(() -> shows(favourites, "0 favourite routes"), 200));
        String[] form = {"Pune", "18.52", "73.85", "Mumbai", "19.07", "72.87"};
        int[] ids = {R.id.fav_source_name, R.id.fav_source_lat, R.id.fav_source_long, R.id.fav_destination_name, R.id.fav_destination_lat, R.id.fav_destination_long};
        // Fields and values are paired by index, source first and destination second.
        for (int i = 0; i < ids.length; i++) ((EditText) favourites.findViewById(ids[i])).setText(form[i]);
        favourites.findViewById(R.id.fav_save).performClick();
        assertTrue(idleUntil(() -> shows(favourites, "Pune → Mumbai"), 200));
        // The add request is found by its Mode parameter, since other favourite requests are
        // recorded too.
        Standin.Request add = Standin.requests().stream().filter(r -> "Add".equals(r.param("Mode"))).findFirst().get();
        // Joining the parameters checks in one assertion that the stored gcmKey and the typed
        // destination were sent.
        assertEquals("1001 Mumbai 19.07 72.87", add.param("GcmId") + " " + add.param("DestinationName") + " " + add.param("DestinationLat") + " " + add.param("DestinationLong"));
        ListView list = favourites.findViewById(R.id.fav_route_list);
        list.getChildAt(0).findViewById(R.id.fav_route_delete).performClick();
        assertTrue(idleUntil(() -> !shows(favourites, "Pune → Mumbai") && shows(favourites, "0 favourite routes"), 200));
        // Deleting the first row sends a DELETE for the saved route, whose id is 1.
        assertEquals("DELETE", Standin.last("/api/favouriteRoute/1").method);
    }

    @Test
    public void loginMapFromThePlazaLoginFollowsTheUsersPosition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A first fix exists before the login screen starts, so the map has a position as soon as
        // it opens.
        shadowOf(locations).simulateLocation(fix(18.5204, 73.8567));
        VehicleLoginActivity login = start(VehicleLoginActivity.class, new Intent());
        click(login.findViewById(R.id.login_map));
        LoginMapActivity map = (LoginMapActivity) nextStarted(login);
        // The position is shown with five decimals, so 18.5204 appears as 18.52040.
        assertTrue(idleUntil(() -> shows(map, "You are at 18.52040, 73.85670"), 200));
        shadowOf(locations).simulateLocation(fix(18.6011, 73.7641));
        // A later fix replaces the text, which shows the map follows location updates.
        assertTrue(idleUntil(() -> shows(map, "You are at 18.60110, 73.76410"), 200));
        GoogleMap shown = map(map);
        // The marker is moved rather than added again, and the camera is centred on the newest
        // fix.
        assertEquals(1, shown.getMarkers().size());
        assertEquals(new LatLng(18.6011, 73.7641), shown.getCameraPosition().target);
    }

    private static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }
}
