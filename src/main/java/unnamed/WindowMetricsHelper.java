/*
 * Gives access to the AndroidX WindowMetricsCalculator through its companion's getOrCreate.
 */
package unnamed;

import androidx.window.layout.WindowMetricsCalculator;

public abstract class WindowMetricsHelper {

   static {
      WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;
   }

   public static WindowMetricsCalculator getInstance() {
      return WindowMetricsCalculator.Companion.getOrCreate();
   }
}
