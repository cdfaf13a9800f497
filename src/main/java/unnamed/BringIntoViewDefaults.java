/*
 * Static helpers for BringIntoViewSpec that ignore the spec argument and return the Compose
 * companion's defaults: the scroll distance for an offset, size and container size, and the scroll
 * animation spec.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

public abstract class BringIntoViewDefaults {
    public static float calculateScrollDistance(BringIntoViewSpec bringIntoViewSpec, float offset, float size, float containerSize) {
        return BringIntoViewSpec.Companion.defaultCalculateScrollDistance$foundation_release(offset, size, containerSize);
    }

    public static AnimationSpec getDefaultScrollAnimationSpec(BringIntoViewSpec bringIntoViewSpec) {
        return BringIntoViewSpec.Companion.getDefaultScrollAnimationSpec();
    }
}
