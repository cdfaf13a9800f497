/*
 * Shows market stocks in a RecyclerView with name, code, price and a change column, using
 * MarketStockList entries and a row count supplied through setData. onBindViewHolder picks one of
 * two forms per row. A placeholder row with dashes is used when the stock has no code, or when
 * marketType is "mkt_hs" and isNoNeedAStockMarket() holds. Otherwise a full row is shown, where
 * types "N" and "W" show turnover ze in place of the change rate. Colours come from chgStyle,
 * which is rebuilt on each setData, and taps go to the HKPublicItemClickListener set through
 * setItemClickListener.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkPublicItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyViewHelper;
import unnamed.MarketTabConfig;

public class MarketHKPublicAdapter extends RecyclerView.Adapter<MarketHKPublicAdapter.ViewHolder> {
    public Context context;
    public String marketType = "";
    public boolean enabled;
    public StockChgStyle chgStyle;
    public int defaultCount = 0;
    public int defaultSize = 1;
    /**
     * Row count supplied by setData. getItemCount returns it unchanged, so it can differ from
     * stockList.size().
     */
    public int itemCount = 0;
    /**
     * Copied from BaseConfig.IS_NIGHT_SKIN in setData and passed to setBase333Color for "N" and
     * "W" rows.
     */
    public boolean isNightSkin;
    public List stockList = new ArrayList<>();
    public HKPublicItemClickListener itemClickListener;

    public MarketHKPublicAdapter(Context context, String marketType, boolean enabled) {
        this.context = context;
        this.marketType = marketType;
        this.enabled = enabled;
        chgStyle = new StockChgStyle(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MarketHkPublicItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.market_hk_public_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketHkPublicItemBinding binding = (MarketHkPublicItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        MarketStockList stock = (MarketStockList) stockList.get(position);
        // stock.code must be non-null, because length() is called on it before the market check
        // runs.
        if (stock.code.length() == 0 || (marketType.equals("mkt_hs") && MarketDataAuthorityControl.isNoNeedAStockMarket())) {
            // When isNoNeedAStockMarket() is true, name and code still appear and only the quote
            // columns become "--"; otherwise the whole row shows dashes.
            if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                binding.tvName.setText(stock.name);
                String code = TextUtils.isEmpty(stock.code) ? "" : stock.code;
                binding.tvCode.setText(StockUtil.getStockCode(code));
            } else {
                binding.tvName.setText("--");
                binding.tvCode.setText("--");

            }
            // Each branch sets gravity itself, because a recycled view keeps whatever the previous
            // row set, such as the right alignment used for "N" and "W".
            binding.tvChangeRate.setGravity(Gravity.CENTER);

            binding.tvChangeRate.setText("--");
            binding.tvPrice.setText("--");
            binding.tvPrice.setTextColor(chgStyle.getColor(0));
            float zdf = Float.NaN;
            // setTextBP runs after the "--" text and receives NaN, so whatever it writes is the
            // last text in this branch.
            chgStyle.setTextBP(binding.tvChangeRate, StockUtil.formatValueWithUnitMarket(zdf));

        } else {
            binding.tvName.setText(stock.name);
            String code = TextUtils.isEmpty(stock.code) ? "" : stock.code;
            binding.tvCode.setText(StockUtil.getStockCode(code));

            // Types other than "N" and "W" show the change rate. setTextBP writes it first, and
            // the checks below then replace it with "--" when zdfString is empty, zdf is NaN or
            // zdf is infinite.
            if (!"N".equals(stock.type) && !"W".equals(stock.type)) {
                binding.tvChangeRate.setGravity(Gravity.CENTER);
                float zdf = stock.zdf;
                chgStyle.setTextBP(binding.tvChangeRate, StockUtil.formatValueWithUnitMarket(zdf));
                if (TextUtils.isEmpty(stock.zdfString)) {
                    binding.tvChangeRate.setText("--");
                }
                // The string comparison is true only when zdf is NaN, since no other float value
                // prints as "NaN".
                if (TextUtils.equals(stock.zdf + "", "NaN")) {
                    binding.tvChangeRate.setText("--");
                }
                if (stock.zdf == Float.POSITIVE_INFINITY || stock.zdf == Float.NEGATIVE_INFINITY) {
                    binding.tvChangeRate.setText("--");
                }
            } else {
                // For "N" and "W" the column shows turnover ze on a transparent background. Text
                // colour is first taken from MarketTabConfig.isNightSkin and then set again by
                // setBase333Color with this adapter's isNightSkin, and that later call runs last.
                binding.tvChangeRate.setBackgroundColor(Color.TRANSPARENT);
                int otherTabTextColor = MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc: R.color.jyb_base_white;
                binding.tvChangeRate.setTextColor(ContextCompat.getColor(context, otherTabTextColor));
                binding.tvChangeRate.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                // Zero or NaN turnover shows "--" instead of a formatted value.
                if (Double.isNaN(stock.ze) || stock.ze == 0) {
                    binding.tvChangeRate.setText("--");
                } else {
                    binding.tvChangeRate.setText(StockUtil.formatValueWithUnit(stock.ze));
                }
                ChangeSkinUtils.getInstance(context).setBase333Color(binding.tvChangeRate, isNightSkin);
            }

            binding.tvPrice.setTextColor(chgStyle.getColor(stock.zdf));
            // Size is chosen from the text already set: "--" (2 characters) gets 16, and any text
            // of 8 or more characters, such as "12345678", gets 13.
            if (binding.tvChangeRate.getText().toString().length() >= 8) {
                binding.tvChangeRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                binding.tvChangeRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }

            // The price is formatted for the stock's code, then a zero price is replaced by "--".
            // Its colour follows zdf, so the price and the change rate use the same colour rule.
            binding.tvPrice.setText(ReportBase.formatPrice(stock.code, stock.xj));
            if (stock.xj == 0) {
                binding.tvPrice.setText("--");
            }
        }
        // Captures this bind's position and stock, so a recycled view reports the item it
        // currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, stock, v);
                }
            }
        });
        // Runs after both branches, so it works on the final name text, including "--".
        EmptyViewHelper.getInstance().fitText(binding.tvName, binding.tvName.getText().toString());
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows even when itemCount is positive.
        if (stockList != null && stockList.size() > 0) {
            return itemCount;
        }
        return 0;
    }

    public void setData(List data, int count) {
        isNightSkin = BaseConfig.IS_NIGHT_SKIN;
        // A null list is ignored and the previous list, count and style are kept. Otherwise
        // chgStyle is rebuilt from the context before notifyDataSetChanged rebinds every row.
        if (data != null) {
            stockList = data;
            itemCount = count;
            chgStyle = new StockChgStyle(context);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return this.binding;
        }
    }

    public void setItemClickListener(HKPublicItemClickListener l) {
        this.itemClickListener = l;
    }

    public interface HKPublicItemClickListener {
        void onItemClick(int position, MarketStockList stock, View view);
    }
}
