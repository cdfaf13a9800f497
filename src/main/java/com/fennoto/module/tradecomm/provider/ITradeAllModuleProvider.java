/*
 * Declares fifteen getters, each returning one configuration or helper object, plus a single
 * set-up hook, onRegister. Getter names do not always follow their return types:
 * getTradeParamConfig yields AppConfigManager, getRouteConfig yields OrderPageConfig and
 * getStaffDiscountConfig yields TradeFunctionConfig.
 */
package com.fennoto.module.tradecomm.provider;

import unnamed.BrokerAccountSession;
import unnamed.AppConfig;
import unnamed.OrderPageConfig;
import unnamed.AppConfigHolder;
import unnamed.AppConfigManager;
import unnamed.BrokerTradeConfig;
import unnamed.CashIoConfig;
import unnamed.CashTransferPresenter;
import unnamed.TradeFunctionConfig;
import unnamed.EddaSettings;
import unnamed.EipoConfig;
import unnamed.MarketConstants;
import unnamed.TradeConfig;
import unnamed.TradeOrderConfig;
import unnamed.TradeSettingsConfig;

/**
 * A broker's trade module, routed at "/{org}Trade/{org}allmoduleprovider": its configurations,
 * which TradeModuleManager registers under the broker key, and its own set-up (onRegister).
 */
public interface ITradeAllModuleProvider {

    BrokerAccountSession getAccountInfo();

    BrokerTradeConfig getBrokerTradeConfig();

    MarketConstants getMarketConfig();

    AppConfigManager getTradeParamConfig();

    TradeConfig getTradeConfig();

    AppConfigHolder getUpstreamApiConfig();

    TradeSettingsConfig getTradeSettingsConfig();

    TradeOrderConfig getOrderConfig();

    CashIoConfig getCashIoConfig();

    CashTransferPresenter getCashTransferPresenter();

    EipoConfig getEipoConfig();

    OrderPageConfig getRouteConfig();

    AppConfig getAppConfig();

    TradeFunctionConfig getStaffDiscountConfig();

    EddaSettings getEddaConfig();

    /**
     * The set-up hook; in the shared base it triggers initTradeService.
     */
    void onRegister();
}
