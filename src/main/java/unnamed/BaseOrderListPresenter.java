/*
 * Declares, without implementing any of it, what a condition-order list's rows rely on: order
 * responses become adapter rows, the rows are filtered by a search key, and trigger-type picks and
 * status or trade pushes report back through a DataCallBack<String>.
 */
package unnamed;

import android.view.View;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.List;

/**
 * Written (stood nowhere): the rows' helper of a condition-order list (the presenters' "condition
 * helper"; OrderListPresenter implements it): the orders held, their rows, filters and row actions.
 */
public abstract class BaseOrderListPresenter {

    public abstract List<OrderAdapterItem> buildAdapterItemLists(List<OrderInfoResp> orderList);

    public abstract void searchKeyOrder(String searchKey);

    /**
     * Takes the rows to filter as an argument, so a caller may filter any row list and not only
     * one built here.
     */
    public abstract List<OrderAdapterItem> filterAdapterItemLists(String searchKey, List<OrderAdapterItem> datas);

    public abstract OrderRecord setTriggerConditionText(OrderInfoResp bean);

    public abstract List<OrderInfoResp> getAllConditionList();

    public abstract void handleConditionItemClick(View v, int position, String operaKey, OrderAdapterItem item);

    public abstract void setMktType(String mkType);

    /**
     * Returns nothing; the picked trigger type comes back later through orderCallback.
     */
    public abstract void showTriggerTypeDialog(String tag, View v, DataCallBack<String> orderCallback);

    public abstract void handleConditionOrderRespone(BaseRequestParams requestParams, List<OrderInfoResp> list, boolean skipQuoteQuery);

    public abstract void updateOrderStatusPushNotify(TodayOrderNotify pushNotify, DataCallBack<String> orderCallback);

    public abstract void updateOrderTradePushNotify(OrderTradedMsgInfo orderTradedMsgInfo, DataCallBack<String> orderCallback);
}
