/*
 * A label as parseTag builds it from the reply's "data" object, with keys "desc", "name" and
 * "stocks".
 */
package com.evdevan.comm.service.stockPickingService;

import java.util.Vector;

public class StockTag {
    public String m_desc;
    public String m_name;
    public Vector<StockInTag> m_stocks = new Vector<>();
}
