/*
 * Holds the five views of a two-column chain strike row in final fields, along with a nullable
 * night flag, and builds the binding only through DataBindingUtil. The concrete binding mapped to
 * option_two_item supplies the views to the protected constructor and implements setIsNight, while
 * getIsNight reads the protected field directly.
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
 * Binding of layout/option_two_item: a strike row of the two-column chain: the strike and its scrolling cells.
 */
public abstract class OptionTwoItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final com.ixnelia.quotes.option.view.BaseTableScrollView2 b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.RelativeLayout d;
    @NonNull
    public final android.view.View e;
    /**
     * Stays null until a subclass assigns it, since this class never writes it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Every view argument has a different type except e, which is a plain View, so each one lands
     * in its field by position, with the type checked by the compiler.
     */
    protected OptionTwoItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, com.ixnelia.quotes.option.view.BaseTableScrollView2 b, android.widget.LinearLayout c, android.widget.RelativeLayout d, android.view.View e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /**
     * Abstract, so the concrete binding applies the flag to the row; null is accepted.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * A non-null root with attachToRoot false supplies only layout parameters; with true, the row
     * is also attached to root.
     */
    @NonNull
    public static OptionTwoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_two_item, root, attachToRoot);
    }

    /**
     * With no parent, the row's root layout attributes are not resolved until the caller sets
     * layout parameters.
     */
    @NonNull
    public static OptionTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_two_item, null, false);
    }

    /**
     * The view must be the root of an option_two_item tree, and the result is cast to this
     * abstract type.
     */
    public static OptionTwoItemBinding bind(@NonNull View view) {
        return (OptionTwoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_two_item);
    }
}
