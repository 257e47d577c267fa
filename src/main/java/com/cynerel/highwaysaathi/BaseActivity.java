/*
 * Base activity that follows the device position through a GoogleApiClient with the fused location
 * and Places APIs, and provides shared progress, GPS and network dialogs. The integer given to the
 * constructor selects per-subclass behaviour. It decides whether a settings check may prompt the
 * user, which activity's static context receives each new fix, and how settings and dialog results
 * are handled. onCreate builds the client and request, onStart connects, and onConnected or
 * onResume start updates. Results from the GPS settings screen and the location resolution prompt
 * return through onActivityResult.
 */
package com.cynerel.highwaysaathi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Places;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoMainActivity;
import com.cynerel.highwaysaathi.alertDialog.InfoAlertDialog;

public abstract class BaseActivity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String LOG_TAG = BaseActivity.class.getSimpleName();
    /**
     * Shared by both show and hide pairs below; it is set back to null only when a dialog that is
     * showing gets dismissed.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the popup built by networkfailurepopup, so that its button or a later call can dismiss
     * it.
     */
    private AlertDialog dialog;
    /**
     * Client id handed to enableAutoManage; auto-managed clients in one activity need distinct
     * ids.
     */
    private static final int GOOGLE_API_CLIENT_ID = 0;

    /**
     * Preferred update interval of 10000 ms; FASTEST_INTERVAL limits delivery to at most one fix
     * every 5000 ms even when fixes are available sooner.
     */
    private static final long INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 5000;
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    /**
     * location is updated by every path below; mCurrentLocation only by the getLastLocation calls
     * and not by onLocationChanged, so the two can differ.
     */
    Location mCurrentLocation;
    Location location;
    private static final int REQUEST_CODE_LOCATION = 2;
    /**
     * Request code for the system location settings screen opened by checkGPS, matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GPSENABLE = 3;
    /**
     * Request code for the resolution prompt started from the settings check in
     * createLocationRequest.
     */
    private static final int LOCATION_RESOLUTION_REQUIRED=1001;
    /**
     * Set by each subclass and compared against fixed values in createLocationRequest,
     * onLocationChanged, onActivityResult and interNetDialog; a value listed nowhere gets none of
     * that per-activity handling.
     */
    private int currentActivity;
    public BaseActivity(int activity){
        this.currentActivity =activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onStart, so mGoogleApiClient exists by the time onStart calls connect().
        mainInit();
    }

    public void mainInit() {
        Log.d(LOG_TAG,"call mainInit");
        // The client must be built first because createLocationRequest passes it to
        // checkLocationSettings.
        buildGoogleApiClient();
        createLocationRequest();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the client is not yet connected, onConnected starts the updates instead; requesting
        // again with the same listener replaces the earlier request rather than adding a second
        // one.
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    protected void buildGoogleApiClient() {
        // enableAutoManage ties the client to this activity's lifecycle and sends unresolved
        // connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, GOOGLE_API_CLIENT_ID, this)
                .build();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        // Only these seven values register a callback, so only their activities can be prompted to
        // turn location on; the same seven are finished in onActivityResult if that prompt is
        // cancelled. For any other value the check still runs but its result is ignored.
        if(currentActivity==4 || currentActivity==12 || currentActivity==7 || currentActivity==9 || currentActivity==14||currentActivity==27||currentActivity==47){
            //for below activity check location on
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    result.getLocationSettingsStates();
                    // Only RESOLUTION_REQUIRED is handled; success and any other status end the
                    // callback with no action.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult(BaseActivity.this, LOCATION_RESOLUTION_REQUIRED);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                    }
                }
            });
        }
    }

    protected void startLocationUpdates() {
        // The final argument to {@code requestLocationUpdates()} is a LocationListener
        // (http://developer.android.com/reference/com/google/android/gms/location/LocationListener.html).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Updates are requested even with no cached fix, so a fresh device gets its first fix.
        mCurrentLocation =location= LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        // This activity is the listener, so each fix is delivered to onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, BaseActivity.this);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Starts updates on every connect, including a reconnect after a suspension, since
        // onConnectionSuspended does nothing itself.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    public Location getCurrentLocation() {
        // Without permission the cached fix is returned unchanged; with it the fix is refreshed
        // from getLastLocation, which can be null when no fix exists yet, so callers must handle
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                // without permission keep the last known location
                return location;
            }
        }
        mCurrentLocation = location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        return location;
    }

    /**
     * <p>
     *     Receiving the Current
     *     Latlng information using {@code LocationListener}.
     * </p>
     * @param location
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.d(LOG_TAG, "Firing onLocationChanged..............................................Zoom =");
        // Stored before forwarding, so getCurrentLocation without permission still returns the
        // newest fix.
        this.location=location;
        // Each branch calls one activity class's static context, which must already be set; for
        // any other value the fix is only stored.
        if (currentActivity==1){
            //for maps activity
            MapsActivity.context.UpdateMarker(location);
        }else if (currentActivity==9){
            //for sos activity
            SOSActivity.context.UpdateSOSMarker(location);
        }else if (currentActivity==14){
            LiveAssistanceActivity.context.getLocation(location);
        }else if (currentActivity==27){
            LoginMapActivity.context.getLocation(location);
        }else if (currentActivity==47){
            ZomatoMainActivity.context.getLocation(location);
        }
    }

    public void showProgressDialog(String statusMessage) {
        // Dismisses a showing dialog first, so at most one progress dialog is on screen; a null
        // message falls back to Loading....
        hideProgressDialog();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable: only a hide call removes it, so every show needs a matching hide.
            mProgressDialog.setCancelable(false);
            if (statusMessage != null) {
                mProgressDialog.setMessage(statusMessage);
            } else {
                mProgressDialog.setMessage("Loading...");
            }
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    public void showWebProgressDialog(String statusMessage) {
        hideWebProgressDialog();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Unlike showProgressDialog, back can cancel this one; both pairs share
            // mProgressDialog, so either hide method removes either dialog.
            mProgressDialog.setCancelable(true);
            if (statusMessage != null) {
                mProgressDialog.setMessage(statusMessage);
            } else {
                mProgressDialog.setMessage("Loading...");
            }
            mProgressDialog.show();
        }
    }

    public void hideWebProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    public boolean checkGPS(){
        boolean result=false;
        // LOCATION_PROVIDERS_ALLOWED is a comma-separated provider list such as "network,gps", so
        // the test passes whenever the gps provider is enabled, whatever the network provider's
        // state.
        String str = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        if (str.contains("gps")) {
            result=true;
            // all good
        } else {
            // The dialog is asynchronous: checkGPS returns false at once, and the outcome arrives
            // later through onActivityResult with REQUEST_CODE_GPSENABLE, or by the activity
            // finishing on Cancel.
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Please Enable GPS setting?")
                    .setPositiveButton("Open GPS Setting",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface d,
                                                    int id) {
                                    d.dismiss();
                                    final String action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                                    Intent intent = new Intent(action);
                                    startActivityForResult(intent, REQUEST_CODE_GPSENABLE);
                                }

                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
            android.support.v7.app.AlertDialog alert = builder.create();
            alert.show();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch has only a default branch, so every non-OK result from the settings screen is
        // handled here. Value 5 finishes this activity and starts SplashActivity, value 4 calls
        // sendEventDeatils on EventSendActivity's static context, and any other value does
        // nothing.
        if(requestCode== REQUEST_CODE_GPSENABLE) {
            switch (resultCode) {

                default:
                    if(resultCode!=RESULT_OK) {
                        if (currentActivity == 5) {
                            finish();
                            startActivity(new Intent(BaseActivity.this, SplashActivity.class));
                        } else if(currentActivity == 4){
                            EventSendActivity.context.sendEventDeatils();
                        }
                    }
                    break;
            }

        }else if(requestCode==LOCATION_RESOLUTION_REQUIRED){
            // Result of the resolution prompt started by the settings check in
            // createLocationRequest.
            Log.d(LOG_TAG,"LOCATION_RESOLUTION_REQUIRED");
            switch (resultCode) {
                case RESULT_OK:

                    Log.d(LOG_TAG,"RESULT_OK");
                    Log.d(LOG_TAG,"currentActivity"+currentActivity);
                    // Only values 14 and 47 react to the user enabling location, by calling
                    // afterEnable on that activity's static context.
                    switch (currentActivity) {

                        case 14:
                            Log.d(LOG_TAG,".afterEnable method call");
                            LiveAssistanceActivity.context.afterEnable();
                            break;
                        case 47:
                            Log.d(LOG_TAG,".afterEnable method call");
                            ZomatoMainActivity.context.afterEnable();
                            break;
                    }
                    break;
                case RESULT_CANCELED:
                    // Cancelling the prompt shows a toast and finishes each of the seven
                    // activities that could raise it.
                    switch (currentActivity){
                        case 4:
                        case 7:
                        case 9:
                        case 12:
                        case 14:
                        case 27:
                        case 47:
                            Toast.makeText(this, "Highway Saathi required your location please enable gps ", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                    }
                    break;
            }
        }
    }

    public void interNetDialog(){

        // btn_text1 closes the dialog and finishes the activity. btn_text2 retries: value 5 reruns
        // SplashActivity's init, value 10 finishes and restarts EventLogHistoryActivity, and any
        // other value only closes the dialog.
        InfoAlertDialog.getInstance(BaseActivity.this).InfoAlertDialogShow(getString(R.string.internet_error),getString(R.string.internet_error_txt),"NO","YES", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v.getId() == R.id.btn_text1) {
                    InfoAlertDialog.hideDialog();
                    finish();
                } else if (v.getId() == R.id.btn_text2) {
                    InfoAlertDialog.hideDialog();

                    switch (currentActivity) {
                        case 5:
                            SplashActivity.context.init();
                            break;

                        case 10:
                            finish();
                            startActivity(new Intent(BaseActivity.this, EventLogHistoryActivity.class));
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the connect in onStart; once disconnected, no further fixes reach
        // onLocationChanged.
        mGoogleApiClient.disconnect();
    }

    public void networkfailurepopup() {

        // No popup is shown once the activity is finishing.
        if (!isFinishing()) {

            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(BaseActivity.this);
            final View alertView = this.getLayoutInflater().inflate(R.layout.dialog_account_info, null);
            alertDialog.setView(alertView);
            // Not cancelable, so the confirm button is the only way to close it.
            alertDialog.setCancelable(false);
            final Button button = (Button) alertView.findViewById(R.id.ld_btn_confirm);

            // The listener reads the field at click time, when it already points at the dialog
            // created below.
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Any earlier popup is dismissed before the field is replaced, so only one stays on
            // screen and none is left without a reference.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = alertDialog.create();
            dialog.show();
        }

    }
}
