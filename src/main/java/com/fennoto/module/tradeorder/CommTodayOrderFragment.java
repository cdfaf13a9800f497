/*
 * Shows an order list in a RecyclerView inside a pull-to-refresh layout, under a header whose
 * titles, colours and buttons come from a presenter built for the current form page. The presenter
 * loads the data and returns it through updateData and updateOrderList. execDate registers the
 * fragment on EventBus and asks the presenter to load; invisibleToUser and onStop unregister it
 * and clear the list, so push events are handled only between a load and the page being hidden or
 * stopped. Order-placed, edited, cancelled, load, order and trade events are filtered by broker
 * key, and some also by visibility or market, before they reload the page or update the presenter.
 * Updates that arrive while the list scrolls are stored and applied once scrolling stops.
 */
package com.fennoto.module.tradeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.fragment.TradeLazyFragment;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.TextItemInfo;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.fennoto.module.tradecomm.view.UserGuideView;
import com.fennoto.module.tradeorder.adapter.CommOrderAdapterDiffCallBack;
import com.fennoto.module.tradeorder.adapter.CommTodayOrHistoryOrderAdapter;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentTodayOrderBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EditOrderOkEvent;
import unnamed.FragmentVisibilityListener;
import unnamed.ItemActionClickListener;
import unnamed.ItemHolder;
import unnamed.KeyValuePair;
import unnamed.LanguageUtils;
import unnamed.LoadEvent;
import unnamed.MarketCodeUtils;
import unnamed.NavigationParams;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.OrderListView;
import unnamed.PlaceOrderOkEvent;
import unnamed.OrderQueryPresenterFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResourceUtils;
import unnamed.DisplayMetricsUtils;
import unnamed.SwitchAccountEvent;
import unnamed.CancelOrderOkEvent;
import unnamed.TodayOrderView;
import unnamed.TradeOrderConfig;
import unnamed.TradeUserSession;
import unnamed.OrderPageConfig;
import unnamed.ThemeManager;
import unnamed.AppLogger;

public class CommTodayOrderFragment extends TradeLazyFragment implements TodayOrderView, View.OnClickListener, FragmentVisibilityListener {

    /**
     * Set by the scroll listener. While it is true, updateData and updateOrderList only store the
     * list and skip the redraw.
     */
    public boolean scrolling;

    public CommTodayOrHistoryOrderAdapter adapter;
    public TradeorderFragmentTodayOrderBinding binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BrokerTradeEmptyView emptyView;
    public TextView marketPowerView;
    public OrderListView presenter;
    /**
     * The latest list handed over by the presenter; it is replayed through updateData when
     * scrolling becomes idle.
     */
    public List orderList;
    public UserGuideView guideView;
    /**
     * The current broker key. Every event filter compares it case-insensitively, and it is used to
     * look up the trade user session.
     */
    public String brokerKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.brokerKey = getCurBrokerKey();
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.tradeorder_fragment_today_order, container, false);
        binding.setIsNight(ThemeManager.isNightMode());
        binding.orderHeader.setIsNight(ThemeManager.isNightMode());

        View root = binding.getRoot();

        // Created before initData and initCustomView, which both call into it; its empty text
        // depends on the market type.
        presenter = OrderQueryPresenterFactory.createTodayOrderPresenter(this, formPage);
        presenter.setEmptyText(mktType);

        // The order matters. initView finds the views that initData and setListeners configure,
        // and initCustomView needs the presenter's header items. changSkin returns at once here
        // unless the theme changed after the binding's night flag was set above.
        initView(root);
        initData();
        setListeners();
        changSkin();
        initCustomView();

        return root;
    }

    private void initData() {
        // On the today-order page the refresh header is installed. Other pages turn off refresh
        // and hide the market power text. Load-more starts disabled in both branches and may be
        // switched on by the config check below.
        if (TextUtils.equals(formPage, "todayOrderPage")) {
            presenter.onPause();
            SmartRefreshHeaderView header = new SmartRefreshHeaderView(context);
            refreshLayout.N(false);
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.N(false);
            refreshLayout.setEnableLoadMore(false);
            marketPowerView.setVisibility(View.GONE);
        }
        presenter.inflateContent(getLayoutInflater(), binding.headerLayout, formPage);

        adapter = new CommTodayOrHistoryOrderAdapter(mActivity, formPage);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, diff dispatches and notifyItemChanged redraw rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String tag, Object object) {
                // The click payload is expected to be an ItemHolder; the view, position and tag
                // are passed to the presenter along with it.
                ItemHolder holder = (ItemHolder) object;
                presenter.bindCell(view, position, tag, holder);
            }
        });

        // When load-more is enabled in the page config, this overrides the earlier
        // setEnableLoadMore(false), and each load-more calls presenter.refresh.
        if (OrderPageConfig.getInstance().loadMoreEnabled) {
            refreshLayout.setRefreshFooter(new ClassicsFooter(context));
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.S(new OnLoadMoreListener() {
                @Override public void onLoadMore(RefreshLayout refreshLayout) {
                    presenter.refresh();
                }
            });
        }
    }

    //initial the local view
    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.pageStatusView);
        marketPowerView = view.findViewById(R.id.market_power);
        recyclerView = view.findViewById(R.id.rv_todayOrderList);
        emptyView.bindContentView(recyclerView);
        // INVISIBLE rather than GONE keeps the action's space in the header row when agreements
        // are enabled.
        binding.orderHeader.tvAction.setVisibility(TradeOrderConfig.getDefaultInstance().enableAgreement ? View.INVISIBLE : View.VISIBLE);
    }

    //set listeners
    private void setListeners() {
        binding.orderHeader.tvAction.setOnClickListener(this);
        binding.orderHeader.firstTitleIcon.setOnClickListener(this);
        binding.orderHeader.btnCancel.setOnClickListener(this);
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the broker session's reconnecting flag, then reloads
                // through execDate, which also makes sure the fragment is registered on EventBus.
                TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
                execDate(new PageLoadingBean(false, formPage + ",onRefresh", mktType, brokerKey));
            }
        });

        binding.rvTodayOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state ends scrolling and replays the stored list as a full update;
                // dragging and settling both count as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    scrolling = false;
                    AppLogger.info("今日订单 列表滚动 停止  全量刷新");
                    updateData(orderList);
                } else {
                    scrolling = true;
                }
            }
        });
    }

    @Override
    public void updateData(List list) {
        // Stored before the scrolling check so the idle callback can apply the list later.
        this.orderList = list;
        if (scrolling) {
            AppLogger.info("今日订单 列表滚动 不更新");
            return;
        }

        // A null or empty list triggers a full notify, which leaves any empty-status view alone. A
        // non-empty list hides the status view, diffs against the adapter's current items,
        // dispatches the changes, and only then hands the new list to the adapter.
        if (list == null || list.isEmpty()) {
            adapter.updateData(list);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.hideStatus();
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommOrderAdapterDiffCallBack(list, adapter.getItems()));
            diffResult.dispatchUpdatesTo(adapter);
            adapter.updateData(list);
        }
    }

    @Override
    public void updateOrderList(final List list, final int position) {
        this.orderList = list;
        if (scrolling) {
            AppLogger.info("今日订单 列表滚动 不更新" + position);
            return;
        }

        // runOnUiThread runs at once when already on the UI thread and posts otherwise; only the
        // row at position is redrawn, though the whole list is swapped in.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateData(list);
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override public void setButtonStyle(boolean cancelBtnEnabled, int textColor, int nightBgName, int bgNameDay) {
        binding.orderHeader.btnCancel.setTextColor(textColor);
        binding.orderHeader.btnCancel.setEnabled(cancelBtnEnabled);
        ThemeManager.getInstance().applySkinBackground(binding.orderHeader.btnCancel, nightBgName, bgNameDay);
    }

    @Override
    public void changSkin() {
        // Nothing is done when the binding is not yet inflated or its night flag already matches
        // the current theme, so repeated calls are cheap.
        if (binding == null || binding.getIsNight().booleanValue() == ThemeManager.isNightMode()) {
            return;
        }
        binding.setIsNight(ThemeManager.isNightMode());
        binding.orderHeader.setIsNight(ThemeManager.isNightMode());
        initCustomView();
        if (adapter != null) {
            adapter.changeSkin();
        }
    }

    @Override public void dismissLoadingDialog() {
        emptyView.hideStatus();
        super.dismissLoadingDialog();
    }

    @Override public void execDate(PageLoadingBean bean) {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, and this method runs on every reload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.updateLoading(bean);
    }

    @Override public void showEmptyView(String emptyView1) {
        emptyView.showEmpty(emptyView1);
        // The list stays visible while the empty state is shown.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void finishRefresh() {
        // Ends both the refresh and the load-more indicators, since either gesture may have
        // started the load.
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public void initCustomView() {
        //初始化列表表头文字及颜色
        List<TextItemInfo> titleList = presenter.getItems();
        binding.orderHeader.tvTitle1.setText(titleList.get(0).textContent);
        binding.orderHeader.tvTitle2.setText(titleList.get(1).textContent);
        binding.orderHeader.tvTitle3.setText(titleList.get(2).textContent);
        binding.orderHeader.tvTitle4.setText(titleList.get(3).textContent);

        ThemeManager.getInstance().applySkinColor(binding.orderHeader.firstTitleIcon, titleList.get(0).textColor);
        ThemeManager.getInstance().applySkinColor(binding.orderHeader.tvTitle1, titleList.get(0).textColor);
        ThemeManager.getInstance().applySkinColor(binding.orderHeader.tvTitle2, titleList.get(1).textColor);
        ThemeManager.getInstance().applySkinColor(binding.orderHeader.tvTitle3, titleList.get(2).textColor);
        ThemeManager.getInstance().applySkinColor(binding.orderHeader.tvTitle4, titleList.get(3).textColor);
        ThemeManager.getInstance().applySkinColor(binding.orderHeader.hintView, null);

        // The cancel button is shown only for overseas markets and is hidden with GONE otherwise.
        boolean over = TradeOrderConfig.getDefaultInstance().isOverseaMarket;
        if (over) {
            binding.orderHeader.btnCancel.setVisibility(View.VISIBLE);
        } else {
            binding.orderHeader.btnCancel.setVisibility(View.GONE);
        }
    }

    @Override public void invisibleToUser(boolean lazyLoad, PageLoadingBean bean) {
        super.invisibleToUser(lazyLoad, bean);
        // Mirrors execDate. Once the page is invisible, pushes no longer reach it, and the
        // presenter's list is cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.clearList();
        }
    }

    /**
     * With the simulated broker key, or on any page other than "assetsPage", the page is shown
     * when not hidden and resumed. On the assets page with a real broker it also needs a supported
     * language and trading enabled for the broker session.
     */
    public boolean isPageShow() {
        // 模拟账号 情况
        if (TextUtils.equals(this.brokerKey, ResourceUtils.getString2(R.string.moni_broker_key))) {
            return !isHidden() && isResumed();
        } else if (TextUtils.equals(formPage, "assetsPage")) {
            // 不是模拟账号
            return !isHidden() && isResumed() && LanguageUtils.isSupported() && TradeUserSession.getByBroker(brokerKey).isTradeEnabled();
        } else {
            return !isHidden() && isResumed();
        }
    }

    @Override public void setMarketPower(String marketPower, boolean visibility) {
        if (marketPowerView != null) {
            marketPowerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            // The threshold is 40 characters: a 45-character text is drawn at 10sp, a 39-character
            // one at 11sp.
            if (marketPower.length() >= 40) {
                marketPowerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            } else {
                marketPowerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            }
            marketPowerView.setText(marketPower);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlaceOrderOkEvent event) {
        AppLogger.info("今日订单页面,收到 EventPlaceOrderOK");
        // Reloads only when the page is shown and the event's broker key matches. The event's
        // success flag and message go into the loading bean.
        if (isPageShow() && event.brokerKey != null && event.brokerKey.equalsIgnoreCase(this.brokerKey)) {
            execDate(new PageLoadingBean(event.success, "EventPlaceOrderOK:" + event.message, mktType, this.brokerKey));
        } else {
            AppLogger.warn("今日订单页面,下单成功,不可见,不刷新列表");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditOrderOkEvent event) {
        AppLogger.info("今日订单页面,收到 EventEditOrderOK");
        // The edit event identifies its broker through the account field, not through a brokerKey
        // field.
        if (isPageShow() && event.account != null && event.account.equalsIgnoreCase(this.brokerKey)) {
            execDate(new PageLoadingBean(event.success, "EventEditOrderOK:" + event.message, mktType, this.brokerKey));
        } else {
            AppLogger.warn("今日订单页面,改单成功,不可见,不刷新加载");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyValuePair pair) {
        AppLogger.info("今日订单页面,收到 EventFastModifyOrderOK");
        // Hands the pair to the presenter as a filter, with no broker or visibility check and no
        // reload here.
        presenter.setFilter(pair);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelOrderOkEvent cancelOrderOk) {
        AppLogger.info("今日订单页面,收到 EventCancelOrderOK");
        // For the cancel event, second carries the broker key, flag the success and first the
        // message.
        if (isPageShow() && cancelOrderOk.second != null && cancelOrderOk.second.equalsIgnoreCase(this.brokerKey)) {
            execDate(new PageLoadingBean(cancelOrderOk.flag, "EventCancelOrderOK:" + cancelOrderOk.first, mktType, this.brokerKey));
        } else {
            AppLogger.warn("今日订单页面,撤单成功,不可见,不刷新列表");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadEvent event) {
        AppLogger.info("今日订单页面,收到 EventLoadTodayOrderData");
        if (isPageShow() && event.brokerKey != null && event.brokerKey.equalsIgnoreCase(this.brokerKey)) {
            execDate(new PageLoadingBean(event.success, "EventLoad:" + event.message, mktType, brokerKey));
        } else {
            AppLogger.warn("今日订单 收到EventLoad,不可见,不刷新加载");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TodayOrderNotify order) {
        String content = formPage + "," + mktType + "今日订单页面,收到委托推送" + order.order_id + ",oderside=" + order.order_side + ",order_status="
                + order.order_status + "," + order.origin_status;
        // Order pushes need a matching broker and a matching market filter but no visibility
        // check; the presenter shows the notice and then resumes.
        if (order.brokerKey == null || !order.brokerKey.equalsIgnoreCase(this.brokerKey)) {
            AppLogger.warn(content + "不刷新,org=" + order.brokerKey);
            return;
        }

        if (!MarketCodeUtils.matchesMarketFilter(mktType, order.market_code)) {
            AppLogger.warn(content + ",市场不一致不刷新,mc=" + order.market_code);
            return;
        }

        AppLogger.info(content);
        presenter.showOrderNotify(order);
        presenter.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchAccountEvent event) {
        AppLogger.info("今日订单页面,收到切换子账号");
        // Reloads for any account switch, with no broker or visibility check; the bean is built
        // without market or broker.
        execDate(new PageLoadingBean(true, "EventSwitchAccount"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo msgInfo) {
        String content = mktType + "今日订单页面,收到成交推送" + msgInfo.orderID + "," + msgInfo.stockCode + ",oderside=" + msgInfo.order_side + ","
                + "order_status=" + msgInfo.order_status;
        // Trade pushes are filtered by broker only, not by market, unlike the order push handler
        // above.
        if (msgInfo.brokerKey == null || !msgInfo.brokerKey.equalsIgnoreCase(this.brokerKey)) {
            AppLogger.warn(content + ",不刷新org=" + msgInfo.brokerKey);
            return;
        }

        AppLogger.info(content);
        presenter.showTradedMsg(msgInfo);
        presenter.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NavigationParams params) {
        presenter.bindHeader(params, formPage);
    }

    @Override
    public void visibleToUser(boolean init, PageLoadingBean bean) {
        super.visibleToUser(init, bean);
        // The bean is stamped with this page's market and broker before any load. Only the first
        // load (init) also shows the presenter's loading state.
        bean.mktType = mktType;
        bean.brokerKey = this.brokerKey;
        if (isPageShow()) {
            if (presenter != null && init) {
                bean.from = "首次加载";
                presenter.showLoading(context, bean);
            }
            execDate(bean);
            changSkin();
        } else {
            AppLogger.warn(bean.from + "今日订单  onResume 页面不可见");
        }
    }

    @Override public void showLoadingDialog() {
        emptyView.showLoading();
    }

    @Override public void setNoMoreData(boolean noMoreData) {
        refreshLayout.R(noMoreData);
    }

    @Override public void showFullLoading() {
        super.showFullLoading();
    }

    @Override public void onFragmentShow(String msg) {

    }

    @Override public void onFragmentHidden(String msg) {
    }

    @Override
    public void showGuideView(View refView) {
        // Returns when a guide is already showing or the fragment has no context; && binds tighter
        // than ||.
        if (guideView != null && guideView.isShow() || getContext() == null) {
            return;
        }

        guideView = new UserGuideView(getContext());
        // After 500 ms the page must still be shown, the reference view attached to a window, and
        // its activity neither finishing nor destroyed. The guide is then anchored bottom-end,
        // offset by -180dp and -20dp.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (isPageShow() && getContext() != null && refView.getWindowToken() != null) {
                    Context context = refView.getContext();
                    Activity activity = (Activity) context;
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        guideView.show(refView, DisplayMetricsUtils.dpToPx(-180.0F), DisplayMetricsUtils.dpToPx(-20.0F), Gravity.BOTTOM | Gravity.END);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void setGuideVisibility(int visibility) {
        binding.orderHeader.hintView.setVisibility(visibility);
    }

    @Override public void setButtonText(String buttonText) {
        binding.orderHeader.tvAction.setText(buttonText);
    }

    @Override public void updateRDSPushView(String tag, boolean subscribed, String stockCode, float curPrice) {
        // The presenter updates the price in the adapter's current items for the pushed stock
        // code.
        super.updateRDSPushView(tag, subscribed, stockCode, curPrice);
        if (presenter != null) {
            List dataList = adapter.getItems();
            presenter.updatePrices(dataList, stockCode, curPrice);
        }
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        // Each header view is matched by its view ID and handed to a different presenter call.
        if (id == binding.orderHeader.tvAction.getId()) {
            presenter.styleTitle(binding.orderHeader.tvAction);
        } else if (id == binding.orderHeader.firstTitleIcon.getId()) {
            presenter.bindItemView(view);
        } else if (id == binding.orderHeader.btnCancel.getId()) {
            presenter.setItemText(view, formPage);
        }
    }

    @Override public void onPause() {
        super.onPause();
        onFragmentHidden("todayOrderFragment_onPause");
    }

    @Override public void onStop() {
        super.onStop();
        // Same cleanup as invisibleToUser: events stop and the list is cleared until the next
        // execDate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (presenter != null) {
            presenter.clearList();
        }
    }
}
