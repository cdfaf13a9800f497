package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The order notices (today's orders, an order traded) that the trade pages show over the page on
 * top; a page going away closes them.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final List<Dialog> notices = new ArrayList<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /** Closes and forgets the notices shown. */
    public void release() {
        for (Dialog notice : notices) {
            if (notice.isShowing()) {
                notice.dismiss();
            }
        }
        notices.clear();
    }

    /** Shows a pushed change of one of today's orders over the page. */
    public void showTodayOrder(Activity activity, TodayOrderNotify notify) {
        show(activity, activity.getString(R.string.heartbeat_order_notice_title), activity.getString(R.string.heartbeat_order_notice,
                notify.stock_code, notify.order_side, notify.order_qty, notify.order_price, notify.order_status));
    }

    /**
     * Shows a pushed fill over the page, in the broker's words (the trade-base provider's
     * getHoldPresenter: title and content); a push that is neither a fill nor a trigger shows none.
     */
    public void showOrderTraded(Activity activity, OrderTradedMsgInfo info) {
        String[] fields = TradeBasePresenterFactory.getHoldPresenter().buildFields(info);
        if (fields.length == 2 && !fields[1].isEmpty()) {
            show(activity, fields[0], fields[1]);
        }
    }

    private void show(Activity activity, String title, String message) {
        CommonDialog notice = new CommonDialog(activity, message, title);
        notices.add(notice);
        notice.show();
    }
}
