package com.ixnelia.quotes.quotes.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Row animator of the live lists (move radar, trade details): rows fade in and out, and a changed
 * row cross-fades briefly instead of flashing.
 */
public class FadeItemAnimator extends DefaultItemAnimator {

    public FadeItemAnimator() {
        setAddDuration(200);
        setRemoveDuration(200);
        setChangeDuration(150);
        setMoveDuration(200);
    }
}
