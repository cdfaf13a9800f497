/*
 * Shows one row per stock held by a broker, with the stock name, the full stock code, a change
 * value, a held value and two progress bars. updateData sets the display type, the row list and
 * the two maxima from the response, then redraws the list. onBindViewHolder reads the type to pick
 * the item fields (counts, amounts or ratios) and their format. It scales each bar against the
 * matching maximum. Tapping a row opens the stock's detail screen.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockCodeUtil;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.market.response.BrokerHoldStockListItem;
import com.velverio.market.service.market.response.ResponseBrokerHoldStockList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBrokerholdItemFenbuBinding;

import java.util.ArrayList;

import unnamed.MarketTabConfig;

public class StockBrokerHoldFenBuListItemAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<StockBrokerholdItemFenbuBinding>> {
    //0，无条件，    1增减持数量    2增减持金额   3 比例
    public int type;

    /**
     * These are the 100% marks for the change bar and the hold bar. Only updateData sets them, and
     * only for types 1 to 3 with non-null maxData, so in any other case the previous values stay
     * in use.
     */
    public double maxChange, maxHold;
    public ArrayList<BrokerHoldStockListItem> items;

    //进度条处理：
    public final void setChangeBar(double value, double max, ProgressBar progressBar, Context context) {
        // A positive change gets a red bar and zero or negative gets a blue one, in night or day
        // variants. Progress is value/max*100 cut to an int: a value of 30 with a max of 120 gives
        // 25.
        if (value > 0.0) {
            //增持
            if (MarketTabConfig.isNightSkin)
                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_red_bar_bg));
            else
                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_red_bar_bg));
            progressBar.setProgress((int) ((value / max) * 100));
        } else {//value<=0
            //减持
            if (MarketTabConfig.isNightSkin)
                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_blue_bar_bg));
            else
                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_blue_bar_bg));
            // The magnitude is used so a decrease still fills the bar: a value of -45 with a max
            // of 90 gives 50.
            progressBar.setProgress(Math.abs((int) ((Math.abs(value) / max) * 100)));
        }
    }

    /**
     * The hold bar is always blue whatever the sign, and scales the same way: 2.5 of 10 gives 25.
     */
    public final void setHoldBar(double value, double max, ProgressBar progressBar, Context context) {
        if (MarketTabConfig.isNightSkin)
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_blue_bar_bg));
        else
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_blue_bar_bg));
        progressBar.setProgress((int) ((value / max) * 100));
    }

    /**
     * Replaces the type and the list on every call but changes the maxima only in cases 1 to 3.
     * notifyDataSetChanged then rebinds every row against the new state.
     */
    public void updateData(int type, ResponseBrokerHoldStockList.DataDTO maxData, ArrayList<BrokerHoldStockListItem> _items) {
        this.type = type;
        this.items = _items;
        if(maxData!=null){
            switch (type) {
                case 0:
                    //不处理
                    break;
                case 1:
                    //增减持数量
                    maxChange = maxData.maxChangeNum;
                    maxHold = maxData.maxHoldNum;
                    break;
                case 2:
                    //增减持金额
                    maxChange = maxData.maxChangeValue;
                    maxHold = maxData.maxHoldValue;
                    break;
                case 3:
                    //比例
                    maxChange = maxData.maxChangeRatio;
                    maxHold = maxData.maxHoldRatio;
                    break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is only reached once items has been set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<StockBrokerholdItemFenbuBinding> holder, int position) {
        BaseBindingViewHolder<StockBrokerholdItemFenbuBinding> vh = holder;
        StockBrokerholdItemFenbuBinding binding = vh.getBinding();
        Context context = vh.getContext();
        BrokerHoldStockListItem item = items.get(position);
        binding.tvStockName.setText(item.stockName);
        binding.tvStockCode.setText(StockCodeUtil.getAllStockCode(item.code));

        String changeStr, holdStr;
        // These start at zero, so for type 0 no branch runs, the texts and bars keep whatever the
        // recycled view held, and both texts get the neutral colour.
        double changeValue = 0;
        double holdValue = 0;
        // The listener captures this position's item. The detail screen always gets "A" as its
        // last argument.
        vh.setOnItemClickListener(clickPosition ->
                MarketActivityStartUtils.startStockDetailActivity(context, item.stockName, item.code, "A"));

        // Ratios are shown to two decimals with a "%" suffix. Only a strictly positive change gets
        // a "+" prefix, so zero shows without a sign and negatives keep their own minus.
        if (type == 3) {
            changeValue = item.changeRatio;
            holdValue = item.holdRatio;

            changeStr = JNumber.keepTwoDecimal(changeValue);
            holdStr = JNumber.keepTwoDecimal(holdValue);
            if (changeValue > 0) {
                changeStr = "+" + changeStr;
            }

            binding.tvHold.setText(holdStr + "%");
            binding.tvChange.setText(changeStr + "%");

            setChangeBar(changeValue,maxChange,binding.pbChange,context);
            setHoldBar(holdValue,maxHold,binding.pbHold,context);
        } else if (type == 1) {
            changeValue = item.changeNum;
            holdValue = item.holdNum;
            // Share counts go through volumeFormatChina, and a positive change gets a "+" in
            // front.
            changeStr = JNumber.volumeFormatChina(changeValue, true);
            if (changeValue > 0) {
                changeStr = "+" + changeStr;
            }
            holdStr = JNumber.volumeFormatChina(holdValue, true);
            binding.tvHold.setText(holdStr);
            binding.tvChange.setText(changeStr);
            setChangeBar(changeValue,maxChange,binding.pbChange,context);
            setHoldBar(holdValue,maxHold,binding.pbHold,context);
        } else if (type == 2) {
            // Amounts use the same formatter and sign rule as counts but read the value fields.
            holdValue = item.holdValue;
            changeValue = item.changeValue;
            holdStr = JNumber.volumeFormatChina(holdValue, true);
            changeStr = JNumber.volumeFormatChina(changeValue, true);
            if (changeValue > 0) {
                changeStr = "+" + changeStr;
            }
            binding.tvHold.setText(holdStr);
            binding.tvChange.setText(changeStr);
            setChangeBar(changeValue,maxChange,binding.pbChange,context);
            setHoldBar(holdValue,maxHold,binding.pbHold,context);
        }

        // The change text is coloured by sign: positive takes the base red, negative takes the
        // sell colour, and zero takes the neutral skin colour.
        if (changeValue > 0l) {
            binding.tvChange.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_red));
        } else if (changeValue < 0l) {
            binding.tvChange.setTextColor(context.getResources().getColor(com.evdevan.comm.R.color.sell_text_color_day));
        } else {
            ChangeSkinUtils.getInstance().setD0D0D0To45484EColor(binding.tvChange, BaseConfig.IS_NIGHT_SKIN);
        }

        // A zero holding is greyed with the neutral colour; any other holding uses the normal text
        // colour for the current skin.
        if (holdValue == 0l) {
            ChangeSkinUtils.getInstance().setD0D0D0To45484EColor(binding.tvHold, BaseConfig.IS_NIGHT_SKIN);
        } else {
            ChangeSkinUtils.getInstance().set333ToCCCColor(binding.tvHold, BaseConfig.IS_NIGHT_SKIN);
        }
        // Forces the binding to update now so a recycled row doesn't briefly show old values.
        binding.executePendingBindings();
    }


    @Override
    public BaseBindingViewHolder<StockBrokerholdItemFenbuBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockBrokerholdItemFenbuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.stock_brokerhold_item_fenbu, parent, false);
        // The night flag is applied only when the row is created, so rows already built keep their
        // skin when they are rebound.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return new BaseBindingViewHolder<>(binding);
    }
}
