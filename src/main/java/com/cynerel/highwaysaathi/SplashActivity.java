/*
 * Decides where the app goes at launch. A one-time preference reset runs first; if it restarts the
 * splash, the rest of init is skipped. Otherwise the activity opens the local database, starts the
 * location service, logs an analytics event, and then compares a minimum app version with the
 * installed one. The minimum comes from the server when the device is online, and the server value
 * is also cached in preferences; when offline, the cached value is used. A higher minimum swaps in
 * the update layout, whose button opens the store. Otherwise checkActivityCall sends the user to
 * the first unfinished onboarding step or to the events log.
 */
package com.cynerel.highwaysaathi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.model.appVersion.AppVersion;
import com.cynerel.highwaysaathi.services.LocationUpdate;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.GetAppVersion;
import com.cynerel.highwaysaathi.utility.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    DbHelper dbHelper;
    boolean activityFinish = false;
    /**
     * Set to the running instance in onCreate, but only on a normal launch that is not a
     * brought-to-front relaunch.
     */
    public static SplashActivity context;
    private final String TAG = getClass().getSimpleName();
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A brought-to-front launch resumes an existing task. The splash closes at once, with no
        // injection, database work or routing.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            ((VksApplication) getApplication()).getGitHubComponent().inject(this);
            context = this;
            dbConnection();
            firebaseBaseConnection();
            init();
        }
    }

    public void init() {
        //Clear all preferences once and restart the splash screen
        if (!AppSharedPreferences.getAllSharedPrefClear_new(this)) {
            AppSharedPreferences.AppClear(this);
            AppSharedPreferences.setAllSharedPrefClear_new(this, true);
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        //Check Name Update
        if (!AppSharedPreferences.getAllSharedPrefClear_new(this)) {
            String name = AppSharedPreferences.getUserName(this);
            String[] fullName = name.split(",");
            if (fullName.length == 2) {
                Logger.e(TAG, "Full Name ->" + name + "first Name ->" + fullName[0] + "last Name ->" + fullName[1]);
                AppSharedPreferences.storeFirstName(this, fullName[0]);
                AppSharedPreferences.storeLastName(this, fullName[1]);
                AppSharedPreferences.storeNameUpdate(this, true);
            }
        }

        // When offline, the minimum version saved by an earlier successful fetch is compared
        // instead of asking the server.
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            checkUpdate(AppSharedPreferences.getAppMinVersion(this), "update app");
        } else {
            fetchAppVersionData();
        }
    }

    /**
     * Creates the database and its tables, and starts the location service on every normal launch.
     * The helper kept here is closed in onDestroy.
     */
    private void dbConnection() {
        //Creating objects
        dbHelper = new DbHelper(this);
        dbHelper.createDb(false);
        dbHelper.manuallyCreateTable();
        startService(new Intent(this, LocationUpdate.class));
    }

    /**
     * Logs one select-content event with fixed item values on each normal launch.
     */
    private void firebaseBaseConnection() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SEARCH_SERVICE");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tries the market: URI first. If no app can handle it, ActivityNotFoundException falls back
     * to the web store page. Both paths finish the splash.
     */
    public void redirectPlayStore() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            finish();
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            finish();
        }
    }

    /**
     * Checks the onboarding steps in a fixed order, and the first incomplete one wins. For
     * example, with OTP verified and the first form filled but not the second, MedicalInfoActivity
     * opens. Every branch finishes the splash, so back does not return to it.
     */
    private void checkActivityCall() {
        if (!AppSharedPreferences.isOtpVerify(this)) {
            //start OTP Activity
            Intent intent = new Intent(this, OtpActivity.class);
            intent.putExtra("change_number","yes");
            startActivity(intent);
            finish();
        } else if (!AppSharedPreferences.isFirstFormFilled(this)) {
            //start Basic Information Activity
            Intent intent = new Intent(this, BasicInfoActivity.class);
            intent.putExtra("info","splash");
            startActivity(intent);
            finish();
        } else if (!AppSharedPreferences.isSecondFormfilled(this)) {
            //start Medical Information Activity
            startActivity(new Intent(this, MedicalInfoActivity.class));
            finish();
        } else {
            //start Event Activity
            Intent intent = new Intent(this, EventsLogActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Fetches the minimum app version from the server
     **/
    private void fetchAppVersionData() {
        // The request fails open. A null body, success false, or a network failure all go straight
        // to routing, with no version check and no change to the cached values.
        Call<AppVersion> data = mGitHubApiInterface.getAppVersion("https://api.service.example/API/AppVersion");
        data.enqueue(new Callback<AppVersion>() {
            @Override
            public void onResponse(Call<AppVersion> call, retrofit2.Response<AppVersion> response) {
                if (response.body() == null) {
                    Logger.e(TAG, "fetchAppVersionData ->> response null");
                    checkActivityCall();
                } else {
                    if (response.body().getSuccess()) {
                        Logger.e(TAG, "fetchAppVersionData ->>" + response.body().getMessage());
                        // Caching the minimum and the update message lets offline launches and
                        // setUpdateView use them later.
                        AppSharedPreferences.setserverappversion(SplashActivity.this, response.body().getAppMinVersion());
                        AppSharedPreferences.setAppMinVersion(SplashActivity.this, response.body().getAppMinVersion());
                        AppSharedPreferences.setUpdateMessage(SplashActivity.this, response.body().getUpdatemessage());
                        checkUpdate(response.body().getAppMinVersion(), response.body().getMessage());
                    } else {
                        checkActivityCall();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppVersion> call, Throwable t) {
                Logger.e(TAG, "fetchAppVersionData ->>" + t.getMessage());
                checkActivityCall();
            }
        });
    }


    /**
     * Checking Minimum App version to use app
     **/
    private void checkUpdate(int minApp, String message) {
        // Only a strictly higher minimum blocks the app. For example, minimum 12 with installed 10
        // shows the update view, while minimum 10 with installed 10 routes onward.
        int currentVersionApp = GetAppVersion.AppVersion();
        if (minApp > currentVersionApp) {
            Logger.e(TAG, "checkUpdate ->>" + currentVersionApp);
            setUpdateView();
        } else {
            checkActivityCall();
        }

    }


    private void setUpdateView() {
        // Replaces the splash layout in place. The activity stays open until the button hands off
        // to the store.
        setContentView(R.layout.update_app);
        Logger.e(TAG, "checkUpdate ->>  Update View set");
        Button update = (Button) findViewById(R.id.update_bt);
        TextView update_message = (TextView) findViewById(R.id.update_message);
        // The message comes from preferences, where fetchAppVersionData last stored it.
        update_message.setText(AppSharedPreferences.getUpdateMessage(this));
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectPlayStore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // dbHelper is still null when onCreate finished early on a brought-to-front launch,
        // because dbConnection never ran.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }
}
