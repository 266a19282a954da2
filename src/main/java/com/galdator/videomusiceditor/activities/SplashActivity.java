/*
 * Shows a full-screen splash with a version label, then after a three-second delay opens either
 * the main screen or the disclosure screen and closes itself. The choice depends on whether the
 * terms have been accepted, read through AppPref when the delay ends rather than at start. The
 * delayed task runs on the Handler created with the activity, and onDestroy clears that Handler's
 * queue.
 */
package com.galdator.videomusiceditor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.databinding.ActivitySplashBinding;
import com.galdator.videomusiceditor.helpers.AppPref;

public class SplashActivity extends AppCompatActivity {
    ActivitySplashBinding binding;
    /**
     * Static, so one flag is shared by every instance; each new instance sets it back to false in
     * the constructor.
     */
    public static boolean isRated=false;
    int SPLASH_DISPLAY_LENGTH = 3000;
    Context context;
    Handler handler = new Handler();

    public SplashActivity() {
        isRated = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView on the next lines, or the
        // window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        context = this;
        binding.version.setText("Version : 1.1");


        // The 3000 ms delay is counted from onCreate; the runnable is queued on the handler that
        // onDestroy empties.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Terms accepted opens MainActivity, otherwise DiscloserActivity; both get
                // FLAG_ACTIVITY_CLEAR_TOP.
                if (AppPref.IsTermsAccept(context)){

                    startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                else{
                    startActivity(new Intent(context, DiscloserActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before its time is up opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
