/*
 * Unlocks trading by fingerprint or by a typed password, then sends a LoginTrade request.
 * Fingerprint success feeds the returned password to loginWithPassword, and the password dialog's
 * confirm does the same with the typed one. loginWithPassword fills device fields and calls
 * requestLogin. requestLogin checks the network, shows loading, reconnects the session through
 * SessionRequestHelper when the login connection is down, and then calls doLoginTrade.
 * doLoginTrade runs loginTrade through RxTaskUtils, updates TradeUserSession on success, and
 * routes failures to passwordDialog or the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.socket.request.LoginTradeRequestParams;
import com.fennoto.module.dataservice.socket.response.LoginTradeResponse;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

/**
 * Unlocks trading by fingerprint or password. While passwordDialog is set, loading state and errors
 * go into that dialog rather than to the callback; it is cleared when that dialog closes.
 */
public class TradeUnlockHandler extends BaseLoginHandler {
    /**
     * Used only when no passwordDialog is open. It is created lazily by showLoading and closed by
     * dismissLoading.
     */
    public MessageLoadingDialog loadingDialog;
    public TradeOrderPasswordDialog passwordDialog;
    /**
     * Resolved through the router once, when the handler is created. Password checks and the
     * show-volume flag set after a successful unlock both go through it.
     */
    public ISettingsModConfigProvider settingsProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);

    public TradeUnlockHandler(LoadingToast presenterView) {
        super(presenterView);
    }

    @Override
    public boolean isTwoFactorEnabled() {
        // Only the exact value "Y" counts. A null or any other value gives false.
        return TextUtils.equals(TradeUserSession.getCurrent().getUserInfo().isUn2fa, "Y");
    }

    @Override
    public boolean checkPassword(String pwd) {
        return this.settingsProvider.checkPermission(pwd);
    }

    @Override
    public void loginWithFingerprint(Context context, CallBack callBack) {
        if (FingerprintAuthHelper.getInstance(context).isLegacyEnabledForCurrentUser()) {
            // If legacy fingerprint is not enabled, the else branch goes straight to the password
            // dialog with isFingerError true.
            FingerprintAuthHelper.getInstance(context).authenticate2(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_login_dialog_title_text), ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_quxiao), (FragmentActivity) context, new FingerprintAuthHelper.AuthCallback() {
                @Override
                public void onSuccess(String nothing, String password) {
                    TradeUnlockHandler.this.loginWithPassword(context, password, new CallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean bool) {
                            handleSuccess(bool);
                        }

                        public void handleSuccess(Boolean result) {
                            // The caller receives the fingerprint-stored password, not the Boolean
                            // from the login. The show-volume flag is set after the caller has
                            // been notified.
                            callBack.onSuccess(password);
                            TradeUnlockHandler.this.settingsProvider.setShowVolume(true);
                        }

                        @Override
                        public void onError(String errorCode, String msg) {
                            callBack.onError(errorCode, msg);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    callBack.onError("local_error_14", ResourceUtils.getString2(R.string.btrade_touchIdVerificationFailed));
                }

                @Override
                public void onError(int errorCode, CharSequence error) {
                    // Error code 7 opens the verify dialog, 1000 opens the changed-fingerprint
                    // dialog, and 5 or 13 fall back to password login with isFingerError false.
                    // Any other code is passed to the caller as its decimal string with the error
                    // text.
                    if (errorCode == 7) {
                        TradeUnlockHandler.this.showFingerprintVerifyDialog(context, callBack);
                    } else if (errorCode == 1000) {
                        TradeUnlockHandler.this.showFingerprintChangedDialog(context, callBack);
                    } else if (errorCode == 5 || errorCode == 13) {
                        TradeUnlockHandler.this.showPasswordLogin(context, false, callBack);
                    } else {
                        callBack.onError(errorCode + "", error.toString());
                    }
                }
            });
        } else {
            showPasswordLogin(context, true, callBack);
        }
    }

    @Override
    public void showPasswordDialog(Context context, String title, final CallBack callBack) {
        if (context == null) {
            return;
        }
        this.passwordDialog = new TradeOrderPasswordDialog(context, title, new TradeOrderPasswordDialog.OrderPasswordCallback() {
            @Override
            public boolean onConfirm(String pwd, Dialog dialog) {
                // Confirming re-runs loginWithFingerprint with the same callback.
                TradeUnlockHandler.this.loginWithFingerprint(context, callBack);
                return true;
            }

            @Override
            public void cancel() {
                callBack.onError("local_error_13", "");
            }
        });
        // The field is cleared only if it still holds this dialog, so dismissing an older dialog
        // cannot drop a newer one stored later.
        this.passwordDialog.setOnDismissListener(d -> { if (this.passwordDialog == d) this.passwordDialog = null; });
        DialogManager.getInstance().addDialog(this.passwordDialog);
        this.passwordDialog.show();
    }

    @Override
    public void showPasswordLogin(final Context context, boolean isFingerError, final CallBack callBack) {
        TradeOrderPasswordDialog.OrderPasswordCallback conCallback = new TradeOrderPasswordDialog.OrderPasswordCallback() {
            @Override
            public boolean onConfirm(final String pwd, Dialog dialog) {
                // While this dialog is stored, requestLogin and doLoginTrade show loading and
                // errors inside it. So the onError below reaches the caller only when
                // passwordDialog is null by then.
                TradeUnlockHandler.this.loginWithPassword(context, pwd, new CallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        handleSuccess(bool);
                    }

                    public void handleSuccess(Boolean result) {
                        // The dialog is dismissed only after the caller is notified. Its dismiss
                        // listener then clears passwordDialog.
                        TradeUnlockHandler.this.settingsProvider.setShowVolume(true);
                        callBack.onSuccess(pwd);
                        if (TradeUnlockHandler.this.passwordDialog != null) {
                            TradeUnlockHandler.this.passwordDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        callBack.onError(errorCode, msg);
                    }
                });
                // Returning false matches that this dialog is dismissed only in handleSuccess
                // after a successful login, and stays stored on failure so errors appear in it.
                return false;
            }

            @Override
            public void cancel() {
                callBack.onError("local_error_13", "");
            }
        };
        this.passwordDialog = new TradeOrderPasswordDialog(context, conCallback);
        this.passwordDialog.setOnDismissListener(d -> { if (this.passwordDialog == d) this.passwordDialog = null; });
        DialogManager.getInstance().addDialog(this.passwordDialog);
        this.passwordDialog.showDialog();
    }

    @Override
    public void loginWithPassword(Context context, String password, CallBack callBack) {
        LoginTradeRequestParams tp = new LoginTradeRequestParams();
        tp.pwd = password;
        tp.terminal_type = "ANDROID";
        // A device token is added only when legacy fingerprint is enabled and the password is
        // empty. It comes from the current broker's AccountOperations, if there is one.
        if (FingerprintAuthHelper.getInstance(BaseApplication.baseContext).isLegacyEnabledForCurrentUser() && TextUtils.isEmpty(password)) {
            AccountOperations accountOperations = TradeBasePresenterFactory.getAccountOperations(BrokerAccountSession.getBrokerKey(), this.presenterView);
            if (accountOperations != null) {
                Bundle bundle = new Bundle();
                bundle.putString("brokerKey", BrokerAccountSession.getBrokerKey());
                tp.extra.device_token = accountOperations.extractToken(bundle);
            }
        }
        // Device name and Android id are sent on every login, with or without a token.
        tp.extra.device_name = DeviceUtils.getDeviceDesc();
        tp.extra.device_code = DeviceUtils.getAndroidId(BaseApplication.baseContext);
        requestLogin(context, tp, callBack);
    }

    public void dismissLoading() {
        MessageLoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }

    public void requestLogin(final Context context, final LoginTradeRequestParams tradeParams, final CallBack callBack) {
        // When the pre-request check fails, the network error goes to the open dialog or to the
        // caller as local_error_3. It is logged, and no reconnect is tried.
        if (!ResponseHandler.checkPreRequst()) {
            String errstr = ResourceUtils.getString2(R.string.btrade_wangluolianjiecuowu);
            TradeOrderPasswordDialog tradeOrderPasswordDialog = this.passwordDialog;
            if (tradeOrderPasswordDialog != null) {
                tradeOrderPasswordDialog.setErrorMessage(errstr);
            } else {
                callBack.onError("local_error_3", errstr);
            }
            logTradeError("交易解锁", errstr + ",不重连");
            return;
        }
        TradeOrderPasswordDialog tradeOrderPasswordDialog2 = this.passwordDialog;
        if (tradeOrderPasswordDialog2 != null) {
            tradeOrderPasswordDialog2.showLoading();
        } else {
            showLoading(context);
        }
        // With a live login connection the login is sent directly. Otherwise the broker session is
        // re-requested first, and doLoginTrade runs only after it succeeds.
        if (ResponseHandler.checkLoginConnect().result) {
            doLoginTrade(context, tradeParams, callBack);
            return;
        }
        String brokerKey = BrokerAccountSession.getBrokerKey();
        new SessionRequestHelper().request("LoginTrade交易解锁", brokerKey, new TradeResultCallback<String>() {
            @Override
            public void onSuccess(String str) {
                handleReconnectSuccess(str);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                TradeUnlockHandler.this.logTradeError("交易解锁 重连失败:", errorCode + "," + errorMsg);
                if (TradeUnlockHandler.this.passwordDialog != null) {
                    TradeUnlockHandler.this.passwordDialog.hideLoading();
                } else {
                    TradeUnlockHandler.this.dismissLoading();
                }
                // A failed reconnect hides loading the same way as doLoginTrade, then reports
                // btrade_error_code_11 under the local_error_3 code.
                String errstr2 = ResourceUtils.getString2(R.string.btrade_error_code_11);
                if (TradeUnlockHandler.this.passwordDialog != null) {
                    TradeUnlockHandler.this.passwordDialog.setErrorMessage(errstr2);
                } else {
                    callBack.onError("local_error_3", errstr2);
                }
            }

            public void handleReconnectSuccess(String brokerKey2) {
                TradeUnlockHandler.this.doLoginTrade(context, tradeParams, callBack);
            }
        });
    }

    public void doLoginTrade(final Context context, final LoginTradeRequestParams tp, final CallBack callBack) {
        AsyncCallback<String, LoginTradeResponse> task = new AsyncCallback<String, LoginTradeResponse>(null) {
            @Override
            public void onResult(LoginTradeResponse result) {
                handleResponse(result);
            }

            @Override
            public LoginTradeResponse process(String params) {
                // The login is sent with an empty first argument and the prepared params.
                return TradeServiceRouter.getInstance().loginTrade("", tp);
            }

            public void handleResponse(LoginTradeResponse response) {
                if (TradeUnlockHandler.this.passwordDialog != null) {
                    TradeUnlockHandler.this.passwordDialog.hideLoading();
                } else {
                    TradeUnlockHandler.this.dismissLoading();
                }
                // On success the session stores trade_expiry_time as the account name and
                // trade_session as the account id, and the caller gets true.
                boolean decorator = ResponseHandler.handleRespone(response);
                if (decorator) {
                    TradeUserSession.getCurrent().setTradeAccountName(response.trade_expiry_time);
                    TradeUserSession.getCurrent().setTradeAccountId(response.trade_session);
                    callBack.onSuccess(true);
                    return;
                }
                ErrorCodeMapper mapper = ErrorCodeMapper.getInstance();
                // A null response falls back to local_error_11 with its mapped message. Otherwise
                // the server's result and errMsg are used.
                String errCode = "local_error_11";
                String errMsg = mapper.mapCode("local_error_11");
                if (response != null) {
                    errCode = response.result;
                    errMsg = response.errMsg;
                    // A result containing DeviceNotRegistered, or equal to TSCI_110_00018,
                    // replaces the message with the fingerprint failure tip. If AccountOperations
                    // exists for the current broker, it also opens the fingerprint page with the
                    // preferred login name.
                    if (errCode.contains("DeviceNotRegistered") || TextUtils.equals(response.result, "TSCI_110_00018")) {
                        errMsg = ResourceUtils.getString2(R.string.btrade_comm_fingerprint_fail_tips2);
                        String brokerKey = BrokerAccountSession.getBrokerKey();
                        AccountOperations accountOperations = TradeBasePresenterFactory.getAccountOperations(brokerKey, TradeUnlockHandler.this.presenterView);
                        if (accountOperations != null) {
                            String loginName = TradePrefs.getPreferLoginName(brokerKey);
                            accountOperations.openPage(AccountOperations.PageType.SIEFA_FINGERPRINT_PAGE, brokerKey, loginName);
                        }
                    }
                }
                // The final error goes into the open password dialog if there is one, and
                // otherwise to the caller with its code.
                if (TradeUnlockHandler.this.passwordDialog != null) {
                    TradeUnlockHandler.this.passwordDialog.setErrorMessage(errMsg);
                } else {
                    callBack.onError(errCode, errMsg);
                }
            }
        };
        RxTaskUtils.subscribeLatest(task);
    }

    public void showLoading(Context context) {
        // One MessageLoadingDialog is built lazily from the first context and reused. Showing it again
        // while visible does nothing.
        if (this.loadingDialog == null) {
            this.loadingDialog = new MessageLoadingDialog(context);
        }
        if (this.loadingDialog.isShowing()) {
            return;
        }
        this.loadingDialog.show();
    }

    /**
     * Every entry is written with errorResult "-1" and the given API name and message.
     */
    public void logTradeError(String apiName, String msg) {
        TradeLogInfo info = new TradeLogInfo();
        info.apiName = apiName;
        info.errorResult = "-1";
        info.errorMsg = msg;
        AppLogger.log(info);
    }
}
