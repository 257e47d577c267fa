/*
 * Turns a JSON push payload into one of three actions chosen by its type field. update stores an
 * app-update flag, la starts turn-by-turn navigation, and any other type posts a notification that
 * opens NotificationCenterActivity. Parsed values live in instance fields so the inner image task
 * can read them after its download finishes. When isShowImage is 2 or 3, the notification is built
 * only once the image has been fetched off the main thread; otherwise it is built right away with
 * big text. Each call picks a random notification id, so separate messages usually don't replace
 * each other.
 */
package com.cynerel.highwaysaathi.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.cynerel.highwaysaathi.NotificationCenterActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification {
    private final String TAG = this.getClass().getSimpleName();
    private NotificationManager notificationManager;
    private int mNotificationId = 101;
    private int icon = R.mipmap.ic_launcher;
    android.app.Notification notification;
    private Context mContext;
    private NotificationCompat.Builder mBuilder;
    /*Response data*/
    private String type = "";
    private String message = "";
    /**
     * Except for type and message, which are read again on every call, these fields change only
     * when their key is present, so a reused instance keeps earlier values for missing keys.
     */
    private String title = "";
    private String imageUrl = "";
    private String description = "";
    private int isShowImage = 0;
    PendingIntent resultPendingIntent;
    /**
     * Set once a payload supplies title; while false, the text path derives the title from type.
     */
    private boolean flag = false;

    public void generateNotification(Context context, String msg) {

        mContext = context;
        mBuilder = new NotificationCompat.Builder(mContext);
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Random r = new Random();
        int Low = 10;
        int High = 1000;
        // nextInt(990) + 10 yields an id from 10 to 999.
        int Result = r.nextInt(High - Low) + Low; // random notification id
        mNotificationId = Result;

        // A null or empty msg skips parsing, which leaves type empty on a fresh instance and
        // routes it to the generic notification branch.
        if (msg != null && !msg.isEmpty()) {
            try {
                JSONObject object = new JSONObject(msg);
                type = object.optString("type");
                message = object.optString("message");
                if (object.has("title")) {
                    title = object.optString("title");
                    flag = true;
                }
                if (object.has("imageUrl")) {
                    imageUrl = object.optString("imageUrl");
                }
                if (object.has("description")) {
                    description = object.optString("description");
                }
                if (object.has("isShowImage")) {
                    try {
                        // A non-numeric value falls back to 1, which selects the text-only
                        // notification.
                        isShowImage = Integer.parseInt(object.optString("isShowImage"));

                    } catch (NumberFormatException e) {
                        Logger.e(TAG, "NumberFormatException ->> convert time");
                        isShowImage = 1;
                    }
                }
                Logger.e(TAG, "data received ->> type :" + type + " title :" + title + " message :" + message + " isShowImage :" + isShowImage + "imageUrl :" + imageUrl);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Recharge only logs here; it still reaches the generic branch below.
        if (type.equalsIgnoreCase("Recharge")) {
            Logger.e(TAG, "Call Recharge ->> " + type);
        }

        if (type.equalsIgnoreCase("update")) {
            // Stores the flag for later reading and posts no notification.
            AppSharedPreferences.storeAppUpdate(context, true);
            Logger.e(TAG, "Call update App ->>  storeAppUpdate true");

        } else if (type.equalsIgnoreCase("la")) {

            Logger.e(TAG, "Call LA ->>   " + message);
            // message holds "latitude:longitude"
            if (!message.isEmpty() && message != null) {
                // message must contain a colon, for example 12.97:77.59 becomes
                // google.navigation:q=12.97,77.59; without one, latlong[1] throws
                // ArrayIndexOutOfBoundsException.
                String[] latlong = message.split(":");
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latlong[0] + "," + latlong[1]);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // Starting an activity from a Context that isn't an Activity requires NEW_TASK.
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mapIntent);
                Logger.e(TAG, "Call LA ->>   Open Map");
            }

        } else {
            Logger.e(TAG, "Call Other type->>   Notification");
            Intent intent = new Intent(mContext, NotificationCenterActivity.class);
            // FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces its extras.
            resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (isShowImage == 2 || isShowImage == 3) {
                // Posting is deferred to the task's onPostExecute, which reuses mBuilder,
                // resultPendingIntent and mNotificationId from this call.
                new generatePictureStyleNotification(mContext).execute();// 2 and 3 are image formats.
                Logger.e(TAG, "type  ->>   image with text");
            } else {

                // Example: type Recharge with no title gives the title Recharge Successfully Done,
                // while type offer with no title shows offer.
                if (!flag) {
                    if (type.equalsIgnoreCase("Recharge")) {
                        title = "Recharge Successfully Done";
                    } else {
                        title = type;
                    }
                }
                Logger.e(TAG, "type ->>   Only text");
                // Any exception while building or posting is only printed, so a failure here drops
                // the notification silently.
                try {
                    notification = mBuilder.setSmallIcon(icon).setTicker("Highway Saathi")
                            .setWhen(0)
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setSubText(message)
                            .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(message))
                            .setContentIntent(resultPendingIntent)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                            .setContentText(description).build();

                    notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                    notification.defaults |= android.app.Notification.DEFAULT_VIBRATE;
                    notification.defaults |= android.app.Notification.DEFAULT_LIGHTS;
                    notification.defaults |= android.app.Notification.DEFAULT_SOUND;
                    notificationManager.notify(mNotificationId, notification);

                    Logger.e(TAG, "Response ->> Successfully generated notification and id is " + mNotificationId);

                } catch (SecurityException se) {
                    se.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {
        private Context mContext;

        public generatePictureStyleNotification(Context context) {
            mContext = context;
        }

        /**
         * params are ignored; the URL comes from the outer imageUrl field. Any URL or I/O failure
         * returns null, and the connection is disconnected in every case.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream in = connection.getInputStream();
                try {
                    // decodeStream returns null when the bytes aren't a decodable image; the
                    // stream is closed before the connection is released.
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the main thread after the download. Unlike the text path, it applies no
            // title fallback, so a payload without title shows whatever title currently holds.
            notification = mBuilder.setSmallIcon(icon).setTicker("Highway Saathi")
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setSubText(message)
                    .setStyle(new android.support.v4.app.NotificationCompat.BigPictureStyle().bigPicture(result))
                    .setContentIntent(resultPendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                    .setContentText(description).build();

            notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;

            notification.defaults |= android.app.Notification.DEFAULT_VIBRATE;
            notification.defaults |= android.app.Notification.DEFAULT_LIGHTS;
            notification.defaults |= android.app.Notification.DEFAULT_SOUND;
            // Reads the id field at this point, so a later call on the same instance before the
            // download ends changes the id this post uses.
            notificationManager.notify(mNotificationId, notification);
            Logger.e(TAG, "Response ->> Successfully generated notification and id is " + mNotificationId);
        }
    }
}
