package com.evdevan.comm.event;

/**
 * Posted after a broker trade log-in; tradeID is the trade account that logged in.
 */
public class TradeLoginSuccessEvent {
    public String tradeID;

    public TradeLoginSuccessEvent(String tradeID) {
        this.tradeID = tradeID;
    }
}
