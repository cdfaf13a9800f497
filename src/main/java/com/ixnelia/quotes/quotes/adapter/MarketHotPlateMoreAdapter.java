/*
 * Lists HotBlockRow entries from a ResponseBlockSortInfo in a RecyclerView, showing each block's
 * name, leading stock and change value, and opening a detail screen on tap. The adapter reads and
 * writes sortInfo.m_rows directly: setRows replaces that list, and mergeRows fills it page by page
 * into slots pre-sized to the server's total. Whether the change value shows or is masked as "--"
 * depends on market, category and MarketDataAuthorityControl. Taps build a RequestBlockSortInfo
 * and, depending on the market, open either MarketBlockGaiNianListActivity or BlockDetailActivity.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.HotBlockRow;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketItemHotPlateMoreBinding;
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity;
import com.ixnelia.quotes.quotes.activity.MarketBlockGaiNianListActivity;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.EmptyViewHelper;
import unnamed.MarketTabConfig;

public class MarketHotPlateMoreAdapter extends RecyclerView.Adapter<MarketHotPlateMoreAdapter.ViewHolder> {
    public static final String TAG = MarketHotPlateMoreAdapter.class.getSimpleName();

    public Context context;
    public LayoutInflater inflater;

    /** 排序类型 */
    public int sortType;

    public ResponseBlockSortInfo sortInfo;

    /**
     * Captured at construction and passed to applySkinChange on every bind, so later skin changes
     * do not reach this adapter through this field.
     */
    public boolean isNight = MarketTabConfig.isNightSkin;

    public String market;
    public String category;

    /**
     * One field for the whole adapter, holding the a view of whichever row was bound last.
     */
    public TextView titleView;

    public MarketHotPlateMoreAdapter(Context context, ResponseBlockSortInfo sortInfo, String market, String category) {

        this.context = context;
        this.sortInfo = sortInfo;
        this.chgStyle = new StockChgStyle(context);

        this.market = market;
        this.category = category;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Runs on every bind, so recycled rows always get colours matching the isNight value passed
     * in.
     */
    public final void applySkinChange(MarketHotPlateMoreAdapter.ViewHolder holder, boolean isNight) {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(titleView, isNight);
        ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(holder.container, isNight);
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.nameView, isNight);
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.leaderView, isNight);
    }

    @Override
    public void onBindViewHolder(MarketHotPlateMoreAdapter.ViewHolder holder, final int position) {

        MarketItemHotPlateMoreBinding binding = (MarketItemHotPlateMoreBinding) holder.getBinding();
        // View references are reassigned from the binding on every bind, because the holder is
        // built with only the binding.
        holder.nameView = binding.d;
        holder.valueView = binding.e;
        holder.leaderView = binding.f;
        titleView = binding.a;
        holder.container = binding.b;

        // Rows are read by position from the shared sortInfo; after mergeRows pre-fills the list,
        // positions not yet loaded hold empty HotBlockRow objects.
        final HotBlockRow row = (HotBlockRow) sortInfo.m_rows.get(position);

        holder.nameView.setText(row.m_name);

        String leader = row.m_ld_name;
        holder.leaderView.setText(leader);

        holder.valueView.getText().toString();

        // Masked with "--" when the market is "mkt_hs" and isNoNeedAStockMarket() is true, or when
        // US data may not be shown and the market is "mkt_us" or the category equals
        // EmptyViewHelper.usCategory.
        if ((TextUtils.equals(market, "mkt_hs") && MarketDataAuthorityControl.isNoNeedAStockMarket()) ||
                (!MarketDataAuthorityControl.isCanShowUSMarketData() && (TextUtils.equals("mkt_us", market) || TextUtils.equals(EmptyViewHelper.usCategory, category)))) {
            //无对应行情权限的用户，显示--
            holder.valueView.setText("--");
            chgStyle.setTextBP(holder.valueView, "--");
        } else {
            // Otherwise m_zdf is formatted with the pattern "0.00" and written through setTextBP.
            chgStyle.setTextBP(holder.valueView, JNumber.formatFloat(row.m_zdf,"0.00"));
        }

        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new request is built per tap from the row captured at bind; only the
                // BlockDetailActivity branch uses it.
                RequestBlockSortInfo sortInfo = new RequestBlockSortInfo();
                sortInfo.m_blockType = 1;
                sortInfo.m_code = row.m_code;
                sortInfo.m_market = getMarket(MarketHotPlateMoreAdapter.this);

                // A market equal to firstGaiNianMarket or secondGaiNianMarket opens the list
                // activity with name, code, market and category; any other market opens
                // BlockDetailActivity with the request and TAG.
                if (TextUtils.equals(getMarket(MarketHotPlateMoreAdapter.this), EmptyViewHelper.firstGaiNianMarket)) {
                    MarketBlockGaiNianListActivity.intentMe(getContext(MarketHotPlateMoreAdapter.this), row.m_name,
                            row.m_code, getMarket(MarketHotPlateMoreAdapter.this), getCategory(MarketHotPlateMoreAdapter.this));

                } else if (TextUtils.equals(getMarket(MarketHotPlateMoreAdapter.this), EmptyViewHelper.secondGaiNianMarket)) {
                    MarketBlockGaiNianListActivity.intentMe(getContext(MarketHotPlateMoreAdapter.this), row.m_name,
                            row.m_code, getMarket(MarketHotPlateMoreAdapter.this), getCategory(MarketHotPlateMoreAdapter.this));
                } else {
                    BlockDetailActivity.intentMe(getContext(MarketHotPlateMoreAdapter.this), row.m_name,
                            sortInfo, TAG, true, false);
                }
            }
        });

        applySkinChange(holder, isNight);
    }

    @Override
    public int getItemCount() {
        // Count comes straight from sortInfo.m_rows, so after mergeRows it equals the server total
        // even before every page has arrived.
        return sortInfo.m_rows.size();
    }

    /**
     * Puts the caller's list in place of the shared row list without copying it, and records
     * sortType.
     */
    public void setRows(ArrayList array, int sortType) {
        sortInfo.m_rows = array;
        this.sortType = sortType;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_item_hot_plate_more,
                viewGroup,
                false);
        return new ViewHolder(binding);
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

        //名字
        public TextView nameView;
        //领涨股
        public TextView leaderView;
        //涨跌幅
        public TextView valueView;

        //整个item
        public RelativeLayout container;
    }

    public StockChgStyle chgStyle;

    /**
     * Last total seen by mergeRows; it starts at 0, so the first merge with a nonzero total always
     * builds the placeholder lists.
     */
    public int totalCount;

    /**
     * Static accessors that the anonymous click listener uses to read this adapter's fields.
     */
    public static Context getContext(MarketHotPlateMoreAdapter inst) {
        return inst.context;
    }

    public static String getMarket(MarketHotPlateMoreAdapter inst) {
        return inst.market;
    }

    public static String getCategory(MarketHotPlateMoreAdapter inst) {
        return inst.category;
    }

    /**
     * 板块更多，分页数据合并刷新
     * @param context
     * @param blockSortInfo 刷新数据
     * @param start
     */
    public void mergeRows(Context context, ResponseBlockSortInfo blockSortInfo, int start) {
        // A change in the total (m_total parsed as an int, which throws NumberFormatException if
        // it is not numeric) clears both lists and refills them with totalCount empty
        // placeholders, so each page can go at its absolute index. Example: a total of 45 builds
        // 45 blank rows, and a later page with the same total skips this step.
        if (this.totalCount != Integer.parseInt(blockSortInfo.m_total)) {
            sortInfo.m_rows.clear();
            this.totalCount   = Integer.parseInt(blockSortInfo.m_total);
            sortInfo.m_colsDrscript.clear();
            for (int i=0;i<totalCount;i++) {
                HotBlockRow row = new HotBlockRow();
                ColDescript columnDescript = new ColDescript();
                sortInfo.m_rows.add(row);
                sortInfo.m_colsDrscript.add(columnDescript);
            }
        }

        // Each incoming column descriptor replaces the slot at start plus its index, using remove
        // then add so the size stays at totalCount; entries at or past totalCount are skipped.
        // Example: start 40, total 45, a page of 10 fills slots 40 to 44 and drops the other 5.
        int column = 0;
        Vector cols = new Vector();
        cols.addAll(blockSortInfo.m_colsDrscript);
        for (Object object : cols) {
            ColDescript colDescript = (ColDescript) object;
            int pos = start + column;
            if (pos < totalCount) {
                sortInfo.m_colsDrscript.remove(pos);
                sortInfo.m_colsDrscript.add(pos, colDescript);
                column++;
            }
        }

        // Rows are merged the same way, iterating over a Vector copy of blockSortInfo.m_rows.
        int row = 0;
        Vector rows = new Vector();
        rows.addAll(blockSortInfo.m_rows);
        for (Object object : rows) {
            CommonRow tempRow = (CommonRow) object;
            int pos = start + row;
            if (pos < totalCount) {
                sortInfo.m_rows.remove(pos);
                sortInfo.m_rows.add(pos, tempRow);
                row ++;
            }
        }
        // The colour style is rebuilt from the context passed in before the full refresh.
        chgStyle = new StockChgStyle(context);
        notifyDataSetChanged();
    }
}
