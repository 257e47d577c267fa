/*
 * Main dashboard screen. onCreate binds the views with ButterKnife and calls init. init applies
 * the stored language, sets a default for over-speeding, asks for location permission, sets the
 * login icon, fills the navigation drawer list and, when online, starts three Retrofit requests
 * and the ad fade loop. The requests save the speed limit and emergency contact into
 * AppSharedPreferences and load the first ad. Taps on the tiles go through onClick, which checks
 * network state, the stored device registration id and login flags before starting other
 * activities or the LocationUpdate service. Permission results lead back to init or onCall.
 * Language changes update the base context's locale, save the choice and recreate the activity.
 */
package com.cynerel.highwaysaathi;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.Adapter.NavigationRecyclerAdapter;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoMainActivity;
import com.cynerel.highwaysaathi.alertDialog.AdsDialog;
import com.cynerel.highwaysaathi.alertDialog.PermissionAlert;
import com.cynerel.highwaysaathi.fasTag.FasTagDashboardActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagLoginActivity;
import com.cynerel.highwaysaathi.model.allAds.AllAds;
import com.cynerel.highwaysaathi.model.emergencyData.EmergencyData;
import com.cynerel.highwaysaathi.model.overspeed.OverSpeedingAPI;
import com.cynerel.highwaysaathi.model.updateAdsCount.UpdateAdsCount;
import com.cynerel.highwaysaathi.services.LocationUpdate;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.tracking.TrackingActivity;
import com.cynerel.highwaysaathi.utility.ActivityRunningStatus;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.GetAppVersion;
import com.cynerel.highwaysaathi.utility.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Animation.AnimationListener so that it receives the end callbacks of both ad fade
 * animations it starts on ads_view, and chains one into the other.
 */
public class EventsLogActivity extends AppCompatActivity implements Animation.AnimationListener {
    /**
     * Holds the most recently inflated dialog layout. language_dialog and over_speeding_dialog
     * each overwrite it, and their confirm handlers look up the checked radio button inside
     * whichever layout was inflated last.
     */
    View alertView;
    RadioGroup input_language, input_over_speeding;
    RadioButton radioButton, rb_enable, rb_disable;
    Button btn_cancel, btn_confirm, btn_submit, btn_dismiss;
    EditText edit_serial_number;
    ImageView img_change_language;
    private String str_serial_number;
    /**
     * Simple class name, used as the tag for every Logger call in this activity.
     */
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Drawer toggle linked to the toolbar. init can run several times on one instance, because
     * permission results call it again, so an earlier toggle is removed before a new one is added.
     */
    ActionBarDrawerToggle toggle;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.singleclickpay)
    ImageView singleclickpay;
    @BindView(R.id.incident_report)
    ImageView incident_report;
    @BindView(R.id.travel_guide)
    LinearLayout travel_guide;
    @BindView(R.id.map_touch)
    LinearLayout map_touch;
    @BindView(R.id.contactus)
    LinearLayout contactus;
    @BindView(R.id.toll_services)
    ImageView toll_services;
    @BindView(R.id.emergency_services)
    ImageView emergency_services;
    @BindView(R.id.recycler_view)
    RecyclerView navRecyclerView;
    //** arraylist to handel nav recycler view value  **//
    public ArrayList<String> event_Category = new ArrayList<>();
    public ArrayList<Integer> event_Category_image = new ArrayList<>();
    public NavigationRecyclerAdapter adapter_nav;
    /**
     * Last id passed to openMapActivity. For request code 1, onRequestPermissionsResult reads it
     * to decide whether a granted location permission reruns init.
     */
    private int activityIndex = 0;
    /**
     * Read only in the request code 6 branch, where each of its cases calls init.
     */
    private int callActivityIndex = 0;

    private ImageView logout;
    Context context;
    /**
     * Shared by the language and over-speeding dialogs. Their cancel and confirm handlers dismiss
     * whichever dialog was created last.
     */
    private AlertDialog dialog;
    //* these variable for ads section *//
    @BindView(R.id.ads_view)
    ImageView ads_view;
    @BindView(R.id.btn_fasTag)
    ImageView btn_fasTag;
    @BindView(R.id.zomato)
    LinearLayout zomato;
    @BindView(R.id.ads_layout)
    LinearLayout ads_layout;
    /**
     * Fade-in and fade-out animations for ads_view. onAnimationEnd compares by reference against
     * these two fields, so they must be the same instances passed to startAnimation.
     */
    private Animation animFadeIn;
    private Animation animFadeOut;
    /**
     * Filled from the first ad in fetchAddData and read by updateClickCount. They keep their
     * initial values until a successful response with at least one ad arrives.
     */
    private String adsLargeViewUrl = "", adsId = "", redirectUrl = "";

    /**
     * Injected in init through the application's component. Every fetch method and
     * updateClickCount use it, so the injection must run before any of them.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Null whenever no progress dialog is held. showWebProgressDialog and hideWebProgressDialog
     * keep that rule.
     */
    private ProgressDialog mProgressDialog;
    Double latitude, longitude, Speed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_log);
        // Binding must come before init, because init reads the bound drawer, navRecyclerView and
        // ad views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        // The logout icon is looked up inside the toolbar view, not in the whole layout.
        logout = (ImageView) toolbar.findViewById(R.id.logout1);
        img_change_language = (ImageView) findViewById(R.id.img_change_language);

        //*************** Change language ***************//
        String Language = AppSharedPreferences.getLanguage(this);
        // Runs only while VksApplication.isfirsttime is set. hindi() and english() clear that flag
        // and recreate the activity, so init in the new instance skips this block and does not
        // loop. For example, stored "hi" with the flag true leads to hindi(), the flag turns
        // false, and the recreated screen goes straight on. Any stored value other than "hi" or
        // "en" leaves the locale unchanged.
        if (VksApplication.isfirsttime) {
            if (Language.equals("hi")) {
                hindi();
            }
            if (Language.equals("en")) {
                english();
            }
        }

        //*************** Default over speeding always enable ***************//
        if (AppSharedPreferences.getOverSpeeding(this).equals("")) {
            // When nothing has been saved yet, over-speeding is stored as "enable", so the feature
            // starts on until the user turns it off in over_speeding_dialog.
            AppSharedPreferences.storeOverSpeeding(this, "enable");
        }

        //****************** check user Run time permission ****************//
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. Its result is handled in onRequestPermissionsResult, which reruns
            // init on grant when activityIndex is 0 or any value other than 1 or 2.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }

        img_change_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language_dialog();
            }
        });

        //****************** change login logout icon ***************//
        if (AppSharedPreferences.getTollLogin(this).equals("Login")) {
            logout.setImageResource(R.drawable.logout);
        } else {
            logout.setImageResource(R.drawable.login_icon);
        }

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap clears the tracking flag and the toll login before VehicleLoginActivity
                // opens, whichever icon was shown. The "login" extra tells that screen which
                // activity started it.
                AppSharedPreferences.setUpdateTracking(EventsLogActivity.this, "false");
                AppSharedPreferences.storeTollLogin(EventsLogActivity.this, "");
                Intent intent = new Intent(EventsLogActivity.this, VehicleLoginActivity.class);
                intent.putExtra("login", "EventsLogActivity");
                startActivity(intent);
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // On the first init, toggle is still null. On later runs this removes the old listener so
        // that the drawer does not hold two toggles.
        if (toggle != null) {
            drawer.removeDrawerListener(toggle);
        }
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The local build version is compared with the version last saved from the server. It
        // decides whether the update entry is added to both navigation lists.
        int localappversion = GetAppVersion.AppVersion();
        int serverappversion = AppSharedPreferences.getserverappversion(this);
        //*********** nav drawer recyclerView set data *********//

        navRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both lists are fields and init can run more than once, so they are cleared first;
        // without this each rerun would append a second set of entries.
        event_Category.clear();
        event_Category.add(getResources().getString(R.string.user_acount));
        event_Category.add(getResources().getString(R.string.title_activity_policy));
        event_Category.add(getResources().getString(R.string.title_activity_refund_policy));
        event_Category.add(getResources().getString(R.string.title_activity_terms));
        event_Category.add(getResources().getString(R.string.rate_app));
        event_Category.add(getResources().getString(R.string.title_activity_about_us));
        event_Category.add(getResources().getString(R.string.notifiy_center));
        event_Category.add(getResources().getString(R.string.reset_app));
        event_Category.add(getResources().getString(R.string.choose_language));
        event_Category.add(getResources().getString(R.string.tracking));
        event_Category.add(getResources().getString(R.string.toll_information));
        event_Category.add(getResources().getString(R.string.over_speeding));
        // Appended last and only when the server version is strictly higher. For example, server
        // 12 and local 11 give thirteen items, while equal versions give twelve.
        if (serverappversion > localappversion) {
            event_Category.add(getResources().getString(R.string.update_btn));
        }


        event_Category_image.clear();
        event_Category_image.add(R.drawable.useracount);
        event_Category_image.add(R.drawable.privacy);
        event_Category_image.add(R.drawable.refund);
        event_Category_image.add(R.drawable.terms);
        event_Category_image.add(R.drawable.review);
        event_Category_image.add(R.drawable.aboutus);
        event_Category_image.add(R.drawable.notification);
        event_Category_image.add(R.drawable.reset);
        event_Category_image.add(R.drawable.language);
        event_Category_image.add(R.drawable.icon_tracking);
        event_Category_image.add(R.drawable.toll_road);
        event_Category_image.add(R.drawable.overspeeding);
        // Same condition as for the labels, so the icon list stays the same length as the label
        // list.
        if (serverappversion > localappversion) {
            event_Category_image.add(R.drawable.service);
        }
        adapter_nav = new NavigationRecyclerAdapter(this, event_Category, event_Category_image);
        navRecyclerView.setAdapter(adapter_nav);
        // When offline, none of the three requests is sent and the ad animation is not started, so
        // previously stored values stay as they were.
        if (AppNetworkStatus.getInstance(this).isOnline()) {
            // All three calls use enqueue and are asynchronous, so their responses can arrive in
            // any order.
            fetchOverSpeeding();
            fetchEmergencyData();
            fetchAddData();
            adsAnimation();

        }

    }

    @Override
    protected void onRestart() {
        // The flag is set true just before the check, so every restart applies the stored language
        // again and then recreates the activity, which reloads its strings in that locale.
        VksApplication.isfirsttime = true;
        String Language = AppSharedPreferences.getLanguage(this);
        if (VksApplication.isfirsttime) {
            if (Language.equals("hi")) {
                hindi();
            }
            if (Language.equals("en")) {
                english();
            }
        }
        recreate();
        super.onRestart();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        /******************* change logout symbol ***************/
        if (AppSharedPreferences.getTollLogin(this).equals("Login")) {
            logout.setImageResource(R.drawable.logout);
        } else {
            logout.setImageResource(R.drawable.login_icon);
        }

        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Time, in milliseconds, of the last back press that showed the exit hint. It starts at 0.
     */
    private long mBackPressed;

    @Override
    public void onBackPressed() {
        // Acts only when ActivityRunningStatus reports the main activity as running. Otherwise the
        // press is ignored and super is not called. Example: a press at 10000 ms shows the hint
        // and records 10000; a second press at 11500 ms exits, because 12000 is later than 11500;
        // a press at 12500 ms would show the hint again and record the new time.
        if (ActivityRunningStatus.isMainActivityBackgroundRunning(this)) {
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), "Press back again to close this app", Toast.LENGTH_SHORT).show();
                drawer.closeDrawers();
                mBackPressed = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request codes handled here: 1 for location, 6 for phone calls, 7 for external storage
        // and 123 for the call request made in onCall.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // activityIndex 1 or 2 (map or SOS screen) only records the grant; the user
                    // has to tap again to open the screen. Index 0 and any other value run init
                    // again.
                    switch (activityIndex) {
                        case 0:
                            init();
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        default:
                            init();
                            break;
                    }
                    // Returns after calling super so that the shared super call at the end of the
                    // method does not run a second time for this path.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                } else {
                    // If the system says a rationale should be shown, only a toast appears.
                    // Otherwise a PermissionAlert dialog offers a button that hides it and opens
                    // the app's settings page.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    } else {
                        PermissionAlert.getInstance(EventsLogActivity.this).PermissionAlertShow("It seems that the app doesn't have the permission to access device location . Please grant device location access to  Highway Saathi App . ", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PermissionAlert.hideDialog();
                                goToSettings();
                            }
                        });
                    }
                }
                break;
            }
            case 6: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Records the granted call permission and refreshes the screen through init.
                    isCallPhone = true;
                    switch (callActivityIndex) {
                        case 0:
                            init();
                            break;
                        case 1:
                            init();
                            break;
                        default:
                            init();

                            break;
                    }
                    init();
                } else {
                    // Denial follows the same pattern as the location case: a toast when a
                    // rationale is due, otherwise a dialog leading to settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        isCallPhone = false;
                    } else {
                        PermissionAlert.getInstance(EventsLogActivity.this).PermissionAlertShow("It seems that the app doesn't have the permission to access call . Please grant call access to  Highway Saathi App ", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PermissionAlert.hideDialog();
                                goToSettings();
                            }
                        });
                    }
                }
                break;
            }

            case 7:
                // A granted storage permission reruns init. A denial is handled in the same way as
                // the other permissions.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        isCallPhone = false;
                    } else {
                        PermissionAlert.getInstance(EventsLogActivity.this).PermissionAlertShow("It seems that the app doesn't have the permission to access external storage . Please grant external storage access to  Highway Saathi App . ", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PermissionAlert.hideDialog();
                                goToSettings();
                            }
                        });
                    }
                }
                break;
            case 123:
                // Request 123 comes from onCall. On grant, onCall runs again and this time finds
                // the permission, so it opens its screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    onCall();
                else
                    Log.d("TAG", "Call Permission Not Granted");
                break;
        }
        // Reached by every path except the granted location case, which has already called super
        // and returned.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void openMapActivity(int id) {
        // The id is stored before the permission check, because the permission result needs it to
        // decide what to do after a grant.
        activityIndex = id;
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            // Offline taps show an indefinite snackbar and open nothing.
            CustomToast.snackbarIndefinite(coordinatorLayout, getResources().getString(R.string.internet_error_txt));
        } else {
            //****************** check user Run time permission ****************//
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without location permission, this asks for it and returns. The screen is not
                // opened until a later tap.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);

            } else {
                // Id 1 opens MapsActivity, 2 opens SOSActivity and 3 opens TrackingActivity; any
                // other id opens nothing.
                if (id == 1) {
                    startActivity(new Intent(EventsLogActivity.this, MapsActivity.class));

                } else if (id == 2) {
                    startActivity(new Intent(EventsLogActivity.this, SOSActivity.class));

                } else if (id == 3) {
                    startActivity(new Intent(EventsLogActivity.this, TrackingActivity.class));

                }

            }
        }

    }

    /**
     * One handler for all the bound dashboard views; each is told apart by its view id.
     */
    @OnClick({R.id.travel_guide, R.id.singleclickpay, R.id.toll_services, R.id.incident_report, R.id.emergency_services, R.id.contactus, R.id.zomato, R.id.btn_fasTag, R.id.ads_view})
    public void onClick(View v) {

        // Contact taps are handled before the network check, so the call flow starts even offline.
        // The switch below has no case for this id, so it falls to default.
        if (v.getId() == R.id.contactus) {
            onCall();
        }
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.snackbarIndefinite(coordinatorLayout, getResources().getString(R.string.internet_error_message));
        } else {
            switch (v.getId()) {
                case R.id.travel_guide:
                    openMapActivity(1);
                    break;
                case R.id.singleclickpay:
                    // Only opens QuickPaymentActivity when a device registration id is stored.
                    // Otherwise LocationUpdate is started as a service and no screen opens.
                    if (isGcmidAvilable()) {
                        startActivity(new Intent(this, QuickPaymentActivity.class));
                    } else {
                        startService(new Intent(this, LocationUpdate.class));
                    }
                    break;
                case R.id.toll_services:
                    // Toll services need both a stored toll login and a registration id. Without
                    // the login, VehicleLoginActivity opens with the same "login" extra as the
                    // logout icon uses.
                    if (AppSharedPreferences.getTollLogin(this).equals("Login")) {

                        //**** check device registration id available OR not ***//
                        if (isGcmidAvilable()) {
                            Intent tt = new Intent(this, VehicleAccountActivity.class);
                            startActivity(tt);

                        } else {
                            startService(new Intent(this, LocationUpdate.class));
                        }
                    } else {
                        Intent intent = new Intent(this, VehicleLoginActivity.class);
                        intent.putExtra("login", "EventsLogActivity");
                        startActivity(intent);

                    }
                    break;
                case R.id.incident_report:
                    if (isGcmidAvilable()) {
                        startActivity(new Intent(EventsLogActivity.this, IncidentReportActivity.class));
                    } else {
                        startService(new Intent(this, LocationUpdate.class));
                    }
                    break;
                case R.id.emergency_services:
                    if (isGcmidAvilable()) {
                        // Emergency services go through openMapActivity(2), so the network and
                        // location permission checks apply there as well.
                        openMapActivity(2);
                    } else {
                        startService(new Intent(this, LocationUpdate.class));
                    }
                    break;
                case R.id.zomato:
                    Intent intent = new Intent(this, ZomatoMainActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_fasTag:
                    launchFASTagActivity();
                    break;
                case R.id.ads_view:
                    // An ad tap reports the click first. The large ad dialog is shown only after
                    // the server confirms success.
                    updateClickCount();
                    break;
                default:
                    break;
            }
        }
    }

    /*******************
     * Save instance call
     *******************/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves an "isLaunch" marker. Nothing in this class reads it back, and
        // onRestoreInstanceState only calls super.
        outState.putString("isLaunch", "true");
        super.onSaveInstanceState(outState);
    }

    /*******************
     * Restore instance call
     *******************/
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private boolean isCallPhone;

    /**
     * Opens the system details page for this app's package. The result comes back to
     * onActivityResult with request code 100.
     */
    private void goToSettings() {
        Intent appSettings = new Intent();
        appSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        appSettings.setData(uri);
        appSettings.addCategory(Intent.CATEGORY_DEFAULT);
        appSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appSettings.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        setResult(Activity.RESULT_OK);
        startActivityForResult(appSettings, 100);
    }

    @TargetApi(23)
    public boolean hasPermissions(@NonNull String... permissions) {
        for (String permission : permissions)
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When returning from the settings page (code 100), OK and CANCELED both read the current
        // call permission into isCallPhone again. Each path calls super exactly once before
        // returning.
        switch (requestCode) {
            case 100:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        isCallPhone = hasPermissions(Manifest.permission.CALL_PHONE);
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    case Activity.RESULT_CANCELED:
                        isCallPhone = hasPermissions(Manifest.permission.CALL_PHONE);
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isGcmidAvilable() {
        // A stored registration id counts as present only when it is non-null, non-empty and not
        // the string "0".
        String registrationId = AppSharedPreferences.getDeviceRegId(this);
        if (registrationId == null || registrationId.isEmpty() || registrationId.equals("0")) {
            return false;
        }
        return true;
    }

    //=======================================Emergency Data============================================================///
    private void fetchEmergencyData() {
        // Fetches the emergency contact. On success, the phone number and email of the first data
        // entry are stored through updateEmergencyData.
        Call<EmergencyData> data = mGitHubApiInterface.getEmergencyData("https://www.roadservice.example/API/Emergency");

        data.enqueue(new Callback<EmergencyData>() {
            @Override
            public void onResponse(Call<EmergencyData> call, Response<EmergencyData> response) {

                if (response.body() == null) {
                    Logger.e(TAG, "fetchAppVersionData ->> response null");
                } else {
                    // getData().get(0) is read without a size check, so this branch depends on a
                    // successful response carrying at least one entry.
                    if (response.body().getSuccess()) {
                        updateEmergencyData(response.body().getData().get(0).getPhoneNumber(), response.body().getData().get(0).getEmailID());
                        Logger.e(TAG, "fetchAppVersionData ->>" + response.body().getMessage());
                    } else {
                        Logger.e(TAG, "fetchAppVersionData ->>" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EmergencyData> call, Throwable t) {

                Logger.e(TAG, "fetchAppVersionData ->>" + t.getMessage());
            }
        });
    }

    //----------------------------------------OverSpeeding----------------------------------------------------------------//
    private void fetchOverSpeeding() {
        // Fetches the speed limit. When the status is true, its data value is saved with
        // storeOverSpeed; every other outcome is only logged.
        Call<OverSpeedingAPI> data = mGitHubApiInterface.getOverSpeed("https://www.roadservice.example/api/SpeedLimit");

        data.enqueue(new Callback<OverSpeedingAPI>() {
            @Override
            public void onResponse(Call<OverSpeedingAPI> call, Response<OverSpeedingAPI> response) {

                if (response.body() == null) {
                    Logger.e(TAG, "fetchOverSpeeding ->> response null");
                } else {
                    if (response.body().getStatus()) {
                        AppSharedPreferences.storeOverSpeed(EventsLogActivity.this,response.body().getData());
                        Logger.e(TAG, "fetchOverSpeeding ->> success " +response.body().getData());
                    } else {
                        Logger.e(TAG, "fetchOverSpeeding ->> failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<OverSpeedingAPI> call, Throwable t) {

                Logger.e(TAG, "fetchOverSpeeding ->>" + t.getMessage());
            }
        });
    }

    ////////////////////////////store data ///////////////////////////////////////
    private void updateEmergencyData(String CustomerCareNumber, String CustomerCareEmailId) {
        // Saves the contact values through AppSharedPreferences.storePhoneEmails, so other screens
        // can read them without a network call.
        AppSharedPreferences.storePhoneEmails(EventsLogActivity.this, CustomerCareNumber, CustomerCareNumber, CustomerCareEmailId);

    }

    // function used to change the application's language
    public void language_dialog() {
        // The dialog cannot be cancelled, so it closes only through its cancel or confirm button,
        // and both dismiss the shared dialog field.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertView = getLayoutInflater().inflate(R.layout.custom_dialog_language, null);
        alertDialog.setView(alertView);
        alertDialog.setCancelable(false);
        input_language = (RadioGroup) alertView.findViewById(R.id.input_language);
        btn_confirm = (Button) alertView.findViewById(R.id.btn_confirm);
        btn_cancel = (Button) alertView.findViewById(R.id.btn_cancel);


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = input_language.getCheckedRadioButtonId();
                radioButton = (RadioButton) alertView.findViewById(selectedId);
                // The choice is made by comparing the checked button's visible text with "Hindi".
                // Any other checked button selects English.
                if (radioButton.getText().equals("Hindi")) {

                    String languageToLoad = "hi"; // your language
                    Locale locale = new Locale(languageToLoad);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    // Updates the base context's locale, saves the language code, dismisses the
                    // dialog and recreates the activity so that every view inflates again with the
                    // new strings.
                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                    setContentView(R.layout.activity_events_log);
                    AppSharedPreferences.storeLanguage(EventsLogActivity.this, "hi");
                    dialog.dismiss();

                    recreate();

                } else {


                    String languageToLoad = "en"; // your language
                    Locale locale = new Locale(languageToLoad);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                    setContentView(R.layout.activity_events_log);
                    AppSharedPreferences.storeLanguage(EventsLogActivity.this, "en");
                    dialog.dismiss();
                    recreate();

                }
            }
        });
        dialog = alertDialog.create();
        dialog.show();

    }

    /**
     * Applies English to the base context's resources and clears VksApplication.isfirsttime so
     * that init in the recreated instance does not call this again.
     */
    public void english() {

        String languageToLoad = "en"; // your language
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_events_log);
        VksApplication.isfirsttime = false;
        recreate();
    }

    /**
     * Same steps as english(), but for Hindi: the locale is applied, the flag is cleared and the
     * activity is recreated.
     */
    public void hindi() {


        String languageToLoad = "hi"; // your language
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_events_log);
        VksApplication.isfirsttime = false;
        recreate();

    }

    //*************  compat for recreate on support lib ***********************//
    @Override
    public void recreate() {
        // From API 11 on, the platform recreate is used. On older devices the activity restarts
        // itself with its own intent and then finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.recreate();

        } else {
            startActivity(getIntent());
            finish();

        }
    }

    //*********** for over speeding dialog **********************//
    public void over_speeding_dialog() {
        // Saves "enable" or "disable" for over-speeding, depending on the text of the radio button
        // that is checked when confirm is pressed.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertView = getLayoutInflater().inflate(R.layout.custom_dialog_over_speeding, null);
        alertDialog.setView(alertView);
        alertDialog.setCancelable(false);
        input_over_speeding = (RadioGroup) alertView.findViewById(R.id.input_over_speeding);
        btn_confirm = (Button) alertView.findViewById(R.id.btn_confirm);
        btn_cancel = (Button) alertView.findViewById(R.id.btn_cancel);
        rb_enable = (RadioButton) alertView.findViewById(R.id.rb_enable);
        rb_disable = (RadioButton) alertView.findViewById(R.id.rb_disable);


        rb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = input_over_speeding.getCheckedRadioButtonId();
                radioButton = (RadioButton) alertView.findViewById(selectedId);
                if (radioButton.getText().equals("Enable")) {

                    AppSharedPreferences.storeOverSpeeding(EventsLogActivity.this, "enable");
                    dialog.dismiss();

                } else {


                    AppSharedPreferences.storeOverSpeeding(EventsLogActivity.this, "disable");
                    dialog.dismiss();
                }
            }
        });
        dialog = alertDialog.create();
        // The dialog preselects the radio button that matches the stored value before it is shown.
        // Any other stored value leaves both buttons unchecked.
        if (AppSharedPreferences.getOverSpeeding(this).equals("enable")) {
            rb_enable.setChecked(true);
        }
        if (AppSharedPreferences.getOverSpeeding(this).equals("disable")) {
            rb_disable.setChecked(true);
        }
        dialog.show();

    }

    /**
     * Only the first ad is used. An empty list leaves the ad fields and the image unchanged, and a
     * failed response is only logged.
     */
    private void fetchAddData() {
        Call<AllAds> data = mGitHubApiInterface.getAllAds("https://www.roadservice.example/api/Advertisement");

        data.enqueue(new Callback<AllAds>() {
            @Override
            public void onResponse(Call<AllAds> call, Response<AllAds> response) {

                if (response.body() == null) {
                    Logger.e(TAG, "fetchAllAds ->> response null");
                } else {
                    if (response.body().getSuccess()) {

                        if (!response.body().getData().isEmpty()) {
                            // All three ad fields are set before enableAds, so a later tap has the
                            // id, the large image and the redirect target of this same ad.
                            adsLargeViewUrl = response.body().getData().get(0).getLargeImageUrl();
                            adsId = response.body().getData().get(0).getID().toString();
                            redirectUrl = response.body().getData().get(0).getRedirectUrl();
                            enableAds(response.body().getData().get(0).getSmallImageUrl());
                            Logger.e(TAG, "fetchAllAds ->>" + response.body().getMessage());
                        }
                    } else {
                        Logger.e(TAG, "fetchAllAds ->>" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AllAds> call, Throwable t) {

                Logger.e(TAG, "fetchAllAds ->>" + t.getMessage());
            }
        });
    }

    /**
     * Hides ads_layout and has Picasso load the small image into ads_view. The load is
     * asynchronous.
     */
    private void enableAds(String ImageUrl) {
        ads_layout.setVisibility(View.GONE);
        Picasso.with(this).load(ImageUrl).into(ads_view);

    }


    /**
     * Starts the fade-in at once, whether or not an ad image has loaded yet. onAnimationEnd then
     * keeps the two fades alternating.
     */
    private void adsAnimation() {
        animFadeIn = AnimationUtils.loadAnimation(EventsLogActivity.this, R.anim.anim_fade_in_ads);
        animFadeIn.setAnimationListener(this);

        animFadeOut = AnimationUtils.loadAnimation(EventsLogActivity.this, R.anim.anim_fade_out_ads);
        animFadeOut.setAnimationListener(this);

        ads_view.startAnimation(animFadeIn);

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A finished fade-in starts the fade-out, and a finished fade-out starts the fade-in.
        if (animation == animFadeIn) {
            ads_view.startAnimation(animFadeOut);
        } else if (animation == animFadeOut) {
            ads_view.startAnimation(animFadeIn);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Shows a progress dialog and sends the stored adsId. On success, and only while the activity
     * is not finishing, it opens AdsDialog with the large image, id and redirect URL.
     */
    private void updateClickCount() {
        showWebProgressDialog("please wait");
        Call<UpdateAdsCount> data = mGitHubApiInterface.updateAdsClickCount(adsId);

        data.enqueue(new Callback<UpdateAdsCount>() {
            @Override
            public void onResponse(Call<UpdateAdsCount> call, Response<UpdateAdsCount> response) {
                // Skips touching the dialog while the activity is finishing.
                if (!EventsLogActivity.this.isFinishing()) {
                    hideWebProgressDialog();
                }

                if (response.body() == null) {
                    Logger.e(TAG, "Update Click count ->> response null");
                } else {
                    if (response.body().getSuccess() && !EventsLogActivity.this.isFinishing()) {
                        AdsDialog cdd = new AdsDialog(EventsLogActivity.this, adsLargeViewUrl, adsId, redirectUrl);
                        // A transparent window background leaves only the dialog's own layout
                        // visible.
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        cdd.show();
                        Logger.e(TAG, "Update Click count ->>" + response.body().getMessage());
                    } else {
                        Logger.e(TAG, "Update Click count ->>" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateAdsCount> call, Throwable t) {
                hideWebProgressDialog();
                Logger.e(TAG, "Update Click count ->>" + t.getMessage());
            }
        });
    }

    /*******************
     * show web progress dialog
     *******************/
    public void showWebProgressDialog(String message) {
        // Hiding first leaves mProgressDialog null, so a new dialog is always built here. A null
        // message falls back to "Loading...". The dialog can be cancelled by the user, and the
        // field keeps its reference until hideWebProgressDialog clears it.
        hideWebProgressDialog();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(true);
            if (message != null) {
                mProgressDialog.setMessage(message);
            } else {
                mProgressDialog.setMessage("Loading...");
            }
            mProgressDialog.show();
        }
    }

    /*******************
     * Hide WebDialog
     *******************/
    public void hideWebProgressDialog() {
        // The dialog is dismissed when showing, and the reference is always cleared.
        if (mProgressDialog != null) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }


    /**
     * Opens the dashboard activity when the stored login session flag is true, and the login
     * activity otherwise.
     */
    private void launchFASTagActivity() {
        if (storeLoginSession()) {
            startActivity(new Intent(this, FasTagDashboardActivity.class));
        } else {
            startActivity(new Intent(this, FasTagLoginActivity.class));
        }
    }


    /**
     * Reads the login session flag from AppSharedPreferences; the activity itself keeps no copy.
     */
    private boolean storeLoginSession() {
        return AppSharedPreferences.getFasTagLoginSession(EventsLogActivity.this);
    }


    public void onCall() {

        // Without CALL_PHONE, this asks for it with code 123 and opens nothing; a grant calls this
        // method again. With the permission granted, it starts the activity named in the intent
        // below.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    123);
        else {
            Intent intent = new Intent(this, CustomerHighwaySaathiActivity.class);
            startActivity(intent);
        }
    }


}
