/*
 * Shows three-text rows as one section of a vlayout DelegateAdapter page. setData copies the given
 * rows, and each bind writes value1, value2 and value3 into the first, second and third texts of
 * the finance row binding, with the current night-skin flag. The layout helper this adapter
 * returns decides where its rows sit among the page's other delegate adapters.
 */
package com.ixnelia.quotes.stock.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.databinding.StockFinanceBusinessItemYejiBinding;
import com.ixnelia.quotes.stock.finance.model.StockFinanceCommThreeValueItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.OffsetLayoutHelper;

/**
 * The US stock's share splits and merges on their list page (StockBriefUSSplitMergeActivity; the
 * first commit has no copy): a row per split or merge with its method, details and ex-date, in the
 * three-text row of its sibling StockFinanceYeJiNoticeAdapter. isMore and the stock are kept as
 * the page passes them.
 */
public class StockBriefStockUSSplitMergeAdapter extends DelegateAdapter.Adapter<StockBriefStockUSSplitMergeAdapter.Holder> {

    private final boolean isMore;
    private final ItemBaseInfo itemBaseInfo;
    /**
     * These are copies owned by the adapter. A null list from setData leaves the section with zero
     * items.
     */
    private final List<StockFinanceCommThreeValueItemBean> rows = new ArrayList<>();

    public StockBriefStockUSSplitMergeAdapter(boolean isMore, ItemBaseInfo itemBaseInfo) {
        this.isMore = isMore;
        this.itemBaseInfo = itemBaseInfo;
    }

    public void setData(List<StockFinanceCommThreeValueItemBean> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The DelegateAdapter asks for this when laying out the page. A new helper is returned on each
     * call, and it governs only this adapter's rows.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OffsetLayoutHelper();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView attaches each row
        // itself.
        return new Holder(StockFinanceBusinessItemYejiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position stays below rows.size(), since getItemCount reports that size and setData
        // notifies after every replacement.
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

    /**
     * Public, because it appears in the public adapter's type parameter.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final StockFinanceBusinessItemYejiBinding binding;

        Holder(StockFinanceBusinessItemYejiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
