/*
 * Builds a BoringLayout by passing all eleven arguments straight to its constructor in the same
 * order, including the fallback line spacing flag, without checking or changing any of them.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutFactory {
    public static BoringLayout create(
            CharSequence text,
            TextPaint paint,
            int width,
            Layout.Alignment alignment,
            float spacingMultiplier,
            float spacingAdd,
            BoringLayout.Metrics metrics,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth,
            boolean useFallbackLineSpacing)
    {
        return new BoringLayout(text, paint, width, alignment, spacingMultiplier,
                spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth,
                useFallbackLineSpacing);
    }
}
