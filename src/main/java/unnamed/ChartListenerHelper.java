/*
 * attachListener hands the given FinanceChartListener straight to registerListener; both are
 * static, so no instance is needed.
 */
package unnamed;

import com.ixnelia.quotes.stock.finance.ui.view.FinanceChartListener;

public abstract class ChartListenerHelper {

    public static void registerListener(FinanceChartListener financeChartListener) {
    }

    public static void attachListener(FinanceChartListener financeChartListener) {
        registerListener(financeChartListener);
    }
}
