package com.velverio.market.service.stockSocket.protocol;

/**
 * 个股十档报价请求 15078（应答 15079），包结构同 {@link RequestCommProtocol}。
 * 应答按 stockCode 找回调。
 */
public class RequestStockTenDangProtocol extends RequestCommProtocol {
    public static final int PROTOCOL_TYPE = 15078;

    public RequestStockTenDangProtocol(String stockCode) {
        super(stockCode, PROTOCOL_TYPE);
    }
}
