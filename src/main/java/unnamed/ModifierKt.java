/*
 * Joins two Compose modifiers, and returns the outer one alone when the inner one is the empty
 * Modifier companion.
 */
package unnamed;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public abstract class ModifierKt {
    static {
        Modifier.Companion companion = Modifier.Companion;
    }

    public static Modifier combine(Modifier outer, Modifier inner) {
        return inner == Modifier.Companion ? outer : new CombinedModifier(outer, inner);
    }

    /**
     * Gives the same result as combine; it only forwards.
     */
    public static Modifier combineOrdered(Modifier outer, Modifier inner) {
        return combine(outer, inner);
    }
}
