/*
 * Home screen. Each editing button stores an action code in button_name, checks storage
 * permission, and then opens the video picker with that code, or the studio screen for code 5.
 * Permission requests go through EasyPermissions. A grant comes back to onPermissionsGranted,
 * which calls nextClick with the stored button_name, so button_name must be set before
 * getPermission runs. Back presses may show one of two rating dialogs instead of closing the
 * screen.
 */
package com.galdator.videomusiceditor.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityMainBinding;
import com.galdator.videomusiceditor.helpers.AppPref;
import com.galdator.videomusiceditor.helpers.Constant;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivityBinding implements EasyPermissions.PermissionCallbacks {

    /**
     * Holds both storage permissions because this set is requested on Android 10 and lower, where
     * writing needs both.
     */
    private String[] WRITE_EXTERNAL_STORAGE={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] READ_EXTERNAL_STORAGE={Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request codes passed to EasyPermissions; the callbacks below do not tell them apart.
     */
    private int WRITE=129;
    private int READ=123;

    ActivityMainBinding binding;
    int button_name;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        // Binds the layout's click attributes to onClick in this activity.
        binding.setClick(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // The premium and settings buttons open their screens directly, with no permission
            // check.
            case R.id.primium:
                Intent premiumIntent=new Intent(MainActivity.this, PrimiumActivity.class);
                premiumIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(premiumIntent);
                break;
            case R.id.setting:
                Intent settingIntent=new Intent(MainActivity.this, SettingActivity.class);
                settingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(settingIntent);
                break;

            case R.id.btn_mutevideo:
                button_name=Constant.MUTE_VIDEO_BUTTON;
                getPermission();
                break;
            case R.id.btn_AddAudio:
                button_name=Constant.ADD_AUDIO_VIDEO_BUTTON;
                getPermission();
                break;
            case R.id.btn_mixing:
                button_name=Constant.MIXING_VIDEO_BUTTON;
                getPermission();
                break;
            case R.id.btn_Compress:
                button_name=Constant.COMPRESS_VIDEO_BUTTON;
                getPermission();
                break;

                case R.id.btn_my_Studio:
                // 5 is the value nextClick checks to open the studio screen instead of the picker.
                button_name=5;
                getPermission();
                break;

        }
    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void setToolbar() {

    }

    public void getPermission() {

        // At Android 10 (Q) and below, read and write are both checked. Above it only read is
        // checked. For example, API 29 asks for two permissions and API 30 for one.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q){
            if(hasWritePermission()){
                nextClick();
            }
            else {
                // When the permission is missing, the dialog's answer comes back through
                // onRequestPermissionsResult to the two permission callbacks, which decide whether
                // nextClick runs.
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), WRITE, WRITE_EXTERNAL_STORAGE);

            }
        }
        else {
            if(hasReadPermission()){
                nextClick();
            }
            else {
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), READ, READ_EXTERNAL_STORAGE);
            }
        }

    }


    public void nextClick() {
        // Runs on every path, including the studio one, before any new screen starts.
        Constant.DeleteTempFile(context);
        Constant.DeleteUserFile(context);

        Intent intent = new Intent(MainActivity.this, ListOfVideoActivity.class);
        // button_name is passed on so the picker can choose the preview screen for a picked video.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra( "button_name", button_name);
        if (button_name == Constant.MUTE_VIDEO_BUTTON) {

            // The request code matches the action code. Results from these launches are not
            // handled by onActivityResult here.
            startActivityForResult(intent, Constant.MUTE_VIDEO);
        }
       else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {

            startActivityForResult(intent, Constant.ADD_AUDIO_VIDEO);
        }
        else if (button_name == Constant.MIXING_VIDEO_BUTTON) {

            startActivityForResult(intent, Constant.MIXING_VIDEO);
        }
        else if (button_name == Constant.COMPRESS_VIDEO_BUTTON) {

            startActivityForResult(intent, Constant.COMPRESS);
        }
       else if (button_name == 5) {

            Intent studioIntent = new Intent(MainActivity.this, MyStudioActivity.class);
            studioIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(studioIntent);
        }
    }


    private boolean hasWritePermission() {
        return EasyPermissions.hasPermissions(context, WRITE_EXTERNAL_STORAGE);
    }
    private boolean hasReadPermission() {
        return EasyPermissions.hasPermissions(context, READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Ignores requestCode, so a grant from either request code continues with the stored
        // button_name.
        nextClick();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Only a "don't ask again" denial opens the settings dialog. Any other denial does
        // nothing, and the next button tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AppSettingsDialog returns to this activity with its DEFAULT_SETTINGS_REQ_CODE.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);
            // Returned from the app settings screen: report whether the permission is granted now.
            Toast.makeText(context, getString(R.string.returned_from_app_settings_to_activity, hasReadPermission() ? yes : no), Toast.LENGTH_LONG).show();
        }

        else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);
            Toast.makeText(context, getString(R.string.returned_from_app_settings_to_activity, hasWritePermission() ? yes : no), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {

        // The first back press with no stored rate-us flag and no rating from the splash screen
        // shows the rate dialog and stores the flag. So the dialog appears once, and the next
        // press moves on.
        if (!AppPref.IsRateUs(this) && !SplashActivity.isRated){

            Constant.showDialogRate(this);
            AppPref.setRateUs(this,true);
        }
        else if (!AppPref.IsRateUsAction(this) && SplashActivity.isRated){
            SplashActivity.isRated=false;
            Constant.showDialogRateAction(this);
        }
        else
            super.onBackPressed();
    }


}
