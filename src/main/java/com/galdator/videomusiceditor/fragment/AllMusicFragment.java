/*
 * Lists the device's music tracks from MediaStore and passes a tapped track to the hosting
 * MusicListActivity for cropping. setBinding inflates the layout and starts loadMusic. loadMusic
 * runs one of two queries on an RxJava io thread while the whole layout is disabled and a progress
 * bar shows. Each query rebuilds the shared songs list and closes its cursor. Back on the main
 * thread the progress bar is hidden and setAdapter binds songs to a vertical RecyclerView, while
 * the CompositeDisposable keeps the load tied to the fragment until onDestroy disposes it.
 */
package com.galdator.videomusiceditor.fragment;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.MusicListActivity;
import com.galdator.videomusiceditor.adapters.MusicAdapter;
import com.galdator.videomusiceditor.baseclass.BaseFragmentBinding;
import com.galdator.videomusiceditor.databinding.FragmentAllMusicBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.helpers.FileUtils;
import com.galdator.videomusiceditor.listener.ClickListner;
import com.galdator.videomusiceditor.model.Music;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AllMusicFragment extends BaseFragmentBinding {
    FragmentAllMusicBinding binding;
    /**
     * Each query replaces this with a fresh list, and the adapter is built from whatever list this
     * field holds when setAdapter runs.
     */
    ArrayList<Music> songs = new ArrayList<>();
    /**
     * Scratch field reused both for the row being built inside the query loops and for the item
     * picked in the click handler.
     */
    Music music;
    MusicAdapter musicAdapter;
    Cursor cursor;
    private ProgressDialog progressDialog;
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_all_music, container, false);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        loadMusic();

    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Query used before Android Q. Each Music takes its file path from the DATA column, and its
     * uri field holds only the bare _ID string, not a full URI.
     */
    public void getMusic() {
        String[] projection = {MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE};

        // The IS_MUSIC selection keeps only rows flagged as music, and the null sort order leaves
        // row order to the provider.
        cursor = getActivity().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        songs = new ArrayList<>();
        // A null cursor or zero rows leave songs as an empty list, so the screen shows no items
        // instead of failing.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));

                music = new Music();
                music.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
                music.setArtist(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
                // Duration here, and size below, are stored as display strings produced by
                // Constant helpers, not as raw milliseconds or bytes.
                music.setDuration(Constant.GetTimeNew(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))));
                music.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
                music.setUri(id);
                music.setSize(Constant.getSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))));
                songs.add(music);
            } while (cursor.moveToNext());
        }
        // Closed whether or not rows were found, so no cursor stays open after songs is filled.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Query used on Android Q and later. DATA is not projected, so path holds the _ID for now and
     * uri holds a content URI built from it; a real path is resolved only when the track is
     * tapped.
     */
    public void getMusicAbove28() {
        String[] projection = {MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE};

        cursor = getActivity().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        songs = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                Uri contentUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);

                music = new Music();
                music.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
                music.setArtist(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
                music.setDuration(Constant.GetTimeNew(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))));
                music.setPath(id);
                music.setUri(contentUri.toString());
                music.setSize(Constant.getSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))));
                songs.add(music);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void initVariable() {


    }

    @Override
    protected void setAdapter() {
        binding.musicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.musicRecyclerView.setHasFixedSize(true);
        binding.musicRecyclerView.setItemViewCacheSize(20);

        // setAdapter is reached from the load's success callback, so songs already holds the query
        // results when the adapter receives it.
        musicAdapter = new MusicAdapter(songs, getContext(), new ClickListner() {
            @Override
            public void click(int pos) {
                music = songs.get(pos);
                // On Q and later the stored path is only the _ID. Before the track is handed on,
                // it is replaced with what FileUtils.getPath returns for the saved content URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    music.setPath(FileUtils.getPath(context, Uri.parse(music.getUri())));
                }
                // cropSong is called only while the activity's IsalreadyOpen field is false. The
                // casts assume the host is a MusicListActivity; any other host throws
                // ClassCastException.
                if (((MusicListActivity) getActivity()).IsalreadyOpen == false) {
                    ((MusicListActivity) getActivity()).cropSong(music);
                }

            }

            @Override
            public void longClick(int position) {

            }
        });

        binding.musicRecyclerView.setAdapter(musicAdapter);
    }

    private void loadMusic() {
        showProgressBar();
        Log.e("TAKEN", "onClick: SECOND");
        // fromCallable runs the query off the main thread. Its false return value carries no
        // meaning and only signals completion to the success callback.
        disposable.add(Observable.fromCallable(() -> {
            // Android Q and later use the content-URI query, and earlier versions use the
            // DATA-path query.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                getMusic();
            } else {
                getMusicAbove28();
            }
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Runs on the main thread via observeOn, where the binding's views may be
                    // touched.
                    hideProgressBar();

                    setAdapter();
                }, throwable -> {
                    // A failed query still ends the loading state.
                    throwable.printStackTrace();
                    hideProgressBar();
                }));
    }

    private void showProgressBar() {
        setViewInteract(binding.mainRelative, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.mainRelative, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Recursively sets the enabled state on a view and on every descendant, so disabling
     * mainRelative blocks touches across the whole screen while loading. Re-enabling sets every
     * descendant to enabled, including any that were disabled before.
     */
    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewInteract(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a still-pending load from calling hideProgressBar or setAdapter after
        // the fragment is destroyed.
        disposable.dispose();
    }

}
