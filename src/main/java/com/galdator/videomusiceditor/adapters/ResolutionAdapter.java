/*
 * Shows the Resolution choices as rows with a radio icon that reflects each item's selected flag.
 * A row tap clears the previous choice, selects the tapped one, reports its position through
 * OnQualityClick and redraws both rows. The only record of the previous choice is lastPosition,
 * which starts at 0.
 */
package com.galdator.videomusiceditor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.databinding.RowResolutionBinding;
import com.galdator.videomusiceditor.model.Resolution;

import java.util.ArrayList;

public class ResolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Resolution> qualities;
    /**
     * Starts at 0, so the first tap clears item 0's flag whatever was selected before; the list
     * must not be empty when a row is tapped.
     */
    int lastPosition=0;
    Context context;
    OnQualityClick onQualityClick;

    public ResolutionAdapter(ArrayList<Resolution> qualities, Context context, OnQualityClick onQualityClick) {
        this.qualities = qualities;
        this.context = context;
        this.onQualityClick = onQualityClick;
        lastPosition=0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResolutionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_resolution, parent, false));

    }


    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ResolutionHolder){
            // The icon is picked from the model's flag, so redrawing a row after its flag changes
            // updates the radio.
            if(qualities.get(position).isSelected()){
                ((ResolutionHolder) holder).binding.imgCheck.setImageResource(R.drawable.radio_on_button);
            }
            else {
                ((ResolutionHolder) holder).binding.imgCheck.setImageResource(R.drawable.untick);
            }
            ((ResolutionHolder) holder).binding.setModel(qualities.get(position));
            ((ResolutionHolder) holder).binding.executePendingBindings();

        }

    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    public class ResolutionHolder extends RecyclerView.ViewHolder{
        RowResolutionBinding binding;

        public ResolutionHolder(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order matters. With lastPosition 0 and a tap on row 2: row 0 is cleared
                    // and redrawn, lastPosition becomes 2, row 2 is selected, the callback gets 2,
                    // then row 2 is redrawn.
                    qualities.get(lastPosition).setSelected(false);
                    notifyItemChanged(lastPosition);
                    lastPosition=getAdapterPosition();
                    qualities.get(getAdapterPosition()).setSelected(true);
                    onQualityClick.onQualityClick(getAdapterPosition());
                    notifyItemChanged(lastPosition);
                }
            });


        }
    }

    /**
     * Receives the adapter position of the row just selected.
     */
    public interface OnQualityClick {
        void onQualityClick(int pos);

    }
}
