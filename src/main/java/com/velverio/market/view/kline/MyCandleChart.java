/*
 * Draws either a time-sharing line from olData or K-line candles from units; olMode picks which,
 * and the data setters switch it. Each onDraw splits the view into a main rect and a bottom rect
 * and rebuilds priceGeometry and volumeGeometry from the data in view. Touch handling then relies
 * on what the last draw left behind: select maps touches through those geometries, and dotAt
 * hit-tests the dot rects stored while drawing. Pushed reports and ticks change the last bar or
 * minute in place and ask for a redraw. setWindow keeps the K-line window fields and the shared
 * VisibleRange in step.
 */
package com.velverio.market.view.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine.TodayBean;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotEntity;
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity;
import com.velverio.market.module.quotes.bean.ReportInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.ChartClickListener;
import unnamed.DateRangeMatcher;
import unnamed.IndicatorDataListener;
import unnamed.KLineChartUtils;
import unnamed.KLineGeometry;
import unnamed.KLineMarkerDrawer;
import unnamed.KlineTouchListener;
import unnamed.ScrollEndListener;
import unnamed.StockIndicators;
import unnamed.TopWindowCallback;
import unnamed.VisibleRange;

/**
 * The stock page's chart: the day's time-sharing line ("ol", drawn by KLineChartUtils, whose
 * long-press label ChartTimeLabelPainter draws) or the K-line candles of a period (long-press panel by
 * KLineMarkerDrawer), each over a volume panel. Taps, double taps and long presses go to the
 * ChartClickListener; a horizontal drag scrolls the K-line and reports the ends to the
 * ScrollEndListener.
 */
public class MyCandleChart extends View {

    /** A tap on the bottom (volume/indicator) panel when it may be switched. */
    public interface BottomViewClickListener {
        void onBottomViewClick(int clickId);
    }

    /**
     * With no pinch zoom, expand mode shows 60 bars and the compact mode 30.
     */
    private static final int DEFAULT_VISIBLE = 60;

    /** The visible K-line window: bars startIndex (inclusive) to endIndex (exclusive). */
    public int startIndex;
    public int endIndex;
    /** The user's buy/sell dots on the time-sharing line and on the K-line. */
    public ArrayList<BrokersBuySellDotListEntity> buySellDotListEntities;
    public ArrayList<BrokersBuySellDotListEntity> buySellDotList;

    /**
     * setWindow keeps this equal to startIndex and endIndex; drawTimeSharing overwrites it with
     * the line's full slot range for the time-sharing draw.
     */
    private final VisibleRange range = new VisibleRange();
    /**
     * Oldest bar first: setKLineData puts older bars in front and compares sortKey values on that
     * basis.
     */
    private Vector<KLine_Unit> units = new Vector<>();
    private OL_Data olData;
    private boolean olMode = true;
    private String stockCode = "";
    private String stockType = "";
    private String oriStockCode;
    private String klineType = "ol";
    /**
     * The latest price, moved by every pushed report and trade tick.
     */
    private float nominal;
    private float prevClose;
    private float costPrice;
    private int listingDate;
    private ReportInfoBean reportInfo;
    private TodayBean todayBean;
    private ResponseReportAndOL caculateOLData;
    private List<?> tradeSignals = new ArrayList<>();
    private DateRangeMatcher usNightPushDate;

    private boolean is5OLFS;
    private boolean historyMode;
    private boolean canSwitchBottomView;
    private boolean interactive = true;
    private boolean scrollable = true;
    private boolean expandMode = true;
    private boolean bigChartMode;
    private boolean landscape;
    private boolean showRightAxis;
    private boolean showUsDayAndNight = true;
    private boolean canDrawBottomTextValue;
    private boolean bottomKpiChart;
    private boolean showHistoryFsView;
    private boolean yueKType;
    private int mainIndicator = 1;
    private int subIndicator = -1;
    private int topViewMode;
    private int bottomViewMode;
    private int klineMinuteType;
    private int axisMarginLeftDp = 5;
    private int axisMarginBottomDp = 17;

    private ChartClickListener clickListener;
    private ScrollEndListener scrollEndListener;
    private KlineTouchListener klineTouchListener;
    private TopWindowCallback topWindowCallback;
    private BottomViewClickListener bottomViewClickListener;
    private IndicatorDataListener indicatorDataListener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nowPricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Passed to KLineChartUtils.drawPriceLine and read back afterwards; drawTimeSharing draws one
     * volume bar per entry.
     */
    private final ArrayList<OL_Unit> coords = new ArrayList<>();
    private final Rect mainRect = new Rect();
    private final Rect bottomRect = new Rect();
    private final Rect markerRect = new Rect();
    private final Drawable markerBackground = new ColorDrawable(0xCC333333);
    /**
     * Null until the first draw; select and drawCostLine check for this before using it.
     */
    private KLineGeometry priceGeometry;
    private KLineGeometry volumeGeometry;

    private final GestureDetector gestureDetector;
    private boolean longPress;
    private final PointF touchPoint = new PointF();
    /**
     * In time-sharing mode a slot of the line, in K-line mode an index into units; -1 when nothing
     * is selected.
     */
    private int selectedIndex = -1;
    /**
     * Horizontal drag shorter than one bar, carried from one onScroll to the next and cleared when
     * the finger lifts.
     */
    private float dragRemainder;
    /**
     * Set once a drag turns mostly vertical, so klineTouchListener hears of it only once per
     * gesture.
     */
    private boolean verticalMove;
    /** Pinching changes the number of K-line bars shown (0: the default count). */
    private final ScaleGestureDetector scaleDetector;
    private boolean scaleEnabled;
    private int zoomBars;
    /** False: a vertical drag on the chart stays with the chart instead of scrolling the page. */
    private boolean allowVerticalScreenScroll = true;
    /** Kept as the quote tab sets them; this chart draws straight to the screen and lays the bars out itself. */
    private boolean showScreenBitmap;
    private boolean needAdjustPosition;

    public MyCandleChart(Context context) {
        this(context, null);
    }

    public MyCandleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        guidePaint.setColor(Color.GRAY);
        guidePaint.setStyle(Paint.Style.STROKE);
        nowPricePaint.setStyle(Paint.Style.STROKE);
        nowPricePaint.setColor(Color.GRAY);
        nowPricePaint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
        textPaint.setColor(Color.GRAY);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report the taps, long presses
                // and scrolls that follow.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // While a crosshair is shown, a tap only removes it and is not passed on as a
                // chart click.
                if (longPress) {
                    clearSelection();
                    return true;
                }
                // A tap below the top of the bottom panel switches it only if switching is allowed
                // and a listener is set; otherwise the tap falls through to the click listener.
                if (canSwitchBottomView && bottomViewClickListener != null && e.getY() > bottomRect.top) {
                    bottomViewClickListener.onBottomViewClick(bottomViewMode);
                } else if (clickListener != null) {
                    // Uses the dot rects stored during the last draw, so a dot is tappable only
                    // where it was last drawn.
                    BrokersBuySellDotListEntity dot = dotAt(e.getX(), e.getY());
                    if (dot != null) {
                        clickListener.onChartClickBuySellDot(dot);
                    } else {
                        clickListener.onChartClick();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onChartDoubleClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Non-interactive charts show no crosshair, but taps and double taps still reach
                // the listeners.
                if (!interactive) {
                    return;
                }
                longPress = true;
                select(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a long press, dragging moves the crosshair instead of scrolling.
                if (longPress) {
                    select(e2.getX(), e2.getY());
                    return true;
                }
                // A mostly vertical move is not consumed, leaving it to the page; the listener
                // hears onChanged(true) once, and onTouchEvent sends onChanged(false) when the
                // gesture ends.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    if (!verticalMove && klineTouchListener != null) {
                        klineTouchListener.onChanged(true);
                    }
                    verticalMove = true;
                    return false;
                }
                // Only the K-line scrolls; the time-sharing line always fills its slots.
                if (olMode || !scrollable || priceGeometry == null || priceGeometry.itemWidth <= 0) {
                    return false;
                }
                // distanceX is the previous x minus the current one, so a drag to the left moves
                // toward newer bars. Trace with itemWidth 10: 7 then 8 gives 15, one bar, 5
                // carried; -25 gives -2 bars (the cast truncates toward zero) and -5 carried.
                dragRemainder += distanceX;
                int bars = (int) (dragRemainder / priceGeometry.itemWidth);
                if (bars != 0) {
                    dragRemainder -= bars * priceGeometry.itemWidth;
                    scrollByUnits(bars);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleEnabled || olMode || units.isEmpty() || detector.getScaleFactor() <= 0) {
                    return false;
                }
                // A wider pinch shows fewer bars: 60 bars with factor 1.5 gives 40, with factor
                // 0.5 gives 120; the result is held between 20 and 240.
                int bars = Math.round(visibleCount() / detector.getScaleFactor());
                zoomBars = Math.max(20, Math.min(240, bars));
                // The right edge stays fixed while zooming; endIndex 0 (no window yet) anchors at
                // the newest bar. zoomBars is set first, so visibleCount already returns the new
                // count.
                int end = endIndex > 0 ? endIndex : units.size();
                setWindow(Math.max(0, end - visibleCount()), end);
                invalidate();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        setChartScrollable(enabled);
    }

    public void setAlowVerticalScreenScroll(boolean allow) {
        allowVerticalScreenScroll = allow;
    }

    public void setShowScreenBitmap(boolean show) {
        showScreenBitmap = show;
    }

    public void setNeedAdjustPosition(boolean adjust) {
        needAdjustPosition = adjust;
    }

    // ---------------------------------------------------------------------------------------------
    // Data
    // ---------------------------------------------------------------------------------------------

    /**
     * K-line bars of klineType ("day", "week", "month", "minute", ...). With add, the bars are
     * older ones loaded on scrolling left: they go in front and the window stays on the same bars.
     */
    public void setKLineData(String code, float nominal, float prevClose, int listingDate, Vector<KLine_Unit> data,
                             String klineType, boolean add, String type) {
        this.stockCode = code == null ? "" : code;
        this.stockType = type == null ? "" : type;
        this.nominal = nominal;
        this.prevClose = prevClose;
        this.listingDate = listingDate;
        this.klineType = klineType;
        this.olMode = false;
        Vector<KLine_Unit> bars = data == null ? new Vector<KLine_Unit>() : data;
        // Trace with existing keys 5..9 and new keys 1..6: merged becomes 1..6 followed by 7, 8
        // and 9, and the old 5 and 6 are dropped in favour of the new ones. The size goes from 5
        // to 9, so the window shifts by 4 and stays on the same bars.
        if (add && !units.isEmpty()) {
            int before = units.size();
            Vector<KLine_Unit> merged = new Vector<>(bars);
            // With no new bars, Long.MIN_VALUE keeps every old bar and the window does not move.
            long lastNewDate = bars.isEmpty() ? Long.MIN_VALUE : sortKey(bars.lastElement());
            for (KLine_Unit u : units) {
                if (sortKey(u) > lastNewDate) {
                    merged.add(u);
                }
            }
            units = merged;
            int added = units.size() - before;
            setWindow(startIndex + added, endIndex + added);
        } else {
            units = new Vector<>(bars);
            // A fresh load shows the newest visibleCount bars; with fewer bars than that,
            // setWindow clamps the negative start to 0.
            setWindow(units.size() - visibleCount(), units.size());
        }
        // The legend shows the newest bar's averages after every load.
        reportIndicators(units.size() - 1);
        invalidate();
    }

    public void appendKlineData(String code, float nominal, float prevClose, int listingDate, Vector<KLine_Unit> data,
                                String klineType, boolean isBurst, String type) {
        setKLineData(code, nominal, prevClose, listingDate, data, klineType, isBurst, type);
    }

    /** The K-line of a past day's minutes (history view), keeping the code and period. */
    public void setHistoryKLineData(Vector<KLine_Unit> data, float prevClose) {
        // Goes through setKLineData with add false, so the whole series is replaced and the window
        // jumps to the newest bars.
        setKLineData(stockCode, nominal, prevClose, listingDate, data, klineType, false, stockType);
    }

    /** The day's time-sharing minutes against the previous close. */
    public void setOLData(String code, String type, OL_Data data, float prevClose) {
        this.stockCode = code == null ? "" : code;
        this.stockType = type == null ? "" : type;
        this.olData = data;
        this.prevClose = prevClose;
        this.olMode = true;
        // klineType follows is5OLFS, which updateKLineReport compares against to ignore K-line
        // reports while the line is shown.
        this.klineType = is5OLFS ? "5_ol" : "ol";
        invalidate();
    }

    public void loadOlDataWithCode(String code, String type, OL_Data data, float prevClose) {
        setOLData(code, type, data, prevClose);
    }

    public void loadOlData(String code, OL_Data data, float prevClose) {
        setOLData(code, stockType, data, prevClose);
    }

    /** Fills an empty time-sharing chart; todayNominal stands in for a missing previous close. */
    public void fillOlUnits(OL_Data data, float todayNominal) {
        nominal = todayNominal;
        // An existing positive previous close is kept; todayNominal becomes the line's centre only
        // when there is none.
        setOLData(stockCode, stockType, data, prevClose > 0 ? prevClose : todayNominal);
    }

    public boolean isOlEmpty() {
        return olData == null || olData.m_units.isEmpty();
    }

    public void setCaculateOLData(ResponseReportAndOL data) {
        this.caculateOLData = data;
        // The report's previous close is taken only while the K-line is shown and only when it is
        // positive.
        if (data != null && data.m_report != null && data.m_report.m_prevclose > 0 && !olMode) {
            prevClose = data.m_report.m_prevclose;
        }
    }

    /** A pushed report moves the day's last minute to the new price. */
    public void updateOLReport(ItemReport report, float prevClose) {
        if (report == null) {
            return;
        }
        if (prevClose > 0) {
            this.prevClose = prevClose;
        }
        nominal = report.m_nominal;
        // The last minute takes the new price, its high is raised and its low lowered; a low of 0
        // is treated as unset and replaced.
        if (olData != null && !olData.m_units.isEmpty() && report.m_nominal > 0) {
            OL_Unit last = olData.m_units.lastElement();
            last.m_price = report.m_nominal;
            last.m_hight = Math.max(last.m_hight, report.m_nominal);
            last.m_low = last.m_low > 0 ? Math.min(last.m_low, report.m_nominal) : report.m_nominal;
        }
        // nominal changes in either mode, but only the line's display depends on this data, so
        // K-line mode skips the redraw.
        if (olMode) {
            invalidate();
        }
    }

    public void updateOlFromReport(ItemReport report, float prevClose) {
        updateOLReport(report, prevClose);
    }

    public void updateRealtimeOl(ItemReport report, float nominalPrice) {
        updateOLReport(report, nominalPrice);
    }

    public void update5OLReport(ItemReport report, float close5FSPrice) {
        updateOLReport(report, close5FSPrice);
    }

    /**
     * A pushed report (the day's) moves the last bar of the K-line: close, high and low; a day bar takes the day's
     * volume and turnover, a week or month bar adds what the day gained since the K-line's today figures (which then
     * follow the report; minute bars count trades, see updateMinuteTick). The moving averages are given again.
     */
    public void updateKLineReport(ItemReport report, String klineType) {
        // A report for another period than the one shown is ignored, so it cannot change bars of
        // the wrong type.
        if (report == null || units.isEmpty() || report.m_nominal <= 0 || !TextUtils.equals(klineType, this.klineType)) {
            return;
        }
        KLine_Unit last = units.lastElement();
        last.m_close = report.m_nominal;
        if (report.m_high > 0) {
            last.m_high = Math.max(last.m_high, report.m_high);
        }
        if (report.m_low > 0) {
            last.m_low = last.m_low > 0 ? Math.min(last.m_low, report.m_low) : report.m_low;
        }
        // A day bar takes the report's figures as they are. A week or month bar adds only the
        // gain: with today's volume at 1000, a report of 1500 and a bar of 8000, the bar becomes
        // 8500 and today's volume becomes 1500, so the next report adds only its own gain. With no
        // today figures, or with a volume of 0, the volume is left alone.
        if ("day".equals(klineType)) {
            last.m_shares = report.m_shares;
            last.m_turnover = report.m_turnover;
        } else if (!"minute".equals(klineType) && todayBean != null && todayBean.getZl() > 0) {
            last.m_shares += report.m_shares - todayBean.getZl();
            last.m_turnover += report.m_turnover - todayBean.getZe();
            todayBean.setZl(report.m_shares);
            todayBean.setZe(report.m_turnover);
        }
        nominal = report.m_nominal;
        // During a long press the legend keeps showing the selected bar instead of jumping to the
        // last one.
        reportIndicators(selectedIndex >= 0 ? selectedIndex : units.size() - 1);
        if (!olMode) {
            invalidate();
        }
    }

    public void updateLastKline(ItemReport report, String klineType) {
        updateKLineReport(report, klineType);
    }

    /** A trade moves the last minute bar (or the day's last minute) to its price and adds its volume. */
    public void updateMinuteTick(TradeTick tick) {
        if (tick == null || tick.m_price <= 0) {
            return;
        }
        // Tick volumes are added, not set, so each tick must arrive only once or the last bar's
        // volume grows too much.
        if (!olMode && !units.isEmpty()) {
            KLine_Unit last = units.lastElement();
            last.m_close = tick.m_price;
            last.m_high = Math.max(last.m_high, tick.m_price);
            last.m_low = last.m_low > 0 ? Math.min(last.m_low, tick.m_price) : tick.m_price;
            last.m_shares += tick.m_vol;
        } else if (olMode && olData != null && !olData.m_units.isEmpty()) {
            OL_Unit last = olData.m_units.lastElement();
            last.m_price = tick.m_price;
            last.m_shares += tick.m_vol;
        }
        nominal = tick.m_price;
        invalidate();
    }

    public void onTradeTick(TradeTick tick) {
        updateMinuteTick(tick);
    }

    /**
     * Data and dots are dropped before clearSelection, so its listener calls and the redraw see an
     * empty chart.
     */
    public void resetChart() {
        units = new Vector<>();
        olData = null;
        buySellDotList = null;
        buySellDotListEntities = null;
        clearSelection();
        setWindow(0, 0);
        invalidate();
    }

    public void invalidateChart() {
        invalidate();
    }

    // ---------------------------------------------------------------------------------------------
    // Settings
    // ---------------------------------------------------------------------------------------------

    /** The main-panel indicator (1 SMA, 2 EMA, 3 BOLL, ...); SMA values go to the listener. */
    public void setIndicatorAndRefresh(int indicator) {
        mainIndicator = indicator;
        reportIndicators(selectedIndex >= 0 ? selectedIndex : units.size() - 1);
        invalidate();
    }

    /** The bottom-panel indicator; -1 shows the volume. */
    public void setSubIndicator(int indicator) {
        subIndicator = indicator;
        invalidate();
    }

    public void setIndicatorTypes(int bottomType, int topType) {
        subIndicator = bottomType;
        mainIndicator = topType;
        invalidate();
    }

    public void setBottomViewMode(int top, int bottom) {
        topViewMode = top;
        bottomViewMode = bottom;
        invalidate();
    }

    public void setBottomKpiChart(boolean show) {
        bottomKpiChart = show;
        invalidate();
    }

    public void setIs5OLFS(boolean fiveDay) {
        is5OLFS = fiveDay;
        if (olMode) {
            klineType = fiveDay ? "5_ol" : "ol";
        }
    }

    public boolean isFiveDayOlMode() {
        return olMode && is5OLFS;
    }

    public void setKlineMinuteType(int type) {
        klineMinuteType = type;
    }

    public void setIsYueKType(boolean month) {
        yueKType = month;
    }

    /** Margins of the chart area, in dp: left of the axis and below it for the time labels. */
    public void setAxisMargin(int leftDp, int bottomDp) {
        axisMarginLeftDp = leftDp;
        axisMarginBottomDp = bottomDp;
        requestLayout();
        invalidate();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setChartScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setExpandMode(boolean expand) {
        expandMode = expand;
        invalidate();
    }

    public void setBigChartMode(boolean big) {
        bigChartMode = big;
    }

    public void setIslandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setShowRightAxis(boolean show) {
        showRightAxis = show;
        invalidate();
    }

    public void setShowUsDayAndNight(boolean show) {
        showUsDayAndNight = show;
        invalidate();
    }

    public void setCanDrawBottomTextValue(boolean can) {
        canDrawBottomTextValue = can;
    }

    public void setHistoryMode(boolean history) {
        historyMode = history;
    }

    public void setShowHistroyFSView(boolean show) {
        showHistoryFsView = show;
    }

    public void setCanSwitchBotoomView(boolean can) {
        canSwitchBottomView = can;
    }

    public void setOriStockCode(String code) {
        oriStockCode = code;
    }

    public void setListingDate(int date) {
        listingDate = date;
    }

    public void setNominal(float nominal) {
        this.nominal = nominal;
    }

    /** The user's cost price, drawn as a dashed line when it lies in the price range. */
    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
        invalidate();
    }

    public void setReportInfo(ReportInfoBean info) {
        reportInfo = info;
        if (info != null && info.prevClose > 0 && prevClose <= 0) {
            prevClose = info.prevClose;
        }
    }

    public void setRDSTodayBeanData(TodayBean bean) {
        todayBean = bean;
    }

    public void setTradeSignal(List<?> signals) {
        tradeSignals = signals == null ? new ArrayList<>() : signals;
        invalidate();
    }

    public void setUsNightPushDate(DateRangeMatcher date) {
        usNightPushDate = date;
    }

    public void setBuySellDotList(ArrayList<BrokersBuySellDotListEntity> dots, boolean isOL) {
        if (isOL) {
            buySellDotListEntities = dots;
        } else {
            buySellDotList = dots;
        }
        invalidate();
    }

    public void setBuySellDotData(ArrayList<BrokersBuySellDotListEntity> dots, boolean isOl) {
        setBuySellDotList(dots, isOl);
    }

    public ArrayList<BrokersBuySellDotListEntity> getBuySellDotHistoryForChart() {
        return buySellDotList;
    }

    /** A time-sharing label ("HH:mm") with the day it belongs to in front ("yyyyMMdd HH:mm"). */
    public String prefixText(String time) {
        if (olData == null || olData.m_date <= 0 || time == null || time.startsWith(String.valueOf(olData.m_date))) {
            return time;
        }
        return olData.m_date + " " + time;
    }

    public void setClickListener(ChartClickListener listener) {
        clickListener = listener;
    }

    public void setOnScrollEndListener(ScrollEndListener listener) {
        scrollEndListener = listener;
    }

    public void setonKlineTouch(KlineTouchListener listener) {
        klineTouchListener = listener;
    }

    public void setLongPressTopWindowCallBack(TopWindowCallback callback) {
        topWindowCallback = callback;
    }

    public void setOnBottomViewClickListener(BottomViewClickListener listener) {
        bottomViewClickListener = listener;
    }

    public void setOnGetSmaDataListener(IndicatorDataListener listener) {
        indicatorDataListener = listener;
    }

    // ---------------------------------------------------------------------------------------------
    // Window and selection
    // ---------------------------------------------------------------------------------------------

    /** Moves the K-line window by n bars (negative: older). Hitting an end tells the listener. */
    public void scrollByUnits(int n) {
        if (units.isEmpty() || n == 0) {
            return;
        }
        // The number of bars in view is kept and the start is held between 0 and size minus that
        // number. Trace with 100 bars and 60 in view from 30: n=20 gives start 40; n=-50 gives 0
        // and reports the left end.
        int count = endIndex - startIndex;
        int start = Math.max(0, Math.min(units.size() - count, startIndex + n));
        setWindow(start, start + count);
        if (scrollEndListener != null) {
            if (start == 0 && n < 0) {
                scrollEndListener.onScrollLeftEnd();
            }
            // The right-end report is sent on every scroll, telling whether the newest bar is now
            // in view.
            scrollEndListener.onScrollRightEnd(endIndex >= units.size());
        }
        invalidate();
    }

    public void clearSelection() {
        // The listeners are told only if a long press was active, so clearing with no crosshair
        // shown is silent.
        boolean was = longPress;
        longPress = false;
        selectedIndex = -1;
        if (was) {
            if (topWindowCallback != null) {
                topWindowCallback.disTopWindow();
            }
            if (clickListener != null) {
                if (olMode) {
                    clickListener.onOLLongClick("", false);
                } else {
                    clickListener.onKlineLongClick("", "", false);
                }
            }
        }
        invalidate();
    }

    /** Called by ChartTimeLabelPainter for a long press on the five-day line. */
    public void showLongPressDate(String date, String time, boolean isSelected) {
        if (clickListener != null) {
            clickListener.onOLLongClick(date + " " + time, isSelected);
        }
    }

    /** Called by ChartTimeLabelPainter for a long press on the day's line. */
    public void showLongPressTime(String time, OL_Unit unit) {
        if (clickListener != null) {
            clickListener.onOLLongClick(time, true);
        }
    }

    /** Draws the user's buy/sell dot on the time-sharing line at the unit's minute, if it has one. */
    public void drawIndicatorTooltip(Canvas canvas, float x, float y, OL_Unit unit, boolean fiveDay) {
        // A unit without its own date uses the day of olData. The dot's rect is stored so that
        // dotAt can find it on a tap.
        BrokersBuySellDotListEntity dot = dotFor(buySellDotListEntities, unit.m_date > 0 ? unit.m_date : olDate(), unit.m_time);
        if (dot == null) {
            return;
        }
        drawDot(canvas, x, y, dot);
        // A 12 dp square around the dot is its tap area, larger than the 4 dp radius circle.
        dot.getRect().set((int) x - dp(6), (int) y - dp(6), (int) x + dp(6), (int) y + dp(6));
    }

    private int olDate() {
        return olData == null ? 0 : olData.m_date;
    }

    private void drawDot(Canvas canvas, float x, float y, BrokersBuySellDotListEntity dot) {
        boolean buy = "1".equals(dot.getBuySellType());
        // Type "1" is red, "2" green, and any other value blue.
        dotPaint.setColor(buy ? Color.RED : "2".equals(dot.getBuySellType()) ? 0xFF14B143 : 0xFF308FFF);
        canvas.drawCircle(x, y, dp(4), dotPaint);
    }

    private static BrokersBuySellDotListEntity dotFor(List<BrokersBuySellDotListEntity> dots, int date, int time) {
        if (dots == null) {
            return null;
        }
        for (BrokersBuySellDotListEntity d : dots) {
            // time -1 matches any dot on the date, which is how the K-line finds day dots; the
            // first match wins.
            if (d.getKlineDate() == date && (time < 0 || d.getTime() == time)) {
                return d;
            }
        }
        return null;
    }

    private BrokersBuySellDotListEntity dotAt(float x, float y) {
        // Only the dots of the mode in view are hit-tested.
        List<BrokersBuySellDotListEntity> dots = olMode ? buySellDotListEntities : buySellDotList;
        if (dots == null) {
            return null;
        }
        for (BrokersBuySellDotListEntity d : dots) {
            if (d.getRect().contains((int) x, (int) y)) {
                return d;
            }
        }
        return null;
    }

    private void select(float x, float y) {
        touchPoint.set(x, y);
        if (priceGeometry == null) {
            return;
        }
        // A touch left of the first slot selects slot 0.
        int slot = Math.max(0, priceGeometry.indexAt(x, y));
        if (olMode) {
            selectedIndex = slot;
            invalidate();
            return;
        }
        // Trace with window 40..100 and slot 75: min(115, 99) gives 99, so a touch past the last
        // bar selects the last bar in view.
        selectedIndex = Math.min(startIndex + slot, Math.max(0, endIndex - 1));
        if (selectedIndex < units.size() && clickListener != null) {
            KLine_Unit u = units.get(selectedIndex);
            // Bars with a minute of 0 (day and longer) report an empty time.
            String time = u.m_minute > 0 ? JDate.formatTimeNDay(u.m_minute) : "";
            clickListener.onKlineLongClick(String.valueOf(u.m_date), time, true);
        }
        reportIndicators(selectedIndex);
        invalidate();
    }

    private void setWindow(int start, int end) {
        // Trace: setWindow(-20, 40) gives 0..40, and an end below the start becomes the start.
        // range.count is set to visibleCount, not end minus start.
        startIndex = Math.max(0, start);
        endIndex = Math.max(startIndex, end);
        range.start = startIndex;
        range.end = endIndex;
        range.count = visibleCount();
    }

    private int visibleCount() {
        if (zoomBars > 0) {
            return zoomBars;
        }
        return expandMode ? DEFAULT_VISIBLE : DEFAULT_VISIBLE / 2;
    }

    private static long sortKey(KLine_Unit u) {
        // Orders bars by date, then by minute within the date; the long keeps a date times 10000
        // from overflowing int. The ordering holds only while the minute stays below 10000.
        return (long) u.m_date * 10000 + u.m_minute;
    }

    /** MA5/MA10/MA20 of the bar at index, for the SMA legend. */
    private void reportIndicators(int index) {
        // An index out of range, such as -1 on an empty series, is ignored.
        if (indicatorDataListener == null || mainIndicator != 1 || index < 0 || index >= units.size()) {
            return;
        }
        // Each call computes three full average arrays and passes on one entry of each.
        float[] ma5 = StockIndicators.averageClose(units, 5);
        float[] ma10 = StockIndicators.averageClose(units, 10);
        float[] ma20 = StockIndicators.averageClose(units, 20);
        indicatorDataListener.getsmaData(ma5[index], ma10[index], ma20[index]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleEnabled) {
            // Pinch events reach the scale detector first, and only when scaling is enabled.
            scaleDetector.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // When the page must not take vertical drags, the parent is told at finger-down not to
        // intercept this gesture.
        if (action == MotionEvent.ACTION_DOWN && !allowVerticalScreenScroll && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // End of gesture: clears the carried drag and ends the vertical-move report started in
        // onScroll.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragRemainder = 0;
            if (verticalMove && klineTouchListener != null) {
                klineTouchListener.onChanged(false);
            }
            verticalMove = false;
        }
        // Repeated on every event during a long press, so a crosshair drag never turns into a page
        // scroll.
        if (longPress && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    // ---------------------------------------------------------------------------------------------
    // Drawing
    // ---------------------------------------------------------------------------------------------

    private int dp(float v) {
        return (int) DensityUtil.dp2Px_ll(getContext(), v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        int left = dp(axisMarginLeftDp);
        // A shown right axis reserves 40 dp for its labels; otherwise the right margin equals the
        // left one.
        int right = w - (showRightAxis ? dp(40) : dp(axisMarginLeftDp));
        int labels = dp(axisMarginBottomDp);
        // Trace: height 400 px with 51 px of labels (17 dp at density 3) puts mainBottom at 349 ×
        // 0.72 = 251, and the bottom panel spans 302 to 400.
        int mainBottom = (int) ((h - labels) * 0.72f);
        mainRect.set(left, 0, right, mainBottom);
        bottomRect.set(left, mainBottom + labels, right, h);
        guidePaint.setPathEffect(null);
        canvas.drawRect(mainRect, guidePaint);
        canvas.drawRect(bottomRect, guidePaint);
        if (olMode) {
            drawTimeSharing(canvas);
        } else {
            drawKLine(canvas);
        }
    }

    /** Minutes of the day's sessions (240 without sessions), or more units: the x slots of the line. */
    private int olSlots() {
        int total = 0;
        if (olData != null) {
            for (TradeSession s : olData.m_tses) {
                total += JDate.getMinuteDistance(s.m_begin, s.m_end);
            }
        }
        int units = olData == null ? 0 : olData.m_units.size();
        // Trace: two 120-minute sessions give 240 slots, and 300 units would give 300, so every
        // unit has a slot.
        return Math.max(total > 0 ? total : 240, units);
    }

    private void drawTimeSharing(Canvas canvas) {
        if (olData == null) {
            return;
        }
        int slots = olSlots();
        float max = prevClose;
        float min = prevClose;
        // Starting at 1 keeps the volume scale non-empty on a day with no volume.
        double maxVol = 1;
        for (OL_Unit u : olData.m_units) {
            if (u.m_price > 0) {
                max = Math.max(max, u.m_price);
                // When the previous close is 0, min starts at 0 and the first positive price
                // replaces it.
                min = min <= 0 ? u.m_price : Math.min(min, u.m_price);
            }
            maxVol = Math.max(maxVol, u.m_shares);
        }
        if (reportInfo != null && reportInfo.high > 0) {
            max = Math.max(max, reportInfo.high);
            min = Math.min(min, reportInfo.low > 0 ? reportInfo.low : min);
        }
        // The line is centred on the previous close: the range is the farther of high and low.
        float span = Math.max(max - prevClose, prevClose - min);
        // A flat day falls back to 1% of the previous close: 10 gives 0.1 and an axis of 9.9 to
        // 10.1.
        if (span <= 0) {
            span = prevClose > 0 ? prevClose * 0.01f : 1;
        }
        priceGeometry = new KLineGeometry(new PointF(mainRect.left, mainRect.bottom), mainRect.width(), mainRect.height(),
                slots, prevClose + span, prevClose - span);
        volumeGeometry = new KLineGeometry(new PointF(bottomRect.left, bottomRect.bottom), bottomRect.width(),
                bottomRect.height(), slots, (float) maxVol, 0);
        // The line uses the full slot range, which replaces the K-line window range until
        // setWindow runs again.
        range.start = 0;
        range.end = slots;
        range.count = slots;
        StockChgStyle style = new StockChgStyle(getContext());
        KLineChartUtils.drawPriceLine(canvas, prevClose, range, priceGeometry, volumeGeometry, volumeGeometry, mainRect,
                olData, getContext(), coords, linePaint, fillPaint, dotPaint, 0, style, longPress, touchPoint, stockType,
                stockCode, textPaint, guidePaint, nowPricePaint, is5OLFS, this, buySellDotListEntities != null);
        RectF bar = new RectF();
        // Each volume bar is coloured by its minute's change from the minute before; the first
        // compares with the previous close, and a minute with price 0 reuses the last price.
        float lastPrice = prevClose;
        for (int i = 0; i < coords.size(); i++) {
            OL_Unit u = coords.get(i);
            float price = u.m_price > 0 ? u.m_price : lastPrice;
            barPaint.setColor(style.getColor(price - lastPrice));
            lastPrice = price;
            volumeGeometry.setBarRect(i, u.m_shares, 0, bar);
            canvas.drawRect(bar, barPaint);
        }
        drawCostLine(canvas);
    }

    private void drawKLine(Canvas canvas) {
        if (units.isEmpty() || endIndex <= startIndex) {
            return;
        }
        // The geometry always has visibleCount slots, so a shorter window leaves empty space on
        // the right instead of widening the bars.
        int count = visibleCount();
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        double maxVol = 1;
        for (int i = startIndex; i < endIndex && i < units.size(); i++) {
            KLine_Unit u = units.get(i);
            max = Math.max(max, u.m_high);
            min = Math.min(min, u.m_low);
            maxVol = Math.max(maxVol, u.m_shares);
        }
        priceGeometry = new KLineGeometry(new PointF(mainRect.left, mainRect.bottom), mainRect.width(), mainRect.height(),
                count, max, min);
        volumeGeometry = new KLineGeometry(new PointF(bottomRect.left, bottomRect.bottom), bottomRect.width(),
                bottomRect.height(), count, (float) maxVol, 0);
        StockChgStyle style = new StockChgStyle(getContext());
        RectF body = new RectF();
        RectF shadow = new RectF();
        RectF bar = new RectF();
        for (int i = startIndex; i < endIndex && i < units.size(); i++) {
            KLine_Unit u = units.get(i);
            int slot = i - startIndex;
            // The candle, its shadow and its volume bar share one colour, set by close minus open.
            int color = style.getColor(u.m_close - u.m_open);
            barPaint.setColor(color);
            priceGeometry.fillCandleWithShadow(slot, u, body, shadow);
            canvas.drawRect(shadow, barPaint);
            canvas.drawRect(body, barPaint);
            volumeGeometry.setBarRect(slot, (float) u.m_shares, 0, bar);
            canvas.drawRect(bar, barPaint);
            // A K-line dot sits 8 dp below the candle body, and its rect is stored for taps.
            BrokersBuySellDotListEntity dot = dotFor(buySellDotList, u.m_date, -1);
            if (dot != null) {
                float x = priceGeometry.centerX(slot);
                float y = body.bottom + dp(8);
                drawDot(canvas, x, y, dot);
                dot.getRect().set((int) x - dp(6), (int) y - dp(6), (int) x + dp(6), (int) y + dp(6));
            }
        }
        // The averages are computed over the whole series, so the first bars in view already have
        // values, but only the window is drawn.
        if (mainIndicator == 1) {
            drawAverage(canvas, StockIndicators.averageClose(units, 5), 0xFFFD9C33);
            drawAverage(canvas, StockIndicators.averageClose(units, 10), 0xFF308FFF);
            drawAverage(canvas, StockIndicators.averageClose(units, 20), 0xFFE040FB);
        }
        drawCostLine(canvas);
        if (longPress && selectedIndex >= startIndex && selectedIndex < units.size()) {
            PointF p = new PointF();
            priceGeometry.indexValueToPoint(selectedIndex - startIndex, units.get(selectedIndex).m_close, p);
            float x = priceGeometry.centerX(selectedIndex - startIndex);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{16, 8}, 1));
            canvas.drawLine(x, 0, x, bottomRect.bottom, guidePaint);
            // Day, week and month bars give report type 0 to the marker; every other period gives
            // 1.
            int reportType = "day".equals(klineType) || "week".equals(klineType) || "month".equals(klineType) ? 0 : 1;
            KLineMarkerDrawer.drawKLineMarker(canvas, selectedIndex, units, range, priceGeometry, textPaint, linePaint,
                    getContext(), markerRect, units.get(selectedIndex), markerBackground, stockCode, stockType,
                    reportType, units.get(selectedIndex).m_date, true, (int) p.y, touchPoint.y, guidePaint, textPaint,
                    topWindowCallback);
        }
    }

    private void drawAverage(Canvas canvas, float[] values, int color) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(StockIndicators.getLineWidth());
        PointF from = null;
        PointF to = new PointF();
        for (int i = startIndex; i < endIndex && i < values.length; i++) {
            // Non-positive values are skipped without breaking the line: the next positive point
            // is joined to the last one drawn.
            if (values[i] <= 0) {
                continue;
            }
            priceGeometry.indexValueToPoint(i - startIndex, values[i], to);
            to.x = priceGeometry.centerX(i - startIndex);
            if (from != null) {
                canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
            } else {
                from = new PointF();
            }
            from.set(to.x, to.y);
        }
    }

    private void drawCostLine(Canvas canvas) {
        // The cost line is drawn only when the cost lies inside the price axis; slot 0 is used
        // only to get its y.
        if (costPrice <= 0 || priceGeometry == null || costPrice > priceGeometry.maxValue || costPrice < priceGeometry.minValue) {
            return;
        }
        PointF p = new PointF();
        priceGeometry.indexValueToPoint(0, costPrice, p);
        canvas.drawLine(mainRect.left, p.y, mainRect.right, p.y, nowPricePaint);
    }
}
