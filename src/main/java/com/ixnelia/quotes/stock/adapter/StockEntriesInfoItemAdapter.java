/*
 * Binds entry beans from an untyped list into cells that show each entry's name. A click on a cell
 * calls BaseRouteConfig.gotoWebentryReport with the entry's id and name. While expanded is false,
 * getItemCount caps the cells at two; updataListSize sets the flag and redraws, and update swaps
 * in a new list held by reference.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.velverio.market.service.newsStockService.response.ResponseStockEntriesInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockF10CitiaoItemBinding;

import java.util.List;

/**
 * The brief page's related entries (StockBriefSSplateAdapter): one cell per entry, two until the
 * list is expanded; a cell opens the entry's page.
 */
public class StockEntriesInfoItemAdapter extends RecyclerView.Adapter<StockEntriesInfoItemAdapter.ViewHolder> {

    public Context context;
    /**
     * A raw List, so every element must be a ResponseStockEntriesInfo.ListBean, or the cast in
     * onBindViewHolder throws a ClassCastException.
     */
    public List items;
    public boolean expanded;

    public StockEntriesInfoItemAdapter(Context context, List items, boolean expanded) {
        this.context = context;
        this.items = items;
        this.expanded = expanded;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show on the next redraw.
     */
    public void update(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updataListSize(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the stored context rather than the parent's context.
        StockF10CitiaoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_f10_citiao_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponseStockEntriesInfo.ListBean entry = (ResponseStockEntriesInfo.ListBean) items.get(position);
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        holder.binding.tvContent.setText(entry.name);
        // The lambda captures this bind's entry, so a recycled cell gets a new listener on each
        // bind and never opens an earlier entry.
        holder.binding.getRoot().setOnClickListener(v -> BaseRouteConfig.gotoWebentryReport(entry.entriesId, entry.name));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // For example, five entries show two cells collapsed and five expanded, a single entry
        // shows one cell either way, and a null list shows none.
        return expanded ? items.size() : Math.min(items.size(), 2);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public StockF10CitiaoItemBinding binding;

        public ViewHolder(StockF10CitiaoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
