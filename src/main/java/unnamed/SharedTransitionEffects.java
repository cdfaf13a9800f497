/*
 * Builds enter and exit transitions that add no motion of their own, because both start from None,
 * and attach a ContentScaleTransitionEffect with the given scale and alignment. Only content
 * scaling is applied when these are used. The scope parameter is not read.
 */
package unnamed;

import androidx.compose.animation.ContentScaleTransitionEffect;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;

public abstract class SharedTransitionEffects {
    public static EnterTransition createEnterTransition(SharedTransitionScope scope, ContentScale contentScale, Alignment alignment) {
        EnterTransition enterTransition = EnterTransition.Companion.getNone();
        // Both methods wrap the same kind of effect, so enter and exit scale content with
        // identical settings.
        return EnterExitTransitionKt.withEffect(enterTransition, new ContentScaleTransitionEffect(contentScale, alignment));
    }

    public static ExitTransition createExitTransition(SharedTransitionScope scope, ContentScale contentScale, Alignment alignment) {
        ExitTransition exitTransition = ExitTransition.Companion.getNone();
        return EnterExitTransitionKt.withEffect(exitTransition, new ContentScaleTransitionEffect(contentScale, alignment));
    }
}
