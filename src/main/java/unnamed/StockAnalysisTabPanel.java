package unnamed;

import android.content.Context;
import android.view.View;

import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean;

/**
 * Placeholder, not the first commit's class: the analysis tab's Stock Connect holdings panel
 * (pending/unnamed/StockAnalysisTabPanel.java, two bindings without Impls, the net flow holder and
 * the north/south pages) waits in pending. This holds only the members StockAnalysisFragment calls
 * and shows nothing; it is deleted when the pending panel comes in.
 */
public class StockAnalysisTabPanel {

    public StockAnalysisTabPanel(Context context, View rootView, int marketType, String stockCode) {
    }

    public void requestShareholding(String stockCode, int marketType, int count) {
    }

    public void notifyNetFlowData(NetFlowMoneyListBean.Data data) {
    }
}
