/*
 * Exercises the home screen's drawer through HomeTestBase's home, tapDrawerRow and open. Rows open
 * the profile, the policy pages, the store link, tracking and toll information, while rows 8 and
 * 11 open the language and over-speed dialogs, whose choices are stored in preferences. restart()
 * puts the locale back to English and starts the home screen twice. texts() lays out the drawer
 * before reading its texts, so the language test sees the drawer's labels in the chosen language.
 */
package com.cynerel.highwaysaathi.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.cynerel.highwaysaathi.BasicInfoActivity;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.OtpActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.tollInformation.TollInformationActivity;
import com.cynerel.highwaysaathi.tracking.TrackingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends HomeTestBase {

    /**
     * Taps the drawer row at the position and returns the screen it started.
     */
    private static Activity row(EventsLogActivity home, int position) throws Exception {
        tapDrawerRow(home, position);
        return open(home);
    }

    @Test
    public void rowsOpenTheProfileThePagesTheStoreAndTheOtherScreens() throws Exception {
        EventsLogActivity home = home();
        Activity profile = row(home, 0);
        assertEquals(BasicInfoActivity.class, profile.getClass());
        assertEquals("EventLog", profile.getIntent().getStringExtra("info"));
        // Each entry holds a drawer position, the page title and a phrase from its body; the
        // phrase is sought in the joined texts, since it sits inside a longer text.
        String[][] pages = {{"1", "Privacy Policy", "Your location is used"}, {"2", "Refund Policy", "within 7 working days"},
                {"3", "Terms and Conditions", "you agree"}, {"5", "About Us", "highway travellers"}};
        for (String[] page : pages) {
            List<String> texts = visibleTexts(row(home, Integer.parseInt(page[0])));
            assertTrue(texts.toString(), texts.contains(page[1]) && texts.toString().contains(page[2]));
        }
        // Row 4 starts the store listing rather than an app screen, so only its intent is checked.
        tapDrawerRow(home, 4);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.cynerel.highwaysaathi", store.getDataString());
        assertEquals(TrackingActivity.class, row(home, 9).getClass());
        assertEquals(TollInformationActivity.class, row(home, 10).getClass());
        // With no stored mobile number, row 0 leads to OTP verification instead of the profile.
        prefs().edit().putString("mobile_number", "").commit();
        assertEquals(OtpActivity.class, row(home, 0).getClass());
    }

    @Test
    public void grantingLocationOnTheFirstStartListsEachRowOnce() throws Exception {
        EventsLogActivity home = home();
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        int count = rows.getAdapter().getItemCount();
        // A granted location result must not add the drawer's rows a second time, so the count
        // stays the same.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    @Test
    public void languageAndOverSpeedChoicesAreStoredAndReadBack() throws Exception {
        EventsLogActivity home = home();
        tapDrawerRow(home, 11);
        Dialog speed = ShadowDialog.getLatestDialog();
        // Over-speed alerts start out enabled.
        assertTrue(((RadioButton) speed.findViewById(R.id.rb_enable)).isChecked());
        ((RadioButton) speed.findViewById(R.id.rb_disable)).setChecked(true);
        speed.findViewById(R.id.btn_confirm).performClick();
        assertEquals("disable", prefs().getString("overspeeding", null));
        // Reopening the dialog must show the stored choice checked.
        tapDrawerRow(home, 11);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_disable)).isChecked());

        tapDrawerRow(home, 8);
        Dialog language = ShadowDialog.getLatestDialog();
        ((RadioButton) language.findViewById(R.id.rb_hindi)).setChecked(true);
        language.findViewById(R.id.btn_confirm).performClick();
        assertEquals("hi", prefs().getString("languageset", null));
        EventsLogActivity restarted = restart();
        // restart() set English, so a Hindi default here can only come from the stored language
        // being applied at start-up.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertTrue(texts(restarted).toString(), texts(restarted).containsAll(Arrays.asList("यात्रा गाइड (मानचित्र)", "टोल सेवाएँ", "भाषा चुनें", "गोपनीयता नीति")));

        tapDrawerRow(restarted, 8);
        language = ShadowDialog.getLatestDialog();
        ((RadioButton) language.findViewById(R.id.rb_english)).setChecked(true);
        language.findViewById(R.id.btn_confirm).performClick();
        // Switching back to English must restore the English labels after another restart.
        restarted = restart();
        assertTrue(texts(restarted).toString(), texts(restarted).containsAll(Arrays.asList("Travel Guide (Map)", "Toll Services", "Choose Language", "Privacy Policy")));
    }

    /** Starts the home screen as after a restart (English), then the one that its recreate() brings on a device (the host doesn't recreate). */
    private static EventsLogActivity restart() {
        // Both the default locale and the resources are put back to English, so only the stored
        // language can change what the restarted screen shows.
        Locale.setDefault(Locale.ENGLISH);
        Configuration english = new Configuration(context().getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        context().getResources().updateConfiguration(english, context().getResources().getDisplayMetrics());
        // The static flag is set back to true, as it would be in a freshly started process.
        VksApplication.isfirsttime = true;
        start(EventsLogActivity.class, new Intent(context(), EventsLogActivity.class));
        return start(EventsLogActivity.class, new Intent(context(), EventsLogActivity.class));
    }

    /** The visible texts of the home screen and of its drawer's rows. */
    private static List<String> texts(EventsLogActivity home) {
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        // The drawer is measured and laid out, so its rows exist and their texts are included.
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 2000);
        return visibleTexts(home);
    }
}
