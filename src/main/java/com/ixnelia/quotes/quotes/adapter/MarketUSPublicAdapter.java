/*
 * Binds a list of stock quotes into RecyclerView rows showing name, code, change rate and price.
 * setStockList supplies both the list and a row count, and getItemCount returns that count rather
 * than the list size. Callers must therefore pass a count no larger than the list, because
 * onBindViewHolder reads stockList.get(position). Each bind produces a placeholder row, a turnover
 * row for "N" and "W" types, or a normal change-percent row, then sizes the change text by its
 * length. Clicks go to an optional listener.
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

import unnamed.EmptyViewHelper;
import unnamed.MarketTabConfig;

public class MarketUSPublicAdapter extends RecyclerView.Adapter<MarketUSPublicAdapter.ViewHolder> {
    public Context context;
    public String marketType = "";
    public int selectedIndex = 0;
    public OnItemClickListener listener;
    public int columnCount = 1;
    public ArrayList<MarketStockList> stockList = new ArrayList<>();
    /**
     * Read from MarketTabConfig once, when the adapter is created, and later passed to the skin
     * colour call for "N" and "W" rows.
     */
    public boolean isDarkSkin = MarketTabConfig.isNightSkin;//暗色调
    public StockChgStyle chgStyle;
    public int itemCount = 0;//长度
    public boolean isNoNeedAStock;

    public MarketUSPublicAdapter(Context context, String marketType, boolean isNoNeedAStock) {
        this.context = context;
        this.marketType = marketType;
        this.isNoNeedAStock = isNoNeedAStock;
        chgStyle = new StockChgStyle(context);
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, MarketStockList stock, View view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_hk_public_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MarketHkPublicItemBinding binding = (MarketHkPublicItemBinding) holder.getBinding();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        final MarketStockList stock = stockList.get(position);
        String code = TextUtils.isEmpty(stock.code) ? "" : stock.code;

        // The placeholder branch is taken when the code is empty, or when marketType is "mkt_hs"
        // and isNoNeedAStockMarket() is true. Inside it, name and code are shown whenever
        // isNoNeedAStockMarket() is true; otherwise, which happens only for an empty code, both
        // show "--".
        if ((code.length() == 0) || (
                marketType.equals("mkt_hs")
                        && MarketDataAuthorityControl.isNoNeedAStockMarket())) {
            if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                binding.tvName.setText(stock.name);
                binding.tvCode.setText(StockUtil.getStockCode(code));
            } else {
                binding.tvName.setText("--");
                binding.tvCode.setText("--");
            }

            binding.tvChangeRate.setGravity(Gravity.CENTER);
            binding.tvChangeRate.setText("--");
            binding.tvPrice.setText("--");
            chgStyle.setTextBP(binding.tvChangeRate, StockUtil.formatValueWithUnitMarket(Float.NaN));
        } else {
            binding.tvName.setText(stock.name);
            binding.tvCode.setText(StockUtil.getStockCode(code));

            // "N" and "W" rows show the turnover amount in the change column instead of a percent,
            // right-aligned on a transparent background. The colour chosen from isNightSkin is set
            // first, and setBase333Color with isDarkSkin is applied after it.
            if ("N".equals(stock.type) || "W".equals(stock.type)) {
                binding.tvChangeRate.setBackgroundColor(Color.TRANSPARENT);
                int txtColor = MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_white;
                binding.tvChangeRate.setTextColor(ContextCompat.getColor(context, txtColor));
                binding.tvChangeRate.setGravity(Gravity.CENTER | Gravity.RIGHT);
                binding.tvChangeRate.setText(StockUtil.formatValueWithUnit(stock.ze));
                ChangeSkinUtils.getInstance(context).setBase333Color(binding.tvChangeRate, isDarkSkin);
            } else {
                binding.tvChangeRate.setGravity(Gravity.CENTER);
                // For other types the styled percent is overwritten with "--" when zdfString is
                // empty, when zdf is NaN ("" + NaN is "NaN"), or when zdf is infinite. These
                // checks only take effect because they follow setTextBP.
                float zdf = stock.zdf;
                chgStyle.setTextBP(binding.tvChangeRate, StockUtil.formatValueWithUnitMarket(zdf));
                if (TextUtils.isEmpty(stock.zdfString)) {
                    binding.tvChangeRate.setText("--");
                }
                if (TextUtils.equals("" + stock.zdf, "NaN")) {
                    binding.tvChangeRate.setText("--");
                }
                //避免无穷大的数据出现
                if (stock.zdf == Float.POSITIVE_INFINITY || stock.zdf == Float.NEGATIVE_INFINITY) {
                    binding.tvChangeRate.setText("--");
                }
            }

            // The price colour follows the sign of zdf for both kinds of row, including "N" and
            // "W" rows.
            binding.tvPrice.setTextColor(chgStyle.getColor(stock.zdf));

            // Length is measured on the final text, after any "--" replacement: 8 or more
            // characters gives 13dip and fewer gives 16dip, so "--" gets 16dip.
            int len = binding.tvChangeRate.getText().toString().length();
            if (len >= 8) {
                binding.tvChangeRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                binding.tvChangeRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }

            //价格
            binding.tvPrice.setText(ReportBase.formatPrice(stock.code, stock.xj));
            if (stock.xj == 0) {
                binding.tvPrice.setText("--");
            }
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is copied to a local so the null check and the call use the same
                // reference; because the copy happens at click time, a listener set after binding
                // is still used.
                OnItemClickListener ls = listener;
                if (null != ls) {
                    ls.onItemClick(position, stock, v);
                }
            }
        });

        // Runs after both branches so the fit uses the name text actually shown, including "--".
        EmptyViewHelper.getInstance().fitText(binding.tvName, binding.tvName.getText().toString());

        // Evaluates the pending isNight binding now, before the row is drawn.
        binding.executePendingBindings();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and leaves the previous list, count and style in place. Otherwise the
     * list and count are replaced, chgStyle is rebuilt and all rows refresh.
     */
    public void setStockList(ArrayList<MarketStockList> stockList, int itemCount) {
        if (null != stockList) {
            this.stockList = stockList;
            this.itemCount = itemCount;
            chgStyle = new StockChgStyle(context);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows even when itemCount is positive. A 20-item list with
        // itemCount 10 shows 10 rows.
        if (null != stockList && stockList.size() > 0) {
            return itemCount;
        }
        return 0;
    }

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
}
