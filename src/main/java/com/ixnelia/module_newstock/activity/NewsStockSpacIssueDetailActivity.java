/*
 * Shows the issuance details of one SPAC listing: onCreate reads the stock name and code from the
 * intent, builds the views, wires the listeners, then requests the issuance data and fills the
 * screen from the response. Sponsors, bookrunners and underwriters arrive as single delimited
 * strings, are split into ordered sets and shown one view per name, with only the first three
 * visible until the section is expanded. Pull-to-refresh collapses all three sections and requests
 * again. The label of the full-text button is restored from and saved to shared preferences, keyed
 * by another activity's current stock name.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.newstockService.response.ResponseIssuanceInfoSpac;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockSpacDetailsIssueActivityBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.NewStockApi;
import unnamed.NewStockViewUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 新股-发行资料-SPAC公司详情
 */
public class NewsStockSpacIssueDetailActivity extends MarketBaseActivity {
    private int upIconRes;
    private int downIconRes;
    private LoadingDialog loadingDialog;
    private NewstockSpacDetailsIssueActivityBinding binding;
    private String stockName = "";
    private String stockCode = "";
    private SmartRefreshLayout refreshLayout;
    private SmartRefreshHeaderView headerView;
    private TopTitleView titleView;
    private SharedPreferences prefs;
    /**
     * Expanded flags for the three name sections: true means every name view is shown, false means
     * only the first three; each click handler flips its flag after toggling.
     */
    private boolean underwritersExpanded;
    private boolean bookrunnersExpanded;
    private boolean sponsorsExpanded;

    /**
     * Views built for each section's names, in display order, so they can be hidden or shown
     * without rebuilding.
     */
    private ArrayList underwriterViews = new ArrayList();
    private ArrayList bookrunnerViews = new ArrayList();
    private ArrayList sponsorViews = new ArrayList();
    /**
     * Parsed names per section; a LinkedHashSet drops repeated names but keeps their first-seen
     * order.
     */
    private Set underwriters = new LinkedHashSet();
    private Set bookrunners = new LinkedHashSet();
    private Set sponsors = new LinkedHashSet();
    private Button downloadButton;
    /**
     * Announcement link from the latest response; the click listener reads this field when tapped,
     * so a refresh that replaces it takes effect.
     */
    private String link = "";

    /**
     * Starts this screen with the "stockName" and "code" extras that onCreate reads back.
     */
    public static void intentMe(Context mContext, String stockName, String code) {
        Intent starter = new Intent(mContext, NewsStockSpacIssueDetailActivity.class);
        starter.putExtra("stockName", stockName);
        starter.putExtra("code", code);
        mContext.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_spac_details_issue_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        stockName = getIntent().getStringExtra("stockName");
        stockCode = getIntent().getStringExtra("code");
        // Order matters: initView assigns refreshLayout before initListener registers on it, and
        // initData sets prefs before the request whose response reads them.
        setTitleBackPress();
        setStatusBarTheme();
        initView();
        initListener();
        initData();
    }

    private void initListener() {

        // Shares a QR code of the app download URL, with text built from string resources plus
        // that URL and the current night-skin flag.
        binding.titleView.ib_title_right.setOnClickListener(v -> {
            String sharetitle = getResources().getString(R.string.fen_xiang_jie_tu)
                    + "，"
                    + getResources().getString(R.string.app_name)
                    + getResources().getString(R.string.zui_xing_xia_zai_di_zhi)
                    + IShareRouter.ANDROID_DOWNLOAD_URL;
            ShareParam shareParam = new ShareParam();
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            shareParam.setShareText(sharetitle);
            shareParam.setNight(AppConfig.isNightSkin);
            BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
        });

        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Flags go back to false and each section is collapsed before the request, so the
                // flags match the collapsed state that fillDetails then rebuilds.
                underwritersExpanded = false;
                bookrunnersExpanded = false;
                sponsorsExpanded = false;
                toggleSection(binding.sponsorsExpandButton, true, sponsorViews);
                toggleSection(binding.bookrunnersExpandButton, true, bookrunnerViews);
                toggleSection(binding.underwritersExpandButton, true, underwriterViews);
                requestData_for_spacCompanyInfo();
            }
        });
    }

    private void initData() {
        // Must be set before fillDetails runs, since it reads the saved button label and onDestroy
        // writes it back.
        prefs = getSharedPreferences("SP", Context.MODE_PRIVATE);
        requestData_for_spacCompanyInfo();
    }

    private void initView() {
        //设置小图标
        upIconRes = AppConfig.isNightSkin ? R.drawable.icon_brief_pull_up_night : R.drawable.analyse_extend_up;
        downIconRes = AppConfig.isNightSkin ? R.drawable.icon_brief_pull_down_night : R.drawable.analyse_extend_down;
        titleView = binding.titleView;
        loadingDialog = new LoadingDialog(context);
        // Title is the issuance-info string, a dash and the stock name from the intent.
        titleView.setTitle(getString(R.string.fa_xing_zi_liao) + "-" + stockName);
        refreshLayout = binding.refreshLayout;
        headerView = new SmartRefreshHeaderView(context);
        headerView.changeSkin();
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Only refresh is enabled; load-more is turned off, so the footer is never used for
        // paging.
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
    }

    /**
     * 请求发行信息-SPAC公司
     */
    private void requestData_for_spacCompanyInfo() {
        // Fetches the SPAC issuance info for stockCode; both outcomes end the refresh animation
        // and close the loading dialog.
        NewStockApi.getInstance12().getSpacIssuanceInfo(AccountUtils.getRequestSmart(context),
                stockCode, new BaseCallBack<ResponseIssuanceInfoSpac>() {
                    @Override
                    public void onFailure(int errorCode, String msg, String info) {
                        // On failure the screen keeps whatever it already shows; nothing is
                        // cleared.
                        closeLoadingDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(ResponseIssuanceInfoSpac t) {
                        // A null response, or one with null data, leaves the views untouched but
                        // still ends the refresh.
                        if (t != null) fillDetails(t.data);
                        refreshLayout.finishRefresh();
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Copies each response field into its view, formatting dates, prices, counts and ratios, and
     * rebuilds the three name sections; nothing happens for a null body.
     */
    private void fillDetails(ResponseIssuanceInfoSpac.Databean repond) {
        if (repond != null) {
            /** 公告*/
            link = repond.link;
            downloadButton = binding.checkAllButton;
            // The stored label is looked up under "downLoadState" plus
            // NewStockDetailsActivity.currentStockName, not under this screen's stock code; an
            // empty or failed label falls back to the default read-all text.
            String _downLoadState = prefs.getString("downLoadState" + NewStockDetailsActivity.currentStockName, "");//查看全文
            if (TextUtils.isEmpty(_downLoadState) || _downLoadState.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FAIL)) {
                downloadButton.setText(context.getString(R.string.news_check_all_text));
            } else {
                downloadButton.setText(_downLoadState);
            }
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the PDF screen for the prospectus using the link stored from the
                    // latest response.
                    BaseRouteConfig.startPDFDownActivity(NewStockDetailsActivity.currentStockName, getString(R.string.zhao_gu_shuo_ming_shu), link);//查看全文
                }
            });

            /**新股名称*/
            binding.fullNameText.setText(repond.fullname);

            // Shown as name followed by the stock code in brackets.
            binding.stockNameText.setText(repond.name + "(" + StockUtil.getStockCode(repond.code) + ")");
            /**认股证名称*/
            binding.warrantNameText.setText(StringHelper.getBeanStringSpecification(repond.warrantNameCn, "(" + StockUtil.getStockCode(repond.warrantSymbol) + ")"));
            /**上市方式*/
            if (TextUtils.isEmpty(repond.listedMode))  binding.listedModeText.setText("SPAC");
            else binding.listedModeText.setText(repond.listedMode);
            /**投资行业*/
            binding.targetIndustryText.setText(StringHelper.getValueNotNullReturnGG(repond.acquisitionTargetIndustry));
            /**投资地区*/
            binding.investmentAreaText.setText(StringHelper.getValueNotNullReturnGG(repond.investmentArea));

            // 保荐人（超过3个时显示展开按钮）
            bindPeopleSection(binding.sponsorsExpandButton, binding.sponsorsLayout, repond.sponsors, sponsors, sponsorViews);
            // The expand button and the section container share the same toggle, so tapping either
            // expands or collapses; with three or fewer names the button is hidden and a container
            // tap changes nothing visible.
            binding.sponsorsExpandButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSection(binding.sponsorsExpandButton, sponsorsExpanded, sponsorViews);
                    if (!sponsorsExpanded) {
                        sponsorsExpanded = true;
                    } else {
                        sponsorsExpanded = false;
                    }
                }
            });
            binding.sponsorsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSection(binding.sponsorsExpandButton, sponsorsExpanded, sponsorViews);
                    if (!sponsorsExpanded) {
                        sponsorsExpanded = true;
                    } else {
                        sponsorsExpanded = false;
                    }
                }
            });

            // 账簿管理人（超过3个时显示展开按钮）
            bindPeopleSection(binding.bookrunnersExpandButton, binding.bookrunnersLayout, repond.bookrunners, bookrunners, bookrunnerViews);

            // Same toggle pattern as the sponsors section, using the bookrunner flag and views.
            binding.bookrunnersExpandButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSection(binding.bookrunnersExpandButton, bookrunnersExpanded, bookrunnerViews);
                    if (!bookrunnersExpanded) {
                        bookrunnersExpanded = true;
                    } else {
                        bookrunnersExpanded = false;
                    }
                }
            });
            binding.bookrunnersLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSection(binding.bookrunnersExpandButton, bookrunnersExpanded, bookrunnerViews);
                    if (!bookrunnersExpanded) {
                        bookrunnersExpanded = true;
                    } else {
                        bookrunnersExpanded = false;
                    }
                }
            });

            // 承销商（超过3个时显示展开按钮）
            bindPeopleSection(binding.underwritersExpandButton, binding.underwritersLayout,repond.underwritersCn, underwriters, underwriterViews);
            // Same toggle pattern again for underwriters; here the container listener is set
            // before the button listener, which has no effect on behaviour.
            binding.underwritersLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSection(binding.underwritersExpandButton, underwritersExpanded, underwriterViews);
                    if (!underwritersExpanded) {
                        underwritersExpanded = true;
                    } else {
                        underwritersExpanded = false;
                    }
                }
            });
            binding.underwritersExpandButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSection(binding.underwritersExpandButton, underwritersExpanded, underwriterViews);
                    if (!underwritersExpanded) {
                        underwritersExpanded = true;
                    } else {
                        underwritersExpanded = false;
                    }
                }
            });

            /**招股期*/
            String startDate = StringHelper.getValueNotNull(repond.startdate);
            String endDate = StringHelper.getValueNotNull(repond.enddate);
            // Dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "yyyy/MM/dd", e.g.
            // "2021-03-05 00:00:00" becomes "2021/03/05".
            String startDateFormat = JDate.getFormatDate(startDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            String endDateFormat = JDate.getFormatDate(endDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            String zhao_gu_qi = "--";
            // The offer period is shown only when both ends format to non-empty text; otherwise it
            // stays "--".
            if (!TextUtils.isEmpty(startDateFormat) && !TextUtils.isEmpty(endDateFormat)) {
                zhao_gu_qi = startDateFormat + " - " + endDateFormat;
            }
            binding.offerPeriodText.setText(zhao_gu_qi);

            /**公告*/
            String remark = StringHelper.getValueNotNull(repond.resultDate);
            String text_monecn = JDate.getFormatDate(remark, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            binding.resultDateText.setText(text_monecn);

            /**上市日期*/
            String listDate = StringHelper.getValueNotNull(repond.listedDate);
            String formatDate = JDate.getFormatDate(listDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            binding.listedDateText.setText(formatDate);

            /**招股价*/
            String dj = StringHelper.getValueNotNullReturnZero(repond.ipopricing);
            // The raw string decides the dash, not the parsed number, so only the exact text "0"
            // is replaced by "--".
            float toinDJ = Float.parseFloat(dj);
            String bs = ReportBase.formatPrice(stockCode, toinDJ);
            if (dj.equals("0")) {
                bs = "--";
            }
            // The formatted price is joined with the currency label.
            binding.ipoPriceText.setText(StringHelper.getBeanStringSpecification(bs, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN));

            /**发行股数*/
            String rank = ReportBase.forThousandInt(repond.issueNumber, context.getResources().getString(R.string.trade_gu), true);
            binding.issueNumberText.setText(rank);

            /**股本*/
            String bbdj = StringHelper.getValueNotNullReturnGG(repond.shares);

            String giveup = ReportBase.forThousandInt(bbdj, context.getResources().getString(R.string.trade_gu), true);
            binding.sharesText.setText(giveup);

            /**最低集资额*/
            String minimumcapital = ReportBase.forThousandInt(repond.minimumcapital, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN, true);
            binding.minimumCapitalText.setText(minimumcapital);

            /**募资规模*/
            String raisemoneyValue = ReportBase.forThousandInt(repond.raisemoney, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN, true);
            binding.raiseMoneyText.setText(raisemoneyValue);

            /**对新股比例*/
            String IssueRatio = ReportBase.FormatBigNumKeepTwo(repond.IssueRatio, context);
            // Ratio formatted with FormatBigNumKeepTwo and joined with a percent sign.
            binding.issueRatioText.setText(StringHelper.getBeanStringSpecification(IssueRatio, "%"));

            /**认股证发行价*/
            String warrantIssuePrice = StringHelper.getValueNotNullReturnGG(repond.warrantIssuePrice);
            String fxj = ReportBase.formatBigNumKeepTwo(warrantIssuePrice, context);
            // When formatting yields "0" but the raw value parses above zero, the raw text is
            // shown so a positive warrant price is not displayed as zero.
            if (fxj.equals("0") && !warrantIssuePrice.equals("--") && Double.parseDouble(warrantIssuePrice) > 0) {
                fxj = warrantIssuePrice;
            }
            binding.warrantIssuePriceText.setText(StringHelper.getBeanStringSpecification(fxj, context.getString(R.string.trade_gangyuan)));

            /**最低交易单位*/
            String min = ReportBase.forThousandInt(repond.minTradeingUnit, context.getString(R.string.fen1), true);
            binding.minTradingUnitText.setText(min);

            /**每份认股证对应股数*/
            String sharesForOneWarrant = StringHelper.getValueNotNullReturnGG(repond.sharesForOneWarrant);
            // A numeric value is truncated to an integer, e.g. "1.0" becomes "1" and "2.9" becomes
            // "2"; "--" is kept.
            if (!"--".equals(sharesForOneWarrant)) {
                sharesForOneWarrant = (int) (Double.parseDouble(sharesForOneWarrant)) + "";
            }
            binding.sharesForOneWarrantText.setText(sharesForOneWarrant);

            /**认股证发行数目*/
            String fg = ReportBase.forThousandInt(repond.warrantIssueNumber, context.getString(R.string.fen1), true);
            binding.warrantIssueNumberText.setText(fg);

            /**认股证所涉股本总额*/
            String InternetFirstMoney = ReportBase.forThousandInt(repond.totalWarrantsSpacShareCap, context.getString(R.string.trade_gu), true);
            binding.totalWarrantsSpacShareCapText.setText(InternetFirstMoney);

            /**发起人股份总数*/
            String promoterTotalShares = ReportBase.forThousandInt(repond.promoterTotalShares, context.getString(R.string.trade_gu), true);
            binding.promoterTotalSharesText.setText(promoterTotalShares);

            /**对新股比例*/
            String promoterIssueRatio = ReportBase.FormatBigNumKeepTwo(repond.promoterIssueRatio, context);
            binding.promoterIssueRatioText.setText(StringHelper.getBeanStringSpecification(promoterIssueRatio, "%"));

            /** 发起人认股证认购价格*/
            String promoterWarrantsPrice = StringHelper.getValueNotNullReturnZero(repond.promoterWarrantsPrice);
            float promoterPrice = Float.parseFloat(promoterWarrantsPrice);
            String promoterBS = ReportBase.formatPrice(stockCode, promoterPrice);
            // As with the offer price, only the exact raw text "0" turns into "--".
            if (promoterWarrantsPrice.equals("0")) {
                promoterBS = "--";
            }
            binding.promoterWarrantsPriceText.setText(StringHelper.getBeanStringSpecification(promoterBS, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN));

            /**发起人认股证总数*/
            String promoterTotalWarrants = ReportBase.forThousandInt(repond.promoterTotalWarrants, context.getString(R.string.fen1), true);
            binding.promoterTotalWarrantsText.setText(promoterTotalWarrants);

            /**发起人提成权股份上限*/
            String promoterEarnoutRightLimit = ReportBase.forThousandInt(repond.promoterEarnoutRightLimit, context.getString(R.string.trade_gu), true);
            binding.promoterEarnoutRightLimitText.setText(promoterEarnoutRightLimit);

            /**对新股比例*/
            String promoterEarnoutRightLimitIssuePercent = ReportBase.FormatBigNumKeepTwo(repond.promoterEarnoutRightLimitIssuePercent, context);
            binding.promoterEarnoutRightLimitIssuePercentText.setText(StringHelper.getBeanStringSpecification(promoterEarnoutRightLimitIssuePercent, "%"));

            /**发行后股份总数*/
            String AfreListingFirmCost = ReportBase.forThousandInt(repond.totalSharesAfterIssue, context.getString(R.string.trade_gu), true);
            binding.totalSharesAfterIssueText.setText(AfreListingFirmCost);

            /**上市市值*/
            String marketcapCn = ReportBase.forThousandInt(repond.marketcap, context.getString(R.string.trade_gangyuan), true);
            binding.marketCapText.setText(marketcapCn);

            /**认股证数目*/
            String totalWarrants = ReportBase.forThousandInt(repond.totalWarrants, context.getString(R.string.fen1), true);
            binding.totalWarrantsText.setText(totalWarrants);
            //认股证涉及股本总数
            String totalWarrantsShareCap = ReportBase.forThousandInt(repond.totalWarrantsShareCap, context.getString(R.string.trade_gu), true);
            binding.totalWarrantsShareCapText.setText(totalWarrantsShareCap);
            //对新股比例
            String totalWarrantsShareCapIssuePercent = ReportBase.FormatBigNumKeepTwo(repond.totalWarrantsShareCapIssuePercent, context);
            binding.totalWarrantsShareCapIssuePercentText.setText(StringHelper.getBeanStringSpecification(totalWarrantsShareCapIssuePercent, "%"));
            // Background color follows the current night-skin flag after all fields are set.
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.contentLayout, AppConfig.isNightSkin);
        }
    }

    /**
     * A true flag makes every view visible; a false flag only sets views from the fourth on to
     * GONE and leaves the first three as they are. With six views and false, indexes 3 to 5 are
     * hidden. Null or empty lists are ignored.
     */
    private void setVisibleItems(boolean isCompress, ArrayList views) {
        if (views == null || views.isEmpty()) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            if (isCompress) {
                ((View) views.get(i)).setVisibility(View.VISIBLE);
            } else {
                // 保留前3个显示，超出的隐藏
                if (i > 2) {
                    ((View) views.get(i)).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes the section's current expanded flag: false switches to the up icon and shows every
     * view, true switches to the down icon and hides all but the first three. The caller flips its
     * own flag afterwards.
     */
    private void toggleSection(ImageButton expandBtn, boolean currentCompressed, ArrayList subViews) {
        boolean newExpandState;
        if (!currentCompressed) {
            expandBtn.setImageResource(R.drawable.ic_expand_up);
            // 切换为展开模式
            newExpandState = true;
        } else {
            expandBtn.setImageResource(R.drawable.ic_expand_down);
            // 切换为压缩模式
            newExpandState = false;
        }

        setVisibleItems(newExpandState, subViews);
    }

    /**
     * Rebuilds one section from scratch: the set, view cache and container are cleared first so a
     * refresh does not append to the previous names.
     */
    private void bindPeopleSection(ImageButton expandBtn, LinearLayout container, String rawString, Set dataSet, ArrayList viewCache) {
        dataSet.clear();
        parseNames(rawString, dataSet);
        viewCache.clear();
        container.removeAllViews();

        // 创建文字View
        for (Object name : dataSet) {
            View view = NewStockViewUtils.buildBoldRunnerItem(
                    context,
                    (String) name,
                    0,
                    5
            );
            viewCache.add(view);
            container.addView(view);
        }

        // 根据数量决定是否显示展开按钮
        expandBtn.setVisibility(dataSet.size() > 3 ? View.VISIBLE : View.GONE);

        // 初始设置为折叠状态
        setVisibleItems(false, viewCache);
    }

    /**
     * Splits on semicolons for English and on commas otherwise, checking the ASCII form before the
     * full-width one; only one separator kind is used. Names are trimmed before adding, so "A, B,
     * A" gives A and B. An empty string adds nothing.
     */
    private void parseNames(String raw, Set set) {
        if (!TextUtils.isEmpty(raw)) {
            String[] names;

            if (BaseConfig.isEn()) {
                if (raw.contains(";")) {
                    names = raw.split(";");
                } else if (raw.contains("；")) {
                    names = raw.split("；");
                } else {
                    // No separator means the whole string is one name.
                    names = new String[]{raw};
                }
            } else {
                if (raw.contains(",")) {
                    names = raw.split(",");
                } else if (raw.contains("，")) {
                    names = raw.split("，");
                } else {
                    names = new String[]{raw};
                }
            }

            for (String n : names) {
                set.add(n.trim());
            }
        }
    }

    /**
     * Saves the download button's current label under the same key fillDetails read it from;
     * nothing is saved if no response was ever shown, and any exception is only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (downloadButton != null) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("downLoadState" + NewStockDetailsActivity.currentStockName, downloadButton.getText() + "");
                Objects.toString(downloadButton.getText());
                edit.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
