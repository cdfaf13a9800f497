/*
 * Builds the settings module's presenters and its menu service, each call returning a fresh object
 * wired to the view callback it is given. A router can look it up through the provider interface
 * it implements. SIEFA_SettingsModPresenterProvider extends it, swapping in its own menu service
 * while keeping these factories.
 */
package com.fennoto.module.tradesettings.config;

import android.content.Context;

import com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService;
import com.fennoto.module.tradesettings.mvp.CommTradeSettingsMenuService;

import unnamed.OrderPresetsPresenter;
import unnamed.BindDeviceView;
import unnamed.TradePasswordSettings;
import unnamed.ContextDataSource;
import unnamed.DataPresenter;
import unnamed.DeviceListCallback;
import unnamed.ListDataCallback;
import unnamed.BaseMenu;
import unnamed.ArrayListCallback;
import unnamed.TradeSettingsMenu;
import unnamed.BaseSettings;

public class CommSettingsAllPresenterProvider implements ISettingsModPresenterProvider {
    /**
     * No setup is needed, since every factory below constructs its result on demand.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public BaseMenu createSettingsPresenter(ArrayListCallback baseView) {
        return new TradeSettingsMenu(baseView);
    }

    @Override
    public BindDeviceView createDataPresenter(DeviceListCallback baseView) {
        return new DataPresenter(baseView);
    }

    @Override
    public BaseSettings createViewPresenter(ListDataCallback listDataCallback) {
        return new TradePasswordSettings(listDataCallback);
    }

    /**
     * A new service is created per call, so each caller runs the service constructor's own config
     * provider lookup.
     */
    @Override
    public ITradeSettingsMenuService getMenuService() {
        return new CommTradeSettingsMenuService();
    }

    @Override
    public ContextDataSource createAccountPresenter(ArrayListCallback baseView) {
        return new OrderPresetsPresenter(baseView);
    }
}
