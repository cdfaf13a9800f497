/*
 * Draws two moving-average curves, the 18 and 10 series of MaValues, over the visible slice of a
 * chart, then labels the value axis with max, mid and min and writes a legend of averages.
 * KLineGeometry maps a slot index and value to pixels, and VisibleRange gives the data indices on
 * screen. Both Paint objects belong to the caller and are left changed: stroke width 2 and right
 * text alignment stay set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;

import java.util.Vector;

public abstract class ChartRenderer {
   /**
    * 画线
    */
   public static void drawLines( Canvas canvas, Vector mItemList ,
							  VisibleRange mChartBuffer , KLineGeometry mChartScale , Paint mTextPaint , Paint mLinePaint ,
							  Context context , PointF mLastPoint , boolean isMainTitle , boolean isMtm,float mMax , float mMin ,
							  MaValues ma  )
	{
		// Both series must be non-empty; otherwise nothing is drawn, not even the axis labels.
		if ( ma.values18.length<=0|| ma.values10.length<=0) {

			return;
		}

		new RectF();
		PointF point = new PointF();

		Path ma18=new Path();
		Path ma10=new Path();
			int count = 0;
			boolean movePoint = false;

			// i walks data indices from start to the smaller of list size and end, while count
			// restarts at 0 as the on-screen slot. For example, start 100, end 160 and size 150
			// give i 100..149 and count 0..49. Both arrays need an entry at every such i.
			for (int i = mChartBuffer.start; i < mItemList.size() && i < mChartBuffer.end; i++) {
				float d =ma.values18[i];

				// The first point opens each path with moveTo and later points join with lineTo; x
				// is shifted half an item width so it sits at the slot centre.
				if (!movePoint) {
					mChartScale.indexValueToPoint(count, d, point);
					ma18.moveTo(point.x + mChartScale.itemWidth / 2.0f, point.y);
					mChartScale.indexValueToPoint(count, ma.values10[i], point);
					ma10.moveTo(point.x + mChartScale.itemWidth / 2.0f, point.y);
					movePoint = true;
				} else {
					mChartScale.indexValueToPoint(count, d, point);
					ma18.lineTo(point.x + mChartScale.itemWidth / 2.0f, point.y);
					mChartScale.indexValueToPoint(count, ma.values10[i], point);
					ma10.lineTo(point.x + mChartScale.itemWidth / 2.0f, point.y);

				}
				count++;
			}
		mLinePaint.setStrokeWidth(2);
				mLinePaint.setColor(0xffcf64e5);
				canvas.drawPath(ma18, mLinePaint);
				mLinePaint.setColor(0xfffd9c33);
				canvas.drawPath(ma10, mLinePaint);

		mTextPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9));

		mTextPaint.setTextAlign(Paint.Align.RIGHT);
		mChartScale.fractionToPoint(0.0f, 1f, point);
		String mMaxText;
		// The max label gets the (Mtm) suffix only when isMtm is false.
		if (isMtm) {
			mMaxText = JNumber.formatFloat(mMax, "0.00");
		} else {
			mMaxText = JNumber.formatFloat(mMax, "0.00") + "(Mtm)";
		}
		float mTextWidth = mTextPaint.measureText(mMaxText);
		// With right alignment x is the text's right edge, so adding its width puts the left edge
		// at the chart's left. Subtracting the negative ascent drops the text just inside the top.
		canvas.drawText(mMaxText, point.x + mTextWidth, point.y - mTextPaint.ascent(), mTextPaint);

			mTextPaint.setTextAlign(Paint.Align.RIGHT);
			mChartScale.fractionToPoint(0.0f, 0.0f, point);
			String mMinText = JNumber.formatFloat(mMin, "0.00");
			float mMinWidth = mTextPaint.measureText(mMinText);
			canvas.drawText(mMinText, point.x + mMinWidth, point.y - mTextPaint.descent(), mTextPaint);

	mTextPaint.setTextAlign(Paint.Align.RIGHT);
	mChartScale.fractionToPoint(0.0f, 0.5f, point);
	String mMidText = JNumber.formatFloat((mMax+mMin)/2, "0.00");
	float mMidWidth = mTextPaint.measureText(mMidText);
	// Subtracting the mean of ascent and descent centres the text on the midline, and it is then
	// nudged 4dp lower.
	canvas.drawText(mMidText, point.x + mMidWidth, point.y - (mTextPaint.ascent() + mTextPaint.descent()) / 2 + DensityUtil.dp2Px_ll(context, 4), mTextPaint);

		mTextPaint.setTextAlign(Paint.Align.RIGHT);

			// Converts the last touch position to a slot and adds start to get a data index, e.g.
			// start 100 plus slot 7 gives 107. The legend below is drawn only when isMtm is true.
			int activePointIndex = mChartBuffer.start + mChartScale.indexAt(mLastPoint.x, mLastPoint.y);
			mChartScale.fractionToPoint(0.0f, 1f, point);
		if (isMtm) {
		if (isMainTitle) {


			// Keeps the touched index from falling before the window or past the 18 series; the 10
			// series is read at the same index.
			if (activePointIndex >= mChartBuffer.start && activePointIndex < ma.values18.length) {
				String item1 = "18M=" + JNumber.formatFloat(ma.values18[activePointIndex], "0.00#") + " ";

				float x = point.x + mTextPaint.measureText(item1) + 0;
				mTextPaint.setColor(0xffcf64e5);
				canvas.drawText(item1, x, point.y - mTextPaint.descent() - 3f, mTextPaint);
				String item2 = "10M=" + JNumber.formatFloat(ma.values10[activePointIndex], "0.0## ");
				x += mTextPaint.measureText(item2) + DensityUtil.dp2Px_ll(context, 12);
				mTextPaint.setColor(0xfffd9c33);
				canvas.drawText(item2, x, point.y - mTextPaint.descent() - 3f, mTextPaint);
			}
		} else {
			// Without the main-title flag, the legend shows the newest values, the last element of
			// each series, rather than the touched one.
			mTextPaint.setColor(ThemeColors.getTextColor());

			String item1 = "Mtm";

			float x = point.x + mTextPaint.measureText(item1) + 0;

			canvas.drawText(item1, x, point.y - mTextPaint.descent() - 3f, mTextPaint);

			String item22 = "18M=" + JNumber.formatFloat(ma.values18[ma.values18.length - 1], "0.00#") + " ";

			x += mTextPaint.measureText(item22) + DensityUtil.dp2Px_ll(context, 12);

			canvas.drawText(item22, x, point.y - mTextPaint.descent() - 3f, mTextPaint);
			String item2 = "10M=" + JNumber.formatFloat(ma.values10[ma.values10.length - 1], "0.0## ");
			x += mTextPaint.measureText(item2) + DensityUtil.dp2Px_ll(context, 12);
			canvas.drawText(item2, x, point.y - mTextPaint.descent() - 3f, mTextPaint);
		}
		}
		mTextPaint.setColor(ThemeColors.getTextColor());
	}
}
