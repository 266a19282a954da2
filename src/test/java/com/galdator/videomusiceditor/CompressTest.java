package com.galdator.videomusiceditor;

import static com.galdator.videomusiceditor.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.activities.CompressFinalPreviewActivity;
import com.galdator.videomusiceditor.activities.CompressPreviewActivity;
import com.galdator.videomusiceditor.activities.ConvertScreenActivity;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.AllVideo;
import com.galdator.videomusiceditor.model.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devicemedia.DeviceMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Compress a picked video to a chosen resolution and quality, then save and share it.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough that the resolution sheet lays out every row.
@Config(qualifiers = "w360dp-h1200dp")
public class CompressTest {

    /** A 1280x720 clip at 50% and low quality becomes a smaller 640x360 file saved under Compress. */
    @Test
    public void compressSaveAndShare() throws Exception {
        File source = clip("land.mp4", 3, "1280x720");
        Activity preview = openPreview(source);
        assertEquals("1280x720 (" + Constant.formatSize(source.length()) + ")", text(preview, R.id.beforeSizeResolution));

        // The sheet lists the fixed steps and the percents that reach the standard heights below 720.
        assertEquals(Arrays.asList("90%", "80%", "70%", "66%", "60%", "50%", "40%", "33%", "30%", "20%", "10%", "5%"),
                chooseResolution(preview, "50%"));
        assertTrue(Screens.texts(preview).contains("50%"));
        assertEquals("640x360 (" + Constant.formatSize((long) (source.length() * 0.5 * 0.864)) + ")",
                text(preview, R.id.afterSizeResolution));
        assertEquals("High Quality", text(preview, R.id.txtQuality));
        preview.findViewById(R.id.linQuality).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rdLow).performClick();
        assertEquals("Low Quality", text(preview, R.id.txtQuality));
        assertEquals("640x360 (" + Constant.formatSize((long) (source.length() * 0.5 * 0.864 * 0.864)) + ")",
                text(preview, R.id.afterSizeResolution));

        ShadowActivity.IntentForResult convert = apply(preview);
        Activity converting = Screens.open(convert.intent);
        ShadowActivity.IntentForResult done = await(converting);
        // FFmpeg's statistics moved the progress to its end.
        assertEquals("Almost Done...", text(converting, R.id.wait));
        Activity result = Screens.open(done.intent);
        assertEquals(CompressFinalPreviewActivity.class, result.getClass());
        assertEquals("1280X720", text(result, R.id.txtResolution));
        assertEquals("640X360", text(result, R.id.txtCompressedResolution));

        result.findViewById(R.id.share).performClick();
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith("content://com.galdator.videomusiceditor.provider/"));

        result.findViewById(R.id.cardSave).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Music Video Editor/Compress").listFiles();
        assertEquals(1, saved.length);
        assertEquals("640x360", probe(saved[0]));
        assertTrue(saved[0].length() < source.length());

        // The saved flag travels back through both screens, which close.
        shadowOf(converting).receiveResult(done.intent, Constant.COMPRESS, shadowOf(result).getResultIntent());
        assertTrue(converting.isFinishing());
        shadowOf(preview).receiveResult(convert.intent, Constant.COMPRESS, shadowOf(converting).getResultIntent());
        assertTrue(preview.isFinishing());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra(Constant.ISSAVE, false));
    }

    /** A clip turned to portrait keeps its upright size: its list follows its height of 1280. */
    @Test
    public void rotatedClipStaysPortrait() throws Exception {
        File source = clip("rot.mp4", 3, "1280x720", "-metadata:s:v", "rotate=90");
        Activity preview = openPreview(source);
        assertEquals(Arrays.asList("90%", "84%", "80%", "70%", "60%", "56%", "50%", "40%", "37%", "30%", "28%",
                "20%", "18%", "10%", "5%"), chooseResolution(preview, "50%"));
        Activity converting = Screens.open(apply(preview).intent);
        await(converting);
        File[] out = Constant.getTemp(converting).listFiles();
        assertEquals("360x640", probe(out[0]));
    }

    /** Cancel stops the running FFmpeg: its process ends and no result screen opens. */
    @Test
    public void cancelStopsFfmpeg() throws Exception {
        File source = clip("long.mp4", 10, "1280x720");
        Activity preview = openPreview(source);
        Activity converting = Screens.open(apply(preview).intent);
        ProcessHandle ffmpeg = Screens.await(Screens::runningFfmpeg);
        converting.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llOk).performClick();
        assertTrue(converting.isFinishing());
        assertFalse(shadowOf(converting).getResultIntent().getBooleanExtra(Constant.ISSAVE, true));
        ffmpeg.onExit().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(converting).getNextStartedActivityForResult());
    }

    /** A camera AVI with PCM sound, which mp4 cannot take as copied: the failure shows, the preview is back. */
    @Test
    public void failedCompressReturnsToPreview() throws Exception {
        File avi = Screens.ffmpeg(new File(Files.createTempDirectory("compress").toFile(), "cam.avi"), "-f", "lavfi",
                "-i", "testsrc=size=640x480:rate=25:duration=3", "-f", "lavfi", "-i", "sine=frequency=440:duration=3",
                "-c:v", "mjpeg", "-c:a", "pcm_s16le", "-shortest");
        Activity preview = openPreview(avi);
        ShadowActivity.IntentForResult convert = apply(preview);
        Activity converting = Screens.open(convert.intent);
        Screens.waitFor(converting::isFinishing);
        assertEquals("Error When Processing", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(converting).getNextStartedActivityForResult());
        shadowOf(preview).receiveResult(convert.intent, shadowOf(converting).getResultCode(),
                shadowOf(converting).getResultIntent());
        assertFalse(preview.isFinishing());
    }

    /** The preview closed right after apply, before the path lookup ends, starts no compression. */
    @Test
    public void closedPreviewStartsNothing() throws Exception {
        Activity preview = openPreview(clip("gone.mp4", 3, "320x240"));
        preview.findViewById(R.id.apply).performClick();
        Screens.destroy(preview);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(preview).getNextStartedActivityForResult());
    }

    /**
     * The result screen closed by the system leaves no polling behind; a save whose temp file is
     * gone is shown as failed, reported unsaved and leaves nothing in Compress.
     */
    @Test
    public void closedResultAndFailedSave() throws Exception {
        Activity preview = openPreview(clip("small.mp4", 3, "320x240"));
        Activity converting = Screens.open(apply(preview).intent);
        Intent done = await(converting).intent;
        Screens.destroy(Screens.open(done), converting, preview);
        Screens.assertIdle();

        Activity result = Screens.open(done);
        assertTrue(new File(((VideoInfo) done.getParcelableExtra(CompressPreviewActivity.VIDEO_PATH)).getPath()).delete());
        result.findViewById(R.id.cardSave).performClick();
        assertTrue(result.isFinishing());
        assertEquals("Error When Creating", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(result).getResultIntent().getBooleanExtra(Constant.ISSAVE, true));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Music Video Editor/Compress");
        assertFalse(folder.exists() && folder.list().length > 0);
    }

    /** Places the clip on the device and opens the preview as the picker's All tab does. */
    private static Activity openPreview(File clip) throws IOException {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File file = Files.copy(clip.toPath(), new File(movies, clip.getName()).toPath()).toFile();
        String uri = DeviceMedia.index(file).toString();
        AllVideo video = new AllVideo(uri, Constant.getSize(file.length()), "00:03", uri);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressPreviewActivity.class)
                .putExtra("SelectedVodeoModle", video);
        Activity preview = Screens.open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    /** Opens the resolution sheet, returns the percents it lists and picks the given one. */
    private static List<String> chooseResolution(Activity preview, String percent) {
        preview.findViewById(R.id.resolutionLayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.findViewById(R.id.resolutionList);
        List<String> percents = new ArrayList<>();
        ViewGroup pick = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            String rowPercent = ((TextView) row.getChildAt(2)).getText().toString();
            percents.add(rowPercent);
            if (rowPercent.equals(percent)) {
                pick = row;
            }
        }
        pick.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        return percents;
    }

    /** Taps apply and waits for the screen that runs FFmpeg to be asked for. */
    private static ShadowActivity.IntentForResult apply(Activity preview) throws InterruptedException {
        preview.findViewById(R.id.apply).performClick();
        ShadowActivity.IntentForResult next = Screens.await(() -> shadowOf(preview).getNextStartedActivityForResult());
        assertEquals(Constant.COMPRESS, next.requestCode);
        assertEquals(ConvertScreenActivity.class.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /** Waits until FFmpeg has finished and the converting screen opened the result. */
    private static ShadowActivity.IntentForResult await(Activity converting) throws InterruptedException {
        return Screens.await(() -> shadowOf(converting).getNextStartedActivityForResult());
    }

    /** A test clip made with ffmpeg: test pattern and a tone, then any stream-copy options. */
    private static File clip(String name, int seconds, String size, String... copyOptions) throws Exception {
        File dir = Files.createTempDirectory("compress").toFile();
        File plain = Screens.clip(new File(dir, "plain-" + name), size, seconds, 440, "-preset", "ultrafast");
        List<String> copy = new ArrayList<>(Arrays.asList("-i", plain.getPath(), "-c", "copy"));
        copy.addAll(Arrays.asList(copyOptions));
        return Screens.ffmpeg(new File(dir, name), copy.toArray(new String[0]));
    }

    /** The video stream's stored size, as ffprobe reads it, e.g. "640x360". */
    private static String probe(File file) throws Exception {
        return Screens.run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0:s=x", file.getPath()).trim();
    }
}
