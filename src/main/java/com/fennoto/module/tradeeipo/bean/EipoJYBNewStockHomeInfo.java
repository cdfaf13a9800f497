/*
 * Serializable record of one new-stock home entry whose values are all strings; the two-argument
 * constructor sets only the name and price and leaves the other fields null.
 */
package com.fennoto.module.tradeeipo.bean;

import java.io.Serializable;

public class EipoJYBNewStockHomeInfo implements Serializable {
    public String stockCode;

    public String stockName;
    public String stockPrice;
    public String leftdays;
    public String resultdate;

    public String entranceFees;
    public String subscribed;
    public String subscribedActual;


    public EipoJYBNewStockHomeInfo(){}

    public EipoJYBNewStockHomeInfo(String stockName, String stockPrice)
    {
        this.stockName=stockName;
        this.stockPrice=stockPrice;
    }
}
