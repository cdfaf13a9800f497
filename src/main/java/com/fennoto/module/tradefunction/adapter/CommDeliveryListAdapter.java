/*
 * Feeds ListViewMultiItemBean rows into a RecyclerView through BaseAdapterRv, inflating the
 * delivery list item layout for each row and wrapping it in a CommDeliveryListViewHolder. The
 * RecyclerConfig given at construction is linked to each row's horizontal scroll view when the row
 * is attached to the window. The base adapter's item click listener is pushed into the holder on
 * every bind.
 */
package com.fennoto.module.tradefunction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradefunctionDeliveryListItemBinding;
import com.fennoto.module.tradefunction.viewholder.CommDeliveryListViewHolder;

import java.util.List;

import unnamed.RecyclerConfig;

public class CommDeliveryListAdapter extends BaseAdapterRv<ListViewMultiItemBean, BtradefunctionDeliveryListItemBinding> {
    /**
     * One instance shared by every row this adapter attaches; each attached row's scroll view
     * registers with this same object.
     */
    public final RecyclerConfig scrollObserver;
    public final int columnCount;

    public CommDeliveryListAdapter(Context context, List<ListViewMultiItemBean> beans, 
                                   RecyclerConfig scrollObserver, int columnCount) {
        super(context, beans);
        this.scrollObserver = scrollObserver;
        this.columnCount = columnCount;
    }

    @Override
    public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int viewType) {
        BtradefunctionDeliveryListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.btradefunction_delivery_list_item,
                parent, false);
        // The holder gets one less than columnCount, so an adapter built with 5 columns passes 4;
        // a columnCount of 0 would pass -1.
        return new CommDeliveryListViewHolder(context, binding, columnCount - 1);
    }

    @Override
    public void onBindViewHolder(BaseViewHolderRv holder, int position) {
        // The cast holds because createViewHolder here only builds CommDeliveryListViewHolder;
        // setting the listener on each bind lets a recycled holder pick up the adapter's current
        // onItemClickListener.
        super.onBindViewHolder(holder, position);
        ((CommDeliveryListViewHolder) holder).setOnClickListener(onItemClickListener);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolderRv holder) {
        super.onViewAttachedToWindow(holder);
        // Runs each time a row enters the window, including recycled rows coming back, so the same
        // scroll view can be attached again.
        if (holder instanceof CommDeliveryListViewHolder) {
            // keep this row's horizontal scroll in sync with the other rows
            BaseHorizontalScrollView scrollView = ((CommDeliveryListViewHolder) holder).mScrollView;
            // The scroll view is attached to the observer and also given the observer, linking
            // them in both directions.
            scrollObserver.attachScrollView(scrollView);
            scrollView.setScrollViewObserver(scrollObserver);
        }
    }
}
