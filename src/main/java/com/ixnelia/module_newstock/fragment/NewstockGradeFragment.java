/*
 * Shows one new stock's analysis page. It has a pull-to-refresh list of agency ratings with their
 * average score in a donut. It has three chart blocks of recent listings' gray and first-day
 * changes: the whole hk set, the issue's sponsor and its bookrunner. It also has rows of the
 * issuer's ROE, PE, income, gross and net-rate figures. onCreateView binds every view, wires the
 * listeners and calls lazyLoad, which runs loadGradeData once. That method fires independent
 * requests whose callbacks fill fields, per-name caches and period lists, and post what codes 1, 2
 * and 3 to messageHandler. Many fields alias the same views, and static accessors taking the
 * fragment let anonymous listeners reach them.
 */
package com.ixnelia.module_newstock.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.view.progress.DonutProgress;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentFooterBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentHeaderBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentOfaViewBinding;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;
import com.ixnelia.module_newstock.response.NewStockOFAInfo;
import com.ixnelia.module_newstock.view.StockOFAView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.DataLoader;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import androidx.databinding.DataBindingUtil;
import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.google.gson.Gson;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.ixnelia.module_newstock.response.ResponseNewStockGradeList;
import com.pulltorefresh.library.PullToRefreshBase;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.CompanyAdapter;
import io.reactivex.disposables.Disposable;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewstockGradeAdapter;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import unnamed.ResultCallback;
import unnamed.ResultObserver;
import unnamed.StockDetailRefreshEvent;
import unnamed.Subscribable;

/**
 * Inherits context, NODATA, showEmptyView and closeEmptyView, and overrides lazyLoad. It
 * implements the adapter's selection listener so that the NewstockAnalyseAdapter instances the hk
 * period tabs build with this fragment report taps to onSelectionChanged. Almost every field is
 * public and is also reached through static accessors that take the fragment. The anonymous
 * listeners go through those accessors rather than the fields, so renaming a field means following
 * its accessors too.
 */
public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {
    /**
     * Holds the simple name of NewStockIssueAllActivity, not of this fragment. setupClickListeners
     * passes it as the source argument when it opens the industry rank page, so changing it
     * changes what that page receives.
     */
    public static final String TAG = NewStockIssueAllActivity.class.getSimpleName();

    /**
     * Despite its name this is not the list header. initHkAnalyse points it at the hk block's left
     * stock detail panel (rl_stockdetail_left). onSelectionChanged and the hk type and period
     * listeners show or hide it through getHeaderView.
     */
    public View headerView;

    public TextView firstDayTabText;

    public RelativeLayout industryExtendLayout;

    public TextView stockNameText;

    public TextView grayTabText;

    public ImageView sponsorExtendImage;

    public TextView stockCodeText;

    public TextView subscriptionTabText;

    public ImageView bookrunnerExtendImage;

    public String selectedCompany;

    public TextView industryText;

    public TextView winRateTabText;

    public ImageView industryExtendImage;

    public String filterKey;

    public TextView priceText;

    public TextView lotTabText;

    public RecyclerView sponsorRecyclerView;

    public TextView lotSizeText;

    public TextView marketCapTabText;

    public RecyclerView bookrunnerRecyclerView;

    public TextView marketCapText;

    public TextView sponsorTitleText;

    public RecyclerView industryRecyclerView;

    public TextView peText;

    public TextView sponsorCountText;

    public View bookrunnerDetailView;

    public TextView sponsorText;

    public TextView sponsorUpRateText;

    /**
     * The sponsor block's grid adapter. The sponsor type tabs and the sponsor popup reach it
     * through getBookrunnerAdapter; while it is null they update only the count texts and leave
     * the grid alone.
     */
    public NewstockAnalyseAdapter sponsorAdapter;

    public TextView bookrunnerText;

    public TextView sponsorAverageText;

    /**
     * The bookrunner block's grid adapter, reached as getOfaAdapter and getSecondAdapter. The
     * bookrunner type tabs and the bookrunner popup skip the grid update while it is null.
     */
    public NewstockAnalyseAdapter bookrunnerAdapter;

    public TextView listingDateText;

    public TextView bookrunnerTitleText;

    public NewstockAnalyseAdapter industryAdapter;

    public TextView subscriptionEndText;

    public TextView bookrunnerCountText;

    public StaggeredGridLayoutManager sponsorLayoutManager;

    /**
     * Parsed OFA response. loadOfaInfo sets it and resetOfaViews clears it to null. applyOfaToggle
     * checks it on every expand: with data the chart is filled, otherwise that row's empty layout
     * is shown.
     */
    public NewStockOFAInfo ofaInfo;

    public TextView fundRaisedText;

    public TextView bookrunnerUpRateText;

    /**
     * Five-row horizontal grid manager that initBookrunnerAnalyse gives the bookrunner block's
     * RecyclerView; getUpperLayoutManager and getBookrunnerLayoutManager return it.
     */
    public StaggeredGridLayoutManager bookrunnerLayoutManager;

    public View ofaView;

    public TextView publicOfferText;

    public TextView bookrunnerAverageText;

    public StaggeredGridLayoutManager industryLayoutManager;

    /**
     * Name of the chosen sponsor. After the issue brief loads it is the first name in
     * sponsorItems, and later the name picked in showSponsorPopup. It is the key into
     * sponsorAnalyseCache, so the counts shown always belong to whatever this holds.
     */
    public String sponsorName;

    public TextView placingText;

    public TextView industryTitleText;

    /**
     * Sponsor chooser. showSponsorPopup builds it only while it is null and reuses it afterwards.
     * updateDetail sets it back to null, so the next tap rebuilds it from the current sponsorItems
     * and sponsorName.
     */
    public PopupWindow companyPopup;

    /**
     * Name of the chosen bookrunner: the first of bookrunnerItems after the brief loads, then the
     * pick from showCompanyPopup. It is the key into analyseCache for the bookrunner block.
     */
    public String bookrunnerName;

    public TextView cornerstoneText;

    public TextView industryCountText;

    /**
     * Bookrunner chooser, built lazily by showCompanyPopup. Like companyPopup, it is dropped by
     * updateDetail so it is rebuilt from fresh lists.
     */
    public PopupWindow filterPopup;

    /**
     * Industry name from the issue brief. loadGradeData copies it into the OFA block's industry
     * view only when it is not empty, and the industry link passes it as the rank page title.
     */
    public String industryName;

    /**
     * The hk block's btn_down_month image; resetLayout gives it the analyse_right_un background
     * each time the layout is reset.
     */
    public ImageView arrowImage;

    public TextView industryUpRateText;

    public StockOFAView roeOfaView;

    public RelativeLayout roeRow;

    public ImageView arrowImage2;

    public TextView sponsorEmptyText;

    public StockOFAView peOfaView;

    public RelativeLayout peRow;

    public RelativeLayout allTabLayout;

    public TextView bookrunnerEmptyText;

    public StockOFAView netRateOfaView;

    public RelativeLayout netRateRow;

    public RelativeLayout threeMonthTabLayout;

    public TextView industryEmptyText;

    public StockOFAView incomeOfaView;

    public RelativeLayout incomeRow;

    public RelativeLayout sixMonthTabLayout;

    public TextView calendarText;

    public StockOFAView grossOfaView;

    public RelativeLayout grossRow;

    public RelativeLayout yearTabLayout;

    public RelativeLayout calendarLayout;

    public ImageView roeExpandImage;

    public View roeDivider;

    public TextView allTabText;

    public RelativeLayout disclaimerLayout;

    public ImageView peExpandImage;

    public View peDivider;

    public TextView threeMonthTabText;

    public TextView disclaimerText;

    public ImageView netRateExpandImage;

    public View netRateDivider;

    public TextView sixMonthTabText;

    public TextView sponsorNameText;

    public ImageView incomeExpandImage;

    public View incomeDivider;

    public TextView yearTabText;

    public TextView bookrunnerNameText;

    public ImageView grossExpandImage;

    public View grossDivider;

    public TextView firstDayUpCountText;

    public TextView industryNameText;

    /**
     * Binding of the fragment's root layout. onCreateView hands it the night-skin flag straight
     * after binding, before the colours and child views are set up.
     */
    public NewstockGradeFragmentBinding gradeBinding;

    /**
     * Set by requestData before the first load. lazyLoad checks it so the page loads only once;
     * later reloads come from the pull gesture or updateDetail, which call loadGradeData directly.
     */
    public boolean dataLoaded;

    public TextView firstDayDownCountText;

    public TextView sponsorPeriodText;

    /**
     * Expanded flags of the five OFA rows. Share-row taps set a flag true, root-row taps flip it,
     * and resetOfaViews sets ROE true and the other four false. applyOfaToggle receives the value
     * after it has been changed.
     */
    public boolean roeExpanded;

    public NewstockGradeFragmentHeaderBinding headerBinding;

    public boolean refreshing;

    public TextView firstDayFlatCountText;

    public TextView bookrunnerPeriodText;

    public boolean peExpanded;

    public NewstockGradeFragmentFooterBinding footerBinding;

    /**
     * Pull-to-refresh wrapper around the rating list. Each ratings callback calls
     * onRefreshComplete on it, whether the request succeeds or fails, so the pull indicator always
     * stops.
     */
    public PullToRefreshListView pullListView;

    public TextView firstDayAverageText;

    public TextView industryPeriodText;

    public boolean netRateExpanded;

    /**
     * Text colour of a selected tab, picked by skin in onCreateView. resetLayout and every tab
     * listener use it for the tab that becomes active.
     */
    public int primaryTextColor;

    public ListView listView;

    public TextView firstDayMaxText;

    public TextView sponsorMoreText;

    public boolean incomeExpanded;

    /**
     * Text colour of unselected tabs, chosen by skin in onCreateView alongside primaryTextColor.
     */
    public int secondaryTextColor;

    /**
     * Created in setViews. loadGradeData shows it only when asked; the ratings callback, the
     * second brief failure and the list click failure dismiss it.
     */
    public LoadingDialog loadingDialog;

    public TextView firstDayMinText;

    public TextView bookrunnerMoreText;

    public TextView roeValueText;

    public String chartTitle;

    /**
     * Rating list adapter. showGrades replaces it with one built on the new items each time data
     * arrives.
     */
    public NewstockGradeAdapter gradeAdapter;

    public TextView grayUpCountText;

    public TextView industryMoreText;

    public TextView peValueText;

    public NewstockAnalyseLayoutBinding sponsorBinding;

    public TextView grayDownCountText;

    public TextView companyFilterText;

    public TextView netRateValueText;

    public NewstockAnalyseLayoutBinding bookrunnerBinding;

    public TextView grayFlatCountText;

    public ImageView sponsorSortImage;

    public TextView incomeValueText;

    public NewstockAnalyseLayoutBinding industryBinding;

    public TextView grayAverageText;

    public RelativeLayout sponsorSortLayout;

    public TextView grossValueText;

    public NewstockGradeFragmentOfaViewBinding ofaBinding;

    public TextView grayMaxText;

    public TextView sponsorSortText;

    public TextView ofaDateText;

    public DataLoader analyseLoader;

    public TextView grayMinText;

    public TextView sponsorSortValueText;

    public TextView ofaTitleText;

    public DataLoader gradeLoader;

    public TextView winRateUpCountText;

    public ImageView bookrunnerSortImage;

    public RelativeLayout emptyView;

    public TextView winRateDownCountText;

    public RelativeLayout bookrunnerSortLayout;

    /**
     * Mean rating score rounded half-up to one decimal by showGrades and given to the donut as its
     * progress.
     */
    public float averageScore;

    public TextView winRateFlatCountText;

    public TextView bookrunnerSortText;

    /**
     * Donut in the list header showing averageScore; setAverageVisibility and setupListView switch
     * its visibility.
     */
    public DonutProgress donutProgress;

    public TextView winRateAverageText;

    public TextView bookrunnerSortValueText;

    public TextView scoreText;

    public TextView winRateMaxText;

    public ImageView industrySortImage;

    public RelativeLayout scoreLayout;

    public TextView winRateMinText;

    public RelativeLayout industrySortLayout;

    /**
     * The hk set's analysis response. handleResult stores it before computeStatistics runs,
     * because computeStatistics writes the three-month and six-month counts into this field rather
     * than into its parameter.
     */
    public NewStockAnalyseBean analyseBean;

    public RelativeLayout averageLayout;

    public TextView statisticsDateText;

    public View firstDayDivider;

    public TextView averageText;

    public RelativeLayout firstDayTabLayout;

    public View grayDivider;

    public ImageView questionImage;

    public RelativeLayout grayTabLayout;

    public View analyseDivider;

    public View allIndicator;

    public RelativeLayout winRateTabLayout;

    public RelativeLayout sponsorTitleLayout;

    public View threeMonthIndicator;

    public RelativeLayout subscriptionTabLayout;

    public RelativeLayout bookrunnerTitleLayout;

    public View sixMonthIndicator;

    public RelativeLayout lotTabLayout;

    public RelativeLayout industryTitleLayout;

    public View yearIndicator;

    public RelativeLayout marketCapTabLayout;

    public RelativeLayout sponsorExtendLayout;

    public View listIndicator;

    public TextView firstDayTabLabel;

    public RelativeLayout bookrunnerExtendLayout;

    /**
     * Holds the same literal that handleResult uses as the preference key for the analysis data.
     */
    public final String sourceTag;

    /**
     * Rating entries behind the list. The item click casts them to
     * ResponseNewStockGradeList.DataBean, so only that type may be put here.
     */
    public List gradeItems;

    public List filterItems;

    public List companyItems;

    public boolean firstLoad;

    /**
     * Sponsor names, cleared and refilled when the second brief request succeeds. The first name
     * becomes sponsorName, and the sponsor popup lists them all.
     */
    public List sponsorItems;

    /**
     * Bookrunner names, filled like sponsorItems from the same brief. The first becomes
     * bookrunnerName, and showCompanyPopup lists them.
     */
    public List bookrunnerItems;

    public List industryItems;

    public HashMap sponsorIndexMap;

    public HashMap bookrunnerIndexMap;

    /**
     * First-day period lists. computeStatistics clears and refills the three-month and six-month
     * ones, and the hk type and period listeners assign them to analyseList for display.
     */
    public List firstDayThreeMonthItems;

    public List firstDaySixMonthItems;

    public List firstDayYearItems;

    /**
     * Gray period lists. They are filled by computeStatistics' second walk over result dates and
     * shown when the hk block is in gray mode.
     */
    public List grayThreeMonthItems;

    public List graySixMonthItems;

    public List grayYearItems;

    public List winRateThreeMonthItems;

    public List winRateSixMonthItems;

    public List winRateYearItems;

    /**
     * Page counter. It starts at 1 and resetLayout puts it back to 1 on every reset.
     */
    public int pageIndex;

    public int sponsorMode;

    public int bookrunnerMode;

    public int industryMode;

    /**
     * Fixed period codes 0 to 3 set in the constructor. The hk period tabs keep their own level (1
     * three months, 2 six months, 3 all) in overviewPeriod instead.
     */
    public final int modeAll;

    public final int modeThreeMonth;

    public final int modeSixMonth;

    public final int modeYear;

    /**
     * Handler built on this fragment. Callbacks post what 1, 2 and 3 after the hk, sponsor and
     * bookrunner data arrive, and what 0 with a view as obj when a share row is tapped.
     */
    public Handler messageHandler;

    /**
     * Counters that start at zero in the constructor and are read only through their static
     * getters.
     */
    public int totalCount;

    public int upCount;

    public int downCount;

    public int flatCount;


    /**
     * Starts every list and map empty, so listeners that iterate them before any data arrives loop
     * zero times instead of failing. The hk period starts at its three-month value, and the block
     * modes start at 0.
     */
    public NewstockGradeFragment() {
        sourceTag = "newstock_analyse_data";
        gradeItems = new ArrayList<>();
        filterItems = new ArrayList<>();
        companyItems = new ArrayList<>();
        firstLoad = true;
        sponsorItems = new ArrayList<>();
        bookrunnerItems = new ArrayList<>();
        industryItems = new ArrayList<>();
        sponsorIndexMap = new HashMap<>();
        bookrunnerIndexMap = new HashMap<>();
        firstDayThreeMonthItems = new ArrayList<>();
        firstDaySixMonthItems = new ArrayList<>();
        firstDayYearItems = new ArrayList<>();
        grayThreeMonthItems = new ArrayList<>();
        graySixMonthItems = new ArrayList<>();
        grayYearItems = new ArrayList<>();
        winRateThreeMonthItems = new ArrayList<>();
        winRateSixMonthItems = new ArrayList<>();
        winRateYearItems = new ArrayList<>();
        // The page counter starts at 1, the same value resetLayout restores.
        pageIndex = 1;
        sponsorMode = 0;
        bookrunnerMode = 0;
        industryMode = 0;
        modeAll = 0;
        modeThreeMonth = 1;
        modeSixMonth = 2;
        modeYear = 3;
        // The handler keeps a reference to this fragment; it must exist before any request is
        // sent, because every request callback posts to it.
        messageHandler = new GradeMessageHandler(this);
        // the lists and caches of the pieces merged in (HK block, sponsor's, bookrunner's)
        analyseList = new ArrayList<>();
        // companyDataItems and analyseDataList hold the sponsor and bookrunner blocks' stocks.
        // loadSponsorAnalyse and loadAnalyse refill them from the caches on a hit.
        companyDataItems = new ArrayList<>();
        analyseDataList = new ArrayList<>();
        // Per-name caches of analysis responses: sponsorAnalyseCache for sponsors and analyseCache
        // for bookrunners. A name found here is served without a request.
        sponsorAnalyseCache = new HashMap<>();
        analyseCache = new HashMap<>();
        firstDayAllItems = new ArrayList<>();
        grayAllItems = new ArrayList<>();
        monthLabels = new ArrayList<>();
        // overviewPeriod 1 matches the three-month tab that initHkAnalyse and resetLayout draw as
        // selected.
        overviewPeriod = 1;
        // The four counters start at zero and nothing in the load path changes them.
        totalCount = 0;
        upCount = 0;
        downCount = 0;
        flatCount = 0;
    }


    // Static accessors used by the fragment's nested classes and listeners.

    public static TextView getIncomeValueText(NewstockGradeFragment fragment) {
        // Most static accessors in this group only return or assign the named field.
        // applyAnalyseBean also runs bindAnalyseBean. They take the fragment as a parameter so
        // anonymous classes can reach fields by a fixed name.
        return fragment.incomeValueText;
    }


    public static TextView getWinRateMaxText(NewstockGradeFragment fragment) {
        return fragment.winRateMaxText;
    }


    public static Context contextForHeader(NewstockGradeFragment fragment) {
        // All the contextFor* accessors return the same context field. Which one a caller picks
        // makes no difference, because none of them does anything else.
        return fragment.context;
    }


    public static Context contextForFooter(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static List getGraySixMonthItems(NewstockGradeFragment fragment) {
        // Returns the live list, not a copy. computeStatistics clears and refills that same
        // object, so any holder sees the new months after each hk analysis load.
        return fragment.graySixMonthItems;
    }


    public static String getSelectedCompany(NewstockGradeFragment fragment) {
        return fragment.selectedCompany;
    }


    public static TextView getNetRateValueText(NewstockGradeFragment fragment) {
        return fragment.netRateValueText;
    }


    public static TextView getDisclaimerText(NewstockGradeFragment fragment) {
        return fragment.disclaimerText;
    }


    public static Context contextForOfaView(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForRoeView(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static List getFirstDayYearItems(NewstockGradeFragment fragment) {
        // The year list is filled by computeStatistics' first walk with every month group,
        // whatever its distance from startMonth.
        return fragment.firstDayYearItems;
    }


    public static DataLoader getAnalyseLoader(NewstockGradeFragment fragment) {
        return fragment.analyseLoader;
    }


    public static TextView getOfaDateText(NewstockGradeFragment fragment) {
        return fragment.ofaDateText;
    }


    public static TextView getFirstDayTabText(NewstockGradeFragment fragment) {
        return fragment.firstDayTabText;
    }


    public static Context contextForPeView(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForNetRateView(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static StockOFAView getPeOfaView(NewstockGradeFragment fragment) {
        // Returns the peOfaView field, which is a different field from the ofaPeView that
        // bindOfaView binds and the OFA listeners use.
        return fragment.peOfaView;
    }


    public static ImageView getPeExpandImage(NewstockGradeFragment fragment) {
        return fragment.peExpandImage;
    }


    public static List getCompanyItems(NewstockGradeFragment fragment) {
        // Returns companyItems, which the constructor creates empty.
        return fragment.companyItems;
    }


    public static TextView getOfaTitleText(NewstockGradeFragment fragment) {
        return fragment.ofaTitleText;
    }


    public static TextView getAllTabText(NewstockGradeFragment fragment) {
        return fragment.allTabText;
    }


    public static Context contextForIncomeView(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForGrossView(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static boolean isRoeExpanded(NewstockGradeFragment fragment) {
        // The ROE share row reads this right after setting the flag to true, and the ROE root row
        // reads it after flipping it. Either way applyOfaToggle receives the new state.
        return fragment.roeExpanded;
    }


    public static RelativeLayout getEmptyView(NewstockGradeFragment fragment) {
        // The empty_view layout from the root; showEmptyGrades and getEmptyLayout hand it to the
        // inherited empty-view helpers.
        return fragment.emptyView;
    }


    public static List getWinRateSixMonthItems(NewstockGradeFragment fragment) {
        return fragment.winRateSixMonthItems;
    }


    public static View getAnalyseDivider(NewstockGradeFragment fragment) {
        return fragment.analyseDivider;
    }


    public static TextView getGrossValueText(NewstockGradeFragment fragment) {
        return fragment.grossValueText;
    }


    public static String getChartTitle(NewstockGradeFragment fragment) {
        return fragment.chartTitle;
    }


    public static Context contextForGradeList(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForAnalyseList(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static TextView getPeValueText(NewstockGradeFragment fragment) {
        return fragment.peValueText;
    }


    public static void setNetRateExpanded(NewstockGradeFragment fragment, boolean expanded) {
        // Used by the net-rate share row (always true) and by the net-rate root row (toggled);
        // resetOfaViews assigns the field directly.
        fragment.netRateExpanded = expanded;
    }


    public static Context contextForFirstDayList(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForGrayList(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static View getGrayDivider(NewstockGradeFragment fragment) {
        return fragment.grayDivider;
    }


    public static TextView getRoeValueText(NewstockGradeFragment fragment) {
        return fragment.roeValueText;
    }


    public static void setPeExpanded(NewstockGradeFragment fragment, boolean expanded) {
        // PE share row and PE root row write this flag the same way, before calling the OFA expand
        // or toggle helper.
        fragment.peExpanded = expanded;
    }


    public static Context contextForCompanyPopup(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForFilterPopup(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static TextView getBookrunnerSortText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerSortText;
    }


    public static void setIncomeExpanded(NewstockGradeFragment fragment, boolean expanded) {
        // Income counterpart of setPeExpanded, written before the income chart is expanded or
        // toggled.
        fragment.incomeExpanded = expanded;
    }


    public static Context contextForRefresh(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForLoadingDialog(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static List getGrayYearItems(NewstockGradeFragment fragment) {
        return fragment.grayYearItems;
    }


    public static TextView getBookrunnerSortValueText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerSortValueText;
    }


    public static void setRoeExpanded(NewstockGradeFragment fragment, boolean expanded) {
        // resetOfaViews sets the field to true directly, while listeners go through this setter.
        fragment.roeExpanded = expanded;
    }


    public static Context contextForDonutProgress(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForShareDialog(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static TextView getCalendarText(NewstockGradeFragment fragment) {
        return fragment.calendarText;
    }


    public static void setFirstLoad(NewstockGradeFragment fragment, boolean firstLoad) {
        // firstLoad starts true in the constructor; only this setter and isFirstLoad touch it.
        fragment.firstLoad = firstLoad;
    }


    public static Context contextForQuestionDialog(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForDisclaimer(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static View getBookrunnerDetailView(NewstockGradeFragment fragment) {
        return fragment.bookrunnerDetailView;
    }


    public static TextView getBookrunnerTitleText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerTitleText;
    }


    public static void setSponsorName(NewstockGradeFragment fragment, String name) {
        // Writes the same sponsorName field as setSponsor. Changing it alone does not reload
        // anything, so the sponsor counts stay those of the previous name until loadSponsorAnalyse
        // runs.
        fragment.sponsorName = name;
    }


    public static Context contextForSponsorRow(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForSponsorExtend(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static StockOFAView getRoeOfaView(NewstockGradeFragment fragment) {
        return fragment.roeOfaView;
    }


    public static List getGradeItems(NewstockGradeFragment fragment) {
        // The list item click reads this to turn a tapped row into a rating entry, after
        // subtracting the two rows ahead of the data.
        return fragment.gradeItems;
    }


    public static List getGrayThreeMonthItems(NewstockGradeFragment fragment) {
        return fragment.grayThreeMonthItems;
    }


    public static View getFirstDayDivider(NewstockGradeFragment fragment) {
        return fragment.firstDayDivider;
    }


    public static TextView getBookrunnerCountText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerCountText;
    }


    public static void setBookrunnerName(NewstockGradeFragment fragment, String name) {
        // Same field as setBookrunner; the bookrunner block's cache lookups use it as their key.
        fragment.bookrunnerName = name;
    }


    public static Context contextForSponsorChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForBookrunnerRow(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static ListView getListView(NewstockGradeFragment fragment) {
        // The refreshable ListView inside pullListView; gradeListView refers to the same object.
        return fragment.listView;
    }


    public static TextView getIndustryTitleText(NewstockGradeFragment fragment) {
        return fragment.industryTitleText;
    }


    public static void setIndustryMode(NewstockGradeFragment fragment, int mode) {
        fragment.industryMode = mode;
    }


    public static Context contextForBookrunnerExtend(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForBookrunnerChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static String getIndustryName(NewstockGradeFragment fragment) {
        // Returns the industry name from the latest issue brief, or null before it arrives.
        return fragment.industryName;
    }


    public static TextView getIndustryCountText(NewstockGradeFragment fragment) {
        return fragment.industryCountText;
    }


    public static void setFilterKey(NewstockGradeFragment fragment, String key) {
        fragment.filterKey = key;
    }


    public static Context contextForIndustryRow(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForIndustryExtend(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static List getWinRateYearItems(NewstockGradeFragment fragment) {
        return fragment.winRateYearItems;
    }


    public static TextView getBookrunnerUpRateText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerUpRateText;
    }


    public static void setBookrunnerMode(NewstockGradeFragment fragment, int mode) {
        fragment.bookrunnerMode = mode;
    }


    public static Context contextForIndustryChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForMonthTab(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static boolean isFirstLoad(NewstockGradeFragment fragment) {
        // Pairs with setFirstLoad; the value is true from construction until it is set otherwise.
        return fragment.firstLoad;
    }


    public static int getDownCount(NewstockGradeFragment fragment) {
        // Returns the downCount field, which stays at its constructor value of zero in the load
        // path.
        return fragment.downCount;
    }


    public static TextView getBookrunnerAverageText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerAverageText;
    }


    public static void setSponsorMode(NewstockGradeFragment fragment, int mode) {
        // Stores a sponsor mode code; the sponsor type tabs use dataGroupType, not this field, to
        // decide what they show.
        fragment.sponsorMode = mode;
    }


    public static Context contextForYearTab(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForTypeTab(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static View getIncomeDivider(NewstockGradeFragment fragment) {
        return fragment.incomeDivider;
    }


    public static TextView getIndustryUpRateText(NewstockGradeFragment fragment) {
        return fragment.industryUpRateText;
    }


    public static void setSponsorLayoutManager(NewstockGradeFragment fragment, StaggeredGridLayoutManager manager) {
        fragment.sponsorLayoutManager = manager;
    }


    public static Context contextForDayTab(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForSortTab(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static TextView getIndustryAverageText(NewstockGradeFragment fragment) {
        // industryAverageText is declared among the later fields; nothing here binds a view to it.
        return fragment.industryAverageText;
    }


    public static void setRefreshing(NewstockGradeFragment fragment, boolean refreshing) {
        // Stores the refreshing flag; the pull listener does not read it before reloading.
        fragment.refreshing = refreshing;
    }


    public static Context contextForExpandButton(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForCollapseButton(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static View getNetRateDivider(NewstockGradeFragment fragment) {
        return fragment.netRateDivider;
    }


    public static TextView getSponsorTitleText(NewstockGradeFragment fragment) {
        return fragment.sponsorTitleText;
    }


    public static void setSponsorItems(NewstockGradeFragment fragment, List items) {
        // Replaces the list object that getSponsorList, getCompanyList and getFirstOptionItems all
        // return. The loader clears and refills whichever list is current.
        fragment.sponsorItems = items;
    }


    public static Context contextForItemClick(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForChildClick(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static View getGrossDivider(NewstockGradeFragment fragment) {
        return fragment.grossDivider;
    }


    public static TextView getSponsorCountText(NewstockGradeFragment fragment) {
        return fragment.sponsorCountText;
    }


    public static void setPageIndex(NewstockGradeFragment fragment, int pageIndex) {
        // resetLayout sets pageIndex to 1 directly; this setter lets other classes do the same.
        fragment.pageIndex = pageIndex;
    }


    public static Context contextForScrollListener(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForLayoutListener(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static View getPeDivider(NewstockGradeFragment fragment) {
        return fragment.peDivider;
    }


    public static LoadingDialog getLoadingDialog(NewstockGradeFragment fragment) {
        // The list click failure and every ratings callback dismiss the dialog through this
        // accessor.
        return fragment.loadingDialog;
    }


    public static Handler getMessageHandler(NewstockGradeFragment fragment) {
        // Same handler that getUiHandler returns; both expose messageHandler.
        return fragment.messageHandler;
    }


    public static TextView getSponsorUpRateText(NewstockGradeFragment fragment) {
        return fragment.sponsorUpRateText;
    }


    public static void setAnalyseBean(NewstockGradeFragment fragment, NewStockAnalyseBean bean) {
        // handleResult calls this before showAnalyseData, because computeStatistics writes its
        // period counts into the analyseBean field. In the other order the counts would go into
        // the previous response.
        fragment.analyseBean = bean;
    }


    public static Context contextForTextColor(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForToast(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static HashMap getSponsorIndexMap(NewstockGradeFragment fragment) {
        return fragment.sponsorIndexMap;
    }


    public static TextView getSponsorAverageText(NewstockGradeFragment fragment) {
        return fragment.sponsorAverageText;
    }


    public static void setIndustryAdapter(NewstockGradeFragment fragment, NewstockAnalyseAdapter adapter) {
        fragment.industryAdapter = adapter;
    }


    public static Context contextForStartActivity(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForDetailPage(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static TextView getIndustryNameText(NewstockGradeFragment fragment) {
        // bindOfaView points industryNameText at the OFA block's Industry view, so loadGradeData's
        // industry name lands in the OFA block.
        return fragment.industryNameText;
    }


    public static TextView getIndustryMoreText(NewstockGradeFragment fragment) {
        return fragment.industryMoreText;
    }


    public static void setBookrunnerAdapter(NewstockGradeFragment fragment, NewstockAnalyseAdapter adapter) {
        // Lets a caller supply the bookrunner grid adapter that the bookrunner type tabs and popup
        // then update.
        fragment.bookrunnerAdapter = adapter;
    }


    public static Context contextForStockPage(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForCalendar(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static TextView getBookrunnerMoreText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerMoreText;
    }


    public static void setSponsorAdapter(NewstockGradeFragment fragment, NewstockAnalyseAdapter adapter) {
        // Lets a caller supply the sponsor grid adapter that the sponsor tabs and popup update.
        fragment.sponsorAdapter = adapter;
    }


    public static Context contextForStatistics(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForAverageScore(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static int getUpCount(NewstockGradeFragment fragment) {
        // Returns upCount, which stays zero in the shown load path.
        return fragment.upCount;
    }


    public static View getRoeDivider(NewstockGradeFragment fragment) {
        return fragment.roeDivider;
    }


    public static HashMap getBookrunnerIndexMap(NewstockGradeFragment fragment) {
        return fragment.bookrunnerIndexMap;
    }


    public static TextView getCompanyFilterText(NewstockGradeFragment fragment) {
        return fragment.companyFilterText;
    }


    public static void setSelectedCompany(NewstockGradeFragment fragment, String company) {
        fragment.selectedCompany = company;
    }


    public static Context contextForSubscriptionRate(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForWinningRate(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static TextView getSponsorNameText(NewstockGradeFragment fragment) {
        return fragment.sponsorNameText;
    }


    public static int getIndustryMode(NewstockGradeFragment fragment) {
        return fragment.industryMode;
    }


    public static int getPageIndex(NewstockGradeFragment fragment) {
        return fragment.pageIndex;
    }


    public static TextView getSubscriptionTabText(NewstockGradeFragment fragment) {
        return fragment.subscriptionTabText;
    }


    public static TextView getSponsorSortText(NewstockGradeFragment fragment) {
        return fragment.sponsorSortText;
    }


    public static void applyAnalyseBean(NewstockGradeFragment fragment, NewStockAnalyseBean bean) {
        // Runs bindAnalyseBean, which computes from the analyseBean field. Call setAnalyseBean
        // with the same bean first, or the counts are written into a stale or null bean.
        fragment.bindAnalyseBean(bean);
    }


    public static Context contextForFirstDayChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    public static Context contextForGrayChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }


    /**
     * Market number read from the fragment arguments in onCreateView; the industry link sends it
     * as the market of the rank request.
     */
    public String marketNo;

    public View bookrunnerAnalyseRoot;

    public View hkAnalyseRoot;

    public View ofaRoot;

    public View bottomPanel;

    /**
     * Set true in onCreateView before lazyLoad so its visibility check passes on creation.
     */
    public boolean visibleToUser;

    /**
     * Header text showing the rating count; showGrades fills it from a formatted string with the
     * list size.
     */
    public TextView averageNumText;

    public RelativeLayout averageProgressLayout;

    /**
     * The hk block's gray type tab (tv_change_anpan). The same view is grayTypeText in
     * initClickListeners; resetLayout draws it selected.
     */
    public TextView firstTypeTab;

    /**
     * The hk block's first-day type tab, also reached as firstDayTypeText.
     */
    public TextView hkChangeShouri;

    /**
     * The hk block's three-month period tab, also reached as threeMonthText; initHkAnalyse and
     * resetLayout make it bold.
     */
    public TextView hkChange3Month;

    /**
     * Aliased as sixMonthText, so initClickListeners uses it as the six-month period tab.
     */
    public TextView fourthTypeTab;

    /**
     * Aliased as allPeriodText, the tab that selects period level 3.
     */
    public TextView fifthTypeTab;


    /**
     * The hk block's share row (rl_share), also reached as upperShowLayout. resetLayout hides it
     * when sharing is off.
     */
    public RelativeLayout expandButtonA;

    public ImageView hkExtendImage;

    public RelativeLayout analyseContainerLayout;

    public RelativeLayout hkChangeType1Layout;

    public RelativeLayout hkChangeDayLayout;

    public RelativeLayout hkChangeMonthLayout;

    /**
     * The hk block's up-count view; getUpCountText and getOverviewUpView return it.
     */
    public TextView hkUpStockNum;

    /**
     * Bound to the hk block's down_stock_num view despite its name. getDownCountText writes the
     * period's down count into it.
     */
    public TextView gradeText;

    /**
     * The hk block's flat-count view, filled with the impartial counts by the type and period
     * tabs.
     */
    public TextView hkSameStockNum;

    /**
     * The hk block's down-ratio text: down count over total, times 100, to two decimals with a
     * percent sign.
     */
    public TextView hkPofalv;

    /**
     * The hk block's end-date text: the R.string.jie_zhi label plus the formatted firstDayLastDay.
     */
    public TextView hkTimeNum;

    /**
     * The hk block's total text, built as "(", the R.string.gong label, the total, cacheKey and
     * ")".
     */
    public TextView hkTimeNum2;

    /**
     * Month label view of the hk block, returned by getPeriodTitleView; computeStatistics builds
     * the labels it can show.
     */
    public TextView hkMonth;

    public TextView hkAnalyseTitle;

    /**
     * Fold switch of the hk block (rl_extend), also reached as upperToggleLayout.
     */
    public RelativeLayout hkExtendLayout;

    /**
     * The hk block's folding part, reached as upperLayout. Share and fold taps show or hide it.
     */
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

    /**
     * Month step rows of the hk block. hkUpMonthLayout becomes previousPeriodLayout and
     * hkDownMonthLayout becomes nextPeriodLayout.
     */
    public RelativeLayout hkUpMonthLayout;

    public RelativeLayout hkDownMonthLayout;


    /**
     * Bookrunner name view; loadGradeData writes the first bookrunner here and the bookrunner
     * popup writes each later pick.
     */
    public TextView bookrunnerCompanyName;

    /**
     * Gray type tab of the bookrunner block, used as ofaGrayText by initClickListeners.
     */
    public TextView bookrunnerChangeAnpan;

    /**
     * First-day type tab of the bookrunner block, used as ofaFirstDayText.
     */
    public TextView bookrunnerChangeShouri;

    public TextView bookrunnerTimeNum;

    public TextView bookrunnerTimeNum2;

    /**
     * The bookrunner block's folding part, also lowerLayout; initBookrunnerAnalyse starts it
     * hidden.
     */
    public RelativeLayout bookrunnerAnalyseExtendLayout;


    /**
     * Left detail panel texts of the bookrunner block; the accessors name them getMiddle*.
     */
    public TextView bookrunnerLeftStockCode;

    public TextView bookrunnerLeftStockName;

    public TextView bookrunnerLeftChangeRate;

    public TextView bookrunnerLeftSubscription;

    public TextView bookrunnerLeftDate;

    public TextView bookrunnerLeftIndustry;

    public TextView bookrunnerLeftTitleRange;


    /**
     * Right detail panel texts of the bookrunner block, returned by the getUpper* accessors.
     */
    public TextView bookrunnerRightStockCode;

    public TextView bookrunnerRightStockName;

    public TextView bookrunnerRightChangeRate;

    public TextView bookrunnerRightSubscription;

    public TextView bookrunnerRightDate;

    public TextView bookrunnerRightIndustry;

    public TextView bookrunnerRightTitleRange;


    public ImageView bookrunnerShareImage;

    /**
     * Share row of the bookrunner block, reached as lowerShowLayout; resetLayout may hide it.
     */
    public RelativeLayout bookrunnerShareLayout;

    public RelativeLayout bookrunnerChangeTypeLayout;

    public RelativeLayout bookrunnerChangeType1Layout;

    public RelativeLayout bookrunnerChangeDayLayout;

    public TextView bookrunnerUpStockNum;

    public TextView bookrunnerDownStockNum;

    /**
     * The hk block's chart grid; the period tabs replace its layout manager and adapter.
     */
    public RecyclerView hkRecyclerView;

    /**
     * The hk grid's manager. The three-month, six-month and all tabs replace it with a five, eight
     * or twelve row manager; onSelectionChanged reads its first visible positions.
     */
    public StaggeredGridLayoutManager hkLayoutManager;

    public TextView bookrunnerSameStockNum;

    public TextView bookrunnerPofalv;

    public View bookrunnerLeftDetail;

    public View bookrunnerRightDetail;


    /**
     * Unit appended to totals. It is empty when BaseConfig.isEn() is true, otherwise the
     * R.string.zhi text; getCountSuffix and getCountUnit return it.
     */
    public String cacheKey;

    public TextView bookrunnerAnalyseTitle;


    /**
     * Container of the hk grid (linelistright). Its height is set to 222.5, 224 or 216 dp to match
     * five, eight or twelve rows.
     */
    public View chartContainer;

    /**
     * The five OFA charts, bound by bindOfaView; lowerOfaView is the gross chart (GrossView).
     */
    public StockOFAView ofaRoeView, ofaPeView, ofaIncomeView, lowerOfaView, ofaNetRateView;

    /**
     * OFA summary texts. maxText holds the PE value view and countText the gross one; averageText,
     * declared earlier, is the ROE one.
     */
    public TextView maxText, incomeTextView, countText, netRateTextView, ofaLookIndustry, ofaIndustry;

    /**
     * Root rows of the ROE and PE items; tapping them flips the expanded flag and toggles the
     * chart.
     */
    public View ofaRoeRoot, ofaPeRoot;

    /**
     * grossArrow and bottomDivider are the gross and net-rate root rows. Their click listeners
     * toggle those charts, and bottomDivider is also aliased as netRateArrow.
     */
    public View grossArrow, bottomDivider;

    /**
     * The income root row (incomeRootView); tapping it flips incomeExpanded and toggles the income
     * chart.
     */
    public View incomeArrow;

    public RelativeLayout ofaRoeShareLayout, ofaPeShareLayout;

    /**
     * Arrow images of the five OFA rows. applyOfaToggle turns the one it receives between 0 and
     * 180 degrees on each toggle.
     */
    public ImageView ofaRoeExpandImage, ofaPeExpandImage, ofaIncomeExpandImage, ofaGrossExpandImage, ofaNetRateExpandImage;



    /**
     * Builds the page: it binds the root, picks the count unit and the tab colours, binds every
     * block, wires listeners and starts the one-time load. The steps depend on each other's
     * fields, so their order matters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newstock_grade_fragment, container, false);
        gradeBinding = (NewstockGradeFragmentBinding) DataBindingUtil.bind(view);
        gradeBinding.setIsNight(MarketTabConfig.isNightSkin);
        // getArguments must be set before the view is created, since its result is used without a
        // check; marketNo is only read when the industry link is tapped.
        marketNo = getArguments().getString("marketNo");

        // In English builds the count unit is empty; otherwise it is the R.string.zhi text
        // appended after every total.
        if (BaseConfig.isEn()) {
            cacheKey = "";
        } else {
            cacheKey = context.getResources().getString(R.string.zhi);
        }

        // Colours depend on the skin at creation time. A skin change after this is not picked up
        // until the view is rebuilt, because every tab listener reads these stored values.
        if (MarketTabConfig.isNightSkin) {
            primaryTextColor = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_ccc);
            secondaryTextColor = context.getResources().getColor(com.velverio.market.R.color.color_headtitle_night);
        } else {
            primaryTextColor = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333);
            secondaryTextColor = context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_999);
        }

        // setViews must run before initClickListeners, because the listeners are attached to the
        // alias fields (grayTypeText, upperShowLayout and the others) that setViews assigns.
        // Attaching them before would fail on null views.
        setViews(view);
        // the analysis blocks' switches, after the OFA rows' listeners (setupClickListeners)
        initClickListeners();

        // Both flags are set before lazyLoad so its three-way check passes here; dataLoaded, set
        // inside requestData, then stops any second load.
        visibleToUser = true;
        // lazyLoad loads once the view is ready (flagLoaded), which nothing else sets
        flagLoaded = true;
        // Goes to requestData(true), so the first load shows the loading dialog and resets the
        // layout.
        lazyLoad();
        return view;
    }


    /**
     * Registers for EventBus each time the page resumes, after checking to avoid a duplicate
     * registration; onStop unregisters. So updateDetail only receives events between onResume and
     * onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Unregisters before the base onStop runs, so a refresh event posted while the page is stopped
     * does not reach updateDetail.
     */
    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }



    /**
     * Binds the OFA block inside the given header: its data binding, industry views, the five root
     * rows, share rows, charts, summary texts and arrows. It then gives several of them the second
     * names other methods use. initHkAnalyse calls it at the end.
     */
    public final void bindOfaView(View view) {
        ofaRoot = view.findViewById(R.id.rl_stock_ofa);
        ofaBinding = (NewstockGradeFragmentOfaViewBinding) DataBindingUtil.bind(ofaRoot);
        ofaBinding.setIsNight(MarketTabConfig.isNightSkin);

        ofaIndustry = ofaRoot.findViewById(R.id.Industry);
        // industryNameText and ofaIndustry are the same view, so both the brief callback and
        // resetOfaViews write the industry name here.
        industryNameText = ofaIndustry;
        ofaLookIndustry = ofaRoot.findViewById(R.id.lookIndustry);
        ofaRoeRoot = ofaRoot.findViewById(R.id.roeRootView);
        ofaPeRoot = ofaRoot.findViewById(R.id.peRootView);
        // The income root row is stored as incomeArrow, and the gross and net-rate roots as
        // grossArrow and bottomDivider. setupClickListeners puts the toggle listeners on these
        // names.
        incomeArrow = ofaRoot.findViewById(R.id.incomeRootView);
        grossArrow = ofaRoot.findViewById(R.id.grossRootView);
        bottomDivider = ofaRoot.findViewById(R.id.netRateRootView);
        ofaRoeShareLayout = ofaRoot.findViewById(R.id.rl_roeShare);
        ofaPeShareLayout = ofaRoot.findViewById(R.id.rl_peShare);
        // The share rows of income, gross and net rate are incomeRow, grossRow and netRateRow;
        // each tap opens its chart and posts a share message.
        incomeRow = ofaRoot.findViewById(R.id.rl_incomeShare);
        grossRow = ofaRoot.findViewById(R.id.rl_grossShare);
        netRateRow = ofaRoot.findViewById(R.id.rl_netRateShare);
        ofaRoeView = ofaRoot.findViewById(R.id.roeView);
        ofaPeView = ofaRoot.findViewById(R.id.PEView);
        ofaIncomeView = ofaRoot.findViewById(R.id.IncomeView);
        lowerOfaView = ofaRoot.findViewById(R.id.GrossView);
        ofaNetRateView = ofaRoot.findViewById(R.id.NetRateView);
        // Summary texts: averageText is ROE, maxText PE, incomeTextView income, countText gross
        // and netRateTextView net rate. resetOfaViews fills all five with the no-data string.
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
        // the names bindOfaData, setupClickListeners and resetLayout give these views
        roeTextView = averageText;
        // runner_share_layoutA and B end up as the gross and net-rate share rows, so resetLayout
        // hides those two rows through these names.
        peTextView = maxText;
        grossTextView = countText;
        netRateArrow = bottomDivider;
        runner_share_layoutA = grossRow;
        runner_share_layoutB = netRateRow;

        // In night skin the ROE arrow gets the up icon and the other four the down icon, matching
        // the ROE row starting open while the others start closed.
        if (BaseConfig.IS_NIGHT_SKIN) {
            ofaRoeExpandImage.setImageResource(R.drawable.analyse_extend__up_night);
            ofaPeExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
            ofaIncomeExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
            ofaGrossExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
            ofaNetRateExpandImage.setImageResource(R.drawable.analyse_extend_down_night);
        }

    }



    /**
     * Shows the rating list and its average. The list must not be empty: the average divides by
     * its size, and loadGradeData sends empty data to showEmptyGrades instead. A new adapter is
     * made each call, so list position is not kept across reloads.
     */
    public void showGrades(List t) {
        gradeItems = t;
        gradeAdapter = new NewstockGradeAdapter(context, gradeItems);
        listView.setAdapter(gradeAdapter);

        float total = 0;

        // Each item is cast to DataBean, so the list must hold only rating entries.
        for (ResponseNewStockGradeList.DataBean i : (List<ResponseNewStockGradeList.DataBean>) gradeItems) {
            total += (float) i.getScore();
        }

        // Worked example: scores 7, 8 and 8 sum to 23, and 23 / 3 = 7.666…; ROUND_HALF_UP at scale
        // 1 gives 7.7, which becomes the donut's progress.
        averageScore = new BigDecimal(total / gradeItems.size()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        averageLayout.setVisibility(View.VISIBLE);
        averageProgressLayout.setVisibility(View.VISIBLE);

        // R.string.margin_grade_average is formatted with the number of ratings, and the result
        // goes into the header count text.
        String averageStr = context.getString(R.string.margin_grade_average, gradeItems.size());
        averageNumText.setText(averageStr);
        donutProgress.setProgress(averageScore);
    }




    /**
     * Parses the OFA JSON with Gson. An empty or null response leaves the views as they are.
     * Result 1 opens the ROE chart and fills the summaries; any other result clears the block
     * through resetOfaViews.
     */
    public final void loadOfaInfo(String res) {
        if (!TextUtils.isEmpty(res)) {
            ofaInfo = new Gson().fromJson(res, NewStockOFAInfo.class);
            // Opening the ROE chart hides the general no-data layout and the ROE summary, because
            // the chart takes the summary's place.
            if (ofaInfo.getResult() == 1) {
                ofaRoeView.setVisibility(View.VISIBLE);
                ofaBinding.noDataLayout.getRoot().setVisibility(View.GONE);
                averageText.setVisibility(View.INVISIBLE);
                refreshRoeView(ofaInfo);
            } else {
               resetOfaViews();
            }
        }
    }



    public NewstockAnalyseLayoutBinding analyseBinding;


    //账簿管理人项目表现
    public final void initBookrunnerAnalyse(View headerView) {
        // Binds the bookrunner block: title, both detail panels, fold views, type tabs, count
        // texts, share row and grid. Its second binding name thirdAnalyseBinding is what
        // resetLayout uses. The block starts with its folding part hidden and the gray tab bold.
        bookrunnerAnalyseRoot = headerView.findViewById(R.id.rl_bookrunner_analyse);
        analyseBinding = (NewstockAnalyseLayoutBinding) DataBindingUtil.bind(bookrunnerAnalyseRoot);
        analyseBinding.setIsNight(MarketTabConfig.isNightSkin);
        thirdAnalyseBinding = analyseBinding;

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
        // The bookrunner block shows the rl_change_type1 variant and hides rl_change_type and
        // rl_change_day, unlike the hk block, which does the reverse.
        bookrunnerChangeType1Layout.setVisibility(View.VISIBLE);
        bookrunnerChangeTypeLayout.setVisibility(View.GONE);
        bookrunnerChangeDayLayout.setVisibility(View.GONE);

        bookrunnerUpStockNum = bookrunnerAnalyseRoot.findViewById(R.id.up_stock_num);
        bookrunnerDownStockNum = bookrunnerAnalyseRoot.findViewById(R.id.down_stock_num);
        bookrunnerSameStockNum = bookrunnerAnalyseRoot.findViewById(R.id.same_stock_num);
        bookrunnerPofalv = bookrunnerAnalyseRoot.findViewById(R.id.pofalv);
        bookrunnerTimeNum = bookrunnerAnalyseRoot.findViewById(R.id.tv_time_num);
        bookrunnerTimeNum2 = bookrunnerAnalyseRoot.findViewById(R.id.tv_time_num2);

        // Bolds the gray tab to match the gray mode (type 0) that resetLayout also sets.
        bookrunnerChangeAnpan.getPaint().setFakeBoldText(true);

        bookrunnerShareImage = bookrunnerAnalyseRoot.findViewById(R.id.img_share);
        bookrunnerShareLayout = bookrunnerAnalyseRoot.findViewById(R.id.rl_share);

        //左边布局
        bookrunnerLeftStockCode = bookrunnerLeftDetail.findViewById(R.id.tv_stockcode);
        // Left detail panel: code, name, change, subscription, date, industry and change label of
        // a selected stock.
        bookrunnerLeftStockName = bookrunnerLeftDetail.findViewById(R.id.tv_stockname);
        bookrunnerLeftChangeRate = bookrunnerLeftDetail.findViewById(R.id.tv_anpanzhangdie);
        bookrunnerLeftSubscription = bookrunnerLeftDetail.findViewById(R.id.tv_rengoubeishu);
        bookrunnerLeftDate = bookrunnerLeftDetail.findViewById(R.id.tv_riqi);
        bookrunnerLeftIndustry = bookrunnerLeftDetail.findViewById(R.id.tv_hangye);
        bookrunnerLeftTitleRange = bookrunnerLeftDetail.findViewById(R.id.tv_title_range);

        //右边布局
        bookrunnerRightStockCode = bookrunnerRightDetail.findViewById(R.id.tv_stockcode);
        // The right detail panel has the same ids as the left one. Each detail panel is an include
        // of the same layout, so the lookups run inside the panel, not inside the block.
        bookrunnerRightStockName = bookrunnerRightDetail.findViewById(R.id.tv_stockname);
        bookrunnerRightChangeRate = bookrunnerRightDetail.findViewById(R.id.tv_anpanzhangdie);
        bookrunnerRightSubscription = bookrunnerRightDetail.findViewById(R.id.tv_rengoubeishu);
        bookrunnerRightDate = bookrunnerRightDetail.findViewById(R.id.tv_riqi);
        bookrunnerRightIndustry = bookrunnerRightDetail.findViewById(R.id.tv_hangye);
        bookrunnerRightTitleRange = bookrunnerRightDetail.findViewById(R.id.tv_title_range);

        //recyclerview
        bookrunnerRecyclerView = bookrunnerAnalyseRoot.findViewById(R.id.recyclerView);
        // With HORIZONTAL orientation the span count is the number of rows, so the grid has five
        // rows and scrolls sideways.
        int columns = 5;
        bookrunnerLayoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.HORIZONTAL);
        bookrunnerRecyclerView.setLayoutManager(bookrunnerLayoutManager);

        // The folding part starts hidden, so the arrow starts as the down icon in the current
        // skin.
        bookrunnerAnalyseExtendLayout.setVisibility(View.GONE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            bookrunnerExtendImage.setBackgroundResource(R.drawable.analyse_extend_down_night);
        } else {
            bookrunnerExtendImage.setBackgroundResource(R.drawable.analyse_extend_down);
        }

    }


    /**
     * Builds the list page: it logs an analytics event, inflates and binds the header and footer,
     * and wires the pull and item listeners. It then binds the three chart blocks and finally
     * gives their switches the names initClickListeners expects. It must run after context is
     * available and before initClickListeners.
     */
    public void setViews(View view) {
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_Details", "clickWhich", "分析");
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

        // The dialog exists from here on; loadGradeData(true) before setViews would find it null.
        loadingDialog = new LoadingDialog(getContext());

        pullListView = view.findViewById(R.id.newstock_grade_listview);
        // The same ListView is stored as listView and gradeListView, so both names refer to one
        // object.
        listView = pullListView.getRefreshableView();
        gradeListView = listView;
        // Header and footer are added before any adapter is set, which older ListView versions
        // require.
        listView.addHeaderView(header);
        listView.addFooterView(footer);

        // Pulling down reloads everything without the loading dialog and without resetting the
        // layout; pulling up does nothing.
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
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
                // Example: position 2 gives index 0, the first rating. Positions 0 and 1 give
                // negative indexes and return at once.
                int index = position - 2;// 上拉的有zhaungtai和header,所以要减2

                if (index < 0) {
                    return;
                }

                try {
                    // Positions past the rating count, such as the footer, are ignored. Any
                    // exception while opening the PDF page shows the download-failed toast and
                    // closes the dialog.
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


        // Sets an empty suffix on the donut.
        donutProgress.setSuffixText("");


        // Starts with the count text, average layout, donut and disclaimer gone; showGrades makes
        // the average layouts visible once ratings arrive.
        setAverageVisibility(View.GONE);
        questionImage = header.findViewById(R.id.img_analyse_q);
        // The three blocks must be bound before the alias block below, which copies their fields:
        // the hk block, then the sponsor block, then the bookrunner block.
        initHkAnalyse(header);
        bindAnalyseViews(header);
        initBookrunnerAnalyse(header);
        // the names initClickListeners gives the three blocks' switches: the HK block's type,
        // period and month tabs, the sponsor's and the bookrunner's type tabs and company names,
        // each block's share and fold rows and its folding part
        grayTypeText = firstTypeTab;
        // Switch aliases: hkChangeShouri is the hk first-day tab. sortTabA and closeText are the
        // sponsor block's tabs, and bookrunnerChangeAnpan and Shouri the bookrunner block's.
        // nameText and bookrunnerCompanyName are the two name views that open the choosers.
        firstDayTypeText = hkChangeShouri;
        threeMonthText = hkChange3Month;
        sixMonthText = fourthTypeTab;
        allPeriodText = fifthTypeTab;
        previousPeriodLayout = hkUpMonthLayout;
        nextPeriodLayout = hkDownMonthLayout;
        bookrunnerGrayText = sortTabA;
        bookrunnerFirstDayText = closeText;
        ofaGrayText = bookrunnerChangeAnpan;
        ofaFirstDayText = bookrunnerChangeShouri;
        firstOptionText = nameText;
        secondOptionText = bookrunnerCompanyName;
        tipsImage = questionImage;
        upperShowLayout = expandButtonA;
        middleShowLayout = shareLayout;
        lowerShowLayout = bookrunnerShareLayout;
        upperToggleLayout = hkExtendLayout;
        middleToggleLayout = extendLayout;
        lowerToggleLayout = bookrunnerExtendLayout;
        upperLayout = hkAnalyseExtendLayout;
        lowerLayout = bookrunnerAnalyseExtendLayout;
    }



    /**
     * Switches the average count text, its layout, the donut and the disclaimer together.
     * averageProgressLayout is not included and keeps its own visibility.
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
     * Binds the hk block in the header: title, both detail panels, fold views, the type and period
     * tabs, counts, month label, step buttons and the five-row grid. It finally binds the OFA
     * block through bindOfaView. Its binding also becomes firstAnalyseBinding, which resetLayout
     * uses for the night background.
     */
    public final void initHkAnalyse(View header) {

        hkAnalyseRoot = header.findViewById(R.id.rl_hk_stock_analyse);
        hkAnalyseBinding = (NewstockAnalyseLayoutBinding) DataBindingUtil.bind(hkAnalyseRoot);
        hkAnalyseBinding.setIsNight(MarketTabConfig.isNightSkin);
        firstAnalyseBinding = hkAnalyseBinding;

        hkChangeMonthLayout = (RelativeLayout) hkAnalyseRoot.findViewById(R.id.rl_change_month);

        hkAnalyseTitle = hkAnalyseRoot.findViewById(R.id.tv_analyse);

        // The left and right detail panels are stored twice each (headerView / analyseLeftDetail
        // and bottomPanel / analyseRightDetail), so hiding one name hides the other.
        headerView = hkAnalyseRoot.findViewById(R.id.rl_stockdetail_left);

        bottomPanel = hkAnalyseRoot.findViewById(R.id.rl_stockdetail_right);
        analyseLeftDetail = headerView;
        analyseRightDetail = bottomPanel;
        hkExtendLayout = hkAnalyseRoot.findViewById(R.id.rl_extend);
        hkAnalyseExtendLayout = hkAnalyseRoot.findViewById(R.id.rl_analyse_extend);

        hkExtendImage = hkAnalyseRoot.findViewById(R.id.img_extend);
        // The hk arrow starts as the up icon, matching a folding part that is not hidden here.
        if (BaseConfig.IS_NIGHT_SKIN) {
            hkExtendImage.setBackgroundResource(R.drawable.analyse_extend__up_night);
        } else {
            hkExtendImage.setBackgroundResource(R.drawable.analyse_extend__up);
        }

        // Tabs: anpan is the gray type tab and shouri the first-day type tab. The three period
        // tabs are jinsangeyue, jinliugeyue and jinyinian, used as three-month, six-month and all.
        firstTypeTab = hkAnalyseRoot.findViewById(R.id.tv_change_anpan);
        hkChangeShouri = hkAnalyseRoot.findViewById(R.id.tv_change_shouri);
        hkChange3Month = hkAnalyseRoot.findViewById(R.id.tv_change_jinsangeyue);
        fourthTypeTab = hkAnalyseRoot.findViewById(R.id.tv_change_jinliugeyue);
        fifthTypeTab = hkAnalyseRoot.findViewById(R.id.tv_change_jinyinian);


        // arrowImage2 is the hk share image and expandButtonA the hk share row.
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


        // The hk block shows rl_change_type and rl_change_day and hides rl_change_type1: both type
        // and period switches are visible here.
        analyseContainerLayout.setVisibility(View.VISIBLE);
        hkChangeDayLayout.setVisibility(View.VISIBLE);
        hkChangeType1Layout.setVisibility(View.GONE);

        // Gray type and three-month period start bold, matching dataSourceType 0 and
        // overviewPeriod 1.
        firstTypeTab.getPaint().setFakeBoldText(true);//添加粗体
        hkChange3Month.getPaint().setFakeBoldText(true);

        //左边布局
        hkLeftStockCode = headerView.findViewById(R.id.tv_stockcode);
        // Left panel texts, filled by onSelectionChanged when the selected item is far from the
        // first visible column.
        hkLeftStockName = headerView.findViewById(R.id.tv_stockname);
        hkLeftChangeRate = headerView.findViewById(R.id.tv_anpanzhangdie);
        hkLeftSubscriptionMultiple = headerView.findViewById(R.id.tv_rengoubeishu);
        hkLeftDate = headerView.findViewById(R.id.tv_riqi);
        hkLeftIndustry = headerView.findViewById(R.id.tv_hangye);
        hkLeftTitleRange = headerView.findViewById(R.id.tv_title_range);

        //右边布局
        bottomStockCode = bottomPanel.findViewById(R.id.tv_stockcode);
        // Right panel texts, filled by onSelectionChanged when the selected item is within half
        // the visible count of the first visible column.
        bottomStockName = bottomPanel.findViewById(R.id.tv_stockname);
        bottomChangeValue = bottomPanel.findViewById(R.id.tv_anpanzhangdie);
        bottomSubscribed = bottomPanel.findViewById(R.id.tv_rengoubeishu);
        bottomResultDate = bottomPanel.findViewById(R.id.tv_riqi);
        bottomIndustry = bottomPanel.findViewById(R.id.tv_hangye);
        bottomChangeLabel = bottomPanel.findViewById(R.id.tv_title_range);

        // Month step controls; hkUpMonthLayout and hkDownMonthLayout get the previous and next
        // listeners in initClickListeners.
        hkUpMonthButton = hkAnalyseRoot.findViewById(R.id.btn_up_month);
        arrowImage = hkAnalyseRoot.findViewById(R.id.btn_down_month);
        hkUpMonthLayout = hkAnalyseRoot.findViewById(R.id.rl_up_month);
        hkDownMonthLayout = hkAnalyseRoot.findViewById(R.id.rl_down_month);

        //recyclerview
        hkRecyclerView = hkAnalyseRoot.findViewById(R.id.recyclerView);
        // Five rows scrolling sideways; the period tabs later replace this manager with five,
        // eight or twelve rows.
        int columns = 5;
        hkLayoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.HORIZONTAL);
        hkRecyclerView.setLayoutManager(hkLayoutManager);

        //渲染ofa

        bindOfaView(header);


    }

    public View                         sponsorRightDetail;

    public TextView                     titleText;

    public RelativeLayout               runner_share_layoutB;

    /**
     * True after ratings load, false after the rating request fails.
     */
    public boolean                      gradesLoaded;

    public ListView                     gradeListView;

    /**
     * Bindings of the hk, sponsor and bookrunner blocks under the names resetLayout uses to set
     * night backgrounds.
     */
    public NewstockAnalyseLayoutBinding firstAnalyseBinding;

    public NewstockAnalyseLayoutBinding secondAnalyseBinding;

    public NewstockAnalyseLayoutBinding thirdAnalyseBinding;

    /**
     * Sponsor block gray tab (tv_change_anpan1), also bookrunnerGrayText.
     */
    public TextView                     sortTabA;

    /**
     * Sponsor block first-day tab (tv_change_shouri1), also bookrunnerFirstDayText.
     */
    public TextView                     closeText;

    /**
     * Sponsor block share row; resetLayout hides it with the other share rows when sharing is off.
     */
    public RelativeLayout               expandButtonB;

    public float                        analysePriceChangeValue;

    public RelativeLayout               runner_share_layoutA;

    public View                         analyseLeftDetail;

    public View                         analyseRightDetail;

    public RelativeLayout               sortChangeLayout;

    public View                         sponsorLeftDetail;

    /**
     * Lists whose items resetLayout unselects when they are not null; nothing in the load path
     * assigns them.
     */
    public List                         analyseFirstList;

    public List                         analyseSecondList;

    public List                         analyseThirdList;

    public List                         gradeList;

    /**
     * The hk block's type: 0 shows gray changes and result dates, 1 shows first-day changes and
     * listing dates. resetLayout sets 0 and the hk type tabs switch it.
     */
    public int                          dataSourceType;

    /**
     * The sponsor block's type, with the same 0 gray / 1 first-day meaning; getBookrunnerType and
     * getFirstDisplayType return it.
     */
    public int                          dataGroupType;

    /**
     * Despite the name, this is the bookrunner block's type (0 gray, 1 first-day), read through
     * getOfaType and getSecondDisplayType.
     */
    public int                          verticalScrollPosition;

    /**
     * Scratch value of resetLayout's threshold arithmetic; after a reset it holds the last of the
     * three counts. onSelectionChanged uses its own local variable of the same name.
     */
    public int                          columnCount;

    /**
     * Item count up to which the hk grid stays at five rows. resetLayout sets it to five times the
     * first count.
     */
    public int                          mediumCountThreshold;

    /**
     * Item count up to which the hk grid uses eight rows. resetLayout sets it to eight times the
     * second count.
     */
    public int                          largeCountThreshold;

    /**
     * Twelve times resetLayout's third count; only resetLayout writes it.
     */
    public int                          columnOverride;


    /**
     * Fires four independent requests: the issue brief for the industry, the OFA data, the hk
     * analysis (which then requests the brief again for sponsors and bookrunners), and the agency
     * ratings. No request waits for another. Each callback updates its own views and the handler,
     * and only the ratings callback closes the loading dialog.
     */
    public void loadGradeData(boolean showLoading) {
        // Only the first load passes true. Pull and event reloads pass false, so they neither show
        // the dialog nor reset tabs and thresholds.
        if (showLoading) {
            loadingDialog.show();
            resetLayout();
        }
        // Clears the chosen flag on the stocks of all three blocks so no old selection survives
        // the reload.
        resetSelectionState();
        NewStockApi.getInstance().getNewStockDetailsBrief(AccountUtils.getRequestSmart(context), NewStockDetailsActivity.currentStockCode, new BaseCallBack<ResponseNewStockDetailsBrief>() {
            @Override
            public void onSuccess(ResponseNewStockDetailsBrief datas) {
                // Without issuance info nothing changes here, and the industry views keep their
                // old values.
                if(datas.getData() != null && datas.getData().getIssuanceinfo() != null){
                    ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean issuanceinfoBean = datas.getData().getIssuanceinfo();
                    setIndustryCode(NewstockGradeFragment.this, issuanceinfoBean.getIndustrycode());
                    setIndustryName(NewstockGradeFragment.this, issuanceinfoBean.getIndustry());
                    if(!TextUtils.isEmpty(getIndustryName(NewstockGradeFragment.this))){
                        getIndustryNameText(NewstockGradeFragment.this).setText(getIndustryName(NewstockGradeFragment.this));
                    }
                    // The industry link colour signals whether a rank page can open: baseline
                    // colour for an empty code, link colour otherwise. The link's listener only
                    // navigates when the code is not empty.
                    if(TextUtils.isEmpty(getIndustryCode(NewstockGradeFragment.this))){
                        getIndustryTab(NewstockGradeFragment.this).setTextColor(getContextForEmptyIndustry(NewstockGradeFragment.this).getResources().getColor(R.color.roe_baseLine_textcolor));
                    }else {
                        getIndustryTab(NewstockGradeFragment.this).setTextColor(getContextForIndustry(NewstockGradeFragment.this).getResources().getColor(R.color.roe_lookIndustry_color));
                    }
                }
            }

            @Override
            public void onFailure(int i, String info, String response) {
                // On failure the code is emptied, so the industry link becomes inert and the name
                // shows "- -".
                setIndustryCode(NewstockGradeFragment.this, "");
                getIndustryNameText(NewstockGradeFragment.this).setText("- -");
                getIndustryTab(NewstockGradeFragment.this).setTextColor(getContextForBriefFailure(NewstockGradeFragment.this).getResources().getColor(R.color.roe_baseLine_textcolor));
            }
        });//行业信息

        // The OFA callback declares onResponse(Object) and forwards to a String overload, so the
        // response must be a String. Errors clear the OFA block through resetOfaViews.
        NewStockApi.getInstance().getNewStockOFAData(NewStockDetailsActivity.currentStockCode,JybApiUtils.getRequestSmart(), new ResultCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("ofa请求:"+e.getMessage());
                handleOfaError(NewstockGradeFragment.this);
            }

            @Override
            public void onResponse(Object response, int id) {
                onResponse((String) response, id);
            }

            public void onResponse(String response, int id) {
                handleOfaResponse(NewstockGradeFragment.this, response);
            }
        });
        // Today's date as yyyyMMdd, used only as the default value of the preference read in
        // handleResult.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        // The hk request runs when the observer subscribes. On success it hands the bean to
        // emitter.onNext, which reaches the observer's onNext and so handleResult.
        Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle emitter) {
                // Request kind 6 with an empty code asks for the whole hk set, unlike the sponsor
                // (kind 0) and bookrunner (kind 2) requests that pass a name.
                NewStockApi.getInstance().getDishRoadAnalysis(JybApiUtils.getRequestSmart(), 6, "", new BaseCallBack<NewStockAnalyseBean>() {
                    @Override
                    public void onSuccess(NewStockAnalyseBean newStockAnalyseBean) {
                        // With no body or no data, all three messages are sent, so every block
                        // gets its message even without data.
                        if (newStockAnalyseBean==null||newStockAnalyseBean.getData()==null){
                            getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                            getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                            getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                        }else {
                            emitter.onNext(newStockAnalyseBean);
                        }

                    }

                    @Override
                    public void onFailure(int i, String info, String response) {
                        LogUtil.i("",response);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                    }
                });
            }
        }).subscribe(new ResultObserver() {
            // Stores and processes the hk analysis, sends message 1, then asks for the issue brief
            // again to learn the sponsors and bookrunners. An empty list instead sends messages 1,
            // 2 and 3 and stops.
            public void handleResult(NewStockAnalyseBean newStockAnalyseBean) {
                if (newStockAnalyseBean==null||newStockAnalyseBean.getData()==null||newStockAnalyseBean.getData().size()<=0){
                    getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                    getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                    getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                    return;
                }
                setAnalyseBean(NewstockGradeFragment.this, newStockAnalyseBean);

                // Both last-day fields take the response's end date; every hk count text then
                // shows getFirstDayLastDay, whichever type is active.
                getAnalyseBean(NewstockGradeFragment.this).setFirstDayLastDay(newStockAnalyseBean.getEndDate());
                getAnalyseBean(NewstockGradeFragment.this).setGrayLastDay(newStockAnalyseBean.getEndDate());
                showAnalyseData(NewstockGradeFragment.this, getAnalyseBean(NewstockGradeFragment.this));

                JPreferences.getInstance(getContextForPreferences(NewstockGradeFragment.this)).getString("newstock_analyse_data", format);

                // Message 1 is sent after computeStatistics, so the period counts are already in
                // analyseBean when it is sent.
                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(1);
                // This second brief request only yields the names and starts the per-name loads;
                // failing it still sends messages 2 and 3 so the sponsor and bookrunner blocks are
                // updated.
                NewStockApi.getInstance().getNewStockDetailsBrief(AccountUtils.getRequestSmart(getContextForBriefRequest(NewstockGradeFragment.this)), NewStockDetailsActivity.currentStockCode, new BaseCallBack<ResponseNewStockDetailsBrief>() {
                    @Override
                    public void onSuccess(ResponseNewStockDetailsBrief issueBrief) {
                        try{
                            // No data sends 2 and 3 and returns. Any exception later in this block
                            // is caught and printed, and then neither message is sent from here.
                            if (issueBrief.getData()==null){
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                                return;
                            }
                            String sponsors = issueBrief.getData().getIssuanceinfo().getSponsors();
                            String bookrunners = issueBrief.getData().getIssuanceinfo().bookrunners;
                            getSponsorList(NewstockGradeFragment.this).clear();
                            getBookrunnerList(NewstockGradeFragment.this).clear();
                            String spons[];
                            String bookrs[];
                            // IxneLia8 以分号分隔，其他以逗号分隔（含全角）
                            if (!TextUtils.isEmpty(sponsors)) {
                                // Split example for builds where the flag is false: "A,B" gives A
                                // and B; "A，B" splits on the full-width comma; "A" stays one name.
                                // Only the first separator found is used, so "A,B，C" gives "A" and
                                // "B，C".
                                if (BaseConfig.isIxneLia8()){
                                    if (sponsors.contains(";")){
                                        spons = sponsors.split(";");
                                    }else if (sponsors.contains("；")){
                                        spons = sponsors.split("；");
                                    }else {
                                        spons=new String[]{sponsors};
                                    }
                                }else {
                                    if (sponsors.contains(",")){
                                        spons = sponsors.split(",");
                                    }else if (sponsors.contains("，")){
                                        spons = sponsors.split("，");
                                    }else {
                                        spons=new String[]{sponsors};
                                    }
                                }

                                // Each name is trimmed, so "A, B" gives "B" without the leading
                                // space.
                                for (String s : spons) {
                                    getSponsorList(NewstockGradeFragment.this).add(s.trim());
                                }

                            }
                            if (!TextUtils.isEmpty(bookrunners)) {
                                // Bookrunners follow exactly the same separator rules as sponsors
                                // above.
                                if (BaseConfig.isIxneLia8()){
                                    if (bookrunners.contains(";")){
                                        bookrs = bookrunners.split(";");
                                    }else if (bookrunners.contains("；")){
                                        bookrs = bookrunners.split("；");
                                    }else {
                                        bookrs=new String[]{bookrunners};
                                    }
                                }else {
                                    if (bookrunners.contains(",")){
                                        bookrs = bookrunners.split(",");
                                    }else if (bookrunners.contains("，")){
                                        bookrs = bookrunners.split("，");
                                    }else {
                                        bookrs=new String[]{bookrunners};
                                    }
                                }

                                for (String s : bookrs) {
                                    getBookrunnerList(NewstockGradeFragment.this).add(s.trim());
                                }
                            }

                            // The first sponsor becomes the chosen one and its name is shown.
                            // loadSponsorAnalyse runs and message 2 is sent now; a cache miss
                            // sends 2 again when its own request returns.
                            if (getSponsorList(NewstockGradeFragment.this).size()>0) {
                                setSponsor(NewstockGradeFragment.this, (String) getSponsorList(NewstockGradeFragment.this).get(0));
                                getSponsorText(NewstockGradeFragment.this).setText(getSponsor(NewstockGradeFragment.this));
                                loadSponsorData(NewstockGradeFragment.this, getSponsor(NewstockGradeFragment.this));
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                            }

                            // Same for the first bookrunner through loadAnalyse and message 3.
                            if (getBookrunnerList(NewstockGradeFragment.this).size()>0){
                                setBookrunner(NewstockGradeFragment.this, (String) getBookrunnerList(NewstockGradeFragment.this).get(0));
                                getBookrunnerText(NewstockGradeFragment.this).setText(getBookrunner(NewstockGradeFragment.this));
                                loadBookrunnerData(NewstockGradeFragment.this, getBookrunner(NewstockGradeFragment.this));
                                getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, String info, String response) {
                        // On failure the loading dialog is closed here, although the ratings
                        // callback closes it too.
                        callCloseLoadingDialog(NewstockGradeFragment.this);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                        getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                    }
                });
            }

            // Completion and errors of the observable are ignored; the request's own failure path
            // already sends the messages.
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object result) {
                handleResult((NewStockAnalyseBean) result);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
        // Ratings request. It ends the pull indicator, shows either the empty view or the list
        // with its average, records gradesLoaded and closes the dialog. This dialog close happens
        // whatever state the other three requests are in.
        NewStockApi.getInstance().getAgencyRatingInfo(AccountUtils.getRequestSmart(context),NewStockDetailsActivity.currentStockCode,new BaseCallBack<ResponseNewStockGradeList>() {
            @Override
            public void onSuccess(ResponseNewStockGradeList responseNewStockGradeList) {
                getPullListView(NewstockGradeFragment.this).onRefreshComplete();
                if(responseNewStockGradeList.getData() == null || responseNewStockGradeList.getData().size() ==0){
                    showEmptyGrades(NewstockGradeFragment.this);
                }else{
                    NewstockGradeFragment.this.showGrades(responseNewStockGradeList.getData());
                    // selectGradeItem only stores position 0 in selectedPosition.
                    selectGradeItem(NewstockGradeFragment.this, 0);
                    callCloseEmptyView(NewstockGradeFragment.this, getEmptyLayout(NewstockGradeFragment.this));
                    getGradeListView(NewstockGradeFragment.this).setVisibility(View.VISIBLE);
                }
                setGradesLoaded(NewstockGradeFragment.this, true);
                getLoadingDialog(NewstockGradeFragment.this).dismiss();
            }

            @Override
            public void onFailure(int i, String info, String response) {
                getPullListView(NewstockGradeFragment.this).onRefreshComplete();
                showEmptyGrades(NewstockGradeFragment.this);
                setGradesLoaded(NewstockGradeFragment.this, false);
                getLoadingDialog(NewstockGradeFragment.this).dismiss();
            }
        });
    }


    public final String padTwoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }


    /**
     * Puts the three blocks back in their first state. It unselects the stocks, derives the hk
     * grid size thresholds from the screen width, restores the chart height, and hides share rows
     * when sharing is off. It also resets all three types to gray, styles the tabs, and hides all
     * six detail panels.
     */
    public void resetLayout() {
        if(analyseFirstList != null&&analyseFirstList.size()>0){
            // Each list is skipped when null or empty; items must be NewStockAnalyseBean.Data.
            for(Object object : analyseFirstList){
                ((NewStockAnalyseBean.Data)object).setChoose(false);
            }
        }
        if(analyseSecondList != null&&analyseSecondList.size()>0){
            for(Object object : analyseSecondList){
                ((NewStockAnalyseBean.Data)object).setChoose(false);
            }
        }
        if(analyseThirdList != null&&analyseThirdList.size()>0){
            for(Object object : analyseThirdList){
                ((NewStockAnalyseBean.Data)object).setChoose(false);
            }
        }
        // 按屏幕宽度计算三种图表可显示的数量
        int width = DensityUtil.getWindowsWidth(context);
        // Usable width is the screen width minus 13 dp on each side. Example: taking dip2px as 39,
        // 134, 84 and 54 for 13, 44.5, 28 and 18 on a 1080 width gives 1002. Then 1002 / 134 = 7,
        // and 1002 % 84 = 78 is above 0, so the count becomes 8.
        columnCount = (width - DensityUtil.dip2px(context, 13f)*2) / DensityUtil.dip2px(context,44.5f);
        if((width - DensityUtil.dip2px(context, 13f)*2)%DensityUtil.dip2px(context,28f)>0){
            ++ columnCount;
        }
        // Continuing the example, 8 × 5 = 40: up to 40 items the hk grid uses five rows.
        mediumCountThreshold = columnCount * 5;

        // Continuing: 1002 / 84 = 11, and 1002 % 54 = 30 is above 0, so the count becomes 12.
        columnCount = (width - DensityUtil.dip2px(context, 13f)*2) / DensityUtil.dip2px(context,28f);
        if((width - DensityUtil.dip2px(context, 13f)*2)%DensityUtil.dip2px(context,18f)>0){
            ++ columnCount;
        }
        // 12 × 8 = 96: up to 96 items the hk grid uses eight rows, beyond that twelve.
        largeCountThreshold = columnCount * 8;

        // Continuing: 1002 / 54 = 18, and 1002 % 134 = 64 is above 0, so the count becomes 19.
        columnCount = (width - DensityUtil.dip2px(context, 13f)*2) / DensityUtil.dip2px(context,18f);
        if((width - DensityUtil.dip2px(context, 13f)*2)%DensityUtil.dip2px(context,44.5f)>0){
            ++ columnCount;
        }
        // 19 × 12 = 228 is stored in columnOverride; the example's columnCount field is left at
        // 19.
        columnOverride = columnCount * 12;

        // 222.5 dp is the five-row height, matching the three-month period the tabs are reset to.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chartContainer.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(context, 222.5f);
        chartContainer.setLayoutParams(layoutParams);

        // Share rows stay only for trade-book builds or when the is_need_newstock_share resource
        // is true. runner_share_layoutA and B are the gross and net-rate rows, and incomeRow the
        // income one.
        if(!MarketApplication.isTradeBook()&&!getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)){
            expandButtonA.setVisibility(View.GONE);
            expandButtonB.setVisibility(View.GONE);
            runner_share_layoutA.setVisibility(View.GONE);
            runner_share_layoutB.setVisibility(View.GONE);
            bookrunnerShareLayout.setVisibility(View.GONE);
            ofaRoeShareLayout.setVisibility(View.GONE);
            ofaPeShareLayout.setVisibility(View.GONE);
            incomeRow.setVisibility(View.GONE);
        }

        // All three block types go back to gray (0) and the page counter to 1. overviewPeriod
        // keeps its value.
        dataSourceType = 0x00;
        dataGroupType = 0x00;
        verticalScrollPosition = 0x00;
        pageIndex = 0x01;

        // Each block's gray tab becomes bold and primary, and its first-day tab plain and
        // secondary; the hk three-month tab is selected the same way.
        firstTypeTab.getPaint().setFakeBoldText(true);
        hkChangeShouri.getPaint().setFakeBoldText(false);
        firstTypeTab.setTextColor(primaryTextColor);
        hkChangeShouri.setTextColor(secondaryTextColor);

        sortTabA.getPaint().setFakeBoldText(true);
        closeText.getPaint().setFakeBoldText(false);
        sortTabA.setTextColor(primaryTextColor);
        closeText.setTextColor(secondaryTextColor);

        bookrunnerChangeAnpan.getPaint().setFakeBoldText(true);
        bookrunnerChangeShouri.getPaint().setFakeBoldText(false);
        bookrunnerChangeAnpan.setTextColor(primaryTextColor);
        bookrunnerChangeShouri.setTextColor(secondaryTextColor);

        hkChange3Month.getPaint().setFakeBoldText(true);
        fourthTypeTab.getPaint().setFakeBoldText(false);
        fifthTypeTab.getPaint().setFakeBoldText(false);
        hkChange3Month.setTextColor(primaryTextColor);
        fourthTypeTab.setTextColor(secondaryTextColor);
        fifthTypeTab.setTextColor(secondaryTextColor);

        // The next-month arrow gets the analyse_right_un background.
        arrowImage.setBackgroundResource(R.drawable.analyse_right_un);

        // All six detail panels are hidden so no detail of a stock from the previous load stays on
        // screen.
        bookrunnerLeftDetail.setVisibility(View.GONE);
        bookrunnerRightDetail.setVisibility(View.GONE);
        sponsorLeftDetail.setVisibility(View.GONE);
        sponsorRightDetail.setVisibility(View.GONE);
        analyseLeftDetail.setVisibility(View.GONE);
        analyseRightDetail.setVisibility(View.GONE);

        // Night skin uses the night change-layout and button backgrounds for every block; day skin
        // swaps the selected and unselected backgrounds between each pair.
        if (MarketTabConfig.isNightSkin){
            firstAnalyseBinding.changeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            firstTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_night);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(hkChangeShouri,MarketTabConfig.isNightSkin);

            bookrunnerChangeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            thirdAnalyseBinding.changeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            bookrunnerChangeAnpan.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
            bookrunnerChangeShouri.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);

            sortChangeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            secondAnalyseBinding.changeTypeLayout.setBackgroundResource(R.drawable.newstock_analyse_chage_layout_night_bg);
            sortTabA.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
            closeText.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);

            hkChange3Month.setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
            fourthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
            fifthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);

        }else {
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(hkChangeShouri,MarketTabConfig.isNightSkin);
            firstTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_day);
            closeText.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
            sortTabA.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);

            bookrunnerChangeShouri.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
            bookrunnerChangeAnpan.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);

            hkChange3Month.setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
            fourthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
            fifthTypeTab.setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
        }
    }

    public String peShareTitle;

    public boolean enabledFlag;

    public TextView roeTextView;

    public TextView peTextView;

    public TextView grossTextView;

    public View emptyView2;

    public View netRateArrow;

    public List analyseList;

    public List firstDayAllItems;



    /**
     * Posts what 0, with the view id in arg1 and the view in obj, 50 ms later. The handler
     * therefore runs after the expand done in the same click has been applied. The OFA share rows
     * use it with the whole OFA block as the view.
     */
    public final void postDelayedViewMessage(View view, int viewId) {
        Message message = messageHandler.obtainMessage();
        message.what = 0;
        message.arg1 = viewId;
        message.obj = view;
        messageHandler.sendMessageDelayed(message, 50L);
    }


    /**
     * Runs on the main thread. A null or silent event is ignored. Otherwise both choosers are
     * dropped so they are rebuilt from the new name lists, the layout is reset, and everything
     * reloads without the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(StockDetailRefreshEvent stockDetailRefreshEvent) {
        if (stockDetailRefreshEvent != null && !stockDetailRefreshEvent.isSilent()) {
            filterPopup = null;
            companyPopup = null;
            resetLayout();
            loadGradeData(false);
        }
    }


    /**
     * 股票列表选择回调方法
     *
     * @param position         选中的 股票位置
     * @param visibleItemCount 列表界面当前所展示的 元素个数
     */
    @Override
    public void onSelectionChanged(int position, int visibleItemCount) {
        // Picks which hk detail panel shows the tapped stock. position / columnCount is the grid
        // column, since each column holds columnCount items. A tap more than half the visible item
        // count to the right of the first visible column uses the left panel, otherwise the right
        // one.
        int[] firstVisiblePositions = hkLayoutManager.findFirstVisibleItemPositions(null);
        int columnCount;
        // The local columnCount shadows the field. It follows the same thresholds as the all tab:
        // example with limits 40 and 96: 30 items give 5, 60 give 8, 120 give 12.
        if (analyseList.size() > largeCountThreshold) {
            columnCount = 12;
        } else {
            columnCount = analyseList.size() > mediumCountThreshold ? 8 : 5;
        }
        // 选中行距首个可见行超过半屏时，在顶部展示详情
        if (firstVisiblePositions != null && position / columnCount - firstVisiblePositions[0] / columnCount > visibleItemCount / 2) {
            // Example: 30 items in 5 rows, first visible position 0 and tapped position 27 give
            // columns 0 and 5. With a visible count of 8, 5 − 0 = 5 > 4, so the left panel is
            // used.
            headerView.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.GONE);
            NewStockAnalyseBean.Data data;
            // Both branches read the same list; the type only decides which fields are shown
            // below.
            if (dataSourceType == 1) {
                data = (NewStockAnalyseBean.Data) analyseList.get(position);
            } else {
                data = (NewStockAnalyseBean.Data) analyseList.get(position);
            }
            hkLeftStockCode.setText(StockUtil.getStockCode(data.getCode()));
            hkLeftStockName.setText(data.getName());
            // Type 0 shows the gray change with the result date; type 1, handled after this block,
            // shows the first-day change with the listing date.
            if (dataSourceType == 0) {
                int textColor = JNumber.getColorByPrice(data.getGraypricechg(), context);
                hkLeftChangeRate.setText(JNumber.isAddJiaTag(data.getGraypricechg()) + "%");
                hkLeftChangeRate.setTextColor(textColor);
                hkLeftIndustry.setText(data.getIndustry());
                // A "--" change hides both the value and its label instead of showing "--%".
                if (TextUtils.equals(data.getGraypricechg(), "--")) {
                    hkLeftChangeRate.setVisibility(View.GONE);
                    hkLeftTitleRange.setVisibility(View.GONE);
                } else {
                    hkLeftChangeRate.setVisibility(View.VISIBLE);
                    hkLeftTitleRange.setVisibility(View.VISIBLE);
                }
                hkLeftSubscriptionMultiple.setText(data.getSubscribed());
                hkLeftDate.setText(JDate.getBackslashedDate(data.getResultDate()));
                hkLeftTitleRange.setText(R.string.an_pan_zhang_die_fu);
                return;
            }
            int textColor = JNumber.getColorByPrice(data.getFistdaychg(), context);
            hkLeftChangeRate.setText(JNumber.isAddJiaTag(data.getFistdaychg()) + "%");
            hkLeftChangeRate.setTextColor(textColor);
            if (TextUtils.equals(data.getFistdaychg(), "--")) {
                hkLeftChangeRate.setVisibility(View.GONE);
                hkLeftTitleRange.setVisibility(View.GONE);
            } else {
                hkLeftChangeRate.setVisibility(View.VISIBLE);
                hkLeftTitleRange.setVisibility(View.VISIBLE);
            }
            hkLeftIndustry.setText(data.getIndustry());
            hkLeftSubscriptionMultiple.setText(data.getSubscribed());
            hkLeftDate.setText(JDate.getBackslashedDate(data.getListeddate()));
            hkLeftTitleRange.setText(R.string.shou_ri_zhang_die_fu);
            return;
        }
        // Near the first visible column the right panel is used and the left one is hidden.
        headerView.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        NewStockAnalyseBean.Data data;
        if (dataSourceType == 1) {
            data = (NewStockAnalyseBean.Data) analyseList.get(position);
        } else {
            data = (NewStockAnalyseBean.Data) analyseList.get(position);
        }
        bottomStockCode.setText(StockUtil.getStockCode(data.getCode()));
        bottomStockName.setText(data.getName());
        if (dataSourceType == 0) {
            int textColor = JNumber.getColorByPrice(data.getGraypricechg(), context);
            bottomChangeValue.setText(JNumber.isAddJiaTag(data.getGraypricechg()) + "%");
            bottomChangeValue.setTextColor(textColor);
            if (TextUtils.equals(data.getGraypricechg(), "--")) {
                bottomChangeValue.setVisibility(View.GONE);
                bottomChangeLabel.setVisibility(View.GONE);
            } else {
                bottomChangeValue.setVisibility(View.VISIBLE);
                bottomChangeLabel.setVisibility(View.VISIBLE);
            }
            bottomIndustry.setText(data.getIndustry());
            bottomSubscribed.setText(data.getSubscribed());
            bottomResultDate.setText(JDate.getBackslashedDate(data.getResultDate()));
            bottomChangeLabel.setText(R.string.an_pan_zhang_die_fu);
            return;
        }
        int textColor = JNumber.getColorByPrice(data.getFistdaychg(), context);
        bottomChangeValue.setText(JNumber.isAddJiaTag(data.getFistdaychg()) + "%");
        bottomChangeValue.setTextColor(textColor);
        if (TextUtils.equals(data.getFistdaychg(), "--")) {
            bottomChangeValue.setVisibility(View.GONE);
            bottomChangeLabel.setVisibility(View.GONE);
        } else {
            bottomChangeValue.setVisibility(View.VISIBLE);
            bottomChangeLabel.setVisibility(View.VISIBLE);
        }
        bottomIndustry.setText(data.getIndustry());
        bottomSubscribed.setText(data.getSubscribed());
        bottomResultDate.setText(JDate.getBackslashedDate(data.getListeddate()));
        bottomChangeLabel.setText(R.string.shou_ri_zhang_die_fu);

    }


    /**
     * Folds one OFA row: the chart is hidden, the summary text shown and the arrow turned back to
     * 0 degrees.
     */
    public final void collapseShareItem(StockOFAView stockOFAView, TextView textView, ImageView imageView) {
        stockOFAView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        imageView.setRotation(0);
    }


    /**
     * Fills the five OFA summaries from the last entry of the current company's list, each
     * prefixed with the year and the R.string.nianbao text. A null bean or an empty list leaves
     * the texts unchanged.
     */
    public final void bindOfaData(NewStockOFAInfo.DataBean dataBean, int year) {
        String timeStr = year + context.getString(R.string.nianbao);
        // Only the last list entry is used, so the list order decides which report is summarised.
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
            int lastIndex = dataBean.getList().size() - 1;
            NumberFormat df = new DecimalFormat("0.00");
            NewStockOFAInfo.DataBean.ListBean listBean = dataBean.getList().get(lastIndex);
            float f = listBean.getROEValue();
            String str = timeStr + df.format(f) + "%";
            // A zero value flagged isAdd is shown as "- - " instead of "0.00". Example: ROE 8.5
            // prints "8.50%", while ROE 0 with isAdd prints the year label, "- - " and "%".
            str = f == 0 && listBean.isAdd() ? timeStr + "- - " + "%" : str;
            roeTextView.setText(str);
            // PE comes from the bean, not the list entry, and is followed by the R.string.bei
            // unit. Its placeholder still tests the ROE value f, not PE.
            str = timeStr + df.format(dataBean.getPEValue()) + context.getString(R.string.bei);
            str = f == 0 && listBean.isAdd() ?
                    timeStr + "- - " + context.getString(R.string.bei) : str;
            peTextView.setText(str);
            // Income is formatted by StockOFAView.formatAmount and has no zero placeholder.
            String incomeStr = StockOFAView.formatAmount(context, listBean.getIncomeValue());
            str = timeStr + incomeStr;
            incomeTextView.setText(str);
            f = listBean.getGrossValue();
            str = timeStr + df.format(f) + "%";
            str = f == 0 && listBean.isAdd() ? timeStr + "- - " + "%" : str;
            grossTextView.setText(str);
            f = listBean.getNetRateValue();
            // Net rate is stored as a fraction: 0.1234 × 100 prints "12.34%".
            float netRate = f * 100;
            str = timeStr + df.format(netRate) + "%";
            str = netRate == 0 && listBean.isAdd() ? timeStr + "- - " + "%" : str;
            netRateTextView.setText(str);
        }
    }


    /**
     * Wires the OFA block. Share rows open their chart without turning the arrow and post a share
     * message of the whole block. Root rows flip their flag and toggle chart and arrow, and the
     * industry link opens the rank page.
     */
    public final void setupClickListeners() {
        ofaRoeShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share taps always set the flag true, so a second share tap keeps the chart open
                // rather than folding it.
                NewstockGradeFragment.setRoeExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.roeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.roeOfaViewOf(NewstockGradeFragment.this), "roe", NewstockGradeFragment.isRoeExpanded(NewstockGradeFragment.this));
                // The message carries ofaRoot, so the share message has the whole OFA block, not
                // just the ROE row.
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.roeShareViewOf(NewstockGradeFragment.this), R.id.rl_roeShare);
            }
        });

        ofaPeShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setPeExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.peTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.peOfaViewOf(NewstockGradeFragment.this), "pe", NewstockGradeFragment.isPeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.peShareViewOf(NewstockGradeFragment.this), R.id.img_peShare);
            }
        });

        incomeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setIncomeExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.incomeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.incomeOfaViewOf(NewstockGradeFragment.this), "income",  NewstockGradeFragment.isIncomeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.incomeShareViewOf(NewstockGradeFragment.this), R.id.img_incomeShare);

            }
        });

        grossRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setGrossExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.grossTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.grossOfaViewOf(NewstockGradeFragment.this), "gross",  NewstockGradeFragment.isGrossExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.grossShareViewOf(NewstockGradeFragment.this), R.id.img_grossShare);

            }
        });

        netRateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setNetRateExpanded(NewstockGradeFragment.this, true);
                NewstockGradeFragment.expandOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.netRateTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.netRateOfaViewOf(NewstockGradeFragment.this), "NetRate",  NewstockGradeFragment.isNetRateExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.postShareMessage(NewstockGradeFragment.this,  NewstockGradeFragment.netRateShareViewOf(NewstockGradeFragment.this), R.id.img_netRateShare);
            }
        });

        // Builds a block rank request of type 1 from the industry code and marketNo. Nothing opens
        // while the code is empty, which the brief failure path forces.
        ofaLookIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestBlockSortInfo requestBlockSortInfo = new RequestBlockSortInfo();
                requestBlockSortInfo.m_blockType = 1;
                requestBlockSortInfo.m_code = NewstockGradeFragment.industryCodeOf(NewstockGradeFragment.this);
                requestBlockSortInfo.m_market = NewstockGradeFragment.marketOf(NewstockGradeFragment.this);
                if (!TextUtils.isEmpty(NewstockGradeFragment.industryCodeOf(NewstockGradeFragment.this))) {
                    BaseRouteService.StockRankActivityIntentMe(NewstockGradeFragment.contextOf(NewstockGradeFragment.this), NewstockGradeFragment.industryTitleOf(NewstockGradeFragment.this), requestBlockSortInfo, NewstockGradeFragment.TAG, true);
                }
            }
        });

        // netRateArrow is the net-rate root row, the same view as bottomDivider.
        netRateArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setNetRateExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isNetRateExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.netRateArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.netRateTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.netRateOfaViewOf(NewstockGradeFragment.this), "NetRate",  NewstockGradeFragment.isNetRateExpanded(NewstockGradeFragment.this));
            }
        });

        grossArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setGrossExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isGrossExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.grossArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.grossTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.grossOfaViewOf(NewstockGradeFragment.this), "gross",  NewstockGradeFragment.isGrossExpanded(NewstockGradeFragment.this));
            }
        });

        incomeArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setIncomeExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isIncomeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.incomeArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.incomeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.incomeOfaViewOf(NewstockGradeFragment.this), "income",  NewstockGradeFragment.isIncomeExpanded(NewstockGradeFragment.this));
            }
        });

        // The ROE root row toggles chart and arrow, like the income, gross and net-rate rows
        // above.
        ofaRoeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setRoeExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isRoeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.roeArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.roeTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.roeOfaViewOf(NewstockGradeFragment.this), "roe",  NewstockGradeFragment.isRoeExpanded(NewstockGradeFragment.this));
            }
        });

        ofaPeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewstockGradeFragment.setPeExpanded(NewstockGradeFragment.this, !NewstockGradeFragment.isPeExpanded(NewstockGradeFragment.this));
                NewstockGradeFragment.toggleOfaItem(NewstockGradeFragment.this,  NewstockGradeFragment.peArrowIconOf(NewstockGradeFragment.this),  NewstockGradeFragment.peTextOf(NewstockGradeFragment.this),  NewstockGradeFragment.peOfaViewOf(NewstockGradeFragment.this), "pe",  NewstockGradeFragment.isPeExpanded(NewstockGradeFragment.this));
            }
        });
    }


    /**
     * Fills the ROE chart from the ofaInfo field; its only caller passes that same object. The ROE
     * chart's averages and current data then give the year and values for bindOfaData.
     */
    public final void refreshRoeView(NewStockOFAInfo newStockOFAInfo) {
        ofaRoeView.setData(ofaInfo, "roe");
        List<NewStockOFAInfo.DataBean.ListBean> roeAve = ofaRoeView.getTypeAveData();
        NewStockOFAInfo.DataBean roeCurrent = ofaRoeView.getTypeCurrentData();
        // The year is that of the last average entry; with no averages it stays 0 and the labels
        // start with "0".
        int aveYear = 0;
        if (roeAve != null && roeAve.size() > 0) {
            aveYear = roeAve.get(roeAve.size() - 1).getYear();
        }
        bindOfaData(roeCurrent, aveYear);
    }


    // Expands or collapses one OFA chart; the empty layout of the binding is shown when there is no data
    public final void applyOfaToggle(View arrowView, View summaryView, StockOFAView chartView, String type, boolean expand) {
        // Turns the arrow between 0 and 180 on every call, whatever expand says, so arrow and flag
        // stay in step only if each tap makes one call.
        if (arrowView != null) {
            if (arrowView.getRotation() == 180) {
                arrowView.setRotation(0);
            } else {
                arrowView.setRotation(180);
            }
        }
        // Opening shows the chart when ofaInfo has data, otherwise only that type's empty layout.
        // Either way the summary turns INVISIBLE, so it keeps its space.
        if (expand) {
            if (ofaInfo != null && ofaInfo.getData() != null && ofaInfo.getData().size() != 0) {
                chartView.setData(ofaInfo, type);
                chartView.setVisibility(View.VISIBLE);
            } else {
                // type is compared with ==, which matches only when callers pass these exact
                // literals. Every caller shown does, but a string built at run time would match no
                // branch.
                if (type == "roe") {
                    ofaBinding.roeEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "income") {
                    ofaBinding.incomeEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "gross") {
                    ofaBinding.grossEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "NetRate") {
                    ofaBinding.netRateEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "pe") {
                    ofaBinding.peEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                }

            }
            summaryView.setVisibility(View.INVISIBLE);
        } else {
            // Closing hides the chart and the empty layout of that type and brings the summary
            // back.
            chartView.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);
            if (type == "roe") {
                ofaBinding.roeEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "income") {
                ofaBinding.incomeEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "gross") {
                ofaBinding.grossEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "NetRate") {
                ofaBinding.netRateEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "pe") {
                ofaBinding.peEmptyLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }


    /**
     * Same as applyOfaToggle without an arrow, used by the share rows so the arrow stays as it is.
     */
    public final void toggleOfaPanel(View summaryView, StockOFAView chartView, String type, boolean expand) {
        applyOfaToggle(null, summaryView, chartView, type, expand);
    }


    /**
     * Binds the sponsor block from rl_company_analyse: title, detail panels, fold views, tabs,
     * counts, share row and five-row grid. It uses the same ids as the other blocks, looked up
     * inside this block. The block starts folded, in gray mode, with the rl_change_type1 variant.
     */
    public final void bindAnalyseViews(View rootView) {
        analyseRootView = rootView.findViewById(R.id.rl_company_analyse);
        secondAnalyseBinding = DataBindingUtil.bind(analyseRootView);
        secondAnalyseBinding.setIsNight(MarketTabConfig.isNightSkin);

        // The title is set here to R.string.bao_jian_ren_xiang_mu_biao_xian, as
        // initBookrunnerAnalyse sets its own.
        analyseText = (TextView) analyseRootView.findViewById(R.id.tv_analyse);
        analyseText.setText(R.string.bao_jian_ren_xiang_mu_biao_xian);
        leftDetailView = analyseRootView.findViewById(R.id.rl_stockdetail_left);
        rightDetailView = analyseRootView.findViewById(R.id.rl_stockdetail_right);
        // The panels get second names: sponsorLeftDetail and sponsorRightDetail for resetLayout,
        // and getErrorView and getContentView for the listeners.
        sponsorLeftDetail = leftDetailView;
        sponsorRightDetail = rightDetailView;
        extendLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_extend);
        middleLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_analyse_extend);
        downArrowIcon = (ImageView) analyseRootView.findViewById(R.id.img_extend);
        sortTabA = (TextView) analyseRootView.findViewById(R.id.tv_change_anpan1);
        closeText = (TextView) analyseRootView.findViewById(R.id.tv_change_shouri1);
        nameText = (TextView) analyseRootView.findViewById(R.id.tv_companyname);
        changeTypeLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_change_type);
        changeDayLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_change_day);
        // the names resetLayout and the message handler give the sponsor block's views
        sortChangeLayout = changeTypeLayout;

        // Like the bookrunner block, only the rl_change_type1 row shows; change type and day stay
        // hidden.
        changeTypeLayout1 = (RelativeLayout) analyseRootView.findViewById(R.id.rl_change_type1);
        changeTypeLayout1.setVisibility(View.VISIBLE);
        changeTypeLayout.setVisibility(View.GONE);
        changeDayLayout.setVisibility(View.GONE);

        upStockNum = (TextView) analyseRootView.findViewById(R.id.up_stock_num);
        lowestText = (TextView) analyseRootView.findViewById(R.id.down_stock_num);
        sameStockNumText = (TextView) analyseRootView.findViewById(R.id.same_stock_num);

        sponsorTimeNum = (TextView) analyseRootView.findViewById(R.id.tv_time_num);
        sponsorTimeNum2 = (TextView) analyseRootView.findViewById(R.id.tv_time_num2);

        pofalvText = (TextView) analyseRootView.findViewById(R.id.pofalv);

        // The gray tab starts bold to match dataGroupType 0.
        sortTabA.getPaint().setFakeBoldText(true);
        shareImage = (ImageView) analyseRootView.findViewById(R.id.img_share);
        shareLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_share);
        // expandButtonB and shareLayout are the same row; resetLayout hides it through
        // expandButtonB and initClickListeners wires it as middleShowLayout.
        expandButtonB = shareLayout;


        // The field names do not follow the ids: codeText is tv_stockcode, epsText tv_stockname
        // and dividendText tv_anpanzhangdie. The accessors getDividendText and getSharesText
        // return codeText and epsText.
        codeText = (TextView) leftDetailView.findViewById(R.id.tv_stockcode);
        epsText = (TextView) leftDetailView.findViewById(R.id.tv_stockname);
        dividendText = (TextView) leftDetailView.findViewById(R.id.tv_anpanzhangdie);
        openText = (TextView) leftDetailView.findViewById(R.id.tv_rengoubeishu);
        highText = (TextView) leftDetailView.findViewById(R.id.tv_riqi);
        lowText = (TextView) leftDetailView.findViewById(R.id.tv_hangye);
        leftTitleRange = (TextView) leftDetailView.findViewById(R.id.tv_title_range);


        // Right panel: revenueText is the stock code and sharesText the name.
        // sponsorRightSubscription holds tv_rengoubeishu, buyText the date and holdText the
        // industry.
        revenueText = (TextView) rightDetailView.findViewById(R.id.tv_stockcode);
        sharesText = (TextView) rightDetailView.findViewById(R.id.tv_stockname);
        turnoverText = (TextView) rightDetailView.findViewById(R.id.tv_anpanzhangdie);
        sponsorRightSubscription = (TextView) rightDetailView.findViewById(R.id.tv_rengoubeishu);
        buyText = (TextView) rightDetailView.findViewById(R.id.tv_riqi);
        holdText = (TextView) rightDetailView.findViewById(R.id.tv_hangye);
        rightTitleRange = (TextView) rightDetailView.findViewById(R.id.tv_title_range);

        // The sponsor grid is stored as middleListView; its five-row manager is
        // middleLayoutManager.
        middleListView = (RecyclerView) analyseRootView.findViewById(R.id.recyclerView);
        middleLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL);
        middleListView.setLayoutManager(middleLayoutManager);

        // The folding part starts hidden, so the arrow starts as the down icon.
        middleLayout.setVisibility(View.GONE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            downArrowIcon.setBackgroundResource(R.drawable.analyse_extend_down_night);
        } else {
            downArrowIcon.setBackgroundResource(R.drawable.analyse_extend_down);
        }
    }


    /**
     * Puts the OFA block into its no-data state. ofaInfo is cleared, so later expands show empty
     * layouts. The industry shows "- -" and the link greys out. The ROE row is marked open on its
     * empty layout, the other four rows fold, and all summaries read the no-data string.
     */
    public final void resetOfaViews() {
        ofaInfo = null;
        ofaIndustry.setText("- -");
        ofaLookIndustry.setTextColor(context.getResources().getColor(R.color.roe_baseLine_textcolor));

        ofaRoeView.setData(null, "roe");

        ofaBinding.roeEmptyLayout.getRoot().setVisibility(View.VISIBLE);
        // ROE counts as open so the next ROE root tap closes it; its arrow is still set to 0
        // degrees.
        roeExpanded = true;
        averageText.setVisibility(View.INVISIBLE);
        ofaRoeExpandImage.setRotation(0);
        // Each of the other rows is folded and its flag set false, so the next root tap opens it.
        collapseShareItem(ofaPeView, maxText, ofaPeExpandImage);
        peExpanded = false;
        collapseShareItem(ofaIncomeView, incomeTextView, ofaIncomeExpandImage);
        incomeExpanded = false;
        collapseShareItem(lowerOfaView, countText, ofaGrossExpandImage);
        grossExpanded = false;
        collapseShareItem(ofaNetRateView, netRateTextView, ofaNetRateExpandImage);
        netRateExpanded = false;
        String noData = context.getResources().getString(R.string.zanwushuju);
        averageText.setText(noData);
        maxText.setText(noData);
        incomeTextView.setText(noData);
        countText.setText(noData);
        netRateTextView.setText(noData);
    }


    /**
     * Loads the bookrunner block for one name. An empty name returns at once. The name is first
     * marked in the bookrunner chooser when it exists. A cached name refills analyseDataList and
     * returns without a request or a message.
     */
    public final void loadAnalyse(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (stockRepository != null) {
            stockRepository.select(code);
        }

        if (analyseCache.containsKey(code)) {
            analyseDataList.clear();
            analyseDataList.addAll(((NewStockAnalyseBean) analyseCache.get(code)).getData());
            return;
        }
        // A miss requests kind 2 for the name. Success sends message 3 and caches non-null data;
        // failure sends 3 and caches nothing. On a miss analyseDataList is not touched here.
        NewStockApi.getInstance().getDishRoadAnalysis(JybApiUtils.getRequestSmart(), 2, code, new BaseCallBack<NewStockAnalyseBean>() {
            @Override
            public void onSuccess(NewStockAnalyseBean newStockAnalyseBean) {
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                if (newStockAnalyseBean != null && newStockAnalyseBean.getData() != null) {
                    NewstockGradeFragment.getAnalyseCache(NewstockGradeFragment.this).put(code, newStockAnalyseBean);
                }
            }

            @Override
            public void onFailure(int i, String s, String s1) {
                LogUtil.i("", s1);
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
            }
        });
    }


    /**
     * Builds the hk block's month labels and its three-month and six-month counts from one
     * response. The year and start month come from the start date, or from the first item's
     * listing date when it is empty. The results go into analyseBean and the period lists. A null
     * or empty response changes nothing.
     */
    public final void computeStatistics(NewStockAnalyseBean analyseResponse) {
        if (analyseResponse == null || analyseResponse.getData() == null || analyseResponse.getData().size() == 0) {
            return;
        }
        String s = analyseResponse.getStartDate();
        if (TextUtils.isEmpty(s)) {
            s = JDate.getBackslashedDate(analyseResponse.getData().get(0).getListeddate());
        }
        // The date must split on "-" into at least two parts, year then month; otherwise the
        // method returns before touching any list.
        String[] strings = s.split("-");
        if (strings == null || strings.length <= 1) {
            return;
        }
        int baseYear = JNumber.getInteger(strings[0]);
        int lastYear = JNumber.getInteger(strings[0]);
        int startMonth = JNumber.getInteger(strings[1]);
        // Marks the first label that passes month 12, so the year is increased once.
        boolean firstYearChange = true;
        // each label covers two consecutive months
        for (int i = startMonth - 1; i < startMonth + 11; i += 2) {
            // Each label covers two consecutive months. Example: start month 11 gives 11、12, then
            // 1、2 of the next year, then 3、4, and so on: six labels for twelve months.
            int first = (i + 1) % 12;
            int second = (i + 2) % 12;
            if (first == 0) {
                first = 12;
            }
            if (second == 0) {
                second = 12;
            }
            // Once i + 1 passes 12 the labels run into the next year. lastYear goes up by one only
            // the first time, so later labels keep that year.
            if (i + 1 > 12) {
                if (firstYearChange) {
                    firstYearChange = false;
                    lastYear = lastYear + 1;
                }
            }
            monthLabels.add(lastYear + context.getResources().getString(R.string.base_year) + padTwoDigits(first) + context.getResources().getString(R.string.base_month) + "、" + padTwoDigits(second) + context.getResources().getString(R.string.base_month));
        }
        // The first-day lists are cleared before the walk so a reload does not add to old
        // contents.
        firstDayAllItems.clear();
        firstDayThreeMonthItems.clear();
        firstDaySixMonthItems.clear();
        firstDayYearItems.clear();
        int firstDayThreeMonthUpCount = 0;
        int firstDayThreeMonthDownCount = 0;
        int firstDayThreeMonthImpartCount = 0;
        int firstDayThreeMonthNumAll = 0;

        int firstDaySixMonthUpCount = 0;
        int firstDaySixMonthDownCount = 0;
        int firstDaySixMonthImpartCount = 0;
        int firstDaySixMonthNumAll = 0;
        int endIndex = 0;
        // Twelve months from startMonth. Values past 12 stand for next year's months, which is why
        // matches test both i and i − 12.
        for (int i = startMonth; i <= startMonth + 11; i++) {
            int upCount = 0;
            int downCount = 0;
            int impartCount = 0;
            int numAll = 0;
            List<NewStockAnalyseBean.Data> dataList = new ArrayList<>();
            // The walk only moves forward through the data, so it expects items in ascending date
            // order. At the end of the data endIndex goes back to the last item, so the next month
            // re-examines it.
            int lastIndex = endIndex;
            while (true) {
                if (endIndex >= analyseResponse.getData().size()) {
                    endIndex = lastIndex;
                    break;
                }
                NewStockAnalyseBean.Data data = analyseResponse.getData().get(endIndex);
                String listedDate = data.getListeddate();
                if (!TextUtils.isEmpty(listedDate)) {
                    String[] split = JDate.getBackslashedDate(listedDate).split("/");
                    if (split != null && split.length > 1) {
                        int itemYear = JNumber.getInteger(split[0]);
                        int itemMonth = JNumber.getInteger(split[1]);
                        // Example: start month 3 and items listed in months 3, 3 and 4. For i = 3
                        // the first two are counted, as up or flat by the sign of their first-day
                        // change. The third, month 4, then closes that group.
                        if (itemMonth == i || itemMonth == i - 12) {
                            float firstDayChange = JNumber.getFloat(data.getFistdaychg());
                            if (firstDayChange > 0) {
                                upCount += 1;
                            } else if (firstDayChange < 0) {
                                downCount += 1;
                            } else {
                                impartCount += 1;
                            }
                            numAll += 1;
                            dataList.add(data);
                        } else {
                            // A later-year month is shifted by 12, so January after a March start
                            // becomes 13 and compares as later than every month of the first year.
                            if (itemYear > baseYear) {
                                itemMonth = itemMonth + 12;
                            }
                            if (itemMonth != i && itemMonth != i + 12 && itemMonth > i) {
                                // A group is counted in three months only when the item that
                                // closes it lies more than 9 months after the start: with start 3
                                // that closing month must be at least 13. Every closed group goes
                                // into the year list.
                                if ((itemMonth - startMonth) > 9) {
                                    //3个月
                                    firstDayThreeMonthItems.addAll(dataList);
                                    firstDayThreeMonthImpartCount += impartCount;
                                    firstDayThreeMonthDownCount += downCount;
                                    firstDayThreeMonthUpCount += upCount;
                                    firstDayThreeMonthNumAll += numAll;
                                }

                                //6个月
                                if ((itemMonth - startMonth) > 6) {
                                    // The six-month rule is the same with more than 6 months: with
                                    // start 3 a closing month of 10 or later qualifies.
                                    firstDaySixMonthItems.addAll(dataList);
                                    firstDaySixMonthImpartCount += impartCount;
                                    firstDaySixMonthDownCount += downCount;
                                    firstDaySixMonthUpCount += upCount;
                                    firstDaySixMonthNumAll += numAll;
                                }
                                //一年
                                firstDayYearItems.addAll(dataList);
                                // Leaves endIndex on the closing item, so the next month's scan
                                // starts from it.
                                break;
                            }
                        }
                        // When the walk reaches the last item, the month's group so far goes into
                        // all three lists and all the counts.
                        if (endIndex == analyseResponse.getData().size() - 1) {
                            firstDayYearItems.addAll(dataList);
                            firstDayThreeMonthItems.addAll(dataList);
                            firstDayThreeMonthImpartCount += impartCount;
                            firstDayThreeMonthDownCount += downCount;
                            firstDayThreeMonthUpCount += upCount;
                            firstDayThreeMonthNumAll += numAll;
                            //6个月
                            firstDaySixMonthItems.addAll(dataList);
                            firstDaySixMonthImpartCount += impartCount;
                            firstDaySixMonthDownCount += downCount;
                            firstDaySixMonthUpCount += upCount;
                            firstDaySixMonthNumAll += numAll;
                        }
                    }
                }
                lastIndex = endIndex;
                endIndex++;
            }
        }

        // The counts are written into the analyseBean field, not into the parameter, so
        // setAnalyseBean must have stored this response first.
        analyseBean.setThreeMonthFirstDayDown(firstDayThreeMonthDownCount);
        analyseBean.setThreeMonthFirstDayUp(firstDayThreeMonthUpCount);
        analyseBean.setThreeMonthFirstDayImpartial(firstDayThreeMonthImpartCount);
        analyseBean.setThreeMonthFirstDayTotal(firstDayThreeMonthNumAll);

        analyseBean.setSixMonthFirstDayDown(firstDaySixMonthDownCount);
        analyseBean.setSixMonthFirstDayUp(firstDaySixMonthUpCount);
        analyseBean.setSixMonthFirstDayImpartial(firstDaySixMonthImpartCount);
        analyseBean.setSixMonthFirstDayTotal(firstDaySixMonthNumAll);

        // The second walk does the same for gray changes, keyed by result date instead of listing
        // date.
        grayAllItems.clear();
        grayThreeMonthItems.clear();
        graySixMonthItems.clear();
        grayYearItems.clear();

        int grayThreeMonthUpCount = 0;
        int grayThreeDownCount = 0;
        int grayThreeMonthImpartCount = 0;
        int grayThreeMonthNumAll = 0;

        int graySixMonthUpCount = 0;
        int graySixDownCount = 0;
        int graySixMonthImpartCount = 0;
        int graySixMonthNumAll = 0;

        endIndex = 0;
        for (int i = startMonth; i <= startMonth + 11; i++) {
            int upCount = 0;
            int downCount = 0;
            int impartCount = 0;
            int numAll = 0;
            List<NewStockAnalyseBean.Data> dataList = new ArrayList<>();
            int lastIndex = endIndex;
            while (true) {
                if (endIndex >= analyseResponse.getData().size()) {
                    endIndex = lastIndex;
                    break;
                }
                NewStockAnalyseBean.Data data = analyseResponse.getData().get(endIndex);
                String resultDate = data.getResultDate();
                if (!TextUtils.isEmpty(resultDate)) {
                    String[] split = JDate.getBackslashedDate(resultDate).split("/");
                    if (split != null && split.length > 1) {
                        int itemYear = JNumber.getInteger(split[0]);
                        int itemMonth = JNumber.getInteger(split[1]);
                        // Result dates in the base year before startMonth are skipped entirely.
                        if (startMonth <= itemMonth || baseYear != itemYear) {
                            if (itemMonth == i || itemMonth == i - 12) {
                                float grayChange = JNumber.getFloat(data.getGraypricechg());
                                if (grayChange > 0) {
                                    upCount += 1;
                                } else if (grayChange < 0) {
                                    downCount += 1;
                                } else {
                                    impartCount += 1;
                                }
                                numAll += 1;
                                dataList.add(data);
                            } else {
                                if (itemYear > baseYear) {
                                    itemMonth = itemMonth + 12;
                                }
                                if (itemMonth != i && itemMonth != i + 12 && itemMonth > i) {
                                    if ((itemMonth - startMonth) > 9) {
                                        //3个月
                                        grayThreeMonthItems.addAll(dataList);
                                        grayThreeMonthImpartCount += impartCount;
                                        grayThreeDownCount += downCount;
                                        grayThreeMonthUpCount += upCount;
                                        grayThreeMonthNumAll += numAll;
                                    }

                                    //6个月
                                    if ((itemMonth - startMonth) > 6) {
                                        graySixMonthItems.addAll(dataList);
                                        graySixMonthImpartCount += impartCount;
                                        graySixDownCount += downCount;
                                        graySixMonthUpCount += upCount;
                                        graySixMonthNumAll += numAll;
                                    }
                                    //一年
                                    grayYearItems.addAll(dataList);
                                    break;
                                }
                            }
                            if (endIndex == analyseResponse.getData().size() - 1) {
                                grayYearItems.addAll(dataList);
                                grayThreeMonthItems.addAll(dataList);
                                grayThreeMonthImpartCount += impartCount;
                                grayThreeDownCount += downCount;
                                grayThreeMonthUpCount += upCount;
                                grayThreeMonthNumAll += numAll;
                                //6个月
                                graySixMonthItems.addAll(dataList);
                                graySixMonthImpartCount += impartCount;
                                graySixDownCount += downCount;
                                graySixMonthUpCount += upCount;
                                graySixMonthNumAll += numAll;
                            }
                        }
                    }
                }
                lastIndex = endIndex;
                endIndex++;
            }
        }

        // Gray counts are stored like the first-day ones; the all-period totals come from the
        // response itself, not from here.
        analyseBean.setThreeMonthGrayDown(grayThreeDownCount);
        analyseBean.setThreeMonthGrayUp(grayThreeMonthUpCount);
        analyseBean.setThreeMonthGrayImpartial(grayThreeMonthImpartCount);
        analyseBean.setThreeMonthGrayTotal(grayThreeMonthNumAll);

        analyseBean.setSixMonthGrayDown(graySixDownCount);
        analyseBean.setSixMonthGrayUp(graySixMonthUpCount);
        analyseBean.setSixMonthGrayImpartial(graySixMonthImpartCount);
        analyseBean.setSixMonthGrayTotal(graySixMonthNumAll);
    }


    /**
     * Sponsor counterpart of loadAnalyse. An empty name returns, the name is marked in the sponsor
     * chooser when it exists, and a cached name refills companyDataItems and returns. Otherwise
     * kind 0 is requested for the name.
     */
    public final void loadSponsorAnalyse(String selectedItem) {
        if (TextUtils.isEmpty(selectedItem)) {
            return;
        }
        CompanyAdapter adapter = companyAdapter;
        if (adapter != null) {
            adapter.select(selectedItem);
        }
        if (sponsorAnalyseCache.containsKey(selectedItem)) {
            companyDataItems.clear();
            companyDataItems.addAll(sponsorAnalyseCache.get(selectedItem).getData());
            return;
        }
        NewStockApi.getInstance().getDishRoadAnalysis(JybApiUtils.getRequestSmart(), 0, selectedItem, new BaseCallBack<NewStockAnalyseBean>() {
            @Override
            public void onSuccess(NewStockAnalyseBean response) {
                // Message 2 is sent on success and on failure; only a non-null response is cached
                // under the name.
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
                if (response != null && response.getData() != null) {
                    NewstockGradeFragment.getSponsorAnalyseCache(NewstockGradeFragment.this).put(selectedItem, response);
                }
            }

            @Override
            public void onFailure(int code, String message, String detail) {
                LogUtil.i("", detail);
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(2);
            }
        });
    }


    /**
     * dataLoaded is set inside requestData before the load, so a failed first load is not retried
     * here.
     */
    @Override
    public void lazyLoad() {
        // load only once, after the view is ready and the page is visible
        if (flagLoaded && visibleToUser && !dataLoaded) {
            requestData(true);
        }
    }


    // ---- .3: the analysis blocks' switches
    public RelativeLayout lowerToggleLayout;
    /**
     * Switch names used by initClickListeners. setViews assigns them: next and previous are the hk
     * month step rows, grayTypeText to allPeriodText are the hk tabs, and the show, toggle and
     * layout names pair up as hk, sponsor and bookrunner.
     */
    public RelativeLayout nextPeriodLayout;
    public RelativeLayout previousPeriodLayout;
    public RelativeLayout optionLayout;
    public TextView secondOptionText;
    public View topLineView;
    public View bottomLineView;
    public NewstockGradeFragmentBinding binding;
    public TextView grayTypeText;
    public TextView firstDayTypeText;
    public TextView threeMonthText;
    public TextView sixMonthText;
    public TextView allPeriodText;
    public TextView subtitleText;
    public RelativeLayout upperShowLayout;
    public TextView bookrunnerGrayText;
    public TextView bookrunnerFirstDayText;
    public RelativeLayout middleShowLayout;
    public TextView ofaGrayText;
    public TextView ofaFirstDayText;
    public RelativeLayout lowerShowLayout;
    public TextView firstOptionText;
    public ImageView tipsImage;
    public RelativeLayout upperToggleLayout;
    public RelativeLayout middleToggleLayout;
    public List items;
    public int selectedIndex;

    /**
     * Wires the OFA rows first, then the tips icon, the two name choosers, and the type and period
     * tabs of the hk block. It then wires the type tabs of the sponsor and bookrunner blocks, the
     * share and fold rows, and the month steps. It reads the aliases setViews assigns, so it must
     * run after setViews.
     */
    private void initClickListeners() {
        setupClickListeners();
        // The tips dialog uses the stock_analyse title and content strings; both its buttons do
        // nothing beyond closing it.
        tipsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                DialogUtils.showNewstockAnalyseTipsDialog(getContextForTips(fragment), getContextForTitle(fragment).getString(R.string.stock_analyse_title), getContextForContent(fragment).getString(R.string.stock_analyse_content), getContextForKnow(fragment).getString(R.string.iamknow), new DialogUtils.OnDialogListener() {
                    @Override
                    public void confirm() {
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
        // The sponsor chooser opens only when there is at least one sponsor name.
        firstOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                if (getFirstOptionItems(fragment) != null && getFirstOptionItems(fragment).size() > 0) {
                    onFirstOptionClick(fragment, v);
                }
            }
        });
        // The bookrunner chooser likewise needs at least one name.
        secondOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                if (getSecondOptionItems(fragment) != null && getSecondOptionItems(fragment).size() > 0) {
                    onSecondOptionClick(fragment, v);
                }
            }
        });
        // Switches the hk block to gray (type 0). Every stock is unselected, the counts and dates
        // for the current period are shown, both detail panels are hidden, and the period's gray
        // list is handed to the grid.
        grayTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getGrayTypeTab(fragment).getPaint().setFakeBoldText(true);
                getFirstDayTypeTab(fragment).getPaint().setFakeBoldText(false);
                getGrayTypeTab(fragment).setTextColor(getSelectedColor(fragment));
                getFirstDayTypeTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getGrayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_night);
                } else {
                    getGrayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_day);
                }
                ChangeSkinUtils.getInstance().setBaseBackgroudColor(getFirstDayTypeTab(fragment), MarketTabConfig.isNightSkin);
                // Type is set before the branches below, so only the gray branch of the following
                // if runs here.
                setGradeType(fragment, 0);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOverviewItems(fragment)) {
                    data.setChoose(false);
                }
                // With no analysis yet only the tab styles and the type change.
                if (getAnalyseBean(fragment) != null) {
                    if (getGradeType(fragment) == 0) {
                        // Level 3 uses the response's own all-period totals; level 2 and any other
                        // level use the six-month or three-month counts from computeStatistics.
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getGrayImpartial() + "");
                            // Example: 3 down of 12 gives 0.25, and keepTwoDecimal(25.0) plus "%"
                            // is shown. With a zero total the float division gives NaN or Infinity
                            // rather than an exception.
                            float radio = (float) getAnalyseBean(fragment).getGrayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            // The end date is getFirstDayLastDay in both modes, since handleResult
                            // sets both last days to the same end date.
                            getDateText(fragment).setText(getGrayTypeGrayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeGrayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthGrayDown() / getAnalyseBean(fragment).getSixMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeGraySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeGraySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthGrayDown() / getAnalyseBean(fragment).getThreeMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeGrayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeGrayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        }
                    } else {
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getFirstDayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeFirstDayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeFirstDayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthFirstDayDown() / getAnalyseBean(fragment).getSixMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeFirstDaySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeFirstDaySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthFirstDayDown() / getAnalyseBean(fragment).getThreeMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getGrayTypeFirstDayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getGrayTypeFirstDayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        }
                    }
                    // Both detail panels are hidden because the selection was just cleared.
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    // Level 1 gives the three-month list, 2 the six-month one, and any other level
                    // the all list.
                    if (getGradeLevel(fragment) == 1) {
                        setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                    } else if (getGradeLevel(fragment) == 2) {
                        setGradeItems(fragment, getGraySixMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getGrayAllItems(fragment));
                    }
                    // hkAdapter exists only after a period tab or setOverviewAdapter creates it;
                    // until then only the counts change.
                    if (getGradeAdapter(fragment) != null) {
                        getGradeAdapter(fragment).setItems(getOverviewItems(fragment));
                        getGradeAdapter(fragment).setDisplayType(getGradeType(fragment));
                        // When the list holds at least as many items as the adapter reports, the
                        // grid scrolls to itemCount − 10: with 40 items, to position 30, bringing
                        // the last ten into view.
                        if (getOverviewItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                            getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                        }
                    }
                }
            }
        });
        // First-day counterpart of the gray tab: type 1, then the same steps with first-day counts
        // and lists.
        firstDayTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getFirstDayTypeTab(fragment).getPaint().setFakeBoldText(true);
                getGrayTypeTab(fragment).getPaint().setFakeBoldText(false);
                getFirstDayTypeTab(fragment).setTextColor(getSelectedColor(fragment));
                getGrayTypeTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getFirstDayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_night);
                } else {
                    getFirstDayTypeTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_day);
                }
                ChangeSkinUtils.getInstance().setBaseBackgroudColor(getGrayTypeTab(fragment), MarketTabConfig.isNightSkin);
                // Type is set to 1 first, so only the else branch below runs.
                setGradeType(fragment, 1);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOverviewItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    if (getGradeType(fragment) == 0) {
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getGrayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeGrayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeGrayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthGrayDown() / getAnalyseBean(fragment).getSixMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeGraySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeGraySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthGrayDown() / getAnalyseBean(fragment).getThreeMonthGrayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeGrayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeGrayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthGrayTotal() + getCountSuffix(fragment) + ")");
                        }
                    } else {
                        if (getGradeLevel(fragment) == 3) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getFirstDayDown() / getAnalyseBean(fragment).getTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeFirstDayAllDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeFirstDayAllCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                        } else if (getGradeLevel(fragment) == 2) {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getSixMonthFirstDayDown() / getAnalyseBean(fragment).getSixMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeFirstDaySixMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeFirstDaySixMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        } else {
                            getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayUp() + "");
                            getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayDown() + "");
                            getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayImpartial() + "");
                            float radio = (float) getAnalyseBean(fragment).getThreeMonthFirstDayDown() / getAnalyseBean(fragment).getThreeMonthFirstDayTotal();
                            getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                            getDateText(fragment).setText(getFirstDayTypeFirstDayThreeMonthDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                            getCountText(fragment).setText("(" + getFirstDayTypeFirstDayThreeMonthCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                        }
                    }
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getGradeLevel(fragment) == 1) {
                        setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                    } else if (getGradeLevel(fragment) == 2) {
                        setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDayAllItems(fragment));
                    }
                    if (getGradeAdapter(fragment) != null) {
                        getGradeAdapter(fragment).setItems(getOverviewItems(fragment));
                        getGradeAdapter(fragment).setDisplayType(getGradeType(fragment));
                        if (getOverviewItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                            getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                        }
                    }
                }
            }
        });
        // Selects level 1. It uses analyseBean before the null check further down, so it expects
        // the analysis to be loaded. It then builds a new five-row manager and adapter, which is
        // needed because the six-month and all tabs may have switched to eight or twelve rows.
        threeMonthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getThreeMonthTab(fragment).getPaint().setFakeBoldText(true);
                getSixMonthTab(fragment).getPaint().setFakeBoldText(false);
                getAllPeriodTab(fragment).getPaint().setFakeBoldText(false);
                getThreeMonthTab(fragment).setTextColor(getSelectedColor(fragment));
                getSixMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getAllPeriodTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                }
                // Level 1 is the three-month period; the counts below follow the current type.
                setGradeLevel(fragment, 1);
                if (getGradeType(fragment) == 0) {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthGrayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getThreeMonthGrayDown() / getAnalyseBean(fragment).getThreeMonthGrayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getThreeMonthGrayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getThreeMonthGrayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthGrayTotal() + getCountSuffix(fragment) + ")");
                } else {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getThreeMonthFirstDayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getThreeMonthFirstDayDown() / getAnalyseBean(fragment).getThreeMonthFirstDayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getThreeMonthFirstDayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getThreeMonthFirstDayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getThreeMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                }
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOverviewItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getGradeType(fragment) == 0) {
                        setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                    }
                    // A fresh manager and adapter each time, with this fragment as the selection
                    // listener; the chart is 222.5 dp high to fit five rows.
                    setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
                    getGradeRecyclerView(fragment).setLayoutManager(getGradeLayoutManager(fragment));
                    setGradeAdapter(fragment, new NewstockAnalyseAdapter(getThreeMonthAdapterContext(fragment), getGradeType(fragment), getGradeLevel(fragment), getOverviewItems(fragment), NewstockGradeFragment.this));
                    getGradeRecyclerView(fragment).setAdapter(getGradeAdapter(fragment));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                    params.height = DensityUtil.dip2px(getThreeMonthChartContext(fragment), 222.5F);
                    getGradeChartLayout(fragment).setLayoutParams(params);
                    if (getOverviewItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                        getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        // Selects level 2: five rows at 222.5 dp up to the small limit, otherwise eight rows at
        // 224 dp. With limits 40 and 96, 30 items get five rows and 60 get eight.
        sixMonthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getThreeMonthTab(fragment).getPaint().setFakeBoldText(false);
                getSixMonthTab(fragment).getPaint().setFakeBoldText(true);
                getAllPeriodTab(fragment).getPaint().setFakeBoldText(false);
                getThreeMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getSixMonthTab(fragment).setTextColor(getSelectedColor(fragment));
                getAllPeriodTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                }
                setGradeLevel(fragment, 2);
                if (getGradeType(fragment) == 0) {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthGrayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getSixMonthGrayDown() / getAnalyseBean(fragment).getSixMonthGrayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getSixMonthGrayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getSixMonthGrayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthGrayTotal() + getCountSuffix(fragment) + ")");
                } else {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getSixMonthFirstDayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getSixMonthFirstDayDown() / getAnalyseBean(fragment).getSixMonthFirstDayTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getSixMonthFirstDayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getSixMonthFirstDayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getSixMonthFirstDayTotal() + getCountSuffix(fragment) + ")");
                }
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOverviewItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getGradeType(fragment) == 0) {
                        setGradeItems(fragment, getGraySixMonthItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                    }
                    // getSmallChartLimit is mediumCountThreshold from resetLayout; before any
                    // reset it is 0, so every non-empty list gets eight rows.
                    if (getOverviewItems(fragment).size() <= getSmallChartLimit(fragment)) {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getSixMonthSmallChartContext(fragment), 222.5F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    } else {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getSixMonthMediumChartContext(fragment), 224.0F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    }
                    getGradeRecyclerView(fragment).setLayoutManager(getGradeLayoutManager(fragment));
                    setGradeAdapter(fragment, new NewstockAnalyseAdapter(getSixMonthAdapterContext(fragment), getGradeType(fragment), getGradeLevel(fragment), getOverviewItems(fragment), NewstockGradeFragment.this));
                    getGradeRecyclerView(fragment).setAdapter(getGradeAdapter(fragment));
                    if (getOverviewItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                        getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        // Selects level 3 with up to twelve rows. The counts come from the response's all-period
        // totals, and the chart height follows the row count: 222.5, 224 or 216 dp.
        allPeriodText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getThreeMonthTab(fragment).getPaint().setFakeBoldText(false);
                getSixMonthTab(fragment).getPaint().setFakeBoldText(false);
                getAllPeriodTab(fragment).getPaint().setFakeBoldText(true);
                getThreeMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getSixMonthTab(fragment).setTextColor(getUnselectedColor(fragment));
                getAllPeriodTab(fragment).setTextColor(getSelectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                } else {
                    getSixMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getAllPeriodTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                    getThreeMonthTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                }
                // Level 3 is the all period that the other hk listeners also read as their
                // default.
                setGradeLevel(fragment, 3);
                if (getGradeType(fragment) == 0) {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getGrayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getGrayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getGrayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getGrayDown() / getAnalyseBean(fragment).getTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getAllPeriodGrayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getAllPeriodGrayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                } else {
                    getUpCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayUp() + "");
                    getDownCountText(fragment).setText(getAnalyseBean(fragment).getFirstDayDown() + "");
                    getImpartialText(fragment).setText(getAnalyseBean(fragment).getFirstDayImpartial() + "");
                    float radio = (float) getAnalyseBean(fragment).getFirstDayDown() / getAnalyseBean(fragment).getTotal();
                    getDownRatioText(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    getDateText(fragment).setText(getAllPeriodFirstDayDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(getAnalyseBean(fragment).getFirstDayLastDay()));
                    getCountText(fragment).setText("(" + getAllPeriodFirstDayCountContext(fragment).getString(R.string.gong) + getAnalyseBean(fragment).getTotal() + getCountSuffix(fragment) + ")");
                }
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOverviewItems(fragment)) {
                    data.setChoose(false);
                }
                if (getAnalyseBean(fragment) != null) {
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getGradeType(fragment) == 0) {
                        setGradeItems(fragment, getGrayAllItems(fragment));
                    } else {
                        setGradeItems(fragment, getFirstDayAllItems(fragment));
                    }
                    // Sizing example with limits 40 and 96: 30 items give five rows, 60 give
                    // eight, and 120 fall to the twelve-row branch.
                    if (getOverviewItems(fragment).size() <= getSmallChartLimit(fragment)) {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getAllPeriodSmallChartContext(fragment), 222.5F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    } else if (getOverviewItems(fragment).size() <= getMediumChartLimit(fragment)) {
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getAllPeriodMediumChartContext(fragment), 224.0F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    } else {
                        // Twelve rows fit in 216 dp, less than five or eight rows use.
                        setGradeLayoutManager(fragment, new StaggeredGridLayoutManager(12, StaggeredGridLayoutManager.HORIZONTAL));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getGradeChartLayout(fragment).getLayoutParams();
                        params.height = DensityUtil.dip2px(getAllPeriodLargeChartContext(fragment), 216.0F);
                        getGradeChartLayout(fragment).setLayoutParams(params);
                    }
                    getGradeRecyclerView(fragment).setLayoutManager(getGradeLayoutManager(fragment));
                    setGradeAdapter(fragment, new NewstockAnalyseAdapter(getAllPeriodAdapterContext(fragment), getGradeType(fragment), getGradeLevel(fragment), getOverviewItems(fragment), NewstockGradeFragment.this));
                    getGradeRecyclerView(fragment).setAdapter(getGradeAdapter(fragment));
                    if (getOverviewItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                        getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        // Despite the accessor names, this tab acts on the sponsor block. The type goes into
        // dataGroupType, the items are companyDataItems, the key is sponsorName and the cache is
        // sponsorAnalyseCache. It switches that block to gray.
        bookrunnerGrayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getBookrunnerGrayTab(fragment).getPaint().setFakeBoldText(true);
                getBookrunnerFirstDayTab(fragment).getPaint().setFakeBoldText(false);
                getBookrunnerGrayTab(fragment).setTextColor(getSelectedColor(fragment));
                getBookrunnerFirstDayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                // Type 0 is set before the branch below, so only the gray counts are shown.
                setBookrunnerType(fragment, 0);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getBookrunnerItems(fragment)) {
                    data.setChoose(false);
                }
                // getContentView and getErrorView are the sponsor block's right and left detail
                // panels, hidden because the selection was cleared.
                getContentView(fragment).setVisibility(View.GONE);
                getErrorView(fragment).setVisibility(View.GONE);
                // loadSponsorAnalyse refills companyDataItems when the name is cached; otherwise
                // it starts a request and the grid is updated from the old list.
                updateBookrunnerItems(fragment, getBookrunnerCode(fragment));
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getBookrunnerBeans(fragment).get(getBookrunnerCode(fragment));
                if (bean != null) {
                    if (getBookrunnerType(fragment) == 0) {
                        getUpCountTextBookrunner(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getGrayImpartial() + "");
                        // A zero total gives a ratio of 0, so the text reads the value
                        // keepTwoDecimal(0) gives plus "%".
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextBookrunner(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    // The date and total come from the cached bean for the sponsor, with the same
                    // label and unit pattern as the hk block.
                    getDateTextBookrunner(fragment).setText(getBookrunnerGrayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextBookrunner(fragment).setText("(" + getBookrunnerGrayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                if (getBookrunnerAdapter(fragment) != null) {
                    getBookrunnerAdapter(fragment).setItems(getBookrunnerItems(fragment));
                    getBookrunnerAdapter(fragment).setDisplayType(getBookrunnerType(fragment));
                    // Same scroll rule as the hk tabs: at least itemCount items scrolls to
                    // itemCount − 10.
                    if (getBookrunnerItems(fragment).size() >= getBookrunnerAdapter(fragment).getItemCount()) {
                        getBookrunnerRecyclerView(fragment).scrollToPosition(getBookrunnerAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        // First-day tab of the sponsor block; identical to the gray one except for type 1 and the
        // first-day counts.
        bookrunnerFirstDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getBookrunnerFirstDayTab(fragment).getPaint().setFakeBoldText(true);
                getBookrunnerGrayTab(fragment).getPaint().setFakeBoldText(false);
                getBookrunnerFirstDayTab(fragment).setTextColor(getSelectedColor(fragment));
                getBookrunnerGrayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getBookrunnerGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getBookrunnerFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                setBookrunnerType(fragment, 1);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getBookrunnerItems(fragment)) {
                    data.setChoose(false);
                }
                getContentView(fragment).setVisibility(View.GONE);
                getErrorView(fragment).setVisibility(View.GONE);
                updateBookrunnerItems(fragment, getBookrunnerCode(fragment));
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getBookrunnerBeans(fragment).get(getBookrunnerCode(fragment));
                if (bean != null) {
                    if (getBookrunnerType(fragment) == 0) {
                        getUpCountTextBookrunner(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getGrayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextBookrunner(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextBookrunner(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextBookrunner(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    getDateTextBookrunner(fragment).setText(getBookrunnerFirstDayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextBookrunner(fragment).setText("(" + getBookrunnerFirstDayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                if (getBookrunnerAdapter(fragment) != null) {
                    getBookrunnerAdapter(fragment).setItems(getBookrunnerItems(fragment));
                    getBookrunnerAdapter(fragment).setDisplayType(getBookrunnerType(fragment));
                    if (getBookrunnerItems(fragment).size() >= getBookrunnerAdapter(fragment).getItemCount()) {
                        getBookrunnerRecyclerView(fragment).scrollToPosition(getBookrunnerAdapter(fragment).getItemCount() - 10);
                    }
                }
            }
        });
        // Acts on the bookrunner block through the getOfa* accessors. verticalScrollPosition holds
        // the type, analyseDataList the items, bookrunnerName the key and analyseCache the cache.
        // It switches that block to gray.
        ofaGrayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getOfaGrayTab(fragment).getPaint().setFakeBoldText(true);
                getOfaFirstDayTab(fragment).getPaint().setFakeBoldText(false);
                getOfaGrayTab(fragment).setTextColor(getSelectedColor(fragment));
                getOfaFirstDayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                setOfaType(fragment, 0);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOfaItems(fragment)) {
                    data.setChoose(false);
                }
                // getProgressView and getUpperContentView are the bookrunner block's left and
                // right detail panels.
                getProgressView(fragment).setVisibility(View.GONE);
                getUpperContentView(fragment).setVisibility(View.GONE);
                updateOfaItems(fragment, getOfaCode(fragment));
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getOfaBeans(fragment).get(getOfaCode(fragment));
                if (bean != null) {
                    if (getOfaType(fragment) == 0) {
                        getUpCountTextOfa(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getGrayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextOfa(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    getDateTextOfa(fragment).setText(getOfaGrayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextOfa(fragment).setText("(" + getOfaGrayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                if (getOfaAdapter(fragment) != null) {
                    getOfaAdapter(fragment).setItems(getOfaItems(fragment));
                    getOfaAdapter(fragment).setDisplayType(getOfaType(fragment));
                    // Scrolls to itemCount − 10 when the list has at least the adapter's page
                    // start index of items, otherwise back to position 0.
                    if (getOfaItems(fragment).size() >= getOfaAdapter(fragment).getPageStartIndex()) {
                        getOfaRecyclerView(fragment).scrollToPosition(getOfaAdapter(fragment).getItemCount() - 10);
                    } else {
                        getOfaRecyclerView(fragment).scrollToPosition(0);
                    }
                }
            }
        });
        // First-day tab of the bookrunner block, type 1; otherwise the same as its gray tab.
        ofaFirstDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getOfaFirstDayTab(fragment).getPaint().setFakeBoldText(true);
                getOfaGrayTab(fragment).getPaint().setFakeBoldText(false);
                getOfaFirstDayTab(fragment).setTextColor(getSelectedColor(fragment));
                getOfaGrayTab(fragment).setTextColor(getUnselectedColor(fragment));
                if (MarketTabConfig.isNightSkin) {
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_night);
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_night);
                } else {
                    getOfaGrayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_btn_bg);
                    getOfaFirstDayTab(fragment).setBackgroundResource(R.drawable.newstock_analyse_change_layout_bg);
                }
                setOfaType(fragment, 1);
                for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOfaItems(fragment)) {
                    data.setChoose(false);
                }
                getProgressView(fragment).setVisibility(View.GONE);
                getUpperContentView(fragment).setVisibility(View.GONE);
                updateOfaItems(fragment, getOfaCode(fragment));
                NewStockAnalyseBean bean = (NewStockAnalyseBean) getOfaBeans(fragment).get(getOfaCode(fragment));
                if (bean != null) {
                    if (getOfaType(fragment) == 0) {
                        getUpCountTextOfa(fragment).setText(bean.getGrayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getGrayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getGrayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getGrayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    } else {
                        getUpCountTextOfa(fragment).setText(bean.getFirstDayUp() + "");
                        getDownCountTextOfa(fragment).setText(bean.getFirstDayDown() + "");
                        getImpartialTextOfa(fragment).setText(bean.getFirstDayImpartial() + "");
                        float radio = bean.getTotal() != 0 ? (float) bean.getFirstDayDown() / bean.getTotal() : 0;
                        getDownRatioTextOfa(fragment).setText(JNumber.keepTwoDecimal(radio * 100) + "%");
                    }
                    getDateTextOfa(fragment).setText(getOfaFirstDayTabDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(bean.getEndDate()));
                    getCountTextOfa(fragment).setText("(" + getOfaFirstDayTabCountContext(fragment).getString(R.string.gong) + bean.getTotal() + getCountSuffix(fragment) + ")");
                }
                if (getOfaAdapter(fragment) != null) {
                    getOfaAdapter(fragment).setItems(getOfaItems(fragment));
                    getOfaAdapter(fragment).setDisplayType(getOfaType(fragment));
                    if (getOfaItems(fragment).size() >= getOfaAdapter(fragment).getPageStartIndex()) {
                        getOfaRecyclerView(fragment).scrollToPosition(getOfaAdapter(fragment).getItemCount() - 10);
                    } else {
                        getOfaRecyclerView(fragment).scrollToPosition(0);
                    }
                }
            }
        });
        // hk share row: opens the folding part with the up arrow and posts what 0 with the tapped
        // view's id and the whole hk block 50 ms later.
        upperShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getUpperLayout(fragment).setVisibility(View.VISIBLE);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                } else {
                    getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                }
                // The clicked view's id and the section data go to the handler after a short delay
                Message message = getUiHandler(fragment).obtainMessage();
                // The tapped view's id lets the handler tell the three share rows apart; obj is
                // the block root to share.
                message.what = 0;
                message.arg1 = v.getId();
                message.obj = getUpperMessageData(fragment);
                getUiHandler(fragment).sendMessageDelayed(message, 50L);
            }
        });
        // Sponsor share row: same steps with the sponsor block root, posted 100 ms later.
        middleShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getMiddleLayout(fragment).setVisibility(View.VISIBLE);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                } else {
                    getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                }
                Message message = getUiHandler(fragment).obtainMessage();
                message.what = 0;
                message.arg1 = v.getId();
                message.obj = getMiddleMessageData(fragment);
                getUiHandler(fragment).sendMessageDelayed(message, 100L);
            }
        });
        // Bookrunner share row: same as the sponsor one with the bookrunner block root, also 100
        // ms later.
        lowerShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                getLowerLayout(fragment).setVisibility(View.VISIBLE);
                if (BaseConfig.IS_NIGHT_SKIN) {
                    getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                } else {
                    getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                }
                Message message = getUiHandler(fragment).obtainMessage();
                message.what = 0;
                message.arg1 = v.getId();
                message.obj = getLowerMessageData(fragment);
                getUiHandler(fragment).sendMessageDelayed(message, 100L);
            }
        });
        // Folds or unfolds the hk block by its current visibility and swaps the arrow between the
        // up and down icons of the skin.
        upperToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                if (getUpperLayout(fragment).getVisibility() == View.VISIBLE) {
                    getUpperLayout(fragment).setVisibility(View.GONE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down_night);
                    } else {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down);
                    }
                } else {
                    getUpperLayout(fragment).setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                    } else {
                        getUpperArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                    }
                }
            }
        });
        // Fold switch of the sponsor block, same logic on middleLayout and downArrowIcon.
        middleToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                if (getMiddleLayout(fragment).getVisibility() == View.VISIBLE) {
                    getMiddleLayout(fragment).setVisibility(View.GONE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down_night);
                    } else {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down);
                    }
                } else {
                    getMiddleLayout(fragment).setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                    } else {
                        getMiddleArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                    }
                }
            }
        });
        // Fold switch of the bookrunner block, same logic on lowerLayout and
        // bookrunnerExtendImage.
        lowerToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                if (getLowerLayout(fragment).getVisibility() == View.VISIBLE) {
                    getLowerLayout(fragment).setVisibility(View.GONE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down_night);
                    } else {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend_down);
                    }
                } else {
                    getLowerLayout(fragment).setVisibility(View.VISIBLE);
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up_night);
                    } else {
                        getLowerArrowIcon(fragment).setBackgroundResource(R.drawable.analyse_extend__up);
                    }
                }
            }
        });
        // hkDownMonthLayout steps the level up by one when it is above 0. Level 1 maps to the
        // three-month list, 2 to six months and anything else to the all list. Example: level 2
        // becomes 3 and shows all items.
        nextPeriodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                if (getGradeLevel(fragment) > 0) {
                    for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOverviewItems(fragment)) {
                        data.setChoose(false);
                    }
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getAnalyseBean(fragment) != null) {
                        // Only the list and the grid change; the count texts, tabs and row count
                        // stay as they were.
                        setGradeLevel(fragment, getGradeLevel(fragment) + 1);
                        if (getGradeType(fragment) == 0) {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getGraySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getGrayAllItems(fragment));
                            }
                        } else {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getFirstDayAllItems(fragment));
                            }
                        }
                        if (getGradeAdapter(fragment) != null) {
                            getGradeAdapter(fragment).setItems(getOverviewItems(fragment));
                            if (getOverviewItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                                getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                            }
                        }
                    }
                }
            }
        });
        // hkUpMonthLayout steps the level down by one when it is below 5. Example: 2 becomes 1 and
        // shows three months, while 1 becomes 0, which falls to the all list.
        previousPeriodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NewstockGradeFragment fragment = NewstockGradeFragment.this;
                if (getGradeLevel(fragment) < 5) {
                    for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) getOverviewItems(fragment)) {
                        data.setChoose(false);
                    }
                    getHeaderView(fragment).setVisibility(View.GONE);
                    getFooterView(fragment).setVisibility(View.GONE);
                    if (getAnalyseBean(fragment) != null) {
                        setGradeLevel(fragment, getGradeLevel(fragment) - 1);
                        if (getGradeType(fragment) == 0) {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getGrayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getGraySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getGrayAllItems(fragment));
                            }
                        } else {
                            if (getGradeLevel(fragment) == 1) {
                                setGradeItems(fragment, getFirstDayThreeMonthItems(fragment));
                            } else if (getGradeLevel(fragment) == 2) {
                                setGradeItems(fragment, getFirstDaySixMonthItems(fragment));
                            } else {
                                setGradeItems(fragment, getFirstDayAllItems(fragment));
                            }
                        }
                        if (getGradeAdapter(fragment) != null) {
                            getGradeAdapter(fragment).setItems(getOverviewItems(fragment));
                            if (getOverviewItems(fragment).size() >= getGradeAdapter(fragment).getItemCount()) {
                                getGradeRecyclerView(fragment).scrollToPosition(getGradeAdapter(fragment).getItemCount() - 10);
                            }
                        }
                    }
                }
            }
        });
    }


    // ---- Written when the pieces were joined: the fields of the merged methods that their own
    // pieces declare elsewhere (or nowhere), and the static accessors the merged methods, the
    // message handler and its header updaters call. The three analysis blocks are the HK new
    // stocks' ("overview", dataSourceType), the sponsor's ("first", message 2, dataGroupType) and
    // the bookrunner's ("second", message 3, verticalScrollPosition).

    // the sponsor block (bindAnalyseViews)
    public View analyseRootView;
    /**
     * Sponsor block views that bindAnalyseViews fills; the sponsor accessors further down map
     * their own names onto these fields.
     */
    public TextView analyseText;
    public View leftDetailView;
    public View rightDetailView;
    public RelativeLayout extendLayout;
    public RelativeLayout middleLayout;
    public ImageView downArrowIcon;
    public TextView nameText;
    public RelativeLayout changeTypeLayout;
    public RelativeLayout changeDayLayout;
    public RelativeLayout changeTypeLayout1;
    public TextView upStockNum;
    public TextView lowestText;
    public TextView sameStockNumText;
    public TextView sponsorTimeNum;
    public TextView sponsorTimeNum2;
    public TextView pofalvText;
    public ImageView shareImage;
    public RelativeLayout shareLayout;
    public TextView codeText;
    public TextView epsText;
    public TextView dividendText;
    public TextView openText;
    public TextView highText;
    public TextView lowText;
    public TextView leftTitleRange;
    public TextView revenueText;
    public TextView sharesText;
    public TextView turnoverText;
    public TextView sponsorRightSubscription;
    public TextView buyText;
    public TextView holdText;
    public TextView rightTitleRange;
    public RecyclerView middleListView;
    public StaggeredGridLayoutManager middleLayoutManager;
    /**
     * Adapter of the sponsor chooser. It is created by showSponsorPopup, and loadSponsorAnalyse
     * marks the chosen name in it when it exists.
     */
    public CompanyAdapter companyAdapter;
    /**
     * Adapter of the bookrunner chooser. It is created by showCompanyPopup, and loadAnalyse marks
     * the chosen name in it.
     */
    public CompanyAdapter stockRepository;
    /**
     * The sponsor block's stocks, refilled from sponsorAnalyseCache on a hit; the sponsor tabs and
     * popup unselect them before showing.
     */
    public List<NewStockAnalyseBean.Data> companyDataItems;
    /**
     * The bookrunner block's stocks, refilled from analyseCache on a hit.
     */
    public List<NewStockAnalyseBean.Data> analyseDataList;
    /**
     * Sponsor responses keyed by sponsor name; only non-null responses with data are stored.
     */
    public HashMap<String, NewStockAnalyseBean> sponsorAnalyseCache;
    /**
     * Bookrunner responses keyed by bookrunner name, stored by loadAnalyse.
     */
    public HashMap analyseCache;
    public List grayAllItems;
    /**
     * Labels of two-month ranges appended by computeStatistics; getPeriodTitles hands them out
     * with the hk month view.
     */
    public List<String> monthLabels;
    /**
     * Set true in onCreateView; lazyLoad needs it together with visibleToUser.
     */
    public boolean flagLoaded;
    public boolean grossExpanded;
    public TextView industryAverageText;
    public NewstockAnalyseAdapter hkAdapter;
    public String industryCode;
    /**
     * hk period level: 1 three months, 2 six months, 3 all; the month steps can move it outside
     * that range.
     */
    public int overviewPeriod;
    /**
     * Holds the position stored by selectGradeItem, 0 after each successful ratings load.
     */
    public int selectedPosition;

    /** Loads the page's data (lazyLoad), once. */
    public void requestData(boolean showLoading) {
        // dataLoaded is set before the request, so lazyLoad stays quiet even if this load fails.
        dataLoaded = true;
        loadGradeData(showLoading);
    }

    /** A silent reload: the blocks' stocks lose their selection, the layout stays. */
    public void resetSelectionState() {
        // The three lists must be non-null and hold NewStockAnalyseBean.Data; setGradeItems can
        // swap analyseList for any of the period lists, which also hold that type.
        for (List list : new List[]{analyseList, companyDataItems, analyseDataList}) {
            for (Object object : list) {
                ((NewStockAnalyseBean.Data) object).setChoose(false);
            }
        }
    }

    /** Works out the HK block's periods from the analysis (computeStatistics). */
    public void bindAnalyseBean(NewStockAnalyseBean bean) {
        // Runs computeStatistics on the bean, whose counts land in the analyseBean field; the two
        // must be the same object.
        computeStatistics(bean);
    }

    /**
     * Gives request callbacks and listeners the handler that receives codes 0 to 3.
     */
    public static Handler getUiHandler(NewstockGradeFragment f) { return f.messageHandler; }
    public static Context getFragmentContext(NewstockGradeFragment f) { return f.context; }
    public static Context contextOf(NewstockGradeFragment f) { return f.context; }
    public static Context getContextForBriefFailure(NewstockGradeFragment f) { return f.context; }
    public static Context getContextForBriefRequest(NewstockGradeFragment f) { return f.context; }
    public static Context getContextForEmptyIndustry(NewstockGradeFragment f) { return f.context; }
    public static Context getContextForIndustry(NewstockGradeFragment f) { return f.context; }
    public static Context getContextForPreferences(NewstockGradeFragment f) { return f.context; }
    /**
     * Closes the loading dialog from the second brief request's failure path.
     */
    public static void callCloseLoadingDialog(NewstockGradeFragment f) { f.loadingDialog.dismiss(); }

    public static void callCloseEmptyView(NewstockGradeFragment fragment, View view) {
        // Passes the view to the inherited closeEmptyView; the ratings success path uses it with
        // emptyView before showing the list.
        fragment.closeEmptyView(view);
    }


    public static NewStockAnalyseBean getAnalyseBean(NewstockGradeFragment fragment) {
        return fragment.analyseBean;
    }

    public static void showAnalyseData(NewstockGradeFragment f, NewStockAnalyseBean bean) { f.bindAnalyseBean(bean); }

    public static PullToRefreshListView getPullListView(NewstockGradeFragment fragment) {
        return fragment.pullListView;
    }

    public static ListView getGradeListView(NewstockGradeFragment f) { return f.gradeListView; }
    public static View getEmptyLayout(NewstockGradeFragment f) { return f.emptyView; }
    public static void setGradesLoaded(NewstockGradeFragment f, boolean loaded) { f.gradesLoaded = loaded; }
    /**
     * Only records the position; nothing is highlighted here.
     */
    public static void selectGradeItem(NewstockGradeFragment f, int position) { f.selectedPosition = position; }

    /** No grades: the page shows its empty view. */
    public static void showEmptyGrades(NewstockGradeFragment f) {
        // Passes NODATA, the rating list, no second view, the empty layout and the light no-data
        // drawable to the inherited showEmptyView.
        f.showEmptyView(f.NODATA, f.gradeListView, null, f.emptyView, com.velverio.market.R.drawable.base_empty_nodata_light);
    }

    /**
     * Industry code from the brief; empty after a brief failure, which keeps the industry link
     * from opening.
     */
    public static void setIndustryCode(NewstockGradeFragment f, String code) { f.industryCode = code; }
    public static String getIndustryCode(NewstockGradeFragment f) { return f.industryCode; }
    public static String industryCodeOf(NewstockGradeFragment f) { return f.industryCode; }
    public static void setIndustryName(NewstockGradeFragment f, String name) { f.industryName = name; }
    public static String industryTitleOf(NewstockGradeFragment f) { return f.industryName; }
    /**
     * The "look industry" link in the OFA block; its colour follows whether an industry code is
     * known.
     */
    public static TextView getIndustryTab(NewstockGradeFragment f) { return f.ofaLookIndustry; }
    public static String marketOf(NewstockGradeFragment f) { return f.marketNo; }
    /**
     * OFA callbacks go through these two: a response is parsed by loadOfaInfo and an error clears
     * the block.
     */
    public static void handleOfaResponse(NewstockGradeFragment f, String response) { f.loadOfaInfo(response); }
    public static void handleOfaError(NewstockGradeFragment f) { f.resetOfaViews(); }

    /**
     * Name lists and chosen names used while the second brief is handled: the loader clears and
     * fills the lists, then sets and shows the first names.
     */
    public static List getSponsorList(NewstockGradeFragment f) { return f.sponsorItems; }
    public static List getBookrunnerList(NewstockGradeFragment f) { return f.bookrunnerItems; }
    public static void setSponsor(NewstockGradeFragment f, String name) { f.sponsorName = name; }
    public static String getSponsor(NewstockGradeFragment f) { return f.sponsorName; }
    public static void setBookrunner(NewstockGradeFragment f, String name) { f.bookrunnerName = name; }
    public static String getBookrunner(NewstockGradeFragment f) { return f.bookrunnerName; }
    /**
     * Sponsor name view (nameText); the bookrunner's is bookrunnerCompanyName.
     */
    public static TextView getSponsorText(NewstockGradeFragment f) { return f.nameText; }
    public static TextView getBookrunnerText(NewstockGradeFragment f) { return f.bookrunnerCompanyName; }
    /**
     * loadSponsorData goes to loadSponsorAnalyse and loadBookrunnerData to loadAnalyse.
     */
    public static void loadSponsorData(NewstockGradeFragment f, String name) { f.loadSponsorAnalyse(name); }
    public static void loadBookrunnerData(NewstockGradeFragment f, String name) { f.loadAnalyse(name); }
    public static HashMap<String, NewStockAnalyseBean> getSponsorAnalyseCache(NewstockGradeFragment f) { return f.sponsorAnalyseCache; }
    public static HashMap getAnalyseCache(NewstockGradeFragment f) { return f.analyseCache; }

    // the OFA rows (setupClickListeners)
    public static boolean isPeExpanded(NewstockGradeFragment f) { return f.peExpanded; }
    /**
     * Flags read after the listeners change them, so the OFA helpers get the new value.
     */
    public static boolean isIncomeExpanded(NewstockGradeFragment f) { return f.incomeExpanded; }
    public static boolean isNetRateExpanded(NewstockGradeFragment f) { return f.netRateExpanded; }
    public static boolean isGrossExpanded(NewstockGradeFragment f) { return f.grossExpanded; }
    public static void setGrossExpanded(NewstockGradeFragment f, boolean expanded) { f.grossExpanded = expanded; }
    /**
     * expandOfaItem uses toggleOfaPanel, which passes no arrow, so share taps leave the arrow as
     * it is.
     */
    public static void expandOfaItem(NewstockGradeFragment f, View text, StockOFAView chart, String type, boolean expand) { f.toggleOfaPanel(text, chart, type, expand); }
    public static void toggleOfaItem(NewstockGradeFragment f, View arrow, View text, StockOFAView chart, String type, boolean expand) { f.applyOfaToggle(arrow, text, chart, type, expand); }
    public static void postShareMessage(NewstockGradeFragment f, View view, int viewId) { f.postDelayedViewMessage(view, viewId); }
    /**
     * Summary text and chart for each OFA type; grossOfaViewOf returns lowerOfaView, the gross
     * chart.
     */
    public static TextView roeTextOf(NewstockGradeFragment f) { return f.roeTextView; }
    public static TextView peTextOf(NewstockGradeFragment f) { return f.peTextView; }
    public static TextView incomeTextOf(NewstockGradeFragment f) { return f.incomeTextView; }
    public static TextView grossTextOf(NewstockGradeFragment f) { return f.grossTextView; }
    public static TextView netRateTextOf(NewstockGradeFragment f) { return f.netRateTextView; }
    public static StockOFAView roeOfaViewOf(NewstockGradeFragment f) { return f.ofaRoeView; }
    public static StockOFAView peOfaViewOf(NewstockGradeFragment f) { return f.ofaPeView; }
    public static StockOFAView incomeOfaViewOf(NewstockGradeFragment f) { return f.ofaIncomeView; }
    public static StockOFAView grossOfaViewOf(NewstockGradeFragment f) { return f.lowerOfaView; }
    public static StockOFAView netRateOfaViewOf(NewstockGradeFragment f) { return f.ofaNetRateView; }
    /**
     * Arrow images the root-row taps rotate through applyOfaToggle.
     */
    public static ImageView roeArrowIconOf(NewstockGradeFragment f) { return f.ofaRoeExpandImage; }
    public static ImageView peArrowIconOf(NewstockGradeFragment f) { return f.ofaPeExpandImage; }
    public static ImageView incomeArrowIconOf(NewstockGradeFragment f) { return f.ofaIncomeExpandImage; }
    public static ImageView grossArrowIconOf(NewstockGradeFragment f) { return f.ofaGrossExpandImage; }
    public static ImageView netRateArrowIconOf(NewstockGradeFragment f) { return f.ofaNetRateExpandImage; }
    /** The share of an OFA row captures the whole OFA block. */
    public static View roeShareViewOf(NewstockGradeFragment f) { return f.ofaRoot; }
    public static View peShareViewOf(NewstockGradeFragment f) { return f.ofaRoot; }
    public static View incomeShareViewOf(NewstockGradeFragment f) { return f.ofaRoot; }
    public static View grossShareViewOf(NewstockGradeFragment f) { return f.ofaRoot; }
    public static View netRateShareViewOf(NewstockGradeFragment f) { return f.ofaRoot; }

    // GradeMessageHandler: the counts unit, the grids' row limits
    public static String getCountUnit(NewstockGradeFragment f) { return f.cacheKey; }
    /**
     * The five-row limit is mediumCountThreshold and the eight-row limit largeCountThreshold, both
     * from resetLayout.
     */
    public static int getFiveRowLimit(NewstockGradeFragment f) { return f.mediumCountThreshold; }
    public static int getEightRowLimit(NewstockGradeFragment f) { return f.largeCountThreshold; }
    public static Context getFiveRowContext(NewstockGradeFragment f) { return f.context; }
    public static Context getEightRowContext(NewstockGradeFragment f) { return f.context; }
    public static Context getTwelveRowContext(NewstockGradeFragment f) { return f.context; }
    /**
     * Each of these returns the same context field; only the names differ.
     */
    public static Context getFirstDayAllEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayAllTotalContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDaySixMonthEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDaySixMonthTotalContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayThreeMonthEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayThreeMonthTotalContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayAllEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayAllTotalContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGraySixMonthEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGraySixMonthTotalContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayThreeMonthEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayThreeMonthTotalContext(NewstockGradeFragment f) { return f.context; }
    /**
     * Live period lists; the all lists are cleared by computeStatistics and are empty unless
     * something else fills them.
     */
    public static List getFirstDayAllItems(NewstockGradeFragment f) { return f.firstDayAllItems; }
    public static List getFirstDayThreeMonthItems(NewstockGradeFragment f) { return f.firstDayThreeMonthItems; }
    public static List getFirstDaySixMonthItems(NewstockGradeFragment f) { return f.firstDaySixMonthItems; }
    public static List getGrayAllItems(NewstockGradeFragment f) { return f.grayAllItems; }

    // the HK block ("overview", message 1)
    public static NewStockAnalyseBean getOverviewSummary(NewstockGradeFragment f) { return f.analyseBean; }
    /**
     * hk block state: type in dataSourceType, period in overviewPeriod, items in analyseList, grid
     * and adapter in the hk fields.
     */
    public static int getOverviewDisplayType(NewstockGradeFragment f) { return f.dataSourceType; }
    public static int getOverviewPeriod(NewstockGradeFragment f) { return f.overviewPeriod; }
    public static List getPeriodTitles(NewstockGradeFragment f) { return f.monthLabels; }
    public static TextView getPeriodTitleView(NewstockGradeFragment f) { return f.hkMonth; }
    /**
     * setOverviewItems and setGradeItems both assign analyseList, so either can change what the hk
     * grid shows next.
     */
    public static List getOverviewItems(NewstockGradeFragment f) { return f.analyseList; }
    public static void setOverviewItems(NewstockGradeFragment f, List items) { f.analyseList = items; }
    public static StaggeredGridLayoutManager getOverviewLayoutManager(NewstockGradeFragment f) { return f.hkLayoutManager; }
    public static void setOverviewLayoutManager(NewstockGradeFragment f, StaggeredGridLayoutManager manager) { f.hkLayoutManager = manager; }
    public static View getOverviewListContainer(NewstockGradeFragment f) { return f.chartContainer; }
    public static RecyclerView getOverviewRecyclerView(NewstockGradeFragment f) { return f.hkRecyclerView; }
    public static NewstockAnalyseAdapter getOverviewAdapter(NewstockGradeFragment f) { return f.hkAdapter; }
    public static void setOverviewAdapter(NewstockGradeFragment f, NewstockAnalyseAdapter adapter) { f.hkAdapter = adapter; }
    public static Context getOverviewAdapterContext(NewstockGradeFragment f) { return f.context; }
    /**
     * hk count views: up, down (gradeText), flat, down ratio, end date and total.
     */
    public static TextView getOverviewUpView(NewstockGradeFragment f) { return f.hkUpStockNum; }
    public static TextView getOverviewDownView(NewstockGradeFragment f) { return f.gradeText; }
    public static TextView getOverviewFlatView(NewstockGradeFragment f) { return f.hkSameStockNum; }
    public static TextView getOverviewDownRateView(NewstockGradeFragment f) { return f.hkPofalv; }
    public static TextView getOverviewEndDateView(NewstockGradeFragment f) { return f.hkTimeNum; }
    public static TextView getOverviewTotalView(NewstockGradeFragment f) { return f.hkTimeNum2; }

    // the sponsor's block ("first", message 2)
    public static HashMap getFirstAnalyseMap(NewstockGradeFragment f) { return f.sponsorAnalyseCache; }
    /**
     * The sponsor block under the "first" names: its cache, chosen sponsor, type, items, chooser
     * adapter, grid adapter and grid.
     */
    public static String getFirstSelectedKey(NewstockGradeFragment f) { return f.sponsorName; }
    public static int getFirstDisplayType(NewstockGradeFragment f) { return f.dataGroupType; }
    public static List getFirstItems(NewstockGradeFragment f) { return f.companyDataItems; }
    public static CompanyAdapter getFirstKeySelector(NewstockGradeFragment f) { return f.companyAdapter; }
    public static NewstockAnalyseAdapter getFirstAdapter(NewstockGradeFragment f) { return f.sponsorAdapter; }
    public static void setFirstAdapter(NewstockGradeFragment f, NewstockAnalyseAdapter adapter) { f.sponsorAdapter = adapter; }
    public static Context getFirstAdapterContext(NewstockGradeFragment f) { return f.context; }
    public static RecyclerView getFirstRecyclerView(NewstockGradeFragment f) { return f.middleListView; }
    /**
     * Sponsor count views: up, down (lowestText), flat, ratio, end date and total.
     */
    public static TextView getFirstUpView(NewstockGradeFragment f) { return f.upStockNum; }
    public static TextView getFirstDownView(NewstockGradeFragment f) { return f.lowestText; }
    public static TextView getFirstFlatView(NewstockGradeFragment f) { return f.sameStockNumText; }
    public static TextView getFirstDownRateView(NewstockGradeFragment f) { return f.pofalvText; }
    public static TextView getFirstEndDateView(NewstockGradeFragment f) { return f.sponsorTimeNum; }
    public static TextView getFirstTotalView(NewstockGradeFragment f) { return f.sponsorTimeNum2; }
    public static Context getFirstEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstTotalContext(NewstockGradeFragment f) { return f.context; }

    // the bookrunner's block ("second", message 3)
    public static HashMap getSecondAnalyseMap(NewstockGradeFragment f) { return f.analyseCache; }
    /**
     * The bookrunner block under the "second" names: its cache, chosen bookrunner, type
     * (verticalScrollPosition), items and chooser adapter.
     */
    public static String getSecondSelectedKey(NewstockGradeFragment f) { return f.bookrunnerName; }
    public static int getSecondDisplayType(NewstockGradeFragment f) { return f.verticalScrollPosition; }
    public static List getSecondItems(NewstockGradeFragment f) { return f.analyseDataList; }
    public static CompanyAdapter getSecondKeySelector(NewstockGradeFragment f) { return f.stockRepository; }
    public static NewstockAnalyseAdapter getSecondAdapter(NewstockGradeFragment f) { return f.bookrunnerAdapter; }
    public static void setSecondAdapter(NewstockGradeFragment f, NewstockAnalyseAdapter adapter) { f.bookrunnerAdapter = adapter; }
    public static Context getSecondAdapterContext(NewstockGradeFragment f) { return f.context; }
    public static RecyclerView getSecondRecyclerView(NewstockGradeFragment f) { return f.bookrunnerRecyclerView; }
    /**
     * Bookrunner count views, filled by the bookrunner tabs and popup.
     */
    public static TextView getSecondUpView(NewstockGradeFragment f) { return f.bookrunnerUpStockNum; }
    public static TextView getSecondDownView(NewstockGradeFragment f) { return f.bookrunnerDownStockNum; }
    public static TextView getSecondFlatView(NewstockGradeFragment f) { return f.bookrunnerSameStockNum; }
    public static TextView getSecondDownRateView(NewstockGradeFragment f) { return f.bookrunnerPofalv; }
    public static TextView getSecondEndDateView(NewstockGradeFragment f) { return f.bookrunnerTimeNum; }
    public static TextView getSecondTotalView(NewstockGradeFragment f) { return f.bookrunnerTimeNum2; }
    public static Context getSecondEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSecondTotalContext(NewstockGradeFragment f) { return f.context; }

    // GradeHeaderUpdaterFirst: the sponsor block's selected stock (left panel, else right panel)

    public static StaggeredGridLayoutManager getMiddleLayoutManager(NewstockGradeFragment fragment) {
        // The sponsor grid's manager; the sponsor accessors that follow return that block's items,
        // type and panel texts.
        return fragment.middleLayoutManager;
    }

    public static List<NewStockAnalyseBean.Data> getMiddleItems(NewstockGradeFragment f) { return f.companyDataItems; }
    public static int getLowerScrollPosition(NewstockGradeFragment f) { return f.dataGroupType; }
    /**
     * getErrorView and getContentView return the sponsor block's left and right detail panels,
     * whatever their names suggest.
     */
    public static View getErrorView(NewstockGradeFragment f) { return f.leftDetailView; }
    public static View getContentView(NewstockGradeFragment f) { return f.rightDetailView; }
    /**
     * These accessor names do not match the fields: getDividendText returns codeText (stock code),
     * getSharesText epsText (name) and getVolumeText dividendText (change).
     */
    public static TextView getDividendText(NewstockGradeFragment f) { return f.codeText; }
    public static TextView getSharesText(NewstockGradeFragment f) { return f.epsText; }
    public static TextView getVolumeText(NewstockGradeFragment f) { return f.dividendText; }
    public static TextView getVisibleChangeLabel(NewstockGradeFragment f) { return f.leftTitleRange; }
    public static TextView getLowText(NewstockGradeFragment f) { return f.lowText; }
    public static TextView getOpenText(NewstockGradeFragment f) { return f.openText; }
    public static TextView getHoldText(NewstockGradeFragment f) { return f.highText; }
    /**
     * Right panel accessors: getKnownRevenueText is the code, getBuyText the name, getHighText the
     * subscription and getOpenTextAlt the date.
     */
    public static TextView getKnownRevenueText(NewstockGradeFragment f) { return f.revenueText; }
    public static TextView getBuyText(NewstockGradeFragment f) { return f.sharesText; }
    public static TextView getTurnoverText(NewstockGradeFragment f) { return f.turnoverText; }
    public static TextView getHiddenChangeLabel(NewstockGradeFragment f) { return f.rightTitleRange; }
    public static TextView getSellText(NewstockGradeFragment f) { return f.holdText; }
    public static TextView getHighText(NewstockGradeFragment f) { return f.sponsorRightSubscription; }
    public static TextView getOpenTextAlt(NewstockGradeFragment f) { return f.buyText; }
    public static Context getVisibleGrayColor(NewstockGradeFragment f) { return f.context; }
    public static Context getVisibleFirstDayColor(NewstockGradeFragment f) { return f.context; }
    public static Context getHiddenGrayColor(NewstockGradeFragment f) { return f.context; }
    public static Context getHiddenFirstDayColor(NewstockGradeFragment f) { return f.context; }

    // GradeHeaderUpdaterSecond: the bookrunner block's selected stock
    public static StaggeredGridLayoutManager getUpperLayoutManager(NewstockGradeFragment f) { return f.bookrunnerLayoutManager; }
    /**
     * Bookrunner block accessors: items, type, the two detail panels and their texts.
     */
    public static List<NewStockAnalyseBean.Data> getUpperItems(NewstockGradeFragment f) { return f.analyseDataList; }
    public static int getUpperScrollPosition(NewstockGradeFragment f) { return f.verticalScrollPosition; }
    public static View getProgressView(NewstockGradeFragment f) { return f.bookrunnerLeftDetail; }
    public static View getUpperContentView(NewstockGradeFragment f) { return f.bookrunnerRightDetail; }
    /**
     * getMiddle* return the bookrunner left panel texts and getUpper* its right panel texts.
     */
    public static TextView getMiddleCodeText(NewstockGradeFragment f) { return f.bookrunnerLeftStockCode; }
    public static TextView getMiddleNameText(NewstockGradeFragment f) { return f.bookrunnerLeftStockName; }
    public static TextView getMiddleChangeText(NewstockGradeFragment f) { return f.bookrunnerLeftChangeRate; }
    public static TextView getMiddleIndustryText(NewstockGradeFragment f) { return f.bookrunnerLeftIndustry; }
    public static TextView getMiddleSubscribedText(NewstockGradeFragment f) { return f.bookrunnerLeftSubscription; }
    public static TextView getMiddleDateText(NewstockGradeFragment f) { return f.bookrunnerLeftDate; }
    public static TextView getMiddleVisibleChangeLabel(NewstockGradeFragment f) { return f.bookrunnerLeftTitleRange; }
    public static TextView getUpperCodeText(NewstockGradeFragment f) { return f.bookrunnerRightStockCode; }
    public static TextView getUpperNameText(NewstockGradeFragment f) { return f.bookrunnerRightStockName; }
    public static TextView getUpperChangeText(NewstockGradeFragment f) { return f.bookrunnerRightChangeRate; }
    public static TextView getUpperIndustryText(NewstockGradeFragment f) { return f.bookrunnerRightIndustry; }
    public static TextView getUpperSubscribedText(NewstockGradeFragment f) { return f.bookrunnerRightSubscription; }
    public static TextView getUpperDateText(NewstockGradeFragment f) { return f.bookrunnerRightDate; }
    public static TextView getMiddleHiddenChangeLabel(NewstockGradeFragment f) { return f.bookrunnerRightTitleRange; }
    public static Context getMiddleVisibleGrayColor(NewstockGradeFragment f) { return f.context; }
    public static Context getMiddleVisibleFirstDayColor(NewstockGradeFragment f) { return f.context; }
    public static Context getMiddleHiddenGrayColor(NewstockGradeFragment f) { return f.context; }
    public static Context getMiddleHiddenFirstDayColor(NewstockGradeFragment f) { return f.context; }

    // initClickListeners (.3): its "grade" switches are the HK block's (type dataSourceType, period
    // overviewPeriod), its "bookrunner" ones the sponsor block's (dataGroupType, the sponsor's name
    // and cache), its "ofa" ones the bookrunner block's (verticalScrollPosition); upper, middle and
    // lower are the HK, sponsor and bookrunner blocks. From piece .2: the folding parts.
    public RelativeLayout upperLayout;
    /**
     * The bookrunner block's folding part, set to bookrunnerAnalyseExtendLayout in setViews.
     */
    public RelativeLayout lowerLayout;

    public static View getHeaderView(NewstockGradeFragment fragment) {
        // Returns the hk left detail panel, which the hk listeners hide when the selection is
        // cleared.
        return fragment.headerView;
    }

    public static RelativeLayout getUpperLayout(NewstockGradeFragment fragment) {
        // upperLayout, middleLayout and lowerLayout are the folding parts of the hk, sponsor and
        // bookrunner blocks.
        return fragment.upperLayout;
    }

    public static RelativeLayout getMiddleLayout(NewstockGradeFragment fragment) {
        return fragment.middleLayout;
    }

    public static RelativeLayout getLowerLayout(NewstockGradeFragment fragment) {
        return fragment.lowerLayout;
    }

    /**
     * The footer here is the hk right detail panel, not the list footer.
     */
    public static View getFooterView(NewstockGradeFragment f) { return f.bottomPanel; }
    /**
     * Type and period of the hk block under the "grade" names used by initClickListeners.
     */
    public static int getGradeType(NewstockGradeFragment f) { return f.dataSourceType; }
    public static void setGradeType(NewstockGradeFragment f, int type) { f.dataSourceType = type; }
    public static int getGradeLevel(NewstockGradeFragment f) { return f.overviewPeriod; }
    public static void setGradeLevel(NewstockGradeFragment f, int level) { f.overviewPeriod = level; }
    /**
     * Points analyseList at one of the period lists; no copy is made here.
     */
    public static void setGradeItems(NewstockGradeFragment f, List items) { f.analyseList = items; }
    public static NewstockAnalyseAdapter getGradeAdapter(NewstockGradeFragment f) { return f.hkAdapter; }
    public static void setGradeAdapter(NewstockGradeFragment f, NewstockAnalyseAdapter adapter) { f.hkAdapter = adapter; }
    public static RecyclerView getGradeRecyclerView(NewstockGradeFragment f) { return f.hkRecyclerView; }
    public static StaggeredGridLayoutManager getGradeLayoutManager(NewstockGradeFragment f) { return f.hkLayoutManager; }
    public static void setGradeLayoutManager(NewstockGradeFragment f, StaggeredGridLayoutManager manager) { f.hkLayoutManager = manager; }
    public static View getGradeChartLayout(NewstockGradeFragment f) { return f.chartContainer; }
    /**
     * The small and medium chart limits are the five-row and eight-row thresholds from
     * resetLayout.
     */
    public static int getSmallChartLimit(NewstockGradeFragment f) { return f.mediumCountThreshold; }
    public static int getMediumChartLimit(NewstockGradeFragment f) { return f.largeCountThreshold; }
    public static String getCountSuffix(NewstockGradeFragment f) { return f.cacheKey; }
    /**
     * hk count views under the names the tabs use; getDownCountText returns gradeText.
     */
    public static TextView getUpCountText(NewstockGradeFragment f) { return f.hkUpStockNum; }
    public static TextView getDownCountText(NewstockGradeFragment f) { return f.gradeText; }
    public static TextView getImpartialText(NewstockGradeFragment f) { return f.hkSameStockNum; }
    public static TextView getDownRatioText(NewstockGradeFragment f) { return f.hkPofalv; }
    public static TextView getDateText(NewstockGradeFragment f) { return f.hkTimeNum; }
    public static TextView getCountText(NewstockGradeFragment f) { return f.hkTimeNum2; }
    /**
     * Selected and unselected tab colours, chosen by skin in onCreateView.
     */
    public static int getSelectedColor(NewstockGradeFragment f) { return f.primaryTextColor; }
    public static int getUnselectedColor(NewstockGradeFragment f) { return f.secondaryTextColor; }
    /**
     * Tabs of all three blocks under the names initClickListeners uses; bookrunner* are the
     * sponsor block's tabs and ofa* the bookrunner block's.
     */
    public static TextView getGrayTypeTab(NewstockGradeFragment f) { return f.grayTypeText; }
    public static TextView getFirstDayTypeTab(NewstockGradeFragment f) { return f.firstDayTypeText; }
    public static TextView getThreeMonthTab(NewstockGradeFragment f) { return f.threeMonthText; }
    public static TextView getSixMonthTab(NewstockGradeFragment f) { return f.sixMonthText; }
    public static TextView getAllPeriodTab(NewstockGradeFragment f) { return f.allPeriodText; }
    public static TextView getBookrunnerGrayTab(NewstockGradeFragment f) { return f.bookrunnerGrayText; }
    public static TextView getBookrunnerFirstDayTab(NewstockGradeFragment f) { return f.bookrunnerFirstDayText; }
    public static TextView getOfaGrayTab(NewstockGradeFragment f) { return f.ofaGrayText; }
    public static TextView getOfaFirstDayTab(NewstockGradeFragment f) { return f.ofaFirstDayText; }
    /**
     * Fold arrows of the hk, sponsor and bookrunner blocks.
     */
    public static ImageView getUpperArrowIcon(NewstockGradeFragment f) { return f.hkExtendImage; }
    public static ImageView getMiddleArrowIcon(NewstockGradeFragment f) { return f.downArrowIcon; }
    public static ImageView getLowerArrowIcon(NewstockGradeFragment f) { return f.bookrunnerExtendImage; }
    /** The share rows capture their whole block (message 0). */
    public static View getUpperMessageData(NewstockGradeFragment f) { return f.hkAnalyseRoot; }
    /**
     * Share message payloads: the root view of each block.
     */
    public static View getMiddleMessageData(NewstockGradeFragment f) { return f.analyseRootView; }
    public static View getLowerMessageData(NewstockGradeFragment f) { return f.bookrunnerAnalyseRoot; }
    // the sponsor block
    public static int getBookrunnerType(NewstockGradeFragment f) { return f.dataGroupType; }
    /**
     * Sponsor block state under bookrunner* names: type in dataGroupType and items in
     * companyDataItems.
     */
    public static void setBookrunnerType(NewstockGradeFragment f, int type) { f.dataGroupType = type; }
    public static List getBookrunnerItems(NewstockGradeFragment f) { return f.companyDataItems; }
    /**
     * The key is sponsorName and the beans come from sponsorAnalyseCache; updating calls
     * loadSponsorAnalyse.
     */
    public static String getBookrunnerCode(NewstockGradeFragment f) { return f.sponsorName; }
    public static HashMap getBookrunnerBeans(NewstockGradeFragment f) { return f.sponsorAnalyseCache; }
    public static void updateBookrunnerItems(NewstockGradeFragment f, String name) { f.loadSponsorAnalyse(name); }
    public static NewstockAnalyseAdapter getBookrunnerAdapter(NewstockGradeFragment f) { return f.sponsorAdapter; }
    public static RecyclerView getBookrunnerRecyclerView(NewstockGradeFragment f) { return f.middleListView; }
    /**
     * Sponsor count views, the same ones the "first" accessors return.
     */
    public static TextView getUpCountTextBookrunner(NewstockGradeFragment f) { return f.upStockNum; }
    public static TextView getDownCountTextBookrunner(NewstockGradeFragment f) { return f.lowestText; }
    public static TextView getImpartialTextBookrunner(NewstockGradeFragment f) { return f.sameStockNumText; }
    public static TextView getDownRatioTextBookrunner(NewstockGradeFragment f) { return f.pofalvText; }
    public static TextView getDateTextBookrunner(NewstockGradeFragment f) { return f.sponsorTimeNum; }
    public static TextView getCountTextBookrunner(NewstockGradeFragment f) { return f.sponsorTimeNum2; }
    // the bookrunner block
    public static int getOfaType(NewstockGradeFragment f) { return f.verticalScrollPosition; }
    /**
     * Bookrunner block state under ofa* names: type in verticalScrollPosition, items
     * analyseDataList, key bookrunnerName, beans analyseCache.
     */
    public static void setOfaType(NewstockGradeFragment f, int type) { f.verticalScrollPosition = type; }
    public static List getOfaItems(NewstockGradeFragment f) { return f.analyseDataList; }
    public static String getOfaCode(NewstockGradeFragment f) { return f.bookrunnerName; }
    public static HashMap getOfaBeans(NewstockGradeFragment f) { return f.analyseCache; }
    public static void updateOfaItems(NewstockGradeFragment f, String name) { f.loadAnalyse(name); }
    public static NewstockAnalyseAdapter getOfaAdapter(NewstockGradeFragment f) { return f.bookrunnerAdapter; }
    public static RecyclerView getOfaRecyclerView(NewstockGradeFragment f) { return f.bookrunnerRecyclerView; }
    /**
     * Bookrunner count views, the same ones the "second" accessors return.
     */
    public static TextView getUpCountTextOfa(NewstockGradeFragment f) { return f.bookrunnerUpStockNum; }
    public static TextView getDownCountTextOfa(NewstockGradeFragment f) { return f.bookrunnerDownStockNum; }
    public static TextView getImpartialTextOfa(NewstockGradeFragment f) { return f.bookrunnerSameStockNum; }
    public static TextView getDownRatioTextOfa(NewstockGradeFragment f) { return f.bookrunnerPofalv; }
    public static TextView getDateTextOfa(NewstockGradeFragment f) { return f.bookrunnerTimeNum; }
    public static TextView getCountTextOfa(NewstockGradeFragment f) { return f.bookrunnerTimeNum2; }
    // the company names (sponsors, bookrunners) the name taps choose from
    public static List getFirstOptionItems(NewstockGradeFragment f) { return f.sponsorItems; }
    /**
     * The bookrunner names; the chooser opens only when this list has entries.
     */
    public static List getSecondOptionItems(NewstockGradeFragment f) { return f.bookrunnerItems; }
    // the contexts of the switches' strings and sizes
    public static Context getContextForTips(NewstockGradeFragment f) { return f.context; }
    /**
     * The tips dialog and the tab listeners fetch their strings and sizes through these; all
     * return context.
     */
    public static Context getContextForTitle(NewstockGradeFragment f) { return f.context; }
    public static Context getContextForContent(NewstockGradeFragment f) { return f.context; }
    public static Context getContextForKnow(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeGrayThreeMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeGrayThreeMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeGraySixMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeGraySixMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeGrayAllDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeGrayAllCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeFirstDayThreeMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeFirstDayThreeMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeFirstDaySixMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeFirstDaySixMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeFirstDayAllDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getGrayTypeFirstDayAllCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeGrayThreeMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeGrayThreeMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeGraySixMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeGraySixMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeGrayAllDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeGrayAllCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeFirstDayThreeMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeFirstDayThreeMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeFirstDaySixMonthDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeFirstDaySixMonthCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeFirstDayAllDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getFirstDayTypeFirstDayAllCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getThreeMonthGrayDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getThreeMonthGrayCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getThreeMonthFirstDayDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getThreeMonthFirstDayCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSixMonthGrayDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSixMonthGrayCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSixMonthFirstDayDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSixMonthFirstDayCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodGrayDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodGrayCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodFirstDayDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodFirstDayCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getThreeMonthChartContext(NewstockGradeFragment f) { return f.context; }
    public static Context getThreeMonthAdapterContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSixMonthSmallChartContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSixMonthMediumChartContext(NewstockGradeFragment f) { return f.context; }
    public static Context getSixMonthAdapterContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodSmallChartContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodMediumChartContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodLargeChartContext(NewstockGradeFragment f) { return f.context; }
    public static Context getAllPeriodAdapterContext(NewstockGradeFragment f) { return f.context; }
    public static Context getBookrunnerGrayTabDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getBookrunnerGrayTabCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getBookrunnerFirstDayTabDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getBookrunnerFirstDayTabCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getOfaGrayTabDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getOfaGrayTabCountContext(NewstockGradeFragment f) { return f.context; }
    public static Context getOfaFirstDayTabDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getOfaFirstDayTabCountContext(NewstockGradeFragment f) { return f.context; }
    // the name taps: the sponsor's company chooser (.5's) and the bookrunner's (.4's)
    public static void onFirstOptionClick(NewstockGradeFragment f, View view) { f.showSponsorPopup(view); }
    /**
     * The second name tap opens the bookrunner chooser, showCompanyPopup.
     */
    public static void onSecondOptionClick(NewstockGradeFragment f, View view) { f.showCompanyPopup(view); }

    // ---- .5's and .4's remaining members: the company choosers of the sponsor block (.5) and the
    // bookrunner block (.4), .4's grade list setup and its accessors
    public NewstockAnalyseAdapter analyseAdapterA;
    /**
     * These fields have no writes in this class; only their accessors and defaults exist.
     */
    public TextView reportText;
    public TextView averageNumText2;
    public TextView countText2;
    public List upperItems;
    public List middleItems;
    public List historyItems;

    /**
     * Opens the sponsor chooser under the tapped view. On its first use it builds the popup, the
     * list and the adapter from sponsorItems with the current sponsorName. Later calls reuse them
     * until updateDetail drops the popup. Picking a name loads that sponsor and refreshes the
     * counts and grid.
     */
    public final void showSponsorPopup(View view) {
        if (companyPopup == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.newstock_analyese_change_company_bg, null);
            companyPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable and closed by touches outside it, so the page behind keeps receiving
            // input.
            companyPopup.setFocusable(false);
            companyPopup.setOutsideTouchable(true);
            ListView listView = (ListView) v.findViewById(R.id.list_company);
            // Fewer than five names get a list exactly n × 40 dp high: three names give 120 dp.
            // Five or more keep the layout's own height.
            if (sponsorItems.size() < 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                params.height = sponsorItems.size() * DensityUtil.dip2px(context, 40.0F);
                listView.setLayoutParams(params);
            }
            companyAdapter = new CompanyAdapter(context, sponsorItems, sponsorName);
            listView.setAdapter(companyAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                    NewstockGradeFragment fragment = NewstockGradeFragment.this;
                    if (NewstockGradeFragment.getCompanyPopup(fragment) != null) {
                        NewstockGradeFragment.getCompanyPopup(fragment).dismiss();
                    }
                    // Positions past the current names are ignored; the list read is the current
                    // sponsorItems.
                    if (position < NewstockGradeFragment.getCompanyList(fragment).size()) {
                        NewstockGradeFragment.setSponsor(fragment, (String) NewstockGradeFragment.getCompanyList(fragment).get(position));
                        NewstockGradeFragment.getCompanyNameText(fragment).setText(NewstockGradeFragment.getSponsor(fragment));
                        // Every sponsor stock is unselected and both sponsor detail panels are
                        // hidden before the reload.
                        for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) NewstockGradeFragment.getBookrunnerItems(fragment)) {
                            data.setChoose(false);
                        }
                        NewstockGradeFragment.getErrorView(fragment).setVisibility(View.GONE);
                        NewstockGradeFragment.getContentView(fragment).setVisibility(View.GONE);
                        // Loading before the lookup means a cached sponsor refills the list at
                        // once, while an uncached one shows nothing new here; message 2 follows
                        // when its request returns.
                        NewstockGradeFragment.loadSponsorData(fragment, NewstockGradeFragment.getSponsor(fragment));
                        NewstockGradeFragment.getCompanyAdapter(fragment).select(NewstockGradeFragment.getSponsor(fragment));
                        NewStockAnalyseBean analyseBean = NewstockGradeFragment.getSponsorAnalyseCache(fragment)
                                .get(NewstockGradeFragment.getSponsor(fragment));
                        // Counts follow the sponsor block type: 0 gray, otherwise first-day; a
                        // zero total gives a ratio of 0.
                        if (analyseBean != null) {
                            if (NewstockGradeFragment.getBookrunnerType(fragment) == 0) {
                                //灰市
                                NewstockGradeFragment.getUpCountTextBookrunner(fragment).setText(analyseBean.getGrayUp() + "");
                                NewstockGradeFragment.getDownCountTextBookrunner(fragment).setText(analyseBean.getGrayDown() + "");
                                NewstockGradeFragment.getImpartialTextBookrunner(fragment).setText(analyseBean.getGrayImpartial() + "");
                                float ratio = 0;
                                if (analyseBean.getTotal() != 0) {
                                    ratio = (float) analyseBean.getGrayDown() / analyseBean.getTotal();
                                }
                                NewstockGradeFragment.getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(ratio * 100.0f) + "%");
                            } else {
                                NewstockGradeFragment.getUpCountTextBookrunner(fragment).setText(analyseBean.getFirstDayUp() + "");
                                NewstockGradeFragment.getDownCountTextBookrunner(fragment).setText(analyseBean.getFirstDayDown() + "");
                                NewstockGradeFragment.getImpartialTextBookrunner(fragment).setText(analyseBean.getFirstDayImpartial() + "");
                                float ratio = 0;
                                if (analyseBean.getTotal() != 0) {
                                    ratio = (float) analyseBean.getFirstDayDown() / analyseBean.getTotal();
                                }
                                NewstockGradeFragment.getDownRatioTextBookrunner(fragment).setText(JNumber.keepTwoDecimal(ratio * 100.0f) + "%");
                            }
                            // The end date comes from the bean, after the R.string.jie_zhi label;
                            // the total is wrapped with the R.string.gong label and the count
                            // unit.
                            NewstockGradeFragment.getDateTextBookrunner(fragment).setText(NewstockGradeFragment.getEndDateContext(fragment).getString(R.string.jie_zhi) + JDate.getBackslashedDate3(analyseBean.getEndDate()));
                            NewstockGradeFragment.getCountTextBookrunner(fragment).setText("(" + NewstockGradeFragment.getTotalContext(fragment).getString(R.string.gong) + analyseBean.getTotal() + NewstockGradeFragment.getCountUnit(fragment) + ")");
                        }
                        if (NewstockGradeFragment.getBookrunnerAdapter(fragment) != null) {
                            NewstockGradeFragment.getBookrunnerAdapter(fragment).setItems(NewstockGradeFragment.getBookrunnerItems(fragment));
                            NewstockGradeFragment.getBookrunnerAdapter(fragment).setDisplayType(NewstockGradeFragment.getBookrunnerType(fragment));
                            // Fewer items than the adapter's page start index scroll to 0,
                            // otherwise to itemCount − 10.
                            if (NewstockGradeFragment.getBookrunnerItems(fragment).size() < NewstockGradeFragment.getBookrunnerAdapter(fragment).getPageStartIndex()) {
                                NewstockGradeFragment.getBookrunnerRecyclerView(fragment).scrollToPosition(0);
                            } else {
                                NewstockGradeFragment.getBookrunnerRecyclerView(fragment).scrollToPosition(NewstockGradeFragment.getBookrunnerAdapter(fragment).getItemCount() - 10);
                            }
                        }
                    }
                }
            });
        }
        // Shown below the tapped name every time, whether it was just built or reused.
        companyPopup.showAsDropDown(view);
    }

    /**
     * Bookrunner chooser, built once from bookrunnerItems with the current bookrunnerName. It is
     * laid out and sized like the sponsor chooser, and updateDetail drops it so the next tap
     * rebuilds it.
     */
    public final void showCompanyPopup(View v) {
        if (filterPopup == null) {
            View menuView = LayoutInflater.from(context).inflate(R.layout.newstock_analyese_change_company_bg, null);
            filterPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setFocusable(false);
            filterPopup.setOutsideTouchable(true);
            ListView filterList = (ListView) menuView.findViewById(R.id.list_company);
            // Fewer than five names size the list at 40 dp each, for example two names give 80 dp.
            if (bookrunnerItems.size() < 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filterList.getLayoutParams();
                params.height = bookrunnerItems.size() * DensityUtil.dip2px(context, 40);
                filterList.setLayoutParams(params);
            }
            stockRepository = new CompanyAdapter(context, bookrunnerItems, bookrunnerName);
            filterList.setAdapter(stockRepository);
            filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击列表后触图表数据变化
                    if (NewstockGradeFragment.getFilterPopup(NewstockGradeFragment.this) != null) {
                        NewstockGradeFragment.getFilterPopup(NewstockGradeFragment.this).dismiss();
                    }
                    // Positions past the bookrunner list are ignored after closing the popup.
                    if (position < NewstockGradeFragment.getSecondOptionItems(NewstockGradeFragment.this).size()) {
                        NewstockGradeFragment fragment = NewstockGradeFragment.this;
                        NewstockGradeFragment.setBookrunner(fragment, (String) NewstockGradeFragment.getSecondOptionItems(fragment).get(position));
                        NewstockGradeFragment.getBookrunnerText(NewstockGradeFragment.this)
                                .setText(NewstockGradeFragment.getBookrunner(NewstockGradeFragment.this));
                        // Unselects every bookrunner stock and hides both bookrunner panels before
                        // loading the new name.
                        for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) NewstockGradeFragment.getOfaItems(NewstockGradeFragment.this)) {
                            data.setChoose(false);
                        }
                        NewstockGradeFragment.getProgressView(NewstockGradeFragment.this).setVisibility(View.GONE);
                        NewstockGradeFragment.getUpperContentView(NewstockGradeFragment.this).setVisibility(View.GONE);
                        // A cached name refills analyseDataList now; otherwise the request runs
                        // and message 3 follows.
                        NewstockGradeFragment.loadBookrunnerData(NewstockGradeFragment.this, NewstockGradeFragment.getBookrunner(NewstockGradeFragment.this));
                        NewstockGradeFragment.getSecondKeySelector(NewstockGradeFragment.this)
                                .select(NewstockGradeFragment.getBookrunner(NewstockGradeFragment.this));
                        NewStockAnalyseBean newStockAnalyseBean = (NewStockAnalyseBean) NewstockGradeFragment.getAnalyseCache(NewstockGradeFragment.this)
                                .get(NewstockGradeFragment.getBookrunner(NewstockGradeFragment.this));
                        if (newStockAnalyseBean != null) {
                            if (NewstockGradeFragment.getOfaType(NewstockGradeFragment.this) == 0) {
                                NewstockGradeFragment.getUpCountTextOfa(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getGrayUp());
                                NewstockGradeFragment.getDownCountTextOfa(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getGrayDown());
                                NewstockGradeFragment.getImpartialTextOfa(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getGrayImpartial());
                                // Ratio is down over total as a float; with a zero total the
                                // division gives NaN or Infinity, which is passed on to
                                // keepTwoDecimal.
                                float f = (float) newStockAnalyseBean.getGrayDown() / newStockAnalyseBean.getTotal();
                                NewstockGradeFragment.getDownRatioTextOfa(NewstockGradeFragment.this).setText(JNumber.keepTwoDecimal(f * 100) + "%");
                            } else {
                                NewstockGradeFragment.getUpCountTextOfa(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getFirstDayUp());
                                NewstockGradeFragment.getDownCountTextOfa(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getFirstDayDown());
                                NewstockGradeFragment.getImpartialTextOfa(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getFirstDayImpartial());
                                float f = (float) newStockAnalyseBean.getFirstDayDown() / newStockAnalyseBean.getTotal();
                                NewstockGradeFragment.getDownRatioTextOfa(NewstockGradeFragment.this).setText(JNumber.keepTwoDecimal(f * 100) + "%");
                            }
                            NewstockGradeFragment.getDateTextOfa(NewstockGradeFragment.this)
                                    .setText(NewstockGradeFragment.getDateLabelContext(NewstockGradeFragment.this).getString(R.string.jie_zhi)
                                    + JDate.getBackslashedDate3(newStockAnalyseBean.getEndDate()));
                            NewstockGradeFragment.getCountTextOfa(NewstockGradeFragment.this)
                                    .setText("(" + NewstockGradeFragment.getTotalLabelContext(NewstockGradeFragment.this).getString(R.string.gong)
                                    + newStockAnalyseBean.getTotal() + NewstockGradeFragment.getCountUnit(NewstockGradeFragment.this) + ")");
                        }

                        if (NewstockGradeFragment.getOfaAdapter(NewstockGradeFragment.this) != null) {
                            NewstockGradeFragment.getOfaAdapter(NewstockGradeFragment.this)
                                    .setItems(NewstockGradeFragment.getOfaItems(NewstockGradeFragment.this));
                            NewstockGradeFragment.getOfaAdapter(NewstockGradeFragment.this)
                                    .setDisplayType(NewstockGradeFragment.getOfaType(NewstockGradeFragment.this));
                            // Scrolls to itemCount − 10 when the list has at least the page start
                            // index of items, otherwise to the start.
                            int size = NewstockGradeFragment.getOfaItems(NewstockGradeFragment.this).size();
                            int pageSize = NewstockGradeFragment.getOfaAdapter(NewstockGradeFragment.this).getPageStartIndex();
                            if (size >= pageSize) {
                                NewstockGradeFragment.getOfaRecyclerView(NewstockGradeFragment.this)
                                        .scrollToPosition(NewstockGradeFragment.getOfaAdapter(NewstockGradeFragment.this).getItemCount() - 10);
                            } else {
                                NewstockGradeFragment.getOfaRecyclerView(NewstockGradeFragment.this).scrollToPosition(0);
                            }
                        }
                    }
                }
            });
        }

        // Shown below the tapped bookrunner name.
        filterPopup.showAsDropDown(v);
    }

    /**
     * Gives the rating list an empty adapter and shows the average layout, donut and disclaimer
     * with the count text hidden. It also adds a scroll listener that switches the pull gesture by
     * scroll position.
     */
    public final void setupListView() {
        List gradeList = new ArrayList<>();
        gradeAdapter = new NewstockGradeAdapter(context, gradeList);
        listView.setAdapter(gradeAdapter);
        averageLayout.setVisibility(View.VISIBLE);
        averageNumText.setVisibility(View.GONE);
        donutProgress.setVisibility(View.VISIBLE);
        disclaimerText.setVisibility(View.VISIBLE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                if (firstVisibleItem == 0) {
                    // Pull from start is enabled at the top of the list and disabled elsewhere, so
                    // pulling in mid-list scrolls instead of refreshing.
                    NewstockGradeFragment.getPullListView(NewstockGradeFragment.this).setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    LogUtils.e("listview+TAG" + "reach top!!!");
                } else {
                    NewstockGradeFragment.getPullListView(NewstockGradeFragment.this).setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });

    }

    public static TextView getSameStockNumText(NewstockGradeFragment fragment) {
        // Returns the sponsor block's flat-count view.
        return fragment.sameStockNumText;
    }

    public static TextView getReportText(NewstockGradeFragment fragment) {
        return fragment.reportText;
    }

    public static Context getHostContext(NewstockGradeFragment fragment) {
        // Context accessors like this one all return the same context field.
        return fragment.context;
    }

    public static Context getOwnerContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getOfaNetRateExpandImage(NewstockGradeFragment fragment) {
        // The net-rate arrow, rotated by applyOfaToggle on root-row taps.
        return fragment.ofaNetRateExpandImage;
    }

    public static TextView getHkSameStockNum(NewstockGradeFragment fragment) {
        // The hk flat-count view, the same as getImpartialText returns.
        return fragment.hkSameStockNum;
    }

    public static TextView getPriceText(NewstockGradeFragment fragment) {
        return fragment.priceText;
    }

    public static Context getPageContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getScreenContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static StockOFAView getOfaNetRateView(NewstockGradeFragment fragment) {
        // The net-rate OFA chart bound by bindOfaView.
        return fragment.ofaNetRateView;
    }

    public static ImageView getOfaPeExpandImage(NewstockGradeFragment fragment) {
        return fragment.ofaPeExpandImage;
    }

    public static int getSecondaryTextColor(NewstockGradeFragment fragment) {
        // Colour the tabs use for unselected entries.
        return fragment.secondaryTextColor;
    }

    public static TextView getLeftTitleRange(NewstockGradeFragment fragment) {
        // The sponsor block's left change label, hidden when a stock's change is "--".
        return fragment.leftTitleRange;
    }

    public static Context getViewContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getUiContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static NewstockAnalyseAdapter getAnalyseAdapterA(NewstockGradeFragment fragment) {
        return fragment.analyseAdapterA;
    }

    public static int getPrimaryTextColor(NewstockGradeFragment fragment) {
        // Colour the tabs use for the selected entry.
        return fragment.primaryTextColor;
    }

    public static TextView getCloseText(NewstockGradeFragment fragment) {
        // The sponsor block's first-day tab.
        return fragment.closeText;
    }

    public static Context getAttachedContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getCallerContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    /**
     * Popup accessors: the sponsor chooser is companyPopup and the bookrunner chooser filterPopup.
     */
    public static PopupWindow getCompanyPopup(NewstockGradeFragment f) { return f.companyPopup; }
    public static PopupWindow getFilterPopup(NewstockGradeFragment f) { return f.filterPopup; }
    /**
     * getCompanyList returns sponsorItems, the list the sponsor chooser indexes by position.
     */
    public static List getCompanyList(NewstockGradeFragment f) { return f.sponsorItems; }
    /**
     * The sponsor name view, updated after each pick.
     */
    public static TextView getCompanyNameText(NewstockGradeFragment f) { return f.nameText; }
    public static CompanyAdapter getCompanyAdapter(NewstockGradeFragment f) { return f.companyAdapter; }
    /**
     * Label contexts used by the two choosers; all return context.
     */
    public static Context getEndDateContext(NewstockGradeFragment f) { return f.context; }
    public static Context getTotalContext(NewstockGradeFragment f) { return f.context; }
    public static Context getDateLabelContext(NewstockGradeFragment f) { return f.context; }
    public static Context getTotalLabelContext(NewstockGradeFragment f) { return f.context; }


    // Piece .2's members (fields and accessors, as the piece had them).

    public TextView infoText18;

    /**
     * The fields below have no writes in this class; their static getters return null, false or 0
     * unless another class assigns them.
     */
    public ImageView arrowIcon1;

    public ImageView arrowIcon2;

    public TextView infoText19;

    public ImageView sortIcon;

    /**
     * Read only through getSortKey.
     */
    public String sortKey;

    public TextView infoText20;

    public RecyclerView upperListView;

    public NewstockAnalyseAdapter analyseAdapterB;

    public NewstockAnalyseAdapter analyseAdapterC;

    public String currentSortField;

    public String currentFilterField;

    public StockOFAView upperOfaView;

    public ImageView upperOfaIcon;

    public TextView infoText1;

    public ImageView middleOfaIcon;

    public TextView infoText2;

    public TextView detailText1;

    public TextView infoText3;

    public TextView detailText2;

    /**
     * Flags read through isMiddleExpanded and the popup-showing getters; nothing here changes
     * them.
     */
    public boolean upperExpanded;

    public TextView infoText4;

    public TextView detailText3;

    public boolean middleExpanded;

    public TextView infoText5;

    public TextView detailText4;

    public boolean sortPopupShowing;

    public TextView infoText6;

    public TextView detailText5;

    public boolean filterPopupShowing;

    public TextView infoText7;

    public TextView noteText1;

    public TextView infoText8;

    public TextView noteText2;

    public TextView infoText9;

    public TextView infoText10;

    public TextView infoText11;

    public TextView infoText12;

    public TextView infoText13;

    public TextView detailText6;

    public TextView infoText14;

    public TextView infoText15;

    public TextView infoText16;

    public TextView infoText17;

    public List lowerItems;

    public static TextView getInfoText18(NewstockGradeFragment fragment) {
        // Like the other getters in this group it returns the field unchanged.
        return fragment.infoText18;
    }

    public static TextView getDetailText6(NewstockGradeFragment fragment) {
        return fragment.detailText6;
    }

    public static void callLoadAnalyse(NewstockGradeFragment fragment, String s1) {
        // Forwards to loadAnalyse, which needs a non-empty bookrunner name.
        fragment.loadAnalyse(s1);
    }

    public static Context getFragmentContext1(NewstockGradeFragment fragment) {
        // Returns context like every numbered context getter below.
        return fragment.context;
    }

    public static Context getFragmentContext2(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static boolean isSortPopupShowing(NewstockGradeFragment fragment) {
        // The value is false unless another class sets sortPopupShowing.
        return fragment.sortPopupShowing;
    }

    public static TextView getInfoText9(NewstockGradeFragment fragment) {
        return fragment.infoText9;
    }

    /**
     * Forwards the anchor view unchanged. Whether the popup is shown is left entirely to
     * showSponsorPopup.
     */
    public static void callShowSortPopup(NewstockGradeFragment fragment, View view) {
        fragment.showSponsorPopup(view);
    }

    public static Context getFragmentContext3(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext4(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText1(NewstockGradeFragment fragment) {
        // Returns infoText1, which has no writes in this class.
        return fragment.infoText1;
    }

    public static StaggeredGridLayoutManager getBookrunnerLayoutManager(NewstockGradeFragment fragment) {
        // The bookrunner block's grid manager from initBookrunnerAnalyse.
        return fragment.bookrunnerLayoutManager;
    }

    public static TextView getInfoText2(NewstockGradeFragment fragment) {
        return fragment.infoText2;
    }

    public static TextView getInfoText10(NewstockGradeFragment fragment) {
        return fragment.infoText10;
    }

    /**
     * Same as callShowSortPopup, forwarding to showCompanyPopup.
     */
    public static void callShowFilterPopup(NewstockGradeFragment fragment, View view) {
        fragment.showCompanyPopup(view);
    }

    public static Context getFragmentContext5(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext6(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText13(NewstockGradeFragment fragment) {
        return fragment.infoText13;
    }

    public static void callLoadOfaInfo(NewstockGradeFragment fragment, String s1) {
        // Forwards an OFA JSON string to loadOfaInfo; an empty string changes nothing.
        fragment.loadOfaInfo(s1);
    }

    public static Context getFragmentContext7(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext8(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static String getSortKey(NewstockGradeFragment fragment) {
        return fragment.sortKey;
    }

    public static TextView getInfoText14(NewstockGradeFragment fragment) {
        return fragment.infoText14;
    }

    public static void callLoadStockInfo(NewstockGradeFragment fragment, String s1) {
        // Despite its name this loads sponsor data through loadSponsorAnalyse.
        fragment.loadSponsorAnalyse(s1);
    }

    public static Context getFragmentContext9(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext10(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static StockOFAView getLowerOfaView(NewstockGradeFragment fragment) {
        // The gross OFA chart.
        return fragment.lowerOfaView;
    }

    public static CompanyAdapter getStockRepository(NewstockGradeFragment fragment) {
        // The bookrunner chooser's adapter, null until showCompanyPopup runs.
        return fragment.stockRepository;
    }

    public static TextView getInfoText11(NewstockGradeFragment fragment) {
        return fragment.infoText11;
    }

    public static void callSetAverageVisibility(NewstockGradeFragment fragment, int i1) {
        // Forwards the visibility to setAverageVisibility, which switches the count, layout, donut
        // and disclaimer together.
        fragment.setAverageVisibility(i1);
    }

    public static Context getFragmentContext11(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext12(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static boolean isMiddleExpanded(NewstockGradeFragment fragment) {
        // The value is false unless another class sets middleExpanded.
        return fragment.middleExpanded;
    }

    public static View getBookrunnerRightDetail(NewstockGradeFragment fragment) {
        // The bookrunner block's right detail panel.
        return fragment.bookrunnerRightDetail;
    }

    public static TextView getInfoText12(NewstockGradeFragment fragment) {
        return fragment.infoText12;
    }

    public static void callHandleItemClick(NewstockGradeFragment fragment, View view, int i1) {
        // The position goes straight to the list item listener, which subtracts 2 first, so
        // callers pass list positions that count the two rows ahead of the ratings.
        fragment.listView.performItemClick(view, i1, 0);
    }

    public static Context getFragmentContext13(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText15(NewstockGradeFragment fragment) {
        return fragment.infoText15;
    }

    public static void callBindOfaCell(NewstockGradeFragment fragment, View view, View view1, StockOFAView view2, String s1,
            boolean z1) {
        // Forwards all five arguments to applyOfaToggle, so the type string must be one of its
        // literals.
        fragment.applyOfaToggle(view, view1, view2, s1, z1);
    }

    public static Context getFragmentContext14(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getSortIcon(NewstockGradeFragment fragment) {
        return fragment.sortIcon;
    }

    public static View getBookrunnerLeftDetail(NewstockGradeFragment fragment) {
        // The bookrunner block's left detail panel.
        return fragment.bookrunnerLeftDetail;
    }

    public static TextView getInfoText16(NewstockGradeFragment fragment) {
        return fragment.infoText16;
    }

    public static void callBindOfaItem(NewstockGradeFragment fragment, View view, StockOFAView view1, String s1, boolean z1) {
        // Forwards to toggleOfaPanel, which turns no arrow.
        fragment.toggleOfaPanel(view, view1, s1, z1);
    }

    public static Context getFragmentContext15(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getArrowIcon2(NewstockGradeFragment fragment) {
        return fragment.arrowIcon2;
    }

    public static int getSelectedPosition(NewstockGradeFragment fragment) {
        // The position stored by selectGradeItem.
        return fragment.selectedPosition;
    }

    public static PopupWindow getSortPopup(NewstockGradeFragment fragment) {
        // The sort popup is companyPopup, the sponsor chooser.
        return fragment.companyPopup;
    }

    public static TextView getInfoText5(NewstockGradeFragment fragment) {
        return fragment.infoText5;
    }

    /**
     * Forwards with no state check. Repeated calls each reach resetLayout.
     */
    public static void callRefreshAnalyse(NewstockGradeFragment fragment) {
        // Each call resets tab styles, thresholds and chart height through resetLayout.
        fragment.resetLayout();
    }

    public static Context getFragmentContext16(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText6(NewstockGradeFragment fragment) {
        return fragment.infoText6;
    }

    /**
     * Forwards with no state check. Repeated calls each reach resetOfaViews.
     */
    public static void callRefreshOfa(NewstockGradeFragment fragment) {
        // Each call puts the OFA block into its no-data state through resetOfaViews.
        fragment.resetOfaViews();
    }

    public static Context getFragmentContext17(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getArrowIcon1(NewstockGradeFragment fragment) {
        return fragment.arrowIcon1;
    }

    public static TextView getInfoText7(NewstockGradeFragment fragment) {
        return fragment.infoText7;
    }

    public static Context getFragmentContext18(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static RecyclerView getBookrunnerListView(NewstockGradeFragment fragment) {
        // The bookrunner block's grid.
        return fragment.bookrunnerRecyclerView;
    }

    public static TextView getInfoText8(NewstockGradeFragment fragment) {
        return fragment.infoText8;
    }

    public static Context getFragmentContext19(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext20(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText17(NewstockGradeFragment fragment) {
        return fragment.infoText17;
    }

    public static Context getFragmentContext21(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext22(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static String getCurrentSortField(NewstockGradeFragment fragment) {
        return fragment.currentSortField;
    }

    public static RecyclerView getMiddleListView(NewstockGradeFragment fragment) {
        // The sponsor block's grid.
        return fragment.middleListView;
    }

    public static TextView getDetailText4(NewstockGradeFragment fragment) {
        return fragment.detailText4;
    }

    public static Context getFragmentContext23(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext24(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static String getCurrentFilterField(NewstockGradeFragment fragment) {
        return fragment.currentFilterField;
    }

    public static RecyclerView getUpperListView(NewstockGradeFragment fragment) {
        // Returns upperListView, which has no writes in this class.
        return fragment.upperListView;
    }

    public static TextView getDetailText5(NewstockGradeFragment fragment) {
        return fragment.detailText5;
    }

    public static Context getFragmentContext25(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext26(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getMiddleOfaIcon(NewstockGradeFragment fragment) {
        return fragment.middleOfaIcon;
    }

    public static NewstockAnalyseAdapter getAnalyseAdapterC(NewstockGradeFragment fragment) {
        // Returns analyseAdapterC, which has no writes in this class.
        return fragment.analyseAdapterC;
    }

    public static TextView getInfoText4(NewstockGradeFragment fragment) {
        return fragment.infoText4;
    }

    public static Context getFragmentContext27(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext28(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getUpperOfaIcon(NewstockGradeFragment fragment) {
        return fragment.upperOfaIcon;
    }

    public static View getBottomPanel(NewstockGradeFragment fragment) {
        // The hk right detail panel, also returned by getFooterView.
        return fragment.bottomPanel;
    }

    public static TextView getDetailText2(NewstockGradeFragment fragment) {
        return fragment.detailText2;
    }

    public static Context getFragmentContext29(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext30(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static StockOFAView getUpperOfaView(NewstockGradeFragment fragment) {
        // Returns upperOfaView, which has no writes in this class.
        return fragment.upperOfaView;
    }

    public static int getDataSourceType(NewstockGradeFragment fragment) {
        // The hk block's type: 0 gray, 1 first-day.
        return fragment.dataSourceType;
    }

    public static TextView getDetailText3(NewstockGradeFragment fragment) {
        return fragment.detailText3;
    }

    public static Context getFragmentContext31(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext32(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static NewstockAnalyseAdapter getAnalyseAdapterB(NewstockGradeFragment fragment) {
        // Returns analyseAdapterB, which has no writes in this class.
        return fragment.analyseAdapterB;
    }

    public static TextView getInfoText19(NewstockGradeFragment fragment) {
        return fragment.infoText19;
    }

    public static Context getFragmentContext33(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext34(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static TextView getInfoText20(NewstockGradeFragment fragment) {
        return fragment.infoText20;
    }

    public static Context getFragmentContext35(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext36(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static boolean isFilterPopupShowing(NewstockGradeFragment fragment) {
        // The value is false unless another class sets filterPopupShowing.
        return fragment.filterPopupShowing;
    }

    public static TextView getDetailText1(NewstockGradeFragment fragment) {
        // Returns detailText1, which has no writes in this class.
        return fragment.detailText1;
    }

    public static TextView getInfoText3(NewstockGradeFragment fragment) {
        return fragment.infoText3;
    }

    public static Context getFragmentContext37(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getFragmentContext38(NewstockGradeFragment fragment) {
        // The last of the context getters; like the rest, it returns the fragment's context field.
        return fragment.context;
    }
}
