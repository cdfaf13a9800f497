/*
 * Computes directional movement indicators over a list of KLineEntity bars. calculate first fills
 * the per-bar up and down moves and the true range, then derives +DI and −DI from windowed
 * averages of those, and finally DX and its trailing average ADX. Every result is kept in a public
 * float array with one slot per bar, and each call replaces these arrays. The three steps must run
 * in this order, because computeDi reads the move arrays and also allocates adx, which computeAdx
 * then writes.
 */
package unnamed;

import java.util.List;

public class DirectionalIndexCalculator {

    public float[] plusDI = new float[0];
    public float[] minusDI = new float[0];
    public float[] adx = new float[0];
    public float upMove[] = new float[0];
    public float downMove[] = new float[0];
    public float trueRange[] = new float[0];
    public float dx[] = new float[0];

    /**
     * For each bar after the first, the true range is the largest of high−low, |high−previous
     * close| and |low−previous close|. For example, high 10, low 7 and previous close 12 give
     * max(3, 2, 5) = 5. The first bar uses high−low alone.
     */
    public final void computeMoves(List newData) {
        upMove = new float[newData.size()];
        downMove = new float[newData.size()];
        trueRange = new float[newData.size()];
        dx = new float[newData.size()];
        for (int i = 0; i < newData.size(); i++) {
            KLineEntity point = (KLineEntity) newData.get(i);
            double map = point.getHighPrice();
            float r = (float) Math.abs((Double.valueOf(map) - point.getLowPrice()));

            if (newData.size() > 1 && i >= 1) {
                double tr = Math.max(r, Math.abs(Double.valueOf(point.getHighPrice()) - ((KLineEntity) newData.get(i - 1)).getClosePrice()));
                tr = Math.max(tr, Math.abs(point.getLowPrice() - ((KLineEntity) newData.get(i - 1)).getClosePrice()));
                trueRange[i] = (float) tr;
            } else {
                trueRange[i] = r;
            }

            if (newData.size() > 1 && i >= 1) {
                float upward = ((float) point.getHighPrice() - (float) ((KLineEntity) newData
                        .get(i - 1)).getHighPrice());

                float downwards = ((float) ((KLineEntity) newData.get(i - 1))
                        .getLowPrice() - (float) point.getLowPrice());

                // Only the larger of the up and down moves is kept. For example, a high rising
                // from 8 to 10 and a low rising from 6 to 7 give up 2 and down 0. When the two
                // moves are equal, both are kept.
                upMove[i] = (upward > 0) ? upward : 0;
                downMove[i] = (downwards > 0) ? downwards : 0;

                if (upMove[i] > downMove[i])
                    downMove[i] = 0;
                else if (downMove[i] > upMove[i])
                    upMove[i] = 0;

            } else {
                upMove[i] = 0;
                downMove[i] = 0;
            }
        }
    }

    /**
     * Reads plusDI and minusDI and writes adx, so computeDi must first have sized these arrays for
     * the same list.
     */
    public final void computeAdx(List newData, int N) {
        for (int i = 0; i < newData.size(); i++) {
            float diPlusDiHigh = upMove[i];
            float diPlusDiLow = downMove[i];
        }

        for (int i = 0; i < newData.size(); i++) {
            float up = plusDI[i];
            float down = minusDI[i];
            // DX = |+DI − −DI| / (+DI + −DI) × 100, so +DI 30 and −DI 10 give 50. A zero sum
            // yields 0.
            dx[i] = up + down == 0 ? 0 : (Math.abs(up - down)) / (up + down) * 100;
        }

        for (int i = 0; i < newData.size(); i++) {
            int n = Math.min(i + 1, N);
            float total = 0;
            for (int j = 0; j < n; j++) {
                total += dx[i - j];
            }
            adx[i] = total / n;
        }
    }

    public final void computeDi(List newData, int N) {
        plusDI = new float[newData.size()];
        minusDI = new float[newData.size()];
        adx = new float[newData.size()];

        for (int i = 0; i < newData.size(); i++) {
            // The window shrinks for early bars: with N of 14, bar 2 averages only bars 0 to 2. N
            // is expected to be at least 1, because zero makes n zero and every average NaN.
            int n = Math.min(i + 1, N);
            float diPlusDiHigh = 0;
            float diPlusDiLow = 0;
            float diPlusDiTrueRange = 0;

            for (int j = 0; j < n; j++) {
                diPlusDiHigh += upMove[i - j];
                diPlusDiLow += downMove[i - j];
                diPlusDiTrueRange += trueRange[i - j];
            }

            diPlusDiHigh = diPlusDiHigh / n;
            diPlusDiLow = diPlusDiLow / n;
            diPlusDiTrueRange = diPlusDiTrueRange / n;
            // 处理等于0的情况
            plusDI[i] = diPlusDiTrueRange == 0 ? 0 : (diPlusDiHigh / diPlusDiTrueRange * 100);
            minusDI[i] = diPlusDiTrueRange == 0 ? 0 : (diPlusDiLow / diPlusDiTrueRange * 100);
        }
    }



    public void calculate(List newData, int N) {


        // computeMoves ~ fill upMove downMove trueRange
        computeMoves(newData);

        // computeDi ~ fill plusDI minusDI
        computeDi(newData, N);

        // computeAdx ~ fill adx
        computeAdx(newData, N);
    }
}
