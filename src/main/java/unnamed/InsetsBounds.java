package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class InsetsBounds {

    /** Creates a WindowInsetsAnimation.Bounds from the given lower and upper insets. */
    public static WindowInsetsAnimation.Bounds createBounds(Insets bounds, Insets max) {
        // Both insets are passed through unchanged. This requires API level 30 or higher.
        return new WindowInsetsAnimation.Bounds(bounds, max);
    }

}
