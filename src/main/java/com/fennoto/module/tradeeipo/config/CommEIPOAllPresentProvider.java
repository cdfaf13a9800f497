/*
 * Supplies the EIPO screens with concrete presenters by implementing the provider interface. Each
 * factory method wraps the view it is given in a newly built presenter and returns it under the
 * interface's broader return type. The class keeps no fields and init does nothing, so the
 * factories can be called in any order and need no setup first.
 */
package com.fennoto.module.tradeeipo.config;

import android.content.Context;

import unnamed.AccountBarPresenter;
import unnamed.EipoMyApplyFilter;
import unnamed.IpoApplyPresenter;
import unnamed.OpenApplyPresenter;
import unnamed.BaseOpenApplyPresenter;
import unnamed.OpenMyApplyPresenter;
import unnamed.BasePresenter;
import unnamed.OrderView;
import unnamed.RefreshListView;
import unnamed.StockListener;
import unnamed.TradeModuleBase;
import unnamed.TradeOrderView;

public class CommEIPOAllPresentProvider implements IEIPOAllPresentProvider {
    /**
     * Nothing to prepare here, since every presenter is built on demand by the factory methods.
     */
    @Override
    public void init(Context context) {
    }



    @Override
    public BasePresenter createOrderPresenter(OrderView tradeEipoOpenApplyView) {
        return new IpoApplyPresenter(tradeEipoOpenApplyView);
    }

    @Override
    public BaseOpenApplyPresenter createOpenApplyPresenter(RefreshListView tradeOrderView) {
        return new OpenApplyPresenter(tradeOrderView);
    }

    @Override
    public AccountBarPresenter createAccountBarPresenter(TradeOrderView tradeEipoOpenMyApplyView) {
        return new OpenMyApplyPresenter(tradeEipoOpenMyApplyView);
    }

    @Override
    public TradeModuleBase createSubscribeRecordPresenter(StockListener tradeEipoOpenMyApplyFilterView) {
        return new EipoMyApplyFilter(tradeEipoOpenMyApplyFilterView);
    }
}
