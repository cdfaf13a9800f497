/*
 * Gives the function module its presenters for the all-functions page, the currency exchange page
 * and the account holdings list. Each method builds a new presenter around the request or view it
 * receives and returns it under the base type the common provider expects. No state is kept
 * between calls.
 */
package com.fennoto.css.app.function;

import com.fennoto.module.tradefunction.config.CommFunctionModPresenterProvider;

import unnamed.AccountCurrencyAdapter;
import unnamed.AllBusinessRequest;
import unnamed.BaseCurrencyListPresenter;
import unnamed.CcyExchangeButtonPresenter;
import unnamed.CurrencyExchangeRequest;
import unnamed.CurrencyListView;
import unnamed.SearchBarHandler;
import unnamed.TradeIconCallback;

public class CSS_FunctionModPresenterProvider extends CommFunctionModPresenterProvider
{

    //全部
    @Override
    public TradeIconCallback createTradeFunctionPresenter(AllBusinessRequest request)
    {
        return new CSS_AllOperationPersenter(request);
    }

    //匯兌
    @Override
    public SearchBarHandler createCurrencyExchangePresenter(CurrencyExchangeRequest request)
    {
        return new CcyExchangeButtonPresenter(request);
    }

    //賬戶持倉資訊
    @Override
    public BaseCurrencyListPresenter createCurrencyListPresenter(CurrencyListView listView)
    {
        return new AccountCurrencyAdapter(listView);
    }
}
