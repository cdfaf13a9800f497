/*
 * Reuses CommOrderAllPresentProvider for the trade-order factories and overrides four of them: the
 * expiry-date panel, the post-trade presenter, the order page presenter and the max buy/sell
 * presenter. Each override builds a SIEFA-specific class from the same arguments. All other
 * factories, including createModifyOrderHandler and the empty init, are inherited unchanged.
 */
package com.fennoto.module.tradeorder.config;

import com.fennoto.module.tradeorder.mvp.SIEFA_MaxBuySellPresenter;
import com.fennoto.module.tradeorder.mvp.SIEFA_OrderTradePresenter;
import com.fennoto.module.tradeorder.mvp.SIEFA_USProPostTradePresenter;

import unnamed.BaseOrderPanel;
import unnamed.OrderTradeView;
import unnamed.ValidDateView;
import unnamed.OrderListCallback;
import unnamed.TradeOrderBase;
import unnamed.TextSink;
import unnamed.BaseProPostTradePresenter;
import unnamed.TradeDateSelector;
import unnamed.TradeOrderPageView;

/**
 * des:   下单交易全部供应商
 */
public class SIEFA_OrderAllPresentProvider extends CommOrderAllPresentProvider {


    @Override
    public BaseOrderPanel createValidDatePresenter(ValidDateView validDateView) {
        // Returns a TradeDateSelector instead of the inherited ExpiryDatePresenter, typed as the
        // same BaseOrderPanel.
        return new TradeDateSelector(validDateView);
    }

    @Override
    public BaseProPostTradePresenter createProPostTradePresenter(OrderListCallback orderListCallback) {
        return new SIEFA_USProPostTradePresenter(orderListCallback);
    }

    @Override
    public TradeOrderPageView
    createOrderTradePresenter(OrderTradeView TradeOrderHandler, String pageName) {
        // The page presenter keeps the same two-argument shape as the parent's OrderPagePresenter.
        return new SIEFA_OrderTradePresenter(TradeOrderHandler, pageName);
    }

    @Override
    public TradeOrderBase createMaxBuySellPresenter(TextSink textSink) {
        return new SIEFA_MaxBuySellPresenter(textSink);
    }
}
