/*
 * Shows a paged list of activities with pull-to-refresh and load-more, five items per request.
 * onCreate builds the views, starts the loading animation, shows any cached list, then requests
 * page 1. Each server reply updates activeList and the page counters, writes the list back to
 * ACache and posts a message to handler. handler pushes activeList into the adapter and switches
 * the blank view between the empty hint (what 0) and the network-error hint (what 1). currentPage
 * and totalPages are shared by the scroll listener and the request callbacks, and decide whether
 * reaching the list end loads another page.
 */
package com.ixnelia.personalandmessage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.ActiveInfo;
import com.evdevan.comm.service.account.RequestActive;
import com.evdevan.comm.service.account.ResponseActive;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;
import com.pulltorefresh.library.PullToRefreshBase;
import com.bridelix.PullToRefreshSwipeListView;
import com.bridelix.SwipeMenuListView;

import java.util.ArrayList;

import unnamed.ActiveListAdapter;

public class PersonalActiveActivity extends BasePersonalActivity implements View.OnClickListener {

    public PullToRefreshSwipeListView refreshListView;
    public SwipeMenuListView swipeListView;
    public ActiveListAdapter adapter;

    public TextView statusBarView;
    public RelativeLayout titleBar;
    public ImageButton titleLeftButton;

    /**
     * Raw list shared by the adapter, the cache and the callbacks; it is created in initFooterView
     * so it is non-null when initList hands it to the adapter, and it is replaced wholesale on
     * refresh or by a cached copy.
     */
    public ArrayList activeList;

    // Page currently loaded, starting at 1
    public int currentPage = 1;
    // Total number of pages reported by the server
    public int totalPages = 1;
    /**
     * Its drawable must be an AnimationDrawable, because onCreate and stopLoadingAnimation both
     * cast it.
     */
    public ImageView loadingView;

    // Empty / failure view shown when the list has no content
    public View blankView;
    public ImageView blankImage;
    public ImageView failImage;
    public TextView blankTextView;

    public LayoutInflater layoutInflater;
    public View footerView;

    public LinearLayout contentLayout;

    /**
     * Besides inflating a hidden footer, this creates the empty activeList, so onCreate must call
     * it before initList.
     */
    private void initFooterView() {
        activeList = new ArrayList();
        footerView = View.inflate(context, R.layout.pull_to_load_footer, null);
        footerView.setVisibility(View.GONE);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Data loaded: show the list or the empty hint
                case 0: {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        blankImage.setImageDrawable(getResources().getDrawable(R.drawable.base_empty_notify_light));
                    } else {
                        blankImage.setImageDrawable(getResources().getDrawable(R.drawable.base_empty_notify_dark));
                    }
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    blankTextView.setVisibility(View.VISIBLE);
                    blankTextView.setText(context.getResources().getString(R.string.no_activity_be_hope));
                    // Both cases hand the current activeList to the adapter, so a list replaced by
                    // a refresh or by the cache becomes visible only here.
                    adapter.setData(activeList);
                    refreshListView.x();
                    stopLoadingAnimation();
                    break;
                }
                // Request failed: show the network error hint
                case 1: {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        blankImage.setImageDrawable(getResources().getDrawable(R.drawable.base_new_request_fail_night));
                    } else {
                        blankImage.setImageDrawable(getResources().getDrawable(R.drawable.base_new_request_fail_day));
                    }
                    blankImage.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    blankTextView.setVisibility(View.VISIBLE);
                    blankTextView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    adapter.setData(activeList);
                    refreshListView.x();
                    stopLoadingAnimation();
                    break;
                }
            }
        }
    };

    /**
     * Sets up the adapter and the pull-to-refresh / load-more listeners.
     */
    private void initList() {
        adapter = new ActiveListAdapter(this, activeList);
        swipeListView.setAdapter(adapter);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.h() {
            @Override
            public void onRefresh(PullToRefreshBase pullToRefreshBase) {
                // A refresh goes back to page 1 and, through isRefresh true, replaces the list
                // instead of appending to it.
                currentPage = 1;
                requestActivePage(true, currentPage);
            }
        });
        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.e() {
            @Override
            public void onLastItemVisible() {
                // With totalPages 3 and currentPage 3 no request is made, and message 0 only
                // re-binds the list and stops the spinner. When the server reported count 0,
                // totalPages is 0, so this branch is taken even from page 1.
                if (currentPage >= totalPages) {// no more pages
                    handler.sendEmptyMessage(0);
                    JToast.toast(PersonalActiveActivity.this, context.getResources().getString(R.string.no_more_activity));
                } else {
                    // The page is advanced before the request; the failure callback rolls it back.
                    currentPage++;
                    requestActivePage(false, currentPage);
                }
            }
        });
    }

    private void changeViewSkin() {
        ChangeSkinUtils.set999ToNightColorBA(blankTextView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(contentLayout, BaseConfig.IS_NIGHT_SKIN);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_title_left) {
            finish();
        }
    }

    private void initBlankView() {
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached as the list's empty view only after a response
        // arrives.
        blankView = layoutInflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = blankView.findViewById(R.id.iv_blank);
        failImage = blankView.findViewById(R.id.iv_fail);
        blankTextView = blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        blankTextView.setVisibility(View.GONE);

        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, blankTextView);
    }

    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
    }


    private void setViews() {
        contentLayout = findViewById(R.id.ll_content);
        titleBar = findViewById(R.id.rl_title_bar);
        statusBarView = findViewById(R.id.tv_status_bar);
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        }else{
            statusBarView.setVisibility(View.GONE);
        }
        titleLeftButton = findViewById(R.id.ib_title_left);

        refreshListView = findViewById(R.id.rtfl_lv);
        // The inner list that receives the adapter and the empty view.
        swipeListView = refreshListView.getRefreshableView();
        loadingView = findViewById(R.id.iv_loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initFooterView creates activeList and initBlankView the blank widgets
        // before changeViewSkin and initList use them, and setViews must run before anything
        // touches the title or list views.
        setContentView(R.layout.personal_activity_active);
        initFooterView();
        initBlankView();
        setTitleBackPress();
        setStatusBarTheme();

        setViews();
        changeViewSkin();
        setListeners();
        initList();

        ((AnimationDrawable) loadingView.getDrawable()).start();
        // Show cached data first, then refresh from the server
        loadCachedActives();
        requestActivePage(true, currentPage);
    }

    /**
     * Loads the cached activity list, if any, and shows it.
     */
    private void loadCachedActives() {
        // A cache hit replaces activeList and posts message 0, which also stops the loading
        // animation while the server request is still pending.
        Object obj = ACache.get(this).getAsObject("beanActiveArrayList");
        if (obj != null) {
            activeList = (ArrayList) obj;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Requests one page of activities.
     *
     * @param isRefresh true to replace the list, false to append to it
     * @param page page number to load
     */
    public final void requestActivePage(final boolean isRefresh, final int page) {
        RequestActive param = (RequestActive) putSession(new RequestActive());
        param.page = String.valueOf(page);
        // The page size sent here must match the divisor of 5 used for totalPages in the success
        // callback.
        param.num = "5";
        param.type = "all";

        mPersonalLogic.queryActive(param, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                // The reply can arrive after the activity is gone, so it is dropped rather than
                // touching its views.
                if (isDestroyed()) {
                    return;
                }
                ResponseActive r = (ResponseActive) response;
                // Five items per page
                totalPages = r.count / 5;
                if (r.count % 5 != 0) {
                    totalPages++;
                }
                if (isRefresh) {
                    activeList = r.actives;
                    if (activeList.size() > 0) {
                        // For a fresh page 1 the first item is recorded: its m_cd time, converted
                        // to milliseconds, under hot_activity_lasttime, and its m_pt under the
                        // user's uid followed by active_title.
                        ActiveInfo info = (ActiveInfo) activeList.get(0);
                        long hotActicity_lasttime = JDate.dateTimeToMillis(info.m_cd);
                        JYB_User.getInstance(context).setLong("hot_activity_lasttime", hotActicity_lasttime);
                        JPreferences.getInstance(PersonalActiveActivity.this).setString(JYB_User.getInstance(PersonalActiveActivity.this).getUid()+ "active_title", info.m_pt);
                    }

                } else {
                    activeList.addAll(r.actives);
                }
                // Every success, whether refresh or append, overwrites the cache with everything
                // loaded so far, under the key loadCachedActives reads; 30000000 is passed as
                // ACache's save-time argument.
                ACache.get(PersonalActiveActivity.this).put("beanActiveArrayList", activeList, 30000000);
                // Attached only now, so the blank layout does not show while the first request is
                // pending.
                swipeListView.setEmptyView(blankView);
                handler.sendEmptyMessage(0);
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                // A failed load-more gives its page back so it is requested again.
                if (!isRefresh && currentPage == page) {
                    currentPage = page - 1;
                }
                // Failures are otherwise ignored unless the page is in the foreground.
                if (isPageResumed()) {
                    // The cache is reloaded before the failure message is posted, so a cache hit's
                    // message 0 is handled first and message 1 is handled last, leaving the
                    // failure image and text showing.
                    loadCachedActives();
                    swipeListView.setEmptyView(blankView);
                    handler.sendEmptyMessage(1);
                    handleInValidSessionError(response.m_result);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The animation is stopped and hidden when the page leaves the screen, even if a request
        // is still pending.
        stopLoadingAnimation();
    }


    /**
     * Stops and hides the loading animation.
     */
    private void stopLoadingAnimation() {
        ((AnimationDrawable) loadingView.getDrawable()).stop();
        loadingView.setVisibility(View.INVISIBLE);
    }


}
