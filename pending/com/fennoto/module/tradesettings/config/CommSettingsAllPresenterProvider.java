package com.fennoto.module.tradesettings.config;

import android.content.Context;

import com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService;
import com.fennoto.module.tradesettings.mvp.CommTradeSettingsMenuService;

import unnamed.AccountPresenter;
import unnamed.BindDeviceView;
import unnamed.CommViewPresenter;
import unnamed.ContextDataSource;
import unnamed.DataPresenter;
import unnamed.DataView;
import unnamed.ListDataCallback;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;
import unnamed.TradeSettingsMenu;
import unnamed.ViewPresenter;

/**
 * Default settings-module provider. Each factory call builds a new instance, and subclasses
 * override single factories to swap one implementation while keeping the rest.
 */
public class CommSettingsAllPresenterProvider implements ISettingsModPresenterProvider {
    /**
     * Nothing is prepared here, so the factory methods need no prior init.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public SettingsPresenter createSettingsPresenter(SettingsView baseView) {
        return new TradeSettingsMenu(baseView);
    }

    @Override
    public BindDeviceView createDataPresenter(DataView baseView) {
        return new DataPresenter(baseView);
    }

    @Override
    public ViewPresenter createViewPresenter(ListDataCallback listDataCallback) {
        return new CommViewPresenter(listDataCallback);
    }

    @Override
    public ITradeSettingsMenuService getMenuService() {
        // Returns a new service per call. Its constructor resolves the config provider by route
        // path each time.
        return new CommTradeSettingsMenuService();
    }

    @Override
    public ContextDataSource createAccountPresenter(SettingsView baseView) {
        return new AccountPresenter(baseView);
    }
}
