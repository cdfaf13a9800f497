/*
 * Inflates a title row from stock_brokerhold_adapter_title for a delegate-adapter list, placed by
 * a TitleLayoutHelper, with the night flag set when the holder is created.
 */
package com.ixnelia.quotes.stock.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.vlayout.LayoutHelper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterTitleBinding;

import unnamed.TitleLayoutHelper;

/**
 * 主力席位详情标题Adapter
 */

public class StockBrokerHoldDetailTitleAdapter extends BaseDelegateAdapter<BaseBindingViewHolder<StockBrokerholdAdapterTitleBinding>>   {
    /**
     * Binding of the most recently created holder, replaced if another one is created.
     */
    StockBrokerholdAdapterTitleBinding binding;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new TitleLayoutHelper();
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<StockBrokerholdAdapterTitleBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockBrokerholdAdapterTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.stock_brokerhold_adapter_title, parent, false);
        BaseBindingViewHolder<StockBrokerholdAdapterTitleBinding> viewHolder = new BaseBindingViewHolder(binding);
        // The night flag is read only here, so a later skin change does not reach an existing
        // holder through this code.
        viewHolder.getBinding().setIsNight(BaseConfig.IS_NIGHT_SKIN);
        this.binding = viewHolder.getBinding();
        viewHolder.getContext();

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<StockBrokerholdAdapterTitleBinding> holder, int position) {
    }
}
