/*
 * Robolectric tests of the main screen's premium and settings buttons and of the rating dialog
 * offered on back. openMain() records the terms as accepted before launching, so the splash leads
 * straight to MainActivity. SplashActivity.isRated is static and so outlives each test; the @After
 * method sets it back to false so that no test starts with it set.
 */
package com.galdator.videomusiceditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.galdator.videomusiceditor.activities.MainActivity;
import com.galdator.videomusiceditor.activities.PrimiumActivity;
import com.galdator.videomusiceditor.activities.SettingActivity;
import com.galdator.videomusiceditor.activities.SplashActivity;
import com.galdator.videomusiceditor.helpers.AppPref;
import com.galdator.videomusiceditor.helpers.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Premium and settings screens of the main screen, and the rating dialog offered on back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainScreenExtras() {
        Activity main = openMain();

        main.findViewById(R.id.primium).performClick();
        // follow() opens the activity the main screen just started, here the premium screen.
        Activity premium = Screens.follow(main);
        assertEquals(PrimiumActivity.class, premium.getClass());
        premium.findViewById(R.id.close).performClick();
        assertTrue(premium.isFinishing());

        main.findViewById(R.id.setting).performClick();
        Activity setting = Screens.follow(main);
        assertEquals(SettingActivity.class, setting.getClass());
        setting.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(Constant.PRIVACY_POLICY_URL, shadowOf(setting).getNextStartedActivity().getDataString());
        setting.findViewById(R.id.termsOfService).performClick();
        assertEquals(Constant.TERMS_OF_SERVICE_URL, shadowOf(setting).getNextStartedActivity().getDataString());
        setting.findViewById(R.id.feedback).performClick();
        Intent mail = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // ACTION_SENDTO with a mailto: selector restricts the handler to mail apps while the
        // addressee goes in EXTRA_EMAIL.
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertArrayEquals(new String[]{Constant.EMAIL}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // First back offers the rating dialog; once it is closed, back leaves, also after a restart.
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        assertFalse(main.isFinishing());
        // Closing the dialog with back is what stops it being offered again.
        rating.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Activity again = openMain();
        // A freshly launched main screen still shows no dialog, so the closed state outlives the
        // activity instance.
        again.onBackPressed();
        // Same instance as before: no new rating dialog was created.
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
    }

    /** Feedback sent from the dialog's form mails it and stops the rating being offered again. */
    @Test
    public void feedbackFormStopsRating() {
        Activity main = openMain();
        main.onBackPressed();
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        // A rating of 2 with typed text is what the form then submits.
        rating.getRatingBarView().setRating(2);
        ((EditText) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Too slow");
        rating.getFormSumbitTextView().performClick();
        assertFalse(rating.isShowing());
        // Submitting starts a mail intent from the main screen, and the dialog closes.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().getAction());

        // After a saved edit the main screen would offer the rating again, but not once feedback was sent.
        SplashActivity.isRated = true;
        // The main screen is opened directly, without the splash, with isRated already set.
        Activity again = Screens.open(new Intent(main, MainActivity.class));
        again.onBackPressed();
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
    }

    @After
    public void noEditSaved() {
        // Resets the static flag that feedbackFormStopsRating sets.
        SplashActivity.isRated = false;
    }

    /** Starts the app as a user who agreed to the terms before. */
    private static Activity openMain() {
        Context app = RuntimeEnvironment.getApplication();
        // Stored before launch, so the splash skips the disclosure.
        AppPref.setTermsAccept(app, true);
        Activity splash = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Activity main = Screens.follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }
}
