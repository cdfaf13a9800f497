/*
 * Draws the MACD pane of a K-line chart. For each entry it draws a histogram bar from the zero
 * line to the macd value, then DEA and DIF line segments from the previous entry to the current
 * one. On selection it draws the max, middle and min axis labels and, during a long press, a row
 * with the selected entry's values. getMaxValue and getMinValue give a range that is symmetric
 * around zero, built from the largest absolute value of the three series, so zero sits at the
 * vertical middle of the pane. Bar paints come from StockChgPainter; line and text paints are set
 * up through the setters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class MacdRenderer implements IndicatorRenderer {

	/**
	 * The constructor replaces both bar paints with StockChgPainter's up and down paints, so these
	 * initial instances are not used for drawing.
	 */
	private Paint riseBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint fallBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint difPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint deaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint macdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Stays 0 until setBarWidth is called, and a width of 0 draws bars with no width.
	 */
	private float barWidth = 0;
	/**
	 * When true, the long-press value row moves onto the header line, to the right of the header
	 * text.
	 */
	private boolean showParams = false;

	public MacdRenderer(BaseKLineChartView view) {
		Context mContext = view.getContext();
		riseBarPaint = StockChgPainter.getInstance(mContext).getUpPaint();
		fallBarPaint = StockChgPainter.getInstance(mContext).getDownPaint();
	}

	@Override
	public double getMaxValue(Object entryObject) {
		return absMaxOf((MacdEntry) entryObject);
	}

	@Override
	public void drawIndicator(Object preEntryObject, Object curEntryObject, float preX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
		drawMacdEntry((MacdEntry) preEntryObject, (MacdEntry) curEntryObject, preX, curX, canvas, view, position);
	}

	@Override
	public double getMinValue(Object entryObject) {
		return negativeAbsMaxOf((MacdEntry) entryObject);
	}

	private void drawHistogramBar(Canvas canvas, BaseKLineChartView view, float curX, float macd) {
		// Both the bar end and the zero line are mapped through the same child-pane scale, so the
		// bar spans the screen distance between them.
		float macdY = view.getChildY(macd);
		float r = barWidth / 2;
		float zeroY = view.getChildY(0);
		if (macd >= 0) {
			//避免画macd一匹马线的情况
			if (zeroY - macdY < 3){
				macdY = zeroY - 3;
			}
			canvas.drawRect(curX - r , macdY, curX + r, zeroY, riseBarPaint);
		} else {
			// Negative bars get the same 3-pixel minimum, extending below the zero line.
			if (macdY - zeroY < 3){
				macdY = zeroY + 3;
			}
			canvas.drawRect(curX - r, zeroY, curX + r, macdY, fallBarPaint);
		}
	}

	public void drawMacdEntry(MacdEntry preEntity, MacdEntry curEntity, float preX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
		// The bar is drawn first so the DEA and DIF lines are painted over it.
		drawHistogramBar(canvas, view, curX, curEntity.getMacd());
		view.drawChildLine(canvas, deaPaint, preX, preEntity.getDea(), curX, curEntity.getDea());
		view.drawChildLine(canvas, difPaint, preX, preEntity.getDif(), curX, curEntity.getDif());
	}

	
	/**
	 * For macd -0.5, dea 0.3 and dif 0.2 this returns 0.5.
	 */
	public double absMaxOf(MacdEntry entry){
		return Math.max(Math.abs(entry.getMacd()), Math.max(Math.abs(entry.getDea()), Math.abs(entry.getDif())));
	}

	
	/**
	 * The same magnitude, negated, so the same entry gives -0.5 and the pane range stays centred
	 * on zero.
	 */
	public double negativeAbsMaxOf(MacdEntry entry){
		return Math.max(Math.abs(entry.getMacd()), Math.max(Math.abs(entry.getDea()), Math.abs(entry.getDif()))) * -1;
	}

	public void setDeaColor(int deaColor) {
		deaPaint.setColor(deaColor);
	}

	public void setDifColor(int difColor) {
		difPaint.setColor(difColor);
	}

	/**
	 * The bar paints are not affected; they come from StockChgPainter.
	 */
	public void setStrokeWidth(float mStrokeWidth) {
		deaPaint.setStrokeWidth(mStrokeWidth);
		difPaint.setStrokeWidth(mStrokeWidth);
		macdPaint.setStrokeWidth(mStrokeWidth);
	}

	public void setMacdColor(int macdColor) {
		macdPaint.setColor(macdColor);
	}

	/**
	 * Sets the full bar width; each bar extends half of it on either side of its x position.
	 */
	public void setBarWidth(float mBarWidth){
		this.barWidth = mBarWidth;
	}

	public void setShowParams(boolean showParams) {
		this.showParams = showParams;
	}

	public void setTextSize(float mTextSize) {
		deaPaint.setTextSize(mTextSize);
		difPaint.setTextSize(mTextSize);
		macdPaint.setTextSize(mTextSize);
	}

	/**
	 * Draws the three axis labels on every call, and draws the selected entry's values only while
	 * the view reports a long press.
	 */
	@Override
	public void drawSelected(Canvas canvas, BaseKLineChartView view, int position, float leftX, float topY, Rect textRect) {
		MacdEntry point = (MacdEntry) view.getItem(position);
		Paint.FontMetrics fontMetrics = view.getTextPaint().getFontMetrics();
		float textHeight = fontMetrics.descent - fontMetrics.ascent;
		// Each value label starts where the previous one ends, measured with the paint that drew
		// it.
		if (view.isLongPress()) {
			//画选中的MACD柱子上面的值 需要跟最左边文字对齐
			leftX = textRect.left;
			if (showParams) {
				// The offset is the width of the header text plus two spaces, so the values follow
				// the header on its line.
				leftX = textRect.left + view.getTextPaint().measureText(view.formatValue(view.getChildMaxValue())
					+ "  MACD(12,26,9)  ");
				// Without showParams the row keeps the passed-in topY; with it, it takes the
				// header's baseline.
				topY = textRect.top + textHeight;
			}
			String curMacd = " MACD:" + view.formatSelectedValue(point.getMacd()) + "  ";
			canvas.drawText(curMacd, leftX, topY, macdPaint);
			// The advance is measured with macdPaint, which must carry the text size set by
			// setTextSize for the labels not to overlap.
			leftX = leftX + macdPaint.measureText(curMacd);
			String curDif = "DIF:" + view.formatSelectedValue(point.getDif()) + "  ";
			canvas.drawText(curDif, leftX, topY,difPaint);
			leftX = leftX + difPaint.measureText(curDif);
			String curDea = "DEA:" + view.formatSelectedValue(point.getDea());
			canvas.drawText(curDea, leftX, topY,deaPaint);
		}


		// The header shows the pane's maximum value followed by the fixed parameter text, on the
		// first text line of textRect.
		canvas.drawText(view.formatValue(view.getChildMaxValue()) + "  MACD(12,26,9)", textRect.left, textRect.top + textHeight, view.getTextPaint());
		//画最左边的最大值、中间值、最小值
		float y2 = (textRect.bottom + textRect.top)/2 + textHeight/2;
		canvas.drawText(view.formatValue((view.getChildMaxValue() + view.getChildMinValue())/2.0), textRect.left,y2,view.getTextPaint());

		// The minimum label's baseline sits on the bottom edge of textRect.
		float y3 = textRect.bottom;
		canvas.drawText(view.formatValue(view.getChildMinValue()), textRect.left, y3, view.getTextPaint());

	}

}
