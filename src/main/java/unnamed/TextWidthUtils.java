package unnamed;

import android.graphics.Paint;
import android.util.TypedValue;

import com.evdevan.comm.base.BaseApplication;

/**
 * Widths of texts as a TextView would draw them, for sizing pop-ups to their longest row.
 */
public class TextWidthUtils {

    /** The width in pixels of text drawn at textSizeSp. */
    public static int measureWidth(String text, int textSizeSp) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                BaseApplication.baseContext.getResources().getDisplayMetrics()));
        return (int) Math.ceil(paint.measureText(text == null ? "" : text));
    }
}
