/*
 * Declares the factories for the order-query side: history and today order lists, condition orders
 * and their detail, date picking, the account bar and pop windows. Each method returns an abstract
 * base type, so an implementation such as SIEFAOrderQueryPresenterProvider can swap a concrete
 * class without callers changing. As an ARouter IProvider, an implementation must also supply
 * init(Context).
 */
package com.fennoto.module.tradeorder.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ConditionOrderView;
import unnamed.BaseListPresenter;
import unnamed.MarketAccountBarPresenter;
import unnamed.AccountBarOwner;
import unnamed.TodayOrderView;
import unnamed.ConditionOrderDetailView;
import unnamed.DatePickerCallback;
import unnamed.OrderListView;
import unnamed.HistoryConditionOrderView;
import unnamed.TradeHistoryView;
import unnamed.BasePopWindowHandler;
import unnamed.ValueListener;
import unnamed.OrderPresenter;
import unnamed.TradeViewCallbacks;
import unnamed.BaseOrderRowsPresenter;
import unnamed.BaseStockListener;
import unnamed.OrderDetailView;
import unnamed.ChartIndicatorController;
import unnamed.DateView;
import unnamed.BaseOrderListPresenter;
import unnamed.ConditionOrderListView;

/**
 * des:  全部的供应器
 */

public interface IOrderMangeAllPresentProvider extends IProvider {

    /**
     * 创建筛选相关
     */
    OrderPresenter createOrderQueryPresenter(HistoryConditionOrderView baseStockView);

    /**
     * 创建指标相关
     */
    ChartIndicatorController createIndicatorController(ConditionOrderDetailView orderView, ConditionOrderListView itemContext);


    /**
     * The default implementation wraps the TradeHistoryView in a TradeCallbacksPresenter.
     */
    TradeViewCallbacks createViewCallbacks(TradeHistoryView baseStockView);


    /**
     * pageName travels with the callback into the date presenter, and the SIEFA provider returns
     * its own picker here.
     */
    DateView createDateView(DatePickerCallback baseStockView, String pageName);


    /**
     * This is the only factory in this contract that needs a Context alongside its owner.
     */
    MarketAccountBarPresenter createAccountBarPresenter(AccountBarOwner accountBarOwner, Context context);


    /**
     * In the default implementation, the ValueListener is the only input the pop-window handler
     * receives.
     */
    BasePopWindowHandler createPopWindowProvider(ValueListener valueListener);


    OrderListView createOrderListView(TodayOrderView baseStockTransView, String pageName);

    /**
     * createTodayConditionPresenter takes the same ConditionOrderView and pageName pair but
     * returns a BaseListPresenter.
     */
    BaseOrderListPresenter createOrderListPresenter(ConditionOrderView orderListView, String pageName);

    /**
     * This is keyed by an ConditionOrderListView instead of a view.
     */
    BaseOrderRowsPresenter createConditionOrderListPresenter(ConditionOrderListView itemContext, String pageName);

    /**
     * SIEFAOrderQueryPresenterProvider overrides this factory, while every other method is
     * inherited from CommOrderQueryPresenterProvider.
     */
    BaseStockListener createOrderDetailPresenter(OrderDetailView baseStockView);

    BaseListPresenter createTodayConditionPresenter(ConditionOrderView orderListView, String pageName);
}
