/*
 * Receives the outcome of FingerprintAuthHelper.enableFingerprint and turns it into a final switch
 * state for one settings row. It keeps the service, context, row key, login-or-trade flag and
 * requested state, and reports through service.postSettingChanged. When enabling, if the account
 * presenter says the account is not valid, it hands off to an SMS code request, and
 * AuthResultCallback finishes the flow.
 */
package com.fennoto.module.tradesettings.mvp;

import android.content.Context;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;
import com.fennoto.module.tradesettings.R;

import unnamed.AccountOperations;
import unnamed.BrokerAccountSession;
import unnamed.AppLogger;
import unnamed.MessageLoadingDialog;
import unnamed.TradeBasePresenterFactory;
import unnamed.ResourceUtils;
import unnamed.TradePrefs;
import unnamed.FingerprintAuthHelper;

public class FingerprintAuthCallback implements FingerprintAuthHelper.AuthCallback {
    public final CommTradeSettingsMenuService service;
    public final Context context;
    public final String key;
    public final boolean isLogin;
    /**
     * The requested state; the error and failure paths post its inverse to restore the switch.
     */
    public final boolean enable;
    public FingerprintAuthCallback(CommTradeSettingsMenuService service, Context context, String key, boolean isLogin, boolean enable) {
        this.service = service;
        this.context = context;
        this.key = key;
        this.isLogin = isLogin;
        this.enable = enable;
    }

    @Override
    public void onSuccess(String enrolledFingerprints, String enrollResult) {
        // Disabling clears only the store that matches the row: the login account for the login
        // fingerprint, the trade password otherwise.
        if (!this.enable) {
            // 关闭时清空保存的数据
            if (isLogin) {
                TradePrefs.setLoginAccount("", "", "");
            } else {
                TradePrefs.setTradePassword("", "", "");
            }
        }
        // 记录指纹开启/关闭成功日志
        TradeLogInfo _log = new TradeLogInfo();
        _log.apiName = "enabledFingerprint";
        _log.errorResult = "1";
        // errorResult is "1" because this method logs only successes; the message joins the action
        // with the fingerprint kind.
        _log.errorMsg = enable ? "指纹开启成功" : "指纹关闭成功";
        _log.errorMsg = _log.errorMsg + " - " + (this.isLogin ? "登录指纹" : "交易指纹");
        AppLogger.log(_log);

        // 获取当前账户ID
        String _accountId = BrokerAccountSession.getCurrentAccount();
        // A null presenter falls back to posting the requested state directly with a matching
        // toast.
        AccountOperations presenter = TradeBasePresenterFactory.getAccountOperations(_accountId, null);

        if (presenter != null) {
            if (enable) {
                // A valid account completes at once; otherwise a loading dialog stays up until
                // AuthResultCallback dismisses it when the SMS request answers.
                boolean isAccountValid = presenter.isAccountValid(_accountId, "");
                if (isAccountValid) {
                    this.service.postSettingChanged(this.context, this.key, this.isLogin, true);
                    JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_open));
                } else {
                    MessageLoadingDialog loadingDialog2 = new MessageLoadingDialog(this.context);
                    loadingDialog2.show();
                    presenter.requestSmsCode(_accountId, this.context, new AuthResultCallback(this, loadingDialog2));
                }
            } else {
                // Disabling opens the trade settings page for the account before posting the
                // switch off.
                presenter.openPage(AccountOperations.PageType.TRADE_SETTING_PAGE, _accountId, "");
                this.service.postSettingChanged(this.context, this.key, this.isLogin, false);
                JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_close));
            }
        } else {
            this.service.postSettingChanged(this.context, this.key, this.isLogin, this.enable);
            JToast.toastCenter(context, ResourceUtils.getString2(enable ? R.string.btrade_comm_fingerprint_open : R.string.btrade_comm_fingerprint_close));
        }
    }

    @Override
    public void onError(int errorCode, CharSequence errString) {
        // Code 7 only adds a toast; it still falls through to the else branch below and restores
        // the previous switch state.
        if (errorCode == 7) {
            // 提示错误信息
            JToast.toastCenter(context, String.valueOf(errString));
        }

        // Unlike all other codes, code 1000 keeps the requested state after showing the change
        // dialog.
        if (errorCode == 1000) {
            // 指纹信息变更
            this.service.showFingerprintCheckDialog(context);
            this.service.postSettingChanged(this.context, this.key, this.isLogin, this.enable);
        } else {
            // 其他错误，还原开关状态
            this.service.postSettingChanged(this.context, this.key, this.isLogin, !this.enable);
        }


    }

    @Override
    public void onFailure() {
        // A failed attempt restores the switch to its state before the tap.
        this.service.postSettingChanged(this.context, this.key, this.isLogin, !this.enable);
    }
}
