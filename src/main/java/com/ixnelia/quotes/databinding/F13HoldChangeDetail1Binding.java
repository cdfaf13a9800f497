package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;

/**
 * Binding of layout/f13_hold_change_detail1 (no first-commit Impl): an institution's 13F holding
 * changes' details, views under the letters the page calls them by.
 */
public abstract class F13HoldChangeDetail1Binding extends ViewDataBinding {
    /** The table. */
    public final BaseTableWithIconOrTextRecycleView a;
    /** The market-data authority prompt. */
    public final View b;
    /** The institution's name. */
    public final TextView c;
    /** The fourth period (4Q, HK: 12 months). */
    public final RadioButton d;
    /** The second period. */
    public final RadioButton e;
    /** The first period. */
    public final RadioButton f;
    /** The third period. */
    public final RadioButton g;
    /** The periods. */
    public final RadioGroup h;
    /** The revision date (HK). */
    public final TextView j;

    protected Boolean mIsNight;

    protected F13HoldChangeDetail1Binding(Object bindingComponent, View root, int localFieldCount,
            BaseTableWithIconOrTextRecycleView a, View b, TextView c, RadioButton d, RadioButton e, RadioButton f,
            RadioButton g, RadioGroup h, TextView j) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
