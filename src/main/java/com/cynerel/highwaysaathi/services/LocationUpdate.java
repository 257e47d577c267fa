/*
 * A started Android service that keeps a fused-location stream running, checks each fix for
 * speeding, stores the fix, posts it to a server when tracking is on, and registers the device for
 * push messages. onCreate injects the API interface, builds the location client and starts
 * registration. onStartCommand then either connects the client or, given a stop extra, removes
 * updates and stops, and onConnected requests fixes every 3 s, which reach the inner listener. The
 * listener compares each fix with the position kept in AppSharedPreferences, overwrites that
 * position, posts it and sets up geofences while a background activity runs. Registration is a
 * chain of asynchronous calls whose failures repeat a step, with progress kept in preferences.
 */
package com.cynerel.highwaysaathi.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.Interface.GCMRegistrationID;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Speech.VoiceSearch;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.constants.Constant;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.gcm.GCMDeviceRegistration;
import com.cynerel.highwaysaathi.geofence.GeofenceTransitionsIntentService;
import com.cynerel.highwaysaathi.model.DeviceRegister.DeviceRegisterPojo;
import com.cynerel.highwaysaathi.model.deviceupdate.DeviceUpdate;
import com.cynerel.highwaysaathi.model.locationtrack.LocationTrack;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.ActivityRunningStatus;
import com.cynerel.highwaysaathi.utility.Logger;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationUpdate extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status>, GCMRegistrationID {


    /**
     * Filled by onLocationChanged on each fix and read by sendlocation. status holds the toll
     * login value and track the tracking flag, both compared as text.
     */
    String status, str_over_speeding_status;
    String track, userid;
    /**
     * The latest fix as text, static so other classes can read it without a reference to the
     * service; null until the first fix arrives.
     */
    public static String latitude, longitute;
    private final String TAG = getClass().getSimpleName();
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Created in onStartCommand and used by onConnected and stopLocationUpdates. The client only
     * connects after this assignment, so the listener exists before updates are requested.
     */
    private LocationListener locationListener;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    String vehicle;
    //Location Fence
    protected ArrayList<Geofence> mGeofenceList;
    private PendingIntent mGeofencePendingIntent;
    /**
     * Mirrors the preference flag that onResult sets after a successful geofence registration.
     */
    private boolean mGeofencesAdded;
    private SharedPreferences mSharedPreferences;

    //Over Speeding
    private double speed = 0.0;
    /**
     * Multiplying m/s by 3.6 gives km/h, and dividing km/h by it gives m/s.
     */
    private static double kph = 3.6;

    /**
     * Called on each fix while a background activity runs, so it clears and refills the list and
     * re-reads the stored flag every time. Once a registration has succeeded, the flag stays true
     * and only the list is rebuilt. It needs a connected client, which holds because fixes only
     * arrive after onConnected.
     */
    public void init() {

        mGeofenceList = new ArrayList<Geofence>();
        mGeofencePendingIntent = null;
        mSharedPreferences = getSharedPreferences("com.cynerel.highwaysaathi.SHARED_PREFERENCES_NAME", MODE_PRIVATE);
        mGeofencesAdded = mSharedPreferences.getBoolean("com.cynerel.highwaysaathi.GEOFENCES_ADDED_KEY", false);
        mGeofencesAdded = mSharedPreferences.getBoolean("com.cynerel.highwaysaathi.GEOFENCES_ADDED_KEY", false);
        populateGeofenceList();
        if (!mGeofencesAdded) {
            // Mutable, so the location service can add the crossing to the intent.
            mGeofencePendingIntent = PendingIntent.getService(this, 0, new Intent(this, GeofenceTransitionsIntentService.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // The outcome arrives in onResult, which records success so later calls skip this
            // block. A failure leaves the flag false, and the next call tries again.
            LocationServices.GeofencingApi.addGeofences(mGoogleApiClient,
                    new GeofencingRequest.Builder().addGeofences(mGeofenceList).build(), mGeofencePendingIntent).setResultCallback(this);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        boolean stopService = false;
        // START_STICKY lets the system restart the service with a null intent, which is treated as
        // a start, not a stop.
        if (intent != null) {
            stopService = intent.getBooleanExtra("stopservice", false);
        }
        System.out.println("stopservice " + stopService);
        // One listener for the service's life, so a stop removes the one that was registered.
        if (locationListener == null) locationListener = new LocationListener();
        // A stop removes updates and disconnects before stopSelf. Otherwise a client that is
        // already connected is left alone, and onConnected follows asynchronously after connect.
        if (stopService) {
            stopLocationUpdates();
            stopSelf();
        } else {
            if (!mGoogleApiClient.isConnected())
                mGoogleApiClient.connect();
        }

        return Service.START_STICKY;
    }


    @Override
    public void onCreate() {

        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        // The injection above must come first, because the registration steps below can call the
        // API interface straight away. The client is only built here, and connecting is left to
        // onStartCommand.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        String gcm = AppSharedPreferences.getDeviceRegId(this);
        // A missing, empty or "0" stored id starts registration. Otherwise the device update is
        // sent only when the server has not yet confirmed it and both stored ids differ from "0".
        if (gcm == null || gcm.isEmpty() || gcm.equals("0")) {
            Logger.e(TAG, "gcm_test 1");
            gcmRegister();

        } else {
            userid = AppSharedPreferences.getDeviceRegId(this);
            if (!AppSharedPreferences.getisUpdatedOnServer(this)) {
                if (!userid.equalsIgnoreCase("0")) {
                    if (!(AppSharedPreferences.getGcmKeyId(this).equals("0"))) {
                        deviceupdate(AppSharedPreferences.getGcmKeyId(this));
                    }
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Updates are removed before disconnecting, because the removal call needs a connected
     * client. A client still connecting is disconnected, so it never starts the updates.
     */
    public void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected()) LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, locationListener);
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }


    /**
     * Runs each time the client connects. The 3 s interval is the gap the listener's speed check
     * assumes, and a fix closer than 10 m to the previous one is not delivered.
     */
    @Override
    public void onConnected(Bundle bundle) {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(10);
        mLocationRequest.setInterval(3000L);
        mLocationRequest.setFastestInterval(3000L);
        startLocationUpates();
    }


    /**
     * Updates and the last fix are read only when fine location permission is granted, else null
     * is returned. getLastLocation returns null when no fix is known yet.
     */
    private Location startLocationUpates() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Fixes are delivered to the inner listener. The last known fix is also stored through
        // DbHelper, and onConnected ignores the returned value.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, locationListener);
        DbHelper.insertLocation(LocationServices.FusedLocationApi
                .getLastLocation(mGoogleApiClient));
        return LocationServices.FusedLocationApi
                .getLastLocation(mGoogleApiClient);
    }

    /**
     * Runs on each fix in a fixed order: the speed check against the stored position comes first,
     * then the stored position is overwritten and the fix is posted, then geofence setup runs.
     */
    private class LocationListener implements com.google.android.gms.location.LocationListener {

        @Override
        public void onLocationChanged(Location location) {

            //Speed Limit

            if (AppSharedPreferences.getCurrentLatitude(LocationUpdate.this) != 0) {
                LatLng currentloc = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng lastloc = new LatLng(AppSharedPreferences.getCurrentLatitude(LocationUpdate.this),
                        AppSharedPreferences.getCurrentLongitude(LocationUpdate.this));
                // The stored position is overwritten on every fix further down, so this is the
                // distance since the previous fix. The gap must be at least what 95 km/h covers
                // in the 3 s between fixes, about 79 m.
                double diff = SphericalUtil.computeDistanceBetween(lastloc, currentloc);

                if (diff >= 95 / kph * 3) {
                    // getSpeed reports m/s. For example, 30 m/s times 3.6 is 108 km/h, which is
                    // above 95 and raises the alert.
                    speed = location.getSpeed() * kph;
                    // Alerts only above 95 km/h, and only when the gap check above has passed.
                    if (speed > 95) {
                        AppSharedPreferences.setCurrentLocation(LocationUpdate.this, location);
                        Log.d("vehicle_speed", "" + speed);
                        str_over_speeding_status = "" + AppSharedPreferences.getOverSpeeding(LocationUpdate.this);
                        // The alert is spoken and shown only when the stored setting reads
                        // "enable". The string concatenation turns a null setting into "null",
                        // which does not match.
                        if (str_over_speeding_status.equals("enable")) {
                            VoiceSearch speedWarningVoice = new VoiceSearch();
                            speedWarningVoice.speech(getApplicationContext(), "\u0906\u092a \u0928\u093f\u0930\u094d\u0927\u093e\u0930\u093f\u0924 \u0917\u0924\u093f \u0938\u0947 \u0924\u0947\u091c \u091a\u0932 \u0930\u0939\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0927\u0940\u0930\u0947 \u091a\u0932\u0947\u0902 \u092f\u0939 \u090f\u0915 \u0926\u0902\u0921\u0928\u0940\u092f \u0905\u092a\u094d\u0930\u093e\u0926 \u0939\u0948", false);
                            generateNotification(LocationUpdate.this, "You are going beyond your speed limit.Over Speeding is an Offence.Please go slow.");
                        }
                    }

                }
            }

            latitude = String.valueOf(location.getLatitude());
            longitute = String.valueOf(location.getLongitude());


            vehicle = AppSharedPreferences.getUserVehicleNumber(LocationUpdate.this);
            track = AppSharedPreferences.getUpdateTracking(LocationUpdate.this);
            // Overwritten on every fix, so the next fix is measured against this one.
            AppSharedPreferences.setCurrentLocation(LocationUpdate.this, location);
            Logger.e(TAG, "onLocationChanged -->" + latitude + "   " + longitute + "  " + vehicle + "  " + track);
            if (!latitude.equals("")) {
                // The fix is posted only when the toll login value is non-empty and the tracking
                // flag is "true". Other cases are only logged.
                status = AppSharedPreferences.getTollLogin(LocationUpdate.this);
                Logger.e(TAG, "track status ->>" + status);
                if (status != null && !status.isEmpty()) {
                    Logger.e(TAG, "track status ->>" + track);
                    if (track.equals("true")) {
                        Logger.e(TAG, "track status ->> test2" + track);
                        vehicle = AppSharedPreferences.getUserVehicleNumber(LocationUpdate.this);
                        sendlocation();

                    } else {
                        Logger.e(TAG, "track status ->> test3" + track);
                    }
                } else {
                    Logger.e(TAG, "track status ->> test4" + track);
                }
            }


            // Geofence setup runs once per fix, and only while a background activity is running.
            if (ActivityRunningStatus.isBackgroundActivityRunning(getApplicationContext())) {
                init();
            }

        }
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Starts the asynchronous id lookup only when the stored id is empty, "null" or "0". Its
     * result comes back through getRegId.
     */
    private void gcmRegister() {
        String getUserId = AppSharedPreferences.getDeviceRegId(this);
        if (getUserId.equals("") || getUserId.equals("null") || getUserId.equals("0")) {
            GCMDeviceRegistration deviceRegistration = new GCMDeviceRegistration(this, this);
            deviceRegistration.execute();
        }

    }

    /**
     * A null or empty id starts the lookup again, and any other id is sent to the server.
     */
    @Override
    public void getRegId(String id) {
        if (id == null) {
            Logger.e(TAG, "gcm_test 2");
            gcmRegister();
        } else if (id.equals("")) {
            Logger.e(TAG, "gcm_test 3");
            gcmRegister();
        } else {
            Logger.e(TAG, "gcm_test 4");
            sendGCMId(id);
            Logger.e(TAG, "gcm ->>" + id);

        }
    }

    /**
     * Posts the id together with the device's ANDROID_ID. On success, the returned value is stored
     * as the key, the server-updated flag is reset to false, and deviceupdate follows when the
     * stored registration id is not "0". Any other outcome goes back to gcmRegister.
     */
    private void sendGCMId(final String gcmid) {

        Logger.e(TAG, "gcm_test ->> 5");


        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Call<DeviceRegisterPojo> data = mGitHubApiInterface.gcmRegistration(gcmid, deviceId);
        data.enqueue(new Callback<DeviceRegisterPojo>() {
            @Override
            public void onResponse(Call<DeviceRegisterPojo> call, Response<DeviceRegisterPojo> response) {

                if (response.body() == null) {
                    gcmRegister();
                } else if (response.body().getSuccess()) {

                    Logger.e(TAG, "gcm_id ->>" + response.body().getData().getValue().toString());
                    userid = AppSharedPreferences.getDeviceRegId(LocationUpdate.this);
                    AppSharedPreferences.storeGcmKey(LocationUpdate.this, response.body().getData().getValue().toString());
                    AppSharedPreferences.storeisUpdatedOnServer(LocationUpdate.this, false);
                    if (!userid.equals("0")) {
                        deviceupdate(response.body().getData().getValue().toString());
                    }

                } else {
                    gcmRegister();
                }
            }

            @Override
            public void onFailure(Call<DeviceRegisterPojo> call, Throwable t) {
                gcmRegister();
            }
        });

    }

    /**
     * Sends the userid field, the given key and the ANDROID_ID. Only a successful reply ends the
     * chain, by setting the server-updated flag that onCreate checks. A null body, an unsuccessful
     * reply or a network failure sends the same request again at once.
     */
    private void deviceupdate(final String gcmid) {
        Logger.e(TAG, "gcm_test ->> 6");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Call<DeviceUpdate> data = mGitHubApiInterface.updatedevice(userid, gcmid, deviceId);
        data.enqueue(new Callback<DeviceUpdate>() {
            @Override
            public void onResponse(Call<DeviceUpdate> call, Response<DeviceUpdate> response) {
                if (response.body() == null) {
                    deviceupdate(gcmid);
                } else if (response.body().getSuccess()) {
                    AppSharedPreferences.storeisUpdatedOnServer(LocationUpdate.this, true);
                } else {
                    deviceupdate(gcmid);
                }
            }

            @Override
            public void onFailure(Call<DeviceUpdate> call, Throwable t) {
                deviceupdate(gcmid);
            }
        });

    }


    /**
     * Posts the vehicle and position fields as they stand at the call. The reply is only logged,
     * and that log reads the fields when the reply arrives, so a newer fix may already have
     * replaced them.
     */
    private void sendlocation() {
        Call<LocationTrack> data = mGitHubApiInterface.locationtrack(vehicle, latitude, longitute);
        data.enqueue(new Callback<LocationTrack>() {

            @Override
            public void onResponse(Call<LocationTrack> call, Response<LocationTrack> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getSuccess()) {
                    Logger.e(TAG, "track-->" + vehicle + "  " + latitude + "  " + longitute);
                }
            }

            @Override
            public void onFailure(Call<LocationTrack> call, Throwable t) {
                Logger.e(TAG, "User Login --> error");
            }
        });

    }


    //Location Fence
    public void populateGeofenceList() {
        // Each landmark becomes a 7 km circular fence named by its map key. The fence never
        // expires and reports both entry and exit. Entries are appended, which is why init clears
        // the list first.
        for (Map.Entry<String, LatLng> entry : Constant.BAY_AREA_LANDMARKS.entrySet()) {

            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId(entry.getKey())
                    .setCircularRegion(
                            entry.getValue().latitude,
                            entry.getValue().longitude,
                            7000.0F
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                            Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
    }

    @Override
    public void onResult(@NonNull Status status) {
        // Success records the flag in memory and in preferences, so init skips registering again,
        // also after the service restarts. A failure changes nothing.
        if (status.isSuccess()) {
            mGeofencesAdded = true;
            mSharedPreferences.edit().putBoolean("com.cynerel.highwaysaathi.GEOFENCES_ADDED_KEY", true).apply();
        } else {
        }
    }


    /**
     * Builds the alert from the custom_notification layout, which holds the icon, title and
     * message. Tapping it opens EventsLogActivity and dismisses the alert. The fixed id 1 passed
     * to notify makes each new alert replace the previous one instead of stacking.
     */
    public void generateNotification(Context context, String message) {
        int icon = R.mipmap.ic_launcher;
        long when = System.currentTimeMillis();
        Notification notification = new Notification(icon, "Speed Notification", when);
        String title = "Highway Saathi";
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // define the notification contentView
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.title, title);
        contentView.setTextViewText(R.id.text, message);
        notification.contentView = contentView;

        // define the intent to launch when ticker is clicked
        Intent notificationIntent = new Intent(this, EventsLogActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across all alerts.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        // cancel notification once it is clicked
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // set default notification values
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;

        // define the notification id in notification manager
        mNotificationManager.notify(1, notification);
    }
}
