/*
 * Two numeric helpers: a clamped, rounded-up product and a test for mostly vertical movement.
 */
package unnamed;

public abstract class MathUtils {

    /**
     * Non-positive inputs give 0. Otherwise the product is rounded up and capped at
     * Integer.MAX_VALUE; for example, 2.1 × 1.5 = 3.15 gives 4.
     */
    public static int ceilToInt(double base, float multiplier) {
        if (base <= 0 || multiplier <= 0) return 0;
        double value = base * multiplier;
        value = Math.ceil(value);
        if (value >= Integer.MAX_VALUE) {
            value = Integer.MAX_VALUE;
        }
        return (int) value;
    }

    /**
     * True only when |dy| beats both threshold and |dx|; for example, dx=3, dy=-10, threshold 8
     * gives true.
     */
    public static boolean isVerticalDominant(float dx, float dy, int threshold) {
        float xDiff = Math.abs(dx);
        float yDiff = Math.abs(dy);
        return yDiff > threshold && yDiff > xDiff;
    }

}
