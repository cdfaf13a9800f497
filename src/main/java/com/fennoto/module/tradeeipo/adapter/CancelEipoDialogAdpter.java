/*
 * Adapter that lists name/value pairs from ListViewItemBean objects, one row per item, inflated
 * from tradeeipo_dialog_canceleipo_item. setData swaps in a whole list and redraws every row, and
 * a null list shows no rows.
 */
package com.fennoto.module.tradeeipo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeeipo.R;

import java.util.List;

import unnamed.ThemeManager;

public class CancelEipoDialogAdpter extends RecyclerView.Adapter<CancelEipoDialogAdpter.ItemViewHolder> {
    /**
     * Every element must be a ListViewItemBean, or onBindViewHolder fails with ClassCastException.
     * The list is kept by reference, not copied.
     */
    public List items;
    public Context context;

    public CancelEipoDialogAdpter(Context context){
        this.context=context;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ListViewItemBean tmpItem = (ListViewItemBean) items.get(position);
        // The row container is made visible on every bind, whatever visibility the recycled holder
        // had before.
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.nameView.setText((tmpItem.itemName == null) ? "" : tmpItem.itemName);
        holder.valueView.setText(tmpItem.itemValue == null ? "" : tmpItem.itemValue);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        View rootView = LayoutInflater.from(context).inflate(R.layout.tradeeipo_dialog_canceleipo_item, parent, false);
        return new CancelEipoDialogAdpter.ItemViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns only the default view type, so every row shares one layout and one holder class.
        return super.getItemViewType(position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView valueView;
        public LinearLayout itemLayout;
        public ItemViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.itemName);
            valueView =  view.findViewById(R.id.itemValue);
            itemLayout =  view.findViewById(R.id.ll_item);
            // The skin is applied once, when the holder is built, and not on each bind.
            changeSkin();
        }

        public void changeSkin() {
            ThemeManager.getInstance().applyNameSkin(nameView);
            ThemeManager.getInstance().applyValueSkin(valueView);
        }
    }


    public void setData(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
