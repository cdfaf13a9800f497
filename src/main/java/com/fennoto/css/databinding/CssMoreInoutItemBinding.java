/*
 * Holds the views of one in/out detail row, seven column texts inside its layouts, plus its night
 * flag. A subclass passes the views to the constructor, which stores each one in a final field,
 * and implements setIsNight.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One in/out detail row: seven columns (written from its Impl).
 */
public abstract class CssMoreInoutItemBinding extends ViewDataBinding {
    public final LinearLayout transferHead;
    public final LinearLayout rootLayout;
    public final TextView sixthColumnText;
    public final TextView fifthColumnText;
    public final TextView fourthColumnText;
    public final TextView firstColumnText;
    public final TextView seventhColumnText;
    public final TextView secondColumnText;
    public final TextView thirdColumnText;

    /**
     * Public and not final, readable and writable from any class.
     */
    public boolean mIsNight;

    public CssMoreInoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout transferHead, LinearLayout rootLayout, TextView sixthColumnText, TextView fifthColumnText, TextView fourthColumnText, TextView firstColumnText, TextView seventhColumnText, TextView secondColumnText, TextView thirdColumnText) {
        // The parameters run sixth, fifth, fourth, first, seventh, second, third, not in column
        // order. Passing them in column order still compiles but puts the values in the wrong
        // columns.
        super(_bindingComponent, _root, _localFieldCount);
        this.transferHead = transferHead;
        this.rootLayout = rootLayout;
        this.sixthColumnText = sixthColumnText;
        this.fifthColumnText = fifthColumnText;
        this.fourthColumnText = fourthColumnText;
        this.firstColumnText = firstColumnText;
        this.seventhColumnText = seventhColumnText;
        this.secondColumnText = secondColumnText;
        this.thirdColumnText = thirdColumnText;
    }

    /**
     * Abstract, so each subclass decides how the flag reaches the row's views.
     */
    public abstract void setIsNight(boolean isNight);
}
