/*
 * Feeds ListViewMultiItemBean rows into a RecyclerView through BaseAdapterRv, inflating the scrip
 * dividend list item layout into a CommScripDividendViewHolder. The RecyclerConfig given at
 * construction is linked with each row's horizontal scroll view when the row is attached. The base
 * adapter's item click listener is passed to the holder on every bind.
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
import com.fennoto.module.tradefunction.databinding.BtradefunctionScripDividendListItemBinding;
import com.fennoto.module.tradefunction.viewholder.CommScripDividendViewHolder;

import java.util.List;

import unnamed.RecyclerConfig;

public class CommScripDividendListAdapter extends BaseAdapterRv<ListViewMultiItemBean, BtradefunctionScripDividendListItemBinding> {
    /**
     * One instance shared by every row this adapter attaches; each attached row's scroll view
     * registers with this same object.
     */
    public final RecyclerConfig scrollObserver;
    public final int columnCount;

    public CommScripDividendListAdapter(Context context, List<ListViewMultiItemBean> beans,
                                        RecyclerConfig scrollObserver, int columnCount) {
        super(context, beans);
        this.scrollObserver = scrollObserver;
        this.columnCount = columnCount;
    }

    @Override
    public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int viewType) {
        BtradefunctionScripDividendListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.btradefunction_scrip_dividend_list_item,
                parent, false);
        // The holder gets one less than columnCount, so an adapter built with 5 columns passes 4;
        // a columnCount of 0 would pass -1.
        return new CommScripDividendViewHolder(context, binding, columnCount - 1);
    }

    @Override
    public void onBindViewHolder(BaseViewHolderRv holder, int position) {
        // The cast holds because createViewHolder here only builds CommScripDividendViewHolder;
        // setting the listener on each bind lets a recycled holder pick up the current
        // onItemClickListener.
        super.onBindViewHolder(holder, position);
        ((CommScripDividendViewHolder) holder).setOnClickListener(onItemClickListener);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolderRv holder) {
        super.onViewAttachedToWindow(holder);
        // Runs each time a row enters the window, including recycled rows coming back, so the same
        // scroll view can be attached again.
        if (holder instanceof CommScripDividendViewHolder) {
            // keep this row's horizontal scroll in sync with the other rows
            BaseHorizontalScrollView scrollView = ((CommScripDividendViewHolder) holder).mScrollView;
            // Attaching the view to the observer and then handing it the observer links them in
            // both directions.
            scrollObserver.attachScrollView(scrollView);
            scrollView.setScrollViewObserver(scrollObserver);
        }
    }
}
