/*
 * getMeasuredData ignores its Measured argument and always returns null.
 */
package unnamed;

import androidx.compose.ui.layout.Measured;

public abstract class MeasuredHelper {
    public static Object getMeasuredData(Measured measured) { return null; }
}
