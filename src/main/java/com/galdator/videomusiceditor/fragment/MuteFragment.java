/*
 * Shows MyStudioActivity's muteVideos in a three-column grid, swapping in a placeholder image when
 * the list is empty. A normal tap stores the position and launches MyStudioSaveShareActivity for a
 * result, while a long press opens an ActionMode in which taps add or drop positions in
 * multiselect_list. Confirming delete removes the chosen items from the highest index down and
 * finishes the mode; its destroy callback then clears flag, isMultiSelect and the selection.
 * SetNoData and notifyChange work on the activity's list directly.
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
import com.galdator.videomusiceditor.databinding.FragmentMuteBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.ClickListner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the muted videos held by MyStudioActivity in a three-column grid. A tap opens the
 * save/share screen, and longClick starts a multi-select mode for batch deletion.
 */
public class MuteFragment extends BaseFragmentBinding {
    private RecyclerViewAdapter recyclerViewAdapter;
    FragmentMuteBinding binding;
    /**
     * Last tapped position, kept for notifyChange.
     */
    int pos;
    String path;
    /**
     * Marks an open selection mode; set on the first long press, cleared when the mode is
     * destroyed.
     */
    boolean isMultiSelect = false;
    /**
     * Selected adapter positions. The list object is replaced on long press and on mode destroy,
     * which is why refreshAdapter reassigns it to the adapter.
     */
    ArrayList<Integer> multiselect_list = new ArrayList<>();
    private ActionMode mActionMode;
    Menu context_menu;
    /**
     * 1 while selection is active, so click toggles instead of opening the share screen; reset to
     * 0 in onDestroyActionMode.
     */
    int flag = 0;


    /**
     * binding is only non-null after setBinding, so this must follow it.
     */
    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mute, parent, false);
    }

    @Override
    protected void initVariable() {
        SetNoData();
    }

    /**
     * Shows the placeholder and hides the grid when muteVideos is empty, otherwise the reverse;
     * rerun after every removal.
     */
    public void SetNoData() {
        if (((MyStudioActivity) getActivity()).muteVideos.size() == 0) {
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


        // Grid of three columns with a fixed-size RecyclerView and 20 cached off-screen item
        // views.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);
        recyclerViewAdapter = new RecyclerViewAdapter(getContext(), ((MyStudioActivity) getActivity()).muteVideos, multiselect_list, new ClickListner() {
            @Override
            public void click(int pos) {
                // A tap during selection only toggles; outside it the tap opens the video.
                if (flag == 1) {
                    if (isMultiSelect) {
                        multi_select(pos);
                    }
                } else {
                    MuteFragment.this.pos = pos;
                    MuteFragment.this.path = ((MyStudioActivity) getActivity()).muteVideos.get(pos).getPath();

                    Intent intent = new Intent(getActivity(), MyStudioSaveShareActivity.class);
                    intent.putExtra("SelectedVodeoModle", ((MyStudioActivity) getActivity()).muteVideos.get(pos));

                    // The video model goes in the extra, and the answer arrives under request code
                    // Constant.SHARE.
                    startActivityForResult(intent, Constant.SHARE);

                }
            }

            @Override
            public void longClick(int position) {
                // Only the first long press creates the mode and a new empty selection; afterwards
                // a long press acts like a selecting tap.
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
            // Adds the delete action to the mode's menu; true lets the mode start.
            mode.getMenuInflater().inflate(R.menu.action_menu_other, menu);
            context_menu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu needs no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete shows the confirmation dialog and reports the item as handled, even if the
            // dialog fails to build.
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
            // Called however the mode ends; clearing the state here is what returns taps to
            // opening videos.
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

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setOnClicks() {

    }

    /**
     * Gives the adapter the current selection list, redraws every item and refreshes the
     * placeholder.
     */
    public void refreshAdapter() {

        recyclerViewAdapter.selectedPositions = multiselect_list;
        recyclerViewAdapter.notifyDataSetChanged();
        SetNoData();
    }

    /**
     * Ignored with no open mode. Removal uses indexOf to take the index overload: [3, 7] with 3
     * tapped removes index 0, leaving [7] and the title "1 Selected". An empty selection finishes
     * the mode.
     */
    public void multi_select(int position) {
        if (mActionMode != null) {
            if (multiselect_list.contains(position))
                multiselect_list.remove(multiselect_list.indexOf(position));
            else
                multiselect_list.add(position);

            if (multiselect_list.size() > 0)
                mActionMode.setTitle(multiselect_list.size() + " Selected");
            else
                mActionMode.finish();

            refreshAdapter();
        }
    }

    /**
     * Drops the entry at pos, the last tapped position, from muteVideos, animates the removal and
     * updates the placeholder.
     */
    public void notifyChange() {
        ((MyStudioActivity) getActivity()).muteVideos.remove(pos);
        recyclerViewAdapter.notifyItemRemoved(pos);
        SetNoData();
    }

    /**
     * Full-width, transparent-backed dialog; not cancellable, so only its delete or cancel button
     * closes it.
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
                    // Descending order, e.g. [0, 5, 2] becomes [5, 2, 0], so each removal leaves
                    // the smaller positions still to be removed unchanged.
                    Collections.reverse(multiselect_list);
                    // Below Android 10 the loop just calls the adapter's remove for each position.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        for (int i = 0; i < multiselect_list.size(); i++) {

                            // On Android 10 and later the file is deleted through the content
                            // resolver, matched by display name. Path and name are looked up by
                            // index before removeFromList shifts the list.
                            getActivity().getContentResolver().
                                    delete(Uri.parse(((MyStudioActivity) getActivity()).muteVideos.get(multiselect_list.get(i)).getPath()),
                                            MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                                            new String[]{((MyStudioActivity) getActivity()).muteVideos.get(multiselect_list.get(i)).getName()});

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
                    // Finishing triggers onDestroyActionMode, which resets the selection. A failure
                    // is shown and ends the mode too, and the dialog is dismissed either way.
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
                // Runs whether deletion succeeded or failed, since the catch handles any
                // exception.
                dialog.dismiss();
            }
        });

        // Closing here keeps the selection and mode open for another attempt.
        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}
