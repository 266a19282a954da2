/*
 * Tests the first-run path from the app's launch intent. start() opens the launcher activity,
 * advances the main looper 3 s and follows the activity the splash started. The test calls start()
 * twice, so the agreement made on the first pass decides which screen the second pass reaches.
 */
package com.galdator.videomusiceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galdator.videomusiceditor.activities.DiscloserActivity;
import com.galdator.videomusiceditor.activities.MainActivity;
import com.galdator.videomusiceditor.helpers.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A new user reaches the disclosure, opens both policy links, agrees, lands on the main
 * screen, and the next start skips the disclosure.
 */
@RunWith(RobolectricTestRunner.class)
public class DisclosureTest {
    @Test
    public void disclosure() {
        Activity discloser = start();
        assertEquals(DiscloserActivity.class, discloser.getClass());

        discloser.findViewById(R.id.privacyPolicy).performClick();
        Intent link = shadowOf(discloser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Constant.PRIVACY_POLICY_URL, link.getDataString());
        discloser.findViewById(R.id.termsOfService).performClick();
        // Each policy link starts its own ACTION_VIEW intent, taken from the started queue in
        // order.
        assertEquals(Constant.TERMS_OF_SERVICE_URL, shadowOf(discloser).getNextStartedActivity().getDataString());

        discloser.findViewById(R.id.agreeAndContinue).performClick();
        assertEquals(MainActivity.class, Screens.follow(discloser).getClass());
        // The disclosure finishes itself, so back from the main screen cannot return to it.
        assertTrue(discloser.isFinishing());

        assertEquals(MainActivity.class, start().getClass());
    }

    /** Launches the app as the launcher does and returns the screen the splash opens. */
    private static Activity start() {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Three seconds of main-looper time let the splash's delayed step run before its started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return Screens.follow(splash);
    }
}
