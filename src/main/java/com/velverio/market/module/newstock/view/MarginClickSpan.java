package com.velverio.market.module.newstock.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdevan.comm.utils.JToast;

/**
 * One clickable broker name in the margin-financing list; a tap shows the full name.
 */
public class MarginClickSpan extends ClickableSpan {
    private final String name;

    public MarginClickSpan(String name) {
        this.name = name;
    }

    @Override
    public void onClick(View widget) {
        JToast.toast(widget.getContext(), name);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
