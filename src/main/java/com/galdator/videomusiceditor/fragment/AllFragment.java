/*
 * Queries the device's MediaStore for videos on a background thread and fills allVideos. It then
 * shows them in a three-column grid. While loading, a progress bar shows and every view under
 * mainRelative is disabled. The launching activity's "button_name" extra decides which preview
 * activity a tap opens, each with its own request code. The RxJava subscription is held in a
 * CompositeDisposable and disposed in onDestroy.
 */
package com.galdator.videomusiceditor.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.AddAudioPreviewActivity;
import com.galdator.videomusiceditor.activities.CompressPreviewActivity;
import com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity;
import com.galdator.videomusiceditor.activities.PreviewActivity;
import com.galdator.videomusiceditor.adapters.RecyclerViewAdapter;
import com.galdator.videomusiceditor.baseclass.BaseFragmentBinding;
import com.galdator.videomusiceditor.databinding.FragmentAllBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.ClickListner;
import com.galdator.videomusiceditor.model.AllVideo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AllFragment extends BaseFragmentBinding {
    FragmentAllBinding binding;

    String path;
    private RecyclerViewAdapter recyclerViewAdapter;

    ArrayList<AllVideo> allVideos = new ArrayList<>();
    /**
     * Read from the host activity's intent with a default of 0; if it matches none of the four
     * button constants, a tap does nothing.
     */
    int button_name;
    /**
     * Holds the load subscription so onDestroy can dispose it and no result callback runs after
     * the fragment is gone.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all, container, false);
        button_name = getActivity().getIntent().getIntExtra("button_name", 0);
        // Loading starts here, right after inflation, so the binding exists when showProgressBar
        // touches its views.
        loadVideos();


    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void setToolbar() {

    }


    private void loadVideos() {
        showProgressBar();
        Log.e("TAKEN", "onClick: SECOND");
        // The query runs on the io scheduler and fills allVideos there; the returned false is
        // ignored. The adapter is created on the main thread only after the whole list has been
        // filled.
        disposable.add(Observable
                .fromCallable(() -> {

//get data from local storage
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        getVideoUriFromMediaProviderBelow28(context);
                    } else {
                        getVideoUriFromMediaProvider(context);
                    }

                    return false;
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {

                    hideProgressBar();
                    setAdapter();

                }, throwable -> {
                    // A failed query, such as a null cursor, still ends the loading state.
                    throwable.printStackTrace();
                    hideProgressBar();
                }));
    }

    @Override
    protected void setAdapter() {
        Log.e("size of list :- ", "size of list1 :- " + allVideos.size());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);
        recyclerViewAdapter = new RecyclerViewAdapter(getContext(), allVideos, new ArrayList<Integer>(), new ClickListner() {
            @Override
            public void click(int pos) {
                path = allVideos.get(pos).getPath();
                // Each button constant maps to one preview activity and request code; only the
                // compress branch does not forward button_name.
                if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                    Intent intent = new Intent(getContext(), PreviewActivity.class);
                    intent.putExtra("SelectedVodeoModle", allVideos.get(pos));
                    intent.putExtra("button_name", button_name);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, Constant.MUTE_VIDEO);
                } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                    Intent intent = new Intent(getContext(), AddAudioPreviewActivity.class);
                    intent.putExtra("SelectedVodeoModle", allVideos.get(pos));
                    intent.putExtra("button_name", button_name);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, Constant.ADD_AUDIO_VIDEO);
                } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                    Intent intent = new Intent(getContext(), MixingAudioPreviewActivity.class);
                    intent.putExtra("SelectedVodeoModle", allVideos.get(pos));
                    intent.putExtra("button_name", button_name);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, Constant.MIXING_VIDEO);
                } else if (button_name == Constant.COMPRESS_VIDEO_BUTTON) {
                    Intent intent = new Intent(getContext(), CompressPreviewActivity.class);
                    intent.putExtra("SelectedVodeoModle", allVideos.get(pos));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, Constant.COMPRESS);
                }
            }

            @Override
            public void longClick(int i) {

            }
        });
        binding.recyclerView.setAdapter(recyclerViewAdapter);

    }

    /**
     * Returns rows newest first by DATE_TAKEN and skips any with size 0 or less. The size is
     * parsed from a string, so a null or non-numeric value throws NumberFormatException. That ends
     * the load through the subscriber's error handler, and videos added before it stay in
     * allVideos.
     */
    public void getVideoUriFromMediaProvider(Context context) {
        String[] projectionString = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projectionString, null,
                    null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            while (cursor.moveToNext()) {

                if (cursor.getCount() > 0) {

                    int sizeColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    long size = Long.parseLong(cursor.getString(sizeColumn));
                    if (size > 0) {

                        int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);


                        String videoId = cursor.getString(idColumn);
                        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);

                        int nameColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);

                        // MediaStore stores the duration in milliseconds.
                        int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);


                        AllVideo video = new AllVideo();
                        video.setUri(uri.toString());
                        // Both uri and path hold the same content URI string on this branch.
                        video.setPath(uri.toString());
                        video.setName(cursor.getString(nameColumn));
                        // The raw duration is passed to Constant.GetTimeNew for display
                        // formatting.
                        video.setDuration(Constant.GetTimeNew(cursor.getLong(durationColumn)));
                        video.setSize(Constant.getSize(Long.parseLong(cursor.getString(sizeColumn))));

                        allVideos.add(video);

                    }
                }


            }

        } finally {
            // The cursor is closed even when parsing a row throws.
            if (cursor != null)
                cursor.close();
        }
    }


    /**
     * Same loop as getVideoUriFromMediaProvider, but DATA is listed first in the projection so
     * index 0 holds the file path.
     */
    public void getVideoUriFromMediaProviderBelow28(Context context) {

        String[] projectionString = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projectionString, null,
                    null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            while (cursor.moveToNext()) {
                if (cursor.getCount() > 0) {

                    int sizeColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    long size = Long.parseLong(cursor.getString(sizeColumn));
                    if (size > 0) {

                        int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);

                        String videoId = cursor.getString(idColumn);
                        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);

                        int nameColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                        int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);


                        AllVideo video = new AllVideo();
                        // column 0 is the file path (DATA)
                        video.setPath(cursor.getString(0));
                        video.setName(cursor.getString(nameColumn));
                        video.setUri(uri.toString());
                        video.setDuration(Constant.GetTimeNew(cursor.getLong(durationColumn)));
                        video.setSize(Constant.getSize(Long.parseLong(cursor.getString(sizeColumn))));
                        allVideos.add(video);

                    }
                }


            }

        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

    /**
     * Disables mainRelative and all its descendants so nothing can be tapped while the query runs.
     */
    private void showProgressBar() {
        setViewInteract(binding.mainRelative, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables every view in the tree, including any that were disabled before loading began.
     */
    private void hideProgressBar() {
        setViewInteract(binding.mainRelative, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Walks the tree depth-first: a ViewGroup is set first, then each child, recursing into nested
     * groups.
     */
    private void setViewInteract(View v, boolean b) {
        v.setEnabled(b);

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setViewInteract(vg.getChildAt(i), b);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }


    /**
     * Counts the rows whose BUCKET_ID equals bucketId. It returns 0 when the cursor is null or has
     * no rows, and try-with-resources closes the cursor.
     */
    private static int getCount(Context context, Uri uri, String bucketId) {
        try (Cursor cursor = context.getContentResolver().query(uri, null,
                MediaStore.Video.Media.BUCKET_ID + "=?",
                new String[]{bucketId}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getCount();
            }
        }
        return 0;
    }
}
