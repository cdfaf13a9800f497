/*
 * Binds one list row per shareholding analysis entry, showing the date, holding value, holding
 * percentage and cost price. Rows come from shareholding.data.analysisVos, and maxCount can cap
 * how many of them are shown. updateData swaps in a new response and cap, then redraws every row.
 * Each bind also reapplies the day or night colors, because a recycled row may still carry the
 * other mode's colors.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.R;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.service.market.response.GetStockAnalysisShareholding;


import unnamed.MarketTabConfig;

/**
 * @Desc: 北向
 */

public class NorthSouthStockAnalysisAdapter extends RecyclerView.Adapter<NorthSouthStockAnalysisAdapter.ViewHolder> {

    public Context context;
    /**
     * Response whose data.analysisVos list supplies the rows; getItemCount treats a null response,
     * null data or null list as zero rows.
     */
    public GetStockAnalysisShareholding shareholding;
    /**
     * Upper bound on visible rows; 0 means no cap, so the whole list is shown.
     */
    public int maxCount;

    public NorthSouthStockAnalysisAdapter(Context context, GetStockAnalysisShareholding shareholding, int maxCount) {
        this.context = context;
        this.shareholding = shareholding;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(com.ixnelia.quotes.R.layout.north_south_analysis_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Position i is always below getItemCount, so with a cap the entries past maxCount are
        // never read.
        GetStockAnalysisShareholding.AnalysisVosBean bean = shareholding.data.analysisVos.get(i);

        String date = bean.date;
        String timeStr = JDate.getMyMonthTime(date, "yyyy-mm-dd", "yyyy/mm/dd");
        viewHolder.timeText.setText(timeStr);

        // Concatenating with an empty string turns the value into the String that
        // formatBigNumKeepTwo takes, whatever the field's type.
        String holdValue = bean.holdValue + "";
        viewHolder.holdValueText.setText(ReportBase.formatBigNumKeepTwo(holdValue, false, "", context));

        String holdPercent = bean.holdPercent + "";
        // The percentage is kept to three decimals by JNumber, and the sign is added after the
        // number.
        viewHolder.holdPercentText.setText(JNumber.keepThreeDecimalAll(holdPercent) + "%");

        // Price formatting uses the code stored on the row's own bean, not one shared by the
        // adapter.
        viewHolder.priceText.setText(ReportBase.formatPrice(bean.code, JNumber.getFloat(bean.costPrice)));
        //换肤
        applySkinColors(viewHolder);

    }

    /**
     * 换肤处理
     * @param viewHolder
     */
    public final void applySkinColors(@NonNull ViewHolder viewHolder) {
        // Both mode branches set all four text colors, so a recycled holder is fully reset
        // whichever mode it last showed.
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(viewHolder.divider, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(viewHolder.itemView, MarketTabConfig.isNightSkin);
        if (MarketTabConfig.isNightSkin){
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            viewHolder.holdPercentText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            viewHolder.holdValueText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            // Day mode restores the color lists captured from the layout when the holder was
            // built, rather than a fixed color.
            viewHolder.timeText.setTextColor(viewHolder.timeColors);
            viewHolder.priceText.setTextColor(viewHolder.priceColors);
            viewHolder.holdPercentText.setTextColor(viewHolder.holdPercentColors);
            viewHolder.holdValueText.setTextColor(viewHolder.holdValueColors);
        }
    }

    @Override
    public int getItemCount() {
        if (shareholding == null || shareholding.data==null || shareholding.data.analysisVos == null) {
            return 0;
        }
        // With 10 entries and maxCount 5 this returns 5; with maxCount 0 it returns 10; with 3
        // entries and maxCount 5 it returns 3.
        return (shareholding.data.analysisVos.size() > maxCount && maxCount != 0) ? maxCount : shareholding.data.analysisVos.size();
    }

    /**
     * Replaces both the data and the cap together and redraws every row, since both change the row
     * count.
     */
    public void updateData(GetStockAnalysisShareholding shareholding, int maxCount) {
        this.shareholding = shareholding;
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, holdValueText, holdPercentText, priceText;
        public View divider;
        /**
         * Layout-defined text colors, kept so day mode can return to them after night mode has
         * changed the text colors.
         */
        private ColorStateList timeColors, holdValueColors, holdPercentColors, priceColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(com.ixnelia.quotes.R.id.tv_time);
            holdValueText = itemView.findViewById(com.ixnelia.quotes.R.id.tv_list_chicangshizhi);
            holdPercentText = itemView.findViewById(com.ixnelia.quotes.R.id.tv_shizhizhanbi);
            priceText = itemView.findViewById(com.ixnelia.quotes.R.id.tv_list_jiage);
            divider = itemView.findViewById(com.ixnelia.quotes.R.id.line);
            // Read in the constructor, before any skin is applied, so these hold the layout's own
            // colors.
            timeColors = timeText.getTextColors();
            holdValueColors = holdValueText.getTextColors();
            holdPercentColors = holdPercentText.getTextColors();
            priceColors = priceText.getTextColors();
        }
    }
}
