/*
 * Declares the views of the option chain settings screen and static ways to create the binding
 * from its layout. The views are the title bar, three RadioGroups each holding a default and an
 * alternate RadioButton, a RecyclerView of strike counts, and an entry row with an arrow leading
 * to the field settings. All thirteen references are final and are assigned once in the
 * constructor. The night flag is written by a subclass through setIsNight and read through
 * getIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_chain_settings_activity (written: no first-commit Impl; views named
 * as USOptionChainSettingsActivity reads them): the option chain's layout, expiry display and
 * strike sort choices, the grid of strikes shown, and the row to the field settings.
 */
public abstract class UsOptionChainSettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.view.TopTitleView include;
    @NonNull
    public final android.widget.RadioGroup rgLayoutType;
    @NonNull
    public final android.widget.RadioButton rbLayoutDefault;
    @NonNull
    public final android.widget.RadioButton rbLayoutAlternate;
    @NonNull
    public final android.widget.RadioGroup rgDueDateType;
    @NonNull
    public final android.widget.RadioButton rbDueDateDefault;
    @NonNull
    public final android.widget.RadioButton rbDueDateAlternate;
    @NonNull
    public final android.widget.RadioGroup rgSortType;
    @NonNull
    public final android.widget.RadioButton rbSortDefault;
    @NonNull
    public final android.widget.RadioButton rbSortAlternate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShowNumber;
    /**
     * Typed as plain View, so the entry row can be any view class in the layout and still pass the
     * subclass's cast.
     */
    @NonNull
    public final android.view.View fieldSettingsEntry;
    @NonNull
    public final android.widget.ImageView ivGoMore;
    /**
     * False until setIsNight is first called.
     */
    protected boolean mIsNight;

    protected UsOptionChainSettingsActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView include, android.widget.RadioGroup rgLayoutType,
            android.widget.RadioButton rbLayoutDefault, android.widget.RadioButton rbLayoutAlternate,
            android.widget.RadioGroup rgDueDateType, android.widget.RadioButton rbDueDateDefault,
            android.widget.RadioButton rbDueDateAlternate, android.widget.RadioGroup rgSortType,
            android.widget.RadioButton rbSortDefault, android.widget.RadioButton rbSortAlternate,
            androidx.recyclerview.widget.RecyclerView rvShowNumber, android.view.View fieldSettingsEntry,
            android.widget.ImageView ivGoMore) {
        // The subclass passes the thirteen views in the same order as its id map. Adding a view
        // therefore means keeping a field, a constructor parameter, an id entry and a cast in
        // step, or arguments shift into the wrong fields.
        super(bindingComponent, root, localFieldCount);
        this.include = include;
        this.rgLayoutType = rgLayoutType;
        this.rbLayoutDefault = rbLayoutDefault;
        this.rbLayoutAlternate = rbLayoutAlternate;
        this.rgDueDateType = rgDueDateType;
        this.rbDueDateDefault = rbDueDateDefault;
        this.rbDueDateAlternate = rbDueDateAlternate;
        this.rgSortType = rgSortType;
        this.rbSortDefault = rbSortDefault;
        this.rbSortAlternate = rbSortAlternate;
        this.rvShowNumber = rvShowNumber;
        this.fieldSettingsEntry = fieldSettingsEntry;
        this.ivGoMore = ivGoMore;
    }

    /**
     * The implementation stores the flag, and the title bar picks it up on the next binding pass.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionChainSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller attaches the
        // returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_settings_activity, root, attachToRoot);
    }

    @NonNull
    public static UsOptionChainSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_settings_activity, null, false);
    }

    public static UsOptionChainSettingsActivityBinding bind(@NonNull View view) {
        // view must come from this layout; the default component is used, and the result is cast
        // to this abstract type.
        return (UsOptionChainSettingsActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_chain_settings_activity);
    }
}
