/*
 * Draws a solid rectangle of the configured width, height and color for a layer, and reports its
 * bounds. The constructor seeds the fill paint from the solid data. Each drawLayer call recomputes
 * the paint alpha from the color alpha, the transform opacity and the parent alpha, then fills a
 * four-corner path mapped through the parent matrix. A color-filter value callback, when set, is
 * wrapped and read on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SolidLayerRenderer extends BaseLayer {
    public BaseKeyframeAnimation colorFilter;
    public final RectF bounds = new RectF();
    public final Paint paint = new AnimatablePaint();
    /**
     * Scratch buffer of four x,y corner pairs in the order top-left, top-right, bottom-right,
     * bottom-left, refilled by every draw.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final ChartStyle solidData;

    public SolidLayerRenderer(LottieDrawable lottieDrawable, ChartStyle solidData) {
        super(lottieDrawable, solidData);
        this.solidData = solidData;
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solidData.getColor());
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.computeBounds(outBounds, parentMatrix, applyParents);
        bounds.set(0, 0, solidData.getWidth(), solidData.getHeight());
        // The local box from the origin to width by height is mapped through the layer matrix, so
        // outBounds gets the transformed box and not what the super call wrote.
        layerMatrix.mapRect(bounds);
        outBounds.set(bounds);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int colorAlpha = Color.alpha(solidData.getColor());
        // A fully transparent solid color draws nothing, so the whole pass is skipped.
        if (colorAlpha != 0) {
            // Alpha is the product of three fractions scaled back to 0-255, and a missing opacity
            // animation counts as 100. Example: parent 255, color alpha 128 and opacity 50 give 1
            // × (128/255 × 50/100) × 255 = 64.
            int alpha = (int) (parentAlpha / 255f * (colorAlpha
                    / 255f * (transform.getOpacityAnimation() == null ? 100 : ((Integer) transform.getOpacityAnimation().getValue()).intValue()) / 100f) * 255f);
            paint.setAlpha(alpha);
            if (colorFilter != null) {
                paint.setColorFilter((ColorFilter) colorFilter.getValue());
            }

            if (alpha > 0) {
                points[0] = 0;
                points[1] = 0;
                points[2] = solidData.getWidth();
                points[3] = 0;
                points[4] = solidData.getWidth();
                points[5] = solidData.getHeight();
                points[6] = 0;
                points[7] = solidData.getHeight();

                // Corners are mapped in place from layer space to canvas space, so a rotated or
                // skewed parent yields a general quad, which a path can fill and a rect cannot.
                parentMatrix.mapPoints(points);

                path.reset();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                path.lineTo(points[4], points[5]);
                path.lineTo(points[6], points[7]);
                path.lineTo(points[0], points[1]);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public void setValueCallback(Object property, ResultHolder callback) {
        super.setValueCallback(property, callback);
        // The property is matched by identity, and a null callback clears the field so later draws
        // no longer set a filter.
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new ProgressValue(callback);
            }
        }
    }
}
