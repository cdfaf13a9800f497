/*
 * Declares the binding for R.layout.base_piechart_list_item: the row container, three texts and
 * the colour bar, plus a night flag that may be null. A row is made by inflate, with or without a
 * parent, or by bind on an existing view. The constructor fixes the five views, and a generated
 * subclass supplies setIsNight.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/base_piechart_list_item: one slice of a pie chart list: colour bar, name, middle value and value.
 */
public abstract class BasePiechartListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView middleValue;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView value;
    @NonNull
    public final android.view.View colorBar;

    /**
     * Null until set; setIsNight also accepts null.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Parameters go to the fields of the same name; middleValue comes second, before name and
     * value.
     */
    protected BasePiechartListItemBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView middleValue,
            android.widget.TextView name,
            android.widget.TextView value,
            android.view.View colorBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.middleValue = middleValue;
        this.name = name;
        this.value = value;
        this.colorBar = colorBar;
    }

    /**
     * Abstract: getIsNight returns only what the subclass writes into mIsNight.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BasePiechartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_piechart_list_item, root, attachToRoot);
    }

    /**
     * With no parent, the row gets no layout params from a container until it is added to one.
     */
    @NonNull
    public static BasePiechartListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.base_piechart_list_item, null, false);
    }

    /**
     * The cast narrows ViewDataBinding to this type, so the view must come from this layout.
     */
    public static BasePiechartListItemBinding bind(@NonNull View view) {
        return (BasePiechartListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_piechart_list_item);
    }
}
