/*
 * Robolectric tests of the app's start and sign-up screens. routeFromSplash starts the splash,
 * restarts it each time it starts itself, and returns the single screen it routes to. follow waits
 * for the next started activity, checks its class and starts it from the same intent, so a test
 * moves through the screens one at a time. The tests drive the flow through the stored preference
 * flags and the server state read and set through Standin.
 */
package com.cynerel.highwaysaathi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Standin;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, update gate and sign-up: splash, mobile number, OTP, basic and medical details, home. */
public class SignUpTest extends AppTestBase {

    /** Starts the app as the launcher does, follows the splash where it starts itself again (the first start clears
     * the prefs once) and returns the intent of the one screen that it routes to. */
    private Intent routeFromSplash() {
        // A one-element array, because the lambda below must assign the restarted splash and Java
        // lambdas can only capture effectively final locals.
        Activity[] splash = {start(SplashActivity.class, new Intent(Intent.ACTION_MAIN))};
        // Holds every started intent that is not the splash itself; the assertion below requires
        // exactly one.
        List<Intent> routes = new ArrayList<>();
        // Each poll drains all intents started so far, so a restart and the routing intent that
        // follows it within one idle are both seen.
        assertTrue(idleUntil(() -> {
            // The for-loop keeps calling getNextStartedActivity on splash[0], so after a restart
            // it reads the intents of the new splash instance.
            for (Intent i; (i = shadowOf(splash[0]).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped, so only explicit screen starts count as
                // a route.
                if (i.getComponent() == null) continue;
                // A self-start is run at once with the same intent, so the second splash sees
                // whatever the first start left in the prefs.
                if (i.getComponent().getClassName().equals(SplashActivity.class.getName())) splash[0] = start(SplashActivity.class, i);
                else routes.add(i);
            }
            // Polling stops as soon as one routing intent appears.
            return !routes.isEmpty();
        }, WAIT));
        // Two routes from one start would mean the splash opened two screens, and this fails the
        // test.
        assertEquals(1, routes.size());
        return routes.get(0);
    }

    /**
     * Returns the short class name, for example ".OtpActivity", so the asserts need not spell out
     * the package.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    /**
     * Fails unless the activity started next from the given screen is of the given type, then
     * starts it with that intent so its extras reach it.
     */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        // The intent is stored in next[0] inside the polling lambda, so the value that ended the
        // wait can be read after it.
        assertTrue(idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 300));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    /**
     * Sets the text directly with setText, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void updateGateShowsTheServersMessageAndOpensTheStore() {
        // A minimum version above the app's own triggers the update gate instead of routing.
        Standin.state().minVersion = 99;
        // Set before the start so the same splash instance is the one expected to show the update
        // message.
        prefs().edit().putBoolean("clear_app_new", true).apply();
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Waits until the update view has been inflated.
        assertTrue(idleUntil(() -> splash.findViewById(R.id.update_message) != null, 300));
        assertEquals(Standin.state().updateMessage, ((TextView) splash.findViewById(R.id.update_message)).getText().toString());
        // Tapping update should start a VIEW intent aimed at the app's store page, checked next.
        click(splash.findViewById(R.id.update_bt));
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cynerel.highwaysaathi", store.getDataString());
    }

    @Test
    public void splashRoutesByTheStoredFlagsWithOrWithoutAnAnswer() {
        // With no flags stored the splash routes to the mobile number screen, after asking the
        // server exactly once for the app version.
        assertEquals(".OtpActivity", screen(routeFromSplash()));
        // The path match ignores case, so "/API/AppVersion" and "/api/appversion" count as the
        // same request.
        assertEquals(1, Standin.requests().stream().filter(r -> r.path.equalsIgnoreCase("/API/AppVersion")).count());
        // Each flag set below adds to the earlier ones, so each route shows the next unfinished
        // step of sign-up.
        prefs().edit().putBoolean("otpverify", true).apply();
        Intent basic = routeFromSplash();
        assertEquals(".BasicInfoActivity", screen(basic));
        assertEquals("splash", basic.getStringExtra("info"));
        prefs().edit().putBoolean("firstform", true).apply();
        assertEquals(".MedicalInfoActivity", screen(routeFromSplash()));
        prefs().edit().putBoolean("secondform", true).apply();
        assertEquals(".EventsLogActivity", screen(routeFromSplash()));
        // A minimum version that would force the update gate, combined with an unanswered version
        // request, still routes to home.
        Standin.state().minVersion = 99;
        Standin.state().unanswered.add("/api/appversion");
        assertEquals(".EventsLogActivity", screen(routeFromSplash()));
    }

    @Test
    public void aNewUserSignsUpAndTheNextStartOpensTheHomeScreen() throws Exception {
        // A ten-digit number; the last test shows that a five-digit one is refused.
        String mobile = "9876512345";
        OtpActivity otp = start(OtpActivity.class, routeFromSplash());
        type(otp, R.id.mobile_number, mobile);
        click(otp.findViewById(R.id.btn_submit));
        // Tapping submit shows a confirmation dialog with the typed number before any code is
        // sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(mobile, ((TextView) confirm.findViewById(R.id.textPhoneNumber)).getText().toString());
        click(confirm.findViewById(R.id.textOkMobileNumber));

        // The code screen receives the OTP as an intent extra, and it must match what the server
        // stored for this number.
        VerificationCodeActivity code = follow(otp, VerificationCodeActivity.class);
        String sent = Standin.state().otps.get(mobile);
        assertEquals(sent, code.getIntent().getStringExtra("OTP"));
        // Types a code that differs from the sent one: "1111" if the sent code is "0000", else
        // "0000".
        type(code, R.id.verification_code, sent.equals("0000") ? "1111" : "0000");
        click(code.findViewById(R.id.btn_verify));
        // A wrong code must show a toast and open nothing.
        assertEquals("Please enter a valid verification code.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(code).getNextStartedActivity());
        // An incoming SMS carrying the code should fill the field and move on without a tap, as
        // the next asserts check.
        context().sendBroadcast(sms("HWSAATHI", "Your Highway Saathi code is " + sent + ". Do not share it."));

        BasicInfoActivity basic = follow(code, BasicInfoActivity.class);
        // The SMS receiver wrote the sent code into the field.
        assertEquals(sent, ((EditText) code.findViewById(R.id.verification_code)).getText().toString());
        assertEquals("verification", basic.getIntent().getStringExtra("info"));
        assertEquals(mobile, ((TextView) basic.findViewById(R.id.input_phone)).getText().toString());
        type(basic, R.id.input_name, "Ravi");
        type(basic, R.id.input_last, "Kumar");
        type(basic, R.id.input_email, "ravi@mail.example");
        type(basic, R.id.input_password, "secret1");
        // The confirm password differs on purpose, to check the mismatch error before the valid
        // retry.
        type(basic, R.id.input_cnfrm_password, "secret2");
        click(basic.findViewById(R.id.input_next));
        // The error sits on the confirm field itself, and no screen is started until it matches.
        assertEquals("Password Mismatch", ((EditText) basic.findViewById(R.id.input_cnfrm_password)).getError().toString());
        type(basic, R.id.input_cnfrm_password, "secret1");
        click(basic.findViewById(R.id.input_next));

        MedicalInfoActivity medical = follow(basic, MedicalInfoActivity.class);
        // The basic details are already on the server by the time the medical screen opens.
        State.User user = Standin.state().users.get(mobile);
        assertEquals("ravi@mail.example", user.email);
        type(medical, R.id.input_dob, "12/05/1990");
        ((RadioButton) medical.findViewById(R.id.rb_male)).setChecked(true);
        ((Spinner) medical.findViewById(R.id.spinner_blood_group)).setSelection(5);
        ((RadioButton) medical.findViewById(R.id.rb_diabetes_no)).setChecked(true);
        // Spinner position 5 is stored as "O +ve" and the male radio as "Male", checked on the
        // server record below.
        click(medical.findViewById(R.id.btn_medical_submit));

        EventsLogActivity home = follow(medical, EventsLogActivity.class);
        // user is the record fetched earlier; these checks read its fields after the medical step.
        assertEquals("O +ve", user.bloodGroup);
        assertEquals("Male", user.gender);
        assertTrue(home.findViewById(R.id.travel_guide).isShown());
        // After sign-up, a fresh start routes straight to the home screen.
        assertEquals(".EventsLogActivity", screen(routeFromSplash()));
    }

    @Test
    public void aKnownNumberSignsInWithItsStoredDetailsAndAShortOneIsRefused() {
        // Started with an empty intent, since the screen needs no extras.
        OtpActivity otp = start(OtpActivity.class, new Intent());
        // Five digits is rejected with a toast, and no confirmation dialog appears.
        type(otp, R.id.mobile_number, "98765");
        click(otp.findViewById(R.id.btn_submit));
        assertEquals("Please enter a valid mobile number.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Takes whichever user the server already holds, so the test does not depend on a fixed
        // number.
        State.User known = Standin.state().users.values().iterator().next();
        type(otp, R.id.mobile_number, known.mobile);
        click(otp.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textOkMobileNumber));
        // A known number goes from the code step straight to home, skipping both forms.
        follow(otp, EventsLogActivity.class);
        // The stored email and the secondform flag show the user's details were fetched into the
        // prefs.
        assertEquals(known.email, prefs().getString("user_email", null));
        assertTrue(prefs().getBoolean("secondform", false));
    }
}
