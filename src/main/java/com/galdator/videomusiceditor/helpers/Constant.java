/*
 * Static helpers for an Android video editor. They open links with a fallback page, manage two
 * app-private scratch folders and a public Downloads output folder, and measure and format file
 * sizes and durations. They also ask the media scanner to index new files and run a rating dialog
 * that records its outcome through AppPref and can open an email composer. Video dimensions are
 * read with MediaMetadataRetriever and turned into a list of scale percentages.
 * getListPercentResolution calls getWidthVideo and getHeightVideo, and each of those calls
 * getVideoRotate, so one video Uri is opened several times per call.
 */
package com.galdator.videomusiceditor.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.galdator.videomusiceditor.BuildConfig;
import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.model.Resolution;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so the class is used without creating instances.
 */
public class Constant {

    /**
     * Title shown by both showDialogRate and showDialogRateAction.
     */
    public final static String RATTING_BAR_TITLE = "Support us by giving rate and your precious review !!" +
            "\nIt will take few seconds only.";
    public static String DISCLOSURE_DIALOG_DESC = "We would like to inform you regarding the 'Consent to Collection and Use Of PostFeed'\n" +
            "\n" +
            "To save videos in your phone, allow access to Storage Permission.\n" +
            "\n" +
            "We store your data on your device only, we don’t store them on our server.";
    /**
     * Fallback page for openUrl when the requested link has no handler.
     */
    public static String PRIVACY_POLICY_URL = "https://policies.example/privacy";
    public static String TERMS_OF_SERVICE_URL = "https://policies.example/terms";
    public static String OTHERADD_URL = "https://play.google.com/store/apps/details?id=com.example.otherapp";
    public static String APP_NAME = "Music Video Editor";
    public static String EMAIL = "feedback@app-support.example";
    /**
     * Each feature code is 100 plus its button number: mute 101/1, add audio 102/2, mixing 103/3,
     * compress 104/4.
     */
    public static int COMPRESS = 104;
    public static int COMPRESS_VIDEO_BUTTON = 4;
    public static int ADD_AUDIO_VIDEO = 102;
    public static int ADD_AUDIO_VIDEO_BUTTON = 2;
    public static int MUTE_VIDEO = 101;
    public static int MUTE_VIDEO_BUTTON = 1;
    public static int MIXING_VIDEO = 103;
    public static int MIXING_VIDEO_BUTTON = 3;
    public static int SHARE = 1001;
    /**
     * Prefix only; showDialogRate appends the package name to form the full store link.
     */
    public static final String APP_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    public static String ADD_AUDIO_VIDEO_FOLDER_NAME = "Add Audio";
    public static String MUTE_VIDEO_FOLDER_NAME = "Mute Video";
    public static String MIXING_VIDEO_FOLDER_NAME = "Mixing";
    public static String COMPRESS_VIDEO_FOLDER_NAME = "Compress";
    public static final String ISSAVE = "Issave";

    /**
     * Opens any link with ACTION_VIEW and falls back to the privacy page if no app can handle it.
     */
    public static void openUrl(Context context, String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the viewer out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // starts it in its own task on each call. The fallback intent on the next attempt carries
        // none of these flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If nothing can handle the link, the privacy policy page is opened instead. When
            // nothing can open that either, the tap does nothing.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.PRIVACY_POLICY_URL)));
            } catch (ActivityNotFoundException none) {
                none.printStackTrace();
            }
        }
    }

    /**
     * Sends a media-scan broadcast for one file so it shows up in media apps. A null file sends
     * nothing, and any exception is printed rather than thrown.
     */
    public static void refreshFiles(Context context, File f) {
        try {
            if (f != null) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(f));
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the temp folder from getTemp. Only direct children are deleted and each delete
     * result is ignored, so a non-empty subfolder stays because File.delete cannot remove it.
     */
    public static void DeleteTempFile(Context context) {
        File filepath;
        filepath = getTemp(context);
        File[] contents = filepath.listFiles();
        if (contents != null && contents.length > 0)
            for (int i = 0; i < contents.length; i++)
                contents[i].delete();
    }

    /**
     * Same one-level clear as DeleteTempFile, applied to the folder from getuserfiles.
     */
    public static void DeleteUserFile(Context context) {
        File filepath;
        filepath = getuserfiles(context);
        File[] contents = filepath.listFiles();
        if (contents != null && contents.length > 0)
            for (int i = 0; i < contents.length; i++)
                contents[i].delete();
    }

    /**
     * Same broadcast as refreshFiles but without the null check, and it logs the Uri first. Any
     * exception, including one from a null file, is printed.
     */
    public static void refreshGallery(File file, Context context) {
        try {
            Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            Log.i("refreshGallery", "refreshGallery: " + uri);
            i.setData(uri);
            context.sendBroadcast(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public static File getTemp(Context context) {
        File filepath;
        filepath = new File(context.getFilesDir(), "temp");
        if (!filepath.exists())
            filepath.mkdirs();
        return filepath;
    }

    @NonNull
    public static File getuserfiles(Context context) {
        File filepath;
        filepath = new File(context.getFilesDir(), "userfiles");
        if (!filepath.exists())
            filepath.mkdirs();
        return filepath;
    }

    /**
     * Builds Downloads/APP_NAME/folder; for example, folder "Mute Video" gives Downloads/Music
     * Video Editor/Mute Video. The folder is created on demand and returned even if creation
     * fails.
     */
    public static File getDownloadFolder(Context context, String folder) {

        File fileMedia = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), APP_NAME + "/" + folder);
        if (!fileMedia.exists())
            fileMedia.mkdirs();
        return fileMedia;
    }

    /**
     * Counts only files that isVideoFile accepts. A plain file with a video name returns its own
     * length, and null or missing input returns 0.
     */
    public static long getFileSize(File file) {
        if (file != null && file.exists()) {
            if (!file.isDirectory() && isVideoFile(file.getAbsolutePath()))
                return file.length();
            long length = 0;
            // Only the starting file is ever queued, so the loop runs once. It sums the direct
            // children whose names look like video, without descending into subfolders. A plain
            // non-video file has no children and yields 0.
            List<File> files = new LinkedList<File>();
            files.add(file);
            File tempFile = null;
            while (!files.isEmpty()) {
                tempFile = files.remove(0);
                if (tempFile.exists()) {
                    File[] tempList = tempFile.listFiles();
                    if (tempList != null && tempList.length != 0) {
                        // Example: a folder holding a.mp4 of 10 MB, notes.txt and sub/b.mp4 sums
                        // to 10 MB.
                        for (File temp : tempList) {
                            if (isVideoFile(temp.getAbsolutePath()))
                                length += temp.length();
                        }
                    }
                }
            }
            return length;
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 when the Uri can't be opened. getStatSize reports -1 when the size is not known.
     * The descriptor is closed after the size is read.
     */
    public static long getFileSizefromuri(Uri uri, Context context) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return descriptor.getStatSize();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Guesses the MIME type from the text after the last dot and accepts any type starting with
     * "video", such as video/mp4.
     */
    public static boolean isVideoFile(String path) {
        boolean video = false;
        try {
            // A path with no dot makes substring(-1) throw, and a null path throws as well. The
            // catch turns both cases into false.
            String mimeType = URLConnection.guessContentTypeFromName(path.substring(path.lastIndexOf(".")));
            if (mimeType != null && mimeType.startsWith("video")) {
                video = true;
            }
        } catch (Exception e) {
            video = false;
        }
        return video;
    }

    /**
     * Uses binary units, each 1024 times the previous one; for example, 1023 gives "1023 Bytes"
     * and 1536 gives "1.50 KB".
     */
    public static String getSize(long size) {
        /**
         * 1 KB = 1024, 1 MB = 1048576, 1 GB = 1073741824, 1 TB = 1099511627776
         **/
        long kb = 1024;
        long mb = (1024 * 1024);
        long gb = (1024 * 1024 * 1024);
        // The 1024L forces long arithmetic, because the same product in int would overflow; the gb
        // product still fits in an int.
        long tb = (1024L * 1024 * 1024 * 1024);

        // String.format without a Locale uses the device locale, so the decimal separator may be a
        // comma. Negative sizes fall into the Bytes branch.
        if (size < kb)
            return size + " Bytes";
        else if (size >= kb && size < mb)
            return String.format("%.2f", (double) size / kb) + " KB";
        else if (size >= mb && size < gb)
            return String.format("%.2f", (double) size / mb) + " MB";
        else if (size >= gb && size < tb)
            return String.format("%.2f", (double) size / gb) + " GB";
        else if (size >= tb)
            return String.format("%.2f", (double) size / tb) + " TB";
        return "";
    }

    /**
     * Minutes do not wrap at 60, and seconds are the remainder. For example, 3,725,000 ms is 62
     * minutes and 3725 − 3720 = 5 seconds, giving "62:05".
     */
    public static String GetTimeNew(long milliSec) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSec),
                TimeUnit.MILLISECONDS.toSeconds(milliSec) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSec))
        );

    }

    /**
     * Builds a rating dialog and shows it unless AppPref says feedback was already submitted, in
     * which case only a toast appears.
     */
    public static void showDialogRate(final Activity context) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(1).title(Constant.RATTING_BAR_TITLE)
                .threshold(4).icon(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.black)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.black)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(APP_PLAY_STORE_URL + context.getPackageName()).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thankYouDialogShown) {
                        // A 4 or 5 star rating marks the rate action as done; lower ratings leave
                        // the flag unchanged.
                        if (rating == 4.0 || rating == 5.0) {
                            AppPref.setIsRateUSAction(context, true);
                        }
                    }
                }).onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        // Submitting the feedback form opens the email composer with the typed
                        // feedback. It also stops the dialog from being offered again by
                        // showDialogRate.
                        EmailUs(feedback, context);
                        AppPref.setIsRateUSAction(context, true);
                        AppPref.setNeverShowRatting(context, true);
                    }
                }).build();
        // The dialog is built before this check, but it is shown only when the never-show flag is
        // unset.
        if (AppPref.isNeverShowRatting(context))
            Toast.makeText(context, "Already Submitted", Toast.LENGTH_SHORT).show();
        else {
            ratingDialog.show();
        }
    }

    /**
     * Same dialog as showDialogRate but with threshold 5. It is shown on every call without
     * checking isNeverShowRatting.
     */
    public static void showDialogRateAction(final Activity context) {

        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(1).title(Constant.RATTING_BAR_TITLE)
                .threshold(5).icon(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.black)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.black)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(APP_PLAY_STORE_URL + context.getPackageName()).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thankYouDialogShown) {
                        if (rating == 4.0 || rating == 5.0) {
                            AppPref.setIsRateUSAction(context, true);
                        }
                    }
                }).onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        // As in showDialogRate, submitting the form opens the email composer and
                        // sets both the rate-action and never-show flags.
                        EmailUs(feedback, context);
                        AppPref.setIsRateUSAction(context, true);
                        AppPref.setNeverShowRatting(context, true);
                    }
                }).build();
        ratingDialog.show();
    }

    /**
     * Converts bytes to MB in float and switches to GB only above 1000 MB. "#.##" drops trailing
     * zeros, so 2,097,152 bytes gives "2 MB" and 1100 MB gives "1.07 GB".
     */
    public static String formatSize(long size) {
        float inMB = (size / 1024.0f / 1024.0f);
        String resultStr = "";

        DecimalFormat df = new DecimalFormat("#.##");
        if (inMB > 1000) {
            resultStr = df.format((inMB / 1024)) + " GB";
        } else {
            resultStr = df.format(inMB) + " MB";
        }

        return resultStr;
    }

    /**
     * Returns the duration in milliseconds from the media's metadata, or 0 on any failure. Missing
     * metadata makes parseLong throw, which the catch turns into 0.
     */
    public static long getDurationFile(Context context, String uri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            Uri newUri = Uri.parse(uri);
            mediaMetadataRetriever.setDataSource(context, newUri);
            duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            // The retriever is released on the failure path too, and an error from that release is
            // only printed.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception releaseError) {
                releaseError.printStackTrace();
            }
            e.printStackTrace();
        }
        // Zero and negative values both come back as 0.
        if (duration > 0) {
            return duration;
        }
        return 0;
    }

    public static void scanFile(final Context context, String pathPass) {
        MediaScannerConnection.scanFile(context, new String[]{pathPass}, new String[]{"audio/*"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Lists scale options for a video, sorted by percent from largest to smallest. Width and
     * height come from the rotation-aware getters, and any failure in them propagates because
     * nothing is caught here.
     */
    public static ArrayList<Resolution> getListPercentResolution(Context context, String uri) {
        ArrayList<Resolution> listPercents = new ArrayList<>();
        int w = getWidthVideo(context, uri);
        int h = getHeightVideo(context, uri);
        // Adds the generic options 90% down to 10% in steps of 10, plus 5%, which makes ten
        // entries in total.
        for (int i = 90; i >= 10; i -= 10) {
            listPercents.add(new Resolution(w * i / 100, h * i / 100, i));
        }
        int lastDefaultPercent = 5;
        listPercents.add(new Resolution(w * lastDefaultPercent / 100,
                h * lastDefaultPercent / 100, lastDefaultPercent));
        // Percentages that scale the video height to the common standard heights
        int f2160 = 216000;
        int percent = f2160 / h;
        // Only downscales pass: percent must be below 100. The 2160 case requires percent above 5,
        // while the later cases accept 5 as well.
        if (percent < 100 && percent > 5) {
            int n = percent % 10;
            int scaledWidth = w * percent / 100;
            // Rounds percent up to the next multiple of 10; for a non-negative width this is never
            // smaller than percent, so the test below passes.
            int roundedWidth = w * (n == 0 ? percent : (percent + 10 - n)) / 100;
            if (scaledWidth <= roundedWidth) {
                // The height is the exact standard value, while the width is truncated. For
                // example, for 1920x1080 the 720 option is percent 66, giving width 1920*66/100 =
                // 1267.
                listPercents.add(new Resolution(w * percent / 100, 2160, percent));
            }
        }
        int f1440 = 144000;
        percent = f1440 / h;
        if (percent < 100 && percent >= 5) {
            int n = percent % 10;
            int scaledWidth = w * percent / 100;
            int roundedWidth = w * (n == 0 ? percent : (percent + 10 - n)) / 100;
            if (scaledWidth <= roundedWidth) {
                listPercents.add(new Resolution(w * percent / 100, 1440, percent));
            }
        }
        int f1080 = 108000;
        percent = f1080 / h;
        if (percent < 100 && percent >= 5) {
            int n = percent % 10;
            int scaledWidth = w * percent / 100;
            int roundedWidth = w * (n == 0 ? percent : (percent + 10 - n)) / 100;
            if (scaledWidth <= roundedWidth) {
                listPercents.add(new Resolution(w * percent / 100, 1080, percent));
            }
        }
        int f720 = 72000;
        percent = f720 / h;
        if (percent < 100 && percent >= 5) {
            int n = percent % 10;
            int scaledWidth = w * percent / 100;
            int roundedWidth = w * (n == 0 ? percent : (percent + 10 - n)) / 100;
            if (scaledWidth <= roundedWidth) {
                listPercents.add(new Resolution(w * percent / 100, 720, percent));
            }
        }
        int f480 = 48000;
        percent = f480 / h;
        if (percent < 100 && percent >= 5) {
            int n = percent % 10;
            int scaledWidth = w * percent / 100;
            int roundedWidth = w * (n == 0 ? percent : (percent + 10 - n)) / 100;
            if (scaledWidth <= roundedWidth) {
                listPercents.add(new Resolution(w * percent / 100, 480, percent));
            }
        }
        int f360 = 36000;
        percent = f360 / h;
        if (percent < 100 && percent >= 5) {
            int n = percent % 10;
            int scaledWidth = w * percent / 100;
            int roundedWidth = w * (n == 0 ? percent : (percent + 10 - n)) / 100;
            if (scaledWidth <= roundedWidth) {
                listPercents.add(new Resolution(w * percent / 100, 360, percent));
            }
        }
        int f240 = 24000;
        percent = f240 / h;
        if (percent < 100 && percent >= 5) {
            int n = percent % 10;
            int scaledWidth = w * percent / 100;
            int roundedWidth = w * (n == 0 ? percent : (percent + 10 - n)) / 100;
            if (scaledWidth <= roundedWidth) {
                listPercents.add(new Resolution(w * percent / 100, 240, percent));
            }
        }
        // Keeps the first entry for each percent. The generic entries come first, so a standard
        // height whose percent matches one, such as 60, is dropped.
        ArrayList<Resolution> listPercentNew = new ArrayList<>();
        for (Resolution pe : listPercents) {
            boolean isadd = false;
            for (Resolution pn : listPercentNew) {
                if (pn.getPercent() == pe.getPercent()) {
                    isadd = true;
                    break;
                }
            }
            if (!isadd) {
                listPercentNew.add(pe);
            }
        }
        Collections.sort(listPercentNew, new Comparator<Resolution>() {
            @Override
            public int compare(Resolution a, Resolution b) {
                // Orders by descending percent. For 1920x1080 the result is 90, 80, 70, 66, 60,
                // 50, 44, 40, 33, 30, 22, 20, 10, 5.
                return a.getPercent() == b.getPercent() ? 0 : a.getPercent() < b.getPercent() ? 1 : -1;
            }
        });
        return listPercentNew;
    }

    /**
     * Returns the displayed width: for 90 or 270 degree rotation, the stored height is used.
     * Missing metadata or a bad Uri throws to the caller, and the finally block still releases the
     * retriever.
     */
    public static int getWidthVideo(Context context, String pathStr) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            int result;
            Uri uri = Uri.parse(pathStr);
            mediaMetadataRetriever.setDataSource(context, uri);
            if (getVideoRotate(context, pathStr)) {
                result = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            } else {
                result = Integer
                        .valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

            }

            return result;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirror of getWidthVideo: a rotated video reports its stored width as the height, and errors
     * propagate in the same way.
     */
    public static int getHeightVideo(Context context, String pathStr) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        int height;
        try {
            Uri uri = Uri.parse(pathStr);
            mediaMetadataRetriever.setDataSource(context, uri);
            if (getVideoRotate(context, pathStr)) {
                height = Integer
                        .valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            } else {
                height = Integer
                        .valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            }
            return height;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only a rotation of 90 or 270 counts as portrait, so callers swap width and height for it. A
     * RuntimeException while reading gives false.
     */
    static boolean getVideoRotate(Context context, String vpath) {
        boolean isPortrait = false;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(vpath);
            retriever.setDataSource(context, uri);

            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            // A missing rotation or 180 leaves the dimensions unswapped.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                isPortrait = true;
            }
        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isPortrait;
    }

    /**
     * Opens an email draft with the given text followed by the device manufacturer, model, Android
     * release and app version.
     */
    public static void EmailUs(String msg_dsc, Activity mActivity) {
        String manufacturer = "";
        String model = "";
        String version = "";
        try {
            manufacturer = Build.MANUFACTURER;
            model = Build.MODEL;
            version = Build.VERSION.RELEASE;
            String appVersion = BuildConfig.VERSION_NAME;
            Intent selector = new Intent(Intent.ACTION_SENDTO);
            selector.setData(Uri.parse("mailto:"));
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion - " + mActivity.getString(R.string.app_name) + "(" + mActivity.getPackageName() + ")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, msg_dsc + "\n\nDevice Manufacturer : " + manufacturer + "\nDevice Model : " + model + "\nAndroid Version : " + version + "\nApp Version : " + appVersion);
            // The mailto: selector limits the app chooser to email clients, while emailIntent
            // itself carries the recipient, subject and body.
            emailIntent.setSelector(selector);
            mActivity.startActivity(emailIntent);

        } catch (Exception e) {
            // Any failure, including having no email app, is only logged at debug level, so the
            // caller never sees an error.
            Log.d("", e.toString());
        }
    }

    /**
     * Unlike GetTimeNew, minutes wrap at 60 and hours appear only when non-zero. For example,
     * 3,725,000 ms gives "01:02:05" and 125,000 ms gives "02:05". Locale.US keeps the digits
     * ASCII.
     */
    public static String formatTime(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (hours == 0) {
            return String.format(Locale.US,
                    "%02d:%02d", minutes, seconds);
        }
        return String.format(Locale.US,
                "%02d:%02d:%02d", hours, minutes, seconds);
    }

}
