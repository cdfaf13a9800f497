/*
 * Drives broker login from the login dialog. showSheet runs a fingerprint prompt. On success it
 * waits for sessionHelper to resolve a trade server, then passes the password returned by the
 * prompt to performLogin. On failure it shows a toast, posts a TradeAuthConfig event or opens one
 * of two dialogs. performLogin checks the input, cancels any pending login held in the shared
 * disposable, and builds and sends the login request inside an RxTaskUtils task before handing the
 * reply to onLoginResult. navigateTo fills the broker header either from local brokerage config
 * through buildBrokerInfo or from a remote query, and both paths end in applyBrokerInfo, which
 * also stores the service phone number in BrokerAccountSession.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;
import com.evdevan.comm.trade.TradeAConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.fennoto.loginmodule.R;
import com.fennoto.module.dataservice.http.response.BrokerDetailResponse;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradecomm.bean.local.BrokerInfoWrapper;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrokerLoginPresenter extends BaseDialogPresenter {

    /**
     * Created lazily by showFingerprintErrorDialog and reused afterwards, so it stays bound to the
     * context passed on its first call.
     */
    public CommonDialog fingerprintDialog;
    /**
     * Kept separate from the brokerKey parameter of showSheet: the fingerprint success path reads
     * this field to look up the preferred login name, while server subscription and login use the
     * parameter.
     */
    public String brokerKey;

    public BrokerLoginPresenter(String key, LoginView callback) {
        super(key, callback);
        this.brokerKey = key;
    }

    /**
     * Starts biometric authentication keyed by brokerKey with accountKey as the salt, using the
     * prompt title and negative-button text from the default app config. No login happens until
     * the helper calls back.
     */
    @Override
    public void showSheet(final String loginTag, final String brokerKey, final String accountKey, final FragmentActivity activity) {
        // 进行生物识别判断，看是否符合条件
        FingerprintAuthHelper.getInstance(activity)
                .setAccountKey(brokerKey)
                .setAccountSalt(accountKey)
                .authenticate2(true, AppConfigManager.getDefault().promptConfig.title, AppConfigManager.getDefault().promptConfig.negativeText, activity, new FingerprintAuthHelper.AuthCallback() {
                    @Override
                    public void onSuccess(String password, String loginType) {
                        // The login name defaults to the one preferred for this presenter's
                        // broker. In trade-book mode a non-empty accountKey replaces it, e.g.
                        // accountKey "A1" wins over any stored name.
                        String loginFlag = TradePrefs.getPreferLoginName(BrokerLoginPresenter.this.brokerKey);
                        if (BaseApplication.isTradeBook() && !TextUtils.isEmpty(accountKey)) {
                            loginFlag = accountKey;
                        }
                        callback.showLoadingDialog();
                        // Copied into a final local because the anonymous callback below can only
                        // capture effectively final variables, and loginFlag may have been
                        // reassigned above.
                        final String finalLoginFlag = loginFlag;
                        // Login waits for server resolution: performLogin runs only when the
                        // subscription reports a server. The tag gets the "fingerprintLogin"
                        // suffix so later handlers can tell this path apart, and cancellable is
                        // true so checkLoginInput goes on to its network check.
                        sessionHelper.subscribe(brokerKey, loginFlag, new DataCallBack<TradeServerInfo>() {
                            @Override
                            public void onCallBack(TradeServerInfo result) {
                                // 然后是进行登录
                                performLogin(loginTag + "fingerprintLogin", brokerKey, finalLoginFlag, password, true);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        // A failed match only produces a toast and a log line; the prompt itself
                        // stays with the helper.
                        JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_fail));
                        AppLogger.error("执行了onFailed()方法" + ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_fail));
                    }

                    @Override
                    public void onError(int code, CharSequence errMsg) {
                        // Every error is logged first. Codes other than 13, 10, 7 and 1000 end
                        // after this log with no further action.
                        AppLogger.error("指纹验证 " + "执行了onError()方法; code = " + code + ", errMsg = " + errMsg);
                        // 这种情况说明用户放弃了手机的验证登录，需要我们自己去做处理
                        if (code == 13 || code == 10) {
                            // For these two codes the flow switches to trade-account login by
                            // posting the event, and returns so no dialog follows.
                            EventBus.getDefault().post(new TradeAuthConfig(TradeAuthConfig.AuthMode.TRADE_ACCOUNT));
                            return;
                        }
                        // 指紋驗證次數過多
                        if (code == 7) {
                            // Opens the single reused error dialog rather than a new one.
                            showFingerprintErrorDialog(activity);
                            return;
                        }
                        // 指紋變更
                        if (code == 1000) {
                            // Opens a freshly built dialog on each occurrence.
                            showFingerprintChangedDialog(activity);
                        }
                    }
                });
    }

    @Override
    public void bindContainer(LinearLayout container) {

    }

    /**
     * Returns its argument unchanged. performLogin ignores the return value, so an override must
     * change the passed object in place for its edits to reach the request.
     */
    public LoginRequestParams customizeLoginParams(LoginRequestParams requestParams) {
        return requestParams;
    }

    /**
     * Reports problems only through callback.showAccountInfo and returns nothing; performLogin
     * repeats the empty check itself to decide whether to stop. An empty field shows the input
     * prompt. A non-cancellable call shows the configured tips and skips the network check.
     * Otherwise an unavailable network shows an error, but the caller still goes on to send the
     * request.
     */
    public void checkLoginInput(String username, String password, boolean cancellable) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.showAccountInfo(ResourceUtils.getString2(R.string.btrade_qingshuru_zhanghaohuomima), true, true);
            return;
        }
        if (!cancellable) {
            String loginTips = AppConfigManager.getDefault().loginUi.tipsText;
            callback.showAccountInfo(loginTips, true, false);
            return;
        }
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            callback.showAccountInfo(ResourceUtils.getString2(R.string.btrade_wangluolianjiecuowu), true, false);
        }
    }

    @Override
    public void navigateTo(String broker, Activity activity) {
        if (TextUtils.isEmpty(broker)) {
            // An empty broker falls back to the account's current broker key.
            broker = AccountUtils.getBrokerKey();
        }
        // Trade-book mode builds the header from locally configured brokerage info with no network
        // call. A broker missing from config gets an empty wrapper, so applyBrokerInfo falls back
        // to the configured app name and to applyEnvironmentPort.
        if (BaseApplication.isTradeBook()) {
            BrokerageInfo broInfo = TradeAConfig.getBorkerageInfo(broker);
            BrokerInfoWrapper brokerInfo = broInfo == null ? new BrokerInfoWrapper() : buildBrokerInfo(broker);
            applyBrokerInfo(activity, broker, brokerInfo);

        } else {
            // Other modes fetch the broker remotely, so the header is filled asynchronously.
            requestBrokerInfo(activity, broker);
        }
    }

    public void requestBrokerInfo(final Activity activity, final String broker) {
        // onError below is empty, so a failed query leaves the header and session untouched. A
        // success with no data still applies an empty wrapper.
        StockServiceProxy.getInstance().queryByName(broker, new TradeResultCallback<BrokerDetailResponse>() {
            @Override
            public void onSuccess(BrokerDetailResponse rsp) {
                BrokerInfoWrapper brokerInfo = new BrokerInfoWrapper();
                // 设置券商logo
                if (rsp != null && rsp.getData() != null) {
                    BrokerDetailResponse.Data brokerInfoData = rsp.getData();
                    String logoPath = brokerInfoData.getBrokerPicOss();
                    // Falls back to a path relative to the manage base URL when no OSS logo path
                    // is given, e.g. an empty OSS path plus broker picture "logo.png" becomes the
                    // base URL followed by "logo.png".
                    if (TextUtils.isEmpty(logoPath)) {
                        logoPath = ManageUrlProvider.getManageBaseUrl() + brokerInfoData.getBrokerPic();
                    }
                    // 开户邮箱
                    BrokerAccountSession.getInstance().brokerEmail = brokerInfoData.getFirstLinkEmail();
                    // 券商缩写
                    BrokerAccountSession.getInstance().brokerShortName = TextUtils.isEmpty(brokerInfoData.getBrokerShortName()) ? BrokerAccountSession.getInstance().brokerShortName : brokerInfoData.getBrokerShortName();
                    // 券商展示名，有缩写就优先展示缩写名
                    BrokerAccountSession.getInstance().brokerDisplayName = TextUtils.isEmpty(brokerInfoData.getBrokerShortName()) ? BrokerAccountSession.getInstance().brokerDisplayName : brokerInfoData.getBrokerShortName();
                    // The wrapper takes the raw short name, so an empty one makes applyBrokerInfo
                    // fall back to the configured app name. The session fields set above keep
                    // their previous values in that case instead. The link email slot of the
                    // wrapper is always empty on this path.
                    brokerInfo = new BrokerInfoWrapper(logoPath,
                            brokerInfoData.getBrokerShortName(),
                            brokerInfoData.getCeref(),
                            brokerInfoData.getTelAreaToStringList(),
                            "");
                }
                applyBrokerInfo(activity, broker, brokerInfo);
            }

            @Override
            public void onError(String ercode, String msg) {

            }

        });
    }

    /**
     * Turns local brokerage config into a header wrapper; a broker absent from config yields an
     * empty wrapper.
     */
    public BrokerInfoWrapper buildBrokerInfo(String broker) {
        BrokerageInfo broInfo = TradeAConfig.getBorkerageInfo(broker);
        if (broInfo == null) {
            return new BrokerInfoWrapper();
        }

        // 解析服务电话号码
        List<String> ServicePhoneList = new ArrayList<>();
        List<BrokerageInfo.PhoneAreaList> TelAreaList = broInfo.TelAreaList;
        String LinkEmailList = "";
        if (TelAreaList != null && !TelAreaList.isEmpty()) {
            for (BrokerageInfo.PhoneAreaList pa : TelAreaList) {
                // Writes the default area label back into the config entry itself, so later
                // readers of TelAreaList see it too.
                if (TextUtils.isEmpty(pa.Area)) {
                    pa.Area = ResourceUtils.getString2(R.string.btrade_kefurexian);
                }
                // Entries without a number are dropped. Each kept entry becomes "area：tel" with a
                // full-width colon, which applyBrokerInfo later strips off again.
                if (!TextUtils.isEmpty(pa.Tel)) {
                    String phoneInfoStr = String.format("%1$s：%2$s", pa.Area, pa.Tel);
                    ServicePhoneList.add(phoneInfoStr);
                }
            }
        }
        else {
            ServicePhoneList = new ArrayList<>();
        }
        List<String> tempLinkEmailList = broInfo.LinkEmailList;
        if (tempLinkEmailList != null && !tempLinkEmailList.isEmpty()) {
            // Only the first email is used; with none the wrapper gets an empty string.
            LinkEmailList = broInfo.LinkEmailList.get(0);
        }
        // Logo, name and ceref are copied straight from config fields with no fallback.
        String logoPath = broInfo.m_bp;
        String brokerName = broInfo.m_cn;
        String ceref = broInfo.m_ceref;
        List<String> phoneNumber = ServicePhoneList;
        String linkEmail = LinkEmailList;
        return new BrokerInfoWrapper(logoPath, brokerName, ceref, phoneNumber, linkEmail);
    }

    public void applyBrokerInfo(Activity activity, String broker, BrokerInfoWrapper brokerInfo) {
        // A null wrapper changes nothing, not even the stored phone number.
        if (brokerInfo == null) {
            return;
        }
        AppConfigManager brokerConfig = AppConfigManager.getByOrg(broker);
        AppConfigManager.LoginUi brokerInfoCfg = brokerConfig.loginUi;
        // 券商名称
        String name = brokerInfo.getBrokerName();
        String brokerName = TextUtils.isEmpty(name) ? brokerInfoCfg.appName : name;
        callback.setBrokerName(brokerName);

        // logo
        String logoPath = brokerInfo.getLogoPath();
        // Without a logo, applyEnvironmentPort runs instead of loading an icon.
        if (!TextUtils.isEmpty(logoPath)) {
            callback.loadLoginIcon(logoPath);
        }
        else {
            applyEnvironmentPort(broker);
        }

        // 电话号码
        List<String> phoneList = brokerInfo.getPhoneNumber();
        // With no phone list, the session's number is cleared. Since this is the last step,
        // returning here skips nothing else.
        if (phoneList == null || phoneList.isEmpty()) {
            BrokerAccountSession.getByBroker(broker).phoneNumber = "";
            return;
        }
        // 取第一行号码
        String phoneNumber = phoneList.get(0);
        // 去掉前面的 客服热线：
        if (phoneNumber.matches(".*[：:].*")) {
            // The preceding match guarantees at least one ASCII or full-width colon, so split
            // yields two parts. The limit of 2 keeps any later colon inside the number. For
            // example, "Hotline：12345" becomes "12345". A string without a colon is stored whole.
            String[] split = phoneNumber.split("[：:]", 2);
            phoneNumber = split[1];
        }
        BrokerAccountSession.getByBroker(broker).phoneNumber = phoneNumber;
    }

    /**
     * Confirming switches to trade-account login and calls saveCredentials(true, false) on the
     * fingerprint helper; cancelling does nothing.
     */
    public void showFingerprintChangedDialog(final Context mContext) {
        String label = ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_tishi), label2 = ResourceUtils.getString2(R.string.btrade_check_fingerprint_changes_login);
        CommonDialog dialog = new CommonDialog(mContext, label2, label, new CommonDialog.ConfirmCancelListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void comfirm() {
                EventBus.getDefault().post(new TradeAuthConfig(TradeAuthConfig.AuthMode.TRADE_ACCOUNT));
                FingerprintAuthHelper.getInstance(mContext).saveCredentials(true, false);
            }
        });
        dialog.setButtonTexts(ResourceUtils.getString2(R.string.cancel), ResourceUtils.getString2(R.string.btrade_jiaoyizhanghaodenglu));
        dialog.show();
    }

    public void showFingerprintErrorDialog(Context mContext) {
        if (fingerprintDialog == null) {
            // Built only once; later calls reuse this instance and its listener.
            fingerprintDialog = new CommonDialog(mContext, ResourceUtils.getString2(R.string.btrade_login_zhiwenyanzhengcishuguoduo), ResourceUtils.getString2(R.string.btrade_denglumimayanzheng), new CommonDialog.ConfirmCancelListener() {
                @Override
                public void comfirm() {
                    EventBus.getDefault().post(new TradeAuthConfig(TradeAuthConfig.AuthMode.TRADE_ACCOUNT));

                }

                @Override
                public void cancel() {

                }

            });
        }
        // Prevents showing the same dialog twice when the error repeats while it is open.
        if (!fingerprintDialog.isShowing())
            fingerprintDialog.show();
    }

    /**
     * 执行登录流程
     */
    @Override
    public void performLogin(String loginTag, String brokerKey, String username, String password, boolean cancellable) {
        // The trade module and operations are initialised for brokerKey first, even when input
        // validation then stops the login.
        TradeModuleManager.init(BaseApplication.context_language, brokerKey);
        TradeBasePresenterFactory.createOperations(brokerKey, this).initialize();
        // 请求登录
        // 显示进度条并开启后台线程发送请求
        userInfo = null;
        // Clears the previous result and message so nothing from an earlier attempt lingers during
        // this one.
        callback.showAccountInfo("", false, false);

        checkLoginInput(username, password, cancellable);
        // Stops on empty input and dismisses any loading dialog, such as the one the fingerprint
        // path showed before calling here.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.dismissLoadingDialog();
            return;
        }
        callback.showLoadingDialog();
        // Disposes a still-pending login so at most one request is in flight and an older reply
        // cannot reach onLoginResult.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (AppConfigManager.getDefault().serverSelectEnabled) {
            // With server selection enabled, the loading text also names the currently selected
            // server.
            callback.showLoadingDialog(ResourceUtils.getString2(R.string.btrade_dangqiandenglufumuqimingcheng) + BrokerAccountSession.getByBroker(brokerKey).getServerInfo().toString());
        }
        disposable = RxTaskUtils.subscribeLatest(new AsyncCallback<Object, TradeUserInfo>(null) {
            @Override
            public TradeUserInfo process(Object params) {
                LoginRequestParams requestParams = new LoginRequestParams();
                // Brokers in any of the six categories tested here get the username upper-cased,
                // e.g. "ab12" is sent as "AB12"; other brokers receive it as typed.
                requestParams.userid = (TradeTypeUtils.isFirstUpperCaseBroker(brokerKey)||TradeTypeUtils.isSecondUpperCaseBroker(brokerKey) || TradeTypeUtils.isThirdUpperCaseBroker(brokerKey)
                        || TradeTypeUtils.isFourthUpperCaseBroker(brokerKey)  || TradeTypeUtils.isFifthUpperCaseBroker(brokerKey) || TradeTypeUtils.isSixthUpperCaseBroker(brokerKey))
                        ? username.toUpperCase() : username;
                requestParams.pwd = password;
                requestParams.session = "";
                // Besides the credentials, the request carries an empty session plus the device
                // description and Android ID.
                requestParams.extra.device_name = DeviceUtils.getDeviceDesc();
                requestParams.extra.device_code = DeviceUtils.getAndroidId(BaseApplication.baseContext);
                customizeLoginParams(requestParams);
                // The login call runs inside the task's process step, and its result is delivered
                // to onResult.
                return TradeServiceRouter.getInstance().login(brokerKey, requestParams);
            }

            @Override
            public void onResult(TradeUserInfo result) {
                handleResult(result);
            }

            void handleResult(TradeUserInfo result) {
                // Disposes this task's own subscription before forwarding, so the finished task is
                // not left as the pending login.
                disposable.dispose();
                onLoginResult(loginTag, username, password, result);
            }
        });

    }

    @Override
    public void handleLoginFailure(String loginTag, String brokerKey, String username, TradeUserInfo userInfo) {
        // Compares the result code stored in the userInfo field, not the parameter. On that code
        // both fingerprint settings are cleared with empty keys and a bind-broker dialog shows a
        // fingerprint failure tip. Any other result goes to the base handler.
        if (TextUtils.equals("TSCI_100_00004", this.userInfo.result)) {
            callback.dismissLoadingDialog();
            TradePrefs.setLoginFingerprint("", "", false);
            TradePrefs.setTradeFingerprintEnabled("", "", false);
            String tips = ResourceUtils.getString2(R.string.btrade_comm_fingerprint_fail_tips4);
            if (!TextUtils.isEmpty(loginTag) && loginTag.contains("bindBrokerLogin")) {
                callback.showBindBrokerDialog(loginTag, userInfo.brokerKey, brokerKey, tips);
            }
            else {
                callback.showBindBrokerDialog(loginTag, userInfo.brokerKey, brokerKey, tips);
            }
        }
        else {
            super.handleLoginFailure(loginTag, brokerKey, username, userInfo);
        }
    }

}
