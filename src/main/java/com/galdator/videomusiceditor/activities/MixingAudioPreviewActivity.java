/*
 * Previews the chosen video, lets the user pick a music track to play with it, and sends the
 * video, music path and volume to the processing screen. setBinding starts the video, and once it
 * is prepared setVideoProgress wires the time labels, the position seek bar and the volume seek
 * bar. The music player exists only after MusicListActivity returns a path. Seeking the video
 * moves the music to the same fraction of its own length, and the pause and play taps drive both
 * players together. Leaving by back, by the toolbar, or after a cancel or processing result goes
 * through onBackPressed, which reports Constant.MIXING_VIDEO and "Issave" to the caller.
 */
package com.galdator.videomusiceditor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityMixingAudioPreviewBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.AllVideo;

import java.io.IOException;

public class MixingAudioPreviewActivity extends BaseActivityBinding {

    ActivityMixingAudioPreviewBinding binding;
    AllVideo video;

    /**
     * Null until a track is chosen; the apply button stays hidden until then.
     */
    String musicPath;
    /**
     * Both are in milliseconds, read from the VideoView.
     */
    double current_pos, total_duration;

    /**
     * Request code for MusicListActivity; onActivityResult reads "musicPath" only with this code
     * and RESULT_OK.
     */
    int ADD_MUSIC = 1002;
    /**
     * Player volume from 0 to 1, also sent to the processing screen. It starts at 1 to match the
     * 100% volume bar.
     */
    float volume = 1f;
    MediaPlayer musicPlayer;
    /**
     * True for a video picked through the browse tab. It chooses which getSongDuration overload
     * reads the music length.
     */
    boolean isFromBrows;
    /**
     * Reported back as "Issave" in onBackPressed; set from the processing screen's result.
     */
    boolean IsSave = false;
    int button_name;
    /**
     * Created on the main thread during construction, so the progress runnable runs on the UI
     * thread.
     */
    Handler handler = new Handler();

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(MixingAudioPreviewActivity.this, R.layout.activity_mixing_audio_preview);
        binding.setClick(MixingAudioPreviewActivity.this);

        video = getIntent().getParcelableExtra("SelectedVodeoModle");
        button_name=getIntent().getIntExtra("button_name",0);

        isFromBrows = getIntent().getBooleanExtra("isFromBrows", false);


        MediaController mc = new MediaController(MixingAudioPreviewActivity.this );
        mc.setAnchorView(binding.layoutMovieWrapper);
        binding.layoutMovieWrapper.setVideoURI(Uri.parse(video.getUri()));
        binding.layoutMovieWrapper.setMediaController(mc);
        binding.layoutMovieWrapper.requestFocus();
        // The controller set just before is replaced with null, so the video plays without the
        // stock controls. Pause and resume go through the frame and play views below.
        binding.layoutMovieWrapper.setMediaController(null);
        binding.layoutMovieWrapper.start();

        // Apply and volume stay hidden until a track plays, and play stays hidden until the video
        // is paused or ends.
        binding.apply.setVisibility(View.GONE);
        binding.play.setVisibility(View.GONE);
        binding.volumell.setVisibility(View.GONE);
        binding.layoutMovieWrapper.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
               // Duration is only known once the video is prepared, so the labels and seek bars
               // are set up here.
               setVideoProgress();

            }
        });

        // A tap pauses only while playing; a tap on a paused video does nothing, and the play
        // button resumes both players.
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutMovieWrapper.isPlaying()) {
                    binding.layoutMovieWrapper.pause();
                    // musicPlayer exists only after music is chosen and could be prepared, so
                    // every use is guarded by it.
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
                // The music loops, so it has to be paused when the video ends.
                binding.play.setVisibility(View.VISIBLE);
                if (musicPlayer != null) {
                    musicPlayer.pause();
                }
            }
        });

    }

    public void setVideoProgress() {
        current_pos =binding.layoutMovieWrapper.getCurrentPosition();
        total_duration =binding.layoutMovieWrapper.getDuration();


        binding.total.setText(timeConversion((long) total_duration));
        binding.current.setText(timeConversion((long) current_pos));

        // The seek bar works in milliseconds, so its progress goes straight to seekTo.
        binding.seekbar.setMax((int) total_duration);
        // Ticks every 1000 ms and reposts itself until getCurrentPosition throws
        // IllegalStateException or onDestroy removes it. Each call replaces the previous loop.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    current_pos = binding.layoutMovieWrapper.getCurrentPosition();
                    binding.current.setText(timeConversion((long) current_pos));
                    binding.seekbar.setProgress((int) current_pos);
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Runs once, when the user lets go of the thumb, not on every drag step.
                current_pos = seekBar.getProgress();
                binding.layoutMovieWrapper.seekTo((int) current_pos);
                if (musicPlayer != null) {
                    long songDuration;
                    // Every isFromBrows case uses the Context and URI overload; only a video not
                    // from the browse tab uses the plain path overload.
                    if (isFromBrows && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                       songDuration= getSongDuration(context, musicPath);
                    } else {
                        if (isFromBrows) {
                            songDuration=  getSongDuration(context, musicPath);
                        }
                        else {
                            songDuration= getSongDuration(musicPath);
                        }
                    }

                    // Move the music to the same relative position as the video
                    // Example: video 60000 ms, seek to 15000 gives 25%; a song of 200000 ms then
                    // seeks to 25 * 200000 / 100 = 50000 ms. A seek within the first 1% sends the
                    // music back to its start.
                    int progress = (int) (current_pos * 100 / total_duration);
                    // The integer division rounds down to whole percent, so the music lands up to
                    // 1% of its length before the matching point.
                    if (progress >= 0) {
                        int pos = (int) (progress * songDuration / 100);
                        musicPlayer.seekTo(pos);
                    }

                }
            }
        });



        // Starts at 100% to match the initial volume of 1.
        binding.volumePer.setText("100%");
        binding.volumeSeekbar.setMax(100);
        binding.volumeSeekbar.setProgress(100);
        binding.volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.volumePer.setText(progress + "%");
                // 100% is handled apart because log(0) is negative infinity, which would make the
                // formula's result infinite.
                if (progress == 100) {
                    volume = 1;
                } else {
                    // Logarithmic mapping of the percentage to the player volume
                     volume = (float) (1 - (Math.log(100 - progress) / Math.log(100)));
                    // Example: 90% gives 1 - log 10 / log 100 = 0.5, 50% about 0.15, and 0% gives
                    // 0. The volume bar is shown only after musicPlayer is created, and stays after
                    // a later track fails to prepare, when there is no player to set.
                }
                if (musicPlayer != null) {
                    musicPlayer.setVolume(volume, volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }



    /**
     * Reads the duration metadata through a Context, so content URIs work. It returns 0 when the
     * source cannot be opened or has no duration: the null metadata makes Long.parseLong throw
     * NumberFormatException, an IllegalArgumentException, which the catch takes.
     */
    public static long getSongDuration(Context mContext, String audioPath) {
        long mDuration = 0;
        MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            Uri myUri = Uri.parse(audioPath);
            mMediaMetadataRetriever.setDataSource(mContext, myUri);
            mDuration = Long.parseLong(mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mMediaMetadataRetriever.release();
        } catch (IllegalArgumentException | IOException e) {
            // The retriever is released on the failure path as well.
            try {
                mMediaMetadataRetriever.release();
            } catch (IOException releaseError) {
                releaseError.printStackTrace();
            }
            e.printStackTrace();
        }
        return mDuration;
    }

    /**
     * Same as the Context overload but reads from a plain path string, and returns 0 on the same
     * failures.
     */
    public static long getSongDuration(String audioPath) {
        long mDuration = 0;
        MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mMediaMetadataRetriever.setDataSource(audioPath);
            mDuration = Long.parseLong(mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mMediaMetadataRetriever.release();
        } catch (IllegalArgumentException | IOException e) {
            // The retriever is released on the failure path as well.
            try {
                mMediaMetadataRetriever.release();
            } catch (IOException releaseError) {
                releaseError.printStackTrace();
            }
            e.printStackTrace();
        }
        return mDuration;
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

        setSupportActionBar(binding.toolBar);
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixingAudioPreviewActivity.this.onBackPressed();
            }
        });


    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.addMusic) {
            if (musicPlayer != null) {
                // The current track stops before the list opens; a new choice releases this player
                // in onActivityResult.
                musicPlayer.stop();
            }
            Intent intent = new Intent(this, MusicListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, ADD_MUSIC);
        }

        else if (v.getId() == R.id.apply) {
            if (musicPlayer != null) {
                // The music stops before processing starts, and the current volume factor goes
                // along with the paths.
                musicPlayer.stop();
            }

                Intent intent = new Intent(this, ProcessFfmgeActivity.class);
                intent.putExtra("SelectedVodeoModle", video);
                intent.putExtra("musicPath", musicPath);
                intent.putExtra("volume", volume);
                intent.putExtra("button_name",button_name);
                intent.putExtra("isFromBrows", isFromBrows);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, Constant.MIXING_VIDEO);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_MUSIC) {
            // Read without checking; the music list is expected to return "musicPath" with
            // RESULT_OK.
            musicPath = (String) data.getExtras().get("musicPath");
            MediaController mc = new MediaController(MixingAudioPreviewActivity.this);
            mc.setAnchorView(binding.layoutMovieWrapper);
            // Setting the URI again restarts the video from its start, so the new track and the
            // video begin together.
            binding.layoutMovieWrapper.setVideoURI(Uri.parse(video.getUri()));
            binding.layoutMovieWrapper.setMediaController(mc);
            binding.layoutMovieWrapper.requestFocus();
            binding.layoutMovieWrapper.setMediaController(null);

            // The previous track's player is released before it is replaced. create returns null
            // for a track that cannot be prepared, and then only the video plays.
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(context, Uri.parse(musicPath));
            binding.layoutMovieWrapper.start();
            if (musicPlayer != null) {
                musicPlayer.setLooping(true);
                musicPlayer.start();
                binding.apply.setVisibility(View.VISIBLE);
                binding.addMusictxt.setText(R.string.edit_audio);
                binding.volumell.setVisibility(View.VISIBLE);
                binding.ivplus.setImageResource(R.drawable.edit2);
            } else {
                // Only the video plays, and the add-music view stays visible so another track can
                // be picked.
                binding.addMusic.setVisibility(View.VISIBLE);
            }

        }


        else if (resultCode == Activity.RESULT_CANCELED) {
            // A child that closes without a result reports RESULT_CANCELED, so backing out of the
            // music list or processing screen also leaves this preview.
            onBackPressed();
        }


      else if (resultCode==Constant.MIXING_VIDEO){
          if (data != null) {
              // Both branches leave the screen; IsSave only copies the flag so it reaches the
              // caller.
              boolean isSave = data.getBooleanExtra("Issave", false);
              if (isSave) {
                  IsSave = true;
                  onBackPressed();
              } else {
                  IsSave = false;
                  onBackPressed();
              }
          }

        }
    }

    /**
     * Example: 3725000 ms gives 1 h, 2 min, 5 s, shown as "01:02:05". 65000 ms has no hours and
     * shows as "01:05".
     */
    public String timeConversion(long millis) {
        String value = null;
        int duration = (int) millis;
        int hrs = duration / (1000 * 60 * 60);
        int min = (duration / (1000 * 60)) % 60;
        int sec = (duration % (1000 * 60) / 1000);

        if (hrs > 0) {
            value = String.format("%02d:%02d:%02d", hrs, min, sec);
        } else {
            value = String.format("%02d:%02d", min, sec);
        }
        return value;
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("Issave", IsSave);
        // The result is set before finish so the caller receives Constant.MIXING_VIDEO and the
        // save flag.
        setResult(Constant.MIXING_VIDEO, data);
        finish();
        if (musicPlayer != null) {
            // Frees the music player; by then the ticks are still stopped only in onDestroy.
            musicPlayer.release();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the progress ticks, which would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
