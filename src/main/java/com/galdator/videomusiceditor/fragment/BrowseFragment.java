/*
 * Shows a browse control and, when it is tapped, opens the system document picker for a single
 * video file. The request is started through the host activity, so the picked document returns to
 * that activity's result handling under VIDEO_PICK_CODE rather than to this fragment.
 */
package com.galdator.videomusiceditor.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseFragmentBinding;
import com.galdator.videomusiceditor.databinding.FragmentBrowseBinding;

public class BrowseFragment extends BaseFragmentBinding {
    FragmentBrowseBinding binding;
    /**
     * Request code 1004. The host activity checks for this value when the picked video comes back.
     */
    public static int VIDEO_PICK_CODE = 1004;

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_browse, container, false);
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
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that can be
        // opened as streams, and the intent carries both read and persistable URI grant flags.
        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickIntent.setType("video/*");
        getActivity().startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), VIDEO_PICK_CODE);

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
