/*
 * Wraps StockBrokerHoldFenBuListItemAdapter in a single-row delegate section whose one outer row
 * holds a nested vertical RecyclerView. updateBrokerListData passes the query type, the response
 * data and the accumulated items straight to the inner adapter. After each update, and again when
 * the outer row binds, showState picks the empty or success view from the inner adapter's item
 * count.
 */
package com.ixnelia.quotes.stock.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.view.BaseBindingViewHolder;
import com.velverio.market.service.market.response.BrokerHoldStockListItem;
import com.velverio.market.service.market.response.ResponseBrokerHoldStockList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterFenbuListBinding;
import com.ixnelia.quotes.stock.adaptermain.BaseSingleLayoutDelegateAdapter;

import java.util.ArrayList;

/**
 * The broker holding page's list section: one row holding the list of the broker's stocks
 * (StockBrokerHoldFenBuListItemAdapter), or the empty view while there are none.
 */
public class StockBrokerHoldFenBuListAdapter extends BaseSingleLayoutDelegateAdapter<BaseBindingViewHolder<StockBrokerholdAdapterFenbuListBinding>> {

    private final StockBrokerHoldFenBuListItemAdapter itemAdapter = new StockBrokerHoldFenBuListItemAdapter();
    /**
     * Null until onCreateViewHolder runs. Updates that arrive earlier skip the state switch, and
     * the later bind catches up.
     */
    private StockBrokerholdAdapterFenbuListBinding binding;

    @NonNull
    @Override
    public BaseBindingViewHolder<StockBrokerholdAdapterFenbuListBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.stock_brokerhold_adapter_fenbu_list, parent, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Nested scrolling is off so the whole list scrolls with the outer page.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(itemAdapter);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<StockBrokerholdAdapterFenbuListBinding> holder, int position) {
        showState();
    }

    /** Shows the rows (all pages loaded so far) of the query type, scaled by the page's largest values. */
    public void updateBrokerListData(int queryType, ResponseBrokerHoldStockList.DataDTO data, ArrayList<BrokerHoldStockListItem> items) {
        // The outer section's item count does not change. Only the inner list and the state view
        // are affected.
        itemAdapter.updateData(queryType, data, items);
        showState();
    }

    private void showState() {
        if (binding == null) {
            return;
        }
        // The count is read from the inner adapter, so the state view agrees with what that
        // adapter draws.
        if (itemAdapter.getItemCount() == 0) {
            binding.emptyLoadingView.showEmpty();
        } else {
            binding.emptyLoadingView.showSuccess();
        }
    }
}
