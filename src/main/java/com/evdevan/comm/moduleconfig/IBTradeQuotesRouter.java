package com.evdevan.comm.moduleconfig;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.listener.CallBack;

import java.util.ArrayList;

/**
 * The quotes module's option data (ODS) for the trade pages, reached through ServiceLocator: the
 * US market's time, the fields of option codes (JSON), price subscriptions (type 1 registers,
 * 2 unregisters); the quotes module's IBTradeQuotesRouterImp, registered by MarketApplication.
 */
public interface IBTradeQuotesRouter extends IProvider {
    void getMarketSyncEDTTime(CallBack<String> callBack);

    void queryOptionFieldsData(String from, ArrayList<String> stockCodes, CallBack<String> callBack);

    void registerODSPrice(ArrayList<String> stockCodes, int type);
}
