package com.cynerel.highwaysaathi.geofence;

import android.app.IntentService;
import android.content.Intent;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.utility.Logger;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import javax.inject.Inject;

/**
 * Receives the enter and exit events of the fences built by LocationUpdate and logs which fences
 * were crossed.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    private final String TAG = getClass().getSimpleName();
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            Logger.e(TAG, "geofence error " + geofencingEvent.getErrorCode());
            return;
        }
        String transition = geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER ? "entered " : "exited ";
        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
            Logger.e(TAG, transition + geofence.getRequestId());
        }
    }
}
