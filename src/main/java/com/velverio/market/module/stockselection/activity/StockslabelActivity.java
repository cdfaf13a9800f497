/*
 * Shows a paged list of the stocks under one tag, found by a serial number passed in the launching
 * intent, with the tag's name and description in a list header. onCreate builds the blank/fail
 * view, the header, the footer and the adapter. initData then shows a spinner, and execTag asks
 * for one page: success clears the shared mDatas vector on page 1 or appends to it and redraws
 * through refreshUI, while failure or an empty page rolls the page index back and shows the fail
 * or empty state. Pull-to-refresh restarts at page 1, and reaching the last row asks for the next
 * page unless a request is still pending. mRequestSeq makes a callback return early unless it
 * belongs to the latest request.
 */
package com.velverio.market.module.stockselection.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.RequestTag;
import com.evdevan.comm.service.stockPickingService.ResponseTag;
import com.evdevan.comm.service.stockPickingService.StockInTag;
import com.evdevan.comm.service.stockPickingService.StockTag;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.module.stockselection.adapter.StockslabelAdapter;
import com.velverio.market.module.stockselection.logic.StockSelectionLogic;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import java.util.Vector;

import unnamed.MarketTabConfig;

/**
 * 专题列表
 */
public class StockslabelActivity extends MarketBaseActivity implements View.OnClickListener {
    private FrameLayout mMainContainer;
    private ImageView mIvLoading;

    private TextView mTvTitle;
    private ImageButton mIbBack;
    private ImageButton mIBShare;
    private ImageView blankImage;
    private ImageView failImage;
    private TextView TvMessage;
    private TextView mTvMainTitle;
    private TextView mTvIntroduction;
    private PullToRefreshListView mPullRefreshListView;
    private ListView mLvStocks;
    private View blankView;
    private LayoutInflater inflater;
    private TextView pulldown_footer_text;
    private ProgressBar pulldown_footer_loading;
    private View mFooterLayout;
    /**
     * Intent key for the title extra; the serial number uses the literal "serialno" in both
     * intentMe and onCreate, so those two strings must stay equal.
     */
    private static final String TITILE = "titile";
    private StockslabelAdapter mStockslabelAdapter;

    //刷新用的
    private String mTitile = "";
    /**
     * The same Vector instance goes to the adapter in setView and again through setDatas in
     * refreshUI, so page 1 success empties it and later pages append to it.
     */
    private Vector<StockInTag> mDatas = new Vector<StockInTag>();
    /**
     * Set only from the first response that has stocks; later responses never replace it, so the
     * header name, description and share title keep coming from that first tag.
     */
    private StockTag mTag;
    private String mSerialno = "";
    private TextView mTvStatusBar;

    private LinearLayout label_ll_content;
    private View rule_view_divider;
    private LinearLayout laber_listl_content;
    private RelativeLayout laber_content_rl;
    private TextView laber_content_divider1;
    private TextView laber_content_divider2;
    private TextView tv_stock_name;
    private TextView tv_price;
    private TextView tv_zdf;
    private TextView text_hk_market_rule_view;
    private TextView text_us_market_rule_view;
    private RelativeLayout subject_stocks_title;
    private LinearLayout hk_market_rule_layout;

    /**
     * 当前页
     */
    private int mStockPageIndex = 1;
    /**
     * 请求序号,只处理最新一次请求的返回
     */
    private int mRequestSeq = 0;
    /**
     * 是否有请求尚未返回
     */
    private boolean mRequesting = false;


    /**
     * Starts this screen for the given tag serial number and title.
     */
    public static void intentMe(Context context, String serialno, String titile) {
        Intent itnent = new Intent(context, StockslabelActivity.class);
        itnent.putExtra(TITILE, titile);
        itnent.putExtra("serialno", serialno);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            itnent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(itnent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enabled callback sends every back press to handleBackPressed, which only finishes
        // the screen.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });

        setContentView(R.layout.subject_stocks_label_activity);
        Intent itnent = getIntent();
        mSerialno = itnent.getStringExtra("serialno");
        mTitile = itnent.getStringExtra(TITILE);
        // A missing title becomes a single space, so setView never prints the word "null".
        if (mTitile == null) {
            mTitile = " ";
        }
        // Order matters: blankView must exist before setView hands it to setEmptyView, and setView
        // must find the views before setListenner, showLoading and the request touch them.
        initblanview();
        setTitleBackPress();
        setStatusBarTheme();
        setView();
        setListenner();
        initData();
    }


    /***
     * 这里处理blank白页面的逻辑回调
     * 全局处理blank与fail
     */
    private void initblanview() {
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is used only as the list's empty view, and its image, fail
        // image and message stay hidden until showFailView, showEmptyView or closeBlankView
        // toggles them.
        blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = blankView.findViewById(R.id.iv_blank);
        failImage = blankView.findViewById(R.id.iv_fail);
        TvMessage = blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        TvMessage.setVisibility(View.GONE);
        // 这里对夜间模式进行处理
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, TvMessage);
    }

    /**
     * 加载股票列表
     */
    private void initData() {
        showLoading();
        execTag();

    }

    /**
     * 加载股票资讯
     */
    private void execTag() {
        RequestTag requestTag = new RequestTag();
        // The request returned by putSession is the one sent, so any session fields it adds are
        // kept.
        requestTag = JybApiUtils.putSession(context, requestTag);
        requestTag.m_serialno = mSerialno;
        requestTag.m_pageindex = mStockPageIndex;
        // Each request takes a new number. Example: a load-more gets 1, a pull-to-refresh before
        // it returns gets 2, and when the answer to 1 arrives its 1 differs from mRequestSeq 2, so
        // it is dropped.
        final int requestSeq = ++mRequestSeq;
        mRequesting = true;
        StockSelectionLogic.getInstance(this).queryTag(requestTag, new ReqCallBack<ResponseTag>() {
            @Override
            public void fail(Response resb) {
                if (requestSeq != mRequestSeq) return;
                mRequesting = false;
                // Rolls back a failed load-more. Example: scrolling raised the index from 1 to 2
                // and the call failed, so it goes back to 1 and the next scroll asks for page 2
                // again; page 1 is never lowered below 1.
                if (mStockPageIndex > 1) mStockPageIndex--;
                loadingDataErroState();
                mPullRefreshListView.onRefreshComplete();
                endLoading();
                showFailView();
            }

            @Override
            public void success(ResponseTag response) {
                if (requestSeq != mRequestSeq) return;
                mRequesting = false;

                // m_tag is read without a null check; a null or empty m_stocks is handled as "no
                // data" below.
                Vector<StockInTag> tagStocks = response.m_tag.m_stocks;

                if (tagStocks != null && tagStocks.size() > 0) {//成功

                    closeBlankView();
                    cleanLoadDataState();
                    if (mTag == null) mTag = response.m_tag;

                    //刷新列表
                    if (mStockPageIndex == 1) mDatas.clear();
                    // Page 1 replaces the list because of the clear just above, and later pages
                    // add to it. Example: 20 rows, then page 2 with 20 more, gives 40.
                    mDatas.addAll(response.m_tag.m_stocks);
                    refreshUI();

                } else {//无数据
                    // Empty page: the footer text says there is no more data, the index is rolled
                    // back like on failure, and the empty message is shown.
                    loadDataCompleteState();
                    mPullRefreshListView.onRefreshComplete();
                    if (mStockPageIndex > 1) mStockPageIndex--;
                    endLoading();
                    showEmptyView();
                }
            }
        });
    }

    /**
     * Redraws the header from mTag and the rows in mDatas, decides which market rule notes to
     * show, gives the rows to the adapter, and ends both the pull refresh and the spinner; it
     * needs mTag to be set.
     */
    private void refreshUI() {
        cleanUI();
        if (!TextUtils.isEmpty(mTag.m_name)) {
            mTvMainTitle.setText(mTag.m_name);
        }
        boolean ishk = false;
        // Each scan stops at the first matching code, so only the presence of any HK or US stock
        // matters.
        for (int i = 0; i < mDatas.size(); i++) {
            if (ReportBase.isHK(mDatas.get(i).m_code)) {
                ishk = true;
                break;
            }
        }
        boolean isus = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (ReportBase.isUS(mDatas.get(i).m_code)) {
                isus = true;
                break;
            }
        }
        // The prompt is a comma-separated text. With two or more parts the rule layout shows, and
        // the second part is shown as a US line only if it differs from the first and neither part
        // is the broker real-time prompt. Example: "A,B" shows "B", and "A,A" hides it.
        String hkUsStockPrompt = MarketAuthorityUtils.getHasHKUSStockPrompt(ishk, isus, context);
        if (TextUtils.isEmpty(hkUsStockPrompt)) {
            hk_market_rule_layout.setVisibility(View.GONE);
        } else {
            String[] strings = hkUsStockPrompt.split(",");
            if (strings.length > 1) {
                hk_market_rule_layout.setVisibility(View.VISIBLE);
                if (strings[0].equals(strings[1])) {
                    text_us_market_rule_view.setVisibility(View.GONE);
                } else if (strings[0].equals(context.getResources().getString(R.string.broker_real_time_prompt))) {
                    text_us_market_rule_view.setVisibility(View.GONE);
                } else if (strings[1].equals(context.getResources().getString(R.string.broker_real_time_prompt))) {
                    text_us_market_rule_view.setVisibility(View.GONE);
                } else {
                    text_us_market_rule_view.setText(strings[1]);
                    text_us_market_rule_view.setVisibility(View.VISIBLE);
                }
            } else if (strings.length > 0 && strings.length <= 1) {
                hk_market_rule_layout.setVisibility(View.VISIBLE);
                text_us_market_rule_view.setVisibility(View.GONE);
            } else {
                hk_market_rule_layout.setVisibility(View.GONE);
            }
            // This color is set only when some prompt exists, and it reads the BaseConfig night
            // flag rather than MarketTabConfig.
            ChangeSkinUtils.getInstance().setBase666Color(text_hk_market_rule_view, BaseConfig.IS_NIGHT_SKIN);
        }
        // Runs after cleanUI has blanked the description, so a null m_desc leaves it empty.
        mTvIntroduction.setText(mTag.m_desc);
        mStockslabelAdapter.setDatas(mDatas);
        mStockslabelAdapter.notifyDataSetChanged();
        mPullRefreshListView.onRefreshComplete();
        endLoading();
    }

    /**
     * Only toggles parts of blankView; the list shows them only while it is acting as the empty
     * view.
     */
    private  void showFailView() {
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        TvMessage.setVisibility(View.VISIBLE);
        TvMessage.setText(context.getResources().getString(R.string.base_net_work_error7));

    }

    private  void showEmptyView() {
        blankImage.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        TvMessage.setVisibility(View.VISIBLE);
        TvMessage.setText(context.getResources().getString(R.string.base_load_data_no_data4));
    }

    private void cleanUI() {
        mTvIntroduction.setText("");
    }

    private void setListenner() {
        mIbBack.setOnClickListener(this);
        mIBShare.setOnClickListener(this);

        //刷新加载监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> listview) {

                // Refresh does not check mRequesting; the new sequence number overrides any
                // load-more still pending, whose late answer is then dropped.
                mStockPageIndex = 1;
                execTag();

            }
        });

        //滚动到底部监听
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Stops repeated last-row events from raising the page index again while a request
                // is pending.
                if (mRequesting) return;
                loadingMoreDataState();
                mStockPageIndex++;
                execTag();
            }

        });
    }

    private void setView() {
        laber_listl_content = findViewById(R.id.laber_listl_content);
        mTvStatusBar = findViewById(R.id.tv_status_bar);
        setStatusBarTheme(mTvStatusBar);

        mTvMainTitle = findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(mTitile)) {
            mTvMainTitle.setText(" ");
        }
        mTvMainTitle.setText("" + mTitile);

        // Header views are looked up through header.findViewById, because they are not in the
        // activity layout until the header is attached.
        View header = View.inflate(this, R.layout.subject_stocks_label_header_view, null);
        mIbBack = findViewById(R.id.ib_title_left);
        mIBShare = findViewById(R.id.ib_title_right);
        // The share button only appears when MarketApplication.isTradeBook() is true.
        boolean tradeBook = MarketApplication.isTradeBook();
        if (tradeBook) {
            mIBShare.setVisibility(View.VISIBLE);
        } else {
            mIBShare.setVisibility(View.GONE);
        }
        mTvIntroduction = header.findViewById(R.id.tv_subject_stocks_label_introduction);
        hk_market_rule_layout = header.findViewById(R.id.text_hk_market_rule_view_laout);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.listView_subject_stocks_label);

        mFooterLayout = View.inflate(this, R.layout.pull_to_load_footer, null);
        pulldown_footer_text = mFooterLayout.findViewById(R.id.pull_to_load_footer_hint_textview);
        pulldown_footer_loading = mFooterLayout.findViewById(R.id.pull_to_load_footer_progressbar);
        pulldown_footer_text.setText("");
        pulldown_footer_loading.setVisibility(View.GONE);
        // The header and footer are added before setAdapter, which ListView requires on platform
        // versions before API 19.
        mPullRefreshListView.getRefreshableView().addFooterView(mFooterLayout);
        mPullRefreshListView.getRefreshableView().setDivider(null);
        mPullRefreshListView.setEmptyView(blankView);
        mLvStocks = mPullRefreshListView.getRefreshableView();
        mStockslabelAdapter = new StockslabelAdapter(this, mDatas);
        mLvStocks.addHeaderView(header);
        mLvStocks.setAdapter(mStockslabelAdapter);
        mIvLoading = findViewById(R.id.iv_loading);
        // Assumes the loading image's drawable is an AnimationDrawable; any other drawable throws
        // ClassCastException here.
        AnimationDrawable m_ad = (AnimationDrawable) mIvLoading.getDrawable();
        m_ad.start();
        mMainContainer = findViewById(R.id.subject_stocks_label_main);
        rule_view_divider = header.findViewById(R.id.rule_view_divider);
        label_ll_content = header.findViewById(R.id.label_ll_content);
        laber_content_rl = header.findViewById(R.id.laber_content_rl);
        laber_content_divider1 = header.findViewById(R.id.laber_content_divider1);
        laber_content_divider2 = header.findViewById(R.id.laber_content_divider2);
        tv_stock_name = header.findViewById(R.id.tv_stock_name);
        tv_price = header.findViewById(R.id.tv_price);
        tv_zdf = header.findViewById(R.id.tv_zdf);
        text_hk_market_rule_view = header.findViewById(R.id.text_hk_market_rule_view);
        text_us_market_rule_view = header.findViewById(R.id.text_us_market_rule_view);
        // 这里对夜间模式进行处理
        changViewSkin();
    }

    /**
     * 换肤
     */
    private void changViewSkin() {
        // Colors are applied once, from MarketTabConfig.isNightSkin at creation, and are not
        // applied again later while this screen is open.
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(rule_view_divider,Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(laber_content_divider1,Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(laber_content_divider2,Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(label_ll_content,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(laber_listl_content,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(mTvIntroduction,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(laber_content_rl,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_stock_name, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_price, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_zdf, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(text_hk_market_rule_view, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).changeTitleBar_Share(mIBShare);
    }

    public void showLoading() {
        // INVISIBLE rather than GONE keeps the main container's layout space while the spinner
        // shows.
        mIvLoading.setVisibility(View.VISIBLE);
        mMainContainer.setVisibility(View.INVISIBLE);
    }

    public void endLoading() {
        mIvLoading.setVisibility(View.INVISIBLE);
        mMainContainer.setVisibility(View.VISIBLE);
    }


    /**
     * 数据加载完毕,没有更多了
     */
    private void loadDataCompleteState() {
        // Leaves the footer's visibility as it is and only changes its text and hides the progress
        // bar.
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * 数据加载失败,稍后重试
     */
    private void loadingDataErroState() {
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.GONE);
    }

    /**
     * 加载更多数据
     */
    private void loadingMoreDataState() {
        pulldown_footer_text.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
        mFooterLayout.setVisibility(View.VISIBLE);
        pulldown_footer_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole footer after a page with stocks; the next load-more makes it visible again.
     */
    private void cleanLoadDataState() {
        mFooterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        if (id == R.id.ib_title_left) {
            finish();
            return;
        }
        if (id == R.id.ib_title_right) {
            // Sharing needs a loaded tag with a name; before the first successful page a tap does
            // nothing.
            if(mTag!=null && !TextUtils.isEmpty(mTag.m_name)){
                BaseRouteService.shareUploadImgeUrlDialog(this, "subject", null, mTag.m_name,"");
            }
        }
    }

    private void handleBackPressed() {
        finish();
    }

    /**
     * Hides every part of the blank view once a page with stocks arrives.
     */
    private void closeBlankView() {
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        TvMessage.setVisibility(View.GONE);
    }
}
