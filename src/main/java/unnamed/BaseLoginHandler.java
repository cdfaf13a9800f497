package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.evdevan.comm.listener.CallBack;

/**
 * The common trade-password check before a trade action (the common provider's
 * createTradePresenter). An action needs the password again when the account's trade session is
 * not logged in; verifying is logging in again on the broker's log-in page, since the trade
 * password dialog of the first commit is not in the build.
 */
public class BaseLoginHandler extends FingerprintTradeVerifier {
    public final LoadingToast view;

    public BaseLoginHandler(LoadingToast view) {
        this.view = view;
    }

    /** True when the action must ask for the trade password first. */
    @Override
    public boolean isTradePasswordValid(String action) {
        return !TradeUserSession.getCurrent().isLoggedIn();
    }

    @Override
    public void verifyWithPassword(Context context, String tip, CallBack callBack) {
        if (view != null && tip != null && !tip.isEmpty()) {
            view.showToastString(tip);
        }
        onVerifyResult(context, false, callBack);
    }

    @Override
    public void startTradeVerify(Context context, CallBack callBack) {
        onVerifyResult(context, false, callBack);
    }

    @Override
    public void onVerifyResult(Context context, boolean focusFingerprint, CallBack callBack) {
        RouterUtils.navigateWithBundle(AppConfigManager.getInstance().loginActivityPath, "data", new Bundle());
    }
}
