/*
 * Shows a popup with a quote panel and a candle chart for one of three indexes (EHSI, EHSCEI,
 * EHSTEC), switched by three radio tabs. The constructor inflates the layout, applies the skin and
 * binds listeners. showIndexPopup checks the radio for the requested code, and its listener sets
 * stockCode and calls refreshData. refreshData fills the labels and chart from the MyStockUtils
 * cache, then requests fresh data; the callback drops any reply for a code that is no longer
 * selected. While the markets are open, a Timer posts refreshes to the main-thread Handler, and
 * any dismissal stops the timer and hides the anchor view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils;
import com.velverio.market.view.kline.MyCandleChart;
import com.ixnelia.module_watchlist.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Popup showing the index k-line and snapshot quotes. */
public class KlineIndexPopup {
    /**
     * Cast to Activity in showIndexPopup, so callers must pass an Activity there.
     */
    private final Context context;
    private final boolean focusable;
    private final LayoutInflater inflater;
    /**
     * Only feeds the ypos value computed in showIndexPopup, which is logged and not used for
     * placement.
     */
    private final int topOffset;
    /**
     * Made visible when the popup is shown and set to GONE by the dismiss listener.
     */
    private final View anchorView;
    private final ArrayList radioButtons = new ArrayList();
    private MyCandleChart candleChart;
    /**
     * Gives the colour for a change value by its sign; rebuilt on every tab switch.
     */
    private StockChgStyle chgStyle;
    private DisplayMetrics displayMetrics;
    private ImageView tabIndicator;
    private TabIndicator indicator;
    private Vector tabList;
    private View rootView;
    private PopupWindow popup;
    private RadioButton firstRadio;
    private RadioButton secondRadio;
    private RadioButton thirdRadio;
    private TextView lowTitle;
    private TextView openTitle;
    private TextView prevCloseTitle;
    private String indexName;
    private ImageButton arrowButton;
    private FrameLayout klineFrame;
    private LinearLayout klineLayout;
    private TextView lastPriceView;
    private TextView changeView;
    private TextView changePctView;
    private TextView highView;
    private TextView lowView;
    private TextView openView;
    private TextView prevCloseView;
    private TextView turnoverView;
    private TextView turnoverTitle;
    private TextView highTitle;
    private ImageView loadingImage;
    private TextView errorView;
    private TextView rightDivider;
    private TextView divider1;
    private TextView divider2;
    private TextView divider3;
    private LinearLayout indexTab;
    private LinearLayout detailLayout;
    private RadioGroup klineGroup;
    /**
     * Set only by the radio listeners. It decides which cache entry and request are used, and
     * which replies and pushes are accepted.
     */
    private String stockCode;
    /**
     * Latest cached report and OL entry for stockCode, passed into the network request in
     * fetchStockData.
     */
    private ResponseReportAndOL reportData;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so
     * construction must happen on the UI thread for timer refreshes to touch views there.
     */
    private final Handler handler = new Handler();
    private Timer refreshTimer;
    /**
     * Order matches the tabs: index 0 is the first radio, 1 the second, 2 the third.
     */
    private ArrayList<SnapIndex> snapIndexes = new ArrayList<>();
    /**
     * Entry from MyStockUtils.itemBaseInfoMap for the shown index; chart clicks pass it to the
     * detail page.
     */
    private ItemBaseInfo stockInfo;

    /**
     * Order matters: initData sets displayMetrics and chgStyle, initViews creates the popup and
     * views, and applySkin and bindListeners both dereference those views.
     */
    public KlineIndexPopup(Context context, View anchorView, boolean focusable, int yOffset) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.anchorView = anchorView;
        this.focusable = focusable;
        this.topOffset = yOffset;
        initData();
        initViews();
        applySkin();
        initHook();
        bindListeners();
    }

    /**
     * NaN shows "--". Values above zero get a leading "+"; zero and negatives are formatted with
     * the "0.00" pattern unchanged.
     */
    public void setPriceText(TextView view, float price) {
        if (!Float.isNaN(price)) {
            if (price > 0) {
                view.setText("+" + JNumber.formatFloat(price, "0.00"));
            } else {
                view.setText(JNumber.formatFloat(price, "0.00"));
            }
        } else {
            view.setText("--");
        }
    }

    /**
     * A code other than the three known ones leaves the radios as they were. A radio that changes
     * to checked fires its listener, which switches stockCode and refreshes.
     */
    public void showIndexPopup(View dashboardRef, String stockCode) {
        switch (stockCode) {
            case "EHSI":
                firstRadio.setChecked(true);
                secondRadio.setChecked(false);
                thirdRadio.setChecked(false);
                indexName = firstRadio.getText().toString();
                break;
            case "EHSCEI":
                firstRadio.setChecked(false);
                secondRadio.setChecked(true);
                thirdRadio.setChecked(false);
                indexName = secondRadio.getText().toString();
                break;
            case "EHSTEC":
                firstRadio.setChecked(false);
                secondRadio.setChecked(false);
                thirdRadio.setChecked(true);
                indexName = thirdRadio.getText().toString();
                break;
        }
        if (popup != null) {
            anchorView.setVisibility(View.VISIBLE);
            // These sizes and the status bar height feed only the debug log below; placement uses
            // windowHeight alone.
            int bottomSectionHeight = dpToPx(50);
            int windowHeight = dpToPx(250); // pop-up window height
            int windowsHeight = DensityUtil.getWindowsHeight(context);
            int statusBar = SystemBarHelper.getStatusBarHeight((Activity) context);
            int bottom = dashboardRef.getBottom();
            // Example at 480 dpi with bottom 1200 and topOffset 100: dpToPx(250)=750 and
            // dpToPx(50)=150, so ypos = 1200-750-100+150 = 500.
            int ypos = bottom - windowHeight - topOffset + dpToPx(50);
            if (SystemBarHelper.hasNavigationBar((Activity) context)) {
                SystemBarHelper.getNavigationBarHeight((Activity) context);
            }
            LogUtils.d("windowsHeight" + windowsHeight + " bottom " + bottom + " bottomBarHeight " + bottomSectionHeight + " padding " + ypos + " popWindowHeight " + windowHeight
                    + " popupView height  " + rootView.getHeight() + " statusBarHeight " + statusBar);
            // The negative y offset lifts the window by its 250dp height from the anchor's bottom
            // edge, so it sits over the area just above dashboardRef.
            popup.showAsDropDown(dashboardRef, 0, -windowHeight);
            // Needed when the requested radio was already checked: no checked-change event fires
            // then, so nothing else would load data.
            refreshData(false);
            // Auto refresh starts only while MyStockUtils reports the markets as open.
            if (MyStockUtils.isAAndHKMarketOpen()) startAutoRefresh();
        } else if (!TextUtils.isEmpty(this.stockCode) && MyStockUtils.itemBaseInfoMap != null) {
            stockInfo = MyStockUtils.itemBaseInfoMap.get(this.stockCode);
        }
    }

    private void showKlineContent() {
        errorView.setVisibility(View.INVISIBLE);
        klineLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.INVISIBLE);
    }

    /* Auto-refresh timer */
    private void startAutoRefresh() {
        int interval = MarketQuoteHelper.getRefreshInterval(this.context);
        stopAutoRefresh();
        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer();
        }
        this.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshData(true);
                    }
                });
            }
        }, 1000L, interval * 1000L);
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is cleared and startAutoRefresh builds
     * a new one.
     */
    public void stopAutoRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /*
     * Updates the stock info from the response, then feeds the OL data
     * to the chart and shows the k-line.
     */
    public void onReportLoaded(ResponseReportAndOL responseReportAndOL) {
        if (responseReportAndOL == null) return;
        ItemReport itemReport = responseReportAndOL.m_report;
        if (MyStockUtils.itemBaseInfoMap != null && !TextUtils.isEmpty(itemReport.stockCode)) {
            stockInfo = MyStockUtils.itemBaseInfoMap.get(itemReport.stockCode);
            if (stockInfo != null && !TextUtils.isEmpty(responseReportAndOL.m_report.stockName)) {
                stockInfo.m_name = responseReportAndOL.m_report.stockName;
            }
        } else if (!TextUtils.isEmpty(this.stockCode) && MyStockUtils.itemBaseInfoMap != null) {
            stockInfo = MyStockUtils.itemBaseInfoMap.get(this.stockCode);
        }
        // The chart is keyed by the selected code, not the report's code, and uses the previous
        // close as its reference price.
        candleChart.loadOlData(this.stockCode, responseReportAndOL.m_ol,
                itemReport.m_prevclose);
        showKlineContent();
    }

    /* Refreshes the currently selected index. */
    public void refresh() {
        refreshData(false);
    }

    /**
     * Pushed snapshots for other codes are ignored. A match updates only last price, change,
     * percent and turnover, not high, low, open or previous close.
     */
    public void onReportUpdate(ItemReport reportSnap) {
        if (TextUtils.equals(this.stockCode, reportSnap.stockCode)) {
            bindReport(reportSnap);
        }
    }

    /**
     * High, open, low and previous close are shown through string concatenation, with no price
     * formatting, so 24567.5f appears as "24567.5".
     */
    private void updatePriceLabels(ItemReport reportSnap) {
        ItemReport report = bindReport(reportSnap);
        highView.setText("" + report.m_high);
        openView.setText("" + report.m_open);
        lowView.setText("" + report.m_low);
        prevCloseView.setText("" + report.m_prevclose);
    }

    /**
     * Panels, titles, values and dividers follow BaseConfig.IS_NIGHT_SKIN. The tab bar, arrow and
     * radio text selectors follow MarketTabConfig.isNightSkin. The method ends by resetting the
     * chart.
     */
    public void applySkin() {
        arrowButton.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.market_index_snap_arrow_down_night : R.drawable.market_index_snap_arrow_down_day);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(detailLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(indexTab, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(turnoverTitle, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase666Color(highTitle, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase666Color(lowTitle, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase666Color(openTitle, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase666Color(prevCloseTitle, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase333Color(turnoverView, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase333Color(highView, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase333Color(lowView, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase333Color(openView, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBase333Color(prevCloseView, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBaseDividerColor(rightDivider, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider1, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider2, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider3, Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN));
        ChangeSkinUtils.getInstance().setBaseBarColor(klineGroup, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBarColor(arrowButton, MarketTabConfig.isNightSkin);
        // apply text color selectors matching tab button theme
        ChangeSkinUtils.getInstance().setTextColorSelector(firstRadio, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setTextColorSelector(secondRadio, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setTextColorSelector(thirdRadio, MarketTabConfig.isNightSkin);
        candleChart.resetChart();
    }

    /**
     * Dismissing runs the dismiss listener, which hides the anchor view and stops auto refresh.
     */
    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Scales by densityDpi/160 and truncates, e.g. 50dp at 480 dpi gives 3.0*50 = 150 px; at 420
     * dpi it gives 131.25, truncated to 131.
     */
    public int dpToPx(float dp) {
        return (int) ((displayMetrics.densityDpi / 160.0f) * dp);
    }

    //------------------------------ Private Methods ------------------------------

    private void refreshData(boolean isAutoRefresh) {
        // The cached entry is shown first so labels and chart update at once, then the network
        // reply replaces it. The cache result is dereferenced, so it must not be null for the
        // selected code.
        this.reportData = MyStockUtils.getReportOLCache(this.stockCode);
        updatePriceLabels(this.reportData.m_report);
        onReportLoaded(this.reportData);
        fetchStockData(this.stockCode, isAutoRefresh);
    }

    private void fetchStockData(String stockCode, boolean isAutoRefresh) {
        // stockCode here is the parameter captured at request time. Comparing it with the field
        // drops late replies, e.g. an EHSI reply arriving after the user switched to EHSTEC.
        MarketRDSRequestUtils.INSTANCE.getStockInfoAndOLData(stockCode, this.reportData, new Function1<ResponseReportAndOL, Unit>() {
            @Override
            public Unit invoke(ResponseReportAndOL responseReportAndOL) {
                if (!TextUtils.equals(stockCode, KlineIndexPopup.this.stockCode)) return null;
                // auto refresh leaves the price labels unchanged
                if (!isAutoRefresh) {
                    updatePriceLabels(responseReportAndOL.m_report);
                }
                // Auto-refresh replies still update the chart and base info, and, through
                // updatePriceLabels skipped above, nothing else.
                onReportLoaded(responseReportAndOL);
                return null;
            }
        });
    }

    /**
     * Registers the three codes in the shared base-info map with empty names and type "I", so
     * later lookups by code succeed. Names are filled from reports in onReportLoaded. Each new
     * popup overwrites these entries.
     */
    private void initData() {
        snapIndexes.add(new SnapIndex("EHSI"));
        snapIndexes.add(new SnapIndex("EHSCEI"));
        snapIndexes.add(new SnapIndex("EHSTEC"));

        MyStockUtils.itemBaseInfoMap.put("EHSI", new ItemBaseInfo("EHSI", "", "I"));
        MyStockUtils.itemBaseInfoMap.put("EHSCEI", new ItemBaseInfo("EHSCEI", "", "I"));
        MyStockUtils.itemBaseInfoMap.put("EHSTEC", new ItemBaseInfo("EHSTEC", "", "I"));
        chgStyle = new StockChgStyle(context);
        // Required by dpToPx, which showIndexPopup calls.
        displayMetrics = context.getResources().getDisplayMetrics();
        tabList = new Vector();
    }

    private void initHook() {
    }

    private void bindListeners() {
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismissal path: arrow button, chart click or a direct
                // dismissPopup call.
                anchorView.setVisibility(View.GONE);
                stopAutoRefresh();
            }
        });

        /* open stock detail page */ {
            candleChart.setClickListener(new ChartClickListener() {
                @Override
                public void onChartClick() {
                        // Dismisses one second later while the detail page opens at once. The
                        // isShowing check skips the call if the popup was already closed in the
                        // meantime.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (popup.isShowing())
                                    popup.dismiss();
                            }
                        }, 1000);

                    if (stockInfo != null) {
                        // The detail page gets the tab's label as the name, overwriting any name
                        // copied from a report.
                        stockInfo.m_name = indexName;
                        MarketActivityStartUtils.startStockDetailActivity(context, stockInfo);
                    }
                }
            });
        }

        // Checked-change fires for both checking and unchecking, so only the newly checked tab
        // acts. Each tab sets the name, moves the indicator, picks its code by position in
        // snapIndexes, rebuilds chgStyle and refreshes.
        firstRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    indexName = firstRadio.getText().toString();
                    indicator.selectTab(R.id.text1);
                    stockCode = snapIndexes.get(0).code;
                    chgStyle = new StockChgStyle(context);
                    refreshData(false);

                }
            }
        });
        secondRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unlike the other tabs, the name is built from two localized strings rather
                    // than taken from the button text.
                    indexName = BaseApplication.context_language.getString(com.velverio.market.R.string.heng_sheng) + BaseApplication.context_language.getString(com.velverio.market.R.string.guo_qi);
                    indicator.selectTab(R.id.text2);
                    stockCode = snapIndexes.get(1).code;
                    chgStyle = new StockChgStyle(context);
                    refreshData(false);
                }
            }
        });
        thirdRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    indexName = thirdRadio.getText().toString();
                    indicator.selectTab(R.id.text3);
                    stockCode = snapIndexes.get(2).code;
                    chgStyle = new StockChgStyle(context);
                    refreshData(false);
                }
            }
        });

        // Closes the popup; the dismiss listener then does the cleanup.
        arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    private void initViews() {
        // Inflated with a null parent, so the layout's root layout params are not applied; the
        // PopupWindow sets width to the full screen and height to the content.
        this.rootView = this.inflater.inflate(R.layout.market_mystockfragment_snapindex, null);
        this.popup = new PopupWindow(this.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popup.setFocusable(this.focusable);
        this.popup.setOutsideTouchable(false);
        this.popup.setBackgroundDrawable(new BitmapDrawable());
        this.indexTab = (LinearLayout) this.rootView.findViewById(R.id.index_tab);
        this.detailLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_kline_detail);
        this.klineGroup = (RadioGroup) this.rootView.findViewById(R.id.rg_kline);
        this.firstRadio = (RadioButton) this.rootView.findViewById(R.id.text1);
        this.secondRadio = (RadioButton) this.rootView.findViewById(R.id.text2);
        this.thirdRadio = (RadioButton) this.rootView.findViewById(R.id.text3);
        this.arrowButton = (ImageButton) this.rootView.findViewById(R.id.ib_arrow_down);
        // All radios start unchecked before listeners are bound, so construction triggers no
        // refresh and the first setChecked(true) in showIndexPopup is a real change that fires a
        // listener.
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(false);
        this.rightDivider = (TextView) this.rootView.findViewById(R.id.divide_right_line);
        this.divider1 = (TextView) this.rootView.findViewById(R.id.divide_rb1);
        this.divider2 = (TextView) this.rootView.findViewById(R.id.divide_rb2);
        this.divider3 = (TextView) this.rootView.findViewById(R.id.divide_rb3);
        this.turnoverTitle = (TextView) this.rootView.findViewById(R.id.tv_cje_title);
        this.highTitle = (TextView) this.rootView.findViewById(R.id.tv_zg_title);
        this.lowTitle = (TextView) this.rootView.findViewById(R.id.tv_zd_title);
        this.openTitle = (TextView) this.rootView.findViewById(R.id.tv_jk_title);
        this.prevCloseTitle = (TextView) this.rootView.findViewById(R.id.tv_zs_title);
        this.radioButtons.add(this.firstRadio);
        this.radioButtons.add(this.secondRadio);
        this.radioButtons.add(this.thirdRadio);
        this.tabIndicator = (ImageView) this.rootView.findViewById(R.id.iv_tab_indicator);
        this.klineFrame = (FrameLayout) this.rootView.findViewById(R.id.fl_kline);
        this.klineLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_kline);
        this.candleChart = (MyCandleChart) this.rootView.findViewById(R.id.cv_kline);
        this.candleChart.setExpandMode(false);
        this.candleChart.setAxisMargin(5, 17);
        this.loadingImage = (ImageView) this.rootView.findViewById(R.id.iv_kline_loading);
        this.errorView = (TextView) this.rootView.findViewById(R.id.tv_kline_error);
        this.lastPriceView = (TextView) this.rootView.findViewById(R.id.tv_xj);
        this.changeView = (TextView) this.rootView.findViewById(R.id.tv_zdl);
        this.changePctView = (TextView) this.rootView.findViewById(R.id.tv_zdf);
        this.turnoverView = (TextView) this.rootView.findViewById(R.id.tv_cje);
        this.highView = (TextView) this.rootView.findViewById(R.id.tv_zg);
        this.lowView = (TextView) this.rootView.findViewById(R.id.tv_zd);
        this.openView = (TextView) this.rootView.findViewById(R.id.tv_jk);
        this.prevCloseView = (TextView) this.rootView.findViewById(R.id.tv_zs);
        // Three tabs, matching the three radios.
        this.indicator = new TabIndicator(this.tabIndicator, 3);
        // TextView.setTextSize(float) is in sp. English text uses 10sp and other languages 11sp,
        // applied to the high, turnover, open and low pairs only.
        this.highView.setTextSize(BaseConfig.isEn() ? 10f : 11f);
        this.highTitle.setTextSize(BaseConfig.isEn() ? 10f : 11f);
        this.turnoverView.setTextSize(BaseConfig.isEn() ? 10f : 11f);
        this.turnoverTitle.setTextSize(BaseConfig.isEn() ? 10f : 11f);
        this.openView.setTextSize(BaseConfig.isEn() ? 10f : 11f);
        this.openTitle.setTextSize(BaseConfig.isEn() ? 10f : 11f);
        this.lowView.setTextSize(BaseConfig.isEn() ? 10f : 11f);
        this.lowTitle.setTextSize(BaseConfig.isEn() ? 10f : 11f);
    }

    public boolean isPopupShowing() {
        // Valid only after construction, since popup is created in initViews.
        return this.popup.isShowing();
    }

    /**
     * The last price is formatted per code by ReportBase. The price, change and percent views are
     * coloured by the sign of m_chg. The input is returned so updatePriceLabels can keep using it.
     */
    private ItemReport bindReport(ItemReport reportSnap) {
        String priceStr = ReportBase.formatPrice(this.stockCode, reportSnap.m_nominal);
        float chg = reportSnap.m_chg;
        this.lastPriceView.setTextColor(this.chgStyle.getColor(chg));
        this.changePctView.setTextColor(this.chgStyle.getColor(chg));
        this.changeView.setTextColor(this.chgStyle.getColor(chg));
        this.lastPriceView.setText(priceStr);
        String turnoverStr = StockUtil.formatValueWithUnit(reportSnap.m_turnover);
        this.turnoverView.setText("" + turnoverStr);
        setPriceText(this.changeView, reportSnap.m_chg);
        setPercentText(this.changePctView, reportSnap.m_chgPer);
        return reportSnap;
    }

    /**
     * NaN shows "--". Positives get "+" and a "%" suffix; zero and negatives keep their own sign,
     * e.g. -0.5 gives the "0.00"-formatted value followed by "%".
     */
    public void setPercentText(TextView view, float value) {
        if (!Float.isNaN(value)) {
            if (value > 0.0f) {
                view.setText("+" + JNumber.formatFloat(value, "0.00") + "%");
            } else {
                view.setText(JNumber.formatFloat(value, "0.00") + "%");
            }
        } else {
            view.setText("--");
        }
    }

    /**
     * Tab indicator that is moved under the selected tab.
     */
    public class TabIndicator {
        public int tabCount;
        public View view;
        public float indicatorWidth;
        public int screenWidth;
        public float tabWidth;
        public float translationX;
        public float initialOffset;

        public TabIndicator(View indicatorView, int tabCount) {
            this.tabCount = tabCount;
            this.view = indicatorView;
            this.view.measure(0, 0);
            this.indicatorWidth = context.getResources().getDimension(R.dimen.four_tab_indicator_width);
            // total tab width = window width - 38dp
            this.screenWidth = DensityUtil.getWindowsWidth(context) - DensityUtil.dip2px(context, 38.0f);
            // Float division keeps fractional tab widths, so positions do not drift across tabs.
            this.tabWidth = this.screenWidth / (float) this.tabCount;
            this.initialOffset = (this.tabWidth / 2.0f) - (this.indicatorWidth / 2.0f);
            this.translationX = this.initialOffset;
            indicatorView.setTranslationX(this.translationX);
        }

        /**
         * Maps the radio view id to tab 0, 1 or 2; any other id falls back to tab 0.
         */
        public void selectTab(int tabIndex) {
            int id = (tabIndex != R.id.text1)
                    ? (R.id.text2 == tabIndex)
                    ? 1
                    : (R.id.text3 == tabIndex) ? 2 : 0
                    : 0;
            moveIndicator(id, 0.0f);
        }

        /**
         * offset is a fraction of one tab for partial moves. Example with the figures above: tab 2
         * at offset 0 gives 131 + 2*322 = 775.
         */
        public void moveIndicator(int tabIndex, float offset) {
            this.translationX = this.initialOffset + ((float) tabIndex * this.tabWidth) + (this.tabWidth * offset);
            this.view.setTranslationX(this.translationX);
        }


    }

}
