/*
 * Converts between sp text sizes and dp lengths using a font scale. Going from sp to dp multiplies
 * by the scale, and going from dp to sp divides by it. toDp and toSp just delegate to those two
 * conversions.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.FontScalingLinear;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

public abstract class FontScaleUtils {

    public static float spToDp(FontScalingLinear fontScalingLinear,long spUx) {
        // Only units typed as sp are converted. Any other type goes to Checks.fail, and 0 is
        // returned if that call comes back.
        if (TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(spUx), TextUnitType.Companion.getSp_UIouoOA())) {
            // Example: a value of 16 sp with a font scale of 1.5 gives 24 dp.
            return Dp.constructor_impl(TextUnit.getValue_impl(spUx) * fontScalingLinear.getFontScale());
        } else {
            Checks.fail("Only Sp can convert to Px");
            return 0.0f;
        }
    }

    public static long dpToSp(FontScalingLinear fontScalingLinear,float dp) {
        // Example: 24 dp with a font scale of 1.5 gives 16 sp, the inverse of spToDp.
        return TextUnitKt.getSp(dp / fontScalingLinear.getFontScale());
    }

    public static float toDp(FontScalingLinear fontScalingLinear,long spUx) {
        return spToDp(fontScalingLinear,spUx);
    }

    public static long toSp(FontScalingLinear fontScalingLinear,float dp) {
        return dpToSp(fontScalingLinear,dp);
    }
}
