/*
 * Shows a paged list of followed news in a fragment with pull-to-refresh and load-more, marking
 * items the current user has already read according to the local database. initView inflates and
 * binds the layout, sets up the refresh layout, adapter and click listeners, applies the skin and
 * requests the first page. Each request sends lastNewsId as a cursor with pageSize 20; results are
 * appended to newsList, and refresh or login events clear the list and reset the cursor to "0"
 * before reloading. Skin is reapplied on resume, on becoming visible and on ChangeSkinEvent, and
 * tapping an item opens the detail screen.
 */
package com.ixnelia.newsandlive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.db.bean.NewsReadStateEntity;
import com.evdevan.comm.db.service.NewsDBService;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.LoginSuccessEvent;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newsandlive.databinding.DepthMyNewsFragmentBinding;
import com.ixnelia.newsandlive.activity.DepthJXZTActivity;
import com.ixnelia.newsandlive.activity.DepthWDGZActivity;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.ixnelia.newsandlive.adapter.DepthMyNewsAdapter;
import com.ixnelia.newsandlive.bean.ResponseDepthCategoryList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketTabConfig;
import unnamed.NewsRequestService;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的快讯
 *
 *
 */
public class NewsMyNewsFragment extends LazyFragment implements DepthMyNewsAdapter.OnMyNewsClickListener {

    private DepthMyNewsFragmentBinding binding;

    /**
     * Ids of news the current user has read, rebuilt from the database on every response and used
     * only to set isReaded on newly arrived items.
     */
    private ArrayList readNewsIds;

    private SmartRefreshLayout refreshLayout;
    private SmartRefreshHeaderView headerView;
    private DepthMyNewsAdapter adapter; //recycleView 适配器
    /**
     * Accumulates every page since the last reset; the adapter is always handed this whole list,
     * not just the latest page.
     */
    private List newsList = new ArrayList<>();//数据列表
    private int pageSize = 20;
    /**
     * Cursor passed to loadFollowNews; "0" means start from the first page, and it also decides
     * whether an empty response shows the empty state or the end-of-data footer.
     */
    private String lastNewsId = "0";


    public NewsMyNewsFragment() {

    }

    /**
     * 初始化
     * @return 实例
     */
    public static NewsMyNewsFragment newInstance(String categoryID, String categoryName) {
        NewsMyNewsFragment fragment = new NewsMyNewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The guard matters because initView also registers, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        changeSkin();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        //检查皮肤变化
        changeSkin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflated without a parent and bound here; the view is handed to LazyFragment by
        // setContentView only after setup and the first request have started.
        View view = LayoutInflater.from(context).inflate(com.ixnelia.module_newsandlive.R.layout.depth_my_news_fragment, null);

        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before initListener, which uses refreshLayout, and before changeSkin,
        // which uses headerView.
        initView();
        initListener();
        changeSkin();
        initData();
        setContentView(view);
    }

    private void initView() {
        //设置下拉刷新属性
        refreshLayout = binding.refreshLayout;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DepthMyNewsAdapter(context);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.stateView.bindView(binding.recyclerView);
    }

    private void initListener() {
        binding.wdgzEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is demanded only when the user is logged out and isTradeBook is true; the
                // screen then opens only if the login callback reports success.
                if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                    MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean success) {
                            if (success) {
                                DepthWDGZActivity.intentMe(context);
                            }
                        }
                    });
                    // Returning here keeps the screen from opening before the login result is
                    // known.
                    return;
                }
                DepthWDGZActivity.intentMe(context);
            }
        });
        binding.jxztEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepthJXZTActivity.intentMe(context);
            }
        });
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                if (newsList != null) {
                    newsList.clear();
                }

                lastNewsId = "0";
                refreshLayout.R(false);
                loadNewsList();
            }
        });

        // Load-more reuses the current cursor, so the next page is appended after what newsList
        // already holds.
        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上啦加载更多
                loadNewsList();
            }
        });
    }

    private void initData() {
        loadNewsList();
    }

    /**
     * 加载被阅读过的新闻ID列表
     */
    private void loadReadNewsIds() {
        // A new list is created on each call, so the following clear has nothing to remove.
        synchronized (this) {
            readNewsIds = new ArrayList<>();

            readNewsIds.clear();
            // Only entries for the current user are returned; a null result leaves the list empty
            // and no item is marked read.
            List<NewsReadStateEntity> newsReadStateEntities = NewsDBService.getInstance().getAllReadedNewsByUID(context);

            if (newsReadStateEntities != null) {
                for (NewsReadStateEntity newsReadStateEntity : newsReadStateEntities) {
                    String newsID = newsReadStateEntity.getNewsid();
                    readNewsIds.add(newsID);
                }
            }
        }
    }

    /**
     * 加载新闻列表
     */
    private void loadNewsList() {
        NewsRequestService.getInstance().loadFollowNews(lastNewsId, pageSize, new BaseCacheCallBack<ResponseDepthCategoryList>() {
            @Override
            public void onFinish(ResponseDepthCategoryList responseDepthCategoryList, boolean isFromCache) {
                // Read ids are reloaded on every response so news opened since the last load is
                // marked on the items that arrive now.
                loadReadNewsIds();
                if (responseDepthCategoryList != null) {
                    ResponseDepthCategoryList.Databean data = responseDepthCategoryList.data;
                    if (data != null) {
                        List<ResponseDepthCategoryList.Databean.NewRtsVObean> list = data.newRtsVO;
                        if (list != null && !list.isEmpty()) {
                            showSuccessState();
                            // The last item's id becomes the next cursor; for a page of 20 ending
                            // with newsid "k", the next load-more sends "k" as lastNewsId. The
                            // loop below ends on that same value.
                            lastNewsId = list.get(list.size() - 1).newsid;

                            newsList.addAll(list);

                            for (int i = 0; i < list.size(); i++) {
                                ResponseDepthCategoryList.Databean.NewRtsVObean newsInList = list.get(i);
                                lastNewsId = newsInList.newsid;
                                // Flags are only ever set to true, and only on the new page; items
                                // from earlier pages keep the flags they had.
                                if (readNewsIds.contains(lastNewsId)) {
                                    newsInList.isReaded = true;
                                }
                            }
                            adapter.updata(newsList);
                        } else {
                            // An empty page while the cursor is still "0" means nothing was ever
                            // loaded, so the empty view appears; otherwise the end was reached and
                            // the footer reports no more data.
                            if (lastNewsId.equals("0")) {
                                showEmptyState();
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A missing data block shows the empty state even when earlier pages are
                        // already in the list.
                        showEmptyState();
                    }
                }
                // Both spinners are stopped because the same callback serves refresh and
                // load-more; a null response does nothing except this.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String errorMsg) {
                // Any failure switches to the empty view, whether or not items were already
                // loaded.
                showEmptyState();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onItemClick(ResponseDepthCategoryList.Databean.NewRtsVObean newsInList, View view) {
        // Appending "" turns null id, title or time into the text "null" rather than null; source
        // and thumb are copied unchanged.
        NewsInList newsInList1 = new NewsInList();
        newsInList1.m_nid = newsInList.newsid + "";
        newsInList1.m_title = newsInList.title + "";
        newsInList1.m_time = newsInList.createTime + "";
        newsInList1.m_source = newsInList.source;
        newsInList1.m_img = newsInList.thumb;
        NewsDetailActivity.startNewsDetail(getActivity(), newsInList1);
    }

    private void showSuccessState() {
        binding.stateView.showSuccess();
    }

    /**
     * 显示空白页
     */
    private void showEmptyState() {
        binding.stateView.showEmpty(context.getResources().getString(com.ixnelia.module_newsandlive.R.string.base_load_data_no_data4));
    }

    /**
     * Delivered on the main thread because changeSkin updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        changeSkin();
    }

    /**
     * 用来接收登陆成功事件
     *
     * @param eventData
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(LoginSuccessEvent eventData) {
        // Being sticky, the latest LoginSuccessEvent is also delivered at registration, so a login
        // that happened earlier still triggers this same reset and reload as pull-to-refresh.
        LogUtils.d("登录成功通知");
        if (newsList != null) {
            newsList.clear();
        }
        lastNewsId = "0";
        refreshLayout.R(false);
        loadNewsList();
    }
    /**
     * 修改皮肤
     *
     */
    public void changeSkin() {
        // The binding follows BaseConfig.IS_NIGHT_SKIN while the empty-view drawable below follows
        // MarketTabConfig.isNightSkin; binding and headerView must already exist.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        headerView.changeSkin();
        if (adapter != null) {
            adapter.changeSkins();
        }
        if (MarketTabConfig.isNightSkin) {
            //turn night mode
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            //turn light mode
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops skin and login events from reaching handlers that touch binding and
        // refreshLayout after the views are gone.
        EventBus.getDefault().unregister(this);
    }
}
