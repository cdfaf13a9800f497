/*
 * Typed holder for the five period choices of the chart's date pop-up and an isNight flag, filled
 * by a subclass that maps the views by id.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/color_block_date_pop_window (no first-commit Impl): the chart's periods. */
public abstract class ColorBlockDatePopWindowBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness annotation; each is set once in the constructor.
     */
    public final TextView tvOneDay;
    public final TextView tvFiveDays;
    public final TextView tvTenDays;
    public final TextView tvTwentyDays;
    public final TextView tvSixtyDays;

    /**
     * Set only through the subclass's setIsNight; no getter is declared here.
     */
    protected Boolean mIsNight;

    protected ColorBlockDatePopWindowBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvOneDay, TextView tvFiveDays, TextView tvTenDays, TextView tvTwentyDays, TextView tvSixtyDays) {
        super(bindingComponent, root, localFieldCount);
        this.tvOneDay = tvOneDay;
        this.tvFiveDays = tvFiveDays;
        this.tvTenDays = tvTenDays;
        this.tvTwentyDays = tvTwentyDays;
        this.tvSixtyDays = tvSixtyDays;
    }

    public abstract void setIsNight(Boolean isNight);
}
