package com.fennoto.loginmodule.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.BrokerLoginNavigator;
import unnamed.TradeLoginPagePresenter;
import unnamed.LifecycleHandler;
import unnamed.TradeLoginFormView;
import unnamed.TradeViewBase;

/**
 * The log-in module's presenter provider: the trade log-in page's presenter (TradeViewFactory) and
 * the navigator that takes over after a log-in (HandlerFactory). A broker's module extends it
 * (CSS_LoginAllPresenterProvider) and is registered in MarketApplication.
 */
public class CommLoginModAllPresenter implements IProvider {

    @Override
    public void init(Context context) {
    }

    public TradeViewBase createSessionPresenter(String loginType, TradeLoginFormView session) {
        return new TradeLoginPagePresenter(loginType, session);
    }

    public LifecycleHandler createLoginHandler() {
        return new BrokerLoginNavigator();
    }
}
