/*
 * Builds the brief tab of a new-stock detail screen for a SPAC listing. It fetches one brief
 * response and stacks up to five inflated sections into a single LinearLayout, in this order:
 * issue data, promoters, clauses, institution and managers. A load starts from lazyLoad once the
 * view exists, the fragment is visible and nothing has loaded yet, and again on pull-down refresh
 * or on a refresh event from EventBus. Sponsor, bookrunner and underwriter names are split into
 * ordered sets and shown three at a time until expanded, with the expanded flags kept in fields. A
 * manager group fetches its resume on click, and the download button's label is saved per stock
 * name in SharedPreferences when the fragment is destroyed.
 */
package com.ixnelia.module_newstock.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.MyExpandableListView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.BindingUtils;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsSPACBrief;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshScrollView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.ixnelia.module_newstock.activity.NewStockPromoterListActivity;
import com.ixnelia.module_newstock.activity.NewStockfIntroduceListActivity;
import com.ixnelia.module_newstock.activity.NewsStockSpacIssueDetailActivity;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminPromoterChilderItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminPromoterItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefInstitutionBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefPromoterIntroduceBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefSpacClauseBinding;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefSpacIssuedataBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExpandableAdminAdapter;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockViewUtils;
import unnamed.StockDetailRefreshEvent;

/**
 * Acts as its own click listener for the download button and the "more" buttons of the promoter,
 * institution and manager sections; onClick dispatches on the view id.
 */
public class NewstockBriefSPACFragment extends BaseNewStockFragment implements View.OnClickListener {

    public View rootView;
    /**
     * stockCode is used to format prices and share counts; pdfLink starts empty, is replaced by
     * the issue info's link in addIssueDataSection, and is what the download click passes to the
     * PDF screen.
     */
    public String stockCode, pdfLink = "";
    public String marketNo = "";
    /**
     * setViews assigns the same two arrow drawables for either skin, while the open and close
     * analyse icons depend on the night flag.
     */
    public int pullUpIcon;
    public int pullDownIcon;
    public int openAnalyseIcon;
    public int closeAnalyseIcon;

    /**
     * Set only after setViews has read the arguments, so lazyLoad cannot start a request before
     * stockCode is known.
     */
    public boolean viewCreated;
    /**
     * Every section is appended here, and getHttpData empties it before each rebuild so a refresh
     * does not stack duplicate sections.
     */
    public LinearLayout container;
    public ResponseNewStockDetailsSPACBrief spacBrief;
    /**
     * True after any successful response, including one whose data is null, and false after a
     * failure, so lazyLoad only retries after a failed or not-yet-started load.
     */
    public boolean dataLoaded;
    public SharedPreferences prefs;
    /**
     * Null until the issue data section is built; onDestroy checks it before saving its label.
     */
    public Button downloadButton;
    /**
     * Replaced by the response's manager list in addManagerSection; each entry carries a touch
     * flag and, once fetched, its resume list.
     */
    public List<ResponseNewStockDetailsSPACBrief.DataBean.ManagerinfoBean> managerInfo = new ArrayList<>();
    public MyExpandableListView managerList;
    public ExpandableAdminAdapter managerAdapter;
    public View emptyView;

    public ArrayList<View> unusedViewsA      = new ArrayList<>();
    public ArrayList<View> unusedViewsB      = new ArrayList<>();
    /**
     * Views built for each tag category, rebuilt by populateTagSection; setCollapsibleVisibility
     * hides entries past the third one.
     */
    public ArrayList<View> underwriterViews  = new ArrayList<>();
    public ArrayList<View> bookrunnerViews   = new ArrayList<>();
    public ArrayList<View> sponsorViews      = new ArrayList<>();
    public Set<String>     unusedSetA        = new LinkedHashSet<>();
    /**
     * A LinkedHashSet keeps the names in first-seen order and drops duplicates; these sets are
     * only ever added to in this class, so names from earlier loads stay in them.
     */
    public Set<String>     underwriterSet    = new LinkedHashSet<>();
    public Set<String>     bookrunnerSet     = new LinkedHashSet<>();
    public Set<String>     sponsorSet        = new LinkedHashSet<>();
    public Set<String>     unusedSetB        = new LinkedHashSet<>();

    /**
     * The three flags hold the current expanded state of each tag list; click handlers flip them
     * after calling toggleExpandState, and a pull-down refresh resets them.
     */
    public boolean isUnderwriterExpanded; // 承销商
    public boolean isBookrunnerExpanded; // 簿记人
    public boolean isSponsorExpanded; // 保荐人

    /**
     * Reset to false whenever the issue data section is rebuilt, so the first tap on the new
     * toggle takes the expand branch.
     */
    public boolean isIssueDataSectionExpanded = false;

    public boolean isPromoterSectionExpanded = false;
    /**
     * One two-element list per promoter; the analyse toggle swaps the visibility of the two views
     * in every entry.
     */
    public ArrayList<ArrayList<View>> promoterItemViews = new ArrayList<>();

    public boolean firstLoad = true;
    public PullToRefreshScrollView pullToRefreshScrollView;
    /**
     * Set by a pull-down refresh and consumed by addIssueDataSection, which collapses the tag
     * lists and clears it, so refreshes from EventBus or lazyLoad keep the expanded flags.
     */
    public boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.newstock_fragment_brief, container, false);
        emptyView= rootView.findViewById(R.id.empty_view);
        this.container = rootView.findViewById(R.id.newstock_brief_linear);
        RelativeLayout mRl = rootView.findViewById(R.id.rl_fragment_main);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mRl, MarketTabConfig.isNightSkin);

        // Holds the download-button labels keyed by "downLoadState" plus the current stock name;
        // onDestroy writes them and addIssueDataSection reads them back.
        prefs = getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE);
        pullToRefreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.scroll_view);
        // A pull-down marks isLoading before requesting so the rebuilt issue section starts with
        // collapsed tag lists; pulling up does nothing.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
                isLoading = true;
                getHttpData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
            }
        });
        // Order matters: setViews fills stockCode and the icons, viewCreated then allows lazyLoad
        // to request, and the request's sections use both.
        setViews();
        viewCreated = true;
        lazyLoad();
        setListeners();

        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_intro_popup",null);
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_Details", "clickWhich", "简况");
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the view is recreated while still registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so refresh events stop reaching the
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void setListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves whatever text the button shows at destruction time; any exception here is only
        // printed, so destruction continues.
        try{
            if (downloadButton!=null){
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("downLoadState" + NewStockDetailsActivity.currentStockName, "" + downloadButton.getText());
                edit.apply();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads stockCode and marketNo from the fragment arguments; an empty stockCode falls back to
     * the activity's static current code.
     */
    public void setViews() {
        Bundle arguments = getArguments();
        stockCode = arguments.getString("stockCode");
        if (TextUtils.isEmpty(stockCode)) {
            stockCode = NewStockDetailsActivity.currentStockCode;
        }
        marketNo = arguments.getString("marketNo");
        pullUpIcon = R.drawable.icon_brief_pull_up_night;
        pullDownIcon = R.drawable.icon_brief_pull_down_night;
        // The open and close analyse icons are chosen once here, so a skin change needs a new view
        // to take effect.
        openAnalyseIcon = MarketTabConfig.isNightSkin ? R.drawable.newstock_open_analyse_night :
                R.drawable.newstock_open_analyse;
        closeAnalyseIcon = MarketTabConfig.isNightSkin ? R.drawable.newstock_close_analyse_night :
                R.drawable.newstock_close_analyse;
    }


    /**
     * The request uses NewStockDetailsActivity.currentStockCode, not the stockCode field, while prices
     * are formatted with the field.
     */
    public void getHttpData() {
        // Every path through the callbacks below closes this dialog: success, an exception while
        // building, and failure.
        showLoadingDialog(context);
        NewStockApi.getInstance().getNewStockBriefSpac(AccountUtils.getRequestSmart(context), NewStockDetailsActivity.currentStockCode, new BaseCallBack<ResponseNewStockDetailsSPACBrief>() {
            @Override
            public void onSuccess(ResponseNewStockDetailsSPACBrief response) {
                try {
                    // Stopping the refresh indicator first ends the pull gesture even if building
                    // the sections throws.
                    pullToRefreshScrollView.onRefreshComplete();
                    ResponseNewStockDetailsSPACBrief.DataBean data = response.getData();
                    // A null data object shows the no-data empty view and a toast instead of
                    // sections, yet still counts as loaded below.
                    if (data != null) {
                        spacBrief = response;
                        closeEmptyView(emptyView);
                        // Old sections are removed before the new ones are added in the order of
                        // the calls below, which is the on-screen order.
                        container.removeAllViews();
                        container.setVisibility(View.VISIBLE);
                        // addIssueDataSection must run first among these because it consumes
                        // isLoading; the clause, promoter and manager sections return early when
                        // their data is missing, while the institution section is always added.
                        addIssueDataSection(response.getData().getIssuanceinfo());
                        addPromoterSection(response.getData());
                        addClauseSection(response.getData().getIssuanceinfo());
                        addInstitutionSection(response.getData().getInstitutioninfo());
                        addManagerSection(response.getData());
                    } else {
                        showEmptyView(NODATA, container, "", emptyView, MarketTabConfig.isNightSkin ?
                                R.drawable.base_empty_nodata_dark : R.drawable.base_empty_nodata_light);
                        JToast.toast(context, R.string.base_no_the_stock_data);
                    }
                    dataLoaded = true;
                    closeLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                }
            }

            @Override
            public void onFailure(int type, String getsc, String msg) {
                pullToRefreshScrollView.onRefreshComplete();
                // A failed request shows the no-signal empty view and clears dataLoaded so the
                // next lazyLoad retries.
                showEmptyView(FAILURE, container, "", emptyView, MarketTabConfig.isNightSkin ? R.drawable.base_error_no_signal_dark : R.drawable.base_error_no_signal_light);
                dataLoaded = false;
                closeLoadingDialog();
            }
        });
    }
    /**
     * 设置简况管理人列表
     *
     * @param data
     */
    public final void addManagerSection(ResponseNewStockDetailsSPACBrief.DataBean data) {
        // With no managers the section is not added, and managerInfo keeps whatever list it held
        // before.
        if (data.getManagerinfo() == null || data.getManagerinfo().size() == 0) {
            return;
        }
        managerInfo = data.getManagerinfo();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent; the view is attached to the container at the end of this
        // method.
        View viewInvestor = layoutInflater.inflate(R.layout.newstock_details_brief_admin_introduce, null);
        NewstockDetailsBriefAdminIntroduceBinding tradingbinding = DataBindingUtil.bind(viewInvestor);
        tradingbinding.setIsNight(MarketTabConfig.isNightSkin);
        ImageButton more = viewInvestor.findViewById(R.id.newstock_admin_group_item_more);
        more.setOnClickListener(this);
        managerList = (MyExpandableListView) viewInvestor.findViewById(R.id.newstock_admin_expandListView);
        managerAdapter = new ExpandableAdminAdapter(context, managerInfo);
        managerList.setAdapter(managerAdapter);
        // The list sits inside a scroll view, so its height is set to fit every visible row rather
        // than scrolling on its own.
        fixListHeight(managerList);
        // Expanding or collapsing a group changes how many rows are visible, so the height is
        // recomputed each time.
        managerList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                fixListHeight(managerList);
            }
        });
        managerList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                fixListHeight(managerList);
            }
        });
        managerList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, final long id) {
                // List.set returns the element that was at that index before, so setTouch acts on
                // the bean managerInfo held there just before managerinfoBean replaced it.
                final ResponseNewStockDetailsSPACBrief.DataBean.ManagerinfoBean managerinfoBean = data.getManagerinfo().get(groupPosition);
                // An untouched group is marked touched and asks for its resume; clicking a touched
                // group clears the mark, so the next click asks again.
                if (!managerInfo.get(groupPosition).isTouch()) {
                    managerInfo.set(groupPosition, managerinfoBean).setTouch(true);
                    loadManagerDetail(NewStockDetailsActivity.currentStockCode, managerInfo.get(groupPosition).getRankno(), groupPosition);
                } else {
                    managerInfo.set(groupPosition, managerinfoBean).setTouch(false);
                }
                // Returning false lets ExpandableListView carry out its own expand or collapse of
                // the group.
                return false;
            }
        });
        container.addView(viewInvestor);
    }

    /**
     * Returns without a request when a detail list is already stored for the group; a failed
     * request stores nothing, so a later click asks again.
     */
    private void loadManagerDetail(String shortCode, int rankNo, final int groupIndex) {
        // load manager detail 加载详情
        if (managerInfo.get(groupIndex).getResponseNewStockDetailsManager() != null &&
                !"".equals(managerInfo.get(groupIndex).getResponseNewStockDetailsManager())) {
            return;
        }
        NewStockApi.getInstance().getManagerResume(AccountUtils.getRequestSmart(context), shortCode,
                rankNo, new BaseCallBack<ResponseNewStockDetailsManager>() {
                    @Override
                    public void onSuccess(ResponseNewStockDetailsManager response) {
                        // The bean stores its resume as a list, so the single response is wrapped
                        // in a one-element list.
                        List<ResponseNewStockDetailsManager> list = new ArrayList<>();
                        list.add(response);
                        managerInfo.get(groupIndex).setResponseNewStockDetailsManager(list);
                        // The adapter gets the updated data and the height is refitted before the
                        // notify, so the list's outer height already covers the new child rows.
                        managerAdapter.updateData(context, managerInfo);
                        fixListHeight(managerList);
                        managerAdapter.notifyDataSetChanged();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFailure(int type, String getsc, String msg) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Sums the measured height of every row the adapter currently reports, then adds one divider
     * between each pair of rows; for example, three rows of 120 px with a 2 px divider give 360 +
     * 2 × 2 = 364 px.
     */
    public void fixListHeight(ExpandableListView investor_expandListView) {
        Adapter adapter = investor_expandListView.getAdapter();
        if (adapter == null)
            return;
        int height = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, investor_expandListView);
            // measure(0, 0) passes unspecified width and height specs, so each row reports the
            // size it wants with no constraint.
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = investor_expandListView.getLayoutParams();
        params.height = height + (investor_expandListView.getDividerHeight() * (adapter.getCount() - 1));
        investor_expandListView.setLayoutParams(params);
        // The computed height is applied through the layout params, which triggers a new layout
        // pass for the list.
        investor_expandListView.setVerticalScrollBarEnabled(true);
    }

    public final void addClauseSection(ResponseNewStockDetailsSPACBrief.DataBean.IssuanceinfoBean issuanceinfo) {
        // Without issue info the clause section is skipped entirely.
        if (issuanceinfo == null) return;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.newstock_details_brief_spac_clause, null);
        NewstockDetailsBriefSpacClauseBinding binding = DataBindingUtil.bind(view);
        binding.setIsNight(MarketTabConfig.isNightSkin);

        // The announce end date is converted from the "yyyy-MM-dd HH:mm:ss" pattern to
        // "yyyy/MM/dd" before display.
        String tradeStartDate = StringHelper.getValueNotNull(issuanceinfo.announceEndDate);
        tradeStartDate = JDate.getFormatDate(tradeStartDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        binding.tvAnnounceEndDate.setText(StringHelper.getBeanStringSpecification(tradeStartDate, ""));

        String endAcquisitionDate = StringHelper.getValueNotNull(issuanceinfo.acquisitionEndDate);
        endAcquisitionDate = JDate.getFormatDate(endAcquisitionDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        binding.tvAcquisitionEndDate.setText(StringHelper.getBeanStringSpecification(endAcquisitionDate));

        // Float.parseFloat throws on text that isn't numeric, which ends the whole build in
        // getHttpData's catch; a value that parses to zero shows "--".
        float v = Float.parseFloat(StringHelper.getValueNotNullReturnZero(issuanceinfo.warrantToShareLimit));
        String zhenggu = "--";
        if (v != 0) {
            zhenggu = ReportBase.formatPrice(stockCode, v);
        }
        binding.tvWarrantToShareLimit.setText(zhenggu);


        String price = StringHelper.getValueNotNullReturnZero(issuanceinfo.warrantExercisePrice);
        v = Float.parseFloat(price);
        String jiaGeInfo = ReportBase.formatPrice(stockCode, v);
        // Only the exact string "0" becomes "--"; a value such as "0.000" still goes through
        // formatPrice. The same rule applies to the next two prices.
        if (price.equals("0")) {
            jiaGeInfo = "--";
        }
        // The price gets the unit suffix from the trade_gangyuan string resource.
        binding.tvWarrantExercisePrice.setText(StringHelper.getBeanStringSpecification(jiaGeInfo,context.getString(R.string.trade_gangyuan)));

        String price2 = StringHelper.getValueNotNullReturnZero(issuanceinfo.fairMarketValue);
        v = Float.parseFloat(price2);
        String jiaGeInfo2 = ReportBase.formatPrice(stockCode, v);
        if (price2.equals("0")) {
            jiaGeInfo2 = "--";
        }
        binding.tvFairMarketValue.setText(StringHelper.getBeanStringSpecification(jiaGeInfo2,context.getString(R.string.trade_gangyuan)));

        String price3 = StringHelper.getValueNotNullReturnZero(issuanceinfo.earnoutRightExercisePrice);
        v = Float.parseFloat(price3);
        String jiaGeInfo3 = ReportBase.formatPrice(stockCode, v);
        if (price3.equals("0")) {
            jiaGeInfo3 = "--";
        }
        binding.tvEarnoutRightExercisePrice.setText(StringHelper.getBeanStringSpecification(jiaGeInfo3,context.getString(R.string.trade_gangyuan)));

        container.addView(view);

    }

    /**
     * 公司简况
     *
     * @param institution 简况bean
     */
    public final void addInstitutionSection(final ResponseNewStockDetailsSPACBrief.DataBean.InstitutioninfoBean institution) {
        // Unlike the other sections this one has no early return; a null institution still adds
        // the section with "--" in every field.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.newstock_details_brief_institution, null);
        NewstockDetailsBriefInstitutionBinding binding = DataBindingUtil.bind(view);
        binding.setIsNight(MarketTabConfig.isNightSkin);

        final ImageButton more = view.findViewById(R.id.newstock_company_group_item_more);//公司简况中，更多页面布局
        // The more button and both extra rows are hidden for SPAC listings, even though the button
        // still gets a click listener below.
        more.setVisibility(View.GONE);
        binding.extraInfoRowFirst.setVisibility(View.GONE);
        binding.extraInfoRowSecond.setVisibility(View.GONE);

        TextView Addres = view.findViewById(R.id.newstock_brief_institution_addres);//公司简况中，注册地址
        TextView Transfer = view.findViewById(R.id.newstock_brief_institution_transfer);//公司简况中，证券转让办理机构
        TextView TransferPhoneNet = view.findViewById(R.id.newstock_brief_institution_transferPhone);//公司简况中，证券转让办理机构电话
        TextView DirectorPhoneNet = view.findViewById(R.id.newstock_brief_institution_directorsPhone);//公司简况中，董事长或主席
        TextView SecretaryPhoneNet = view.findViewById(R.id.newstock_brief_institution_secretaryPhone);//公司简况中，秘书
        TextView CompanyPhoneNet = view.findViewById(R.id.newstock_brief_institution_Telephone);//公司简况中，公司电话
        TextView Shareholder = view.findViewById(R.id.newstock_brief_institution_shareholder);//公司简况中，主要股东
        TextView Business = view.findViewById(R.id.newstock_brief_institution_business);//公司简况中，主要营业活动
        TextView Website = view.findViewById(R.id.tv_gongsiwangzhi);//公司网站
        more.setOnClickListener(this);//点击查看更多

        binding.tvTelephoneLabel.setText(context.getResources().getString(R.string.gongsidianhua));

        // The website opens only when the institution exists and its website text is not empty.
        Website.setOnClickListener(new View.OnClickListener() {//公司官网，点击查看公司官网详情
            @Override
            public void onClick(View v) {
                if (institution != null && !TextUtils.isEmpty(institution.website)) {
                    AppHelper.startWeb(context, institution.website);
                }
            }
        });

        if (institution != null) {
            Addres.setText(institution.getPrincipaloffice());
            Transfer.setText(institution.getRegistrars());
            TransferPhoneNet.setText(institution.getRegistrarstel());
            DirectorPhoneNet.setText(institution.getChairman());
            SecretaryPhoneNet.setText(institution.getSecretary());
            String telephone = institution.getTelephone();
            // An empty company telephone shows "--" in place of the blank value.
            CompanyPhoneNet.setText(TextUtils.isEmpty(telephone) ? "--" : institution.getTelephone());
            Shareholder.setText(institution.getSubstantialshareholders().trim());
            Business.setText(institution.getPrincipalactivities().trim());
            // The website text is set only in this branch; for a null institution the field keeps
            // whatever text the layout gives it.
            Website.setText(institution.website);
        } else {
            Addres.setText("--");
            Transfer.setText("--");
            TransferPhoneNet.setText("--");
            DirectorPhoneNet.setText("--");
            SecretaryPhoneNet.setText("--");
            CompanyPhoneNet.setText("--");
            Shareholder.setText("--");
            Business.setText("--");
        }
        container.addView(view);

    }

    /**
     * 认购资料
     *
     * @param issuanceinfo 发行信息
     */
    public final void addIssueDataSection(final ResponseNewStockDetailsSPACBrief.DataBean.IssuanceinfoBean issuanceinfo) {
        // Without issue info the method returns before touching pdfLink or downloadButton, so both
        // keep the values from the previous load.
        if (issuanceinfo == null) {
            return;
        }
        pdfLink = issuanceinfo.link;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.newstock_fragment_details_brief_spac_issuedata, null);
        final NewstockFragmentDetailsBriefSpacIssuedataBinding issueBinding = DataBindingUtil.bind(view);
        issueBinding.setIsNight(MarketTabConfig.isNightSkin);

        downloadButton = (Button) view.findViewById(R.id.newstock_brief_issuedata_zgExplain);
        // A saved label is restored unless it is empty or equals the localized failure text; in
        // those cases the button shows the default label resource.
        String issue_zgExplain_State = prefs.getString("downLoadState" + NewStockDetailsActivity.currentStockName, "");
        if (TextUtils.isEmpty(issue_zgExplain_State) || issue_zgExplain_State.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FAIL)) {
            downloadButton.setText(context.getString(R.string.news_check_all_text));
        } else {
            downloadButton.setText(issue_zgExplain_State);
        }
        downloadButton.setOnClickListener(this);

        // 名称
        String growthandname = issuanceinfo.name + "(" + StockUtil.getStockCode(issuanceinfo.code) + ")";
        issueBinding.tvStockName.setText(growthandname);

        // 权证
        String warrantCodeAndName = StringHelper.getBeanStringSpecification(issuanceinfo.warrantNameCn, "(" + StockUtil.getStockCode(issuanceinfo.warrantSymbol) + ")");
        issueBinding.tvWarrantName.setText(warrantCodeAndName);

        // 上市方式
        String listedMode = issuanceinfo.listedMode;
        // An empty listed mode falls back to the literal "SPAC".
        if (TextUtils.isEmpty(listedMode)) {
            issueBinding.tvListedMode.setText("SPAC");
        } else {
            issueBinding.tvListedMode.setText(listedMode);
        }

        // 目标行业
        String targetIndustry = issuanceinfo.acquisitionTargetIndustry;
        issueBinding.tvTargetIndustry.setText(StringHelper.getValueNotNullReturnGG(targetIndustry));
        // 投资领域
        String investmentArea = issuanceinfo.investmentArea;
        issueBinding.tvInvestmentArea.setText(StringHelper.getValueNotNullReturnGG(investmentArea));
        String sponsors = issuanceinfo.sponsors;
        // Builds sponsor tags from the current sponsors text merged into sponsorSet; the last
        // argument is passed on unchanged to the tag view builder.
        populateTagSection(issueBinding.ibSponsorMore, issueBinding.llSponsors, sponsors, sponsorSet, sponsorViews, 0);
        issueBinding.ibSponsorMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleExpandState reads the flag before it flips: false expands with an up
                // arrow, true collapses with a down arrow. The arrow button and the tag row share
                // this behaviour.
                toggleExpandState(issueBinding.ibSponsorMore, isSponsorExpanded, sponsorViews);
                if (!isSponsorExpanded) {
                    isSponsorExpanded = true;
                } else {
                    isSponsorExpanded = false;
                }
            }
        });
        issueBinding.llSponsors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpandState(issueBinding.ibSponsorMore, isSponsorExpanded, sponsorViews);
                if (!isSponsorExpanded) {
                    isSponsorExpanded = true;
                } else {
                    isSponsorExpanded = false;
                }
            }
        });
        if (isLoading) { // collapse the lists after a pull-down refresh
            isUnderwriterExpanded = false;
            isBookrunnerExpanded = false;
            isSponsorExpanded = false;
            // Passing true makes toggleExpandState show the down arrow on the new bookrunner and
            // underwriter buttons; the view lists passed are still those from the previous load,
            // which populateTagSection clears and rebuilds collapsed just below.
            toggleExpandState(issueBinding.ibBookrunnerMore, true, bookrunnerViews);
            toggleExpandState(issueBinding.ibUnderwriterMore, true, underwriterViews);
            // Clearing the flag means later rebuilds from lazyLoad or an EventBus refresh keep the
            // current expanded flags.
            isLoading = false;
        }

        String bookrunners = issuanceinfo.bookrunners;
        // Bookrunners follow the same pattern as sponsors, with their own set, view list and flag.
        populateTagSection(issueBinding.ibBookrunnerMore, issueBinding.llBookrunners, bookrunners, bookrunnerSet, bookrunnerViews, 2);
        issueBinding.ibBookrunnerMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpandState(issueBinding.ibBookrunnerMore, isBookrunnerExpanded, bookrunnerViews);
                if (!isBookrunnerExpanded) {
                    isBookrunnerExpanded = true;
                } else {
                    isBookrunnerExpanded = false;
                }
            }
        });
        issueBinding.llBookrunners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpandState(issueBinding.ibBookrunnerMore, isBookrunnerExpanded, bookrunnerViews);
                if (!isBookrunnerExpanded) {
                    isBookrunnerExpanded = true;
                } else {
                    isBookrunnerExpanded = false;
                }
            }
        });

        String underwriters = issuanceinfo.underwritersCn;
        // Underwriters come from the underwritersCn text and use the same tag, toggle and collapse
        // logic as the other two categories.
        populateTagSection(issueBinding.ibUnderwriterMore, issueBinding.llUnderwriters, underwriters, underwriterSet, underwriterViews, 5);

        issueBinding.llUnderwriters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpandState(issueBinding.ibUnderwriterMore, isUnderwriterExpanded, underwriterViews);
                if (!isUnderwriterExpanded) {
                    isUnderwriterExpanded = true;
                } else {
                    isUnderwriterExpanded = false;
                }
            }
        });

        issueBinding.ibUnderwriterMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpandState(issueBinding.ibUnderwriterMore, isUnderwriterExpanded, underwriterViews);
                if (!isUnderwriterExpanded) {
                    isUnderwriterExpanded = true;
                } else {
                    isUnderwriterExpanded = false;
                }
            }
        });
        //开始日期
        String ncts_startdate = StringHelper.getValueNotNull(issuanceinfo.startdate);
        //结束日期
        String ncts_enddate = StringHelper.getValueNotNull(issuanceinfo.enddate);

        // Both dates go from "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd"; the period is shown only when
        // both results are non-empty, otherwise "--".
        ncts_startdate = JDate.getFormatDate(ncts_startdate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        ncts_enddate = JDate.getFormatDate(ncts_enddate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");

        String ncts_date = "--";
        if (!TextUtils.isEmpty(ncts_startdate) && !TextUtils.isEmpty(ncts_enddate)) {
            ncts_date = ncts_startdate + " - " + ncts_enddate;
        }
        issueBinding.tvOfferPeriod.setText(ncts_date);

        //发行价格
        String fxjg = StringHelper.getValueNotNullReturnZero(issuanceinfo.ipopricing);
        // Parsing happens before the "0" check, so text that isn't numeric throws even though it
        // would never be displayed.
        Float jg = Float.parseFloat(fxjg);
        String jiaGe = ReportBase.formatPrice(stockCode, jg);
        if (fxjg.equals("0")) {
            jiaGe = "--";
        }
        issueBinding.tvIssuePrice.setText(StringHelper.getBeanStringSpecification(jiaGe,LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN));

        //发行数量
        String sl = StringHelper.getValueNotNullReturnGG(issuanceinfo.issueNumber);
        // Issue number, shares and total shares after issue are passed with stockCode to the
        // big-number formatter; the remaining counts use overloads without a code.
        String number = ReportBase.formatBigNumKeepTwo(sl, true, stockCode, context);
        issueBinding.tvIssueNumber.setText(number);

        //股数
        String je = StringHelper.getValueNotNullReturnGG(issuanceinfo.shares);
        String m = ReportBase.formatBigNumKeepTwo(je, true, stockCode, context);
        issueBinding.tvShares.setText(m);

        //最低注资额(港元)
        String zzed = issuanceinfo.minimumcapital;

        String HuoDeeFormat = ReportBase.formatBigNumKeepTwo(zzed, context);
        issueBinding.tvMinimumCapital.setText(StringHelper.getBeanStringSpecification(HuoDeeFormat,LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN));

        //配售比例(%)
        String pslz = issuanceinfo.IssueRatio;
        String pslzFormat = ReportBase.FormatBigNumKeepTwo(pslz, context);
        issueBinding.tvIssueRatio.setText(StringHelper.getBeanStringSpecification(pslzFormat,"%"));

        //权证发行数量
        String xsq = StringHelper.getValueNotNullReturnGG(issuanceinfo.warrantIssueNumber);
        String xsqFormat = ReportBase.formatBigNumKeepTwo(xsq, context);
        issueBinding.tvWarrantIssueNumber.setText(StringHelper.getBeanStringSpecification(xsqFormat,context.getString(R.string.fen1)));
        //最低交易单位
        String zdjyl = StringHelper.getValueNotNullReturnGG(issuanceinfo.minTradeingUnit);
        String zdjylFormat = ReportBase.formatBigNumKeepTwo(zdjyl, context);
        issueBinding.tvMinTradingUnit.setText(StringHelper.getBeanStringSpecification(zdjylFormat,context.getString(R.string.fen1)));
        //每份权证对应股数
        String msqz = StringHelper.getValueNotNullReturnGG(issuanceinfo.sharesForOneWarrant);
        // Any value other than the "--" placeholder is parsed as a double and cut toward zero, so
        // "1.0" shows "1" and "2.7" shows "2".
        if (!"--".equals(msqz)) {
            msqz = "" + (int) Double.parseDouble(msqz);
        }

        issueBinding.tvSharesForOneWarrant.setText(msqz);

        //发起人总股数
        String qfxars = StringHelper.getValueNotNullReturnGG(issuanceinfo.promoterTotalShares);
        issueBinding.tvPromoterTotalShares.setText(ReportBase.formatBigNumKeepTwo(qfxars, true, stockCode, context));

        //发起人权证价格
        String qfxarsqzjg = StringHelper.getValueNotNullReturnZero(issuanceinfo.promoterWarrantsPrice);
        Float qfxarsqzjgf = Float.parseFloat(qfxarsqzjg);
        String qfxarsqzjgfStr = ReportBase.formatPrice(stockCode, qfxarsqzjgf);
        // The promoter warrant price follows the same exact-"0" rule as the issue price.
        if (qfxarsqzjg.equals("0")) {
            qfxarsqzjgfStr = "--";
        }
        issueBinding.tvPromoterWarrantsPrice.setText(StringHelper.getBeanStringSpecification(qfxarsqzjgfStr,LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_GANGYUAN));

        //发起人权证数量
        String qfxarsqzsl = StringHelper.getValueNotNullReturnGG(issuanceinfo.promoterTotalWarrants);
        String qfxarsqzslFormat = ReportBase.formatBigNumKeepTwo(qfxarsqzsl, context);
        issueBinding.tvPromoterTotalWarrants.setText(StringHelper.getBeanStringSpecification(qfxarsqzslFormat,context.getString(R.string.fen1)));
        //发起人认购上限
        String qfxars_rgsx = StringHelper.getValueNotNullReturnGG(issuanceinfo.promoterEarnoutRightLimit);
        String qfxars_rgsxFormat = ReportBase.formatBigNumKeepTwo(qfxars_rgsx, true, "", context);
        issueBinding.tvPromoterEarnoutRightLimit.setText(qfxars_rgsxFormat);

        //发行后总股数(股)
        String nfhzgs = issuanceinfo.totalSharesAfterIssue;
        String nfhzgsFormat = ReportBase.formatBigNumKeepTwo(nfhzgs, true, stockCode, context);
        issueBinding.tvTotalSharesAfterIssue.setText(nfhzgsFormat);
        isIssueDataSectionExpanded = false;
        // The toggle shows or hides the extra content block and swaps the arrow between the
        // pull-up and pull-down icons chosen in setViews.
        issueBinding.llMoreToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //展开隐藏布局
                if (isIssueDataSectionExpanded) {
                    issueBinding.llMoreContent.setVisibility(View.GONE);
                    issueBinding.ivMoreArrow.setImageDrawable(ContextCompat.getDrawable(context, pullDownIcon));
                    isIssueDataSectionExpanded = false;
                } else {
                    issueBinding.llMoreContent.setVisibility(View.VISIBLE);
                    issueBinding.ivMoreArrow.setImageDrawable(ContextCompat.getDrawable(context, pullUpIcon));
                    isIssueDataSectionExpanded = true;
                }
            }

        });
        // The detail row and its "more" text both open the SPAC issue detail screen with this
        // listing's name and code.
        issueBinding.llIssueDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsStockSpacIssueDetailActivity.intentMe(context, issuanceinfo.name, issuanceinfo.code);
            }
        });
        issueBinding.tvIssueDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsStockSpacIssueDetailActivity.intentMe(context, issuanceinfo.name, issuanceinfo.code);
            }
        });
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(issueBinding.llIssueDataContent, MarketTabConfig.isNightSkin);
        container.addView(view);
    }
    /**
     * 发行人风采
     * @param data
     */
    public final void addPromoterSection(ResponseNewStockDetailsSPACBrief.DataBean data) {
        // With no promoters the section is not added, and promoterItemViews keeps the views from
        // the previous build.
        if (data.getPromoter() == null || data.getPromoter().size() == 0) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.newstock_details_brief_promoter_introduce, null);
        final NewstockDetailsBriefPromoterIntroduceBinding promoterBinding = DataBindingUtil.bind(view);
        promoterBinding.setIsNight(MarketTabConfig.isNightSkin);

        // The English interface uses a taller header dimension for this section.
        if (BaseConfig.isEn()) {
            BindingUtils.setViewHeight(promoterBinding.llPromoterHeader, context.getResources().getDimension(R.dimen.newstock_heade_height_en));
        }

        final ImageButton rightClick = view.findViewById(R.id.newstock_investor_group_item_more);

        // The total ratio is formatted, inserted into the string resource after two spaces, and
        // given a "%" suffix through the string helper.
        String shareholdingRatioTotal = ReportBase.FormatBigNumKeepTwo(StringHelper.getValueNotNullReturnGG(data.shareholdingRatioTotal), context);
        String shareholdingRatioTotalStr = StringHelper.getBeanStringSpecification(context.getResources().getString(R.string.faqirenguzhanfaxingzongshu, "  " + shareholdingRatioTotal),"%");
        promoterBinding.tvShareholdingRatioTotal.setText(shareholdingRatioTotalStr);

        promoterBinding.llAnalyseToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //展开隐藏布局
                if (isPromoterSectionExpanded) { //收起
                    promoterBinding.ivAnalyse.setImageResource(openAnalyseIcon);
                    promoterBinding.tvAnalyse.setText(context.getResources().getString(R.string.open_analyse));
                    isPromoterSectionExpanded = false;
                    for (int i = 0; i < promoterItemViews.size(); i++) {
                        ArrayList<View> viewArrayList = promoterItemViews.get(i);
                        viewArrayList.get(0).setVisibility(View.VISIBLE);
                        viewArrayList.get(1).setVisibility(View.GONE);
                    }
                } else {
                    promoterBinding.tvAnalyse.setText(context.getResources().getString(R.string.close_analyse));
                    promoterBinding.ivAnalyse.setImageResource(closeAnalyseIcon);
                    for (int i = 0; i < promoterItemViews.size(); i++) {
                        ArrayList<View> viewArrayList = promoterItemViews.get(i);
                        viewArrayList.get(0).setVisibility(View.GONE);
                        viewArrayList.get(1).setVisibility(View.VISIBLE);
                    }
                    isPromoterSectionExpanded = true;
                }
            }
        });

        rightClick.setOnClickListener(this);
        // The list, the view cache and the flag are reset together so the toggle only ever acts on
        // the rows built in this pass.
        promoterBinding.llPromoterList.removeAllViews();
        promoterItemViews.clear();
        isPromoterSectionExpanded = false;

        for (int i = 0; i < data.getPromoter().size(); i++) {
            ArrayList<View> oneItemViewList = new ArrayList<>();
            //　add promoter data item
            final View viewPromoter = LayoutInflater.from(context).inflate(R.layout.newstock_details_brief_admin_promoter_item, promoterBinding.llPromoterList, false);

            TextView admin_item_name = viewPromoter.findViewById(R.id.admin_item_name);

            NewstockDetailsBriefAdminPromoterItemBinding binding = DataBindingUtil.bind(viewPromoter);
            // Promoter rows take the night flag from BaseConfig, while the section itself uses
            // MarketTabConfig.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);//　是否显示夜间模式

            ResponseNewStockDetailsSPACBrief.DataBean.PromoterBean promoterBean = data.getPromoter().get(i);
            String shareholdingRatio = ReportBase.FormatBigNumKeepTwo(StringHelper.getValueNotNullReturnGG(promoterBean.getShareholdingRatio()), context);
            binding.tvShareholdingRatio.setText(StringHelper.getBeanStringSpecification(shareholdingRatio,"%"));
            // Holding shares are formatted without a stock code, unlike the share counts in the
            // issue data section.
            String holdingShares = ReportBase.formatBigNumKeepTwo(StringHelper.getValueNotNullReturnGG(promoterBean.getHoldingShares()), false, "", context);
            binding.tvHoldingShares.setText(holdingShares);
            admin_item_name.setText(data.getPromoter().get(i).getPromoterNameCn());
            String text = ReportBase.FormatBigNumKeepTwo(StringHelper.getValueNotNullReturnGG(promoterBean.getSharesInPromoterShares()), context);
            String stringSpecification = StringHelper.getBeanStringSpecification(text,"%");
            binding.tvSharesInPromoterShares.setText(stringSpecification);
            promoterBinding.llPromoterList.addView(viewPromoter);

            // add promoter introduce item
            LayoutInflater detailsLayoutInflater = LayoutInflater.from(context);
            // Each profile view starts hidden and is added right after its data row, so it appears
            // beneath that promoter when the section is expanded.
            NewstockDetailsBriefAdminPromoterChilderItemBinding binding2 = DataBindingUtil.bind(detailsLayoutInflater.inflate(R.layout.newstock_details_brief_admin_promoter_childer_item, promoterBinding.llPromoterList, false));
            binding2.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding2.getRoot().setVisibility(View.GONE);

            // add views to cache
            oneItemViewList.add(binding.llPromoterData);
            oneItemViewList.add(binding2.getRoot());
            // index 0: data row, index 1: profile
            promoterItemViews.add(oneItemViewList);
            // The profile text colour is picked per row from the night flag in BaseConfig.
            int color = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_666);
            if (BaseConfig.IS_NIGHT_SKIN) {
                color = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_night_858B96);
            }
            binding2.tvPromoterProfile.setText(StringHelper.getBeanStringSpecification(data.getPromoter().get(i).getPromoterProfileCn()));
            binding2.tvPromoterProfile.setTextColor(color);
            promoterBinding.llPromoterList.addView(binding2.getRoot());
        }
        container.addView(view);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The download button opens the PDF screen with the current stock name, the prospectus
        // title string and the link stored by addIssueDataSection.
        if (id == R.id.newstock_brief_issuedata_zgExplain) {
            BaseRouteConfig.startPDFDownActivity(NewStockDetailsActivity.currentStockName,getString(R.string.zhao_gu_shuo_ming_shu),pdfLink);
            return;
        }
        // The promoter and manager "more" buttons open their full list screens for the activity's
        // current stock code and name.
        if (id == R.id.newstock_investor_group_item_more || id == R.id.faqirenfaxingzongshu) {
            NewStockPromoterListActivity.start(context, NewStockDetailsActivity.currentStockCode, NewStockDetailsActivity.currentStockName, NewStockDetailsActivity.currentStockCode);
        } else if (id == R.id.newstock_admin_group_item_more) {
            NewStockfIntroduceListActivity.launch(context, NewStockDetailsActivity.currentStockCode, NewStockDetailsActivity.currentStockName, NewStockDetailsActivity.currentStockCode, 0);
        }
    }

    /**
     * Splits on the first separator kind found: in English ";" is tried before the full-width "；",
     * otherwise "," before "，". For example, "A, B,A" in non-English mode adds "A" and "B" once
     * each. Empty or null text adds nothing.
     */
    private void splitIntoSet(String splittable, Set<String> input) {
        if (!TextUtils.isEmpty(splittable)) {
            String[] splitArr;
            if (BaseConfig.isEn()) {
                if (splittable.contains(";")) {
                    splitArr = splittable.split(";");
                } else if (splittable.contains("；")) {
                    splitArr = splittable.split("；");
                } else {
                    splitArr = new String[]{splittable};
                }
            } else {
                if (splittable.contains(",")) {
                    splitArr = splittable.split(",");
                } else if (splittable.contains("，")) {
                    splitArr = splittable.split("，");
                } else {
                    splitArr = new String[]{splittable};
                }
            }
            // Each part is trimmed before it is added; an empty part between two separators is
            // added as an empty string.
            for (String s : splitArr) {
                input.add(s.trim());
            }
        }
    }

    /**
     * Does not change any flag; callers flip theirs after the call. A false state shows the up
     * arrow and every tag; a true state shows the down arrow and hides tags after the third.
     */
    private void toggleExpandState(ImageButton ib, final boolean expandedState, final ArrayList<View> viewContainer) {
        // expand and collapse display and arrow
        boolean flag;
        if (!expandedState) {
            ib.setImageResource(R.drawable.ic_expand_up);
            flag = true;
        } else {
            ib.setImageResource(R.drawable.ic_expand_down);
            flag = false;
        }
        setCollapsibleVisibility(flag, viewContainer);
    }

    /**
     * Merges the new names into the set, rebuilds one view per name in the set, shows the expand
     * button only when there are more than three, and always ends collapsed.
     */
    public final void populateTagSection(ImageButton ib, LinearLayout tagsLayout, String category, Set<String> input, ArrayList<View> viewContainer, int arraySize) {
        splitIntoSet(category, input);
        viewContainer.clear();
        tagsLayout.removeAllViews();
        for (String item : input) {
            View view = NewStockViewUtils.buildBoldRunnerItem(context, item, 0, arraySize);
            viewContainer.add(view);
            tagsLayout.addView(view);
        }
        // the expand button is only needed when more than three tags exist
        int imageVisible = input.size() > 3 ? View.VISIBLE : View.GONE;
        ib.setVisibility(imageVisible);
        setCollapsibleVisibility(false, viewContainer);
    }

    /**
     * Expanded makes every view visible; collapsed hides index 3 and above and leaves the first
     * three as they are. With five tags collapsed, indices 3 and 4 become GONE.
     */
    private void setCollapsibleVisibility(boolean expanded, ArrayList<View> target) {
        if (target != null && !target.isEmpty()) {
            for (int i = 0; i < target.size(); i++) {
                if (expanded) {
                    target.get(i).setVisibility(View.VISIBLE);
                } else {
                    if (i > 2) {
                        target.get(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Requests only when the view exists, the fragment is visible and no load has succeeded, so
     * each switch back to the tab does not refetch.
     */
    @Override
    public void lazyLoad() {
        if (viewCreated && visibleToUser && !dataLoaded) {
            getHttpData();
        }
    }

    /**
     * Delivered on the main thread; a refresh event refetches even when data has already loaded,
     * and it leaves isLoading unset, so the expanded flags are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(StockDetailRefreshEvent event) {
        if (event != null) {
            if (event.shouldRefresh()) {
                getHttpData();
            }
        }
    }

}
