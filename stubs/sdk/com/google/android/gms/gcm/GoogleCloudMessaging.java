// Stand-in for Google Cloud Messaging (play-services-gcm), which cannot be had here: register()
// hands out a fresh registration token (messages reach GcmListenerService).
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        return UUID.randomUUID().toString().replace("-", "");
    }
}
