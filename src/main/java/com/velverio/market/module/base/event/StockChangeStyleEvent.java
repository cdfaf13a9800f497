package com.velverio.market.module.base.event;

import com.velverio.market.module.portfolio.bean.StockInfo;

/**
 * Asks the single-stock page to switch its style: 1 the detail page, 2 the teletext page.
 * isFromAnPanPop marks a switch chosen in the grey-market (AnPan) popup, item the stock chosen there.
 */
public class StockChangeStyleEvent {
    public int stockStyle;
    public boolean isFromAnPanPop;
    public StockInfo item;

    public StockChangeStyleEvent(int stockStyle) {
        this.stockStyle = stockStyle;
    }

    public StockChangeStyleEvent(int stockStyle, boolean isFromAnPanPop) {
        this.stockStyle = stockStyle;
        this.isFromAnPanPop = isFromAnPanPop;
    }
}
