/*
 * Binds rows of position-change entries. Each row shows a receiving side and, for some entry
 * types, a sending side; each side has a trader name, a quantity, a percentage and a bar scaled
 * against a maximum held in the response. setData stores the whole response, picks its entry list
 * and sets displayCount, which alone decides how many rows appear; collapsed mode caps it at 10.
 * onBindViewHolder reads the current entry together with the response-wide maxima. When a side is
 * tapped, its broker code and trader name go to the OnItemClickListener.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockCcydItemBinding;
import com.ixnelia.quotes.quotes.bean.response.MarketGetPositionChangeResonse;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

public class StockCCYDAdapter extends RecyclerView.Adapter<StockCCYDAdapter.ViewHolder> {

    public Context context;

    /**
     * Row count reported to the RecyclerView; it can be smaller than items.size() when the list is
     * collapsed.
     */
    public int displayCount = 0;

    /**
     * The whole response, kept for maxInDayPer, maxCarryDayPer, maxDayPer and maxFromDayPer, which
     * scale the bars.
     */
    public MarketGetPositionChangeResonse.Databean data;

    public OnItemClickListener listener;

    public List<MarketGetPositionChangeResonse.Databean.Listbean> items = new ArrayList<>();

    /**
     * Passed to ReportBase.formatBigNumKeepTwo for every quantity shown.
     */
    public String currency;

    public StockCCYDAdapter(Context context, String currency) {
        this.context = context;
        this.currency = currency;
    }

    @Override
    public StockCCYDAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_ccyd_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StockCCYDAdapter.ViewHolder holder, final int position) {
        StockCcydItemBinding binding = (StockCcydItemBinding) holder.getBinding();
        MarketGetPositionChangeResonse.Databean data = this.data;
        final MarketGetPositionChangeResonse.Databean.Listbean data_ = items.get(position);
        String publishDate = data_.publishDate;
        // A null or empty date becomes an empty string so that replace can be called on it; dashes
        // become slashes to match the yyyy/MM/dd input pattern.
        if (TextUtils.isEmpty(publishDate)) {
            publishDate = "";
        }
        String dateDesc = JDate.getFormatDate(publishDate.replace("-", "/"), "yyyy/MM/dd", "yyyy/MM/dd");
        binding.dateText.setText(dateDesc);

        //2.存入 5.提仓
        if (data_.dataType == 2) {
            // Types 2 and 5 have only a receiving side, so the sending layout and its section are
            // hidden; every other type falls to the last branch and shows both sides.
            binding.fromLayout.setVisibility(View.GONE);
            binding.fromSection.setVisibility(View.GONE);
            binding.toTraderText.setText(data_.toTraderName);

            binding.toTypeText.setBackgroundResource(R.drawable.stock_ccyd_cunru_bg);
            binding.toTypeText.setTextColor(ContextCompat.getColor(context, R.color.color_FE6900));
            binding.toTypeText.setText(R.string.cunru);

            binding.toQtyText.setText(ReportBase.formatBigNumKeepTwo(data_.dayQty + "", false, currency, context));
            // FormatBigNumKeepTwo may return "--", which is shown as is; any other result gets a
            // percent sign.
            String buyPercent = ReportBase.FormatBigNumKeepTwo(data_.dayPer + "", context);

            binding.toPercentText.setText(TextUtils.equals("--", buyPercent) ? "--" : buyPercent + "%");
            binding.toPercentText.setTextColor(ContextCompat.getColor(context, R.color.color_FE6900));

            // The bar fills to the absolute value of this row's dayPer divided by the response
            // maximum to 8 places and multiplied by 100. For example, dayPer 1.5 against a maximum
            // of 3 gives 0.5, then 50. The int cast drops any fraction, so 49.9 becomes 49.
            String maxDayPer = StringHelper.getValueNotNullReturnZero(data.maxInDayPer);
            double percentBuy = Math.abs(Double.parseDouble(StringHelper.multiply(StringHelper.divide(data_.dayPer, maxDayPer, 8), "100")));
            binding.toProgress.setProgress((int) percentBuy);
            Drawable buyDrawable;
            if (MarketTabConfig.isNightSkin) {
                buyDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_night_orange_bar_bg);
            } else {
                buyDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_orange_bar_bg);
            }
            binding.toProgress.setProgressDrawable(buyDrawable);
        } else if (data_.dataType == 5) {
            binding.fromLayout.setVisibility(View.GONE);
            binding.fromSection.setVisibility(View.GONE);
            binding.toTraderText.setText(data_.toTraderName);

            binding.toTypeText.setBackgroundResource(R.drawable.stock_ccyd_ticang_bg);
            binding.toTypeText.setTextColor(ContextCompat.getColor(context, R.color.night_base_green_color));
            binding.toTypeText.setText(R.string.ti_cang);

            binding.toQtyText.setText(ReportBase.formatBigNumKeepTwo(data_.dayQty + "", false, currency, context));
            String buyPercent = ReportBase.FormatBigNumKeepTwo(data_.dayPer + "", context);
            binding.toPercentText.setText(TextUtils.equals("--", buyPercent) ? "--" : buyPercent + "%");
            binding.toPercentText.setTextColor(ContextCompat.getColor(context, R.color.night_base_green_color));

            // Type 5 rows are scaled against maxCarryDayPer instead of maxInDayPer, and they use
            // the green drawables and text colour.
            String maxDayPer = StringHelper.getValueNotNullReturnZero(data.maxCarryDayPer);
            double percentBuy = Math.abs(Double.parseDouble(StringHelper.multiply(StringHelper.divide(data_.dayPer, maxDayPer, 8), "100")));
            binding.toProgress.setProgress((int) percentBuy);
            Drawable buyDrawable;
            if (MarketTabConfig.isNightSkin) {
                buyDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_night_green_bar_bg);
            } else {
                buyDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_green_bar_bg);
            }
            binding.toProgress.setProgressDrawable(buyDrawable);
        } else {
            // Both layouts are made visible again here because a recycled holder may last have
            // shown a type 2 or 5 row with them hidden.
            binding.fromLayout.setVisibility(View.VISIBLE);
            binding.fromSection.setVisibility(View.VISIBLE);
            binding.toTraderText.setText(data_.toTraderName);

            binding.toTypeText.setBackgroundResource(R.drawable.stock_ccyd_zr_bg);
            binding.toTypeText.setTextColor(ContextCompat.getColor(context, R.color.color_F54346_or_65C466));
            binding.toTypeText.setText(R.string.trade_zhuanru);

            binding.toQtyText.setText(ReportBase.formatBigNumKeepTwo(data_.dayQty + "", false, currency, context));
            String buyPercent = ReportBase.FormatBigNumKeepTwo(data_.dayPer + "", context);
            binding.toPercentText.setText(TextUtils.equals("--", buyPercent) ? "--" : buyPercent + "%");
            binding.toPercentText.setTextColor(ContextCompat.getColor(context, R.color.color_F54346_or_65C466));

            // The receiving side of a two-sided row is scaled against maxDayPer.
            String maxDayPer = StringHelper.getValueNotNullReturnZero(data.maxDayPer);
            double percentBuy = Math.abs(Double.parseDouble(StringHelper.multiply(StringHelper.divide(data_.dayPer, maxDayPer, 8), "100")));
            binding.toProgress.setProgress((int) percentBuy);
            Drawable buyDrawable;
            if (MarketTabConfig.isNightSkin) {
                buyDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_night_red_bar_bg);
            } else {
                buyDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_red_bar_bg);
            }
            binding.toProgress.setProgressDrawable(buyDrawable);

            binding.fromTraderText.setText(data_.fromTraderName);
            binding.fromTypeText.setBackgroundResource(R.drawable.stock_ccyd_zc_bg);
            binding.fromTypeText.setTextColor(ContextCompat.getColor(context, R.color.color_308fff_or_EC4C29));

            // The sending quantity is shown as a positive whole number: the value is made absolute
            // and the long cast drops the fraction, so -1234.7 shows as 1234.
            String dayQty = StringHelper.getValueNotNullReturnZero(data_.fromDayQty + "");
            long fromDayQty = (long) Math.abs(Double.parseDouble(dayQty));
            binding.fromQtyText.setText(ReportBase.formatBigNumKeepTwo(fromDayQty + "", false, currency, context));
            String dayPer = StringHelper.getValueNotNullReturnZero(data_.fromDayPer + "");
            // The sending percentage is made absolute before formatting, so a negative fromDayPer
            // reads as a positive share.
            String sellPercent = ReportBase.FormatBigNumKeepTwo(Math.abs(Double.parseDouble(dayPer)) + "", context);
            binding.fromPercentText.setText(TextUtils.equals("--", sellPercent) ? "--" : sellPercent + "%");
            binding.fromPercentText.setTextColor(ContextCompat.getColor(context, R.color.color_308fff_or_EC4C29));

            // The sending bar divides fromDayPer by maxFromDayPer and takes the absolute value,
            // the same way as the receiving bar.
            String maxFromDayPer = StringHelper.getValueNotNullReturnZero(data.maxFromDayPer);
            double percentSell = Math.abs(Double.parseDouble(StringHelper.multiply(StringHelper.divide(data_.fromDayPer, maxFromDayPer, 8), "100")));

            binding.fromProgress.setProgress((int) percentSell);
            Drawable sellDrawable;
            if (MarketTabConfig.isNightSkin) {
                sellDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_night_blue_bar_bg);
            } else {
                sellDrawable = ContextCompat.getDrawable(context, R.drawable.stock_ccyd_progress_blue_bar_bg);
            }
            binding.fromProgress.setProgressDrawable(sellDrawable);
        }

        // Listeners are reattached on every bind and capture this position and entry; the from
        // listener is set even when fromLayout is hidden, and a gone view cannot be tapped.
        binding.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Each side reports its own broker code and trader name.
                    listener.onItemClick(v, position, data_.toBrokerCode, data_.toTraderName);
                }
            }
        });
        binding.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(v, position, data_.fromBrokerCode, data_.fromTraderName);
                }
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The count is displayCount whether or not items is empty, and only setData changes it.
        if (null == items || items.size() <= 0) {
            return displayCount;
        } else {
            return displayCount;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(MarketGetPositionChangeResonse.Databean data, boolean expand) {
        // A null response is ignored, leaving the previous rows and displayCount in place.
        if (data != null) {
            this.data = data;
            int size = 0;
            // When the response has no list, displayCount drops to 0 while items keeps its
            // previous contents.
            if (null != data.list) {
                List<MarketGetPositionChangeResonse.Databean.Listbean> list = new ArrayList<>();
                // When BaseConfig.isIxneLia8() is true, the entries are copied into a new list;
                // otherwise items is the response's own list object.
                if (BaseConfig.isIxneLia8()) {
                    for (int i = 0; i < data.list.size(); i++) {
                        list.add(data.list.get(i));
                    }
                } else {
                    list = data.list;
                }
                items = list;
                size = items.size();
                // Collapsed mode shows at most 10 rows: 25 entries give 10 rows, or 25 when expand
                // is true, and 6 entries give 6 either way.
                if (!expand && size > 10) {
                    size = 10;
                }
            }
            displayCount = size;
            notifyDataSetChanged();
        }
    }

    /**
     * A non-static inner holder; its night flag is read from MarketTabConfig once, when it is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ((StockCcydItemBinding) binding).setIsNight(MarketTabConfig.isNightSkin);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Receives the tapped layout, the row position, and that side's broker code and trader name.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String code, String name);
    }

}
