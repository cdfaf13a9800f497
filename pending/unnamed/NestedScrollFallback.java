/*
 * Static fallbacks for NestedScrollConnection callbacks that ignore every argument. Scroll
 * callbacks return the packed zero Offset, and fling callbacks return a zero Velocity boxed as
 * Object. Each default* method forwards to its on* counterpart, and the two fling callbacks
 * forward once more to zeroPostFlingVelocity or zeroPreFlingVelocity.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

/**
 * Default {@link NestedScrollConnection} callbacks: nothing is consumed.
 */
public abstract class NestedScrollFallback {
    /**
     * The Continuation is never used: returning the boxed value directly means the suspend call
     * completes at once without suspending.
     */
    public static Object onPostFling(NestedScrollConnection connection, long consumed, long available, Continuation continuation) {
        return zeroPostFlingVelocity(connection, consumed, available, continuation);
    }

    /**
     * Returns zero whatever consumed, available or source hold.
     */
    public static long onPostScroll(NestedScrollConnection connection, long consumed, long available, int source) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    public static Object onPreFling(NestedScrollConnection connection, long available, Continuation continuation) {
        return zeroPreFlingVelocity(connection, available, continuation);
    }

    public static long onPreScroll(NestedScrollConnection connection, long available, int source) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    /**
     * The default* methods only forward, so changing an on* method also changes the matching
     * default* result.
     */
    public static Object defaultOnPostFling(NestedScrollConnection connection, long consumed, long available, Continuation continuation) {
        return onPostFling(connection, consumed, available, continuation);
    }

    public static long defaultOnPostScroll(NestedScrollConnection connection, long consumed, long available, int source) {
        return onPostScroll(connection, consumed, available, source);
    }

    public static Object defaultOnPreFling(NestedScrollConnection connection, long available, Continuation continuation) {
        return onPreFling(connection, available, continuation);
    }

    public static long defaultOnPreScroll(NestedScrollConnection connection, long available, int source) {
        return onPreScroll(connection, available, source);
    }

    /**
     * Velocity is a value class carried as a long, so box_impl wraps it for the Object return that
     * a suspend signature needs.
     */
    public static Object zeroPostFlingVelocity(NestedScrollConnection connection, long consumed, long available, Continuation continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    public static Object zeroPreFlingVelocity(NestedScrollConnection connection, long available, Continuation continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }
}
