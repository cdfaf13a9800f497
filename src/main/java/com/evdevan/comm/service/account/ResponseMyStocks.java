package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The user's watch list: the codes in order, the blocks of option codes with their expiry, and
 * the codes pinned to the top and held in position.
 */
public class ResponseMyStocks extends Response {
    public ArrayList<String> myStockList = new ArrayList<>();
    public Vector<StockBlock> m_blocks = new Vector<>();
    public ArrayList<String> myStockStickTop = new ArrayList<>();
    public ArrayList<String> myStockPosition = new ArrayList<>();
}
