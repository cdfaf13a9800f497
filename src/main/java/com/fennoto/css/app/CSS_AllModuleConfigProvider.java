/*
 * Supplies the configuration and session objects that Comm_TradeAllModuleProvider asks for, one
 * factory method per module slot. Each method builds a new object on every call. initTradeService
 * registers the CSS_TradeDataServiceCMSP singleton and a new TradeUserSession under the key from
 * BrokerAccountSession.getCurrentKey(), so it must run while that key names the module being set
 * up.
 */
package com.fennoto.css.app;

import com.fennoto.css.app.dataservice.CSS_TradeDataServiceCMSP;
import com.fennoto.module.tradecomm.provider.Comm_TradeAllModuleProvider;

import unnamed.BrokerAccountSession;
import unnamed.AppConfig;
import unnamed.OrderPageConfig;
import unnamed.AppConfigManager;
import unnamed.AssetsModProvider;
import unnamed.BrokerConfig;
import unnamed.BrokerTradeConfig;
import unnamed.CashIoConfig;
import unnamed.CjpTradeType;
import unnamed.TradeFunctionConfig;
import unnamed.CssOrderPageConfig;
import unnamed.CssBrokerAppConfig;
import unnamed.CssAppConfigManager;
import unnamed.CssCashIOProvider;
import unnamed.CssTradeFunctionConfig;
import unnamed.CssTradeOrderConfig;
import unnamed.EipoConfig;
import unnamed.EipoModProvider;
import unnamed.TradeConfig;
import unnamed.TradeOrderConfig;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

public class CSS_AllModuleConfigProvider extends Comm_TradeAllModuleProvider {

    @Override
    public EipoConfig createEipoConfig() {
        // Nothing is cached here, so repeated calls give distinct objects and callers that need
        // one shared instance must keep it themselves.
        return new EipoModProvider();
    }

    @Override
    public AppConfigManager createAppConfigManager() {
        return new CssAppConfigManager();
    }

    @Override
    public BrokerTradeConfig createBrokerTradeConfig() {
        return new CjpTradeType();
    }

    @Override
    public AppConfig createAppConfig() {
        return new CssBrokerAppConfig();
    }

    @Override
    public TradeConfig createTradeConfig() {
        return new AssetsModProvider();
    }

    @Override
    public CashIoConfig createCashIoConfig() {
        return new CssCashIOProvider();
    }

    @Override
    public OrderPageConfig createModuleAppConfig() {
        // The method name and its OrderPageConfig return type differ, so callers should go by the
        // return type when looking for this slot.
        return new CssOrderPageConfig();
    }

    @Override
    public TradeFunctionConfig createConfigManager() {
        // Returns a TradeFunctionConfig even though the method is named for a config manager.
        return new CssTradeFunctionConfig();
    }

    @Override
    public TradeOrderConfig createTradeOrderConfig() {
        return new CssTradeOrderConfig();
    }

    @Override
    public BrokerAccountSession createAccountSession() {
        // The account session here is a BrokerConfig, so BrokerConfig must be an BrokerAccountSession
        // type.
        return new BrokerConfig();
    }

    /**
     * Both steps are keyed by BrokerAccountSession.getCurrentKey(), the module being initialised
     * (TradeModuleManager makes it current before the provider registers).
     */
    @Override
    public void initTradeService() {
        // Registers the trade data service and the user session
        TradeServiceRouter
            .init(BrokerAccountSession.getCurrentKey(), CSS_TradeDataServiceCMSP.getInstance());
        // Registered right after the router, so the data service and the user session sit under
        // the same current key.
        TradeUserSession.setUserInstance(BrokerAccountSession.getCurrentKey(), new TradeUserSession());
    }
}
