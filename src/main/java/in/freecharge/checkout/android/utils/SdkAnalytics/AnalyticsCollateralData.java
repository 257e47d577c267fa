package in.freecharge.checkout.android.utils.SdkAnalytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.config.SdkConfig;
import in.freecharge.checkout.android.utils.FreechargeSdkLogs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * settles all collateral data
 */
public class AnalyticsCollateralData {
    /**
     * Snapshot fields filled by init; every getter returns null until init has run at least once.
     */
    private static List<String> installedApplications;
    private static String networkStatus;
    private static String latLong;
    private static HashMap<String, String> hostAppDetails;
    private static HashMap<String, String> phoneDetails;

    /**
     * prepares analytics related collateral data
     */
    public static void init() {
        // The setters write separate fields, so their order does not matter; each call refreshes
        // the snapshot from the SDK context.
        setInstalledApplications(FreeChargePaymentSdk.getContext());
        setNetworkState(FreeChargePaymentSdk.getContext());
        setLocation(FreeChargePaymentSdk.getContext());
        setHostAppDetails(FreeChargePaymentSdk.getContext());
        setPhoneDetails(FreeChargePaymentSdk.getContext());
    }

    /**
     * fetches and set the config checklisted applications if they are installed on the device
     *
     * @param context context
     */
    private static void setInstalledApplications(Context context) {
        List<String> configAppsList = SdkConfig.getCheckListedApplications();
        // A new list on every call, so repeated init calls do not pile up entries.
        installedApplications = new ArrayList<String>();

        if (configAppsList != null) {
            List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);

            // Results follow config order; a package listed twice in the config is added twice.
            for (String packageName : configAppsList) {
                for (ApplicationInfo packageInfo : packages) {
                    if (packageInfo.packageName.equals(packageName)) {
                        installedApplications.add(packageInfo.packageName);
                    }
                }
            }

            // A marker string instead of an empty list separates "checked, none installed" from
            // "no config list".
            if (installedApplications.size() == 0) {
                installedApplications.add("NONE_OF_THE_CONFIG_APPS_INSTALLED");
            }
        } else {
            installedApplications.add("NO_INSTALLED_APP_FOUND_IN_CONFIG");
        }
    }

    /**
     * fetches and sets network state of the device
     *
     * @param context context
     */
    private static void setNetworkState(Context context) {

        // getActiveNetworkInfo needs ACCESS_NETWORK_STATE, so the permission is checked before it
        // is called.
        if (PackageManager.PERMISSION_GRANTED != context.getPackageManager()
                .checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName())) {
            networkStatus = "NETWORK_STATE_PERMISSION_NOT_FOUND";
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            // A null active network means no connection; types other than wifi or mobile leave
            // networkStatus at its previous value.
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkStatus = "WIFI";
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkStatus = "CELLULAR";
                }
            } else {
                networkStatus = "NO_NETWORK";
            }
        }
    }

    /**
     * fetches and sets location
     *
     * @param context context
     */
    private static void setLocation(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Both coarse and fine location must be granted; either one missing gives the same marker.
        if (PackageManager.PERMISSION_GRANTED != packageManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName())) {
            latLong = "MANIFEST_PERMISSION_NOT_AVAILABLE";
        } else if (PackageManager.PERMISSION_GRANTED != packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName())) {
            latLong = "MANIFEST_PERMISSION_NOT_AVAILABLE";
        } else {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            try {
                // GPS is preferred over the network provider; only the last known fix is read, so
                // location can be null even with a provider enabled.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (SecurityException e) {
                // A SecurityException is logged and treated like having no fix: location stays
                // null.
                FreechargeSdkLogs.e(e.getMessage());
            }

            if (location == null) {
                latLong = "LOCATION_NOT_ENABLED";
            } else {
                latLong = location.getLatitude() + "," + location.getLongitude();
            }
        }
    }

    /**
     * fetches and sets host application name, version and sdk version
     *
     * @param context context
     */
    private static void setHostAppDetails(Context context) {
        hostAppDetails = new HashMap<String, String>();

        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 0);
            hostAppDetails.put("APP_NAME", packageManager.getApplicationLabel(info).toString());
            // SDK_VERSION is a fixed value; on NameNotFoundException the map keeps whatever
            // entries were put before the failure.
            hostAppDetails.put("APP_VERSION", packageManager.getPackageInfo(context.getPackageName(), 0).versionName);
            hostAppDetails.put("SDK_VERSION", "1.0");
        } catch (PackageManager.NameNotFoundException e) {
            FreechargeSdkLogs.e(e.getMessage());
        }
    }

    /**
     * fetches and sets phone details when the phone state permission is granted
     *
     * @param context context
     */
    private static void setPhoneDetails(Context context) {
        boolean phoneStatePermission = (PackageManager.PERMISSION_GRANTED == context.getPackageManager()
                .checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()));

        // Without READ_PHONE_STATE phoneDetails is not assigned, so getPhoneDetails returns null
        // unless an earlier call succeeded.
        if (phoneStatePermission) {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            phoneDetails = new HashMap<String, String>();
            phoneDetails.put("IMEI", telephonyManager.getDeviceId());
            String imsId = telephonyManager.getSubscriberId();
            // Only a missing IMSI is replaced by a marker; IMEI and ANDROID_ID go in as returned,
            // and HashMap accepts null values.
            phoneDetails.put("IMSI", imsId == null ? "PHONE_IMSI_NOT_FOUND" : imsId);
            phoneDetails.put("ANDROID_ID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            phoneDetails.put("OS", getDeviceOs());
            phoneDetails.put("DEVICE_NAME", Build.MANUFACTURER + " " + Build.MODEL);
        }
    }

    /**
     * returns the device os release along with the matching version code name and api level
     *
     * @return os
     */
    private static String getDeviceOs() {
        StringBuilder deviceOs = new StringBuilder();
        deviceOs.append("ANDROID : ").append(android.os.Build.VERSION.RELEASE);

        // getFields lists the public constants of VERSION_CODES; field.getInt reads the static
        // value and ignores its object argument.
        Field[] deviceOsFields = android.os.Build.VERSION_CODES.class.getFields();
        for (Field field : deviceOsFields) {
            String fieldName = field.getName();
            // -1 never equals SDK_INT, so a field that cannot be read is skipped.
            int fieldValue = -1;

            try {
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                FreechargeSdkLogs.e(e.getMessage());
            } catch (IllegalAccessException e) {
                FreechargeSdkLogs.e(e.getMessage());
            } catch (NullPointerException e) {
                FreechargeSdkLogs.e(e.getMessage());
            }

            // Every constant equal to SDK_INT adds a segment; with SDK_INT 28 and release 9 the
            // result is "ANDROID : 9 : P : sdk=28".
            if (fieldValue == android.os.Build.VERSION.SDK_INT) {
                deviceOs.append(" : ").append(fieldName.toUpperCase()).append(" : ");
                deviceOs.append("sdk=").append(fieldValue);
            }
        }
        return deviceOs.toString();
    }

    /**
     * returns fetched installed applications
     *
     * @return list of application
     */
    public static List<String> getInstalledApplications() {
        return installedApplications;
    }

    /**
     * returns fetched location status
     *
     * @return latlon
     */
    public static String getlatLong() {
        return latLong;
    }

    /**
     * returns fetched network state
     *
     * @return nwstate
     */
    public static String getNetworkStatus() {
        return networkStatus;
    }

    /**
     * returns fetched phone details
     *
     * @return phonedetails
     */
    public static HashMap<String, String> getPhoneDetails() {
        return phoneDetails;
    }
}
