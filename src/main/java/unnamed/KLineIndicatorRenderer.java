/*
 * Draws the main price area of a BaseKLineChartView in one of two styles: a close-price line with
 * a filled area, an average-price line and a pulsing dot on the newest point, or candles with SMA,
 * EMA, SAR or BOLL overlays. It also draws the indicator legend and the long-press detail panel.
 * The chart calls drawIndicator for each pair of adjacent items, and calls getMaxValue and
 * getMinValue to size the vertical range, so both the range and what is drawn depend on
 * isCandleStyle and indicatorType. In the candle branch, zooming out to view.lineScale or below
 * switches to a plain close line and sets indicatorType to NONE, while savedIndicatorType keeps
 * the last overlay so it comes back on zoom-in. The constructor takes its colors from
 * StockChgPainter and builds the pulse AnimatorSet, whose listeners write pulseRadius and
 * pulseColor and invalidate the view on every frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.util.CommUtilsKtKt;
import com.solvanix.crypto.R;
import com.solvanix.crypto.klinechart.BaseKLineChartView;
import com.solvanix.crypto.klinechart.KLineChartView;
import com.solvanix.crypto.klinechart.utils.KlineDateUtilKt;

import java.util.ArrayList;
import java.util.List;

public class KLineIndicatorRenderer extends BaseListener {

    /**
     * Rounded background of the long-press panel, loaded in the constructor; drawDetailPanel
     * resizes it with setBounds before each draw.
     */
    public Drawable detailBackground;
    /**
     * K线实体宽度
     */
    public float barWidth = 0;
    /**
     * K线影线宽度
     */
    public float lineWidth = 0;

    /**
     * Fills the area under the close-price line when isCandleStyle is true.
     */
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Close-price line and newest-point dot when isCandleStyle is true; setMaStrokeWidth also sets
     * its width.
     */
    public Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Close-price line drawn after zooming out past view.lineScale when isCandleStyle is false,
     * stroked at 1.5dp.
     */
    public Paint crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Paint for the expanding ring; drawIndicatorItem copies the animated pulseColor into it
     * before each draw.
     */
    public Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The constructor replaces this, fallPaint and flatPaint with the paints held by
     * StockChgPainter, so the initializer values are never used for drawing.
     */
    public Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint flatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * SAR dots for the up and down states, stroked at 2px in the constructor with the up and down
     * colors from StockChgPainter.
     */
    public Paint sarUpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint sarDownPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These three paints draw the SMA, EMA and BOLL overlays and their legend text; BOLL maps
     * upper, middle and lower bands onto ma5, ma10 and ma20.
     */
    public Paint ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma20Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Used to measure the panel text and to draw the SAR legend; it is set to text size 30, the
     * same size as detailValuePaint, so its widths match the drawn text.
     */
    public Paint detailTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Draws every string inside the detail panel; its alignment and color change per row while the
     * panel is drawn.
     */
    public Paint detailValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showDetail = true;
    /**
     * When true, drawIndicatorItem draws the close line and pulse; when false, it draws candles
     * and overlays. The range methods switch on the same flag.
     */
    public boolean isCandleStyle = true;
    public Context context;
    /**
     * Written by the radius animator on every frame, moving between 4.5dp and 7.5dp.
     */
    public float pulseRadius;
    public AnimatorSet pulseAnimator;
    /**
     * Written by the alpha animator on every frame; only the starting value comes from this
     * initializer.
     */
    @ColorInt
    public int pulseColor = 0x66308FFF;
    public IndicatorType indicatorType = IndicatorType.SMA;
    /**
     * Copied from indicatorType on each drawIndicatorLine call, so it still holds the last overlay
     * after line mode has set indicatorType to NONE.
     */
    public IndicatorType savedIndicatorType = indicatorType;
    public KLineChartView chartView;

    public void setIndicatorType(IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
    }

    @Override
    public double getMaxValue(Object item) {
        // Casts without checking, so an item of another type throws ClassCastException.
        return computeMaxValue((KLineDataItem) item);
    }

    @Override
    public void drawIndicator(Object item1, Object item2, float currentPointX, float lastPointX, Canvas canvas, BaseKLineChartView view, int position) {
        drawIndicatorItem((KLineDataItem) item1, (KLineDataItem) item2, currentPointX, lastPointX, canvas, view, position);
    }





    /**
     * 长按后浮层窗口的绘制
     *
     * @param canvas
     * @param view
     */
    public final void drawDetailPanel(BaseKLineChartView view, Canvas canvas) {
        // Any failure in the block, for example a missing item at the selected index, is printed
        // and ends the panel draw silently.
        try {
            Paint.FontMetrics fm = detailTitlePaint.getFontMetrics();
            // Full line height from ascent to descent; it is used for both row height and row
            // spacing.
            float textHeight = fm.descent - fm.ascent;


            int position = view.getSelectedIndex();
            float padding = DensityUtil.dp2px(context, 12);
            // The panel top sits 12dp below the chart's top padding.
            float up = view.getTopPadding() + padding;

            KLineDataItem bean = (KLineDataItem) view.getItem(position);

            // Nine labels in the order open, close, high, low, change, change %, volume, amount
            // and amplitude; rightList must follow the same order, since the colors below pick
            // rows by index.
            List<String> leftList = new ArrayList<>();
            leftList.add(context.getResources().getString(R.string.base_kai_pan));
            leftList.add(context.getResources().getString(R.string.base_shou_pan));

            leftList.add(context.getResources().getString(R.string.stock_zg));
            leftList.add(context.getResources().getString(R.string.stock_zd));
            leftList.add(context.getResources().getString(R.string.zhang_die_e));
            leftList.add(context.getResources().getString(R.string.zhang_die_fu));
            leftList.add(context.getResources().getString(R.string.stock_cjl));
            leftList.add(context.getResources().getString(R.string.stock_cje));
            leftList.add(context.getResources().getString(R.string.stock_zf));

            List<String> rightList = new ArrayList<>();
            rightList.add(view.formatValue(bean.getOpenPrice()) + "");
            rightList.add(view.formatValue(bean.getClosePrice()) + "");

            rightList.add(view.formatValue(bean.getHighPrice()) + "");
            rightList.add(view.formatValue(bean.getLowPrice()) + "");
            String zhangFu = "--";
            String zhangDie = "--";
            String zhenFu = "--";
            // The previous item's close is the base for change, change % and amplitude; with no
            // previous item, or a close of 0, all three stay "--" and no division by zero happens.
            KLineDataItem calcZhangDieFuBean = (KLineDataItem) view.getItem(position - 1);
            if (calcZhangDieFuBean != null && calcZhangDieFuBean.getClosePrice() != 0) {
                // Example: previous close 100, close 105, high 108 and low 98 give a change of 5,
                // a change of 5% and an amplitude of (108 - 98) / 100 * 100 = 10%.
                zhangDie = view.formatValue(bean.getClosePrice() - calcZhangDieFuBean.getClosePrice());
                zhangFu = JNumber.keepTDecimal((bean.getClosePrice() - calcZhangDieFuBean.getClosePrice()) / calcZhangDieFuBean.getClosePrice() * 100) + "%";
                zhenFu = JNumber.keepTDecimal((bean.getHighPrice() - bean.getLowPrice()) / calcZhangDieFuBean.getClosePrice() * 100) + "%";

            }
            rightList.add(zhangDie);
            rightList.add(zhangFu);
            // Volumes strictly between 0 and 0.005 show as "<0.01", so a tiny non-zero value never
            // prints as zero; exactly 0 goes to the formatter.
            if (bean.getVolume() < 0.005 && bean.getVolume() > 0) {
                rightList.add("<0.01");
            } else {
                rightList.add(StockUtil.formatValueWithUnitYi(bean.getVolume()));
            }
            rightList.add(StockUtil.formatValueWithUnit(bean.getAmount()));
            rightList.add(zhenFu);


            float leftWidth = 0;
            for (String str : leftList) {
                leftWidth = Math.max(leftWidth, detailTitlePaint.measureText(str));
            }
            float rightWidth = 0;
            for (String str : rightList) {
                rightWidth = Math.max(rightWidth, detailTitlePaint.measureText(str));
            }

            // Width is the widest label plus the widest value plus two paddings, so the two
            // columns never overlap.
            float detailWidth = leftWidth + padding * 2 + rightWidth;// 左右多空出,防止超出

            //时间
            String timeString = "";

            // The time line has two forms. In the within-24-hours mode it is month/day/HH:mm, with
            // seconds for the 1-second period; otherwise it is yyyy-MM-dd followed by the weekday.
            // If formatting throws, timeString stays empty and the rest of the panel is still
            // drawn.
            try {
                boolean isNeedToShowTime = KlineDateUtilKt.isWithin24HoursTime();
                if (isNeedToShowTime) {
                    String timeStr = JDate.formatTimeHHmm(view.getAdapter().getDateTime(position)).toString();
                    if (KlineDateUtilKt.is1STimeType()) {
                        //1秒周期时,显示精确到秒的时间
                        timeStr = KlineDateUtilKt.getFormatDateNeedSecond(true, view.getAdapter().getSecondTime(position));
                    }
                    timeString = JDate.getMonth(view.getAdapter().getDate(position)) + "/" +
                            JDate.getDay(view.getAdapter().getDate(position)) + "/" + timeStr;
                } else {
                    //显示年月日
                    timeString = JDate.getFormatDate(view.getAdapter().getDate(position), "yyyy-MM-dd") + "  " + JDate.getWeek("" + view.getAdapter().getDate(position), "yyyyMMdd");
                }
            } catch (Exception e) {
                Throwable ex = e;
                ex.toString();
                ex.printStackTrace();
            }

            // The panel widens when the time line is wider than the two columns.
            detailWidth = Math.max(detailValuePaint.measureText(timeString), detailWidth);


            // One extra row is kept for the time line. With 9 labels and a textHeight of 35 this
            // gives 10 * 35 + 10 * 10 - 2 = 448, and the background adds another 10px at the
            // bottom.
            float detailHeight = (leftList.size() + 1) * textHeight + (leftList.size() + 1) * 10 - 2;

            float detailLeft;
            // The panel goes on the side away from the finger. If the selected candle is past the
            // horizontal midpoint, for example x 600 on a 1000-wide chart, it sits at the left
            // padding; otherwise it sits against the right edge.
            if (view.translateXtoX(view.getItemX(position)) > view.getChartWidth() / 2) {
                detailLeft = padding;
            } else {
                detailLeft = view.getChartWidth() - detailWidth - padding;
            }

            detailBackground.setBounds((int) detailLeft,
                    (int) up, (int) (detailLeft + detailWidth),
                    (int) (up + detailHeight + 10));
            detailBackground.draw(canvas);
            detailValuePaint.setTextAlign(Paint.Align.CENTER);
            // The time line is centered in the first row.
            canvas.drawText(timeString, detailLeft + detailWidth / 2, up + textHeight, detailValuePaint);

            float colHeight = textHeight * 2;
            // Rows start two text heights plus 10px below the top, leaving the time line its own
            // space.
            up += colHeight + 10;

            for (int i = 0; i < leftList.size(); i++) {
                detailValuePaint.setTextAlign(Paint.Align.LEFT);
                // Color is reset to white each time round the loop, so high, low, volume, amount
                // and amplitude keep white values and only the rows colored below change.
                detailValuePaint.setColor(ContextCompat.getColor(context, R.color.white));
                String text = leftList.get(i);
                canvas.drawText(text, detailLeft + padding / 3, up, detailValuePaint);

                float preColse = (float) view.getAdapter().getClosePrice(position - 1);
                // Open and close are colored by comparison with the previous close; change and
                // change % are both colored by the sign of the change in row 4.
                if (i == 0 || i == 1) {
                    detailValuePaint.setColor(JNumber.getTwoNumberCompareColor(context, preColse, JNumber.getFloatRemoveThousand(rightList.get(i))));
                } else if (i == 4 || i == 5) {
                    detailValuePaint.setColor(JNumber.getTwoNumberCompareColor(context, 0f, JNumber.getFloatRemoveThousand(rightList.get(4))));
                }
                // Values are right-aligned by hand, measuring each string and placing it one third
                // of a padding in from the right edge.
                canvas.drawText(rightList.get(i), detailLeft + detailWidth - detailValuePaint.measureText(rightList.get(i)) - padding / 3, up, detailValuePaint);
                up += 10 + textHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Casts the view to KLineChartView, so any other BaseKLineChartView throws here. context must
     * be set before initPulseAnimator, because it converts dp with context.
     */
    public KLineIndicatorRenderer(BaseKLineChartView view) {
        Context context = view.getContext();
        this.chartView = (com.solvanix.crypto.klinechart.KLineChartView)view;
        this.context = context;
        risePaint = StockChgPainter.getInstance(this.context).getUpPaint();
        fallPaint = StockChgPainter.getInstance(this.context).getDownPaint();
        flatPaint = StockChgPainter.getInstance(this.context).getNormalPaint();
        accentPaint.setColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
        crosshairPaint.setColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
        crosshairPaint.setStrokeWidth(CommUtilsKtKt.getDp(1.5));
        pulsePaint.setColor(pulseColor);
        pulsePaint.setStyle(Paint.Style.FILL);
        detailTitlePaint.setColor(ThemeColors.getTextColor());
        detailValuePaint.setColor(ContextCompat.getColor(context, R.color.white));
        borderPaint.setColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        detailTitlePaint.setTextSize(30.0F);
        detailValuePaint.setTextSize(30.0F);
        sarUpPaint.setColor(StockChgPainter.getInstance(this.context).getUpColor());
        sarUpPaint.setStrokeWidth(2.0F);
        sarUpPaint.setStyle(Paint.Style.STROKE);
        sarUpPaint.setAntiAlias(true);

        sarDownPaint.setColor(StockChgPainter.getInstance(this.context).getDownColor());
        sarDownPaint.setStrokeWidth(2.0F);
        sarDownPaint.setStyle(Paint.Style.STROKE);
        sarDownPaint.setAntiAlias(true);
        // drawDetailPanel needs this drawable to be set before it runs.
        detailBackground = CommUtilsKtKt.getDrawable(com.velverio.market.R.drawable.market_klinechart_detail_rect);
        initPulseAnimator(view);
    }

    /**
     * 绘制单根蜡烛（实体和影线）
     */
    public final void drawCandle(BaseKLineChartView view, Canvas canvas, float currentPointX, float high, float low, float open, float close) {
        float top = view.getMainY(high);
        float bottom = view.getMainY(low);
        float bodyTop = view.getMainY(open);
        float bodyBottom = view.getMainY(close);

        float centerY = (top + bottom) / 2;

        // A body thinner than 2px is replaced by a 2px band around the middle of the wick.
        // Example: a wick from Y 80 to 120 with body Ys 100.5 and 100 gives a body from 99 to 101.
        boolean isDoji = Math.abs(bodyTop - bodyBottom) < 2;

        float halfBar = barWidth / 2;
        float halfLine = lineWidth / 2;

        // risePaint is used when Y(open) is greater than Y(close), fallPaint when it is smaller,
        // and flatPaint when they are equal.
        if (bodyTop > bodyBottom) {

            if (isDoji) {
                bodyTop = centerY + 1;
                bodyBottom = centerY - 1;
            }

            //实体部分
            canvas.drawRect(currentPointX - halfBar, bodyBottom, currentPointX + halfBar, bodyTop, risePaint);

            //影线部分
            canvas.drawRect(currentPointX - halfLine, top, currentPointX + halfLine, bottom, risePaint);
        } else if (bodyTop < bodyBottom) {

            if (isDoji) {
                bodyTop = centerY - 1;
                bodyBottom = centerY + 1;
            }
            //实体部分
            canvas.drawRect(currentPointX - halfBar, bodyTop, currentPointX + halfBar, bodyBottom, fallPaint);

            //影线部分
            canvas.drawRect(currentPointX - halfLine, top, currentPointX + halfLine, bottom, fallPaint);
        }

        else {
            // When both Ys are equal, isDoji always holds, so the flat body is always rebuilt
            // around the wick's midpoint.
            if (isDoji) {
                bodyTop = centerY + 1;
                bodyBottom = centerY - 1;
            }
            //实体部分
            canvas.drawRect(currentPointX - halfBar, bodyTop, currentPointX + halfBar, bodyBottom + 1, flatPaint);
            //影线部分
            canvas.drawRect(currentPointX - halfLine, top, currentPointX + halfLine, bottom, flatPaint);
        }

    }

    /**
     * Draws the overlay segment from point1 at currentPointX to point2 at lastPointX. A zero value
     * in point1 is treated as not yet computed and the segment is skipped, which keeps early items
     * from drawing lines down to zero.
     */
    public final void drawIndicatorLine(KLineDataItem point1, KLineDataItem point2, float currentPointX, float lastPointX, Canvas canvas, BaseKLineChartView view) {
        // Recording the type here means it is only updated while overlays are really drawn, which
        // is what lets line mode restore it later.
        savedIndicatorType = indicatorType;
        if (indicatorType == IndicatorType.SMA) {
            if (point1.getMA5Price() != 0)
                view.drawMainLine(canvas, ma5Paint, currentPointX, point1.getMA5Price(), lastPointX, point2.getMA5Price());
            if (point1.getMA10Price() != 0)
                view.drawMainLine(canvas, ma10Paint, currentPointX, point1.getMA10Price(), lastPointX, point2.getMA10Price());
            if (point1.getMA20Price() != 0)
                view.drawMainLine(canvas, ma20Paint, currentPointX, point1.getMA20Price(), lastPointX, point2.getMA20Price());
        } else if (indicatorType == IndicatorType.EMA) {
            if (point1.getEma5() != 0)
                view.drawMainLine(canvas, ma5Paint, currentPointX, point1.getEma5(), lastPointX, point2.getEma5());
            if (point1.getEma10() != 0)
                view.drawMainLine(canvas, ma10Paint, currentPointX, point1.getEma10(), lastPointX, point2.getEma10());
            if (point1.getEma20() != 0)
                view.drawMainLine(canvas, ma20Paint, currentPointX, point1.getEma20(), lastPointX, point2.getEma20());
        } else if (indicatorType == IndicatorType.SAR) {
            // SAR draws a 2dp dot at point2 instead of a line; -1 marks a missing state, and the
            // up value wins when both are present.
            if (point2.getSarUp() != -1) {
                view.drawMainCircle(canvas, lastPointX, point2.getSarUp(), DensityUtil.dp2px(context, 2), sarUpPaint);
            } else if (point2.getSarDown() != -1) {
                view.drawMainCircle(canvas, lastPointX, point2.getSarDown(), DensityUtil.dp2px(context, 2), sarDownPaint);
            }
        } else if (indicatorType == IndicatorType.BOLL) {
            if (point1.getUp() != 0)
                view.drawMainLine(canvas, ma5Paint, currentPointX, point1.getUp(), lastPointX, point2.getUp());
            if (point1.getMb() != 0)
                view.drawMainLine(canvas, ma10Paint, currentPointX, point1.getMb(), lastPointX, point2.getMb());
            if (point1.getDn() != 0)
                view.drawMainLine(canvas, ma20Paint, currentPointX, point1.getDn(), lastPointX, point2.getDn());
        }
    }

    /**
     * 绘制指标线图
     *
     * @param point1
     * @param point2
     * @param currentPointX
     * @param lastPointX
     * @param canvas
     * @param view
     * @param position
     */
    public void drawIndicatorItem(KLineDataItem point1, KLineDataItem point2, float currentPointX, float lastPointX, Canvas canvas, BaseKLineChartView view, int position) {
        if (isCandleStyle) {
            // The pulse is started lazily on the first draw in this style and runs until the other
            // branch cancels it.
            if (!pulseAnimator.isStarted()) {
                pulseAnimator.start();
            }
            //绘制价格折线图
            view.drawMainLine(canvas, accentPaint, currentPointX, (float) point1.getClosePrice(), lastPointX, (float) point2.getClosePrice());
            view.drawMainArea(canvas, fillPaint, currentPointX, (float) point1.getClosePrice(), lastPointX, (float) point2.getClosePrice());
            //绘制均线
            view.drawMainLine(canvas, ma10Paint, currentPointX, (float) point1.getAvgPrice(), lastPointX, (float) point2.getAvgPrice());

            //传过来的是最后一个数据的时候
            if (view.getAdapter().isLastPosition(point2.getPosition())) {
                view.drawMainCircle(canvas, lastPointX, (float) point2.getClosePrice(), DensityUtil.dp2Px_ll(this.context, 4.0F), accentPaint);
                this.pulsePaint.setColor(pulseColor);
                view.drawPulseCircle(canvas, lastPointX, (float) point2.getClosePrice(), pulseRadius, this.pulsePaint);
            }
        } else {
            // Cancel is called on every draw in this branch, so the pulse stops at once on a
            // switch of style.
            pulseAnimator.cancel();
            // Candles are drawn only while view.scaleX is above view.lineScale. When zooming back
            // in from line mode, the overlay saved by drawIndicatorLine is restored before
            // drawing.
            if (!(view.scaleX <= view.lineScale)) {
                if (view.isLineMode) indicatorType = savedIndicatorType;
                view.isLineMode = false;
                //绘制蜡烛图
                drawCandle(view, canvas, lastPointX, (float) point2.getHighPrice(), (float) point2.getLowPrice(), (float) point2.getOpenPrice(), (float) point2.getClosePrice());
                drawIndicatorLine(point1, point2, currentPointX, lastPointX, canvas, view);
                return;
            }
            // At view.lineScale or below, the chart drops to a plain close line and sets
            // indicatorType to NONE; the range methods then use their fallback branches.
            view.isLineMode = true;
            indicatorType = IndicatorType.NONE;
            if (point1 != null)
                view.drawMainLine(canvas, crosshairPaint, currentPointX, (float) point1.getClosePrice(), lastPointX, (float) point2.getClosePrice());
        }
    }

    /**
     * Upper bound of one item for the vertical range, chosen by the same flags as drawing. BOLL
     * falls back to the middle band when the upper band is NaN, and the final else covers both SMA
     * and NONE.
     */
    public double computeMaxValue(KLineDataItem item) {
        double maxValue = 0;
        if (isCandleStyle) {
            maxValue = Math.max(item.getHighPrice(), item.getAvgPrice());
        } else {
            if (indicatorType == IndicatorType.BOLL) {
                if (Float.isNaN(item.getUp()))
                    maxValue = Math.max(item.getMb(), item.getHighPrice());
                else
                    maxValue = Math.max(item.getUp(), item.getHighPrice());
            } else if (indicatorType == IndicatorType.SAR) {
                maxValue = Math.max(item.getHighPrice(), item.getSar());
            } else if (indicatorType == IndicatorType.EMA) {
                maxValue = Math.max(item.getHighPrice(), Math.max(item.getEma5()
                        , Math.max(item.getEma10(), item.getEma20())));
            } else {
                maxValue = Math.max(item.getHighPrice(), Math.max(item.getMA5Price(), Math.max(item.getMA10Price(), item.getMA20Price())));
            }
        }
        return maxValue;
    }

    @Override
    public double getMinValue(Object item) {
        return computeMinValue((KLineDataItem) item);
    }

    /**
     * Lower bound of one item. Overlay values of 0, and a SAR of -1, are treated as missing and
     * left out, so they never pull the range down to zero. Example: SMA low 98 with MA5 0, MA10 97
     * and MA20 99 gives min(98, 97, 99) = 97.
     */
    public double computeMinValue(KLineDataItem item) {
        double minValue = 0;
        if (isCandleStyle) {
            // An average price of 0 is treated as missing, and only the low is used.
            if (item.getAvgPrice() != 0) {
                minValue = Math.min(item.getLowPrice(), item.getAvgPrice());
            } else {
                minValue = item.getLowPrice();
            }
        } else {
            if (indicatorType == IndicatorType.BOLL) {
                if (item.getDn() == 0) {
                    minValue = item.getLowPrice();
                } else {
                    minValue = Math.min(item.getLowPrice(), item.getDn());
                }
            } else if (indicatorType == IndicatorType.SAR) {
                if (item.getSar() == 0 || item.getSar() == -1) {
                    minValue = item.getLowPrice();
                } else {
                    minValue = Math.min(item.getLowPrice(), item.getSar());
                }
            } else if (indicatorType == IndicatorType.SMA) {
                if (item.getMA5Price() == 0 && item.getMA10Price() == 0 && item.getMA20Price() == 0) {
                    minValue = item.getLowPrice();
                } else if (item.getMA10Price() == 0 && item.getMA20Price() == 0) {
                    minValue = Math.min(item.getLowPrice(), item.getMA5Price());
                } else if (item.getMA5Price() == 0 && item.getMA20Price() == 0) {
                    minValue = Math.min(item.getLowPrice(), item.getMA10Price());
                } else if (item.getMA5Price() == 0 && item.getMA10Price() == 0) {
                    minValue = Math.min(item.getLowPrice(), item.getMA20Price());
                } else if (item.getMA5Price() == 0) {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getMA10Price(), item.getMA20Price()));
                } else if (item.getMA10Price() == 0) {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getMA5Price(), item.getMA20Price()));
                } else if (item.getMA20Price() == 0) {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getMA5Price(), item.getMA10Price()));
                } else {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getMA5Price(), Math.min(item.getMA10Price(), item.getMA20Price())));
                }
            } else {
                // This final branch handles EMA and also NONE, the type set in line mode.
                if (item.getEma5() == 0 && item.getEma10() == 0 && item.getEma20() == 0) {
                    minValue = item.getLowPrice();
                } else if (item.getEma10() == 0 && item.getEma20() == 0) {
                    minValue = Math.min(item.getLowPrice(), item.getEma5());
                } else if (item.getEma5() == 0 && item.getEma20() == 0) {
                    minValue = Math.min(item.getLowPrice(), item.getEma10());
                } else if (item.getEma5() == 0 && item.getEma10() == 0) {
                    minValue = Math.min(item.getLowPrice(), item.getEma20());
                } else if (item.getEma5() == 0) {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getEma10(), item.getEma20()));
                } else if (item.getEma10() == 0) {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getEma5(), item.getEma20()));
                } else if (item.getEma20() == 0) {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getEma5(), item.getEma10()));
                } else {
                    minValue = Math.min(item.getLowPrice(), Math.min(item.getEma5(), Math.min(item.getEma10(), item.getEma20())));
                }
            }
        }
        return minValue;
    }

    public IndicatorType getIndicatorType() {
        return indicatorType;
    }


    /**
     * 初始化当前价格动画
     */
    public final void initPulseAnimator(final BaseKLineChartView view) {
        // Two animators run together, each 800ms with accelerate-decelerate easing and repeating
        // without end: one moves the ring radius and one its alpha. Both invalidate the view every
        // frame, so the chart keeps redrawing while the set runs.
        pulseAnimator = new AnimatorSet();
        float stock_detail_graph_to_float = DensityUtil.dp2Px_ll(context, 7.5f);
        ValueAnimator pulseRadiusAnimator = ValueAnimator.ofFloat(DensityUtil.dp2Px_ll(context, 4.5f), stock_detail_graph_to_float);
        pulseRadiusAnimator.setDuration(800L);
        pulseRadiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseRadiusAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseRadiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                KLineIndicatorRenderer.setPulseRadius(KLineIndicatorRenderer.this, (Float) valueAnimator.getAnimatedValue());
                view.invalidate();
            }
        });

        // The alpha is 155 * (1 - value), so the ring fades from 155 down to 93 as value goes from
        // 0 to 0.4.
        ValueAnimator pulseColorAnimator = ValueAnimator.ofFloat(0.0f, 0.4f);
        pulseColorAnimator.setDuration(800L);
        pulseColorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseColorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ValueAnimator.AnimatorUpdateListener pulseColorUpdater = new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int alpha = (int) (155 * (1 - (Float) valueAnimator.getAnimatedValue()));
                // The red, green and blue channels of the same constant are kept, and only alpha
                // changes.
                KLineIndicatorRenderer.setPulseColor(KLineIndicatorRenderer.this, Color.argb(alpha, Color.red(0x308FFF), Color.green(0x308FFF), Color.blue(0x308FFF)));
                view.invalidate();
            }
        };

        pulseColorAnimator.addUpdateListener(pulseColorUpdater);
        pulseAnimator.playTogether(new Animator[]{pulseRadiusAnimator, pulseColorAnimator});
    }



    /**
     * 外传数据类型：是走势图还是k线图
     *
     * @return
     */
    public boolean isCandleStyle() {
        return isCandleStyle;
    }



    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }


    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }


    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setCandleStyle(boolean candleStyle) {
        // Only a real change of style resets the candle width to 6dp; setting the same value again
        // does nothing.
        if (this.isCandleStyle != candleStyle) {
            this.isCandleStyle = candleStyle;
            chartView.setCandleWidth(chartView.dp2px(6));
        }

    }


    /**
     * Also sets the close-line width, so both styles share one stroke width.
     */
    public void setMaStrokeWidth(float maStrokeWidth) {
        ma20Paint.setStrokeWidth(maStrokeWidth);
        ma10Paint.setStrokeWidth(maStrokeWidth);
        ma5Paint.setStrokeWidth(maStrokeWidth);
        accentPaint.setStrokeWidth(maStrokeWidth);
    }

    public void setMa10Color(int ma10Color) {
        ma10Paint.setColor(ma10Color);
    }

    public void setMa20Color(int ma20Color) {
        ma20Paint.setColor(ma20Color);
    }

    public void setMa5Color(int ma5Color) {
        ma5Paint.setColor(ma5Color);
    }

    public void setDetailColor(int detailColor) {
        detailPaint.setColor(detailColor);
    }


    public void setLabelColor(int labelColor) {
        labelPaint.setColor(labelColor);
    }

    public void setMaTextSize(float textSize) {
        ma20Paint.setTextSize(textSize);
        ma10Paint.setTextSize(textSize);
        ma5Paint.setTextSize(textSize);
    }

    public void setLabelTextSize(float labelTextSize) {
        labelPaint.setTextSize(labelTextSize);
    }

    /**
     * Static setters through which the animator listeners write the shared pulse state.
     */
    public static void setPulseRadius(KLineIndicatorRenderer kLineIndicatorRenderer, float radius) {
        kLineIndicatorRenderer.pulseRadius = radius;
    }

    public static void setPulseColor(KLineIndicatorRenderer kLineIndicatorRenderer, int colorInt) {
        kLineIndicatorRenderer.pulseColor = colorInt;
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView chartView, int extremumX, float startX, float extremumY, Rect targetRect) {
        float left = startX;
        KLineDataItem point = (KLineDataItem) chartView.getItem(extremumX);
        float y = extremumY - 5;
        if (!isCandleStyle) {
            if (indicatorType == IndicatorType.SMA) {
                if (point.getMA5Price() != 0) {
                    String leftStr = "•SMA5:" + chartView.formatValue(point.getMA5Price()) + "  ";
                    canvas.drawText(leftStr, left, y, ma5Paint);
                    //叠加文字
                    left += ma5Paint.measureText(leftStr);
                }
                if (point.getMA10Price() != 0) {
                    String leftStr = "•SMA10:" + chartView.formatValue(point.getMA10Price()) + "  ";
                    canvas.drawText(leftStr, left, y, ma10Paint);
                    //叠加文字
                    left += ma10Paint.measureText(leftStr);
                }
                if (point.getMA20Price() != 0) {
                    String leftStr = "•SMA20:" + chartView.formatValue(point.getMA20Price()) + "";
                    canvas.drawText(leftStr, left, y, ma20Paint);
                }
            } else if (indicatorType == IndicatorType.EMA) {
                if (point.getEma5() != 0) {
                    String leftStr = "•EMA5:" + chartView.formatValue(point.getEma5()) + "  ";
                    canvas.drawText(leftStr, left, y, ma5Paint);
                    //叠加文字
                    left += ma5Paint.measureText(leftStr);
                }
                if (point.getEma10() != 0) {
                    String leftStr = "•EMA10:" + chartView.formatValue(point.getEma10()) + "  ";
                    canvas.drawText(leftStr, left, y, ma10Paint);
                    //叠加文字
                    left += ma10Paint.measureText(leftStr);
                }
                if (point.getEma20() != 0) {
                    String leftStr = "•EMA20:" + chartView.formatValue(point.getEma20()) + "";
                    canvas.drawText(leftStr, left, y, ma20Paint);
                }
            } else if (indicatorType == IndicatorType.SAR) {
                // The SAR legend shows the SAR value with the AF label, in the panel's title
                // paint, and is skipped when the value is -1.
                if (point.getSar() != -1) {
                    String leftStr = "AF:" + chartView.formatValue(point.getSar()) + "  ";
                    canvas.drawText(leftStr, left, y, detailTitlePaint);
                }
            } else if (indicatorType == IndicatorType.BOLL) {
                // The BOLL legend is drawn only when the middle band is non-zero, and then always
                // shows all three bands.
                if (point.getMb() != 0) {
                    String leftStr = "BOLL:" + chartView.formatValue(point.getMb()) + "  ";
                    canvas.drawText(leftStr, left, y, ma10Paint);
                    //叠加文字
                    left += ma5Paint.measureText(leftStr);

                    String rightStr = "UB:" + chartView.formatValue(point.getUp()) + "  ";
                    canvas.drawText(rightStr, left, y, ma5Paint);
                    //叠加文字
                    left += ma10Paint.measureText(rightStr);

                    String threeStr = "LB:" + chartView.formatValue(point.getDn()) + "";
                    canvas.drawText(threeStr, left, y, ma20Paint);
                }
            }
        }
        if (chartView.isLongPress()) {
            drawDetailPanel(chartView, canvas);
        }
    }
}
