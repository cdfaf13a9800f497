/*
 * Drives one stock-analysis panel over an already-inflated view. The constructor binds the layout,
 * styles and wires the chart and buttons, and adds a net-flow holder only for codes
 * NorthSouthService does not contain. requestShareholding keeps each result that has data in
 * shareholding and passes it to bindShareholding, which rebuilds the chart lists and the holding
 * list. The tab buttons and refreshChart rerun that binding from the stored result. The
 * class-level ChartTabState.selectedTab picks the plotted price series for every panel.
 * Long-pressing a chart point fills a detail view from analysisBeans, and captureShareBitmap
 * stitches screenshots together for sharing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.service.market.response.GetStockAnalysisShareholding;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisZhonggangtongBinding;
import com.ixnelia.quotes.quotes.adapter.NorthSouthStockAnalysisAdapter;
import com.ixnelia.quotes.stock.activity.NorthSouthStockAnalysisChartActivity;
import com.ixnelia.quotes.stock.activity.NorthSouthStockAnalysisDetailActivity;
import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.view.StockLineBarView2;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentNetFlowMoneyViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockAnalysisTabPanel {

    public Context context;
    public View rootView;
    public FragmentStockAnalysisZhonggangtongBinding binding;
    /**
     * Stays null when NorthSouthService contains the stock code, so every use below checks it
     * first.
     */
    public StockAnalysisFragmentNetFlowMoneyViewHolder netFlowHolder;

    public String stockCode;
    public int initialType = 1;
    public int marketType = 1;
    /**
     * Last result that had data; null until the first such response, which bindShareholding treats
     * as a no-op.
     */
    public GetStockAnalysisShareholding shareholding;
    public StockChgStyle chgStyle;
    public NorthSouthStockAnalysisAdapter shareholdingAdapter;
    /**
     * Chart points rebuilt by bindShareholding, kept in the same order and size as analysisBeans.
     */
    public List chartItems = new ArrayList<>();
    /**
     * Parallel to chartItems, so an index reported by the chart resolves to the bean drawn at that
     * point.
     */
    public List analysisBeans = new ArrayList<>();
    /**
     * A single list instance that setRecordList refills; the click listeners read it when clicked,
     * so they pass its current contents.
     */
    public List recordList = new ArrayList();

    public StockAnalysisTabPanel(Context context, View rootView, int marketType, String stockCode) {
        this.context = context;
        this.rootView = rootView;
        this.stockCode = stockCode;
        this.marketType = marketType;

        // Binding must happen before initViews, because every later method reaches the views
        // through binding.
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        initViews();

        // The net-flow section is inflated only for codes the service does not contain; elsewhere
        // netFlowHolder stays null.
        if (!NorthSouthService.getInstance().containsCode(stockCode)) {
            initNetFlowHolder();
        }
    }

    public final void initViews() {
        // setupChart runs first because it creates chgStyle, which the long-press listener and the
        // tab colouring rely on.
        setupChart();

        // 截圖和信息流佈局皮膚切換
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.r, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.m, BaseConfig.IS_NIGHT_SKIN);

        VersionConfigUtils.setShareNeedVisibility(binding.h);

        // The three HK market types hide q. HKHU and HKSHEN also set their own title on D, HK
        // leaves D's text unchanged, and any other type sets the third title and shows q.
        if (marketType == GetStockAnalysisShareholding.HKHU) {
            binding.D.setText(context.getResources().getString(R.string.ganggutonghuchigu));
            binding.q.setVisibility(View.GONE);
        } else if (marketType == GetStockAnalysisShareholding.HKSHEN) {
            binding.D.setText(context.getResources().getString(R.string.ganggutongshenchigu));
            binding.q.setVisibility(View.GONE);
        } else if (marketType == GetStockAnalysisShareholding.HK) {
            binding.q.setVisibility(View.GONE);
        } else {
            binding.D.setText(context.getResources().getString(R.string.zhonghuatongchigu));
            binding.q.setVisibility(View.VISIBLE);
        }

        //图标点击事件
        binding.g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRouteConfig.gotoWebNorthSouthNote();
            }
        });

        //截图成功后，分享
        binding.h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached report, base info and market states are read at click time, before
                // the 50 ms delay, so the share uses the values current when the button was
                // pressed.
                final ItemReport itemReportShare = StockInfoCacheConfig.globalIemReport;
                final ItemBaseInfo itemBaseInfoShare = StockInfoCacheConfig.globalItemBaseInfo;
                final MarketStates marketStates_global = StockInfoCacheConfig.globalMarketStates;
                RxJavaUtils.delayTime(50L, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        try {

                            ShareParam shareParam = new ShareParam();
                            List<Bitmap> rootBitmapListShare = new ArrayList<>();

                            int itemCons_share = 5;
                            int recyclerViewAdapterSize_share = binding.m.getAdapter().getItemCount();
                            // Caps the rows captured at five: an adapter with 3 items gives 3, one
                            // with 12 gives 5.
                            itemCons_share = recyclerViewAdapterSize_share > itemCons_share ? itemCons_share : recyclerViewAdapterSize_share;

                            Bitmap indexBitmapShare2 = JImageUtil.recycler2Bitmap(binding.m, itemCons_share);
                            Bitmap indexBitmapShare1 = JImageUtil.getCanvasShotView(binding.r);

                            rootBitmapListShare.add(indexBitmapShare1);
                            // A null capture is skipped, so the combined image may hold only the
                            // first shot. Unlike captureShareBitmap, this path adds no net-flow
                            // images.
                            if (indexBitmapShare2 != null) rootBitmapListShare.add(indexBitmapShare2);


                            Bitmap contentBitmap = JImageUtil.getBigBitmap(rootBitmapListShare);
                            shareParam.setOrgBitmap(contentBitmap);
                            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                            shareParam.setNeedTitle(false);
                            shareParam.setNeedMZSMInFoot(true);
                            shareParam.setNight(AppConfig.isNightSkin);
                            shareParam.setNeedPrice(true);
                            shareParam.setItemReport(itemReportShare);
                            shareParam.setItemBaseInfo(itemBaseInfoShare);
                            shareParam.setMarketStates(marketStates_global);

                            // The cast requires an Activity context; a ClassCastException here
                            // lands in the catch below, and no dialog is shown.
                            BaseRouteService.showTOPQRcodeShareDialog((Activity) context, shareParam, null);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });

        applyNightSkin();

        setupChartListeners();

    }

    // Tab 1 shows the close price line, tab 2 the cost price line
    public final void applyTabColors() {

        if (ChartTabState.selectedTab == 1) {

            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(binding.c, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().set333ToCCCColor(binding.w, BaseConfig.IS_NIGHT_SKIN);

            binding.L.setBackgroundColor(context.getResources().getColor(R.color.color_979797_50));
            binding.N.setBackgroundColor(context.getResources().getColor(R.color.line_ggt_color));
        } else {

            ChangeSkinUtils.getInstance().set333ToCCCColor(binding.c, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(binding.w, BaseConfig.IS_NIGHT_SKIN);

            binding.L.setBackgroundColor(context.getResources().getColor(R.color.color_979797));
            binding.N.setBackgroundColor(context.getResources().getColor(R.color.line_ggt_noselect_color));
        }
    }

    public void applyNightSkin() {
        boolean nightSkin = BaseConfig.IS_NIGHT_SKIN;


    }

    /**
     * The stock code and market type come from the arguments, not the fields, so callers can
     * request another code. Every successful response with data is bound with isInit true.
     */
    public void requestShareholding(String stockCode, int marketType, int count) {

        NorthSouthService.getInstance().requestStockAnalysisShareholding(stockCode, marketType, -1, 0,
                new BaseCacheCallBack<GetStockAnalysisShareholding>() {

                    @Override
                    public void onFinish(GetStockAnalysisShareholding result, boolean cache) {

                        // A null result or null data leaves shareholding and the chart as they
                        // were. Otherwise the update time is shown, the result is stored, and then
                        // it is bound.
                        if (result != null && result.data != null) {

                            binding.I.setText(context.getResources().getString(R.string.geng_xin) + JDate.getMyMonthTime(result.data.updateTime, "yyyy-mm-dd", "yyyy/mm/dd"));

                            shareholding = result;

                            bindShareholding(result, true);

                        }

                    }

                    @Override
                    public void onFailure(String error) {


                    }
                });
    }

    /**
     * Builds the same stitched image as the share click: the first shot, up to five rows of the
     * view that holds shareholdingAdapter, and then, when the holder exists, every bitmap it
     * returns, in that order.
     */
    public Bitmap captureShareBitmap() {


        List<Bitmap> rootBitmapListShare = new ArrayList<>();


        int itemCons_share = 5;
        int recyclerViewAdapterSize_share = binding.m.getAdapter().getItemCount();
        // Same cap as the click path: min(item count, 5), e.g. 2 items give 2, 8 give 5.
        itemCons_share = recyclerViewAdapterSize_share > itemCons_share ? itemCons_share : recyclerViewAdapterSize_share;


        Bitmap indexBitmapShare2 = JImageUtil.recycler2Bitmap(binding.m, itemCons_share);
        Bitmap indexBitmapShare1 = JImageUtil.getCanvasShotView(binding.r);

        rootBitmapListShare.add(indexBitmapShare1);
        if (indexBitmapShare2 != null) rootBitmapListShare.add(indexBitmapShare2);
        if(netFlowHolder != null) {
            rootBitmapListShare.addAll(netFlowHolder.getShareBitmap());
        }
        Bitmap contentBitmap = JImageUtil.getBigBitmap(rootBitmapListShare);

        return contentBitmap;
    }

    /**
     * Creates chgStyle and configures the chart in one chained call. refreshStyle at the end
     * applies all the settings before any data arrives.
     */
    public final void setupChart() {
        chgStyle = new StockChgStyle(context);

        binding.a
                .setPanelVisibility(true, true)
                .setMarketCode(stockCode)
                .setShowFlags(new boolean[]{true, true, true, false})
                .setGridRows(5)
                .setMarkerEnabled(true)
                .setFillGradient(false)
                .setBarMode(StockLineBarView2.BAR_MODE_COMPARE, false)
                .setVisibleCount(30)
                .setBarWidthDip(5.0F)
                .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)
                .setLabelFormats(StockLineBarView2.FORMAT_PERCENT, StockLineBarView2.FORMAT_BIG_NUMBER)
                .setAxisFormats(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.DEFAULT_DECIMAL)
                .setGridLineColors(context.getResources().getColor(R.color.fundflow_itemdive_day),
                        context.getResources().getColor(R.color.night_base_item_divide_color))
                .setAxisTextColors(context.getResources().getColor(R.color.jyb_base_color_666),
                        context.getResources().getColor(R.color.jyb_base_color_night_858B96))
                .setLabelColors(context.getResources().getColor(R.color.jyb_base_color_666),
                        context.getResources().getColor(R.color.jyb_base_color_night_858B96))
                .setVolumeColors(context.getResources().getColor(R.color.jyb_base_color_308),
                        (context.getResources().getColor(R.color.jyb_base_color_308)))
                .setLineColors(context.getResources().getColor(R.color.color_FE6900),
                        context.getResources().getColor(R.color.color_FE6900))
                .setBarColors(context.getResources().getColor(R.color.jyb_base_color_red),
                        context.getResources().getColor(R.color.jyb_base_color_red))
                .setRiseColors(chgStyle.upColor, chgStyle.upColor, chgStyle.downColor, chgStyle.downColor)
                .setTrendColors(context.getResources().getColor(R.color.jyb_base_color_green),
                        context.getResources().getColor(R.color.jyb_base_color_green))
                .setFillColors(context.getResources().getColor(R.color.color_40FE6900),
                        context.getResources().getColor(R.color.color_40FE6900))
                .setGradientStartColors(context.getResources().getColor(R.color.jyb_base_color_40308fff),
                        context.getResources().getColor(R.color.jyb_base_color_40308fff))
                .refreshStyle();

        // The rise and fall colours from chgStyle are reused here, so the legend matches the
        // chart's rise colours.
        binding.P.setBackgroundColor(chgStyle.upColor);
        binding.O.setBackgroundColor(chgStyle.downColor);

        // Called before any data is bound, so the tab views already match the stored selection,
        // which may be left over from another panel.
        applyTabColors();

        binding.u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the active tab does nothing, which avoids a needless rebuild of the
                // chart.
                if (ChartTabState.selectedTab == 1)
                    return;
                ChartTabState.selectedTab = 1;

                binding.a
                        .setLineColors(context.getResources().getColor(R.color.color_FE6900),
                                context.getResources().getColor(R.color.color_FE6900))
                        .refreshStyle();

                // Rebinding reads selectedTab to choose between close and cost prices. It passes
                // isInit false and is a no-op while no data has arrived.
                bindShareholding(shareholding, false);

                applyTabColors();
            }
        });
        binding.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ChartTabState.selectedTab == 2) return;
                ChartTabState.selectedTab = 2;

                binding.a
                        .setLineColors(context.getResources().getColor(R.color.color_979797),
                                context.getResources().getColor(R.color.color_979797))
                        .refreshStyle();

                // Same rebuild as the first tab; the grey line colour set above is applied again
                // inside bindShareholding.
                bindShareholding(shareholding, false);

                applyTabColors();
            }
        });


        // These three views open the same detail screen with the current base info, code, market
        // type and recordList.
        binding.x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorthSouthStockAnalysisDetailActivity.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo, stockCode, marketType, recordList);
            }
        });
        binding.f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorthSouthStockAnalysisDetailActivity.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo, stockCode, marketType, recordList);
            }
        });
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorthSouthStockAnalysisDetailActivity.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo, stockCode, marketType, recordList);
            }
        });


    }

    /**
     * Inflates the stub's layout and hands it to the holder; only the constructor calls this, at
     * most once per panel.
     */
    public final void initNetFlowHolder() {
        netFlowHolder = new StockAnalysisFragmentNetFlowMoneyViewHolder(context, binding.l.getViewStub().inflate());
    }

    /**
     * Rebuilds both parallel lists from shareholding.data.analysisVos, which must be non-null
     * whenever shareholding is. isInit is forwarded to the chart unchanged.
     */
    public final void bindShareholding(GetStockAnalysisShareholding shareholding, boolean isInit) {
        if (shareholding == null) return;

        // Both lists are cleared together, so repeated calls never leave stale points and the
        // lists stay the same length.
        analysisBeans.clear();
        chartItems.clear();

        applyTabColors();

        // The line colour is set again here, so a direct call such as refreshChart still shows the
        // right series colour for the selected tab.
        if (ChartTabState.selectedTab == 1) {
            binding.a.setLineColors(
                    context.getResources().getColor(R.color.color_FE6900),
                    (context.getResources().getColor(R.color.color_FE6900))).refreshStyle();
        } else {
            binding.a.setLineColors(
                    context.getResources().getColor(R.color.color_979797),
                    (context.getResources().getColor(R.color.color_979797))).refreshStyle();
        }


        for (int i = 0; i < shareholding.data.analysisVos.size(); i++) {
            GetStockAnalysisShareholding.AnalysisVosBean bean = shareholding.data.analysisVos.get(i);

            String shareRate = bean.holdPercent;


            // The plotted price is closePrice by default and costPrice when the second tab is
            // selected; hold percent and shares are used either way.
            String daValue = bean.closePrice;
            if (ChartTabState.selectedTab == 2)
                daValue = bean.costPrice;
            String zhangdie = bean.shares;
            String date = JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "yyyy/mm/dd");
            // A date in the current year is shown without its year part; older dates keep the full
            // form.
            if (JDate.isThisYear(bean.date, "yyyy-mm-dd"))
                date = JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "mm/dd");
            chartItems.add(new StockLineBarView2.StockItem(shareRate, daValue, zhangdie, "", date));
            analysisBeans.add(bean);

        }
        // Items are appended in source order and then both lists are reversed: analysisVos [A, B,
        // C] becomes [C, B, A] in both, keeping each index paired with its bean.
        Collections.reverse(chartItems);
        Collections.reverse(analysisBeans);
        binding.a.updateData(chartItems, isInit);

        // The adapter and layout manager are created on the first bind only; later binds reuse
        // them and only push new data.
        if (shareholdingAdapter == null) {
            shareholdingAdapter = new NorthSouthStockAnalysisAdapter(context, null, 10);//构建中港通持股数据列表的adapter
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.m.setLayoutManager(manager);
            binding.m.setAdapter(shareholdingAdapter);
        }

        shareholdingAdapter.updateData(shareholding,5);


    }

    /**
     * Redraws from the stored result without the init flag; it does nothing until a request has
     * succeeded.
     */
    public void refreshChart() {
        bindShareholding(shareholding, false);
    }

    public final void setupChartListeners() {
        binding.a.setExpandListener(new StockLineBarView2.ExpandListener() {
            @Override
            public void onExpandClick() {

                // Opens the chart screen with the same arguments the detail screen gets, including
                // the current recordList.
                NorthSouthStockAnalysisChartActivity.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo, stockCode, marketType, recordList);
            }
        });

        binding.a.setItemListener(new StockLineBarView2.ItemListener() {
            @Override
            public void onLongItemRect(boolean isLong, boolean isLeft, int index) {

                // Hides the detail view when the gesture ends, when no point is hit (-1), or when
                // the index is past analysisBeans after a rebuild.
                if (index == -1 || index >= analysisBeans.size() || !isLong) {
                    binding.o.setVisibility(View.GONE);
                    return;
                }

                binding.o.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.o.getLayoutParams();

                int size = analysisBeans.size();
                try {
                    GetStockAnalysisShareholding.AnalysisVosBean bean = (GetStockAnalysisShareholding.AnalysisVosBean) analysisBeans.get(index);
                    // Both alignment rules are removed before one is added, so only a single side
                    // rule remains and the detail view sits on the side the chart reports.
                    if (isLeft) {//左
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    } else {
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    binding.o.setLayoutParams(lp);
                    binding.B.setText(JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "yyyy/mm/dd"));
                    binding.F.setText(JNumber.keepThreeDecimalAll(bean.holdPercent) + "%");
                    binding.G.setText(StockUtil.formatValueWithUnitNoFloat(JNumber.getDouble(bean.shares)));
                    // Shares and net inflow take their colour from the sign of their value through
                    // chgStyle, like price changes do.
                    binding.G.setTextColor(chgStyle.getColor(JNumber.getFloat(bean.shares)));
                    binding.K.setText(StockUtil.formatValueWithUnitNoFloat(JNumber.getDouble(bean.netIn)));
                    binding.K.setTextColor(chgStyle.getColor(JNumber.getFloat(bean.netIn)));
                    binding.H.setText(ReportBase.formatPrice(bean.code, JNumber.getFloat(bean.closePrice)));//价格
                    String data = ReportBase.formatZDE(bean.code, JNumber.getFloat(bean.priceChangePercent)) + "%";
                    // Only a positive change gets a plus sign: "1.5" shows as "+" followed by the
                    // formatted value and "%", while zero gets no sign.
                    if (JNumber.getFloat(bean.priceChangePercent) > 0) {
                        data = "+" + data;
                    }
                    binding.J.setText(data);
                    binding.H.setTextColor(chgStyle.getColor(JNumber.getFloat(bean.priceChangePercent)));
                    binding.J.setTextColor(chgStyle.getColor(JNumber.getFloat(bean.priceChangePercent)));
                    // Cost price is formatted with the same per-code price rules as the close
                    // price above.
                    binding.E.setText(ReportBase.formatPrice(bean.code, JNumber.getFloat(bean.costPrice)));//价格
                } catch (Exception e) {
                }

            }

            @Override
            public void onItemLoadMore() {
            }
        });
    }

    /**
     * Passes the data on to the net-flow holder; it does nothing for codes where no holder was
     * created.
     */
    public void notifyNetFlowData(NetFlowMoneyListBean.Data data) {
        if (netFlowHolder != null) {
            netFlowHolder.notifyListDataChange(data);
        }
    }

    /**
     * Copies into the existing list instead of replacing it, so listeners that read recordList see
     * the new contents; a null argument makes addAll throw.
     */
    public void setRecordList(List data) {
        this.recordList.clear();
        this.recordList.addAll(data);
    }
}
