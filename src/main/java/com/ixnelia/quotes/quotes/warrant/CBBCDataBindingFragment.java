/*
 * A fragment that lists warrant-style items for one underlying code, with an optional header bar
 * showing that underlying's price and change. setViews reads the arguments, binds the layout and
 * registers on EventBus. onFirstUserVisible builds the list, the adapter, the empty view and the
 * column widths, then calls loadItemData. loadItemData subscribes to push quotes for the code,
 * fetches the underlying's details over HTTP, sends a default list query over the shared socket
 * and starts a repeating poll. List results arrive in receiveData and are bound to the adapter,
 * sorted when the sort state in the static MarketSpreadCache fields is nonzero. Issuer names from
 * each result are collected for the filter dialog, whose confirmed query replaces the polled one.
 * Lifecycle hooks stop the poll, drop the push subscription and unregister from EventBus.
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
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.CBBCItemDataEvent;
import com.velverio.market.module.quotes.bean.CBBCItemBean;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.CbbcDataBindingLayoutBinding;
import com.ixnelia.quotes.quotes.bean.WarrantCBBCRequesetBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.CbbcListAdapter;
import io.reactivex.disposables.Disposable;
import unnamed.MarketFlowService;
import unnamed.MarketSpreadCache;
import unnamed.SortUtil;
import unnamed.WarrantCbbcSelectDialog;

/**
 * description： 牛熊证列表页
 */
public class CBBCDataBindingFragment extends HSBaseScrollviewBindingFragment implements WarrantCbbcSelectDialog.OnConfirmListener {

    /**
     * Set in setViews, and most other methods use it without a null check, so setViews must run
     * before them.
     */
    private CbbcDataBindingLayoutBinding binding;

    /**
     * Created in onFirstUserVisible with this fragment as its callback, which routes row taps to
     * itemOnClick.
     */
    CbbcListAdapter adapter;
    /**
     * Options for the filter dialog. loadItemData resets it to a single "all" entry, and
     * receiveData appends each distinct non-empty issuer name it sees.
     */
    private ArrayList<String> issueList;
    /**
     * Passed to the adapter constructor. Later refreshes give the adapter fresh list copies
     * through updata and leave this list as it is.
     */
    private ArrayList<CBBCItemBean> dataList;
    private ListView listView;

    /**
     * Width of the screen in dp, read once in onFirstUserVisible, where the header columns are
     * sized from it.
     */
    private int screenWidthDp;

    /**
     * 分时现价涨跌额涨跌幅
     **/
    private StockChgStyle chgStyle;
    /**
     * Non-null while polling is running. startRefreshTimer checks it so that a second timer is not
     * created, and stopRefreshTimer disposes it and sets it back to null.
     */
    private Disposable refreshTimer;
    /**
     * The query sent on each poll. loadItemData builds the default one, and onConfirm replaces it
     * with the dialog's result.
     */
    private WarrantCBBCRequesetBean requestBean;

    /**
     * Fetched lazily from StockSocketManager.getInstance by whichever method needs it first.
     */
    private StockSocketManager socketManager;

    /**
     * Empty view for the list, inflated once in initBlankView. Its three children stay hidden
     * until showEmptyBlankView reveals the image and the text.
     */
    private View blankView;
    private LayoutInflater inflater;
    private ImageView ivBlank, leftSlip;
    private ImageView ivFail;
    private TextView tvContent;

    /**
     * The code starts from the arguments, is replaced by loadItemData, and is then overwritten by
     * the code in the stock-picks response. Name and type come only from that response and stay
     * null until it succeeds.
     */
    private String itemCode, stockName, stockType;
    private ItemBaseInfo stockInfo;
    /**
     * The latest list result, kept so that onSortTabClick can re-sort it without a new request.
     * While it is null, bindCbbcItems does nothing.
     */
    private CBBCItemDataEvent lastEvent;
    /**
     * Previous close taken from the stock-picks response. loadItemData resets it to zero, and push
     * updates are dropped while it is zero so the percentage is never divided by zero.
     */
    private float prevClose;
    /**
     * Reset to false in loadItemData and set to true once a list result arrives.
     */
    private boolean hasLoadedData;
    /**
     * Starts as true, and this class only ever assigns true, when receiveData adds a new issuer.
     * It is handed to the dialog together with issueList.
     */
    private boolean issueChanged = true;
    private boolean isOpenSearch;
    private WarrantCbbcSelectDialog filterPopup;
    /**
     * The 19 sort-header labels in column order, so the 1-based column n is tabViews.get(n - 1).
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();


    /**
     * 1-based index of the sort column last clicked, starting at 3. When another column is picked,
     * onSortTabClick resets this column's icon to the centre icon.
     */
    int selectedTab = 3;

    private Drawable sortUpIcon, sortDownIcon, sortCenterIcon;

    /**
     * Cycles the sort state: -1 gives 1, 0 or 1 gives -1, and any other value gives 0. Starting
     * from 0, repeated calls give -1, 1, -1, 1, so these inputs never lead back to 0.
     */
    private int nextSortState(final int currentState) {
        switch (currentState) {
            case -1:
                return 1;
            case 0:
            case 1:
                return -1;
        }
        return 0;
    }

    /**
     * Only state 1 gets the up icon. Every other value, including 0 and -1, gets the down icon.
     */
    private Drawable getSortIcon(final int state) {
        switch (state) {
            case 1:
                return sortUpIcon;
            default:
                return sortDownIcon;
        }
    }

    private void initPlaceholders() {
    }

    /**
     * setViews reads the code and the search flag back under these same key strings, so the keys
     * must match in both places.
     */
    public static CBBCDataBindingFragment newInstance(int layoutid, int headscrollviewid, String itemCode, boolean isOpenSearch) {
        CBBCDataBindingFragment newFragment = new CBBCDataBindingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutid", layoutid);
        bundle.putInt("headscrollviewid", headscrollviewid);
        bundle.putString("niuxiongDataCode", itemCode);
        bundle.putBoolean("isOpenSearch", isOpenSearch);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * The inflated view has no parent. All three children start hidden, so an empty list shows
     * nothing until showEmptyBlankView picks an image and a message.
     */
    private void initBlankView() {
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        blankView = inflater.inflate(R.layout.warrant_cbbc_blank_layout, null);
        ivBlank = (ImageView) blankView.findViewById(R.id.iv_blank);
        ivFail = (ImageView) blankView.findViewById(R.id.iv_fail);
        tvContent = (TextView) blankView.findViewById(R.id.tv_content);
        ivBlank.setVisibility(View.GONE);
        ivFail.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
    }

    /**
     * The order matters: position i holds column i + 1, which matches the 1-based index that
     * onSortTabClick receives.
     */
    private void initTabViews() {
        tabViews.add(binding.sortHeader.tvSortColumn1);
        tabViews.add(binding.sortHeader.tvSortColumn2);
        tabViews.add(binding.sortHeader.tvSortColumn3);
        tabViews.add(binding.sortHeader.tvSortColumn4);
        tabViews.add(binding.sortHeader.tvSortColumn5);
        tabViews.add(binding.sortHeader.tvSortColumn6);
        tabViews.add(binding.sortHeader.tvSortColumn7);
        tabViews.add(binding.sortHeader.tvSortColumn8);
        tabViews.add(binding.sortHeader.tvSortColumn9);
        tabViews.add(binding.sortHeader.tvSortColumn10);
        tabViews.add(binding.sortHeader.tvSortColumn11);
        tabViews.add(binding.sortHeader.tvSortColumn12);
        tabViews.add(binding.sortHeader.tvSortColumn13);
        tabViews.add(binding.sortHeader.tvSortColumn14);
        tabViews.add(binding.sortHeader.tvSortColumn15);
        tabViews.add(binding.sortHeader.tvSortColumn16);
        tabViews.add(binding.sortHeader.tvSortColumn17);
        tabViews.add(binding.sortHeader.tvSortColumn18);
        tabViews.add(binding.sortHeader.tvSortColumn19);
    }

    /**
     * One-time setup that depends on setViews having already set binding, itemCode and
     * isOpenSearch. It ends with loadItemData, which starts the socket and HTTP work.
     */
    @Override
    public void onFirstUserVisible() {
        initBlankView();
        leftSlip = (ImageView) headScrollView.findViewById(R.id.left_slip);
        chgStyle = new StockChgStyle(context);
        sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up);
        sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down);
        sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center);
        initPlaceholders();
        initTabViews();
        dataList = new ArrayList<>();
        adapter = new CbbcListAdapter(dataList, this, R.id.c_item_hs, R.layout.cbbc_item_layout, context);
        adapter.setreturnCallback(this);
        // Pull-to-refresh is turned off, so the list refreshes only through the timer, the dialog
        // and sort clicks.
        binding.lvCbbc.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = binding.lvCbbc.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setEmptyView(blankView);
        // The name column gets 35% of the width and each data column 21%. On a 360 dp screen that
        // is 126 dp for the name and 75.6 dp for each data column.
        int widthDp = context.getResources().getConfiguration().screenWidthDp;
        screenWidthDp = widthDp;
        // The underlying header bar is shown only in search mode. The push handler and the
        // stock-picks success path check the same flag before touching it.
        if (isOpenSearch) {
            binding.underlyingBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.underlyingBar.getRoot().setVisibility(View.GONE);
        }

        filterPopup = new WarrantCbbcSelectDialog(context, 1);
        filterPopup.setOnItemOnClickListener(this);
        CommViewUtils.setViewWidthByDpRelativeLayout(binding.layoutNameTitle, (float) (widthDp * 0.35));
        CommViewUtils.setViewWidthByDpRelativeLayout(binding.layoutFirstTitle, (float) (widthDp * 0.210));
        CommViewUtils.setViewWidthByDpRelativeLayout(binding.layoutSecondTitle, (float) (widthDp * 0.210));

        CommViewUtils.setViewWidthByDPLinearLayout(binding.layoutNameColumn, (float) (widthDp * 0.35));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.columnFirst, (float) (widthDp * 0.210));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.columnSecond, (float) (widthDp * 0.210));
        CommViewUtils.setViewWidthByDPLinearLayout(binding.sortHeader.columnThird, (float) (widthDp * 0.210));

        // Gives the three price fields their base day or night colour before any data arrives.
        ChangeSkinUtils.setBase333CCC(binding.underlyingBar.tvPrice, AppConfig.isNightSkin);
        ChangeSkinUtils.setBase333CCC(binding.underlyingBar.tvChangePercent, AppConfig.isNightSkin);
        ChangeSkinUtils.setBase333CCC(binding.underlyingBar.tvChange, AppConfig.isNightSkin);
        initListener();

        loadItemData(itemCode);
    }

    /**
     * 股票明細新指令接收方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPushData(StockInfoSocketReceiveEvent event) {
        if (!isVisible() || !isOpenSearch) {
            return;
        }
        //得到股票資訊
        if (event.receiveType == 1000100) {
            if (event.itemReport == null) {
                return;
            }
            String code = event.itemReport.getStockCode();
            // A zero price or an unknown previous close stops the update, which also prevents a
            // division by zero below.
            if (event.itemReport.m_nominal == 0 || prevClose == 0) {
                return;
            }
            // Change is the latest price minus prevClose, and the percentage is change divided by
            // prevClose times 100. With prevClose 20.00 and a price of 20.50, the change is 0.50
            // and the percentage is 2.5.
            float zd = (event.itemReport.m_nominal) - prevClose;//计算涨跌额
            float zdf = (zd / prevClose) * 100; // 计算涨跌幅
            if (code.equals(itemCode)) {
                updatePriceView(event.itemReport.m_nominal, zdf, zd, code);
            }
        }
    }

    /**
     * The colour for all three fields comes from the sign of the percentage through chgStyle. A
     * "+" prefix is added only for values above zero, so zero gets no prefix.
     */
    private void updatePriceView(final float nominal, final float percent, final float amount, String itemCode) {
        // Recreated when it is null, so this method still works if it is reached before setup has
        // created it.
        if (null == chgStyle) {
            chgStyle = new StockChgStyle(context);
        }
        int color = chgStyle.getColor(percent);
        binding.underlyingBar.tvPrice.setTextColor(color);
        binding.underlyingBar.tvChangePercent.setTextColor(color);
        binding.underlyingBar.tvChange.setTextColor(color);

        binding.underlyingBar.tvPrice.setText(ReportBase.formatPrice(itemCode, nominal));
        if (percent > 0) {
            //涨
            binding.underlyingBar.tvChangePercent.setText("+" + StockUtil.formatValueWithUnitMarket(percent) + "%");
        } else {
            binding.underlyingBar.tvChangePercent.setText(StockUtil.formatValueWithUnitMarket(percent) + "%");
        }
        String strStart = amount > 0 ? "+" : "";
        // The amount is turned into a string by concatenation before keepTwoDecimal formats it.
        binding.underlyingBar.tvChange.setText(strStart + JNumber.keepTwoDecimal(amount + ""));
    }


    /**
     * The isRegistered check avoids registering twice when the view is rebuilt, because
     * unregistering only happens in onDestroy.
     */
    @Override
    public void setViews(View holder) {
        if (getArguments() != null) {
            itemCode = getArguments().getString("niuxiongDataCode");
            isOpenSearch = getArguments().getBoolean("isOpenSearch", false);
        }
        binding = DataBindingUtil.bind(holder);
        chgStyle = new StockChgStyle(context);
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.sortHeader.setHandler(this);
            binding.sortHeader.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.underlyingBar.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The header tap opens the underlying's detail page using the name and type from the
     * stock-picks response. The filter button opens the dialog only when it is not already
     * showing, and first gives it the current code, the issuer list and the change flag.
     */
    private void initListener() {

        binding.underlyingBar.layoutUnderlying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
                itemBaseInfo.m_itemcode = (itemCode);
                itemBaseInfo.m_name = (stockName);
                itemBaseInfo.m_type = (stockType);
                MarketActivityStartUtils.startStockDetailActivity(context, itemBaseInfo);
            }
        });
        binding.underlyingBar.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRouteConfig.startSearchStockActivity(4, 1);
            }
        });
        binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (false == filterPopup.isShowing()) {
                    filterPopup.updateData(itemCode, issueList, issueChanged);
                    filterPopup.show();
                }
            }
        });
    }

    /**
     * Switches the screen to a new underlying. The old code's push channel is dropped only when a
     * different non-null code was set before, so the first call from onFirstUserVisible, which
     * passes the same code, drops nothing.
     */
    public void loadItemData(String newItemCode) {
        if (null != itemCode && !itemCode.equals(newItemCode)) {
            // This must run before itemCode is reassigned, because unsubscribeItemChannel reads
            // the field.
            unsubscribeItemChannel();
        }
        itemCode = newItemCode;
        // Clearing prevClose makes push updates wait until the new stock-picks response arrives.
        prevClose = 0;
        hasLoadedData = false;
        issueList = new ArrayList<>();
        issueList.add(context.getResources().getString(R.string.market_all));

        connectSocket();
        requestStockPicks();
        if (null != filterPopup) {
            filterPopup.resetSelection();
        }
        requestBean = new WarrantCBBCRequesetBean();//初始化bean对象
        // The default, unfiltered query for the new code. onConfirm later replaces it as a whole
        // with the dialog's bean.
        requestBean.setType((short) 0x4667).setItemCode(itemCode).setSzIssue("").setcWarrantType("N")
                .setFlagCallPut(0).setFlagCallPut(0).setnTimeRelay(0).setnMoneyness(0)
                .setSortID(0x0a).setAscID(0x1).setLang(TeletextGlobal.getRDSLang()).setDseq(999);
        // Sends the first query at once, then restartRefresh starts the repeating poll.
        requestWarrantList(requestBean);
        restartRefresh();
    }

    /**
     * Does nothing before loadItemData has built a query. Each tick reads the requestBean field
     * when it fires, so a bean replaced in onConfirm is used by later ticks.
     */
    public void startRefreshTimer() {
        if (null == requestBean)
            return;
        // The null check keeps a second interval from stacking on a running one. The period passed
        // to RxJavaUtils.interval is 5000.
        if (null == refreshTimer)
            refreshTimer = RxJavaUtils.interval(5000, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long l) {
                    requestWarrantList(requestBean);
                }
            });
    }

    /**
     * Once the field is null, repeat calls do nothing.
     */
    public void stopRefreshTimer() {
        if (null != refreshTimer) {
            refreshTimer.dispose();
            refreshTimer = null;
        }
    }

    /**
     * description：请求牛熊证数据
     */
    private void requestWarrantList(WarrantCBBCRequesetBean request) {
        if (isOpenSearch) {
            binding.layoutSearchHint.setVisibility(View.VISIBLE);
            showPromptNow();
        } else {
            binding.layoutSearchHint.setVisibility(View.GONE);
        }
        if (null == socketManager) {
            socketManager = StockSocketManager.getInstance(getActivity());
        }
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean result) {
                // When the connection fails, the loading dialog is closed so it does not stay on
                // screen.
                if (result) {
                    socketManager.requestWarrantCBBC(request.getAllByteData());
                } else {
                    closeLoadingDialog();
                }
            }
        });
    }

    /**
     * After a successful connect, itemCode is subscribed on a new background thread. The field is
     * read when that thread runs, so a code already rewritten by the stock-picks response is the
     * one used.
     */
    private void connectSocket() {
        //進入，發起socket連線
        if (null == socketManager) {
            socketManager = StockSocketManager.getInstance(getActivity());
        }
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean result) {
                if (result) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);  //訂閱即時報價
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Runs on the main thread. Between calls to loadItemData, the issuer list grows across polls.
     * For example, results with issuers A, B, A and an empty name, received after a reset, leave
     * the list as "all", A, B.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveData(CBBCItemDataEvent cbbcItemDataEvent) {
        if (null != cbbcItemDataEvent) {
            lastEvent = cbbcItemDataEvent;
            closeLoadingDialog();
            this.hasLoadedData = true;
            bindCbbcItems(cbbcItemDataEvent);
            for (CBBCItemBean cbbcItemBean : cbbcItemDataEvent.getCbbcItemBeans()) {
                if (!TextUtils.isEmpty(cbbcItemBean.getM_Issue())) {
                    if (!issueList.contains(cbbcItemBean.getM_Issue())) {
                        issueList.add(cbbcItemBean.getM_Issue());
                        issueChanged = true;
                    }
                }
            }
        }
    }

    /**
     * Fetches the underlying's code, name, type, previous close and price over HTTP. stockInfo is
     * replaced with an empty object first and is filled only on success.
     */
    private void requestStockPicks() {
        stockInfo = new ItemBaseInfo();
        RequestSmart requestSmart = new RequestSmart();
        String userID = AccountUtils.getUserId(context);
        requestSmart.m_userId = userID;
        JybApiUtils.putSession(context, requestSmart);
        RequestStockPicks requestStockPicks = new RequestStockPicks();
        List<String> list = new ArrayList<String>();
        list.add(itemCode);
        requestStockPicks.setList(list);
        requestStockPicks.setMatchno("");
        requestStockPicks.setUid(userID);
        MarketFlowService.getInstance().fetchStockPicks(requestSmart, requestStockPicks, new MarketFlowService.StockPicksCallback() {
            @Override
            public void onError(int code, String msg, String source) {

                // On error, the header shows "--" in the colour chgStyle gives for zero change.
                closeLoadingDialog();
                int color = chgStyle.getColor(0);
                binding.underlyingBar.tvPrice.setTextColor(color);
                binding.underlyingBar.tvChangePercent.setTextColor(color);
                binding.underlyingBar.tvChange.setTextColor(color);

                binding.underlyingBar.tvUnderlyingName.setText("--");
                binding.underlyingBar.tvPrice.setText("--");
                binding.underlyingBar.tvChangePercent.setText("--");
                binding.underlyingBar.tvChange.setText("--");

            }

            @Override
            public void onSuccess(ResponseStockPicks result) {
                if (result != null && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                    ResponseStockPicks.DataBean.ListBean listBean = result.getData().getList().get(0);
                    // The code from the response overwrites itemCode, so later requests and
                    // subscriptions use the server's form of the code.
                    CBBCDataBindingFragment.this.itemCode = (listBean.getCode());
                    CBBCDataBindingFragment.this.stockName = (listBean.getName());
                    CBBCDataBindingFragment.this.stockType = (listBean.getType());
                    stockInfo.m_itemcode = (itemCode);
                    stockInfo.m_name = (stockName);
                    stockInfo.m_type = (stockType);
                    String preClose = StringHelper.getValueNotNullReturnZero(listBean.getZs());
                    // Float.parseFloat throws on a string that is not numeric, so the value must
                    // be a plain number.
                    CBBCDataBindingFragment.this.prevClose = Float.parseFloat(preClose);
                    if (isOpenSearch) {
                        binding.underlyingBar.tvUnderlyingName.setText(listBean.getName() + "(" + StockUtil.getStockCode(listBean.getCode()) + ")");
                        // Live price fields are filled from the response only when
                        // MarketDataAuthorityControl allows it for this code. Otherwise they show
                        // "--".
                        if (MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(itemCode)) {
                            String xj = StringHelper.getValueNotNullReturnZero(listBean.getXj());
                            String zdf = StringHelper.getValueNotNullReturnZero(listBean.getZdf());
                            String zd = StringHelper.getValueNotNullReturnZero(listBean.getZd());
                            updatePriceView(Float.parseFloat(xj), Float.parseFloat(zdf), Float.parseFloat(zd), itemCode);
                        } else {
                            binding.underlyingBar.tvPrice.setText("--");
                            binding.underlyingBar.tvChangePercent.setText("--");
                            binding.underlyingBar.tvChange.setText("--");
                        }
                    }

                }
                closeLoadingDialog();

            }
        });
        RequestStocksInfo request = new RequestStocksInfo();
        JybApiUtils.putSession(context, request).m_items.add(itemCode);

    }

    /**
     * Does nothing when the name, code or market id is empty.
     */
    private void startStockDetail(String cstock, String chqcode, String marketId) {
        if (TextUtils.isEmpty(cstock) || TextUtils.isEmpty(chqcode)
                || TextUtils.isEmpty(marketId)) {
            return;
        }
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = (chqcode);
        itemBaseInfo.m_name = (cstock);
        itemBaseInfo.m_type = (marketId);
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, itemBaseInfo);
    }

    private void showPromptNow() {
        showPrompt();
    }

    private void showPrompt() {
    }


    /**
     * Uses the current itemCode, so callers must run it before that field changes.
     */
    private void unsubscribeItemChannel() {
        if (null == socketManager) {
            socketManager = StockSocketManager.getInstance(getActivity());
        }
        socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
    }

    // 绑定数据
    private void bindCbbcItems(final CBBCItemDataEvent cbbcDataItem) {
        if (cbbcDataItem != null) {
            if (cbbcDataItem.getCbbcItemBeans() != null && cbbcDataItem.getCbbcItemBeans().size() > 0) {
                if (MarketSpreadCache.spreadIndexE != 0) {
                    ArrayList<CBBCItemBean> spreadSortery = new ArrayList<>(cbbcDataItem.getCbbcItemBeans());
                    SortUtil.sort(spreadSortery);
                    adapter.updata(spreadSortery);
                    return;
                }
                adapter.updata(new ArrayList<>(cbbcDataItem.getCbbcItemBeans()));
            } else {
                // A null or empty result clears the adapter and shows the "no data" message in the
                // empty view.
                ArrayList<CBBCItemBean> datas = new ArrayList<>();
                adapter.updata(datas);
                showEmptyBlankView(context.getResources().getString(R.string.no_cbbc_data));
            }
        }
    }

    /**
     * The night-skin flag is read on each call, so the image follows the current skin.
     */
    private void showEmptyBlankView(String content) {
        //根据目前的皮肤显示相应的传送没资料图片
        boolean nightSkin = BaseConfig.IS_NIGHT_SKIN;

        if (nightSkin) {
            ivBlank.setImageResource(R.drawable.base_empty_nodata_dark);
        } else {
            ivBlank.setImageResource(R.drawable.base_empty_nodata_light);
        }

        ivBlank.setVisibility(View.VISIBLE);
        ivFail.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);
    }


    /**
     * The index is 1-based. Picking a new column forces the sort state to -1 and resets the old
     * column's icon. Clicking the same column cycles the state with nextSortState. Example: with
     * column 3 selected, a click on 5 sets -1 and shows column 5's down icon. A second click on 5
     * gives 1 and the up icon.
     */
    public void onSortTabClick(final View view, final int index) {
        if (selectedTab != index) {
            // The sort state lives in static MarketSpreadCache fields, so it is shared with other
            // code that reads them and outlasts this instance.
            MarketSpreadCache.spreadIndexE = -1;
            if (selectedTab - 1 >= 0) {
                tabViews.get(selectedTab - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon, null);
            }
        } else {
            MarketSpreadCache.spreadIndexE = nextSortState(MarketSpreadCache.spreadIndexE);
        }

        MarketSpreadCache.spreadIndexF = index;
        tabViews.get(index - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(MarketSpreadCache.spreadIndexE), null);
        // Re-sorts the last result right away instead of waiting for the next poll.
        bindCbbcItems(lastEvent);
        selectedTab = index;
    }

    /**
     * The left-slip hint is hidden once the horizontal scroll passes 10 and shown again at 10 or
     * less.
     */
    @Override
    public void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (x > 10) {
            leftSlip.setVisibility(View.GONE);
        } else {
            leftSlip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stopping first is needed because startRefreshTimer keeps any running timer. Doing it this
     * way starts a fresh interval.
     */
    public void restartRefresh() {
        stopRefreshTimer();
        startRefreshTimer();
    }

    /**
     * The dialog's query is sent at once and the poll is restarted with it.
     */
    @Override
    public void onConfirm(View v, WarrantCBBCRequesetBean result) {
        requestBean = result;
        filterPopup.dismiss();
        stopRefreshTimer();
        requestWarrantList(requestBean);
        startRefreshTimer();
    }

    /**
     * The dialog is dismissed and polling stops while the fragment is hidden. onUserVisible
     * restarts polling, which does nothing if there is no query yet.
     */
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (null != filterPopup) filterPopup.dismiss();
        stopRefreshTimer();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        startRefreshTimer();
    }

    /**
     * In this class, polling resumes only through onUserVisible, restartRefresh or onConfirm.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopRefreshTimer();
    }

    @Override
    public void onDestroyView() {
        //解定阅
        stopRefreshTimer();
        // The push channel is dropped for whatever itemCode holds at this point. The EventBus
        // registration stays in place until onDestroy.
        unsubscribeItemChannel();
        super.onDestroyView();
        LogUtils.d("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopRefreshTimer();
        LogUtils.d("onDestroy");
    }

    @Override
    public void itemOnClick(int position) {
        CBBCItemBean cbbcItemBean = (CBBCItemBean) adapter.getItem(position);
        // Opens the tapped item's detail page with its name, code and a fixed market id of "N".
        startStockDetail(cbbcItemBean.getM_ItemName(), cbbcItemBean.getM_ItemCode(), "N");
    }
}
