/*
 * Hosts a tabbed ViewPager2 of trade fragments whose pages, titles and page-to-market mapping all
 * come from a presenter chosen by the org and market type read from the fragment arguments.
 * onCreateView fixes the order: inflate the binding, read arguments, create the presenter, build
 * the pager and tabs, then sync the pager to the requested market. Page selection and
 * updateCurrentPage both write the shared mktType and currentFragment fields. Show and hide
 * callbacks are forwarded to currentFragment. The back button posts events asking for a switch to
 * the "mkt_hk" market and for the bar to be shown.
 */
package com.fennoto.module.tradeassets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.TradeFragmentBarShowBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.databinding.BtradeFragmentMultiMarketVpBinding;
import com.fennoto.module.tradeassets.mvp.BaseMultiMarketVpPresenter;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import unnamed.TradeUserSession;
import unnamed.AssetsPresenterFactory;
import unnamed.FragmentVisibilityListener;
import unnamed.MarketSwitchEvent;
import unnamed.ThemeManager;
import unnamed.ResourceUtils;
import unnamed.TradeModuleManager;

/**
 * 总览和分市场切换页。
 */
public class CommMultiMarketVPFragment extends TradeBaseFragment implements View.OnClickListener, FragmentVisibilityListener {
    /**
     * Assigned in onCreateView, so it is null until the view exists; onFragmentShow checks for
     * that.
     */
    public BtradeFragmentMultiMarketVpBinding binding;

    /**
     * Empty until loadArguments runs, which falls back to "mkt_hk". The value is kept across later
     * calls unless the arguments carry the marker.
     */
    public String mktType = "";

    /**
     * Replaced by the presenter's list in initData. The adapter reads this field by position, so
     * it must not be swapped for a list of a different size afterwards.
     */
    public ArrayList<TradeBaseFragment> fragments = new ArrayList<>();
    /**
     * Receives forwarded visibility callbacks. It is only ever overwritten with a non-null
     * fragment, so a null result from the presenter leaves the previous page in place.
     */
    public TradeBaseFragment currentFragment;

    /**
     * Upper-cased org key set by loadArguments; it may be empty.
     */
    public String org;

    public BaseMultiMarketVpPresenter presenter;

    private void initListener() {
        binding.ivBack.setOnClickListener(this);
    }

    private void initView() {
        if (BaseApplication.isTradeBook()) {
            binding.tvStatusBar.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The presenter returns the page fragments and their tab titles, paired by index.
        Pair<ArrayList<TradeBaseFragment>, ArrayList<String>> pair= presenter.initFragments();

        fragments = pair.getFirst();
        ArrayList<String> titles= pair.getSecond();

        binding.vpMarket.setAdapter(new FragmentStateAdapter(CommMultiMarketVPFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands back the existing instances from the list rather than building new
                // fragments.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        new TabLayoutMediator(binding.marketTabs, binding.vpMarket, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Guards against a title list shorter than the fragment list; tabs past its end
                // are left without text.
                if (position < titles.size()) {
                    tab.setText(titles.get(position));
                }
            }
        }).attach();

        binding.vpMarket.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The presenter maps the selected position to its market type and fragment.
                Pair<String, TradeBaseFragment> pair= presenter.onPageSelected(position,fragments);
                mktType = pair.getFirst();
                TradeBaseFragment tradeBaseFragment= pair.getSecond();
                if (null != tradeBaseFragment) {
                    currentFragment = tradeBaseFragment;
                }
            }
        });
    }

    /**
     * Passed to the presenter as the callback it uses to move the pager.
     */
    public final Unit setPagerItem(Integer item) {
        binding.vpMarket.setCurrentItem(item);
        return null;
    }

    public void updateCurrentPage() {
        // Arguments are re-read on each call, so a new "data" bundle carrying the marker can move
        // the pager to a different market.
        loadArguments();
        // The presenter gets the current item index and the setPagerItem callback, so it can
        // change the page and return the fragment for it.
        TradeBaseFragment tradeBaseFragment = presenter.setCurrentItem(mktType, binding.vpMarket.getCurrentItem(),fragments,this::setPagerItem);
        if (null != tradeBaseFragment) {
            currentFragment = tradeBaseFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.btrade_fragment_multi_market_vp, container, false);
        View view = binding.getRoot();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Must run before the presenter is created, because the factory takes org and mktType.
        loadArguments();

        // The module manager is only initialised when an org key is present.
        if (!TextUtils.isEmpty(org)) {
            TradeModuleManager.init(BaseApplication.context_language,org);
        }

        presenter= AssetsPresenterFactory.createMultiMarketPresenter(org,mktType);

        initView();
        // Needs the presenter, since the pages and titles come from it.
        initData();
        initListener();
        // Runs after the adapter and mediator are attached, so the pager already has its pages
        // when the presenter moves it.
        updateCurrentPage();
        return view;
    }

    /**
     * The org comes from the "data" bundle, and mktType is taken from it only when its "form"
     * entry contains the marker text. For example, with no arguments in a trade-book build, org
     * becomes "" and mktType becomes "mkt_hk". A missing "mktType" entry yields null, which the
     * default then replaces.
     */
    public final void loadArguments() {
        Bundle bundle = null;
        String shortOrg = "";
        if (getArguments() != null && getArguments().getBundle("data") != null) {
            bundle = getArguments().getBundle("data");
            shortOrg = bundle.getString("org", "");

            String from = bundle.getString("form");
            if (!TextUtils.isEmpty(from)) {
                if (from.contains("账户总览和分市场切换Event")) {
                    mktType = bundle.getString("mktType");
                }
            }
        }

        if(!BaseApplication.isTradeBook()){
            // Outside trade-book builds, the org from the resource overrides any org passed in the
            // bundle.
            shortOrg = ResourceUtils.getString2(R.string.org_broker_key);
        }
        if (TextUtils.isEmpty(mktType)) {
            mktType = "mkt_hk";
        }
        org = shortOrg.toUpperCase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme is re-applied on every resume, so a skin change made while the fragment was
        // away takes effect.
        registerBars();
    }

    private void registerBars() {
        ThemeManager.getInstance().applyImageTheme(binding.ivBack);
        ThemeManager.getInstance().applyBackground(binding.rootLayout);
        ThemeManager.getInstance().applyBackground(binding.tvStatusBar);
        ThemeManager.getInstance().applyTabTextColors(binding.marketTabs);
        ThemeManager.getInstance().applyTabIndicator(binding.marketTabs);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment is becoming shown and is actually visible.
        if (!hidden && isVisible()) {
            String logText = "MarketVPFragment_onHiddenChanged";
            onFragmentShow(logText);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (binding.ivBack.getId() == id) {
            // Re-enables queries on the session before asking listeners to return to "mkt_hk".
            TradeUserSession.getCurrent().setQueryEnabled(true);
            EventBus.getDefault().post(new MarketSwitchEvent("mkt_hk"));
            EventBus.getDefault().post(new TradeFragmentBarShowBean(true));
        }
    }

    @Override
    public void onFragmentShow(String log) {
        // Skips the call before the fragment is attached or its view exists, because
        // updateCurrentPage touches the binding and the pager.
        if (this.isAdded() && binding != null) {
            updateCurrentPage();
            if (currentFragment != null && currentFragment instanceof FragmentVisibilityListener) {
                ((FragmentVisibilityListener) currentFragment).onFragmentShow(log);
            }
        }
    }

    @Override
    public void onFragmentHidden(String log) {
        // Forwarded without the attach check, since it does not touch the view.
        if (currentFragment != null && currentFragment instanceof FragmentVisibilityListener) {
            ((FragmentVisibilityListener) currentFragment).onFragmentHidden(log);
        }
    }
}
