/*
 * Hosts the trade tab and swaps one child fragment in its container between trade assets,
 * fingerprint login and password login, according to the broker's login state. Normal builds read
 * the broker key from a string resource; trade-book builds read it from the "data" argument
 * bundle. switchView re-evaluates which page to show on creation, resume, unhide or show. Each
 * child is first looked up by tag and only built through RouterUtils when absent, so an existing
 * instance is reused. EventBus events force the login page for a chosen auth mode or remove the
 * trade page after a login change.
 */
package com.fennoto.loginmodule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;
import com.fennoto.module.tradecomm.databinding.TradecommFragmentBrokertradeBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.TradeLoginChangedEvent;
import unnamed.TradeBasePresenterFactory;
import unnamed.AccountOperations;
import unnamed.ResourceUtils;
import unnamed.AppConfigManager;
import unnamed.FragmentVisibilityListener;
import unnamed.TradeNoticeManager;
import unnamed.TradeAuthConfig;
import unnamed.TradeUserSession;
import unnamed.RouterUtils;
import unnamed.TradeModuleManager;
import unnamed.AppLogger;
import unnamed.BrokerAccountSession;
import unnamed.FingerprintAuthHelper;
import unnamed.TradeConfig;

public class BrokerTradeFragment extends TradeBaseFragment implements FragmentVisibilityListener {

    /**
     * Last key from getCurBrokerKey; switchView compares it with the current org to decide whether
     * loginSession must be rebuilt.
     */
    public String brokerKey;
    public Fragment loginFragment;
    public Fragment fingerprintFragment;
    public Fragment tradeFragment;
    public TradecommFragmentBrokertradeBinding binding;
    /**
     * Whichever child was last placed in the container; visibility callbacks and the floating
     * notice decision depend on it.
     */
    public Fragment currentFragment;
    /**
     * Operations object for a broker key; switchView asks it whether the password or account is
     * valid.
     */
    public AccountOperations loginSession;

    /**
     * Normal builds use the org_broker_key resource; trade-book builds take "org" from the "data"
     * argument bundle and return "" when either is missing. A non-empty key also initializes the
     * trade module for it, using the app language context.
     */
    private String getCurBrokerKey() {
        String brokerId = "";
        if (!BaseApplication.isTradeBook()) {
            brokerId = ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.org_broker_key);
        } else {
            if (getArguments() != null && getArguments().getBundle("data") != null) {
                brokerId = getArguments().getBundle("data").getString("org");
            }
        }
        if (!TextUtils.isEmpty(brokerId)) {
            TradeModuleManager.init(BaseApplication.context_language, brokerId);
        }
        return brokerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.fennoto.module.tradecomm.R.layout.tradecomm_fragment_brokertrade, container, false);
        // Registered before the first switch; switchView repeats the guarded registration in case
        // it was lost.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        brokerKey = getCurBrokerKey();

        TradeBasePresenterFactory.getInstance().preparePage(getActivity(), brokerKey, "MainTradePage");
        loginSession = TradeBasePresenterFactory.createOperations(brokerKey, this);
        switchView("onCreateView");
        TradeNoticeManager.getInstance().bindViews(binding.noticeTips);
        return binding.getRoot();
    }

    /**
     * An auth mode change always shows the login page. An existing tagged login fragment is reused
     * as is, so isRealLogin is only set when a new one is built: TRADE_MARKET gives "true", any
     * other mode gives "false".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TradeAuthConfig event) {
        AppLogger.log("收到切换登录方式事件： " + event.authMode);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        loginFragment = fm.findFragmentByTag("fragment_login");
        if (loginFragment == null) {
            Bundle extras = new Bundle();
            extras.putString("org", brokerKey);

            // 根据登录方式设置 isRealLogin
            boolean isRealTrade = (event.authMode == TradeAuthConfig.AuthMode.TRADE_MARKET);
            extras.putString("isRealLogin", isRealTrade ? "true" : "false");

            loginFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getByOrg(brokerKey).loginRoute, "data", extras);
        }
        currentFragment = loginFragment;
        // 在 FragmentTransaction 中添加标签
        ft.replace(com.fennoto.module.tradecomm.R.id.ll_jtrade_container, currentFragment,  "fragment_login").commitAllowingStateLoss();
    }


    @Override
    public void onFragmentHidden(String reason) {
        // Forwarded only when the current child listens for visibility.
        if (currentFragment instanceof FragmentVisibilityListener) {
            ((FragmentVisibilityListener) currentFragment).onFragmentHidden(reason);
        }
    }

    @Override
    public void onFragmentShow(String reason) {
        // Trade-book builds drive switching from these show calls; normal builds rely on
        // onHiddenChanged and onResume instead.
        if (!BaseApplication.isTradeBook()) {
            return;
        }
        switchView(reason);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Normal builds only: hiding tells the child it is hidden, and showing runs switchView
        // again.
        if (!BaseApplication.isTradeBook()) {
            AppLogger.log("onHiddenChanged = " + hidden);
            super.onHiddenChanged(hidden);
            if (hidden) {
                if (currentFragment instanceof FragmentVisibilityListener) {
                    FragmentVisibilityListener listener = (FragmentVisibilityListener) currentFragment;
                    listener.onFragmentHidden("BrokerTradeFragment_HiddenChanged_hide");
                }
            } else {
                switchView("onHiddenChanged");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key is re-read on every resume, including trade-book builds, which then return
        // without switching.
        brokerKey = getCurBrokerKey();
        if (BaseApplication.isTradeBook()) {
            return;
        }
        if (isHidden()) {
            return;
        }
        switchView("onResume");
    }

    /**
     * Picks the child page in priority order: logged-in trade, valid password session,
     * fingerprint, then password login. Does nothing until the fragment is attached.
     */
    public final void switchView(String reason) {
        if (isAdded()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // The local key comes from the current broker org rather than the field, so a change
            // of org shows up when compared with this.brokerKey.
            String brokerKey = BrokerAccountSession.getCurrentOrg();
            TradeModuleManager.init(getActivity(), brokerKey);
            Bundle extras = new Bundle();
            if (getArguments() != null && getArguments().getBundle("data") != null)
                extras.putAll(getArguments().getBundle("data"));
            extras.putString("org", brokerKey);

            // Copying the argument bundle again after "org" is put means an "org" inside that
            // bundle replaces the current org in extras.
            if (getArguments() != null && getArguments().getBundle("data") != null)
                extras.putAll(getArguments().getBundle("data"));
            // Rebuilt when the org differs from the field or no session exists; the field itself
            // is not updated here.
            if (!TextUtils.equals(this.brokerKey, brokerKey) || loginSession == null) {
                loginSession = TradeBasePresenterFactory.createOperations(brokerKey, this);
            }

            // 交易已登录时直接显示交易页
            if (TradeUserSession.isUserLoggedIn(brokerKey, "")) {
                // Logged in: trading is enabled and the trade assets page is shown, from the
                // multi-market route or the configured assets route.
                TradeUserSession.getByBroker(brokerKey).setTradeEnabled(true);
                tradeFragment = fm.findFragmentByTag("fragment_trade");
                if (tradeFragment == null) {
                    if (TradeConfig.getInstance().multiMarket) {
                        tradeFragment = RouterUtils.getFragmentWithBundle("/tradeAssets/MultiMarketBaseFragment", "data", extras);
                    } else {
                        tradeFragment = RouterUtils.getFragmentWithBundle(TradeConfig.getInstance().assetsRoute, "data", extras);
                    }
                    AppLogger.log("交易在线,创建新的交易AssetsFragment");
                }
                currentFragment = tradeFragment;
                ft.replace(com.fennoto.module.tradecomm.R.id.ll_jtrade_container, currentFragment, "fragment_trade").commitAllowingStateLoss();
            } else {
                // Not logged in but the session's password is valid: shows the trade page and
                // posts a request carrying brokerKey, tagged with the reason, e.g.
                // "BrokerTradeFragmentonResume".
                if (loginSession != null && loginSession.isPasswordValid(brokerKey, "")) {
                    TradeUserSession.getByBroker(brokerKey).setTradeEnabled(true);
                    tradeFragment = fm.findFragmentByTag("fragment_trade");
                    if (tradeFragment == null) {
                        if (TradeConfig.getInstance().multiMarket) {
                            tradeFragment = RouterUtils.getFragmentWithBundle("/tradeAssets/MultiMarketBaseFragment", "data", extras);
                        } else {
                            tradeFragment = RouterUtils.getFragmentWithBundle(TradeConfig.getInstance().assetsRoute, "data", extras);
                        }
                        AppLogger.log("session登录,创建新的交易AssetsFragment");
                    }
                    currentFragment = tradeFragment;
                    HashMap<String, String> param = new HashMap<>();
                    param.put("brokerKey", brokerKey);
                    loginSession.postRequest("BrokerTradeFragment" + reason, param, null);
                    ft.replace(com.fennoto.module.tradecomm.R.id.ll_jtrade_container, currentFragment, "fragment_trade").commitAllowingStateLoss();
                } else {

                    // The fingerprint page is shown when fingerprint is enabled for the user and
                    // either no session exists or the session's account is valid; trading stays
                    // disabled on it.
                    if ((FingerprintAuthHelper.getInstance(requireActivity()).isEnabledForCurrentUser())
                            && loginSession == null
                     ) {
                        TradeUserSession.getByBroker(brokerKey).setTradeEnabled(false);
                        fingerprintFragment = fm.findFragmentByTag("fragment_fingerprint");
                        if (fingerprintFragment == null) {
                            fingerprintFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getDefault().fingerprintRoute, "data", extras);
                            AppLogger.log("普通指纹登录,创建新的FingerprintFragment");
                        }
                        currentFragment = fingerprintFragment;
                        ft.replace(com.fennoto.module.tradecomm.R.id.ll_jtrade_container, currentFragment, "fragment_fingerprint").commitAllowingStateLoss();
                    } else if(FingerprintAuthHelper.getInstance(requireActivity()).isEnabledForCurrentUser()
                            && loginSession != null && loginSession.isAccountValid(brokerKey, "")){
                        TradeUserSession.getByBroker(brokerKey).setTradeEnabled(false);
                        fingerprintFragment = fm.findFragmentByTag("fragment_fingerprint");
                        if (fingerprintFragment == null) {
                            fingerprintFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getDefault().fingerprintRoute, "data", extras);
                            AppLogger.log("siefa指纹登录,创建新的FingerprintFragment");
                        }
                        currentFragment = fingerprintFragment;
                        ft.replace(com.fennoto.module.tradecomm.R.id.ll_jtrade_container, currentFragment, "fragment_fingerprint").commitAllowingStateLoss();
                    }  else {
                        // Fallback password login page, reusing a tagged instance when one is
                        // present.
                        TradeUserSession.getByBroker(brokerKey).setTradeEnabled(false);
                        loginFragment = fm.findFragmentByTag("fragment_login");
                        if (loginFragment == null) {
                            loginFragment = RouterUtils.getFragmentWithBundle(AppConfigManager.getByOrg(brokerKey).loginRoute, "data", extras);
                            AppLogger.log("密码登录,创建新的LoginFragment");
                        }
                        currentFragment = loginFragment;
                        ft.replace(com.fennoto.module.tradecomm.R.id.ll_jtrade_container, currentFragment, "fragment_login").commitAllowingStateLoss();
                    }
                }
            }
            // The child is told it is shown, with ",switchView" appended to the reason.
            if (currentFragment instanceof FragmentVisibilityListener) {
                FragmentVisibilityListener listener = (FragmentVisibilityListener) currentFragment;
                listener.onFragmentShow(reason + ",switchView");
            }
            // Popup notices use the field brokerKey, not the local key chosen above.
            TradeNoticeManager.getInstance().requestPopupNotices(reason, mActivity, 1, this.brokerKey);
            // The floating notice is updated only while a login or fingerprint page is current.
            if (currentFragment == loginFragment || currentFragment == fingerprintFragment) {
                TradeNoticeManager.getInstance().updateFloatingNotice(mActivity, true);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TradeLoginChangedEvent event) {
        // Removing the sticky event means it is handled once rather than on each new registration.
        // commitNow drops the trade page at once, so the next switchView finds no tagged instance
        // and builds a new one.
        EventBus.getDefault().removeStickyEvent(event);
        if (tradeFragment != null) {
            // 移除交易Fragment
            getChildFragmentManager().beginTransaction().remove(tradeFragment).commitNow();
        }
    }

    @Override
    public void onStop() {
        // Stopping tells the current child it is hidden, as onHiddenChanged does when hiding.
        super.onStop();
        if (currentFragment instanceof FragmentVisibilityListener) {
            FragmentVisibilityListener listener = (FragmentVisibilityListener) currentFragment;
            listener.onFragmentHidden("BrokerTradeFragment_stop");
        }
    }
}
