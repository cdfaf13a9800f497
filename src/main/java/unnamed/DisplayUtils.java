/*
 * Converts dp and sp to pixels using the given Resources' display metrics.
 */
package unnamed;

import android.content.res.Resources;

public abstract class DisplayUtils {

    public static float dpToPx(Resources resources, float dp) {
        // Density 2 and 10 dp return 20.5; the added 0.5 only rounds once a caller casts to int.
        return (resources.getDisplayMetrics().density * dp) + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        return sp * resources.getDisplayMetrics().scaledDensity;
    }
}
