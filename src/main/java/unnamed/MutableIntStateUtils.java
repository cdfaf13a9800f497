/*
 * Static wrappers over a Compose MutableIntState: reads and writes go to its int accessors or its
 * boxed value.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public abstract class MutableIntStateUtils {
    public static Integer getIntValue(MutableIntState mutableIntState) {
        return mutableIntState.getIntValue();
    }

    public static Object getValue(MutableIntState mutableIntState) {
        return mutableIntState.getValue();
    }

    public static void setIntValue(MutableIntState mutableIntState, int i) {
        mutableIntState.setIntValue(i);
    }

    public static void setValue(MutableIntState mutableIntState, Object num) {
        // Accepts any Number and keeps only intValue, so 2.9 stores 2; a non-Number throws
        // ClassCastException.
        mutableIntState.setValue(((Number) num).intValue());
    }

    public static int readIntValue(MutableIntState mutableIntState) {
        // Unboxes the Integer from getIntValue.
        return getIntValue(mutableIntState);
    }

    public static void writeIntValue(MutableIntState mutableIntState, int i) {
        setIntValue(mutableIntState, i);
    }
}
