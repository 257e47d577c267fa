/*
 * Checks and requests the runtime permission to write to external storage for an activity.
 */
package com.cynerel.highwaysaathi.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class RunTimePermissionUtility {

    /**
     * True only if the permission is granted right now; the user can revoke it later.
     */
    public static boolean doWeHaveWriteExternalStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer comes back asynchronously through the activity's onRequestPermissionsResult,
     * carrying this requestCode.
     */
    public static void requestWriteExternalStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
