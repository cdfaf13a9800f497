/*
 * Binds one row per trade record of a traced stock, showing the date, trade price, shares held,
 * traded volume, holding percentage and cost price. There is no constructor, so the caller sets
 * context, trace and stockCode directly, and context must be set before rows are created. The
 * traded volume gets a sign and color from the record's direction. applySkinColors then overrides
 * some colors when MarketTabConfig.isNightSkin is set.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.ark.bean.GetArkStockTrace;

import unnamed.MarketTabConfig;

/**
 * @Desc: ARK
 */

public class StockAnalysisARKAdapter extends RecyclerView.Adapter<StockAnalysisARKAdapter.ViewHolder> {

    public Context context;
    /**
     * Source of the rows; getItemCount returns 0 until trace and trace.data are set.
     */
    public GetArkStockTrace trace;
    /**
     * One code is used to format both the trade price and the cost price of every row.
     */
    public String stockCode;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ark_analysis_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        GetArkStockTrace.DataBean bean = trace.data.stockTraceDataVos.get(i);
        String date = bean.date;
        String timeStr = JDate.getMyMonthTime(date, "yyyy-mm-dd", "yyyy/mm/dd");
        viewHolder.timeText.setText(timeStr);
        //价格
        viewHolder.priceText.setText(ReportBase.formatPrice(stockCode, JNumber.getFloat(bean.tradePrice)));
        //增减仓
        String arkShare = bean.arkShare + "";
        // The held share count and the traded share count are both formatted by
        // moreThanTenThousandKeepTwo after string conversion.
        viewHolder.arkShareText.setText(ReportBase.moreThanTenThousandKeepTwo(arkShare, false, "", context));
        String volume2 = bean.tradeShare + "";
        String volumeStr = ReportBase.moreThanTenThousandKeepTwo(volume2, false, "", context);

        // The direction picks the volume display: empty gives "--" in the neutral color, "buy" in
        // any case gives "+" plus the volume in red, "sell" gives "-" plus the volume in green,
        // and any other value gives "--".
        if (TextUtils.isEmpty(bean.direction)) {
            viewHolder.volumeText.setText("--");
            // This neutral color reads BaseConfig.IS_NIGHT_SKIN, while applySkinColors reads
            // MarketTabConfig.isNightSkin.
            ChangeSkinUtils.getInstance().set333ToCCCColor(viewHolder.volumeText, BaseConfig.IS_NIGHT_SKIN);
        } else {
            if (bean.direction.equalsIgnoreCase("buy")) {
                volumeStr = "+" + volumeStr;
                int textColor = context.getResources().getColor(R.color.jyb_base_color_red);
                viewHolder.volumeText.setTextColor(textColor);
            } else if (bean.direction.equalsIgnoreCase("sell")){
                volumeStr = "-" + volumeStr;
                int textColor = context.getResources().getColor(R.color.jyb_base_color_green);
                viewHolder.volumeText.setTextColor(textColor);
            } else {
                volumeStr = "--";
                ChangeSkinUtils.getInstance().set333ToCCCColor(viewHolder.volumeText, BaseConfig.IS_NIGHT_SKIN);
            }
            // Set once after the branches, so the signed or "--" text chosen above is what gets
            // shown.
            viewHolder.volumeText.setText(volumeStr);
        }

        //增减仓占比
        viewHolder.percentText.setText(JNumber.keepTDecimal(JNumber.getFloat(bean.arkPercent)) + "%");
        // Percent and cost are the last values set before the skin pass, which may recolor them in
        // night mode.
        viewHolder.costText.setText(ReportBase.formatPrice(stockCode, JNumber.getFloat(bean.priceCost)));
        //换肤
        applySkinColors(viewHolder);
    }

    /**
     * 换肤处理
     * @param viewHolder
     */
    public final void applySkinColors(@NonNull ViewHolder viewHolder) {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(viewHolder.divider, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(viewHolder.itemView, MarketTabConfig.isNightSkin);
        // Only night mode changes text colors here; volumeText is left out because bind has
        // already colored it by direction.
        if (MarketTabConfig.isNightSkin){
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            viewHolder.arkShareText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            viewHolder.percentText.setTextColor(Color.parseColor("#666B74"));
            viewHolder.costText.setTextColor(Color.parseColor("#666B74"));
        }
    }

    @Override
    public int getItemCount() {
        if (trace == null || trace.data == null){
            return 0;
        }
        // Once trace and data are present, the row count is the size of stockTraceDataVos.
        return trace.data.stockTraceDataVos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, volumeText, arkShareText, percentText, priceText, costText;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            volumeText = itemView.findViewById(R.id.tv_list_maimaigushu);
            arkShareText = itemView.findViewById(R.id.tv_list_chicanggushu);
            percentText = itemView.findViewById(R.id.tv_shizhizhanbi);
            priceText = itemView.findViewById(R.id.tv_list_jiage);
            costText = itemView.findViewById(R.id.tv_chengbenjia);
            divider = itemView.findViewById(R.id.line);
        }
    }
}
