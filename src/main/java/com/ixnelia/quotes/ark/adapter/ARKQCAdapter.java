/*
 * Turns a list of row beans into RecyclerView items laid out with ark_qc_jc_item, filling code,
 * name, date, value, volume, current price and price from the bean's getters. onCreateViewHolder
 * wraps a data-binding object in ViewHolder, and onBindViewHolder casts it back and populates the
 * views. Clicks go to an optional ARKQCItemClickListener. A StockChgStyle built from context
 * supplies the current price colour, and updata swaps the list and refreshes all rows.
 */
package com.ixnelia.quotes.ark.adapter;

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
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ResponseJCList;
import com.ixnelia.quotes.databinding.ArkQcJcItemBinding;

import java.util.List;

/**
 * Adapter for ResponseJCList BuildpostnVosBean rows. Every element of items must be that type,
 * since onBindViewHolder casts each one.
 */
public class ARKQCAdapter extends RecyclerView.Adapter<ARKQCAdapter.ViewHolder> {
    public Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and no bind happens.
     */
    public List items;
    public ARKQCItemClickListener clickListener;
    public StockChgStyle stockChgStyle;
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ViewDataBinding getBinding() {
            return binding;
        }
    }
    public ARKQCAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        stockChgStyle = new StockChgStyle(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.ark_qc_jc_item,parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ArkQcJcItemBinding binding = (ArkQcJcItemBinding) holder.getBinding();
        // Set on every bind so recycled rows reflect the current BaseConfig.IS_NIGHT_SKIN value.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        final ResponseJCList.DataBean.BuildpostnVosBean item = (ResponseJCList.DataBean.BuildpostnVosBean) items.get(position);
        binding.a.setText(TextUtils.isEmpty(item.getCode())?"--": StockUtil.getStockCode(item.getCode()));
        String name = TextUtils.isEmpty(item.getName())?"":item.getName();
        binding.e.setText(name);
        // Converts the bean's yyyy-MM-dd date string to yy/MM/dd, so only the last two digits of
        // the year remain.
        binding.f.setText(JDate.getFormatDate(item.getDate(),"yyyy-MM-dd","yy/MM/dd"));
        String value = ReportBase.formatBigNumKeepTwo(item.getValue(),false,"",context);
        binding.c.setText(value);
        String volume = ReportBase.formatBigNumKeepTwo(item.getVolume(),false,"",context);
        binding.d.setText(volume);
        // A missing current price is turned into a numeric string before parsing; a parsed result
        // of exactly 0 displays "--" instead of a formatted zero.
        float nowPrice = Float.parseFloat(StringHelper.getValueNotNullReturnZero(item.getXj()));
        if (nowPrice == 0){
            binding.g.setText("--");
        }else {
            binding.g.setText(ReportBase.formatPrice(item.getCode(),nowPrice));
        }
        // The colour follows the bean's zdf value whether the text above ended up as a price or as
        // "--".
        binding.g.setTextColor(stockChgStyle.getColor(item.getZdf()));
        binding.b.setText(TextUtils.isEmpty(item.getPrice())?"--":ReportBase.formatPrice(item.getCode(), JNumber.getFloat(item.getPrice())));
        // Placed after the price and colour are written so that, when US market data may not be
        // shown, it replaces both with "--" and the zero-change colour.
        if (!MarketDataAuthorityControl.isCanShowUSMarketData()) {
            binding.g.setText("--");
            binding.g.setTextColor(stockChgStyle.getColor(0.0F));
        }
        // clickListener is looked up when the row is tapped, so a listener set later still
        // receives clicks; the bean and position passed are those from this bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onItemClick(position,item,v);
                }
            }
        });
    }
    public void setClickListener(ARKQCItemClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public int getItemCount() {
        if (items == null){
            return 0;
        }
        return items.size();
    }
    public interface ARKQCItemClickListener{
        void onItemClick(int position, ResponseJCList.DataBean.BuildpostnVosBean item, View view);
    }

    /**
     * Assigns the new list, recreates stockChgStyle from the stored context and calls
     * notifyDataSetChanged, so every visible row is rebound with the new data.
     */
    public void updata(List items){
        this.items = items;
        stockChgStyle = new StockChgStyle(context);
        this.notifyDataSetChanged();
    }
}
