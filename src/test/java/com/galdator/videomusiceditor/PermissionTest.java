/*
 * Drives MainActivity's tool buttons under Robolectric and plays the system's part in the storage
 * permission request. A tap makes MainActivity request READ_EXTERNAL_STORAGE, which Robolectric
 * records as a started activity. answer takes that request back and delivers a result intent
 * carrying the names and grant results. assertPicker then reads the next activity started for
 * result and checks its target, its button extra and its request code. The second test covers
 * denial with and without a rationale, the settings dialog, and the result of coming back from it.
 */
package com.galdator.videomusiceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.galdator.videomusiceditor.activities.ListOfVideoActivity;
import com.galdator.videomusiceditor.activities.MainActivity;
import com.galdator.videomusiceditor.activities.MyStudioActivity;
import com.galdator.videomusiceditor.helpers.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * The tool buttons ask for storage access before the picker opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Extra key under which the request intent carries the permission names; answer copies it into
     * the result so that names and results arrive paired.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** Granted on request, a tool opens the picker with its button; later taps go straight there. */
    @Test
    public void grantedOpensPicker() {
        Activity main = openMain();
        main.findViewById(R.id.btn_mutevideo).performClick();
        // The picker is checked only after this answer, since the tap alone starts the permission
        // request rather than the picker.
        answer(main, PackageManager.PERMISSION_GRANTED);
        Intent picker = assertPicker(main, Constant.MUTE_VIDEO_BUTTON, Constant.MUTE_VIDEO);
        assertEquals(ListOfVideoActivity.class, Screens.open(picker).getClass());

        // The application now holds the permission, so these taps are checked for the picker
        // directly, with no request to answer.
        main.findViewById(R.id.btn_AddAudio).performClick();
        assertPicker(main, Constant.ADD_AUDIO_VIDEO_BUTTON, Constant.ADD_AUDIO_VIDEO);
        main.findViewById(R.id.btn_mixing).performClick();
        assertPicker(main, Constant.MIXING_VIDEO_BUTTON, Constant.MIXING_VIDEO);
        main.findViewById(R.id.btn_Compress).performClick();
        assertPicker(main, Constant.COMPRESS_VIDEO_BUTTON, Constant.COMPRESS);
        main.findViewById(R.id.btn_my_Studio).performClick();
        // My Studio is expected as a plainly started activity, not one started for result.
        assertEquals(MyStudioActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An ordinary denial does nothing; a permanent one offers the app settings, and coming back
     * reports whether access is granted now.
     */
    @Test
    public void permanentDenialOffersSettings() {
        Activity main = openMain();
        main.findViewById(R.id.btn_Compress).performClick();
        // While a rationale is still to be shown, the denial counts as ordinary, so nothing starts
        // and no dialog appears.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        answer(main, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // "Don't ask again": the system answers no at once and shows no rationale any more.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(READ, false);
        main.findViewById(R.id.btn_Compress).performClick();
        answer(main, PackageManager.PERMISSION_DENIED);
        // A permanent denial starts the settings dialog's host activity for result, under the
        // library's default request code.
        ShadowActivity.IntentForResult holder = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, holder.requestCode);

        // The dialog's positive button opens this app's system settings page.
        Activity dialogHolder = Screens.open(holder.intent);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(dialogHolder).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // Granting before the result arrives makes the check done on return report Yes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        shadowOf(main).receiveResult(holder.intent, Activity.RESULT_OK, null);
        assertEquals("Returned from app settings. Storage access granted: Yes", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the storage request that MainActivity made last, as the system's dialog does. */
    private static void answer(Activity main, int result) {
        // The last started activity is the request the tap made, and its intent supplies the names
        // echoed in the answer.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(READ, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is applied to the application before the result is delivered, so
            // permission checks made while handling the result see it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        }
        Intent answer = new Intent()
                .putExtra(NAMES, request.getStringArrayExtra(NAMES))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent assertPicker(Activity main, int button, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ListOfVideoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(button, next.intent.getIntExtra("button_name", 0));
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    private static Activity openMain() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }
}
