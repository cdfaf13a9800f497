package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * The move radar's list answer: each row [code, market, type, side, show2, op, vol, turnover,
 * time] as strings (MarketYiDongHelper.buildItems reads them), and where the next page begins.
 */
public class RDSYiDongDataBean {
    public List<List<String>> list;
    /** Where the next (older) page begins: the load-more request asks from here. */
    public int beginpos;
}
