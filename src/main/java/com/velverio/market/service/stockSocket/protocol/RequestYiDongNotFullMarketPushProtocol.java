/*
 * Reuses RequestStockProtocol's 28-byte layout. Overriding getProtocolType alone changes the type
 * written into bytes 4 and 5 to 11014.
 */
package com.velverio.market.service.stockSocket.protocol;

/**
 * 期权/美股 一档行情订阅（非全量市场），应答推送类型 11015。包结构同 {@link RequestStockProtocol}。
 */
public class RequestYiDongNotFullMarketPushProtocol extends RequestStockProtocol {
    public static final int PROTOCOL_TYPE = 11014;

    public RequestYiDongNotFullMarketPushProtocol(String stockCode, int subscribeType, int itemChannel) {
        super(stockCode, subscribeType, itemChannel);
    }

    @Override
    public int getProtocolType() {
        return PROTOCOL_TYPE;
    }
}
