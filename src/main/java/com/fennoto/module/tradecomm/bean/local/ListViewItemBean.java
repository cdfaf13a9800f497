package com.fennoto.module.tradecomm.bean.local;

/**
 * One name/value row of the trade lists and confirmations. A colour pair is {night, day} colour
 * resources; an empty or null pair keeps the skin's colour. itemTipsIcon 0 shows no tips icon.
 */
public class ListViewItemBean {

    public String itemName;

    /** A stock row of the order confirmation: name, code and side. */
    public String stockName;
    public String stockCode_cms;
    public String orderSide;

    public String itemValue;

    public int[] itemNameColor;

    public int[] itemValueColor;

    public int itemTipsIcon;

    /** An icon beside the value: from this address, else this drawable (0 for none). */
    public String iconUrl;

    public int iconResId;

    /** Whether the row shows. */
    public boolean isShow = true;

    /** The value in bold. */
    public boolean enableItemValueBold;

    /** The row takes input (an edit box with its hint) instead of showing a value. */
    public boolean isEditText;
    public String itemHint;

    public ListViewItemBean() {
    }

    public ListViewItemBean(String itemName) {
        this.itemName = itemName;
    }

    public ListViewItemBean(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }
}
