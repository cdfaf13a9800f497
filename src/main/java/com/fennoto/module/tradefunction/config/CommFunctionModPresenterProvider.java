/*
 * Supplies the trade module's presenters, adapters and popups behind the
 * IFunctionModPresenterProvider interface, so callers only ever hold the interface return types.
 * Every factory method except createOptionalH5Presenter builds a new object from the view, request
 * or data source it is given and returns it at once. The provider keeps no fields, caches nothing
 * and shares no state between calls, so two calls with the same argument give two separate
 * instances. Seventeen of the methods take a WebPageView and return a BaseH5BusinessPresenter
 * subtype, and the method called decides which subtype is built.
 */
package com.fennoto.module.tradefunction.config;

import android.content.Context;

import com.fennoto.module.tradefunction.mvp.CommH5FinancialTradePresenter;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import unnamed.AccountAnalysisPresenter;
import unnamed.AllBusinessRequest;
import unnamed.BaseCurrencyListPresenter;
import unnamed.BaseTradeContract;
import unnamed.BrokerDateRangePresenter;
import unnamed.BusinessH5Presenter;
import unnamed.ChartDataSource;
import unnamed.CommH5TokenPresenter;
import unnamed.CorpActionListPresenter;
import unnamed.CurrencyExchangePresenter;
import unnamed.CurrencyExchangeRequest;
import unnamed.CurrencyListPresenter;
import unnamed.DataSourceAdapter;
import unnamed.DateRangePresenterBase;
import unnamed.DividendDetailView;
import unnamed.DividendListQuery;
import unnamed.ExecutePlaceOrderPresenter;
import unnamed.H5PagePresenter;
import unnamed.H5TokenPresenter;
import unnamed.H5IpoPresenter;
import unnamed.H5RiskAssessmentPresenter;
import unnamed.H5WebPresenter;
import unnamed.CurrencyListView;
import unnamed.MultiItemListAdapter;
import unnamed.PageBusinessPresenter;
import unnamed.ParamH5Presenter;
import unnamed.RecordRowMapper;
import unnamed.PopupBase;
import unnamed.ProtocolSignPresenter;
import unnamed.TradeProtocolSignPresenter;
import unnamed.RefreshableBrokerList;
import unnamed.RefreshableBrokerView;
import unnamed.RefreshableListPopup;
import unnamed.RefreshableListView;
import unnamed.RightsIssuePresenter;
import unnamed.RightsIssueSubscribePresenter;
import unnamed.SearchBarHandler;
import unnamed.TokenH5Presenter;
import unnamed.TradeFunctionPresenter;
import unnamed.TradeH5Presenter;
import unnamed.TradeIconCallback;
import unnamed.TradeTicketPresenter;
import unnamed.TradeTicketPresenterImpl;
import unnamed.TradeTicketRequest;
import unnamed.UrlTokenPresenter;
import unnamed.ViewBindingPresenter;
import unnamed.WebBusinessPresenter;
import unnamed.WebPageView;

/**
 * No fields are held, so each result depends only on the arguments of that call, and nothing must
 * be called before any factory method.
 */
public class CommFunctionModPresenterProvider implements IFunctionModPresenterProvider {

    /**
     * ARouter calls init once when it first creates the provider; the body is empty and no factory
     * method relies on it having run.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public TradeTicketPresenter createTradeTicketPresenter(TradeTicketRequest request) {
        return new TradeTicketPresenterImpl(request);
    }

    @Override
    public TradeIconCallback createTradeFunctionPresenter(AllBusinessRequest request) {
        return new TradeFunctionPresenter(request);
    }

    @Override
    public BaseH5BusinessPresenter createH5TokenPresenter(WebPageView webPageView) {
        return new H5TokenPresenter(webPageView);
    }

    @Override
    public PopupBase createListPopup(RefreshableListView rv) {
        return new RefreshableListPopup(rv);
    }

    @Override
    public DataSourceAdapter createRightsIssueDataAdapter(ChartDataSource dataSource) {
        return new RightsIssueSubscribePresenter(dataSource);
    }

    @Override
    public ProtocolSignPresenter createProtocolSignPresenter(BaseTradeContract view, Context context) {
        return new TradeProtocolSignPresenter(view, context);
    }

    @Override
    public BaseH5BusinessPresenter createTradeH5Presenter(WebPageView wv) {
        return new TradeH5Presenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createBusinessH5Presenter(WebPageView wv) {
        return new BusinessH5Presenter(wv);
    }

    /**
     * Builds the same TradeH5Presenter type as createTradeH5Presenter, with identical code, yet
     * each call still returns a fresh instance, so the two methods give equal results.
     */
    @Override
    public BaseH5BusinessPresenter newTradeH5Presenter(WebPageView wv) {
        return new TradeH5Presenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createUrlTokenPresenter(WebPageView wv) {
        return new UrlTokenPresenter(wv);
    }

    @Override
    public SearchBarHandler createCurrencyExchangePresenter(CurrencyExchangeRequest currencyExchangeRequest) {
        // The CurrencyExchangePresenter is returned only as a SearchBarHandler, so callers cannot
        // reach its other methods without a cast.
        return new CurrencyExchangePresenter(currencyExchangeRequest);
    }

    @Override
    public BaseH5BusinessPresenter createWebBusinessPresenter(WebPageView wv) {
        return new WebBusinessPresenter(wv);
    }

    @Override
    public BaseCurrencyListPresenter createCurrencyListPresenter(CurrencyListView listView) {
        return new CurrencyListPresenter(listView);
    }

    /**
     * Callers see only the RecordRowMapper type, not ExecutePlaceOrderPresenter.
     */
    @Override
    public RecordRowMapper createPlaceOrderPresenter(DividendDetailView dd) {
        // The view is passed straight through with no null check here, so any check on it rests
        // with ExecutePlaceOrderPresenter.
        return new ExecutePlaceOrderPresenter(dd);
    }

    @Override
    public BaseH5BusinessPresenter createParamH5Presenter(WebPageView wv, String accessToken) {
        // The accessToken is forwarded unchanged with the view; this is the only WebPageView
        // factory that takes a second argument.
        return new ParamH5Presenter(wv,accessToken);
    }

    @Override
    public BaseH5BusinessPresenter createH5TokenPresenter2(WebPageView wv) {
        // Although the method name follows the token factories, the object built is an
        // H5IpoPresenter.
        return new H5IpoPresenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createH5PagePresenter(WebPageView wv) {
        return new H5PagePresenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createOptionalH5Presenter(WebPageView wv) {
        // Returns null instead of a presenter, so any caller must check the result before using
        // it.
        return null;
    }

    @Override
    public MultiItemListAdapter createCorpActionListPresenter(DividendListQuery dlq) {
        return new CorpActionListPresenter(dlq);
    }

    @Override
    public BaseH5BusinessPresenter createH5WebPresenter(WebPageView wv) {
        return new H5WebPresenter(wv);
    }

    @Override
    public DateRangePresenterBase createDateRangePresenter(RefreshableBrokerView b) {
        return new BrokerDateRangePresenter(b);
    }

    @Override
    public BaseH5BusinessPresenter createTokenH5Presenter(WebPageView wv) {
        return new TokenH5Presenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createCommH5TokenPresenter(WebPageView wv) {
        return new CommH5TokenPresenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createH5TokenPresenter3(WebPageView wv) {
        // The name matches the other token factories, but the object built here is an
        // H5RiskAssessmentPresenter.
        return new H5RiskAssessmentPresenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createPageBusinessPresenter(WebPageView wv) {
        return new PageBusinessPresenter(wv);
    }

    @Override
    public BaseH5BusinessPresenter createAccountAnalysisPresenter(WebPageView wv) {
        return new AccountAnalysisPresenter(wv);
    }

    @Override
    public ViewBindingPresenter createRightsIssuePresenter(RefreshableBrokerList b) {
        // Unlike createRightsIssueDataAdapter, which wraps a ChartDataSource in a
        // RightsIssueSubscribePresenter, this method wraps a RefreshableBrokerList in a
        // RightsIssuePresenter.
        return new RightsIssuePresenter(b);
    }

    @Override
    public BaseH5BusinessPresenter createFinancialTradePresenter(WebPageView wv) {
        return new CommH5FinancialTradePresenter(wv);
    }


}
