/*
 * Once a location is delivered through getLocation, the activity sends the stored user details and
 * coordinates as an "LA" request through the injected TaskServiceAPI. On a successful reply it
 * dials the stored first phone number, first asking for CALL_PHONE if it is not granted. In that
 * case the dial happens in the permission callback for request code 10. flag makes only the first
 * location trigger the request. onCreate must inject mGitHubApiInterface before getLocation can
 * use it. The static context points at the live instance between onCreate and onDestroy.
 */
package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.alertDialog.PermissionAlert;
import com.cynerel.highwaysaathi.model.currentlocation.CurentLocation;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live Assistance Activity - sends the LA request and calls the assistance number
 */

public class LiveAssistanceActivity extends BaseActivity{


    /**
     * Static handle to the running instance; onDestroy clears it only if it still refers to that
     * same instance, so a newer instance keeps its reference.
     */
    public static LiveAssistanceActivity context;
    private static final String tag = "LiveAssistanceActivity";
    /**
     * Static, so shared by every instance; written by isCheckCallPhonePermission and set to false
     * when the permission is denied with a rationale.
     */
    public static boolean isCallPhone;
    /**
     * True until requestLA first runs; later location updates only refresh myCurrentLocation.
     */
    private boolean flag = true;
    /**
     * Read by requestLA, so getLocation must have set it before the request is built.
     */
    private Location myCurrentLocation;

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    private String mobile,username,email;


    public LiveAssistanceActivity() {
        super(14);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_assistance);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ((VksApplication) this.getApplication()).getGitHubComponent().inject(this);

        //Assigning current activity reference
        context = LiveAssistanceActivity.this;
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    /**
     * The first call sends the LA request with this location; each later call only stores the new
     * location.
     */
    public void getLocation(Location loc) {
        Log.d(tag, "gps emable");
        myCurrentLocation = loc;
        if(flag) {
            Log.d(tag,"upade first Time");
            requestLA();
        }

    }

    /**
     * if after callback is any reason closed then this method start LA activity again after 5 seconds
     */

    public void afterEnable()
    {
        Log.d(tag,"Enter after enable method");
        // The timer runs its task once, on its own background thread, 5000 ms after scheduling;
        // the task starts a fresh instance of this activity.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run()
            {
                startActivity(new Intent(LiveAssistanceActivity.this,LiveAssistanceActivity.class));
                Log.i(tag,"Live Assistance start again");
            }
        }, 5000);
    }

    /**
     * This method sends the current location with the LA request and calls the assistance number on success
     */
    private void requestLA() {
        Log.d(tag, "call request LA");


        // Cleared before the login check, so even the finish path never resends on the next
        // location.
        flag = false;

        // Check USER email or User Already Login or Not //
        if (AppSharedPreferences.getUserEmail(LiveAssistanceActivity.this).equals("")) {
            // With no stored email no request is sent and the activity just closes.
            finish();
        } else {
            mobile = AppSharedPreferences.getMobileNumber(LiveAssistanceActivity.this);
            username =  AppSharedPreferences.getUserName(LiveAssistanceActivity.this);
            email =  AppSharedPreferences.getUserEmail(LiveAssistanceActivity.this);


            // The double goes through its string form to a float, e.g. 28.61392187 becomes
            // "28.61392187" and then about 28.613922f, keeping roughly seven significant digits.
            float lat = Float.parseFloat(""+myCurrentLocation.getLatitude());
            float longt = Float.parseFloat(""+myCurrentLocation.getLongitude());

            // The device registration id is passed as both of the first two arguments.
            String userid = AppSharedPreferences.getDeviceRegId(LiveAssistanceActivity.this);

            // The same stored first phone number sent here is the one callNow later dials.
            Call<CurentLocation> call = mGitHubApiInterface.currentlocationupdate(userid, userid, lat, longt, mobile, username, email,"LA","highwaysaathi",AppSharedPreferences.getPhoneNumberOne(LiveAssistanceActivity.this));
            // enqueue sends the request asynchronously, so requestLA returns before either
            // callback runs.
            call.enqueue(new Callback<CurentLocation>() {
                @Override
                public void onResponse(Call<CurentLocation> call, Response<CurentLocation> response) {
                    hideProgressDialog();
                    Log.d(tag, "response call success");
                    // Retrofit leaves the body null for non-2xx responses, so these are handled
                    // like a failed call.
                    if (response.body() == null) {
                        networkfailurepopup();

                    } else if (response.body().getSuccess()) {


                        // If the permission is missing, this also starts the request whose answer
                        // comes back in onRequestPermissionsResult.
                        isCheckCallPhonePermission();

                        if (isCallPhone) {

                            callNow();

                        }else
                        {
                            // isCheckCallPhonePermission has already requested the permission; the
                            // result arrives in onRequestPermissionsResult.
                        }
                    } else {
                        networkfailurepopup();
                    }
                }

                @Override
                public void onFailure(Call<CurentLocation> call, Throwable t) {
                    hideProgressDialog();
                    Log.d(tag, "response call failure");
                    networkfailurepopup();
                }
            });
        }
    }


    /*Check permission for calling phone call is enable or not*/
    private boolean isCheckCallPhonePermission() {

        // Request code 10 must match the case handled in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){

            //Request Permission
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CALL_PHONE}, 10);
            isCallPhone = false;

        } else {
            // PERMISSION GRANTED
            isCallPhone = true;
        }

        return isCallPhone;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Any other request code falls through to the superclass only.
        switch (requestCode) {
            case 10: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callNow();

                } else {
                    // permission denied

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            android.Manifest.permission.CALL_PHONE))
                    {
                        Toast.makeText(this,"Go to settings and enable permissions",Toast.LENGTH_LONG).show();
                        isCallPhone = false;
                        // After a plain denial the activity closes and no call is placed.
                        finish();
                    }else
                    {
                        // The alert only explains the missing permission; its button closes the
                        // dialog and leaves this activity open.
                        com.cynerel.highwaysaathi.alertDialog.PermissionAlert.getInstance(this).
                                PermissionAlertShow("It seems that the app doesn't have the permission to access call . Please grant call access to " +
                                        " Highway Saathi App ", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        com.cynerel.highwaysaathi.alertDialog.PermissionAlert.hideDialog();

                                    }
                                });
                    }

                }
                break;
            }
            // other 'case' lines to check for other permissions this app might request.
        }

        // Runs for every request code, after any handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Calls the stored assistance number if the call permission is granted
     */
    private void callNow()
    {
        Intent tollcall = new Intent(Intent.ACTION_CALL);
        // Builds a tel: URI from the stored first phone number; ACTION_CALL dials it directly
        // rather than opening the dialer.
        tollcall.setData(Uri.parse("tel:"+ AppSharedPreferences.getPhoneNumberOne(LiveAssistanceActivity.this)));

        // callNow is reached from both the network callback and the permission result, so the
        // grant is checked again. ACTION_CALL needs it; without it nothing happens and the
        // activity stays open.
        if( ActivityCompat.checkSelfPermission(LiveAssistanceActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
        {
            startActivity(tollcall);
            // Closing only after the call intent starts leaves the activity open whenever the
            // permission check fails.
            finish();

        }
    }
}
