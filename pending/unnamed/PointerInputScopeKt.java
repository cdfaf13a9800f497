/*
 * Static helpers that take a PointerInputScope as an explicit receiver: most unit conversions
 * forward unchanged to PointerInputUtils, two of them go to PointerDimensionUtils, and a few
 * members return fixed values without reading the receiver. The Default-suffixed methods forward
 * to their plain counterparts, so changing getZeroSize, isFalse or setNoop also changes
 * getDefaultSize, isFalseDefault or setNoopDefault.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.DpRect;

public abstract class PointerInputScopeKt {
    public static long getZeroSize(PointerInputScope receiver) {
        // Returns Compose's zero Size in its packed long form; the receiver is ignored.
        return Size.Companion.getZero_NH_jbRc();
    }

    public static boolean isFalse(PointerInputScope receiver) {
        return false;
    }

    /**
     * Has an empty body: both the receiver and the value are discarded, so a later isFalse call
     * still returns false.
     */
    public static void setNoop(PointerInputScope receiver, boolean value) {
    }

    public static long getDefaultSize(PointerInputScope receiver) {
        return getZeroSize(receiver);
    }

    public static boolean isFalseDefault(PointerInputScope receiver) {
        return isFalse(receiver);
    }

    /**
     * The long argument is passed through unchanged; how it is read and how it is rounded are
     * decided in PointerInputUtils.
     */
    public static int roundTextUnitToPx(PointerInputScope receiver, long j) {
        return PointerInputUtils.roundTextUnitToPx(receiver, j);
    }

    public static int roundDpToPx(PointerInputScope receiver, float f) {
        return PointerInputUtils.roundDpToPx(receiver, f);
    }

    public static void setNoopDefault(PointerInputScope receiver, boolean value) {
        setNoop(receiver, value);
    }

    public static float textUnitToDp(PointerInputScope receiver, long j) {
        return PointerDimensionUtils.textUnitToDp(receiver, j);
    }

    public static float floatToDp(PointerInputScope receiver, float f) {
        return PointerInputUtils.floatToDp(receiver, f);
    }

    public static float intToDp(PointerInputScope receiver, int i) {
        return PointerInputUtils.intToDp(receiver, i);
    }

    /**
     * Both the argument and the result are packed long values; this method adds no conversion of
     * its own.
     */
    public static long sizeToDpSize(PointerInputScope receiver, long j) {
        return PointerInputUtils.sizeToDpSize(receiver, j);
    }

    public static float textUnitToPx(PointerInputScope receiver, long j) {
        return PointerInputUtils.textUnitToPx(receiver, j);
    }

    public static float dpToPx(PointerInputScope receiver, float f) {
        return PointerInputUtils.dpToPx(receiver, f);
    }

    public static Rect toRect(PointerInputScope receiver, DpRect dpRect) {
        return PointerInputUtils.toRect(receiver, dpRect);
    }

    public static long dpSizeToSize(PointerInputScope receiver, long j) {
        return PointerInputUtils.dpSizeToSize(receiver, j);
    }

    public static long dpToSp(PointerInputScope receiver, float f) {
        return PointerDimensionUtils.dpToSp(receiver, f);
    }

    public static long floatToSp(PointerInputScope receiver, float f) {
        return PointerInputUtils.floatToSp(receiver, f);
    }

    public static long intToSp(PointerInputScope receiver, int i) {
        return PointerInputUtils.intToSp(receiver, i);
    }
}
