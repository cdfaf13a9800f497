package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.evdevan.comm.listener.CallBack;

/**
 * The common trade-password check before a trade action (the common provider's
 * createTradePresenter). An action needs the password again when the account's trade session is
 * not logged in. The verify steps go through the unlock members below: the common handler has no
 * fingerprint and no password dialog of its own, so it asks on the broker's log-in page; a broker's
 * handler (SIEFA's TradeUnlockHandler) overrides them with its fingerprint and password dialog.
 */
public class BaseLoginHandler extends FingerprintTradeVerifier {
    public final LoadingToast presenterView;

    public BaseLoginHandler(LoadingToast view) {
        this.presenterView = view;
    }

    /** True when the action must ask for the trade password first. */
    @Override
    public boolean isTradePasswordValid(String action) {
        return !TradeUserSession.getCurrent().isLoggedIn();
    }

    @Override
    public void verifyWithPassword(Context context, String tip, CallBack callBack) {
        showPasswordDialog(context, tip, callBack);
    }

    @Override
    public void startTradeVerify(Context context, CallBack callBack) {
        loginWithFingerprint(context, callBack);
    }

    @Override
    public void onVerifyResult(Context context, boolean focusFingerprint, CallBack callBack) {
        showPasswordLogin(context, focusFingerprint, callBack);
    }

    /** Whether pwd is the trade password; the common handler keeps none to compare. */
    public boolean checkPassword(String pwd) {
        return false;
    }

    /** Unlocks by fingerprint; the common handler has none and asks for the password. */
    public void loginWithFingerprint(Context context, CallBack callBack) {
        showPasswordLogin(context, false, callBack);
    }

    /** Asks for the trade password with the tip shown. */
    public void showPasswordDialog(Context context, String tip, CallBack callBack) {
        if (presenterView != null && tip != null && !tip.isEmpty()) {
            presenterView.showToastString(tip);
        }
        showPasswordLogin(context, false, callBack);
    }

    /** Asks for the trade password: on the broker's log-in page. */
    public void showPasswordLogin(Context context, boolean isFingerError, CallBack callBack) {
        RouterUtils.navigateWithBundle(AppConfigManager.getInstance().loginActivityPath, "data", new Bundle());
    }

    /** Unlocks with a typed password; the common handler logs in again on the log-in page. */
    public void loginWithPassword(Context context, String password, CallBack callBack) {
        showPasswordLogin(context, false, callBack);
    }
}
