/*
 * Keeps RequestStockProtocol's 28-byte layout; the getProtocolType override puts 11110 into bytes
 * 4 and 5.
 */
package com.velverio.market.service.stockSocket.protocol;

/**
 * 期权 全量级别订阅，推送类型 11109。包结构同 {@link RequestStockProtocol}。
 */
public class RequestYiDongSubscribeProtocol extends RequestStockProtocol {
    public static final int PROTOCOL_TYPE = 11110;

    public RequestYiDongSubscribeProtocol(String stockCode, int subscribeType, int itemChannel) {
        super(stockCode, subscribeType, itemChannel);
    }

    @Override
    public int getProtocolType() {
        return PROTOCOL_TYPE;
    }
}
