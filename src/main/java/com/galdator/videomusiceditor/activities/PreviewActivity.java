/*
 * Plays a chosen video with its own sound muted, lets the user pick a time range, and passes the
 * video plus that range in milliseconds to ProcessFfmgeActivity. initVariable reads the intent
 * extras and starts playback. Once the player is prepared, onPrepared sizes both seek bars, loads
 * eight thumbnails and starts two one-second Handler loops: one moves the position thumb, the
 * other jumps back to the range start once the range end is passed. An optional music track from
 * an ADD_MUSIC result plays through a separate looping MediaPlayer. The Issave flag returned by
 * the processing screen is handed back to this screen's caller when it closes.
 */
package com.galdator.videomusiceditor.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityPreviewBinding;
import com.galdator.videomusiceditor.databinding.DialogMuteNextBinding;
import com.galdator.videomusiceditor.databinding.DialogSelectTimeBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.AllVideo;

public class PreviewActivity extends BaseActivityBinding {
    /**
     * Video length in whole seconds, set in onPrepared; for example 65432 ms becomes 65. It stays
     * 0 until the player is prepared.
     */
    int duration;
    AllVideo selectedVideo;
    ActivityPreviewBinding binding;
    /**
     * Request code that onActivityResult checks for a returned music choice.
     */
    int ADD_MUSIC = 1002;
    /**
     * Non-null only after a music result arrives; every use of musicPlayer is guarded by a null
     * check on this field.
     */
    Uri musicPath;
    /**
     * The time dialog stores whole seconds here, while nextDialog stores milliseconds. removeAudio
     * gets its values as arguments, so these fields are not read back later.
     */
    int startMs, endMs;
    MediaPlayer musicPlayer;
    boolean isFromBrows;
    private ImageView[] imageViews;
    private ProgressDialog progressDialog;
    /**
     * Sent to this screen's caller as the Issave extra in onBackPressed.
     */
    boolean IsSave = false;
    /**
     * Passed through unchanged to the processing screen.
     */
    int button_name;
    /**
     * Created in initVariable and used to run both the updateSeekbar and rangeRunnable loops.
     */
    private Handler seekHandler;
    private long currentDuration;
    private Runnable rangeRunnable;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(PreviewActivity.this, R.layout.activity_preview);
        // Routes clicks declared in the layout to onClick below, for example selectTime.
        binding.setClick(PreviewActivity.this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        binding.play.setVisibility(View.GONE);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initVariable() {
        // The caller must supply this extra under this exact key, because selectedVideo.getUri()
        // below is used without a null check.
        selectedVideo = getIntent().getParcelableExtra("SelectedVodeoModle");
        button_name = getIntent().getIntExtra("button_name", 0);
        isFromBrows = getIntent().getBooleanExtra("isFromBrows", false);



        MediaController controller = new MediaController(this);
        controller.setAnchorView(binding.layoutMovieWrapper);
        Uri videoUri = Uri.parse(selectedVideo.getUri());
        binding.layoutMovieWrapper.setVideoURI(videoUri);
        binding.layoutMovieWrapper.setMediaController(controller);
        binding.layoutMovieWrapper.requestFocus();
        // The controller is replaced by null right after being set, so the video shows no system
        // controls; play and pause go through the frame and play views below.
        binding.layoutMovieWrapper.setMediaController(null);
        binding.layoutMovieWrapper.start();
        binding.play.setVisibility(View.GONE);
        // The order of these eight views sets which thumbnail time each one gets in
        // loadThumbnails.
        imageViews = new ImageView[]{binding.include.imageOne, binding.include.imageTwo, binding.include.imageThree, binding.include.imageFour, binding.include.imageFive, binding.include.imageSix, binding.include.imageSeven, binding.include.imageEight};
        seekHandler = new Handler();
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only pauses. A tap while already paused does nothing; playback resumes
                // only through the play button.
                if (binding.layoutMovieWrapper.isPlaying()){
                    binding.layoutMovieWrapper.pause();
                    // musicPlayer is created only when musicPath is set in onActivityResult, so the
                    // check on musicPath guards every use of it.
                    if (musicPath!=null)musicPlayer.pause();
                    binding.play.setVisibility(View.VISIBLE);
                }
            }
        });


        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutMovieWrapper.start();
                if (musicPath!=null)musicPlayer.start();
                binding.play.setVisibility(View.GONE);
            }
        });

        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The preview is paused while the dialog is open; the dialog's close button
                    // starts it again.
                    binding.layoutMovieWrapper.pause();

                    nextDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PreviewActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Everything that depends on duration waits for this callback. Setting the video URI again
        // in onActivityResult runs it again.
        binding.layoutMovieWrapper.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                duration = mp.getDuration() / 1000;
                binding.textleft.setText("00:00:00");
                binding.textright.setText(getTime(mp.getDuration() / 1000));
                loadThumbnails();
                setUpSeekBar();
                // The video's own sound is kept at zero; any audible track comes only from
                // musicPlayer.
                mp.setVolume(0,0);
                binding.include.rangeSeekBar.setMaxValue(duration);
                binding.include.rangeSeekBar.setMinValue(0);
                binding.include.rangeSeekBar.setEnabled(true);

                binding.include.rangeSeekBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue) {
                        // From here on, textleft and textright show the ends of the selected
                        // range, not the playback position.
                        binding.textleft.setText(getTime(Integer.parseInt(String.valueOf(minValue))));
                        binding.textright.setText(getTime(Integer.parseInt(String.valueOf(maxValue))));
                        // The range length is taken in milliseconds and then divided back. For
                        // example, min 12 and max 47 gives 47000 - 12000 = 35000, so the text
                        // reads "00:00:35".
                        int difference = binding.include.rangeSeekBar.getSelectedMaxValue().intValue() * 1000 - binding.include.rangeSeekBar.getSelectedMinValue().intValue() * 1000;
                        binding.textdiff.setText(getTime(difference / 1000));
                    }
                });

                // Loops playback back to the selected range start once the range end is reached
                rangeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // This is checked once a second, so playback can run up to about a second
                        // past the range end. For example, with a max of 47 and position 47200 ms,
                        // it seeks to min × 1000.
                        if (binding.layoutMovieWrapper.getCurrentPosition() >= binding.include.rangeSeekBar.getSelectedMaxValue().intValue() * 1000) {
                            binding.layoutMovieWrapper.seekTo(binding.include.rangeSeekBar.getSelectedMinValue().intValue() * 1000);
                        }
                        seekHandler.postDelayed(rangeRunnable, 1000);
                    }
                };
                seekHandler.postDelayed(rangeRunnable, 1000);
            }


        });

        binding.layoutMovieWrapper.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                binding.play.setVisibility(View.VISIBLE);
                if (musicPath!=null)musicPlayer.stop();
            }
        });
    }

    private void setUpSeekBar() {

       // The position bar and the range bar both run from 0 to duration in seconds.
       // setMaxStartValue(duration) places the right thumb at the end, so at first the whole video
       // is selected.
       binding.include.seekbarController.setMaxValue(duration).apply();
        binding.include.rangeSeekBar.setMaxValue(duration).apply();
        binding.include.rangeSeekBar.setMaxStartValue(duration).apply();
        // Keeps the two range thumbs from getting closer than a gap of 2.
        binding.include.rangeSeekBar.setGap(2).apply();

        // Starts the position-thumb loop before the user can drag the thumb.
        startProgress();
        binding.include.seekbarController.setOnSeekbarFinalValueListener(finalValue -> {
            // Runs when the thumb is released. For example, with duration 65 and value 30,
            // seekTo(30) moves playback to 30000 ms.
            long value = (Long) finalValue;
            // A value of exactly duration matches no branch, so no seek happens. Out-of-range
            // values snap the thumb back to the nearest end.
            if (value < duration && value >= 0)
                seekTo(value);
            else if (value > duration)
                binding.include.seekbarController.setMinStartValue(duration).apply();
            else if (value < 0) {
                binding.include.seekbarController.setMinStartValue(0).apply();
                if (binding.layoutMovieWrapper.isPlaying()) {
                    seekTo(0);
                }
            }
        });


    }


    private void seekTo(long value) {
        // Converts seconds to the milliseconds that VideoView.seekTo expects.
        if (binding.layoutMovieWrapper != null) binding.layoutMovieWrapper.seekTo((int) (value * 1_000));

    }
    @Override
    protected void setOnClicks() {
    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    protected void initMethods() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only selectTime is handled; clicks with any other id are ignored.
        switch (id) {

            case R.id.selectTime:
                selectTimeDialog();
                break;
        }
    }

    private void selectTimeDialog() {

        // The video is paused while the dialog is open; icClose resumes it and a valid OK moves on
        // to processing.
        binding.layoutMovieWrapper.pause();

        DialogSelectTimeBinding dialogSelectTimeBinding = DataBindingUtil.inflate(LayoutInflater.from(PreviewActivity.this), R.layout.dialog_select_time, null, false);
        final Dialog dialog = new Dialog(PreviewActivity.this);
        dialog.setContentView(dialogSelectTimeBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The end fields start at the full video length, for example 3725 → 01:02:05. The start
        // fields keep whatever the layout gives them.
        int[] hms = splitToComponentTimes(duration);

        dialogSelectTimeBinding.endHrEdittxt.setText(String.format("%02d", hms[0]));
        dialogSelectTimeBinding.endMinEdittxt.setText(String.format("%02d", hms[1]));
        dialogSelectTimeBinding.endSecEdittxt.setText(String.format("%02d", hms[2]));

        dialog.show();
        // With cancel turned off, the back key does not close the dialog; only icClose or a valid
        // OK does.
        dialog.setCancelable(false);

        dialogSelectTimeBinding.startRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Resets the start to the beginning of the video.
                    dialogSelectTimeBinding.startHrEdittxt.setText("00");
                    dialogSelectTimeBinding.startMinEdittxt.setText("00");
                    dialogSelectTimeBinding.startSecEdittxt.setText("00");
                } catch (Exception ex) {
                    Toast.makeText(context, "Please Enter Valid number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogSelectTimeBinding.endRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Puts the end back to the full video length worked out when the dialog
                    // opened.
                    dialogSelectTimeBinding.endHrEdittxt.setText(String.format("%02d", hms[0]));
                    dialogSelectTimeBinding.endMinEdittxt.setText(String.format("%02d", hms[1]));
                    dialogSelectTimeBinding.endSecEdittxt.setText(String.format("%02d", hms[2]));
                } catch (Exception ex) {
                    Toast.makeText(context, "Please Enter Valid number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogSelectTimeBinding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutMovieWrapper.start();
                dialog.dismiss();
            }
        });

        dialogSelectTimeBinding.okCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The six fields are read as hours, minutes and seconds in that order. Empty or
                    // non-numeric text throws and lands in the catch below.
                    int startHours = Integer.parseInt(String.valueOf(dialogSelectTimeBinding.startHrEdittxt.getText()));
                    int startMinutes = Integer.parseInt(String.valueOf(dialogSelectTimeBinding.startMinEdittxt.getText()));
                    int startSeconds = Integer.parseInt(String.valueOf(dialogSelectTimeBinding.startSecEdittxt.getText()));
                    int endHours = Integer.parseInt(String.valueOf(dialogSelectTimeBinding.endHrEdittxt.getText()));
                    int endMinutes = Integer.parseInt(String.valueOf(dialogSelectTimeBinding.endMinEdittxt.getText()));
                    int endSeconds = Integer.parseInt(String.valueOf(dialogSelectTimeBinding.endSecEdittxt.getText()));
                    // The checks go hours first, then total minutes, then total seconds. For
                    // example, start 00:02:00 and end 00:01:59 have equal hours, but 2 > 1 total
                    // minutes, so the toast is shown.
                    if (endHours < startHours) {
                        Toast.makeText(context, "Start Time is larger the Video", Toast.LENGTH_SHORT).show();
                    } else {
                        int startTotalMinutes = startHours * 60 + startMinutes;
                        int endTotalMinutes = endHours * 60 + endMinutes;
                        if (endTotalMinutes < startTotalMinutes) {
                            Toast.makeText(context, "Start Time is larger the Video", Toast.LENGTH_SHORT).show();
                        } else {
                            int startTotalSeconds = startTotalMinutes * 60 + startSeconds;
                            int endTotalSeconds = endTotalMinutes * 60 + endSeconds;
                            if (endTotalSeconds < startTotalSeconds) {
                                Toast.makeText(context, "Start Time is larger the Video", Toast.LENGTH_SHORT).show();
                            } else {
                                // For example, start 00:01:30 and end 00:02:10 give 90 and 130
                                // seconds, and then removeAudio(90000, 130000).
                                startMs = startTotalSeconds;
                                endMs = endTotalSeconds;
                                removeAudio(startMs * 1000, endMs * 1000);
                                dialog.dismiss();
                            }
                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(context, "Please Enter Valid number", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    public static int[] splitToComponentTimes(int totalSeconds) {
        // Splits seconds into parts; for example 3725 gives {1, 2, 5}.
        int hours = totalSeconds / 3600;
        int remainder = totalSeconds - hours * 3600;
        int mins = remainder / 60;
        remainder = remainder - mins * 60;
        int secs = remainder;
        return new int[]{hours, mins, secs};
    }

    public void nextDialog() {
        final DialogMuteNextBinding dialogMuteNextBinding = DataBindingUtil.inflate(LayoutInflater.from(PreviewActivity.this), R.layout.dialog_mute_next, null, false);
        final Dialog dialog = new Dialog(PreviewActivity.this);
        dialog.setContentView(dialogMuteNextBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        dialog.setCancelable(false);

        // The two rows act as a radio pair; each tap checks one box and clears the other.
        dialogMuteNextBinding.RlWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMuteNextBinding.with.setChecked(true);
                dialogMuteNextBinding.without.setChecked(false);
            }
        });

        dialogMuteNextBinding.RlWithout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMuteNextBinding.with.setChecked(false);
                dialogMuteNextBinding.without.setChecked(true);
            }
        });

        dialogMuteNextBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "with" choice sends the current range in milliseconds, for example 12 and 47
                // become 12000 and 47000. The "without" choice sends the whole video from 0 to
                // duration × 1000. If neither box is checked, OK does nothing.
                if (dialogMuteNextBinding.with.isChecked()) {
                    startMs = binding.include.rangeSeekBar.getSelectedMinValue().intValue() * 1000;
                    endMs = binding.include.rangeSeekBar.getSelectedMaxValue().intValue() * 1000;
                    removeAudio(binding.include.rangeSeekBar.getSelectedMinValue().intValue() * 1000, binding.include.rangeSeekBar.getSelectedMaxValue().intValue() * 1000);
                    dialog.dismiss();

                } else if (dialogMuteNextBinding.without.isChecked()) {
                    removeAudio(0, duration * 1000);
                    dialog.dismiss();
                }
            }
        });

        dialogMuteNextBinding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutMovieWrapper.start();
                dialog.dismiss();
            }
        });
    }


    public void removeAudio(int startTime, int endTime) {
        // Only opens the processing screen with the range; the screen's result comes back through
        // the MUTE_VIDEO branch of onActivityResult.
        Intent intent = new Intent(PreviewActivity.this, ProcessFfmgeActivity.class);
        intent.putExtra("SelectedVodeoModle", selectedVideo);
        intent.putExtra("startMs", startTime);
        intent.putExtra("endMs", endTime);
        intent.putExtra("button_name", button_name);
        intent.putExtra("isFromBrows", isFromBrows);
        // If ProcessFfmgeActivity is already in the task, the activities above it are cleared
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, Constant.MUTE_VIDEO);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // A music result is handled only with RESULT_OK. data.getExtras() is assumed to hold a
            // Uri under "musicPath".
            if (requestCode == ADD_MUSIC) {

                musicPath = (Uri) data.getExtras().get("musicPath");
                Log.e("music path","music path : "+musicPath.toString());
                MediaController controller = new MediaController(this);
                controller.setAnchorView(binding.layoutMovieWrapper);
                Uri videoUri = Uri.parse(selectedVideo.getUri());
                // Loading the video again restarts it from the start together with the music, and
                // fires onPrepared again.
                binding.layoutMovieWrapper.setVideoURI(videoUri);
                binding.layoutMovieWrapper.setMediaController(controller);
                binding.layoutMovieWrapper.requestFocus();
                binding.layoutMovieWrapper.setMediaController(null);


                // MediaPlayer.create returns an already prepared player, so start can follow right
                // away. Looping keeps the music going for as long as the video plays.
                musicPlayer = MediaPlayer.create(context, musicPath);
                musicPlayer.setLooping(true);
                musicPlayer.start();
                binding.layoutMovieWrapper.start();
            }
        }else if (resultCode==Constant.MUTE_VIDEO){
            if (data!=null) {
                boolean issave = data.getBooleanExtra("Issave", false);
                if (issave) {
                    IsSave = true;
                    onBackPressed();
                }else {
                    IsSave=false;
                    onBackPressed();
                }
            }
        }
    }

    void startProgress() {
        // The first update runs at once; after that, each run queues the next one a second later.
        updateSeekbar.run();
    }

    void stopRepeatingTask() {
        // Takes only the position loop off the handler; rangeRunnable is left running.
        seekHandler.removeCallbacks(updateSeekbar);
    }

    Runnable updateSeekbar = new Runnable() {
        @Override
        public void run() {

            try {
                // For example, 23400 ms becomes 23 s.
                currentDuration = (binding.layoutMovieWrapper.getCurrentPosition() / 1_000);
                if (!binding.layoutMovieWrapper.isPlaying()) return;
                if (currentDuration <= duration)
                    binding.include.seekbarController.setMinStartValue((int) currentDuration).apply();

            } finally {
               // The finally block queues the next run even after the early return while paused,
               // so the loop keeps ticking and the thumb starts moving again when playback
               // resumes.
               seekHandler.postDelayed(updateSeekbar, 1000);
            }
        }
    };

    private void loadThumbnails() {
        try {
            // For example, with duration 80 each step is 10 s, so the slots show frames at 10, 20,
            // …, 80 s. Glide's frame() takes microseconds, hence the × 1000000. With a video
            // shorter than 8 s, secPerFrame is 0 and every slot shows time 0.
            long secPerFrame = duration / 8;
            int index = 1;
            for (ImageView img : imageViews) {
                RequestOptions options = new RequestOptions().frame(index * secPerFrame * 1000000L);
                Glide.with(PreviewActivity.this)
                        .load(selectedVideo.getUri()).apply(options).transition(DrawableTransitionOptions.withCrossFade(300)).into(img);
                if (index < duration) index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getTime(int second) {
        // Formats seconds as hh:mm:ss; for example 3725 gives "01:02:05".
        String result = "";
        int hr = second / 3600;
        int rem = second % 3600;
        int mn = rem / 60;
        int sec = rem % 60;
        String hrStr = String.format("%02d", hr);
        String mnStr = String.format("%02d", mn);
        String secStr = String.format("%02d", sec);
        result = hrStr + ":" + mnStr + ":" + secStr;
        return result;
    }

    public String timeConversion(long millie) {

        // The input is in milliseconds. For example 125000 gives "02:05" and 3725000 gives
        // "01:02:05"; the hour part appears only from one hour up.
        int seconds = (int) (millie);
        int hours = seconds / (60 * 60 * 1000);
        int minutes = (seconds / (60 * 1000)) % 60;
        seconds = (seconds % (60 * 1000)) / 1000;

        String time;
        if (hours > 0) {
            time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            time = String.format("%02d:%02d", minutes, seconds);
        }
        return time;

    }


    @Override
    public void onBackPressed() {
        // Both loops are removed so they stop touching the views once the screen is finishing.
        seekHandler.removeCallbacks(updateSeekbar);
        seekHandler.removeCallbacks(rangeRunnable);
        Intent intent = new Intent();
        intent.putExtra("Issave", IsSave);
        // The caller gets the MUTE_VIDEO code with Issave, the same shape this screen accepts from
        // the processing screen.
        setResult(Constant.MUTE_VIDEO, intent);
        finish();
        if (musicPath!=null)musicPlayer.release();
        finish();
        super.onBackPressed();
    }
}
