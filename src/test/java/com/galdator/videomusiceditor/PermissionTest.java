package com.galdator.videomusiceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
 * Job 4: the tool buttons ask for storage access before the picker opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** Granted on request, a tool opens the picker with its button; later taps go straight there. */
    @Test
    public void grantedOpensPicker() {
        Activity main = openMain();
        main.findViewById(R.id.btn_mutevideo).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertPicker(main, Constant.MUTE_VIDEO_BUTTON, Constant.MUTE_VIDEO);

        main.findViewById(R.id.btn_AddAudio).performClick();
        assertPicker(main, Constant.ADD_AUDIO_VIDEO_BUTTON, Constant.ADD_AUDIO_VIDEO);
        main.findViewById(R.id.btn_mixing).performClick();
        assertPicker(main, Constant.MIXING_VIDEO_BUTTON, Constant.MIXING_VIDEO);
        main.findViewById(R.id.btn_Compress).performClick();
        assertPicker(main, Constant.COMPRESS_VIDEO_BUTTON, Constant.COMPRESS);
        main.findViewById(R.id.btn_my_Studio).performClick();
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
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        answer(main, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // "Don't ask again": the system answers no at once and shows no rationale any more.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(READ, false);
        main.findViewById(R.id.btn_Compress).performClick();
        answer(main, PackageManager.PERMISSION_DENIED);
        ShadowActivity.IntentForResult holder = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, holder.requestCode);

        // The dialog's positive button opens this app's system settings page.
        Activity dialogHolder = Screens.open(holder.intent);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent settings = shadowOf(dialogHolder).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        shadowOf(main).receiveResult(holder.intent, Activity.RESULT_OK, null);
        assertEquals("Returned from app settings. Storage access granted: Yes", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the storage request that MainActivity made last, as the system dialog would. */
    private static void answer(Activity main, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(READ, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPicker(Activity main, int button, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ListOfVideoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(button, next.intent.getIntExtra("button_name", 0));
        assertEquals(requestCode, next.requestCode);
    }

    private static Activity openMain() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }
}
