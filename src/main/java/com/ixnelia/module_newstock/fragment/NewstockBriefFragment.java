/*
 * Builds the brief tab of a new-stock detail page by fetching one brief response and inflating a
 * fixed sequence of sections into contentLayout: issuance data, over-allotment details, investors,
 * industry and market value, water level, institution info, an optional filing section, and
 * managers. The stock code and name come from the fragment arguments, but most requests and
 * launches prefer the static current code and name on NewStockDetailsActivity when those are
 * non-empty. Loading is gated by viewCreated, visibleToUser and dataLoaded, except that fromQuotes
 * forces a fetch on every lazyLoad. Name sets and view lists back three collapsible name lists
 * that show only their first three entries until expanded. EventBus events trigger reloads and
 * update the trade-ring visibility through messageHandler. The fragment can also render the brief
 * into a share bitmap or into a series of scroll screenshots.
 */
package com.ixnelia.module_newstock.fragment;

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.ixnelia.module_newstock.activity.NewStockInvestorListActivity;
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity;
import com.ixnelia.module_newstock.activity.NewStockListedRankingMarketActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.MyExpandableListView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.databinding.NewstockBriefShareViewBinding;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsFilingMaterilas;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.util.CommTextUtilsKtKt;
import com.velverio.market.util.CommUtilsKtKt;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshScrollView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.ixnelia.module_newstock.activity.NewStockfIntroduceListActivity;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefInstitutionBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefInvestorIntroduceBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefIssueWaterLevelBinding;
import com.ixnelia.module_newstock.databinding.NewstockFragmentBriefBinding;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefHangyebankuaiBinding;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefIssuedataBinding;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefLvxieBinding;
import com.ixnelia.module_newstock.viewholder.NewsStockBriefDomesticFilingViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlashStartupHelper;
import unnamed.ExpandableAdminAdapter;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockInvestorAdapter;
import unnamed.NewStockTradeRingHolder;
import unnamed.NewStockViewUtils;
import unnamed.ResultDateEvent;
import unnamed.StockDetailRefreshEvent;
import unnamed.TradeSupport;

/**
 * 功能描述:新股详情页 --> 简况
 * 依赖于 NewStockDetailsActivity 的静态变量
 */
public class NewstockBriefFragment extends BaseNewStockFragment implements View.OnClickListener {
    /**
     * Root data binding, created in onCreateView; setViews reads its trade-ring container, so
     * onCreateView must bind it before calling setViews.
     */
    public NewstockFragmentBriefBinding binding;
    /**
     * The what-code that updateSwitch sends to messageHandler and that handleMessage checks before
     * it applies the trade-ring flag.
     */
    public final int loadDataMessage = 1;
    public View rootView;
    /**
     * The last response whose data was non-null, stored in getHttpData before the sections are
     * rebuilt; it stays null until the first such response, and buildShareBitmap returns null
     * while it is null.
     */
    public ResponseNewStockDetailsBrief briefResponse;
    //外链
    public String link = "";
    public LinearLayout contentLayout;
    public View emptyView;
    public RelativeLayout mainLayout;
    /**
     * The "SP" preferences file; onDestroy stores the explain button text under "downLoadState"
     * plus the stock name, and showIssuanceData reads it back.
     */
    public SharedPreferences preferences;
    public Button explainButton;
    /**
     * Taken from the "stockCode" argument; it is used only when
     * NewStockDetailsActivity.currentStockCode is empty, except in the trade-ring code, which
     * always uses this value.
     */
    public String stockCode;
    public PullToRefreshScrollView refreshScrollView;
    public String industryName = "";
    public String fullName = "";
    public String industryCode = "";
    public String filingStatus = "";
    /**
     * Taken from the "stockName" argument; requestFilingMaterials always sends this value, while
     * the other uses prefer the static current name.
     */
    public String stockName;
    public RelativeLayout recordLayout;
    public RelativeLayout tipsLayout;
    /**
     * Set by addIndustryView from whether the industry code is present; onClick opens the industry
     * ranking only while this is true.
     */
    public boolean hasIndustryCode = true;
    /**
     * Tag passed to the stock-rank screen when onClick opens the industry ranking.
     */
    public static final String issueAllTag = "NewStockIssueAllActivity";
    public ImageButton runnerExpandButton, managerExpandButton, sponsorExpandButton;
    public LinearLayout bookrunnerLayout, managerLayout, sponsorLayout;
    /**
     * Expansion flags for the three name lists; only onClick flips them, and each flip also swaps
     * the arrow icon of that list.
     */
    public boolean runnerExpanded;
    public boolean managerExpanded;
    public boolean sponsorExpanded;
    public RelativeLayout bookrunnerClickLayout, managerClickLayout;
    public View bookrunnerTitle;
    /**
     * True when the "fromQuotes" argument is set; it makes lazyLoad fetch regardless of the other
     * flags, adds the domestic filing section, creates the trade-ring holder and hides the fee
     * rows.
     */
    public boolean fromQuotes;
    public String marketNo = "";
    /**
     * Replaced by the response's investor list in addInvestorView; requestInvestorInfo writes
     * profile results into its elements by index.
     */
    public List investors = new ArrayList<>();
    public MyExpandableListView investorListView;
    public NewStockInvestorAdapter investorAdapter;
    public MyExpandableListView adminListView;
    public ExpandableAdminAdapter adminAdapter;
    /**
     * Replaced by the response's manager list in showAdmin; the admin adapter gets this same list,
     * and requestManagerInfo stores resumes into its elements.
     */
    public List managers = new ArrayList<>();
    public LinearLayout sponsorContainer;

    /**
     * Recreated each time addDomesticFilingView inflates a section; the filing callback reads this
     * field when the response arrives, so it fills whichever holder is newest at that moment.
     */
    public NewsStockBriefDomesticFilingViewHolder domesticFilingViewHolder;

    /**
     * Set once onCreateView has bound all views; lazyLoad must not fetch before that because the
     * success callback writes into contentLayout.
     */
    public boolean viewCreated;
    /**
     * True after a success callback finishes, whether or not it had data; a failure sets it back
     * to false so the next visible lazyLoad retries.
     */
    public boolean dataLoaded;

    /**
     * Row views built for each list, kept in display order so the toggle methods can hide every
     * entry after the third.
     */
    public ArrayList managerViews = new ArrayList<>();
    public ArrayList sponsorViews = new ArrayList<>();
    public ArrayList bookrunnerViews = new ArrayList<>();
    /**
     * LinkedHashSets keep names in first-seen order and drop duplicates after trimming; for
     * example "A, B,A" split on "," gives "A", " B", "A", which becomes the two entries A and B.
     * The parse methods only add, so callers clear a set before refilling it.
     */
    public Set managerNames = new LinkedHashSet<>();
    public Set bookrunnerNames = new LinkedHashSet<>();
    public Set sponsorNames = new LinkedHashSet<>();

    public NewstockBriefFragment() {
    }

    /**
     * Parses the input into sponsorNames, builds one row per name into sponsorLayout and records
     * each row in sponsorViews; addLvxieView clears the set and looks up sponsorLayout and its
     * expand button first.
     */
    private void fillBookrunnerNames(String str) {
        parseSponsorNames(str);
        sponsorViews.clear();
        for (String str2 : (Set<String>) sponsorNames) {
            LogUtils.d(str2);
            View view = NewStockViewUtils.buildHkRunnerItem(context, str2, 0, 7);
            sponsorViews.add(view);
            sponsorLayout.addView(view);
        }
        // parseSponsorNames adds "--" to an empty set, so after parsing the set always holds at
        // least one entry.
        if (sponsorNames.size() == 0) {
            sponsorLayout.addView(NewStockViewUtils.createEllipsisText(context, "--"));
        }
        // The expand button appears only when there are more than three names; with three or fewer
        // the collapse below has nothing to hide.
        sponsorExpandButton.setVisibility(sponsorNames.size() <= 3 ? View.GONE : View.VISIBLE);
        // Starts collapsed: with five names, rows at index 3 and 4 are hidden and the first three
        // stay visible.
        toggleSponsorViews(false);
    }

    /**
     * Same flow as the sponsor list, but for managerNames and managerLayout; parseManagerNames
     * adds no "--" entry, so empty input reaches the placeholder text below.
     */
    private void fillManagerNames(String str) {
        parseManagerNames(str);
        managerViews.clear();
        for (String str2 : (Set<String>) managerNames) {
            LogUtils.d(str2);
            View view = NewStockViewUtils.buildHkRunnerItem(context, str2, 0, 2);
            managerViews.add(view);
            managerLayout.addView(view);
        }
        // Empty or null input leaves the set empty, and a single "--" text is added in place of
        // rows; it is not tracked in managerViews.
        if (managerNames.size() == 0) {
            managerLayout.addView(NewStockViewUtils.createEllipsisText(context, "--"));
        }
        managerExpandButton.setVisibility(managerNames.size() <= 3 ? View.GONE : View.VISIBLE);
        toggleManagerViews(false);
    }

    /**
     * Splits on one separator kind only: in English it uses ASCII ";" if present, otherwise
     * full-width "；"; in other languages it uses "," then "，". Mixed input such as "A;B；C" in
     * English splits only on ";", giving "A" and "B；C".
     */
    private void parseSponsorNames(String str) {
        if (!TextUtils.isEmpty(str)) {
            String strs[];
            if (BaseConfig.isEn()) {
                if (str.contains(";")) {
                    strs = str.split(";");
                } else if (str.contains("；")) {
                    strs = str.split("；");
                } else {
                    strs = new String[]{str};
                }
            } else {
                if (str.contains(",")) {
                    strs = str.split(",");
                } else if (str.contains("，")) {
                    strs = str.split("，");
                } else {
                    strs = new String[]{str};
                }
            }
            // Each piece is trimmed before it is added, so "A; B" and "A;B" give the same two
            // names.
            for (String sStr : strs) {
                sponsorNames.add(sStr.trim());
            }
        }
        // Keeps the set non-empty so the caller always builds at least one row.
        if (sponsorNames.size() == 0) {
            sponsorNames.add("--");
        }
    }

    /**
     * The three strings are parsed into bookrunnerNames in the order first, third, second; the
     * caller passes the lead agent, the bookrunners and the coordinator, so display order is lead
     * agent, coordinator, bookrunners, and a name listed in several fields appears once, at its
     * first position.
     */
    private void fillBookrunnerAndManagers(String str, String str2, String str3) {
        parseBookrunnerNames(str);
        parseBookrunnerNames(str3);
        parseBookrunnerNames(str2);
        bookrunnerViews.clear();
        for (String str4 : (Set<String>) bookrunnerNames) {
            LogUtils.d(str4);
            View view = NewStockViewUtils.buildHkRunnerItem(context, str4, 0, 5);
            bookrunnerViews.add(view);
            bookrunnerLayout.addView(view);
        }
        // Reached when all three inputs are empty, because parseBookrunnerNames adds nothing for
        // empty input.
        if (bookrunnerNames.size() == 0) {
            bookrunnerLayout.addView(NewStockViewUtils.createEllipsisText(context, "--"));
        }
        runnerExpandButton.setVisibility(bookrunnerNames.size() <= 3 ? View.GONE : View.VISIBLE);
        toggleBookrunnerViews(false);
    }

    /**
     * Adds one bold, tappable sponsor name to sponsorContainer; a tap opens the sponsor history
     * screen for that name with the "mkt_hk" market key.
     */
    private void addSponsorLink(final String title) {
        TextView stexts = NewStockViewUtils.createBoldText(context, title);
        stexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", title, 0);
            }
        });
        sponsorContainer.addView(stexts);
    }

    /**
     * Adds one tappable bold text for each split piece; the final local copy gives each listener
     * its own name. Pieces are not trimmed here, so a space after a separator stays in both the
     * text and the launched name.
     */
    private void addSponsorLinks(String[] items) {
        for (int i = 0; i < items.length; i++) {
            final String item = items[i];
            TextView stext = NewStockViewUtils.createBoldText(context, item);
            stext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", item, 0);
                }
            });
            sponsorContainer.addView(stext);
        }
    }

    /**
     * 显示管理人信息
     */
    private void showAdmin(final ResponseNewStockDetailsBrief.DataBean data) {
        // Adds no section at all when the manager list is null or empty, so the section is simply
        // absent for stocks without managers.
        if (data.getManagerinfo() == null || data.getManagerinfo().size() == 0)
            return;
        // The adapter receives this same list object, so resumes stored into its beans later are
        // seen when the adapter is refreshed.
        managers = data.getManagerinfo();

        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_details_brief_admin_introduce, null);
        NewstockDetailsBriefAdminIntroduceBinding binding = DataBindingUtil.bind(view);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        ImageButton more = (ImageButton) view.findViewById(R.id.newstock_admin_group_item_more);
        more.setOnClickListener(this);

        adminListView = (MyExpandableListView) view.findViewById(R.id.newstock_admin_expandListView);
        adminAdapter = new ExpandableAdminAdapter(this.context, managers);
        adminListView.setAdapter(adminAdapter);

        // Fixes the list height to the sum of its rows so it does not scroll inside the page's
        // ScrollView; it must run after setAdapter because it measures the adapter's rows.
        fitListHeight(adminListView);

        // Tracks per-manager expansion with the bean's touch flag; the resume is requested only
        // when a group goes from untouched to touched.
        adminListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean managerinfoBean = data.getManagerinfo().get(i);
                // List.set returns the element that was previously at index i, and setTouch is
                // called on that returned element; the first tap marks it touched and requests the
                // resume, the next tap clears the flag.
                if (!((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) managers.get(i)).isTouch()) {
                    ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) managers.set(i, managerinfoBean)).setTouch(true);
                    // Prefers the stock code held by the detail activity and falls back to this
                    // fragment's argument code.
                    String code = !TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode) ? NewStockDetailsActivity.currentStockCode : stockCode;
                    requestManagerInfo(code, ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) managers.get(i)).getRankno(), i);
                } else {
                    ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) managers.set(i, managerinfoBean)).setTouch(false);
                }

                if (tipsLayout != null) {
                    tipsLayout.setVisibility(View.GONE);
                }
                // Returning false lets the ExpandableListView carry out its normal expand or
                // collapse for the tapped group.
                return false;
            }
        });
        contentLayout.addView(view);
    }

    /**
     * 请求管理人信息并填充
     */
    private void requestManagerInfo(String code, int rankno, final int position) {
        // A bean that already holds a non-null resume list skips the request, so tapping a manager
        // again after the first load sends nothing.
        ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean managerinfoBean = (ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) managers.get(position);
        if (managerinfoBean.getResponseNewStockDetailsManager() != null
                && !"".equals(managerinfoBean.getResponseNewStockDetailsManager())) {
            return;
        }
        NewStockApi.getInstance().getManagerResume(AccountUtils.getRequestSmart(context), code, rankno,
                new BaseCallBack<ResponseNewStockDetailsManager>() {
                    @Override
                    public void onSuccess(ResponseNewStockDetailsManager response) {
                        // The bean stores a list, so the single response is wrapped in a
                        // one-element list.
                        List<ResponseNewStockDetailsManager> list = new ArrayList<>();
                        list.add(response);
                        ((ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean) managers.get(position))
                                .setResponseNewStockDetailsManager(list);
                        // The adapter is refreshed, then the height is refitted because the
                        // expanded child adds rows, then the view is notified.
                        adminAdapter.updateData(context, managers);
                        fitListHeight(adminListView);
                        adminAdapter.notifyDataSetChanged();
                        // Closes the loading dialog on both success and failure; this request path
                        // does not open one itself.
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, String status) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 显示投资人信息
     */
    public final void addInvestorView(ResponseNewStockDetailsBrief.DataBean dataBean) {
        // Returns without adding a section when there are no investors; otherwise it requests a
        // profile for every investor index before building the section.
        if (dataBean.getInvestorinfo() == null || dataBean.getInvestorinfo().size() == 0)
            return;
        investors = dataBean.getInvestorinfo();

        // One profile request per investor; each callback writes into the same index of the
        // investors list.
        for (int i = 0; i < investors.size(); i++) {
            String code = stockCode;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                code = NewStockDetailsActivity.currentStockCode;
            }
            ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean investorinfoBean = (ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investors.get(i);
            this.requestInvestorInfo(code, investorinfoBean.getInstitutionname(), i);
        }

        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_details_brief_investor_introduce, null);
        NewstockDetailsBriefInvestorIntroduceBinding investorBinding = DataBindingUtil.bind(view);
        investorBinding.setIsNight(MarketTabConfig.isNightSkin);
        ImageButton more = (ImageButton) view.findViewById(R.id.newstock_investor_group_item_more);
        RelativeLayout expandLayout = (RelativeLayout) view.findViewById(R.id.rl_expand);
        final ImageView img_expand = (ImageView) view.findViewById(R.id.img_expand);
        final TextView tv_invest_content = (TextView) view.findViewById(R.id.newstock_brief_investor_name);
        TextView tv_invest_percent = (TextView) view.findViewById(R.id.tv_rengouzhanbi);
        // Shows the label followed by the data's total shareholding percentage and "%"; for a
        // value of "12.5" the text ends in "12.5%".
        String fatherContent = context.getResources().getString(R.string.ren_gou_zhan_bi_baifenbi) + dataBean.TotalShareholdingPercentage + "%";
        tv_invest_percent.setText(fatherContent);
        more.setOnClickListener(this);
        // Expand-all toggle for every investor group, with the icon and label switched between the
        // open and close states for day or night skin.
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The loop and the icon choice both read isExpanded before it flips: if the
                // adapter was expanded, all groups collapse and the icon shows the open state.
                if (investorListView != null) {
                    for (int i = 0; i < investorAdapter.getGroupCount(); i++) {
                        if (investorAdapter.isExpanded()) {
                            investorListView.collapseGroup(i);
                        } else {
                            investorListView.expandGroup(i);
                        }
                    }
                    if (investorAdapter.isExpanded()) {
                        if (MarketTabConfig.isNightSkin) {
                            img_expand.setBackgroundResource(R.drawable.newstock_open_analyse_night);
                        } else {
                            img_expand.setBackgroundResource(R.drawable.newstock_open_analyse);
                        }
                        tv_invest_content.setText(R.string.open_analyse);
                    } else {
                        if (MarketTabConfig.isNightSkin) {
                            img_expand.setBackgroundResource(R.drawable.newstock_close_analyse_night);
                        } else {
                            img_expand.setBackgroundResource(R.drawable.newstock_close_analyse);
                        }
                        tv_invest_content.setText(R.string.close_analyse);
                    }
                    // Must stay last, since the loop and the branches above depend on the state
                    // before the flip.
                    investorAdapter.toggleExpanded();
                }
            }
        });
        // The tips overlay is stored in a field so the group clicks, the investor adapter action
        // and onClick can all hide it.
        tipsLayout = (RelativeLayout) view.findViewById(R.id.layout_tips);
        // The tip shows only once per install: the first build shows it and saves "hasInvestorPop"
        // as true, and every later build hides it.
        boolean has = CommSharedUtil.getInstance(context).getBoolean("hasInvestorPop", false);
        if (!has) {
            tipsLayout.setVisibility(View.VISIBLE);
            CommSharedUtil.getInstance(context).putBoolean("hasInvestorPop", true);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                tipsLayout.setVisibility(View.GONE);
            }
        });
        investorListView = (MyExpandableListView) view.findViewById(R.id.newstock_investor_expandListView);
        // The adapter's action callback hides the tip, so any action inside an investor row
        // dismisses it.
        investorAdapter = new NewStockInvestorAdapter(this.context, investors, new NewStockInvestorAdapter.OnActionListener() {
            @Override
            public void onAction() {
                if (tipsLayout != null) {
                    tipsLayout.setVisibility(View.GONE);
                }
            }
        });
        investorListView.setAdapter(investorAdapter);
        fitListHeight(investorListView);

        // Returning true consumes group taps, so groups are opened and closed only through the
        // expand-all control, and a tap only hides the tip.
        investorListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                //点击分组时隐藏提示
                if (tipsLayout != null) {
                    tipsLayout.setVisibility(View.GONE);
                }
                return true;
            }
        });

        contentLayout.addView(view);
    }

    /**
     * Skips a bean that already has a non-null profile list; otherwise it shows the loading dialog
     * and requests the profile by stock code and institution name.
     */
    private void requestInvestorInfo(String code, String institutionName, final int position) {
        ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean investorinfoBean = (ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investors.get(position);
        if (investorinfoBean.getResponseNewStockDetailsManager() != null
                && !"".equals(investorinfoBean.getResponseNewStockDetailsManager())) {
            return;
        }
        showLoadingDialog(context);
        NewStockApi.getInstance().getInvestorProfile(AccountUtils.getRequestSmart(context), code, institutionName,
                new BaseCallBack<ResponseNewStockDetailsManager>() {
                    @Override
                    public void onSuccess(ResponseNewStockDetailsManager response) {
                        List<ResponseNewStockDetailsManager> list = new ArrayList<>();
                        list.add(response);
                        // Writes the result only while the investor list is non-empty, then
                        // refreshes the adapter, refits the height and notifies.
                        if (investors != null && investors.size() != 0) {
                            ((ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investors.get(position))
                                    .setResponseNewStockDetailsManager(list);
                            investorAdapter.update(context, investors);
                            fitListHeight(investorListView);
                            investorAdapter.notifyDataSetChanged();
                        }
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, String status) {
                        // Shows the server's error text as a toast and closes the dialog that this
                        // request opened.
                        JToast.toast(context, errorMsg.toString());
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Sets the list to the height of all its rows so that it lays out fully inside the outer
     * ScrollView instead of scrolling on its own.
     */
    public void fitListHeight(ExpandableListView expandListView) {
        // The adapter that the list view reports is its flat list of rows, so the count covers
        // group rows and the child rows of expanded groups.
        Adapter listAdapter = expandListView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, expandListView);
            // A measure spec of 0 means UNSPECIFIED mode with size 0, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = expandListView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 120px with a 2px divider give
        // 360 + 2 × 2 = 364px.
        params.height = totalHeight + (expandListView.getDividerHeight() * (listAdapter.getCount() - 1));
        expandListView.setLayoutParams(params);
        expandListView.setVerticalScrollBarEnabled(true);
    }


    /**
     * 添加保荐人列表，返回分隔数
     */
    public final int addSponsorViews(ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean data, LinearLayout layout) {
        // Fills the layout with one grey text per sponsor and returns the number of separators;
        // "A,B,C" adds three texts and returns 2. indexOf must be above 0, so a string starting
        // with the separator is treated as one name.
        int ges = 0;
        String sponsors = data.getSponsors();
        if (sponsors.indexOf(",") > 0) {
            String s[] = sponsors.split(",");
            for (int i = 0; i < s.length; i++) {
                layout.addView(NewStockViewUtils.createGrayText(context, s[i]));
            }
            // A split into n pieces has n - 1 separators; the single-name and empty cases return
            // 0.
            ges = s.length - 1;
        } else if (sponsors.indexOf("，") > 0) {
            String s[] = sponsors.split("，");
            for (int i = 0; i < s.length; i++) {
                layout.addView(NewStockViewUtils.createGrayText(context, s[i]));
            }
            ges = s.length - 1;
        } else {
            if (!TextUtils.isEmpty(sponsors)) {
                layout.addView(NewStockViewUtils.createGrayText(context, sponsors));
            } else {
                layout.addView(NewStockViewUtils.createGrayText(context, "--"));
            }
        }
        return ges;
    }


    /**
     * Builds the tappable sponsor names in sponsorContainer: English data splits only on ";",
     * other languages on "," and then "，"; a single name gives one link, and an empty string gives
     * a non-tappable "--".
     */
    public final void addSponsors(ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean data) {
        String sponsors = data.getSponsors();
        if (BaseConfig.isEn()) {
            //英文时
            if (sponsors.indexOf(";") > 0) {
                String s[] = sponsors.split(";");
                addSponsorLinks(s);
            } else {
                if (!TextUtils.isEmpty(sponsors)) {
                    addSponsorLink(sponsors);
                } else {
                    TextView stex = NewStockViewUtils.createBoldText(context, "--");
                    sponsorContainer.addView(stex);
                }
            }
        } else {
            //非英文时
            int count = sponsors.indexOf(",");
            // indexOf returns -1 when absent and 0 when the separator is the first character, so
            // both fall through to the next check.
            if (count > 0) {
                String s[] = sponsors.split(",");
                addSponsorLinks(s);
            } else if (sponsors.indexOf("，") > 0) {
                String s[] = sponsors.split("，");
                addSponsorLinks(s);
            } else if (sponsors.indexOf("，") > 0) {
                String s[] = sponsors.split("，");
                addSponsorLinks(s);
            } else {
                if (!TextUtils.isEmpty(sponsors)) {
                    addSponsorLink(sponsors);
                } else {
                    TextView stex = NewStockViewUtils.createBoldText(context, "--");
                    sponsorContainer.addView(stex);
                }
            }
        }
    }

    /**
     * Treats empty, null and the literal "--" as missing and shows "--" without the suffix;
     * otherwise it appends the suffix, so "1.5" with "%" shows "1.5%".
     */
    public final void setTextOrDash(TextView view, String value, String suffix) {
        if (!TextUtils.isEmpty(value) && !value.equals("--")) {
            view.setText(value + suffix);
        } else {
            view.setText("--");
        }
    }

    public void showQuestionDialog(String message) {
        DialogUtils.clickQuestion(context, message);
    }

    /**
     * 生成带溢价百分比的价格文本
     */
    public final String buildPremiumText(float basePrice, float issuePrice, float rate, String pricing,
            ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean.IpopriceBean priceRange, String unit) {
        // The premium is (price × rate − basePrice) / basePrice × 100, formatted by
        // keepTwoDecimalNumber. The issue price wins when it is above 0, then the pricing string,
        // then the price range. With base 10, issue 12 and rate 1 the premium is 20, and the text
        // starts with the base as a float, "10.0", then the unit. A basePrice of 0 makes the float
        // division give Infinity or NaN.
        if (issuePrice > 0.0F) {
            String percent = JNumber.keepTwoDecimalNumber((issuePrice * rate - basePrice) / basePrice * 100.0F);
            return basePrice + unit + "(" + context.getResources().getString(R.string.stock_yj) + ":" + percent + "%)";
        }
        if (!TextUtils.isEmpty(pricing) && !pricing.equals("--")) {
            String percent = JNumber.keepTwoDecimalNumber((JNumber.getFloat(pricing) * rate - basePrice) / basePrice * 100.0F);
            return basePrice + unit + "(" + context.getResources().getString(R.string.stock_yj) + ":" + percent + "%)";
        }
        // Both bound percentages are computed before the checks; both bounds give
        // "floor%~ceiling%", only a ceiling gives "≤", only a floor gives "≥", and neither gives
        // "--".
        if (priceRange != null) {
            String ceiling = priceRange.getCeiling();
            String floor = priceRange.getFloor();
            float ceilingValue = JNumber.getFloat(ceiling);
            float floorValue = JNumber.getFloat(floor);
            String ceilingPercent = JNumber.keepTwoDecimalNumber((ceilingValue * rate - basePrice) / basePrice * 100.0F);
            String floorPercent = JNumber.keepTwoDecimalNumber((floorValue * rate - basePrice) / basePrice * 100.0F);
            if (!isEmptyValue(ceiling) && !isEmptyValue(floor)) {
                return basePrice + unit + "(" + context.getResources().getString(R.string.stock_yj) + ":" + floorPercent + "%~" + ceilingPercent + "%)";
            }
            if (!isEmptyValue(ceiling) && isEmptyValue(floor)) {
                return basePrice + unit + "(" + context.getResources().getString(R.string.stock_yj) + ": ≤" + ceilingPercent + "%)";
            }
            if (isEmptyValue(ceiling) && !isEmptyValue(floor)) {
                return basePrice + unit + "(" + context.getResources().getString(R.string.stock_yj) + ": ≥" + floorPercent + "%)";
            }
            return basePrice + unit + "(" + context.getResources().getString(R.string.stock_yj) + ": --)";
        }
        // Reached only when there is no positive issue price, no usable pricing string and no
        // range object.
        return "--";
    }

    /**
     * Binds the views, reads the arguments through setViews, then marks the view created and calls
     * lazyLoad; this order matters because lazyLoad reads fromQuotes and getHttpData uses
     * stockCode and contentLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.newstock_fragment_brief, container, false);
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        emptyView = rootView.findViewById(R.id.empty_view);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.newstock_brief_linear);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_fragment_main);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mainLayout, MarketTabConfig.isNightSkin);
        // getActivity must be attached here; the file is read later to restore the explain button
        // text.
        preferences = getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE);
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.scroll_view);
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refresh) {
                // A pull-down reruns the whole brief request, which clears and rebuilds every
                // section.
                getHttpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refresh) {

            }
        });

        setViews();

        viewCreated = true;
        lazyLoad();
        setListeners();

        // Records analytics events each time the view is created.
        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_intro_popup", null);
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_Details", "clickWhich", "简况");

        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so refresh and switch events stop once the
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Saves the explain button text under the static current stock name, so showIssuanceData
        // can restore it the next time this stock's brief is built.
        super.onDestroy();
        // Any failure while saving is printed and ignored, so destruction always completes.
        try {
            if (explainButton != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("downLoadState" + NewStockDetailsActivity.currentStockName, "" + explainButton.getText());
                Objects.toString(explainButton.getText());
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {

    }

    public void setViews() {

        // getArguments must be non-null, with the keys read below; the code, market and name
        // default to null when missing.
        Bundle data = getArguments();
        stockCode = data.getString("stockCode");
        marketNo = data.getString("marketNo");
        stockName = data.getString("stockName");
        fromQuotes = data.getBoolean("fromQuotes", false);
        if (fromQuotes) {
            // Applies the current switch state at once; messageHandler is bound to the current
            // thread's looper, so the queued message runs after this method returns, when
            // tradeRingPresenter has already been assigned.
            updateSwitch(FlashStartupHelper.getUiSwitch());
            tradeRingPresenter = new NewStockTradeRingHolder(context, binding.clTrade, stockCode);
        } else {
            // Outside the quotes entry the trade-ring container is hidden and no holder is
            // created, so the handler's null checks skip it.
            binding.clTrade.setVisibility(View.GONE);
        }
    }

    /**
     * 显示发行数据的view
     */
    private void showIssuanceData(final ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean dataBean) {

        // Adds nothing when the issuance data is null; that also leaves sponsorContainer and the
        // bookrunner and manager layouts unset for this load.
        if (dataBean == null) {
            return;
        }
        // fullName is later passed to the filing route by showInstitutionInfo, and link decides
        // whether the explain button becomes tappable.
        fullName = dataBean.getFullname();
        link = dataBean.getLink();
        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_fragment_details_brief_issuedata, null);
        NewstockFragmentDetailsBriefIssuedataBinding issuedataBinding = DataBindingUtil.bind(view);
        issuedataBinding.setIsNight(MarketTabConfig.isNightSkin);
        // Looked up again in each newly inflated section, so addSponsors writes into the current
        // copy.
        sponsorContainer = (LinearLayout) view.findViewById(R.id.add_sponsor);
        ImageButton more = (ImageButton) view.findViewById(R.id.newstock_group_item_more);
        explainButton = (Button) view.findViewById(R.id.newstock_brief_issuedata_zgExplain);
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.ll_main);
        LinearLayout ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        TextView q_name = (TextView) view.findViewById(R.id.newstock_brief_issuedata_stockname);
        TextView q_pic = (TextView) view.findViewById(R.id.newstock_brief_issuedata_stockpic);
        TextView q_pic_range = (TextView) view.findViewById(R.id.newstock_brief_issuedata_stockpic_range);
        TextView q_time = (TextView) view.findViewById(R.id.newstock_brief_issuedata_stocktime);
        TextView q_admission_pic = (TextView) view.findViewById(R.id.newstock_brief_issuedata_admissionPic);
        TextView q_margin_multiple = (TextView) view.findViewById(R.id.newstock_brief_issuedata_marginMultiple);
        TextView q_jixir = (TextView) view.findViewById(R.id.newstock_brief_issuedata_jixiri);
        TextView q_qqgs = (TextView) view.findViewById(R.id.newstock_brief_qqgs);
        TextView q_gkgs = (TextView) view.findViewById(R.id.newstock_brief_gkgs);
        TextView q_gjgs = (TextView) view.findViewById(R.id.newstock_brief_gjgs);

        RelativeLayout shizhiLayout = (RelativeLayout) view.findViewById(R.id.rl_shizhiH);

        bookrunnerLayout = (LinearLayout) view.findViewById(R.id.ll_bookrunner);
        managerLayout = (LinearLayout) view.findViewById(R.id.ll_manager);
        runnerExpandButton = (ImageButton) view.findViewById(R.id.ib_expand_runner);
        managerExpandButton = (ImageButton) view.findViewById(R.id.ib_expand_manager);
        bookrunnerClickLayout = (RelativeLayout) view.findViewById(R.id.rl_bookrunner_click);
        managerClickLayout = (RelativeLayout) view.findViewById(R.id.rl_manager_click);
        bookrunnerTitle = view.findViewById(R.id.tv_bookrunner);

        // Every part of the bookrunner and manager rows sends its taps to onClick, which toggles
        // the matching list.
        runnerExpandButton.setOnClickListener(this);
        managerExpandButton.setOnClickListener(this);
        bookrunnerClickLayout.setOnClickListener(this);
        managerClickLayout.setOnClickListener(this);
        managerLayout.setOnClickListener(this);
        bookrunnerLayout.setOnClickListener(this);
        bookrunnerTitle.setOnClickListener(this);
        // Chooses one of four backgrounds by skin and by whether a binding view is VISIBLE or
        // GONE; any other visibility leaves the background unchanged.
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (issuedataBinding.w.getVisibility() == View.VISIBLE) {
                issuedataBinding.o.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_night);
            } else if (issuedataBinding.w.getVisibility() == View.GONE) {
                issuedataBinding.o.setBackgroundResource(R.drawable.xingutongjiankuangxiala_night);
            }
        } else {
            if (issuedataBinding.w.getVisibility() == View.VISIBLE) {
                issuedataBinding.o.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_day);
            } else if (issuedataBinding.w.getVisibility() == View.GONE) {
                issuedataBinding.o.setBackgroundResource(R.drawable.xingutongjiankuangxiala_day);
            }
        }
        // The toggle listener receives both the fragment and this binding; it reaches the
        // fragment's state through the static accessors at the end of this class.
        issuedataBinding.c0.setOnClickListener(new IssuedataToggleClickListener(this, issuedataBinding));

        issuedataBinding.p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.faxingbilitip));
            }
        });
        issuedataBinding.E.setText(dataBean.getFullname());//公司名称
        ImageView vr = issuedataBinding.q;
        // The VR entry is shown only when a VR URL is present; its click opens the URL in a web
        // view titled with the stock name.
        if (TextUtils.isEmpty(dataBean.vrUrl)) {
            vr.setVisibility(View.GONE);
        } else {
            vr.setVisibility(View.VISIBLE);
        }
        //VR
        issuedataBinding.q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRouteConfig.startWebViewActivity(dataBean.vrUrl, dataBean.getName());
            }
        });

        TextView items = issuedataBinding.D;
        // The listing date is shown after JDate.getBackslashedDate converts it, or "--" when it is
        // empty.
        if (!TextUtils.isEmpty(dataBean.getListeddate())) {
            items.setText(JDate.getBackslashedDate(dataBean.getListeddate()));
        } else {
            items.setText("--");
        }
        TextView msgs = (TextView) view.findViewById(R.id.newstock_brief_msgs);

        // Prefers the static current name so the saved text is looked up under the same key that
        // onDestroy writes.
        String stockName = this.stockName;
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
            stockName = NewStockDetailsActivity.currentStockName;
        }
        String downLoadText = preferences.getString("downLoadState" + stockName, "");
        // A saved text equal to the language's failure text is not restored, so the default label
        // returns after a failed download.
        if (!TextUtils.isEmpty(downLoadText) && !downLoadText.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FAIL)) {
            explainButton.setText(downLoadText);
        } else {
            explainButton.setText(context.getString(R.string.news_check_all_text));
        }
        // The sponsor row and the more button send their taps to onClick.
        recordLayout = (RelativeLayout) view.findViewById(R.id.rl_baojianren);
        recordLayout.setOnClickListener(this);
        more.setOnClickListener(this);

        //外链
        if (!TextUtils.isEmpty(this.link)) {
            // With a link the button is blue and tappable; without one it only gets the skin
            // colour and has no listener from this method.
            explainButton.setTextColor(Color.parseColor("#308fff"));
            explainButton.setOnClickListener(this);
        } else {
            ChangeSkinUtils.getInstance().setBase666To858B96Color(explainButton, BaseConfig.IS_NIGHT_SKIN);
        }
        issuedataBinding.i0.setOnClickListener(this);
        // Sponsor links are added before the name lists so they appear in sponsorContainer of this
        // section.
        addSponsors(dataBean);
        // The bookrunner list merges the lead agent, the coordinator and the bookrunners, while
        // the manager list is built from the bookrunners alone.
        String q_runner = dataBean.bookrunners;
        String coord = dataBean.leadagent;
        try {
            // Each set is cleared before it is filled because the parse methods only add, and a
            // reload would otherwise keep the names of the previous load.
            bookrunnerNames.clear();
            fillBookrunnerAndManagers(coord, q_runner, dataBean.coordinator);
            managerNames.clear();
            fillManagerNames(q_runner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //名称
        if (!TextUtils.isEmpty(dataBean.tmp) && !dataBean.tmp.equals("0")) {
            // A non-empty tmp other than "0" shows the name with the linshi label; otherwise the
            // name is followed by the formatted code in parentheses.
            q_name.setText(dataBean.getName() + context.getResources().getString(R.string.linshi));
        } else {
            q_name.setText(dataBean.getName() + "(" + StockUtil.getStockCode(dataBean.getCode()) + ")");
        }
        //招股时间
        if (dataBean.getIpodate() != null) {
            // Both ends are converted and any "-" becomes "/", joined as "start-end"; if either
            // conversion returns null, the raw conversions are joined with " / ".
            String start = JDate.getBackslashedDate(dataBean.getIpodate().getStart());
            String end = JDate.getBackslashedDate(dataBean.getIpodate().getEnd());
            if (start != null && end != null) {
                q_time.setText(start.replaceAll("-", "/") + "-" + end.replaceAll("-", "/"));
            } else {
                q_time.setText(JDate.getBackslashedDate(dataBean.getIpodate().getStart()) + " / " + JDate.getBackslashedDate(dataBean.getIpodate().getEnd()));
            }
        } else {
            q_time.setText("--");
        }

        //公布结果日期
        setTextOrDash(issuedataBinding.k, JDate.getBackslashedDate(dataBean.getResultdate()), "");

        //发行股数
        setTextOrDash(issuedataBinding.r, ReportBase.FormatBigNumKeepTwo(dataBean.getSaleShares(), false, "", context), "");
        //总股数
        setTextOrDash(issuedataBinding.i, ReportBase.FormatBigNumKeepTwo(dataBean.getIssuedCapital(), false, "", context), context.getResources().getString(R.string.trade_gu));
        //灰市价
        setTextOrDash(issuedataBinding.e, dataBean.getGrayprice(), LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN + context.getResources().getString(R.string.huilikuohao));
        //发行金额
        if (TextUtils.isEmpty(dataBean.getRaisemoney_total_units())) {
            // The total shows "--" with no units value, units plus the currency suffix with no
            // ceiling, and "units-ceiling" without a suffix when both are present.
            issuedataBinding.z.setText("--");
        } else if (TextUtils.isEmpty(dataBean.getRaisemoney_total_ceiling()) || "--".equals(dataBean.getRaisemoney_total_ceiling())) {
            setTextOrDash(issuedataBinding.z, ReportBase.FormatBigNumKeepTwo(dataBean.getRaisemoney_total_units(), false, "", context), LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        } else {
            String units = ReportBase.FormatBigNumKeepTwo(dataBean.getRaisemoney_total_units(), false, "", context);
            String ceiling = ReportBase.FormatBigNumKeepTwo(dataBean.getRaisemoney_total_ceiling(), false, "", context);
            issuedataBinding.z.setText(units + "-" + ceiling);
        }
        //募集资金
        if (TextUtils.isEmpty(dataBean.getRaisemoney_units())) {
            issuedataBinding.x.setText("--");
        } else {
            setTextOrDash(issuedataBinding.x, ReportBase.FormatBigNumKeepTwo(dataBean.getRaisemoney_units(), false, "", context), LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        }

        //用途
        setTextOrDash(issuedataBinding.y, dataBean.getUse(), "");

        // The interest days go through formatEnNumberUnit with the base_simple_today string; empty
        // input shows "--".
        if (!TextUtils.isEmpty(dataBean.Interestdays)) {
            q_jixir.setText(CommTextUtilsKtKt.formatEnNumberUnit(dataBean.Interestdays, context.getResources().getString(R.string.base_simple_today)));
        } else {
            q_jixir.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getMinimumcapital())) {
            q_admission_pic.setText(JNumber.keepTwoDecimal(dataBean.getMinimumcapital()) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        } else {
            q_admission_pic.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getSubscribed())) {
            q_margin_multiple.setText(JNumber.keepTwoDecimal(dataBean.getSubscribed()));
        } else {
            q_margin_multiple.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getShares())) {
            msgs.setText(dataBean.getShares());
        } else {
            msgs.setText("--");
        }
        // The price and the price range are set only when the pricing field is non-null; otherwise
        // both keep the text from the layout.
        if (dataBean.getIpopricing() != null) {
            String ipoprice = dataBean.getIpopricing();

            if (TextUtils.isEmpty(ipoprice) || "--".equals(ipoprice)) {
                q_pic.setText("--");
            } else {
                q_pic.setText(JNumber.keepThreeDecimalAll(ipoprice) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
            }
            String bastSuffixPrice = LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN;
            if (dataBean.getIpoprice() != null) {
                String ceiling = dataBean.getIpoprice().getCeiling();
                String floor = dataBean.getIpoprice().getFloor();
                // Range cases: both bounds missing give "--", only a ceiling gives "≤ceiling",
                // only a floor gives "≥floor", and both give "floor-ceiling", each formatted by
                // keepThreeDecimalAll with the currency suffix.
                if (isEmptyValue(ceiling) && isEmptyValue(floor)) {
                    q_pic_range.setText("--");
                } else if (!isEmptyValue(ceiling) && isEmptyValue(floor)) {
                    q_pic_range.setText("≤" + JNumber.keepThreeDecimalAll(ceiling) + bastSuffixPrice);
                } else if (isEmptyValue(ceiling) && !isEmptyValue(floor)) {
                    q_pic_range.setText("≥" + JNumber.keepThreeDecimalAll(floor) + bastSuffixPrice);
                } else {
                    q_pic_range.setText(JNumber.keepThreeDecimalAll(floor) + "-" + JNumber.keepThreeDecimalAll(ceiling) + bastSuffixPrice);
                }
            }
        }

        // Each of the three share counts shows "--" when empty or "--", otherwise the value
        // formatted by FormatBigNumKeepTwo.
        if (!TextUtils.isEmpty(dataBean.getIssuenumber_units()) && !"--".equals(dataBean.getIssuenumber_units())) {
            setTextOrDash(q_qqgs, ReportBase.FormatBigNumKeepTwo(dataBean.getIssuenumber_units(), false, "", context), "");
        } else {
            q_qqgs.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getIssuenumberhk_units()) && !"--".equals(dataBean.getIssuenumberhk_units())) {
            setTextOrDash(q_gkgs, ReportBase.FormatBigNumKeepTwo(dataBean.getIssuenumberhk_units(), false, "", context), "");
        } else {
            q_gkgs.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.getIssuenumberother_units()) && !"--".equals(dataBean.getIssuenumberother_units())) {
            setTextOrDash(q_gjgs, ReportBase.FormatBigNumKeepTwo(dataBean.getIssuenumberother_units(), false, "", context), "");
        } else {
            q_gjgs.setText("--");
        }

        // Both dates go through JDate.createTime; the event is posted only when today is strictly
        // later, so on the result date itself nothing is sent.
        long curDate = JDate.createTime(JDate.getCurrentDate());
        long endDate = JDate.createTime(dataBean.getResultdate());

        //已过公布结果日期时发送事件
        if (curDate > endDate) {
            EventBus.getDefault().post(new ResultDateEvent(true));
        }

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mainLayout, MarketTabConfig.isNightSkin);
        //中签率、回拨比例
        if (!TextUtils.isEmpty(dataBean.IssueRatio) && !dataBean.IssueRatio.equals("--")) {
            // IssueRatio gets a "%" suffix unless it is empty or "--".
            issuedataBinding.h.setText(dataBean.IssueRatio + "%");
        } else {
            issuedataBinding.h.setText("--");
        }
        if (!TextUtils.isEmpty(dataBean.Clawback) && !dataBean.Clawback.equals("--")) {
            // Clawback gets "%" only when it parses above zero: "15" shows "15%" and "0" shows
            // "0".
            if (JNumber.getFloat(dataBean.Clawback) > 0) {
                issuedataBinding.l.setText(dataBean.Clawback + "%");
            } else {
                issuedataBinding.l.setText(dataBean.Clawback);
            }
        } else {
            issuedataBinding.l.setText("--");
        }
        //新股中签率排行
        if (TextUtils.isEmpty(dataBean.IssueRatioRank) || dataBean.IssueRatioRank.equals("--")) {
            // The rank text is hidden when the rank is empty or "--"; otherwise it is filled from
            // the paidiming format string.
            issuedataBinding.i0.setVisibility(View.GONE);
        } else {
            issuedataBinding.i0.setVisibility(View.VISIBLE);
            issuedataBinding.i0.setText(context.getResources().getString(R.string.paidiming, dataBean.IssueRatioRank));
        }
        //非行情入口时显示上市费用与包销费
        if (!fromQuotes) {
            // The fee rows appear only outside the quotes entry, with the listing expenses and
            // underwriting fee formatted by the shared Kotlin helpers.
            issuedataBinding.Y.setVisibility(View.VISIBLE);
            issuedataBinding.X.setVisibility(View.VISIBLE);
            issuedataBinding.o0.setText(CommTextUtilsKtKt.formatBigNumKeepTwoAndZeroShowGG(dataBean.listingexpenses, CommUtilsKtKt.toStr(R.string.trade_gangyuan)));
            issuedataBinding.f0.setText(CommTextUtilsKtKt.formatTwoDecimalAndZeroToGG(dataBean.underwritingFee, "%", "--"));
        } else {
            issuedataBinding.Y.setVisibility(View.GONE);
            issuedataBinding.X.setVisibility(View.GONE);
        }

        // A+H股，显示A股代码
        if (!TextUtils.isEmpty(dataBean.getIsAHStock()) && dataBean.getIsAHStock().equals("1") && !TextUtils.isEmpty(dataBean.getaSymbol())) {
            // This row appears only when isAHStock is "1" and a second symbol is present; tapping
            // it opens that symbol's stock detail page with type "A".
            final String aSymbol = dataBean.getaSymbol();

            issuedataBinding.U.setVisibility(View.VISIBLE);
            issuedataBinding.c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemBaseInfo item = new ItemBaseInfo();
                    item.m_itemcode = aSymbol;
                    item.m_name = dataBean.getName();
                    item.m_type = "A";
                    MarketActivityStartUtils.startStockDetailActivity(context, item);
                }
            });

            //请求A股价格
            String code = dataBean.getCode();
            // Requests both prices in one call as "code,symbol"; IpoPriceResponseListener receives
            // the fragment, data, symbol and binding to fill in the result.
            String codes = code + "," + aSymbol;

            RDSRequestUtils.getInstance().requestMultiPrices(codes, new IpoPriceResponseListener(this, dataBean, aSymbol, issuedataBinding));

        } else {
            issuedataBinding.U.setVisibility(View.GONE);
        }

        // Sections are appended in the order their builders run in getHttpData, which sets the
        // page layout.
        contentLayout.addView(view);
    }

    /**
     * The shared test for missing values: null, empty and the literal "--" all count as empty.
     */
    public boolean isEmptyValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        } else if ("--".equals(value)) {
            return true;
        } else return false;
    }


    /**
     * 添加稳价与超额配售相关信息
     */
    public final void addLvxieView(ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean dataBean) {
        // Adds nothing for null data; that also leaves sponsorLayout and its expand button unset
        // for this load.
        if (dataBean == null) {
            return;
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_fragment_details_brief_lvxie, null);
        NewstockFragmentDetailsBriefLvxieBinding lvxieBinding = DataBindingUtil.bind(view);
        lvxieBinding.setIsNight(MarketTabConfig.isNightSkin);
        // Both help views open the same lvxietips dialog.
        lvxieBinding.L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.lvxietips));
            }
        });
        lvxieBinding.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.lvxietips));
            }
        });
        if (!TextUtils.isEmpty(dataBean.OverAllotment) && !dataBean.OverAllotment.equals("--")) {
            if (TextUtils.isEmpty(dataBean.OverAllotmentAmount)) {
                lvxieBinding.K.setText(dataBean.OverAllotment);
            } else {
                lvxieBinding.K.setText(dataBean.OverAllotment);
            }
        } else {
            lvxieBinding.K.setText("--");
        }

        // Same four-way background choice as the issuance section: skin by visibility, with any
        // visibility other than VISIBLE or GONE leaving it unchanged.
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (lvxieBinding.w.getVisibility() == View.VISIBLE) {
                lvxieBinding.q.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_night);
            } else if (lvxieBinding.w.getVisibility() == View.GONE) {
                lvxieBinding.q.setBackgroundResource(R.drawable.xingutongjiankuangxiala_night);
            }
        } else {
            if (lvxieBinding.w.getVisibility() == View.VISIBLE) {
                lvxieBinding.q.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_day);
            } else if (lvxieBinding.w.getVisibility() == View.GONE) {
                lvxieBinding.q.setBackgroundResource(R.drawable.xingutongjiankuangxiala_day);
            }
        }
        // The toggle listener gets the fragment and this binding, and reaches fragment state
        // through the static accessors.
        lvxieBinding.F.setOnClickListener(new LvxieToggleClickListener(this, lvxieBinding));

        // Looked up in the newly inflated section so fillBookrunnerNames adds rows to the current
        // layout.
        sponsorLayout = (LinearLayout) view.findViewById(R.id.ll_wenjiaren);
        sponsorLayout.setOnClickListener(this);
        sponsorExpandButton = (ImageButton) view.findViewById(R.id.ib_expand_wenjiaren);
        sponsorExpandButton.setOnClickListener(this);


        try {
            // Cleared first because parsing only adds; the StabilizingManager string supplies the
            // names for this list.
            sponsorNames.clear();
            fillBookrunnerNames(dataBean.StabilizingManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "1" and "0" map to the youxiao and wuxiao1 strings; any other non-empty value shows
        // "--".
        if (!TextUtils.isEmpty(dataBean.getOverAllocation()) && !dataBean.getOverAllocation().equals("--")) {
            if (dataBean.getOverAllocation().equals("1")) {
                lvxieBinding.I.setText(context.getResources().getText(R.string.youxiao));
            } else if (dataBean.getOverAllocation().equals("0")) {
                lvxieBinding.I.setText(context.getResources().getText(R.string.wuxiao1));
            } else {
                lvxieBinding.I.setText("--");
            }
        } else {
            lvxieBinding.I.setText("--");
        }

        // Share and amount values are formatted by FormatBigNumKeepTwo, then shown with the share
        // or currency suffix, or as "--" when the formatter gives an empty or "--" result.
        setTextOrDash(lvxieBinding.B, ReportBase.FormatBigNumKeepTwo(dataBean.getOverAllotmentShares(), false, "", context), context.getResources().getString(R.string.trade_gu));
        setTextOrDash(lvxieBinding.z, ReportBase.FormatBigNumKeepTwo(dataBean.OverAllotmentAmount, false, "", context), context.getResources().getString(R.string.trade_gangyuan));
        setTextOrDash(lvxieBinding.n, ReportBase.FormatBigNumKeepTwo(dataBean.getUsedAmount(), false, "", context), context.getResources().getString(R.string.trade_gangyuan));
        lvxieBinding.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.gaiyueshiyongtips));
            }
        });
        lvxieBinding.o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.gaiyueshiyongtips));
            }
        });
        setTextOrDash(lvxieBinding.l, ReportBase.FormatBigNumKeepTwo(dataBean.getSurplusAmount(), false, "", context), context.getResources().getString(R.string.trade_gangyuan));
        setTextOrDash(lvxieBinding.x, JDate.getBackslashedDate(dataBean.getOverAllotmentEndDate()), "");
        // "1" and "0" map to the you and wu strings, anything else to "--"; the exercise flag
        // below follows the same pattern with yes and no.
        if (!TextUtils.isEmpty(dataBean.getUpsizeoption()) && !dataBean.getUpsizeoption().equals("--")) {
            if (dataBean.getUpsizeoption().equals("1")) {
                lvxieBinding.h.setText(context.getResources().getText(R.string.you));
            } else if (dataBean.getUpsizeoption().equals("0")) {
                lvxieBinding.h.setText(context.getResources().getText(R.string.wu));
            } else {
                lvxieBinding.h.setText("--");
            }
        } else {
            lvxieBinding.h.setText("--");
        }

        if (!TextUtils.isEmpty(dataBean.getExercise()) && !dataBean.getExercise().equals("--")) {
            if (dataBean.getExercise().equals("1")) {
                lvxieBinding.G.setText(context.getResources().getText(R.string.yes));
            } else if (dataBean.getExercise().equals("0")) {
                lvxieBinding.G.setText(context.getResources().getText(R.string.no));
            } else {
                lvxieBinding.G.setText("--");
            }
        } else {
            lvxieBinding.G.setText("--");
        }
        setTextOrDash(lvxieBinding.b, dataBean.getUpsizeoptionRatio(), "%");
        // These three use the two-argument FormatBigNumKeepTwo overload, unlike the four-argument
        // calls above.
        setTextOrDash(lvxieBinding.j, ReportBase.FormatBigNumKeepTwo(dataBean.getUpsizeoptionShares(), context), context.getResources().getString(R.string.trade_gu));
        setTextOrDash(lvxieBinding.d, ReportBase.FormatBigNumKeepTwo(dataBean.getUpsizeoption_HK(), context), context.getResources().getString(R.string.trade_gu));
        setTextOrDash(lvxieBinding.f, ReportBase.FormatBigNumKeepTwo(dataBean.getUpsizeoption_Intl(), context), context.getResources().getString(R.string.trade_gu));

        contentLayout.addView(view);
    }


    /**
     * 添加行业板块信息
     *
     * @param dataBean 股票数据集合
     */
    public final void addIndustryView(final ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean dataBean) {
        // Adds nothing for null data; otherwise it stores the industry code and name that onClick
        // uses to open the industry ranking.
        if (dataBean == null) {
            return;
        }
        //行业代码，名称
        this.industryCode = dataBean.getIndustrycode();
        this.industryName = dataBean.getIndustry();

        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_fragment_details_brief_hangyebankuai, null);
        NewstockFragmentDetailsBriefHangyebankuaiBinding hangyebankuaiBinding = DataBindingUtil.bind(view);
        hangyebankuaiBinding.setIsNight(MarketTabConfig.isNightSkin);

        //行业板块 去板块排行
        setTextOrDash(hangyebankuaiBinding.n, this.industryName, "");
        // Without an industry code the entry is greyed, disabled and marked with hasIndustryCode
        // false, so onClick also ignores it.
        if (dataBean.getIndustrycode() == null || "".equals(dataBean.getIndustrycode())) {
            hangyebankuaiBinding.m.setTextColor(getResources().getColor(R.color.jyb_base_color_666));
            hasIndustryCode = false;
            hangyebankuaiBinding.m.setEnabled(false);
        } else {
            hangyebankuaiBinding.m.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            hasIndustryCode = true;
            hangyebankuaiBinding.m.setEnabled(true);
        }
        hangyebankuaiBinding.m.setOnClickListener(this);
        // PreIPOMktCap is shown as a number of hundred_million units with the currency suffix; the
        // English text replaces it with the value times 100 and "M", so "12.5" becomes 1250 before
        // getIntegerThousands formats it.
        if (TextUtils.isEmpty(dataBean.PreIPOMktCap)) {
            hangyebankuaiBinding.s.setText("--");
        } else {
            if ("--".equals(dataBean.PreIPOMktCap)) {
                hangyebankuaiBinding.s.setText("--");
            } else {
                hangyebankuaiBinding.s.setText(dataBean.PreIPOMktCap + context.getResources().getString(R.string.hundred_million) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
                if (BaseConfig.isEn()) {
                    hangyebankuaiBinding.s.setText(JNumber.getIntegerThousands(JNumber.getFloat(dataBean.PreIPOMktCap) * 100) + "M" + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
                }

            }
        }
        hangyebankuaiBinding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.shangshiqianguzhitip));
            }
        });
        // The market value shows "--" with no units, units plus suffix with no ceiling, and
        // "units-ceiling" plus suffix through setTextOrDash when both are present.
        if (TextUtils.isEmpty(dataBean.getMarketcap_units()) || "--".equals(dataBean.getMarketcap_units())) {
            hangyebankuaiBinding.a.setText("--");
        } else if (TextUtils.isEmpty(dataBean.getMarketcap_ceiling()) || "--".equals(dataBean.getMarketcap_ceiling())) {
            setTextOrDash(hangyebankuaiBinding.a, ReportBase.FormatBigNumKeepTwo(dataBean.getMarketcap_units(), false, "", context), LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        } else {
            String units = ReportBase.FormatBigNumKeepTwo(dataBean.getMarketcap_units(), false, "", context);
            String ceiling = ReportBase.FormatBigNumKeepTwo(dataBean.getMarketcap_ceiling(), false, "", context);
            setTextOrDash(hangyebankuaiBinding.a, units + "-" + ceiling, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        }
        hangyebankuaiBinding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.faxinghouzongshizhitips));
            }
        });
        hangyebankuaiBinding.B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.faxinghouzongshizhitips));
            }
        });

        // Same three cases as above, but the text is set directly and the suffix is always
        // appended.
        if (TextUtils.isEmpty(dataBean.getH_marketcap_units()) || "--".equals(dataBean.getH_marketcap_units())) {
            hangyebankuaiBinding.b.setText("--");
        } else if (TextUtils.isEmpty(dataBean.getH_marketcap_ceiling()) || "--".equals(dataBean.getH_marketcap_ceiling())) {
            hangyebankuaiBinding.b.setText(ReportBase.FormatBigNumKeepTwo(dataBean.getH_marketcap_units(), false, "", context) + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        } else {
            String units = ReportBase.FormatBigNumKeepTwo(dataBean.getH_marketcap_units(), false, "", context);
            String ceiling = ReportBase.FormatBigNumKeepTwo(dataBean.getH_marketcap_ceiling(), false, "", context);
            hangyebankuaiBinding.b.setText(units + "-" + ceiling + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);

        }

        setTextOrDash(hangyebankuaiBinding.d, dataBean.getH_marketcapRatio(), "%");

        setTextOrDash(hangyebankuaiBinding.v, ReportBase.FormatBigNumKeepTwo(dataBean.getTradableSharesHKPrice(), false, "", context), LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN);
        hangyebankuaiBinding.f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.newstockAHtips));
            }
        });
        hangyebankuaiBinding.w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.newstockAHtips));
            }
        });
        setTextOrDash(hangyebankuaiBinding.t, ReportBase.FormatBigNumKeepTwo(dataBean.getTradableSharesHKPer(), false, "", context), "%");
        hangyebankuaiBinding.g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.newstockAHtips));
            }
        });
        hangyebankuaiBinding.u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog(context.getResources().getString(R.string.newstockAHtips));
            }
        });
        hangyebankuaiBinding.h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the data's PENote when present, otherwise the default newstock_perationote
                // text; the second listener below does the same.
                if (!TextUtils.isEmpty(dataBean.PENote)){
                    showQuestionDialog(dataBean.PENote);
                }else{
                    showQuestionDialog(context.getResources().getString(R.string.newstock_perationote));
                }
            }
        });
        hangyebankuaiBinding.A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(dataBean.PENote)){
                    showQuestionDialog(dataBean.PENote);
                }else{
                    showQuestionDialog(context.getResources().getString(R.string.newstock_perationote));
                }
            }
        });
        // A PE that parses below zero shows the kui_sun string instead of the number.
        if (JNumber.getFloat(dataBean.getPe()) < 0) {
            setTextOrDash(hangyebankuaiBinding.x, context.getResources().getString(R.string.kui_sun), "");
        } else {
            setTextOrDash(hangyebankuaiBinding.x, dataBean.getPe(), "");
        }

        // The value is followed by the data's own currency field as its suffix.
        setTextOrDash(hangyebankuaiBinding.p, ReportBase.FormatBigNumKeepTwo(dataBean.getNCFEY(), false, "", context), dataBean.getCurrency());
        contentLayout.addView(view);
    }

    /**
     * 添加发行水位信息
     *
     * @param dataBean 水位数据
     */
    public final void addWaterLevelView(String ipoName, ResponseNewStockDetailsBrief.DataBean.WaterlevelinfoBean dataBean) {
        // Adds nothing for null data; the title is the IPO name followed by the water-level label,
        // or the label alone when getHttpData passed "".
        if (dataBean == null) {
            return;
        }

        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_details_brief_issue_water_level, null);
        NewstockDetailsBriefIssueWaterLevelBinding waterLevelBinding = DataBindingUtil.bind(view);
        waterLevelBinding.c(BaseConfig.isEn());
        waterLevelBinding.setIsNight(MarketTabConfig.isNightSkin);
        waterLevelBinding.f.setText(ipoName
                + BaseApplication.context_language.getString(R.string.fa_xing_water_level));
        // Both scales are printed after JNumber.removeDecimals with "%", and the same two values
        // drive the progress drawing.
        waterLevelBinding.d.setText(JNumber.removeDecimals(String.valueOf(dataBean.getIpopriceScale())) + "%");
        waterLevelBinding.e.setText(JNumber.removeDecimals((String.valueOf(dataBean.getWaterLevelrScale()))) + "%");
        waterLevelBinding.a.setDrawProgressText(dataBean.getIpopriceScale(), dataBean.getWaterLevelrScale());

        contentLayout.addView(view);
    }

    @Override
    public void lazyLoad() {
        // Fetches only once the view exists, the page is visible and no load has finished yet;
        // fromQuotes skips all three checks, so each lazyLoad call fetches again in that mode.
        if ((viewCreated && visibleToUser && !dataLoaded) || fromQuotes) {
            getHttpData();
        }
    }

    /**
     * 添加境内备案
     */
    public final void addDomesticFilingView() {
        // The view holder is rebuilt for each newly inflated view. The filing request is sent every
        // time this section is added.
        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_fragment_details_domestic_filing, null);

        // Only getHttpData in the quotes entry calls this, after the institution section.
        domesticFilingViewHolder = new NewsStockBriefDomesticFilingViewHolder(context, view);
        contentLayout.addView(view);

        // Sent after the view is added, so the callback always finds a holder to fill.
        requestFilingMaterials();
    }

    @Override
    public void onClick(View view) {
        // Dispatches every click routed to this fragment by view id; the launch branches prefer
        // the detail activity's static current code and name.
        int id = view.getId();
        if (id == R.id.newstock_group_item_more) {
            String stockCode = this.stockCode;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                stockCode = NewStockDetailsActivity.currentStockCode;
            }
            String stockName = this.stockName;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                stockName = NewStockDetailsActivity.currentStockName;
            }
            // The last flag is true outside the quotes entry.
            NewStockIssueAllActivity.launch(context, stockName, stockCode, marketNo, !fromQuotes);
        } else if (id == R.id.newstock_brief_issuedata_go_industry_but) {
            // Builds a block-sort request of type 1 for the stored industry code and market, and
            // opens the stock-rank screen titled with the industry name.
            if (hasIndustryCode) {
                RequestBlockSortInfo bsi = new RequestBlockSortInfo();
                bsi.m_blockType = 1;
                bsi.m_code = this.industryCode;
                bsi.m_market = marketNo;
                BaseRouteService.StockRankActivityIntentMe(context, industryName, bsi, issueAllTag, true);
            }
        } else if (id == R.id.newstock_brief_issuedata_zgExplain) {
            String stockName = this.stockName;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                stockName = NewStockDetailsActivity.currentStockName;
            }
            // The link opens in the PDF download screen only when it begins with "http" or "HTTP";
            // other values do nothing.
            if (!TextUtils.isEmpty(link) && (link.startsWith("http") || link.startsWith("HTTP"))) {
                BaseRouteConfig.startPDFDownActivity(stockName, getString(R.string.zhao_gu_shuo_ming_shu), link);
            }
        } else if (id == R.id.newstock_investor_group_item_more) {
            String stockCode = this.stockCode;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                stockCode = NewStockDetailsActivity.currentStockCode;
            }
            String stockName = this.stockName;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                stockName = NewStockDetailsActivity.currentStockName;
            }
            // Opening the full investor list also hides the first-run tip.
            NewStockInvestorListActivity.launchWithMarket(context, stockCode, stockName, stockCode, 1);
            if (tipsLayout != null) {
                tipsLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.newstock_admin_group_item_more) {
            String stockCode = this.stockCode;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                stockCode = NewStockDetailsActivity.currentStockCode;
            }
            String stockName = this.stockName;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                stockName = NewStockDetailsActivity.currentStockName;
            }

            NewStockfIntroduceListActivity.launch(context, stockCode, stockName, stockCode, 0);
            if (tipsLayout != null) {
                tipsLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.ib_expand_runner || id == R.id.ll_bookrunner || id == R.id.rl_bookrunner_click) {
            // Each of the three list toggles flips its flag, swaps the arrow icon, then shows all
            // rows or collapses back to the first three.
            if (!runnerExpanded) {
                runnerExpanded = true;
                runnerExpandButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                runnerExpanded = false;
                runnerExpandButton.setImageResource(R.drawable.ic_expand_down);
            }
            toggleBookrunnerViews(runnerExpanded);
        } else if (id == R.id.ib_expand_manager || id == R.id.ll_manager || id == R.id.rl_manager_click) {
            if (!managerExpanded) {
                managerExpanded = true;
                managerExpandButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                managerExpanded = false;
                managerExpandButton.setImageResource(R.drawable.ic_expand_down);
            }
            toggleManagerViews(managerExpanded);
        } else if (id == R.id.ib_expand_wenjiaren || id == R.id.ll_wenjiaren) {
            if (!sponsorExpanded) {
                sponsorExpanded = true;
                sponsorExpandButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                sponsorExpanded = false;
                sponsorExpandButton.setImageResource(R.drawable.ic_expand_down);
            }
            toggleSponsorViews(sponsorExpanded);
        } else if (id == R.id.tv_faxingpaihang) {
            String stockName = this.stockName;
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockName)) {
                stockName = NewStockDetailsActivity.currentStockName;
            }

            // Cuts the name at its last "(", so "Name(X)" becomes "Name".
            if (stockName.contains("(")) {
                stockName = stockName.substring(0, stockName.lastIndexOf("("));
            }
            // Reads the rank from the stored response, so briefResponse and its issuance info must
            // be non-null when this id is clicked.
            NewStockListedRankingMarketActivity.openPage(context, "mkt_hk", stockName, briefResponse.getData().getIssuanceinfo().IssueRatioRank);
        }
    }

    /**
     * 请求 境内备案材料
     */
    public final void requestFilingMaterials() {
        // Requests filing materials by the argument stock name; null data hides the filing
        // section, and a failure leaves the holder as it was built.
        NewStockApi.getInstance().getDomesticFilingMaterials(AccountUtils.getRequestSmart(context), stockName,
                new BaseCallBack<ResponseNewStockDetailsFilingMaterilas>() {
                    @Override
                    public void onSuccess(ResponseNewStockDetailsFilingMaterilas response) {
                        // The holder is read when the response arrives, so a response for an
                        // earlier section fills the newest holder.
                        if (domesticFilingViewHolder != null) {
                            if (response.data != null) {
                                domesticFilingViewHolder.setFilingMaterialsData(response.data);
                            } else {
                                domesticFilingViewHolder.setFilingMaterialsGone();
                            }

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, String status) {
                    }
                });
    }

    /**
     * Renders the brief into a bitmap for sharing and returns null when no brief with data has
     * loaded yet.
     */
    public Bitmap buildShareBitmap() {
        Bitmap bitmap = null;
        if (briefResponse != null) {
            // The share layout is inflated off screen and is never attached; the measure and
            // layout calls at the end give it a size before it is drawn.
            final View view = View.inflate(this.context, R.layout.newstock_brief_share_view, null);

            NewstockBriefShareViewBinding viewBinding = DataBindingUtil.bind(view);

            // Clears the bottom container before adding the share footer view to it.
            viewBinding.k.removeAllViews();
            viewBinding.k.addView(BaseRouteService.getShareBottomView(context, false, true));

            // Reads the device width in pixels, which becomes the exact width of the rendered
            // image.
            WindowManager wm = this.getActivity().getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean dataBean = briefResponse.getData().getIssuanceinfo();

            viewBinding.q.setText("(" + StockUtil.getStockCode(dataBean.getCode()) + ")");

            viewBinding.r.setText(dataBean.getName());
            String items = JDate.getBackslashedDate(dataBean.getListeddate());

            viewBinding.n.setText(items);
            //ipoPricing
            String ipopricing = dataBean.getIpopricing();
            // Pricing that is null, empty or "--" shows "--"; otherwise it is formatted with
            // keepThreeDecimalAll and the currency string.
            if (ipopricing == null || "".equals(ipopricing) || "--".equals(ipopricing)) {
                viewBinding.s.setText("--");

            } else {
                viewBinding.s.setText(JNumber.keepThreeDecimalAll(ipopricing) + context.getResources().getString(R.string.trade_gangyuan));
            }
            viewBinding.m.setText(JNumber.keepTwoDecimal(dataBean.getMinimumcapital()) + context.getResources().getString(R.string.trade_gangyuan));
            // The share image shows the total shareholding percentage from the response followed
            // by "%".
            viewBinding.l.setText(briefResponse.getData().TotalShareholdingPercentage + "%");
            if (briefResponse.getData().getInstitutioninfo() != null) {
                viewBinding.t.setText(briefResponse.getData().getInstitutioninfo().getPrincipalactivities());
            }


            // Three layouts: subscription open when the host activity's showSubscribe is set,
            // awaiting listing when the static daiShangshi flag is set, otherwise listed.
            if (getActivity() instanceof NewStockDetailsActivity && ((NewStockDetailsActivity) getActivity()).showSubscribe) {
                viewBinding.p.setText(context.getResources().getString(R.string.zhaoguzhong));
                viewBinding.j.setText(context.getResources().getString(R.string.zhao_gu_ri_qi));
                viewBinding.u.setText(context.getResources().getString(R.string.zhao_gu_jia));
                viewBinding.n.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                viewBinding.s.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                viewBinding.m.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));

                // The price is replaced by "floor-ceiling" from the price range, so getIpoprice
                // must be non-null in this branch.
                viewBinding.s.setText(JNumber.keepThreeDecimalAll(dataBean.getIpoprice().getFloor()) + "-" + JNumber.keepThreeDecimalAll(dataBean.getIpoprice().getCeiling()) + context.getResources().getString(R.string.trade_gangyuan));

                //招股日期
                String start = JDate.getBackslashedDate(dataBean.getIpodate().getStart());
                String end = JDate.getBackslashedDate(dataBean.getIpodate().getEnd());
                // Dates are joined as "start-end" with "/" in place of "-", or with " / " when
                // either conversion returns null.
                if (start != null && end != null) {
                    start = start.replaceAll("-", "/");
                    end = end.replaceAll("-", "/");
                    viewBinding.n.setText(start + "-" + end);
                } else {
                    viewBinding.n.setText(JDate.getBackslashedDate(dataBean.getIpodate().getStart()) + " / " + JDate.getBackslashedDate(dataBean.getIpodate().getEnd()));
                }

                // The price-position label is hidden while the offer is still open or awaiting
                // listing.
                viewBinding.g.setVisibility(View.GONE);


            } else if (NewStockDetailsActivity.daiShangshi) {
                viewBinding.p.setText(context.getResources().getString(R.string.dai_shang_shi));
                viewBinding.j.setText(context.getResources().getString(R.string.news_list_day));
                viewBinding.u.setText(context.getResources().getString(R.string.zhao_gu_jia));
                viewBinding.n.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                viewBinding.s.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
                viewBinding.m.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));

                viewBinding.s.setText(JNumber.keepThreeDecimalAll(dataBean.getIpoprice().getFloor()) + "-" + JNumber.keepThreeDecimalAll(dataBean.getIpoprice().getCeiling()) + context.getResources().getString(R.string.trade_gangyuan));
                viewBinding.g.setVisibility(View.GONE);

            } else {
                // For a listed stock the final price is placed against its range: equal bounds
                // hide the label, a price at or below the floor gets xiaxian, at or above the
                // ceiling gets shangxian, otherwise zhongjian. With a range of 3.0 to 3.5 and a
                // price of 3.5 the label is shangxian.
                viewBinding.p.setText(context.getResources().getString(R.string.alreadt_listed));
                viewBinding.j.setText(context.getResources().getString(R.string.news_list_day));
                viewBinding.u.setText(context.getResources().getString(R.string.zhao_gu_ding_jia));
                viewBinding.g.setVisibility(View.VISIBLE);

                float n_ipoprice = JNumber.getFloat(ipopricing);
                float ceiling = JNumber.getFloat(dataBean.getIpoprice().getCeiling());
                float floor = JNumber.getFloat(dataBean.getIpoprice().getFloor());
                if (ceiling == floor) {
                    viewBinding.g.setVisibility(View.GONE);
                } else if (n_ipoprice <= floor) {
                    viewBinding.o.setText(context.getResources().getString(R.string.xiaxian));
                } else if (n_ipoprice >= ceiling) {
                    viewBinding.o.setText(context.getResources().getString(R.string.shangxian));
                } else {
                    viewBinding.o.setText(context.getResources().getString(R.string.zhongjian));
                }
            }

            // Sponsors go into the share layout as grey texts; the separator count it returns is
            // not read here.
            addSponsorViews(briefResponse.getData().getIssuanceinfo(), viewBinding.a);

            final int deviceWidth = outMetrics.widthPixels;
            // Exact width with unspecified height lets the view grow as tall as its content, and
            // layout must follow measure before the view can be drawn.
            view.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            // JImageUtil.getCanvasShotView draws the laid-out view into the returned bitmap.
            bitmap = JImageUtil.getCanvasShotView(view);
        }

        return bitmap;
    }

    public void getHttpData() {
        // Resets the request counter and sets the three scales to -1 before each fetch, so the
        // price listeners start from the unset state on every reload.
        requestCount = 0;
        ipoScale = -1;
        ipoPriceScale = -1;
        waterLevelScale = -1;
        showLoadingDialog(this.context);
        String stockCode = this.stockCode;
        // Prefers the detail activity's current code so the brief follows the stock that activity
        // shows.
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
            stockCode = NewStockDetailsActivity.currentStockCode;
        }
        NewStockApi.getInstance().getNewStockDetailsBrief(AccountUtils.getRequestSmart(context), stockCode,
                new BaseCallBack<ResponseNewStockDetailsBrief>() {
                    @Override
                    public void onSuccess(ResponseNewStockDetailsBrief dataItemBean) {
                        try {
                            // Ends the pull-to-refresh animation first, whether or not data came
                            // back.
                            refreshScrollView.onRefreshComplete();
                            ResponseNewStockDetailsBrief.DataBean dataBean = dataItemBean.getData();
                            if (dataBean != null) {
                                // Stored before the sections are built, because buildShareBitmap
                                // and onClick read it later.
                                briefResponse = dataItemBean;
                                closeEmptyView(emptyView);
                                // Clears every section of the previous load, since each builder
                                // only appends.
                                contentLayout.removeAllViews();
                                contentLayout.setVisibility(View.VISIBLE);
                                // The builders run in this fixed order, which is the order of
                                // sections on the page; showIssuanceData must run before
                                // showInstitutionInfo because the filing link uses the full name
                                // it stores.
                                showIssuanceData(dataItemBean.getData().getIssuanceinfo());
                                addLvxieView(dataItemBean.getData().getIssuanceinfo());
                                addInvestorView(dataItemBean.getData());
                                addIndustryView(dataItemBean.getData().getIssuanceinfo());
                                addWaterLevelView(dataItemBean.getData().getIssuanceinfo() != null ? dataItemBean.getData().getIssuanceinfo().getName() : "", dataItemBean.getData().getWaterlevelinfo());
                                showInstitutionInfo(dataItemBean.getData().getInstitutioninfo());
                                // The filing section exists only in the quotes entry.
                                if (fromQuotes) {
                                    addDomesticFilingView();
                                }
                                showAdmin(dataItemBean.getData());

                            } else {
                                // A response without data shows the no-data empty view and a
                                // toast.
                                showEmptyView(NODATA, contentLayout, "", emptyView, MarketTabConfig.isNightSkin ? R.drawable.base_empty_nodata_dark : R.drawable.base_empty_nodata_light);
                                JToast.toast(context, R.string.base_no_the_stock_data);
                            }
                            // Set even when the data was empty, so lazyLoad will not fetch again.
                            dataLoaded = true;
                            closeLoadingDialog();
                        } catch (Exception e) {
                            // If a builder throws, the dialog is still closed and dataLoaded keeps
                            // its previous value.
                            closeLoadingDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, String status) {
                        // A failed request ends the refresh, shows the no-signal empty view and
                        // clears dataLoaded so the next visible lazyLoad retries.
                        refreshScrollView.onRefreshComplete();
                        showEmptyView(FAILURE, contentLayout, "", emptyView, MarketTabConfig.isNightSkin ? R.drawable.base_error_no_signal_dark : R.drawable.base_error_no_signal_light);
                        dataLoaded = false;
                        closeLoadingDialog();
                    }
                });


    }


    /**
     * 收到详情刷新事件且非静默时重新请求数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(StockDetailRefreshEvent event) {
        // Silent refresh events are ignored; any other event reruns the full brief request.
        if (event != null && !event.isSilent()) {
            getHttpData();
        }
    }

    /**
     * The trade-ring switch state; updateSwitch sets it and messageHandler reads it.
     */
    public boolean tradeRingEnabled = false;

    /**
     * 接收开关推送
     * 通过开关数据控制交易环相关ui的显隐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch switchResponse) {
        // Scans every switch entry; only the entry with code "008", and only while TradeSupport
        // reports the trade ring as needed, sets the flag: flag 0 disables and any other value
        // enables. If several entries match, the last one wins.
        if (switchResponse != null && switchResponse.data != null) {
            for (int i = 0; i < switchResponse.data.size(); i++) {
                String code = "008";
                if (TradeSupport.isTradeRingNeeded(context) && switchResponse.data.get(i).code.equals(code)) {
                    LogUtil.i("updateTradeRingItem", tradeRingEnabled + "1");
                    if (switchResponse.data.get(i).flag == 0) {
                        tradeRingEnabled = false;
                    } else {
                        tradeRingEnabled = true;
                    }
                }
            }
            // The message is sent even when no entry matched, so the handler applies the current
            // flag again.
            messageHandler.sendEmptyMessage(loadDataMessage);

        }
    }

    /**
     * -1 marks a scale that has not been set; getHttpData resets all three and the price listeners
     * set them through the static accessors.
     */
    public float ipoScale = -1;
    public float ipoPriceScale = -1;
    public float waterLevelScale = -1;
    /**
     * Reset to 0 by getHttpData; the page's listeners read and update it through getRequestCount
     * and setRequestCount.
     */
    public int requestCount = 0;
    public int pageCount = 0;
    public NewStockTradeRingHolder tradeRingPresenter;
    /**
     * The handler is created with the thread that builds the fragment, so messages are handled on
     * that thread's looper after the sending code returns.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The ring is visible only when it is needed, enabled, and its tip has not been closed
            // for this stock code; every other case hides it, and a null holder is skipped.
            if (msg.what == loadDataMessage && TradeSupport.isTradeRingNeeded(context)) {
                if (tradeRingEnabled) {
                    if (!NewStockTradeRingHolder.isTipClosed(stockCode)) {
                        if (tradeRingPresenter != null)
                            tradeRingPresenter.setTradeRingVisible(true);
                    } else {
                        if (tradeRingPresenter != null)
                            tradeRingPresenter.setTradeRingVisible(false);
                    }
                } else {
                    if (tradeRingPresenter != null)
                        tradeRingPresenter.setTradeRingVisible(false);
                }
            }
        }
    };

    private void showInstitutionInfo(final ResponseNewStockDetailsBrief.DataBean.InstitutioninfoBean institutioninfo) {
        // This section is added even when the institution info is null, with every field shown as
        // "--".
        final View view = LayoutInflater.from(context).inflate(R.layout.newstock_details_brief_institution, null);
        NewstockDetailsBriefInstitutionBinding institutionBinding = DataBindingUtil.bind(view);
        institutionBinding.setIsNight(MarketTabConfig.isNightSkin);
        ImageButton more = (ImageButton) view.findViewById(R.id.newstock_company_group_item_more);
        // The more button is hidden here, although it is still given a click listener below.
        more.setVisibility(View.GONE);

        TextView tv_addres = (TextView) view.findViewById(R.id.newstock_brief_institution_addres);
        TextView tv_register = (TextView) view.findViewById(R.id.newstock_brief_institution_transfer);
        TextView tv_registerPhone = (TextView) view.findViewById(R.id.newstock_brief_institution_transferPhone);
        TextView tv_directorsPhone = (TextView) view.findViewById(R.id.newstock_brief_institution_directorsPhone);
        TextView tv_secretaryPhone = (TextView) view.findViewById(R.id.newstock_brief_institution_secretaryPhone);
        TextView tv_Telephone = (TextView) view.findViewById(R.id.newstock_brief_institution_Telephone);
        TextView tv_shareHolder = (TextView) view.findViewById(R.id.newstock_brief_institution_shareholder);
        TextView tv_Business = (TextView) view.findViewById(R.id.newstock_brief_institution_business);
        TextView tv_website = (TextView) view.findViewById(R.id.tv_gongsiwangzhi);
        RelativeLayout rl_baxx = (RelativeLayout) view.findViewById(R.id.rl_baxx);
        TextView tv_filing_status = (TextView) view.findViewById(R.id.tv_beianxinxi);
        TextView tv_filing_more = (TextView) view.findViewById(R.id.tv_beianxinxi_more);
        // filingStatus is a field that getHttpData does not reset, so when the info is null the
        // value from the previous load is used.
        if (institutioninfo != null) {
            filingStatus = institutioninfo.filingStatus;

        }
        if (TextUtils.isEmpty(filingStatus)) {
            rl_baxx.setVisibility(View.GONE);
        } else {
            rl_baxx.setVisibility(View.VISIBLE);
            // Statuses "1" to "4" map to their labels; any other non-empty status shows "--".
            switch (filingStatus) {
                case "1":
                    tv_filing_status.setText(context.getResources().getString(R.string.yi_wan_cheng));
                    break;
                case "2":
                    tv_filing_status.setText(context.getResources().getString(R.string.bu_chong_cai_liao));
                    break;
                case "3":
                    tv_filing_status.setText(context.getResources().getString(R.string.yi_jie_shou));
                    break;
                case "4":
                    tv_filing_status.setText(context.getResources().getString(R.string.zhong_zhi_bei_an));
                    break;
                default:
                    tv_filing_status.setText("--");

            }
            tv_filing_more.setText(context.getResources().getString(R.string.show_more) + "  >");


        }
        // Opens the domesticFiling Flutter route with the full name stored by showIssuanceData.
        tv_filing_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRouteService.gotoFlutterActivityIntentMe(context, "domesticFiling", fullName);
            }
        });

        more.setOnClickListener(this);
        tv_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The website opens only when one is present, so tapping the "--" placeholder does
                // nothing.
                if (institutioninfo != null && !TextUtils.isEmpty(institutioninfo.website)) {

                    AppHelper.startWeb(context, institutioninfo.website);

                }
            }
        });

        if (institutioninfo != null) {
            tv_addres.setText(TextUtils.isEmpty(institutioninfo.getPrincipaloffice()) ? "--" : institutioninfo.getPrincipaloffice());
            tv_register.setText(TextUtils.isEmpty(institutioninfo.getRegistrars()) ? "--" : institutioninfo.getRegistrars());
            tv_registerPhone.setText(TextUtils.isEmpty(institutioninfo.getRegistrarstel()) ? "--" : institutioninfo.getRegistrarstel());
            tv_directorsPhone.setText(TextUtils.isEmpty(institutioninfo.getChairman()) ? "--" : institutioninfo.getChairman());
            tv_secretaryPhone.setText(TextUtils.isEmpty(institutioninfo.getSecretary()) ? "--" : institutioninfo.getSecretary());
            tv_Telephone.setText(TextUtils.isEmpty(institutioninfo.getTelephone()) ? "--" : institutioninfo.getTelephone());
            tv_shareHolder.setText(TextUtils.isEmpty(institutioninfo.getSubstantialshareholders()) ? "--" : institutioninfo.getSubstantialshareholders());
            tv_Business.setText(TextUtils.isEmpty(institutioninfo.getPrincipalactivities()) ? "--" : institutioninfo.getPrincipalactivities());
            tv_website.setText(TextUtils.isEmpty(institutioninfo.website) ? "--" : institutioninfo.website);
        } else {
            tv_addres.setText("--");
            tv_register.setText("--");
            tv_registerPhone.setText("--");
            tv_directorsPhone.setText("--");
            tv_secretaryPhone.setText("--");
            tv_Telephone.setText("--");
            tv_shareHolder.setText("--");
            tv_Business.setText("--");
        }
        contentLayout.addView(view);
    }

    // 收起时只保留前3项
    private void toggleBookrunnerViews(boolean expand) {
        // Expanding shows every row; collapsing hides only rows from index 3 on and leaves the
        // first three as they are. With five rows, collapsing hides rows 3 and 4.
        for (int i = 0; i < bookrunnerViews.size(); i++) {
            if (expand) {
                ((View) bookrunnerViews.get(i)).setVisibility(View.VISIBLE);
            } else if (i > 2) {
                ((View) bookrunnerViews.get(i)).setVisibility(View.GONE);
            }
        }
    }

    private void toggleManagerViews(boolean expand) {
        // Same rule as the bookrunner toggle, applied to the manager rows.
        for (int i = 0; i < managerViews.size(); i++) {
            if (expand) {
                ((View) managerViews.get(i)).setVisibility(View.VISIBLE);
            } else if (i > 2) {
                ((View) managerViews.get(i)).setVisibility(View.GONE);
            }
        }
    }

    private void toggleSponsorViews(boolean expand) {
        // Same rule again, applied to the rows built from sponsorNames.
        for (int i = 0; i < sponsorViews.size(); i++) {
            if (expand) {
                ((View) sponsorViews.get(i)).setVisibility(View.VISIBLE);
            } else if (i > 2) {
                ((View) sponsorViews.get(i)).setVisibility(View.GONE);
            }
        }
    }

    private void parseManagerNames(String list) {
        // Uses the same separator rules as parseSponsorNames but adds no "--" fallback, so empty
        // input leaves the set unchanged.
        if (!TextUtils.isEmpty(list)) {
            String names[] = null;
            if (BaseConfig.isEn()) {
                if (list.contains(";")) {
                    names = list.split(";");
                } else if (list.contains("；")) {
                    names = list.split("；");
                } else {
                    names = new String[]{list};
                }
            } else {
                if (list.contains(",")) {
                    names = list.split(",");
                } else if (list.contains("，")) {
                    names = list.split("，");
                } else {
                    names = new String[]{list};
                }
            }

            for (String str : names) {
                managerNames.add(str.trim());
            }

        }

    }

    private void parseBookrunnerNames(String list) {
        // Called three times in a row by fillBookrunnerAndManagers, adding to the same set, so
        // names from the three fields merge and repeats are dropped.
        if (!TextUtils.isEmpty(list)) {
            String names[] = null;
            if (BaseConfig.isEn()) {
                if (list.contains(";")) {
                    names = list.split(";");
                } else if (list.contains("；")) {
                    names = list.split("；");
                } else {
                    names = new String[]{list};
                }
            } else {
                if (list.contains(",")) {
                    names = list.split(",");
                } else if (list.contains("，")) {
                    names = list.split("，");
                } else {
                    names = new String[]{list};
                }
            }

            for (String str : names) {
                bookrunnerNames.add(str.trim());
            }

        }

    }

    public List captureScrollScreenshots() {
        // Captures the scroll content one screen at a time and returns the bitmaps top to bottom,
        // then restores the original scroll position.
        ScrollView scrollView = refreshScrollView.getRefreshableView();
        // The current position is saved so the page returns to it after capture.
        int currentY = scrollView.getScrollY();
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.scrollTo(0, 0);
        List bitmaps = new ArrayList<Bitmap>();
        // A positive direction asks whether the view can still scroll down; if the content fits on
        // one screen the loop never runs and the list stays empty.
        while (scrollView.canScrollVertically(2)) {
            // The first screen is captured only inside the loop, before the first scroll.
            if (bitmaps.isEmpty()) {
                bitmaps.add(JImageUtil.getViewBitmap(scrollView));
            }
            int beforeCaptureY = scrollView.getScrollY();
            // Scrolls by one viewport height and waits 100 ms before reading the new position.
            scrollView.scrollBy(0, scrollView.getHeight());
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A full-page move means the whole viewport is new content, so it is captured whole.
            if (scrollView.getScrollY() - beforeCaptureY >= scrollView.getHeight()) {
                // 滚动了整整一页，直接截取整屏
                bitmaps.add(JImageUtil.getViewBitmap(scrollView));
                continue;
            }
            // 不足一页时只截取新露出的底部部分
            int actual = Math.abs(scrollView.getScrollY() - beforeCaptureY);
            // For the last partial page only the newly exposed strip is kept: with a 1000px view
            // that moved 300px, remain is 700 and rows 700 to 1000 of the capture are copied into
            // a 300px bitmap.
            int remain = Math.abs(scrollView.getHeight() - actual);

            Bitmap tmpBitmap = Bitmap.createBitmap(scrollView.getWidth(), actual, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tmpBitmap);
            Bitmap remainingBitmap = JImageUtil.getViewBitmap(scrollView);
            canvas.drawBitmap(remainingBitmap, new Rect(scrollView.getLeft(), remain, scrollView.getLeft() + scrollView.getWidth(), scrollView.getHeight()),
                    new Rect(scrollView.getLeft(), 0, scrollView.getLeft() + scrollView.getWidth(), actual),
                    null);
            bitmaps.add(tmpBitmap);
        }
        // Restores the saved position after the last capture.
        scrollView.scrollTo(0, currentY);
        return bitmaps;
    }

    // Reached by the page's listeners (IssuedataToggleClickListener, LvxieToggleClickListener and
    // their layout listeners, IpoPriceResponseListener, ExchangeRateResponseListener): the panel
    // heights they scroll by, the pull-to-refresh view, and the A+H price scales.
    static int getRequestCount(NewstockBriefFragment fragment) {
        // Static accessors for the page's listener classes, which receive the fragment and use
        // these to read or write its counters, scales and refresh view.
        return fragment.requestCount;
    }

    static void setRequestCount(NewstockBriefFragment fragment, int count) {
        fragment.requestCount = count;
    }

    static int getPageCount(NewstockBriefFragment fragment) {
        return fragment.pageCount;
    }

    static PullToRefreshScrollView getRefreshScrollView(NewstockBriefFragment fragment) {
        return fragment.refreshScrollView;
    }

    static float getPriceScale(NewstockBriefFragment fragment) {
        return fragment.ipoPriceScale;
    }

    static void setPriceScale(NewstockBriefFragment fragment, float scale) {
        fragment.ipoPriceScale = scale;
    }

    static float getIpoScale(NewstockBriefFragment fragment) {
        return fragment.ipoScale;
    }

    static void setIpoScale(NewstockBriefFragment fragment, float scale) {
        fragment.ipoScale = scale;
    }

    static float getWaterLevelScale(NewstockBriefFragment fragment) {
        return fragment.waterLevelScale;
    }

    static void setWaterLevelScale(NewstockBriefFragment fragment, float scale) {
        fragment.waterLevelScale = scale;
    }

    /**
     * Lets the price listener build the premium text through buildPremiumText.
     */
    static String formatIssuePrice(NewstockBriefFragment fragment, float basePrice, float issuePrice, float rate,
            String pricing, ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean.IpopriceBean priceRange, String unit) {
        return fragment.buildPremiumText(basePrice, issuePrice, rate, pricing, priceRange, unit);
    }
}
