/*
 * Shows a finished video file in a looping preview player, lists the original's and the output's
 * size and resolution, and lets the user share the output or save a copy. initVariable reads the
 * intent extras, builds a content URI for the output, fills the labels and starts the player and a
 * 10 ms position loop, then runs Constant.DeleteUserFile on an IO thread behind a blocking
 * progress dialog. Saving copies a file of the output's name from Constant.getTemp into Downloads,
 * through MediaStore from Q on and by direct file write below. The flags isSaveDialog and IsSave
 * tie the save button, the confirmation dialog and onBackPressed together, and the result returned
 * to the caller carries IsSave.
 */
package com.galdator.videomusiceditor.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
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
import com.galdator.videomusiceditor.databinding.ActivityCompressFinalPreviewBinding;
import com.galdator.videomusiceditor.databinding.DialogProsessCancelBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.VideoInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class CompressFinalPreviewActivity extends BaseActivityBinding {

    ActivityCompressFinalPreviewBinding binding;
    public SimpleExoPlayer exoPlayer;
    /**
     * url is the input video, used only for the original's width, height and size; path and
     * outputuri describe the output.
     */
    String url,videoType,strFileName;
    VideoInfo videoInfo;
    /**
     * Used as the seekbar maximum, so it must be on the same scale as the player positions the
     * loop writes into the bar.
     */
    long duration;
    int widthVideo,heightVideo,compressedWidth,compressedHeight;
    long videoSize,compressedVideoSize;
    boolean isFromCompress;
    private ProgressDialog progressDialog;
    /**
     * Holds the background cleanup subscription started at the end of initVariable.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void setBinding() {
        binding=DataBindingUtil.setContentView(this, R.layout.activity_compress_final_preview);
        binding.setClick(this);
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setAdapter() {

    }

    /**
     * path is the output file path taken from the VideoInfo extra; outputuri is its FileProvider
     * content URI as a string, used for playback, duration and the output's dimensions.
     */
    String path="";
    String outputuri="";

    @Override
    protected void initVariable() {


        SplashActivity.isRated = true;
        
        url=getIntent().getStringExtra("url");
        videoType=getIntent().getStringExtra("videoType");
        // The VideoInfo extra is required: getPath is called at once, so a missing extra ends in a
        // NullPointerException.
        videoInfo = getIntent().getParcelableExtra(CompressPreviewActivity.VIDEO_PATH);
        path = videoInfo.getPath();

        // outputuri has to be built before settexts runs, because settexts reads the output's
        // width and height from it.
        outputuri=FileProvider.getUriForFile(context, "com.galdator.videomusiceditor.provider",
                new File(videoInfo.getPath())).toString();


        settexts();
        isFromCompress=getIntent().getBooleanExtra(CompressPreviewActivity.ISFROMCOMPRESS,false);

        // The duration is read from the content URI rather than from path, the same source the
        // player streams from.
        duration= Constant.getDurationFile(this,outputuri);
        strFileName=new File(path).getName();
        // The size card showing both versions is visible only when the caller set the
        // ISFROMCOMPRESS extra.
        if (isFromCompress){
            binding.cardSize.setVisibility(View.VISIBLE);
        }else {
            binding.cardSize.setVisibility(View.GONE);
        }


        // setPlayer must come before setPlayerSeekbar, because the position loop posted there
        // reads exoPlayer after 10 ms.
        setPlayer();



        setPlayerSeekbar();
        clicks();

        binding.playerPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pausing also seeks to 0, so this button stops and restarts from the start rather
                // than resuming. The play icon overlay is shown only while stopped.
                if (exoPlayer.isPlaying()) {

                    //means it is playing
                    if(exoPlayer!=null){
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayer.pause();
                        exoPlayer.seekTo(0);

                        binding.playPause.setVisibility(View.VISIBLE);
                        binding.playPause.setImageResource(R.drawable.play);
                    }
                } else {
                    // means it is not playing
                    if(exoPlayer!=null){
                        exoPlayer.setPlayWhenReady(true);
                        exoPlayer.play();

                        binding.playPause.setVisibility(View.GONE);
                        binding.playPause.setImageResource(R.drawable.pause);
                    }


                }


            }
        });



        // The dialog cannot be dismissed by the user, so the screen stays blocked until
        // DeleteUserFile returns on the IO thread. Its false result is ignored, and the dialog is
        // dismissed on the main thread.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        disposable.add(Observable.fromCallable(() -> {
            Constant.DeleteUserFile(context);
            return false;

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {

            progressDialog.dismiss();
        }));


    }

    /**
     * Fills the labels for both versions, e.g. a 1920 by 1080 source is shown as "1920X1080". The
     * original's values come from url; the output's come from outputuri and the file at path.
     */
    private void settexts() {
        widthVideo = Constant.getWidthVideo(this, url);
        heightVideo = Constant.getHeightVideo(this, url);
        videoSize = Constant.getFileSize(new File(url));

        binding.txtSize.setText(Constant.formatSize(videoSize));
        binding.txtResolution.setText(widthVideo + "X" + heightVideo);

        compressedWidth = Constant.getWidthVideo(this, outputuri);
        compressedHeight = Constant.getHeightVideo(this, outputuri);
        compressedVideoSize = Constant.getFileSize(new File(path));


        binding.txtCompressedSize.setText(Constant.formatSize(compressedVideoSize));
        binding.txtCompressedResolution.setText(compressedWidth + "X" + compressedHeight);
    }

    private void setPlayer() {

        exoPlayer = new SimpleExoPlayer.Builder(binding.exoPlayer.getContext()).build();

        // REPEAT_MODE_ONE restarts the same item when it ends, so the preview loops until paused
        // or released.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

        // Every callback is empty; playback errors are not reported on screen.
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        });


        binding.exoPlayer.setPlayer(exoPlayer);
        String userAgent = Util.getUserAgent(binding.exoPlayer.getContext(), getString(R.string.app_name));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(
                        outputuri));
        // The arguments are resetPosition true and resetState false, so playback starts at
        // position 0. setPlayWhenReady then starts it as soon as enough data is buffered.
        exoPlayer.prepare(progressiveMediaSource, true, false);
        exoPlayer.setPlayWhenReady(true);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the foreground stops and rewinds a playing video and shows the play icon. A
        // paused video is left as it is.
        if (exoPlayer.isPlaying()) {

            //means it is playing
            if(exoPlayer!=null){
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.pause();
                exoPlayer.seekTo(0);

                binding.playPause.setVisibility(View.VISIBLE);
                binding.playPause.setImageResource(R.drawable.play);
            }
        }
    }

    Handler handler=new Handler();
    Runnable runnable;
    private void setPlayerSeekbar() {

        // Copies the player position into the time label and the seekbar about every 10 ms, then
        // posts itself again.
        runnable = new Runnable() {
            @Override
            public void run() {
                binding.currentPos.setText(Constant.formatTime(exoPlayer.getCurrentPosition()));
                binding.seekbar.setProgress((int) (exoPlayer.getCurrentPosition()));


                // Reschedules itself; onBackPressed and onDestroy remove it from the handler.
                handler.postDelayed(this::run, 10);

            }
        };

        binding.totalDuration.setText(Constant.formatTime(duration));
        // The bar's max equals the duration, so a progress value maps directly to a player
        // position for seekTo.
        binding.seekbar.setMax((int) duration);
        handler.postDelayed(runnable, 10);


        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The loop's setProgress calls also land here with fromUser false. Seeking only on
                // user drags keeps the loop from feeding positions back into the player.
                if (fromUser){
                    exoPlayer.seekTo(progress);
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

    private void clicks() {

    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    public void onClick(View view) {

        // Cancel clears IsSave and goes through onBackPressed. Unless isSaveDialog is already set,
        // that shows the exit confirmation instead of closing.
        if (view.getId()==R.id.cancel_button){
            IsSave=false;
            onBackPressed();
        }
        if (view.getId()==R.id.share){
            // The "null" string asks for an unrestricted send, so the system offers every app that
            // accepts video/mp4. The other buttons pin one package name.
            shareVideo(new File(path),"null");
        }if (view.getId()==R.id.whatsaap){
            shareVideo(new File(path),"com.whatsapp");
        }if (view.getId()==R.id.insta){
            shareVideo(new File(path),"com.instagram.android");
        }if (view.getId()==R.id.facebook){
            shareVideo(new File(path),"com.facebook.katana");
        }if (view.getId()==R.id.messenger){
            shareVideo(new File(path),"com.facebook.orca");
        }if (view.getId()==R.id.cardSave){
            // Setting isSaveDialog lets the onBackPressed below finish at once instead of asking
            // for confirmation. The copy runs on the main thread before that, and IsSave tells
            // whether it succeeded.
            IsSave=true;
            isSaveDialog=true;
            // From Q on, the copy goes through a MediaStore record; below Q it is written straight
            // to a folder. Both names reduce to the last path segment, e.g. "/a/b/out.mp4" gives
            // "out.mp4".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                IsSave = SaveFile(context, Uri.parse(path).getLastPathSegment(), Constant.COMPRESS_VIDEO_FOLDER_NAME);

            } else {
                IsSave = saveVideoFileBELOW28(context, new File(path).getName(), Constant.COMPRESS_VIDEO_FOLDER_NAME);
            }

            onBackPressed();
        }
    }

    /**
     * A file outside the provider's configured paths makes getUriForFile throw. A pinned package
     * that is not installed makes startActivity throw. The catch turns both into the same toast.
     */
    public void shareVideo(File file, String shareWith) {
        try {
            Uri uri = FileProvider.getUriForFile(CompressFinalPreviewActivity.this,
                    context.getApplicationContext().getPackageName() + ".provider", file);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

            shareIntent.setType("video/mp4");

            // Without a package, the intent stays a plain ACTION_SEND. With one, delivery is
            // restricted to that app only.
            if (shareWith.equals("null")) {
                shareIntent.setAction(Intent.ACTION_SEND);
            } else {
                shareIntent.setPackage(shareWith);
            }

            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            startActivity(shareIntent);

        } catch (Exception e) {
            Toast.makeText(this,"No application found",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private boolean appInstalledOrNot(String packageName) {


        // Reports true when the package manager knows the package, and false on
        // NameNotFoundException. Nothing here calls it.
        PackageManager pm = this.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }

    /**
     * Creates a Downloads/APP_NAME/folder entry, then copies the temp file into it. On IOException
     * a record that was already created is deleted. Returns whether the copy was saved.
     */
    public static boolean SaveFile(Context context, String sourceFilename, String folder) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        OutputStream stream = null;


        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFilename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*");
            // The record lands in a relative path built as Downloads, then Constant.APP_NAME, then
            // folder, with the display name taken from the temp file name.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + Constant.APP_NAME + "/" + folder);

            final Uri contentUri = MediaStore.Files.getContentUri("external");

            uri = resolver.insert(contentUri, contentValues);

            // A null insert result is turned into an IOException, so it takes the same failure
            // path as a stream error.
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            // This stream only checks that the record is writable; saveVideoFile opens its own
            // stream for the copy.
            stream = resolver.openOutputStream(uri);

            if (stream == null) {
                throw new IOException("Failed to get output stream.");
            }

            // An IOException from the copy is caught below, where the half-made record is deleted
            // and false is returned.
            saveVideoFile(context, uri, sourceFilename);
            return true;

        } catch (IOException e) {
            // When the insert itself failed there is no record to delete, and no toast is shown
            // either.
            if (uri != null) {
                Toast.makeText(context, "Error When Creating", Toast.LENGTH_SHORT).show();
                resolver.delete(uri, null, null);
            }
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Copies the whole temp file named name into uri. The cast needs the resolver to return a
     * FileOutputStream; both streams are closed either way, and a failure reaches the caller.
     */
    public static void saveVideoFile(Context context, Uri uri, String name) throws IOException {
        try (FileOutputStream fileOutputStream = (FileOutputStream) context.getContentResolver().openOutputStream(uri);
             FileInputStream fileInputStream = new FileInputStream(new File(Constant.getTemp(context), name))) {

            // A single channel transfer from offset 0 over the input's full size copies the file
            // without a manual buffer loop.
            FileChannel inputChannel = fileInputStream.getChannel();
            FileChannel outputChannel = fileOutputStream.getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            fileOutputStream.flush();
        }
    }

    /**
     * Writes into Constant.getDownloadFolder(context, folder), replacing any file of the same
     * name. Errors are logged, and the result tells whether the copy was saved.
     */
    public static boolean saveVideoFileBELOW28(Context context, String name, String folder) {
        // Opening a FileOutputStream on fpath truncates any existing file of the same name before
        // the copy.
        File fpath = new File(Constant.getDownloadFolder(context, folder), name);
        try (FileOutputStream fileOutputStream = new FileOutputStream(fpath);
             FileInputStream fileInputStream = new FileInputStream(new File(Constant.getTemp(context), name))) {

            FileChannel inputChannel = fileInputStream.getChannel();
            FileChannel outputChannel = fileOutputStream.getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Only below Q is the new file passed to Constant.refreshGallery; the MediaStore path
        // needs no such step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Constant.refreshGallery(fpath, context);
        }
        return true;
    }


    boolean isChange=false;

    /**
     * IsSave is returned to the caller as the "Issave" extra; isSaveDialog decides whether a back
     * press finishes or asks first.
     */
    boolean IsSave=false;
    boolean isSaveDialog=false;
    @Override
    public void onBackPressed() {

        // This branch releases the player, stops the loop and returns result code
        // Constant.COMPRESS with IsSave. It is reached after save, after YES in the dialog, or
        // when isSaveDialog is already set.
        if (isSaveDialog){
            if(exoPlayer!=null){
                exoPlayer.release();
            }
            // Stops the 10 ms position loop, which would otherwise keep reading the released
            // player. onDestroy does the same when the system closes the screen.
            handler.removeCallbacksAndMessages(null);
            Intent intent=new Intent();
            intent.putExtra("Issave",IsSave);
            setResult(Constant.COMPRESS,intent);
            finish();
            super.onBackPressed();
        }else {
            SaveConfirmation();
        }



    }

    @Override
    protected void onDestroy() {
        // The system may close the screen without a back press: the loop stops and the player
        // is released here too.
        handler.removeCallbacksAndMessages(null);
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * YES leaves with IsSave false. Close only closes the dialog, so the next back press asks
     * again.
     */
    public void SaveConfirmation() {
        final DialogProsessCancelBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_prosess_cancel, null, false);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // Back presses and outside taps do not close the dialog, so only YES or the close icon can
        // leave it.
        dialog.setCancelable(false);
        dialogBinding.txtOk.setText("YES");
        dialogBinding.txtMessage.setText("Are you sure you want to exit without save video?");
        dialogBinding.txtTitle.setText("Save Confirmation");
        dialogBinding.llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag set, calling onBackPressed again takes the finishing branch, so
                // the player is released and the loop stopped before the screen closes.
                isSaveDialog=true;
                dialog.dismiss();
                onBackPressed();
            }


        });
        dialogBinding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }


        });
    }


}
