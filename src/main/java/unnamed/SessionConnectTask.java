/*
 * Reconnects a broker's trading session from values held in a parameter map, then routes the
 * server's reply. process builds a ReConnectRequestParams from the map and sends it through
 * TradeServiceRouter, and its return value is what onResult receives. onResult can end in
 * TradeAccountPresenter.onLoginSuccess, resumeSession, verifyIdentity (answered through
 * SessionReconnectCallback) or verifyPassword. Other failures go to the callback, or become a
 * sticky EventBus route event when there is no callback.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.request.ReConnectRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.tradebase.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SessionConnectTask extends AsyncCallback<Object, BaseResponse> {
    public final TradeAccountPresenter manager;
    /**
     * Keys read here are brokerKey, tradeLoginID, ae, session, internet_session and fromPage, and
     * the same map is passed on to resumeSession.
     */
    public final HashMap requestParams;
    /**
     * May be null, and then failures are posted as sticky TradeRouteParams events instead.
     */
    public final TradeResultCallback callback;
    /**
     * Used for the reconnecting flag in onResult, while process uses the map's brokerKey;
     * reconnectSession passes the same key for both.
     */
    public final String broker;

    public SessionConnectTask(TradeAccountPresenter manager, Object object, HashMap params, String broker, TradeResultCallback callback) {
        super(object);
        this.manager = manager;
        this.requestParams = params;
        this.broker = broker;
        this.callback = callback;
    }

    @Override
    public BaseResponse process(Object object) {
        ReConnectRequestParams params = new ReConnectRequestParams();
        String brokerKey = (String) requestParams.get("brokerKey");
        final String account = (String) requestParams.get("tradeLoginID");
        if (!TextUtils.isEmpty(account)) {
            // userid stays unset for an empty account; otherwise it is upper-cased, e.g. ab123
            // becomes AB123.
            params.userid = account.toUpperCase();
        }
        // A single-space password, the same value verifyIdentity sends in its login request.
        params.pwd = " ";
        params.ae = (String) requestParams.get("ae");
        params.session = (String) requestParams.get("session");
        params.extra.internet_session = (String) requestParams.get("internet_session");
        String fromPage = (String) requestParams.get("fromPage");
        // Raised before the request. onResult clears it for a null and a non-null result alike.
        TradeUserSession.getByBroker(brokerKey).setReconnecting(true);
        return TradeServiceRouter.getInstance().reConnectSession(brokerKey, fromPage, params);
    }

    @Override
    public void onResult(BaseResponse result) {
        // The loading dialog is dismissed before any branch, including the early return for
        // TSCI_110_00021.
        if (manager.loadingView != null) {
            manager.loadingView.dismissLoadingDialog();
        }
        if (result != null) {
            TradeUserSession.getByBroker(broker).setReconnecting(false);
            String brokerKey = (String) requestParams.get("brokerKey");
            String account = (String) requestParams.get("tradeLoginID");
            String fromPage = (String) requestParams.get("fromPage");
            String session = (String) requestParams.get("internet_session");

            // Only JYBSwitchLogin skips ResponseHandler.handleRespone; other pages reach
            // onLoginSuccess only if it returns true, and otherwise nothing more happens here.
            if (TextUtils.equals("1", result.result)) {
                // 切换券商直接处理登录成功
                if (TextUtils.equals("JYBSwitchLogin", fromPage)) {
                    manager.onLoginSuccess(brokerKey, account, callback);
                } else {
                    if (ResponseHandler.handleRespone(result)) {
                        manager.onLoginSuccess(brokerKey, account, callback);
                    }
                }
            } else if (AppConfigManager.getByOrg(brokerKey).autoSelect && AppConfigManager.getByOrg(brokerKey).showServerName && (TextUtils.equals(result
                    .result, "local_error_1") || TextUtils.equals(result.result, "local_error_5") || TextUtils
                    .equals(result.result, "local_error_9"))
                    && !manager.tradeConnector.isConnected()) { // 如果socket连接成功,则不走恢复session接口
                TradeAccountPresenter.resumeSession(manager, requestParams, callback);
            } else {
                manager.tradeConnector.connect();
                String error;
                String routerCode;
                // Any code containing local_error, e.g. local_error_3, gets its mapped text plus
                // the re-login string and routes to TYPE_FUND.
                if (result.result != null && result.result.contains("local_error")) {
                    error = ErrorCodeMapper.getInstance().mapCode(result.result) + "," + ResourceUtils.getString2(R.string.btrade_qing_chongxindenglu);
                    routerCode = TradeRouteParams.TYPE_FUND;

                } else if ("TSCI_110_00021".equals(result.result)) {
                    // The outcome arrives later through SessionReconnectCallback, so this path
                    // reports nothing itself.
                    manager.verifyIdentity(fromPage, brokerKey, account, session, new SessionReconnectCallback(this, brokerKey, account, fromPage));
                    return;
                } else { // 其他情况，清除本地信息，重新登录
                    error = ResourceUtils.getString2(R.string.btrade_session_token_fail);
                    routerCode = TradeRouteParams.PAGE_CODE_HOLD;
                    // Clears the account's stored expiry and secret and logs a reason of the form
                    // page,code,sessionConnect.
                    manager.verifyPassword(fromPage + "," + result.result + ",sessionConnect", brokerKey, account);
                }
                if (callback != null) {
                    callback.onError("-1", error);
                } else {
                    TradeRouteParams params = new TradeRouteParams(brokerKey, routerCode, error);
                    params.tag = fromPage;
                    EventBus.getDefault().postSticky(params);
                }
            }
        } else {
            // A null response is reported like a token failure routed to PAGE_CODE_HOLD.
            TradeUserSession.getByBroker(broker).setReconnecting(false);
            String error = ResourceUtils.getString2(R.string.btrade_session_token_fail);
            if (callback != null) {
                callback.onError("-1", error);
            } else {
                TradeRouteParams params = new TradeRouteParams((String) requestParams.get("brokerKey"), TradeRouteParams.PAGE_CODE_HOLD, error);
                params.tag = (String) requestParams.get("fromPage");
                EventBus.getDefault().postSticky(params);
            }
        }
    }
}
