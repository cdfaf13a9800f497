package com.velverio.market.module.base.event;

import com.velverio.market.module.markets.teletext.bean.BrokerList;
import com.velverio.market.module.markets.teletext.bean.StockPrice;
import com.velverio.market.module.markets.teletext.bean.Trade;
import com.velverio.market.module.markets.teletext.bean.TradeChildren;

/**
 * A teletext socket reply or push, by receiveType (the ModeConstants modes): a price update of
 * code (stockPrice), a trade list (trade) or one pushed trade (tradeChildren), the broker queue
 * (brokerList), a channel's broker numbers (code, brokerIndex, isReConn), or a failure (no data).
 */
public class TeletextSocketDataEvent {
    public int receiveType;
    public String code;
    public StockPrice stockPrice;
    public Trade trade;
    public TradeChildren tradeChildren;
    public BrokerList brokerList;
    public int[] brokerIndex;
    public boolean isReConn;
    /** A pushed side of the broker queue (mode six): its brokers' numbers, the bid side when isBid. */
    public int[] brokerCodes;
    public boolean isBid;

    public TeletextSocketDataEvent(int receiveType) {
        this.receiveType = receiveType;
    }

    public TeletextSocketDataEvent(int receiveType, Trade trade) {
        this.receiveType = receiveType;
        this.trade = trade;
    }

    public TeletextSocketDataEvent(int receiveType, String code, TradeChildren tradeChildren) {
        this.receiveType = receiveType;
        this.code = code;
        this.tradeChildren = tradeChildren;
    }

    public TeletextSocketDataEvent(int receiveType, String code, StockPrice stockPrice) {
        this.receiveType = receiveType;
        this.code = code;
        this.stockPrice = stockPrice;
    }

    public TeletextSocketDataEvent(int receiveType, BrokerList brokerList) {
        this.receiveType = receiveType;
        this.brokerList = brokerList;
    }

    public TeletextSocketDataEvent(int receiveType, String code, int[] brokerIndex, boolean isReConn) {
        this.receiveType = receiveType;
        this.code = code;
        this.brokerIndex = brokerIndex;
        this.isReConn = isReConn;
    }
}
