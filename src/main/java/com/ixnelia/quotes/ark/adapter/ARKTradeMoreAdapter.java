/*
 * Renders a mixed list of ARKTradeMorebean entries, where each bean's isTopTitle flag chooses
 * between a title row and a content row. getItemViewType maps that flag to TYPE_TITLE or
 * TYPE_CONTENT, onCreateViewHolder inflates the matching layout into TitleHolder or ContentHolder,
 * and onBindViewHolder repeats the lookup to cast the holder and fill it. Colours and buy/sell
 * labels are resolved once in the constructor, while skin-dependent colours are applied on every
 * bind through applyContentItemTheme or applyTopItemTheme. Content rows forward taps to an
 * optional ARKTradeMoreItemClickListener.
 */
package com.ixnelia.quotes.ark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ARKTradeMorebean;
import com.ixnelia.quotes.databinding.ArkTradeMoreItemBinding;
import com.ixnelia.quotes.databinding.ArkTradeMoreTopItemBinding;

import java.util.List;

import unnamed.MarketTabConfig;

public class ARKTradeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Every element must be an ARKTradeMorebean, since both getItemViewType and onBindViewHolder
     * cast it; null means no rows.
     */
    public List items;
    public ARKTradeMoreItemClickListener clickListener;
    /**
     * View type codes compared in onCreateViewHolder and onBindViewHolder; they must stay distinct
     * so each row gets the holder class it is later cast to.
     */
    public int TYPE_TITLE = 0;
    public int TYPE_CONTENT = 1;
    /**
     * Resolved once from resources when the adapter is built; updata does not refresh them.
     */
    public int greenColor;
    public int redColor;
    public String buyText;
    public String sellText;

    public class ContentHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public ContentHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ViewDataBinding getBinding() {
            return binding;
        }
    }
    public class TitleHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public TitleHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ViewDataBinding getBinding() {
            return binding;
        }
    }
    public ARKTradeMoreAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        greenColor = ContextCompat.getColor(context,R.color.jyb_base_color_green);
        redColor = ContextCompat.getColor(context,R.color.jyb_base_color_red);
        buyText = context.getString(R.string.trade_mairu);
        sellText = context.getString(R.string.trade_maichu);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only TYPE_TITLE or TYPE_CONTENT, so one of these two branches
        // matches for every row it reports.
        if (viewType == TYPE_TITLE){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ark_trade_more_top_item,parent,false);
            return new TitleHolder(binding);
        } else if(viewType == TYPE_CONTENT){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ark_trade_more_item,parent,false);
            return new ContentHolder(binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the bean at this position so the cast below matches the
        // holder class created for that same type.
        int type = getItemViewType(position);
        if (type == TYPE_TITLE){
            TitleHolder holder1 = (TitleHolder) holder;
            ArkTradeMoreTopItemBinding binding = (ArkTradeMoreTopItemBinding) holder1.getBinding();
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            ARKTradeMorebean bean = (ARKTradeMorebean) items.get(position);
            // Title rows show only the bean's fund text and get no click listener.
            binding.d.setText(bean.getFund());
            applyTopItemTheme(binding);
        } else if(type == TYPE_CONTENT){
            ContentHolder holder1 = (ContentHolder) holder;
            ArkTradeMoreItemBinding binding = (ArkTradeMoreItemBinding) holder1.getBinding();
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

            final ARKTradeMorebean bean = (ARKTradeMorebean) items.get(position);
            // A missing code shows "--" and a missing name shows an empty string; the name's
            // length then picks its text size.
            binding.d.setText(TextUtils.isEmpty(bean.getCode())?"--": StockUtil.getStockCode(bean.getCode()));
            String name = TextUtils.isEmpty(bean.getName())?"":bean.getName();
            binding.h.setText(name);
            setNameTextSize(binding.h,name);
            String quantity = ReportBase.FormatBigNumKeepTwo(bean.getShare(),false,"",context);
            binding.f.setText(quantity);
            String value = ReportBase.FormatBigNumKeepTwo(bean.getValue(),false,"",context);
            binding.g.setText(value);
            // An empty percent shows "--"; otherwise the value goes through keepTwoDecimal and
            // gets a percent sign appended.
            String percent = TextUtils.isEmpty(bean.getPercent())?"--":
                    JNumber.keepTwoDecimal(bean.getPercent())+"%";
            binding.i.setText(percent);
            // A null or empty direction is treated as buy. The comparison ignores case, so "BUY"
            // or "Buy" also match, and any other value falls to the sell branch.
            String direction = TextUtils.isEmpty(bean.getDirection())?"buy":bean.getDirection();
            String direction_text;
            int direction_color;
            if (direction.toLowerCase().equals("buy")) { // 买入
                direction_text = buyText;
                // MarketTabConfig.isHzld swaps the colour pair: when true, buy is red and sell
                // green; when false, buy is green and sell red.
                direction_color = MarketTabConfig.isHzld? redColor:greenColor;
            } else {
                direction_text = sellText;
                direction_color = MarketTabConfig.isHzld?greenColor:redColor;
            }
            binding.e.setText(direction_text);
            binding.e.setTextColor(direction_color);
            // Runs after the direction colour is set; it touches b, d, h, f, g, i and a but not e,
            // so the buy/sell colour survives.
            applyContentItemTheme(binding);
            // Taps are taken on b, and clickListener is read at tap time, so a listener set after
            // binding still receives them.
            binding.b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onItemClick(position,bean,v);
                    }
                }
            });
        }
    }
    /**
     * Picks one of three sizes by name length: more than 11 characters gives 12dip, exactly 11
     * gives 13dip, and 10 or fewer gives 16dip; a 12-character name gets 12dip. It is called on
     * every bind, so a recycled view does not keep an earlier row's size.
     */
    public final void setNameTextSize(TextView textView,String name){
        if (name.length() > 11){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        } else if (name.length() > 10){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        }
    }
    /**
     * Sets every themed view in both branches, so a skin switch between binds leaves no colour
     * from the other skin on a recycled row.
     */
    public final void applyContentItemTheme(ArkTradeMoreItemBinding binding) {
        if (MarketTabConfig.isNightSkin) {
            binding.b.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg2));
            binding.d.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.h.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.f.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.g.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.i.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.a.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_item_divide_color));
        } else {
            binding.b.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.d.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_999));
            binding.h.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.f.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.g.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_999));
            binding.i.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.a.setBackgroundColor(ContextCompat.getColor(context, R.color.color_progressbar_bg));
        }
    }
    /**
     * b gets the same colour in both skins; only c's background and d's text colour depend on
     * MarketTabConfig.isNightSkin.
     */
    public final void applyTopItemTheme(ArkTradeMoreTopItemBinding binding) {
        binding.b.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_0f_308));
        if (MarketTabConfig.isNightSkin) {
            binding.c.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg2));
            binding.d.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
        } else {
            binding.c.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.d.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
        }
    }
    public void setClickListener(ARKTradeMoreItemClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public int getItemCount() {
        if (items == null){
            return 0;
        }
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        ARKTradeMorebean bean = (ARKTradeMorebean) items.get(position);
        if (bean.isTopTitle()) return TYPE_TITLE;
        else  return TYPE_CONTENT;
    }

    public interface ARKTradeMoreItemClickListener{
         void onItemClick(int position, ARKTradeMorebean item, View view);
    }

    /**
     * Replaces the list and redraws every row; the cached colours and buy/sell strings from the
     * constructor are kept as they were.
     */
    public void updata(List items){
        this.items = items;
        this.notifyDataSetChanged();
    }
}
