package com.cynerel.highwaysaathi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.android.internal.telephony.GsmAlphabet;

import butterknife.internal.DebouncingOnClickListener;
import standin.Standin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server (package standin) runs once per JVM and is reset before each test. */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {

    /** Loads package standin outside the Robolectric sandboxes, so that every test class sees the one running server. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("standin.").build();
        }
    }

    @Before
    public void startServer() {
        Standin.start();
        Standin.reset();
        // frames (layout, animations) run only as the clock moves on: the home screen's ad animation restarts itself forever
        ShadowChoreographer.setPaused(true);
        enableClicks();
    }

    /** butterknife ignores clicks until the main looper has run what its last click posted to a view, a test's end included. */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view and runs what the click posted to the main looper. */
    protected static void click(View view) {
        enableClicks();
        view.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's "MyPrefs" (empty at the start of each test). */
    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Loops to wait for a server's answer: a bound for slow machines and the run's first TLS connection; a wait ends once its condition holds. */
    protected static final int WAIT = 1500;

    /** Idles the main looper, with short sleeps for network threads, until the condition holds; false after maxLoops. */
    protected static boolean idleUntil(BooleanSupplier condition, int maxLoops) {
        for (int i = 0; i < maxLoops; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Builds and sets up the next activity that {@code activity} started, or returns null. */
    protected static Activity nextStarted(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Texts and hints of the shown TextViews of the activity and of a dialog showing over it. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            if (t.getText().length() > 0) texts.add(t.getText().toString());
            else if (t.getHint() != null && t.getHint().length() > 0) texts.add("[" + t.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The system's SMS_RECEIVED intent for one GSM text message. */
    protected static Intent sms(String from, String body) throws Exception {
        byte[] sender = GsmAlphabet.stringToGsm7BitPacked(from), text = GsmAlphabet.stringToGsm7BitPacked(body);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0, 4, (byte) ((sender.length - 1) * 2), (byte) 0xD0});
        pdu.write(sender, 1, sender.length - 1);
        pdu.write(new byte[]{0, 0, 0x62, 0x21, 0x71, (byte) 0x81, 0, 0, 0});
        pdu.write(text);
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    /** Draws the activity's window into a PNG file (needs @GraphicsMode(NATIVE)). */
    protected static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
