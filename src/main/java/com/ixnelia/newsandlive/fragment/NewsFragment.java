/*
 * Shows news channels as a row of swipeable tabs. initData loads the stored channel list, setViews
 * binds it to a pager adapter and a sliding tab strip, and onFragmentReady then asks the server
 * for the subscribed channels and replaces the list when the answer is not empty. EventBus events
 * for login, logout, channel sorting, tab changes and skin changes reload the channels, pick a
 * page or recolor the views. Which page opens first depends on static fields in MainTabActivity
 * (JUMP_NEWS_CID, JUMP_NEWS_INDEX, NEED_JUMP_NEWS_VIEWPAGER) and on the pendingIndex field.
 */
package com.ixnelia.newsandlive.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.BaseFragment;
import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.event.HasNewMessageEvent;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.event.LoginSuccessEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.RequestHotChannels;
import com.evdevan.comm.service.newsService.RequestSaveSubscription;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.news.NewsLogic;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.activity.NewsChannelActivity;
import com.ixnelia.newsandlive.adapter.NewsFragmentPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the more-columns button and the no-network layout, so onClick
 * tells them apart by view id.
 */
public class NewsFragment extends BaseFragment implements View.OnClickListener {

    public NewsFragmentPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public ImageView moreColumnsButton;
    public RelativeLayout noNetLayout;
    public RelativeLayout mainLayout;
    public FragmentManager childFragmentManager;
    /**
     * Raw list of ChannelInList items, cast on every read. A successful load clears and refills
     * this same instance, which the adapter also holds. The sort event instead replaces the
     * reference with the list that NewsLogic returns.
     */
    public ArrayList channels;
    /**
     * Set by the sort event so that the next onFragmentReady skips one server request.
     * onFragmentReady then resets it.
     */
    public boolean channelsSorted = false;
    /**
     * True when initData found stored channels. A failed load then keeps those tabs on screen
     * instead of showing the no-network view.
     */
    public boolean hasLocalChannels = false;
    public View moreLine;
    public LinearLayout moreColumnsLayout;
    public LinearLayout backgroundLayout;
    public ImageView failImage;
    public ImageView loadingView;
    public View rootView;
    public ImageView shadeRight;

    /**
     * Zero means nothing is pending: the successful-load path uses this value only when it is
     * above 0 and below the page count, and then clears it.
     */
    public int pendingIndex;   //当从其他页面跳到资讯时，记录需要跳转到具体的新闻列表第几个位置

    public NewsLogic newsLogic;
    public MainTabActivity mainActivity;

    /**
     * setViews passes an implementation to the adapter that copies the current page's channel id
     * into MainTabActivity.NOW_INDEX_NEWS_ID.
     */
    public interface CurrentIndexCallback {
        void getIndex();
    }


    /**
     * Keeps a reference only when the host is a MainTabActivity. Any other host leaves
     * mainActivity null, and the fail callback, the click handler and the notice dialog all use
     * it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof MainTabActivity) {
            mainActivity = (MainTabActivity) mActivity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_news_fragment, null);
        // The order matters: setViews builds the views and reads the stored channels, and
        // onFragmentReady then starts the request, which uses loadingView and the adapter.
        setViews(rootView);

        onFragmentReady();
        return rootView;
    }

    /**
     * Recolors the background, tab strip and more-columns area from BaseConfig.IS_NIGHT_SKIN. The
     * skin event can re-run it at any time after setViews. In night mode the right-edge shade is
     * hidden.
     */
    private void applySkin() {
        //加载背景皮肤
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(backgroundLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(viewPager, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(moreLine, BaseConfig.IS_NIGHT_SKIN);

        if (BaseConfig.IS_NIGHT_SKIN) {
            shadeRight.setVisibility(View.GONE);
            tabLayout.setTextUnselectColor(this.context.getResources().getColor(R.color.color_BBB));
            tabLayout.setTextSelectColor(this.context.getResources().getColor(R.color.jyb_base_color_ccc));
            //选中线条颜色
            tabLayout.setIndicatorColor(ContextCompat.getColor(this.context, R.color.jyb_base_color_ccc));
            tabLayout.setUnderlineColor(this.context.getResources().getColor(R.color.night_base_item_divide_color));
            tabLayout.setBackgroundColor(this.context.getResources().getColor(R.color.night_base_bg));
            moreColumnsLayout.setBackgroundColor(this.context.getResources().getColor(R.color.night_base_bg));

            moreColumnsButton.setImageResource(R.drawable.news_pd_more_night);

        } else {
            shadeRight.setVisibility(View.VISIBLE);
            moreColumnsButton.setImageResource(R.drawable.news_pd_more);

            tabLayout.setTextUnselectColor(this.context.getResources().getColor(R.color.jyb_base_color_666));
            tabLayout.setTextSelectColor(this.context.getResources().getColor(R.color.jyb_base_color_333));
            //选中线条颜色
            tabLayout.setIndicatorColor(ContextCompat.getColor(this.context, R.color.jyb_base_color_333));
            tabLayout.setUnderlineColor(this.context.getResources().getColor(R.color.jyb_base_color_e5e5));
            tabLayout.setBackgroundColor(this.context.getResources().getColor(R.color.jyb_base_white));
            moreColumnsLayout.setBackgroundColor(this.context.getResources().getColor(R.color.jyb_base_white));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.d("setUserVisibleHint()");
        }
    }

    /**
     * The request is built from the channels field rather than from the parameter; the only caller
     * passes that same list. Both callbacks are empty, so the outcome of the save is ignored.
     */
    private void saveSubscription(ArrayList channelInLists) {
        RequestSaveSubscription request = JybApiUtils.putSession(this.context, new RequestSaveSubscription());
        request.m_channals = NewsLogic.getFilerReqHotChannelStr(channels);
        newsLogic.saveSubscription(request, new ReqCallBack<Response>() {

            @Override
            public void success(Response response) {

            }

            @Override
            public void fail(Response errorModel) {

            }
        });
    }

    /**
     * Sends the current channel list, encoded by NewsLogic, as the filter. On success the returned
     * channels are only stored locally through saveHotChannels2Local, and a failure is only
     * logged.
     */
    private void queryRecommendChannels(ArrayList lists) {
        RequestHotChannels request = JybApiUtils.putSession(this.context, new RequestHotChannels());
        // The same "cht" language override appears in requestSubscribedChannels, so the two
        // requests should be changed together.
        if (BaseConfig.isEn() && "snp".equals(AccountUtils.getBrokerKey())) {
            request.m_lang = "cht";
        }
        request.m_filter_channels = NewsLogic.getFilerReqHotChannelStr(lists);
        newsLogic.queryRecommendChannel(request, new ReqCallBack<ResponseSubscripedChannels>() {

            @Override
            public void success(ResponseSubscripedChannels responseRecommendChannels) {
                handleChannels(responseRecommendChannels);
            }

            private void handleChannels(ResponseSubscripedChannels responseRecommendChannels) {
                newsLogic.saveHotChannels2Local(responseRecommendChannels.m_channels);
            }

            @Override
            public void fail(Response errorModel) {
                LogUtil.e("NewsActivity", LanguageTransferUtils.getInstance().BASE_NO_HOT_CHANNEL_RECOMMOND);
            }
        });
    }

    private void requestSubscribedChannels() {
        RequestSubscripedChannels request = new RequestSubscripedChannels();
        JybApiUtils.putSession(this.context, request);
        if (BaseConfig.isEn() && "snp".equals(AccountUtils.getBrokerKey())) {
            request.m_lang = "cht";
        }
        loadSubscribedChannels(request);
    }

    /**
     * Shows the spinner only when no tabs exist yet, so stored tabs stay visible while they are
     * refreshed.
     */
    private void loadSubscribedChannels(final RequestSubscripedChannels request) {
        if (channels == null || channels.isEmpty()) {
            showLoading();
        }
        newsLogic.querySubscripeChannel(request, new ReqCallBack<ResponseSubscripedChannels>() {
            @Override
            public void success(ResponseSubscripedChannels response) {
                handleChannels(response);
            }

            private void handleChannels(ResponseSubscripedChannels response) {
                endLoading();
                moreColumnsButton.setVisibility(View.VISIBLE);
                noNetLayout.setVisibility(View.GONE);
                // An empty server answer keeps the current tabs. Otherwise the list is cleared in
                // place so the adapter's reference stays valid, and it is rebuilt without
                // duplicate ids; the first occurrence wins. For example, A, B, A becomes A, B.
                if (response.m_channels.size() > 0) {
                    channels.clear();
                    for (int k = 0; k < response.m_channels.size(); k++) {
                        ChannelInList chan = response.m_channels.get(k);
                        // Skip channels whose id is already in the list
                        boolean exists = false;
                        for (int j = 0; j < channels.size(); j++) {
                            if (((ChannelInList) channels.get(j)).m_cid.equals(chan.m_cid)) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            channels.add(chan);
                        }
                    }
                }

                // The adapter and tab strip are rebound after every success, even when the list
                // did not change.
                pagerAdapter.setChannels(channels);
                tabLayout.notifyDataSetChanged();
                queryRecommendChannels(channels);

                // Matches JUMP_NEWS_CID after trimming and uppercasing both sides, so " us "
                // matches "US". The loop does not break, so the last match wins. With no match,
                // JUMP_NEWS_INDEX keeps its earlier value.
                if (channels != null && channels.size() > 0 && !TextUtils.isEmpty(MainTabActivity.JUMP_NEWS_CID)) {
                    for (int k = 0; k < channels.size(); k++) {
                        if (((ChannelInList) channels.get(k)).m_cid.trim().toUpperCase().equals(MainTabActivity.JUMP_NEWS_CID.trim().toUpperCase())) {
                            MainTabActivity.JUMP_NEWS_INDEX = k;
                        }
                    }
                }

                if (MainTabActivity.NEED_JUMP_NEWS_VIEWPAGER) {
                    applyChannelSelection(channels, MainTabActivity.JUMP_NEWS_INDEX);
                } else {
                    // Index 0 is skipped because the pager already shows the first page. The value
                    // is cleared after use so it is applied only once.
                    if (pendingIndex > 0 && pendingIndex < pagerAdapter.getCount()) {
                        viewPager.setCurrentItem(pendingIndex);
                        tabLayout.onPageSelected(pendingIndex);
                        pendingIndex = 0;
                    }
                }
            }

            @Override
            public void fail(Response errorModel) {
                // The no-network view appears only when there are no stored tabs. The session
                // error check runs with the result code only while the main page is resumed.
                endLoading();
                if (!hasLocalChannels)
                    showNoNetView();
                if (mainActivity.isPageResumed()) {
                    mainActivity.handleInValidSessionError(errorModel.m_result);
                }
            }
        });
    }

    public void endLoading() {
        // INVISIBLE rather than GONE, so the spinner keeps its space in the layout.
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void setViews(final View v) {
        moreLine = v.findViewById(R.id.view_more_line);
        shadeRight = (ImageView) v.findViewById(R.id.shade_right);
        backgroundLayout = (LinearLayout) v.findViewById(R.id.news_background);
        moreColumnsLayout = (LinearLayout) v.findViewById(R.id.ll_more_columns);
        mainLayout = (RelativeLayout) v.findViewById(R.id.activity_news_main);
        // Must run before the adapter is created, because it sets childFragmentManager and
        // channels, which the constructor and setChannels use.
        initData();
        moreColumnsButton = (ImageView) v.findViewById(R.id.button_more_columns);
        noNetLayout = (RelativeLayout) v.findViewById(R.id.no_net_rl);
        failImage = (ImageView) v.findViewById(R.id.not_find_iv_fail);
        viewPager = (ViewPager) v.findViewById(R.id.vp_news);
        tabLayout = (SlidingTabLayout) v.findViewById(R.id.tabs_news);
        pagerAdapter = new NewsFragmentPagerAdapter(childFragmentManager, new CurrentIndexCallback() {

            @Override
            public void getIndex() {
                // Guarded against a missing pager or an empty list. The pager's current item is
                // used directly as an index into channels.
                if (viewPager != null && channels != null && channels.size() > 0) {
                    int i = viewPager.getCurrentItem();
                    MainTabActivity.NOW_INDEX_NEWS_ID = ((ChannelInList) channels.get(i)).m_cid;
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        tabLayout.setViewPager(viewPager);
        tabLayout.notifyDataSetChanged();
        loadingView = (ImageView) v.findViewById(R.id.news_activity_iv_loading);
        ((AnimationDrawable) loadingView.getDrawable()).start();
        noNetLayout.setOnClickListener(NewsFragment.this);
        moreColumnsButton.setOnClickListener(NewsFragment.this);

        tabLayout.setSnapOnTabClick(true);

        // Binds the stored channels so tabs appear before the server answers.
        pagerAdapter.setChannels(channels);
        tabLayout.notifyDataSetChanged();

        applySkin();
    }

    public final void showNoNetView() {
        // The image is chosen from the current skin each time the view is shown, so it matches a
        // skin changed earlier.
        if (BaseConfig.IS_NIGHT_SKIN) {
            failImage.setImageResource(R.drawable.base_error_no_signal_dark);
        } else {
            failImage.setImageResource(R.drawable.base_error_no_signal_light);
        }
        noNetLayout.setVisibility(View.VISIBLE);
    }

    public final void initData() {
        newsLogic = NewsLogic.getInstance(this.getActivity());
        channels = newsLogic.getChannelCollectedChangedArrayList();
        // Only ever sets the flag to true; nothing here resets it.
        if (!channels.isEmpty()) {
            hasLocalChannels = true;
        }
        childFragmentManager = getChildFragmentManager();
    }

    public final void onFragmentReady() {
        // The check allows this method to run more than once, since EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AnalyticSDKUtils.getInstance().traceEvent("clicknews");

        //判断是否出公告
        AppNoticesHelper.getInstance().showDialogByPage(mainActivity, 4);

        // After a sort the list already came from NewsLogic, so one server reload is skipped.
        if (!channelsSorted) {
            requestSubscribedChannels();
            LogUtils.d((Object) "is2ChannelMenu");
        }
        channelsSorted = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_more_columns) {
            // Opens the channel screen with the current page index.
            NewsChannelActivity.launch(mainActivity, viewPager.getCurrentItem());
        } else if (id == R.id.no_net_rl) {
            // Hides the no-network layout and retries the same request that failed.
            noNetLayout.setVisibility(View.GONE);
            requestSubscribedChannels();
        }
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Sticky subscriptions also receive an event posted before registration, so a login or logout
     * that happened earlier still causes a reload. Logout also returns to the first page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent event) {
        LogUtils.d("退出登录通知");
        NewsLogic.setUserId(getUseId());
        requestSubscribedChannels();
        viewPager.setCurrentItem(0);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        LogUtils.d("登录成功通知");
        NewsLogic.setUserId(getUseId());
        requestSubscribedChannels();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHasNewMessageEvent(HasNewMessageEvent event) {
    }

    /**
     * Not sticky. The list is reloaded from NewsLogic and a page is chosen: with 5 channels,
     * selectNum -1 or 5 goes to page 0, while 2 goes to page 2. The new order is then saved to the
     * server, and any exception is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SortChannelEvent event) {
        try {
            channelsSorted = true;
            channels = newsLogic.getChannelCollectedChangedArrayList();
            LogUtils.d(channels);
            int selectNum = event.getSelectNum();
            LogUtils.d(Integer.valueOf(selectNum));
            if (selectNum == -1 || selectNum >= channels.size()) {
                pagerAdapter.setChannels(channels);
                tabLayout.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
            } else {
                pagerAdapter.setChannels(channels);
                tabLayout.notifyDataSetChanged();
                if (selectNum < pagerAdapter.getCount()) {
                    viewPager.setCurrentItem(selectNum);
                }
            }
            saveSubscription(channels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeTabEvent event) {
        int checkid = event.getCheckid();
        LogUtils.d("onChangeTabEvent" + checkid);
        // Only acts for the check id and type values tested here. Selection uses JUMP_NEWS_INDEX
        // once the pager exists. In trade-book builds the event's index is also stored in
        // pendingIndex for the next successful load.
        if (4 == checkid && event.getType() == 0) {
            if (viewPager != null) {
                applyChannelSelection(channels, MainTabActivity.JUMP_NEWS_INDEX);
            }
            if (BaseApplication.isTradeBook()) {
                pendingIndex = event.getIndex();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the page notice dialog appears only when the
        // broker_key string resource is "snp".
        if (!hidden) {
            if ("snp".equals(getResources().getString(com.velverio.market.R.string.broker_key))) {
                AppNoticesHelper.getInstance().showDialogByPage(this.getActivity(), 4);
            }
        }
    }

    /**
     * Outside trade-book builds with org key "bwg", this only clears the jump flag. Otherwise the
     * last channel whose id equals broker_key wins. For example, with [A, SNP, B], key "snp" and
     * JUMP_NEWS_INDEX 1, page 1 is chosen and selectPosition is ignored. With any other
     * JUMP_NEWS_INDEX, an in-range selectPosition overrides that match.
     */
    public final void applyChannelSelection(ArrayList lists, int selectPosition) {
        if (!MarketApplication.isTradeBook()) {
            if ("bwg".equals(getString(R.string.org_broker_key))) {
                MainTabActivity.NEED_JUMP_NEWS_VIEWPAGER = false;
                return;
            }

            if (lists != null && lists.size() > 0) {
                int defaultIndex = -1;
                for (int k = 0; k < lists.size(); k++) {
                    if (((ChannelInList) lists.get(k)).m_cid.trim().toUpperCase().equals(
                        context.getResources().getString(R.string.broker_key).toUpperCase())) {
                        defaultIndex = k;
                    }
                }

                boolean isRecommend = false;
                if (MainTabActivity.JUMP_NEWS_INDEX == 1) {
                    if (selectPosition < pagerAdapter.getCount() && defaultIndex == -1) {
                        defaultIndex = selectPosition;
                        // Only in this branch can the chosen channel be marked as the "JRGZ"
                        // recommend channel, which later triggers refreshRecommendCheckState.
                        isRecommend = "JRGZ".equals(((ChannelInList) lists.get(selectPosition)).m_cid);
                    }
                } else if (selectPosition < pagerAdapter.getCount()) {
                    defaultIndex = selectPosition;
                }

                if (defaultIndex == -1) {
                    defaultIndex = 0;
                }
                // pendingIndex is set and then cleared right away, so this selection is not
                // applied again by the next successful channel load.
                pendingIndex = defaultIndex;
                viewPager.setCurrentItem(pendingIndex);
                tabLayout.onPageSelected(pendingIndex);
                pendingIndex = 0;

                if (isRecommend) {
                    refreshRecommendCheckState(selectPosition);
                }
            }
        } else if (selectPosition < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(selectPosition);
            tabLayout.onPageSelected(selectPosition);
            refreshRecommendCheckState(selectPosition);
        }
        // Cleared on every path, including an empty list, so a jump request is handled at most
        // once.
        MainTabActivity.NEED_JUMP_NEWS_VIEWPAGER = false;
    }

    public final void refreshRecommendCheckState(int selectPosition) {
        if (pagerAdapter != null) {
            // Asks the adapter for the page at that position and calls changeCheckState only when
            // it is a NewsRecommendFragment; other page types are left alone.
            Fragment tmp = pagerAdapter.getItem(selectPosition);
            if (tmp != null && tmp instanceof NewsRecommendFragment) {
                ((NewsRecommendFragment) tmp).changeCheckState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        applySkin();
    }
}
