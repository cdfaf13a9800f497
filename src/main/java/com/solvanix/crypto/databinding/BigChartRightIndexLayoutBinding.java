/*
 * Holds typed references to the indicator panel's views and its night flag, so callers use fields
 * instead of findViewById. A binding comes from one of the two inflate methods, which create the
 * layout's views, or from bind, which attaches to views already inflated from it. getIsNight then
 * reads back whatever the subclass's setIsNight stored.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/big_chart_right_index_layout: the big chart's indicator panel.
 */
public abstract class BigChartRightIndexLayoutBinding extends ViewDataBinding {

    /**
     * The panel fields are final and set once in the constructor, so each points at the same view
     * for the binding's whole life.
     */
    @NonNull
    public final android.widget.LinearLayout fsIndexPanel;
    @NonNull
    public final android.widget.LinearLayout mainIndexPanel;
    @NonNull
    public final android.widget.RadioButton bollRadio;
    @NonNull
    public final android.widget.RadioButton emaRadio;
    @NonNull
    public final android.widget.RadioButton sarRadio;
    @NonNull
    public final android.widget.RadioButton smaRadio;
    @NonNull
    public final android.widget.RadioGroup indicatorGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fsRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mainRecycler;

    /**
     * Stays null until a subclass's setIsNight stores a value here; getIsNight returns it
     * unchanged, so null means not yet set.
     */
    @Nullable
    protected Boolean mIsNight;

    protected BigChartRightIndexLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout fsIndexPanel,
            android.widget.LinearLayout mainIndexPanel,
            android.widget.RadioButton bollRadio,
            android.widget.RadioButton emaRadio,
            android.widget.RadioButton sarRadio,
            android.widget.RadioButton smaRadio,
            android.widget.RadioGroup indicatorGroup,
            androidx.recyclerview.widget.RecyclerView fsRecycler,
            androidx.recyclerview.widget.RecyclerView mainRecycler) {
        // The base class gets the root and the count of observed fields. The view fields are then
        // assigned in the order the arguments arrive, so a subclass must pass the views in exactly
        // that order.
        super(bindingComponent, root, localFieldCount);
        this.fsIndexPanel = fsIndexPanel;
        this.mainIndexPanel = mainIndexPanel;
        this.bollRadio = bollRadio;
        this.emaRadio = emaRadio;
        this.sarRadio = sarRadio;
        this.smaRadio = smaRadio;
        this.indicatorGroup = indicatorGroup;
        this.fsRecycler = fsRecycler;
        this.mainRecycler = mainRecycler;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BigChartRightIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.big_chart_right_index_layout, root, attachToRoot);
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the returned root is detached, and
     * the root element's layout parameters from the XML have no parent to apply to.
     */
    @NonNull
    public static BigChartRightIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.big_chart_right_index_layout, null, false);
    }

    public static BigChartRightIndexLayoutBinding bind(@NonNull View view) {
        return (BigChartRightIndexLayoutBinding) DataBindingUtil.bind(view);
    }
}
