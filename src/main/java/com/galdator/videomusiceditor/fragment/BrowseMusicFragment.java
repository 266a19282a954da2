/*
 * Shows a browse control and, when it is tapped, opens the system document picker restricted to
 * audio files. Because the request is started on the host activity, the chosen document is
 * delivered to that activity's result handling under AUDIO_PICK_CODE, not to this fragment.
 */
package com.galdator.videomusiceditor.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseFragmentBinding;
import com.galdator.videomusiceditor.databinding.FragmentBrowseMusicBinding;

public class BrowseMusicFragment extends BaseFragmentBinding {

    FragmentBrowseMusicBinding binding;
    /**
     * Request code 1005, kept distinct from the video picker's 1004 so the activity can tell the
     * two results apart.
     */
    public static int AUDIO_PICK_CODE = 1005;

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_browse_music, container, false);
        binding.setBrows(this);
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.browse) {
            startGallery();
        }
    }

    private void startGallery() {
        // The picker lists only openable documents of an audio MIME type, and the intent carries
        // read and persistable URI grant flags.
        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickIntent.setType("audio/*");
        getActivity().startActivityForResult(Intent.createChooser(pickIntent, "Select Audio"), AUDIO_PICK_CODE);

    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void setAdapter() {

    }
}
