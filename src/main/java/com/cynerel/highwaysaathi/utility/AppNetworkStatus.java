/*
 * Reports whether the device has an active, connected network, using the application context taken
 * from whichever context it is given.
 */
package com.cynerel.highwaysaathi.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cynerel.highwaysaathi.VksApplication;

/**
 * Tells whether the device has a connected network. The no-argument form checks through the
 * application context.
 */
public class AppNetworkStatus {

    /**
     * Always the application context, so keeping it does not hold on to an activity.
     */
    private final Context context;

    /**
     * Uses the application's singleton as the context, so it works where no activity is at hand.
     */
    public AppNetworkStatus() {
        this(VksApplication.getInstance());
    }

    private AppNetworkStatus(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a new checker on each call; nothing is cached between calls.
     */
    public static AppNetworkStatus getInstance(Context context) {
        return new AppNetworkStatus(context);
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, as in airplane mode, and
        // that counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
