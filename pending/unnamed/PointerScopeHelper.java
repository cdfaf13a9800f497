/*
 * Provides static bridges for Compose pointer-input code that takes an AwaitPointerEventScope as
 * first argument. Most methods forward the scope and value unchanged to PointerInputUtils or
 * PointerDimensionUtils, so the conversion itself happens there. Two call chains run a suspending
 * block with the scope as receiver: runInScope goes through invokeFirst to invokeInScope, and
 * runInScopeAgain goes through invokeSecond to invokeInScopeAgain. awaitPointerEventWithDefaults
 * resolves a default PointerEventPass from a bit mask before awaiting the next event. No state is
 * kept between calls.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.unit.DpRect;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class PointerScopeHelper {

    /**
     * Ignores the scope and returns the packed zero Size from Size.Companion, as a raw long rather
     * than a Size object.
     */
    public static long getZeroSize(AwaitPointerEventScope scope) {
        return Size.Companion.getZero_NH_jbRc();
    }

    /**
     * First hop of the runInScope chain; delayMs and cont are passed through unchanged to
     * invokeInScope.
     */
    public static Object invokeFirst(AwaitPointerEventScope scope, long delayMs,
            Function2<? super AwaitPointerEventScope, ? super Continuation<?>, ?> block,
            Continuation<Object> cont) {
        return invokeInScope(scope, delayMs, block, cont);
    }

    public static long getZeroSizeValue(AwaitPointerEventScope scope) {
        return getZeroSize(scope);
    }

    /**
     * First hop of the runInScopeAgain chain, parallel to invokeFirst but ending in
     * invokeInScopeAgain.
     */
    public static Object invokeSecond(AwaitPointerEventScope scope, long delayMs,
            Function2<? super AwaitPointerEventScope, ? super Continuation<?>, ?> block,
            Continuation<Object> cont) {
        return invokeInScopeAgain(scope, delayMs, block, cont);
    }

    public static int toIntSize(AwaitPointerEventScope scope, long size) {
        return PointerInputUtils.toIntSize(scope, size);
    }

    public static int toIntFromFloat(AwaitPointerEventScope scope, float value) {
        return PointerInputUtils.toIntFromFloat(scope, value);
    }

    public static float toFloatFromSize(AwaitPointerEventScope scope, long size) {
        return PointerDimensionUtils.toFloatFromSize(scope, size);
    }

    public static float toDpFromFloat(AwaitPointerEventScope scope, float value) {
        return PointerInputUtils.toDpFromFloat(scope, value);
    }

    public static Object runInScope(AwaitPointerEventScope scope, long delayMs,
            Function2<? super AwaitPointerEventScope, ? super Continuation<?>, ?> block,
            Continuation<Object> cont) {
        return invokeFirst(scope, delayMs, block, cont);
    }

    public static Object runInScopeAgain(AwaitPointerEventScope scope, long delayMs,
            Function2<? super AwaitPointerEventScope, ? super Continuation<?>, ?> block,
            Continuation<Object> cont) {
        return invokeSecond(scope, delayMs, block, cont);
    }

    public static float toDpFromInt(AwaitPointerEventScope scope, int value) {
        return PointerInputUtils.toDpFromInt(scope, value);
    }

    public static long toDpSize(AwaitPointerEventScope scope, long value) {
        return PointerInputUtils.toDpSize(scope, value);
    }

    public static float toFloatFromPacked(AwaitPointerEventScope scope, long packed) {
        return PointerInputUtils.toFloatFromPacked(scope, packed);
    }

    public static float toPxFromFloat(AwaitPointerEventScope scope, float value) {
        return PointerInputUtils.toPxFromFloat(scope, value);
    }

    public static Rect toRectFromDp(AwaitPointerEventScope scope, DpRect value) {
        return PointerInputUtils.toRectFromDp(scope, value);
    }

    public static long toPackedSize(AwaitPointerEventScope scope, long packed) {
        return PointerInputUtils.toPackedSize(scope, packed);
    }

    public static long toPackedFromFloat(AwaitPointerEventScope scope, float value) {
        return PointerDimensionUtils.toPackedFromFloat(scope, value);
    }

    public static long toPackedDp(AwaitPointerEventScope scope, float value) {
        return PointerInputUtils.toPackedDp(scope, value);
    }

    // 默认参数的桥接：mask 第 1 位表示使用默认的 PointerEventPass.Main
    public static Object awaitPointerEventWithDefaults(AwaitPointerEventScope scope,
            PointerEventPass pass, Continuation<Object> cont, int mask, Object defaultsMarker) {
        // A null marker is the ordinary default-argument call; a non-null marker means a super
        // call, which is rejected below.
        if (defaultsMarker == null) {
            // Bit 1 set means the caller left pass unspecified. For example, mask 1 turns any
            // given pass into PointerEventPass.Main, while mask 0 keeps the caller's pass.
            if ((mask & 1) != 0) {
                pass = PointerEventPass.Main;
            }
            return scope.awaitPointerEvent(pass, cont);
        }
        // Null is returned only if the fail call comes back normally.
        Unsupported.fail("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        return null;
    }

    public static long toIntFromInt(AwaitPointerEventScope scope, int value) {
        return PointerInputUtils.toIntFromInt(scope, value);
    }

    /**
     * Runs block with scope as receiver and cont as its continuation, returning whatever the block
     * returns, which under Kotlin's coroutine convention may be the suspension marker rather than
     * a final value.
     */
    public static Object invokeInScope(AwaitPointerEventScope scope, long delayMs,
            Function2<? super AwaitPointerEventScope, ? super Continuation<?>, ?> block,
            Continuation<Object> cont) {
        return block.invoke(scope, cont);
    }

    /**
     * Same behaviour as invokeInScope, reached through invokeSecond.
     */
    public static Object invokeInScopeAgain(AwaitPointerEventScope scope, long delayMs,
            Function2<? super AwaitPointerEventScope, ? super Continuation<?>, ?> block,
            Continuation<Object> cont) {
        return block.invoke(scope, cont);
    }
}
