/*
 * Shows a list of holdings for a market code, either as the latest snapshot or for a trade date
 * picked in a dialog, and in latest mode keeps the on-screen rows' prices refreshed. initData, run
 * on first visibility, starts the holdings request chosen by dateMode and a trade-date request.
 * Each holdings callback stores the list in holdings, sorts it and hands it to the adapter through
 * showHoldList. In latest mode (dateMode 0), a one-shot layout listener and a scroll-idle listener
 * fill visibleCodes and restart an Rx interval whose ticks call loadStockPrices, which writes
 * prices into quoteMap and into the visible beans. The date picker switches isLiveMode, dateMode
 * and dateString, and the sort tabs change the static sortState and lastSortTab before re-sorting.
 * initView(Bundle) must run before any data method, because binding and adapter are created there.
 */
package com.ixnelia.quotes.ark.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.adapter.ARKHoldAdapter;
import com.ixnelia.quotes.ark.bean.ResponseHoldList;
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList;
import com.ixnelia.quotes.ark.utils.TimeSelectUtilsKt;
import com.ixnelia.quotes.databinding.ArkHoldFragmentLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import unnamed.ArkTrackingApi;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.MarketTabConfig;
import unnamed.OptionsPickerView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TimeoutConfig;

public class ARKHoldFragment extends LazyFragment implements ARKHoldAdapter.HoldItemListener {

    /**
     * Bound in initView(Bundle) from the inflated rootView; every method that touches views
     * depends on that having run first.
     */
    public ArkHoldFragmentLayoutBinding binding;

    /**
     * Sent as the first argument of both holdings requests; it stays empty until setMarketCode is
     * called.
     */
    public String marketCode = "";
    /**
     * Replaced by each successful holdings response and null before the first one. It is sorted in
     * place, passed to the adapter, and its beans are changed in place by price polling.
     */
    public List<ResponseHoldList.DataBean.HoldingsCbmn2VosBean> holdings;
    public ARKHoldAdapter adapter;

    public String pendingDate = "";
    /**
     * One entry per trade day, formatted as the yyyy/MM/dd date, two spaces, then the weekday text
     * from JDate.getWeekChina.
     */
    public List<String> dateLabels = new ArrayList<>();

    /**
     * Public and static, so every instance shares it. getSortIcon maps 1 to the up icon and any
     * other value to the down icon.
     */
    public static int sortState = -1;
    /**
     * The 1-based id of the tab most recently passed to onSortTabSelected; public static like
     * sortState.
     */
    public static int lastSortTab = 1;

    /**
     * Chosen in initView by the night-skin flag. The center icon is used only to reset a tab that
     * loses the selection.
     */
    public Drawable sortUpIcon;
    public Drawable sortDownIcon;
    public Drawable sortCenterIcon;

    /**
     * Replaced by the trade-date response, then reversed and rewritten in place as yyyy/MM/dd. The
     * picker lists are built from it.
     */
    public List<String> tradeDays = new ArrayList<>();
    /**
     * 1-based. The matching TextView is at sortTabs index selectedTab minus one.
     */
    public int selectedTab = 1;
    /**
     * The order comes from bindSortTextViews: index 0 is tab id 1 and index 1 is tab id 2.
     */
    public ArrayList<TextView> sortTabs = new ArrayList<>();

    public LoadingDialog loadingDialog;
    /**
     * At most one polling subscription at a time, because openSocketTimer disposes the previous
     * one before subscribing again.
     */
    public Disposable socketTimer;

    public OptionsPickerView<String> pickerView;
    /**
     * Set only once the picker has been built with a non-empty trade-day list. While it is false,
     * showDatePicker rebuilds the picker on every tap.
     */
    private boolean pickerFilled = false;

    public View rootView;

    /**
     * 请求日期
     */
    public String dateString = "";
    /**
     * 单个刷新的code
     */
    public List<String> visibleCodes = new ArrayList<>();
    /**
     * 当前显示的position
     */
    public int firstVisible = 0;
    /**
     * Used as an exclusive end index once the listeners have widened the visible range.
     */
    public int lastVisible = 0;

    /**
     * The last confirmed picker position. onPickerResult restores it whenever the dialog is
     * dismissed.
     */
    public int selectedYearIndex = 0;
    public int selectedMonthIndex = 0;
    public int selectedDayIndex = 0;

    /**
     * 0 means latest data and 1 means a chosen date. reloadCurrentData branches on it, and
     * visible-row polling is started only when it is 0.
     */
    public int dateMode = 0;
    /**
     * Passed with every adapter.setData call. resetToLatest sets it to true and onDateChosen sets
     * it to false.
     */
    public boolean isLiveMode = true;
    /**
     * Keyed by the market field concatenated with the code field of each price entry. Each poll
     * overwrites entries, and nothing in this class removes them.
     */
    public HashMap<String, QuoteItem> quoteMap = new HashMap<>();

    /**
     * The order of the adds defines the tab ids used by onSortTabSelected: id 1 is tvFirstSort and
     * id 2 is tvChangeRate.
     */
    private void bindSortTextViews() {
        sortTabs.add(this.binding.tvFirstSort);
        sortTabs.add(this.binding.tvChangeRate);
    }


    /**
     * sortType 1 gives the up icon. Both -1 and 0 give the down icon.
     */
    private Drawable getSortIcon(int sortType) {
        return sortType == 1 ? this.sortUpIcon : this.sortDownIcon;
    }

    /**
     * The argument bundle is empty. The market code arrives later through setMarketCode.
     */
    public static ARKHoldFragment newInstance() {
        ARKHoldFragment fragment = new ARKHoldFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        // Resets the shared sort state so this instance starts from -1 even if another instance
        // changed it.
        sortState = -1;
        // The holdings request and the trade-date request are independent, so their callbacks can
        // arrive in either order.
        reloadCurrentData();
        requestTradeDateList();

    }

    private void initListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible rows are recomputed only when scrolling settles and only in latest mode.
                // Historical lists are never polled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (dateMode == 0) {
                        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                        if (lm instanceof LinearLayoutManager) {
                            LinearLayoutManager layoutManager = ((LinearLayoutManager) lm);
                            firstVisible = layoutManager.findFirstVisibleItemPosition();
                            lastVisible = layoutManager.findLastVisibleItemPosition();
                            // Widens the range by one row above. For example, first 3 and last 8
                            // become 2 and 9, so the loop reads positions 2 to 8. When first
                            // equals last, lastVisible is not incremented and the loop adds
                            // nothing.
                            if (firstVisible > 0) {
                                firstVisible--;
                            }
                            if (lastVisible > firstVisible) {
                                lastVisible++;
                            }
                            if (holdings != null && holdings.size() > firstVisible) {
                                visibleCodes.clear();
                                for (int i = firstVisible; i < lastVisible; i++) {
                                    if (i >= holdings.size()) {
                                        // Leaving here also skips openSocketTimer, so a timer that
                                        // is already running keeps polling with the partly
                                        // refilled visibleCodes.
                                        return;
                                    }
                                    ResponseHoldList.DataBean.HoldingsCbmn2VosBean bean = holdings.get(i);
                                    visibleCodes.add(bean.getCode());
                                }
                            }
                            // Restarts polling 200 ms after scrolling stops. If holdings is null,
                            // the previous visibleCodes are reused.
                            openSocketTimer(200);
                        }
                    }
                }
            }
        });

        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tradeDays is reassigned from the response, so it can be null here.
                if (tradeDays != null) {
                    showDatePicker();
                }
            }
        });
    }

    /**
     * Added by showHoldList after each latest-mode data set. It starts polling for rows that
     * appear without any scroll, and it removes itself after the first layout pass, so it runs
     * once per registration.
     */
    private void initRecycleViewGlobalListener() {
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                RecyclerView.LayoutManager lm = binding.recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {

                    LinearLayoutManager layoutManager = ((LinearLayoutManager) lm);
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    lastVisible = layoutManager.findLastVisibleItemPosition();
                    if (firstVisible > 0) {
                        firstVisible--;
                    }
                    // Unlike the scroll listener, this always turns lastVisible into an exclusive
                    // end.
                    lastVisible++;
                    if (holdings != null && holdings.size() > firstVisible) {
                        visibleCodes.clear();
                        for (int i = firstVisible; i < lastVisible; i++) {
                            ResponseHoldList.DataBean.HoldingsCbmn2VosBean bean = holdings.get(i);
                            visibleCodes.add(bean.getCode());
                        }
                    }
                    openSocketTimer(200);
                }
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initView() {
        // Uses the inherited context field, so this must run after the fragment has a context.
        loadingDialog = new LoadingDialog(context);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) this.binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // holdings is still null at this point, so the adapter starts without data until the first
        // response.
        this.adapter = new ARKHoldAdapter(this.context, this.holdings);
        this.adapter.setItemListener(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        if (MarketTabConfig.isNightSkin) {
            this.sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            this.sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            this.sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center_night);
            this.binding.loadingLayout.setmEmptyView(ContextCompat.getDrawable(this.context, R.drawable.base_empty_nodata_dark));
        } else {
            this.sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up);
            this.sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down);
            this.sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center);
            this.binding.loadingLayout.setmEmptyView(ContextCompat.getDrawable(this.context, R.drawable.base_empty_nodata_light));
        }
        bindSortTextViews();
    }

    /**
     * Clearing the reference makes repeated calls do nothing and lets openSocketTimer tell that no
     * timer is running.
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    /**
     * The first tick comes after firstDelayMs, then one every TimeoutConfig timeout in
     * milliseconds. For example, with 200 and a timeout of T, ticks fall at 200, 200+T and so on.
     * The ticks are observed on the main thread and read visibleCodes each time, so later changes
     * to that list take effect without a restart.
     */
    private void openSocketTimer(int firstDelayMs) {
        closeSocketTimer();
        long timeout = TimeoutConfig.getTimeout(context);

        socketTimer = Observable.interval(firstDelayMs, timeout, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        loadStockPrices(visibleCodes);
                    }
                });
    }

    private void requestTradeDateList() {
        // The arguments 20 and "" are passed through as given. On failure nothing changes, so
        // tradeDays keeps its previous value.
        ArkTrackingApi.getInstance().getArkTradeDay(20, "", JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseTradeDateList.ARKTradeDateList>() {

            @Override
            public void onFinish(ResponseTradeDateList.ARKTradeDateList list, boolean istoCache) {

                tradeDays = list.getData().getArkTradeDays();
                if (tradeDays != null && tradeDays.size() > 0) {

                    // The list is reversed in place before formatting, so the picker built from
                    // tradeDays sees the reversed order.
                    Collections.reverse(tradeDays);
                    for (int i = 0; i < tradeDays.size(); i++) {
                        String formatDate = JDate.getFormatDate(tradeDays.get(i), "yyyy-MM-dd", "yyyy/MM/dd");
                        String weekChina = JDate.getWeekChina(formatDate, "yyyy/MM/dd");
                        tradeDays.set(i, formatDate);
                        dateLabels.add(formatDate + "  " + weekChina);
                    }
                    // dateString is set to the display label here. It becomes a request date only
                    // when onDateChosen overwrites it.
                    dateString = context.getString(com.ixnelia.quotes.R.string.zuixin);
                    binding.tvDate.setText(dateString);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Joins the non-empty codes, each followed by a comma. For example, A, an empty code and B
     * give "A,B,", with the trailing comma kept.
     */
    private void loadStockPrices(List<String> codes) {
        String strCodes = "";
        for (int i = 0; i < codes.size(); i++) {
            String code = codes.get(i);
            if (!TextUtils.isEmpty(code)) {
                strCodes += (code + ",");
            }
        }
        ArkTrackingApi.getInstance().getMultiPrices(strCodes).subscribe(new Consumer<RDSStockPriceResponse>() {

            @Override
            public void accept(RDSStockPriceResponse response) {

                List<RDSStockPriceResponse.Stextbean.DataArrbean> dataArrbeans = response.stext.dataArr;
                if (dataArrbeans != null && dataArrbeans.size() > 0) {
                    for (int i = 0; i < dataArrbeans.size(); i++) {
                        RDSStockPriceResponse.Stextbean.DataArrbean dataArrbean = dataArrbeans.get(i);
                        String key = dataArrbean.market + dataArrbean.code;
                        String price = dataArrbean.price;
                        String close = dataArrbean.close;
                        // The change rate is built from price and close through the StringHelper
                        // calls sub, divide with 8 as its last argument, and multiply by "100".
                        String changeRate = StringHelper.sub(price, "" + dataArrbean.close);
                        changeRate = StringHelper.divide(changeRate, dataArrbean.close, 8);
                        changeRate = StringHelper.multiply(changeRate, "100");
                        QuoteItem item = new QuoteItem(key, price, changeRate, close);
                        quoteMap.put(key, item);
                    }
                    // Only the rows in the current visible range are updated. Each one is notified
                    // even when no quote matches its code.
                    if (holdings != null && holdings.size() > firstVisible) {
                        for (int i = firstVisible; i < Math.min(lastVisible, holdings.size()); i++) {
                            ResponseHoldList.DataBean.HoldingsCbmn2VosBean bean = holdings.get(i);
                            String code = bean.getCode();
                            QuoteItem item = quoteMap.get(code);
                            if (item != null) {
                                // HoldSz comes from the StringHelper.multiply call on the bean's
                                // value and the quoted price.
                                bean.setHoldSz(StringHelper.multiply(bean.getValue(), item.price));
                                bean.setPriceMarket(item.price);
                                bean.setPriceMarketChange(item.changeRate);
                                bean.setClose(item.close);
                            }
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {

            // Errors are dropped, and the next interval tick sends a new request.
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }

    /**
     * A plain holder for one polled price entry. symbol holds the same market-plus-code key that
     * is used in quoteMap.
     */
    public class QuoteItem {

        public String symbol;
        public String price;
        public String changeRate;
        public String close;

        public QuoteItem(String symbol, String price, String changeRate, String close) {
            this.symbol = symbol;
            this.price = price;
            this.changeRate = changeRate;
            this.close = close;
        }
    }

    private void showEmptyBlankView(String message) {
        // Empties the adapter before showing the message, so rows from an earlier list are not
        // left under the empty view.
        adapter.setData(isLiveMode, null);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.showEmpty(message);
    }

    private void showLoad() {
        // Empties the list while a request is in flight, so stale rows don't stay visible during
        // loading.
        adapter.setData(isLiveMode, null);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.showLoading();
    }

    private void showSuccess() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingLayout.showSuccess();
    }

    /**
     * 显示更新时间
     * 已显示有效时间时不覆盖
     *
     * @param response 更新日期，格式 yyyyMMdd
     */
    public final void setUpdateTimeText(String response) {
    // A value of "--" counts as empty, so it is replaced.
    String updateTime = binding.tvUpdateTime.getText().toString();

        if (!TextUtils.isEmpty(updateTime) && !"--".equals(updateTime)) {
            return;
        }

        // For example, a yyyyMMdd value is shown as yyyy/MM/dd.
        updateTime = com.evdevan.comm.utils.JDate.getFormatDate(response, "yyyyMMdd", "yyyy/MM/dd");
        binding.tvUpdateTime.setText(updateTime);

    }

    /**
     * 对持仓结果进行处理
     * 当有数据时，添加到adapter中去
     *
     * @param holdings 持仓列表
     */
    private void showHoldList(List<ResponseHoldList.DataBean.HoldingsCbmn2VosBean> holdings) {
        if (holdings != null && holdings.size() > 0) {
            // Only latest mode registers the layout listener, so lists loaded for a chosen date
            // never start price polling.
            if (dateMode == 0) {
                initRecycleViewGlobalListener();
            }
            adapter.setData(isLiveMode, holdings);
            // Every new data set, including a re-sort, returns the list to its top.
            binding.recyclerView.scrollToPosition(0);

        } else {
            List<ResponseHoldList.DataBean.HoldingsCbmn2VosBean> list = new ArrayList<>();
            adapter.setData(isLiveMode, list);
            String msg = context.getResources().getString(R.string.base_load_data_no_data4);
            showEmptyBlankView(msg);
        }
    }

    /**
     * 排序切换：切换到另一列时重置排序，同一列时轮换排序方向
     *
     * @param tabView 点击的列
     * @param tabId   列序号，从1开始
     */
    public void onSortTabSelected(View tabView, int tabId) {
        // Switching to another tab resets the state to -1, which shows the down icon. Tapping the
        // same tab again moves the state through nextSortOrder. Starting from -1, repeated taps
        // alternate between 1 (up icon) and -1 (down icon).
        if (this.selectedTab != tabId) {
            sortState = -1;
            // The previous tab's index is read before selectedTab is updated at the end of this
            // method.
            int positon = this.selectedTab - 1;
            if (positon >= 0) {
                this.sortTabs.get(positon).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon, null);
            }
        } else {
            sortState = nextSortOrder(sortState);
        }
        lastSortTab = tabId;
        TextView tab = this.sortTabs.get(tabId - 1);
        Drawable sortIcon = getSortIcon(sortState);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
        if (holdings != null) {
            // Sorting uses the bean's own compareTo, so the order is decided by the bean class,
            // which runs after sortState and lastSortTab have been set.
            Collections.sort(holdings);
        }
        // With null holdings this shows the empty view.
        showHoldList(holdings);
        this.selectedTab = tabId;
    }


    /**
     * 衔接text的手势切换
     *
     * @param current 当前排序状态
     * @return 下一个排序状态
     */
    private int nextSortOrder(int current) {
        // The mapping is -1 to 1, 0 to -1, 1 to -1, and any other value to 0.
        switch (current) {
            case -1:
                return 1;
            case 0:
            case 1:
                return -1;
            default:
                return 0;
        }
    }

    /**
     * 弹出选择时间的弹窗
     */
    public final void showDatePicker() {
        // The picker is built once trade days are known, and rebuilt until then. The year, month
        // and day lists are filled by setSplitedTimes and captured by the callbacks below.
        if (pickerView == null || !pickerFilled) {
            // The lambdas below capture these lists while they are still empty. setSplitedTimes
            // fills them afterwards, and the callbacks read them only when they fire.
            List<String> year = new ArrayList<>();
            List<List<String>> month = new ArrayList<>();
            List<List<List<String>>> day = new ArrayList<>();
            int layoutRes = com.ixnelia.quotes.R.layout.custom_pickview_layout;
            pickerView = TimeSelectUtilsKt.initOptionsPickerView(getActivity(), layoutRes,
                    TimeSelectUtilsKt.getDefaultCustomLayout(() -> resetToLatest(year, month, day),
                            () -> onPickerCancelled(), () -> onPickerClosed()),
                    (integer, integer1, integer2) -> onDateChosen(year, month, day, integer, integer1, integer2));
            TimeSelectUtilsKt.setSplitedTimes(year, month, day, pickerView, tradeDays);
            if (!tradeDays.isEmpty()) {
                // The default selection is the last year, the last month of that year and the last
                // day of that month.
                selectedYearIndex = year.size() - 1;
                selectedMonthIndex = month.get(selectedYearIndex).size() - 1;
                selectedDayIndex = day.get(selectedYearIndex).get(selectedMonthIndex).size() - 1;
                pickerFilled = true;
            }
            // On any dismiss, the picker is reset to the last confirmed indices, so a scrolled but
            // unconfirmed selection is not kept.
            this.pickerView.setOnDismissListener(o -> onPickerResult(o));
        }
        this.pickerView.show();
    }

    /**
     * Goes back to live mode and reloads the latest holdings, which restarts polling through
     * showHoldList once data arrives. The picker selection returns to its last entries. It returns
     * null to satisfy the Kotlin Unit return type.
     */
    public final Unit resetToLatest(List<String> year, List<List<String>> month, List<List<List<String>>> day) {
        isLiveMode = true;
        dateMode = 0;
        loadHoldingsLatest(marketCode);
        pickerView.dismiss();

        if (!tradeDays.isEmpty()) {
            selectedYearIndex = year.size() - 1;
            selectedMonthIndex = month.get(selectedYearIndex).size() - 1;
            selectedDayIndex = day.get(selectedYearIndex).get(selectedMonthIndex).size() - 1;
            pickerView.setSelectOptions(selectedYearIndex, selectedMonthIndex, selectedDayIndex);
        }
        binding.tvDate.setText(context.getString(R.string.zuixin));
        // Restores the column titles that onDateChosen replaced for historical data.
        binding.tvPrice.setText(context.getString(R.string.zui_xin_jia));
        binding.tvChangeRate.setText(context.getString(R.string.zhang_die_fu));
        return null;
    }

    public final Unit onPickerCancelled() {
        // Dismissing also fires the dismiss listener, which restores the saved indices.
        pickerView.returnData();
        pickerView.dismiss();
        return null;
    }

    public final Unit onPickerClosed() {
        pickerView.dismiss();
        return null;
    }

    /**
     * The indices are applied only if all three are in range. Even when they are not, the code
     * still switches to historical mode and reloads with the previous dateString. Exceptions are
     * swallowed.
     */
    public final Unit onDateChosen(List<String> year, List<List<String>> month, List<List<List<String>>> day, Integer integer, Integer integer1, Integer integer2) {
        try {
            if (year.size() > integer
                    && month.get(integer).size() > integer1
                    && day.get(integer).get(integer1).size() > integer2) {
                selectedYearIndex = integer;
                selectedMonthIndex = integer1;
                selectedDayIndex = integer2;
                // The three picker entries are concatenated and parsed with the pattern
                // yyyy'Y'MM'M'dd'D', where Y, M and D are the base_year, base_month and base_day
                // strings. So each entry must end with its matching suffix for the parse to work.
                String date = year.get(integer) + month.get(integer).get(integer1) + day.get(integer).get(integer1).get(integer2);
                String yearChina = context.getString(R.string.base_year);
                String monthChina = context.getString(R.string.base_month);
                String dayChina = context.getString(R.string.base_day);
                String dataString = JDate.getFormatDate(date, "yyyy'" + yearChina + "'MM'" + monthChina + "'dd'" + dayChina + "'", "yyyy/MM/dd");
                // The same parsed date is kept as yyyyMMdd for the request, while the label uses
                // yyyy/MM/dd.
                this.dateString = JDate.getFormatDate(date, "yyyy'" + yearChina + "'MM'" + monthChina + "'dd'" + dayChina + "'", "yyyyMMdd");
                dateMode = 1;
                binding.tvDate.setText(dataString);
            }
            isLiveMode = false;
            // Stops price polling, because historical rows show day values rather than live
            // prices.
            closeSocketTimer();
            loadHoldingsByDate(marketCode);
            binding.tvPrice.setText(context.getString(R.string.rijunjia));
            binding.tvChangeRate.setText(context.getString(R.string.ri_zhang_die_fu));
        } catch (Exception e) {
        }
        return null;
    }

    public final void onPickerResult(Object o) {
        pickerView.setSelectOptions(selectedYearIndex, selectedMonthIndex, selectedDayIndex);
    }

    public final void reloadCurrentData() {
        // Any value other than 0 takes the by-date branch.
        if (dateMode == 0) {
            loadHoldingsLatest(marketCode);
        } else {
            loadHoldingsByDate(marketCode);
        }
    }

    /**
     * Sends dateString as the date, so that field must already hold a yyyyMMdd value from
     * onDateChosen.
     */
    public final void loadHoldingsByDate(String code) {
        showLoad();
        ArkTrackingApi.getInstance().getArkHoldList(
                code,
                dateString,
                JybApiUtils.getRequestSmart(),
                new BaseCacheCallBack<ResponseHoldList>() {

                    @Override
                    public void onFinish(ResponseHoldList response, boolean isGo) {

                        holdings = response.getData().getHoldingsCbmn2Vos();
                        setUpdateTimeText(response.getData().getUpdateDate());
                        if (holdings == null || holdings.size() <= 0) {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        } else {
                            for (int i = 0; i < holdings.size(); i++) {
                                ResponseHoldList.DataBean.HoldingsCbmn2VosBean bean = holdings.get(i);
                                // No live price is fetched in this mode, so HoldSz is seeded from
                                // the bean's own value.
                                bean.setHoldSz(bean.getValue());
                            }
                            showSuccess();
                            Collections.sort(holdings);
                            showHoldList(holdings);
                        }
                        // The loading dialog is dismissed only on success, not in onFailure.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                    }

                }
        );
    }

    /**
     * 请求持仓列表
     */
    public final void loadHoldingsLatest(String code) {
        showLoad();
        ArkTrackingApi.getInstance().getArkHoldNewList(
                code,
                "",
                JybApiUtils.getRequestSmart(),
                new BaseCacheCallBack<ResponseHoldList>() {

                    @Override
                    public void onFinish(ResponseHoldList response, boolean isGo) {

                        holdings = response.getData().getHoldingsCbmn2Vos();
                        setUpdateTimeText(response.getData().getUpdateDate());
                        if (holdings == null || holdings.size() <= 0) {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        } else {
                            showSuccess();
                            Collections.sort(holdings);
                            showHoldList(holdings);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                    }

                }
        );
    }

    @Override
    public void onFirstUserVisible() {
        initData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Polling stops while the fragment is hidden. onUserVisible does not restart it; it
        // restarts on the next scroll idle or data load.
        closeSocketTimer();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

    }

    /**
     * Reloads in the current mode. The scroll check reads holdings from before the reload, because
     * the request is asynchronous.
     */
    public void setMarketCode(String code) {
        this.marketCode = code;
        reloadCurrentData();

        if (holdings != null && holdings.size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflated without a parent. The layout gets the night flag and this fragment as binding
        // variables before the views are set up.
        rootView = LayoutInflater.from(context).inflate(R.layout.ark_hold_fragment_layout, null);
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);

        // The view setup runs before the listeners are attached, because initListener uses the
        // binding's RecyclerView and date view.
        initView();
        initListener();

        setContentView(rootView);
    }

    @Override
    public void onHoldItemClick(int position, ResponseHoldList.DataBean.HoldingsCbmn2VosBean item, View view) {
        // Rows with an empty code only show a toast. Otherwise the type passed to the detail
        // screen is the first character of the code.
        String itemCode = item.getCode();
        String itemName = item.getName();
        String itemType = "N";

        if (TextUtils.isEmpty(itemCode)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        } else {
            if (itemCode.length() > 0) {
                itemType = itemCode.substring(0, 1);
            }
        }

        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = itemCode;
        info.m_name = itemName;
        info.m_type = itemType;

        // The last argument 1 is passed through as given.
        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(com.ixnelia.quotes.R.string.fen_xi), info, 1);
    }
}
