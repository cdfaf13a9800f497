/*
 * Reads the value a composition local holds in a persistent composition local map by delegating to
 * the Compose runtime's read function.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMapKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;

public abstract class CompositionLocalReaderKt {

    public static Object readLocal(PersistentCompositionLocalMap map, CompositionLocal local) {
        return CompositionLocalMapKt.read(map, local);
    }

}
