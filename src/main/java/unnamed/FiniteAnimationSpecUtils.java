/*
 * Static helpers over a Compose VectorizedFiniteAnimationSpec: one computes an end velocity
 * through the interface's default implementation, and the other two report every spec as finite.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public abstract class FiniteAnimationSpecUtils {
    /**
     * Despite its name, this returns the end velocity that DefaultImpls.getEndVelocity computes
     * from the start, target and initial velocity.
     */
    public static AnimationVector computeVectorValue(VectorizedFiniteAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return VectorizedFiniteAnimationSpec.DefaultImpls.getEndVelocity(spec, initialValue, targetValue, initialVelocity);
    }

    public static boolean isInfiniteSpec(VectorizedFiniteAnimationSpec spec) {
        return false;
    }

    public static boolean isInfinite(VectorizedFiniteAnimationSpec spec) {
        return isInfiniteSpec(spec);
    }
}
