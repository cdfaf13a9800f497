/*
 * Declares the typed view fields and two variables of the ARK changes page binding, for a subclass
 * to fill in. The constructor stores each view once, and the fields are final, so they keep
 * pointing at the same views for the binding's life. Setting the two variables is left to the
 * subclass through abstract setters.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.ark.fragment.ARKChangeFragment;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/ark_change_fragment_layout (no first-commit Impl): the ARK main tab's changes
 * page, views under the names ARKChangeFragment calls them by.
 */
public abstract class ArkChangeFragmentLayoutBinding extends ViewDataBinding {
    public final RadioButton rbEsr;
    public final RadioButton rbLsr;
    public final RadioButton rbWr;
    public final RadioButton rbYr;
    public final RadioButton rbYsr;
    public final RadioGroup rgDays;
    public final BaseEmptyFrameView stateView;
    public final BaseTableCustomRecycleView tableView;
    public final TextView tvUpdateDate;

    /**
     * Stored by the subclass's setter. A Boolean, so it stays null until a value is set.
     */
    protected Boolean mIsNight;
    /**
     * Set from outside through setFragment or setVariable; null until then.
     */
    protected ARKChangeFragment mFragment;

    protected ArkChangeFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            RadioButton rbEsr, RadioButton rbLsr, RadioButton rbWr, RadioButton rbYr, RadioButton rbYsr,
            RadioGroup rgDays, BaseEmptyFrameView stateView, BaseTableCustomRecycleView tableView, TextView tvUpdateDate) {
        // The count tells the library how many observable local fields to track; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rbEsr = rbEsr;
        this.rbLsr = rbLsr;
        this.rbWr = rbWr;
        this.rbYr = rbYr;
        this.rbYsr = rbYsr;
        this.rgDays = rgDays;
        this.stateView = stateView;
        this.tableView = tableView;
        this.tvUpdateDate = tvUpdateDate;
    }

    /**
     * Kept abstract so the generated subclass decides how the value is stored and whether a rebind
     * follows.
     */
    public abstract void setIsNight(Boolean isNight);

    public abstract void setFragment(ARKChangeFragment fragment);
}
