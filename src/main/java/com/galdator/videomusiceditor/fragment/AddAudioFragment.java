/*
 * Shows the host MyStudioActivity's addAudioVideos list in a three-column grid, with an
 * empty-state image when the list is empty. A tap opens MyStudioSaveShareActivity for that item. A
 * long press starts a contextual action mode in which taps toggle selection. Its delete action
 * asks for confirmation, then removes the selected items. The fields flag, isMultiSelect,
 * multiselect_list and mActionMode are set together when selection starts, and onDestroyActionMode
 * resets them together. The list belongs to the activity, so the empty-state check reads it again
 * after every change.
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
import com.galdator.videomusiceditor.databinding.FragmentAddAudioBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.ClickListner;
import com.galdator.videomusiceditor.model.AllVideo;

import java.util.ArrayList;
import java.util.Collections;

public class AddAudioFragment extends BaseFragmentBinding {
    FragmentAddAudioBinding binding;

    /**
     * path and pos record the last tapped item; notifyChange later removes the entry at pos.
     */
    String path;
    int pos;
    /**
     * Non-null only while the contextual action mode is open; multi_select ignores calls when it
     * is null.
     */
    private ActionMode mActionMode;
    Menu context_menu;
    private RecyclerViewAdapter recyclerViewAdapter;

    ArrayList<AllVideo> allVideos = new ArrayList<>();

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_audio, container, false);
    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void initVariable() {
        SetNoData();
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

    /**
     * Set to 1 by a long press and back to 0 when the action mode ends; while it is 1, taps toggle
     * selection instead of opening the item.
     */
    int flag = 0;

    /**
     * Casts the host to MyStudioActivity, so the fragment must be attached to that activity
     * whenever this runs.
     */
    public void SetNoData() {
        if (((MyStudioActivity) getActivity()).addAudioVideos.size() == 0) {
            binding.NoData.setVisibility(View.VISIBLE);
            Glide.with(context).
                    load(R.drawable.no_data)
                    .into(binding.icNoData);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.NoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setAdapter() {
        Log.e("size of list :- ", "size of list1 :- " + ((MyStudioActivity) getActivity()).addAudioVideos.size());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);
        // The adapter is built over the activity's own list and the current selection list; later
        // changes to either must be followed by a notify call.
        recyclerViewAdapter = new RecyclerViewAdapter(getContext(), ((MyStudioActivity) getActivity()).addAudioVideos, multiselect_list, new ClickListner() {
            @Override
            public void click(int pos) {
                if (flag == 1) {
                    if (isMultiSelect) {
                        multi_select(pos);
                    }
                } else {
                    // pos is kept so notifyChange can remove this entry once the item is no longer
                    // wanted.
                    AddAudioFragment.this.pos = pos;
                    path = ((MyStudioActivity) getActivity()).addAudioVideos.get(pos).getPath();
                    Intent intent = new Intent(getActivity(), MyStudioSaveShareActivity.class);
                    intent.putExtra("SelectedVodeoModle", ((MyStudioActivity) getActivity()).addAudioVideos.get(pos));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, Constant.SHARE);
                }
            }

            @Override
            public void longClick(int i) {
                // long press starts multi-select mode
                flag = 1;
                // Only the first long press creates a fresh selection and opens the mode; later
                // long presses just toggle the pressed item.
                if (!isMultiSelect) {
                    multiselect_list = new ArrayList<Integer>();
                    isMultiSelect = true;

                    if (mActionMode == null) {
                        mActionMode = getActivity().startActionMode(mActionModeCallback);
                    }
                }

                multi_select(i);
            }
        });
        binding.recyclerView.setAdapter(recyclerViewAdapter);

    }


    ArrayList<Integer> multiselect_list = new ArrayList<>();


    /**
     * Toggles one position. remove(indexOf(position)) deletes by index, because remove(int) alone
     * would treat the position as an index; with selection [5, 2], toggling 2 finds index 1 and
     * leaves [5], titled "1 Selected". Emptying the selection finishes the mode, which triggers
     * the reset in onDestroyActionMode.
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


    public void refreshAdapter() {
        // Reassigned on every refresh because multiselect_list is replaced with a new list object
        // when selection starts and ends.
        recyclerViewAdapter.selectedPositions = multiselect_list;
        recyclerViewAdapter.notifyDataSetChanged();

        SetNoData();
    }


     private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.action_menu_other, menu);
            AddAudioFragment.this.context_menu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu needs no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // Delete only opens a confirmation dialog; the removal happens in the dialog's delete
            // button.
            switch (item.getItemId()) {
                case R.id.action_delete:

                    try {
                        ShowAlertDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                default:
                    return false;
            }
        }

        // Clears all selection state so the next long press starts fresh; refreshAdapter hands the
        // new empty list to the adapter.
        @Override
        public void onDestroyActionMode(ActionMode mode) {

            recyclerViewAdapter.notifyDataSetChanged();
            mActionMode = null;
            isMultiSelect = false;
            multiselect_list = new ArrayList<Integer>();
            flag = 0;
            refreshAdapter();
        }
    };
    boolean isMultiSelect = false;


    /**
     * The dialog is made non-cancelable after it is shown, so only its delete or cancel button
     * closes it.
     */
    public void ShowAlertDialog() {

        final DialogDeleteBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_delete, null, false);

        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);

        }
        dialog.show();
        dialog.setCancelable(false);

        dialogBinding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // remove from the highest index down so earlier removals don't shift later ones
                    Collections.sort(multiselect_list);
                    // For example, a selection of [1, 4, 2] sorts to [1, 2, 4] and reverses to [4,
                    // 2, 1].
                    Collections.reverse(multiselect_list);
                    // On Android Q and later, each item is deleted through the ContentResolver
                    // using its stored path as a content URI, matched by display name, and then
                    // dropped from the adapter. Below Q, only the adapter's remove is called.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < multiselect_list.size(); i++) {
                            // The entry is read here before removeFromList drops it, since
                            // afterwards that index may point at a different item.
                            getActivity().getContentResolver().delete(Uri.parse(((MyStudioActivity) getActivity()).addAudioVideos.get(multiselect_list.get(i)).getPath()),
                                    MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{((MyStudioActivity) getActivity()).addAudioVideos.get(multiselect_list.get(i)).getName()});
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
                    // Finishing the mode clears the selection. If anything above throws, the
                    // failure is shown and the mode ends too; the dialog is still dismissed.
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
                // Runs after both success and failure, so the dialog always closes.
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
     * Removes the entry at the last tapped pos and animates only that row; this assumes the list
     * has not changed since the tap, or a different item would be removed.
     */
    public void notifyChange() {
        ((MyStudioActivity)getActivity()).addAudioVideos.remove(pos);
        recyclerViewAdapter.notifyItemRemoved(pos);
        SetNoData();
    }
}
