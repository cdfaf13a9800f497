package com.fennoto.module.tradesettings.config;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService;

import unnamed.BindDeviceView;
import unnamed.ContextDataSource;
import unnamed.DataView;
import unnamed.ListDataCallback;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;
import unnamed.ViewPresenter;

/**
 * Extends the ARouter IProvider, so implementations are found by route path and must supply
 * init(Context). Each method pairs a view or callback with the object built for it.
 */
public interface ISettingsModPresenterProvider extends IProvider {
    SettingsPresenter createSettingsPresenter(SettingsView baseView);
    BindDeviceView createDataPresenter(DataView baseView);
    ViewPresenter createViewPresenter(ListDataCallback listDataCallback);
    ITradeSettingsMenuService getMenuService();
    ContextDataSource createAccountPresenter(SettingsView baseView);
}
