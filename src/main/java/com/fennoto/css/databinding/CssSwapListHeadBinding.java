/*
 * Abstract data binding for the exchange list header row. A subclass hands in two LinearLayouts
 * and six column TextViews, which are kept as public final fields, and implements the setter for
 * the night flag.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The currency exchange list header: six column titles (written from its Impl).
 */
public abstract class CssSwapListHeadBinding extends ViewDataBinding {
    public final LinearLayout transferHead;
    public final LinearLayout rootLayout;
    public final TextView secondColumnText;
    public final TextView thirdColumnText;
    public final TextView fourthColumnText;
    public final TextView firstColumnText;
    public final TextView fifthColumnText;
    public final TextView sixthColumnText;

    /**
     * Public and not final, so readers can check the current mode directly; writing it directly
     * skips setIsNight and whatever that setter does.
     */
    public boolean mIsNight;

    /**
     * The TextViews arrive in the order second, third, fourth, first, fifth, sixth, not in column
     * order. Each argument is stored in the field of the same name, so match arguments by name,
     * not by position.
     */
    public CssSwapListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout transferHead, LinearLayout rootLayout, TextView secondColumnText, TextView thirdColumnText, TextView fourthColumnText, TextView firstColumnText, TextView fifthColumnText, TextView sixthColumnText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transferHead = transferHead;
        this.rootLayout = rootLayout;
        this.secondColumnText = secondColumnText;
        this.thirdColumnText = thirdColumnText;
        this.fourthColumnText = fourthColumnText;
        this.firstColumnText = firstColumnText;
        this.fifthColumnText = fifthColumnText;
        this.sixthColumnText = sixthColumnText;
    }

    public abstract void setIsNight(boolean isNight);
}
