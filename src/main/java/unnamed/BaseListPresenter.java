package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

/**
 * Written (stood nowhere): the presenter of the condition-order list page (TodayConditionOrderPresenter
 * implements it): the header's buttons, the list's loads and the order pushes.
 */
public abstract class BaseListPresenter {

    public abstract void onCancelClick(View view, String tag);

    public abstract void onHistoryClick(View view, String tag);

    public abstract void onTriggerTypeClick(TextView textView, String tag);

    /** On entering the page: shows what the session holds before the list is asked for. */
    public abstract void onFirstLoading(Context context, PageLoadingBean pageLoadingBean);

    public abstract void onRefresh(PageLoadingBean pageLoadingBean);

    public abstract void onLoadMore();

    public abstract void onItemClick(View view, int position, String tag, OrderAdapterItem item);

    /** Rebuilds the rows from the orders held. */
    public abstract void refreshAdapter();

    public abstract void updateCancelButton();

    public abstract void onOrderStatusPush(TodayOrderNotify data);

    public abstract void onOrderTradePush(OrderTradedMsgInfo msgInfo);

    public abstract void setMktType(String mktType);

    /** The page's load: the list asked for again. */
    public void loadData(PageLoadingBean pageLoadingBean) {
        onRefresh(pageLoadingBean);
    }

    /** The page is resumed for the first time: the cached orders first. */
    public void onResumeLoad(Context context, PageLoadingBean pageLoadingBean) {
        onFirstLoading(context, pageLoadingBean);
    }

    /** The page is shown again: the cancel-all button follows the orders held. */
    public void onPageShow() {
        updateCancelButton();
    }
}
