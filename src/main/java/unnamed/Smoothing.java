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

    /**
     * Simple moving average of the first count values over a window of period values; the first
     * bars average what there is so far (1, 2, 3 over 2 give 1, 1.5, 2.5).
     */
    public static float[] movingAverage(float[] data, int count, int period) {
        float[] out = new float[count];
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            sum += data[i];
            if (i >= period) {
                sum -= data[i - period];
            }
            out[i] = sum / Math.min(i + 1, period);
        }
        return out;
    }
}
