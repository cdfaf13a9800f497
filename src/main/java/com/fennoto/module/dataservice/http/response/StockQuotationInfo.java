package com.fennoto.module.dataservice.http.response;

/**
 * The quote of a held stock, filled in after the holdings are parsed: its quote currency.
 */
public class StockQuotationInfo implements Cloneable {
    public String currency;

    @Override
    public StockQuotationInfo clone() {
        try {
            return (StockQuotationInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
