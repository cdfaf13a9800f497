/*
 * Supplies the IPO module with its presenters. Each factory method wraps the view it receives in a
 * new presenter, so every call yields a fresh instance. init does nothing, so no state is set up
 * here and the factories can be called in any order.
 */
package com.fennoto.css.app.eipo;

import android.content.Context;

import com.fennoto.module.tradeeipo.config.CommEIPOAllPresentProvider;

import unnamed.AccountBarPresenter;
import unnamed.CancelableApplyPage;
import unnamed.BaseOpenApplyPresenter;
import unnamed.BasePresenter;
import unnamed.OrderPresenterImpl;
import unnamed.OrderView;
import unnamed.RefreshListView;
import unnamed.TradeOrderView;

public class CSS_EipoAllPresenterProvider extends CommEIPOAllPresentProvider
{
    @Override
    public void init(Context context)
    {

    }
    //CSS IPO Presenter
    @Override
    public BaseOpenApplyPresenter createOpenApplyPresenter(RefreshListView listView)
    {
        return new CSS_OpenApplyPresenter(listView);
    }

    //CSS 取消認購
    @Override
    public AccountBarPresenter createAccountBarPresenter(TradeOrderView tradeOrderView)
    {
        return new CancelableApplyPage(tradeOrderView);
    }

    @Override
    public BasePresenter createOrderPresenter(OrderView orderView)
    {
        return new OrderPresenterImpl(orderView);
    }
}
