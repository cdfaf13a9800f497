package com.evdevan.comm.service.request;

import com.evdevan.comm.service.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the quotes of several codes (/jybapp/tradeservice/querystockinfomulti): the codes and
 * val (the caller sends "1"). Written from its caller, StockInfoFetcher.
 */
public class RequestTradeStocksInfo extends Request {
    public String val;
    public List<String> m_codes = new ArrayList<>();
}
