/*
 * Shows a table of holdings, fetched from MarketFlowService, for a chosen trade date, market type,
 * sort column and sort direction. createContentView binds the layout, reads the isMarketZht
 * argument, wires the click listeners and applies the skin. initView then builds the list, its
 * adapter and the market tab bar. The first time the fragment becomes visible it fetches the
 * trade-date list and loads holdings, and each later visibility loads holdings again. Date picks,
 * sort-tab taps and market-tab changes each update shared fields (selectedDate, sortField,
 * sortOrder, marketType) and call loadHoldData, which reads all of them to build its request.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.databinding.MarketHoldLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketHoldActivity;
import com.ixnelia.quotes.quotes.adapter.MarketHoldAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketHold;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.ObjectConsumer;
import unnamed.OnDateSelectListener;
import unnamed.SelectPopupUtils;

/**
 * Receives row clicks from MarketHoldAdapter and market-type and share-title events from
 * MarketTopTabLayout.
 */
public class MarketHoldFragment extends BaseAndroidXLazyFragment implements MarketHoldAdapter.MarketHoldItemListener, MarketTopTabLayout.ItemListener{
    private MarketHoldLayoutBinding binding;

    private int page = 1;
    /**
     * Sort header views, filled by initTabs; index i belongs to sort field i + 1.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();
    /**
     * Starts at -1 and is toggled between -1 and 1 by nextSortOrder; loadHoldData asks for
     * ascending only when this is exactly 1.
     */
    private int sortOrder = -1;//1升序，其他降序
    /**
     * Sort column sent to the server (1 or 2, matching tabViews); changeSkin also uses it to
     * decide which tab gets the direction arrow.
     */
    private int sortField = 1;
    /**
     * Last sort tab tapped; onTabSelected compares it with the new tap to choose between resetting
     * and flipping the direction.
     */
    private int selectedTab = 1;
    private boolean refreshPending = true;
    private LoadingDialog loadingDialog;
    /**
     * The three sort icons are loaded by changeSkin for the current skin, so changeSkin must run
     * before any sort icon is set.
     */
    private Drawable sortUpIcon;
    private Drawable sortDownIcon;
    private Drawable sortCenterIcon;

    /**
     * Rows from the latest successful response; null until the first one arrives, and passed to
     * the adapter as is.
     */
    private List<ResponseMarketHold.DataBean.NorthSouthHoldVo3sBean> holdList;
    private MarketHoldAdapter holdAdapter;
    /**
     * Read from the fragment arguments in createContentView; it chooses the trade-date request
     * type, the initial marketType, the tab labels and the tips text.
     */
    private boolean isMarketZht;//true 中华通，false 港股通
    /**
     * Overwritten in initView (4 or 1 from isMarketZht) and later by onTypeChanged; sent as a
     * string in each holdings request.
     */
    private int marketType =1;

    /**
     * After a date response, holds the dates rewritten as yyyy/MM/dd; index i matches dateLabels
     * index i and the popup position.
     */
    ArrayList<String> tradeDates = new ArrayList<>();
    ArrayList<String> dateLabels = new ArrayList<>();
    /**
     * Kept as yyyy/MM/dd for display; loadHoldData converts it back to yyyyMMdd for the request.
     */
    String selectedDate = "";
    int selectedDateIndex = 0;

    /**
     * Resets the direction to descending before fetching dates; the date fetch is asynchronous, so
     * this returns at once.
     */
    private void initData() {
        sortOrder = -1; // 表示降序
        requestTradeDateList();
    }

    private void requestTradeDateList() {
        // The request type follows isMarketZht, 4 for true and 1 for false; the other literal
        // arguments are passed unchanged.
        int type = isMarketZht?4:1;
        MarketFlowService.getInstance().getNorthSouthTradeDayList(type + "", "20", 0, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseTradeDateList>() {
            @Override
            public void onFinish(ResponseTradeDateList responseData, boolean isCache) {
                // Replaces the whole list with the response list, which the loop below then
                // rewrites in place.
                tradeDates = responseData.getData();

                dateLabels = new ArrayList<>();
                if (tradeDates != null && tradeDates.size() > 0) {
                    for (int i = 0; i < tradeDates.size(); i++) {
                        // Each raw yyyyMMdd entry becomes yyyy/MM/dd, and its label is that date,
                        // two spaces, then the weekday from JDate.getWeekChina.
                        String date = JDate.getFormatDate(tradeDates.get(i), "yyyyMMdd", "yyyy/MM/dd");
                        String week = JDate.getWeekChina(date, "yyyy/MM/dd");
                        tradeDates.set(i, date);
                        dateLabels.add(date + "  " + week);
                    }
                    // The first returned date becomes the selection; an empty or null list leaves
                    // selectedDate and the date text unchanged.
                    selectedDate = tradeDates.get(0);
                    binding.dateText.setText(selectedDate);
                }
            }

            // On failure, the previous dates and labels stay in place.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Order matters: the first tab must be at index 0 (field 1) and the second at index 1 (field
     * 2), because onTabSelected indexes by type - 1.
     */
    private void initTabs() {
        tabViews.add(binding.firstSortTab);
        tabViews.add(binding.secondSortTab);
    }

    private void initListener() {
        // Shows a two-line tips dialog whose title and text depend on isMarketZht; confirming only
        // closes it.
        binding.tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        String title = isMarketZht? context.getString(R.string.zhtts): context.getString(R.string.ggtts);
                        String message  = isMarketZht? context.getString(R.string.zhttsnr): context.getString(R.string.ggttsnr);
                        DialogUtils.showTwoLineTipsDialog(context,title,  message,new DialogUtils.OnConfirmDialogListener() {
                            @Override
                            public void confirm() {
                            }
                        });
            }
        });
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateSelectPopWin();
            }
        });
        // Opens the full list screen with the current marketType and isMarketZht, plus the
        // constant 3.
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               MarketHoldActivity.launch(context,marketType,isMarketZht,3);
            }
        });

    }

    /**
     * Lists dateLabels with the current index preselected; the chosen position indexes tradeDates,
     * since both lists were built in the same loop.
     */
    private void showDateSelectPopWin() {
        SelectPopupUtils.showSimpleListDialog(context,
                new OnDateSelectListener.DialogType() {
                    @Override
                    public void onSelect(int position, int type, int orderType, View v) {
                        selectedDateIndex = position;
                        // With no dates loaded, a pick only stores the index and triggers no
                        // reload.
                        if (tradeDates != null && tradeDates.size() > 0) {
                            selectedDate = tradeDates.get(selectedDateIndex);
                            binding.dateText.setText(selectedDate);
                            loadHoldData();
                        }
                    }
                }, new ObjectConsumer() {
                    @Override
                    public void accept(Object o) {

                    }
                }, dateLabels, "", selectedDateIndex);
    }

    /**
     * The argument key must match the one createContentView reads; getArguments would be null for
     * a fragment created without this factory.
     */
    public static MarketHoldFragment newInstance(boolean isMarketZht) {
        MarketHoldFragment fragment = new MarketHoldFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMarketZHT", isMarketZht);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Shows the empty message and hides the more button, so it can't be used while there are no
     * rows.
     */
    private void showEmptyBlankView(String str) {
        binding.blankView.setVisibility(View.VISIBLE);
        binding.moreButton.setVisibility(View.GONE);
        binding.blankView.showEmpty(str);
    }

    private void showLoad() {
        binding.blankView.setVisibility(View.VISIBLE);
        binding.blankView.showLoading();
        binding.moreButton.setVisibility(View.GONE);
    }

    private void showSuccess() {
        binding.blankView.setVisibility(View.GONE);
        binding.moreButton.setVisibility(View.VISIBLE);
        binding.blankView.showSuccess();
    }

    /**
     * Shows the loading state, then requests page 1 with 10 rows using the current date,
     * direction, market type and sort field.
     */
    private void loadHoldData() {
        showLoad();
          String date = JDate.getFormatDate(selectedDate, "yyyy/MM/dd","yyyyMMdd" );
        // sortOrder -1 or 0 both map to 0 (descending); only 1 maps to 1.
        int sort = 0;//0降序，1升序
        if(sortOrder == 1){
            sort = 1;
        }
        MarketFlowService.getInstance().getNorthSouthHold(date, sort,marketType + "", 1, 10, sortField,JybApiUtils.getRequestSmart(),new BaseCacheCallBack<ResponseMarketHold>() {
            @Override
            public void onFinish(ResponseMarketHold responseData, boolean isCache) {
                holdList = responseData.getData().getNorthSouthHoldVo3s();
                binding.updateTimeText.setText(responseData.getData().getUpdateDate());
                // A non-empty list refreshes the adapter, shows the list and scrolls to the top;
                // an empty or null list shows the no-data message.
                if (holdList != null && holdList.size() > 0) {
                    holdAdapter.updata(holdList);
                    showSuccess();
                    binding.holdRecyclerView.scrollToPosition(0);
                } else {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
                // Both the success and failure paths dismiss loadingDialog.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                loadingDialog.dismiss();
            }
        });
    }



    /**
     * The binding must exist before initListener and changeSkin touch its views, and the loading
     * dialog must exist before any response dismisses it.
     */
    public View createContentView(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_hold_layout,null);
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        isMarketZht = getArguments().getBoolean("isMarketZHT");
        loadingDialog = new LoadingDialog(context);
        initListener();
        changeSkin();
        refreshPending = true;
        return view;
    }

    /**
     * Pushes the last holdList to the adapter again; does nothing before initView has created the
     * adapter.
     */
    public void refreshAdapter() {
        if (holdAdapter != null){
            holdAdapter.updata(holdList);
        }
    }

    /**
     * Reloads with the current marketType unchanged.
     */
    public void reloadWithMarketType() {
        setMarketType(marketType);
    }

    /**
     * loadHoldData is asynchronous, so the scroll check below uses the list from the previous
     * response, not the new one.
     */
    public void setMarketType(int type) {
        marketType = type;
         loadHoldData();
        if (holdList != null && holdList.size() > 0) {
            binding.holdRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Sets colours and the empty image for night or day skin and reloads the sort icons. It then
     * puts the direction arrow on the tab for sortField and the neutral icon on the other tab. For
     * example, sortField 2 with sortOrder 1 gives the first tab the centre icon and the second tab
     * the up icon.
     */
    public void changeSkin() {
        binding.marketTabLayout.refreshSkin();
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.shareContentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.blankView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            binding.firstDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.secondDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.firstLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.secondLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.secondSortTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.thirdLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.updateTimeText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.fourthLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tipsIcon.setImageResource(R.drawable.icon_ts_night);
            binding.moreButton.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.firstSortTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.shareContentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.blankView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            binding.firstDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.secondDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.firstLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.secondLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tipsIcon.setImageResource(R.drawable.icon_ts);
            binding.thirdLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.secondSortTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.updateTimeText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.fourthLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.moreButton.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.firstSortTab.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_999));
        }
        if(sortField ==1){
            binding.firstSortTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(sortOrder), null);
            binding.secondSortTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon,null);
        }else {
            binding.firstSortTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon, null);
            binding.secondSortTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(sortOrder), null);
        }
    }

    @Override
    public void initView() {

        binding.holdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Lets the blank view switch between itself and the list.
        binding.blankView.bindView(binding.holdRecyclerView);

        // Starts with holdList, which is still null here; rows arrive through updata after
        // loadHoldData.
        holdAdapter = new MarketHoldAdapter(context, holdList,true);
        holdAdapter.setOnItemClickListener(this);
        binding.holdRecyclerView.setAdapter(holdAdapter);

        // Sets marketType to match isMarketZht and fills the tab bar with three labels chosen by
        // the same flag.
        if(isMarketZht){
            marketType = 4;
            binding.marketTabLayout.initTabs(1, isMarketZht,3,getString(R.string.zhong_hua_tong),getString(R.string.hu_gu_tong),getString(R.string.shen_gu_tong));
        }else {
            marketType = 1;
            binding.marketTabLayout.initTabs(1, isMarketZht,3,getString(R.string.market_ggts),getString(R.string.hu_gu_tong_hu2),getString(R.string.hu_gu_tong_sheng2));
        }

        binding.marketTabLayout.setOnItemListener(this);
        initTabs();
        // Runs again here so the sort icons reflect state after initView; it was already called
        // once in createContentView.
        changeSkin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(savedInstanceState);
    }

    /**
     * Fetches trade dates and loads holdings at the same time, so this first holdings request uses
     * whatever selectedDate holds at that moment.
     */
    @Override
    public void onFirstUserVisible() {
        initData();
        reloadWithMarketType();
    }

    /**
     * Reloads holdings on each later return to visibility; the trade dates are not fetched again.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reloadWithMarketType();

    }

    /**
     * 1 gives the up arrow; every other value, including 0, gives the down arrow.
     */
    private Drawable getSortIcon(int order) {
        return order == 1 ? sortUpIcon : sortDownIcon;
    }

    /**
     * Flips 1 and -1 in both directions, maps 0 to -1 and any other value to 0. Starting from -1,
     * repeated taps alternate between 1 and -1.
     */
    private int nextSortOrder(int current) {
        switch (current) {
            case 1:
                return -1;
            case -1:
                return 1;
            case 0:
                return -1;
            default:
                return 0;
        }
    }


    /**
     * Captures shareContentLayout as a bitmap and opens a share dialog titled with the holdings
     * label and the tapped title. It then records a share event.
     */
    @Override
    public void onTitleSelected(String title) {
        ShareParam shareParam = new ShareParam();
        shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.shareContentLayout));
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        shareParam.setNeedTitleDate(false);
        shareParam.setNeedMZSMInFoot(true);
        shareParam.setNight(MarketTabConfig.isNightSkin);
        shareParam.setTitleText(context.getString(R.string.trade_chicang) + "-" + title);
        BaseRouteService.showTOPQRcodeShareDialog(getActivity(), shareParam, null);
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesShare(getClass().getSimpleName(),title,0);
    }

    /**
     * A new tab resets to descending and gives the old tab the neutral icon; tapping the same tab
     * flips the direction. For example, with selectedTab 1, tapping type 2 sets sortOrder to -1,
     * the first tab to centre and the second tab to down. Tapping 2 again changes sortOrder to 1
     * (up). type indexes tabViews, so only 1 or 2 is valid.
     */
    public void onTabSelected(View messageTab, int type) {
        if (selectedTab != type) {
            sortOrder = -1;
            if ((selectedTab - 1) >= 0) {
                tabViews.get(selectedTab - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon, null);
            }

        } else {
            sortOrder = nextSortOrder(sortOrder);
        }
        sortField = type;
        tabViews.get(type - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(sortOrder), null);
        loadHoldData();
        selectedTab = type;
    }

    /**
     * Opens stock detail for the tapped row, with its code, name and the fixed type "A".
     */
    @Override
    public void onItemClick(int position, ResponseMarketHold.DataBean.NorthSouthHoldVo3sBean itemData, View view) {
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = itemData.getCode();
        itemBaseInfo.m_name = itemData.getName();
        itemBaseInfo.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
    }

    /**
     * Reloads holdings for the new market type, then records the tab change event.
     */
    @Override
    public void onTypeChanged(int position, int type) {
        setMarketType(type);
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesTitle(getClass().getSimpleName(),type,0);
    }
}
