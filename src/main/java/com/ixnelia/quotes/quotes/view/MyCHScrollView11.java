package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal scroller of the street goods list's header and of each of its rows
 * (StreetGoodsListActivity): the one the user drags hands its scrolling to the screen, which moves
 * the others along, as MyCHScrollView5 does for the ranking tables.
 */
public class MyCHScrollView11 extends MyCHScrollView5 {

    public MyCHScrollView11(Context context) {
        super(context);
    }

    public MyCHScrollView11(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCHScrollView11(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
