/*
 * Lets the user pick a song, either from the two tabs or from a picker result, and opens a dialog
 * that plays it on a loop while a range bar chooses a start and end in whole seconds. Ok runs an
 * FFmpeg stream-copy trim of that range into a new file in the temp folder. On success the player
 * is released, both dialogs close and onBackPressed returns the new path as "musicPath" with
 * RESULT_OK. Any other exit returns RESULT_CANCELED. The player, the chosen range, the output path
 * and the IsalreadyOpen flag are fields shared by the dialog's listeners, the FFmpeg callback and
 * the back handling.
 */
package com.galdator.videomusiceditor.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.adapters.ViewPagerAdapter;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityMusicListBinding;
import com.galdator.videomusiceditor.databinding.DialogCropSongBinding;
import com.galdator.videomusiceditor.fragment.AllMusicFragment;
import com.galdator.videomusiceditor.fragment.BrowseMusicFragment;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.helpers.FileUtils;
import com.galdator.videomusiceditor.listener.OnFragmentInteractionListener;
import com.galdator.videomusiceditor.model.Music;

import java.io.File;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL;
import static com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS;

public class MusicListActivity extends BaseActivityBinding implements OnFragmentInteractionListener {

    /**
     * Set true as cropSong starts and set false again by the dialog's cancel or dismiss listeners,
     * or when the song cannot be opened. onActivityResult checks it so a second crop dialog is
     * never stacked over an open one.
     */
    public boolean IsalreadyOpen = false;
    AllMusicFragment allMusicFragment = new AllMusicFragment();
    BrowseMusicFragment browseMusicFragment = new BrowseMusicFragment();
    ActivityMusicListBinding binding;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Replaced by a new player every time cropSong runs, after the previous one is released, so
     * this first instance is only used before that. Null once the dialog's player is released.
     */
    public MediaPlayer musicPlayer = new MediaPlayer();
    /**
     * Selected range in whole seconds. cropSong resets it to 0 and the full duration, and the
     * range listener updates it. Equal values block the trim in Ok.
     */
    int startMusic, endMusic;
    /**
     * Stays empty until Ok starts a trim. onBackPressed treats empty as "nothing chosen". It is
     * set when the trim starts and emptied again when the trim fails or is cancelled.
     */
    String trimAudio = "";
    private ProgressDialog progressDialog;
    public boolean isDialogClose=false;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
        // A limit of 2 is more than the two tabs need, so neither tab's fragment is torn down when
        // the user switches.
        binding.viewpager.setOffscreenPageLimit(2);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initVariable() {
        viewPagerAdapter.addFrag(allMusicFragment, "All");
        viewPagerAdapter.addFrag(browseMusicFragment, "Browser");
        binding.viewpager.setAdapter(viewPagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setTitle("Select Music");
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow goes through onBackPressed rather than finish, so the result intent is
        // always set.
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a fresh dialog and player on each call. The listeners capture this dialog and music,
     * but read musicPlayer, startMusic and endMusic from the fields at the moment they fire.
     */
    public void cropSong(Music music) {
        IsalreadyOpen = true;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        DialogCropSongBinding dialogCropSongBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_crop_song, null, false);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogCropSongBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // The back key cannot dismiss the dialog, so only the close icon, a successful trim or a
        // failed open closes it.
        dialog.setCancelable(false);

        // Releasing first keeps at most one live player, because the field is about to be
        // overwritten.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        // Below Android 10 the song is opened by its file path, and from Android 10 on by its
        // content URI string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            musicPlayer = MediaPlayer.create(this, Uri.parse(music.getPath()));
        } else {
            musicPlayer = MediaPlayer.create(this, Uri.parse(music.getUri()));
        }
        if (musicPlayer == null) {
            // The player cannot open this song, so there is nothing to play or trim.
            Toast.makeText(context, "Error When Playing", Toast.LENGTH_SHORT).show();
            IsalreadyOpen = false;
            dialog.dismiss();
            return;
        }
        musicPlayer.setLooping(true);
        musicPlayer.start();
        dialogCropSongBinding.songName.setText(music.getTitle());
        dialogCropSongBinding.size.setText(music.getSize());
        dialogCropSongBinding.textleft.setText(getTime(0));
        // Duration is in milliseconds and is truncated to whole seconds, so 185400 ms becomes 185,
        // shown as 00:03:05.
        dialogCropSongBinding.textright.setText(getTime(musicPlayer.getDuration() / 1000));
        startMusic = 0;
        endMusic = musicPlayer.getDuration() / 1000;
        dialogCropSongBinding.rangeSeekBar.setEnabled(true);
        dialogCropSongBinding.rangeSeekBar.setRangeValues(0, endMusic);
        dialogCropSongBinding.rangeSeekBar.setSelectedMinValue(0);
        dialogCropSongBinding.rangeSeekBar.setSelectedMaxValue(endMusic);
        dialogCropSongBinding.rangeSeekBar.setEnabled(true);

        dialogCropSongBinding.rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                // Seeks the preview to the new start. For example, a minimum of 42 seeks to 42000
                // ms.
                musicPlayer.seekTo((Integer) minValue * 1000);
                dialogCropSongBinding.textleft.setText(getTime((Integer) bar.getSelectedMinValue()));
                dialogCropSongBinding.textright.setText(getTime((Integer) bar.getSelectedMaxValue()));
                // Selected length in milliseconds, converted back to seconds for display. A range
                // of 10 to 75 gives 65000, which shows as 00:01:05.
                int diff = dialogCropSongBinding.rangeSeekBar.getSelectedMaxValue().intValue() * 1000 - dialogCropSongBinding.rangeSeekBar.getSelectedMinValue().intValue() * 1000;
                dialogCropSongBinding.textdiff.setText(getTime(diff / 1000));
                startMusic = (Integer) bar.getSelectedMinValue();
                endMusic = (Integer) bar.getSelectedMaxValue();
            }
        });
        dialogCropSongBinding.btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback and shows the icon for the action the next tap will perform.
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                    dialogCropSongBinding.playPause.setImageResource(R.drawable.play);
                } else {
                    musicPlayer.start();
                    dialogCropSongBinding.playPause.setImageResource(R.drawable.pause);
                }
            }
        });
        dialogCropSongBinding.llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero-length range cannot be trimmed, so a toast is shown and the dialog stays
                // open.
                if (startMusic == endMusic) {
                    Toast.makeText(context, "Please select appropriate range for music", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } else {
                    progressDialog.show();
                    // Keeps the source extension, because "-c copy" writes the same streams
                    // without re-encoding and the container has to match them.
                    String extension = music.getPath().substring(music.getPath().lastIndexOf("."));
                    // The millisecond timestamp gives each attempt its own output file in the temp
                    // folder.
                    trimAudio = new File(Constant.getTemp(context), "trimAudio" + System.currentTimeMillis() + extension).getAbsolutePath();
                    // The start is passed to -ss and the length, not the end, to -t. For a range
                    // of 10 to 75 that is "-ss 10 -t 65".
                    String[] aud = {"-i", music.getPath(), "-ss", "" + startMusic, "-t", "" + (endMusic - startMusic), "-c", "copy", trimAudio};
                    FFmpeg.executeAsync(aud, new ExecuteCallback() {
                        @Override
                        public void apply(final long executionId, final int returnCode) {
                            // On success the player is released and nulled before onBackPressed
                            // runs, so onBackPressed skips stopMusic and returns trimAudio with
                            // RESULT_OK.
                            if (returnCode == RETURN_CODE_SUCCESS) {
                                if (musicPlayer != null) {
                                    if (musicPlayer.isPlaying()) {
                                        musicPlayer.stop();
                                    }
                                    musicPlayer.release();
                                    musicPlayer = null;
                                }
                                dialog.dismiss();
                                progressDialog.dismiss();
                                onBackPressed();
                            } else if (returnCode == RETURN_CODE_CANCEL) {
                                // No trimmed file came out, so nothing is handed back.
                                trimAudio = "";
                                progressDialog.dismiss();
                                Log.i(Config.TAG, "Async command execution cancelled by user.");
                            } else {
                                // Clearing the path makes a later back press report
                                // RESULT_CANCELED. The crop dialog stays open so another range can
                                // be tried.
                                trimAudio = "";
                                progressDialog.dismiss();
                                Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                                Log.e("errorCode", "Async command execution failed with returnCode=%d." + returnCode);
                            }
                        }
                    });
                }
            }
        });
        dialogCropSongBinding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and releases the player, then nulls it so cropSong and onBackPressed skip
                // it. trimAudio is left as it was.
                if (musicPlayer != null)
                    stopMusic();
                musicPlayer = null;
                isDialogClose=true;
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                IsalreadyOpen = false;
            }
        });

        // Dismiss fires on every close path, including the programmatic ones, so the flag is
        // always cleared.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                IsalreadyOpen = false;
            }
        });
    }

    /**
     * The caller must ensure musicPlayer is not null. Afterwards the field still refers to the
     * released player, so callers either null it or are leaving the screen.
     */
    public void stopMusic() {
        musicPlayer.stop();
        musicPlayer.release();
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits. For example, 3725
     * becomes 1 hour with 125 left over, which is 2 minutes and 5 seconds, giving "01:02:05".
     */
    private String getTime(int seconds) {
        int hr = seconds / 3600;
        int rem = seconds % 3600;
        int mn = rem / 60;
        int sec = rem % 60;
        return String.format("%02d", hr) + ":" + String.format("%02d", mn) + ":" + String.format("%02d", sec);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == BrowseMusicFragment.AUDIO_PICK_CODE) {
                Uri uri = data.getData();
                // Only the read and write grant bits from the returned intent are kept, since
                // those are the ones takePersistableUriPermission accepts. Persisting them keeps
                // the URI readable later.
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
                String musicPath = FileUtils.getPath(context, uri);
                Music music = new Music();
                music.setUri(uri.toString());
                music.setPath(musicPath);
                // The title is the last path segment, so "/x/y/song.mp3" becomes "song.mp3".
                music.setTitle(musicPath.substring(musicPath.lastIndexOf("/") + 1));
                if (!IsalreadyOpen) {
                    cropSong(music);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
            }
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        if (trimAudio.equals("")) {
            setResult(RESULT_CANCELED, data);
        } else {
            data.putExtra("musicPath", trimAudio);
            setResult(RESULT_OK, data);
        }
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            stopMusic();
        }
        super.onBackPressed();

    }
}
