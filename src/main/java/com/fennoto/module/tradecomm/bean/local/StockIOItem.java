package com.fennoto.module.tradecomm.bean.local;

/**
 * One row of the stock movements table: eight columns A to H (A is the fixed first column), each
 * with its text, its text colour (a colour resource, 0 = keep the row's colour) and whether it is
 * shown. Written from CommStockMoveViewHolder's reads; the broker's presenter fills it.
 */
public class StockIOItem {
    public String itemA;
    public String itemB;
    public String itemC;
    public String itemD;
    public String itemE;
    public String itemF;
    public String itemG;
    public String itemH;

    public int itemATextColor;
    public int itemBTextColor;
    public int itemCTextColor;
    public int itemDTextColor;
    public int itemETextColor;
    public int itemFTextColor;
    public int itemGTextColor;
    public int itemHTextColor;

    public boolean itemAisShow;
    public boolean itemBisShow;
    public boolean itemCisShow;
    public boolean itemDisShow;
    public boolean itemEisShow;
    public boolean itemFisShow;
    public boolean itemGisShow;
    public boolean itemHisShow;
}
