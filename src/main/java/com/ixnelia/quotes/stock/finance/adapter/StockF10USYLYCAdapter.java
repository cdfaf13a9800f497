/*
 * Feeds an EPS forecast line chart shown as a single RecyclerView item. setForecast stores a
 * response's data list, the mode and the selected column, then rebinds; onBindViewHolder turns
 * that list into ChartEntity points in reverse order, merges them into chartItems and hands them
 * to chartView, or shows the empty state. During long presses the chart calls onLongItemRect,
 * which places and fills a detail panel from the same chartItems, so the positions the chart
 * reports index into that list. The binding field is written by the view holder, so changeSkin and
 * onLongItemRect rely on a holder having been created.
 */
package com.ixnelia.quotes.stock.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10YlycBinding;
import com.ixnelia.quotes.stock.finance.model.response.FinanceEPSForecast;
import com.ixnelia.quotes.stock.view.StockF10YLYCView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 盈利预测的折线图
 */
public class StockF10USYLYCAdapter extends BaseDelegateAdapter<StockF10USYLYCAdapter.ViewHolder> implements StockF10YLYCView.OnItemSelectListener {

    public Context context;
    public StockUsF10YlycBinding binding;
    public String stockCode;

    /**
     * Mode 1 replaces the chart data. In any other mode, each new forecastData is prepended once in
     * front of the existing chartItems.
     */
    public int mode = 0;
    /**
     * Passed through to chartView.setData as its selected column.
     */
    public int selectedColumn = 0;

    /**
     * Overwritten by each element in turn during a bind, so it ends as the last element's
     * currency; it labels tvCurrency only when non-empty.
     */
    public String reportCurrency;

    public List forecastData = new ArrayList();
    public List chartItems = new ArrayList();
    /**
     * The forecastData list already merged into chartItems, compared by reference so that a rebind
     * with the same list adds nothing.
     */
    private List mergedData;

    public ItemBaseInfo itemInfo;
    public StockF10USYLYCAdapter(Context context,String stockCode,ItemBaseInfo itemInfo) {
        super();
        this.context = context;
        this.stockCode = stockCode;
        this.itemInfo = itemInfo;
    }

    private void initListener() {
        binding.chartView.setOnItemSelectListener(this);
    }

    public void updateBackgroundColors() {
        boolean isNight = MarketTabConfig.isNightSkin;
        if (isNight) {
            binding.bgLayoutTop.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.bgLayoutMiddle.setBackgroundColor(ContextCompat.getColor(context ,R.color.night_base_bg));
            binding.bgLayoutBottom.setBackgroundColor(ContextCompat.getColor(context ,R.color.night_base_bg));
        } else {
            binding.bgLayoutTop.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.bgLayoutMiddle.setBackgroundColor(ContextCompat.getColor(context ,R.color.jyb_base_white));
            binding.bgLayoutBottom.setBackgroundColor(ContextCompat.getColor(context ,R.color.jyb_base_white));
        }
    }


    public void changeSkin() {
        updateBackgroundColors();
    }

    @Override
    public int getItemCount() {
        // Always a single item holding the whole chart block.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(StockUsF10YlycBinding binding) {
            super(binding.getRoot());
            // Each new holder overwrites the adapter's binding, so the adapter always works with
            // the most recently created holder's views.
            StockF10USYLYCAdapter.this.binding = binding;
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }

        public StockUsF10YlycBinding getBinding() {
            return StockF10USYLYCAdapter.this.binding;
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindBinding(holder.getBinding());

        // Listener and skin are reapplied on every bind because binding may belong to a newly
        // created holder.
        initListener();

        changeSkin();

        //先清空
        if (mode == 1) {
            chartItems.clear();
        }


        // Points are inserted at index 0, so the order is reversed: data [Q1, Q2, Q3] becomes [Q3,
        // Q2, Q1].
        List<StockF10YLYCView.ChartEntity> tmpresult = new ArrayList<>();

        for (int i = 0; i < forecastData.size(); i++) {
            FinanceEPSForecast.DataDTO data = (FinanceEPSForecast.DataDTO) forecastData.get(i);
            reportCurrency = data.ReportCurrency;
            Double a = new Double(data.epsForecast.doubleValue());
            Double b = new Double(data.eps.doubleValue());
            boolean isEPS = data.isEPS == 1;
            boolean isForecast = data.isEpsForecast == 1;

            tmpresult.add(0,new StockF10YLYCView.ChartEntity(a.floatValue(), b.floatValue(), isForecast, isEPS, data.fiscalQuarterEnding));

        }
        // Mode 1 always adds because chartItems was just cleared. In other modes a new list is
        // prepended once, and later rebinds with the same list are skipped by the reference check,
        // which keeps points from being duplicated.
        if (mode == 1 || mergedData != forecastData) {
            chartItems.addAll(0,tmpresult);
            mergedData = forecastData;
        }

        // With no points, chartView keeps its old data and only the empty flag is set.
        if (chartItems.size() > 0) {
            binding.setIsEmpty(false);
            binding.chartView.setData(stockCode, mode, selectedColumn, chartItems);
        } else  {
            binding.setIsEmpty(true);
        }
        if ( !TextUtils.isEmpty(reportCurrency)) {
            binding.tvCurrency.setText(context.getString(R.string.huobi)+":" + reportCurrency);
        }

    }

    // 供子类处理绑定，默认不做任何事
    public void onBindBinding(StockUsF10YlycBinding binding) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        StockUsF10YlycBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_us_f10_ylyc, parent, false);

        return new ViewHolder(binding);
    }


    public void setForecast(FinanceEPSForecast financeEPSForecast,int mode,int selectedColumn) {
        // In mode 1 the old data list object is emptied and all chart points dropped before the
        // new list replaces it.
        if (mode == 1) {
            forecastData.clear();
            chartItems.clear();
        }

        // Kept by reference; this reference is what the mergedData check in onBindViewHolder
        // compares against.
        forecastData = financeEPSForecast.data;
        this.mode = mode;
        this.selectedColumn = selectedColumn;
        notifyDataSetChanged();
    }

    @Override
    public void onLongItemRect(boolean isLongPress, boolean leftOfLine, int position) {
        // Ignored until at least one point exists; position is used directly as an index into
        // chartItems.
        if (chartItems.size()>0){
            RelativeLayout.LayoutParams tbp = (RelativeLayout.LayoutParams) binding.longPressPanel.getLayoutParams();
            if (leftOfLine) {
                // Both alignment rules are removed before one is added, so the panel never holds
                // left and right alignment at once.
                tbp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tbp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tbp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);  //根据属性跟换位置
            } else {
                tbp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tbp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tbp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);  //根据属性跟换位置
            }
            binding.longPressPanel.setLayoutParams(tbp);

            if (isLongPress) {
                binding.longPressPanel.setVisibility(View.VISIBLE);   //长按显示布局
            } else {
                binding.longPressPanel.setVisibility(View.GONE);
            }

            StockF10YLYCView.ChartEntity chartEntry = (StockF10YLYCView.ChartEntity)chartItems.get(position);
            String strEPS = chartEntry.value1+"";
            strEPS = JNumber.keepTwoDecimal(strEPS);
            // value1 fills the forecast field and value2 the EPS field, each shown as "--" when
            // its flag on the entity is false.
            binding.tvPanelEpsForecast.setText(!chartEntry.hasValue1 ? "--" : strEPS);

            String strEPSFore =  chartEntry.value2+"";
            strEPSFore = JNumber.keepTwoDecimal(strEPSFore);
            binding.tvPanelEps.setText(chartEntry.hasValue2 ? strEPSFore : "--");
            binding.tvPanelDate.setText(""+chartEntry.name +"");
        }

    }
}
