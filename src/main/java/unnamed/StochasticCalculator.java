/*
 * Computes raw stochastic values for a K-line series over 9-bar and 18-bar look-back windows;
 * calculate fills rsv18 and rsv9 from the same input.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

import java.util.Vector;

public class StochasticCalculator {
    
    public float[] rsv9 = new float[0];
    
    public float[] rsv18 = new float[0];

    public final float[] computeRsv(Vector<KLine_Unit> kLineVect, int maxWindow) {
        float[] rsv = new float[kLineVect.size()];

        for (int itx = 0; itx < kLineVect.size(); itx++) {
            // Early bars use a shorter window: bar 3 with maxWindow 9 looks back over 4 bars.
            int min = Math.min(itx + 1, maxWindow);
            float highestHigh = 0f;
            float lowestLow = Float.MAX_VALUE;

            for (int offset = 0; offset < min; offset++) {
                if (kLineVect.get(itx - offset).m_high > highestHigh) {
                    highestHigh = kLineVect.get(itx - offset).m_high;
                }
                if (kLineVect.get(itx - offset).m_low < lowestLow) {
                    lowestLow = kLineVect.get(itx - offset).m_low;
                }
            }

            // A flat range leaves the value at 0; otherwise, e.g. high 12, low 8 and close 11 give
            // 75.
            if (highestHigh != lowestLow) {
                rsv[itx] = (kLineVect.get(itx).m_close - lowestLow) / (highestHigh - lowestLow) * 100f;
            }
        }

        return rsv;
    }

    public void calculate(Vector<KLine_Unit> klineVect) {
        rsv18 = computeRsv(klineVect, 18);
        rsv9 = computeRsv(klineVect, 9);
    }
}
