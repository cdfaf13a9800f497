/*
 * Shows the user's followed items in a swipeable list, lets a swipe action unfollow an entry, and
 * switches between the list and an empty or error message. onCreate builds the views and
 * listeners, then loadFollowList fetches the follow details through NewsRequestService, and each
 * pull-down refresh makes the same call again. The fetched list is kept in followList and passed
 * to DepthWDGZAdapter. removeFollow reads that list by position and shrinks it once the server
 * replies. Each request callback resets the shared loading dialog, refresh layout and empty view
 * when it ends.
 */
package com.ixnelia.newsandlive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bridelix.SwipeMenuListView;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthWdgzActivityBinding;
import com.ixnelia.newsandlive.adapter.DepthWDGZAdapter;
import com.ixnelia.newsandlive.bean.ResponseUserFollow;

import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonStyle;
import unnamed.AppConfig;
import unnamed.NewsRequestService;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuCreator;

public class DepthWDGZActivity extends MarketBaseActivity {
    public DepthWdgzActivityBinding binding;
    public SwipeMenuCreator menuCreator;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView headerView;
    public DepthWDGZAdapter adapter;
    public LoadingDialog loadingDialog;

    /**
     * Replaced by the server's list on each successful load; positions from the swipe menu index
     * into it, so it must match what the adapter shows.
     */
    public List followList = new ArrayList();
    /**
     * cursor and pageSize are sent unchanged on every request, and nothing in this class advances
     * the cursor, so each load asks for the same page starting at "0".
     */
    public int pageSize = 50;
    public String cursor = "0";
    /**
     * Only true until the first load starts, so the blocking loading dialog appears once; later
     * refreshes rely on the refresh header instead.
     */
    public boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads refreshLayout and swipeListView from
        // it; the night-skin flag is read once here.
        binding = DataBindingUtil.setContentView(this, R.layout.depth_wdgz_activity);
        binding.setIsNight(AppConfig.isNightSkin);
        binding.emptyInclude.setIsNight(AppConfig.isNightSkin);

        setTitleBackPress();
        setStatusBarTheme();
        // Order matters: initView creates refreshLayout, the adapter and loadingDialog, which
        // initListener and initData (through loadFollowList) then use.
        initView();
        initListener();
        initPlaceholder();
        initData();
    }

    private void initPlaceholder() {

    }

    private void initData() {
        loadFollowList();
    }

    private void initListener() {
        binding.swipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu swipeMenu, int index) {
                // The tapped row's position is passed straight through, so it must still line up
                // with followList.
                removeFollow(position);
                return false;
            }
        });
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads from the same cursor, so a refresh replaces the whole list rather than
                // appending to it.
                loadFollowList();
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
        refreshLayout.L(false);
        // Load-more is off because the cursor never moves; only a pull-down refresh starts another
        // fetch.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        adapter = new DepthWDGZAdapter(context);
        binding.swipeListView.setAdapter(adapter);

        // The creator is built once and attached to the list only when it was just made.
        if (menuCreator == null) {
            createMenuCreator();
            binding.swipeListView.setMenuCreator(menuCreator);
        }
    }


    /**
     * 创建编辑菜单按钮
     */
    public final void createMenuCreator() {
        menuCreator = new SwipeMenuCreator() {

            @Override
            public void a(SwipeMenu menu) {
                // create "取消" item
                ButtonStyle style = new ButtonStyle(getApplicationContext());
                style.setBackgroundResource(R.color.jyb_base_color_red);
                // 90 dp is converted to pixels for the device's density; on a 3x screen that gives
                // 270.
                style.setGravity((int) DensityUtil.dp2px(context, 90.0F));
                style.setText(context.getResources().getString(R.string.quxiaoguanzhu));
                style.setTextSize(15);
                style.setTextColor(Color.WHITE);
                menu.a(style);
            }
        };
    }

    private void loadFollowList() {
        // Applies only on the first call and only when the dialog is not already showing.
        if (firstLoad && !loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.show();
        }
        firstLoad = false;

        NewsRequestService.getInstance().loadFollowDetails(cursor, pageSize, new BaseCacheCallBack<ResponseUserFollow>() {
            @Override
            public void onFinish(ResponseUserFollow obj, boolean isFromCache) {
                if (obj != null) {
                    ResponseUserFollow.Databean data = obj.data;
                    if (data != null) {

                        // A null or empty list from the server both lead to the empty message, and
                        // the adapter keeps whatever data it had before.
                        followList = data.userFollowDetails;
                        if (followList == null || followList.isEmpty()) {
                            showEmptyBlankView(context.getString(R.string.haimeiguanzhuzhuanti));
                        } else {
                            showSuccess();
                            adapter.setData(followList);
                        }
                    }else {
                        showEmptyBlankView(context.getString(R.string.haimeiguanzhuzhuanti));
                    }

                } else {
                    showEmptyBlankView(context.getString(R.string.haimeiguanzhuzhuanti));
                }

                // Both outcomes end the refresh animation and close the dialog, whether onCreate
                // or a pull-down started the load.
                refreshLayout.finishRefresh();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the list is hidden behind a connection-error message instead of the
                // empty-follow message.
                showEmptyBlankView(context.getResources().getString(R.string.trade_order_result_conn_error));
                refreshLayout.finishRefresh();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 显示空数据或失败提示界面
     *
     * @param content 提示文字
     */
    private void showEmptyBlankView(String content) {
        // The empty view and the list are kept mutually exclusive: this shows the message and
        // hides the list, and showSuccess does the reverse.
        binding.emptyInclude.tvEmpty.setText(content);
        binding.emptyInclude.getRoot().setVisibility(View.VISIBLE);
        binding.swipeListView.setVisibility(View.GONE);
    }

    /**
     * 显示数据获取成功状态界面
     */
    private void showSuccess() {
        binding.emptyInclude.getRoot().setVisibility(View.GONE);
        binding.swipeListView.setVisibility(View.VISIBLE);
    }

    /**
     * 取消关注
     *
     * @param position 列表位置
     */
    public final void removeFollow(int position) {
        // The category id is read before the request, from the row at the swiped position; the
        // cast assumes the element is a UserFollowDetailsbean.
        String categoryId = ((ResponseUserFollow.Databean.UserFollowDetailsbean) followList.get(position)).categoryId;
        loadingDialog.show();
        NewsRequestService.getInstance().updateFollow(categoryId, 0, new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFinish(BaseResponseBean obj, boolean isFromCache) {
                // Any onFinish counts as success, and the response body is not checked. The row is
                // dropped locally instead of reloading, so removing position 2 of 5 rows leaves 4
                // shown.
                followList.remove(position);
                adapter.notifyDataSetChanged();
                // Removing the last row switches to the same empty message the loader uses.
                if (followList.isEmpty()) {
                    showEmptyBlankView(context.getString(R.string.haimeiguanzhuzhuanti));
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the list is left unchanged, and the service's error text is appended
                // to the toast.
                loadingDialog.dismiss();
                JToast.toast(context, context.getString(R.string.quxiaoguanzhushibai) + " " + errorMessage);
            }
        });
    }

    /**
     * Static entry point that starts this screen from any Context.
     */
    public static void intentMe(Context context) {
        context.startActivity(new Intent(context, DepthWDGZActivity.class));
    }

}
