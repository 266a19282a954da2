/*
 * Plays a saved video with a play overlay, a clock and a seek bar, and offers share and delete.
 * setBinding inflates the layout and reads the AllVideo extra; initVariable and initMethods use
 * the binding and video it sets. Once the player is prepared it starts playback and the progress
 * loop, which reposts on the shared Handler until onDestroy clears it. Taps from the layout's
 * click binding arrive in onClick, which sends them to back, share or the delete dialog.
 */
package com.galdator.videomusiceditor.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityMyStudioSaveShareBinding;
import com.galdator.videomusiceditor.databinding.DialogDeleteBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.AllVideo;

import java.io.File;

/**
 * Plays one saved video from My Studio and offers share and delete. After a delete it returns
 * Constant.SHARE, so the calling tab drops the entry.
 */
public class MyStudioSaveShareActivity extends BaseActivityBinding {
    /**
     * Set in setBinding; every other method reaches the views through it.
     */
    ActivityMyStudioSaveShareBinding binding;
    /**
     * Must be present in the intent, since initVariable calls getName on it straight away.
     */
    AllVideo video;
    /**
     * Positions in milliseconds, held as doubles and cast to long for the clock and to int for the
     * seek bar; the ticker and the seek listener both write current_pos.
     */
    double current_pos, total_duration;
    /**
     * Created while the activity is built on the main thread, so the runnables posted to it can
     * touch views.
     */
    final Handler handler = new Handler();

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_studio_save_share);
        binding.setClick(this);
        video = getIntent().getParcelableExtra("SelectedVodeoModle");
    }

    @Override
    protected void initVariable() {
        binding.txtVideoFileName.setText(video.getName());
    }

    @Override
    protected void initMethods() {
        // path is a content Uri string from Android 10 on and a file path below; setVideoPath
        // takes both.
        try {
            binding.layoutMovieWrapper.setVideoPath(video.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.layoutMovieWrapper.requestFocus();
        // Hidden because playback starts on its own once prepared; it comes back on completion or
        // pause.
        binding.play.setVisibility(View.GONE);

        // Starting here waits until the media is ready, so setVideoProgress reads a real duration.
        binding.layoutMovieWrapper.setOnPreparedListener(mediaPlayer -> {
            binding.layoutMovieWrapper.start();
            setVideoProgress();
        });

        binding.layoutMovieWrapper.setOnCompletionListener(mediaPlayer -> binding.play.setVisibility(View.VISIBLE));

        // A tap on the frame only pauses; playback resumes only through the play button.
        binding.frame.setOnClickListener(view -> {
            if (binding.layoutMovieWrapper.isPlaying()) {
                binding.layoutMovieWrapper.pause();
                binding.play.setVisibility(View.VISIBLE);
            }
        });
        binding.play.setOnClickListener(view -> {
            binding.layoutMovieWrapper.start();
            binding.play.setVisibility(View.GONE);
        });
    }

    /**
     * The seek bar works in milliseconds, with its maximum set to the total duration. The runnable
     * reposts itself every 1000 ms until the screen is destroyed.
     */
    public void setVideoProgress() {
        current_pos = binding.layoutMovieWrapper.getCurrentPosition();
        total_duration = binding.layoutMovieWrapper.getDuration();
        binding.total.setText(Constant.formatTime((long) total_duration));
        binding.current.setText(Constant.formatTime((long) current_pos));
        // For example, a 95000 ms clip gives the bar a maximum of 95000, and each tick moves it to
        // the current millisecond.
        binding.seekbar.setMax((int) total_duration);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    current_pos = binding.layoutMovieWrapper.getCurrentPosition();
                    binding.current.setText(Constant.formatTime((long) current_pos));
                    binding.seekbar.setProgress((int) current_pos);
                    // The repost comes after the reads, so an IllegalStateException from the
                    // player ends the loop.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                }
            }
        }, 1000);

        // Set again on each prepare; a later call replaces the earlier listener.
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onProgressChanged does nothing, so the player seeks only once, when the drag
                // ends, and not at every step.
                current_pos = seekBar.getProgress();
                binding.layoutMovieWrapper.seekTo((int) current_pos);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs, but each view has its own id, so at most one branch runs.
        if (view.getId() == R.id.cancel_button) {
            onBackPressed();
        }
        if (view.getId() == R.id.share) {
            shareVideo();
        }
        if (view.getId() == R.id.delete) {
            ShowAlertDialog();
        }
    }

    /**
     * A content Uri is shared as it is; a file path goes through the FileProvider. Any failure
     * shows "No application found".
     */
    public void shareVideo() {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = Uri.parse(video.getPath());
            } else {
                // The authority is the package name plus ".provider", and it has to match the
                // FileProvider the app declares.
                uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(video.getPath()));
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");
            // Lets the app that receives the share read the Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "No application found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Deletes as the My Studio tabs do: through the content resolver by display name on Android 10
     * and later, as a file below. Only a delete that did not throw returns SHARE.
     */
    public void ShowAlertDialog() {
        // Inflated with no parent, so the window's setLayout below sets its width.
        DialogDeleteBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_delete, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // Back presses and taps outside do not close the dialog; only its two buttons do.
        dialog.setCancelable(false);

        dialogBinding.llDelete.setOnClickListener(v -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The selection deletes only a row whose display name matches this entry's
                    // name.
                    getContentResolver().delete(Uri.parse(video.getPath()),
                            MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{video.getName()});
                } else {
                    File file = new File(video.getPath());
                    // A file that is already gone is skipped, and the screen still returns SHARE.
                    if (file.exists()) {
                        file.delete();
                        Constant.refreshFiles(context, file);
                    }
                }
                // If an exception is thrown, the result is not set and the screen stays open; the
                // dialog is dismissed in both cases.
                setResult(Constant.SHARE);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });

        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void onDestroy() {
        // Stops the progress updates started in setVideoProgress.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
