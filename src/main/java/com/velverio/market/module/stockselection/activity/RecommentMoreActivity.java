/*
 * An Android screen that shows a paged list of "recommend" subjects fetched through
 * StockSelectionLogic. Pulling down reloads page one, and scrolling to the last row loads the next
 * page. Every request reuses one RequestSubjectsList field, which initHttpData or
 * LoadMoreHttpDataPam resets before each call. The shared callback then either replaces or appends
 * the list and stores the server's page count, which decides whether more pages may be requested.
 * A footer row under the list shows the loading, end-of-data or error state, and isLoadingMore
 * stops a second next-page request from starting while one is pending.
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
import com.velverio.market.module.stockselection.adapter.RcommentHotAdapter;
import com.velverio.market.module.stockselection.logic.StockSelectionLogic;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import java.util.Vector;

public class RecommentMoreActivity extends MarketBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private PullToRefreshListView mPullRefreshListView;
    private ListView mLvRcommentHot;
    private View mFooterLayout;
    private ImageView mIvLoading;
    private TextView pulldown_footer_text;
    private ProgressBar pulldown_footer_loading;
    private RcommentHotAdapter mAdapter;
    /**
     * Created empty in initData; the adapter gets the current list through setDatas after each
     * successful response, and a refresh swaps in the response's own vector.
     */
    private Vector<SubjectInList> mDatas;
    private ImageButton mIbBack;
    private RequestSubjectsList req;
    private RelativeLayout rl_content;
    private RelativeLayout rl_title;
    private TextView mTvStatusBar;
    /**
     * pageIndex is the 1-based page last requested. pagecount is the total page count from the
     * latest response. pageTotalNum holds the number of loaded items, not pages.
     */
    private int pageIndex;
    private int pageSize;
    private int pageTotalNum;
    private int pagecount;
    /**
     * Set true just before a next-page request and cleared in both the success and fail callbacks.
     */
    private boolean isLoadingMore;

    @Override
    public void onClick(View v) {
        // Only the title back button is registered here, so any click closes the screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.subject_recomment_more_activity);
        // The request is built before the views exist, but the first request is sent only in
        // initData, after setViews, because its callbacks use mAdapter and the footer views.
        initHttpData();
        setTitleBackPress();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
        initData();
    }

    @SuppressWarnings("deprecation")
    private void setViews() {
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // The footer is inflated without a parent and blanked so nothing shows until a load state
        // is set.
        mFooterLayout = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        pulldown_footer_text = (TextView) mFooterLayout.findViewById(R.id.pull_to_load_footer_hint_textview);
        pulldown_footer_loading = (ProgressBar) mFooterLayout.findViewById(R.id.pull_to_load_footer_progressbar);
        pulldown_footer_text.setText("");
        pulldown_footer_loading.setVisibility(View.GONE);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        IBarUtil.changeStatusBarTheme(this, mTvStatusBar);
        mIbBack = (ImageButton) findViewById(R.id.ib_title_left);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_sbject_recoment);
        // The inner ListView, not the pull-to-refresh wrapper, gets the adapter, the click
        // listener and the footer.
        mLvRcommentHot = mPullRefreshListView.getRefreshableView();
        mAdapter = new RcommentHotAdapter(this, mDatas);
        mLvRcommentHot.setAdapter(mAdapter);
        mLvRcommentHot.setHeaderDividersEnabled(false);
        mLvRcommentHot.setOnItemClickListener(this);
        mLvRcommentHot.addFooterView(mFooterLayout);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        // The cast requires the iv_loading drawable to be an AnimationDrawable. It is started once
        // here, and showLoading/endLoading only toggle its visibility.
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvLoading.getDrawable();
        animationDrawable.start();
    }

    public void showLoading() {
        mIvLoading.setVisibility(View.VISIBLE);
    }

    public void endLoading() {
        // INVISIBLE rather than GONE keeps the indicator's layout space reserved.
        mIvLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * 换肤
     */
    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rl_content, BaseConfig.IS_NIGHT_SKIN);
    }

    private void setListeners() {
        mIbBack.setOnClickListener(this);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Formats the current moment as an abbreviated date and time for the "last
                // updated" label.
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Resets the request to page 1 before reloading; the non-append branch of the
                // callback then replaces the whole list.
                initHttpData();
                execReqRecommendList(req, false);
            }
        });
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                if (isLoadingMore) {
                    return;
                }
                // Example: with pagecount 3 and page 3 loaded, pageIndex is 3, so the footer shows
                // the end text and no request is sent. Until a response arrives pagecount is 0, so
                // this branch is taken then too.
                if (pageIndex >= pagecount) {
                    loadDataCompleteState();
                    mPullRefreshListView.onRefreshComplete();
                } else {
                    // Increments pageIndex and writes it into req, so page 1 loaded leads to a
                    // request for page 2.
                    LoadMoreHttpDataPam();
                    loadingMoreDataState();
                    isLoadingMore = true;
                    execReqRecommendList(req, true);
                }
            }
        });
    }

    private void execReqRecommendList(RequestSubjectsList req, final boolean requestMore) {
        showLoading();
        StockSelectionLogic.getInstance(this).querySubjectsList(req, new ReqCallBack<ResponseSubjectsList>() {

            @Override
            public void fail(Response m) {
                JToast.toast(RecommentMoreActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).XUANGU_TICAI_SHUJU_QINGQIU_SHIBAI + m.m_msg);
                if (requestMore) {
                    isLoadingMore = false;
                    // Undoes the increment from LoadMoreHttpDataPam so the next scroll to the
                    // bottom retries the same page.
                    pageIndex--;
                }
                endLoading();
                // The footer shows the network error text whatever the cause of the failure.
                loadingDataErroState();
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void success(ResponseSubjectsList m) {

                if (requestMore) {
                    isLoadingMore = false;
                    // A next page is appended to the vector the adapter already holds.
                    mDatas.addAll(m.m_subjects);
                } else {
                    // A refresh empties the old vector before adopting the response's vector. The
                    // null check covers a response arriving before initData has created the list.
                    if (mDatas != null) {
                        mDatas.clear();
                    }
                    mDatas = m.m_subjects;
                }
                mAdapter.setDatas(mDatas);
                // Recounted from the full list after both appends and replacements, while
                // pagecount is overwritten from every response.
                pageTotalNum = mDatas.size();
                pagecount = m.pagecount;
                mAdapter.notifyDataSetChanged();
                pulldown_footer_text.setText("");
                pulldown_footer_loading.setVisibility(View.GONE);
                mPullRefreshListView.onRefreshComplete();
                endLoading();
            }
        });
    }


    private void handleBackPressed() {
        finish();
    }

    /**
     * Same setup as initHttpData except that the page index advances and page size keeps its
     * current value. The putSession result replaces req.
     */
    private void LoadMoreHttpDataPam() {
        pageIndex++;
        if (req == null)
            req = new RequestSubjectsList();
        req = JybApiUtils.putSession(context, req);
        req.m_type = "recommend"; //推荐
        req.pageindex = pageIndex;
        req.pagesize = pageSize;
        req.toParamsHome();
    }


    private void initData() {
        mDatas = new Vector<SubjectInList>();
        // Sends the page-1 request that onCreate prepared through initHttpData.
        execReqRecommendList(req, false);
    }


    private void initHttpData() {
        pageIndex = 1;
        pageSize = 15;
        pageTotalNum = 0;
        if (req == null)
            req = new RequestSubjectsList();
        req = JybApiUtils.putSession(context, req);
        req.m_type = "recommend"; //推荐
        req.pageindex = pageIndex;
        req.pagesize = pageSize;
        req.toParamsHome();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer is a row of this ListView, so its clicks arrive here and are ignored.
        if (view == mFooterLayout) return;
        Intent intent = new Intent(this, SubjectActivity.class);
        if (mDatas.size() != 0) {
            // The row id is used as the index into mDatas. With an empty list, SubjectActivity
            // starts without the extra.
            intent.putExtra("SubjectInList", mDatas.get((int) id));
        }
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载完成
     */
    private void loadDataCompleteState() {
        // Leaves the footer's visibility unchanged and only swaps the text and hides the progress
        // bar.
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * 加载更多状态
     */
    private void loadingMoreDataState() {
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
        // The footer is made visible explicitly because both the loading and error states rely on
        // it being shown.
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.VISIBLE);
    }

    /**
     * 加载出错
     */
    private void loadingDataErroState() {
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

}
