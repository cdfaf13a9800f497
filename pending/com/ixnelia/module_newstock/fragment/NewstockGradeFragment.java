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
import unnamed.GradeListAdapter;

/**
 * Holds the state of the new-stock grade screen: the grade list, the sponsor, bookrunner and
 * industry panels with their time-window modes, and the OFA indicator rows. As
 * NewstockAnalyseAdapter.OnItemSelectedListener it receives item selections from those panel
 * adapters.
 */
public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {
    public static final String TAG = NewStockIssueAllActivity.class.getSimpleName();
    /**
     * The view fields are public and unset until the layout is bound; reading one earlier gives
     * null.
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
    public NewstockAnalyseAdapter sponsorAdapter;
    public TextView bookrunnerText;
    public TextView sponsorAverageText;
    public NewstockAnalyseAdapter bookrunnerAdapter;
    public TextView listingDateText;
    public TextView bookrunnerTitleText;
    public NewstockAnalyseAdapter industryAdapter;
    public TextView subscriptionEndText;
    public TextView bookrunnerCountText;
    public StaggeredGridLayoutManager sponsorLayoutManager;
    public NewStockOFAInfo ofaInfo;
    public TextView fundRaisedText;
    public TextView bookrunnerUpRateText;
    public StaggeredGridLayoutManager bookrunnerLayoutManager;
    public View ofaView;
    public TextView publicOfferText;
    public TextView bookrunnerAverageText;
    public StaggeredGridLayoutManager industryLayoutManager;
    public String sponsorName;
    public TextView placingText;
    public TextView industryTitleText;
    public PopupWindow companyPopup;
    public String bookrunnerName;
    public TextView cornerstoneText;
    public TextView industryCountText;
    public PopupWindow filterPopup;
    public String industryName;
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
    public NewstockGradeFragmentBinding gradeBinding;
    /**
     * The boolean flags below default to false because the constructor never sets them.
     */
    public boolean dataLoaded;
    public TextView firstDayDownCountText;
    public TextView sponsorPeriodText;
    public boolean roeExpanded;
    public NewstockGradeFragmentHeaderBinding headerBinding;
    public boolean refreshing;
    public TextView firstDayFlatCountText;
    public TextView bookrunnerPeriodText;
    public boolean peExpanded;
    public NewstockGradeFragmentFooterBinding footerBinding;
    public PullToRefreshListView pullListView;
    public TextView firstDayAverageText;
    public TextView industryPeriodText;
    public boolean netRateExpanded;
    public int primaryTextColor;
    public ListView listView;
    public TextView firstDayMaxText;
    public TextView sponsorMoreText;
    public boolean incomeExpanded;
    public int secondaryTextColor;
    public LoadingDialog loadingDialog;
    public TextView firstDayMinText;
    public TextView bookrunnerMoreText;
    public TextView roeValueText;
    public String chartTitle;
    public GradeListAdapter gradeAdapter;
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
     * Float that defaults to 0.0f until assigned, so reading it before data arrives gives 0.
     */
    public float averageScore;
    public TextView winRateFlatCountText;
    public TextView bookrunnerSortText;
    public DonutProgress donutProgress;
    public TextView winRateAverageText;
    public TextView bookrunnerSortValueText;
    public TextView scoreText;
    public TextView winRateMaxText;
    public ImageView industrySortImage;
    public RelativeLayout scoreLayout;
    public TextView winRateMinText;
    public RelativeLayout industrySortLayout;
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
     * Fixed per instance and set only in the constructor. Because it is final, no code path can
     * change it after construction.
     */
    public final String sourceTag;
    public List gradeItems;
    public List filterItems;
    public List companyItems;
    public boolean firstLoad;
    public List sponsorItems;
    public List bookrunnerItems;
    public List industryItems;
    public HashMap sponsorIndexMap;
    public HashMap bookrunnerIndexMap;
    public List firstDayThreeMonthItems;
    public List firstDaySixMonthItems;
    public List firstDayYearItems;
    public List grayThreeMonthItems;
    public List graySixMonthItems;
    public List grayYearItems;
    public List winRateThreeMonthItems;
    public List winRateSixMonthItems;
    public List winRateYearItems;
    /**
     * 1-based page number for gradeLoader requests; see the constructor.
     */
    public int pageIndex;
    public int sponsorMode;
    public int bookrunnerMode;
    public int industryMode;
    /**
     * Each instance holds its own copy because these are not static: all-time 0, three months 1,
     * six months 2, one year 3.
     */
    public final int modeAll;
    public final int modeThreeMonth;
    public final int modeSixMonth;
    public final int modeYear;
    public Handler messageHandler;
    public int totalCount;
    public int upCount;
    public int downCount;
    public int flatCount;

    /**
     * View, binding, adapter and loader fields are left at their default null here. Only the data
     * lists, maps, counters, modes and the handler exist right after construction.
     */
    public NewstockGradeFragment() {
        sourceTag = "newstock_analyse_data";
        // Every list and map is created up front, so the getters return non-null values until a
        // setter such as setSponsorItems replaces one.
        gradeItems = new ArrayList<>();
        filterItems = new ArrayList<>();
        companyItems = new ArrayList<>();
        // Starts true so the first load can be told apart from later refreshes; setFirstLoad is
        // the only shown way to clear it.
        firstLoad = true;
        sponsorItems = new ArrayList<>();
        bookrunnerItems = new ArrayList<>();
        industryItems = new ArrayList<>();
        sponsorIndexMap = new HashMap<>();
        bookrunnerIndexMap = new HashMap<>();
        // Each of the first-day, gray and win-rate groups has its own three-month, six-month and
        // one-year list, matching modes 1 to 3. None of these groups has a list for modeAll.
        firstDayThreeMonthItems = new ArrayList<>();
        firstDaySixMonthItems = new ArrayList<>();
        firstDayYearItems = new ArrayList<>();
        grayThreeMonthItems = new ArrayList<>();
        graySixMonthItems = new ArrayList<>();
        grayYearItems = new ArrayList<>();
        winRateThreeMonthItems = new ArrayList<>();
        winRateSixMonthItems = new ArrayList<>();
        winRateYearItems = new ArrayList<>();
        // Paging starts at 1, not 0, so the first page request carries pageIndex 1.
        pageIndex = 1;
        sponsorMode = 0;
        bookrunnerMode = 0;
        industryMode = 0;
        // These modes are blank finals, so each must be assigned exactly once in every
        // constructor. The per-panel modes above start at 0, which equals modeAll, so each panel
        // opens on the all-time view.
        modeAll = 0;
        modeThreeMonth = 1;
        modeSixMonth = 2;
        modeYear = 3;
        // The handler is built once per fragment instance and keeps this reference, so messages it
        // handles act on this fragment's fields.
        messageHandler = new GradeMessageHandler(this);
        // All four counters start at zero and change only through code outside this constructor;
        // nothing here keeps totalCount equal to upCount plus downCount plus flatCount.
        totalCount = 0;
        upCount = 0;
        downCount = 0;
        flatCount = 0;
    }

    // Static accessors used by the fragment's nested classes and listeners.

    public static TextView getIncomeValueText(NewstockGradeFragment fragment) {
        return fragment.incomeValueText;
    }

    public static TextView getWinRateMaxText(NewstockGradeFragment fragment) {
        return fragment.winRateMaxText;
    }

    /**
     * Every contextFor method returns the same inherited context field. The names differ only by
     * call site, so they all see the same object and the same value.
     */
    public static Context contextForHeader(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context contextForFooter(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static List getGraySixMonthItems(NewstockGradeFragment fragment) {
        return fragment.graySixMonthItems;
    }

    /**
     * Null until setSelectedCompany is called, because the constructor never assigns it.
     */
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
        return fragment.peOfaView;
    }

    public static ImageView getPeExpandImage(NewstockGradeFragment fragment) {
        return fragment.peExpandImage;
    }

    public static List getCompanyItems(NewstockGradeFragment fragment) {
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
        return fragment.roeExpanded;
    }

    public static RelativeLayout getEmptyView(NewstockGradeFragment fragment) {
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

    /**
     * Flips the flag only. netRateExpandImage and netRateOfaView are not touched here, so the flag
     * and the screen can disagree until the views are updated.
     */
    public static void setNetRateExpanded(NewstockGradeFragment fragment, boolean expanded) {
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

    /**
     * Flips the flag only; peExpandImage and peOfaView are not updated here.
     */
    public static void setPeExpanded(NewstockGradeFragment fragment, boolean expanded) {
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

    /**
     * Flips the flag only; incomeExpandImage and incomeOfaView are not updated here.
     */
    public static void setIncomeExpanded(NewstockGradeFragment fragment, boolean expanded) {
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

    /**
     * Flips the flag only; roeExpandImage and roeOfaView are not updated here.
     */
    public static void setRoeExpanded(NewstockGradeFragment fragment, boolean expanded) {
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

    /**
     * Returns the live list, not a copy; adding to or clearing it changes the fragment's own
     * state, for example what a list adapter built on it shows.
     */
    public static List getGradeItems(NewstockGradeFragment fragment) {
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
        fragment.bookrunnerName = name;
    }

    public static Context contextForSponsorChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context contextForBookrunnerRow(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ListView getListView(NewstockGradeFragment fragment) {
        return fragment.listView;
    }

    public static TextView getIndustryTitleText(NewstockGradeFragment fragment) {
        return fragment.industryTitleText;
    }

    /**
     * Takes any int with no range check; only 0 to 3 match modeAll through modeYear, and any other
     * value is stored as it is.
     */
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

    /**
     * Same rule as setIndustryMode: no range check, and 0 to 3 are the values the mode constants
     * define.
     */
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
        return fragment.firstLoad;
    }

    public static int getDownCount(NewstockGradeFragment fragment) {
        return fragment.downCount;
    }

    public static TextView getBookrunnerAverageText(NewstockGradeFragment fragment) {
        return fragment.bookrunnerAverageText;
    }

    /**
     * Same rule as setIndustryMode: no range check, and 0 to 3 are the values the mode constants
     * define.
     */
    public static void setSponsorMode(NewstockGradeFragment fragment, int mode) {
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

    /**
     * Only stores the reference. Nothing here attaches the manager to sponsorRecyclerView, so a
     * new manager does nothing until it is set on the view.
     */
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
        return fragment.industryAverageText;
    }

    /**
     * Plain flag write with no synchronisation. Callers that read it from another thread get no
     * visibility guarantee from this code.
     */
    public static void setRefreshing(NewstockGradeFragment fragment, boolean refreshing) {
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

    /**
     * Replaces the list reference itself, so anyone still holding the list from before keeps the
     * old one. A null passed here undoes the constructor's non-null start, and later readers of
     * sponsorItems then see null.
     */
    public static void setSponsorItems(NewstockGradeFragment fragment, List items) {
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

    /**
     * No bounds check; a value below the starting 1 is stored as it is.
     */
    public static void setPageIndex(NewstockGradeFragment fragment, int pageIndex) {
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
        return fragment.loadingDialog;
    }

    public static Handler getMessageHandler(NewstockGradeFragment fragment) {
        return fragment.messageHandler;
    }

    public static TextView getSponsorUpRateText(NewstockGradeFragment fragment) {
        return fragment.sponsorUpRateText;
    }

    /**
     * Only stores the bean; no view is bound or refreshed here, so the screen keeps showing the
     * old values until bindAnalyseBean runs, as applyAnalyseBean does.
     */
    public static void setAnalyseBean(NewstockGradeFragment fragment, NewStockAnalyseBean bean) {
        fragment.analyseBean = bean;
    }

    public static Context contextForTextColor(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context contextForToast(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers land directly in the fragment.
     * The raw HashMap type means nothing checks its key or value types at compile time.
     */
    public static HashMap getSponsorIndexMap(NewstockGradeFragment fragment) {
        return fragment.sponsorIndexMap;
    }

    public static TextView getSponsorAverageText(NewstockGradeFragment fragment) {
        return fragment.sponsorAverageText;
    }

    /**
     * Only stores the adapter. Nothing here sets it on industryRecyclerView, so the list keeps
     * whatever adapter it already had until that is done.
     */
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
        return fragment.industryNameText;
    }

    public static TextView getIndustryMoreText(NewstockGradeFragment fragment) {
        return fragment.industryMoreText;
    }

    /**
     * Only stores the adapter; it is not attached to bookrunnerRecyclerView here.
     */
    public static void setBookrunnerAdapter(NewstockGradeFragment fragment, NewstockAnalyseAdapter adapter) {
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

    /**
     * Only stores the adapter; it is not attached to sponsorRecyclerView here.
     */
    public static void setSponsorAdapter(NewstockGradeFragment fragment, NewstockAnalyseAdapter adapter) {
        fragment.sponsorAdapter = adapter;
    }

    public static Context contextForStatistics(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context contextForAverageScore(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static int getUpCount(NewstockGradeFragment fragment) {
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

    /**
     * Stores the value with no check, so a null or empty name is kept as it is.
     */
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

    /**
     * Unlike setAnalyseBean, this hands the bean to bindAnalyseBean, so use this one when the
     * screen should reflect the new data and not just hold it.
     */
    public static void applyAnalyseBean(NewstockGradeFragment fragment, NewStockAnalyseBean bean) {
        fragment.bindAnalyseBean(bean);
    }

    public static Context contextForFirstDayChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context contextForGrayChange(NewstockGradeFragment fragment) {
        return fragment.context;
    }
}
