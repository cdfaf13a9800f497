/*
 * Binds the brokers after the first three of the margin share picture, one per cell, with the
 * margin amount and an arrow for the sign of its change. Once, in the constructor, it adds to the
 * given withdrawal summary each of its brokers whose change is negative, and the page reads the
 * result back with getHistoryString. formatAmount is shared by the summary and the cells, so both
 * show amounts the same way.
 */
package com.ixnelia.module_newstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.module_newstock.R;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsMargin;

import java.util.List;

/**
 * The margin share picture's other brokers (past the first three), two to a row: name, margin
 * lent and the arrow of its change. Made with the summary of the brokers that drew back margin so
 * far, it adds its own ones to it ("of which <broker> drew back <amount> HKD,"), which the page
 * reads back with getHistoryString.
 */
public class NewStockMarginShareAdapter extends RecyclerView.Adapter<NewStockMarginShareAdapter.Holder> {

    private final Context context;
    /**
     * Raw list; each element is cast to MargininfoBean both in the constructor and when binding,
     * so every element must be one.
     */
    private final List list;
    /**
     * Starts as the summary passed in, with null treated as empty, and is only extended in the
     * constructor.
     */
    private String historyString;

    public NewStockMarginShareAdapter(Context context, List list, String historyString) {
        this.context = context;
        this.list = list;
        this.historyString = historyString == null ? "" : historyString;
        // The summary is built only here, so brokers added to the list later are not counted in
        // it.
        for (Object o : list) {
            ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) o;
            float change = JNumber.getFloat(broker.getChange());
            // Only a negative change counts as a withdrawal; zero and positive changes are left
            // out.
            if (change < 0) {
                // The lead-in string is added only when the incoming summary is empty, so a
                // summary passed in from the first brokers goes on without a second lead-in.
                if (this.historyString.isEmpty()) {
                    this.historyString = context.getString(R.string.qizhong);
                }
                // e.g. an empty summary and a change of -0.5 give lead-in + name + choufei +
                // "5000" + base_milion + trade_gangyuan + ",", because 0.5 in units of 100 million
                // is 5000 of 10 thousand.
                this.historyString = this.historyString + broker.getRatingagency() + context.getString(R.string.choufei)
                        + formatAmount(Math.abs(change)) + context.getString(R.string.trade_gangyuan) + ",";
            }
        }
    }

    public String getHistoryString() {
        return historyString;
    }

    /** As the page formats margins (HK$ 100m): 亿 from 1 up, else whole 万; English builds in full. */
    private String formatAmount(float value) {
        // Values are in units of 100 million HKD, as the broker fields are read here.
        if (BaseConfig.isEn()) {
            // English builds turn the value into plain HKD (times 100,000,000) and let ReportBase
            // choose the unit.
            return ReportBase.FormatBigNumKeepTwo(value * 100000000 + "", context);
        } else if (value >= 1 || value <= -1) {
            return JNumber.keepTDecimal(value) + context.getString(R.string.base_bilion);
        }
        // Below 1 the value becomes whole 万 by truncation, e.g. 0.12345 gives 1234, not 1235.
        return (int) (value * 10000) + context.getString(R.string.base_milion);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.newstock_margin_share_other_broker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ResponseNewStockDetailsMargin.DataBean.MargininfoBean broker = (ResponseNewStockDetailsMargin.DataBean.MargininfoBean) list.get(position);
        holder.name.setText(broker.getRatingagency());
        // The same formatting as the summary, so cell and summary amounts match.
        holder.margin.setText(formatAmount(JNumber.getFloat(broker.getLatedmargin())));
        float change = JNumber.getFloat(broker.getChange());
        // A negative change shows trade_detail_buy_big and a positive one shows
        // trade_detail_sell_big.
        if (change < 0) {
            holder.change.setVisibility(View.VISIBLE);
            holder.change.setBackgroundResource(R.drawable.trade_detail_buy_big);
        } else if (change > 0) {
            holder.change.setVisibility(View.VISIBLE);
            holder.change.setBackgroundResource(R.drawable.trade_detail_sell_big);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without an
            // arrow stay aligned.
            holder.change.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView margin;
        final ImageView change;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_share_other_broker_name);
            margin = view.findViewById(R.id.tv_share_other_broker_margin);
            change = view.findViewById(R.id.iv_share_other_broker_change);
        }
    }
}
