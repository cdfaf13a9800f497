/*
 * Order-entry screen for a broker account, built on CommBaseOrderActivity. It hosts a
 * pull-to-refresh layout and a ViewPager2 of routed fragments: holdings, today's orders and, when
 * configured, condition orders. A page callback keeps `currentFragment` in step with the selected
 * page, and event-bus handlers pass quote pushes, order and trade notifications, reconnects and
 * place/cancel/edit success either to `orderPresenter` or to that fragment. `placeOrder` copies
 * values from the input holders into a PlaceOrderData and hands it to
 * `orderPresenter.clickOrderBtn`. The pager is built in `setView` and rebuilt from `onNewIntent`
 * when the market code changes, after the previous mediator and page callback are released.
 */
package com.fennoto.module.tradeorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;
import com.fennoto.module.tradebase.fragment.TradeLazyFragment;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.view.NestedScrollLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerAccountSession;
import unnamed.AnPanQuoteEvent;
import unnamed.BrokerTradeConfig;
import unnamed.BuySellEvent;
import unnamed.ChangeAnPanEvent;
import unnamed.ConditionChangedEvent;
import unnamed.EditOrderOkEvent;
import unnamed.FingerprintTradeVerifier;
import unnamed.JsonUtils;
import unnamed.MarketQuoteHelper;
import unnamed.NumberUtils;
import unnamed.OrderSettingPopup;
import unnamed.PlaceOrderAuthEvent;
import unnamed.PlaceOrderData;
import unnamed.PlaceOrderOkEvent;
import unnamed.TradeBasePresenterFactory;
import unnamed.RouterUtils;
import unnamed.ScrollToTopEvent;
import unnamed.OrderNumEvent;
import unnamed.CancelOrderOkEvent;
import unnamed.ThemeManager;
import unnamed.TitleBarPopup;
import unnamed.TitlePopupEvent;
import unnamed.TradeConfig;
import unnamed.TradeOrderConfig;
import unnamed.TradeSettingsConfig;
import unnamed.TradeTypeUtils;
import unnamed.ViewAnimationUtils;
import unnamed.AppLogger;
import unnamed.NavigationParams;
import unnamed.ResourceUtils;
import unnamed.SingleValueHolder;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Fields used here but not declared, such as orderPresenter, stockSelectHolder, priceNumberHolder,
 * context and mTvTitleBarTitle, come from the superclass chain; this class only adds the pager,
 * tabs, settings icon and event handlers.
 */
public class CommOrderActivity extends CommBaseOrderActivity implements View.OnClickListener {

    /**
     * These public view fields are null until initView assigns them, so anything that touches them
     * must run after initView.
     */
    public TabLayout tabLayout;
    public TextView hintTextView;
    public ViewPager2 viewPager;
    public ImageView settingIcon;
    public NestedScrollLayout nestedScrollLayout;

    //当前选中tabView
    public TradeLazyFragment currentFragment;

    /**
     * Kept so a second initTabsAndPages call can unregister the previous callback first; otherwise
     * both callbacks would fire on every page change.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Kept so the old mediator can be detached before a new adapter and mediator are attached to
     * the same TabLayout and ViewPager2.
     */
    private TabLayoutMediator tabMediator;

    /**
     * Starts true but is overwritten in onCreate from TradeOrderConfig.enableModify.
     */
    public boolean autoRefreshEnabled = true;

    @Override
    public void onCreate(Bundle arg0) {
        // Both fields are assigned before super.onCreate, so they already hold these values when
        // the base class's creation code runs.
        pageType = "orderPage";
        autoRefreshEnabled = TradeOrderConfig.getDefaultInstance().enableModify;

        super.onCreate(arg0);
    }

    @Override
    public void setView() {
        nestedScrollLayout = (NestedScrollLayout) findViewById(R.id.nested_scroll_layout);
        // Declared final because the refresh listener below captures it to end the refresh.
        final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Load-more is turned off, so the layout only offers pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.N(false);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));
        // A pull-down refresh fires three presenter requests: stock info with a false flag, page
        // data with a true flag, and the JYB data using the activity context.
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                //接收刷新
                orderPresenter.execQueryStockInfo(new PageLoadingBean(false, "onRefresh"));
                orderPresenter.execPageData(new PageLoadingBean(true, "onRefresh"));
                //init jybData
                orderPresenter.execJYBData(getActivityContext(CommOrderActivity.this));
                // The refresh ends after a fixed 2000 ms, whether or not the requests have
                // answered. The Handler uses the looper of the thread that created it, so the
                // Runnable runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationUtils.clearAnimation(settingIcon);
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        initTabsAndPages();
    }
    /**
     * Builds the fragment and title lists in step, so list index equals tab position: 0 is
     * holdings, 1 is today's orders, 2 is condition orders when present. setTabText, the
     * OrderNumEvent handler and the place-order success handler all depend on these positions.
     */
    public void initTabsAndPages() {
        final ArrayList<TradeBaseFragment> fragments = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        titles.add(ResourceUtils.getString2(R.string.btrade_chicang));
        titles.add(ResourceUtils.getString2(R.string.btrade_jinridingdan));
        // The market type is read once here and reused in every fragment bundle and in the page
        // callback's reload request.
        final String mktType = orderPresenter.getMktType();
        Bundle bundle = new Bundle();
        bundle.putString("org", BrokerAccountSession.getBrokerKey());
        bundle.putString("formPage", "orderPage");
        bundle.putString("mktType", mktType);
        // Only the holdings fragment receives the currency code, and only when the launching
        // intent carries a stock_info bundle.
        Bundle stockInfo = getIntent().getBundleExtra("stock_info");
        if (stockInfo != null) {
            bundle.putString("ccyCode", stockInfo.getString("ccyCode"));
        }
        // Each fragment is looked up by route path and receives its bundle under the key "data".
        final TradeBaseFragment stockHoldFragment = (TradeBaseFragment) RouterUtils.getFragmentWithBundle("/tradeAssets/stockholdFragment", "data", bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("org", BrokerAccountSession.getBrokerKey());
        bundle2.putString("formPage", "orderPage");
        bundle2.putString("mktType", mktType);
        final TradeBaseFragment todayOrderFragment = (TradeBaseFragment) RouterUtils.getFragmentWithBundle("/tradeOrderManage/TodayOrderFragment", "data", bundle2);
        fragments.add(stockHoldFragment);
        fragments.add(todayOrderFragment);
        if (TradeOrderConfig.getDefaultInstance().enableTradeNotice) {
            //初始化条件单
            Bundle bundle3 = new Bundle();
            bundle3.putString("org", BrokerAccountSession.getBrokerKey());
            bundle3.putString("formPage", "orderPage");
            bundle3.putString("mktType", mktType);
            final TradeBaseFragment conditionOrderFragment = (TradeBaseFragment) RouterUtils.getFragmentWithBundle("/tradeOrderManage/ConditionOrderFragment", "data", bundle3);
            // A condition-order page whose route is not registered is left out, as the assets
            // page's pager does.
            if (conditionOrderFragment != null) {
                fragments.add(conditionOrderFragment);
                titles.add(ResourceUtils.getString2(R.string.btrade_tiaojian_dingdan));
            }
        }
        // Detach runs before the new adapter is set, so the old mediator stops driving tabs from
        // the old adapter.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // The adapter returns the pre-built instances, so each position always maps to the same
        // fragment object in the list.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, final int position) {
                // Guards against a position that has no title; titles and fragments are only added
                // together, so their sizes normally match.
                if (position < titles.size()) {
                    tab.setText(titles.get(position));
                }
            }
        });
        tabMediator.attach();
        // 监听ViewPager的滑动
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // Every page in the list is cast to TradeLazyFragment, so each routed fragment must be of
        // that type. On the first selection of position 0, currentFragment is only recorded. Later
        // returns to position 0 also ask the holdings fragment to reload with the captured mktType
        // and the current broker key.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    if(currentFragment == null){
                        currentFragment = (TradeLazyFragment) fragments.get(position);
                    }else {
                        currentFragment = (TradeLazyFragment) fragments.get(position);
                        currentFragment.execDate(new PageLoadingBean(false, "ViewPage切换到持仓页面", mktType, BrokerAccountSession.getBrokerKey()));
                    }
                }else {
                    currentFragment = (TradeLazyFragment) fragments.get(position);
                }
                // The presenter is told about every page selection, including the first one.
                orderPresenter.onViewPagerSelected(position);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

    }

    @Override
    public void bindStockInfo(String stockCode, String stockName) {
        // The price/number holder is switched to the order-page market state before the base class
        // binds the new stock.
        if(priceNumberHolder != null){
            priceNumberHolder.applyMarketState("orderPage");
        }
        super.bindStockInfo(stockCode, stockName);
        orderPresenter.setFillLayoutShow(stockCode);
    }

    @Override
    public int addContentLayout() {
        return R.layout.tradeorder_activity_order;
    }

    @Override
    public void initView() {
        // The base initView runs first, then the views are looked up. refreshThemeViews must come
        // after the lookups because it styles tabLayout, hintTextView and settingIcon.
        super.initView();
        settingIcon = (ImageView) findViewById(R.id.iv_setting);
        viewPager = (ViewPager2) findViewById(R.id.vp_stock_delegation);
        hintTextView = (TextView) findViewById(R.id.dive2);
        tabLayout = (TabLayout) findViewById(R.id.stockholding_order_tabs);
        //夜间模式/日间模式
        refreshThemeViews();
        settingIcon.setOnClickListener(this);
        //设置标题
        mTvTitleBarTitle.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 110 for request 110 that carries an Intent is handled; its extras go to
        // the presenter tagged with "onActivityResult".
        if (requestCode == 110) {
            if (resultCode == 110) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    orderPresenter.handleBundle(bundle, "onActivityResult");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // When lockedTradeEnabled is set, the settings icon opens a popup anchored at its bottom
        // end; otherwise it navigates to the order settings activity. Ids not handled here fall
        // through to the base onClick.
        if (id == R.id.iv_setting) {
            AppLogger.log(("下单页面 点击下单设置"));
            //打开设置
            //判断是否有设置
            if (TradeSettingsConfig.getInstance().lockedTradeEnabled) {
                new OrderSettingPopup(v.getContext()).showAtBottomEnd(v);
            } else {
                RouterUtils.navigate("/tradeSettings/CommOrderSettingActivity");
            }
        }else if(id == R.id.tv_title){
            AppLogger.log(("下单页面 点击账户切换"));
            orderPresenter.clickTradeAccount(v);
        }else {
            super.onClick(v);
        }

    }


    @Override
    public void setListeners() {
        // Sets the title click listener again after the base listeners, the same as initView does.
        super.setListeners();
        //设置标题
        mTvTitleBarTitle.setOnClickListener(this);

    }

    /**
     * The empty override means calls to showLoadingDialog do nothing on this page.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void setTitleBarTitle(String titleStr) {
        // The drop-down arrow is added only in multi-market mode. A null title leaves the current
        // text in place.
        if (TradeConfig.getInstance().multiMarket) {
            ThemeManager.getInstance().setRightDrawable(mTvTitleBarTitle, R.drawable.tradecomm_arrow_down_day, R.drawable.tradecomm_arrow_down_night);
        }
        if (titleStr != null) {
            mTvTitleBarTitle.setText(titleStr);
        }
    }


    //暗盘报价切换后刷新界面
    private void onEventAnPanReceive(){
        // Resynchronises the trade type, clears the price info and bid/ask views, then requests
        // stock info again with a true flag.
        if (stockSelectHolder != null) {
            stockSelectHolder.syncTradeType();
        }
        if (nowPriceInfoHolder != null) {
            // The bid/ask holder is cleared together with the price-info reset, inside the same
            // check.
            nowPriceInfoHolder.reset();
            bidAskHolder.clear();
        }
        if (orderPresenter != null) {
            orderPresenter.execQueryStockInfo(new PageLoadingBean(true, "AnPanQuoteUpdate"));
        }

    }

    /***
     * 日间夜间模式刷新
     */
    public void refreshThemeViews() {
        //设置tab背景色
        ThemeManager.getInstance().applyBackground(tabLayout);
        ThemeManager.getInstance().applyTabTextColors(tabLayout);
        ThemeManager.getInstance().applyDividerColor(hintTextView);
        //设置背景
        final int resID;
        // Picks one of four icons: the lockedTradeEnabled flag chooses the menu-style or plain
        // setting icon, and night mode chooses the variant. For example, locked on in night mode
        // gives tradecomm_order_meun_setting_night.
        resID = TradeSettingsConfig.getInstance().lockedTradeEnabled
                ? ThemeManager.isNightMode() ? R.drawable.tradecomm_order_meun_setting_night : R.drawable.tradecomm_order_menu_setting_day
                : ThemeManager.isNightMode() ? R.drawable.tradecomm_setting_night : R.drawable.tradecomm_setting_day;
        settingIcon.setImageResource(resID);
    }

    /**
     * The static accessors give callers that hold an activity reference access to its context and
     * current fragment; the refresh listener uses getActivityContext.
     */
    public static Context getActivityContext(CommOrderActivity activity) {
        return activity.context;
    }
    public static TradeLazyFragment getCurrentFragment(CommOrderActivity activity) {
        return activity.currentFragment;
    }

    public static void setCurrentFragment(CommOrderActivity activity, TradeLazyFragment tradeLazyFragment) {
        activity.currentFragment = tradeLazyFragment;
    }
    
    /**
     * 获得跳转页面参数
     */
    @Override
    public Bundle getPageBundle() {
        // Returns the stock_info extra of the current intent, which is null when the activity was
        // started without it.
        return getIntent().getBundleExtra("stock_info");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is handled only when it carries stock_info.
        super.onNewIntent(intent);
        Bundle bundle = intent.getBundleExtra("stock_info");
        if (bundle != null) {
            // The market code is saved before handleBundle so it can be compared with the code
            // afterwards. For example, a bundle that moves the page from HK to US in multi-market
            // mode rebuilds the tabs, so every fragment receives the new mktType.
            String marketCode = orderPresenter.getMarketCode();
            orderPresenter.handleBundle(bundle, "onNewIntent");
            if (TradeConfig.getInstance().multiMarket && !TextUtils.equals(orderPresenter.getMarketCode(), marketCode)) {
                initTabsAndPages();
            }
            // Page data is reloaded for every new intent that carries stock_info, whether or not
            // the tabs were rebuilt.
            orderPresenter.execPageData(new PageLoadingBean(true, "onNewIntent"));
            //切换到暗盘
            if (TextUtils.equals(bundle.getString("From"), "ChangeAnPan")) {
                // After a 1000 ms delay a ChangeAnPanEvent is posted. Its broker key and market
                // type are read when the Runnable runs, not when the intent arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PageLoadingBean bean = new PageLoadingBean(false, "切换暗盘");
                        bean.brokerKey = BrokerAccountSession.getBrokerKey();
                        bean.mktType = orderPresenter.getMktType();
                        EventBus.getDefault().post(new ChangeAnPanEvent(bean));
                    }
                }, 1000);
            }
        }
    }

    /**
     * 0代表第一页1代表第二页
     */
    @Override
    public void setTabText(int position, String tabName) {
        // Position 1 keeps the built-in today's-orders title unless customTodayOrderTitle is set.
        // A position with no tab is ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (!TradeConfig.getInstance().customTodayOrderTitle && position == 1) {
            tabName = ResourceUtils.getString2(R.string.btrade_jinridingdan);
        }
        if (tab != null) {
            tab.setText(tabName);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NavigationParams jsParams) {
        orderPresenter.handleOrderTabNum(jsParams);
    }

    //持仓数量更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderNumEvent event) {
        // The event is applied only when its broker key matches the current one, ignoring case.
        // For example, a count of 3 with showHoldingCount on sets the holdings tab to the title
        // followed by "(3)"; a count of 0, or showHoldingCount off, shows the plain title.
        if (event != null && event.brokerKey != null && event.brokerKey.equalsIgnoreCase(BrokerAccountSession.getBrokerKey())) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                String holdTitle = ResourceUtils.getString2(R.string.btrade_chicang);
                if (event.count > 0 && TradeConfig.getInstance().showHoldingCount) {
                    tab.setText(holdTitle + "(" + event.count + ")");
                } else {
                    tab.setText(holdTitle);
                }
            }
            orderPresenter.receiveEventStockHoldNum(event);
        }
    }

    //刷新下单验证状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlaceOrderAuthEvent event) {
        if (tradeQueryHelper != null) {
            // The trade-password check for "PlaceOrder" is recomputed on each event and passed to
            // the query helper's presenter.
            final boolean verify = TradeBasePresenterFactory.createVerifier(this).isTradePasswordValid("PlaceOrder");
            tradeQueryHelper.presenter.setContextVisible(context, verify);
        }
    }

    //标题栏弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitlePopupEvent event) {
        // The popup is shown below the title bar with the data carried by the event.
        new TitleBarPopup(context, "orderPage", event.data).showBelow(mRlTitleBar);
    }


    /**
     * 下单
     *
     * @param order_side 买卖方向
     */
    public void placeOrder(final String order_side) {
        //隐藏数字键盘
        hideNumberKeyboard(this);
        //多空牛熊购房中额外加了两个键盘，为保证键盘彻底隐藏需要添加
        hidePriceKeyboard(this);
        // Every keyboard is hidden before the input values are read.
        hideTargetPriceKeyboard(this);
        hideTargetPrice22Keyboard(this);
        // Later blocks can overwrite fields set by earlier ones, so the order of these blocks
        // decides the final option_price, trade_condition and extended_trading.
        final PlaceOrderData placeOrderData = new PlaceOrderData();
        placeOrderData.requestParams.order_side = order_side;
        placeOrderData.requestParams.market_code = stockSelectHolder.getMarketCode();
        placeOrderData.requestParams.stock_code = stockSelectHolder.getStockCode();
        placeOrderData.requestParams.trade_type = stockSelectHolder.getTradeType();
        //下单 路由 id
        placeOrderData.requestParams.extra.routing_id = stockSelectHolder.getUserTag();
        // Quantity and price are read as text, exactly as entered.
        placeOrderData.requestParams.order_qty = priceNumberHolder.getNumText();
        //不需要价格的交易类型价格传空
        if (TradeTypeUtils.isPriceInputDisabled(placeOrderData.requestParams.trade_type)) {
            // Trade types with price input disabled send an empty price.
            placeOrderData.requestParams.order_price = "";
        } else {

            placeOrderData.requestParams.order_price = priceNumberHolder.getPriceText();
        }
        //增加最大可买/卖作为参数
        if (TextUtils.equals(order_side, BrokerTradeConfig.sideBuy)) {
            // On the buy side a max-buy request is made with the chosen price, and the max-buy
            // text and cash value are read right after that call. The sell side sends only the
            // max-sell text.
            maxBuySellHolder.requestMaxBuy(placeOrderData.requestParams.order_price,"下单前查询");
            //最大可买股数
            placeOrderData.maxBuy = maxBuySellHolder.getMaxBuyText();
            placeOrderData.cashValue = maxBuySellHolder.getCashDisplayValue();

        } else {
            //最大可卖股数
            placeOrderData.maxSell = maxBuySellHolder.getMaxSellText();

        }
        //条件单类型传递条件参数
        if (TradeTypeUtils.isConditionTradeType(placeOrderData.requestParams.trade_type)) {
            // For the price-condition type, order_price is read again from the input, so a price
            // blanked by the earlier branch is restored. The direction, condition key and second
            // target price are added as well.
            if (TextUtils.equals(placeOrderData.requestParams.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
                placeOrderData.requestParams.order_price = priceNumberHolder.getPriceText();
                placeOrderData.requestParams.extra.reference = priceNumberHolder.getTradeDirection();
                placeOrderData.requestParams.extra.trade_condition = priceNumberHolder.getOrderKey();
                placeOrderData.requestParams.extra.option_price = priceNumberHolder.getTargetPrice22Text();
            } else {
                // Other condition types send the plain target price as option_price.
                placeOrderData.requestParams.extra.option_price = priceNumberHolder.getTargetPriceText();
            }
        } else {
            // A trigger order that is not a condition type sends option_price only when a target
            // price was entered.
            if (TradeTypeUtils.isTriggerOrder(placeOrderData.requestParams.market_code, placeOrderData.requestParams.trade_type) && !TextUtils.isEmpty(priceNumberHolder.getTargetPriceText())) {
                placeOrderData.requestParams.extra.option_price = priceNumberHolder.getTargetPriceText();
            }
        }
        // When enableFund is on and a second target price is entered, it replaces any option_price
        // and trade_condition set above.
        if (TradeOrderConfig.getDefaultInstance().enableFund && !TextUtils.isEmpty(priceNumberHolder.getTargetPrice22Text())) {
            placeOrderData.requestParams.extra.option_price = priceNumberHolder.getTargetPrice22Text();
            placeOrderData.requestParams.extra.trade_condition = priceNumberHolder.getOrderKey();
        }
        //有效日期
        if (validDateHolder != null && !TextUtils.isEmpty(validDateHolder.getValidDate())) {
            // The expiry date is sent only when the holder has a date and updateValidDateView
            // returns true for the selected market.
            if (updateValidDateView(stockSelectHolder.getMarketCode())) {
                placeOrderData.requestParams.extra.order_expiry_date = validDateHolder.getValidDate();
            }
        }

        //美股盘前、盘后
        if (TextUtils.equals(placeOrderData.requestParams.market_code, BrokerTradeConfig.marketUsa)) {
            // US orders carry the pre/post-market flag only when the holder has a non-empty allow
            // type.
            if (usProPostTradeHolder != null && !TextUtils.isEmpty(usProPostTradeHolder.getAllowType())) {
                placeOrderData.requestParams.extra.extended_trading = usProPostTradeHolder.getAllowType();
            }
        }

        //港股拍单成交
        if (TextUtils.equals(placeOrderData.requestParams.market_code, BrokerTradeConfig.marketHk)) {
            // HK orders always get extended_trading: the helper's flag for the supported special
            // trade type, otherwise "N".
            if (TradeTypeUtils.supportsPqjj(placeOrderData.requestParams.market_code)
                    && TextUtils.equals(placeOrderData.requestParams.trade_type, BrokerTradeConfig.tradeTypeZqxjp)) {
                placeOrderData.requestParams.extra.extended_trading = pqjjTradeHelper.getAllowFlag();
            } else {
                placeOrderData.requestParams.extra.extended_trading = "N";
            }
        }

        //条件单触发条件
        if (TradeTypeUtils.isTriggerOrder(placeOrderData.requestParams.market_code, placeOrderData.requestParams.trade_type)) {
            // For trigger orders the condition helper's value replaces whatever trade_condition
            // the earlier blocks set.
            if (tjpTradeHelper != null) {
                placeOrderData.requestParams.extra.trade_condition = tjpTradeHelper.getTradeCondition();
            }
        }
        //跟踪止损价差
        if (TradeTypeUtils.isTriggerOrder(placeOrderData.requestParams.market_code, placeOrderData.requestParams.trade_type) && priceNumberHolder != null) {
            // The trailing spread is sent only when the condition set just above equals the SL
            // constant's string and a spread was entered, so it must come after the helper block.
            if (TextUtils.equals(placeOrderData.requestParams.extra.trade_condition, BrokerConditionalOrder.SL.toString())
                    && !TextUtils.isEmpty(priceNumberHolder.getTargetSlText())) {
                placeOrderData.requestParams.extra.trailing_price_spread = priceNumberHolder.getTargetSlText();
            }
        }

        AppLogger.log("下单页面 点击下单 参数" + JsonUtils.toJson3(placeOrderData));
        // The whole request, including validation, is passed to the presenter with the activity
        // context.
        orderPresenter.clickOrderBtn(context, placeOrderData);//当前下单
    }

    /**
     * RDS行情推送
     */
    @Override
    public void onReceivePriceEvent(StockInfoSocketReceiveEvent event) {
        super.onReceivePriceEvent(event);
        // Only pushes with this receive type are handled; the nominal price is forwarded to the
        // visible fragment together with its class name as a log tag.
        if (event.receiveType == 1000100) {
            float nomimal = event.itemReport.m_nominal;
            String stre = "下单页面,接收 RDS订阅,代码:" + event.stockCode + ",现价," + nomimal;
            AppLogger.log(stre);
            // Nothing is forwarded before a page has been selected, because currentFragment is
            // null until then.
            if (orderPresenter != null && currentFragment != null) {
                String currentFragmentName = currentFragment.getClass().getSimpleName();
                currentFragment.updateRDSPushView("下单页面," + currentFragmentName, true,event.stockCode, nomimal);
            }
        }
    }

    /**
     * 美股盘前盘后行情推送
     */
    @Override
    public void onReceiveUSPanHouData(StockSocketUSAfterEvent usAfterEvent) {
        super.onReceiveUSPanHouData(usAfterEvent);
        // The after-hours price is read from the quote cache for the pushed stock, and only a
        // positive value is forwarded.
        USPanHouSnapshotItemBean pm = MarketQuoteHelper.getInstance().getStockDetailCache(usAfterEvent.stockCode).snapshotItemBean;
        if (pm != null && pm.getXj() > 0f) {
            float  xj = pm.getXj();
            String stre = "收到美股盘前盘后 RDS订阅,股票代码:" + usAfterEvent.stockCode + ",现价:" + xj;
            AppLogger.log(stre);
            if (orderPresenter != null && currentFragment != null) {
                String currentFragmentName = currentFragment.getClass().getSimpleName();
                currentFragment.updateRDSPushView("下单页面," + currentFragmentName, true, usAfterEvent.stockCode, xj);
            }
        }
    }

    /**
     * A sticky subscription also receives an event posted before registration. Removing it after
     * handling stops it from being delivered again to later sticky subscribers of this type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventAnPanQuoteUpdate(AnPanQuoteEvent anPanQuoteEvent) {
        AppLogger.log("EventAnPanQuoteUpdate 暗盘报价切换");
        onEventAnPanReceive();
        EventBus.getDefault().removeStickyEvent(anPanQuoteEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BuySellEvent event) {
        // Only the exact string "buy" places a buy; any other side value, including null, places a
        // sell.
        if (TextUtils.equals(event.side, "buy")) {
            placeOrder(BrokerTradeConfig.sideBuy);
        } else {
            placeOrder(BrokerTradeConfig.sideSell);
        }
    }

    //置顶事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScrollToTopEvent event) {
        if (nestedScrollLayout != null) {
            // Scrolls the nested layout back to its top-left origin.
            nestedScrollLayout.smoothScrollTo(0, 0);
        }
    }

    //成交推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final OrderTradedMsgInfo msgInfo) {
        AppLogger.log("下单页面,收到成交推送" + msgInfo.orderID + "," + msgInfo.stockCode + ",oderside=" + msgInfo.order_side + ",order_status=" + msgInfo.order_status);
        if(orderPresenter != null){
            // Trade pushes are passed with a null order notify; order pushes below are passed with
            // a null trade info, and a label tells the two apart.
            orderPresenter.orderOrTradeNotify("成交推送",null,msgInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TodayOrderNotify event) {
        AppLogger.log("下单页面,收到委托推送" + event.order_id + ",oderside=" + event.order_side + ",order_status=" + event.order_status + event.origin_status);
        if(orderPresenter != null){
            orderPresenter.orderOrTradeNotify("委托推送",event,null);
        }
    }


    /*******
     * 服务器重连提醒
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleValueHolder event) {
        //隐藏断网提醒
        setNetWorkConnectVisible(View.GONE);
        // The reconnect event hides the offline notice every time, but reloads page data only when
        // its value matches the current broker key, ignoring case.
        if (BrokerAccountSession.getBrokerKey().equalsIgnoreCase(event.value)) {
            if (orderPresenter != null) {
                orderPresenter.execPageData(new PageLoadingBean(false, "EventReconnectSuccess"));
            }
        }

    }

    //撤单成功，查询页面数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final CancelOrderOkEvent event) {
        if (orderPresenter != null) {
            // Cancel, edit and place success all end in execPMCOrderOK with a label naming the
            // event.
            orderPresenter.execPMCOrderOK("EventCancelOrderOK");
        }
    }

    //改单成功，查询页面数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final EditOrderOkEvent event) {
        if (orderPresenter != null) {
            orderPresenter.execPMCOrderOK("EventEditOrderOK");
        }
    }


    //下单成功，查询页面数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final PlaceOrderOkEvent event) {
        // Any of three independent checks marks the order as conditional. For example, with
        // enableFund on, an option_price of "12.5" gives a nonzero number and counts, while "0"
        // does not.
        boolean isTiaojian = false;
        if (event != null && event.placeData != null) {
            PlaceOrderData placeOrderData = event.placeData;
            if (TradeOrderConfig.getDefaultInstance().enableTradeNotice
                    && placeOrderData.requestParams != null
                    && TradeTypeUtils.isConditionTradeType(placeOrderData.requestParams.trade_type)) {
                isTiaojian = true;
            }

            if (placeOrderData.requestParams != null
                    && placeOrderData.requestParams.extra != null
                    && TradeTypeUtils.isConditionOrder(placeOrderData.requestParams.extra.option_price, placeOrderData.requestParams.extra.trade_condition, placeOrderData.requestParams.market_code, placeOrderData.requestParams.trade_type)) {
                isTiaojian = true;
            }
            String option_price = placeOrderData.requestParams.extra.option_price;
            if (TradeOrderConfig.getDefaultInstance().enableFund && !TextUtils.isEmpty(option_price) && NumberUtils.toDouble(option_price) != 0.0) {
                isTiaojian = true;
            }
        }
        // A conditional order switches to tab 2, any other order to tab 1; the pager is moved only
        // when it is not already on that page.
        if (isTiaojian) {
            if (viewPager.getCurrentItem() != 2) {
                viewPager.setCurrentItem(2);
            }
        } else if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }

        //刷新下单验证状态
        FingerprintTradeVerifier trade2 = TradeBasePresenterFactory.createVerifier(this);
        if (trade2 != null) {
            final boolean verify = trade2.isTradePasswordValid("PlaceOrder");
            tradeQueryHelper.presenter.setContextVisible(context, verify);
        }

        //下单成功后按配置清空输入框中的数据
        if (event != null && !TextUtils.equals(event.message, "PlaceOrderResponseError")) {
            ISettingsModConfigProvider instance = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);

            if (instance != null && instance.isShowPrice()) {
                //清空
                orderPresenter.clearStockInfo();
                // After clearing, the page is bound again with the presenter's market code as the
                // first argument and an empty name.
                bindStockInfo(orderPresenter.getMarketCode(), "");
                ISettingsModConfigProvider configProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
                // For the HK market a ConditionChangedEvent carrying the provider's default
                // account is posted after the inputs are cleared.
                if (configProvider != null && TextUtils.equals(BrokerTradeConfig.marketHk, orderPresenter.getMarketCode())) {
                    String defaultAccount = configProvider.getDefaultAccount();
                    ConditionChangedEvent event1 = new ConditionChangedEvent(defaultAccount);
                    EventBus.getDefault().post(event1);
                }
            }
        }
        // The success handler always ends by asking the presenter to query the page data again.
        if (orderPresenter != null) {
            orderPresenter.execPMCOrderOK("EventPlaceOrderOK");
        }
    }

}
