/*
 * Hosts the history order pages in a ViewPager2 under an account bar. The order history tab always
 * appears, and a conditional-order history tab is added when TradeOrderConfig enables trade
 * notice. The presenter fills the account bar through onResult. Choosing a market from the bar's
 * arrow updates mktType and rebuilds the tabs, so each fragment is created again with the new
 * market. A HistoryOrderSearchEvent from the order fragment opens a stock search popup anchored on
 * the title bar.
 */
package com.fennoto.module.tradeorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.databinding.BtradeActivityHistroyOrderRecordBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountBarBean;
import unnamed.BrokerAccountSession;
import unnamed.BasePopWindowHandler;
import unnamed.OrderQueryPresenterFactory;
import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.StockSearchPopup;
import unnamed.ThemeManager;
import unnamed.TradeOrderConfig;
import unnamed.TradeUserSession;
import unnamed.HistoryOrderSearchEvent;
import unnamed.ValueListener;

/**
 * 历史订单记录页，包含历史订单和历史条件订单标签
 */
public class CommHistroyOrderRecordActivity extends TradeBase2Activity implements ValueListener {

    public BtradeActivityHistroyOrderRecordBinding binding;
    public String mktType;
    /**
     * When this is "HistroyConditionOrder" and the second tab exists, the pager opens on that tab.
     */
    public String from;
    public BasePopWindowHandler presenter;
    /**
     * Kept so a later tab rebuild can detach the previous mediator before attaching a new one.
     */
    private TabLayoutMediator tabMediator;

    @Override
    public void onResult(AccountBarBean bean) {
        binding.accountBar.bindAccountBarInfo(bean);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.btrade_activity_histroy_order_record,
                null, false);

        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before loadAccountBar is called below, and its results return
        // through onResult.
        presenter = OrderQueryPresenterFactory.createAccountBarPresenter(this);
        if (getIntent().getBundleExtra("data") != null) {
            mktType = getIntent().getBundleExtra("data").getString("mktType");
            from = getIntent().getBundleExtra("data").getString("from");
        }

        if (TextUtils.isEmpty(mktType)) {
            mktType = "mkt_all";
        }
        initView();
        loadTabs();
        presenter.loadAccountBar(mktType);
        initListener();
    }

    /**
     * Rebuilds the whole tab set each time it runs, including when the market changes.
     */
    private void loadTabs() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();


        // Each fragment receives a "data" bundle with org, formPage and mktType, the nested bundle
        // the fragment's onCreateView reads.
        Bundle bundle = new Bundle();
        bundle.putString("org", BrokerAccountSession.getBrokerKey());
        bundle.putString("formPage", "HistroyOrder");
        bundle.putString("mktType", mktType);
        Fragment f1 = RouterUtils.getFragmentWithBundle("/tradeOrderManage/CommHistroyOrderFragment", "data", bundle);
        fragments.add(f1);
        titles.add(ResourceUtils.getString2(R.string.btrade_lishidingdan));

        // The tab strip stays hidden when there is only one page.
        binding.tabLayout.setVisibility(View.GONE);
        if (TradeOrderConfig.getDefaultInstance().enableTradeNotice) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            Bundle bundle2 = new Bundle();
            bundle2.putString("org", BrokerAccountSession.getBrokerKey());
            bundle2.putString("formPage", "HistroyOrder");
            bundle2.putString("mktType", mktType);
            Fragment f2 = RouterUtils.getFragmentWithBundle("/tradeOrderManage/ConditionHistroyOrderFragment", "data", bundle2);
            fragments.add(f2);
            titles.add(ResourceUtils.getString2(R.string.btrade_lishi_tiaojian_dingdan));
        }
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // A new FragmentStateAdapter is built on each call, so the pager creates fresh fragments
        // carrying the current mktType.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Guards against positions that have no title.
                if (position < titles.size()) {
                    tab.setText(titles.get(position));
                }
            }
        });
        tabMediator.attach();

        if (TradeOrderConfig.getDefaultInstance().enableTradeNotice && TextUtils.equals(from, "HistroyConditionOrder")) {
            binding.viewPager.setCurrentItem(1);
        }
    }


    private void initListener() {
        binding.accountBar.setArrowRightClickListener((position, bean) -> {
            onMarketSelected(position, bean);
        });
    }

    private void initView() {
        setStatusBarDrawable(ResourceUtils.getString2(R.string.btrade_dingdanjilu));
        binding.accountBar.setAccountTitle(TradeUserSession.getCurrent().getUserInfo().accountType, TradeUserSession.getCurrent().getUserName());

        ThemeManager.getInstance().applyTabIndicator(binding.tabLayout);
        ThemeManager.getInstance().applyTabTextColors(binding.tabLayout);
    }

    public final void onMarketSelected(int position, PopWindowsBean item) {
        // The selected item's value is used as the new market type and must be a String.
        mktType = (String) item.value;
        AccountBarBean accountBarInfo = binding.accountBar.getAccountBarInfo();
        // The presenter updates accountBarInfo for the new market, the bar is rebound with it, and
        // only then are the tabs rebuilt.
        presenter.onMarketChanged(position, item, accountBarInfo);
        binding.accountBar.bindAccountBarInfo(accountBarInfo);
        loadTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HistoryOrderSearchEvent itemHolder) {
        // The popup searches within the market code carried by the event, which the fragment
        // derives from its mktType.
        StockSearchPopup searchSHAGP = new StockSearchPopup(context, "HistroyOrder", itemHolder.value);
        searchSHAGP.show(mRlTitleBar);
    }
}
