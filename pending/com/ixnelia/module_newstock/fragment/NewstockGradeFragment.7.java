package com.ixnelia.module_newstock.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.gson.Gson;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.view.progress.DonutProgress;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentFooterBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentHeaderBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentOfaViewBinding;
import com.ixnelia.module_newstock.response.NewStockOFAInfo;
import com.ixnelia.module_newstock.response.ResponseNewStockGradeList;
import com.ixnelia.module_newstock.view.StockOFAView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.MarketTabConfig;
import unnamed.NewstockGradeAdapter;

/**
 * @description 新股评级
 *
 */

public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {

    public String marketNo;

    public ListView listView;
    public PullToRefreshListView pullListView;

    public View headerView;
    public View bookrunnerAnalyseRoot;
    public View hkAnalyseRoot;
    public View ofaRoot;
    public View bottomPanel;

    public NewstockGradeAdapter gradeAdapter;
    public List gradeItems;

    public NewstockGradeFragmentBinding gradeBinding;
    public NewstockGradeFragmentHeaderBinding headerBinding;
    public NewstockGradeFragmentFooterBinding footerBinding;
    public int primaryTextColor;
    public int secondaryTextColor;
    public boolean visibleToUser;
    public ImageView questionImage;

    public DonutProgress donutProgress;
    public TextView averageNumText;
    public RelativeLayout averageLayout;
    public RelativeLayout averageProgressLayout;
    public RelativeLayout emptyView;
    public LoadingDialog loadingDialog;
    public float averageScore;

    public ImageView arrowImage2;
    public TextView firstTypeTab;
    public TextView hkChangeShouri;
    public TextView hkChange3Month;
    public TextView fourthTypeTab;
    public TextView fifthTypeTab;

    public RelativeLayout expandButtonA;
    public ImageView hkExtendImage;
    public RelativeLayout analyseContainerLayout;
    public RelativeLayout hkChangeType1Layout;
    public RelativeLayout hkChangeDayLayout;
    public RelativeLayout hkChangeMonthLayout;
    public TextView hkUpStockNum;
    public TextView gradeText;
    public TextView hkSameStockNum;
    public TextView hkPofalv;
    public TextView hkTimeNum;
    public TextView hkTimeNum2;
    public TextView hkMonth;
    public TextView hkAnalyseTitle;
    public RelativeLayout hkExtendLayout;
    public RelativeLayout hkAnalyseExtendLayout;

    public TextView hkLeftStockCode;
    public TextView hkLeftStockName;
    public TextView hkLeftChangeRate;
    public TextView hkLeftSubscriptionMultiple;
    public TextView hkLeftDate;
    public TextView hkLeftIndustry;
    public TextView hkLeftTitleRange;

    public TextView bottomStockCode;
    public TextView bottomStockName;
    public TextView bottomChangeValue;
    public TextView bottomSubscribed;
    public TextView bottomResultDate;
    public TextView bottomIndustry;
    public TextView bottomChangeLabel;

    public ImageView hkUpMonthButton;
    public ImageView arrowImage;
    public RelativeLayout hkUpMonthLayout;
    public RelativeLayout hkDownMonthLayout;

    public TextView bookrunnerCompanyName;
    public TextView bookrunnerChangeAnpan;
    public TextView bookrunnerChangeShouri;
    public TextView bookrunnerTimeNum;
    public TextView bookrunnerTimeNum2;

    public RelativeLayout bookrunnerExtendLayout;
    public RelativeLayout bookrunnerAnalyseExtendLayout;
    public ImageView bookrunnerExtendImage;

    public TextView bookrunnerLeftStockCode;
    public TextView bookrunnerLeftStockName;
    public TextView bookrunnerLeftChangeRate;
    public TextView bookrunnerLeftSubscription;
    public TextView bookrunnerLeftDate;
    public TextView bookrunnerLeftIndustry;
    public TextView bookrunnerLeftTitleRange;

    public TextView bookrunnerRightStockCode;
    public TextView bookrunnerRightStockName;
    public TextView bookrunnerRightChangeRate;
    public TextView bookrunnerRightSubscription;
    public TextView bookrunnerRightDate;
    public TextView bookrunnerRightIndustry;
    public TextView bookrunnerRightTitleRange;

    public ImageView bookrunnerShareImage;
    public RelativeLayout bookrunnerShareLayout;
    public RelativeLayout bookrunnerChangeTypeLayout;
    public RelativeLayout bookrunnerChangeType1Layout;
    public RelativeLayout bookrunnerChangeDayLayout;
    public TextView bookrunnerUpStockNum;
    public TextView bookrunnerDownStockNum;
    public RecyclerView bookrunnerRecyclerView;
    public RecyclerView hkRecyclerView;
    public StaggeredGridLayoutManager bookrunnerLayoutManager;
    public StaggeredGridLayoutManager hkLayoutManager;
    public TextView bookrunnerSameStockNum;
    public TextView bookrunnerPofalv;
    public View bookrunnerLeftDetail;
    public View bookrunnerRightDetail;

    public String cacheKey;
    public TextView disclaimerText;
    public TextView bookrunnerAnalyseTitle;

    public View chartContainer;
    public NewStockOFAInfo ofaInfo;
    public StockOFAView ofaRoeView, ofaPeView, ofaIncomeView, lowerOfaView, ofaNetRateView;
    public TextView averageText, maxText, incomeTextView, countText, netRateTextView, ofaLookIndustry, ofaIndustry;
    public View ofaRoeRoot, ofaPeRoot;
    public View grossArrow, bottomDivider;
    public View incomeArrow;
    public RelativeLayout ofaRoeShareLayout, ofaPeShareLayout, incomeRow, grossRow, netRateRow;
    public ImageView ofaRoeExpandImage, ofaPeExpandImage, ofaIncomeExpandImage, ofaGrossExpandImage, ofaNetRateExpandImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newstock_grade_fragment, container, false);
        gradeBinding = (NewstockGradeFragmentBinding) DataBindingUtil.bind(view);
        gradeBinding.setIsNight(MarketTabConfig.isNightSkin);
        // This needs arguments with a "marketNo" entry. With no arguments Bundle, getArguments()
        // returns null and this line throws.
        marketNo = getArguments().getString("marketNo");

        // In English the cache key is empty. Otherwise it takes the localized string.
        if (BaseConfig.isEn()) {
            cacheKey = "";
        } else {
            cacheKey = context.getResources().getString(R.string.zhi);
        }

        // Text colours are read once, when the view is created. A skin switch only shows up after
        // the view is rebuilt.
        if (MarketTabConfig.isNightSkin) {
            primaryTextColor = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_ccc);
            secondaryTextColor = context.getResources().getColor(com.velverio.market.R.color.color_headtitle_night);
        } else {
            primaryTextColor = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333);
            secondaryTextColor = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_999);
        }

        // setViews must run first. It fills the view fields that the later steps use.
        setViews(view);
        initClickListeners();

        visibleToUser = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering happens in onStop, not onPause. A paused but still visible fragment keeps
        // getting events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }


    /**
     * The OFA block is looked up inside the given header view, so this must run after the header
     * is inflated.
     */
    public final void bindOfaView(View view) {
        ofaRoot = view.findViewById(R.id.rl_stock_ofa);
        ofaBinding = (NewstockGradeFragmentOfaViewBinding) DataBindingUtil.bind(ofaRoot);
        ofaBinding.setIsNight(MarketTabConfig.isNightSkin);

        ofaIndustry = ofaRoot.findViewById(R.id.Industry);
        ofaLookIndustry = ofaRoot.findViewById(R.id.lookIndustry);
        ofaRoeRoot = ofaRoot.findViewById(R.id.roeRootView);
        ofaPeRoot = ofaRoot.findViewById(R.id.peRootView);
        incomeArrow = ofaRoot.findViewById(R.id.incomeRootView);
        grossArrow = ofaRoot.findViewById(R.id.grossRootView);
        bottomDivider = ofaRoot.findViewById(R.id.netRateRootView);
        ofaRoeShareLayout = ofaRoot.findViewById(R.id.rl_roeShare);
        ofaPeShareLayout = ofaRoot.findViewById(R.id.rl_peShare);
        incomeRow = ofaRoot.findViewById(R.id.rl_incomeShare);
        grossRow = ofaRoot.findViewById(R.id.rl_grossShare);
        netRateRow = ofaRoot.findViewById(R.id.rl_netRateShare);
        ofaRoeView = ofaRoot.findViewById(R.id.roeView);
        ofaPeView = ofaRoot.findViewById(R.id.PEView);
        ofaIncomeView = ofaRoot.findViewById(R.id.IncomeView);
        lowerOfaView = ofaRoot.findViewById(R.id.GrossView);
        ofaNetRateView = ofaRoot.findViewById(R.id.NetRateView);
        averageText = ofaRoot.findViewById(R.id.roeValue);
        maxText = ofaRoot.findViewById(R.id.peValue);
        incomeTextView = ofaRoot.findViewById(R.id.incomeValue);
        countText = ofaRoot.findViewById(R.id.grossValue);
        netRateTextView = ofaRoot.findViewById(R.id.netRateValue);
        ofaRoeExpandImage = ofaRoot.findViewById(R.id.ROE_expandMore);
        ofaPeExpandImage = ofaRoot.findViewById(R.id.PEexpandMore);
        ofaIncomeExpandImage = ofaRoot.findViewById(R.id.Income_expandMore);
        ofaGrossExpandImage = ofaRoot.findViewById(R.id.Gross_expandMore);
        ofaNetRateExpandImage = ofaRoot.findViewById(R.id.NetRate_expandMore);

        // Only the night skin replaces these icons; the day skin keeps the layout's own. The ROE
        // icon gets the up arrow and the rest get the down arrow.
        if (BaseConfig.IS_NIGHT_SKIN) {
            ofaRoeExpandImage.setImageResource(R.drawable.analyse_extend__up_night);
            ofaPeExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
            ofaIncomeExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
            ofaGrossExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
            ofaNetRateExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
        }

    }

    public NewstockGradeFragmentOfaViewBinding ofaBinding;


    public void showGrades(List t) {
        gradeItems = t;
        gradeAdapter = new NewstockGradeAdapter(context, gradeItems);
        // Each call builds a new adapter over the new list and replaces the old one.
        listView.setAdapter(gradeAdapter);

        float total = 0;

        // The list is raw, so every element must be a ResponseNewStockGradeList.DataBean. Any
        // other element throws ClassCastException here, not when the list is set.
        for (ResponseNewStockGradeList.DataBean i : (List<ResponseNewStockGradeList.DataBean>) gradeItems) {
            total += (float) i.getScore();
        }

        // An empty list is not allowed here. total / 0 gives NaN, and new BigDecimal(NaN) throws
        // NumberFormatException. Example: scores 7, 8 and 8 give 23 / 3 = 7.666…, which rounds
        // half up to one decimal, so 7.7.
        averageScore = new BigDecimal(total / gradeItems.size()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        averageLayout.setVisibility(View.VISIBLE);
        averageProgressLayout.setVisibility(View.VISIBLE);

        // The format argument is the number of rated items, not the average.
        String averageStr = context.getString(R.string.margin_grade_average, gradeItems.size());
        averageNumText.setText(averageStr);
        // The donut gets the rounded average, not the raw sum.
        donutProgress.setProgress(averageScore);
    }



    /**
     * This must run after bindOfaView. It uses ofaBinding and the OFA views that bindOfaView sets.
     */
    public final void loadOfaInfo(String res) {
        // A null or empty response is ignored, and whatever the OFA section showed before stays on
        // screen.
        if (!TextUtils.isEmpty(res)) {
            ofaInfo = new Gson().fromJson(res, NewStockOFAInfo.class);
            // A result of 1 means data is present. Any other value switches to the empty state.
            if (ofaInfo.getResult() == 1) {
                ofaRoeView.setVisibility(View.VISIBLE);
                ofaBinding.noDataLayout.getRoot().setVisibility(View.GONE);
                // INVISIBLE, unlike GONE, keeps averageText's space in the layout.
                averageText.setVisibility(View.INVISIBLE);
                showOfaInfo(ofaInfo);
            } else {
               showOfaEmpty();
            }
        }
    }


    public NewstockAnalyseLayoutBinding analyseBinding;

    //账簿管理人项目表现
    public final void initBookrunnerAnalyse(View headerView) {
        bookrunnerAnalyseRoot = headerView.findViewById(R.id.rl_bookrunner_analyse);
        analyseBinding = (NewstockAnalyseLayoutBinding) DataBindingUtil.bind(bookrunnerAnalyseRoot);
        analyseBinding.setIsNight(MarketTabConfig.isNightSkin);

        bookrunnerAnalyseTitle = bookrunnerAnalyseRoot.findViewById(R.id.tv_analyse);
        bookrunnerAnalyseTitle.setText(R.string.zhang_bu_guan_li_ren_xiang_mu_biao_xian);

        bookrunnerLeftDetail = bookrunnerAnalyseRoot.findViewById(R.id.rl_stockdetail_left);
        bookrunnerRightDetail = bookrunnerAnalyseRoot.findViewById(R.id.rl_stockdetail_right);

        bookrunnerExtendLayout = bookrunnerAnalyseRoot.findViewById(R.id.rl_extend);
        bookrunnerAnalyseExtendLayout = bookrunnerAnalyseRoot.findViewById(R.id.rl_analyse_extend);
        bookrunnerExtendImage = bookrunnerAnalyseRoot.findViewById(R.id.img_extend);

        bookrunnerChangeAnpan = bookrunnerAnalyseRoot.findViewById(R.id.tv_change_anpan1);
        bookrunnerChangeShouri = bookrunnerAnalyseRoot.findViewById(R.id.tv_change_shouri1);
        bookrunnerCompanyName = bookrunnerAnalyseRoot.findViewById(R.id.tv_companyname);
        bookrunnerChangeTypeLayout = bookrunnerAnalyseRoot.findViewById(R.id.rl_change_type);
        bookrunnerChangeDayLayout = bookrunnerAnalyseRoot.findViewById(R.id.rl_change_day);
        bookrunnerChangeType1Layout = bookrunnerAnalyseRoot.findViewById(R.id.rl_change_type1);
        // The bookrunner block shows only the type1 tab row. initHkAnalyse sets the opposite: the
        // type and day rows shown, type1 hidden.
        bookrunnerChangeType1Layout.setVisibility(View.VISIBLE);
        bookrunnerChangeTypeLayout.setVisibility(View.GONE);
        bookrunnerChangeDayLayout.setVisibility(View.GONE);

        bookrunnerUpStockNum = bookrunnerAnalyseRoot.findViewById(R.id.up_stock_num);
        bookrunnerDownStockNum = bookrunnerAnalyseRoot.findViewById(R.id.down_stock_num);
        bookrunnerSameStockNum = bookrunnerAnalyseRoot.findViewById(R.id.same_stock_num);
        bookrunnerPofalv = bookrunnerAnalyseRoot.findViewById(R.id.pofalv);
        bookrunnerTimeNum = bookrunnerAnalyseRoot.findViewById(R.id.tv_time_num);
        bookrunnerTimeNum2 = bookrunnerAnalyseRoot.findViewById(R.id.tv_time_num2);

        // Only the first bookrunner tab is drawn bold from the start.
        bookrunnerChangeAnpan.getPaint().setFakeBoldText(true);

        bookrunnerShareImage = bookrunnerAnalyseRoot.findViewById(R.id.img_share);
        bookrunnerShareLayout = bookrunnerAnalyseRoot.findViewById(R.id.rl_share);

        //左边布局
        bookrunnerLeftStockCode = bookrunnerLeftDetail.findViewById(R.id.tv_stockcode);
        bookrunnerLeftStockName = bookrunnerLeftDetail.findViewById(R.id.tv_stockname);
        bookrunnerLeftChangeRate = bookrunnerLeftDetail.findViewById(R.id.tv_anpanzhangdie);
        bookrunnerLeftSubscription = bookrunnerLeftDetail.findViewById(R.id.tv_rengoubeishu);
        bookrunnerLeftDate = bookrunnerLeftDetail.findViewById(R.id.tv_riqi);
        bookrunnerLeftIndustry = bookrunnerLeftDetail.findViewById(R.id.tv_hangye);
        bookrunnerLeftTitleRange = bookrunnerLeftDetail.findViewById(R.id.tv_title_range);

        //右边布局
        bookrunnerRightStockCode = bookrunnerRightDetail.findViewById(R.id.tv_stockcode);
        bookrunnerRightStockName = bookrunnerRightDetail.findViewById(R.id.tv_stockname);
        bookrunnerRightChangeRate = bookrunnerRightDetail.findViewById(R.id.tv_anpanzhangdie);
        bookrunnerRightSubscription = bookrunnerRightDetail.findViewById(R.id.tv_rengoubeishu);
        bookrunnerRightDate = bookrunnerRightDetail.findViewById(R.id.tv_riqi);
        bookrunnerRightIndustry = bookrunnerRightDetail.findViewById(R.id.tv_hangye);
        bookrunnerRightTitleRange = bookrunnerRightDetail.findViewById(R.id.tv_title_range);

        //recyclerview
        bookrunnerRecyclerView = bookrunnerAnalyseRoot.findViewById(R.id.recyclerView);
        int columns = 5;
        // With HORIZONTAL orientation the span count is the number of rows. The grid has 5 rows
        // and scrolls sideways.
        bookrunnerLayoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.HORIZONTAL);
        bookrunnerRecyclerView.setLayoutManager(bookrunnerLayoutManager);

        // The bookrunner block starts collapsed, with a down arrow. The HK block starts with an up
        // arrow.
        bookrunnerAnalyseExtendLayout.setVisibility(View.GONE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            bookrunnerExtendImage.setBackgroundResource(R.drawable.analyse_extend_down_night);
        } else {
            bookrunnerExtendImage.setBackgroundResource(R.drawable.analyse_extend_down);
        }

    }

    public void setViews(View view) {
        // This analytics event fires every time the fragment's view is created.
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_Details", "clickWhich", "分析");
        // The header and footer are inflated with no parent. The ListView supplies their layout
        // params when they are added.
        View header = View.inflate(context, R.layout.newstock_grade_fragment_header, null);
        View footer = View.inflate(context, R.layout.newstock_grade_fragment_footer, null);

        headerBinding = (NewstockGradeFragmentHeaderBinding) DataBindingUtil.bind(header);
        headerBinding.setIsNight(MarketTabConfig.isNightSkin);

        footerBinding = (NewstockGradeFragmentFooterBinding) DataBindingUtil.bind(footer);
        footerBinding.setIsNight(MarketTabConfig.isNightSkin);

        disclaimerText = footer.findViewById(R.id.disclaimer);

        averageProgressLayout = header.findViewById(R.id.circle_progress_average_rl);

        emptyView = view.findViewById(R.id.empty_view);

        averageLayout = header.findViewById(R.id.averager_ll);
        averageNumText = header.findViewById(R.id.margin_statistic_num_tv);

        loadingDialog = new LoadingDialog(getContext());

        pullListView = view.findViewById(R.id.newstock_grade_listview);
        listView = pullListView.getRefreshableView();
        // The header and footer are added before any adapter is set. showGrades sets the adapter
        // later.
        listView.addHeaderView(header);
        listView.addFooterView(footer);

        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pulling down reloads the grades. Pulling up does nothing.
                loadGradeData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                return;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - 2;// 上拉的有zhaungtai和header,所以要减2

                // Position 0 is the pull-to-refresh header and position 1 is our header, so both
                // give a negative index. Taps on them open nothing.
                if (index < 0) {
                    return;
                }

                // Any exception from the PDF route ends the same way: a download-failed toast and
                // the loading dialog closed.
                try {
                    // Only grade rows open a PDF. The footer's position is past the end of the
                    // list, so this size check skips it.
                    if (index < getGradeItems(NewstockGradeFragment.this).size()) {
                        BaseRouteConfig.startPDFDownActivity(getString(R.string.margin_grade_tip), getString(R.string.zhao_gu_shuo_ming_shu), ((ResponseNewStockGradeList.DataBean) getGradeItems(NewstockGradeFragment.this).get(index)).getRatingurl());
                    }
                } catch (Exception e) {
                    JToast.toast(getContext(), getFragmentContext(NewstockGradeFragment.this).getResources().getString(R.string.down_load_fail));
                    getLoadingDialog(NewstockGradeFragment.this).dismiss();
                    e.printStackTrace();
                }

            }
        });


        donutProgress = header.findViewById(R.id.circle_progress_average);


        // An empty suffix makes the donut show the bare score.
        donutProgress.setSuffixText("");


        // The average section starts hidden. showGrades later makes averageLayout and
        // averageProgressLayout visible again.
        setAverageVisibility(View.GONE);
        questionImage = header.findViewById(R.id.img_analyse_q);
        // initHkAnalyse also calls bindOfaView. That means the OFA views exist once this line
        // returns, before any loadOfaInfo call.
        initHkAnalyse(header);
        initHeaderAnalyse(header);
        initBookrunnerAnalyse(header);
    }


    /**
     * disclaimerText comes from the footer. This must run only after the footer has been bound in
     * setViews.
     */
    public final void setAverageVisibility(int visibility) {
        averageNumText.setVisibility(visibility);
        averageLayout.setVisibility(visibility);
        donutProgress.setVisibility(visibility);
        disclaimerText.setVisibility(visibility);
    }

    //港股分析
    public NewstockAnalyseLayoutBinding hkAnalyseBinding;

    /**
     * headerView and bottomPanel are set here to the HK block's left and right detail panels.
     */
    public final void initHkAnalyse(View header) {

        hkAnalyseRoot = header.findViewById(R.id.rl_hk_stock_analyse);
        hkAnalyseBinding = (NewstockAnalyseLayoutBinding) DataBindingUtil.bind(hkAnalyseRoot);
        hkAnalyseBinding.setIsNight(MarketTabConfig.isNightSkin);

        hkChangeMonthLayout = (RelativeLayout) hkAnalyseRoot.findViewById(R.id.rl_change_month);

        hkAnalyseTitle = hkAnalyseRoot.findViewById(R.id.tv_analyse);

        headerView = hkAnalyseRoot.findViewById(R.id.rl_stockdetail_left);

        bottomPanel = hkAnalyseRoot.findViewById(R.id.rl_stockdetail_right);
        hkExtendLayout = hkAnalyseRoot.findViewById(R.id.rl_extend);
        hkAnalyseExtendLayout = hkAnalyseRoot.findViewById(R.id.rl_analyse_extend);

        hkExtendImage = hkAnalyseRoot.findViewById(R.id.img_extend);
        if (BaseConfig.IS_NIGHT_SKIN) {
            hkExtendImage.setBackgroundResource(R.drawable.analyse_extend__up_night);
        } else {
            hkExtendImage.setBackgroundResource(R.drawable.analyse_extend__up);
        }

        firstTypeTab = hkAnalyseRoot.findViewById(R.id.tv_change_anpan);
        hkChangeShouri = hkAnalyseRoot.findViewById(R.id.tv_change_shouri);
        hkChange3Month = hkAnalyseRoot.findViewById(R.id.tv_change_jinsangeyue);
        fourthTypeTab = hkAnalyseRoot.findViewById(R.id.tv_change_jinliugeyue);
        fifthTypeTab = hkAnalyseRoot.findViewById(R.id.tv_change_jinyinian);


        arrowImage2 = hkAnalyseRoot.findViewById(R.id.img_share);
        expandButtonA = hkAnalyseRoot.findViewById(R.id.rl_share);
        analyseContainerLayout = hkAnalyseRoot.findViewById(R.id.rl_change_type);
        hkChangeDayLayout = hkAnalyseRoot.findViewById(R.id.rl_change_day);
        hkChangeType1Layout = hkAnalyseRoot.findViewById(R.id.rl_change_type1);


        hkUpStockNum = hkAnalyseRoot.findViewById(R.id.up_stock_num);
        gradeText = hkAnalyseRoot.findViewById(R.id.down_stock_num);
        hkSameStockNum = hkAnalyseRoot.findViewById(R.id.same_stock_num);
        hkPofalv = hkAnalyseRoot.findViewById(R.id.pofalv);

        hkTimeNum = hkAnalyseRoot.findViewById(R.id.tv_time_num);
        hkTimeNum2 = hkAnalyseRoot.findViewById(R.id.tv_time_num2);
        hkMonth = hkAnalyseRoot.findViewById(R.id.month);

        chartContainer = hkAnalyseRoot.findViewById(R.id.linelistright);


        analyseContainerLayout.setVisibility(View.VISIBLE);
        hkChangeDayLayout.setVisibility(View.VISIBLE);
        hkChangeType1Layout.setVisibility(View.GONE);

        // The first and third tabs of the HK block are drawn bold from the start.
        firstTypeTab.getPaint().setFakeBoldText(true);//添加粗体
        hkChange3Month.getPaint().setFakeBoldText(true);

        //左边布局
        hkLeftStockCode = headerView.findViewById(R.id.tv_stockcode);
        hkLeftStockName = headerView.findViewById(R.id.tv_stockname);
        hkLeftChangeRate = headerView.findViewById(R.id.tv_anpanzhangdie);
        hkLeftSubscriptionMultiple = headerView.findViewById(R.id.tv_rengoubeishu);
        hkLeftDate = headerView.findViewById(R.id.tv_riqi);
        hkLeftIndustry = headerView.findViewById(R.id.tv_hangye);
        hkLeftTitleRange = headerView.findViewById(R.id.tv_title_range);

        //右边布局
        bottomStockCode = bottomPanel.findViewById(R.id.tv_stockcode);
        bottomStockName = bottomPanel.findViewById(R.id.tv_stockname);
        bottomChangeValue = bottomPanel.findViewById(R.id.tv_anpanzhangdie);
        bottomSubscribed = bottomPanel.findViewById(R.id.tv_rengoubeishu);
        bottomResultDate = bottomPanel.findViewById(R.id.tv_riqi);
        bottomIndustry = bottomPanel.findViewById(R.id.tv_hangye);
        bottomChangeLabel = bottomPanel.findViewById(R.id.tv_title_range);

        hkUpMonthButton = hkAnalyseRoot.findViewById(R.id.btn_up_month);
        arrowImage = hkAnalyseRoot.findViewById(R.id.btn_down_month);
        hkUpMonthLayout = hkAnalyseRoot.findViewById(R.id.rl_up_month);
        hkDownMonthLayout = hkAnalyseRoot.findViewById(R.id.rl_down_month);

        //recyclerview
        hkRecyclerView = hkAnalyseRoot.findViewById(R.id.recyclerView);
        int columns = 5;
        // Like the bookrunner grid, this is 5 rows that scroll sideways.
        hkLayoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.HORIZONTAL);
        hkRecyclerView.setLayoutManager(hkLayoutManager);

        //渲染ofa

        bindOfaView(header);


    }

}
