/*
 * Lists video files as thumbnail rows showing size and duration, and marks the rows whose
 * positions appear in selectedPositions with a check icon. Taps and long presses on a row's click
 * view go to the supplied ClickListner as adapter positions. remove deletes the file on disk and
 * drops its entry, and removeFromList drops the entry only. The caller shares both lists with the
 * adapter and must notify it after any change.
 */
package com.galdator.videomusiceditor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.databinding.ItemListOfVideoBinding;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.ClickListner;
import com.galdator.videomusiceditor.model.AllVideo;

import java.io.File;
import java.util.ArrayList;

/**
 * selectedPositions holds row positions, not ids, so it only matches the right videos while
 * allVideo keeps the same order and size.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.FileLayoutHolder> {
    private Context mContext;
    /**
     * The empty list created here is replaced by the constructor argument, so the caller's list is
     * the one checked when binding.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    ClickListner clickLisner;

    ArrayList<AllVideo> allVideo;
    private String targetPath;
    private File file;
    LayoutInflater inflater;
    public RecyclerViewAdapter(Context mContext, ArrayList<AllVideo> allVideo, ArrayList<Integer> selectedPositions, ClickListner clickLisner) {
        this.mContext = mContext;
        this.clickLisner=clickLisner;
        this.allVideo = allVideo;
        this.selectedPositions = selectedPositions;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public FileLayoutHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view=inflater.inflate(R.layout.item_list_of_video,viewGroup,false);
        return new FileLayoutHolder(view);
    }

    @Override
    public void onBindViewHolder(FileLayoutHolder holder, int position) {
        // The videotitle view is filled with the size string, not a title.
        holder.binding.videotitle.setText(allVideo.get(position).getSize());
        holder.binding.duration.setText(allVideo.get(position).getDuration());
        // The int position is boxed and matched with equals, a linear scan of the selection list
        // on every bind.
        if (selectedPositions.contains(position)) {
            holder.binding.check.setVisibility(View.VISIBLE);
        } else {
            holder.binding.check.setVisibility(View.GONE);
        }
        // thumbnail(0.1f) first shows a copy at one tenth of the size while the full frame loads
        // from the file path.
        Glide.with(mContext).load(allVideo.get(position).getPath())

                .thumbnail(0.1f)

                .into(holder.binding.thumbnail);

    }

    @Override
    public int getItemCount() {
        return allVideo.size();
    }

    class FileLayoutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemListOfVideoBinding binding;
        public FileLayoutHolder(View convertView) {
            super(convertView);
            // itemView is the convertView passed to super, so this binds the same row view.
            binding= DataBindingUtil.bind(itemView);
            binding.click.setOnClickListener(this);
            binding.click.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    clickLisner.longClick(getAdapterPosition());
                    // Returning false leaves the long press unconsumed, so the view can go on to
                    // deliver a normal click when the touch ends.
                    return false;
                }
            });

        }

        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.click:
                    clickLisner.click(getAdapterPosition());
                    break;

            }
        }
    }
    /**
     * The entry is removed only when its file exists and is deleted; otherwise nothing changes.
     * The adapter is not notified here. Constant.refreshFiles then receives the deleted file.
     */
    public void remove(int position) {
        // targetPath and file are fields that each call overwrites; they hold no state between
        // calls.
        targetPath = allVideo.get(position).getPath();
        file = new File(targetPath);
        try {
            if (file.exists() && file.delete()) {
                allVideo.remove(position);
                // Runs only after the list entry is gone, so the caller can rely on allVideo no
                // longer holding the file.
                Constant.refreshFiles(mContext,file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops the entry without touching the file on disk and without notifying the adapter;
     * positions after it shift down by one.
     */
    public void removeFromList(int position) {

        allVideo.remove(position);

    }
}
