package com.fennoto.css.app.login;

import com.fennoto.loginmodule.config.CommLoginModAllPresenter;

import unnamed.TradeLoginPagePresenter;
import unnamed.LifecycleHandler;
import unnamed.TradeLoginFormView;
import unnamed.TradeViewBase;

public class CSS_LoginAllPresenterProvider extends CommLoginModAllPresenter
{
    // CSS 特別使用 登入session返回
    // (its own session presenter, LoginSessionPresenter, is in no file: the common log-in presenter)
    @Override
    public TradeViewBase createSessionPresenter(String loginType, TradeLoginFormView session)
    {
        return new TradeLoginPagePresenter(loginType, session);
    }

    @Override
    public LifecycleHandler createLoginHandler()
    {
        // Login goes through AccountSignChecker, which checks the signing status before opening
        // the main tab.
        return new AccountSignChecker();
    }
}
