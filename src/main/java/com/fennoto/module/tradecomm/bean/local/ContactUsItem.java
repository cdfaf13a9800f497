package com.fennoto.module.tradecomm.bean.local;

/**
 * A row of the broker's contact-us page: its name (the phone's area, "E-mail", "Website"), its
 * value, their colours, and what a tap does (eventCode "1" dials, "2" opens the page, "3" copies).
 * In no file of the first commit; written from ContactUsPresenter's and the page's use.
 */
public class ContactUsItem {
    public String itemName;
    public CharSequence itemValue;
    public int itemNameColor;
    public int itemValueColor;
    public String eventCode;

    public ContactUsItem(String itemName, CharSequence itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }
}
