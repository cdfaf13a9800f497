/*
 * Declares the contract an order-list presenter fulfils on top of ResponseHandler, with no
 * behaviour of its own. It covers page name and title accessors, three item lists (condition, all
 * and adapter items), item selection and clicks, and handling a condition-order response with a
 * showCache flag. It also covers event handling, order status and trade pushes that report back
 * through a DataCallBack, and setting the market type.
 */
package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.List;

public abstract class BaseOrderRowsPresenter extends ResponseHandler {

    public abstract String getPageName();

    public abstract void setPageName(String pageName);

    public abstract String getPageTitle();

    public abstract void setPageTitle(String pageTitle);


    public abstract List getConditionItems();

    public abstract List getAllItems();

    public abstract List getAdapterItems();


    public abstract void selectItem(int position, ItemHolder item);


    public abstract void handleConditionOrderResponse(BaseRequestParams requestParams, List retItems, boolean showCache);


    public abstract void onItemClick(View view, int position, String tag, ItemHolder item);

    public abstract void handleEvent(KeyValuePair data);

    public abstract void pushOrderStatus(String from, TodayOrderNotify data, DataCallBack callBack);

    public abstract void pushOrderTraded(String from, OrderTradedMsgInfo msgInfo, DataCallBack callBack);

    public abstract void setMktType(String mktType);

}
