/*
 * Draws a downward-pointing arrow as one filled polygon, sized to the drawable's bounds and
 * painted with the mPaint inherited from PaintDrawable. The path is cached and rebuilt only when
 * the bounds' width or height differ from the last build.
 */
package unnamed;

import com.scwang.smart.drawable.PaintDrawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends PaintDrawable {
    public final Path arrowPath = new Path();
    /**
     * Both start at 0, so a 0x0 bounds never triggers a build and draws the empty path.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // 尺寸变化时重新计算路径
        if (cachedWidth != width || cachedHeight != height) {
            // The shaft width is 30/225 of the bounds width in integer math: width 225 gives 30,
            // and any width below 8 gives 0.
            int sizeTo = width * 30 / 225;
            arrowPath.reset();

            // With sizeTo 30, sinVal is about 21.2 and tanVal about 42.4.
            float sinVal = sizeTo * 0.70710677f;
            float tanVal = sizeTo / 0.70710677f;

            // 箭头尖端 - 居中显示
            arrowPath.moveTo(width / 2f, height);            // 底部中央
            arrowPath.lineTo(0, height / 2f);                // 左侧
            arrowPath.lineTo(sinVal, height / 2f - sinVal);  // 左尖角

            // The shaft's lower corners sit tanVal + sizeTo/2 above the bottom; with sizeTo 30
            // that is about 42.4 + 15 = 57.4 px.
            arrowPath.lineTo(width / 2f - sizeTo / 2f, height - tanVal - sizeTo / 2f);
            arrowPath.lineTo(width / 2f - sizeTo / 2f, 0);
            arrowPath.lineTo(width / 2f + sizeTo / 2f, 0);
            arrowPath.lineTo(width / 2f + sizeTo / 2f, height - tanVal - sizeTo / 2f);

            // 右尖角
            arrowPath.lineTo(width - sinVal, height / 2f - sinVal);
            arrowPath.lineTo(width, height / 2f);            // 右侧
            arrowPath.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(arrowPath, mPaint);
    }
}
