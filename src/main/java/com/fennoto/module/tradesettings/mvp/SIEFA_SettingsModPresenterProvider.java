/*
 * Variant provider that keeps the base presenter factories but returns
 * SIEFA_TradeSettingsMenuService as the menu service, so that service's fixed picker lists replace
 * the configured ones.
 */
package com.fennoto.module.tradesettings.mvp;

import com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService;
import com.fennoto.module.tradesettings.config.CommSettingsAllPresenterProvider;

import unnamed.ListDataCallback;
import unnamed.TradePasswordSettings;
import unnamed.BaseSettings;

public class SIEFA_SettingsModPresenterProvider extends CommSettingsAllPresenterProvider {

    @Override
    public BaseSettings createViewPresenter(ListDataCallback listDataCallback) {
        // Returns the same presenter type as the base class.
        return new TradePasswordSettings(listDataCallback);
    }
    @Override
    public ITradeSettingsMenuService getMenuService() {
        return new SIEFA_TradeSettingsMenuService();
    }

}
