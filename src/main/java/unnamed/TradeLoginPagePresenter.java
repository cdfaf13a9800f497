/*
 * Drives a broker trading login screen. It validates the account, password and agreement inputs,
 * runs the login either through the portfolio service or as a background task sent to the trading
 * service, and reports each outcome to the view held in tradeView. It also fills the broker panel
 * (logo, name, central code, email and clickable hotline numbers), from local brokerage
 * configuration in trade-book builds or from a network detail query otherwise. It turns configured
 * texts into link spans for agreements, account opening and mode switching. State carries between
 * calls: onEventReceived sets openAccountUrl for the open-account link, loadLoginFuncData fills
 * loginFuncList for logout, and showBrokerInfo stores the trimmed hotline in the broker session,
 * which openPage then turns into a dialable link.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.account.impl.BrokerLoginLogic_Impl;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.NeedBindCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.trade.TradeAConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.fennoto.loginmodule.R;
import com.fennoto.loginmodule.view.TradePhonePopwindow;
import com.fennoto.module.dataservice.http.response.BrokerDetailResponse;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.response.TradeIconListResponse;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradecomm.bean.local.BrokerInfoWrapper;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter whose TradeViewBase overrides drive the login view; several overrides are empty or
 * give fixed answers, such as isReady returning true and isConnected returning false.
 */
public class TradeLoginPagePresenter extends TradeViewBase {

    /**
     * Registration link behind the open-account text, set only by onEventReceived; empty means
     * none, which hides the entry and makes openAccountWebPage return without navigating.
     */
    public String openAccountUrl = "";

    /**
     * Source of the login-function entries; logout and loadLoginFuncData recreate it from the
     * factory whenever it is null.
     */
    public TradeIconCallback loginFuncProvider = TradeFunctionPresenterFactory.createAllBusinessPresenter(tradeView);
    /**
     * Entries from the last successful loadLoginFuncData call; only the first entry is shown or
     * opened, and a null or empty list leaves nothing to open.
     */
    public ArrayList<TradeIconListResponse.DataBean.ListBean> loginFuncList = new ArrayList<>();


    public TradeLoginPagePresenter(String brokerId, TradeLoginFormView view) {
        super(brokerId, view);
    }

    /**
     * Logs in through the portfolio service's independent-account path. The message area is
     * cleared first so an old error does not linger, then checks run in order and stop at the
     * first failure: empty account or password, agreement not ticked, then no network, each with
     * its own message.
     */
    @Override
    public void submitOrder(String account, String password, boolean agree, Context context) {
        tradeView.showAccountInfo("", false, false);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            tradeView.showAccountInfo(ResourceUtils.getString2(R.string.btrade_qingshuru_zhanghaohuomima), true, true);
            return;
        }
        if (!agree) {
            tradeView.showAccountInfo(AppConfigManager.getInstance().config.unagreedTip, true, false);
            return;
        }
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            tradeView.showAccountInfo(ResourceUtils.getString2(R.string.btrade_wangluolianjiecuowu), true, false);
            return;
        }
        tradeView.showLoadingDialog();
        ArrayList<String> stockList = new ArrayList<>();
        // The binding uid and quotation uid come from per-user storage and are empty strings when
        // nothing is stored under those keys.
        String bindingUid = JYB_User.getInstance(context).getString("key_binding_account_uid", "");
        for (int i = 0; i < PortfolioLogic.getInstance(context).myStock.size(); i++) {
            stockList.add(PortfolioLogic.getInstance(context).myStock.get(i));
        }
        String quotationUid = JYB_User.getInstance(context).getString("trade_quotaion_uid", "");
        // Three callbacks cover the possible outcomes: success, failure carrying a server message,
        // or a request to bind the broker account.
        PortfolioLogic.getInstance(context).brokerIndependentAccountLogin(account, password, quotationUid, bindingUid,
                new SuccessCallBack() {
                    @Override
                    public void success(Response response) {
                        tradeView.dismissLoadingDialog();
                        BrokerLoginLogic_Impl.getInstance(context).updateFavicon();
                        // After login the user's service packages are requested with the session
                        // attached; both the success and the failure handler re-log in to RDS, so
                        // that step follows the new login either way.
                        RequestUserServicePkgs request = JybApiUtils.putSession(BaseApplication.baseContext,
                                new RequestUserServicePkgs());
                        AccountManager.initWithContext(BaseApplication.baseContext).requestUserServicePkgs(request, new ReqCallBack() {
                            public void onPkgsLoaded(ResponseUserServicePkgs pkgs) {
                                RDSRequestUtils.getInstance().reLoginToRDS();
                            }

                            @Override
                            public void fail(Response response) {
                                RDSRequestUtils.getInstance().reLoginToRDS();
                            }

                            @Override
                            public void success(Response response) {
                                onPkgsLoaded((ResponseUserServicePkgs) response);
                            }
                        });
                        // Posts a ChangeTabEvent with argument 2 on the main thread 100 ms later,
                        // by which time setLoginMode(false) below has already run.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(() -> EventBus.getDefault().post(new ChangeTabEvent(2)), 100L);
                        tradeView.setLoginMode(false);
                    }
                }, new FailedCallBack() {
                    @Override
                    public void failed(Response response) {
                        tradeView.dismissLoadingDialog();
                        // Shows the server's own message rather than a local string.
                        tradeView.showAccountInfo(response.m_msg, true, true);
                    }
                }, new NeedBindCallBack() {
                    @Override
                    public void needBind(Response response, String brokerKey, String bindAccount) {
                        // Refreshes the icon, then starts binding with the broker key and account
                        // that the server returned, passing "1" as the last argument.
                        BrokerLoginLogic_Impl.getInstance(context).updateFavicon();
                        BrokerLoginLogic_Impl.getInstance(context).brokerAccountBinding(brokerKey, bindAccount, "1");
                    }
                });
    }

    /**
     * Opens the network diagnostic screen through the router; the context argument is not used.
     */
    @Override
    public void openSettings(Context context) {
        RouterUtils.navigate("/tradeFunction/NetworkDiagnosticActivity");
    }

    /**
     * A state of 0 leaves the current input type unchanged; any other value is handed to the view
     * as the new input type.
     */
    @Override
    public void setState(int state) {
        if (state != 0) {
            tradeView.setInputType(state);
        }
    }

    /**
     * Makes the mode-switch phrase inside tipText clickable. The phrase is the real-login label
     * when isRealState is true and the independent-quote login label otherwise; if tipText does
     * not contain it, the method returns and the view's text is left as it was.
     */
    @Override
    public void connect(Context context, boolean isRealState, String tipText) {
        String connectText = isRealState ? ResourceUtils.getString2(R.string.btrade_comm_real_login_activity_account_login_text) : ResourceUtils.getString2(R.string.btrade_duli_hangqing_denglu);

        int start = tipText.indexOf(connectText);
        if (start < 0) {
            return;
        }
        int end = start + connectText.length();
        SpannableString spannableString = new SpannableString(tipText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes the whole tip text, not just the linked phrase, to the view's mode
                // switch.
                tradeView.onSwitchLoginMode(tipText);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // linkColor holds a colour resource id; 0 means unset and keeps the default blue resource.
        // applyLinkSpan and showLoginDialog apply the same rule.
        int spanColor = ContextCompat.getColor(context, R.color.broker_blue_308_color);
        if (AppConfigManager.getInstance().config.linkColor != 0) {
            spanColor = ContextCompat.getColor(context, AppConfigManager.getInstance().config.linkColor);
        }
        spannableString.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tradeView.setRealLoginText(spannableString);
    }

    /**
     * Always reports ready.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Picks the source of the open-account URL: the brokerage configuration in trade-book builds,
     * otherwise a preference string with surrounding whitespace trimmed. A missing config entry or
     * empty link gives an empty URL, which hides the entry.
     */
    @Override
    public void onEventReceived(String brokerId) {
        if (BaseApplication.isTradeBook()) {
            // open-account link from the brokerage configuration
            BrokerageInfo info = TradeAConfig.getBorkerageInfo(brokerId);
            openAccountUrl = (null != info && !TextUtils.isEmpty(info.regLinksite)) ? info.regLinksite : "";
        } else {
            // open-account link stored in preferences
            openAccountUrl = JPreferences.getInstance(context).getString("broker_open_account_url", "").trim();
        }

        tradeView.setOpenAccountVisible(!TextUtils.isEmpty(openAccountUrl));
    }

    /**
     * Subscribes to server info for the broker and user. Each delivery first updates the view
     * through updateServerInfo and then, if a callback was given, forwards the same object to it.
     */
    @Override
    public void querySnapshot(String brokerId, String user, DataCallBack dataCallBack) {
        sessionHelper.subscribe(brokerId, user, new DataCallBack() {
            @Override
            public void onCallBack(Object data) {
                onServerInfo((TradeServerInfo) data);
            }

            public void onServerInfo(TradeServerInfo tradeServerInfo) {
                updateServerInfo(tradeServerInfo);
                if (dataCallBack != null) {
                    dataCallBack.onCallBack(tradeServerInfo);
                }
            }
        });
    }

    @Override
    public void onSymbolChanged(String symbol) {
    }

    @Override
    public void bindContainer(LinearLayout leftFuncContainer) {
    }

    /**
     * Sets only the forget-password entry from the global config; the passed TextView is not
     * touched.
     */
    @Override
    public void bindTitle(TextView tvBrokerDes) {
        tradeView.setForgetPasswordVisible(AppConfigManager.getInstance().config.showForgetPassword);
    }

    /**
     * Builds the bottom text from the broker's own config. The openAccountText phrase is linked
     * only when the bottom text contains it, and tapping it opens the page at openAccountUrl, so
     * the link does nothing until onEventReceived has set a URL.
     */
    @Override
    public void onAccountChanged(String brokerId) {
        AppConfigManager.Config config = AppConfigManager.getByOrg(brokerId).config;
        String bottomStr = config.bottomText;

        SpannableString spannableString = new SpannableString(bottomStr);

        if (bottomStr.contains(config.openAccountText)) {
            spannableString = applyLinkSpan(spannableString, bottomStr, config.openAccountText, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openAccountWebPage();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            });
        }

        tradeView.setOpenAccountText(spannableString);
    }

    /**
     * Fills the account field only while it is empty, so text already in the field is never
     * overwritten; isRealState is not used.
     */
    @Override
    public void setLoginState(boolean isRealState, String accountId) {
        if (!TextUtils.isEmpty(tradeView.getAccountId())) {
            return;
        }
        tradeView.setAccountText(accountId);
    }

    /**
     * Always false here. startLogin's result handler calls it through the instance, so the confirm
     * dialog appears only if a subclass overrides this.
     */
    @Override
    public boolean isLoggedIn() {
        return false;
    }

    /**
     * Resets the agreement row: checkbox shown and unticked, separate agreement link hidden. The
     * user must tick it again before checkLoginInput passes.
     */
    @Override
    public void refresh() {
        tradeView.setAgreeVisibility(View.VISIBLE);
        tradeView.setAgreeLinkVisibility(View.GONE);
        tradeView.setAgreeChecked(false);
    }

    /**
     * Login path through the trading service. It clears listener and the previous login state and
     * message, validates input, and on no network also shows a diagnostic hint. The attempt is
     * recorded with the broker's current server info before startLogin runs.
     */
    @Override
    public void performLogin(String currentPage, String brokerId, String accountId, String password, boolean agree) {
        listener = null;
        tradeView.showLoginState(false, "");
        tradeView.showAccountInfo("", false, false);
        if (!checkLoginInput(accountId, password, agree)) {
            return;
        }
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            tradeView.showAccountInfo(ResourceUtils.getString2(R.string.btrade_wangluolianjiecuowu), true, false);
            tradeView.showLoginState(true, ResourceUtils.getString2(R.string.btrade_wangluo_zhenduan));
            return;
        }
        TradeBasePresenterFactory.get(brokerId).recordLogin(brokerId, accountId, BrokerAccountSession.getByBroker(brokerId).getServerInfo());
        startLogin(currentPage, brokerId, accountId, password);
    }

    @Override
    public void selectAccount(String account) {
        // The clear-password control is shown only for a non-empty account.
        tradeView.setClearPasswordVisible(!TextUtils.isEmpty(account) && account.length() > 0);
    }

    /**
     * An empty brokerId falls back to the logged-in broker key. Trade-book builds fill the panel
     * at once from local configuration; other builds query the broker detail, and only that path
     * also loads the login-function entries.
     */
    @Override
    public void startTrade(String brokerId, Activity minTrade) {
        if (TextUtils.isEmpty(brokerId)) {
            brokerId = AccountUtils.getBrokerKey();
        }

        if (BaseApplication.isTradeBook()) {
            // broker info from the local configuration
            BrokerInfoWrapper wrapper = buildBrokerInfo(brokerId);
            showBrokerInfo(minTrade, brokerId, wrapper);
        } else {
            // broker info from a network request
            loadBrokerDetail(minTrade, brokerId);
        }
    }

    /**
     * Links up to three agreement titles inside text. Each title found gets a click span and a
     * colour span over its first occurrence only; a title that does not appear stays plain. The
     * three differ only in which page opener and which session agreement URL they use.
     */
    @Override
    public void showLoginDialog(Context context, String text) {
        String firstText = AppConfigManager.getInstance().config.firstAgreementText;
        String secondText = AppConfigManager.getInstance().config.secondAgreementText;
        String thirdText = AppConfigManager.getInstance().config.thirdAgreementText;
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(firstText)) {
            ClickableSpan firstSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Cancels input events already queued for the widget, such as its own pending
                    // click, before opening the page.
                    widget.cancelPendingInputEvents();
                    // Strips book-title marks and angle brackets for the page title, e.g.
                    // "《Terms》" becomes "Terms".
                    String title = firstText.replace("《", "").replace("》", "").replace("<", "").replace(">", "");
                    openZoomedPage(title, BrokerAccountSession.getInstance().firstAgreementUrl);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            int start = text.indexOf(firstText);
            int end = start + firstText.length();
            int spanColor = ContextCompat.getColor(context, R.color.broker_blue_308_color);
            if (AppConfigManager.getInstance().config.linkColor != 0) {
                spanColor = ContextCompat.getColor(context, AppConfigManager.getInstance().config.linkColor);
            }
            spannableString.setSpan(firstSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text.contains(secondText)) {
            ClickableSpan secondSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    widget.cancelPendingInputEvents();
                    String title = secondText.replace("《", "").replace("》", "").replace("<", "").replace(">", "");
                    openContextZoomedPage(context, title, BrokerAccountSession.getInstance().secondAgreementUrl);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            int start = text.indexOf(secondText);
            int end = start + secondText.length();
            int spanColor = ContextCompat.getColor(context, R.color.broker_blue_308_color);
            if (AppConfigManager.getInstance().config.linkColor != 0) {
                spanColor = ContextCompat.getColor(context, AppConfigManager.getInstance().config.linkColor);
            }
            spannableString.setSpan(secondSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text.contains(thirdText)) {
            ClickableSpan thirdSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    widget.cancelPendingInputEvents();
                    String title = thirdText.replace("《", "").replace("》", "").replace("<", "").replace(">", "");
                    openPage(title, BrokerAccountSession.getInstance().thirdAgreementUrl);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            int start = text.indexOf(thirdText);
            int end = start + thirdText.length();
            int spanColor = ContextCompat.getColor(context, R.color.broker_blue_308_color);
            if (AppConfigManager.getInstance().config.linkColor != 0) {
                spanColor = ContextCompat.getColor(context, AppConfigManager.getInstance().config.linkColor);
            }
            spannableString.setSpan(thirdSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tradeView.setAgreeText(spannableString);
    }

    /**
     * Sets the hotline text from the number that showBrokerInfo stored in the broker session. An
     * empty number clears the text; otherwise the number is placed into the broker's phoneFormat
     * and only the number part is linked. The span is built with a count of 1, so a tap dials at
     * once instead of opening the picker.
     */
    @Override
    public void openPage(String brokerId, Activity activity) {
        AppConfigManager.Config config = AppConfigManager.getByOrg(brokerId).config;
        BrokerAccountSession session = BrokerAccountSession.getByBroker(brokerId);
        SpannableString spannableString;
        if (TextUtils.isEmpty(session.phoneNumber)) {
            spannableString = new SpannableString("");
        } else {
            String phoneText = String.format(config.phoneFormat, session.phoneNumber);
            SpannableString phoneSpannable = new SpannableString(phoneText);
            PhoneClickSpan clickSpan = new PhoneClickSpan(activity, session.phoneNumber, 1);
            spannableString = applyLinkSpan(phoneSpannable, phoneText, session.phoneNumber, clickSpan);
        }
        tradeView.setPhoneNumberText(spannableString);
    }

    /**
     * Opens the first login-function entry's link. Nothing happens when the list is null or empty
     * or the entry has no RedirectLink. BrowserWay "1" hands the URL to an outside app via
     * ACTION_VIEW; any other value opens the in-app web view.
     */
    @Override
    public void logout(Context context) {
        if (loginFuncProvider == null) {
            loginFuncProvider = TradeFunctionPresenterFactory.createAllBusinessPresenter(tradeView);
        }

        if (loginFuncList == null || loginFuncList.isEmpty()) {
            return;
        }
        TradeIconListResponse.DataBean.ListBean listBean = loginFuncList.get(0);
        String url = listBean.RedirectLink;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ("1".equals(listBean.BrowserWay)) {
            // The URL is parsed and written back to a string before the intent is built.
            Uri uri = Uri.parse(url);
            url = uri.toString();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.baseContext.startActivity(intent);
            return;
        }
        Bundle bundle = new Bundle();
        RouterUtils.openWebView(url, "key_bundle", bundle);
    }

    /**
     * Returns false and shows the message for the first rule that fails: an empty account or
     * password is checked before an unticked agreement.
     */
    public boolean checkLoginInput(String accountId, String password, boolean agree) {
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(password)) {
            tradeView.showAccountInfo(ResourceUtils.getString2(R.string.btrade_qingshuru_zhanghaohuomima), true, true);
            return false;
        }
        if (!agree) {
            tradeView.showAccountInfo(AppConfigManager.getInstance().config.unagreedTip, true, false);
            return false;
        }
        return true;
    }

    /**
     * Disposes a previous attempt that is still running, so only the latest login result reaches
     * onLoginResult. When showServerName is set, the loading dialog is shown again with the server
     * name appended.
     */
    public void startLogin(String currentPage, String brokerId, String accountId, String password) {
        if (loginTask != null && !loginTask.isDisposed()) {
            loginTask.dispose();
        }
        tradeView.showLoadingDialog();
        if (AppConfigManager.getInstance().showServerName) {
            tradeView.showLoadingDialog(ResourceUtils.getString2(R.string.btrade_dangqiandenglufumuqimingcheng) + BrokerAccountSession.getByBroker(brokerId).getServerInfo().toString());
        }
        // process builds the request and calls the trading service; onResult receives its return
        // value and casts it to TradeUserInfo.
        loginTask = RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public void onResult(Object result) {
                onLoginResult((TradeUserInfo) result);
            }

            @Override
            public TradeUserInfo process(Object param) {
                LoginRequestParams params = new LoginRequestParams();
                // these brokers expect the user id in upper case
                params.userid = TradeTypeUtils.isFirstUpperCaseBroker(brokerId) || TradeTypeUtils.isSecondUpperCaseBroker(brokerId)
                        || TradeTypeUtils.isThirdUpperCaseBroker(brokerId) || TradeTypeUtils.isFourthUpperCaseBroker(brokerId)
                        || TradeTypeUtils.isFifthUpperCaseBroker(brokerId) || TradeTypeUtils.isSixthUpperCaseBroker(brokerId)
                        ? accountId.toUpperCase() : accountId;
                // The password is sent as typed; only the user id may be upper-cased.
                params.pwd = password;
                params.session = "";
                // is_pub is set to "1" only in trade-book builds; otherwise it keeps the default
                // that LoginRequestParams gives it.
                if (MarketApplication.isTradeBook()) {
                    params.extra.is_pub = "1";
                }
                // org is the upper-cased broker id, e.g. "abc" becomes "ABC"; a null broker id
                // leaves org unset.
                if (brokerId != null) {
                    params.extra.org = brokerId.toUpperCase();
                }
                params.extra.device_name = DeviceUtils.getDeviceDesc();
                params.extra.device_code = DeviceUtils.getFallbackAndroidId(BaseApplication.baseContext);
                // Hook for subclasses to change params in place just before sending; the returned
                // value is ignored.
                TradeLoginPagePresenter.this.customizeLoginParams(params);
                return TradeServiceRouter.getInstance().login(brokerId, params);
            }

            // Disposes the finished task, then hands the result to the base onLoginResult together
            // with the page, account and password from this attempt.
            public void onLoginResult(TradeUserInfo userInfo) {
                TradeLoginPagePresenter.this.loginTask.dispose();
                if (TradeLoginPagePresenter.this.isLoggedIn()) {
                    TradeLoginPagePresenter.this.tradeView.showConfirmDialog();
                }
                TradeLoginPagePresenter.this.onLoginResult(currentPage, accountId, password, userInfo);
            }
        });
    }

    /**
     * Creates the provider if it is missing and fetches the login-function entries. The result is
     * stored in loginFuncList before the view check, so logout can still use it when the view is
     * gone.
     */
    public void loadLoginFuncData() {
        if (loginFuncProvider == null) {
            loginFuncProvider = TradeFunctionPresenterFactory.createAllBusinessPresenter(tradeView);
        }
        loginFuncProvider.getLoginFuncData(new TradeResultCallback() {

            @Override
            public void onSuccess(Object data) {
                onLoginFuncLoaded((ArrayList<TradeIconListResponse.DataBean.ListBean>) data);
            }

            public void onLoginFuncLoaded(ArrayList<TradeIconListResponse.DataBean.ListBean> data) {
                loginFuncList = data;
                if (tradeView == null) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    tradeView.setWebUrlVisible(false);
                    return;
                }
                // The label follows the app language: "cht" uses ChtName, "eng" uses EName, and
                // anything else ChsName; an empty label hides the entry.
                String text = data.get(0).ChsName;
                if (TextUtils.equals(LanguageUtils.getLanguage(), "cht")) {
                    text = data.get(0).ChtName;
                } else if (TextUtils.equals(LanguageUtils.getLanguage(), "eng")) {
                    text = data.get(0).EName;
                }
                if (TextUtils.isEmpty(text)) {
                    tradeView.setWebUrlVisible(false);
                    return;
                }
                tradeView.setWebUrlVisible(true);
                // Entries without a link use the theme text colour and linked ones the link
                // colour, so only tappable entries look like links.
                if (TextUtils.isEmpty(data.get(0).RedirectLink)) {
                    tradeView.setWebUrlText(text, ThemeManager.getInstance().getTextColorRes());
                } else {
                    tradeView.setWebUrlText(text, R.color.jyb_base_color_308);
                }
            }

            @Override
            public void onError(String error, String code) {
                if (tradeView == null) {
                    return;
                }
                // A failed fetch hides the entry and leaves loginFuncList as it was.
                tradeView.setWebUrlVisible(false);
            }
        });
    }

    /**
     * Queries broker detail by id and turns every outcome into a wrapper for showBrokerInfo; a
     * null response, null data and an error all produce an empty wrapper. The login-function fetch
     * starts right away, without waiting for the detail reply.
     */
    public void loadBrokerDetail(Activity minTrade, String brokerId) {
        StockServiceProxy.getInstance().queryByName(brokerId, new TradeResultCallback() {


            @Override
            public void onSuccess(Object data) {
                onBrokerDetail((BrokerDetailResponse) data);
            }


            public void onBrokerDetail(BrokerDetailResponse response) {
                BrokerInfoWrapper wrapper;
                if (response != null && response.getData() != null) {
                    BrokerDetailResponse.Data detailData = response.getData();
                    // Prefers the OSS image URL; if that is empty, the relative picture path is
                    // appended to the management base URL.
                    String imageUrl = detailData.getBrokerPicOss();
                    if (TextUtils.isEmpty(imageUrl)) {
                        imageUrl = ManageUrlProvider.getManageBaseUrl() + detailData.getBrokerPic();
                    }
                    // The session email is overwritten even with an empty value, while both name
                    // fields keep their old values when the short name is empty.
                    BrokerAccountSession.getInstance().email = detailData.getFirstLinkEmail();
                    BrokerAccountSession.getInstance().brokerName = TextUtils.isEmpty(detailData.getBrokerShortName()) ? BrokerAccountSession.getInstance().brokerName : detailData.getBrokerShortName();
                    BrokerAccountSession.getInstance().brokerShortName = TextUtils.isEmpty(detailData.getBrokerShortName()) ? BrokerAccountSession.getInstance().brokerShortName : detailData.getBrokerShortName();
                    wrapper = new BrokerInfoWrapper(imageUrl, detailData.getBrokerShortName(), detailData.getCeref(), detailData.getTelAreaToStringList(), "");
                } else {
                    wrapper = new BrokerInfoWrapper();
                }
                showBrokerInfo(minTrade, brokerId, wrapper);
            }

            @Override
            public void onError(String error, String code) {
                showBrokerInfo(minTrade, brokerId, new BrokerInfoWrapper());
            }
        });
        loadLoginFuncData();
    }

    /**
     * Builds panel data from local brokerage config; a missing entry gives an empty wrapper.
     */
    public BrokerInfoWrapper buildBrokerInfo(String brokerId) {
        BrokerageInfo info = TradeAConfig.getBorkerageInfo(brokerId);
        if (info == null) {
            return new BrokerInfoWrapper();
        }
        ArrayList<String> phoneStrList = new ArrayList();
        if (null != info.TelAreaList && !info.TelAreaList.isEmpty()) {
            for (BrokerageInfo.PhoneAreaList item : info.TelAreaList) {
                // An empty area is set to the hotline label on the item itself, and entries
                // without a number are skipped.
                if (TextUtils.isEmpty(item.Area)) {
                    item.Area = ResourceUtils.getString2(R.string.btrade_kefurexian);
                }
                if (TextUtils.isEmpty(item.Tel)) {
                    continue;
                }
                // Example: area "Hotline", tel "123", description "HK" gives "Hotline：123 (HK)";
                // without a description it is "Hotline：123". showBrokerInfo later splits on this
                // full-width colon.
                String s = !TextUtils.isEmpty(item.Description) ? String.format("%1$s：%2$s (%3$s)", item.Area, item.Tel, item.Description) : String.format("%1$s：%2$s", item.Area, item.Tel);
                phoneStrList.add(s);
            }
        } else {
            phoneStrList = new ArrayList();
        }

        //邮箱地址
        String s = (null != info.LinkEmailList && !info.LinkEmailList.isEmpty()) ? ResourceUtils.getString2(R.string.margin_email_title) + info.LinkEmailList.get(0) : "";
        // Logo, name and central code come from m_bp, m_cn and m_ceref. The email line is the
        // email title plus the first listed address only, or empty when none is listed.
        return new BrokerInfoWrapper(info.m_bp, info.m_cn, info.m_ceref, phoneStrList, s);
    }

    /**
     * Fills the broker panel from a wrapper. A null wrapper only applies the environment port,
     * shows the session's broker name and clears the phone. An empty logo path also calls
     * applyEnvironmentPort instead of loading a logo.
     */
    public void showBrokerInfo(Activity minTrade, String brokerId, BrokerInfoWrapper wrapper) {
        if (wrapper == null) {
            applyEnvironmentPort(brokerId);
            tradeView.setBrokerName(BrokerAccountSession.getByBroker(brokerId).brokerName);
            tradeView.setPhoneNumberText("");
            return;
        }

        String logoPath = wrapper.getLogoPath();
        if (TextUtils.isEmpty(logoPath)) {
            applyEnvironmentPort(brokerId);
        } else {
            tradeView.loadBrokerLogo(logoPath);
        }
        String brokerName = wrapper.getBrokerName();
        // An empty wrapper name falls back to the session's broker name.
        if (TextUtils.isEmpty(brokerName)) {
            brokerName = BrokerAccountSession.getByBroker(brokerId).brokerName;
        }
        tradeView.setBrokerName(brokerName);

        String ceref = ResourceUtils.getString2(R.string.btrade_zhongyang_bianma);
        String brokerCeref = wrapper.getBrokerCeref();
        // The central code goes into the localized format string; an empty code clears the line.
        tradeView.setCenterCodingText(TextUtils.isEmpty(brokerCeref) ? "" : String.format(ceref, brokerCeref));

        String email = wrapper.getEmail();
        tradeView.setEmailText(email);

        List<String> phoneNumber = wrapper.getPhoneNumber();
        // With no numbers the session number is cleared as well, so openPage later shows an empty
        // hotline.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            BrokerAccountSession.getByBroker(brokerId).phoneNumber = "";
            tradeView.setPhoneNumberText("");
            return;
        }

        // The arrow to the number picker shows only when there are at least two numbers.
        boolean havePhone = phoneNumber.size() > 1;

        tradeView.setPhoneArrowVisible(havePhone);

        String phone = phoneNumber.get(0);
        String phoneNumStr = phone;

        // Keeps only the text after the first colon, full-width or ASCII, e.g. "Hotline：123 (HK)"
        // becomes "123 (HK)".
        if (phoneNumStr.matches(".*[：:].*")) {
            phoneNumStr = phoneNumStr.split("[：:]", 2)[1];
        }

        // Finds each parenthesised part. Only the third match is kept, and as many characters as
        // it has are cut from the end: for "123(a)(b)(c)" the third match is "(c)", giving
        // "123(a)(b)". With fewer than three matches nothing is removed.
        String splitType = "\\(([^)]*)\\)";
        Pattern pattern = Pattern.compile(splitType);
        Matcher matcher = pattern.matcher(phoneNumStr);
        // the third bracketed group is cut off the end of the number
        String thirdGroup = "";
        int index = 0;
        while (matcher.find()) {
            AppLogger.debug("trade==", "matcher.group() = " + matcher.group());
            if (index == 2) {
                thirdGroup = matcher.group();
            }
            index++;
        }
        String newPhoneNumStr = phoneNumStr.substring(0, phoneNumStr.length() - thirdGroup.length());

        // The trimmed first number is stored in the broker session, where openPage reads it later.
        BrokerAccountSession.getByBroker(brokerId).phoneNumber = newPhoneNumStr;
        // The span gets the total number count. With one number a tap dials at once; with more it
        // calls onCallAction, which is overridden here to open the picker.
        PhoneClickSpan clickSpan = new PhoneClickSpan(minTrade, newPhoneNumStr, phoneNumber.size()) {
            @Override
            public void onCallAction(Activity activity) {
                tradeView.showPhonePopup(phoneNumber, new TradePhonePopwindow.OnPhoneSelectListener() {
                    @Override
                    public void onCancel(TradePhonePopwindow tradePhonePopwindow, View view) {
                        tradePhonePopwindow.dismiss();
                    }

                    @Override
                    public void onPhoneClick(TradePhonePopwindow tradePhonePopwindow, String phoneNum, View view, int index) {
                        // A picked entry is cut at its first colon and trimmed of its third
                        // bracket group, like the first number. Entries without a colon are not
                        // dialled, but the popup closes either way.
                        if (!TextUtils.isEmpty(phoneNum) && phoneNum.matches(".*[：:].*")) {
                            phoneNum = phoneNum.split("[：:]", 2)[1];
                            String splitType = "\\(([^)]*)\\)";
                            Pattern pattern = Pattern.compile(splitType);
                            Matcher matcher = pattern.matcher(phoneNum);
                            String thirdGroup = "";
                            int index2 = 0;
                            while (matcher.find()) {
                                AppLogger.debug("trade==", "matcher.group() = " + matcher.group());
                                if (index2 == 2) {
                                    thirdGroup = matcher.group();
                                }
                                index2++;
                            }
                            String dialNumber = phoneNum.substring(0, phoneNum.length() - thirdGroup.length());
                            DeviceUtils.dialPhone(activity, dialNumber);
                        }
                        tradePhonePopwindow.dismiss();
                    }
                });
            }
        };
        // Shows the untrimmed first entry but links only the trimmed number inside it.
        SpannableString ss = applyLinkSpan(new SpannableString(phone), phone, newPhoneNumStr, clickSpan);
        tradeView.setPhoneNumberText(ss);
    }

    /**
     * Adds a click span and a colour span over the first occurrence of linkStr in phoneNum.
     * phoneNum must be the text of ss and must contain linkStr. The colour follows the linkColor
     * rule, and the same ss object is returned.
     */
    public SpannableString applyLinkSpan(SpannableString ss, String phoneNum, String linkStr, ClickableSpan clickSpan) {
        int start = phoneNum.indexOf(linkStr);
        int end = (start + linkStr.length());

        int spanColor = ContextCompat.getColor(context, R.color.broker_blue_308_color);
        if (AppConfigManager.getInstance().config.linkColor != 0) {
            spanColor = ContextCompat.getColor(context, AppConfigManager.getInstance().config.linkColor);
        }

        ss.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Shows the broker's popup through BrokerPopupHelper; the anchor view is not used.
     */
    @Override
    public void showPopup(String brokerId, View anchor) {
        BrokerPopupHelper.get(brokerId).show();
    }

    @Override
    public void hidePopup(String brokerId, View anchor) {
        // Hides the broker's popup; the anchor view is not used.
        BrokerPopupHelper.get(brokerId).hide();
    }

    public LoginRequestParams customizeLoginParams(LoginRequestParams params) {
        return params;
    }

    /**
     * Forwards server info to the view; querySnapshot calls this before its own callback.
     */
    public void updateServerInfo(TradeServerInfo serverInfo) {
        tradeView.updateServerInfo(serverInfo);
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public TradeServerInfo createServerInfo(String brokerId, String accountId, int type) {
        // Server-info creation is delegated entirely to sessionHelper.
        return sessionHelper.getServerInfo(brokerId, accountId, type);
    }

    /**
     * Opens the account-opening web page at openAccountUrl; it does nothing until onEventReceived
     * has set a non-empty URL.
     */
    public void openAccountWebPage() {
        if (TextUtils.isEmpty(openAccountUrl)) {
            return;
        }
        RouterUtils.navigateWithString("/tradeFunction/CommOpenAccountWebViewActivity", "url", openAccountUrl);

    }

    /**
     * Opens url in the web view with the given title and a text zoom value of 300 in the bundle.
     */
    public void openZoomedPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", title);
        bundle.putInt("key_bundle_text_zoom", 300);
        RouterUtils.openWebView(url, "key_bundle", bundle);
    }

    /**
     * Same as openZoomedPage but without the text zoom entry; the third agreement link uses it.
     */
    public void openPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", title);
        RouterUtils.openWebView(url, "key_bundle", bundle);
    }

    /**
     * Builds the same bundle as openZoomedPage; the context argument is not passed on.
     */
    public void openContextZoomedPage(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_bundle_title", title);
        bundle.putInt("key_bundle_text_zoom", 300);
        RouterUtils.openWebView(url, "key_bundle", bundle);
    }


    @Override
    public void removeAccount(String brokerId) {
        // Passes the broker id itself to the view as the tips text.
        tradeView.setTipsText(brokerId);
    }


    /**
     * Click span for a hotline number. phoneText is the number to dial and phoneCount is how many
     * numbers the broker has. A count below 1 is reported through ArgumentChecks.fail, and the
     * count is stored after that check.
     */
    public static class PhoneClickSpan extends ClickableSpan {
        public final String phoneText;
        public final int phoneCount;
        public final Activity activity;

        public PhoneClickSpan(Activity activity, String phoneText, int phoneCount) {
            this.activity = activity;
            this.phoneText = phoneText;
            if (phoneCount <= 0) {
                ArgumentChecks.fail("phoneCount 不能小于0");
            }
            this.phoneCount = phoneCount;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // With one number, the third bracket group is cut from the end as in showBrokerInfo
            // and the rest is dialled; any larger count defers to onCallAction.
            String newPhoneNumStr = "";
            if (phoneCount == 1) {
                String phoneNumStr = phoneText;
                String splitType = "\\(([^)]*)\\)";
                Pattern pattern = Pattern.compile(splitType);
                Matcher matcher = pattern.matcher(phoneNumStr);
                String thirdGroup = "";
                int index = 0;
                while (matcher.find()) {
                    AppLogger.debug("trade==", "matcher.group() = " + matcher.group());
                    if (index == 2) {
                        thirdGroup = matcher.group();
                    }
                    index++;
                }
                newPhoneNumStr = phoneNumStr.substring(0, phoneNumStr.length() - thirdGroup.length());
                DeviceUtils.dialPhone(activity, newPhoneNumStr);
                return;
            }
            onCallAction(activity);
        }

        /**
         * Empty by default, so a count above 1 does nothing unless a subclass overrides it, as
         * showBrokerInfo does.
         */
        public void onCallAction(Activity activity) {

        }

        /**
         * Removes the underline; the colour comes from the separate ForegroundColorSpan that
         * applyLinkSpan adds.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
