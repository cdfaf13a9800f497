/*
 * Shows the discussion threads of one news item as a two-level list whose groups are expanded
 * after each load, with pull-to-refresh and a button that starts a new comment. onCreate inflates
 * the layout, wires the views, builds a NewsDiscussPresenter with this activity as its callback,
 * reads the news item from the launching intent and asks the presenter for grouped discussions.
 * The presenter answers through the LoadCallback methods. They replace the shared discussList and
 * push it into a DiscussAdapter that is created on the first non-empty result. Tapping a reply,
 * pulling down, or resuming after the first resume sends work back to the presenter.
 */
package com.ixnelia.newsandlive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshExpandableListView;
import com.ixnelia.module_newsandlive.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscussAdapter;
import unnamed.LoadCallback;
import unnamed.NewsDiscussPresenter;

public class NewsDiscussListActivity extends MarketBaseActivity implements LoadCallback, View.OnClickListener {
    public PullToRefreshExpandableListView pullRefreshList;
    public ExpandableListView expandableListView;
    public DiscussAdapter adapter;
    public RelativeLayout bottomLayout;
    public TextView commonText;
    public NewsDiscussPresenter presenter;
    public NewsInList news;
    public TopTitleView titleView;
    public RelativeLayout rl_main;
    public View emptyview;
    public ImageView iv_blank;
    public ImageView iv_fail;
    public TextView tv_content;
    public String title;
    public View line_bottom;
    public TextView tv_status_bar;
    public LoadingDialog mLoadingDialog;
    /**
     * Lets onResume skip a reload on the first resume, because onCreate has already requested the
     * grouped list.
     */
    public boolean firstResume = true;

    /**
     * Holds the groups currently shown. The child click listener casts each element to
     * NewsDiscussPresenter.NewsGroup, so the presenter's results must contain that type.
     */
    public List discussList = new ArrayList<>();

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout.
     */
    private void initView(){
        top_titleview = findViewById(R.id.top_titleview);
        pullRefreshList = findViewById(R.id.pull_refresh_list);
        bottomLayout = findViewById(R.id.rl_bottom);
        commonText = findViewById(R.id.tv_common);
        titleView = findViewById(R.id.news_discuss_list_title);
        rl_main = findViewById(R.id.rl_main);
        emptyview = findViewById(R.id.emptyview);
        iv_blank = findViewById(R.id.iv_blank);
        iv_fail = findViewById(R.id.iv_fail);
        tv_content = findViewById(R.id.tv_content);

        line_bottom = findViewById(R.id.line_bottom);
        tv_status_bar = findViewById(R.id.tv_status_bar);
        commonText.setOnClickListener(this);
        expandableListView = pullRefreshList.getRefreshableView();
        // The empty view shows while the list has no rows, together with the no-comment text that
        // initData puts into tv_content.
        pullRefreshList.setEmptyView(emptyview);

        // Hides the default expand arrow, because groups are opened in code after each load.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
              return true;// 交给这里消费掉,不让父类执行点击操作,父类点击会收起tree, 这样上面第二个折叠不掉
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition indexes discussList and childPosition indexes that group's items;
                // the chosen reply and the news item go to the presenter.
                presenter.replyToDiscuss(news,((NewsDiscussPresenter.NewsGroup)discussList.get(groupPosition)).items.get(childPosition));
                return true;
            }
        });

        //设置下拉刷新
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            // Pull-down reloads through loadDiscuss, not the loadGroupedDiscuss call used on first
            // open, and the result returns through the LoadCallback methods.
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                //请求服务器数据
                presenter.loadDiscuss(news);
            }
        });
        //头部监听
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The title bar's left button closes the screen, the same as the back gesture.
                finish();
            }
        });
    }

    /**
     * Expects extras holding a serializable NewsInList under "news"; a missing bundle or item
     * throws a NullPointerException here. It must run after initView because it writes into
     * tv_content and titleView. The heading comes from news.m_title, and the "title" extra is only
     * stored in the field.
     */
    private void initData(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        news = (NewsInList) bundle.getSerializable("news");
        title =  bundle.getString("title");
        tv_content.setText(getString(R.string.zan_wu_ping_lun));
        titleView.setTitle(news.m_title);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDataLoaded(List res) {
        // Stops the pull-to-refresh spinner before any check, so it also ends when the result is
        // null or empty.
        pullRefreshList.onRefreshComplete();
        if (res != null) {
            // A null or empty result returns early and leaves the previous list and adapter as
            // they were.
            if (res.size() == 0) {
                return;
            }
            // clear() empties the old list object before the field is pointed at res.
            discussList.clear();
            discussList = res;
            // The first non-empty result creates the adapter and attaches it; later results reuse
            // it through setGroups and notifyDataSetChanged.
            if (adapter == null) {
                adapter = new DiscussAdapter(this, discussList, news);
                expandableListView.setAdapter(adapter);
            } else {
                adapter.setGroups(res);
                adapter.notifyDataSetChanged();
            }
            // Expands every group. Group clicks are consumed, so users cannot open groups
            // themselves.
            int groupCount = adapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
				expandableListView.expandGroup(i);
			}

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void changeViewSkin() {
        setStatusBarTheme();
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(emptyview,BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.night_base_bar));
            commonText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.night_discuss_common_bg));
            rl_main.setBackgroundColor(Color.parseColor("#0F121D"));
            line_bottom.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadStart() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onDataRefreshed(List res) {
        // Same handling as onDataLoaded, except that the pull-to-refresh indicator is not
        // completed here.
        if (res != null) {
            if (res.size() == 0) {
                return;
            }
            discussList.clear();
            discussList = res;
            if (adapter == null) {
                adapter = new DiscussAdapter(this, discussList, news);
                expandableListView.setAdapter(adapter);
            } else {
                adapter.setGroups(res);
                adapter.notifyDataSetChanged();
            }
            int groupCount = adapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
				expandableListView.expandGroup(i);
			}
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only commonText registers this activity as its click listener, and a tap on it lets the
        // presenter open the comment entry for this news item.
        if(v.getId() == R.id.tv_common) {
            presenter.openNewsDiscuss(news);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go through handleBackPressed, which finishes the activity.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @SuppressLint("MissingSuperCall")
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        // Order matters: the layout must exist before initView, the presenter before any load, and
        // initData must run before loadGroupedDiscuss because it supplies news.
        setContentView(R.layout.news_discuss_list_activity_layout);
        initView();
        presenter = new NewsDiscussPresenter(this,this);
        mLoadingDialog = new LoadingDialog(this);
        initData();
        changeViewSkin();
        presenter.loadGroupedDiscuss(news);
    }

    private void handleBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first reloads with loadDiscuss, so the list is fetched again
        // whenever the user comes back to this screen.
        if(!firstResume)
            //请求服务器数据
            presenter.loadDiscuss(news);
        firstResume = false;
    }

    // NewsDiscussPresenter calls this as a load begins, and onLoadStart when it ends.
    @Override
    public void onLoadFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

}
