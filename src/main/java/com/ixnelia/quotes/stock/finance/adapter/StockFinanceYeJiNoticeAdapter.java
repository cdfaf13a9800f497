/*
 * Shows a stock's results notices as one vlayout block holding its own inner list. updateData
 * copies the rows, marks the block loaded and notifies only this outer adapter. onBindViewHolder
 * then picks the empty or success view and tells the inner list to redraw, and the inner
 * RowAdapter reads the outer rows directly. The loaded flag separates waiting for data from having
 * none, so the empty view appears only after setData or updateData has been called.
 */
package com.ixnelia.quotes.stock.finance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.databinding.StockFinanceAdapterYejiBinding;
import com.ixnelia.quotes.databinding.StockFinanceBusinessItemYejiBinding;
import com.ixnelia.quotes.stock.finance.model.StockFinanceCommThreeValueItemBean;
import com.ixnelia.quotes.stock.finance.ui.StockFinanceYeJiNoticeActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * The results-notice section (业绩公布) of a stock's finance: one block with the period, purpose and
 * meeting date of each board meeting on results. On the finance tab (isMore false) its title bar's
 * "more" opens the full list page, StockFinanceYeJiNoticeActivity; on that page (isMore true) the
 * block shows without its title bar. No notices: the block shows its empty view.
 */
public class StockFinanceYeJiNoticeAdapter extends DelegateAdapter.Adapter<StockFinanceYeJiNoticeAdapter.Holder> {

    private final boolean isMore;
    private final ItemBaseInfo itemBaseInfo;
    private final List<StockFinanceCommThreeValueItemBean> rows = new ArrayList<>();
    /**
     * This is false until the first update, and while it is false an empty row list still shows
     * the success view rather than the empty one.
     */
    private boolean loaded;

    public StockFinanceYeJiNoticeAdapter(boolean isMore, ItemBaseInfo itemBaseInfo) {
        this.isMore = isMore;
        this.itemBaseInfo = itemBaseInfo;
    }

    /** The list page: the rows it has gathered so far. */
    public void setData(List<StockFinanceCommThreeValueItemBean> list) {
        updateData(list);
    }

    /** The finance tab: the first page of notices, null when the stock has none. */
    public void updateData(List<StockFinanceCommThreeValueItemBean> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        // It is set even for a null list, so a stock with no notices shows the empty view.
        loaded = true;
        // Only this outer adapter is notified; the inner list is refreshed from onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out this block's single item.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockFinanceAdapterYejiBinding binding = StockFinanceAdapterYejiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.recyclerViewYeji.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // The inner list does not scroll on its own; it moves with the outer page.
        binding.recyclerViewYeji.setNestedScrollingEnabled(false);
        // Each block gets its own RowAdapter, which reads the outer adapter's rows.
        binding.recyclerViewYeji.setAdapter(new RowAdapter());
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockFinanceAdapterYejiBinding binding = holder.binding;
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.rlToptitle.setVisibility(isMore ? View.GONE : View.VISIBLE);
        binding.rlTitleBar.setOnClickListener(v -> {
            // With no stock info, tapping the title bar does nothing.
            if (itemBaseInfo != null) {
                StockFinanceYeJiNoticeActivity.Companion.intentMe(v.getContext(), itemBaseInfo);
            }
        });
        // There are three cases: not yet loaded shows the success view with no rows, loaded and
        // empty shows the empty view, and loaded with rows shows the success view.
        if (loaded && rows.isEmpty()) {
            binding.emptyLoadingView.showEmpty();
        } else {
            binding.emptyLoadingView.showSuccess();
        }
        // This is needed because updateData notifies only the outer adapter; without it the inner
        // list would keep its old row count.
        binding.recyclerViewYeji.getAdapter().notifyDataSetChanged();
        // Applies isNight now rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // There is always one block, so the section stays on screen even while it has no rows.
        return 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final StockFinanceAdapterYejiBinding binding;

        Holder(StockFinanceAdapterYejiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(StockFinanceBusinessItemYejiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            StockFinanceCommThreeValueItemBean row = rows.get(position);
            holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            holder.binding.mFirstText.setText(row.value1);
            holder.binding.mSecondText.setText(row.value2);
            holder.binding.mThirdText.setText(row.value3);
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final StockFinanceBusinessItemYejiBinding binding;

        RowHolder(StockFinanceBusinessItemYejiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
