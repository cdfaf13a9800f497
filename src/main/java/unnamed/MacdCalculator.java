package unnamed;

import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;

import java.util.ArrayList;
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

    /** MACD over a time-sharing day: each minute's price is a close. */
    public void computeFrom(OL_Data data) {
        List<PricePoint> prices = new ArrayList<>();
        for (OL_Unit unit : data.m_units) {
            PricePoint point = new PricePoint();
            point.setClose(unit.m_price);
            prices.add(point);
        }
        calculate(prices);
    }
}
