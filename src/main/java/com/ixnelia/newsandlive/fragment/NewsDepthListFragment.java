/*
 * Shows one depth category page: a horizontal strip of subcategories above a paged news list, both
 * loaded through NewsRequestService with the newsCode and parentId passed to newInstance. News is
 * paged by cursor: lastNewsId starts at "0", takes the newsid of the last item of each batch, and
 * goes with a page size of 20 into the next request; pull-to-refresh sets it back to "0" and
 * clears the collected list. Each batch is checked against news ids marked read in the local
 * database, and opening a news item adds it there. Skin is reapplied on visibility, resume and
 * each ChangeSkinEvent.
 */
package com.ixnelia.newsandlive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.db.bean.NewsReadStateEntity;
import com.evdevan.comm.db.service.NewsDBService;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.news.bean.ResponseDepthParentList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthListFragmentBinding;
import com.ixnelia.newsandlive.activity.DepthThemeActivity;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.ixnelia.newsandlive.adapter.DepthListAdapter;
import com.ixnelia.newsandlive.adapter.DepthTopListAdapter;
import com.ixnelia.newsandlive.bean.ResponseDepthCategoryList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NewsRequestService;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 类描述：Depth 列表 fragment
 */

public class NewsDepthListFragment extends LazyFragment implements DepthTopListAdapter.OnCategoryClickListener, DepthListAdapter.OnConceptNewsClickListener {

    public DepthListFragmentBinding binding;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView header;
    public DepthListAdapter adapter;
    /**
     * Both are read from the arguments in initView, and both go into every request this page
     * sends.
     */
    public String parentId, newsCode;

    public DepthTopListAdapter categoryTitleAdapter;
    public List<ResponseDepthParentList.Databean.CategoryListbean> categoryList;

    /**
     * The two strings stored here are read back in initView, so the fragment needs to be created
     * through this method.
     */
    public static NewsDepthListFragment newInstance(String newsCode, String parentId) {
        NewsDepthListFragment fragment = new NewsDepthListFragment();
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        args.putString("newsCode", newsCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        changeSkin();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Registration also happens in initView; the isRegistered guard keeps the fragment from
        // being registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View cnt = LayoutInflater.from(context).inflate(R.layout.depth_list_fragment, null);
        binding = DataBindingUtil.bind(cnt);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        Bundle bundle = getArguments();
        // Without arguments getArguments() returns null and this line throws, which is why
        // newInstance is the way to build this fragment.
        parentId = bundle.getString("parentId");
        newsCode = bundle.getString("newsCode");

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initView();
        initListener();
        initData();
        changeSkin();
        setContentView(cnt);
    }


    private void initView() {
        refreshLayout = binding.refreshLayout;
        header = new SmartRefreshHeaderView(context);
        // Gives the refresh header the current skin when it is created.
        header.changeSkin();
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // categoryList
        binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager
                (context, RecyclerView.HORIZONTAL, false));
        categoryTitleAdapter = new DepthTopListAdapter(context);
        categoryTitleAdapter.setOnCategoryClickListener(this);
        binding.categoryRecyclerView.setAdapter(categoryTitleAdapter);
        // news
        binding.newsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter also receives newsCode along with the context.
        adapter = new DepthListAdapter(context, newsCode);
        adapter.setOnItemClickListener(this);
        binding.newsRecyclerView.setAdapter(adapter);
        // Links the load state view with the news list, so showSuccess and showEmpty below can
        // switch between the list and the empty message.
        binding.loadStateView.bindView(binding.newsRecyclerView);
    }


    private void initListener() {
        // The refresh listener clears the collected news and resets the cursor to "0", so the
        // loadNews that follows fetches the first page again; the header strip is reloaded as
        // well.
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (null != newsList)
                    newsList.clear();
                lastNewsId = "0";
                refreshLayout.R(false);
                loadCategoryTitles();
                loadNews();
            }
        });

        // Load-more sends the current lastNewsId, so the next batch follows the last item already
        // shown.
        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadNews();
            }
        });
    }

    private void initData() {
        loadCategoryTitles();
        loadNews();
    }

    /*******************************header-start*******************************/
    public final void loadCategoryTitles() {
        // Any null level of the reply, an empty list or a failure hides the header strip; it is
        // shown only when at least one subcategory arrives.
        NewsRequestService.getInstance().loadCategories(
                newsCode, parentId, new BaseCacheCallBack<ResponseDepthParentList>() {
                    @Override
                    public void onFinish(ResponseDepthParentList response, boolean isCache) {
                        if (null != response) {
                            ResponseDepthParentList.Databean databean = response.data;
                            if (null != databean) {
                                categoryList = databean.categoryList;
                                if (null != categoryList && !categoryList.isEmpty()) {
                                    binding.headerLayout.setVisibility(View.VISIBLE);
                                    categoryTitleAdapter.updata(categoryList);
                                } else {
                                    binding.headerLayout.setVisibility(View.GONE);
                                }
                            } else {
                                binding.headerLayout.setVisibility(View.GONE);
                            }
                        } else {
                            binding.headerLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        binding.headerLayout.setVisibility(View.GONE);
                    }
                }
        );

    }


    @Override
    public void onCategoryClick(int position, View view) {
        // position and view are not used, so every subcategory opens the same DepthThemeActivity.
        DepthThemeActivity.intentMe(context);
    }

    /*******************************header-end*******************************/

    /*******************************news-start*******************************/
    public int size = 20;
    public String lastNewsId = "0";
    /**
     * Holds the news ids marked read, rebuilt before each batch is processed.
     */
    public ArrayList readNewsIds;
    /**
     * Collects every page loaded since the last refresh; the adapter always receives this whole
     * list, not only the newest batch.
     */
    public List newsList = new ArrayList<ResponseDepthCategoryList.Databean.NewRtsVObean>();

    public final void loadNews() {
        NewsRequestService.getInstance().loadCategories02(parentId,
                lastNewsId, size,
                new BaseCacheCallBack<ResponseDepthCategoryList>() {
                    @Override
                    public void onFinish(ResponseDepthCategoryList response, boolean isCache) {
                        // Reloads the read ids before the batch is checked, so items opened since
                        // the last load show up as read.
                        loadReadNewsIds();
                        if (null != response) {
                            ResponseDepthCategoryList.Databean databean = response.data;
                            if (null != databean) {
                                List<ResponseDepthCategoryList.Databean.NewRtsVObean> result = databean.newRtsVO;
                                if (null != result && !result.isEmpty()) {
                                    showSuccess();
                                    // Example: with 20 items shown and a full batch of 20, the
                                    // list grows to 40 and lastNewsId ends as the newsid of the
                                    // 40th item.
                                    newsList.addAll(result);
                                    for (int i = 0; i < result.size(); i++) {
                                        ResponseDepthCategoryList.Databean.NewRtsVObean bean = result.get(i);
                                        lastNewsId = bean.newsid;
                                        // isReaded is only set to true here; it is checked only
                                        // for items in the new batch.
                                        if (readNewsIds.contains(lastNewsId))
                                            bean.isReaded = true;
                                    }
                                    adapter.updata(newsList);
                                } else {
                                    // An empty batch on the first page ("0") shows the empty
                                    // message; on a later page it ends loading with no more data.
                                    if (lastNewsId.equals("0"))
                                        showEmpty();
                                    else {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // Null data shows the empty message, while a null response changes
                                // neither the list nor the state view.
                                showEmpty();
                            }
                        }
                        // Runs on every onFinish path, so the refresh and load-more indicators
                        // always stop.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failure shows the empty message even when earlier pages are already on
                        // screen.
                        showEmpty();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    private void loadReadNewsIds() {
        // The list is rebuilt from NewsDBService under the fragment's lock, and each read entity
        // adds its newsid.
        synchronized (this) {
            readNewsIds = new ArrayList<String>();
            readNewsIds.clear();
            List<NewsReadStateEntity> readNews = NewsDBService.getInstance()
                    .getAllReadedNewsByUID(context);
            if (readNews != null && readNews.size() > 0) {
                for (NewsReadStateEntity entity : readNews) {
                    String id = entity.getNewsid();
                    readNewsIds.add(id);
                }
            }
        }
    }


    @Override
    public void onItemClick(ResponseDepthCategoryList.Databean.NewRtsVObean news, View itemView) {
        // For newsCode "yanbao" a click does nothing: no read record is written and no detail page
        // opens.
        if (!"yanbao".equals(newsCode)) {
            // Recording the read state here makes the next loadNews mark this item as read.
            NewsDBService.getInstance().addReadedMessage(context, news.createTime, news.newsid);
            NewsInList newsInList = new NewsInList();
            // Appending "" turns the value into a String; a null field becomes the text "null".
            newsInList.m_nid = news.newsid + "";
            newsInList.m_title = news.title + "";
            newsInList.m_time = news.createTime + "";
            newsInList.m_source = news.source;
            newsInList.m_img = news.thumb;

            NewsDetailActivity.startNewsDetail(getActivity(), newsInList);
        }
    }

    private void showSuccess() {
        // Hides the state view so the news list underneath is visible.
        binding.loadStateView.setVisibility(View.GONE);
        binding.loadStateView.showSuccess();
    }

    private void showEmpty() {
        binding.loadStateView.setVisibility(View.VISIBLE);
        // Makes the state view visible with the standard no-data message.
        binding.loadStateView.showEmpty(context.getResources().getString(R.string.base_load_data_no_data4));
    }

    /*******************************news-end*******************************/


    /**
     * 换肤
     */
    public void changeSkin() {
        // This variant sets the night flag on the binding each time, unlike the host fragment's
        // changeSkin.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // adapter stays null until initView runs, and the check skips the adapter skin update
        // until then.
        if (null != adapter)
            adapter.changeSkins();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent changeSkinEvent) {
        changeSkin();
    }


    @Override
    public void onResume() {
        super.onResume();
        changeSkin();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register calls in initView and onFirstUserVisible.
        EventBus.getDefault().unregister(this); // 解除注册
    }

}
