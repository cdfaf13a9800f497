/*
 * Shows one broker account's assets page for a single market: a total-assets header with profit
 * figures, a grid of account cards, a function grid, and a pager of holdings, today's orders and,
 * when enabled, condition orders. onCreateView reads the broker key and market, builds the views
 * and child pages, creates the presenter, then wires listeners and theme; after that the presenter
 * drives the header through the setter methods it calls back on this fragment. EventBus events
 * such as quotes, order pushes, fills, logins and network changes are filtered by broker key and
 * market and turned into presenter refreshes or banner updates. The fragment registers on the bus
 * in onCreateView and execDate and unregisters in onPause and onFragmentHidden, so events only
 * reach it between those calls.
 */
package com.fennoto.module.tradeassets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.event.BaseMarketAuthorityEvent;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.event.HasNewMessageEvent;
import com.evdevan.comm.event.NetIsAvailableEvent;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradeassets.adapter.AssetsGridAdapter;
import com.fennoto.module.tradeassets.adapter.BrokerTradeFuncGridViewAdapter;
import com.fennoto.module.tradeassets.databinding.BtradeFragmentAccountAssetsBinding;
import com.fennoto.module.tradebase.fragment.TradeLazyFragment;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradebase.view.TradeAccountListPopWindow;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityHost;
import unnamed.CancelOrderOkEvent;
import unnamed.SingleValueHolder;
import unnamed.TradeLoginChangedEvent;
import unnamed.TradeBasePresenterFactory;
import unnamed.BrokerTradeConfig;
import unnamed.CommonDialog;
import unnamed.EditOrderOkEvent;
import unnamed.BaseAssetsPresenter;
import unnamed.ResourceUtils;
import unnamed.AppConfigManager;
import unnamed.AccountBarBean;
import unnamed.MarketStatus;
import unnamed.FragmentVisibilityListener;
import unnamed.AssetsPresenterFactory;
import unnamed.OrderNumEvent;
import unnamed.TradeNoticeManager;
import unnamed.ChartDataHelper;
import unnamed.TradeOrderConfig;
import unnamed.TradeUserSession;
import unnamed.NavigationParams;
import unnamed.MarketCodeUtils;
import unnamed.ThemeManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ItemActionClickListener;
import unnamed.StockHoldListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RouterUtils;
import unnamed.AccountChangedEvent;
import unnamed.HoldUpdateEvent;
import unnamed.AppLogger;
import unnamed.TotalAssetsEvent;
import unnamed.TradeConfig;

/**
 * 交易资金持仓页面
 */
public class CommTradeAccountFragment extends TradeLazyFragment implements ActivityHost, View.OnClickListener, FragmentVisibilityListener {

    /**
     * Header label above the total. In multi-market mode a tap opens the presenter's currency
     * picker. Both setTotalCashTitle and setTotalCashLabel write into this view.
     */
    public TextView totalCashTitle;
    public TextView totalCash; //总资产
    public TextView allProfitTitle;//总盈亏label；
    public TextView allProfitValue;//总盈亏值
    public TextView allProfitRateValue;//总盈亏率

    public FrameLayout expandContainer;// 展开功能按钮容器
    public TextView accountNameText;
    public LinearLayout singleView;
    public ImageView expandButton;//展开功能按钮
    /**
     * Tapping it calls presenter.onRightExpandClick, separate from the expand container handled
     * through onItemToggle.
     */
    public ImageView rightExpandButton;
    public RecyclerView assetsCardList;//账户卡片
    public AssetsGridAdapter assetsAdapter;//账户卡片的适配器
    public ViewPager2 orderPager;//分页控件
    public TradeLazyFragment holdingFragment; //持仓列表

    public TradeLazyFragment todayOrderFragment; //当日委托列表

    public TradeLazyFragment conditionOrderFragment;//条件单
    public TabLayout orderTabs;
    public LinearLayout tabTopLayout;
    public BtradeFragmentAccountAssetsBinding binding;
    public TextView marketProviderText;
    /**
     * Built in initData for brokerKey. Most handlers check it for null because EventBus hands
     * sticky events to a subscriber inside register(), and onCreateView registers before initData
     * creates the presenter.
     */
    public BaseAssetsPresenter presenter;
    public SmartRefreshHeaderView refreshHeader;
    /**
     * Set by the first RDSLoginSuccessEvent handled while the page is visible, so later ones only
     * log instead of reconnecting again; it is cleared only by pull-to-refresh.
     */
    public boolean rdsLoginHandled = false;
    public ImageView eyeButton;
    public RecyclerView functionGridView;
    public BrokerTradeFuncGridViewAdapter funcGridAdapter; //功能列表适配器;
    public FrameLayout bottomPlaceholder;
    /**
     * Set by the pager's page callback and null until the first selection. onFragmentShow and
     * onFragmentHidden cast it to FragmentVisibilityListener, so every page placed in the pager
     * must implement that type.
     */
    public TradeLazyFragment currentFragment;//当前选中的fragment；
    public LinearLayout bannerView;
    public LinearLayout bottomLayout;
    public String marketType;//对应的市场
    /**
     * Broker key read once in onCreateView. Events whose broker key differs, ignoring case, are
     * dropped, and it is passed to each child page bundle under "org".
     */
    public String brokerKey;
    public MultipleAccountBarView accountBar;

    /**
     * Android recreates fragments through a public no-argument constructor, so state comes from
     * the fields set in onCreateView rather than from constructor arguments.
     */
    public CommTradeAccountFragment() {
    }

    private void onShareClick(View v) {
        presenter.share();
    }

    private void onTitleBarClick(View v) {
        presenter.showTitleMenu(binding.tvTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tags this page; the same value goes to the child pages as "formPage" and starts the log
        // prefix in onRdsQuotePush.
        formPage = "assetsPage";
        binding = DataBindingUtil.inflate(inflater, R.layout.btrade_fragment_account_assets, container, false);
        View view = binding.getRoot();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.noConnectBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Registering here hands any sticky BrokerAccountEvent, TradeLoginChangedEvent or
        // HasNewMessageEvent to this fragment at once, before the presenter exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both keys must be set before initView, which writes them into the child page bundles,
        // and before initData, which builds the presenter from brokerKey.
        brokerKey = getCurBrokerKey();
        marketType = mktType;
        initView(view);
        initData();
        initListener();
        // changSkin needs the views from initView, and initCustomView needs the presenter from
        // initData, so this order must be kept.
        changSkin();
        initCustomView();
        // Called last so the presenter starts its work only after views, listeners and theme are
        // in place.
        presenter.onViewReady(context);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSLoginSuccessEvent(RDSLoginSuccessEvent event) {
        // Acts only while the page is visible; the from tag joins the market and event name, for
        // the presenter's visibility check and for the logs.
        if (presenter != null && isPageVisibleFor(marketType + ",RDSLoginSuccess")) {
            if (!rdsLoginHandled) {
                rdsLoginHandled = true;
                presenter.reconnectRDS(new PageLoadingBean(false, marketType + "RDSLoginSuccess", marketType, brokerKey));
            } else {
                AppLogger.trace("RDSLoginSuccess 不再重复刷新" + marketType);
            }
        }
    }

    /**
     * 页面是否可见
     */
    public boolean isPageVisibleFor(String from) {
        // For "onFragmentShow" the hidden flag is not consulted, only the presenter; every other
        // caller also needs !isHidden(). With no presenter the result falls back to the hidden
        // flag, or to true for "onFragmentShow".
        if (TextUtils.equals(from, "onFragmentShow")) {
            if (presenter != null) {
                return presenter.isPageVisible(from);
            }
            return true;
        } else {
            if (presenter != null) {
                return !isHidden() && presenter.isPageVisible(from);
            } else {
                return !isHidden();
            }
        }
    }

    @Override
    public void execDate(PageLoadingBean data) {
        // Restores the bus registration that onPause or onFragmentHidden removed, before data is
        // loaded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (presenter != null) {
            // Overwrites the market in the caller's bean, so the load always targets this page's
            // market.
            data.mktType = marketType;
            presenter.onPageLoad(data);
        }
    }

    private void initCustomView() {
        TradeConfig config = TradeConfig.getInstance();
        ThemeManager.getInstance().applyTitleStyle(totalCashTitle, config.totalCashTitleStyle);
        ThemeManager.getInstance().applyTabTextColors(orderTabs);
        ThemeManager.getInstance().applyTabIndicator(orderTabs);
        // initCustomView also runs again from changSkin after a theme switch, so every visibility
        // and style set here must be safe to apply twice.
        if (TradeConfig.getInstance().showShare) {
            binding.getRoot().<ImageView>findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().<ImageView>findViewById(R.id.iv_share).setVisibility(View.GONE);
        }

        binding.getRoot().<ImageView>findViewById(R.id.iv_share).setImageResource(ThemeManager.isNightMode() ? R.drawable.holding_menu_share_night : R.drawable.holding_menu_share_day);
        // Trade-book builds and single-market mode hide the user icon and the message entry.
        if (BaseApplication.isTradeBook() || TradeConfig.getInstance().singleMarket) {
            binding.ibCenter.setVisibility(View.GONE);
            binding.flMessageContainer.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the container's space in the header layout.
        expandContainer.setVisibility(presenter.isExpandVisible() ? View.VISIBLE : View.INVISIBLE);
        // Single-market mode overrides the line above: the expand container is hidden, the
        // subtitle shown and the account bar removed.
        if (TradeConfig.getInstance().singleMarket) {
            expandContainer.setVisibility(View.INVISIBLE);
            binding.tvSubTitle.setVisibility(View.VISIBLE);
            accountBar.setVisibility(View.GONE);
        } else {
            binding.tvSubTitle.setVisibility(View.GONE);
            accountBar.setVisibility(View.VISIBLE);
        }
        // Loads the account bar with false and "-1"; AccountChangedEvent calls the same method
        // with true and the chosen account id.
        presenter.loadAccountBar(false, "-1");
        updateNetworkBarStyle();
    }

    private void initData() {
        // The presenter receives this fragment as its view and calls back into the setters below;
        // every later presenter call depends on this line.
        presenter = AssetsPresenterFactory.createFundsPresenter(brokerKey, this);
        presenter.setMktType(marketType);
        presenter.initBanner(bannerView);
        presenter.initTabTop(tabTopLayout);
        presenter.setupLayout(bottomLayout, context);
        presenter.initBottomPlaceholder(bottomPlaceholder, requireActivity(), getLayoutInflater());
        // The holdings page is cast to StockHoldListView, so the routed holdings fragment must be
        // of that type and initView must have run first.
        presenter.setupEmptyView(context, (StockHoldListView) holdingFragment, singleView);
        UserIconUtils.showUserIcon(getActivity(), binding.ibCenter);
    }

    private void initListener() {
        // Picking an account in the bar's popup hands the position and bean to the presenter.
        accountBar.setArrowRightClickListener(new TradeAccountListPopWindow.OnFinishClickListener() {
            @Override
            public void onFinish(int position, PopWindowsBean bean) {
                if (presenter != null) {
                    presenter.onPopItemSelected(getActivity(), position, bean);
                }
            }
        });
        // In single-market mode the title's drawables are cleared and no click listener is
        // attached, so onClick never sees this view's id there.
        if (TradeConfig.getInstance().singleMarket) {
            ThemeManager.getInstance().setTextDrawables(totalCashTitle, 0, 0);
        } else {
            totalCashTitle.setOnClickListener(this);
        }
        binding.ibCenter.setOnClickListener(this);
        binding.flMessageContainer.setOnClickListener(this);
        binding.ivChangeAccount.setOnClickListener(this);
        expandContainer.setOnClickListener(this);
        rightExpandButton.setOnClickListener(this);
        eyeButton.setOnClickListener(this);
        binding.refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the session's reconnecting flag and rdsLoginHandled, so
                // the next RDS login success may reconnect again, then resets refresh state, asks
                // for an RDS reconnect and reloads account data.
                TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
                rdsLoginHandled = false;
                presenter.resetRefresh();
                presenter.reconnectRDS(new PageLoadingBean(false, "onRefresh", marketType, brokerKey));
                presenter.execJYBData(CommTradeAccountFragment.this.context);
            }
        });
        assetsAdapter.setListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int type, String pos, Object item) {
                // Card taps pass the tapped item and type; the header expand container uses the
                // same presenter call with null and -1.
                presenter.onItemToggle((ListViewItemBean) item, type);
            }
        });
        binding.getRoot().<ImageView>findViewById(R.id.iv_share).setOnClickListener(this::onShareClick);
        binding.tvTitle.setOnClickListener(this::onTitleBarClick);
        binding.noConnectBinding.networkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the offline banner opens the system settings screen.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_expand) {
            presenter.onItemToggle(null, -1);
        } else if (i == R.id.ib_rightExpand) {
            presenter.onRightExpandClick();
        } else if (i == R.id.tv_total_cash_title) {
            presenter.showCurrencyPicker(totalCashTitle);
        } else if (i == R.id.img_eye) {
            presenter.toggleEyeVisibility();
        } else if (i == R.id.ib_center) {
            RouterUtils.navigate("/tradeBrokerPersonal/BrokerPersonalActivity");
        } else if (i == R.id.message_center_container) {
            presenter.openMessageCenter(context);

        } else if (i == R.id.ib_change_account) {
            // The account switch screen gets a bundle under "data" whose "from" entry names this
            // page.
            Bundle bundle = new Bundle();
            bundle.putString("from", "AssetsPage");
            RouterUtils.navigateWithBundle("/BrokerLogin/changeAccountActivity", "data", bundle);
        }

    }

    @Override
    public void changSkin() {
        // The notice icon is restyled only while the message container is shown.
        if (binding != null && binding.flMessageContainer.getVisibility() == View.VISIBLE) {
            ChangeSkinUtils.getInstance().changeHomeTitleBar_NoticeForOnlyHome(binding.ibMessageCenter);
        }
        // The full rebind runs only when the binding's night flag differs from the current theme,
        // so repeated calls stay cheap; it restyles the account bar, refresh header, function grid
        // and child pages, then reruns initCustomView.
        if (binding != null && binding.getIsNight() != ThemeManager.isNightMode()) {
            binding.setIsNight(ThemeManager.isNightMode());
            binding.noConnectBinding.setIsNight(ThemeManager.isNightMode());
            accountBar.applyTheme();
            refreshHeader.changeSkin();
            if (funcGridAdapter != null) {
                funcGridAdapter.notifyDataSetChanged();
            }
            holdingFragment.changSkin();
            todayOrderFragment.changSkin();
            if (conditionOrderFragment != null) {
                conditionOrderFragment.changSkin();
            }
            initCustomView();
        }
        // This part runs on every call: the offline banner follows the network state checked now,
        // then the floating notice is refreshed.
        updateNetworkBanner(!JNetUtil.isNetworkAvailable(BaseApplication.baseContext) ? View.VISIBLE : View.GONE);
        TradeNoticeManager.getInstance().updateFloatingNotice(mActivity, false);
    }

    @Override
    public void upateAssetsFuncList(ArrayList list) {
        // Fewer items than the configured count shrink the grid. For example, with funcColumnCount
        // 4, a list of 3 gives 3 columns, while an empty list or a list of 6 keeps 4 columns.
        int defaultColumn = TradeConfig.getInstance().funcColumnCount;
        int columnCount;
        if (list.size() > 0 && list.size() < TradeConfig.getInstance().funcColumnCount) {
            columnCount = list.size();
        } else {
            columnCount = defaultColumn;
        }
        // A new adapter and layout manager are built on each call, so the column count always
        // follows the newest list.
        funcGridAdapter = new BrokerTradeFuncGridViewAdapter(context);
        functionGridView.setLayoutManager(new GridLayoutManager(context, columnCount));
        functionGridView.setAdapter(funcGridAdapter);
        funcGridAdapter.setData(list);
    }

    @Override
    public void upateAllFuncList(List all) {
        ChartDataHelper.attachData(this, all);
    }

    public void updateNetworkBarStyle() {
        // Trade-book builds hide the icon and message entry and skip the styling. Colors follow
        // BaseConfig.IS_NIGHT_SKIN, the same source updateNetworkBanner uses.
        if (BaseApplication.isTradeBook()) {
            binding.ibCenter.setVisibility(View.GONE);
            binding.flMessageContainer.setVisibility(View.GONE);
            return;
        }
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.noConnectBinding.ivNetwork.setImageResource(R.drawable.tradecomm_network_noconnect_dark);
            binding.noConnectBinding.tvNetwork.setTextColor(ResourceUtils.getColor2(R.color.color_FECD5AB));
            binding.noConnectBinding.networkLayout.setBackgroundResource(R.color.color_372e2b);
        } else {
            binding.noConnectBinding.ivNetwork.setImageResource(R.drawable.tradecomm_network_noconnect_light);
            binding.noConnectBinding.tvNetwork.setTextColor(ResourceUtils.getColor2(R.color.color_84693F));
            binding.noConnectBinding.networkLayout.setBackgroundResource(R.color.color_FF8E8D);
        }
    }

    @Override
    public void updateAccountBar(AccountBarBean accountBarBean) {
        accountBar.bindAccountBarInfo(accountBarBean);
    }

    @Override
    public void setAccPopMoreItemClick(TradeAccountListPopWindow.OnMoreClickListener listener) {
        accountBar.setPopMoreItemClickListener(listener);
    }

    @Override
    public void notifyAssetItemChanged(List data, int position) {
        // Only the position is used; the adapter must already hold the changed item. Change
        // animations are turned off in initView, so the card redraws without a crossfade.
        if (assetsAdapter != null) {
            assetsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    public final void showServerOfflineMock() {
        // The dialog is shown only when MarketStatus.tryStart() returns true and the activity is
        // still alive; the gate is checked first.
        if (!MarketStatus.tryStart()) return;
        if (mActivity == null || mActivity.isFinishing()) return;
        AppLogger.tag("ServerOfflineMock").i("资金页提示服务器离线 Mock 已开启");
        new CommonDialog(mActivity,
                ResourceUtils.getString2(R.string.btrade_fuwuqi_lixian_mock_yikaiqi), "").show();
    }

    @Override
    public void onResumeLoad(boolean needReconnectFirst, PageLoadingBean data) {
        super.onResumeLoad(needReconnectFirst, data);
        // The bean is tagged with this market. For example, with marketType "US" and from
        // "resume", from becomes "US,resume".
        data.mktType = marketType;
        data.from = marketType + "," + data.from;
        // When visible, the steps run as icon, message check, skin, mock dialog, then execDate,
        // which registers on the bus and loads, and only after that the optional trade reconnect.
        if (isPageVisibleFor("onResumeLoad")) {
            UserIconUtils.showUserIcon(getActivity(), binding.ibCenter);
            presenter.checkNewMessage(context);
            changSkin();
            // 服务器离线 Mock 弹窗
            showServerOfflineMock();
            execDate(data);
            if (needReconnectFirst) {
                presenter.reconnectTrade(context);
            }
        } else {
            AppLogger.info(data.from + "资产持仓  onResumeLoad 页面不可见");
        }
    }

    @Override
    public void onRefreshFinished() {
        // Ends both the loading dialog and the pull-to-refresh spinner, whichever one started the
        // load.
        dismissLoadingDialog();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void setTotalCash(String v) {
        // A null value leaves the previous text; the title, label and profit setters below follow
        // the same rule.
        if (v != null) {
            totalCash.setText(v);
        }
    }

    @Override
    public void setTotalCashTitle(String str) {
        if (str != null) {
            totalCashTitle.setText(str);
        }
    }

    @Override
    public void setTotalCashLabel(String label) {
        if (label != null) {
            totalCashTitle.setText(label);
        }
    }

    @Override
    public void setEyeIcon(int resId) {
        eyeButton.setImageResource(resId);
    }

    @Override
    public void setExpandIcon(int resId) {
        expandButton.setImageResource(resId);
    }

    @Override
    public void setAllProfitLabel(String label) {
        if (label != null) {
            allProfitTitle.setText(label);
        }
    }

    @Override
    public void setAllProfitValue(String value, int colorResId) {
        // The color is applied only together with a non-null value.
        if (value != null) {
            allProfitValue.setText(value);
            allProfitValue.setTextColor(ResourceUtils.getColor2(colorResId));
        }
    }

    @Override
    public void setAllProfitRateVisible(boolean visible) {
        allProfitRateValue.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAllProfitRate(String value, int colorResId) {
        allProfitRateValue.setText(value);
        allProfitRateValue.setTextColor(ResourceUtils.getColor2(colorResId));
    }

    @Override
    public void setProfitVisible(boolean visible) {
        allProfitTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        allProfitValue.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        // Only the expand container's clickability changes; the card adapter is not affected.
        expandContainer.setClickable(enabled);
    }

    @Override
    public void setAssetsList(List list) {
        if (assetsAdapter != null) {
            assetsAdapter.setItems(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUSPanHouData(StockSocketUSAfterEvent data) {
        // US after-hours socket data is passed straight to the presenter.
        if (presenter != null) {
            presenter.onUsAfterHoursEvent(data);
        }
    }

    /**
     * RDS 最新价推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveLastPrice(StockInfoSocketReceiveEvent event) {
        // Only pushes with receiveType 1000100 are forwarded, with the report's m_nominal as the
        // price.
        if (event.receiveType == 1000100) {
            if (presenter != null) {
                presenter.reciveRDSLastPrice(event.stockCode, event.itemReport.m_nominal);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EditOrderOkEvent event) {
        // Edit and cancel successes refresh the page with no visibility, broker or market check.
        if (presenter != null) {
            presenter.onPageRefresh(new PageLoadingBean(false, "EventEditOrderOK", marketType, brokerKey));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CancelOrderOkEvent event) {
        if (presenter != null) {
            presenter.onPageRefresh(new PageLoadingBean(false, "EventCancelOrderOK", marketType, brokerKey));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TotalAssetsEvent event) {
        // Total-assets updates are handled only while the page is visible.
        if (presenter != null && isPageVisibleFor("EventUpdateTotalAssets")) {
            presenter.refreshTotalAssets("EventUpdateTotalAssets");
        }
    }

    /**
     * 更新持仓市值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HoldUpdateEvent event) {
        // Drops null events and events for another broker, ignoring case. The market must match
        // only in single-market mode. For example, a page for HK receiving a US event refreshes
        // when singleMarket is off and ignores it when singleMarket is on; a null mktType in the
        // event goes through TextUtils.equals.
        if (event == null || event.brokerKey == null || !event.brokerKey.equalsIgnoreCase(brokerKey)
                || !(TextUtils.equals(marketType, event.mktType) || !TradeConfig.getInstance().singleMarket)) return;
        AppLogger.verbose(marketType + "当前资金持仓 接收 更新持仓市值Event:" + event.toString());
        presenter.onHoldStockEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo orderTradedMsgInfo) {
        // The same text serves as the log line and as the refresh tag passed to the presenter.
        String from = marketType + "资金持仓页面,收到成交推送" + orderTradedMsgInfo.orderID + "," + orderTradedMsgInfo.stockCode + ",oderside="
                + orderTradedMsgInfo.order_side + ",order_status=" + orderTradedMsgInfo.order_status;
        if (orderTradedMsgInfo.brokerKey == null
                || !orderTradedMsgInfo.brokerKey.equalsIgnoreCase(brokerKey)) {
            AppLogger.trace(from + ",不刷新" + orderTradedMsgInfo.brokerKey + ",mc=" + orderTradedMsgInfo.marketCode);
            return;
        }
        //只有本市场的才刷新
        if (!MarketCodeUtils.matchesMarketFilter(marketType, orderTradedMsgInfo.marketCode)) {
            AppLogger.trace(from + ",市场不一致不刷新,mc=" + orderTradedMsgInfo.marketCode);
            return;
        }
        AppLogger.info(from);
        if (presenter != null) {
            presenter.onPageRefresh(new PageLoadingBean(false, from, marketType, brokerKey));
            // A trade fill also flags the market as needing refresh in TradeBasePresenterFactory. An order
            // status push below only refreshes this page.
            TradeBasePresenterFactory.getInstance().setNeedRefresh(marketType, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TodayOrderNotify orderVo) {
        // Order pushes go through the same broker and market filters as trade fills above.
        String from = marketType + "资金持仓页面,收到委托推送" + orderVo.order_id + ",oderside=" + orderVo.order_side + ",order_status=" + orderVo.order_status
                + "," + orderVo.origin_status;
        if (orderVo.brokerKey == null || !orderVo.brokerKey.equalsIgnoreCase(brokerKey)) {
            AppLogger.trace(from + ",不刷新,org=" + orderVo.brokerKey);
            return;
        }
        //只有本市场的才刷新
        if (!MarketCodeUtils.matchesMarketFilter(marketType, orderVo.market_code)) {
            AppLogger.trace(from + ",市场不一致不刷新,mc=" + orderVo.market_code);
            return;
        }
        AppLogger.info(from);
        if (presenter != null) {
            presenter.onPageRefresh(new PageLoadingBean(false, from, marketType, brokerKey));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderNumEvent num) {
        // Same broker filter as above; in single-market mode the event's market must also match
        // this page, ignoring case.
        if (num == null || num.brokerKey == null
                || !num.brokerKey.equalsIgnoreCase(brokerKey)
                || !(!TradeConfig.getInstance().singleMarket || num.mktType.equalsIgnoreCase(marketType))) return;
        TabLayout.Tab tab = orderTabs.getTabAt(0);//holding tab
        if (tab != null) {
            String holding = ResourceUtils.getString2(R.string.btrade_chicang);
            // For example, with count 3 and showHoldingCount on, the tab reads the holdings label
            // followed by "(3)". With count 0 or the flag off it shows the plain label.
            if (num.count > 0) {
                if (TradeConfig.getInstance().showHoldingCount) {
                    tab.setText(holding + "(" + num.count + ")");
                } else {
                    tab.setText(holding);
                }
            } else {
                tab.setText(holding);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NavigationParams event) {
        if (event == null || event.source == null
                || !event.source.equalsIgnoreCase(brokerKey)
                || !(!TradeConfig.getInstance().singleMarket || event.tag.equalsIgnoreCase(marketType))) return;

        // A route equal to BrokerTradeConfig.marketFlagOne titles tab 1; any other route titles
        // tab 2. The presenter then updates the order tab either way.
        if (TextUtils.equals(BrokerTradeConfig.marketFlagOne, event.route)) {
            setTabTitle(1, event.title);
        } else {
            setTabTitle(2, event.title);
        }
        presenter.updateOrderTab(event);

    }

    @Override
    public void onRdsQuotePush(String str, String stockCode, float lastPrice) {
        // Quotes go only to the page on screen: index 0 to holdings, index 1 to today's orders.
        // The condition order page at index 2 gets none.
        String logPrefix = formPage + marketType + ",资金持仓,RDS订阅,股票:" + stockCode + ",现价:" + lastPrice;
        if (orderPager.getCurrentItem() == 0) {
            AppLogger.verbose(logPrefix + ",当前 持仓列表页面 接收");
            holdingFragment.updateRDSPushView(logPrefix, false, stockCode, lastPrice);
        } else if (orderPager.getCurrentItem() == 1) {
            AppLogger.verbose(logPrefix + ",当前 今日订单列表页面 接收");
            todayOrderFragment.updateRDSPushView(logPrefix, false, stockCode, lastPrice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMarketAuthorityEvent(BaseMarketAuthorityEvent baseMarketAuthorityEvent) {
        // Reconnects on any changed authority with no visibility check; this bean carries no
        // market or broker.
        if (presenter != null && baseMarketAuthorityEvent.changed) {
            AppLogger.debug("CommAccountFragment 行情账号权限发生变化  更新: uid = " + JYB_User.getInstance(BaseApplication.baseContext).getUid());
            presenter.reconnectRDS(new PageLoadingBean(false, "MarketAuthority"));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent brokerAccountEvent) {
        // Clears every sticky event on the default bus, not only this BrokerAccountEvent. This
        // class registers again in onCreateView and execDate, and EventBus hands the latest sticky
        // event of each subscribed type to a subscriber when it registers. Clearing them stops
        // later registrations from replaying this event and the sticky TradeLoginChangedEvent and
        // HasNewMessageEvent events.
        EventBus.getDefault().removeAllStickyEvents();
        // Only status 1 reloads account data and the account bar. The user icon is shown again for
        // any status, after BaseApplication.userBitmap is cleared.
        if (1 == brokerAccountEvent.status) {
            if (presenter != null) {
                //状态改变后需要重新刷新
                presenter.execJYBData(context);
                presenter.loadAccountBar(false, "-1");
            }
        }
        BaseApplication.userBitmap = null;
        if (binding != null) {
            UserIconUtils.showUserIcon(getActivity(), binding.ibCenter);
        }
        AppLogger.info("行情账号登录结果:" + brokerAccountEvent.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountChangedEvent event) {
        if (presenter != null) {
            // Passes true and the new account id; initCustomView uses false and "-1" for the same
            // call.
            presenter.loadAccountBar(true, event.accountId);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TradeLoginChangedEvent event) {
        // Clears BaseApplication.userBitmap before showing the icon again, as the
        // BrokerAccountEvent handler does.
        BaseApplication.userBitmap = null;
        if (binding != null) {
            UserIconUtils.showUserIcon(getActivity(), binding.ibCenter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionInvalidEvent sessionInvalidEvent) {
        // The binding is null until onCreateView inflates it, so the icon is refreshed only once
        // views exist.
        if (binding != null) {
            UserIconUtils.showUserIcon(getActivity(), binding.ibCenter);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHasNewMessageEvent(HasNewMessageEvent hasNewMessageEvent) {
        // Sticky, so a registration made after the event was posted still triggers a message
        // check.
        if (presenter != null) {
            presenter.checkNewMessage(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNetIsAvailableEvent(NetIsAvailableEvent netIsAvailableEvent) {
        // The event alone does not decide: the banner is hidden only if the check now reports a
        // network, and it is never shown from here.
        boolean isNetWorkConnect = JNetUtil.isNetworkAvailable(BaseApplication.baseContext);
        if (isNetWorkConnect) {
            AppLogger.trace(" 网络恢复 ");
            updateNetworkBanner(View.GONE);
        }

    }

    public void updateNetworkBanner(int visible) {
        // Returns in trade-book builds or before the binding exists. When trading is not enabled
        // for the current session, the banner is forced GONE whatever is requested, and colors are
        // applied only when showing it.
        if (BaseApplication.isTradeBook() || binding == null) return;
        boolean isTrade = TradeUserSession.getCurrent().isTradeEnabled();
        if (isTrade) {
            binding.noConnectBinding.networkLayout.setVisibility(visible);
            if (visible == View.VISIBLE) {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    binding.noConnectBinding.ivNetwork.setImageResource(R.drawable.tradecomm_network_noconnect_dark);
                    binding.noConnectBinding.tvNetwork.setTextColor(ResourceUtils.getColor2(R.color.color_FECD5AB));
                    binding.noConnectBinding.networkLayout.setBackgroundResource(R.color.color_372e2b);
                } else {
                    binding.noConnectBinding.ivNetwork.setImageResource(R.drawable.tradecomm_network_noconnect_light);
                    binding.noConnectBinding.tvNetwork.setTextColor(ResourceUtils.getColor2(R.color.color_84693F));
                    binding.noConnectBinding.networkLayout.setBackgroundResource(R.color.color_FF8E8D);
                }
            }
        } else {
            binding.noConnectBinding.networkLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChangeEvent(NetworkStateEvent networkStateEvent) {
        // A networkType of 0 shows the banner; other values are ignored here and only clear the
        // banner through the other events.
        if (networkStateEvent != null && networkStateEvent.networkType == 0) {
            AppLogger.warn("接收到网络状态断开");
            updateNetworkBanner(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleValueHolder brokerTradeConnectEvent) {
        // Any reconnect event hides the banner; the RDS reconnect follows only while the page is
        // visible.
        updateNetworkBanner(View.GONE);
        if (presenter != null && isPageVisibleFor(marketType + ",ReconnectSuccess")) {
            presenter.reconnectRDS(new PageLoadingBean(false, marketType + ",ReconnectSuccess", marketType, brokerKey));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while paused are missed; sticky ones still on the bus replay on the next
        // register in execDate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFragmentShow(String from) {
        // Passing "onFragmentShow" leaves out the hidden flag, since this call is itself the show
        // signal.
        if (isPageVisibleFor("onFragmentShow")) {
            changSkin();
            execDate(new PageLoadingBean(false, from, marketType, brokerKey));
            // The show signal is forwarded to the selected child page after this page reloads.
            if (currentFragment != null) {
                FragmentVisibilityListener fragmentVisibilityListener = (FragmentVisibilityListener) currentFragment;
                fragmentVisibilityListener.onFragmentShow(from);
                if (currentFragment instanceof CommStockHoldingFragment) {
                    ((CommStockHoldingFragment) holdingFragment).onFragmentShow(from);
                }
            }
        }
    }

    @Override
    public void onFragmentHidden(String from) {
        // Unregisters first so no bus event reaches this page or its presenter while hidden, then
        // forwards the hide signal and clears the banner.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (currentFragment != null) {
            FragmentVisibilityListener fragmentVisibilityListener = (FragmentVisibilityListener) currentFragment;
            fragmentVisibilityListener.onFragmentHidden(from);
        }
        updateNetworkBanner(View.GONE);
    }

    private void setTabTitle(int position, String title) {
        TabLayout.Tab tab = orderTabs.getTabAt(position);
        // Unless customTodayOrderTitle is set, position 1 always shows the default today-order
        // text, so a pushed title reaches only tab 2.
        if (!TradeConfig.getInstance().customTodayOrderTitle && position == 1) {
            title = ResourceUtils.getString2(R.string.btrade_jinridingdan);
        }
        if (tab != null) {
            tab.setText(title);
        }
    }

    @Override
    public void showMarketProvider(boolean visible, String market_provider) {
        // Visibility is set even when the text is empty; an empty provider keeps the previous
        // text. For example, a 40-character provider gets 10sp, while a 39-character one gets
        // 11sp.
        marketProviderText.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(market_provider)) {
            int maxLength = market_provider.length();
            if (maxLength >= 40) {
                marketProviderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                marketProviderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            marketProviderText.setText(market_provider);
        }
    }

    public void initView(View rootView) {
        accountBar = rootView.findViewById(R.id.multiple_account_bar);
        totalCashTitle = rootView.findViewById(R.id.tv_total_cash_title);
        totalCash = rootView.findViewById(R.id.tv_total_cash);
        allProfitValue = rootView.findViewById(R.id.tv_all_profit_value);
        allProfitTitle = rootView.findViewById(R.id.tv_all_profit_title);
        allProfitRateValue = rootView.findViewById(R.id.tv_all_profit_rate_value);
        assetsCardList = rootView.findViewById(R.id.rv_assetsCard);
        singleView = rootView.findViewById(R.id.ll_single_view);
        expandButton = rootView.findViewById(R.id.ib_expand);
        expandContainer = rootView.findViewById(R.id.ll_expand);
        rightExpandButton = rootView.findViewById(R.id.ib_rightExpand);
        eyeButton = rootView.findViewById(R.id.img_eye);
        bottomLayout = rootView.findViewById(R.id.listview_bottom_layout);
        bottomPlaceholder = rootView.findViewById(R.id.bottom_layout_placeholder);
        marketProviderText = rootView.findViewById(R.id.market_provider_and_pt);
        assetsAdapter = new AssetsGridAdapter(context);
        assetsCardList.setAdapter(assetsAdapter);
        // Without change animations, notifyItemChanged on a card redraws it in place instead of
        // crossfading.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) assetsCardList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        orderPager = rootView.findViewById(R.id.vp_stockholding_order);
        orderTabs = rootView.findViewById(R.id.stockholding_order_tabs);
        functionGridView = rootView.findViewById(R.id.functionGridView);
        bannerView = rootView.findViewById(R.id.bannerView);
        tabTopLayout = rootView.findViewById(R.id.tabToplayout);
        accountNameText = binding.tvTitle;
        // The header is themed once here and again from changSkin on theme switches.
        refreshHeader = new SmartRefreshHeaderView(context);
        refreshHeader.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(refreshHeader);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setEnableLoadMore(false);
        accountNameText = binding.tvTitle;
        // The account switch icon appears only outside trade-book builds and when AppConfigManager
        // allows it.
        if (!BaseApplication.isTradeBook() && AppConfigManager.getInstance().showChangeAccount) {
            binding.ivChangeAccount.setVisibility(View.VISIBLE);
        }
        // The holdings and today-order pages are always created. The condition order page and its
        // title are added together, so the two lists keep the same length. A page whose route is
        // not registered (null) is left out of the pager with its title.
        List<Fragment> data = new ArrayList<>();
        List<String> titleNames = new ArrayList<>();
        Bundle holdingBundle = new Bundle();
        holdingBundle.putString("org", brokerKey);
        holdingBundle.putString("formPage", "assetsPage");
        holdingBundle.putString("mktType", marketType);
        // The router may return null; the holdings and order fields keep that null while the page
        // is left out of the pager.
        holdingFragment = (TradeLazyFragment) RouterUtils.getFragmentWithBundle("/tradeAssets/stockholdFragment", "data", holdingBundle);
        if (holdingFragment != null) {
            data.add(holdingFragment);
            titleNames.add(ResourceUtils.getString2(R.string.btrade_chicang));
        }
        Bundle todayOrderBundle = new Bundle();
        todayOrderBundle.putString("org", brokerKey);
        todayOrderBundle.putString("formPage", "assetsPage");
        todayOrderBundle.putString("mktType", marketType);
        todayOrderFragment = (TradeLazyFragment) RouterUtils.getFragmentWithBundle("/tradeOrderManage/TodayOrderFragment", "data", todayOrderBundle);
        if (todayOrderFragment != null) {
            data.add(todayOrderFragment);
            titleNames.add(ResourceUtils.getString2(R.string.btrade_jinridingdan));
        }
        if (TradeOrderConfig.getDefaultInstance().enableTradeNotice) {
            Bundle con = new Bundle();
            con.putString("org", brokerKey);
            con.putString("formPage", "assetsPage");
            con.putString("mktType", marketType);
            conditionOrderFragment = (TradeLazyFragment) RouterUtils.getFragmentWithBundle("/tradeOrderManage/ConditionOrderFragment", "data", con);
            if (conditionOrderFragment != null) {
                data.add(conditionOrderFragment);
                titleNames.add(ResourceUtils.getString2(R.string.btrade_tiaojiandan));
            }
        }

        // Pages are held by this fragment and returned as the same instances, so holdingFragment
        // and the other fields refer to the pager's own pages.
        orderPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return data.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return data.get(position);
            }
        });
        orderPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    // The first time position 0 is selected while no page is current, the holdings
                    // page is recorded and the callback returns without a refresh or
                    // onViewPagerSelected. Later returns to position 0 refresh the page.
                    if (currentFragment == null) {
                        currentFragment = holdingFragment;
                        return;
                    } else {
                        currentFragment = holdingFragment;
                        presenter.onPageRefresh(new PageLoadingBean(false, "ViewPage切换到持仓页面", marketType, brokerKey));
                    }
                } else if (position == 1) {
                    currentFragment = todayOrderFragment;
                } else if (position == 2) {
                    currentFragment = conditionOrderFragment;
                }
                presenter.onViewPagerSelected(position);
            }
        });
        new TabLayoutMediator(orderTabs, orderPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // The guard keeps a position without a title from reading past the list.
                if (position < titleNames.size()) {
                    tab.setText(titleNames.get(position));
                }
            }
        }).attach();

    }

    @Override
    public Activity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return requireActivity();
    }

}
