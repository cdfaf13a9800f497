package com.velverio.market.module.stockselection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "show all / collapse" bar under a subject's stock list.
 */
public class ShowHideHeaderView extends AppCompatTextView {

    public ShowHideHeaderView(Context context) {
        this(context, null);
    }

    public ShowHideHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows text; while loading, an ellipsis follows it. */
    public void setText(String text, boolean loading) {
        setText(loading ? text + "…" : text);
    }
}
