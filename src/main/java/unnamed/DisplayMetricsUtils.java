/*
 * Caches the system display size and densities in static fields, filled once when the class loads,
 * and uses them to convert between dp and pixels.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class DisplayMetricsUtils {

    public static int screenWidth, screenHeight;
    public static float density, scaledDensity;

    static {
        initDisplayMetrics();
    }

    public static int dpToPx(float dpValue) {
        final float scale = density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Can be called again to refresh the cached values.
     */
    public static void initDisplayMetrics() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
    }

    public static int pxToDp(float pxValue) {
        final float scale = density;
        return (int) (pxValue / scale + 0.5f);
    }
}
