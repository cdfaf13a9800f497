package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.Date;

/**
 * View callbacks for trade pages: popups, loading state, messages, date range, clicks, order
 * notices and market type.
 */
public abstract class TradeViewCallbacks extends ResponseHandler { // BaseCallbacks = ResponseHandler (the presenters' base with handleRespone)
    public abstract void showPopup(View anchor, String message, int gravity, ItemHolder data);

    public abstract void showLoading(PageLoadingBean loading);

    public abstract void hideLoading();

    public abstract void showToast(String msg);

    public abstract void showError(String error);

    public abstract void onDateRangeChanged(Date startDate, Date endDate);

    public abstract void onViewClick(View anchor);

    public abstract void onOrderNotify(TodayOrderNotify data);

    public abstract void onOrderTraded(OrderTradedMsgInfo orderInfo);

    public abstract void setMktType(String mktType);
}
