/*
 * Hosts the quotes screen's market tabs. It picks a tab list from the saved user order or from
 * MarketTabConfig, and turns each market code into a child page; every page except the mkt_hs one
 * is created reflectively through a static newInstance. The pages and titles go to a
 * FragmentStatePagerAdapter attached to binding.h. Visibility callbacks from the lazy base class
 * drive the work: the first one builds the tabs once, and later ones refresh service packages,
 * notices and the token. EventBus handlers rebuild tabs on login, logout, authority and sort
 * events and refresh the permission prompt. The prompt is chosen by the static currentMarketCode.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.flyco.tablayout.widget.MsgView;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.event.BaseMarketAuthorityEvent;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.event.GetJYBConfigSuccessEvent;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.event.LoginSuccessEvent;
import com.evdevan.comm.event.NeedRefreshRealTimePowerEvent;
import com.evdevan.comm.event.NoticeDataSuccessEvent;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JWTSPUtils;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.notices.HolidayNoticeHelper;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.event.PricePayConfigEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.module.quotes.bean.MarketListTabBean;
import com.velverio.market.module.quotes.bean.MarketTab;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketFragmentMainTabBinding;
import com.ixnelia.quotes.quotes.activity.MarketsSortActivity;
import com.ixnelia.quotes.quotes.bean.FinishMarketSortEvent;
import com.ixnelia.quotes.quotes.utils.MarketApiRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.DarkMarketConfigManager;
import unnamed.FlashStartupHelper;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;

/**
 * The tabs, tabFragments and tabTitles lists are read by index together: the pager page, its title
 * and the MarketTab at the same position describe one market.
 */
public class MarketFragment3 extends BaseAndroidXLazyFragment implements View.OnClickListener {

    public static int userVisibleCount;
    public View rootView;
    /**
     * Set in onCreateView, so every method that touches a view needs onCreateView to have run
     * first.
     */
    public MarketFragmentMainTabBinding binding;

    /**
     * The adapter keeps these same list objects rather than copies, so clearing or refilling them
     * in buildFragments changes what an existing adapter reports until a new adapter is set.
     */
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Last value passed to onHiddenChanged, where true means hidden; onResume and several event
     * handlers skip their work while it is true.
     */
    public boolean hiddenChanged;

    /**
     * Static, so it is shared by every instance. It starts empty, which sends showPrompt into its
     * generic branch until initData or a page change sets a real code.
     */
    public static String currentMarketCode = "";
    public MainTabActivity mainActivity;
    /**
     * Holds the last hidden flag forwarded by dispatchHiddenChanged, which starts as false, so
     * only changes reach the current child page.
     */
    public boolean userVisibleState = false;

    /**
     * Null until initData runs; reloadTabsIfChanged does nothing while it is null.
     */
    public ArrayList<MarketTab> tabs;
    public MarketMainTabFragmentAdapter mTabAdapter;

    public final HashMap tabCache = new HashMap();
    public int tabIndex = 0;

    /**
     * 显示红点对应的市场
     */
    public static final String[] DOT_MARKETS = {"mkt_us", "option_us", "ggts", "zht", "mkt_hs"};

    /**
     * Created in initView only when context is an Activity; otherwise it stays null.
     */
    public HolidayNoticeHelper mHolidayNoticeHelper;
    /**
     * nightSkin selects the colour set. In the night branch the background of binding.m comes only
     * from setBaseBackgroudColor above, while the day branch also paints it white afterwards.
     */
    private void applySkinColors(boolean nightSkin) {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.h, nightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.m, nightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.k, nightSkin);
        ChangeSkinUtils.getInstance(context).changeHomeTitleBar(binding.n, binding.l, binding.b);
        ChangeSkinUtils.getInstance(context).changeHomeTitleBar_Search(binding.j);
        ChangeSkinUtils.getInstance(context).changeHomeTitleBar_KeFu(binding.c);

        ChangeSkinUtils.getInstance(context).changeMarketPromptSkin(binding.q);
        ChangeSkinUtils.getInstance(context).set333ToCCCColor(binding.o, nightSkin);
        if (nightSkin) {
            binding.m.setTextSelectColor(context.getResources().getColor(R.color.color_CCCCCC));
            binding.m.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
            binding.m.setIndicatorColor(context.getResources().getColor(R.color.color_CCCCCC));
            binding.a.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_divide_color));
        } else {
            binding.m.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.m.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
            binding.m.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_white));
            binding.m.setIndicatorColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.a.setBackgroundColor(context.getResources().getColor(R.color.color_FFECEEF0));
        }
    }

    private void refreshPrompt() {
        showPrompt();
    }


    /**
     * Becomes true only at the end of onFirstUserVisible, so it is still false during that first
     * initData call.
     */
    public boolean firstVisibleDone;
    /**
     * Option-market visibility as last seen; the GetJYBConfigSuccessEvent handler compares against
     * it to rebuild tabs only on a change.
     */
    public boolean usOptionShown;

    /**
     * The prompt is refreshed once straight away with the current permissions, and again when the
     * package request ends. Both success and failure refresh it, so the prompt never waits on a
     * request that failed.
     */
    private void execReqServicePkgs() {
        refreshPrompt();
        //权限服务的控制
        RequestUserServicePkgs mRequestServicePkgs = new RequestUserServicePkgs();
        putSession(mRequestServicePkgs);
        mRequestServicePkgs.m_userId = JYB_User.getInstance(context).getUid();
        AccountManager.initWithContext(context).requestUserServicePkgs(mRequestServicePkgs, new ReqCallBack() {
            @Override
            public void success(Response response_) {
                refreshPrompt();
            }

            @Override
            public void fail(Response mResponseServicePkgs) {
                refreshPrompt();
            }
        });
    }

    /**
     * Builds the tab list and pager once, from onFirstUserVisible.
     */
    private void initData() {
        ArrayList<MarketTab> sortedMarkets = QuoteCommonUtils.getSortedMarkets(context);
        ArrayList<MarketTab> marketTabs = MarketTabConfig.buildMarketTabs(context);
        // The saved order is used only when its size matches the configured list. For example, 5
        // saved tabs against 6 configured ones means the configured list wins and the user's order
        // is dropped. The contents of the two lists are not compared.
        if (sortedMarkets == null || sortedMarkets.size() != marketTabs.size()) {
            tabs = marketTabs;
        } else {
            tabs = sortedMarkets;
        }
        buildFragments(tabs);
        // buildFragments may have removed tabs, so at least one tab must survive here or get(0)
        // throws.
        currentMarketCode = tabs.get(0).marketCode;
        mTabAdapter = new MarketMainTabFragmentAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        // A limit equal to the tab count keeps every visited page alive on either side of the
        // current one instead of recreating it when swiping back.
        binding.h.setOffscreenPageLimit(tabs.size());
        if (!firstVisibleDone) {
            binding.h.setCurrentItem(0,true);
        }
        // The adapter is attached before binding.m is linked to binding.h, so the linking sees the
        // filled page list.
        binding.h.setAdapter(mTabAdapter);
        binding.m.setViewPager(binding.h);
        showMarketDots();
        binding.m.setSnapOnTabClick(true);
        // Marks position 0 as selected to match the currentMarketCode set above.
        binding.m.onPageSelected(0);
        mTabAdapter.notifyDataSetChanged();
        AppNoticesHelper.getInstance().showDialogByPage(mainActivity, 1);

        // Dark-market data and short-sell codes are requested on an IO thread so that building the
        // tabs is not held up by the network.
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                DarkMarketConfigManager.getInstance().requestDarkData();
                MarketApiRepository.INSTANCE.getShortSellStockCode(new Function1<List<? extends String>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends String> strings) {

                        return null;
                    }
                });
            }
        });
    }


    /**
     * On each page change the selected market becomes currentMarketCode, is recorded as clicked
     * (so showMarketDots stops dotting it), loses its dot, refreshes the prompt and logs a
     * tracking point. The ggts market has its own place; zht, mkt_hk, mkt_hs and mkt_us all log
     * Quotes_HK_Stock.
     */
    private void initListener() {
        binding.h.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A position past the end of tabs is ignored, since tabs can shrink in
                // buildFragments or reloadTabsIfChanged.
                if (position >= tabs.size()) {
                    return;
                }
                currentMarketCode = tabs.get(position).marketCode;
                QuoteCommonUtils.checkMarket(getActivity(), currentMarketCode);
                JYB_User.setIsClickedMarketFragment(context, currentMarketCode);
                binding.m.hideMsg(position);
                refreshPrompt();

                if (currentMarketCode.equals("mkt_other")) {

                }

                if (currentMarketCode.equals("ggts")) {
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect.INSTANCE);
                }

                if (currentMarketCode.equals("zht")) {
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_Stock.INSTANCE);
                }

                if (currentMarketCode.equals("mkt_hk")) {
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_Stock.INSTANCE);
                }

                if (currentMarketCode.equals("mkt_hs")) {
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_Stock.INSTANCE);
                }

                if (currentMarketCode.equals("mkt_us")) {
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Quotes_HK_Stock.INSTANCE);
                }

                if (currentMarketCode.equals("option_us")) {

                }
            }
        });
    }

    /**
     * userVisible also registers with EventBus. The isRegistered check matters because registering
     * the same subscriber twice makes EventBus throw.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initListener();
        if(context instanceof Activity){
            mHolidayNoticeHelper=new HolidayNoticeHelper((Activity) context,rootView);
        }
        // Colours are applied from MarketTabConfig.isNightSkin, while onCreateView set the
        // binding's night flag from BaseConfig.IS_NIGHT_SKIN.
        applySkinColors(MarketTabConfig.isNightSkin);
    }

    private void initViews() {
        binding.c.setOnClickListener(this);
        binding.b.setOnClickListener(this);
        binding.j.setOnClickListener(this);
        binding.k.setOnClickListener(this);
    }


    /**
     * There are three branches by currentMarketCode: mkt_us, option_us, and everything else. Each
     * branch decides whether binding.q shows and what binding.r holds.
     */
    private void showPrompt() {
        // binding.d is hidden here when buying is not allowed, and nothing in this method makes it
        // visible again.
        if (!MarketAuthorityUtils.isCanGoToBuyMarket()){
            binding.d.setVisibility(View.GONE);
        }
        String title = MarketAuthorityUtils.getUsFreeOrBuyTitle();
        if (TextUtils.equals(currentMarketCode, "mkt_us")) {
            //更新美股实时权限
            if (!TextUtils.isEmpty(title) && MarketDataAuthorityControl.isRealTimeUS(context)) {
                binding.q.setVisibility(View.GONE);
                binding.r.setText(title);
                ChangeSkinUtils.getInstance().setBase666Color(binding.r, BaseConfig.IS_NIGHT_SKIN);
                binding.r.setOnClickListener(null);
                return;
            }
            if (MarketDataAuthorityControl.isCanShowUSMarketData()) {
                String usMarketFragment3 = MarketAuthorityUtils.getMarketFragment3USorHKPrompt(context, currentMarketCode);
                if (TextUtils.isEmpty(usMarketFragment3)) {
                    binding.q.setVisibility(View.GONE);
                } else {
                    binding.q.setVisibility(View.VISIBLE);
                    //可点击
                    MarketAuthorityUtils.setPermissionJumpForUS(context, binding.r, usMarketFragment3, true);
                }
            } else {
                binding.q.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(currentMarketCode, "option_us")) {
            //美股期权提示语
            String usMarketFragment3 = MarketAuthorityUtils.getMarketFragment3USorHKPrompt(context, currentMarketCode);
            // For US options the prompt is shown whenever real-time option rights are missing,
            // even when the prompt text is empty.
            if (MarketDataAuthorityControl.isRealTimeUSOption()) {
                binding.q.setVisibility(View.GONE);
            } else {
                binding.q.setVisibility(View.VISIBLE);
                MarketAuthorityUtils.setPermissionJumpForUS(context, binding.r, usMarketFragment3, true, true);
            }
        } else {
            String usMarketFragment3 = MarketAuthorityUtils.getMarketFragment3USorHKPrompt(context, currentMarketCode);
            if (binding.q != null) {
                if (TextUtils.isEmpty(usMarketFragment3)) {
                    binding.q.setVisibility(View.GONE);
                } else {
                    binding.q.setVisibility(View.VISIBLE);
                    MarketAuthorityUtils.setPermissionJump(context, binding.r, usMarketFragment3, true);
                }
            }
        }
    }

    /**
     * Only inflates and keeps the root; rootView is later handed to HolidayNoticeHelper in
     * initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.market_fragment_main_tab, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        rootView = binding.getRoot();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the US-option flag each time this screen resumes, before any visibility work.
        MarketDataAuthorityControl.currentStockIsUSOOption = false;
        updateUserIcon();
        //检查客服开关
        updateSwitch(FlashStartupHelper.getUiSwitch());

        // userVisible runs only when the fragment is not hidden, is visible and has the
        // user-visible hint. This avoids running it while another main tab is on screen.
        if (!hiddenChanged && isVisible() && getUserVisibleHint()) {
            userVisible("onResume");
        }
    }


    /**
     * Looks for the switch with code 013. A flag of 0 hides the customer-service view and any
     * other value shows it; for example, data [{code 013, flag 2}] makes it VISIBLE.
     */
    public void updateSwitch(ResponseSwitch responseSwitch) {
        if(responseSwitch==null||responseSwitch.data==null||responseSwitch.data.size()==0){
            return;
        }
        for (int i = 0; i < responseSwitch.data.size(); i++) {
            ResponseSwitch.Data data = responseSwitch.data.get(i);
            // The scan stops at the first null entry, so entries after it are never checked.
            if(data==null){
                return;
            }
            String code = data.code;
            int status = data.flag;
            if (code.equals("013")) {
                setKeFuVisibility(status == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void setKeFuVisibility(int visibility) {
        // VersionBConfig takes precedence: when it says no, the view is hidden whatever the switch
        // flag is.
        if (!VersionBConfig.isNeedKeFu()) {
            binding.c.setVisibility(View.GONE);
            return;
        }
        binding.c.setVisibility(visibility);
    }

    /**
     * For each code in DOT_MARKETS that the user has not yet opened, the first tab with that code
     * gets a red dot with margins 4 and 2. Codes missing from tabs get no dot.
     */
    public final void showMarketDots() {
        for (String marketCode : DOT_MARKETS) {
            if (!JYB_User.isClickedMarketFragment(context, marketCode) && tabs.size() != 0) {
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i).marketCode.equals(marketCode)) {
                        binding.m.showDot(i);
                        MsgView msgView = binding.m.getMsgView(i);
                        if (msgView != null) {
                            msgView.setBackgroundColor(getResources().getColor(R.color.jyb_base_color_red));
                            binding.m.setMsgMargin(i, 4f, 2f);
                        }
                        break;
                    }
                }

            }
        }
    }

    /**
     * Maps each market code to its page and appends the page and title. Codes not listed here add
     * nothing. The list passed in is changed in place, so calls with the tabs field shrink that
     * field too.
     */
    public final void buildFragments(ArrayList<MarketTab> tabs) {
        // The old pages and titles are cleared only when a non-empty list comes in.
        if (tabs != null && !tabs.isEmpty()) {
            tabFragments.clear();
            tabTitles.clear();
        }
        for (int i = 0; i < tabs.size(); i++) {
            String marketCode = tabs.get(i).marketCode;
            String marketName = tabs.get(i).marketName;
            if (TextUtils.equals("mkt_other", marketCode)) {
                Fragment otherFragment = page(PAGES + "MarketListOtherFragment", "mkt_other");
                tabFragments.add(otherFragment);
                tabTitles.add(marketName);
            } else if (TextUtils.equals("ggts", marketCode)) {
                Fragment ggtFragment = page(PAGES + "MarketListGGTFragment", "ggts");
                tabFragments.add(ggtFragment);
                tabTitles.add(marketName);
            } else if (TextUtils.equals("zht", marketCode)) {
                Fragment zhtFragment = page(PAGES + "MarketListZHTFragment", "zht");
                tabFragments.add(zhtFragment);
                tabTitles.add(marketName);
            } else if (TextUtils.equals("mkt_hk", marketCode)) {
                // mkt_hk and mkt_us pass a second argument, so the lookup wants a two-parameter
                // newInstance; ggts, zht and mkt_other use one parameter and option_us none.
                Fragment hkFragment = page(PAGES + "MarketListHKFragment1", "mkt_hk", false);
                tabFragments.add(hkFragment);
                tabTitles.add(marketName);
            } else if (TextUtils.equals("mkt_us", marketCode)) {
                Fragment usFragment = page(PAGES + "MarketListUSFragment1", "mkt_us", false);
                tabFragments.add(usFragment);
                tabTitles.add(marketName);
            } else if (TextUtils.equals("mkt_hs", marketCode)) {
                MarketListHSFragment1 hsFragment = MarketListHSFragment1.newInstance("mkt_hs", false);
                tabFragments.add(hsFragment);
                tabTitles.add(marketName);
            } else if (TextUtils.equals("option_us", marketCode)) {
                Fragment optionFragment = page("com.ixnelia.quotes.option.fragment.MarketListOptionFragment");
                tabFragments.add(optionFragment);
                tabTitles.add(marketName);
            }
            // A page not in the build is skipped together with its tab.
            if (!tabFragments.isEmpty() && tabFragments.get(tabFragments.size() - 1) == null) {
                tabFragments.remove(tabFragments.size() - 1);
                tabTitles.remove(tabTitles.size() - 1);
                tabs.remove(i--);
            }
        }
    }

    /**
     * Package prefix for the reflective lookups; the option page is named with its own full class
     * name instead.
     */
    private static final String PAGES = "com.ixnelia.quotes.quotes.fragment.";

    /** A market list page made by its newInstance; null when the page is not in the build. */
    private static Fragment page(String className, Object... args) {
        return (Fragment) call(className, "newInstance", args);
    }

    /**
     * Calls a screen's static starter (or its Kotlin companion's) by name, as QuotesRouterImp does:
     * a screen not in the build yet is logged and skipped.
     */
    private static Object call(String className, String method, Object... args) {
        try {
            // Looks for a public static method with the right name and argument count. When there
            // is none, it reads the public static Companion field and searches that object's
            // class, invoking on the companion instance. A null target means a static call.
            Class<?> c = Class.forName(className);
            Object target = null;
            java.lang.reflect.Method m = find(c, method, args.length);
            if (m == null) {
                target = c.getField("Companion").get(null);
                m = find(target.getClass(), method, args.length);
            }
            // If neither class has the method, m is still null here. The resulting exception is
            // caught below, logged, and null is returned, just like a wrong argument type or a
            // missing Companion field.
            return m.invoke(target, args);
        } catch (ClassNotFoundException e) {
            LogUtils.e("not in the build: " + className);
        } catch (Exception e) {
            LogUtils.e(className + "." + method + ": " + e);
        }
        return null;
    }

    /**
     * Returns the first public method, inherited ones included, that matches the name and
     * parameter count. Parameter types are not checked, so among overloads with the same count the
     * one returned depends on the order getMethods gives.
     */
    private static java.lang.reflect.Method find(Class<?> c, String name, int argCount) {
        for (java.lang.reflect.Method m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == argCount) {
                return m;
            }
        }
        return null;
    }

    /**
     * Compares the configured tabs with the current ones as sets, which ignores order. On a
     * difference it only adds or removes option_us in the current list, keeping the user's order
     * for the rest, then rebuilds the pages and selects the first tab.
     */
    public final void reloadTabsIfChanged() {
        if (tabs != null) {
            ArrayList<MarketTab> tabsnewtemp = MarketTabConfig.buildMarketTabs(context);
            HashSet hashSetNew = new HashSet(tabsnewtemp);
            HashSet hashSetOld = new HashSet(tabs);
            if (!hashSetNew.equals(hashSetOld)) {
                boolean bHas = false;
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i).marketCode.equals("option_us")) {
                        bHas = true;
                        if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                            tabs.remove(i);
                        }
                    }
                }
                // The option tab goes in at index min(size, 2): with 5 tabs it becomes the third
                // tab, and with 1 tab it is appended at index 1.
                if (!bHas && MarketDataAuthorityControl.isCanShowUSOptionMarket())
                    tabs.add(Math.min(tabs.size(), 2), new MarketTab("option_us", context.getResources().getString(com.velverio.market.R.string.qiquan)));
                buildFragments(tabs);
                // A fresh adapter is made because the old one still reports the page list it last
                // saw; setting it again refreshes binding.h.
                mTabAdapter = new MarketMainTabFragmentAdapter(getChildFragmentManager(), tabFragments, tabTitles);
                currentMarketCode = tabs.get(0).marketCode;
                binding.h.setAdapter(mTabAdapter);
                binding.m.setViewPager(binding.h);
                binding.m.setCurrentTab(0);
                binding.m.notifyDataSetChanged();
                binding.m.onPageSelected(0);
                // 红点
                showMarketDots();
            }
        }
    }

    /**
     * Runs on every return to this screen. It re-registers with EventBus if needed, reloads
     * service packages and notices, and fetches a token on an IO thread when the stored JWT is
     * empty.
     */
    public final void userVisible(String tag) {
        LogUtils.d(tag + " 行情Fragment 显示");

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        userVisibleCount = 0;
        execReqServicePkgs();

        AppNoticesHelper.getInstance().getNotificationList();

        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                if (TextUtils.isEmpty(JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", ""))) {
                    VipService.getInstance().getToken(context);
                }
            }
        });

    }

    /**
     * Only logs; the EventBus subscription stays while hidden, which is why several handlers check
     * isVisible() and hiddenChanged themselves.
     */
    public final void userInvisible(String tag) {
        LogUtils.d(tag + " 行情Fragment 隐藏不显示");
        if (EventBus.getDefault().isRegistered(this)) {
        }
    }

    public final void updateUserIcon() {
        UserIconUtils.showUserIcon(context, binding.b);
    }


    /**
     * The sticky skin event is removed after handling, so a later registration from initView or
     * userVisible does not apply it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent changeSkinEvent) {
        applySkinColors(MarketTabConfig.isNightSkin);
        if (binding.b != null) {
            UserIconUtils.showUserIcon(context, binding.b);
        }
        ChangeSkinEvent listTabBean = EventBus.getDefault().getStickyEvent(ChangeSkinEvent.class);
        if (listTabBean != null) {
            EventBus.getDefault().removeStickyEvent(listTabBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTabAdapter != null) {
            mTabAdapter.notifyDataSetChanged();
        }
        // Unregistering here pairs with the register calls in initView and userVisible; a
        // recreated view registers again in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        userInvisible("userInvisible");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        userVisible("onUserVisible");
    }

    /**
     * initData must run before firstVisibleDone is set, because initData only moves binding.h to
     * page 0 while the flag is false.
     */
    @Override
    public void onFirstUserVisible() {
        initData();
        usOptionShown = MarketDataAuthorityControl.isCanShowUSOptionMarket();
        firstVisibleDone = true;
        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_quote_popup", null);
        AnalyticSDKUtils.getInstance().traceEvent("clickmarket");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored before dispatchHiddenChanged, which reads hiddenChanged to choose
        // between onUserVisible and onUserInvisible for the child page.
        hiddenChanged = hidden;
        if (!hidden) {
            userVisible("onHiddenChanged");
            AppNoticesHelper.getInstance().showBrokerDialogByPage(mainActivity, 1);
        } else {
            userInvisible("onHiddenChanged");
        }
        dispatchHiddenChanged(hidden);
    }

    /**
     * mainActivity stays null when the host is not a MainTabActivity; it is only passed to the
     * notice dialogs.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity instanceof MainTabActivity) {
            mainActivity = (MainTabActivity) fragmentActivity;
        }
    }

    /**
     * Forwards only changes: hiding twice in a row notifies the current page once. Because
     * userVisibleState starts false, a first onHiddenChanged(false) forwards nothing. Only a
     * primary page that is a LazyFragment is told.
     */
    public final void dispatchHiddenChanged(boolean hidden) {
        if (userVisibleState != hidden) {
            userVisibleState = hidden;
            if (mTabAdapter != null) {
                Fragment primaryFrag = mTabAdapter.getPrimaryFragment();
                if (primaryFrag != null) {
                    if (primaryFrag instanceof LazyFragment) {
                        LazyFragment lazyFragment = (LazyFragment) primaryFrag;
                        if (!hiddenChanged) {
                            lazyFragment.onUserVisible();
                        } else {
                            lazyFragment.onUserInvisible();
                        }
                    }
                }
            }
        }
    }

    public final void refreshMarkets() {
        QuoteCommonUtils.openPersonal(context);
    }


    /**
     * Dispatches by view id for the four views given this listener in initViews; any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (R.id.ib_center == v.getId()) {
            refreshMarkets();
        } else if (R.id.my_stock_edit_ib == v.getId()) {
            BaseRouteService.MainSearchActivityStartActivity(context, 0, 2);
        } else if (R.id.rl_setmarket_list == v.getId()) {
            // The current tabs go to the sort screen; the reordered list returns through
            // FinishMarketSortEvent.
            MarketsSortActivity.launch(getActivity(), tabs);
        }else if(R.id.ib_kf == v.getId()){
            BaseRouteService.NewStockTradeRingActivityIntentCustomService(context);
        }

    }


    /**
     * The sticky event is removed first, so registering again later does not replay an old sort.
     * The new order replaces tabs, the pages are rebuilt, the first tab is selected, and that
     * market is marked clicked with its dot hidden.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishMarketSortEvent event) {
        EventBus.getDefault().removeStickyEvent(FinishMarketSortEvent.class);
        tabs = event.getMarketTabs();
        LogUtils.d("event.getMarketTabs()" + event.getMarketTabs());
        LogUtils.d("mTabs" + tabs);
        buildFragments(tabs);
        mTabAdapter = new MarketMainTabFragmentAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        currentMarketCode = tabs.get(0).marketCode;
        binding.h.setAdapter(mTabAdapter);
        binding.m.setViewPager(binding.h);
        binding.m.setCurrentTab(0);
        binding.m.notifyDataSetChanged();
        showMarketDots();
        JYB_User.setIsClickedMarketFragment(context, currentMarketCode);
        binding.m.hideMsg(0);
    }

    /**
     * This sticky event is shared with the my-stock screen. It is removed only after both flags
     * are set, so whichever screen handles it first leaves it for the other.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void LoginSuccess(LoginSuccessEvent event) {
        BaseApplication.hasReceiveLoginSuccessMarket = true;
        reloadTabsIfChanged();
        if (BaseApplication.hasReceiveLoginSuccessMarket && BaseApplication.hasReceiveLoginSuccessMyStock) {
            EventBus.getDefault().removeStickyEvent(LoginSuccessEvent.class);
        }
    }

    /**
     * Same shared-removal rule as LoginSuccess, using the logout flags.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent event) {
        BaseApplication.hasReceiveLoginOutMarket = true;
        reloadTabsIfChanged();
        if (BaseApplication.hasReceiveLoginOutMarket && BaseApplication.hasReceiveLoginOutMyStock) {
            EventBus.getDefault().removeStickyEvent(LoginOutEvent.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeDataSuccessEvent(NoticeDataSuccessEvent pricePayConfigEvent) {
        LogUtils.d("onNoticeDataSuccessEvent  " + pricePayConfigEvent.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPricePayConfigEvent(PricePayConfigEvent pricePayConfigEvent) {
        showPrompt();
    }

    /**
     * Tabs are rebuilt only when option-market visibility has flipped since the last check, and
     * the new value is stored for the next event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMarketAuthorityEvent(GetJYBConfigSuccessEvent getJYBConfigSuccessEvent) {
        if (usOptionShown != MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
            reloadTabsIfChanged();
            usOptionShown = MarketDataAuthorityControl.isCanShowUSOptionMarket();
        }
    }

    /**
     * Acts only while the screen is showing; a hidden screen catches up later through
     * reloadTabsIfChanged on login or logout events or through userVisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMarketAuthorityEvent(BaseMarketAuthorityEvent getMarketAuthorityEvent) {
        if (isVisible() && !hiddenChanged) {
            refreshPrompt();
            reloadTabsIfChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverRefreshRealTimePowerEvent(NeedRefreshRealTimePowerEvent needRefreshRealTimePowerEvent) {
        // The data-server re-login happens whether or not the screen is visible; only the prompt
        // refresh waits for visibility.
        RDSRequestUtils.getInstance().reLoginToRDS();

        if (isVisible() && !hiddenChanged) {
            refreshPrompt();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeTabEvent event) {
        int checkid = event.getCheckid();
        LogUtils.d("onChangeTabEvent" + checkid);
        // Because && binds tighter than ||, the pager returns to page 0 for checkid 55, or for
        // checkid 2 when the crypto market is not allowed.
        if (!MarketDataAuthorityControl.isCanShowCryptoMarket() && 2 == checkid
                || checkid == 55) {
            if (binding.h != null) binding.h.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionInvalidEvent event) {
        refreshPrompt();
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches RESUMED; the other
     * pages are held at STARTED.
     */
    public class MarketMainTabFragmentAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;
        public Fragment primaryFragment;

        public MarketMainTabFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;

        }

        public Fragment getPrimaryFragment() {
            return this.primaryFragment;
        }

        @Override
        public int getCount() {
            // A null page list counts as zero pages, but getItem and getPageTitle still index the
            // lists directly.
            if (fragments != null) {
                return fragments.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


        /**
         * Records the page the pager currently shows, so dispatchHiddenChanged can forward
         * visibility changes to it.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            this.primaryFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }


    }

    /**
     * The sticky event is removed before use. After a 200 ms delay, the first tab whose marketName
     * equals the event's tab name is selected; tabs is read at that later moment. When no name
     * matches, the selection stays as it was.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MarketListTabBean listTabBean) {
        EventBus.getDefault().removeStickyEvent(MarketListTabBean.class);
        RxJavaUtils.delayTime(200L, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long n) {
                if (listTabBean != null && !TextUtils.isEmpty(listTabBean.getTabName())) {
                    for (int i = 0; i < tabs.size(); i++) {
                        if (listTabBean.getTabName().equals(tabs.get(i).marketName)) {
                            binding.m.setCurrentTab(i);
                            binding.m.notifyDataSetChanged();
                            binding.m.onPageSelected(i);
                            break;
                        }
                    }

                }
            }
        });
    }


}
