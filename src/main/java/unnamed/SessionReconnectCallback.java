/*
 * Receives the outcome of the identity check that SessionConnectTask starts through verifyIdentity
 * for code TSCI_110_00021. A value of "1" completes login through the task's presenter and
 * callback. Any other value is passed on as an error with that code, but only when a callback
 * exists and the source page is JYBSwitchLogin, so other failures report nothing here.
 */
package unnamed;

import android.text.TextUtils;

public class SessionReconnectCallback implements DataCallBack<String> {
    public final SessionConnectTask task;
    public final String broker;
    public final String account;
    public final String fromPage;

    public SessionReconnectCallback(SessionConnectTask task, String broker, String account, String fromPage) {
        this.task = task;
        this.broker = broker;
        this.account = account;
        this.fromPage = fromPage;
    }

    @Override
    public void onCallBack(String switchResult) {
        if (TextUtils.equals(switchResult, "1")) {
            task.manager.onLoginSuccess(broker, account, task.callback);
        } else {
            //  只有切换券商界面才处理
            if (task.callback != null && TextUtils.equals(fromPage, "JYBSwitchLogin")) {
                task.callback.onError("TSCI_110_00021", switchResult);
            }
        }
    }
}
