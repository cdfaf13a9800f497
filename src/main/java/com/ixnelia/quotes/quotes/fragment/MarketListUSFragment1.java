/*
 * Drives a market quote page that combines a header, an index card row, an industry view, a sector
 * list, a three-item ETF rank card and a six-tab pager. Data arrives four ways: a throttled HTTP
 * head-page request that can re-schedule itself through the Handler, ViewModel LiveData for the
 * index and block lists (polled on an Rx interval when socket use is allowed), socket pushes for
 * three index codes that patch the index list in place, and RDS byte events that chain three
 * block-rank requests. onFirstUserVisible builds the pager, codes and cache once, then activateTab
 * starts every request path each time the page becomes visible. onUserInVisible stops them and
 * sets paused, which makes the EventBus handlers drop incoming data.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestMarketHeadPage;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.event.PricePayConfigEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketUsLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketUSMoreActivity;
import com.ixnelia.quotes.quotes.adapter.MarketViewPagerBaseFragmentAdapter;
import com.ixnelia.quotes.quotes.bean.MarketBlockListBean;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketBlockRankInfo;
import com.ixnelia.quotes.quotes.mvvm.MarketListPageViewModel;
import com.ixnelia.quotes.quotes.view.viewholder.MarketIndustryViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.HeaderPresenter;
import io.reactivex.disposables.Disposable;
import unnamed.QuoteCommonUtils;
import unnamed.PriceMath;
import unnamed.AppConfig;
import unnamed.RefreshViewHolder;
import unnamed.HotPlateUsHolder;
import unnamed.MarketIndexHolder;
import unnamed.MarketTitles;
import unnamed.EtfIndexCardHolder;
import unnamed.TimeoutConfig;
import unnamed.BlockSortRequester;

public class MarketListUSFragment1 extends BaseAndroidXLazyFragment
        implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
   
   public static final String TAG = "MarketListUSFragment1";
   
   /**
    * Set by casting the host in onAttach, so hosting this fragment in any other Activity type
    * throws ClassCastException there.
    */
   public MainTabActivity activity;
   public MarketIndexHolder indexHelper;
   public HeaderPresenter headerPresenter;
   /**
    * Rx interval that re-polls the index and block lists; null whenever no interval is running,
    * and cancelTimeTask disposes it and clears it back to null.
    */
   public Disposable timerDisposable;
   /**
    * Timer for the periodic block-rank and sector reload started by startTimedRequests; cancelled
    * and nulled by cancelTimer on invisibility and in onStop.
    */
   public Timer refreshTimer;
   /**
    * Bound to the looper of the thread that creates the fragment; the delayed head-page refresh,
    * the cached head page and the Timer callbacks all run through it.
    */
   public Handler handler = new Handler();
   public MarketViewPagerBaseFragmentAdapter pagerAdapter;
   public StockSocketManager socketManager;
   /**
    * At most one scheduled head-page re-request; it is removed before each new request and when
    * the page goes invisible.
    */
   public Runnable pendingRefresh;
   /**
    * Filled from the arguments and passed to every request, cache key and view holder, so it must
    * be set before those are created.
    */
   public String market = "";
   public EtfIndexCardHolder rankHelper;
   /**
    * Accumulator for the chained block-rank replies in onReceiver; requestBlockRank replaces it
    * with an empty list and it is cleared after three entries.
    */
   public ArrayList<StockInList> blockRankList;
   public MarketIndustryViewHolder industryHolder;
   public HotPlateUsHolder sectorHelper;
   public ArrayList<Fragment> pageFragments = new ArrayList<>();
   public ArrayList<String> pageTitles = new ArrayList<>();
   /**
    * Last head page from the network or the cache; its presence makes HeadPageRunnable skip the
    * cached copy, and scheduleRefresh passes it to the market-open check.
    */
   public ResponseMarketHeadPage headPage;
   /**
    * -1 means no successful request yet; set only when a response arrives while resumed, and
    * compared against for the 4-second throttle.
    */
   public long lastRequestTime = -1;
   /**
    * True while the page is invisible; both socket handlers return early when it is set.
    */
   public boolean paused = false;
   /**
    * The three index codes subscribed on the socket; their order matches positions 0, 1 and 2 of
    * the index list in onReceiverPushData.
    */
   public ArrayList<String> codes = new ArrayList<>();
   /**
    * Assigned in initData and used to write the head-page cache on success and to read it back in
    * loadCachedHeadPage.
    */
   public BlockSortRequester headPageRepo;
   /**
    * 当前选中的
    */
   public int currentPage = 0;
   public boolean nightMode;
   /**
    * Latest index list from the ViewModel; copied into each head-page response before it is
    * cached.
    */
   public ArrayList<StockInList> indexList;
   public boolean isMaxSize;
   public MarketUsLayoutBinding binding;
   public MarketListPageViewModel viewModel;
   /**
    * The six tab pages are created together in initViewPage, so either all are null or none are.
    */
   public MarketUSPublicFragment tabFragment0;
   public MarketUSPublicFragment tabFragment1;
   public MarketUSPublicFragment tabFragment2;
   public MarketUSPublicFragment tabFragment3;
   public MarketUSPublicFragment tabFragment4;
   public MarketUSPublicFragment tabFragment5;

   /**
    * Inflated view of the ViewStub; non-null after the first inflate, which keeps initStubView
    * from inflating twice.
    */
   public View stubView;

   public MarketListUSFragment1() {
    
   }

   /**
    * Both arguments are read back later: market in onCreateView and again, with isMaxSize, in
    * onFirstUserVisible, which calls getArguments() without a null check, so the fragment should
    * be built through this factory.
    */
   public static MarketListUSFragment1 newInstance(String market, boolean isMaxSize) {
      LogUtil.i(TAG, "newInstance+" + market);
      MarketListUSFragment1 fragment = new MarketListUSFragment1();
      Bundle args = new Bundle();
      args.putString("market", market);
      args.putBoolean("isMaxSize", isMaxSize);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onAttach(Activity value) {
      super.onAttach(value);
      this.activity = (MainTabActivity) value;
      LogUtil.i(TAG, "onAttach");
   }

   /**
    * Appends the codes without clearing the list; NDIA, NQQQ and NSPY map to index positions 0, 1
    * and 2.
    */
   private void initCodes() {
      codes.add("NDIA");
      codes.add("NQQQ");
      codes.add("NSPY");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
           Bundle savedInstanceState) {
      binding = DataBindingUtil.inflate(inflater, R.layout.market_us_layout,
              container, false);
      binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
      binding.g.setIsNight(BaseConfig.IS_NIGHT_SKIN);
      // market is read before setViews because initHeaderViews passes it to the header presenter.
      if (getArguments() != null) {
         market = getArguments().getString("market");
      }
      setViews();
      // EventBus throws if a subscriber registers twice, so each register call in this class is
      // guarded; registration also happens in activateTab and onResume.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
      return binding.getRoot();
   }
   
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The ViewModel is scoped to the fragment, while the observers use the view lifecycle owner,
      // so they are removed when the view is destroyed.
      viewModel = new ViewModelProvider(this).get(MarketListPageViewModel.class);
      initViewModelObserve();
   }

   @Override
   public void initView() {
      binding.b.setRefreshViewHolder(new RefreshViewHolder(context, false));
      binding.b.setDelegate(this);
      changeSkin();
   }

   private void setViews() {
      initHeaderViews(binding.f);
      // 延迟初始化指数和行业视图
      RxJavaUtils.delayTime(200L, new RxJavaUtils.IRxNext() {
         @Override
         public void doNext(long number) {
            initIndexView(binding.i);
            initIndustryView(binding.g.getRoot());
            changeSkin();
         }
      });
   }
   
   public final void initViewModelObserve() {
      viewModel.getIndexListLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList>() {
         @Override
         public void onChanged(ArrayList data) {
            // If indexHelper does not exist yet, the data is discarded and indexList is not
            // updated either.
            if (data != null && indexHelper != null) {
               indexList = data;
               indexHelper.bindIndexData(data);
            }
         }
      });
      viewModel.getBlockListLiveData().observe(getViewLifecycleOwner(), new Observer<MarketBlockListBean>() {
         @Override
         public void onChanged(MarketBlockListBean b) {
            // A null bean is shown through onisNullData(false) instead of clearing the list with
            // empty data.
            if (industryHolder != null) {
               if (b != null) {
                  industryHolder.setData(b.blockItemBeans);
               } else {
                  industryHolder.onisNullData(false);
               }
            }
         }
      });
   }

   public void finishRefresh() {
      if (binding.b != null) {
         binding.b.endRefreshing();
      }
   }

   private void execReqServicePkgs() {
   }

   /**
    * 接口轮询
    */
   private void requestMarketData() {
      execReqServicePkgs();
      requestHeadPage();
      //请求指数列表
      viewModel.loadIndexList();
      //请求板块列表
      viewModel.loadBlockList(0,"mkt_us");
      if (MarketDataAuthorityControl.canUseSocketConnect(market, context)) {
         cancelTimeTask();
         if (timerDisposable == null) {
            timerDisposable = RxJavaUtils.intervalDelay(TimeoutConfig.getTimeout(context),
                    TimeoutConfig.getTimeout(context), new RxJavaUtils.IRxNext() {
                       @Override
                       public void doNext(long number) {
                          viewModel.loadIndexList();
                          viewModel.loadBlockList(0,"mkt_us");
                       }
                    });
         }
      }
   }

   private void requestHeadPage() {
      if (!isRefreshAllowed()) {
         return;
      }
      // Only one delayed re-request may be pending, because a success or a throttled call
      // schedules a new one.
      if (pendingRefresh != null) {
         handler.removeCallbacks(pendingRefresh);
      }
      // 4 秒内不重复请求
      if (System.currentTimeMillis() - lastRequestTime <= 4000) {
         // Posted so finishRefresh runs after the current call returns, for example after the
         // pull-to-refresh callback that triggered this request.
         handler.post(new Runnable() {
            @Override
            public void run() {
               finishRefresh();
            }
         });
         scheduleRefresh();
         return;
      }
      int resultCode = headPage != null ? headPage.m_result : 0;
      RequestMarketHeadPage request = new RequestMarketHeadPage(market);
      if (activity != null) {
         // Attaches the activity's session to the request before it is sent.
         activity.putSession(request);
      }
      BlockSortRequester.getInstance(context).requestMarketHeadPage(request, new ReqCallBack() {

         @Override
         public void success(Response response) {
            ResponseMarketHeadPage headPage = (ResponseMarketHeadPage) response;
            handleHeadPage(headPage);
         }

         @Override
         public void fail(Response response) {
            // Failures are ignored unless the fragment is resumed, and the result code is handed
            // to the activity's session-error handling only while the activity page is also
            // resumed.
            if (isResumed()) {
               binding.b.endRefreshing();
            
               if (activity != null && activity.isPageResumed()) {
                  activity.handleInValidSessionError(response.m_result);
                  return;
               }
            }
         }

         // The response is stored and the refresh ended even when not resumed, but
         // lastRequestTime, applying and rescheduling happen only when resumed, so a background
         // reply does not open the 4-second throttle window. The response is cached only when a
         // non-empty index list exists, with its m_index replaced by that list.
         private void handleHeadPage(ResponseMarketHeadPage resp) {
            binding.b.endRefreshing();
            headPage = resp;
            if (indexList != null && !indexList.isEmpty()) {
               resp.m_index = indexList;
               headPageRepo.cacheHeadPage(market, resp);
            }
         	
            if (!isResumed()) {
               return;
            }
            lastRequestTime = System.currentTimeMillis();
            applyHeadPage(resp);
            scheduleRefresh();

         }
      });
   }

   /**
    * Acts only when US data may not be shown: it pads the index list of cloneMe's result from 2 to
    * 3 entries with an empty StockInList, so the index holder always gets three slots. It works on
    * that result rather than on the argument. When data may be shown, index cards come from
    * LiveData and socket pushes instead.
    */
   private void applyHeadPage(ResponseMarketHeadPage headPage) {
      if (!MarketDataAuthorityControl.isCanShowUSMarketData()) {
         ResponseMarketHeadPage temp = ResponseMarketHeadPage.cloneMe(headPage);
         if (indexHelper != null) {
            // 占位
            if (temp.m_index.size() == 2) {
               StockInList etf = new StockInList();
               temp.m_index.add(etf);
            }
            indexHelper.bindIndexData(temp.m_index);
         }
      }
      LogUtil.e(TAG, "doing http....");
   }

   /**
    * Re-requests the head page only while the market is open. The delay is read in seconds from
    * preferences, with one key for wifi and another for every other network type; 0 disables it.
    * Example: refresh_wifi = 5 posts the request after 5000 ms. A successful request calls this
    * again, so it loops until the page is cancelled or the market closes.
    */
   public void scheduleRefresh() {
      if (!isRefreshAllowed() || !QuoteCommonUtils.isMarketOpen(headPage, market)) {
         return;
      }
      String type = JNetUtil.getNetType(activity);
      int refresh = 0;
      if ("wifi".equals(type)) {
         refresh = JPreferences.getInstance(activity).getInt("refresh_wifi", 0);
      } else {
         refresh = JPreferences.getInstance(activity).getInt("refresh_2g", 0);
      }
      if (refresh == 0) {
         return;
      }
      pendingRefresh = new Runnable() {
         @Override
         public void run() {
            requestHeadPage();
         }
      };
      handler.postDelayed(pendingRefresh, refresh * 1000);
   }

   public boolean isRefreshAllowed() {
      return true;
   }

   private void cancelPendingRefresh() {
      if (pendingRefresh != null) {
         handler.removeCallbacks(pendingRefresh);
      }
   }
   
   /**
    * Subscribes the three codes to the index snapshot channel, with a delay of 100, once the
    * connect callback fires, whatever isConnect reports.
    */
   private void connectSocket() {
      if (socketManager == null) {
         socketManager = StockSocketManager.getInstance(context);
      }
      StockSocketManager.getInstance(context).connect(new StockSocketManager.SocketConnectListener() {
         @Override
         public void onSocketConnectListener(boolean isConnect) {
            socketManager.requestItemChannelDelay(codes, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST, 100);
         }
      });
   }
   
   /**
    * Idempotent; safe to call repeatedly because the field is nulled after disposal.
    */
   public final void cancelTimeTask() {
      if (timerDisposable != null) {
         timerDisposable.dispose();
         timerDisposable = null;
      }
   }

   public final void cancelTimer() {
      if (refreshTimer != null) {
         refreshTimer.cancel();
         refreshTimer = null;
      }
   }
   
   // socket
   @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
   public void onReceiverPushData(StockInfoSocketReceiveEvent event) {
      if(paused || event.receiveType != 1000100) return;
      if (indexHelper == null) {
         return;
      }
      ItemReport report = event.itemReport;
      String code = report.getStockCode();
      if (!codes.contains(code)) {
         return;
      }
      ArrayList<StockInList> indexLists = indexHelper.getIndexList();
      if (TextUtils.isEmpty(code) || indexLists == null || indexLists.size() <= 2
              || report.m_nominal == 0) return;
      switch (code) {
         case "NDIA":
            float a0 = indexLists.get(0).m_zs;
            if (report.m_prevclose == 0) {
               report.m_prevclose = a0;
            }
            updateIndexQuote(indexLists, event, 0);
            break;
         case "NQQQ":
            float a1 = indexLists.get(1).m_zs;
            if (report.m_prevclose == 0) {
               report.m_prevclose = a1;
            }
            updateIndexQuote(indexLists, event, 1);
            break;
         case "NSPY":
            float a2 = indexLists.get(2).m_zs;
            if (report.m_prevclose == 0) {
               report.m_prevclose = a2;
            }
            updateIndexQuote(indexLists, event, 2);
            break;
      }
      indexHelper.bindIndexData(indexLists);
   }
   
   /**
    * Overwrites the entry's price with the pushed nominal value. The pushed change and change
    * ratio are used unless m_chg is 0, in which case both are recomputed by PriceMath from the
    * nominal price and the entry's m_zs.
    */
   public final void updateIndexQuote(
           ArrayList<StockInList> indexList, StockInfoSocketReceiveEvent event,
           int index) {
      ItemReport report = event.itemReport;
      StockInList item1 = indexList.get(index);
      item1.setM_price(report.m_nominal);
      float chgPercent = report.m_chgPer;
      float chgvalue = report.m_chg;
      if (report.m_chg == 0) {
         chgvalue = (float) PriceMath.calcChange(report.m_nominal, item1.m_zs);
         chgPercent = (float) PriceMath.calcChangePercent(report.m_nominal, item1.m_zs);
      }
      item1.setM_chg(chgvalue);
      item1.setM_chgRatio(chgPercent);
   }
   
   @Override
   public void onClick(View v) {
   }

   /**
    * Starts a new three-step rank chain; the first reply arrives through onReceiver. Resetting the
    * list discards any partly filled chain from a previous cycle.
    */
   public void requestBlockRank() {
      blockRankList = new ArrayList<>();
      RDSRequestUtils.getInstance().requestMarketBlockRank("N", "302004", 16, 0, 0, 10, AppHelper.getUUID());
   }

   private void initData() {
      headPageRepo = BlockSortRequester.getInstance(activity);
      // 获取缓存上面的 指数数据
      RxJavaUtils.doOnIOThread(() -> loadCachedHeadPage());
   }

   private void initListeners() {
      binding.o.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            // Ignores positions the pager has no fragment for, so currentPage always indexes
            // pageFragments.
            if (pageFragments == null || pageFragments.size() <= position) {
               return;
            }
            currentPage = position;
         }
      });
      // Both views open the same "more" screen with the same arguments.
      binding.e.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MarketUSMoreActivity.start(context, 0, market, true);
         }
      });
      binding.m.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MarketUSMoreActivity.start(context, 0, market, true);
         }
      });
      binding.a.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
         @Override
         public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
            // pull-down refresh works only with the header fully shown.
            if (verticalOffset >= 0) {
               binding.b.setPullDownRefreshEnable(true);
            } else {
               binding.b.setPullDownRefreshEnable(false);
            }
         }
      });
   }
   
   
   /**
    * 初始化ViewPage
    */
   private void initViewPage() {
      tabFragment0 = MarketUSPublicFragment.newInstance(market,0,isMaxSize);
      tabFragment1 = MarketUSPublicFragment.newInstance(market,1,isMaxSize);
      tabFragment2 = MarketUSPublicFragment.newInstance(market,2,isMaxSize);
      tabFragment3 = MarketUSPublicFragment.newInstance(market,3,isMaxSize);
      tabFragment4 = MarketUSPublicFragment.newInstance(market,4,isMaxSize);
      tabFragment5 = MarketUSPublicFragment.newInstance(market,5,isMaxSize);
      
      pageTitles = MarketTitles.getTabTitles(market, context);
      
      pageFragments.add(tabFragment0);
      pageFragments.add(tabFragment1);
      pageFragments.add(tabFragment2);
      pageFragments.add(tabFragment3);
      pageFragments.add(tabFragment4);
      pageFragments.add(tabFragment5);
      
      // A limit of 6 keeps all six tab pages alive instead of recreating them on swipe.
      binding.o.setOffscreenPageLimit(6);
      binding.o.setCurrentItem(0);
      pagerAdapter = new MarketViewPagerBaseFragmentAdapter(getChildFragmentManager(), pageFragments, pageTitles);
      binding.o.setAdapter(pagerAdapter);
      binding.d.setViewPager(binding.o);
      binding.d.setSnapOnTabClick(true);
      // Marks the first tab as selected, matching setCurrentItem(0) above.
      binding.d.onPageSelected(0);
   }
   
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onReceiver(StockSocketByteEvent socketByteEvent) {
      String result = BaseRDSConfig.parseRDSToJson(socketByteEvent.receive);
      if (TextUtils.isEmpty(result)) {
         return;
      }
      // The paused check comes after parsing, so replies received while invisible are decoded but
      // discarded, which can leave a chain unfinished until the next requestBlockRank resets it.
      if (paused) {
         return;
      }
      try {
         JSONObject jsonObject = new JSONObject(result);
         String pkgType = jsonObject.optString("pkgtype");
         if (pkgType.equals(RDSPkgTypeMethods.RDS_METHOD_MARKETBLOCKRANK)) {
            ResponseMarketBlockRankInfo rankInfo = new Gson().
                    fromJson(result, ResponseMarketBlockRankInfo.class);
            if (rankInfo == null || rankInfo.getStext() == null || rankInfo.getStext().getData() == null || rankInfo.getStext().getData().getList() == null) {
               return;
            }
            List<ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean> list = rankInfo.getStext().getData().getList();
            if (list.size() < 1) {
               return;
            }
            ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean bean = list.get(0);
            StockInList etf = new StockInList();
            etf.m_name = bean.getName();
            etf.m_code = bean.getCode();
            etf.m_price = JNumber.getFloat(bean.getXj());
            etf.m_chg = JNumber.getFloat(bean.getZd());
            etf.m_chgRatio = JNumber.getFloat(bean.getZdf());
            blockRankList.add(etf);
            // 依次请求三个排行，收齐后一起显示
            if (blockRankList.size() == 1) {
               RDSRequestUtils.getInstance().requestMarketBlockRank("N",
                       "303001", 16, 0, 0, 10, AppHelper.getUUID());
               return;
            }

            if (blockRankList.size() == 2) {
               RDSRequestUtils.getInstance().requestMarketBlockRank("N", "304005",
                       16, 0, 0, 10, AppHelper.getUUID());
               return;
            }
            if (blockRankList.size() == 3) {
               ArrayList<StockInList> dataList = new ArrayList<>();
               // Binds a copy because the accumulator is cleared right after.
               dataList.addAll(blockRankList);
               rankHelper.bindEtfList(dataList);
               blockRankList.clear();
            }
         }
      } catch (Exception e) {
         LogUtil.i("RankStockSocketByteEvent", e.getMessage());
      }
   }

   @Override
   public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
      requestMarketData();
      if (indexHelper != null) {
         indexHelper.checkUsMarketAuthority();
      }
      refreshTabData();
   }

   public final void refreshTabData() {
      binding.p.refreshData(true);
      if (headerPresenter != null) {
         headerPresenter.refresh();
      }
   }


   @Override
   public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
      // Returning false disables load-more on this layout.
      return false;
   }

   private void initIndexView(View view) {
      indexHelper = new MarketIndexHolder(activity, market);
      indexHelper.bindViews(view);
      indexHelper.updateAuthorityVisibility(market);
   }

   /**
    * Inflates the rank card stub once and creates rankHelper, which the third block-rank reply
    * needs.
    */
   public final void initStubView() {
      ViewStub viewStub = binding.j.getViewStub();
      if (stubView == null && viewStub != null) {
         stubView = viewStub.inflate();
         rankHelper = new EtfIndexCardHolder(activity, market);
         rankHelper.initViews(stubView);
      }
   }

   private void initIndustryView(View view) {
      industryHolder = new MarketIndustryViewHolder(context, view, market);
   }
   
   public final void initHeaderViews(View view) {
      headerPresenter = new HeaderPresenter(activity, market);
      headerPresenter.bindView(view);
      sectorHelper = new HotPlateUsHolder(activity, binding.h);
   }


   @Override
   public void onFirstUserVisible() {
      initStubView();
      nightMode = AppConfig.isNightSkin;
      paused = false;
      market = getArguments().getString("market");
      isMaxSize = getArguments().getBoolean("isMaxSize",false);
      initViewPage();
      initCodes();
      mUserContext = JYB_User.getInstance(context);
      initData();
      refreshTabData();
      initListeners();
      activateTab();
      changeSkin();
   }
   
   /**
    * Runs on first visibility and on each later visibility, restarting HTTP polling, timed rank
    * and sector reloads and the socket subscription.
    */
   public final void activateTab() {
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
      LogUtils.d("显示美股fragment");
      paused = false;
      requestMarketData();
      startTimedRequests();
      connectSocket();
      if (indexHelper != null) {
         indexHelper.updateAuthorityVisibility(market);
         indexHelper.checkUsMarketAuthority();
      }
      refreshSector();
      binding.p.refreshData(true);
   }

   public final void refreshSector() {
      if (sectorHelper != null) {
         sectorHelper.loadData();
      }
   }

   /**
    * With US data permission, block ranks and sectors are reloaded on a Timer, first after 200 ms
    * and then every TimeoutConfig period. The Timer posts these to the main thread. Without
    * permission, the block rank is requested once.
    */
   public final void startTimedRequests() {
	   if(MarketDataAuthorityControl.isCanShowUSMarketData()) {
		   // Cancelling first leaves refreshTimer null at the check, so repeated activations
		   // replace the timer instead of stacking several.
		   cancelTimer();
		   if (refreshTimer == null) {
		      refreshTimer = new Timer();
		      refreshTimer.schedule(new TimerTask() {
		         @Override
		         public void run() {
		            handler.post(() -> {
		               requestBlockRank();
		               refreshSector();
		            });
		         }
		      }, 200, TimeoutConfig.getTimeout(context));
		   }
	   }else {
		   requestBlockRank();
	   }
   }
   


   /**
    * Returns early before the view exists. Backgrounds and tab colours follow
    * BaseConfig.IS_NIGHT_SKIN, while the "more" icon and the rank card follow
    * AppConfig.isNightSkin; the two flags are read independently.
    */
   private void changeSkin() {
      if (binding == null) {
         return;
      }
      binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
      if (indexHelper != null) {
         indexHelper.refresh();
      }
      if (AppConfig.isNightSkin) {
         binding.e.setImageResource(R.drawable.market_more_bt_night);
      } else {
         binding.e.setImageResource(R.drawable.market_more_bt_day);
      }
      binding.p.changeSkin();
      if (headerPresenter != null) {
         headerPresenter.applySkin();
      }
      if (rankHelper != null) {
         rankHelper.applySkin(AppConfig.isNightSkin);
      }
      if (BaseConfig.IS_NIGHT_SKIN) {
         binding.k.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
         binding.l.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));

         binding.i.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
         binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));

         binding.d.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
         binding.d.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
         binding.d.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));

         binding.e.setImageResource(R.drawable.market_more_bt_night);
         binding.n.setTextColor(ContextCompat
                 .getColor(context, R.color.jyb_base_color_ccc));

         binding.m.setBackgroundColor(ContextCompat
                 .getColor(context, R.color.color_night_bg));

      } else {
         binding.m.setBackgroundColor(ContextCompat
                 .getColor(context, R.color.jyb_base_white));

         binding.n.setTextColor(ContextCompat
                 .getColor(context, R.color.jyb_base_color_333));
         binding.e.setImageResource(R.drawable.market_more_bt_day);
         binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
         binding.i.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));

         binding.k.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
         binding.l.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));

         binding.d.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
         binding.d.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
         binding.d.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));

      }
   }

   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onPricePayConfigEvent(PricePayConfigEvent evnet) {
      if (indexHelper != null) {
         indexHelper.checkUsMarketAuthority();
      }
   }
   
   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onChangeSkinEvent(ChangeSkinEvent evnet) {
      changeSkin();
      if (sectorHelper != null) {
         sectorHelper.refreshNightSkin();
      }
      if (industryHolder != null) {
    	  industryHolder.changeSkin();
      }
      if (tabFragment0 != null) {
    	  tabFragment0.refreshAll();
    	  tabFragment1.refreshAll();
    	  tabFragment2.refreshAll();
    	  tabFragment3.refreshAll();
    	  tabFragment4.refreshAll();
    	  tabFragment5.refreshAll();
      }
   }

   @Override
   public void onUserVisible() {
      activateTab();
   }

   @Override
   public void onUserInVisible() {
      super.onUserInVisible();
      cancelTimer();
      subscribeCodes();
      paused = true;
      cancelTimeTask();
      subscribeCodes();
      cancelPendingRefresh();
   }

   /**
    * Sends an unregister request for the three codes on the index snapshot channel, creating the
    * manager reference if connectSocket never ran.
    */
   private void subscribeCodes() {
      if (socketManager == null) {
         socketManager = StockSocketManager.getInstance(context);
      }
      socketManager.requestItemChannel(codes, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
   }
   
   @Override
   public void onStop() {
      super.onStop();
      cancelTimeTask();
      cancelTimer();
   }

   @Override
   public void onDestroy() {
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
   }

   /**
    * Runs on an I/O thread and reads headPage without locking; HeadPageRunnable checks again on
    * the handler thread, so a network response stored in between takes precedence over the cache.
    */
   private void loadCachedHeadPage() {
      if (headPage == null) {
         ResponseMarketHeadPage data = headPageRepo.getCachedHeadPage(market);
         if (data != null) {
            handler.post(new HeadPageRunnable(this, data));
         }
      }
   }

   /**
    * Static nested class holding an explicit fragment reference; it applies the cached head page
    * only if no page has been stored by the time it runs.
    */
   static class HeadPageRunnable implements Runnable {
      private final MarketListUSFragment1 fragment;
      private final ResponseMarketHeadPage page;


      HeadPageRunnable(MarketListUSFragment1 fragment, ResponseMarketHeadPage page) {
         this.fragment = fragment;
         this.page = page;
      }

      @Override
      public void run() {
         if (fragment.headPage != null) {
            return;
         }
         fragment.headPage = page;
         fragment.applyHeadPage(fragment.headPage);
      }
   }

}
