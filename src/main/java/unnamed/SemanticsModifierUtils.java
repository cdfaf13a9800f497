/*
 * Lets a Java implementation of SemanticsModifier fill in its interface methods by forwarding here
 * and passing itself as the first argument. all, any, foldIn, foldOut and then go straight to
 * Compose's Modifier defaults; only the id is decided in this class.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Static default implementations for SemanticsModifier, delegating to the element and modifier defaults (Modifier.Element.DefaultImpls, Modifier.DefaultImpls). */
public abstract class SemanticsModifierUtils {

    /**
     * Ignores the modifier and returns -1 for every input.
     */
    public static int defaultId(SemanticsModifier modifier) {
        return -1;
    }

    public static boolean all(SemanticsModifier modifier, Function1 predicate) {
        return Modifier.Element.DefaultImpls.all(modifier, predicate);
    }

    public static boolean any(SemanticsModifier modifier, Function1 predicate) {
        return Modifier.Element.DefaultImpls.any(modifier, predicate);
    }

    public static Object foldIn(SemanticsModifier modifier, Object initial, Function2 operation) {
        return Modifier.Element.DefaultImpls.foldIn(modifier, initial, operation);
    }

    public static Object foldOut(SemanticsModifier modifier, Object initial, Function2 operation) {
        return Modifier.Element.DefaultImpls.foldOut(modifier, initial, operation);
    }

    public static int getId(SemanticsModifier modifier) {
        // getId goes through defaultId, so a change to defaultId changes every getId result.
        return defaultId(modifier);
    }

    public static Modifier then(SemanticsModifier modifier, Modifier other) {
        return Modifier.DefaultImpls.then(modifier, other);
    }
}
