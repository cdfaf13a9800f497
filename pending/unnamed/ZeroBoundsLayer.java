/*
 * A layer that reports empty bounds and draws nothing, so it takes up no area while still running
 * the base bounds logic.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class ZeroBoundsLayer extends BaseLayer {
    public ZeroBoundsLayer(DrawContext ctx, ChartStyle s) {
        super(ctx, s);
    }

    @Override
    public void computeBounds(RectF r, Matrix matrix, boolean forEydit) {

        super.computeBounds(r, matrix, forEydit);
        // Runs after the base computation, so whatever the base class wrote into r is replaced by
        // an empty rectangle.
        r.set(0, 0, 0, 0);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int flags) {

    }
}
