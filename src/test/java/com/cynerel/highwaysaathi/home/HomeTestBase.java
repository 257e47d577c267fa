package com.cynerel.highwaysaathi.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.SplashActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Standin;

import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a returning user (the seed's user 1000) and follows the splash screen to the home screen. */
abstract class HomeTestBase extends AppTestBase {

    protected static EventsLogActivity home() throws Exception {
        // butterknife turns all clicks off until a posted task runs; a test that ended before it ran leaves them off.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        prefs().edit().putBoolean("clear_app_new", true).putBoolean("otpverify", true).putBoolean("firstform", true)
                .putBoolean("secondform", true).putString("UserId", "1000").putString("user_name", "Asha")
                .putString("user_lname", "Verma").putString("user_email", "asha.verma@mail.example")
                .putString("mobile_number", "9876500001").commit();
        SplashActivity splash = start(SplashActivity.class, new Intent(context(), SplashActivity.class));
        assertTrue(Standin.requests().toString(), frames(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return (EventsLogActivity) open(splash);
    }

    /** Idles the main looper a frame (16 ms) at a time, drawing each frame, until the condition holds; false after 1500 frames. */
    protected static boolean frames(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Sets up the next activity that {@code from} started and draws its first frame, or returns null. */
    protected static Activity open(Activity from) throws Exception {
        Activity next = nextStarted(from);
        frames(() -> true);
        return next;
    }

    /** Taps the drawer's row at {@code position}. */
    protected static void tapDrawerRow(EventsLogActivity home, int position) {
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        rows.scrollToPosition(position);
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 2000);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.navigation_relative).performClick();
    }
}
