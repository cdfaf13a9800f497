package unnamed;

/**
 * Exponential smoothing of a series over a period: each value moves 2 / (period + 1) of the way
 * from the previous smoothed value to the new one.
 */
public class Smoothing {

    public static float[] smooth(float[] data, int period) {
        float[] out = new float[data.length];
        float alpha = 2f / (Math.max(1, period) + 1);
        for (int i = 0; i < data.length; i++) {
            out[i] = i == 0 ? data[0] : out[i - 1] + alpha * (data[i] - out[i - 1]);
        }
        return out;
    }
}
