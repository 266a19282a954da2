/*
 * Robolectric tests of the add-audio flow, run against a media store that DeviceMedia sets up.
 * device() runs before each test: it installs the store and indexes two clips and two songs, and
 * keeps the 4 s clip's Uri in the video field. Each test opens the add-audio preview with the
 * intent built by picked(). The tests then drive the music list, the crop dialog, the processing
 * screen and the final preview, and check the saved file with the MusicSteps probes. Results are
 * passed back screen by screen with Screens.back, in reverse order of opening.
 */
package com.galdator.videomusiceditor;

import static com.galdator.videomusiceditor.MusicSteps.level;
import static com.galdator.videomusiceditor.MusicSteps.next;
import static com.galdator.videomusiceditor.Screens.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.galdator.videomusiceditor.activities.AddAudioPreviewActivity;
import com.galdator.videomusiceditor.activities.FinalPreviewActivity;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.model.AllVideo;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A song picked from the music list and cropped replaces the video's own sound, looped to
 * the video's length, and the result is saved under Add Audio.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAudioTest {
    /**
     * Uri of the 4 s party clip; every test opens its preview on this clip, while the 3 s beach
     * clip stays indexed but is never opened.
     */
    private Uri video;

    @Before
    public void device() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DeviceMedia.install(app);
        // The last argument is the tone of the clip's own sound, 3000 Hz, which the final check
        // requires to be gone from the result.
        DeviceMedia.index(MusicSteps.clip("Movies/beach.mp4", 3, 3000));
        video = DeviceMedia.index(MusicSteps.clip("Movies/party.mp4", 4, 3000));
        // Both songs last 6 s but sound at different pitches, 440 Hz and 1500 Hz, so level() can
        // tell which song reached the output.
        DeviceMedia.index(MusicSteps.song("Music/low.mp3", "Low Tone", 6, 440));
        DeviceMedia.index(MusicSteps.song("Music/high.mp3", "High Tone", 6, 1500));
    }

    @Test
    public void addAudio() throws Exception {
        Activity preview = Screens.open(picked(video));
        // Apply stays hidden until a song has been picked.
        assertEquals(View.GONE, preview.findViewById(R.id.apply).getVisibility());
        preview.findViewById(R.id.addMusic).performClick();
        // chosen[0] holds the cut's length in whole seconds and chosen[1] the trimmed file's path;
        // the two fractions place the crop thumbs on the 6 s song.
        Object[] chosen = MusicSteps.chooseSong(preview, "High Tone", null, new float[]{0.2f, 0.55f});
        // The thumbs moved to 1 s and 3 s: the 2 s cut is what comes back, to be looped over 4 s.
        assertEquals(2, (int) chosen[0]);
        // The path must point to a real trimmed file whose measured length matches the reported 2
        // s, within 0.1 s.
        assertEquals(2.0, MusicSteps.seconds(new File((String) chosen[1])), 0.1);

        preview.findViewById(R.id.apply).performClick();
        // One-element arrays act as out parameters: next() stores in them the request that opened
        // each screen, which back() needs later to return results.
        ShadowActivity.IntentForResult[] toProcess = new ShadowActivity.IntentForResult[1];
        Activity process = next(preview, toProcess);
        ShadowActivity.IntentForResult[] toFinal = new ShadowActivity.IntentForResult[1];
        Activity finalPreview = next(process, toFinal);
        assertEquals(FinalPreviewActivity.class, finalPreview.getClass());
        finalPreview.findViewById(R.id.save).performClick();
        // Saving ends asynchronously, so results can only be replayed once the final preview is
        // finishing.
        Screens.waitFor(finalPreview::isFinishing);
        // Results go back from the final preview to processing, then from processing to the
        // preview; the Issave flag only reaches the preview in that order.
        back(finalPreview, process, toFinal[0]);
        back(process, preview, toProcess[0]);
        assertTrue(preview.isFinishing());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("Issave", false));

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Constant.APP_NAME + "/" + Constant.ADD_AUDIO_VIDEO_FOLDER_NAME).listFiles();
        assertEquals(1, saved.length);
        // 4.0 s, the video's length: the 2 s cut is looped twice rather than ending after 2 s.
        assertEquals(4.0, MusicSteps.seconds(saved[0]), 0.1);
        // probe prints one codec type per line, so this requires exactly one video and one audio
        // stream.
        assertEquals("video\naudio", MusicSteps.probe(saved[0], "stream=codec_type"));
        // Levels are compared in dB. The 1500 Hz song must exceed both the 440 Hz song and the
        // clip's own 3000 Hz sound by over 20 dB, which shows the song replaced the original sound
        // instead of mixing with it.
        double song = level(saved[0], 1500);
        assertTrue(song > level(saved[0], 440) + 20 && song > level(saved[0], 3000) + 20);
        // Closed, the preview and the final preview leave no progress ticks running.
        Screens.destroy(finalPreview, process, preview);
        Screens.assertIdle();
    }

    /** A picked track that the player cannot prepare: pause, play and back still work, unsaved. */
    @Test
    public void unplayableTrack() throws Exception {
        Activity preview = Screens.open(picked(video));
        MusicSteps.pickUnplayable(preview);
        // The default passed here is true, so the test passes only if the extra is present and set
        // to false.
        assertFalse(shadowOf(preview).getResultIntent().getBooleanExtra("Issave", true));
    }

    /** The song leaves the device while its crop dialog is open: the trim fails and no song comes back. */
    @Test
    public void failedTrimHandsBackNothing() throws Exception {
        Activity preview = Screens.open(picked(video));
        preview.findViewById(R.id.addMusic).performClick();
        Activity list = Screens.open(shadowOf(preview).getNextStartedActivityForResult().intent);
        MusicSteps.tapSong(list, "High Tone");
        Dialog crop = ShadowDialog.getLatestDialog();
        // Deleting the song after its crop dialog opened leaves the trim without its input.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Music/high.mp3").delete());
        crop.findViewById(R.id.llOk).performClick();
        // After OK, the latest dialog is the progress dialog; it closes once the trim has failed.
        Dialog progress = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> !progress.isShowing());
        // On failure the crop dialog stays open for another try.
        assertTrue(crop.isShowing());
        crop.findViewById(R.id.icClose).performClick();
        list.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        // Neither a success code nor a musicPath comes back to the preview.
        assertNull(shadowOf(list).getResultIntent().getStringExtra("musicPath"));
    }

    /** Back from the music list without a pick closes the preview too, unsaved (as coded). */
    @Test
    public void backFromMusicListClosesPreview() {
        Activity preview = Screens.open(picked(video));
        preview.findViewById(R.id.addMusic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        Activity list = Screens.open(pick.intent);
        list.onBackPressed();
        // The list's canceled result is delivered to the preview under the request that started
        // the list.
        back(list, preview, pick);
        assertTrue(preview.isFinishing());
        assertEquals(Constant.ADD_AUDIO_VIDEO, shadowOf(preview).getResultCode());
        assertFalse(shadowOf(preview).getResultIntent().getBooleanExtra("Issave", true));
    }

    /** A listed song that the player cannot open is refused with a message; another song still opens. */
    @Test
    public void unplayableSongIsRefused() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "Music/broken.mp3");
        // A few text bytes under an .mp3 name give a listed file that the player cannot open.
        Files.write(broken.toPath(), "no sound".getBytes(StandardCharsets.UTF_8));
        DeviceMedia.index(broken);
        Activity preview = Screens.open(picked(video));
        preview.findViewById(R.id.addMusic).performClick();
        Activity list = Screens.open(shadowOf(preview).getNextStartedActivityForResult().intent);
        MusicSteps.tapSong(list, "broken");
        assertEquals("Error When Playing", ShadowToast.getTextOfLatestToast());
        // The refusal opens no crop dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        MusicSteps.tapSong(list, "Low Tone");
        // The crop dialog for the second song shows that song's name.
        assertEquals("Low Tone", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.songName)).getText().toString());
    }

    /** The intent the video picker's All tab starts the add-audio preview with (Android 10+ rows). */
    static Intent picked(Uri video) {
        // The middle fields, size and duration, are left empty; the Uri fills both the first and
        // the last field.
        AllVideo model = new AllVideo(video.toString(), "", "", video.toString());
        return new Intent(RuntimeEnvironment.getApplication(), AddAudioPreviewActivity.class)
                .putExtra("SelectedVodeoModle", model)
                .putExtra("button_name", Constant.ADD_AUDIO_VIDEO_BUTTON);
    }
}
