/*
 * Performs GCM registration on an AsyncTask: an instance is built with a context and a listener
 * and then executed once; doInBackground blocks on the network call, and onPostExecute passes its
 * return value to the listener.
 */
package com.cynerel.highwaysaathi.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.cynerel.highwaysaathi.Interface.GCMRegistrationID;
import com.cynerel.highwaysaathi.utility.Logger;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Asks GCM for a registration id off the main thread and hands it to the listener, or null when
 * registration failed.
 */
public class GCMDeviceRegistration extends AsyncTask<Void, Void, String> {

    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    private final String TAG = getClass().getSimpleName();
    private final Context context;
    private final GCMRegistrationID gcmRegistrationID;

    public GCMDeviceRegistration(Context context, GCMRegistrationID gcmRegistrationID) {
        this.context = context;
        this.gcmRegistrationID = gcmRegistrationID;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // register blocks on the network, which is why it runs in doInBackground and not on
            // the main thread.
            return GoogleCloudMessaging.getInstance(context).register(SENDER_ID);
        } catch (IOException e) {
            Logger.e(TAG, "GCM registration failed " + e.getMessage());
            // Null is the only failure signal the listener gets, so it must handle null.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String regId) {
        // Runs on the main thread with whatever doInBackground returned, including null.
        gcmRegistrationID.getRegId(regId);
    }
}
