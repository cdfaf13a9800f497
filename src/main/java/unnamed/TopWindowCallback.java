/*
 * Callback pair that shows a top window for one KLine_Unit and dismisses it.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

public interface TopWindowCallback {
    void showTopWindow(boolean isLong, int tag, KLine_Unit kLine_unit, float f, int err);

    void disTopWindow();
}
