/*
 * Lists today's condition orders for one broker and keeps the list current while the page is
 * visible. onCreateView records the broker key, inflates the binding and creates the presenter,
 * then sets up the refresh layout, adapter, header clicks and theme. initCustomView may start a
 * first load. Loads go through execDate, which subscribes the fragment to EventBus and asks the
 * presenter to load. The presenter answers through the ConditionOrderView methods, which append or
 * diff orders, show empty or loading states and end refresh animations. The EventBus subscription
 * lasts from execDate until onPause, onStop or onFragmentHidden. While subscribed, order, trade,
 * load, edit and cancel events that match this broker or account either update the presenter or
 * trigger another load.
 */
package com.fennoto.module.tradeorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.fragment.TradeLazyFragment;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradeorder.adapter.CommConditionOrderAdapter;
import com.fennoto.module.tradeorder.adapter.ConditionOrderAdapterDiffCallBack;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentConditionOrderBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConditionOrderView;
import unnamed.LanguageUtils;
import unnamed.CancelOrderOkEvent;
import unnamed.BaseListPresenter;
import unnamed.OrderAdapterItem;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.EditOrderOkEvent;
import unnamed.ResourceUtils;
import unnamed.FragmentVisibilityListener;
import unnamed.TradeOrderConfig;
import unnamed.TradeUserSession;
import unnamed.OrderPageConfig;
import unnamed.ThemeManager;
import unnamed.ItemActionClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.LoadEvent;
import unnamed.AppLogger;
import unnamed.BrokerAccountSession;
import unnamed.OrderQueryPresenterFactory;

/**
 * 类的作用:今日挂单
 */
public class CommTodayConditionOrderFragment extends TradeLazyFragment implements ConditionOrderView, View.OnClickListener, FragmentVisibilityListener {

    /**
     * Read in onCreateView before anything else. Events are compared against it
     * case-insensitively, so "ABC" and "abc" match.
     */
    public String brokerKey;
    public CommConditionOrderAdapter conditionAdapter;
    /**
     * Looked up in initView. That must happen before initData, which hides this view on every page
     * except "HistroyOrder".
     */
    public TextView marketPowerText;
    public BaseListPresenter presenter;
    public TradeorderFragmentConditionOrderBinding binding;

    public static BaseListPresenter getPresenter(CommTodayConditionOrderFragment fragment) {
        return fragment.presenter;
    }

    private void initData() {

        // Only the "HistroyOrder" page gets pull-to-refresh with a header. Both branches turn
        // load-more off, and initCustomView may turn it back on.
        if (TextUtils.equals(formPage, "HistroyOrder")) {
            SmartRefreshHeaderView smartRefreshHeaderView = new SmartRefreshHeaderView(context);
            binding.refreshLayout.N(false);
            binding.refreshLayout.setRefreshHeader(smartRefreshHeaderView);
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.N(false);
            binding.refreshLayout.setEnableLoadMore(false);
            marketPowerText.setVisibility(View.GONE);
        }
        conditionAdapter = new CommConditionOrderAdapter(mActivity, formPage);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, the DiffUtil updates dispatched in refreshOrders apply without
        // animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(conditionAdapter);
        conditionAdapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View v, int itemPosition, String itemKey, Object data) {
                // The cast assumes the adapter passes only OrderAdapterItem data. Any other type
                // throws ClassCastException.
                OrderAdapterItem item = (OrderAdapterItem) data;
                getPresenter(CommTodayConditionOrderFragment.this).onItemClick(v, itemPosition, itemKey, item);
            }
        });
    }

    private void initView(View view) {
        marketPowerText = view.findViewById(R.id.market_power);
        binding.noDataView.bindContentView(binding.recyclerView);
    }

    private void setListeners() {
        binding.orderHeader.historyCondition.setOnClickListener(this);
        binding.orderHeader.tvSeletOrderType.setOnClickListener(this);
        binding.orderHeader.tvAllOrderCancel.setOnClickListener(this);
    }



    @Override
    public void setOrderButtonStyle(boolean isBuyTabPageSelect, int cancelAllTextColor, int cancelAllNightBg, int cancelAllDayBg) {
        // Cancel-all is enabled only when isBuyTabPageSelect is true. Its text colour is applied
        // either way, and its background comes from a day/night selector.
        binding.orderHeader.tvAllOrderCancel.setTextColor(cancelAllTextColor);
        binding.orderHeader.tvAllOrderCancel.setEnabled(isBuyTabPageSelect);
        ThemeManager.getInstance().applyBackgroundSelector(binding.orderHeader.tvAllOrderCancel, cancelAllDayBg, cancelAllNightBg);
    }


    @Override
    public void changSkin() {
        // Does nothing before onCreateView or when the night flag already matches the theme.
        // onCreateView sets the flag just before calling this, so that call is a no-op, and
        // initCustomView is then called separately.
        if (binding != null && binding.getIsNight() != ThemeManager.isNight()) {
            binding.setIsNight(ThemeManager.isNight());
            binding.orderHeader.setIsNight(ThemeManager.isNight());

            if (conditionAdapter != null) {
                conditionAdapter.changeSkin();
            }
            // Rerunning initCustomView on a theme change also reruns its load when load-more is
            // enabled.
            initCustomView();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void execDate(PageLoadingBean pageLoadingBean) {
        // EventBus fails on a second registration, so registration is checked first. Each load
        // re-subscribes a fragment that was unregistered when it paused or was hidden.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        presenter.loadData(pageLoadingBean);
    }

    @Override
    public void showEmptyMessage(String message) {
        binding.noDataView.showEmpty(message);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRefresh() {
        // Ends both the refresh and the load-more animations, since the caller may not say which
        // one ran.
        dismissLoadingDialog();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    public void initCustomView() {

        // Cancel-all is shown only when the default order configuration marks the market as
        // overseas.
        if (TradeOrderConfig.getDefaultInstance().isOverseaMarket) {
            binding.orderHeader.tvAllOrderCancel.setVisibility(View.VISIBLE);
        } else {
            binding.orderHeader.tvAllOrderCancel.setVisibility(View.GONE);
        }
        {
            //是否开启上拉加载更多
            if (OrderPageConfig.getInstance().loadMoreEnabled) {
                // When load-more is enabled, the footer and listener are attached and a first page
                // is requested straight away. This needs both presenter and brokerKey to be set
                // already.
                binding.refreshLayout.setEnableLoadMore(true);
                binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
                binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        getPresenter(CommTodayConditionOrderFragment.this).onLoadMore();
                    }
                });
                presenter.loadData(new PageLoadingBean(true, "今日条件单onCreateView", mktType, brokerKey));
            }
        }
    }

    /**
     * @return true页面可见 false页面不可见
     * @Function 判断当前页面是否对用户可见
     */
    public boolean isPageShow() {
        // The first and last branches give the same result. Only the assets page also requires
        // LanguageUtils.isSupported() and trading enabled for this broker.
        if (TextUtils.equals(brokerKey, ResourceUtils.getString2(R.string.moni_broker_key))) {
            return !isHidden() && isResumed();
        } else if (TextUtils.equals(formPage, "assetsPage")) {
            return !isHidden() && isResumed() && LanguageUtils.isSupported() && TradeUserSession.getByBroker(brokerKey).isTradeEnabled();
        } else {
            return !isHidden() && isResumed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Matches R.id constants, so it works for any view carrying these ids.
        if (viewId == R.id.historyCondition) {//历史条件单

            presenter.onHistoryClick(v, formPage);
        } else if (viewId == R.id.tv_seletOrderType) {
            presenter.onTriggerTypeClick(binding.orderHeader.tvSeletOrderType, formPage);

        } else if (viewId == R.id.tvAllOrderCancel) {//全部取消
            presenter.onCancelClick(v, formPage);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        brokerKey = getCurBrokerKey();
        // brokerKey is read before super.onCreateView and before the presenter and initCustomView,
        // whose load uses it.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.tradeorder_fragment_condition_order, container, false);
        binding.setIsNight(ThemeManager.isNight());
        binding.orderHeader.setIsNight(ThemeManager.isNight());
        View view = binding.getRoot();
        // Must exist before initData, changSkin and initCustomView; initCustomView calls loadData
        // on it directly.
        presenter = OrderQueryPresenterFactory.createConditionOrderPresenter(this, formPage);
        presenter.setMktType(mktType);
        initView(view);
        initData();
        setListeners();
        changSkin();
        initCustomView();

        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TodayOrderNotify conditionItem) {
        AppLogger.info(mktType + "今日条件单页面,收到委托推送" + conditionItem.order_id + ",oderside=" + conditionItem.order_side + ",order_status=" + conditionItem.order_status + "," + conditionItem.origin_status);
        // A push with a null broker key is always rejected. A matching push updates the
        // presenter's data, then refreshes the adapter.
        if (conditionItem.brokerKey != null && conditionItem.brokerKey.equalsIgnoreCase(brokerKey)) {
            presenter.onOrderStatusPush(conditionItem);
            presenter.refreshAdapter();
        } else {
            AppLogger.debug("今日条件订单页面,收到委托推送, 机构号不一致" + brokerKey);
        }
    }

    @Override
    public void onFragmentHidden(String curPageName) {
        // After hiding, the fragment receives no events until the next execDate, for example from
        // onFragmentShow.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFragmentShow(String curPageName) {
        presenter.onPageShow();
        // Showing the page reloads with false as the first flag and then reapplies the theme if it
        // changed.
        execDate(new PageLoadingBean(false, curPageName, mktType, brokerKey));
        changSkin();
    }

    @Override
    public void onPause() {
        super.onPause();

        AppLogger.debug(formPage + "," + mktType + ",今日条件单列表Fragment onPause EventBus");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResumeLoad(boolean isExe, PageLoadingBean pageLoadingBean) {
        super.onResumeLoad(isExe, pageLoadingBean);

        // Modifies the caller's bean in place. For example, mktType "HK" and from "resume" give
        // from "HK,resume", and brokerKey and mktType are overwritten with this fragment's values.
        pageLoadingBean.from = mktType + "," + pageLoadingBean.from;
        pageLoadingBean.brokerKey = brokerKey;
        pageLoadingBean.mktType = mktType;

        // When visible, the presenter's onResumeLoad runs only if isExe is true, but execDate's
        // subscribe-and-load runs either way. A page that is not visible neither loads nor
        // subscribes.
        if (isPageShow()) {
            if (presenter != null) {
                if (isExe) {
                    presenter.onResumeLoad(context, pageLoadingBean);
                }
            }

            execDate(pageLoadingBean);
        } else {
            AppLogger.debug(mktType + "," + pageLoadingBean.from + "今日条件单  onResumeLoad 页面不可见");
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {
        binding.refreshLayout.setNoMoreData(isNoMoreData);
    }

    @Override
    public void showFullLoading() {
        // This base full-screen dialog is distinct from showLoadingDialog below, which is
        // overridden to show inline loading in noDataView instead.
        super.showLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        binding.noDataView.showLoading();
    }


    @Override
    public void appendOrders(List orderList, int offset) {
        binding.noDataView.hideStatus();
        // The offset is passed to the adapter with the page of orders.
        conditionAdapter.setItemsAndNotify(orderList, offset);
    }

    @Override
    public void refreshOrders(List orderList) {
        binding.noDataView.hideStatus();
        // An empty list resets the adapter with a full notify. A non-empty list is diffed against
        // the adapter's current items, so updateData must come after the diff is computed and
        // dispatched.
        if (orderList.size() == 0) {
            conditionAdapter.updateData(orderList);
            conditionAdapter.notifyDataSetChanged();
        } else {
            //数据更新
            DiffUtil.calculateDiff(new ConditionOrderAdapterDiffCallBack(orderList, conditionAdapter.getItems()))
                    .dispatchUpdatesTo(conditionAdapter);
            conditionAdapter.updateData(orderList);
        }

    }

    @Override
    public void setOrderTypeText(String orderTypeText) {
        binding.orderHeader.tvSeletOrderType.setText(orderTypeText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo s) {
        AppLogger.info("今日条件订单页面,收到成交推送" + s.orderID + "," + s.stockCode + ",oderside=" + s.order_side + ",order_status=" + s.order_status);
        // Trade pushes use the same broker-key filter as order pushes, including rejecting a null
        // key.
        if (s.brokerKey != null && s.brokerKey.equalsIgnoreCase(brokerKey)) {
            presenter.onOrderTradePush(s);
            presenter.refreshAdapter();
        } else {
            AppLogger.debug("今日条件订单页面,收到成交推送,机构号不一致" + brokerKey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadEvent event) {
        AppLogger.info("今日条件订单页面,接收到EventLoad事件");
        // Reloads only when the page is visible and the broker matches. The event's success value
        // becomes the bean's first flag, and its message goes into the from label.
        if (isPageShow() && (event.brokerKey != null && event.brokerKey.equalsIgnoreCase(brokerKey))) {
            execDate(new PageLoadingBean(event.success, "EventLoadTodayOrderData:" + event.message, mktType, brokerKey));
        } else {
            AppLogger.debug("今日条件订单页面,EventLoad不可见,不刷新加载");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditOrderOkEvent cancelOrderOkEvent) {
        AppLogger.info("今日条件订单页面,收到 EventEditOrderOK");
        // Edit confirmations are filtered by the current account, not by the broker key.
        if (isPageShow() && (cancelOrderOkEvent.account != null && cancelOrderOkEvent.account.equalsIgnoreCase(BrokerAccountSession.getCurrentAccount()))) {
            execDate(new PageLoadingBean(false, cancelOrderOkEvent.message + "EventEditOrderOK", mktType, brokerKey));
        } else {
            AppLogger.debug("今日条件订单页面,EventEditOrderOK 不可见 不刷新加载");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelOrderOkEvent event) {
        AppLogger.info("今日条件订单页面,收到 EventCancelOrderOK");

        // For cancel events, second holds the account to match and first is prefixed to the from
        // label.
        if (isPageShow() && (event.second != null && event.second.equalsIgnoreCase(BrokerAccountSession.getCurrentAccount()))) {
            execDate(new PageLoadingBean(false, event.first + "EventCancelOrderOK", mktType, brokerKey));
        } else {
            AppLogger.debug("今日条件订单页面,CancelOrderOK不可见,不刷新加载");
        }
    }

}
