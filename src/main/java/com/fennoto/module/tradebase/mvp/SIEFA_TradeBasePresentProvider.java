/*
 * The SIEFA presenter factory. It inherits the default provider and replaces the trade-unlock,
 * order-entry, account and order-status presenters with its own classes. Every other presenter,
 * including the null position and US-option ones, comes from the parent.
 */
package com.fennoto.module.tradebase.mvp;

import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;

import unnamed.AccountOperations;
import unnamed.FingerprintTradeVerifier;
import unnamed.LoadingToast;
import unnamed.OrderActionHandler;
import unnamed.TradeContext;
import unnamed.TradeService;
import unnamed.TradeAccountPresenter;
import unnamed.TradeUnlockHandler;

public class SIEFA_TradeBasePresentProvider extends CommTradeBasePresentProvider{
    @Override
    public FingerprintTradeVerifier createTradePresenter(LoadingToast loadingDialog) {
        return new TradeUnlockHandler(loadingDialog);
    }

    @Override
    public TradeService createEntrustPresenter(TradeContext bidaskMapData) {
        return new OrderActionHandler(bidaskMapData);
    }

    @Override
    public AccountOperations createAccountPresenter(String localUrl, LoadingToast curLoading) {
        // Unlike the parent, this returns a non-null account presenter built from localUrl and the
        // caller's loading UI.
        return new TradeAccountPresenter(localUrl,curLoading);
    }

    @Override
    public BaseOrderStatusPresenter getOrderStatusPresenter() {
        return new SIEFA_OrderStatusPresenter();
    }

}
