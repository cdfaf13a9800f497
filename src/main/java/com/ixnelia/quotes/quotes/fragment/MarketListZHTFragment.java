/*
 * Shows a market screen with a collapsing header and three list pages under a pull-to-refresh
 * layout. The header holds a north-south fund panel and a fund-flow block. onCreateView binds the
 * layout, gets two view models, starts the list observer and registers for EventBus. setViews
 * builds the NorthSouthView and inflates the fund-flow stub inside a RxJavaUtils.delayTime
 * callback, so both may still be null early on. onFirstUserVisible builds the pagers and listeners
 * and calls requestFundData, which loads at most once per 4 s, starts a 15 s polling timer and the
 * holder's minute requests; onUserInVisible stops them. Each change of listViewModel's north-south
 * list updates the panel and, through requestSouthFundCycle, decides whether the fund-flow block
 * is shown.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.velverio.market.module.base.event.NorthSouthKlineMinuteEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.stockSocket.response.RDSStockHSGTStatHisNetResponse;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketFundsFlowKlineBinding;
import com.ixnelia.quotes.databinding.MarketZhtLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.MarketViewPagerBaseFragmentAdapter;
import com.ixnelia.quotes.quotes.bean.NorthSouthFundBean;
import com.ixnelia.quotes.quotes.mvvm.MarketFundFlowModel;
import com.ixnelia.quotes.quotes.mvvm.MarketListViewModel;
import com.ixnelia.quotes.quotes.view.fundflow.FundsFlowKlineViewHolder1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnpanSpecialCodes;
import unnamed.DialogHelper;
import unnamed.NorthSouthView;
import unnamed.RefreshViewHolder;

/**
 * Acts as its own BGARefreshLayout delegate: a pull-down refresh clears the throttle and reloads
 * the fund data, the ten-deals page and the north-south panel, while load-more is declined.
 */
public class MarketListZHTFragment extends BaseAndroidXLazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "MarketListZHTFragment";

    /**
     * Wall-clock time in ms of the last load that passed requestFundData's throttle; setting it to
     * 0 forces the next call through.
     */
    private long lastRequestTime;
    private MainTabActivity mainActivity;
    private MarketZhtLayoutBinding binding;

    private int pageLimit = 4;

    private MarketViewPagerBaseFragmentAdapter viewPagerAdapter;

    /**
     * Child fragments backing listViewPager, in the same order as the titles field; filled in
     * initViewPage.
     */
    ArrayList fragments = new ArrayList<>();

    private MarketUpBangFragment upBangFragment;
    private MarketTenDealsFragment tenDealsFragment;
    private MarketHoldFragment holdFragment;
    private MarketChangeFragment changeFragment;

    private MarketListViewModel listViewModel;
    private MarketFundFlowModel fundFlowModel;
    private MarketFundsFlowKlineBinding fundsFlowBinding;//资金流向
    private FundsFlowKlineViewHolder1 fundsFlowViewHolder;
    public BGARefreshLayout refreshLayout;
    private View fundsFlowView;
    private NorthSouthView fundListAdapter;
    private String market = "";

    /**
     * Titles of the three list pages; the page-change listener reads them by position for the
     * tracking call, so their order must match fragments.
     */
    ArrayList<String> titles = new ArrayList<>();// 固定死的
    private int selectedPage = 0;

    /**
     * Polling subscription from openSocketTimer; null means no polling, which requestFundData
     * checks so it can restart it.
     */
    private Disposable socketTimer;
    private LayoutInflater layoutInflater;

    private boolean initialized = true;

    private String label = "";

    /**
     * Flag handed to the holder's requestCycleData and requestDWMData; initViewPage sets it false
     * and selecting page 0 of the fund-flow pager sets it true.
     */
    private boolean isFirstTab = true;

    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Reapplies day or night colors from BaseConfig.IS_NIGHT_SKIN to the header, list container,
     * both tab strips and the info icon, then to the fund-flow holder if it exists. Does nothing
     * before onCreateView has set binding.
     */
    private void changeSkin() {
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
                binding.listContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_deep_bg));
                binding.listTabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
                binding.listTabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
                binding.listTabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
                binding.fundFlowTabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
                binding.fundFlowTabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
                binding.fundFlowTabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
                binding.introduceIcon.setImageResource(R.drawable.icon_introduce_night);

            } else {
                binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
                binding.introduceIcon.setImageResource(R.drawable.icon_introduce);
                binding.listContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F9F9F9));
                binding.listTabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
                binding.listTabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
                binding.listTabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));

                binding.fundFlowTabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
                binding.fundFlowTabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
                binding.fundFlowTabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
            }
            if (fundsFlowViewHolder != null) {
                fundsFlowViewHolder.changeSkin();
            }
        }

    }

    /**
     * Disposes the polling timer and clears the field so a later startRequestTimers or
     * requestFundData sees null and starts a fresh one.
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    private void initOb() {
        // Observer bound to the view lifecycle: each new list updates the panel bean by bean and
        // shows its bottom part if at least one bean passes isFundBeanValid. A null list or a
        // missing panel leaves show false; either way requestSouthFundCycle then runs with that
        // result.
        listViewModel.getNorthSouthFundData_2().observe(getViewLifecycleOwner(), new Observer<List<NorthSouthFundBean>>() {
            @Override
            public void onChanged(List<NorthSouthFundBean> fundBeans) {
                boolean show = false;
                if (fundListAdapter != null && fundBeans != null) {
                    for (NorthSouthFundBean fundBean : fundBeans) {
                        fundListAdapter.updateFundFlow(fundBean);
                        // Once one valid bean is found, later beans are still pushed to the panel
                        // but no longer checked.
                        if (!show)
                            show = isFundBeanValid(fundBean);
                    }
                    fundListAdapter.setBottomVisibility(show ? View.VISIBLE : View.GONE);
                }
                requestSouthFundCycle(show);
            }
        });
    }

    /**
     * Appends to the titles and fragments fields, so it relies on running once, from
     * onFirstUserVisible.
     */
    private void initViewPage() {
        // 构造所有的Fragment
        upBangFragment = MarketUpBangFragment.newInstance(true);
        tenDealsFragment = MarketTenDealsFragment.newInstance(true);
        holdFragment = MarketHoldFragment.newInstance(true);
        titles.add(getString(R.string.market_increace_list));
        titles.add(getString(R.string.shidachengjiao));
        titles.add(getString(R.string.trade_chicang));

        fragments.add(upBangFragment);
        fragments.add(tenDealsFragment);
        fragments.add(holdFragment);

        // Offscreen limit is 3 + 2 = 5, above the three pages, so no list fragment is torn down
        // while swiping between them.
        binding.listViewPager.setOffscreenPageLimit(titles.size() + 2);

        binding.listViewPager.setCurrentItem(0);
        // Uses the child fragment manager, so the list fragments live within this fragment.
        viewPagerAdapter = new MarketViewPagerBaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
        binding.listViewPager.setAdapter(viewPagerAdapter);

        binding.listTabLayout.setViewPager(binding.listViewPager);
        binding.listTabLayout.setSnapOnTabClick(true);
        binding.listTabLayout.onPageSelected(0);

        // This local list shadows the titles field and only feeds the single-page fund-flow pager;
        // the field keeps the three list titles.
        ArrayList<String> titles = new ArrayList<>();// 固定死的
        // isFirstTab starts false here, so the first requestFundData asks the holder with false
        // until a page-selected callback for page 0 sets it true.
        isFirstTab = false;
        titles.add(context.getString(R.string.zijin_liuxiang));
        binding.fundFlowViewPager.setAdapter(CommViewKtKt.bindPagerAdapter(binding.fundFlowViewPager, getChildFragmentManager(), titles, 1));
        binding.fundFlowViewPager.setOffscreenPageLimit(titles.size());
        binding.fundFlowViewPager.setCurrentItem(0);
        binding.fundFlowTabLayout.setViewPager(binding.fundFlowViewPager);
        binding.fundFlowTabLayout.setSnapOnTabClick(true);
        binding.fundFlowTabLayout.onPageSelected(0);
    }

    /**
     * 资金流向初始化
     */
    private void requestFundData() {
        // Throttle: a second call within 4000 ms of the last one does no loading. It only restarts
        // stopped polling and calls refreshLayout.endRefreshing() so the refresh header still finishes. For example, a call 3 s after
        // the last one returns here. A call 5 s after goes through and records the new time.
        if (System.currentTimeMillis() - lastRequestTime <= 4000) {
            if (socketTimer == null) {
                startRequestTimers();
            }
            refreshLayout.endRefreshing();
            return;
        }
        // Past the throttle: record the time, reset the holder and ask it for both data sets with
        // the current isFirstTab.
        lastRequestTime = System.currentTimeMillis();
        if (fundsFlowViewHolder != null) {
            fundsFlowViewHolder.resetData();
            fundsFlowViewHolder.requestCycleData(isFirstTab);
            fundsFlowViewHolder.requestDWMData(isFirstTab);
        }
        // Goes through openSocketTimer, which closes any running timer first, so repeated loads
        // never stack timers.
        startRequestTimers();
        if (fundListAdapter != null) {
            // The refresh header is ended on both success and error of the panel's count load; if
            // fundListAdapter is still null, nothing on this path ends it.
            fundListAdapter.loadStockCounts(new CallBack() {
                @Override
                public void onSuccess(Object obj) {
                    refreshLayout.endRefreshing();
                }

                @Override
                public void onError(String httpStatus, String msg) {
                    refreshLayout.endRefreshing();
                }
            });
        }
    }


    /**
     * Inflates the fund-flow stub only while fundsFlowView is null and the stub is still present,
     * then binds it and builds the holder. The block starts hidden; requestSouthFundCycle later
     * decides whether to show it.
     */
    private void initFundsFlow() {
        // market is taken straight from the arguments here, without initView's "ggts" fallback,
        // and is handed to the holder.
        market = getArguments().getString("market");
        ViewStub viewStub = binding.fundsFlowStub.getViewStub();
        if (fundsFlowView == null) {
            if (viewStub != null) {
                fundsFlowView = viewStub.inflate();
                fundsFlowBinding = DataBindingUtil.bind(fundsFlowView);
                fundsFlowBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
                fundsFlowBinding.setLifecycleOwner(this);
                fundsFlowViewHolder = new FundsFlowKlineViewHolder1(fundsFlowBinding, this, context, market, false);
                fundsFlowViewHolder.setView(fundsFlowView);
            }
        }
        setFundsFlowVisible(false);
    }

    private void createFundAdapter() {
        fundListAdapter = new NorthSouthView(context, binding.northSouthLayout, 1);
    }

    @Override
    public void initView() {
        // Falls back to "ggts" when the market argument is null or empty, since TextUtils.isEmpty
        // covers both.
        market = TextUtils.isEmpty(getArguments().getString("market")) ? "ggts" : getArguments().getString("market");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a MainTabActivity; the reference
        // is later used for its LayoutInflater.
        mainActivity = (MainTabActivity) activity;
        LogUtil.i(TAG, "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.market_zht_layout, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        listViewModel = new ViewModelProvider(this).get(MarketListViewModel.class);
        fundFlowModel = new ViewModelProvider(this).get(MarketFundFlowModel.class);
        binding.setLifecycleOwner(this);
        // Assigns refreshLayout and schedules the delayed creation of the panel and the fund-flow
        // holder.
        setViews();
        initOb();
        changeSkin();
        // Guarded because EventBus throws if the same subscriber registers twice; onUserVisible
        // uses the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView and onUserVisible.
        EventBus.getDefault().unregister(this);
        if (null != fundsFlowViewHolder) {
            fundsFlowViewHolder.onDetachedFromWindow();
        }
        // Clearing both references lets initFundsFlow inflate and build a new holder for the next
        // view.
        fundsFlowViewHolder = null;
        fundsFlowView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.i(TAG, "onDetach");
    }

    @Override
    public void onFirstUserVisible() {
        layoutInflater = mainActivity.getLayoutInflater();
        initViewPage();
        changeSkin();
        setListeners();
        requestFundData();
    }

    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        LogUtils.d(" 中华通Fragment 不可见");
        // Stops the polling timer and the holder's minute requests while hidden; requestFundData
        // restarts them when shown again.
        stopRequests();
    }

    @Override
    public void onUserVisible() {
        LogUtils.d("中华通Fragment 显示");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Subject to the 4 s throttle; within it only the stopped timers restart and the refresh
        // header is ended.
        requestFundData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onChangeSkinEvent(ChangeSkinEvent changeEvent) {
        changeSkin();
        if (fundListAdapter != null) {
            fundListAdapter.applyThemeColors();
        }
        // Each list fragment reference stays null until it is assigned, so a skin event before
        // then only updates this fragment's own views and the panel.
        if (upBangFragment != null) {
            upBangFragment.changeSkin();
            upBangFragment.refreshAdapter();
        }
        if (tenDealsFragment != null) {
            tenDealsFragment.changeSkin();
            tenDealsFragment.refreshAdapter();
        }
        if (holdFragment != null) {
            holdFragment.changeSkin();
            holdFragment.refreshAdapter();
        }
        if (changeFragment != null) {
            changeFragment.changeSkin();
            changeFragment.refreshAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onNorthSouthKlineMinuteEvent(NorthSouthKlineMinuteEvent backEvent) {
        if (backEvent != null) {
            backEvent.listBean.size();
        }
    }

    /**
     * The title is stored under the "market" key read by initView and initFundsFlow.
     */
    public static MarketListZHTFragment newInstance(String title) {
        MarketListZHTFragment fragment = new MarketListZHTFragment();
        Bundle args = new Bundle();
        args.putString("market", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks fundFlowModel for trends of the fund-flow market and re-observes its cycle LiveData.
     * This runs on every list update, so earlier observers are removed first to keep exactly one.
     * isShow is the panel result from initOb.
     */
    private void requestSouthFundCycle(boolean isShow) {
        String market = AnpanSpecialCodes.getFundFlowMarket();
        fundFlowModel.requestSouthFundTrends(market);
        fundFlowModel.getNorthSouthFundCycleData_2().removeObservers(getViewLifecycleOwner());
        fundFlowModel.getNorthSouthFundCycleData_2().observe(getViewLifecycleOwner(), new Observer<RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO>() {
            @Override
            public void onChanged(RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO dataDTO) {
                // With no data or no list, visibility follows isShow; otherwise the block shows if
                // isShow is true or any row has a nonzero netd60. E.g. isShow false with rows of 0
                // and 0 gives hidden, while one row of 3.5 gives shown.
                boolean visible = isShow;
                if (dataDTO != null && dataDTO.list != null) {
                    visible = false;
                    boolean isHaveValue = false;
                    List<RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO.ListDTO> listDTOS = dataDTO.list;
                    for (RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO.ListDTO listDTO : listDTOS) {
                        if (listDTO.netd60 != 0) {
                            isHaveValue = true;
                        }
                    }
                    if (!isShow) {
                        if (isHaveValue) visible = true;
                    } else {
                        visible = true;
                    }
                }
                setFundsFlowVisible(visible);
            }
        });
    }

    private void setListeners() {
        binding.introduceIcon.setOnClickListener(v -> {
            DialogHelper.showNorthSouthFlowDialog(v.getContext(), false);
        });
        binding.listViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                // The bounds check keeps the tracking call from reading past the titles list.
                if (titles.size() > position) {
                    CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesMDITitle(MarketListZHTFragment.this.getClass().getSimpleName(), titles.get(position));
                }
            }
        });
        //资金流向pager
        binding.fundFlowViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 counts as not the first tab; both holder requests are
                // reissued with the new flag.
                if (position == 0) {
                    isFirstTab = true;
                    fundsFlowViewHolder.requestCycleData(isFirstTab);
                    fundsFlowViewHolder.requestDWMData(isFirstTab);
                } else {
                    isFirstTab = false;
                    fundsFlowViewHolder.requestCycleData(isFirstTab);
                    fundsFlowViewHolder.requestDWMData(isFirstTab);
                }
            }
        });
        //折叠
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative offsets while collapsed,
                // so pull-down refresh is enabled only at full expansion.
                if (verticalOffset >= 0) {
                    refreshLayout.setPullDownRefreshEnable(true);
                } else {
                    refreshLayout.setPullDownRefreshEnable(false);
                }
            }
        });
    }

    private void setViews() {
        refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshViewHolder(new RefreshViewHolder(context, false));
        refreshLayout.setDelegate(this);
        // The panel and the fund-flow holder are created in this callback, so until it runs
        // fundListAdapter and fundsFlowViewHolder stay null; the null checks elsewhere cover that
        // window. changeSkin runs again so the new holder gets the current skin.
        RxJavaUtils.delayTime(150, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long aLong) {
                createFundAdapter();
                initFundsFlow();
                changeSkin();
            }
        });
    }

    /**
     * A bean counts when zs parses to a nonzero number and its text differs from ye. E.g. zs
     * "12.5" and ye "10" gives true; zs "12.5" and ye "12.5", or zs "0", gives false. A null zs
     * becomes 0 and returns false before equals is reached; a non-numeric zs makes
     * Double.parseDouble throw NumberFormatException.
     */
    private boolean isFundBeanValid(NorthSouthFundBean fundBean) {
        String ye = fundBean.getYe();
        String zsText = fundBean.getZs();
        double zs = zsText == null ? 0.0 : Double.parseDouble(zsText);
        return zs != 0.0 && !zsText.equals(ye);
    }

    /**
     * Replaces any running timer with Observable.interval: first tick after delay ms, then one
     * every 15000 ms, each asking listViewModel for south-fund trends on an io thread. With delay
     * 100 the ticks come at 0.1 s, 15.1 s, 30.1 s and so on until closeSocketTimer disposes it.
     */
    private void openSocketTimer(int delay) {
        closeSocketTimer();
        socketTimer = Observable.interval(delay, 15000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                listViewModel.requestSouthFundTrends(false, AnpanSpecialCodes.getFundTrendsMarket());
            }
        });
    }

    /**
     * The list polling always starts, while the holder's startAutoRequestMinute(true, 10) runs
     * only if it exists and isOpenMarket() is true.
     */
    private void startRequestTimers() {
        openSocketTimer(100);
        if (fundsFlowViewHolder != null) {
            if (fundsFlowViewHolder.isOpenMarket()) {
                fundsFlowViewHolder.startAutoRequestMinute(true, 10);
            }
        }
    }

    private void stopRequests() {
        closeSocketTimer();
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
        if (fundsFlowViewHolder != null) {
            fundsFlowViewHolder.stopRequestKlineMinute();
        }
    }

    /**
     * Uses GONE, so a hidden block takes no layout space; c and q of the fund-flow binding follow
     * the same state once that binding exists.
     */
    public final void setFundsFlowVisible(boolean isShow) {
        binding.fundsFlowLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (fundsFlowBinding != null) {
            fundsFlowBinding.c.setVisibility(isShow ? View.VISIBLE : View.GONE);
            fundsFlowBinding.q.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more; only pull-down refresh is handled.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Zeroing lastRequestTime makes the throttle check pass, so a pull-down always reloads,
        // even within 4 s of the last load.
        lastRequestTime = 0;
        requestFundData();
        if (tenDealsFragment != null) {
            tenDealsFragment.loadDates(true);
        }
        if (fundListAdapter != null) {
            fundListAdapter.loadAll();
        }
    }
}
