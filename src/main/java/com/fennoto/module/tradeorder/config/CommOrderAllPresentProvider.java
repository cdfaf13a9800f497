/*
 * Implements the trade-order factory contract with one method per component. Each method builds a
 * new concrete presenter, selector or handler and wires it to the view or callback passed in. The
 * class keeps no fields, so no state is shared between calls. Callers see only the abstract return
 * types declared in IOrderAllPresentProvider, which lets SIEFA_OrderAllPresentProvider replace
 * four factories and inherit the rest. init does nothing, so the factories work whether or not it
 * has run.
 */
package com.fennoto.module.tradeorder.config;

import android.content.Context;

import com.fennoto.module.tradeorder.mvp.CommTradeCouponTipsPresenter;
import com.fennoto.module.tradeorder.mvp.base.BaseTradeCouponTipsPresenter;
import com.fennoto.module.tradeorder.mvp.base.TradeTipsView;

import unnamed.ExpiryDatePresenter;
import unnamed.OrderTypeSelector;
import unnamed.ModifyOrderResultHandler;
import unnamed.OrderButtonPresenter;
import unnamed.OrderConfirmPresenter;
import unnamed.NavigationHandler;
import unnamed.BaseOrderPanel;
import unnamed.OrderTradeView;
import unnamed.ValidDateView;
import unnamed.OrderPanelView;
import unnamed.OrderListCallback;
import unnamed.TradeOrderBase;
import unnamed.BaseTradeWidget;
import unnamed.OrderConfirmView;
import unnamed.OrderPricePresenter;
import unnamed.StockSearchPresenter;
import unnamed.ProPostTradePresenter;
import unnamed.TextSink;
import unnamed.ParamSetter;
import unnamed.ConditionalOrderSelector;
import unnamed.OrderPagePresenter;
import unnamed.TradeMaxBuyPresenter;
import unnamed.ViewEventTracker;
import unnamed.ConditionalOrderView;
import unnamed.BaseOrderPricePresenter;
import unnamed.LifecycleComponent;
import unnamed.ConditionalOrderPresenter;
import unnamed.BaseProPostTradePresenter;
import unnamed.OrderPriceView;
import unnamed.BaseStockSearchPresenter;
import unnamed.StockSearchView;
import unnamed.TradeOrderPageView;

/**
 * des:   下单交易全部供应商
 */
public class CommOrderAllPresentProvider implements IOrderAllPresentProvider {
    /**
     * Left empty: no setup is needed before the factory methods are called, and the context is
     * ignored.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public BaseOrderPricePresenter createPricePresenter(OrderPriceView orderView4) {
        // A fresh presenter is built on every call; the view reference goes straight into its
        // constructor.
        return new OrderPricePresenter(orderView4);
    }

    @Override
    public BaseTradeCouponTipsPresenter createCouponTipsPresenter(TradeTipsView tradeTipsView) {
        return new CommTradeCouponTipsPresenter(tradeTipsView);
    }

    @Override
    public LifecycleComponent createConfirmPresenter(OrderConfirmView orderView3) {
        return new OrderConfirmPresenter(orderView3);
    }

    @Override
    public ViewEventTracker
    createButtonPresenter(OrderPanelView orderPanelView) {
        return new OrderButtonPresenter(orderPanelView);
    }

    /**
     * Despite the widget-style name, the object returned is an OrderTypeSelector driven by the
     * ParamSetter.
     */
    @Override
    public BaseTradeWidget createTradeWidget(ParamSetter paramSetter) {
        return new OrderTypeSelector(paramSetter);
    }

    /**
     * This is the default expiry-date panel; SIEFA_OrderAllPresentProvider returns a
     * TradeDateSelector here instead.
     */
    @Override
    public BaseOrderPanel createValidDatePresenter(ValidDateView validDateView) {
        return new ExpiryDatePresenter(validDateView);
    }

    /**
     * SIEFA_OrderAllPresentProvider overrides this and returns SIEFA_USProPostTradePresenter.
     */
    @Override
    public BaseProPostTradePresenter createProPostTradePresenter(OrderListCallback orderListCallback) {
        return new ProPostTradePresenter(orderListCallback);
    }


    @Override
    public NavigationHandler createModifyOrderHandler(OrderTradeView TradeOrderHandler) {
        // The handler takes the same OrderTradeView type as createOrderTradePresenter, so both can
        // be built around one page view.
        return new ModifyOrderResultHandler(TradeOrderHandler);
    }

    @Override
    public TradeOrderPageView createOrderTradePresenter(OrderTradeView TradeOrderHandler, String pageName) {
        // pageName is forwarded unchanged to the presenter; the SIEFA subclass returns
        // SIEFA_OrderTradePresenter with the same arguments.
        return new OrderPagePresenter(TradeOrderHandler, pageName);
    }


    @Override
    public ConditionalOrderView createConditionalOrderView(Context context, ConditionalOrderPresenter TradeOrderHandler) {
        // This is the only factory here that takes a Context, which the selector receives together
        // with the presenter it is paired with.
        return new ConditionalOrderSelector(context, TradeOrderHandler);
    }

    @Override
    public TradeOrderBase createMaxBuySellPresenter(TextSink textSink) {
        // The SIEFA subclass swaps this for SIEFA_MaxBuySellPresenter, built from the same
        // TextSink.
        return new TradeMaxBuyPresenter(textSink);
    }

    @Override
    public BaseStockSearchPresenter createStockSearchPresenter(StockSearchView baseCommStockView,
                                                      String pageName) {
        // pageName is passed through exactly as in createOrderTradePresenter; no subclass shown
        // overrides this factory.
        return new StockSearchPresenter(baseCommStockView, pageName);
    }

}
