/*
 * A RecyclerView adapter for name/value detail rows built from ListViewItemBean items. The list is
 * null until setItems is called, so the adapter reports zero rows until then. Each bind first
 * applies the theme's default text colors and then the item's own colors, so the item-specific
 * colors come last.
 */
package com.fennoto.module.tradecomm.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.List;

import unnamed.ThemeManager;

/**
 * 订单详情列表adapter
 */
public class CommOrderDetailAdapter extends RecyclerView.Adapter<CommOrderDetailAdapter.DetailViewHolder> {
    public List items;
    public Context context;

    public CommOrderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // Defaults are reapplied on every bind, so a recycled holder starts from the theme colors
        // before this item's colors are applied.
        holder.updateColors();
        ListViewItemBean item = (ListViewItemBean) items.get(position);
        // Null names and values are shown as empty text.
        holder.nameView.setText(item.itemName != null ? item.itemName : "");
        holder.valueView.setText(item.itemValue != null ? item.itemValue : "");

        ThemeManager.getInstance().applyTextColors(holder.nameView, item.itemNameColor);
        ThemeManager.getInstance().applyTextColors(holder.valueView, item.itemValueColor);
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.tradeassets_dialog_holdstock_detail_item, parent, false);
        return new DetailViewHolder(convertView);
    }

    /**
     * Replaces the list reference and redraws every row, since no finer change is reported.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView valueView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_itemName);
            valueView = itemView.findViewById(R.id.tv_itemValue);
        }

        public void updateColors() {
            ThemeManager.getInstance().applyPrimaryTextColor(nameView);
            ThemeManager.getInstance().applyContentTextColor(valueView);
        }
    }
}
