/*
 * Builds one polyline per moving-average array across the visible item range and strokes each in
 * its own colour on the canvas. Each point comes from g.indexValueToPoint using the item's offset
 * from vr.start, then moves right by half of g.itemWidth. The caller's paint is left with stroke
 * width 2 and the last colour set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.Vector;

public abstract class ChartLinesRenderer {

	public static void drawLines(Canvas canvas,Vector itemList, VisibleRange vr,KLineGeometry g,float movingAverageArray20[],float movingAverageArray40[],float movingAverageArray120[], Paint paint){

		// An empty list draws nothing and leaves the paint untouched.
		if(itemList.size()<=0) return;

		PointF pt = new PointF();
		int idx = 0;
		Path path20 = new Path();
		Path path40 = new Path();
		Path path120 = new Path();
		boolean isFirst = true;
		// The loop stops at the list end or vr.end, whichever comes first; idx starts at 0, so
		// vr.start maps to slot 0. For example, vr.start 30 and vr.end 90 with 50 items gives 20
		// points per path.
		for (int i = vr.start; i < itemList.size() && i < vr.end; i++) {
			if (isFirst) {
				g.indexValueToPoint(idx, movingAverageArray20[i], pt);
				path20.moveTo(pt.x+g.itemWidth/2.0f, pt.y);

				g.indexValueToPoint(idx, movingAverageArray40[i], pt);
				path40.moveTo(pt.x+g.itemWidth/2.0f, pt.y);

				g.indexValueToPoint(idx, movingAverageArray120[i], pt);
				path120.moveTo(pt.x+g.itemWidth/2.0f, pt.y);

				isFirst = false;
			} else {
				g.indexValueToPoint(idx, movingAverageArray20[i], pt);
				path20.lineTo(pt.x+g.itemWidth/2.0f, pt.y);

				g.indexValueToPoint(idx, movingAverageArray40[i], pt);
				path40.lineTo(pt.x+g.itemWidth/2.0f, pt.y);

				g.indexValueToPoint(idx, movingAverageArray120[i], pt);
				path120.lineTo(pt.x+g.itemWidth/2.0f, pt.y);

			}
			idx++;
		}

		paint.setStrokeWidth(2.0f);
		paint.setColor(0xFF3792FB);
		canvas.drawPath(path20, paint);

		paint.setColor(0xFFFD9C33);
		canvas.drawPath(path40, paint);

		paint.setColor(0xFFCF64E5);
		canvas.drawPath(path120, paint);
	}

}
