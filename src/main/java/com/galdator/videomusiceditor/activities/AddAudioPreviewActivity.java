/*
 * Previews a chosen video together with a picked music track, then hands both to
 * ProcessFfmgeActivity. setBinding reads the intent extras, starts the video and wires the pause,
 * play and completion handlers. Once the video is prepared, setVideoProgress runs a once-a-second
 * handler loop that moves the time labels and seek bar. Tapping addMusic opens MusicListActivity
 * for a result, and onActivityResult then restarts the video muted beside a looping musicPlayer.
 * The save outcome from processing comes back as a result code and is passed up through
 * onBackPressed, while musicPlayer stays null until a track has been prepared.
 */
package com.galdator.videomusiceditor.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityAddAudioPreviewBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.AllVideo;

public class AddAudioPreviewActivity extends BaseActivityBinding {
    ActivityAddAudioPreviewBinding binding;
    AllVideo video;
    /**
     * Positions and lengths in milliseconds, as read from the video view.
     */
    double current_pos, total_duration;
    String musicPath;
    MediaPlayer musicPlayer;
    /**
     * Not read here; forwarded unchanged to ProcessFfmgeActivity.
     */
    int button_name;
    /**
     * Request code that marks the MusicListActivity result in onActivityResult.
     */
    int ADD_MUSIC = 1002;

    /**
     * Returned to the caller as the "Issave" extra by onBackPressed.
     */
    boolean IsSave = false;
    /**
     * Chooses which getSongDuration overload measures the track, and is forwarded on apply.
     */
    boolean isFromBrows;
    /**
     * Made on the thread that builds the activity, so the progress ticks run on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void setBinding() {
        // The returned binding gives access to the views, and setClick routes the layout's clicks
        // to onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_audio_preview);
        binding.setClick(this);

        // The key must match the sender's spelling exactly; the same key is reused when forwarding
        // to processing.
        video = getIntent().getParcelableExtra("SelectedVodeoModle");
        button_name = getIntent().getIntExtra("button_name", 0);
        isFromBrows = getIntent().getBooleanExtra("isFromBrows", false);

        MediaController mc = new MediaController(this);
        mc.setAnchorView(binding.layoutMovieWrapper);
        binding.layoutMovieWrapper.setVideoURI(Uri.parse(video.getUri()));
        binding.layoutMovieWrapper.setMediaController(mc);

        binding.layoutMovieWrapper.requestFocus();

        // The view ends up with no controller, so pausing and resuming go only through frame and
        // play.
        binding.layoutMovieWrapper.setMediaController(null);
        binding.layoutMovieWrapper.start();

        // apply stays hidden until a track is ready, and play only appears while the video is
        // stopped.
        binding.apply.setVisibility(View.GONE);
        binding.play.setVisibility(View.GONE);

        // Progress setup waits for preparation, because getDuration is only meaningful after it.
        binding.layoutMovieWrapper.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setVideoProgress();
            }
        });
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the video is already paused does nothing; only the play button
                // resumes.
                if (binding.layoutMovieWrapper.isPlaying()) {
                    binding.layoutMovieWrapper.pause();
                    // The music pauses and resumes with the video so the two stay in step. There
                    // is no player when the picked track could not be prepared.
                    if (musicPlayer != null) {
                        musicPlayer.pause();
                    }
                    binding.play.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutMovieWrapper.start();
                if (musicPlayer != null) {
                    musicPlayer.start();
                }
                binding.play.setVisibility(View.GONE);
            }
        });
        binding.layoutMovieWrapper.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.play.setVisibility(View.VISIBLE);
                if (musicPlayer != null) {
                    musicPlayer.pause();
                }
            }
        });
    }

    @Override
    protected void setOnClicks() {

    }

    /**
     * Sets the seek bar max to the duration, so progress is in milliseconds, one to one with the
     * video position.
     */
    public void setVideoProgress() {

        current_pos = binding.layoutMovieWrapper.getCurrentPosition();
        total_duration = binding.layoutMovieWrapper.getDuration();

        //display video duration
        binding.total.setText(timeConversion((long) total_duration));
        binding.current.setText(timeConversion((long) current_pos));
        binding.seekbar.setMax((int) total_duration);
        // Reposts itself every 1000 ms until onDestroy removes it. An IllegalStateException skips
        // the repost and ends the loop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    current_pos = binding.layoutMovieWrapper.getCurrentPosition();
                    binding.current.setText(timeConversion((long) current_pos));
                    binding.seekbar.setProgress((int) current_pos);
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                }
            }
        }, 1000);

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress value is a video position in milliseconds.
                current_pos = seekBar.getProgress();
                binding.layoutMovieWrapper.seekTo((int) current_pos);

                if (null != musicPlayer) {
                    long songDuration = 0;
                    // When isFromBrows is true the context overload is used; otherwise the
                    // path-only one is used.
                    if ((isFromBrows && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) || isFromBrows) {
                        songDuration = MixingAudioPreviewActivity.getSongDuration(context, musicPath);
                    } else {
                        songDuration = MixingAudioPreviewActivity.getSongDuration(musicPath);
                    }

                    // seek the music to the same relative position as the video
                    int percent = (int) ((current_pos * 100) / (total_duration));

                    // At 0% the music goes back to its start with the video.
                    if (percent >= 0) {
                        // The product is computed as a long, since songDuration is long. For
                        // example, a 30000 ms video sought to 15000 gives 50%, and a 200000 ms
                        // song then seeks to 100000. Because the percent is truncated, 14999 gives
                        // 49, which lands the song at 98000.
                        int currentSeek = (int) ((percent * songDuration) / 100);
                        musicPlayer.seekTo(currentSeek);
                    }

                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }
        });
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up. For example, 3725000 gives hr
     * 1, minutes 62 % 60 = 2 and seconds 5000 / 1000 = 5, so "01:02:05"; 125000 gives "02:05".
     */
    public String timeConversion(long value) {
        int duration = (int) value;
        // This is the remainder within the current minute, so dividing it by 1000 gives the
        // seconds field.
        int milliseconds = (duration) % 60000;
        int hr = (duration / 3600000);
        String durationString = "";

        if (hr > 0) {
            durationString = String.format("%02d:%02d:%02d", hr, (duration / 60000) % 60, milliseconds / 1000);
        } else {
            durationString = String.format("%02d:%02d", (duration / 60000) % 60000, milliseconds / 1000);
        }
        return durationString;
    }

    @Override
    protected void initVariable() {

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
    public void onClick(View v) {
        if (v.getId() == R.id.addMusic) {

            // The current track stops before another is picked, so two tracks never play at once.
            if (musicPlayer != null) {
                musicPlayer.stop();
            }
            Intent intent = new Intent(AddAudioPreviewActivity.this, MusicListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, ADD_MUSIC);
        }
        if (v.getId() == R.id.apply) {
            // The preview music stops before processing starts, but it is released only later, on
            // a new pick or on back.
            if (musicPlayer != null) {
                musicPlayer.stop();
            }
            Intent intent = new Intent(this, ProcessFfmgeActivity.class);
            intent.putExtra("SelectedVodeoModle", video);
            intent.putExtra("musicPath", musicPath);
            intent.putExtra("button_name", button_name);
            intent.putExtra("isFromBrows", isFromBrows);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, Constant.ADD_AUDIO_VIDEO);
        }
    }


    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result, data and its extras are assumed to be non-null.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_MUSIC) {
                musicPath = (String) data.getExtras().get("musicPath");

                MediaController mc = new MediaController(this);
                mc.setAnchorView(binding.layoutMovieWrapper);
                // Setting the URI again restarts the video from the beginning, so it lines up with
                // the new track, which also starts at zero.
                binding.layoutMovieWrapper.setVideoURI(Uri.parse(video.getUri()));
                binding.layoutMovieWrapper.setMediaController(mc);

                binding.layoutMovieWrapper.requestFocus();

                binding.layoutMovieWrapper.setMediaController(null);
                // This listener replaces the one that started setVideoProgress, but the tick loop
                // already running keeps going.
                binding.layoutMovieWrapper.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The video's own sound is muted, so only the picked track is heard.
                        mp.setVolume(0, 0);
                    }
                });
                // create returns null when the track cannot be prepared. Apply then stays hidden
                // and addMusic is shown again. The previous track's player is released first.
                if (musicPlayer != null) {
                    musicPlayer.release();
                }
                musicPlayer = MediaPlayer.create(context, Uri.parse(musicPath));
                if (musicPlayer != null) {
                    // Looping keeps a track that is shorter than the video playing to the end.
                    musicPlayer.setLooping(true);
                    musicPlayer.start();
                    binding.layoutMovieWrapper.start();
                    binding.apply.setVisibility(View.VISIBLE);
                    binding.addMusictxt.setText(R.string.edit_audio);
                    binding.ivplus.setImageResource(R.drawable.edit2);
                } else {
                    binding.addMusic.setVisibility(View.VISIBLE);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            onBackPressed();
        } else if (resultCode == Constant.ADD_AUDIO_VIDEO) {
            if (data != null) {
                boolean isSave = data.getBooleanExtra("Issave", false);

                if (isSave) {
                    IsSave = true;
                    // Both branches leave the screen; they differ only in the flag passed back to
                    // the caller.
                    onBackPressed();
                } else {
                    IsSave = false;
                    onBackPressed();
                }
            }


        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("Issave", IsSave);
        // Reports to the caller with the same result code convention that this screen reads from
        // its own child.
        setResult(Constant.ADD_AUDIO_VIDEO, intent);
        if (musicPlayer != null) {
            // Frees the audio resources before the screen closes.
            musicPlayer.release();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the progress ticks, which would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
