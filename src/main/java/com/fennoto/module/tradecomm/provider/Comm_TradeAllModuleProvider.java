/*
 * Wires each public getter to a create method that subclasses fill in or inherit. Several pairs do
 * not share a name: getTradeParamConfig uses createAppConfigManager, getRouteConfig uses
 * createModuleAppConfig, getStaffDiscountConfig uses createConfigManager and getAccountInfo uses
 * createAccountSession. Nothing is cached here, so the instance a caller receives is whatever the
 * create method returns on that call. Set-up runs only through onRegister, which delegates to
 * initTradeService.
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
 * Base of a broker module's provider: each get builds its configuration through the matching
 * create method (a new instance per call). A broker module creates its own configurations and
 * sets up its trade service; the market, upstream, settings, transfer and eDDA configurations are
 * the common ones unless it overrides them.
 */
public abstract class Comm_TradeAllModuleProvider implements ITradeAllModuleProvider {

    /**
     * Every abstract create method here is called again on each matching get, so a subclass that
     * must share one instance has to hold it itself.
     */
    public abstract EipoConfig createEipoConfig();

    /**
     * Backs getTradeParamConfig.
     */
    public abstract AppConfigManager createAppConfigManager();

    public abstract BrokerTradeConfig createBrokerTradeConfig();

    public abstract AppConfig createAppConfig();

    public abstract TradeConfig createTradeConfig();

    public abstract CashIoConfig createCashIoConfig();

    /**
     * Backs getRouteConfig, despite its name.
     */
    public abstract OrderPageConfig createModuleAppConfig();

    /**
     * Backs getStaffDiscountConfig.
     */
    public abstract TradeFunctionConfig createConfigManager();

    public abstract TradeOrderConfig createTradeOrderConfig();

    /**
     * Backs getAccountInfo; two calls give two sessions unless the subclass returns a shared one.
     */
    public abstract BrokerAccountSession createAccountSession();

    /** The broker's trade data service and user session. */
    public abstract void initTradeService();

    /**
     * Default creators build a plain instance with the no-argument constructor; overriding one
     * changes what its getter returns.
     */
    public MarketConstants createMarketConfig() {
        return new MarketConstants();
    }

    public AppConfigHolder createUpstreamApiConfig() {
        return new AppConfigHolder();
    }

    public TradeSettingsConfig createTradeSettingsConfig() {
        return new TradeSettingsConfig();
    }

    public CashTransferPresenter createCashTransferPresenter() {
        return new CashTransferPresenter();
    }

    public EddaSettings createEddaConfig() {
        return new EddaSettings();
    }

    @Override
    public BrokerAccountSession getAccountInfo() {
        return createAccountSession();
    }

    @Override
    public BrokerTradeConfig getBrokerTradeConfig() {
        return createBrokerTradeConfig();
    }

    @Override
    public MarketConstants getMarketConfig() {
        return createMarketConfig();
    }

    @Override
    public AppConfigManager getTradeParamConfig() {
        return createAppConfigManager();
    }

    @Override
    public TradeConfig getTradeConfig() {
        return createTradeConfig();
    }

    @Override
    public AppConfigHolder getUpstreamApiConfig() {
        return createUpstreamApiConfig();
    }

    @Override
    public TradeSettingsConfig getTradeSettingsConfig() {
        return createTradeSettingsConfig();
    }

    @Override
    public TradeOrderConfig getOrderConfig() {
        return createTradeOrderConfig();
    }

    @Override
    public CashIoConfig getCashIoConfig() {
        return createCashIoConfig();
    }

    @Override
    public CashTransferPresenter getCashTransferPresenter() {
        return createCashTransferPresenter();
    }

    @Override
    public EipoConfig getEipoConfig() {
        return createEipoConfig();
    }

    /**
     * Returns the order page configuration through createModuleAppConfig, not through a
     * route-named method.
     */
    @Override
    public OrderPageConfig getRouteConfig() {
        return createModuleAppConfig();
    }

    @Override
    public AppConfig getAppConfig() {
        return createAppConfig();
    }

    /**
     * Hands back a TradeFunctionConfig built by createConfigManager.
     */
    @Override
    public TradeFunctionConfig getStaffDiscountConfig() {
        return createConfigManager();
    }

    @Override
    public EddaSettings getEddaConfig() {
        return createEddaConfig();
    }

    /**
     * Nothing guards repeated calls, so each onRegister runs initTradeService again.
     */
    @Override
    public void onRegister() {
        initTradeService();
    }
}
