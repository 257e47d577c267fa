/*
 * Shows the user on a Google map: the map loads asynchronously, and getLocation redraws one
 * marker, recentres the camera and prints the coordinates for each position it receives.
 */
package com.cynerel.highwaysaathi;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

/**
 * Map that follows the user's position: BaseActivity (screen id 27) hands each fix to getLocation.
 */
public class LoginMapActivity extends BaseActivity implements OnMapReadyCallback {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Static handle on the most recently created instance, set in onCreate.
     */
    public static LoginMapActivity context;

    private GoogleMap mMap;
    private Marker userMarker;
    private TextView position;

    public LoginMapActivity() {
        super(27);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        context = this;
        // The map fragment comes from this layout; getMapAsync below calls onMapReady later, and
        // until then mMap is null.
        setContentView(R.layout.activity_login_map);
        position = (TextView) findViewById(R.id.login_map_position);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Fixes that came before the map was ready were dropped, so the last known one is drawn
        // now, if there is one.
        Location last = getCurrentLocation();
        if (last != null) {
            getLocation(last);
        }
    }

    public void getLocation(Location location) {
        // No map yet: the fix is ignored; onMapReady catches up.
        if (mMap == null) {
            return;
        }
        LatLng at = new LatLng(location.getLatitude(), location.getLongitude());
        // The old marker is removed so only the current position is marked.
        if (userMarker != null) {
            userMarker.remove();
        }
        userMarker = mMap.addMarker(new MarkerOptions().position(at));
        // Zoom 16 is street level; the camera animates rather than jumps.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(at, 16));
        position.setText(getString(R.string.login_map_position, location.getLatitude(), location.getLongitude()));
    }
}
