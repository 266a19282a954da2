package com.galdator.videomusiceditor;

import static com.galdator.videomusiceditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.activities.AddAudioPreviewActivity;
import com.galdator.videomusiceditor.activities.CompressPreviewActivity;
import com.galdator.videomusiceditor.activities.MainActivity;
import com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity;
import com.galdator.videomusiceditor.activities.PreviewActivity;
import com.galdator.videomusiceditor.fragment.BrowseFragment;
import com.galdator.videomusiceditor.helpers.FileUtils;
import com.galdator.videomusiceditor.model.AllVideo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import devicemedia.DeviceMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The video picker's All, Album and Browser tabs, each pick opening the chosen tool's preview.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private Activity main;

    @Before
    public void openMain() {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Clips of 3 s and 5 s in Trips and 2 s in Party, picked from each tab for each tool. */
    @Test
    public void picksOpenEachToolsPreview() throws Exception {
        String a = size(clip("Trips/a.mp4", 3)), b = size(clip("Trips/b.mp4", 5)), c = size(clip("Party/c.mp4", 2));
        String aTime = a + " 00:03", bTime = b + " 00:05", cTime = c + " 00:02";
        DeviceMedia.addFolder(media.getRoot());

        // All: every video with its size and duration.
        Activity list = picker(R.id.btn_mutevideo);
        RecyclerView all = list.findViewById(R.id.recyclerView);
        assertItems(texts(all, R.id.videotitle, R.id.duration), aTime, bTime, cTime);
        tap(all, R.id.videotitle, a);
        assertPreview(list, PreviewActivity.class, 3);

        // Album: the folders with their counts, one folder's videos, back to the folders.
        list = picker(R.id.btn_AddAudio);
        RecyclerView albums = list.findViewById(R.id.videoListAlbums);
        RecyclerView folder = list.findViewById(R.id.videoList);
        View folders = list.findViewById(R.id.linMains);
        assertItems(texts(albums, R.id.directory_nametxt, R.id.directory_counttxt), "Party 1", "Trips 2");
        tap(albums, R.id.directory_nametxt, "Trips");
        waitFor(() -> folders.getVisibility() == View.GONE);
        assertEquals(".../ Trips", ((TextView) list.findViewById(R.id.folderName)).getText().toString());
        assertItems(texts(folder, R.id.txtSize, R.id.txtDuration), aTime, bTime);
        list.findViewById(R.id.linBack).performClick();
        assertEquals(View.VISIBLE, folders.getVisibility());
        tap(albums, R.id.directory_nametxt, "Party");
        waitFor(() -> folders.getVisibility() == View.GONE);
        assertItems(texts(folder, R.id.txtSize, R.id.txtDuration), cTime);
        tap(folder, R.id.txtSize, c);
        assertPreview(list, AddAudioPreviewActivity.class, 2);

        // Browser: the system picker answers with a document Uri, which resolves to the file.
        for (int tool : new int[]{R.id.btn_mixing, R.id.btn_Compress}) {
            list = picker(tool);
            list.findViewById(R.id.browse).performClick();
            ShadowActivity.IntentForResult chooser = shadowOf(list).getNextStartedActivityForResult();
            assertEquals(BrowseFragment.VIDEO_PICK_CODE, chooser.requestCode);
            Uri picked = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Trips/b.mp4");
            shadowOf(list).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
            Activity preview = assertPreview(list, tool == R.id.btn_mixing ? MixingAudioPreviewActivity.class
                    : CompressPreviewActivity.class, 5);
            AllVideo video = preview.getIntent().getParcelableExtra("SelectedVodeoModle");
            File file = new File(FileUtils.getPath(preview, Uri.parse(video.getUri())));
            assertTrue(file.getPath(), file.canRead() && file.getPath().endsWith("/Trips/b.mp4"));
        }
    }

    /** A device without videos shows empty All and Album tabs. */
    @Test
    public void noVideosShowsEmptyTabs() throws Exception {
        DeviceMedia.addFolder(media.getRoot());
        Activity list = picker(R.id.btn_mutevideo);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.videoListAlbums)).getAdapter().getItemCount());
    }

    /** A media store that gives no cursor: the All tab still ends loading. */
    @Test
    public void queryWithoutCursorEndsLoading() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        main.findViewById(R.id.btn_mutevideo).performClick();
        FragmentActivity list = (FragmentActivity) Screens.open(shadowOf(main).getNextStartedActivityForResult().intent);
        View all = list.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> all.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** Taps a tool button on the main screen and opens the picker it starts, once both lists are loaded. */
    private Activity picker(int tool) throws Exception {
        main.findViewById(tool).performClick();
        Activity list = Screens.open(shadowOf(main).getNextStartedActivityForResult().intent);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) list.findViewById(R.id.videoListAlbums)).getAdapter() != null);
        return list;
    }

    /** Follows the preview the picker opened and checks its kind and the length of the clip it plays. */
    private static Activity assertPreview(Activity list, Class<?> type, int seconds) throws Exception {
        Activity preview = Screens.open(shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals(type, preview.getClass());
        VideoView video = preview.findViewById(R.id.layoutMovieWrapper);
        waitFor(() -> video.getDuration() > 0);
        assertEquals(seconds, Math.round(video.getDuration() / 1000.0));
        return preview;
    }

    /** The texts of the views with these ids in each row of the list, joined by spaces. */
    private static List<String> texts(RecyclerView list, int... ids) throws Exception {
        waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            texts.add(row.toString());
        }
        return texts;
    }

    /** The lists sort by date, which ties for clips made at once: compare in any order. */
    private static void assertItems(List<String> texts, String... expected) {
        List<String> sorted = new ArrayList<>(texts);
        Collections.sort(sorted);
        Arrays.sort(expected);
        assertEquals(Arrays.asList(expected), sorted);
    }

    private static void tap(RecyclerView list, int id, String text) throws Exception {
        View row = list.getChildAt(texts(list, id).indexOf(text));
        View click = row.findViewById(R.id.click);
        (click != null ? click : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String size(File file) {
        return String.format("%.2f KB", file.length() / 1024.0);
    }

    /** A silent clip of the seconds in the media folder. */
    private File clip(String name, int seconds) throws Exception {
        return Screens.clip(new File(media.getRoot(), name), "320x240", seconds, 0);
    }
}
