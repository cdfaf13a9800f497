/*
 * Static helpers for a VectorizedDurationBasedAnimationSpec: the duration is computed here from
 * delay and duration, while end velocity and infiniteness come from DefaultImpls and
 * FiniteAnimationSpecUtils.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public abstract class DurationBasedAnimationSpecUtils {
    public static long getFinishedDurationNanos(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        // Returns the same value as getDurationNanos; the three vectors do not affect it.
        return getDurationNanos(vectorizedDurationBasedAnimationSpec, animationVector, animationVector2, animationVector3);
    }

    public static AnimationVector getEndVelocity(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return VectorizedDurationBasedAnimationSpec.DefaultImpls.getEndVelocity(vectorizedDurationBasedAnimationSpec, animationVector, animationVector2, animationVector3);
    }

    public static long getDurationNanos(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        // Delay plus duration in milliseconds, scaled to nanoseconds, with the vectors ignored. A
        // 100 ms delay and a 300 ms duration give 400,000,000. The sum is formed before the
        // multiplication by the long constant.
        return (vectorizedDurationBasedAnimationSpec.getDelayMillis() + vectorizedDurationBasedAnimationSpec.getDurationMillis()) * 1000000L;
    }

    public static boolean isInfinite(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec) {
        return FiniteAnimationSpecUtils.isInfiniteSpec(vectorizedDurationBasedAnimationSpec);
    }
}
