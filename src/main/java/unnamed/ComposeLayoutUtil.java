/*
 * Offers a static conversion from a Compose MeasureResult to a Kotlin Function1; its argument is
 * not read.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

import kotlin.jvm.functions.Function1;

public abstract class ComposeLayoutUtil {

    public static Function1 toPlacementFunction(MeasureResult measureResult) {
        // 始终返回 null
        return null;
    }
}
