/*
 * Shows a paged, pull-to-refresh list of news for one channel, switchable between news, notice and
 * report tabs, and overlays live price changes for stocks the items mention. execChannelNews
 * builds the request URL from page, lastId and tab, tags each request with a sequence number so
 * only the newest reply is used, appends results to the shared newsList, and posts showNews to the
 * handler. showNews marks items read from the local database, gathers stock codes into stockMap
 * and stockCodes, hands the list to the adapter and asks for prices, whose reply updates the
 * adapter's stock map. initView(Bundle), called from onCreateView, must run before any load: it
 * registers for events, builds views, attaches listeners and then reads the arguments. isLoading,
 * page and itemCount together decide whether load-more, visibility changes and resumes start a new
 * request.
 */
package com.ixnelia.newsandlive.fragment;

import android.app.Activity;
import android.graphics.Typeface;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.db.bean.NewsReadStateEntity;
import com.evdevan.comm.db.service.NewsDBService;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.okgo.StringCallback;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.impl.INewsServiceParser;
import com.evdevan.comm.service.newsService.impl.StocksBean;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.ixnelia.newsandlive.adapter.NewsLyOptionalAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import io.reactivex.functions.Consumer;
import unnamed.MarketTabConfig;
import unnamed.NewsRequestService;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewsListOptionalFragment extends BaseNewLazyFragment implements NewsLyOptionalAdapter.NewsLyListener {

    private static final String TAG = "NewsListOptionalFragment";
    /**
     * Created lazily in getIntent, so it is null until initView(Bundle) has run.
     */
    private INewsServiceParser newsParser;
    private ServerManager serverManager;
    private SmartRefreshLayout refreshLayout ;
    private SmartRefreshHeaderView headerView;
    private RecyclerView recyclerView;
    private BaseEmptyFrameView emptyFrame;
    private View rootView;
    private String channelId = "";
    /**
     * Static, so these two hold the values passed to the most recently created instance, shared by
     * every instance.
     */
    private static String channelTitle;
    private static int channelPosition;
    private int position = 0;
    /**
     * Read from the arguments in getIntent; the default 1 is replaced there.
     */
    private int type = 1;
    /**
     * Set true before a request starts and cleared by the current request's success or error
     * callback; requestNews and the load-more and visible handlers check it.
     */
    private boolean isLoading = false;
    /**
     * Becomes true after the first successful parse and is never reset, so onResume requests only
     * until something has loaded.
     */
    private boolean hasLoaded;
    private NewsLyOptionalAdapter adapter;
    /**
     * Rebuilt from the database on every showNews call and holds the ids of all news read by the
     * user.
     */
    private ArrayList readNewsIds;
    /**
     * Page size sent as sumlen and compared against itemCount to decide whether more pages exist.
     */
    private int pageSize = 20;
    private int page = 1;
    /**
     * Number of items in the most recently received page; unchanged when a reply carries no news
     * list.
     */
    private int itemCount = 0;
    private String searchText = "";
    /**
     * Bound to the looper of the thread that creates the fragment; network replies post showNews
     * through it.
     */
    private Handler handler = new Handler();
    /**
     * Shared with the adapter, which is built with this same Vector; it is cleared only when page
     * 1 returns.
     */
    private Vector<NewsInList> newsList = new Vector<NewsInList>();
    private LinearLayout tabLayout;
    private View dividerLine;
    private RadioGroup tabRadioGroup;
    private RadioButton newsRadio;
    private RadioButton noticeRadio;
    private RadioButton reportRadio;
    private LinearLayout rootLayout;
    /**
     * Paging cursor echoed from the server's last reply; execChannelNews sends it empty for page
     * 1.
     */
    private String lastId = "0";
    /**
     * 0 is the news tab, 1 notices and 2 reports, matching rb_xw, rb_gg and rb_yb; it is persisted
     * through NewsLogic.
     */
    private int tab = 0;
    /**
     * Incremented for each execChannelNews call; a callback whose captured value differs is from a
     * superseded request and returns at once.
     */
    private int requestSeq = 0;

    // 股票代码与价格变动数据的映射
    private HashMap stockMap = new HashMap<>();
    /**
     * Codes for price requests, without duplicates; nothing shown here ever clears it, so codes
     * from every loaded page are kept and requested again on each showNews.
     */
    private ArrayList stockCodes = new ArrayList<>();
    private ImageView loadingImage;

    /**
     * 网络请求返回新闻 标记已读后显示
     */
    private void showNews(Vector<NewsInList> news) {

        // Read marks, stock collection and the adapter update happen only while the fragment is
        // visible, but the empty-state and refresh-finish steps below always run.
        if (this.isVisible()) {

            loadReadedIds();
            for (int i = 0; i < news.size(); i++) {
                NewsInList nil = news.get(i);
                String nid = nil.m_nid;
                if (readNewsIds.contains(nid))
                    nil.isReaded = true;

                // 获取股票实时数据
                ArrayList<StocksBean> stocks = nil.stocks;
                // Only the first StocksBean seen for a code is kept in stockMap; a later item
                // naming the same code keeps that earlier instance, which later price replies
                // update.
                for (int j = 0; j < stocks.size(); j++) {
                    StocksBean bean = stocks.get(j);
                    StocksBean val = (StocksBean) stockMap.get(bean.code);
                    if (val == null) {
                        stockMap.put(bean.code, bean);
                        if (!stockCodes.contains(bean.code))
                            stockCodes.add(bean.code);
                    }
                }
            }

            adapter.setNewsList(news);
        }

        emptyFrame.showSuccess();

        // Both callers pass newsList itself, so this is simply an empty-list check: empty shows
        // the no-news message, otherwise prices are requested for every collected code.
        if (newsList.size() == 0 && news.size() == 0) {
            emptyFrame.showEmpty(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS);
        }else{
            requestStockPrices(stockCodes);
        }
        // Both refresh and load-more spinners are finished here because showNews follows either
        // kind of load.
        if (recyclerView != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Joins each non-empty code followed by a comma, so codes A and B give "A,B,", and asks
     * NewsRequestService for their prices in one call.
     */
    private void requestStockPrices(List stockCodes2) {
        String codes = "";
        for (int i = 0; i < stockCodes2.size(); i++) {
            String s = (String) stockCodes2.get(i);
            if (!TextUtils.isEmpty(s)) {
                codes = codes + s + ",";
            }
        }
        NewsRequestService.getInstance().observeMultiPrices(codes).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                RDSStockPriceResponse response = (RDSStockPriceResponse) o;
                List<RDSStockPriceResponse.Stextbean.DataArrbean> dataArr = response.stext.dataArr;
                if (dataArr != null && dataArr.size() > 0) {
                    for (int i = 0; i < dataArr.size(); i++) {
                        RDSStockPriceResponse.Stextbean.DataArrbean bean = dataArr.get(i);
                        // Prices are matched by market followed by code, so only stockMap entries
                        // stored under that combined key are updated; others keep their old
                        // values.
                        String key = bean.market + bean.code;
                        String name = bean.name;
                        String price = bean.price;
                        String value_old = bean.close + "";
                        // Percentage change computed as (price minus close) divided by close,
                        // times 100, through StringHelper's string arithmetic; price 10.5 with
                        // close 10 gives 0.5 / 10 = 0.05, then 5.
                        String division = StringHelper.divide(StringHelper.sub(price, value_old), bean.close, 8);
                        String zdf = StringHelper.multiply(division, "100");
                        StocksBean vp = (StocksBean) stockMap.get(key);
                        if (vp != null) {
                            vp.zdf = zdf;
                            // A name already present on the news item's stock wins over the name
                            // from the price reply.
                            if (TextUtils.isEmpty(vp.name))
                                vp.name = name;
                            stockMap.put(key, vp);
                        }
                    }

                    // The adapter receives the whole map only when the reply had at least one
                    // entry; an empty reply changes nothing.
                    adapter.setStockMap(stockMap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.e(TAG, "获取股票价格失败");
            }
        });
    }

    /**
     * Sends one page request and handles its reply; callers set page, tab and lastId first, and
     * tab switches and pull-to-refresh call it directly without the isLoading check.
     */
    private void execChannelNews() {
        // The loading frame is shown only for an empty list, so loading further pages leaves the
        // current rows in view.
        if (newsList.size() == 0)
            emptyFrame.showLoading();

        RequestChannelNews rn = new RequestChannelNews();
        rn.m_cid = channelId;
        rn.m_page = page;
        rn.m_sumlen = pageSize;
        // On the first page lastId is always sent empty, whatever value a caller set beforehand.
        if (page == 1)
            lastId = "";

        // Adds session fields before the URL is built; append(rcn) at the end puts the request
        // object's own fields into the query.
        rn = JybApiUtils.putSession(context, rn);
        RequestChannelNews rcn = rn;
        JybApiUtils.setSnpNewsLanguage(rcn);
        String url = new UrlBuilder().setHost(serverManager.getNewsServer3()).setPath("/jybapp/news/channel_news").append("cid", rcn.m_cid).append("page", String.valueOf(rcn.m_page)).append("num", String.valueOf(rcn.m_pageNumber)).append("sumlen", String.valueOf(rcn.m_sumlen)).append("lastId", lastId).append("tab", tab).append(rcn).build();

        LogUtil.e(TAG, "获取频道自选=== 新闻列表@url:" + url);
        final int seq = ++requestSeq;
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != requestSeq)
                    return;

                LogUtil.e(TAG, "获取频道自选=== 新闻列表 失败== : " + e.toString());
                // A failed load-more undoes its page increment, so the next attempt asks for the
                // same page again.
                if (page > 1)
                    page = page - 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                isLoading = false;
                endLoading();
                emptyFrame.showError(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq)
                    return;
                ResponseChannelNews rcn = parseNewsResponse(response);
                if (rcn == null) {
                    // An unparseable body is routed through onError, which applies the same page
                    // rollback and error frame as a network failure.
                    onError(null, new JSONException(response), id);
                    return;
                }
                hasLoaded = true;
                lastId = rcn.lastId;
                // A first-page reply replaces the list; later pages are appended to it.
                if (page == 1)
                    newsList.clear();
                Vector<NewsInList> m_news = rcn.m_news;
                if (m_news != null)
                    itemCount = m_news.size();
                if (m_news != null)
                    newsList.addAll(m_news);
                isLoading = false;
                endLoading();
                // showNews touches views, so it is posted to the handler rather than run inside
                // the network callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showNews(newsList);
                    }
                });
            }
        });
    }

    /**
     * Returns null only when the parser throws JSONException; a parser returning null becomes an
     * empty response whose news list the caller then treats as absent.
     */
    private ResponseChannelNews parseNewsResponse(String response){
        ResponseChannelNews rcn = new ResponseChannelNews();;
        try {
            rcn = newsParser.parseChannelNews(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // A JSON error returns null, which the caller treats as a failed request. A null parse
        // result yields an empty ResponseChannelNews.
        if (rcn == null)
            rcn = new ResponseChannelNews();
        return rcn;
    }

    /**
     * cid, position and type travel in the arguments Bundle and are read back by getIntent;
     * channelTitle is only kept in the static field.
     */
    public static NewsListOptionalFragment newInstance(String cid, int position, int type, String channelTitle) {
        NewsListOptionalFragment.channelTitle = channelTitle;
        NewsListOptionalFragment.channelPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        NewsListOptionalFragment fragment = new NewsListOptionalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @Method: requestNews
     * 未在加载中时请求新闻列表
     */
    private void requestNews(int i) {

        // Drops the request while one is in flight; the flag is cleared in both network callbacks.
        // Tab changes and pull-to-refresh call execChannelNews directly and skip this check.
        if (isLoading) {
            return;
        }

        isLoading = true;
        execChannelNews();
    }

    /**
     * @Method: loadReadedIds
     * @Description:查询数据库缓存的已读id
     */
    private void loadReadedIds() {
        // Locks on the fragment while replacing readNewsIds; a null database result leaves the
        // list empty, so nothing is marked read.
        synchronized (this) {
            LogUtil.i("getReadedNews", "getReadedNews");
            readNewsIds = new ArrayList<String>();
            readNewsIds.clear();
            List<NewsReadStateEntity> readedNewsByChannelId = NewsDBService.getInstance().getAllReadedNewsByUID(context);
            if (readedNewsByChannelId != null)
                for (NewsReadStateEntity nrse : readedNewsByChannelId) {
                    String newsid = nrse.getNewsid();
                    readNewsIds.add(newsid);
                }
        }
    }

    /**
     * Must run before any request, since execChannelNews reads channelId and serverManager and
     * parseNewsResponse uses newsParser; initView(Bundle) calls it last.
     */
    private void getIntent() {
        channelId = getArguments().getString("cid");
        position = getArguments().getInt("position");
        type = getArguments().getInt("type");
        LogUtil.e(TAG, channelId + "onAttach");
        page = 1;
        if (serverManager == null)
            serverManager = ServerManager.getInstance();
        if(newsParser == null){
            newsParser = new INewsServiceParser();
        }
    }

    private void initView(View view) {
        AnalyticSDKUtils.getInstance().traceEvent("clicknews_Optional");
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.news_zx_refreshLayout);
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Configures refresh and load-more on the SmartRefreshLayout: both pull directions stay
        // enabled, with the custom header and a classic footer.
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.news_zx_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 关闭条目变化动画，避免刷新时闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        emptyFrame = (BaseEmptyFrameView) rootView.findViewById(R.id.emptyFrameView);
        emptyFrame.bindView(recyclerView);

        tabLayout = (LinearLayout) view.findViewById(R.id.ll_mystock_tab);
        tabLayout.setVisibility(View.VISIBLE);
        dividerLine = view.findViewById(R.id.view_line);

        // The adapter holds newsList directly, so additions to the Vector are what it displays
        // after setNewsList.
        adapter = new NewsLyOptionalAdapter(getActivity(), newsList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        tabRadioGroup = (RadioGroup) view.findViewById(R.id.rg_news);
        newsRadio = (RadioButton) view.findViewById(R.id.rb_xw);
        noticeRadio = (RadioButton) view.findViewById(R.id.rb_gg);
        reportRadio = (RadioButton) view.findViewById(R.id.rb_yb);

        // Restores the saved tab; when the report button is hidden a saved 2 falls back to 0, and
        // any value other than 1 or 2 becomes 0, so a saved 2 with reports hidden checks the news
        // button.
        tab = NewsLogic.getInstance(getContext()).getMyChannelsTab();
        if (BaseConfig.isIxneLia8() || !BaseApplication.isTradeBook()) {
            if (tab == 2) {
                tab = 0;
            }
            reportRadio.setVisibility(View.GONE);
        }
        // These setChecked calls run before setListeners attaches the change listener, so
        // restoring the tab starts no request by itself.
        if (tab == 1) {
            noticeRadio.setChecked(true);
        } else if (tab == 2) {
            reportRadio.setChecked(true);
        } else {
            tab = 0;
            newsRadio.setChecked(true);
        }
        if (BaseConfig.isEn()) {
            newsRadio.setTextSize(13);
            noticeRadio.setTextSize(13);
            reportRadio.setTextSize(13);
        }
        //加载动画
        loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
        loadLoadingAnimation();
    }

    /**
     * Loads the rotation only when the image has none attached, so repeated calls do not replace a
     * running animation.
     */
    private void loadLoadingAnimation() {
        Animation rotateAnim = loadingImage.getAnimation();
        if (rotateAnim == null) {
            rotateAnim = AnimationUtils.loadAnimation(getContext(), com.evdevan.comm.R.anim.jybbase_loading_anim);
            loadingImage.setAnimation(rotateAnim);
        }
    }

    private void setListeners() {
        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every branch does the same work for its own tab: reset paging, restyle, scroll
                // to the top, save the tab, show loading and request page 1, bypassing the
                // isLoading check.
                if (checkedId == R.id.rb_xw) {
                    tab = 0;
                    page = 1;
                    lastId = "";
                    changeTab(tab);
                    refreshLayout.scrollBy(0, 0);
                    recyclerView.scrollToPosition(0);
                    refreshLayout.R(false);
                    NewsLogic.getInstance(context).saveMyChannelsTab(tab);
                    emptyFrame.showLoading();
                    execChannelNews();
                } else if (checkedId == R.id.rb_gg) {
                    tab = 1;
                    page = 1;
                    lastId = "";
                    changeTab(tab);
                    refreshLayout.scrollBy(0, 0);
                    recyclerView.scrollToPosition(0);
                    refreshLayout.R(false);
                    NewsLogic.getInstance(context).saveMyChannelsTab(tab);
                    emptyFrame.showLoading();
                    execChannelNews();
                } else if (checkedId == R.id.rb_yb) {
                    tab = 2;
                    page = 1;
                    lastId = "";
                    changeTab(tab);
                    refreshLayout.scrollBy(0, 0);
                    recyclerView.scrollToPosition(0);
                    refreshLayout.R(false);
                    NewsLogic.getInstance(context).saveMyChannelsTab(tab);
                    emptyFrame.showLoading();
                    execChannelNews();
                }
            }
        });

        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Fewer than pageSize items in the last page means the end was reached; for
                // example a last page of 12 items against 20 stops load-more with the no-more-data
                // footer.
                if (itemCount < pageSize) {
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
                    // The page is advanced before requesting; a failure in execChannelNews rolls
                    // it back.
                    page = page + 1;
                    requestNews(5);
                }

                if (loadingImage != null){
                    endLoading();
                }
            }
        });
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                endLoading();
                // Refresh restarts from page 1; execChannelNews then sends lastId empty because
                // the page is 1.
                page = 1;
                lastId = "0";
                // A request still in flight is superseded; its late reply is dropped.
                isLoading = true;
                execChannelNews();
            }
        });
    }

    /**
     * Makes the selected tab bold with the primary color and the others plain with the secondary
     * color, using the night pair when night skin is on; any position other than 0 or 1 selects
     * the report button.
     */
    private void changeTab(int position) {
        int tab1TextColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int tab2TextColor = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int tab2TextColor_night = ContextCompat.getColor(context, R.color.color_A6A9B6);
        int tab1TextColor_night = ContextCompat.getColor(context, R.color.color_CCCCCC_or_EAEAEA);

        if (MarketTabConfig.isNightSkin) {
            tab1TextColor = tab1TextColor_night;
            tab2TextColor = tab2TextColor_night;
        }
        if (position == 0) {
            newsRadio.setTypeface(Typeface.DEFAULT_BOLD);
            noticeRadio.setTypeface(Typeface.DEFAULT);
            reportRadio.setTypeface(Typeface.DEFAULT);
            newsRadio.setTextColor(tab1TextColor);
            noticeRadio.setTextColor(tab2TextColor);
            reportRadio.setTextColor(tab2TextColor);
        } else if (position == 1) {
            newsRadio.setTypeface(Typeface.DEFAULT);
            noticeRadio.setTypeface(Typeface.DEFAULT_BOLD);
            reportRadio.setTypeface(Typeface.DEFAULT);
            newsRadio.setTextColor(tab2TextColor);
            noticeRadio.setTextColor(tab1TextColor);
            reportRadio.setTextColor(tab2TextColor);
        } else {
            newsRadio.setTypeface(Typeface.DEFAULT);
            noticeRadio.setTypeface(Typeface.DEFAULT);
            reportRadio.setTypeface(Typeface.DEFAULT_BOLD);
            newsRadio.setTextColor(tab2TextColor);
            noticeRadio.setTextColor(tab2TextColor);
            reportRadio.setTextColor(tab1TextColor);
        }
    }

    //隐藏加载动画
    public void endLoading() {
        if (null != loadingImage)
            loadingImage.setVisibility(View.GONE);

    }

    @Override
    public void onNewsClick(int position, View view) {

        // Negative positions are ignored; other positions index newsList directly, so the adapter
        // must report positions within that list.
        if (position < 0) return;

        NewsInList nil = newsList.get(position);
        String pdf = nil.pdf;
        if (pdf == null)
            pdf = "";
        // On the notice tab the pdf field is the target: links ending in .pdf or .PDF open the PDF
        // download screen, any other value, including an empty one, opens in the web view, and no
        // read mark is stored.
        if (tab == 1) {
            if (pdf.endsWith(".pdf") || pdf.endsWith(".PDF")) {
                NoticeInList bean = new NoticeInList();
                bean.m_atta_url = pdf;
                bean.m_title = nil.m_title;
                BaseRouteConfig.startPDFDownActivity(bean);
            } else {
                AppHelper.startWeb(context, pdf);
            }
        } else {
            // Other tabs record the item as read before opening the detail screen, so the next
            // showNews marks it read.
            NewsDBService.getInstance().addReadedMessage(context, nil.m_time, nil.m_nid);
            NewsDetailActivity.startNewsDetail(getActivity(), nil);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Delivered on the main thread because the handler restyles views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        emptyFrame.changeSkinNews();
        changeSkin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the Bundle overload of initView then registers for events,
        // builds views, attaches listeners, applies the skin and reads the arguments.
        rootView = inflater.inflate(R.layout.news_fragment_zx, null);
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView(Bundle), which checks isRegistered so a
        // recreated view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        LogUtil.e(TAG, channelId + "onDetach");
        super.onDetach();
        // Resets paging so the next load after reattaching starts from the first page.
        page = 1;
        endLoading();
    }

    @Override
    public void onFirstUserVisible() {
        // The first visible moment loads through requestNews, so it is skipped if a request is
        // already running.
        requestNews(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        endLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until something has loaded, a resume retries the request; afterwards it only redisplays
        // newsList, which refreshes read marks from the database and asks for prices again.
        if (!hasLoaded) {
            requestNews(3);
        } else {
            if (newsList != null && !newsList.isEmpty())
                showNews(newsList);
        }

        // Applied on every resume so a skin change made while the fragment was away takes effect.
        changeSkin();
    }

    @Override
    public void onStop() {
        super.onStop();
        endLoading();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Every time the fragment becomes visible again, the list is reloaded from the first
        // page unless a request is in flight.
        if (!isLoading) {
            page = 1;
            requestNews(2);
        }
    }

    /**
     * Needs headerView, emptyFrame and the tab views, so it is valid only after initView(View);
     * the adapter is null-checked though it exists by then.
     */
    private void changeSkin() {

        changeTab(tab);

        if (adapter != null) {
            adapter.changeSkins();
        }

        emptyFrame.changeSkinNews();
        headerView.changeSkin();

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(dividerLine, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(tabLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setNewsBackgroundDrawable(newsRadio, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setNewsBackgroundDrawable(noticeRadio, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setNewsBackgroundDrawable(reportRadio, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Order matters: views and listeners exist before changeSkin uses them, and getIntent fills
     * channelId and the services before any request can use them.
     */
    public void initView(Bundle bundle) {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initView(rootView);
        setListeners();
        changeSkin();

        getIntent();
    }
}
