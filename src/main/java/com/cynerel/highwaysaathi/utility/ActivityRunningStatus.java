/*
 * Asks ActivityManager for the running tasks and reports whether certain app screens sit at the
 * base or the top of any task. It does this by comparing each component's string form with
 * hard-coded ComponentInfo names. Every method repeats the same scan with a different set of names
 * and a different choice of base or top activity. None of them share state, and each call fetches
 * a fresh task list.
 */
package com.cynerel.highwaysaathi.utility;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityRunningStatus {

    public static boolean isBackgroundActivityRunning(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        // Integer.MAX_VALUE asks for as many tasks as the system will report, so no count limit
        // cuts the list short.
        List<ActivityManager.RunningTaskInfo> activitys = am.getRunningTasks(Integer.MAX_VALUE);

        Boolean isActivityFound = false;

        // The loop does not stop at the first match: the result is true if any task matches and
        // false for an empty list. Comparison is case-insensitive on the whole ComponentInfo
        // string, so a task whose base is MapsActivity gives true.
        for (int i = 0; i < activitys.size(); i++) {
            if (activitys.get(i).baseActivity.toString().equalsIgnoreCase("ComponentInfo{com.cynerel.highwaysaathi/com.cynerel.highwaysaathi.MapsActivity}") ||
                    activitys.get(i).baseActivity.toString().equalsIgnoreCase("ComponentInfo{com.cynerel.highwaysaathi/com.cynerel.highwaysaathi.EventsLogActivity}")) {
                isActivityFound = true;
            }
        }
        return isActivityFound;
    }
    /**
     * Same scan as isBackgroundActivityRunning, but SplashActivity also counts as a match, so a
     * task started from the splash screen gives true.
     */
    public static boolean isBackgroundActivityRunningGeoFence(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> activitys = am.getRunningTasks(Integer.MAX_VALUE);

        Boolean isActivityFound = false;

        for (int i = 0; i < activitys.size(); i++) {
            if (activitys.get(i).baseActivity.toString().equalsIgnoreCase("ComponentInfo{com.cynerel.highwaysaathi/com.cynerel.highwaysaathi.MapsActivity}") ||
                    activitys.get(i).baseActivity.toString().equalsIgnoreCase("ComponentInfo{com.cynerel.highwaysaathi/com.cynerel.highwaysaathi.EventsLogActivity}") ||
                    activitys.get(i).baseActivity.toString().equalsIgnoreCase("ComponentInfo{com.cynerel.highwaysaathi/com.cynerel.highwaysaathi.SplashActivity}")) {
                isActivityFound = true;
            }
        }
        return isActivityFound;
    }

    /**
     * Checks topActivity instead of baseActivity, so it is true only when MapsActivity is at the
     * top of some task's stack.
     */
    public static boolean isMainTopActivityRunning(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> activitys = am.getRunningTasks(Integer.MAX_VALUE);

        Boolean isActivityFound = false;

        for (int i = 0; i < activitys.size(); i++) {
            if (activitys.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.cynerel.highwaysaathi/com.cynerel.highwaysaathi.MapsActivity}")) {
                isActivityFound = true;
            }
        }
        return isActivityFound;
    }

    /**
     * Matches only EventsLogActivity as a task's base activity; MapsActivity is not checked here.
     */
    public static boolean isMainActivityBackgroundRunning(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> activitys = am.getRunningTasks(Integer.MAX_VALUE);

        Boolean isActivityFound = false;

        for (int i = 0; i < activitys.size(); i++) {
            if (activitys.get(i).baseActivity.toString().equalsIgnoreCase("ComponentInfo{com.cynerel.highwaysaathi/com.cynerel.highwaysaathi.EventsLogActivity}")) {
                isActivityFound = true;
            }
        }
        return isActivityFound;
    }
}
