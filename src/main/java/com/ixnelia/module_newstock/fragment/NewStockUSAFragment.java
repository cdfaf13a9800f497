/*
 * Shows US new-stock IPO data in a pull-to-refresh expandable list, with an optional advertisement
 * banner above it. When the fragment first becomes visible, it builds the blank/error view and the
 * list views, wires the listeners, optionally loads adverts, and starts one data load. Each load
 * sends two requests: the new-stock home data and a five-item application listing. Their callbacks
 * post message 1 to messageHandler. The handler merges the latest stored responses into a fresh
 * model, converts it to list groups with buildHomeInfoList and rebinds the adapter. Child clicks
 * use the same stockGroups list to open a stock detail page or a trading-ring page.
 */
package com.ixnelia.module_newstock.fragment;

import com.ixnelia.module_newstock.activity.NewStockDetailUSAActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.banner.Banner;
import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.newstock.model.NewStockUSAHomeInfo;
import com.velverio.market.service.home.HomeService;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshExpandableListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockCommonActivity;
import com.ixnelia.module_newstock.response.ResponseNewStockUSA;
import com.ixnelia.module_newstock.response.ResponseUSApplicationListingList;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.NewStockApi;
import unnamed.NewStockUsaExpandableAdapter;
import unnamed.NewStockViewUtils;
import unnamed.TradeSupport;

/**
 * 美股新股
 */
public class NewStockUSAFragment extends BaseLazyLoadFragment implements View.OnClickListener{

    private PullToRefreshExpandableListView pullToRefreshListView;
    private ExpandableListView                   expandableListView;
    /**
     * Replaced by a new instance on every bindGroups call rather than updated in place.
     */
    private NewStockUsaExpandableAdapter adapter;
    /**
     * Passed to loadData on first visibility and on every pull-to-refresh; no shown code changes
     * it from 0.
     */
    private int                                             pageIndex         = 0;
    /**
     * Holds the groups most recently passed to bindGroups. onChildClick indexes it by group and
     * child position, so it must stay the same list the adapter was built from.
     */
    private ArrayList<NewStockUSAHomeInfo> stockGroups       = new ArrayList<NewStockUSAHomeInfo>();
    /**
     * Market key sent with the home-data request and handed to the adapter.
     */
    private static String                                   MARKET_US         = "mkt_us";

    /** 空白页显示 */
    private View                                            blankView;
    /**
     * initBlankView starts these three views hidden. showNetworkError shows the fail image and
     * text, and hideBlankViews hides all three again once data arrives.
     */
    private ImageView                                       blankImage;
    private ImageView                                       failImage;
    private TextView                                        contentText;
    private LayoutInflater                                  inflater;

    /** 是否夜间模式 */
    private boolean                                         nightMode;
    private final int                                       initialPage       = 1;                                                 // 初始化页
    /**
     * Cleared after the first loadData in onFirstUserVisible, so later visibility callbacks do not
     * reload; refreshes go through the pull listener instead.
     */
    private boolean firstLoad           = true;                                              // 是否首次加载

    /** 广告位布局 */
    private View subscribeLayout;

    /**
     * Filled by NewStockViewUtils.setupBanner when the advert response has entries; its background
     * follows the night-mode flag in initView.
     */
    private Banner banner;

    /** 两个请求是否完成 */
    private boolean                                         secondaryDone = false,primaryDone = false;
    /** 处理UI更新消息 */
    private Handler                                         messageHandler    = new Handler() {
                                                                                  // Runs on the thread whose Looper the Handler bound
                                                                                  // to at construction. Message 1 rebuilds the list
                                                                                  // from stored responses, and any other code, such as
                                                                                  // the 0 sent from onClick, calls onDataUpdate with
                                                                                  // the current share strings.
                                                                                  @Override
                                                                                  public void handleMessage(Message msg) {
                                                                                      super.handleMessage(msg);
                                                                                      switch (msg.what) {
                                                                                          default:
                                                                                              onDataUpdate(shareContent, shareTitle);
                                                                                              break;
                                                                                          // Both flags are set only by the home-data
                                                                                          // callbacks. A message 1 posted by the
                                                                                          // application-listing callback before those finish
                                                                                          // is dropped, and one posted after them rebinds with
                                                                                          // the newer applicationListing.
                                                                                          case 1:
                                                                                              if (primaryDone && secondaryDone) {
                                                                                                  // Builds a new container instead of reusing a
                                                                                                  // response, so the applying group and the
                                                                                                  // listed/listing groups can come from different
                                                                                                  // responses.
                                                                                                  ResponseNewStockUSA allNewStockDatas = new ResponseNewStockUSA();
                                                                                                  allNewStockDatas.setData(new ResponseNewStockUSA.DataBean());
                                                                                                  // Applying stocks come from cachedUsaData, the last
                                                                                                  // response that carried a non-null applystocks list.
                                                                                                  // If none has yet, the group stays null and
                                                                                                  // buildHomeInfoList leaves it out.
                                                                                                  if (cachedUsaData != null && cachedUsaData.getData() != null && cachedUsaData.getData().getApplystocks() != null) // 申购数据
                                                                                                      allNewStockDatas.getData().setApplystocks(cachedUsaData.getData().getApplystocks());
                                                                                                  // When no response with listed or listing data has
                                                                                                  // been stored, both lists stay null here and
                                                                                                  // buildHomeInfoList skips those two groups.
                                                                                                  // Otherwise null lists become empty lists.
                                                                                                  if (newStockUsaData != null && newStockUsaData.getData() != null) {
                                                                                                      if (newStockUsaData.getData().getListedstocks() != null) // 已上市数据
                                                                                                          allNewStockDatas.getData().setListedstocks(newStockUsaData.getData().getListedstocks());
                                                                                                      else
                                                                                                          allNewStockDatas.getData().setListedstocks(new ArrayList<ResponseNewStockUSA.DataBean.ListedStockBean>());
                                                                                                      if (newStockUsaData.getData().getListingstocks() != null) // 新上市数据
                                                                                                          allNewStockDatas.getData().setListingstocks(newStockUsaData.getData().getListingstocks());
                                                                                                      else
                                                                                                          allNewStockDatas.getData().setListingstocks(new ArrayList<ResponseNewStockUSA.DataBean.ListingStockBean>());
                                                                                                  }
                                                                                                  // 复制回正常的数据模型
                                                                                                  stockGroups = buildHomeInfoList(allNewStockDatas.getData());
                                                                                                  // Rebinding recreates the adapter with the current
                                                                                                  // applicationListing and re-expands every group.
                                                                                                  bindGroups(stockGroups);
                                                                                              }
                                                                                              break;
                                                                                      }

                                                                                  }
                                                                              };
    /**
     * Share container found in initView; only its background colour is set in this class.
     */
    private RelativeLayout shareLayout;
    /**
     * Only touched in onDestroy, where the reference is dropped.
     */
    private Bitmap cachedBitmap;
    /**
     * The three share strings are filled together in onClick before the delayed handler message
     * reads shareContent and shareTitle.
     */
    private String shareContent;
    private String shareTitle;
    private String shareSubject;

    /**
     * Last response whose listed or listing list was non-null; the source of the listed and
     * listing groups in the merge.
     */
    private ResponseNewStockUSA newStockUsaData;
    /**
     * Last response whose applystocks list was non-null; it may be older than newStockUsaData when
     * a later response lacks applying stocks.
     */
    private ResponseNewStockUSA cachedUsaData;
    /**
     * First advert of the last non-empty advert response.
     */
    private ResponseAdlist.DataBean adBean;
    /**
     * Given to the adapter on each bind, and indexed by child position when a child of the flag-5
     * group is clicked.
     */
    private ResponseUSApplicationListingList applicationListing; // 带申请ID的申购数据


    /**
     * Must run before initView, because initView installs blankView as the list's empty view;
     * onFirstUserVisible keeps that order.
     */
    private void initBlankView() {
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the pull-to-refresh list attaches it through
        // setEmptyView.
        blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        contentText = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        // The fail image is chosen from the global night-skin flag, not from the nightMode field
        // used for backgrounds.
        if (BaseConfig.IS_NIGHT_SKIN) {
            failImage.setImageResource(R.drawable.base_error_no_signal_dark);
        } else {
            failImage.setImageResource(R.drawable.base_error_no_signal_light);
        }
        // Applies skin colours after visibility and image are set, so the skin helper sees the
        // final images.
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, contentText);
    }

    /**
     * Called when a home-data response brings listed or listing stocks, so an earlier network
     * error view disappears.
     */
    private void hideBlankViews() {
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * 请求新股数据及申购列表
     */
    private void loadData(int page) {
        // 双请求合并处理
        primaryDone = false;
        // Both flags are reset before either request starts, so a message 1 from this round does
        // nothing until the home-data callback marks them done.
        secondaryDone = false;
        // Home-data request with cache support; onFinish receives an isCache flag that this code
        // ignores, treating cached and live data alike.
        NewStockApi.getInstance().getNewStocksHomeUs(AccountUtils.getRequestSmart(context), MARKET_US, page, new BaseCacheCallBack<ResponseNewStockUSA>() {
            // Stores the response in one or both slots by which lists are present. It posts a
            // rebuild only when listed or listing data exists, and always ends the refresh spinner
            // and loading dialog.
            @Override
            public void onFinish(ResponseNewStockUSA responseNewStockUSA, boolean isCache) {
                primaryDone = true;
                secondaryDone = true;
                if (responseNewStockUSA != null && responseNewStockUSA.getData() != null) {
                    // A response with applystocks but no listed/listing lists updates only the
                    // applying group; the rebuild then waits for the application-listing
                    // callback's message.
                    if (responseNewStockUSA.getData().getApplystocks() != null)
                        cachedUsaData = responseNewStockUSA;
                    if (responseNewStockUSA.getData().getListedstocks() != null || responseNewStockUSA.getData().getListingstocks() != null) {
                        newStockUsaData = responseNewStockUSA;
                        hideBlankViews();
                        messageHandler.sendEmptyMessage(1);
                    }
                }
                // Runs whether or not data was usable, so the pull-to-refresh header never stays
                // spinning after this callback.
                pullToRefreshListView.onRefreshComplete();
                // 加载框关闭
                closeLoadingDialog();
            }

            // Marks both requests done and shows the error view, then still posts message 1 so any
            // previously stored responses are rebound.
            @Override
            public void onFailure(String msg) {
                primaryDone = true;
                secondaryDone = true;
                showNetworkError();
                // 数据更新
                messageHandler.sendEmptyMessage(1);
                // 控件下拉刷新旋转框返回
                pullToRefreshListView.onRefreshComplete();
                // 加载框关闭
                closeLoadingDialog();
            }
        });
        // Requests page 1 with 5 items of the application listing. Success replaces
        // applicationListing, and failure keeps the previous value; both paths post message 1.
        NewStockApi.getInstance().getUsApplicationListing(JybApiUtils.getRequestSmart(), 1, 5, new BaseCallBack<ResponseUSApplicationListingList>() {
            @Override
            public void onSuccess(ResponseUSApplicationListingList responseUSApplicationListingList) {
                applicationListing = responseUSApplicationListingList;
                messageHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(int i, String message, String type) {
                // 失败使用老数据
                messageHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * The message text comes from the application-wide language helper using the application base
     * context.
     */
    private void showNetworkError() {
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
    }

    /**
     * 初始化组件
     *
     * @param mContentView
     */
    private void initView(View mContentView) {
        // Assumes the watermark drawable is a BitmapDrawable; any other drawable type would make
        // this cast throw.
        Drawable drawable = getResources().getDrawable(R.drawable.ixnelia_watermark_icon);
        watermarkBitmap = ((BitmapDrawable)drawable).getBitmap();
        pullToRefreshListView = (PullToRefreshExpandableListView) mContentView.findViewById(R.id.newstock_a_listview);
        expandableListView = pullToRefreshListView.getRefreshableView();
        expandableListView.setEnabled(true);
        expandableListView.setFocusable(true);
        expandableListView.setGroupIndicator(null);
        // Only pull-down from the top is enabled, so there is no load-more; refresh always reloads
        // pageIndex.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        shareLayout = (RelativeLayout) mContentView.findViewById(R.id.a_stock_fragment_share);
        QuoteCommonUtils.showExpandableRefresh(pullToRefreshListView);
        // 默认显示空白页
        pullToRefreshListView.setEmptyView(blankView);

        // 订阅模块
        subscribeLayout = mContentView.findViewById(R.id.rl_subscribe);
        // 广告栏
        banner = (Banner) mContentView.findViewById(R.id.banner);

        // 设置背景色
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(pullToRefreshListView, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(banner, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(shareLayout, nightMode);
    }

    /**
     * Converts one merged data bean into list groups in a fixed order: applying (flag 0), issued
     * (flag 3), listed (flag 4), then an always-present entry group (flag 5) with no stock list.
     * Each stock node copies the group's flag into flag2. For example, 2 applying stocks, an empty
     * listing list and 3 listed stocks give three groups: flag 0 with 2 nodes, flag 4 with 3
     * nodes, then flag 5.
     */
    public ArrayList buildHomeInfoList(ResponseNewStockUSA.DataBean dataBean) {
        // 按可申购、已发行、已上市的顺序。
        List<ResponseNewStockUSA.DataBean.ApplystocksBean> applystocks = dataBean.getApplystocks();
        List<ResponseNewStockUSA.DataBean.ListingStockBean> listingstocks = dataBean.getListingstocks();
        List<ResponseNewStockUSA.DataBean.ListedStockBean> listedstocks = dataBean.getListedstocks();

        NewStockUSAHomeInfo.DataBean newStockGroup = new NewStockUSAHomeInfo.DataBean();
        ArrayList<NewStockUSAHomeInfo> allDataList = new ArrayList<NewStockUSAHomeInfo>();
        // Null and empty lists are treated the same: the group is omitted, not shown empty.
        if (applystocks != null && applystocks.size() > 0) { // 可申购
            List<NewStockUSAHomeInfo.DataBean> stocksList = new ArrayList<NewStockUSAHomeInfo.DataBean>();
            NewStockUSAHomeInfo item = new NewStockUSAHomeInfo();
            item.setFlag(0);
            for (int i = 0; i < applystocks.size(); i++) {
                NewStockUSAHomeInfo.DataBean node = new NewStockUSAHomeInfo.DataBean();
                node.setCode(applystocks.get(i).getCode());
                node.setName(applystocks.get(i).getName());
                node.setListdate(applystocks.get(i).getListeddate());
                // The applying node takes the last price as its price and keeps days left and
                // cumulative change, fields the other two groups do not set.
                node.setPrices(applystocks.get(i).getLastprice());
                node.setLeftdays(applystocks.get(i).getLeftdays());
                node.setIssueNum(applystocks.get(i).getIssuenumber());
                node.setIssueprice(applystocks.get(i).getIssueprice());
                node.setCumulativechg(applystocks.get(i).getCumulativechg());
                node.setFlag2(0);
                stocksList.add(node);
            }
            item.setStocksList(stocksList);
            allDataList.add(item);
        }
        if (listingstocks != null && listingstocks.size() > 0) { // 已发行
            List<NewStockUSAHomeInfo.DataBean> stocksList = new ArrayList<NewStockUSAHomeInfo.DataBean>();
            NewStockUSAHomeInfo item = new NewStockUSAHomeInfo();
            item.setFlag(3);
            for (int i = 0; i < listingstocks.size(); i++) {
                NewStockUSAHomeInfo.DataBean node = new NewStockUSAHomeInfo.DataBean();
                node.setCode(listingstocks.get(i).getCode());
                node.setName(listingstocks.get(i).getName());
                node.setIssueprice(listingstocks.get(i).getIssueprice());
                node.setListdate(listingstocks.get(i).getListdate());
                node.setIssueNum(listingstocks.get(i).getIssueNum());
                node.setFlag2(3);
                stocksList.add(node);
            }
            item.setStocksList(stocksList);
            allDataList.add(item);
        }
        // Listed nodes carry only code, name, issue price and list date; flag2 4 later marks the
        // detail intent as listed.
        if (listedstocks != null && listedstocks.size() > 0) { // 已上市
            List<NewStockUSAHomeInfo.DataBean> stocksList = new ArrayList<NewStockUSAHomeInfo.DataBean>();
            NewStockUSAHomeInfo item = new NewStockUSAHomeInfo();
            item.setFlag(4);
            for (int i = 0; i < listedstocks.size(); i++) {
                NewStockUSAHomeInfo.DataBean node = new NewStockUSAHomeInfo.DataBean();
                node.setCode(listedstocks.get(i).getCode());
                node.setName(listedstocks.get(i).getName());
                node.setIssueprice(listedstocks.get(i).getIssuePrice());
                node.setListdate(listedstocks.get(i).getListDate());
                node.setFlag2(4);
                stocksList.add(node);
            }
            item.setStocksList(stocksList);
            allDataList.add(item);
        }

        // 末尾加入入口分组
        NewStockUSAHomeInfo item = new NewStockUSAHomeInfo();
        // Added unconditionally, so the result always has at least one group. onChildClick
        // recognises this group by flag 5, not by position.
        item.setFlag(5);
        allDataList.add(item);

        return allDataList;
    }

    /** 请求是否有广告位 */
    public final void loadAdvertisements() {

        // 请求新股广告位
        HomeService.getInstance().queryAdvertisementListWithCache(context, AccountUtils.getRequestSmart(context), 20, "", JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {
            // Clears the stored new-stock advert URLs. The subscribe area is hidden only if no
            // earlier response ever had adverts.
            @Override
            public void onFailure(String msg) {
                MarketTabConfig.newStockUrl = "";
                MarketTabConfig.newStockResourceUrl = "";
                if (!hasAd)
                    subscribeLayout.setVisibility(View.GONE);
            }

            // For a non-empty list, it shows the subscribe area, caches adverts by stock code,
            // records the new-stock advert URLs and sets up the banner. An empty list hides the
            // area even if hasAd is already true.
            @Override
            public void onFinish(ResponseAdlist data, boolean isCache) {
                if (null != data) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        hasAd = true;
                        subscribeLayout.setVisibility(View.VISIBLE);
                        // Only the first advert is kept in adBean; the banner receives the whole
                        // list.
                        adBean = data.getData().get(0);
                    } else {
                        subscribeLayout.setVisibility(View.GONE);
                    }

                    // 初始化轮播的数据
                    NewStockViewUtils.cachedList = data.getData();
                    // 缓存
                    if (NewStockViewUtils.cachedList != null && !NewStockViewUtils.cachedList.isEmpty()) {
                        // Each advert is checked independently, so one bean can both be cached by
                        // code and supply the new-stock URLs.
                        for (int i = 0; i < NewStockViewUtils.cachedList.size(); i++) {
                            ResponseAdlist.DataBean bean = (ResponseAdlist.DataBean) NewStockViewUtils.cachedList.get(i);
                            // 标题中携带股票代码参数，按代码缓存
                            String title = bean.getTitle();
                            if (!TextUtils.isEmpty(title) && title.contains("newstockRediret#")) {
                                int index = title.indexOf("newstockRediret#");
                                // Skips the 16 characters of the marker and takes the rest of the
                                // title. For example, "promo newstockRediret# 00123 " yields
                                // "00123" after trim. Later adverts with the same code replace
                                // earlier ones in the cache.
                                String code = title.substring(index + 16);
                                NewStockViewUtils.cache.put(code.trim(), bean);
                            }
                            // 取新股广告的地址保存到配置
                            if (TextUtils.equals(bean.getResourcetype(), "newstock")) {
                                // When several adverts have this resource type, the last one in
                                // list order wins. If none has it, the URLs keep their previous
                                // values.
                                MarketTabConfig.newStockUrl = bean.getUrl();
                                MarketTabConfig.newStockResourceUrl = bean.getResourceurl();
                            }
                        }

                        // 设置轮播广告业
                        NewStockViewUtils.setupBanner(context, subscribeLayout, banner, NewStockViewUtils.cachedList, true);
                    } else {
                        // An empty or null advert list clears the URLs.
                        MarketTabConfig.newStockUrl = "";
                        MarketTabConfig.newStockResourceUrl = "";
                    }

                } else {
                    if (!hasAd)
                        subscribeLayout.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Set to true by the first non-empty advert response and never reset in the shown code; it
     * only guards hiding the area on failure or null data.
     */
    private boolean hasAd = false;

    /**
     * Only sets the layout; views are looked up later in onFirstUserVisible, once the fragment is
     * first shown.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_stock_usa_fragment);
    }

    /**
     * Runs the whole setup, whose order matters: the blank view must exist before initView uses
     * it, and views must exist before listeners and loads touch them.
     */
    @Override
    public void onFirstUserVisible() {
        // 是否是夜间模式
        nightMode = MarketTabConfig.isNightSkin;
        initBlankView();
        initView(mContentView);
        setListeners();
        // When the version config disables subscriptions, no advert request is made and the area
        // is hidden. The pull-refresh listener still calls loadAdvertisements.
        if (VersionBConfig.isNeedNewStockSubscribe())
            loadAdvertisements();
        else
            subscribeLayout.setVisibility(View.GONE);
        if (firstLoad) {
            loadData(pageIndex);
            firstLoad = false;
        }
    }


    /**
     * 绑定集合
     *
     * @param groups
     */
    public void bindGroups(ArrayList<NewStockUSAHomeInfo> groups) {
        // A null list leaves the current adapter in place.
        if (null != groups) {
            this.adapter = new NewStockUsaExpandableAdapter(context, groups, MARKET_US, applicationListing);
            expandableListView.setAdapter(adapter);
            // 全部展开控件
            int groupCount = adapter.getGroupCount();
            // Every group is expanded after binding; together with the group-click listener
            // returning true, groups stay open.
            for (int i = 0; i < groupCount; i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    public void setListeners() {
        // A refresh reloads adverts without the version-config check used on first show, then
        // reloads data.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                loadAdvertisements();
                loadData(pageIndex);
            }
        });

        // 取消分组的点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes group clicks, so users cannot collapse the groups.
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        // 点击
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Returns false only for a group with no stock list that is not the flag-5 entry
            // group. Every other click is consumed, including clicks by logged-out users, which
            // start login instead.
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int group, int child, long l) {
                if (stockGroups.get(group).getStocksList() != null || stockGroups.get(group).getFlag() == 5) {
                    if (AccountUtils.isLogin(context)) {

                        if (stockGroups.get(group).getFlag() == 5) {

                            // The child position is used directly as an index into
                            // applicationListing's list. The trading-ring page opens only when the
                            // helper reports it is needed and that index is in range; otherwise
                            // the click is consumed with no navigation.
                            if (TradeSupport.isTradeRingNeeded(context) && applicationListing != null && applicationListing.data != null && applicationListing.data.list != null
                                    && child < applicationListing.data.list.size()) {
                                String url = ServerManager.getInstance().getFinalCouldH5Server();
                                if (!url.endsWith("/"))
                                    url += "/";
                                BaseRouteService.NewStockTradeRingActivityIntentMeForUSApplication(context, url + "TradingRing/", applicationListing.data.list.get(child).ApplicationId, 1);
                            }

                        } else {

                            // Safe to index here because the outer check guarantees this
                            // non-flag-5 group has a stock list.
                            final NewStockUSAHomeInfo.DataBean node = stockGroups.get(group).getStocksList().get(child);
                            int flag2 = node.getFlag2();
                            StockUtil.getStockCode(node.getCode());
                            node.getName();

                            // The detail page receives the raw node code and name.
                            Intent intent = new Intent(context, NewStockDetailUSAActivity.class);
                            intent.putExtra("code", node.getCode());
                            intent.putExtra("name", node.getName());

                            // 从已上市跳转过去的
                            if (flag2 == 4)
                                intent.putExtra("isListed", true);

                            startActivity(intent);
                        }

                    } else {
                        // Login is started with NewStockCommonActivity as its target, an empty
                        // intent and request value 4.
                        LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                    }
                } else {
                    return false;
                }

                return true;
            }
        });
    }


    /**
     * Target of handler messages other than 1; it has an empty body, so the share data set in
     * onClick goes no further in the shown code.
     */
    public void onDataUpdate(String shareContent, String shareTitle) {
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        // Only the title-right button id is handled; the shown code never registers this fragment
        // as a click listener.
        if (i == R.id.ib_title_right) {
            shareTitle = context.getString(R.string.app_name) + "-" + context.getString(R.string.newstock_title_name);
            shareContent = context.getString(R.string.you_guan_dian_de_cjsq);
            shareSubject = context.getString(R.string.app_name) + "-" + context.getString(R.string.a_stock_newstock_apply);

            // The share strings are set before this delayed message, so the handler reads the new
            // values.
            messageHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Decoded from the watermark drawable in initView; only released in onDestroy.
     */
    private Bitmap watermarkBitmap;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bitmap references without calling recycle, leaving the bitmaps to normal
        // garbage collection.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap = null;
        }
        if ((watermarkBitmap != null) && !watermarkBitmap.isRecycled()) {
            watermarkBitmap = null;
        }
    }
}
