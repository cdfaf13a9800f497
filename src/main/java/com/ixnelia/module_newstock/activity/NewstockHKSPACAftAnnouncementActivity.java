/*
 * Shows a full-screen list of SPAC stocks for the stage chosen by the jumpCode extra, with a fixed
 * name column, a scrollable header row of column titles, and rows whose extra columns scroll
 * sideways in step with the header. For stages 101 to 103 the list comes once from NewStockApi,
 * and tapping a header title sorts it in memory. For stage 100 the first HTTP reply is cached by
 * stock code, and after that rank requests go out through RDSRequestUtils. Their replies arrive as
 * StockSocketByteEvent, are parsed in onReceiver and handed to ActivityHandler under the current
 * refreshState code, which decides whether rows are patched, replaced or appended. Each handled
 * reply also re-arms a five-second polling tick. initView must run before initData, because
 * loadData reads the adapter that initList creates.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.RequestTipUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.view.hscrollview.adapter.NewSotckHKSPACLookMoreStockListTopTitListAdapter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewSotckHKSPACLookMoreStockListAdapter;
import com.ixnelia.module_newstock.adapter.layoutmanage.XLinearLayoutManager;
import com.ixnelia.module_newstock.databinding.NewstockHkspacLookMoreStocklistActivityBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockLookMoreStockListBean;
import com.ixnelia.module_newstock.view.MyCHScrollView11;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MarketPromptViewHolder;
import unnamed.MarketTabConfig;
import unnamed.LoginNavigator;
import unnamed.NewStockApi;
import unnamed.SortTitleData;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 特殊目的收购公司收购详情（全部界面）
 */
public class NewstockHKSPACAftAnnouncementActivity extends MarketBaseActivity {

    /**
     * Message code that the next socket reply is delivered under: 300 patches the visible rows,
     * 303 replaces the whole list (pull-to-refresh or a header sort), and 304 appends (load more).
     * ActivityHandler sets it back to 300 after each message it handles.
     */
    private int refreshState = 300;
    /**
     * Delay in milliseconds before a 301 polling tick. It is used both when the list comes to rest
     * and after each handled message.
     */
    private final int refreshDelayMillis = 5000;  //默认刷新间隔
    /**
     * All timed polling goes through this handler, so handler.removeCallbacksAndMessages(null) is
     * how every code path pauses or cancels the poll.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * Sent to the detail screen with every row that is opened.
     */
    private final String marketNo = "mkt_hk";
    /**
     * Read from the launch intent in onCreate and 0 when absent; 0 matches no case, so no title,
     * no columns and no request are produced.
     */
    private int jumpCode;  //100表示上市后 101表示公告后 102表示并购后 103表示清算后
    /**
     * Overwritten by the "total" field of each socket rank reply. While it is 0, ActivityHandler
     * drops every message, including ticks, so polling stays stopped until a reply reports a
     * nonzero total.
     */
    private int totalCount; //总数据数量
    /**
     * Index 0 is the header's scroll view, added in initList. Row scroll views are appended the
     * first time the adapter reports them and are not removed afterwards.
     */
    private ArrayList<MyCHScrollView11> scrollViews = new ArrayList<>(); //嵌套的scrollview集合
    /**
     * Updated only when the stage-100 list comes to rest. It keeps its default of 0 until then,
     * and it is the start offset for the poll and sort requests.
     */
    private int firstVisiblePos; //recycleview第一条可见的item的下标
    private int lastVisiblePos; //recycleview最后一条可见的item的下标
    private NewstockHkspacLookMoreStocklistActivityBinding binding;
    private NewSotckHKSPACLookMoreStockListAdapter adapter;
    /**
     * Set to the header scroll view when it is bound, and cleared whenever a row scrolls; while it
     * is null, header scroll events are not rebroadcast.
     */
    private MyCHScrollView11 spacScrollView;
    /**
     * Both values go to the HTTP list requests. pageIndex stays 1 in this class, and pageLimit
     * asks for up to 9999 rows in a single page.
     */
    private int pageIndex = 1;//刷新列表设置参数
    private int pageLimit = 9999;
    /**
     * Rebuilt from each stage-100 HTTP reply. It supplies the static columns that socket rows do
     * not carry.
     */
    private Map<String, ResponseNewStockLookMoreStockListBean.LookMoreStockListData> stockDataByCode;
    /**
     * Number of rows asked for in each socket rank request.
     */
    private int pageSize = 20;
    private RequestTipUtils tipUtils;
    /**
     * Sort field sent with socket requests. It starts at 1, which getSortValue treats as the
     * price, and changes only when a stage-100 header title is tapped.
     */
    private int sortType = 1;//类型
    /**
     * 1 means descending and 0 means ascending, as derived from the header's isDesc flag.
     */
    private int sortOrder; //排序方向标记 0 或 1

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_hkspac_look_more_stocklist_activity);
        // A missing intent falls back to 0, which produces an empty screen rather than a crash.
        jumpCode = getIntent() != null ? getIntent().getIntExtra("jumpCode", 0) : 0;
        // Order matters: initView builds the adapter and the header, initData then calls loadData,
        // which reads adapter.getItems(), and only after that are scroll and refresh listeners
        // attached.
        initView();
        initData();
        setListeners();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setTitleByJumpCode();//设置标题
        setStatusBarTheme(binding.titleBar.getTvStatusBar());
        setTitleBackPress();
        initList();//初始化列表
        SmartRefreshHeaderView mHeader = new SmartRefreshHeaderView(context);
        mHeader.changeSkin();
        binding.refreshLayout.setRefreshHeader(mHeader);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.L(false);
        // Load more is enabled only for stage 100, because paging goes through socket rank
        // requests with an offset, and the other stages get their whole list in one HTTP call.
        if (jumpCode != 100) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        binding.refreshLayout.setEnableRefresh(true);
        tipUtils = new RequestTipUtils();
        // tipUtils owns blankLayout; updateListState later switches it between hidden, empty and
        // failed.
        tipUtils.initBlankView(binding.blankLayout);
        binding.extraLayout.setVisibility(View.GONE);
        new MarketPromptViewHolder(binding.promptLayout, false, context);
    }

    /**
     * 根据不同的方式来设置标题
     */
    private void setTitleByJumpCode() {
        // Any other jumpCode leaves the title bar without a title.
        switch (jumpCode) {
            case 100:
                binding.titleBar.setTitle(getResources().getString(R.string.spac_shangshihou) );
                break;
            case 101:
                binding.titleBar.setTitle(getResources().getString(R.string.spac_gonggaohou));
                break;
            case 102:
                binding.titleBar.setTitle(getResources().getString(R.string.spac_binggouhou));
                break;
            case 103:
                binding.titleBar.setTitle(getResources().getString(R.string.spac_qingsuanhou));
                break;
        }
    }

    /**
     * 初始化顶部 标题列表
     */
    private void initList() {
        // The header titles sit in a horizontal list inside titleScrollView, which moves sideways
        // together with the row columns.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.titleRecyclerView.setLayoutManager(linearLayoutManager);
        NewSotckHKSPACLookMoreStockListTopTitListAdapter topAdapter = new NewSotckHKSPACLookMoreStockListTopTitListAdapter();
        // Header taps supply the sort field, the direction and a long-click flag, and
        // NewStockArrived decides between a server sort and a local sort.
        topAdapter.setOnSortTypeChangeListener((sortType, isDesc, isLong) -> NewStockArrived(sortType, isDesc, isLong));
        topAdapter.setTitleList(getTopListData());
        binding.titleRecyclerView.setAdapter(topAdapter);
        // Added first, so the header stays at index 0, which the header callback passes to
        // syncScrollPosition and onScrollViewReady reads as the reference offset.
        scrollViews.add(binding.titleScrollView);
        binding.titleScrollView.setMySpacNestedScrollChange(new MyCHScrollView11.ScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt, MyCHScrollView11 scrollView) {
                // A row scroll clears spacScrollView, so when syncScrollPosition moves the header
                // in response, this check stops the header from echoing that movement back to
                // every row until onScrollViewBound sets it again.
                if (spacScrollView != null && scrollView == spacScrollView) {
                    // Index 0 of scrollViews is the header's scroll view, added in initList. The
                    // header therefore skips itself, and row scrolls pass their own list index.
                    syncScrollPosition(0, l, t);
                }
            }

            @Override
            public void onScrollViewBound(MyCHScrollView11 scrollView) {
                // Marks the header as the view whose scrolling should drive the rows.
                spacScrollView = scrollView;
                adapter.clearScrollView();
            }
        });


        // The vertical list of rows. Its recycled pool keeps up to 20 views of view type 0, so
        // views are reused rather than inflated again, and their scroll views stay in scrollViews.
        XLinearLayoutManager contentLayoutManager = new XLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 20);
        binding.contentRecyclerView.setRecycledViewPool(recycledViewPool);
        binding.contentRecyclerView.setLayoutManager(contentLayoutManager);
        binding.contentRecyclerView.setHasFixedSize(true);
        // Change animations take no time, so the repeated setItemsWithType calls from polling
        // replace row content without a visible animation.
        binding.contentRecyclerView.getItemAnimator().setChangeDuration(0);

        adapter = new NewSotckHKSPACLookMoreStockListAdapter();
        adapter.configureRecycledPool();
        binding.contentRecyclerView.setAdapter(adapter); //设置内容列表

        adapter.setScrollListener(new NewSotckHKSPACLookMoreStockListAdapter.ScrollListener() {
            @Override
            public void onScrollChanged(int position, int currentX, int currentY, int oldX, int oldY, MyCHScrollView11 scrollView) {
                // Clearing the header marker here is what stops the header's induced scroll from
                // being rebroadcast.
                spacScrollView = null;
                // indexOf returns -1 for a view that is not in the list; then no index is skipped,
                // and the source row is also told to scroll to the position it already has.
                syncScrollPosition(scrollViews.indexOf(scrollView), currentX, currentY);
            }
        });

        adapter.setOnListItemClickListener(new NewSotckHKSPACLookMoreStockListAdapter.ItemClickListener() {
            @Override
            public void onScrollViewReady(MyCHScrollView11 scrollView) {
                //从复用池获取的 ScrollView 需要确保在集合中
                if (!scrollViews.isEmpty() && !scrollViews.contains(scrollView)) {
                    // 获取当前列表中第一个 ScrollView 的滚动位置
                    int targetScrollX = scrollViews.get(0).getScrollX();
                    // For example, if the header sits at x = 240, the newly reported row is posted
                    // scrollTo(240, 0) so its columns line up; at x = 0 nothing needs to move.
                    if (targetScrollX != 0) {
                        // 延迟设置避免布局过程中的问题
                        binding.contentRecyclerView.post(() -> scrollView.scrollTo(targetScrollX, 0));
                    }
                    // The contains check keeps a recycled view from being added twice, so each
                    // view gets one smoothScrollTo per sync.
                    scrollViews.add(scrollView);
                }
            }

            @Override
            public void onItemClick(int position) {
                // Position indexes adapter.getItems(), the same list that sorting and polling
                // change.
                openStockDetail(position);
            }
        });
    }


    /**
     * 初始化顶部标题
     *
     * @return
     */
    private List<SortTitleData> getTopListData() {
        // Builds the column titles for the stage. Only stage 100 has sortable columns, and their
        // sort fields match getSortValue: 1 is price, 56 is first-day change, 2 is cumulative
        // change and 53 is listing date. An unknown jumpCode returns an empty list.
        List<SortTitleData> list = new ArrayList<>();
        switch (jumpCode) {
            case 100:
                list.add(new SortTitleData(getResources().getString(R.string.stock_xj), false, 1, true, false));
                list.add(createSortItem(getResources().getString(R.string.shou_ri_zhang_fu), 56));
                list.add(createSortItem(getResources().getString(R.string.lei_ji_zhang_fu), 2));
                list.add(createSortItem(getResources().getString(R.string.news_list_day), 53));
                list.add(createPlainSortItem(getResources().getString(R.string.binggoumubiaohangye)));
                list.add(createPlainSortItem(getResources().getString(R.string.spac_guzongshu)));
                list.add(createPlainSortItem(getResources().getString(R.string.spac_quanzhengzongfenshu)));
                list.add(createPlainSortItem(getResources().getString(R.string.faqirengushu)));
                list.add(createPlainSortItem(getResources().getString(R.string.spac_faqirenqzzongfenshu)));
                list.add(createPlainSortItem(getResources().getString(R.string.faqirentichengquanshangxian)));
                list.add(createPlainSortItem(getResources().getString(R.string.fa_qi_zong_gu_shu)));
                break;
            case 101:
                list.add(createPlainSortItem(getResources().getString(R.string.gonggaori)));
                list.add(createPlainSortItem(getResources().getString(R.string.bingoumubiao)));
                list.add(createPlainSortItem(getResources().getString(R.string.binggoumubiaohangye)));
                list.add(createPlainSortItem(getResources().getString(R.string.toupiaojiezhiri)));
                list.add(createPlainSortItem(getResources().getString(R.string.shuhuijiezhiri)));
                list.add(createPlainSortItem(getResources().getString(R.string.binggouri)));
                list.add(createPlainSortItem(getResources().getString(R.string.news_list_day)));
                break;
            case 102:
                list.add(createPlainSortItem(getResources().getString(R.string.bingoumubiao)));
                list.add(createPlainSortItem(getResources().getString(R.string.binggoumubiaohangye)));
                list.add(createPlainSortItem(getResources().getString(R.string.mu_biao_gu_zhi)));
                list.add(createPlainSortItem(getResources().getString(R.string.pipeahanbi)));
                list.add(createPlainSortItem(getResources().getString(R.string.shuhuilv)));
                list.add(createPlainSortItem(getResources().getString(R.string.binggouri)));
                list.add(createPlainSortItem(getResources().getString(R.string.quanzhengxingshijia)));
                list.add(createPlainSortItem(getResources().getString(R.string.quanzhengshifoukexingshi)));
                list.add(createPlainSortItem(getResources().getString(R.string.ti_cheng_quan_xing_shi_jia)));
                list.add(createPlainSortItem(getResources().getString(R.string.tichengquanshifoukexingshi)));
                list.add(createPlainSortItem(getResources().getString(R.string.news_list_day)));
                break;
            case 103:
                list.add(createPlainSortItem(getResources().getString(R.string.news_list_day)));
                list.add(createPlainSortItem(getResources().getString(R.string.qingsuanri)));
                list.add(createPlainSortItem(getResources().getString(R.string.spac_baojianren)));
                list.add(createPlainSortItem(getResources().getString(R.string.binggoubaojianren)));
                break;
        }
        return list;
    }
    /**
     * 创建排序标题项（可排序）
     * @param title 标题文本
     * @param sortField 排序字段值
     */
    private SortTitleData createSortItem(String title, int sortField) {
        // Sortable column: the sort field is what the header reports back through
        // onSortTypeChange.
        return new SortTitleData(title, false, sortField, true);
    }

    /**
     * 创建普通标题项（不可排序）
     * @param title 标题文本
     */
    private SortTitleData createPlainSortItem(String title) {
        // Title only, with no sort field.
        return new SortTitleData(title, false);
}
    private void initData() {
        // The night-skin flag is bound before the first load, so the layout's colours are set when
        // rows first appear.
        binding.setIsNight(MarketTabConfig.isNightSkin);
        loadData(pageIndex, pageLimit);
    }
    /**
     * 获取公司列表
     * @param pageIndex 页码 从1开始
     * @param pageLimit 每页限制
     */
    private void loadData(int pageIndex, int pageLimit) {
        // For stage 100, the HTTP list is fetched only while the adapter is empty. Later calls,
        // such as pull-to-refresh, send a socket rank request for the window starting at
        // firstVisiblePos and end the refresh indicator at once with state 200. The reply then
        // arrives under whatever refreshState the caller set, for example 303 to replace the list.
        // Other stages always go back to HTTP.
        switch (jumpCode) {
            case 100:
                if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                    NewStockApi.getInstance12().getSpacListedStocks(AccountUtils.getRequestSmart(context), pageIndex, pageLimit, createStockCallback());
                } else {
                    RDSRequestUtils.getInstance().requestSubnewStockRank(2, sortType, sortOrder, firstVisiblePos, pageSize); //同步推送数据
                    updateListState(200);
                }
                break;
            case 101:
                NewStockApi.getInstance12().getSpacAfterAnnouncement(AccountUtils.getRequestSmart(context), pageIndex, pageLimit, createStockCallback());
                break;
            case 102:
                NewStockApi.getInstance12().getSpacAfterMerger(AccountUtils.getRequestSmart(context), pageIndex, pageLimit, createStockCallback());
                break;
            case 103:
                NewStockApi.getInstance12().getSpacAfterLiquidation(AccountUtils.getRequestSmart(context), pageIndex, pageLimit, createStockCallback());
                break;
        }
    }

    /**
     * 创建数据回调
     *
     * @return
     */
    private BaseCacheCallBack<ResponseNewStockLookMoreStockListBean> createStockCallback() {
        // One callback serves all four HTTP requests. A null response or null data and an empty
        // list both show the empty view (403), and a failure shows the failed view (404).
        return new BaseCacheCallBack<ResponseNewStockLookMoreStockListBean>() {
            @Override
            public void onFinish(ResponseNewStockLookMoreStockListBean response, boolean fromCache) {
                if (response != null && response.getData() != null) {
                    if (!response.getData().isEmpty()) {
                        if (jumpCode == 100) {
                            // The cache is filled before the socket request goes out, so
                            // onReceiver can merge the static columns into the first live reply.
                            cacheStockMap(response);//缓存的是全部回调信息
                            adapter.setItemsWithType(response.getData(), jumpCode);
                            // On first load firstVisiblePos is 0 and refreshState is 300. The
                            // reply therefore patches rows 0 to 19 in place through
                            // replaceStockRange, and its handling starts the polling timer.
                            RDSRequestUtils.getInstance().requestSubnewStockRank(2, sortType, sortOrder, firstVisiblePos, pageSize); //同步推送数据
                        } else {
                            adapter.setItemsWithType(response.getData(), jumpCode);
                        }
                        updateListState(200);
                    } else {
                        updateListState(403);
                    }
                } else {
                    updateListState(403);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                updateListState(404);
            }
        };
    }
    /**
     * 更新列表状态
     * @param state 状态码(200:成功, 403:空数据, 404:失败)
     */
    private void updateListState(int state) {
        // Both indicators are ended for every state, because this is called after refresh, load
        // more and first load alike. The list is hidden first and made visible again only in the
        // default branch.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.contentRecyclerView.setVisibility(View.GONE);
        switch (state) {
            // Any code other than 403 or 404, including 200, counts as success.
            default:// 成功
                binding.contentRecyclerView.setVisibility(View.VISIBLE);
                tipUtils.hideBlankView();
                break;
            case 403:// 空数据
                tipUtils.showEmptyBlankView();
                break;
            case 404:// 失败
                tipUtils.showFaileBlankView();
                break;
        }
    }
    /**
     * 同步处理条目滑动
     * @param itemId 当前滑动的row的itemId
     * @param x 滑动x偏移值
     * @param y 滑动y偏移值
     */
    private void syncScrollPosition(int itemId, int x, int y) {
        // itemId is the index in scrollViews of the view that caused the scroll, and it is
        // skipped. For example, if row view 3 scrolls to x = 120, views 0, 1, 2, 4 and later are
        // smooth-scrolled to 120, and null entries are passed over.
        int size = scrollViews.size();
        for (int i = 0; i < scrollViews.size(); i++) {
            MyCHScrollView11 scrollView = scrollViews.get(i);
            if (scrollView != null && i != itemId) {
                scrollView.smoothScrollTo(x, y);
            }
        }
    }
    /**
     * 设置监听
     */
    private void setListeners() {
        // The polling timer follows this listener for stage 100 only. Every non-idle state cancels
        // all pending messages, including a queued tick, so the poll pauses during drags and
        // flings.
        binding.contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (jumpCode != 100) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //更新第一个可见item和最后一个可见item的值
                    updateVisiblePositions(recyclerView.getLayoutManager());
                    // Once at rest, the visible window is recorded first, so the tick five seconds
                    // later asks for rows starting at the new first visible row.
                    handler.sendEmptyMessageDelayed(301, refreshDelayMillis);
                } else {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });
        binding.refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pending ticks are cancelled, and refreshState becomes 303 so that the stage-100
                // socket reply replaces the whole list. Other stages reload through HTTP, and the
                // state is reset by the next message the handler handles.
                handler.removeCallbacksAndMessages(null);
                refreshState = 303;
                loadData(pageIndex, pageLimit);
            }
        });
        // Pulling past the end goes to onLoadMore, which is reachable only where load more was
        // enabled in initView.
        binding.refreshLayout.S(refreshLayout -> onLoadMore(refreshLayout));
    }
    /**
     * 更新第一个可见item和最后一个可见item的值
     */
    private void updateVisiblePositions(RecyclerView.LayoutManager layoutManager) {
        // Any other layout manager leaves both positions unchanged. The find methods return -1
        // when no row is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
            firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
        }
    }
    /**
     * 替换从开始下标到指定相同数量前item的数据
     * @param updates 更新的数据
     * @param startIndex 将要更新的数据的起始下标
     */
    private void replaceStockRange(List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> updates, int startIndex) {
        // 防止异常情况下，firstVisiblePos未被初始化
        if (firstVisiblePos == -1) updateVisiblePositions(binding.contentRecyclerView.getLayoutManager());

        // Works on the adapter's own list object and then hands it back through setItemsWithType.
        // It uses firstVisiblePos as the start, so the reply's rows line up with the window the
        // poll asked for.
        List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> currentList = adapter.getItems();
        if (firstVisiblePos > -1) {
            // Rows that would fall past the end are dropped. For example, with firstVisiblePos 15,
            // 30 rows and 20 updates, indices 15 to 29 are replaced and the last 5 updates are
            // ignored.
            for (int i = 0; i < updates.size(); i++) {
                if (firstVisiblePos + i < currentList.size()) {
                    int targetIndex = firstVisiblePos + i;
                    currentList.set(targetIndex, updates.get(i));
                }
            }
            adapter.setItemsWithType(currentList, jumpCode);
        }
        int size = updates.size();
    }
    /**
     * 缓存公司数据
     * @param response 包含股票列表的响应数据
     */
    private void cacheStockMap(ResponseNewStockLookMoreStockListBean response) {
        // A fresh map is built on each call, so codes from an earlier load do not linger. If a
        // code repeats, the later row wins. Callers pass only responses with non-empty data.
        if (response == null) return;

        List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> dataList = response.getData();
        stockDataByCode = new HashMap<>();
        for (ResponseNewStockLookMoreStockListBean.LookMoreStockListData item : dataList) {
            stockDataByCode.put(item.getCode(), item);
        }
    }

    /**
     * 列表排序
     * @param condition 排序字段
     * @param isDesc 是否降序
     * @return 排序后的列表
     */
    private List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> sortStockList(int condition, boolean isDesc) {
        // Sorts the adapter's list in place and returns that same list. Below Android 7.0 (API
        // 24), List.sort is not available, and the list is returned in its current order.
        List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> dataList = adapter.getItems();
        if (dataList != null && !dataList.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isDesc) {
                    dataList.sort((o1, o2) -> compareSortValueDescending(condition, o1, o2));
                } else {
                    dataList.sort((o1, o2) -> compareSortValueAscending(condition, o1, o2));
                }
            }
        }
        return dataList;
    }

    /**
     * 升序排列
     */
    private int compareSortValueAscending(int condition, ResponseNewStockLookMoreStockListBean.LookMoreStockListData o1, ResponseNewStockLookMoreStockListBean.LookMoreStockListData o2) {
        // Double.compare puts smaller values first; for example, 1.5 before 3.0.
        double value2 = getSortValue(o2, condition);
        double value1 = getSortValue(o1, condition);
        return Double.compare(value1, value2);
    }

    /**
     * 降序排列
     */
    private int compareSortValueDescending(int condition, ResponseNewStockLookMoreStockListBean.LookMoreStockListData o1, ResponseNewStockLookMoreStockListBean.LookMoreStockListData o2) {
        // The arguments are swapped relative to the ascending version, so 3.0 comes before 1.5.
        double value2 = getSortValue(o2, condition);
        double value1 = getSortValue(o1, condition);
        return Double.compare(value2, value1);
    }

    /**
     * 获取排序字段值
     */
    private double getSortValue(ResponseNewStockLookMoreStockListBean.LookMoreStockListData data, int condition) {
        // Empty values and "--" count as 0.0, so such rows sort as zero. An unknown condition
        // returns 0.0 for every row, and because List.sort is stable, the existing order is kept.
        switch (condition) {
            case 1:
                return !TextUtils.isEmpty(data.getPrices()) && !(data.getPrices().equals("--")) ? Double.parseDouble(data.getPrices()) : 0.0;
            case 2:
                return !TextUtils.isEmpty(data.getCumulativechg()) && !(data.getCumulativechg().equals("--")) ? Double.parseDouble(data.getCumulativechg()) : 0.0;
            case 53:
                return parseLeadingNumber(data.getListeddate());
            case 56:
                return !TextUtils.isEmpty(data.getFistdaychg()) && !(data.getFistdaychg().equals("--")) ? Double.parseDouble(data.getFistdaychg()) : 0.0;
            case 205:
                return parseLeadingNumber(data.getAcquisitionAnnounceDate());
            case 206:
                return parseLeadingNumber(data.getAcquisitionFinishDate());
            case 207:
                return parseLeadingNumber(data.getLiquidationDate());
            default:
                return 0.0;
        }
    }

    /**
     * 提取数字（去掉"-"后取前9个字符转为数字）
     */
    private Double parseLeadingNumber(String date) {
        // Strings shorter than 11 characters give 0.0; for example, "2021-03-05" has 10
        // characters. Longer strings lose their hyphens, and the first 9 remaining characters are
        // parsed as the number.
        if (!TextUtils.isEmpty(date) && date.length() >= 11) {
            return Double.parseDouble(date.replace("-", "").substring(0, 9));
        }
        return 0.00;
    }

    /**
     * 滑动到底 加载下一页
     * @param refreshLayout
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pending ticks are cancelled so that a patch reply does not land while the appended page
        // is expected. State 304 makes the reply get appended. For example, with 40 rows, the
        // request asks for 20 rows starting at 40.
        handler.removeCallbacksAndMessages(null);
        refreshState = 304;
        // This asks for pageSize rows starting at the end of the current list, and the reply is
        // appended in case 304.
        RDSRequestUtils.getInstance().requestSubnewStockRank(2, sortType, sortOrder, adapter.getItemCount(), pageSize);
    }
    // 封装启动 Activity 的方法
    public static void start(Context context, int jumpCode) {
        // Callers pass the stage code here, and onCreate reads it back.
        Intent intent = new Intent(context, NewstockHKSPACAftAnnouncementActivity.class);
        intent.putExtra("jumpCode", jumpCode);
        context.startActivity(intent);
    }

    /**
     * 标题点击事件实现
     * @param condition 点击的 条件
     * @param isDesc 排序方向（本地排序时 true 为降序）
     */
    private void NewStockArrived(int condition, boolean isDesc, boolean isLongClick) {
        // Stage 100 sorts on the server: the field and direction are stored so later ticks keep
        // the same order, and state 303 makes the reply replace the whole list. Other stages
        // reorder the rows already loaded.
        if (jumpCode == 100) {
            sortOrder = isDesc ? 1 : 0;
            sortType = condition;
            refreshState = 303;
            RDSRequestUtils.getInstance().requestSubnewStockRank(2, condition, sortOrder, firstVisiblePos, pageSize); //全部 请求推送
        } else {
            adapter.setItems(sortStockList(condition, isDesc));
        }
    }

    /**
     * EventBus delivers this on the posting thread. UI work is passed to ActivityHandler, which
     * was created on the main thread when the activity was constructed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent event) {
        List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> list = new ArrayList<>();
        String response = BaseRDSConfig.parseRDSToJson(event.receive);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Replies of any other package type are ignored and do not reach the handler.
            String pkg = jsonObject.optString("pkgtype");
            if ((pkg.equals(RDSPkgTypeMethods.RDS_METHOD_SUBNEWSTOCKRANK))) {
                JSONObject stext = jsonObject.optJSONObject("stext");
                // Any result other than 1 leaves the list empty and totalCount unchanged, but the
                // empty list is still sent to the handler.
                if (stext != null && (stext.optInt("result") == 1)) {
                    JSONObject data = stext.optJSONObject("data");
                    totalCount = data.optInt("total");
                    JSONArray rankList = data.getJSONArray("list");
                    if (rankList != null) {
                        for (int i = 0; i < rankList.length(); i++) {
                            JSONObject assetsObj = rankList.getJSONObject(i);
                            ResponseNewStockLookMoreStockListBean.LookMoreStockListData bean = new ResponseNewStockLookMoreStockListBean.LookMoreStockListData();
                            bean.setCode(assetsObj.optString("code"));
                            bean.setName(assetsObj.optString("name"));
                            bean.setPrices(assetsObj.optDouble("xj") + "");
                            bean.setCumulativechg(assetsObj.optString("ljzdf"));
                            // The listing date arrives as a number and is turned into a date
                            // string through JDate before it is stored.
                            bean.setListeddate(JDate.getBackslashedDate(JDate.strToDateFormat(String.valueOf(assetsObj.optLong("ssrq")))));
                            bean.setPrevclose(assetsObj.optString("zs"));
                            bean.setFistdaychg(assetsObj.optJSONObject("hk").optString("srzdf"));

                            // The socket row carries prices and dates only. The static share and
                            // warrant columns are copied from the HTTP cache by code, and codes
                            // not in the cache leave them unset.
                            if (stockDataByCode != null && stockDataByCode.get(bean.getCode() )!= null) {
                                bean.setAcquisitionTargetIndustry(stockDataByCode.get(bean.getCode()).getAcquisitionTargetIndustry());
                                bean.setIssueNumber(stockDataByCode.get(bean.getCode()).getIssueNumber());
                                bean.setWarrantIssueNumber(stockDataByCode.get(bean.getCode()).getWarrantIssueNumber());
                                bean.setPromoterTotalShares(stockDataByCode.get(bean.getCode()).getPromoterTotalShares());
                                bean.setPromoterTotalWarrants(stockDataByCode.get(bean.getCode()).getPromoterTotalWarrants());
                                bean.setPromoterEarnoutRightLimit(stockDataByCode.get(bean.getCode()).getPromoterEarnoutRightLimit());
                                bean.setTotalSharesAfterIssue(stockDataByCode.get(bean.getCode()).getTotalSharesAfterIssue());
                            }
                            list.add(bean);
                        }
                    }
                }
                // Only a parsed rank reply reaches the handler, under the current refreshState
                // code, and its message schedules the next timer tick.
                handler.sendMessage(handler.obtainMessage(refreshState, list));
            }
        } catch (JSONException e) {
            // A reply that fails to parse sends no message, so it neither changes the list nor
            // re-arms the timer.
            e.printStackTrace();
        }
    }

    /**
     * Static, with a weak reference, so delayed ticks in the queue do not keep a finished activity
     * in memory.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<NewstockHKSPACAftAnnouncementActivity> activityRef;

        public ActivityHandler(NewstockHKSPACAftAnnouncementActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewstockHKSPACAftAnnouncementActivity activity = activityRef.get();
            super.handleMessage(msg);
            // Returning here also skips the rescheduling at the end, so polling stops until a
            // reply reports a nonzero total.
            if (activity == null || activity.totalCount == 0) {
                return;
            }
            // Tick messages carry no object, so list is null for 301, which does not read it.
            List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> list = (List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData>) msg.obj;
            switch (msg.what) {
                case 300: //更新
                    activity.replaceStockRange(list, activity.firstVisiblePos);
                    break;
                case 301: //开始刷新
                    // A tick clears everything pending before it requests the window at
                    // firstVisiblePos, so ticks do not pile up. Its reply is then handled under
                    // the current refreshState, 300 by default.
                    activity.handler.removeCallbacksAndMessages(null);
                    RDSRequestUtils.getInstance().requestSubnewStockRank(2, activity.sortType, activity.sortOrder, activity.firstVisiblePos, activity.pageSize);
                    break;
                case 303:  //下拉刷新
                    // The reply holds pageSize rows starting at firstVisiblePos, and the list
                    // scrolls back to the top after the swap.
                    activity.adapter.setItemsWithType(list, activity.jumpCode);
                    activity.binding.contentRecyclerView.smoothScrollToPosition(0);
                    break;
                case 304: //加载更多
                    // Rows are added to the adapter's own list, which is then passed back so the
                    // new rows are shown.
                    activity.adapter.getItems().addAll(list);
                    int firstPos = activity.firstVisiblePos;
                    int size = activity.adapter.getItems().size();
                    activity.adapter.setItemsWithType(activity.adapter.getItems(), activity.jumpCode);
                    if (activity.binding.refreshLayout != null) {
                        activity.binding.refreshLayout.finishLoadMore();
                    }
                    break;
                default:
                    break;
            }
            // Each handled message, including a tick, sets the state back to patching and arms the
            // next tick five seconds later.
            activity.refreshState = 300;
            //重启定时任务
            activity.handler.sendEmptyMessageDelayed(301, activity.refreshDelayMillis);
            int size = activity.adapter.getItems().size();
        }
    }

    /**
     * 点击跳转到个股详情
     * @param position 当前点击的position
     */
    private void openStockDetail(int position) {
        // An empty list ignores the tap.
        List<ResponseNewStockLookMoreStockListBean.LookMoreStockListData> items = adapter.getItems();
        if(items == null || items.isEmpty()) return;

        // A guest tapping in trade-book mode is sent to login and opens no detail screen.
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
        } else {
            //不是新股 H5 的跳转
            if (!NewStockUtils.isGotoNewStockH5(context, items.get(position).getCode())) {
                Intent intent = new Intent();
                String code = StockUtil.getStockCode(items.get(position).getCode());
                String name = items.get(position).getName() + "(" + code + ")";
                intent.putExtra("stockCode", items.get(position).getCode());
                intent.putExtra("stockName", name);
                intent.putExtra("marketNo", marketNo);
                intent.putExtra("isSPAC", true);
                intent.setClass(context, NewStockDetailsActivity.class);
                startActivity(intent);
            }
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued ticks and replies, so no request or list update runs after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
