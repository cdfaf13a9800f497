package com.fennoto.module.tradebase.mvp;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;

/** A market's price steps: the price one step up or down from a price (CommPriceSpreadPresenter's base). */
public abstract class BasePriceSpreadPresenter {
    public abstract String addPrice(String price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract String subPrice(String price, String marketCode, StockQuotationInfo quotationInfo);

    /** One price step up ("Add") or down ("Sub") from the price in the market. */
    public abstract double getSpreadForMarket(String addOrSub, String price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract double getPriceSpreadForHK(String addOrSub, double price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract double getPriceSpreadForChina(String addOrSub, double price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract double getPriceSpreadForUSA(String addOrSub, double price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract double getPriceSpreadForUSANormal(String addOrSub, double price, String marketCode, StockQuotationInfo quotationInfo);

    public abstract double getPriceSpreadForUSAOption(String addOrSub, double price, String marketCode, StockQuotationInfo quotationInfo);

    /** Markets other than HK, China and the US (each with its own price bands). */
    public abstract double getPriceSpreadForOther(String addOrSub, double price, String marketCode, StockQuotationInfo quotationInfo);

    /** The decimals a price of the market shows, from its smallest step. */
    public abstract int getPriceDecimals(double miniSpread, String marketCode, StockQuotationInfo quotationInfo);

    /** The step up from the price, as text. */
    public abstract String getSpreadAdd(String price, String marketCode, StockQuotationInfo quotationInfo);

    /** The step down from the price, as text. */
    public abstract String getSpreadSub(String price, String marketCode, StockQuotationInfo quotationInfo);
}
