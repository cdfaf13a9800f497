package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velverio.market.module.newstock.view.MyCHScrollViewBase;

/**
 * Horizontal scroller of the header and of each row of the sponsors' ranking: the row the user
 * drags hands its scrolling to the screen, which moves the other rows along.
 */
public class MyCHScrollView10 extends MyCHScrollViewBase {

    public MyCHScrollView10(Context context) {
        super(context);
    }

    public MyCHScrollView10(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCHScrollView10(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
