/*
 * Holds the SPAC terms section: six text views for the two deadlines, the warrant limit and
 * exercise price, the fair market value and the earn-out exercise price. They are public final
 * fields, alongside the night flag. The concrete subclass finds the views and implements
 * setIsNight. inflate and bind get an instance from this section's layout through the default
 * binding component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_spac_clause: a HK SPAC brief's terms section (de-SPAC deadlines, warrant and earn-out terms).
 */
public abstract class NewstockDetailsBriefSpacClauseBinding extends ViewDataBinding {
    /**
     * The two deadline fields come first in the constructor, and the four price and limit fields
     * follow in declaration order.
     */
    public final android.widget.TextView tvAnnounceEndDate;

    public final android.widget.TextView tvAcquisitionEndDate;

    public final android.widget.TextView tvWarrantToShareLimit;

    public final android.widget.TextView tvWarrantExercisePrice;

    public final android.widget.TextView tvFairMarketValue;

    public final android.widget.TextView tvEarnoutRightExercisePrice;

    /**
     * Read back only through getIsNight.
     */
    protected boolean mIsNight;

    /**
     * With six TextView parameters of one type, a swapped argument still compiles, so the order
     * must match the field list above.
     */
    protected NewstockDetailsBriefSpacClauseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAnnounceEndDate, android.widget.TextView tvAcquisitionEndDate, android.widget.TextView tvWarrantToShareLimit, android.widget.TextView tvWarrantExercisePrice, android.widget.TextView tvFairMarketValue, android.widget.TextView tvEarnoutRightExercisePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAnnounceEndDate = tvAnnounceEndDate;
        this.tvAcquisitionEndDate = tvAcquisitionEndDate;
        this.tvWarrantToShareLimit = tvWarrantToShareLimit;
        this.tvWarrantExercisePrice = tvWarrantExercisePrice;
        this.tvFairMarketValue = tvFairMarketValue;
        this.tvEarnoutRightExercisePrice = tvEarnoutRightExercisePrice;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockDetailsBriefSpacClauseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefSpacClauseBinding>inflateInternal(inflater, R.layout.newstock_details_brief_spac_clause, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailsBriefSpacClauseBinding bind(View view) {
        return (NewstockDetailsBriefSpacClauseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_spac_clause);
    }
}
