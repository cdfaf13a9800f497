package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.request.ReConnectRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;

/**
 * Reconnects a broker's trade session (HeartbeatService.reLogin): a new socket and challenge, then
 * the reconnect request with the session of the account logged in, in the background; the
 * callback gets the broker key on result "1", else the server's or the app's error code and text.
 * While it runs the session counts as reconnecting, so the heartbeat skips its checks.
 */
public class TradePresenter {

    public void reconnect(final String fromType, final String brokerKey, final TradeResultCallback<String> callback) {
        RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<String, BaseResponse>(fromType) {
            @Override
            public BaseResponse process(String from) {
                TradeUserSession session = TradeUserSession.getByBroker(brokerKey);
                session.setReconnecting(true);
                ReConnectRequestParams params = new ReConnectRequestParams();
                params.userid = session.getCurrentUserName();
                params.pwd = " ";
                TradeUserInfo userInfo = session.getUserInfo();
                if (userInfo != null) {
                    params.ae = userInfo.defaultAccount;
                    params.session = userInfo.session;
                    params.extra.internet_session = userInfo.internet_session;
                }
                return TradeServiceRouter.getInstance().reConnectSession(brokerKey, from, params);
            }

            @Override
            public void onResult(BaseResponse result) {
                TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
                if (result != null && TextUtils.equals("1", result.result)) {
                    callback.onSuccess(brokerKey);
                } else if (result != null) {
                    callback.onError(result.result, result.errMsg);
                } else {
                    callback.onError("local_error_5", "");
                }
            }
        }, throwable -> {
            // As TradeAccountPresenter does: a thrown error must not leave the session reconnecting.
            AppLogger.error("session重连 ", throwable);
            TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
            callback.onError("local_error_5", String.valueOf(throwable.getMessage()));
        });
    }
}
