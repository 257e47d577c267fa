package in.freecharge.checkout.android.utils.SdkAnalytics;

import android.content.Context;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.commons.SdkConstants;
import in.freecharge.checkout.android.config.SdkConfig;
import in.freecharge.checkout.android.utils.FreechargeSdkLogs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Queues the SDK's events with the device's collateral data and has AnalyticsWorker post them.
 * Events are dropped while the config's analytics switch is off.
 */
public class Analytics {

    private static Analytics instance;
    private final Context context;
    private final AnalyticsDataContract analyticsData;
    private Thread worker;

    private Analytics() {
        context = FreeChargePaymentSdk.getContext();
        analyticsData = new AnalyticsData(context);
    }

    /**
     * A new instance when the SDK was initialised with another context since.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null || instance.context != FreeChargePaymentSdk.getContext()) {
            instance = new Analytics();
        }
        return instance;
    }

    public synchronized void trackEvent(Map<String, Object> trackParams) {
        if (!SdkConfig.getAnalyticsSwitch()) {
            return;
        }
        Map<String, Object> event = new HashMap<>(trackParams);
        event.put(SdkConstants.Analytics.Params.SDK_VERSION, FreeChargePaymentSdk.sdkVersion);
        event.put(SdkConstants.Analytics.Params.NETWORK_STATE, AnalyticsCollateralData.getNetworkStatus());
        event.put(SdkConstants.Analytics.Params.APP_LISTS, new JSONArray(AnalyticsCollateralData.getInstalledApplications()));
        if (AnalyticsCollateralData.getPhoneDetails() != null) {
            event.put(SdkConstants.Analytics.Params.PHONE, new JSONObject(AnalyticsCollateralData.getPhoneDetails()));
        }
        if (SdkConfig.getLocationSwitch()) {
            event.put(SdkConstants.Analytics.Params.LOCATION, AnalyticsCollateralData.getlatLong());
        }
        try {
            analyticsData.insertData(event);
        } catch (Exception e) {
            FreechargeSdkLogs.e(e.getMessage());
        }
        if (worker == null || !worker.isAlive()) {
            worker = new Thread(new AnalyticsWorker());
            worker.start();
        }
    }

    /**
     * The oldest queued event as JSON with its TIMESTAMP, or null when none is queued.
     */
    public synchronized String getEvent() {
        try {
            return analyticsData.getData();
        } catch (Exception e) {
            FreechargeSdkLogs.e(e.getMessage());
            return null;
        }
    }

    public synchronized void removeEvent(String timeStamp) {
        try {
            analyticsData.deleteData(timeStamp);
        } catch (Exception e) {
            FreechargeSdkLogs.e(e.getMessage());
        }
    }
}
