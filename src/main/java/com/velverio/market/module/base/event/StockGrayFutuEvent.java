package com.velverio.market.module.base.event;

/**
 * Posted when the grey-market (second counter) code of the shown stock is known; the analysis tab
 * hands it to the broker tracking view.
 */
public class StockGrayFutuEvent {

    public String futuCode;

    public StockGrayFutuEvent(String futuCode) {
        this.futuCode = futuCode;
    }
}
