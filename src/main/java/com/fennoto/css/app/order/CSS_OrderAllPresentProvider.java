/*
 * Supplies the trade-order screen with the objects it is built from. Each override takes the view
 * or setter it is handed and wraps it in a new instance of one concrete class. Every call
 * therefore yields a fresh object, and nothing is cached or shared between calls.
 */
package com.fennoto.css.app.order;

import com.fennoto.module.tradeorder.config.CommOrderAllPresentProvider;

import unnamed.BaseOrderPanel;
import unnamed.BaseTradeWidget;
import unnamed.CmspTradeTypeController;
import unnamed.ConditionalOrderPriceModel;
import unnamed.LifecycleComponent;
import unnamed.ExpiryDatePresenter;
import unnamed.OrderPagePresenter;
import unnamed.OrderTradeView;
import unnamed.OrderConfirmView;
import unnamed.OrderPriceView;
import unnamed.ParamSetter;
import unnamed.TextSink;
import unnamed.TradeFeeListBuilder;
import unnamed.TradeOrderBase;
import unnamed.TradeOrderPageView;
import unnamed.BaseOrderPricePresenter;
import unnamed.ValidDateView;

/**
 * 交易页面的创建
 */

public class CSS_OrderAllPresentProvider extends CommOrderAllPresentProvider {


    @Override
    public BaseOrderPricePresenter createPricePresenter(OrderPriceView tradeCollectView) {
        return new ConditionalOrderPriceModel(tradeCollectView);
    }

    @Override
    public LifecycleComponent createConfirmPresenter(OrderConfirmView activitateCollectView) {
        return new TradeFeeListBuilder(activitateCollectView);
    }

    @Override
    public BaseTradeWidget createTradeWidget(ParamSetter cmCollectView) {
        return new CmspTradeTypeController(cmCollectView);
    }

    @Override
    public BaseOrderPanel createValidDatePresenter(ValidDateView aeCollectView) {
        return new ExpiryDatePresenter(aeCollectView);
    }

    /**
     * The action type string is passed through unchanged, so the page object receives exactly what
     * the caller asked for.
     */
    @Override
    public TradeOrderPageView createOrderTradePresenter(OrderTradeView view, String orderActionType) {
        return new OrderPagePresenter(view,orderActionType);
    }

    /**
     * This is the only factory here that builds a class from this package rather than an imported
     * one.
     */
    @Override
    public TradeOrderBase createMaxBuySellPresenter(TextSink maxCollectView) {
        return new CSS_MaxBuySellPresenter(maxCollectView);
    }
}
