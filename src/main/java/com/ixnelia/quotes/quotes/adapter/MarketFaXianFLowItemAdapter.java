/*
 * Draws the money-flow discovery rows straight from a public SortedList. The list's sort callback
 * is handed this adapter at construction, and callers add rows to sortedList directly rather than
 * through any setter here. Each bind reads the bean at its position and pushes the night flag and
 * position into the data binding. It then fills name, code, day count, net amount and share, and
 * flushes the binding at once. flowType is fixed at construction and public for other code to
 * read.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketFaxianFlowItemBinding;
import com.ixnelia.quotes.quotes.bean.response.MarketFaXianFlowItemBean;
import com.ixnelia.quotes.quotes.listener.callback.MarketFaXianListSortCallBack;

import java.util.Locale;

import com.evdevan.comm.mapper.StockChgStyle;

/**
 * The discovery list's rows (MarketFaXianFlowFragment): name and code, the days the money flowed in
 * (out), the net amount in the rise/fall colour and its share of the holding. The rows stand in a
 * SortedList that the page refills in one batch.
 */
public class MarketFaXianFLowItemAdapter extends RecyclerView.Adapter<MarketFaXianFLowItemAdapter.ViewHolder> {

    public final int flowType;
    /**
     * The order and identity of the rows come from MarketFaXianListSortCallBack. getItemCount and
     * onBindViewHolder read positions from this list only.
     */
    public final SortedList<MarketFaXianFlowItemBean> sortedList =
            new SortedList<>(MarketFaXianFlowItemBean.class, new MarketFaXianListSortCallBack(this));

    public MarketFaXianFLowItemAdapter(int flowType) {
        this.flowType = flowType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MarketFaxianFlowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.market_faxian_flow_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MarketFaxianFlowItemBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        MarketFaXianFlowItemBean item = sortedList.get(position);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setPosition(position);
        binding.tvStockName.setText(item.name);
        // A null code is swapped for an empty string before StockUtil sees it.
        binding.tvStockCode.setText(StockUtil.getStockCode(item.code == null ? "" : item.code));
        binding.tvValue.setText(String.valueOf(item.count));
        String fund = ReportBase.FormatBigNumKeepTwo(String.valueOf(item.fund), false, item.code, context);
        // Only a positive amount gets a plus sign; a zero amount shows as formatted, with no sign
        // added.
        binding.tvFund.setText(item.fund > 0 ? "+" + fund : fund);
        // The colour follows the sign of the raw amount through StockChgStyle, not the formatted
        // text.
        binding.tvFund.setTextColor(new StockChgStyle(context).getColor(item.fund));
        // Locale.US keeps a dot as the decimal mark, so a share of 5.5 reads "5.50%".
        binding.tvTotalZhanbi.setText(String.format(Locale.US, "%.2f%%", item.percent));
        // Applies the binding at once, so the night flag and position take effect before the row
        // is measured rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return sortedList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final MarketFaxianFlowItemBinding binding;

        public ViewHolder(MarketFaxianFlowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
