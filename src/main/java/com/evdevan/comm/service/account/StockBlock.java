package com.evdevan.comm.service.account;

import java.io.Serializable;
import java.util.Vector;

/**
 * A block of watch-list entries (e.g. the US options) with their codes and expiry dates.
 */
public class StockBlock implements Serializable {
    public String m_name;
    public Vector<StockInBlock> m_items = new Vector<>();
}
