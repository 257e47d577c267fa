/*
 * Holds the SDK's runtime configuration in static fields with synchronized accessors, filled from
 * a JSON document whose settings sit under a data key. initialiseConfig first applies the copy
 * cached in shared preferences, then starts a network fetch that later calls setSdkConfig, which
 * applies the new document and caches it only if it was usable. Keys missing from a document fall
 * back to defaults rather than keeping earlier values, except the list of packages.
 */
package in.freecharge.checkout.android.config;

import android.content.Context;
import android.content.SharedPreferences;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.commons.SdkConstants;
import in.freecharge.checkout.android.utils.FreechargeSdkLogs;
import in.freecharge.checkout.android.utils.SdkAnalytics.AnalyticsCollateralData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {


    /**
     * Defaults that stay in place until a configuration document is applied.
     */
    private static Boolean locationSwitch = true;

    private static Boolean logsSwitch = true;

    private static Boolean analyticsSwitch = true;

    private static List<String> checkListedApplications = null;

    /**
     * Sent in the configuration request, so with no cached document the request carries version 0.
     */
    private static int sdkConfigVersion = 0;

    private static int loaderTimeOut = 30;

    private static String TAG = "SDKCONFIG";

    public synchronized static int getLoaderTimeOut() {
        return loaderTimeOut;
    }

    public synchronized static void setLoaderTimeOut(int time) {
        SdkConfig.loaderTimeOut = time;
    }

    public synchronized static int getSdkConfigVersion() {
        return sdkConfigVersion;
    }

    public synchronized static void setSdkConfigVersion(int configVersion) {
        SdkConfig.sdkConfigVersion = configVersion;
    }

    public synchronized static List<String> getCheckListedApplications() {
        return checkListedApplications;
    }

    public synchronized static void setCheckListedApplications(List<String> checkListedApplications) {
        SdkConfig.checkListedApplications = checkListedApplications;
    }

    public synchronized static Boolean getAnalyticsSwitch() {
        return analyticsSwitch;
    }

    public synchronized static void setAnalyticsSwitch(Boolean analyticsSwitch) {
        SdkConfig.analyticsSwitch = analyticsSwitch;
    }

    public synchronized static Boolean getLogsSwitch() {
        return logsSwitch;
    }

    public synchronized static void setLogsSwitch(Boolean logsSwitch) {
        SdkConfig.logsSwitch = logsSwitch;
    }

    public synchronized static Boolean getLocationSwitch() {
        return locationSwitch;
    }

    public synchronized static void setLocationSwitch(Boolean locationSwitch) {
        SdkConfig.locationSwitch = locationSwitch;
    }

    /**
     * The raw string is cached only after it has been applied successfully, so a response without
     * a data object leaves the earlier cache in place; commit writes synchronously.
     */
    public static void setSdkConfig(String sdkConfig) {
        Boolean result = initConfigParams(sdkConfig, true);
        if (result) {
            SharedPreferences sharedPref = FreeChargePaymentSdk.getContext().getSharedPreferences(SdkConstants.SDK_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(SdkConstants.SDK_CONFIG, sdkConfig);
            editor.commit();
        }
    }

    /**
     * Returns false for null input, malformed JSON (which is logged) or a document without a data
     * object; otherwise every switch, the version and the timeout are overwritten, e.g. a data
     * object holding only logs false resets location to true and loaderTimeOut to 30.
     */
    private static boolean initConfigParams(String sdkConfig, Boolean initAnalytics) {
        boolean result = false;
        try {
            if (sdkConfig != null) {
                JSONObject jsonObject = new JSONObject(sdkConfig).optJSONObject(SdkConstants.jsonKeys.SDK_CONFIG_DATA);
                if (jsonObject != null) {
                    setLocationSwitch(jsonObject.optBoolean(SdkConstants.jsonKeys.LOCATION, true));
                    setLogsSwitch(jsonObject.optBoolean(SdkConstants.jsonKeys.LOGS, true));
                    setAnalyticsSwitch(jsonObject.optBoolean(SdkConstants.jsonKeys.OMNITURE, true));
                    setSdkConfigVersion(jsonObject.optInt(SdkConstants.jsonKeys.SDK_CONFIG_VERSION, 0));
                    setLoaderTimeOut(jsonObject.optInt(SdkConstants.jsonKeys.LOADER_TIMEOUT, 30));
                    JSONArray jsonArray = jsonObject.optJSONArray(SdkConstants.jsonKeys.INSTALLED_APPLICATION_PACKAGES);
                    // Without the array the previously set package list is kept.
                    if (jsonArray != null) {
                        List<String> appPkgsList = new ArrayList<String>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            appPkgsList.add(jsonArray.optString(i));
                        }
                        setCheckListedApplications(appPkgsList);
                    }

                    // Refreshes analytics collateral data only when a freshly fetched document
                    // applies; the cached load skips it because initialiseConfig calls it right
                    // after.
                    if (initAnalytics) {
                        AnalyticsCollateralData.init();
                    }
                    result = true;
                }
            }
        } catch (JSONException e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Needs FreeChargePaymentSdk's context to be set first. The cached document is applied before
     * the fetch is built so the request carries the cached config version.
     */
    public static void initialiseConfig() {
        SharedPreferences sharedPref = FreeChargePaymentSdk.getContext().getSharedPreferences(SdkConstants.SDK_CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        String sdkConfig = sharedPref.getString(SdkConstants.SDK_CONFIG, null);
        initConfigParams(sdkConfig, false);
        AnalyticsCollateralData.init();
        ConfigIntializer configIntializer = new ConfigIntializer();
        configIntializer.initialize();
    }


}
