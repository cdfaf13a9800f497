/*
 * Lists StockIOItem rows through BaseAdapterRv, creating each row's binding with the generated
 * BtradeStockIoItemBinding.inflate and wrapping it in a CommStockMoveViewHolder. When a row is
 * attached, its horizontal scroll view and the RecyclerConfig given at construction are linked
 * both ways. Binding and click handling are left to the base adapter.
 */
package com.fennoto.module.tradefunction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fennoto.module.tradebase.adapter.BaseAdapterRv;
import com.fennoto.module.tradebase.adapter.BaseViewHolderRv;
import com.fennoto.module.tradecomm.bean.local.StockIOItem;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.databinding.BtradeStockIoItemBinding;
import com.fennoto.module.tradefunction.viewholder.CommStockMoveViewHolder;

import java.util.List;

import unnamed.RecyclerConfig;

public class CommStockMoveAdapter extends BaseAdapterRv<StockIOItem, BtradeStockIoItemBinding> {

    /**
     * Shared by every row this adapter attaches.
     */
    public final RecyclerConfig scrollObserver;

    public CommStockMoveAdapter(Context context, List<StockIOItem> objs, RecyclerConfig observer) {
        super(context, objs);
        this.scrollObserver = observer;
    }
    @Override
    public BaseViewHolderRv createViewHolder(Context context, ViewGroup parent, int viewType) {
        BtradeStockIoItemBinding binding = BtradeStockIoItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // No column count is passed to this holder.
        return new CommStockMoveViewHolder(context, binding);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolderRv holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including recycled rows returning, so the same scroll view can be
        // attached again.
        if(holder instanceof CommStockMoveViewHolder){
            // keep this row's horizontal scroll in sync with the other rows
            BaseHorizontalScrollView scrollView = ((CommStockMoveViewHolder) holder).mScrollView;
            this.scrollObserver.attachScrollView(scrollView);
            scrollView.setScrollViewObserver(scrollObserver);
        }
    }
}
