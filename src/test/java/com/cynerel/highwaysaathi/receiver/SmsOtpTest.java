package com.cynerel.highwaysaathi.receiver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.EditText;

import com.android.internal.telephony.GsmAlphabet;
import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.BasicInfoActivity;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.UpdateProfileOTP;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile update's verification code, read from the incoming SMS. */
public class SmsOtpTest extends AppTestBase {

    /** The system's SMS_RECEIVED intent for an SMS-DELIVER PDU from 9876543210 with a 7-bit text. */
    public static Intent smsReceived(String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0x00, 0x04, 0x0A, (byte) 0x81, (byte) 0x89, 0x67, 0x45, 0x23, 0x01, 0x00, 0x00,
                0x62, 0x21, 0x71, (byte) 0x81, 0x00, 0x00, 0x00});
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(text));
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    @Test
    public void eachProfileUpdateIsConfirmedByTheCodeOfItsOwnSms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        AppSharedPreferences.storeDeviceRegId(app, "1000");
        AppSharedPreferences.storeBasicInfo(app, "Asha", "asha.verma@mail.example", "9876500001");
        AppSharedPreferences.storeLastName(app, "Verma");
        AppSharedPreferences.storeMobileNumber(app, "9876500001");
        updateProfileBySms(app, "Asha");
        updateProfileBySms(app, "Ashima");
    }

    /** Edits the first name on the profile form; the code of the SMS that follows fills the OTP screen, which saves the profile. */
    private void updateProfileBySms(Application app, String firstName) throws Exception {
        Activity profile = start(BasicInfoActivity.class, new Intent().putExtra("info", "EventLog"));
        ((EditText) profile.findViewById(R.id.input_name)).setText(firstName);
        click(profile.findViewById(R.id.input_next));
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(profile).getNextStartedActivity()) != null, WAIT));
        Activity otp = start(UpdateProfileOTP.class, next[0]);
        EditText field = otp.findViewById(R.id.varification_code);
        assertTrue(idleUntil(() -> "Please Wait".contentEquals(field.getHint()), WAIT));
        String code = next[0].getStringExtra("OTP");
        app.sendBroadcast(smsReceived("Your Highway Saathi code is " + code + ". Do not share it."));
        assertTrue(idleUntil(() -> code.equals(field.getText().toString()), WAIT));
        assertTrue(idleUntil(() -> EventsLogActivity.class.getName().equals(nextClass(otp)), WAIT));
        assertEquals("1000", Standin.last("/api/UpdateUser/Profile").param("UserID"));
        assertEquals(firstName, Standin.last("/api/UpdateUser/Profile").param("FirstName"));
    }

    private static String nextClass(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
