/*
 * Shows on a map the last reported position of the vehicle stored in preferences. onCreate injects
 * the API, shows the vehicle number and asks for the map without blocking. Once the map is ready,
 * onMapReady keeps it, turns on the user's own location if permitted, and only then requests the
 * position, so the reply handler always has a map to draw on. A successful reply becomes a marker
 * titled with the vehicle number and a camera move to it.
 */
package com.cynerel.highwaysaathi.tracking;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.tracking.Data;
import com.cynerel.highwaysaathi.model.tracking.TrackingVehicleAPI;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows on the map where the logged-in vehicle (VehicleNumber, the one LocationUpdate reports) was last seen.
 */
public class TrackingActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Filled by the application's injection component in onCreate, before any request is made.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    private TextView position;
    /**
     * Set only in onMapReady, which is also where the request starts, so the response handler
     * never sees it null.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        position = (TextView) findViewById(R.id.tracking_position);
        ((TextView) findViewById(R.id.tracking_vehicle)).setText(getString(R.string.tracking_vehicle, AppSharedPreferences.getUserVehicleNumber(this)));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The caller opens this screen only with the location permission held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The platform throws a SecurityException here without the location permission, which
            // is why the check above guards it.
            mMap.setMyLocationEnabled(true);
        }
        // Starting the request here, and not in onCreate, orders it after mMap is assigned.
        fetchVehiclePosition();
    }

    private void fetchVehiclePosition() {
        // The vehicle number from preferences is appended as the query value; the same number is
        // shown in onCreate.
        Call<TrackingVehicleAPI> data = mGitHubApiInterface.trackvehicle("https://www.roadservice.example/api/TrackVehicle?VehicleNumber="
                + AppSharedPreferences.getUserVehicleNumber(this));
        data.enqueue(new Callback<TrackingVehicleAPI>() {
            @Override
            public void onResponse(Call<TrackingVehicleAPI> call, Response<TrackingVehicleAPI> response) {
                if (response.body() == null) {
                    // An error status or empty reply leaves the body null and shows the no-answer
                    // text.
                    position.setText(R.string.highway_no_answer);
                } else if (!response.body().getSuccess()) {
                    // A reply marked unsuccessful shows the server's own message, and nothing is
                    // drawn.
                    position.setText(response.body().getMessage());
                } else {
                    Data vehicle = response.body().getData();
                    // The coordinates arrive as strings; parseDouble throws NumberFormatException
                    // if either is not a number.
                    LatLng at = new LatLng(Double.parseDouble(vehicle.getLatitude()), Double.parseDouble(vehicle.getLongitude()));
                    position.setText(getString(R.string.tracking_position, vehicle.getLatitude(), vehicle.getLongitude()));
                    // The marker is added on each success and never removed, and it is titled with
                    // the number the server returned.
                    mMap.addMarker(new MarkerOptions().position(at).title(vehicle.getVehicleNumber()));
                    // Zoom 15 centres the camera closely on the vehicle.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(at, 15));
                }
            }

            @Override
            public void onFailure(Call<TrackingVehicleAPI> call, Throwable t) {
                // Network failures and unreadable replies end here.
                position.setText(R.string.highway_no_answer);
            }
        });
    }
}
