/*
 * Declares the view-side contract a list screen implements on top of ResponseHandler. It covers
 * binding cells, item views and headers, clearing and exposing items, and loading state driven by
 * PageLoadingBean. It also covers pause and resume, filtering, empty text and title styling.
 * Incoming TodayOrderNotify, OrderTradedMsgInfo and price lists are pushed to the view through
 * these methods. Only bindHeader and inflateContent have bodies, and both are empty, so a subclass
 * may ignore them but must implement every other member.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.List;

public abstract class OrderListView extends ResponseHandler {
    public abstract void bindCell(View view, int viewType, String headerTitle, ItemHolder holder);

    public abstract void bindItemView(View view);

    public void bindHeader(NavigationParams params, String type) {}

    public abstract void clearList();

    public abstract List getItems();

    public void inflateContent(LayoutInflater inflater, FrameLayout container, String category) {}

    public abstract void onPause();

    public abstract void onResume();

    public abstract void refresh();

    public abstract void setEmptyText(String str);

    public abstract void setFilter(KeyValuePair listener);

    public abstract void setItemText(View view, String text);

    public abstract void showLoading(Context context, PageLoadingBean pageLoadingBean);

    public abstract void showOrderNotify(TodayOrderNotify notify);

    public abstract void showTradedMsg(OrderTradedMsgInfo msg);

    public abstract void styleTitle(TextView textView);

    public abstract void updateLoading(PageLoadingBean pageLoadingBean);

    public abstract void updatePrices(List quotes, String text, float sum);
}
