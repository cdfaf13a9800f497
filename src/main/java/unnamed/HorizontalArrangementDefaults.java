/*
 * Supplies spacing for a horizontal Compose arrangement; both methods ignore the arrangement and
 * return 0 dp.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.DpKt;

public abstract class HorizontalArrangementDefaults {
    
    public static float spacingOf(Arrangement.Horizontal arrangement) {
        return defaultSpacing(arrangement);
    }
    
    public static float defaultSpacing(Arrangement.Horizontal arrangement) {
        return DpKt.getDp(0.0f);
    }
}
