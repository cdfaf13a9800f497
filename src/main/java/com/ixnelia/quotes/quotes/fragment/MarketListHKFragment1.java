/*
 * Builds and runs a market quote page: an index panel, a hot-block panel and a five-page tab
 * pager, all fed from one market key taken from the fragment arguments. The host calls
 * onCreateView to inflate the binding, onAttach to store the host activity, and initView to create
 * the requester and panels. After that, onFirstUserVisible and onUserVisible start loading through
 * loadAllData. Data comes from several sources: HTTP requests (head page, new-stock count), an Rx
 * stream of index rows, a cached JSON file on an IO thread, a repeating Timer that re-requests
 * block sorting, and EventBus socket pushes that patch index rows in place. The fields indexList,
 * marketHeadPage and the two panels are shared by all of these paths.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.request.RequestMarketHeadPage;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.service.reportService.stockdata.HotBlockRow;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.FileUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.event.MarketYiDongPushDataEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.newstockService.response.ResponseMarketHKNiuXiong;
import com.velverio.market.service.newstockService.response.ResponseNewStockNum;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity;
import com.ixnelia.quotes.quotes.adapter.MarketViewPagerBaseFragmentAdapter;
import com.ixnelia.quotes.quotes.bean.HZJHItemBean;
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketYiDongChangeSetEvent;
import io.reactivex.disposables.Disposable;
import unnamed.QuoteCommonUtils;
import unnamed.Subscribable;
import unnamed.DarkMarketConfigManager;
import unnamed.BlockItemData;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.HotPlateHkHolder;
import unnamed.RefreshViewHolder;
import io.reactivex.schedulers.Schedulers;
import unnamed.MarketIndexHolder;
import unnamed.MarketTitles;
import io.reactivex.Observer;
import io.reactivex.Observable;
import unnamed.EtfIndexCardHolder;
import unnamed.TimeoutConfig;
import unnamed.MarketYiDongHelper;
import unnamed.BlockSortRequester;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 港股
 */
public class MarketListHKFragment1 extends BaseAndroidXLazyFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final String TAG = "MarketListHKFragment1";
    /**
     * Market key read from the arguments in initView. It is passed to every request, panel and
     * child fragment, so it must be set before any loading starts.
     */
    public String market = "";
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public MarketViewPagerBaseFragmentAdapter pagerAdapter;
    /**
     * Time in milliseconds of the last head page applied while resumed. Starting at -1 makes the
     * first requestMarketHead pass its 4-second throttle.
     */
    public long lastRequestTime = -1;
    /**
     * Latest head page, either received or restored from the requester cache. openSocketTimer
     * reads it to decide whether the market is open.
     */
    public ResponseMarketHeadPage marketHeadPage;
    /**
     * Set in onAttach. Requests use it for the session, and the requester and panels are built
     * with it.
     */
    public MainTabActivity activity;
    /**
     * When true, onReceiverPushData drops every index push. onUserVisible resets it to false.
     */
    public boolean pushPaused = false;
    /**
     * Codes registered on the stock socket in connectStockSocket and used to filter pushes in
     * onReceiverPushData. Their order matches the fixed positions 0, 1 and 2 used there.
     */
    public ArrayList<String> indexCodes = new ArrayList<>();

    public HotPlateHkHolder hotBlockPanel;
    public MarketIndexHolder indexPanel;
    public EtfIndexCardHolder skinHelper;
    public boolean skinMode;
    /**
     * The running repeat timer, or null when none is running. closeSocketTimer cancels it and
     * clears it.
     */
    public Timer socketTimer;
    /**
     * Index rows from the stream or the requester cache. applyMarketHeadPage copies them onto the
     * head page and binds them to the index panel.
     */
    public ArrayList<StockInList> indexList = new ArrayList<>();
    /**
     * Mirrors onHiddenChanged and is checked before adding pushed items to the hot-block panel.
     */
    public boolean isHidden;
    public MarketHkLayoutBinding binding;
    public int selectedTab = 0;
    public MarketAHFragment ahFragment;
    /**
     * Pager pages for positions 0, 1, 3 and 4; the AH page holds position 2. They are kept as
     * fields so skin changes can refresh each one.
     */
    public MarketHKPublicFragment tabFragment1, tabFragment4, tabFragment3, tabFragment0;
    public boolean isMaxSize;

    /**
     * Appends the three codes without clearing the list first, so each call adds three more
     * entries. Only onFirstUserVisible calls it.
     */
    public final void initIndexCodes() {
        indexCodes.add("EHSI");
        indexCodes.add("EHSCEI");
        indexCodes.add("EHSTEC");
    }

    /**
     * Ends the pull-to-refresh state. The new-stock and head-page callbacks call it on both
     * success and failure so the indicator does not stay shown.
     */
    public void hideRefreshing() {
        if (binding.b != null) {
            binding.b.endRefreshing();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     * loadCachedData and requestMarketHead post UI work through it.
     */
    public Handler handler = new Handler();
    public BlockSortRequester quoteRequester;
    public int marketLevel = 0; // 用户行情等级

    /**
     * Requests the count of new stocks open for application in this market. On success the data
     * goes to the hot-block panel only when both are non-null. Both outcomes end refreshing.
     */
    public final void loadNewStockCount() {
        MarketNewStockService.getInstance().getApplyNewStocksCount(AccountUtils.getRequestSmart(context), market, new BaseCallBack<ResponseNewStockNum>() {
            @Override
            public void onFailure(int errorCode, String msg, String displayMsg) {
                hideRefreshing();
            }

            @Override
            public void onSuccess(ResponseNewStockNum bean) {
                ResponseNewStockNum.DataBean data = bean.getData();
                if (data != null && hotBlockPanel != null) {
                    hotBlockPanel.onNewStockData(data, market);
                }
                hideRefreshing();
            }
        });
    }

    /**
     * Computes the two certificate totals from a locally saved JSON file on an IO thread and hands
     * the one-item result list to the hot-block panel on the UI thread. If parsing or any step
     * fails, the panel receives an empty list.
     */
    public final void loadNiuXiong() {
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack() {
            @Override
            public List doOnIOThread() {
                List now = new ArrayList();
                try {
                    String json = FileUtils.getJson(MarketSocketService.NXZFilePath);
                    if (TextUtils.isEmpty(json)) {
                        // An empty or missing file zeroes the stored save time and starts a
                        // download on its own IO task, which is not awaited. The empty list
                        // returns at once, so this round shows nothing and a later call reads the
                        // new file.
                        JPreferences.getInstance(context).setInt("Rds_NXZFileSaveTime_New", 0);
                        RxJavaUtils.doOnIOThread(new IOTask() {
                            @Override
                            public void doOnIOThread() {
                                MarketSocketService.getInstance().downNXZFile();
                            }
                        });
                        return now;
                    }
                    List<HZJHItemBean> mHanzhengJiangHuBean = new Gson().fromJson(json, new TypeToken<List<HZJHItemBean>>() {
                    }.getType());
                    double totalxzs = 0;
                    double totalnzs = 0;

                    // Only the entry at position 3 is used. A list with fewer than four entries
                    // makes get(3) throw IndexOutOfBoundsException, which the catch below absorbs,
                    // leaving the result empty.
                    if (mHanzhengJiangHuBean != null && mHanzhengJiangHuBean.get(3) != null) {
                        HZJHItemBean bean4 = mHanzhengJiangHuBean.get(3);
                        for (int i = 0; i < bean4.getChar_Datas().size(); i++) {
                            HZJHItemBean.CharDatasBean charDatasBean = bean4.getChar_Datas().get(i);
                            int pl = charDatasBean.get_Min();
                            int ph = charDatasBean.get_Max();
                            double prices = bean4.getHSI_Close();
                            double paper = charDatasBean.get_Paper();
                            // Each bucket is counted against the close price by its upper bound.
                            // With close 18000, a bucket with max 17900 and paper 5 adds 5 to
                            // totalnzs, while a bucket with max 18000 is not below the close and
                            // adds to totalxzs.
                            if (ph < prices) {
                                totalnzs += paper;//牛证数
                            } else {
                                totalxzs += paper;//熊证数
                            }
                        }

                        ResponseMarketHKNiuXiong.DataBean.ListBeanX listBeanX = new ResponseMarketHKNiuXiong.DataBean.ListBeanX();
                        ResponseMarketHKNiuXiong.DataBean.ListBeanX.ListBean hkNiuXiong = new ResponseMarketHKNiuXiong.DataBean.ListBeanX.ListBean();
                        // The "0" pattern prints whole numbers using DecimalFormat's default
                        // HALF_EVEN rounding, so 12.5 prints as "12" and 13.5 prints as "14".
                        DecimalFormat df = new DecimalFormat("0");
                        hkNiuXiong.TotalNZS = df.format(totalnzs);
                        hkNiuXiong.TotalXZS = df.format(totalxzs);
                        listBeanX.setList(hkNiuXiong);
                        listBeanX.setName(context.getString(R.string.niuxiong));
                        now.add(listBeanX);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return now;

            }
        }, new UITaskCallBack() {
            @Override
            public void doOnUIThread(Object obj) {
                // The IO result is always the list built above, so this cast matches what
                // doOnIOThread returns.
                final List<ResponseMarketHKNiuXiong.DataBean.ListBeanX> result = (List<ResponseMarketHKNiuXiong.DataBean.ListBeanX>) obj;
                if (hotBlockPanel != null) {
                    hotBlockPanel.updateNiuXiongData(result);
                }
            }
        });

    }

    /**
     * Asks the hot-block panel to reconnect its socket feed. It is called on visibility, on a
     * change-set event and after RDS login.
     */
    public final void refreshPanelData() {
        if (hotBlockPanel != null) {
            hotBlockPanel.connectSocket(true);
        }
    }

    /**
     * Requests the market head page unless the last applied response is 4000 ms old or less. For
     * example, a response applied at 10000 and a call at 13500 gives 3500, so the request is
     * skipped and only the refresh state is ended.
     */
    public final void requestMarketHead() {
        if (!canRequest()) return;
        if (System.currentTimeMillis() - lastRequestTime <= 1000 * 4) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideRefreshing();
                }
            });
            return;
        }

        Response response = marketHeadPage;
        if (response != null) {
            int re = response.m_result;
        }
        // A session is attached only when the fragment is attached to an activity.
        RequestMarketHeadPage request = new RequestMarketHeadPage(market);
        if (activity != null) {
            activity.putSession(request);
        }
        // Gets the requester lazily in case this runs before initView has assigned it.
        if (quoteRequester == null) {
            quoteRequester = BlockSortRequester.getInstance(activity);
        }
        quoteRequester.requestMarketHeadPage(request, new ReqCallBack() {
            @Override
            public void success(Response o) {
                onData((ResponseMarketHeadPage) o);
            }

            @Override
            public void fail(final Response response) {
                // Failures are handled only while resumed. Session error handling also needs the
                // host page itself to be resumed.
                if (isResumed()) {
                    hideRefreshing();
                    if (activity != null && activity.isPageResumed()) {
                        activity.handleInValidSessionError(response.m_result);
                    }
                }
            }

            // Every response is stored and ends refreshing, but the throttle stamp and applying
            // happen only while resumed. A response that lands in the background does not block
            // the next request.
            public void onData(ResponseMarketHeadPage result) {
                hideRefreshing();
                marketHeadPage = result;
                if (isResumed()) {
                    lastRequestTime = System.currentTimeMillis();
                    applyMarketHeadPage(result);
                }
            }
        });
    }

    /**
     * Creates the index panel for this market and binds it to the given view. onReceiverPushData
     * and applyMarketHeadPage write to it later.
     */
    public final void initIndexPanel(View view) {
        indexPanel = new MarketIndexHolder(activity, market);
        indexPanel.bindViews(view);
    }

    /**
     * Creates the hot-block panel that most loaders feed. loadAllData and execReqHotBlock use it
     * without a null check, so this must run first.
     */
    public final void initHotBlockPanel(View view) {
        hotBlockPanel = new HotPlateHkHolder(activity, market);
        hotBlockPanel.initView(view);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Checked first by requestMarketHead. In this class it always allows the request.
     */
    public boolean canRequest() {
        return true;
    }

    private void startSocketTimer() {
        openSocketTimer();
    }

    /**
     * Cancelling stops future runs. Nulling the field lets openSocketTimer and onStop tell that no
     * timer is active.
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
    }

    public Disposable disposable;

    /**
     * Requests block sorting for this market: rows from 0 for up to 300 entries, block type 0,
     * with sortWay as the ascending flag. It needs quoteRequester and hotBlockPanel, both set in
     * initView. It may be called from the Timer thread.
     */
    public void execReqHotBlock(int sortWay) {
        LogUtils.d("execReqHotBlock: " + sortWay);
        RequestBlockSortInfo req = new RequestBlockSortInfo();
        req.m_asc = sortWay;
        req.m_start = 0;
        req.m_top = 300;
        putSession(req);
        req.m_blockType = 0;
        req.m_market = market;
        // Success maps each row into a display bean. Failure sends null to the panel.
        quoteRequester.requestBlockSortInfo(req, new ReqCallBack() {
            @Override
            public void success(Response response) {
                onData((ResponseBlockSortInfo) response);
            }


            @Override
            public void fail(Response response) {
                LogUtils.d("execReqHotBlock: " + response);
                hotBlockPanel.updateIndustryData(null);
            }

            public void onData(ResponseBlockSortInfo result) {
                // 进行适配
                ArrayList<MarketBlockItemBean> list = new ArrayList();
                for (int i = 0; i < result.m_rows.size(); i++) {
                    MarketBlockItemBean bean = new MarketBlockItemBean();
                    // Every row is cast to HotBlockRow; a row of any other type throws
                    // ClassCastException here.
                    HotBlockRow row = (HotBlockRow) result.m_rows.get(i);
                    bean.blockName = row.m_name;
                    bean.blockID = row.m_code;
                    bean.blockZDF = row.m_zdf;
                    bean.stockName = row.m_ld_name;
                    bean.stockXJ = row.ld_xj;
                    bean.stockZDF = row.m_ld_zdf;
                    list.add(bean);
                }
                hotBlockPanel.updateIndustryData(list);
            }
        });
    }

    /**
     * Builds the index request bytes and sends it on the io scheduler, then delivers the index
     * lists on the main thread. Each call replaces the stored disposable with the newest
     * subscription.
     */
    public final void requestIndexStream() {

        Observer observer = new Observer<ArrayList<StockInList>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(ArrayList<StockInList> list) {
                handleList(list);
            }

            void handleList(ArrayList<StockInList> list) {
                // Null or empty lists are ignored, so the last good index list stays on screen.
                if (list == null || list.isEmpty()) {
                    return;
                }
                indexList = list;
                // Caching lets loadCachedData restore the list the next time the fragment starts.
                quoteRequester.cacheIndexList(market, indexList);
                if (indexPanel != null) {
                    indexPanel.bindIndexData(indexList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the subscription is disposed through the handle stored in onSubscribe.
                disposable.dispose();
            }

            @Override
            public void onComplete() {
            }
        };

        Subscribable stockSubscribe = handle -> {
            byte[] bytes = MarketSocketUtils.getInstance().getMarketDataBean(MarketSocketUtils.getInstance().getBean(0, null, 0, 0, 10));
            RDSRequestUtils.getInstance().requestRDSIndex(bytes, "mkt_hk", handle);
        };

        Observable.create(stockSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Overwrites the price on every push, but overwrites change and change ratio only when they
     * are non-zero. A push with nominal 18100, chg 0 and chgPer 0 updates only the price and keeps
     * the previous change values.
     */
    public final void updateIndexItem(ArrayList<StockInList> listIndex, ItemReport itemReport, int index) {
        StockInList indexItem = listIndex.get(index);
        indexItem.setM_price(itemReport.m_nominal);
        if (!(itemReport.m_chg == 0)) {
            indexItem.setM_chg(itemReport.m_chg);
        }
        if (!(itemReport.m_chgPer == 0)) {
            indexItem.setM_chgRatio(itemReport.m_chgPer);
        }
    }

    /**
     * Runs on each later visibility. It resumes push handling, re-registers for events if needed,
     * reloads everything and reconnects the panel feed.
     */
    @Override
    public void onUserVisible() {
        LogUtils.d(" 港股Fragment 页面可见");
        pushPaused = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadAllData();
        refreshPanelData();
    }

    /**
     * Stops the repeat timer and refreshes the panel without animation. EventBus stays registered
     * until onDestroyView.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (hotBlockPanel != null) {
            hotBlockPanel.refreshNoAnim();
        }
        closeSocketTimer();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Any earlier timer is closed first, so at most one runs. If the head page says the market is
     * open, the first run comes after 200 ms and then repeats every
     * TimeoutConfig.getTimeout(context) ms. Otherwise a single hot-block request is made and no
     * timer starts.
     */
    private void openSocketTimer() {
        closeSocketTimer();
        LogUtils.d("openSocketTimer:start");
        if (QuoteCommonUtils.isMarketOpen(marketHeadPage, market)) {
            LogUtils.d("openSocketTimer:Timer start ");
            socketTimer = new Timer();
            socketTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread. An exception escaping a TimerTask
                    // would end that thread and cancel the Timer, so everything is caught here.
                    try {
                        boolean isMarketOpen = QuoteCommonUtils.isMarketOpen(marketHeadPage, market);
                        LogUtils.d("openSocketTimer:time run " + isMarketOpen);
                        if (isMarketOpen) {
                            execReqHotBlock(0);
                            LogUtils.d("openSocketTimer:time schedule ");
                            if (hotBlockPanel != null) {
                                hotBlockPanel.refreshDelayed();
                            }
                        } else {
                            // Once the market reads as closed, one last hot-block request is made
                            // and the timer cancels itself.
                            execReqHotBlock(0);
                            closeSocketTimer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("openSocketTimer:time Exception " + e.getMessage());
                    }
                }
            }, 200, TimeoutConfig.getTimeout(context));
        } else {
            LogUtils.d("openSocketTimer:没权限 ");
            execReqHotBlock(0);
        }
    }

    /**
     * Starts every data source in a fixed order. openSocketTimer reads marketHeadPage before
     * requestMarketHead's asynchronous reply arrives, so it uses the cached or previous page.
     * hotBlockPanel must already exist.
     */
    private void loadAllData() {
        requestIndexStream();
        requestMarketHead();
        startSocketTimer();
        loadNiuXiong();
        loadNewStockCount();
        connectStockSocket();
        hotBlockPanel.refreshData(false);
    }

    /**
     * @param market 市场类型
     * @return 所负责的 Fragment
     */
    public static MarketListHKFragment1 newInstance(String market, boolean isMaxSize) {
        // The arguments bundle carries the market key and size flag, which initView reads back.
        LogUtil.i(TAG, "newInstance+" + market);
        MarketListHKFragment1 marketListHKFragment = new MarketListHKFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("market", market);
        bundle.putBoolean("isMaxSize", isMaxSize);
        marketListHKFragment.setArguments(bundle);
        return marketListHKFragment;
    }

    @Override
    public void initView() {
        // The market key is read from the arguments twice with the same result. The size flag
        // defaults to false when absent.
        Bundle arguments = getArguments();
        this.market = arguments.getString("market");
        skinMode = MarketTabConfig.isNightSkin;
        market = getArguments().getString("market");
        isMaxSize = getArguments().getBoolean("isMaxSize", false);
        LogUtils.d("onFirstUserVisiblemarketType" + market);
        quoteRequester = BlockSortRequester.getInstance(activity);
        // A cached head page fills in until the network reply arrives, so openSocketTimer has
        // something to check on the first load.
        if (marketHeadPage == null) {
            ResponseMarketHeadPage cacheObj = quoteRequester.getCachedHeadPage(market);
            if (cacheObj != null) {
                marketHeadPage = cacheObj;
            }
        }

        binding.b.setRefreshViewHolder(new RefreshViewHolder(context, false));
        binding.b.setDelegate(this);

        initIndexPanel(binding.h);
        initHotBlockPanel(binding.g.getRoot());
        // The pager is built 50 ms later. Until then, fragments and the tab fragment fields stay
        // empty.
        RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                initViewPage();
            }
        });
        LogUtils.d("initView   ");
        // Registration is guarded because onUserVisible and onResume also register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        changeSkin();
    }

    /**
     * Creates the five pages in order, with the AH page at position 2. The adapter pairs them with
     * titles by position. An offscreen limit of 5 keeps all pages alive once built.
     */
    private void initViewPage() {
        tabFragment0 = MarketHKPublicFragment.newInstance(market, 0, isMaxSize);
        tabFragment1 = MarketHKPublicFragment.newInstance(market, 1, isMaxSize);
        ahFragment = MarketAHFragment.newInstance(market, 2, isMaxSize);
        tabFragment3 = MarketHKPublicFragment.newInstance(market, 3, isMaxSize);
        tabFragment4 = MarketHKPublicFragment.newInstance(market, 4, isMaxSize);
        titles = MarketTitles.getTabTitles(market, context);
        fragments.add(tabFragment0);
        fragments.add(tabFragment1);
        fragments.add(ahFragment);
        fragments.add(tabFragment3);
        fragments.add(tabFragment4);
        binding.l.setOffscreenPageLimit(5);
        binding.l.setCurrentItem(0);
        pagerAdapter = new MarketViewPagerBaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
        binding.l.setAdapter(pagerAdapter);
        binding.d.setViewPager(binding.l);
        binding.d.setSnapOnTabClick(true);
        binding.d.onPageSelected(0);
    }

    /**
     * Restores cached data off the main thread.
     */
    private void initData() {
        RxJavaUtils.doOnIOThread(this::loadCachedData);
    }

    /**
     * Runs on an IO thread. It reads the user's market level, fills indexList from cache only if
     * still empty, and restores the head page only if none is held yet. Applying the page is
     * posted through handler so the panel is touched on that handler's thread.
     */
    public final void loadCachedData() {
        marketLevel = AccountUtils.getHKMarketLevelPT(context);
        if (indexList.isEmpty()) {
            indexList = quoteRequester.getCachedIndexList(market);
        }
        if (marketHeadPage == null) {
            ResponseMarketHeadPage pageCache = quoteRequester.getCachedHeadPage(market);
            if (pageCache != null) {
                marketHeadPage = pageCache;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        applyMarketHeadPage(marketHeadPage);
                    }
                });
            }
        }
    }

    public final void initListeners() {
        binding.l.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tab index is recorded only for positions within the fragment list. The
                // burying point is sent only when a title exists for that position.
                if (fragments != null && fragments.size() > position) {
                    selectedTab = position;
                    if (titles != null && titles.size() > position) {
                        String tabTitle = titles.get(position);
                        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesMDITitle("", tabTitle);
                    }
                }
            }
        });

        // Both views open the same screen with the same arguments.
        binding.e.setOnClickListener(v -> {
            MarketHKMoreActivity.start(context, 0, market, true);
        });

        binding.j.setOnClickListener(v -> {
            MarketHKMoreActivity.start(context, 0, market, true);
        });

        // 监听关闭 AppBarLayout，则禁止掉通知刷新。放开 AppBarLayout 则可以通知刷新
        binding.a.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded. Any negative value, even -1, disables
                // pull-down refresh.
                if (verticalOffset >= 0) {
                    binding.b.setPullDownRefreshEnable(true);
                } else {
                    binding.b.setPullDownRefreshEnable(false);
                }
            }
        });

        binding.l.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {

            }
        });

    }

    /**
     * Reloads all sources and the panel. The head-page part may still be skipped by its 4-second
     * throttle.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadAllData();
        if (hotBlockPanel != null) {
            hotBlockPanel.reloadAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers after a return so pushes resume. The registration from initView may have
        // been removed in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onMarketYiDongChangeSetEvent(MarketYiDongChangeSetEvent event) {
        // A change in the pushed-item settings reconnects the panel feed so the new settings take
        // effect.
        refreshPanelData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a MainTabActivity.
        this.activity = (MainTabActivity) activity;
        LogUtil.i(TAG, "onAttach");
    }

    /**
     * Uses the response only as a carrier. When indexList is non-empty, it becomes the m_index of
     * both the given and the stored page, and the index panel is rebound even with an empty list.
     */
    public final void applyMarketHeadPage(ResponseMarketHeadPage response) {
        if (this.indexList != null && this.indexList.size() > 0) {
            response.m_index = this.indexList;
            if (marketHeadPage != null) {
                marketHeadPage.m_index = this.indexList;
            }
        }
        if (indexPanel != null) {
            indexPanel.bindIndexData(this.indexList);
        }
        LogUtil.e(TAG, "doing http....");
    }

    /**
     * After the connect callback, whether or not it reports success, registers indexCodes on the
     * index snapshot channel with a delay argument of 200.
     */
    public final void connectStockSocket() {
        StockSocketManager.getInstance(context).connect(new StockSocketManager
                .SocketConnectListener() {
            @Override public void onSocketConnectListener(boolean success) {
                StockSocketManager.getInstance(context).requestItemChannelDelay
                        (indexCodes, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST, 200);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSLoginSuccessEvent(RDSLoginSuccessEvent event) {
        // Reconnects only while visible. A hidden page reconnects later through onUserVisible.
        if (isVisible()) {
            connectStockSocket();
            refreshPanelData();
            DarkMarketConfigManager.getInstance().requestDarkData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPushData(StockInfoSocketReceiveEvent event) {
        if (pushPaused) {
            return;
        }
        // Only this receive type is handled, and only for codes in indexCodes.
        if (event.receiveType == 1000100) {
            String stockCode = event.itemReport.getStockCode();
            if (!indexCodes.contains(stockCode)) {
                return;
            }
            ArrayList<StockInList> listIndex = indexPanel.getIndexList();
            // The fixed positions 0 to 2 below need at least three rows. A nominal value of 0 is
            // ignored, so an empty quote never blanks a price.
            if (TextUtils.isEmpty(stockCode) || listIndex == null || listIndex.size() <= 2 || event.itemReport.m_nominal == 0) {
                return;
            }
            switch (stockCode) {
                case "EHSI": // 恒生指数
                    updateIndexItem(listIndex, event.itemReport, 0);
                    break;
                case "EHSCEI":  // 恒生国企指数
                    updateIndexItem(listIndex, event.itemReport, 1);
                    break;
                case "EHSTEC": // 恒生科技指数
                    updateIndexItem(listIndex, event.itemReport, 2);
                    break;
            }

            // Rows are edited in place, so rebinding the same list shows the change. The report is
            // also cached for other readers.
            indexPanel.bindIndexData(listIndex);
            MarketQuoteHelper.getInstance().cacheItemReport(stockCode, event.itemReport);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveYiDongPushData(MarketYiDongPushDataEvent data) {
        boolean isFragmentShow = isVisibleToUser();
        // Items are added only while the fragment is visible to the user, not hidden, and the
        // pushed category is not switched off.
        if (data != null && isFragmentShow && !isHidden && !MarketYiDongHelper.getInstance().isHidden(data.cID)) {
            String hkName = MarketYiDongHelper.getInstance().getHkName(data.code);
            // The name is looked up from the code, and the share count is passed as text.
            BlockItemData itemData = new BlockItemData(data.time, data.code, hkName, data.cID, data.cInOutFlag, "", String.valueOf(data.nShare), data.price, data.triggerValue, data.preClose);
            if (hotBlockPanel != null) {
                hotBlockPanel.addItemAtTop(itemData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        // Re-colours this page, then asks each pager page to redraw. The pages are created in
        // initViewPage.
        changeSkin();
        tabFragment0.refreshAdapter();
        tabFragment1.refreshAdapter();
        tabFragment3.refreshAdapter();
        tabFragment4.refreshAdapter();
        ahFragment.refreshSkinAndList();
    }

    private void changeSkin() {
        // Returns early before onCreateView has inflated the binding, so it can be called at any
        // time.
        if (binding == null) return;
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        //切换日夜间模式所有相关模块。
        if (this.indexPanel != null) {
            this.indexPanel.refresh();
        }
        if (this.hotBlockPanel != null) {
            this.hotBlockPanel.refreshSkin();
        }
        if (this.skinHelper != null) {
            this.skinHelper.applySkin(MarketTabConfig.isNightSkin);
        }
        // Both branches set the same group of views, one with night colours and one with day
        // colours.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.i.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.h.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.g.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.d.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.d.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.d.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
            binding.e.setImageResource(R.drawable.market_more_bt_night);
            binding.k.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.j.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.d.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
        } else {
            binding.j.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.k.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.e.setImageResource(R.drawable.market_more_bt_day);
            binding.g.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.h.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.i.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.d.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.d.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.d.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
            binding.d.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The night flag is set on the root and nested bindings before any listener or panel is
        // created.
        binding = DataBindingUtil.inflate(inflater, R.layout.market_hk_layout, container, false);
        binding.g.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.g.layoutIndustyData.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding.getRoot();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        // Only stored here; onReceiveYiDongPushData reads it.
        this.isHidden = hidden;
        LogUtils.d(" isHidden +" + isHidden);
    }

    @Override
    public void onFirstUserVisible() {
        // First-visibility setup. Codes must exist before connectStockSocket runs inside
        // loadAllData, and listeners are attached once here.
        initIndexCodes();
        initData();
        initListeners();
        // 首页的熊证牛证等数据
        loadAllData();
        refreshPanelData();
    }
}
