/*
 * Fragment that shows Hong Kong connect fund-flow data: it inflates a data-bound layout, gets two
 * ViewModels scoped to itself, and once the user first sees it, builds a five-page pager of child
 * fragments and a bottom pager whose second tab appears only when fund-cycle data qualifies.
 * onCreateView calls setViews (which creates the NorthSouthView and K-line holder 100 ms later)
 * and then initOb, whose fund-list observer calls observeFundCycleData and then setupBottomTabs.
 * The visibility callbacks start and stop a 15-second polling timer, held in socketTimer.
 * lastRefreshTime limits full refreshes to one per 4 seconds. Skin-change events re-theme this
 * view and each child fragment.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.ixnelia.quotes.databinding.MarketGgtLayoutBinding;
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
 * <p>
 * 类描述：港股通
 */
public class MarketListGGTFragment extends BaseAndroidXLazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public static final String LOG_TAG = "MarketListGGTFragment";
    public MarketGgtLayoutBinding binding;
    public MarketListViewModel listViewModel;
    //tab资金流向
    public MarketFundFlowModel fundFlowModel;

    public NorthSouthView ggtAdapter;
    public BGARefreshLayout refreshLayout;
    /**
     * Active polling subscription; null means polling is stopped, which refreshData checks to
     * decide whether to restart it.
     */
    public Disposable socketTimer;
    /**
     * Market argument; initView falls back to "ggts" when the argument is null or empty.
     */
    public String market = "";
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public MarketMoneyFlowFragment moneyFlowFragment;
    public MarketUpBangFragment upBangFragment;
    public MarketTenDealsFragment tenDealsFragment;
    public MarketHoldFragment holdFragment;
    public MarketChangeFragment changeFragment;
    public MainTabActivity mainTabActivity;
    public MarketViewPagerBaseFragmentAdapter viewPagerAdapter;
    /**
     * True while the bottom pager shows its first page; passed to the K-line holder's cycle and
     * DWM requests.
     */
    public boolean firstPageFlag = true;
    public String pendingTitle = "";
    public int selectedPageIndex = 0; // 记录当前选中的页面索引
    /**
     * Passed to MarketMoneyFlowFragment.newInstance when the pages are built.
     */
    public int moneyFlowType = 1;

    public int tabType = 1;
    public String currentTitle = "";

    public FundsFlowKlineViewHolder1 fundsFlowKlineViewHolder;
    /**
     * Inflated K-line card view; non-null means the stub was already inflated, so
     * initFundsFlowKlineView does not inflate it twice.
     */
    public View fundsFlowView;

    @Override
    public void initView() {
        // getArguments() must be non-null here, which newInstance guarantees; both null and ""
        // fall back to "ggts".
        market = TextUtils.isEmpty(getArguments().getString("market")) ? "ggts" : getArguments().getString("market");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a MainTabActivity; any other host throws
        // ClassCastException at attach.
        mainTabActivity = (MainTabActivity) activity;
        LogUtil.i(LOG_TAG, "onAttach");
    }

    /**
     * Storing market in the arguments Bundle lets the framework restore it when it recreates the
     * fragment, unlike a constructor field.
     */
    public static MarketListGGTFragment newInstance(String market) {
        MarketListGGTFragment fragment = new MarketListGGTFragment();
        Bundle bundle = new Bundle();
        bundle.putString("market", market);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread. Child fragments exist only after initViewPage, so before the first
     * visible callback only this fragment's own views are re-themed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        changeSkin();
        if (ggtAdapter != null) {
            ggtAdapter.applyThemeColors();
        }
        if (moneyFlowFragment != null) {//报价-资金流向Fragment切换皮肤刷新数据
            moneyFlowFragment.changeSkin();
            moneyFlowFragment.refreshAdapter();
        }
        if (upBangFragment != null) {//报价-上涨榜Fragment切换皮肤刷新数据
            upBangFragment.changeSkin();
            upBangFragment.refreshAdapter();
        }
        if (tenDealsFragment != null) {
            tenDealsFragment.changeSkin();
            tenDealsFragment.refreshAdapter();
        }
        if (holdFragment != null) {//报价-持仓Fragment切换皮肤刷新数据
            holdFragment.changeSkin();
            holdFragment.refreshAdapter();
        }
        if (changeFragment != null) {//报价-变动Fragment切换皮肤刷新数据
            changeFragment.changeSkin();
            changeFragment.refreshAdapter();
        }
    }

    /**
     * Sets the binding's night flag, then picks night or day colors from BaseConfig.IS_NIGHT_SKIN.
     * It is called from onCreateView, again after the delayed view setup, and on each skin event.
     * The K-line holder is null until that delayed setup, hence the guard.
     */
    private void changeSkin() {
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            //夜间常态
            binding.i.setBackgroundColor(context.getResources().getColor(R.color.color_night_bg));
            binding.m.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.m.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.m.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));

            binding.d.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.d.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.d.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));

            //背景
            binding.h.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            //tab指标卡背景
            binding.k.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_deep_bg));
            binding.g.setImageResource(R.drawable.icon_introduce_night);
        } else {
            binding.i.setBackgroundColor(context.getResources().getColor(R.color.white));

            //背景
            binding.h.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.g.setImageResource(R.drawable.icon_introduce);
            //tab指标卡背景
            binding.k.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F9F9F9));
            binding.m.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.m.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.m.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));

            binding.d.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.d.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.d.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
        if (fundsFlowKlineViewHolder != null) {
            fundsFlowKlineViewHolder.changeSkin();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The ViewModels must exist before setViews and initOb, because the observers and the
        // polling timer read them.
        binding = DataBindingUtil.inflate(inflater, R.layout.market_ggt_layout, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        listViewModel = new ViewModelProvider(this).get(MarketListViewModel.class);
        fundFlowModel = new ViewModelProvider(this).get(MarketFundFlowModel.class);
        binding.setLifecycleOwner(this);
        setViews();
        initOb();
        changeSkin();
        // onUserVisible also registers, so the guard keeps EventBus from throwing on a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }


    /**
     * A bean counts as valid when zs is present, differs from ye as a string, and parses to a
     * non-zero number. For example, zs "12.5" with ye "30" is valid, zs equal to ye is not, and zs
     * "0" is not. A non-numeric zs makes parseDouble throw NumberFormatException.
     */
    public final boolean isValidFundBean(NorthSouthFundBean bean) {
        String ye = bean.getYe();
        String zs = bean.getZs();
        double netValue = zs != null ? Double.parseDouble(zs) : 0;
        return zs != null && !zs.equals(ye) && netValue != 0;
    }

    /**
     * Each call sends a new fund-trends request for the default code. It removes earlier observers
     * first, so repeated calls (one per fund-list emission) never stack observers. The parameter
     * shadows the firstPageFlag field.
     */
    public final void observeFundCycleData(final boolean firstPageFlag) {
        String fundCode = AnpanSpecialCodes.getDefaultCode();
        fundFlowModel.requestSouthFundTrends(fundCode);
        fundFlowModel.getNorthSouthFundCycleData_2().removeObservers(getViewLifecycleOwner());
        fundFlowModel.getNorthSouthFundCycleData_2().observe(getViewLifecycleOwner(), new Observer<RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO>() {
            @Override
            public void onChanged(RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO data) {
                // When data or its list is null, the parameter alone decides whether the second
                // tab shows.
                boolean shouldShow = firstPageFlag;
                if (data != null && data.list != null) {
                    shouldShow = false;
                    boolean hasNonZeroNetValue = false;
                    for (RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO.ListDTO entry : data.list) {
                        if (entry.netd60 != 0) {
                            hasNonZeroNetValue = true;
                        }
                    }
                    // This amounts to firstPageFlag || hasNonZeroNetValue. With the flag false and
                    // every netd60 equal to 0 the tab is hidden; a single entry with netd60 = 5
                    // shows it.
                    if (firstPageFlag || (!firstPageFlag && hasNonZeroNetValue)) {
                        shouldShow = true;
                    }
                }
                setupBottomTabs(shouldShow);
            }
        });

    }

    /**
     * 数据观察
     */
    private void initOb() {
        // Every bean is pushed into ggtAdapter, but validity is checked only until the first valid
        // bean is found. If ggtAdapter is still null during the 100 ms setup delay, isische stays
        // false and the cycle request still goes out with false.
        listViewModel.getNorthSouthFundData_2().observe(getViewLifecycleOwner(), new Observer<List<NorthSouthFundBean>>() {
            @Override
            public void onChanged(List<NorthSouthFundBean> data) {
                boolean isische = false;
                if (ggtAdapter != null && data != null) {
                    for (NorthSouthFundBean bean : data) {
                        ggtAdapter.updateFundFlow(bean);
                        if (!isische) {
                            isische = isValidFundBean(bean);
                        }
                    }
                    ggtAdapter.setBottomVisibility(isische ? View.VISIBLE : View.GONE);
                }
                observeFundCycleData(isische);
            }
        });
    }

    /**
     * Titles and fragments are added in the same order, so title i labels page i. The offscreen
     * limit of 5 keeps all five pages alive. This runs only from onFirstUserVisible; running it
     * again would append duplicate entries to both lists.
     */
    private void initViewPage() {
        moneyFlowFragment = MarketMoneyFlowFragment.newInstance(false, moneyFlowType);
        upBangFragment = MarketUpBangFragment.newInstance(false);
        tenDealsFragment = MarketTenDealsFragment.newInstance(false);
        holdFragment = MarketHoldFragment.newInstance(false);
        changeFragment = MarketChangeFragment.newInstance(false);
        titles.add(context.getString(R.string.tab_money_flow));
        titles.add(context.getString(R.string.market_increace_list));
        titles.add(context.getString(R.string.shidachengjiao));
        titles.add(context.getString(R.string.trade_chicang));
        titles.add(context.getString(R.string.bian_dong));

        fragments.add(moneyFlowFragment);
        fragments.add(upBangFragment);
        fragments.add(tenDealsFragment);
        fragments.add(holdFragment);
        fragments.add(changeFragment);
        binding.l.setOffscreenPageLimit(5);
        binding.l.setCurrentItem(0);
        viewPagerAdapter = new MarketViewPagerBaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
        binding.l.setAdapter(viewPagerAdapter);
        binding.m.setViewPager(binding.l);
        binding.m.setSnapOnTabClick(true);
        binding.m.onPageSelected(0);

        // The bottom pager starts with only its first tab; the fund-list observer adds the second
        // once data qualifies.
        setupBottomTabs(false);
        binding.d.setSnapOnTabClick(true);
        binding.d.onPageSelected(0);
    }

    @Override
    public void onFirstUserVisible() {
        // setListeners and refreshData rely on refreshLayout and the binding from onCreateView, so
        // this must run after the view exists.
        initViewPage();
        setListeners();
        refreshData();
    }

    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        LogUtils.d(" 港股通Fragment 不可见");
        // Stopping here means no polling runs while the fragment is hidden.
        stopDataRefresh();
        CommBuryingPointUtilsKTKt.buildBuryingPointReducePath("港股通");
    }

    @Override
    public void onUserVisible() {
        LogUtils.d("港股通Fragment 显示");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshData();
        CommBuryingPointUtilsKTKt.buildBuryingPointAddPath("港股通");
    }

    /**
     * Time in milliseconds of the last full refresh; setting it to 0 forces the next refreshData
     * past the 4-second throttle.
     */
    public long lastRefreshTime;

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Within 4000 ms of the last full refresh, it only restarts polling if it was stopped and
        // closes the refresh indicator. For example, returning to the page 3 s after a refresh
        // restarts the timer but sends no K-line or count requests.
        if (System.currentTimeMillis() - lastRefreshTime <= 4000) {
            if (socketTimer == null) {
                startDataRefresh();
            }
            refreshLayout.endRefreshing();
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        // Clears the K-line data, then requests cycle and DWM data for whichever bottom page is
        // selected.
        if (fundsFlowKlineViewHolder != null) {
            fundsFlowKlineViewHolder.resetData();
            fundsFlowKlineViewHolder.requestCycleData(firstPageFlag);
            fundsFlowKlineViewHolder.requestDWMData(firstPageFlag);
        }
        // openSocketTimer closes any previous timer first, so this restart never leaves two timers
        // running.
        startDataRefresh();
        if (ggtAdapter != null) {
            // Both outcomes end the refresh indicator, so a failed load does not leave the
            // pull-down spinner running.
            ggtAdapter.loadStockCounts(new CallBack() {
                @Override
                public void onError(String s, String exception) {
                    if (refreshLayout != null) {
                        refreshLayout.endRefreshing();
                    }
                }

                @Override
                public void onSuccess(Object list) {
                    if (refreshLayout != null) {
                        refreshLayout.endRefreshing();
                    }
                }
            });
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only pull-down refresh is handled.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A manual pull always bypasses the throttle; it also reloads the ten-deals page and every
        // NorthSouthView section.
        lastRefreshTime = 0;
        refreshData();
        if (tenDealsFragment != null) {
            tenDealsFragment.loadDates(true);
        }
        if (ggtAdapter != null) {
            ggtAdapter.loadAll();
        }
    }

    private void setListeners() {
        binding.g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showNorthSouthFlowDialog(view.getContext(), true);
            }
        });
        binding.l.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bounds check keeps the page-selection report from reading past the title
                // list.
                selectedPageIndex = position;
                if (titles.size() > position) {
                    CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesMDITitle(MarketListGGTFragment.this.getClass().getSimpleName(), titles.get(position));
                }
            }
        });
        binding.e.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page 0 counts as the first page; each switch re-requests both K-line data
                // sets for the new page.
                firstPageFlag = position == 0;
                if (fundsFlowKlineViewHolder != null) {
                    fundsFlowKlineViewHolder.requestCycleData(firstPageFlag);
                    fundsFlowKlineViewHolder.requestDWMData(firstPageFlag);
                }
            }
        });

        // AppBar 完全展开时才允许下拉刷新
        binding.a.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
                if (verticalOffset >= 0) {
                    refreshLayout.setPullDownRefreshEnable(true);
                } else {
                    refreshLayout.setPullDownRefreshEnable(false);
                }
            }
        });
    }

    private void setViews() {
        refreshLayout = binding.b;
        // This fragment is the refresh delegate, so pull-down calls
        // onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setRefreshViewHolder(new RefreshViewHolder(context, false));
        refreshLayout.setDelegate(this);
        // The NorthSouthView and K-line holder are created 100 ms later, so every caller must
        // null-check ggtAdapter and fundsFlowKlineViewHolder. changeSkin runs again to theme the
        // new holder.
        RxJavaUtils.delayTime(100, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                initGgtAdapter();
                initFundsFlowKlineView();
                changeSkin();
            }
        });
    }

    /**
     * 初始化资金分时k线指标卡
     */
    public final void initFundsFlowKlineView() {
        // Reads the argument directly, so unlike initView an empty value stays empty here.
        market = getArguments().getString("market");//市场
        ViewStub viewStub = binding.f.getViewStub();
        // After inflation the data-binding stub proxy no longer returns the stub. onDestroyView
        // clears fundsFlowView, so a recreated view inflates a fresh card.
        if (fundsFlowView == null && viewStub != null) {
            fundsFlowView = viewStub.inflate();
            MarketFundsFlowKlineBinding fundsFlowBinding = DataBindingUtil.bind(fundsFlowView);
            fundsFlowBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            fundsFlowBinding.setLifecycleOwner(this);
            fundsFlowKlineViewHolder = new FundsFlowKlineViewHolder1(fundsFlowBinding, this, context, market, true);
            fundsFlowKlineViewHolder.setView(fundsFlowView);
        }
    }

    /**
     * The first title is always present and the second is added only when the flag is true. For
     * example, true yields two tabs and false one. The adapter is rebuilt on each call and the
     * pager returns to page 0.
     */
    public final void setupBottomTabs(boolean resetPriceVisibility) {
        ArrayList<String> newTites = new ArrayList<>();
        newTites.add(context.getString(R.string.jingmaimaie));
        if (resetPriceVisibility) {
            newTites.add(context.getString(R.string.zijin_liuxiang));
        }
        binding.e.setAdapter(CommViewKtKt.bindPagerAdapter(binding.e, getChildFragmentManager(), newTites, 1));
        binding.e.setOffscreenPageLimit(1);
        binding.e.setCurrentItem(0);
        binding.d.setViewPager(binding.e);
    }

    /**
     * 港股通
     */
    public final void initGgtAdapter() {
        ggtAdapter = new NorthSouthView(context, binding.j, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNorthSouthKlineMinuteEvent(final NorthSouthKlineMinuteEvent event) {
        if (event != null) {
            event.listBean.size();
        }
    }

    /**
     * 开启实时更新数据轮训
     */
    private void openSocketTimer(int delayTime) {
        closeSocketTimer();
        socketTimer = Observable.interval(delayTime, 15000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        listViewModel.requestSouthFundTrends(true, AnpanSpecialCodes.getMarketCode());
                    }
                });
    }

    /**
     * 关闭当前的轮询
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            // Clearing the reference lets refreshData see that polling is stopped and restart it.
            socketTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The K-line holder is detached and both references cleared, so the next view creation
        // rebuilds them.
        EventBus.getDefault().unregister(this);
        if (fundsFlowKlineViewHolder != null) {
            fundsFlowKlineViewHolder.onDetachedFromWindow();
        }
        fundsFlowKlineViewHolder = null;
        fundsFlowView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.i(LOG_TAG, "onDetach");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }


    public final void startDataRefresh() {
        // Polling starts 100 ms after this call. Minute K-line auto-requests start only when the
        // holder reports the market open.
        openSocketTimer(100);
        if (fundsFlowKlineViewHolder != null && fundsFlowKlineViewHolder.isOpenMarket())
            fundsFlowKlineViewHolder.startAutoRequestMinute(true, 10L);
    }

    public final void stopDataRefresh() {
        // Also closes any refresh spinner still running, since no callback may arrive once polling
        // stops.
        closeSocketTimer();
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
        if (fundsFlowKlineViewHolder != null) {
            fundsFlowKlineViewHolder.stopRequestKlineMinute();
        }
    }

    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
}
