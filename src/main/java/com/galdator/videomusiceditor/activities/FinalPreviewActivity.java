/*
 * Plays a finished video from the "path" extra, lets the user share it or save a copy into a
 * Downloads subfolder, and reports back whether it was saved. setBinding picks the toolbar text
 * from button_name and loads the video. Once the player is prepared, it starts playback and a
 * once-per-second tick that keeps the seek bar and time labels in step. Saving copies the file of
 * the same name from Constant.getTemp on an io thread: through a new MediaStore row from Android
 * 10 (Q) up, or straight to a file in Constant.getDownloadFolder below it. Until a save starts or
 * the user confirms leaving, back shows a confirmation; after that, onBackPressed sets the result
 * code matching button_name with the "Issave" flag and finishes.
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
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityFinalPreviewBinding;
import com.galdator.videomusiceditor.databinding.DialogProsessCancelBinding;
import com.galdator.videomusiceditor.helpers.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Locale;

public class FinalPreviewActivity extends BaseActivityBinding {
    ActivityFinalPreviewBinding binding;
    /**
     * Both in milliseconds, as returned by the video view.
     */
    double current_pos, total_duration;
    String path;
    /**
     * Chooses the toolbar text, the save folder and the result code; a value matching none of the
     * three constants sets no title, starts no copy on save and sets no result on exit, so the
     * caller gets RESULT_CANCELED.
     */
    int button_name;
    /**
     * IsSave is the value returned as "Issave"; isSaveDialog, once true, makes onBackPressed close
     * the screen instead of asking for confirmation.
     */
    boolean isAppInstalled,IsSave=false,isSaveDialog=false;
    /**
     * Holds the subscriptions of the background save.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    private ProgressDialog progressDialog;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so its posted runnables run there and may touch the views.
     */
    Handler handler = new Handler();

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_final_preview);
        binding.setClick(this);
        path = getIntent().getStringExtra("path");
        SplashActivity.isRated = true;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        button_name = getIntent().getIntExtra("button_name", 0);
        if (button_name == Constant.MUTE_VIDEO_BUTTON) {
            binding.toolBartxt.setText("Successfully Mute Video");
        } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
            binding.toolBartxt.setText("Successfully Add Audio to Video");

        } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
            binding.toolBartxt.setText("Successfully Add Mixing Audio");

        }
        // The controller is attached and then removed again by setMediaController(null), so
        // playback is driven only by the custom seek bar, the frame tap and the play button.
        MediaController mediacontroller = new MediaController(this);
        mediacontroller.setAnchorView(binding.layoutMovieWrapper);

        // An exception from setVideoPath is only logged, and setup carries on.
        try {
            binding.layoutMovieWrapper.setVideoPath(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.layoutMovieWrapper.setMediaController(mediacontroller);
        binding.layoutMovieWrapper.requestFocus();
        binding.layoutMovieWrapper.setMediaController(null);

        binding.play.setVisibility(View.GONE);

        // The duration is known only once the player is prepared, which is why the progress setup
        // waits for this callback.
        binding.layoutMovieWrapper.setOnPreparedListener(mediaPlayer -> {

            binding.layoutMovieWrapper.start();
            setVideoProgress();
        });

        binding.layoutMovieWrapper.setOnCompletionListener(mediaPlayer -> binding.play.setVisibility(View.VISIBLE));

        // A tap on the frame only pauses; resuming goes through the play button.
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
     * reposts itself every 1000 ms until onDestroy removes it. An IllegalStateException from the
     * player skips the repost and ends the updates.
     */
    public void setVideoProgress() {
        current_pos = binding.layoutMovieWrapper.getCurrentPosition();
        total_duration = binding.layoutMovieWrapper.getDuration();
        binding.total.setText(timeConversion((long) total_duration));
        binding.current.setText(timeConversion((long) current_pos));
        binding.seekbar.setMax((int) total_duration);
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

        // Dragging does not seek; the position is applied only when the touch is released.
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress is already in milliseconds, because the bar's maximum was set to
                // the duration.
                current_pos = seekBar.getProgress();
                binding.layoutMovieWrapper.seekTo((int) current_pos);
            }
        });
    }

    public String timeConversion(long value) {
        String songTime;
        // Takes milliseconds. Example: 3725000 gives hrs 1, mns 62 % 60 = 2 and scs 5000 / 1000 =
        // 5, so "01:02:05"; 65000 gives no hours and "01:05".
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;
        if (hrs > 0) {
            songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            songTime = String.format("%02d:%02d", mns, scs);
        }
        return songTime;
    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_button) {
            // Cancel goes through onBackPressed, so unless a save has already begun, the user is
            // asked to confirm first.
            IsSave=false;
            onBackPressed();
        }
        if (view.getId() == R.id.share) {
            // The string "null" leaves the package unset, letting the system resolve any app that
            // handles video/mp4; each of the other ids pins the intent to one package.
            shareVideo(new File(path), "null");
        }
        if (view.getId() == R.id.whatsaap) {
            shareVideo(new File(path), "com.whatsapp");
        }
        if (view.getId() == R.id.insta) {
            shareVideo(new File(path), "com.instagram.android");
        }
        if (view.getId() == R.id.facebook) {
            shareVideo(new File(path), "com.facebook.katana");

        }
        if (view.getId() == R.id.messenger) {
            shareVideo(new File(path), "com.facebook.orca");

        }
        if (view.getId() == R.id.save) {
            // Both flags are set before the copy starts, so a back press during or after the save
            // closes the screen instead of asking.
            IsSave=true;
            isSaveDialog=true;
            if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                progressDialog.show();
                disposable.add(
                        Observable.fromCallable(() -> {
                                    allSave(Constant.MUTE_VIDEO_FOLDER_NAME);
                            return false;
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b -> {
                                    // After a successful copy the screen closes through
                                    // onBackPressed, reporting Issave true.
                                    progressDialog.dismiss();
                                    onBackPressed();

                                }, this::saveFailed));

            } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                progressDialog.show();
                disposable.add(
                        Observable.fromCallable(() -> {
                                    allSave(Constant.ADD_AUDIO_VIDEO_FOLDER_NAME);
                            return false;
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b -> {
                                    progressDialog.dismiss();
                                    onBackPressed();
                                }, this::saveFailed));
            } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                progressDialog.show();
                disposable.add(
                        Observable.fromCallable(() -> {
                                    allSave(Constant.MIXING_VIDEO_FOLDER_NAME);
                            return false;
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b -> {
                                    progressDialog.dismiss();
                                    onBackPressed();

                                }, this::saveFailed));
            }

        }

    }

    /**
     * A save that failed is shown, and the screen closes reporting the video as not saved.
     */
    private void saveFailed(Throwable error) {
        error.printStackTrace();
        progressDialog.dismiss();
        Toast.makeText(context, "Error When Creating", Toast.LENGTH_SHORT).show();
        // isSaveDialog stays true, so the following onBackPressed closes the screen rather than
        // showing the confirmation.
        IsSave = false;
        onBackPressed();
    }

    /**
     * The file is always read from Constant.getTemp under the last segment of path. The slash
     * before it is kept, so "/x/out.mp4" yields "/out.mp4". A failed copy is thrown to the caller.
     */
    public void allSave(String folderName) throws IOException {
        // A path with no slash gives lastIndexOf -1, and substring(-1) throws
        // StringIndexOutOfBoundsException, which also ends in saveFailed.
        String filenamewithdot = path.substring(path.lastIndexOf("/"));
        // Android 10 (Q) and later go through MediaStore, whose RELATIVE_PATH column exists only
        // from that version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SaveFile(context, filenamewithdot, folderName);

        } else {

            saveVideoFileBELOW28(context, filenamewithdot, folderName);

        }
    }

    public void shareVideo(File filePath, String shareWith) {
        try {
            // The authority is the package name plus ".provider"; the IllegalArgumentException
            // FileProvider throws for a file outside its configured paths is caught below and
            // shows the same toast.
            Uri uri = FileProvider.getUriForFile(
                    FinalPreviewActivity.this,
                    FinalPreviewActivity.this.getApplicationContext().getPackageName() + ".provider",
                    filePath);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");
            if (shareWith.equals("null")) {
                intent.setAction(Intent.ACTION_SEND);
            } else {
                intent.setPackage(shareWith);
            }
            // Lets the receiving app read the content URI without a storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // With a pinned package that is not installed, startActivity throws
            // ActivityNotFoundException, which is caught below.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(FinalPreviewActivity.this, "No application found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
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

    /**
     * Creates a MediaStore entry under Downloads/APP_NAME/folderName, with fileName as display
     * name and a generic video MIME type, then fills it from the temp copy. From allSave, fileName
     * arrives with its leading slash.
     */
    public static void SaveFile(Context context, String fileName, String folderName) throws IOException {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + Constant.APP_NAME + "/" + folderName);

        OutputStream outputStream = null;
        Uri uri = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The inserted row is deleted again on IOException, so a failed save leaves no empty
            // MediaStore entry, and the failure is passed on to the caller.
            uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            // This stream only proves that the row is writable. saveVideoFile opens its own stream
            // to copy into.
            outputStream = contentResolver.openOutputStream(uri);

            if (outputStream == null) {
                throw new IOException("Failed to get output stream.");
            }
            saveVideoFile(context, uri, fileName);
        } catch (IOException e) {
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            throw e;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the temp file named fileName into the given MediaStore URI; new File(parent, child)
     * joins even a name starting with a slash under the temp folder. The cast needs the resolver's
     * stream to be a FileOutputStream so its channel can be reached; any other stream type throws
     * ClassCastException.
     */
    public static void saveVideoFile(Context mContext, Uri uri, String fileName) throws IOException {

        try (FileOutputStream outputStream = (FileOutputStream) mContext.getContentResolver().openOutputStream(uri);
             FileInputStream inputStream = new FileInputStream(new File(Constant.getTemp(mContext), fileName))) {
            FileChannel fromChannel = inputStream.getChannel();
            FileChannel dstChannel = outputStream.getChannel();
            // Copies the whole temp file in one channel transfer. Both streams are closed either
            // way, and a failure reaches the caller.
            fromChannel.transferTo(0, fromChannel.size(), dstChannel);
            outputStream.flush();
        }
    }

    public static void saveVideoFileBELOW28(Context mContext, String fileNameWithdot, String folderName) throws IOException {
        // Below Q the copy goes straight to a file in Constant.getDownloadFolder for folderName;
        // FileOutputStream truncates an existing file of that name, so it is overwritten.
        File file = new File(Constant.getDownloadFolder(mContext, folderName), fileNameWithdot);
        // Both streams are closed either way, and a failed copy reaches the caller.
        try (FileOutputStream outputStream = new FileOutputStream(file);
             FileInputStream inputStream = new FileInputStream(new File(Constant.getTemp(mContext), fileNameWithdot))) {
            FileChannel srcChannel = inputStream.getChannel();
            FileChannel dstChannel = outputStream.getChannel();
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            outputStream.flush();
        }
        // allSave calls this method only below Q, so from there the gallery refresh always runs
        // with the written file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Constant.refreshGallery(file, mContext);
        }
    }

    String safUriToFFmpegPath(Uri uri) {
        try {
            ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "r");
            int fileDescriptor = descriptor.getFd();
            return String.format(Locale.getDefault(), "pipe:%d", fileDescriptor);
        } catch (FileNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // Until a save starts or the user confirms leaving, back shows SaveConfirmation and the
        // screen stays open.
        if(!isSaveDialog){
            SaveConfirmation();
        }else{
            Intent intent = new Intent();
            intent.putExtra("Issave",IsSave);
            // The result code names the operation and the extra tells whether it was saved; any
            // other button_name sets no result.
            if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                setResult(Constant.MUTE_VIDEO,intent);
            } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                setResult(Constant.ADD_AUDIO_VIDEO,intent);
            } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                setResult(Constant.MIXING_VIDEO,intent);
            }
            finish();
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the progress ticks, which would otherwise keep the closed screen alive.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Reuses the cancel dialog's layout and rewrites its title, message and OK label.
     */
    public void SaveConfirmation() {
        DialogProsessCancelBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_prosess_cancel, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // Back and outside taps cannot close the dialog; only YES or the close icon do.
        dialog.setCancelable(false);
        dialogBinding.txtOk.setText("YES");
        dialogBinding.txtMessage.setText("Are you sure you want to exit without save video?");
        dialogBinding.txtTitle.setText("Save Confirmation");
        // YES leaves without saving, IsSave as it was. Close only closes the dialog, so the next
        // back press asks again.
        dialogBinding.llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
