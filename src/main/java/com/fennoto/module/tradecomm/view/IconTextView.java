package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A name with its mark: the holdings rows show a position's name here; iconType picks the mark
 * (0: none).
 */
public class IconTextView extends AppCompatTextView {

    private int iconType;

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconText(String text, int iconType) {
        this.iconType = iconType;
        setText(text);
    }
}
