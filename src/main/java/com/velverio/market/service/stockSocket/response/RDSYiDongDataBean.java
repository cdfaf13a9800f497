package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * The move radar's list answer: each row [code, market, type, side, show2, op, vol, turnover,
 * time] as strings (MarketYiDongHelper.buildItems reads them).
 */
public class RDSYiDongDataBean {
    public List<List<String>> list;
}
