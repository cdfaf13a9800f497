/*
 * Exposes the coroutine context key of the infinite animation policy.
 */
package unnamed;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;

import kotlin.coroutines.CoroutineContext;

public abstract class AnimationPolicyKt {
    static {
        InfiniteAnimationPolicy.Key key = InfiniteAnimationPolicy.Key;
    }

    /**
     * Returns the shared companion key whatever policy is passed, so even a null argument gives
     * the same key.
     */
    public static CoroutineContext.Key getPolicyKey(InfiniteAnimationPolicy infiniteAnimationPolicy) {
        return InfiniteAnimationPolicy.Key;
    }

    public static CoroutineContext.Key getDefaultPolicyKey(InfiniteAnimationPolicy policy) {
        return getPolicyKey(policy);
    }

}
