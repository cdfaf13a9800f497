package unnamed;

import com.fennoto.module.tradecomm.bean.PageLoadingBean;

import java.util.List;

/**
 * Written (stood nowhere): the condition-order list page (CommTodayConditionOrderFragment) as its
 * presenter (TodayConditionOrderPresenter) and the rows' helper (OrderListPresenter) call it.
 */
public interface ConditionOrderView extends LoadingToast {
    /** The cancel-all button: enabled or not, its text colour and its night/day background. */
    void setOrderButtonStyle(boolean enabled, int textColor, int nightBg, int dayBg);

    void execDate(PageLoadingBean pageLoadingBean);

    void showEmptyMessage(String message);

    void finishRefresh();

    void setNoMoreData(boolean noMoreData);

    void showFullLoading();

    /** Shows the rows given and redraws the one at this position. */
    void appendOrders(List orderList, int position);

    /** Shows these rows (OrderAdapterItems). */
    void refreshOrders(List orderList);

    /** The order type filter's title with its count. */
    void setOrderTypeText(String orderTypeText);
}
