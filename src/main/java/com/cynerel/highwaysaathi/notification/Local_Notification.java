/*
 * Builds and posts a single text notification. The caller supplies its title, sub-text and body,
 * and tapping it opens VehicleAccountActivity with the tab extra set to 3. Context, builder and
 * manager are stored in fields on each call, so every call starts from a fresh builder.
 */
package com.cynerel.highwaysaathi.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VehicleAccountActivity;

/**
 * Posts a notification that opens the payment-info tab of the toll account when tapped.
 */
public class Local_Notification {

    private int icon = R.mipmap.ic_launcher;
    private NotificationManager notificationManager;
    /**
     * Fixed id, so each new notification replaces the one posted before instead of stacking.
     */
    private int mNotificationId = 101;
    android.app.Notification notification;
    private NotificationCompat.Builder mBuilder;
    private Context mContext;
    PendingIntent resultPendingIntent;
    public void localgenerateNotification(Context context, String msg, String title, String description) {

        mContext = context;
        mBuilder = new NotificationCompat.Builder(mContext);
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(mContext, VehicleAccountActivity.class).putExtra("tab", 3);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent and
        // creates a new one, so the tab extra is always the current one.
        resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification = mBuilder.setSmallIcon(icon).setTicker("Highway Saathi")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setSubText(msg)
                .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setContentText(description).build();

        notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;

        // Vibration, lights and sound defaults are OR-ed onto the built notification so the flags
        // already set stay intact.
        notification.defaults |= android.app.Notification.DEFAULT_VIBRATE;
        notification.defaults |= android.app.Notification.DEFAULT_LIGHTS;
        notification.defaults |= android.app.Notification.DEFAULT_SOUND;
        notificationManager.notify(mNotificationId, notification);

    }
}
