/*
 * Drives a profile edit from drawer row 0 through the OTP screen. The first test changes the name,
 * phone and email, enters a wrong code, asks for a resend and then enters the new code. It expects
 * Standin's user record and the stored preferences to change and the home screen to reopen. The
 * second test moves the phone onto a number another account already holds. It expects a refusal
 * toast and a return to BasicInfoActivity, with both user records and the stored number left
 * unchanged.
 */
package com.cynerel.highwaysaathi.home;

import android.app.Activity;
import android.widget.EditText;

import com.cynerel.highwaysaathi.BasicInfoActivity;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.UpdateProfileOTP;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Standin;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends HomeTestBase {

    @Test
    public void editedProfileIsConfirmedByOtpSavedAndStored() throws Exception {
        EventsLogActivity home = home();
        tapDrawerRow(home, 0);
        Activity form = open(home);
        assertTrue(visibleTexts(form).contains("Update Profile"));
        ((EditText) form.findViewById(R.id.input_name)).setText("Ashima");
        ((EditText) form.findViewById(R.id.input_phone)).setText("9876500002");
        ((EditText) form.findViewById(R.id.input_email)).setText("ashima@mail.example");
        form.findViewById(R.id.input_next).performClick();
        assertTrue(frames(() -> shadowOf(form).peekNextStartedActivity() != null));
        UpdateProfileOTP otpScreen = (UpdateProfileOTP) open(form);
        EditText code = otpScreen.findViewById(R.id.varification_code);

        // Standin keeps the issued OTPs keyed by the new phone number.
        String first = Standin.state().otps.get("9876500002");
        // Picks a code sure to differ from the issued one: if 0000 was issued it enters 1111,
        // otherwise 0000. The code is checked as soon as it is typed, with no button press, so the
        // toast can be read right away.
        code.setText(first.equals("0000") ? "1111" : "0000");
        assertEquals("Please Enter valid Verification  Code", ShadowToast.getTextOfLatestToast());
        // A wrong code sends no profile update request.
        assertNull(Standin.last("/api/UpdateUser/Profile"));

        otpScreen.findViewById(R.id.btn_resend).performClick();
        assertTrue(frames(() -> "OTP Send Successfully!!".equals(ShadowToast.getTextOfLatestToast())));
        // Read after the resend toast, so that the entered code is the one this resend issued.
        String second = Standin.state().otps.get("9876500002");
        code.setText(second);
        assertTrue(frames(() -> shadowOf(otpScreen).peekNextStartedActivity() != null));
        assertEquals(EventsLogActivity.class.getName(), shadowOf(otpScreen).getNextStartedActivity().getComponent().getClassName());
        // Standin's users map is keyed by mobile number, so the edited user is found under its new
        // number.
        State.User user = Standin.state().users.get("9876500002");
        assertEquals("Ashima", user.firstName);
        assertEquals("ashima@mail.example", user.email);
        assertEquals("Ashima", prefs().getString("user_name", null));
        assertEquals("ashima@mail.example", prefs().getString("user_email", null));
        assertEquals("9876500002", prefs().getString("mobile_number", null));
    }

    @Test
    public void editingOntoAnotherUsersNumberIsRefusedAndKeepsBothAccounts() throws Exception {
        // Seeds a second account holding the number the edit will move to, keyed by mobile like
        // the rest of the map.
        State.User other = new State.User();
        other.userId = "1001";
        other.firstName = "Ravi";
        other.mobile = "9876500002";
        Standin.state().users.put(other.mobile, other);
        // Kept so that assertSame below can show this record was neither replaced nor re-keyed.
        State.User own = Standin.state().users.get("9876500001");
        EventsLogActivity home = home();
        tapDrawerRow(home, 0);
        Activity form = open(home);
        ((EditText) form.findViewById(R.id.input_phone)).setText("9876500002");
        form.findViewById(R.id.input_next).performClick();
        assertTrue(frames(() -> shadowOf(form).peekNextStartedActivity() != null));
        UpdateProfileOTP otpScreen = (UpdateProfileOTP) open(form);
        ((EditText) otpScreen.findViewById(R.id.varification_code)).setText(Standin.state().otps.get("9876500002"));
        assertTrue(frames(() -> shadowOf(otpScreen).peekNextStartedActivity() != null));
        assertEquals(BasicInfoActivity.class.getName(), shadowOf(otpScreen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("This mobile number is registered to another account", ShadowToast.getTextOfLatestToast());
        // assertSame checks that the same objects, not merely equal ones, still sit under both
        // numbers.
        assertSame(own, Standin.state().users.get("9876500001"));
        assertEquals("9876500001", own.mobile);
        assertSame(other, Standin.state().users.get("9876500002"));
        assertEquals("9876500001", prefs().getString("mobile_number", null));
    }
}
