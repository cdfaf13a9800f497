package com.velverio.market.module.quotes.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A market rank list (the stext of the market socket's Rank reply): the total the market holds
 * and the rows asked for.
 */
public class ResponseMarketStockList {
    public String total;
    public List<MarketStockList> list = new ArrayList<>();
}
