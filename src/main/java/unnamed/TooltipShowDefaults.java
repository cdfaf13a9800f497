/*
 * Default-argument bridge for TooltipState.show. Bit 1 of mask i substitutes
 * MutatePriority.Default before show is called with the continuation. A non-null obj goes to
 * Unsupported.fail, and the method then returns null.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.material3.TooltipState;

import kotlin.coroutines.Continuation;

public abstract class TooltipShowDefaults {
    public static Object show$default(TooltipState tooltipState, MutatePriority mutatePriority, Continuation continuation, int i, Object obj) {
        if (obj == null) {
            if ((i & 1) != 0) {
                mutatePriority = MutatePriority.Default;
            }
            return tooltipState.show(mutatePriority, continuation);
        }
        Unsupported.fail("Super calls with default arguments not supported in this target, function: show");
        return null;
    }
}
