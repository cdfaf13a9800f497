package unnamed;

import java.util.List;

/**
 * BOLL(20, 2) of the closes: the middle is the 20-bar mean, upper and lower lie two standard
 * deviations of the same window above and below it (shorter windows at the start).
 */
public class BollingerCalculator {
    public float[] upper = new float[0];
    public float[] middle = new float[0];
    public float[] lower = new float[0];

    public void calculate(List<PricePoint> prices) {
        int n = prices.size();
        upper = new float[n];
        middle = new float[n];
        lower = new float[n];
        for (int i = 0; i < n; i++) {
            int count = Math.min(i + 1, 20);
            double sum = 0;
            for (int j = i - count + 1; j <= i; j++) {
                sum += prices.get(j).getClose();
            }
            double mean = sum / count;
            double sq = 0;
            for (int j = i - count + 1; j <= i; j++) {
                double diff = prices.get(j).getClose() - mean;
                sq += diff * diff;
            }
            double sd = Math.sqrt(sq / count);
            middle[i] = (float) mean;
            upper[i] = (float) (mean + 2 * sd);
            lower[i] = (float) (mean - 2 * sd);
        }
    }
}
