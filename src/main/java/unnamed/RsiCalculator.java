/*
 * Both methods build the per-bar close changes first. calculateRsi smooths them in this class;
 * calculateRsiLines hands them to IndicatorCalculator. Each call replaces its three arrays, and
 * each array has as many entries as there are prices.
 */
package unnamed;

import java.util.List;

/**
 * RSI(6, 12, 24) of the closes: calculateRsi smooths the gains and losses (Wilder), and
 * calculateRsiLines gives the same periods over plain windows of changes.
 */
public class RsiCalculator {
    public float[] rsiShort = new float[0];
    public float[] rsiMiddle = new float[0];
    public float[] rsiLong = new float[0];
    public float[] lineShort = new float[0];
    public float[] lineMiddle = new float[0];
    public float[] lineLong = new float[0];

    public void calculateRsi(List<PricePoint> prices) {
        float[] changes = changes(prices);
        rsiShort = smoothed(changes, 6);
        rsiMiddle = smoothed(changes, 12);
        rsiLong = smoothed(changes, 24);
    }

    public void calculateRsiLines(List<PricePoint> prices) {
        float[] changes = changes(prices);
        IndicatorCalculator calculator = IndicatorCalculator.getInstance();
        lineShort = calculator.computeRsi(changes, changes.length, 6);
        lineMiddle = calculator.computeRsi(changes, changes.length, 12);
        lineLong = calculator.computeRsi(changes, changes.length, 24);
    }

    private static float[] changes(List<PricePoint> prices) {
        // changes[0] stays 0 because the first bar has no previous close. An empty list gives
        // empty arrays.
        float[] changes = new float[prices.size()];
        for (int i = 1; i < prices.size(); i++) {
            changes[i] = (float) (prices.get(i).getClose() - prices.get(i - 1).getClose());
        }
        return changes;
    }

    private static float[] smoothed(float[] changes, int period) {
        float[] r = new float[changes.length];
        float gain = 0f;
        float loss = 0f;
        for (int i = 0; i < changes.length; i++) {
            // Wilder averaging from zero. With period 6, a first change of 0 keeps gain and loss
            // at 0. A next change of +6 makes gain (0*5+6)/6 = 1 while loss stays 0.
            gain = (gain * (period - 1) + Math.max(changes[i], 0f)) / period;
            loss = (loss * (period - 1) + Math.max(-changes[i], 0f)) / period;
            // No gain and no loss gives 50, and gains only give 100. Otherwise the value is 100 -
            // 100/(1 + gain/loss); for example, gain 1 and loss 1 give 50.
            r[i] = loss == 0f ? (gain == 0f ? 50f : 100f) : 100f - 100f / (1f + gain / loss);
        }
        return r;
    }
}
