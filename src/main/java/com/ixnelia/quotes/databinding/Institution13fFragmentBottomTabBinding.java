/*
 * Gives typed access to a Compose view and a FrameLayout from the 13F bottom tab layout, plus a
 * nullable night-mode flag. inflate and bind return a concrete subclass through DataBindingUtil,
 * and that subclass passes both views to the protected constructor for storage in final fields.
 * The night flag's effect is set by the subclass's setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/institution_13f_fragment_bottom_tab (its first-commit Impl hands over the views): the 13F page's bottom tab: the segmented control and the page under it. */
public abstract class Institution13fFragmentBottomTabBinding extends ViewDataBinding {
    /**
     * A ComposeView draws nothing until the holder gives it content with setContent.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView cvSegmented;
    /**
     * A FrameLayout stacks its children one over another; this class adds none.
     */
    @NonNull
    public final android.widget.FrameLayout flContainer;
    /**
     * Three-state flag. It is null until a subclass stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Stores cvSegmented then flContainer in argument order; localFieldCount goes to
     * ViewDataBinding for its observed-field table.
     */
    protected Institution13fFragmentBottomTabBinding(Object bindingComponent, View root, int localFieldCount, androidx.compose.ui.platform.ComposeView cvSegmented, android.widget.FrameLayout flContainer) {
        super(bindingComponent, root, localFieldCount);
        this.cvSegmented = cvSegmented;
        this.flContainer = flContainer;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Can return null; unboxing that throws NullPointerException.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static Institution13fFragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.institution_13f_fragment_bottom_tab, root, attachToRoot);
    }

    @NonNull
    public static Institution13fFragmentBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root has no layout params until added to a parent.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.institution_13f_fragment_bottom_tab, null, false);
    }

    /**
     * Only for a view inflated from institution_13f_fragment_bottom_tab; the default component may
     * be null.
     */
    public static Institution13fFragmentBottomTabBinding bind(@NonNull View view) {
        return (Institution13fFragmentBottomTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.institution_13f_fragment_bottom_tab);
    }
}
