package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Written (stood nowhere): the one-line tip of the quote tab's option-expiry bar, which scrolls sideways once
 * {@link #startScroll()} is called (the platform's marquee, repeating without end).
 */
public class ScrollingTextView extends AppCompatTextView {

    public ScrollingTextView(Context context) {
        super(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScroll() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** The marquee runs only on a focused or selected view; the bar's text is never focused. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
