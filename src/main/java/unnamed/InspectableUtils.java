/*
 * Static default inspection data for a Compose InspectableValue: an empty element sequence, a null
 * name fallback and a null value override.
 */
package unnamed;

import androidx.compose.ui.platform.InspectableValue;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class InspectableUtils {
   public static Sequence defaultInspectableElements(InspectableValue inspectable) {
      return SequencesKt.emptySequence();
   }

   public static String defaultNameFallback(InspectableValue inspectable) {
      return null;
   }

   public static Object defaultValueOverride(InspectableValue inspectable) {
      return null;
   }

   /**
    * Each get method simply forwards to its matching default method.
    */
   public static Sequence getInspectableElements(InspectableValue p) {
      return defaultInspectableElements(p);
   }

   public static String getNameFallback(InspectableValue p) {
      return defaultNameFallback(p);
   }

   public static Object getValueOverride(InspectableValue p) {
      return defaultValueOverride(p);
   }
}
