package unnamed;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

/**
 * Opens an account's trade session again before an order request (the account logged out or its
 * socket dropped): the socket reconnects with the session the account holds, off the main thread;
 * the callback gets the session on success, else the server's code and message.
 */
public class SessionRequestHelper {
    public void request(String action, String accountId, TradeResultCallback callback) {
        AppLogger.debug("session for " + action + ": " + accountId);
        String session = TradeUserSession.getByBroker(accountId).userInfo.session;
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
            @Override
            public BaseResponse process(Object input) {
                return TradeServiceRouter.getInstance().reConnectSocket(accountId, session);
            }

            @Override
            public void onResult(BaseResponse result) {
                if (ResponseHandler.handleRespone(result)) {
                    callback.onSuccess(session);
                } else {
                    callback.onError(result == null ? "-1" : result.result, result == null ? null : result.errMsg);
                }
            }
        });
    }
}
