/*
 * Shows a paged list of "classic" subjects loaded through StockSelectionLogic. Pull-down refreshes
 * page one, and reaching the last row loads the next page. Tapping a row opens SubjectActivity
 * with that subject. onCreate must build the shared request first, then the views, skin and
 * listeners, and finally initData sends the first request. The single req object is reused:
 * initHttpData resets it to page one, and LoadMoreHttpDataPam moves it forward one page.
 * isLoadingMore blocks a second load-more while one is pending.
 */
package com.velverio.market.module.stockselection.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.RequestSubjectsList;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.stockselection.adapter.ClassicHotAdapter;
import com.velverio.market.module.stockselection.logic.StockSelectionLogic;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import java.util.Vector;

public class ClassicMoreActivity extends MarketBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageButton mIbBack;
    /**
     * After each successful load, the adapter is handed the current list through setDatas.
     */
    ClassicHotAdapter mAdapter;
    /**
     * The 1-based page of the latest request; it goes up before a load-more and goes back down if
     * that load fails.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * The number of subjects loaded so far, for example 30 after two pages of 15.
     */
    private int pageTotalNum;
    /**
     * The total page count from the last successful response. It stays 0 until the first one
     * arrives.
     */
    private int pagecount;
    /**
     * True from the start of a load-more until its success or failure callback.
     */
    private boolean isLoadingMore;
    private RelativeLayout rl_content;
    private RelativeLayout rl_title;
    private ProgressBar pulldown_footer_loading;
    private TextView pulldown_footer_text;
    Vector<SubjectInList> mDatas;
    private RequestSubjectsList req;
    private PullToRefreshListView mPullRefreshListView;
    private ListView mLvClassicHot;
    private View mFooterLayout;
    private ImageView mIvLoading;
    private TextView mTvStatusBar;

    /**
     * Builds the load-more request on the shared req. For example, after page 1 loads, pageIndex
     * goes to 2 and page 2 is requested. The session is put on again and toParamsHome runs after
     * the fields are set.
     */
    private void LoadMoreHttpDataPam() {

        pageIndex++;
        if (req == null) {
            req = new RequestSubjectsList();
        }
        req = JybApiUtils.putSession(context, req);
        req.m_type = "classic";
        req.pageindex = pageIndex;
        req.pagesize = pageSize;
        req.toParamsHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 处理 Back 符号
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.subject_classic_more_activity);
        // req must exist before initData sends it, and setViews must come before changeViewSkin
        // and setListeners, which use the views it finds.
        initHttpData();
        setTitleBackPress();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
        initData();
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rl_content, BaseConfig.IS_NIGHT_SKIN);

    }

    /**
     * needToLoadMore true appends the page to mDatas. False replaces the whole list, which refresh
     * and the first load use.
     */
    private void execReqSubjectList(RequestSubjectsList request, final boolean needToLoadMore) {

        showLoading();
        StockSelectionLogic.getInstance(this).querySubjectsList(request, new ReqCallBack<ResponseSubjectsList>() {
            @Override
            public void success(ResponseSubjectsList result) {
                if (needToLoadMore) {
                    isLoadingMore = false;
                    mDatas.addAll(result.m_subjects);
                } else {
                    // The old vector is cleared and then swapped for the response list, so only
                    // the new list is handed on to the adapter.
                    if (mDatas != null) {
                        mDatas.clear();
                    }
                    mDatas = result.m_subjects;
                }

                mAdapter.setDatas(mDatas);

                pageTotalNum = mDatas.size();
                // Updated on every success, so the last-item check always compares against the
                // newest page count.
                pagecount = result.pagecount;
                mAdapter.notifyDataSetChanged();
                pulldown_footer_text.setText("");
                pulldown_footer_loading.setVisibility(View.GONE);

                // Ends the pull-refresh indicator, whether the load was a refresh or a load-more.
                mPullRefreshListView.onRefreshComplete();
                endLoading();
            }

            @Override
            public void fail(Response response) {
                // The toast shows a localized prefix followed by the server's message.
                JToast.toast(ClassicMoreActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).XUANGU_TICAI_SHUJU_QINGQIU_SHIBAI + response.m_msg);
                if (needToLoadMore) {
                    isLoadingMore = false;
                    // Rolls back the page that just failed. For example, a failed page 3 sets
                    // pageIndex back to 2, so the next load-more asks for page 3 again.
                    pageIndex--;
                }
                mPullRefreshListView.onRefreshComplete();
                endLoading();
                // The footer then shows the network-error text, with its spinner hidden.
                loadingDataErroState();
            }

        });

    }

    private void handleBackPressed() {
        finish();
    }

    private void initHttpData() {

        // Refresh and the first load both start again from page 1, with 15 items per page.
        pageIndex = 1;
        pageSize = 15;
        pageTotalNum = 0;
        if (req == null) {
            req = new RequestSubjectsList();
        }
        req = JybApiUtils.putSession(context, req);
        req.m_type = "classic";
        req.pageindex = pageIndex;
        req.pagesize = pageSize;
        req.toParamsHome();
    }

    /**
     * Description:加载数据完成状态。
     */
    private void loadDataCompleteState() {
        // The footer shows the last-data text once no pages remain.
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * Description:加载数据错误状态。
     */
    private void loadingDataErroState() {
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * Description:加载更多状态。
     */
    private void loadingMoreDataState() {
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        mIbBack.setOnClickListener(this);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // The pull header gets an abbreviated date and time as its last-updated label.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Resets req to page 1 before sending, so a refresh always reloads from the first
                // page.
                initHttpData();
                execReqSubjectList(req, false);
            }
        });
        // 加载更多时间的回调
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Ignores the event while a load-more is still waiting for its callback.
                if (isLoadingMore) {
                    return;
                }
                // For example, pageIndex 3 with pagecount 3 shows the end state. Before any
                // success pagecount is 0, so this branch is taken.
                if (pageIndex >= pagecount) {
                    loadDataCompleteState();
                    mPullRefreshListView.onRefreshComplete();
                } else {
                    // pageIndex goes up and req is rebuilt before the footer spinner and flag are
                    // set, then the request for the new page is sent.
                    LoadMoreHttpDataPam();
                    loadingMoreDataState();
                    isLoadingMore = true;
                    execReqSubjectList(req, true);
                }
            }
        });
    }

    private void setViews() {
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);

        // The footer is inflated without a parent and then added as a ListView footer, so it
        // scrolls after the last row.
        mFooterLayout = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        pulldown_footer_text = (TextView) mFooterLayout.findViewById(R.id.pull_to_load_footer_hint_textview);
        pulldown_footer_loading = (ProgressBar) mFooterLayout.findViewById(R.id.pull_to_load_footer_progressbar);
        pulldown_footer_text.setText("");
        pulldown_footer_loading.setVisibility(View.GONE);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        IBarUtil.changeStatusBarTheme(this, mTvStatusBar);

        mIbBack = (ImageButton) findViewById(R.id.ib_title_left);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_sbject_classic);
        mLvClassicHot = mPullRefreshListView.getRefreshableView();

        // The adapter starts with mDatas as it is at this point, and each success hands it the
        // current list through setDatas.
        mAdapter = new ClassicHotAdapter(this, mDatas);
        mLvClassicHot.setAdapter(mAdapter);
        mLvClassicHot.setOnItemClickListener(this);
        mLvClassicHot.addFooterView(mFooterLayout);

        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        // The loading image's drawable is cast to AnimationDrawable and started only once.
        // showLoading and endLoading only toggle whether it is visible.
        AnimationDrawable drawable = (AnimationDrawable) mIvLoading.getDrawable();
        drawable.start();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click here finishes the
        // activity.
        finish();
    }

    public void showLoading() {
        mIvLoading.setVisibility(View.VISIBLE);
    }

    public void endLoading() {
        // INVISIBLE keeps the image's space, so the layout does not shift when loading ends.
        mIvLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {
        // Creates the list that the first request replaces, and that later load-more calls append
        // to.
        mDatas = new Vector<SubjectInList>();
        execReqSubjectList(req, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the footer row are ignored.
        if (view == mFooterLayout) {
            return;
        }
        Intent it = new Intent(ClassicMoreActivity.this, SubjectActivity.class);
        // The row id is used as the index into mDatas. With an empty list, SubjectActivity starts
        // without the SubjectInList extra.
        if (mDatas.size() != 0) {
            it.putExtra("SubjectInList", mDatas.get((int) id));
        }
        startActivity(it);
    }
}
