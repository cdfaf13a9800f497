/*
 * Search reply: matched items in a vector that starts empty, plus m_searchKey, null until set.
 */
package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;

public class ResponseSearchStocks extends Response {
    public Vector<ItemSearchInfo> m_items = new Vector<>();
    public String m_searchKey;
}
