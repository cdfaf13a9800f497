package unnamed;

import java.util.List;

/**
 * VR(26): over the last 26 bars, (volume of rising bars + half the flat ones) against (volume of
 * falling bars + half the flat ones), times 100; averages is its 6-bar mean.
 */
public class VolumeRatioCalculator {
    public float[] ratios = new float[0];
    public float[] averages = new float[0];

    public void calculate(List<PricePoint> prices) {
        int n = prices.size();
        ratios = new float[n];
        averages = new float[n];
        for (int i = 0; i < n; i++) {
            double up = 0;
            double down = 0;
            double flat = 0;
            for (int j = Math.max(1, i - 25); j <= i; j++) {
                double diff = prices.get(j).getClose() - prices.get(j - 1).getClose();
                double volume = prices.get(j).getVolume();
                if (diff > 0) {
                    up += volume;
                } else if (diff < 0) {
                    down += volume;
                } else {
                    flat += volume;
                }
            }
            double below = down + flat / 2;
            ratios[i] = below == 0 ? 0f : (float) ((up + flat / 2) / below * 100);
            double sum = 0;
            int count = Math.min(i + 1, 6);
            for (int j = i - count + 1; j <= i; j++) {
                sum += ratios[j];
            }
            averages[i] = (float) (sum / count);
        }
    }
}
