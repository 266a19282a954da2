/*
 * Runs an FFmpeg command handed over in the intent against a source video, shows its progress,
 * passes the output on to a final preview screen and relays that screen's save answer back to its
 * own caller. initVariable reads the extras and measures the source duration. It registers a
 * library-wide statistics callback that turns processed time into a percentage, then starts the
 * command asynchronously. A successful run opens CompressFinalPreviewActivity for a result, and
 * onActivityResult forwards its "Issave" flag under Constant.COMPRESS and closes; a failed run
 * shows a toast and closes. The cancel button and the back press open the same confirmation
 * dialog, which the completion callback dismisses through the shared cancelDialog field if it is
 * still open.
 */
package com.galdator.videomusiceditor.activities;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityConvertScreenBinding;
import com.galdator.videomusiceditor.databinding.DialogProsessCancelBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.VideoInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class ConvertScreenActivity extends BaseActivityBinding {
    ActivityConvertScreenBinding binding;
    /**
     * videoPath is the source, used for the duration and passed on as "url"; outputVideoPath is
     * only read here, then scanned and handed to the next screen once the command succeeds.
     */
    String videoPath,outputVideoPath,title;
    /**
     * IsSave holds the flag sent back in the "Issave" extra; isFromCompress is passed through
     * unchanged to the final preview.
     */
    boolean  isFromCompress=false,IsSave=false,IsRunning=false;
    /**
     * Duration of the source and the divisor of the progress percentage; a zero is replaced by 1
     * below so the division cannot fail.
     */
    long vDuration;
    boolean isFromBrows;
    Dialog cancelDialog;
    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_convert_screen);
        isFromBrows=getIntent().getBooleanExtra("isFromBrows",false);
        binding.setClick(this);
    }

    @Override
    protected void initVariable() {
        videoPath=getIntent().getStringExtra(CompressPreviewActivity.VIDEO_PATH);
        outputVideoPath=getIntent().getStringExtra(CompressPreviewActivity.OUTPUT_VIDEO_PATH);
        isFromCompress=getIntent().getBooleanExtra(CompressPreviewActivity.ISFROMCOMPRESS,false);
        title=getIntent().getStringExtra(CompressPreviewActivity.TITLE);
        // The FF_COMMAND extra must be present, since a missing list makes the toArray call below
        // throw.
        List<String> commandArrayList = getIntent().getStringArrayListExtra(CompressPreviewActivity.FF_COMMAND);

        String[] command = commandArrayList.toArray(new String[0]);
        // binding.gif is set up in setBinding, so setBinding must have run before this method.
        Glide.with(this).asGif().load(R.raw.progress).into(binding.gif);
        // The duration is read through a FileProvider content URI for videoPath; FileProvider
        // throws IllegalArgumentException for a file outside the paths configured for that
        // authority.
        vDuration = Constant.getDurationFile(this, FileProvider.getUriForFile(
                context,
                "com.galdator.videomusiceditor.provider",new File(videoPath)).toString());
        // The callback is stored in the library's static Config rather than in this screen, so it
        // stays registered until onDestroy clears it; label updates are moved onto the UI thread
        // with runOnUiThread.
        Config.enableStatisticsCallback(new StatisticsCallback() {
            public void apply(Statistics newStatistics) {
                if (newStatistics != null) {
                    binding.progressbar.setProgress(0);
                    long time = newStatistics.getTime();
                    if (time > 0) {
                        // percentage of the processed time against the source duration
                        final int progressPercent = new BigDecimal(time).multiply(new BigDecimal(100)).divide(new BigDecimal(vDuration == 0 ? 1 : vDuration), 0, BigDecimal.ROUND_HALF_UP).intValueExact();
                        ConvertScreenActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                binding.progressbar.setProgress(progressPercent);
                                binding.percenttxt.setText(progressPercent + " %");
                                // Above 90 percent the label reads "Almost Done...", at 90 or
                                // below "Please Wait...".
                                if (progressPercent > 90) {
                                    binding.wait.setText("Almost Done...");
                                } else {
                                    binding.wait.setText("Please Wait...");
                                }
                            }

                        });
                    }
                }
            }
        });

        // executeAsync returns at once; the callback receives the run's return code when it
        // succeeds, is cancelled or fails.
        FFmpeg.executeAsync(command, new ExecuteCallback() {

            @Override
            public void apply(final long executionId, int returnCode) {
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    // SUCCESS
                    IsRunning=true;
                    // cancelDialog is set only once the cancel prompt has been opened, so it can
                    // be null here.
                    if (cancelDialog != null) {
                        if (cancelDialog.isShowing()) {
                            cancelDialog.dismiss();
                        }
                    }

                    Constant.scanFile(
                            ConvertScreenActivity.this,
                            outputVideoPath);

                    // Started for a result so the preview's save answer comes back to
                    // onActivityResult under Constant.COMPRESS; the VideoInfo carries
                    // outputVideoPath in both path fields.
                    Intent intent =  new Intent(
                            ConvertScreenActivity.this,
                            CompressFinalPreviewActivity.class);
                    intent.putExtra(
                            CompressPreviewActivity.VIDEO_PATH,
                            new VideoInfo(outputVideoPath,0,0,outputVideoPath)
                    );
                    intent.putExtra("url", videoPath).putExtra("videoType", ".mp4");
                    intent.putExtra(CompressPreviewActivity.ISFROMCOMPRESS, isFromCompress);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a CompressFinalPreviewActivity is already
                    // in the task, the activities above it are closed first.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent,Constant.COMPRESS);


                } else if (returnCode == Config.RETURN_CODE_CANCEL) {
                    Log.i(Config.TAG, "Async command execution cancelled by user.");
                } else {
                    Log.i(Config.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
                    // The failure is shown and the screen closes without a result, so the user is
                    // back on the preview.
                    Toast.makeText(ConvertScreenActivity.this, "Error When Processing", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

    }

    @Override
    protected void initMethods() {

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
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            cancle();
        }
    }

    /**
     * Each call builds a new dialog and stores it in cancelDialog, so the completion callback can
     * dismiss only the latest one.
     */
    public void cancle() {
        DialogProsessCancelBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_prosess_cancel, null, false);
        cancelDialog = new Dialog(this);
        cancelDialog.setContentView(dialogBinding.getRoot());
        Window window = cancelDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        cancelDialog.show();
        // Back and outside taps do not close the dialog; only OK or the close icon do.
        cancelDialog.setCancelable(false);
        dialogBinding.llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FFmpeg.cancel();
                IsSave=false;
                cancelDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("Issave", IsSave);
                // The result code is Constant.COMPRESS rather than RESULT_OK, with Issave false.
                setResult(Constant.COMPRESS, intent);
                finish();
            }
        });
        dialogBinding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data or another request code leaves this screen open; otherwise both branches
        // report the preview's Issave value with result code Constant.COMPRESS and close.
        if (requestCode==Constant.COMPRESS && data!=null){
            if (data.getBooleanExtra("Issave",false)){
                IsSave=true;
                Intent intent = new Intent();
                intent.putExtra("Issave", IsSave);
                setResult(Constant.COMPRESS, intent);
                finish();
            }else {
                IsSave=false;
                Intent intent = new Intent();
                intent.putExtra("Issave", IsSave);
                setResult(Constant.COMPRESS, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {

            // Back never closes the screen directly; it always goes through the cancel dialog.
            cancle();
    }

    @Override
    protected void onDestroy() {
        // The global statistics callback lets go of this screen and its views.
        Config.enableStatisticsCallback(null);
        super.onDestroy();
    }
}
