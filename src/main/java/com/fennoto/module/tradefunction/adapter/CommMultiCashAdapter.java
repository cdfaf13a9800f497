/*
 * Feeds ListViewMultiItemBean rows into a RecyclerView through BaseAdapterRv, inflating the
 * multi-cash list item layout into a CommMultiCashViewHolder. The RecyclerConfig given at
 * construction is linked both ways with each row's horizontal scroll view when the row is
 * attached. Binding is left to BaseAdapterRv.
 */
package com.fennoto.module.tradefunction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradefunctionMultiCashListItemBinding;
import com.fennoto.module.tradefunction.viewholder.CommMultiCashViewHolder;

import java.util.List;

import unnamed.RecyclerConfig;

public class CommMultiCashAdapter extends BaseAdapterRv<ListViewMultiItemBean, BtradefunctionMultiCashListItemBinding> {
    /**
     * Shared by every row this adapter attaches.
     */
    public final RecyclerConfig scrollObserver;
    public final int columnCount;

    public CommMultiCashAdapter(Context context, List<ListViewMultiItemBean> beans,
                                RecyclerConfig scrollObserver, int columnCount) {
        super(context, beans);
        this.scrollObserver = scrollObserver;
        this.columnCount = columnCount;
    }

    @Override
    public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int viewType) {
        BtradefunctionMultiCashListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.btradefunction_multi_cash_list_item,
                parent, false);
        // The holder gets one less than columnCount, so 5 columns passes 4 and 0 columns would
        // pass -1.
        return new CommMultiCashViewHolder(context, binding, columnCount - 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolderRv holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including recycled rows returning, so the same scroll view can be
        // attached again.
        if (holder instanceof CommMultiCashViewHolder) {
            // keep this row's horizontal scroll in sync with the other rows
            BaseHorizontalScrollView scrollView = ((CommMultiCashViewHolder) holder).mScrollView;
            // Attaching the view to the observer and then handing the observer to the view links
            // them in both directions.
            scrollObserver.attachScrollView(scrollView);
            scrollView.setScrollViewObserver(scrollObserver);
        }
    }
}
