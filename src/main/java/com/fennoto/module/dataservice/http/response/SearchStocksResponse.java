package com.fennoto.module.dataservice.http.response;

import java.util.List;

/** The stock search's answer: result, message and the stocks found (code, name, type). */
public class SearchStocksResponse {
    public int m_result;
    public String m_msg;
    public List<StockInfo> stockInfos;

    public static class StockInfo {
        public String m_jybstockCode;
        public String m_name;
        public String m_type;
    }
}
