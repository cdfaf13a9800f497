package com.evdevan.comm.trade.bean;

/**
 * Posted app-wide when a trade fill arrives, so pages outside the trade module can refresh.
 */
public class OrderTradedMsgInfo {
}
