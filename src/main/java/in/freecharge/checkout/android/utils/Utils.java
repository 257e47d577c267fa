/*
 * Static helpers that turn request JSON into a form-encoded body, check for an active network, and
 * build the config JSON the checkout page reads.
 */
package in.freecharge.checkout.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import in.freecharge.checkout.android.config.SdkConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    private static String TAG = "UTILS";
    /**
     * Each key and value is URL-encoded and followed by &, so {"a":"1","b":"x y"} gives a=1&b=x+y&
     * with a trailing separator; JSON that fails to parse gives an empty string.
     */
    public static String jsonToUrlEncode(String jsonString, String encoding){
        StringBuilder output = null;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            Iterator<?> keys = jObject.keys();
            output = new StringBuilder();
            while( keys.hasNext() ){
                String key = (String)keys.next();
                output.append(URLEncoder.encode(key ,encoding));
                output.append("=");
                output.append(URLEncoder.encode(jObject.getString(key) ,encoding));
                output.append("&");
            }

        } catch (JSONException e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
        } catch (UnsupportedEncodingException e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
        }
        return output == null ? "" : output.toString();
    }


    public static boolean checkConnection(Context context) {

        boolean valid = true;

        try {

            ConnectivityManager miManager = (ConnectivityManager) context.getSystemService(Context
                    .CONNECTIVITY_SERVICE);

            NetworkInfo miInfo = miManager.getActiveNetworkInfo();

            // The result turns false only when there is no active network, or it is neither Wi-Fi
            // nor mobile and not connected or connecting.
            if (!((miInfo != null && miInfo.getType() == ConnectivityManager.TYPE_WIFI)

                    || (miInfo != null && miInfo.getType() == ConnectivityManager.TYPE_MOBILE)

                    || (miInfo != null && miInfo.isConnectedOrConnecting()))) {

                valid = false;

            }

        } catch (Exception e) {

            FreechargeSdkLogs.e(TAG, e.getMessage());

        }

        return valid;

    }

    public static String getSdkConfig() {
        JSONObject sdkConfig = new JSONObject();
        try {
            sdkConfig.put("sdkMode", true);
            // Tells the page to use promises below API 21 (Lollipop) and not from it onward.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                sdkConfig.put("isPromiseRequired", true);
            }else {
                sdkConfig.put("isPromiseRequired", false);
            }
            // The loader timeout comes from SdkConfig; a JSONException is only logged, and
            // whatever was put so far is still returned.
            sdkConfig.put("loaderTimeOut", SdkConfig.getLoaderTimeOut());
        } catch (JSONException e) {
            FreechargeSdkLogs.d(TAG, e.getMessage());
        }
        return sdkConfig.toString();
    }
}
