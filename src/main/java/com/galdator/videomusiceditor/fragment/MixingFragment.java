/*
 * Shows MyStudioActivity's mixingVideos as a three-column grid, or a placeholder image when that
 * list is empty. Outside selection mode, a tap records the position and opens
 * MyStudioSaveShareActivity for a result. A long press starts an ActionMode in which taps toggle
 * positions in multiselect_list. The delete action asks for confirmation, removes the selected
 * items from the highest index down and finishes the mode, whose destroy callback clears the
 * selection state. SetNoData and notifyChange read and change the activity's list directly.
 */
package com.galdator.videomusiceditor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.galdator.videomusiceditor.databinding.FragmentMixingBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.ClickListner;
import com.galdator.videomusiceditor.model.AllVideo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the mixing videos held by MyStudioActivity in a three-column grid. A tap opens the
 * save/share screen, and longClick starts a multi-select mode for deleting several videos.
 */
public class MixingFragment extends BaseFragmentBinding {
    ArrayList<AllVideo> allVideos = new ArrayList<>();
    /**
     * Position of the last tapped video, set in click and used by notifyChange to remove that
     * entry.
     */
    int pos;
    String path;
    private RecyclerViewAdapter recyclerViewAdapter;
    FragmentMixingBinding binding;

    /**
     * True while a selection ActionMode is open; set by longClick and cleared in
     * onDestroyActionMode.
     */
    boolean isMultiSelect = false;
    /**
     * Adapter positions of the selected videos. longClick and onDestroyActionMode replace it with
     * a new list, so refreshAdapter hands the current object to the adapter each time.
     */
    ArrayList<Integer> multiselect_list = new ArrayList<>();
    private ActionMode mActionMode;
    Menu context_menu;
    /**
     * Set to 1 from the first long press until the action mode is destroyed; while it is 1, taps
     * change the selection instead of opening a video.
     */
    int flag = 0;
    /**
     * Relies on setBinding having run first, since binding is null until then.
     */
    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent; the root is handed back through getViewBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mixing, parent, false);

    }


    @Override
    protected void initVariable() {
        SetNoData();
    }

    /**
     * Chooses between the placeholder and the grid by whether the activity's mixing list is empty;
     * refreshAdapter and notifyChange call it again after items are removed.
     */
    public void SetNoData() {
        if (((MyStudioActivity) getActivity()).mixingVideos.size() == 0) {
            binding.NoData.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.no_data).into(binding.icNoData);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.NoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void setAdapter() {


        // Three columns; setHasFixedSize tells the RecyclerView that item changes don't alter its
        // own size, and up to 20 off-screen item views are kept for quick reuse.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);
        recyclerViewAdapter = new RecyclerViewAdapter(getContext(), ((MyStudioActivity) getActivity()).mixingVideos, multiselect_list, new ClickListner() {
            @Override
            public void click(int pos) {

                // While flag is 1 a tap only toggles selection, and the isMultiSelect check also
                // requires that the mode was opened.
                if (flag == 1) {
                    if (isMultiSelect) {
                        multi_select(pos);
                    }
                } else {
                    MixingFragment.this.pos = pos;
                    MixingFragment.this.path = ((MyStudioActivity) getActivity()).mixingVideos.get(pos).getPath();

                    Intent intent = new Intent(getActivity(), MyStudioSaveShareActivity.class);
                    intent.putExtra("SelectedVodeoModle", ((MyStudioActivity) getActivity()).mixingVideos.get(pos));
                    // The share screen's result comes back under the Constant.SHARE request code.
                    startActivityForResult(intent, Constant.SHARE);

                }

            }

            @Override
            public void longClick(int position) {
                // The first long press opens the mode with a fresh selection; later long presses
                // while it is open just toggle one more position, like a tap.
                flag = 1;
                if (!isMultiSelect) {
                    multiselect_list = new ArrayList<>();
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
            // Inflates the menu holding the delete action; returning true lets the mode start.
            mode.getMenuInflater().inflate(R.menu.action_menu_other, menu);
            context_menu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False reports that the menu was not changed, so nothing is redrawn.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete only opens the confirmation dialog; the selection stays until the user
            // confirms or the mode ends. True marks the item as handled even if building the
            // dialog throws.
            switch (item.getItemId()) {
                case R.id.action_delete: {
                    //Show alert dialog
                    try {
                        ShowAlertDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                default:
                    return false;
            }

        }


        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Runs on every way out of the mode (confirmed delete, emptied selection or back
            // press) and resets flag, isMultiSelect and the list, so the next tap opens a video
            // again.
            recyclerViewAdapter.notifyDataSetChanged();
            mActionMode = null;
            isMultiSelect = false;
            multiselect_list = new ArrayList<>();
            flag = 0;
            refreshAdapter();
        }
    };

    @Override
    protected void setToolbar() {

    }

    /**
     * Builds a full-width dialog with a transparent window background so only the layout's own
     * shape shows. Since it can't be cancelled by back or an outside touch, it closes only through
     * llDelete or cancelButton.
     */
    public void ShowAlertDialog() {

        DialogDeleteBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_delete, null, false);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }
        dialog.show();
        dialog.setCancelable(false);

        dialogBinding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Remove from the highest index down so earlier removals don't shift later ones
                    Collections.sort(multiselect_list);
                    // For example, selections [4, 1, 2] become [1, 2, 4] and then [4, 2, 1];
                    // removing 4 first leaves positions 1 and 2 pointing at the same items.
                    Collections.reverse(multiselect_list);
                    // Before Android 10 each position is passed only to the adapter's remove.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        for (int i = 0; i < multiselect_list.size(); i++) {

                            // On Android 10 and later the file is removed through the content
                            // resolver, matched by display name. Path and name are read by index
                            // before removeFromList, because the removal shifts the list.
                            getActivity().getContentResolver().
                                    delete(Uri.parse(((MyStudioActivity) getActivity()).mixingVideos.get(multiselect_list.get(i)).getPath()),
                                            MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                                            new String[]{((MyStudioActivity) getActivity()).mixingVideos.get(multiselect_list.get(i)).getName()});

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
                    // Ending the mode triggers onDestroyActionMode, which clears the selection. A
                    // failure is shown and ends the mode too, and the dialog still closes.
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
                // Reached after both success and failure, since the catch handles every exception
                // from the try body.
                dialog.dismiss();
            }
        });

        // Cancel closes the dialog but keeps the action mode and selection, so the user can change
        // it or delete again.
        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Toggles one position and does nothing when no mode is open. Removal goes through indexOf so
     * the index overload is used: with [2, 5] selected, tapping 5 finds index 1 and leaves [2],
     * titled "1 Selected". Removing the last position finishes the mode, and onDestroyActionMode
     * resets the state.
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

    /**
     * Points the adapter at the current selection list, redraws all items, then updates the empty
     * placeholder.
     */
    public void refreshAdapter() {

        recyclerViewAdapter.selectedPositions = multiselect_list;
        recyclerViewAdapter.notifyDataSetChanged();
        SetNoData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setOnClicks() {

    }

    /**
     * Removes the entry at pos, the position last opened by a tap, from the activity's mixing
     * list, animates its removal and shows the placeholder if nothing is left.
     */
    public void notifyChange() {

        ((MyStudioActivity) getActivity()).mixingVideos.remove(pos);
        recyclerViewAdapter.notifyItemRemoved(pos);
        SetNoData();
    }

}
