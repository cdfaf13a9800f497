/*
 * Keeps its own copy of the block rows given to updateData and binds each one into an inflated
 * item binding. Every bind sets the night-skin flag, the block name and the change text. The list
 * is always replaced as a whole and the adapter redrawn, so callers pass the full set each time.
 */
package com.ixnelia.quotes.stock.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.databinding.MarketStockBriefBlockItemBinding;
import com.ixnelia.quotes.stock.bean.MarketStockBriefBlockItem;

import java.util.ArrayList;
import java.util.List;

/** The brief page's row of blocks (StockBriefSectionHolder): each block's name and change. */
public class MarketStockBriefBlockAdapter extends RecyclerView.Adapter<MarketStockBriefBlockAdapter.Holder> {

    /**
     * This is the adapter's own copy, so later edits to the caller's list do not show until
     * updateData runs again.
     */
    private final List<MarketStockBriefBlockItem> items = new ArrayList<>();

    /**
     * A null list empties the adapter instead of failing. The full notify is needed because the
     * contents are swapped in place, with no per-item notifications.
     */
    public void updateData(List<MarketStockBriefBlockItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(MarketStockBriefBlockItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MarketStockBriefBlockItem item = items.get(position);
        // The night-skin flag is read at bind time, so a skin switch shows only after the next
        // rebind.
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        holder.binding.tvBlockName.setText(item.name);
        holder.binding.tvBlockZdf.setText(item.zdf);
        // Applies the isNight variable now rather than on the next frame, so the texts and skin
        // land together.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final MarketStockBriefBlockItemBinding binding;

        Holder(MarketStockBriefBlockItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
