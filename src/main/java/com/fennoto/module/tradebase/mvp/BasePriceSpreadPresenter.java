package com.fennoto.module.tradebase.mvp;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;

/** A market's price steps: the price one step up or down from a price (CommPriceSpreadPresenter's base). */
public abstract class BasePriceSpreadPresenter {
    public abstract String addPrice(String price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract String subPrice(String price, String marketCode, StockQuotationInfo quotationInfo);

    /** One price step up ("Add") or down ("Sub") from the price in the market. */
    public abstract double getSpreadForMarket(String addOrSub, String price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract double getPriceSpreadForHK(String addOrSub, double price, String marketCode, StockQuotationInfo quotationInfo);
}
