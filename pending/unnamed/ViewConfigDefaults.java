/*
 * Supplies fixed view-configuration values: every getter ignores its ViewConfiguration argument
 * and returns a constant, so results are the same for any input, including null. Each Compat
 * getter just calls its plain counterpart, so changing a plain getter changes both.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

/**
 * Default values for [ViewConfiguration] properties.
 */
public abstract class ViewConfigDefaults {
    public static float getFlingThreshold(ViewConfiguration viewConfiguration) {
        return 16.0f;
    }
    public static float getBorderWidth(ViewConfiguration viewConfiguration) {
        return 2.0f;
    }


    public static float getMaximumLength(ViewConfiguration viewConfiguration) {
        return Float.MAX_VALUE;
    }
    public static long getMinTouchTargetSize(ViewConfiguration viewConfiguration) {
        // Width and height are both 48 dp, packed into the single long that represents a DpSize.
        return DpKt.DpSize_YgX7TsA(Dp.constructor_impl(48.0F), Dp.constructor_impl(48.0F));
    }

    public static float getCompatFlingThreshold(ViewConfiguration viewConfiguration) {
        return getFlingThreshold(viewConfiguration);
    }

    public static  float getCompatBorderWidth(ViewConfiguration viewConfiguration) {
        return getBorderWidth(viewConfiguration);
    }

    public static float getCompatMaximumLength(ViewConfiguration viewConfiguration) {
        return getMaximumLength(viewConfiguration);
    }

    public static long getCompatMinTouchTargetSize(ViewConfiguration viewConfiguration) {
        return getMinTouchTargetSize(viewConfiguration);
    }
}
