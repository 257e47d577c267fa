/*
 * Tests the incident reporting screens reached from the home tile. It covers sending an accident
 * report with a photo, refusing an incomplete form, and a history list that shows only this
 * device's reports. The device gets a fixed id and a per-process temporary folder as external
 * storage, and a camera app is registered for the capture intent. takePhoto writes a real JPEG
 * where the form asked, then returns OK. The multipart body that was sent is read back from
 * Standin and checked field by field with a regular expression.
 */
package com.cynerel.highwaysaathi.sos;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.cynerel.highwaysaathi.EventLogHistoryActivity;
import com.cynerel.highwaysaathi.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IncidentTest extends SosTestBase {

    /** One per run: the app's FileProvider keeps the folder it first saw. */
    private static final Path SDCARD = Paths.get(System.getProperty("java.io.tmpdir"), "sdcard-" + ProcessHandle.current().pid());

    /** A device's own id, and its public picture folders under its external storage as on a phone. */
    @Before
    public void device() throws Exception {
        // A fixed device id, so the history test can tell this device's reports from those of
        // other devices.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61");
        // External storage and the public picture folder both point at SDCARD, so the photo path
        // the form builds resolves inside it.
        ShadowEnvironment.setExternalStorageDirectory(SDCARD);
        ShadowEnvironment.setExternalStoragePublicDirectory(SDCARD);
    }

    /** Opens the incident menu from home and the report form of the given row, with a camera app to take the photo. */
    private Activity reportForm(int row) throws Exception {
        // Registers one activity for the image capture action, so the form's capture intent
        // resolves to a camera.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Sets the position before the menu opens; the accident test expects this latitude in the
        // sent report.
        moveTo(18.7601, 73.4001);
        Activity menu = fromHomeTile(R.id.incident_report);
        assertTrue(visibleTexts(menu).containsAll(Arrays.asList("Accidents", "Road Condition Feedback", "Traffic Jam", "My Reports")));
        return tap(menu, row);
    }

    /** The camera writes a photo where the form asked and answers OK. */
    private static void takePhoto(Activity form) throws Exception {
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The form passes an output Uri in the standard extra, and the camera must write the photo
        // there.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Removing the leading /external_files/ segment of the provider path leaves the file's
        // place under SDCARD.
        try (OutputStream out = Files.newOutputStream(SDCARD.resolve(photo.getPath().replaceFirst("^/external_files/", "")))) {
            // A 640 by 480 black image encoded as JPEG gives the form a photo it can decode.
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // No data intent comes back, as with a camera that wrote to the output it was given.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void accidentReportWithPhotoReachesTheServer() throws Exception {
        Activity form = reportForm(R.id.report_accidents);
        assertEquals("accidents", form.getIntent().getStringExtra("type"));
        takePhoto(form);
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("Accidents", "Asha", "9811111111")));
        ((Spinner) form.findViewById(R.id.Spinner01)).setSelection(2);
        type(form, R.id.description, "Truck overturned on the left lane");
        type(form, R.id.suggestion, "Send a crane");
        type(form, R.id.occurrence, "10 minutes ago");
        tap(form, R.id.button3);
        assertTrue(idleUntil(() -> visibleTexts(form).contains("Successfully Send"), 300));
        // The raw multipart text of the last report request.
        String body = Standin.last("/api/SpotEventLog").body;
        assertTrue(body.contains("name=\"eventFile\"; filename=\"image11.jpg\""));
        // Each entry is a form field name and its expected value, separated by a bar.
        for (String part : new String[]{"eventName|accidents", "eventGroup|1", "eventSubGroup|2", "description|Truck overturned on the left lane",
                "user_name|Asha", "user_phoneNumber|9811111111", "origLat|18.7601", "user_city|CityNotFound", "pincode|000000"}) {
            String[] p = part.split("\\|");
            // Finds the part whose disposition ends with this name, skips its other header lines
            // up to the blank line, and captures the value up to the next CRLF; for eventGroup the
            // capture must be exactly 1.
            Matcher m = Pattern.compile("name=\"" + p[0] + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)\r\n").matcher(body);
            assertTrue(part, m.find() && m.group(1).equals(p[1]));
        }
    }

    @Test
    public void formIsRefusedWithoutTypeOrWithABadNumber() throws Exception {
        Activity form = reportForm(R.id.report_accidents_prone);
        takePhoto(form);
        assertTrue(visibleTexts(form).contains("Road Condition Feedback"));
        // Sending with no type selected is refused with a toast.
        tap(form, R.id.button3);
        assertEquals("Select Type", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.Spinner01)).setSelection(1);
        // Once a type is chosen, a five-digit number is still rejected as a phone number.
        type(form, R.id.number, "98111");
        tap(form, R.id.button3);
        assertEquals("Enter Valid Phone Number", ShadowToast.getTextOfLatestToast());
        // Idles on a condition that never holds, giving any request that was started time to
        // appear before the check that none was sent.
        idleUntil(() -> false, 20);
        assertNull(Standin.last("/api/SpotEventLog"));
    }

    @Test
    public void myReportsSaysWhenThereAreNoneThenListsThisDevicesReportsAndShowsTheirPicture() throws Exception {
        // Before any report exists, tapping history only shows a toast.
        tap(reportMenu(), R.id.report_history);
        assertTrue(idleUntil(() -> "No reports from this device yet".equals(ShadowToast.getTextOfLatestToast()), 200));
        // Reads back the id set in device(), so exactly one report carries it.
        String device = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        report(device, "traffic_jam", "Divert to the service road");
        // A report from another device must not appear in this device's list.
        report("another-device", "accidents", "");
        Activity history = tap(reportMenu(), R.id.report_history);
        assertTrue(history instanceof EventLogHistoryActivity);
        RecyclerView list = history.findViewById(R.id.recycler_log_event_history);
        assertTrue(idleUntil(() -> list.getAdapter() != null, 200));
        // The RecyclerView is measured and laid out by hand so it creates view holders; without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(history).containsAll(Arrays.asList("traffic_jam", "Divert to the service road", "Reported")));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.get_image));
        // Tapping the picture button must fetch the stored image from the image host checked next.
        assertTrue(idleUntil(() -> Standin.last("/EventImage/event1.jpg") != null, 200));
        assertEquals("www.images.example", Standin.last("/EventImage/event1.jpg").host);
        assertEquals(View.VISIBLE, history.findViewById(R.id.get_image).getVisibility());
    }

    private Activity reportMenu() throws Exception {
        moveTo(18.7601, 73.4001);
        return fromHomeTile(R.id.incident_report);
    }

    /** A report sent to the server as the app sends it, from the given device. */
    private static void report(String device, String type, String suggestion) throws Exception {
        // The file part goes first, then the plain fields as name and value pairs.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("eventFile", "image11.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        String[] parts = {"origLat", "18.76", "origLong", "73.40", "eventName", type, "user_remedial_suggestion", suggestion, "device_id", device};
        // Steps by two through the name and value pairs.
        for (int i = 0; i < parts.length; i += 2) body.addFormDataPart(parts[i], parts[i + 1]);
        // Posts through a new client straight to the server address; closing the response releases
        // its connection.
        new OkHttpClient().newCall(new Request.Builder().url("https://www.roadservice.example/api/SpotEventLog").post(body.build()).build())
                .execute().close();
    }
}
