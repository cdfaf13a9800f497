package unnamed;

import java.util.List;

/**
 * MACD(12, 26, 9) of the closes: dif = EMA12 - EMA26, dea = EMA9 of dif, macd = 2 * (dif - dea).
 */
public class MacdCalculator {
    public float[] macd = new float[0];
    public float[] dif = new float[0];
    public float[] dea = new float[0];

    public void calculate(List<PricePoint> prices) {
        float[] ema12 = IndicatorCalculator.computeEmaList(prices, 12);
        float[] ema26 = IndicatorCalculator.computeEmaList(prices, 26);
        dif = new float[prices.size()];
        for (int i = 0; i < prices.size(); i++) {
            dif[i] = ema12[i] - ema26[i];
        }
        dea = IndicatorCalculator.computeEma(dif, 9);
        macd = new float[prices.size()];
        for (int i = 0; i < prices.size(); i++) {
            macd[i] = 2f * (dif[i] - dea[i]);
        }
    }
}
