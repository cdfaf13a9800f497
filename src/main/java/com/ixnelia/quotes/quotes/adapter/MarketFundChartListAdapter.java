/*
 * Binds a list of industry fund-flow records into a RecyclerView, one data-bound row per record
 * showing industry name and code, net inflow, change percent and leading stock. Callers pass the
 * list to the constructor or to updata, which swaps it and redraws every row. onBindViewHolder
 * casts each element to NorthSouthIndustryVosBean, so the list must hold only that type. The
 * showSkeleton flag makes getItemCount report a fixed count instead of the list size. A tap on a
 * row goes to the listener registered with setItemClickListener.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketFundChartItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyChart;

import java.util.List;

public class MarketFundChartListAdapter extends RecyclerView.Adapter<MarketFundChartListAdapter.ViewHolder> {
    public Context context;
    public StockChgStyle chgStyle;
    /**
     * Raw list read by position in onBindViewHolder; getItemCount treats null as empty.
     */
    public List dataList;
    public FundChartItemClickListener itemClickListener;
    /**
     * While true and the list is non-null, getItemCount returns 10 whatever the list size is.
     */
    public boolean showSkeleton;

    public MarketFundChartListAdapter(Context context, List data) {
        this.context = context;
        dataList = data;
        chgStyle = new StockChgStyle(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MarketFundChartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_fund_chart_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketFundChartItemBinding binding = (MarketFundChartItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean data = (ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean) dataList.get(position);
        binding.tvIndustryName.setText(data.getIndustryName());
        adjustTextSize(binding.tvIndustryName, data.getIndustryName());
        // A null or empty industry code becomes "", so getStockCode and FormatBigNumKeepTwo
        // receive a string.
        String code = TextUtils.isEmpty(data.getIndustryCode()) ? "" : data.getIndustryCode();
        binding.tvIndustryCode.setText(StockUtil.getStockCode(code));
        // Missing inflow falls back to "0", which parses to 0, gets the zero-change colour from
        // chgStyle and gets no plus sign.
        String netInFlow = TextUtils.isEmpty(data.getNetInFlowInto()) ? "0" : data.getNetInFlowInto();
        float netInFlowF = JNumber.getFloat(netInFlow);
        binding.tvNetInflow.setTextColor(chgStyle.getColor(netInFlowF));
        String formatNetInFlow = ReportBase.FormatBigNumKeepTwo(netInFlow, false, code, context);
        // Only strictly positive values get a leading "+"; zero and negative values show the
        // formatted text as it is, so 0 never becomes "+0".
        binding.tvNetInflow.setText(netInFlowF > 0 ? "+" + formatNetInFlow : formatNetInFlow);
        String changePercent = TextUtils.isEmpty(data.getPriceChangePercentFlowInto()) ? "0" : data.getPriceChangePercentFlowInto();
        float changePercentF = JNumber.getFloat(changePercent);
        binding.tvChangePercent.setTextColor(chgStyle.getColor(changePercentF));
        String formatChangePercent = ReportBase.FormatBigNumKeepTwo(changePercent, false, code, context);
        // Change percent goes through the same steps as net inflow, with "%" appended after the
        // sign, so a positive value shows as "+", then the formatted text, then "%".
        binding.tvChangePercent.setText((changePercentF > 0 ? "+" + formatChangePercent : formatChangePercent) + "%");
        String str = data.getLeadStockName();
        binding.tvLeadStock.setText(str);
        adjustTextSize(binding.tvLeadStock, str);
        // A new listener is attached on every bind and captures this bind's position and record,
        // so a recycled view reports the item it now shows. Nothing happens when no listener is
        // set.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(position, data, v);
                }
            }
        });

        // Applies the isNight variable to the views now instead of on the next frame, so a
        // recycled row is drawn with the current skin straight away.
        binding.executePendingBindings();
    }

    /**
     * Needs non-null text. Length 0–5 gives 15sp, 6–7 gives 12sp and 8 or more gives 11sp.
     */
    private void adjustTextSize(TextView textView, String text) {
        if (text.length() >= 6 && text.length() < 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else if (text.length() >= 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
    }

    public void setItemClickListener(FundChartItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so passing null to updata empties the list view without
        // indexing it.
        if(dataList != null) {
            if(showSkeleton) {
                return 10;
            } else {
                return dataList.size();
            }
        } else {
            return 0;
        }
    }

    public void updata(List data) {
        dataList = data;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public interface FundChartItemClickListener {
        void onItemClick(int position, ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean data, View view);
    }
    /**
     * Keeps the generic binding so that onBindViewHolder can cast it back to the row's generated
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return this.binding;
        }
    }
}
