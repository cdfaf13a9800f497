/*
 * Shows the full-depth buy/sell order book and a price title bar for one stock passed in as a
 * parcelable ItemBaseInfo. onCreate reads the stock, asks RDS for its static data and builds the
 * title bar and the order-book panel. The static-data reply sets the panel's spread type and
 * allows socket subscription. While the activity is started it is registered on EventBus and
 * subscribed to the stock's quote channels; onStop drops both, and onResume subscribes again and
 * asks the view model for a fresh full report. Socket report events reach updateReport through the
 * main-thread handler, view-model results arrive through LiveData, and order-book pushes go
 * straight to the panel.
 */
package com.ixnelia.quotes.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.FullTickHKSnapshotBaseEvent;
import com.evdevan.comm.event.SubscribeUnregisterEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.IBarUtil;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemStaticResponse;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ActivityHkfullTickBinding;
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel;
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState;
import com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BuySellPanHolder;
import unnamed.MarketTabConfig;

public class HKFullTickActivity extends MarketBaseActivity {

    public ActivityHkfullTickBinding binding;
    public StockReportInfoViewModel viewModel;
    public StockDetailTitleViewHolder titleViewHolder;
    /**
     * Created in setupBaoJiaList after initData has already sent the static-data request; that
     * request's callback and the push handlers both use it.
     */
    public BuySellPanHolder buySellHelper;
    /**
     * Read from the "info" extra in initData; initTitle and updateReport dereference it, so the
     * activity expects that extra to be present.
     */
    public ItemBaseInfo itemInfo;

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isNeedStatusTransparent() {
        return false;
    }

    /**
     * Derived from itemInfo in initData and passed to the byte parser.
     */
    public int marketType;
    public String itemCode;

    /**
     * Stays true until the static-data callback has arrived. Until then,
     * onResume does not subscribe.
     */
    public boolean loaded = true;
    /**
     * Set in subscribeChannels, so it stays null until the first subscription; unsubscribeChannels
     * checks for that.
     */
    public StockSocketManager socketManager;
    /**
     * Holders passed to the byte parser. reportAndOL is replaced by handleReportState and supplies
     * the time and market states that updateReport uses.
     */
    public ResponseReportAndOL reportAndOL = new ResponseReportAndOL();
    public ResponseReportAndKLine reportAndKLine = new ResponseReportAndKLine();
    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's looper, and background events post here to reach the UI. Only receive
     * types 1000100 and 1000101 with a non-null ItemReport are acted on; other messages are
     * ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000100:
                case 1000101:
                    ItemReport itemReport2 = (ItemReport) msg.obj;
                    if (itemReport2 == null) return;
                    updateReport(itemReport2);
                    break;
            }
        }
    };

    /**
     * The EventBus registration is guarded, so repeated calls from onResume, the static-data
     * callback or a resubscribe event do not register twice. Three channels are requested for
     * itemCode; the full-tick one is tagged with this class's name, the same tag that
     * unsubscribeChannels passes.
     */
    private void subscribeChannels(){
        if (!EventBus.getDefault().isRegistered((this))) {
            EventBus.getDefault().register(this);
        }
        socketManager = StockSocketManager.getInstance(BaseApplication.baseApplication);
        socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
        socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_REPORT_SNAPSHOT_INTERNET_L10);
        socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE, "HKFullTickActivity");
    }

    /**
     * Undoes the EventBus registration and releases the tagged full-tick channel. socketManager is
     * null if no subscription has run, and then only the EventBus step applies.
     */
    private void unsubscribeChannels(){
        if (EventBus.getDefault().isRegistered((this))) {
            EventBus.getDefault().unregister(this);
        }
        if (socketManager != null) {
            socketManager.requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE, "HKFullTickActivity");
        }
    }

    /**
     * The cast needs the runtime ItemBaseInfo to be Parcelable; initData reads it back under the
     * same "info" key.
     */
    public static void start(Context context, ItemBaseInfo itemBaseInfo) {
        Intent intent = new Intent(context, HKFullTickActivity.class);
        intent.putExtra("info",(Parcelable) itemBaseInfo);
        context.startActivity(intent);
    }

    private void initData() {
        // Without the extra, nothing is requested: loaded stays true and onResume never
        // subscribes.
        if (getIntent() != null) {
            itemInfo = getIntent().getParcelableExtra("info");
            if (itemInfo != null) {
                marketType = MarketsConstants.getStockAndMarketType(itemInfo);
                itemCode = itemInfo.m_itemcode;
                // The reply is asynchronous and dereferences buySellHelper, which setupBaoJiaList
                // creates later in onCreate.
                RDSRequestUtils.getInstance().requestStockStaticDataByRDS(itemInfo.m_itemcode, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        if (response != null) {
                            RDSItemStaticResponse res = (RDSItemStaticResponse) response;
                            if (RDSItemStaticResponse.isNotNullData(res)) {
                                RDSItemStaticResponse.StextBean.DataBean.StockBean stock = res.stext.data.stock;
                                if (stock != null) {
                                    RDSItemStaticResponse.StextBean.DataBean.StockBean.HK hk = stock.hk;
                                    if (hk != null) {
                                        String spreadType = hk.spreadtype;
                                        buySellHelper.setSpreadType(spreadType);
                                    }
                                }
                            }
                        }
                        // Cleared after any callback, even one with null or partial data, so from
                        // now on onResume subscribes.
                        loaded = false;
                        // A reply that lands while the activity is stopped does not subscribe; the
                        // next onResume does, so channels are not opened while the screen is not
                        // visible.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            subscribeChannels();
                        }
                    }
                });
            }
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, so states from getStockReportFullInfo are
     * delivered only while it is started.
     */
    private void initObserver() {
        viewModel.getReportAndOLResponseStateLiveData().observe(this,uiState ->{
            handleReportState(uiState);
        });
    }

    private void initTitle() {
        // Needs itemInfo from initData, which is why initTitle runs after initData in onCreate.
        titleViewHolder = new StockDetailTitleViewHolder(this, binding.titleBar.getRoot(), itemInfo);
        titleViewHolder.updateTitleStockInfo(itemInfo, true, false);
        titleViewHolder.changeTitleStockStyle();
        titleViewHolder.updateCustomService(false);
        titleViewHolder.showSearchIcon(false);
        titleViewHolder.isNeeShowPrice(true);
    }

    public final void setupBaoJiaList(){
        // The order-book layout is inflated directly into the container before the helper is given
        // that container.
        View.inflate(this, R.layout.market_view_stock_baojia, binding.baojiaContainer);
        buySellHelper = new BuySellPanHolder(this, this, itemInfo);
        if (MarketTabConfig.isNightSkin)
            binding.baojiaContainer.setBackgroundColor(getResources().getColor(R.color.night_base_bg));
        buySellHelper.initWithActivity(this, binding.baojiaContainer);
        buySellHelper.setAnPanLevel(0);
        buySellHelper.showPlaceholder(true);
        buySellHelper.setFullTick(true);
        //不管几档，都设置最大档
        buySellHelper.setLevelLimit(256);
        buySellHelper.setActive(true);
        buySellHelper.setSuspendFlag(false);
        RecyclerView buy_rv = buySellHelper.getBuyListView();
        RecyclerView sell_rv = buySellHelper.getSellListView();
        // Keeps the buy and sell lists in step: a scroll on one list that is not idle is repeated
        // with the same dx and dy on the other.
        buy_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollState = recyclerView.getScrollState();
                // scrollBy on the other list leaves that
                // list idle, so the mirrored scroll is not echoed back and the two lists never
                // loop.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                } else {
                    sell_rv.scrollBy(dx, dy);
                }
            }
        });
        sell_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollState = recyclerView.getScrollState();
                // Mirror of the buy-list listener; the same idle check stops the scroll from
                // echoing back.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                } else {
                    buy_rv.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hkfull_tick);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // The observer is attached before initData, and initData must come before initTitle and
        // setupBaoJiaList, which read itemInfo.
        viewModel = new ViewModelProvider(this).get(StockReportInfoViewModel.class);
        initObserver();
        IBarUtil.changeStockDetailActivityStatusBar(this, false);
        initData();
        initTitle();
        setupBaoJiaList();
    }

    @Override
    public void onDestroy() {
        // Makes one last call on the order-book helper before teardown; it is skipped when
        // setupBaoJiaList never ran.
        if(buySellHelper != null){
            buySellHelper.requestQuoteChannels();
        }
        super.onDestroy();
    }

    /**
     * 接收RDS数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onHKFullTickReceiveEvent(StockInfoSocketReceiveEvent event) {
        // Runs on a background thread, so a matching report is handed to the main-thread handler
        // instead of being applied here; reports for other codes are dropped.
        if(event.itemReport != null && TextUtils.equals(itemCode,event.itemReport.getStockCode())){
            Message msg = handler.obtainMessage();
            msg.what = event.receiveType;
            msg.obj = event.itemReport;
            handler.sendMessage(msg);
        }
    }

    /**
     * 重新订阅行情通道
     * */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiverSubscriber(SubscribeUnregisterEvent event) {
        // Reached only while registered, that is between subscribeChannels and onStop, so it
        // requests the channels again without registering twice.
        subscribeChannels();
    }

    /**
     * 接收byte[]数据
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent event) {
        // Every byte event goes to the parser with this stock's market type and code, the shared
        // report holders and the handler; this method applies no code filter itself.
        RDSSocketParser.getInstance().parseRDSData(event, marketType, reportAndOL, reportAndKLine, handler, itemCode);
    }

    //股票报价
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFullTickBaoJiaEvent(BuySellPushBeanInfo event) {
        // Pushes for other codes are ignored, and a push that arrives before setupBaoJiaList has
        // run is dropped.
        if (event != null && TextUtils.equals(event.code, itemCode)) {
            if (buySellHelper != null) {
                buySellHelper.onFullTickPush(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushFullTickSnapshotEvent(FullTickHKSnapshotBaseEvent event) {
        // Already on the main thread, but the report still goes through the handler, so it is
        // applied in queue order together with the background reports.
        if (event != null && TextUtils.equals(event.itemReport.stockCode,itemCode)) {
            Message msg = handler.obtainMessage();
            msg.what = event.receiveType;
            msg.obj = event.itemReport;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the subscription in onResume, so channels are held only while the activity is
        // visible.
        unsubscribeChannels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for a fresh full report; the result arrives through the LiveData
        // observer, not here.
        viewModel.getStockReportFullInfo(reportAndOL,itemCode);
        if(!loaded) {
            subscribeChannels();
        }
    }

    public final void handleReportState(StockReportAndOLUIState uiState) {
        // Only FullInfoReportState is handled. Its response replaces reportAndOL before
        // updateReport runs, because updateReport reads the time and market states from that field
        // rather than from the report it is given.
        if(uiState instanceof StockReportAndOLUIState.FullInfoReportState){
            ResponseReportAndOL akReportAndOL = ((StockReportAndOLUIState.FullInfoReportState) uiState).getResponseReportAndOL();
            this.reportAndOL = akReportAndOL;
            if(this.reportAndOL != null ){
                updateReport(akReportAndOL.m_report);
            }
        }
    }

    public void updateReport(final ItemReport itemReport) {
        // Acts only while itemCode matches itemInfo's code, and initData sets them equal. The
        // change is recomputed from the report before display and written back into it: nominal
        // 101.5 with a previous close of 100 gives m_chg 1.5, overwriting any value the source
        // supplied.
        if(TextUtils.equals(itemCode,itemInfo.m_itemcode)) {
            if (this.reportAndOL != null) {
                titleViewHolder.updateTime(this.reportAndOL.m_report.m_time, itemCode, 0);
                itemReport.m_chg = itemReport.m_nominal - itemReport.m_prevclose;
                titleViewHolder.updateReport(itemReport, this.itemInfo, this.reportAndOL.m_marketStates, true, false);
                titleViewHolder.updateMarketStates(itemReport, false);
            }
        }
    }
}
