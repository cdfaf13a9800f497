/*
 * Binds capital detail entries to RecyclerView rows showing name, code, net inflow, net inflow
 * share and share count change. Each numeric string is parsed to pick a sign-based color from
 * StockChgStyle and a leading plus, then formatted through ReportBase.FormatBigNumKeepTwo for
 * display. The items list is replaced by updata. limitToTen, fixed at construction, caps the rows
 * getItemCount reports. Row taps go to the optional listener from setOnItemClickListener.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketMoneyFlowItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyFlow;

import java.util.List;

import unnamed.EmptyViewHelper;

/**
 * 南北内资详情
 */
public class MarketMoneyFlowAdapter extends RecyclerView.Adapter<MarketMoneyFlowAdapter.ViewHolder> {

    public Context context;

    public List<ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean> items;

    public StockChgStyle chgStyle;

    public MarketMoneyFlowItemClickListener itemClickListener;

    /**
     * limitToTen (the connect list's card) shows at most ten rows.
     */
    public boolean limitToTen;

    public MarketMoneyFlowAdapter(Context context, List<ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean> items, boolean limitToTen) {
        this.context = context;
        this.items = items;
        // Set only here, so each adapter instance decides once whether its list is capped at ten
        // rows.
        this.limitToTen = limitToTen;
        chgStyle = new StockChgStyle(context);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MarketMoneyFlowItemBinding binding = (MarketMoneyFlowItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Direct index; getItemCount keeps position within the list even when the count is capped.
        final ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean item = items.get(position);

        binding.tvName.setText(item.getName());
        EmptyViewHelper.getInstance().fitText(binding.tvName, item.getName());

        String code = TextUtils.isEmpty(item.getCode()) ? "" : item.getCode();

        binding.tvCode.setText(StockUtil.getStockCode(code));

        /**流入流出金额**/
        String netInD = TextUtils.isEmpty(item.getNetInD()) ? "0" : item.getNetInD();
        // Empty text falls back to "0", but any other non-numeric text makes parseFloat throw.
        float funds = Float.parseFloat(netInD);
        int fundsColor = chgStyle.getColor(funds);
        binding.tvNetIn.setTextColor(fundsColor);

        // The sign is read from the raw number before formatting, and the plus is prepended to the
        // formatted text, so a positive value always gets the prefix whatever the formatter
        // returns.
        netInD = ReportBase.FormatBigNumKeepTwo(netInD, false, code, context);
        if (funds > 0f) {
            netInD = "+" + netInD;
        }
        binding.tvNetIn.setText(netInD);
        EmptyViewHelper.getInstance().fitText(binding.tvNetIn, netInD);

        /**净流入占比**/
        String buySellPer = ReportBase.FormatBigNumKeepTwo(item.getNetInPercentD(), false, code, context);

        // The share is shown as a magnitude with no sign color. A formatted value starting with
        // "-" loses that first character, while a lone "-" is kept because the check needs more
        // than one character.
        if(!TextUtils.isEmpty(buySellPer) && buySellPer.length() > 1 && "-".equals(buySellPer.substring(0,1))) {
            // 去掉负号
            buySellPer = buySellPer.substring(1);
        }

        binding.tvNetInPercent.setText(buySellPer + "%");

        /**流入手数**/
        String holdingNum = TextUtils.isEmpty(item.getSharesD()) ? "0" : item.getSharesD();
        // Same handling as the net inflow: color by the parsed number, with the plus added after
        // formatting.
        float holdingNumF = Float.parseFloat(holdingNum);
        int holdingNumColor = chgStyle.getColor(holdingNumF);
        binding.tvShares.setTextColor(holdingNumColor);

        holdingNum = ReportBase.FormatBigNumKeepTwo(holdingNum, false, code, context);
        if (holdingNumF > 0) {
            holdingNum = "+" + holdingNum;
        }
        binding.tvShares.setText(holdingNum);
        EmptyViewHelper.getInstance().fitText(binding.tvShares, holdingNum);

        // Captures the position and item from this bind; rebinding a recycled row sets a new
        // listener.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item, v);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MarketMoneyFlowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_money_flow_item, parent, false);
        return new ViewHolder(binding);
    }

    public void setOnItemClickListener(MarketMoneyFlowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface MarketMoneyFlowItemClickListener {
        void onItemClick(int position, ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean northSouthCapitalDetailVosBean, View view);
    }

    @Override
    public int getItemCount() {
        // For example, 30 items give 10 rows with limitToTen and 30 rows without it.
        return items != null ? (limitToTen ? Math.min(10, items.size()) : items.size()) : 0;
    }


    /**
     * Replaces the list reference and recreates the color style from the stored context before
     * redrawing all rows.
     */
    public void updata(List<ResponseMoneyFlow.DataBean.NorthSouthCapitalDetailVosBean> datas) {
        chgStyle = new StockChgStyle(context);
        items = datas;
        chgStyle = new StockChgStyle(context);
        notifyDataSetChanged();

    }

    /**
     * Keeps the generic binding so onBindViewHolder can cast it to MarketMoneyFlowItemBinding, the
     * type onCreateViewHolder inflates.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }


}
