/*
 * Handles a broker trading login result. onLoginResult stores the returned TradeUserInfo in
 * userInfo and saves the login, then runs a fixed chain of handlers keyed on userInfo.result; the
 * first one to return true ends the chain, and handleLoginFailure runs if none does. Successful
 * paths end in onLoginComplete, which settles the sessions of other accounts and brokers, records
 * the account, opens the main trade page, clears cached responses and starts finishLoginTasks. The
 * handlers share view, navigator, sessionHelper, context and userInfo, and subclasses supply
 * performLogin, which notifyLoginSuccess calls after sending a session request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.AccountUtils;
import com.fennoto.loginmodule.R;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradecomm.bean.BaseModule;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public abstract class TradeLoginHandler extends ResponseHandler {
    /**
     * Screen the handler reports to, used for the loading dialog, toasts, account info, login
     * state and closing the page.
     */
    public ActivityView view;
    /**
     * Per-broker handler from HandlerFactory, used to save and restore state and to stop or init
     * the page flow.
     */
    public LifecycleHandler navigator;
    /**
     * Trade session for the broker: failure paths reconnect it, and the automatic retry sends its
     * request through it.
     */
    public TradeSessionManager sessionHelper;
    /**
     * The constructor doesn't set this, so setContext must run before any dialog or navigateToPage
     * call uses it.
     */
    public Context context;
    /**
     * Latest login result. Most result checks below read this field rather than their info
     * parameter, so it has to be set first.
     */
    public TradeUserInfo userInfo;

    public TradeLoginHandler(String brokerKey, ActivityView view) {
        this.view = view;
        this.navigator = HandlerFactory.create(brokerKey);
        this.sessionHelper = TradeBasePresenterFactory.getTradeSession(brokerKey);
    }

    /**
     * Subclasses send the actual login here, and notifyLoginSuccess calls it straight after
     * sessionHelper.sendRequest.
     */
    public abstract void performLogin(String brokerKey, String captcha, String purpose, String sessionToken, boolean isResubmit);

    /**
     * Shows a toast that sums up the previous login, and shows nothing when info or its lastDevice
     * is null. Example: lastDevice x,y gives y, so the toast reads the title, then an IP line,
     * then the last login time, then device and status on that same line.
     */
    public void showLastLoginInfo(TradeUserInfo info) {
        if (info != null && info.lastDevice != null) {
            String str = ResourceUtils.getString2(R.string.btrade_shangcidenglu) + "\n";
            String str2 = str + "IP:";
            if (info.lastclientip != null) {
                str2 = str2 + info.lastclientip;
            }
            if (info.lastLogin != null) {
                str2 = str2 + "\n" + info.lastLogin;
            }
            String content;
            if (info.lastDevice != null) {
                if (info.lastDevice.contains(",")) {
                    content = info.lastDevice.split(",")[1];
                    str2 = str2 + "  " + content;
                } else {
                    str2 = str2 + "  " + info.lastDevice;
                }
            }
            if (info.lastStatus != null) {
                // Any status other than exactly SUCCESS, including other casings, is shown as a
                // failed login.
                if (info.lastStatus.equals("SUCCESS")) {
                    content = ResourceUtils.getString2(R.string.btrade_dengluchenggong);
                    str2 = str2 + "  " + content;
                } else {
                    content = ResourceUtils.getString2(R.string.btrade_denglushibai);
                    str2 = str2 + "  " + content;
                }
            }
            view.showToastString(str2);
        }
    }

    /**
     * Entry point for a login response, where a null info ends in a generic failure message.
     * Arguments are passed by position, so captcha, purpose and sessionToken arrive in the
     * handlers as source, account and password, and in saveLoginInfo as brokerKey, captcha and
     * purpose.
     */
    public void onLoginResult(String captcha, String purpose, String sessionToken, TradeUserInfo info) {
        if (info == null) {
            view.dismissLoadingDialog();
            view.showAccountInfo(ResourceUtils.getString2(R.string.btrade_denglushibai), true, false);
        } else {
            // This must come before the chain, because the handlers read the userInfo field, not
            // their info argument.
            this.userInfo = info;

            this.saveLoginInfo(captcha, purpose, sessionToken, info);

            // The order decides which handler claims a result: code 1 completes the login; three
            // TSCI_110 codes pass the account to navigator.onRestoreState; 0 and TSCI_000_00009
            // show the first-login dialog; 2 shows the password warning; then come the captcha,
            // lockout and expiry codes. The first true return skips the rest.
            if (!this.handleLoginSuccessResult(captcha, purpose, sessionToken, info) &&
                    !this.handleRetryableError(captcha, purpose, sessionToken, info) &&
                    !this.showRedirectDialog(captcha, purpose, sessionToken, info) &&
                    !this.handleWarningDialog(captcha, purpose, sessionToken, info) &&
                    !this.handleCaptchaError(captcha, purpose, sessionToken, info) &&
                    !this.handleTooManyFailures(captcha, purpose, sessionToken, info) &&
                    !this.handlePasswordExpiry(captcha, purpose, sessionToken, info)) {
                // Reached only when no handler above claimed the code, which covers unlisted codes
                // and local error codes.
                this.handleLoginFailure(captcha, purpose, sessionToken, info);
            }
        }
    }

    /**
     * The brokerKey argument carries the value the other handlers call source. When it contains
     * 2faLogin or LoginActivity, confirm opens the first-login page and closes this screen; any
     * other value saves state with isFirstLogin set and leaves the screen open.
     */
    public boolean showRedirectDialog(final String brokerKey, String captcha, String purpose, TradeUserInfo info) {
        if (this.isLoginSuccess()) {
            view.dismissLoadingDialog();
            String title = ResourceUtils.getString2(R.string.btrade_tishi);
            // The dialog text comes from app config, not from the server response.
            String content = AppConfigManager.getInstance().config.firstLoginMessage;

            CommonDialog dialog = new CommonDialog(context, content, title);
            if (!TextUtils.isEmpty(brokerKey) && (brokerKey.contains("2faLogin") || brokerKey.contains("LoginActivity"))) {
                dialog.setConfirmListener(() -> openFirstLoginPage(brokerKey));
            } else {
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void comfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFirstLogin", true);
                        navigator.onSaveState(bundle, brokerKey);
                    }
                });
            }

            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Treats 0 and TSCI_000_00009 as success for the first-login dialog, while
     * handleLoginSuccessResult handles code 1 separately.
     */
    public boolean isLoginSuccess() {
        return TextUtils.equals(this.userInfo.result, "0") || TextUtils.equals(this.userInfo.result, "TSCI_000_00009");
    }

    /**
     * For these three codes the account is saved and then written into the page's log-in data
     * (its "data" bundle), which is passed to navigator.onRestoreState.
     */
    public boolean handleRetryableError(String brokerKey, String captcha, String purpose, TradeUserInfo info) {
        if (TextUtils.equals(userInfo.result, "TSCI_110_00004") ||
                TextUtils.equals(userInfo.result, "TSCI_110_00006") ||
                TextUtils.equals(userInfo.result, "TSCI_110_00009")) {

            view.dismissLoadingDialog();
            // The account is saved under the broker key from the returned info, cast to
            // BaseModule, not under the brokerKey argument.
            this.saveAccount(((BaseModule) userInfo).brokerKey, captcha);

            // Here only a value containing LoginActivity closes the screen; 2faLogin does not,
            // unlike in the other handlers.
            if (!TextUtils.isEmpty(brokerKey) && brokerKey.contains("LoginActivity")) {
                view.finish();
            }

            Bundle bundle = view.getLoginData();
            bundle.putString("account", captcha);
            navigator.onRestoreState(bundle);
            return true;

        }
        return false;
    }


    /**
     * When a different name signs in, this turns off fingerprint login and trade fingerprint for
     * the previously remembered name. Names compare ignoring case, so a stored ab12 and a new AB12
     * keep both settings, and an empty new name changes nothing.
     */
    public void clearPreviousAccount(String newAccount) {
        String preLastLoginInputAccount = TradePrefs.getPreferLoginName("");
        if (!TextUtils.isEmpty(newAccount)) {
            if (!newAccount.equalsIgnoreCase(preLastLoginInputAccount)) {
                TradePrefs.setLoginFingerprint("", preLastLoginInputAccount, false);
                TradePrefs.setTradeFingerprintEnabled("", preLastLoginInputAccount, false);
            }
        }
    }

    public void saveAccount(String brokerKey, String captcha) {
        TradePrefs.savePreferLoginName(brokerKey, captcha);
    }

    public void notifyBrokerLogin(String purpose, String localSid, String devId, TradeUserInfo info) {
        String brId = info.brokerKey;
        AccountOperations manager = TradeBasePresenterFactory.getAccountOperations(brId, null);
        if (manager != null) {
            manager.uploadTradeUserInfo(brId, localSid, devId, info, TradeServiceRouter.getInstance().serviceDesKey(brId));
            manager.changePassword(brId, info.defaultAccount);
        }
    }


    /**
     * Saves the login only for the listed result codes; any other code returns before anything is
     * written. By position, captcha is the login name, and purpose is the value stored through
     * setPassword.
     */
    public void saveLoginInfo(String brokerKey, String captcha, String purpose, TradeUserInfo info) {
        String brId = info.brokerKey;
        if (!"1".equals(info.result) && !"0".equals(info.result) && !"2".equals(info.result) &&
                !"TSCI_110_00004".equals(info.result) && !"TSCI_110_00006".equals(info.result) &&
                !"TSCI_110_00009".equals(info.result) && !"TSCI_000_00009".equals(info.result) &&
                !"TSCI_000_00010".equals(info.result) && !"TSCI_110_00022".equals(info.result) &&
                !"TSCI_110_00023".equals(info.result) && !"TSCI_110_00024".equals(info.result)) {
            return;
        }

        // Falls back to the current broker when the response has no broker key.
        if (TextUtils.isEmpty(brId)) {
            brId = BrokerAccountSession.getCurrentBrokerKey();
        }

        if (TradeTypeUtils.isFirstUpperCaseBroker(brId) || TradeTypeUtils.isSecondUpperCaseBroker(brId) ||
                TradeTypeUtils.isThirdUpperCaseBroker(brId) || TradeTypeUtils.isFourthUpperCaseBroker(brId) ||
                TradeTypeUtils.isFifthUpperCaseBroker(brId) || TradeTypeUtils.isSixthUpperCaseBroker(brId)) {
            // For the six listed broker kinds the name is upper-cased before it is stored or
            // logged, so ab12 is saved as AB12.
            captcha = captcha.toUpperCase();
        }

        // Runs before the new name is saved below, while the previously stored name can still be
        // read.
        if (!BaseApplication.isTradeBook()) {
            clearPreviousAccount(captcha);
        }

        TradePrefs.savePreferLoginName(brId, captcha);

        TradeUserSession.getOrCreate(brId, captcha).setUserName(captcha);
        if (!TextUtils.isEmpty(purpose)) {
            TradeUserSession.getOrCreate(brId, captcha).setPassword(purpose,
                    TradeServiceRouter.getInstance().serviceDesKey(brId));
        }
        TradeUserSession.getOrCreate(brId, captcha).setUserInfo(info);
        TradeUserSession.getOrCreate(brId, captcha).getUserInfo().accountType = info.accountType;
        AppLogger.log("保存登录的用户信息 org = " + brId + ",inputAccount=" + captcha);
        TradeServerInfo serverInfo = BrokerAccountSession.getByBroker(brId).getServerInfo();
        // Server details are stored as one colon-joined string, ip:port:name:serverType:account,
        // for this broker and account.
        TradePrefs.setServerInfo(brId, captcha,
                serverInfo.ip + ":" + serverInfo.port + ":" + serverInfo.name + ":" +
                        serverInfo.serverType + ":" + captcha);
        AppLogger.info("sp_server", "存入: brokerKey = " + brId +
                ", account = " + captcha + "\n" +
                "tradeLoginServerInfo-ip = " + serverInfo.ip + "\n" +
                "tradeLoginServerInfo-port = " + serverInfo.port + "\n" +
                "tradeLoginServerInfo-name = " + serverInfo.name + "\n" +
                "tradeLoginServerInfo-type = " + serverInfo.serverType + "\n" +
                "tradeLoginServerInfo-tradeLoginId = " + captcha);
    }

    /**
     * Retries the login without user input when quick login and password saving are both enabled,
     * the result is a local error and the session is not connected; it retries through
     * notifyLoginSuccess with the auto-login flag true.
     */
    public boolean handleOfflineLogin(String source, String account, String password, TradeUserInfo info) {
        if (userInfo != null && AppConfigManager.getInstance().quickLoginEnabled &&
                AppConfigManager.getInstance().passwordSaveEnabled && this.isLocalError()
                && !this.sessionHelper.isConnected()) {


            // By position, account fills notifyLoginSuccess's password slot and password fills its
            // accountType slot.
            this.notifyLoginSuccess(source, BrokerAccountSession.getCurrentBrokerKey(),
                    account, password, true);
            return true;
        }
        return false;
    }

    /**
     * The same three local codes make handleLoginFailure show the network-diagnosis text.
     */
    public boolean isLocalError() {
        return TextUtils.equals(userInfo.result, "local_error_1") ||
                TextUtils.equals(userInfo.result, "local_error_5") ||
                        TextUtils.equals(userInfo.result, "local_error_9");
    }

    /**
     * In trade-book mode, a changed account recreates the last broker's session, and a changed
     * broker closes that broker's socket and marks it logged out. Otherwise, with remember-account
     * on, the current broker's session is recreated when the name differs, its history set gains
     * the account and the login time is stored. Both paths then share the steps that follow.
     */
    public void onLoginComplete(String source, String account, String password, TradeUserInfo info, Bundle bundle) {
        String brkCurr = BrokerAccountSession.getCurrentBrokerKey();
        String brkLast = AccountUtils.getLastBroker();
        String inputLast = TradePrefs.getPreferLoginName(brkLast);
        if (BaseApplication.isTradeBook()) {
            // The comparison ignores case, so a change of case alone does not reset the proxy.
            if (!TextUtils.isEmpty(inputLast) && !account.equalsIgnoreCase(inputLast)) {
                StockServiceProxy.reset();
                TradeUserSession.createInstance(brkLast, inputLast);
            }
            if (!TextUtils.isEmpty(brkLast) && !brkCurr.equalsIgnoreCase(brkLast)) {
                TradeServiceRouter.getInstance().closeSocket(brkLast);
                TradeUserSession.getOrCreate(brkLast, inputLast)
                        .updateLoginState(false, source + "_tradeLoginComplete");
            }
        } else if (!BaseApplication.isTradeBook() &&
                AppConfigManager.getInstance().rememberAccountEnabled) {
            String inputCurr = TradePrefs.getPreferLoginName(brkCurr);
            if (!TextUtils.isEmpty(inputCurr) && !account.equalsIgnoreCase(inputCurr)) {
                StockServiceProxy.reset();
                TradeUserSession.createInstance(brkCurr, inputCurr);
            }
            // The set is stored per broker key, so each broker keeps its own names, and a name
            // already there isn't added twice.
            Set<String> historicalSet = PreferenceStore.getInstance().getStringSet(brkCurr, new HashSet<>());
            historicalSet.add(account);
            PreferenceStore.getInstance().putStringSet(brkCurr, (HashSet<String>) historicalSet);
            long nowTime = System.currentTimeMillis();
            // The key is the current broker key with lastClickTime appended, and it holds the
            // login time in epoch milliseconds.
            PreferenceStore.getInstance().putLong(BrokerAccountSession.getCurrentBrokerKey() +
                    "lastClickTime", nowTime);
        }

        ServerConfig.getInstance().reset();
        TradeModuleManager.init(BaseApplication.context_language, brkCurr);
        // Marks the new session logged in with a reason tag built from source, so source X gives
        // X_tradeLoginComplete.
        TradeUserSession.getOrCreate(brkCurr, account).updateLoginState(true, source + "_tradeLoginComplete");
        this.saveAccount(brkCurr, account);
        // By position, account and password reach notifyBrokerLogin as localSid and devId.
        this.notifyBrokerLogin(source, account, password, info);
        TradeBasePresenterFactory.getInstance().navigateToPage(this.context, brkCurr, "MainTradePage");
        this.view.dismissLoadingDialog();
        this.showLastLoginInfo(this.userInfo);
        // Clears the four cached responses after every completed login, whichever account was
        // logged in before.
        TradePrefs.setLastRateResponse("");
        TradePrefs.setLastCashResponse("");
        TradePrefs.setLastCurrencyResponse("");
        TradePrefs.setLastHoldingStockResponse("");
        AppLogger.log("登录后 清除缓存 资金持仓数据 org = " + brkCurr + ",inputAccount=" + account);
        this.navigator.init(this.context, bundle);
        if (BaseApplication.isTradeBook()) {
            // A sticky post, so subscribers that register after this point still receive the
            // latest login change.
            EventBus.getDefault().postSticky(new TradeLoginChangedEvent(brkCurr, source + "_tradeLoginComplete"));
        }

        this.finishLoginTasks(brkCurr);
    }

    /**
     * Runs after each completed login. A background thread waits five seconds, then requests
     * history trades for the broker, and an interrupt during the wait skips the request. The rest
     * runs at once on the calling thread, so the trade session is already disconnected when the
     * delayed request starts.
     */
    public void finishLoginTasks(final String brokerKey) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000L);
                    (new TradeMarkerBuilder()).requestHistoryTrades(brokerKey);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }
        })).start();
        // The location query is sent only when reportLocation is false.
        if (!TradeFunctionConfig.getInstance().reportLocation) {
            HashMap params = new HashMap();
            params.put("org", BrokerAccountSession.getCurrentBrokerKey());
            params.put("Location", "100006");
            StockServiceProxy.getInstance().queryWithParams(params, null);
        }

        if (!BaseApplication.isTradeBook()) {
            StockServiceProxy.getInstance().release();
        }
        // A broker with no session is skipped.
        TradeSessionManager session = TradeBasePresenterFactory.getTradeSession(brokerKey);
        if (session != null) {
            session.disconnect();
        }
    }

    /**
     * Last fallback in the chain. If the automatic retry doesn't apply, it reconnects the session
     * and shows the server's errMsg, or the message mapped from the result code when errMsg is
     * empty.
     */
    public void handleLoginFailure(String source, String account, String password, TradeUserInfo info) {
        this.view.dismissLoadingDialog();
        if (!this.handleOfflineLogin(source, account, password, info)) {
            this.sessionHelper.connect();
            if (!TextUtils.isEmpty(this.userInfo.errMsg)) {
                this.view.showAccountInfo(this.userInfo.errMsg, true, true);
            } else {
                this.view.showAccountInfo(ErrorCodeMapper.getInstance().getErrorMessage(this.userInfo.result), true, true);
            }

            // Local error codes show state true with the network-diagnosis text, and any other
            // code shows state false with empty text.
            if (!TextUtils.equals(this.userInfo.result, "local_error_1") && !TextUtils.equals(this.userInfo.result, "local_error_5") &&
                    !TextUtils.equals(this.userInfo.result, "local_error_9")) {
                this.view.showLoginState(false, "");
            } else {
                this.view.showLoginState(true, ResourceUtils.getString2(R.string.btrade_wangluo_zhenduan));
            }

        }
    }

    /**
     * Code TSCI_110_00005 overwrites userInfo.errMsg with the localized captcha message before
     * showing it, so the response's own text is lost.
     */
    public boolean handleCaptchaError(String source, String account, String password, TradeUserInfo info) {
        if (TextUtils.equals("TSCI_110_00005", this.userInfo.result)) {
            this.userInfo.errMsg = ResourceUtils.getString2(R.string.btrade_yanzhengma_cuowu);
            this.view.dismissLoadingDialog();
            this.view.showToastString(this.userInfo.errMsg);
            return true;
        } else {
            return false;
        }
    }

    public boolean handleTooManyFailures(String source, String account, String password, TradeUserInfo info) {
        if (TextUtils.equals("Error.TooManyPasswordFailure", this.userInfo.result)) {
            this.view.dismissLoadingDialog();
            // After too many password failures the view only refreshes, and no message is shown
            // here.
            this.view.refreshData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * TSCI_000_00010 and Error.PasswordExpired lead to the expiry dialog, and TSCI_000_00011 leads
     * to the notice dialog.
     */
    public boolean handlePasswordExpiry(String source, String account, String password, TradeUserInfo info) {
        if (this.isPasswordExpired()) {
            this.showPasswordExpiredDialog(source);
            return true;
        } else if (TextUtils.equals(this.userInfo.result, "TSCI_000_00011")) {
            this.showPasswordExpiredNotice(source);
            return true;
        } else {
            return false;
        }
    }

    public void showPasswordExpiredDialog(final String source) {
        this.view.dismissLoadingDialog();
        // Only the first upper-case broker kind gets a dialog with a confirm action; other brokers
        // get a toast with the same text and no navigation.
        if (TradeTypeUtils.isFirstUpperCaseBroker(((BaseModule) this.userInfo).brokerKey)) {
            String message = ResourceUtils.getString2(R.string.btrade_comm_dialog_password_expired);
            String title = ResourceUtils.getString2(R.string.btrade_tishi);
            final CommonDialog dialog = new CommonDialog(this.context, message, title);
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void comfirm() {
                    Bundle bundle = new Bundle();
                    // Confirm passes an empty bundle and the source to navigator.onSaveState, then
                    // closes a 2faLogin or LoginActivity page.
                    TradeLoginHandler.this.navigator.onSaveState(bundle, source);
                    if (!TextUtils.isEmpty(source) && (source.contains("2faLogin") || source.contains("LoginActivity"))) {
                        TradeLoginHandler.this.getView(TradeLoginHandler.this).finish();
                    }

                }
            });
            dialog.show();
        } else {
            String toastString = ResourceUtils.getString2(R.string.btrade_comm_dialog_password_expired);
            this.view.showToastString(toastString);
        }

    }

    public void showPasswordExpiredNotice(final String source) {
        this.view.dismissLoadingDialog();
        String title = ResourceUtils.getString2(R.string.btrade_comm_dialog_password_expired_2);
        String content = ResourceUtils.getString2(R.string.btrade_tishi);
        final CommonDialog dialog = new CommonDialog(this.context, title, content);
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void comfirm() {
                // Confirm stops the navigator instead of saving state, then closes a 2faLogin or
                // LoginActivity page.
                TradeLoginHandler.this.navigator.onStop();
                if (!TextUtils.isEmpty(source) && (source.contains("2faLogin") || source.contains("LoginActivity"))) {
                    TradeLoginHandler.this.getView(TradeLoginHandler.this).finish();
                }

            }
        });
        dialog.show();
    }

    public boolean isPasswordExpired() {
        return TextUtils.equals(this.userInfo.result, "TSCI_000_00010") || TextUtils.equals(this.userInfo.result, "Error.PasswordExpired");
    }

    /**
     * Confirm action of the first-login dialog: the bundle carries the isFirstLogin flag into the
     * saved state, and the page closes in every case.
     */
    public final void openFirstLoginPage(String source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstLogin", true);
        this.navigator.onSaveState(bundle, source);
        this.view.finish();
    }

    /**
     * Handles result 2. The dialog's cancel finishes the login through onLoginComplete with the
     * userInfo argument, which shadows the field. Confirm passes an empty bundle to
     * navigator.onSaveState and does not complete the login.
     */
    public boolean handleWarningDialog(final String source, final String account, final String password, final TradeUserInfo userInfo) {
        if (TextUtils.equals(this.userInfo.result, "2")) {
            this.view.dismissLoadingDialog();
            String message = this.getPasswordExpiryMessage();
            String content = ResourceUtils.getString2(R.string.btrade_tishi);
            final CommonDialog dialog = new CommonDialog(this.context, message, content, new CommonDialog.ConfirmCancelListener() {
                @Override
                public void cancel() {
                    if (source.contains("2faLogin") || source.contains("LoginActivity")) {
                        TradeLoginHandler.this.getView(TradeLoginHandler.this).finish();
                    }

                    TradeLoginHandler.this.onLoginComplete(source, account, password, userInfo, TradeLoginHandler.this.getView(TradeLoginHandler.this).getLoginData());
                    if (!TextUtils.isEmpty(source) && (source.contains("2faLogin") || source.contains("LoginActivity"))) {
                        TradeLoginHandler.this.getView(TradeLoginHandler.this).finish();
                    }
                }

                @Override
                public void comfirm() {
                    Bundle bundle = new Bundle();
                    TradeLoginHandler.this.navigator.onSaveState(bundle, source);

                    if (!TextUtils.isEmpty(source) && (source.contains("2faLogin") || source.contains("LoginActivity"))) {
                        TradeLoginHandler.this.getView(TradeLoginHandler.this).finish();
                    }
                }
            });
            dialog.show();
            DialogManager.getInstance().addDialog(dialog);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends the raw expiry date to the localized prompt, and a null date appends the text null.
     */
    public String getPasswordExpiryMessage() {
        String message = ResourceUtils.getString2(R.string.btrade_dialog_change_pwd);
        return message + this.userInfo.pwd_expiry_date;
    }

    /**
     * Picks the code to show. A nonzero dark-theme code wins when the dark theme is on; otherwise
     * a nonzero code for the current language is used, or else defaultCode, with zero meaning
     * unset. Example: dark theme on with darkCode 0, and simplified Chinese with simplifiedCode 7,
     * gives 7.
     */
    public void applyEnvironmentPort(String brokerKey) {
        AppConfigManager.ErrorCodes codes = AppConfigManager.getByOrg(brokerKey).errorCodes;
        String language = LanguageUtils.getCurrentLanguage();
        int code = codes.defaultCode;
        if (codes.darkCode != 0 && ThemeManager.isDarkTheme()) {
            code = codes.darkCode;
        } else if (codes.simplifiedCode != 0 && TextUtils.equals(language, LanguageUtils.SIMPLIFIED_CHINESE)) {
            code = codes.simplifiedCode;
        } else if (codes.traditionalCode != 0 && TextUtils.equals(language, LanguageUtils.TRADITIONAL_CHINESE)) {
            code = codes.traditionalCode;
        } else if (codes.englishCode != 0 && TextUtils.equals(language, LanguageUtils.ENGLISH)) {
            code = codes.englishCode;
        }

        this.view.showErrorCode(code);
    }

    /**
     * 检查结果 result ，是否跳转
     */
    public boolean handleLoginSuccessResult(final String source, String account, String password, TradeUserInfo info) {
        // Result 1 completes the login directly, and a 2faLogin or LoginActivity page is finished
        // before onLoginComplete reads the view's login data.
        if (TextUtils.equals(this.userInfo.result, "1")) {
            if (source.contains("2faLogin") || source.contains("LoginActivity")) {
                this.view.finish();
            }
            this.onLoginComplete(source, account, password, info, this.view.getLoginData());
            return true;
        } else {
            return false;
        }
    }

    /**
     * The session request goes out first, then performLogin receives the same five arguments in
     * the same order.
     */
    public void notifyLoginSuccess(String brokerKey, String currentBroker, String password, String
            accountType, boolean isAutoLogin) {
        this.sessionHelper.sendRequest(currentBroker, password, BrokerAccountSession.getByBroker(currentBroker).getServerList());
        this.performLogin(brokerKey, currentBroker, password, accountType, isAutoLogin);

    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onResult(boolean success, Intent intent) {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Static accessor the anonymous dialog listeners use to reach view.
     */
    public static ActivityView getView(TradeLoginHandler tradeLoginHandler) {
        return tradeLoginHandler.view;
    }
}
