/*
 * Wraps the single RelativeLayoutTypeT view of a T-chain strike row together with a nullable night
 * flag, and creates the binding only through the DataBindingUtil factories. The concrete binding
 * mapped to option_type_t_item2 passes that view to the constructor and implements setIsNight,
 * while getIsNight returns the protected field unchanged.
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
 * Binding of layout/option_type_t_item2: a strike row of the T chain (calls left, puts right).
 */
public abstract class OptionTypeTItem2Binding extends ViewDataBinding {
    @NonNull
    public final com.ixnelia.quotes.option.view.RelativeLayoutTypeT a;
    /**
     * Nothing here assigns it, so it is null until a subclass sets it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Stores the one view in a final field; localFieldCount sizes ViewDataBinding's listener
     * table.
     */
    protected OptionTypeTItem2Binding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.option.view.RelativeLayoutTypeT a) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
    }

    /**
     * Abstract, so the concrete binding applies the flag; null is a permitted argument.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, a non-null root only supplies layout parameters; with true, the row
     * is also added to root.
     */
    @NonNull
    public static OptionTypeTItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_type_t_item2, root, attachToRoot);
    }

    /**
     * With a null parent, the row's root layout attributes remain unresolved.
     */
    @NonNull
    public static OptionTypeTItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_type_t_item2, null, false);
    }

    /**
     * The view must be the root of an option_type_t_item2 tree, and the result is cast to this
     * abstract type.
     */
    public static OptionTypeTItem2Binding bind(@NonNull View view) {
        return (OptionTypeTItem2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_type_t_item2);
    }
}
