/*
 * Serializable pair of a currency code and its display name, set through the constructor.
 */
package com.fennoto.css.app.dataservice.bean;

import java.io.Serializable;

public class CurrencyItem implements Serializable {
    public String currencyCode;
    public String currencyName;

    public CurrencyItem(String currencyCode, String currencyName) {
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
    }
}
