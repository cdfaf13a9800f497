/*
 * Shows a list of warrants for one underlying code, with a sortable column header, an issuer
 * filter dialog and, in search mode, a header with the underlying's price. onFirstUserVisible
 * builds the views once and then calls loadWarrants. loadWarrants resets state, fetches the
 * underlying's details through MarketFlowService, subscribes to its push channel and sends a
 * warrant request over StockSocketManager, which a 5-second timer then re-sends. Replies arrive on
 * the main thread through EventBus as WarrantItemDataEvent in receiveData, which renders them and
 * collects issuers for the dialog. Sort column and direction live in static MarketSpreadCache
 * fields rather than in this instance.
 */
package com.ixnelia.quotes.quotes.warrant;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.HSBaseScrollviewBindingFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestStockPicks;
import com.evdevan.comm.service.reportService.request.RequestStocksInfo;
import com.evdevan.comm.service.reportService.response.ResponseStockPicks;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.WarrantItemDataEvent;
import com.velverio.market.module.quotes.bean.WarrantItemBean;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.WarrantDataBindingLayoutBinding;
import com.ixnelia.quotes.quotes.bean.WarrantCBBCRequesetBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;
import unnamed.MarketFlowService;
import unnamed.MarketSpreadCache;
import unnamed.MarketTabConfig;
import unnamed.SortUtil;
import unnamed.WarrantCbbcSelectDialog;
import unnamed.WarrantListAdapter;

/**
 * 牛熊详细数据
 */
public class WarrantDataBindingFragment extends HSBaseScrollviewBindingFragment implements WarrantCbbcSelectDialog.OnConfirmListener {
    /**
     * Backing list handed to the adapter at construction; later renders pass fresh lists to
     * adapter.updata instead of changing this one.
     */
    private ArrayList warrantItems;
    private LayoutInflater layoutInflater;
    private ListView listView;
    private WarrantListAdapter adapter;
    private WarrantDataBindingLayoutBinding binding;
    private View blankView;
    private ImageView blankIcon, failIcon;
    private TextView contentText;
    /**
     * The sixteen sort-header TextViews in order tvSort1 to tvSort16, so a 1-based column position
     * p maps to index p - 1.
     */
    private ArrayList sortViews = new ArrayList();
    private Drawable sortUpIcon, sortDownIcon, sortCenterIcon;
    /**
     * Non-null only while a polling interval is active; cancelRefreshTimer disposes it and sets it
     * back to null so startRefreshTimer can create a new one.
     */
    private Disposable refreshTimer;
    /**
     * Underlying code the warrants belong to; the stock-picks reply overwrites it, and
     * unsubscribeItemChannel uses whatever value it holds at that moment.
     */
    private String itemCode;
    private String stockName = "";
    private String stockType = "";
    private boolean openSearch;
    private boolean singleStock;
    private ItemBaseInfo itemBaseInfo;
    /**
     * Previous close parsed from the stock-picks reply; 0 means not known yet, and
     * onReceiverPushData skips price pushes while it is 0.
     */
    private float previousPrice;
    private StockSocketManager socketManager;
    private StockChgStyle chgStyle;
    private int screenWidthDp;
    private WarrantCBBCRequesetBean requestBean;
    private boolean hasReceivedData;
    /**
     * Issuer choices for the filter dialog; loadWarrants restarts it with the "all" label, and
     * receiveData appends each new non-empty issuer.
     */
    private ArrayList issueList;
    private WarrantCbbcSelectDialog filterDialog;
    private boolean issueUpdated = true;
    /**
     * 1-based column currently sorted, starting at 3; onSortClicked compares against it to choose
     * between switching column and flipping direction.
     */
    private int sortColumn = 3;
    /**
     * Last reply received, kept so onSortClicked can re-sort at once without waiting for the next
     * poll.
     */
    private WarrantItemDataEvent itemDataEvent;
    /**
     * Filled from the user preferences by loadUserPowerTypes, defaulting to 0 when unset.
     */
    private int hkPowerType = 0;
    private int usPowerType = 0;

    /**
     * Packs the arguments into a Bundle; setViews reads back the code, search flag and
     * single-stock flag under these same keys, so a renamed key there must be renamed here too.
     * The layout and head scroll view ids are not read by this class.
     */
    public static WarrantDataBindingFragment newInstance(int layoutResourceId, int headScrollViewRes, String itemCode, boolean openSearch, boolean singleStock) {
        WarrantDataBindingFragment f = new WarrantDataBindingFragment();
        Bundle b = new Bundle();
        b.putInt("layoutid", layoutResourceId);
        b.putInt("headscrollviewid", headScrollViewRes);
        b.putString("niuxiongDataCode", itemCode);
        b.putBoolean("isOpenSearch", openSearch);
        b.putBoolean("is_sinle_stock", singleStock);
        f.setArguments(b);
        return f;
    }

    /**
     * Registers with EventBus only if not already registered, because registering the same
     * subscriber twice throws. It then reads the arguments, binds the view and passes the
     * night-skin flag and this fragment to the layout bindings.
     */
    @Override
    public void setViews(View v) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            itemCode = getArguments().getString("niuxiongDataCode");
            openSearch = getArguments().getBoolean("isOpenSearch", false);
            singleStock = getArguments().getBoolean("is_sinle_stock", false);
        }
        binding = DataBindingUtil.bind(v);
        if (null != binding) {
            boolean night = BaseConfig.IS_NIGHT_SKIN;
            binding.setIsNight(night);
            binding.sortHeader.setIsNight(night);
            binding.stockHeader.setIsNight(night);
            binding.sortHeader.setFragment(this);
        }
    }

    @Override
    public boolean isNeedResumeJudgeLazy() {
        return true;
    }

    /**
     * One-time setup on first visibility: it creates chgStyle, the adapter, the blank view and
     * filterDialog, which later methods use without null checks. That is why loadWarrants runs
     * only at the end of this method.
     */
    @Override
    public void onFirstUserVisible() {
        initBlankView();
        headerSlipIcon = headScrollView.findViewById(R.id.left_slip);
        chgStyle = new StockChgStyle(context);
        sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up);
        sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down);
        sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center);
        // Must run after binding exists, since it reads the sort header's views.
        addSortViews();
        //初始化占位符信息
        initPlaceholder();
        warrantItems = new ArrayList();
        // setreturnCallback(this) lets row clicks reach itemOnClick.
        adapter = new WarrantListAdapter(warrantItems, this, R.id.w_item_hs, R.layout.warrant_item_layout, context);
        adapter.setreturnCallback(this);
        // Pull-to-refresh is turned off; the list is refreshed by the polling timer instead.
        binding.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED); //取消下拉刷新
        listView = binding.refreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        // The ListView shows blankView whenever the adapter holds no rows.
        listView.setEmptyView(blankView);
        initListener();
        screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
        // The underlying's header appears only in search mode; the same flag also decides whether
        // price pushes update it.
        if (
                openSearch
                ) {
            binding.stockHeader.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.stockHeader.getRoot().setVisibility(View.GONE);
        }
        // Confirming a selection in this dialog calls onConfirm with a new request bean.
        filterDialog = new WarrantCbbcSelectDialog(context, 0);
        filterDialog.setOnItemOnClickListener(this);

        // Column widths are fractions of the screen width in dp: for a 360dp screen the name
        // column gets 126dp and each of the three data columns 75.6dp.
        CommViewUtils.setViewWidthByDPLinearLayout(binding.nameColumn, (float) (screenWidthDp * 0.35));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.columnFirst, (float) (screenWidthDp * 0.21));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.columnSecond, (float) (screenWidthDp * 0.21));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.columnThird, (float) (screenWidthDp * 0.21));
        ChangeSkinUtils.setBase333CCC(binding.stockHeader.tvPrice, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.setBase333CCC(binding.stockHeader.tvChangePercent, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.setBase333CCC(binding.stockHeader.tvChange, MarketTabConfig.isNightSkin);

        loadWarrants(itemCode);
    }

    /**
     * 初始化占位符
     */
    private void initPlaceholder() {
    }

    private void initListener() {
        binding.stockHeader.stockInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from fields the stock-picks reply fills; before that reply arrives, the
                // name and type are still empty strings.
                ItemBaseInfo baseInfo = new ItemBaseInfo();
                baseInfo.m_itemcode = itemCode;
                baseInfo.m_name = stockName;
                baseInfo.m_type = stockType;
                MarketActivityStartUtils.startStockDetailActivity(context, baseInfo);
            }
        });

        binding.stockHeader.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRouteConfig.startSearchStockActivity(4, 0);
            }
        });


        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the current code and issuer list before each show, so issuers
                // gathered since the last opening appear in the dialog.
                if (!filterDialog.isShowing()) {
                    filterDialog.updateData(itemCode, issueList, issueUpdated);
                    filterDialog.show();
                }
            }
        });
    }

    /**
     * Inflates the empty-state layout without a parent, with icon, failure icon and text all
     * hidden until showEmptyBlankView reveals them.
     */
    private void initBlankView() {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = layoutInflater.inflate(R.layout.warrant_cbbc_blank_layout, null);
        blankIcon = (ImageView) blankView.findViewById(R.id.iv_blank);
        failIcon = (ImageView) blankView.findViewById(R.id.iv_fail);
        contentText = (TextView) blankView.findViewById(R.id.tv_content);
        blankIcon.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    private void showPrompt() {
    }

    /**
     * Picks the dark or light empty image from the global night-skin flag, shows it with the given
     * text and keeps the failure icon hidden.
     */
    private void showEmptyBlankView(String desc) {
        boolean night = BaseConfig.IS_NIGHT_SKIN;
        if (night) {
            blankIcon.setImageResource(R.drawable.base_empty_nodata_dark);
        } else {
            blankIcon.setImageResource(R.drawable.base_empty_nodata_light);
        }
        blankIcon.setVisibility(View.VISIBLE);
        failIcon.setVisibility(View.GONE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(desc);
    }

    /**
     * The order here must match the column positions passed to onSortClicked, which indexes this
     * list by position - 1.
     */
    private void addSortViews() {
        sortViews.add(binding.sortHeader.tvSort1);
        sortViews.add(binding.sortHeader.tvSort2);
        sortViews.add(binding.sortHeader.tvSort3);
        sortViews.add(binding.sortHeader.tvSort4);
        sortViews.add(binding.sortHeader.tvSort5);
        sortViews.add(binding.sortHeader.tvSort6);
        sortViews.add(binding.sortHeader.tvSort7);
        sortViews.add(binding.sortHeader.tvSort8);
        sortViews.add(binding.sortHeader.tvSort9);
        sortViews.add(binding.sortHeader.tvSort10);
        sortViews.add(binding.sortHeader.tvSort11);
        sortViews.add(binding.sortHeader.tvSort12);
        sortViews.add(binding.sortHeader.tvSort13);
        sortViews.add(binding.sortHeader.tvSort14);
        sortViews.add(binding.sortHeader.tvSort15);
        sortViews.add(binding.sortHeader.tvSort16);
    }

    /*
     * 获取各种权限
     */
    private void loadUserPowerTypes() {
        // Both values fall back to 0 when the user preference holds nothing.
        hkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        usPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);
        showPrompt();
    }

    /**
     * Does nothing unless name, code and type are all non-empty; otherwise opens the stock detail
     * page through MarketActivityStartUtils.
     */
    private void openStockDetail(String stockName, String stockCode, String stockType) {
        if (TextUtils.isEmpty(stockName) || TextUtils.isEmpty(stockCode) || TextUtils.isEmpty(stockType))
            return;
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = stockCode;
        itemBaseInfo.m_name = stockName;
        itemBaseInfo.m_type = stockType;
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
    }

    /**
     * 建立通道请求推送
     */
    private void connectSocketForChannel() {
        // Subscribes. unsubscribeItemChannel sends the same call unsubscribing the same
        // channel, using whatever itemCode holds at that moment.
        if (socketManager == null)
            socketManager = StockSocketManager.getInstance(getActivity());
        // The subscribe request is sent on a new thread only after the connection reports success;
        // a failed connection leaves the channel unsubscribed. itemCode is read when that thread
        // runs, not when this method is called.
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                if (isSuccess)
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
                        }
                    }).start();
            }
        });
    }

    /**
     * Next sort direction after a repeat click on the same column: -1 becomes 1, 0 or 1 becomes
     * -1, and any other value becomes 0. Starting from -1, which onSortClicked sets on a column
     * change, repeated clicks alternate 1, -1, 1.
     */
    private static int nextSortState(int curr) {
        switch (curr) {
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
     * 1 gives the up arrow; every other state, including 0, gives the down arrow.
     */
    private Drawable getSortIcon(int sortState) {
        return sortState == 1 ? sortUpIcon : sortDownIcon;
    }


    /**
     * Order matters: the old channel is unsubscribed before itemCode is replaced, so the old code
     * is the one released. The stock-picks request and the new subscription both read the new
     * code.
     */
    public void loadWarrants(String stockCode) {
        hasReceivedData = false;
        // On the first load no socket manager exists yet, so there is nothing to unsubscribe.
        if (socketManager != null) {
            unsubscribeItemChannel();
        }
        this.itemCode = stockCode;
        // Resetting the close to 0 makes price pushes ignored until the new underlying's close
        // arrives.
        previousPrice = 0;
        issueList = new ArrayList();
        issueList.add(context.getResources().getString(R.string.market_all));

        requestStockPicksInfo();
        connectSocketForChannel();
        if (filterDialog != null) {
            filterDialog.resetSelection();
        }
        requestBean = new WarrantCBBCRequesetBean();
        // Default request for the new code; the timer keeps re-sending this bean until onConfirm
        // replaces it with the dialog's choice. The setters return the bean so they chain.
        requestBean
                .setType((short) 18023)
                .setItemCode(itemCode)
                .setSzIssue("")
                .setcWarrantType("W")
                .setFlagCallPut(0)
                .setFlagStatus(0)
                .setnTimeRelay(0)
                .setnMoneyness(0)
                .setSortID(10)//排序ID
                .setAscID(1)//排序
                .setLang(TeletextGlobal.getRDSLang())
                .setDseq(666);

        // Sends immediately, then restartRefreshTimer replaces any running interval so the next
        // poll comes 5 seconds later.
        requestWarrants(requestBean);
        restartRefreshTimer();
    }

    /**
     * Runs on every poll, so the search layout visibility and the permission read repeat each
     * tick. On a successful connection the bean's bytes go out over the socket; on failure only
     * the loading dialog is closed.
     */
    private void requestWarrants(WarrantCBBCRequesetBean _requestBean) {
        if (
                openSearch
                ) {
            binding.searchLayout.setVisibility(View.VISIBLE);
            loadUserPowerTypes();

        } else {
            binding.searchLayout.setVisibility(View.GONE);
        }
        if (socketManager == null)
            socketManager = StockSocketManager.getInstance(getActivity());
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
                if (isSuccess) {
                    socketManager.requestWarrantCBBC(_requestBean.getAllByteData());
                } else {
                    closeLoadingDialog();
                }
            }
        });
    }

    /**
     * Does nothing before a request bean exists or while a timer is already running, so repeated
     * visibility calls never stack intervals.
     */
    public void startRefreshTimer() {
        if (requestBean == null)
            return;
        if (refreshTimer == null) {
            refreshTimer = RxJavaUtils.interval(5000L, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    // Reads the requestBean field at each tick, so a bean replaced by onConfirm is
                    // picked up by the next poll.
                    requestWarrants(requestBean);
                }
            });
        }
    }

    @Override
    public void onConfirm(View view, WarrantCBBCRequesetBean _requestBean) {
        requestBean = _requestBean;
        filterDialog.dismiss();
        cancelRefreshTimer();
        requestWarrants(requestBean);
        startRefreshTimer();
    }

    public void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.dispose();
            refreshTimer = null;
        }
    }

    /**
     * Cancel and then start, so any running interval is replaced rather than left running beside a
     * new one.
     */
    public void restartRefreshTimer() {
        cancelRefreshTimer();
        startRefreshTimer();
    }

    /**
     * 按序号排序
     */
    public void onSortClicked(View view, int position) {
        //点击不同的列
        if (sortColumn != position) {
            MarketSpreadCache.stockIndexG = -1;
            // Guards against index -1 in case sortColumn were ever 0.
            if (sortColumn - 1 >= 0)
                ((TextView) sortViews.get(sortColumn - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon, null);
        } else {
            MarketSpreadCache.stockIndexG = nextSortState(MarketSpreadCache.stockIndexG);
        }
        // Stored in static fields, so the column and direction are shared by every reader of
        // MarketSpreadCache rather than held by this fragment.
        MarketSpreadCache.stockIndexH = position;
        ((TextView) sortViews.get(position - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(MarketSpreadCache.stockIndexG), null);
        // Re-sorts the cached reply; before the first reply it is null and updateListData does
        // nothing.
        updateListData(itemDataEvent);
        sortColumn = position;
    }

    /**
     * A null event is ignored. A non-empty list is copied into a new ArrayList before sorting, so
     * the event's own list keeps its order; direction 0 skips sorting. A null or empty list clears
     * the rows and shows the empty message.
     */
    public final void updateListData(WarrantItemDataEvent event) {
        if (event != null) {
            if (event.getWarrantItemBeans() != null && event.getWarrantItemBeans().size() > 0) {
                if (MarketSpreadCache.stockIndexG != 0) {
                    ArrayList list = new ArrayList(event.getWarrantItemBeans());
                    SortUtil.sort(list);
                    adapter.updata(list);
                } else {
                    adapter.updata(new ArrayList(event.getWarrantItemBeans()));
                }
            } else {
                ArrayList list = new ArrayList();
                adapter.updata(list);
                showEmptyBlankView(context.getResources().getString(R.string.no_warrant_data));
            }
        }
    }

    @Override
    public void itemOnClick(int position) {
        //进入个股页面
        WarrantItemBean item = (WarrantItemBean) adapter.getItem(position);
        openStockDetail(item.getM_ItemName(), item.getM_ItemCode(), "W");
    }

    /**
     * Unregisters from EventBus and stops polling so no tick or reply reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelRefreshTimer();
        LogUtils.d("onDestroy");
    }

    @Override
    public void onDestroyView() {
        // Stops polling and releases the push channel before the view is torn down.
        cancelRefreshTimer();
        unsubscribeItemChannel();
        LogUtils.d("onDestroyView");
        super.onDestroyView();
    }

    /**
     * 取消订阅通道
     */
    private void unsubscribeItemChannel() {
        if (socketManager == null)
            socketManager = StockSocketManager.getInstance(getActivity());
        socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
    }

    @Override
    public void onStop() {
        // Polling resumes only through onUserVisible or another restart.
        super.onStop();
        cancelRefreshTimer();
    }

    /**
     * Delivered on the main thread, so views can be updated directly. The reply is cached for
     * later re-sorting, rendered, and then scanned for issuers; a null list renders as empty and
     * returns before the scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveData(WarrantItemDataEvent event) {
        if (event != null) {
            hasReceivedData = true;
            itemDataEvent = event;
            closeLoadingDialog();
            updateListData(event);
            if (event.getWarrantItemBeans() == null)
                return;
            for (WarrantItemBean itemBean : event.getWarrantItemBeans()) {
                // Adds each issuer once: replies with issuers A, B, A leave issueList as the "all"
                // label, A, B.
                if (!TextUtils.isEmpty(itemBean.getM_Issue()) && !issueList.contains(itemBean.getM_Issue())) {
                    issueList.add(itemBean.getM_Issue());
                    issueUpdated = true;
                }
            }
        }
    }

    /**
     * Requests details for the single current code. On success the first entry overwrites
     * itemCode, stockName and stockType and sets previousPrice from its close. In search mode it
     * also fills the header.
     */
    private void requestStockPicksInfo() {
        itemBaseInfo = new ItemBaseInfo();
        RequestSmart session = new RequestSmart();
        String userId = session.m_userId = AccountUtils.getUserId(context);
        JybApiUtils.putSession(context, session);
        RequestStockPicks requestStockPicks = new RequestStockPicks();
        List<String> list = new ArrayList<>();
        list.add(itemCode);
        requestStockPicks.setList(list);
        requestStockPicks.setMatchno("");
        requestStockPicks.setUid(userId);
        MarketFlowService.getInstance().fetchStockPicks(session, requestStockPicks, new MarketFlowService.StockPicksCallback() {
            @Override
            public void onError(int code, String message, String data) {
                // On error the header shows "--" in the color chgStyle gives for a change of 0.
                closeLoadingDialog();
                int color = chgStyle.getColor(0.0F);
                binding.stockHeader.tvPrice.setTextColor(color);
                binding.stockHeader.tvChangePercent.setTextColor(color);
                binding.stockHeader.tvChange.setTextColor(color);
                binding.stockHeader.tvPrice.setText("--");
                binding.stockHeader.tvChangePercent.setText("--");
                binding.stockHeader.tvChange.setText("--");
            }

            @Override
            public void onSuccess(ResponseStockPicks stockPicks) {
                if (stockPicks != null && stockPicks.getData() != null) {
                    if (stockPicks.getData().getList() != null && !stockPicks.getData().getList().isEmpty()) {
                        ResponseStockPicks.DataBean.ListBean l = stockPicks.getData().getList().get(0);
                        itemCode = l.getCode();
                        stockName = l.getName();
                        stockType = l.getType();
                        itemBaseInfo.m_itemcode = itemCode;
                        itemBaseInfo.m_name = stockName;
                        itemBaseInfo.m_type = stockType;
                        // The close text passes through StringHelper.getValueNotNullReturnZero
                        // before it is parsed.
                        String zs = StringHelper.getValueNotNullReturnZero(l.getZs());
                        previousPrice = Float.parseFloat(zs);
                        if (
                                openSearch
                                ) {
                            // Shown as name followed by the code in brackets, formatted by
                            // StockUtil.getStockCode.
                            binding.stockHeader.tvStockName.setText(l.getName() + "(" + StockUtil.getStockCode(l.getCode()) + ")");
                            // Live figures appear only when MarketDataAuthorityControl allows them
                            // for this code; otherwise every field shows "--".
                            if (MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(itemCode)) {
                                String sxj = StringHelper.getValueNotNullReturnZero(l.getXj());
                                String sZDBL = StringHelper.getValueNotNullReturnZero(l.getZdf());
                                String sZDJ = StringHelper.getValueNotNullReturnZero(l.getZd());
                                updatePriceViews(Float.parseFloat(sxj), Float.parseFloat(sZDBL), Float.parseFloat(sZDJ), itemCode);
                            } else {
                                binding.stockHeader.tvPrice.setText("--");
                                binding.stockHeader.tvChangePercent.setText("--");
                                binding.stockHeader.tvChange.setText("--");
                            }
                        }
                    }
                } else {
                    // With no reply body, only the text colors are reset; the texts are left as
                    // they were.
                    ChangeSkinUtils.setBase333CCC(binding.stockHeader.tvPrice, MarketTabConfig.isNightSkin);
                    ChangeSkinUtils.setBase333CCC(binding.stockHeader.tvChangePercent, MarketTabConfig.isNightSkin);
                    ChangeSkinUtils.setBase333CCC(binding.stockHeader.tvChange, MarketTabConfig.isNightSkin);
                }
                closeLoadingDialog();
            }
        });
        RequestStocksInfo request = new RequestStocksInfo();
        JybApiUtils.putSession(context, request).m_items.add(itemCode);

    }

    /**
     * The color comes from the change percent. The percent gets a "+" prefix only when positive,
     * so zero and negative values show no plus. The change amount follows the same sign rule and
     * is kept to two decimals.
     */
    private void updatePriceViews(float xj, float sZDBL, float sZDJ, String stockCode) {
        int color = chgStyle.getColor(sZDBL);
        binding.stockHeader.tvPrice.setTextColor(color);
        binding.stockHeader.tvChangePercent.setTextColor(color);
        binding.stockHeader.tvChange.setTextColor(color);
        binding.stockHeader.tvPrice.setText(ReportBase.formatPrice(stockCode, xj));
        if (sZDBL > 0) {
            binding.stockHeader.tvChangePercent.setText("+" + StockUtil.formatValueWithUnitMarket(sZDBL) + "%");
        } else {
            binding.stockHeader.tvChangePercent.setText(StockUtil.formatValueWithUnitMarket(sZDBL) + "%");
        }
        String symbol = "";
        if (sZDJ > 0) {
            symbol = "+";
        }
        binding.stockHeader.tvChange.setText(symbol + JNumber.keepTwoDecimal(sZDJ + ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPushData(StockInfoSocketReceiveEvent event) {
        // Pushes are dropped while the fragment is not visible.
        if (!isVisible())
            return;
        switch (event.receiveType) {
            case 1000100: {
                if (event.itemReport == null)
                    return;
                String sStockCode = event.itemReport.getStockCode();
                if (
                        openSearch
                        ) {
                    // A zero price or unknown close is skipped, which also keeps the percent from
                    // dividing by zero.
                    if (event.itemReport.m_nominal == 0 || previousPrice == 0)
                        return;
                    float xj = event.itemReport.m_nominal;
                    float sZDJ = xj - previousPrice;
                    // Example: close 20 and price 21 give a change of 1 and a percent of 5.
                    float sZDBL = sZDJ / previousPrice * 100;
                    // Applies the push only when it is for the current underlying.
                    if (sStockCode.equals(itemCode)) {
                        updatePriceViews(event.itemReport.m_nominal, sZDBL, sZDJ, sStockCode);
                    }
                }
                break;
            }
        }
    }

    /**
     * 滑动提示图标
     */
    private ImageView headerSlipIcon;
    /**
     * Hides the slide hint once the horizontal offset passes 10 pixels and shows it again at 10 or
     * less.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (l > 10) {
            headerSlipIcon.setVisibility(View.GONE);
        } else {
            headerSlipIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Resumes polling; this does nothing if an interval is already running or no request has
        // been built.
        startRefreshTimer();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        cancelRefreshTimer();
    }
}
