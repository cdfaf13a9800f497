/*
 * Shows a US stock's short selling as one scrolling list. Positions 0 and 1 are fixed, and the
 * rest map to data offset by two. setData stores the raw list and the expand flag, then redraws.
 * Binding position 0 calls bindChart, which hands the chart every day oldest first plus a touch
 * callback. That callback fills the tip layout, or posts GetMoreShortSellingEvent when the chart
 * asks for more. Views are inflated, bound and given the night flag in onCreateViewHolder, and
 * later binds fetch their binding back from the item view.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.event.GetMoreShortSellingEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.service.market.response.GetBriefShortSellBean;
import com.velverio.market.view.BarLineChartView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaChartItemBinding;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaListItemBinding;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaTitleItemBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A US stock's short interest (StockBriefShortSellingUSAActivity), as its HK sibling lays it out:
 * position 0 the chart, 1 the column titles, then one row a day (data.get(position - 2)): the day,
 * the shares sold short and their part of the turnover. Touching the chart shows the day's figures;
 * touching its oldest day asks the page for more (GetMoreShortSellingEvent).
 */
public class StockBriefShortSellingUSAActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are instance fields, and getItemViewType picks among them by position
     * alone.
     */
    public final int viewTypeChart = 1;
    public final int viewTypeTitle = 2;
    public final int viewTypeList = 3;

    public Context context;
    /**
     * A raw list of GetBriefShortSellBean.DataBean, newest first. Even when it is null, the chart
     * and title positions still exist.
     */
    public List data;
    public boolean expanded;

    public StockBriefShortSellingUSAActivityListAdapter(Context context) {
        this.context = context;
    }

    /** Takes the rows (newest first) and redraws; expand starts the chart again from the newest day. */
    public void setData(List data, boolean expand) {
        this.data = data;
        this.expanded = expand;
        notifyDataSetChanged();
    }

    /**
     * Does nothing while there is no data, which leaves the chart as it was. Otherwise it replaces
     * the touch callback and the chart entries on each call.
     */
    public final void bindChart(StockBriefShortSellingUsaChartItemBinding chartBinding) {
        if (data == null || data.isEmpty()) {
            return;
        }
        chartBinding.chart.setTouchCallBack(new BarLineChartView.TouchCallBack() {
            @Override
            public void onTouch(int index, GetBriefShortSellBean.DataBean dataBean, int placeHorizontal) {
                // A null bean hides the tip box instead of leaving stale figures on screen.
                if (dataBean == null) {
                    chartBinding.tipsLayout.setVisibility(View.GONE);
                    return;
                }
                chartBinding.tipsLayout.setVisibility(View.VISIBLE);
                chartBinding.tvTipsTitle.setText(JDate.getBackslashedDate(dataBean.issuerdate));
                chartBinding.tvFirstValue.setText(JNumber.stockBriefNumSpecification(context, JNumber.getFloat(dataBean.shares)));
                // The ratio string gets only a percent sign appended here.
                chartBinding.tvSecondValue.setText(dataBean.amountRatio + "%");
            }

            @Override
            public void onLoadMore() {
                // The event is posted with true as its argument, and whichever page handles it
                // does the loading.
                EventBus.getDefault().post(new GetMoreShortSellingEvent(true));
            }
        });
        List<BarLineChartView.BarLineEntry> entries = new ArrayList<>();
        for (Object o : data) {
            GetBriefShortSellBean.DataBean bean = (GetBriefShortSellBean.DataBean) o;
            // Inserting each entry at index 0 reverses the newest-first list. Days D3, D2, D1
            // become D1, D2, D3, so the chart runs from oldest to newest.
            entries.add(0, new BarLineChartView.BarLineEntry(JNumber.getFloat(bean.shares), JNumber.getFloat(bean.amountRatio),
                    JDate.getBackslashedDate(bean.issuerdate), bean));
        }
        // Passes the expand flag stored by setData and a "%" suffix along with the entries.
        chartBinding.chart.setData(entries, false, expanded, "%");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == viewTypeChart ? R.layout.stock_brief_short_selling_usa_chart_item
                : viewType == viewTypeTitle ? R.layout.stock_brief_short_selling_usa_title_item
                : R.layout.stock_brief_short_selling_usa_list_item;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // The binding is created here and found again with DataBindingUtil.getBinding in
        // onBindViewHolder, so the holder itself needs no fields.
        androidx.databinding.ViewDataBinding binding = DataBindingUtil.bind(view);
        // The night flag is set once per created view, not on each bind.
        binding.setVariable(unnamed.BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the chart, whatever the data, and bindChart returns at once when
        // the data is empty.
        if (position == 0) {
            bindChart(DataBindingUtil.getBinding(holder.itemView));
            return;
        }
        // The title row is static, so there is nothing to bind.
        if (position == 1) {
            return;
        }
        // Rows start at position 2, so position 2 shows data.get(0), the newest day.
        GetBriefShortSellBean.DataBean bean = (GetBriefShortSellBean.DataBean) data.get(position - 2);
        StockBriefShortSellingUsaListItemBinding row = DataBindingUtil.getBinding(holder.itemView);
        row.tvFirstColumn.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(bean.issuerdate)));
        row.tvSecondColumn.setText(StringHelper.getBeanStringSpecification(JNumber.stockBriefNumSpecification(context, JNumber.getFloat(bean.shares))));
        // An empty or null ratio shows "--" instead of a bare percent sign.
        row.tvThirdColumn.setText(TextUtils.isEmpty(bean.amountRatio) ? "--" : bean.amountRatio + "%");
    }

    @Override
    public int getItemCount() {
        // Two fixed positions plus one per day: 10 days give 12 items, and null data gives 2.
        return data == null ? 2 : data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeChart : position == 1 ? viewTypeTitle : viewTypeList;
    }
}
