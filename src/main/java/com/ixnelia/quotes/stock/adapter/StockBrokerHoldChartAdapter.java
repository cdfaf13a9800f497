/*
 * Builds the single-row chart block for broker holdings of a stock. It has a header with the
 * update time and more and share buttons, a StockCCYDView chart, and a floating info panel shown
 * on long press. The adapter's binding is set only when its ViewHolder is created, so
 * getHeaderView, applySkinColors, setMarketShareVisibility and bindHoldData all need that to have
 * happened first. bindHoldData turns each detail record into a PricePoint, stores the reversed
 * list in chartItems and gives it to the chart. The chart then calls onLongItemRect with an index
 * into that same list. setDateRange stores the dates that the more button passes to
 * StockBrokerHoldListActivity.
 */
package com.ixnelia.quotes.stock.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.listener.OnShareClickListener;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBrokerHoldChartLayoutBinding;
import com.ixnelia.quotes.quotes.bean.response.MarketGetBrokerHoldStockDetailsResonse;
import com.ixnelia.quotes.stock.activity.StockBrokerHoldListActivity;
import com.ixnelia.quotes.stock.view.StockCCYDView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

/**
 * Implements the chart's ItemSelectListener so long-press callbacks arrive in onLongItemRect.
 */
public class StockBrokerHoldChartAdapter extends BaseDelegateAdapter<StockBrokerHoldChartAdapter.ViewHolder> implements StockCCYDView.ItemSelectListener {

    private Activity activity;
    private String stockCode;
    private ItemBaseInfo itemBaseInfo;
    /**
     * Taken from the layout by initChart; bindHoldData pushes data into it.
     */
    private StockCCYDView chartView;
    private StockBrokerHoldChartLayoutBinding binding;
    private OnShareClickListener shareListener;
    private MarketGetBrokerHoldStockDetailsResonse.Databean detailData;
    /**
     * The points last given to the chart; onLongItemRect indexes into this list, so it must match
     * the chart's data.
     */
    private List chartItems = new ArrayList();
    private int chartTabIndex = 0;
    private int chartLimit = 0;
    private String startDate;
    private String endDate;

    public StockBrokerHoldChartAdapter(Activity activity, String stockCode, ItemBaseInfo itemBaseInfo) {
        this.activity = activity;
        this.stockCode = stockCode;
        this.itemBaseInfo = itemBaseInfo;
    }

    @Override
    public int getItemCount() {
        // A single row holds the whole chart block.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StockBrokerHoldChartLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.stock_broker_hold_chart_layout, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(StockBrokerHoldChartLayoutBinding binding) {
            super(binding.getRoot());
            // Stores this holder's binding on the adapter, where later methods read it; a second
            // holder would replace it.
            StockBrokerHoldChartAdapter.this.binding = binding;
            binding.setIsNight(AppConfig.isNightSkin);
            // initChart, initListener and changeSkin run here because each needs binding to be
            // set.
            initChart(StockBrokerHoldChartAdapter.this.binding);
            initListener();
            changeSkin();
        }
    }

    public View getHeaderView() {
        return binding.headerLayout;
    }

    public void changeSkin() {
        applySkinColors();
    }

    public void applySkinColors() {
        // Night skin paints the header, chart and bottom containers with night_base_bg, otherwise
        // with jyb_base_white.
        if (AppConfig.isNightSkin) {
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_base_bg));
            binding.chartContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_base_bg));
            binding.bottomContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.night_base_bg));
        } else {
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.jyb_base_white));
            binding.chartContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.jyb_base_white));
            binding.bottomContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.jyb_base_white));
        }
    }

    private void initListener() {
        setMarketShareVisibility(View.VISIBLE);

        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes startDate and endDate as last given to setDateRange; both stay null if it
                // was never called.
                StockBrokerHoldListActivity.Companion.intentMe(activity, itemBaseInfo, startDate, endDate);
            }
        });
        binding.ivShare.setOnClickListener((x)-> onShareViewClicked(x));
    }

    private void onShareViewClicked(View view) {
        if (shareListener != null) {
            shareListener.onShareClick();
        }
    }

    public void setDateRange(String s, String e) {
        startDate = s;
        endDate = e;
    }

    public void setMarketShareVisibility(int visibility) {
        // Outside trade-book mode, the requested visibility applies only when
        // VersionBConfig.isNeedMarketShare returns true, otherwise the icon is hidden; in
        // trade-book mode the request is applied as given.
        if (!BaseApplication.isTradeBook()) {
            if (VersionBConfig.isNeedMarketShare())
                binding.ivShare.setVisibility(visibility);
            else
                binding.ivShare.setVisibility(View.GONE);
        } else {
            binding.ivShare.setVisibility(visibility);
        }
    }

    public void initChart(StockBrokerHoldChartLayoutBinding binding) {
        // The chart's setters go by StockCCYDView's names (the holding list's chart uses them too).
        chartView = binding.ccydView;
        // stockCode goes to setUnit, and onLongItemRect later uses the same code to pick the
        // number format.
        chartView.setUnit(stockCode);
        chartView.setChartVisibility(true, true)
                .setItemSelectListener(this)
                .setLabelVisibility(new boolean[]{true, true, true, false})
                .setYGridCount(7)
                .setBarStyle(StockCCYDView.CHART_CANDLE_TYPE, false)
                .setVisibleCount(30)
                .setXLabelMode(StockCCYDView.X_LABELS_THREE)
                .setYFormats(StockCCYDView.UNIT_PERCENT, StockCCYDView.UNIT_TWO_DECIMAL)
                .setAxisFormats(StockCCYDView.UNIT_BIG_NUMBER, StockCCYDView.DEFAULT_INT)
                .setGridColors(activity.getResources().getColor(R.color.fundflow_itemdive_day), activity.getResources().getColor(R.color.night_base_item_divide_color))
                .setYAxisTextColors(activity.getResources().getColor(R.color.color_A6A9B6), activity.getResources().getColor(R.color.color_666B74))
                .setYAxisTextColors(activity.getResources().getColor(R.color.color_A6A9B6), activity.getResources().getColor(R.color.color_666B74))
                .setLineColors(activity.getResources().getColor(R.color.color_FE6900), activity.getResources().getColor(R.color.color_FE6900))
                .setXAxisTextColors(activity.getResources().getColor(R.color.color_A6A9B6), activity.getResources().getColor(R.color.color_666B74))
                .setUpBarColors(activity.getResources().getColor(R.color.jyb_base_color_red), activity.getResources().getColor(R.color.jyb_base_color_red))
                .setDownBarColors(activity.getResources().getColor(R.color.jyb_base_color_green), activity.getResources().getColor(R.color.jyb_base_color_green))
                .applyColors();
    }

    @Override
    public void onLongItemRect(boolean longPress, boolean isLeft, int index) {
        // The panel is aligned to one parent edge; both alignment rules are removed first so left
        // and right never apply together.
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) binding.floatInfoLayout.getLayoutParams();
        if (isLeft) {
            contentParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            contentParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            contentParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            contentParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        binding.floatInfoLayout.setLayoutParams(contentParams);
        if (longPress) {
            binding.floatInfoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.floatInfoLayout.setVisibility(View.GONE);
        }

        // The panel is placed and shown before this check, so with no data it appears without new
        // values.
        if (chartItems.isEmpty())
            return;

        // index is used directly on chartItems, so the chart must report positions in the list
        // given to setData.
        StockCCYDView.PricePoint pricePoint = (StockCCYDView.PricePoint) chartItems.get(index);
        // value1 is shown with two decimals and a percent sign, value2 with two decimals, value3
        // in the big-number format for stockCode, and label as the date.
        String holdPctVal = JNumber.keepTwoDecimal(pricePoint.value1 + "");
        binding.tvFloatPercent.setText(holdPctVal + "%");
        String ccydRatioVal = JNumber.keepTwoDecimal(pricePoint.value2 + "");
        binding.tvFloatPrice.setText(ccydRatioVal);
        String holdNumVal = ReportBase.FormatBigNumKeepTwo1(pricePoint.value3 + "", false, stockCode, activity);
        binding.tvFloatNetChange.setText(holdNumVal + "");
        binding.tvFloatDate.setText(pricePoint.label);
    }

    public void bindHoldData(MarketGetBrokerHoldStockDetailsResonse resonse) {
        detailData = resonse.data;
        // A null payload shows the empty state and leaves the previous chart data in place.
        if (detailData == null) {
            binding.setIsEmpty(true);
            return;
        }

        String dateString = detailData.updateTime;
        if (TextUtils.isEmpty(dateString)) {
            dateString = "";
        }
        // Each hyphen in the update time becomes a slash; a blank value shows as empty text.
        dateString = dateString.replace("-", "/");
        binding.tvUpdateTime.setText(dateString);

        List<MarketGetBrokerHoldStockDetailsResonse.Databean.BrokerHoldStockDetailsRsVosbean> list = detailData.brokerHoldStockDetailsRsVos;
        // A missing or empty record list also shows the empty state without changing chartItems.
        if (list == null || list.isEmpty()) {
            binding.setIsEmpty(true);
            return;
        }

        binding.setIsEmpty(false);

        List<StockCCYDView.PricePoint> holdItems = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            String holdPctVal = "";
            String totalHoldVal = "";
            String totalHoldQtyVal = "";
            String tradeDateVal = "";
            String ccydQtyVal = "";
            if ((i + 1) <= size) {
                MarketGetBrokerHoldStockDetailsResonse.Databean.BrokerHoldStockDetailsRsVosbean item = list.get(i);
                // Each point is built from the record's percentage, closePrice, netChange (passed
                // twice) and tradeDate, with the numbers turned into strings by concatenation.
                holdPctVal = item.closePrice + "";
                ccydQtyVal = item.percentage + "";
                tradeDateVal = item.tradeDate;
                totalHoldVal = totalHoldQtyVal = item.netChange + "";
            }

            // Inserting at index 0 reverses the records: records A, B, C become points C, B, A.
            holdItems.add(0, new StockCCYDView.PricePoint(ccydQtyVal, holdPctVal, totalHoldVal, totalHoldQtyVal, tradeDateVal));

        }
        // chartItems and the chart get the same list, which keeps onLongItemRect's indexes aligned
        // with what is drawn.
        chartItems = holdItems;
        chartView.setData(holdItems);
    }

    public void setOnShareListener(OnShareClickListener listener) {
        // Used by the share icon click; with no listener set, the click does nothing.
        shareListener = listener;
    }

}
