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
import com.cynerel.highwaysaathi.constants.Constant;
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

    /** An SMS-DELIVER PDU from 9876543210 with a 7-bit text. */
    private static byte[] pdu(String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0x00, 0x04, 0x0A, (byte) 0x81, (byte) 0x89, 0x67, 0x45, 0x23, 0x01, 0x00, 0x00,
                0x62, 0x21, 0x71, (byte) 0x81, 0x00, 0x00, 0x00});
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(text));
        return pdu.toByteArray();
    }

    @Test
    public void theCodeFromTheSmsFillsTheOtpScreenAndUpdatesTheProfile() throws Exception {
        Constant.OTP = "";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        AppSharedPreferences.storeDeviceRegId(app, "1000");
        AppSharedPreferences.storeBasicInfo(app, "Asha", "asha.verma@mail.example", "9876500001");
        AppSharedPreferences.storeLastName(app, "Verma");
        AppSharedPreferences.storeMobileNumber(app, "9876500001");
        Activity profile = start(BasicInfoActivity.class, new Intent().putExtra("info", "EventLog"));
        click(profile.findViewById(R.id.input_next));
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(profile).getNextStartedActivity()) != null, 300));
        Activity otp = start(UpdateProfileOTP.class, next[0]);
        String code = next[0].getStringExtra("OTP");

        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu("Your Highway Saathi code is " + code + ". Do not share it.")})
                .putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        assertTrue(idleUntil(() -> code.equals(((EditText) otp.findViewById(R.id.varification_code)).getText().toString()), 700));
        assertTrue(idleUntil(() -> EventsLogActivity.class.getName().equals(nextClass(otp)), 300));
        assertEquals("1000", Standin.last("/api/UpdateUser/Profile").param("UserID"));
    }

    private static String nextClass(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
