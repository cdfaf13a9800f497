package com.fennoto.module.dataservice.http.request;

/**
 * The stock search of the trade pages (/jybapp/price/search): markets, security type, key words,
 * result size and match number; timeout in ms, 0 for the default.
 */
public class Broker_RequestSearchStocks extends Broker_RequestSmart {
    public String m_markets;
    public String sectype;
    public String m_key;
    public int m_size;
    public String m_matchNo;
    public int timeout;
}
