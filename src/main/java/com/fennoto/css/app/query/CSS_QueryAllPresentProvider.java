/*
 * Supplies the order query lists with their presenters. Each override wraps the view it is given,
 * plus the page category where one is passed, in a new instance of one concrete class. No object
 * is reused across calls.
 */
package com.fennoto.css.app.query;

import com.fennoto.css.app.order.CSS_ConditionOrderItemPresenter;
import com.fennoto.module.tradeorder.config.CommOrderQueryPresenterProvider;

import unnamed.ChartIndicatorController;
import unnamed.ActivateOrderHandler;
import unnamed.BaseStockListener;
import unnamed.BaseOrderListPresenter;
import unnamed.ConditionOrderView;
import unnamed.ConditionOrderListView;
import unnamed.OrderDetailItemFactory;
import unnamed.OrderDetailView;
import unnamed.BaseOrderRowsPresenter;
import unnamed.OrderListView;
import unnamed.OrderStatusHandler;
import unnamed.ConditionOrderDetailView;
import unnamed.TodayOrderPresenter;
import unnamed.TodayOrderView;

/**
 * 查询列表中view的创建逻辑
 */

public class CSS_QueryAllPresentProvider extends CommOrderQueryPresenterProvider {

    /**
     * Both views are passed to the constructor in the order they were received.
     */
    @Override
    public ChartIndicatorController createIndicatorController(ConditionOrderDetailView todayCollectView, ConditionOrderListView context) {
        return new OrderStatusHandler(todayCollectView, context);
    }

    @Override
    public OrderListView createOrderListView(TodayOrderView hisCollectView, String pageCategory) {
        return new TodayOrderPresenter(hisCollectView, pageCategory);
    }

    /**
     * This is the only factory here built from this app's own code: the condition-order item
     * presenter from the order package.
     */
    @Override
    public BaseOrderListPresenter createOrderListPresenter(ConditionOrderView conditionCollectView, String pageCategory) {
        return new CSS_ConditionOrderItemPresenter(conditionCollectView, pageCategory);
    }

    @Override
    public BaseOrderRowsPresenter createConditionOrderListPresenter(ConditionOrderListView itemC, String pageCategory) {
        return new ActivateOrderHandler(itemC,pageCategory);
    }

    @Override
    public BaseStockListener createOrderDetailPresenter(OrderDetailView statueView) {
        return new OrderDetailItemFactory(statueView);
    }
}
