/*
 * Shows the brief for a US new stock listing. Creating the view reads the stock arguments,
 * registers for refresh events and may fetch the brief at once. A successful response rebuilds
 * contentLayout from up to three inflated sections, in this order: issuance data, company details
 * and the management list. Underwriter strings are split into ordered, de-duplicated name sets,
 * and each name becomes a row; only the first three rows show until the user toggles the list.
 * Expanding a manager fetches that manager's resume, and the explain button's text is saved per
 * stock code on destroy and restored the next time the issuance section is built.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.MyExpandableListView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshScrollView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.NewStockPageStarter;
import com.ixnelia.module_newstock.activity.NewStockInvestorListActivity;
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity;
import com.ixnelia.module_newstock.activity.NewStockUSAAdminListActivity;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefUsaInstiutionBinding;
import com.ixnelia.module_newstock.databinding.NewstockFragmentBriefBinding;
import com.ixnelia.module_newstock.databinding.NewstockFragmentUsaDetailBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.ExpandableAdminAdapter;
import unnamed.NewStockApi;
import unnamed.NewStockViewUtils;
import unnamed.StockDetailRefreshEvent;

/**
 * One onClick handles every click listener set to this fragment, so clicks from all three inflated
 * sections are routed by view id.
 */
public class NewStockBriefUSAFragment extends BaseNewStockFragment implements View.OnClickListener {

    public View rootView;
    public LinearLayout contentLayout;
    public View emptyView;
    public LinearLayout moreHintView;
    /**
     * 保荐人数据布局
     */
    public LinearLayout sponsorLayout;
    /**
     * A pull-down gesture reloads the brief, and both request callbacks call onRefreshComplete to
     * stop the refresh indicator.
     */
    public PullToRefreshScrollView refreshScrollView;
    public MyExpandableListView adminListView; //管理层数据
    /**
     * Created each time the manager section is built; loadManagerDetail's callback pushes cached
     * resumes through it.
     */
    public ExpandableAdminAdapter adminAdapter;

    public String stockCode;
    public String stockName;

    /**
     * Together with visibleToUser from the base class, these two flags decide in lazyLoad whether
     * a request is needed.
     */
    public boolean viewCreated;
    public boolean dataLoaded;
    /**
     * Filled from the issuance bean and passed to the PDF download screen when the explain button
     * is clicked.
     */
    public String pdfLink = "";
    public String industry = "";
    public String industryCode = "";
    public boolean enabled = true;
    public String marketNo = "";
    public NewstockFragmentBriefBinding binding;
    /**
     * Private preferences file "SP", which holds the explain button text under the key
     * "downLoadState" followed by the stock code.
     */
    public SharedPreferences preferences;



    public List<ResponseNewStockDetailsBrief.DataBean.InstitutioninfoBean.ReportersBean> unusedList = new ArrayList<>();
    /**
     * Replaced by the response's manager list; group clicks flip each entry's touch flag and
     * attach resume data to it.
     */
    public List<ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean> managers = new ArrayList<>();


    /**
     * Its visible text is what onDestroy saves, so a changed label can be shown again for the same
     * stock later.
     */
    public Button explainButton;

    //美股的承销商列表
    public LinearLayout underwriterLayout, leadUnderwriterLayout;
    public ImageButton underwriterExpandButton, leadUnderwriterExpandButton;
    public RelativeLayout underwriterClickLayout, leadUnderwriterClickLayout;
    /**
     * True while the full list is shown; onClick flips it and the expand icon together.
     */
    public boolean underwriterExpanded;
    public boolean leadUnderwriterExpanded;
    public View bookrunnerView;
    /**
     * Rows in the same order as the matching name set; when the list is collapsed, rows at index 3
     * and up are hidden.
     */
    public ArrayList<View> underwriterViews = new ArrayList<>();
    public ArrayList<View> leadUnderwriterViews = new ArrayList<>();

    /**
     * LinkedHashSet keeps the first-seen order and drops repeated names after trimming, so "A;
     * B;A" renders as the two rows A and B.
     */
    public Set<String> underwriters = new LinkedHashSet<>();
    public Set<String> leadUnderwriters = new LinkedHashSet<>();

    /**
     * The ASCII semicolon is tried first and the full-width one only when no ASCII one is present,
     * so a string containing both kinds is split on ";" alone. A string with neither becomes one
     * name, and an empty or null string adds nothing. The set is not cleared here; the caller does
     * that.
     */
    private void addUnderwriters(String underwriter) {
        if (!TextUtils.isEmpty(underwriter)) {
            String separator = ";";
            String[] result;
            if (underwriter.contains(separator)) {
                result = underwriter.split(separator);
            } else {
                separator = "；";
                if (underwriter.contains(separator)) {
                    result = underwriter.split(separator);
                } else {
                    result = new String[]{underwriter};
                }
            }

            for (String s : result) {
                underwriters.add(s.trim());
            }

        }
    }

    /**
     * Same splitting rules as addUnderwriters, but the names go into the lead underwriter set;
     * clearing it first is the caller's job.
     */
    public final void addLeadUnderwriters(String leadUnderwriter) {
        if (!TextUtils.isEmpty(leadUnderwriter)) {
            String separator = ";";
            String[] result;
            if (leadUnderwriter.contains(separator)) {
                result = leadUnderwriter.split(separator);
            } else {
                separator = "；";
                if (leadUnderwriter.contains(separator)) {
                    result = leadUnderwriter.split(separator);
                } else {
                    result = new String[]{leadUnderwriter};
                }
            }

            for (String s : result) {
                leadUnderwriters.add(s.trim());
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The night flag is given to the binding before the root is read, so the layout's skin
        // expressions use the current mode.
        binding = DataBindingUtil.inflate(inflater, R.layout.newstock_fragment_brief, container, false);
        binding.setIsNight(AppConfig.isNightSkin);
        rootView = binding.getRoot();
        emptyView = rootView.findViewById(R.id.empty_view);
        contentLayout = rootView.findViewById(R.id.newstock_brief_linear);
        // getActivity() must not be null here, because every later save and restore of the button
        // text uses these preferences.
        preferences = getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE);
        refreshScrollView = rootView.findViewById(R.id.scroll_view);
        // Reads stockCode before lazyLoad runs, because the request is built from it.
        setViews(); //设置控件
        changeSkin();
        // viewCreated must be set before lazyLoad, or the first fetch for an already visible page
        // would be skipped.
        viewCreated = true;
        lazyLoad();
        setListeners();
        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_intro_popup",null);
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_Details","clickWhich","简况");
        // The guard prevents a second registration if the view is created again; onDestroyView
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void setListeners() {
        refreshScrollView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                        getHttpData();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (explainButton != null) {
                SharedPreferences.Editor editor = preferences.edit();
                String state = "" + explainButton.getText();
                editor.putString("downLoadState" + stockCode, state);
                Objects.toString(explainButton.getText());
                editor.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 变换皮肤
     */
    private void changeSkin() {
        // Uses BaseConfig.IS_NIGHT_SKIN, whereas the bindings use AppConfig.isNightSkin.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(refreshScrollView, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * The arguments must exist; a missing key leaves the matching field null, and a null stockCode
     * then reaches the request as is.
     */
    public void setViews() {
        Bundle arguments = getArguments();
        stockCode = arguments.getString("stockCode");
        marketNo = arguments.getString("marketNo");
        stockName = arguments.getString("stockName");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(StockDetailRefreshEvent event) {
        if (event != null) {
            getHttpData();
        }
    }

    /**
     * Shows the loading dialog and requests the brief for stockCode. On success, the section
     * builders run only when data is present; an exception from any builder swaps the content for
     * the failure view.
     */
    public void getHttpData() {
        showLoadingDialog(context);
        NewStockApi.getInstance().getNewStockDetailsBrief(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<ResponseNewStockDetailsBrief>() {
            @Override
            public void onSuccess(ResponseNewStockDetailsBrief response) {
                try {
                    closeLoadingDialog();
                    refreshScrollView.onRefreshComplete();
                    ResponseNewStockDetailsBrief.DataBean data = response.getData();
                    if (data != null) {
                        closeEmptyView(emptyView);
                        // Old sections are removed first, so a refresh replaces the content
                        // instead of appending a second copy.
                        contentLayout.removeAllViews();
                        contentLayout.setVisibility(View.VISIBLE);
                        addIssuanceInfo(response.getData().getIssuanceinfo());
                        addInstitutionInfo(response.getData().getInstitutioninfo());
                        addManagerSection(response.getData());
                    } else {
                        showEmptyView(NODATA, contentLayout, "", emptyView, AppConfig.isNightSkin ? R.drawable.base_empty_nodata_dark : R.drawable.base_empty_nodata_light);
                        JToast.toast(context, R.string.base_no_the_stock_data);
                    }
                    // This is also reached when data is null, so lazyLoad will not request again
                    // after a no-data answer.
                    dataLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyView(FAILURE, contentLayout, "", emptyView, AppConfig.isNightSkin ? R.drawable.base_error_no_signal_dark : R.drawable.base_error_no_signal_light);
                }
            }

            @Override
            public void onFailure(int code, String error, String cookie) {
                refreshScrollView.onRefreshComplete();
                showEmptyView(FAILURE, contentLayout, "", emptyView, AppConfig.isNightSkin ? R.drawable.base_error_no_signal_dark : R.drawable.base_error_no_signal_light);
                // Clearing the flag lets the next lazyLoad call try the request again.
                dataLoaded = false;
                closeLoadingDialog();
            }
        });
    }



    /**
     * A null bean skips the whole issuance section. Each call inflates a new view and points the
     * underwriter widgets, sponsorLayout and explainButton fields at it, so later clicks and
     * toggles act on the newest section.
     */
    public final void addIssuanceInfo(ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean bean) {
        if (bean == null) return;

        industryCode = bean.getIndustrycode();
        industry = bean.getIndustry();
        pdfLink = bean.getLink();

        View view = LayoutInflater.from(context).inflate(R.layout.newstock_fragment_usa_detail, null);
        NewstockFragmentUsaDetailBinding binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setIsNight(AppConfig.isNightSkin);
            binding.executePendingBindings();
        }
        sponsorLayout = view.findViewById(R.id.add_sponsor);//动态添加保荐人
        explainButton = view.findViewById(R.id.newstock_brief_issuedata_zgExplain);//第一个按钮招股说明书
        TextView stockCodeText = view.findViewById(R.id.newstock_brief_issuedata_code);//股票代码
        TextView stockNameText = view.findViewById(R.id.newstock_brief_issuedata_stockname);//股票名字
        TextView suoShuShiChang = view.findViewById(R.id.suoshushichang);//所属市场
        TextView zhaoguJia = view.findViewById(R.id.zhaogujia);//招股价格
        TextView zhaoGuDingJia = view.findViewById(R.id.zhaogudingjia);//招股定价
        TextView faXingShuLiang = view.findViewById(R.id.faxingshuliang);//发行数量
        TextView chaoePeigu = view.findViewById(R.id.chaoepeigu);//超额配股
        TextView faXingFeiYong = view.findViewById(R.id.faxingfeiyong);//发行费用
        TextView yujishangshi = view.findViewById(R.id.yujishangshi);//预计上市
        TextView shizhi = view.findViewById(R.id.shizhi);//市值
        TextView shiyinglv = view.findViewById(R.id.shiyinglv);//市盈率
        TextView heshushi = view.findViewById(R.id.heshushi);//核数师
        underwriterLayout = view.findViewById(R.id.ll_chengxiaoshang);
        leadUnderwriterLayout = view.findViewById(R.id.ll_zhuchengxiaoshang);

        leadUnderwriterExpandButton = view.findViewById(R.id.ib_expand_zhuchengxiaoshang);
        underwriterExpandButton = view.findViewById(R.id.ib_expand_chengxiaoshang);
        leadUnderwriterClickLayout = view.findViewById(R.id.rl_zhuchengxiaoshang_click);
        underwriterClickLayout = view.findViewById(R.id.rl_chengxiaoshang_click);
        bookrunnerView = view.findViewById(R.id.tv_bookrunner);


        leadUnderwriterExpandButton.setOnClickListener(this);
        underwriterExpandButton.setOnClickListener(this);
        leadUnderwriterClickLayout.setOnClickListener(this);
        underwriterClickLayout.setOnClickListener(this);

        underwriterLayout.setOnClickListener(this);
        leadUnderwriterLayout.setOnClickListener(this);



        // An empty saved value, or one equal to the localized fail text, falls back to the default
        // "check all" label; any other saved text is shown as it was left.
        String downloadState = preferences.getString("downLoadState" + stockCode, "");
        if (TextUtils.isEmpty(downloadState) || downloadState.equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_FAIL)){
            explainButton.setText(context.getString(R.string.news_check_all_text));
        }else{
            explainButton.setText(downloadState);
        }
        explainButton.setOnClickListener(this);

        //获取主承销商

        String leadUnderwriter = bean.Lead_Underwriter;
        //获取承销商
        String underwriter = bean.Underwriter;


        // Clearing first stops names from an earlier refresh from piling up. The try block keeps a
        // failed render from stopping the rest of the section.
        try {
            underwriters.clear();
            renderUnderwriters(underwriter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            leadUnderwriters.clear();
            renderLeadUnderwriters(leadUnderwriter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        stockCodeText.setText(StockUtil.getStockCode(bean.getCode()));

        stockNameText.setText(bean.getName());

        suoShuShiChang.setText(bean.Exchange);
        String ipopricing = bean.getIpopricing();
        // A null, empty or "--" pricing value shows "--"; any other value is shown with two
        // decimals and the dollar unit.
        if (ipopricing != null && !"".equals(ipopricing) && !"--".equals(ipopricing)) {
            zhaoGuDingJia.setText(JNumber.keepTwoDecimal(ipopricing) + context.getResources().getString(R.string.trade_meiyuan));
        } else {
            zhaoGuDingJia.setText("--");
        }
        // Only the floor is checked for a missing value, and the ceiling is formatted as it is
        // once a floor exists.
        if (bean.getIpoprice().getFloor() == null || "".equals(bean.getIpoprice().getFloor()) || "--".equals(bean.getIpoprice().getFloor())) {
            zhaoguJia.setText("--");
        } else {
            String priceRange = JNumber.keepTwoDecimal(bean.getIpoprice().getFloor()) + "-" + JNumber.keepTwoDecimal(bean.getIpoprice().getCeiling()) + context.getResources().getString(R.string.trade_meiyuan);
            zhaoguJia.setText(priceRange);
        }

        if (TextUtils.isEmpty(bean.getIssuenumber())) {
            faXingShuLiang.setText("--");
        } else {
            // ",##0.00" groups thousands and keeps two decimals, so 1234567.5 shows as
            // "1,234,567.50" and 0.5 as "0.50", followed by the million-shares unit.
            faXingShuLiang.setText(new DecimalFormat(",##0.00").format(JNumber.getDouble(bean.getIssuenumber())) + context.getResources().getString(R.string.base_milion_gu));
        }

        if (TextUtils.isEmpty(bean.OverAllotment)) {
            chaoePeigu.setText("--");
        } else {
            chaoePeigu.setText(JNumber.keepTwoDecimal(bean.OverAllotment) + context.getResources().getString(R.string.base_milion));
        }

        if (TextUtils.isEmpty(bean.getListeddate())) {
            yujishangshi.setText("--");
        } else {
            yujishangshi.setText(JDate.getBackslashedDate(bean.getListeddate()));
        }

        if (TextUtils.isEmpty(bean.getMarketcap())) {
            shizhi.setText("--");
        } else {
            // Market cap is shown as the raw string with the dollar unit and is not reformatted.
            shizhi.setText(bean.getMarketcap() + context.getResources().getString(R.string.trade_meiyuan));
        }

        if (TextUtils.isEmpty(bean.getPe())) {
            shiyinglv.setText("--");
        } else {
            shiyinglv.setText(bean.getPe());
        }

        if (TextUtils.isEmpty(bean.Total_Expenses)) {
            faXingFeiYong.setText("--");
        } else {
            // Same grouping format as the issue number, so 2500000 shows as "2,500,000.00" plus
            // the dollar unit.
            faXingFeiYong.setText(new DecimalFormat(",##0.00").format(JNumber.getDouble(bean.Total_Expenses)) + context.getResources().getString(R.string.trade_meiyuan));
        }

        if (TextUtils.isEmpty(bean.Auditor)) {
            heshushi.setText("--");
        } else {
            heshushi.setText(bean.Auditor);
        }
        // Added last, after every field is filled; getHttpData calls this before the company
        // section, so it appears at the top.
        contentLayout.addView(view);
    }


    /**
     * 动态添加管理层介绍
     *
     * @param dataBean
     */
    public final void addManagerSection(ResponseNewStockDetailsBrief.DataBean dataBean) {
        // No section is added when the manager list is null or empty, so fixListViewHeight is only
        // ever called here with at least one group.
        if ((dataBean.getManagerinfo() != null) && (dataBean.getManagerinfo().size() != 0)) {
            managers = dataBean.getManagerinfo();
            View layout = LayoutInflater.from(context).inflate(R.layout.newstock_details_brief_admin_introduce, null);
            NewstockDetailsBriefAdminIntroduceBinding binding = DataBindingUtil.bind(layout);
            if (binding != null) {
                binding.setIsNight(AppConfig.isNightSkin);
                binding.executePendingBindings();
            }
            ImageButton newstock_group_item_more = layout.findViewById(R.id.newstock_admin_group_item_more);
            newstock_group_item_more.setOnClickListener(this);
            adminListView = layout.findViewById(R.id.newstock_admin_expandListView);
            adminAdapter = new ExpandableAdminAdapter(context, managers);
            adminListView.setAdapter(adminAdapter);
            // The list sits inside a scroll view, so its height is fixed to the summed row heights
            // to show every group without scrolling the list itself.
            fixListViewHeight(adminListView);
            adminListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // List.set returns the element that was at groupPosition before, so the touch
                    // flag is written to that earlier element while the slot now holds manager. A
                    // false flag means not yet opened: it is set to true and the resume is
                    // requested; a true flag is set back to false.
                    ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean manager = dataBean.getManagerinfo().get(groupPosition);
                    boolean expanded = managers.get(groupPosition).isTouch();

                    if (!expanded) {
                        managers.set(groupPosition, manager).setTouch(true);
                        loadManagerDetail(stockCode, managers.get(groupPosition).getRankno(), groupPosition);
                    } else {
                        managers.set(groupPosition, manager).setTouch(false);
                    }
                    if (moreHintView != null) {
                        moreHintView.setVisibility(View.GONE);
                    }
                    // Returning false lets ExpandableListView run its default expand or collapse
                    // for the group.
                    return false;
                }
            });

            contentLayout.addView(layout);
        }

    }

    /**
     * 设置listView根据每项高度
     *
     * @param adminListView
     */
    public void fixListViewHeight(ExpandableListView adminListView) {
        Adapter listAdapter = adminListView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = listAdapter.getView(i, null, adminListView);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = adminListView.getLayoutParams();
        params.height = totalHeight + (adminListView.getDividerHeight() * (listAdapter.getCount() - 1));
        adminListView.setLayoutParams(params);
        adminListView.setVerticalScrollBarEnabled(true);
    }

    /**
     * 动态添加机构简介
     *
     * @param institutioninfoBean
     */
    public final void addInstitutionInfo(final ResponseNewStockDetailsBrief.DataBean.InstitutioninfoBean institutioninfoBean) {
        View layout = LayoutInflater.from(context).inflate(R.layout.newstock_details_brief_usa_instiution, null);
        NewstockDetailsBriefUsaInstiutionBinding binding = DataBindingUtil.bind(layout);
        if (binding != null) {
            binding.setIsNight(AppConfig.isNightSkin);
            binding.executePendingBindings();
        }
        ImageButton newstock_group_item_more = layout.findViewById(R.id.newstock_company_group_item_more);
        // The more button is hidden, so the listener set on it below is never reached by a user
        // tap.
        newstock_group_item_more.setVisibility(View.GONE);
        TextView newstock_brief_institution_addres = layout.findViewById(R.id.newstock_brief_institution_addres);//地址
        TextView newstock_brief_institution_directorsPhone = layout.findViewById(R.id.newstock_brief_institution_directorsPhone);//董事会主席
        TextView newstock_brief_institution_Telephone = layout.findViewById(R.id.newstock_brief_institution_Telephone);//电话
        TextView tv_gongsiwangzhi = layout.findViewById(R.id.tv_gongsiwangzhi);//公司网址
        TextView newstock_brief_guyongrenshu = layout.findViewById(R.id.newstock_brief_guyongrenshu);//雇佣人数
        newstock_group_item_more.setOnClickListener(this);
        tv_gongsiwangzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (institutioninfoBean != null && !TextUtils.isEmpty(institutioninfoBean.website)) {
                    String siteUrl = institutioninfoBean.website;
                    String siteHttp = "http://";
                    if (!siteUrl.toLowerCase().startsWith("http")) {
                        siteUrl = siteHttp + siteUrl;
                    }
                    AppHelper.startWeb(context, siteUrl);
                }
            }
        });
        if (institutioninfoBean != null) {
            newstock_brief_institution_addres.setText(institutioninfoBean.getPrincipaloffice());
            newstock_brief_institution_directorsPhone.setText(institutioninfoBean.getChairman());
            // Only the phone number falls back to "--"; the address, chairman, website and
            // employee count are set as given, even when empty.
            newstock_brief_institution_Telephone.setText(!TextUtils.isEmpty(institutioninfoBean.getTelephone()) ? institutioninfoBean.getTelephone() : "--");
            tv_gongsiwangzhi.setText(institutioninfoBean.website);
            newstock_brief_guyongrenshu.setText(institutioninfoBean.Employees);
        } else {
            newstock_brief_institution_addres.setText("--");
            newstock_brief_institution_directorsPhone.setText("--");
            newstock_brief_institution_Telephone.setText("--");
            tv_gongsiwangzhi.setText("--");
            newstock_brief_guyongrenshu.setText("--");
        }
        contentLayout.addView(layout);
    }


    /**
     * Builds one row per name into underwriterLayout. When the set is empty, a single "--" row is
     * added; it is not counted in the set, so the expand button stays hidden. The button shows
     * only for more than three names: with five names, rows 0 to 2 stay visible, rows 3 and 4 are
     * hidden, and the button is shown.
     */
    public final void renderUnderwriters(String underwriter) {

        addUnderwriters(underwriter);
        underwriterViews.clear();

        for (String name : underwriters) {
            LogUtils.d(name);
            View tmpView = NewStockViewUtils.buildUsRunnerItem(context, name, 0, 1);
            underwriterViews.add(tmpView);
            underwriterLayout.addView(tmpView);
        }
        if (underwriters.size() == 0) {
            View tmpView = NewStockViewUtils.buildUsRunnerItem(context, "--", 0, 1);
            underwriterViews.add(tmpView);
            underwriterLayout.addView(tmpView);
        }
        if (underwriters.size() > 3) {
            underwriterExpandButton.setVisibility(View.VISIBLE);
        } else {
            underwriterExpandButton.setVisibility(View.GONE);
        }
        underwriterExpanded = false;
        setUnderwriterExpanded(false);
    }

    /**
     * Expanding shows every row, while collapsing hides only rows at index 3 and up and leaves the
     * first three as they are.
     */
    private void setUnderwriterExpanded(boolean expand) {
        for (int i = 0; i < underwriterViews.size(); i++) {
            if (expand)
                underwriterViews.get(i).setVisibility(View.VISIBLE);
            else if (i > 2)
                underwriterViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as renderUnderwriters, but an empty lead set adds no placeholder row, so the
     * section is left without rows.
     */
    public final void renderLeadUnderwriters(String leadUnderwriter) {
        addLeadUnderwriters(leadUnderwriter);
        leadUnderwriterViews.clear();
        for (String name : leadUnderwriters) {
            LogUtils.d(name);
            View tmpView = NewStockViewUtils.buildUsRunnerItem(context, name, 0, 1);
            leadUnderwriterViews.add(tmpView);
            leadUnderwriterLayout.addView(tmpView);
        }
        if (leadUnderwriters.size() > 3) {
            leadUnderwriterExpandButton.setVisibility(View.VISIBLE);
        } else {
            leadUnderwriterExpandButton.setVisibility(View.GONE);
        }
        leadUnderwriterExpanded = false;
        setLeadUnderwriterExpanded(false);

    }

    /**
     * Same visibility rule as for the underwriter rows: the first three always stay, and the rest
     * follow the expand flag.
     */
    public final void setLeadUnderwriterExpanded(boolean expand) {
        for (int i = 0; i < leadUnderwriterViews.size(); i++) {
            if (expand)
                leadUnderwriterViews.get(i).setVisibility(View.VISIBLE);
            else if (i > 2)
                leadUnderwriterViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * managerIndex is the manager's rank number, sent to the server, while index is the list
     * position where the result is stored. Because "".equals(...) is false for a List, the guard
     * returns whenever a resume list is already attached, so each manager is fetched at most once
     * after a success.
     */
    private void loadManagerDetail(String stockCode, int managerIndex, final int index) {
        if (managers.get(index).getResponseNewStockDetailsManager() != null && !"".equals(managers.get(index).getResponseNewStockDetailsManager())) {
            return;
        }
        NewStockApi.getInstance().getManagerResume(AccountUtils.getRequestSmart(context), stockCode, managerIndex, new BaseCallBack<ResponseNewStockDetailsManager>() {
            @Override
            public void onSuccess(ResponseNewStockDetailsManager response) {
                List<ResponseNewStockDetailsManager> responseNewStockDetailsManagers = new ArrayList<>();
                responseNewStockDetailsManagers.add(response);
                // The single response is wrapped in a list and attached to the manager, and the
                // adapter is given the updated data. The height is measured again because the
                // expanded child now has content.
                managers.get(index).setResponseNewStockDetailsManager(responseNewStockDetailsManagers);
                adminAdapter.updateData(context, managers);
                fixListViewHeight(adminListView);
                adminAdapter.notifyDataSetChanged();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String method, String errorInfo) {
                // Nothing is attached on failure, so a later expansion of this manager sends the
                // request again.
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void lazyLoad() {
        if (viewCreated && visibleToUser && !dataLoaded) {
            getHttpData();
        }
    }

    @Override
    public void onClick(View v) {
        // The three underwriter ids (expand button, row container and header) all toggle the same
        // flag. The icon shows up while expanded and down while collapsed; the lead underwriter
        // ids follow the same rule.
        int i = v.getId();
        if (i == R.id.newstock_group_item_more) {
            NewStockIssueAllActivity.launch(context, stockName, stockCode, marketNo);
            return;
        } else if (i == R.id.newstock_brief_issuedata_zgExplain) {
            BaseRouteConfig.startPDFDownActivity(stockName, getString(R.string.zhao_gu_shuo_ming_shu), pdfLink);
            return;
        } else if (i == R.id.newstock_investor_group_item_more) {
            NewStockInvestorListActivity.launchWithMarket(context, marketNo, stockName, stockCode, 1);
            if (moreHintView != null) {
                moreHintView.setVisibility(View.GONE);
            }
            return;
        } else if (i == R.id.newstock_admin_group_item_more) {
            NewStockUSAAdminListActivity.start(context, stockName, stockCode, 0);
            if (moreHintView != null) {
                moreHintView.setVisibility(View.GONE);
            }
            return;
        } else if (i == R.id.rl_baojianren) {
            // Clicks on this id are taken and ignored.
            return;
        } else if (i == R.id.ib_expand_chengxiaoshang || i == R.id.ll_chengxiaoshang || i == R.id.rl_chengxiaoshang_click) {
            if (!underwriterExpanded) {
                underwriterExpanded = true;
                underwriterExpandButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                underwriterExpanded = false;
                underwriterExpandButton.setImageResource(R.drawable.ic_expand_down);
            }
            setUnderwriterExpanded(underwriterExpanded);
            return;
        } else if (i == R.id.ib_expand_zhuchengxiaoshang || i == R.id.ll_zhuchengxiaoshang || i == R.id.rl_zhuchengxiaoshang_click) {
            if (!leadUnderwriterExpanded) {
                leadUnderwriterExpanded = true;
                leadUnderwriterExpandButton.setImageResource(R.drawable.ic_expand_up);
            } else {
                leadUnderwriterExpanded = false;
                leadUnderwriterExpandButton.setImageResource(R.drawable.ic_expand_down);
            }
            setLeadUnderwriterExpanded(leadUnderwriterExpanded);
            return;
        }
    }
}
