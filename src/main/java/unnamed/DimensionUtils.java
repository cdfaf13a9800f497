package unnamed;

import android.content.res.Resources;

/**
 * Size conversions on the device's display density.
 */
public class DimensionUtils {

    /** dp to whole pixels, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
