/*
 * Shows a ranked list of trading deals for one trading date and lets the user change the date, the
 * sort tab and the share title. Loading runs in two steps: loadDates fetches the trading-date list
 * and picks the newest date, then loadDeals fetches the rank for selectedDate and sortType. Each
 * applied response replaces dataList and refreshes the adapter. On the first load it also builds
 * the share bean that onTitleSelected opens. The isMarketZht argument chooses the request type,
 * the sort order, the column titles and how share values are formatted.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.databinding.MarketTenDealsLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketShareRankActivity;
import com.ixnelia.quotes.quotes.adapter.MarketTenDealsAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseTenDeals;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.MarketFlowService;
import unnamed.ObjectConsumer;
import unnamed.OnDateSelectListener;
import unnamed.SelectPopupUtils;

/**
 * Acts as the row-click listener for the adapter and as the tab listener for the top tab layout.
 * Both are registered in initView.
 */
public class MarketTenDealsFragment extends BaseAndroidXLazyFragment implements MarketTenDealsAdapter.OnDealClickListener,
        MarketTopTabLayout.ItemListener {
    /**
     * Assigned in createView. Every method that touches a view goes through it, so none of them
     * may run before createView.
     */
    public MarketTenDealsLayoutBinding binding;

    public int pageNo = 1;
    public Drawable upDrawable;
    public Drawable downDrawable;
    public Drawable centerDrawable;
    public MarketTenDealsAdapter adapter;
    /**
     * Replaced wholesale by each applied rank response. It is null until the first one arrives,
     * which is why initView hands the adapter a list that may still be null.
     */
    public List<ResponseTenDeals.DataBean.SouthTradeRankVosBean> dataList;
    public ArrayList<String> pendingList = new ArrayList<>();
    public boolean isMarketZht;
    public LoadingDialog loadingDialog;
    /**
     * loadDeals rebuilds the share bean only while this is -1. initData resets it to -1 before the
     * first load.
     */
    public int selectedIndex = -1;
    /**
     * Cleared by onTypeChanged and rebuilt from the next applied response. onTitleSelected opens
     * the share screen only while it is non-null.
     */
    public MarketNewShareBean shareBean;
    public int tempIndex = 0;
    public int startIndex = 1;
    /**
     * Held in yyyy/MM/dd form, the same form as the dateList entries. loadDeals converts it back
     * to yyyyMMdd for the request.
     */
    public String selectedDate = "";
    /**
     * Index into both dateList and dateTexts. The date picker opens with this entry preselected.
     */
    public int dateIndex = 0;
    public ArrayList<String> dateList = new ArrayList<>();
    /**
     * Runs parallel to dateList: the same date at the same index, followed by two spaces and the
     * weekday text.
     */
    public ArrayList<String> dateTexts = new ArrayList<>();
    public boolean firstLoad = true;
    /**
     * Sent to the server as a string. initView replaces the default with 5 or 2 depending on
     * isMarketZht, and setSortType turns a requested 1 into 2.
     */
    public int sortType = 1;
    /**
     * Incremented by every loadDeals call. A callback whose captured id no longer matches has been
     * superseded.
     */
    private int dealsRequestId = 0;

    /**
     * Title chosen in the top tab layout, copied into the share bean just before the share screen
     * opens.
     */
    public String sourceText = "";

    /**
     * Stores the flag under the same "isMarketZHT" key that createView reads, so the fragment must
     * be created here or with an equivalent bundle.
     */
    public static MarketTenDealsFragment newInstance(boolean isMarketZht) {
        MarketTenDealsFragment fragment = new MarketTenDealsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMarketZHT", isMarketZht);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the first visible display. It resets the share-bean guard and starts the date load
     * that chains into the first rank load.
     */
    private void initData() {
        selectedIndex = -1;
        loadDates(true);
    }

    /**
     * The request type string is "4" when isMarketZht is true and "1" otherwise. Only a call with
     * isFirst true goes on to load deals and reset dateIndex. Other calls refresh the date list
     * and label only.
     */
    public void loadDates(boolean isFirst) {
        int type;
        type = isMarketZht ? 4 : 1;
        //获取日期
        MarketFlowService.getInstance14().getNorthSouthTradeDayList(type + "",
                "20",
                1,
                JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseTradeDateList>() {

                    @Override
                    public void onFinish(ResponseTradeDateList responseTradeDateList, boolean isFromCache) {

                        // The response list itself becomes dateList and is rewritten in place
                        // below. Nothing copies it first.
                        dateList = responseTradeDateList.getData();
                        dateTexts = new ArrayList<>();
                        if (dateList != null && dateList.size() > 0) {
                            for (int i = 0; i < dateList.size(); i++) {
                                // Each yyyyMMdd entry is reformatted to yyyy/MM/dd and written
                                // back at the same index, so selectedDate and the picker always
                                // work with the slashed form.
                                String formatDate = JDate.getFormatDate(dateList.get(i), "yyyyMMdd", "yyyy/MM/dd");
                                String week = JDate.getWeekChina(formatDate, "yyyy/MM/dd");
                                dateList.set(i, formatDate);
                                dateTexts.add(formatDate + "  " + week);
                            }

                            // The first entry is selected on every successful response. A later
                            // call with isFirst false therefore moves the label back to this date
                            // without reloading the rank.
                            selectedDate = dateList.get(0);
                            binding.tvSelectDate.setText(selectedDate);

                            if (isFirst) {
                                dateIndex = 0;
                                loadDeals();
                            }
                        }

                    }

                    // On failure the date label and dateList are left as they were; on the first
                    // load the empty state is shown.
                    @Override
                    public void onFailure(String message) {
                        if (isFirst) {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        }
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadDeals() {

        // The status layout switches to its loading view before the request goes out. Success or
        // empty views replace it when the response is applied.
        showLoad();

        String dateText = JDate.getFormatDate(selectedDate, "yyyy/MM/dd", "yyyyMMdd");
        // Every call shows the loading state and issues a new request. Responses to earlier
        // calls are ignored, so only the latest request is applied.
        final int requestId = ++dealsRequestId;
        MarketFlowService.getInstance14().getNorthSouthTradeRank(dateText, sortType + "",
                JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseTenDeals>() {

                    @Override
                    public void onFinish(ResponseTenDeals responseTenDeals, boolean isFromCache) {
                        if (requestId != dealsRequestId) {
                            return;
                        }

                        // The update time is shown as the label and is also passed to
                        // buildShareBean, where it becomes the share date text.
                        dataList = responseTenDeals.getData().getSouthTradeRankVos();
                        String updateTime = responseTenDeals.getData().getUpdateDate();
                        binding.tvUpdateDate.setText(updateTime);

                        // Only the isMarketZht list is re-sorted here, by trade value from largest
                        // to smallest. The other list keeps the order the server returned.
                        if (isMarketZht) {
                            if (dataList != null && dataList.size() > 0) {
                                //按成交额从大到小排序
                                dataList.sort(new Comparator<ResponseTenDeals.DataBean.SouthTradeRankVosBean>() {
                                    @Override
                                    public int compare(ResponseTenDeals.DataBean.SouthTradeRankVosBean o1, ResponseTenDeals.DataBean.SouthTradeRankVosBean o2) {
                                        // Only the sign of the parsed difference is used. Equal
                                        // values compare equal, and List.sort is stable, so they
                                        // keep the server order. For example, a difference of 0.6
                                        // makes the first argument sort later.
                                        return Float.compare(Float.parseFloat(StringHelper.sub(o2.getTradeValue(), o1.getTradeValue())), 0f);
                                    }
                                });
                            } else {
                                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                            }
                        }
                        // This check covers both flags. A null or empty list shows the empty view
                        // and leaves the adapter holding the previous rows.
                        if (dataList != null && dataList.size() > 0) {
                            showSuccess();

                            // The share bean is built from the list after sorting, so the share
                            // screen shows rows in the same order as the screen.
                            if (selectedIndex == -1) {
                                buildShareBean(dataList, true, updateTime, false);
                            }

                            adapter.updata(dataList);
                        } else {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        }
                        // The dialog is dismissed on every applied response, whether the list had
                        // rows or not.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (requestId != dealsRequestId) {
                            return;
                        }
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Dismisses any loading dialog first. It then attaches the current title to the stored bean
     * and launches the share screen, doing nothing if no bean has been built.
     */
    private void openShareRank() {
        loadingDialog.dismiss();
        if (shareBean != null) {
            shareBean.setSourceText(sourceText);
            MarketShareRankActivity.launch(context, shareBean, null, 3);
        }
    }

    /**
     * Maps each row to a share entry holding the stock code, the name and one formatted value.
     * Only when isDown is true is the result stored in the field, with its title and date. With
     * isOpen true the share screen is launched immediately.
     */
    private void buildShareBean(List<ResponseTenDeals.DataBean.SouthTradeRankVosBean> data,
                                boolean isDown, String childTitle, boolean isOpen) {
        MarketNewShareBean shareBean = new MarketNewShareBean();
        List<MarketNewShareBean.MarketNewShareBeanList> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ResponseTenDeals.DataBean.SouthTradeRankVosBean shareBean1 = data.get(i);
            MarketNewShareBean.MarketNewShareBeanList shareBeanList = new MarketNewShareBean.MarketNewShareBeanList();

            String code = shareBean1.getCode();
            shareBeanList.setCode(StockUtil.getStockCode(code));
            shareBeanList.setName(shareBean1.getName());

            // The isMarketZht rows share the trade value, and the other rows share the net-in
            // value. In both cases the same formatted string goes into both text fields.
            if (isMarketZht) {
                String value = ReportBase.FormatBigNumKeepTwo(shareBean1.getTradeValue(), false, code, context);
                shareBeanList.setText1(value);
                shareBeanList.setText2(value);
            } else {
                // An empty net-in is treated as "0". Only a value parsed above zero gains a "+"
                // prefix, so "0" is shown without a sign.
                String net = TextUtils.isEmpty(shareBean1.getNetIn()) ? "0" : shareBean1.getNetIn();
                float money = Float.parseFloat(net);
                String value1 = ReportBase.FormatBigNumKeepTwo(net, false, code, context);
                if (money > 0) {
                    value1 = "+" + value1;
                }
                shareBeanList.setText1(value1);
                shareBeanList.setText2(value1);
            }
            list.add(shareBeanList);
        }

        shareBean.setList(list);

        if (isDown) {
            shareBean.setDown(true);
            shareBean.setTitleText(getString(R.string.sdcjphb));
            shareBean.setDateText(childTitle);
            this.shareBean = shareBean;
        }

        // Guarded so that calling this from a response does not dismiss a dialog that is not
        // showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (isOpen) {
            openShareRank();
        }
    }

    /**
     * The analytics event is recorded on every call. The share screen opens only if a bean already
     * exists from an applied response.
     */
    @Override
    public void onTitleSelected(String title) {
        sourceText = title;
        if (shareBean != null) {
            openShareRank();
        }
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesShare(getClass().getSimpleName(), title, 0);
    }

    /**
     * A requested type of 1 is stored as 2, and any other value is stored as given. The scroll to
     * the top uses the rows from before the new request, because loadDeals returns before its
     * response arrives.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        if (sortType == 1) {
            this.sortType = 2;
        }
        loadDeals();

        if (dataList != null && dataList.size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(savedInstanceState);
    }

    /**
     * Inflates without a parent, binds the layout and reads the fragment argument. loadingDialog
     * is created here, and later loads and shares call it without a null check.
     */
    public View createView(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_ten_deals_layout,
                null);

        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        binding.setFragment(this);

        // Throws if the fragment was created without arguments, since getArguments then returns
        // null.
        isMarketZht = getArguments().getBoolean("isMarketZHT");
        loadingDialog = new LoadingDialog(context);

        initListener();
        changeSkin();

        firstLoad = true;

        return view;
    }

    /**
     * Tapping the date label opens the date picker.
     */
    private void initListener() {
        binding.tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateSelectPopWin();
            }
        });
    }

    /**
     * The picker lists dateTexts with dateIndex preselected. The chosen index m is used directly
     * on dateList, which holds the matching slashed date. The second consumer does nothing.
     */
    private void showDateSelectPopWin() {
        SelectPopupUtils.showSimpleListDialog(context,
                new OnDateSelectListener.DialogType() {
                    @Override
                    public void onSelect(int m, int n, int x, View v) {
                        dateIndex = m;
                        // Without a loaded date list the selection is ignored and no request is
                        // made.
                        if (dateList != null && dateList.size() > 0) {
                            selectedDate = dateList.get(dateIndex);
                            binding.tvSelectDate.setText(selectedDate);
                            loadDeals();
                        }
                    }
                }, new ObjectConsumer() {
                    @Override
                    public void accept(Object obj) {

                    }
                }, dateTexts, "",
                dateIndex);
    }

    /**
     * Reapplies the colours each time the fragment becomes visible, so a skin switched elsewhere
     * is picked up.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        changeSkin();
    }

    /**
     * The share bean is cleared first, so a share attempt made before the new rank arrives opens
     * nothing. The tab's time type then becomes the sort type and triggers a reload.
     */
    @Override
    public void onTypeChanged(int type, int timeType) {
        shareBean = null;
        setSortType(timeType);
        CommBuryingPointUtilsKTKt.buildBuryingPointForQuotesTitle(getClass().getSimpleName(), timeType, 0);
    }

    /**
     * Creates the adapter, configures the two tabs and sets the column titles for the current
     * flag. It also sets the default sortType: 5 when isMarketZht is true, otherwise 2. The third
     * column is shown only when isMarketZht is false.
     */
    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Binds the recycler view to the status layout, which showLoad, showSuccess and
        // showEmptyBlankView then toggle.
        binding.statusLayout.bindView(binding.recyclerView);

        adapter = new MarketTenDealsAdapter(context, dataList, isMarketZht);
        adapter.setOnDealClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        if (isMarketZht) {
            sortType = 5;
            binding.topTabLayout.initTabs(2, isMarketZht, 2, getString(R.string.hu_gu_tong), getString(R.string.shen_gu_tong));
            binding.tvFirstTitle.setText(context.getResources().getString(R.string.maimaizonge));
            binding.tvSecondTitle.setText(context.getResources().getString(R.string.zhang_die_fu));
            binding.tvThirdTitle.setVisibility(View.GONE);

        } else {
            sortType = 2;
            binding.topTabLayout.initTabs(2, isMarketZht, 2, getString(R.string.hu_gu_tong_hu2), getString(R.string.hu_gu_tong_sheng2));
            binding.tvFirstTitle.setText(context.getResources().getString(R.string.maichue));
            binding.tvSecondTitle.setText(context.getResources().getString(R.string.jing_mai_ru));
            binding.tvThirdTitle.setVisibility(View.VISIBLE);
        }

        binding.topTabLayout.setOnItemListener(this);

        // Nested scrolling is turned off for the list.
        binding.recyclerView.setNestedScrollingEnabled(false);

        setupPlaceholder();
        changeSkin();
    }

    private void setupPlaceholder() {
    }

    /**
     * 刷新相关的操作
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.updata(dataList);
        }
    }

    /**
     * 切换皮肤
     */
    public void changeSkin() {
        binding.topTabLayout.refreshSkin();
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            binding.tvNameTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvThirdTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvFirstTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvSecondTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvHint.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvUpdateDate.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvSelectDate.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            upDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            upDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            downDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            centerDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            binding.tvNameTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvThirdTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvFirstTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvSecondTitle.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvHint.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvUpdateDate.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvSelectDate.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
    }

    /**
     * Only the row's code and name are carried to the stock detail screen. The item type is always
     * set to "A".
     */
    @Override
    public void onDealClick(int position, ResponseTenDeals.DataBean.SouthTradeRankVosBean deal, View v) {
        ItemBaseInfo stock = new ItemBaseInfo();
        stock.m_itemcode = deal.getCode();
        stock.m_name = deal.getName();
        stock.m_type = "A";
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, stock);
    }

    /**
     * Triggers the first date and rank load only when the fragment is first seen, not when it is
     * created.
     */
    @Override
    public void onFirstUserVisible() {
        initData();
    }

    /**
     * Shows the status layout's empty view with the given message.
     */
    private void showEmptyBlankView(String message) {

        binding.statusLayout.showEmpty(message);
    }

    /**
     * Shows the status layout's loading view.
     */
    private void showLoad() {
        binding.statusLayout.showLoading();
    }

    /**
     * Switches the status layout back to the bound recycler view.
     */
    private void showSuccess() {
        binding.statusLayout.showSuccess();

    }
}
