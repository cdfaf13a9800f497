package com.ixnelia.quotes.quotes.bean;

import com.evdevan.comm.service.base.Request;

/**
 * Asks for a page of an exchange's futures contracts of one commodity
 * (/jybapp/FutureService/GetContractList): exchange, commodity, the first row (pos) and the rows
 * of a page (count). Written from its callers (HKEXFuturesActivity, StockInfoFetcher).
 */
public class HKEXFuturesRequest extends Request {
    public String exchange;
    public String commodity;
    public int pos;
    public int count = 20;
}
