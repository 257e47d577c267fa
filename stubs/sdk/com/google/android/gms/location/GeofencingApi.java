// Stand-in for Google Play services' GeofencingApi: watches the platform LocationManager's fixes and, when a fix
// enters or leaves a fence added here, sends the fence's PendingIntent with the crossing (read by GeofencingEvent).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GeofencingApi {
    private final Map<String, Geofence> fences = new LinkedHashMap<>();
    private final Map<String, PendingIntent> intents = new LinkedHashMap<>();
    private final Set<String> inside = new HashSet<>();
    private LocationManager manager;

    GeofencingApi() {
    }

    // A fence added again under the same request id replaces the earlier one. The fences live as long as the
    // application: a new one (in a test, each test's) starts with none.
    public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        // This stub never checks that the client is connected and accepts any number of fences,
        // while Play services throws before connecting and caps fences at 100 per app.
        Context context = client.getContext().getApplicationContext();
        LocationManager current = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (current != manager) {
            fences.clear();
            intents.clear();
            inside.clear();
            manager = current;
            // Only GPS fixes move the fences here, while Play services also uses network location.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, watcher(context), Looper.getMainLooper());
        }
        for (Geofence fence : request.getGeofences()) {
            fences.put(fence.getRequestId(), fence);
            intents.put(fence.getRequestId(), pendingIntent);
        }
        // Always succeeds, even with location switched off, where Play services fails with
        // GEOFENCE_NOT_AVAILABLE.
        return new PendingResult<>(new Status(0));
    }

    private android.location.LocationListener watcher(final Context context) {
        return new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                for (Geofence fence : fences.values()) {
                    float[] distance = new float[1];
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(), fence.latitude, fence.longitude, distance);
                    boolean in = distance[0] <= fence.radius;
                    if (in == inside.contains(fence.getRequestId())) continue;
                    if (in) inside.add(fence.getRequestId());
                    else inside.remove(fence.getRequestId());
                    int transition = in ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                    if ((fence.transitionTypes & transition) != 0) send(context, fence.getRequestId(), transition);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
    }

    private void send(Context context, String requestId, int transition) {
        // Each crossing goes out on its own with one request id, while Play services may report
        // several fences in one event.
        Intent crossing = new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new String[]{requestId});
        try {
            intents.get(requestId).send(context, 0, crossing);
        } catch (PendingIntent.CanceledException e) {
            intents.remove(requestId);
        }
    }
}
