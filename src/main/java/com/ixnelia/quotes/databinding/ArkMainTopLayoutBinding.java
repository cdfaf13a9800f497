/*
 * Holds references to the text and layout views of the 13F top block, a ViewStubProxy named ksjyq,
 * and two nullable Boolean variables, isNight and compactMode. Subclasses implement the setters
 * for both. The constructor only stores the views passed in; putting values into them is left to
 * subclasses and callers.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Binding of layout/ark_main_top_layout (the 13F page's top figures: report date, filing date,
 * holdings' value, stock count, value change and its percent), written from its Impl in the
 * Impl's argument order; the figures under the names F13ColorBlockPresenter uses.
 */
public abstract class ArkMainTopLayoutBinding extends ViewDataBinding {
    public final TextView labelText4;
    public final TextView tvHoldDateLabel;
    public final TextView labelText3;
    public final TextView labelText2;
    /** The filing date's label and value. */
    public final LinearLayout publishDateGroup;
    public final LinearLayout llLayout;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView tipText;
    public final TextView tvNumberTotal;
    public final TextView tvHoldDate;
    public final TextView tvValue;
    public final TextView tvPublishDate;
    public final TextView tvValueChange;
    public final TextView tvValueChangePercent;
    /**
     * A ViewStubProxy rather than a view. Its stub's layout exists only after it is inflated, so
     * its view and binding are absent until then.
     */
    public final ViewStubProxy ksjyq;

    /**
     * Null until assigned.
     */
    protected Boolean mIsNight;
    /**
     * Independent of mIsNight and likewise null until assigned.
     */
    protected Boolean mCompactMode;

    /**
     * Sixteen views in a fixed order, most of them TextViews. A subclass that swaps two arguments
     * still compiles but fills the wrong field.
     */
    protected ArkMainTopLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            TextView labelText4, TextView tvHoldDateLabel, TextView labelText3, TextView labelText2,
            LinearLayout publishDateGroup, LinearLayout llLayout, TextView labelText5, TextView labelText6,
            TextView tipText, TextView tvNumberTotal, TextView tvHoldDate, TextView tvValue,
            TextView tvPublishDate, TextView tvValueChange, TextView tvValueChangePercent, ViewStubProxy ksjyq) {
        super(bindingComponent, root, localFieldCount);
        this.labelText4 = labelText4;
        this.tvHoldDateLabel = tvHoldDateLabel;
        this.labelText3 = labelText3;
        this.labelText2 = labelText2;
        this.publishDateGroup = publishDateGroup;
        this.llLayout = llLayout;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.tipText = tipText;
        this.tvNumberTotal = tvNumberTotal;
        this.tvHoldDate = tvHoldDate;
        this.tvValue = tvValue;
        this.tvPublishDate = tvPublishDate;
        this.tvValueChange = tvValueChange;
        this.tvValueChangePercent = tvValueChangePercent;
        // Stored as the proxy itself, so code using ksjyq must check whether it is inflated before
        // reaching its view.
        this.ksjyq = ksjyq;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * Nullable like setIsNight; the two variables are set separately.
     */
    public abstract void setCompactMode(Boolean compactMode);
}
