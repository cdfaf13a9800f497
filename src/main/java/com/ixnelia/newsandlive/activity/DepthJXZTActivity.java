/*
 * Shows a pull-to-refresh list of featured topics fetched page by page from NewsRequestService,
 * and lets the user follow or unfollow a topic from its row. Paging uses a cursor: each non-empty
 * page stores the time and categoryId of its last item in pageTime and categoryId, and the next
 * loadData call sends them back, with "" and "0" meaning the first page. Pages are appended to
 * list, and the whole list is handed to DepthJXZTAdapter after each one. Follow clicks come back
 * through onFollowClick, may first go through a login screen, and then toggle the topic's state on
 * the server and in its row.
 */
package com.ixnelia.newsandlive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthJxztActivityBinding;
import com.ixnelia.newsandlive.adapter.DepthJXZTAdapter;
import com.ixnelia.newsandlive.bean.ResponseDepthTopIcs;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewsRequestService;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 描述：精选专题页面
 */
public class DepthJXZTActivity extends MarketBaseActivity implements DepthJXZTAdapter.OnFollowClickListener {
    //dataBinding
    public DepthJxztActivityBinding binding;
    //smartRefreshlayout
    public SmartRefreshLayout refreshLayout;
    //smartRefreshlayoutheader
    public SmartRefreshHeaderView headerView;
    public DepthJXZTAdapter adapter;
    /**
     * Holds every loaded page; it is cleared only by a pull refresh or by a successful login
     * started from a follow click.
     */
    public List<ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean> list = new ArrayList<>();
    public LoadingDialog loadingDialog;
    /**
     * Number of items requested per page.
     */
    public int pageSize = 20;
    /**
     * Paging cursor: empty before the first page, afterwards the time of the last item loaded.
     */
    public String pageTime = "";
    /**
     * "0" marks that nothing has loaded since the last reset; onFinish uses it to choose between
     * the empty state and no more data.
     */
    public String categoryId = "0";
    /**
     * Limits the loading dialog to the very first request; later requests show no dialog.
     */
    public boolean firstLoad = true;

    public static void intentMe(Context context) {
        context.startActivity(new Intent(context, DepthJXZTActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.depth_jxzt_activity);
        // The binding has to exist before setIsNight here and before initView reads
        // binding.refreshLayout.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setTitleBackPress();
        setStatusBarTheme();
        // initView must run before initListener, because the listeners are attached to
        // refreshLayout, which initView assigns; otherwise initListener would hit a null field.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        loadData();
    }

    private void initListener() {
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resets the list and cursor before requesting, so the new first page does not
                // land after stale rows.
                if (list!=null)
                    list.clear();
                categoryId="0";
                pageTime="";
                refreshLayout.R(false);
                loadData();
            }
        });
        // Requests the next page with the cursor left by the previous response.
        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData();
            }
        });
    }

    private void initView() {
        loadingDialog = new LoadingDialog(context);
        refreshLayout = binding.refreshLayout;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load more starts disabled here, so the refresh gesture is the only one enabled.
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DepthJXZTAdapter(context);
        // Follow clicks from the rows come back to onFollowClick in this activity.
        adapter.setOnFollowClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void showEmptyState() {
        binding.statusLayout.showEmpty(context.getResources().getString(R.string.base_load_data_no_data4));
    }

    private void showSuccess() {
        binding.statusLayout.showSuccess();
    }

    /**
     * 获取精选专题列表
     */
    public final void loadData() {
        // Only the first call shows the dialog, and firstLoad is cleared right after, whatever the
        // result.
        if (firstLoad && !loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.show();
        }
        firstLoad = false;
        // Every request is sent with isFollow "0".
        String isFollow = "0";
        NewsRequestService.getInstance().loadFeaturedTopics(isFollow, pageTime, pageSize, categoryId, new BaseCacheCallBack<ResponseDepthTopIcs>() {
            @Override
            public void onFinish(ResponseDepthTopIcs responseDepthTopIcs, boolean b) {
                if (responseDepthTopIcs != null) {
                    ResponseDepthTopIcs.Databean data = responseDepthTopIcs.data;
                    if (data != null) {
                        List<ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean> beans = data.featuredTopicsRtVOS;
                        if (beans != null && !beans.isEmpty()) {
                            showSuccess();
                            // Example: a page of 20 items whose last item has time t and
                            // categoryId c sets pageTime to t and categoryId to c, so the next
                            // request continues after that item.
                            ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean bean = beans.get(beans.size() - 1);
                            pageTime = bean.time;
                            categoryId =bean.categoryId;
                            // The whole accumulated list goes to the adapter, not just the new
                            // page.
                            list.addAll(beans);
                            adapter.updata(list);
                        } else {
                            // With categoryId still "0", nothing has ever loaded, so the empty
                            // state shows. Otherwise only refreshLayout.finishLoadMoreWithNoMoreData() is called and the
                            // loaded items stay.
                            if (categoryId.equals("0")){
                                showEmptyState();
                            }else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A response without data, or no response at all, shows the empty state
                        // whatever the value of categoryId.
                        showEmptyState();
                    }
                } else {
                    showEmptyState();
                }
                // Both callbacks end the refresh animation and close the dialog, so neither stays
                // on screen after any result.
                refreshLayout.finishRefresh();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String s) {
                showEmptyState();
                refreshLayout.finishRefresh();
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onFollowClick(int position, ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean bean , View view) {//关注或取消关注
        // Login is forced only when the user is logged out and isTradeBook is true; in every other
        // case the follow toggle runs at once.
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            MarketActivityStartUtils.startVerificationCodeLoginActivity(
                    context, 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isLoginSuccess) {
                            // A successful login reloads from the first page with the same reset
                            // as a pull refresh, and the clicked topic is not toggled.
                            if (isLoginSuccess){
                                if (list!=null)
                                    list.clear();
                                categoryId="0";
                                pageTime="";
                                refreshLayout.R(false);
                                loadData();
                            }
                        }
                    });
        } else {
            updateFollowState(position, bean);
        }
    }

    /**
     * 关注功能
     */
    public final void updateFollowState(int position,ResponseDepthTopIcs.Databean.FeaturedTopicsRtVOSbean bean) {
        // The topic's categoryId is the id sent to the follow service.
        String id = bean.categoryId;
        //1关注 0取消
        int newState = TextUtils.equals(bean.state, "0") ? 1 : 0;
        final int finalNewState = newState;
        loadingDialog.show();
        NewsRequestService.getInstance().updateFollow(id, newState, new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFinish(BaseResponseBean mbaseResponseBean, boolean b) {
                // Once the call finishes, the local state is set to the requested value and only
                // the clicked row is redrawn.
                if(finalNewState == 1) {
                    bean.state = "1";
                } else {
                    bean.state = "0";
                }
                adapter.notifyItemChanged(position);
                loadingDialog.dismiss();
            }
            @Override
            public void onFailure(String s) {
                loadingDialog.dismiss();
                // On failure bean.state keeps its old value, and the toast text depends on the
                // direction tried, with the service message appended.
                if (finalNewState == 0) {
                    JToast.toast(context, context.getString(R.string.quxiaoguanzhushibai) + " " + s);
                } else {
                    JToast.toast(context, context.getString(R.string.tianjiaguanzhushibai) + " " + s);
                }
            }
        });
    }
}
