/*
 * Drives a plain ListView of issuer and promoter entries with a view holder kept in each row's
 * tag. getView fills each row from a PromoterInfo entry, formats the share and ratio figures and
 * sets the profile colour from the night-skin flag. updateData swaps in a new list and a new
 * expanded flag and then refreshes. Clicks go to an optional PromoterClickListener that receives
 * the position, the data item and the view.
 */
package com.ixnelia.module_newstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.service.newstockService.response.PromoterInfo;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefPromoterItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 原生ListView
 * 发行人信息中 发行人信息列表适配器
 */
public class NewStockPromoterAdapter extends BaseAdapter {

    /**
     * Receives the row position, the entry behind it and the clicked row view.
     */
    public interface PromoterClickListener {
        void onPromoterClick(int position, PromoterInfo.Databean.Data data, View view);
    }

    public PromoterClickListener listener;
    public Context context;
    public List<PromoterInfo.Databean.Data> promoters;
    /**
     * A list-wide expanded flag set through updateData; false until then.
     */
    public boolean expanded;

    public void setOnItemClickListener(PromoterClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list and flag are replaced together before notifyDataSetChanged, so the ListView never
     * redraws with one new and one old.
     */
    public void updateData(List<PromoterInfo.Databean.Data> promoters, boolean expanded) {
        this.promoters = promoters;
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public NewStockPromoterAdapter(Context context, List<PromoterInfo.Databean.Data> promoters) {
        new ArrayList<>();
        this.expanded = false;
        this.context = context;
        this.promoters = promoters;
    }

    /**
     * Holds the holder of whichever row getView handled last; it is reassigned on every call.
     */
    public ViewHolder mHolder;

    @Override
    public int getCount() {
        // A null list counts as empty.
        return promoters != null ? promoters.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return promoters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 每个 item 创建一个 NewstockDetailsBriefPromoterItemBinding
        if (convertView == null) {
            NewstockDetailsBriefPromoterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.newstock_details_brief_promoter_item,
                    parent,
                    false);

            mHolder = new ViewHolder(binding);

            convertView = binding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        PromoterInfo.Databean.Data date = promoters.get(position);
        if (expanded) {
            mHolder.binding.expandLayout.setVisibility(View.VISIBLE);
        } else {
            mHolder.binding.expandLayout.setVisibility(View.GONE);
        }

        // This per-entry isExpand check runs after the expanded check, so it decides the final
        // visibility of expandLayout.
        if (date.isExpand) {
            mHolder.binding.expandLayout.setVisibility(View.VISIBLE);
        } else {
            mHolder.binding.expandLayout.setVisibility(View.GONE);
        }

        String promoterNameCn = date.promoterNameCn;
        mHolder.binding.tvPromoterName.setText(promoterNameCn);
        String stringBeanStringSpecification2;
        String sharesInPromoterShares = date.sharesInPromoterShares;
        // Each figure passes through getValueNotNullReturnGG before formatting, and the two ratios
        // get a "%" suffix from getBeanStringSpecification.
        String num = StringHelper.getValueNotNullReturnGG(sharesInPromoterShares);
        String num1 = ReportBase.FormatBigNumKeepTwo(num, context);
        stringBeanStringSpecification2 = StringHelper.getBeanStringSpecification(num1, "%");
        mHolder.binding.tvPromoterHolder.setText(stringBeanStringSpecification2);
        String stringBeanStringSpecification3;
        String holdingShares = date.holdingShares;
        String num2 = StringHelper.getValueNotNullReturnGG(holdingShares);
        // Holding shares use the four-argument formatter with false and "" and get no "%" suffix.
        stringBeanStringSpecification3 = ReportBase.formatBigNumKeepTwo(num2, false, "", context);
        mHolder.binding.tvSubscribeNumber.setText(stringBeanStringSpecification3);
        String stringBeanStringSpecification4;
        String shareholdingRatio = date.shareholdingRatio;
        String num3 = StringHelper.getValueNotNullReturnGG(shareholdingRatio);
        String num4 = ReportBase.FormatBigNumKeepTwo(num3, context);
        stringBeanStringSpecification4 = StringHelper.getBeanStringSpecification(num4, "%");
        mHolder.binding.tvSubscribeRatio.setText(stringBeanStringSpecification4);

        // The profile text is grey 666 by day and 858B96 at night, chosen by
        // BaseConfig.IS_NIGHT_SKIN on each call.
        int color_44 = context.getResources().getColor(R.color.jyb_base_color_666);
        if (BaseConfig.IS_NIGHT_SKIN) {
            color_44 = context.getResources().getColor(R.color.jyb_base_color_night_858B96);
        }
        String promoterProfileCn = date.promoterProfileCn;
        mHolder.binding.tvPromoterInfo.setText(StringHelper.getBeanStringSpecification(promoterProfileCn));
        mHolder.binding.tvPromoterInfo.setTextColor(color_44);

        // A new listener is set on each call so that it captures this row's position and entry;
        // the field is read at click time, so setOnItemClickListener works even after rows exist.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onPromoterClick(position, date, v);
                }
            }
        });

        return convertView;
    }

    /**
     * This extends RecyclerView.ViewHolder only to hold the binding and the row root; here it is
     * used as a tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public NewstockDetailsBriefPromoterItemBinding binding;

        public ViewHolder(NewstockDetailsBriefPromoterItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // isNight is set once, when the holder is created, from MarketTabConfig.isNightSkin,
            // so a reused row keeps the flag it was created with.
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }

    }
}
