/*
 * Sends the 25-byte code request with the type fixed at 10006; nothing else differs.
 */
package com.velverio.market.service.stockSocket.protocol;

/**
 * 上证科创板盘后数据请求 10006（应答 10095），包结构同 {@link RequestCommProtocol}。
 */
public class RequestKCPanHouDataProtocol extends RequestCommProtocol {
    public static final int PROTOCOL_TYPE = 10006;

    public RequestKCPanHouDataProtocol(String stockCode) {
        super(stockCode, PROTOCOL_TYPE);
    }
}
