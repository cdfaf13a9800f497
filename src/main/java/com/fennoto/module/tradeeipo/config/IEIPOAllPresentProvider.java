/*
 * Declares the factory contract for the EIPO presenters, one method per view type, each returning
 * a presenter tied to the view passed in. Extending ARouter's IProvider lets an implementation be
 * found through the router and have init(Context) run before use.
 */
package com.fennoto.module.tradeeipo.config;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.AccountBarPresenter;
import unnamed.BaseOpenApplyPresenter;
import unnamed.BasePresenter;
import unnamed.OrderView;
import unnamed.RefreshListView;
import unnamed.StockListener;
import unnamed.TradeModuleBase;
import unnamed.TradeOrderView;

public interface IEIPOAllPresentProvider extends IProvider {
    BasePresenter createOrderPresenter(OrderView tradeEipoOpenApplyView);
    BaseOpenApplyPresenter createOpenApplyPresenter(RefreshListView tradeOrderView);
    AccountBarPresenter createAccountBarPresenter(TradeOrderView tradeEipoOpenMyApplyView);
    TradeModuleBase createSubscribeRecordPresenter(StockListener tradeEipoOpenMyApplyFilterView);
}
