package com.cynerel.highwaysaathi.utility;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for camera captures: a public picture file for the camera to write, and a private copy of
 * a capture.
 */
public class CameraUtils {

    public static final int MEDIA_TYPE_IMAGE = 1;
    private static final String IMAGE_DIRECTORY_NAME = "HighwaySaathi";

    /**
     * Returns null for a type other than MEDIA_TYPE_IMAGE or when the picture folder cannot be
     * created.
     */
    public static Uri getOutputMediaFileUri(int type, String name) {
        File file = getOutputMediaFile(type, name);
        return file == null ? null : Uri.fromFile(file);
    }

    private static File getOutputMediaFile(int type, String name) {
        if (type != MEDIA_TYPE_IMAGE) {
            return null;
        }
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir, "IMG_" + timeStamp + "_" + name + ".jpg");
    }

    /**
     * Copies the image at uri into the app's files folder and returns the copy's path, or null when
     * it cannot be read or written.
     */
    public static String saveToInternal(Context context, Uri uri) {
        File file = new File(context.getFilesDir(), "event_image.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
