/*
 * Hosts the trade login screen for a broker and decides, on every resume, what fills
 * R.id.contentLayout: a password-login fragment, a fingerprint-login fragment, or nothing while a
 * background switch-login request runs. The org, account and source page come from the "data"
 * bundle of the current intent, and onNewIntent swaps in a new intent so the following resume
 * reads the new values. The activity registers itself on EventBus in onResume. A TradeAuthConfig
 * event adds a fresh login page carrying an isRealLogin flag, and a ChangeTabEvent closes the
 * screen. currentFragment always points at the fragment most recently placed in the container.
 */
package com.fennoto.loginmodule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountOperations;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.CommonDialog;
import unnamed.FingerprintAuthHelper;
import unnamed.TradeBasePresenterFactory;
import unnamed.ResourceUtils;
import unnamed.TradeResultCallback;
import unnamed.RouterUtils;
import unnamed.TradeLoginChangedEvent;
import unnamed.ThemeManager;
import unnamed.TradeAuthConfig;
import unnamed.TradeUserSession;

public class AlphaTradeLoginActivity extends TradeBase2Activity {


    /**
     * 当前展示的页面
     */
    public Fragment currentFragment;

    /**
     * Password-login page; reused from the fragment manager under the tag "trade_login" when one
     * is attached, otherwise built from the org's loginRoute.
     */
    public Fragment loginFragment;

    /**
     * Fingerprint-login page; reused under the tag "trade_fingerprint" when attached, otherwise
     * built from fingerprintRoute.
     */
    public Fragment fingerprintFragment;

    /**
     * Recreated for the current org on every showLoginFragment call; whether it is null decides
     * which of the two fingerprint branches there can match.
     */
    public AccountOperations loginHelper;


    @Override
    public int addContentLayout() {
        return R.layout.alpha_login_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉窗口标题

        super.onCreate(savedInstanceState);

        setStatusBarDrawable("", 16);

        View v = this.findViewById(R.id.contentLayout);

        // The current theme's background goes on the fragment container.
        ThemeManager.getInstance().applyBackground(v);

    }

    /**
     * Builds a new login page when an auth config arrives, passing it the intent's data bundle
     * with an isRealLogin flag added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TradeAuthConfig tradeAuthConfig) {
        // A fingerprint page that is still subscribed is unregistered first, so it stops handling
        // events once the password page is added on top of it.
        if (currentFragment != null && currentFragment instanceof AlphaTradeFingerprintLoginFragment
                && EventBus.getDefault().isRegistered(currentFragment)) {//避免指纹登录页面的无效eventbus事件
            AppLogger.debug("登录 指纹页面已注销eventbus");
            EventBus.getDefault().unregister(currentFragment);
        }

        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if (intent != null) {
            bundle = intent.getBundleExtra("data");
            // Example: authMode TRADE_MARKET gives "true" and any other mode gives "false"; the
            // flag is stored as a string and parsed back with Boolean.parseBoolean in
            // showLoginFragment.
            boolean isRealLogin = tradeAuthConfig.authMode == TradeAuthConfig.AuthMode.TRADE_MARKET;
            bundle.putString("isRealLogin", isRealLogin ? "true" : "false");
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getByOrg(bundle.getString("org")).loginRoute, "data", bundle);
        // add, not replace: the new fragment goes on top of the container's current content under
        // "trade_login", and commitNowAllowingStateLoss runs the transaction synchronously even
        // after state has been saved.
        transaction.add(R.id.contentLayout, currentFragment, "trade_login").show(currentFragment).commitNowAllowingStateLoss();
    }

    /**
     * isRealLogin is read here only to log it; setIntent makes getIntent return the new extras, so
     * the onResume that follows builds the page from them.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            bundle.getString("org");
            // parseBoolean returns true only for the text "true" (case ignored); null or any other
            // text gives false.
            boolean isRealLogin = Boolean.parseBoolean(bundle.getString("isRealLogin"));

            AppLogger.debug("独立行情登录 isRealLogin = " + isRealLogin);

            setIntent(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard keeps repeated resumes from registering a second time, which EventBus rejects
        // by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Single-broker mode only. When the broker key is "FSS" and both the app account and that
        // broker's trade session are logged in, the screen goes back at once and no page is shown.
        if (!BaseApplication.isTradeBook()) {
            if (TextUtils.equals(getBrokerKey(), "FSS")) {
                if (AccountUtils.isLogin(context) && TradeUserSession.isUserLoggedIn(getBrokerKey(), "")) {//已登录
                    back();
                    return;
                }
            }
        }

        showLoginFragment();
    }

    /**
     * In multi-broker mode the key is the intent's "org" extra, or "" when the intent or bundle is
     * missing; in single-broker mode it is the org_broker_key string resource.
     */
    private String getBrokerKey() {
        String orgCode = "";
        if (BaseApplication.isTradeBook()) {//多交易
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("data");
                if (bundle != null) {
                    orgCode = bundle.getString("org");
                }
            }
        } else {//单交易
            orgCode = ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.org_broker_key);
        }
        return orgCode;
    }

    /**
     * Tests the cases in this order and acts on the first match. Adding a bound broker
     * (multi-broker) shows the password page with a blank account. A valid stored password
     * (multi-broker) sends a switch-login request and shows no page. An account change
     * (single-broker) shows the password page with the account kept. Fingerprint enabled, not a
     * real login and no helper shows the fingerprint page. Fingerprint enabled with a helper and a
     * valid account disables trading, then shows it. Every other case shows the password page.
     */
    private void showLoginFragment() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if (intent != null) {
            bundle = intent.getBundleExtra("data");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        String orgCode = bundle.getString("org");
        String account = bundle.getString("account");
        String fromPage = bundle.getString("from");
        // Null-checked by the branches below: the switch-login and second fingerprint cases need a
        // helper, and the first fingerprint case needs none.
        loginHelper = TradeBasePresenterFactory.createOperations(orgCode, this);

        if (BaseApplication.isTradeBook() && !TextUtils.isEmpty(fromPage) && fromPage.contains("addBindBrokerLogin")) {
            // The source page reaches the fragment under the key "formPage", not the "from" key
            // read above.
            bundle.putString("formPage", fromPage);
            bundle.putString("account", "");
            // An attached fragment with this tag is reused; replace then swaps out whatever the
            // container holds.
            loginFragment = fragmentManager.findFragmentByTag("trade_login");
            if (loginFragment == null) {
                loginFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getByOrg(bundle.getString("org")).loginRoute, "data", bundle);
            }
            currentFragment = loginFragment;
            transaction.replace(R.id.contentLayout, currentFragment, "trade_login").commitNowAllowingStateLoss();
        }
        else if (BaseApplication.isTradeBook() && loginHelper != null && loginHelper.isPasswordValid(orgCode, account)) {

            TradeUserSession session = TradeUserSession.getByBroker(orgCode);
            session.setReconnecting(false);

            // 要让交易登录
            HashMap<String, String> headerMap = new HashMap<>();
            // The broker key and login account travel as request headers of the "JYBSwitchLogin"
            // call.
            headerMap.put("brokerKey", orgCode);
            headerMap.put("tradeLoginID", account);

            // No page is shown on this path. On success it jumps to the main tab (what = 8) and
            // posts a sticky TradeLoginChangedEvent, so subscribers registered later still receive it. On
            // error, confirming the dialog closes this screen and reopens the login route with the
            // same org and account.
            loginHelper.postRequest("JYBSwitchLogin", headerMap, new TradeResultCallback() {
                public void onSwitchLoginSuccess(String response) {
                    RouterUtils.navigateWithInt("/market/MainTabActivity", "what", 8);
                    EventBus.getDefault().postSticky(new TradeLoginChangedEvent(orgCode, "JYBSwitchLogin"));
                }

                @Override
                public void onError(String code, String message) {

                    new CommonDialog(AlphaTradeLoginActivity.this.context, message, ResourceUtils.getString2(R.string.btrade_tishi), new CommonDialog.ConfirmListener() {
                        @Override
                        public void comfirm() {

                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putString("org", orgCode);
                            bundle.putString("account", account);
                            RouterUtils.navigateWithBundle(AppConfigManager.getInstance().loginActivityPath, "data", bundle);
                        }
                    }).show();
                }

                @Override
                public void onSuccess(Object response) {
                    // The generic result is cast to String and handed to onSwitchLoginSuccess.
                    onSwitchLoginSuccess((String) response);
                }
            });
        }
        else if (!BaseApplication.isTradeBook() && AppConfigManager.getInstance().showChangeAccount && !TextUtils.isEmpty(fromPage) && fromPage.contains("changeAccountLogin")) {
            bundle.putString("formPage", fromPage);
            bundle.putString("account", account);
            loginFragment = fragmentManager.findFragmentByTag("trade_login");
            if (loginFragment == null) {
                loginFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getByOrg(bundle.getString("org")).loginRoute, "data", bundle);
            }
            currentFragment = loginFragment;
            transaction.replace(R.id.contentLayout, currentFragment, "trade_login").commitNowAllowingStateLoss();
        }
        // 判断是否有指纹登录
        else if (FingerprintAuthHelper.getInstance(context).checkEnabled(orgCode, account) && !Boolean.parseBoolean(bundle.getString("isRealLogin", "false")) && loginHelper == null) {
            bundle.putString("formPage", "LoginActivity");
            fingerprintFragment = fragmentManager.findFragmentByTag("trade_fingerprint");
            if (fingerprintFragment == null) {
                fingerprintFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getInstance().fingerprintRoute, "data", bundle);
            }
            currentFragment = fingerprintFragment;
            transaction.replace(R.id.contentLayout, currentFragment, "trade_fingerprint").commitNowAllowingStateLoss();
        }
        else if (FingerprintAuthHelper.getInstance(context).checkEnabled(orgCode, account) && loginHelper != null && loginHelper.isAccountValid(orgCode, account)) {

            TradeUserSession session = TradeUserSession.getByBroker(orgCode);
            // Trading is turned off on the broker's session before the fingerprint page replaces
            // the container content.
            session.setTradeEnabled(false);


            fingerprintFragment = fragmentManager.findFragmentByTag("trade_fingerprint");
            if (fingerprintFragment == null) {
                fingerprintFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getInstance().fingerprintRoute, "data", bundle);
            }
            currentFragment = fingerprintFragment;
            transaction.replace(R.id.contentLayout, currentFragment, "trade_fingerprint").commitNowAllowingStateLoss();
        } else {
            // Default case: the password page, marked as opened from LoginActivity.
            bundle.putString("formPage", "LoginActivity");
            loginFragment = fragmentManager.findFragmentByTag("trade_login");
            if (loginFragment == null) {
                loginFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getByOrg(bundle.getString("org")).loginRoute, "data", bundle);
            }
            currentFragment = loginFragment;
            transaction.replace(R.id.contentLayout, currentFragment, "trade_login").commitNowAllowingStateLoss();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called for any ChangeTabEvent once onResume has registered this activity; the event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeTabEvent event) {//关闭登录页面
        finish();
    }
}
