/*
 * Drives a collapsible index strip: a marquee of index quotes that, when expanded, shows up to
 * three index tabs with a price panel and a chart for the selected index. The index list lives in
 * the shared MarketQuoteHelper.pendingSnapList, which the constructor replaces and later steps
 * read by position. Expanding or switching tabs sets currentCode and calls refreshQuote. That
 * draws any held response, requests fresh data and, on the reply, redraws and restarts a repeating
 * timer whose ticks refresh again on the handler's thread while the panel is expanded.
 * onIndexUpdated pushes live index prices into the list and the marquee.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestReportAndOL;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.marketSocketService.utils.GetMarketIndexUtil;
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils;
import com.velverio.market.view.kline.MyCandleChart;
import com.velverio.market.view.marqueeview.MarqueeView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketViewSnapindexBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SnapIndexViewHolder implements View.OnClickListener {


    private Context context;
    /**
     * The timer task reads this flag, so its refreshes only run while the detail panel is open.
     */
    private boolean expanded;
    private ImageButton arrowUpButton, arrowDownButton;
    private LinearLayout snapIndexLayout;
    private LinearLayout klineDetailLayout, statusLayout;
    private RadioGroup klineRadioGroup;
    private RadioButton text1Radio, text2Radio, text3Radio;
    private ImageView tabIndicatorView;
    private FrameLayout klineFrame;
    private LinearLayout klineLayout;
    private MyCandleChart candleChart;
    private ImageView klineLoadingView;
    private TextView klineErrorText;
    private TextView priceText, changeAmountText, changePercentText;
    private TextView highText, openText, lowText, prevCloseText, turnoverText;
    private MarqueeView marqueeView;
    private MarketViewSnapindexBinding binding;

    /**
     * Stays true until the first expand, which selects the first index and loads it; later expands
     * keep the current selection.
     */
    private boolean firstLoad;
    /**
     * Created on the constructing thread's looper. The timer posts through it so that view updates
     * run on that thread, and release clears what is pending.
     */
    private Handler handler;

    /**
     * The code of the index whose quote and chart are shown; each request, cache lookup and price
     * format uses it.
     */
    private String currentCode = "";
    private String currentName = "";
    private Timer refreshTimer;
    private String market;
    private TabIndicator indicator;

    private StockDataRepository stockRepository;
    private StockChgStyle stockChgStyle;
    private ItemBaseInfo itemInfo;
    /**
     * The last response for currentCode, drawn at once on the next request and passed to the data
     * call. It is cleared when the code changes.
     */
    private ResponseReportAndOL reportOL;
    /**
     * Holds the three tab buttons in order, so list position i matches pendingSnapList entry i.
     */
    private ArrayList radioButtons;

    /**
     * The shared list must be filled before bindViews, because the tab indicator count and the tab
     * labels are taken from it. The entries of list are copied in, so later additions to list
     * itself are not seen.
     */
    public SnapIndexViewHolder(Context context, String market, ArrayList list, View view) {
        radioButtons = new ArrayList();
        firstLoad = true;
        handler = new Handler();
        this.context = context;
        MarketQuoteHelper.pendingSnapList.clear();
        MarketQuoteHelper.pendingSnapList.addAll(list);
        this.market = market;
        bindViews(view);
        stockChgStyle = new StockChgStyle(context);
        stockRepository = StockDataRepository.getInstance();
    }

    private void bindViews(View view) {
        binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.setIsEn(BaseConfig.isEn());
        }
        klineDetailLayout = (LinearLayout) view.findViewById(R.id.ll_kline_detail);
        klineRadioGroup = (RadioGroup) view.findViewById(R.id.rg_kline);
        text1Radio = (RadioButton) view.findViewById(R.id.text1);
        text2Radio = (RadioButton) view.findViewById(R.id.text2);
        text3Radio = (RadioButton) view.findViewById(R.id.text3);
        // All tabs start hidden; fillIndexNames shows only those that receive a name.
        text1Radio.setVisibility(View.GONE);
        text2Radio.setVisibility(View.GONE);
        text3Radio.setVisibility(View.GONE);

        radioButtons.add(text1Radio);
        radioButtons.add(text2Radio);
        radioButtons.add(text3Radio);
        arrowDownButton = (ImageButton) view.findViewById(R.id.ib_arrow_down);
        tabIndicatorView = (ImageView) view.findViewById(R.id.iv_tab_indicator);
        klineFrame = (FrameLayout) view.findViewById(R.id.fl_kline);
        klineLayout = (LinearLayout) view.findViewById(R.id.ll_kline);
        candleChart = (MyCandleChart) view.findViewById(R.id.cv_kline);
        candleChart.setInteractive(false);
        candleChart.setAxisMargin(5, 17);
        klineLoadingView = (ImageView) view.findViewById(R.id.iv_kline_loading);
        klineErrorText = (TextView) view.findViewById(R.id.tv_kline_error);
        priceText = (TextView) view.findViewById(R.id.tv_xj);
        changeAmountText = (TextView) view.findViewById(R.id.tv_zdl);
        changePercentText = (TextView) view.findViewById(R.id.tv_zdf);
        highText = (TextView) view.findViewById(R.id.tv_zg);
        lowText = (TextView) view.findViewById(R.id.tv_zd);
        openText = (TextView) view.findViewById(R.id.tv_jk);
        prevCloseText = (TextView) view.findViewById(R.id.tv_zs);
        turnoverText = (TextView) view.findViewById(R.id.tv_cje);
        statusLayout = (LinearLayout) view.findViewById(R.id.ll_kline_status);
        marqueeView = (MarqueeView) view.findViewById(R.id.marqueeView);
        arrowUpButton = (ImageButton) view.findViewById(R.id.ib_arrow_up);
        snapIndexLayout = (LinearLayout) view.findViewById(R.id.snapIndexLayout);
        // The tab count is the number of indexes capped at three: five indexes give three tabs,
        // and two give two.
        indicator = new TabIndicator(tabIndicatorView, Math.min(MarketQuoteHelper.pendingSnapList.size(), radioButtons.size()));

        if (ReportBase.isUS(market)) {
            binding.hiddenForUsView.setVisibility(View.GONE);
        }

        // The loading drawable is an animation started once here; showLoading and showChart only
        // toggle its visibility.
        AnimationDrawable frameAnimation = (AnimationDrawable) klineLoadingView.getDrawable();
        frameAnimation.start();
        bindListeners();
        fillIndexNames("");
        applySkin();
    }

    private void bindListeners() {
        arrowUpButton.setOnClickListener(this);
        arrowDownButton.setOnClickListener(this);
        marqueeView.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        // A chart tap opens the detail page for the index last set by applyReport, renamed to
        // currentName.
        candleChart.setClickListener(new ChartClickListener() {
            @Override
            public void onChartClick() {
                itemInfo.m_name = currentName;
                MarketActivityStartUtils.startStockDetailActivity(context, itemInfo);
            }
        });
        klineRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Tab ids map to list positions 0, 1 and 2. Any other id leaves the current code
                // unchanged but still triggers a refresh.
                indicator.selectTab(i);
                if (i == R.id.text1) {
                    SnapIndex index = MarketQuoteHelper.pendingSnapList.get(0);
                    currentCode = index.code;
                    currentName = index.name;
                } else if (i == R.id.text2) {
                    SnapIndex index = MarketQuoteHelper.pendingSnapList.get(1);
                    currentCode = index.code;
                    currentName = index.name;
                } else if (i == R.id.text3) {
                    SnapIndex index = MarketQuoteHelper.pendingSnapList.get(2);
                    currentCode = index.code;
                    currentName = index.name;
                }
                refreshQuote();
            }
        });
        // Tapping a marquee item only opens the panel; it does not select that item's index.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int i, TextView textView) {
                expand();
            }
        });
    }

    /**
     * Also caches each index in MarketQuoteHelper and stores its short name on the index. Index i
     * below three with a non-empty short name labels tab i and makes it visible, and names of 7 or
     * more characters drop to text size 12. The marquee gets one item for each index where
     * buildMarqueeItem returns non-null.
     */
    private void fillIndexNames(String str) {
        List<MarqueeView.MarqueeItem> ret = new ArrayList();
        for (int i = 0; i < MarketQuoteHelper.pendingSnapList.size(); i++) {
            SnapIndex snapIndex = MarketQuoteHelper.pendingSnapList.get(i);
            MarketQuoteHelper.getInstance().cacheSnapIndex(snapIndex.code, snapIndex);
            String name = snapIndex.name;
            String abbrName = GetMarketIndexUtil.getInstance().getEnIndexName(snapIndex.code, name);
            snapIndex.abbrname = abbrName;
            if (i < radioButtons.size()&&!TextUtils.isEmpty(abbrName)) {
                if (abbrName.length() >= 7) {
                    ((RadioButton) radioButtons.get(i)).setTextSize(12);
                }
                ((RadioButton) radioButtons.get(i)).setText(abbrName);
                ((RadioButton) radioButtons.get(i)).setVisibility(View.VISIBLE);
            }
            MarqueeView.MarqueeItem ret1 = MarketQuoteHelper.buildMarqueeItem(context, market, snapIndex);
            if (ret1 != null)
                ret.add(ret1);
        }
        marqueeView.setMarqueeItems(ret);
    }

    public void setLayoutVisible(boolean z) {
        snapIndexLayout.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    private void showChart() {
        klineErrorText.setVisibility(View.INVISIBLE);
        klineLayout.setVisibility(View.VISIBLE);
        klineLoadingView.setVisibility(View.INVISIBLE);
    }

    private void showLoading() {
        klineErrorText.setVisibility(View.INVISIBLE);
        klineLayout.setVisibility(View.INVISIBLE);
        klineLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Opening hides the up arrow and the status bar. Only the first opening chooses an index, so
     * reopening keeps the tab picked earlier and does not start a request by itself.
     */
    private void expand() {
        expanded = true;
        klineDetailLayout.setVisibility(View.VISIBLE);
        arrowUpButton.setVisibility(View.INVISIBLE);
        statusLayout.setVisibility(View.GONE);
        if (firstLoad) {
            SnapIndex snapIndex = MarketQuoteHelper.pendingSnapList.get(0);
            currentCode = snapIndex.code;
            currentName = snapIndex.name;
            refreshQuote();
            firstLoad = false;
        }
    }

    /**
     * Collapsing does not stop the timer; its ticks are skipped while expanded is false.
     */
    public void collapse() {
        klineDetailLayout.setVisibility(View.GONE);
        arrowUpButton.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        expanded = false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.ib_arrow_down == id) {
            collapse();
        } else if (R.id.ib_arrow_up == id) {
            expand();
        }
    }

    /**
     * Requests only when MarketDataAuthorityControl allows index data for currentCode. Otherwise
     * the panel keeps what it already shows and no new timer is started.
     */
    public void refreshQuote() {
        if (MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(currentCode)) {
            requestQuote();
        }
    }

    private void requestQuote() {
        RequestReportAndOL requestReportAndOL = new RequestReportAndOL();
        JybApiUtils.putSession(context, requestReportAndOL);
        requestReportAndOL.m_itemcode = currentCode;
        // A held response for the same code is drawn at once so the panel is not blank during the
        // request. Only when none is held is the cache read and the loading view shown.
        if (reportOL != null && !TextUtils.equals(reportOL.m_itemBaseInfo.m_itemcode, currentCode)) {
            reportOL = null;
        }
        if (reportOL != null) {
            applyQuote(reportOL.m_report);
            applyReport(reportOL);
        }
        if (reportOL == null) {
            reportOL = MyStockUtils.getReportOLCache(currentCode);
            showLoading();
        }
        // The reply redraws, stores reportOL and then restarts the timer, so each reply resets the
        // refresh countdown.
        MarketRDSRequestUtils.INSTANCE.getStockInfoAndOLData(currentCode, reportOL, new Function1() {
            public Unit handleResult(ResponseReportAndOL responseReportAndOL) {
                applyQuote(responseReportAndOL.m_report);
                applyReport(responseReportAndOL);
                reportOL = responseReportAndOL;
                startRefreshTimer();
                return null;
            }

            @Override
            public Object invoke(Object obj) {
                return handleResult((ResponseReportAndOL) obj);
            }
        });


    }

    /**
     * The arrow icons follow BaseConfig.IS_NIGHT_SKIN. The tab bar, tab text colors and status bar
     * follow MarketTabConfig.isNightSkin.
     */
    private void applySkin() {
        arrowDownButton.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_index_snap_arrow_down_night : R.drawable.market_index_snap_arrow_down_day);
        arrowUpButton.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_index_snap_arrow_up_night : R.drawable.market_index_snap_arrow_up_day);
        ChangeSkinUtils.getInstance().setBaseBarColor(klineRadioGroup, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setTextColorSelector(text1Radio, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setTextColorSelector(text2Radio, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setTextColorSelector(text3Radio, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setStockBottomBarBgColor(statusLayout, MarketTabConfig.isNightSkin);
    }

    /**
     * A null response is ignored. Otherwise itemInfo is rebuilt from the response for the chart
     * tap and the timer check. The chart is then loaded with the response's chart data and
     * previous close, and the loading view gives way to the chart.
     */
    private void applyReport(ResponseReportAndOL responseReportAndOL) {
        if (responseReportAndOL == null) {
            return;
        }
        ItemReport itemReport = responseReportAndOL.m_report;
        ItemBaseInfo itemBaseInfo = responseReportAndOL.m_itemBaseInfo;
        itemInfo = new ItemBaseInfo(itemBaseInfo.m_itemcode, itemBaseInfo.m_name, itemBaseInfo.m_type, itemBaseInfo.zdf);
        candleChart.loadOlData(currentCode, responseReportAndOL.m_ol, itemReport.m_prevclose);
        showChart();
    }

    /**
     * Price, change and percent share one color, chosen by stockChgStyle from m_chg. Price goes
     * through ReportBase.formatPrice and turnover through formatValueWithUnit. High, open, low and
     * previous close are concatenated into strings as they are.
     */
    private void applyQuote(ItemReport itemReport) {
        String formatPrice = ReportBase.formatPrice(currentCode, itemReport.m_nominal);
        float f = itemReport.m_chg;
        priceText.setTextColor(stockChgStyle.getColor(f));
        changePercentText.setTextColor(stockChgStyle.getColor(f));
        changeAmountText.setTextColor(stockChgStyle.getColor(f));
        priceText.setText(formatPrice);
        highText.setText("" + itemReport.m_high);
        openText.setText("" + itemReport.m_open);
        lowText.setText("" + itemReport.m_low);
        prevCloseText.setText("" + itemReport.m_prevclose);
        String formatValueWithUnit = StockUtil.formatValueWithUnit(itemReport.m_turnover);
        turnoverText.setText("" + formatValueWithUnit);
        MarketQuoteHelper.setChangeTextAnimated(changeAmountText, currentCode, itemReport.m_nominal, itemReport.m_chg, false);
        MarketQuoteHelper.setPercentTextAnimated(changePercentText, itemReport.m_nominal, itemReport.m_chgPer, false);
    }

    /**
     * The interval is in seconds, so a value of 5 schedules the first tick after 5000 ms and then
     * one every 5000 ms. When isDataLocked returns false, any running timer is stopped and none is
     * started. The TimerTask runs on the timer thread, so it posts to handler before touching
     * views.
     */
    private void startRefreshTimer() {
        int quoteRefreshIntervalSec = MarketQuoteHelper.getRefreshInterval(context);
        if (!MarketQuoteHelper.isDataLocked(context, quoteRefreshIntervalSec, itemInfo, reportOL)) {
            stopRefreshTimer();
            return;
        }
        stopRefreshTimer();
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTimer.schedule(new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        LogUtils.d("SnapIndexViewHolder schedule  ");
                        if (expanded) {
                            refreshQuote();
                        }
                    }
                });
            }
        }, quoteRefreshIntervalSec * 1000L, quoteRefreshIntervalSec * 1000L);
    }

    /**
     * Entries are matched by code. An update with a non-empty price copies now and ze into the
     * list entry, and when codeMap holds a base value the percent change is recomputed; for
     * example, now 105 against base 100 gives zdf "5.0". Every entry, changed or not, is re-cached
     * and rebuilt, and updateItems receives the full list. Any exception, including an unparseable
     * price, is printed and leaves the marquee unchanged.
     */
    public void onIndexUpdated(SnapIndex snapIndex) {
        try {
            List list = new ArrayList();

            if (MarketQuoteHelper.pendingSnapList!=null) {
                for (int i = 0; i < MarketQuoteHelper.pendingSnapList.size(); i++) {
                    SnapIndex ret = MarketQuoteHelper.pendingSnapList.get(i);
                    if (TextUtils.equals(snapIndex.code, ret.code) && !TextUtils.isEmpty(snapIndex.now)) {
                        ret.now = snapIndex.now;
                        ret.ze = snapIndex.ze;

                        float now = Float.parseFloat(ret.now);
                        Float oif = MarketQuoteHelper.codeMap.get(snapIndex.code);
                        if (oif != null) {
                            ret.zdf = "" + (now - oif)/oif*100;
                        }
                    }

                    MarketQuoteHelper.getInstance().cacheSnapIndex(ret.code, ret);
                    MarqueeView.MarqueeItem ret1 = MarketQuoteHelper.buildMarqueeItem(context, market, ret);
                    if (ret1 != null)
                        list.add(ret1);
                }
                if (marqueeView != null) {
                    marqueeView.updateItems(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so it is dropped and startRefreshTimer creates
     * a new one.
     */
    public void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * The page lets this holder go (the quote tab on leaving): refreshes already posted from the
     * timer are dropped, so none touches the views afterwards.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Moves the indicator under the tabs by translationX. Usable width is the window width minus
     * 38dp, split evenly by the tab count.
     */
    private class TabIndicator {

        public View indicatorView;
        public float indicatorWidth;
        private float offset;
        private float baseOffset;

        private int tabCount;
        private int usableWidth;
        private float tabWidth;

        /**
         * For example, with a 1080px window at density 3, 38dp is 114px, leaving 966px. Three tabs
         * give 322px each, and a 60px indicator starts at 322/2 - 60/2 = 131px, centred under the
         * first tab.
         */
        public TabIndicator(View view, int i) {
            tabCount = i;
            indicatorView = view;
            view.measure(0, 0);
            indicatorWidth = context.getResources().getDimension(R.dimen.four_tab_indicator_width);
            usableWidth = DensityUtil.getWindowsWidth(context) - DensityUtil.dip2px(context, 38.0f);
            tabWidth = ((float) usableWidth) / ((float) tabCount);
            offset = (tabWidth / 2.0f) - (indicatorWidth / 2.0f);
            baseOffset = offset;
            view.setTranslationX(offset);
        }

        public void selectTab(int i) {
            // Unknown ids fall back to the first tab.
            int i2 = R.id.text1 == i ? 0 : R.id.text2 == i ? 1 : R.id.text3 == i ? 2 : 0;
            moveTo(i2, 0.0f);
        }

        public void moveTo(int i, float f) {
            // The fraction f slides the indicator part of the way toward the next tab. In the
            // example above, index 1 with f 0.5 gives 322 + 131 + 161 = 614px.
            offset = ((((float) i) * tabWidth) + baseOffset) + (tabWidth * f);
            indicatorView.setTranslationX(offset);
        }
    }
}
