/*
 * Holds a begin and an end int, both 0 until set.
 */
package com.evdevan.comm.service.reportService.stockdata;

public class TradeSession {
    public int m_begin;
    public int m_end;
}
