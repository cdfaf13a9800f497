/*
 * Provides an abstract activity built on a RecyclerView inside a SmartRefreshLayout, with a
 * loading animation and an in-layout blank view. onCreate sets the layout, binds views and
 * attaches the header, footer and refresh listener in initView, and then calls initData. Refresh
 * and load-more gestures are forwarded to the subclass's abstract methods. showBlankView and
 * removeBlankView toggle a blank view that already exists in the layout, instead of inflating a
 * new one.
 */
package com.velverio.market.module.base.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseRefreshRecycleViewActivity extends MarketBaseActivity {

    protected static final int PAGE_NUM = 20;
    protected static final int LoadMoreRefreshTime = 300;//加载更多刷新时间
    protected int PAGE_INDEX = 1;

    protected TopTitleView topTitleview;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    private TextView TvMessage;
    private View blankView;
    private ImageView failImage;
    private ImageView blankImage;
    private ImageView ivLoading;
    protected RelativeLayout rl_main;
    private View line;
    protected Button btn_deleteall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, and initData runs after it so subclasses see
        // bound views.
        setContentView(R.layout.base_refresh_recyclerview_layout);
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        topTitleview = (TopTitleView) findViewById(R.id.top_titleview);
        btn_deleteall = (Button) findViewById(R.id.btn_deleteall);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        line = findViewById(R.id.line);
        // The divider colour uses BaseConfig.IS_NIGHT_SKIN. It is set once, when the activity is
        // created.
        ChangeSkinUtils.getInstance().setBaseBarColor(line, BaseConfig.IS_NIGHT_SKIN);
        setTopTitleViewStatusBar();
        setTitleBackPress();
        //下拉刷新或者下拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pullToLoadMore(refreshlayout);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullToRefresh(refreshlayout);
            }
        });
        // The custom header and the classic footer are created with the context field inherited
        // from the base activity.
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
    }

    /**
     * blank页面
     */
    public void showBlankView(int type, String msg, int defaultResIcon) {
        // The blank view is looked up from the activity layout, so repeated calls reuse one view
        // instead of inflating new ones.
        blankView = findViewById(R.id.blank_layout);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        TvMessage = (TextView) blankView.findViewById(R.id.tv_content);
        blankView.setVisibility(View.VISIBLE);
        // Load-more is turned off whenever a blank state is shown, so an empty or failed list
        // cannot fire onLoadMore.
        refreshLayout.setEnableLoadMore(false);
        if (type == NODATA) {
            blankImage.setVisibility(View.VISIBLE);
            blankImage.setImageResource(defaultResIcon);
            failImage.setVisibility(View.GONE);
            TvMessage.setVisibility(View.VISIBLE);
            // If msg is null or empty, the shared no-data string is shown instead. FAILURE always
            // ignores msg.
            if (TextUtils.isEmpty(msg))
                TvMessage.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).NODATA);
            else
                TvMessage.setText(msg);
        } else if (type == FAILURE) {
            blankImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
            failImage.setImageResource(defaultResIcon);
            TvMessage.setVisibility(View.VISIBLE);
            TvMessage.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
        }

        ChangeSkinUtils.getInstance().setBase666Color(TvMessage, MarketTabConfig.isNightSkin);
    }

    /**
     * This hides the blank view and shows the list, but load-more stays disabled, as showBlankView
     * left it.
     */
    public void removeBlankView() {
        if (blankView != null) {
            blankView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        setTopTitle(title);
    }

    public void showLoading() {
        ivLoading.setVisibility(View.VISIBLE);
        // The iv_loading drawable must be an AnimationDrawable, or this cast throws. closeLoading
        // hides the view without stopping the animation.
        AnimationDrawable anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();
    }

    public void closeLoading() {
        ivLoading.setVisibility(View.GONE);
    }

    public abstract void pullToLoadMore(RefreshLayout refreshlayout);

    public abstract void pullToRefresh(RefreshLayout refreshlayout);

    public abstract void initData();

    public void changeBaseSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(refreshLayout, BaseConfig.IS_NIGHT_SKIN);
    }

}
