package com.galdator.videomusiceditor;

import static com.galdator.videomusiceditor.MusicSteps.level;
import static com.galdator.videomusiceditor.MusicSteps.next;
import static com.galdator.videomusiceditor.Screens.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.AllVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import devicemedia.DeviceMedia;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A picked song is mixed into the video's own sound at the volume set on the preview, and
 * the result is saved under Mixing.
 */
@RunWith(RobolectricTestRunner.class)
public class MixingTest {
    private static final int VIDEO_HZ = 3000;
    private static final int SONG_HZ = 1500;

    @Test
    public void mixing() throws Exception {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        DeviceMedia.index(MusicSteps.clip("Movies/beach.mp4", 3, VIDEO_HZ));
        Uri video = DeviceMedia.index(MusicSteps.clip("Movies/party.mp4", 4, VIDEO_HZ));
        DeviceMedia.index(MusicSteps.song("Music/low.mp3", "Low Tone", 6, 440));
        DeviceMedia.index(MusicSteps.song("Music/high.mp3", "High Tone", 6, SONG_HZ));

        File loud = mix(video, 90, "High Tone", null);
        File soft = mix(video, 50, "high.mp3", "primary:Music/high.mp3");
        for (File saved : new File[]{loud, soft}) {
            assertEquals(4.0, MusicSteps.seconds(saved), 0.1);
            assertEquals("video\naudio", MusicSteps.probe(saved, "stream=codec_type"));
            assertTrue(level(saved, VIDEO_HZ) > -35 && level(saved, SONG_HZ) > level(saved, 440) + 20);
        }
        // The preview maps 90 % to 0.5 and 50 % to 0.15 (1 - log(100 - p) / log(100)); the video's own
        // sound stays as it was.
        double expected = 20 * Math.log10(0.5 / (1 - Math.log(50) / Math.log(100)));
        assertEquals(expected, level(loud, SONG_HZ) - level(soft, SONG_HZ), 1.5);
        assertEquals(level(loud, VIDEO_HZ), level(soft, VIDEO_HZ), 1.0);
    }

    /** A picked track that the player cannot prepare: no crash, nothing to apply, pause and play work. */
    @Test
    public void unplayableTrack() throws Exception {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        Uri video = DeviceMedia.index(MusicSteps.clip("Movies/party.mp4", 4, VIDEO_HZ));
        Activity preview = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MixingAudioPreviewActivity.class)
                .putExtra("SelectedVodeoModle", new AllVideo(video.toString(), "", "", video.toString()))
                .putExtra("button_name", Constant.MIXING_VIDEO_BUTTON));
        MusicSteps.pickUnplayable(preview);
    }

    /**
     * One pass as a user makes it: the picker's video, the song (from the All tab, or the Browse tab
     * when a document is given) uncropped, the volume, apply, save. Returns the saved file.
     */
    private static File mix(Uri video, int percent, String song, String document) throws Exception {
        AllVideo model = new AllVideo(video.toString(), "", "", video.toString());
        Activity preview = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MixingAudioPreviewActivity.class)
                .putExtra("SelectedVodeoModle", model)
                .putExtra("button_name", Constant.MIXING_VIDEO_BUTTON));
        // Without music there is nothing to apply: apply and the volume bar stay hidden.
        assertEquals(View.GONE, preview.findViewById(R.id.apply).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.volumell).getVisibility());
        preview.findViewById(R.id.addMusic).performClick();
        Object[] chosen = MusicSteps.chooseSong(preview, song, document, null);
        // An untouched crop keeps the whole song.
        assertEquals(6, (int) chosen[0]);
        assertEquals(6.0, MusicSteps.seconds(new File((String) chosen[1])), 0.1);

        Screens.waitFor(() -> preview.findViewById(R.id.volumell).getVisibility() == View.VISIBLE);
        SeekBar bar = preview.findViewById(R.id.volumeSeekbar);
        bar.setProgress(percent);
        assertEquals(percent + "%", ((TextView) preview.findViewById(R.id.volumePer)).getText().toString());
        // The preview's music follows the bar at every position, back to 1 at 100 %.
        MediaPlayer music = ReflectionHelpers.getField(preview, "musicPlayer");
        assertEquals(1 - Math.log(100 - percent) / Math.log(100), shadowOf(music).getLeftVolume(), 1e-6);
        bar.setProgress(100);
        assertEquals(1.0, shadowOf(music).getLeftVolume(), 0);
        bar.setProgress(percent);
        preview.findViewById(R.id.apply).performClick();

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Constant.APP_NAME + "/" + Constant.MIXING_VIDEO_FOLDER_NAME);
        Set<String> before = new HashSet<>(folder.exists() ? Arrays.asList(folder.list()) : Arrays.asList());
        ShadowActivity.IntentForResult[] toProcess = new ShadowActivity.IntentForResult[1];
        Activity process = next(preview, toProcess);
        ShadowActivity.IntentForResult[] toFinal = new ShadowActivity.IntentForResult[1];
        Activity finalPreview = next(process, toFinal);
        finalPreview.findViewById(R.id.save).performClick();
        Screens.waitFor(finalPreview::isFinishing);
        back(finalPreview, process, toFinal[0]);
        back(process, preview, toProcess[0]);
        assertTrue(preview.isFinishing());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("Issave", false));
        // Prepared twice (before and after the pick), the closed preview leaves no ticks running.
        Screens.destroy(finalPreview, process, preview);
        Screens.assertIdle();

        Set<String> added = new HashSet<>(Arrays.asList(folder.list()));
        added.removeAll(before);
        assertEquals(1, added.size());
        return new File(folder, added.iterator().next());
    }
}
