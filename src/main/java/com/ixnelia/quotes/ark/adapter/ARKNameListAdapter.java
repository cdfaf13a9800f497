/*
 * Shows a list of strings as single-choice radio buttons in a RecyclerView and reports which index
 * is chosen. selectedPosition, seeded by the constructor, decides which row is drawn checked and
 * bold. A tap stores the new index, passes it to the listener, then rebinds every row so the
 * previous choice is cleared. Each bind also re-applies the day or night background and text
 * colours according to MarketTabConfig.isNightSkin.
 */
package com.ixnelia.quotes.ark.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;

import java.util.List;

import unnamed.MarketTabConfig;

public class ARKNameListAdapter extends RecyclerView.Adapter<ARKNameListAdapter.ViewHolder> {
    public Context context;
    public List items;
    public ARKNameSelectListener clickListener ;
    public int selectedPosition;
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        /**
         * Captured from the freshly inflated button so the day skin can restore the layout's own
         * colours after a recycled view was tinted for night.
         */
        public ColorStateList defaultTextColors;
        public ViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb);
            defaultTextColors = radioButton.getTextColors();
        }
    }
    public ARKNameListAdapter(Context context,List items,int selectPosition,@NonNull ARKNameSelectListener listener){
        this.context = context;
        this.items = items;
        this.clickListener = listener;
        this.selectedPosition = selectPosition;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ark_type_list_item, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each element must be a CharSequence, since it is cast here before being set as the
        // button text.
        holder.radioButton.setText((CharSequence) items.get(position));
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notifyDataSetChanged below is what unchecks the previously chosen row,
                // because checked state is set only in onBindViewHolder from selectedPosition.
                selectedPosition = position;
                if(clickListener!= null){
                    clickListener.click(selectedPosition);
                }
                notifyDataSetChanged();
            }
        });

        // Both branches set checked state and typeface explicitly, because a recycled holder
        // otherwise keeps whatever the last bound row left on it.
        if(position == selectedPosition){
            holder.radioButton.setChecked(true);
            holder.radioButton.setTypeface(Typeface.DEFAULT_BOLD);
        }  else  {
            holder.radioButton.setTypeface(Typeface.DEFAULT);
            holder.radioButton.setChecked(false);
        }
        // Background and text colours are set in both branches for the same reason, so switching
        // skin followed by a rebind leaves no colour from the other skin.
        if (MarketTabConfig.isNightSkin) {
            holder.radioButton.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            ColorStateList colorState = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            holder.radioButton.setTextColor(colorState);
        } else {
            holder.radioButton.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            holder.radioButton.setTextColor(holder.defaultTextColors);
        }
    }
    @Override
    public int getItemCount() {
        if(items != null){
            return items.size();
        }
        return 0;
    }
    public interface ARKNameSelectListener{
        void click(int position);
    }
}
