package unnamed;

import androidx.compose.foundation.layout.RowColumnMeasurePolicy;

/**
 * Calls createConstraints with the default value for the boolean argument when its mask bit is set.
 */
public abstract class RowColumnMeasurePolicyDefaults {
    public static long createConstraints_xF2OJ5Q$default(RowColumnMeasurePolicy rowColumnMeasurePolicy, int firstBound, int secondBound, int thirdBound, int fourthBound, boolean flag, int mask, Object marker) {
        // A non-null marker means a super call, which is rejected. 0L is returned only if fail
        // returns.
        if (marker == null) {
            // Bit 16 marks the flag as omitted, so it defaults to false. Other mask bits are
            // ignored.
            if ((mask & 16) != 0) {
                flag = false;
            }
            return rowColumnMeasurePolicy.createConstraints_xF2OJ5Q(firstBound, secondBound, thirdBound, fourthBound, flag);
        }
        Unsupported.fail("Super calls with default arguments not supported in this target, function: createConstraints-xF2OJ5Q");
        return 0L;
    }
}
