/*
 * Holds one volume value per K-line bar, signed by the bar's direction. It is positive when close
 * is at or above open and negative otherwise. reset instead fills a zeroed array of the given
 * length, and both methods set the computed flag.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

import java.util.Vector;

public class SignedVolumeBuffer {
    private boolean computed;
    public float[] values;

    public SignedVolumeBuffer() {
        values = new float[0];
        computed = false;
    }

    public void reset(int i) {
        computed = true;
        values = new float[i];
        for (int i2 = 0; i2 < values.length; i2++) {
            values[i2] = 0.0f;
        }
    }

    public void computeSignedVolumes(Vector vector) {
        computed = true;
        values = new float[vector.size()];
        for (int i = 0; i < values.length; i++) {
            KLine_Unit kLine_Unit = (KLine_Unit) vector.get(i);
            // A flat bar, where close equals open, counts as up, so its volume stays positive.
            if (kLine_Unit.m_close - kLine_Unit.m_open >= 0.0f) {
                values[i] = (float) (kLine_Unit.m_shares * 1);
            } else {
                values[i] = (float) (kLine_Unit.m_shares * -1.0);
            }
        }
    }
}
