/*
 * Exposes the two views of R.layout.institution_detail_item_footview as final typed fields, plus a
 * night-mode flag that only a subclass stores through the abstract setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/institution_detail_item_footview: the "more" line under an institutions' table.
 */
public abstract class InstitutionDetailItemFootviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView28;

    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount sizes the base class's slots for observed values.
     */
    protected InstitutionDetailItemFootviewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rootLayout, android.widget.TextView textView28) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView28 = textView28;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * bind is the only entry point here, for a view already inflated from this layout, and the
     * class has no getter for the flag.
     */
    public static InstitutionDetailItemFootviewBinding bind(@NonNull View view) {
        return (InstitutionDetailItemFootviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_detail_item_footview);
    }
}
