/*
 * Shows one institution's 13F holdings as a paged, sortable table that can be filtered by holding
 * date, industry and stock type. Data requests start on first visibility: `loadHoldings` builds
 * each request from shared fields (page, sort, filters, `selectedDate`, `isLatest`), and the
 * responses append to `items`, or replace them when `needsReload` is set. When the latest date is
 * chosen, every successful load registers a one-shot layout listener, and scroll-idle events also
 * collect the codes of rows on screen into `codesVisible`. Either path restarts an Rx interval
 * that calls `refreshPrices`, which writes into `priceMap` and patches the visible rows. Polling
 * stops when the page is hidden, when a historic date is picked or when the industry filter
 * changes.
 */
package com.ixnelia.quotes.US13F.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.bean.US13FHoldHeadEntity;
import com.ixnelia.quotes.US13F.bean.US13FHoldItemEntity;
import com.ixnelia.quotes.databinding.F13HoldFragmentLayoutBinding;
import com.ixnelia.quotes.databinding.F13HoldItem1Binding;
import com.ixnelia.quotes.institution.service.request.Request13FPageData;
import com.ixnelia.quotes.institution.service.response.Response13FHoldData;
import com.ixnelia.quotes.institution.service.response.ResponseF13IndustryList;
import com.ixnelia.quotes.institution.service.response.ResponseF13TradeDateList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ArkDataCache;
import unnamed.AppConfig;
import unnamed.ArkTrackingApi;
import unnamed.InstitutionHoldingService;
import unnamed.ObjectConsumer;
import unnamed.OnDateSelectListener;
import unnamed.SelectPopupUtils;
import unnamed.TimeoutConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;


/**
 * Lazy page: views are built in `initView(Bundle)`, while network work waits for the first time
 * the user sees the page.
 */
public class US13FHoldFragment extends LazyFragment {
    @Override
    public void onFirstUserVisible() {
        // Deferred to first visibility so a page that is never shown issues no requests;
        // `initView` has already run, so `binding` and `itemTable` exist here.
        initData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Stops the price interval while hidden; `onUserVisible` restarts it if polling was
        // running before.
        closeSocketTimer();
    }

    @Override
    public void initView(Bundle bundle) {
        // Inflated with no parent and bound through data binding; the same root becomes the
        // content view at the end of this method.
        View rootView = LayoutInflater.from(context).inflate(R.layout.f13_hold_fragment_layout, null);
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // Relies on the bundle written by `newInstance`; with no arguments set, `getArguments()`
        // returns null and this call throws.
        institutionId = getArguments().getInt("fundId");

        // Must run before `initListener` so `itemTable` and `chgStyle` are set before any row is
        // bound.
        initView();
        initListener();

        setContentView(rootView);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Restarts polling only if `refreshPrices` has run at least once and the latest date is
        // selected. The first tick waits 200 ms.
        if(hasSubscribed && isLatest){
            openSocketTimer(200);
        }
    }

    /**
     * The same object as `binding.b`, assigned in `initView`.
     */
    public BaseTableWithIconOrTextRecycleView itemTable;
    /**
     * Rows gathered across all loaded pages, in server order; row indices here match adapter
     * positions for the visible-range logic.
     */
    public ArrayList<US13FHoldItemEntity> items = new ArrayList<>();
    public StockChgStyle chgStyle;
    public F13HoldFragmentLayoutBinding binding;
    /**
     * Popup labels, always headed by the "latest" label; index i matches `dateList` index i once
     * dates have arrived.
     */
    public ArrayList<String> dateTabs = new ArrayList<>(); //弹框日期
    /**
     * Request dates, reformatted to yyyy/MM/dd, with the same "latest" label inserted at index 0.
     */
    public ArrayList<String> dateList = new ArrayList<>(); //接口日期
    public List<String> industryList = new ArrayList<>(); //接口行业列表
    public List<String> stockList = new ArrayList<>();
    /**
     * Index chosen in the date popup; 0 is the "latest" entry.
     */
    public int dateIndex = 0;
    public int stockTypeIndex = 0;
    /**
     * Sent as the industry filter; an empty string is used when index 0 ("all industries") is
     * chosen.
     */
    public String industryName = "";
    /**
     * Set by any filter or sort change. It makes the next response replace `items` and scroll to
     * top instead of appending, and `sortAndUpdate` clears it.
     */
    public boolean needsReload = false;
    public boolean firstLoad = true;
    /**
     * True when the "latest" date is selected. This enables price polling and the extra change
     * column, and colours the price by direction.
     */
    public boolean isLatest = true;
    /**
     * Becomes true once `refreshPrices` has run; `onUserVisible` uses it to decide whether to
     * resume polling.
     */
    public boolean hasSubscribed = false;
    /**
     * Holds the chosen yyyy/MM/dd label in historic mode, and is kept as "" in latest mode.
     */
    public String selectedDate = "";

    /**
     * Codes of the rows in the widened visible window; each timer tick reads this same list, so
     * later edits are picked up on the next tick.
     */
    public List<String> codesVisible = new ArrayList<>();  // 可见区域股票
    public int firstVisible = 0;   //可见区域刚开始的item坐标
    public int lastVisible = 0;    //可见区域最后一个item坐标

    public int institutionId = 0;
    /**
     * One-based page number, advanced by load-more and reset to 1 by every filter or sort change.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Request sort column, 0 or 1, mapped from the header's own sort ids in `setupHeaders`.
     */
    public int sortType = 0;
    public int sortDir = 0;
    public Disposable socketTimer;
    public int industryIndex = 0;
    /**
     * Latest quote per market+code key; entries are overwritten on each refresh and never removed.
     */
    public HashMap<String, PriceSnapshot> priceMap = new HashMap<>();

    private void initData() {
        stockList = loadStockList(context, R.array.us13f_stock_list);
        // The initial label matches index 0 of both popup lists ("all industries" / "all stocks").
        binding.c.setText(context.getString(R.string.all_hy) + "/"+context.getString(R.string.all_gegu));
        // These three requests are independent and may finish in any order; the popups tolerate
        // lists that have not arrived yet.
        loadIndustryList();
        loadHoldings();
        requestTradeDateList();
    }

    private void initListener() {
        // Row bind callback; its `binding` parameter is the row binding and shadows the fragment
        // field.
        binding.b.onBind((Integer position1, US13FHoldItemEntity item, F13HoldItem1Binding binding) -> {
            // The row's `l` cell holds the change percent from `getZdf`. It is shown only in
            // latest mode, matching the header that `buildHeaders` adds only then.
            if(isLatest){
                binding.l.setVisibility(View.VISIBLE);
            }else {
                binding.l.setVisibility(View.GONE);
            }
            bindHoldItem(position1, item, binding);
            return null;
        });

        // Pull-to-refresh does nothing. Load-more requests the next page with `needsReload` left
        // false, so rows append; `onFailure` steps `pageNo` back.
        binding.b.onRefreshLoadMoreListener(refreshLayout -> {
            return null;
        },()->{
            pageNo++;
            loadHoldings();
            return null;
        });

        binding.b.setOnItemClickListener((position, item) -> {
            US13FHoldItemEntity holdEntity = (US13FHoldItemEntity) item;
            String code = holdEntity.getCode();
            String currName = holdEntity.getFirstItemName();
            // Rows without a code cannot open a detail page, so a toast is shown instead.
            if(TextUtils.isEmpty(code)){
                JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
                return null;
            }
            // The market type passed to the detail page is the first character of the code.
            String market = code.length() > 0 ? code.substring(0,1): "N";
            ItemBaseInfo baseInfo = new ItemBaseInfo();
            baseInfo.m_itemcode = code;
            baseInfo.m_name = currName;
            baseInfo.m_type = market;
            MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), baseInfo);
            return null;
        });

        binding.b.setRecycleViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible codes are collected only after scrolling stops and only in latest mode,
                // since historic rows are not polled.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && isLatest){ //停止滑动
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // 获取屏幕中可见首位item的位置
                        firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // 获取屏幕中可见末位item的位置
                        lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        // Widens the window by one row above. `lastVisible` is then raised by one
                        // so it serves as an exclusive bound. Example: visible rows 3 to 8 become
                        // loop indices 2 to 8, which is seven codes.
                        if(firstVisible > 0){
                            firstVisible--;
                        }
                        if(lastVisible > 0){
                            lastVisible ++;
                        }

                        // If the list does not reach `firstVisible`, the old `codesVisible` is
                        // kept unchanged.
                        if(items != null && items.size() > firstVisible){

                            codesVisible.clear();

                            for (int i = firstVisible; i < lastVisible ; i++) {
                                if(i >= items.size()){
                                    // Running past the list ends the whole callback here, so
                                    // `openSocketTimer(0)` is not reached; any running interval
                                    // keeps polling the codes gathered so far.
                                    return;
                                }
                                US13FHoldItemEntity holdEntity = items.get(i);
                                codesVisible.add(holdEntity.getCode());
                            }

                        }
                        // A zero delay fetches prices for the new window at once.
                        openSocketTimer(0);
                    }
                }
            }
        });

        binding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `dateList` can be null when the date response carried no list.
                if(dateList != null){
                    showDateSelectPopWin();
                }
            }
        });

        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(industryList != null){
                    showIndustrySelectPopWin();
                }
            }
        });
    }

    private void openSocketTimer(int firstTime) {
        // Disposes of any running interval first so only one poll loop exists. The period in
        // milliseconds comes from `TimeoutConfig`, and the first tick waits `firstTime` ms.
        closeSocketTimer();
        socketTimer = Observable
                .interval(firstTime,TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong)->{
                    // Passes the shared list itself, not a copy, so each tick sees the current
                    // window.
                    refreshPrices(codesVisible);
                });
    }

    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    private void requestTradeDateList() {
        InstitutionHoldingService.getInstance11().getHoldDateList(institutionId, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseF13TradeDateList>() {
            @Override
            public void onFinish(ResponseF13TradeDateList bean, boolean isFromCache) {

                // Replaces the list reference with the response's list, which is then rewritten in
                // place.
                dateList = bean.data.dateList;
                dateTabs.clear();
                // `dateTabs` always starts with the "latest" label, even when no dates arrive.
                dateTabs.add(0,context.getString(R.string.zuixin));

                if (dateList != null && dateList.size() > 0) {
                    for (int i = 0; i < dateList.size(); i++) {
                        String date = dateList.get(i);
                        // Converts each date from yyyy-MM-dd to yyyy/MM/dd for display;
                        // `loadHoldings` converts it back.
                        String d = JDate.getFormatDate(date, "yyyy-MM-dd", "yyyy/MM/dd");
                        dateList.set(i,d);
                        dateTabs.add(d);
                    }
                    // Adding the same leading label keeps popup index i equal to `dateList` index
                    // i.
                    dateList.add(0,context.getString(R.string.zuixin));
                    // Shows the "latest" label on screen, then resets `selectedDate` to "",
                    // because "" is what latest mode keeps there.
                    selectedDate = dateList.get(0);
                    binding.d.setText(selectedDate);
                    selectedDate = "";
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }


    /**
     * 日期 弹框
     */
    private void showDateSelectPopWin() {
        SelectPopupUtils.showSimpleListDialog(context,
                new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(int options1, int option2, int options3, View v) {
                // `options1` indexes `dateTabs`, which is aligned with `dateList` after a
                // successful date response.
                dateIndex = options1;
                // If no dates arrived, `dateList` lacks the leading label, so the selection is
                // ignored after storing the index.
                if(dateList == null || dateList.size() <= 0){
                    return;
                }
                selectedDate = dateList.get(dateIndex);
                binding.d.setText(selectedDate);

                // The mode is chosen by comparing the label. Latest clears `selectedDate`, and
                // polling resumes through `sortAndUpdate` after the data arrives; a historic date
                // stops polling right away.
                if(selectedDate.equals(context.getString(R.string.zuixin))){
                    isLatest = true;
                    selectedDate = "";
                }else {
                    isLatest = false;
                    closeSocketTimer();
                }
                needsReload = true;
                pageNo = 1;
                // Headers are rebuilt because both the column set and the price title depend on
                // `isLatest`.
                setupHeaders();
                loadHoldings();
            }
        }, new ObjectConsumer(){

            @Override
            public void accept(Object o) {

            }
        },dateTabs, "", dateIndex);
    }

    /**
     * 行业/个股 弹框
     */
    public final void showIndustrySelectPopWin() {
        SelectPopupUtils.showListDialog(context,
                new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(final int options1, int option2, int options3, View v) {
                // `options1` indexes `industryList`, and `option2` indexes `stockList`.
                industryIndex = options1;
                stockTypeIndex = option2;

                String currIndustryName = context.getString(R.string.all_hy);
                String currStockName = context.getString(R.string.all_gegu);
                if (industryList != null && !industryList.isEmpty()) {
                    currIndustryName = industryList.get(options1);
                }
                if (stockList != null && !stockList.isEmpty()) {
                    currStockName = stockList.get(stockTypeIndex);
                }
                // Index 0 is the "all industries" entry that `loadIndustryList` inserts, so it is
                // sent as an empty filter. The stock type goes out as the raw index.
                industryName = industryIndex == 0 ? "" : currIndustryName;
                binding.c.setText(currIndustryName + "/" + currStockName);

                // Polling stops until the new data loads; `sortAndUpdate` restarts it in latest
                // mode.
                closeSocketTimer();
                needsReload = true;
                pageNo = 1;
                loadHoldings();
            }
        }, new ObjectConsumer(){

            @Override
            public void accept(Object o) {

            }
        },industryList,stockList, "", industryIndex, stockTypeIndex);
    }

    /**
     * 解析股票类型数组资源 xml
     */
    public List<String> loadStockList(Context mContext, int resId) {
        // Falls back to the application context when none is given; the result is a new mutable
        // list with the resource's strings in order.
        if (mContext == null) {
            mContext = BaseApplication.baseContext;
        }
        List<String> list = new ArrayList<>();
        Resources res = mContext.getResources();
        String[] stringArray = res.getStringArray(resId);
        for (String item : stringArray) {
            list.add(item);
        }
        return list;
    }


    public final void setupHeaders() {
        // Header clicks map the header's sort id to the request value (1 becomes 0, 2 becomes 1),
        // leave other ids unchanged, copy the direction, and reload from page 1. Example: tapping
        // the fourth header with id 2 sets `sortType` to 1.
        binding.b.setHeaderTitles(buildHeaders(), it -> {
            int sortType = it.getSortType();
            if (it.getSortDir() != 0) {
                it.getSortDir();
            }
            this.sortDir = it.getSortDir();
            if (sortType == 1) {
                this.sortType = 0;
            } else if (sortType == 2) {
                this.sortType = 1;
            }
            needsReload = true;
            pageNo = 1;
            loadHoldings();
            return null;
        });
    }

    public final void loadHoldings() {
        // The table's own loading state appears only for the very first request; later filter or
        // sort reloads show the dialog instead.
        if (firstLoad) {
            itemTable.showLoading();
            firstLoad = false;
        }

        if(needsReload){
            showLoad();
        }

        Request13FPageData body = new Request13FPageData();
        // Fields are set on the object returned by `putSession`, which is the one sent.
        Request13FPageData pageData = JybApiUtils.putSession(context, body);
        pageData.changeType = 0;
        pageData.holdingQuarter = 0;
        pageData.institutionId = institutionId;
        pageData.pageNo = pageNo;
        pageData.pageSize = pageSize;
        pageData.sortType = sortType;
        pageData.sort = sortDir;
        pageData.industryName = industryName;
        pageData.stockType = stockTypeIndex;
        // Converts the yyyy/MM/dd label back to yyyy-MM-dd. In latest mode an empty date is sent
        // whatever the conversion gives.
        String date = JDate.getFormatDate(selectedDate,"yyyy/MM/dd","yyyy-MM-dd");
        pageData.holdDate = isLatest ? "" : date;

        InstitutionHoldingService.getInstance11().getHolding(pageData, new BaseCacheCallBack<Response13FHoldData>() {
            @Override
            public void onFinish(Response13FHoldData bean, boolean isFromCache) {
                // Clearing at response time keeps old rows on screen until the new page arrives.
                if(needsReload){
                    items.clear();
                }
                itemTable.finishLoadMore();
                itemTable.finishRefresh();
                int size;
                List<Response13FHoldData.Databean.Listbean> list;
                ArrayList<US13FHoldItemEntity> newItems = new ArrayList<>();
                if (bean != null) {
                    Response13FHoldData.Databean databean = bean.data;
                    if (databean != null) {
                        list = databean.list;
                        if (list != null) {
                            size = list.size();

                            // A page shorter than `pageSize` marks the end. Example: 13 rows
                            // against 20 disables load-more, while exactly 20 keeps it on.
                            if(size < pageSize){
                                itemTable.setNoMoreData(true);
                            }else{
                                itemTable.setNoMoreData(false);
                            }

                            for (int i = 0; i < list.size(); i++) {
                                US13FHoldItemEntity entity = new US13FHoldItemEntity();
                                Response13FHoldData.Databean.Listbean listbean = list.get(i);
                                String name = "";
                                // The display name prefers `nameCn`, then `stockName`, and is
                                // otherwise empty.
                                if(!TextUtils.isEmpty(listbean.nameCn)){
                                    name = listbean.nameCn;
                                }else if (!TextUtils.isEmpty(listbean.stockName)){
                                    name = listbean.stockName;
                                }
                                entity.setName(name);
                                entity.setCode(listbean.stockCode);
                                // The displayed market code is "--" when the stock code is empty.
                                entity.setMarketCode(TextUtils.isEmpty(listbean.stockCode) ? "--" : StockUtil.getStockCode(listbean.stockCode));
                                entity.setSz(listbean.value);
                                entity.setSzzb(listbean.percentInstitute);
                                entity.setCb(listbean.costPrice);
                                entity.setBd(listbean.changePercentSingleStock);
                                entity.setBdState(listbean.changeType);
                                entity.setCcgs(listbean.volume);
                                entity.setPutOrCall(listbean.putOrCall);
                                entity.setItemNameIconOrText1(0);

                                // The tag's border drawable and text colour follow the night skin.
                                int colorResId = R.drawable.base_1px_a6a9b6_bg;
                                int textBgResId = R.color.color_A6A9B6;
                                if (AppConfig.isNightSkin) {
                                    colorResId = R.drawable.base_1px_666b74_bg;
                                    textBgResId = R.color.color_666B74;
                                }
                                entity.setFirstItemNameTextBg1(colorResId);
                                entity.setFirstItemNameTextColor1(textBgResId);

                                // `putOrCall` is matched without regard to case, and only "call"
                                // or "put" switch the row to text tag mode 2. Example: "Put" shows
                                // "PUT"; any other value stays in mode 0.
                                if(!TextUtils.isEmpty(listbean.putOrCall)){
                                    entity.setItemNameIconOrText1(2);
                                    if(listbean.putOrCall.toLowerCase().equals("call")){
                                        entity.setFirstItemNameText1("CALL");
                                    }else if(listbean.putOrCall.toLowerCase().equals("put")){
                                        entity.setFirstItemNameText1("PUT");
                                    }else{
                                        entity.setItemNameIconOrText1(0);
                                    }
                                }else{
                                    entity.setItemNameIconOrText1(0);
                                }

                                entity.setType(listbean.type);
                                entity.setZjzdf(listbean.upsAndDownsSoFar);
                                entity.setHoldSz(listbean.value);
                                // Historic rows take price and change from the response. Latest
                                // rows leave them unset for `refreshPrices` to fill from live
                                // quotes.
                                if(!isLatest){
                                    entity.setXj(listbean.holdPrice);
                                    entity.setZdf(listbean.zdf);
                                }
                                entity.setHy(listbean.industryName);
                                newItems.add(entity);
                            }
                        }
                    }
                }

                // 在原有列表基础上追加新数据
                items.addAll(newItems);

                if (items != null && items.size() > 0) {
                    showSuccess();
                    // Pushes the whole accumulated list, not only the new page.
                    sortAndUpdate(items);
                } else {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
            }

            @Override
            public void onFailure(String error) {
                itemTable.finishLoadMore();
                itemTable.finishRefresh();
                // A failed reload empties the table. A failed load-more steps the page back so the
                // next attempt asks again: failing on page 3 returns `pageNo` to 2, and the retry
                // requests 3.
                if(needsReload){
                    items.clear();
                } else if (pageNo > 1) {
                    pageNo--;
                }

                if (items.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                }
            }

        });
    }

    private void refreshPrices(List<String> currInfoList) {
        // Joins non-empty codes with a trailing comma. Example: ["A", "", "B"] becomes "A,B,".
        String stockCodes = "";
        for (int i = 0; i < currInfoList.size(); i++) {
            String currItemBaseInfos = currInfoList.get(i);
            if (TextUtils.isEmpty(currItemBaseInfos)) {
                continue;
            }
            stockCodes += currItemBaseInfos + ",";
        }
        // Lets `onUserVisible` resume polling after the page has been hidden.
        hasSubscribed = true;
        // Subscribed with no scheduler given, so the callback runs on whatever thread the source
        // emits on. Errors go to an empty handler.
        ArkTrackingApi.getInstance().getMultiPrices(stockCodes).subscribe((rdsData)->{
            List<RDSStockPriceResponse.Stextbean.DataArrbean> arr = rdsData.stext.dataArr;
            if(arr == null || arr.size() <= 0){
                return;
            }
            for (int i = 0; i < arr.size(); i++) {
                RDSStockPriceResponse.Stextbean.DataArrbean bean = arr.get(i);
                // The key is market plus code, which must equal `getCode()` of a row for the
                // lookup below to match.
                String code = bean.market + bean.code;
                String nowPrice = bean.price;
                String closePrice = bean.close;
                // Change percent is (price − close) / close × 100, with 8 decimals in the
                // division. Example: price 110 and close 100 give 10 / 100 = 0.1, shown as 10.
                String fuDu = StringHelper.sub(nowPrice, bean.close + "");

                fuDu = StringHelper.divide(fuDu, bean.close, 8);
                fuDu = StringHelper.multiply(fuDu, "100");

                PriceSnapshot snapshot = new PriceSnapshot(code, nowPrice, fuDu, closePrice);
                priceMap.put(code, snapshot);
            }
            if(items != null && items.size() > firstVisible){
                // Only rows in the current window are patched, bounded by the list size.
                for (int i = firstVisible; i < lastVisible && i < items.size(); i++) {
                    US13FHoldItemEntity bean = items.get(i);
                    String code = bean.getCode();
                    PriceSnapshot snapshot = priceMap.get(code);
                    if(snapshot != null){
                        // Market value is recomputed as shares × live price. Example: 1000 shares
                        // at 12.5 gives 12500.
                        bean.setHoldSz(StringHelper.multiply(bean.getCcgs(),snapshot.price));
                        bean.setXj(snapshot.price);
                        bean.setZdf(snapshot.changePercent);
                    }
                }
                // Hands the full list back to the table so the patched rows redraw.
                itemTable.setItemListData((ArrayList) items);
            }
        }, (throwable)->{
        });
    }



    /**
     * Builds the table's headers; only the first (value/proportion) and fourth (shares) headers
     * are sortable, with sort ids 1 and 2. The active header gets state 0 or 1 from `sortDir`, and
     * the rest get -1. Latest mode yields seven headers; historic mode drops the change-percent
     * header and renames the price title.
     */
    private ArrayList<IBaseTableViewHeaderItemEntity> buildHeaders() {
        ArrayList<IBaseTableViewHeaderItemEntity> headers = new ArrayList<>();
        IBaseTableViewHeaderItemEntity item1 = new US13FHoldHeadEntity(context.getString(R.string.chicangshizhi) + "\n" + context.getString(R.string.proportion), 90, 11, true, sortType == 0 ? (sortDir == 0 ? 0 : 1) : -1, sortType == 0, 1, 0);
        IBaseTableViewHeaderItemEntity item2;
        String s = context.getString(R.string.zui_xin_jia);
        if(!isLatest){
            s = context.getString(R.string.trade_jiage);
        }
        item2 = new US13FHoldHeadEntity(s + "\n" + context.getString(R.string.ark_chengbengu), 80, 11, false, -1, false, 0, 0);
        IBaseTableViewHeaderItemEntity item3 = new US13FHoldHeadEntity(context.getString(R.string.bian_dong), 80, 13, false, -1, false, 0, 0);
        IBaseTableViewHeaderItemEntity item4 = new US13FHoldHeadEntity(context.getString(R.string.chicanggushu), 90, 13, true, sortType == 1 ? (sortDir == 0 ? 0 : 1) : -1, sortType == 1, 2, 0);
        IBaseTableViewHeaderItemEntity item5 = new US13FHoldHeadEntity(context.getString(R.string.zhang_die_fu), 80, 13, false, -1, false, 0, 0);
        IBaseTableViewHeaderItemEntity item6 = new US13FHoldHeadEntity(context.getString(R.string.zhi_jing_zhang_die_fu), 80, 13, false, -1, false, 0, 0);
        IBaseTableViewHeaderItemEntity item7 = new US13FHoldHeadEntity(context.getString(R.string.market_industry), 90, 13, false, -1, false, 0, 0);
        headers.add(item1);
        headers.add(item2);
        headers.add(item3);
        headers.add(item4);
        if(isLatest){
            headers.add(item5);
        }
        headers.add(item6);
        headers.add(item7);
        return headers;
    }

    /**
     * Fills one row. Rows without a code show "--" for price and change, and in historic mode show
     * the response's value. Other rows use the live or historic fields.
     */
    public final void bindHoldItem(Integer position, US13FHoldItemEntity data, F13HoldItem1Binding binding) {
        String code = StringHelper.getValueNotNull(data.getCode());
        if (TextUtils.isEmpty(code)) {
            if (TextUtils.isEmpty(data.getXj())) {
                binding.j.setText("--");
            } else {
                binding.j.setText("--");
            }
            binding.j.setTextColor(AppConfig.isNightSkin ? ContextCompat.getColor(context, R.color.jyb_base_color_ccc) : ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.l.setText("--");
            binding.l.setTextColor(chgStyle.getColor(0));
            if(isLatest){
                binding.h.setText("--");
            }else{
                String holdSz = ReportBase.formatBigNumKeepTwo(StringHelper.getValueNotNullReturnZero(data.getSz()), false, "", context);
                binding.h.setText(holdSz);
            }
        }else {
            // A value that formats to exactly "0" is shown as "--".
            String holdSz = ReportBase.formatBigNumKeepTwo(data.getHoldSz(), false, "", context);
            if(TextUtils.equals("0",holdSz)){
                holdSz = "--";
            }
            binding.h.setText(holdSz);
            float zdf = 0;
            String zdfStr = StringHelper.getValueNotNull(data.getZdf() + "");
            if (TextUtils.isEmpty(zdfStr)) {
                binding.l.setText("--");
                binding.l.setTextColor(chgStyle.getColor(0));
            } else {
                // The change cell is coloured by sign and gets a "+" for positive values. Example:
                // 2.5 shows as "+2.5%" in the rising colour, subject to the formatter.
                zdf = Float.parseFloat(zdfStr);
                int color = chgStyle.getColor(zdf);
                binding.l.setTextColor(color);
                zdfStr = StockUtil.formatValueWithUnitMarket(zdf);
                if (zdf > 0) {
                    zdfStr = "+" + zdfStr;
                }
                binding.l.setText(zdfStr + "%");
            }
            // An empty or zero price both show "--".
            float nowPrice = Float.parseFloat(StringHelper.getValueNotNullReturnZero(data.getXj()));
            if (TextUtils.isEmpty(data.getXj())) {
                binding.j.setText("--");
            } else if (nowPrice == 0) {
                binding.j.setText("--");
            } else {
                binding.j.setText(ReportBase.formatPrice(code, nowPrice));
            }
            // In latest mode the price is coloured by today's change; historic prices use the
            // neutral text colour.
            if (isLatest) {
                binding.j.setTextColor(chgStyle.getColor(zdf));
            } else {
                binding.j.setTextColor(AppConfig.isNightSkin ? ContextCompat.getColor(context, R.color.jyb_base_color_ccc) : ContextCompat.getColor(context, R.color.jyb_base_color_333));
            }
        }

        String changeType = data.getBdState();
        String fuDu = StringHelper.getValueNotNullReturnZero(data.getBd());

        int type;
        String changeTypeStr;
        boolean isUp;
        String baoBei = fuDu;

        int textColorInt = ContextCompat.getColor(context, AppConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        int bgResId = AppConfig.isNightSkin ? R.drawable.base_stroke_1px_radius_cccccc_2px : R.drawable.base_stroke_1px_radius_333333_2px;

        // An empty change type shows the "unchanged" label with no percent.
        if (TextUtils.isEmpty(changeType)) {
            changeTypeStr = context.getString(R.string.weibian);
            binding.d.setVisibility(View.GONE);
            binding.c.setGravity(Gravity.CENTER_VERTICAL);
            binding.e.setText(changeTypeStr);
            binding.e.setBackgroundResource(bgResId);
            binding.e.setTextColor(textColorInt);

        } else {
            binding.c.setGravity(Gravity.BOTTOM);
            binding.d.setVisibility(View.VISIBLE);
            baoBei = JNumber.keepTwoDecimal(fuDu);

            // Types "1" and "2" hide the percent; "3" and "4" show it with "%". Any other value
            // falls back to "unchanged" with type 0.
            switch (changeType) {
                case "1":
                    changeTypeStr = context.getString(R.string.flag_jc);
                    type = 1;
                    isUp = true;
                    if (baoBei.equals("--")) {
                        baoBei = "--";
                    }

                    binding.d.setVisibility(View.GONE);
                    binding.c.setGravity(Gravity.CENTER_VERTICAL);
                    break;
                case "2":
                    changeTypeStr = context.getString(R.string.flag_qc);
                    type = 1;
                    isUp = false;
                    if (baoBei.equals("--")) {
                        baoBei = "--";
                    }

                    binding.d.setVisibility(View.GONE);
                    binding.c.setGravity(Gravity.CENTER_VERTICAL);
                    break;
                case "3":
                    changeTypeStr = context.getString(R.string.zengchi);
                    type = 1;
                    isUp = true;
                    if (baoBei.equals("--")) {
                        baoBei = "--";
                    } else {
                        baoBei += "%";
                    }
                    break;
                case "4":
                    changeTypeStr = context.getString(R.string.jianchi);
                    type = 1;
                    isUp = false;
                    if (baoBei.equals("--")) {
                        baoBei = "--";
                    } else {
                        baoBei += "%";
                    }
                    break;
                default:
                    changeTypeStr = context.getString(R.string.weibian);
                    type = 0;
                    isUp = true;
                    binding.d.setVisibility(View.GONE);
                    binding.c.setGravity(Gravity.CENTER_VERTICAL);
                    break;
            }

            binding.d.setText(baoBei);
            binding.e.setText(changeTypeStr);
            // A non-zero "hzldfg" preference flips the up/down flag before colours are picked.
            int ffff = JPreferences.getInstance(context).getInt("hzldfg", 0);
            if(ffff != 0){
                isUp = !isUp;
            }
            // The same helper gives the background when its last argument is false and the text
            // colour when it is true.
            binding.e.setBackgroundResource(ArkDataCache.getChangeColorResource(context, isUp, type, false));
            int changeColor = ArkDataCache.getChangeColorResource(context, isUp, type, true);
            binding.e.setTextColor(changeColor);
            binding.d.setTextColor(changeColor);

        }

        // Share count is "--" when empty, otherwise formatted as a big number.
        String ccgs = StringHelper.getValueNotNull(data.getCcgs());
        String ccgsStr = "--";
        if (!TextUtils.isEmpty(ccgs)) {
            ccgsStr = ReportBase.formatBigNumKeepTwo(ccgs, context);
        }
        binding.g.setText(ccgsStr);
        // Cost price shows "--" when empty, otherwise formatted for the stock's market.
        float chengBenZhi = Float.parseFloat(StringHelper.getValueNotNullReturnZero(data.getCb()));
        String chengbengu = TextUtils.isEmpty(data.getCb()) ? "--" : ReportBase.formatPrice(code, chengBenZhi);
        binding.f.setText(chengbengu);
        // Proportion of the institution's portfolio, two decimals plus "%", or "--" when empty.
        String xiabian = TextUtils.isEmpty(data.getSzzb()) ? "--" : JNumber.keepTwoDecimal(data.getSzzb()) + "%";
        binding.k.setText(xiabian);
        // This change is parsed as 0 when empty, so the colour below falls back to the zero-change
        // colour.
        float zhangdiefu = Float.parseFloat(StringHelper.getValueNotNullReturnZero(data.getZjzdf()));
        if (TextUtils.isEmpty(data.getZjzdf())) {
            binding.m.setText("--");
        } else {
            String strZdf = StockUtil.formatValueWithUnitMarket(zhangdiefu);
            if (zhangdiefu > 0) {
                strZdf = "+" + strZdf;
            }
            binding.m.setText(strZdf + "%");
        }
        binding.m.setTextColor(chgStyle.getColor(zhangdiefu));

        // The industry text goes through `getValueNotNullReturnGG`.
        String hy = StringHelper.getValueNotNullReturnGG(data.getHy());
        binding.i.setText(hy);
    }

    /**
     * Registered after each latest-mode load. After the table lays out its new rows, it collects
     * the visible codes with the same widening as the scroll listener and starts polling, then
     * removes itself so it runs once per registration.
     */
    public final void initRecycleViewGlobalListener(){
        binding.b.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RecyclerView.LayoutManager layoutManager = binding.b.getRecyclerViewItem().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // 获取屏幕中可见首位item的位置
                    firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // 获取屏幕中可见末位item的位置
                    lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if(firstVisible > 0){
                        firstVisible--;
                    }
                    // Raised without the scroll listener's `> 0` check, so the bound is always one
                    // past the last visible position.
                    lastVisible ++;
                    if(items != null && items.size() > firstVisible){

                        codesVisible.clear();

                        for (int i = firstVisible; i < lastVisible ; i++) {
                            US13FHoldItemEntity holdEntity = items.get(i);
                            codesVisible.add(holdEntity.getCode());
                        }

                    }
                    // Zero delay, so prices for freshly loaded rows are fetched at once.
                    openSocketTimer(0);
                }

                binding.b.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void sortAndUpdate(ArrayList<US13FHoldItemEntity> items) {
        if (items != null && items.size() > 0) {
            // Pushes the rows first so the scroll and the layout listener see the new data.
            binding.b.setItemListData((ArrayList) items);
            if(needsReload){
                // Only a filter or sort reload returns to the top; load-more keeps the scroll
                // position.
                binding.b.scrollTo(0,0);
            }
            // Cleared here, after `onFinish` has already used the flag to decide whether to clear
            // `items`.
            needsReload = false;
            if(isLatest){
                // Polling restarts only in latest mode.
                initRecycleViewGlobalListener();
            }
        } else {
            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
        }
    }

    private void showEmptyBlankView(String emptyMsg) {
        // Hides the table, clears its data, and shows the message in `binding.a`.
        closeLoadingDialog();
        binding.b.setVisibility(View.GONE);
        binding.b.setItemListData(new ArrayList<>());
        binding.b.setEmptyView();

        binding.a.setVisibility(View.VISIBLE);
        binding.a.showEmpty(emptyMsg);
    }

    private void showLoad() {
        // Shows a loading dialog and makes `binding.a` visible; `showSuccess` or
        // `showEmptyBlankView` closes the dialog again.
        showLoadingDialog(context);
        binding.a.setVisibility(View.VISIBLE);
    }

    private void showSuccess() {
        // Closes the dialog, shows the table and hides `binding.a`.
        closeLoadingDialog();
        binding.b.setSuccess();
        binding.b.setVisibility(View.VISIBLE);
        binding.a.setVisibility(View.GONE);
        binding.a.showSuccess();
    }

    private void initView() {
        // `chgStyle` must exist before rows bind, because `bindHoldItem` colours every row with
        // it.
        chgStyle = new StockChgStyle(context);
        itemTable = binding.b;
        itemTable.addMoveItemLayout(R.layout.f13_hold_item1);
        // Built with the default sort (column 0, direction 0) before any data arrives.
        setupHeaders();
    }

    /**
     * Stores the institution id under "fundId", which `initView` reads back.
     */
    public static US13FHoldFragment newInstance(int mfundId) {
        US13FHoldFragment fragment1 = new US13FHoldFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fundId",mfundId);
        fragment1.setArguments(bundle);
        return fragment1;
    }

    /**
     * Holds one quote from a price refresh. Values stay as the strings received, with the change
     * percent already scaled to percent.
     */
    public class PriceSnapshot {
        public String code;
        public String price;
        public String changePercent;
        public String closePrice;

        public PriceSnapshot(String code, String price, String changePercent, String closePrice) {
            this.code = code;
            this.price = price;
            this.changePercent = changePercent;
            this.closePrice = closePrice;
        }
    }

    public final void loadIndustryList() {
        InstitutionHoldingService.getInstance11().getIndustryList(institutionId, JybApiUtils.getRequestSmart(),
                new BaseCacheCallBack<ResponseF13IndustryList>() {
            @Override
            public void onFinish(ResponseF13IndustryList bean, boolean isFromCache) {
                if(bean != null){
                    ResponseF13IndustryList.Databean databean = bean.data;
                    if(databean != null){
                        List<ResponseF13IndustryList.Databean.IndustryListbean> list = databean.industryList;
                        // Clears and refills the same list object rather than replacing it, with
                        // "all industries" at index 0 so popup index 0 means no filter.
                        industryList.clear();
                        industryList.add(0,context.getString(R.string.all_hy));
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                               String name =  list.get(i).getName();
                               industryList.add(name);
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(String error) {
                // On failure, the list gets the "all" entry only when empty, so the popup always
                // has at least one row and `get(0)` works.
                if(industryList.isEmpty()){
                    industryList.add(0,context.getString(R.string.all_hy));
                }
            }
        });
    }
}
