/*
 * Checks that a profile edit is confirmed by the code carried in the SMS that follows it, twice in
 * a row. Doing it twice shows that the second update uses its own message's code. The test stores
 * a registered user in the app's preferences. For each update it fills the profile form, starts
 * the OTP screen from the intent the form fires, and broadcasts an SMS containing the code from
 * that intent. It then waits for the OTP field to fill and for the events log screen to start. The
 * last profile request Standin records must carry the user id and the new first name.
 */
package com.cynerel.highwaysaathi.receiver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.BasicInfoActivity;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.UpdateProfileOTP;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile update's verification code, read from the incoming SMS. */
public class SmsOtpTest extends AppTestBase {

    @Test
    public void eachProfileUpdateIsConfirmedByTheCodeOfItsOwnSms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The OTP screen is given permission to read SMS before any screen of the flow starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        // The stored registration id is the value the profile request must carry as UserID.
        AppSharedPreferences.storeDeviceRegId(app, "1000");
        AppSharedPreferences.storeBasicInfo(app, "Asha", "asha.verma@mail.example", "9876500001");
        AppSharedPreferences.storeLastName(app, "Verma");
        AppSharedPreferences.storeMobileNumber(app, "9876500001");
        // The second update uses a different name, so a code or name left over from the first run
        // would make the second one fail.
        updateProfileBySms(app, "Asha");
        updateProfileBySms(app, "Ashima");
    }

    /** Edits the first name on the profile form; the code of the SMS that follows fills the OTP screen, which saves the profile. */
    private void updateProfileBySms(Application app, String firstName) throws Exception {
        // The form is opened with the info extra set to the event log value, and the flow is
        // expected to end on the events log screen.
        Activity profile = start(BasicInfoActivity.class, new Intent().putExtra("info", "EventLog"));
        ((EditText) profile.findViewById(R.id.input_name)).setText(firstName);
        click(profile.findViewById(R.id.input_next));
        // A one-slot array lets the lambda below keep the intent it polled, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(profile).getNextStartedActivity()) != null, WAIT));
        Activity otp = start(UpdateProfileOTP.class, next[0]);
        EditText field = otp.findViewById(R.id.varification_code);
        // The SMS is sent only after the field shows the waiting hint, so the broadcast does not
        // arrive before the screen is ready for it.
        assertTrue(idleUntil(() -> "Please Wait".contentEquals(field.getHint()), WAIT));
        // The code comes from the intent the form sent, so the SMS carries exactly the code the
        // screen expects; the words around it check that the code is picked out of a longer
        // message.
        String code = next[0].getStringExtra("OTP");
        app.sendBroadcast(sms("HWSAATHI", "Your Highway Saathi code is " + code + ". Do not share it."));
        assertTrue(idleUntil(() -> code.equals(field.getText().toString()), WAIT));
        assertTrue(idleUntil(() -> EventsLogActivity.class.getName().equals(nextClass(otp)), WAIT));
        assertEquals("1000", Standin.last("/api/UpdateUser/Profile").param("UserID"));
        assertEquals(firstName, Standin.last("/api/UpdateUser/Profile").param("FirstName"));
    }

    /**
     * Class name of the next activity started from a, or null when none has started yet; null
     * keeps idleUntil polling.
     */
    private static String nextClass(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
