/*
 * Shows the details of one condition order and, below them, a list of its related orders. onCreate
 * creates the presenter, then builds both lists, then reads the order from the intent so that
 * initData can bind it at once. The presenter gets the order through bindData and answers through
 * showOrderDetailList for the upper list and updateData or updateOrderList for the lower one.
 * bindData runs again in onResume and on each order or trade push for the current broker account.
 * Quote pushes pass the lower list's items back to the presenter together with the stock code.
 */
package com.fennoto.module.tradeorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradeorder.adapter.CommOrderAdapterDiffCallBack;
import com.fennoto.module.tradeorder.adapter.CommOrderDetailAdapter;
import com.fennoto.module.tradeorder.adapter.CommTodayOrHistoryOrderAdapter;
import com.fennoto.module.tradeorder.databinding.BtradeActivityConditionOrderDetailBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerAccountSession;
import unnamed.AppLogger;
import unnamed.ChartIndicatorController;
import unnamed.ItemActionClickListener;
import unnamed.ConditionOrderListView;
import unnamed.ItemHolder;
import unnamed.ItemViewBinder;
import unnamed.OrderDetailData;
import unnamed.ConditionOrderDetailView;
import unnamed.OrderQueryPresenterFactory;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.TradeOrderConfig;

public class CommConditionOrderDetailActivity extends TradeBase2Activity implements View.OnClickListener, ConditionOrderDetailView, ConditionOrderListView {

    /**
     * Created by the factory in onCreate before either list is built. Most callers check it for
     * null before use.
     */
    public ChartIndicatorController presenter;

    /**
     * Backs itemListView, the upper detail list. showOrderDetailList replaces its contents.
     */
    public CommOrderDetailAdapter orderDetailAdapter;

    /**
     * Backs weituoItemListView, the related-order list. The quote handlers and the diff in
     * updateData read its current items.
     */
    public CommTodayOrHistoryOrderAdapter todayOrHistoryAdapter;

    /**
     * Set in initData and passed to bindData on every reload. It stays null when the intent
     * carries no "orderbundle".
     */
    public OrderDetailData orderDetail;

    /**
     * Assigned in getViewBinding. init, initOrderList and the view callbacks use it without a null
     * check, so it must be inflated before they run.
     */
    public BtradeActivityConditionOrderDetailBinding binding;


    /**
     * Overwritten in onCreate from TradeOrderConfig.enableModify. While it is false,
     * onReceiveUSPanHouData ignores every event.
     */
    public boolean refreshEnabled = true;



    /**
     * Sets the page title and a vertical list for the detail adapter. Any action on a detail row
     * hands the clicked view to presenter.attachView.
     */
    private void init() {
        setStatusBarDrawable(ResourceUtils.getString2(R.string.btrade_tiaojiandan_xiangqing));
        binding.itemListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        orderDetailAdapter = new CommOrderDetailAdapter(this);
        // With the animator set to null, rows replaced by update change in place without change
        // animations.
        binding.itemListView.setItemAnimator(null);
        binding.itemListView.setAdapter(orderDetailAdapter);
        orderDetailAdapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String actionType, Object data) {
                presenter.attachView(view);
            }
        });
    }

    private void initData() {

        // These keys must match the sender's spelling exactly, including "pushOrderDeatilInfo".
        Bundle bundle = getIntent().getBundleExtra("orderbundle");
        if (null != bundle) {
            orderDetail = (OrderDetailData) bundle.getSerializable("orderDetailInfo");
            OrderInfoResp pushOrderInfo = (OrderInfoResp) bundle.getSerializable("pushOrderDeatilInfo");
            // Creating an empty detail object here lets a pushed order be attached even when no
            // detail params were sent.
            if(orderDetail==null){
                orderDetail=new OrderDetailData();
            }
            // An order delivered by push replaces the one in the detail params
            if(pushOrderInfo!=null){
                orderDetail.orderInfo=pushOrderInfo;
            }
            if (null != presenter) {
                presenter.bindData(orderDetail);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onStockListPageLoaded(List list, int page) {

    }

    /**
     * The related-order section starts hidden and is shown only when updateData receives a
     * non-empty list.
     */
    public void initOrderList() {
        binding.headContainer.setVisibility(View.GONE);
        // The action column of the list header is hidden for this page.
        binding.listHead.tvAction.setVisibility(View.GONE);
        ThemeManager.getInstance().applyBackground(binding.listHead.getRoot());
        binding.weituoItemListView.setLayoutManager(new LinearLayoutManager(this));
        binding.weituoItemListView.setItemAnimator(null);
        // The "ConditionDetail" tag is passed to the adapter and is also the default click type
        // below.
        todayOrHistoryAdapter = new CommTodayOrHistoryOrderAdapter(this, "ConditionDetail");
        binding.weituoItemListView.setAdapter(todayOrHistoryAdapter);
        todayOrHistoryAdapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int pos, String actionType, Object data) {
                // The adapter's data object is cast to ItemHolder; any other type would fail with
                // ClassCastException.
                ItemHolder itemHolder = (ItemHolder) data;
                String itemType = "ConditionDetail";
                // History orders route clicks to the "HistroyConditionDetail" manager. The factory
                // is asked for a manager again on every click.
                if (orderDetail.historyOrder) {
                    itemType = "HistroyConditionDetail";
                }
                OrderQueryPresenterFactory.createOrderManager(CommConditionOrderDetailActivity.this, itemType)
                        .onItemClick(view, pos, actionType, itemHolder);
            }

        });
    }

    @Override
    public void onOrderActionFailed(String msg) {

    }

    @Override
    public void onCancelOrderFailed(String msg) {

    }

    @Override
    public ViewBinding getViewBinding() {
        // The layout is inflated without a parent. The night-skin flag is set on the root and on
        // the included list header separately, because each binding has its own variable.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.btrade_activity_condition_order_detail, null, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.listHead.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding;
    }

    @Override
    public void updateOrderList(List todayOrderBeanList, int page) {
        // The adapter data is replaced, but only the row at index page is redrawn, so here page is
        // used as an adapter position.
        todayOrHistoryAdapter.updateData(todayOrderBeanList);
        todayOrHistoryAdapter.notifyItemChanged(page);
    }

    @Override
    public void onStockListLoaded(List list) {

    }

    @Override
    public void showOrderDetailList(List list) {
        // A null list counts as empty and shows the hint text. The list is still passed to the
        // adapter's update, even when null.
        boolean isEmpty = list == null || list.size() == 0;
        binding.hintText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        orderDetailAdapter.update(list);
    }

    @Override
    public void onQueryFailed(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initData, which calls bindData as its last step.
        presenter = OrderQueryPresenterFactory.createDetailPresenter(this, this);
        refreshEnabled = TradeOrderConfig.getDefaultInstance().enableModify;
        init();
        initOrderList();
        initData();
    }

    // Pushes only trigger a reload when they belong to the current broker account
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TodayOrderNotify order) {
        String pushType = "条件单详情页面,收到委托推送";
        String msg = pushType + order.order_id + ",oderside=" + order.order_side + ",order_status=" + order.order_status + "," + order.origin_status;
        // equalsIgnoreCase returns false for a null session key, so there is no reload unless both
        // keys are set and match. A match logs at info level; a mismatch logs a warning instead.
        if (order.brokerKey != null && order.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            if (null != presenter) {
                presenter.bindData(orderDetail);
            }
            AppLogger.info(msg);
        } else {
            AppLogger.warn("条件单详情页面,收到委托推送,不刷新" + order.brokerKey);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo orderData) {
        String pushType = "条件单详情页面,收到成交推送";
        String msg = pushType + orderData.orderID + "," + orderData.stockCode + ",oderside=" + orderData.order_side + ",order_status=" + orderData.order_status;
        // Unlike an order push, a trade push is logged before the broker check, so it is logged
        // whether or not it reloads.
        AppLogger.info(msg);
        if (orderData.brokerKey != null && orderData.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            if (null != presenter) {
                presenter.bindData(orderDetail);
            }
        } else {
            AppLogger.warn("条件单详情页面,收到成交推送 不刷新 " + orderData.brokerKey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePriceEvent(StockInfoSocketReceiveEvent event) {
        if (presenter != null && todayOrHistoryAdapter != null) {
            // Only events with this receiveType are handled; all others are ignored.
            if (event.receiveType == 1000100) {
                // dePrice is used only in the log line; the presenter call reads m_nominal again.
                float dePrice = event.itemReport.m_nominal;
                AppLogger.debug("条件单详情,接收 RDS订阅,代码:" + event.stockCode + ",现价," + dePrice);
                List itemList = todayOrHistoryAdapter.getItems();
                presenter.setIndicatorValues(itemList, event.stockCode, event.itemReport.m_nominal);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUSPanHouData(StockSocketUSAfterEvent event) {
        if (presenter != null && todayOrHistoryAdapter != null) {
            // When modification is disabled in the config, extended-hours US data leaves the list
            // labels unchanged.
            if (!refreshEnabled) {
                return;
            }
            List itemList = todayOrHistoryAdapter.getItems();
            presenter.setIndicatorLabels(itemList, event.stockCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            // The order is rebound on every resume. On first launch this follows the bind in
            // initData, so the presenter receives bindData twice.
            presenter.bindData(orderDetail);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) {
            presenter.refresh();
        }

    }

    @Override
    public void showFullLoading() {
        showLoadingDialog();
    }

    @Override
    public void showGuideView(View guideView) {
        ItemViewBinder.bindItem(this, guideView);
    }

    @Override
    public void updateData(List positions) {
        // The diff compares the new positions with the adapter's current items. It therefore has
        // to be calculated before updateData replaces those items.
        if (positions != null&&positions.size()>0) {
            binding.headContainer.setVisibility(View.VISIBLE);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new CommOrderAdapterDiffCallBack(positions, todayOrHistoryAdapter.getItems())
            );
            diffResult.dispatchUpdatesTo(todayOrHistoryAdapter);
            todayOrHistoryAdapter.updateData(positions);
        } else {
            // A null or empty list only hides the header; the adapter keeps its previous items.
            binding.headContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositionListChanged(List positions, int index) {

    }

    @Override
    public void onTradeStockListLoaded(List list) {

    }

    @Override
    public void showEmptyView(String msg) {

    }

    // The list header's filter title: the page hides the header's filter (initOrderList).
    @Override
    public void setButtonText(String title) {
    }
}
