/*
 * Shows a paged, pull-to-refresh news list for one channel code, fetched either as channel news
 * or, when channelType is 2, as tag news. onCreate finds the views and calls loadNews, which the
 * loading flag turns into a single in-flight request. Each request builds a GET URL from the
 * current page, decodes the reply with the shared parser, clears newsList on page 1 or appends to
 * it, and posts showNews to hand the Vector to the adapter. Scrolling to the last row raises page
 * and loads again, pull-to-refresh restarts at page 1, and a failed request lowers page back and
 * shows the failure view. page, loading, lastId, totalNum and newsList are shared by all
 * callbacks.
 */
package com.ixnelia.newsandlive.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.RequstLabelNews;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseLabelNews;
import com.evdevan.comm.service.newsService.impl.INewsServiceParser;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newsandlive.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

import okhttp3.Call;

import org.json.JSONException;

import unnamed.HttpCallHandle;
import unnamed.HttpClientManager;
import unnamed.QuoteCommonUtils;
import unnamed.NewsListAdapter;
import unnamed.ResultCallback;

/**
 * 自选股
 */
public class MyStockNewsActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Its drawable is cast to AnimationDrawable in setViews and onStop, so the layout must give it
     * an animation-list drawable; only requestLabelNews makes it visible, and only while the list
     * is empty.
     */
    public ImageView loadingView;
    public PullToRefreshListView refreshListView;
    public ListView listView;
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs it; list
     * refills and refresh completions go through it.
     */
    public Handler handler = new Handler();

    /**
     * Sent as cid for channel requests and, after UTF-8 URL encoding, as tid for tag requests.
     */
    public String channelCode = "WDZX";
    public int channelType = 0;// 为2时请求标签新闻，否则请求频道新闻
    /**
     * Set by loadNews and cleared by both the response and error callbacks; while it is true,
     * further loadNews calls return at once, paging does nothing and pull-to-refresh only ends its
     * animation.
     */
    public boolean loading = false;// 正在请求数据
    /**
     * The same Vector is given to the adapter at construction and to showNews; a page-1 response
     * replaces its contents, later pages are appended.
     */
    public Vector newsList = new Vector();// 存放请求解析的新闻列表项
    /**
     * 1-based; raised before a paging request and lowered again if that request fails, so the
     * failed page is asked for again on the next scroll.
     */
    public int page = 1;// 加载新闻分页计数 下一页

    /**
     * Placeholder until the first response stores the server's total; only the last-page test in
     * onLastItemVisible reads it.
     */
    public int totalNum = 150;// 当前频道总共有多少条新闻

    public String encodedTag = "";
    /**
     * Paging cursor for channel requests: a page-1 request sends an empty value, and each channel
     * response stores the value to send with the next page.
     */
    public String lastId = "0"; // 频道的lastId

    /**
     * Used only by the last-page test; the requests send a fixed sumlen of 20 and the num value
     * held by the request object.
     */
    public static int pageSize = 20;// 每页条目数
    public NewsListAdapter adapter;
    public INewsServiceParser parser;
    public ServerManager serverManager;

    public ImageView backButton;

    public RelativeLayout rootLayout;

    public TextView footerText;
    public View footerView;
    public ProgressBar footerProgress;
    public View blankView;//无数据的view
    public ImageView blankImage;//无数据的图片
    public ImageView failImage;//失败的图片
    public TextView contentText;//提示文字

    /**
     * Set only by a successful channel response; until then every onResume calls loadNews again.
     */
    public boolean dataLoaded ;//数据请求成功标识

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; that second loadNews returns early because the
        // request started in onCreate still has loading set.
        if(!dataLoaded){
            loadNews();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the loading view is hidden; a request in flight keeps running and its callbacks
        // still fill the list afterwards.
        endLoading();
        ((AnimationDrawable) loadingView.getDrawable()).stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        endLoading();
    }

    public void endLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.my_stock_fragment_layout);
        // setViews must run before setListeners and changeSkin, which use the views it finds, and
        // initBlankView before setListeners, which makes blankView the list's empty view;
        // initServices must precede loadNews because both request methods read serverManager and
        // parser.
        initServices();
        initBlankView();
        setTitleBackPress ();
        setStatusBarTheme();
        setViews();
        setListeners();
        changeSkin();
        loadNews();
    }

    /**
     * 初始化无数据或请求失败时显示的view
     */
    private void initBlankView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; its three children start hidden and the response and error
        // callbacks switch them to the no-news or failed-request state once the list shows it as
        // its empty view.
        blankView = inflater.inflate(R.layout.base_request_blank_layout,
                null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        contentText = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_title_left) {
            // Only the title back button is registered with this listener, so a click on it closes
            // the activity.
            finish();
        }
    }

    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootLayout,
                BaseConfig.IS_NIGHT_SKIN);
    }

    public final void initServices() {
        // Resets paging to the first page; the server manager and parser are created only when
        // still null, so repeated calls keep the existing instances.
        page = 1;
        if (serverManager == null) {
            serverManager = ServerManager.getInstance();
        }
        if (parser == null) {
            parser = new INewsServiceParser();
        }
    }

    /**
     * 加载新闻列表数据
     */
    private void loadNews() {
        // Drops the call while a request runs, so scroll, refresh and resume events never overlap
        // two requests and never advance page twice for one load.
        if (loading) return;
        loading = true;
        if (channelType == 2) {
            requestLabelNews();
        } else {
            requestChannelNews();
        }
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        refreshListView
                .setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                    @Override
                    public void onLastItemVisible() {
                        blankView.setVisibility(View.VISIBLE);
                        // Last-page test: with totalNum 140 and pageSize 20 the division is exact,
                        // so page 7 is the last; with totalNum 150 the remainder is 10 and 150/20
                        // is 7, so page 8 was the last and the test holds only once page is above
                        // 7.
                        if ((totalNum % pageSize == 0 && (page == totalNum
                                / pageSize))
                                || page > (totalNum / pageSize)) {
                            // 是最后一页
                            // 提示信息没有更多内容
                            loadDataCompleteState();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshListView.onRefreshComplete();
                                }
                            });
                        } else if (!loading) {
                            // Shows the spinner footer before asking for the next page; page is
                            // raised first so the request sends the new number, and an error
                            // callback lowers it again.
                            loadingMoreDataState();
                            page = page + 1;
                            loadNews();
                        }
                        blankView.setVisibility(View.GONE);
                    }
                });
        refreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
                    @Override
                    public void onRefresh(PullToRefreshBase refreshView) {
                        endLoading();
                        String label = DateUtils.formatDateTime(
                                context,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);

                        // A request still running keeps its page, so this refresh only ends.
                        if (loading) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshListView.onRefreshComplete();
                                }
                            });
                            return;
                        }
                        // Page 1 makes the response clear the list before adding; the lastId set
                        // here is overwritten by requestChannelNews, which sends an empty cursor
                        // for page 1.
                        page = 1;
                        lastId = "0";
                        // 请求数据
                        loadNews();
                    }

                });
        // 设置listview显示为空的view
        refreshListView.setEmptyView(blankView);
    }

    private void setViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.my_stock_news_layout);
        backButton = (ImageView) findViewById(R.id.ib_title_left);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        LayoutInflater inflater = LayoutInflater.from(
                context);
        footerView = inflater.inflate(R.layout.pull_to_load_footer, null);
        footerText = (TextView) footerView
                .findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footerView
                .findViewById(R.id.pull_to_load_footer_progressbar);
        footerText.setText("");
        footerProgress.setVisibility(View.GONE);
        // The footer is added before setAdapter below, because older ListView versions reject
        // addFooterView once an adapter is set; it starts with empty text and no spinner.
        refreshListView.getRefreshableView().addFooterView(footerView);
        refreshListView.getRefreshableView().setDivider(
                null);
        listView = refreshListView.getRefreshableView();
        adapter = new NewsListAdapter(context, newsList);
        QuoteCommonUtils.showRefresh(refreshListView);

        listView.setAdapter(adapter);
        loadingView = (ImageView) findViewById(R.id.iv_loading);
        ((AnimationDrawable) loadingView.getDrawable()).start();
    }

    public final void requestChannelNews() {
        RequestChannelNews requestChannelNews = new RequestChannelNews();
        requestChannelNews.m_cid = channelCode;
        requestChannelNews.m_page = page;
        requestChannelNews.m_sumlen = 20;
        if (requestChannelNews.m_page == 1) {
            // Only page 1 clears the cursor; later pages send the lastId stored by the previous
            // channel response.
            lastId = "";
        }
        // putSession returns the request object to use, so the result is reassigned before its
        // fields are copied into the URL.
        requestChannelNews = JybApiUtils
                .putSession(context, requestChannelNews);
        JybApiUtils.setSnpNewsLanguage(requestChannelNews);
        UrlBuilder urlBuilder = new UrlBuilder();
        String url = urlBuilder
                .setHost(serverManager.getNewsServer3())
                .setPath("/jybapp/news/channel_news")
                .append("cid", requestChannelNews.m_cid)
                .append("page", String.valueOf(requestChannelNews.m_page))
                .append("num", String.valueOf(requestChannelNews.m_pageNumber))
                .append("sumlen", String.valueOf(requestChannelNews.m_sumlen))
                .append("lastId", lastId)
                .append(requestChannelNews)
                .build();
        HttpClientManager.get().url(url).build().execute(new ResultCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                ResponseChannelNews responseChannelNews = decodeChannelResponse(response);
                // A null result means the body could not be parsed; routing it through onError
                // rolls back page, clears loading and shows the failure view just like a network
                // error.
                if (responseChannelNews == null) {
                    onError(null, null, id);
                    return;
                }
                dataLoaded = true;
                lastId = responseChannelNews.lastId;
                // Runs before the page-1 clear below, so it tests the list as it was before this
                // response; it only sets the texts, the list shows them when it ends up empty.
                if(newsList.size() == 0 && responseChannelNews.m_news.size() ==0){
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(LanguageTransferUtils
                            .getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS);
                }
                if (page == 1) {
                    newsList.clear();
                }
                // Taken from every response, so the last-page test follows the server's current
                // total.
                totalNum = responseChannelNews.m_totalNum;
                Vector list = responseChannelNews.m_news;
                newsList.addAll(list);
                // 请求结束，隐藏加载动画
                loading = false;
                endLoading();
                // The adapter update and refresh completion are posted to the handler rather than
                // done inline in the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 资讯列表进行信息填充
                        showNews(newsList);
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                refreshListView.onRefreshComplete();
                // Page 1 stays at 1, so a failed first load or refresh is retried as page 1 with
                // an empty cursor.
                if (page > 1) {
                    page = page - 1;
                }
                loading = false;
                endLoading();
                // Only the channel path puts the error text in the footer; the tag path's error
                // callback leaves the footer as it was.
                loadingDataErroState();
                blankImage.setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils
                        .getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            }
        });
    }

    public final void requestLabelNews() {
        endLoading();
        // 列表为空时显示加载动画
        if (newsList.size() == 0) {
            // The spinner is shown only for a first load; with items already listed the footer and
            // pull-to-refresh header show progress instead.
            showLoading();
        }
        RequstLabelNews requstLabelNews = new RequstLabelNews();
        try {
            // UTF-8 is always supported by Java, so the catch is not expected to run; if it did,
            // encodedTag would keep its previous value.
            encodedTag = URLEncoder.encode(channelCode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requstLabelNews.m_tid = encodedTag;
        requstLabelNews.m_page = page;
        requstLabelNews.m_sumlen = 20;
        requstLabelNews = JybApiUtils
                .putSession(context, requstLabelNews);
        UrlBuilder urlBuilder = new UrlBuilder();
        String url = urlBuilder
                .setHost(serverManager.getNewsServer3())
                .setPath("/jybapp/news/tag_news")
                .append("uid", requstLabelNews.m_userId)
                .append("tid", requstLabelNews.m_tid)
                .append("page", String.valueOf(requstLabelNews.m_page))
                .append("num", String.valueOf(requstLabelNews.m_pageNumber))
                .append("sumlen", String.valueOf(requstLabelNews.m_sumlen))
                .append(requstLabelNews)
                .build();
        LogUtil.e("mystockactivity", "获取标签新闻列表@url:" + url);
        HttpClientManager.get().url(url).build().execute(new ResultCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                ResponseLabelNews responseLabelNews = decodeLabelResponse(response);
                if (responseLabelNews == null) {
                    onError(null, null, id);
                    return;
                }
                // Unlike the channel path, the refresh animation ends here directly, before the
                // list is updated, and neither lastId nor dataLoaded is changed.
                refreshListView.onRefreshComplete();
                if(newsList.size() == 0 && responseLabelNews.m_news.size() ==0){
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(LanguageTransferUtils
                            .getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS);
                }
                if (page == 1) {
                    newsList.clear();
                }
                Vector newsinlist = responseLabelNews.m_news;
                totalNum = responseLabelNews.m_totalNum;
                newsList.addAll(newsinlist);
                // 资讯列表进行信息填充
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showNews(newsList);
                    }
                });

                // loading is cleared after the refill is posted but in the same callback, so a
                // following scroll event cannot start a request before this one finishes.
                loading = false;
                endLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                refreshListView.onRefreshComplete();
                // Same rollback as the channel path: a failed later page is requested again by the
                // next scroll.
                if (page > 1) {
                    page = page - 1;
                }
                loading = false;
                endLoading();
                blankImage.setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(LanguageTransferUtils
                        .getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
            }
        });
    }

    private void loadingDataErroState() {// 显示加载错误的信息
        LanguageTransferUtils languageTransferUtils = LanguageTransferUtils
                .getInstance(MarketApplication.baseContext);
        // Shows the error text with no spinner, replacing the load-more state set when paging
        // started.
        footerText.setText(languageTransferUtils.BASE_NET_WORK_ERROR4);
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
    }

    private void loadingMoreDataState() {
        LanguageTransferUtils languageTransferUtils = LanguageTransferUtils.getInstance(MarketApplication.baseContext);
        footerText.setText(languageTransferUtils.BASE_LOAD_MORE);
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.VISIBLE);
    }

    private void loadDataCompleteState() {
        LanguageTransferUtils languageTransferUtils = LanguageTransferUtils.getInstance(MarketApplication.baseContext);
        // Footer visibility is left as it was; only the text changes to the end-of-list message
        // and the spinner is hidden.
        footerText.setText(languageTransferUtils.BASE_LAST_DATA);
        footerProgress.setVisibility(View.GONE);
    }

    public final ResponseChannelNews decodeChannelResponse(String response) {
        // Only the channel reply is logged, in full, before parsing; decodeLabelResponse does not
        // log.
        LogUtil.e("mystockactivity", "mystockNews_获取新闻频道列表的结果@" + response);
        ResponseChannelNews responseChannelNews = new ResponseChannelNews();
        try {
            responseChannelNews = parser.parseChannelNews(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // A reply that is not JSON gives null, which callers treat as a failed request. A null
        // parse result gives an empty response object.
        if (responseChannelNews == null) {
            responseChannelNews = new ResponseChannelNews();
        }
        return responseChannelNews;
    }

    public final ResponseLabelNews decodeLabelResponse(String response) {
        ResponseLabelNews responseLabelNews = new ResponseLabelNews();
        try {
            // Same fallback as decodeChannelResponse: a parse failure gives null and a null result
            // an empty ResponseLabelNews.
            responseLabelNews = parser.parseLabelNews(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        if (responseLabelNews == null) {
            responseLabelNews = new ResponseLabelNews();
        }
        return responseLabelNews;
    }

    public final void showNews(Vector list) {
        // The whole Vector is passed each time, not just the new page, so the adapter always holds
        // the full merged list.
        adapter.setItems(list);
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }

    }

    // 资讯列表点击事件，用来查看新闻详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Header and footer rows report an id of -1 and are ignored; the id is then used as the
        // index into newsList, which relies on the adapter's item ids matching positions in that
        // Vector.
        if (id < 0)
            return;
        NewsDetailActivity.startNewsDetail(context, (NewsInList) newsList.get((int) id));
    }
}
