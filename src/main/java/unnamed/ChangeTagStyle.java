package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixnelia.quotes.R;

/**
 * The look of a holding change's kind label: level 0 (unchanged) the neutral frame and text
 * (#333, #ccc at night); level 1 the rise style (red frame and text) when rise is true, else the
 * fall style (green). resolve gives the frame drawable, or with text the text colour.
 */
public final class ChangeTagStyle {

    private ChangeTagStyle() {
    }

    public static int resolve(Context context, boolean rise, int level, boolean text) {
        if (level == 0) {
            if (text) {
                return ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            }
            return MarketTabConfig.isNightSkin ? R.drawable.base_stroke_1px_radius_cccccc_2px : R.drawable.base_stroke_1px_radius_333333_2px;
        }
        if (text) {
            return ContextCompat.getColor(context, rise ? R.color.jyb_base_color_red : R.color.jyb_base_color_green);
        }
        return rise ? R.drawable.base_stroke_1px_radius_f54346_2px : R.drawable.base_stroke_1px_radius_16ba70_2px;
    }
}
