package com.galdator.videomusiceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdator.videomusiceditor.fragment.BrowseMusicFragment;
import com.google.android.material.tabs.TabLayout;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper for the music jobs: makes clips and songs with ffmpeg, picks a song through the app's
 * music list, waits for background work and reads results with ffprobe.
 */
final class MusicSteps {
    private MusicSteps() {
    }

    /** Makes a file on the device's storage with ffmpeg (lavfi sources) and returns it. */
    static File make(String relativePath, String... args) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        String[] command = new String[args.length + 5];
        System.arraycopy(new String[]{"ffmpeg", "-v", "error", "-y"}, 0, command, 0, 4);
        System.arraycopy(args, 0, command, 4, args.length);
        command[command.length - 1] = file.getAbsolutePath();
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return file;
    }

    /** A 320x240 clip of the given seconds whose own sound is a tone. */
    static File clip(String relativePath, int seconds, int hz) throws Exception {
        return make(relativePath, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds,
                "-c:v", "libx264", "-g", "25", "-c:a", "aac", "-shortest");
    }

    /** An mp3 song of one tone with title and artist tags. */
    static File song(String relativePath, String title, int seconds, int hz) throws Exception {
        return make(relativePath, "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds,
                "-metadata", "title=" + title, "-metadata", "artist=Tone Band", "-c:a", "libmp3lame");
    }

    /** Runs the main looper until the supplier gives a value other than null and false. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /**
     * From a preview whose add-music button was pressed: opens the music list and picks the song,
     * from the All tab by its title (its row's artist, duration and size checked), or, when a
     * document is given, through the Browse tab's system picker. Then moves the crop bar's thumbs to
     * the given fractions of its width (or leaves them when null), presses ok, and hands the list's
     * result back to the preview. Returns {the seconds chosen, the musicPath returned}.
     */
    static Object[] chooseSong(Activity preview, String title, String document, float[] crop) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        Activity list = Screens.open(pick.intent);
        if (document == null) {
            View name = await(() -> find(list.getWindow().getDecorView(), title));
            View row = (View) name.getParent().getParent();
            assertTrue(Screens.texts(list).containsAll(Arrays.asList(title, "Tone Band", "00:06")));
            assertTrue(((TextView) row.findViewById(R.id.size)).getText().toString().endsWith("KB"));
            row.performClick();
        } else {
            ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
            list.findViewById(R.id.browse).performClick();
            ShadowActivity.IntentForResult chooser = shadowOf(list).getNextStartedActivityForResult();
            assertEquals(BrowseMusicFragment.AUDIO_PICK_CODE, chooser.requestCode);
            Uri picked = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", document);
            shadowOf(list).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.songName)).getText().toString());
        RangeSeekBar<?> bar = dialog.findViewById(R.id.rangeSeekBar);
        await(() -> bar.getWidth() > 0);
        if (crop != null) {
            drag(bar, 0, crop[0]);
            drag(bar, bar.getWidth() - 1, crop[1]);
        }
        int seconds = bar.getSelectedMaxValue().intValue() - bar.getSelectedMinValue().intValue();
        dialog.findViewById(R.id.llOk).performClick();
        await(list::isFinishing);
        back(list, preview, pick);
        return new Object[]{seconds, shadowOf(list).getResultIntent().getStringExtra("musicPath")};
    }

    /** A finger finds the thumb nearest the edge at x and drags it to the fraction of the bar. */
    private static void drag(View bar, float x, float fraction) {
        for (float step = x == 0 ? 1 : -1; !bar.isPressed(); x += step) {
            assertTrue("no thumb found", x >= 0 && x < bar.getWidth());
            touch(bar, MotionEvent.ACTION_DOWN, x);
        }
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * fraction);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen the activity started for a result, waiting for it to be started. */
    static Activity next(Activity from, ShadowActivity.IntentForResult[] started) throws InterruptedException {
        started[0] = await(() -> shadowOf(from).getNextStartedActivityForResult());
        return Screens.open(started[0].intent);
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void back(Activity from, Activity to, ShadowActivity.IntentForResult started) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** ffprobe's reading of an entry, e.g. "format=duration" or "stream=codec_type". */
    static String probe(File file, String entries) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0",
                file.getAbsolutePath()).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }

    static double seconds(File file) throws IOException, InterruptedException {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Mean level in dB of the file's sound in a narrow band around the frequency. */
    static double level(File file, int hz) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("ffmpeg", "-nostats", "-i", file.getAbsolutePath(), "-af",
                "bandpass=f=" + hz + ":width_type=q:w=20,volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }
}
