package com.evdevan.comm.service.account;

public class StockInBlock {
    public String expirationtime;
    public String m_itemcode;
}
