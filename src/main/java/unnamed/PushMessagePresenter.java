package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.http.response.Broker_ResponseBrokerNotification;
import com.fennoto.module.personalcenter.activity.CommBrokerPushMessageDetailActivity;
import com.fennoto.module.tradecomm.bean.local.BrokerPushMessageItem;

/**
 * The broker push-message page's presenter (in no file of the first commit; written from the
 * page's calls): loads the broker's messages through the trade data source (its
 * brokerNotifications request) and opens a message's detail page.
 */
public class PushMessagePresenter {
    public final PushMessageListCallback view;

    public PushMessagePresenter(PushMessageListCallback view) {
        this.view = view;
    }

    /** The messages go to onListReceived; a failed request to showToastString with its message. */
    public void loadMessages(Context context) {
        StockServiceProxy.getInstance().fetchIndexData(context, new CallBack<Broker_ResponseBrokerNotification>() {
            @Override
            public void onSuccess(Broker_ResponseBrokerNotification result) {
                view.onListReceived(result.data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                view.showToastString(errorMsg);
            }
        });
    }

    /** The detail page shows the message's title and text. */
    public void openDetail(Context context, BrokerPushMessageItem item) {
        Intent intent = new Intent(context, CommBrokerPushMessageDetailActivity.class);
        intent.putExtra(PushDetailPresenter.EXTRA_TITLE, item.title);
        intent.putExtra(PushDetailPresenter.EXTRA_CONTENT, item.content);
        context.startActivity(intent);
    }
}
