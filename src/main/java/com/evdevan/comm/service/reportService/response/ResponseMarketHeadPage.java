package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;

import java.util.ArrayList;

public class ResponseMarketHeadPage extends Response {
    public MarketStates m_marketStatus = new MarketStates();
    /** The market's top indices (StockInList), as the market page last showed them. */
    public ArrayList m_index = new ArrayList();

    /** A copy of the head page (its own index list; the market states are shared). */
    public static ResponseMarketHeadPage cloneMe(ResponseMarketHeadPage source) {
        ResponseMarketHeadPage copy = new ResponseMarketHeadPage();
        copy.m_result = source.m_result;
        copy.m_msg = source.m_msg;
        copy.m_marketStatus = source.m_marketStatus;
        copy.m_index = new ArrayList(source.m_index);
        return copy;
    }
}
