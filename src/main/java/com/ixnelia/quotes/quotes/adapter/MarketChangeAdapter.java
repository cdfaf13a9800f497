/*
 * Shows holding-change rows with name, code, signed change, the holdPercentD value and the total
 * hold percent, plus a progress bar. The bar is red and scaled against maxChange for positive
 * changes, and blue and scaled against totalChange for zero or negative ones. Both totals come
 * only through setDataWithTotals; the constructor and updata keep whatever totals were set before.
 * With limited set, at most ten rows are shown, and row taps go to an optional
 * HoldChangeClickListener.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketChangeItemBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketHoldChange;

import java.util.List;

import unnamed.EmptyViewHelper;
import unnamed.MarketTabConfig;

public class MarketChangeAdapter extends RecyclerView.Adapter<MarketChangeAdapter.ViewHolder> {

    public Context context;
    /**
     * Raw list whose elements are cast to HoldChangeVo3sBean on bind; a null list gives zero rows.
     */
    public List items;

    /**
     * When true, getItemCount caps the row count at ten.
     */
    public boolean limited = false;

    /**
     * Divisor for positive changes in the progress bar, and totalChange is the divisor for the
     * others; both should be set through setDataWithTotals before rows are bound.
     */
    public Double maxChange = 0.0;
    public Double totalChange = 0.0;
    public HoldChangeClickListener clickListener;

    public MarketChangeAdapter(Context context, List items, boolean limited) {
        this.context = context;
        this.items = items;
        this.limited = limited;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_change_item, parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            if (limited) {
                // For example, 25 items with limited set show 10 rows, and 4 items show 4.
                return Math.min(10, items.size());
            } else {
                return items.size();
            }
        }
        return 0;
    }

    public int defaultCount = 0;

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        MarketChangeItemBinding marketListItemBinding = (MarketChangeItemBinding) viewHolder.getBinding();
        marketListItemBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        final ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean holdChangeVo3sBean = (ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean) items.get(position);
        marketListItemBinding.tvName.setText(holdChangeVo3sBean.getName());
        String code = TextUtils.isEmpty(holdChangeVo3sBean.getCode()) ? "" : holdChangeVo3sBean.getCode();
        marketListItemBinding.tvCode.setText(StockUtil.getStockCode(code));
        // The change is turned into a string, formatted by JNumber, and parsed again as a float;
        // only a value above zero gets a leading "+".
        String holdPercentChangeD = holdChangeVo3sBean.getHoldPercentChangeD() + "";
        String holdPercentChangeDTemp = JNumber.keepThreeDecimalAll(holdPercentChangeD);
        double change = Float.parseFloat(holdPercentChangeD);
        if (change > 0) {
            holdPercentChangeDTemp = "+" + holdPercentChangeDTemp;
        }
        // 变化
        marketListItemBinding.tvHoldPercentChange.setText(holdPercentChangeDTemp+"%");
        // A null or empty name becomes "", which is shown and passed to the helper so the text
        // fits its view.
        String nameStr = TextUtils.isEmpty(holdChangeVo3sBean.getName())?"":holdChangeVo3sBean.getName();
        marketListItemBinding.tvName.setText(nameStr);
        EmptyViewHelper.getInstance().fitText(marketListItemBinding.tvName,nameStr);
        // An empty code is shown as "--", replacing the code text set a few lines above.
        marketListItemBinding.tvCode.setText(TextUtils.isEmpty(holdChangeVo3sBean.getCode()) ? "--" : StockUtil.getStockCode(holdChangeVo3sBean.getCode()));
        String holdPercentD = holdChangeVo3sBean.getHoldPercentD() + "";
        // "0.00" is kept only if the string form of the value is empty; otherwise JNumber's
        // formatting is shown.
        String holdPercentDTemp = "0.00";
        if (!TextUtils.isEmpty(holdPercentD)) {
            holdPercentDTemp = JNumber.keepThreeDecimalAll(holdPercentD);
            double holdPercentDValue = Double.parseDouble(holdPercentDTemp);
        }
        marketListItemBinding.tvHoldPercentD.setText(holdPercentDTemp + "%");

        String holdPercent = holdChangeVo3sBean.getHoldPercent() + "";
        String holdPercentTemp = "0.00";
        if (!TextUtils.isEmpty(holdPercent)) {
            holdPercentTemp = JNumber.keepThreeDecimalAll(holdPercent);
            double holdPercentValue = Double.parseDouble(holdPercentTemp);
        }
        marketListItemBinding.tvHoldPercent.setText(holdPercentTemp+"%");

        // With change 0.5 and maxChange 2.0 the red bar gets progress 25. With change -0.5 and
        // totalChange 2.0 the ratio gives -25, and abs makes it 25 on the blue bar. The cast to
        // int truncates the value.
        if (change > 0) {
            if (MarketTabConfig.isNightSkin) {
                marketListItemBinding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_red_bar_bg));
            } else {
                marketListItemBinding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_red_bar_bg));

            }
            int progress = (int) ((change / maxChange) * 100);
            marketListItemBinding.progressBar.setProgress(progress);
        } else {
            if (MarketTabConfig.isNightSkin) {
                marketListItemBinding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_blue_bar_bg));
            } else {
                marketListItemBinding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_blue_bar_bg));
            }
            int progress = (int) ((change / totalChange) * 100);
            progress = Math.abs(progress);
            marketListItemBinding.progressBar.setProgress(progress);
        }

        // The listener receives the position and bean captured at bind time, and does nothing if
        // no listener is set.
        marketListItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onHoldChangeClick(position, holdChangeVo3sBean, v);
                }
            }
        });
    }

    public void setOnItemClickListener(HoldChangeClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Sets the rows and both progress divisors together, so every redrawn row uses a consistent
     * scale.
     */
    public void setDataWithTotals(List items, Double maxChange, Double totalChange) {
        this.items = items;
        this.maxChange = maxChange;
        this.totalChange = totalChange;
        notifyDataSetChanged();
    }

    /**
     * Wraps the generic binding and uses its root as the item view; onBindViewHolder casts the
     * binding to MarketChangeItemBinding.
     */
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

    public interface HoldChangeClickListener {
        void onHoldChangeClick(int position, ResponseMarketHoldChange.DataBean.HoldChangeVo3sBean holdChangeVo3sBean, View v);
    }

    /**
     * Swaps only the rows; maxChange and totalChange keep their previous values.
     */
    public void updata(List alertStockListTemp) {
        this.items = alertStockListTemp;
        notifyDataSetChanged();
    }
}
