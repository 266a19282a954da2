/*
 * Lists the app's own output videos in four tabs: Mute Video, Add Audio, Mixing and Compress. On
 * creation it queries MediaStore on a background thread for videos under the Downloads app folder.
 * Below Android 10 it matches the absolute file path, and from Android 10 on it matches the
 * relative path and the folder name. Each matching video goes into one of four public lists
 * according to its folder, and once the query ends the progress overlay is hidden and each tab's
 * refreshAdapter is called. A result code of Constant.SHARE makes the visible tab's fragment call
 * notifyChange.
 */
package com.galdator.videomusiceditor.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.adapters.ViewPagerAdapter;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityMyStudioBinding;
import com.galdator.videomusiceditor.fragment.AddAudioFragment;
import com.galdator.videomusiceditor.fragment.CompressFragment;
import com.galdator.videomusiceditor.fragment.MixingFragment;
import com.galdator.videomusiceditor.fragment.MuteFragment;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.OnFragmentInteractionListener;
import com.galdator.videomusiceditor.model.AllVideo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class MyStudioActivity extends BaseActivityBinding implements OnFragmentInteractionListener {

    ActivityMyStudioBinding binding;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Only the pre-29 query adds to this list. On API 29+ it stays empty, so the guard in
     * loadVideos always runs the query.
     */
    public ArrayList<AllVideo> allVideos = new ArrayList<>();
    /**
     * Each of these four lists is filled by the query for its folder, and a video goes into at
     * most one of them.
     */
    public ArrayList<AllVideo> muteVideos = new ArrayList<>();
    public ArrayList<AllVideo> addAudioVideos = new ArrayList<>();
    public ArrayList<AllVideo> mixingVideos = new ArrayList<>();
    public ArrayList<AllVideo> compressVideos = new ArrayList<>();
    /**
     * Holds the loading subscription, which onDestroy disposes so the result handler does not
     * touch views after the activity is gone.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    MuteFragment muteFragment = new MuteFragment();
    AddAudioFragment addAudioFragment = new AddAudioFragment();
    MixingFragment mixingFragment = new MixingFragment();
    CompressFragment compressFragment = new CompressFragment();
    /**
     * Holds the folder text used by whichever query ran last.
     */
    String path;

    @Override
    protected void setBinding() {
        // Loading starts before the pager adapter exists. The result handler only reaches the
        // fragments through the fields, and only once their views exist.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_studio);
        loadVideos();
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // A limit of 4 keeps every one of the four tabs' views alive together, which the view
        // check in loadVideos relies on.
        binding.viewpager.setOffscreenPageLimit(4);

    }

    @Override
    protected void initVariable() {
        viewPagerAdapter.addFrag(muteFragment, "Mute Video");
        viewPagerAdapter.addFrag(addAudioFragment, "Add Audio");
        viewPagerAdapter.addFrag(mixingFragment, "Mixing");
        viewPagerAdapter.addFrag(compressFragment, "Compress");
        binding.viewpager.setAdapter(viewPagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    private void loadVideos() {
        // The whole screen is disabled until the query finishes or fails.
        showProgressBar();
        Log.e("TAKEN", "onClick: SECOND");
        disposable.add(
                Observable.fromCallable(() -> {
                    // Skips the query once allVideos has entries.
                    if (allVideos.size() == 0) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            getVideoUriFromMediaProviderBelow28(context);
                        } else {
                            getVideoUriFromMediaProvider(context);
                        }
                    }
                    return false;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            hideProgressBar();
                            // The tabs may have been built over the lists before they filled in.
                            // The pager builds all four at once, so one view tells for all.
                            if (muteFragment.getView() != null) {
                                muteFragment.refreshAdapter();
                                addAudioFragment.refreshAdapter();
                                mixingFragment.refreshAdapter();
                                compressFragment.refreshAdapter();
                            }
                        }, throwable -> {
                            // A failed query, such as a null cursor, still ends the loading state.
                            throwable.printStackTrace();
                            hideProgressBar();
                        })
        );
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setTitle("My Studio");
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white));

        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constant.SHARE) {
            Fragment fragment = viewPagerAdapter.getItem(binding.viewpager.getCurrentItem());
            if (fragment instanceof MuteFragment) {
                muteFragment.notifyChange();
            }
            if (fragment instanceof AddAudioFragment) {
                addAudioFragment.notifyChange();
            }
            if (fragment instanceof MixingFragment) {
                mixingFragment.notifyChange();
            }
            if (fragment instanceof CompressFragment) {
                compressFragment.notifyChange();
            }
        }
    }

    /**
     * Selects rows whose DATA path contains the absolute Downloads/APP_NAME path anywhere, because
     * of the % wildcards on both sides. Rows come back in the provider's default order. Exceptions
     * are caught and printed, so rows added before the failure stay in the lists.
     */
    public void getVideoUriFromMediaProviderBelow28(Context context) {
        final String[] filePathColumn = {MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DURATION};
        // An absolute path, because DATA holds full file paths on these versions.
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + Constant.APP_NAME;
        String[] selectionArgs = new String[]{"%" + path + "%"};
        Cursor videoCursor = null;
        try {
            videoCursor = context.getContentResolver().
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn, MediaStore.MediaColumns.DATA + " like ? ",
                            selectionArgs, null);
            if (videoCursor != null) {
                videoCursor.moveToFirst();
            }
            if (videoCursor.getCount() > 0) {
                do {
                    String idTemp = videoCursor.getString(videoCursor
                            .getColumnIndex(MediaStore.Video.VideoColumns._ID));
                    // Builds a content URI by appending the row's _ID to the video collection URI.
                    Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idTemp);
                    int nameIndex = videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    int durationIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                    int sizeColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);
                    String videoPath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                    AllVideo video = new AllVideo();
                    video.setPath(videoPath);
                    video.setName(videoCursor.getString(nameIndex));
                    video.setDuration(Constant.GetTimeNew(videoCursor.getLong(durationIndex)));
                    // SIZE is read as a number, so a missing or unreadable size gives 0 instead of
                    // ending the loop.
                    long videoSize = videoCursor.getLong(sizeColumn);
                    video.setSize(Constant.getSize(videoSize));
                    video.setUri(uri.toString());
                    allVideos.add(video);
                    // The Mute, Add Audio, Mixing, Compress order decides which list a path goes
                    // to when it contains more than one folder name. A path with none of these
                    // names is only added to allVideos.
                    if (videoPath.contains(Constant.MUTE_VIDEO_FOLDER_NAME)) {
                        muteVideos.add(video);
                    } else if (videoPath.contains(Constant.ADD_AUDIO_VIDEO_FOLDER_NAME)) {
                        addAudioVideos.add(video);
                    } else if (videoPath.contains(Constant.MIXING_VIDEO_FOLDER_NAME)) {
                        mixingVideos.add(video);
                    } else if (videoPath.contains(Constant.COMPRESS_VIDEO_FOLDER_NAME)) {
                        compressVideos.add(video);
                    }
                }
                while (videoCursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
    }

    /**
     * API 29+ query: matches RELATIVE_PATH, which starts "Download/" rather than with an absolute
     * path. Rows are sorted newest first by DATE_TAKEN. Exceptions are not caught here and reach
     * the Observable in loadVideos, whose error handler hides the progress bar.
     */
    public void getVideoUriFromMediaProvider(Context context) {
        final String[] filePathColumn = {MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION};
        // Relative to the storage root, since RELATIVE_PATH holds values such as "Download/" plus
        // the folder and carries no absolute path.
        path = Environment.DIRECTORY_DOWNLOADS + File.separator + Constant.APP_NAME;
        String[] selectionArgs = new String[]{"%" + path + "%"};
        String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        Cursor videoCursor = null;
        try {
            videoCursor = context.getContentResolver().
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn, MediaStore.MediaColumns.RELATIVE_PATH + " like ? ",
                            selectionArgs, sortOrder);
            if (videoCursor != null) {
                videoCursor.moveToFirst();
            }
            if (videoCursor.getCount() > 0) {
                do {
                    String idTemp = videoCursor.getString(videoCursor
                            .getColumnIndex(MediaStore.Video.VideoColumns._ID));
                    Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idTemp);
                    int nameIndex = videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    int durationIndex = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                    int sizeColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);
                    String bucketName = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                    AllVideo video = new AllVideo();
                    // No DATA column is queried here, so the content URI string also serves as the
                    // path.
                    video.setPath(uri.toString());
                    video.setUri(uri.toString());
                    video.setName(videoCursor.getString(nameIndex));
                    video.setDuration(Constant.GetTimeNew(videoCursor.getLong(durationIndex)));
                    long videoSize = videoCursor.getLong(sizeColumn);
                    video.setSize(Constant.getSize(videoSize));
                    // Unlike the pre-29 substring test, the bucket, which is the name of the
                    // directly enclosing folder, must equal a folder name exactly, ignoring case.
                    if (bucketName.equalsIgnoreCase(Constant.MUTE_VIDEO_FOLDER_NAME)) {
                        muteVideos.add(video);
                    } else if (bucketName.equalsIgnoreCase(Constant.ADD_AUDIO_VIDEO_FOLDER_NAME)) {
                        addAudioVideos.add(video);
                    } else if (bucketName.equalsIgnoreCase(Constant.MIXING_VIDEO_FOLDER_NAME)) {
                        mixingVideos.add(video);
                    } else if (bucketName.equalsIgnoreCase(Constant.COMPRESS_VIDEO_FOLDER_NAME)) {
                        compressVideos.add(video);
                    }
                }
                while (videoCursor.moveToNext());
            }
        } finally {
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
    }

    private void showProgressBar() {
        // Disabling mainRelative's whole subtree blocks taps while the progress bar shows.
        setViewInteract(binding.mainRelative, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.mainRelative, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Recurses depth-first and sets the enabled state on the given view and on every descendant.
     * Views that are not groups end the recursion.
     */
    private void setViewInteract(View viewGroup, boolean enableDisable) {
        viewGroup.setEnabled(enableDisable);
        if (viewGroup instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) viewGroup).getChildCount(); i++) {
                View child = ((ViewGroup) viewGroup).getChildAt(i);
                setViewInteract(child, enableDisable);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops delivery of any pending load result.
        super.onDestroy();
        disposable.dispose();
    }
}
