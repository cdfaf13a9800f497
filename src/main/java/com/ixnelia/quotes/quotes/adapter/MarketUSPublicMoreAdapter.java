/*
 * Feeds a ListView-style list of wide stock rows, each holding many quote columns inside a
 * horizontally scrolling view. getView inflates a row only when there is none to reuse, stores a
 * ViewHolderMax in the view's tag, and on creation hands the row's scroll view to the listener;
 * bindItem then fills the columns. Price, change and change amount are filled from live data only
 * when isRealTimeUS or isTradeBook is true, while the remaining columns are filled for every row.
 * setStockList supplies the list and the row count used by getCount, and taps on the row or its
 * columns reach the listener through StockClickListener.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkPublicItemMaxBinding;
import com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment;
import com.ixnelia.quotes.quotes.view.MarketHKCHScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 美股
 *
 */
public class MarketUSPublicMoreAdapter extends BaseAdapter {
    public Context context;
    public String marketType = "";
    public MarketUSPublicMoreFragment fragment;
    public OnMoreItemClickListener listener;
    public int itemCount = 0;//长度
    public int columnCount = 0;//数量
    public List<MarketStockList> stockList = new ArrayList<MarketStockList>();
    public StockChgStyle chgStyle;
    public boolean isNightSkin;

    public MarketUSPublicMoreAdapter(Context context, int column, String marketType,
                                     MarketUSPublicMoreFragment fragment, boolean isNightSkin) {
        this.context = context;
        this.columnCount = column;
        this.marketType = marketType;
        this.fragment = fragment;
        this.isNightSkin = isNightSkin;
        chgStyle = new StockChgStyle(context);
    }

    /**
     * Extends RecyclerView.ViewHolder but serves only as a plain holder kept in the row's tag by
     * getView. r is hidden on creation, though bindItem still fills it.
     */
    public class ViewHolderMax extends RecyclerView.ViewHolder {
        public MarketHkPublicItemMaxBinding binding;

        public ViewHolderMax(MarketHkPublicItemMaxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.r.setVisibility(View.GONE);
        }
    }

    /**
     * 行情 点击事件
     */
    public interface OnMoreItemClickListener {
        /**
         * onItemClick gets the position and stock of the tapped row; onScrollViewBound is called
         * for each newly inflated row, with that row's scroll view, when a listener is set.
         */
        void onItemClick(int pos, MarketStockList stock, View view);
        void onScrollViewBound(MarketHKCHScrollView view);
    }

    //绑定数据
    public final void bindItem(final int position, final ViewHolderMax holder) {
        // Set on every bind, after the MarketTabConfig value that getView applied when the row was
        // created.
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN); // 设置夜间模式
        // stockList.get(position) requires getCount's itemCount to stay within the list size.
        final MarketStockList stock = stockList.get(position);
        String _code = TextUtils.isEmpty(stock.code) ? "" : stock.code;

        // Without real-time US access and with isTradeBook() false, q, p and l show "--" in the
        // zero-change colour, while name and code still show.
        boolean isRealTimeUS = MarketDataAuthorityControl.isRealTimeUS(context);
        if (isRealTimeUS || MarketApplication.isTradeBook()) {
            holder.binding.k.setText(stock.name);
            holder.binding.h.setText(StockUtil.getStockCode(_code));

            holder.binding.r.setText(StockUtil.formatValueWithUnit(stock.ze));

            // The styled percent in q is replaced by "--" when zdfString is empty, zdf is NaN or
            // zdf is infinite, so these checks must come after setTextP.
            chgStyle.setTextP(holder.binding.q, StockUtil.formatValueWithUnitMarket(stock.zdf));
            holder.binding.q.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

            if (TextUtils.isEmpty(stock.zdfString)) {
                holder.binding.q.setText("--");
            }
            if (TextUtils.equals("" + stock.zdf, "NaN")) {
                holder.binding.q.setText("--");
            }
            //避免无穷大的数据出现
            if (stock.zdf == Float.POSITIVE_INFINITY || stock.zdf == Float.NEGATIVE_INFINITY) {
                holder.binding.q.setText("--");
            }
            holder.binding.l.setTextColor(chgStyle.getColor(stock.zdf));
            holder.binding.l.setText(ReportBase.formatPrice(stock.code, stock.xj));
            if (stock.xj == 0) {
                holder.binding.l.setText("--");
            }

            // p is right-aligned here and centred in the other branch, because a reused row view
            // may still carry the alignment left by an earlier bind.
            holder.binding.p.setGravity(Gravity.CENTER | Gravity.RIGHT);
            //涨跌额
            chgStyle.setTextS(holder.binding.p, ReportBase.formatPrice(stock.code, stock.zd));
        } else {
            holder.binding.k.setText(stock.name);
            holder.binding.h.setText(StockUtil.getStockCode(_code));

            holder.binding.q.setText("--");
            holder.binding.p.setText("--");
            holder.binding.p.setGravity(Gravity.CENTER);
            holder.binding.l.setText("--");
            int colorIndex = chgStyle.getColor(0.0F);
            holder.binding.q.setTextColor(colorIndex);
            holder.binding.p.setTextColor(colorIndex);
            holder.binding.l.setTextColor(colorIndex);
        }

        // From here on every row fills the remaining columns, whatever the access check gave. NaN
        // is found by comparing the float's text with "NaN"; any other turnover is given two
        // decimals and a trailing "%".
        String hs = "" + stock.hs;
        boolean isNaNHs = TextUtils.equals(hs, "NaN");
        if (isNaNHs) {
            holder.binding.i.setText("--");
        } else {
            holder.binding.i.setText(JNumber.keepTwoDecimal(hs) + "%");//换手率
        }
        // ze and zl are passed as text to formatBigNumKeepTwo, while sz below goes to
        // FormatBigNumKeepTwo.
        String ze = "" + stock.ze;
        holder.binding.f.setText(ReportBase.formatBigNumKeepTwo(ze, false, stock.code, context));
        String zl = "" + stock.zl;
        holder.binding.g.setText(ReportBase.formatBigNumKeepTwo(zl, false, stock.code, context));

        boolean isNaNsy = TextUtils.equals("" + stock.sy, "NaN");//动态市盈率
        if (isNaNsy) {
            holder.binding.m.setText("--");
        } else {
            holder.binding.m.setText(JNumber.keepTwoDecimal("" + stock.sy));
        }

        boolean isNaNzf = TextUtils.equals("" + stock.zf, "NaN");//振幅
        if (isNaNzf) {
            holder.binding.s.setText("--");
        } else {
            holder.binding.s.setText(JNumber.keepTwoDecimal("" + stock.zf) + "%");
        }

        String _sz = "" + stock.sz;
        holder.binding.n.setText(ReportBase.FormatBigNumKeepTwo(_sz, false, stock.code, context));
        // An empty lb or wb shows "--", and a non-empty wb gets "%" appended.
        holder.binding.j.setText(TextUtils.isEmpty(stock.lb) ? "--" : "" + stock.lb);

        String wb = TextUtils.isEmpty(stock.wb) ? "--" : stock.wb + "%";//委比
        holder.binding.o.setText(wb);

        // Each column view, d and the root get their own StockClickListener carrying this position
        // and stock, so a tap on any of them reports the same row.
        holder.binding.l.setOnClickListener(new StockClickListener(position, stock));

        holder.binding.r.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.q.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.p.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.i.setOnClickListener(new StockClickListener(position, stock));

        holder.binding.f.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.g.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.m.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.s.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.n.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.j.setOnClickListener(new StockClickListener(position, stock));
        holder.binding.o.setOnClickListener(new StockClickListener(position, stock));

        holder.binding.d.setOnClickListener(new StockClickListener(position, stock));

        holder.binding.getRoot().setOnClickListener(new StockClickListener(position, stock));
    }

    /**
     * Keeps the position and stock from the bind that created it and, at click time, forwards them
     * to the outer listener; it does nothing while no listener is set.
     */
    public class StockClickListener implements View.OnClickListener {
        public int position;
        public MarketStockList stock;

        public StockClickListener(int position, MarketStockList stock) {
            this.position = position;
            this.stock = stock;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position, stock, v);
            }
        }
    }

    public void setOnItemClickListener(OnMoreItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored. Otherwise list and count are replaced, chgStyle is rebuilt from the
     * context and the list is told to refresh.
     */
    public void setStockList(List<MarketStockList> stockList, int itemCount) {
        if (null != stockList) {
            this.stockList = stockList;
            this.itemCount = itemCount;
            chgStyle = new StockChgStyle(context);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Returns the caller's itemCount, not the list size, and 0 for a null or empty list. A
        // 30-stock list with itemCount 20 gives 20 rows.
        if (null != stockList && stockList.size() > 0) {
            return itemCount;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return stockList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderMax holder = null;
        // The scroll view is handed to the listener and given the fragment only when a listener is
        // already set at inflation time, so setOnItemClickListener must be called before rows are
        // first created. Reused views get their holder back from the tag.
        if (convertView == null) {
            MarketHkPublicItemMaxBinding binding = (MarketHkPublicItemMaxBinding) DataBindingUtil.
                    inflate(LayoutInflater.from(context), R.layout.market_hk_public_item_max, parent, false);
            holder = new ViewHolderMax(binding);
            holder.binding.setIsNight(MarketTabConfig.isNightSkin); // 设置夜间模式
            // 横向滚动监听,绑定scrollview
            if (listener != null) {
                listener.onScrollViewBound(binding.a);
                binding.a.setFragment(fragment);
            }
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderMax) convertView.getTag();
        }
        bindItem(position, holder);
        return convertView;
    }
}
