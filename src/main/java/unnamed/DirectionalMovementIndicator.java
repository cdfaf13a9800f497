/*
 * Computes directional movement series (+DM, −DM, true range, +DI, −DI, DX, ADX) from a Vector of
 * KLine_Unit bars, keeping each series in a public array indexed like the input. calculate runs
 * three stages that share these arrays. computeDirectionalMovement fills the per-bar movement and
 * range arrays. computeDirectionalIndicators averages them into +DI and −DI, and computeDx derives
 * DX and ADX from those. Every average uses the last min(i + 1, periods) bars, so early bars get a
 * shorter window instead of being skipped. Each run reallocates the arrays and discards earlier
 * results.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

import java.util.Vector;

public class DirectionalMovementIndicator {


    /**
     * 计算正向趋向
     */
    public float[] plusDI = new float[0];
    /**
     * 计算负向趋向
     */
    public float[] minusDI = new float[0];
    /**
     * 平均趋向指数
     */
    public float[] adx = new float[0];


    /**
     * 计算正向方向距离
     */
    public float[] plusDM = new float[0];
    /**
     * 计算负向方向距离
     */
    public float[] minusDM = new float[0];
    /**
     * 计算极差
     */
    public float[] trueRange = new float[0];

    /**
     * DX 中间值
     */
    public float[] dx = new float[0];

    /**
     * Must run first: it sizes plusDM, minusDM, trueRange and dx to the input, so an empty Vector
     * leaves all four empty.
     */
    public final void computeDirectionalMovement(Vector kLineUnitArray) {
        plusDM = new float[kLineUnitArray.size()];
        minusDM = new float[kLineUnitArray.size()];
        trueRange = new float[kLineUnitArray.size()];
        dx = new float[kLineUnitArray.size()];

        KLine_Unit currentUnit;

        for (int i = 0; i < kLineUnitArray.size(); i++) {
            currentUnit = (KLine_Unit) kLineUnitArray.get(i);

            float highLowDiff = Math.abs(currentUnit.m_high - currentUnit.m_low);
            float highCloseDiff;
            float lowCloseDiff;

            // From the second bar on, the true range also spans the gap to the previous close.
            // Example: high 10, low 8 and previous close 11 give max(2, 1, 3) = 3. The first bar
            // falls back to high minus low, with both movements 0.
            if (kLineUnitArray.size() > 1 && i >= 1) {
                highCloseDiff = Math.abs(currentUnit.m_high - ((KLine_Unit) (kLineUnitArray.get(i - 1))).m_close);
                lowCloseDiff = Math.abs(currentUnit.m_low - ((KLine_Unit) (kLineUnitArray.get(i - 1))).m_close);
                trueRange[i] = Math.max(Math.max(highLowDiff, highCloseDiff), lowCloseDiff);
            } else {
                trueRange[i] = highLowDiff;
            }

            float plus;
            float minus;

            if (kLineUnitArray.size() > 1 && i >= 1) {
                plus = currentUnit.m_high - ((KLine_Unit) (kLineUnitArray.get(i - 1))).m_high;
                minus = ((KLine_Unit) (kLineUnitArray.get(i - 1))).m_low - currentUnit.m_low;
                plusDM[i] = (plus > 0) ? plus : 0;
                minusDM[i] = (minus > 0) ? minus : 0;
                // Only the larger move is kept. Example: a high that rises by 2 and a low that
                // drops by 1 give +DM 2 and −DM 0. Equal positive moves keep both values, and
                // non-positive moves were already clamped to 0.
                if (plusDM[i] > minusDM[i]) {
                    minusDM[i] = 0;
                } else if (minusDM[i] > plusDM[i]) {
                    plusDM[i] = 0;
                }
            } else {
                plusDM[i] = 0;
                minusDM[i] = 0;
            }
        }
    }

    /**
     * Reads plusDI and minusDI and writes dx and adx, so computeDirectionalIndicators must already
     * have run on the same Vector; otherwise the zero-length arrays throw at the first bar.
     */
    public final void computeDx(Vector kLineUnitArray, int periods) {

        for (int i = 0; i < kLineUnitArray.size(); i++) {
            float plus = plusDM[i];
            float minus = minusDM[i];
        }

        // 计算DX
        for (int i = 0; i < kLineUnitArray.size(); i++) {
            float plus = plusDI[i];
            float minus = minusDI[i];

            // Bars with no directional indication get DX 0 instead of dividing by zero. Example: +DI
            // 3 and −DI 1 give |3−1| / 4 × 100 = 50.
            if ((plus + minus) == 0) {
                dx[i] = 0;
            } else {
                dx[i] = (Math.abs(plus - minus) / (plus + minus)) * 100;
            }
        }

        // 计算ADX
        int count;
        int div;
        float sum;

        for (int i = 0; i < kLineUnitArray.size(); i++) {
            // ADX is the plain mean of the last count DX values. Example: with periods 14, i = 2
            // averages dx[0], dx[1] and dx[2]. A periods value of 0 or less makes count 0, and the
            // float division gives NaN.
            count = Math.min(i + 1, periods);
            sum = 0;

            for (int j = 0; j < count; j++) {
                sum += dx[i - j];
            }

            div = count;
            adx[i] = sum / div;
        }
    }

    public final void computeDirectionalIndicators(Vector kLineUnitArray, int periods) {

        // 计算PDI
        plusDI = new float[kLineUnitArray.size()];
        minusDI = new float[kLineUnitArray.size()];
        adx = new float[kLineUnitArray.size()];
        int count;
        float pdm;
        float mdm;
        float trueRangeSum;
        float trueRangeAvg;

        for (int i = 0; i < kLineUnitArray.size(); i++) {
            count = Math.min(i + 1, periods);
            pdm = 0;
            mdm = 0;
            trueRangeSum = 0;

            for (int j = 0; j < count; j++) {
                pdm += plusDM[i - j];
                mdm += minusDM[i - j];
                trueRangeSum += trueRange[i - j];
            }

            // A window whose true ranges sum to zero gets indicator values of 0; float division
            // would give NaN or Infinity there rather than throw.
            trueRangeAvg = trueRangeSum / count;

            if (trueRangeAvg == 0) {
                plusDI[i] = 0;
                minusDI[i] = 0;
                continue;
            }

            // The window length cancels out, so the result equals the DM sum divided by the
            // true-range sum, times 100. Example: a +DM sum of 6 and a true-range sum of 12 give
            // 50.
            plusDI[i] = ((pdm / count) / trueRangeAvg) * 100;
            minusDI[i] = ((mdm / count) / trueRangeAvg) * 100;
        }
    }

    /**
     * The order is fixed by the data flow, because each stage reads arrays that the previous stage
     * filled.
     */
    public void calculate(Vector kLineUnitArray, int periods) {
        computeDirectionalMovement(kLineUnitArray);
        computeDirectionalIndicators(kLineUnitArray, periods);
        computeDx(kLineUnitArray, periods);
    }
}
