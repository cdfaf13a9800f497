/*
 * Draws a tag drawable next to a chart rectangle, on the side facing the chart's vertical middle,
 * and then draws an icon drawable at the tag's right edge. The middle is found by asking
 * chartScale.fractionToPoint for fraction (0, 0.5).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class MarkerDrawer {
    public static void drawMarker(Canvas c, RectF rect, KLineGeometry chartScale, Drawable drawable, Drawable topTagDrawable, Drawable bottomTagDrawable) {
        PointF pointF = new PointF();
        chartScale.fractionToPoint(0.0f, 0.5f, pointF);
        int left = (int) rect.left;
        // This is the right edge of the tag. It is rect.left plus the icon drawable's intrinsic
        // width, not the tag's own width.
        int width = drawable.getIntrinsicWidth() + left;
        // The tag goes above the rect when the rect lies below the vertical middle, otherwise below it.
        if (rect.top > pointF.y) {
            // The tag sits on top of the rectangle, with its bottom at rect.top. Example: rect.top
            // 200 and a tag height of 30 give bounds from 170 to 200.
            int top = (int) (rect.top - ((float) topTagDrawable.getIntrinsicHeight()));
            topTagDrawable.setBounds(left, top, width, topTagDrawable.getIntrinsicHeight() + top);
            topTagDrawable.draw(c);
            Rect bounds = topTagDrawable.getBounds();
            // The icon starts at the tag's right edge and is vertically centred on the tag's top
            // edge. Example: a tag top of 170 and an icon height of 20 give an icon spanning 160
            // to 180.
            drawable.setBounds(bounds.right, bounds.top - (drawable.getIntrinsicHeight() / 2), bounds.right + drawable.getIntrinsicWidth(), (bounds.top - (drawable.getIntrinsicHeight() / 2)) + drawable.getIntrinsicHeight());
        } else {
            // The tag hangs from the rectangle's bottom edge.
            int top2 = (int) rect.bottom;
            bottomTagDrawable.setBounds(left, top2, width, bottomTagDrawable.getIntrinsicHeight() + top2);
            bottomTagDrawable.draw(c);
            Rect bounds2 = bottomTagDrawable.getBounds();
            // The icon's top-left corner sits at the tag's bottom-right corner.
            drawable.setBounds(bounds2.right, bounds2.bottom, bounds2.right + drawable.getIntrinsicWidth(), bounds2.bottom + drawable.getIntrinsicHeight());
        }
        drawable.draw(c);
    }
}
