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
import com.galdator.videomusiceditor.helpers.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import devicemedia.DeviceMedia;

import java.time.Duration;

/**
 * The start (README): runs the app from the manifest's launcher activity, lets the splash pass and
 * reports the screen that opened. -Dterms=accepted starts as a user who agreed to the terms before;
 * -Dmedia=DIR puts DIR's media files on the device (the device media stand-in).
 * Also the splash screen's test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        DeviceMedia.install(app);
        boolean accepted = "accepted".equals(System.getProperty("terms"));
        if (accepted) {
            AppPref.setTermsAccept(app, true);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.open(launch);
        Screens.report(splash);
        assertTrue(Screens.texts(splash).contains("Version : 1.1"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Activity screen = Screens.follow(splash);
        Screens.report(screen);
        assertTrue(splash.isFinishing());
        assertEquals(accepted ? MainActivity.class : DiscloserActivity.class, screen.getClass());
    }
}
