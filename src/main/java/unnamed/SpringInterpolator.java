/*
 * Interpolator built on easeOut, which multiplies the input by eight and joins two exponential
 * pieces at a stretched input of 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    /**
     * scale maps easeOut(1) to 1. offset takes up any float rounding left over and is added only
     * to positive results, so an input of 0 still gives 0.
     */
    public static final float scale = 1.0F / easeOut(1.0F);
    public static final float offset = 1.0F - (scale * easeOut(1.0F));

    public static float easeOut(float input) {
        float v = 8.0F;
        input = input * v;
        // 0.63212055 = 1 - 1/e, 0.36787945 = 1/e: both parts meet at input 1
        return input < 1.0F ? input - (1.0F - (float) Math.exp((double) (-input))) : (1.0F - (float) Math.exp((double) (1.0F - input))) * 0.63212055F + 0.36787945F;
    }

    @Override
    public float getInterpolation(float input) {
        input = scale * easeOut(input);
        if (input > 0.0F)
            input += offset;
        return input;
    }
}
