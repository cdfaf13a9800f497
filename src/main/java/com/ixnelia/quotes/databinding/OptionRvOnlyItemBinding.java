/*
 * Holds the four views of a single-chain strike row in final fields, along with a nullable night
 * flag, and builds the binding only through DataBindingUtil in the static factories. The concrete
 * binding mapped to option_rv_only_item passes the views to the protected constructor, implements
 * setIsNight, and leaves getIsNight to read the protected field directly.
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
 * Binding of layout/option_rv_only_item: a strike row of the single (call or put) chain: the strike and its scrolling cells.
 */
public abstract class OptionRvOnlyItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final com.ixnelia.quotes.option.view.BaseTableScrollView2 b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.RelativeLayout d;
    /**
     * Never written in this class, so it stays null until a subclass sets it.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount goes to ViewDataBinding to size its listener table, and each distinctly
     * typed view is stored in its matching final field.
     */
    protected OptionRvOnlyItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, com.ixnelia.quotes.option.view.BaseTableScrollView2 b, android.widget.LinearLayout c, android.widget.RelativeLayout d) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Abstract so that the concrete binding decides how the flag affects the row; null is
     * accepted.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * A non-null root with attachToRoot false supplies only layout parameters; with true, the row
     * is also added to root.
     */
    @NonNull
    public static OptionRvOnlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_rv_only_item, root, attachToRoot);
    }

    /**
     * With a null parent, the root element's layout attributes go unresolved until the caller sets
     * layout parameters.
     */
    @NonNull
    public static OptionRvOnlyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_rv_only_item, null, false);
    }

    /**
     * The view must be the root of an option_rv_only_item tree, and the result is cast to this
     * abstract type.
     */
    public static OptionRvOnlyItemBinding bind(@NonNull View view) {
        return (OptionRvOnlyItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_rv_only_item);
    }
}
