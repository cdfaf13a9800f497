/*
 * Callback contract with two methods: one receives a view, a touch flag, an index, a K-line unit,
 * a float and an int flag, and the other takes no arguments.
 */
package unnamed;

import android.view.View;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

public interface KLineWindowListener {
    void onKLineClick(View v, boolean touch, int index, KLine_Unit kline, float err, int disflag);

    void disTopWindow();
}
