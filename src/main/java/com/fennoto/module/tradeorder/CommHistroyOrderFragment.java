/*
 * Shows a broker account's past orders in a pull-to-refresh list, filtered by a date-range picker,
 * an order-type popup and a stock search box. onCreateView reads the market type from the "data"
 * argument bundle and builds the views. It then creates the presenter, which does the loading and
 * reports back through the TradeHistoryView callbacks here (showOrders, showSummary, showError and
 * the rest). execDate registers the fragment on the default EventBus the first time it runs; from
 * then on, order, trade, edit, cancel and stock-search events reach the handlers below and cause a
 * reload or a search. The first onResume starts an automatic pull-to-refresh, and later ones
 * reload directly if an account is logged in.
 */
package com.fennoto.module.tradeorder;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.fennoto.module.tradecomm.bean.TextItemInfo;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.local.StockSearchItem;
import com.fennoto.module.tradecomm.view.UserGuideView;
import com.fennoto.module.tradeorder.adapter.CommOrderAdapterDiffCallBack;
import com.fennoto.module.tradeorder.adapter.CommTodayOrHistoryOrderAdapter;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentHistroyOrderBinding;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerAccountSession;
import unnamed.OrderPageConfig;
import unnamed.EditOrderOkEvent;
import unnamed.ItemActionClickListener;
import unnamed.ItemHolder;
import unnamed.MarketCodeUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.OrderQueryPresenterFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.DisplayMetricsUtils;
import unnamed.StockSearchItemHolder;
import unnamed.CancelOrderOkEvent;
import unnamed.Throttle;
import unnamed.TradeChooseTimeHolder;
import unnamed.TradeHistoryView;
import unnamed.TradeOrderConfig;
import unnamed.TradePrefs;
import unnamed.TradeTypeUtils;
import unnamed.TradeUserSession;
import unnamed.TradeViewCallbacks;
import unnamed.ThemeManager;
import unnamed.HistoryOrderSearchEvent;
import unnamed.AppLogger;

/**
 * 历史订单列表，可按时间、订单类型和股票筛选
 */
public class CommHistroyOrderFragment extends TradeBaseFragment implements TradeHistoryView {

    /**
     * Created in onCreateView after initView, so it is null before then; execDate and the search
     * text watcher check for that.
     */
    public TradeViewCallbacks presenter;
    public TradeorderFragmentHistroyOrderBinding binding;
    public CommTodayOrHistoryOrderAdapter adapter;
    public String formPage;
    public TradeChooseTimeHolder calendarPopup;
    /**
     * Stays true until the first onResume and decides whether that resume auto-refreshes or loads
     * directly.
     */
    public boolean firstLoad = true;
    public UserGuideView guideView;
    /**
     * Falls back to "mkt_all" when the argument is missing or empty, and is passed to the
     * presenter and to every reload's PageLoadingBean.
     */
    public String mktType;

    @Override
    public void showOrders(List orders) {
        binding.emptyView.hideStatus();
        int size = orders.size();
        if (size == 0) { // 数据为空，直接刷新UI
            adapter.updateData(orders);
            adapter.notifyDataSetChanged();
        } else if (size > 0) {//数据不为空，使用DiffUtil刷新
            // 根据adapter和新的List数据比较刷新列表
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommOrderAdapterDiffCallBack(orders, adapter.getItems()));
            // The diff reads the adapter's old items, so it is computed before updateData replaces
            // them.
            diffResult.dispatchUpdatesTo(adapter);
            adapter.updateData(orders);
        }
    }

    @Override
    public void refreshOrders(List orders) {
        binding.emptyView.hideStatus();
        adapter.updateData(orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSummary(List orders) {
        if (orders != null) {
            binding.layoutSummary.tvSummary1.setText(((TextItemInfo) orders.get(0)).textContent);
            binding.layoutSummary.tvSummary2.setText(((TextItemInfo) orders.get(1)).textContent);
            binding.layoutSummary.tvSummary3.setText(((TextItemInfo) orders.get(2)).textContent);
            binding.layoutSummary.tvSummary4.setText(((TextItemInfo) orders.get(3)).textContent);
            binding.layoutSummary.tvSummary5.setText(((TextItemInfo) orders.get(4)).textContent);
            binding.layoutSummary.tvSummary6.setText(((TextItemInfo) orders.get(5)).textContent);
            binding.layoutSummary.tvSummary7.setText(((TextItemInfo) orders.get(6)).textContent);

            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummary1, ((TextItemInfo) orders.get(0)).textColor);
            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummary2, ((TextItemInfo) orders.get(1)).textColor);
            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummary3, ((TextItemInfo) orders.get(2)).textColor);
            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummary4, ((TextItemInfo) orders.get(3)).textColor);
            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummary5, ((TextItemInfo) orders.get(4)).textColor);
            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummary6, ((TextItemInfo) orders.get(5)).textColor);
            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummary7, ((TextItemInfo) orders.get(6)).textColor);
            ThemeManager.getInstance().setTextColor(binding.layoutSummary.tvSummaryExtra, null);
        }
    }

    @Override
    public void showGuideView(View anchor) {
        if (null != guideView && guideView.isShow()) {
            return;
        }
        if (getContext() == null) return;
        guideView = new UserGuideView(getContext());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isPageShow() || getContext() == null || anchor.getWindowToken() == null) {
                    return;
                }
                // Assumes the anchor view was inflated with an Activity context.
                Activity activity = (Activity) anchor.getContext();
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                guideView.show(anchor, DisplayMetricsUtils.dpToPx(-180.0F), DisplayMetricsUtils.dpToPx(-20.0F), Gravity.END | Gravity.BOTTOM);
                // Sets the guide preference to false once the popup has actually been shown, not
                // when it was merely scheduled.
                TradePrefs.setBrokerCodeGuideVisible(false);
            }
        }, 500);
    }

    @Override
    public void setSummaryVisibility(int visible) {
        binding.layoutSummary.tvSummaryExtra.setVisibility(visible);
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        binding.refreshLayout.R(isNoMoreData);
    }

    @Override
    public void showToast(String msg) {
        calendarPopup.setHintText(msg);
    }

    @Override
    public void showCalendarHint(String msg) {
        calendarPopup.setHintText(msg);
    }

    @Override
    public void updateItem(List orders, int pos) {
        adapter.updateData(orders);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showError(String msg) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.showError(msg);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFullLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void initListener() {
        // The picker reports a tag with each action. "orderType" opens the type popup. Any other
        // tag means a date range was chosen: the order type resets to "allOrder" and the list
        // reloads for the new range.
        calendarPopup.setListener(new TradeChooseTimeHolder.DateRangeListener() {
            @Override
            public void onDateRangeAction(View v, String tag, Date beginTime, Date endTime) {
                if (TextUtils.equals(tag, "orderType")) {
                    presenter.showOrderTypePopup(v);
                } else {
                    presenter.setOrderType("allOrder");
                    presenter.setTimeRange(beginTime, endTime);
                    presenter.loadData(new PageLoadingBean(true, "clickShowCalendar"));
                }
            }
        });
        adapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String action, Object item) {
                // Clicks that carry no item are ignored; other clicks go to the presenter along
                // with the row position.
                if (item != null) {
                    presenter.onItemAction(view, action, position, (ItemHolder) item);
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit shows or hides the clear icon and passes the full text, including an
                // empty string, to presenter.search.
                if (presenter != null) {
                    String searchContent = binding.etSearch.getText().toString();
                    if (TextUtils.isEmpty(searchContent)) {
                        binding.ivClear.setVisibility(View.GONE);
                    } else {
                        binding.ivClear.setVisibility(View.VISIBLE);
                    }
                    presenter.search(searchContent);
                }
            }
        });
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Hides the soft keyboard whenever the box gains focus.
                if (b) {
                    SoftKeyboardUtil.hideInputMethod(getActivity(), binding.etSearch.getWindowToken());
                }
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides the clear icon and
                // searches with "".
                binding.etSearch.setText("");
            }
        });
    }

    private void initData() {
        // Load-more starts disabled and is turned on only when OrderPageConfig allows it.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CommTodayOrHistoryOrderAdapter(context, "historyOrderPage");
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.emptyView.bindContentView(binding.recyclerView);
        binding.refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        binding.refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down clears the session's reconnecting flag and reloads through execDate,
                // which also makes sure the EventBus registration is in place.
                TradeUserSession.getCurrent().setReconnecting(false);
                execDate(new PageLoadingBean(false, "onRefresh", mktType, ""));
            }
        });

        // In this mode the search box stops taking focus and acts as a button. A tap posts a
        // HistoryOrderSearchEvent with the market code for mktType, and
        // CommHistroyOrderRecordActivity handles that event by opening a stock search popup.
        if (OrderPageConfig.getInstance().loadMoreEnabled) {
            binding.refreshLayout.setEnableLoadMore(true);
            ClassicsFooter footer = new ClassicsFooter(context);
            binding.refreshLayout.setRefreshFooter(footer);
            binding.refreshLayout.S(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    presenter.loadMore();
                }
            });

            binding.etSearch.setFocusable(false);
            binding.etSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that Throttle.isRepeatDefault flags as repeats are dropped, so one
                    // burst of taps posts a single event.
                    if (Throttle.isRepeatDefault()) {
                        return;
                    }
                    String marketCode = MarketCodeUtils.toMarketCodeFromType(mktType);
                    EventBus eventBus = EventBus.getDefault();
                    eventBus.post(new HistoryOrderSearchEvent(marketCode));
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments sit in a nested "data" bundle, as CommHistroyOrderRecordActivity builds it,
        // holding formPage and mktType.
        if (getArguments() != null && getArguments().getBundle("data") != null) {
            formPage = getArguments().getBundle("data").getString("formPage");
            mktType = getArguments().getBundle("data").getString("mktType");
        }

        if (TextUtils.isEmpty(mktType)) {
            mktType = "mkt_all";
        }

        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before initView, which wraps binding.layoutChooseTime in the date
        // picker.
        binding = DataBindingUtil.inflate(inflater, R.layout.tradeorder_fragment_histroy_order, container, false);
        binding.setIsNight(ThemeManager.isNight());
        View view = binding.getRoot();
        initView(view);
        // The presenter is created after initView because its initial time range comes from the
        // picker's start and end dates.
        presenter = OrderQueryPresenterFactory.createHistoryOrderPresenter(this);
        presenter.setMktType(mktType);
        presenter.setTimeRange(calendarPopup.getStartDate(), calendarPopup.getEndDate());
        // initData creates the adapter before initListener attaches the item click listener to it.
        initData();
        initListener();
        return view;
    }

    private void initView(View view) {
        // The picker starts with only the last-week option selected.
        calendarPopup = new TradeChooseTimeHolder(getContext(), binding.layoutChooseTime.getRoot());
        calendarPopup.setLastWeekSelected(true);
        calendarPopup.setLastMonthSelected(false);
        calendarPopup.setLastThreeMonthSelected(false);

        // Time-in-force and pre-market views follow TradeOrderConfig's default flags.
        binding.timeInForceView.setVisibility(TradeOrderConfig.getDefaultInstance().showTimeInForce ? View.VISIBLE : View.GONE);
        binding.layoutChooseTime.preMarketView.setVisibility(TradeOrderConfig.getDefaultInstance().showPreMarket ? View.VISIBLE : View.GONE);
    }

    public void execDate(@NonNull PageLoadingBean pageLoadingBean) {
        // Registration waits until the first load. The isRegistered check matters because EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Ignores calls made before onCreateView has created the presenter.
        if (presenter != null) {
            presenter.loadData(pageLoadingBean);
        }
    }

    public boolean isPageShow() {
        // The page counts as shown only while it is resumed and not hidden.
        return !isHidden() && isResumed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TodayOrderNotify events) {//接收委托推送刷新订单
        AppLogger.info("历史页面,收到委托推送" + events.order_id + ",oderside=" + events.order_side + ",order_status=" + events.order_status + "," + events.origin_status);
        // Only pushes whose brokerKey matches the current session's broker key, ignoring case,
        // reach the presenter. Unlike the edit and cancel handlers, this one does not check
        // whether the page is visible.
        if (events.brokerKey != null && events.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            presenter.onOrderNotify(events);
        } else {
            AppLogger.warn("历史订单页面,收到 委托推送,不可见不刷新");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo traded) { //接收成交推送回调
        AppLogger.info("历史订单页面,收到成交推送" + traded.orderID + "," + traded.stockCode + ",oderside=" + traded.order_side + ",order_status=" + traded.order_status);
        // Applies the same broker-key match as the order push before passing the trade to the
        // presenter.
        if (traded.brokerKey != null && traded.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            presenter.onOrderTraded(traded);
        } else {
            AppLogger.warn("历史订单页面,收到成交推送,不可见不刷新" + traded.brokerKey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditOrderOkEvent event) {//接收改单成功回调
        AppLogger.info("历史订单页面,收到 EventEditOrderOK");
        // Reloads only while the page is shown and the event's account matches the session broker
        // key. The event's success flag and its tagged message go into the PageLoadingBean.
        if (!isPageShow() || event.account == null || !event.account.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            AppLogger.warn("历史订单页面,不可见不刷新加载");
            return;
        }
        execDate(new PageLoadingBean(event.success, event.message + "EventEditOrderOK", mktType, event.account));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockSearchItemHolder itemHolder) {
        if (itemHolder != null) {
            StockSearchItem target = itemHolder.item;
            if (target != null) {
                // setText fires the text watcher, which searches with "name code". The explicit
                // call below then searches again with the stock code alone, so the code is the
                // last search term.
                binding.etSearch.setText(target.stockName + " " + target.stockCode_cms);
                if (presenter != null) {
                    HistoryOrderRequestParams param = new HistoryOrderRequestParams();
                    param.market_code = target.marketCode;
                    param.stock_code = target.stockCode_cms;

                    presenter.search(param.stock_code);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelOrderOkEvent events) {//接收撤单成功回调
        AppLogger.info("历史订单页面,收到 EventCancelOrderOK");
        // Follows the same rule as the edit event: here second holds the account, flag is the
        // loading flag and first is the message.
        if (!isPageShow() || events.second == null || !events.second.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            AppLogger.warn("历史订单页面,不可见不刷新加载");
            return;
        }
        execDate(new PageLoadingBean(events.flag, events.first + "EventCancelOrderOK", mktType, events.second));
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the onRefresh listener, which calls execDate, so the first load is
        // also where EventBus registration first happens.
        if (firstLoad) {
            //首次进入页面时触发一次刷新
            binding.refreshLayout.autoRefresh();
        } else {
            //再次进入时重新加载
            if (!TradeTypeUtils.isNotLoggedIn(BrokerAccountSession.getBrokerKey())) {
                // Later resumes reload directly, and skip the load when no broker account is
                // logged in.
                execDate(new PageLoadingBean(false, "历史条件订单onResume", mktType, ""));
            }
        }
        firstLoad = false;
    }
}
