/*
 * Debug and error logging gated by SdkConfig's log switch, with null arguments dropped silently.
 * Two-argument forms tag entries freechargepaymentsdk=>className, for example
 * freechargepaymentsdk=>UTILS, while one-argument forms use the bare freechargepaymentsdk tag.
 */
package in.freecharge.checkout.android.utils;

import android.util.Log;

import in.freecharge.checkout.android.config.SdkConfig;

public class FreechargeSdkLogs {

    public static void d(String className, String message) {
        if (SdkConfig.getLogsSwitch() && (className != null) && (message != null)) {
            Log.d("freechargepaymentsdk" + "=>" + className, message);
        }

    }

    public static void e(String className, String message) {
        if (SdkConfig.getLogsSwitch() && (className != null) && (message != null)) {
            Log.e("freechargepaymentsdk" + "=>" + className, message);
        }

    }

    public static void e(String message) {
        if (SdkConfig.getLogsSwitch() && (message != null)) {
            Log.e("freechargepaymentsdk", message);
        }
    }

    public static void d(String message){
        if (SdkConfig.getLogsSwitch() && (message != null)) {
            Log.d("freechargepaymentsdk", message);
        }
    }
}
