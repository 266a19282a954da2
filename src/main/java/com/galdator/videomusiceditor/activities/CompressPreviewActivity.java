/*
 * Shows a chosen video for compression, lets the user pick a target resolution and a low or high
 * quality level, and displays the source resolution and size next to an estimated output.
 * setBinding reads the video from the intent, starts preview playback, builds the resolution sheet
 * and runs Constant.DeleteUserFile in the background; once playback is prepared, setVideoProgress
 * drives the seek bar. Tapping apply resolves a file path off the main thread, then
 * actionCompressVideo builds an ffmpeg-style argument list and opens ConvertScreenActivity for a
 * result. The save flag that screen returns is passed back to this screen's caller when it closes.
 */
package com.galdator.videomusiceditor.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.adapters.ResolutionAdapter;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityCompressPreviewBinding;
import com.galdator.videomusiceditor.databinding.DialogQualityBinding;
import com.galdator.videomusiceditor.databinding.DialogResolutionBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.helpers.FileUtils;
import com.galdator.videomusiceditor.model.AllVideo;
import com.galdator.videomusiceditor.model.Resolution;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CompressPreviewActivity extends BaseActivityBinding {

    /**
     * Intent extra keys read by ConvertScreenActivity; compressVideo is the title value sent under
     * TITLE.
     */
    public static String TITLE = "title";
    public static String VIDEO_PATH = "VIDEO_PATH";
    public static String OUTPUT_VIDEO_PATH = "OUTPUT_VIDEO_PATH";
    public static String ISFROMCOMPRESS = "ISFROMCOMPRESS";
    public static String FF_COMMAND = "ffCommand";
    public static String compressVideo = "Compress Video";
    ActivityCompressPreviewBinding binding;
    AllVideo video;
    /**
     * Playback positions in milliseconds from the VideoView, kept as doubles and cast back to
     * whole numbers for the labels and the seek bar.
     */
    double current_pos;
    double total_duration;
    private int bitrate;
    private ProgressDialog progressDialog;
    BottomSheetDialog resolutionDialog;
    int widthVideo;
    int heightVideo;
    long videoSize;
    SimpleExoPlayer exoPlayer;
    /**
     * 0 means low and 1 means high; it starts from getQuality of the source and changes only
     * through the quality sheet.
     */
    int qualityLevel = 0;
    boolean isMute = false;
    String quality;
    BottomSheetDialog qualityDialog;
    private float currentVolume;
    /**
     * Input path for the command; it stays empty until the apply button's background lookup fills
     * it.
     */
    String path = "";
    /**
     * Replaced by the first entry of the resolution list in createResolutionDialog, then by each
     * tap in that list.
     */
    Resolution selectedResolution = new Resolution();
    Handler handler = new Handler();
    /**
     * Sent back to the caller as the Issave extra and set from ConvertScreenActivity's result.
     */
    boolean IsSave = false;
    CompositeDisposable disposable = new CompositeDisposable();
    boolean isFromBrows;
    int button_name;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compress_preview);
        // The video model must be present, because its URI is read below without a null check; a
        // missing extra ends in a NullPointerException.
        video = getIntent().getParcelableExtra("SelectedVodeoModle");
        isFromBrows = getIntent().getBooleanExtra("isFromBrows", false);

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Source width, height and byte size are read once here, and every later size estimate and
        // scale value is derived from them.
        widthVideo = Constant.getWidthVideo(this, video.getUri());
        heightVideo = Constant.getHeightVideo(this, video.getUri());
        videoSize = Constant.getFileSizefromuri(Uri.parse(video.getUri()), this);
        button_name = getIntent().getIntExtra("button_name", 0);


        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.layoutMovieWrapper);
        binding.layoutMovieWrapper.setVideoURI(Uri.parse(video.getUri()));
        binding.layoutMovieWrapper.setMediaController(mediaController);
        binding.layoutMovieWrapper.requestFocus();
        binding.layoutMovieWrapper.setMediaController(null);
        binding.layoutMovieWrapper.start();
        // Runs before showInfoPreview, so the first estimate uses the first resolution list entry
        // instead of the default-constructed Resolution.
        createResolutionDialog();
        binding.apply.setVisibility(View.VISIBLE);
        binding.play.setVisibility(View.GONE);

        // Seek bar setup waits for onPrepared, since the duration that sets the bar's maximum is
        // only reliable once the player is prepared.
        binding.layoutMovieWrapper.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setVideoProgress();
            }
        });
        binding.layoutMovieWrapper.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.play.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the video area toggles playback, and the play overlay is shown only while
        // paused.
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutMovieWrapper.isPlaying()) {
                    binding.layoutMovieWrapper.pause();
                    binding.play.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutMovieWrapper.start();
                    binding.play.setVisibility(View.GONE);
                }
            }
        });

        showInfoPreview();


        // A 1920x1080 source gives 1 and starts at high quality; a portrait 720x1280 source fails
        // the width test and starts at low quality.
        if (getQuality(widthVideo, heightVideo) == 0) {
            binding.txtQuality.setText("Low Quality");
            qualityLevel = 0;
        } else {
            binding.txtQuality.setText("High Quality");
            qualityLevel = 1;

        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The progress dialog stays up until Constant.DeleteUserFile finishes on an IO thread; the
        // dismissal runs back on the main thread.
        disposable
                .add(Observable
                        .fromCallable(() -> {
                            Constant.DeleteUserFile(context);
                            return false;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            progressDialog.dismiss();
                        }));

    }


    /**
     * Reads the duration to set the seek bar's maximum in milliseconds, then starts a loop that
     * refreshes the position label and bar every second.
     */
    public void setVideoProgress() {

        current_pos = binding.layoutMovieWrapper.getCurrentPosition();
        total_duration = binding.layoutMovieWrapper.getDuration();
        showInfoPreview();
        binding.total.setText(Constant.GetTimeNew((long) total_duration));
        binding.current.setText(Constant.GetTimeNew((long) current_pos));
        binding.seekbar.setMax((int) total_duration);

        // The runnable reposts itself only inside the try block, so an IllegalStateException from
        // the player stops the loop for good; onDestroy and onBackPressed also cancel it through
        // the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    current_pos = binding.layoutMovieWrapper.getCurrentPosition();
                    binding.current.setText(Constant.GetTimeNew((long) current_pos));
                    binding.seekbar.setProgress((int) current_pos);
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        // Seeking happens only when the finger is lifted, so dragging the thumb does not seek on
        // every step.
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                current_pos = seekBar.getProgress();
                binding.layoutMovieWrapper.seekTo((int) current_pos);
            }
        });
    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void setAdapter() {

    }

    /**
     * The back arrow goes through onBackPressed, so the save flag is still returned when the user
     * leaves this way.
     */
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
    protected void setOnClicks() {
        // The path lookup runs on an IO thread, and actionCompressVideo runs only after it
        // completes, because the command reads path.
        binding.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                disposable.add(Observable
                        .fromCallable(() -> {
                            // Below Android Q, and when the video did not come from the browser,
                            // the model's stored path is used; otherwise the URI is resolved
                            // through FileUtils and written back into the model.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isFromBrows) {
                                path = video.getPath();
                            } else {
                                path = FileUtils.getPath(context, Uri.parse(video.getUri()));
                                video.setPath(path);
                            }
                            return false;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            actionCompressVideo();
                            progressDialog.dismiss();

                        }));


            }
        });
    }

    @Override
    protected void initMethods() {

        binding.linQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is inflated on every tap, so the radio buttons always reflect the
                // current qualityLevel.
                DialogQualityBinding qualityBinding = DataBindingUtil.inflate(LayoutInflater.from(CompressPreviewActivity.this), R.layout.dialog_quality, null, false);
                qualityDialog = new BottomSheetDialog(CompressPreviewActivity.this);
                qualityDialog.setContentView(qualityBinding.getRoot());
                qualityDialog.show();

                if (qualityLevel == 0) {
                    qualityBinding.rdLow.setChecked(true);
                } else {
                    qualityBinding.rdHigh.setChecked(true);

                }

                // The listener is attached after the preselection, so the initial setChecked does
                // not fire it and close the sheet at once. Any choice other than low counts as
                // high.
                qualityBinding.rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (qualityBinding.rdLow.isChecked()) {
                            qualityLevel = 0;
                            quality = "Low Quality";
                        } else {
                            qualityLevel = 1;
                            quality = "High Quality";

                        }

                        qualityDialog.dismiss();
                        binding.txtQuality.setText(quality);
                        showInfoPreview();
                    }
                });


            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resolutionLayout:
                resolutionDialog.show();
                break;
        }
    }

    /**
     * Shows the source resolution and size, then estimates the output size from the selected
     * resolution percent, the quality level and the mute flag.
     */
    public void showInfoPreview() {


        binding.convertImage.setVisibility(View.VISIBLE);
        String videoResolution = widthVideo + "x" + heightVideo;
        String videoSizeStr = Constant.formatSize(videoSize);
        binding.beforeSizeResolution.setText(videoResolution + " (" + videoSizeStr + ")");

        // In this class qualityLevel is only ever set to 0 or 1, so this estimate always runs.
        if (qualityLevel < 2) {
            double estimatedSize = videoSize;
            // With 100,000,000 bytes at 50 percent this gives 50,000,000, the 13.6 percent cut
            // below brings it to 43,200,000, and low quality cuts it again to 37,324,800.
            estimatedSize = estimatedSize * selectedResolution.getPercent() / 100;
            estimatedSize = estimatedSize - (estimatedSize * 13.6 / 100);
            if (qualityLevel == 0) {
                estimatedSize = estimatedSize - (estimatedSize * 13.6 / 100);

            }

            // When the chosen entry's formatted percent is the text 100% and the quality matches
            // the source's own level, the cuts are dropped and only the percent scaling applies.
            if (selectedResolution.getFormatPercent().equals("100%") && qualityLevel == getQuality(widthVideo, heightVideo)) {
                estimatedSize = videoSize;
                estimatedSize = estimatedSize * selectedResolution.getPercent() / 100;
            }

            if (isMute) {
                estimatedSize = estimatedSize - (estimatedSize * 13.6 / 100);

            }

            videoResolution = selectedResolution.getFormatResolution();
            videoSizeStr = Constant.formatSize((long) estimatedSize);
            binding.afterSizeResolution.setText(videoResolution + " (" + videoSizeStr + ")");
        }

    }


    /**
     * Builds the resolution sheet once. Entries come from Constant.getListPercentResolution, the
     * first is preselected and bound to the screen, and each tap rebinds the model and recomputes
     * the estimate.
     */
    private void createResolutionDialog() {

        resolutionDialog = new BottomSheetDialog(this);
        DialogResolutionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_resolution, null, false);
        resolutionDialog.setContentView(dialogBinding.getRoot());
        setupFullHeight(resolutionDialog);
        ArrayList<Resolution> qualities = Constant.getListPercentResolution(this, video.getUri());
        // Assumes the list has at least one entry; an empty list throws IndexOutOfBoundsException
        // here.
        selectedResolution = qualities.get(0);
        binding.setModel(selectedResolution);
        qualities.get(0).setSelected(true);
        dialogBinding.resolutionList.setAdapter(new ResolutionAdapter(qualities, this, new ResolutionAdapter.OnQualityClick() {
            @Override
            public void onQualityClick(int position) {
                selectedResolution = qualities.get(position);
                binding.setModel(selectedResolution);
                resolutionDialog.dismiss();
                showInfoPreview();

            }
        }));


        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolutionDialog.dismiss();
            }
        });
    }

    /**
     * Stretches the sheet's design_bottom_sheet frame to the window height and opens it expanded;
     * it relies on setContentView having already run so the frame can be found.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (getWindowManager().getDefaultDisplay()).getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Scales the source size by the selected percent, forces even dimensions, and builds the
     * argument list that ConvertScreenActivity receives along with the input and output paths.
     */
    private void actionCompressVideo() {
        if (video.getUri() == null) return;

        int videoHeight = 0;
        int videoWidth = 0;

        if (qualityLevel < 2) {
            // An 854x480 source at 50 percent gives 427x240, and integer division drops any
            // fraction.
            videoWidth = widthVideo * selectedResolution.getPercent() / 100;
            videoHeight = heightVideo * selectedResolution.getPercent() / 100;
        }
        Log.i("actionCompressVideo", "actionCompressVideo: " + videoWidth + "--" + videoHeight);
        // Each odd dimension is lowered by one, so 427 becomes 426; libx264 needs even sizes for
        // the common 4:2:0 output.
        if (videoHeight % 2 != 0) videoHeight = videoHeight - 1;
        if (videoWidth % 2 != 0) videoWidth = videoWidth - 1;
        Log.i("actionCompressVideo", "actionCompressVideo:after " + videoWidth + "--" + videoHeight);
        ArrayList<String> ffCommand = new ArrayList<>();
        StringBuilder outPath = new StringBuilder();
        // The output goes into the app's temp folder as Compress followed by the current
        // millisecond time, so repeated runs get distinct names.
        outPath.append(Constant.getTemp(this));
        outPath.append("/");
        outPath.append("Compress" + System.currentTimeMillis());
        outPath.append(".mp4");

        ffCommand.add("-y");
        ffCommand.add("-i");
        ffCommand.add(path);
        ffCommand.add("-vf");
        // When a portrait source gets a target box wider than it is tall, the frame is shrunk to
        // fit inside the box while keeping its ratio, centred with padding at offsets (ow-iw)/2
        // and (oh-ih)/2, and its sample aspect ratio is set to 1; otherwise it is scaled straight
        // to the target size.
        if (widthVideo < heightVideo && videoWidth > videoHeight)
            ffCommand.add("scale=" + videoWidth + ":" + videoHeight + ":force_original_aspect_ratio=decrease" + "," + "pad=" + videoWidth + ":" + videoHeight + ":" + "(ow-iw)/2" + ":" + "(oh-ih)/2," + "setsar=1");
        else
            ffCommand.add("scale=" + videoWidth + ":" + videoHeight);


        ffCommand.add("-c:v");
        ffCommand.add("libx264");
        if (bitrate != 0) {
            ffCommand.add("-b:v");
            ffCommand.add(0 + "K");
        }

        // Muted output drops the audio stream; otherwise audio is copied without re-encoding, and
        // the muxing queue limit is raised to 4000 packets.
        if (isMute) {
            ffCommand.add("-an");
        } else {
            ffCommand.add("-max_muxing_queue_size");
            ffCommand.add("4000");
            ffCommand.add("-c:a");
            ffCommand.add("copy");
        }
        ffCommand.add("-preset");
        ffCommand.add("fast");
        ffCommand.add(outPath.toString());
        Intent intent = new Intent(this, ConvertScreenActivity.class);
        intent.putStringArrayListExtra(CompressPreviewActivity.FF_COMMAND, ffCommand);
        intent.putExtra(TITLE, compressVideo);
        intent.putExtra(VIDEO_PATH, path);
        intent.putExtra(OUTPUT_VIDEO_PATH, outPath.toString());
        intent.putExtra(ISFROMCOMPRESS, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code Constant.COMPRESS is the one onActivityResult checks to pass the save
        // flag back.
        startActivityForResult(intent, Constant.COMPRESS);

    }


    @Override
    protected void onPause()
    {
        super.onPause();
        if(exoPlayer != null){
            exoPlayer.setPlayWhenReady(false);
        }
        // Pausing shows the play overlay, and onResume does not restart the VideoView, so the user
        // resumes playback by hand.
        if (binding.layoutMovieWrapper.isPlaying()) {
            binding.layoutMovieWrapper.pause();
            binding.play.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(exoPlayer != null){
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        if(exoPlayer != null){
            exoPlayer.release();
        }
        // Removing the handler callbacks stops the once-a-second progress runnable from touching
        // views after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        // A deletion or path lookup still running neither touches the dialog nor starts the
        // compression from this closed screen.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if(exoPlayer != null)
            exoPlayer.release();

        handler.removeCallbacksAndMessages(null);



        // The caller reads Issave; the result code is Constant.COMPRESS rather than a standard
        // result constant.
        Intent intent = new Intent();
        intent.putExtra("Issave",IsSave);
        setResult(Constant.COMPRESS,intent);
        finish();

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data for the compress request closes this screen and passes on the save
        // flag from ConvertScreenActivity; with null data the screen stays open.
        if (requestCode == Constant.COMPRESS && data != null)
        {
            boolean isSave = data.getBooleanExtra("Issave",false);
            if (isSave)
            {
                IsSave = true;
                onBackPressed();
            }
            else
            {
                IsSave = false;
                onBackPressed();
            }
        }
    }

    /**
     * Returns 1 only when the width is at least 1080 and the height at least 720, so size checks
     * depend on orientation; 1280x720 gives 0 because its width is under 1080.
     */
    private int getQuality(int widhtOfVideo, int heightOfVideo) {
        if (widhtOfVideo >= 1080 && heightOfVideo >= 720) {
            return 1;
        } else {
            return 0;
        }
    }

}
