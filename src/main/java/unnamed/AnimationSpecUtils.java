/*
 * Static helpers around a Compose FloatAnimationSpec: two wrap it as a vectorized spec and two
 * read a velocity from it.
 */
package unnamed;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public abstract class AnimationSpecUtils {

    public static VectorizedAnimationSpec vectorize(
            FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        return floatAnimationSpec.vectorize(twoWayConverter);
    }

    /**
     * Asks the spec for its duration from the three floats in this order, then for the velocity at
     * exactly that play time. The result is therefore the spec's velocity where its run ends.
     */
    public static float velocityAtOffset(
            FloatAnimationSpec floatAnimationSpec,
            float offset,
            float initialValue,
            float initialVelocity) {
        long duration =
                floatAnimationSpec.getDurationNanos(
                        offset, initialValue, initialVelocity);
        return floatAnimationSpec.getVelocityFromNanos(
                duration, offset, initialValue, initialVelocity);
    }

    public static float velocityAtDuration(
            FloatAnimationSpec floatAnimationSpec,
            float playTime,
            float initialValue,
            float initialVelocity) {
        // Forwards its arguments unchanged, so playTime fills the offset argument and the velocity
        // is still taken at the end of the spec's duration.
        return velocityAtOffset(floatAnimationSpec, playTime, initialValue, initialVelocity);
    }

    public static VectorizedFloatAnimationSpec vectorizeFloatSpec(
            FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        return vectorizeFloat(floatAnimationSpec, twoWayConverter);
    }

    /**
     * Wraps the given spec object in a new VectorizedFloatAnimationSpec on each call.
     */
    public static VectorizedFloatAnimationSpec vectorizeFloat(
            FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        return new VectorizedFloatAnimationSpec<>(floatAnimationSpec);
    }
}
