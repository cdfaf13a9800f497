/*
 * Event for one stock's market state push. The constructor chosen sets either casInfo or posInfo
 * and leaves the other null, so receivers branch on protocolType or on which one is non-null.
 */
package com.velverio.market.service.stockSocket.event;

import com.evdevan.comm.service.reportService.stockdata.CASInfo;
import com.evdevan.comm.service.reportService.stockdata.POSInfo;

/**
 * 市场状态推送：11048 带 CAS 信息，11074 带 POS 信息
 */
public class StockSocketVCMEvent {
    public String stockCode;
    public int protocolType;
    public CASInfo casInfo;
    public POSInfo posInfo;

    /**
     * Fills casInfo only; posInfo stays null.
     */
    public StockSocketVCMEvent(String stockCode, CASInfo casInfo, int protocolType) {
        this.stockCode = stockCode;
        this.casInfo = casInfo;
        this.protocolType = protocolType;
    }

    /**
     * Fills posInfo only; casInfo stays null.
     */
    public StockSocketVCMEvent(String stockCode, POSInfo posInfo, int protocolType) {
        this.stockCode = stockCode;
        this.posInfo = posInfo;
        this.protocolType = protocolType;
    }
}
