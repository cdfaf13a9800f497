package com.fennoto.module.tradecomm.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a cash records table: its cell texts in the columns' order (the first one is the
 * fixed column), the fixed column's text colour and one text colour per scrolling column
 * (itemATextColor for values[1], itemBTextColor for values[2], ...; colour resources, 0 = keep the
 * row's colour). Written from CashIORecordsAdapter's reads (it finds the colours by field name).
 */
public class TransferRecordsItem {
    public final List<String> values = new ArrayList<>();
    public int headerTextColor;
    public int itemATextColor;
    public int itemBTextColor;
    public int itemCTextColor;
    public int itemDTextColor;
    public int itemETextColor;
    public int itemFTextColor;
    public int itemGTextColor;
    public int itemHTextColor;
    public int itemITextColor;
    public int itemJTextColor;
}
