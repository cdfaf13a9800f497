/*
 * Builds and updates the top quote block of a single-stock page and its optional side panels:
 * dark-pool, A+H, dual counter, ADR, futures, underlying stock, OTC, VCM, index list, notice
 * flipper and US after-hours. onCreateViewHolder creates the one view holder and takes its inner
 * report holder. Until it runs, the show and ensure methods do nothing, because they check
 * priceViewHolder first. setFullReportData reads a full response, writes each linked code it finds
 * into the push-codes bean and lazily inflates the matching view stubs. updatePushReport later
 * compares each pushed code against those bean fields to decide which panel receives the push.
 * stopTimer unsubscribes the panels that exist, but leaves them in their fields.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.bean.RecommdZdfBean;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.OL_Data.AvgPriceBean;
import com.evdevan.comm.service.reportService.stockdata.CASInfo;
import com.evdevan.comm.service.reportService.stockdata.IPEVInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.POSInfo;
import com.evdevan.comm.service.reportService.stockdata.VCMInfo;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.service.newstockService.response.ResponseStockStatusBean;
import com.velverio.market.service.stockSocket.StockSocketParser;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.velverio.market.util.StockDarkManager;
import com.ixnelia.option.core.data.ODSDataApiRepository;
import com.ixnelia.option.core.model.OptionItemReport;
import com.ixnelia.option.core.response.ODSFieldsResponse;
import com.ixnelia.option.core.response.ODSMarketDynamicData;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.bean.StockMainNeedPushCodesBean;
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper;
import com.ixnelia.quotes.stock.viewholder.StockJYBIndexListViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockOptionDoomsdayViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockTopReportPriceViewHolder;
import com.ixnelia.quotes.stock.viewholder.delegate.StockTopReportInfoFlowViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuoteCommonUtils;
import unnamed.UsPanHouView;
import unnamed.BlockDataConverter;
import unnamed.MarketQuoteHelper;
import unnamed.StockNoticeFlipper;
import unnamed.VcmInfoPanel;
import unnamed.AnpanStockPanel;
import unnamed.AdrPanel;
import unnamed.ItemReportView;
import unnamed.FutureQuoteHolder;
import unnamed.StockQuoteViewHolder;
import unnamed.StockDynamicItemHolder;
import unnamed.KcbPanHouPanel;
import unnamed.ReportViewHolder;

/**
 * Keeps a single view holder for the whole top block plus one field per optional panel. Each panel
 * field stays null until its stub is inflated, and the other methods test these fields for null to
 * know whether a panel exists.
 */
public class StockTopReportPriceAdapter extends BaseSingleLayoutDelegateAdapter<StockTopReportPriceViewHolder> implements
        View.OnClickListener {

    public Context context;
    public Activity activity;

    public int pageType;
    public ItemBaseInfo baseInfo;
    /**
     * Set once from baseInfo.m_itemcode. It is the page's own code when panels are built and when
     * handleAhCode picks the dual-counter counterpart.
     */
    public final String stockCode;

    public View rootView;

    /**
     * 报价行情 viewHolder
     */
    public StockTopReportPriceViewHolder priceViewHolder;

    /**
     * 资讯流 viewHolder
     */
    public StockTopReportInfoFlowViewHolder infoFlowHolder;

    public StockMainFragment fragment;
    public ReportViewHolder topReportHolder;

    /**
     * Holds the last m_grey value read in setReportAndOL; 0 is the value that takes the dark-pool
     * view down.
     */
    public int greyState = 0;

    public StockQuoteViewHolder zhengGuPanel;
    //正股view
    public View zhengGuView;
    public ItemReportView ahUsPanel;//AUS view
    public View anPanView;//暗盘View
    public AnpanStockPanel anPanPanel;
    public View vcmLayoutView;//vcm的相关信息view
    public VcmInfoPanel vcmController;
    public UsPanHouView usPanHouPanel;
    public View usPanHouView;
    public FutureQuoteHolder futurePanel;
    public ItemReportView hkDualCounterPanel;
    public StockNoticeFlipper juheDataPanel;
    public StockJYBIndexListViewHolder indexListHolder;
    public View otcView;
    public StockDynamicItemHolder otcPanel;
    public View kcbPanHouView;
    public KcbPanHouPanel kcbPanHouPanel;
    public StockOptionDoomsdayViewHolder doomsdayHolder;
    public AdrPanel adrPanel;
    /**
     * Collects rise and fall leader codes from updateZdfRecommend without duplicates; nothing in
     * this class removes entries. updatePushReport also checks this list, so pushes for these
     * codes reach the flipper panel.
     */
    public List<String> recommendCodes = new ArrayList<>();

    /**
     * The same Activity is kept as both context and activity; parentAdapter is not stored.
     */
    public StockTopReportPriceAdapter(StockMainFragment fragment, Activity context, int pageType,
                                      ItemBaseInfo baseInfo, StockChartAndDetailAdapter parentAdapter) {
        this.context = context;
        this.activity = context;
        this.pageType = pageType;
        this.baseInfo = baseInfo;
        stockCode = baseInfo.m_itemcode;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so the delegate always reuses this one
        // layout.
        return 5;
    }

    @Override
    public StockTopReportPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler attaches the item view itself.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_adapter_top_reportprice, parent, false);
        priceViewHolder = new StockTopReportPriceViewHolder(context, rootView, baseInfo, pageType);
        infoFlowHolder = new StockTopReportInfoFlowViewHolder(context,
                priceViewHolder, this, baseInfo, pageType);
        // Report updates go to the price holder's inner report holder. If this field is null,
        // updateReport and the top-flag methods return without effect.
        topReportHolder = priceViewHolder.mReportHolder;
        //vcm
        vcmController = new VcmInfoPanel(context);
        return priceViewHolder;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBindViewHolder(StockTopReportPriceViewHolder holder, int position) {
    }

    /**
     * The handlers run in a fixed order. handleHkFuture and handleStreetGood can both write
     * mStreetGoodLinkCode, and the later one wins. For a page of type "F" whose report carries
     * both a future code and a street-good code, the street-good code ends up in the bean and in
     * the underlying-stock panel. The last call requests the info flow with its second flag set to
     * true.
     */
    public void setFullReportData(ResponseReportAndOL response, boolean isA, final StockMainNeedPushCodesBean mPushCodesBean) {
        if (response == null)
            return;
        ItemReport report = response.m_report;
        if (report == null)
            return;
        handleAhCode(response, report, mPushCodesBean);
        handleHkusCode(report, response, mPushCodesBean);
        handleHkFuture(report, mPushCodesBean);
        handleStreetGood(report, mPushCodesBean);
        updateExtras(response, report);
        handleUsOption(report, mPushCodesBean);
        showDoomsday(report);
        requestInfoFlow(isA, true);
    }

    public void updateReport(ItemReport iReport) {
        if (priceViewHolder == null) {
            return;
        }

        if (iReport == null) {
            return;
        }

        if (topReportHolder == null) {
            return;
        }
        // Only US codes are filtered. Option pages without option-market rights and OTC codes
        // without real-time rights get a cleaned report. Other US codes go through
        // isNeedClearUSReport. Only the local reference is replaced before rendering.
        if (ReportBase.isUS(iReport.stockCode)) {
            if (ReportBase.isUSOption(baseInfo)) {
                if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                    iReport = StockSocketParser.cleanReportData(iReport);
                }
            } else {
                if (ReportBase.isUSOTC(iReport.stockCode, baseInfo.m_type)
                        && !MarketDataAuthorityControl.isRealTimeUSOTC(context)) {
                    iReport = StockSocketParser.cleanReportData(iReport);
                } else {
                    iReport = StockSocketParser.isNeedClearUSReport(iReport);
                }
            }
        }
        topReportHolder.setReport(iReport,pageType);

    }

    /**
     * 设置顶上的平均价
     */
    public void updateOlTime(String stockCode, int pageType, ResponseReportAndOL response) {
        // Applies only to A-share index pages; for every other page it returns before touching the
        // response.
        if (!(ReportBase.isAStock(stockCode) && ReportBase.isStockIndex(pageType))) return;
        OL_Data ol_data = response.m_ol;
        ItemReport report = response.m_report;
        if (report == null || ol_data == null) return;
        AvgPriceBean priceBean = ol_data.avgPriceBean;
        if (priceBean != null) {
            // The average-price fields are copied into the report, then the report is re-rendered
            // through the usual updateReport path.
            report.zsljj = priceBean.getZsljj();
            report.zsljs = priceBean.getZsljs();
            updateReport(report);
        }
    }

    /**
     * Passes the previous and the new report so the holder can compare them when refreshing the
     * top flag.
     */
    public void refreshTopJnzFlag(ItemReport oldReport, ItemReport newReport) {
        if (priceViewHolder == null)
            return;

        if (topReportHolder == null) {
            return;
        }
        topReportHolder.onRefreshTopJNZFlag(oldReport, newReport);
    }

    public void refreshWbView() {
        if (priceViewHolder == null)
            return;

        if (topReportHolder != null) {
            topReportHolder.setWb();
        }
    }

    public void updateFutureData(ItemReport reg) {
        if (futurePanel != null) {
            futurePanel.updateNominal(reg);
        }
    }

    public void updateYaoCai(ItemReport reg, boolean update) {
        if (anPanPanel != null) {
            anPanPanel.updateQuote(reg, update);
        }
        if (otcPanel != null) {
            otcPanel.updateFromReport(reg);
        }
    }

    /**
     * The dark-pool stub is inflated once, and only when the report carries yaoCaiAnpanStockCode.
     * Without that code, only the holder's top two-row dark view is shown.
     */
    private void showAnpan(ItemReport report) {
        if (priceViewHolder != null) {
            if (anPanView == null) {
                if (!TextUtils.isEmpty(report.yaoCaiAnpanStockCode)) {
                    anPanView = priceViewHolder.viewstub_anPan.inflate();
                    anPanPanel = new AnpanStockPanel(context, true, anPanView, report);
                    priceViewHolder.middle_line.setVisibility(View.VISIBLE);
                }
            }
            if (null != anPanPanel) {
                // Visibility is set on every call because removeAnpanView may have hidden the view
                // earlier.
                anPanView.setVisibility(View.VISIBLE);
                anPanPanel.refresh();
            }
            topReportHolder.showTopTwoAnpanView(report);
        }
    }

    /**
     * The view is hidden, not removed, and the panel is kept, so a later showAnpan can make it
     * visible again without inflating.
     */
    public final void removeAnpanView() {
        topReportHolder.removeAnpanViewWhenNotAnPanAnymore();
        if (anPanView != null) {
            if (anPanPanel != null) {
                anPanView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 暗盘状态: 为0时移除暗盘view, 否则显示暗盘
     */
    public void setReportAndOL(ResponseReportAndOL response, boolean isA) {
        // A grey state of 0 closes the broker-seat channel and hides the dark-pool views; any
        // other value shows them. Before the view holder exists the call does nothing.
        if (priceViewHolder != null) {
            greyState = response.m_ol.m_grey;
            if (greyState == 0) {
                fragment.closeBrokerSeatChannel();
                removeAnpanView();
                return;
            }
            showAnpan(response.m_report);
        }
    }

    public void updateAnpanReport(ItemReport report) {
        // The dark type is derived from the report's full code. The A+H and dual-counter panels
        // are passed a null second report, so they take their refresh path.
        updateTopTwoAnpan(report, StockDarkManager.INSTANCE.getDarkTypeByFullCode(report.stockCode));
        updateAhPanel(report, null);
        updateHkDualCounter(report, null);
    }

    public void updateTopTwoAnpan(ItemReport mReport, int darkType) {
        if (topReportHolder == null) {
            return;
        }

        topReportHolder.updateTopTwoAnpanData(mReport, darkType);
    }

    public void updatePrevClose(ItemBaseInfo base) {
        // Of all the panels, only the dark-pool panel receives the previous close.
        float prevClose = base.m_prevclose;
        {
            if (anPanPanel != null)
                anPanPanel.setPrevClose(prevClose);
        }
    }


    public void updateUsOption(ItemReport reg) {
        if (adrPanel != null)
            adrPanel.updateAdrFromReport(reg);
    }

    public void updateJuheData(ItemReport reg) {
        if (juheDataPanel != null)
            juheDataPanel.updateFromReport(reg);
    }

    public void setAhStockStatus(ResponseStockStatusBean.DataBean bean) {
        topReportHolder.changeAHStockTipVisible(bean);
    }

    public void refreshOnShow() {
        topReportHolder.changeTopDarkType();
    }

    public void updateAdrData(ItemReport reg) {
        if (adrPanel != null)
            adrPanel.onReportUpdate(reg);
    }

    public void updateJuheBase() {
        if (!MarketQuoteHelper.isDataStale) {
            ensureJuheView();
            if (juheDataPanel != null)
                juheDataPanel.loadEventCarousel(baseInfo);
        }
    }

    public void updateItemInfo(ItemBaseInfo base, ItemReport report) {
        updateReport(report);
        updatePrevClose(base);
        updateAdrData(report);
        updateFutureData(report);
    }

    public void updateRecommendList(List<String> codes) {
        if (!MarketQuoteHelper.isDataStale) {
            ensureJuheView();
            if (juheDataPanel != null && codes != null)
                juheDataPanel.loadForMarket(codes, stockCode);
        }
    }

    /**
     * When the report has no zdfBean, or none of yspwl, yspjnz and yspnx equals 1, only HK stocks
     * refresh the list, using the codes already collected. Otherwise the rise and fall leader
     * codes are added if absent. For example, when both leaders carry the same code, the list
     * grows by one entry. The list is then pushed to the flipper when it is non-empty or the page
     * is an HK stock.
     */
    public void updateZdfRecommend(ResponseReportAndOL response) {
        ItemReport report = response.m_report;
        RecommdZdfBean zdfBean = report.zdfBean;
        if (zdfBean == null) {
            if (ReportBase.isHKStock(baseInfo)) {
                updateRecommendList(recommendCodes);
            }
            return;
        }
        if (report.yspwl != 1 && report.yspjnz != 1 && report.yspnx != 1) {
            if (ReportBase.isHKStock(baseInfo)) {
                updateRecommendList(recommendCodes);
            }
            return;
        }
        RecommdZdfBean.ZfbBean zfb = zdfBean.zfb;
        RecommdZdfBean.DfbBean dfb = zdfBean.dfb;
        if (zfb != null) {
            String code = zfb.code;
            if (!recommendCodes.contains(code)) {
                recommendCodes.add(code);
            }
        }
        if (dfb != null) {
            String code = dfb.code;
            if (!recommendCodes.contains(code)) {
                recommendCodes.add(code);
            }
        }
        if (!recommendCodes.isEmpty() || ReportBase.isHKStock(baseInfo)) {
            updateRecommendList(recommendCodes);
        }
    }

    /**
     * The US option link code is used when it is non-empty; otherwise the street-good link code is
     * used.
     */
    public void resubscribe(StockMainNeedPushCodesBean mPushCodesBean) {
        if (zhengGuPanel != null) {
            zhengGuPanel.loadPrice(!TextUtils.isEmpty(mPushCodesBean.usOptionLinkStockCode)
                    ? mPushCodesBean.usOptionLinkStockCode : mPushCodesBean.mStreetGoodLinkCode);
        }
    }

    /**
     * Applies only to US option pages, and the tip is inflated at most once. It appears when the
     * option's expiration-date string equals the date string of the market dynamic data exactly; a
     * report that is not an OptionItemReport never shows it.
     */
    public final void showDoomsday(ItemReport reg) {
        if (!ReportBase.isUSOption(baseInfo))
            return;
        if (doomsdayHolder != null || priceViewHolder == null)
            return;
        if (reg instanceof OptionItemReport) {
            ODSFieldsResponse fields = ((OptionItemReport) reg).getOdsFields();
            ODSMarketDynamicData.Data data = ODSDataApiRepository.INSTANCE.getOdsMarketDynamicData();
            if (!TextUtils.isEmpty(fields.getExpirationDate()) && data != null && !TextUtils.isEmpty(data.getDate())) {
                if (data.getDate().equals(fields.getExpirationDate()))
                    doomsdayHolder = new StockOptionDoomsdayViewHolder(context, priceViewHolder.optiondoomsdaytipview.inflate());
            }

        }
    }

    /**
     * Does nothing until onCreateViewHolder has created the info-flow holder.
     */
    public void requestInfoFlow(boolean isA, boolean isA2) {
        if (infoFlowHolder != null)
            infoFlowHolder.requestData(isA, isA2);
    }

    public void updateZhengGu(ItemReport reg, boolean update) {
        if (zhengGuPanel != null && reg != null)
            zhengGuPanel.bindReport(reg, update);
    }

    /**
     * 正股报价推送: 更新当前报价中的正股现价
     */
    public void updateLinkStockReport(ItemReport linkReport, ItemReport mainReport) {
        // The top flag is refreshed only for codes that ReportBase.isHKJeiNeiZheng accepts.
        if (ReportBase.isHKJeiNeiZheng(stockCode)) {
            refreshTopJnzFlag(linkReport, mainReport);
        }
        float nominal = linkReport.m_nominal;
        // The main report is re-rendered only when the linked price actually changed, so repeated
        // pushes at the same price cause no redraw. The underlying-stock panel below is updated on
        // every push.
        if (mainReport != null && nominal != mainReport.linkCode_nominal) {
            mainReport.linkCode_nominal = nominal;
            LogUtils.d("\u6b63\u80a1\u73b0\u4ef7:" + linkReport.m_nominal);
            updateReport(mainReport);
        }
        updateZhengGu(linkReport, true);
    }

    /**
     * 按推送的代码分发到对应的面板
     */
    public void updatePushReport(ItemReport pushReport, ItemReport mainReport, ResponseReportAndOL response,
                             StockMainNeedPushCodesBean mPushCodesBean) {
        // The first matching rule wins, so the order of these checks decides where a code goes
        // when it appears in several bean fields. Index-list codes are checked first. The A+H code
        // and the recommend list are checked only when the code matched neither the HK/US link nor
        // the dual counter.
        String pushCode = pushReport.stockCode;
        if (MarketQuoteHelper.jybIndexCodeList.contains(pushCode)) {
            updateSnapIndex(MarketQuoteHelper.getInstance().buildSnapIndex(pushReport));
            return;
        }
        if (TextUtils.equals(pushCode, mPushCodesBean.mFuTuAnpanStockCode)) {
            LogUtils.tag("TwoAnPan").d("stockCode " + pushCode + " isfutu  true m_nominal " + pushReport.m_nominal);
            // The two dark-pool codes from the bean and the code derived from the second one get
            // dark types 2, 1 and 3.
            updateTopTwoAnpan(pushReport, 2);
            return;
        }
        if (TextUtils.equals(pushCode, mPushCodesBean.mHuiLiAnpanStockCode)) {
            LogUtils.tag("TwoAnPan").d("stockCode " + pushCode + " isfutu  false m_nominal " + pushReport.m_nominal);
            updateTopTwoAnpan(pushReport, 1);
            return;
        }
        // The third dark-pool code is not stored in the bean; it is derived from the second
        // dark-pool code on every push.
        if (TextUtils.equals(pushCode, StockDarkManager.INSTANCE.getDarkCodeTGM(mPushCodesBean.mHuiLiAnpanStockCode))) {
            LogUtils.tag("TwoAnPan").d("stockCode " + pushCode + " isfutu  false m_nominal " + pushReport.m_nominal);
            updateTopTwoAnpan(pushReport, 3);
            return;
        }
        if (TextUtils.equals(pushCode, mPushCodesBean.mYaoCaiAnpanStockCode)) {
            updateYaoCai(pushReport, true);
            return;
        }
        // Pushes for the OTC code go through updateYaoCai too, which feeds both the dark-pool
        // panel and the OTC panel.
        if (mainReport != null && TextUtils.equals(pushCode, mainReport.huiliOTCStockCode)) {
            updateYaoCai(pushReport, true);
            return;
        }
        if (TextUtils.equals(pushCode, mPushCodesBean.mStreetGoodLinkCode)) {
            updateLinkStockReport(pushReport, mainReport);
            return;
        }
        if (TextUtils.equals(pushCode, mPushCodesBean.usOptionLinkStockCode)) {
            updateLinkStockReport(pushReport, mainReport);
            return;
        }
        if (response != null && TextUtils.equals(response.m_report.hkfutureCode, pushCode)) {
            updateFuture(pushReport);
            return;
        }
        if (TextUtils.equals(mPushCodesBean.hkusCode, pushCode)) {
            if (response != null) {
                updateUsOption(pushReport);
            }
        } else if (TextUtils.equals(mPushCodesBean.hkDualCounterCode, pushCode)) {
            // The dual-counter panel is updated only when the counterpart code is an HK code. It
            // receives the page's own report plus the pushed one.
            if (response != null && ReportBase.isHK(mPushCodesBean.hkDualCounterCode)) {
                updateHkDualCounter(response.m_report, pushReport);
            }
        } else {
            if (response != null) {
                ItemReport report = response.m_report;
                if (report != null && TextUtils.equals(report.ahCode, pushCode)) {
                    updateAhPanel(response.m_report, pushReport);
                    return;
                }
            }
            List<String> codes = recommendCodes;
            if (codes != null && codes.contains(pushCode)) {
                updateJuheData(pushReport);
            }
        }
    }

    public final void handleAhCode(ResponseReportAndOL response, ItemReport report, StockMainNeedPushCodesBean mPushCodesBean) {
        // When the response marks the stock as A+H and the report carries an ahCode, that code is
        // recorded for push routing and the A+H panel is shown.
        if (!TextUtils.isEmpty(response.m_report.ahCode) && response.isAhStock && !TextUtils.isEmpty(report.ahCode) && response.isAhStock) {
            mPushCodesBean.ahcode = report.ahCode;
            showAhUs(report, mPushCodesBean.ahcode, response);
        }
        if (TextUtils.isEmpty(report.codehk) && TextUtils.isEmpty(report.codermb)) {
            return;
        }
        // The counterpart is whichever of codehk and codermb is not the page's own code. If the
        // page's code equals codehk, the counterpart is codermb; otherwise it is codehk.
        if (TextUtils.equals(report.codehk, stockCode)) {
            mPushCodesBean.hkDualCounterCode = report.codermb;
        } else {
            mPushCodesBean.hkDualCounterCode = report.codehk;
        }
        showHkDualCounter(report, mPushCodesBean.hkDualCounterCode, response);
    }

    /**
     * A non-empty street-good link is recorded for push routing, and the underlying-stock panel
     * loads it.
     */
    public final void handleStreetGood(ItemReport report, final StockMainNeedPushCodesBean mPushCodesBean) {
        if (!TextUtils.isEmpty(report.streetGoodLinkCode)) {
            mPushCodesBean.mStreetGoodLinkCode = report.streetGoodLinkCode;
            showZhengGu(mPushCodesBean.mStreetGoodLinkCode, mPushCodesBean.mStreetGoodLinkCode);
        }
    }

    public final void handleUsOption(ItemReport report, StockMainNeedPushCodesBean mPushCodesBean) {
        String usOptionLinkStockCode = report.usOptionLinkStockCode;
        // Only US option pages show their linked stock in the underlying-stock panel.
        if (ReportBase.isUSOption(baseInfo) && !TextUtils.isEmpty(usOptionLinkStockCode)) {
            mPushCodesBean.usOptionLinkStockCode = usOptionLinkStockCode;
            showZhengGu(mPushCodesBean.usOptionLinkStockCode, mPushCodesBean.usOptionLinkStockCode);
        }
    }

    /**
     * Any non-empty hkus code feeds the ADR panel. An HK-coded one also opens the A+H panel.
     */
    public final void handleHkusCode(ItemReport report, ResponseReportAndOL response, StockMainNeedPushCodesBean mPushCodesBean) {
        if (!TextUtils.isEmpty(report.hkus_Code)) {
            mPushCodesBean.hkusCode = report.hkus_Code;
            if (ReportBase.isHK(mPushCodesBean.hkusCode))
                showAhUs(report, mPushCodesBean.hkusCode, response);
            showAdr(mPushCodesBean.hkusCode);
        }
    }

    /**
     * The VCM, recommend and flipper data are refreshed first. Page types 13, 5 and 6 also
     * re-render the top report here.
     */
    public void updateExtras(ResponseReportAndOL response, ItemReport report) {
        updateVcmInfo(response);
        updateZdfRecommend(response);
        updateJuheBase();
        if (pageType == 13 || pageType == 5 || pageType == 6) {
            updateReport(report);
        }
        showOtc(report);
    }

    /**
     * On pages of type "A" or "I" the future code opens the futures panel. On type "F" it is
     * treated as a street-good link and shown in the underlying-stock panel instead.
     */
    public final void handleHkFuture(ItemReport report, StockMainNeedPushCodesBean mPushCodesBean) {
        if (!TextUtils.isEmpty(report.hkfutureCode)) {
            mPushCodesBean.hkfutureCode = report.hkfutureCode;
            if ("A".equals(baseInfo.m_type) || "I".equals(baseInfo.m_type)) {
                showHkFuture(mPushCodesBean.hkfutureCode);
            } else if ("F".equals(baseInfo.m_type)) {
                mPushCodesBean.mStreetGoodLinkCode = report.hkfutureCode;
                showZhengGu(mPushCodesBean.mStreetGoodLinkCode, mPushCodesBean.mStreetGoodLinkCode);
            }
        }
    }

    /**
     * The OTC stub is inflated once, when either the OTC name or code is present. After that,
     * every call requests fresh dynamic data.
     */
    public void showOtc(ItemReport report) {
        if (priceViewHolder != null) {
            if (otcView == null) {
                if (!TextUtils.isEmpty(report.huiliOTCStockName) || !TextUtils.isEmpty(report.huiliOTCStockCode)) {
                    otcView = priceViewHolder.viewstub_otc.inflate();
                    otcPanel = new StockDynamicItemHolder(context, otcView, report);
                }
            }
            if (otcPanel != null) {
                otcPanel.requestDynamicData();
            }
        }
    }

    public void updateFuture(ItemReport reg) {
        if (futurePanel != null)
            futurePanel.updateLastPrice(reg);
    }

    public void updateOptionReport(ItemReport reg) {
        if (futurePanel != null)
            futurePanel.updateOptionCount(reg);
    }

    /**
     * 更新A+H股
     */
    public void updateAhPanel(ItemReport reg, ItemReport reportX) {
        // With a pushed counterpart report the panel updates from both reports; without one it
        // refreshes from the main report alone.
        if (ahUsPanel != null) {
            if (reportX != null) {
                ahUsPanel.updateReport(reg, reportX);
            } else
                ahUsPanel.refresh(reg);
        }
    }

    public void updateHkDualCounter(ItemReport reg, ItemReport reportX) {
        if (hkDualCounterPanel != null) {
            if (reportX != null) {
                hkDualCounterPanel.updateReport(reg, reportX);
            } else
                hkDualCounterPanel.refresh(reg);
        }
    }

    public void updateSnapIndex(SnapIndex snapIndex) {
        // Once the shared error-tip flag is set, socket index snapshots are ignored.
        boolean mHasShownErrorTip = MarketQuoteHelper.hasShownTip;
        if (mHasShownErrorTip)
            return;
        if (indexListHolder != null)
            indexListHolder.updateSocketSnapIndex(snapIndex);
    }

    public void setJybIndexList(ArrayList mHotIndexList) {
        // The index list is inflated once and only while no error tip has been shown. A null list
        // leaves the current data in place.
        if (!MarketQuoteHelper.hasShownTip) {
            if (priceViewHolder != null && indexListHolder == null) {
                View itemView = priceViewHolder.viewstub_jyb_index_view.inflate();
                indexListHolder = new StockJYBIndexListViewHolder(context, itemView);
            }
            if (indexListHolder != null) {
                if (mHotIndexList != null) {
                    indexListHolder.updateIndexViewData(mHotIndexList);
                }
            }
        }
    }

    public void requestTradeRing(String stockCode) {
        if (infoFlowHolder != null) {
            infoFlowHolder.initJYQView(stockCode);
        }
    }

    /**
     * 根据报文 更新kcb盘后数据
     */
    public void updatePanHouReport(ItemReport report) {
        if (priceViewHolder != null) {
            if (kcbPanHouView == null) {
                // The stub is inflated only when after-hours volume or turnover is non-zero. With
                // both still 0 and nothing inflated, the method does nothing.
                if (report.kcPanHouCJL != 0 || report.kcPanHouCJE != 0) {
                    kcbPanHouView = priceViewHolder.viewstub_kcb_panhou.inflate();
                    kcbPanHouPanel = new KcbPanHouPanel(context, baseInfo, kcbPanHouView);
                    priceViewHolder.middle_line.setVisibility(View.VISIBLE);
                }
            }
            if (kcbPanHouPanel != null) {
                // Once inflated, the panel is hidden again when both values drop to 0. Calling
                // setVisibility on the stub after inflation acts on the inflated view.
                if (report.kcPanHouCJE == 0 && report.kcPanHouCJL == 0) {
                    priceViewHolder.middle_line.setVisibility(View.GONE);
                    priceViewHolder.viewstub_kcb_panhou.setVisibility(View.GONE);
                    return;
                }
                priceViewHolder.middle_line.setVisibility(View.VISIBLE);
                priceViewHolder.viewstub_kcb_panhou.setVisibility(View.VISIBLE);
                kcbPanHouPanel.update(report);
            }
        }
    }

    public void onUsOptionSnapshot(USPanHouSnapshotItemBean panHou, ItemReport itemReport) {
        // The snapshot applies only when its code matches the option's linked stock; it is
        // converted to a report before the panel is updated.
        if (itemReport != null && TextUtils.equals(itemReport.usOptionLinkStockCode, panHou.getCode())) {
            ItemReport report = StockMainPageHelper.INSTANCE.getUSPanHouItemReport(panHou);
            updateZhengGu(report, true);
        }
    }

    public void showZhengGu(String stockCode, final String m_Code) {
        if (priceViewHolder != null) {
            // The panel is built with the codes passed on the first call. Later calls only reload
            // the price with the new stockCode argument.
            if (zhengGuView == null) {
                zhengGuView = priceViewHolder.viewstub_zhengGu.inflate();
                zhengGuPanel = new StockQuoteViewHolder(context, pageType, zhengGuView, stockCode, m_Code);
                priceViewHolder.middle_line.setVisibility(View.VISIBLE);
            }
            zhengGuPanel.loadPrice(stockCode);
        }
    }

    public void showHkDualCounter(ItemReport report, String dualCounterCode, ResponseReportAndOL response) {
        if (priceViewHolder != null) {
            // Requires both the dual-counter config switch and a response. The panel name falls
            // back from the report's name to the base info name, then to an empty string.
            if (VersionBConfig.isNeedHKDualCounter()) {
                if (response != null) {
                    if (hkDualCounterPanel == null) {
                        View rootView = priceViewHolder.viewstub_hkdualcounter.inflate();
                        String stockName = "";
                        if (report != null && !TextUtils.isEmpty(report.stockName)) {
                            stockName = report.stockName;
                        } else if (baseInfo != null && !TextUtils.isEmpty(baseInfo.m_name)) {
                            stockName = baseInfo.m_name;
                        }
                        hkDualCounterPanel = new ItemReportView(context, rootView, stockCode, dualCounterCode, stockName, true);
                    }
                    hkDualCounterPanel.requestReport(report, dualCounterCode);
                }
            }
        }
    }

    public void showAhUs(ItemReport report, String linkCode, ResponseReportAndOL response) {
        if (priceViewHolder != null) {
            if (response != null) {
                // Inflated once. The false flag here and the true flag in showHkDualCounter are
                // the only difference between the two ItemReportView panels.
                if (ahUsPanel == null) {
                    View rootView = priceViewHolder.viewstub_ahus.inflate();
                    String stockName = "";
                    if (report != null && !TextUtils.isEmpty(report.stockName)) {
                        stockName = report.stockName;
                    } else if (baseInfo != null && !TextUtils.isEmpty(baseInfo.m_name)) {
                        stockName = baseInfo.m_name;
                    }
                    ahUsPanel = new ItemReportView(context, rootView, stockCode, linkCode, stockName, false);
                }
                ahUsPanel.requestReport(report, linkCode);
            }
        }
    }

    public void showHkFuture(String futureCode) {
        // Both market-data permission checks must pass before the futures panel is inflated or
        // bound.
        if (MarketDataAuthorityControl.isGlobalLevel1NotInChinaNeedNoRequestData()) {
            return;
        }
        if (!MarketDataAuthorityControl.isRealHKPT()) {
            return;
        }
        if (priceViewHolder != null) {
            if (futurePanel == null) {
                View rootView = priceViewHolder.viewstub_future.inflate();
                futurePanel = new FutureQuoteHolder(context, rootView);
            }
            futurePanel.bindStock(stockCode, futureCode);
        }
    }

    public void updateVcmInfo(ResponseReportAndOL response) {
        if (priceViewHolder != null) {
            if (response == null) {
                return;
            }
            CASInfo casInfo = response.getCasInfo();
            POSInfo posInfo = response.getPosInfo();
            IPEVInfo ipevInfo = response.getIpevInfo();
            VCMInfo vcmInfo = response.getVcmInfo();
            ItemReport m_report = response.m_report;
            boolean isHkStockOpenCloseMarketInfo = m_report != null && !TextUtils.isEmpty(m_report.zbdm);
            // Nothing is inflated when the response carries no CAS, POS, IPEV or VCM info, no free
            // text, no SHC message and no zbdm.
            if (casInfo == null && posInfo == null && ipevInfo == null
                    && vcmInfo == null && TextUtils.isEmpty(m_report.m_freeText)
                    && TextUtils.isEmpty(m_report.shc_msg)
                    && !isHkStockOpenCloseMarketInfo) {
                return;
            }
            // The VCM views are inflated and bound once, and the controller is rebound with every
            // response after that.
            if (vcmLayoutView == null) {
                vcmLayoutView = priceViewHolder.vcmLayoutView.inflate();
                vcmController.bindViews(vcmLayoutView);
                vcmController.setOnVcmCloseListener(new VcmInfoPanel.OnVcmCloseListener() {
                });
            }
            vcmController.bindReport(response);

        }
    }

    /**
     * Inflates the flipper stub on first use; updateJuheBase and updateRecommendList call this
     * before feeding data.
     */
    public final void ensureJuheView() {
        if (priceViewHolder != null) {
            if (juheDataPanel == null) {
                View rootView = priceViewHolder.viewstub_juhedata_flipper.inflate();
                juheDataPanel = new StockNoticeFlipper(context, rootView);
            }
        }
    }

    public void onUsPanHouStateChanged() {
        // The after-hours type is recomputed first, so that the market-status update which follows
        // sees the current type.
        updateUsPanHou();
        if (usPanHouPanel != null) {
            usPanHouPanel.updateMarketStatus();
        }

    }

    /**
     * Stops the subscriptions of the panels that exist. The fields are not cleared, so a later
     * show call reuses the same panels.
     */
    public void stopTimer() {
        if (futurePanel != null) {
            futurePanel.unsubscribe();
        }
        if (zhengGuPanel != null) {
            zhengGuPanel.unsubscribe();
        }
        if (adrPanel != null) {
            adrPanel.unsubscribe();
        }
        if (ahUsPanel != null) {
            ahUsPanel.unsubscribeMarket();
        }
        if (hkDualCounterPanel != null) {
            hkDualCounterPanel.unsubscribeMarket();
        }
        if (juheDataPanel != null) {
            juheDataPanel.unsubscribeStocks();
        }
        if (indexListHolder != null) {
            indexListHolder.unRegisterStock();
        }
        if (infoFlowHolder != null) {
            infoFlowHolder.unRegister();
        }

    }

    public void showAdr(String usOptionLinkStockCode) {
        if (priceViewHolder != null) {
            // An empty link code returns before the stub is inflated.
            if (TextUtils.isEmpty(usOptionLinkStockCode))
                return;
            if (adrPanel == null) {
                View rootView = priceViewHolder.viewstub_adr.inflate();
                adrPanel = new AdrPanel(context, rootView);
            }
            adrPanel.setItem(stockCode, usOptionLinkStockCode);
        }
    }

    private void setupUsZhengGu() {
        // The after-hours panel is set up only for codes that ReportBase.isUSZhengGuCode accepts.
        if (ReportBase.isUSZhengGuCode(baseInfo)) {
            ensureUsPanHouView();
            updateUsPanHou();
        }
    }

    /**
     * The panel is built from the fragment and the page's code, then bound to the inflated stub.
     */
    public final void ensureUsPanHouView() {
        if (priceViewHolder != null) {
            if (usPanHouPanel == null) {
                usPanHouView = priceViewHolder.viewstub_us_panhou.inflate();
                usPanHouPanel = new UsPanHouView(fragment, stockCode);
                usPanHouPanel.bindViews(usPanHouView);
            }
        }
    }

    /** The quote tab's name for {@link #onUsPanHouSnapshot} (its views holder calls that one). */
    public void setUsSnapshot(USPanHouSnapshotItemBean bean) {
        onUsPanHouSnapshot(bean);
    }

    public void onUsPanHouSnapshot(USPanHouSnapshotItemBean bean) {
        if (bean == null)
            return;
        // Snapshots with a trigger of 0 are ignored. The first accepted snapshot sets up the panel
        // when the code qualifies.
        if (bean.getTrigger() == 0)
            return;
        if (usPanHouPanel == null)
            setupUsZhengGu();
        // 美股盘后
        float price = StockUtil.getUSMarketStatus().equals("T") ? baseInfo.m_prevclose : bean.getZs();
        if (usPanHouPanel != null) {
            usPanHouPanel.updateSnapshot(bean, price);
        }
    }

    public final void updateUsPanHou() {
        if (priceViewHolder == null) {
            return;
        }
        if (!MarketDataAuthorityControl.isUSCode_PT_REAL(baseInfo)) {
            return;
        }
        // Under status "T" the type is forced to 0 and the panel is refreshed with "0".
        if ("T".equals(StockUtil.getUSMarketStatus())) {
            if (usPanHouPanel != null)
                usPanHouPanel.refreshOnRdsConnect(stockCode, "0");
            StockUtil.currentPanHouType = 0;
            return;
        }
        // The stored selection defaults to -1 when nothing is saved. Only 0, 1, 2, 3 and 101 are
        // accepted as stored types.
        int panhouType = JPreferences.getInstance(context).getInt("flag_select_usstatus", -1);
        boolean panhouSupport = false;
        if (panhouType == 0 || panhouType == 1 || panhouType == 2 || panhouType == 3 || panhouType == 101) {
            panhouSupport = true;
        }
        // For example, a stored -1 falls back to the market default type, and the panel is
        // refreshed with it. If the time-sharing chart is also selected, the panel is refreshed a
        // second time below with the same type.
        if (!panhouSupport) { // 不支持的时候才重新获取盘后类型
            panhouType = StockUtil.getMarketPanHouType(); // 没存储盘后的 获取默认的盘后状态
            if (usPanHouPanel != null)
                usPanHouPanel.refreshOnRdsConnect(stockCode, panhouType + "");
        }
        StockUtil.currentPanHouType = panhouType;
        // The panel is refreshed with the chosen type when the chart selected for "ol" resolves to
        // the time-sharing button.
        if (BlockDataConverter.getKLineCheckedId(QuoteCommonUtils.getKlineType(context, "ol")) == R.id.rb_fs) {
            if (usPanHouPanel != null)
                usPanHouPanel.refreshOnRdsConnect(stockCode, panhouType + "");
        }
    }
}
