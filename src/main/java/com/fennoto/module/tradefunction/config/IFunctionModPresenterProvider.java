/*
 * Declares the presenter factory contract for the trade function module; because it extends
 * ARouter's IProvider, an implementation can be registered and looked up as a service, and it
 * inherits init(Context) from IProvider. Callers depend only on these return types, so an
 * implementation can change which concrete class each method builds without touching them.
 * Seventeen methods take a WebPageView and return a BaseH5BusinessPresenter. The rest pair a
 * request, view or data source with a ticket, list, popup, adapter or presenter type.
 */
package com.fennoto.module.tradefunction.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import unnamed.AllBusinessRequest;
import unnamed.BaseCurrencyListPresenter;
import unnamed.BaseTradeContract;
import unnamed.ChartDataSource;
import unnamed.CurrencyExchangeRequest;
import unnamed.DataSourceAdapter;
import unnamed.DateRangePresenterBase;
import unnamed.DividendDetailView;
import unnamed.DividendListQuery;
import unnamed.CurrencyListView;
import unnamed.MultiItemListAdapter;
import unnamed.RecordRowMapper;
import unnamed.PopupBase;
import unnamed.ProtocolSignPresenter;
import unnamed.RefreshableBrokerList;
import unnamed.RefreshableBrokerView;
import unnamed.RefreshableListView;
import unnamed.SearchBarHandler;
import unnamed.TradeIconCallback;
import unnamed.TradeTicketPresenter;
import unnamed.TradeTicketRequest;
import unnamed.ViewBindingPresenter;
import unnamed.WebPageView;

public interface IFunctionModPresenterProvider extends IProvider {
    TradeTicketPresenter createTradeTicketPresenter(TradeTicketRequest request);
    TradeIconCallback createTradeFunctionPresenter(AllBusinessRequest request);
    BaseH5BusinessPresenter createH5TokenPresenter(WebPageView webPageView);

    PopupBase createListPopup(RefreshableListView rv);

    DataSourceAdapter createRightsIssueDataAdapter(ChartDataSource dataSource);

    ProtocolSignPresenter createProtocolSignPresenter(BaseTradeContract view, Context context);

    BaseH5BusinessPresenter createTradeH5Presenter(WebPageView wv);

    BaseH5BusinessPresenter createBusinessH5Presenter(WebPageView wv);

    /**
     * This method has the same signature as createTradeH5Presenter, and an implementation may
     * return the same type from both, as CommFunctionModPresenterProvider does.
     */
    BaseH5BusinessPresenter newTradeH5Presenter(WebPageView wv);


    BaseH5BusinessPresenter createUrlTokenPresenter(WebPageView wv);

    SearchBarHandler createCurrencyExchangePresenter(CurrencyExchangeRequest currencyExchangeRequest);

    BaseH5BusinessPresenter createWebBusinessPresenter(WebPageView wv);

    BaseCurrencyListPresenter createCurrencyListPresenter(CurrencyListView listView);

    RecordRowMapper createPlaceOrderPresenter(DividendDetailView dd);

    /**
     * accessToken is the only extra argument among the WebPageView factories; the implementation
     * shown passes it on to the presenter unchanged.
     */
    BaseH5BusinessPresenter createParamH5Presenter(WebPageView wv,String accessToken);


    BaseH5BusinessPresenter createH5TokenPresenter2(WebPageView wv);

    BaseH5BusinessPresenter createH5PagePresenter(WebPageView wv);

    /**
     * Implementations may return null, as CommFunctionModPresenterProvider does, so callers must
     * allow for a null result.
     */
    BaseH5BusinessPresenter createOptionalH5Presenter(WebPageView wv);

    MultiItemListAdapter createCorpActionListPresenter(DividendListQuery dlq);

    BaseH5BusinessPresenter createH5WebPresenter(WebPageView wv);


    DateRangePresenterBase createDateRangePresenter(RefreshableBrokerView b);

    BaseH5BusinessPresenter createTokenH5Presenter(WebPageView wv);

    BaseH5BusinessPresenter createCommH5TokenPresenter(WebPageView wv);

    BaseH5BusinessPresenter createH5TokenPresenter3(WebPageView wv);
    BaseH5BusinessPresenter createPageBusinessPresenter(WebPageView wv);

    BaseH5BusinessPresenter createAccountAnalysisPresenter(WebPageView wv);
    ViewBindingPresenter createRightsIssuePresenter(RefreshableBrokerList b);
    BaseH5BusinessPresenter createFinancialTradePresenter(WebPageView wv);
}
