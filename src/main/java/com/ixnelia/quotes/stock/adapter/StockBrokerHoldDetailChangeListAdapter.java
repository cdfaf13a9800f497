/*
 * Acts as a single-row delegate section whose one row contains a nested vertical RecyclerView,
 * which the inner RowAdapter fills from the shared rows list. setData replaces the rows, refreshes
 * the inner list and switches the empty/loading view between empty and success. onBindViewHolder
 * repeats that switch, so the right state appears once the outer row exists. Share amounts go
 * through JNumber with a "--" fallback, and the ratio gets two decimals plus a percent sign.
 */
package com.ixnelia.quotes.stock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterChangeListBinding;
import com.ixnelia.quotes.stock.adaptermain.BaseSingleLayoutDelegateAdapter;
import com.ixnelia.quotes.stock.bean.StockBrokerHoldChangeListValueItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The broker holding detail page's change list section: one row holding the list of the broker's
 * daily holdings of the stock (date, close, shares held, net change, ratio of the issued shares),
 * or the empty view while there are none.
 */
public class StockBrokerHoldDetailChangeListAdapter extends BaseSingleLayoutDelegateAdapter<BaseBindingViewHolder<StockBrokerholdAdapterChangeListBinding>> {

    private final List<StockBrokerHoldChangeListValueItemBean> rows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    /**
     * This is set only when the outer row is created, and until then showState returns at once.
     * setData may therefore run before creation, because the later bind calls showState again.
     */
    private StockBrokerholdAdapterChangeListBinding binding;

    @NonNull
    @Override
    public BaseBindingViewHolder<StockBrokerholdAdapterChangeListBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.stock_brokerhold_adapter_change_list, parent, false);
        // The night skin is applied only once, at creation, so a later skin switch shows only when
        // the row is recreated.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Nested scrolling is off so the inner list moves with the outer page instead of scrolling
        // on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(rowAdapter);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<StockBrokerholdAdapterChangeListBinding> holder, int position) {
        showState();
    }

    /** Shows the rows (null: none). */
    public void setData(List<StockBrokerHoldChangeListValueItemBean> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        // Only the inner adapter is notified, because the outer section always keeps its single
        // row.
        rowAdapter.notifyDataSetChanged();
        showState();
    }

    private void showState() {
        if (binding == null) {
            return;
        }
        if (rows.isEmpty()) {
            binding.emptyLoadingView.showEmpty();
        } else {
            binding.emptyLoadingView.showSuccess();
        }
    }

    /**
     * A null value or text that is not a number makes Double.parseDouble throw, and the cell then
     * shows "--". A parsable value goes to JNumber.volumeFormatChina with the flag set to true.
     */
    private static String amount(String value) {
        try {
            return JNumber.volumeFormatChina(Double.parseDouble(value), true);
        } catch (NumberFormatException | NullPointerException e) {
            return "--";
        }
    }

    /**
     * A non-static inner class, so it reads the outer adapter's rows directly and both levels
     * always see the same list.
     */
    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_brokerhold_item_changelist, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            StockBrokerHoldChangeListValueItemBean row = rows.get(position);
            // The date and close price are shown as received, without formatting.
            holder.date.setText(row.tradeDate);
            holder.close.setText(row.closePrice);
            holder.hold.setText(amount(row.holdStockAmount));
            holder.change.setText(amount(row.netChange));
            // Unlike the two amount cells, the ratio has no local fallback, so its text depends
            // wholly on JNumber.keepTwoDecimal.
            holder.ratio.setText(JNumber.keepTwoDecimal(row.percentage) + "%");
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView close;
        final TextView hold;
        final TextView change;
        final TextView ratio;

        /**
         * The views are looked up once per holder, so each bind only sets text.
         */
        RowHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_trade_date);
            close = itemView.findViewById(R.id.tv_close_price);
            hold = itemView.findViewById(R.id.tv_hold_amount);
            change = itemView.findViewById(R.id.tv_net_change);
            ratio = itemView.findViewById(R.id.tv_hold_ratio);
        }
    }
}
