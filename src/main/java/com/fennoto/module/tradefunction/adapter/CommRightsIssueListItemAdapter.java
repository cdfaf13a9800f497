/*
 * Shows a vertical list of RowItemSnapshot rows, each holding its own nested RecyclerView that
 * lists the row's RightsIssueItem entries through CommRightsIssueListBaseItemAdapter. An action
 * tap inside any nested item becomes an onItemClick that carries the outer row and its position,
 * so callers learn which row was tapped but not which nested item. Data arrives through setData.
 * The click listener can be set before or after the data, because it is read when the tap happens.
 */
package com.fennoto.module.tradefunction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueListItemBinding;

import java.util.List;

import unnamed.RightsIssueItem;
import unnamed.RowItemSnapshot;

public class CommRightsIssueListItemAdapter extends RecyclerView.Adapter<CommRightsIssueListItemAdapter.ItemViewHolder> {

    public List<RowItemSnapshot> items;
    public ItemClickListener listener;
    public Context context;

    public CommRightsIssueListItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, final int i) {
        RowItemSnapshot item = items.get(i);
        List<RightsIssueItem> subItems = item.items;
        // A fresh inner adapter and layout manager are created on every bind, so a recycled holder
        // never keeps the previous row's nested items or listener.
        CommRightsIssueListBaseItemAdapter baseAdapter = new CommRightsIssueListBaseItemAdapter(context);
        itemViewHolder.binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        itemViewHolder.binding.rvList.setAdapter(baseAdapter);
        // With no nested items, the new inner adapter keeps a null list, so the nested list shows
        // zero rows and no listener is set.
        if (!subItems.isEmpty()) {
            baseAdapter.setOnClickListener(new CommRightsIssueListBaseItemAdapter.BaseItemClickListener() {
                @Override
                public void onClick3(View v) {
                   // Reads items at tap time, using the position i captured at bind, rather than
                   // holding on to the item bound at that moment.
                   if (listener != null) listener.onItemClick(v, items.get(i), i);
                }
            });
            baseAdapter.setData(subItems);
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.btrade_rights_issue_list_item, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if(items == null) return 0;
        return items.size();
    }

    /**
     * Keeps the caller's list by reference and rebinds every row; null gives zero rows.
     */
    public void setData(List<RowItemSnapshot> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(View v, RowItemSnapshot item, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public BtradeRightsIssueListItemBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

}
