/*
 * Shows one row holding either a share-capital change chart with a table (changeMode true) or a
 * buy-back table, with two buttons that open fuller views. The caller feeds pages through setData,
 * which sets needsRefresh and triggers a rebind. In change mode, onBindViewHolder rebuilds the
 * chart only while that flag is set, clearing it, and prepends each page's points to changeList.
 * The holder constructor must run first: it stores the binding, then sets titles, headers, the
 * inner StockHKBuyBackAdapter, click handlers and colors. Chart long presses position a tooltip,
 * and load-more requests go to LoadMoreListener.
 */
package com.ixnelia.quotes.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.service.market.response.BriefEquityChange;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockHkBuyBackAndChangeBinding;
import com.ixnelia.quotes.stock.activity.StockF10BuyBackAndChangeActivity;
import com.ixnelia.quotes.stock.view.StockF10ChangeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;
import unnamed.MarketTitles;

/**
 * Single-row adapter showing either the share-capital change chart (changeMode) or the buy-back
 * summary. The binding field is captured by the holder constructor. The binding's empty state
 * (isEmpty) is its Impl's showChange, under that name.
 */
public class StockF10GBBDAndGFHGAdapter extends BaseDelegateAdapter<StockF10GBBDAndGFHGAdapter.ViewHolder> implements StockF10ChangeView.OnItemSelectListener {
    public Context context;
    public StockHkBuyBackAndChangeBinding binding;
    public String market, stockCode;
    /**
     * Fixed at construction; it picks the title, the table headers, the inner adapter's mode and
     * the bind path.
     */
    public boolean changeMode = false;
    public int pageSize = 1;
    public int pageNo = 1;
    public StockHKBuyBackAdapter buyBackAdapter;
    /**
     * Raw rows of the latest page; in change mode each element is cast to
     * BriefEquityChange.DataDTO.
     */
    public List dataList = new ArrayList<>();
    public List summaryList = new ArrayList<>();

    public ItemBaseInfo itemInfo;
    /**
     * Set by setData and cleared by the next change-mode bind, so rebinds not caused by new data
     * leave the chart untouched.
     */
    public boolean needsRefresh = false;
    /**
     * Chart points in display order, gathered across pages; they are reset only when page 1
     * arrives.
     */
    public List<StockF10ChangeView.ChartPoint> changeList = new ArrayList<>();
    public LoadMoreListener listener;

    public StockF10GBBDAndGFHGAdapter(Context context, String stockCode,ItemBaseInfo itemInfo,String market, boolean changeMode) {
        this.context = context;
        this.market = market;
        this.stockCode = stockCode;
        this.itemInfo = itemInfo;
        this.changeMode = changeMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StockHkBuyBackAndChangeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_hk_buy_back_and_change, parent, false);
        return new ViewHolder(binding);
    }


    public void changeSkin() {
        applyTheme();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Fills the views in order from the list; the list must have at least as many entries as there
     * are views, or list.get throws IndexOutOfBoundsException.
     */
    public void setTexts(ArrayList<String> list, TextView... texts) {
        for (int i = 0; i < texts.length; i++) {
            texts[i].setText(list.get(i));
        }
    }

    /**
     * Besides colors, it swaps the status layout's empty-state drawable to match the skin.
     */
    public void applyTheme() {
        if (MarketTabConfig.isNightSkin) {
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            binding.layoutRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.layoutChange.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.layoutTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.layoutTableHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.layoutTable.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
        } else {
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            binding.layoutRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.layoutChange.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.layoutTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.layoutTableHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.layoutTable.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
        }
    }

    public void initView() {
        if (changeMode) {
            binding.layoutChange.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(context.getResources().getString(R.string.gubenbiandong));
        } else {
            binding.layoutChange.setVisibility(View.GONE);
            binding.tvTitle.setText(context.getResources().getString(R.string.gufenhuigou));
        }
        // The header texts depend on market and mode; the four header views take the first four
        // entries.
        ArrayList<String> list = MarketTitles.getDetailTitles(market, changeMode, false, context);
        setTexts(list, binding.tvHeader1, binding.tvHeader2, binding.tvHeader3, binding.tvHeader4);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.changeView.setOnItemSelectListener(this);
        // The inner adapter receives the dataList and summaryList objects held here at this
        // moment; setData later refreshes it through buyBackAdapter.setData.
        buyBackAdapter = new StockHKBuyBackAdapter(context, dataList, summaryList, changeMode, true);
        binding.recyclerView.setAdapter(buyBackAdapter);
        binding.statusLayout.bindView(binding.recyclerView);
    }
    private void initListener() {
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change mode opens the full change screen directly, while buy-back mode opens the
                // repurchase web page only through LoginNavigator.runAfterLogin.
                if(changeMode){
                    StockF10BuyBackAndChangeActivity.start(context,stockCode,market,itemInfo,changeMode);
                }else {
                    LoginNavigator.runAfterLogin(context, ()-> {
                        String stkcode = itemInfo.m_itemcode;
                        // The first character of m_itemcode is dropped before routing, so a
                        // six-character code becomes its last five characters.
                        if (!TextUtils.isEmpty(stkcode) && stkcode.length() > 0) {
                            stkcode = stkcode.substring(1, stkcode.length());
                        }
                        BaseRouteConfig.gotoWebShareRepurchase(stkcode, itemInfo.m_name, itemInfo.m_name);
                    });
                }
            }
        });
        binding.viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike moreButton, this button opens the repurchase page without the login step.
                if(changeMode){
                    StockF10BuyBackAndChangeActivity.start(context,stockCode,market,itemInfo,changeMode);
                }else {
                    String stkcode = itemInfo.m_itemcode;
                    if (!TextUtils.isEmpty(stkcode) && stkcode.length() > 0) {
                        stkcode = stkcode.substring(1, stkcode.length());
                    }
                    BaseRouteConfig.gotoWebShareRepurchase(stkcode, itemInfo.m_name, itemInfo.m_name);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(StockF10GBBDAndGFHGAdapter.ViewHolder holder, int position) {
        if (changeMode) {

            // Clears the refresh flag, so later binds that bring no new data return early without
            // rebuilding the chart.
            if (needsRefresh) {
                needsRefresh = false;
            } else {
                return;
            }
            List<StockF10ChangeView.ChartPoint> tempList = new ArrayList<>();
            // For a non-empty page, the empty state is hidden and points are built for this page.
            if(dataList !=null && dataList.size()>0){
                binding.setShowChange(false);
                binding.layoutContent.setVisibility(View.VISIBLE);
                int size = dataList.size();
                boolean isEmpty = false;
                for (int i = 0; i < size; i++) {
                    BriefEquityChange.DataDTO data = (BriefEquityChange.DataDTO) dataList.get(i);
                    // Dashes become slashes so the text matches the "yyyy/MM/dd HH:mm:ss" input
                    // pattern; the label keeps only the day part.
                    String month = JDate.getFormatDate(data.dateofChange.replace("-", "/"), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd");
                    // absent values arrive as the text "null"
                    String sharesValue = TextUtils.isEmpty("" + data.issuedcapH) ? "0" : ("" + data.issuedcapH);
                    if(TextUtils.equals(sharesValue,"null")){
                        sharesValue = "0";
                        // Only the page's first row decides isEmpty, which later hides the legend;
                        // a "null" value on any later row just becomes 0.
                        if (i == 0) {
                            isEmpty = true;
                        }
                    }
                    // The capital value gets the same "null" to 0 treatment but never affects
                    // isEmpty.
                    String cappedValue = TextUtils.isEmpty("" + data.issuedCapital) ? "0" : ("" + data.issuedCapital);
                    if(TextUtils.equals(cappedValue,"null")){
                        cappedValue = "0";
                    }
                    // Both texts must parse as floats; anything else makes Float.parseFloat throw
                    // NumberFormatException.
                    float value = Float.parseFloat(sharesValue);
                    float baseValue = Float.parseFloat(cappedValue);
                    // Inserting at index 0 reverses the page, so rows [A, B, C] become points [C,
                    // B, A].
                    tempList.add(0, new StockF10ChangeView.ChartPoint(value, month, baseValue));
                }
                // The page's points go in front of earlier pages: after page 1 gives [C, B, A], a
                // page 2 with [D, E] yields [E, D, C, B, A].
                changeList.addAll(0, tempList);
                // The chart gets the whole list built up so far, together with this page's number
                // and row count.
                binding.changeView.setData(stockCode, pageNo, size, changeList,isEmpty);
                if (!isEmpty) {
                    binding.layoutHLegend.setVisibility(View.VISIBLE);
                    binding.tvHLegend.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutHLegend.setVisibility(View.GONE);
                    binding.tvHLegend.setVisibility(View.GONE);
                }
            }else {
                // An empty page shows the empty state only if no earlier points exist, so an empty
                // later page keeps the chart.
                if(changeList == null || changeList.isEmpty()){
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.setShowChange(true);
                }
            }
            // Change mode returns here, so showSuccessState is reached only in buy-back mode with
            // a non-empty summaryList.
            return;

        } else {
            if (summaryList != null && !summaryList.isEmpty()) {
                binding.setShowChange(false);
                binding.layoutContent.setVisibility(View.VISIBLE);
            } else {
                binding.setShowChange(true);
                binding.layoutContent.setVisibility(View.GONE);
                return;
            }
        }
        showSuccessState();
    }

    private void showSuccessState() {
        binding.statusLayout.showSuccess();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(StockHkBuyBackAndChangeBinding binding) {
            super(binding.getRoot());
            // Must come before initView, initListener and changeSkin, which all read the adapter's
            // binding field.
            StockF10GBBDAndGFHGAdapter.this.binding = binding;
            binding.setIsNight(MarketTabConfig.isNightSkin);
            initView();
            initListener();
            changeSkin();
        }
    }

    /**
     * Takes each loaded page. Page 1 restarts both lists, while later pages keep changeList so
     * onBindViewHolder can prepend to it.
     */
    public void setData(List data, int pageNo, int pageSize) {
        needsRefresh = true;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        if (pageNo == 1) {
            // Skips clearing when the caller passes back the same list object, since clearing it
            // would empty the incoming data.
            if (dataList != null && dataList != data) {
                dataList.clear();
            }
            changeList.clear();
        }
        this.dataList = data;
        // The inner table refreshes only on the first page; later pages only extend the chart.
        if (buyBackAdapter != null && pageNo == 1) {
            buyBackAdapter.setData(dataList, summaryList, changeMode);
            buyBackAdapter.notifyDataSetChanged();
        }
        // Triggers the rebind that clears needsRefresh.
        notifyDataSetChanged();
    }

    @Override
    public void onItemLoadMore() {
        // Without a listener, the chart's load-more request is dropped.
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }


    @Override
    public void onLongItemRect(boolean show, boolean isLeft, int pos) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.layoutTip.getLayoutParams();
        // Both alignment rules are removed before one is added, so the tooltip never carries both
        // left and right alignment.
        if (isLeft) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        binding.layoutTip.setLayoutParams(params);
        if (show) {
            binding.layoutTip.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTip.setVisibility(View.GONE);
        }

        if (changeList != null && !changeList.isEmpty()) {
            // pos indexes changeList, the same list passed to changeView.setData, so the chart and
            // the tooltip agree on order.
            StockF10ChangeView.ChartPoint point = changeList.get(pos);
            // Each float is turned into text by string concatenation before being formatted
            // against the stock code.
            String issued = ReportBase.warrantCbbcFormatBigNum("" + point.value, false, stockCode, context);
            binding.tvTipIssuedH.setText(issued);
            String capped = ReportBase.warrantCbbcFormatBigNum("" + point.baseValue, false, stockCode, context);
            binding.tvTipIssuedCapital.setText(capped);
            binding.tvTipDate.setText(point.label);
        }
    }


}
