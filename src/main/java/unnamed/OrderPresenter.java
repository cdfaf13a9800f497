/*
 * Abstract ResponseHandler presenter that subclasses fill in to drive an order list. They load
 * data, bind items to views, react to code, stock, market-type and date-range changes, handle view
 * clicks, show page loading, and respond to order notifications and traded-order messages.
 */
package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.Date;

public abstract class OrderPresenter extends ResponseHandler {
    public abstract void bindItem(View view, int pos, String s, OrderAdapterItem orderAdapterItem);

    public abstract void onCodeChanged(String code);

    public abstract void onDateRangeChanged(Date startDate, Date endDate);

    public abstract void onLoad();

    public abstract void onOrderNotify(TodayOrderNotify todayOrderNotify);

    public abstract void onOrderTraded(OrderTradedMsgInfo orderTradedMsgInfo);

    public abstract void onStockSelected(String stockCode);

    public abstract void onViewClick(View view);

    public abstract void setMktType(String mktType);

    public abstract void showPageLoading(PageLoadingBean pageLoadingBean);
}
