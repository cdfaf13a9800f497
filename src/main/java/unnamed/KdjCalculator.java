package unnamed;

import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * KDJ(9, 3, 3) over the bars: RSV from the last nine bars' high and low, K and D smoothed by
 * thirds starting at 50, J = 3K - 2D.
 */
public class KdjCalculator {
    public float[] kValues = new float[0];
    public float[] dValues = new float[0];
    public float[] jValues = new float[0];
    /** How many bars the values cover. */
    public int count;

    public void calculate(List<PricePoint> prices) {
        int n = prices.size();
        count = n;
        kValues = new float[n];
        dValues = new float[n];
        jValues = new float[n];
        float k = 50f;
        float d = 50f;
        for (int i = 0; i < n; i++) {
            double high = prices.get(i).getHigh();
            double low = prices.get(i).getLow();
            for (int j = Math.max(0, i - 8); j < i; j++) {
                high = Math.max(high, prices.get(j).getHigh());
                low = Math.min(low, prices.get(j).getLow());
            }
            float rsv = high == low ? 0f : (float) ((prices.get(i).getClose() - low) / (high - low) * 100);
            k = (2f * k + rsv) / 3f;
            d = (2f * d + k) / 3f;
            kValues[i] = k;
            dValues[i] = d;
            jValues[i] = 3f * k - 2f * d;
        }
    }

    /** KDJ over a time-sharing day: each minute is a bar of its price, high and low. */
    public void calculate(OL_Data data) {
        List<PricePoint> prices = new ArrayList<>();
        for (OL_Unit unit : data.m_units) {
            PricePoint point = new PricePoint();
            point.setClose(unit.m_price);
            point.setHigh(unit.m_hight);
            point.setLow(unit.m_low);
            prices.add(point);
        }
        calculate(prices);
    }
}
