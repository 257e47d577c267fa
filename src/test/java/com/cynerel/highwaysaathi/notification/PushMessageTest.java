/*
 * Delivers push messages to GcmMessageHandler the way the push service would: a receive intent
 * with the JSON in its "message" extra. It checks how each type is handled. The "update" type sets
 * the app_update preference. The "la" type starts navigation to the coordinates in its message.
 * The "Recharge" type posts a notification whose tap opens the notification centre.
 */
package com.cynerel.highwaysaathi.notification;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.NotificationCenterActivity;
import com.cynerel.highwaysaathi.gcm.GcmMessageHandler;
import com.google.android.gms.gcm.GcmListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages as the push service delivers them. */
public class PushMessageTest extends AppTestBase {

    private static void deliver(String json) {
        Intent push = new Intent(GcmListenerService.ACTION_RECEIVE).putExtra("from", "sender").putExtra("message", json);
        // Builds, creates and starts the service with this intent, so its command handling runs
        // before the call returns.
        Robolectric.buildService(GcmMessageHandler.class, push).create().startCommand(0, 1);
    }

    @Test
    public void updateStoresTheFlagLaNavigatesAndOthersNotify() {
        Application app = RuntimeEnvironment.getApplication();
        // Reset to false first so that the assertion shows the update message set it.
        prefs().edit().putBoolean("app_update", false).apply();
        deliver("{\"type\":\"update\"}");
        assertTrue(prefs().getBoolean("app_update", false));

        deliver("{\"type\":\"la\",\"message\":\"18.52:73.85\"}");
        Intent navigation = shadowOf(app).getNextStartedActivity();
        // The message "18.52:73.85" becomes the navigation query with the colon turned into a
        // comma, and the intent is sent to the maps app's package.
        assertEquals("google.navigation:q=18.52,73.85", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        deliver("{\"type\":\"Recharge\",\"message\":\"Rs 200 added\"}");
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The Recharge type gives the title, and the message text becomes the big text.
        assertEquals("Recharge Successfully Done", shadowOf(posted).getContentTitle().toString());
        assertEquals("Rs 200 added", shadowOf(posted).getBigText().toString());
        // The notification's pending intent targets NotificationCenterActivity.
        assertEquals(NotificationCenterActivity.class.getName(),
                shadowOf(shadowOf(posted.contentIntent).getSavedIntent()).getIntentClass().getName());
    }
}
