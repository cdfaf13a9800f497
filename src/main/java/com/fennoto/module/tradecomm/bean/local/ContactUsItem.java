package com.fennoto.module.tradecomm.bean.local;

/**
 * A row of the broker contact page (in no file of the first commit; written from ContactUsPresenter):
 * its name and value, their colours, and what a tap does (eventCode "1" dial, "2" web page, "3" copy).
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
