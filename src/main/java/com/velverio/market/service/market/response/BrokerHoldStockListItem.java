package com.velverio.market.service.market.response;

/**
 * One stock a broker holds (a row of ResponseBrokerHoldStockList): held number, value and ratio,
 * and their changes over the chosen period.
 */
public class BrokerHoldStockListItem {
    public String stockName;
    public String code;
    public double holdNum;
    public double changeNum;
    public double holdValue;
    public double changeValue;
    public double holdRatio;
    public double changeRatio;
}
