/*
 * Shows the past IPO projects of one sponsor, underwriter, investor or other role as a sortable
 * list, with a summary header, columns that scroll sideways together and screenshot sharing. The
 * launch helpers put the sponsor code, market and role type into the intent. onCreate and
 * onNewIntent read them in initViews, and loadData then fires a list request and a summary request
 * for that role. The list reply goes through onSponsorLoaded, which sorts it, picks the empty or
 * content view and posts message 4097 so the handler gives the data to the adapter. Header clicks
 * change sortStates, redraw the arrows and re-sort in place, while row taps look the code up in
 * the cached new-stock home page to choose the detail screen and stage flags.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import unnamed.DisplayMetricsUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockHistorySponsorProjectBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockHistorySponsor;
import com.ixnelia.module_newstock.response.ResponseNewStockSponsorProjectOverview;
import com.ixnelia.module_newstock.view.MyCHScrollView3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.MarketPromptViewHolder;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockCache;
import unnamed.NewStockPopup;
import unnamed.SponsorHistoryAdapter;

/**
 * 保荐人历史项目
 */
public class NewStockHistorySponsorProjectActivity extends MarketBaseActivity implements View.OnClickListener, SponsorHistoryAdapter.ItemClickListener {

    /**
     * Intent extra keys read back in initViews. Every launch helper writes the sponsor, market and
     * sponsor-type keys, and each variant adds at most one of the others.
     */
    public static String EXTRA_SPONSOR = "sponsor";
    public static String EXTRA_MARKET_TYPE = "marketType";
    public static String EXTRA_INVESTOR_TYPE = "InverstorType";
    public static String EXTRA_SPONSOR_TYPE = "sponsorType";
    public static String EXTRA_HOLDER_ID = "holderId";

    /**
     * Boolean extra that shows the subscription-ratio column; a missing extra reads as false.
     */
    public static String EXTRA_IS_SHOW = "isshow";

    public TextView darkZdfHeadText, darkZdfText, contentText;
    public TextView srZdfText, ssrText, zxjText, ljzdfText, rgzbText;
    public TextView darkZdfShareText, srZdfShareText, ssrShareText, zxjShareText, ljzdfShareText, rgzbShareText;
    public ListView listView;
    public RelativeLayout emptyView;
    public ImageView blankImage, failImage;
    public EditText searchEditText;
    public SponsorHistoryAdapter adapter;
    public View captureView;
    public NewstockHistorySponsorProjectBinding dataBinding;
    public PullToRefreshListView pullListView;
    public TextView footerHintText;
    public ProgressBar footerProgress;
    public View footerView;
    public HorizontalScrollView excludedScrollView;
    public View statusBarView;
    public TopTitleView topTitleView;
    public MyCHScrollView3 headScrollView;
    public LinearLayout searchLayout, subscriptRatioView;
    /**
     * Copied from the show extra in initViews; it decides whether the ratio column is visible and
     * is passed to the adapter.
     */
    public boolean showFlag = false;
    /**
     * Sort direction of the current column: 1 is ascending and 0 is descending, matching the line
     * argument of DataBeanComparator.
     */
    public int sortAscending = 0;
    /**
     * Page value passed to loadData; a pull-to-refresh resets it to 1.
     */
    public int pageNumber = 1;
    /**
     * Static, so every instance and the static getters share the values last read in initViews;
     * the summary callbacks read sponsorCode through getSponsorCode.
     */
    public static String marketType;
    public static String sponsorCode;
    /**
     * Column currently sorted, 0 to 5, or -1 before the first list reply; onSponsorLoaded uses -1
     * to apply the default sort by listing date.
     */
    public int sortColumn = -1;
    /**
     * Arrow state per header column: -1 unsorted (centre icon), 0 descending, 1 ascending. After
     * updateSortState at most one entry is 0 or 1.
     */
    public int[] sortStates = new int[6];
    /**
     * Horizontal scroll views kept in step: the header scroller is added first in initViews, then
     * each row view registered through onScrollViewReady.
     */
    public List scrollViews = new ArrayList();
    /**
     * Alpha fade shared by every row's function-button strip; onItemClick2 sets its listener again
     * on each click.
     */
    public AlphaAnimation fadeAnimation;
    public List cachedItems = new ArrayList();
    public List pendingItems = new ArrayList();
    public LinearLayout darkZdfLayout, srZdfLayout, ssrLayout, zxjLayout, ljzdfLayout, subscriptRatioLayout;
    /**
     * Role type from the intent, default 0. It picks the labels in initViews, and the value 1000
     * switches loadData to the holder-id requests.
     */
    public int sponsorType;
    public String investorType;
    public String holderId;
    public LoadingDialog loadingDialog;
    /**
     * Latest list reply. sortData reorders its data list in place, and the adapter, the list
     * click, the popup and onItemClick2 all index into that same list.
     */
    public ResponseNewStockHistorySponsor sponsorResponse;
    /**
     * Home-page stock groups from buildStockList, scanned by onItemClick2 to find a stock's
     * subscription stage.
     */
    public ArrayList homeStockInfos = new ArrayList();

    /**
     * Opens the screen for a sponsor code in a market. When the user is not logged in and
     * isTradeBook is true, it starts login with MainTabActivity and code 4 and returns without
     * opening this screen. CLEAR_TOP removes any activities above an existing instance of this
     * screen.
     */
    public static void launch(Context context, String marketType, String sponsorCode, int sponsorType) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
            return;
        }
        Intent intent = new Intent(context, NewStockHistorySponsorProjectActivity.class);
        intent.putExtra(EXTRA_SPONSOR, sponsorCode);
        intent.putExtra(EXTRA_MARKET_TYPE, marketType);
        intent.putExtra(EXTRA_SPONSOR_TYPE, sponsorType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果任务栈中存在该活动的实例，则把该实例之上的活动全部移除
        context.startActivity(intent);
    }

    /**
     * Same login gate and extras as launch, plus the flag that shows the subscription-ratio
     * column.
     */
    public static void launchWithShowFlag(Context context, String marketType, String sponsorCode, boolean isshow, int sponsorType) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
            return;
        }
        Intent intent = new Intent(context, NewStockHistorySponsorProjectActivity.class);
        intent.putExtra(EXTRA_SPONSOR, sponsorCode);
        intent.putExtra(EXTRA_MARKET_TYPE, marketType);
        intent.putExtra(EXTRA_SPONSOR_TYPE, sponsorType);
        intent.putExtra(EXTRA_IS_SHOW, isshow);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果任务栈中存在该活动的实例，则把该实例之上的活动全部移除
        context.startActivity(intent);
    }

    /**
     * Same as launch, plus an investor type that the non-1000 list request sends along with the
     * sponsor code.
     */
    public static void launchWithInvestorType(Context context, String marketType, String sponsorCode, String investorType, int sponsorType) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
            return;
        }
        Intent intent = new Intent(context, NewStockHistorySponsorProjectActivity.class);
        intent.putExtra(EXTRA_SPONSOR, sponsorCode);
        intent.putExtra(EXTRA_MARKET_TYPE, marketType);
        intent.putExtra(EXTRA_INVESTOR_TYPE, investorType);
        intent.putExtra(EXTRA_SPONSOR_TYPE, sponsorType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果任务栈中存在该活动的实例，则把该实例之上的活动全部移除
        context.startActivity(intent);
    }

    /**
     * Same as launch, plus a holder id. With sponsor type 1000, loadData requests by holder id
     * instead of by sponsor code.
     */
    public static void launchWithHolderId(Context context, String marketType, String sponsorCode, int sponsorType, String holderId) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
            return;
        }
        Intent intent = new Intent(context, NewStockHistorySponsorProjectActivity.class);
        intent.putExtra(EXTRA_SPONSOR, sponsorCode);
        intent.putExtra(EXTRA_MARKET_TYPE, marketType);
        intent.putExtra(EXTRA_SPONSOR_TYPE, sponsorType);
        intent.putExtra(EXTRA_HOLDER_ID, holderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果任务栈中存在该活动的实例，则把该实例之上的活动全部移除
        context.startActivity(intent);
    }

    /**
     * Both getters return the static values last read from an intent, or null before any instance
     * has run initViews.
     */
    public static String getMarketType() {
        return marketType;
    }

    public static String getSponsorCode() {
        return sponsorCode;
    }

    /**
     * Called after each list reply so the footer spinner does not stay visible.
     */
    private void hideFooterProgress() {
        footerProgress.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initBlankView and initViews must bind views and read the intent
        // before initData sets the name text and loadData reads sponsorType, marketType and
        // sponsorCode. Passing true adds the list footer once.
        super.onCreate(savedInstanceState);
        // Inflating through data binding creates the binding fields used below; setIsNight follows
        // the market tab's night flag.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.newstock_history_sponsor_project);
        dataBinding.setIsNight(MarketTabConfig.isNightSkin);
        loadingDialog = new LoadingDialog(this);
        initBlankView();
        initViews(true);
        initData();
        initListener();
        loadData(pageNumber);
        // The status bar theme is applied last, after initViews has coloured the status bar view
        // for the current skin.
        setStatusBarTheme();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reruns the whole setup for the new extras. setIntent must come first so initViews reads
        // the new intent; passing false keeps the footer from being added to the list a second
        // time.
        super.onNewIntent(intent);
        setIntent(intent);
        initBlankView();
        initViews(false);
        initData();
        initListener();
        loadData(pageNumber);
        setStatusBarTheme();
        // Puts every synced column back to the left edge for the new sponsor.
        scrollHeadersTo(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The prompt holder is built again on every resume, not only on creation.
        showPrompt();
    }

    public final void showPrompt() {
        // Creates a MarketPromptViewHolder on binding field g with the activity's context field.
        new MarketPromptViewHolder(dataBinding.g, false, context);
    }

    private void initBlankView() {
        // Finds the empty-state views and hides the blank image, the fail image and the message,
        // so nothing shows until a list reply picks showEmpty or showContent.
        emptyView = findViewById(R.id.empty_view);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(emptyView, BaseConfig.IS_NIGHT_SKIN);
        blankImage = emptyView.findViewById(R.id.iv_blank);
        failImage = emptyView.findViewById(R.id.iv_fail);
        contentText = emptyView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * 初始话view
     */
    public final void initViews(boolean isNeedFooter) {
        // Binds the title bar, header columns, list and footer, reads every extra into fields, and
        // sets labels and column visibility from sponsorType, showFlag and marketType. The adapter
        // is built here with the current sponsorResponse, which is null on first creation.
        captureView = dataBinding.j.getRoot();
        topTitleView = (TopTitleView) findViewById(R.id.top_titleview);
        statusBarView = findViewById(R.id.tv_status_bar);
        // The share button shows by default and is hidden only when isTradeBook is false and the
        // is_need_newstock_share flag is false.
        topTitleView.ib_title_right.setVisibility(View.VISIBLE);
        if (!MarketApplication.isTradeBook() && !getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)) {
            topTitleView.ib_title_right.setVisibility(ImageView.GONE);
        }
        topTitleView.ib_title_right.setOnClickListener(this);
        // Night skin uses the night share icon and the night status-bar colour; day skin uses the
        // light title treatment.
        if (BaseConfig.IS_NIGHT_SKIN) {
            topTitleView.ib_title_right.setImageResource(R.drawable.titlesharenight);
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarView);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarView);
            topTitleView.ib_title_right.setImageResource(R.drawable.titleshareday);
        }
        Intent intent = getIntent();
        // Extras are read here, not in onCreate, so onNewIntent picks up new values. Missing
        // strings become null and the sponsor type defaults to 0.
        sponsorCode = intent.getStringExtra(EXTRA_SPONSOR);
        sponsorType = intent.getIntExtra(EXTRA_SPONSOR_TYPE, 0);
        marketType = intent.getStringExtra(EXTRA_MARKET_TYPE);
        investorType = intent.getStringExtra(EXTRA_INVESTOR_TYPE);
        holderId = intent.getStringExtra(EXTRA_HOLDER_ID);

        showFlag = intent.getBooleanExtra(EXTRA_IS_SHOW, false);

        headScrollView = (MyCHScrollView3) this.findViewById(R.id.newstock_history_head_CHScroll);
        // The header scroller goes in first, so registerScrollView copies its offset to rows
        // registered later.
        scrollViews.add(headScrollView);

        searchLayout = (LinearLayout) findViewById(R.id.search_ll);
        searchEditText = (EditText) findViewById(R.id.et_search);

        pullListView = (PullToRefreshListView) this.findViewById(R.id.newstock_listing_market_pListview);
        TextView zjTip = (TextView) findViewById(R.id.footer_text);

        // The footer is inflated with no parent and starts with empty text and a hidden spinner.
        footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        footerView.setClickable(false);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(footerView, BaseConfig.IS_NIGHT_SKIN);
        footerHintText = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        footerHintText.setText("");
        footerProgress.setVisibility(View.GONE);
        // Only onCreate passes true; onNewIntent keeps the footer already on the list.
        if (isNeedFooter) {
            pullListView.getRefreshableView().addFooterView(footerView);
        }
        View head = findViewById(R.id.sponsor_head);
        darkZdfHeadText = head.findViewById(R.id.sponsor_head_dark_zdf);
        // The column header text takes clicks directly as well as through its layout; onClick
        // treats both ids the same way.
        darkZdfHeadText.setTag(1);
        darkZdfHeadText.setOnClickListener(this);

        // The adapter gets the current reply, which may be null, plus the show flag and market;
        // sortData and the handler give it data later.
        adapter = new SponsorHistoryAdapter(this, sponsorResponse, showFlag, marketType);
        // listView is the inner list of the pull-to-refresh view; the share capture takes its rows
        // from it.
        listView = pullListView.getRefreshableView();
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(listView, MarketTabConfig.isNightSkin);
        listView.setAdapter(adapter);
        adapter.setItemListener(this);

        //动画
        fadeAnimation = new AlphaAnimation(1, 0);
        // Fades from opaque to transparent in 100 ms, once. fillAfter keeps the strip transparent
        // until the listener in onItemClick2 clears the animation and hides it.
        fadeAnimation.setDuration(100);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setRepeatCount(0);
        fadeAnimation.setFillAfter(true);

        // When isEn is true a space goes between the role label and the history-projects text;
        // otherwise the two are joined directly.
        String space = BaseConfig.isEn() ? " " : "";
        // Each role type picks its label for the footer tip, the title and, for investor types,
        // the search hint. Types 4 and 6 share a label. The isIxneLia8 build shows
        // zj_3_nian_shu_ju in place of zj_10_nian_shu_ju. A type not listed leaves the tip and
        // title unchanged.
        if (sponsorType == 0) {
            zjTip.setText(getString(R.string.bao_jian_ren) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.bao_jian_ren) + getString(R.string.zj_3_nian_shu_ju));
            }
            setTopTitle(getString(R.string.bao_jian_ren) + space + context.getString(R.string.li_shi_xiang_mu));
        } else if (sponsorType == 1) {
            zjTip.setText(getString(R.string.underwriter) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.underwriter) + getString(R.string.zj_3_nian_shu_ju));
            }
            setTopTitle(getString(R.string.underwriter) + space + context.getString(R.string.li_shi_xiang_mu));
            dataBinding.q.setVisibility(View.INVISIBLE);
        } else if (sponsorType == 2) {
            zjTip.setText(getString(R.string.bookrunner) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.bookrunner) + getString(R.string.zj_3_nian_shu_ju));
            }
            setTopTitle(getString(R.string.bookrunner) + space + context.getString(R.string.li_shi_xiang_mu));
        } else if (sponsorType == 5) {
            zjTip.setText(getString(R.string.underwriting_group) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.underwriting_group) + getString(R.string.zj_3_nian_shu_ju));
            }
            setTopTitle(getString(R.string.underwriting_group) + space + context.getString(R.string.li_shi_xiang_mu));
        } else if (sponsorType == 4 || sponsorType == 6) {
            zjTip.setText(getString(R.string.ji_shi_tou_zi_zhe) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.ji_shi_tou_zi_zhe) + getString(R.string.zj_3_nian_shu_ju));
            }
            searchEditText.setHint(getString(R.string.search) + getString(R.string.ji_shi_tou_zi_zhe));
            setTopTitle(getString(R.string.ji_shi_tou_zi_zhe) + space + context.getString(R.string.li_shi_xiang_mu));
        } else if (sponsorType == 10) {
            zjTip.setText(getString(R.string.shang_shi_qian_tou_zi_zhe) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.shang_shi_qian_tou_zi_zhe) + getString(R.string.zj_3_nian_shu_ju));
            }
            searchEditText.setHint(getString(R.string.search) + getString(R.string.shang_shi_qian_tou_zi_zhe));
            setTopTitle(getString(R.string.shang_shi_qian_tou_zi_zhe) + space + context.getString(R.string.li_shi_xiang_mu));
        } else if (sponsorType == 7) {
            zjTip.setText(getString(R.string.wenjiaren) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.wenjiaren) + getString(R.string.zj_3_nian_shu_ju));
            }
            setTopTitle(getString(R.string.wenjiaren) + space + context.getString(R.string.li_shi_xiang_mu));
        } else if (sponsorType == 9) {
            zjTip.setText(getString(R.string.he_shu_shi) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.he_shu_shi) + getString(R.string.zj_3_nian_shu_ju));
            }
            setTopTitle(getString(R.string.he_shu_shi) + space + context.getString(R.string.li_shi_xiang_mu));
        }
        // Type 1000 is checked after the chain: it hides binding view q, shows B, and uses the
        // post-listing investor labels and search hint. Every other type ends with q shown and B
        // hidden.
        if (sponsorType == 1000) {
            dataBinding.q.setVisibility(View.GONE);
            dataBinding.B.setVisibility(View.VISIBLE);
            zjTip.setText(getString(R.string.shangshihoutouzizhe) + getString(R.string.zj_10_nian_shu_ju));
            if (BaseConfig.isIxneLia8()) {
                zjTip.setText(getString(R.string.shangshihoutouzizhe) + getString(R.string.zj_3_nian_shu_ju));
            }
            searchEditText.setHint(getString(R.string.search) + getString(R.string.shangshihoutouzizhe));
            setTopTitle(getString(R.string.shangshihoutouzizhe) + space + context.getString(R.string.li_shi_xiang_mu));
        } else {
            dataBinding.q.setVisibility(View.VISIBLE);
            dataBinding.B.setVisibility(View.GONE);
        }
        subscriptRatioView = (LinearLayout) this.findViewById(R.id.ll_rengouzanbi);
        // The ratio column and its click target appear only when the show extra was true.
        if (showFlag) {
            subscriptRatioView.setVisibility(View.VISIBLE);
        } else {
            subscriptRatioView.setVisibility(View.GONE);
        }
        searchEditText.setOnClickListener(this);
        // darkZdfText finds the same view as darkZdfHeadText. Each header text has a share twin
        // whose arrow refreshSortIcons keeps in step with it.
        darkZdfText = (TextView) this.findViewById(R.id.sponsor_head_dark_zdf);
        srZdfText = (TextView) this.findViewById(R.id.sponsor_head_sr_zdf);
        ssrText = (TextView) this.findViewById(R.id.sponsor_head_ssr);
        zxjText = (TextView) this.findViewById(R.id.sponsor_head_zxj);
        ljzdfText = (TextView) this.findViewById(R.id.sponsor_head_ljzdf);
        rgzbText = (TextView) this.findViewById(R.id.sponsor_head_rgzb);

        darkZdfShareText = (TextView) this.findViewById(R.id.sponsor_head_dark_zdfshare);
        srZdfShareText = (TextView) this.findViewById(R.id.sponsor_head_sr_zdfshare);
        ssrShareText = (TextView) this.findViewById(R.id.sponsor_head_ssrshare);
        zxjShareText = (TextView) this.findViewById(R.id.sponsor_head_zxjshare);
        ljzdfShareText = (TextView) this.findViewById(R.id.sponsor_head_ljzdfshare);
        rgzbShareText = (TextView) this.findViewById(R.id.sponsor_head_rgzbshare);

        // Each column's layout is a click target; onClick maps its id to a column index from 0 to
        // 5.
        darkZdfLayout = (LinearLayout) this.findViewById(R.id.ll_sponsor_head_dark_zdf);
        srZdfLayout = (LinearLayout) this.findViewById(R.id.ll_sponsor_head_sr_zdf);
        ssrLayout = (LinearLayout) this.findViewById(R.id.ll_sponsor_head_ssr);
        zxjLayout = (LinearLayout) this.findViewById(R.id.ll_sponsor_head_zxj);
        ljzdfLayout = (LinearLayout) this.findViewById(R.id.ll_sponsor_head_ljzdf);
        subscriptRatioLayout = (LinearLayout) this.findViewById(R.id.ll_rengouzanbi);

        darkZdfLayout.setOnClickListener(this);
        srZdfLayout.setOnClickListener(this);
        ssrLayout.setOnClickListener(this);
        zxjLayout.setOnClickListener(this);
        ljzdfLayout.setOnClickListener(this);
        subscriptRatioLayout.setOnClickListener(this);
        // US markets hide the dark-pool column and the search box; any other market value shows
        // both.
        if ("mkt_us".equals(marketType)) {
            darkZdfLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
        } else {
            darkZdfLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Shows the sponsor code as the name; the summary reply replaces it only when the code is
        // empty. Without a cached home page, homeStockInfos keeps its earlier content, which is
        // empty on first creation, so onItemClick2 falls back to the listed case.
        setTitleBackPress();
        dataBinding.z.setText(sponsorCode);
        ResponseNewStockHomePage page = NewStockCache.getHomePage();
        if (page == null) {
            return;
        }
        homeStockInfos = buildStockList(page.getData());
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The search box and binding view p both route to onClick.
        searchLayout.setOnClickListener(this);
        dataBinding.p.setOnClickListener(this);
        pullListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clicks on the footer, or before any reply has arrived, are ignored.
                if (view != footerView && sponsorResponse != null) {
                    // The list position is one more than the data index, so position 1 opens the
                    // first item; positions above the data size do nothing.
                    if (i <= sponsorResponse.getData().size()) {
                        ResponseNewStockHistorySponsor.DataBean dataBean = sponsorResponse.getData().get(i - 1);
                        boolean islisted = dataBean.getislisted();
                        // Listed stocks open a popup with market and data actions; others go
                        // straight to the new-stock detail screen with the code, a "name(code)"
                        // label and the market.
                        if (islisted) {
                            showStockPopup(view, i - 1);
                        } else {
                            String stockCode = StockUtil.getStockCode(dataBean.getCode());
                            String stockName = dataBean.getName() + "(" + stockCode + ")";
                            //上市 未上市跳转到新股详情页面
                            Intent dataIntent = new Intent();
                            dataIntent.putExtra("stockCode", dataBean.getCode());
                            dataIntent.putExtra("stockName", stockName);
                            dataIntent.putExtra("marketNo", marketType);
                            dataIntent.setClass(NewStockHistorySponsorProjectActivity.this, NewStockDetailsActivity.class);
                            startActivity(dataIntent);
                        }
                    }
                }
            }
        });
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // A pull resets to the first page and starts both requests again.
                pageNumber = 1;
                loadData(pageNumber);
            }
        });
        // 添加滑动到底部的监听事件
        pullListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });
    }

    /**
     * 刷新请求数据
     */
    public void loadData(int pageNumber) {
        // Shows the loading dialog, then starts two requests at once: the project list and the
        // summary. Type 1000 queries by holderId; every other type queries by market, sponsor
        // code, type and investor type. The list reply goes to onSponsorLoaded on success or to
        // showNetworkError on failure, and each of those closes the dialog through the handler.
        loadingDialog.show();
        //获取保荐人历史项目
        if (sponsorType == 1000) {
            NewStockApi.getInstance().getIpoInvestorStockListDefault(AccountUtils.getRequestSmart(getHostContext(this)), holderId, new BaseCallBack<ResponseNewStockHistorySponsor>() {
                @Override
                public void onSuccess(ResponseNewStockHistorySponsor responseNewStockHistorySponsor) {
                    onSponsorLoaded(responseNewStockHistorySponsor);
                }

                @Override
                public void onFailure(int i, String s, String s1) {
                    showNetworkError(s);
                }
            });
            // The summary callback may run with cached or network data. It fills the name only
            // when no sponsor code was given, choosing nameEn or nameCn by isEn, then shows rank
            // as "rank/total" (rank 3 of 120 shows "3/120"), the company count, the first-day rise
            // and an update-time line built from modifyTime. A null reply or null data leaves the
            // fields as they were, and a failure does nothing.
            NewStockApi.getInstance().getInvestorSummary(AccountUtils.getRequestSmart(getHostContext(this)), holderId, new BaseCacheCallBack<ResponseNewStockSponsorProjectOverview>() {
                @Override
                public void onFinish(ResponseNewStockSponsorProjectOverview responseNewStockSponsorProjectOverview, boolean isFromCache) {
                    if (responseNewStockSponsorProjectOverview != null && responseNewStockSponsorProjectOverview.data != null) {
                        if (TextUtils.isEmpty(getSponsorCode())) {
                            if (BaseConfig.isEn()) {
                                dataBinding.z.setText(responseNewStockSponsorProjectOverview.data.nameEn);
                            } else {
                                dataBinding.z.setText(responseNewStockSponsorProjectOverview.data.nameCn);
                            }
                        }
                        dataBinding.u.setText(responseNewStockSponsorProjectOverview.data.rank + "/" + responseNewStockSponsorProjectOverview.data.total);
                        dataBinding.y.setText(responseNewStockSponsorProjectOverview.data.companies + "");
                        dataBinding.A.setText(responseNewStockSponsorProjectOverview.data.firsDayRise + "");
                        dataBinding.B.setText(getHostContext(NewStockHistorySponsorProjectActivity.this).getResources().getString(R.string.update_time) + JDate.getBackslashedDate(responseNewStockSponsorProjectOverview.data.modifyTime));
                    }
                }

                @Override
                public void onFailure(String s) {

                }
            });
        } else {
            // For all types but 1000 the list request carries market, sponsor code, sponsor type
            // and investor type, which is null unless launchWithInvestorType set it.
            NewStockApi.getInstance().getSponsorHistoryProjectsNew(AccountUtils.getRequestSmart(getHostContext(this)), marketType, sponsorCode, sponsorType, investorType, 0, new BaseCallBack<ResponseNewStockHistorySponsor>() {
                @Override
                public void onSuccess(ResponseNewStockHistorySponsor responseNewStockHistorySponsor) {
                    onSponsorLoaded(responseNewStockHistorySponsor);
                }

                @Override
                public void onFailure(int i, String s, String s1) {
                    showNetworkError(s);
                }
            });
            // This summary uses the general request context and also fills the dark-market rise
            // into x; the update-time line is not set on this path.
            NewStockApi.getInstance().getSponsorProjectOverview(JybApiUtils.getRequestSmart(), marketType, sponsorCode, sponsorType, 0,
                    new BaseCacheCallBack<ResponseNewStockSponsorProjectOverview>() {
                        @Override
                        public void onFinish(ResponseNewStockSponsorProjectOverview responseNewStockSponsorProjectOverview, boolean isFromCache) {
                            if (responseNewStockSponsorProjectOverview != null && responseNewStockSponsorProjectOverview.data != null) {
                                if (TextUtils.isEmpty(getSponsorCode())) {
                                    if (BaseConfig.isEn()) {
                                        dataBinding.z.setText(responseNewStockSponsorProjectOverview.data.nameEn);
                                    } else {
                                        dataBinding.z.setText(responseNewStockSponsorProjectOverview.data.nameCn);
                                    }
                                }
                                dataBinding.u.setText(responseNewStockSponsorProjectOverview.data.rank + "/" + responseNewStockSponsorProjectOverview.data.total);
                                dataBinding.y.setText(responseNewStockSponsorProjectOverview.data.companies + "");
                                dataBinding.A.setText(responseNewStockSponsorProjectOverview.data.firsDayRise + "");
                                dataBinding.x.setText(responseNewStockSponsorProjectOverview.data.darkMarketRise + "");
                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            LogUtil.i("", "");
                        }
                    });
        }
    }

    public final void showNetworkError(String errorMsg) {
        // Ends the pull animation, shows the shared network-error toast and posts 4098, whose
        // handler case only closes the loading dialog.
        pullListView.onRefreshComplete();
        Toast.makeText(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR5, Toast.LENGTH_SHORT).show();
        handler.sendMessage(handler.obtainMessage(4098, "" + errorMsg));
    }

    public final void onSponsorLoaded(ResponseNewStockHistorySponsor responseNewStockHistorySponsor) {
        // Stores the reply, then sorts it before anything is shown. The first reply after creation
        // finds sortColumn at -1 and sets listing date descending: sortStates becomes [-1, -1, 0,
        // -1, -1, -1], so that header shows the down arrow and the rest show the centre icon.
        // Later replies keep whatever column and direction the user chose.
        sponsorResponse = responseNewStockHistorySponsor;
        if (sortColumn == -1) {
            sortColumn = 2;
            sortAscending = 0;
            updateSortState(sortAscending, 2);
            refreshSortIcons();
        }
        // sortData also pushes the sorted list to the adapter right away when the reply has data.
        sortData(sortAscending, sortColumn);
        // A null reply, null data or zero items shows the empty view with the no-history message.
        if (responseNewStockHistorySponsor == null || responseNewStockHistorySponsor.getData() == null || responseNewStockHistorySponsor.getData().size() <= 0) {
            showEmpty();
        } else {
            showContent();
        }
        // The refresh state and the footer spinner are cleared on every reply, empty or not.
        pullListView.onRefreshComplete();
        hideFooterProgress();
        // The adapter update goes through the handler as message 4097, which also closes the
        // loading dialog.
        handler.sendMessage(handler.obtainMessage(4097, sponsorResponse == null ? null : sponsorResponse.getData()));
    }

    /**
     * Created during construction, so it runs on the thread that builds the activity. 4097 and
     * 4099 close the dialog and push sponsorResponse to the adapter; 4098 only closes it; 4100
     * also steps pageNumber back by one; 4101 also hides the footer spinner. Other codes are
     * ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4097:
                    loadingDialog.dismiss();
                    adapter.setData(sponsorResponse);
                    adapter.notifyDataSetChanged();
                    break;
                case 4099:
                    loadingDialog.dismiss();
                    adapter.setData(sponsorResponse);
                    adapter.notifyDataSetChanged();
                    break;
                case 4098:
                    loadingDialog.dismiss();
                    break;
                case 4100:
                    pageNumber--;
                    loadingDialog.dismiss();
                    break;
                case 4101:
                    hideFooterProgress();
                    loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onScrollViewReady(MyCHScrollView3 scrollView) {
        // Each row's scroll view reports here once ready and joins the synced set at the header's
        // current offset.
        registerScrollView(scrollView);
    }

    public class DataBeanComparator implements Comparator {
        public boolean ascending = true;
        public int sortType = 0;

        public DataBeanComparator(int line, int col) {
            if (line == 1) {
                ascending = true;
            } else {
                ascending = false;
            }
            sortType = col;
        }

        @Override
        public int compare(Object opa, Object opb) {
            ResponseNewStockHistorySponsor.DataBean orderA = (ResponseNewStockHistorySponsor.DataBean) opa;
            ResponseNewStockHistorySponsor.DataBean orderB = (ResponseNewStockHistorySponsor.DataBean) opb;
            // The grey price change is the default pair, so a column outside the switch also
            // compares by it.
            String percentA = orderA.getGraypricechg();
            String percentB = orderB.getGraypricechg();
            String listDateA = orderA.getListeddate();
            String listDateB = orderB.getListeddate();

            switch (sortType) {
                case 0:
                    percentA = orderA.getGraypricechg();
                    percentB = orderB.getGraypricechg();
                    break;
                case 1:
                    percentA = orderA.getFistdaychg();
                    percentB = orderB.getFistdaychg();
                    break;
                case 2:
                    // Dates compare with String.compareTo. Ascending puts empty dates after the
                    // rest; descending returns -1 for an empty A, so empty dates come first,
                    // though sortData then moves them to the end. Every branch here returns, so no
                    // later case runs.
                    if (ascending) {
                        if (TextUtils.isEmpty(listDateA) && TextUtils.isEmpty(listDateB)) {
                            return 0;
                        } else if (TextUtils.isEmpty(listDateA) && !TextUtils.isEmpty(listDateB)) {
                            return 1;
                        } else if (!TextUtils.isEmpty(listDateA) && TextUtils.isEmpty(listDateB)) {
                            return -1;
                        } else {
                            if (listDateA.compareTo(listDateB) > 0) {
                                return 1;
                            } else if (listDateA.compareTo(listDateB) < 0) {
                                return -1;
                            } else {
                                return 0;

                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(listDateA) && TextUtils.isEmpty(listDateB)) {
                            return 0;
                        } else if (TextUtils.isEmpty(listDateA) && !TextUtils.isEmpty(listDateB)) {
                            return -1;
                        } else if (!TextUtils.isEmpty(listDateA) && TextUtils.isEmpty(listDateB)) {
                            return 1;
                        } else {
                            if (listDateA.compareTo(listDateB) > 0) {
                                return -1;
                            } else if (listDateA.compareTo(listDateB) < 0) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                case 3:
                    percentA = orderA.getLastprice();
                    percentB = orderB.getLastprice();
                    break;
                case 4:
                    percentA = orderA.getCumulativechg();
                    percentB = orderB.getCumulativechg();
                    break;
                // Column 5 uses each item's investor percentage when TheInvestorInfo is present,
                // and the grey price change otherwise.
                case 5:
                    percentA = orderA.getGraypricechg();
                    percentB = orderB.getGraypricechg();
                    if (orderA.TheInvestorInfo != null) {
                        percentA = orderA.TheInvestorInfo.percentage;
                    }
                    if (orderB.TheInvestorInfo != null) {
                        percentB = orderB.TheInvestorInfo.percentage;
                    }
                    break;
            }
            // Both strings go through JNumber.getFloat, and descending swaps the arguments.
            // Example: 12.5 against 3.0 compares positive when ascending, so 3.0 comes first;
            // descending puts 12.5 first.
            float percentOfA = JNumber.getFloat(percentA);
            float percentOfB = JNumber.getFloat(percentB);
            if (ascending) {
                return Float.compare(percentOfA, percentOfB);
            } else {
                return Float.compare(percentOfB, percentOfA);
            }
        }
    }

    public void sortData(int line, int col) {
        // Sorts the reply's list in place, records the column and direction, then walks the list
        // from the end and moves each item whose value for that column is empty or "--" to the
        // end. Example: after sorting [a(--), b(1.2), c(empty)], c is moved but stays last, b
        // stays, and a moves last, giving [b, c, a]. Walking backward leaves the lower indices
        // alone, so each item is checked once. A null reply or list does nothing.
        if (sponsorResponse != null && sponsorResponse.getData() != null) {
            Collections.sort(sponsorResponse.getData(), new DataBeanComparator(line, col));
            sortColumn = col;
            sortAscending = line;
            for (int i = sponsorResponse.getData().size() - 1; i >= 0; i--) {
                ResponseNewStockHistorySponsor.DataBean dataBean = sponsorResponse.getData().get(i);
                String data = dataBean.getGraypricechg();
                // The value tested matches the column compared; for column 5 without investor
                // info, and for any unknown column, it stays the grey price change.
                switch (col) {
                    case 0:
                        data = dataBean.getGraypricechg();
                        break;
                    case 1:
                        data = dataBean.getFistdaychg();
                        break;
                    case 2:
                        data = dataBean.getListeddate();
                        break;
                    case 3:
                        data = dataBean.getLastprice();
                        break;
                    case 4:
                        data = dataBean.getCumulativechg();
                        break;
                    case 5:
                        if (dataBean.TheInvestorInfo != null) {
                            data = dataBean.TheInvestorInfo.percentage;
                        }
                        break;
                    default:
                }
                if (TextUtils.isEmpty(data) || data.equals("--")) {
                    sponsorResponse.getData().remove(i);
                    sponsorResponse.getData().add(dataBean);
                }
            }
            // The adapter redraws right away, so header clicks update the list without a handler
            // message.
            adapter.setData(sponsorResponse);
            adapter.notifyDataSetChanged();
        }
    }

    public final void showEmpty() {
        // Shows the empty view with a day or night no-data image and the no-history message,
        // keeping the fail image hidden.
        emptyView.setVisibility(View.VISIBLE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
        } else {
            blankImage.setImageResource(R.drawable.base_empty_nodata_light);
        }
        blankImage.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(context.getString(R.string.zan_wu_li_shi_baojianxiangmu));
    }

    public final void showContent() {
        // Hides the empty view and all its children so the list shows through.
        emptyView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * 同步滚动
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Smooth-scrolls every registered view except excludedScrollView to the reported offset,
        // so the header and the rows stay aligned.
        Iterator i = scrollViews.iterator();
        while (i.hasNext()) {
            MyCHScrollView3 scrollView = (MyCHScrollView3) i.next();
            if (excludedScrollView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    public final void registerScrollView(final MyCHScrollView3 scrollView) {
        // Before adding a new row view, reads the X offset of the last registered view. If it is
        // not 0, a scroll of the new view to that offset is posted to the list's queue, so a row
        // bound after the user scrolled sideways starts aligned. Example: with the header at 240
        // px, the new row is posted to scroll to (240, 0).
        if (!scrollViews.isEmpty()) {
            int count = scrollViews.size();
            final int scrollX = ((MyCHScrollView3) scrollViews.get(count - 1)).getScrollX();
            if (scrollX != 0) {
                Runnable rn = new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                };
                pullListView.post(rn);
            }
        }
        scrollViews.add(scrollView);
    }

    /**
     * 滚动head联动滚动
     *
     * @param position
     */
    public final void scrollHeadersTo(final int position) {
        // Posts, for every registered view, a jump to the given X with Y at 0; posting runs the
        // scrolls after the work already queued on the list.
        if (!scrollViews.isEmpty()) {
            int count = scrollViews.size();
            for (int i = 0; i < scrollViews.size(); i++) {
                final MyCHScrollView3 scrollView = (MyCHScrollView3) scrollViews.get(i);
                Runnable rn = new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(position, 0);
                    }
                };
                pullListView.post(rn);
            }
        }
    }

    private void updateSortState(int state, int col) {
        // Sets the chosen column to state and every other column to -1. Example: state 1 and col 3
        // give [-1, -1, -1, 1, -1, -1]. A col outside 0 to 5 leaves the array unchanged.
        if (col > -1 && col < sortStates.length) {
            for (int i = 0; i < sortStates.length; i++) {
                if (i == col) {
                    sortStates[i] = state;
                } else {
                    sortStates[i] = -1;
                }
            }
        }
    }

    /**
     * 刷新标题的形状
     */
    private void refreshSortIcons() {
        //暗盘涨跌幅
        if (sortStates[0] % 2 == 0) {
            // Each arrow follows sortStates: state % 2 == 0 gives the down icon, 1 the up icon,
            // and -1 (since -1 % 2 is -1 in Java) the centre icon. Night skin picks the night
            // variants, and the header text and its share twin always get the same icon.
            if (MarketTabConfig.isNightSkin) {
                darkZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                darkZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                darkZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                darkZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[0] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                darkZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                darkZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                darkZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                darkZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                darkZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
                darkZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                darkZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
                darkZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
        //首日表现
        if (sortStates[1] % 2 == 0) {
            // Column 1 uses the same three-way mapping; its state changes through the
            // ll_sponsor_head_sr_zdf click.
            if (MarketTabConfig.isNightSkin) {
                srZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                srZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                srZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                srZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[1] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                srZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                srZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                srZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                srZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                srZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
                srZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                srZdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
                srZdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
        //上市日期
        if (sortStates[2] % 2 == 0) {
            // Column 2 follows the same mapping; it is also the one set by the default sort on the
            // first reply.
            if (MarketTabConfig.isNightSkin) {
                ssrText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                ssrShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                ssrText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                ssrShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[2] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                ssrText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                ssrShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                ssrText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                ssrShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                ssrText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
                ssrShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                ssrText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
                ssrShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
        //暗盘最新价
        if (sortStates[3] % 2 == 0) {
            // Column 3 follows the same mapping, changed through the ll_sponsor_head_zxj click.
            if (MarketTabConfig.isNightSkin) {
                zxjText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                zxjShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                zxjText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                zxjShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[3] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                zxjText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                zxjShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                zxjText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                zxjShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                zxjText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
                zxjShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                zxjText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
                zxjShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
        //白盘累计涨跌幅
        if (sortStates[4] % 2 == 0) {
            // Column 4 follows the same mapping, changed through the ll_sponsor_head_ljzdf click.
            if (MarketTabConfig.isNightSkin) {
                ljzdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                ljzdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                ljzdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                ljzdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[4] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                ljzdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                ljzdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                ljzdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                ljzdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                ljzdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
                ljzdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                ljzdfText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
                ljzdfShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
        //认购占比
        if (sortStates[5] % 2 == 0) {
            // Column 5 follows the same mapping; its click target is only visible when the show
            // flag is true.
            if (MarketTabConfig.isNightSkin) {
                rgzbText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                rgzbShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                rgzbText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                rgzbShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if (sortStates[5] % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                rgzbText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                rgzbShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                rgzbText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                rgzbShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                rgzbText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
                rgzbShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                rgzbText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
                rgzbShareText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
    }

    /**
     * 截图分享
     */
    public final void shareScreenshot() {
        //生成图片
        List<Bitmap> bitmaps = new ArrayList<>();
        // Builds two images for the share dialog: a plain capture of the screen and a tall poster
        // stitched from a shared title bar, a shot of binding view o, the measured capture view
        // and up to 30 list rows. The dialog pages are titled in the same order as the two
        // bitmaps.
        List<Bitmap> theshareBitmaps = new ArrayList<>();

        ShareParam shareParam = new ShareParam();

        //顶部状态栏
        View topView;
        // Night skin gives the status bar its night background before anything is captured.
        if (MarketTabConfig.isNightSkin) {
            statusBarView.setBackgroundResource(com.evdevan.comm.R.drawable.night_base_status_bar_bg);
        }
        // The shared top view gets the current title text and the shareParam, and is rendered at
        // screen width as the poster's first slice.
        topView = BaseRouteService.getSharedTopView(this, false, true, BaseConfig.IS_NIGHT_SKIN, topTitleView.tv_title.getText().toString(), false, false, null, null, null, shareParam, null);
        Bitmap topBitmap = JImageUtil.createView2Bitmap(topView, DisplayMetricsUtils.getScreenWidth());
        theshareBitmaps.add(topBitmap);
        Bitmap redio7Bitmap = JImageUtil.getShotView(dataBinding.o);
        theshareBitmaps.add(redio7Bitmap);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // The capture view is measured at the exact screen width with unspecified height and then
        // laid out, so its bitmap covers its full measured height.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        captureView.measure(measuredWidth, measuredHeight);
        captureView.layout(0, 0, captureView.getMeasuredWidth(), captureView.getMeasuredHeight());
        Bitmap datePickerBitmap = JImageUtil.getShotView(captureView);
        theshareBitmaps.add(datePickerBitmap);

        //列表数据（最多30条）
        if (sponsorResponse != null) {
            // The row count is the item count capped at 30, plus one: 45 items take 31 rows and 12
            // items take 13. A null list bitmap is left out of the poster.
            Bitmap listViewBitmap = JImageUtil.getShotListView(listView, Math.min(sponsorResponse.getData().size(), 30) + 1);
            if (listViewBitmap != null) {
                theshareBitmaps.add(listViewBitmap);
            }
        }

        // The QR code uses the download address constant and follows the night flag.
        String qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL;
        shareParam.setQRCodeUrl(qrCodeUrl);
        shareParam.setNight(MarketTabConfig.isNightSkin);
        // The plain capture is both the first pager image and the original bitmap; the stitched
        // poster is the second pager image.
        Bitmap captureBitmap = JImageUtil.captureActivityScreen(this);
        bitmaps.add(captureBitmap);
        bitmaps.add(JImageUtil.getBigBitmap(theshareBitmaps));
        List<String> arrays = new ArrayList<>();
        arrays.add(context.getResources().getString(R.string.jietu));
        arrays.add(context.getResources().getString(R.string.haibao));
        shareParam.setListorgBitmap(bitmaps);
        shareParam.setListViewPagerTitle(arrays);
        shareParam.setOrgBitmap(captureBitmap);
        shareParam.setTitleText(topTitleView.tv_title.getText().toString());

        BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
    }

    @Override
    public void onItemClick2(View v, int position, final View llFuncBtns) {
        // Plays the shared fade on the clicked row's button strip and hides the strip when the
        // fade ends; the listener is set again on each click with the current strip.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation scaleanim) {
            }

            public void onAnimationEnd(Animation scaleanim) {
                llFuncBtns.clearAnimation();
                llFuncBtns.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation arg0) {
            }
        });
        llFuncBtns.setVisibility(View.VISIBLE);
        llFuncBtns.startAnimation(fadeAnimation);

        // Without a reply there is nothing to open, though the fade still runs.
        if (sponsorResponse == null) {
            return;
        }
        // position is a data index here, with no header offset, unlike the list click.
        ResponseNewStockHistorySponsor.DataBean dataBean = sponsorResponse.getData().get(position);
        // Flag 2 and isdark false are the defaults, so a code not found in the home groups is
        // treated as listed.
        int flag = 2;
        boolean isdark = false;
        // Scans every group; break leaves only the inner loop, so a match in a later group
        // replaces one found earlier.
        for (int i = 0; i < homeStockInfos.size(); i++) {
            List<NewStockHomeInfo.DataBean> stockList = ((NewStockHomeInfo) homeStockInfos.get(i)).getStocksList();
            for (int j = 0; j < stockList.size(); j++) {
                NewStockHomeInfo.DataBean stocks = stockList.get(j);
                if (dataBean.getCode().equals(stocks.getCode())) {
                    flag = stocks.getFlag1();
                    isdark = stocks.isdarkpools();
                    break;
                }
            }
        }
        //初始化
        boolean isBuyAble = false;
        boolean isDaiShangshi = true;
        // Flag 0 (in subscription) means buyable, not pending and not dark. Flag 1 (awaiting
        // listing) means pending and keeps the stock's dark-pool value. Any other flag clears all
        // three.
        switch (flag) {
            case 0:
                //可申购
                isBuyAble = true;
                isDaiShangshi = false;
                isdark = false;
                break;
            case 1:
                //待上市
                isBuyAble = false;
                isDaiShangshi = true;
                break;
            default:
                //已上市
                isBuyAble = false;
                isDaiShangshi = false;
                isdark = false;
                break;
        }
        // The US market opens the US detail screen with code and name only; other markets pass the
        // stage flags to the new-stock detail screen.
        if (marketType.equals("mkt_us")) {
            Intent intentUsa = new Intent(this, NewStockDetailUSAActivity.class);
            intentUsa.putExtra("code", dataBean.getCode());
            intentUsa.putExtra("name", dataBean.getName());
            startActivity(intentUsa);
        } else {
            String stockCode = StockUtil.getStockCode(dataBean.getCode());
            String stockName = dataBean.getName() + "(" + stockCode + ")";
            //上市 未上市跳转到新股详情页面
            Intent dataIntent = new Intent();
            dataIntent.putExtra("stockCode", dataBean.getCode());
            dataIntent.putExtra("stockName", stockName);
            dataIntent.putExtra("marketNo", marketType);//A美港新股
            dataIntent.putExtra("isBuyAble", isBuyAble);
            dataIntent.putExtra("isDaiShangshi", isDaiShangshi);
            dataIntent.putExtra("isdark", isdark);
            dataIntent.setClass(NewStockHistorySponsorProjectActivity.this, NewStockDetailsActivity.class);
            startActivity(dataIntent);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes clicks: search opens the search screen, each header column toggles its sort, the
        // title share button builds the share images and redraws the list, and binding view p
        // opens the people list.
        int id = view.getId();
        if (id == R.id.search_ll || id == R.id.et_search) {
            SearchHistorySponsorActivity.start(context, sponsorType, marketType);
        } else if (R.id.ll_sponsor_head_dark_zdf == id || R.id.sponsor_head_dark_zdf == id) {
            // The toggle (state + 1) % 2 turns -1 or 1 into 0 and 0 into 1, so the first click on
            // an unsorted column sorts descending and each later click flips it. sortData receives
            // the same 0 or 1 as the stored state.
            updateSortState((sortStates[0] + 1) % 2, 0);
            refreshSortIcons();
            sortData(sortStates[0] % 2, 0);
        } else if (R.id.ll_sponsor_head_sr_zdf == id) {
            updateSortState((sortStates[1] + 1) % 2, 1);
            refreshSortIcons();
            sortData(sortStates[1] % 2, 1);
        } else if (R.id.ll_sponsor_head_ssr == id) {
            updateSortState((sortStates[2] + 1) % 2, 2);
            refreshSortIcons();
            sortData(sortStates[2] % 2, 2);
        } else if (R.id.ll_sponsor_head_zxj == id) {
            updateSortState((sortStates[3] + 1) % 2, 3);
            refreshSortIcons();
            sortData(sortStates[3] % 2, 3);
        } else if (R.id.ll_sponsor_head_ljzdf == id) {
            updateSortState((sortStates[4] + 1) % 2, 4);
            refreshSortIcons();
            sortData(sortStates[4] % 2, 4);
        } else if (R.id.ll_rengouzanbi == id) {
            updateSortState((sortStates[5] + 1) % 2, 5);
            refreshSortIcons();
            sortData(sortStates[5] % 2, 5);
        } else if (topTitleView.ib_title_right.getId() == id) {
            shareScreenshot();
            adapter.notifyDataSetChanged();
        } else if (dataBinding.p.getId() == id) {
            // Type 6 opens the people list as type 4, the pair initViews also labels alike.
            if (sponsorType == 6) {
                NewStockPeopleListActivity.intentMe(context, 4);
            } else {
                NewStockPeopleListActivity.intentMe(context, sponsorType);
            }
        }
    }

    /**
     * Turns the cached home page into up to three groups in fixed order: in subscription (flag 0),
     * awaiting listing (1) and listed (2). A null or empty source list adds no group, so an empty
     * page gives an empty list. Each stock's flag1 copies its group's flag, which onItemClick2
     * reads. data must not be null.
     */
    public ArrayList buildStockList(ResponseNewStockHomePage.DataBean data) {
        List<ResponseNewStockHomePage.DataBean.ApplystocksBean> applystocks = data.getApplystocks();
        List<ResponseNewStockHomePage.DataBean.ListedstocksBean> listedstocks = data.getListedstocks();
        List<ResponseNewStockHomePage.DataBean.ListingstocksBean> listingstocks = data.getListingstocks();

        NewStockHomeInfo.DataBean dataBeanItem = new NewStockHomeInfo.DataBean();
        ArrayList allList = new ArrayList();
        List<NewStockHomeInfo.DataBean> dataBeanA;
        NewStockHomeInfo.DataBean dataBean1;
        if (applystocks != null && applystocks.size() > 0) {
            //创建申购中的股票列表对象
            dataBeanA = new ArrayList<>();
            NewStockHomeInfo infoA = new NewStockHomeInfo();
            infoA.setFlag(0);

            for (int i = 0; i < applystocks.size(); i++) {
                dataBean1 = new NewStockHomeInfo.DataBean();
                dataBean1.setCode(applystocks.get(i).getCode());
                dataBean1.setResultdate(applystocks.get(i).getResultdate());
                dataBean1.setName(applystocks.get(i).getName());
                dataBean1.setMinimumcapital(applystocks.get(i).getMinimumcapital());
                dataBean1.setIsdarkpools(applystocks.get(i).isIsdarkpools());
                dataBean1.setLeftdays(applystocks.get(i).getLeftdays());
                // A missing IPO price range leaves ceiling and floor as empty strings, and missing
                // pricing leaves pricing empty.
                if (applystocks.get(i).getIpoprice() != null) {
                    dataBean1.setCeiling(applystocks.get(i).getIpoprice().getCeiling());
                    dataBean1.setFloor(applystocks.get(i).getIpoprice().getFloor());
                } else {
                    dataBean1.setCeiling("");
                    dataBean1.setFloor("");
                }
                if (applystocks.get(i).getIpopricing() != null) {
                    dataBean1.setIpopricing(applystocks.get(i).getIpopricing());
                } else {
                    dataBean1.setIpopricing("");
                }
                dataBean1.setFlag1(0);
                dataBeanA.add(dataBean1);
            }
            infoA.setStocksList(dataBeanA);
            allList.add(infoA);
        }

        if (listingstocks != null && listingstocks.size() > 0) {
            //创建待上市的股票列表对象
            dataBeanA = new ArrayList<>();
            NewStockHomeInfo infoB = new NewStockHomeInfo();
            infoB.setFlag(1);
            for (int i = 0; i < listingstocks.size(); i++) {
                dataBean1 = new NewStockHomeInfo.DataBean();
                dataBean1.setCode(listingstocks.get(i).getCode());
                dataBean1.setResultdate(listingstocks.get(i).getResultdate());
                dataBean1.setName(listingstocks.get(i).getName());
                dataBean1.setMinimumcapital(listingstocks.get(i).getMinimumcapital());
                dataBean1.setIsdarkpools(listingstocks.get(i).isIsdarkpools());
                dataBean1.setLeftdays(listingstocks.get(i).getLeftdays());
                dataBean1.setListeddate(listingstocks.get(i).getListeddate());
                if (listingstocks.get(i).getIpoprice() != null) {
                    dataBean1.setCeiling(listingstocks.get(i).getIpoprice().getCeiling());
                    dataBean1.setFloor(listingstocks.get(i).getIpoprice().getFloor());
                } else {
                    dataBean1.setCeiling("");
                    dataBean1.setFloor("");
                }
                if (listingstocks.get(i).getIpopricing() != null) {
                    dataBean1.setIpopricing(listingstocks.get(i).getIpopricing());
                } else {
                    dataBean1.setIpopricing("");
                }
                dataBean1.setFlag1(1);
                // Only the awaiting-listing group copies lot size; it also copies the listing date
                // through its setter.
                dataBean1.lotsize = listingstocks.get(i).lotsize;
                dataBeanA.add(dataBean1);
            }
            infoB.setStocksList(dataBeanA);
            allList.add(infoB);
        }

        if (listedstocks != null && listedstocks.size() > 0) {
            //创建已上市的股票列表对象
            dataBeanA = new ArrayList<>();
            NewStockHomeInfo infoC = new NewStockHomeInfo();
            infoC.setFlag(2);
            for (int i = 0; i < listedstocks.size(); i++) {
                dataBean1 = new NewStockHomeInfo.DataBean();
                dataBean1.setCode(listedstocks.get(i).getCode());
                dataBean1.setResultdate(listedstocks.get(i).getResultdate());
                dataBean1.setName(listedstocks.get(i).getName());
                dataBean1.setMinimumcapital(listedstocks.get(i).getMinimumcapital());
                dataBean1.setIsdarkpools(listedstocks.get(i).isIsdarkpools());
                dataBean1.setLeftdays(listedstocks.get(i).getLeftdays());
                // Listed stocks also carry cumulative change, prices, subscription count, previous
                // close and listing date.
                dataBean1.setCumulativechg(listedstocks.get(i).getCumulativechg());
                if (listedstocks.get(i).getIpoprice() != null) {
                    dataBean1.setCeiling(listedstocks.get(i).getIpoprice().getCeiling());
                    dataBean1.setFloor(listedstocks.get(i).getIpoprice().getFloor());
                } else {
                    dataBean1.setCeiling("");
                    dataBean1.setFloor("");
                }
                if (listedstocks.get(i).getIpopricing() != null) {
                    dataBean1.setIpopricing(listedstocks.get(i).getIpopricing());
                } else {
                    dataBean1.setIpopricing("");
                }
                dataBean1.setFlag1(2);
                dataBean1.prices = listedstocks.get(i).prices;
                dataBean1.subscribed = listedstocks.get(i).subscribed;
                dataBean1.prevclose = listedstocks.get(i).prevclose;
                dataBean1.listeddate = listedstocks.get(i).listeddate;
                dataBeanA.add(dataBean1);
            }
            infoC.setStocksList(dataBeanA);
            allList.add(infoC);
        }
        return allList;
    }

    public void showStockPopup(View v, final int position) {
        // Opens a popup titled "name(code)" for the item at this data index; nothing happens
        // without a reply. The market action opens the stock detail screen with market tag "A";
        // the data action opens the new-stock detail screen with code, label and market. The
        // result and guess actions do nothing here.
        if (sponsorResponse == null) {
            return;
        }
        final ResponseNewStockHistorySponsor.DataBean dataBean = sponsorResponse.getData().get(position);
        String stockCode = StockUtil.getStockCode(dataBean.getCode());
        String stockName = dataBean.getName() + "(" + stockCode + ")";
        NewStockPopup popupWindow = new NewStockPopup(getApplicationContext(), v, stockName, false, new NewStockPopup.PopupCallback() {
            @Override
            public void onMarketClicked() {
                MarketActivityStartUtils.startStockDetailActivity(getStockDetailContext(NewStockHistorySponsorProjectActivity.this), dataBean.getName(), dataBean.getCode(), "A");
            }

            @Override
            public void onDataClicked() {
                //跳转至新股/公告日历的个股详情
                Intent dataIntent = new Intent();
                dataIntent.putExtra("stockCode", dataBean.getCode());
                dataIntent.putExtra("stockName", stockName);
                dataIntent.putExtra("marketNo", marketType);
                dataIntent.setClass(NewStockHistorySponsorProjectActivity.this, NewStockDetailsActivity.class);
                startActivity(dataIntent);
            }

            @Override
            public void onResultClicked() {
            }

            @Override
            public void onGuessClicked() {
            }
        });
        popupWindow.show();
    }

    /**
     * Both helpers return the context field from the base activity; loadData uses it to build
     * request contexts, and the popup uses it to open the stock detail screen.
     */
    public static Context getHostContext(NewStockHistorySponsorProjectActivity activity) {
        return activity.context;
    }

    /**
     * 新股详情 上下文
     */
    public static Context getStockDetailContext(NewStockHistorySponsorProjectActivity activity) {
        return activity.context;
    }
}
