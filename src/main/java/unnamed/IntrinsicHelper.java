/*
 * Reports that intrinsic measurement is unsupported by returning false for any scope.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

public abstract class IntrinsicHelper {

    public static boolean supportsIntrinsics(IntrinsicMeasureScope measureScope) {
        return false;
    }
}
