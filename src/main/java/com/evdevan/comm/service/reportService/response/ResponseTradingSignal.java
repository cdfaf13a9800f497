/*
 * Trading-signal reply: a single list of TradeingSignal entries, created empty so readers can
 * iterate without a null check.
 */
package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.reportService.stockdata.TradeingSignal;
import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;

public class ResponseTradingSignal extends Response {
    /** The signals, oldest first. */
    public ArrayList<TradeingSignal> m_datas = new ArrayList<>();
}
