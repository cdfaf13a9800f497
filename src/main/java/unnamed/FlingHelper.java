package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * The distance a fling of a given speed travels, and the speed that travels a given distance, by
 * the platform scroller's spline deceleration; NestedScrollLayout hands what is left of a fling on
 * to its inner list with them.
 */
public class FlingHelper {
    private static final float INFLEXION = 0.35f;
    private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);
    private static final float FRICTION = ViewConfiguration.getScrollFriction();
    /** Gravity (m/s^2) in inches, in pixels at the screen's density, with the scroller's tuning. */
    private final float physicalCoeff;

    public FlingHelper(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = 9.80665f * 39.37f * ppi * 0.84f;
    }

    /** Pixels travelled by a fling at this speed (pixels per second). */
    public double getFlingDistance(int velocity) {
        double l = Math.log(INFLEXION * Math.abs(velocity) / (FRICTION * physicalCoeff));
        return FRICTION * physicalCoeff * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l);
    }

    /** The fling speed that travels this many pixels. */
    public int getVelocityByDistance(double distance) {
        double l = Math.log(distance / (FRICTION * physicalCoeff)) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE;
        return Math.abs((int) (Math.exp(l) * FRICTION * physicalCoeff / INFLEXION));
    }
}
