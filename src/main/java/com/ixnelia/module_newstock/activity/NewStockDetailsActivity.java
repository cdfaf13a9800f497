/*
 * Shows one new stock's detail page: a tab pager of fragments, a bottom action bar, a trade-ring
 * entry, an ad banner, a winning-forecast row and a search overlay for switching stock. Static
 * starters pack Intent extras, and initView and onNewIntent copy them into instance fields, into
 * static fields and into the static stockArgs Bundle that fragments receive. Picking another stock
 * in the overlay rewrites those fields, posts StockDetailRefreshEvent and reruns initTradeRing,
 * loadWinningForecast, updateBottomButtons and loadAdData. If the SPAC flag differs, the page
 * restarts instead. onCreate must run initView before initTradeRing and setListeners, because both
 * use the views initView finds.
 */
package com.ixnelia.module_newstock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.banner.Banner;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.db.utils.NativeDatabaseManger;
import com.evdevan.comm.event.FinshJYQH5Event;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.response.GetWinningForecastesBean;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.notices.HolidayNoticeHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.ClearableEditText;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;
import com.velverio.market.service.newstockService.response.ResponseNewStockSearchBean;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.newstockService.response.ResponseTradeRingEnter;
import com.velverio.market.view.marqueeview.CommMarqueeView;
import com.velverio.market.view.viewpager.ScrollViewPager;
import com.ixnelia.module_newstock.NewStockPageStarter;
import com.ixnelia.module_newstock.fragment.NewStockMarginFragment;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailMainBinding;
import com.ixnelia.module_newstock.fragment.NewStockHKSPACFaXingJieGouFragment;
import com.ixnelia.module_newstock.fragment.NewStockHKSPACTouXiangFragment;
import com.ixnelia.module_newstock.fragment.NewstockBriefFragment;
import com.ixnelia.module_newstock.fragment.NewstockBriefSPACFragment;
import com.ixnelia.module_newstock.fragment.NewStockNewsFragment1;
import com.ixnelia.module_newstock.response.ResponseGuessStockListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlashStartupHelper;
import unnamed.HomeIconRouter;
import unnamed.HomeMenuHelper;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockCache;
import unnamed.NewStockSearchExpandableAdapter;
import unnamed.NewStockSearchAdapter;
import unnamed.NewStockViewUtils;
import unnamed.ResultDateEvent;
import unnamed.StockDetailRefreshEvent;
import unnamed.TradeLogger;
import unnamed.TradeSupport;

/**
 * Most page state sits in public fields that listeners, callbacks and the static accessors at the
 * end read at the moment they run, so a handler wired earlier sees a stock switched in place
 * later; the current code and name and several flags are static and therefore shared with every
 * other instance of this page.
 */
public class NewStockDetailsActivity extends MarketBaseActivity {

    //数据绑定
    public NewstockDetailMainBinding binding;

    //FragmentCache
    public SparseArrayCompat fragmentCache = new SparseArrayCompat();

    //顶部标题
    public TopTitleView titleView;
    public RelativeLayout shareLayout;
    public RelativeLayout changeViewBackground;
    public LinearLayout changeListLayout;
    public ExpandableListView homeListView;
    public ExpandableListView searchListView;
    /**
     * Built fresh by showSearchPanel from homeStockGroups each time the overlay opens; it stays
     * null until then, so MSG_UPDATE_SWITCH messages handled earlier redraw nothing.
     */
    public NewStockSearchExpandableAdapter expandableAdapter;
    /**
     * Written and read only through the static setSearchAdapter and getSearchAdapter accessors
     * near the end of the class.
     */
    public NewStockSearchAdapter searchResultAdapter;

    //底部操作
    public RelativeLayout bottomLayout;
    public Button buyButton;
    public Button viewMarketButton;
    /**
     * Its label and its action both depend on the stock flags: updateBottomButtons sets the text,
     * and the click handler sends a stock that is not buyable to the placing result and a buyable
     * one to EIPO or the web subscription page.
     */
    public Button ipoResultButton;
    public RelativeLayout bottomOnlyLayout;
    public LinearLayout bottomTwoLayout;

    //Banner
    public RelativeLayout bannerLayout;
    public Banner adBanner;
    public ImageView closeBannerImg;

    //Tab
    public SlidingTabLayout tabLayout;
    public ScrollViewPager viewPager;
    /**
     * Filled by initTitle; its length is the pager's page count, and each index must match the
     * fragment that createFragment builds for that position.
     */
    public String[] tabTitles;
    public String stockCode = "";
    /**
     * Held as the display name followed by the code in parentheses; click handlers recover the
     * bare name by cutting at the last "(", so "Foo(123)" becomes "Foo".
     */
    public String stockName = "";
    public String marketNo = "";
    public String extraText = "";
    /**
     * Static, so whichever page last ran initView, onNewIntent or an in-place switch decides the
     * value every instance sees; onDestroy clears it only while that page still owns stockArgs.
     */
    public static String currentStockCode = "";
    public static String currentStockName = "";
    /**
     * Static like daiShangshi below, so every open detail page reads the values written by
     * whichever page set them last.
     */
    public static boolean showCalculator;
    public static boolean buyAble;
    public boolean darkPool;
    public boolean showSubscribe;
    public boolean isFromPush;//是否是从推送过来的
    public boolean isDetail;
    public static boolean daiShangshi;
    public String resultDate;
    public boolean isEiio = false;
    public boolean isSpac;
    public boolean isFollowOnPublicOffering;
    /**
     * Tab to open at start, from the "pageindex" extra; 0 means no override, and then the saved
     * tab index decides, as initView shows.
     */
    public int pageIndex;
    public Intent intent;
    /**
     * Static so fragments can read the stock arguments; each page builds its own Bundle and keeps
     * the same reference in ownStockArgs, and onDestroy compares the two by identity to tell
     * whether a newer page has replaced it.
     */
    public static Bundle stockArgs;
    private Bundle ownStockArgs;
    /**
     * Latest share image, set by captureShareBitmap just before each share dialog: the margin
     * capture, the brief fragment's poster, or a watermarked screenshot.
     */
    public Bitmap captureBitmap;
    public Bitmap marginBitmap;
    /**
     * Decoded once in initView; captureShareBitmap stamps it at the lower left of screenshots of
     * any tab not handled by the brief or margin capture.
     */
    public Bitmap watermarkBitmap;
    public Bitmap logoWatermarkBitmap;
    public FragmentPagerAdapter pagerAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Created in onCreate on the root view; its dealResume runs only for pages not opened as SPAC.
     */
    public HolidayNoticeHelper holidayHelper;

    //使用traderoom和service开关
    public boolean switch002Enabled = false;
    /**
     * Updated from switches "002" and "003" in updateSwitch; "003" can only turn its flag off, so
     * once off it stays off for this page.
     */
    public boolean switch003Enabled = true;
    /**
     * Set from switch "008" in updateSwitch; updateTradeRingItem shows the message marquee only
     * when this is true, and otherwise falls back to the default entry or hides the trade-ring
     * row.
     */
    public boolean tradeRingRoomEnabled = false;

    //搜索
    public TextView statusBarText;
    public RelativeLayout searchTitleLayout;
    public ClearableEditText searchEdit;
    public TextView cancelText;
    public RelativeLayout searchEditBgLayout;
    public TextView statusSearchText;
    /**
     * Created at most once per page by showSearchTips; a non-null value also stops the tip from
     * being built again.
     */
    public PopupWindow searchTipsPopup;
    /**
     * Handler message codes; the search text watcher posts what = 2 as a literal, so that literal
     * must keep matching MSG_SEARCH.
     */
    public final int MSG_UPDATE_SWITCH = 1;
    /**
     * Marquee item views for the current trade-ring messages, cleared and rebuilt by
     * updateTradeRingItem.
     */
    public ArrayList tradeRingViews = new ArrayList();
    /**
     * Groups for the search overlay's home list, in the order buildHomeStockGroups produces; the
     * child click handler indexes this list with groupPosition, so it must be the same list the
     * adapter shows.
     */
    public ArrayList homeStockGroups = new ArrayList();
    public ArrayList emptyGroups = new ArrayList();
    public final int MSG_SEARCH = 2;
    /**
     * Latest search result, set through setSearchBean; the search list's child click reads its
     * data by childPosition alone and ignores the group.
     */
    public ResponseNewStockSearchBean searchResponse;
    /**
     * Built at construction with no explicit Looper, so it runs on the thread that creates the
     * activity; both message kinds touch views.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                // Posted by initView and updateSwitch so the home list redraws with the latest
                // switches.
                case MSG_UPDATE_SWITCH:
                    if (expandableAdapter != null) {
                        expandableAdapter.notifyDataSetChanged();
                    }
                    break;
                // Each edit posts its own message 200 ms later and none is removed, so typing
                // "abc" handles "a", "ab" and "abc" in turn, and the last message sets the final
                // list state.
                case MSG_SEARCH:
                    // 有搜索词时隐藏首页列表，显示搜索结果列表
                    String keyword = (String) message.obj;
                    if (TextUtils.isEmpty(keyword)) {
                        homeListView.setVisibility(View.VISIBLE);
                        searchListView.setVisibility(View.GONE);
                    } else {
                        homeListView.setVisibility(View.GONE);
                        searchListView.setVisibility(View.VISIBLE);
                        // the search request (the first commit's page handler)
                        new NewStockDetailsHandler(NewStockDetailsActivity.this).handleMessage(message);
                    }
                    break;
                default:
                    break;
            }
            // Returning true marks every message as handled, including unknown codes.
            return true;
        }
    });
    public ResponseAdlist stockAdlist;
    public ResponseGuessStockListBean guessStockBean;
    public List bannerAdList;
    /**
     * Set by the three requests in loadAdData as each finishes, on success or failure;
     * arrangeAdBannerData builds the banner only once all three are true.
     */
    public boolean programLoaded = false;
    public boolean adListLoaded = false;
    public boolean guessLoaded = false;



    /**
     * Opens the page for a stock whose flags are already known. The name gets the
     * StockUtil.getStockCode form appended in parentheses and the market is fixed to mkt_hk. The
     * calculator is shown only when isMarket is false, and isBuyAble copies showSubscribe.
     */
    public static void startDetail(Context context, String stockCode, String stockName, boolean isMarket, boolean showSubscribe, boolean isDaiShangshi, boolean isdark, int pageIndex) {

        Intent intent = new Intent(context, NewStockDetailsActivity.class);
        intent.putExtra("stockCode", stockCode);
        intent.putExtra("stockName", stockName + "(" + StockUtil.getStockCode(stockCode) + ")");
        intent.putExtra("marketNo", "mkt_hk");
        intent.putExtra("isShowCalculator", !isMarket);
        intent.putExtra("isShowSubscribe", showSubscribe);
        intent.putExtra("isDaiShangshi", isDaiShangshi);
        intent.putExtra("isBuyAble", showSubscribe);
        intent.putExtra("isdark", isdark);
        intent.putExtra("isFromPush", false);
        intent.putExtra("pageindex", pageIndex);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an Activity;
        // the other starters repeat this check.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same extras as startDetail, except that isFromPush is passed through and no pageindex is
     * sent, so initView reads 0 and, for a push, moves to tab 2.
     */
    public static void startDetailWithPushFlag(Context context, String stockCode, String stockName, boolean isMarket, boolean showSubscribe, boolean isDaiShangshi, boolean isdark, boolean isFromPush) {
        Intent intent = new Intent(context, NewStockDetailsActivity.class);
        intent.putExtra("stockCode", stockCode);
        intent.putExtra("stockName", stockName + "(" + StockUtil.getStockCode(stockCode) + ")");
        intent.putExtra("marketNo", "mkt_hk");
        intent.putExtra("isShowCalculator", !isMarket);
        intent.putExtra("isShowSubscribe", showSubscribe);
        intent.putExtra("isDaiShangshi", isDaiShangshi);
        intent.putExtra("isBuyAble", showSubscribe);
        intent.putExtra("isdark", isdark);
        intent.putExtra("isFromPush", isFromPush);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 需要代码和名称，名称不带括弧
     */
    public static void startDetailFromPush(Context context,String stockName,String stockCode) {

        // With an empty stockName the title becomes the bare code form instead of "name(code)".
        // Every flag is set as for a stock open for subscription, and isFromPush true makes
        // initView select tab 2.
        String stockCod2e = StockUtil.getStockCode(stockCode);
        String name = stockCod2e;
        if (!TextUtils.isEmpty(stockName)) {
            name = stockName + "(" + stockCod2e + ")";
        }
        Intent intent = new Intent(context,NewStockDetailsActivity.class);
        intent.putExtra("stockName", name);
        intent.putExtra("stockCode", stockCode);
        intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode);
        intent.putExtra("isShowCalculator", true);
        intent.putExtra("isBuyAble", true);
        intent.putExtra("isShowSubscribe", true);
        intent.putExtra("isFromPush", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 需要代码和名称，名称不带括弧
     */
    public static void startDetailByName(Context context,String stockName,String stockCode) {
        startDetailByNameWithPush(context, stockName, stockCode, false);
    }

    /**
     * 需要代码和名称，名称不带括弧
     */
    public static void startDetailByNameWithPush(Context context,String stockName,String stockCode,boolean isFromPush) {
        // Always passes isDetailRefer false, so the page keeps whatever tab the other start rules
        // pick.
        startDetailByCode(context, stockName, stockCode, isFromPush, false);
    }

    /**
     * 查询新股首页数据后，按股票所处阶段打开详情
     */
    public static void startDetailByCode(Context context,String stockName,String stockCode, boolean isFromPush, boolean isDetailRefer) {
        // Looks up the stock's stage in the mkt_hk home page data before opening. The response is
        // cached through NewStockCache, the subscription list is searched first, then the
        // waiting-to-list list, and the first code match decides the extras. Listed stocks are not
        // searched, so they, and any response without data, take the fallback at the end. A failed
        // request opens nothing.
        NewStockApi.getInstance().getNewStocksHomeHk(AccountUtils.getRequestSmart(context), "mkt_hk", 0, new BaseCacheCallBack<ResponseNewStockHomePage>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish(ResponseNewStockHomePage data, boolean ispush) {
                if(null!=data&&data.getData()!=null) {
                    // Caching the page here also feeds the search overlay, since showSearchPanel
                    // builds its groups from NewStockCache.
                    NewStockCache.setHomePage(data);
                    data.getElapsedMilliseconds();
                    List<ResponseNewStockHomePage.DataBean.ApplystocksBean> applystocks = data.getData().getApplystocks();
                    data.getData().getListedstocks();
                    List<ResponseNewStockHomePage.DataBean.ListingstocksBean> listingstocks = data.getData().getListingstocks();

                    // A stock open for subscription: buyable, with calculator and subscribe shown,
                    // and IsEiio true only when getIsEiio() returns 1.
                    if (null != applystocks && applystocks.size() > 0) {
                        for (int i = 0; i < applystocks.size(); i++) {
                            if (stockCode.equals(applystocks.get(i).getCode())) {
                                String name = applystocks.get(i).getName();
                                String stockCode8 = StockUtil.getStockCode(stockCode);
                                if (!TextUtils.isEmpty(name)) {
                                    stockCode8 = name + "(" + stockCode8 + ")";
                                }
                                Intent intent = new Intent(context, NewStockDetailsActivity.class);
                                intent.putExtra("stockName", stockCode8);
                                intent.putExtra("stockCode", stockCode);
                                intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode);
                                intent.putExtra("isShowCalculator", true);
                                intent.putExtra("isBuyAble", true);
                                intent.putExtra("isShowSubscribe", true);
                                intent.putExtra("isdark", false);
                                intent.putExtra("isFromPush", isFromPush);
                                intent.putExtra("isDetail", isDetailRefer);

                                if (applystocks.get(i).getIsEiio() == 1) {
                                    intent.putExtra("IsEiio", true);
                                } else {
                                    intent.putExtra("IsEiio", false);
                                }
                                if (!(context instanceof Activity)) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                                // Returns so that the fallback after the lists does not open a
                                // second page.
                                return;
                            }
                        }
                    }

                    // A waiting-to-list stock: not buyable and daiShangshi true, so
                    // updateBottomButtons takes its waiting branch, chosen further by isdark.
                    if(null!=listingstocks&&listingstocks.size()>0){
                        for (int i=0; i<listingstocks.size();i++){
                            if (stockCode.equals(listingstocks.get(i).getCode())) {
                                String name =listingstocks.get(i).getName();
                                String stockCode8 = StockUtil.getStockCode(stockCode);
                                if (!TextUtils.isEmpty(name)) {
                                    stockCode8 = name + "(" + stockCode8 + ")";
                                }
                                Intent intent = new Intent(context,NewStockDetailsActivity.class);
                                intent.putExtra("stockName", stockCode8);
                                intent.putExtra("stockCode", stockCode);
                                intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode);
                                intent.putExtra("isShowCalculator", true);
                                intent.putExtra("isBuyAble", false);
                                intent.putExtra("isShowCalculator", true);
                                intent.putExtra("isDaiShangshi", true);
                                intent.putExtra("IsEiio", false);
                                intent.putExtra("isFromPush", isFromPush);
                                intent.putExtra("isDetail", isDetailRefer);
                                // isdark is true when the stock is marked for dark pools or
                                // JDate.beforeDate returns false for its result date; otherwise it
                                // is false.
                                if (listingstocks.get(i).isIsdarkpools()||!JDate.beforeDate(listingstocks.get(i).getResultdate())){
                                    intent.putExtra("isdark", true);
                                }else {
                                    intent.putExtra("isdark", false);
                                }
                                if (!(context instanceof Activity)) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                                return;
                            }
                        }
                    }

                }
                    // Reached when data is missing or the code is in neither list. No
                    // isDaiShangshi, isdark or IsEiio is sent, so initView reads false for each
                    // and updateBottomButtons ends in the last non-SPAC branch, with view-quote
                    // and check-result buttons.
                    String stockCode8 = StockUtil.getStockCode(stockCode);
                    String name = stockCode8;
                    if (!TextUtils.isEmpty(stockName)) {
                        name = stockName + "(" + stockCode8 + ")";
                    }
                    Intent intent = new Intent(context, NewStockDetailsActivity.class);
                    intent.putExtra("stockName", name);
                    intent.putExtra("stockCode", stockCode);
                    intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode);
                    intent.putExtra("isShowCalculator", false);
                    intent.putExtra("isBuyAble", false);
                    intent.putExtra("isShowSubscribe", true);
                    intent.putExtra("isFromPush", isFromPush);
                    intent.putExtra("isDetail", isDetailRefer);
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);

            }
        });
    }

    /**
     * 带首页数据打开新股详情，名称不带括弧
     */
    public static void startDetailFromHomeInfo(Context context, NewStockHomeInfo.DataBean bean,String stockName,String stockCode,boolean isDaiShangshi,boolean isdark,boolean isBuyAble) {

        // Builds the title from a bare name and puts the bean in the "data" extra. isFromPush is
        // fixed to true while pageindex and isDetail are not sent, so initView opens tab 2.
        String name = stockName + "(" + StockUtil.getStockCode(stockCode) + ")";
        Intent intent = new Intent(context,NewStockDetailsActivity.class);
        intent.putExtra("stockName", name);
        intent.putExtra("stockCode", stockCode);
        intent.putExtra("marketNo", NewStockViewUtils.hkMarketCode);
        intent.putExtra("isShowCalculator", true);
        intent.putExtra("isBuyAble", isBuyAble);
        intent.putExtra("isShowSubscribe", true);
        intent.putExtra("isFromPush", true);
        intent.putExtra("isDaiShangshi", isDaiShangshi);
        intent.putExtra("isdark", isdark);
        intent.putExtra("data", bean);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /***
     * 跳转SPAC新股详情
     * @param context
     * @param stockCode
     * @param stockName
     * @param pageindex
     */
    public static void startSpacDetail(Context context,String stockCode,String stockName,int pageindex) {
            // SPAC pages send no isBuyAble or isDaiShangshi, so both read false and
            // updateBottomButtons shows only the SPAC quote button. isSPAC also picks the SPAC tab
            // set in initTitle and turns off search in initView.
            Intent intent = new Intent();
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockName", stockName + "(" + StockUtil.getStockCode(stockCode) + ")");
            intent.putExtra("marketNo", "mkt_hk");
            intent.putExtra("isShowSubscribe", true);
            intent.putExtra("isSPAC", true);
            intent.putExtra("pageindex", pageindex);
            intent.setClass(context, NewStockDetailsActivity.class);
            context.startActivity(intent);

    }

    //交友圈
    public RelativeLayout tradeRingLayout;
    public TextView tradeRingText;
    public ResponseTradeRingEnter tradeRingEnter;

    public TextView joinTextView;
    public ImageView closeTradeRingImg;


    //已手动关闭交友圈入口的股票
    public static HashMap<String, Boolean> hiddenTipMap = new HashMap<>();

    //轮播
    public CommMarqueeView tradeRingMarquee;
    public RelativeLayout winningLayout;
    public TextView handNumText;
    public RelativeLayout jyqMsgLayout;
    public RelativeLayout defaultEnterLayout;

    /**
     * Scans the static map for an entry whose key equals code and returns its stored value, or
     * false when nothing matches. The map lives as long as the class, so a row closed for one
     * stock stays closed on later pages for the same code.
     */
    public static boolean isTradeRingTipClosed(String code) {

        if (hiddenTipMap != null) {
            Set<Map.Entry<String, Boolean>> entries = hiddenTipMap.entrySet();
            for (Map.Entry<String, Boolean> en : entries) {
                if (en.getKey().equals(code)) {
                    return en.getValue();
                }
            }
        }
        return false;
    }

    /**
     * Runs at start and after every in-place switch. It returns early with the row hidden when the
     * user closed it for this code or TradeSupport says it is not needed; otherwise it shows the
     * default entry at once and replaces it when getTradeRingEnter answers. The click listeners
     * are set again on each run but read stockCode when clicked, so they follow the current stock.
     */
    private void initTradeRing() {
        tradeRingLayout = findViewById(R.id.tradering_layout);
        jyqMsgLayout = findViewById(R.id.jyqMsgLayout);
        defaultEnterLayout = findViewById(R.id.rl_default_enter);
        tradeRingText = findViewById(R.id.newstocktradering);

        if (isTradeRingTipClosed(stockCode)) {
            tradeRingLayout.setVisibility(View.GONE);
            return;
        } else {
            if (!TradeSupport.isTradeRingNeeded(context)) {
                tradeRingLayout.setVisibility(View.GONE);
                return;
            }
        }

        ChangeSkinUtils.getInstance().setBase999666Color(tradeRingText, MarketTabConfig.isNightSkin);

        closeTradeRingImg = findViewById(R.id.img_close);
        if (MarketTabConfig.isNightSkin) {
            closeTradeRingImg.setImageResource(R.drawable.icon_baojia_close_night);
        } else {
            closeTradeRingImg.setImageResource(R.drawable.icon_baojia_close_white);
        }
        joinTextView = findViewById(R.id.canyu);

        tradeRingLayout.setVisibility(View.VISIBLE);
        defaultEnterLayout.setVisibility(View.VISIBLE);

        tradeRingMarquee = findViewById(R.id.queeView_trade_ring);

        tradeRingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMenuHelper.openTradingRing(context, stockCode);
                AnalyticSDKUtils.getInstance().traceEvent("clickAipo_TradingCircle", "clickWhich", "新股通详情");
            }
        });
        closeTradeRingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeRingLayout.setVisibility(View.GONE);
                // Only hides the row; the map entry makes later initTradeRing calls for this code
                // return early.
                hiddenTipMap.put(stockCode, true);
            }
        });
        // Empties the marquee before the new request, so messages of the previous stock are not
        // shown while it is pending.
        tradeRingMarquee.removeAllViews();

        NewStockApi.getInstance().getTradeRingEnter(stockCode, new MyBaseCallBack<ResponseTradeRingEnter>() {
            @Override
            public void onFailure(String errorMsg) {
                // On failure the default entry shows and the message area is hidden.
                tradeRingLayout.setVisibility(View.VISIBLE);
                jyqMsgLayout.setVisibility(View.GONE);
                defaultEnterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDataSuccess(ResponseTradeRingEnter data) {
                tradeRingEnter = data;
                updateTradeRingItem();
            }
        });
    }

    /**
     * Makes the row visible, then shows a marquee only when the answer has messages and
     * tradeRingRoomEnabled is true. With no messages the default entry shows if the room switch is
     * on, and the whole row is hidden if it is off. Any exception while building falls back to the
     * default entry. It is also called from onFinshJYQPageEvent and refreshTradeRingState.
     */
    private void updateTradeRingItem() {

        tradeRingLayout.setVisibility(View.VISIBLE);
        try {
            LogUtil.i("updateTradeRingItem",""+ NewStockDetailsActivity.this.tradeRingRoomEnabled);
            if (tradeRingEnter != null && tradeRingEnter.data != null && tradeRingEnter.data.messageRecord != null && tradeRingEnter.data.messageRecord.size() > 0 && NewStockDetailsActivity.this.tradeRingRoomEnabled) {
                tradeRingViews.clear();


                jyqMsgLayout.setVisibility(View.VISIBLE);
                defaultEnterLayout.setVisibility(View.GONE);

                ResponseTradeRingEnter.DataBean previewRoomInfoBean = tradeRingEnter.data;
                String roomNum = previewRoomInfoBean.roomNum;
                // A missing room count shows as 0 in the canyu_taolun text.
                if (TextUtils.isEmpty(roomNum)) {
                    roomNum = "0";
                }
                String text = String.format(getString(R.string.canyu_taolun), roomNum);
                joinTextView.setText(text);

                NativeDatabaseManger.getChatRoomExitTime(null,stockCode);

                // One marquee view per message: the text is the first element's content text when
                // present, otherwise the layout's own text, and the avatar is loaded as a circle
                // crop.
                for (int i = 0; i < previewRoomInfoBean.messageRecord.size(); i++) {
                    ResponseTradeRingEnter.DataBean.MessageRecord messageRecordBean = previewRoomInfoBean.messageRecord.get(i);
                    View inflate = LayoutInflater.from(context).inflate(R.layout.newstock_jyq_flipper_item, null);
                    TextView tvContent = inflate.findViewById(R.id.tv_content);
                    ImageView imgPic = inflate.findViewById(R.id.img_user_pic);

                    if (messageRecordBean.elems != null && messageRecordBean.elems.size() > 0 && messageRecordBean.elems.get(0).content != null && !TextUtils.isEmpty(messageRecordBean.elems.get(0).content.text)) {
                        tvContent.setText(messageRecordBean.elems.get(0).content.text);
                    }
                    ImageLoaderUtil.displayCircleCropImage(context, messageRecordBean.fromAccountHeadurl, imgPic);
                    tradeRingViews.add(inflate);
                }

                // Items change every 4000 ms; with a single item flipping is stopped, because
                // there is nothing to flip to.
                tradeRingMarquee.setIntervalTime(4000);
                tradeRingMarquee.removeAllViews();
                tradeRingMarquee.setViews(tradeRingViews);

                if(tradeRingViews.size() == 1){
                    tradeRingMarquee.stopFlipping();
                }

            } else {
                if (NewStockDetailsActivity.this.tradeRingRoomEnabled) {
                    jyqMsgLayout.setVisibility(View.GONE);
                    defaultEnterLayout.setVisibility(View.VISIBLE);
                } else {
                    tradeRingLayout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            jyqMsgLayout.setVisibility(View.GONE);
            defaultEnterLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Hides the soft keyboard for the given window token; any exception from the system service is
     * printed and dropped, so closing the search panel cannot throw here.
     */
    @Override
    public void hideInputMethod(Context context, IBinder binder) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Night skin recolors the tabs, the tips bar and the content background; day skin sets only
     * tab text and indicator colors and the tips background, and leaves the rest to the layout.
     * Runs last in onCreate, after initView has found the views.
     */
    private void changeSkin(){
        boolean nightSkin = BaseConfig.IS_NIGHT_SKIN;
        if (nightSkin) {
            binding.newstockDetailTabs.setBackgroundColor(getResources().getColor(com.velverio.market.R.color.night_base_bg));
            binding.newstockDetailTabs.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
            binding.newstockDetailTabs.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_night_858B96));
            binding.newstockDetailTabs.setUnderlineColor(context.getResources().getColor(com.velverio.market.R.color.night_base_item_divide_color));
            binding.newstockDetailTabs.setIndicatorColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
            binding.tipsLayout.setBackgroundColor(Color.parseColor("#322925"));
            binding.contentBgLayout.setBackgroundColor(Color.parseColor("#0F131D"));
        } else {
            binding.newstockDetailTabs.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333));
            binding.newstockDetailTabs.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_666));
            binding.tipsLayout.setBackgroundColor(Color.parseColor("#FFF9EA"));
            binding.newstockDetailTabs.setIndicatorColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333));
        }
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.rootLayout, BaseConfig.IS_NIGHT_SKIN);

    }

    /**
     * Must run before the pager adapter is set, because getCount reads tabTitles.length; initView
     * calls it just before creating the adapter.
     */
    private void initTitle() {
        // Titles must line up with the positions in createFragment. For SPAC: 0
        // NewstockBriefSPACFragment, 1 news, 2 NewStockHKSPACFaXingJieGouFragment, 3
        // NewStockHKSPACTouXiangFragment; IxneLia8 drops position 3. Otherwise: 0 brief and 1
        // news, plus 2 margin and 3 grade only when is_need_show_margin is set.
        if (isSpac) {
            if (BaseConfig.isIxneLia8()) {
                tabTitles = new String[3];
                tabTitles[0] = context.getString(R.string.stock_f10_jk);
                tabTitles[1] = context.getString(R.string.tab_news);
                tabTitles[2] = context.getString(R.string.tab_fa_xing_jie_gou);
            } else {
                tabTitles = new String[4];
                tabTitles[0] = context.getString(R.string.stock_f10_jk);
                tabTitles[1] = context.getString(R.string.tab_news);
                tabTitles[2] = context.getString(R.string.tab_fa_xing_jie_gou);
                tabTitles[3] = context.getString(R.string.tab_tou_xiang);
            }

        } else {
            if (context.getResources().getBoolean(R.bool.is_need_show_margin)) {
                tabTitles = new String[4];
            } else {
                tabTitles = new String[2];
            }
            tabTitles[0] = context.getString(R.string.stock_f10_jk);
            tabTitles[1] = context.getString(R.string.tab_news);
            if (context.getResources().getBoolean(R.bool.is_need_show_margin)) {
                tabTitles[2] = context.getString(R.string.stock_f10_mz);
                tabTitles[3] = context.getString(R.string.fen_xi);
            }
        }


    }


    /**
     * Reads the Intent into fields first, because the title, the bottom buttons, the ad requests
     * and the fragments the adapter builds all depend on them. It then finds views, starts the ad
     * requests, builds the tabs and pager, picks the starting tab and sets up the search overlay.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(this);

        intent = getIntent();
        // Watermark bitmaps are decoded from drawables; the logo variant depends on
        // BaseConfig.isIxneLia8() and the skin.
        watermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ixnelia_watermark_icon)).getBitmap();
        if (BaseConfig.isIxneLia8()) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                logoWatermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_logo_watermark_tg8_night)).getBitmap();
            } else {
                logoWatermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_logo_watermark_tg8)).getBitmap();
            }
        } else {
            logoWatermarkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.newstock_share_margin_watermark)).getBitmap();
        }

        statusBarText = findViewById(R.id.tv_status_bar);

        // Name and code go both to the static current* fields, shared with other pages, and to
        // this page's own fields.
        currentStockName = intent.getStringExtra("stockName");
        stockName = intent.getStringExtra("stockName");
        currentStockCode = intent.getStringExtra("stockCode");
        stockCode = intent.getStringExtra("stockCode");
        marketNo = intent.getStringExtra("marketNo");
        showCalculator = intent.getBooleanExtra("isShowCalculator", false);
        buyAble = intent.getBooleanExtra("isBuyAble", false);
        isFromPush = intent.getBooleanExtra("isFromPush", false);
        isDetail = intent.getBooleanExtra("isDetail", false);
        darkPool = intent.getBooleanExtra("isdark", false);
        daiShangshi = intent.getBooleanExtra("isDaiShangshi", false);
        isEiio = intent.getBooleanExtra("IsEiio", false);
        isSpac = intent.getBooleanExtra("isSPAC", false);
        isFollowOnPublicOffering = intent.getBooleanExtra("isFollowOnPublicOffering", false);
        pageIndex = intent.getIntExtra("pageindex", 0);
        showSubscribe = intent.getBooleanExtra("isShowSubscribe", false);
        resultDate = intent.getStringExtra("resultDate");
        // A new Bundle per page, recorded in ownStockArgs so onDestroy can tell whether this page
        // still owns the statics; createFragment hands it to the fragments at positions 0 and 3
        // through setArguments.
        stockArgs = new Bundle();
        stockArgs.putString("stockCode", stockCode);
        stockArgs.putString("marketNo", marketNo);
        stockArgs.putString("stockName", currentStockName);
        stockArgs.putBoolean("isShowCalculator", showCalculator);
        ownStockArgs = stockArgs;

        titleView = findViewById(R.id.newstock_detail_title);
        if (MarketApplication.isTradeBook()) {
            titleView.setRightVisibility(View.VISIBLE);
        } else {
            titleView.setRightVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(stockName)) {
            titleView.setAutoMaxWidthTitle(stockName);
        }
        // The search icon appears only on non-SPAC pages, matching showSearchPanel, which does
        // nothing for SPAC.
        if (!isSpac) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                titleView.setLeftImage(R.drawable.small_search_black);
            } else {
                titleView.setLeftImage(R.drawable.small_search_white);
            }
        }

        // Posted so the tip shows after the title view is laid out and can anchor the popup.
        titleView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!isSpac) {
                            showSearchTips(titleView);
                        }
                    }
                }
        );

        // Trade-book builds keep the share button and hide the second right button only when
        // BaseConfig.isIxneLia8() is true. Other builds hide the second button, and hide sharing
        // too unless is_need_newstock_share is set. SPAC pages hide the second button in every
        // build.
        if (!MarketApplication.isTradeBook()) {
            titleView.ib_title_right2.setVisibility(View.GONE);
            if (!getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)) {
                titleView.ib_title_right.setVisibility(View.GONE);
            }
        } else {
            if (BaseConfig.isIxneLia8()) {
                titleView.ib_title_right2.setVisibility(View.GONE);
            }
        }
        if (isSpac) {
            titleView.ib_title_right2.setVisibility(View.GONE);
        }
        // 5 dp of left padding, converted to pixels with DensityUtil.dip2px.
        int padding_left = DensityUtil.dip2px(context, 5.0f);
        titleView.tv_title.setPadding(padding_left, 0, 0, 0);


        shareLayout = findViewById(R.id.newstock_sharelayout);
        tabLayout = findViewById(R.id.newstock_detail_tabs);
        viewPager = findViewById(R.id.newstock_detail_viewpage);

        buyButton = findViewById(R.id.btn_buy_newstock);
        viewMarketButton = findViewById(R.id.btn_kanhangqing);
        ipoResultButton = findViewById(R.id.btn_peishoujieguo);
        bottomLayout = findViewById(R.id.rl_bottom);
        bottomOnlyLayout = findViewById(R.id.rl_ll_bottom_btn_only);
        bottomTwoLayout = findViewById(R.id.ll_bottom_btn_two);
        spacBottomLayout = findViewById(R.id.ll_bottom_btn_spac_two);
        spacCalcButton = findViewById(R.id.bt_spac_jsq);
        spacHqButton = findViewById(R.id.bt_spac_hq);
        closeBannerImg = findViewById(R.id.iv_closebanner);
        bannerLayout = findViewById(R.id.rl_banner);
        adBanner = findViewById(R.id.banner);

        // Started before the tabs are built; it needs only stockCode, which was read above.
        loadAdData();


        initTitle();

        pagerAdapter = new NewStockDetailsSlidePageAdapter(getSupportFragmentManager());
        // With at most four pages and an offscreen limit of 3, every page is within the limit of
        // any current page, so none is torn down when the user changes tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // The selected tab is saved under "newstockdetailjumpindex" in JPreferences, shared by all
        // stocks, so the next detail page opens on the same tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                JPreferences.getInstance(NewStockDetailsActivity.this).setInt("newstockdetailjumpindex", position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The start-tab rules run in order and the later one wins: the saved index, then tab 2 for
        // a push, then a non-zero pageIndex, then tab 0 for isDetail. For example, isFromPush with
        // pageIndex 1 ends on tab 1, and isDetail overrides both.
        if (viewPager !=null){
            viewPager.setCurrentItem(JPreferences.getInstance(context).getInt("newstockdetailjumpindex",0));
            tabLayout.setCurrentTab(JPreferences.getInstance(context).getInt("newstockdetailjumpindex",0));
            tabLayout.onPageSelected(JPreferences.getInstance(context).getInt("newstockdetailjumpindex",0));
        }

        if (isFromPush){
            if (viewPager !=null){
                viewPager.setCurrentItem(2);
                tabLayout.setCurrentTab(2);
                tabLayout.onPageSelected(2);
            }
        }

        if (pageIndex != 0){
            if (viewPager !=null){
                viewPager.setCurrentItem(pageIndex);
                tabLayout.setCurrentTab(pageIndex);
                tabLayout.onPageSelected(pageIndex);
            }
        }

        //isDetail为true时跳转基本资料
        if (isDetail){
            if (viewPager !=null){
                viewPager.setCurrentItem(0);
                tabLayout.setCurrentTab(0);
                tabLayout.onPageSelected(0);
            }
        }

        // Hides the banner only until arrangeAdBannerData runs again; after an in-place stock
        // switch, for example, it is shown again whenever the new list is non-empty.
        closeBannerImg.setOnClickListener(v -> {
            bannerLayout.setVisibility(View.GONE);
        });

        // Needs the SPAC bottom views found above, so it cannot move before them.
        updateBottomButtons();

        boolean nightSkin = BaseConfig.IS_NIGHT_SKIN;
        if (nightSkin) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarText);
            titleView.ib_title_right.setImageResource(R.drawable.titlesharenight);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarText);
            titleView.ib_title_right.setImageResource(R.drawable.titleshareday);
        }

        // On a first start expandableAdapter is still null, so handling this message does nothing
        // unless the search panel was opened first.
        messageHandler.sendEmptyMessage(MSG_UPDATE_SWITCH);

        // The search overlay starts hidden; showSearchPanel shows it and hideSearchPanel hides it.
        changeViewBackground = findViewById(R.id.change_view_backgroud);
        changeViewBackground.setVisibility(View.GONE);

        changeListLayout = findViewById(R.id.change_listview);
        homeListView = findViewById(R.id.newstock_listview);
        homeListView.setEnabled(true);
        homeListView.setFocusable(true);
        // No group indicator is drawn; the group click listeners in setListeners keep the groups
        // expanded.
        homeListView.setGroupIndicator(null);

        searchListView = findViewById(R.id.search_listview);
        searchListView.setEnabled(true);
        searchListView.setFocusable(true);
        searchListView.setGroupIndicator(null);

        searchEdit = findViewById(R.id.et_search);
        cancelText = findViewById(R.id.tvCancel);
        statusSearchText = findViewById(R.id.tv_status_search_bar);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Message.obtain takes a pooled Message; the trimmed text travels in obj to the
                // MSG_SEARCH handler.
                Message message = Message.obtain();
                message.obj = editable.toString().trim();
                message.what = 2;
                messageHandler.sendMessageDelayed(message, 200);
            }
        });

        // Setting empty text fires the watcher, which 200 ms later shows the home list and hides
        // the search list.
        searchEdit.setText("");
        searchEdit.requestFocus();
        searchEditBgLayout = findViewById(R.id.edtext_bg_layout);

        searchTitleLayout = findViewById(R.id.search_stock_title);
        IBarUtil.setStatusBarOnlyDayTheme(this, statusSearchText);
        searchEditBgLayout.setBackgroundResource(R.drawable.base_search_round_dark_bg);

        cancelText.setTextColor(context.getResources().getColor(R.color.jyb_base_white));

        winningLayout = findViewById(R.id.rl_getwinningforecastes);
        handNumText = findViewById(R.id.tv_hand_num);

        // Below API 35 the bottom container gets a bottom margin equal to the navigation bar
        // inset, so a 48 px bar gives a 48 px margin and the buttons are not drawn under it. The
        // insets are returned unconsumed so other views still receive them, and any exception
        // while adding the listener is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        Insets ins = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.bottomContainer.getLayoutParams();
                        lp.setMargins(0, 0, 0, ins.bottom);
                        binding.bottomContainer.setLayoutParams(lp);
                        return insets;
                    }
            });
            }catch (Exception e){
            }

        }

    }

    /**
     * Must run after initView, because every view it wires is found there.
     */
    private void setListeners() {
        // Tapping the title or the left image opens the search overlay, which does nothing on SPAC
        // pages.
        titleView.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchPanel();
            }
        });

        titleView.ib_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchPanel();
            }
        });

        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // captureShareBitmap runs first to refresh the field captureBitmap, then the current tab
        // picks the dialog. Tab 2 of a non-SPAC page shares the margin capture, tab 0 of a
        // non-SPAC page offers a screenshot and a poster, and any other tab shares only the
        // download QR code.
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureShareBitmap();
                ShareParam shareParam = new ShareParam();
                shareParam.setNight(MarketTabConfig.isNightSkin);
                String url = IShareRouter.ANDROID_DOWNLOAD_URL;
                shareParam.setQRCodeUrl(url);
                if (NewStockDetailsActivity.this.viewPager.getCurrentItem() == 2 && !isSpac) {
                    //孖展页截图分享
                    shareParam.setOrgBitmap(NewStockDetailsActivity.this.captureBitmap);
                    shareParam.setTitleText(stockName + "-" + context.getResources().getString(R.string.stock_f10_mz));
                    BaseRouteService.showTOPQRcodeShareDialog(NewStockDetailsActivity.this, shareParam, null);
                } else if (NewStockDetailsActivity.this.viewPager.getCurrentItem() == 0 && !isSpac) {
                    List<Bitmap> listBitmap = new ArrayList<>();
                    List<Bitmap> bitmaps = new ArrayList<>();
                    // This local captureBitmap hides the field; the field still holds the poster
                    // from captureShareBitmap and becomes the second page of the dialog.
                    Bitmap captureBitmap = JImageUtil.captureActivityScreenAddBottomQRCode(NewStockDetailsActivity.this, true);
                    // A long stitched image is built only when the calculator is off or the stock
                    // is waiting to list, and cache slot 0 holds a NewstockBriefFragment by simple
                    // class name. It joins the stock info, the minute chart and the fragment's
                    // scroll shots; if the fragment gives no scroll shots, the plain screen
                    // capture is kept.
                    if ((!showCalculator || daiShangshi) && !fragmentCache.isEmpty() && fragmentCache.get(0).getClass().getSimpleName().equals("NewstockBriefFragment")) {
                        Bitmap stockInfoBitmap = JImageUtil.getViewBitmap(binding.stockInfoLayout);
                        Bitmap minitBitmap = JImageUtil.getViewBitmap(binding.minuteLayout);

                        bitmaps.add(stockInfoBitmap);
                        bitmaps.add(minitBitmap);
                        List<Bitmap> bitmapList = (List<Bitmap>) ((NewstockBriefFragment) fragmentCache.get(0)).captureScrollScreenshots();
                        if (bitmapList != null && !bitmapList.isEmpty()) {
                            bitmaps.addAll(bitmapList);
                            captureBitmap = JImageUtil.bitmapAddBottomQRCode(NewStockDetailsActivity.this, JImageUtil.getBigBitmap(bitmaps), false);
                        }
                    }
                    // Image order matches the titles below: screenshot first, then poster.
                    listBitmap.add(captureBitmap);
                    listBitmap.add(NewStockDetailsActivity.this.captureBitmap);
                    List<String> listTitle = new ArrayList<>();
                    listTitle.add(context.getResources().getString(R.string.jietu));
                    listTitle.add(context.getResources().getString(R.string.haibao));
                    //新股详情基本资料截图调下载二维码
                    shareParam.setListorgBitmap(listBitmap);
                    shareParam.setListViewPagerTitle(listTitle);
                    shareParam.setOrgBitmap(captureBitmap);
                    // No extra QR code is requested for this dialog; the screenshot was made by
                    // JImageUtil helpers that add one at the bottom.
                    shareParam.setIsneedQRCode(false);
                    BaseRouteService.showBottomQRcodeShareDialog(NewStockDetailsActivity.this, shareParam, null);
                } else {
                    //下载二维码
                    shareParam.setQRCodeUrl(url);
                    shareParam.setOrgBitmap(null);
                    BaseRouteService.showBottomQRcodeShareDialog(NewStockDetailsActivity.this, shareParam, null);
                }
            }
        });

        titleView.ib_title_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewStockMarginPushTraderSettingActivity.class);
                startActivity(intent);
            }
        });

        // SPAC pages open the quote page with the bare name; other pages send a waiting-to-list
        // stock to the AIPO web page and any other stock to startEipo.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSpac){
                    String stockNameS=stockName;
                    if(stockName.contains("(")){
                        stockNameS = stockName.substring(0, stockName.lastIndexOf("("));
                    }

                    MarketActivityStartUtils.startStockDetailActivity(context, stockNameS, stockCode,marketNo);

                }else{

                    if (daiShangshi){
                        String test ="https://192.168.0.85/";
                        // Product builds take the host from ServerManager's cloud H5 server and
                        // other builds use a fixed host; both use the AIPO/stagging/ path.
                        String url2 =  MarketApplication.isProduct ?new UrlBuilder()
                                .setHost(ServerManager.getInstance().getCouldH5Server()).setPath("AIPO/stagging/").build() : new UrlBuilder().setHost(test).setPath("AIPO/stagging/").build();
                        BaseRouteConfig.gotoNewStockAIPOWebActicity(url2,stockCode,"");
                    }else {
                        startEipo();
                    }
                }
            }
        });

        // Only updateDetail makes this button visible, on a ResultDateEvent for a waiting-to-list
        // stock that is not in dark pools.
        binding.btnPlacingResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NewStockUtils.gotoPlacingResult(context,stockCode,stockName);
            }
        });

        // A stock that is not buyable goes to the placing result. A buyable one goes to startEipo
        // when it is EIIO or a follow-on offer, and otherwise to the AIPO web page, built the same
        // way as for the buy button.
        ipoResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!buyAble) {
                    NewStockUtils.gotoPlacingResult(context,stockCode,stockName);
                } else {
                    if (isEiio){
                        startEipo();
                    }else {
                        if (isFollowOnPublicOffering){
                            startEipo();
                        }else {
                            String url ="https://192.168.0.85/";
                            String url2 =  MarketApplication.isProduct ?new UrlBuilder()
                                    .setHost(ServerManager.getInstance().getCouldH5Server()).setPath("AIPO/stagging/").build() : new UrlBuilder().setHost(url).setPath("AIPO/stagging/").build();
                            BaseRouteConfig.gotoNewStockAIPOWebActicity(url2,stockCode,"");
                        }
                    }
                }
            }
        });

        viewMarketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A buyable EIIO stock (label guopeiyuyue) opens a web page, and other buyable
                // stocks except follow-on offers go to EIPO. Otherwise the quote page opens. Here
                // the name is left empty when stockName has no "(".
                if (buyAble && (isEiio || !isFollowOnPublicOffering)) {
                    if (isEiio){
                      BaseRouteService.WebViewActivityIntentMe(context, "http://cloudh5.example/PlacementJd/?hideNavBar=1&type=app&needLogin=1");
                    }else {
                        startEipo();
                    }
                } else {
                    String stockNameS="";
                    if (!TextUtils.isEmpty(stockName) && stockName.contains("(")) {
                        stockNameS = stockName.substring(0, stockName.lastIndexOf("("));
                    }
                    MarketActivityStartUtils.startStockDetailActivity(context, stockNameS, stockCode, marketNo);
                }
            }
        });

        // Same bare-name rule as the SPAC branch of the buy button: the text before the last "(",
        // or the whole name when there is none.
        spacHqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stockNameS=stockName;
                if(stockName.contains("(")){
                    stockNameS = stockName.substring(0, stockName.lastIndexOf("("));
                }

                MarketActivityStartUtils.startStockDetailActivity(context, stockNameS, stockCode, marketNo);

            }
        });

        //隐藏搜索
        changeViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchPanel();
            }
        });

        //点击取消按钮隐藏搜索
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchPanel();
            }
        });

        //分组点击不收起
        homeListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        //点击列表选择股票，其他页面联动
        homeListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Acts only when the tapped group has children. The stage comes from the bean's
                // flag1: 0 is buyable, 1 is waiting to list with dark pool set from isdarkpools or
                // JDate.beforeDate, and 2 is neither. A SPAC mismatch restarts the page through
                // reloadStockDetail because the tab set differs; otherwise the page updates in
                // place.
                if (((NewStockHomeInfo) homeStockGroups.get(groupPosition)).getStocksList() != null && ((NewStockHomeInfo) homeStockGroups.get(groupPosition)).getStocksList().size() != 0) {
                    hideSearchPanel();
                    NewStockHomeInfo.DataBean bean = ((NewStockHomeInfo) homeStockGroups.get(groupPosition)).getStocksList().get(childPosition);
                    int flag = bean.getFlag1();
                    // Tapping the stock already shown only closes the panel, which hideSearchPanel
                    // above has done.
                    if (stockCode.equals(bean.getCode())) {
                        return true;
                    }
                    String stockCod2e = StockUtil.getStockCode(bean.getCode());

                    currentStockName = bean.getName() + "(" + stockCod2e + ")";
                    stockName = bean.getName() + "(" + stockCod2e + ")";
                    currentStockCode = bean.getCode();
                    stockCode = bean.getCode();

                    // The static Bundle is edited in place; it is the same object createFragment
                    // handed to the fragments at positions 0 and 3 through setArguments.
                    stockArgs.putString("stockCode", currentStockCode);
                    stockArgs.putString("stockName", currentStockName);

                    if (flag == 0) {
                        buyAble = true;
                        darkPool = false;
                        daiShangshi = false;
                    } else if (flag == 1) {
                        daiShangshi = true;
                        if (bean.isdarkpools() || !JDate.beforeDate(bean.getResultdate())){
                            darkPool = true;
                        }else {
                            darkPool = false;
                        }
                        buyAble = false;
                    } else if (flag == 2) {
                        buyAble = false;
                        darkPool = false;
                        daiShangshi = false;
                    }
                    int isEiio = bean.getIsEiio();
                    if (isEiio == 1) {
                        NewStockDetailsActivity.this.isEiio = true;
                    } else {
                        NewStockDetailsActivity.this.isEiio = false;
                    }

                    if (StockUtil.isSPAC(bean.getCode()) != isSpac ) {
                        reloadStockDetail(bean.getCode(), bean.getName(), buyAble, darkPool, daiShangshi, StockUtil.isSPAC(bean.getCode()));
                        return true;
                    }

                    titleView.setAutoMaxWidthTitle(currentStockName);
                    // Open fragments learn of the new stock from this event, and the calls below
                    // reload each section that depends on stockCode.
                    EventBus.getDefault().post(new StockDetailRefreshEvent(currentStockCode, currentStockName, isSpac));
                    initTradeRing();
                    loadWinningForecast();
                    updateBottomButtons();
                    loadAdData();
                    return true;
                }

                return false;
            }
        });

        searchListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        searchListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The tapped row is taken from searchResponse by childPosition alone. A row
                // without a code is not handled; otherwise the panel closes and, unless the row is
                // the current stock, the code and name are switched.
                if (searchResponse != null && searchResponse.getData() != null && searchResponse.getData().size() > 0) {
                    ResponseNewStockSearchBean.Stock stock = searchResponse.getData().get(childPosition);
                    if (TextUtils.isEmpty(stock.getStockCode())) {
                        return false;
                    }
                    hideSearchPanel();
                    if (stockCode.equals(stock.getStockCode())) {
                        return true;
                    }

                    String stockCod2e = StockUtil.getStockCode(stock.getStockCode());

                    currentStockName = stock.getName() + "(" + stockCod2e + ")";
                    stockName = stock.getName() + "(" + stockCod2e + ")";

                    currentStockCode = stock.getStockCode();
                    stockCode = stock.getStockCode();
                    if(homeStockGroups==null) {
                        return true;
                    }
                    //从首页列表中补全股票的状态信息
                    for(int idx1=0;idx1<homeStockGroups.size();idx1++){
                        List<NewStockHomeInfo.DataBean> subItem = ((NewStockHomeInfo) homeStockGroups.get(idx1)).getStocksList();
                        for(int idx2=0;idx2<subItem.size();idx2++){
                            NewStockHomeInfo.DataBean bean = subItem.get(idx2);
                            if(stockCode.equals(bean.getCode())){
                                stock.setFlag1(bean.getFlag1());
                                stock.setIsdarkpools(bean.isdarkpools());
                                stock.setIsEiio(bean.getIsEiio());
                                stock.setResultdate(bean.getResultdate());
                                // break leaves only the inner loop, so later groups are still
                                // scanned and a code listed in two groups takes the values of the
                                // last one; a code found nowhere keeps the search result's own
                                // values.
                                break;
                            }
                        }
                    }

                    // Same stage mapping as the home list, except that any flag other than 0 or 1
                    // is treated as listed.
                    if (stock.getFlag1() == 0) {
                        buyAble = true;
                        darkPool = false;
                        daiShangshi = false;
                    } else if (stock.getFlag1() == 1) {
                        daiShangshi = true;
                        if (stock.isIsdarkpools() || !JDate.beforeDate(stock.getResultdate())) {
                            darkPool = true;
                        }else {
                            darkPool = false;
                        }
                        buyAble = false;
                    } else {
                        buyAble = false;
                        darkPool = false;
                        daiShangshi = false;
                    }
                    int isEiio = stock.getIsEiio();
                    if (isEiio == 1) {
                        NewStockDetailsActivity.this.isEiio = true;
                    } else {
                        NewStockDetailsActivity.this.isEiio = false;
                    }

                    if (StockUtil.isSPAC(stock.getStockCode()) != isSpac) {
                        reloadStockDetail(stock.getStockCode(), stock.getName(), buyAble, darkPool, daiShangshi, StockUtil.isSPAC(stock.getStockCode()));
                        return true;
                    }

                    titleView.setAutoMaxWidthTitle(currentStockName);
                    EventBus.getDefault().post(new StockDetailRefreshEvent(currentStockCode, currentStockName, isSpac));
                    initTradeRing();
                    loadWinningForecast();
                    updateBottomButtons();
                    loadAdData();
                    return true;
                }
                return false;
            }
        });

        //中奖预测
        winningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If HomeIconRouter has no forecast URL yet, it is set up on the first click.
                if (TextUtils.isEmpty(HomeIconRouter.forecastUrl)) {
                    HomeIconRouter.initForecastUrl();
                }
                String url = HomeIconRouter.forecastUrl;
                BaseRouteConfig.gotoNewStockAIPOWebActicity(url, stockCode,stockName);
            }
        });
    }

    //首次进入时提示点击标题可搜索，只显示一次
    public final void showSearchTips(View anchorView) {
        // Shown at most once while the stored "showSearchTipsPoPuPWindow" flag stays set, because
        // the flag is written right after showing, and searchTipsPopup also blocks a second
        // attempt in the same page. The popup is not focusable, so the search field keeps focus.
        // Its transparent background lets outside touches dismiss it, and the y offset of -30 px
        // moves it up by 30 px.
        if (searchTipsPopup == null && !CommSharedUtil.getInstance(context).getBoolean("showSearchTipsPoPuPWindow", false)) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.newstock_search_tips_popuwindow, null);
            searchTipsPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTipsPopup.setFocusable(false);
            searchTipsPopup.setOutsideTouchable(true);
            searchTipsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchTipsPopup.dismiss();
                }
            });
            searchTipsPopup.showAsDropDown(anchorView, 0, -30);
            CommSharedUtil.getInstance(context).putBoolean("showSearchTipsPoPuPWindow", true);
        }
    }

    /**
     * Tab 2 of a non-SPAC page casts cache slot 2 to NewStockMarginFragment and stores its
     * capture, passed through getBigBitmap, in both captureBitmap and marginBitmap. Tab 0 of a
     * non-SPAC page takes the brief fragment's share bitmap. Every other case screenshots
     * shareLayout and stamps the watermark at offset 0,0. The casts hold because createFragment
     * puts those types at 0 and 2 when isSpac is false.
     */
    public final void captureShareBitmap() {
        if (viewPager.getCurrentItem() == 2 && !isSpac) {
            NewStockMarginFragment fragment = (NewStockMarginFragment) fragmentCache.get(2);
            List<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(fragment.captureScreenBitmap());
            captureBitmap = marginBitmap = JImageUtil.getBigBitmap(bitmaps);
            return;
        }
        if (viewPager.getCurrentItem() == 0 && !isSpac) {
            captureBitmap = ((NewstockBriefFragment) fragmentCache.get(0)).buildShareBitmap();
            return;
        }
        captureBitmap = JImageUtil.screenCapture(shareLayout);
        captureBitmap = JImageUtil.createWaterMaskLeftBottom(this, captureBitmap, watermarkBitmap, 0, 0);
    }

    /**
     * Clearing the text also fires the watcher, which re-applies the home-list visibility 200 ms
     * later; the keyboard is hidden through hideInputMethod.
     */
    public final void hideSearchPanel() {
        changeViewBackground.setVisibility(View.GONE);
        searchEdit.setText("");
        homeListView.setVisibility(View.VISIBLE);
        hideInputMethod(context, searchEdit.getWindowToken());
    }

    /**
     * Works only on non-SPAC pages. The groups are rebuilt from NewStockCache each time the panel
     * opens, so the list reflects the last cached home page; with no cached page the overlay opens
     * over whatever the home list view already holds. Every group is expanded, because group
     * clicks are consumed.
     */
    public void showSearchPanel() {
        if (!isSpac) {
            changeViewBackground.setVisibility(View.VISIBLE);
            ResponseNewStockHomePage page = NewStockCache.getHomePage();
            if (page != null) {
                homeStockGroups = buildHomeStockGroups(page.getData());
                expandableAdapter = new NewStockSearchExpandableAdapter(context, homeStockGroups);
                homeListView.setAdapter(expandableAdapter);
                int groupCount = expandableAdapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    homeListView.expandGroup(i);
                }
            }
        }
    }

    /**
     * Returns the cached fragment for a position when there is one, and otherwise builds it.
     * Position 0 gets the SPAC or normal brief fragment with stockArgs, 1 the news fragment, 2
     * NewStockHKSPACFaXingJieGouFragment or the margin fragment, and 3
     * NewStockHKSPACTouXiangFragment or the grade fragment from NewStockPageStarter with
     * stockArgs. The result is cached under its position.
     */
    public Fragment createFragment(int position) {
        Fragment fragment = (Fragment) fragmentCache.get(position);
        if (fragment != null) {
            return fragment;
        }
        if (position == 0) {
            if (isSpac) {
                fragment = new NewstockBriefSPACFragment();
            } else {
                fragment = new NewstockBriefFragment();
            }
            fragment.setArguments(stockArgs);
        } else if (position == 1) {
            fragment = NewStockNewsFragment1.newInstance(stockCode);
        } else if (position == 2) {
            if (isSpac) {
                fragment = NewStockHKSPACFaXingJieGouFragment.newInstance(currentStockCode);
            } else {
                fragment = NewStockMarginFragment.newInstance(stockCode, showCalculator, currentStockName);
            }
        } else if (position == 3) {
            if (isSpac) {
                fragment = NewStockHKSPACTouXiangFragment.newInstance(stockCode);
            } else {
                fragment = NewStockPageStarter.newFragment("NewstockGradeFragment");
                fragment.setArguments(stockArgs);
            }
        }
        fragmentCache.put(position, fragment);
        return fragment;
    }

    /**
     * In night skin the status bar background is set to night_base_bg2 before the shot and is not
     * restored afterwards; returns null when there is no title view.
     */
    public Bitmap captureTitleView() {
        if (titleView != null) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                titleView.getTvStatusBar().setBackgroundColor(getResources().getColor(R.color.night_base_bg2));
            }
            return JImageUtil.getShotView(titleView);
        }
        return null;
    }

    public final void startEipo() {
        // Trade-book builds open the in-app EIPO screen with the last broker this user chose,
        // stored per mUid. IxneLia8 falls back to tgm_key when none is stored. A user who is not
        // logged in is sent only to the login screen. Other builds pass the account broker key to
        // gotoBrokerEipo.
        if (MarketApplication.isTradeBook()) {
            String brokerKey = JPreferences.getInstance(this).getString("my_last_broker_h", mUid, "");
            if (BaseConfig.isIxneLia8() && TextUtils.isEmpty(brokerKey)) {
                brokerKey = context.getResources().getString(R.string.tgm_key);
            }
            if (AccountUtils.isLogin(this)) {
                BaseTradeAgent.startEipoActivity(context, brokerKey, stockCode);
                return;
            }
            BaseRouteConfig.startRouteVerificationCodeLoginActivity();
            return;
        }
        String brokerKey = AccountUtils.getBrokerKey();
        BaseTradeAgent.gotoBrokerEipo(context, brokerKey, stockCode);
    }

    //SPAC与普通新股页面结构不同，需重新打开页面
    public final void reloadStockDetail(String code, String name, boolean isBuyAble, boolean isDark, boolean isDaiShangshi, boolean isSpacStock) {
        // The new page is started before this one finishes. In the usual lifecycle order its
        // onCreate replaces the static stockArgs before this page's onDestroy, so the identity
        // check there leaves the new page's statics alone. The calculator and subscribe extras are
        // forced to true.
        Intent intent = new Intent();
        intent.putExtra("stockCode", code);
        intent.putExtra("stockName", name + "(" + StockUtil.getStockCode(code) + ")");
        intent.putExtra("marketNo", marketNo);
        intent.putExtra("isShowCalculator", true);
        intent.putExtra("isBuyAble", isBuyAble);
        intent.putExtra("isShowSubscribe", true);
        intent.putExtra("isdark", isDark);
        intent.putExtra("isDaiShangshi", isDaiShangshi);
        intent.putExtra("isSPAC", isSpacStock);
        intent.setClass(MarketApplication.baseContext, NewStockDetailsActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Picks the bottom bar from the flags. For a buyable non-SPAC stock, EIIO gets two buttons
     * (guopeiyuyue and apply), a follow-on offer gets two buttons (quote and apply), and any other
     * gets one apply button. Non-trade-book builds whose broker key VersionBConfig marks as
     * without EIPO hide the bar. Waiting to list hides the bar when not in dark pools and shows
     * quote and check result when in dark pools. Other stocks get quote and check result. SPAC
     * shows only the quote button when neither buyable nor waiting; otherwise the bar is hidden.
     */
    public final void updateBottomButtons() {
        if (!isSpac) {
            spacBottomLayout.setVisibility(View.GONE);
            if (buyAble) {
                if (isEiio) {
                    bottomOnlyLayout.setVisibility(View.GONE);
                    bottomTwoLayout.setVisibility(View.VISIBLE);
                    viewMarketButton.setText(R.string.guopeiyuyue);
                    ipoResultButton.setText(R.string.eipo_right_apply);
                    buyButton.setVisibility(View.GONE);
                } else if (isFollowOnPublicOffering) {
                    viewMarketButton.setText(R.string.kan_hang_qing);
                    ipoResultButton.setText(R.string.eipo_right_apply);
                    buyButton.setVisibility(View.GONE);
                    bottomTwoLayout.setVisibility(View.VISIBLE);
                    bottomOnlyLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    viewMarketButton.setText(R.string.eipo_right_apply);
                    buyButton.setText(R.string.eipo_right_apply);
                    ipoResultButton.setText(R.string.yi_da_xin);
                    bottomTwoLayout.setVisibility(View.GONE);
                    bottomOnlyLayout.setVisibility(View.VISIBLE);
                    buyButton.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                if (!BaseApplication.isTradeBook()
                        && VersionBConfig.isNoSpportEipo(getResources().getString(R.string.broker_key))) {
                    bottomLayout.setVisibility(View.GONE);
                }
                return;
            }
            if (daiShangshi) {
                // The bar stays hidden here until updateDetail shows it on a ResultDateEvent with
                // showResult set.
                if (!darkPool) {
                    buyButton.setVisibility(View.VISIBLE);
                    buyButton.setText(R.string.yi_da_xin);
                    bottomLayout.setVisibility(View.GONE);
                    bottomTwoLayout.setVisibility(View.GONE);
                    bottomOnlyLayout.setVisibility(View.GONE);
                    return;
                }
                bottomTwoLayout.setVisibility(View.VISIBLE);
                bottomOnlyLayout.setVisibility(View.GONE);
                viewMarketButton.setText(R.string.kan_hang_qing);
                ipoResultButton.setText(R.string.cha_pei_shou_jie_guo);
                buyButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                return;
            }
            viewMarketButton.setText(R.string.kan_hang_qing);
            ipoResultButton.setText(R.string.cha_pei_shou_jie_guo);
            buyButton.setVisibility(View.GONE);
            bottomTwoLayout.setVisibility(View.VISIBLE);
            bottomOnlyLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            return;
        }
        spacBottomLayout.setVisibility(View.VISIBLE);
        bottomTwoLayout.setVisibility(View.GONE);
        bottomOnlyLayout.setVisibility(View.GONE);
        if (!buyAble && !daiShangshi) {
            spacHqButton.setVisibility(View.VISIBLE);
            spacCalcButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            return;
        }
        spacHqButton.setVisibility(View.GONE);
        spacCalcButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * A MusthitSize above 0 shows the row with that count, so 3 gives the aipo_winningforecastes
     * text with 3. Exactly 0 with a non-empty data list switches to the second text and leaves the
     * row's visibility as it was. Anything else hides the row. A null bean changes nothing, and a
     * failure hides the row.
     */
    public final void loadWinningForecast() {
        NewStockApi.getInstance().getWinningForecastes(JybApiUtils.getRequestSmart(), stockCode, new BaseCallBack<GetWinningForecastesBean>() {
            @Override
            public void onSuccess(GetWinningForecastesBean bean) {
                if (bean != null) {
                    int musthitSize = bean.MusthitSize;
                    if (musthitSize > 0) {
                        winningLayout.setVisibility(View.VISIBLE);
                        handNumText.setText(context.getResources().getString(R.string.aipo_winningforecastes, Integer.valueOf(bean.MusthitSize)));
                        return;
                    }
                    if (musthitSize == 0) {
                        List<GetWinningForecastesBean.DataBean> data = bean.data;
                        if (data != null && data.size() > 0) {
                            handNumText.setText(context.getResources().getString(R.string.aipo_winningforecastes2));
                            return;
                        }
                    }
                    winningLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg, String detail) {
                winningLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns the home page lists into up to three groups in a fixed order: subscription (flag 0),
     * waiting to list (flag 1), listed (flag 2). An empty list adds no group, so a group's index
     * is not its flag; with no subscription stocks, group 0 holds the waiting ones. Each bean gets
     * flag1 equal to its group's flag, and a missing IPO price leaves ceiling and floor as empty
     * strings.
     */
    public ArrayList buildHomeStockGroups(ResponseNewStockHomePage.DataBean data) {
        List<ResponseNewStockHomePage.DataBean.ApplystocksBean> applystocks = data.getApplystocks();
        List<ResponseNewStockHomePage.DataBean.ListedstocksBean> listedstocks = data.getListedstocks();
        List<ResponseNewStockHomePage.DataBean.ListingstocksBean> listingstocks = data.getListingstocks();
        new NewStockHomeInfo.DataBean();
        ArrayList groups = new ArrayList<>();
        if (applystocks != null && applystocks.size() > 0) {
            List<NewStockHomeInfo.DataBean> stocksList = new ArrayList<>();
            NewStockHomeInfo info = new NewStockHomeInfo();
            info.setFlag(0);
            for (int i = 0; i < applystocks.size(); i++) {
                NewStockHomeInfo.DataBean bean = new NewStockHomeInfo.DataBean();
                bean.setCode(applystocks.get(i).getCode());
                bean.setResultdate(applystocks.get(i).getResultdate());
                bean.setName(applystocks.get(i).getName());
                bean.setMinimumcapital(applystocks.get(i).getMinimumcapital());
                bean.setIsdarkpools(applystocks.get(i).isIsdarkpools());
                bean.setLeftdays(applystocks.get(i).getLeftdays());
                if (applystocks.get(i).getIpoprice() != null) {
                    bean.setCeiling(applystocks.get(i).getIpoprice().getCeiling());
                    bean.setFloor(applystocks.get(i).getIpoprice().getFloor());
                } else {
                    bean.setCeiling("");
                    bean.setFloor("");
                }
                if (applystocks.get(i).getIpopricing() != null) {
                    bean.setIpopricing(applystocks.get(i).getIpopricing());
                } else {
                    bean.setIpopricing("");
                }
                bean.setFlag1(0);
                bean.setIsEiio(applystocks.get(i).getIsEiio());
                stocksList.add(bean);
            }
            info.setStocksList(stocksList);
            groups.add(info);
        }
        if (listingstocks != null && listingstocks.size() > 0) {
            List<NewStockHomeInfo.DataBean> stocksList = new ArrayList<>();
            NewStockHomeInfo info = new NewStockHomeInfo();
            info.setFlag(1);
            for (int i = 0; i < listingstocks.size(); i++) {
                NewStockHomeInfo.DataBean bean = new NewStockHomeInfo.DataBean();
                bean.setCode(listingstocks.get(i).getCode());
                bean.setResultdate(listingstocks.get(i).getResultdate());
                bean.setName(listingstocks.get(i).getName());
                bean.setMinimumcapital(listingstocks.get(i).getMinimumcapital());
                bean.setIsdarkpools(listingstocks.get(i).isIsdarkpools());
                bean.setLeftdays(listingstocks.get(i).getLeftdays());
                bean.setListeddate(listingstocks.get(i).getListeddate());
                if (listingstocks.get(i).getIpoprice() != null) {
                    bean.setCeiling(listingstocks.get(i).getIpoprice().getCeiling());
                    bean.setFloor(listingstocks.get(i).getIpoprice().getFloor());
                } else {
                    bean.setCeiling("");
                    bean.setFloor("");
                }
                if (listingstocks.get(i).getIpopricing() != null) {
                    bean.setIpopricing(listingstocks.get(i).getIpopricing());
                } else {
                    bean.setIpopricing("");
                }
                bean.setFlag1(1);
                bean.setIsEiio(listingstocks.get(i).getIsEiio());
                bean.lotsize = listingstocks.get(i).lotsize;
                stocksList.add(bean);
            }
            info.setStocksList(stocksList);
            groups.add(info);
        }
        if (listedstocks != null && listedstocks.size() > 0) {
            List<NewStockHomeInfo.DataBean> stocksList = new ArrayList<>();
            NewStockHomeInfo info = new NewStockHomeInfo();
            info.setFlag(2);
            for (int i = 0; i < listedstocks.size(); i++) {
                NewStockHomeInfo.DataBean bean = new NewStockHomeInfo.DataBean();
                bean.setCode(listedstocks.get(i).getCode());
                bean.setResultdate(listedstocks.get(i).getResultdate());
                bean.setName(listedstocks.get(i).getName());
                bean.setMinimumcapital(listedstocks.get(i).getMinimumcapital());
                bean.setIsdarkpools(listedstocks.get(i).isIsdarkpools());
                bean.setLeftdays(listedstocks.get(i).getLeftdays());
                bean.setCumulativechg(listedstocks.get(i).getCumulativechg());
                if (listedstocks.get(i).getIpoprice() != null) {
                    bean.setCeiling(listedstocks.get(i).getIpoprice().getCeiling());
                    bean.setFloor(listedstocks.get(i).getIpoprice().getFloor());
                } else {
                    bean.setCeiling("");
                    bean.setFloor("");
                }
                if (listedstocks.get(i).getIpopricing() != null) {
                    bean.setIpopricing(listedstocks.get(i).getIpopricing());
                } else {
                    bean.setIpopricing("");
                }
                bean.setFlag1(2);
                bean.prices = listedstocks.get(i).prices;
                bean.subscribed = listedstocks.get(i).subscribed;
                bean.prevclose = listedstocks.get(i).prevclose;
                bean.listeddate = listedstocks.get(i).listeddate;
                bean.setIsEiio(listedstocks.get(i).getIsEiio());
                stocksList.add(bean);
            }
            info.setStocksList(stocksList);
            groups.add(info);
        }
        return groups;
    }

    /**
     * Every activity result is passed to BaseRouteService as well as to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The layout is bound first, because changeSkin, the insets listener and the holiday helper
     * use the binding. The holiday notice resumes only for non-SPAC pages, read straight from the
     * Intent because isSpac is not set until initView. The UI switches from FlashStartupHelper are
     * applied after initTradeRing has started its request, and the skin is applied last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.newstock_detail_main);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        holidayHelper = new HolidayNoticeHelper(((Activity) context), binding.getRoot());
        if( !getIntent().getBooleanExtra("isSPAC", false) ) {
            holidayHelper.dealResume(HolidayNoticeHelper.MZ_TYPE);
        }

        initView();
        initTradeRing();
        setListeners();
        setStatusBarTheme(titleView.getTvStatusBar());
        updateSwitch(FlashStartupHelper.getUiSwitch());
        loadWinningForecast();
        changeSkin();


    }

    /**
     * Resets the banner list and the three done flags, then fires three requests; each callback
     * sets its flag, adds matching ads and calls arrangeAdBannerData. Program ads are kept when
     * their StockCode equals stockCode, and guess-list items when their code equals the code
     * without its prefix, wrapped as H5 ads. The general ad list (type 16) comes from this page's
     * cache when the last fetch is recent enough.
     */
    public final void loadAdData() {
        bannerAdList = new ArrayList<>();
        programLoaded = false;
        adListLoaded = false;
        guessLoaded = false;

        NewStockApi.getInstance().getProgramUrlAndImage(stockCode, new BaseCacheCallBack<ResponseAdlist>() {
            @Override
            public void onFailure(String msg) {
                programLoaded = true;
                stockAdlist = null;
                arrangeAdBannerData();
            }

            @Override
            public void onFinish(ResponseAdlist data, boolean fromCache) {
                programLoaded = true;
                stockAdlist = data;
                if (stockAdlist != null) {
                    for (ResponseAdlist.DataBean bean : stockAdlist.getData()) {
                        if (!TextUtils.isEmpty(stockCode) && bean.StockCode.equals(stockCode)) {
                            bannerAdList.add(bean);
                        }
                    }
                }
                arrangeAdBannerData();
            }
        });

        NewStockApi.getInstance().getGuessStockList(new BaseCacheCallBack<ResponseGuessStockListBean>() {
            @Override
            public void onFinish(ResponseGuessStockListBean data, boolean fromCache) {
                guessLoaded = true;
                guessStockBean = data;
                if (guessStockBean != null) {
                    for (ResponseGuessStockListBean.DataBean.StockListRtVOSBean item : guessStockBean.getData().getStockListRtVOS()) {
                        if (!TextUtils.isEmpty(stockCode) && item.getStockCode().equals(StockUtil.getStockCodeNoPrefix(stockCode))) {
                            ResponseAdlist.DataBean adBean = new ResponseAdlist.DataBean();
                            adBean.setUrl(item.getUrl());
                            adBean.setResourceurl(item.getBannerUrl());
                            adBean.setResourcetype("H5");
                            adBean.BrowserWay = item.getBrowserWay();
                            bannerAdList.add(adBean);
                        }
                    }
                }
                arrangeAdBannerData();
            }

            @Override
            public void onFailure(String msg) {
                guessLoaded = true;
                guessStockBean = null;
                arrangeAdBannerData();
            }
        });

        // 三分钟内复用上次请求到的广告列表
        if (cachedAdlist != null && System.currentTimeMillis() - lastAdFetchTime < 180000L) {
            bannerAdList.addAll(cachedAdlist.getData());
            adListLoaded = true;
            arrangeAdBannerData();
            return;
        }
        HomeService.getInstance().queryAdvertisementListWithCache(context, AccountUtils.getRequestSmart(context), 16, "", "",
                JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {
            @Override
            public void onFailure(String msg) {
                adListLoaded = true;
                cachedAdlist = null;
                arrangeAdBannerData();
            }

            @Override
            public void onFinish(ResponseAdlist data, boolean fromCache) {
                adListLoaded = true;
                // The fetch time is stamped even when the data came from cache, and a null result
                // clears the cache.
                cachedAdlist = data;
                lastAdFetchTime = System.currentTimeMillis();
                if (cachedAdlist != null) {
                    bannerAdList.addAll(cachedAdlist.getData());
                }
                arrangeAdBannerData();
            }
        });
    }

    // 三个广告请求都返回后才组装横幅
    public final void arrangeAdBannerData() {
        // Until all three flags are true nothing changes, so the banner keeps its earlier state
        // while requests are pending. Then a non-empty list goes to NewStockViewUtils.setupBanner
        // along with showSubscribe and is shown, even if the user closed the banner earlier; an
        // empty list hides it.
        if (adListLoaded && programLoaded && guessLoaded) {
            TradeLogger.tag("arrangeADBannerData").d("arrangeADBannerData");
            if (bannerAdList != null && bannerAdList.size() > 0) {
                NewStockViewUtils.setupBanner(context, bannerLayout, adBanner, bannerAdList, showSubscribe);
                bannerLayout.setVisibility(View.VISIBLE);
                return;
            }
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starting at 0 makes the first loadAdData call fetch, because the current time is far more
     * than 180000 ms past 0.
     */
    public long lastAdFetchTime = 0;
    public ResponseAdlist cachedAdlist;

    /**
     * Clears the fragment cache and empties the static Bundle only while this page still owns it;
     * the bitmap fields just drop their references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentCache.clear();
        boolean ownsStatics = stockArgs == ownStockArgs;
        if (ownsStatics) {
            stockArgs.clear();
        }
        if(captureBitmap != null && !captureBitmap.isRecycled()) {
            captureBitmap = null;
        }
        if(watermarkBitmap != null && !watermarkBitmap.isRecycled()) {
            watermarkBitmap = null;
        }
        // The statics are shared by every instance, so they are reset when this page closes,
        // unless a newer page has already taken them over.
        if (ownsStatics) {
            currentStockCode = "";
            currentStockName = "";
        }
    }

    /**
     * Runs with priority 100 on the posting thread, which EventBus requires for cancelling
     * delivery, so subscribers of lower priority do not get the event. Because it touches views,
     * the event must be posted from the main thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void onFinshJYQPageEvent(final FinshJYQH5Event event) {
        event.getApplicationId();

        updateTradeRingItem();

        //取消事件继续传递
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Reads the same extras as initView and reloads the same sections as an in-place switch. The
     * pager, the tab titles and the selected tab stay as they were, so pageindex, isFromPush,
     * isDetail and a changed isSPAC only update fields here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        currentStockName = intent.getStringExtra("stockName");
        stockName = intent.getStringExtra("stockName");
        currentStockCode = intent.getStringExtra("stockCode");
        stockCode = intent.getStringExtra("stockCode");
        marketNo = intent.getStringExtra("marketNo");
        showCalculator = intent.getBooleanExtra("isShowCalculator", false);
        buyAble = intent.getBooleanExtra("isBuyAble", false);
        isFromPush = intent .getBooleanExtra("isFromPush", false);
        isDetail = intent .getBooleanExtra("isDetail", false);
        darkPool = intent.getBooleanExtra("isdark", false);
        daiShangshi = intent.getBooleanExtra("isDaiShangshi", false);
        isEiio = intent.getBooleanExtra("IsEiio", false);
        isSpac = intent.getBooleanExtra("isSPAC", false);
        isFollowOnPublicOffering = intent.getBooleanExtra("isFollowOnPublicOffering", false);
        pageIndex = intent.getIntExtra("pageindex", 0);
        showSubscribe = intent.getBooleanExtra("isShowSubscribe", false);
        resultDate = intent.getStringExtra("resultDate");
        // A fresh Bundle replaces the static one and this page owns it again; fragments created
        // earlier keep the Bundle they were given.
        stockArgs = new Bundle();
        stockArgs.putString("stockCode", stockCode);
        stockArgs.putString("marketNo", marketNo);
        stockArgs.putString("stockName", currentStockName);
        stockArgs.putBoolean("isShowCalculator", showCalculator);
        ownStockArgs = stockArgs;

        titleView.setAutoMaxWidthTitle(currentStockName);
        EventBus.getDefault().post(new StockDetailRefreshEvent(currentStockCode, currentStockName, isSpac));
        initTradeRing();
        loadWinningForecast();
        updateBottomButtons();
        loadAdData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public LinearLayout spacBottomLayout;
    public Button spacCalcButton;
    public Button spacHqButton;

    /**
     * For a waiting-to-list stock not in dark pools, whose bar updateBottomButtons hides, a
     * ResultDateEvent with showResult shows the single-button bar and the placing-result button;
     * other cases leave the bar alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(ResultDateEvent event) {
        if(event != null ){
            if(daiShangshi&& !darkPool&&event.showResult) {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomOnlyLayout.setVisibility(View.VISIBLE);
                bottomTwoLayout.setVisibility(View.GONE);
                spacBottomLayout.setVisibility(View.GONE);
                binding.btnPlacingResult.setVisibility(View.VISIBLE);
                return;
            }

        }

    }

    /**
     * Scans every switch entry: "002" sets switch002Enabled from its flag, "003" can only clear
     * switch003Enabled, and "008" sets tradeRingRoomEnabled only when
     * TradeSupport.isTradeRingNeeded is true. For example, an entry with code "008" and flag 1
     * turns the marquee on for the next updateTradeRingItem, since the row is not rebuilt here. A
     * home-list redraw is then queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch rs) {
        if (rs != null && rs.data != null) {
            for (int i = 0; i < rs.data.size(); i++) {
                if (rs.data.get(i).code.equals("002")) {
                    if (rs.data.get(i).flag == 0) {
                        switch002Enabled = false;
                    }else {
                        switch002Enabled = true;
                    }

                }
                if (rs.data.get(i).code.equals("003")) {
                    if (rs.data.get(i).flag == 0) {
                        switch003Enabled = false;
                    }
                }
                if (TradeSupport.isTradeRingNeeded(context) && rs.data.get(i).code.equals("008")){//交友圈开关
                    LogUtil.i("updateTradeRingItem",tradeRingRoomEnabled+"1");
                    if (rs.data.get(i).flag == 0) {
                        tradeRingRoomEnabled = false;
                    }else {
                        tradeRingRoomEnabled = true;
                    }
                }
            }
                messageHandler.sendEmptyMessage(MSG_UPDATE_SWITCH);

        }
    }




    /**
     * FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for a
     * position, so instantiateItem also records the fragment it returns, including ones restored
     * after recreation, which keeps fragmentCache complete.
     */
    public class NewStockDetailsSlidePageAdapter extends FragmentPagerAdapter {

        public NewStockDetailsSlidePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    // NewStockDetailsHandler and SearchCallback (the first commit's handler of this page); its
    // "empty view" is the list the search hides, the home list.
    public static void refreshTradeRingState(NewStockDetailsActivity a) { a.updateTradeRingItem(); }
    public static Context getActivityContext(NewStockDetailsActivity a) { return a.context; }
    public static boolean isTradeRingEnabled(NewStockDetailsActivity a) { return a.tradeRingRoomEnabled; }
    public static boolean isClosedCode(String code) { return isTradeRingTipClosed(code); }
    public static RelativeLayout getTradeRingLayout(NewStockDetailsActivity a) { return a.tradeRingLayout; }
    /**
     * Reruns the whole of initTradeRing, including a new getTradeRingEnter request and the
     * rewiring of the row's listeners.
     */
    public static void loadTradeRingData(NewStockDetailsActivity a) { a.initTradeRing(); }
    public static View getEmptyView(NewStockDetailsActivity a) { return a.homeListView; }
    public static void setSearchBean(NewStockDetailsActivity a, ResponseNewStockSearchBean bean) { a.searchResponse = bean; }
    public static NewStockSearchAdapter getSearchAdapter(NewStockDetailsActivity a) { return a.searchResultAdapter; }
    public static void setSearchAdapter(NewStockDetailsActivity a, NewStockSearchAdapter adapter) { a.searchResultAdapter = adapter; }
    public static Context getAdapterContext(NewStockDetailsActivity a) { return a.context; }
    public static ExpandableListView getSearchListView(NewStockDetailsActivity a) { return a.searchListView; }
}
