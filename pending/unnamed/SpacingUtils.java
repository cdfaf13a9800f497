package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class SpacingUtils {
   /**
    * Always zero dp; the arrangement argument is never read.
    */
   public static float defaultSpacing(Arrangement.HorizontalOrVertical p) {
      return Dp.constructor_impl(0.0F);
   }

   public static float getSpacing(Arrangement.HorizontalOrVertical p) {
      return defaultSpacing(p);
   }
}
