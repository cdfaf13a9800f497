/*
 * Draws an intraday price chart on a Canvas. drawPriceLine walks the minute units and fills gaps
 * with copied units. It builds the average line, the price line and a filled area under the price,
 * then draws a tail dot, an optional current-price line and indicator tooltips before handing over
 * to drawLongPressValue. drawSessionBackground shades extra trading sessions, giving each session
 * a share of the width equal to its share of the minutes. drawLongPressValue draws the crosshair
 * price and percent labels, using the clamp and conversion helpers below to turn a touch into a
 * chart y and a price; getUnitAt, copyUnitAt and timeAtMinute map a slot index to a unit and a
 * time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.mapper.StockTypeMapper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.R;
import com.velverio.market.view.kline.MyCandleChart;

import java.util.ArrayList;
import java.util.Vector;

public abstract class KLineChartUtils {
	/**
	 * Gap in px between each long-press label and the horizontal line, and also around the label
	 * text inside its box.
	 */
	public static int labelPadding = 4;
	public static void drawPriceLine(Canvas canvas, float preClose, VisibleRange views, KLineGeometry priceGeometry, KLineGeometry viewsGeometry, KLineGeometry vGeometry, Rect rect, OL_Data data, Context context, ArrayList<OL_Unit> coords, Paint paint, Paint linePaint, Paint texturePaint, float length, StockChgStyle style, boolean isLongPress, PointF touchPoint, String exchange, String code, Paint textPaint, Paint linespaint, Paint paint2, boolean isFiveDayLine, MyCandleChart chart, boolean needBuySelPoint) {
		PointF point = new PointF();
		PointF labelpoint = new PointF();
		Path avgPath  = new Path();
		Path closePath_l = new Path();
		Path closePath = new Path();
		// coords is rebuilt here so that drawLongPressValue and the tooltip loop index the same
		// slots that were drawn.
		coords.clear();
		// Session shading is drawn first so that the curves paint over it.
		drawSessionBackground(canvas, data, priceGeometry, context,  exchange, code);
		boolean closestart = false, avgstart=false;
		boolean fillstart = false;
		// The length argument is discarded: it restarts at 300 and is lowered to the smallest y of
		// any drawn price point, which is then passed to createLineGradient.
		length = 300;
		int m_unitsSize = 0;
		OL_Unit unit = null;
		// price ends as the last unit's price, which updateColors compares with preClose.
		float price = preClose;
		int i = 0;
		// 数据中缺失的位置用新建的单元补齐，此时不前移数据下标
		while (i < data.m_units.size() && i < views.end) {
			unit = data.m_units.get(i);
			// Example: with units at positions 0 and 3, slots 1 and 2 get new units that copy the
			// price and average of the position-3 unit. Only slot 3 advances i past that unit.
			// Non-positive values are stored as 0.
			if (unit.m_position > m_unitsSize) {
				unit = new OL_Unit();
				if (data.m_units.get(i).m_price > 0) {
					unit.m_price = data.m_units.get(i).m_price;
				} else {
					unit.m_price = 0;
				}
				if (data.m_units.get(i).m_avgPrice > 0) {
					unit.m_avgPrice = data.m_units.get(i).m_avgPrice;
				} else {
					unit.m_avgPrice = 0;
				}
			} else {
				i++;
			}
			// Inserting at m_unitsSize instead of appending pushes skipped zero-average units
			// right on the next insert: [A], then Z gives [A, Z], then B gives [A, B, Z]. The
			// first m_unitsSize entries are therefore exactly the drawn units in order.
			coords.add(m_unitsSize, unit);
			price = unit.m_price;
			// A unit with zero average is not drawn. i moves past its data unit (a filled copy's
			// source too) but the slot count does not, so the next unit is inserted at the same
			// coords index.
			if (unit.m_avgPrice == 0) {
				// This is an identity comparison. Entry i-1 equals unit only when unit is the real
				// data unit already passed by the i++ above.
				if (i == 0 || data.m_units.get(i - 1) != unit) {
					i++;
				}
				continue;
			}
			// X comes from the slot index, not the data index, so filled gaps take up width.
			priceGeometry.indexValueToPoint(m_unitsSize, unit.m_avgPrice, point);
			if (avgstart==false) {
			    avgPath.moveTo(point.x, point.y);
				avgstart = true;
			} else {
			    avgPath.lineTo(point.x, point.y);
			}
			priceGeometry.indexValueToPoint(m_unitsSize, unit.m_price, point);
			if (closestart==false) {
				closePath.moveTo(point.x, point.y);
				closestart = true;
			} else {
				closePath.lineTo(point.x, point.y);
			}
			// labelpoint keeps the last drawn price point, which closes the fill path after the
			// loop.
			priceGeometry.indexValueToPoint(m_unitsSize, unit.m_price, labelpoint);
			if (fillstart==false) {
				// The fill starts at the geometry origin so that the two lineTo calls after the
				// loop close it along origin.y into an area under the curve.
				closePath_l.moveTo(priceGeometry.origin.x, priceGeometry.origin.y);
				closePath_l.lineTo(priceGeometry.origin.x, priceGeometry.origin.y);
				closePath_l.lineTo(labelpoint.x, labelpoint.y);
				fillstart = true;
			} else {
				closePath_l.lineTo(labelpoint.x, labelpoint.y);
			}
			if (length > labelpoint.y ) {
				length = labelpoint.y;
			}
			m_unitsSize++;
		}
		closePath_l.lineTo(labelpoint.x, priceGeometry.origin.y);
		closePath_l.lineTo(priceGeometry.origin.x, priceGeometry.origin.y);
		// The average line is drawn with avgColor before updateColors runs, so that call only
		// affects the price line and the tail dot.
		paint.setStrokeWidth(StockIndicators.getLineWidth());
		paint.setColor(StockIndicators.avgColor);
		canvas.drawPath(avgPath, paint);
		StockIndicators.updateColors( preClose, price);
		paint.setColor(StockIndicators.lineColor);
		canvas.drawPath(closePath, paint);
		paint.setColor(Color.RED);
		linePaint.setShader(StockIndicators.createLineGradient(priceGeometry, length));
		// With no data units the fill is skipped, although the empty line paths are still drawn.
		if (data.m_units.size() != 0 )
			canvas.drawPath(closePath_l, linePaint);
		if (unit != null) {
			// 价格曲线尾部的小点
			texturePaint.setColor(StockIndicators.lineColor);
			// point still holds the last price point set in the loop, so the dot marks the end of
			// the price curve.
			canvas.drawCircle(point.x, point.y, DensityUtil.dp2Px_ll(context,2), texturePaint);
			// 画当前价格水平直线
			if (closestart == true && StockTypeMapper.isShowNowPriceLine(context) ) {
				PointF startPoint = new PointF();
				priceGeometry.fractionXToPoint(0, point.y, startPoint);
				Path nowPricePath = new Path();
				nowPricePath.moveTo(startPoint.x, startPoint.y);
				// endX is clamped between the start and the chart's right edge. With origin.x 0,
				// width 500 and a last point at x 520, the line ends at 500; a point left of the
				// start gives a zero-length line.
				float endX = Math.max(startPoint.x, Math.min(point.x, priceGeometry.origin.x + priceGeometry.width));
				nowPricePath.lineTo(endX, startPoint.y);
				canvas.drawPath(nowPricePath, paint2);
			}
		}
		// Only the first m_unitsSize coords entries, the drawn units, get tooltips. labelpoint is
		// reused as scratch here.
		if (chart.buySellDotListEntities != null && !chart.buySellDotListEntities.isEmpty()) {
			for (int j = 0; j < m_unitsSize; j++) {
				OL_Unit t_unit = coords.get(j);
				priceGeometry.indexValueToPoint(j, t_unit.m_price, labelpoint);
				chart.drawIndicatorTooltip(canvas, labelpoint.x, labelpoint.y, t_unit, false);
			}
		}
		// 长按时指定点分时数据和悬浮框、边线、选择时间背景和字体绘制
		drawLongPressValue(canvas,preClose, views, priceGeometry, viewsGeometry, vGeometry, rect, data, context, coords,  style,
				isLongPress, touchPoint, exchange, textPaint, linespaint, isFiveDayLine, chart, point, code);
	}
		// 绘制前后盘背景
	public static void drawSessionBackground(Canvas canvas, OL_Data data, KLineGeometry geometry, Context context, String exchange, String code) {
		// Nothing is drawn without market info for this exchange and code, or when the session
		// count is anything other than three or four.
		if (!ThemeColors.hasMarketInfo(exchange, code)) {
			return;
		}
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		if (AppConfig.isNightSkin) {
			paint.setColor(context.getResources().getColor(R.color.color_1d2332));
		}else{
			paint.setColor(context.getResources().getColor(R.color.color_F6F6F6));
		}
		Vector<TradeSession> tses = data.m_tses;
		if (tses == null || tses.isEmpty()) {
			return;
		}
		// Three sessions: the sum of all three lengths sets xe, the pixels per minute. The first
		// and third sessions are shaded and the second is left clear. For sessions of 60, 390 and
		// 240 minutes on a 690 px chart, xe is 1, the shading covers 0–60 and 450–690, and the
		// dashed lines sit at 60 and 450.
		if (tses.size() == 3) {
			float length = 0;
			float beginsize = 0;
			float endsize = 0;
			for (int i = 0; i < tses.size(); i++) {
				TradeSession trades = tses.get(i);
				int tSession = JDate.getMinuteDistance2(trades.m_begin, trades.m_end);
				if (i == 0) {
					beginsize = tSession;
				} else if (i == 1) {
					endsize = tSession;
				}
				length += tSession;
			}
			// Rectangle and line x positions are measured from canvas x = 0 and y = 0, not from
			// the geometry origin.
			float xe = geometry.width / length;
			{
				float right = beginsize * xe;
				canvas.drawRect(new RectF(0, 0, right, geometry.height), paint);
			}
			{
				float left = (beginsize + endsize) * xe;
				float right = length * xe;
				canvas.drawRect(new RectF(left, 0, right, geometry.height), paint);
			}
			Paint linePaint = new Paint();
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setAntiAlias(true);
			linePaint.setStrokeWidth(2);
			linePaint.setColor(ContextCompat.getColor(context,R.color.stock_chart_dash_color));
			float[] intervals = {4, 4}; // 虚线间隔
			float phase = 0; // 初始相位
			PathEffect effect = new DashPathEffect(intervals, phase);
			linePaint.setPathEffect(effect);
			float leftLineX = beginsize * xe;
			canvas.drawLine(leftLineX, 0, leftLineX, geometry.height, linePaint);
			float rightLineX = (beginsize + endsize) * xe;
			canvas.drawLine(rightLineX, 0, rightLineX, geometry.height, linePaint);
		} else if (tses.size() == 4) {
			float length = 0;
			float beginsize = 0;
			float midsize = 0;
			float endsize = 0;
			for (int i = 0; i < tses.size(); i++) {
				TradeSession trades = tses.get(i);
				int tSession = JDate.getMinuteDistance2(trades.m_begin, trades.m_end);
				if (i == 0) {
					beginsize = tSession;
				} else if (i == 1) {
					midsize = tSession;
				} else if (i == 2) {
					endsize = tSession;
				}
				length += tSession;
			}
			float xe = geometry.width / length;
			if (AppConfig.isNightSkin) {
				paint.setColor(context.getResources().getColor(R.color.color_040910));
			}else{
				paint.setColor(context.getResources().getColor(R.color.color_ECEEF0));
			}
			{
				float right = beginsize * xe;
				canvas.drawRect(new RectF(0, 0, right, geometry.height), paint);
			}
			// The paint switches back to the usual shade for the second and fourth sessions.
			if (AppConfig.isNightSkin) {
				paint.setColor(context.getResources().getColor(R.color.color_1d2332));
			}else{
				paint.setColor(context.getResources().getColor(R.color.color_F6F6F6));
			}
			{
				float left = beginsize * xe;
				float right = (beginsize + midsize) * xe;
				canvas.drawRect(new RectF(left, 0, right, geometry.height), paint);
			}
			{
				float left = (beginsize + midsize + endsize) * xe;
				float right = length * xe;
				canvas.drawRect(new RectF(left, 0, right, geometry.height), paint);
			}
			Paint linePaint = new Paint();
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setAntiAlias(true);
			linePaint.setStrokeWidth(2);
			if (AppConfig.isNightSkin) {
				linePaint.setColor(ContextCompat.getColor(context, R.color.color_666B74));
			}else{
				linePaint.setColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
			}
			float[] intervals = {4, 4}; // 虚线间隔
			float phase = 0; // 初始相位
			PathEffect effect = new DashPathEffect(intervals, phase);
			linePaint.setPathEffect(effect);
			float leftLineX = (beginsize + midsize) * xe;
			canvas.drawLine(leftLineX, 0, leftLineX, geometry.height, linePaint);
			float rightLineX = (beginsize + midsize + endsize) * xe;
			canvas.drawLine(rightLineX, 0, rightLineX, geometry.height, linePaint);
		}
	}
	// 分时 长按时指定点悬浮框、边线、选择时间背景和字体绘制
	public static void drawLongPressValue(Canvas canvas, float preClose, VisibleRange views, KLineGeometry priceGeometry, KLineGeometry viewsGeometry,
	                                      KLineGeometry vGeometry, Rect rect, OL_Data data, Context context, ArrayList<OL_Unit> points, StockChgStyle style,
	                                      boolean isLongPress, PointF touchPoint, String exchange, Paint paint, Paint linePaint, boolean isFiveDayLine, MyCandleChart chart, PointF labelpoint,
 String code) {
		// labelpoint is the caller's point, and its y is overwritten with the label's y. Text is
		// 10 dp, or 8 dp when BaseConfig.isEn() is true.
		int font_size = 10;
		if ( BaseConfig.isEn() ) {
			font_size = 8;
		}
		float textPadding = DensityUtil.dp2Px_ll(context, 4);
		// linePaint's colour is saved because setPaintLongPressValueBGColor recolours it for the
		// label boxes. It is restored afterwards so the caller's paint keeps its line colour.
		int color = linePaint.getColor();
		if (isLongPress) {
			// clampToChartX returns a new point, so the caller's touchPoint stays where it was. x
			// stays within the chart width before it goes to indexAt.
			touchPoint = clampToChartX(priceGeometry, touchPoint);
			// abIndex is a coords index: the visible-range start plus the column under the finger.
			int abIndex = views.start + priceGeometry.indexAt(touchPoint.x, touchPoint.y);
			Vector<TradeSession> tses = data.m_tses;
			// Outside the coords list, for example to the right of the last slot, the price comes
			// from the touch height instead of from a unit.
			if (abIndex < 0 || abIndex >= points.size()) {
				ChartTimeLabelPainter.drawTimeMarker(canvas, abIndex, paint,  priceGeometry, viewsGeometry, vGeometry, rect, points, data, isLongPress, touchPoint,context, linePaint,isFiveDayLine, chart, false, data.m_date);
				float price = priceAt(priceGeometry, touchPoint);
				labelpoint.y = clampToChartY(priceGeometry, touchPoint);
				paint.setTextSize(DensityUtil.dp2Px_ll(context, font_size));
				paint.setTextAlign(Paint.Align.RIGHT);
				ThemeColors.applyChangeStyle(true, price-preClose, paint, style);
				String priceText = ReportBase.formatPrice(exchange, price, code);
				String ratioText = ThemeColors.formatPercent(price, preClose);
				float width1 = paint.measureText(priceText);
				float width2 = paint.measureText(ratioText);
				// Subtracting half of ascent + descent (ascent is negative) shifts the baseline
				// down by half the text height, which centres the text on the label y.
				float y = labelpoint.y - (paint.ascent() + paint.descent()) / 2f;
				Rect textRect = new Rect();
				paint.getTextBounds(priceText, 0, priceText.length(), textRect);
				int textHeight = textRect.height();
				{
					linePaint.setStyle(Paint.Style.STROKE);
					float lineY = labelpoint.y;
					lineY = lineY >= 0 ? lineY : 0;
					lineY = lineY <= priceGeometry.height ? lineY : priceGeometry.height;
					// The line runs between the two labels, from after the left price box to
					// before the right percent box, with y kept inside the chart.
					canvas.drawLine(priceGeometry.origin.x + width1 + labelPadding, lineY,
							priceGeometry.origin.x + priceGeometry.width - width2 - labelPadding, lineY, linePaint);
				}
				ChangeSkinUtils.getInstance().setPaintLongPressValueBGColor(linePaint);
				linePaint.setStyle(Paint.Style.FILL);
				// Boxes extend half the text height plus labelPadding above and below the label y
				// and are pushed back inside the chart. With textHeight 20 and labelPadding 4, a y
				// of 5 gives a top of −9, so the box becomes 0–28 and the baseline is recomputed
				// for its centre. A y of 295 in a 300 px chart gives a bottom of 309, so the box
				// becomes 272–300.
				int halfHeight = textHeight / 2;
				float top = labelpoint.y - halfHeight - labelPadding;
				float bottom = labelpoint.y + halfHeight + labelPadding;
				if (top <= 0) {
					top = 0;
					bottom = textHeight + labelPadding * 2;
					y = halfHeight + labelPadding - (paint.ascent() + paint.descent()) / 2f;
				}
				if (bottom >= priceGeometry.height) {
					top = priceGeometry.height - textHeight - labelPadding * 2;
					y = top + halfHeight + labelPadding - (paint.ascent() + paint.descent()) / 2f;
					bottom = priceGeometry.height;
				}
				float radius = DensityUtil.dp2Px_ll(context, 2);
				// Both rounded boxes reach textPadding below bottom. The right box holds the
				// percent against the right edge; the left box starts at origin.x and holds the
				// price.
				canvas.drawRoundRect(priceGeometry.origin.x + priceGeometry.width - width2 - labelPadding - textPadding, top, priceGeometry.origin.x + priceGeometry.width,bottom + textPadding, radius, radius,
						linePaint);
				canvas.drawRoundRect(priceGeometry.origin.x, top, priceGeometry.origin.x + width1 + labelPadding + textPadding, bottom + textPadding, radius, radius,
						linePaint);
				linePaint.setColor(color);
				linePaint.setStyle(Paint.Style.STROKE); // Set the style back to stroke
				{
					paint.setTextSize(DensityUtil.dp2Px_ll(context, font_size));
					int color1 = paint.getColor();
					ChangeSkinUtils.getInstance().setPaintLongPressValueTextColor(paint);
					// The text is right-aligned, so the price ends half a textPadding past width1
					// from the left edge, and the percent ends half a textPadding inside the right
					// edge.
					canvas.drawText(priceText, priceGeometry.origin.x + width1 + textPadding * 0.5f, y + textPadding * 0.5f, paint);
					canvas.drawText(ratioText, priceGeometry.origin.x + priceGeometry.width - textPadding * 0.5f, y + textPadding * 0.5f, paint);
					// The text is drawn in the skin's long-press text colour. The colour that
					// applyChangeStyle picked is put back on paint afterwards.
					paint.setColor(color1);
				}
			} else {
				// Inside the list, the unit at abIndex supplies the price and y when its price is
				// positive; otherwise the touch height is used, as in the branch above.
				ChartTimeLabelPainter.drawTimeMarker(canvas, abIndex, paint,  priceGeometry, viewsGeometry, vGeometry, rect, points, data, isLongPress, touchPoint,context, linePaint, isFiveDayLine, chart, false, data.m_date);
				OL_Unit ol_unit = points.get(abIndex);
				float price = displayPrice(priceGeometry, touchPoint, ol_unit);
				labelpoint.y = displayY(priceGeometry, touchPoint, ol_unit);
				String priceText = ReportBase.formatPrice(exchange, price, code);
				paint.setTextSize(DensityUtil.dp2Px_ll(context, font_size));
				float width1 = paint.measureText(priceText);
				String ratioText = ThemeColors.formatPercent(price, preClose);
				float width2 = paint.measureText(ratioText);
				Rect textRect = new Rect();
				paint.getTextBounds(priceText, 0, priceText.length(), textRect);
				int textHeight = textRect.height();
				{
					linePaint.setStyle(Paint.Style.STROKE);
					float lineY = labelpoint.y;
					lineY = lineY >= 0 ? lineY : 0;
					lineY = lineY <= priceGeometry.height ? lineY : priceGeometry.height;
					canvas.drawLine(priceGeometry.origin.x + width1 + labelPadding, lineY,
							priceGeometry.origin.x + priceGeometry.width - width2 - labelPadding, lineY, linePaint);
				}
				ChangeSkinUtils.getInstance().setPaintLongPressValueBGColor(linePaint);
				linePaint.setStyle(Paint.Style.FILL);
				float y = labelpoint.y - (paint.ascent() + paint.descent()) / 2f;
				int halfHeight = textHeight / 2;
				float top = labelpoint.y - halfHeight - labelPadding;
				float bottom = labelpoint.y + halfHeight + labelPadding;
				if (top <= 0) {
					top = 0;
					bottom = textHeight + labelPadding * 2;
					y = halfHeight + labelPadding - (paint.ascent() + paint.descent()) / 2f;
				}
				if (bottom >= priceGeometry.height) {
					top = priceGeometry.height - textHeight - labelPadding * 2;
					y = top + halfHeight + labelPadding - (paint.ascent() + paint.descent()) / 2f;
					bottom = priceGeometry.height;
				}
				float radius = DensityUtil.dp2Px_ll(context, 2);
				canvas.drawRoundRect(priceGeometry.origin.x + priceGeometry.width - width2 - labelPadding - textPadding, top,
						priceGeometry.origin.x + priceGeometry.width, bottom + textPadding, radius, radius,
						linePaint);
				canvas.drawRoundRect(priceGeometry.origin.x, top,
						priceGeometry.origin.x + width1 + labelPadding + textPadding, bottom + textPadding, radius, radius,
						linePaint);
				linePaint.setColor(color);
				linePaint.setStyle(Paint.Style.STROKE);
				// Alignment is set only after measuring, which is harmless because measureText and
				// getTextBounds do not depend on it.
				paint.setTextAlign(Paint.Align.RIGHT);
				ThemeColors.applyChangeStyle(true, price- preClose, paint, style);
				{
					paint.setTextSize(DensityUtil.dp2Px_ll(context, font_size));
					int color1 = paint.getColor();
					ChangeSkinUtils.getInstance().setPaintLongPressValueTextColor(paint);
					canvas.drawText(priceText, priceGeometry.origin.x + width1 + textPadding * 0.5f, y + textPadding * 0.5f, paint);
					canvas.drawText(ratioText, priceGeometry.origin.x + priceGeometry.width - textPadding * 0.5f, y + textPadding * 0.5f, paint);
					paint.setColor(color1);
				}
			}
		}
	}
	/**
	 * The time comes from locationIndex minutes into the sessions. Every other listed field is
	 * copied from src when src is given, so a null src yields a unit with only its time set.
	 */
	public static OL_Unit copyUnitAt(OL_Unit src, Vector<TradeSession> tses, int locationIndex) {
		OL_Unit unit = new OL_Unit();
		unit.m_time = timeAtMinute(tses, locationIndex);
		if (src != null) {
			unit.m_date = src.m_date;
			unit.m_price = src.m_price;
			unit.m_avgPrice = src.m_avgPrice;
			unit.m_shares = src.m_shares;
			unit.m_turnover = src.m_turnover;
			unit.m_position = src.m_position;
			unit.m_hight = src.m_hight;
			unit.m_low = src.m_low;
		}
		return unit;
	}
	/**
	 * The −1 keeps x strictly left of the right edge. A new point is returned, and the argument is
	 * not changed.
	 */
	public static PointF clampToChartX(KLineGeometry geometry, PointF touchPoint) {
		PointF clamped = new PointF(touchPoint.x, touchPoint.y);
		if (clamped.x < geometry.origin.x) {
			clamped.x = geometry.origin.x;
		} else if (clamped.x >= geometry.origin.x + geometry.width) {
			clamped.x = geometry.origin.x + geometry.width - 1;
		}
		return clamped;
	}
	/**
	 * The price maps linearly from the clamped y: y = height gives minValue and y = 0 gives
	 * maxValue. With min 10, max 12, height 200 and y 50, the result is 10 + (2/200)·150 = 11.5. A
	 * zero height returns minValue rather than dividing by zero.
	 */
	public static float priceAt(KLineGeometry geometry, PointF point) {
		if (geometry.height == 0) {
			return geometry.minValue;
		}
		return geometry.minValue + ((geometry.maxValue - geometry.minValue) / geometry.height)
				* (geometry.height - clampToChartY(geometry, point));
	}
	public static float displayPrice(KLineGeometry geometry, PointF point, OL_Unit unit) {
		return hasPrice(unit) ? unit.m_price : priceAt(geometry, point);
	}
	public static float clampToChartY(KLineGeometry geometry, PointF point) {
		float value = point.y;
		if (value < 0) {
			value = 0;
		} else if (value > geometry.height) {
			value = geometry.height;
		}
		return value;
	}
	/**
	 * This uses the chart's own scale: with origin.y 200, minValue 10, scale 100 and a price of
	 * 11.5, y = 200 − 150 = 50. The result is clamped to [0, height]. Without a positive price,
	 * the clamped touch y is used.
	 */
	public static float displayY(KLineGeometry geometry, PointF point, OL_Unit unit) {
		if (!hasPrice(unit)) {
			return clampToChartY(geometry, point);
		}
		float displayY = geometry.origin.y - (unit.m_price - geometry.minValue) * geometry.scale;
		if (displayY < 0) {
			displayY = 0;
		}
		if (displayY > geometry.height) {
			displayY = geometry.height;
		}
		return displayY;
	}
	/**
	 * Each session's length is subtracted until the remaining minutes fall inside one session.
	 * With two 120-minute sessions, 150 gives the second session's begin plus 30. Negative input
	 * counts as 0, a value past the last session returns its end, and no sessions returns 0.
	 */
	public static int timeAtMinute(Vector<TradeSession> tses, int totalMinutes) {
		if (tses == null || tses.isEmpty()) {
			return 0;
		}
		if (totalMinutes < 0) {
			totalMinutes = 0;
		}
		int remainMinutes = totalMinutes;
		for (TradeSession session : tses) {
			int sessionMinutes = JDate.getMinuteDistance(session.m_begin, session.m_end);
			if (remainMinutes < sessionMinutes) {
				return JDate.addMinute(session.m_begin, remainMinutes);
			}
			remainMinutes -= sessionMinutes;
		}
		return tses.get(tses.size() - 1).m_end;
	}
	/**
	 * Zero or negative prices count as missing, which matches the gap filling that stores
	 * non-positive prices as 0.
	 */
	public static boolean hasPrice(OL_Unit unit) {
		return unit != null && unit.m_price > 0;
	}
	/**
	 * An index outside the list gets a copy of the last unit, timed for that index (negative
	 * indexes count as minute 0). An entry with no time also gets a timed copy. Only an entry with
	 * a nonzero time is returned as the stored object itself, so changing it changes the list.
	 */
	public static OL_Unit getUnitAt(ArrayList<OL_Unit> points, Vector<TradeSession> tses, int index) {
		if (points == null || index < 0 || index >= points.size()) {
			OL_Unit lastUnit = points != null && !points.isEmpty() ? points.get(points.size() - 1) : null;
			return copyUnitAt(lastUnit, tses, index);
		}
		OL_Unit unit = points.get(index);
		if (unit == null || unit.m_time == 0) {
			return copyUnitAt(unit, tses, index);
		}
		return unit;
	}

}
