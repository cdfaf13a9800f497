/*
 * Feeds a RecyclerView with three kinds of rows: a bar-and-line chart of short-selling entries
 * first, a header second, and then one row per entry. setData stores the entry list and an expand
 * flag. onCreateViewHolder keeps the chart and header holders in fields, and onBindViewHolder
 * binds those two rows through the fields, not through the holder it is handed. The header and
 * entry rows hand their scroll views to a ViewBoundListener. Touches on the chart fill an overlay,
 * and the chart's request for more data is posted through EventBus.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.event.GetMoreShortSellingEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.service.market.response.GetBriefShortSellBean;
import com.velverio.market.view.BarLineChartView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefShortSellingChartItemBinding;
import com.ixnelia.quotes.databinding.StockBriefShortSellingListItemBinding;
import com.ixnelia.quotes.databinding.StockBriefShortSellingTitleItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StockBriefShortSellingActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for position 0; getItemViewType maps position 1 to viewTypeTitle and every
     * position from 2 up to viewTypeList.
     */
    public final int viewTypeChart = 1;

    public final int viewTypeTitle = 2;

    public final int viewTypeList = 3;

    /**
     * Raw list whose elements are cast to GetBriefShortSellBean.DataBean; when it is null or
     * empty, only the chart and header rows exist.
     */
    public List data;

    public Context context;

    public ViewBoundListener viewBoundListener;

    /**
     * Passed to the chart's setData each time position 0 is bound.
     */
    public boolean expanded = false;

    /**
     * Set in onCreateViewHolder; onBindViewHolder reads these for positions 0 and 1, so the
     * holders must exist before those rows are bound.
     */
    public ChartViewHolder chartHolder;

    public TitleViewHolder titleHolder;

    /**
     * Once built, the popup stays in this field, which stops showTips from building a second one
     * in this adapter.
     */
    public PopupWindow tipPopup;

    public StockBriefShortSellingActivityListAdapter(Context context, ViewBoundListener viewBoundListener) {
        this.context = context;
        this.viewBoundListener = viewBoundListener;
    }

    /**
     * Does nothing when there is no data, so the chart keeps whatever it showed before; otherwise
     * it installs a touch callback and rebuilds the chart entries.
     */
    public final void bindChart(StockBriefShortSellingChartItemBinding chartBinding, boolean expand) {
        if (null != data && data.size() > 0) {
            chartBinding.chartView.setTouchCallBack(new BarLineChartView.TouchCallBack() {
                @Override
                public void onTouch(int index, GetBriefShortSellBean.DataBean dataBean, int placeHorizontal) {
                    // A null bean means the touch has no entry, so the overlay is hidden.
                    if (null != dataBean) {
                        chartBinding.touchInfoLayout.setVisibility(View.VISIBLE);
                        chartBinding.touchDate.setText(JDate.getBackslashedDate(dataBean.issuerdate));
                        chartBinding.touchShares.setText(JNumber.stockBriefNumSpecification(context, JNumber.getFloat(dataBean.shares)));
                        chartBinding.touchRatio.setText(dataBean.amountRatio + "%");
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chartBinding.touchInfoLayout.getLayoutParams();
                        // Both alignment rules are removed before one is added, so the overlay
                        // never holds left and right at once; placeHorizontal 1 pins it to the
                        // left edge, and any other value pins it to the right.
                        if (1 == placeHorizontal) {
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        } else {
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        }
                    } else {
                        chartBinding.touchInfoLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadMore() {
                    // The chart asks for more entries; a subscriber to GetMoreShortSellingEvent
                    // does the loading.
                    EventBus.getDefault().post(new GetMoreShortSellingEvent(true));
                }
            });

            List<BarLineChartView.BarLineEntry> datas = new ArrayList<>();
            // Each entry is inserted at index 0, so the chart receives the list reversed: data [a,
            // b, c] becomes [c, b, a].
            for (int i = 0; i < data.size(); i++) {
                GetBriefShortSellBean.DataBean bean = (GetBriefShortSellBean.DataBean) data.get(i);
                datas.add(0, new BarLineChartView.BarLineEntry(
                        JNumber.getFloat(bean.shares), JNumber.getFloat(bean.amountRatio), JDate.getBackslashedDate(bean.issuerdate), bean
                ));
            }
            chartBinding.chartView.setData(datas, false, expand, "");
        }
    }

    // Shows the tip popup only once, remembered under the given key.
    public final void showTips(Context context, View view, String key) {
        // Both checks must pass: no popup has been built in this adapter yet, and the stored flag
        // for key is still false, which is also the default when the key is absent.
        if (null == tipPopup && !CommSharedUtil.getInstance(context).getBoolean(key, false)) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.showmoretips, null);
            tipPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is not focusable but accepts outside touches, so it does not take focus
            // from the list.
            tipPopup.setFocusable(false);
            tipPopup.setOutsideTouchable(true);
            tipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipPopup.dismiss();
                }
            });
            tipPopup.showAsDropDown(view, 0, 0);
            // The flag is written as soon as the popup is shown, not when it is dismissed, so the
            // tip counts as seen even if it is never tapped.
            CommSharedUtil.getInstance(context).putBoolean(key, true);
        }
    }

    /**
     * Only stores the values; there is no notify call here, so the caller must refresh the
     * adapter.
     */
    public void setData(List data, boolean expand) {
        this.expanded = expand;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The chart and header holders are remembered in fields for onBindViewHolder; entry
        // holders are not kept.
        if (viewType == viewTypeChart) {
            View view = LayoutInflater.from(context).inflate(R.layout.stock_brief_short_selling_chart_item, parent, false);
            chartHolder = new ChartViewHolder(view);
            return chartHolder;
        } else if (viewType == viewTypeTitle) {
            View view = LayoutInflater.from(context).inflate(R.layout.stock_brief_short_selling_title_item, parent, false);
            titleHolder = new TitleViewHolder(view);
            // The header's scroll view is handed over once, when its holder is created.
            if (null != viewBoundListener) {
                viewBoundListener.onViewBound(titleHolder.binding.scrollView);
            }
            return titleHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.stock_brief_short_selling_list_item, parent, false);
            return new ListItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions 0 and 1 are bound through chartHolder and titleHolder, not through the holder
        // argument.
        if (position == 0) {
            bindChart(chartHolder.binding, expanded);
            return;
        } else if (position == 1) {
            // The tip is offered only once there is at least one entry.
            if (null == data || data.size() == 0) {
                return;
            }
            showTips(context, titleHolder.binding.tipsAnchor, "showStockBriefShortSellingActivityListAdapter");
            return;
        }
        // Entry rows start at position 2, so position 2 reads data index 0.
        GetBriefShortSellBean.DataBean bean = (GetBriefShortSellBean.DataBean) data.get(position - 2);
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        listItemViewHolder.binding.dateText.setText(StringHelper.getBeanStringSpecification(JDate.getBackslashedDate(bean.issuerdate)));
        listItemViewHolder.binding.amountText.setText(StringHelper.getBeanStringSpecification(JNumber.stockBriefNumSpecification(context, JNumber.getFloat(bean.amount))));
        listItemViewHolder.binding.sharesText.setText(StringHelper.getBeanStringSpecification(JNumber.stockBriefNumSpecification(context, JNumber.getFloat(bean.shares))));
        // An empty or null ratio shows "--" instead of a bare "%".
        if (TextUtils.isEmpty(bean.amountRatio)) {
            listItemViewHolder.binding.ratioText.setText("--");
        } else {
            listItemViewHolder.binding.ratioText.setText(StringHelper.getBeanStringSpecification(bean.amountRatio + "%"));
        }
        listItemViewHolder.binding.volumeText.setText(StringHelper.getBeanStringSpecification(JNumber.stockBriefNumSpecification(context, JNumber.getFloat(bean.volume))));
        listItemViewHolder.binding.turnoverText.setText(StringHelper.getBeanStringSpecification(JNumber.stockBriefNumSpecification(context, JNumber.getFloat(bean.turnover))));
        // Called on every bind, so a recycled holder's scroll view is handed over again for its
        // new position.
        if (null != viewBoundListener) {
            viewBoundListener.onViewBound(listItemViewHolder.binding.scrollView);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The chart and header rows stay even with no data, so the count is at least 2; 5 entries
        // give 7 rows.
        if (null == data || data.size() == 0) {
            return 2;
        }
        return data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeChart;
        } else if (position == 1) {
            return viewTypeTitle;
        } else {
            return viewTypeList;
        }
    }

    public static class ChartViewHolder extends RecyclerView.ViewHolder {

        public StockBriefShortSellingChartItemBinding binding;

        public ChartViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The night and English flags are read once, when the holder is created; a later
            // change in BaseConfig does not reach existing holders.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.setIsEn(BaseConfig.isEn());
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public StockBriefShortSellingTitleItemBinding binding;

        public TitleViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

    public static class ListItemViewHolder extends RecyclerView.ViewHolder {

        public StockBriefShortSellingListItemBinding binding;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

    /**
     * Receives the scroll view of the header and of each bound entry row.
     */
    public interface ViewBoundListener {
        void onViewBound(MyCHStockBaseTopPriceActivitySrollView sv);
    }

}
