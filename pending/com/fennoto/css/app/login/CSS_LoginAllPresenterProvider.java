package com.fennoto.css.app.login;

import com.fennoto.loginmodule.config.CommLoginModAllPresenter;

import unnamed.BaseLoginHandler;
import unnamed.LoginSessionPresenter;
import unnamed.TradeSession2;
import unnamed.TradeViewBase;

public class CSS_LoginAllPresenterProvider extends CommLoginModAllPresenter
{
    // CSS 特別使用 登入session返回
    @Override
    public TradeViewBase createSessionPresenter(String loginType, TradeSession2 session)
    {
        return new LoginSessionPresenter(loginType, session);
    }

    @Override
    public BaseLoginHandler createLoginHandler()
    {
        // Login goes through AccountSignChecker, which checks the signing status before opening
        // the main tab.
        return new AccountSignChecker();
    }
}
