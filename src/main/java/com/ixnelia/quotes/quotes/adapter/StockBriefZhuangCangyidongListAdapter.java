/*
 * Binds rows that each compare two sides of a position change: a to-trader and a from-trader, each
 * with a percentage text and a progress bar. setData stores the items and two ratios, and the
 * larger ratio sets the maximum of both bars in every row, so all rows share one scale.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.service.market.response.GetBriefPositionChangeBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockbriefShareholdingZhuancangItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class StockBriefZhuangCangyidongListAdapter extends RecyclerView.Adapter<StockBriefZhuangCangyidongListAdapter.ItemHolder> {

    public Context context;

    public List items;

    /**
     * progressScale always ends as the larger of topRatio and bottomRatio; setData and
     * onBindViewHolder both compute it this way.
     */
    public float topRatio, bottomRatio, progressScale;

    public StockBriefZhuangCangyidongListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stockbrief_shareholding_zhuancang_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        GetBriefPositionChangeBean.InStoreChangeBean bean = (GetBriefPositionChangeBean.InStoreChangeBean) items.get(position);
        // Example: topRatio 3.5 and bottomRatio 2.1 give progressScale 3.5, so each bar's max
        // becomes 350.
        progressScale = topRatio;
        if (topRatio < bottomRatio) {
            progressScale = bottomRatio;
        }

        holder.binding.dateText.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(bean.PublishDate)));
        holder.binding.toTraderText.setText(StringHelper.getBeanStringSpecification(bean.ToTraderName));
        holder.binding.fromTraderText.setText(StringHelper.getBeanStringSpecification(bean.FromTraderName));
        holder.binding.toPercentText.setText(StringHelper.getBeanStringSpecification(JNumber.keepTDecimal(JNumber.getFloat(bean.DayPer)) + "%"));
        holder.binding.fromPercentText.setText(StringHelper.getBeanStringSpecification(JNumber.keepTDecimal(JNumber.getFloat(bean.FromDayPer)) + "%"));
        // Max and progress are both multiplied by 100, so two decimal places survive on the int
        // bars; a DayPer of 1.2 under a scale of 3.5 fills about 120 of 350.
        holder.binding.toProgress.setMax((int) (100 * progressScale));
        holder.binding.toProgress.setProgress((JNumber.getInteger(100 * JNumber.getFloat(bean.DayPer) + "")));
        holder.binding.fromProgress.setMax((int) (100 * progressScale));
        holder.binding.fromProgress.setProgress(JNumber.getInteger(100 * JNumber.getFloat(bean.FromDayPer) + ""));
        // The bar drawables follow MarketTabConfig.isNightSkin at each bind, while the binding's
        // night flag was taken from BaseConfig when the holder was created.
        if (MarketTabConfig.isNightSkin) {
            holder.binding.toProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_red_bar_bg));
            holder.binding.fromProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_blue_bar_bg));
        } else {
            holder.binding.toProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_red_bar_bg));
            holder.binding.fromProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_blue_bar_bg));
        }
        // Applies the binding's pending changes at once rather than on the next frame, so a
        // recycled row does not briefly show old values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Null items give an empty list rather than an exception.
        if (null != items) {
            return items.size();
        }
        return 0;
    }

    public void setData(List items, float topRatio, float bottomRatio) {
        this.items = items;
        this.topRatio = topRatio;
        this.bottomRatio = bottomRatio;
        progressScale = topRatio;
        if (topRatio < bottomRatio) {
            progressScale = bottomRatio;
        }
        // Refreshes every row, since the shared scale may have changed for all of them.
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public StockbriefShareholdingZhuancangItemBinding binding;

        public ItemHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

}
