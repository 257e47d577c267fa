package com.cynerel.highwaysaathi;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the manifest's launcher activity, then each activity that the shown one starts, printing its
 * visible texts and saving a screenshot to target/screens/. Run: mvn test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestBase {

    private static final int STEPS = 6;

    @Test
    public void walk() throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity activity = start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        for (int step = 1; activity != null && step <= STEPS; step++) {
            Activity shown = activity;
            idleUntil(() -> shadowOf(shown).peekNextStartedActivity() != null, 150);
            String name = String.format(Locale.ROOT, "%02d-%s", step, shown.getClass().getSimpleName());
            System.out.println("== " + name + ": " + visibleTexts(shown));
            screenshot(shown, new File("target/screens/" + name + ".png"));
            activity = nextStarted(shown);
        }
    }
}
