/*
 * Shows the user's historical condition orders in a pull-to-refresh list and keeps that list in
 * step with trade events. onCreateView reads the market type from the "data" argument bundle,
 * builds the binding and the presenter, then wires the views and listeners. The fragment is the
 * presenter's view and gets finishRefresh, showOrderList, showEmptyView and the other callbacks.
 * Refreshes, later resumes and edit or cancel events all go through execDate, which registers the
 * fragment on EventBus on first use and asks the presenter for a page. Trade and order pushes go
 * straight to the presenter, but only when their broker key matches the current session's,
 * ignoring case.
 */
package com.fennoto.module.tradeorder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.listener.TextWatcherAdapter;
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.dataservice.socket.request.HistoryOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.local.StockSearchItem;
import com.fennoto.module.tradeorder.adapter.CommConditionOrderAdapter;
import com.fennoto.module.tradeorder.adapter.ConditionOrderAdapterDiffCallBack;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentHistroyConditionOrderBinding;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CancelOrderOkEvent;
import unnamed.OrderAdapterItem;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.EditOrderOkEvent;
import unnamed.HistoryConditionOrderView;
import unnamed.ResourceUtils;
import unnamed.HistoryOrderSearchEvent;
import unnamed.StockSearchItemHolder;
import unnamed.TradeUserSession;
import unnamed.OrderPresenter;
import unnamed.MarketCodeUtils;
import unnamed.TradeTypeUtils;
import unnamed.OrderPageConfig;
import unnamed.TradeChooseTimeHolder;
import unnamed.ThemeManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ItemActionClickListener;
import unnamed.Throttle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.AppLogger;
import unnamed.BrokerAccountSession;
import unnamed.OrderQueryPresenterFactory;

public class CommHistroyConditionOrderFragment extends TradeBaseFragment implements HistoryConditionOrderView {
    /**
     * Created in initView and read by showOrderList to diff old against new items; it is null
     * until onCreateView has run, which is why showOrderList and updateAdapter check it.
     */
    public CommConditionOrderAdapter adapter;

    public TradeorderFragmentHistroyConditionOrderBinding binding;

    /**
     * Built over the filter layout's root; its callback either forwards an "orderType" click or
     * resets the stock filter and applies a new date range.
     */
    public TradeChooseTimeHolder calendarPopup;

    /**
     * Stays true until the first onResume finishes, so only that first resume relies on
     * autoRefresh instead of execDate.
     */
    public boolean firstLoad = true;

    public String formPage;

    /**
     * Falls back to "mkt_all" when the argument is missing or empty; it goes into every
     * PageLoadingBean built here and is mapped to a market code for the search event.
     */
    public String mktType;

    /**
     * Created once per view in onCreateView; the stock-selection and push handlers still
     * null-check it before use.
     */
    public OrderPresenter presenter;

    // Static accessors used by the anonymous listeners below.
    public static TradeorderFragmentHistroyConditionOrderBinding getBinding(CommHistroyConditionOrderFragment fragment) {
        return fragment.binding;
    }

    public static OrderPresenter getPresenter(CommHistroyConditionOrderFragment fragment) {
        return fragment.presenter;
    }

    private void initListener() {
        this.binding.refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The session's reconnecting flag is cleared before each pull or auto refresh, and
                // the load is tagged "onRefresh" with the current market type and an empty
                // account.
                TradeUserSession.getCurrent().setReconnecting(false);
                CommHistroyConditionOrderFragment.this.execDate(new PageLoadingBean(false, "onRefresh", CommHistroyConditionOrderFragment.this.mktType, ""));
            }
        });
        this.adapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String action, Object data) {
                // The adapter's payload must be an OrderAdapterItem; any other type makes this
                // cast throw ClassCastException.
                OrderAdapterItem item = (OrderAdapterItem) data;
                CommHistroyConditionOrderFragment.getPresenter(CommHistroyConditionOrderFragment.this).bindItem(view, position, action, item);
            }
        });
        this.calendarPopup.setListener(new TradeChooseTimeHolder.DateRangeListener() {
            @Override
            public void onDateRangeAction(View view, String type, Date startDate, Date endDate) {
                // Only the "orderType" action is treated as a plain view click; every other action
                // is a date-range change.
                if (TextUtils.equals(type, "orderType")) {
                    CommHistroyConditionOrderFragment.getPresenter(CommHistroyConditionOrderFragment.this).onViewClick(view);
                    return;
                }
                // Both the stock filter reset to "allOrder" and the new dates are handed over
                // before showPageLoading is asked to load.
                CommHistroyConditionOrderFragment.getPresenter(CommHistroyConditionOrderFragment.this).onCodeChanged("allOrder");
                CommHistroyConditionOrderFragment.getPresenter(CommHistroyConditionOrderFragment.this).onDateRangeChanged(startDate, endDate);
                CommHistroyConditionOrderFragment.getPresenter(CommHistroyConditionOrderFragment.this).showPageLoading(new PageLoadingBean(true, "clickShowCalendar"));
            }
        });
        this.binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus hides the soft keyboard; with load-more enabled the field is
                // unfocusable and a tap posts a search event instead.
                if (hasFocus)
                    SoftKeyboardUtil.hideInputMethod(CommHistroyConditionOrderFragment.this.getActivity(), CommHistroyConditionOrderFragment.getBinding(CommHistroyConditionOrderFragment.this).searchInput.getWindowToken());
            }
        });
        this.binding.searchInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = CommHistroyConditionOrderFragment.getBinding(CommHistroyConditionOrderFragment.this).searchInput.getText().toString();
                // The clear button is shown only while there is text.
                if (TextUtils.isEmpty(text)) {
                    CommHistroyConditionOrderFragment.getBinding(CommHistroyConditionOrderFragment.this).clearButton.setVisibility(View.GONE);
                } else {
                    CommHistroyConditionOrderFragment.getBinding(CommHistroyConditionOrderFragment.this).clearButton.setVisibility(View.VISIBLE);
                }
                // Every text change reaches onStockSelected, including programmatic ones: clearing
                // passes "", and a picked stock first passes its "name code" text and then, from
                // the event handler, its bare code.
                CommHistroyConditionOrderFragment.getPresenter(CommHistroyConditionOrderFragment.this).onStockSelected(text);
            }
        });
    }

    private void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The "HistroyOrder" string is passed to the adapter as given.
        this.adapter = new CommConditionOrderAdapter(this.context, "HistroyOrder");
        this.binding.recyclerView.setAdapter(this.adapter);
        // Paging is off unless the config flag checked below turns it on.
        this.binding.refreshLayout.setEnableLoadMore(false);
        this.binding.refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this.context));
        // The empty view is bound to the list so it can stand in for it when there is no data.
        this.binding.emptyView.bindContentView(this.binding.recyclerView);
        // The first load starts through the refresh header rather than a direct execDate call; the
        // first onResume requests autoRefresh again.
        this.binding.refreshLayout.autoRefresh();
        this.calendarPopup = new TradeChooseTimeHolder(getContext(), this.binding.filterLayout.getRoot());
        // The popup shows the order-type choice but hides the market-type and order-status
        // choices.
        this.calendarPopup.setShowOrderType(true);
        this.calendarPopup.setShowMarketType(false);
        this.calendarPopup.setShowOrderStatus(false);
        // With this flag set, paging is enabled and the search field switches to tap-to-search.
        if (OrderPageConfig.getInstance().historyLoadMoreEnabled) {
            this.binding.refreshLayout.setEnableLoadMore(true);
            this.binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this.context));
            this.binding.refreshLayout.S(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    CommHistroyConditionOrderFragment.getPresenter(CommHistroyConditionOrderFragment.this).onLoad();
                }
            });
            // Making the field unfocusable means a tap opens the search via an event instead of
            // typing into it.
            this.binding.searchInput.setFocusable(false);
            this.binding.searchInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When Throttle reports a repeated tap it is dropped, so rapid taps post at
                    // most one search event per throttle window.
                    if (Throttle.isRepeatDefault())
                        return;
                    String str = MarketCodeUtils.toMarketCodeFromType(CommHistroyConditionOrderFragment.this.mktType);
                    EventBus.getDefault().post(new HistoryOrderSearchEvent(str));
                }
            });
            this.binding.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting empty text fires the text watcher, which hides this button and sends
                    // "" to the presenter.
                    CommHistroyConditionOrderFragment.getBinding(CommHistroyConditionOrderFragment.this).searchInput.setText("");
                }
            });
        }
    }

    public void execDate(PageLoadingBean bean) {
        // EventBus throws if the same subscriber registers twice, so this check lets execDate be
        // called on every reload.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        this.presenter.showPageLoading(bean);
    }

    @Override
    public void finishRefresh() {
        // Both are finished so whichever indicator is running, refresh or load-more, stops.
        this.binding.refreshLayout.finishRefresh();
        this.binding.refreshLayout.finishLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The nested "data" bundle is optional; without it both values stay null and mktType then
        // takes its default.
        if (getArguments() != null && getArguments().getBundle("data") != null) {
            this.formPage = getArguments().getBundle("data").getString("formPage");
            this.mktType = getArguments().getBundle("data").getString("mktType");
        }
        if (TextUtils.isEmpty(this.mktType))
            this.mktType = "mkt_all";
        this.binding = DataBindingUtil.inflate(inflater, R.layout.tradeorder_fragment_histroy_condition_order, container, false);
        this.binding.setIsNight(ThemeManager.isNight());
        View view = this.binding.getRoot();
        // The presenter and its market type are set before initView and initListener, so the
        // listeners they wire find a configured presenter.
        this.presenter = OrderQueryPresenterFactory.createHistoryConditionOrderPresenter(this);
        this.presenter.setMktType(this.mktType);
        initView(view);
        initListener();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditOrderOkEvent event) {
        AppLogger.info("历史条件订单页面,收到 EventEditOrderOK");
        // Only edits for the current broker key reload the list; success becomes the bean's first
        // flag and the message is appended to the tag, e.g. "ok" gives "EventEditOrderOK:ok".
        if (event.account != null && event.account.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            execDate(new PageLoadingBean(event.success, "EventEditOrderOK:" + event.message, this.mktType, event.account));
            return;
        }
        AppLogger.warn("历史条件订单页面,EventEditOrderOK 机构号不一致 不刷新加载");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockSearchItemHolder holder) {
        if (holder != null)
            if (holder.item != null) {
                StockSearchItem item = holder.item;
                // The field shows name and code, e.g. "ABC" and "00700" give "ABC 00700"; this
                // also fires the text watcher.
                this.binding.searchInput.setText(item.stockName + " " + item.stockCode_cms);
                if (this.presenter != null) {
                    HistoryOrderRequestParams historyOrderRequestParams = new HistoryOrderRequestParams();
                    historyOrderRequestParams.market_code = item.marketCode;
                    historyOrderRequestParams.stock_code = item.stockCode_cms;
                    // The presenter receives the bare stock code, which follows the watcher's call
                    // made with the full field text.
                    this.presenter.onStockSelected(historyOrderRequestParams.stock_code);
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelOrderOkEvent event) {
        AppLogger.info("历史条件订单页面,收到 EventCancelOrderOK");
        // For cancel events, second holds the account, flag becomes the bean's first flag and
        // first is appended to the tag.
        if (event.second != null && event.second.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            execDate(new PageLoadingBean(event.flag, "EventCancelOrderOK:" + event.first, this.mktType, event.second));
            return;
        }
        AppLogger.warn("历史条件订单页面,EventCancelOrderOK 不可见,不刷新加载");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo info) {
        AppLogger.info("历史条件订单页面,收到成交推送" + info.orderID + "," + info.stockCode + ",oderside=" + info.order_side + ",order_status=" + info.order_status);
        // A null or different broker key only logs a warning and leaves the list unchanged.
        if (info.brokerKey != null && info.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            if (this.presenter != null)
                this.presenter.onOrderTraded(info);
            return;
        }
        AppLogger.warn("历史条件订单页面,收到成交推送 机构号不一致 " + info.brokerKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TodayOrderNotify notify) {
        AppLogger.info("历史条件单页面,收到委托推送" + notify.order_id + ",oderside=" + notify.order_side + ",order_status=" + notify.order_status + "," + notify.origin_status);
        if (notify.brokerKey != null && notify.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            if (this.presenter != null)
                this.presenter.onOrderNotify(notify);
            return;
        }
        AppLogger.warn("历史条件订单页面,收到委托推送,机构号不一致," + notify.brokerKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only starts the auto refresh; later ones reload the list.
        if (this.firstLoad) {
            this.binding.refreshLayout.autoRefresh();
        } else if (!TradeTypeUtils.isNotLoggedIn(BrokerAccountSession.getBrokerKey())) {
            // Later resumes reload only when the session's broker key does not count as logged
            // out.
            execDate(new PageLoadingBean(false, "历史条件订单onResume", this.mktType, ""));
        }
        // Cleared whichever branch ran, so every later resume takes the reload path.
        this.firstLoad = false;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.binding.refreshLayout.R(noMoreData);
    }

    @Override
    public void setTitleText(String text) {
        this.binding.filterLayout.titleText.setText(text);
    }

    @Override
    public void showEmptyView(String message) {
        // Both indicators stop before the list is swapped for the empty view with the given
        // message.
        this.binding.refreshLayout.finishRefresh();
        this.binding.refreshLayout.finishLoadMore();
        this.binding.emptyView.setVisibility(View.VISIBLE);
        this.binding.emptyView.showEmpty(message);
        this.binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showFullLoading() {
        showLoadingDialog();
    }

    @Override
    public void showOrderList(List list) {
        this.binding.refreshLayout.finishRefresh();
        this.binding.refreshLayout.finishLoadMore();
        // A null or empty list goes to the empty view with the no-data string instead of clearing
        // the adapter.
        if (list == null || list.size() == 0) {
            showEmptyView(ResourceUtils.getString2(R.string.nodata));
            return;
        }
        if (this.adapter != null) {
            this.binding.emptyView.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            this.binding.emptyView.hideStatus();
            // The adapter's old items are read before updateData replaces them, so the diff
            // compares old against new; reversing these two lines would diff the new list against
            // itself.
            DiffUtil.calculateDiff(new ConditionOrderAdapterDiffCallBack(list, this.adapter.getItems())).dispatchUpdatesTo(this.adapter);
            this.adapter.updateData(list);
        }
    }

    @Override
    public void updateAdapter(List list, int position) {
        // Updates that arrive before the adapter exists are ignored.
        if (this.adapter != null)
            this.adapter.setItemsAndNotify(list, position);
    }
}
