/*
 * snapOffset returns defaultOffset unchanged and does not read the provider or the velocity.
 */
package unnamed;

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;

public abstract class SnapOffsetHelper {
   public static float snapOffset(SnapLayoutInfoProvider provider, float velocity, float defaultOffset) {
      return defaultOffset;
   }
}
