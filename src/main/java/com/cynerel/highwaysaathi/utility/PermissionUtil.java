package com.cynerel.highwaysaathi.utility;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class PermissionUtil {
    /*
    *
    * Check the status of the permission request.
    *
    * */
    public static boolean verifyPermissions(int[] grantResults) {
        boolean status = false;
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return status;
            }
        }
        status = true;
        return status;
    }

    /*
    *
    * Check whether the device runs Marshmallow or later.
    *
    * */

    public static boolean isMNC() {
        // Marshmallow is API level 23, the first level with runtime permission checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else return false;
    }

    /*Checks that all permissions are granted; always true below Marshmallow*/
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasSelfPermission(Activity activity, String[] permissions) {
        boolean status = true;
        if (PermissionUtil.isMNC()) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return status;
        } else {
            return status;
        }
    }

    /*Checks that the permission is granted; always true below Marshmallow*/
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasSelfPermission(Activity activity, String permission) {
        if (!isMNC()) {
            return true;
        } else {
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
