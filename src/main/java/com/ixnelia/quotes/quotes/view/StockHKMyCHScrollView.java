package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;

/**
 * Horizontal scroller of the equity-change and buy-back tables' header and of each of their rows
 * (StockF10BuyBackAndChangeActivity): the one the user drags hands its scrolling to the screen,
 * which moves the others along, as MyCHStockBaseTopPriceActivitySrollView does for the F10 lists.
 */
public class StockHKMyCHScrollView extends MyCHStockBaseTopPriceActivitySrollView {

    public StockHKMyCHScrollView(Context context) {
        super(context);
    }

    public StockHKMyCHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockHKMyCHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
