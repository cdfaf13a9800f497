/*
 * Static factory over the platform WindowInsetsAnimation constructor, passing the type mask,
 * interpolator and duration straight through.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationHelper {
    public static WindowInsetsAnimation createInsetsAnimation(int val, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(val, interpolator, duration);
    }
}
