package com.evdevan.comm.service.reportService.stockdata;

/**
 * One pushed full-tick trade of a stock: price, time (HHmmss), shares, tick id and trade type
 * (its first character is the TradeTick's m_tradeType).
 */
public class StPushTradeTick {
    public float fPrice;
    public int time;
    public int nShare;
    public int nTickID;
    public String cType;
    /** The trade type as its character's code (cType's letter; the teletext list draws it as a char). */
    public int iType;
    /** The stock's code. */
    public String code;
    /** The broker number (0: none). */
    public int sBrokerNo;
    /** Direction: 1 outer (bought), 2 inner (sold), else neutral. */
    public int cInOutFlag;
    /** The counterparty's broker numbers (0: none): the seller's on a bought tick, the buyer's on a sold one. */
    public int sBrokerNoask;
    public int sBrokerNobid;

    // The tick restore (TradeDetailRestoreFragment) marks each tick's place in the buy and the
    // sell order it belongs to: the order's volume, whether this row shows it (the order's newest
    // tick), the frame line kind (0 a one-tick order, 1 its oldest tick, 2 a middle one, 3 its
    // newest) and whether the order took more than one price (sweep / dump tag).
    public long buyTotalVolume;
    public long sellTotalVolume;
    public boolean isShowBuyCombine;
    public boolean isShowSellCombine;
    public int buyLineType;
    public int sellLineType;
    public boolean isShowBigBuy;
    public boolean isShowBigSell;
}
