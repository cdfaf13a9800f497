/*
 * Shows the discussion screen for one stock. It has a title with price, change and change ratio, a
 * bullish/bearish vote bar, a header of hot comments, a paged comment list, and an input row that
 * posts either a new comment or a reply. onCreate builds the views, applies the skin and wires the
 * listeners. initData then reads the stock from the intent and starts the stock-info and vote
 * queries, and onResume and pull-to-refresh reload the first comment page. Every network call goes
 * through the StockReportManager presenter, and its callbacks write back into shared fields such
 * as lastMid, voteState, the vote counts and the price fields. Paging sends lastMid, the m_mid of
 * the last comment received, as the cursor for the next page.
 */
package com.ixnelia.quotes.quotes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBullishBearish;
import com.evdevan.comm.service.reportService.request.RequestComment;
import com.evdevan.comm.service.reportService.request.RequestCommentList;
import com.evdevan.comm.service.reportService.request.RequestQueryBullishBearish;
import com.evdevan.comm.service.reportService.request.RequestReplyComment;
import com.evdevan.comm.service.reportService.request.RequestStocksInfo;
import com.evdevan.comm.service.reportService.response.ResponseBullishBearish;
import com.evdevan.comm.service.reportService.response.ResponseComment;
import com.evdevan.comm.service.reportService.response.ResponseCommentList;
import com.evdevan.comm.service.reportService.response.ResponseStocksInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StockComment;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.BackEditText;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Vector;

import unnamed.MarketTabConfig;
import unnamed.RefreshViewHolder;
import unnamed.StockDiscussAdapter;
import unnamed.StockReportManager;

/**
 * Serves as its own click listener, as the adapter's comment-action listener and as the refresh
 * layout's delegate, so taps, replies, votes, refreshes and load-more requests all land in this
 * instance.
 */
public class StockDiscussActivity extends MarketBaseActivity implements View.OnClickListener, StockDiscussAdapter.OnCommentActionListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    public View inputLayout;
    public BackEditText inputEdit;
    public Button sendButton;
    public RelativeLayout contentLayout;
    public StockReportManager presenter;
    public String stockCode;
    public View headerView;
    public BGARefreshLayout refreshLayout;
    public StockDiscussAdapter commentAdapter;
    /**
     * 1 makes the send button post a reply to replyTarget; any other value posts a new comment. It
     * is assigned only inside updateInputHint.
     */
    public int replyMode;
    /**
     * Holds the non-hot comments shown so far. A fresh load replaces it with the response, and
     * load-more appends each new page's list to it.
     */
    public ResponseCommentList allComments;
    public ListView commentList;
    public LayoutInflater inflater;
    public View footerView;
    /**
     * Paging cursor, taken from the last item of the most recent non-empty page. Load-more sends
     * it as m_mid, while fresh loads send an empty string instead.
     */
    public String lastMid = "";
    /**
     * Comment ids persisted in preferences under "my_praise_comment". The whole set is written
     * back after each add or remove.
     */
    public HashSet<String> praisedComments;
    public TextView footerText;
    public ProgressBar footerProgress;
    public View blankView;
    public ImageView blankImage, failImage;
    public TextView emptyText;
    /**
     * The most recent comment-list response; it is passed straight on to processCommentList.
     */
    public ResponseCommentList commentResponse;
    /**
     * pageSize is the threshold renderComments uses: a page with fewer raw items than this counts
     * as the last one.
     */
    public final int firstPage = 1, pageSize = 20;
    /**
     * The comment the next reply answers. It is set by onCommentAction and read by submitReply and
     * updateInputHint.
     */
    public StockComment replyTarget;
    /**
     * The code sent with every comment and vote request. It equals stockCode, except for a US
     * option when a cached report exists; then the option's linked stock code is used.
     */
    public String requestCode;
    public TextView statusBarView;
    public View titleBar;
    public View titleContent;
    public View titleBottom;
    public ImageButton backButton;
    public View titleDivider;
    public ImageView stockIcon;
    public TextView stockNameView;
    public TextView stockCodeView;
    public TextView priceView;
    public TextView changeView;
    public TextView changeRatioView;
    public JPreferences preferences;
    public LinearLayout hotCommentContainer;
    public LinearLayout hotCommentLayout;
    public TextView hotCommentCount;
    public ImageButton likeButton;
    public ImageButton dislikeButton;
    public ProgressBar praiseProgress;
    public TextView likePercentView;
    public TextView dislikePercentView;
    public TextView likeCountView;
    public TextView dislikeCountView;
    /**
     * Vote totals from the last vote response; updateVoteBar turns them into the bar and the
     * percentages.
     */
    public int bullishCount = 0;
    public int bearishCount = 0;
    /**
     * 0 means no vote, 1 bullish and 2 bearish. applyVoteState derives it from the presenter's
     * praised and unpraised sets.
     */
    public int voteState = 0;
    /**
     * Seeded from the intent, then overwritten by loadStockInfo. The vote requests send
     * latestPrice as the nominal price.
     */
    public float latestPrice = 0, change = 0, changeRatio = 0;
    /**
     * Time of the last successful vote change. Its start value of -1 lets the first vote pass the
     * 60-second check.
     */
    public long lastVoteTime = -1;
    /**
     * Comments flagged m_hotspots == 1 on the latest fresh load. renderComments rebuilds this list
     * and keeps it apart from the main list.
     */
    public ArrayList<StockComment> hotComments;
    public TextView headerTitleView;
    public TextView divider1;
    public TextView divider2;
    public TextView divider3;
    public TextView headerLabel;
    public TextView dividerLeft;
    public TextView dividerRight;
    /**
     * The stock passed in the intent. It backs the title, and it supplies the name and fallback
     * price for vote requests.
     */
    public ItemBaseInfo stockInfo;
    public ImageView loadingIcon;
    /**
     * Upper bound on the untrimmed input length that sendInput accepts; exactly 500 characters
     * still passes.
     */
    public final int maxCommentLength = 500;

    /**
     * Builds the empty/failure placeholder that setViews later adds as a list footer, so this must
     * run first. Its image, fail image and text start hidden until a comment request answers and
     * picks which ones to show.
     */
    private void initBlankView() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        emptyText = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);

        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, emptyText);
    }

    /**
     * Binds the title, price and input views from the activity layout. The vote bar and
     * hot-comment views come from a separately inflated header that becomes the list's header
     * view.
     */
    private void setViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        inputLayout = findViewById(R.id.news_common_layout);
        inputEdit = (BackEditText) findViewById(R.id.news_common_editext);
        sendButton = (Button) findViewById(R.id.news_common_button);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        titleDivider = findViewById(R.id.title_line);
        stockIcon = (ImageView) findViewById(R.id.iv_title_stock_icon);
        stockNameView = (TextView) findViewById(R.id.tv_title_stock_name);
        stockCodeView = (TextView) findViewById(R.id.tv_title_stock_code);
        priceView = (TextView) findViewById(R.id.tv_xj);
        changeView = (TextView) findViewById(R.id.tv_zd);
        changeRatioView = (TextView) findViewById(R.id.tv_zdf);
        headerView = getLayoutInflater().inflate(R.layout.market_item_stock_discuss_head, null);
        hotCommentContainer = (LinearLayout) headerView.findViewById(R.id.ll_hot_comment_container);
        hotCommentLayout = (LinearLayout) headerView.findViewById(R.id.ll_hot_comment);
        hotCommentCount = (TextView) headerView.findViewById(R.id.tv_hot_comment_number);

        titleBar = findViewById(R.id.rl_title);
        titleContent = headerView.findViewById(R.id.rl_title_content);
        titleBottom = headerView.findViewById(R.id.rl_title_bottom);

        likeButton = (ImageButton) headerView.findViewById(R.id.ib_zan);
        dislikeButton = (ImageButton) headerView.findViewById(R.id.ib_cai);
        praiseProgress = (ProgressBar) headerView.findViewById(R.id.pb_praise);
        likePercentView = (TextView) headerView.findViewById(R.id.tv_zan_percent);
        dislikePercentView = (TextView) headerView.findViewById(R.id.tv_cai_percent);
        likeCountView = (TextView) headerView.findViewById(R.id.tv_zan_number);
        dislikeCountView = (TextView) headerView.findViewById(R.id.tv_cai_number);

        headerTitleView = (TextView) headerView.findViewById(R.id.jcpl);
        divider1 = (TextView) headerView.findViewById(R.id.mystock_head_divider1);
        divider2 = (TextView) headerView.findViewById(R.id.mystock_head_divider2);
        divider3 = (TextView) headerView.findViewById(R.id.mystock_head_divider3);
        headerLabel = (TextView) headerView.findViewById(R.id.rmpl);
        dividerLeft = (TextView) headerView.findViewById(R.id.tv_l);
        dividerRight = (TextView) headerView.findViewById(R.id.tv_r);

        refreshLayout = (BGARefreshLayout) findViewById(R.id.cv_ptr);
        // The refresh layout reports pull-to-refresh and load-more back to this activity through
        // the two delegate methods below.
        refreshLayout.setRefreshViewHolder(new RefreshViewHolder(context, true));
        refreshLayout.setDelegate(this);

        commentList = (ListView) findViewById(R.id.cv_ptr_listview);

        footerView = View.inflate(this, R.layout.pull_to_load_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        // The paging footer starts with empty text and no spinner; the footer-state helpers near
        // the end of the class fill it in.
        footerText.setText("");
        footerProgress.setVisibility(View.GONE);

        // Header and footers are attached before setAdapter. The paging footer sits above the
        // blank placeholder, which processCommentList detaches once a page has comments.
        commentList.addFooterView(footerView);
        commentList.addHeaderView(headerView);
        commentList.addFooterView(blankView);
        commentAdapter = new StockDiscussAdapter(this);
        commentList.setAdapter(commentAdapter);

        loadingIcon = (ImageView) findViewById(R.id.iv_loading);
        // The cast requires iv_loading's drawable to be an AnimationDrawable. The animation keeps
        // running until endLoading hides the icon after the first comment response.
        AnimationDrawable anim = (AnimationDrawable) loadingIcon.getDrawable();
        anim.start();

    }

    /**
     * Colors shared parts through ChangeSkinUtils using both night-skin flags. It then swaps the
     * back icon, input background, hint and text colors, and the title divider for the night skin;
     * the day skin only sets the day pencil icon.
     */
    private void changeViewSkin() {

        ChangeSkinUtils.getInstance(context).setBaseBarColor(inputLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(contentLayout, BaseConfig.IS_NIGHT_SKIN);

        //相关评论数字颜色
        ChangeSkinUtils.getInstance().setBase333Color(hotCommentCount, BaseConfig.IS_NIGHT_SKIN);
        //相关评论几个字颜色
        ChangeSkinUtils.getInstance().setBase333Color(headerTitleView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(headerLabel, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(dividerLeft,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(dividerRight,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider3,BaseConfig.IS_NIGHT_SKIN);
        if (MarketTabConfig.isNightSkin) {
            backButton.setImageResource(R.drawable.night_back_icon);
            inputEdit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.night_discuss_common_bg));
            inputEdit.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.night_market_icon_stock_discuss_wirte_comment), null, null, null);
            inputEdit.setHintTextColor(context.getResources().getColor(R.color.night_base_text_color_666));
            inputEdit.setTextColor(context.getResources().getColor(R.color.night_base_text_color_333));
            titleDivider.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_item_divide_color));
        } else {
            inputEdit.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.market_icon_stock_discuss_wirte_comment), null, null, null);
        }
    }

    /**
     * Needs setViews to have run, because it writes the title views and the adapter's stock code.
     * Without intent extras the title stays blank and stockCode and requestCode remain null, but
     * the presenter, the praise set and both queries are still set up.
     */
    private void initData() {
        preferences = JPreferences.getInstance(this);
        if (getIntent().getExtras() != null) {
            stockInfo = getIntent().getExtras().getParcelable("stockInfo");
            if (stockInfo == null) {
                // A missing parcelable falls back to an empty ItemBaseInfo, so the field reads
                // that follow do not dereference null.
                stockInfo = new ItemBaseInfo();
            }

            latestPrice = stockInfo.m_zxj;
            change = stockInfo.m_chg;
            changeRatio = stockInfo.zdf;
            // Both codes start from the intent's code; only the US-option branch below makes them
            // differ.
            requestCode = stockCode = stockInfo.m_itemcode;
            ItemReport globalIemReport = StockInfoCacheConfig.globalIemReport;
            // For a US option with a cached report, comments and votes use the linked stock code.
            // stockCode keeps the option's own code for the title and the price query.
            if (globalIemReport != null && ReportBase.isUSOption(stockInfo)) {
                requestCode = globalIemReport.usOptionLinkStockCode;
            }

            // The code is shown without its prefix and in parentheses next to the name.
            stockCodeView.setText("(" + StockUtil.getStockCodeNoPrefix(stockCode) + ")");
            stockNameView.setText(stockInfo.m_name);
            setPriceText(priceView, latestPrice);
            setChangeText(changeView, change);
            setChangeRatioText(changeRatioView, changeRatio);
            updateStockIcon();
            // The title color first follows the intent's change ratio; loadStockInfo recolors it
            // once fresh quotes arrive.
            applyTitleColor(stockInfo.zdf);
        }
        presenter = StockReportManager.initialize(this);
        allComments = new ResponseCommentList();
        commentAdapter.setStockCode(requestCode);
        // A new empty set is the default when nothing has been stored yet.
        praisedComments = (HashSet<String>) preferences.getStringSet("my_praise_comment", new HashSet<String>());
        // Both requests run in parallel with the first comment load that onResume starts.
        loadStockInfo();
        queryVoteState();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        dislikeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        commentAdapter.setItemListener(this);

        // When the edit text reports back, the keyboard is closed through both helpers, matching
        // the back button and onDestroy.
        inputEdit.setBackListener(new BackEditText.BackListener() {
            @Override
            public void back(TextView v) {
                hideSoftKeyboard();
                hideInputMethod(StockDiscussActivity.this, inputEdit.getWindowToken());
            }
        });

        // Picks the pencil icon for the current skin and gives it bounds. setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, draws nothing without bounds.
        Drawable drawable = MarketTabConfig.isNightSkin ?
                getResources().getDrawable(R.drawable.night_market_icon_stock_discuss_wirte_comment) :
                getResources().getDrawable(R.drawable.market_icon_stock_discuss_wirte_comment);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any insertion removes the pencil icon; afterTextChanged puts it back once the
                // field is empty again.
                if (count != 0) {
                    inputEdit.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    inputEdit.setCompoundDrawables(drawable, null, null, null);
                }
            }
        });
    }

    /**
     * Order matters here. Views must exist before skinning and listeners, initData needs the
     * adapter and title views, and the status-bar height is set last against statusBarView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An enabled callback routes system back through handleBackPressed, which just finishes
        // the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        };
        registerBackPressedCallback(callback);
        setContentView(R.layout.market_activity_stock_discuss);
        initBlankView();
        setViews();
        changeViewSkin();
        setListeners();
        initData();
        IBarUtil.changeStockDetailActivityStatusBarAndSetStatusHeight(this, statusBarView);
    }

    private void handleBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while inputEdit still has a window token.
        hideSoftKeyboard();
        hideInputMethod(this, inputEdit.getWindowToken());
        super.onDestroy();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isNeedStatusTransparent() {
        return false;
    }

    /**
     * Chooses a market badge from stockCode through the ReportBase checks in the order SZ, SH, HK,
     * US. A code that matches none of them gets the SH badge.
     */
    public final void updateStockIcon() {
        if (ReportBase.isSZ(stockCode)) {
            stockIcon.setImageResource(R.drawable.market_stock_title_sz);
        } else if (ReportBase.isSH(stockCode)) {
            stockIcon.setImageResource(R.drawable.market_stock_title_sh);
        } else if (ReportBase.isHK(stockCode)) {
            stockIcon.setImageResource(R.drawable.market_stock_title_hk);
        } else if (ReportBase.isUS(stockCode)) {
            stockIcon.setImageResource(R.drawable.market_stock_title_us);
        } else {
            stockIcon.setImageResource(R.drawable.market_stock_title_sh);
        }
    }

    /**
     * The night skin uses its 333 text color; otherwise the price is drawn in a semi-transparent
     * white parsed from an ARGB string.
     */
    public void setPriceText(TextView priceView, float price) {
        priceView.setText(StockUtil.getPrice(price));
        if (MarketTabConfig.isNightSkin) {
            priceView.setTextColor(context.getResources().getColor(R.color.night_base_text_color_333));
        } else {
            priceView.setTextColor(Color.parseColor("#8CFFFFFF"));
        }
    }

    /**
     * NaN shows "--", and a positive value gets a leading "+", so 1.5 becomes "+1.5". Zero and
     * negatives print as they are, so -0.3 stays "-0.3". The price color is computed every time
     * but applied only in the night skin; the day skin keeps the layout's color.
     */
    public void setChangeText(TextView view, float value) {
        if (Float.isNaN(value)) {
            view.setText("--");
        } else if (value > 0) {
            view.setText("+" + value);
        } else {
            view.setText("" + value);
        }
        int colorByPrice = JNumber.getColorByPrice(value + "", context);
        if (MarketTabConfig.isNightSkin) {
            view.setTextColor(colorByPrice);
        }
    }

    /**
     * Same rules as setChangeText plus a "%" sign: 2.1 becomes "+2.1%", -0.8 becomes "-0.8%" and
     * NaN becomes "--".
     */
    public void setChangeRatioText(TextView view, float value) {
        if (Float.isNaN(value)) {
            view.setText("--");
        } else if (value > 0) {
            view.setText("+" + value + "%");
        } else {
            view.setText(value + "%");
        }

        int colorByPrice = JNumber.getColorByPrice(value + "", context);
        if (MarketTabConfig.isNightSkin) {
            view.setTextColor(colorByPrice);
        }
    }

    /**
     * For state 1 or 2 only the matching button's image is set here; applyVoteState sets both
     * buttons before it calls this. The progress bar's maximum is the total vote count and its
     * progress is the bullish count.
     */
    public void updateVoteBar() {
        if (voteState == 1) {
            likeButton.setImageResource(R.drawable.market_icon_stock_zan_ok);
        } else if (voteState == 2) {
            dislikeButton.setImageResource(R.drawable.market_icon_stock_cai_ok);
        } else {
            likeButton.setImageResource(R.drawable.market_icon_stock_zan);
            dislikeButton.setImageResource(R.drawable.market_icon_stock_cai);
        }

        praiseProgress.setMax(bullishCount + bearishCount);
        praiseProgress.setProgress(bullishCount);

        int intLike = bullishCount;
        int intDislike = bearishCount;
        // With no votes both sides read 0% and the people-count labels keep their earlier text.
        if (intLike + intDislike == 0) {
            likePercentView.setText("0%");
            dislikePercentView.setText("0%");
        } else {
            // The bullish share is truncated, not rounded, and the bearish side gets the
            // remainder. For 2 bullish and 1 bearish, 2/3*100 = 66.67 becomes 66%, so the bearish
            // side shows 34%.
            int percent = (int) ((intLike / (double) (intLike + intDislike)) * 100d);
            likePercentView.setText(percent + "%");
            dislikePercentView.setText((100 - percent) + "%");
            likeCountView.setText(bullishCount + context.getString(R.string.base_people));
            dislikeCountView.setText(bearishCount + context.getString(R.string.base_people));
        }
    }

    /**
     * The night skin paints status bar, title bar and title content with the night background
     * whatever the ratio. Otherwise the int preference "hzldfg", defaulting to 0, picks the
     * palette: 0 gives red for a positive ratio and green for a negative one, and any other value
     * swaps them. A zero ratio, or NaN (which fails both comparisons), gives gray.
     */
    public final void applyTitleColor(float changeRatio) {
        int titleColorModel = preferences.getInt("hzldfg", 0);
        if (MarketTabConfig.isNightSkin) {
            statusBarView.setBackgroundResource(R.color.night_base_bg);
            titleBar.setBackgroundResource(R.color.night_base_bg);
            titleContent.setBackgroundResource(R.color.night_base_bg);
        } else if (changeRatio > 0) {
            if (titleColorModel == 0) {
                titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                titleContent.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                titleBottom.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                statusBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                titleDivider.setBackgroundColor(getResources().getColor(R.color.color_FFD8485A));
            } else {
                titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                titleContent.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                titleBottom.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                statusBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                titleDivider.setBackgroundColor(getResources().getColor(R.color.color_FF5C953E));
            }
        } else if (changeRatio < 0) {
            if (titleColorModel == 0) {
                titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                titleContent.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                titleBottom.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                statusBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
                titleDivider.setBackgroundColor(getResources().getColor(R.color.color_FF5C953E));
            } else {
                titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                titleContent.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                titleBottom.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                statusBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_color_red));
                titleDivider.setBackgroundColor(getResources().getColor(R.color.color_FFD8485A));
            }
        } else {
            titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_color_gray));
            titleContent.setBackgroundColor(getResources().getColor(R.color.title_bar_color_gray));
            titleBottom.setBackgroundColor(getResources().getColor(R.color.title_bar_color_gray));
            statusBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_color_gray));
            titleDivider.setBackgroundColor(getResources().getColor(R.color.color_89898C));
        }
    }

    /**
     * Pull-to-refresh hides the paging footer and reloads the first comment page, the vote state
     * and the quote together.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        cleanLoadDataState();
        loadComments(true);
        queryVoteState();
        loadStockInfo();
    }

    /**
     * Shows the footer's "loading more" state, then asks for the page after lastMid.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadingMoreDataState();
        loadComments(false);
        return false;
    }

    /**
     * Reloads the first page on every resume, which also covers the first display after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadComments(true);
    }

    /**
     * A fresh load sends an empty m_mid, while load-more sends lastMid as the cursor. The session
     * is attached before the presenter call.
     */
    public final void loadComments(final boolean isLoadFresh) {
        RequestCommentList request = new RequestCommentList();
        request.m_code = requestCode;
        if (isLoadFresh) {
            request.m_mid = "";
        } else {
            request.m_mid = lastMid;
        }

        putSession(request);
        presenter.queryCommentList2(request, new ReqCallBack<ResponseCommentList>(){

            @Override
            public void success(ResponseCommentList resp) {
                // Both callbacks skip all UI work unless the page is resumed, so a response that
                // arrives while the screen is paused or gone is dropped.
                if(isPageResumed()){
                    // The "no comments" look is prepared before processing. It stays visible only
                    // while the placeholder footer is still attached, and processCommentList
                    // detaches it as soon as a page has comments.
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(context.getResources().getString(R.string.this_stock_did_not_has_commont));
                    refreshLayout.endRefreshing();
                    commentResponse = resp;
                    processCommentList(commentResponse, isLoadFresh);
                    endLoading();

                }
            }

            @Override
            public void fail(Response resp) {
                // Failure switches the placeholder to its fail image and network-error text, puts
                // the footer in its error state, and toasts the server message.
                if(isPageResumed()){
                    blankImage.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    refreshLayout.endRefreshing();
                    loadingDataErroState();
                    endLoading();
                    JToast.toast(StockDiscussActivity.this, resp.m_msg);
                }
            }
        });
    }

    /**
     * Hides the loading animation started in setViews; later loads leave it hidden.
     */
    public void endLoading() {
        loadingIcon.setVisibility(View.GONE);
    }

    /**
     * A non-empty page detaches the placeholder and advances lastMid. An empty page leaves lastMid
     * unchanged, so the next load-more sends the same cursor again.
     */
    public final void processCommentList(ResponseCommentList resp, boolean isLoadFresh) {
        if (!resp.m_list.isEmpty()) {
            commentList.removeFooterView(blankView);
            // The cursor comes from the raw page, before renderComments pulls out hot items. The
            // last item counts even when it is a hot one.
            lastMid = resp.m_list.get(resp.m_list.size() - 1).m_mid;
        }
        renderComments(resp, isLoadFresh);
    }

    /**
     * nextMid is the raw page size, counted before hot items are removed. A page of 20 therefore
     * allows more loading, while a page of 7 marks the end.
     */
    public final void renderComments(ResponseCommentList resp, boolean isLoadFresh) {
        int nextMid = resp.m_list.size();
        boolean isLoadMore = !(nextMid < pageSize);
        // Only fresh loads rebuild the hot header; load-more pages keep their hot items in the
        // main list.
        if (isLoadFresh) {
            hotComments = new ArrayList<>();
            for (int i = 0; i < resp.m_list.size(); i++) {
                if (resp.m_list.get(i).m_hotspots == 1) {
                    // The remove plus i-- keeps the index on the element that slid into the freed
                    // slot. For [A(hot), B, C(hot), D] this leaves hot [A, C] and list [B, D].
                    StockComment tmp = resp.m_list.remove(i--);
                    boolean isDuplicate = false;
                    // An item whose m_mid is already in hotComments is dropped from the list and
                    // not added again.
                    for (int j = 0; j < hotComments.size(); j++) {
                        if (hotComments.get(j).m_mid.equals(tmp.m_mid)) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (!isDuplicate) {
                        hotComments.add(tmp);
                    }
                }
            }

            if (!hotComments.isEmpty()) {
                hotCommentLayout.removeAllViews();
                for (StockComment item : hotComments) {
                    // The formatted time is cached on the item before the adapter binds its row,
                    // which is the same row the adapter draws.
                    item.mTimeCache = JDate.setTime(item.m_time);
                    hotCommentLayout.addView(commentAdapter.bindCommentView(item, null, null));
                }
                // The last hot row hides its bottom divider so the section does not end in a line.
                if (hotCommentLayout.getChildCount() > 0) {
                    hotCommentLayout.getChildAt(hotCommentLayout.getChildCount() - 1).findViewById(R.id.tv_divide_b).setVisibility(View.GONE);
                }
                hotCommentContainer.setVisibility(View.VISIBLE);
            } else {
                hotCommentContainer.setVisibility(View.GONE);
            }
        }
        // The count label shows the server's m_total, not the number of rows shown.
        hotCommentCount.setText(String.valueOf(resp.m_total));
        if (isLoadFresh) {
            // A fresh load replaces the adapter's data and allComments with the response, minus
            // its hot items.
            commentAdapter.setComments(resp);
            allComments = resp;
        } else {
            commentAdapter.appendComments(resp);
            allComments.m_list.addAll(resp.m_list);
            // If nothing has been gathered at all, the paging footer is hidden and the end-of-list
            // message is skipped.
            if (allComments.m_list.size() <= 0) {
                cleanLoadDataState();
                return;
            }
            // A short page switches the footer to "all comments shown"; a full page leaves the
            // footer as it is.
            if (!isLoadMore) {
                loadDataCompleteState();
            }
        }
    }

    /**
     * Adds the id and persists the whole set under "my_praise_comment"; adding an id already
     * present changes nothing but still writes.
     */
    public void addPraiseComment(String requestId) {
        praisedComments.add(requestId);
        preferences.setStringSet("my_praise_comment", praisedComments);
    }

    /**
     * Removes the id and persists the whole remaining set under the same key.
     */
    public void delPraiseComment(String requestId) {
        praisedComments.remove(requestId);
        preferences.setStringSet("my_praise_comment", praisedComments);
    }

    /**
     * Any action reported by the adapter makes that comment the reply target and switches the
     * input to reply mode; the next send then goes to submitReply.
     */
    @Override
    public void onCommentAction(BaseActivity activity, StockComment comment, int group, String action) {
        replyTarget = comment;
        updateInputHint(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the keyboard before back() so it does not stay open over the previous
        // screen.
        if (R.id.ib_back == id) {
            hideSoftKeyboard();
            hideInputMethod(this, inputEdit.getWindowToken());
            back();
            return;
        } else if (R.id.ib_zan == id) {
            toggleBullish();
            return;
        } else if (R.id.ib_cai == id) {
            toggleBearish();
            return;
        } else if (R.id.news_common_button == id) {
            // isFastDoubleClick drops a quick repeat tap, which keeps one tap from sending the
            // same text twice.
            if (!CommViewUtils.isFastDoubleClick(R.id.news_common_button)) {
                sendInput(replyMode);
            }
        }
    }

    /**
     * Successful vote changes are limited to one per 60000 ms (60 seconds); lastVoteTime is
     * stamped only in success callbacks. Unless the login state is US_NON_ANONYMOUS the vote is
     * dropped, and the login screen opens only when isTradeBook is true.
     */
    public final void toggleBullish() {
        if (System.currentTimeMillis() - lastVoteTime < 60000) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).YOUR_OPINION_CHANGE_TOO_FAST);
            return;
        }

        if (mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN) != JYB_AccountBase.US_NON_ANONYMOUS) {
            if (MarketApplication.isTradeBook()) {
                BaseRouteConfig.startLoginActivity(4);
            }
            return;
        }

        RequestBullishBearish request = new RequestBullishBearish();
        request.m_code = requestCode;
        // A zero or NaN latest price falls back to the intent's m_zxj, which is also stored back
        // into latestPrice.
        if(latestPrice == 0 || Float.isNaN(latestPrice)) {
            latestPrice = stockInfo.m_zxj;
            request.m_nominal = "" + stockInfo.m_zxj;
        } else {
            request.m_nominal = "" + latestPrice;
        }
        request.m_cnm = stockInfo.m_name;
        putSession(request);

        // State 1 cancels the existing bullish vote. States 0 and 2 both submit a bullish vote,
        // and its success handler clears the bearish mark.
        if (voteState == 1) {
            cancelBullish(request);
        } else {
            submitBullish(request);
        }
    }

    /**
     * On success the returned code is stripped of letters and removed from both presenter sets.
     * applyVoteState then recomputes the state, and the first comment page reloads.
     */
    public final void cancelBullish(RequestBullishBearish request) {
        presenter.cancelBullishBearish2(request, new ReqCallBack<ResponseBullishBearish>(){

            @Override
            public void success(ResponseBullishBearish resp) {
                lastVoteTime = System.currentTimeMillis();
                String stockCode = stripLetters(resp.m_code);
                presenter.removePraised(stockCode);
                presenter.removeUnpraised(stockCode);
                applyVoteState(resp);
                loadComments(true);
            }

            @Override
            public void fail(Response resp) {
                // handleInValidSessionError gets the result code first; the toast shows the
                // failure text followed by the code and message, and the comments still reload.
                handleInValidSessionError(resp.m_result);
                JToast.toast(StockDiscussActivity.this, context.getResources().getString(R.string.cancle_see_more_fail) + resp.m_result + resp.m_msg);
                // 提交失败重新加载一下
                loadComments(true);
            }
        });
    }

    /**
     * Mirrors toggleBullish with the same 60-second limit, login check and price fallback. State 2
     * cancels the bearish vote; any other state submits a bearish one.
     */
    public final void toggleBearish() {
        if (System.currentTimeMillis() - lastVoteTime < 60000) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).YOUR_OPINION_CHANGE_TOO_FAST);
            return;
        }

        if (mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN) != JYB_AccountBase.US_NON_ANONYMOUS) {
            if (MarketApplication.isTradeBook()) {
                BaseRouteConfig.startLoginActivity(4);
            }
            return;
        }

        RequestBullishBearish request = new RequestBullishBearish();
        request.m_code = requestCode;
        if(latestPrice == 0 || Float.isNaN(latestPrice)) {
            request.m_nominal = "";
            latestPrice = stockInfo.m_zxj;
            request.m_nominal = "" + stockInfo.m_zxj;
        } else {
            request.m_nominal = "" + latestPrice;
        }
        request.m_cnm = stockInfo.m_name;
        putSession(request);

        if (voteState == 2) {
            presenter.cancelBullishBearish2(request, new ReqCallBack<ResponseBullishBearish>(){

                @Override
                public void success(ResponseBullishBearish resp) {
                    lastVoteTime = System.currentTimeMillis();
                    String stockCode = stripLetters(resp.m_code);
                    presenter.removePraised(stockCode);
                    presenter.removeUnpraised(stockCode);
                    applyVoteState(resp);
                    loadComments(true);
                }

                @Override
                public void fail(Response resp) {
                    handleInValidSessionError(resp.m_result);
                    JToast.toast(StockDiscussActivity.this, context.getResources().getString(R.string.cancle_see_empty_fail) + resp.m_result + resp.m_msg);
                    loadComments(true);
                }
            });
        } else {
            // A new bearish vote marks the stripped code as unpraised and removes any praised
            // mark, so the two sets do not both hold this stock afterwards.
            presenter.requestBearish(request, new ReqCallBack<ResponseBullishBearish>(){

                @Override
                public void success(ResponseBullishBearish resp) {
                    lastVoteTime = System.currentTimeMillis();
                    String stockCode = stripLetters(resp.m_code);
                    presenter.addUnpraised(stockCode);
                    presenter.removePraised(stockCode);
                    applyVoteState(resp);
                    loadComments(true);
                }

                @Override
                public void fail(Response resp) {
                    handleInValidSessionError(resp.m_result);
                    JToast.toast(StockDiscussActivity.this, context.getResources().getString(R.string.see_empty_fail) + resp.m_result + resp.m_msg);
                    loadComments(true);
                }
            });
        }
    }

    /**
     * Fetches the vote totals for requestCode. A failure is ignored, so the bar keeps its previous
     * counts and state.
     */
    public final void queryVoteState() {
        RequestQueryBullishBearish request = new RequestQueryBullishBearish();
        request.m_code = requestCode;
        putSession(request);

        presenter.queryBullishBearish2(request, new ReqCallBack<ResponseBullishBearish>(){

            @Override
            public void success(ResponseBullishBearish resp) {
                applyVoteState(resp);
            }

            @Override
            public void fail(Response resp) {
            }
        });
    }

    /**
     * Queries quotes for stockCode, not requestCode, so a US option shows its own price. The first
     * returned item updates price, change, ratio and title color; the name is filled in only if
     * the title has none yet.
     */
    public final void loadStockInfo() {
        RequestStocksInfo request = new RequestStocksInfo();
        Vector<String> stockCodes = new Vector<>();
        stockCodes.add(stockCode);
        request.m_items = stockCodes;
        putSession(request);

        presenter.requestStocksInfo(request, new ReqCallBack<ResponseStocksInfo>(){
            @Override
            public void success(ResponseStocksInfo resp) {
                Vector<StockInList> items = resp.m_items;
                if (items != null && items.size() > 0) {
                    StockInList item = resp.m_items.get(0);
                    latestPrice = (float) item.m_price;
                    change = (float) item.m_chg;
                    changeRatio = (float) item.m_chgRatio;
                    setPriceText(priceView, latestPrice);
                    setChangeText(changeView, change);
                    setChangeRatioText(changeRatioView, changeRatio);
                    if (TextUtils.isEmpty(stockNameView.getText())) {
                        stockNameView.setText(item.m_name);
                    }
                    applyTitleColor(changeRatio);
                }
            }

            @Override
            public void fail(Response resp) {
            }
        });
    }

    /**
     * The lookup key is requestCode without letters, the same form the vote callbacks store from
     * the response code. The bearish check runs second, so a code found in both sets ends up in
     * state 2, and a code found in neither resets to 0.
     */
    public final void applyVoteState(ResponseBullishBearish resp) {
        String stockCode = stripLetters(requestCode);
        if (presenter.praisedStocks.contains(stockCode)) {
            likeButton.setImageResource(R.drawable.market_icon_stock_zan_ok);
            voteState = 1;
        } else {
            likeButton.setImageResource(R.drawable.market_icon_stock_zan);
        }

        if (presenter.unpraisedStocks.contains(stockCode)) {
            dislikeButton.setImageResource(R.drawable.market_icon_stock_cai_ok);
            voteState = 2;
        } else {
            dislikeButton.setImageResource(R.drawable.market_icon_stock_cai);
        }

        if (!presenter.praisedStocks.contains(stockCode) && !presenter.unpraisedStocks.contains(stockCode)) {
            voteState = 0;
        }

        // The counts come from the response passed in, whichever of the query, vote or cancel
        // calls produced it.
        bullishCount = resp.m_bullish;
        bearishCount = resp.m_bearish;
        updateVoteBar();
    }

    /**
     * Removes only ASCII letters and keeps digits and other characters. For example, "HK00700"
     * becomes "00700", and "AB12.3" becomes "12.3". Null or empty input gives "".
     */
    public final String stripLetters(String requestCode) {
        if(TextUtils.isEmpty(requestCode)) {
            return "";
        }
        return requestCode.replaceAll("[a-zA-Z]", "");
    }

    /**
     * A user who is not logged in in the US_NON_ANONYMOUS state is stopped here. The keyboard is
     * hidden before the login screen opens, and that screen opens only when isTradeBook is true.
     */
    public void sendInput(int type) {
        if (mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN) != JYB_AccountBase.US_NON_ANONYMOUS) {
            if (MarketApplication.isTradeBook()) {
                hideSoftKeyboard();
                hideInputMethod(this,inputEdit.getWindowToken());
                BaseRouteConfig.startLoginActivity(4);
            }
            return;
        }
        // Length is measured on the untrimmed text, while the emptiness check trims it. So "   "
        // is rejected as empty, and 501 characters including spaces are rejected as too long.
        int length = inputEdit.getText().toString().length();
        if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).PING_LUN_BU_NENG_WEI_KONG);
            return;
        }
        if (maxCommentLength - length < 0) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).DISSCUSS_NUMBER_OUT_OF_LIMIT);
            return;
        }
        // type is the replyMode passed from onClick; 1 sends a reply and any other value sends a
        // new comment.
        if (type == 1) {
            submitReply();
        } else {
            submitComment();
        }
    }

    /**
     * Posts the whole input text as a new comment on requestCode. On success it clears the field,
     * closes the keyboard, and refreshes the comments, votes and quote; on failure it only toasts,
     * so the text remains for another try.
     */
    public final void submitComment() {
        RequestComment request = new RequestComment();
        request.m_code = requestCode;
        request.m_dstr = inputEdit.getText().toString();
        putSession(request);

        presenter.requestComment(request, new ReqCallBack<ResponseComment>(){

            @Override
            public void success(ResponseComment resp) {
                inputEdit.setText("");
                hideSoftKeyboard();
                JToast.toast(StockDiscussActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS2);
                hideInputMethod(context,inputEdit.getWindowToken());
                loadComments(true);
                queryVoteState();
                loadStockInfo();
            }

            @Override
            public void fail(Response resp) {
                JToast.toast(StockDiscussActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_FAIL2);
            }
        });
    }

    /**
     * Relies on replyTarget being set, which holds whenever replyMode is 1, because that mode is
     * entered only through onCommentAction. The reply carries the target's m_mid, m_uid and m_unm.
     */
    public final void submitReply() {
        RequestReplyComment request = new RequestReplyComment();
        request.m_code = requestCode;
        request.m_dstr = inputEdit.getText().toString();
        request.m_mid2 = replyTarget.m_mid;
        request.m_uid2 = replyTarget.m_uid;
        request.m_unm2 = replyTarget.m_unm;
        putSession(request);

        presenter.replyComment2(request, new ReqCallBack<ResponseComment>(){

            @Override
            public void success(ResponseComment resp) {
                JToast.toast(StockDiscussActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ANSWER_SUCCESS);
                // Success switches back to new-comment mode before clearing the text. replyTarget
                // itself is kept, but it is not used until the next comment action.
                updateInputHint(0);
                inputEdit.setText("");
                hideInputMethod(context,inputEdit.getWindowToken());
                hideSoftKeyboard();
                loadComments(true);
                queryVoteState();
                loadStockInfo();
            }

            @Override
            public void fail(Response resp) {
                JToast.toast(StockDiscussActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ANSWER_FAIL);
            }
        });
    }

    /**
     * On success the stripped code goes into the praised set and out of the unpraised set. Then
     * the state is recomputed and the comments reload; a failure follows the same path as the
     * cancel calls.
     */
    public final void submitBullish(RequestBullishBearish request) {
        presenter.requestBullish(request, new ReqCallBack<ResponseBullishBearish>(){

            @Override
            public void success(ResponseBullishBearish resp) {
                lastVoteTime = System.currentTimeMillis();
                String stockCode = stripLetters(resp.m_code);
                presenter.addPraised(stockCode);
                presenter.removeUnpraised(stockCode);
                applyVoteState(resp);
                loadComments(true);
            }

            @Override
            public void fail(Response resp) {
                handleInValidSessionError(resp.m_result);
                JToast.toast(StockDiscussActivity.this, context.getResources().getString(R.string.see_more_fail) + resp.m_result + resp.m_msg);
                loadComments(true);
            }
        });
    }

    /**
     * Stores the mode that sendInput reads, then sets the hint. In reply mode the hint is the
     * reply prefix followed by the target's name when there is a target; otherwise it is the
     * new-comment hint.
     */
    public final void updateInputHint(int type) {
        replyMode = type;
        if (type == 1) {
            if (replyTarget != null) {
                inputEdit.setHint(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY2 + replyTarget.m_unm);
            } else {
                inputEdit.setHint(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY2);
            }
        } else {
            inputEdit.setHint(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY3);
        }
    }

    /**
     * Footer shows the load-more text with its spinner while a next-page request is running.
     */
    private void loadingMoreDataState() {
        footerText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the paging footer entirely; used on pull-to-refresh and when nothing has been loaded.
     */
    public final void cleanLoadDataState() {
        footerView.setVisibility(View.GONE);
    }

    /**
     * Footer shows the all-comments-shown text without a spinner after a short page.
     */
    private void loadDataCompleteState() {
        footerText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).YI_XIAN_SHI_QUAN_BU_PL);
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
    }

    /**
     * Footer shows the network-error text without a spinner after a failed comment request.
     */
    private void loadingDataErroState() {
        footerText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
    }

    /**
     * Starts this screen for the given stock; the stock travels as the "stockInfo" extra that
     * initData reads back with getParcelable.
     */
    public static void launch(Context context, ItemBaseInfo info) {
        Intent intent = new Intent(context, StockDiscussActivity.class);
        // The cast selects the Parcelable overload of putExtra, so the stock is stored as a
        // Parcelable.
        intent.putExtra("stockInfo", (android.os.Parcelable) info);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
