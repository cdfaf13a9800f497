/*
 * Computes a trailing stop line over a list of K-line bars, one value per bar, starting at bar
 * intParam. The starting direction comes from comparing that bar's close with the close six bars
 * earlier. While rising, the line starts at the lowest low of seven bars and moves toward the
 * previous bar's high; while falling, it starts at the highest high and moves toward the previous
 * low. A close crossing the line flips the state, and a new segment opens at the next bar.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

import java.util.Vector;

public class TrailStopCalculator {

	/**
	 * Line values for rising segments; -1 marks bars outside any rising segment.
	 */
	public float[] lowBand = new float[0];
	/**
	 * Line values for both directions; bars before intParam stay at 0.
	 */
	public float[] trailLine = new float[0];
    public float[] highBand = new float[0];
	/**
	 * Index of the first computed bar; it must be at least 6, since bars intParam-6 and k-6 are
	 * read.
	 */
	public int intParam = 6;
	/**
	 * Set to true at the start of every calculate call, including when the input is null or empty.
	 */
	public boolean b4 = false;

	public void calculate(Vector klineList) {
		b4 = true;
		// On null or empty input the three arrays keep the values from any earlier call.
		if (klineList == null || klineList.size() <= 0)
			return;

		lowBand = new float[klineList.size()];
		highBand = new float[klineList.size()];
		for (int m = 0; m < klineList.size(); m++) {
			highBand[m] = -1;
			lowBand[m] = -1;
		}
		trailLine = new float[klineList.size()];

		// With too few bars, both bands stay at -1 and trailLine stays at 0.
		if (klineList.size() <= intParam) {
			return;
		}

		KLine_Unit data0 = (KLine_Unit) klineList.get(intParam);
		KLine_Unit data1_B = (KLine_Unit) klineList.get(intParam - 1);
		KLine_Unit data6_B = (KLine_Unit) klineList.get(intParam - 6);

		boolean b1, b3;

		// acceleration factor: starts at 0.03, grows by 0.03 on each new extreme, capped at 0.3
		float AF = 0.03f;
		int k;
		// initial trend: close compared with the close six bars earlier
		if (data0.m_close > data6_B.m_close) {
			b3 = true;
			k = intParam;

			for (int i = intParam; i < klineList.size(); i++) {
				KLine_Unit data1 = (KLine_Unit) klineList.get(i);
				KLine_Unit data2 = (KLine_Unit) klineList.get(i - 2);

				KLine_Unit data1_hl = (KLine_Unit) klineList.get(i - 1);

				if (b3) {
					float lowValue = data1.m_low;
					KLine_Unit data;

					data = (KLine_Unit) klineList.get(k - 1);
					float temp1 = data.m_low;

					data = (KLine_Unit) klineList.get(k - 2);
					float temp2 = data.m_low;

					data = (KLine_Unit) klineList.get(k - 3);
					float temp3 = data.m_low;
					data = (KLine_Unit) klineList.get(k - 4);
					float temp4 = min(temp3, data.m_low);
					data = (KLine_Unit) klineList.get(k - 5);
					float temp5 = min(temp4, data.m_low);
					data = (KLine_Unit) klineList.get(k - 6);
					lowValue = min(lowValue, min(temp1, min(temp2, min(temp5, data.m_low))));

					// The seven-bar lowest low becomes the line only on a segment's first bar. The
					// next bar moves the line toward the previous high with AF at 0.03 and cannot
					// flip the state. Example: a line of 10.0 and a previous high of 12 give 10 +
					// 0.03 × 2 = 10.06.
					if (i == k) {
						trailLine[i] = lowValue;
						lowBand[i] = lowValue;
						AF = 0.03f;
					} else if (i == k + 1) {
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_high - trailLine[i - 1]);
						lowBand[i] = trailLine[i];
					} else {
						// From a segment's third bar on, AF grows when the previous high beats the
						// high two bars back. For example, at AF 0.06 with a line of 10.06 and a
						// previous high of 12.5, the line becomes 10.06 + 0.06 × 2.44 ≈ 10.21.
						if (data1_hl.m_high > data2.m_high)
							AF += 0.03f;

						if (AF >= 0.3f)
							AF = 0.3f;
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_high - trailLine[i - 1]);
						lowBand[i] = trailLine[i];

						b1 = data1.m_close < trailLine[i];

						// A close below the line ends the rising segment, and the falling segment
						// opens at the next bar with the highest high of seven bars.
						if (b1) {
							k = i + 1;
							b3 = false;
						}
					}
				} else {
					float highValue = data1.m_high;
					KLine_Unit data;
					data = (KLine_Unit) klineList.get(k - 1);
					float temp1 = data.m_high;
					data = (KLine_Unit) klineList.get(k - 2);
					float temp2 = data.m_high;
					data = (KLine_Unit) klineList.get(k - 3);
					float temp3 = data.m_high;
					data = (KLine_Unit) klineList.get(k - 4);
					float temp4 = max(temp3, data.m_high);
					data = (KLine_Unit) klineList.get(k - 5);
					float temp5 = max(temp4, data.m_high);
					data = (KLine_Unit) klineList.get(k - 6);
					highValue = max(highValue, max(temp1, max(temp2, max(temp5, data.m_high))));

					if (i == k) {
						trailLine[i] = highValue;
						highBand[i] = highValue;
						AF = 0.03f;
					} else if (i == k + 1) {
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_low - trailLine[i - 1]);
						highBand[i] = trailLine[i];
					} else {
						// Mirrors the rising rules: AF grows when the previous low falls below the
						// low two bars back, and the line moves down toward the previous low.
						if (data1_hl.m_low < data2.m_low)
							AF = (float) (AF + 0.03);
						if (AF >= 0.3f)
							AF = 0.3f;
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_low - trailLine[i - 1]);
						highBand[i] = trailLine[i];

						b1 = data1.m_close > trailLine[i];

						if (b1) {
							k = i + 1;
							b3 = true;
						}
					}
				}
			}
		} else {
			// Runs the same state machine as the branch above but starts in the falling state, so
			// any change to a state's rules must be made in both branches.
			b3 = false;
			k = intParam;

			for (int i = intParam; i < klineList.size(); i++) {
				KLine_Unit data1 = (KLine_Unit) klineList.get(i);
				KLine_Unit data2 = (KLine_Unit) klineList.get(i - 2);
				KLine_Unit data1_hl = (KLine_Unit) klineList.get(i - 1);

				if (!b3) {
					float highValue = data1.m_high;
					KLine_Unit data;
					data = (KLine_Unit) klineList.get(k - 1);
					float temp1 = data.m_high;
					data = (KLine_Unit) klineList.get(k - 2);
					float temp2 = data.m_high;
					data = (KLine_Unit) klineList.get(k - 3);
					float temp3 = data.m_high;
					data = (KLine_Unit) klineList.get(k - 4);
					float temp4 = max(temp3, data.m_high);
					data = (KLine_Unit) klineList.get(k - 5);
					float temp5 = max(temp4, data.m_high);
					data = (KLine_Unit) klineList.get(k - 6);
					highValue = max(highValue, max(temp1, max(temp2, max(temp5, data.m_high))));

					if (i == k) {
						trailLine[i] = highValue;
						highBand[i] = highValue;
						AF = 0.03f;
					} else if (i == k + 1) {
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_low - trailLine[i - 1]);
						highBand[i] = trailLine[i];
					} else {
						if (data1_hl.m_low < data2.m_low)
							AF = (float) (AF + 0.03);
						if (AF >= 0.3f)
							AF = 0.3f;
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_low - trailLine[i - 1]);
						highBand[i] = trailLine[i];

						b1 = data1.m_close > trailLine[i];

						if (b1) {
							k = i + 1;
							b3 = true;
						}
					}
				} else {
					float lowValue = data1.m_low;
					KLine_Unit data;

					data = (KLine_Unit) klineList.get(k - 1);
					float temp1 = data.m_low;

					data = (KLine_Unit) klineList.get(k - 2);
					float temp2 = data.m_low;

					data = (KLine_Unit) klineList.get(k - 3);
					float temp3 = data.m_low;
					data = (KLine_Unit) klineList.get(k - 4);
					float temp4 = min(temp3, data.m_low);
					data = (KLine_Unit) klineList.get(k - 5);
					float temp5 = min(temp4, data.m_low);
					data = (KLine_Unit) klineList.get(k - 6);
					lowValue = min(lowValue, min(temp1, min(temp2, min(temp5, data.m_low))));

					if (i == k) {
						trailLine[i] = lowValue;
						lowBand[i] = lowValue;
						AF = 0.03f;
					} else if (i == k + 1) {
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_high - trailLine[i - 1]);
						lowBand[i] = trailLine[i];
					} else {
						if (data1_hl.m_high > data2.m_high)
							AF += 0.03f;

						if (AF >= 0.3f)
							AF = 0.3f;
						trailLine[i] = trailLine[i - 1] + AF * (data1_hl.m_high - trailLine[i - 1]);
						lowBand[i] = trailLine[i];

						b1 = data1.m_close < trailLine[i];

						if (b1) {
							k = i + 1;
							b3 = false;
						}
					}
				}
			}
		}
	}

	/**
	 * Thin wrappers over Math.min and Math.max, nested to take the seven-bar extremes.
	 */
	private float min(float param1, float param2) {
		return Math.min(param1, param2);
	}

	private float max(float param1, float param2) {
		return Math.max(param1, param2);
	}

}
