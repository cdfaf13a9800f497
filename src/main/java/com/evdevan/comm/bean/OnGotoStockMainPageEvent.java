package com.evdevan.comm.bean;

/**
 * Asks the stock detail page to show one of its pages (by position); the screens opened from it
 * close on it.
 */
public class OnGotoStockMainPageEvent {
    public int position;

    public OnGotoStockMainPageEvent(int position) {
        this.position = position;
    }
}
