// Stand-in for Google Play services' GeofencingEvent: a fence crossing, read from the Intent that reports it.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

// The Intent carries the transition (EXTRA_TRANSITION, an int), the request ids of the fences crossed
// (EXTRA_REQUEST_IDS, a String array) and, when the event is an error, its code (EXTRA_ERROR_CODE, an int).
public final class GeofencingEvent {
    public static final String EXTRA_TRANSITION = "geofence_transition";
    public static final String EXTRA_REQUEST_IDS = "geofence_request_ids";
    public static final String EXTRA_ERROR_CODE = "geofence_error_code";
    private static final int NO_ERROR = -1;

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        List<Geofence> geofences = new ArrayList<>();
        String[] requestIds = intent.getStringArrayExtra(EXTRA_REQUEST_IDS);
        if (requestIds != null) {
            for (String requestId : requestIds) {
                geofences.add(new Geofence.Builder().setRequestId(requestId).build());
            }
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, NO_ERROR),
                intent.getIntExtra(EXTRA_TRANSITION, NO_ERROR), geofences);
    }

    public boolean hasError() {
        return errorCode != NO_ERROR;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
