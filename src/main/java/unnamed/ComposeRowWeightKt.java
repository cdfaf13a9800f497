/*
 * Applies RowScope.weight using a bit-mask default for the fill flag. A non-null trailing marker
 * object is rejected.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public abstract class ComposeRowWeightKt {
    public static Modifier weight$default(RowScope rowScope, Modifier modifier, float f, boolean z, int i, Object obj) {
        if (obj == null) {
            // bit 1 of the mask: "fill" was not passed, default to true
            if ((i & 2) != 0) {
                z = true;
            }
            return rowScope.weight(modifier, f, z);
        }
        // Reached only with a non-null marker. If Unsupported.fail returns, the caller gets null.
        Unsupported.fail("Super calls with default arguments not supported in this target, function: weight");
        return null;
    }
}
