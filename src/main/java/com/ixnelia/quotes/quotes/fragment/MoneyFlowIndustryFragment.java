/*
 * Shows a paged, sortable list of industry money-flow rows fetched from MarketNewStockService,
 * with a header of sort columns and horizontally scrolling row cells that move together.
 * onCreateView wires things in a fixed order: getHttpData sends the first request and builds the
 * adapter, initBlankView builds the empty and error view, initView finds the header and list
 * views, and initData selects sort column 0, which sends a second first-page request. Network
 * callbacks either update views directly or post codes to messageHandler. The handler calls
 * replaceIndustryData for a fresh page or appendIndustryData for a further page. The data lives in
 * two parallel lists: dataRows feeds the adapter and listItems serves row clicks, while offset and
 * hasData drive paging at 20 rows per request.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdevan.comm.base.BaseFragment;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.newstockService.response.ResponseIndustryFm;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity;
import com.ixnelia.quotes.quotes.view.MoneyFlowHIndustryScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.MoneyFlowIndustryAdapter;

/**
 * Acts as the adapter's item listener for row clicks and scroll-view creation, and as the click
 * listener for the header sort cells.
 */
public class MoneyFlowIndustryFragment extends BaseFragment
        implements MoneyFlowIndustryAdapter.IndustryItemListener, View.OnClickListener {

    //控件
    public PullToRefreshListView listView;
    /**
     * Holds one bean per displayed row, in dataRows order, carrying code and name; onItemClick
     * reads it by position to open the block detail.
     */
    public ArrayList<ResponseIndustryFm.DataBean.ListBean> listItems = new ArrayList<>();
    /**
     * Built in getHttpData before initView attaches it, so that order in onCreateView must hold or
     * adapter.setListener runs on null.
     */
    public MoneyFlowIndustryAdapter adapter;
    public View rootView;
    public boolean nightMode;
    //数据集合
    public List<Map<String, Object>> dataRows = new ArrayList<Map<String, Object>>() {};
    public List<Map<String, Object>> placeholderRows = new ArrayList<Map<String, Object>>() {};
    public List<List<Map<String, Object>>> placeholderList = new ArrayList<>();
    /**
     * Its length, 5, sets how many entries replaceIndustryData and appendIndustryData put in each
     * row map: the title plus four columns.
     */
    public String[] columnKeys = new String[]{"title", "data_1", "data_2", "data_3", "data_4"};

    //页面控件
    public TextView codeNameText;

    public LinearLayout upView;

    public int screenWidthDp;
    public LinearLayout marqueeLayout;
    public LinearLayout marqueeContainer;
    public RelativeLayout headLayout;
    public TextView jinliuruText;
    public LinearLayout jinliuruLayout;
    public ImageView jinliuruImage;
    public TextView zhangfuText;
    public LinearLayout zhangfuLayout;
    public ImageView zhangfuImage;
    public TextView jinliurulvText;
    public LinearLayout jinliurulvLayout;
    public ImageView jinliurulvImage;
    public TextView lingzhangguText;
    public LinearLayout lingzhangguLayout;
    public ImageView lingzhangguImage;

    public View footerView;
    public TextView footerHintText;
    public ProgressBar footerProgressBar;
    public LayoutInflater layoutInflater;
    public View blankView;
    public ImageView blankImage;
    public ImageView failImage;
    public TextView contentText;
    public LoadingDialog loadingDialog;

    /**
     * Integer tags placed on the header cells in initView; onClick maps a clicked cell back to a
     * sort column by comparing its tag with these.
     */
    public int jinliuruTag = 10;
    public int zhangfuTag = 11;
    public int jinliurulvTag = 12;
    public int lingzhangguTag = 13;

    /**
     * headScrollView is the header's horizontal scroller. scrollViews collects it first, then each
     * row scroller passed to registerScrollView, so syncScrollPosition can move them together;
     * pinnedScrollView is skipped by that sync.
     */
    public MoneyFlowHIndustryScrollView headScrollView;
    public MoneyFlowHIndustryScrollView pinnedScrollView;
    public List<MoneyFlowHIndustryScrollView> scrollViews = new ArrayList<>();
    /**
     * View ids handed to the adapter when getHttpData builds it.
     */
    public int[] headerViewIds = new int[]{
            R.id.money_flow_industry_tittle,
            R.id.item1,
            R.id.item2,
            R.id.item3,
            R.id.money_flow_industryLed,
            R.id.ll_background_flashing_industry
    };

    public boolean sortFlag0 = false;
    public boolean sortFlag1 = false;
    public boolean sortFlag2 = false;
    public boolean sortFlag3 = false;
    /**
     * Per-column direction state used by switchSortColumn. The array copies the flag values at
     * construction and is not linked to sortFlag0..3 afterwards, so toggling an entry leaves those
     * fields unchanged.
     */
    public boolean sortAscending[] = {sortFlag0, sortFlag1, sortFlag2, sortFlag3};

    /**
     * Arrow image ids inside headLayout, indexed by sort column 0 to 3 in parallel with
     * sortFieldCodes.
     */
    public int[] sortArrowIds = {
            R.id.im_jinliuru,
            R.id.im_zhangfu,
            R.id.im_jinliurulv,
            R.id.im_lingzhanggu
    };
    public int[] columnViewIds = {
            R.id.im_jinliuru,
            R.id.im_chengjiaoe,
            R.id.im_sanhu_Jinliuru,
            R.id.im_zhuli_Jinliuru,
            R.id.im_three_Jinliuru,
            R.id.im_five_Jinliuru,
            R.id.im_twenty_Jinliuru,
            R.id.im_three_ZDF,
            R.id.im_five_ZDF,
            R.id.im_twenty_ZDF
            };

    public boolean blockFlag0 = false;
    public boolean blockFlag1 = false;
    public boolean blockFlag2 = false;
    public boolean blockFlag3 = false;
    public boolean blockFlag4 = false;
    public boolean blockFlag5 = false;
    public boolean blockFlag6 = false;
    public boolean blockFlag7 = false;
    public boolean blockFlag8 = false;
    public boolean blockFlag9 = false;

    public boolean[] blockFlags = {
            blockFlag0,
            blockFlag1,
            blockFlag2,
            blockFlag3,
            blockFlag4,
            blockFlag5,
            blockFlag6,
            blockFlag7,
            blockFlag8,
            blockFlag9

    };

    public int selectIndex0 = 0;
    public int selectIndex1 = 1;
    public int selectIndex2 = 2;
    public int selectIndex3 = 3;
    public int selectIndex4 = 4;
    public int selectIndex5 = 5;
    public int selectIndex6 = 6;
    public int selectIndex7 = 7;
    public int reservedTypeCode1 = 57;
    public int reservedTypeCode2 = 58;

    /**
     * Gates load-more: onLastItemVisible requests another page only while this is true, and it
     * turns false when a refresh or an append returns no rows.
     */
    public boolean hasData;
    /**
     * Row offset of the last requested page; it moves in steps of 20, the page size passed to
     * getIndustryFm.
     */
    public int offset = 0;
    public int defaultPageSize = 10;
    public String[] rowKeys = new String[]{"title", "data_1", "data_2", "data_3", "data_4", "data_5", "data_6", "data_7", "data_8", "data_9",
            "data_10"};
    public int[] rowViewIds = new int[]{
            R.id.money_flow_optional_tittle,
            R.id.item1,
            R.id.item2,
            R.id.item3,
            R.id.item4,
            R.id.item5,
            R.id.item6,
            R.id.item7,
            R.id.item8,
            R.id.item9,
            R.id.item10
    };
    public AlphaAnimation fadeAnimation;

    /**
     * Request parameters reused by pull-to-refresh and load-more; getHttpData and switchSortColumn
     * overwrite these initial values before any request reads them.
     */
    public int sortType = 141;
    public String marketCode = "00001";
    public int sortOrder = 0;


    public int[] columnFieldCodes = new int[]{102, 8, 122, 119, 143, 153, 173, 146, 156, 176};
    /**
     * Server sort code for each header column, indexed like sortArrowIds; switchSortColumn(0)
     * selects 205.
     */
    public int[] sortFieldCodes = new int[]{205, 202, 206, 207};


    public MoneyFlowIndustryFragment() {
    }

    public static MoneyFlowIndustryFragment newInstance() {
        return new MoneyFlowIndustryFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The call order matters. getHttpData builds the adapter that initView attaches,
        // initBlankView creates views used by the request callbacks and initListener, and initView
        // finds headLayout before switchSortColumn in initData looks up arrows inside it.
        loadingDialog = new LoadingDialog(context);
        rootView = inflater.inflate(R.layout.money_flow_industry_fragemt, container, false);
        // Sends the first request, with sort code 102, order flag 0 and offset 0, before other
        // views are found; its callbacks use views set up later in this method.
        getHttpData();
        initBlankView();
        nightMode = MarketTabConfig.isNightSkin;
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    /**
     * Handler() with no looper binds to the looper of the thread that built the fragment, so
     * results are handled there. Codes: 4113 is a fresh page, 4115 a further page, 4101 no more
     * rows, 4098 a failed refresh, and 4116 a failed or empty load-more.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4098:
                    // After a failed refresh, re-enables load-more even if replaceIndustryData
                    // cleared the flag.
                    hasData = true;
                    loadingDialog.dismiss();
                    listView.onRefreshComplete();
                    break;
                case 4113:
                    ResponseIndustryFm.DataBean data = (ResponseIndustryFm.DataBean) msg.obj;
                    handleRefreshData(data);
                    listView.onRefreshComplete();
                    loadingDialog.dismiss();
                    break;
                case 4115:
                    ResponseIndustryFm.DataBean data1 = (ResponseIndustryFm.DataBean) msg.obj;
                    handleMoreData(data1);
                    loadingDialog.dismiss();
                    break;
                case 4101:
                    showLastDataState();
                    loadingDialog.dismiss();
                    break;
                case 4116:
                    // Undoes the +20 that onLastItemVisible applied, so the next attempt asks for
                    // the same page. For example, offset moved from 20 to 40 for a load that fails
                    // goes back to 20, and with hasData true the next end-of-list event requests
                    // 40 again.
                    offset = offset - 20;
                    hasData = true;
                    loadingDialog.dismiss();
                    listView.onRefreshComplete();
                    showFooterError();
                    break;
            }
        }
    };

    private void initView(View view) {
        // Column widths below are fractions of the screen width in dp; with 360 dp and a weight of
        // 0.25, for example, a cell would get 90 dp. The lingzhanggu cell is not resized here.
        screenWidthDp = context.getResources().getConfiguration().screenWidthDp;

        upView = (LinearLayout) view.findViewById(R.id.up_view);
        marqueeContainer = (LinearLayout) view.findViewById(R.id.mar_lll);
        headLayout = (RelativeLayout) view.findViewById(R.id.money_flow_industry_head);
        listView = (PullToRefreshListView) view.findViewById(R.id.money_flow_industry_listview);
        QuoteCommonUtils.showRefresh(listView);
        // adapter is non-null here only because getHttpData ran earlier in onCreateView.
        listView.setAdapter(adapter);
        adapter.setListener(this);


        codeNameText = (TextView) view.findViewById(R.id.newstock_list_market_codeName);
        jinliuruText = (TextView) headLayout.findViewById(R.id.jinliuru);
        jinliuruLayout = (LinearLayout) headLayout.findViewById(R.id.jinliuru_ll);
        jinliuruImage = (ImageView) headLayout.findViewById(R.id.im_jinliuru);
        zhangfuText = (TextView) headLayout.findViewById(R.id.zhangfu);
        zhangfuLayout = (LinearLayout) headLayout.findViewById(R.id.zhangfu_ll);
        zhangfuImage = (ImageView) headLayout.findViewById(R.id.im_zhangfu);
        jinliurulvText = (TextView) headLayout.findViewById(R.id.jinliurulv);
        jinliurulvLayout = (LinearLayout) headLayout.findViewById(R.id.jinliurulv_ll);
        jinliurulvImage = (ImageView) headLayout.findViewById(R.id.im_jinliurulv);
        lingzhangguText = (TextView) headLayout.findViewById(R.id.lingzhanggu);
        lingzhangguLayout = (LinearLayout) headLayout.findViewById(R.id.lingzhanggu_ll);
        lingzhangguImage = (ImageView) headLayout.findViewById(R.id.im_lingzhanggu);
        LinearLayout itemlinear = (LinearLayout) view.findViewById(R.id.rels);
        CommViewUtils.setViewWidthByDPLinearLayout(itemlinear, (float) (screenWidthDp * MyStockUtils.FlowstockNameParentWeight));
        CommViewUtils.setViewWidthByDPLinearLayout(jinliuruLayout, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));
        CommViewUtils.setViewWidthByDPLinearLayout(zhangfuLayout, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));
        CommViewUtils.setViewWidthByDPLinearLayout(jinliurulvLayout, (float) (screenWidthDp * MyStockUtils.FlowCJEWeight));

        // Tags let onClick tell the cells apart without relying on view ids.
        jinliuruLayout.setTag(jinliuruTag);
        zhangfuLayout.setTag(zhangfuTag);
        jinliurulvLayout.setTag(jinliurulvTag);
        lingzhangguLayout.setTag(lingzhangguTag);

        marqueeLayout = (LinearLayout) view.findViewById(R.id.mar_lll);

        // The footer starts with no text and no spinner; it is added once here and later switched
        // between loading, last-data and error states.
        footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
        footerHintText = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.pull_to_load_footer_progressbar);
        footerHintText.setText("");
        footerProgressBar.setVisibility(View.GONE);
        listView.getRefreshableView().addFooterView(footerView);

        listView.getRefreshableView().setDivider(null);

        // Text and background colours follow nightMode, which onCreateView reads from
        // MarketTabConfig just before initView.
        ChangeSkinUtils.getInstance(context).setBgColorFromWhite(marqueeLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(codeNameText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(jinliuruText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(zhangfuText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(jinliurulvText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(lingzhangguText, nightMode);
        // A shared 100 ms fade from opaque to transparent used by onItemClick; fillAfter keeps the
        // view transparent until the end listener hides it.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(100);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        //设置动画重复次数
        fadeAnimation.setRepeatCount(0);
        //设置动画执行结束后是否保持该动画定义的状态。
        fadeAnimation.setFillAfter(true);
    }

    private void initData() {
        // 把头部的ScrollView加入集合中
        scrollViews.add(headScrollView);
        // Selects column 0 with sort code 205. Since sortAscending[0] starts false, this shows the
        // down arrow and requests order 0, a second first-page request after the one from
        // getHttpData.
        switchSortColumn(0);
    }

    private void getHttpData() {
        //头
        headScrollView = (MoneyFlowHIndustryScrollView) rootView.findViewById(R.id.money_flow_industry_scrollview_head);
        headScrollView.setFragment(this);
        marketCode = "E";
        sortType = 102;
        sortOrder = 0;
        offset = 0;

        fetchIndustryPage(marketCode, sortType, sortOrder, offset);

        // The adapter is handed dataRows; replaceIndustryData and appendIndustryData change
        // dataRows and then call notifyDataSetChanged.
        adapter = new MoneyFlowIndustryAdapter(context, dataRows, 0, columnKeys, headerViewIds, this);
    }

    private void initListener() {
        jinliuruLayout.setOnClickListener(this);
        zhangfuLayout.setOnClickListener(this);
        jinliurulvLayout.setOnClickListener(this);
        lingzhangguLayout.setOnClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // Pull-to-refresh reloads from offset 0 with the current sort; on success the
                // callback also resets the offset field.
                fetchIndustryPage(marketCode, sortType, sortOrder, 0);
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // hasData is false after a refresh or append that brought no rows, so no further
                // page is requested then.
                if (hasData) {
                    footerHintText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                    footerView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.VISIBLE);
                    // The offset is advanced before the request, and case 4116 steps it back if
                    // the page fails.
                    offset = offset + 20;
                    fetchMoreIndustryPage(marketCode, sortType, sortOrder, offset);
                }

            }
        });
        // The list shows blankView, filled by showEmptyState or showErrorState, when it has no
        // rows.
        listView.setEmptyView(blankView);
    }

    /**
     * Aligns a newly created row scroller with the last registered one. The scroll is posted to
     * listView so it runs after the pending layout pass; if the header sits at scroll X 150, a new
     * row jumps to 150. A zero X needs no scroll.
     */
    public final void registerScrollView(final MoneyFlowHIndustryScrollView scrollView) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            MoneyFlowHIndustryScrollView scrollViewmain = scrollViews.get(size - 1);
            final int scrollX = scrollViewmain.getScrollX();
            if (scrollX != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 当listView刷新完成之后，把该条移动到最终位置
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(scrollView);
    }

    /**
     * Each call resets paging to offset 0 and flips the chosen column's direction after using it.
     * The first call for column 1 requests sort code 202 with order 0 and a down arrow; the next
     * uses order 1 and an up arrow. Other columns' arrows are hidden but keep their flags, and
     * column must be 0 to 3.
     */
    public final void switchSortColumn(int column) {
        offset = 0;

        sortType = sortFieldCodes[column];
        for (int i = 0; i < sortArrowIds.length; i++) {
            if (i == column) {
                ImageView arrow = (ImageView) headLayout.findViewById(sortArrowIds[i]);
                arrow.setVisibility(View.VISIBLE);
                int arrowUPImageId = R.drawable.icon_paixu_up;
                int arrowDownImageId = R.drawable.icon_paixu_down;
                // The night skin picks the dark arrow drawables.
                if (BaseConfig.IS_NIGHT_SKIN) {
                    arrowUPImageId = R.drawable.icon_paixu_up_night;
                    arrowDownImageId = R.drawable.icon_paixu_down_night;
                }
                if (sortAscending[i]) {
                    arrow.setImageDrawable(this.getResources().getDrawable(
                            arrowUPImageId));
                    sortOrder = 1;

                    fetchIndustryPage(marketCode, sortType, 1, offset);
                } else {
                    arrow.setImageDrawable(this.getResources().getDrawable(
                            arrowDownImageId));
                    sortOrder = 0;
                    fetchIndustryPage(marketCode, sortType, 0, offset);
                }
                // Flipped after the request, so the stored value is the direction the next click
                // will use.
                sortAscending[i] = !sortAscending[i];
            } else {
                ImageView arrow = (ImageView) headLayout.findViewById(sortArrowIds[i]);
                arrow.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fetches one page of 20 rows for a fresh list. The offset parameter shadows the field, hence
     * the qualified reset on success.
     */
    public final void fetchIndustryPage(String marketCode, int sortType, int sortOrder, int offset) {
        MarketNewStockService.getInstance().getIndustryFm(AccountUtils.getRequestSmart(context),
                marketCode, sortType, sortOrder, offset,
                20, new BaseCallBack<ResponseIndustryFm>() {
                    @Override
                    public void onSuccess(ResponseIndustryFm response) {
                        if (response != null && response.data != null) {
                            MoneyFlowIndustryFragment.this.offset = 0;
                            showListState();
                            // Row replacement goes through messageHandler, the same path as the
                            // paging messages.
                            messageHandler.sendMessage(messageHandler
                                    .obtainMessage(4113, response.data));
                            loadingDialog.dismiss();
                        } else {
                            Toast.makeText(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHU_JU_WEI_KONG, Toast.LENGTH_SHORT).show();
                            // A response without data shows the empty state and stops the pull
                            // indicator, leaving the current rows in place.
                            showEmptyState();
                            loadingDialog.dismiss();
                            listView.onRefreshComplete();
                        }

                    }

                    @Override
                    public void onFailure(int errno, String strMsg, String rspHeaader) {
                        loadingDialog.dismiss();
                        // Passes a newly constructed DataBean through the refresh path.
                        // replaceIndustryData keeps the old rows when that bean's list is null or
                        // empty.
                        ResponseIndustryFm.DataBean data = new ResponseIndustryFm.DataBean();
                        handleRefreshData(data);
                        showErrorState();
                        Toast.makeText(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR5, Toast.LENGTH_SHORT).show();
                        // Case 4098 restores hasData and ends the refresh indicator.
                        messageHandler.sendEmptyMessage(4098);
                    }
                });

    }

    /**
     * Same request as fetchIndustryPage but for a further page. Rows go to appendIndustryData
     * through code 4115, while a missing body or a failure goes to 4116, which steps offset back.
     */
    public final void fetchMoreIndustryPage(String marketCode, int sortType, int sortOrder, int offset) {

        // Whichever handler case the callback posts dismisses the dialog.
        loadingDialog.show();
        MarketNewStockService.getInstance().getIndustryFm(AccountUtils.getRequestSmart(context),
                marketCode, sortType, sortOrder, offset,
                20, new BaseCallBack<ResponseIndustryFm>() {
                    @Override
                    public void onSuccess(ResponseIndustryFm response) {
                        if (response == null || response.data == null) {
                            messageHandler.sendEmptyMessage(4116);
                            return;
                        }
                        // The marquee container is shown after a good page and hidden after a
                        // failed one.
                        marqueeContainer.setVisibility(View.VISIBLE);
                        messageHandler.sendMessage(messageHandler
                                .obtainMessage(4115, response.data));
                    }

                    @Override
                    public void onFailure(int errno, String strMsg, String rspHeaader) {
                        marqueeContainer.setVisibility(View.GONE);
                        messageHandler.sendEmptyMessage(4116);
                    }
                });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                // Tags set in initView pick the sort column: 10, 11 and 12 map to columns 0, 1 and
                // 2.
                int tag = (Integer) v.getTag();
                if (tag == jinliuruTag) {
                    switchSortColumn(0);
                } else if (tag == zhangfuTag) {
                    switchSortColumn(1);
                } else if (tag == jinliurulvTag) {
                    switchSortColumn(2);
                }
                break;


        }
    }

    @Override
    public void onItemClick(View v, int position, final View animView) {


        // The shared animation keeps one listener, so each click replaces the previous one. On
        // end, the view's animation is cleared and the view hidden, so fillAfter's transparent
        // state does not linger.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animView.clearAnimation();
                animView.setVisibility(View.GONE);
            }
        });
        //将要开始执行动画
        animView.setVisibility(View.VISIBLE);
        animView.startAnimation(fadeAnimation);

        // position indexes listItems, which keeps one entry per row in dataRows order.
        ResponseIndustryFm.DataBean.ListBean item = listItems.get(position);
        RequestBlockSortInfo blockSortInfo = new RequestBlockSortInfo();
        // Opens the block detail for the row's code with block type 1 and market "mkt_hk".
        blockSortInfo.m_blockType = 1;
        blockSortInfo.m_code = item.getCode();
        blockSortInfo.m_market = "mkt_hk";
        BlockDetailActivity.intentMe(context, item.getName(), blockSortInfo, "MarketHotPlateAdapter", true, false);
    }

    /**
     * Moves every registered scroller except pinnedScrollView smoothly to x, y, so the header and
     * all rows share one horizontal offset.
     */
    public void syncScrollPosition(int x, int y, int oldx, int oldy) {
        for (MoneyFlowHIndustryScrollView sv : scrollViews) {
            if (pinnedScrollView != sv) {
                sv.smoothScrollTo(x, y);
            }
        }
    }

    @Override
    public void onScrollViewCreated(MoneyFlowHIndustryScrollView created) {
        // Each scroller built for a row is registered here so it joins syncScrollPosition.
        registerScrollView(created);
    }

    /**
     * 处理刷新数据
     *
     * @param obj
     */
    public final void handleRefreshData(Object obj) {
        replaceIndustryData(obj);
    }

    /**
     * A null or empty list keeps the current rows, clears hasData to stop load-more and shows a
     * blank footer. Otherwise both parallel lists are rebuilt; for example, 3 items give 3 maps of
     * 5 entries and 3 listItems.
     */
    public final void replaceIndustryData(Object obj) {
        ResponseIndustryFm.DataBean data = (ResponseIndustryFm.DataBean) obj;
        ArrayList<ResponseIndustryFm.DataBean.ListBean> list = data.list;
        if (list == null || list.size() == 0) {
            hasData = false;
            footerHintText.setText("");
            footerProgressBar.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            dataRows.clear();
            listItems.clear();
            for (int i = 0, size = list.size(); i < size; i++) {
                ResponseIndustryFm.DataBean.ListBean item = list.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                //标题
                ResponseIndustryFm.DataBean.ListBean titleKey = new ResponseIndustryFm.DataBean.ListBean();
                titleKey.setCode(item.getCode());
                titleKey.setName(item.getName());

                titleKey.setNetinflow(item.getNetinflow());
                titleKey.setChgper(item.getChgper());
                titleKey.setNetinflowRate(item.getNetinflowRate());
                titleKey.setIndustryLedCode(item.getIndustryLedCode());
                titleKey.setIndustryLedName(item.getIndustryLedName());
                map.put("title", titleKey);
                listItems.add(titleKey);
                // j runs from 1 to 4, giving keys data_1 to data_4, each a separate bean with the
                // same five figures but no code or name.
                for (int j = 1; j < columnKeys.length; j++) {
                    ResponseIndustryFm.DataBean.ListBean columnsItem = new ResponseIndustryFm.DataBean.ListBean();
                    columnsItem.setNetinflow(item.getNetinflow());
                    columnsItem.setChgper(item.getChgper());
                    columnsItem.setNetinflowRate(item.getNetinflowRate());
                    columnsItem.setIndustryLedCode(item.getIndustryLedCode());
                    columnsItem.setIndustryLedName(item.getIndustryLedName());
                    map.put("data_" + j, columnsItem);
                }
                dataRows.add(map);
            }
            hasData = true;
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            // A refresh scrolls back to the top and hides the footer.
            listView.getRefreshableView().setSelection(0);
            footerView.setVisibility(View.GONE);
        }

    }

    /**
     * 处理更多数据
     *
     * @param obj
     */
    public final void handleMoreData(Object obj) {
        appendIndustryData(obj);
    }

    /**
     * Builds rows the same way as replaceIndustryData but appends them, so earlier positions stay
     * valid. An empty page posts 4101, which stops further loading and shows the last-data hint.
     */
    public final void appendIndustryData(Object obj) {
        ResponseIndustryFm.DataBean data = (ResponseIndustryFm.DataBean) obj;
        ArrayList<ResponseIndustryFm.DataBean.ListBean> list = data.list;
        if (list == null || list.size() == 0) {
            messageHandler.sendEmptyMessage(4101);
        } else {
            for (int i = 0, size = list.size(); i < size; i++) {
                ResponseIndustryFm.DataBean.ListBean item = list.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                //标题
                ResponseIndustryFm.DataBean.ListBean titleKey = new ResponseIndustryFm.DataBean.ListBean();
                titleKey.setCode(item.getCode());
                titleKey.setName(item.getName());

                titleKey.setNetinflow(item.getNetinflow());
                titleKey.setChgper(item.getChgper());
                titleKey.setNetinflowRate(item.getNetinflowRate());
                titleKey.setIndustryLedCode(item.getIndustryLedCode());
                titleKey.setIndustryLedName(item.getIndustryLedName());
                map.put("title", titleKey);
                listItems.add(titleKey);
                for (int j = 1; j < columnKeys.length; j++) {
                    ResponseIndustryFm.DataBean.ListBean columnsItem = new ResponseIndustryFm.DataBean.ListBean();
                    columnsItem.setNetinflow(item.getNetinflow());
                    columnsItem.setChgper(item.getChgper());
                    columnsItem.setNetinflowRate(item.getNetinflowRate());
                    columnsItem.setIndustryLedCode(item.getIndustryLedCode());
                    columnsItem.setIndustryLedName(item.getIndustryLedName());
                    map.put("data_" + j, columnsItem);
                }
                dataRows.add(map);
            }
            hasData = true;
            adapter.notifyDataSetChanged();
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * List state: the marquee is shown and all blank-view parts are hidden.
     */
    private void showListState() {
        marqueeLayout.setVisibility(View.VISIBLE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * Empty state picks the night or day image and the no-data text; the error image stays hidden.
     */
    private void showEmptyState() {
        blankImage.setVisibility(View.VISIBLE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            blankImage.setImageResource(R.drawable.base_empty_no_choice_dark);
        } else {
            blankImage.setImageResource(R.drawable.base_empty_no_choice_light);
        }
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
    }

    /**
     * Builds blankView, which initListener attaches as the list's empty view. All three parts
     * start hidden until a request result picks a state, and getActivity must be non-null, as it
     * is during onCreateView.
     */
    private void initBlankView() {
        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        blankView = layoutInflater.inflate(R.layout.base_request_blank_layout, null);

        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        contentText = (TextView) blankView.findViewById(R.id.tv_content);

        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);

        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, contentText);
    }

    /**
     * Error state shows the no-signal image for the current skin with the network error text.
     */
    private void showErrorState() {
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            failImage.setImageResource(R.drawable.base_error_no_signal_dark);
        } else {
            failImage.setImageResource(R.drawable.base_error_no_signal_light);
        }
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
    }

    /**
     * Runs for code 4101: clears hasData so reaching the end again sends no request, and leaves
     * the footer showing the last-data text.
     */
    private void showLastDataState() {
        hasData = false;
        footerHintText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        footerProgressBar.setVisibility(View.GONE);
    }

    /**
     * Runs for code 4116: shows the footer with the network error text; hasData was set true in
     * that case, so scrolling to the end again retries.
     */
    private void showFooterError() {
        footerHintText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR4);
        footerView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
    }

}
