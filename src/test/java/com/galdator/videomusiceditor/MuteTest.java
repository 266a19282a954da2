package com.galdator.videomusiceditor;

import static com.galdator.videomusiceditor.Screens.back;
import static com.galdator.videomusiceditor.Screens.runningFfmpeg;
import static com.galdator.videomusiceditor.Screens.text;
import static com.galdator.videomusiceditor.Screens.touch;
import static com.galdator.videomusiceditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.galdator.videomusiceditor.activities.FinalPreviewActivity;
import com.galdator.videomusiceditor.activities.ListOfVideoActivity;
import com.galdator.videomusiceditor.activities.PreviewActivity;
import com.galdator.videomusiceditor.activities.ProcessFfmgeActivity;
import com.galdator.videomusiceditor.helpers.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devicemedia.DeviceMedia;

import java.io.File;
import java.time.Duration;

/**
 * Mute a trimmed clip, from the picker through preview, FFmpeg and the final preview.
 */
@RunWith(RobolectricTestRunner.class)
public class MuteTest {
    private File saved;
    private File movies;

    @Before
    public void setUp() {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Music Video Editor/Mute Video");
    }

    /** Range 2 s to 7 s on the range bar, processed, played, shared and saved without its sound. */
    @Test
    public void muteTrimmedClip() throws Exception {
        DeviceMedia.index(Screens.clip(new File(movies, "trip.mp4"), "320x240", 10, 440));
        Activity preview = pickClip();
        drag(preview, 0, 1, R.id.textleft, "00:00:02");
        drag(preview, preview.findViewById(R.id.rangeSeekBar).getWidth(), -1, R.id.textright, "00:00:07");
        assertEquals("00:00:05", text(preview, R.id.textdiff));
        preview.findViewById(R.id.next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.RlWith).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        ShadowActivity.IntentForResult toProcess = started(preview, ProcessFfmgeActivity.class);
        Activity process = Screens.open(toProcess.intent);
        ShadowActivity.IntentForResult toFinal = started(process, FinalPreviewActivity.class);
        // The percent label is written on the main thread, so it is laid out and shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView percent = process.findViewById(R.id.percenttxt);
        assertTrue(percent.getText().toString().matches("\\d+ %") && percent.getWidth() > 0);
        Activity finalPreview = Screens.open(toFinal.intent);
        assertEquals("00:05", text(finalPreview, R.id.total));

        finalPreview.findViewById(R.id.share).performClick();
        Intent share = shadowOf(finalPreview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galdator.videomusiceditor.provider", stream.getAuthority());
        finalPreview.getContentResolver().openInputStream(stream).close();

        finalPreview.findViewById(R.id.save).performClick();
        waitFor(finalPreview::isFinishing);
        File[] files = saved.listFiles();
        assertEquals(1, files.length);
        String probe = Screens.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration",
                "-of", "default=nw=1", files[0].getPath());
        assertFalse(probe, probe.contains("codec_type=audio"));
        double seconds = Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
        assertEquals(5.0, seconds, 0.5);

        // Saved: each screen closes in turn and the preview reports it to the picker.
        back(finalPreview, process, toFinal);
        back(process, preview, toProcess);
        assertTrue(preview.isFinishing());
        assertEquals(Constant.MUTE_VIDEO, shadowOf(preview).getResultCode());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("Issave", false));
    }

    /** Typed times: an end before the start and an empty field are refused; a valid range is sent. */
    @Test
    public void typedRangeChecks() throws Exception {
        DeviceMedia.index(Screens.clip(new File(movies, "trip.mp4"), "320x240", 10, 440));
        Activity preview = pickClip();
        preview.findViewById(R.id.selectTime).performClick();
        type(R.id.startSecEdittxt, "05");
        type(R.id.endSecEdittxt, "03");
        ShadowDialog.getLatestDialog().findViewById(R.id.okCard).performClick();
        assertEquals("Start Time is larger the Video", ShadowToast.getTextOfLatestToast());
        type(R.id.endSecEdittxt, "");
        ShadowDialog.getLatestDialog().findViewById(R.id.okCard).performClick();
        assertEquals("Please Enter Valid number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).peekNextStartedActivity());

        type(R.id.startSecEdittxt, "02");
        type(R.id.endSecEdittxt, "07");
        ShadowDialog.getLatestDialog().findViewById(R.id.okCard).performClick();
        Intent toProcess = started(preview, ProcessFfmgeActivity.class).intent;
        assertEquals(2000, toProcess.getIntExtra("startMs", 0));
        assertEquals(7000, toProcess.getIntExtra("endMs", 0));
    }

    /** Cancel while FFmpeg mutes a long clip (the whole video): it stops, nothing is saved, it returns. */
    @Test
    public void cancelStopsFfmpeg() throws Exception {
        File clip = Screens.clip(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4"),
                "320x240", 10, 440);
        DeviceMedia.index(Screens.ffmpeg(new File(movies, "long.mp4"), "-stream_loop", "299", "-i", clip.getPath(),
                "-c", "copy"));
        Activity preview = pickClip();
        ShadowActivity.IntentForResult toProcess = muteWholeClip(preview);

        Activity process = Screens.open(toProcess.intent);
        process.findViewById(R.id.cancel).performClick();
        waitFor(() -> runningFfmpeg() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.llOk).performClick();
        waitFor(() -> runningFfmpeg() == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(process).peekNextStartedActivity());
        assertFalse(saved.exists() && saved.list().length > 0);
        back(process, preview, toProcess);
        assertTrue(preview.isFinishing());
        assertFalse(shadowOf(preview).getResultIntent().getBooleanExtra("Issave", true));
        // Closed, the preview leaves no repeating work on the main thread.
        Screens.assertIdle();
    }

    /** The seek bar's thumb dragged back to its very start takes playback back to the beginning. */
    @Test
    public void seekBarToStartRewinds() throws Exception {
        DeviceMedia.index(Screens.clip(new File(movies, "trip.mp4"), "320x240", 10, 440));
        Activity preview = pickClip();
        VideoView player = preview.findViewById(R.id.layoutMovieWrapper);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(player.getCurrentPosition() >= 2000);
        View bar = preview.findViewById(R.id.seekbarController);
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_UP, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getCurrentPosition() < 1000);
    }

    /** A clip that FFmpeg cannot copy into mp4 (VP8 WebM): the failure shows and the preview is back. */
    @Test
    public void failedMuteReturnsToPreview() throws Exception {
        DeviceMedia.index(Screens.ffmpeg(new File(movies, "talk.webm"), "-f", "lavfi", "-i",
                "testsrc=size=320x240:rate=25:duration=3", "-c:v", "libvpx"));
        Activity preview = pickClip();
        ShadowActivity.IntentForResult toProcess = muteWholeClip(preview);
        Activity process = Screens.open(toProcess.intent);
        waitFor(process::isFinishing);
        assertEquals("Error When Processing", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(process).peekNextStartedActivity());
        back(process, preview, toProcess);
        assertFalse(preview.isFinishing());
    }

    /** A save whose temp file is gone is shown as failed, reported unsaved and leaves no file behind. */
    @Test
    public void failedSaveIsReported() throws Exception {
        File out = Screens.clip(new File(Constant.getTemp(RuntimeEnvironment.getApplication()), "mute1.mp4"),
                "320x240", 2, 0);
        Intent result = new Intent(RuntimeEnvironment.getApplication(), FinalPreviewActivity.class)
                .putExtra("path", out.getPath()).putExtra("button_name", Constant.MUTE_VIDEO_BUTTON);
        Activity finalPreview = Screens.open(result);
        assertTrue(out.delete());
        finalPreview.findViewById(R.id.save).performClick();
        waitFor(finalPreview::isFinishing);
        assertEquals("Error When Creating", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(finalPreview).getResultIntent().getBooleanExtra("Issave", true));
        assertFalse(saved.exists() && saved.list().length > 0);
    }

    /** Opens the picker as the mute button does and taps the clip; waits until it is ready to play. */
    private static Activity pickClip() throws Exception {
        Activity picker = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ListOfVideoActivity.class)
                .putExtra("button_name", Constant.MUTE_VIDEO_BUTTON));
        waitFor(() -> picker.findViewById(R.id.click) != null);
        picker.findViewById(R.id.click).performClick();
        Activity preview = Screens.open(started(picker, PreviewActivity.class).intent);
        waitFor(() -> !text(preview, R.id.textright).equals("00:00:00"));
        return preview;
    }

    /** From the preview: next, the whole clip, ok; takes the start of the processing screen. */
    private static ShadowActivity.IntentForResult muteWholeClip(Activity preview) throws InterruptedException {
        preview.findViewById(R.id.next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.RlWithout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        return started(preview, ProcessFfmgeActivity.class);
    }

    /** Drags a thumb of the range bar from x, a pixel at a time, until the label shows the value. */
    private static void drag(Activity preview, float x, int step, int label, String value) {
        View bar = preview.findViewById(R.id.rangeSeekBar);
        touch(bar, MotionEvent.ACTION_DOWN, x);
        while (!text(preview, label).equals(value)) {
            assertTrue(value + " not reached", x >= 0 && x <= bar.getWidth());
            x += step;
            touch(bar, MotionEvent.ACTION_MOVE, x);
        }
        touch(bar, MotionEvent.ACTION_UP, x);
    }

    /** Waits until the activity has started the screen of that type last; takes that start. */
    private static ShadowActivity.IntentForResult started(Activity from, Class<? extends Activity> type)
            throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent().getClassName().equals(type.getName()));
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    private static void type(int field, String value) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(field)).setText(value);
    }
}
