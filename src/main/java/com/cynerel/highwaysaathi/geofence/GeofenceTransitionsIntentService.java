/*
 * Handles each geofence intent on the IntentService worker thread. It decodes the event and logs
 * every triggering fence with its direction. On an enter event it checks the stored toll login
 * state and vehicle number before asking the server for the tag's trips. The reply arrives through
 * a Retrofit callback and is spoken aloud; onCreate injects the API before any intent is handled.
 */
package com.cynerel.highwaysaathi.geofence;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.Speech.VoiceSearch;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.tollGeoFencing.TollGeoFencing;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.Logger;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the enter and exit events of the toll plaza fences built by LocationUpdate. On entering one,
 * a vehicle logged in to its toll account hears the trips left on its tag.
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
        // Injection happens here, before onHandleIntent runs, because speakTrips needs
        // mGitHubApiInterface.
        super.onCreate();
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An errored event carries no usable transition or fences, so it is only logged.
        if (geofencingEvent.hasError()) {
            Logger.e(TAG, "geofence error " + geofencingEvent.getErrorCode());
            return;
        }
        // Any transition other than enter, dwell included, is labelled "exited" in the log.
        String transition = geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER ? "entered " : "exited ";
        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
            Logger.e(TAG, transition + geofence.getRequestId());
        }
        String vehicle = AppSharedPreferences.getUserVehicleNumber(this);
        // Speaks only on entry, when the stored toll login state equals "Login" and a vehicle
        // number is stored; exits and logged-out users stay silent.
        if (geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER
                && AppSharedPreferences.getTollLogin(this).equals("Login") && !vehicle.equals("")) {
            speakTrips(vehicle);
        }
    }

    /** Same request and words as the toll-balance voice command. */
    private void speakTrips(String vehicle) {
        // Keeps the application context because the callback can run after this service has
        // finished handling the intent.
        final Context context = getApplicationContext();
        // User type, plaza id and plaza name come from stored preferences, not from the fence that
        // fired.
        Call<TollGeoFencing> data = mGitHubApiInterface.tollgeofence(vehicle, AppSharedPreferences.getUserType(this),
                AppSharedPreferences.getPlazaId(this), AppSharedPreferences.getPlazaName(this));
        data.enqueue(new Callback<TollGeoFencing>() {
            @Override
            public void onResponse(Call<TollGeoFencing> call, Response<TollGeoFencing> response) {
                // A null body or a false status says nothing; only a successful reply is spoken,
                // with the trip count inserted into the sentence.
                if (response.body() != null && response.body().getStatus()) {
                    new VoiceSearch().speech(context, "आप के टैग   मे " + response.body().getData().getTrip() + " Trip  है ", false);
                }
            }

            @Override
            public void onFailure(Call<TollGeoFencing> call, Throwable t) {
                // Failures are only logged; the user hears nothing.
                Logger.e(TAG, "toll trips --> error");
            }
        });
    }
}
