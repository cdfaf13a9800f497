/*
 * Shows a broker's asset overview (total assets, profit, per-market account list, function grid
 * and ad banner) and acts as the view for AssetsOverviewPresenter, which fills the screen through
 * the AssetsView callbacks. onCreateView resolves the broker key, builds the views, creates the
 * presenter and starts the first asset load, and only then wires the listeners that use the
 * presenter and adapters. The fragment listens on EventBus while it is visible. It reloads assets
 * on reconnect and hold-update events and passes quote events to the presenter, and it leaves the
 * bus when hidden or destroyed.
 */
package com.fennoto.module.tradeassets;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.bean.TradeFragmentBarShowBean;
import com.evdevan.comm.bean.TradeOverviewFragmentShow;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.event.NetIsAvailableEvent;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fennoto.module.tradeassets.adapter.AssetsMarketAccountAdapter;
import com.fennoto.module.tradeassets.adapter.BrokerTradeFuncGridViewAdapter;
import com.fennoto.module.tradeassets.databinding.TradeAssetsFragmentAssetsOverviewBinding;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringPair;
import unnamed.SingleValueHolder;
import unnamed.AssetsOverviewPresenter;
import unnamed.ResourceUtils;
import unnamed.AccountBarBean;
import unnamed.FragmentVisibilityListener;
import unnamed.AssetsPresenterFactory;
import unnamed.TradeNoticeManager;
import unnamed.ChartDataHelper;
import unnamed.ResponseHandler;
import unnamed.TradeUserSession;
import unnamed.MarketCodeUtils;
import unnamed.TradePrefs;
import unnamed.ThemeManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ItemActionClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RouterUtils;
import unnamed.AccountChangedEvent;
import unnamed.HoldUpdateEvent;
import unnamed.TradeModuleManager;
import unnamed.AppLogger;
import unnamed.BrokerAccountSession;
import unnamed.TradeConfig;
import unnamed.AssetsView;

public class CommMktAssetsOverviewFragment extends TradeBaseFragment implements AssetsView, FragmentVisibilityListener, View.OnClickListener{

    /**
     * Null until onCreateView inflates it. refreshAccountBar, setNoConnectVisibility and several
     * event handlers check for null before touching it.
     */
    TradeAssetsFragmentAssetsOverviewBinding binding;

    private AssetsOverviewPresenter presenter;
    /**
     * Upper-cased key from getCurBrokerKey. It is compared with "TGM" to decide whether
     * TradeOverviewFragmentShow events are posted, and it is passed to the presenter and to each
     * PageLoadingBean.
     */
    private String brokerKey;

    private BrokerTradeFuncGridViewAdapter funcGridAdapter;
    private AssetsMarketAccountAdapter marketAccountAdapter;
    /**
     * True from view creation until the first loadAssets call that reaches the presenter, which
     * also runs presenter.onLoad. initData makes that call, so later onFragmentShow calls pass
     * false.
     */
    private boolean firstLoad;

    // 下拉刷新后置为 true，RDS 重新连接成功时据此重新加载资产
    private boolean pendingReconnect;


    /**
     * In trade-book mode the key comes from the "org" entry of the "data" argument bundle. Outside
     * that mode the resource key always replaces any argument. With no arguments the result is the
     * empty string, and onCreateView then skips TradeModuleManager.init.
     */
    private String getCurBrokerKey(){
        String brokerKey = "";
        if (getArguments() != null && getArguments().getBundle("data") != null) {
            brokerKey = getArguments().getBundle("data").getString("org");
        }
        if (!BaseApplication.isTradeBook()) {
            brokerKey = ResourceUtils.getString2(R.string.org_broker_key);
        }
        return brokerKey.toUpperCase();
    }

    /**
     * Applies the avatar, divider and card skins and the no-network style. refreshThemeAndNetwork
     * calls it again after a day/night change, so every step here must be safe to repeat.
     */
    private void initCustomView() {
        UserIconUtils.showUserIcon(getActivity(), binding.ivUserIcon); // 用户头像
        ThemeManager.getInstance().applyDivider(binding.vHeaderLine);
        ThemeManager.getInstance().applyDivider(binding.vAccountLine);
        ThemeManager.getInstance().applyBackgroundSkin(binding.layoutAssetsCard);
        updateNoConnectStyle();
    }


    /**
     * Must run after initView and before initListener, because the listeners use the presenter and
     * marketAccountAdapter created here. The function grid takes its column count from
     * TradeConfig.
     */
    private void initData() {
        presenter = AssetsPresenterFactory.createAssetsOverviewPresenter(brokerKey, this);

        funcGridAdapter = new BrokerTradeFuncGridViewAdapter(context);
        binding.rvTradeFunc.setLayoutManager(new GridLayoutManager(context, TradeConfig.getInstance().funcColumnCount));
        binding.rvTradeFunc.setAdapter(funcGridAdapter);
        marketAccountAdapter = new AssetsMarketAccountAdapter(context);
        // The next line turns off change animations on the account list, so single-item updates
        // from refreshItemAt redraw in place without the default cross-fade.
        binding.rvMarketAccount.setAdapter(marketAccountAdapter);
        ((androidx.recyclerview.widget.SimpleItemAnimator) binding.rvMarketAccount.getItemAnimator()).setSupportsChangeAnimations(false);

        // Passes true for the first load; loadAssets then also calls presenter.onLoad and clears
        // the firstLoad field.
        loadAssets(true, "资金总览 initData");

    }

    /**
     * Needs initData to have run, because the item listener is set on marketAccountAdapter and
     * every callback goes to presenter.
     */
    private void initListener() {
        binding.layoutNoConnect.networkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            }
        });
        binding.ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trade-book mode opens the generic personal page. Otherwise, brokers whose module
                // code BaseTradeAgent supports get the routed broker personal page, and all other
                // brokers fall back to the broker personal activity.
                if (MarketApplication.isTradeBook()) {
                    BaseRouteConfig.startPersonalActivity();
                } else {
                    if (BaseTradeAgent.isSupportTradeModCode(BrokerAccountSession.getBroker())) {
                        RouterUtils.navigate("/tradeBrokerPersonal/BrokerPersonalActivity");
                    }else{
                        BaseRouteConfig.startPersonalBrokerActivity();
                    }
                }

            }
        });
        binding.refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the session's reconnecting flag, reloads assets without
                // first-load work and asks the presenter to refresh. The spinner stops only when
                // hideLoadingDialog runs.
                TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
                loadAssets(false, brokerKey + "资金总览 onRefresh");
                presenter.refreshData("onRefresh", context);

                // Arms a one-shot reload: the next RDSLoginSuccessEvent loads assets again and
                // then clears this flag.
                pendingReconnect = true;
                if (TextUtils.equals(brokerKey, "TGM")) {
                    EventBus.getDefault().post(new TradeOverviewFragmentShow(true, true));
                }

            }
        });
        marketAccountAdapter.setListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int position, String action, Object data) {
                presenter.onItemClick(view, position, action, data);
            }
        });
        binding.tvCurrency.setOnClickListener(this);
        binding.ivAssetsEye.setOnClickListener(this);
    }

    private void initView(){
        // The state layout swaps the account list for error content in showError and swaps it back
        // in refreshAssetItems and refreshItemAt.
        binding.stateLayout.bindContentView(binding.rvMarketAccount);

        SmartRefreshHeaderView header = new SmartRefreshHeaderView(context);
        header.changeSkin();
        binding.refreshLayout.N(false);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setEnableLoadMore(false);

        binding.ivUserIcon.setVisibility(View.VISIBLE);

        ThemeManager.getInstance().applyDivider(binding.vHeaderLine);
        ThemeManager.getInstance().applyDivider(binding.vAccountLine);
        updateNoConnectStyle();


        // The ad banner is shown only when the config reports a logged-in user.
        if (TradeConfig.getInstance().isLoggedIn){
            binding.adBannerView.setVisibility(View.VISIBLE);
        }else{
            binding.adBannerView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on each view creation so that the first loadAssets fetches the function data
        // again.
        firstLoad = true;

        binding = DataBindingUtil.inflate(inflater, R.layout.trade_assets_fragment_assets_overview, container, false);
        // Guarded because onFragmentShow and loadAssets may already have registered this instance,
        // and EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        TradeUserSession.getCurrent().setQueryEnabled(true);
        View view = binding.getRoot();
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Resolved before refreshAccountBar, which falls back to the login name stored under this
        // broker key.
        brokerKey = getCurBrokerKey();
        refreshAccountBar();
        if (!TextUtils.isEmpty(brokerKey)) {
            TradeModuleManager.init(BaseApplication.context_language, brokerKey);
        }
        if (TextUtils.equals(brokerKey, "TGM")) {
            EventBus.getDefault().post(new TradeOverviewFragmentShow(false, true));
        }
        // The order matters: views first, then the presenter and the first load, then the
        // listeners that use both, then the skins.
        initView();
        initData();
        initListener();
        initCustomView();
        return view;
    }

    @Override
    public void showTotalAssets(String keyStr) {
        // Long strings get a smaller font. A 40-character string is drawn at 10sp and a
        // 39-character one at 11sp.
        if (keyStr.length() >= 40) {
            binding.tvTotalAssets.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            binding.tvTotalAssets.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
        binding.tvTotalAssets.setText(keyStr);
    }

    @Override
    public void setTitle(String value) {
        binding.tvCurrency.setText(value);
    }

    @Override
    public void showTotalProfit(String key, int colorResId) {
        binding.tvProfit.setText(key);
        binding.tvProfit.setTextColor(ResourceUtils.getColor2(colorResId));
    }


    @Override
    public void showExchangeRate(String value) {
        binding.tvAssetsSubtitle.setText(value);
    }

    @Override
    public void refreshAssetItems(List items) {
        // Any list update also replaces an error state that showError left on screen.
        binding.stateLayout.showContent();
        marketAccountAdapter.setItems(items);
    }

    @Override
    public void refreshItemAt(List items, int position) {
        binding.stateLayout.showContent();
        marketAccountAdapter.updateItemAt(items, position);
    }

    @Override
    public void setEyesIcon(int resId) {
        binding.ivAssetsEye.setImageResource(resId);
    }

    @Override
    public void showTipsText(String value) {
        binding.tvAssetsTip.setVisibility(View.VISIBLE);
        binding.tvAssetsTip.setText(value);
    }

    /**
     * Called by the presenter and by the HoldUpdateEvent handler. It also ends a pull-to-refresh
     * that is still spinning.
     */
    @Override
    public void hideLoadingDialog() {
        dismissLoadingDialog();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void upateAllFuncList(List list) {
        // The full function list goes to ChartDataHelper together with this fragment, not to
        // funcGridAdapter.
        ChartDataHelper.attachData(this, list);
    }

    @Override
    public void upateAssetsFuncList(ArrayList funcList) {
        // 更新 功能列表
        funcGridAdapter.setData(funcList);
    }

    @Override
    public void showAdList(Object adList) {
        // Expects an ArrayList from the presenter; any other type fails the cast.
        binding.adBannerView.updateAdData((ArrayList) adList);
    }

    @Override
    public void showError(String errorText) {
        binding.stateLayout.showError(errorText);
    }

    /**
     * 刷新accountbar
     */
    public void refreshAccountBar() {

        // The title is built as "<market setting value>(<login name>)". When the session's default
        // account is empty, the login name falls back to the preferred login name for this broker.
        // The broker name comes from BrokerAccountSession.
        String marketType = TradeUserSession.getCurrent().getUserInfo().accountType;
        String logining_name = TradeUserSession.getCurrent().getUserInfo().defaultAccount;
        if (TextUtils.isEmpty(logining_name)) {
            logining_name = TradePrefs.getPreferLoginName(brokerKey);
        }

        String currencyName = MarketCodeUtils.getMarketSettingValue(marketType);
        final AccountBarBean accountBean = new AccountBarBean();
        accountBean.title = currencyName + "(" + logining_name + ")";
        accountBean.broker = BrokerAccountSession.getInstance().brokerDisplayName;
        accountBean.iconRes = R.drawable.tradeassets_broker_account;
        accountBean.rightButtonVisibility = View.GONE;
        // the bar shows its icon whenever iconRes is set (the bean has no showIcon)
        if (binding != null) {
            binding.accountBar.bindAccountBarInfo(accountBean);
        }
    }

    @Override
    public void onFragmentHidden(String reason) {
        // Leaving the bus while hidden stops reloads and quote forwarding. onFragmentShow and
        // loadAssets register the fragment again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppLogger.info("资金总览 onFragmentHidden :" + reason);
        if (TextUtils.equals(brokerKey, "TGM")) {
            EventBus.getDefault().post(new TradeOverviewFragmentShow(false, false));
        }
    }

    @Override
    public void onFragmentShow(String reason) {
        // Ignores calls that arrive while the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshThemeAndNetwork();
        setNoConnectVisibility(JNetUtil.isNetworkAvailable(BaseApplication.baseContext) ? View.GONE : View.VISIBLE);

        //刷新连接情况
        BaseResult checkLogIn = ResponseHandler.checkLoginConnect();
        // When the login check fails, no assets are loaded here. Instead a StringPair with the
        // broker key is posted to start a reconnect, and the SingleValueHolder handler reloads
        // once that succeeds.
        if (!checkLogIn.result) {
            AppLogger.warn("账户总览页面可见," + checkLogIn.errMsg + ",发起重连");
            //重连
            EventBus.getDefault().post(new StringPair(brokerKey, "账户总览Fragment 可见"));
        } else {
            // After the load at creation time firstLoad is false, so this call only re-requests
            // the assets.
            loadAssets(firstLoad, reason + "-资金总览 onFragmentShow");
        }

        refreshAccountBar();

        TradeUserSession.getCurrent().setQueryEnabled(true);
        //通知父界面显示accountBar
        EventBus.getDefault().post(new TradeFragmentBarShowBean(true));
        if (TextUtils.equals(brokerKey, "TGM")) {
            EventBus.getDefault().post(new TradeOverviewFragmentShow(false, true));
        }
        TradeNoticeManager.getInstance().updateFloatingNotice(getActivity(), true);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both views set this fragment as their click listener in initListener, and the view id
        // tells them apart.
        if (binding.tvCurrency.getId() == id) {
            presenter.showCcyPopup(view);
        } else if (binding.ivAssetsEye.getId() == id) {
            presenter.toggleEyes(getContext());
        }
    }

    @Override
    public void onAccountChanged() {
        refreshAccountBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Handles the reconnect-success notice: it hides the no-network bar and reloads assets without
     * first-load work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleValueHolder notice) {
        setNoConnectVisibility(View.GONE);
        if (presenter != null) {
            loadAssets(false, "资金总览 页面,交易ReconnectSuccess");
        }
    }



    /**
     * showTips gets false only for the account id "-1". event.accountId is dereferenced, so it
     * must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountChangedEvent event) {
        if (presenter != null) {
            presenter.showTips(!event.accountId.equals("-1"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionInvalidEvent event) {//更新用户头像
        if (binding != null) {
            UserIconUtils.showUserIcon(getActivity(), binding.ivUserIcon); // 用户头像
        }
    }

   @Override
    public void onDestroy() {
        super.onDestroy();
       // Leaves the bus first so that no handler runs on the destroyed fragment, then lets the
       // presenter refresh the bar.
       if (EventBus.getDefault().isRegistered(this)) {
           EventBus.getDefault().unregister(this);
       }
       if (presenter != null) {
           presenter.refreshBar();
       }
   }

    // 重新行情登录成功 更新头像
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent event) {//更新用户头像
        // The subscription is sticky, so EventBus delivers the last BrokerAccountEvent on every
        // registration, including each re-registration after the fragment was hidden. Each
        // delivery clears the cached avatar and refreshes the presenter's data again.
        AppLogger.info("行情登录成功 总览页面,更新头像");
        BaseApplication.userBitmap = null;//释放掉 更新后需重新下载头像

        if (presenter != null) {
            presenter.refreshData("行情登录成功 总览页面", context);
        }

        if (binding != null) {
            UserIconUtils.showUserIcon(getActivity(), binding.ivUserIcon); // 用户头像
        }
    }

    private void refreshThemeAndNetwork() {
        if (binding != null) {
            // Re-skins only when the global night flag differs from the one bound to the layout,
            // so resuming in the same theme does no skin work.
            if (binding.getIsNight() != BaseConfig.IS_NIGHT_SKIN) {
                binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
                binding.accountBar.applyTheme();
                funcGridAdapter.notifyDataSetChanged();
                marketAccountAdapter.notifyDataSetChanged();
                initCustomView();
                binding.adBannerView.changeSkin();
            }
        }

        // The network bar is refreshed on every call, whether or not the theme changed.
        setNoConnectVisibility(JNetUtil.isNetworkAvailable(BaseApplication.baseContext) ? View.GONE : View.VISIBLE);

    }

    /**
     * Does nothing until initData has created the presenter. The firstLoad parameter goes into the
     * PageLoadingBean with the "mkt_all" scope, while the firstLoad field decides whether
     * presenter.onLoad also runs. For example, onRefresh passes false while the field may still be
     * true.
     */
    public void loadAssets(boolean firstLoad, String reson) {
        if (presenter != null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            PageLoadingBean beanTemp = new PageLoadingBean(firstLoad, reson, "mkt_all", brokerKey);
            presenter.execReqAccAssets(getActivity(), beanTemp);

            // 第一次加载时 获取相关功能数据
            if (this.firstLoad) {
                presenter.onLoad(context);
                this.firstLoad = false;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshThemeAndNetwork();
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HoldUpdateEvent event) {
        // The loading dialog is dismissed for every hold update. Only events that match the
        // current session's broker (ignoring case) and have the market type "mkt_all", the same
        // scope loadAssets requests, reach presenter.loadHoldStocks.
        hideLoadingDialog();
        if (event != null && event.brokerKey != null && event.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBroker()) && TextUtils.equals(event.mktType, "mkt_all")) {
            String logStr = "资金总览 EventUpdateHold_Event," + event.mktType + "," + event.data + "," + event.source;
            AppLogger.info(logStr);
            presenter.loadHoldStocks(logStr, event.data);
        }
    }


    // 设置无网络提示栏的可见性
    public void setNoConnectVisibility(int visiable) {
        // Does nothing in trade-book mode, so the bar is never toggled there.
        if (!BaseApplication.isTradeBook()) {
            if (binding != null) {
                binding.layoutNoConnect.networkLayout.setVisibility(visiable);
            }
        }
    }

    public void updateNoConnectStyle() {
        // Reads binding without a null check, so it must run after onCreateView inflates the
        // layout. Trade-book mode hides the two divider lines; otherwise the no-network bar takes
        // its night or day colors from BaseConfig.IS_NIGHT_SKIN.
        if (BaseApplication.isTradeBook()) {
            binding.vHeaderLine.setVisibility(View.GONE);
            binding.vAccountLine.setVisibility(View.GONE);
        } else {
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.layoutNoConnect.ivNetwork.setImageResource(R.drawable.tradecomm_network_noconnect_dark);
                binding.layoutNoConnect.tvNetwork.setTextColor(ResourceUtils.getColor2(R.color.color_FECD5AB));
                binding.layoutNoConnect.networkLayout.setBackgroundResource(R.color.color_372e2b);
            } else {
                binding.layoutNoConnect.ivNetwork.setImageResource(R.drawable.tradecomm_network_noconnect_light);
                binding.layoutNoConnect.tvNetwork.setTextColor(ResourceUtils.getColor2(R.color.color_84693F));
                binding.layoutNoConnect.networkLayout.setBackgroundResource(R.color.color_FF8E8D);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLastPrice(StockInfoSocketReceiveEvent event) {
        // Only this one receive type is passed on as a last price, with the stock code and the
        // report's m_nominal; all other types are ignored.
        if (event.receiveType == 1000100) {
            // RDS 实时 最新价
            if (presenter != null) {
                presenter.reciveRDSLastPrice(event.stockCode, event.itemReport.m_nominal);
            }
        }
    }

    // 实时美股
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUSPanHouData(StockSocketUSAfterEvent event) {
        if (presenter != null) {
            presenter.onUsQuoteEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSLoginSuccessEvent(RDSLoginSuccessEvent event) {
        AppLogger.info("RDSLoginSuccess  RDS重新连接成功");
        // Reloads only after a pull-to-refresh has armed pendingReconnect. The flag stays set
        // while the presenter is null, so a later login event can still reload.
        if (pendingReconnect) {
            if (presenter != null) {
                loadAssets(false, "RDS重新连接成功");
                pendingReconnect = false;
            }
        }
    }

    // 断网监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNetIsAvailableEvent(NetIsAvailableEvent event) {
        // Only hides the bar. Showing it when the network is lost is left to the NetworkStateEvent
        // handler.
        if (JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            // 网络连接 可用
            AppLogger.info(" 网络恢复 ");
            setNoConnectVisibility(View.GONE);
        }
    }
    // 断网监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChangeEvent(NetworkStateEvent event) {
        if (event == null) {
            return;
        }
        // A networkType of 0 shows the bar, and other values leave it unchanged. Hiding it again
        // is left to the availability event, the reconnect notice and the visibility checks.
        if (event.networkType == 0) {
            AppLogger.warn("接收到网络状态断开");
            // 网络连接 不可用 网络中断
            setNoConnectVisibility(View.VISIBLE);
        }
    }

}
