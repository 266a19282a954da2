/*
 * Shows the host MyStudioActivity's compressVideos list in a three-column grid, with an
 * empty-state image whenever the list is empty. A tap opens MyStudioSaveShareActivity for that
 * video and remembers its index, which notifyChange later removes. A long press starts a
 * contextual action mode in which taps toggle selection instead. Its delete action asks for
 * confirmation, removes the selected entries from the highest index down and then ends the mode.
 * The fields flag, isMultiSelect, multiselect_list and mActionMode together form the selection
 * state, and onDestroyActionMode resets all of them at once.
 */
package com.galdator.videomusiceditor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.MyStudioActivity;
import com.galdator.videomusiceditor.activities.MyStudioSaveShareActivity;
import com.galdator.videomusiceditor.adapters.RecyclerViewAdapter;
import com.galdator.videomusiceditor.baseclass.BaseFragmentBinding;
import com.galdator.videomusiceditor.databinding.DialogDeleteBinding;
import com.galdator.videomusiceditor.databinding.FragmentCompressBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.ClickListner;

import java.util.ArrayList;
import java.util.Collections;

public class CompressFragment extends BaseFragmentBinding {
    FragmentCompressBinding binding;

    private RecyclerViewAdapter recyclerViewAdapter;
    private ActionMode mActionMode;
    Menu context_menu;
    /**
     * Set to 1 while selection is active, so taps toggle items instead of opening a video; reset
     * to 0 when the action mode ends.
     */
    int flag = 0;
    boolean isMultiSelect = false;
    /**
     * Positions of the selected items. This is replaced with a new list object when selection
     * starts and ends, so the adapter must be given the current list again through refreshAdapter.
     */
    ArrayList<Integer> multiselect_list = new ArrayList<Integer>();
    String path;
    /**
     * Index of the last opened video, used later by notifyChange.
     */
    int pos;

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_compress, container, false);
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

    @Override
    protected void initVariable() {
        SetNoData();

    }

    /**
     * Decides the empty state from the activity's list size alone, which is why it is rerun after
     * every change that may empty the list.
     */
    public void SetNoData() {
        if (((MyStudioActivity) getActivity()).compressVideos.size() == 0) {
            binding.NoData.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.no_data).into(binding.icNoData);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.NoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setAdapter() {
        Log.e("size of list :- ", "size of list1 :- " + (((MyStudioActivity) getActivity()).compressVideos.size()));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);
        // The grid is built over the activity's compressVideos list and the current
        // multiselect_list.
        recyclerViewAdapter = new RecyclerViewAdapter(getContext(), ((MyStudioActivity) getActivity()).compressVideos, multiselect_list, new ClickListner() {
            @Override
            public void click(int pos) {
                // During selection a tap only toggles the item. Outside selection it opens the
                // share screen for that video.
                if (flag == 1) {
                    if (isMultiSelect)
                        multi_select(pos);
                } else {
                    CompressFragment.this.pos = pos;
                    path = ((MyStudioActivity) getActivity()).compressVideos.get(pos).getPath();
                    Intent intent = new Intent(getActivity(), MyStudioSaveShareActivity.class);
                    intent.putExtra("SelectedVodeoModle", ((MyStudioActivity) getActivity()).compressVideos.get(pos));
                    // Started from the fragment, so the result comes back to this fragment under
                    // Constant.SHARE.
                    startActivityForResult(intent, Constant.SHARE);
                }

            }

            @Override
            public void longClick(int position) {

                // The first long press starts a fresh selection list and the action mode. Later
                // long presses just toggle the item, like a tap.
                flag = 1;
                if (!isMultiSelect) {
                    multiselect_list = new ArrayList<Integer>();
                    isMultiSelect = true;

                    if (mActionMode == null) {
                        mActionMode = getActivity().startActionMode(mActionModeCallback);
                    }
                }

                multi_select(position);
            }
        });
        binding.recyclerView.setAdapter(recyclerViewAdapter);
    }

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            mode.getMenuInflater().inflate(R.menu.action_menu_other, menu);
            context_menu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                // This only opens the confirmation dialog; the removal itself happens in the
                // dialog's delete handler.
                case R.id.action_delete:
                    try {
                        ShowAlertDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;

                default:
                    break;
            }
            return false;
        }

        // Runs whether the mode is finished by code or by the back button. It clears every piece
        // of selection state and rebinds the adapter to the new empty list.
        @Override
        public void onDestroyActionMode(ActionMode mode) {

            //List of selected item is clear when click back button of phone
            recyclerViewAdapter.notifyDataSetChanged();
            mActionMode = null;
            isMultiSelect = false;
            multiselect_list = new ArrayList<Integer>();
            flag = 0;
            refreshAdapter();
        }
    };

    public void ShowAlertDialog() {
        // Builds a full-width dialog with a transparent window background. Because it is not
        // cancelable, back does not close it; only its two buttons do.
        DialogDeleteBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_delete, null, false);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        dialog.setCancelable(false);
        dialogBinding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Delete from the highest index down so earlier removals don't shift later ones
                    Collections.sort(multiselect_list);
                    // For example, a selection of [1, 4, 2] sorts to [1, 2, 4] and reverses to [4,
                    // 2, 1]. Removing 4 first leaves indexes 2 and 1 still pointing at the same
                    // items.
                    Collections.reverse(multiselect_list);
                    // On Q and later, each item's path is parsed as a content URI and deleted
                    // through the ContentResolver, limited by a match on its display name, before
                    // the item leaves the adapter. Earlier versions leave removal to the adapter's
                    // remove method.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        for (int i = 0; i < multiselect_list.size(); i++) {
                            String displayName = ((MyStudioActivity) getActivity()).compressVideos.get(multiselect_list.get(i)).getName();
                            getActivity().getContentResolver().delete(Uri.parse(((MyStudioActivity) getActivity()).compressVideos.get(multiselect_list.get(i)).getPath()), MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{displayName});
                            recyclerViewAdapter.removeFromList(multiselect_list.get(i));

                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < multiselect_list.size(); i++) {
                            recyclerViewAdapter.remove(multiselect_list.get(i));

                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    recyclerViewAdapter.notifyDataSetChanged();
                    // Finishing the mode triggers onDestroyActionMode, which clears the selection
                    // and rechecks the empty state.
                    mActionMode.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Items deleted before the failure are gone from the list; the stale selection
                    // is cleared so a retry cannot pick other items.
                    Toast.makeText(getActivity(), "Error When Deleting", Toast.LENGTH_SHORT).show();
                    if (mActionMode != null) {
                        mActionMode.finish();
                    }
                }
                dialog.dismiss();
            }
        });
        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Toggles a position only while the action mode exists. The value is removed by its index via
     * indexOf, because remove(int) would treat the position itself as an index. For example, with
     * [5, 2], toggling 2 removes index 1, leaving [5] and the title "1 Selected". Emptying the
     * list finishes the mode.
     */
    public void multi_select(int position) {

        if (mActionMode != null) {
            if (multiselect_list.contains(position))
                multiselect_list.remove(multiselect_list.indexOf(position));
            else
                multiselect_list.add(position);

            if (multiselect_list.size() > 0)
                mActionMode.setTitle("" + multiselect_list.size() + " Selected");
            else
                mActionMode.finish();
            refreshAdapter();
        }
    }

    public void refreshAdapter() {
        // Reassigned on every call because multiselect_list may now be a different list object
        // than the one the adapter holds.
        recyclerViewAdapter.selectedPositions = multiselect_list;
        recyclerViewAdapter.notifyDataSetChanged();

        SetNoData();
    }

    public void notifyChange() {
        ((MyStudioActivity) getActivity()).compressVideos.remove(pos);
        recyclerViewAdapter.notifyItemRemoved(pos);
        SetNoData();
    }

    @Override
    protected void initMethods() {

    }
}
