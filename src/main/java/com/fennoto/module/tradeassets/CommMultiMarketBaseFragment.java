/*
 * Hosts one of two child screens in its container: the per-market account page when the current
 * session's query flag is off, and the asset overview page when it is on. onCreateView resolves
 * the broker key, starts at market "mkt_hk" and shows a child. showChildFragment reuses children
 * by tag, hides the other child, passes the broker, market and reason in a "data" bundle and calls
 * the child's onFragmentShow. Visibility changes and MarketSwitchEvent are relayed to the child
 * currently shown.
 */
package com.fennoto.module.tradeassets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.TradeFragmentBarShowBean;
import com.fennoto.module.tradeassets.databinding.TradeAssetsFragmentBaseMultimarketBinding;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResourceUtils;
import unnamed.FragmentVisibilityListener;
import unnamed.TradeUserSession;
import unnamed.ThemeManager;
import unnamed.RouterUtils;
import unnamed.TradeModuleManager;
import unnamed.MarketSwitchEvent;
import unnamed.TradeConfig;

public class CommMultiMarketBaseFragment extends TradeBaseFragment implements FragmentVisibilityListener {


    private TradeAssetsFragmentBaseMultimarketBinding binding;

    /**
     * The child shown last. Visibility and market-switch calls are forwarded to it when it
     * implements FragmentVisibilityListener.
     */
    private TradeBaseFragment childFragment;
    private String marketType;

    private String brokerKey;

    /**
     * A missing "org" gives "" rather than null. Outside trade-book mode the resource key always
     * replaces the argument.
     */
    private String getCurBrokerKey(){
        String brokerKey = "";
        if (getArguments() != null && getArguments().getBundle("data") != null) {
            brokerKey = getArguments().getBundle("data").getString("org", "");
        }
        if (!BaseApplication.isTradeBook()) {
            brokerKey = ResourceUtils.getString2(R.string.org_broker_key);
        }
        return brokerKey.toUpperCase();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.trade_assets_fragment_base_multimarket, container, false);
        View rootView = binding.getRoot();
        brokerKey = getCurBrokerKey();
        if (!TextUtils.isEmpty(brokerKey)) {
            TradeModuleManager.init(BaseApplication.context_language, brokerKey);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts on "mkt_hk". Turning query on here, when TradeConfig allows it, makes the first
        // showChildFragment call pick the overview child.
        marketType = "mkt_hk";
        if (TradeConfig.getInstance().enableAssetsQuery) {
            TradeUserSession.getCurrent().setQueryEnabled(true);
        }
        showChildFragment(marketType, "onCreatView");
        return rootView;
    }

    /**
     * 显示子fragment
     *
     * @param marketType 市场类型，为空时默认港股
     */
    public final void showChildFragment(String marketType, String reason) {
        // With an empty broker key nothing is shown or registered. The market type only travels in
        // the child's arguments; which child is shown depends on the query flag alone.
        if (!TextUtils.isEmpty(brokerKey)) {
            if (TextUtils.isEmpty(marketType)) {
                marketType = "mkt_hk";
            }
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Bundle bundle = new Bundle();
            Bundle data = new Bundle();
            // Uses the same "data"/"org" layout that getCurBrokerKey reads, so a child that
            // resolves its broker the same way gets this key.
            data.putString("org", brokerKey);
            data.putString("mktType", marketType);
            data.putString("form", reason);
            bundle.putBundle("data", data);
            // 未开启查询时显示分市场账户页，否则显示资金总览页
            if (!TradeUserSession.getCurrent().isQueryEnabled()) {
                // Children are looked up by tag, so repeated calls reuse one instance of each.
                // Only a missing child is created through the router and added.
                Fragment tempFragment = fragmentManager.findFragmentByTag("Fragment_AssetsOverview");
                if (tempFragment != null) {
                    transaction.hide(tempFragment);
                }
                childFragment = (TradeBaseFragment) fragmentManager.findFragmentByTag("Fragment_MultiMarketAccount");
                if (childFragment == null) {
                    childFragment = (TradeBaseFragment) RouterUtils.getFragment("/tradeAssets/MultiMarketAccountFragment");
                    transaction.add(binding.flContainer.getId(), childFragment, "Fragment_MultiMarketAccount");
                }
            } else {
                Fragment tempFragment = fragmentManager.findFragmentByTag("Fragment_MultiMarketAccount");

                if (tempFragment != null) {
                    transaction.hide(tempFragment);
                }
                childFragment = (TradeBaseFragment) fragmentManager.findFragmentByTag("Fragment_AssetsOverview");
                if (childFragment == null) {
                    childFragment = (TradeBaseFragment) RouterUtils.getFragment("/tradeAssets/AssetsOverviewFragment");
                    transaction.add(binding.flContainer.getId(), childFragment, "Fragment_AssetsOverview");
                }
            }
            // Fragment.setArguments throws once state is saved, so in that case the new values are
            // merged into the existing bundle.
            if (childFragment.isStateSaved()) {
                childFragment.getArguments().putAll(bundle);
            } else {
                childFragment.setArguments(bundle);
            }
            // commitAllowingStateLoss lets the switch go ahead after state is saved, though such a
            // change can be lost on restore.
            transaction
                    .show(childFragment)
                    .commitAllowingStateLoss();

            ThemeManager.getInstance().applyBackgroundSkin(binding.flContainer);
            // The transaction is committed asynchronously, so a newly added child may not be
            // attached yet when this call reaches it.
            if (childFragment != null && childFragment instanceof FragmentVisibilityListener) {
                FragmentVisibilityListener visibilityListener = (FragmentVisibilityListener) childFragment;
                visibilityListener.onFragmentShow(reason);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MarketSwitchEvent event) {
        // Hides the current child first. onFragmentShow then shows a child again, which is the
        // same one if the query flag has not changed.
        if (childFragment != null && childFragment instanceof FragmentVisibilityListener) {
            FragmentVisibilityListener visibilityListener = (FragmentVisibilityListener) childFragment;
            visibilityListener.onFragmentHidden("EventAssetMultiMarket");
        }

        marketType = event.marketType;
        onFragmentShow("账户总览和分市场切换Event");
    }

    @Override
    public void onFragmentHidden(String reason) {
        if (childFragment != null && childFragment instanceof FragmentVisibilityListener) {
            FragmentVisibilityListener visibilityListener = (FragmentVisibilityListener) childFragment;
            visibilityListener.onFragmentHidden(reason);

        }
    }

    @Override
    public void onFragmentShow(String reason) {
        if (!isAdded()) {
            return;
        }
        if (binding != null) {
            showChildFragment(marketType, reason);
            // The account bar is hidden only when the query flag is off, that is, when the
            // per-market account child was just shown.
            if (!TradeUserSession.getCurrent().isQueryEnabled()) {
                EventBus.getDefault().post(new TradeFragmentBarShowBean(false));
            }
        }
    }
}
