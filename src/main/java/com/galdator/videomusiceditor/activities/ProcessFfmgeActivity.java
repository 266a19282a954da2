/*
 * Runs one FFmpeg job on a selected video and shows its progress: muting a trimmed range,
 * replacing the audio with looped music, or mixing looped music at a chosen volume into the
 * existing audio. A background step first resolves the video's file path, then button_name from
 * the intent picks the job, which writes a new temporary .mp4 whose path is held in filePath.
 * FFmpeg's global statistics callback drives the progress bar and percentage text. On success
 * FinalPreviewActivity opens, and its Issave answer is passed back to this screen's caller under a
 * result code chosen by button_name.
 */
package com.galdator.videomusiceditor.activities;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL;
import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityProcessFfmgeBinding;
import com.galdator.videomusiceditor.databinding.DialogProsessCancelBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.helpers.FileUtils;
import com.galdator.videomusiceditor.model.AllVideo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class ProcessFfmgeActivity extends BaseActivityBinding {
    ActivityProcessFfmgeBinding binding;
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * path is the readable file path of the input video, filePath the output of the current job,
     * and musicPath the music file from the intent.
     */
    String path, filePath, musicPath;
    int button_name;
    AllVideo video;
    File dest;
    /**
     * Milliseconds from the intent, read only by the mute job.
     */
    int startMs, endMs;
    float volume;
    /**
     * Duration of the input in milliseconds, used as the progress denominator for the music jobs;
     * it stays 0 when the duration can't be read.
     */
    long totaltime = 0;
    private ProgressDialog progressDialog;
    /**
     * IsSave carries the preview screen's save answer back to the caller; isFromBrows forces the
     * path to be resolved from the URI.
     */
    boolean IsSave = false,isFromBrows;

    @Override
    protected void setToolbar() {
    }

    @Override
    protected void setBinding() {
        // Keeps the screen on while a long encode runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_process_ffmge);
        binding.setClick(this);
        Glide.with(context).load(R.raw.progress).into(binding.gif);

        video = getIntent().getParcelableExtra("SelectedVodeoModle");
        isFromBrows = getIntent().getBooleanExtra("isFromBrows",false);

    }

    @Override
    protected void initVariable() {

        button_name = getIntent().getIntExtra("button_name", 0);

        // Resolving a content URI can touch storage, so it runs on the io scheduler; the job is
        // chosen only after it completes, because every command reads path.
        disposable.add(Observable.fromCallable(() -> {
                // Below Android Q, a video not picked through browsing already carries a usable
                // path; otherwise the URI is resolved and the path is written back into the model.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q && !isFromBrows) {
                    path = video.getPath();
                }else{
                    path = FileUtils.getPath(context, Uri.parse(video.getUri()));
                    video.setPath(path);
                }
            return false;
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The duration comes from the URI, not the resolved path, and is 0 on failure.
                    totaltime = getSongDuration(context, Uri.parse(video.getUri()));

                    startMs = getIntent().getIntExtra("startMs", 0);
                    endMs = getIntent().getIntExtra("endMs", 0);
                    musicPath = getIntent().getStringExtra("musicPath");
                    // Any other button_name starts no job, and the screen stays at zero progress.
                    switch (button_name) {
                        case 1:
                            mute();
                            break;
                        case 2:
                            addMusic();
                            break;
                        case 3:
                            // Volume is read only for mixing and defaults to 0.
                            volume = getIntent().getFloatExtra("volume", 0);
                            mixingAudio();
                            break;
                    }
                }));
    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancle();
                break;
        }
    }

    private void mute() {
        // The timestamp gives each run its own file name; "-y" overwrites if one exists.
        dest = new File(Constant.getTemp(this), ("mute" + System.currentTimeMillis()) + ".mp4");
        filePath = dest.getAbsolutePath();

        // Times are cut to whole seconds by integer division: startMs 2500 and endMs 9800 give
        // "-ss 2" and "-t 7". "-c copy" copies the streams without re-encoding and "-an" drops the
        // audio.
        FFmpeg.executeAsync(new String[]{"-y", "-i", path, "-ss", "" + startMs / 1000, "-t",
                ""+(endMs - startMs) / 1000, "-c", "copy", "-an", filePath}, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // Only success moves on; a cancel is just logged, because the cancel dialog
                // already set the result and finished.
                if (returnCode == RETURN_CODE_SUCCESS) {
                    nextpage();
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    Log.i(Config.TAG, "Async command execution cancelled by user.");
                } else {
                    Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                    failed();
                }

            }
        });
        // Progress is measured against the trimmed length, since the output covers only that
        // range.
        getProgressPer(endMs - startMs);
    }

    public void addMusic() {
        dest = new File(Constant.getTemp(this), ("addMusic" + System.currentTimeMillis()) + ".mp4");
        filePath = dest.getAbsolutePath();

        String[] cmd;
        if (musicPath != null) {
             // The music is a second input, its path an argument of its own, which
             // "-stream_loop -1" repeats without end. asetpts=N/SR/TB rebuilds its timestamps from
             // the sample count so each loop continues forward in time. "-shortest" then stops the
             // output when the copied video stream ends.
             cmd = new String[]{"-i", path, "-stream_loop", "-1", "-i", musicPath, "-filter_complex", "[1:a]asetpts=N/SR/TB[aud]",
                    "-map", "0:v", "-map", "[aud]", "-c:v",  "copy", "-c:a", "aac", "-b:a", "256k", "-shortest", filePath};

        } else {
             // With no music the input is written to the new file using ffmpeg's defaults for the
             // .mp4 output.
             cmd = new String[]{"-i", path, filePath};
        }

        FFmpeg.executeAsync(cmd, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == RETURN_CODE_SUCCESS) {
                    nextpage();
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    Log.i(Config.TAG, "Async command execution cancelled by user.");
                } else {
                    Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                    Log.e("errorCode", "Async command execution failed with returnCode=%d." + returnCode);
                    failed();
                }
            }
        });
        // Measured against the full duration, because "-shortest" ends the output with the copied
        // video.
        getProgressPer(totaltime);
    }

    private void mixingAudio() {
        dest = new File(Constant.getTemp(this), ("mixingVideo" + System.currentTimeMillis()) + ".mp4");
        filePath = dest.getAbsolutePath();


        String[] cmd;

        // amix needs the source's own audio stream [0:a], so a video without audio gets the music
        // alone.
        if (isVideoContainAudioStream(path)) {
            // volume scales only the music, looped as in addMusic, before it is mixed with the
            // original audio. A float of 0.5 becomes "volume=0.5".
            cmd = new String[]{"-i", path, "-stream_loop", "-1", "-i", musicPath, "-filter_complex",
                    "[1:a]asetpts=N/SR/TB," + "volume=" + volume + "[aud];" + "[0:a][aud]amix[a]", "-map",
                    "0:v", "-map", "[a]",  "-c:v", "copy", "-c:a", "aac", "-b:a", "256k", "-shortest", "-preset", "ultrafast", filePath};
        } else {
            // Same command as addMusic with music; the volume is not applied on this path.
            cmd = new String[]{"-i", path, "-stream_loop", "-1", "-i", musicPath, "-filter_complex", "[1:a]asetpts=N/SR/TB[aud]",
                    "-map", "0:v", "-map", "[aud]", "-c:v", "copy", "-c:a", "aac", "-b:a", "256k", "-shortest", filePath};
        }

        FFmpeg.executeAsync(cmd, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == RETURN_CODE_SUCCESS) {
                    nextpage();
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    Log.i(Config.TAG, "Async command execution cancelled by user.");
                } else {
                    Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                    Log.e("errorCode", "Async command execution failed with returnCode=%d." + returnCode);
                    failed();
                }
            }
        });
        getProgressPer(totaltime);
    }

    public void nextpage() {
        Intent i = new Intent(this, FinalPreviewActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("path", filePath);
        i.putExtra("button_name", button_name);
        // The request code mirrors the job, and onActivityResult reads the matching result code;
        // an unmatched button_name launches nothing.
        if (button_name == Constant.MUTE_VIDEO_BUTTON) {
            startActivityForResult(i, Constant.MUTE_VIDEO);
        } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
            startActivityForResult(i, Constant.ADD_AUDIO_VIDEO);
        } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
            startActivityForResult(i, Constant.MIXING_VIDEO);
        }
    }

    /**
     * vtime is the expected output length in milliseconds; the callback stays registered until it
     * is replaced or cleared in onDestroy.
     */
    public void getProgressPer(final long vtime) {
        try {
            // Clears counters left by an earlier run, so the first reported time belongs to this
            // job.
            Config.resetStatistics();
            Config.enableStatisticsCallback(statistics -> {
                if (statistics != null) {
                    final long time = statistics.getTime();
                    if (time > 0) {
                        // Example: time 30000 against vtime 60000 gives 50; a vtime of 0 divides
                        // by 1, so the percentage is then simply time times 100.
                        final int progressPercent = new BigDecimal(time).multiply(new BigDecimal(100)).divide(new BigDecimal(vtime == 0 ? 1 : vtime), 0, BigDecimal.ROUND_HALF_UP).intValueExact();

                        String progressTime = getFormateTime(time);
                        String totalTime = getFormateTime(vtime);

                        // The callback runs on the ffmpeg thread; views are written on the main thread.
                        runOnUiThread(() -> {
                            binding.progressbar.setProgress(progressPercent);
                            binding.percenttxt.setText(progressPercent + " %");
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 3725000 ms gives "01:02:05"; 65000 ms has no hours and gives "01:05".
     */
    public static String getFormateTime(long millis) {
        long hour = TimeUnit.MILLISECONDS.toHours(millis);
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(millis) % 60);
        int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
        String strDuration;
        if (hour > 0) {
            strDuration = String.format("%02d:%02d:%02d", hour, minutes, seconds);
        } else {
            strDuration = String.format("%02d:%02d", minutes, seconds);
        }
        return strDuration;
    }

    /**
     * Returns the container duration in milliseconds, or 0 when the source can't be read.
     */
    public static long getSongDuration(Context context, Uri uri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(context, uri);
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long millSecond = Long.parseLong(durationStr);
            mmr.release();
            return millSecond;

        } catch (IllegalArgumentException | IOException e) {
            // The retriever is released on the failure path as well.
            try {
                mmr.release();
            } catch (IOException releaseError) {
                releaseError.printStackTrace();
            }
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shows the confirm dialog, which can't be dismissed with back or an outside touch, so only
     * its two buttons close it.
     */
    public void cancle() {
        final DialogProsessCancelBinding dialogBinding = DialogProsessCancelBinding.inflate(LayoutInflater.from(this));

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        dialog.setCancelable(false);

        dialogBinding.llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.progressbar.setProgress(0);
                binding.percenttxt.setText("");
                // Stops the running job; its callback then sees the cancel code and only logs.
                FFmpeg.cancel();

                IsSave = false;
                dialog.dismiss();
                Intent intent = new Intent();
                // Issave false tells the caller nothing was saved; the result code follows
                // button_name.
                intent.putExtra("Issave", IsSave);

                if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                    setResult(Constant.MUTE_VIDEO, intent);
                } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                    setResult(Constant.ADD_AUDIO_VIDEO, intent);
                } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                    setResult(Constant.MIXING_VIDEO, intent);
                }
                finish();
            }
        });


        // Closing only hides the dialog, and processing continues.
        dialogBinding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The preview screen's result code decides whether its Issave answer is forwarded; all three
     * branches do the same work, with the caller's code always taken from this screen's own
     * button_name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Constant.MUTE_VIDEO && intent != null) {
            IsSave = intent.getBooleanExtra("Issave", false);
            Intent i = new Intent();
            i.putExtra("Issave", IsSave);

            if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                setResult(Constant.MUTE_VIDEO, i);
            } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                setResult(Constant.ADD_AUDIO_VIDEO, i);
            } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                setResult(Constant.MIXING_VIDEO, i);
            }
            // Stops any job still running before this screen closes.
            FFmpeg.cancel();
            finish();

        }

        if (resultCode == Constant.ADD_AUDIO_VIDEO && intent != null) {
            IsSave = intent.getBooleanExtra("Issave", false);

            Intent i = new Intent();
            i.putExtra("Issave", IsSave);
            if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                setResult(Constant.MUTE_VIDEO, i);
            } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                setResult(Constant.ADD_AUDIO_VIDEO, i);
            } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                setResult(Constant.MIXING_VIDEO, i);
            }
            FFmpeg.cancel();
            finish();

        }

        if (resultCode == Constant.MIXING_VIDEO && intent != null) {
            IsSave = intent.getBooleanExtra("Issave", false);
            Intent i = new Intent();
            i.putExtra("Issave", IsSave);
            if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                setResult(Constant.MUTE_VIDEO, i);
            } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                setResult(Constant.ADD_AUDIO_VIDEO, i);
            } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                setResult(Constant.MIXING_VIDEO, i);
            }
            FFmpeg.cancel();
            finish();
        }
    }

    /**
     * Reads the file's has-audio metadata, which is "yes" when an audio track is present; anything
     * else, including no value, counts as no audio.
     */
    private boolean isVideoContainAudioStream(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hasAudio != null && hasAudio.equals("yes");
    }

    /**
     * A job that FFmpeg could not finish is reported, and the screen closes without a result, so
     * the caller treats it as cancelled.
     */
    private void failed() {
        Toast.makeText(this, "Error When Processing", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Back goes through the same confirm dialog rather than closing straight away.
     */
    @Override
    public void onBackPressed() {
        cancle();
    }

    @Override
    protected void onDestroy() {
        // A path lookup still running starts no job, and the global statistics callback lets go
        // of this screen.
        disposable.dispose();
        Config.enableStatisticsCallback(null);
        super.onDestroy();
    }
}
