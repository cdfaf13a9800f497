/*
 * Shows one industry's fund flow for the GGT, SGT or HGT market type: a chart on top and a
 * sortable list of the industry's stocks below. onCreate reads the launch extras and builds the
 * views, then initData fills chartData for the market type and starts the live minute chart load
 * and the list load. Two interval timers keep the screen current: chartTimer re-requests the list
 * and restarts after each successful list load, while dataTimer re-runs loadAllData for the minute
 * chart and is stopped when a historical period is chosen. marketId, indexCode, chartData and
 * items are shared by all these callbacks, so setupMarketConfig must run before any chart load.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol;
import com.velverio.market.service.stockSocket.request.RequestRDSOLTime;
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.IndustryListActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketMoneyChartListAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyTrendChart;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyTrendChartNow;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyTrendList;
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppConfig;
import unnamed.KlineChartPrefs;
import unnamed.MarketFlowService;
import unnamed.MarketPromptViewHolder;
import unnamed.Subscribable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestHandle;

/**
 * 本地板块行业
 */
public class IndustryListActivity extends MarketBaseActivity implements MarketMoneyChartListAdapter.MarketMoneyChartItemClickListener {
    /**
     * Used inside anonymous listeners, where this would be the listener, to hand the activity to
     * the share dialog.
     */
    public IndustryListActivity self = this;
    public Drawable upDrawable;
    public Drawable downDrawable;
    public Drawable centerDrawable;
    /**
     * Static, so it is shared by every instance; initData resets it. loadList sends sortType 1
     * only for direction 1, so -1 and 0 both go out as 0.
     */
    public static int sortDirection = -1;  // 排序方向: -1、0、1
    /**
     * Static as well; initData resets it to 1 on each launch, matching sortTitleIndex.
     */
    public static int sortColumn = 1;
    /**
     * Instance copy of the last clicked column, 1-based into titleViews; clickTitleSort compares
     * the new click against it to decide between flipping direction and switching column.
     */
    public int sortTitleIndex = 1;
    public ArrayList<TextView> titleViews = new ArrayList<>();
    /**
     * The list the adapter was built with; loadList appends each response page to it, or replaces
     * its contents when needClearList is set.
     */
    public List<ResponseMoneyTrendList.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Historical chart points; after the first loadTrendChart it is the same list object as
     * chartData.series.items.
     */
    public List<FundFlowData.FlowSeries.FlowPoint> chartItems = new ArrayList<>();
    public MarketMoneyChartListAdapter adapter;
    /**
     * Also 30, 60 or 180 from the radio group; 1 routes loads through loadAllData (minute chart),
     * any other value through loadTrendChart, which sends it to the service.
     */
    public int period = 1;  // 默认实时资金和实时成交额 即 1
    public String rankCode = "";  // 行业code
    public String fsCode = "";  // 分时图code
    public String rankName = "";  // 行业name
    public String marketType = "";  // 市场类型: GGT(港股通), SGT(深股通), HGT(沪股通)
    public int pageIndex = 0;
    public int pageSize = 100;
    public boolean isLoadMore = false;
    /**
     * Set by each chartTimer tick and by clickTitleSort; while true, loadList's callback clears
     * items before adding the new rows.
     */
    public boolean needClearList = false;
    public SmartRefreshLayout refreshLayout;
    public LoadingDialog loadingDialog;
    public IndustryListActivityBinding binding;

    /**
     * Chosen by setupMarketConfig from marketType and sent as a string in every service call;
     * loadTrendNow and loadTrendChart also use it to pick which chart group or point fields get
     * the data.
     */
    public int marketId = 1;  // 1为港股通, 6为深股通, 5为沪股通
    /**
     * Overwritten by loadOlTimeChart from the group visibilities before each minute request;
     * requestOlTime reads it at call time.
     */
    public String indexCode = "EHSI";
    public SmartRefreshHeaderView headerView;
    public FundFlowData chartData = new FundFlowData();
    public Disposable chartTimer;
    public Disposable dataTimer;
    /**
     * 13 * 1000 = 13000, the chartTimer interval; despite the name, that timer reloads the stock
     * list.
     */
    public int chartRefreshInterval = 13 * 1000;
    /**
     * 50 * 1000 = 50000, the dataTimer interval; that timer re-runs loadAllData for the live
     * minute chart.
     */
    public int listRefreshInterval = 50 * 1000;
    /**
     * Starts true, so the first onResume after onCreate does not start timers; the first
     * successful loadList and loadAllData start them instead.
     */
    public boolean isResumed = true;
    public boolean isZht = true;
    /**
     * Set by setupMarketConfig (240, or 330 for GGT) and sent with each minute-trend request.
     */
    public int minuteCount = 0;


    /**
     * The extra keys must match those read in onCreate, including the "isZHT" spelling;
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void launch(Context context, String rankCode, String fsCode, String rankName, String marketType, boolean isZht) {
        Intent intent = new Intent(context, IndustryListActivity.class);
        intent.putExtra("rankCode", rankCode);
        intent.putExtra("fsCode", fsCode);
        intent.putExtra("rankName", rankName);
        intent.putExtra("marketType", marketType);
        intent.putExtra("isZHT", isZht);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras come back null; marketType in particular must be present, because
        // setupMarketConfig calls equals on it.
        rankCode = intent.getStringExtra("rankCode");
        fsCode = intent.getStringExtra("fsCode");
        rankName = intent.getStringExtra("rankName");
        marketType = intent.getStringExtra("marketType");
        // Defaults to false when the extra is absent, which makes showPrompt build the prompt
        // holder.
        isZht = intent.getBooleanExtra("isZHT", false);

        // The layout binds isNight and the activity itself, so layout expressions can call public
        // methods such as clickTitleSort.
        binding = DataBindingUtil.setContentView(this, R.layout.industry_list_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        setTitleBackPress();
        setStatusBarTheme();

        if (!TextUtils.isEmpty(rankName)) {
            binding.titleBar.setTitle(rankName);
        }

        // Order matters: initView creates headerView, refreshLayout and titleViews; changeSkin
        // then needs headerView and loads the sort arrows; initListener attaches to refreshLayout;
        // initData starts the loads.
        initView();
        changeSkin();
        initListener();
        initData();

        if (VersionBConfig.isNeedShare()) {
            binding.titleBar.setRightVisibility(View.VISIBLE);
        } else {
            binding.titleBar.setRightVisibility(View.GONE);
        }
    }

    /**
     * Uses AppConfig.isNightSkin for the tab backgrounds and arrow drawables, while tabChangeSkin
     * reads BaseConfig.IS_NIGHT_SKIN for text colors.
     */
    private void changeSkin() {
        tabChangeSkin(period);
        headerView.changeSkin();
        if (AppConfig.isNightSkin) {
            binding.rbSs.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.rbYr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbWr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbEsr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            // 排序箭头
            upDrawable = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downDrawable = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerDrawable = getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            upDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
            downDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
            centerDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.rbSs.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbYr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbWr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.rbEsr.setBackgroundResource(R.drawable.street_goods_midday_bg);
        }
    }

    private void initView() {
        loadingDialog = new LoadingDialog(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // Checked before initListener attaches the change listener, so this does not trigger a
        // load; initData does the first load.
        binding.rgPeriod.check(R.id.rb_ss);  // 默认实时资金和实时成交额 即 1

        // The adapter gets the same items list that loadList later fills.
        adapter = new MarketMoneyChartListAdapter(context, items);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.stateView.bindView(binding.recyclerView);

        refreshLayout = binding.refreshLayout;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        // SmartRefreshLayout calls; the header must exist before changeSkin calls
        // headerView.changeSkin.
        refreshLayout.setRefreshHeader(headerView);

        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        refreshLayout.H(true);
        refreshLayout.G(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        // Must run before any clickTitleSort call, which indexes titleViews by column minus one.
        addsTextviews();
    }

    /**
     * Order fixes the 1-based column index used by clickTitleSort: 1 is firstSortText, 2 is
     * secondSortText.
     */
    private void addsTextviews() {
        titleViews.add(binding.firstSortText);
        titleViews.add(binding.secondSortText);
    }

    private void initListener() {
        binding.titleBar.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 截图时隐藏
                binding.viewHideOnShare.setVisibility(View.GONE);

                ShareParam shareParam = new ShareParam();
                String which = rankName + "-" + context.getString(R.string.shishizijinliuxiang);
                shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.refreshLayout));
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setNeedMZSMInFoot(true);
                shareParam.setNeedTitleDate(true);
                shareParam.setNight(AppConfig.isNightSkin);
                shareParam.setTitleText(which);
                BaseRouteService.showTOPQRcodeShareDialog(self, shareParam, null);
                // Restored right after the dialog call, so the view is missing only while the
                // screenshot of refreshLayout is taken.
                binding.viewHideOnShare.setVisibility(View.VISIBLE);
            }
        });

        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;  // 置0
                // A pull-to-refresh reloads only the chart for the current period; the list is
                // refreshed by chartTimer and clickTitleSort.
                if (period == 1) {
                    loadAllData();
                } else {
                    loadTrendChart();
                }
            }
        });
        binding.rgPeriod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the four radio ids to periods 1, 30, 60 and 180; an unknown id keeps the
                // previous period but still reloads.
                if (checkedId == R.id.rb_ss) {
                    period = 1;
                } else if (checkedId == R.id.rb_yr) {
                    period = 30;
                } else if (checkedId == R.id.rb_wr) {
                    period = 60;
                } else if (checkedId == R.id.rb_esr) {
                    period = 180;
                }
                tabChangeSkin(period);
                if (period == 1) {
                    loadAllData();
                } else {
                    loadTrendChart();
                }
            }
        });
    }

    private void initData() {
        // 重置排序方向
        sortDirection = -1;
        // Matches the initial sortTitleIndex of 1, so the first list request sorts by the first
        // column with sortType 0.
        sortColumn = 1;
        if (!TextUtils.isEmpty(rankName)) {
            binding.tvRankName.setText(rankName);
        }

        // 初始化图表配置, 再加载分时数据和列表
        setupMarketConfig();
        // loadAllData draws the live minute chart and starts dataTimer; loadList fills the list
        // and, on success, starts chartTimer.
        loadAllData();
        loadList();
    }

    private void tabChangeSkin(int period) {
        int colorGray333 = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int colorGray999 = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int colorGrayCCC = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);

        // Selected tab text is 333 by day and ccc at night; unselected is always 999.
        int colorSelect = colorGray333;
        int colorUnSelect = colorGray999;
        if (BaseConfig.IS_NIGHT_SKIN) {
            colorSelect = colorGrayCCC;
        }

        // Only 1, 30, 60 and 180 change colors; any other period leaves the tab text as it was.
        if (period == 1) {
            // 实时资金和实时成交额
            binding.rbSs.setTextColor(colorSelect);
            binding.rbYr.setTextColor(colorUnSelect);
            binding.rbWr.setTextColor(colorUnSelect);
            binding.rbEsr.setTextColor(colorUnSelect);
        } else if (period == 30) {
            binding.rbSs.setTextColor(colorUnSelect);
            binding.rbYr.setTextColor(colorSelect);
            binding.rbWr.setTextColor(colorUnSelect);
            binding.rbEsr.setTextColor(colorUnSelect);
        } else if (period == 60) {
            binding.rbSs.setTextColor(colorUnSelect);
            binding.rbYr.setTextColor(colorUnSelect);
            binding.rbWr.setTextColor(colorSelect);
            binding.rbEsr.setTextColor(colorUnSelect);
        } else if (period == 180) {
            binding.rbSs.setTextColor(colorUnSelect);
            binding.rbYr.setTextColor(colorUnSelect);
            binding.rbWr.setTextColor(colorUnSelect);
            binding.rbEsr.setTextColor(colorSelect);
        }
    }


    /**
     * Must run before the chart loads: the group visibilities set here decide indexCode in
     * loadOlTimeChart, and marketId decides where loadTrendNow stores entries. A marketType other
     * than GGT, SGT or HGT leaves marketId at 1 with no groups or session bounds.
     */
    public final void setupMarketConfig() {
        FundFlowData.FlowSeries series = new FundFlowData.FlowSeries();
        chartData.series = series;
        // A fresh series replaces any earlier one, and the chart title is today's date.
        chartData.title = JDate.getCurrentDateFormat("yyyy/MM/dd");

        // 交易时段
        List<List<Integer>> xAxisItems = new ArrayList<>();
        List<Integer> xAxisBounds = new ArrayList<>();
        List<Integer> yAxisBounds = new ArrayList<>();
        xAxisItems.add(xAxisBounds);
        xAxisItems.add(yAxisBounds);
        // lowerItems holds two lists, the first session's start and end and then the second
        // session's.
        chartData.lowerItems = xAxisItems;
        chartData.expanded = false;
        // The default fits the A-share sessions below: 9:30 to 11:30 is 120 minutes and 13:00 to
        // 15:00 is 120, so 240. GGT's 9:30 to 12:00 (150) plus 13:00 to 16:00 (180) gives 330.
        minuteCount = 240;
        if (marketType.equals("GGT")) {
            minuteCount = 330;
            // 港股行业
            marketId = 1;
            // GGT is the only branch that sets chartData.visible true, which loadOlTimeChart uses
            // to choose the index code.
            chartData.visible = true;
            chartData.hasData = false;
            chartData.superLargeGroup.visible = true;
            chartData.superLargeGroup.level = context.getResources().getColor(R.color.jyb_base_color_308);
            chartData.superLargeGroup.name = rankName;
            chartData.smallGroup.visible = true;
            chartData.smallGroup.name = context.getString(R.string.heng_sheng_zhi_shu);
            chartData.smallGroup.level = context.getResources().getColor(R.color.line_zht_color);
            binding.tvIndexName.setText(context.getString(R.string.heng_sheng_zhi_shu));

            // 上午时间段边界
            xAxisBounds.add(93000);
            xAxisBounds.add(120000);
            // 下午时间段边界
            yAxisBounds.add(130000);
            yAxisBounds.add(160000);
            // Without permission for this index, its name and legend are hidden; loadOlTimeChart
            // also skips the index request in that case.
            if (!MarketDataAuthorityControl.isShowHKIndexDataInRealMarket("EHSI")) {
                binding.tvIndexName.setVisibility(View.GONE);
                binding.indexLegend.setVisibility(View.GONE);
            } else {
                binding.tvIndexName.setVisibility(View.VISIBLE);
                binding.indexLegend.setVisibility(View.VISIBLE);
            }
        } else if (marketType.equals("SGT")) {
            // 深股通
            marketId = 6;
            // SGT draws the industry on totalGroup and its index on turnoverGroup; loadOlTimeChart
            // keys on netGroup not being visible to pick the SGT index code.
            chartData.visible = false;
            chartData.hasData = true;
            chartData.totalGroup.visible = true;
            chartData.totalGroup.level = context.getResources().getColor(R.color.jyb_base_color_308);
            chartData.totalGroup.name = rankName;
            chartData.turnoverGroup.visible = true;
            chartData.turnoverGroup.name = context.getString(R.string.shen_zheng_zhi_shu);
            chartData.turnoverGroup.level = context.getResources().getColor(R.color.line_zht_color);
            binding.tvIndexName.setText(context.getString(R.string.shen_zheng_zhi_shu));

            // 上午时间段边界
            xAxisBounds.add(93000);
            xAxisBounds.add(113000);
            // 下午时间段边界
            yAxisBounds.add(130000);
            yAxisBounds.add(150000);
            // For the A-share types the index label is hidden when this flag is true, the reverse
            // sense of the GGT permission check.
            if (VersionBConfig.isNeedShowMarketAStockETFIndex()) {
                binding.tvIndexName.setVisibility(View.GONE);
                binding.indexLegend.setVisibility(View.GONE);
            } else {
                binding.tvIndexName.setVisibility(View.VISIBLE);
                binding.indexLegend.setVisibility(View.VISIBLE);
            }
        } else if (marketType.equals("HGT")) {
            // 沪股通
            marketId = 5;
            chartData.visible = false;
            chartData.hasData = true;
            chartData.totalGroup.visible = true;
            chartData.totalGroup.level = context.getResources().getColor(R.color.jyb_base_color_308);
            chartData.totalGroup.name = rankName;
            // netGroup is visible only for HGT, which is how loadOlTimeChart tells HGT from SGT.
            chartData.netGroup.visible = true;
            chartData.netGroup.level = context.getResources().getColor(R.color.line_zht_color);
            chartData.netGroup.name = context.getString(R.string.shang_zheng_zhi_shu);
            binding.tvIndexName.setText(context.getString(R.string.shang_zheng_zhi_shu));

            // 上午时间段边界
            xAxisBounds.add(93000);
            xAxisBounds.add(113000);
            // 下午时间段边界
            yAxisBounds.add(130000);
            yAxisBounds.add(150000);
            if (VersionBConfig.isNeedShowMarketAStockETFIndex()) {
                binding.tvIndexName.setVisibility(View.GONE);
                binding.indexLegend.setVisibility(View.GONE);
            } else {
                binding.tvIndexName.setVisibility(View.VISIBLE);
                binding.indexLegend.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void loadList() {
        // Runs on every load, including each 13000 tick.
        showLoadingPrompt();

        int sortType = 0;
        if (sortDirection == 1) {
            sortType = 1;
        } else {
            sortType = 0;
        }
        BaseCacheCallBack<ResponseMoneyTrendList> subscriberTemp = new BaseCacheCallBack<ResponseMoneyTrendList>() {

            @Override
            public void onFinish(ResponseMoneyTrendList reponse, boolean isFromCache) {

                // A null data block is treated like an empty page.
                List<ResponseMoneyTrendList.DataBean.ListBean> itemsNew = reponse.getData() == null ? null : reponse.getData().getList();
                if (needClearList) {
                    items.clear();
                }
                if (itemsNew != null && !itemsNew.isEmpty()) {
                    items.addAll(itemsNew);
                } else {
                    // No rows on a load-more request; load-more is switched off on
                    // refreshLayout.
                    if (isLoadMore) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }

                // Both finish calls run whether this request came from a pull-to-refresh or not.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (items == null || items.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    adapter.updata(items);
                }

                // 请求成功后, 再启动定时器
                if (isResumed) {
                    startChartTimer();
                }
            }

            @Override
            public void onFailure(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failure does not restart chartTimer; the running timer, if any, keeps polling.
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        };

        // sortColumn is the 1-based column from clickTitleSort and sortType the 0/1 mapping above;
        // pageIndex and pageSize (100) page the request.
        MarketFlowService.getInstance14().getNorthSouthIndustryStock("" + marketId, rankCode, sortType, sortColumn , pageIndex, pageSize, 1, AccountUtils.getRequestSmart(context), subscriberTemp);
    }

    @Override
    public void onPause() {
        super.onPause();

        // onPause and onStop both stop the timers; stopping twice is harmless because each stop
        // nulls the Disposable after disposing it.
        stopChartTimer();
        stopDataTimer();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        showLoadingPrompt();
        // onResume调之前调用onPause, 两次定时器只启动一次
        if(!isResumed) {
            startChartTimer();
            if (period == 1) {
                startDataTimer();
            }
        }
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        stopChartTimer();
        stopDataTimer();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // isResumed is not touched here because onStop has already cleared it.
        stopChartTimer();
        stopDataTimer();
    }

    /** 停止定时器*/
    public void stopChartTimer() {
        if(chartTimer != null) {
            chartTimer.dispose();
            chartTimer = null;
        }
    }

    /**
     * 开始启动定时器(13s)
     */
    public void startChartTimer() {
        // The stop first disposes any running timer, so the null check below always passes and a
        // call never leaves two timers.
        stopChartTimer();
        if(chartTimer == null) {
            chartTimer = RxJavaUtils.interval(chartRefreshInterval, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    // Each tick replaces the list rather than appending to it.
                    needClearList = true;
                    loadList();
                }
            });
        }
    }

    public void startDataTimer() {
        // Unlike startChartTimer, this does not stop first; a running timer is kept, which is why
        // loadAllData stops it before calling here.
        if(dataTimer == null) {
            dataTimer = RxJavaUtils.interval(listRefreshInterval, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    loadAllData();
                }
            });
        }
    }

    public void stopDataTimer() {
        if(dataTimer != null) {
            dataTimer.dispose();
            dataTimer = null;
        }
    }

    public final void loadAllData() {
        // Stop, reload and then start again so every call restarts the 50000 countdown.
        stopDataTimer();
        loadTrendNow();
        loadOlTimeChart();
        // loadOlTimeChart also stops dataTimer, so this is the call that leaves it running.
        startDataTimer();
    }

    /**
     * 分时图
     */
    public void loadOlTimeChart() {
        chartData.unit = KlineChartPrefs.INDUSTRY_FENSHI;
        stopDataTimer();
        // GGT gets "EHSI" when smallGroup is visible, HGT gets "B1A0001" because netGroup is
        // visible, and SGT falls through to "A399001".
        if (chartData.visible) {
            // 恒生
            if(chartData.smallGroup.visible) {
                indexCode = "EHSI";
            }
        } else {
            // 上证、深证指数
            if (chartData.netGroup.visible) {
                indexCode = "B1A0001";
            } else {
                indexCode = "A399001";
            }
        }
        // Clears old series and entries before the request, so if the permission check below
        // returns early the cleared data is all that remains.
        if(chartData.series.items != null) {
            chartData.series.items.clear();
        }
        if (chartData.turnoverGroup.entries != null) {
            chartData.turnoverGroup.entries.clear();
        }
        if (chartData.netGroup.entries != null) {
            chartData.netGroup.entries.clear();
        }
        if (chartData.smallGroup.entries != null) {
            chartData.smallGroup.entries.clear();
        }
        // 不显示该指数实时行情时不请求分时数据
        if (!MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(indexCode)) {
            return;
        }
        // The emitter reaches requestOlTime as a RequestHandle; RdsResponseCallback then passes
        // the socket result to onNext or the failure to onError. The request is made on the io
        // scheduler.
        Observable.create((Subscribable) emitter -> requestOlTime(emitter)).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
            public void onResponse(RDSOlTimeResponse response) {
                List<List<Double>> datas = response.stext.data.list;
                RDSOlTimeResponse data = response;
                // When this check is true the chart gets null instead of the response, keeping the
                // index line empty.
                if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                    data = null;
                }
                binding.chartView.setResponseData(chartData, data);
            }

            @Override
            public void accept(Object o) {
                onResponse((RDSOlTimeResponse) o);
            }
        });
    }

    public final void requestOlTime(RequestHandle handle) {
        // Reads indexCode at call time, so it must already have been set by loadOlTimeChart; the
        // request also carries the device UUID from AppHelper.
        String code = this.indexCode;
        BaseRDSRequestProtocol rdsALLMarketTextRequestProtocol = new BaseRDSRequestProtocol(new RequestRDSOLTime(code, AppHelper.getUUID()));

        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(rdsALLMarketTextRequestProtocol, new RdsResponseCallback(IndustryListActivity.this, handle));
    }

    /**
     * 最新分时净流量情况
     */
    public void loadTrendNow() {
        chartData.unit = KlineChartPrefs.INDUSTRY_FENSHI;

        // Clears the index groups as well, so loadOlTimeChart's result and this one are drawn onto
        // freshly emptied groups.
        if (chartData.smallGroup.entries != null) {
            chartData.smallGroup.entries.clear();
        }
        if (chartData.netGroup.entries != null) {
            chartData.netGroup.entries.clear();
        }
        if (chartData.turnoverGroup.entries != null) {
            chartData.turnoverGroup.entries.clear();
        }

        BaseCacheCallBack<ResponseMoneyTrendChartNow> subscriberTemp = new BaseCacheCallBack<ResponseMoneyTrendChartNow>() {

            @Override
            public void onFinish(ResponseMoneyTrendChartNow reponse, boolean isFromCache) {

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The shared chartItems list is emptied here too, so a minute reload also drops
                // any history points.
                chartItems.clear();

                // On a missing response or data block, the chart is left with the cleared entries
                // and is not redrawn.
                if (reponse == null || reponse.getData() == null) {
                    return;
                }

                // 分时资金信息列表
                List<ResponseMoneyTrendChartNow.DataBean.TrendMinuteVo2sBean> items = reponse.getData().getTrendMinuteVo2s();
                // 根据时间由小到大排序
                Collections.sort(items, new Comparator<ResponseMoneyTrendChartNow.DataBean.TrendMinuteVo2sBean>() {

                    @Override
                    public int compare(ResponseMoneyTrendChartNow.DataBean.TrendMinuteVo2sBean o1, ResponseMoneyTrendChartNow.DataBean.TrendMinuteVo2sBean o2) {
                        return (int)StringHelper.subDouble(o1.getMinute(), o2.getMinute());
                    }
                });
                List<FundFlowData.FlowGroup.FlowItem> entiresTemp = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    ResponseMoneyTrendChartNow.DataBean.TrendMinuteVo2sBean item = items.get(i);
                    FundFlowData.FlowGroup.FlowItem point = new FundFlowData.FlowGroup.FlowItem();
                    String minuteTemp = item.getMinute() ;
                    // Pads three-digit minutes and appends seconds so labels share the HHmmss form
                    // of the session bounds: "930" becomes "0930", then "093000"; "1305" becomes
                    // "130500".
                    if (item.getMinute().length() == 3) {
                        minuteTemp = "0" + minuteTemp;
                    }
                    point.label = minuteTemp + "00";
                    // A null or non-numeric close price throws NumberFormatException out of
                    // onFinish.
                    point.amount = Float.parseFloat(item.getClosePrice());

                    entiresTemp.add(point);
                }
                // GGT fills superLargeGroup; both A-share markets fill totalGroup, matching the
                // groups made visible in setupMarketConfig.
                if (marketId == 1) {
                    chartData.superLargeGroup.entries = entiresTemp;  // 港股
                } else if (marketId == 5) {
                    chartData.totalGroup.entries = entiresTemp;  // 沪股
                } else if (marketId == 6) {
                    chartData.totalGroup.entries = entiresTemp;  // 深股
                }

                int size = entiresTemp.size();
                binding.chartView.setFenShiData2(chartData);
            }

            @Override
            public void onFailure(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                binding.chartView.showEmpty();
                loadingDialog.dismiss();
            }
        };

        // Sends 0 when the stored user_hk_powerType is 1 and 1 otherwise, including when it is
        // unset (default 0).
        int isRedis = 0;
        if (JYB_User.getInstance(context).getInt("user_hk_powerType", 0) == 1) {
            isRedis = 0;
        } else {
            isRedis = 1;
        }
        // Only GGT (marketId 1) can send 1; the other markets always send 0.
        if (marketId != 1) {
            isRedis = 0;
        }
        MarketFlowService.getInstance14().getNorthSouthIndustryTrendMinute(fsCode, "" + marketId, minuteCount, isRedis, AccountUtils.getRequestSmart(context), subscriberTemp);
    }

    /**
     * 历史净流量情况
     */
    public void loadTrendChart() {

        // Dismissing first means repeated tab switches leave one dialog showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // Stopped and not restarted here, so the 50000 minute reload will not replace the day-K
        // chart. It resumes only after loadAllData, or onResume on the live tab.
        stopDataTimer();
        // 先置空数据, 防止后续切换时数据刷新
        binding.chartView.clearSeries();
        // The chart is cleared and switched to the day-K unit before the request, so the old
        // minute chart does not show while history loads.
        chartData.unit = KlineChartPrefs.INDUSTRY_DAY_K;

        BaseCacheCallBack<ResponseMoneyTrendChart> subscriberTemp = new BaseCacheCallBack<ResponseMoneyTrendChart>() {

            @Override
            public void onFinish(ResponseMoneyTrendChart reponse, boolean isFromCache) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // After the first history load chartItems and series.items are the same list, so
                // both clears empty one list.
                chartItems.clear();
                if (chartData.series.items != null) {
                    chartData.series.items.clear();
                }
                if (reponse != null && reponse.getData() != null) {
                    // 历史资金信息列表
                    List<ResponseMoneyTrendChart.DataBean.IndustryTrendLVosBean> items = reponse.getData().getIndustryTrendLVos();
                    // 根据日期由小到大排序
                    Collections.sort(items, new Comparator<ResponseMoneyTrendChart.DataBean.IndustryTrendLVosBean>() {

                        @Override
                        public int compare(ResponseMoneyTrendChart.DataBean.IndustryTrendLVosBean o1, ResponseMoneyTrendChart.DataBean.IndustryTrendLVosBean o2) {
                            // Both trade dates are parsed with JDate.stringToDateDay and compared,
                            // oldest first.
                            return JDate.stringToDateDay(o1.getTradeDate()).compareTo(JDate.stringToDateDay(o2.getTradeDate()));
                        }
                    });
                    FundFlowData.FlowSeries.FlowPoint point = null;
                    // Each point carries its trade date as caption plus market-specific values:
                    // GGT uses left and, only with EHSI permission, ratio; HGT uses height and
                    // scale; SGT uses height and weight.
                    for (int i = 0; i < items.size(); i++) {
                        ResponseMoneyTrendChart.DataBean.IndustryTrendLVosBean item = items.get(i);
                        point = new FundFlowData.FlowSeries.FlowPoint();
                        point.caption = item.getTradeDate();
                        // 以下为加入的日K线
                        if (marketId == 1) {
                            // K线数据
                            if (MarketDataAuthorityControl.isShowHKIndexDataInRealMarket("EHSI")) {
                                point.ratio = Float.parseFloat(item.getPrice());
                            }
                            point.left = Float.parseFloat(item.getClosePrice());
                        } else if (marketId == 5) {
                            // 沪股通
                            point.height = Float.parseFloat(item.getClosePrice());
                            point.scale = Float.parseFloat(item.getPrice());
                        } else if (marketId == 6) {
                            // 深股通
                            point.height = Float.parseFloat(item.getClosePrice());
                            point.weight = Float.parseFloat(item.getPrice());
                        }

                        chartItems.add(point);
                    }
                    // The series takes the chartItems object itself, not a copy, which is why
                    // later clears of chartItems also empty the drawn series.
                    chartData.series.items = chartItems;

                    binding.chartView.setShowAllDayKData(chartData);
                } else {
                    // 无数据时显示空的K线图
                    binding.chartView.showEmpty();
                }
                // The dialog is dismissed on both the data and no-data paths.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingDialog.dismiss();
                binding.chartView.showEmpty();
            }
        };

        // rankCode, not fsCode, identifies the industry here, and period (30, 60 or 180) selects
        // the history span.
        MarketFlowService.getInstance14().getNorthSouthIndustryTrend(rankCode, "" + marketId, period, AccountUtils.getRequestSmart(context), subscriberTemp);
    }

    private void showLoadingPrompt() {
        showPrompt();
    }

    private void showPrompt() {
        if(!isZht) {
            MarketPromptViewHolder promptHolder = new MarketPromptViewHolder(binding.promptLayout, false, context);

        }
    }

    private void showSuccess() {
        binding.stateView.showSuccess();
    }

    /**
     * Picks the dark or light empty image from BaseConfig.IS_NIGHT_SKIN, then shows the message.
     */
    private void showEmptyBlankView(String msg) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.stateView.showEmpty(msg);
    }

    @Override
    public void onItemClick(int pos, ResponseMoneyTrendList.DataBean.ListBean item, View view) {
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        // Only code and name come from the row; m_type is always "A" here.
        itemBaseInfo.m_itemcode = item.getCode();
        itemBaseInfo.m_name = item.getName();
        itemBaseInfo.m_type = "A";

        // 股票详情
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
    }


    /**
     * The argument is a 1-based column index (1 or 2), not a direction. Trace from the start state
     * (column 1, direction -1): clicking 1 flips to 1 and shows up; clicking 1 again flips to -1
     * and shows down; clicking 2 resets to -1, centers column 1's arrow and shows down on column
     * 2.
     */
    public void clickTitleSort(int totalSortDirection) {
        int sortTitleIndex_temp = sortTitleIndex;
        if (sortTitleIndex_temp != totalSortDirection) {
            sortDirection = -1;
            // Guards the first call, where an index of 0 would give a negative position.
            if (sortTitleIndex_temp-1 >= 0) {
                titleViews.get(sortTitleIndex_temp-1).setCompoundDrawablesWithIntrinsicBounds(null, null, centerDrawable, null);
            }
        } else {
            // Repeated clicks on the same column alternate between 1 and -1; 0 is never produced.
            int sortDirSwitch = switchSortDir(sortDirection);
            sortDirection = sortDirSwitch;
        }
        // loadList reads sortColumn, so it must be set before the request below.
        sortColumn = totalSortDirection;  // 排序的标题索引设置
        Drawable drawable = getDirDrawable(sortDirection);
        titleViews.get(totalSortDirection-1).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // A sort change replaces the list from page 0 instead of appending.
        needClearList = true;
        pageIndex = 0;
        loadList();
        // Updated after loadList starts; the request has already captured sortColumn, so the order
        // does not affect it.
        sortTitleIndex = totalSortDirection;
    }

    private Drawable getDirDrawable(int sortDir) {
        // Only direction 1 gets the up arrow; 0 and -1 both show the down arrow.
        Drawable drawable = downDrawable;
        if (sortDir == 1) {
            drawable = upDrawable;
        } else if (sortDir == 0) {
            drawable = downDrawable;
        } else {
            drawable = downDrawable;
        }
        return drawable;
    }

    /**
     * 切换排序状态值[-1, 0, 1]
     */
    private int switchSortDir(int sortDir) {
        // -1 goes to 1, and 1 or 0 go to -1; any other value yields 0.
        int sortDirSwitch = 0;
        switch (sortDir) {
            case -1:
                sortDirSwitch = 1;
                break;
            case 1:
                sortDirSwitch = -1;
                break;
            case 0:
                sortDirSwitch = -1;
                break;
        }
        return sortDirSwitch;
    }
}
