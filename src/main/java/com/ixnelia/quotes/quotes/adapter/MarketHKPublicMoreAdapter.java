/*
 * Feeds a multi-column stock table to a list widget, one row per MarketStockList entry, with each
 * row holding a MarketHKCHScrollView. getView inflates a row only when no convertView is given,
 * keeps a ViewHolderMax in the view's tag, and calls bindItem to fill every column. The mode
 * passed to the constructor decides, once for each created row, which columns are visible. setData
 * supplies the list together with the row count to report. The MoreItemClickListener is told about
 * each newly created scroll view and about taps on any cell.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkPublicItemMaxBinding;
import com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment;
import com.ixnelia.quotes.quotes.view.MarketHKCHScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

public class MarketHKPublicMoreAdapter extends BaseAdapter {
    public MoreItemClickListener itemClickListener;
    public Context context;
    public StockChgStyle chgStyle;
    public String marketType = "";
    /**
     * Read only when a row is created: 3 or 4 shows r and hides i, f, m and n; any other value
     * hides r.
     */
    public int mode = 0;
    /**
     * Row count from setData, returned by getCount whenever the list is non-empty, even if it
     * differs from the list size.
     */
    public int itemCount = 0;
    public List dataList = new ArrayList<MarketStockList>();
    public MarketHKPublicMoreFragment fragment;
    public boolean isNightSkin;
    public boolean enabled;

    public MarketHKPublicMoreAdapter(Context context, int mode, String marketType, MarketHKPublicMoreFragment fragment, boolean enabled) {
        this.isNightSkin = MarketTabConfig.isNightSkin;
        this.context = context;
        this.mode = mode;
        this.marketType = marketType;
        this.fragment = fragment;
        this.enabled = enabled;
        chgStyle = new StockChgStyle(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows even when itemCount is positive.
        if (dataList != null && dataList.size() > 0) {
            return itemCount;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes dataList directly, so position must be below its size.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderMax holder = null;
        // Only new rows are inflated; a reused view gets its holder back from the tag set below.
        if (null == convertView) {
            MarketHkPublicItemMaxBinding binding = (MarketHkPublicItemMaxBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_hk_public_item_max, parent, false);
            holder = new ViewHolderMax(binding);
            holder.binding.setIsNight(MarketTabConfig.isNightSkin);
            // The scroll view is reported and given the fragment only when the row is created and
            // only if a listener is already set. setItemClickListener must therefore be called
            // before rows are first laid out for every row to be reported.
            if (itemClickListener != null) {
                itemClickListener.onScrollViewCreated(binding.a);
                binding.a.setFragment(fragment);
            }
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderMax) convertView.getTag();
        }
        // Runs for new and reused rows alike, since a reused view still shows the previous row's
        // values.
        bindItem(position, holder);
        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to carry the binding; here it lives in the view's tag,
     * not in a RecyclerView.
     */
    public class ViewHolderMax extends RecyclerView.ViewHolder {
        public MarketHkPublicItemMaxBinding binding;

        public ViewHolderMax(MarketHkPublicItemMaxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Visibility is set once per created row, so changing mode later only affects rows
            // inflated after the change.
            if(mode == 3 || mode == 4) {
                this.binding.r.setVisibility(View.VISIBLE);
                this.binding.i.setVisibility(View.GONE);
                this.binding.f.setVisibility(View.GONE);
                this.binding.m.setVisibility(View.GONE);
                this.binding.n.setVisibility(View.GONE);
            } else {
                this.binding.r.setVisibility(View.GONE);
            }
        }
    }

    public void setItemClickListener(MoreItemClickListener l) {
        itemClickListener = l;
    }

    public final void bindItem(int position, ViewHolderMax holder) {
        // The night flag here comes from BaseConfig.IS_NIGHT_SKIN and replaces the MarketTabConfig
        // value set when the row was created.
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        MarketStockList stock = (MarketStockList)dataList.get(position);
        // Placeholder rule: an empty code, or "mkt_hs" with isNoNeedAStockMarket() true. When that
        // call is true, name and code stay visible; otherwise both are "--".
        if(stock.code.length() == 0 || (marketType.equals("mkt_hs") && MarketDataAuthorityControl.isNoNeedAStockMarket())) {
            if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                holder.binding.k.setText(stock.name);
                String code = TextUtils.isEmpty(stock.code) ? "" : stock.code;
                holder.binding.h.setText(StockUtil.getStockCode(code));
            } else {
                holder.binding.k.setText("--");
                holder.binding.h.setText("--");

            }
            holder.binding.q.setText("--");
            holder.binding.l.setText("--");
            holder.binding.r.setText("--");
            holder.binding.l.setTextColor(chgStyle.getColor(0));
            // setTextP runs after the "--" on q and receives NaN, so its output is the last text
            // written there.
            chgStyle.setTextP(holder.binding.q, StockUtil.formatValueWithUnitMarket(Float.NaN));
        }else {
            holder.binding.k.setText(stock.name);
            String code = TextUtils.isEmpty(stock.code) ? "" : stock.code;
            holder.binding.h.setText(StockUtil.getStockCode(code));

            // r gets the formatted ze. q gets the change through setTextP, and the checks below
            // replace it with "--" when zdfString is empty or zdf is NaN or infinite.
            holder.binding.r.setText(StockUtil.formatValueWithUnit(stock.ze));
            chgStyle.setTextP(holder.binding.q, StockUtil.formatValueWithUnitMarket(stock.zdf));

            holder.binding.q.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            if(TextUtils.isEmpty(stock.zdfString)) {
                holder.binding.q.setText("--");
            }
            if(TextUtils.equals(stock.zdf+"", "NaN")) {
                holder.binding.q.setText("--");
            }
            if(stock.zdf == Float.POSITIVE_INFINITY || stock.zdf == Float.NEGATIVE_INFINITY) {
                holder.binding.q.setText("--");
            }
            // The price colour follows zdf, and a zero price is shown as "--" after formatting.
            holder.binding.l.setTextColor(chgStyle.getColor(stock.zdf));
            holder.binding.l.setText(ReportBase.formatPrice(stock.code, stock.xj));
            if(stock.xj == 0) {
                holder.binding.l.setText("--");
            }
        }
        // Columns from here on are written in both branches, so placeholder rows still show these
        // values from stock.
        chgStyle.setTextS(holder.binding.p, ReportBase.formatPrice(stock.code, stock.zd));
        // NaN is detected through the string form, which is "NaN" only for NaN. Other values keep
        // two decimals through keepTwoDecimal, with "%" added for hs and zf.
        if(TextUtils.equals(stock.hs+"", "NaN")){
            holder.binding.i.setText("--");
        } else {
            holder.binding.i.setText(JNumber.keepTwoDecimal("" + stock.hs) + "%");
        }
        holder.binding.f.setText(ReportBase.formatBigNumKeepTwo("" + stock.ze, false, stock.code, context));
        holder.binding.g.setText(ReportBase.formatBigNumKeepTwo("" + stock.zl, false, stock.code, context));
        if(TextUtils.equals(stock.sy+"", "NaN")){
            holder.binding.m.setText("--");
        } else {
            holder.binding.m.setText(JNumber.keepTwoDecimal("" + stock.sy));
        }
        if(TextUtils.equals(stock.zf+"", "NaN")){
            holder.binding.s.setText("--");
        } else {
            holder.binding.s.setText(JNumber.keepTwoDecimal("" + stock.zf) + "%");
        }
        holder.binding.n.setText(ReportBase.FormatBigNumKeepTwo(stock.sz + "", false, stock.code, context));
        // lb and wb are strings: null or empty shows "--", and wb otherwise gets "%" appended.
        holder.binding.j.setText(TextUtils.isEmpty(stock.lb) ? "--" : stock.lb + "");
        holder.binding.o.setText(TextUtils.isEmpty(stock.wb) ? "--" : stock.wb + "%");

        // Each cell gets its own RowClickListener holding the same position and stock, so a tap on
        // any column, on d or on the row reports the same item. A child view that has a listener
        // handles its own taps instead of passing them to the root.
        holder.binding.l.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.r.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.q.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.p.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.i.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.f.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.g.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.m.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.s.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.n.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.j.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.o.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.d.setOnClickListener(new RowClickListener(position, stock));
        holder.binding.getRoot().setOnClickListener(new RowClickListener(position, stock));
    }

    /**
     * Holds the position and stock captured at bind time; a tap does nothing while no listener is
     * set.
     */
    public class RowClickListener implements View.OnClickListener {
        public int position;
        public MarketStockList stock;

        public RowClickListener(int position, MarketStockList stock) {
            this.position = position;
            this.stock = stock;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, stock, v);
            }
        }
    }

    public void setData(List data, int count) {
        // A null list is ignored and the previous list, count and style are kept. Otherwise
        // chgStyle is rebuilt before notifyDataSetChanged makes the widget redraw its rows.
        if (data != null) {
            dataList = data;
            itemCount = count;
            chgStyle = new StockChgStyle(context);
            notifyDataSetChanged();
        }
    }

    public interface MoreItemClickListener {
        void onItemClick(int position, MarketStockList stock, View view);
        /**
         * Called from getView once for each inflated row, before that row is first bound.
         */
        void onScrollViewCreated(MarketHKCHScrollView sv);
    }
}
