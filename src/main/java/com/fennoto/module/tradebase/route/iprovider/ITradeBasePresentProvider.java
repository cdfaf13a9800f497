/*
 * ARouter service contract that hands out trade presenters and helpers. Several create methods
 * take the context, loading toast or address they need, while the get methods take no arguments.
 * Return types do not follow the names: for example, getCapitalPresenter returns a
 * SettingsPresenter and getHoldPresenter returns a TradeMsgFormatter, so callers should go by the
 * declared types. launchTrade starts trading from a context with type and account strings.
 */
package com.fennoto.module.tradebase.route.iprovider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter;

import unnamed.AbstractSubscriberBase;
import unnamed.AccountOperations;
import unnamed.FingerprintTradeVerifier;
import unnamed.LoadingToast;
import unnamed.SettingsPresenter;
import unnamed.TradeContext;
import unnamed.TradeMsgFormatter;
import unnamed.TradeService;
import unnamed.TradeSessionManager;

public interface ITradeBasePresentProvider extends IProvider {

    void launchTrade(Context context, String type, String account);

    TradeService createEntrustPresenter(TradeContext context);

    FingerprintTradeVerifier createTradePresenter(LoadingToast loadToast);

    AbstractSubscriberBase createPositionPresenter();

    SettingsPresenter getCapitalPresenter();

    AccountOperations createAccountPresenter(String address, LoadingToast loadToast);

    TradeSessionManager getFundPresenter();

    TradeMsgFormatter getHoldPresenter();

    BaseUSOptionPresenter getUsOptionPresenter();

    BaseOrderStatusPresenter getOrderStatusPresenter();

    BasePriceSpreadPresenter getPriceSpreadPresenter();

    BaseAnPanPresenter getAnPanPresenter();

}
