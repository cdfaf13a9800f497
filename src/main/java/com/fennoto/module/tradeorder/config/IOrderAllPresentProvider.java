/*
 * Declares the factory contract for the trade-order entry screen, with one method per component.
 * Each method takes the view or callback the component is built around and returns the component's
 * abstract base type, so implementations can change the concrete class freely. Extending the
 * ARouter IProvider type makes implementations ARouter providers, so each must also supply
 * init(Context). CommOrderAllPresentProvider gives the default implementation, and
 * SIEFA_OrderAllPresentProvider overrides part of it.
 */
package com.fennoto.module.tradeorder.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradeorder.mvp.base.BaseTradeCouponTipsPresenter;
import com.fennoto.module.tradeorder.mvp.base.TradeTipsView;

import unnamed.NavigationHandler;
import unnamed.BaseOrderPanel;
import unnamed.OrderTradeView;
import unnamed.ValidDateView;
import unnamed.OrderPanelView;
import unnamed.OrderListCallback;
import unnamed.TradeOrderBase;
import unnamed.BaseTradeWidget;
import unnamed.OrderConfirmView;
import unnamed.TextSink;
import unnamed.ParamSetter;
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
 * des:  全部的供应器
 */

public interface IOrderAllPresentProvider extends IProvider {

    /**
     * 创建价格相关
     */
    BaseOrderPricePresenter createPricePresenter(OrderPriceView orderView4);

    /**
     * 创建提示卷
     */
    BaseTradeCouponTipsPresenter createCouponTipsPresenter(TradeTipsView tradeTipsView);

    /**
     * Implementations bind the returned component to the confirm view; the default returns an
     * OrderConfirmPresenter.
     */
    LifecycleComponent createConfirmPresenter(OrderConfirmView orderView3);

    /**
     * 创建按钮相关
     */
    ViewEventTracker createButtonPresenter(OrderPanelView orderPanelView);

    /**
     * 创建订单类型
     */
    BaseTradeWidget createTradeWidget(ParamSetter paramSetter);

    /**
     * 创建有效日期
     */
    BaseOrderPanel createValidDatePresenter(ValidDateView validDateView);

    /**
     * 创建成效时间
     */
    BaseProPostTradePresenter createProPostTradePresenter(OrderListCallback orderListCallback);

    /**
     * 创建返回的handler
     */
    NavigationHandler createModifyOrderHandler(OrderTradeView TradeOrderHandler);

    /**
     * 创建订单页
     */
    public TradeOrderPageView createOrderTradePresenter(OrderTradeView TradeOrderHandler, String pageName);


    /**
     * 创建条件单
     */
    ConditionalOrderView createConditionalOrderView(Context context, ConditionalOrderPresenter TradeOrderHandler);

    /**
     * The default builds TradeMaxBuyPresenter and the SIEFA provider builds
     * SIEFA_MaxBuySellPresenter, both from the TextSink alone.
     */
    TradeOrderBase createMaxBuySellPresenter(TextSink textSink);


    /**
     * pageName is forwarded to the presenter by CommOrderAllPresentProvider, and the SIEFA
     * subclass inherits that version unchanged.
     */
    BaseStockSearchPresenter createStockSearchPresenter(StockSearchView baseCommStockView, String pageName);
}
