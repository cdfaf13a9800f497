/*
 * Turns each value of one table row into a TextView cell, reading an optional color suffix from
 * the value's text. The row's RecyclerView binds cells by position, and a tap reports the tapped
 * cell's index to the single ListItemClickListener, if one is set. The list is held as given, so
 * changes to it show after a notify on this adapter.
 */
package com.ixnelia.module_newstock.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.module_newstock.R;

import java.util.List;

/**
 * The cells of one row of a SPAC section's "more" table, in column order. A cell written
 * "text#color" shows the text in that color (an int); others take the skin's text color. A tap on
 * a cell reports its index.
 */
public class NewSotckHKSPACLookMoreStockListItemAdapter extends RecyclerView.Adapter<NewSotckHKSPACLookMoreStockListItemAdapter.CellHolder> {

    public interface ListItemClickListener {
        void onIndexClick(int index);
    }

    /**
     * Raw list; only each element's toString is used, so any type of element works.
     */
    private final List values;
    private ListItemClickListener listener;

    public NewSotckHKSPACLookMoreStockListItemAdapter(List values) {
        this.values = values;
    }

    public void setOnListItemTextClickListener(ListItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell layout's root must itself be a TextView, because it is cast straight to one.
        return new CellHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.newstock_hkspac_look_more_stocklist_cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        Object value = values.get(position);
        // A null value or empty text shows as "--".
        String text = value == null || value.toString().isEmpty() ? "--" : value.toString();
        // lastIndexOf splits at the last '#', so "a#b#-65536" shows "a#b" in color -65536.
        int hash = text.lastIndexOf('#');
        int color = holder.text.getContext().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333);
        // hash > 0 rather than >= 0, so a text that begins with '#' is never treated as a color,
        // e.g. "#5" shows as "#5".
        if (hash > 0) {
            try {
                // The suffix is a decimal ARGB int: "12.5%#-65536" shows "12.5%" in opaque red
                // (0xFFFF0000); text is cut only after the parse succeeds.
                color = Integer.parseInt(text.substring(hash + 1));
                text = text.substring(0, hash);
            } catch (NumberFormatException e) {
                // a '#' in the text itself
            }
        }
        holder.text.setText(text);
        holder.text.setTextColor(color);
        // The position is read when the tap happens, so moved cells report their current index; a
        // cell already removed reports RecyclerView.NO_POSITION (-1).
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onIndexClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CellHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
