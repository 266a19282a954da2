/*
 * Binds a list of Music items to rows built from item_list_of_music. Each row shows the item's
 * model, duration and size. A tap on the row's clickSong view reports the row's adapter position
 * to the supplied ClickListner. The adapter keeps a reference to the caller's list rather than its
 * own copy.
 */
package com.galdator.videomusiceditor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.databinding.ItemListOfMusicBinding;
import com.galdator.videomusiceditor.listener.ClickListner;
import com.galdator.videomusiceditor.model.Music;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {
    ArrayList<Music> musicArrayList;
    Context context;
    LayoutInflater inflater;
    ClickListner clickLisner;
    public MusicAdapter(ArrayList<Music> musicArrayList, Context context , ClickListner clickLisner) {
        this.musicArrayList = musicArrayList;
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater=LayoutInflater.from(context);
        this.clickLisner=clickLisner;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.item_list_of_music,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The whole Music object goes to the layout's model variable, while duration and size are
        // also set directly as text.
        holder.binding.setModel(musicArrayList.get(position));
        holder.binding.duration.setText(musicArrayList.get(position).getDuration());
        holder.binding.size.setText(musicArrayList.get(position).getSize());
    }

    @Override
    public int getItemCount() {
        return musicArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ItemListOfMusicBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // The row view must be inflated from a data-binding layout for bind to return this
            // binding type.
            binding= DataBindingUtil.bind(itemView);
            binding.clickSong.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only clickSong is registered with this listener, so the switch has a single case.
            switch (view.getId())
            {
                case R.id.clickSong:
                    // getAdapterPosition gives the current position at tap time, which may differ
                    // from the position the row was bound at.
                    clickLisner.click(getAdapterPosition());
                    break;
            }
        }
    }
    /**
     * Splits a second count into minutes and seconds, each padded to two digits; for example 3725
     * gives hours 1, remainder 125, minutes 2, secs 5, and returns "02:05".
     */
    private String getTime(int seconds)
    {
        StringBuilder time = new StringBuilder();
        int hours = seconds / 3600;
        int remainder = seconds % 3600;
        int minutes = remainder / 60;
        remainder = remainder % 60;
        int secs = remainder;

        time.append(String.format("%02d",minutes)).append(":").append(String.format("%02d",secs));


        return time.toString();
    }
}
