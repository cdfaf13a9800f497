/*
 * Declares a list cell's layer and two text views as public final fields, filled by a concrete
 * subclass, plus a nullable night flag whose setter that subclass supplies. The static inflate and
 * bind methods return instances through DataBindingUtil using this layout's id.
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
 * Binding of layout/ark_fund_list_item1: a name and code cell of a fund list.
 */
public abstract class ArkFundListItem1Binding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlLayer;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCode;
    /**
     * Null until setIsNight runs, so getIsNight may return null.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * tvName and tvCode share a type, so swapping them in a call still compiles; pass them in this
     * order.
     */
    protected ArkFundListItem1Binding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rlLayer, android.widget.TextView tvName, android.widget.TextView tvCode) {
        super(bindingComponent, root, localFieldCount);
        this.rlLayer = rlLayer;
        this.tvName = tvName;
        this.tvCode = tvCode;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ArkFundListItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete class from the layout id, and attachToRoot set to
        // true adds the root to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.ark_fund_list_item1, root, attachToRoot);
    }

    @NonNull
    public static ArkFundListItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes give no layout params until it is added to
        // one.
        return DataBindingUtil.inflate(inflater, R.layout.ark_fund_list_item1, null, false);
    }

    public static ArkFundListItem1Binding bind(@NonNull View view) {
        // Works on a view already inflated from this layout, using the default component.
        return (ArkFundListItem1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_fund_list_item1);
    }
}
