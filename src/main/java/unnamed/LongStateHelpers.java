/*
 * Static pass-throughs to a Compose MutableLongState: boxed and unboxed reads, long and Object
 * writes, and delegate-style getter and setter that route through the first long read and write.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

/**
 * Static accessors for reading and writing a {@link MutableLongState}.
 */
public abstract class LongStateHelpers {
    /**
     * The primitive from getLongValue is autoboxed here, and getDelegatedLongValue unboxes it
     * again.
     */
    public static Long boxedLongValue(MutableLongState state) {
        return state.getLongValue();
    }

    public static Object stateValue(MutableLongState state) {
        return state.getValue();
    }

    public static void setLongValue(MutableLongState state, long value) {
        state.setLongValue(value);
    }

    public static void setStateValue(MutableLongState state, Object value) {
        // Any Number is accepted and cut by longValue, so 2.9 is stored as 2; a non-Number value
        // throws ClassCastException.
        state.setValue(((Number) value).longValue());
    }

    public static long getDelegatedLongValue(MutableLongState state) {
        return boxedLongValue(state);
    }

    public static void setDelegatedLongValue(MutableLongState state, long value) {
        setLongValue(state, value);
    }
}
