/*
 * Shows a single card with a company or security profile; isCompanyView chooses which introduction
 * fields fill each slot and which labels appear. The card draws before any data arrives, and
 * setIntroduction later supplies the data and triggers a rebind. On that rebind the long
 * description is cut to three lines when it runs longer, and a see-more toggle expands or
 * collapses it. Both "look all" links open StockBriefCompanyBriefActivity with the current
 * introduction and base info.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean;
import com.ixnelia.quotes.databinding.StockbriefCompanyBriefAdapterBinding;
import com.ixnelia.quotes.quotes.activity.StockBriefCompanyBriefActivity;
import com.ixnelia.quotes.R;

public class StockBriefCompanyBreifAdapter extends BaseDelegateAdapter<StockBriefCompanyBreifAdapter.BriefViewHolder> {
    public Context context;
    public boolean isCompanyView;
    public ItemBaseInfo baseInfo;
    /**
     * Null until setIntroduction is called; until then bind only sets labels and click listeners.
     */
    public GetBriefCompanyIntroductionBean introduction;
    public String stockCode;
    public String marketCode;
    public String defaultText = "";
    /**
     * Follows the see-more toggle: Integer.MAX_VALUE when expanded and 3 when collapsed.
     */
    public int maxLines = 3;

    public StockBriefCompanyBreifAdapter(Context context, ItemBaseInfo baseInfo, boolean isCompanyView, String stockCode, String marketCode) {
        this.context = context;
        this.baseInfo = baseInfo;
        this.isCompanyView = isCompanyView;
        this.stockCode = stockCode;
        this.marketCode = marketCode;
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one card.
        return 1;
    }

    @Override
    public BriefViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.stockbrief_company_brief_adapter, parent, false);
        return new BriefViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BriefViewHolder holder, int position) {
        holder.binding.tvLookAllBrief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the introduction as it is at click time, which is still null if no data
                // has arrived.
                StockBriefCompanyBriefActivity.launch(context, stockCode, marketCode, introduction, baseInfo);
            }
        });
        holder.binding.tvLookAllCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StockBriefCompanyBriefActivity.launch(context, stockCode, marketCode, introduction, baseInfo);
            }
        });
        // Labels are replaced only in the non-company view; the company view keeps the layout's
        // own labels.
        if (!isCompanyView){
            holder.binding.tvCompanyName.setText(context.getResources().getString(R.string.trade_zhengquandaima));
            holder.binding.tvCiteName.setText(context.getResources().getString(R.string.zhongwenmingcheng));
            holder.binding.marketName.setText(context.getResources().getString(R.string.suoshushichang));
            holder.binding.companyBriefTitle.setText(context.getResources().getString(R.string.gong_si_jian_jie));
        }
        if (introduction != null && introduction.data != null){
            // The limit is reset to unlimited before the text is set, so the line count checked
            // below is not already capped by an earlier bind.
            holder.binding.tvBriefIntroduction.setMaxLines(Integer.MAX_VALUE);
            if (isCompanyView){
                holder.binding.companyName.setText(StringHelper.getBeanStringSpecification(introduction.data.getShortName()));
                holder.binding.tvCompanyCode.setText(StringHelper.getBeanStringSpecification(introduction.data.getInstitutionName()));
                holder.binding.tvBoss.setText(StringHelper.getBeanStringSpecification(introduction.data.getChairman()));
                holder.binding.tvDate.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(introduction.data.getListingDate())));
                holder.binding.tvBriefIntroduction.setText(StringHelper.getBeanStringSpecification(introduction.data.getPrincipalActivities()));
                // Cut to three lines only when the toggle is unchecked, so an expanded description
                // stays expanded when the card is rebound.
                if (holder.binding.tvBriefIntroduction.getLineCount() > 3){
                    if (!holder.binding.seeMore.isChecked()){
                        holder.binding.tvBriefIntroduction.setMaxLines(3);
                    }
                    holder.binding.seeMore.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.seeMore.setVisibility(View.GONE);
                }
            } else {
                // In the non-company view the slots hold symbol, institution name, exchange and
                // listing date, in place of the short name, institution and chairman used above.
                holder.binding.tvCompanyCode.setText(StringHelper.getBeanStringSpecification(introduction.data.getSymbol()));
                holder.binding.companyName.setText(StringHelper.getBeanStringSpecification(introduction.data.getInstitutionName()));
                holder.binding.tvBoss.setText(StringHelper.getBeanStringSpecification(introduction.data.getExchange()));
                holder.binding.tvDate.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(introduction.data.getListingDate())));
                holder.binding.tvBriefIntroduction.setText(StringHelper.getBeanStringSpecification(introduction.data.getCompanyDescription()));
                if (holder.binding.tvBriefIntroduction.getLineCount() > 3){
                    if (!holder.binding.seeMore.isChecked()){
                        holder.binding.tvBriefIntroduction.setMaxLines(3);
                    }
                    holder.binding.seeMore.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.seeMore.setVisibility(View.GONE);
                }
            }
            // Registered after the checked state is read, and each bind replaces the earlier
            // listener, so only one listener drives the description's line limit.
            holder.binding.seeMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        holder.binding.tvBriefIntroduction.setMaxLines(Integer.MAX_VALUE);
                        maxLines = Integer.MAX_VALUE;
                    } else {
                        holder.binding.tvBriefIntroduction.setMaxLines(3);
                        maxLines = 3;
                    }
                }
            });

        }
    }

    public class BriefViewHolder extends RecyclerView.ViewHolder{
        public StockbriefCompanyBriefAdapterBinding binding;
        public BriefViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The night flag is given to the binding once per holder, so a holder built earlier
            // keeps the mode it was created with.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

    /**
     * Stores the data and redraws the single card so the profile fields and the see-more state are
     * set from it.
     */
    public void setIntroduction(GetBriefCompanyIntroductionBean introduction) {
        this.introduction = introduction;
        notifyDataSetChanged();
    }
}
