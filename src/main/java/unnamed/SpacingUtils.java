/*
 * Default spacing for a Compose arrangement: getSpacing forwards to defaultSpacing, which returns
 * 0 dp whatever arrangement is given.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.DpKt;

public abstract class SpacingUtils {
   public static float defaultSpacing(Arrangement.HorizontalOrVertical p) {
      return DpKt.getDp(0.0f);
   }

   public static float getSpacing(Arrangement.HorizontalOrVertical p) {
      return defaultSpacing(p);
   }
}
