/*
 * Shows an ARK fund tracking page: a horizontal ticker list, an institution overview, and a chart
 * plus list of price, value and net cash flow per period. onCreateView inflates the binding, then
 * initView fills codes and builds the chart, adapters and refresh header, and initListener wires
 * the refresh, share and period controls, so binding and codes exist before any listener can fire.
 * First load, pull to refresh and a ticker change call requestOverview, which also calls
 * loadCashInOut; a period change calls loadCashInOut alone. The response is kept in
 * cashInOutResponse and turned by renderCashInOutChart into chartBeans and cashInOutItems, which
 * the chart callbacks read by index.
 */
package com.ixnelia.quotes.ark.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.bean.BaseSelectListPopBean;
import com.velverio.market.service.market.response.GetArkValueCashInOutNew;
import com.velverio.market.util.CommTextUtilsKtKt;
import com.velverio.market.util.pop.PopWinKTUtils;
import com.velverio.market.view.ARKAnalyseStockNumView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.base.BaseChartViewCallBack;
import com.ixnelia.chart.ChartViewAdapter;
import com.ixnelia.chart.easy.EasyMainChartDraw;
import com.ixnelia.options.ChartDrawOptions;
import com.ixnelia.options.ConfigChartOptions;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.adapter.ARKClloementAdapter;
import com.ixnelia.quotes.ark.adapter.ARKNameListAdapter;
import com.ixnelia.quotes.ark.bean.ArkAnalyseChartBean;
import com.ixnelia.quotes.ark.bean.BrieData;
import com.ixnelia.quotes.ark.utils.ArkClloementChart;
import com.ixnelia.quotes.databinding.ArkClloementFragmentBinding;
import com.ixnelia.quotes.ark.activity.ARKClloementChartActivity;
import com.ixnelia.quotes.stock.view.StockLineBarView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ArkDataCache;
import unnamed.ArkSourceHelper;
import unnamed.ArkTrackingApi;
import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements BaseChartViewCallBack so the chart's visible-range, landscape and long-press
 * callbacks are handled here; initView also passes this fragment to chartView.setOnClickListener.
 */
public class MarketArkClloementFragment extends BaseNewLazyFragment implements BaseChartViewCallBack {

    public ArkClloementFragmentBinding binding;
    public ChartViewAdapter chartAdapter;
    public ARKClloementAdapter clloementAdapter;
    /**
     * Last successful cash flow response; renderCashInOutChart reads only this field, so it must
     * be set before that method is called.
     */
    public GetArkValueCashInOutNew cashInOutResponse;
    // 图表列表
    public List<ArkAnalyseChartBean> chartBeans = new ArrayList<>();
    // 归模列表
    public List<ARKAnalyseStockNumView.StockNumItem> cashInOutItems = new ArrayList<>();
    public List<Object> pendingList = new ArrayList<>();
    /**
     * Adapter for the horizontal ticker strip, built over the same codes list, so codes must not
     * be replaced, only cleared and refilled.
     */
    public ARKNameListAdapter nameListAdapter;
    /**
     * Body text color for the intro text: color 333 by day, ccc when BaseConfig.IS_NIGHT_SKIN is
     * set; both initView and requestOverview pass it to introText.setContent.
     */
    public int textColor;

    public List<String> codes = new ArrayList<>();  //所有
    /**
     * Index into codes; index 0 is the leading R.string.suoyou entry and is always sent to the
     * server as an empty code.
     */
    public int selectedIndex = 0;//选中的

    public ArrayList<?> cachedList = new ArrayList<>();
    public ArrayList<?> tempList = new ArrayList<>();
    public ArrayList<?> arkSourceList = new ArrayList<>();

    public static MarketArkClloementFragment newInstance() {
        return new MarketArkClloementFragment();
    }

    private void changeSkin() {
    }

    /**
     * 基本数据初始化
     */
    private void initView() {
        // codes is cleared first because initView runs on every onCreateView; without it a
        // recreated view would append the tickers again.
        codes.clear();
        codes.addAll(ArkDataCache.getArkTickers());
        // When ArkDataCache has no tickers, a fixed list of eight tickers follows the leading
        // entry; otherwise the leading entry is inserted at position 0 so index 0 has the same
        // meaning in both cases.
        if (codes.size() == 0) {
            codes.add(context.getResources().getString(R.string.suoyou));
            codes.add("ARKF");
            codes.add("ARKG");
            codes.add("ARKK");
            codes.add("ARKQ");
            codes.add("ARKW");
            codes.add("ARKX");
            codes.add("PRNT");
            codes.add("IZRL");
        } else {
            codes.add(0, context.getResources().getString(R.string.suoyou));
        }
        // The chart gets its config, top chart options and draw options from ArkClloementChart,
        // with up and down colors taken from StockChgStyle.
        chartAdapter = new ChartViewAdapter();
        binding.chartView.setAdapter(chartAdapter);
        binding.chartView.setOnClickListener(this);
        StockChgStyle stockChgStyle = new StockChgStyle(context);
        ConfigChartOptions configChartOptions = ArkClloementChart.INSTANCE.getConfig();
        ChartDrawOptions main = ArkClloementChart.INSTANCE.getTopChart();
        ChartDrawOptions mainChartDraw = ArkClloementChart.INSTANCE.getChartDrawConfig(stockChgStyle.upColor, stockChgStyle.downColor);
        EasyMainChartDraw easyChartDraw = new EasyMainChartDraw(binding.chartView);
        binding.chartView.setConfigOptions(configChartOptions, easyChartDraw, main, mainChartDraw);

        // Reads a stored int with default 0; colorWalue becomes 1 only when that value is 0, so
        // the branch below runs only for a nonzero stored value and only when
        // BaseConfig.isIxneLia8() is true.
        int colorStatus = JPreferences.getInstance(context).getInt("hzldfg", 0);
        int colorWalue = 0;

        if (colorStatus == 0) {
            colorWalue = 1;
        }
        int up = context.getResources().getColor(R.color.jyb_base_color_red);
        int up2 = up;
        int down = context.getResources().getColor(R.color.jyb_base_color_red);
        int down2 = down;
        int up3 = context.getResources().getColor(R.color.jyb_base_color_green);
        int up4 = up3;
        int down3 = context.getResources().getColor(R.color.jyb_base_color_green);
        int down4 = down3;
        if (BaseConfig.isIxneLia8()) {
            //看涨，看跌，茶颜色
            if (colorWalue == 0) {
                up2 = context.getResources().getColor(R.color.jyb_base_color_green);
                down2 = context.getResources().getColor(R.color.jyb_base_color_green);
                up4 = context.getResources().getColor(R.color.jyb_base_color_red);
                down4 = context.getResources().getColor(R.color.jyb_base_color_red);

                // In night skin the up swatch gets down2 and the down swatch gets up4; by day up2
                // and down4; with this branch's colors those are green and red in both cases.
                if(BaseConfig.IS_NIGHT_SKIN){
                    binding.upColorView.setBackgroundColor(down2);
                    binding.downColorView.setBackgroundColor(up4);
                }else {
                    binding.upColorView.setBackgroundColor(up2);
                    binding.downColorView.setBackgroundColor(down4);
                }
            }
        }

        //看涨
        binding.upColorView.setBackgroundColor(stockChgStyle.upColor);
        //看跌
        binding.downColorView.setBackgroundColor(stockChgStyle.downColor);

        nameListAdapter = new ARKNameListAdapter(context, codes, 0, new ARKNameListAdapter.ARKNameSelectListener() {
            @Override
            public void click(int index) {
                // A tap on the already selected ticker does nothing; otherwise the cursor resets
                // to -1 and both requests run with scroll false, so the chart and list are
                // replaced rather than extended.
                if (selectedIndex != index) {
                    setSelectedIndex(index);
                    setRequestCursor(-1);
                    String code = codes.get(selectedIndex);
                    // Index 0 maps to an empty code, the same value onCreateView sends on first
                    // load.
                    code = selectedIndex == 0 ? "" : code;
                    requestOverview(code, false);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        binding.nameListView.setLayoutManager(linearLayoutManager);
        binding.nameListView.setAdapter(nameListAdapter);

        // The list adapter shares cashInOutItems, which renderCashInOutChart fills in place before
        // calling update.
        clloementAdapter = new ARKClloementAdapter(context, cashInOutItems);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.cashFlowListView.mRecycleView.setLayoutManager(linearLayoutManager2);
        binding.cashFlowListView.mRecycleView.setAdapter(clloementAdapter);
        binding.cashFlowListView.mRecycleView.setHasFixedSize(true);
        // The inner list has both pull to refresh and load more turned off; refreshing is done
        // only by the outer refreshLayout.
        binding.cashFlowListView.setCanLoadMore(false);//设置不可上拉加载更多
        binding.cashFlowListView.setCanRefresh(false);
        binding.cashFlowListView.getRefreshLayout().setEnableLoadMore(false);

        textColor = context.getResources().getColor(R.color.jyb_base_color_333);
        if (BaseConfig.IS_NIGHT_SKIN)
            textColor = context.getResources().getColor(R.color.jyb_base_color_ccc);
        // Until the overview arrives, the intro shows whatever
        // StringHelper.getBeanStringSpecification returns for an empty string.
        binding.introText.setContent(StringHelper.getBeanStringSpecification(""), 1,
                textColor, textColor, BaseConfig.IS_NIGHT_SKIN);
        VersionConfigUtils.setShareNeedVisibility(binding.shareView);

        SmartRefreshHeaderView smartRefreshHeaderView = new SmartRefreshHeaderView(context, false);
        smartRefreshHeaderView.changeSkin();
        //Footer
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setRefreshHeader(smartRefreshHeaderView);
        binding.refreshLayout.setEnableRefresh(true);
        // Only pull to refresh is enabled on the outer layout; the footer is set, yet load more
        // stays off.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void initListener() {
        binding.refreshLayout.U(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh reloads from the first page for the current ticker, with the
                // same empty code rule for index 0 as a ticker tap.
                setRequestCursor(-1);
                String code = codes.get(selectedIndex);
                code = selectedIndex == 0 ? "" : code;
                requestOverview(code, false);
            }
        });

        binding.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getShareContext returns the fragment's context, which is cast to Activity here.
                shareScreenshot((Activity) getShareContext());
            }
        });

        binding.cashFlowListView.getRefreshLayout().U(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        binding.periodText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists three periods with the current periodType marked as selected; on
                // a pick the type and label are updated, the cursor resets, and only the cash flow
                // data is reloaded, since the overview does not depend on the period.
                PopWinKTUtils.INSTANCE.showBaseListPop(getPopupContext(), v, buildPeriodOptions(periodType), new Function1<BaseSelectListPopBean, Unit>() {
                    @Override
                    public Unit invoke(BaseSelectListPopBean baseSelectListPopBean) {
                        String selectName = baseSelectListPopBean.getName();
                        setPeriodType(baseSelectListPopBean.getType());
                        binding.periodText.setText(selectName);
                        setRequestCursor(-1);
                        String code = codes.get(selectedIndex);
                        code = selectedIndex == 0 ? "" : code;
                        loadCashInOut(code, false);
                        return null;
                    }
                });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated first because initView and initListener both use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.ark_clloement_fragment, container, false);
        initView();
        initListener();
        arkSourceList = ArkSourceHelper.instance.getSourceList(getContext());
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        changeSkin();
        // The loading dialog opened here is closed by loadCashInOut's callbacks, on success or
        // failure.
        showLoadingDialog(getContext());
        // First load requests with an empty code, matching selectedIndex 0.
        requestOverview("", false);
        return binding.getRoot();
    }

    /**
     * Paging cursor sent with each cash flow request; every fresh load resets it to -1 first.
     */
    public int requestCursor = -1;
    /**
     * Number of records asked for per cash flow request.
     */
    public int pageSize = 60;

    /**
     * Period sent to the server; 1, 2 and 3 match the three entries from buildPeriodOptions, and 1
     * is the default.
     */
    public int periodType = 1;

    // 请求机构概况，随后加载资金流向
    public final void requestOverview(String code, boolean scroll) {
        // The overview request takes no ticker, so code and scroll only reach loadCashInOut, which
        // is started right after this call without waiting for the overview.
        ArkTrackingApi.getInstance().getUs13fOverview(JybApiUtils.getRequestSmart(), new BaseCacheCallBack<BrieData>() {
            @Override
            public void onFinish(BrieData f13BrieData, boolean b) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // Fields are written only when the response, its data and the overview object are
                // all present; otherwise the previous texts stay.
                if (f13BrieData != null && f13BrieData.getData() != null && f13BrieData.getData().getOverviewVoResp() != null) {
                    binding.introText.setContent(StringHelper.getBeanStringSpecification(f13BrieData.getData().getOverviewVoResp().getInstitutionIntro()), 1, textColor, textColor, BaseConfig.IS_NIGHT_SKIN);
                    binding.nameEnText.setText(StringHelper.getBeanStringSpecification(f13BrieData.getData().getOverviewVoResp().getNameEn()));
                    binding.nameCnText.setText(StringHelper.getBeanStringSpecification(f13BrieData.getData().getOverviewVoResp().getNameCn()));
                    binding.registPlaceText.setText(StringHelper.getBeanStringSpecification(f13BrieData.getData().getOverviewVoResp().getInstitutionRegistpalce()));
                    binding.phoneText.setText(StringHelper.getBeanStringSpecification(f13BrieData.getData().getOverviewVoResp().getInstitutionPhone()));
                    binding.addressText.setText(StringHelper.getBeanStringSpecification(f13BrieData.getData().getOverviewVoResp().getInstitutionAddress()));
                    binding.fundUrlText.setText(StringHelper.getBeanStringSpecification(f13BrieData.getData().getOverviewVoResp().getInstitutionFundurl()));
                }

            }

            @Override
            public void onFailure(String message) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
        // 资金流向
        loadCashInOut(code, scroll);
    }

    public final void loadCashInOut(String code, boolean scroll) {
        // The chart's loading view is closed in both callbacks, so each call must end in one of
        // them.
        binding.chartView.showLoading();
        ArkTrackingApi.getInstance().getArkValueCashInOut(JybApiUtils.getRequestSmart(), code, requestCursor, pageSize, periodType, new BaseCacheCallBack<GetArkValueCashInOutNew>() {
            @Override
            public void onFinish(GetArkValueCashInOutNew getArkValueCashInOutNew, boolean b) {
                // Both refresh layouts are finished on success and failure, so a spinner started
                // from either one always stops.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                binding.cashFlowListView.getRefreshLayout().finishRefresh();
                binding.cashFlowListView.getRefreshLayout().finishLoadMore();
                dismissLoadingForChart();
                binding.chartView.closeLoading();
                // A null response or null data keeps the old cashInOutResponse and leaves the
                // chart unchanged.
                if (getArkValueCashInOutNew != null && getArkValueCashInOutNew.data != null) {
                    cashInOutResponse = getArkValueCashInOutNew;
                    renderCashInOutChart(scroll);
                }
            }

            @Override
            public void onFailure(String message) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                binding.cashFlowListView.getRefreshLayout().finishRefresh();
                binding.cashFlowListView.getRefreshLayout().finishLoadMore();
                dismissLoadingForData();
                binding.chartView.closeLoading();
            }
        });
    }

    public final void renderCashInOutChart(boolean scroll) {
        // Returns without touching any list when there is no response or no record list, so old
        // data stays on screen.
        if (cashInOutResponse == null) {
            return;
        }
        if (cashInOutResponse.data == null || cashInOutResponse.data.valueCashInOutDataVos == null) {
            return;
        }
        // With scroll false the lists are cleared and rebuilt from this response alone; with
        // scroll true the new records are put in front of the old ones.
        if (!scroll) {
            chartBeans.clear();
            cashInOutItems.clear();
        }
        // Any long-press panel is hidden because its index would not match the rebuilt lists.
        binding.infoLayout.setVisibility(View.GONE);
        List<ARKAnalyseStockNumView.StockNumItem> temps = new ArrayList<>();
        List<StockLineBarView2.StockItem> stockItems = new ArrayList<>();
        List<ArkAnalyseChartBean> items = new ArrayList<>();
        for (int i = 0; i < cashInOutResponse.data.valueCashInOutDataVos.size(); i++) {
            ARKAnalyseStockNumView.StockNumItem temp = new ARKAnalyseStockNumView.StockNumItem();
            // The list item always keeps the full year/month/day date, while the chart label is
            // shortened to month/day when the date is in the current year; for a date in an
            // earlier year both keep the year.
            String timeWithMonth = JDate.getMyMonthTime(cashInOutResponse.data.valueCashInOutDataVos.get(i).tradeDate, "yyyy-mm-dd", "yyyy/mm/dd");
            temp.date = timeWithMonth;
            if (JDate.isThisYear(cashInOutResponse.data.valueCashInOutDataVos.get(i).tradeDate, "yyyy-mm-dd")) {
                timeWithMonth = JDate.getMyMonthTime(cashInOutResponse.data.valueCashInOutDataVos.get(i).tradeDate, "yyyy-mm-dd", "mm/dd");
            }

            temp.price = JNumber.getFloat(cashInOutResponse.data.valueCashInOutDataVos.get(i).price);
            temp.cashInOut = JNumber.getFloat(cashInOutResponse.data.valueCashInOutDataVos.get(i).cashInOut);
            temp.value = JNumber.getFloat(cashInOutResponse.data.valueCashInOutDataVos.get(i).value);

            StockLineBarView2.StockItem stockItem = new StockLineBarView2.StockItem(
                    cashInOutResponse.data.valueCashInOutDataVos.get(i).price,
                    cashInOutResponse.data.valueCashInOutDataVos.get(i).value,
                    cashInOutResponse.data.valueCashInOutDataVos.get(i).cashInOut,
                    cashInOutResponse.data.valueCashInOutDataVos.get(i).cashInOut,
                    timeWithMonth);
            // Each chart bean carries price in aa, value in bb and cash flow in cc, with the label
            // computed above.
            ArkAnalyseChartBean bean = new ArkAnalyseChartBean("", "NNN");
            bean.setAa(cashInOutResponse.data.valueCashInOutDataVos.get(i).price);
            bean.setBb(cashInOutResponse.data.valueCashInOutDataVos.get(i).value);
            bean.setCc(cashInOutResponse.data.valueCashInOutDataVos.get(i).cashInOut);
            bean.setDate(timeWithMonth);
            items.add(bean);
            stockItems.add(stockItem);
            temps.add(temp);
        }
        // items and temps are reversed together so the chart beans and list items keep the same
        // index order; the chart callbacks rely on that, since they use chart indexes to read
        // cashInOutItems.
        Collections.reverse(items);
        Collections.reverse(temps);
        // Inserting at 0 places the new records before existing ones; for example, a response A,
        // B, C becomes C, B, A and sits in front of whatever was already there.
        chartBeans.addAll(0, items);
        cashInOutItems.addAll(0, temps);
        if (cashInOutItems.size() > 0) {
            // The last list item is shown as the latest value, formatted with two decimals by
            // ReportBase.
            binding.latestScaleText.setText(context.getResources().getString(R.string.zuixinguimo) + ReportBase.FormatBigNumKeepTwo("" + cashInOutItems.get(cashInOutItems.size() - 1).value, false, "", context));
        }
        if (!scroll) {
            // A fresh load resets the chart before setting the full data; a scroll load passes
            // chartBeans to addLeftData instead.
            binding.chartView.resetting();
            chartAdapter.setItemData(chartBeans);
        } else {
            chartAdapter.addLeftData(chartBeans, false);
        }
        binding.chartView.closeLoading();
        clloementAdapter.update(cashInOutItems);
    }

    @Override
    public void onDrawingDataCount(int startIndex, int endIndex) {
        List<ARKAnalyseStockNumView.StockNumItem> lists = cashInOutItems;
        // Runs only for a non-empty list and an end index above 1; the cash flows from startIndex
        // to endIndex inclusive are summed.
        if (lists != null && !lists.isEmpty() && endIndex > 1) {
            String timeStart = "";
            String timeEnd = "";
            float cashInOutCount = 0.00f;
            for (int k = startIndex; k <= endIndex; k++) {
                ARKAnalyseStockNumView.StockNumItem bean = cashInOutItems.get(k);
                // The start date comes from startIndex and the end date from endIndex; for start
                // 3, end 7 the text shows item 3's date, a tilde and item 7's date, with the sum
                // of five flows.
                if (k == startIndex) {
                    //起始日期
                    timeStart = bean.date;
                } else if (k == endIndex) {
                    timeEnd = bean.date;
                }
                cashInOutCount = cashInOutCount + bean.cashInOut;
            }
            String time = timeStart + "~" + timeEnd;
            String temp = context.getString(R.string.ark_tjsj_date, time);
            String temp2 = "";
            // The total is formatted with two decimals, then colored by sign via getColorByPrice
            // and enlarged 1.1 times inside the statistics text.
            temp2 = CommTextUtilsKtKt.toFormatBigNumKeepTwo2(cashInOutCount + "", "NNN", false);
            binding.statisticsText.setText(temp + temp2 + context.getString(R.string.us_dollar));
            CommTextUtilsKtKt.setTextColorAndSizeAtPosition(binding.statisticsText, temp2, StockUnitUtils.INSTANCE.getColorByPrice(cashInOutCount), 1.1f);
        }
    }

    @Override
    public void onClickLandscapeScreen() {
        // The landscape screen gets the current ticker index and period so it can load the same
        // data.
        ARKClloementChartActivity.intentMe(context, selectedIndex, periodType);
    }

    @Override
    public void onLongTouchShowInfo(Object o, int index, boolean alignLeft, boolean showAnyway) {
        // An index of -1, or one past the list size when showAnyway is false, hides the panel;
        // otherwise the panel is shown and filled for that index.
        if (index == -1 || (index > cashInOutItems.size() && !showAnyway)) {
            binding.infoLayout.setVisibility(View.GONE);
        } else {
            binding.infoLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.infoLayout.getLayoutParams();
            // Any exception while filling the panel is caught and ignored, leaving the panel
            // visible with its earlier contents.
            try {
                ARKAnalyseStockNumView.StockNumItem stockItem = cashInOutItems.get(index);
                // Both horizontal rules are removed before one is added, so the panel is anchored
                // to exactly one side.
                if (alignLeft) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                binding.infoLayout.setLayoutParams(layoutParams);
                binding.priceText.setText("" + JNumber.keepTDecimal(stockItem.price));
                binding.valueText.setText(ReportBase.formatBigNumKeepTwo("" + stockItem.value, false, "", context));
                binding.dateText.setText(JDate.getMyMonthTime(stockItem.date, "yyyy-mm-dd", "yyyy/mm/dd"));

                // The label is changed only when the flow text is not "--"; a positive flow gets
                // the zijinshengoujingzhi label, zero or negative the zijinshuhuijingzhi label.
                if (!TextUtils.equals(StringHelper.getValueNotNullReturnGG("" + stockItem.cashInOut), "--")) {
                    if (stockItem.cashInOut > 0) {
                        binding.cashInOutLabel.setText(R.string.zijinshengoujingzhi);
                    } else {
                        binding.cashInOutLabel.setText(R.string.zijinshuhuijingzhi);
                    }
                }
                binding.cashInOutText.setText(ReportBase.formatBigNumKeepTwo("" + stockItem.cashInOut, false, "", context));
                // The flow text is colored by sign through getColorByPrice.
                binding.cashInOutText.setTextColor(StockUnitUtils.INSTANCE.getColorByPrice(stockItem.cashInOut));
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    public void shareScreenshot(Activity context) {
        // The capture runs after a 50 delay through RxJavaUtils.delayTime, and the share button is
        // hidden first so it does not appear in the image.
        RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long aLong) {
                        try {
                            binding.shareView.setVisibility(View.GONE);
                            ShareParam param = new ShareParam();

                            List<Bitmap> shotBit = new ArrayList<>();
                            Bitmap infoBit = JImageUtil.getCanvasShotView(binding.shotLayout);
                            shotBit.add(infoBit);
                            if (cashInOutItems != null && cashInOutItems.size() > 0) {
                                // At most 10 list rows are drawn into the image: 25 items give 10
                                // rows, 4 items give 4.
                                int sum = cashInOutItems.size() < 10 ? cashInOutItems.size() : 10;
                                Bitmap rvBit = JImageUtil.recycler2Bitmap(binding.cashFlowListView.mRecycleView, sum);
                                if (rvBit != null) {
                                    shotBit.add(rvBit);
                                }
                            }

                            // The header capture and the optional list capture are joined by
                            // getBigBitmap into one image for the share dialog.
                            Bitmap bitmap = JImageUtil.getBigBitmap(shotBit);
                            param.setOrgBitmap(bitmap);
                            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                            param.setNeedMZSMInFoot(true);
                            param.setNight(MarketTabConfig.isNightSkin);
                            param.setTitleText(getHostContext().getResources().getString(R.string.guimoshenshunfenxiang));
                            BaseRouteService.showTOPQRcodeShareDialog(context, param, null);
                            // The share button is made visible again on both the normal path and
                            // the exception path.
                            binding.shareView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            binding.shareView.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
    }

    /**
     * Builds the three period entries with types 1, 2 and 3; the one equal to type is marked
     * selected, so a periodType of 2 marks the second entry.
     */
    public final List<BaseSelectListPopBean> buildPeriodOptions(int type) {
        List<BaseSelectListPopBean> listPopBean = new ArrayList<>();
        listPopBean.add(new BaseSelectListPopBean(1, context.getString(R.string.base_rixian), type == 1, true));
        listPopBean.add(new BaseSelectListPopBean(2, context.getString(R.string.base_zhouxian), type == 2, true));
        listPopBean.add(new BaseSelectListPopBean(3, context.getString(R.string.base_yuexian), type == 3, true));
        return listPopBean;
    }


    private Context getPopupContext() {
        return context;
    }
    private Context getHostContext() {
        return context;
    }

    private void dismissLoadingForData() {
        closeLoadingDialog();
    }

    private void dismissLoadingForChart() {
        closeLoadingDialog();
    }

    private Context getShareContext() {
        return context;
    }

    /**
     * Called from the period popup before the cursor reset and the reload, so the next request
     * uses the new period.
     */
    void setPeriodType(int value) {
        this.periodType = value;
    }

    void setRequestCursor(int value) {
        this.requestCursor = value;
    }

    /**
     * Set before the cursor reset and request, so codes.get(selectedIndex) in the click handler
     * reads the new ticker.
     */
    void setSelectedIndex(int value) {
        this.selectedIndex = value;
    }


}
