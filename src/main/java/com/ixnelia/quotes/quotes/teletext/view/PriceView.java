/*
 * Draws a custom quote panel on top of a text view: up to four or five recent trades, a spread row
 * with a display-mode button, a buy/sell ratio bar with percentages, and a two-column order book.
 * Data comes in through the setters (snapshot, trade list, newer best prices, previous close).
 * onDraw then paints everything top to bottom with one shared cursor, drawPoint, which moves down
 * in steps of the font's line height. The touch regions tradeRect and spreadButtonRect are rebuilt
 * during onDraw, so taps only hit-test after a draw has run. The display mode is a static field
 * shared by every instance. It is loaded from preferences in init and can be changed later with
 * setDisplayMode.
 */
package com.ixnelia.quotes.quotes.teletext.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockCodeUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.markets.teletext.bean.BasePriceModel;
import com.velverio.market.module.markets.teletext.bean.StockPrice;
import com.velverio.market.module.markets.teletext.bean.StockPriceChildren;
import com.velverio.market.module.markets.teletext.bean.Trade;
import com.velverio.market.module.markets.teletext.bean.TradeChildren;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.util.AppColorManager;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;

import unnamed.FuturesPriceChildren;
import unnamed.MarketSpreadCache;
import unnamed.PriceMath;
import unnamed.SkinUtils;

/**
 * Subclasses the AppCompat text view. onDraw calls super first, so any normal text content is
 * drawn beneath the custom panel.
 */
public class PriceView extends AppCompatTextView {
    // ==========================================
    // Inner interfaces
    // ==========================================

    public interface OnTradeRecordClickListener {
        /**
         * Called on ACTION_UP when the release point falls inside tradeRect, which covers the
         * trade list above the spread row.
         */
        void onTradeRecordClick();
    }

    public interface OnNumSelectListener {
        /**
         * Receives the release coordinates and the current static teletextMode when the mode
         * button is tapped, so the listener can offer another mode.
         */
        void onNumSelect(float x, float y, int mode);
    }

    // ==========================================
    // Display mode state
    // ==========================================

    /** Current teletext display mode (1, 5 or 10) */
    public static int teletextMode = 5;

    /** Set from the display mode: 1 for modes below 10 other than 5, else -1 */
    public int modeSign;
    /** Always -1 */
    public int defaultSign;

    // ==========================================
    // Drawing state
    // ==========================================

    public String spreadType;
    /**
     * Main quote snapshot. Only a StockPriceChildren child produces the spread row, ratio bar and
     * order book; other child types only affect the trade price format.
     */
    public StockPrice stockPrice;
    /**
     * Trade list drawn in the top section. When null, or when the mode is 1, the trade rows are
     * skipped.
     */
    public Trade trade;
    public Context context;
    /**
     * This is the text view's own paint. Every size, color and bold change made here carries over
     * to later draw steps and to the text drawn by super.onDraw, so each step sets what it needs
     * before drawing.
     */
    public Paint paint = getPaint();
    public Resources resources;
    public int grayColor;
    public int backgroundColor;
    /**
     * Both mapped colors are set to white in init; mapColor returns one of them.
     */
    public int redMappedColor;
    public int greenMappedColor;
    /**
     * When true, each order-book volume gets a padded broker count in parentheses appended to it.
     */
    public boolean showBrokers;
    /** User permission type for HK quotes */
    public int userPowerType;
    /** Market code passed to decimalFormat */
    public String market;
    /**
     * Half of 5dp, set in initPaints. drawRatioBar only falls back to half the bar height when
     * this is zero.
     */
    public float cornerRadius;
    /**
     * Horizontal run in raw pixels of the slanted edge where the two ratio-bar segments meet.
     */
    public float slantWidth;
    public int sellLabelColor;
    public int redColor;
    public Paint barPaint;
    public Rect iconDst;
    public int iconMargin;
    /** Hit region of the trade list */
    public RectF tradeRect = new RectF();
    /** Hit region of the display mode button */
    public RectF spreadButtonRect = new RectF();
    /**
     * Rounded rectangles behind the ratio-bar segments. They are rebuilt on every drawRatioBar
     * call and stay null until the first one.
     */
    public RectF leftBarRect;
    public RectF rightBarRect;

    /**
     * Ratio-bar shares in percent. onDraw fills them from the buy ratio just before drawRatioBar
     * reads them; they start at an even 50/50 split.
     */
    public float sellPercent = 50.0F;
    public float buyPercent = 50.0F;
    /**
     * Natural bitmap sizes measured in initBitmaps. They set the source rectangles and the size of
     * each drawn icon.
     */
    public int upArrowWidth;
    public int upArrowHeight;
    public int downArrowWidth;
    public int downArrowHeight;
    public int neutralWidth;
    public int neutralHeight;
    public Bitmap upArrowBitmap;
    public Bitmap downArrowBitmap;
    public Bitmap neutralBitmap;
    public Rect upArrowSrc;
    public Rect downArrowSrc;
    public Rect neutralSrc;
    /**
     * Newer best-bid/ask snapshot. drawOrderBook prefers its non-zero buy/sell prices over those
     * in stockPrice. Its child must be a StockPriceChildren when it is non-null.
     */
    public StockPrice newStockPrice;
    /** false when the display mode is 10 */
    public boolean fullDepth = true;
    /** Whether the deeper order-book levels and broker counts are shown */
    public boolean anPan;

    /**
     * Paint for the display-mode button: border stroke, then fill, then the mode digit.
     */
    public Paint buttonPaint = new Paint();
    public String saleLabel;
    public String buyLabel;
    public int dayFillColor;
    public int dayBorderColor;
    public int nightFillColor;
    public int nightBorderColor;
    public int buyColor;
    /**
     * Shared draw cursor. onDraw resets it to the origin on every frame. drawOrderBook keeps
     * advancing its y, so the order book continues below whatever was drawn before it.
     */
    public Point drawPoint;

    /** Background color of the buy half of the order book */
    public int buyPanBgColor;
    /** Background color of the sell half of the order book */
    public int sellPanBgColor;
    public int buyPanTextColor;
    public int sellPanTextColor;
    /**
     * Starts as the sell-side pan text color. onDraw overwrites it per frame: the buy-side text
     * color when a ratio exists, the background color when not.
     */
    public int barColor;

    public int delayTipColor;
    public OnTradeRecordClickListener tradeRecordClickListener;
    /** Display mode button click listener */
    public OnNumSelectListener numSelectListener;
    /**
     * Separate paint for the trade rows. Its alignment switches between LEFT for the time and
     * RIGHT for the share count and price within each row.
     */
    public Paint tradePaint;
    /**
     * Text size for the order-book volume rows and the spread paint, read from a dimension
     * resource in px.
     */
    public float smallTextSize;
    public int sellColor;
    /** Display mode button pressed state */
    public boolean pressed;
    /**
     * One paint reused for both order-book halves; its color is switched between the buy and sell
     * background fills.
     */
    public Paint leftFillPaint = new Paint();
    /**
     * Copy of the shared paint taken during init, so later changes to paint do not affect it. It
     * draws the spread-row background box.
     */
    public Paint spreadPaint;
    /** View bounds taken in onDraw() */
    public int viewWidth;
    /**
     * Re-read on every draw. The trade loop stops once a row's baseline would pass it, and the
     * order-book halves fill down to it.
     */
    public int viewHeight;
    /** Previous closing price, used to color trade prices */
    public float preClosePrice = 0.0F;
    /** Inner horizontal padding (px) */
    public int margin;
    /**
     * Divider color; the night skin replaces it in init.
     */
    public int dividerColor;
    public int textColor;
    public int textColorSecondary;
    /**
     * Color of the time and trade-type text in each trade row.
     */
    public int tradeTimeColor;
    public String emptyText;

    /**
     * Order-book background halves, reset every frame from the split line down to the view bottom.
     */
    public RectF leftHalfRect = new RectF();
    public RectF rightHalfRect = new RectF();
    /**
     * Gives each trade price a color from its difference to preClosePrice.
     */
    public StockChgStyle chgStyle;

    /**
     * Completes init. It sets the corner radius (2.5dp worth of px), the slant width, a filled
     * anti-aliased bar paint, and the two bar colors: redColor for the left segment and
     * sellLabelColor for the right segment and the sell percentage.
     */
    public final void initPaints() {
        this.cornerRadius = DensityUtil.dp2px(this.context, 5.0f) / 2.0f;
        this.slantWidth = 10.0f;

        this.barPaint = new Paint();
        this.barPaint.setAntiAlias(true);
        this.barPaint.setStyle(Paint.Style.FILL);

        this.sellLabelColor = this.getResources().getColor(R.color.sell_text_color_day);
        this.redColor = this.getResources().getColor(R.color.jyb_base_color_red);
    }


    // ==========================================
    // Constructor / lifecycle
    // ==========================================

    public PriceView(Context context, AttributeSet attrs) {
        // Inflation constructor. market is left null here; it is passed as-is to decimalFormat for
        // the order book and spread values.
        super(context, attrs);
        // Every constructor runs the same init, so colors, bitmaps and settings exist before the
        // first draw.
        init(context);
    }

    /**
     * Code constructor. market is assigned before init so the field is already set when drawing
     * begins.
     */
    public PriceView(Context context, String market) {
        super(context);
        this.market = market;
        init(context);
    }

    /**
     * A non-zero value turns on per-trade price coloring through chgStyle. At zero, trade prices
     * use textColor. No redraw is requested here.
     */
    public void setPreClosePrice(float preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Loads the display mode and the HK permission level. It reads the context field, so init must
     * assign that field first.
     */
    public final void initSettings() {
        // The static mode falls back to 5 when the preference is missing. Because it is static,
        // loading one view resets the mode seen by every other PriceView.
        teletextMode = JPreferences.getInstance(context).getInt("flag_prefer_teletext_pl_hk", 5);
        userPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        // Worked cases: power 1 with a stored mode of 10 keeps 10, shows brokers and turns full
        // depth off. Power 0 forces mode 5 whatever was stored.
        if (userPowerType != 1) {
            // Other users: force mode 5 and hide broker counts
            teletextMode = 5;
            showBrokers = false;
        } else {
            showBrokers = true;
        }

        // Full depth is off only in mode 10. setDisplayMode() recomputes this but not modeSign,
        // so modeSign keeps the value set here.
        if (!(teletextMode == 10)) {
            fullDepth = true;
        } else {
            fullDepth = false;
        }
        if (teletextMode == 5) {
            modeSign = -1;
        } else if (teletextMode < 10) {
            modeSign = 1;
        } else {
            modeSign = -1;
        }
    }

    /**
     * Converts dp to px using the screen density.
     */
    private float toPx(float dp) {
        // Converts with the view's own context, not the context field.
        return DensityUtil.dp2px(getContext(), dp);
    }

    // ==========================================
    // Initialization
    // ==========================================

    /**
     * Initializes colors, paints and bitmaps; called from every constructor.
     */
    public final void init(Context context) {
        // Must come before initSettings, which reads this field to open the preferences and user
        // store.
        this.context = context;

        // Runs before the resource lookups, so showBrokers and fullDepth are set before any paint
        // or bitmap exists.
        initSettings();

        // Cached resources are needed by mapColor, getPriceColor and initBitmaps, so this must
        // precede initBitmaps.
        resources = getResources();
        grayColor = resources.getColor(R.color.jyb_base_color_666);
        backgroundColor = resources.getColor(R.color.jyb_base_white);
        // color333 is declared further down; it colors paint right after the trade-list code box
        // is cleared.
        color333 = resources.getColor(R.color.jyb_base_color_333);

        // Both mapped colors are white, so mapColor returns white for green, gray and red inputs.
        redMappedColor = resources.getColor(R.color.jyb_base_white);
        greenMappedColor = resources.getColor(R.color.jyb_base_white);
        // defaultSign is fixed at -1 and nothing in this class changes it.
        defaultSign = -1;

        // ===== Buy/sell pan colors from AppColorManager =====
        {
            // The true lookup fills buyColor and sellPanTextColor. The false lookup fills
            // sellColor, buyPanTextColor and the starting barColor.
            int txtBuy  = AppColorManager.INSTANCE.getBuySellPanTextColor(true);
            int txtSell = AppColorManager.INSTANCE.getBuySellPanTextColor(false);
            int bgBuy   = AppColorManager.INSTANCE.getBuySellPanBGColor(true);
            int bgSell  = AppColorManager.INSTANCE.getBuySellPanBGColor(false);

            this.sellPanTextColor = txtBuy;
            this.buyPanTextColor = txtSell;
            this.buyPanBgColor = bgBuy;
            this.sellPanBgColor = bgSell;
            this.barColor = txtSell;
            // Order-book bid/ask row text colors:
            // Buy side uses buyColor, Sell side uses sellColor.
            this.buyColor = txtBuy;
            this.sellColor = txtSell;
        }

        // Day and night border/fill colors for the mode button. onDraw picks the pair from
        // BaseConfig.IS_NIGHT_SKIN at draw time.
        nightBorderColor = resources.getColor(R.color.color_080D15);
        nightFillColor = resources.getColor(R.color.color_2A3246);
        dayBorderColor = resources.getColor(R.color.color_E0E4ED);
        dayFillColor = resources.getColor(R.color.color_F7F7FA);

        delayTipColor = resources.getColor(R.color.teletext_delay_tip_fg);
        dividerColor = resources.getColor(R.color.jyb_base_color_e5e5);
        tradeTimeColor = resources.getColor(R.color.teletext_priceview_tradetime);
        textColor = resources.getColor(R.color.jyb_base_color_333);
        textColorSecondary = resources.getColor(R.color.jyb_base_color_333);
        // buyColor/sellColor already set above from AppColorManager.getBuySellPanTextColor()

        if (SkinUtils.isNightSkin(getContext())) {
            backgroundColor = resources.getColor(R.color.night_base_bg);
            dividerColor = resources.getColor(R.color.night_base_item_divide_color);
            tradeTimeColor = resources.getColor(R.color.teletext_priceview_tradetime);
            textColor = resources.getColor(R.color.night_base_text_color_333);
            textColorSecondary = resources.getColor(R.color.night_base_text_color_333);
        }
        smallTextSize = resources.getDimension(R.dimen.teletext_sp16);
        // Starts empty; later code in this class does not read it.
        emptyText = "";
        buyLabel = getContext().getString(R.string.teletext_buy_label);
        saleLabel = getContext().getString(R.string.teletext_sale_label);

        margin = ((int) toPx(getResources().getDimension(R.dimen.priceview_margin)));
        // A single Point is reused across frames to avoid allocating one per draw.
        drawPoint = new Point(0, 0);

        // The copy takes the shared paint's state at this moment; later changes to paint do not
        // reach spreadPaint.
        spreadPaint = new Paint(paint);

        buttonPaint.setAntiAlias(true);
        buttonPaint.setStrokeWidth(2);
        // Button text is 14dp, large enough for the one- or two-digit mode number.
        buttonPaint.setTextSize(toPx(14));

        tradeRect = new RectF();
        // Bitmap loading uses the resources field assigned above, so it cannot move ahead of that
        // line.
        initBitmaps();
        chgStyle = new StockChgStyle(context);

        tradePaint = new Paint();
        tradePaint.setAntiAlias(true);
        tradePaint.setTextSize(toPx(14));
        // Runs last because its colors and sizes do not depend on anything above except context.
        initPaints();

    }

    /**
     * Maps a price color to a display color. Green or gray gives greenMappedColor, red gives
     * redMappedColor, anything else gives -1. As an ARGB int, -1 is opaque white (0xFFFFFFFF), so
     * with the values init assigns, every path yields white. Red and green are looked up from
     * resources on each call.
     */
    public int mapColor(int color) {
        if (color == resources.getColor(R.color.jyb_base_color_green) || color == grayColor) {
            return greenMappedColor;
        } else if (color == resources.getColor(R.color.jyb_base_color_red)) {
            return redMappedColor;
        }
        return -1;
    }

    /**
     * Loads the up/down/neutral direction bitmaps used in the trade list.
     */
    public final void initBitmaps() {
        // The arrow resources come from AppColorManager keyed 1 and 2, matching trade directions 1
        // and 2 in onDraw. The neutral icon depends on the night-skin flag.
        upArrowBitmap = BitmapFactory.decodeResource(resources,
                AppColorManager.INSTANCE.getBuySellPanUpDownArrowRes(1));
        downArrowBitmap = BitmapFactory.decodeResource(resources,
                AppColorManager.INSTANCE.getBuySellPanUpDownArrowRes(2));

        if (BaseConfig.IS_NIGHT_SKIN) {
            neutralBitmap = BitmapFactory.decodeResource(resources, R.drawable.trade_detail_bsdark);
        } else {
            neutralBitmap = BitmapFactory.decodeResource(resources, R.drawable.trade_detail_bswithe);
        }

        // Sizes are taken from the decoded bitmaps, so a resource that fails to decode throws here
        // during construction.
        upArrowWidth = upArrowBitmap.getWidth();
        upArrowHeight = upArrowBitmap.getHeight();
        downArrowWidth = downArrowBitmap.getWidth();
        downArrowHeight = downArrowBitmap.getHeight();
        neutralWidth = neutralBitmap.getWidth();
        neutralHeight = neutralBitmap.getHeight();

        Math.ceil(paint.getFontMetrics().descent - paint.getFontMetrics().top);

        // Source rectangles cover each whole bitmap; onDraw scales them into iconDst.
        upArrowSrc = new Rect(0, 0, upArrowWidth, upArrowHeight);
        downArrowSrc = new Rect(0, 0, downArrowWidth, downArrowHeight);
        neutralSrc = new Rect(0, 0, neutralWidth, neutralHeight);
        // 5dp in px.
        iconMargin = (int) DensityUtil.dp2px(getContext(), 5);
        // A single destination Rect is reused for every trade icon.
        iconDst = new Rect();
    }

    /**
     * Replaces the trade list and schedules a redraw through postInvalidate, which Android accepts
     * from non-UI threads. The log line reads trade.subList, so neither may be null.
     */
    public void updateTrade(Trade trade) {
        this.trade = trade;
        LogUtil.i("TeletextFulltick", "postInvalidate:" + trade.subList.size());
        this.postInvalidate();
    }

    // ==========================================
    // Setters / accessors
    // ==========================================

    public void setStockPrice(StockPrice stockPrice) {
        // Stores the snapshot without invalidating; the caller must trigger a redraw.
        this.stockPrice = stockPrice;
    }

    public void setTrade(Trade trade) {
        // Same as setStockPrice: no redraw is scheduled.
        this.trade = trade;
    }

    public StockPrice getStockPrice() {
        return stockPrice;
    }

    public Trade getTrade() {
        return trade;
    }

    public void setSpreadtype(String spreadType) {
        // Passed to MarketSpreadCache and StockCodeUtil as the spread table selector for the
        // spread row.
        this.spreadType = spreadType;
    }

    public void setOnTradeRecordClickListener(OnTradeRecordClickListener listener) {
        tradeRecordClickListener = listener;
    }

    // ==========================================
    // Drawing
    // ==========================================

    public int getPriceColor(boolean istype, double luuPrice, double closePrice) {
        // Starts from gray. With BaseConfig.isTG8, a price above the close takes stock color 0,
        // below takes color 1, and equal stays gray. Otherwise the prices are ignored and only the
        // side matters: istype true gives buyColor, false gives sellColor. Example with isTG8:
        // price 10.2, close 10.0 gives color 0.
        int color = grayColor;

        if (BaseConfig.isTG8 == true) {
            if (luuPrice > closePrice) {
                color = TeletextUtil.getStockColor(
                        resources, TeletextGlobal.usage, 0);
            } else if (luuPrice < closePrice) {
                color = TeletextUtil.getStockColor(
                        resources, TeletextGlobal.usage, 1);
            }
        } else {
            if (istype == true) {
                color = buyColor;
            } else {
                color = sellColor;
            }
        }
        return color;
    }

    /**
     * Draws the order book: buy/sell labels, best prices, and the per-level volumes
     * (with broker counts when enabled), advancing {@code point.y} row by row.
     *
     * @param canvas       drawing surface
     * @param stockPrice   current price snapshot, may be null
     * @param actuallyShow current full depth flag
     * @param point        current draw cursor; y is advanced cumulatively
     * @param luuPrice     row height
     */
    public final void drawOrderBook(Canvas canvas,
                               StockPrice stockPrice,
                               boolean actuallyShow,
                               Point point,
                               int luuPrice) {

        // The first step down is the label row. Prices and volumes are measured from here.
        point.y += luuPrice;
        paint.setFakeBoldText(false);
        paint.setColor(this.textColor);
        // Each label starts 5dp into its half; the sell column begins at the view's horizontal
        // centre.
        float buyLabelX  = toPx(5);
        float sellLabelX = this.viewWidth / 2f + toPx(5);
        canvas.drawText(buyLabel,  buyLabelX,  point.y, paint);
        canvas.drawText(saleLabel, sellLabelX, point.y, paint);
        paint.setColor(buyColor);
        // Futures or missing snapshots get only the two labels.
        if (stockPrice != null && stockPrice.child instanceof StockPriceChildren) {
            StockPriceChildren childrenObj = (StockPriceChildren) stockPrice.child;

            // The condition reduces to "not full depth, or not delayed". Rows are skipped only
            // when fullDepth is true (modes 1 and 5) and the service is delayed. Mode 10 always
            // draws them.
            if (actuallyShow && !TeletextGlobal.isDelayedService || !actuallyShow) {

                paint.setFakeBoldText(true);

                // Level 1-10 bid volumes
                String buy1 = childrenObj.buyVolume == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume, TeletextGlobal.language, true));
                String buy2 = childrenObj.buyVolume2 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume2, TeletextGlobal.language, true));
                String buy3 = childrenObj.buyVolume3 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume3, TeletextGlobal.language, true));
                String buy4 = childrenObj.buyVolume4 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume4, TeletextGlobal.language, true));
                String buy5 = childrenObj.buyVolume5 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume5, TeletextGlobal.language, true));
                String buy6 = childrenObj.buyVolume6 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume6, TeletextGlobal.language, true));
                String buy7 = childrenObj.buyVolume7 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume7, TeletextGlobal.language, true));
                String buy8 = childrenObj.buyVolume8 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume8, TeletextGlobal.language, true));
                String buy9 = childrenObj.buyVolume9 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume9, TeletextGlobal.language, true));
                String buy10= childrenObj.buyVolume10== 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.buyVolume10, TeletextGlobal.language, true));

                // Broker counts appear in parentheses after two spaces. Every level is formatted
                // even though at most ten rows, and often one, are drawn.
                String bb1 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 0) + ")" : "";
                String bb2 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 1) + ")" : "";
                String bb3 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 2) + ")" : "";
                String bb4 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 3) + ")" : "";
                String bb5 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 4) + ")" : "";
                String bb6 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 5) + ")" : "";
                String bb7 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 6) + ")" : "";
                String bb8 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 7) + ")" : "";
                String bb9 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 8) + ")" : "";
                String bb10 = showBrokers ? "  (" + formatBuyBrokers(childrenObj, 9) + ")" : "";

                String buyText1 = buy1 + bb1;
                String buyText2 = buy2 + bb2;
                String buyText3 = buy3 + bb3;
                String buyText4 = buy4 + bb4;
                String buyText5 = buy5 + bb5;
                String buyText6 = buy6 + bb6;
                String buyText7 = buy7 + bb7;
                String buyText8 = buy8 + bb8;
                String buyText9 = buy9 + bb9;
                String buyText10 = buy10 + bb10;

                String buyPrice, salePrice;
                // Example: the new snapshot's buyPrice is 0 and the current one's is 12.34, so
                // 12.34 is shown with the current accuracy. A non-zero new price is shown with the
                // new snapshot's own accuracy. The leading space is part of the drawn text.
                if (this.newStockPrice != null && newStockPrice.child != null) {
                    StockPriceChildren newStockPriceChildren = (StockPriceChildren) newStockPrice.child;
                    if (newStockPriceChildren != null) {
                        buyPrice = newStockPriceChildren.buyPrice == 0 ? " " + TeletextUtil.decimalFormat(market, childrenObj.buyPrice, childrenObj.accuracy)
                                : " " + TeletextUtil.decimalFormat(market, newStockPriceChildren.buyPrice, newStockPriceChildren.accuracy);
                        salePrice = newStockPriceChildren.sellPrice == 0 ? " " + TeletextUtil.decimalFormat(market, childrenObj.sellPrice, childrenObj.accuracy)
                                : " " + TeletextUtil.decimalFormat(market, newStockPriceChildren.sellPrice, newStockPriceChildren.accuracy);
                    } else {
                        buyPrice = " " + TeletextUtil.decimalFormat(market, childrenObj.buyPrice, childrenObj.accuracy);
                        salePrice = " " + TeletextUtil.decimalFormat(market, childrenObj.sellPrice, childrenObj.accuracy);
                    }
                } else {
                    buyPrice = " " + TeletextUtil.decimalFormat(market, childrenObj.buyPrice, childrenObj.accuracy);
                    salePrice = " " + TeletextUtil.decimalFormat(market, childrenObj.sellPrice, childrenObj.accuracy);
                }

                // Widths are taken now for right alignment. They use the paint's text size at this
                // moment, not the size set just before each draw.
                float buyPriceLen = paint.measureText(buyPrice);
                float buyDiff1 = paint.measureText(buyText1);
                float buyDiff2 = paint.measureText(buyText2);
                float buyDiff3 = paint.measureText(buyText3);
                float buyDiff4 = paint.measureText(buyText4);
                float buyDiff5 = paint.measureText(buyText5);
                float buyDiff6 = paint.measureText(buyText6);
                float buyDiff7 = paint.measureText(buyText7);
                float buyDiff8 = paint.measureText(buyText8);
                float buyDiff9 = paint.measureText(buyText9);
                float buyDiff10 = paint.measureText(buyText10);

                // The buy column advances a local copy of y. point.y stays on the label row, so
                // the sell column starts at the same height. The sell column then moves point.y
                // itself, leaving the cursor below the sell rows.
                int rowYBase = point.y;
                paint.setColor(this.textColor);
                // Best buy price, right-aligned in the left half
                paint.setTextSize(toPx(18));
                // Right edge sits 20dp left of the centre line.
                canvas.drawText(buyPrice, this.viewWidth / 2f - buyPriceLen - toPx(20), rowYBase, paint);
                paint.setTextSize(smallTextSize);
                paint.setColor(buyColor);
                // A 3dp gap separates the best price from the first level.
                rowYBase += toPx(3);
                // Level rows need a non-empty reqCode whose first character is not 'N'.
                if (!TextUtils.isEmpty(stockPrice.reqCode) && 'N' != stockPrice.reqCode.charAt(0)) {
                    double luupPriceType = childrenObj.buyPrice;

                    double chatPrice = childrenObj.prvClosePrice;
                    // Level 1 is always drawn once the code check passes. Each row is colored
                    // against the previous close through getPriceColor.
                    rowYBase = rowYBase + luuPrice;

                    int color = getPriceColor(true, luupPriceType, chatPrice);
                    paint.setColor(color);
                    // Volume text ends 15px left of the centre line.
                    canvas.drawText(buyText1, this.viewWidth / 2f - buyDiff1 - 15, rowYBase, paint);

                    // Levels 2 to 5 need permission level 1 or the anPan flag.
                    if (userPowerType == 1 || anPan) {
                        rowYBase = rowYBase + luuPrice;

                        luupPriceType = childrenObj.buyPrice2;

                        color = getPriceColor(true, luupPriceType, chatPrice);
                        paint.setColor(color);
                        canvas.drawText(buyText2, this.viewWidth / 2f - buyDiff2 - 15, rowYBase, paint);

                        rowYBase = rowYBase + luuPrice;

                        luupPriceType = childrenObj.buyPrice3;

                        color = getPriceColor(true, luupPriceType, chatPrice);
                        paint.setColor(color);
                        canvas.drawText(buyText3, this.viewWidth / 2f - buyDiff3 - 15, rowYBase, paint);

                        rowYBase = rowYBase + luuPrice;

                        luupPriceType = childrenObj.buyPrice4;

                        color = getPriceColor(true, luupPriceType, chatPrice);
                        paint.setColor(color);
                        canvas.drawText(buyText4, this.viewWidth / 2f - buyDiff4 - 15, rowYBase, paint);

                        rowYBase = rowYBase + luuPrice;

                        luupPriceType = childrenObj.buyPrice5;

                        color = getPriceColor(true, luupPriceType, chatPrice);
                        paint.setColor(color);
                        canvas.drawText(buyText5, this.viewWidth / 2f - buyDiff5 - 15, rowYBase, paint);

                        // Levels 6 to 10 need mode 10 (fullDepth false) and a code starting with
                        // 'E'. Example: power 1, mode 10, code "E…" gives 10 rows; power 1, mode 5
                        // gives 5; power 0 without anPan gives 1.
                        if (!actuallyShow && 'E' == stockPrice.reqCode.charAt(0)) {
                            rowYBase = rowYBase + luuPrice;

                            luupPriceType = childrenObj.buyPrice6;

                            color = getPriceColor(true, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(buyText6, this.viewWidth / 2f - buyDiff6 - 15, rowYBase, paint);

                            rowYBase = rowYBase + luuPrice;

                            luupPriceType = childrenObj.buyPrice7;

                            color = getPriceColor(true, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(buyText7, this.viewWidth / 2f - buyDiff7 - 15, rowYBase, paint);

                            rowYBase = rowYBase + luuPrice;

                            luupPriceType = childrenObj.buyPrice8;

                            color = getPriceColor(true, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(buyText8, this.viewWidth / 2f - buyDiff8 - 15, rowYBase, paint);

                            rowYBase = rowYBase + luuPrice;

                            luupPriceType = childrenObj.buyPrice9;

                            color = getPriceColor(true, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(buyText9, this.viewWidth / 2f - buyDiff9 - 15, rowYBase, paint);

                            rowYBase = rowYBase + luuPrice;

                            luupPriceType = childrenObj.buyPrice10;

                            color = getPriceColor(true, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(buyText10, this.viewWidth / 2f - buyDiff10 - 15, rowYBase, paint);
                        }
                    }
                }

                // Level 1-10 ask volumes
                String sale1 = childrenObj.sellVolume == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume, TeletextGlobal.language, true));
                String sale2 = childrenObj.sellVolume2 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume2, TeletextGlobal.language, true));
                String sale3 = childrenObj.sellVolume3 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume3, TeletextGlobal.language, true));
                String sale4 = childrenObj.sellVolume4 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume4, TeletextGlobal.language, true));
                String sale5 = childrenObj.sellVolume5 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume5, TeletextGlobal.language, true));
                String sale6 = childrenObj.sellVolume6 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume6, TeletextGlobal.language, true));
                String sale7 = childrenObj.sellVolume7 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume7, TeletextGlobal.language, true));
                String sale8 = childrenObj.sellVolume8 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume8, TeletextGlobal.language, true));
                String sale9 = childrenObj.sellVolume9 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume9, TeletextGlobal.language, true));
                String sale10 = childrenObj.sellVolume10 == 0 ? "" :
                        TeletextUtil.backPointZero(TeletextUtil.volumeFormat(childrenObj.sellVolume10, TeletextGlobal.language, true));

                String ss1 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 0) + ")" : "";
                String ss2 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 1) + ")" : "";
                String ss3 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 2) + ")" : "";
                String ss4 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 3) + ")" : "";
                String ss5 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 4) + ")" : "";
                String ss6 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 5) + ")" : "";
                String ss7 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 6) + ")" : "";
                String ss8 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 7) + ")" : "";
                String ss9 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 8) + ")" : "";
                String ss10 = showBrokers ? "  (" + formatSellBrokers(childrenObj, 9) + ")" : "";

                String saleText1 = sale1 + ss1;
                String saleText2 = sale2 + ss2;
                String saleText3 = sale3 + ss3;
                String saleText4 = sale4 + ss4;
                String saleText5 = sale5 + ss5;
                String saleText6 = sale6 + ss6;
                String saleText7 = sale7 + ss7;
                String saleText8 = sale8 + ss8;
                String saleText9 = sale9 + ss9;
                String saleText10 = sale10 + ss10;


                float salePriceLen = paint.measureText(salePrice);
                float saleDiff1 = paint.measureText(saleText1);
                float saleDiff2 = paint.measureText(saleText2);
                float saleDiff3 = paint.measureText(saleText3);
                float saleDiff4 = paint.measureText(saleText4);
                float saleDiff5 = paint.measureText(saleText5);
                float saleDiff6 = paint.measureText(saleText6);
                float saleDiff7 = paint.measureText(saleText7);
                float saleDiff8 = paint.measureText(saleText8);
                float saleDiff9 = paint.measureText(saleText9);
                float saleDiff10 = paint.measureText(saleText10);


                paint.setColor(this.textColor);
                // Best sell price, right-aligned in the right half
                paint.setTextSize(toPx(18));
                // The best ask sits on the label row, 20dp in from the right edge, mirroring the
                // best bid.
                canvas.drawText(salePrice, this.viewWidth - salePriceLen - toPx(20), point.y, paint);
                paint.setTextSize(smallTextSize);

                paint.setColor(sellColor);
                // Same 3dp gap as the buy side, but applied to the shared cursor.
                point.y = ((int) (point.y + toPx(3)));
                // Uses the same reqCode rules as the buy column: empty skips the rows, 'N' skips
                // them too, and 'E' with mode 10 allows levels 6 to 10.
                if (TextUtils.isEmpty(stockPrice.reqCode) == false) {
                    if ('N' != stockPrice.reqCode.charAt(0)) {
                        point.y += luuPrice;
                        double luupPriceType = childrenObj.sellPrice;

                        double chatPrice = childrenObj.prvClosePrice;
                        int color = getPriceColor(false, luupPriceType, chatPrice);
                        paint.setColor(color);
                        // Sell volumes end flush with the right edge, with no padding.
                        canvas.drawText(saleText1, this.viewWidth - saleDiff1, point.y, paint);

                        if (userPowerType == 1 || anPan) {
                            point.y += luuPrice;
                            luupPriceType = childrenObj.sellPrice2;
                            color = getPriceColor(false, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(saleText2, this.viewWidth - saleDiff2, point.y, paint);

                            point.y += luuPrice;
                            luupPriceType = childrenObj.sellPrice3;
                            color = getPriceColor(false, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(saleText3, this.viewWidth - saleDiff3, point.y, paint);

                            point.y += luuPrice;
                            luupPriceType = childrenObj.sellPrice4;
                            color = getPriceColor(false, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(saleText4, this.viewWidth - saleDiff4, point.y, paint);

                            point.y += luuPrice;
                            luupPriceType = childrenObj.sellPrice5;
                            color = getPriceColor(false, luupPriceType, chatPrice);
                            paint.setColor(color);
                            canvas.drawText(saleText5, this.viewWidth - saleDiff5, point.y, paint);

                            if (!actuallyShow && 'E' == stockPrice.reqCode.charAt(0)) {
                                point.y += luuPrice;
                                luupPriceType = childrenObj.sellPrice6;
                                color = getPriceColor(false, luupPriceType, chatPrice);
                                paint.setColor(color);
                                canvas.drawText(saleText6, this.viewWidth - saleDiff6, point.y, paint);

                                point.y += luuPrice;
                                luupPriceType = childrenObj.sellPrice7;
                                color = getPriceColor(false, luupPriceType, chatPrice);
                                paint.setColor(color);
                                canvas.drawText(saleText7, this.viewWidth - saleDiff7, point.y, paint);

                                point.y += luuPrice;
                                luupPriceType = childrenObj.sellPrice8;
                                color = getPriceColor(false, luupPriceType, chatPrice);
                                paint.setColor(color);
                                canvas.drawText(saleText8, this.viewWidth - saleDiff8, point.y, paint);

                                point.y += luuPrice;
                                luupPriceType = childrenObj.sellPrice9;
                                color = getPriceColor(false, luupPriceType, chatPrice);
                                paint.setColor(color);
                                canvas.drawText(saleText9, this.viewWidth - saleDiff9, point.y, paint);

                                point.y += luuPrice;
                                luupPriceType = childrenObj.sellPrice10;
                                color = getPriceColor(false, luupPriceType, chatPrice);
                                paint.setColor(color);
                                canvas.drawText(saleText10, this.viewWidth - saleDiff10, point.y, paint);
                            }
                        }
                    }
                } else {
                    // With an empty reqCode no sell rows are drawn, but the cursor still moves
                    // down three rows.
                    point.y += (luuPrice + luuPrice);
                    paint.setFakeBoldText(false);
                    paint.setColor(this.delayTipColor);
                    point.y += (luuPrice);
                }
            }
        }
    }

    /**
     * Left-pads one level's buy broker count so counts line up across the ten levels. The pad
     * depends on the largest count. Example: a maximum of 150 turns 7 into "    7" and 42 into "
     * 42". A maximum of 42 turns 7 into "  7". A maximum under 10 gets no padding. index must be 0
     * to 9.
     */
    public final String formatBuyBrokers(StockPriceChildren childrenObj, int index) {

        String array = "";
        int[] buyBrokers = {childrenObj.buyBrokers, childrenObj.buyBrokers2, childrenObj.buyBrokers3, childrenObj.buyBrokers4,
                childrenObj.buyBrokers5, childrenObj.buyBrokers6, childrenObj.buyBrokers7, childrenObj.buyBrokers8,
                childrenObj.buyBrokers9, childrenObj.buyBrokers10};
        int maxBroker = 0;
        for (int i = 0; i < buyBrokers.length; i++) {
            if (buyBrokers[i] > maxBroker) {
                maxBroker = buyBrokers[i];
            }
        }

        // Two-digit maximum: single digits get two spaces, roughly the width of one digit in this
        // font.
        if (maxBroker >= 10 && maxBroker < 100) {
            if (buyBrokers[index] < 10) {
                array += "" + "  " + buyBrokers[index];
            } else {
                array += "" + buyBrokers[index];
            }
        } else if (maxBroker >= 100) {
            if (10 <= buyBrokers[index] && buyBrokers[index] < 100) {
                array += "" + "  " + buyBrokers[index];
            } else if (buyBrokers[index] < 10) {
                array += "" + "    " + buyBrokers[index];
            } else if (buyBrokers[index] >= 100) {
                array += "" + buyBrokers[index];
            }
        } else {
            array += "" + buyBrokers[index];
        }
        return array;
    }

    /**
     * Mirror of formatBuyBrokers over the ten sell broker counts, with the same padding rules and
     * index range 0 to 9.
     */
    public final String formatSellBrokers(StockPriceChildren childrenObj, int index) {
        String array = "";
        int[] sellBrokers = {childrenObj.sellBrokers, childrenObj.sellBrokers2, childrenObj.sellBrokers3, childrenObj.sellBrokers4,
                childrenObj.sellBrokers5, childrenObj.sellBrokers6, childrenObj.sellBrokers7, childrenObj.sellBrokers8,
                childrenObj.sellBrokers9, childrenObj.sellBrokers10};
        int maxBroker = 0;
        for (int i = 0; i < sellBrokers.length; i++) {
            if (sellBrokers[i] > maxBroker) {
                maxBroker = sellBrokers[i];
            }
        }
        if (maxBroker >= 10 && maxBroker < 100) {
            if (sellBrokers[index] < 10) {
                array += "" + "  " + sellBrokers[index];
            } else {
                array += "" + sellBrokers[index];
            }
        } else if (maxBroker >= 100) {
            if (10 <= sellBrokers[index] && sellBrokers[index] < 100) {
                array += "" + "  " + sellBrokers[index];
            } else if (sellBrokers[index] < 10) {
                array += "" + "    " + sellBrokers[index];
            } else if (sellBrokers[index] >= 100) {
                array += "" + sellBrokers[index];
            }
        } else {
            array += "" + sellBrokers[index];
        }
        return array;
    }

    public int color333;

    /**
     * Draws the horizontal buy/sell ratio bar.
     */
    public final void drawRatioBar(Canvas canvas, float ww, float hh) {
        // gap between left and right halves
        final float smallInt = DensityUtil.dp2px(context, 2f);
        // Available width is the view width minus a 2dp gap, which stays between the two segments.
        final float width = getWidth() - smallInt;
        final float height = hh;
        // Despite the names, ww is the bar's top y and hh its height; onDraw passes the cursor y
        // and 5dp.
        final float yes = ww;
        final float end = yes + height;
        // Minimum segment width: the slant run plus 1dp, so a tiny share still shows its slanted
        // end.
        final float slashWidth = slantWidth + DensityUtil.dp2px(context, 1f);
        if (cornerRadius == 0) {
            cornerRadius = height / 2f;
        }
        float leftWidth, rightWidth;
        // Example: width 1000 with buy 60 and sell 40 gives left 600 and right 400. A right share
        // under the minimum is raised to it and the left shrinks to match. A left share under the
        // minimum becomes two radii plus the minimum.
        if (sellPercent != 0 && buyPercent != 0) {
            leftWidth = width / (sellPercent + buyPercent) * buyPercent;
            rightWidth = width / (buyPercent + sellPercent) * sellPercent;
            if (rightWidth < slashWidth) {
                rightWidth = slashWidth;
                leftWidth = width - rightWidth;
            }

            if (leftWidth < slashWidth) {
                leftWidth = cornerRadius * 2 + slashWidth;
                rightWidth = width - leftWidth;
            }
        } else if (sellPercent == 0 && buyPercent != 0) {
            rightWidth = 0;
            leftWidth = getWidth() - rightWidth;
        } else if (sellPercent == 0 || buyPercent != 0) {
            leftWidth = width / 2f;
            rightWidth = leftWidth;

        } else {
            rightWidth = getWidth();
            leftWidth = getWidth() - rightWidth;
        }

        leftBarRect = new RectF();
        rightBarRect = new RectF();
        leftBarRect.left = 0;
        leftBarRect.top = yes;

        float div = smallInt;
        float right = leftWidth + div;
        // Half the left width. The rounded rectangle covers this left half and the path below
        // covers the rest, giving a round left end and a slanted right end.
        float left = leftWidth - leftWidth / 2;
        // Right edge of the round part: half the left width when both are zero, 0 when only sell
        // exists, at least the gap when both exist, and the full width when only buy exists.
        if (sellPercent == 0 && buyPercent == 0) {
            leftBarRect.right = left;
        } else if (sellPercent != 0) {
            if (buyPercent == 0) {
                leftBarRect.right = left;
            } else {
                leftBarRect.right = Math.max(left, div);
            }
        } else {
            leftBarRect.right = getWidth();
        }

        leftBarRect.bottom = end;
        // The right segment starts after the left width plus the gap, except when only sell
        // exists, where it starts at 0.
        if (sellPercent != 0 || buyPercent != 0) {
            if (sellPercent == 0 || buyPercent != 0) {
                rightBarRect.left = right;
            } else {
                rightBarRect.left = 0;
            }
        } else {
            rightBarRect.left = right;
        }

        rightBarRect.top = yes;
        // The right segment always extends to the measured width, so its round end reaches the
        // view edge.
        rightBarRect.right = getMeasuredWidth();
        rightBarRect.bottom = end;

        // Left ratio bar geometry
        Path leftPath = new Path();
        // Trapezoid from the round part's midpoint to leftWidth at the top and leftWidth minus the
        // slant at the bottom. This forms the slanted join.
        leftPath.moveTo(leftBarRect.width() / 2, yes);
        leftPath.lineTo(leftWidth, yes);
        leftPath.lineTo(leftWidth - slantWidth, end);
        leftPath.lineTo(leftBarRect.width() / 2, end);
        leftPath.close();
        // Any shader left on the paint would override the flat color, so it is cleared before each
        // fill.
        if (barPaint.getShader() != null) {
            barPaint.setShader((android.graphics.Shader) null);
        }
        barPaint.setColor(redColor);
        // The slanted path is drawn only when both shares are zero or both are non-zero. A
        // one-sided bar gets only its rounded rectangle.
        if (sellPercent == 0 && buyPercent == 0) {
            canvas.drawPath(leftPath, barPaint);
        } else if (sellPercent != 0 && buyPercent != 0) {
            canvas.drawPath(leftPath, barPaint);
        }
        canvas.drawRoundRect(leftBarRect, cornerRadius, cornerRadius, barPaint);

        // Right ratio bar geometry
        Path rightPath = new Path();
        // Starts one gap right of the left segment. Its bottom edge reaches back by the slant, so
        // it runs parallel to the left segment's slanted edge.
        rightPath.moveTo(right, yes);
        rightPath.lineTo(rightWidth / 2 + right, yes);
        rightPath.lineTo(rightWidth / 2 + right, end);
        rightPath.lineTo(right - slantWidth, end);
        rightPath.close();
        if (barPaint.getShader() != null) {
            barPaint.setShader((android.graphics.Shader) null);
        }
        barPaint.setColor(sellLabelColor);
        if (sellPercent == 0 && buyPercent == 0) {
            canvas.drawPath(rightPath, barPaint);
        } else if (sellPercent != 0 && buyPercent != 0) {
            canvas.drawPath(rightPath, barPaint);
        }
        // The right rounded rectangle is drawn even when its width is zero.
        canvas.drawRoundRect(rightBarRect, cornerRadius, cornerRadius, barPaint);
    }

    // ==========================================
    // Display mode button
    // ==========================================

    public final void notifyNumSelect(float x, float y) {
        // Passes the static mode, which may have been changed by any PriceView instance.
        if (numSelectListener != null) {
            numSelectListener.onNumSelect(x, y, teletextMode);
        }
    }

    /**
     * Updates the display mode and user permission, then redraws.
     */
    public void setDisplayMode(int mode, int power, boolean anPan) {
        // The static mode changes for every instance. fullDepth, permission and broker visibility
        // update here, but modeSign does not.
        teletextMode = mode;
        fullDepth = mode != 10;
        userPowerType = power;
        // Unlike initSettings, brokers can also be switched on by anPan for users without
        // permission level 1.
        showBrokers = power == 1 || anPan;
        this.anPan = anPan;

        // invalidate must run on the UI thread; use setNewStockPrice or updateTrade from other
        // threads.
        this.invalidate();
    }

    public void setIsAnPan(boolean v) {
        // Recomputes broker visibility from the current permission level. No redraw is requested.
        showBrokers = userPowerType == 1 || v;
        this.anPan = v;
    }

    public void setOnNumSelectListener(OnNumSelectListener l) {
        this.numSelectListener = l;
    }

    public void setNewStockPrice(StockPrice s) {
        // postInvalidate lets this be called from a data thread.
        newStockPrice = s;
        postInvalidate();
    }

    // ==========================================
    // onDraw
    // ==========================================

    @Override
    public void onDraw(Canvas canvas) {
        // The text view draws its own content first; everything below is painted on top.
        super.onDraw(canvas);
        // The width is taken on the first draw and updated in onSizeChanged(), while the height
        // is re-read on every draw.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
        }
        // Height is refreshed every frame; viewWidth keeps the value from the first draw or the
        // last onSizeChanged.
        viewHeight = getMeasuredHeight();

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Row pitch for the whole panel. Example: top -20.4 and descent 5.3 give ceil(25.7) = 26
        // px per line.
        int height = (int) Math.ceil(fm.descent - fm.top);
        // The cursor is reset so each frame lays out from the top-left.
        drawPoint.set(0, 0);
        // Check whether this is a futures quote and an HK futures code
        StockPrice objStock = stockPrice;
        int isHSIFutures = 0;
        boolean isFuturesStock = false;
        if (objStock != null) {
            // A futures child or a reqCode listed in HK_FUTURES_CODES marks the quote as futures.
            // These flags feed only the order-book call near the end.
            if (objStock.child != null && objStock.child instanceof FuturesPriceChildren) {
                isFuturesStock = true;
            }
            String[] futuresSymbols = TeletextGlobal.HK_FUTURES_CODES;
            for (int i = 0, j = futuresSymbols.length; i < j; i++) {
                if (futuresSymbols[i].equals(stockPrice.reqCode)) {
                    isHSIFutures = 1;
                    break;
                }
            }
        }

        // The first baseline is one line down, so the first row's ascent stays inside the view.
        drawPoint.y = height;
        // Four trade rows normally; five for futures when the service is not delayed. This same
        // count reserves vertical space later even when fewer trades exist.
        int rowsToDraw = 4;

        if (stockPrice != null && stockPrice.child instanceof FuturesPriceChildren) {
            if (!TeletextGlobal.isDelayedService) {
                rowsToDraw = 5;
            }
        }

        // Mode 1 hides the trade list entirely.
        if (trade != null && teletextMode != 1) {
            String reqKey = trade.reqKey;
            if (!TextUtils.isEmpty(reqKey)) {

                reqKey = TeletextUtil.getStockCodeDisplayString(reqKey);
                int w = (int) Math.ceil(paint.measureText(reqKey));
                paint.setColor(backgroundColor);
                int bgLeft = drawPoint.x;
                int bgRight = drawPoint.x + w;
                // The box spans from a quarter line below the row top to a quarter line below the
                // baseline. Example with height 24 and y 24: top 6, bottom 30. It is as wide as
                // the display code text.
                int bgTop = drawPoint.y - height + (height >> 2);
                int bgBottom = drawPoint.y + (height >> 2);
                canvas.drawRect(bgLeft, bgTop, bgRight, bgBottom, paint);
                paint.setColor(color333);
            }
            int levelExpand = 0;
            if (stockPrice != null && stockPrice.child instanceof StockPriceChildren) {
                levelExpand = ((StockPriceChildren) stockPrice.child).tickCount;
            }
            paint.setColor(this.textColor);
            paint.setFakeBoldText(false);

            paint.setFakeBoldText(true);
            int realIndex = drawPoint.y;
            // Caps the rows at rowsToDraw; a shorter list draws fewer rows.
            int subCount = trade.subList.size();
            if (subCount > rowsToDraw) {
                subCount = rowsToDraw;
            }
            // The trade hit area spans the full width from the top. Its bottom is set at the
            // spread row.
            tradeRect.left = 0;
            tradeRect.top = 0;
            tradeRect.right = this.viewWidth;

            for (int i = 0; ; i++) {
                try {
                    // The loop ends on the row limit, on a baseline past the view bottom, or on
                    // any exception, which is printed and stops the remaining rows.
                    if (i >= subCount || i > trade.subList.size()) {
                        break;
                    }
                    TradeChildren t = trade.subList.get(i);
                    tradePaint.setColor(this.tradeTimeColor);
                    tradePaint.setTextAlign(Paint.Align.LEFT);
                    StringBuilder sbTime = new StringBuilder();
                    // Minutes only, or seconds too under the full-tick setting. The trade type
                    // code is appended as a single character.
                    String timeStr = JDate.getFormatTime(t.time, "HH:mm");
                    if (FullTickConfig.isFullTick()) {
                        timeStr = JDate.getFormatTime(t.time, "HH:mm:ss");
                    }
                    sbTime.append(timeStr);
                    sbTime.append(" ");
                    sbTime.append((char) (t.type));
                    canvas.drawText(sbTime.toString(), drawPoint.x, realIndex, tradePaint);

                    tradePaint.setColor(this.textColor);
                    tradePaint.setTextAlign(Paint.Align.RIGHT);
                    String longStr = TeletextUtil.backPointZero(TeletextUtil.volumeFormat(t.share, TeletextGlobal.language,true));
                    // Draw share text right-aligned against total width
                    int shareDx = CommUtilsKtKt.getDp(90);
                    int lx = (int) (tradeRect.width() - shareDx);
                    drawPoint.x = lx;
                    canvas.drawText(longStr, drawPoint.x, realIndex, tradePaint);

                    // Without a snapshot the float's default string is shown. EHSI futures are
                    // rounded to whole points, other futures get one decimal, and stocks use the
                    // snapshot's accuracy. This branch passes the display code, not the market
                    // field, to decimalFormat.
                    String ss = "" + t.price;
                    if (stockPrice != null && stockPrice.child != null) {
                        if (stockPrice.child instanceof FuturesPriceChildren) {
                            if (("EHSI").equals(trade.reqKey)) {
                                ss = "" + Math.round(t.price);
                            } else {
                                ss = TeletextUtil.decimalFormat(reqKey, t.price, 1);
                            }
                        } else {
                            ss = TeletextUtil.decimalFormat(reqKey, t.price, ((BasePriceModel) stockPrice.child).accuracy);
                        }
                    }

                    int orderType = t.direction;
                    String orderArrow;
                    String boldStr = "";
                    if (orderType == 1) {
                        orderArrow = boldStr + " \u2193";
                    } else if (orderType == 2) {
                        orderArrow = boldStr + " \u2191";
                    } else {
                        orderArrow = boldStr + " \u2195";
                    }

                    Math.ceil(tradePaint.measureText(ss));
                    Math.ceil(tradePaint.measureText(orderArrow));
                    // Price right-aligned against total width
                    int rx = CommUtilsKtKt.getDp(11);
                    lx = (int) (tradeRect.width() - rx);
                    drawPoint.x = lx;
                    tradePaint.setColor(this.textColor);
                    // With a known previous close, the price is colored from its difference to it;
                    // otherwise it stays in textColor.
                    if (preClosePrice != 0) {
                        float difference_value = t.price - preClosePrice;
                        tradePaint.setColor(chgStyle.getColor(difference_value));
                    }
                    canvas.drawText(ss, drawPoint.x, realIndex, tradePaint);
                    // Direction bitmap at the right edge
                    iconDst.left = (int) (tradeRect.width() - (CommUtilsKtKt.getDp(10)));
                    // Vertical centre for the icon: half a line above the baseline, nudged down
                    // 3dp.
                    int iconMid = (int) (realIndex - ((height >> 1)) + toPx(3));
                    switch (t.direction) {
                        case 1:
                            iconDst.top = iconMid - upArrowHeight / 2;
                            iconDst.right = iconDst.left + upArrowWidth;
                            // Bottom is top plus 1.5 times the bitmap height, so the icon is drawn
                            // stretched vertically. Example: a 20 px arrow centred at 100 spans 90
                            // to 120.
                            iconDst.bottom = iconDst.top + upArrowHeight + upArrowHeight / 2;
                            canvas.drawBitmap(upArrowBitmap, upArrowSrc, iconDst, null);
                            break;
                        case 2:
                            iconDst.top = iconMid - downArrowHeight / 2;
                            iconDst.right = iconDst.left + downArrowWidth;
                            iconDst.bottom = iconDst.top + downArrowHeight + downArrowHeight / 2;
                            canvas.drawBitmap(downArrowBitmap, downArrowSrc, iconDst, null);
                            break;
                        default:
                            iconDst.top = iconMid - neutralHeight / 2;
                            iconDst.right = iconDst.left + neutralWidth;
                            iconDst.bottom = iconDst.top + neutralHeight + neutralHeight / 2;
                            canvas.drawBitmap(neutralBitmap, neutralSrc, iconDst, null);
                            break;
                    }
                    // x is reset for the next row's time column.
                    drawPoint.x = 0;
                    realIndex += height;
                    // Stops before drawing rows that would fall below the view.
                    if (realIndex > viewHeight) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } else {
            tradePaint.setColor(Color.WHITE);
            String reqK = stockPrice == null || stockPrice.reqCode == null ? "" : stockPrice.reqCode;
            reqK = TeletextUtil.getStockCodeDisplayString(reqK);
            if (reqK != null) {
                Math.ceil(tradePaint.measureText(reqK));
            }

            if (stockPrice != null) {
                Object child = stockPrice.child;
            }
        }

        // The full rowsToDraw lines are reserved, so the spread row sits at the same height
        // however many trades exist. In mode 1 no space is reserved.
        if (teletextMode != 1) {
            // Move the cursor below the trade rows
            drawPoint.y += (rowsToDraw * height);
        }
        // Quarter-line offset used to place backgrounds relative to baselines.
        int dY = height >> 2;
        if (stockPrice != null && stockPrice.child instanceof StockPriceChildren) {
            StockPriceChildren stockPriceChildren = ((StockPriceChildren) stockPrice.child);
            spreadPaint.setTextSize(smallTextSize);
            spreadPaint.setFakeBoldText(true);
            // Tick sizes for the best bid (index 0) and ask (index 1). A negative result from the
            // cache falls back to StockCodeUtil, which uses the item type. Both are computed for
            // the HK market.
            double buySpread = MarketSpreadCache.getSpreadWithCache(
                    0, stockPriceChildren.buyPrice, "HK", this.spreadType);
            double sellSpread = MarketSpreadCache.getSpreadWithCache(
                    1, stockPriceChildren.sellPrice, "HK", this.spreadType);

            if (buySpread < 0) {
                buySpread = StockCodeUtil.getPriceUpDiffForMarket(
                        stockPriceChildren.buyPrice, "HK",
                        String.valueOf(stockPriceChildren.itemType), this.spreadType);
            }

            if (sellSpread < 0) {
                sellSpread = StockCodeUtil.getPriceUpDiffForMarket(
                        stockPriceChildren.sellPrice, "HK",
                        String.valueOf(stockPriceChildren.itemType), this.spreadType);
            }

            String buyDecimal = TeletextUtil.decimalFormat(this.market, buySpread, stockPriceChildren.accuracy);
            String saleDecimal = TeletextUtil.decimalFormat(this.market, sellSpread, stockPriceChildren.accuracy);
            // The label is followed by a run of spaces, then buy/sell tick sizes, e.g.
            // "0.01/0.02", formatted with the snapshot's accuracy.
            String spreadText = getContext().getString(R.string.spread) + "               " + buyDecimal + "/" + saleDecimal;
            spreadText += "";
            int wW = (int) Math.ceil(spreadPaint.measureText(spreadText));
            drawPoint.x = (((this.viewWidth / 2 - wW) / 2));
            paint.setColor(dividerColor);

            paint.setAntiAlias(true);
            spreadPaint.setColor(backgroundColor);
            // Clears the left half of the spread row, from a quarter line below its top to half a
            // line plus 20 px below the baseline.
            canvas.drawRect(0,
                    drawPoint.y - height + dY,
                    this.viewWidth >> 1,
                    drawPoint.y + (height >> 1) + 20,
                    spreadPaint);
            // The trade hit area ends where the spread row begins, so it does not overlap the mode
            // button below.
            tradeRect.bottom = drawPoint.y - height + dY;

            float ys = drawPoint.y - height + dY;

            // The button box runs from 27dp to 8dp in from the right edge and from 2dp to 20dp
            // below the row top. A new rectangle is created every frame.
            spreadButtonRect = new RectF(this.viewWidth - toPx(27), ys + toPx(2),
                    this.viewWidth - toPx(8), ys + toPx(20));

            paint.setColor(barColor);

            // Baseline of the mode digit, 16dp below the row top.
            float bh = ys + toPx(16);
            // In mode 1 the list is hidden, so its hit area is emptied and taps there do nothing.
            if (teletextMode == 1) {
                // The trade list is not clickable in mode 1
                tradeRect.setEmpty();
            }

            paint.setColor(textColorSecondary);
            // Size changes on the shared paint persist into later draw steps and the next frame.
            paint.setTextSize(toPx(13));
            int baseY = drawPoint.y;
            canvas.drawText(spreadText, 0, drawPoint.y + (height >> 2) - toPx(2),
                    paint);

            float bw;
            // The digit starts 21dp from the edge for single-digit modes and 25dp for mode 10,
            // leaving room for the extra digit.
            if (teletextMode != 10) {
                bw = (this.viewWidth - 2 - toPx(21));
            } else {
                bw = (this.viewWidth - 2 - toPx(25));
            }

            // The border is stroked first, then the same rounded box is filled, which covers the
            // inner half of the stroke.
            buttonPaint.setStyle(Paint.Style.STROKE);
            if (BaseConfig.IS_NIGHT_SKIN) {
                buttonPaint.setColor(nightBorderColor);
            } else {
                buttonPaint.setColor(dayBorderColor);
            }

            canvas.drawRoundRect(spreadButtonRect, 5, 5, buttonPaint);
            buttonPaint.setStyle(Paint.Style.FILL);
            if (BaseConfig.IS_NIGHT_SKIN) {
                buttonPaint.setColor(nightFillColor);
            } else {
                buttonPaint.setColor(dayFillColor);
            }
            canvas.drawRoundRect(spreadButtonRect, 5, 5, buttonPaint);
            if (BaseConfig.IS_NIGHT_SKIN) {
                buttonPaint.setColor(resources.getColor(R.color.jyb_base_color_night_858B96));
            } else {
                buttonPaint.setColor(resources.getColor(R.color.jyb_base_color_666));
            }

            buttonPaint.setStyle(Paint.Style.FILL);

            canvas.drawText(teletextMode + "", bw, bh, buttonPaint);

            float price1Len = stockPriceChildren.sellPrice;

            wW = (int) Math.ceil(spreadPaint.measureText(price1Len + ""));
            drawPoint.x = (this.viewWidth / 2 + (((this.viewWidth / 2 - wW) / 2)));
            int c = getPriceColor(false, stockPriceChildren.sellPrice, stockPriceChildren.prvClosePrice);
            spreadPaint.setColor(backgroundColor);

            int mappedColor = mapColor(c);

            spreadPaint.setColor(mappedColor);

            // Half a line down; the ratio bar top sits here.
            drawPoint.y = drawPoint.y + (height >> 1);
            paint.setFakeBoldText(true);

            // The ratio bar and percentages are skipped for delayed service, leaving the previous
            // frame's percent fields untouched.
            if (!TeletextGlobal.isDelayedService) {
                String buystr = "", sellstr = "";
                // A negative ratio means no split is available. That shows an even bar with "0%"
                // on both sides and hides the bar color. Example: a ratio of 0.625 gives buy 62.5
                // and sell 37.5 before formatting.
                double ratio = PriceMath.getBuyRatio(stockPriceChildren, true, teletextMode);
                if (ratio >= 0) {
                    barColor = buyPanTextColor;

                    String buyPer = ReportBase.getTwo_decimal((float) (ratio * 100));
                    String sellPer = ReportBase.getTwo_decimal((float) (100 - ratio * 100));
                    buystr = buyPer + "%";
                    sellstr = sellPer + "%";
                    if (!TextUtils.isEmpty(buyPer)) {
                        // Percentages are parsed back from the formatted text so the bar split
                        // matches the printed labels; empty text falls back to 50.
                        buyPercent = Float.parseFloat(buyPer);
                    } else {
                        buyPercent = 50;
                    }

                    if (!TextUtils.isEmpty(sellPer)) {
                        sellPercent = Float.parseFloat(sellPer);
                    } else {
                        sellPercent = 50;
                    }

                } else {
                    buyPercent = 50;
                    sellPercent = 50;
                    barColor = backgroundColor;
                    buystr = "0%";
                    sellstr = "0%";
                }
                float rH = DensityUtil.dp2px(this.context, 5);
                // Bar top at the cursor and 5dp tall.
                drawRatioBar(canvas, drawPoint.y, rH);
                paint.setColor(redColor);
                // Moves below the bar by its height plus half a line and a quarter line, onto the
                // percentage baseline.
                drawPoint.y = (int) (drawPoint.y + rH + (height >> 1) + (dY));
                float length11 = paint.measureText(sellstr);
                baseY = drawPoint.y;
                // Buy percentage at 5dp from the left; the sell percentage ends 5dp from the right
                // on the same baseline.
                canvas.drawText(buystr, toPx(5), drawPoint.y, paint);

                paint.setColor(sellLabelColor);
                drawPoint.y = baseY;
                canvas.drawText(sellstr, (this.viewWidth - length11) - toPx(5), drawPoint.y, paint);
            }
            // Order-book background halves
            drawPoint.y += height;
            // The order-book backgrounds start a quarter line below the next row's top and fill to
            // the view bottom. The right half starts 1 px past the centre, leaving a thin seam.
            float splitY = drawPoint.y - height + dY;
            paint.setColor(-13421773);
            leftHalfRect.set(0, splitY, this.viewWidth / 2, viewHeight);
            rightHalfRect.set(this.viewWidth / 2 + 1, splitY, this.viewWidth, viewHeight);
            leftFillPaint.setColor(buyPanBgColor);
            canvas.drawRect(leftHalfRect, leftFillPaint);
            leftFillPaint.setColor(sellPanBgColor);
            canvas.drawRect(rightHalfRect, leftFillPaint);
            // The cursor is placed just below the split; drawOrderBook adds one line before its
            // labels.
            drawPoint.y = (int) (splitY + 1);

            // fullDepth is passed through as actuallyShow and decides both delayed-service hiding
            // and the 6-to-10 level rows.
            boolean actuallyShow = fullDepth;
            if (actuallyShow == false && !TeletextGlobal.isDelayedService
                    && isHSIFutures == 0 && isFuturesStock != true) {
                drawOrderBook(canvas, stockPrice, actuallyShow, drawPoint, height);
            } else {
                drawOrderBook(canvas, stockPrice, actuallyShow, drawPoint, height);
            }
        }
        requestLayout();
    }

    // ==========================================
    // onSizeChanged
    // ==========================================

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the width current after resizes, since onDraw only reads it when still zero.
        viewWidth = w;
    }

    // ==========================================
    // Touch handling
    // ==========================================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit regions come from the last draw; before one has run, both rectangles are empty and
        // nothing fires.
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            // Only the button press is recorded on down; no listener fires until the finger lifts.
            case MotionEvent.ACTION_DOWN:
                if (spreadButtonRect.contains(eventX, eventY)) {
                    pressed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Both regions are tested on release. The trade area ends above the spread row
                // where the button sits, so at most one listener fires.
                if (tradeRect.contains(eventX, eventY)) {
                    if (tradeRecordClickListener != null) {
                        tradeRecordClickListener.onTradeRecordClick();
                    }
                }
                if (spreadButtonRect.contains(eventX, eventY)) {
                    notifyNumSelect(eventX, eventY);
                }
                pressed = false;
                break;
        }
        // Every event, including moves, triggers a redraw. Returning true consumes the whole
        // gesture, so parent views do not receive these touches.
        invalidate();
        return true;
    }
}
