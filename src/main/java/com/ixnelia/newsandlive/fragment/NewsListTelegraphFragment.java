/*
 * Shows a paged list of short news items under two tabs, with pull-to-refresh and load-more. Tab
 * switches, refresh, load-more and visibility callbacks all end in fetchNews. fetchNews builds a
 * GET URL from page, lastId and tabIndex, and numbers each request so that only the newest reply
 * is applied. A reply is merged into newsList, which is cleared on page 1, and then posted to
 * showNewsList. showNewsList drops items with no summary, marks read items from the local
 * database, rebuilds the per-item dates used by the section headers, and feeds the adapter.
 * Expanding a row records it as read, and that row is redrawn later by refreshReadState.
 */
package com.ixnelia.newsandlive.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.db.bean.NewsReadStateEntity;
import com.evdevan.comm.db.service.NewsDBService;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.NewsIsReadEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.okgo.StringCallback;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.impl.INewsServiceParser;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.adapter.NewsTelegrapthAdapter;
import com.ixnelia.newsandlive.bean.NameBean;
import com.ixnelia.newsandlive.view.SectionDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 快讯列表
 */
public class NewsListTelegraphFragment extends BaseNewLazyFragment implements NewsTelegrapthAdapter.ItemActionListener {
    public static final String TAG = "NewsListTelegraphFragment";
    public View rootView;
    public String channelId = "";
    public int position = 0;
    public int newsType = 1;
    public ServerManager serverManager;
    public INewsServiceParser newsParser;
    /**
     * Guards loadNews against overlapping requests. It is set before a fetch and cleared on
     * success or error. The refresh and tab listeners call fetchNews directly, so they bypass this
     * guard.
     */
    public boolean isLoading = false;
    /**
     * Each fetchNews increments this counter, and both callbacks compare it with their captured
     * copy. For example, if page 2 is in flight as seq 2 and a refresh starts seq 3, the late
     * reply for seq 2 returns without touching any state.
     */
    private int requestSeq = 0;
    /**
     * Used only by the load-more last-page test. The request's num value comes from the request
     * object instead.
     */
    public int pageSize = 20;
    /**
     * One-based page number. Tab switch, refresh, getIntent and onDetach set it to 1, load-more
     * increments it, and a failed request above page 1 decrements it again.
     */
    public int page = 1;
    /**
     * Replaced by the server's m_totalNum after every successful reply. The starting value only
     * matters before the first reply arrives.
     */
    public int totalNum = 150;
    public String keyword = "";
    public RecyclerView recyclerView;
    public BaseEmptyFrameView emptyFrameView;
    public Handler handler = new Handler();
    /**
     * Raw NewsInList items collected across pages. showNewsList replaces this field with its
     * filtered copy, so after a display it holds only items that have a summary.
     */
    public Vector newsList = new Vector();
    public NewsTelegrapthAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Paging cursor taken from the last reply and sent as the lastId parameter. fetchNews blanks
     * it whenever page is 1.
     */
    public String lastId = "0";
    /**
     * Set to 0 for the rb_qb tab and 1 for the rb_zy tab. It is sent as the tab parameter and
     * passed to the adapter and to changeTab.
     */
    public int tabIndex = 0;
    public SmartRefreshHeaderView refreshHeader;
    /**
     * Holds one NameBean per displayed row, in the same order as the rows, so the section header
     * for row i reads entry i. Before the first load it holds a single entry with the current
     * date.
     */
    public ArrayList dateBeans = new ArrayList();
    public boolean isPaused = false;

    public LinearLayout contentLayout;
    public RelativeLayout bgLayer;
    public LinearLayout tabLayout;
    public RadioGroup newsRadioGroup;
    public RadioButton qbTab,zyTab;
    /**
     * Rebuilt from the database by every showNewsList call.
     */
    public ArrayList readedNewsIds;
    /**
     * Becomes true after the first parsed reply. onResume uses it to choose between fetching and
     * redrawing the cached list.
     */
    public boolean hasLoaded;
    public ImageView loadingImage;
    public boolean isFromHome;
    /**
     * Adapter position of the last expanded row; -1 means none, and then refreshReadState does
     * nothing. Tab switches reset it because row positions change.
     */
    public int readPosition = -1;

    /**
     * Stores cid, position and type under the keys that getIntent reads back.
     */
    public static NewsListTelegraphFragment newInstance(String cid, int position, int newsType, String keyword) {
        NewsListTelegraphFragment fragment = new NewsListTelegraphFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putInt("position", position);
        bundle.putInt("type", newsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Delivered on the main thread because it changes view colors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        emptyFrameView.changeSkinNews();
        changeSkin();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On API 24 and above a configuration change rebinds every row. Nothing is rebound on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(com.ixnelia.module_newsandlive.R.layout.news_list_telegrapth_fragment, null);
        registerEventBus();
        getIntent();
        prepareLayout();
        setViews(rootView);
        initListener();
        changeSkin();
        return rootView;
    }

    /**
     * 准备布局
     */
    private void prepareLayout() {
    }

    /**
     * Reads the arguments into fields and resets page. The server manager and parser are created
     * only if they are still null, so a repeated call keeps the existing ones.
     */
    private void getIntent() {
        BaseBundle extras = (BaseBundle) this.getArguments();
        if (extras != null) {
            this.channelId = extras.getString("cid");
            this.position = extras.getInt("position");
            this.newsType = extras.getInt("type");
            isFromHome = extras.getBoolean("isFromHome",false);
            LogUtil.e(TAG, channelId + "onAttach");
            page = 1;
        }
        if(this.serverManager == null){
            this.serverManager = ServerManager.getInstance();
        }

        if (this.newsParser == null) {
            this.newsParser = new INewsServiceParser();
        }
    }

    private void initListener() {
        // Section headers take their text from dateBeans at the row position. The provider returns
        // an empty string when the list is empty or the position is negative, and any exception,
        // such as a position past the end, also yields an empty string.
        recyclerView.addItemDecoration(new SectionDecoration(context, 0, new SectionDecoration.SectionTitleProvider() {
            @Override
            public String getSectionTitle(int position) {
                try {

                    if (!dateBeans.isEmpty() && position >= 0) {
                        NameBean nameBean1 = (NameBean) dateBeans.get(position);
                        return nameBean1.getDate();
                    } else {
                        return "";
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        }));

        newsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refreshLayout.R(false);
                // Both branches reset paging and readPosition, show the loading state, scroll to
                // the top and fetch at once. The sequence check discards a reply still pending for
                // the previous tab.
                if(checkedId == R.id.rb_qb){
                    tabIndex = 0;
                    page = 1;
                    readPosition = -1;
                    changeTab(tabIndex);
                    emptyFrameView.showLoading();
                    recyclerView.scrollToPosition(0);
                    fetchNews();
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_FrontPage_QuickNewsAll.INSTANCE);
                }else if(checkedId == R.id.rb_zy){
                    tabIndex = 1;
                    page = 1;
                    readPosition = -1;
                    changeTab(tabIndex);
                    emptyFrameView.showLoading();
                    recyclerView.scrollToPosition(0);
                    fetchNews();
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_FrontPage_NewsImportant.INSTANCE);
                }
            }
        });

        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                cancelLoading();
                refreshLayout.R(false);
                page = 1;
                // Pull-to-refresh clears the paging state and fetches at once; a request still in
                // flight is superseded and its late reply dropped.
                lastId = "0";
                isLoading = true;
                fetchNews();
            }
        });
        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The last-page test runs before page is incremented. With totalNum 150 and
                // pageSize 20, 150 % 20 is 10 and 150 / 20 is 7, so pages 1 to 8 load and the call
                // at page 8 stops. With totalNum 140 the remainder is 0, so loading stops at page
                // 7.
                if (totalNum % pageSize == 0 && page == (totalNum / pageSize) || page > totalNum / pageSize) {
                    //最后一页不再加载
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                        }
                    });
                } else if (isLoading) {
                    refreshLayout.finishLoadMore();
                } else {
                    // Incremented before loading; onError rolls it back if the request fails.
                    page++;
                    loadNews();
                }
                if (loadingImage != null) {
                    cancelLoading();
                }
            }
        });

    }
    public void cancelLoading() {

    }
    private void setViews(View view) {
        // Reports an analytics event each time the views are built.
        AnalyticSDKUtils.getInstance().traceEvent("clicknews_Optional");

        contentLayout = view.findViewById(R.id.ll_layout);
        bgLayer = view.findViewById(R.id.rl_bg_layer);
        tabLayout = view.findViewById(R.id.ll_db_tab);
        this.refreshLayout = (SmartRefreshLayout) this.rootView.findViewById(com.ixnelia.module_newsandlive.R.id.news_db_refreshLayout);
        refreshHeader = new SmartRefreshHeaderView(context);
        refreshHeader.changeSkin();
        this.refreshLayout.setRefreshHeader(refreshHeader);

        //底部
        ClassicsFooter footer = new ClassicsFooter(context);
        this.refreshLayout.setRefreshFooter(footer);
        this.refreshLayout.L(false);
        this.refreshLayout.setEnableLoadMore(true);
        // When isFromHome is true, pull-to-refresh is turned off; load-more stays enabled either
        // way.
        this.refreshLayout.setEnableRefresh(!isFromHome);
        if(isFromHome){
            this.refreshLayout.M(false);
            this.refreshLayout.N(false);
        }
        recyclerView = (RecyclerView) rootView.findViewById(com.ixnelia.module_newsandlive.R.id.news_db_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 防止item刷新导致闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        emptyFrameView = rootView.findViewById(R.id.emptyFrameView);
        if (emptyFrameView != null) {
            emptyFrameView.bindView(recyclerView);
        }
        // The adapter starts with the initial newsList instance. Later lists reach it through
        // updateData, because showNewsList replaces the field.
        adapter = new NewsTelegrapthAdapter(getActivity(), newsList, newsType);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        String date = JDate.getCurrentDateFormat();
        // Seeds a header date so the first header has text before any data arrives.
        if (dateBeans.isEmpty()) {
            NameBean nameBean = new NameBean(date);
            dateBeans.add(nameBean);
        }
        loadingImage = view.findViewById(R.id.iv_loading);
        showLoadingAnimation();
        newsRadioGroup = view.findViewById(R.id.rg_news);
        qbTab = view.findViewById(R.id.rb_qb);
        zyTab = view.findViewById(R.id.rb_zy);
    }

    private void showLoadingAnimation() {
        // The animation is attached only when none is set, so repeated calls keep the current
        // animation.
        if (loadingImage.getAnimation() == null) {
            Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), com.evdevan.comm.R.anim.jybbase_loading_anim);
            loadingImage.setAnimation(loadingAnimation);
        }
    }
    /**
     * Needs the tab buttons, header and layouts from setViews, so it must not run before
     * onCreateView has built them.
     */
    private void changeSkin() {
        changeTab(tabIndex);
        if (adapter != null) {
            adapter.changeSkins();
        }
        refreshHeader.changeSkin();
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(bgLayer, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(tabLayout, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * The selected tab gets bold text and a rounded background, and the other gets a transparent
     * background. Text colors and the background drawable follow MarketTabConfig.isNightSkin.
     */
    private void changeTab(int index) {
        if(index == 0){
            qbTab.setTypeface(Typeface.DEFAULT_BOLD);
            zyTab.setTypeface(Typeface.DEFAULT);
            if(MarketTabConfig.isNightSkin){
                qbTab.setBackgroundResource(R.drawable.telegraph_tab_12_round_bg_night);
                zyTab.setBackgroundColor(ContextCompat.getColor(context,R.color.jyb_base_color_transparent));
                qbTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_ccc));
                zyTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_666));
            }else{
                qbTab.setBackgroundResource(R.drawable.telegraph_tab_12_round_bg);
                zyTab.setBackgroundColor(ContextCompat.getColor(context,R.color.jyb_base_color_transparent));
                qbTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_333));
                zyTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_666));
            }
        }else{
            qbTab.setTypeface(Typeface.DEFAULT);
            zyTab.setTypeface(Typeface.DEFAULT_BOLD);
            if(MarketTabConfig.isNightSkin){
                zyTab.setBackgroundResource(R.drawable.telegraph_tab_12_round_bg_night);
                qbTab.setBackgroundColor(ContextCompat.getColor(context,R.color.jyb_base_color_transparent));
                zyTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_ccc));
                qbTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_666));
            }else{
                zyTab.setBackgroundResource(R.drawable.telegraph_tab_12_round_bg);
                qbTab.setBackgroundColor(ContextCompat.getColor(context,R.color.jyb_base_color_transparent));
                zyTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_333));
                qbTab.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_666));

            }

        }
    }

    private void showNewsList(Vector newsList) {
        // The rebuild happens only while the fragment is visible. The status view and the refresh
        // and load-more states below are updated regardless.
        if (isVisible()) {
            Vector newNewsList = new Vector();
            ArrayList tempDates = new ArrayList();
            dateBeans.clear();
            //获取已阅读列表
            loadReadedNews();
            for (int i = 0; i < newsList.size(); i++) {
                NewsInList newsInList = (NewsInList) newsList.get(i);
                NameBean nameBean = new NameBean();
                // Items with an empty summary are skipped. They get no entry in dateBeans either,
                // which keeps headers and rows aligned.
                if (TextUtils.isEmpty(newsInList.m_summary)) {//摘要为空的过滤
                    continue;
                }
                String name = newsInList.m_time;
                // The header date is the text before the first space in m_time; "A B" gives "A".
                // If m_time starts with a space, the first part is empty and the whole string is
                // kept.
                String strs[] = name.split(" ");
                if (!TextUtils.isEmpty(strs[0])) {
                    name = strs[0];
                }
                nameBean.setDate(name);

                tempDates.add(nameBean);
                String m_nid = newsInList.m_nid;
                if (readedNewsIds.contains(m_nid)) {
                    newsInList.isReaded = true;
                }
                newNewsList.add(newsInList);
            }
            // dateBeans and the new list are filled in the same loop, so they have equal length
            // and order.
            this.dateBeans.addAll(tempDates);
            this.newsList = newNewsList;
            this.adapter.updateData(this.newsList, tabIndex);
        }
        emptyFrameView.showSuccess();
        // The empty message appears only when both the field and the list passed in are empty.
        if (this.newsList.size() == 0 && newsList.size() == 0) {
            emptyFrameView.showEmpty(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS);
        }

        if (recyclerView != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsIsReadEvent(NewsIsReadEvent event) {
        refreshReadState();
    }

    /**
     * Redraws just the one row recorded by onExpandChanged, so its read styling updates without a
     * full rebind.
     */
    public void refreshReadState(){
        if (readPosition>=0)
            if (adapter!=null)
                adapter.notifyItemChanged(readPosition);
    }

    private void loadReadedNews() {
        // Synchronized on the fragment, and each call builds a new list. A null result from the
        // database leaves the list empty, so no item is marked as read.
        synchronized (this) {
            LogUtil.i("getReadedNews", "getReadedNews");
            readedNewsIds = new ArrayList();
            readedNewsIds.clear();
            List<NewsReadStateEntity> newsReadStateEntityList = NewsDBService.getInstance().getAllReadedNewsByUID(context);

            if (newsReadStateEntityList != null) {
                Iterator iterator = newsReadStateEntityList.iterator();
                while (iterator.hasNext()) {
                    NewsReadStateEntity entity = (NewsReadStateEntity) iterator.next();
                    String newsId = entity.getNewsid();
                    readedNewsIds.add(newsId);
                }
            }
        }
    }

    private void loadNews() {
        // Returns early while a request is running; otherwise it claims the flag before fetching.
        if (isLoading) {
            return;
        } else {
            isLoading = true;
        }
        fetchNews();
    }

    public final void fetchNews() {
        // The full loading view is shown only when there are no rows, so paging keeps the existing
        // rows on screen.
        if (newsList.size() == 0) {
            emptyFrameView.showLoading();
        }

        RequestChannelNews requestChannelNews = new RequestChannelNews();
        requestChannelNews.m_cid = channelId;
        requestChannelNews.m_page = page;
        requestChannelNews.m_sumlen = 20;
        // Page 1 is sent with an empty cursor, so the first page does not depend on an earlier
        // reply's lastId.
        if (page == 1) {
            lastId = "";
        }
        // The user id is blanked unless BaseApplication.isTradeBook() is true.
        if (!BaseApplication.isTradeBook()) {//非交易本
            requestChannelNews.m_userId = "";
        }
        requestChannelNews = JybApiUtils.putSession(context, requestChannelNews);
        JybApiUtils.setSnpNewsLanguage(requestChannelNews);
        String url = new UrlBuilder().setHost(serverManager.getNewsServer3()).setPath("/jybapp/news/channel_news").append("cid", "dianbao").append("page", String.valueOf(requestChannelNews.m_page)
        ).append("num", String.valueOf(requestChannelNews.m_pageNumber)).append("sumlen", String.valueOf(requestChannelNews.m_sumlen)).append("lastId", lastId).append("tab", tabIndex).append(requestChannelNews).build();
        // Captured by both callbacks for the staleness check described at requestSeq.
        final int seq = ++requestSeq;
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (seq != requestSeq) {
                    return;
                }
                // Undoes the load-more increment, so the next load-more asks for the same page
                // again.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                isLoading = false;
                cancelLoading();
                showEmptyBlankView(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // A null result means the JSON could not be parsed. It is sent through onError,
                // which does not read its call or exception arguments.
                ResponseChannelNews responseChannelNews = parseNewsResponse(response);
                if (responseChannelNews == null) {
                    onError(null, null, id);
                    return;
                }
                hasLoaded = true;
                lastId = responseChannelNews.lastId;
                // Page 1 replaces the list and later pages append to it. showNewsList rebuilds
                // dateBeans from the merged list either way.
                if (page == 1) {
                    newsList.clear();
                    dateBeans.clear();
                }
                totalNum = responseChannelNews.m_totalNum;
                newsList.addAll(responseChannelNews.m_news);
                isLoading = false;
                cancelLoading();
                // showNewsList touches views, so it runs through the handler, which is bound to
                // the looper of the thread that constructed the fragment.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showNewsList(newsList);
                    }
                });
            }
        });

    }

    /**
     * On a JSONException this returns null. On a null parse result, it returns an empty
     * ResponseChannelNews.
     */
    private ResponseChannelNews parseNewsResponse(String response) {
        // This initial value is overwritten by the parse result unless parsing throws.
        ResponseChannelNews responseChannelNews = new ResponseChannelNews();
        try {
            responseChannelNews = this.newsParser.parseChannelNews(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        if (null == responseChannelNews) {
            responseChannelNews = new ResponseChannelNews();
        }
        return responseChannelNews;
    }

    private void showEmptyBlankView(String message) {
        // The empty-state image follows BaseConfig.IS_NIGHT_SKIN and is set before the message is
        // shown.
        if (BaseConfig.IS_NIGHT_SKIN) {
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        emptyFrameView.showEmpty(message);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets paging so a reattached fragment starts again from the first page.
        page = 1;
        cancelLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreateView and onFirstUserVisible, and both check isRegistered
        // first, so a single unregister here is enough.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume fetches data. Later resumes redraw the cached list, which also re-reads
        // read states from the database, and then reapply the skin.
        if (!this.hasLoaded) {
            loadNews();
        } else {
            if (this.newsList != null && !this.newsList.isEmpty()) {
                showNewsList(this.newsList);
            }
        }
        changeSkin();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        cancelLoading();
        // Redraws the last expanded row so its read styling is current when the user returns.
        refreshReadState();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoading();
    }

    @Override
    public void onFirstUserVisible() {
        // Registers again in case the fragment was unregistered, then loads through the isLoading
        // guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isPaused = false;
        loadNews();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each time the fragment becomes visible again, it refetches with the current page and
        // tab, subject to the isLoading guard.
        loadNews();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        refreshReadState();
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onExpandChanged(int position, View view, NewsInList newsInList, boolean isExpanded) {
        // Redraws the previously expanded row first, then records the new one. A negative position
        // stops after that redraw.
        refreshReadState();
        if (position<0)
            return;
            NewsInList newsInList3 = (NewsInList) this.newsList.get(position);
            // Stores the read state in the database by time and id and flags the item in memory.
            // The next showNewsList also finds it through loadReadedNews.
            NewsDBService.getInstance().addReadedMessage(context, newsInList3.m_time, newsInList3.m_nid);
            newsInList3.isReaded = true;
            readPosition = position;
    }

    @Override
    public void onShare(OtherShareContentBean content) {
        // Builds share settings with a QR code download link, the current night flag and the
        // "dianbao" type, then opens the bottom share dialog from the host activity.
        ShareParam shareParam = new ShareParam();
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        shareParam.setPreShareImage(false);
        shareParam.setNight(MarketTabConfig.isNightSkin);
        shareParam.setTypePosition("dianbao");
        shareParam.setShowTaiDu(true);
        shareParam.setBottomFootView(true);
        BaseRouteService.showBottomQRcodeShareDialog(content,getActivity(),shareParam,null);
    }
}
