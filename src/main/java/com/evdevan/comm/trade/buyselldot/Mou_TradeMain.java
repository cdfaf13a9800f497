package com.evdevan.comm.trade.buyselldot;

import java.util.ArrayList;
import java.util.List;

/** The buy/sell marks of a stock: filled trades and open orders; result "1" when the query succeeded. */
public class Mou_TradeMain {
    public String result;
    public List<Mou_TradeInfo> tradeList = new ArrayList<>();
    public List<Mou_TradeInfo> orderList = new ArrayList<>();
}
