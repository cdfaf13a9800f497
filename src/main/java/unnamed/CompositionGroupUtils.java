/*
 * Static helpers over Compose tooling groups. findGroup delegates to the group's own find, and
 * each Compat method forwards to its plain counterpart, so both names always give the same result.
 */
package unnamed;

import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionGroupUtils {
    /**
     * Returns 0 for any group, and getKeyCompat passes that value on unchanged.
     */
    public static int getKey(CompositionGroup compositionGroup) {
        return 0;
    }

    public static int getSize(CompositionGroup compositionGroup) {
        return 0;
    }

    public static Object getData(CompositionGroup compositionGroup) {
        return null;
    }

    /**
     * Calls find directly on the argument, so a null group throws NullPointerException.
     */
    public static CompositionGroup findGroup(CompositionGroup compositionGroup, Object obj) {
        return compositionGroup.find(obj);
    }

    public static int getKeyCompat(CompositionGroup compositionGroup) {
        return getKey(compositionGroup);
    }

    public static int getSizeCompat(CompositionGroup compositionGroup) {
        return getSize(compositionGroup);
    }

    public static Object getDataCompat(CompositionGroup compositionGroup) {
        return getData(compositionGroup);
    }
}
