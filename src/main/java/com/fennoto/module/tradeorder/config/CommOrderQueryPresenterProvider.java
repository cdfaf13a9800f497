/*
 * Implements IOrderMangeAllPresentProvider, the order-query counterpart of
 * CommOrderAllPresentProvider. It builds one new presenter per call for the history, today,
 * condition-order, detail, date, account-bar and pop-window parts. The class holds no state and
 * init is empty, so each factory is independent and they can be called in any order. Wherever a
 * method takes pageName, it is forwarded untouched to the presenter's constructor.
 * SIEFAOrderQueryPresenterProvider subclasses this class and replaces only the detail and date
 * factories.
 */
package com.fennoto.module.tradeorder.config;

import android.content.Context;

import unnamed.ConditionOrderView;
import unnamed.BaseListPresenter;
import unnamed.MarketAccountBarPresenter;
import unnamed.AccountBarOwner;
import unnamed.TodayOrderView;
import unnamed.ConditionOrderDetailView;
import unnamed.DatePickerCallback;
import unnamed.HistoryConditionOrderPresenter;
import unnamed.OrderListView;
import unnamed.MarketPopWindowsProvider;
import unnamed.HistoryConditionOrderView;
import unnamed.OrderDetailPresenter;
import unnamed.TradeHistoryView;
import unnamed.TradeCallbacksPresenter;
import unnamed.DatePickerPresenter;
import unnamed.BasePopWindowHandler;
import unnamed.ValueListener;
import unnamed.OrderPresenter;
import unnamed.TradeViewCallbacks;
import unnamed.ConditionOrderDetailPresenter;
import unnamed.OrderListPresenter;
import unnamed.TodayConditionOrderPresenter;
import unnamed.BaseOrderRowsPresenter;
import unnamed.BaseStockListener;
import unnamed.OrderDetailView;
import unnamed.MarketAccountPresenter;
import unnamed.TodayOrderPresenter;
import unnamed.ChartIndicatorController;
import unnamed.BaseOrderListPresenter;
import unnamed.OrderRowsPresenter;
import unnamed.DateView;
import unnamed.ConditionOrderListView;

/**
 * des:   下单交易
 */

public class CommOrderQueryPresenterProvider implements IOrderMangeAllPresentProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public OrderPresenter createOrderQueryPresenter(HistoryConditionOrderView baseCommStockView) {
        // The parameter type is HistoryConditionOrderView, and it becomes a
        // HistoryConditionOrderPresenter returned as an OrderPresenter.
        return new HistoryConditionOrderPresenter(baseCommStockView);
    }

    @Override
    public ChartIndicatorController createIndicatorController(ConditionOrderDetailView orderView, ConditionOrderListView itemContext) {
        // Both the detail view and the list view go into ConditionOrderDetailPresenter, even
        // though the declared return type is ChartIndicatorController.
        return new ConditionOrderDetailPresenter(orderView, itemContext);
    }

    @Override
    public TradeViewCallbacks createViewCallbacks(TradeHistoryView baseStockView) {
        return new TradeCallbacksPresenter(baseStockView);
    }

    @Override
    public DateView createDateView(DatePickerCallback baseStockView, String pageName) {
        // SIEFAOrderQueryPresenterProvider overrides this and returns SIEFADatePickerPresenter
        // with the same two arguments.
        return new DatePickerPresenter(baseStockView, pageName);
    }

    @Override
    public MarketAccountBarPresenter createAccountBarPresenter(AccountBarOwner accountBarOwner,
                                                          Context context) {
        // Unlike the other factories in this class, the account-bar presenter also receives a
        // Context.
        return new MarketAccountPresenter(accountBarOwner, context);
    }

    @Override
    public BasePopWindowHandler createPopWindowProvider(ValueListener valueListener) {
        return new MarketPopWindowsProvider(valueListener);
    }

    @Override
    public OrderListView createOrderListView(TodayOrderView baseStockView, String pageName) {
        // The result is a TodayOrderPresenter, typed as OrderListView for the caller.
        return new TodayOrderPresenter(baseStockView, pageName);
    }

    @Override
    public BaseOrderListPresenter createOrderListPresenter(ConditionOrderView orderListView, String pageName) {
        // This takes the same ConditionOrderView and pageName pair as
        // createTodayConditionPresenter but builds an OrderListPresenter.
        return new OrderListPresenter(orderListView, pageName);
    }


    /**
     * Unlike createOrderListPresenter, this one is keyed by an ConditionOrderListView rather than a view and
     * builds OrderRowsPresenter.
     */
    @Override
    public BaseOrderRowsPresenter createConditionOrderListPresenter(ConditionOrderListView itemContext, String pageName) {
        return new OrderRowsPresenter(itemContext, pageName);
    }


    @Override
    public BaseStockListener createOrderDetailPresenter(OrderDetailView baseStockView) {
        // This is the default detail presenter; SIEFAOrderQueryPresenterProvider replaces it with
        // SIEFAOrderDetailPresenter.
        return new OrderDetailPresenter(baseStockView);
    }


    @Override
    public BaseListPresenter createTodayConditionPresenter(ConditionOrderView orderListView, String pageName) {
        // Same inputs as createOrderListPresenter, but the result is a
        // TodayConditionOrderPresenter returned as a BaseListPresenter.
        return new TodayConditionOrderPresenter(orderListView, pageName);
    }
}
