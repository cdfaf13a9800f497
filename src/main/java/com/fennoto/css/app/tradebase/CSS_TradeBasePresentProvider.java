/*
 * Gives the trade base module its app-specific objects, building a new instance on every call.
 * Only the entrust factory takes an argument, and it passes that trade context on unchanged.
 */
package com.fennoto.css.app.tradebase;

import com.fennoto.css.app.order.CSS_OrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.CommTradeBasePresentProvider;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;

import unnamed.EstatementUrlParser;
import unnamed.OrderRequestChecker;
import unnamed.TradeContext;
import unnamed.TradeService;
import unnamed.TradeSessionManager;

/**
 * tradebase中UI的创建方法
 */

public class CSS_TradeBasePresentProvider  extends CommTradeBasePresentProvider{

    @Override
    public TradeService createEntrustPresenter(TradeContext context) {
        return new OrderRequestChecker(context);
    }

    @Override
    public TradeSessionManager getFundPresenter() {
        return new EstatementUrlParser();
    }

    /**
     * The order status presenter is the one object here taken from this app's order package.
     */
    @Override
    public BaseOrderStatusPresenter getOrderStatusPresenter() {
        return new CSS_OrderStatusPresenter();
    }
}
