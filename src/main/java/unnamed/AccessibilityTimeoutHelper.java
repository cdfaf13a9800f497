package unnamed;

import androidx.compose.ui.platform.AccessibilityManager;

/**
 * Calls calculateRecommendedTimeoutMillis, using false for every flag whose bit is set in the mask.
 * Super calls with default arguments are not supported.
 */
public abstract class AccessibilityTimeoutHelper {
   /**
    * Bits 2, 4 and 8 force containsIcons, containsText and containsControls to false. For example,
    * mask 6 passes false, false, containsControls. A non-null superMarker is rejected, and 0 is
    * returned if the error call returns.
    */
   public static long calculateRecommendedTimeoutMillisWithDefaults(AccessibilityManager manager, long originalTimeoutMillis,
         boolean containsIcons, boolean containsText, boolean containsControls, int mask, Object superMarker) {
      if (superMarker == null) {
         return manager.calculateRecommendedTimeoutMillis(originalTimeoutMillis,
               (mask & 2) != 0 ? false : containsIcons,
               (mask & 4) != 0 ? false : containsText,
               (mask & 8) != 0 ? false : containsControls);
      }
      Unsupported.fail("Super calls with default arguments not supported in this target, function: calculateRecommendedTimeoutMillis");
      return 0L;
   }
}
