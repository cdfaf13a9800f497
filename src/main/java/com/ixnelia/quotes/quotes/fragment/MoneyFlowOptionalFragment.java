/*
 * Shows a sortable money-flow table of stocks. In watchlist mode (location 0) it lists the user's
 * accepted watchlist codes; otherwise it lists the fixed market type "E". Rows come from
 * MarketNewStockService in pages of 20. The network callbacks post messages to handler, which
 * replaces or appends rows in dataList and the parallel beanList and updates the pull-to-refresh
 * list, the footer and the loading dialog. Header and row horizontal scroll views are collected in
 * scrollViews so they can scroll together. onCreateView builds the views, and each onResume resets
 * the sort to the first column and reloads through getHttpData.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseFragment;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.newstockService.response.ResponseStockFm;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.MoneyFlowHScrollViewSingle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.MoneyFlowListAdapter;

/**
 * 资金流向自选列表
 * 数据项：资金流入、成交额、散户流入、主力流入等
 */
public class MoneyFlowOptionalFragment extends BaseFragment implements View.OnClickListener, MoneyFlowListAdapter.ItemActionListener {

    //标头
    public LinearLayout jinliuruLayout, chengjiaoeLayout, sanhuLayout,zhuliLayout,threeJinliuruLayout,fiveJinliuruLayout
            ,twentyJinliuruLayout ,threeZdfLayout ,fiveZdfLayout ,twentyZdfLayout;
    /**
     * Header labels; initView recolours each one for the night or day skin captured in nightSkin.
     */
    public TextView jinliuruText, chengjiaoeText, sanhuText , zhuliText,threeJinliuruText,fiveJinliuruText
            ,twentyJinliuruText ,threeZdfText ,fiveZdfText ,twentyZdfText;
    /**
     * These fields are primitives, so sortFlags copies their false values once at construction;
     * only the array is toggled afterwards.
     */
    public boolean sortFlag0,sortFlag1,sortFlag2,sortFlag3,sortFlag4,sortFlag5,sortFlag6,sortFlag7,sortFlag8,sortFlag9;

    /**
     * Each header layout carries one of these values as its tag, and onClick maps the tag back to
     * a column index, so the ten values must stay distinct.
     */
    public int tagJinliuru = 0;
    public int tagChengjiaoe =1;
    public int tagSanhu = 2;
    public int tagZhuli= 3;
    public int tagThreeJinliuru = 4;
    public int tagFiveJinliuru = 5;
    public int tagTwentyJinliuru =6;
    public int tagThreeZdf = 7;
    public int tagFiveZdf = 57;
    public int tagTwentyZdf = 58;

    public String marketTypeDefault = "00001";
    public int pageSizeDefault = 141;
    public int startIndexDefault = 0;
    public int sortFieldDefault = 0;
    public int pageSize = 10;
    /**
     * In watchlist mode this holds the comma-joined codes from queryOptionalCodes, and otherwise
     * "E". While it is null or empty, requestStockFm sends nothing.
     */
    public String marketType;

    /**
     * sortViewIds, sortFlags and sortFields are index-aligned: index i is header column i in
     * onClick and selectSortColumn.
     */
    public int[] sortViewIds = {R.id.im_jinliuru, R.id.im_chengjiaoe, R.id.im_sanhu_Jinliuru,R.id.im_zhuli_Jinliuru,R.id.im_three_Jinliuru
            ,R.id.im_five_Jinliuru,R.id.im_twenty_Jinliuru,R.id.im_three_ZDF,R.id.im_five_ZDF,R.id.im_twenty_ZDF};
    /**
     * A true flag means the next selection of that column requests sortOrder 1 with the up icon,
     * and a false flag means sortOrder 0 with the down icon. Each column keeps its own flag when
     * another column is chosen.
     */
    public boolean[] sortFlags = {sortFlag0,sortFlag1,sortFlag2,sortFlag3,sortFlag4,sortFlag5,sortFlag6,sortFlag7,sortFlag8,sortFlag9};
    /**
     * Server sort codes sent as sortField. The static constants can be referenced here even though
     * they are declared further down.
     */
    public int[] sortFields = {SORTFIELD_CJLRJS, SORTFIELD_CJLRCJE,SORTFIELD_CJLRSH,SORTFIELD_CJLRZL,SORTFIELD_CJLR3RJLR,SORTFIELD_CJLR5RJLR
            ,SORTFIELD_CJLR20RJLR,SORTFIELD_CJLR3RZDF,SORTFIELD_CJLR5RZDF,SORTFIELD_CJLR20RZDF};
    /**
     * Read from the arguments in onCreateView. 0 selects watchlist mode, and any other value
     * selects the fixed market type.
     */
    public int location;
    /**
     * Multiplied by the MyStockUtils weights to set column widths in dp.
     */
    public int screenWidthDp;
    /**
     * Parallel to dataList, one bean with code and name per row. onCellClick indexes it by row
     * position, so both lists must be cleared and appended together.
     */
    public ArrayList<ResponseStockFm.DataBean.ListBean> beanList = new ArrayList<>();

    public RelativeLayout headLayout;

    public LinearLayout relsLayout;
    /**
     * The header scroll view goes in first, then each row's scroll view as it registers.
     */
    public List<MoneyFlowHScrollViewSingle> scrollViews = new ArrayList<MoneyFlowHScrollViewSingle>();
    public PullToRefreshListView listView;
    public MoneyFlowHScrollViewSingle headScrollView;



    //排序项对应的整型值
    private final static int SORTFIELD_CJLRJS = 102; //流入净值
    private final static int SORTFIELD_CJLRCJE = 8; //成交额
    private final static int SORTFIELD_CJLRSH = 122; //散户流入
    private final static int SORTFIELD_CJLRZL = 119; //主力流入
    private final static int SORTFIELD_CJLR3RJLR = 143; //3日流入金额
    private final static int SORTFIELD_CJLR5RJLR = 153; //5日流入金额
    private final static int SORTFIELD_CJLR20RJLR = 173; //20日流入金额
    private final static int SORTFIELD_CJLR3RZDF = 146; //3日涨跌幅
    private final static int SORTFIELD_CJLR5RZDF = 156; //5日涨跌幅
    private final static int SORTFIELD_CJLR20RZDF = 176; //20日涨跌幅


    /**
     * Message codes handled by handler. Network callbacks post them so that row and view updates
     * run on the handler's thread.
     */
    final static int START_REFERSH = 4097;
    private final static int LOAD_MORE = 4099;

    private final static int LOAD_LAST = 4101;
    private final static int LOAD_FAILE = 4098;
    private final static int LOAD_MORE_FAILE = 4100;

    /**
     * Gates paging in onLastItemVisible. It becomes true after a non-empty page and false after an
     * empty page or a failed first page.
     */
    public boolean hasMore = false;
    public ProgressBar footerProgress;
    public TextView footerHint;
    /**
     * Time of the last next-page request, used by requestNextPage to drop triggers that come
     * within 200 ms.
     */
    public long lastRequestTime;
    public View footerView;

    /**
     * One animation shared by all cells; onCellClick replaces its listener before each use.
     */
    public AlphaAnimation fadeAnimation;

    public Button emptyButton;
    public LinearLayout bottomLayout;
    public TextView codeNameText;

    /**
     * 空视图
     */
    public ImageView blankIcon, failIcon;
    public TextView blankText;
    public View rootView, blankView;
    public LayoutInflater inflater;
    public LoadingDialog loadingDialog;
    /**
     * 没数据所显示的的空图
     */
    private void initBlankView() {
        // Builds the list's empty view with every part hidden. showEmptyBlankView and
        // showNetworkError later reveal the parts for each state, and initListener attaches it
        // with setEmptyView.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = inflater.inflate(R.layout.base_blank_withbtn_layout, null);
        blankIcon = (ImageView) blankView.findViewById(R.id.iv_blank);
        failIcon = (ImageView) blankView.findViewById(R.id.iv_fail);
        emptyButton = (Button) blankView.findViewById(R.id.btn_event);
        blankIcon.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);
        emptyButton.setVisibility(View.GONE);
        blankText = (TextView) blankView.findViewById(R.id.tv_content);
        blankText.setVisibility(View.GONE);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button is shown for both the empty and the network-error states, and it
                // opens the search screen.
                BaseRouteService.MainSearchActivityStartActivity(context, 0, 2);
            }
        });
    }

    /**
     * Keeps the footer visible with an error hint. The handler has already set hasMore back to
     * true, so reaching the end again retries the same page.
     */
    private void showLoadMoreError() {
        footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);

        footerView.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
    }


    /**
     * Leaves the footer as it is and only swaps in the last-data hint; clearing hasMore stops
     * further paging.
     */
    private void showNoMoreData() {
        hasMore = false;
        footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        footerProgress.setVisibility(View.GONE);
    }

    /**
     * Clearing both lists empties the list, so the list view falls back to blankView, which now
     * shows the no-watchlist icon, text and button.
     */
    private void showEmptyBlankView(String content) {
        dataList.clear();
        beanList.clear();
        adapter.notifyDataSetChanged();
        blankIcon.setVisibility(View.VISIBLE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            blankIcon.setImageResource(R.drawable.base_empty_no_choice_dark);
        } else {
            blankIcon.setImageResource(R.drawable.base_empty_no_choice_light);
        }
        failIcon.setVisibility(View.GONE);
        emptyButton.setVisibility(View.VISIBLE);
        blankText.setVisibility(View.VISIBLE);

        blankText.setText(content);
    }

    /**
     * Leaves the rows untouched, so the error icon and text are seen only when the list is already
     * empty.
     */
    private void showNetworkError() {
        blankIcon.setVisibility(View.GONE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            failIcon.setImageResource(R.drawable.base_error_no_signal_dark);
        } else {
            failIcon.setImageResource(R.drawable.base_error_no_signal_light);
        }
        failIcon.setVisibility(View.VISIBLE);
        emptyButton.setVisibility(View.VISIBLE);
        blankText.setVisibility(View.VISIBLE);
        blankText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
    }



    /**
     * The fragment must be created here: onCreateView reads "location" from getArguments() and
     * would fail without the arguments set.
     */
    public static MoneyFlowOptionalFragment newInstance(int location) {
        MoneyFlowOptionalFragment fragment = new MoneyFlowOptionalFragment();
        Bundle args = new Bundle();
        args.putInt("location", location);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onScrollViewReady(MoneyFlowHScrollViewSingle scrollView) {
        registerScrollView(scrollView);
    }


    @Override
    public void onClick(View v) {
        v.getId();
        // Only the ten header layouts use this listener, and each carries an Integer tag, so the
        // cast holds for them. A tag that matches no branch does nothing.
        int changeStatus = (Integer) v.getTag();
        if (changeStatus == tagJinliuru) {
            selectSortColumn(0);
        } else if (changeStatus == tagChengjiaoe) {
            selectSortColumn(1);
        } else if (changeStatus == tagSanhu) {
            selectSortColumn(2);
        } else if (changeStatus == tagZhuli) {
            selectSortColumn(3);
        } else if (changeStatus == tagThreeJinliuru) {
            selectSortColumn(4);
        } else if (changeStatus == tagFiveJinliuru) {
            selectSortColumn(5);
        } else if (changeStatus == tagTwentyJinliuru) {
            selectSortColumn(6);
        } else if (changeStatus == tagThreeZdf) {
            selectSortColumn(7);
        } else if (changeStatus == tagFiveZdf) {
            selectSortColumn(8);
        } else if (changeStatus == tagTwentyZdf) {
            selectSortColumn(9);
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. All list and footer updates posted from callbacks land here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_REFERSH:
                    // First page or re-sort: setStockList replaces every row with the new page.
                    setStockList(msg.obj);
                    listView.onRefreshComplete();
                    loadingDialog.dismiss();
                    break;
                case LOAD_MORE_FAILE:
                    // Undoes the 20-row advance made in requestNextPage, so the retry asks for the
                    // same offset. For example, a failed page at 40 sets startIndex back to 20,
                    // and the next requestNextPage moves it to 40 again.
                    startIndex -= 20;
                    hasMore = true;
                    listView.onRefreshComplete();
                    loadingDialog.dismiss();
                    showLoadMoreError();
                    break;
                case LOAD_MORE:
                    listView.onRefreshComplete();
                    appendStockList(msg.obj);
                    loadingDialog.dismiss();
                    break;
                // Posted by appendStockRows when a page comes back empty, marking the end of the
                // data.
                case LOAD_LAST:
                    showNoMoreData();
                    loadingDialog.dismiss();
                    break;
                case LOAD_FAILE:
                    hasMore = false;
                    listView.onRefreshComplete();
                    loadingDialog.dismiss();
                    JToast.toast(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR5);
                    break;
                // Posted by queryOptionalCodes once marketType holds the watchlist codes. It
                // requests the first page with the current sort, and the dialog and refresh
                // spinner are closed right away rather than on the reply.
                case 4102:
                    requestStockFm(marketType, sortField, sortOrder, startIndex);
                    loadingDialog.dismiss();
                    listView.onRefreshComplete();
                    break;
                // Posted when the last item becomes visible while hasMore is true; requestNextPage
                // applies the 200 ms throttle.
                case 4103:
                    requestNextPage();
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        location = getArguments().getInt("location");
        // Built before the views exist, because loadMoreStockFm shows it and every handler branch
        // except 4103 dismisses it.
        loadingDialog = new LoadingDialog(context);
        rootView = inflater.inflate(R.layout.money_flow_optional_fragemt_single, container, false);
        initBlankView();
        // The skin is read once here, so a skin change needs the view to be rebuilt before the
        // header colours follow it.
        nightSkin = MarketTabConfig.isNightSkin;
        initView(rootView);
        initListener();
        return rootView;
    }


    public boolean nightSkin;
    public List shortDataList = new ArrayList() {};
    /**
     * Rows handed to the adapter by reference. Each row is a map from a viewKeysArray key to a
     * bean, so changing this list and calling notifyDataSetChanged updates the table.
     */
    public List dataList = new ArrayList() {};
    public MoneyFlowListAdapter adapter;


    /**
     * Only element 0, "title", is read in this class; it is the row key for the bean with code and
     * name.
     */
    public String shortViewsIdArray[] = {"title", "data_1", "data_2", "data_3","data_4"};
    public int shortViewIdArray[] = {R.id.money_flow_industry_tittle, R.id.item1, R.id.item2, R.id.item3
            ,R.id.money_flow_industryLed};
    /**
     * "title" plus data_1 to data_10. The fill loops build the keys "data_" + j for j from 1 to
     * 10, so these names and that loop range must agree.
     */
    public String viewKeysArray[] = {"title", "data_1", "data_2", "data_3","data_4","data_5",
            "data_6","data_7","data_8","data_9","data_10"};
    public int viewIdArray[] = {R.id.money_flow_optional_tittle, R.id.item1, R.id.item2, R.id.item3
            ,R.id.item4,R.id.item5,R.id.item6,R.id.item7,R.id.item8,R.id.item9,R.id.item10
            ,R.id.ll_background_flashing};

    private void getHttpData() {
        // Resets to the first column's code (SORTFIELD_CJLRJS), descending order 0, first page.
        sortField = 102;
        sortOrder = 0;
        startIndex = 0;
        if (location == 0) {
            // Watchlist mode first fetches the watchlist; the page request follows through message
            // 4102 once the codes are known.
            queryOptionalCodes();
        } else {
            marketType = "E";
            requestStockFm(marketType, sortField, sortOrder, startIndex);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page with the default sort every time the fragment resumes.
        getHttpData();
    }

    private void showContentView() {
        bottomLayout.setVisibility(View.VISIBLE);
        blankIcon.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);
        emptyButton.setVisibility(View.GONE);
        blankText.setVisibility(View.GONE);
    }


    /**
     * syncScrollPositions skips this view, so the view being dragged is not driven back by its own
     * mirrored scroll.
     */
    public MoneyFlowHScrollViewSingle touchedScrollView;
    private void initView(View rootView) {
        headLayout = (RelativeLayout) rootView.findViewById(R.id.money_flow_optional_head);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.money_flow_refresh_listview);


        screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
        codeNameText = rootView.findViewById(R.id.newstock_list_market_codeName);
        relsLayout = (LinearLayout) rootView.findViewById(R.id.rels);
        // The width is screen width in dp times a weight, so columns scale with the device.
        CommViewUtils.setViewWidthByDPLinearLayout(relsLayout, (float) (screenWidthDp * MyStockUtils.FlowstockNameParentWeight));

        jinliuruText = headLayout.findViewById(R.id.jinliuru);
        chengjiaoeText = headLayout.findViewById(R.id.chengjiaoe);
        sanhuText = headLayout.findViewById(R.id.sanhu_Jinliuru);
        zhuliText = headLayout.findViewById(R.id.zhuli_Jinliuru);
        threeJinliuruText = headLayout.findViewById(R.id.three_Jinliuru);
        fiveJinliuruText = headLayout.findViewById(R.id.five_Jinliuru);
        twentyJinliuruText = headLayout.findViewById(R.id.twenty_Jinliuru);
        threeZdfText = headLayout.findViewById(R.id.three_ZDF);
        fiveZdfText = headLayout.findViewById(R.id.five_ZDF);
        twentyZdfText = headLayout.findViewById(R.id.twenty_ZDF);
        headScrollView = (MoneyFlowHScrollViewSingle) rootView.findViewById(R.id.money_flow_optional_scrollview_head_single);
        //滚动项监听
        headScrollView.setFragment(MoneyFlowOptionalFragment.this);

        // The adapter receives this fragment as its listener, which routes onCellClick and
        // onScrollViewReady back here.
        adapter = new MoneyFlowListAdapter(context, dataList, 0 , viewKeysArray, viewIdArray, this);
        listView.setAdapter(adapter);
        adapter.setListener(this);

        // The header is registered first, so the first row that registers copies the header's
        // offset in registerScrollView.
        scrollViews.add(headScrollView);

        jinliuruLayout = (LinearLayout) headLayout.findViewById(R.id.jinliuru_ll);
        chengjiaoeLayout = (LinearLayout) headLayout.findViewById(R.id.chengjiaoe_ll);
        sanhuLayout = (LinearLayout) headLayout.findViewById(R.id.sanhu_Jinliuru_ll);
        zhuliLayout = (LinearLayout) headLayout.findViewById(R.id.zhuli_Jinliuru_ll);
        threeJinliuruLayout = (LinearLayout) headLayout.findViewById(R.id.three_Jinliuru_ll);
        fiveJinliuruLayout = (LinearLayout) headLayout.findViewById(R.id.five_Jinliuru_ll);
        twentyJinliuruLayout = (LinearLayout) headLayout.findViewById(R.id.twenty_Jinliuru_ll);
        threeZdfLayout = (LinearLayout) headLayout.findViewById(R.id.three_ZDF_ll);
        fiveZdfLayout = (LinearLayout) headLayout.findViewById(R.id.five_ZDF_ll);
        twentyZdfLayout = (LinearLayout) headLayout.findViewById(R.id.twenty_ZDF_ll);


        // Only these three header columns get an explicit width here.
        CommViewUtils.setViewWidthByDPLinearLayout(jinliuruLayout, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));
        CommViewUtils.setViewWidthByDPLinearLayout(chengjiaoeLayout, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));
        CommViewUtils.setViewWidthByDPLinearLayout(sanhuLayout, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));

        jinliuruLayout.setTag(tagJinliuru);
        chengjiaoeLayout.setTag(tagChengjiaoe);
        sanhuLayout.setTag(tagSanhu);
        zhuliLayout.setTag(tagZhuli);
        threeJinliuruLayout.setTag(tagThreeJinliuru);
        fiveJinliuruLayout.setTag(tagFiveJinliuru);
        twentyJinliuruLayout.setTag(tagTwentyJinliuru);
        threeZdfLayout.setTag(tagThreeZdf);
        fiveZdfLayout.setTag(tagFiveZdf);
        twentyZdfLayout.setTag(tagTwentyZdf);



        bottomLayout = (LinearLayout) rootView.findViewById(R.id.mar_lll);
        // The footer is added once and starts blank with its progress bar hidden; the paging paths
        // show or hide it.
        footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
        footerHint = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        footerHint.setText("");
        footerProgress.setVisibility(View.GONE);
        listView.getRefreshableView().addFooterView(footerView);
        listView.getRefreshableView().setDivider(null);

        ChangeSkinUtils.getInstance(context).setBgColorFromWhite(bottomLayout, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(codeNameText, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(jinliuruText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(chengjiaoeText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(sanhuText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(zhuliText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(threeJinliuruText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(fiveJinliuruText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(twentyJinliuruText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(threeZdfText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(fiveZdfText,nightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(twentyZdfText,nightSkin);

        // Fades a cell from opaque to transparent in 100 ms. Fill-after holds it transparent until
        // the listener hides the cell.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(100);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setRepeatCount(0);
        fadeAnimation.setFillAfter(true);
        // On a first creation marketType is still null, so this only sets the icon, sortField and
        // sortFlags[0]; the data load comes from onResume.
        selectSortColumn(0);

    }

    private void initListener() {
        jinliuruLayout.setOnClickListener(this);
        chengjiaoeLayout.setOnClickListener(this);
        sanhuLayout.setOnClickListener(this);
        zhuliLayout.setOnClickListener(this);
        threeJinliuruLayout.setOnClickListener(this);
        fiveJinliuruLayout.setOnClickListener(this);
        twentyJinliuruLayout.setOnClickListener(this);
        threeZdfLayout.setOnClickListener(this);
        fiveZdfLayout.setOnClickListener(this);
        twentyZdfLayout.setOnClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // Pull-to-refresh keeps the current sort and restarts at offset 0. In watchlist
                // mode the watchlist is re-read first so that codes added or removed are picked
                // up.
                startIndex = 0;
                if (location == 0) {
                    queryOptionalCodes();
                } else {
                    requestStockFm(marketType, sortField, sortOrder, startIndex);
                }
            }
        });

        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // hasMore is not cleared here, so repeated end-of-list events can post 4103
                // several times; requestNextPage drops those within 200 ms of the last request.
                if (hasMore) {
                    footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                    footerView.setVisibility(View.VISIBLE);
                    footerProgress.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(4103);
                }
            }
        });

        listView.setEmptyView(blankView);
        // Starts the refresh indicator right after the listeners are attached.
        QuoteCommonUtils.showRefresh(listView);
    }


    /**
     * Choosing a column always restarts at offset 0, and choosing the same column again flips its
     * order. For example, first click on column 1: sortFlags[1] is false, so the down icon shows,
     * sortOrder is 0 and the flag becomes true. The second click shows the up icon, sends
     * sortOrder 1 and clears the flag. Icons of all other columns are hidden.
     */
    public final void selectSortColumn(int index) {
        sortField = sortFields[index];
        startIndex = 0;
        for (int i = 0; i < sortViewIds.length; i++) {
            if (i == index) {
                ImageView sortIcon = (ImageView) headLayout.findViewById(sortViewIds[i]);
                sortIcon.setVisibility(View.VISIBLE);

                int imageUp = R.drawable.icon_paixu_up;
                int imageDown = R.drawable.icon_paixu_down;

                boolean isNight = BaseConfig.IS_NIGHT_SKIN;
                if (isNight) {
                    imageUp = R.drawable.icon_paixu_up_night;
                    imageDown = R.drawable.icon_paixu_down_night;
                }
                if (sortFlags[i]) {
                    sortIcon.setImageDrawable(getResources().getDrawable(imageUp));
                    sortOrder = 1;
                    requestStockFm(marketType, sortField, 1, startIndex);
                    sortFlags[i] = false;
                } else {
                    sortIcon.setImageDrawable(getResources().getDrawable(imageDown));
                    sortOrder = 0;
                    requestStockFm(marketType, sortField, 0, startIndex);
                    sortFlags[i] = true;
                }
            } else {
                ImageView sortIcon = (ImageView) headLayout.findViewById(sortViewIds[i]);
                sortIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCellClick(final View view, int section, final View cell) {
        // The listener is set again on every click, so the latest clicked cell is the one hidden
        // when the fade ends.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cell.clearAnimation();
                cell.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cell.setVisibility(View.VISIBLE);

        cell.startAnimation(fadeAnimation);

        // section must index the row in beanList, which fillStockRows and appendStockRows keep in
        // step with dataList.
        ResponseStockFm.DataBean.ListBean listBean = beanList.get(section);

        MarketActivityStartUtils.startStockDetailActivity(context,listBean.getName(),listBean.getCode(),"A");
    }


    /**
     * 查询个股
     *
     * @param marketType 板块
     * @param sortField  排序项
     * @param sortOrder  排序项的排列规则
     * @param startIndex 起始行
     */
    public final void requestStockFm(String marketType, int sortField, int sortOrder, int startIndex) {
        // Stops requests while there are no codes, such as an empty watchlist or before marketType
        // is first set.
        if (TextUtils.isEmpty(marketType)) {
            return;
        }
        // The page size of 20 is the step used by requestNextPage and by the rollback in
        // LOAD_MORE_FAILE.
        MarketNewStockService.getInstance().getStockFm(AccountUtils.getRequestSmart(context), marketType, sortField, sortOrder, startIndex, 20, new BaseCallBack<ResponseStockFm>() {
            @Override
            public void onSuccess(ResponseStockFm entity) {
                // Only a reply with data reaches START_REFERSH. A reply without data shows the
                // empty state in watchlist mode only.
                if (entity != null && entity.data != null) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    handler.sendMessage(handler.obtainMessage(START_REFERSH, entity.data));
                } else {
                    if (location == 0) {
                        showEmptyBlankView(getActivity().getResources().getString(R.string.zan_wu_zi_xuan_gu_piao));
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String response) {
                if (location == 0) {
                    showNetworkError();
                } else {
                    showNetworkError();
                }
                // A failed first page clears hasMore through LOAD_FAILE, so scrolling does not
                // page on without the first page.
                handler.sendEmptyMessage(LOAD_FAILE);
            }
        });
    }

    /**
     * 加载更多
     *
     * @param marketType    板块
     * @param sortField     排序项
     * @param sortOrder     排序项的排列规则
     * @param mstockFmStart 起始行
     */
    public final void loadMoreStockFm(String marketType, int sortField, int sortOrder, final int mstockFmStart) {
        // Shown for every next-page request; the LOAD_MORE and LOAD_MORE_FAILE branches of handler
        // dismiss it.
        loadingDialog.show();
        MarketNewStockService.getInstance().getStockFm(AccountUtils.getRequestSmart(context), marketType, sortField, sortOrder, mstockFmStart, 20, new BaseCallBack<ResponseStockFm>() {
            @Override
            public void onSuccess(ResponseStockFm entity) {
                // A null reply counts as failure so the offset is rolled back. A reply whose data
                // is null still goes to LOAD_MORE, where appendStockRows treats it as the end of
                // the list.
                if (entity == null) {
                    handler.sendEmptyMessage(LOAD_MORE_FAILE);
                    return;
                }
                LogUtils.d("currentFmStart....................stockFmStart = " + mstockFmStart);

                LogUtils.d("stockFmAsc = " + sortOrder + "******mstockFmStart = " + mstockFmStart + "()()(())" + entity.data);

                handler.sendMessage(handler.obtainMessage(LOAD_MORE, entity.data));
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String response) {
                handler.sendEmptyMessage(LOAD_MORE_FAILE);
            }
        });
    }

    /**
     * 请求下一页数据
     */
    public final void requestNextPage() {
        // Example: a request at t=1000 ms sets lastRequestTime to 1000, a trigger at 1150 is
        // dropped, and one at 1250 proceeds. startIndex advances before the call, and
        // LOAD_MORE_FAILE undoes the step.
        if (System.currentTimeMillis() - lastRequestTime > 200) {
            startIndex += 20;
            LogUtils.d("currentFmStart = " + startIndex);
            lastRequestTime = System.currentTimeMillis();
            loadMoreStockFm(marketType, sortField, sortOrder, startIndex);
        }
    }


    public final void appendStockList(Object data) {
        appendStockRows(data);
    }

    /**
     * 填充个股信息数据
     *
     * @param data
     */
    public final void fillStockRows(Object data) {
        // The cast expects a ResponseStockFm.DataBean. START_REFERSH is posted only with non-null
        // entity.data.
        ResponseStockFm.DataBean dataBean = (ResponseStockFm.DataBean) data;
        ArrayList<ResponseStockFm.DataBean.ListBean> list = dataBean.list;
        // An empty first page keeps whatever rows were shown before and shows the last-data footer
        // instead.
        if (list == null || list.size() == 0) {
            hasMore = false;
            footerHint.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
            footerProgress.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
            return;
        }

        // Both lists are cleared together so row positions keep matching beanList indexes.
        dataList.clear();
        beanList.clear();

        for (int i = 0; i < list.size(); i++) {
            ResponseStockFm.DataBean.ListBean listBean = list.get(i);
            Map<String, Object> row = new HashMap<String, Object>();
            // A fresh bean holding code, name and all ten values goes under "title" and into
            // beanList.
            ResponseStockFm.DataBean.ListBean bean = new ResponseStockFm.DataBean.ListBean();
            bean.setCode(listBean.getCode());
            bean.setName(listBean.getName());
            bean.setNetinflow(listBean.getNetinflow());
            bean.setTurnover(listBean.getTurnover());
            bean.setRetailNetinflow(listBean.getRetailNetinflow());
            bean.setMainNetinflow(listBean.getMainNetinflow());
            bean.setDay3Netinflow(listBean.getDay3Netinflow());
            bean.setDay5Netinflow(listBean.getDay5Netinflow());
            bean.setDay20Netinflow(listBean.getDay20Netinflow());
            bean.setDay3Chgper(listBean.getDay3Chgper());
            bean.setDay5Chgper(listBean.getDay5Chgper());
            bean.setDay20Chgper(listBean.getDay20Chgper());
            row.put(shortViewsIdArray[0], bean);


            beanList.add(bean);

            // Each of the ten data keys gets its own bean with all ten values but no code or name.
            for (int j = 1; j < viewKeysArray.length; j++) {
                ResponseStockFm.DataBean.ListBean beanFmX = new ResponseStockFm.DataBean.ListBean();
                beanFmX.setNetinflow(listBean.getNetinflow());
                beanFmX.setTurnover(listBean.getTurnover());
                beanFmX.setRetailNetinflow(listBean.getRetailNetinflow());
                beanFmX.setMainNetinflow(listBean.getMainNetinflow());
                beanFmX.setDay3Netinflow(listBean.getDay3Netinflow());
                beanFmX.setDay5Netinflow(listBean.getDay5Netinflow());
                beanFmX.setDay20Netinflow(listBean.getDay20Netinflow());
                beanFmX.setDay3Chgper(listBean.getDay3Chgper());
                beanFmX.setDay5Chgper(listBean.getDay5Chgper());
                beanFmX.setDay20Chgper(listBean.getDay20Chgper());
                row.put("data_" + j, beanFmX);
            }
            dataList.add(row);
        }
        // Any non-empty page re-enables paging, even one shorter than 20 rows; the end is found
        // when a later page comes back empty.
        hasMore = true;
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        // A replaced list jumps back to the top so a new sort starts at its first row.
        listView.getRefreshableView().setSelection(0);
        footerView.setVisibility(View.GONE);
    }

    /**
     * 填充加载更多信息
     *
     * @param data
     */
    public final void appendStockRows(Object data) {
        // Same row building as fillStockRows, but rows are appended after the existing ones
        // instead of replacing them.
        ResponseStockFm.DataBean mdataBean = (ResponseStockFm.DataBean) data;
        ArrayList<ResponseStockFm.DataBean.ListBean> list = mdataBean != null ? mdataBean.list : null;
        if (list == null || list.size() == 0) {
            // Already running on the handler's thread, so LOAD_LAST is handled after this message
            // finishes.
            handler.sendEmptyMessage(LOAD_LAST);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ResponseStockFm.DataBean.ListBean mListBean = list.get(i);
            Map<String, Object> row = new HashMap<String, Object>();

            ResponseStockFm.DataBean.ListBean bean = new ResponseStockFm.DataBean.ListBean();
            bean.setCode(mListBean.getCode());
            bean.setName(mListBean.getName());
            bean.setNetinflow(mListBean.getNetinflow());
            bean.setTurnover(mListBean.getTurnover());
            bean.setRetailNetinflow(mListBean.getRetailNetinflow());
            bean.setMainNetinflow(mListBean.getMainNetinflow());
            bean.setDay3Netinflow(mListBean.getDay3Netinflow());
            bean.setDay5Netinflow(mListBean.getDay5Netinflow());
            bean.setDay20Netinflow(mListBean.getDay20Netinflow());
            bean.setDay3Chgper(mListBean.getDay3Chgper());
            bean.setDay5Chgper(mListBean.getDay5Chgper());
            bean.setDay20Chgper(mListBean.getDay20Chgper());
            row.put(shortViewsIdArray[0], bean);

            beanList.add(bean);

            for (int j = 1; j < viewKeysArray.length; j++) {
                ResponseStockFm.DataBean.ListBean beanFmX = new ResponseStockFm.DataBean.ListBean();
                beanFmX.setNetinflow(mListBean.getNetinflow());
                beanFmX.setTurnover(mListBean.getTurnover());
                beanFmX.setRetailNetinflow(mListBean.getRetailNetinflow());
                beanFmX.setMainNetinflow(mListBean.getMainNetinflow());
                beanFmX.setDay3Netinflow(mListBean.getDay3Netinflow());
                beanFmX.setDay5Netinflow(mListBean.getDay5Netinflow());
                beanFmX.setDay20Netinflow(mListBean.getDay20Netinflow());
                beanFmX.setDay3Chgper(mListBean.getDay3Chgper());
                beanFmX.setDay5Chgper(mListBean.getDay5Chgper());
                beanFmX.setDay20Chgper(mListBean.getDay20Chgper());
                row.put("data_" + j, beanFmX);
            }
            dataList.add(row);
        }
        hasMore = true;
        adapter.notifyDataSetChanged();
        footerView.setVisibility(View.GONE);
    }


    /**
     * 设置个股信息
     *
     * @param listData
     */
    public final void setStockList(Object listData) {
        fillStockRows(listData);
    }

    public final void queryOptionalCodes() {
        // A new builder on each call, so codes from earlier queries do not build up.
        StringBuilder codes = new StringBuilder();

        RequestMyStocks requestMyStocks = (RequestMyStocks) putSession(new RequestMyStocks());
        WatchListRouterUtils.INSTANCE.queryMyStocksGet(requestMyStocks,new SuccessCallBack() {
            @Override
            public void success(Response response) {
                List<String> myStocks = PortfolioLogic.getInstance(context).myStock;

                // Only entries accepted by ReportBase.isHK are kept, each followed by a comma. For
                // example, two accepted entries A and B give "A,B,".
                for (String codeAndName : myStocks) {
                       if (ReportBase.isHK(codeAndName)) {
                            codes.append(codeAndName + ",");
                        }
                }
                bottomLayout.setVisibility(View.VISIBLE);
                marketType = codes.toString();
                if (!TextUtils.isEmpty(codes)) {
                    showContentView();
                    // The request is posted through handler message 4102 rather than sent here, so
                    // it starts from the handler's thread.
                    handler.sendMessage(handler.obtainMessage(4102, marketType));
                } else {
                    if (location == 0) {
                        showEmptyBlankView(context.getString(R.string.zan_wu_zi_xuan_gu_piao));
                    } else {
                        showEmptyBlankView(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_DATA_ABOUTING);
                    }
                    listView.onRefreshComplete();
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                // A failed watchlist fetch shows a toast, stops the refresh spinner and shows the
                // network-error state.
                JToast.toast(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).QING_QIU_WO_DE_ZIXUANSHIBAI);
                listView.onRefreshComplete();
                if (location == 0) {
                    showNetworkError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * 0 or 1 as chosen by selectSortColumn; getHttpData resets it to 0.
     */
    public int sortOrder;
    /**
     * Offset of the most recently requested page, moved in steps of 20 and reset to 0 by
     * re-sorting, refresh and getHttpData.
     */
    public int startIndex;



    /**
     * A new row copies the horizontal offset of the last registered view, so it appears aligned
     * with the rows already scrolled. The scroll is posted to listView so it runs after the
     * current layout pass. With offset 0 nothing is posted.
     */
    public final void registerScrollView(final MoneyFlowHScrollViewSingle scrollView) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            final MoneyFlowHScrollViewSingle scrollViewParent = scrollViews.get(size - 1);
            final int scrollX = scrollViewParent.getScrollX();
            if (scrollX != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(scrollView);
    }

    /**
     * Server sort code sent with each request; set by selectSortColumn and reset by getHttpData.
     */
    public int sortField;


    /**
     * Every registered view except touchedScrollView smooth-scrolls to the given scrollX and
     * scrollY, keeping the header and all rows level.
     */
    public void syncScrollPositions(MoneyFlowHScrollViewSingle scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        for (MoneyFlowHScrollViewSingle mScrollView : scrollViews) {
            if (touchedScrollView != mScrollView) {
                mScrollView.smoothScrollTo(scrollX, scrollY);
            }
        }
    }
}
