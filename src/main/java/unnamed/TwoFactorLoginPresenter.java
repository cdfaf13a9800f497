/*
 * Drives a two-step verification screen that either logs in with a one-time code or unbinds a
 * device. initData reads org, account, source page and unbind details from the intent, shows where
 * the code went, starts the SMS countdown and, when unbinding, requests a code at once.
 * onTabSelected resends by SMS or voice, and handleSendCodeResult restarts the matching countdown
 * or reports the error. setAccountAndType submits the entered code through requestLogin, which
 * builds an unbind or a login request. Both paths call checkValid before sending; it posts a
 * reconnect event and stops the action when a logged-in session has lost its connection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.utils.JToast;
import com.fennoto.loginmodule.R;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.request.UnbindRequestParams;
import com.fennoto.module.dataservice.socket.request.VerifyCodeRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.dataservice.socket.response.VerifycodeResponse;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 两步验证presenter
 */

public class TwoFactorLoginPresenter extends BaseVerificationLoginPresenter {
    /**
     * Replaced on each startSmsCountdown after the old timer is cancelled, and cancelled when a
     * send fails.
     */
    public CountDownTimer smsCountDown;
    public CountDownTimer voiceCountDown;
    /**
     * Starts as an empty response and is replaced only by successful send results;
     * updateVerifyHint reads its noticeAddress.
     */
    public VerifycodeResponse lastResponse;
    /**
     * Set from the intent's "isUnbind2fa" flag. It chooses unbind over login in requestLogin,
     * buildVerifyParams, handleIntent and initData.
     */
    public boolean isUnbind;
    public TradeCallbackView view3;
    /**
     * The device being unbound, read from the intent. The unbind request is used only when its
     * name and id are both non-null.
     */
    public BindDeviceListInfo.records.RowItem deviceInfo;
    public boolean voiceEnabled;
    /**
     * True only when device info was supplied and enable_voice is "1"; it is passed to
     * view3.setButtons.
     */
    public boolean voiceAllowed = false;
    /**
     * When it contains "LoginActivity", handleIntent returns to the login page instead of logging
     * out.
     */
    public String formPage;
    public String account;
    public String org;

    public TwoFactorLoginPresenter(String org, String account, TradeCallbackView view) {
        super(org, view);
        lastResponse = new VerifycodeResponse();
        isUnbind = false;


        this.view3 = view;
        this.org = org;
        this.account = account;
        // The fallbacks run in this order because the preferred login name is looked up for the
        // already resolved org.
        if (TextUtils.isEmpty(org)) this.org = BrokerAccountSession.getCurrentOrg();
        if (TextUtils.isEmpty(account)) this.account = TradePrefs.getPreferLoginName(this.org);


        //页面开始的时候计算验证码提示
        updateVerifyHint();
    }

    /**
     * 设置账号
     *
     * @param account
     */
    @Override
    public void setAccount(String account) {
    }

    /**
     * 提交验证码
     *
     * @param account
     * @param code
     */
    @Override
    public void setAccountAndType(String account, String code) {

        // The network is checked first, so an offline device gets this toast and checkValid never
        // runs.
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_network_connect_error));
            return;
        }

        // True means a reconnect was just requested, so the submission is dropped and the user
        // must try again.
        if (checkValid("exec2faLogin")) return;

        // Still needed after checkValid, which skips the connection check when no user is logged
        // in.
        if (!TradeServiceRouter.getInstance().isConnect(org)) {
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_lianjieduankai_chongxindenglu));
            return;
        }

        // Cleared before each attempt and set again only when the response is a TradeUserInfo.
        userInfo = null;

        //验证码不能为空
        if (TextUtils.isEmpty(code)) {
            view3.showToastRes(R.string.btrade_qingshuru_yanzhengma);
            return;
        }

        // Dismissed below on a null response or inside handleLoginResponse; the TradeUserInfo
        // branch does not dismiss it here.
        view3.showLoadingDialog();

        RxTaskUtils.<String, BaseResponse>subscribeLatest(new AsyncCallback<String, BaseResponse>(null) {

            @Override
            public BaseResponse process(String taskTag) {
                // requestLogin builds and sends the request in process, and its response is passed
                // to onResult.
                return requestLogin(code);
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResponse(response);
            }

            private void handleResponse(BaseResponse response) {
                if (response == null) {
                    view3.dismissLoadingDialog();
                    return;
                }

                // A TradeUserInfo means the login succeeded and goes to onLoginResult. Any other
                // response, including every unbind reply, goes to handleLoginResponse.
                if (response instanceof TradeUserInfo) {
                    userInfo = (TradeUserInfo) response;
                    onLoginResult(account, TradeUserSession.getOrCreate(org, TwoFactorLoginPresenter.this.account).getCurrentUserName(), "", userInfo);
                } else {
                    handleLoginResponse(response);
                }
            }
        });
    }

    /**
     * 选择短信 or 语音
     *
     * @param name
     */
    @Override
    public void onTabSelected(String name) {
        if (checkValid("重发验证码")) return;

        // "1" selects a voice code and any other name selects SMS; initData passes "" when
        // unbinding.
        VerifyCodeRequestParams verifyCodeParams = buildVerifyParams(name);

        RxTaskUtils.<Void, VerifycodeResponse>subscribeLatest(new AsyncCallback<Void, VerifycodeResponse>(null) {
            @Override
            public VerifycodeResponse process(Void taskTag) {
                return TradeServiceRouter.getInstance().reSendOtpCode(org, verifyCodeParams);
            }

            @Override
            public void onResult(VerifycodeResponse response) {
                handleResponse(response);
            }

            private void handleResponse(VerifycodeResponse response) {
                // Dismissed before the null check, so a failed request still clears the loading
                // dialog.
                view3.dismissLoadingDialog();

                if (response == null) {
                    return;
                }

                handleSendCodeResult(verifyCodeParams, response);
            }
        });
    }


    @Override
    public boolean checkValid(String tag) {
        // 当前无登录用户时不进行重连校验
        if (TextUtils.isEmpty(TradeUserSession.getByBroker(org).getCurrentUserName())) {
            // With no logged-in user there is nothing to reconnect, so callers continue.
            return false;
        }

        // Returns true only when the org's connection is down while the network is up; the posted
        // StringPair carries the org and a tag naming the interrupted action.
        if (!TradeServiceRouter.getInstance().isConnect(org) && JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            AppLogger.info("2FA发起重连 " + tag);
            EventBus.getDefault().post(new StringPair(org, "2FA重连 " + tag));
            return true;
        }

        return false;
    }

    /**
     * intent 处理
     *
     * @param intent
     */
    @Override
    public void handleIntent(Intent intent) {
        // Coming from the login page, the screen closes and reopens the configured login route
        // with the intent's "data" bundle.
        if (!TextUtils.isEmpty(formPage) && formPage.contains("LoginActivity")) {
            view3.finish();
            RouterUtils.navigateWithBundle(AppConfigManager.getDefault().loginActivityPath, "data", intent.getBundleExtra("data"));
            return;
        }

        // Leaving an unbind just closes the screen. Leaving a login logs out of broker trading
        // with reason "2Fa", if that router is registered, before closing.
        if (isUnbind) {
            view3.finish();
        } else {
            IBTradeRouter ibTradeRouter = ServiceLocator.getInstance().get(IBTradeRouter.class);
            if (Objects.nonNull(ibTradeRouter)) ibTradeRouter.logoutBrokerTrade(org, "2Fa");
            view3.finish();

        }
    }

    /**
     * refresh
     */
    @Override
    public void refresh() {
        int idx = getHintResId();
        // Only a positive id updates the count; the base getHintResId returns 0, so nothing
        // changes unless it is overridden.
        if (idx > 0) view3.setCount(idx);
    }

    /**
     * 添加新的Header View
     */
    @Override
    public void addHeaderView(LinearLayout layout, Context context) {
    }

    /**
     * 添加新的Footer View
     */
    @Override
    public void addFooterView(LinearLayout layout, Context context) {
    }

    @Override
    public void setLoading(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    @Override
    public void onResume() {
        int idx = getErrorResId();
        // Same pattern for errors: any nonzero id is shown, and the base getErrorResId returns 0.
        if (idx != 0) view3.showErrorCode(idx);
    }


    /**********************************************************************************************
     * 个性化函数
     **********************************************************************************************/

    public LoginRequestParams customizeLoginParams(LoginRequestParams params) {
        // Called by requestLogin before finalizeLoginParams, but its return value is discarded
        // there, so changes must be made to params in place.
        return params;
    }

    public LoginRequestParams finalizeLoginParams(LoginRequestParams params) {
        // Its return value is the object actually sent by verifyTokenCode.
        return params;
    }


    /**
     * 根据环境和model获取静态文字的ResId
     *
     * @return int index
     */
    public int getHintResId() {
        return 0;
    }

    public int getErrorResId() {
        return 0;
    }

    /**
     * 短信 or 语音发送的结果处理
     */
    public void handleSendCodeResult(VerifyCodeRequestParams verifyCodeParams, VerifycodeResponse response1) {
        //语音验证码结果
        if (TextUtils.equals(verifyCodeParams.extra.voice_type, "1")) {
            // voice_type is "1" only when buildVerifyParams received the name "1".
            handleVoiceCodeResult(verifyCodeParams, response1);
            return;
        }

        // On result "1", the response is kept, the countdown restarts with the server interval,
        // and the hint is refreshed in case noticeAddress now looks like an email address.
        if (TextUtils.equals("1", response1.result)) {
            lastResponse = response1;
            startSmsCountdown(response1.interval, response1.noticeAddress);
            updateVerifyHint();
        } else {
            // With a server message, the hint line is also cleared. Without one, the result code
            // is mapped through ErrorCodeMapper and the hint is left unchanged.
            String msg = response1.errMsg;
            if (!TextUtils.isEmpty(msg)) {
                if (smsCountDown != null) smsCountDown.cancel();
                view3.showToastString(response1.errMsg);
                showHint("");
                String retryMsg = AppConfigManager.getByOrg(org).verifyCode.resendText;
                view3.showTip(retryMsg);
            } else {
                if (smsCountDown != null) smsCountDown.cancel();
                view3.showToastString(ErrorCodeMapper.getInstance().getErrorMessage(response1.result));
                String retryMsg = AppConfigManager.getByOrg(org).verifyCode.resendText;
                view3.showTip(retryMsg);
            }
        }
    }


    /**********************************************************************************************
     * inner method
     **********************************************************************************************/

    public void handleLoginResponse(BaseResponse response) {
        view3.dismissLoadingDialog();

        // A null response or a null result is reported as an unbind failure.
        if (response == null || response.result == null) {
            view3.showToastString(ResourceUtils.getString2(R.string.btrade_jiebangshibai));
            return;
        }

        //"验证失败"
        if (!"1".equals(response.result)) {
            view3.showToastString(ErrorCodeMapper.getInstance().getErrorMessage(response.result));
            return;
        }

        //"验证成功"
        AccountOperations accountOperations = TradeBasePresenterFactory.createOperations(org, view3);
        // When the factory returns no operations object, the flow goes straight to the success
        // toast and closes.
        if (accountOperations != null) {
            accountOperations.openPage(AccountOperations.PageType.TWOFA_PAGE, org, account);
            // If the unbound device is this phone (matching Android id), a dialog replaces the
            // success toast, and confirming it logs out and closes the screen.
            if (DeviceUtils.getAndroidId(BaseApplication.baseContext).equals(deviceInfo.device_id)) {
                new CommonDialog(context, ResourceUtils.getString2(R.string.btrade_twofa_unbind_relogin), "", () -> {
                    logoutAndFinish();
                }).show();
                return;
            }
        }
        view3.showToastCenterPic(ResourceUtils.getString2(R.string.btrade_jiebangchenggong), R.drawable.tradecomm_success);
        view3.finish();
    }

    /**
     * 语音验证码
     *
     * @param verifyCodeParams
     * @param response
     */
    public void handleVoiceCodeResult(VerifyCodeRequestParams verifyCodeParams, VerifycodeResponse response) {
        // Success restarts only the voice countdown; unlike SMS, the hint text is not updated.
        if (TextUtils.equals("1", response.result)) {
            lastResponse = response;
            startVoiceCountdown(response.interval, response.noticeAddress);
        } else {
            if (voiceCountDown != null) voiceCountDown.cancel();
            String errorMsg = response.errMsg;
            // Falls back to the mapped result code when the server sends no message.
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = ErrorCodeMapper.getInstance().getErrorMessage(response.result);
            }
            view3.showToastString(errorMsg);

            view3.hideLoading();
        }
    }

    //退出
    public final void logoutAndFinish() {
        IBTradeRouter ibTradeRouter = ServiceLocator.getInstance().get(IBTradeRouter.class);
        // The logout reason here is "AccountSecurity", unlike the "2Fa" used in handleIntent.
        if (Objects.nonNull(ibTradeRouter)) ibTradeRouter.logoutBrokerTrade(org, "AccountSecurity");
        view3.finish();
    }

    public void updateVerifyHint() {
        // The session's verify address is checked first: containing "@" or ".com" selects the
        // email hint. Only if it does not match is lastResponse's noticeAddress checked; anything
        // else, including null addresses, gets the SMS hint. Both formats take the app name.
        if (TradeUserSession
                .getOrCreate(org, account).getUserInfo().verifyCodeAdderss != null &&
                (TradeUserSession.getOrCreate(org, account).getUserInfo().verifyCodeAdderss.contains("@") ||
                        TradeUserSession.getOrCreate(org, account).getUserInfo().verifyCodeAdderss.contains(".com"))
        ) {

            view3.showWarning(String.format(AppConfigManager.getByOrg(org).verifyCode.emailHintFormat, ResourceUtils.getString2(R.string.app_name)));
        } else if (
                lastResponse != null &&
                        lastResponse.noticeAddress != null &&
                        (lastResponse.noticeAddress.contains("@")
                                || lastResponse.noticeAddress.contains(".com"))) {
            //邮件地址
            view3.showWarning(String.format(AppConfigManager.getByOrg(org).verifyCode.emailHintFormat, ResourceUtils.getString2(R.string.app_name)));
        }

        else {
            view3.showWarning(String.format(AppConfigManager.getByOrg(org).verifyCode.smsHintFormat, ResourceUtils.getString2(R.string.app_name)));
        }

    }


    /**********************************************************************************************
     * TwoFA 登录流程
     **********************************************************************************************/

    @Override
    public void performLogin(String encodedPwd, String account, String action, String orderId, boolean andContinue) {
    }

    public BaseResponse requestLogin(String code) {
        //解邦
        if (isUnbind && deviceInfo != null && deviceInfo.device_name != null && deviceInfo.device_id != null) {
            UnbindRequestParams unbindRequestParams = new UnbindRequestParams();
            unbindRequestParams.extra.device_name = deviceInfo.device_name;
            unbindRequestParams.extra.device_code = deviceInfo.device_id;
            unbindRequestParams.extra.is_bind_token = deviceInfo.is_bind_token;
            unbindRequestParams.extra.opt_code = code;
            return TradeServiceRouter.getInstance().unBindTokenCode(org, unbindRequestParams);
        }

        //登录
        LoginRequestParams loginRequestParams = new LoginRequestParams();
        loginRequestParams.terminal_type = "ANDROID";
        loginRequestParams.encoding = "UTF8";
        // The account id comes from the view, not from the account field.
        loginRequestParams.userid = view3.getAccountId();
        loginRequestParams.extra.device_name = DeviceUtils.getDeviceDesc();
        loginRequestParams.extra.device_code = DeviceUtils.getAndroidId(BaseApplication.baseContext);
        loginRequestParams.extra.opt_code = code;
        // Called for its side effects; the result of finalizeLoginParams below is what gets sent.
        customizeLoginParams(loginRequestParams);
        return TradeServiceRouter.getInstance().verifyTokenCode(org, finalizeLoginParams(loginRequestParams));
    }

    public VerifyCodeRequestParams buildVerifyParams(String name) {
        VerifyCodeRequestParams verifyCodeParams = new VerifyCodeRequestParams();
        verifyCodeParams.extra = new VerifyCodeRequestParams.Extra();
        // Codes for an unbind are requested on behalf of the device being removed; otherwise this
        // phone's description and Android id are used.
        if (isUnbind && deviceInfo != null && deviceInfo.device_name != null && deviceInfo.device_id != null) {
            verifyCodeParams.extra.device_name = deviceInfo.device_name;
            verifyCodeParams.extra.device_code = deviceInfo.device_id;
        } else {
            verifyCodeParams.extra.device_name = DeviceUtils.getDeviceDesc();
            verifyCodeParams.extra.device_code = DeviceUtils.getAndroidId(BaseApplication.baseContext);
        }

        // Any other name leaves voice_type at the Extra default, which handleSendCodeResult treats
        // as SMS.
        if (TextUtils.equals(name, "1"))
            verifyCodeParams.extra.voice_type = "1";

        return verifyCodeParams;
    }

    public void showHint(String tip) {
        view3.showMessage(tip);
    }

    /**
     * 验证码短信倒计时
     *
     * @param interval
     * @param name
     */
    public void startSmsCountdown(String interval, String name) {
        // Defaults to 60 seconds. A parsed interval of 0 falls back to 60, so "30" runs for 30,000
        // ms while "0" runs for 60,000 ms.
        long timeout = 60L;
        if (interval != null) {
            timeout = NumberUtils.toInt(interval);
        }
        if (0L == timeout) {
            timeout = 60L;
        }
        // The previous timer is cancelled so two timers never write to the view at once.
        if (smsCountDown != null) {
            smsCountDown.cancel();
        }

        showHint(AppConfigManager.getByOrg(org).verifyCode.sentPrefix + name);
        smsCountDown = new CountDownTimer(timeout * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder sb = new StringBuilder();
                // Integer division floors the seconds; for example, 42,300 ms remaining shows
                // "42s" followed by the resend text.
                sb.append(millisUntilFinished / 1000)
                        .append("s")
                        .append(AppConfigManager.getByOrg(org).verifyCode.resendText);
                view3.showDialog(sb.toString());
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the resend text is shown as a tip.
                String retryMsg = AppConfigManager.getByOrg(org).verifyCode.resendText;
                view3.showTip(retryMsg);
            }
        }.start();
    }

    /**
     * 语音验证码倒计时
     *
     * @param interval
     * @param name
     */
    public void startVoiceCountdown(String interval, String name) {
        // Same timeout rules as the SMS countdown: 60 seconds by default, and a parsed 0 also
        // becomes 60.
        long timeout = 60L;
        if (interval != null) {
            timeout = NumberUtils.toInt(interval);
        }
        if (0L != timeout) {
        } else {
            timeout = 60L;
        }

        // Cancelling here keeps only one voice timer active; the SMS timer is left running.
        if (voiceCountDown != null) {
            voiceCountDown.cancel();
        }

        voiceCountDown = new CountDownTimer(timeout * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder sb = new StringBuilder();
                sb.append(millisUntilFinished / 1000)
                        .append("S");

                // Ticks show the seconds with an upper-case "S" through showTitle, and onFinish
                // hides the loading indicator.
                view3.showTitle(sb.toString());
            }

            @Override
            public void onFinish() {
                view3.hideLoading();
            }
        }.start();
    }

    /**********************************************************************************************
     * Interface
     **********************************************************************************************/

    @Override
    public void initData(Intent intent) {
        if (intent != null && intent.getBundleExtra("data") != null) {
            Bundle bundle = intent.getBundleExtra("data");
            // These replace the constructor's fallback values; Bundle.getString returns null for a
            // missing key, so absent keys clear them.
            org = bundle.getString("org");
            account = bundle.getString("account");

            formPage = bundle.getString("formPage");
        }

        // A null intent skips both bundles, leaving isUnbind false and deviceInfo null.
        Bundle toVerificationCodeInfo = intent != null ? intent.getBundleExtra("toVerificationCodeInfo") : null;
        if (toVerificationCodeInfo != null) {
            isUnbind = toVerificationCodeInfo.getBoolean("isUnbind2fa", false);

            //语音验证码
            String enableVoice = toVerificationCodeInfo.getString("enable_voice", "");

            deviceInfo = (BindDeviceListInfo.records.RowItem) toVerificationCodeInfo.getSerializable("unbind_device_info");
            // Voice is offered only for an unbind that supplied device info.
            if (deviceInfo != null && TextUtils.equals(enableVoice, "1")) voiceAllowed = true;
        }

        view3.dismissDialog();

        // Read after org and account may have been replaced from the intent.
        TradeUserInfo userInfo = TradeUserSession
                .getOrCreate(org, account).getUserInfo();
        showHint(AppConfigManager.getByOrg(org).verifyCode.sentPrefix + userInfo.verifyCodeAdderss);
        view3.setButtons(isUnbind, voiceAllowed);
        // The first countdown uses the session's validTimeout and verify address, before any
        // resend result exists.
        startSmsCountdown(userInfo.validTimeout, userInfo.verifyCodeAdderss);

        // A login prepares the "2FA" page. An unbind instead requests an SMS code immediately,
        // through onTabSelected("").
        if (!isUnbind)
            TradeBasePresenterFactory.getInstance().preparePage(context, org, "2FA");
        else
            onTabSelected("");
    }

}
