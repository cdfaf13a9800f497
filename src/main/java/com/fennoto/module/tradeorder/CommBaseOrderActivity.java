/*
 * Hosts an order-entry screen by wiring a group of view holders (price and quantity input, max buy
 * and sell, valid date, quote, bid-ask ladder, US extended hours, trade-time tips, option
 * analysis) around an order presenter. In onCreate the page views are found, the presenter is
 * built from pageType and handed its container layouts, the subclass bundle is parsed, and then
 * setView and setListeners run. The presenter calls back into the view methods here, and
 * bindStockInfo creates or resets the holders for each stock or market. EventBus events for
 * quotes, logins, market switches, condition-tab changes and keypad toggles feed both the
 * presenter and the holders. The custom price and quantity keypads are created on demand, and a
 * vertical swipe that starts outside a visible keypad hides them all. EventBus registration is
 * added in onCreate and onResume and removed in onStop and onDestroy.
 */
package com.fennoto.module.tradeorder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.BaseMarketAuthorityEvent;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.event.SubscribeUnregisterEvent;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.service.stockSocket.event.StockHQZTEvent;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.http.response.StockTenPrice;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;
import com.fennoto.module.tradeorder.view.PlaceOrderCheckListDialog;
import com.fennoto.module.tradeorder.viewholder.OrderInputPriceNumberViewHolder;
import com.fennoto.module.tradeorder.viewholder.OrderMaxBuySellViewHolder;
import com.fennoto.module.tradeorder.viewholder.OrderTradeTimeTipsViewHolder;
import com.fennoto.module.tradeorder.viewholder.OrderUSProPostTradeViewHolder;
import com.fennoto.module.tradeorder.viewholder.OrderVaildDateViewHolder;
import com.fennoto.module.tradeorder.viewholder.StockNowPriceInfoViewHolder;
import com.fennoto.module.tradeorder.viewholder.StockOptionAnaylsViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NumberUtils;
import unnamed.OrderTradeInfo;
import unnamed.AnPanTradeTypeView;
import unnamed.ClickRefreshEvent;
import unnamed.TradeBasePresenterFactory;
import unnamed.TradeConditionHolder;
import unnamed.OfferStockPriceEvent;
import unnamed.BrokerTradeConfig;
import unnamed.AutoDismissLoadingDialog;
import unnamed.CommonDialog;
import unnamed.ExtraInfoPopup;
import unnamed.MarketUpdateEvent;
import unnamed.NamedValue;
import unnamed.OrderTradeView;
import unnamed.ConditionChangedEvent;
import unnamed.PriceKeyboard;
import unnamed.TradeOrderPanel;
import unnamed.PriceSettingKeys;
import unnamed.TradeOrderConfig;
import unnamed.StringHolder;
import unnamed.MarketCodeUtils;
import unnamed.KeyboardAndShareUtils;
import unnamed.TradeTypeUtils;
import unnamed.ThemeManager;
import unnamed.TradeStateEvent;
import unnamed.PageStateEvent;
import unnamed.AppLogger;
import unnamed.TradePresenterFactory;
import unnamed.StockNumberKeyboard;
import unnamed.PreQuoteOrderController;
import unnamed.BrokerAccountSession;
import unnamed.BidAskPriceEvent;
import unnamed.BidAskSelectEvent;
import unnamed.BidAskHolder;
import unnamed.TradeOrderPageView;

public abstract class CommBaseOrderActivity extends TradeBase2Activity implements View.OnClickListener, OrderTradeView {

    /**
     * Read in onCreate to build the presenter and its layouts, so a subclass has to assign it
     * before super.onCreate runs; compared with "editOrderPage" to skip refetching price types and
     * to flag the max-buy holder.
     */
    public String pageType;


    /**
     * Created in bindStockInfo, so it is null until a stock or market is first bound; callbacks
     * other than onClick null-check it for that reason.
     */
    public OrderInputPriceNumberViewHolder priceNumberHolder;
    public OrderMaxBuySellViewHolder maxBuySellHolder;
    public OrderVaildDateViewHolder validDateHolder;
    /**
     * 自定义数字键盘
     */
    public StockNumberKeyboard numberKeyboard;
    /**
     * Bound to the et_price field; created by the first show or hide call or by bindStockInfo,
     * whichever runs first, and reused after that.
     */
    public PriceKeyboard priceKeyboard;
    /**
     * Bound to et_TargerPrice; like the other keypads it is built at most once and later calls
     * only rebind its EditText or toggle it.
     */
    public PriceKeyboard targetPriceKeyboard;
    public PriceKeyboard targetPrice22Keyboard;

    // 止损
    public PriceKeyboard targetPriceSLKeyboard;


    /**
     * Created on the first showFullLoading and reused for the life of the activity.
     */
    public AutoDismissLoadingDialog loadingDialog;
    public RelativeLayout rootView;


    /**
     * Created in onCreate by the factory from pageType; most data loading, subscriptions and
     * trade-type state go through it, and several methods here read its market code and trade
     * type.
     */
    public TradeOrderPageView orderPresenter;

    public BaseOrderStatusPresenter orderStatusPresenter;

    /**
     * Found in initView; their visibility is switched per market and trade type in bindStockInfo,
     * updateTradeType and updateValidDateView.
     */
    public View nowPriceView, bidAskView, validDateView, pqjjTradeView;

    public View bidAskDividerView, tjpTradeView, yingKuiView;

    public TextView marketPowerView;

    public TextView validTimeText;

    public LinearLayout drawerLayout;

    public LinearLayout bottomTopContainer;

    public LinearLayout fillContainer;

    public LinearLayout cashMaxBuyContainer;

    public LinearLayout validDateTipsContainer;

    public LinearLayout bottomMaxBuyContainer;

    public LinearLayout tabTopLayout;

    public FrameLayout bottomPlaceholder;

    public LinearLayout containerLayout;
    public StockNowPriceInfoViewHolder nowPriceInfoHolder;//行情信息
    public BidAskHolder bidAskHolder;
    public AnPanTradeTypeView stockSelectHolder;
    public OrderUSProPostTradeViewHolder usProPostTradeHolder;
    public OrderTradeTimeTipsViewHolder tradeTimeTipsHolder;
    /**
     * Created only by updatePqjjTradeView, using the market code and trade type of that first
     * qualifying call; later calls only change the view's visibility.
     */
    public PreQuoteOrderController pqjjTradeHelper;
    public StockOptionAnaylsViewHolder optionAnalysHolder;
    public TradeOrderPanel tradeQueryHelper;
    /**
     * Created the first time the condition-order view becomes visible, and then told about each
     * trade-type and condition change.
     */
    public TradeConditionHolder tjpTradeHelper;

    /**
     * Hides the quantity keypad first, so the two never overlap; the first call only constructs
     * the keypad, and later calls rebind the EditText and call show.
     */
    public void showTargetPriceKeyboard(Activity activity) {
        hideNumberKeyboard(activity);
        if (targetPriceKeyboard == null) {
            targetPriceKeyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.priceKeyboardView),
                    (EditText) findViewById(R.id.et_TargerPrice));
        } else {
            targetPriceKeyboard.setEditText((EditText) findViewById(R.id.et_TargerPrice));
            targetPriceKeyboard.show();
        }
    }

    /**
     * Constructs the keypad when it is missing, so hide always has an instance to act on, even
     * when nothing has been shown yet.
     */
    public void hideTargetPriceKeyboard(Activity activity) {
        if (targetPriceKeyboard == null) {
            targetPriceKeyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.priceKeyboardView),
                    (EditText) findViewById(R.id.et_TargerPrice));
        }
        targetPriceKeyboard.hide();
    }

    /**
     * Same pattern as the target-price keypad, but for the second target-price field
     * et_TargerPrice22.
     */
    public void showTargetPrice22Keyboard(Activity activity) {
        hideNumberKeyboard(activity);
        if (targetPrice22Keyboard == null) {
            targetPrice22Keyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.priceKeyboardView),
                    (EditText) findViewById(R.id.et_TargerPrice22));
        } else {
            targetPrice22Keyboard.setEditText((EditText) findViewById(R.id.et_TargerPrice22));
            targetPrice22Keyboard.show();
        }
    }

    /**
     * Builds the keypad if needed, then hides it.
     */
    public void hideTargetPrice22Keyboard(Activity activity) {
        if (targetPrice22Keyboard == null) {
            targetPrice22Keyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.priceKeyboardView),
                    (EditText) findViewById(R.id.et_TargerPrice22));
        }
        targetPrice22Keyboard.hide();
    }

    /**
     * Same pattern for the stop-loss field, whose keypad sits in its own targetPriceSLKeyboardView
     * container.
     */
    public void showTargetPriceSLKeyboard(Activity activity) {
        hideNumberKeyboard(activity);
        if (targetPriceSLKeyboard == null) {
            targetPriceSLKeyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.targetPriceSLKeyboardView),
                    (EditText) findViewById(R.id.et_TargerPrice_sl));
        } else {
            targetPriceSLKeyboard.setEditText((EditText) findViewById(R.id.et_TargerPrice_sl));
            targetPriceSLKeyboard.show();
        }
    }

    /**
     * Builds the stop-loss keypad if needed, then hides it.
     */
    public void hideTargetPriceSLKeyboard(Activity activity) {
        if (targetPriceSLKeyboard == null) {
            targetPriceSLKeyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.targetPriceSLKeyboardView),
                    (EditText) findViewById(R.id.et_TargerPrice_sl));
        }
        targetPriceSLKeyboard.hide();
    }

    /**
     * 显示自定义数字键盘
     */
    public void showNumberKeyboard(Activity activity) {
        // Hides only the main price keypad before showing the quantity keypad; the target-price
        // keypads are left as they are.
        hidePriceKeyboard(activity);
        if (numberKeyboard == null) {
            numberKeyboard = new StockNumberKeyboard(activity,
                    (LinearLayout) findViewById(R.id.number_keyboard_view),
                    (EditText) findViewById(R.id.et_number));
        } else {
            numberKeyboard.showKeyboard();
        }
    }

    /**
     * 隐藏自定义数字键盘
     */
    public void hideNumberKeyboard(Activity activity) {
        // Lazily constructs the quantity keypad so the hide call never meets a null instance.
        if (numberKeyboard == null) {
            numberKeyboard = new StockNumberKeyboard(activity,
                    (LinearLayout) findViewById(R.id.number_keyboard_view),
                    (EditText) findViewById(R.id.et_number));
        }
        numberKeyboard.hideKeyboard();
    }

    /**
     * 显示自定义价格键盘
     */
    public void showPriceKeyboard(Activity activity) {
        // Hides the quantity keypad, then either constructs the price keypad or rebinds it to
        // et_price and shows it.
        hideNumberKeyboard(activity);
        if (priceKeyboard == null) {
            priceKeyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.priceKeyboardView),
                    (EditText) findViewById(R.id.et_price));
        } else {
            priceKeyboard.setEditText((EditText) findViewById(R.id.et_price));
            priceKeyboard.show();
        }
    }


    /**
     * 隐藏自定义价格键盘
     */
    public void hidePriceKeyboard(Activity activity) {
        // Builds the price keypad if needed, then hides it.
        if (priceKeyboard == null) {
            priceKeyboard = new PriceKeyboard(activity,
                    (LinearLayout) findViewById(R.id.priceKeyboardView),
                    (EditText) findViewById(R.id.et_price));
        }
        priceKeyboard.hide();
    }

    /**
     * Raw screen coordinates from ACTION_DOWN; each ACTION_MOVE measures its distance from here.
     */
    public float downX, downY;
    public boolean isTouchTracking; // 标记当前是否在跟踪滑动
    /**
     * Set in onCreate to twice the system's scaled touch slop, so a swipe must travel that many
     * pixels vertically before keypads are dismissed.
     */
    public int touchSlop; // 滑动阈值

    // 键盘区域id
    public final int[] keyboardViewIds = new int[]{
            R.id.priceKeyboardView,
            R.id.targetPriceKeyboardView,
            R.id.targetPrice22KeyboardView,
            R.id.targetPriceSLKeyboardView,
            R.id.number_keyboard_view
    };


    /**
     * Unlike the individual hide methods, this skips keypads that were never created instead of
     * constructing them.
     */
    public final void hideAllKeyboards() {
        if (priceKeyboard != null) priceKeyboard.hide();
        if (targetPriceKeyboard != null) targetPriceKeyboard.hide();
        if (targetPrice22Keyboard != null) targetPrice22Keyboard.hide();
        if (targetPriceSLKeyboard != null) targetPriceSLKeyboard.hide();
        if (numberKeyboard != null) numberKeyboard.hideKeyboard();
    }

    // 检查是否有任何键盘处于显示状态
    public final boolean isAnyKeyboardVisible() {
        // Looks each container up on every call; an id with no view in the current layout is
        // skipped rather than treated as visible.
        for (int id : keyboardViewIds) {
            View view = findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    // 检查触摸点是否在键盘区域内（避免误判）
    public final boolean isTouchInKeyboard(MotionEvent event) {
        // Compares the raw touch point with each visible container's on-screen bounds, edges
        // included; for example a container at (0, 1500) that is 1080 by 600 contains a touch at y
        // 1800 but not one at y 2101.
        for (int id : keyboardViewIds) {
            View view = findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float touchX = event.getRawX();
                float touchY = event.getRawY();
                if (touchX >= location[0] && touchX <= location[0] + view.getWidth()
                        && touchY >= location[1] && touchY <= location[1] + view.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a gesture's first down, its moves and its end are examined; other actions fall
        // through untouched.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Tracking starts only when some keypad is showing and the press began outside
                // every keypad, so dragging across a keypad's own keys never dismisses it.
                isTouchTracking = isAnyKeyboardVisible() && !isTouchInKeyboard(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                if (isTouchTracking) {
                    float moveX = Math.abs(ev.getRawX() - downX);
                    float moveY = Math.abs(ev.getRawY() - downY);
                    // 判定为纵方向滑动
                    if (moveY >= touchSlop && moveY > moveX) {
                        hideAllKeyboards();
                        isTouchTracking = false; // 只触发一次即可
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending or cancelling the gesture stops tracking, so the next gesture must decide
                // afresh at its own down event.
                isTouchTracking = false;
                break;
        }
        // The event is always passed on, so this tracking never consumes touches meant for the
        // fields or lists underneath.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the window loses focus, for example to a dialog, the price, quantity and both
        // target-price keypads are hidden.
        if (!hasFocus) {
            hidePriceKeyboard(this);
            hideNumberKeyboard(this);
            hideTargetPriceKeyboard(this);
            hideTargetPrice22Keyboard(this);
        }
    }

    /**
     * Must run before the presenter is set up in onCreate, because the container layouts found
     * here are handed to it; some of these ids may be missing from a given layout, which is why
     * later code null-checks the containers.
     */
    public void initView() {
        rootView = findViewById(R.id.rootView);
        nowPriceView = findViewById(R.id.nowPriceView);
        bidAskView = findViewById(R.id.bidaskView);
        containerLayout = findViewById(R.id.ll_container);
        bidAskDividerView = findViewById(R.id.bidaskDivderView);
        validDateView = findViewById(R.id.rlValidDate);
        validTimeText = findViewById(R.id.tv_valid_time_text);
        pqjjTradeView = findViewById(R.id.PQJJTradeView);
        drawerLayout = findViewById(R.id.drawerLayout);
        marketPowerView = findViewById(R.id.market_power);

        bottomTopContainer = findViewById(R.id.fl_bottom_top_container);
        fillContainer = findViewById(R.id.fl_container);

        cashMaxBuyContainer = findViewById(R.id.fl_cash_max_buy_container);
        validDateTipsContainer = findViewById(R.id.fl_valid_date_tips_container);
        bottomMaxBuyContainer = findViewById(R.id.ll_bottom_maxbuy_container);
        tabTopLayout = findViewById(R.id.tabToplayout);


        tjpTradeView = findViewById(R.id.TJPTradeView);
        yingKuiView = findViewById(R.id.yingKuiView);

        bottomPlaceholder = findViewById(R.id.bottom_layout_placeholder);

        // Sets the status bar from the trading title string resource.
        setStatusBarDrawable(context.getResources().getString(R.string.btrade_jiaoyi));

        // Runs last, because it styles rootView, the divider, containerLayout and marketPowerView,
        // which must already have been found.
        setNightSkin();
    }

    @Override
    public void closePage() {
        finish();
    }

    /** Written (the presenter's onRefresh, after the grey-market tip): reloads the stock's quote and the page's data. */
    @Override
    public void onRefresh() {
        orderPresenter.execQueryStockInfo(new PageLoadingBean(false, "onRefresh"));
        orderPresenter.execPageData(new PageLoadingBean(false, "onRefresh"));
    }

    /**
     * The pre-quote panel is shown only when the market supports it and the trade type equals
     * tradeTypeZqxjp; any other combination hides it without discarding the helper.
     */
    public void updatePqjjTradeView(String marketCode, String tradeType) {
        if (TradeTypeUtils.supportsPqjj(marketCode) && TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeZqxjp)) {
            pqjjTradeView.setVisibility(View.VISIBLE);
            if (pqjjTradeHelper == null) {
                pqjjTradeHelper = new PreQuoteOrderController(context, rootView, marketCode, tradeType);
            }
        } else {
            pqjjTradeView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        userAccountTitileBar = true;
        super.onCreate(savedInstanceState);
        // 获取系统定义的触摸阈值
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 2; // 适当放大阈值

        // Guarded because onResume registers too, and EventBus refuses to register the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Views come first, since every presenter layout call below receives one of them.
        initView();
        // The factory chooses the presenter from pageType, so pageType has to be assigned before
        // this line.
        orderPresenter = TradePresenterFactory.createOrderPresenter(this, pageType);
        orderStatusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();

        orderPresenter.setBtnTopLayout(bottomTopContainer, pageType, context);
        orderPresenter.setFillLayout(fillContainer, pageType, context);
        orderPresenter.setTabTopLayout(tabTopLayout, pageType);
        orderPresenter.setCashMaxLayout(cashMaxBuyContainer, pageType);

        // These two containers are null-checked because findViewById returns null when a layout
        // omits them.
        if (null != orderPresenter && null != validDateTipsContainer) {
            orderPresenter.setValidDateTipsLayout(validDateTipsContainer, pageType);
        }
        if (null != orderPresenter && null != bottomMaxBuyContainer) {
            orderPresenter.setMaxBuyBottomLayout(context, bottomMaxBuyContainer, pageType);
        }
        orderPresenter.setBottomLayoutPlaceholder(bottomPlaceholder, this, pageType);
        // The subclass's bundle is parsed before setView, and setListeners then registers as
        // lifecycle observers only the holders that exist at that point.
        Bundle bundle = getPageBundle();
        orderPresenter.handleBundle(bundle, "ActivityOnCreate");
        setView();
        setListeners();
        // Prepares the page for the current broker account under the "OrderPage" tag before the
        // first data load.
        TradeBasePresenterFactory.getInstance().preparePage(this, BrokerAccountSession.getCurrentAccount(), "OrderPage");
        // Starts the presenter's account data load; a later BrokerAccountEvent with status 1
        // repeats it.
        orderPresenter.execJYBData(context);
    }

    /**
     * Supplies the order parameters that onCreate passes to the presenter's handleBundle.
     */
    public abstract Bundle getPageBundle();


    @Override
    public void showExtraInfo(Bundle bundle) {
        // The popup is anchored to the market-power tip view.
        ExtraInfoPopup extraInfoPopup = new ExtraInfoPopup(context, this, bundle);
        extraInfoPopup.showAt(marketPowerView);
    }

    @Override
    public void onPriceAndQtyChanged(String price, String qty) {
        if (null != priceNumberHolder) {
            priceNumberHolder.setInputValues(price, qty);
        }
    }


    @Override
    public void onPanelVisibilityChanged(int groupType, boolean visible) {


    }

    @Override
    public void onStockTradeInfoUpdated(String stockCode, OrderTradeInfo tradeInfo) {
        if (null != priceNumberHolder) {
            priceNumberHolder.applyPriceSettings(stockCode, tradeInfo);
        }

        if (null != stockSelectHolder) {
            stockSelectHolder.setConfig(tradeInfo);
        }

        if (null != usProPostTradeHolder) {
            usProPostTradeHolder.setStockOrderTradeInfo(tradeInfo);
        }

        if (null != maxBuySellHolder) {
            maxBuySellHolder.setStockOrderTradeInfo(tradeInfo);
            // The edit-page flag is set before requestMaxSell, so that request runs in the right
            // mode; the tag "querySockInfoResult" names its trigger.
            maxBuySellHolder.setEditOrderPage(TextUtils.equals(pageType, "editOrderPage"));
            maxBuySellHolder.requestMaxSell("querySockInfoResult");
        }
        if (null != nowPriceInfoHolder) {
            nowPriceInfoHolder.onQuoteUpdated(tradeInfo);
        }

        if (null != optionAnalysHolder) {
            optionAnalysHolder.setStockOrderTradeInfo(tradeInfo);
        }
    }

    /**
     * Steps depend on order: stockSelectHolder gets the trade type first because
     * updateValidDateView reads it back, and priceNumberHolder gets it before its texts are read
     * for the max-buy calculation.
     */
    public void updateTradeType(String tradeType) {
        String tipNumber = "";
        String tipMoney = "";
        if (null != stockSelectHolder) {
            stockSelectHolder.setTradeType(tradeType);
        }
        //委托下单提示
        orderPresenter.setTradeTips();
        orderPresenter.setHeguiTips();
        if (null != priceNumberHolder) {
            priceNumberHolder.setTradeType(tradeType);
            // tipNumber takes the price text and tipMoney the quantity text; both stay empty when
            // priceNumberHolder has not been created.
            tipNumber = priceNumberHolder.getPriceText();
            tipMoney = priceNumberHolder.getNumText();
        }
        if (null != tradeQueryHelper) {
            tradeQueryHelper.initOrderData(pageType, orderPresenter.getMarketCode(), tradeType);
        }


        if (null != validDateHolder) {
            validDateHolder.setTradeType(tradeType);
        }
        if (null != maxBuySellHolder) {
            maxBuySellHolder.setTradeType(tradeType);
            //设置可购现金最大值数据帮助类。主要是提供相关数据
            maxBuySellHolder.calculateCashReference(tipNumber, tipMoney);
            // The max-buy request uses the price text and is tagged "updateTradeType".
            maxBuySellHolder.requestMaxBuy(tipNumber , "updateTradeType");
        }
        if (null != usProPostTradeHolder) {
            usProPostTradeHolder.applyProPostTrade(orderPresenter.getMarketCode(), tradeType);
        }
        // Decides the condition-order panel's visibility from market and trade type, creating its
        // helper on the first time it is shown.
        if (TradeTypeUtils.supportsTjp(orderPresenter.getMarketCode(), tradeType)) {
            tjpTradeView.setVisibility(View.VISIBLE);
            if (tjpTradeHelper == null) {
                tjpTradeHelper = new TradeConditionHolder(context, tjpTradeView, tradeType);
            }
        } else {
            tjpTradeView.setVisibility(View.GONE);
        }

        // The helper, once created, is updated even while its panel is hidden, so it holds the
        // current trade type if the panel appears again.
        if (null != tjpTradeHelper) {
            tjpTradeHelper.updateTradeType(tradeType);
        }
        updateValidDateView(orderPresenter.getMarketCode());
        updatePqjjTradeView(orderPresenter.getMarketCode(), tradeType);
    }


    /**
     * Returns whether the valid-date row is shown: hidden when the market or trade type lacks
     * support or the type is tradeTypeAp; when condition orders are enabled, shown only for
     * scheduled types; otherwise shown. It needs stockSelectHolder to be non-null, which
     * bindStockInfo ensures.
     */
    public boolean updateValidDateView(String marketCode) {
        if (TradeTypeUtils.supportsValidDate(marketCode, stockSelectHolder.getTradeType())) {
            // Support is checked with stockSelectHolder's trade type, while the branches below use
            // the presenter's, so both must be updated before this runs.
            String tradeType = orderPresenter.getTradeType();
            if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeAp)) {
                validDateView.setVisibility(View.GONE);
                validDateTipsContainer.setVisibility(View.GONE);
                return false;
            } else if (TradeOrderConfig.getDefaultInstance().enableConditionOrder) {
                boolean validDateTrade = TradeTypeUtils.isScheduledType((tradeType));
                if (validDateTrade) {
                    validDateView.setVisibility(View.VISIBLE);
                    validDateTipsContainer.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    validDateView.setVisibility(View.GONE);
                    validDateTipsContainer.setVisibility(View.GONE);
                    return false;
                }
            }
            validDateView.setVisibility(View.VISIBLE);
            validDateTipsContainer.setVisibility(View.VISIBLE);
            return true;
        }
        validDateView.setVisibility(View.GONE);
        validDateTipsContainer.setVisibility(View.GONE);
        return false;
    }


    @Override
    public void onLatestPriceChanged(float latestPrice) {
        // Work is posted to the UI thread, so this callback can be made from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nowPriceInfoHolder != null) {
                    nowPriceInfoHolder.onNowPriceUpdated(latestPrice);
                }
                if (priceNumberHolder != null) {
                    priceNumberHolder.setRefPrice(latestPrice);
                }
            }
        });
    }


    @Override
    public void updateBidAskPrice(float lowStop, float hightStop) {
        // The lower and upper limits go to the price input as its permitted range, on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (priceNumberHolder != null) {
                    priceNumberHolder.setPriceRange(lowStop, hightStop);
                }
            }
        });
    }

    @Override
    public void updateNowPrice(String price, String rate) {
        if (null != nowPriceInfoHolder) {
            nowPriceInfoHolder.onPriceReceived(price, rate);
        }
        if (priceNumberHolder != null) {
            // The price string is converted with NumberUtils.toFloat and also drives the price
            // input's step.
            priceNumberHolder.setPriceStep(NumberUtils.toFloat(price));
        }
    }

    @Override
    public void onBidAskSelected(int position) {
        if (null != bidAskHolder) {
            bidAskHolder.selectPosition(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the profit-and-loss view is handled; it is made visible only in bindStockInfo for
        // US option markets, which is where optionAnalysHolder is also created.
        if (v.getId() == R.id.yingKuiView) {//Y。盈亏分析
            String nowPrice = priceNumberHolder.getPriceText();
            String num = priceNumberHolder.getNumText();
            String optionPrice = nowPriceInfoHolder.getOptionPrice();
            optionAnalysHolder.showDialog(nowPrice, num, optionPrice);
        }
    }

    @Override
    public void refreshNowPriceInfo(String time) {
        if (null != nowPriceInfoHolder) {
            // The US time is set before the click count is requested.
            nowPriceInfoHolder.setUsTime(time);
            nowPriceInfoHolder.requestClickNum();
        }
    }

    @Override
    public void onStockTenPriceUpdated(StockTenPrice tenPrice) {
        // The ten-level price update is posted to the UI thread before reaching the ladder holder.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != bidAskHolder) {
                    bidAskHolder.updateTenPrice(tenPrice);
                }
            }
        });
    }


    @Override
    public void onUSPanHouSnapshot(USPanHouSnapshotItemBean item) {
        if (null != nowPriceInfoHolder) {
            nowPriceInfoHolder.updateUsPanHouSnapshot(item);
        }

        if (priceNumberHolder != null) {
            priceNumberHolder.setSelectedIndex(item.getPeriod());
        }
    }

    @Override
    public void showMarketPowerTip(boolean visible, String str) {
        if (marketPowerView != null) {
            marketPowerView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Long tips get smaller text: a 45-character message is drawn at 10sp, a 30-character
            // one at 11sp.
            if (str.length() >= 40) {
                marketPowerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                marketPowerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
            marketPowerView.setText(str);
        }
    }


    /**
     * Called once in onCreate, after the bundle is handled and before setListeners.
     */
    public abstract void setView();

    /**
     * Only holders that exist at this point are added as lifecycle observers; holders created
     * later in bindStockInfo are added there or not at all.
     */
    public void setListeners() {
        if (maxBuySellHolder != null) {
            getLifecycle().addObserver(maxBuySellHolder);
        }
        if (priceNumberHolder != null) {
            getLifecycle().addObserver(priceNumberHolder);
        }
        if (nowPriceInfoHolder != null) {
            getLifecycle().addObserver(nowPriceInfoHolder);
        }
        yingKuiView.setOnClickListener(this);
    }


    @Override
    public void bindStockInfo(String marketCode, String stockCode) {
        String tradeType = orderPresenter.getTradeType();
        // When the full code comes back empty, the quote and ladder views are hidden in supported
        // markets.
        String stockFullCode = MarketCodeUtils.buildFullCode(stockCode, marketCode);
        if (stockSelectHolder == null) {
            stockSelectHolder = new AnPanTradeTypeView(context, rootView, pageType);
        }
        stockSelectHolder.updateStock(stockCode);
        stockSelectHolder.setMarketCodeAndSync(marketCode);
        // An edit page keeps its existing price types instead of requesting them again.
        if (!TextUtils.equals(pageType, "editOrderPage")) {
            //如果是编辑页，不用刷新数据再次从网络请求。
            orderPresenter.execGetPriceType(marketCode);
        }
        orderPresenter.setBidAskLevel(marketCode, stockCode);

        // For unsupported markets the quote views are hidden and the quote holder is reset and
        // dropped, so later null-checked callbacks skip it.
        if (!MarketCodeUtils.isSupportedMarket(marketCode)) {
            nowPriceView.setVisibility(View.GONE);
            bidAskDividerView.setVisibility(View.GONE);
            bidAskView.setVisibility(View.GONE);
            if (nowPriceInfoHolder != null) {
                nowPriceInfoHolder.reset();
                nowPriceInfoHolder = null;
            }
        } else {
            nowPriceView.setVisibility(TextUtils.isEmpty(stockFullCode) ? View.GONE : View.VISIBLE);
            bidAskDividerView.setVisibility(TextUtils.isEmpty(stockFullCode) ? View.GONE : View.VISIBLE);
            bidAskView.setVisibility(TextUtils.isEmpty(stockFullCode) ? View.GONE : View.VISIBLE);
            // The holder is reused across stocks; reset clears the previous stock before bindStock
            // attaches the new one.
            if (nowPriceInfoHolder == null) {
                nowPriceInfoHolder = new StockNowPriceInfoViewHolder(context, rootView);
            } else {
                nowPriceInfoHolder.reset();
            }
            nowPriceInfoHolder.bindStock(stockFullCode, marketCode);
        }

        if (bidAskHolder == null) {
            bidAskHolder = new BidAskHolder(context, rootView);
        }
        bidAskHolder.setMarketCode(marketCode);
        bidAskHolder.setStockCode(stockFullCode);
        bidAskHolder.refresh();

        // An existing input is reset rather than rebuilt; each bind then defaults its price type
        // to priceTypeZdj.
        if (priceNumberHolder == null) {
            priceNumberHolder = new OrderInputPriceNumberViewHolder(context, rootView);
        } else {
            priceNumberHolder.resetStockInfo();
        }
        priceNumberHolder.setPageState(stockCode);
        priceNumberHolder.setMarketCode(marketCode);
        priceNumberHolder.setPriceTypeTag(BrokerTradeConfig.priceTypeZdj);
        if (maxBuySellHolder == null) {//确保这个对象存活
            maxBuySellHolder = new OrderMaxBuySellViewHolder(context, rootView);
        } else {
            // An existing max buy and sell holder is cleared before it receives the new stock and
            // market and initialises its presenter.
            maxBuySellHolder.clearInfo();
        }
        maxBuySellHolder.setStockCode_cms(stockCode);
        maxBuySellHolder.setMarketCode(marketCode);
        maxBuySellHolder.initPresenter();
        // LifecycleRegistry ignores an observer that is already added, so repeated binds do not
        // register validDateHolder twice.
        if (TradeTypeUtils.supportsValidDate(marketCode, tradeType)) {
            if (validDateHolder == null) {//确保这个对象存活
                validDateHolder = new OrderVaildDateViewHolder(context, rootView);
            }
            getLifecycle().addObserver(validDateHolder);
            validDateHolder.applyValidDate(pageType, marketCode);
        }
        updateValidDateView(marketCode);
        if (usProPostTradeHolder == null) {
            usProPostTradeHolder = new OrderUSProPostTradeViewHolder(context, rootView);
        }
        // Cleared before the new stock code is set, so nothing from the previous stock remains.
        usProPostTradeHolder.clearInfo();
        usProPostTradeHolder.setStockCode_cms(stockCode);
        usProPostTradeHolder.applyProPostTrade(marketCode, tradeType);
        getLifecycle().addObserver(usProPostTradeHolder);

        updatePqjjTradeView(marketCode, tradeType);

        /**
         * 加載查詢面板的數據
         */
        if (null == tradeQueryHelper) {
            tradeQueryHelper = new TradeOrderPanel(context, rootView);
        }
        // The query panel is loaded with the stock code here, while updateTradeType passes the
        // trade type in the same position.
        tradeQueryHelper.initOrderData(pageType, marketCode, stockCode);
        // Runs after the holders above exist, so its null-checked calls reach them.
        updateTradeType(tradeType);

        // Any keypad not yet created is built now over its own container view; an earlier show or
        // hide call may already have created it over a different container.
        if (numberKeyboard == null) {
            numberKeyboard = new StockNumberKeyboard(this, (LinearLayout) findViewById(R.id.number_keyboard_view), (EditText) findViewById(R.id.et_number));
        }
        if (priceKeyboard == null) {
            priceKeyboard = new PriceKeyboard(this, (LinearLayout) findViewById(R.id.priceKeyboardView), (EditText) findViewById(R.id.et_price));
        }
        if (targetPriceKeyboard == null) {
            targetPriceKeyboard = new PriceKeyboard(this, (LinearLayout) findViewById(R.id.targetPriceKeyboardView), (EditText) findViewById(R.id.et_TargerPrice));
        }
        if (targetPrice22Keyboard == null) {
            targetPrice22Keyboard = new PriceKeyboard(this, (LinearLayout) findViewById(R.id.targetPrice22KeyboardView), (EditText) findViewById(R.id.et_TargerPrice22));
        }
        if (targetPriceSLKeyboard == null) {
            targetPriceSLKeyboard = new PriceKeyboard(this, (LinearLayout) findViewById(R.id.targetPriceSLKeyboardView), (EditText) findViewById(R.id.et_TargerPrice_sl));
        }


        // Repeats the condition-panel decision made inside updateTradeType, using the trade type
        // read at the top of this method.
        if (TradeTypeUtils.supportsTjp(marketCode, tradeType)) {
            tjpTradeView.setVisibility(View.VISIBLE);
            if (tjpTradeHelper == null) {
                tjpTradeHelper = new TradeConditionHolder(context, tjpTradeView, tradeType);
            }
        } else {
            tjpTradeView.setVisibility(View.GONE);
        }
        if (tradeTimeTipsHolder == null) {
            tradeTimeTipsHolder = new OrderTradeTimeTipsViewHolder(context, rootView);
        }
        // The tips holder is given market, stock and trade type before it builds its content.
        tradeTimeTipsHolder.setMarketCode(marketCode);
        tradeTimeTipsHolder.setStockCode_cms(stockCode);
        tradeTimeTipsHolder.setTradeType(tradeType);
        tradeTimeTipsHolder.setTipsContent();

        /**
         * 美股期权动态显示和隐藏
         */
        if (USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
            yingKuiView.setVisibility(View.VISIBLE);
            if (optionAnalysHolder == null) {
                optionAnalysHolder = new StockOptionAnaylsViewHolder(context, yingKuiView);
            }
            // The analysis holder is created once around yingKuiView and then given each new
            // market and stock.
            optionAnalysHolder.setMarketCode(marketCode);
            optionAnalysHolder.setStockCode_cms(stockCode);
        } else {
            yingKuiView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBrokerConfirm(String title, String message, CommonDialog.ConfirmListener listener) {
        // The dialog takes the message before the title.
        new CommonDialog(context, message, title, listener).show();
    }

    @Override
    public void showFullLoading() {
        // A dialog is shown only while the activity is still alive, since Android rejects windows
        // attached to a finishing or destroyed activity.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new AutoDismissLoadingDialog(context);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog() {

    }


    @Override
    public void dismissLoadingDialog() {
        // The base class dismisses its own loading state first, and the full-screen dialog is
        // closed only when it is showing and the activity is alive.
        super.dismissLoadingDialog();
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onLoadingFinished() {
        // Completion of loading closes the dialogs through dismissLoadingDialog.
        dismissLoadingDialog();
    }

    @Override
    public void showOrderCheckDialog(BaseResult result, PlaceOrderCheckListDialog.OnDialogClickListener listener) {
        // Each string in errMsgList becomes a row of the check-list dialog, and the checkbox is
        // shown only when isShowSpearcWarn is set.
        List<String> list = result.errMsgList;
        PlaceOrderCheckListDialog checkListDialog = new PlaceOrderCheckListDialog(context, list);
        boolean isShowSpearcWarning = result.isShowSpearcWarn;
        checkListDialog.setCheckBoxVisible(isShowSpearcWarning);
        checkListDialog.setOnDialogCilckListener(listener);
        checkListDialog.show();
    }


    @Override
    public void showConfirmDialog(String status, String stockName, String confirmText, String cancelText, final CommonDialog.ConfirmCancelListener listener) {
        // Uses the same argument order as showBrokerConfirm, so stockName becomes the message and
        // status the title.
        CommonDialog mCancelDialog = new CommonDialog(context, stockName, status, listener);
        mCancelDialog.setButtonTexts(confirmText, cancelText);
        mCancelDialog.show();
    }


    /**
     * Colours come from the shared ThemeManager, so this must run after initView has found these
     * views.
     */
    public void setNightSkin() {
        ThemeManager.getInstance().applyBackground(rootView);
        ThemeManager.getInstance().applyDivider(bidAskDividerView);
        ThemeManager.getInstance().applyBackground(containerLayout);
        ThemeManager.getInstance().applyTextColor(marketPowerView);
        ThemeManager.getInstance().applyBackground(marketPowerView);
    }

    @Override
    public void onDestroy() {
        // Repeats the bid-ask unsubscribe and EventBus unregister from onStop; the guards leave
        // nothing to do when onStop has already run.
        super.onDestroy();
        //Activity销毁，取消订阅五档
        if (null != orderPresenter) {
            orderPresenter.unregisterBidAsk5Price();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (priceNumberHolder != null) {
            // Clears the price input's long-press views when the page is destroyed.
            priceNumberHolder.resetLongTouchViews();
        }
    }

    @Override
    public void onStop() {
        // Hides four keypads, ends the five-level quote subscription and unregisters from
        // EventBus, so events posted while stopped are not delivered here.
        super.onStop();
        hidePriceKeyboard(this);
        hideNumberKeyboard(this);
        hideTargetPriceKeyboard(this);
        hideTargetPrice22Keyboard(this);

        //Activity退出，取消订阅五档
        if (null != orderPresenter) {
            orderPresenter.unregisterBidAsk5Price();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null != orderPresenter) {
            orderPresenter.pageResume();
        }
        if (tradeQueryHelper != null) {
            tradeQueryHelper.presenter.onContextAttach(context);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBidAskSelectPosition(BidAskSelectEvent event) {
        if (null != orderPresenter) {
            orderPresenter.onReceiveBidAskSelectPositionEvent(event);
        }
    }

    /**
     * 监听RDS登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSLoginSuccessEvent(RDSLoginSuccessEvent event) {
        // Only the first RDS login in an activity's life reloads the stock info, because
        // resumeSubscribed stays true after that; the five-level subscription is renewed on every
        // login.
        AppLogger.info("RDSLoginSuccessEvent 重新订阅");
        if (null != orderPresenter) {
            if (!resumeSubscribed) {
                resumeSubscribed = true;
                orderPresenter.execQueryStockInfo(new PageLoadingBean(false, "RDSLoginSuccess"));
            }
            //帐号登录，订阅实时的五档报价
            orderPresenter.registerBidAsk5Price(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePriceEvent(StockInfoSocketReceiveEvent event) {
        if (null != orderPresenter) {
            orderPresenter.onReceiveRDSPriceEvent(event);
            if (nowPriceInfoHolder != null) {
                nowPriceInfoHolder.onStockSocketEvent(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshClickPriceNumEvent(ClickRefreshEvent event) {
        if (null != orderPresenter) {
            if (null != nowPriceInfoHolder) {
                nowPriceInfoHolder.requestClickNum();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(ConditionChangedEvent event) {
        //收到了切换tab的消息
        if (event != null) {
            if (TradeTypeUtils.supportsValidDate(stockSelectHolder.getMarketCode(), stockSelectHolder.getTradeType())) {
                if (validDateHolder == null) {
                    validDateHolder = new OrderVaildDateViewHolder(context, rootView);
                    getLifecycle().addObserver(validDateHolder);
                    validDateHolder.applyValidDate(pageType, stockSelectHolder.getMarketCode());
                }
            }
            if (TradeTypeUtils.isConditionType(event.tradeType)) {
                hidePriceKeyboard(this);
                hideNumberKeyboard(this);
                hideTargetPriceKeyboard(this);
                hideTargetPrice22Keyboard(this);
            }
            // The presenter's trade type must be set before updateTradeType, because
            // updateValidDateView reads it from the presenter.
            orderPresenter.setTradeType(event.tradeType);
            updateTradeType(event.tradeType);

            BrokerConditionalOrder conditionalOrder = event.conditionalOrder;
            // BASIC passes no condition to the price input; the condition-order helper still
            // receives it below.
            if (conditionalOrder != BrokerConditionalOrder.BASIC) {
                if (null != priceNumberHolder) {
                    priceNumberHolder.setConditionalOrder(event.tradeType, conditionalOrder);
                }
            }

            if (null != tjpTradeHelper) {
                tjpTradeHelper.onConditionChanged(event.tradeType, event.conditionalOrder);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(PageStateEvent event) {
    }


    /**
     * POSTING delivers on the poster's thread, so this re-registration may run off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiverSubscriber(SubscribeUnregisterEvent event) {
        if (null != orderPresenter) {
            //注册五档
            orderPresenter.registerBidAsk5Price(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMarketAuthorityEvent(BaseMarketAuthorityEvent event) {
        if (null != orderPresenter) {
            // The stock info is reloaded and quotes re-subscribed only when the permissions
            // actually changed.
            if (event.changed) {
                AppLogger.info("行情账号权限发生"
                        + "  更新:" + JYB_User.getInstance(BaseApplication.baseContext).getUid());
                orderPresenter.execQueryStockInfo(new PageLoadingBean(false, "MarketAuthority"));
                orderPresenter.registerBidAsk5Price(context);//重新注册
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUSPanHouData(final StockSocketUSAfterEvent event) {
        if (orderPresenter != null) {
            // Falls back to an empty now price when no quote holder exists.
            String nowPrice = "";
            if (nowPriceInfoHolder != null) {
                nowPrice = nowPriceInfoHolder.getNowPrice();
            }
            orderPresenter.handleUSAProPost(event.stockCode, nowPrice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStockHQZTEvent(StockHQZTEvent event) {
        AppLogger.info("StockHQZTEvent 市场状态发生变化 " + event);
        if (orderPresenter != null) {
            orderPresenter.execQueryStockInfo(new PageLoadingBean(false, "StockHQZTEvent"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(TradeStateEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(NamedValue event) {
        // Any NamedValue event allows max-buy requests again.
        if (null != maxBuySellHolder) {
            maxBuySellHolder.setMaxBuyRequestable(true);
        }
    }

    /**
     * 监听市场切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MarketUpdateEvent event) {
        String marketCode = event.marketCode;
        //重置当前市場
        orderPresenter.setMarketCode(marketCode);
        bindStockInfo(marketCode, "");
        hidePriceKeyboard(this);
        hideNumberKeyboard(this);
        hideTargetPriceKeyboard(this);
        hideTargetPrice22Keyboard(this);

        if (null != maxBuySellHolder) {
            maxBuySellHolder.setMarketCode(marketCode);
            // Builds a fresh trade info holding only the market, its related currency and fixed
            // type fields, so the max-sell request can run with no stock chosen.
            OrderTradeInfo orderTradeInfo = new OrderTradeInfo();
            StockQuotationInfo quotationInfo = new StockQuotationInfo();
            quotationInfo.currency = MarketCodeUtils.getRelatedMarket(marketCode);
            quotationInfo.spreadtype = "01";
            quotationInfo.itemType = "A";
            orderTradeInfo.quotation = quotationInfo;
            orderTradeInfo.marketCode = marketCode;
            maxBuySellHolder.setStockOrderTradeInfo(orderTradeInfo);
            maxBuySellHolder.requestMaxSell("EventSelectMarketType");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BidAskPriceEvent event) {
        // Fills price and quantity from the chosen ladder row, then hides all five keypads.
        onPriceAndQtyChanged(event.price, event.qty);
        hideTargetPriceSLKeyboard(this);
        hideTargetPriceKeyboard(this);
        hideTargetPrice22Keyboard(this);
        hidePriceKeyboard(this);
        hideNumberKeyboard(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringHolder event) {
        // Refreshes the page title once the account request succeeds.
        if (null != orderPresenter) {
            AppLogger.info("请求ae账号成功 刷新账号类型");
            orderPresenter.setPageTitle();
        }
        // The sticky event is removed after handling, so the next registration in onResume does
        // not redeliver it.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 监听最新报价
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OfferStockPriceEvent event) {
        // Re-runs the presenter's offer-price request whenever a new quote offer arrives.
        if (null != orderPresenter) {
            orderPresenter.execOfferStockPrice(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent event) {
        AppLogger.info("行情账号登录 是否成功 :" + event.status);
        // Only status 1 reloads the account data; every status is logged.
        if (1 == event.status && null != orderPresenter) {
            AppLogger.info("已登录行情账号 :" + JYB_User.getInstance(BaseApplication.baseContext).getUid());
            orderPresenter.execJYBData(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PriceSettingKeys event) {
        if (TextUtils.equals(event.name, PriceSettingKeys.editPriceKey)) {
            KeyboardAndShareUtils.disableSoftInput(this, (EditText) findViewById(R.id.et_price));
            if (event.enabled) {
                showPriceKeyboard(this);
            } else {
                hidePriceKeyboard(this);
            }
        } else if (TextUtils.equals(event.name, PriceSettingKeys.targetPriceTypeKey)) {
            KeyboardAndShareUtils.disableSoftInput(this, (EditText) findViewById(R.id.et_TargerPrice));
            if (event.enabled) {
                showTargetPriceKeyboard(this);
            } else {
                hideTargetPriceKeyboard(this);
            }
        } else if (TextUtils.equals(event.name, PriceSettingKeys.targetPrice22TypeKey)) {
            KeyboardAndShareUtils.disableSoftInput(this, (EditText) findViewById(R.id.et_TargerPrice22));
            if (event.enabled) {
                showTargetPrice22Keyboard(this);
            } else {
                hideTargetPrice22Keyboard(this);
            }
        } else if (TextUtils.equals(event.name, PriceSettingKeys.targetPriceSlTypeKey)) {
            KeyboardAndShareUtils.disableSoftInput(this, (EditText) findViewById(R.id.et_TargerPrice_sl));
            if (event.enabled) {
                showTargetPriceSLKeyboard(this);
            } else {
                hideTargetPriceSLKeyboard(this);
            }
        } else if (TextUtils.equals(event.name, PriceSettingKeys.editNumberKey)) {
            KeyboardAndShareUtils.disableSoftInput(this, (EditText) findViewById(R.id.et_number));
            if (event.enabled) {
                showNumberKeyboard(this);
            } else {
                hideNumberKeyboard(this);
            }
        }
    }


    /**
     * Starts false and is set true by the first RDS login, after which that login path no longer
     * reloads stock info.
     */
    public boolean resumeSubscribed = false;
}
