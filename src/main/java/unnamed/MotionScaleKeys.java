/*
 * Returns the MotionDurationScale key for CoroutineContext lookups, whatever scale is passed.
 */
package unnamed;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;

public abstract class MotionScaleKeys {
   public static final CoroutineContext.Key getMotionScaleKey(MotionDurationScale scale) {
      return MotionDurationScale.Key;
   }
}
