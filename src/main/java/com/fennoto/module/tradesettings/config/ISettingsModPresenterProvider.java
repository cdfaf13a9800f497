/*
 * Declares the five factories a settings-module provider must supply, so screens can obtain
 * presenters and the menu service without naming concrete classes. Extending IProvider lets an
 * implementation be registered with and fetched through the ARouter router.
 */
package com.fennoto.module.tradesettings.config;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService;

import unnamed.BindDeviceView;
import unnamed.ContextDataSource;
import unnamed.DeviceListCallback;
import unnamed.ListDataCallback;
import unnamed.BaseMenu;
import unnamed.ArrayListCallback;
import unnamed.BaseSettings;

public interface ISettingsModPresenterProvider extends IProvider {
    BaseMenu createSettingsPresenter(ArrayListCallback baseView);
    BindDeviceView createDataPresenter(DeviceListCallback baseView);
    BaseSettings createViewPresenter(ListDataCallback listDataCallback);
    ITradeSettingsMenuService getMenuService();
    ContextDataSource createAccountPresenter(ArrayListCallback baseView);
}
