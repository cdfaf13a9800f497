/*
 * The default presenter factory. Each method builds a new instance on every call, or returns null
 * for the account, position and US-option presenters. Callers therefore have to check those three
 * for null. launchTrade binds the heartbeat service for the given address and exchange, and init
 * does nothing. Subclasses override single methods to supply different implementations while
 * inheriting the rest.
 */
package com.fennoto.module.tradebase.mvp;

import android.content.Context;

import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter;
import com.fennoto.module.tradebase.reconnect.HeartbeatService;
import com.fennoto.module.tradebase.route.iprovider.ITradeBasePresentProvider;

import unnamed.AbstractSubscriberBase;
import unnamed.AccountOperations;
import unnamed.BaseLoginHandler;
import unnamed.FingerprintTradeVerifier;
import unnamed.LoadingToast;
import unnamed.OrderNotifyFormatter;
import unnamed.OrderSubmitPresenter;
import unnamed.ServerSelectPresenter;
import unnamed.SettingsPresenter;
import unnamed.TodayOrderLoader;
import unnamed.TradeContext;
import unnamed.TradeMsgFormatter;
import unnamed.TradeService;
import unnamed.TradeSessionManager;

public class CommTradeBasePresentProvider implements ITradeBasePresentProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public FingerprintTradeVerifier createTradePresenter(LoadingToast loadingDialog) {
        // Passes the caller's LoadingToast to the handler unchanged.
        return new BaseLoginHandler(loadingDialog);
    }

    @Override
    public void launchTrade(Context context, String addr, String exchange) {
        HeartbeatService.bindHeartbeat(context, addr, exchange);
    }


    @Override
    public TradeService createEntrustPresenter(TradeContext bidaskMapData) {
        return new OrderSubmitPresenter(bidaskMapData);
    }

    @Override
    public AccountOperations createAccountPresenter(String localUrl, LoadingToast curLoading) {
        // This default provider returns no account presenter.
        return null;
    }

    @Override
    public AbstractSubscriberBase createPositionPresenter() {
        return null;
    }

    @Override
    public BasePriceSpreadPresenter getPriceSpreadPresenter() {
        // Price spread, AnPan, capital, fund, hold and order-status presenters are all created
        // fresh here, with nothing cached between calls.
        return new CommPriceSpreadPresenter();
    }

    @Override
    public BaseAnPanPresenter getAnPanPresenter() {
        return new PSHKAnPanPresenter();
    }

    @Override
    public SettingsPresenter getCapitalPresenter() {
        return new TodayOrderLoader();
    }

    @Override
    public TradeSessionManager getFundPresenter() {
        return new ServerSelectPresenter();
    }

    @Override
    public TradeMsgFormatter getHoldPresenter() {
        return new OrderNotifyFormatter();
    }

    @Override
    public BaseUSOptionPresenter getUsOptionPresenter() {
        return null;
    }

    @Override
    public BaseOrderStatusPresenter getOrderStatusPresenter() {
        return new CommOrderStatusPresenter();
    }
}
