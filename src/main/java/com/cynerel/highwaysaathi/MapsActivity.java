/*
 * Shows a map with clustered markers for the stored road events and places around the user, and
 * hands nearby events to voice announcements. onCreate wires the drawer, its filter list and the
 * voice place-search button, asks for the map asynchronously and starts the event download at
 * once, so the map and the download can finish in either order. updateAllMarker draws only once
 * onMapReady has built SetMarkers and UpdateMarker has stored a first fix. Whichever of the two
 * comes first draws nothing, and a later step draws.
 */
package com.cynerel.highwaysaathi;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.cynerel.highwaysaathi.Adapter.SettingRecyclerAdapter;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.Interface.UpdateMarkers;
import com.cynerel.highwaysaathi.Speech.VoiceCommand;
import com.cynerel.highwaysaathi.Speech.VoiceSearch;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.model.eventData.EventData;
import com.cynerel.highwaysaathi.utility.ClusterMarkerLocation;
import com.cynerel.highwaysaathi.utility.SetMarkers;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Travel guide map: the road events from the server and the nearby places, of the types switched
 * on in the filter drawer, around the current position.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, UpdateMarkers {
    /**
     * Endpoint that fetchEvents asks for the full event list.
     */
    private static final String EVENTS_URL = "https://www.roadservice.example/api/EventData";
    /**
     * Zoom for the first fix and for a searched place; later fixes keep whatever zoom the camera
     * has.
     */
    private static final float FIRST_ZOOM = 12.0f;
    /**
     * Request code that matches the SpeechActivity result in onActivityResult.
     */
    private static final int SEARCH_PLACE = 5;

    /**
     * Filled by inject in onCreate, which runs before fetchEvents uses it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    public static MapsActivity context;

    /**
     * Null until onMapReady; UpdateMarker and onActivityResult do nothing while it is null.
     */
    private GoogleMap mMap;
    /**
     * Built in onMapReady; it receives the items and renders them as markers or clusters through
     * MarkerRender.
     */
    private ClusterManager<ClusterMarkerLocation> mClusterManager;
    private SetMarkers setMarkers;
    /**
     * Null until the first fix arrives after the map is ready; that null state is how UpdateMarker
     * recognises the first fix.
     */
    private Location currentLocation;
    /**
     * Created with the activity, fed voice data after each good download, and released in
     * onDestroy.
     */
    private final VoiceCommand voiceCommand = new VoiceCommand();

    public MapsActivity() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        RecyclerView filterList = (RecyclerView) findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(this));
        // The filter rows come from the stored "userSetting" value, and the adapter also gets this
        // activity, which implements UpdateMarkers.
        filterList.setAdapter(new SettingRecyclerAdapter(this, DbHelper.getSetting("userSetting"), this));

        findViewById(R.id.search_place).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen place comes back through onActivityResult under SEARCH_PLACE.
                startActivityForResult(new Intent(MapsActivity.this, SpeechActivity.class), SEARCH_PLACE);
            }
        });

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // If the download answers before the map or the first fix, its redraw finds nothing to
        // draw on; the stored events are drawn at the first fix instead.
        fetchEvents();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mClusterManager = new ClusterManager<>(this, mMap);
        mClusterManager.setRenderer(new MarkerRender(this, mMap, mClusterManager));
        // The cluster manager regroups its items when the camera moves and handles marker taps.
        mMap.setOnCameraChangeListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        // This needs the location permission to be granted already; without it the map API throws
        // a SecurityException.
        mMap.setMyLocationEnabled(true);
        // Created last, so updateAllMarker can draw only after the cluster manager and its
        // renderer exist.
        setMarkers = new SetMarkers(mClusterManager);
    }

    /**
     * Each fix centres the map; the first one also draws the markers around it. The clusters are
     * redrawn on each camera change.
     */
    public void UpdateMarker(Location location) {
        // A fix that arrives before the map is ready is dropped without being stored, so the first
        // fix after onMapReady is the one that draws.
        if (mMap == null) {
            return;
        }
        // Keeps the user's zoom: a camera at zoom 16 stays at 16 while it follows later fixes.
        float zoom = mMap.getCameraPosition().zoom;
        // First fix: the zoom is forced to 12, and the location is stored before updateAllMarker
        // because that method needs it to be non-null.
        if (currentLocation == null) {
            zoom = FIRST_ZOOM;
            currentLocation = location;
            updateAllMarker("events");
        }
        // Later fixes only move the camera; this method redraws the markers only on the first fix.
        currentLocation = location;
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
    }

    @Override
    public void updateAllMarker(String type) {
        // Both must be set: setMarkers by onMapReady, currentLocation by the first fix.
        if (setMarkers != null && currentLocation != null) {
            setMarkers.drawMarker(this, mMap, currentLocation);
            // cluster() makes the manager render the items that drawMarker has just added.
            mClusterManager.cluster();
        }
    }

    /**
     * Marks and centres the place chosen in SpeechActivity; a spoken or keyword search also hears
     * the answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or a result that arrives before the map is ready, is ignored.
        if (requestCode == SEARCH_PLACE && resultCode == RESULT_OK && mMap != null) {
            LatLng place = new LatLng(Double.parseDouble(data.getStringExtra("latitude")), Double.parseDouble(data.getStringExtra("longitude")));
            // The marker is added straight to the map rather than to the cluster manager, so it is
            // never grouped into a cluster.
            mMap.addMarker(new MarkerOptions().position(place).title(data.getStringExtra("name")).snippet(data.getStringExtra("message")));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place, FIRST_ZOOM));
            // The constant is compared first, so a missing "voice" extra counts as no rather than
            // failing.
            if ("yes".equals(data.getStringExtra("voice"))) {
                new VoiceSearch().speech(this, data.getStringExtra("message"), true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The voice command is released before the activity's own teardown.
        voiceCommand.release();
        super.onDestroy();
    }

    /**
     * Replaces the stored events with the server's list, redraws the markers and has the nearby
     * ones announced.
     */
    private void fetchEvents() {
        // Retrofit on Android delivers these callbacks on the main thread, so the toasts and
        // redraws below can touch views directly.
        mGitHubApiInterface.getEventData(EVENTS_URL).enqueue(new Callback<EventData>() {
            @Override
            public void onResponse(Call<EventData> call, Response<EventData> response) {
                // A null body or a null or false success flag counts as failure.
                if (response.body() != null && Boolean.TRUE.equals(response.body().getSuccess())) {
                    // The insert runs before the redraw and before getVoiceData is called.
                    new DbHelper(MapsActivity.this).insertData(response.body().getData());
                    updateAllMarker("events");
                    voiceCommand.setCommand(MapsActivity.this, DbHelper.getVoiceData());
                } else {
                    // A rejected answer and a network failure show the same toast.
                    Toast.makeText(MapsActivity.this, R.string.travel_events_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<EventData> call, Throwable t) {
                Toast.makeText(MapsActivity.this, R.string.travel_events_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Draws each event or place with its icon, title and snippet.
     */
    private static class MarkerRender extends DefaultClusterRenderer<ClusterMarkerLocation> {

        MarkerRender(Context context, GoogleMap map, ClusterManager<ClusterMarkerLocation> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(ClusterMarkerLocation item, MarkerOptions markerOptions) {
            // getIcon gives a drawable resource id; only single items are styled here, and
            // clusters keep the default look.
            markerOptions.icon(BitmapDescriptorFactory.fromResource(item.getIcon()))
                    .title(item.getTitle())
                    .snippet(item.getSnippet());
        }
    }
}
