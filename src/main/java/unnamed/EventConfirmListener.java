/*
 * Runs the follow-up action after the user confirms an event dialog. It picks a destination from
 * the clicked event's type and reads the stock and context through the click listener's callback
 * chain. Types 2, 3 and 4 each open a page; any other type does nothing.
 */
package unnamed;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.DialogUtils;
import com.ixnelia.quotes.quotes.activity.StockBriefDistributeActivity;

/**
 * 事件确认监听器
 */
public class EventConfirmListener implements DialogUtils.OnConfirmDialogListener {

    public final EventItemClickListener clickListener;

    public EventConfirmListener(EventItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void confirm() {
        switch (clickListener.dto.eventType) {
            case 2: {
                StockBriefDistributeActivity.intentMe(clickListener.callback.owner.context, clickListener.callback.info, clickListener.callback.info.m_itemcode, clickListener.callback.info.m_name);
                break;
            }

            case 3: {
                // Type 3 opens the investor list only once the user is logged in, via
                // LoginNavigator.
                LoginNavigator.runAfterLogin(clickListener.callback.owner.context,
                        () -> startInvestorList(clickListener.callback.info));
                break;
            }

            case 4: {
                // The first argument is 0 for a Hong Kong code and 1 otherwise; 2 is passed
                // unchanged.
                boolean isHKStock = ReportBase.isHK(clickListener.callback.info.m_itemcode);
                BaseRouteService.MarketCallInCallOutActivityIntentMe(clickListener.callback.owner.context, !isHKStock ? 1 : 0, 2);
                break;
            }
        }
    }

    /**
     * Opens the investor list for the given stock's name and code, with a fixed last argument of
     * 1.
     */
    public final void startInvestorList(ItemBaseInfo info) {
        BaseRouteService.startNewStockInvestorListActivity(
                clickListener.callback.owner.context,
                info.m_name,
                info.m_itemcode,
                1);
    }
}
