package com.galdator.videomusiceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.activities.MainActivity;
import com.galdator.videomusiceditor.activities.MyStudioActivity;
import com.galdator.videomusiceditor.activities.MyStudioSaveShareActivity;
import com.galdator.videomusiceditor.helpers.Constant;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import devicemedia.DeviceMedia;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * My Studio lists what each tool saved, plays, shares and deletes one video, and deletes a
 * multi-selection.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStudioTest {
    private static final int MUTE = 0, ADD_AUDIO = 1, MIXING = 2, COMPRESS = 3;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The media query runs on this io scheduler, so a test decides when it finishes.
    private final TestScheduler io = new TestScheduler();
    private File clip;

    @Before
    public void makeClip() throws Exception {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        clip = Screens.clip(new File(tmp.getRoot(), "clip.mp4"), "320x240", 2, 0);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * Each tab lists exactly its tool's files even when the query ends after the tabs are built; a
     * tapped video plays, shares, and its delete removes the file and the item (the emptied tab shows
     * the placeholder); a tab with nothing saved shows it from the start.
     */
    @Test
    public void studioListsPlaysSharesAndDeletes() throws Exception {
        File mute1 = saved(Constant.MUTE_VIDEO_FOLDER_NAME, "mute1.mp4");
        File mute2 = saved(Constant.MUTE_VIDEO_FOLDER_NAME, "mute2.mp4");
        File audio = saved(Constant.ADD_AUDIO_VIDEO_FOLDER_NAME, "audio1.mp4");
        File mixing = saved(Constant.MIXING_VIDEO_FOLDER_NAME, "mixing1.mp4");
        MyStudioActivity studio = openStudio(true);

        assertEquals(2, shown(studio, MUTE));
        assertEquals(1, shown(studio, ADD_AUDIO));
        assertEquals(1, shown(studio, MIXING));
        assertEquals(0, shown(studio, COMPRESS));
        assertTrue(placeholder(studio, COMPRESS));
        assertEquals("mixing1.mp4", studio.mixingVideos.get(0).getName());
        assertEquals("audio1.mp4", studio.addAudioVideos.get(0).getName());

        // The user picks the Mixing tab and taps its video.
        ((TabLayout) studio.findViewById(R.id.tabs)).getTabAt(MIXING).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        item(studio, MIXING, 0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(studio).getNextStartedActivityForResult();
        MyStudioSaveShareActivity saveShare = (MyStudioSaveShareActivity) Screens.open(opened.intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(Screens.texts(saveShare).contains("mixing1.mp4"));
        assertTrue(((VideoView) saveShare.findViewById(R.id.layoutMovieWrapper)).isPlaying());
        assertEquals("00:02", ((TextView) saveShare.findViewById(R.id.total)).getText().toString());

        saveShare.findViewById(R.id.share).performClick();
        Intent share = shadowOf(saveShare).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(studio.mixingVideos.get(0).getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        saveShare.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llDelete).performClick();
        assertTrue(saveShare.isFinishing());
        assertFalse(mixing.exists());
        shadowOf(studio).receiveResult(opened.intent, shadowOf(saveShare).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown(studio, MIXING));
        assertTrue(placeholder(studio, MIXING));
        assertTrue(mute1.exists() && mute2.exists() && audio.exists());
    }

    /**
     * With the query ending before the tabs are built: a long press starts selection, a tap adds to
     * it, and the menu's delete, confirmed in the dialog, removes the files and empties the tab.
     */
    @Test
    public void multiSelectDeletesSelected() throws Exception {
        File mute1 = saved(Constant.MUTE_VIDEO_FOLDER_NAME, "mute1.mp4");
        File mute2 = saved(Constant.MUTE_VIDEO_FOLDER_NAME, "mute2.mp4");
        File compress = saved(Constant.COMPRESS_VIDEO_FOLDER_NAME, "small1.mp4");
        MyStudioActivity studio = openStudio(false);
        assertEquals(2, shown(studio, MUTE));

        item(studio, MUTE, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        item(studio, MUTE, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, item(studio, MUTE, 1).findViewById(R.id.check).getVisibility());
        studio.findViewById(R.id.action_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(mute1.exists() || mute2.exists());
        assertTrue(compress.exists());
        assertFalse(dialog.isShowing());
        assertEquals(0, shown(studio, MUTE));
        assertTrue(placeholder(studio, MUTE));
        assertEquals(1, shown(studio, COMPRESS));
    }

    /** A media store that gives no cursor: loading still ends, and every tab shows its placeholder. */
    @Test
    public void queryWithoutCursorEndsLoading() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        MyStudioActivity studio = openStudio(true);
        assertTrue(placeholder(studio, MUTE) && placeholder(studio, COMPRESS));
    }

    /**
     * Opens My Studio from the main screen's button with storage access granted. The media query is
     * held until the tabs are built when queryLast, else it ends before them.
     */
    private MyStudioActivity openStudio(boolean queryLast) {
        Application app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.btn_my_Studio).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MyStudioActivity studio;
        if (queryLast) {
            studio = (MyStudioActivity) Screens.open(next);
            io.triggerActions();
        } else {
            ActivityController<MyStudioActivity> controller =
                    Robolectric.buildActivity(MyStudioActivity.class, next).create();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            studio = controller.start().resume().visible().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, studio.findViewById(R.id.progressBar).getVisibility());
        return studio;
    }

    /** The number of videos the tab's grid shows. */
    private static int shown(MyStudioActivity studio, int tab) {
        RecyclerView grid = page(studio, tab).findViewById(R.id.recyclerView);
        return grid.getVisibility() == View.VISIBLE ? grid.getChildCount() : 0;
    }

    private static boolean placeholder(MyStudioActivity studio, int tab) {
        return page(studio, tab).findViewById(R.id.NoData).getVisibility() == View.VISIBLE;
    }

    private static View item(MyStudioActivity studio, int tab, int position) {
        RecyclerView grid = page(studio, tab).findViewById(R.id.recyclerView);
        return grid.getChildAt(position).findViewById(R.id.click);
    }

    private static View page(MyStudioActivity studio, int tab) {
        return studio.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** Places a copy of the clip in the tool's save folder and lets the media scanner see it. */
    private File saved(String tool, String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Constant.APP_NAME + "/" + tool);
        dir.mkdirs();
        File file = new File(dir, name);
        Files.copy(clip.toPath(), file.toPath());
        DeviceMedia.index(file);
        return file;
    }
}
