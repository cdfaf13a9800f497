/*
 * Fetches exchange rates, summary funds, per-currency funds and holdings for the callback's
 * brokerKey, in that order. Each reply that passes its isNotNull check is stored on
 * TradeUserSession.getCurrent(), not on a session looked up by brokerKey. SessionLoginCallBack
 * runs this on its own thread after a successful session login, since each TradeServiceRouter call
 * runs inline. The four requests are independent: a null or empty reply only skips its own cache
 * step.
 */
package com.fennoto.module.tradebase.route;

import com.fennoto.module.dataservice.socket.request.CashRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.ExRateRequestParams;
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;

import unnamed.AppLogger;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

public class PreLoginCacheTask implements Runnable{
    /**
     * Only the callback's brokerKey is read from it.
     */
    private final SessionLoginCallBack callback;

    public PreLoginCacheTask(SessionLoginCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        ExRateRequestParams p = new ExRateRequestParams();
        ExchangeRateInfos infos = TradeServiceRouter.getInstance().getRate(callback.brokerKey,p);
        if (ExchangeRateInfos.isNotNull(infos)) {
            // The exchange-rate rows are stored through setOrderList on the current session.
            TradeUserSession.getCurrent().setOrderList(infos.exrate.row);
            AppLogger.info("预登录,缓存汇率成功");
        }
        CashRequestParams params = new CashRequestParams();
        AccountCash accountCash = TradeServiceRouter.getInstance().getFundsInfo(callback.brokerKey,params);
                //缓存交易资金
        if (AccountCash.isNotNull(accountCash)) {
            TradeUserSession.getCurrent().setAccountCash(accountCash);
            AppLogger.info("预登录,缓存汇总资金成功");
        }

        CurrencyRequestParams p2 = new CurrencyRequestParams();
        AccountCurrencyInfo accountCurrencyInfo = TradeServiceRouter.getInstance().getCurrencyInfo(callback.brokerKey,p2);
        if (AccountCurrencyInfo.isNotNull(accountCurrencyInfo)) {
            TradeUserSession.getCurrent().setCurrencyInfo(accountCurrencyInfo);
            AppLogger.info("预登录,缓存分币种资金成功");
        }

        HoldingStockRequestParams p3 = new HoldingStockRequestParams();
        TradeHoldStockInfo info = TradeServiceRouter.getInstance().getHoldingStockInfo(callback.brokerKey,p3);
        if (TradeHoldStockInfo.isNotNull(info)) {
            TradeUserSession.getCurrent().setHoldStockInfo(info);
            AppLogger.info("预登录,缓存持仓成功");
        }
    }
}
