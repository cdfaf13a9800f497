package com.evdevan.comm.service.account;

import java.util.Vector;

public class StockBlock {
    public Vector<StockInBlock> m_items;
}
