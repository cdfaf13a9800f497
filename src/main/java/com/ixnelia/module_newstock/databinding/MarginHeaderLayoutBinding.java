/*
 * Keeps the margin header's five views (the progress and trend tabs, the rank and CCASS entries
 * and the share button) in final fields that the subclass's constructor call sets once. It also
 * keeps a night flag, whose setter the subclass supplies.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/margin_header_layout (no first-commit Impl): the margin tab's head: statistics, the brokers' pie, the tabs and entries. */
public abstract class MarginHeaderLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView progressTab;
    public final android.widget.TextView trendTab;
    public final android.widget.TextView rankEntry;
    public final android.widget.TextView ccassEntry;
    public final android.widget.ImageView shareButton;

    /**
     * Boxed, so it is null until set; unboxing getIsNight() before then throws
     * NullPointerException.
     */
    protected Boolean mIsNight;

    protected MarginHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView progressTab,
            android.widget.TextView trendTab,
            android.widget.TextView rankEntry,
            android.widget.TextView ccassEntry,
            android.widget.ImageView shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressTab = progressTab;
        this.trendTab = trendTab;
        this.rankEntry = rankEntry;
        this.ccassEntry = ccassEntry;
        this.shareButton = shareButton;
    }

    /**
     * Returns the flag as last stored, with no default.
     */
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
