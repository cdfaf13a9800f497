package unnamed;

import android.content.Context;
import android.view.View;

import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean;
import com.ixnelia.quotes.stock.mvvm.HKAnalysisModel;

/**
 * Placeholder, not the first commit's class: the analysis tab's southbound Stock Connect panel
 * (pending/unnamed/HkShareholdingPanel.java, with StockAnalysisTabPanel, two bindings without Impls
 * and the net flow holder) waits in pending. This holds only the members StockAnalysisFragment
 * calls and shows nothing; it is deleted when the pending panel comes in.
 */
public class HkShareholdingPanel {

    public HkShareholdingPanel(Context context, View rootView, String stockCode) {
    }

    public void bindModel(HKAnalysisModel model) {
    }

    public void dispatchNetFlowData(NetFlowMoneyListBean.Data data) {
    }
}
