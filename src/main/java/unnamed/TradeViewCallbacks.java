package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.Date;

/**
 * The history-order page's presenter as the page calls it (CommHistroyOrderFragment): a row's
 * action, loading a page and the next, the stock search, the order-type filter, the date range,
 * the order-type popup, order notices and market type.
 */
public abstract class TradeViewCallbacks extends ResponseHandler { // BaseCallbacks = ResponseHandler (the presenters' base with handleRespone)
    public abstract void onItemAction(View view, String action, int position, ItemHolder item);

    public abstract void loadData(PageLoadingBean loading);

    public abstract void loadMore();

    public abstract void search(String key);

    public abstract void setOrderType(String orderType);

    public abstract void setTimeRange(Date startDate, Date endDate);

    public abstract void showOrderTypePopup(View anchor);

    public abstract void onOrderNotify(TodayOrderNotify data);

    public abstract void onOrderTraded(OrderTradedMsgInfo orderInfo);

    public abstract void setMktType(String mktType);
}
