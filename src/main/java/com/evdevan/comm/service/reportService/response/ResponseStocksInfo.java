/*
 * Stock-list reply: m_items and myStockList are separate lists that both start empty, while
 * m_count, m_total_amount and m_total_revenue stay 0 until set.
 */
package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;
import java.util.Vector;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.reportService.stockdata.StockInList;

public class ResponseStocksInfo extends Response {
    public int m_count;
    public Vector<StockInList> m_items = new Vector<>();
    public MarketStates m_marketStates = new MarketStates();
    public float m_total_amount;
    public float m_total_revenue;
    public ArrayList<StockInList> myStockList = new ArrayList<>();
}
