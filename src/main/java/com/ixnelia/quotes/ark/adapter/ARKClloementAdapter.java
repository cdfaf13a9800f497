/*
 * Binds ARKAnalyseStockNumView.StockNumItem entries into rows inflated from ark_guimoshenshu_item,
 * showing a date, a price, a big-number value and a signed, colored cash-flow figure. ViewHolder
 * looks up the five views once per inflated row. On every bind, onBindViewHolder first reapplies
 * the skin from MarketTabConfig.isNightSkin and then fills the texts from the item picked from the
 * end of the list. update swaps in a new list and rebinds all rows.
 */
package com.ixnelia.quotes.ark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.view.ARKAnalyseStockNumView;
import com.ixnelia.quotes.R;

import java.util.List;

import unnamed.MarketTabConfig;

/**
 * Lists StockNumItem rows in reverse list order, with date, price, scale count and a signed,
 * colored fund count.
 */
public class ARKClloementAdapter extends RecyclerView.Adapter<ARKClloementAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference, not copied; null is allowed and getItemCount then reports zero rows.
     */
    public List<ARKAnalyseStockNumView.StockNumItem> items;

    public ARKClloementAdapter(Context context, List<ARKAnalyseStockNumView.StockNumItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ark_guimoshenshu_item,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Runs on every bind because rows are recycled: a row created under one skin can be rebound
     * after MarketTabConfig.isNightSkin changes, and this restores the divider, background and
     * three text colors.
     */
    public final void applySkin(ViewHolder holder) {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.dividerView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(holder.itemView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333ToCCC(holder.timeView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333ToCCC(holder.scaleView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333ToCCC(holder.priceView, MarketTabConfig.isNightSkin);
    }

    @Override
    public int getItemCount() {
        if(items != null) {return items.size();}
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position counts from the end of the list: with 5 items, position 0 shows index 4 and
        // position 4 shows index 0.
        applySkin(holder);
        // 列表倒序显示
        ARKAnalyseStockNumView.StockNumItem bean = items.get(items.size() - position - 1);
        //时间
        holder.timeView.setText(JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "yyyy/mm/dd"));
        //价格
        String price = JNumber.keepTDecimal(bean.price);
        holder.priceView.setText(price);
        //规模神数
        String scaleCount = ReportBase.FormatBigNumKeepTwo(bean.value+"", false,"",context);
        holder.scaleView.setText(scaleCount);

        //资金神数
        String fundCount = ReportBase.FormatBigNumKeepTwo(bean.cashInOut+"", false, "", context);
        // Zero skips the formatter's output and shows the literal 0.00. Positive values get a
        // leading plus, while zero and negative values get none here.
        if(bean.cashInOut == 0) {
            fundCount = "0.00";
            holder.fundCountView.setText(fundCount);
            // The neutral color is set explicitly because a recycled row may still carry the rise
            // or fall color from an earlier nonzero item.
            ChangeSkinUtils.getInstance().setBase333Color(holder.fundCountView, MarketTabConfig.isNightSkin);
        }else {
            if(bean.cashInOut > 0) {
                fundCount = "+" + fundCount;
            }
            holder.fundCountView.setText(fundCount);

            // The color is chosen from the raw cashInOut value as a string, not from the formatted
            // text.
            int color = JNumber.getColorByPrice(bean.cashInOut+"", context);
            holder.fundCountView.setTextColor(color);
        }

    }

    /**
     * Caches the row's views so binding does not repeat findViewById; the ids must exist in
     * ark_guimoshenshu_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView scaleView;
        public TextView fundCountView;
        public TextView priceView;
        public View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            scaleView = itemView.findViewById(R.id.tv_list_guimo);
            fundCountView = itemView.findViewById(R.id.tv_zijinshenshu);
            priceView = itemView.findViewById(R.id.tv_list_jiage);
            dividerView = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Replaces the list reference and rebinds every visible row; passing null empties the list.
     */
    public void update(List<ARKAnalyseStockNumView.StockNumItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
