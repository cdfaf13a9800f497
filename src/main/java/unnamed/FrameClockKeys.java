/*
 * Returns the MonotonicFrameClock coroutine-context key whatever clock is passed; the static block
 * only reads that key.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

public abstract class FrameClockKeys {
   static {
      MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
   }

   public static CoroutineContext.Key getDefaultKey(MonotonicFrameClock clock) {
      return getKey(clock);
   }

   public static CoroutineContext.Key getKey(MonotonicFrameClock clock) {
      return MonotonicFrameClock.Key;
   }
}
