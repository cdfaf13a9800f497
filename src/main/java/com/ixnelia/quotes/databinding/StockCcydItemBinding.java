/*
 * Holds the fourteen views of one move row as public final fields. They form a date, a receiving
 * block (to) and a giving block (from, which has its own section view); each block has trader,
 * type, quantity and percent texts and a progress bar. The subclass in this package takes isNight
 * and uses it to colour the date and the two trader names.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_ccyd_item: one holding move (the receiving broker, and for a transfer the giving one). */
public abstract class StockCcydItemBinding extends ViewDataBinding {
    public final android.widget.TextView dateText;
    public final android.widget.LinearLayout toLayout;
    public final android.widget.TextView toTraderText;
    public final android.widget.TextView toTypeText;
    public final android.widget.TextView toQtyText;
    public final android.widget.TextView toPercentText;
    public final android.widget.ProgressBar toProgress;
    public final android.view.View fromSection;
    public final android.widget.LinearLayout fromLayout;
    public final android.widget.TextView fromTraderText;
    public final android.widget.TextView fromTypeText;
    public final android.widget.TextView fromQtyText;
    public final android.widget.TextView fromPercentText;
    public final android.widget.ProgressBar fromProgress;
    /**
     * This is the last value given to setIsNight. It may be null, which the subclass reads as
     * false.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * The fourteen views arrive in field order and are stored as given, with no checks.
     */
    protected StockCcydItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView dateText, android.widget.LinearLayout toLayout, android.widget.TextView toTraderText, android.widget.TextView toTypeText, android.widget.TextView toQtyText, android.widget.TextView toPercentText, android.widget.ProgressBar toProgress, android.view.View fromSection, android.widget.LinearLayout fromLayout, android.widget.TextView fromTraderText, android.widget.TextView fromTypeText, android.widget.TextView fromQtyText, android.widget.TextView fromPercentText, android.widget.ProgressBar fromProgress) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.toLayout = toLayout;
        this.toTraderText = toTraderText;
        this.toTypeText = toTypeText;
        this.toQtyText = toQtyText;
        this.toPercentText = toPercentText;
        this.toProgress = toProgress;
        this.fromSection = fromSection;
        this.fromLayout = fromLayout;
        this.fromTraderText = fromTraderText;
        this.fromTypeText = fromTypeText;
        this.fromQtyText = fromQtyText;
        this.fromPercentText = fromPercentText;
        this.fromProgress = fromProgress;
    }

    /**
     * The implementation in this package stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Returns the stored Boolean unchanged, so the result can be null before setIsNight is first
     * called.
     */
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }
}
