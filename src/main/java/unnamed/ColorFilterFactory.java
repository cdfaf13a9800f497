/*
 * Static helper that builds a new BlendModeColorFilter from a colour int and a BlendMode, adding
 * no other logic.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class ColorFilterFactory {

    public static BlendModeColorFilter createColorFilter(int color,
                                                         BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
