package com.cynerel.highwaysaathi.gcm;

import android.os.Bundle;

import com.cynerel.highwaysaathi.notification.Notification;
import com.google.android.gms.gcm.GcmListenerService;

/**
 * Receives push messages; the "message" field holds the JSON payload that Notification reads.
 */
public class GcmMessageHandler extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        new Notification().generateNotification(this, data.getString("message"));
    }
}
