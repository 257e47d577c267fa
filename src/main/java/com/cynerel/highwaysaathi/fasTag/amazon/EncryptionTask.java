/*
 * Does one form POST off the main thread and hands three strings from the JSON reply to a
 * callback. doInBackground unpacks its three arguments, builds a URL-encoded body and returns a
 * Bundle, or null on any failure. onPostExecute, on the main thread, either shows a toast for null
 * or passes the Bundle on.
 */
package com.cynerel.highwaysaathi.fasTag.amazon;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cynerel.highwaysaathi.utility.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Has the app's server sign and encrypt Amazon Pay request parameters, which only the server may
 * do. Called as execute(Handler.Callback, Operation, Map of parameters); on success the callback
 * gets a message whose data holds "payload", "key" and "iv".
 */
public class EncryptionTask extends AsyncTask<Object, Void, Bundle> {

    /**
     * Its name() is sent as the operation field.
     */
    public enum Operation {
        PROCESS_CHARGE
    }

    private static final String SIGN_AND_ENCRYPT_URL = "https://www.roadservice.example/api/AmazonPay/SignAndEncrypt";
    private final String TAG = getClass().getSimpleName();
    private final Context context;
    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute after
     * doInBackground.
     */
    private Handler.Callback callback;

    public EncryptionTask(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Bundle doInBackground(Object... params) {
        callback = (Handler.Callback) params[0];
        Operation operation = (Operation) params[1];
        Map<String, String> values = (Map<String, String>) params[2];
        HttpURLConnection connection = null;
        try {
            // The operation comes first, then each map entry in iteration order, with key and
            // value encoded as UTF-8. With {amount=100.00} the body is
            // operation=PROCESS_CHARGE&amount=100.00, and a space in a value becomes +.
            StringBuilder form = new StringBuilder("operation=" + operation.name());
            for (Map.Entry<String, String> entry : values.entrySet()) {
                form.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(SIGN_AND_ENCRYPT_URL).openConnection();
            connection.setRequestMethod("POST");
            // This is needed for the connection to send a request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            // The body is written and closed before getResponseCode, which sends the request and
            // waits for the reply.
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e(TAG, "sign and encrypt -> HTTP " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                body.write(buffer, 0, length);
            }
            in.close();
            // A missing payload, key or iv throws JSONException, which the catch below turns into
            // null.
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Bundle data = new Bundle();
            data.putString("payload", json.getString("payload"));
            data.putString("key", json.getString("key"));
            data.putString("iv", json.getString("iv"));
            return data;
        } catch (Exception e) {
            Logger.e(TAG, "sign and encrypt -> " + e.getMessage());
            return null;
        } finally {
            // The connection is released on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bundle data) {
        // Null stands for any failure above. The user sees a toast, and the callback is never
        // called.
        if (data == null) {
            Toast.makeText(context, "Could not prepare the Amazon Pay request. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }
        Message message = Message.obtain();
        message.setData(data);
        // The callback is called directly on the main thread, not posted through a Handler.
        callback.handleMessage(message);
    }
}
