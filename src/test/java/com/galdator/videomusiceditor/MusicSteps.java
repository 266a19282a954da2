package com.galdator.videomusiceditor;

import static com.galdator.videomusiceditor.Screens.await;
import static com.galdator.videomusiceditor.Screens.back;
import static com.galdator.videomusiceditor.Screens.touch;
import static com.galdator.videomusiceditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.galdator.videomusiceditor.fragment.BrowseMusicFragment;
import com.galdator.videomusiceditor.helpers.Constant;
import com.google.android.material.tabs.TabLayout;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper for the music jobs: makes clips and songs with ffmpeg, picks a song through the app's
 * music list and reads results with ffprobe.
 */
final class MusicSteps {
    private MusicSteps() {
    }

    /** A 320x240 clip of the given seconds on the device's storage whose own sound is a tone. */
    static File clip(String relativePath, int seconds, int hz) throws Exception {
        return Screens.clip(new File(Environment.getExternalStorageDirectory(), relativePath), "320x240", seconds, hz);
    }

    /** An mp3 song of one tone on the device's storage with title and artist tags. */
    static File song(String relativePath, String title, int seconds, int hz) throws Exception {
        return Screens.ffmpeg(new File(Environment.getExternalStorageDirectory(), relativePath), "-f", "lavfi",
                "-i", "sine=frequency=" + hz + ":duration=" + seconds, "-metadata", "title=" + title,
                "-metadata", "artist=Tone Band", "-c:a", "libmp3lame");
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
        waitFor(() -> bar.getWidth() > 0);
        if (crop != null) {
            drag(bar, 0, crop[0]);
            drag(bar, bar.getWidth() - 1, crop[1]);
        }
        int seconds = bar.getSelectedMaxValue().intValue() - bar.getSelectedMinValue().intValue();
        dialog.findViewById(R.id.llOk).performClick();
        waitFor(list::isFinishing);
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

    /** Taps the row of the music list's All tab that shows the song's title, once it is listed. */
    static void tapSong(Activity list, String title) throws InterruptedException {
        View name = await(() -> find(list.getWindow().getDecorView(), title));
        ((View) name.getParent().getParent()).performClick();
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

    /**
     * On a music preview: add music, and the music list hands back a track that the player cannot
     * prepare (a file that is no sound). Apply stays hidden; the video pauses and plays on taps; back
     * closes the preview.
     */
    static void pickUnplayable(Activity preview) throws Exception {
        preview.findViewById(R.id.addMusic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        File track = new File(Constant.getTemp(preview), "trimAudio1.mp3");
        Files.write(track.toPath(), "no sound".getBytes(StandardCharsets.UTF_8));
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("musicPath", track.getPath()));
        assertEquals(View.GONE, preview.findViewById(R.id.apply).getVisibility());
        VideoView player = preview.findViewById(R.id.layoutMovieWrapper);
        waitFor(player::isPlaying);
        preview.findViewById(R.id.frame).performClick();
        assertFalse(player.isPlaying());
        preview.findViewById(R.id.play).performClick();
        assertTrue(player.isPlaying());
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    /** Opens the screen the activity started for a result, waiting for it to be started. */
    static Activity next(Activity from, ShadowActivity.IntentForResult[] started) throws InterruptedException {
        started[0] = await(() -> shadowOf(from).getNextStartedActivityForResult());
        return Screens.open(started[0].intent);
    }

    /** ffprobe's reading of an entry, e.g. "format=duration" or "stream=codec_type". */
    static String probe(File file, String entries) throws IOException, InterruptedException {
        return Screens.run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0",
                file.getAbsolutePath()).trim();
    }

    static double seconds(File file) throws IOException, InterruptedException {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Mean level in dB of the file's sound in a narrow band around the frequency. */
    static double level(File file, int hz) throws IOException, InterruptedException {
        String out = Screens.run("ffmpeg", "-nostats", "-i", file.getAbsolutePath(), "-af",
                "bandpass=f=" + hz + ":width_type=q:w=20,volumedetect", "-f", "null", "-");
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }
}
