package com.fennoto.module.tradecomm.bean.local;

import java.io.Serializable;

/**
 * Written (stood nowhere): a stock found by the trade pages' stock search (StockSearchPresenter)
 * and kept in its search history (ACache, so Serializable): name, the quote (jyb) code, its
 * market, the trade server's (CMS) code and the code with its market suffix.
 */
public class StockSearchItem implements Serializable {
    public String stockName;
    public String stockCode_jyb;
    public String marketCode;
    public String stockCode_cms;
    public String stockCode_suffix;
    /** Lot size, currency and last price (the order page takes them from the trade pages' stock search). */
    public String share;
    public String ccy_code;
    public String nowPrice;
}
