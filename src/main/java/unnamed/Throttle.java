/*
 * Detects repeated taps by keeping the last accepted key and time in static state shared by all
 * callers.
 */
package unnamed;

public abstract class Throttle {
    public static long lastTimeMillis;
    public static long intervalMillis = 1000L;
    public static int lastKey = -1;

    public static boolean isRepeatDefault() {
        return isRepeatWithin(-1, intervalMillis);
    }

    public static boolean isRepeatClick(int key) {
        return isRepeatWithin(key, intervalMillis);
    }

    public static boolean isRepeatWithin(int key, long interval) {
        long now = System.currentTimeMillis();
        long delta = Math.abs(now - lastTimeMillis);
        // It is a repeat only for the same key, after an earlier accepted call, within the
        // interval; a repeat does not refresh the timestamp.
        if (lastKey == key && lastTimeMillis > 0L && delta < interval) {
            return true;
        }
        lastTimeMillis = now;
        lastKey = key;
        return false;
    }
}
