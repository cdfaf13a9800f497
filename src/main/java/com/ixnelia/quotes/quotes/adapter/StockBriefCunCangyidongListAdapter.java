/*
 * Shows in-store position moves from a raw list that update swaps in by reference. Each element
 * must be a GetBriefPositionChangeBean.InStoreChangeBean, or the cast in onBindViewHolder throws.
 * Each row shows the publish date, the broker the shares moved to and the day percentage.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.service.market.response.GetBriefPositionChangeBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockbriefShareholdingCuncangItemBinding;

import java.util.List;

/**
 * The moves within a broker's account (StockBriefShareHoldingActivity's left tab): a row a move, its
 * day, the broker and the part of the issued shares it moved.
 */
public class StockBriefCunCangyidongListAdapter extends RecyclerView.Adapter<StockBriefCunCangyidongListAdapter.ItemHolder> {

    public Context context;
    /**
     * The raw list is kept by reference, and null counts as no rows.
     */
    public List items;

    public StockBriefCunCangyidongListAdapter(Context context) {
        this.context = context;
    }

    public void update(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.stockbrief_shareholding_cuncang_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        GetBriefPositionChangeBean.InStoreChangeBean bean = (GetBriefPositionChangeBean.InStoreChangeBean) items.get(position);
        // JDate reformats the date, and the result then goes through
        // StringHelper.getBeanStringSpecification, as the trader name does below.
        holder.binding.dateText.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(bean.PublishDate)));
        holder.binding.traderText.setText(StringHelper.getBeanStringSpecification(bean.ToTraderName));
        // DayPer goes through JNumber.getFloat, is trimmed by JNumber.keepTDecimal and gets a
        // percent sign appended.
        holder.binding.percentText.setText(JNumber.keepTDecimal(JNumber.getFloat(bean.DayPer)) + "%");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public StockbriefShareholdingCuncangItemBinding binding;

        public ItemHolder(View itemView) {
            super(itemView);
            // The night flag is set once, when the holder is made. Holders created before a skin
            // switch keep the old flag when rebound.
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }
}
