package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The trade module's scroll view (the HKIDR sign page's disclaimer scrolls in it). No file of the
 * first commit holds it and nothing calls a member of its own, so it is a plain ScrollView.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
