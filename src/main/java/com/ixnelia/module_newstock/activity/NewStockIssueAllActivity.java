/*
 * Shows the full issue data for one new share offering: it loads the record for the stock code
 * through NewStockApi and fills a long list of labels, tip dialogs and name lists from it. The
 * launch methods put the stock name, code and market into static fields, and initView falls back
 * to the Intent extras when they are empty. onCreate binds the layout and finds the views, then
 * loadDetails sends the request and its success callback hands the data to fillDetails.
 * fillDetails splits the sponsor, bookrunner and stabilizing-manager strings into de-duplicated
 * name sets and turns each set into a collapsible column that shows three rows until expanded. The
 * text of the prospectus button is stored in SharedPreferences under the issuer's full name when
 * the screen is destroyed and restored on the next load.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.newstockService.response.ResponseNewStockIussueDetails;
import com.velverio.market.util.CommTextUtilsKtKt;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockActivityDetailsBriefIssueAllBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockViewUtils;

public class NewStockIssueAllActivity extends MarketBaseActivity implements View.OnClickListener {

    public static final String TAG = "NewStockIssueAllActivity";
    /**
     * Static, so the value chosen by the five-argument launch is seen by every later instance;
     * when true, initView shows the listing-expenses and underwriting-fee rows and fillDetails
     * fills them.
     */
    public static boolean showAdvanced = false;
    /**
     * industryCode and industryName come from the loaded data and are sent to the industry ranking
     * screen when the industry button is tapped.
     */
    public String industryCode = "";
    public String industryName = "";
    public Intent launchIntent;
    public static String stockCode;
    /**
     * Prospectus link from the loaded data, passed to the PDF download screen when explainButton
     * is tapped; it stays null until fillDetails runs.
     */
    public String linkUrl;
    public TopTitleView titleView;
    public static String stockName;
    public static String marketNo;
    public SharedPreferences prefs;
    /**
     * The last successful response, kept so the issue-ratio rank tap can read IssueRatioRank again
     * after fillDetails has returned.
     */
    public ResponseNewStockIussueDetails issueDetails;

    public TextView nameText;
    public TextView codeText;
    public TextView stockNameText;
    public TextView industryText;
    public TextView priceRangeText;
    public TextView listingTimeText;
    public TextView minCapitalText;
    public TextView marginText;
    public TextView marketValueText;
    public TextView peText;
    public TextView successRateText;
    public TextView reservePriceText;
    public TextView resultsDateText;
    public TextView listingDateText;
    public TextView issueNumberText;
    public TextView issueNumberHkText;
    public TextView issueNumberOtherText;
    public TextView grayPriceText;
    public LinearLayout sponsorLayout;
    public TextView raiseFundsText;
    public TextView raiseFundsUseText;
    public TextView interestDaysText;
    public Button explainButton;
    public TextView industryButton;
    /**
     * Mirrors the enabled state of industryButton; onClick checks it before it opens the industry
     * ranking.
     */
    public boolean industryEnabled = true;
    public ImageButton expandRunnerButton;
    public ImageButton expandManagerButton;
    public ImageButton expandWenjiarenButton;
    public LinearLayout wenjiarenLayout;
    public TextView overAllotmentText;
    public LinearLayout bookrunnerLayout;
    public LinearLayout managerLayout;
    public RelativeLayout bookrunnerClickLayout;
    public boolean wenjiarenExpanded;//是否展开稳定经办人
    public boolean runnerExpanded;//是否展开联席保荐人
    public boolean managerExpanded;//是否展开保荐人
    /**
     * Each view list holds the rows built from the matching name set, in the set's order, so an
     * index here is the row's position in its column; the show*Views methods hide rows by that
     * index.
     */
    public ArrayList<View> managerViews = new ArrayList<View>();
    public ArrayList<View> runnerViews = new ArrayList<View>();
    public ArrayList<View> wenjiarenViews = new ArrayList<View>();
    /**
     * LinkedHashSet drops repeated names and keeps the order they were first added, so a firm that
     * appears in several source strings gets a single row at its earliest position.
     */
    public Set<String> managerNames = new LinkedHashSet<String>();
    public Set<String> runnerNames = new LinkedHashSet<String>();
    public Set<String> stabilizingNames = new LinkedHashSet<String>();
    public TextView mktProfitTitleText;
    public TextView sharesText;
    public NewstockActivityDetailsBriefIssueAllBinding binding;

    /**
     * The parameters travel through static fields, so they outlive this screen and every instance
     * shares them. stockCode and marketNo also go as Intent extras, which initView reads only when
     * the static values are null or empty, e.g. after onDestroy cleared them for a recreated screen.
     */
    public static void launch(Context context, String stockName, String stockCode, String marketNo) {
        NewStockIssueAllActivity.stockCode = stockCode;
        NewStockIssueAllActivity.stockName = stockName;
        NewStockIssueAllActivity.marketNo = marketNo;
        context.startActivity(new Intent(context, NewStockIssueAllActivity.class)
                .putExtra("stockCode", stockCode).putExtra("marketNo", marketNo));
    }

    /**
     * Unlike the four-argument launch, this one also sets the static showAdvanced flag; the
     * four-argument launch leaves whatever value an earlier call set.
     */
    public static void launch(Context context, String stockName, String stockCode, String marketNo, boolean showAdvanced) {
        NewStockIssueAllActivity.stockCode = stockCode;
        NewStockIssueAllActivity.stockName = stockName;
        NewStockIssueAllActivity.marketNo = marketNo;
        NewStockIssueAllActivity.showAdvanced = showAdvanced;
        Intent intent = new Intent(context, NewStockIssueAllActivity.class);
        intent.putExtra("stockCode", stockCode).putExtra("marketNo", marketNo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created first, because every findViewById in initView searches the
        // layout that it sets as content.
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_activity_details_brief_issue_all);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        // prefs has to exist before loadDetails, since fillDetails reads the stored button text
        // from it and onDestroy writes it back.
        prefs = getSharedPreferences("SP", MODE_PRIVATE);
        // initView runs before loadDetails because it fills stockCode from the Intent when the
        // static value is empty, and the request needs that code.
        initView();
        setListeners();
        loadDetails();
        setStatusBarTheme(titleView.getTvStatusBar());
        changViewSkin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stockCode = "";
        marketNo = "";
        SharedPreferences.Editor editor = prefs.edit();
        // The key is "downLoadState" plus the full name that fillDetails put in nameText, the same
        // key that fillDetails reads, so the button text is restored for the same issuer next
        // time; before the data has loaded the name part is whatever nameText holds.
        editor.putString("downLoadState" + nameText.getText().toString(), "" + explainButton.getText());
        Objects.toString(explainButton.getText());
        editor.commit();
    }

    private void changViewSkin(){
        // In the trade-book build the share button is always shown; in other builds it is hidden
        // only when the is_need_newstock_share resource is false, otherwise it keeps the
        // visibility set by the layout.
        if(!MarketApplication.isTradeBook()){
            if (!getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)){
                titleView.setRightVisibility(View.GONE);
            }
        }else{
            titleView.setRightVisibility(View.VISIBLE);
        }
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareStart=getResources().getString(R.string.fen_xiang_jie_tu);
                String appName= getResources().getString(R.string.app_name);
                String downLoadStart=getResources().getString(R.string.zui_xing_xia_zai_di_zhi);
                String downLoadEnd= IShareRouter.ANDROID_DOWNLOAD_URL;
                // The share text is the screenshot phrase, a full-width comma, the app name, the
                // download phrase and the download URL, and the same URL is also used as the QR
                // code target.
                String share=shareStart+"，"+appName+downLoadStart+downLoadEnd;
                ShareParam param = new ShareParam();
                param.setQRCodeUrl(downLoadEnd);
                param.setShareText(share);
                param.setNight(MarketTabConfig.isNightSkin);
                BaseRouteService.showBottomQRcodeShareDialog(NewStockIssueAllActivity.this,param,null);
            }
        });

    }

    private void initView() {
        launchIntent = getIntent();
        titleView = (TopTitleView) findViewById(R.id.newstock_brief_issuedataAll_title);
        titleView.setVisibility(View.VISIBLE);
        // Null and empty both count as missing, so an empty value left by onDestroy of an earlier
        // screen is replaced with the Intent extra.
        if (stockCode == null || "".equals(stockCode)) {
            stockCode = launchIntent.getStringExtra("stockCode");
        }
        if (marketNo == null || "".equals(marketNo)) {
            marketNo = launchIntent.getStringExtra("marketNo");
        }
        String titleName = stockName;
        // Drops everything from the last "(" onward, e.g. "ABC(1234)" becomes "ABC"; a name with
        // no "(" is used whole.
        if(!TextUtils.isEmpty(stockName) && stockName.contains("(")){
            titleName = stockName.substring(0, stockName.lastIndexOf("("));
        }
        titleView.setTitle(getString(R.string.fa_xing_zi_liao) + "-" + titleName);
        industryButton = (TextView) findViewById(R.id.newstock_brief_issuedataAll_go_industry_but);
        // Disabled until fillDetails finds an industry code, so no tap can send an empty code
        // before the data arrives.
        industryButton.setEnabled(false);
        explainButton = (Button) findViewById(R.id.newstock_brief_issuedataAll_zgExplain);
        sharesText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_msgs);
        nameText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_Name);
        codeText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_code);
        stockNameText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_stockname);
        industryText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_industry);
        priceRangeText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_stockpic);
        listingTimeText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_stocktime);
        minCapitalText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_admissionPic);
        marginText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_marginMultiple);
        marketValueText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_mktValue);
        peText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_mktProfit);
        successRateText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_successRate);

        reservePriceText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_stockReservePic);
        resultsDateText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_resultsDate);
        listingDateText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_ListingDate);
        issueNumberText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_saleStockNumber);
        issueNumberHkText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_saleStockNumberHK);
        issueNumberOtherText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_saleStockNumberIntern);
        grayPriceText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_darkPric);
        sponsorLayout = (LinearLayout) findViewById(R.id.add_issue_sponsor);
        raiseFundsText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_raiseFunds);
        raiseFundsUseText = (TextView) findViewById(R.id.newstock_brief_issuedataAll_raiseFundsUse);
        interestDaysText = (TextView) findViewById(R.id.newstock_brief_issuedata_jixiri);
        mktProfitTitleText = (TextView) findViewById(R.id.tv_newstock_brief_issuedata_mktProfit_title);
        wenjiarenLayout = (LinearLayout) findViewById(R.id.ll_wenjiaren);
        overAllotmentText = (TextView) findViewById(R.id.tv_lvxie);
        bookrunnerLayout = (LinearLayout) findViewById(R.id.ll_bookrunner);
        managerLayout = (LinearLayout) findViewById(R.id.ll_manager);
        expandRunnerButton = (ImageButton) findViewById(R.id.ib_expand_runner);
        expandManagerButton = (ImageButton) findViewById(R.id.ib_expand_manager);
        bookrunnerClickLayout = (RelativeLayout) findViewById(R.id.rl_bookrunner_click);
        expandWenjiarenButton = (ImageButton) findViewById(R.id.ib_expand_wenjiaren);
        // The two advanced rows are only made visible here, so when showAdvanced is false they
        // keep the visibility set by the layout.
        if (showAdvanced) {
            binding.listingExpensesLayout.setVisibility(View.VISIBLE);
            binding.underwritingFeeLayout.setVisibility(View.VISIBLE);
        }
        // All of these taps go to the activity's onClick, which tells them apart by view id.
        industryButton.setOnClickListener(this);
        bookrunnerClickLayout.setOnClickListener(this);
        expandRunnerButton.setOnClickListener(this);
        expandManagerButton.setOnClickListener(this);
        expandWenjiarenButton.setOnClickListener(this);
        wenjiarenLayout.setOnClickListener(this);
        explainButton.setOnClickListener(this);

    }

    private void setListeners() {
        titleView.ib_title_left.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void loadDetails() {
        showLoadingDialog();
        // The request is keyed only by stockCode; marketNo is not sent and is used later only for
        // the industry ranking.
        NewStockApi.getInstance().getNewStockIssueDetails(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<ResponseNewStockIussueDetails>() {
            @Override
            public void onSuccess(ResponseNewStockIussueDetails response) {
                // The response is stored before fillDetails, so issueDetails is set even if
                // filling the views throws part way; the catch prints the error and leaves the
                // views that were already filled.
                if (response.getData() != null) {
                    try {
                        issueDetails = response;
                        fillDetails(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The loading dialog is closed whether or not the data was present or filling
                // threw, because this line sits outside both the null check and the try.
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int code, String reason, String host) {
                // A failed request only closes the dialog, so every label keeps its layout text
                // and industryButton stays disabled.
                closeLoadingDialog();
            }
        });
    }

    public final void fillDetails(final ResponseNewStockIussueDetails.DataBean dataBean) {
        industryCode = dataBean.getIndustrycode();
        industryName = dataBean.getIndustry();
        linkUrl = dataBean.getLink();
        // StockCode is the display form from StockUtil.getStockCode and is shown only when the
        // record is not marked as temporary.
        String StockCode = StockUtil.getStockCode(dataBean.getCode());
        // tmp that is non-empty and not "0" marks a temporary code, and the linshi string is shown
        // instead of the code; null, empty or "0" show the real code.
        if (!TextUtils.isEmpty(dataBean.tmp) && !dataBean.tmp.equals("0")) {
            codeText.setText(context.getResources().getString(R.string.linshi));
        } else {
            codeText.setText(StockCode);
        }
        // Overwrites the static stockName with the name from the server, so the prospectus screen
        // and the rank tap use the server's name instead of the one passed to launch.
        stockName = dataBean.getName();
        nameText.setText(dataBean.getFullname());
        stockNameText.setText(stockName);
        industryText.setText(dataBean.getIndustry());
        // The range needs both ends: a null ipoprice or an empty floor or ceiling shows "--";
        // otherwise both ends are kept to three decimals, e.g. "3.2" and "3.5" become
        // "3.200-3.500" followed by the BASE_GANGYUAN suffix.
        if (dataBean.getIpoprice() == null || (TextUtils.isEmpty(dataBean.getIpoprice().getFloor()) || TextUtils.isEmpty(dataBean.getIpoprice().getCeiling()))) {
            priceRangeText.setText("--");
        } else {
            priceRangeText.setText(JNumber.keepThreeDecimalAll(dataBean.getIpoprice().getFloor()) + "-" + JNumber.keepThreeDecimalAll(dataBean.getIpoprice().getCeiling()) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        }
        // The offer period likewise needs both start and end; each is formatted by
        // JDate.getBackslashedDate and joined with "-".
        if (dataBean.getIpodate() == null || (TextUtils.isEmpty(dataBean.getIpodate().getStart()) || TextUtils.isEmpty(dataBean.getIpodate().getEnd()))) {
            listingTimeText.setText("--");
        } else {
            listingTimeText.setText(com.evdevan.comm.utils.JDate.getBackslashedDate(dataBean.getIpodate().getStart()) + "-" + com.evdevan.comm.utils.JDate.getBackslashedDate(dataBean.getIpodate().getEnd()));
        }
        // Unlike most fields below, these three treat only an empty value as missing; a literal
        // "--" from the server is passed on to the formatter or shown as is.
        if (!TextUtils.isEmpty(dataBean.getSubscribed())) {
            marginText.setText(JNumber.keepTwoDecimal(dataBean.getSubscribed()));
        } else {
            marginText.setText("--");
        }

        if (!TextUtils.isEmpty(dataBean.getPe())) {
            peText.setText("" + dataBean.getPe());
        } else {
            peText.setText("--");
        }

        if (!TextUtils.isEmpty(dataBean.getShares())) {
            sharesText.setText(dataBean.getShares());
        } else {
            sharesText.setText("--");
        }

        // This read must come after nameText is set from the full name above, because the key is
        // built from nameText's text.
        String isDown = prefs.getString("downLoadState" + nameText.getText().toString(), "");
        // A missing entry, or a stored value equal to the BASE_FAIL text, falls back to
        // news_check_all_text; any other stored text, such as a download state saved by onDestroy,
        // is shown again.
        if (TextUtils.isEmpty(isDown) || isDown.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FAIL)) {
            explainButton.setText(context.getString(R.string.news_check_all_text));
        } else {
            explainButton.setText(isDown);
        }
        // For these fields both empty and the literal "--" from the server show "--", so the unit
        // suffix is never appended to a missing value.
        if (TextUtils.isEmpty(dataBean.getMinimumcapital()) || "--".equals(dataBean.getMinimumcapital())) {
            minCapitalText.setText("--");
        } else {
            minCapitalText.setText(JNumber.keepTwoDecimal(dataBean.getMinimumcapital()) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        }
        if (TextUtils.isEmpty(dataBean.getMarketcap()) || "--".equals(dataBean.getMarketcap())) {
            marketValueText.setText("--");
        } else {
            marketValueText.setText("" + dataBean.getMarketcap() + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        }
        if (TextUtils.isEmpty(dataBean.getCodesrate()) || "--".equals(dataBean.getCodesrate())) {
            successRateText.setText("--");
        } else {
            successRateText.setText("" + dataBean.getCodesrate() + "%");
        }
        // The VR row is shown only when vrUrl is non-empty; the listener below is set either way
        // and opens vrUrl in the web view titled with the stock name.
        if (TextUtils.isEmpty(dataBean.vrUrl)) {
            binding.vrLayout.setVisibility(View.GONE);
        } else {
            binding.vrLayout.setVisibility(View.VISIBLE);
        }

        // dataBean is captured by the listener, so the tap uses this load's vrUrl and name.
        binding.vrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRouteConfig.startWebViewActivity(dataBean.vrUrl,dataBean.getName());
            }
        });

        if (TextUtils.isEmpty(dataBean.getIpopricing()) || "--".equals(dataBean.getIpopricing())) {
            reservePriceText.setText("--");
        } else {
            reservePriceText.setText(JNumber.keepThreeDecimalAll(dataBean.getIpopricing()) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        }

        if (TextUtils.isEmpty(dataBean.getGrayprice()) || "--".equals(dataBean.getGrayprice())) {
            grayPriceText.setText("--");
        } else {
            grayPriceText.setText(dataBean.getGrayprice() + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        }

        if (!TextUtils.isEmpty(dataBean.getResultdate())) {
            resultsDateText.setText(com.evdevan.comm.utils.JDate.getBackslashedDate(dataBean.getResultdate()));
        } else {
            resultsDateText.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getListeddate())) {
            listingDateText.setText(com.evdevan.comm.utils.JDate.getBackslashedDate(dataBean.getListeddate()));
        } else {
            listingDateText.setText("--");
        }

        if (!TextUtils.isEmpty(dataBean.getIssuenumber())) {
            issueNumberText.setText(dataBean.getIssuenumber());
        } else {
            issueNumberText.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getIssuenumberhK())) {
            issueNumberHkText.setText(dataBean.getIssuenumberhK());
        } else {
            issueNumberHkText.setText("--");
        }

        if (!TextUtils.isEmpty(dataBean.getIssuenumberother())) {
            issueNumberOtherText.setText(dataBean.getIssuenumberother());
        } else {
            issueNumberOtherText.setText("--");
        }

        // With over-allotment text and an amount, the row reads text(amount plus BASE_GANGYUAN),
        // the amount formatted by ReportBase.moreThanTenThousandKeepTwo; with text but no amount
        // only the text shows; with no text the row shows "--".
        if (TextUtils.isEmpty(dataBean.OverAllotment)) {
            overAllotmentText.setText("--");
        } else {
            overAllotmentText.setText(dataBean.OverAllotment);
            if(TextUtils.isEmpty(dataBean.OverAllotmentAmount)){
                overAllotmentText.setText(dataBean.OverAllotment);
            }else{
                String amount = ReportBase.moreThanTenThousandKeepTwo(dataBean.OverAllotmentAmount,false,"",context);
                overAllotmentText.setText(dataBean.OverAllotment+"("+amount+
                        LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN+")");
            }
        }

        /**
         * 超额配售权说明
         */
        binding.overAllotmentTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNote(context.getResources().getString(R.string.lvxietips));
            }
        });

        /**
         * 发行比例
         */
        if (!TextUtils.isEmpty(dataBean.IssueRatio) && !dataBean.IssueRatio.equals("--")) {
            binding.issueRatioText.setText(dataBean.IssueRatio + "%");
        } else {
            binding.issueRatioText.setText("--");
        }

        // The rank label is shown only for a real rank; its text comes from the paidiming format
        // string with the rank as its argument.
        if (!TextUtils.isEmpty(dataBean.IssueRatioRank) && !dataBean.IssueRatioRank.equals("--")) {
            binding.tvFaxingpaihang.setVisibility(View.VISIBLE);
            binding.tvFaxingpaihang.setText(context.getResources().getString(R.string.paidiming, dataBean.IssueRatioRank));
        } else {
            binding.tvFaxingpaihang.setVisibility(View.GONE);
        }

        // The tap goes to onClick, which opens the listing ranking using issueDetails.
        binding.tvFaxingpaihang.setOnClickListener(this);
        /**
         * 回拨后比例
         */
        if (!TextUtils.isEmpty(dataBean.Clawback) && !dataBean.Clawback.equals("--")) {
            // Only a value that parses above zero gets "%", e.g. "12.5" shows "12.5%" while "0"
            // shows "0"; what JNumber.getFloat returns for text that does not parse decides which
            // branch such text takes.
            float aft = JNumber.getFloat(dataBean.Clawback);
            if (aft > 0) {
                binding.clawbackText.setText(dataBean.Clawback + "%");
            } else {
                binding.clawbackText.setText(dataBean.Clawback);
            }
        } else {
            binding.clawbackText.setText("--");
        }
        if (TextUtils.isEmpty(dataBean.PreIPOMktCap)) {
            binding.preIpoMarketCapText.setText("--");
        } else {
            // The first text is the value followed by the hundred_million unit string and
            // BASE_GANGYUAN; in English it is replaced at once by the value times 100 shown with
            // an "M" unit, e.g. "12.5" becomes 1250 before getIntegerThousands formats it.
            binding.preIpoMarketCapText.setText(dataBean.PreIPOMktCap + context.getResources().getString(R.string.hundred_million) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
            if (BaseConfig.isEn()) {
                binding.preIpoMarketCapText.setText(JNumber.getIntegerThousands(JNumber.getFloat(dataBean.PreIPOMktCap) * 100) + "M" + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
            }
        }
        // Filled only when showAdvanced is true, the same flag under which initView made these
        // rows visible.
        if(showAdvanced){
            binding.listingExpensesText.setText(CommTextUtilsKtKt.formatBigNumKeepTwoAndZeroShowGG(dataBean.listingexpenses,CommUtilsKtKt.toStr(R.string.trade_gangyuan)));
            binding.underwritingFeeText.setText(CommTextUtilsKtKt.formatTwoDecimalAndZeroToGG(dataBean.underwritingFee,"%","--"));
        }

        /**
         * 往绩市盈率
         */
        mktProfitTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNote(dataBean.PENote);
            }
        });
        // Both the P/E title and its tip icon show the server's PENote; showNote falls back to the
        // default note text when PENote is empty.
        binding.peTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNote(dataBean.PENote);
            }
        });

        /**
         * 上市后总市值
         */
        binding.marketCapTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNote(context.getResources().getString(R.string.faxinghouzongshizhitips));
            }
        });

        /**
         * 发行比例说明
         */
        binding.issueRatioTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNote(context.getResources().getString(R.string.faxingbilitip));
            }
        });

        /**
         * 上市前估值
         */
        binding.preIpoValuationTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNote(context.getResources().getString(R.string.shangshiqianguzhitip));
            }
        });

        //如果无数值，则显示“--”
        if (!TextUtils.isEmpty(dataBean.Interestdays)) {
            // Interest days go through formatEnNumberUnit with the base_simple_today string as the
            // unit; an empty value shows "--".
            interestDaysText.setText(CommTextUtilsKtKt.formatEnNumberUnit(dataBean.Interestdays, context.getResources().getString(R.string.base_simple_today)));
        } else {
            interestDaysText.setText("--");
        }
        // Sponsors become tappable rows rather than a label, so each firm can open its own history
        // of projects.
        String sponsorValue = dataBean.getSponsors();
        if (BaseConfig.isEn()) {
            //判断是否有;，英文状态下进行分割
            if (sponsorValue.indexOf(";") > 0) {
                String firSponsors[] = sponsorValue.split(";");
                addSponsorViews(firSponsors);
            } else if (sponsorValue.indexOf("；") > 0) {
                String firSponsors[] = sponsorValue.split("\\；");
                addSponsorViews(firSponsors);
            } else {
                addSponsorView(sponsorValue);
            }
        } else {

            //中文状态下进行分割
            if (sponsorValue.indexOf(",") > 0) {
                String firSponsors[] = sponsorValue.split(",");
                addSponsorViews(firSponsors);
            } else if (sponsorValue.indexOf("，") > 0) {
                String firSponsors[] = sponsorValue.split("\\，");
                addSponsorViews(firSponsors);
            } else {
                addSponsorView(sponsorValue);
            }


        }
        if (!TextUtils.isEmpty(dataBean.getRaisemoney())) {
            raiseFundsText.setText(dataBean.getRaisemoney() + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        } else {
            raiseFundsText.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getUse())) {
            raiseFundsUseText.setText(dataBean.getUse());
        } else {
            raiseFundsUseText.setText("--");
        }

        // A non-empty industry code turns the button blue-toned and enabled; otherwise it is
        // greyed and disabled, and industryEnabled follows the same choice.
        if (dataBean.getIndustrycode() != null && !"".equals(dataBean.getIndustrycode())) {
            industryButton.setTextColor(getResources().getColor(R.color.jyb_base_color_308));
            industryEnabled = true;
            industryButton.setEnabled(true);
        } else {
            industryButton.setTextColor(getResources().getColor(R.color.jyb_base_color_666));
            industryEnabled = false;
            industryButton.setEnabled(false);
        }

        // Each name group sits in its own try so that an error while filling the runners does not
        // stop the stabilizing managers from being filled.
        try {
            // add runners
            String runners = dataBean.bookrunners;
            String leadagent = dataBean.leadagent;
            String corrdinator = dataBean.coordinator;
            runnerNames.clear();
            // Each set is cleared before it is filled again; the runner column collects the lead
            // agent, the coordinator and the bookrunners into one set.
            fillRunners(leadagent, runners,corrdinator);
            managerNames.clear();
            // The manager column is filled from the bookrunners string, the same string that also
            // feeds the runner column above.
            fillManagers(runners);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // add stabilizing managers
        try {
            // Cleared here and filled by collectStabilizing, which always leaves at least the
            // entry "--" in the set.
            stabilizingNames.clear();
            String names = dataBean.StabilizingManager;
            fillStabilizing(names);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the stabilizing-manager string into rows in wenjiarenLayout; collectStabilizing adds
     * "--" when no names are found, so that case gives a single "--" row.
     */
    public final void fillStabilizing(String names) {
        collectStabilizing(names);
        wenjiarenViews.clear();
        // One row per distinct name in first-seen order, and each row is also kept in
        // wenjiarenViews so the expand toggle can hide or show it later.
        for (String name : stabilizingNames) {
            LogUtils.d(name);
            View view = NewStockViewUtils.buildHkRunnerItem(context, name, 0, 7);
            wenjiarenViews.add(view);
            wenjiarenLayout.addView(view);
        }
        if (stabilizingNames.size() == 0) {
            wenjiarenLayout.addView(NewStockViewUtils.createEllipsisText(context, "--"));
        }
        // The expand button appears only when more than three names exist, matching the three rows
        // that stay visible while collapsed.
        expandWenjiarenButton.setVisibility((stabilizingNames.size() > 3) ? View.VISIBLE : View.GONE);
        // Starts collapsed: rows after the third are hidden.
        showWenjiarenViews(false);
    }

    /**
     * Builds the manager column from one separated name string; with no names it adds a single
     * "--" placeholder row that is not kept in managerViews.
     */
    public final void fillManagers(String manager) {
        collectManagers(manager);
        managerViews.clear();
        for (String name : managerNames) {
            LogUtils.d(name);
            View view = NewStockViewUtils.buildHkRunnerItem(context, name, 0, 2);
            managerViews.add(view);
            managerLayout.addView(view);
        }
        if (managerNames.size() == 0) {
            managerLayout.addView(NewStockViewUtils.createEllipsisText(context, "--"));
        }
        expandManagerButton.setVisibility((managerNames.size() > 3) ? View.VISIBLE : View.GONE);
        showManagerViews(false);

    }

    /**
     * The order of the collect calls sets the row order, lead agent first, then coordinator, then
     * bookrunners; a firm named in more than one string keeps only its first position, e.g. agent
     * "A,B" and bookrunners "B,C" give rows A, B, C.
     */
    public final void fillRunners(String agent, String runners,String corrdinator) {
        // Each collect call adds to runnerNames without clearing it, which is why fillDetails
        // clears the set before calling this method.
        collectRunners(agent);
        collectRunners(corrdinator);
        collectRunners(runners);
        runnerViews.clear();
        for (String name : runnerNames) {
            LogUtils.d(name);
            View view = NewStockViewUtils.buildHkRunnerItem(context, name, 0, 5);
            runnerViews.add(view);
            bookrunnerLayout.addView(view);
        }
        if (runnerNames.size() == 0) {
            bookrunnerLayout.addView(NewStockViewUtils.createEllipsisText(context, "--"));
        }
        expandRunnerButton.setVisibility((runnerNames.size() > 3) ? View.VISIBLE : View.GONE);
        showRunnerViews(false);

    }

    /**
     * Splits on one separator kind only, the ASCII one when present and the full-width one
     * otherwise (";" or "；" in English, "," or "，" otherwise), then trims each piece and adds it
     * to the field of the same name.
     */
    public final void collectStabilizing(String stabilizingNames) {
        if (!TextUtils.isEmpty(stabilizingNames)) {
            // Without a matching separator the whole string becomes one name.
            String[] stabilizingNamesArr = {stabilizingNames};
            if (BaseConfig.isEn()) {
                if (stabilizingNames.contains(";")) {
                    stabilizingNamesArr = stabilizingNames.split(";");
                } else if (stabilizingNames.contains("；")) {
                    stabilizingNamesArr = stabilizingNames.split("；");
                }
            } else {
                if (stabilizingNames.contains(",")) {
                    stabilizingNamesArr = stabilizingNames.split(",");
                } else if (stabilizingNames.contains("，")) {
                    stabilizingNamesArr = stabilizingNames.split("，");
                }
            }

            for (String stabilizingName : stabilizingNamesArr) {
                NewStockIssueAllActivity.this.stabilizingNames.add(stabilizingName.trim());
            }
        }

        // When the input is empty or null and the set is still empty, "--" is stored as a name, so
        // fillStabilizing always builds at least one row.
        if (NewStockIssueAllActivity.this.stabilizingNames.size() == 0) {
            NewStockIssueAllActivity.this.stabilizingNames.add("--");
        }
    }

    /**
     * Uses the same splitting rules as collectStabilizing but adds no "--" entry, so an empty
     * input leaves managerNames empty and fillManagers adds its placeholder row instead.
     */
    public final void collectManagers(String managerNames) {
        if (!TextUtils.isEmpty(managerNames)) {
            String[] managerNamesArr = {managerNames};
            if (BaseConfig.isEn()) {
                if (managerNames.contains(";")) {
                    managerNamesArr = managerNames.split(";");
                } else if (managerNames.contains("；")) {
                    managerNamesArr = managerNames.split("；");
                }
            } else {
                if (managerNames.contains(",")) {
                    managerNamesArr = managerNames.split(",");
                } else if (managerNames.contains("，")) {
                    managerNamesArr = managerNames.split("，");
                }
            }

            for (String managerName : managerNamesArr) {
                NewStockIssueAllActivity.this.managerNames.add(managerName.trim());
            }
        }
    }

    /**
     * Same splitting as the other collect methods; being called once per source string, it merges
     * several strings into runnerNames, with the set dropping names already present.
     */
    public final void collectRunners(String runnersString) {
        if (!TextUtils.isEmpty(runnersString)) {
            String[] runnersAll = {runnersString};
            if (BaseConfig.isEn()) {
                if (runnersString.contains(";")) {
                    runnersAll = runnersString.split(";");
                } else if (runnersString.contains("；")) {
                    runnersAll = runnersString.split("；");
                }
            } else {
                if (runnersString.contains(",")) {
                    runnersAll = runnersString.split(",");
                } else if (runnersString.contains("，")) {
                    runnersAll = runnersString.split("，");
                }
            }

            // Pieces are trimmed, so "A, B" gives "A" and "B"; a piece that trims to an empty
            // string is still added as a name.
            for (String runner : runnersAll) {
                runnerNames.add(runner.trim());
            }
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Opens the PDF screen with the current stockName, the prospectus title and linkUrl, which
        // is null if the data has not loaded.
        if (viewId == R.id.newstock_brief_issuedataAll_zgExplain) {
            BaseRouteConfig.startPDFDownActivity(stockName, getString(R.string.zhao_gu_shuo_ming_shu), linkUrl);

        } else if (viewId == R.id.newstock_brief_issuedataAll_go_industry_but) {
            // industryEnabled was set by fillDetails; the request asks for block type 1 with the
            // industry code and the market number.
            if (industryEnabled) {
                RequestBlockSortInfo info = new RequestBlockSortInfo();
                info.m_blockType = 1;
                info.m_code = industryCode;
                info.m_market = marketNo;
                BaseRouteService.StockRankActivityIntentMe(context, industryName, info, TAG);

            }

        } else if (viewId == R.id.ib_expand_runner || viewId == R.id.rl_bookrunner_click) {
            // Each tap flips the expanded flag, swaps the arrow icon and applies the new state;
            // the header row and the arrow share this branch.
            if (!runnerExpanded) {
                runnerExpanded = true;
                expandRunnerButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                runnerExpanded = false;
                expandRunnerButton.setImageResource(R.drawable.ic_expand_down);
            }
            showRunnerViews(runnerExpanded);
        } else if (viewId == R.id.ib_expand_manager || viewId == R.id.ll_manager || viewId == R.id.rl_manager_click) {
            if (!managerExpanded) {
                managerExpanded = true;
                expandManagerButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                managerExpanded = false;
                expandManagerButton.setImageResource(R.drawable.ic_expand_down);
            }
            showManagerViews(managerExpanded);
        } else if (viewId == R.id.ib_expand_wenjiaren) {
            if (!wenjiarenExpanded) {
                wenjiarenExpanded = true;
                expandWenjiarenButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                wenjiarenExpanded = false;
                expandWenjiarenButton.setImageResource(R.drawable.ic_expand_down);
            }
            showWenjiarenViews(wenjiarenExpanded);
        } else if (viewId == R.id.tv_faxingpaihang) {
            // The same trailing "(...)" stripping as the title, then the ranking page opens with
            // the rank read again from issueDetails.
            String sname = stockName;
            if(sname.contains("(")){
                sname = stockName.substring(0,stockName.lastIndexOf("("));
            }
            NewStockListedRankingMarketActivity.openPage(context, "mkt_hk", sname, issueDetails.getData().IssueRatioRank);
        }
    }


    /**
     * Expanding shows every row; collapsing hides rows from index 3 on and leaves the first three
     * as they were, so a column never shows fewer than three rows (or all of them when it has
     * fewer).
     */
    public final void showManagerViews(boolean yes) {
        for (int i = 0; i < managerViews.size(); i++) {
            if (yes) {
                managerViews.get(i).setVisibility(View.VISIBLE);
            } else {
                if (i > 2) {
                    managerViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same rule as showManagerViews, applied to the runner rows.
     */
    public final void showRunnerViews(boolean yes) {
        for (int i = 0; i < runnerViews.size(); i++) {
            if (yes) {
                runnerViews.get(i).setVisibility(View.VISIBLE);
            } else {
                if (i > 2) {
                    runnerViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same rule as showManagerViews, applied to the stabilizing-manager rows.
     */
    public final void showWenjiarenViews(boolean yes) {
        for (int i = 0; i < wenjiarenViews.size(); i++) {
            if (yes) {
                wenjiarenViews.get(i).setVisibility(View.VISIBLE);
            } else {
                if (i > 2) {
                    wenjiarenViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows a text in a wrap-content dialog that closes on a tap outside or on its confirm button;
     * the text is set after show(), which still updates the visible dialog.
     */
    public void showNote(String text) {
        View view = View.inflate(context, R.layout.reportstocktitle_dialog, null);
        CleanCacheDialog dialog = new CleanCacheDialog(context, view, com.evdevan.versionb.R.style.mydialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(com.evdevan.versionb.R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView comfin = (TextView) view.findViewById(R.id.tv_comfin);
        // An empty or null text falls back to the newstock_perationote string, so a tip never
        // opens blank.
        content.setText(TextUtils.isEmpty(text) ? context.getResources().getString(R.string.newstock_perationote) : text);
        comfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }




    /**
     * Adds one bold, tappable sponsor row to sponsorLayout; the tap opens that sponsor's project
     * history for the mkt_hk market with the name exactly as passed in.
     */
    public final void addSponsorView(final String sponsor) {
        TextView text = new TextView(context);
        text.setText(sponsor);
        text.setTextSize(14);
        text.setGravity(Gravity.LEFT);
        text.getPaint().setFakeBoldText(true);
        text.setTextColor(getResources().getColor(R.color.jyb_base_color_308));
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", sponsor, 0);
            }
        });
        sponsorLayout.addView(text);
    }

    /**
     * Builds one row per array element in array order, untrimmed and with repeats kept; each
     * listener captures its own sponsor, so a tap opens the history for the name on that row.
     */
    public final void addSponsorViews(final String[] sponsors) {
        for (int i = 0; i < sponsors.length; i++) {
            final String sponsor = sponsors[i];
            TextView text = new TextView(context);
            text.setText(sponsor);
            text.setTextSize(14);
            text.setGravity(Gravity.LEFT);
            text.getPaint().setFakeBoldText(true);
            text.setTextColor(getResources().getColor(R.color.jyb_base_color_308));
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", sponsor, 0);
                }
            });
            sponsorLayout.addView(text);
        }
    }
}
