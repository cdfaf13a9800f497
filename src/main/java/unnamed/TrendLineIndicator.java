/*
 * Computes a trailing stop line over bars that alternates between a rising phase, where the line
 * sits under price and is copied to lowerLine, and a falling phase, where it sits above price and
 * is copied to upperLine. From index lookback on, each bar moves trailLine toward the previous
 * bar's high or low by an acceleration factor. A close that crosses the line flips the phase, and
 * the next bar restarts the line at the extreme of the last four bars. Results stay in the public
 * arrays for the caller to read.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

import java.util.Vector;

public class TrendLineIndicator {
    public float[] lowerLine = new float[0];
    /**
     * The window reads offsets 1 to 3 before the start index, so a value below 3 would index
     * before the first bar.
     */
    public int lookback = 3;
    /**
     * Set on every call, even when the input is null or empty and the arrays keep their previous
     * contents.
     */
    public boolean calculated = false;
    public float[] upperLine = new float[0];
    public float[] trailLine = new float[0];

    public void calculate(Vector vector) {
        this.calculated = true;
        if (vector != null && vector.size() > 0) {
            // Entries that no phase writes stay -1.
            this.lowerLine = new float[vector.size()];
            this.upperLine = new float[vector.size()];
            for (int i = 0; i < vector.size(); i++) {
                this.upperLine[i] = -1.0f;
                this.lowerLine[i] = -1.0f;
            }
            // Entries before index lookback are never written and stay zero.
            this.trailLine = new float[vector.size()];
            // At least lookback + 1 bars, which is 4 by default, are needed; with fewer, upperLine
            // and lowerLine stay all -1 and trailLine stays all zero.
            if (vector.size() > this.lookback) {
                KLine_Unit current = (KLine_Unit) vector.get(this.lookback);
                KLine_Unit back1 = (KLine_Unit) vector.get(this.lookback - 1);
                KLine_Unit back2 = (KLine_Unit) vector.get(this.lookback - 2);
                KLine_Unit back3 = (KLine_Unit) vector.get(this.lookback - 3);
                // The first phase is rising if the close at index lookback is above the close
                // three bars earlier; otherwise, including on a tie, it is falling.
                if (current.m_close > back3.m_close) {
                    boolean rising = true;
                    int start = this.lookback;
                    float factor = 0.02f;
                    for (int index = this.lookback; index < vector.size(); index++) {
                        if (rising) {
                            // The lowest low of the four bars ending at start; it is used only
                            // when index equals start, where it seeds the line.
                            float min = Math.min(((KLine_Unit) vector.get(start)).m_low, Math.min(((KLine_Unit) vector.get(start - 1)).m_low, Math.min(((KLine_Unit) vector.get(start - 2)).m_low, ((KLine_Unit) vector.get(start - 3)).m_low)));
                            if (index != start) {
                                int prev = index - 1;
                                // On the first bar after a restart, the line moves with factor
                                // 0.02 and has no cross check, so a flip can happen no earlier
                                // than start + 2.
                                if (index == start + 1) {
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_high - this.trailLine[prev]) * factor;
                                    this.lowerLine[index] = this.trailLine[index];
                                } else {
                                    // The acceleration factor grows on each new high, capped at 0.2.
                                    if (((KLine_Unit) vector.get(prev)).m_high > ((KLine_Unit) vector.get(index - 2)).m_high) {
                                        factor += 0.02f;
                                    }
                                    if (factor >= 0.2f) {
                                        factor = 0.2f;
                                    }
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_high - this.trailLine[prev]) * factor;
                                    this.lowerLine[index] = this.trailLine[index];
                                    // A close below the line ends the rising phase. start moves
                                    // past this bar, so the next step takes its falling window
                                    // over bars index - 2 to index + 1.
                                    if (((KLine_Unit) vector.get(index)).m_close < this.trailLine[index]) {
                                        start = index + 1;
                                        rising = false;
                                    }
                                }
                            } else {
                                // On the restart bar, the line is set to the window extreme and
                                // the factor is reset, so each phase begins at 0.02.
                                this.trailLine[index] = min;
                                this.lowerLine[index] = min;
                                factor = 0.02f;
                            }
                        } else {
                            // The falling half mirrors the rising one: the line starts at the
                            // highest high of the window and moves down toward the previous bar's
                            // low.
                            float max = Math.max(((KLine_Unit) vector.get(start)).m_high, Math.max(((KLine_Unit) vector.get(start - 1)).m_high, Math.max(((KLine_Unit) vector.get(start - 2)).m_high, ((KLine_Unit) vector.get(start - 3)).m_high)));
                            if (index != start) {
                                int prev = index - 1;
                                if (index == start + 1) {
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_low - this.trailLine[prev]) * factor;
                                    this.upperLine[index] = this.trailLine[index];
                                } else {
                                    // The acceleration factor grows on each new low, capped at 0.2.
                                    if (((KLine_Unit) vector.get(prev)).m_low < ((KLine_Unit) vector.get(index - 2)).m_low) {
                                        factor = (float) (factor + 0.02d);
                                    }
                                    if (factor >= 0.2f) {
                                        factor = 0.2f;
                                    }
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_low - this.trailLine[prev]) * factor;
                                    this.upperLine[index] = this.trailLine[index];
                                    // A close above the line flips back to rising, restarting at
                                    // the next bar.
                                    if (((KLine_Unit) vector.get(index)).m_close > this.trailLine[index]) {
                                        start = index + 1;
                                        rising = true;
                                    }
                                }
                            } else {
                                this.trailLine[index] = max;
                                this.upperLine[index] = max;
                                factor = 0.02f;
                            }
                        }
                    }
                } else {
                    // Runs the same two-phase walk with the phases in the opposite order; here
                    // falling being true corresponds to rising being false in the first branch.
                    boolean falling = true;
                    int start = this.lookback;
                    float factor = 0.02f;
                    for (int index = this.lookback; index < vector.size(); index++) {
                        if (falling) {
                            float max = Math.max(((KLine_Unit) vector.get(start)).m_high, Math.max(((KLine_Unit) vector.get(start - 1)).m_high, Math.max(((KLine_Unit) vector.get(start - 2)).m_high, ((KLine_Unit) vector.get(start - 3)).m_high)));
                            if (index != start) {
                                int prev = index - 1;
                                if (index == start + 1) {
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_low - this.trailLine[prev]) * factor;
                                    this.upperLine[index] = this.trailLine[index];
                                } else {
                                    if (((KLine_Unit) vector.get(prev)).m_low < ((KLine_Unit) vector.get(index - 2)).m_low) {
                                        factor = (float) (factor + 0.02d);
                                    }
                                    if (factor >= 0.2f) {
                                        factor = 0.2f;
                                    }
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_low - this.trailLine[prev]) * factor;
                                    this.upperLine[index] = this.trailLine[index];
                                    // A close above the line switches to the rising half, which
                                    // writes lowerLine from the next bar.
                                    if (((KLine_Unit) vector.get(index)).m_close > this.trailLine[index]) {
                                        start = index + 1;
                                        falling = false;
                                    }
                                }
                            } else {
                                // The falling half is seeded at the highest high of the four-bar
                                // window.
                                this.trailLine[index] = max;
                                this.upperLine[index] = max;
                                factor = 0.02f;
                            }
                        } else {
                            float min = Math.min(((KLine_Unit) vector.get(start)).m_low, Math.min(((KLine_Unit) vector.get(start - 1)).m_low, Math.min(((KLine_Unit) vector.get(start - 2)).m_low, ((KLine_Unit) vector.get(start - 3)).m_low)));
                            if (index != start) {
                                int prev = index - 1;
                                if (index == start + 1) {
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_high - this.trailLine[prev]) * factor;
                                    this.lowerLine[index] = this.trailLine[index];
                                } else {
                                    if (((KLine_Unit) vector.get(prev)).m_high > ((KLine_Unit) vector.get(index - 2)).m_high) {
                                        factor += 0.02f;
                                    }
                                    if (factor >= 0.2f) {
                                        factor = 0.2f;
                                    }
                                    this.trailLine[index] = this.trailLine[prev] + (((KLine_Unit) vector.get(prev)).m_high - this.trailLine[prev]) * factor;
                                    this.lowerLine[index] = this.trailLine[index];
                                    // A close below the line returns to falling; start again moves
                                    // past this bar.
                                    if (((KLine_Unit) vector.get(index)).m_close < this.trailLine[index]) {
                                        start = index + 1;
                                        falling = true;
                                    }
                                }
                            } else {
                                // The rising half is seeded at the lowest low of the new window,
                                // with the factor reset so acceleration never carries across a
                                // flip.
                                this.trailLine[index] = min;
                                this.lowerLine[index] = min;
                                factor = 0.02f;
                            }
                        }
                    }
                }
            }
        }
    }
}
