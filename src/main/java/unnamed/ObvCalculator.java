package unnamed;

import java.util.List;

/**
 * OBV: the volume added on a higher close and taken away on a lower one, summed from the first
 * bar; averages is its 30-bar mean.
 */
public class ObvCalculator {
    public float[] obvValues = new float[0];
    public float[] averages = new float[0];

    public void calculate(List<PricePoint> prices) {
        int n = prices.size();
        obvValues = new float[n];
        averages = new float[n];
        double obv = 0;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                double diff = prices.get(i).getClose() - prices.get(i - 1).getClose();
                if (diff > 0) {
                    obv += prices.get(i).getVolume();
                } else if (diff < 0) {
                    obv -= prices.get(i).getVolume();
                }
            }
            obvValues[i] = (float) obv;
            sum += obv;
            if (i >= 30) {
                sum -= obvValues[i - 30];
            }
            averages[i] = (float) (sum / Math.min(i + 1, 30));
        }
    }
}
