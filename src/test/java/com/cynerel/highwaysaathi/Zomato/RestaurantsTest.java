/*
 * Robolectric tests of the restaurant search screens, checking what each screen shows and the
 * parameters of the API requests behind it. One test chooses a category and city filters,
 * searches, then opens a result's page. Another feeds two locations to the location manager and
 * checks that the nearby list uses the later one. Two more start the results and nearby screens
 * directly with the extras the main screen would pass, then open a card's reviews and daily menu.
 * shownList waits until every adapter item is laid out before reading texts.
 */
package com.cynerel.highwaysaathi.Zomato;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.classes.DailyMenu;
import com.cynerel.highwaysaathi.Zomato.classes.Restaurants;
import com.cynerel.highwaysaathi.Zomato.classes.ReviewList;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoMainActivity;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoNearBy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import standin.Standin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RestaurantsTest extends AppTestBase {

    /**
     * Waits until the RecyclerView has one laid-out child per adapter item, then returns all
     * visible texts. The wait's result is ignored, so a list that never finishes still returns
     * whatever is shown.
     */
    private static List<String> shownList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.listview);
        // Child count equals item count only if every card fits on screen, which is why the nearby
        // tests use a 1200dp-tall screen.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount(), WAIT);
        return visibleTexts(screen);
    }

    @Test
    public void searchByCityWithFiltersAndOpenRestaurantPage() throws Exception {
        // Opened as the home tile opens it (nearbyListsRestaurantsAroundTheFix taps the tile itself).
        ZomatoMainActivity main = start(ZomatoMainActivity.class, new Intent(context(), ZomatoMainActivity.class));
        // The category spinner gets its adapter only after categories load, so the wait below must
        // pass before selecting.
        Spinner category = main.findViewById(R.id.spinner_category);
        assertTrue(idleUntil(() -> category.getAdapter() != null, WAIT));
        // Position 2 must be "Dine-out"; the search request later carries category 2.
        assertEquals("Dine-out", category.getAdapter().getItem(2));
        category.setSelection(2);

        ((EditText) main.findViewById(R.id.Search_city)).setText("shahdara");
        // Looking up the city fills the cuisine, type and sort spinners; the cuisines request
        // carries the found city_id.
        main.findViewById(R.id.find_city_detail).performClick();
        Spinner cuisine = main.findViewById(R.id.city_cusinies), type = main.findViewById(R.id.city_retaurant_type),
                popularity = main.findViewById(R.id.popularity);
        // All three adapters must be set before the selections below are meaningful.
        assertTrue(idleUntil(() -> cuisine.getAdapter() != null && type.getAdapter() != null && popularity.getAdapter() != null, WAIT));
        // City "shahdara" resolves to city id 1, which the cuisines request carries.
        assertEquals("1", Standin.last("/api/v2.1/cuisines").param("city_id"));
        cuisine.setSelection(0);
        type.setSelection(1);
        popularity.setSelection(1);
        // The wait's result is ignored; the assert below reports the texts if "North Indian" never
        // appears.
        idleUntil(() -> visibleTexts(main).contains("North Indian"), 50);
        List<String> texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Delhi NCR,India") && texts.contains("North Indian") && texts.contains("Good food on the highway"));

        main.findViewById(R.id.Search).performClick();
        // Search starts the results screen directly; nextStarted returns it as an Activity, so it
        // is cast.
        Restaurants results = (Restaurants) nextStarted(main);
        texts = shownList(results);
        assertTrue(texts.toString(), texts.contains("Yamuna Highway Dhaba") && texts.contains("NH 9, near Shahdara flyover, New Delhi"));
        // The dosa corner appears in the nearby results but not in this filtered city search.
        assertFalse(texts.contains("Shahdara Dosa Corner"));
        // Checks the six parameters in order: entity 101 of type subzone, cuisine 50, category 2,
        // establishment 21, collection 29.
        Standin.Request search = Standin.last("/api/v2.1/search");
        assertEquals("101 subzone 50 2 21 29", String.join(" ", search.param("entity_id"), search.param("entity_type"),
                search.param("cuisines"), search.param("category"), search.param("establishment_id"), search.param("collection_id")));
        // The API key header is sent under the "user-key" name.
        assertEquals("YOUR_ZOMATO_API_KEY", search.headers.get("user-key"));

        RecyclerView list = results.findViewById(R.id.listview);
        // The first card's link opens the restaurant's web page with a VIEW intent.
        list.getChildAt(0).findViewById(R.id.restau_url).performClick();
        Intent page = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.zomato.com/ncr/yamuna-highway-dhaba", page.getDataString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void nearbyListsRestaurantsAroundTheFix() throws Exception {
        // Location permission is granted up front so the home screen and the restaurant screens
        // can read the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The home screen's ad fades in and out without end: frames wait while it opens, then the ad is stopped.
        ShadowChoreographer.setPaused(true);
        Activity home = start(EventsLogActivity.class, new Intent(context(), EventsLogActivity.class));
        View ad = home.findViewById(R.id.ads_view);
        // The listener is removed before clearing, so ending the animation cannot start the next
        // fade.
        ad.getAnimation().setAnimationListener(null);
        ad.clearAnimation();
        ShadowChoreographer.setPaused(false);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // The first location is set before the restaurant screen opens.
        shadowOf(manager).simulateLocation(fix(28.6139, 77.2090));
        home.findViewById(R.id.zomato).performClick();
        ZomatoMainActivity main = (ZomatoMainActivity) nextStarted(home);
        // Categories are requested once the main screen has loaded, which is the point to move the
        // clock.
        assertTrue(idleUntil(() -> Standin.last("/api/v2.1/categories") != null, WAIT));
        // Ten seconds of main-looper time pass before the second location arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The second location differs from the first; the nearby search below must use these
        // coordinates, not the earlier ones.
        shadowOf(manager).simulateLocation(fix(28.6720, 77.2900));
        shadowOf(getMainLooper()).idle();
        assertTrue(visibleTexts(main).contains("Restaurants Near Me"));

        main.findViewById(R.id.near_by).performClick();
        ZomatoNearBy nearby = (ZomatoNearBy) nextStarted(main);
        List<String> texts = shownList(nearby);
        // Both names must be present, with the dosa corner listed before the dhaba.
        assertTrue(texts.toString(), texts.indexOf("Shahdara Dosa Corner") >= 0
                && texts.indexOf("Shahdara Dosa Corner") < texts.indexOf("Yamuna Highway Dhaba"));
        assertFalse(texts.contains("Murthal Paratha Point"));
        // The request shows 28.672 and 77.29, which are the second location's values with trailing
        // zeros dropped.
        assertEquals("28.672 77.29", Standin.last("/api/v2.1/search").param("lat") + " " + Standin.last("/api/v2.1/search").param("lon"));
    }

    @Test
    public void reviewsAndDailyMenuFromASearchResultsCard() throws Exception {
        // The extras that the main screen's search passes (searchByCityWithFiltersAndOpenRestaurantPage taps through it).
        Restaurants results = start(Restaurants.class, new Intent(context(), Restaurants.class)
                .putExtra("entity_id", "101").putExtra("entity_type", "subzone").putExtra("collection_id", "29"));
        // Waits for the list from the search request made with these extras.
        assertTrue(shownList(results).contains("Yamuna Highway Dhaba"));
        // Card 0 is the dhaba; its reviews request uses res_id 18003.
        View card = ((RecyclerView) results.findViewById(R.id.listview)).getChildAt(0);

        click(card.findViewById(R.id.rating_box));
        ReviewList reviews = (ReviewList) nextStarted(results);
        ListView list = reviews.findViewById(R.id.review_listview);
        // Two reviews are expected, so the list must have exactly two rows before its texts are
        // read.
        assertTrue(idleUntil(() -> list.getChildCount() == 2, WAIT));
        List<String> texts = visibleTexts(reviews);
        assertTrue(texts.toString(), texts.containsAll(List.of("5.0 based on 2", "Hot parathas at 2 am, clean toilets", "2 days ago")));
        // The reviews request is checked after the screen shows, so it is the request for this
        // card.
        assertEquals("18003", Standin.last("/api/v2.1/reviews").param("res_id"));

        click(card.findViewById(R.id.dailymenu));
        DailyMenu menu = (DailyMenu) nextStarted(results);
        ListView menus = menu.findViewById(R.id.menu_listview);
        // Three daily menu rows: the menu name and two dishes with prices.
        assertTrue(idleUntil(() -> menus.getChildCount() == 3, WAIT));
        assertTrue(visibleTexts(menu).containsAll(List.of("Highway Thali", "Dal Makhani  120 Rs.", "Tandoori Roti  15 Rs.")));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void reviewsAndDailyMenuFromANearbyCard() throws Exception {
        // The longitude key is "longi", not "lon".
        Bundle fix = new Bundle(); // as the main screen's "Restaurants Near Me" passes the fix
        fix.putDouble("lat", 28.672);
        fix.putDouble("longi", 77.29);
        ZomatoNearBy nearby = start(ZomatoNearBy.class, new Intent(context(), ZomatoNearBy.class).putExtras(fix));
        // Card 0 here is the dosa corner, res_id 18002, which has no reviews and no daily menu.
        assertTrue(shownList(nearby).contains("Shahdara Dosa Corner"));
        View card = ((RecyclerView) nearby.findViewById(R.id.listview)).getChildAt(0);

        click(card.findViewById(R.id.rating_box));
        ReviewList reviews = (ReviewList) nextStarted(nearby);
        // Empty answers show placeholder texts instead of an empty list.
        assertTrue(idleUntil(() -> visibleTexts(reviews).contains("No reviews yet"), WAIT));
        assertEquals("18002", Standin.last("/api/v2.1/reviews").param("res_id"));

        click(card.findViewById(R.id.dailymenu));
        DailyMenu menu = (DailyMenu) nextStarted(nearby);
        assertTrue(idleUntil(() -> visibleTexts(menu).contains("No daily menu today"), WAIT));
        assertEquals("18002", Standin.last("/api/v2.1/dailymenu").param("res_id"));
    }

    /**
     * Builds a GPS-provider Location at the given coordinates.
     */
    private static Location fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Both the wall-clock and elapsed-realtime timestamps are set to now, so the location
        // reads as a current one.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }
}
